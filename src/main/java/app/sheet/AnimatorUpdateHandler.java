/*
 * Applies each frame of a ValueAnimator to one of three targets chosen by type: a shape drawable's
 * progress, a view's horizontal scroll, or a call on a text input layout. The target is stored as
 * Object and cast on every update, so type and target must match or the cast throws
 * ClassCastException.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.shape.ShapeDrawable;
import app.shape.ShapeState;

import app.scroll.ScrollableView;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final int type;

    public final Object target;

    public AnimatorUpdateHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // type selects the target: 0 the sheet's background drawable, 1 a scroll view, anything else a text input layout
    @Override 
    public final void onAnimationUpdate(ValueAnimator animation) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                float floatValue = (Float) animation.getAnimatedValue();
                ShapeDrawable shapeDrawable2 = ((BottomSheetBehavior)obj).i;
                if (shapeDrawable2 != null) {
                    ShapeState shapeState2 = shapeDrawable2.state;
                    // An unchanged value skips the redraw. A change sets dirty before
                    // invalidateSelf, so the flag is already set when the redraw is requested.
                    if (shapeState2.progress != floatValue) {
                        shapeState2.progress = floatValue;
                        shapeDrawable2.dirty = true;
                        shapeDrawable2.invalidateSelf();
                    }
                }
                break;
            // Here the animated value must be an Integer, and the vertical offset is pinned at 0.
            case 1:
                ((ScrollableView)obj).scrollTo(((Integer) animation.getAnimatedValue()).intValue(), 0);
                break;
            default:
                ((TextInputLayout)obj).L0.k(((Float) animation.getAnimatedValue()).floatValue());
                break;
        } 
    }
}
