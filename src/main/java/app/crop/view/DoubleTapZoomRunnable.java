/*
 * Animates a zoom over a fixed 200 ms by reposting itself to the view's queue on each frame,
 * calling i with the eased scale about the tap point. When the time is up it stops reposting and
 * calls setImageToWrapCropBounds(true) on the view. The view is held through a WeakReference, so a
 * queued frame does not keep the view reachable.
 */
package app.crop.view;

import com.yalantis.ucrop.view.GestureCropImageView;

import util.ContactViewFactory;

import java.lang.ref.WeakReference;

public final class DoubleTapZoomRunnable implements Runnable {
    public final float mCenterX;
    public final float mCenterY;
    public final long mDurationMs;
    public final long mStartTime;
    public final float mTargetZoomScale;
    public final float mTempStartScale;
    public final WeakReference mCropImageViewRef;

    public DoubleTapZoomRunnable(GestureCropImageView gestureCropImageView, float startScale, float deltaScale, float centerX, float centerY) {
        this.mCropImageViewRef = new WeakReference<Object>(gestureCropImageView);
        this.mStartTime = System.currentTimeMillis();
        this.mDurationMs = 200L;
        this.mTempStartScale = startScale;
        // Despite its name this holds the scale delta from the caller, target minus start; easeOut
        // turns it into the amount added to mTempStartScale.
        this.mTargetZoomScale = deltaScale;
        this.mCenterX = centerX;
        this.mCenterY = centerY;
    }

    @Override
    public final void run() {

        CroppingImageView cropImageView = (CroppingImageView) mCropImageViewRef.get();
        // Once the view has been collected, the run ends without reposting.
        if (cropImageView == null) {
            return;
        }

        long elapsedMs = System.currentTimeMillis() - this.mStartTime;
        // Elapsed time is clamped to 200 ms before easing, so a late frame is eased as if it
        // arrived exactly at the end.
        float scale = ContactViewFactory.easeOut(Math.min(this.mDurationMs, elapsedMs), this.mTargetZoomScale, this.mDurationMs);
        // A frame at 250 ms counts as final, so no i call is made on it.
        boolean finalAnimationStep = Math.min(this.mDurationMs, elapsedMs) >= this.mDurationMs;

        if (!finalAnimationStep) {
            cropImageView.i(this.mTempStartScale + scale, this.mCenterX, this.mCenterY);
            cropImageView.post(this);
            return;
        }

        // The last frame does not apply a scale step; it only calls
        // setImageToWrapCropBounds(true).
        cropImageView.setImageToWrapCropBounds(true);

    }
}
