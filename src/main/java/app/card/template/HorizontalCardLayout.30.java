package app.card.template;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedHashMap;

import geometry.PathHelper;
import model.CardElement;
import app.render.CardRenderer;

/**
 * Draws card decorations onto the inherited canvas, using the inherited path and paint. Methods
 * that do not reset paint draw with whatever state the caller left. colors must be assigned before
 * drawing, and indices 0 through 3 are read. variant selects the background drawn by addIcon.
 */
public final class HorizontalCardLayout extends CardRenderer {
    public int[] colors;
    public final int variant;

    /**
     * Draws a closed square with corners on the 0, 90, 180 and 270 degree directions at distance
     * radius from (x0, y0), then an open spiked edge around one half. Both are drawn with the
     * paint exactly as the caller left it.
     */
    public final void drawQuadShape(int x0, int y0, int radius) {
        double d1 = x0;
        double d2 = y0;
        float f1 = (float) PathHelper.polarX(0.0, radius, d1);
        float f2 = (float) PathHelper.polarY(0.0, radius, d2);
        path.reset();
        path.moveTo(f1, f2);

        // Angles 90, 180, 270 and 360 are visited. 360 lands back on the 0-degree start, so the
        // outline already ends where it began before close().
        for (int angle = 90; angle <= 360; angle += 90) {
            float px = (float) PathHelper.polarX(angle, radius, d1);
            float py = (float) PathHelper.polarY(angle, radius, d2);
            path.lineTo(px, py);
        }

        path.close();
        canvas.drawPath(path, paint);
        // The cosine of 90 degrees in double is about 6e-17 rather than 0, so r1 equals x0 to
        // within float precision.
        float r1 = (float) (radius * Math.cos(Math.toRadians(90.0)) + d1);
        float r2 = (float) PathHelper.polarY(90.0, radius, d2);
        path.reset();
        path.moveTo(r1, r2);

        // Two passes, at 180 and 270. Each pass adds points at angle - 68, angle - 45, angle - 22
        // and angle, so the spiked edge runs from the 90-degree start through 112, 135, 158, 180,
        // then 202, 225, 248, 270. This path is not closed before drawing.
        for (int angle = 180; angle <= 270; angle += 90) {
            // gap1 and gap2 use integer division before widening to double, so they step in whole
            // pixels. Radius 12 gives gap1 = 12 + 6 + 4 = 22 and gap2 = 24 + 6 = 30; radius 5
            // gives 8 and 12.
            double gap1 = (radius + radius / 2) + radius / 3;
            float ox1 = (float) PathHelper.polarX(angle - 68, gap1, d1);
            float oy1 = (float) PathHelper.polarY(angle - 68, gap1, d2);
            path.lineTo(ox1, oy1);
            double gap2 = radius * 2 + radius / 2;
            float tx1 = (float) PathHelper.polarX(angle - 45, gap2, d1);
            float ty1 = (float) PathHelper.polarY(angle - 45, gap2, d2);
            path.lineTo(tx1, ty1);
            float ox2 = (float) PathHelper.polarX(angle - 22, gap1, d1);
            float oy2 = (float) PathHelper.polarY(angle - 22, gap1, d2);
            path.lineTo(ox2, oy2);
            float tx2 = (float) PathHelper.polarX(angle, radius, d1);
            float ty2 = (float) PathHelper.polarY(angle, radius, d2);
            path.lineTo(tx2, ty2);
        }

        canvas.drawPath(path, paint);
    }

    public final void drawQuadShapeAlt(int x0, int y0, int radius) {
        double d1 = x0;
        double d2 = y0;
        float f1 = (float) PathHelper.polarX(0.0, radius, d1);
        float f2 = (float) PathHelper.polarY(0.0, radius, d2);
        path.reset();
        path.moveTo(f1, f2);

        for (int angle = 90; angle <= 360; angle += 90) {
            float px = (float) PathHelper.polarX(angle, radius, d1);
            float py = (float) PathHelper.polarY(angle, radius, d2);
            path.lineTo(px, py);
        }

        path.close();
        canvas.drawPath(path, paint);
        float r1 = (float) (radius * Math.cos(Math.toRadians(270.0)) + d1);
        float r2 = (float) PathHelper.polarY(270.0, radius, d2);
        path.reset();
        path.moveTo(r1, r2);

        // This mirrors drawQuadShape on the other side. It starts at 270, and passes at 360 and
        // 450 cover 292 through 360 and then 382 through 450, where 450 is the same direction as
        // 90.
        for (int angle = 360; angle <= 450; angle += 90) {
            double gap1 = (radius + radius / 2) + radius / 3;
            float ox1 = (float) PathHelper.polarX(angle - 68, gap1, d1);
            float oy1 = (float) PathHelper.polarY(angle - 68, gap1, d2);
            path.lineTo(ox1, oy1);
            double gap2 = radius * 2 + radius / 2;
            float tx1 = (float) PathHelper.polarX(angle - 45, gap2, d1);
            float ty1 = (float) PathHelper.polarY(angle - 45, gap2, d2);
            path.lineTo(tx1, ty1);
            float ox2 = (float) PathHelper.polarX(angle - 22, gap1, d1);
            float oy2 = (float) PathHelper.polarY(angle - 22, gap1, d2);
            path.lineTo(ox2, oy2);
            float tx2 = (float) PathHelper.polarX(angle, radius, d1);
            float ty2 = (float) PathHelper.polarY(angle, radius, d2);
            path.lineTo(tx2, ty2);
        }

        canvas.drawPath(path, paint);
    }

    /**
     * Vertical segment at x = yEnd, running from yStart down by spacing pixels; the first
     * parameter serves as the x coordinate.
     */
    public final void drawDropLine(int yEnd, int yStart) {
        path.reset();
        path.moveTo(yEnd, yStart);
        path.lineTo(yEnd, yStart + spacing);
        // Two strokes go over the same path: a blurred 1 px white pass first, then a 1.5 px
        // colors[1] pass on top. The white therefore shows only as a soft edge around the coloured
        // line, and swapping the order would cover the colour with white. -1 is opaque white as an
        // ARGB int.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(1.0F, BlurMaskFilter.Blur.NORMAL));
        paint.setColor(-1);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0F);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(colors[1]);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5F);
        canvas.drawPath(path, paint);
        // The shared paint is reset on exit, so no paint setting made before this call survives
        // it. colors must hold at least two entries.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Crown outline standing on a fixed baseline at y = 170, with y as the step unit. It spans x
     * to x + 4y and rises 7y above the baseline, symmetric about x + 2y. With x = 0 and y = 10 it
     * covers 0..40 horizontally and 100..170 vertically.
     */
    public final void drawCrownShape(int x, int y) {
        path.reset();
        path.moveTo(x, 170.0F);
        path.lineTo(x, 170 - y * 2);
        float f2 = x + y;
        path.lineTo(f2, 170 - y * 3);
        path.lineTo(f2, 170 - y * 5);
        float f3 = x + (float) y * 3 / 2.0F;
        path.lineTo(f3, 170 - y * 5);
        path.lineTo(f3, 170 - y * 6);
        // The tip is always 2 px wide (x + 2y - 1 to x + 2y + 1), whatever y is.
        float f6 = x + y * 2 - 1;
        path.lineTo(f6, 170 - y * 6);
        path.lineTo(f6, 170 - y * 7);
        float f8 = x + y * 2 + 1;
        path.lineTo(f8, 170 - y * 7);
        path.lineTo(f8, 170 - y * 6);
        float f10 = x + (float) y * 5 / 2.0F;
        path.lineTo(f10, 170 - y * 6);
        path.lineTo(f10, 170 - y * 5);
        float f12 = x + y * 3;
        path.lineTo(f12, 170 - y * 5);
        path.lineTo(f12, 170 - y * 3);
        float f14 = x + y * 4;
        path.lineTo(f14, 170 - y * 2);
        path.lineTo(f14, 170.0F);
        path.close();
        PaintPresets.prepare(0.0F, paint);
        paint.setColor(colors[0]);
        canvas.drawPath(path, paint);
    }

    /**
     * colors must have at least three entries. A null or empty label records no element. Otherwise
     * the element is a square of side strokeWidth around (i, size), with bottom below the centre
     * since y grows downward. An odd strokeWidth such as 9 gives left = i - 4, so the box sits one
     * pixel right. Putting an existing key replaces its element but keeps the key's original
     * position in the LinkedHashMap.
     */
    public final void drawLabeledCircle(int i, int size, int strokeWidth, int glowColor, String key, String label, LinkedHashMap<String, CardElement> labelMap) {
        addCircle(i, size, strokeWidth, colors[2], Paint.Style.FILL_AND_STROKE, 0.0F);
        addDrawable(i, size, strokeWidth - strokeWidth / 4, glowColor, colors[0], Paint.Style.STROKE);
        if (label != null && !label.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.iconName = label;
            element.row = row;
            element.left = i - strokeWidth / 2;
            element.bottom = size + strokeWidth / 2;
            element.width = strokeWidth;
            element.height = strokeWidth;
            labelMap.put(key, element);
        }
    }

    /**
     * labelColor is used as the half-size of the icon. Apart from variants 8 and 9, every branch
     * calls addDrawable with labelColor - labelColor / 4 (20 gives 15, 7 gives 6). For a non-empty
     * label, each of those branches records a square 2 * labelColor wide centred on (i, size).
     * Variants 10 and 12, and any unlisted value, take the default branch. Every branch returns,
     * so none falls through.
     */
    public final void addIcon(int i, int size, int labelColor, int glowOffset, LinkedHashMap<String, CardElement> labelMap, String key, String label, int bgColor) {
        // The background drawn behind the icon depends on the layout variant
        switch (variant) {
            case 0: {
                addCircle(i, size, labelColor, Color.parseColor("#125e4b"), Paint.Style.FILL, 0.0F);
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, Paint.Style.STROKE);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 1: {
                // A fresh Path is built on each call, so the inherited path field is untouched.
                // The CornerPathEffect rounds the square's corners with radius 1.5 * spacing.
                Path shape = new Path();
                float left = i - labelColor;
                float top = size - labelColor;
                shape.moveTo(left, top);
                float bottom = size + labelColor;
                shape.lineTo(left, bottom);
                float right = i + labelColor;
                PathHelper.addLines(shape, right, bottom, right, top);
                addPath(shape, Color.parseColor("#ffffff"), Paint.Style.FILL, 0.0F, new CornerPathEffect(spacing * 1.5F), null, null);
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, Paint.Style.STROKE);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 2: {
                addCircle(i, size, labelColor, Color.parseColor("#1c1914"), Paint.Style.FILL, 0.0F);
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, Paint.Style.STROKE);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 3: {
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, Paint.Style.STROKE);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 4: {
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, Paint.Style.STROKE);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 5: {
                addCircle(i, size, labelColor, Color.parseColor("#e6a91d"), Paint.Style.FILL, 0.0F);
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, Paint.Style.STROKE);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 6: {
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, Paint.Style.STROKE);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 7: {
                addRect(i - labelColor, size - labelColor, i + labelColor, size + labelColor, Color.parseColor("#647056"), Paint.Style.FILL, 0.0F);
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, Paint.Style.STROKE);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            // Variants 8 and 9 halve the size: addDrawable gets labelColor / 2 and the recorded
            // box is labelColor wide. For an odd labelColor such as 7, the box starts at i - 3 and
            // is 7 wide, so it sits one pixel right of centre.
            case 8: {
                int halfOffset = labelColor / 2;
                addDrawable(i, size, halfOffset, glowOffset, bgColor, Paint.Style.STROKE);
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    element.left = i - halfOffset;
                    element.bottom = size + halfOffset;
                    element.width = labelColor;
                    element.height = labelColor;
                    labelMap.put(key, element);
                }
                return;
            }
            case 9: {
                int halfOffset = labelColor / 2;
                addDrawable(i, size, halfOffset, glowOffset, bgColor, Paint.Style.STROKE);
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    element.left = i - halfOffset;
                    element.bottom = size + halfOffset;
                    element.width = labelColor;
                    element.height = labelColor;
                    labelMap.put(key, element);
                }
                return;
            }
            // The background circle is a stroke in bgColor, the same colour and style passed on to
            // addDrawable.
            case 11: {
                Paint.Style style = Paint.Style.STROKE;
                addCircle(i, size, labelColor, bgColor, style, 1.0F);
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, style);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 13: {
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, Paint.Style.STROKE);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 14: {
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, Paint.Style.STROKE);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 15: {
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, Paint.Style.STROKE);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            default: {
                addDrawable(i, size, labelColor - labelColor / 4, glowOffset, bgColor, Paint.Style.STROKE);
                int extent = labelColor * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.iconName = label;
                    element.row = row;
                    int half = extent / 2;
                    element.left = i - half;
                    element.bottom = size + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
        }
    }

    /**
     * sweepAngle is the text stored as iconName, and label is passed on to addDrawable. A null or
     * empty sweepAngle records nothing. An odd strokeWidth truncates the radius: 9 gives radius 4,
     * so the box spans i - 4 to i + 5.
     */
    public final void drawLabeledRing(int i, int size, int strokeWidth, int startAngle, LinkedHashMap<String, CardElement> labelMap, String key, String sweepAngle, int label) {
        int radius = strokeWidth / 2;
        addDrawable(i, size, radius, startAngle, label, Paint.Style.STROKE);
        if (sweepAngle != null && !sweepAngle.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.iconName = sweepAngle;
            element.row = row;
            element.left = i - radius;
            element.bottom = size + radius;
            element.width = strokeWidth;
            element.height = strokeWidth;
            labelMap.put(key, element);
        }
    }

    /**
     * Rhombus with vertices s pixels above, right of, below and left of (i, size), drawn with the
     * current paint.
     */
    public final void drawDiamond(int i, int size, int s) {
        path.reset();
        path.moveTo(i, size - s);
        path.lineTo(i + s, size);
        path.lineTo(i, size + s);
        path.lineTo(i - s, size);
        path.close();
        canvas.drawPath(path, paint);
    }

    public final void drawRotatedFigure(float i, float size, float degrees) {
        // save and restore bracket the rotation about (i, size), so drawing after this method is
        // not rotated. Keep every exit paired with the restore at the end.
        canvas.save();
        canvas.rotate(degrees, i, size);
        paint.reset();
        paint.setAntiAlias(true);
        Paint.Style style = Paint.Style.STROKE;
        paint.setStyle(style);
        paint.setStrokeWidth(2.0F);
        paint.setColor(colors[3]);
        // This local Path shadows the inherited field, so the shared path keeps its content.
        Path path = new Path();
        path.reset();
        // Every offset in this figure is a multiple of 4.16, from 4.16 up to 95.68 = 23 * 4.16, so
        // resizing the figure means scaling that unit everywhere.
        float f3 = i + 4.16F;
        float f4 = 54.079998F + size;
        path.moveTo(f3, f4);
        float f5 = 20.8F + i;
        float f6 = size + 12.48F;
        path.lineTo(f5, f6);
        float f7 = i - 4.16F;
        float c1 = PathHelper.arcX(path, f7, f6, i, size, i, 41.6F);
        path.lineTo(c1, size);
        float f8 = 24.96F + i;
        float f9 = size + 41.6F;
        path.lineTo(f8, f9);
        float f10 = size + 33.28F;
        path.lineTo(f3, f10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(c1, size);
        float f11 = 8.32F + i;
        float f12 = 83.2F + size;
        path.lineTo(f11, f12);
        float f13 = 33.28F + i;
        path.lineTo(f13, f12);
        float f14 = 29.119999F + i;
        float f15 = 95.67999F + size;
        path.lineTo(f14, f15);
        float f16 = i - 12.48F;
        float c2 = PathHelper.arcX(path, f16, f15, f3, f4, 62.399998F, size);
        path.lineTo(f8, c2);
        PathHelper.drawJoint(canvas, path, paint, f3, f10);
        path.lineTo(f8, f9);
        PathHelper.addLines(path, f8, c2, f3, f4);
        // The first outline is followed by a colors[0] fill, and the style is then switched back
        // to stroke so the second outline lands on top of the fill. colors needs at least four
        // entries here. The shared paint is left in stroke style.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        canvas.drawPath(path, paint);
        paint.setStyle(style);
        PathHelper.outlineEdge(paint, colors[3], path, f5, f6);
        path.lineTo(f7, f6);
        path.lineTo(i, size);
        path.lineTo(c1, size);
        path.lineTo(f8, f9);
        path.lineTo(f3, f10);
        PathHelper.drawJoint(canvas, path, paint, f11, f12);
        path.lineTo(f13, f12);
        path.lineTo(f14, f15);
        path.lineTo(f16, f15);
        path.lineTo(f3, f4);
        path.lineTo(f8, c2);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * Two four-pointed stars share tips at distance radius on the 90-degree directions. The first
     * pass dips to radius / 2 between tips and the second pushes out to radius * 3. Radius 10
     * gives 5 and 30; radius 1 gives an inner distance of 0, which collapses the notches into the
     * centre.
     */
    public final void drawStarBurst(int x, int y, int radius) {
        double cx = x;
        double r = radius;
        float startX = (float) PathHelper.polarX(0.0, r, cx);
        // sin(0) is exactly 0, so startY equals y.
        double offsetY = Math.sin(Math.toRadians(0.0)) * r;
        double cy = y;
        float startY = (float) (offsetY + cy);
        path.reset();
        path.moveTo(startX, startY);

        for (int angle = 90; angle <= 360; angle += 90) {
            double inner = radius / 2;
            double mid = angle - 45;
            float ix = (float) PathHelper.polarX(mid, inner, cx);
            float iy = (float) PathHelper.polarY(mid, inner, cy);
            path.lineTo(ix, iy);
            float px = (float) PathHelper.polarX(angle, r, cx);
            float py = (float) PathHelper.polarY(angle, r, cy);
            path.lineTo(px, py);
        }

        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(startX, startY);

        for (int angle = 90; angle <= 360; angle += 90) {
            double outer = radius * 3;
            double mid = angle - 45;
            float ox = (float) PathHelper.polarX(mid, outer, cx);
            float oy = (float) PathHelper.polarY(mid, outer, cy);
            path.lineTo(ox, oy);
            float px = (float) PathHelper.polarX(angle, r, cx);
            float py = (float) PathHelper.polarY(angle, r, cy);
            path.lineTo(px, py);
        }

        path.close();
        canvas.drawPath(path, paint);
    }
}
