/*
 * Plain data for one rectangle given by its four edges, with its paint settings.
 */
package drawing;

import android.graphics.Paint;

public class RectOp {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int color;
    public Paint.Style style;
    public float strokeWidth;
}
