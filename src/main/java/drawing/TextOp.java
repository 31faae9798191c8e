/*
 * Plain data for drawing one piece of text at a point, within a width and a line limit, with its
 * paint, alignment, size, justification and typeface.
 */
package drawing;

import android.graphics.Paint;
import android.graphics.Typeface;

public class TextOp {
    public String text;
    public int x;
    public int y;
    public int width;
    public boolean justified;
    public int maxLines;
    public int color;
    public Paint.Style style;
    public Paint.Align align;
    public int textSize;
    public float strokeWidth;
    public Typeface typeface;
}
