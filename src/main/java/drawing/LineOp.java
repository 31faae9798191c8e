/*
 * Plain data for one line segment from a start point to a stop point, with its paint settings.
 */
package drawing;

import android.graphics.Paint;

public class LineOp {
    public int startX;
    public int startY;
    public int stopX;
    public int stopY;
    public int color;
    public Paint.Style style;
    public float strokeWidth;
}
