package app.card.template;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.render.CardRenderer;
import drawing.PathHelper;

/**
 * Draws one card background in a fixed 340 by 208 coordinate space on the inherited canvas, using
 * the shared paint and path. Many edges are fractions of that size. For example, 170 is 340 / 2
 * and 187.2 is 208 × 0.9.
 */
public final class HorizontalTemplate2 extends CardRenderer {
public int baseFontSize;
/**
 * Palette read by index. Variant 6 reads up to colors[13], so it needs at least 14 entries.
 * Variant 5 reads up to index 5 and the default branch up to index 4.
 */
public int[] colors;
public long startTime;
public long elapsedTime;
public int logoSize;
/**
 * Picks the layout in drawPage. Values 0, 1, 2 and 4 go to the other draw methods. Any value
 * outside 0 to 7 falls through to the default layout.
 */
public final int variant;

@Override
public final void drawPage(int orientation) {
    // Each variant draws for orientation 1 or 2 only. Any other value makes cases 3, 5 and 6 draw
    // nothing but still log a time. Case 7 still fills the canvas and the default branch still
    // draws its base rectangle.
    switch (variant) {
        case 0:
            drawBackdrop(orientation);
            return;
        case 1:
            drawFigure(orientation);
            return;
        case 2:
            drawBuildingsLayout(orientation);
            return;
        case 3:
            {
                // Wall-clock timing of this branch only. It overwrites the value from the previous
                // call.
                startTime = System.currentTimeMillis();
                Paint.Style style = Paint.Style.FILL;
                paint.setStyle(style);
                if (orientation == 1) {
                    paint.setColor(colors[0]);
                    paint.setStyle(style);
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    // rounded left half
                    paint.setColor(colors[1]);
                    paint.setStyle(style);
                    // The corner radius grows with spacing. The repeated points are kept as they
                    // are, because the corner effect rounds the path at its vertices.
                    paint.setPathEffect(new CornerPathEffect(spacing * 25));
                    path.reset();
                    path.moveTo(0.0F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.lineTo(170.0F, 0.0F);
                    path.lineTo(170.0F, 0.0F);
                    path.lineTo(170.0F, 187.2F);
                    path.lineTo(0.0F, 187.2F);
                    path.lineTo(0.0F, 187.2F);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                if (orientation == 2) {
                    // Reset clears any path effect, mask filter or shadow left on the shared paint
                    // by earlier drawing before this layout starts.
                    paint.reset();
                    paint.setColor(colors[0]);
                    paint.setStyle(style);
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    paint.setColor(colors[1]);
                    paint.setStyle(style);
                    paint.setPathEffect(new CornerPathEffect(spacing * 8));
                    path.reset();
                    path.moveTo(0.0F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.lineTo(68.0F, 0.0F);
                    path.lineTo(68.0F, 0.0F);
                    // 68 is 340 × 0.2 and 72.8 is 208 × 0.35.
                    path.lineTo(68.0F, 72.8F);
                    path.lineTo(0.0F, 72.8F);
                    path.lineTo(0.0F, 72.8F);
                    path.close();
                    canvas.drawPath(path, paint);
                    // small rounded squares
                    paint.reset();
                    paint.setColor(colors[1]);
                    paint.setStyle(style);
                    float radius = spacing * 2;
                    canvas.drawRoundRect(78.2F, 37.44F, 112.2F, 72.8F, radius, radius, paint);
                    paint.setColor(colors[2]);
                    float radius1 = spacing * 2;
                    canvas.drawRoundRect(27.2F, 81.12F, 61.2F, 116.48F, radius1, radius1, paint);
                    paint.setColor(colors[1]);
                    float radius2 = spacing;
                    canvas.drawRoundRect(74.8F, 110.24F, 88.4F, 122.72F, radius2, radius2, paint);
                    paint.setColor(colors[2]);
                    float radius3 = spacing * 1.5F;
                    canvas.drawRoundRect(105.4F, 8.32F, 125.8F, 29.12F, radius3, radius3, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                PathHelper.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
        case 4:
            drawVariantFourLayout(orientation);
            return;
        case 5:
            startTime = System.currentTimeMillis();
            paint.setStyle(Paint.Style.FILL);
            if (orientation == 1) {
                // diagonal hatching
                int x1 = 0;
                // The step is spacing * 5, so spacing must move x1 forward by at least one whole
                // unit each pass, or this loop never ends. Each line drops 208 while moving 340
                // across, so its far end is clipped by the canvas. The mirrored line starting at
                // -x1 covers the part of the canvas left of the diagonal through the origin.
                for (; x1 < 340; x1 += spacing * 5) {
                    paint.setColor(colors[5]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 4.0F);
                    canvas.drawLine(x1, 0.0F, x1 + 340, 208.0F, paint);
                    canvas.drawLine(-x1, 0.0F, 340 - x1, 208.0F, paint);
                }
                // This pass runs the lines the opposite way, crossing the first set to form the
                // hatch. It has the same rule on the step as the loop above.
                for (int x2 = 340; x2 > 0; x2 -= spacing * 5) {
                    paint.setColor(colors[5]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 4.0F);
                    canvas.drawLine(x2 + 340, 0.0F, x2, 208.0F, paint);
                    canvas.drawLine(340 - x2, 0.0F, -x2, 208.0F, paint);
                }
                // frame around the hatched area
                paint.setColor(colors[4]);
                paint.setStyle(Paint.Style.FILL);
                // 166.6 is 340 × 0.49, and 16.64 and 191.36 are 208 × 0.08 and 208 × 0.92.
                canvas.drawRect(166.6F, 0.0F, 340.0F, 208.0F, paint);
                canvas.drawRect(0.0F, 0.0F, 166.6F, 16.64F, paint);
                canvas.drawRect(0.0F, 191.36F, 166.6F, 208.0F, paint);
                canvas.drawRect(0.0F, 0.0F, 20.4F, 208.0F, paint);
                paint.setColor(colors[3]);
                Paint.Style style = Paint.Style.STROKE;
                paint.setStyle(style);
                paint.setStrokeWidth(spacing * 3);
                canvas.drawLine(88.4F, 195.52F, 88.4F, 208.0F, paint);
                canvas.drawLine(88.4F, 0.0F, 88.4F, 12.48F, paint);
                paint.setColor(colors[3]);
                paint.setStyle(style);
                paint.setStrokeWidth(spacing * 3);
                // The corner effect rounds the corners of the stroked rectangle outline.
                paint.setPathEffect(new CornerPathEffect(spacing * 3));
                canvas.drawRect(20.4F, 16.64F, 163.2F, 191.36F, paint);
            }
            if (orientation == 2) {
                paint.reset();
                paint.setColor(colors[0]);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                paint.setColor(colors[3]);
                float halfHeight = spacing * 15;
                // The band is centred on 104, half of 208. For example, spacing 2 gives halfHeight
                // 30, so the band runs from y 74 to 134.
                canvas.drawRect(166.6F, 104.0F - halfHeight, 340.0F, halfHeight + 104.0F, paint);
                paint.setColor(colors[1]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing * 3);
                paint.setPathEffect(new CornerPathEffect(spacing * 3));
                canvas.drawRect(20.4F, 16.64F, 163.2F, 191.36F, paint);
            }
            elapsedTime = System.currentTimeMillis() - startTime;
            PathHelper.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
            return;
        case 6:
            {
                startTime = System.currentTimeMillis();
                Paint.Style style = Paint.Style.FILL;
                paint.setStyle(style);
                if (orientation == 1) {
                    paint.reset();
                    paint.setColor(colors[0]);
                    paint.setStyle(style);
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    // circles
                    float s = spacing * 25;
                    paint.setColor(colors[1]);
                    paint.setStyle(style);
                    canvas.drawCircle(306.0F, 176.8F, s, paint);
                    paint.setColor(colors[2]);
                    canvas.drawCircle(306.0F, spacing * 4 + 176.8F, s * 7.0F / 10.0F, paint);
                    paint.setColor(colors[3]);
                    Paint.Style strokeStyle = Paint.Style.STROKE;
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset = spacing;
                    canvas.drawCircle(306.0F + offset, offset + 176.8F, s, paint);
                    // middle
                    float s1 = spacing * 10;
                    // The blurred disc is drawn first, under a sharp disc of the same size, and
                    // acts as a soft halo around it.
                    paint.setColor(colors[13]);
                    paint.setStyle(style);
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2.0F, BlurMaskFilter.Blur.NORMAL));
                    canvas.drawCircle(323.0F, 93.6F, s1, paint);
                    // Reset drops the blur mask filter, so the circle drawn next at the same
                    // centre has a sharp edge over the blurred copy. Reset also clears the style,
                    // which is why the fill style is set again straight after.
                    paint.reset();
                    paint.setColor(colors[4]);
                    paint.setStyle(style);
                    canvas.drawCircle(323.0F, 93.6F, s1, paint);
                    paint.setColor(colors[5]);
                    canvas.drawCircle(spacing * 2 + 323.0F, 93.6F - spacing, s1 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[6]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset1 = spacing;
                    canvas.drawCircle(323.0F + offset1, 93.6F - offset1, s1, paint);
                    drawCircles(272, 93, spacing * 3,
                            new int[]{Color.parseColor("#d848b6"), Color.parseColor("#e47cca"),
                            Color.parseColor("#c34bb5")});
                }
                if (orientation == 2) {
                    paint.reset();
                    paint.setColor(colors[0]);
                    paint.setStyle(style);
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    // circles
                    float s = spacing * 25;
                    paint.setColor(colors[11]);
                    paint.setStyle(style);
                    canvas.drawCircle(34.0F, 176.8F, s, paint);
                    paint.setColor(colors[12]);
                    canvas.drawCircle(34.0F, spacing * 4 + 176.8F, s * 7.0F / 10.0F, paint);
                    paint.setColor(colors[3]);
                    Paint.Style strokeStyle = Paint.Style.STROKE;
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset = spacing;
                    canvas.drawCircle(34.0F - offset, offset + 176.8F, s, paint);
                    // top left
                    float s1 = spacing * 20;
                    paint.setColor(colors[13]);
                    paint.setStyle(style);
                    BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.NORMAL;
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2.0F, blur));
                    canvas.drawCircle(136.0F, 195.52F, s1, paint);
                    paint.reset();
                    paint.setColor(colors[4]);
                    paint.setStyle(style);
                    canvas.drawCircle(136.0F, 195.52F, s1, paint);
                    paint.setColor(colors[5]);
                    canvas.drawCircle(136.0F, spacing * 4 + 195.52F, s1 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[6]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset1 = spacing;
                    canvas.drawCircle(136.0F - offset1, offset1 + 195.52F, s1, paint);
                    // bottom left
                    float s2 = spacing * 18;
                    paint.setColor(colors[13]);
                    paint.setStyle(style);
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2.0F, blur));
                    canvas.drawCircle(17.0F, 79.04F, s2, paint);
                    paint.reset();
                    paint.setColor(colors[4]);
                    paint.setStyle(style);
                    canvas.drawCircle(17.0F, 79.04F, s2, paint);
                    paint.setColor(colors[5]);
                    canvas.drawCircle(17.0F, spacing * 4 + 79.04F, s2 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[6]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset2 = spacing;
                    canvas.drawCircle(17.0F - offset2, offset2 + 79.04F, s2, paint);
                    // top left 2
                    float s3 = spacing * 10;
                    paint.setColor(colors[13]);
                    paint.setStyle(style);
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2.0F, blur));
                    canvas.drawCircle(20.4F, 4.16F, s3, paint);
                    paint.reset();
                    paint.setColor(colors[4]);
                    paint.setStyle(style);
                    canvas.drawCircle(20.4F, 4.16F, s3, paint);
                    paint.setColor(colors[5]);
                    canvas.drawCircle(20.4F, 4.16F - spacing * 2, s3 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[6]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset3 = spacing;
                    canvas.drawCircle(20.4F - offset3, 4.16F - offset3, s3, paint);
                    // top
                    float s4 = spacing * 8;
                    paint.setColor(colors[13]);
                    paint.setStyle(style);
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2.0F, blur));
                    canvas.drawCircle(95.2F, 114.4F, s4, paint);
                    paint.reset();
                    paint.setColor(colors[4]);
                    paint.setStyle(style);
                    canvas.drawCircle(95.2F, 114.4F, s4, paint);
                    paint.setColor(colors[5]);
                    canvas.drawCircle(95.2F, 114.4F, s4 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[6]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset4 = spacing;
                    canvas.drawCircle(95.2F - offset4, 114.4F - offset4, s4, paint);
                    // middle left
                    float s5 = spacing * 5;
                    paint.setColor(colors[11]);
                    paint.setStyle(style);
                    canvas.drawCircle(57.8F, 16.64F, s5, paint);
                    paint.setColor(colors[12]);
                    canvas.drawCircle(57.8F, 16.64F, s5 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[3]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    canvas.drawCircle(spacing + 57.8F, 16.64F, s5 * 8.0F / 10.0F, paint);
                    drawCircles(146, 114, spacing * 5 / 2,
                            new int[]{Color.parseColor("#d848b6"), Color.parseColor("#e47cca"),
                            Color.parseColor("#c34bb5")});
                    // bottom right
                    float s6 = spacing * 6;
                    paint.setColor(colors[11]);
                    paint.setStyle(style);
                    canvas.drawCircle(204.0F, 201.76F, s6, paint);
                    paint.setColor(colors[12]);
                    canvas.drawCircle(204.0F, 201.76F, s6 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[3]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    canvas.drawCircle(spacing + 204.0F, 201.76F, s6 * 8.0F / 10.0F, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                PathHelper.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
        case 7:
            {
                startTime = System.currentTimeMillis();
                Paint.Style style = Paint.Style.FILL;
                paint.setStyle(style);
                // Fills the whole canvas with colors[3] whatever the orientation, so the curves
                // below sit on it.
                canvas.drawColor(colors[3]);
                if (orientation == 1) {
                    Path curve = new Path();
                    curve.reset();
                    curve.moveTo(136.0F, 208.0F);
                    // The fill runs from the bottom edge along the curve to the top edge, then out
                    // to the right corners. An open contour is closed when filled, so the region
                    // right of the curve is painted.
                    curve.quadTo(210.8F, 104.0F, 170.0F, 0.0F);
                    PathHelper.addTwoLines(curve, 340.0F, 0.0F, 340.0F, 208.0F);
                    paint.setColor(colors[0]);
                    canvas.drawPath(curve, paint);
                    // second
                    curve.reset();
                    // The stroke uses the same control point as the filled edge. Its ends start
                    // spacing * 2 beyond the top and bottom edges, so the stroke ends fall off the
                    // canvas.
                    curve.moveTo(136.0F, spacing * 2 + 208);
                    curve.quadTo(210.8F, 104.0F, 170.0F, -spacing * 2);
                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.STROKE);
                    // This stroke width is fixed and does not scale with spacing.
                    paint.setStrokeWidth(6.0F);
                    canvas.drawPath(curve, paint);
                    // middle
                    paint.setStyle(style);
                    curve.reset();
                    curve.moveTo(142.8F, 0.0F);
                    curve.quadTo(159.8F, 16.64F, 166.6F, 54.08F);
                    // The second curve returns to the top edge beside the start point. This makes
                    // a thin pointed sliver that is closed when filled.
                    curve.quadTo(163.2F, 16.64F, 156.4F, 0.0F);
                    paint.setColor(colors[2]);
                    PathHelper.drawAndMoveTo(canvas, curve, paint, 85.0F, 208.0F);
                    curve.quadTo(173.4F, 145.6F, 170.0F, 83.2F);
                    curve.quadTo(173.4F, 145.6F, 119.0F, 208.0F);
                    canvas.drawPath(curve, paint);
                }
                if (orientation == 2) {
                    // left
                    path.reset();
                    path.moveTo(0.0F, 135.2F);
                    path.quadTo(34.0F, 156.0F, 68.0F, 208.0F);
                    path.lineTo(0.0F, 208.0F);
                    path.close();
                    paint.setColor(colors[1]);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(85.0F, 208.0F);
                    path.quadTo(51.0F, 145.6F, 6.8F, 141.44F);
                    path.quadTo(51.0F, 145.6F, 108.8F, 208.0F);
                    paint.setColor(colors[2]);
                    canvas.drawPath(path, paint);
                    // right
                    path.reset();
                    path.moveTo(125.8F, 208.0F);
                    path.quadTo(71.4F, 145.6F, 23.8F, 135.2F);
                    path.quadTo(102.0F, 135.2F, 153.0F, 166.4F);
                    path.quadTo(212.5F, 195.52F, 340.0F, 156.0F);
                    path.lineTo(340.0F, 208.0F);
                    path.close();
                    paint.setColor(colors[1]);
                    canvas.drawPath(path, paint);
                    // right2
                    path.reset();
                    path.moveTo(340.0F, 145.6F);
                    path.quadTo(212.5F, 189.28F, 136.0F, 149.76F);
                    path.quadTo(212.5F, 185.12F, 340.0F, 120.64F);
                    paint.setColor(colors[2]);
                    canvas.drawPath(path, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                PathHelper.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
        default:
            {
                startTime = System.currentTimeMillis();
                Paint.Style style = Paint.Style.FILL;
                RectF rectF = PathHelper.setStyleAndGetRect(paint, style);
                // The base rectangle covers the full 340 by 208 area.
                rectF.set(0.0F, 0.0F, 340.0F, 208.0F);
                paint.setColor(colors[0]);
                canvas.drawRect(rectF, paint);
                float shadowOffset = spacing / 2.0F;
                // The shadow is set after the base rectangle, so the background casts none and
                // every shape drawn after this line does. For example, spacing 4 gives an offset
                // of 2 and a blur radius of 20. The shadow stays on the shared paint when this
                // method returns.
                paint.setShadowLayer(spacing * 5, shadowOffset, shadowOffset, colors[4]);
                if (orientation == 1) { // figure
                    Path figure = new Path();
                    figure.reset();
                    figure.moveTo(170.0F, 208.0F);
                    figure.lineTo(238.0F, 0.0F);
                    figure.lineTo(340.0F, 0.0F);
                    figure.lineTo(340.0F, 41.6F);
                    figure.lineTo(255.0F, 41.6F);
                    figure.lineTo(204.0F, 208.0F);
                    paint.setColor(colors[2]);
                    PathHelper.drawAndMoveTo(canvas, figure, paint, 340.0F, 41.6F);
                    figure.lineTo(255.0F, 41.6F);
                    PathHelper.addTwoLines(figure, 204.0F, 208.0F, 340.0F, 208.0F);
                    paint.setColor(colors[1]);
                    PathHelper.drawAndMoveTo(canvas, figure, paint, 142.8F, 208.0F);
                    figure.lineTo(170.0F, 124.8F);
                    PathHelper.addTwoLines(figure, 197.2F, 124.8F, 170.0F, 208.0F);
                    paint.setColor(colors[1]);
                    canvas.drawPath(figure, paint);
                }
                if (orientation == 2) { // background detail
                    Path detail = new Path();
                    detail.reset();
                    detail.moveTo(0.0F, 166.4F);
                    detail.lineTo(159.8F, 166.4F);
                    PathHelper.addTwoLines(detail, 132.6F, 208.0F, 0.0F, 208.0F);
                    paint.setColor(colors[1]);
                    PathHelper.drawAndMoveTo(canvas, detail, paint, 190.4F, 166.4F);
                    detail.lineTo(340.0F, 166.4F);
                    PathHelper.addTwoLines(detail, 340.0F, 208.0F, 163.2F, 208.0F);
                    paint.setColor(colors[1]);
                    PathHelper.drawAndMoveTo(canvas, detail, paint, 0.0F, 145.6F);
                    detail.lineTo(176.8F, 145.6F);
                    PathHelper.addTwoLines(detail, 166.6F, 166.4F, 0.0F, 166.4F);
                    paint.setColor(colors[2]);
                    PathHelper.drawAndMoveTo(canvas, detail, paint, 190.4F, 208.0F);
                    detail.lineTo(340.0F, 0.0F);
                    PathHelper.addTwoLines(detail, 340.0F, 29.12F, 210.8F, 208.0F);
                    paint.setColor(colors[2]);
                    PathHelper.drawAndMoveTo(canvas, detail, paint, 255.0F, 166.4F);
                    PathHelper.addTwoLines(detail, 340.0F, 49.92F, 340.0F, 166.4F);
                    paint.setColor(colors[1]);
                    canvas.drawPath(detail, paint);
                    paint.setStyle(style);
                    paint.setStrokeWidth(4.0F);
                    detail.reset();
                    detail.moveTo(261.8F, 166.4F);
                    PathHelper.addTwoLines(detail, 340.0F, 60.32F, 340.0F, 166.4F);
                    paint.setColor(colors[2]);
                    canvas.drawPath(detail, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                // This branch logs under its own label, separate from the other layouts.
                PathHelper.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background__detail");
                return;
            }
    }
}
}
