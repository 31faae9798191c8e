package app.template;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;

/**
 * Draws a badge page in one of several fixed layouts chosen by variant. Shapes are painted in
 * order on the shared paint and canvas, so each one covers what was drawn before it.
 */
public final class BadgeTemplate extends CardRenderer {
    public float scale;
    /**
     * Entries are only ever passed to setColor. Most layouts use index 2 as the background.
     * Variant 6 reads up to index 9, so it needs at least ten entries.
     */
    public int[] fontSizes;
    public int borderWidth;
    public int iconHalfSize;
    public float bitmapHeight;
    /**
     * Fixed per instance. Any value other than 0 to 6 falls through to the framed default layout.
     */
    public final int variant;

    // Draws the background and decorations of the given page for the current variant.
    @Override
    public final void drawPage(int page) {
        // For variants 1 and 3 to 6, only pages 1 and 2 get shapes beyond the plain background
        // fill. Any other page number draws just the fill.
        switch(variant) {
            case 0:
                drawDecorations(page);
                break;

            case 1:
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fontSizes[2]);
                // The background covers the whole scale by bitmapHeight area and must come first,
                // since every later shape paints over it.
                canvas.drawRect(0, 0, scale, bitmapHeight, paint);
                paint.setColor(fontSizes[1]);
                paint.setStyle(Paint.Style.FILL);
                {
                    if (page == 1) {
                        paint.setColor(fontSizes[0]);
                        path.reset();
                        path.moveTo(0, 0);
                        path.lineTo(scale, 0);
                        PathHelper.lineToPercent(this.bitmapHeight, 50, 100, path, scale);
                        PathHelper.lineToPercent(this.bitmapHeight, 25, 100, path, 0);
                        path.close();
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        // These arguments repeat the 25 and x = 0 point of the shape above, so the
                        // triangle starts where that shape meets the left edge and points toward
                        // scale / 2.
                        PathHelper.moveToPercent(this.bitmapHeight, 25, 100, path, 0);
                        PathHelper.lineToPercent(this.bitmapHeight, 37.5f, 100, path, scale / 2);
                        PathHelper.lineToPercent(this.bitmapHeight, 50, 100, path, 0);
                        path.close();
                        canvas.drawPath(path, paint);
                    }
                }
                {
                    if (page == 2) {
                        paint.setColor(fontSizes[0]);
                        path.reset();
                        // Page 2 is the lower counterpart of page 1. This shape runs from half
                        // height down to the bottom edge.
                        path.moveTo(0, this.bitmapHeight / 2);
                        PathHelper.lineToPercent(this.bitmapHeight, 75, 100, path, scale);
                        path.lineTo(scale, this.bitmapHeight);
                        path.lineTo(0, this.bitmapHeight);
                        path.close();
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        PathHelper.moveToPercent(this.bitmapHeight, 50, 100, path, scale);
                        PathHelper.lineToPercent(this.bitmapHeight, 75, 100, path, scale);
                        PathHelper.lineToPercent(this.bitmapHeight, 62.5f, 100, path, scale / 2);
                        path.close();
                        canvas.drawPath(path, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setColor(fontSizes[0]);
                        paint.setStrokeWidth(7 * this.spacing / 10.0f);
                        paint.setStrokeWidth((float) this.spacing / 3);
                    }
                }
                break;

            case 2:
                drawStage(page);
                break;

            case 3:
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fontSizes[2]);
                canvas.drawRect(0, 0, scale, bitmapHeight, paint);
                paint.setColor(fontSizes[1]);
                paint.setStyle(Paint.Style.FILL);
                {
                    if (page == 1) {
                        // From here on this variant uses fixed coordinates for a 208 by 340 page.
                        // Unlike the background, they do not follow scale or bitmapHeight.
                        CornerPathEffect cornerPathEffect = new CornerPathEffect(52);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setPathEffect(cornerPathEffect);
                        paint.setStrokeWidth(13.0f * this.spacing);
                        paint.setColor(fontSizes[0]);
                        path.reset();
                        // The thick stroke is centred 3 * spacing left of the page, so only part
                        // of its width shows. The radius of 52 rounds both bends.
                        path.moveTo(-3 * this.spacing, 0);
                        path.lineTo(-3 * this.spacing, 170);
                        path.lineTo(68.64f, 238);
                        path.lineTo(68.64f, 340);
                        canvas.drawPath(path, paint);
                        // The path effect, style and stroke width set here stay on the shared
                        // paint after drawPage returns.
                        cornerPathEffect = new CornerPathEffect(52f / 3);
                        paint.setPathEffect(cornerPathEffect);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setStrokeWidth(this.spacing / 3.0f);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        path.moveTo(16.64f, 136);
                        path.lineTo(16.64f, 0);
                        path.lineTo(16.64f, 0);
                        path.lineTo(45.76f, 0);
                        path.lineTo(45.76f, 0);
                        path.lineTo(45.76f, 102);
                        path.lineTo(16.64f, 119);
                        canvas.drawPath(path, paint);
                        paint.setStrokeWidth(this.spacing / 3.0f);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        // These three shapes are repeated unchanged on page 2, so edit both places
                        // together.
                        path.moveTo(162.24f, 340);
                        path.lineTo(162.24f, 255);
                        path.lineTo(178.88f, 238);
                        path.lineTo(178.88f, 238);
                        path.lineTo(178.88f, 340);
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[0]);
                        path.reset();
                        path.moveTo(178.88f, 340);
                        path.lineTo(178.88f, 119);
                        path.lineTo(208, 119);
                        path.lineTo(208, 340);
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        path.moveTo(162.24f, 0);
                        path.lineTo(162.24f, 102);
                        path.lineTo(195.52f, 136);
                        path.lineTo(195.52f, 340);
                        path.lineTo(195.52f, 340);
                        path.lineTo(208, 340);
                        path.lineTo(208, 340);
                        path.lineTo(208, 0);
                        path.lineTo(208, 0);
                        path.lineTo(162.24f, 0);
                        canvas.drawPath(path, paint);
                    }
                }
                {
                    if (page == 2) {
                        CornerPathEffect cornerPathEffect_1 = new CornerPathEffect((float) 52 / 3);
                        paint.setPathEffect(cornerPathEffect_1);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setStrokeWidth(this.spacing / 3.0f);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        path.moveTo(162.24f, 340);
                        path.lineTo(162.24f, 255);
                        path.lineTo(178.88f, 238);
                        path.lineTo(178.88f, 238);
                        path.lineTo(178.88f, 340);
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[0]);
                        path.reset();
                        path.moveTo(178.88f, 340);
                        path.lineTo(178.88f, 119);
                        path.lineTo(208, 119);
                        path.lineTo(208, 340);
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        path.moveTo(162.24f, 0);
                        path.lineTo(162.24f, 102);
                        path.lineTo(195.52f, 136);
                        path.lineTo(195.52f, 340);
                        path.lineTo(195.52f, 340);
                        path.lineTo(208, 340);
                        path.lineTo(208, 340);
                        path.lineTo(208, 0);
                        path.lineTo(208, 0);
                        path.lineTo(162.24f, 0);
                        canvas.drawPath(path, paint);
                        paint.setStrokeWidth(this.spacing / 3.0f);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        // This mirrors the right-hand shapes across x = 104: 208 - 162.24 = 45.76,
                        // 208 - 178.88 = 29.12 and 208 - 195.52 = 12.48.
                        path.moveTo(45.76f, 340);
                        path.lineTo(45.76f, 255);
                        path.lineTo(29.12f, 238);
                        path.lineTo(29.12f, 238);
                        path.lineTo(29.12f, 340);
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[0]);
                        path.reset();
                        path.moveTo(29.12f, 340);
                        path.lineTo(29.12f, 119);
                        path.lineTo(0, 119);
                        path.lineTo(0, 340);
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        path.moveTo(45.76f, 0);
                        path.lineTo(45.76f, 102);
                        path.lineTo(12.48f, 136);
                        path.lineTo(12.48f, 340);
                        path.lineTo(12.48f, 340);
                        path.lineTo(0, 340);
                        path.lineTo(0, 340);
                        path.lineTo(0, 0);
                        path.lineTo(0, 0);
                        path.lineTo(45.76f, 0);
                        canvas.drawPath(path, paint);
                    }
                }
                break;

            case 4:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fontSizes[0]);
                // This layout takes its background from index 0, not index 2 as the others do.
                canvas.drawRect(0, 0, scale, bitmapHeight, paint);
                if (page == 1) {
                    paint.setColor(fontSizes[1]);
                    // The second color fills the lower 70 percent. For a bitmapHeight of 340, the
                    // band starts at y = 102.
                    canvas.drawRect(0, (float) 30 * bitmapHeight / 100, scale, bitmapHeight, paint);
                }
                break;

            case 5:
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fontSizes[2]);
                canvas.drawRect(0, 0, scale, bitmapHeight, paint);
                paint.setColor(fontSizes[0]);
                {
                    if (page == 1) {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(this.spacing * 2);
                        path.reset();
                        // Two L-shaped brackets sit in opposite corners, each arm 31.2 long: 208 -
                        // 31.2 = 176.8 and 340 - 31.2 = 308.8.
                        path.moveTo(176.8f, this.spacing);
                        path.lineTo(208 - this.spacing, this.spacing * 1);
                        path.lineTo(208 - this.spacing, 119);
                        canvas.drawPath(path, paint);
                        path.reset();
                        path.moveTo(this.spacing * 1, 308.8f);
                        path.lineTo(this.spacing * 1, 340 - this.spacing * 1);
                        path.lineTo(31.2f, 340 - this.spacing * 1);
                        canvas.drawPath(path, paint);
                        paint.setStrokeWidth(this.spacing * 2.1f);
                        // The ring is centred at (52, 119). The rectangle drawn next is centred on
                        // the same y = 119.
                        canvas.drawCircle(52, 119, 41.6f, paint);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(0, 119 - this.spacing * 6, this.spacing * 3.1f, 119 + this.spacing * 6, paint);
                    }
                }
                {
                    if (page == 2) {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(this.spacing * 2);
                        path.reset();
                        // 24.96 and 315.04 lie the same distance from the top and bottom edges
                        // (340 - 24.96 = 315.04), so the two brackets mirror each other.
                        path.moveTo(this.spacing * 1, 24.96f);
                        path.lineTo(this.spacing * 1, this.spacing * 1);
                        path.lineTo(208 - this.spacing, this.spacing * 1);
                        path.lineTo(208 - this.spacing, 24.96f);
                        canvas.drawPath(path, paint);
                        path.reset();
                        path.moveTo(this.spacing * 1, 315.04f);
                        path.lineTo(this.spacing * 1, 340 - this.spacing * 1);
                        path.lineTo(208 - this.spacing, 340 - this.spacing * 1);
                        path.lineTo(208 - this.spacing, 315.04f);
                        canvas.drawPath(path, paint);
                    }
                }
                break;

            case 6:
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fontSizes[0]);
                canvas.drawRect(0, 0, scale, bitmapHeight, paint);
                paint.setColor(fontSizes[0]);
                {
                    if (page == 2) {
                        paint.setColor(fontSizes[3]);
                        // Four columns, each 52 wide, span the full 208 width. The bands are 17
                        // tall at the top and at the bottom (323 to 340).
                        canvas.drawRect(0, 0, 52, 17, paint);
                        paint.setColor(fontSizes[5]);
                        canvas.drawRect(52, 0, 104, 17, paint);
                        paint.setColor(fontSizes[7]);
                        canvas.drawRect(104, 0, 156, 17, paint);
                        paint.setColor(fontSizes[9]);
                        canvas.drawRect(156, 0, 208, 17, paint);
                        paint.setColor(fontSizes[3]);
                        canvas.drawRect(0, 323, 52, 340, paint);
                        paint.setColor(fontSizes[5]);
                        canvas.drawRect(52, 323, 104, 340, paint);
                        paint.setColor(fontSizes[7]);
                        canvas.drawRect(104, 323, 156, 340, paint);
                        paint.setColor(fontSizes[9]);
                        canvas.drawRect(156, 323, 208, 340, paint);
                    }
                }
                break;

            default:
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fontSizes[2]);
                canvas.drawRect(0, 0, scale, bitmapHeight, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) this.spacing / 4);
                paint.setColor(fontSizes[0]);
                // The frame is inset 4 * spacing from every side of the 208 by 340 page. The
                // corner shapes below start on its corners.
                canvas.drawRect(this.spacing * 4, this.spacing * 4, 208 - this.spacing * 4, 340 - this.spacing * 4, paint);
                paint.setColor(fontSizes[1]);
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                // Each later corner shape is this one mirrored with 208 - x, 340 - y or both.
                // Change all four together.
                path.moveTo(this.spacing * 4, this.spacing * 4);
                path.lineTo(this.spacing * 10, this.spacing * 4);
                path.lineTo(this.spacing * 12, this.spacing * 2.5f);
                path.lineTo(this.spacing * 2.5f, this.spacing * 2.5f);
                path.lineTo(this.spacing * 2.5f, this.spacing * 12);
                path.lineTo(this.spacing * 4, this.spacing * 10);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(208 - this.spacing * 4, this.spacing * 4);
                path.lineTo(208 - this.spacing * 10, this.spacing * 4);
                path.lineTo(208 - this.spacing * 12, this.spacing * 2.5f);
                path.lineTo(208 - this.spacing * 2.5f, this.spacing * 2.5f);
                path.lineTo(208 - this.spacing * 2.5f, this.spacing * 12);
                path.lineTo(208 - this.spacing * 4, this.spacing * 10);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(208 - this.spacing * 4, 340 - this.spacing * 4);
                path.lineTo(208 - this.spacing * 10, 340 - this.spacing * 4);
                PathHelper.lineToInset(this.spacing, 2.5f, 340, path, 208 - this.spacing * 12);
                path.lineTo(208 - this.spacing * 2.5f, 340 - this.spacing * 2.5f);
                path.lineTo(208 - this.spacing * 2.5f, 340 - this.spacing * 12);
                path.lineTo(208 - this.spacing * 4, 340 - this.spacing * 10);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(this.spacing * 4, 340 - this.spacing * 4);
                path.lineTo(this.spacing * 10, 340 - this.spacing * 4);
                PathHelper.lineToInset(this.spacing, 2.5f, 340, path, this.spacing * 12);
                path.lineTo(this.spacing * 2.5f, 340 - this.spacing * 2.5f);
                path.lineTo(this.spacing * 2.5f, 340 - this.spacing * 12);
                path.lineTo(this.spacing * 4, 340 - this.spacing * 10);
                path.close();
                canvas.drawPath(path, paint);
                // The side tabs are centred on y = 170, half of 340. Each is 24 * spacing tall and
                // 4 * spacing wide.
                canvas.drawRect(0, 170 - this.spacing * 12, this.spacing * 4, 170 + this.spacing * 12, paint);
                canvas.drawRect(208 - this.spacing * 4, 170 - this.spacing * 12, 208, 170 + this.spacing * 12, paint);
                break;
        }
    }
}
