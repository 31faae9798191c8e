/*
 * Plain data for drawing one Path: its paint settings together with the corner path effect,
 * ShadowStyle layer and linear gradient that go with it.
 */
package drawing;

import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;

import shadow.ShadowStyle;

public class PathOp {
    public Path path;
    public int color;
    public Paint.Style style;
    public float strokeWidth;
    public CornerPathEffect pathEffect;
    public ShadowStyle shadow;
    public LinearGradient gradient;
}
