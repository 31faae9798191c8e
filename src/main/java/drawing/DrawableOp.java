/*
 * Plain data for placing one drawable resource by its centre and size, with its paint settings.
 */
package drawing;

import android.graphics.Paint;

public class DrawableOp {
    public int centerX;
    public int centerY;
    public int halfSize;
    public int drawableRes;
    public int color;
    public Paint.Style style;
    public float strokeWidth;
}
