/*
 * Plain data for one circle to draw, with its paint colour, style and stroke width.
 */
package drawing;

import android.graphics.Paint;

public class CircleOp {
    public int centerX;
    public int centerY;
    public int radius;
    public int color;
    public Paint.Style style;
    public float strokeWidth;
}
