/*
 * Turns scroll and double-tap gestures on a GestureCropImageView into calls on that view. A scroll
 * passes the negated scroll distances to d. A double tap posts a DoubleTapZoomRunnable that
 * animates from the current scale toward the view's double-tap target scale, capped at its maximum
 * scale, and stores that runnable in the view's Q field.
 */
package app.crop.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class CropGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureCropImageView view;

    public CropGestureListener(GestureCropImageView gestureCropImageView) {
        this.view = gestureCropImageView;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        // GestureDetector reports distance as the previous position minus the current one, so
        // negating gives the finger's own direction: a 10 px rightward drag arrives as distanceX
        // -10 and is passed as 10.
        this.view.d(-distanceX, -distanceY);
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {

        GestureCropImageView gestureCropImageView = view;
        float targetScale = gestureCropImageView.getDoubleTapTargetScale();

        float x = motionEvent.getX();
        float y = motionEvent.getY();
        float currentScale = gestureCropImageView.getCurrentScale();

        // Clamps only from above: a target of 5 with a maximum of 4 animates to 4.
        if (targetScale > gestureCropImageView.getMaxScale()) {
            targetScale = gestureCropImageView.getMaxScale();
        }

        // The runnable receives a delta, not an absolute scale: going from 1.5 to 3 passes a start
        // of 1.5 and a delta of 1.5.
        gestureCropImageView.post(gestureCropImageView.Q = new DoubleTapZoomRunnable(gestureCropImageView, currentScale, targetScale - currentScale, x, y));
        return super.onDoubleTap(motionEvent);
    }

}
