/*
 * Forwards each pinch step to the view's h method, passing the detector's incremental scale factor
 * and the view's c0 and d0 values.
 */
package app.crop.view;

import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final GestureCropImageView view;

    public CropScaleListener(GestureCropImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        GestureCropImageView imageView = this.view;
        imageView.h(scaleGestureDetector.getScaleFactor(), imageView.c0, imageView.d0);
        // Returning true tells ScaleGestureDetector the step was consumed, so the next factor is
        // measured from this event rather than from the gesture's start.
        return true;
    }
}
