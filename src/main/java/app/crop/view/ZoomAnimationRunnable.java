/*
 * Animates the view's translation and, unless mOneStepTranslation is set, its scale, over a given
 * duration measured from construction. Translation uses an inline cubic ease-out; scale uses
 * ContactViewFactory.easeOut. Each frame reposts itself until g(t) on the view returns true or the
 * duration has elapsed, and it holds the view weakly.
 */
package app.crop.view;

import util.ContactViewFactory;

import java.lang.ref.WeakReference;

public final class ZoomAnimationRunnable implements Runnable {
    public final WeakReference mCropImageViewRef;
    public final long mDurationMs;
    public final long mStartTime;
    public final float mStartX;
    public final float mStartY;
    /**
     * These are total offsets to travel, not absolute positions; each frame multiplies them by the
     * eased fraction.
     */
    public final float mTargetX;
    public final float mTargetY;
    public final float mStartScale;
    public final float mTargetScale;
    public final boolean mOneStepTranslation;

    public ZoomAnimationRunnable(CroppingImageView cropImageView, long durationMs, float startX, float startY, float targetX, float targetY, float startScale, float targetScale, boolean oneStepTranslation) {
        this.mCropImageViewRef = new WeakReference<Object>(cropImageView);
        this.mDurationMs = durationMs;
        this.mStartTime = System.currentTimeMillis();
        this.mStartX = startX;
        this.mStartY = startY;
        this.mTargetX = targetX;
        this.mTargetY = targetY;
        this.mStartScale = startScale;
        this.mTargetScale = targetScale;
        this.mOneStepTranslation = oneStepTranslation;
    }

    @Override
    public final void run() {

        CroppingImageView cropImageView = (CroppingImageView) mCropImageViewRef.get();
        if (cropImageView == null) {
            return;
        }

        long elapsedMs = System.currentTimeMillis() - this.mStartTime;
        // cubic ease-out of the translation offset
        float progress = (float) Math.min(this.mDurationMs, elapsedMs) / this.mDurationMs - 1.0f;
        // progress runs from -1 at the start to 0 at the end. Halfway it is -0.5; cubed that is
        // -0.125, and adding 1 gives 0.875 of the offset already covered.
        float eased = progress * progress * progress + 1.0f;
        float offsetX = this.mTargetX * eased;
        float offsetY = eased * this.mTargetY;
        float scale = ContactViewFactory.easeOut(Math.min(this.mDurationMs, elapsedMs), this.mTargetScale, this.mDurationMs);
        // Once elapsed time reaches the duration, this run applies nothing and does not repost.
        boolean finalAnimationStep = Math.min(this.mDurationMs, elapsedMs) >= this.mDurationMs;

        if (!finalAnimationStep) {
            // Passes only the remaining difference: the eased offset minus how far u has already
            // moved from the start. With mTargetX 100 at 0.875, the wanted offset is 87.5; if u[0]
            // is 80 past mStartX, the call gets 7.5.
            cropImageView.d(offsetX - (cropImageView.u[0] - this.mStartX), offsetY - (cropImageView.u[1] - this.mStartY));
            if (!this.mOneStepTranslation) {
                // Scales about the center of K, not about the touch point.
                cropImageView.i(this.mStartScale + scale, cropImageView.K.centerX(), cropImageView.K.centerY());
            }
            // The run reposts only while g(t) returns false, so a true result ends the animation
            // before its duration is up.
            if (!cropImageView.g(cropImageView.t)) {
                cropImageView.post(this);
            }
        }
    }

}
