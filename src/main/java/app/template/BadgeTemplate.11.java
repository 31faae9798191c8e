package app.template;

import android.graphics.Paint;
import android.graphics.Path;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;
import model.CardElement;

import java.util.LinkedHashMap;

public final class BadgeTemplate extends CardRenderer {
    public float scale;
    public int[] fontSizes;
    public float drawHeight;
    public final int variant;
    
    /**
     * Draws a badge centred on row y, with x as the unit of height, so everything spans y - 5x to
     * y + 5x. Horizontal positions are percentages of scale. Later shapes paint over earlier ones,
     * and fontSizes needs at least seven entries.
     */
    public final void drawIcon (int y, int x) {
        path.reset();
        paint.setColor(fontSizes[4]);
        // Hexagon
        path.moveTo(scale * 10f / 100f, y);
        path.lineTo(scale * 20f / 100f, y - 5 * x);
        TemplateHelpers.lineToDivided(scale, 80f, 100f, path, y - 5 * x);
        TemplateHelpers.lineToDivided(scale, 90f, 100f, path, y);
        path.lineTo(scale * 80f / 100f, y + 5 * x);
        TemplateHelpers.lineToDivided(scale, 20f, 100f, path, y + 5 * x);
        path.close();
        canvas.drawPath(path, paint);
        // Horizontal bar
        paint.setColor(fontSizes[3]);
        path.reset();
        path.addRect(0f, y - 2 * x, scale, y + 2 * x, Path.Direction.CCW);
        canvas.drawPath(path, paint);
        // Inner left and right sides
        paint.setColor(fontSizes[5]);
        path.reset();
        TemplateHelpers.moveToDivided(scale, 20f, 100f, path, y - 5 * x);
        TemplateHelpers.lineToDivided(scale, 30f, 100f, path, y);
        TemplateHelpers.lineToDivided(scale, 20f, 100f, path, y + 5 * x);
        TemplateHelpers.lineToDivided(scale, 20f, 100f, path, y + 5 * x);
        path.lineTo(scale * 20f / 100f + x, y + 5 * x);
        path.lineTo(scale * 30f / 100f + x, y);
        path.lineTo(scale * 20f / 100f + x, y - 5 * x);
        path.close();
        canvas.drawPath(path, paint);
        
        path.reset();
        TemplateHelpers.moveToDivided(scale, 80f, 100f, path, y - 5 * x);
        TemplateHelpers.lineToDivided(scale, 70f, 100f, path, y);
        TemplateHelpers.lineToDivided(scale, 80f, 100f, path, y + 5 * x);
        TemplateHelpers.lineToDivided(scale, 80f, 100f, path, y + 5 * x);
        path.lineTo(scale * 80f / 100f - x, y + 5 * x);
        path.lineTo(scale * 70f / 100f - x, y);
        path.lineTo(scale * 80f / 100f - x, y - 5 * x);
        path.close();
        canvas.drawPath(path, paint);
        
        // Outer left side, added to the current path without a reset
        paint.setColor(fontSizes[6]);
        // The path is not reset here, so it still holds the inner right side, and that shape is
        // drawn again in this color along with the outer left side.
        TemplateHelpers.moveToDivided(scale, 20f, 100f, path, y - 5 * x);
        TemplateHelpers.lineToDivided(scale, 30f, 100f, path, y);
        TemplateHelpers.lineToDivided(scale, 20f, 100f, path, y + 5 * x);
        TemplateHelpers.lineToDivided(scale, 20f, 100f, path, y + 5 * x);
        path.lineTo(scale * 20f / 100f - x / 2f, y + x * 4.5f);
        path.lineTo(scale * 30f / 100f - x, y);
        path.lineTo(scale * 20f / 100f - x / 2f, y - x * 4.5f);
        path.close();
        canvas.drawPath(path, paint);
        
        // Outer right side
        paint.setColor(fontSizes[6]);
        path.reset();
        TemplateHelpers.moveToDivided(scale, 80f, 100f, path, y - 5 * x);
        TemplateHelpers.lineToDivided(scale, 70f, 100f, path, y);
        TemplateHelpers.lineToDivided(scale, 80f, 100f, path, y + 5 * x);
        TemplateHelpers.lineToDivided(scale, 80f, 100f, path, y + 5 * x);
        path.lineTo(scale * 80f / 100f + x / 2f, y + x * 4.5f);
        path.lineTo(scale * 70f / 100f + x, y);
        path.lineTo(scale * 80f / 100f + x / 2f, y - x * 4.5f);
        path.close();
        canvas.drawPath(path, paint);
        // Upper centre
        paint.setColor(fontSizes[0]);
        path.reset();
        path.moveTo(scale * 20f / 100f + x, y - 5 * x);
        path.lineTo(scale * 30f / 100f + x, y);
        path.lineTo(scale * 70f / 100f - x, y);
        path.lineTo(scale * 80f / 100f - x, y - 5 * x);
        path.close();
        canvas.drawPath(path, paint);
        
        // Lower centre
        paint.setColor(fontSizes[4]);
        path.reset();
        path.moveTo(scale * 30f / 100f + x, y);
        path.lineTo(scale * 70f / 100f - x, y);
        path.lineTo(scale * 80f / 100f - x, y + 5 * x);
        path.lineTo(scale * 20f / 100f + x, y + 5 * x);
        path.close();
        canvas.drawPath(path, paint);
    }
    
    public final void drawRow (int y, int height, int bgColor, int innerColor, int outlineColor, int bandColor,
                          String key, String iconText, LinkedHashMap<String, CardElement> labels) {
        // Start a new row at the top margin when this one would run past the bottom
        if (y + height / 4 + height >= 340 - margin) {
            row ++;
            y = margin;
        }
        Path band = new Path();
        band.moveTo(0f, y);
        band.lineTo(208f, y);                             // Top
        PathHelper.lineToPair(band, 208f, y + height, 0f, y + height);
        addPath(band, bandColor, Paint.Style.FILL, 2f, null, null, null);
        // Inner
        Path interior = new Path();
        interior.moveTo(24, y);
        interior.lineTo(24 + height / 2f, y); // Top
        interior.lineTo(24 + height / 2f, y + height); // Right
        interior.lineTo(24 - height / 2f, y + height); // Bottom
        interior.lineTo(24 - height / 2f, y); // Left
        // The path is left open and filling closes it. This last segment lies on the top edge, so
        // it adds no area.
        interior.lineTo(24 + height / 4f, y); // Top
        addPath(interior, innerColor, Paint.Style.FILL, 0f, null, null, null);
        
        // This is centred on the square, and a height of 40 gives a size of 8.
        addDrawable(24, y + height / 2, (int) (height * 0.2), bgColor, outlineColor, Paint.Style.STROKE);
        
        // Null or empty text adds no label.
        if (iconText != null && !iconText.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.text = iconText;
            element.row = row;
            // These values use y after any wrap above. Reusing a key replaces the earlier element
            // but keeps its original place in the map's order.
            element.column = 24 - height / 2;
            element.width = y;
            element.height = height;
            element.size = -height;
            labels.put(key, element);
        }
    }
}
