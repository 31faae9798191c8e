package app.template;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Renders a badge card: layered background waves in drawStage, and icons placed down a column that
 * wraps into a new row before reaching y 340 - margin. The bottom edge is fixed at 340, and the
 * wave shapes span a width of 208.
 */
public final class BadgeTemplate extends CardRenderer {

    public float scale;
    public Typeface typeface;
    public int[] fontSizes;
    public int cardHeight;
    public float bitmapHeight;
    public final int variant;

    /**
     * Fills the whole bitmap with fontSizes[2] for every stage. Only stages 1 and 2 add the
     * layered wave shapes on top; any other value leaves just the background.
     */
    private void drawStage(int stage){
        paint.setAntiAlias(true);

        // Background fill
        paint.setStyle(Paint.Style.FILL);
        // The fontSizes entries go straight to setColor, so they are read as ARGB colours.
        // drawStage reads indices 0 through 5, so the array needs at least six entries or an
        // ArrayIndexOutOfBoundsException is thrown.
        paint.setColor(fontSizes[2]);
        // The background is scale wide, but the wave layers stop at x 208, so any width past 208
        // shows only this colour.
        canvas.drawRect(0, 0, scale, bitmapHeight, paint);
        paint.setColor(fontSizes[1]);
        paint.setStyle(Paint.Style.FILL);

        // Horizontal coordinates are fixed units from 0 to 208, while vertical ones are
        // percentages of bitmapHeight. They are computed in float, so nothing is truncated: with
        // bitmapHeight 340, 30 / 100 gives 102. Later fills paint over earlier ones, so the order
        // fontSizes[0], [1], [3], [4], [5] decides what stays visible.
        if(stage == 1){
            paint.setStyle(Paint.Style.FILL);

            paint.setStrokeWidth((float) spacing /2);
            paint.setColor(fontSizes[0]);
            path.reset();

            PathHelper.moveToFraction(bitmapHeight, 30, 100, path, 0);
            path.quadTo(26,  bitmapHeight * 30 / 100, 52, bitmapHeight * 35 / 100);
            path.quadTo(145.6f,  bitmapHeight * 50 / 100, 166.4f, bitmapHeight * 20 / 100);
            path.quadTo(176.8f,  bitmapHeight * 11 / 100, 208,  bitmapHeight * 10 / 100);

            path.lineTo(208,  0);
            path.lineTo(0, 0);

            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[1]);
            path.reset();

            PathHelper.moveToFraction(bitmapHeight, 15, 100, path, 0);
            path.quadTo(26f,  bitmapHeight * 35 / 100, 156, bitmapHeight * 30 / 100);
            path.quadTo(180.96f,  bitmapHeight * 11 / 100, 208,  bitmapHeight * 10 / 100);
            path.lineTo(208,  0);
            path.lineTo(0, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[3]);
            path.reset();
            path.moveTo(52,  0);
            // The control point sits left of x 0, so the curve bulges out past the left edge
            // before it returns to x 52.
            path.quadTo(-spacing*2,  bitmapHeight * 11f / 100, 52, bitmapHeight * 22 / 100);
            path.quadTo(93.6f,  bitmapHeight * 28f / 100, 156, bitmapHeight * 22 / 100);
            path.quadTo(159.12f,  bitmapHeight * 21f / 100, 166.4f,  bitmapHeight * 22 / 100);
            path.quadTo(183.04f,  bitmapHeight * 11f / 100, 208,  bitmapHeight * 10 / 100);
            path.lineTo(208,  0);
            path.lineTo(0, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[4]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            PathHelper.moveToFraction(bitmapHeight, 35, 100, path, 0);
            path.quadTo(26f,  bitmapHeight * 35 / 100, 52f,  bitmapHeight * 40 / 100);
            path.quadTo(145.6f,  bitmapHeight * 55 / 100, 176.8f, bitmapHeight * 25 / 100);
            path.quadTo(187.2f,  bitmapHeight * 16 / 100, 208,  bitmapHeight * 15 / 100);
            PathHelper.lineToFraction(bitmapHeight, 20, 100, path, 208);
            path.quadTo(193.44f,  bitmapHeight * 22 / 100, 187.2f,  bitmapHeight * 27 / 100);
            path.quadTo(151.84f,  bitmapHeight * 65 / 100, 52, bitmapHeight * 45 / 100);
            path.quadTo(26,  bitmapHeight * 39 / 100, 0,  bitmapHeight * 40 / 100);
            path.close();
            canvas.drawPath(path, paint);

            // This shape is drawn over the fontSizes[4] band with the same upper edge but a higher
            // lower edge, for example 43% instead of 45% at x 52. Only a thin strip of
            // fontSizes[4] stays visible below it.
            paint.setColor(fontSizes[5]);
            path.reset();
            PathHelper.moveToFraction(bitmapHeight, 35, 100, path, 0);
            path.quadTo(26f,  bitmapHeight * 35 / 100, 52f,  bitmapHeight * 40 / 100);
            path.quadTo(145.6f,  bitmapHeight * 55 / 100, 176.8f, bitmapHeight * 25 / 100);
            path.quadTo(187.2f,  bitmapHeight * 16 / 100, 208,  bitmapHeight * 15 / 100);
            path.quadTo(193.44f,  bitmapHeight * 17 / 100, 183.04f,  bitmapHeight * 27 / 100);
            path.quadTo(151.84f,  bitmapHeight * 65 / 100, 52, bitmapHeight * 43 / 100);
            path.quadTo(26,  bitmapHeight * 35 / 100, 0,  bitmapHeight * 35 / 100);
            path.close();
            canvas.drawPath(path, paint);

            // Bottom corners
            path.reset();
            // The corners reuse the fontSizes[5] colour still set on the paint. They sit at a
            // fixed y of 340, not a fraction of bitmapHeight. With spacing 8 the left corner
            // starts at (0, 324), bends toward (24, 308) and ends at (16, 340). The open path is
            // filled as if closed.
            path.moveTo(0,  340 - spacing*2);
            path.quadTo(spacing*3, 340 - spacing*4, spacing*2, 340);
            path.lineTo(0, 340);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(208,  340 - spacing*2);
            path.quadTo(208 - spacing*3, 340 - spacing*4, 208 - spacing*2, 340);
            path.lineTo(208, 340);
            canvas.drawPath(path, paint);
        }

        // Stage 2 repeats the stage 1 layers step for step, so change both branches together to
        // keep them matching.
        if(stage == 2){

            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth((float) spacing /2);
            paint.setColor(fontSizes[0]);
            path.reset();
            PathHelper.moveToFraction(bitmapHeight, 30, 100, path, 0);

            path.quadTo(26,  bitmapHeight * 30 / 100, 52,  bitmapHeight * 35 / 100);
            path.quadTo(145.6f,  bitmapHeight * 50 / 100, 166.4f, bitmapHeight * 20 / 100);
            path.quadTo(176.8f,  bitmapHeight * 11 / 100, 208,  bitmapHeight * 10 / 100);

            path.lineTo(208,  0);
            path.lineTo(0, 0);

            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[1]);
            path.reset();
            PathHelper.moveToFraction(bitmapHeight, 15, 100, path, 0);


            path.quadTo(26,  bitmapHeight * 35 / 100, 156,  bitmapHeight * 30 / 100);
            path.quadTo(180.96f,  bitmapHeight * 11 / 100, 208,  bitmapHeight * 10 / 100);
            path.lineTo(208,  0);
            path.lineTo(0, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[3]);
            path.reset();
            path.moveTo(52,  0);
            path.quadTo(-spacing*2,  bitmapHeight * 11 / 100, 52,  bitmapHeight * 22 / 100);
            path.quadTo(93.6f,  bitmapHeight * 28 / 100, 156,  bitmapHeight * 22 / 100);
            path.quadTo(159.12f,  bitmapHeight * 21 / 100, 166.4f,  bitmapHeight * 22 / 100);
            path.quadTo(183.04f,  bitmapHeight * 11 / 100, 208,  bitmapHeight * 10 / 100);
            path.lineTo(208,  0);
            path.lineTo(0, 0);

            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[4]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            PathHelper.moveToFraction(bitmapHeight, 35, 100, path, 0);
            path.quadTo(26,  bitmapHeight * 35 / 100, 52,  bitmapHeight * 40 / 100);
            path.quadTo(145.6f,  bitmapHeight * 55 / 100, 176.8f, bitmapHeight * 25 / 100);
            path.quadTo(187.2f,  bitmapHeight * 16 / 100, 208,  bitmapHeight * 15 / 100);
            PathHelper.lineToFraction(bitmapHeight, 20, 100, path, 208);
            path.quadTo(193.44f,  bitmapHeight * 22 / 100, 187.2f,  bitmapHeight * 27 / 100);
            path.quadTo(151.84f,  bitmapHeight * 65 / 100, 52, bitmapHeight * 45 / 100);
            path.quadTo(26,  bitmapHeight * 39 / 100, 0,  bitmapHeight * 40 / 100);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[5]);
            path.reset();
            PathHelper.moveToFraction(bitmapHeight, 35, 100, path, 0);
            path.quadTo(26,  bitmapHeight * 35 / 100, 52,  bitmapHeight * 40 / 100);
            path.quadTo(145.6f,  bitmapHeight * 55 / 100, 176.8f, bitmapHeight * 25 / 100);
            path.quadTo(187.2f,  bitmapHeight * 16 / 100, 208,  bitmapHeight * 15 / 100);
            path.quadTo(193.44f,  bitmapHeight * 17 / 100, 183.04f,  bitmapHeight * 27 / 100);
            path.quadTo(151.84f,  bitmapHeight * 65 / 100, 52, bitmapHeight * 43 / 100);
            path.quadTo(26,  bitmapHeight * 35 / 100, 0,  bitmapHeight * 35 / 100);
            path.close();
            canvas.drawPath(path, paint);

            // Bottom corners
            path.reset();
            // Same corner shapes as stage 1, also in the fontSizes[5] colour left on the paint.
            path.moveTo(0,  340 - spacing*2);
            path.quadTo(spacing*3, 340 - spacing*4, spacing*2, 340);
            path.lineTo(0, 340);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(208,  340 - spacing*2);
            path.quadTo(208 - spacing*3, 340 - spacing*4, 208 - spacing*2, 340);
            path.lineTo(208, 340);
            canvas.drawPath(path, paint);
        }
    }

    // Draws an icon (with an outlined shape for variant 1) and registers its label
    public final void addLabeledShape(int currentY, int iconSize, int iconColor, int iconStrokeColor, final String labelKey, final String labelValue, LinkedHashMap<String, CardElement> cardBackLabels) {
        // Only variant 1 draws the outline at x 47 and a 30% drawable. Every other variant draws a
        // 40% drawable at x 41 with no outline.
        switch (variant) {
            case 1:
                // The wrap test uses integer division. With iconSize 40 and margin 20 it wraps
                // once currentY reaches 270 (270 + 40 + 10 >= 320). The reset to margin changes
                // only this call's copy of currentY; the caller sees only row advance.
                if(currentY + iconSize + iconSize / 4 >= 340 - margin) {
                    row++; // Move to next row if we've reached bottom
                    currentY = margin; // Place at top of next row
                }
                Path icon = new Path();
                icon.moveTo(47, currentY);
                icon.lineTo(47 + iconSize/2f, currentY + iconSize/2f);
                icon.lineTo(47, currentY + iconSize);
                PathHelper.lineToTwice(icon, 47 - iconSize/2f, currentY + iconSize/2f, 47, currentY);
                addPath(icon, iconStrokeColor, Paint.Style.STROKE, 1, null, null, null);
                addDrawable(47, currentY + iconSize/2, (int)(0.30 * iconSize), iconColor, iconStrokeColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if (labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.label = labelValue;
                    element.row = row;
                    // Halving is integer: with iconSize 25 the box starts at 47 - 12 = 35 and
                    // spans 25 units, one unit right of an exactly centred box. Height is stored
                    // negated, as in every other label in this class.
                    element.x = 47 - (iconSize/2);
                    element.y = currentY;
                    element.width = iconSize;
                    element.height = -iconSize;
                    cardBackLabels.put(labelKey, element);
                }

                break;
            default:
                // Wrap to next row if we've reached bottom
                if(currentY + iconSize + iconSize / 4 >= 340 - margin) {
                    row++; // Move to next row if we've reached bottom
                    currentY = margin; // Place at top of next row
                }

                int centerX = 41;
                int drawY = currentY + iconSize/2;

                addDrawable(centerX, drawY, (int)(0.40 * iconSize), iconColor, iconStrokeColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if (labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.label = labelValue;
                    element.row = row;
                    // Same integer halving as variant 1, here around x 41.
                    element.x = centerX - (iconSize/2);
                    element.y = currentY;
                    element.width = iconSize;
                    element.height = -iconSize;
                    cardBackLabels.put(labelKey, element);
                }
                break;
        }
    }

    // Draws a filled background shape with an icon on top and registers its label
    public final void addLabeledIcon(int marginTop, int spacing, int iconStrokeColor, LinkedHashMap<String, CardElement> cardBackLabels, final String labelKey, final String labelValue, int iconColor, int spriteArcingColor) {
        // Variants 0 and 5 fill a square path, 2 and 3 a circle at x 41, and every other variant a
        // circle centred at x 104.
        switch (variant) {
            case 0:
                // Wrap to next row if we've reached bottom
                if (marginTop + spacing + spacing / 4 >= 340 - margin) {
                    row++; // Move to next row if we've reached bottom
                    marginTop = margin; // Place at top of next row
                }

                int centerX = 41;
                int drawY = marginTop + spacing / 2;

                Path icon = new Path();
                icon.moveTo(centerX, marginTop);
                icon.lineTo(centerX + spacing / 2f, marginTop);
                icon.lineTo(centerX + spacing / 2f, marginTop + spacing);
                icon.lineTo(centerX - spacing / 2f, marginTop + spacing);
                icon.lineTo(centerX - spacing / 2f, marginTop);
                // The last segment runs back along the top edge to a quarter past centre, so the
                // outline overlaps itself. Once filled, the result is the plain square.
                icon.lineTo(centerX + spacing / 4f, marginTop);
                addPath(icon, iconColor, Paint.Style.FILL, 0, null, null, null);

                addDrawable(centerX, drawY, (int)(0.40 * spacing), iconStrokeColor, spriteArcingColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if(labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.label = labelValue;
                    element.row = row;
                    element.x = centerX - (spacing/2);
                    element.y = marginTop;
                    element.width = spacing;
                    element.height = -spacing;
                    cardBackLabels.put(labelKey, element);
                }
                break;

            case 2:
                // Wrap to next row if we've reached bottom
                if (marginTop + spacing + spacing / 4 >= 340 - margin) {
                    row++; // Move to next row if we've reached bottom
                    marginTop = margin; // Place at top of next row
                }

                int brutalistCenterX = 41;
                float brutalistDrawY = marginTop + spacing / 2f;

                Path spriteCircle = new Path();
                spriteCircle.addCircle(brutalistCenterX, brutalistDrawY, spacing / 2f, Path.Direction.CCW);
                addPath(spriteCircle, iconColor, Paint.Style.FILL, 0, null, null, null);
                // Unlike case 3, the drawable's y comes from TemplateHelpers.scaleThenOffset
                // rather than from brutalistDrawY, the circle centre.
                addDrawable(brutalistCenterX, TemplateHelpers.scaleThenOffset(spacing, 52, 100, marginTop), (int)(0.40 * spacing),
                        iconStrokeColor, spriteArcingColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if(labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.label = labelValue;
                    element.row = row;
                    element.x = brutalistCenterX - (spacing/2);
                    element.y = marginTop;
                    element.width = spacing;
                    element.height = -spacing;
                    cardBackLabels.put(labelKey, element);
                }
                break;

            case 3:
                // Wrap to next row if we've reached bottom
                if(marginTop + spacing + spacing/4 >= 340 - margin) {
                    row++;
                    marginTop = margin;
                }

                int badgeCenterX = 41;
                int badgeDrawY = marginTop + spacing/2;

                addCircle(badgeCenterX, badgeDrawY, spacing/2, iconColor, Paint.Style.FILL, 0);
                addDrawable(badgeCenterX, badgeDrawY, (int)(0.40 * spacing), iconStrokeColor, spriteArcingColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if(labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.label = labelValue;
                    element.row = row;
                    element.x = badgeCenterX - (spacing/2);
                    element.y = marginTop;
                    element.width = spacing;
                    element.height = -spacing;
                    cardBackLabels.put(labelKey, element);
                }
                break;

            case 5:
                // Wrap to next row if we've reached bottom
                if(marginTop + spacing + spacing / 4 >= 340 - margin) {
                    row++; // Move to next row if we've reached bottom
                    marginTop = margin; // Place at top of next row
                }

                // Same square as case 0, shifted left to x 35.
                int lightningCenterX = 35;
                int lightningDrawY = marginTop + spacing/2;

                Path lightningIcon = new Path();
                lightningIcon.moveTo(lightningCenterX, marginTop);
                lightningIcon.lineTo(lightningCenterX + spacing / 2f, marginTop);
                lightningIcon.lineTo(lightningCenterX + spacing / 2f, marginTop + spacing);
                lightningIcon.lineTo(lightningCenterX - spacing / 2f, marginTop + spacing);
                lightningIcon.lineTo(lightningCenterX - spacing / 2f, marginTop);
                lightningIcon.lineTo(lightningCenterX + spacing / 4f, marginTop);
                addPath(lightningIcon, iconColor, Paint.Style.FILL, 0, null, null, null);

                addDrawable(lightningCenterX, lightningDrawY, (int)(0.40 * spacing), iconStrokeColor, spriteArcingColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if(labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.label = labelValue;
                    element.row = row;
                    element.x = lightningCenterX - (spacing/2);
                    element.y = marginTop;
                    element.width = spacing;
                    element.height = -spacing;
                    cardBackLabels.put(labelKey, element);
                }
                break;

            default:
                // Wrap to next row if we've reached bottom
                if(marginTop + spacing + spacing/4 >= 340 - margin) {
                    row++; // Move to next row if we've reached bottom
                    marginTop = margin; // Place at top of next row
                }

                // 104 is half of 208, so this icon sits centred on the width the background shapes
                // use.
                int defaultCenterX = 104;
                int defaultDrawY = marginTop + spacing/2;

                addCircle(defaultCenterX, defaultDrawY, (int)(spacing / 2f), iconColor, Paint.Style.FILL, 0);
                addDrawable(defaultCenterX, defaultDrawY, (int)(0.40 * spacing), iconStrokeColor, spriteArcingColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if(labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.label = labelValue;
                    element.row = row;
                    element.x = defaultCenterX - (spacing/2);
                    element.y = marginTop;
                    element.width = spacing;
                    element.height = -spacing;
                    cardBackLabels.put(labelKey, element);
                }
                break;
        }
    }
}
