package tint;

import android.graphics.drawable.Drawable;

public final class DrawableTint {
    private DrawableTint() {
    }

    /** Tints the drawable with the colour in place. */
    public static void tint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
