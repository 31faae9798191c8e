/*
 * Renders a two-page horizontal business card template on a 340 by 208 canvas and records a tap
 * region for each linked item. buildCard runs first. It sets the shared layout fields, a
 * thirteen-color palette and three gradients. It places logos, text and contact icons through the
 * CardRenderer add methods, gathers a CardElement for each linked item into an insertion-ordered
 * map and passes that map to export. drawPage paints the fixed artwork for page 1 or page 2 from
 * the palette, gradients and spacing that buildCard set; before buildCard runs, palette and the
 * gradients are still null. Each method logs how long its own work took.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

/**
 * The public fields carry state from buildCard to drawPage and hold running layout values. canvas,
 * paint, path, spacing, margin, activePage and the textBox fields are inherited from CardRenderer
 * and shared with its add methods.
 */
public final class CardTemplateRenderer3 extends CardRenderer {
    /**
     * Thirteen colors set by buildCard. drawPage reads indices 2, 7, 8, 9, 11 and 12, and the
     * gradients use 0, 1, 3, 4, 10 and 11, so a replacement palette needs at least 13 entries in
     * the same order.
     */
    public int[] palette;
    public CardData cardData;
    /**
     * Built in buildCard. bgGradient and accentGradient run vertically from y 0 to y 145.6;
     * bandGradient runs horizontally across the 272 px left band of page 2.
     */
    public LinearGradient bgGradient;
    public LinearGradient accentGradient;
    public LinearGradient bandGradient;
    public Typeface typeface;
    /**
     * Reset at the start of drawPage and again after setup in buildCard; elapsedTime is always
     * taken against the reset made in the same method.
     */
    public long startTime;
    /**
     * Half the side of the square logo bounds: 27 on page 1 and 40 on page 2. The same value sizes
     * the logo's tap region.
     */
    public int logoHalfSize;
    /**
     * Set to 7 in buildCard. Contact icons get iconSize * 8 / 10 as their half size, which integer
     * division makes 5.
     */
    public int iconSize;
    /**
     * In buildCard this first holds the summed height of the page-1 contact block, used to center
     * it on y 135. Each row then overwrites it with its own measured height, so afterwards it
     * holds the height of the last row laid out.
     */
    public int totalTextHeight;
    /**
     * Circuit center for page 2, set to 136 and 104 in drawPage. buildCard centers the page-2 logo
     * on the same point, so art and logo line up only while both use these numbers.
     */
    public float centerX;
    public float centerY;
    /**
     * Set to spacing * 0.8 (2.4 with spacing 3) by the first dot drawn on page 2 and reused by
     * every later dot.
     */
    public float dotRadius;
    public long elapsedTime;
    /**
     * Base font size 12. The name and company name use 14; the designation and contact rows use 9.
     */
    public int textSize;

    @Override
    public final void drawPage(int page) {
        // Only pages 1 and 2 draw anything. Any other value draws nothing but still reaches the
        // timing log at the end.
        startTime = System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);
        Canvas c;
        if (page == 1) {
            int left = 0;
            int top = 0;
            int right = 340;
            int bottom = 208;
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(bgGradient);
            c = canvas;
            // Zero corner radii make this a plain rectangle covering the whole 340 by 208 card
            // with the vertical background gradient.
            c.drawRoundRect(left, top, right, bottom, 0, 0, paint);
            // The accent curve is a 6 px stroke (spacing * 2) from (27.2, 0) to (27.2, 208) with
            // control point (40.8, 104). The quadratic's midpoint is 0.25 * 27.2 + 0.5 * 40.8 +
            // 0.25 * 27.2 = 34.0, so the stroke bows 6.8 px right at y 104.
            paint.setShader(accentGradient);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing * 2);
            path.reset();
            path.moveTo(27.2f, 0);
            path.quadTo(40.8f, 104, 27.2f, 208);
            c.drawPath(path, paint);
            // Reset drops the accent shader, which would otherwise override palette[2]. It also
            // clears anti-aliasing and the stroke settings, so they are set again below.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing / 2.0f);
            paint.setColor(palette[2]);
            // A 1.5 px rule (spacing / 2) across the full width at y 45.76. It crosses the page-1
            // logo bounds that buildCard sets (x 47 to 101, y 18 to 72), just below the logo
            // center at y 45.
            c.drawLine(0, 45.76f, 340, 45.76f, paint);
        }
        if (page == 2) {
            paint.setStyle(Paint.Style.FILL);
            // Right strip of page 2: x 272 to 340 over the full height, in palette[8]. The
            // repeated lineTo calls to the point just reached add zero-length segments and leave
            // the shape a plain rectangle.
            paint.setColor(palette[8]);
            path.reset();
            path.moveTo(272, 0);
            path.lineTo(272, 0);
            path.lineTo(340, 0);
            path.lineTo(340, 208);
            path.lineTo(272, 208);
            path.lineTo(272, 208);
            path.close();
            c = canvas;
            c.drawPath(path, paint);
            // The band fills x 0 to 272. The shader takes precedence over palette[8], which is
            // still the paint color, and the style is still FILL.
            paint.setShader(bandGradient);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(272, 0);
            path.lineTo(272, 0);
            path.lineTo(272, 208);
            path.lineTo(272, 208);
            path.lineTo(0, 208);
            path.close();
            c.drawPath(path, paint);
            // Reset clears the band shader so the circuit strokes below use palette[12] instead of
            // the gradient.
            paint.reset();
            paint.setAntiAlias(true);
            // 136 is the middle of the 272 px band and 104 is half the 208 card height, so the
            // pattern is centered in the band.
            centerX = 136.0f;
            centerY = 104.0f;
            // Stroke width 1.5 with spacing 3. Each point written out below is the center plus an
            // offset times spacing. With spacing 3 those points reach from x 10 to 262 and from y
            // 2 to 206, inside both the band and the card.
            paint.setStrokeWidth(spacing / 2.0f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[12]);
            // first half of the circuit pattern; the second half is its point mirror around the center
            path.reset();
            // With spacing 3 this trace runs from (136, 62) up to (136, 44), diagonally to (121,
            // 26) and up to (121, 5), where a dot is drawn later.
            path.moveTo(centerX, centerY - spacing * 14);
            path.lineTo(centerX, centerY - spacing * 20);
            path.lineTo(centerX - spacing * 5, centerY - spacing * 26);
            path.lineTo(centerX - spacing * 5, centerY - spacing * 33);
            TemplateHelpers.moveToAbove(spacing, 13.8f, centerY, path, centerX - spacing * 0.75f);
            TemplateHelpers.lineToAbove(spacing, 19.5f, centerY, path, centerX - spacing * 0.75f);
            TemplateHelpers.lineToAbove(spacing, 25.5f, centerY, path, centerX - spacing * 5.75f);
            path.lineTo(centerX - spacing * 5.75f, centerY - spacing * 31);
            TemplateHelpers.moveToAbove(spacing, 13.5f, centerY, path, centerX - spacing * 1.5f);
            path.lineTo(centerX - spacing * 1.5f, centerY - spacing * 19);
            path.lineTo(centerX - spacing * 6.5f, centerY - spacing * 25);
            path.lineTo(centerX - spacing * 6.5f, centerY - spacing * 29);
            path.lineTo(centerX - spacing * 8.5f, centerY - spacing * 31);
            path.lineTo(centerX - spacing * 8.5f, centerY - spacing * 33);
            TemplateHelpers.moveToAbove(spacing, 13.2f, centerY, path, centerX - spacing * 2.25f);
            TemplateHelpers.lineToAbove(spacing, 18.5f, centerY, path, centerX - spacing * 2.25f);
            TemplateHelpers.lineToAbove(spacing, 24.5f, centerY, path, centerX - spacing * 7.25f);
            path.lineTo(centerX - spacing * 7.25f, centerY - spacing * 32);
            path.moveTo(centerX - spacing * 3, centerY - spacing * 13);
            TemplateHelpers.lineToAbove(spacing, 16.5f, centerY, path, centerX - spacing * 3);
            TemplateHelpers.lineToAbove(spacing, 22.5f, centerY, path, centerX - spacing * 8);
            TemplateHelpers.lineToAbove(spacing, 25.5f, centerY, path, centerX - spacing * 8);
            TemplateHelpers.moveToAbove(spacing, 12.8f, centerY, path, centerX - spacing * 3.75f);
            TemplateHelpers.lineToAbove(spacing, 16.0f, centerY, path, centerX - spacing * 3.75f);
            path.lineTo(centerX - spacing * 8.75f, centerY - spacing * 22);
            path.lineTo(centerX - spacing * 8.75f, centerY - spacing * 27);
            TemplateHelpers.moveToAbove(spacing, 12.6f, centerY, path, centerX - spacing * 4.5f);
            TemplateHelpers.lineToAbove(spacing, 15.5f, centerY, path, centerX - spacing * 4.5f);
            TemplateHelpers.lineToAbove(spacing, 21.5f, centerY, path, centerX - spacing * 9.5f);
            path.lineTo(centerX - spacing * 9.5f, centerY - spacing * 30);
            TemplateHelpers.moveToAbove(spacing, 12.4f, centerY, path, centerX - spacing * 5.25f);
            path.lineTo(centerX - spacing * 5.25f, centerY - spacing * 15);
            path.lineTo(centerX - spacing * 10.25f, centerY - spacing * 21);
            path.lineTo(centerX - spacing * 10.25f, centerY - spacing * 33);
            // From (116.5, 71) this trace passes a helper point, reaches (103, 44) and ends level
            // at (91, 44).
            path.moveTo(centerX - spacing * 6.5f, centerY - spacing * 11);
            TemplateHelpers.lineToAbove(spacing, 14.5f, centerY, path, centerX - spacing * 6.5f);
            path.lineTo(centerX - spacing * 11, centerY - spacing * 20);
            path.lineTo(centerX - spacing * 15, centerY - spacing * 20);
            // Runs from (113.5, 71) up to (113.5, 62), left to (97, 62), diagonally to (88, 53),
            // up to (88, 26) and on to (82, 20), which gets a dot.
            path.moveTo(centerX - spacing * 7.5f, centerY - spacing * 11);
            path.lineTo(centerX - spacing * 7.5f, centerY - spacing * 14);
            path.lineTo(centerX - spacing * 13, centerY - spacing * 14);
            path.lineTo(centerX - spacing * 16, centerY - spacing * 17);
            path.lineTo(centerX - spacing * 16, centerY - spacing * 26);
            path.lineTo(centerX - spacing * 18, centerY - spacing * 28);
            // Two short spurs: (91, 47) to (101.5, 47) to (112, 59), then (109, 59) to (98.5, 59)
            // to (89.5, 50).
            path.moveTo(centerX - spacing * 15, centerY - spacing * 19);
            path.lineTo(centerX - spacing * 11.5f, centerY - spacing * 19);
            path.lineTo(centerX - spacing * 8.0f, centerY - spacing * 15);
            path.moveTo(centerX - spacing * 9, centerY - spacing * 15);
            path.lineTo(centerX - spacing * 12.5f, centerY - spacing * 15);
            path.lineTo(centerX - spacing * 15.5f, centerY - spacing * 18);
            // From (111.25, 74) up to (111.25, 65) and left to (94.75, 65). After a helper point
            // it climbs through (85, 47), (82, 41) and (82, 32) and ends at (79, 26).
            path.moveTo(centerX - spacing * 8.25f, centerY - spacing * 10);
            path.lineTo(centerX - spacing * 8.25f, centerY - spacing * 13);
            path.lineTo(centerX - spacing * 13.75f, centerY - spacing * 13);
            TemplateHelpers.lineToAbove(spacing, 16.5f, centerY, path, centerX - spacing * 17);
            path.lineTo(centerX - spacing * 17, centerY - spacing * 19);
            path.lineTo(centerX - spacing * 18, centerY - spacing * 21);
            path.lineTo(centerX - spacing * 18, centerY - spacing * 24);
            path.lineTo(centerX - spacing * 19, centerY - spacing * 26);
            // Runs from (109, 74) up to (109, 68), left to (93.25, 68), diagonally to (82, 56) and
            // left to (70, 56), which gets a dot.
            path.moveTo(centerX - spacing * 9, centerY - spacing * 10);
            path.lineTo(centerX - spacing * 9, centerY - spacing * 12);
            path.lineTo(centerX - spacing * 14.25f, centerY - spacing * 12);
            path.lineTo(centerX - spacing * 18, centerY - spacing * 16);
            path.lineTo(centerX - spacing * 22, centerY - spacing * 16);
            // Four stepped stubs start at (106.75, 77), (104.5, 80), (102.25, 83) and (100, 86).
            // Each starts 2.25 px further left and 3 px lower than the one before, rises 6 px and
            // runs left to x 91; the first one continues diagonally to (82, 62).
            path.moveTo(centerX - spacing * 9.75f, centerY - spacing * 9);
            path.lineTo(centerX - spacing * 9.75f, centerY - spacing * 11);
            path.lineTo(centerX - spacing * 15, centerY - spacing * 11);
            path.lineTo(centerX - spacing * 18, centerY - spacing * 14);
            path.moveTo(centerX - spacing * 10.5f, centerY - spacing * 8);
            path.lineTo(centerX - spacing * 10.5f, centerY - spacing * 10);
            path.lineTo(centerX - spacing * 15, centerY - spacing * 10);
            path.moveTo(centerX - spacing * 11.25f, centerY - spacing * 7);
            path.lineTo(centerX - spacing * 11.25f, centerY - spacing * 9);
            path.lineTo(centerX - spacing * 15, centerY - spacing * 9);
            path.moveTo(centerX - spacing * 12, centerY - spacing * 6);
            path.lineTo(centerX - spacing * 12, centerY - spacing * 8);
            path.lineTo(centerX - spacing * 15, centerY - spacing * 8);
            // From (100, 92) diagonally up to (82, 74), then left along y 74 to x 46.
            path.moveTo(centerX - spacing * 12, centerY - spacing * 4);
            path.lineTo(centerX - spacing * 18, centerY - spacing * 10);
            path.lineTo(centerX - spacing * 30, centerY - spacing * 10);
            TemplateHelpers.moveToAbove(spacing, 1.5f, centerY, path, centerX - spacing * 11.5f);
            TemplateHelpers.lineToAbove(spacing, 8.75f, centerY, path, centerX - spacing * 18.5f);
            TemplateHelpers.lineToAbove(spacing, 8.75f, centerY, path, centerX - spacing * 33);
            // Moves to (103, 107). A later trace starts from this same point, so two traces share
            // one origin here.
            path.moveTo(centerX - spacing * 11, centerY + spacing);
            TemplateHelpers.lineToAbove(spacing, 7.5f, centerY, path, centerX - spacing * 19);
            TemplateHelpers.lineToAbove(spacing, 7.5f, centerY, path, centerX - spacing * 30);
            // From (103, 113) diagonally to (77.5, 86), then left to (58, 86), which gets a dot.
            path.moveTo(centerX - spacing * 11, centerY + spacing * 3);
            path.lineTo(centerX - spacing * 19.5f, centerY - spacing * 6);
            path.lineTo(centerX - spacing * 26, centerY - spacing * 6);
            // From (103, 107) left along y 107 to x 47.5, then diagonally up to (35.5, 92).
            path.moveTo(centerX - spacing * 11, centerY + spacing);
            path.lineTo(centerX - spacing * 29.5f, centerY + spacing);
            path.lineTo(centerX - spacing * 33.5f, centerY - spacing * 4);
            // From (91, 104) left along the horizontal centerline to (49, 104), then diagonally to
            // (40, 92).
            path.moveTo(centerX - spacing * 15, centerY);
            path.lineTo(centerX - spacing * 29, centerY);
            path.lineTo(centerX - spacing * 32, centerY - spacing * 4);
            TemplateHelpers.moveToAbove(spacing, 2.5f, centerY, path, centerX - spacing * 19);
            TemplateHelpers.lineToAbove(spacing, 2.5f, centerY, path, centerX - spacing * 27);
            // From (103, 110) left to (46, 110), diagonally to (31, 92) and left to (16, 92).
            path.moveTo(centerX - spacing * 11, centerY + spacing * 2);
            path.lineTo(centerX - spacing * 30, centerY + spacing * 2);
            path.lineTo(centerX - spacing * 35, centerY - spacing * 4);
            path.lineTo(centerX - spacing * 40, centerY - spacing * 4);
            // From (103, 113) left to (44.5, 113), diagonally to (29.5, 95) and left to (10, 95).
            // x 10 is the leftmost written-out point and carries a dot.
            path.moveTo(centerX - spacing * 11, centerY + spacing * 3);
            path.lineTo(centerX - spacing * 30.5f, centerY + spacing * 3);
            path.lineTo(centerX - spacing * 35.5f, centerY - spacing * 3);
            path.lineTo(centerX - spacing * 42, centerY - spacing * 3);
            TemplateHelpers.moveToBelow(spacing, 2.5f, centerY, path, centerX - spacing * 38);
            TemplateHelpers.lineToBelow(spacing, 2.5f, centerY, path, centerX - spacing * 32.65f);
            TemplateHelpers.lineToBelow(spacing, 4.25f, centerY, path, centerX - spacing * 30.75f);
            TemplateHelpers.lineToBelow(spacing, 4.25f, centerY, path, centerX - spacing * 17);
            // A short level stroke from (52, 122) to (28, 122).
            path.moveTo(centerX - spacing * 28, centerY + spacing * 6);
            path.lineTo(centerX - spacing * 36, centerY + spacing * 6);
            TemplateHelpers.moveToBelow(spacing, 5.25f, centerY, path, centerX - spacing * 19);
            TemplateHelpers.lineToBelow(spacing, 5.25f, centerY, path, centerX - spacing * 26);
            path.lineTo(centerX - spacing * 29, centerY + spacing * 8);
            path.lineTo(centerX - spacing * 33, centerY + spacing * 8);
            // Three traces start at x 100 on y 116, 119 and 122, step 6 px left, then slope down
            // to x 52 at y 134, 137 and 140. The first ends at (31, 134); the second continues to
            // (22, 137) and (16, 131); the third continues to (31, 140) and (25, 146).
            path.moveTo(centerX - spacing * 12, centerY + spacing * 4);
            path.lineTo(centerX - spacing * 14, centerY + spacing * 4);
            path.lineTo(centerX - spacing * 28, centerY + spacing * 10);
            path.lineTo(centerX - spacing * 35, centerY + spacing * 10);
            path.moveTo(centerX - spacing * 12, centerY + spacing * 5);
            path.lineTo(centerX - spacing * 14, centerY + spacing * 5);
            path.lineTo(centerX - spacing * 28, centerY + spacing * 11);
            path.lineTo(centerX - spacing * 38, centerY + spacing * 11);
            path.lineTo(centerX - spacing * 40, centerY + spacing * 9);
            path.moveTo(centerX - spacing * 12, centerY + spacing * 6);
            path.lineTo(centerX - spacing * 14, centerY + spacing * 6);
            path.lineTo(centerX - spacing * 28, centerY + spacing * 12);
            path.lineTo(centerX - spacing * 35, centerY + spacing * 12);
            path.lineTo(centerX - spacing * 37, centerY + spacing * 14);
            // A vertical stroke from (55, 146) down to (55, 176).
            path.moveTo(centerX - spacing * 27, centerY + spacing * 14);
            path.lineTo(centerX - spacing * 27, centerY + spacing * 24);
            // A level stroke from (52, 143) to (31, 143). A separate trace then runs from (52,
            // 146) diagonally to (40, 155) and down to (40, 170), which gets a dot.
            path.moveTo(centerX - spacing * 28, centerY + spacing * 13);
            path.lineTo(centerX - spacing * 35, centerY + spacing * 13);
            path.moveTo(centerX - spacing * 28, centerY + spacing * 14);
            path.lineTo(centerX - spacing * 32, centerY + spacing * 17);
            path.lineTo(centerX - spacing * 32, centerY + spacing * 22);
            TemplateHelpers.moveToBelow(spacing, 5.5f, centerY, path, centerX - spacing * 10);
            path.lineTo(centerX - spacing * 26, centerY + spacing * 13);
            path.lineTo(centerX - spacing * 26, centerY + spacing * 26);
            TemplateHelpers.moveToBelow(spacing, 6.5f, centerY, path, centerX - spacing * 10);
            TemplateHelpers.lineToBelow(spacing, 13.5f, centerY, path, centerX - spacing * 25);
            path.lineTo(centerX - spacing * 25, centerY + spacing * 25);
            TemplateHelpers.moveToBelow(spacing, 7.5f, centerY, path, centerX - spacing * 10);
            // From a helper point to (64, 146), then down to (64, 176).
            path.lineTo(centerX - spacing * 24, centerY + spacing * 14);
            path.lineTo(centerX - spacing * 24, centerY + spacing * 24);
            TemplateHelpers.moveToBelow(spacing, 8.5f, centerY, path, centerX - spacing * 12);
            // From a helper point to (133, 152), then straight down to (133, 203), which gets a
            // dot.
            path.lineTo(centerX - spacing, centerY + spacing * 16);
            path.lineTo(centerX - spacing, centerY + spacing * 33);
            path.moveTo(centerX - spacing * 13, centerY + spacing * 9);
            TemplateHelpers.lineToBelow(spacing, 16.5f, centerY, path, centerX - spacing * 2);
            path.lineTo(centerX - spacing * 2, centerY + spacing * 32);
            TemplateHelpers.moveToBelow(spacing, 9.5f, centerY, path, centerX - spacing * 14);
            path.lineTo(centerX - spacing * 3, centerY + spacing * 17);
            path.lineTo(centerX - spacing * 3, centerY + spacing * 26);
            path.moveTo(centerX - spacing * 15, centerY + spacing * 10);
            TemplateHelpers.lineToBelow(spacing, 17.5f, centerY, path, centerX - spacing * 4);
            path.lineTo(centerX - spacing * 4, centerY + spacing * 30);
            TemplateHelpers.moveToBelow(spacing, 10.5f, centerY, path, centerX - spacing * 16);
            path.lineTo(centerX - spacing * 5, centerY + spacing * 18);
            path.lineTo(centerX - spacing * 5, centerY + spacing * 27);
            // Runs from (106, 149) to (94, 158), down to (94, 179), diagonally to (82, 188) and
            // down to (82, 200), which gets a dot.
            path.moveTo(centerX - spacing * 10, centerY + spacing * 15);
            path.lineTo(centerX - spacing * 14, centerY + spacing * 18);
            path.lineTo(centerX - spacing * 14, centerY + spacing * 25);
            path.lineTo(centerX - spacing * 18, centerY + spacing * 28);
            path.lineTo(centerX - spacing * 18, centerY + spacing * 32);
            path.moveTo(centerX - spacing * 10.5f, centerY + spacing * 14);
            TemplateHelpers.lineToBelow(spacing, 17.5f, centerY, path, centerX - spacing * 15);
            TemplateHelpers.lineToBelow(spacing, 24.5f, centerY, path, centerX - spacing * 15);
            TemplateHelpers.lineToBelow(spacing, 27.5f, centerY, path, centerX - spacing * 19);
            TemplateHelpers.moveToBelow(spacing, 13.5f, centerY, path, centerX - spacing * 11.5f);
            path.lineTo(centerX - spacing * 16, centerY + spacing * 17);
            path.lineTo(centerX - spacing * 16, centerY + spacing * 24);
            // Draws a fork. A stem runs from (106, 152) to (106, 179), two legs at x 98.5 and
            // 113.5 run from y 158 to 194, and a chevron through (98.5, 158), (106, 152) and
            // (113.5, 158) joins the legs to the top of the stem.
            path.moveTo(centerX - spacing * 10, centerY + spacing * 16);
            path.lineTo(centerX - spacing * 10, centerY + spacing * 25);
            path.moveTo(centerX - spacing * 12.5f, centerY + spacing * 18);
            path.lineTo(centerX - spacing * 12.5f, centerY + spacing * 30);
            path.moveTo(centerX - spacing * 7.5f, centerY + spacing * 18);
            path.lineTo(centerX - spacing * 7.5f, centerY + spacing * 30);
            path.moveTo(centerX - spacing * 12.5f, centerY + spacing * 18);
            path.lineTo(centerX - spacing * 10, centerY + spacing * 16);
            path.lineTo(centerX - spacing * 7.5f, centerY + spacing * 18);
            // From (70, 143) to (82, 152), down to (82, 170), diagonally to (73, 179) and down to
            // (73, 206), the lowest written-out point.
            path.moveTo(centerX - spacing * 22, centerY + spacing * 13);
            path.lineTo(centerX - spacing * 18, centerY + spacing * 16);
            path.lineTo(centerX - spacing * 18, centerY + spacing * 22);
            path.lineTo(centerX - spacing * 21, centerY + spacing * 25);
            path.lineTo(centerX - spacing * 21, centerY + spacing * 34);
            // Both halves are built in the single shared path field, so the first half has to be
            // stroked before the reset. Resetting earlier would drop it; skipping the reset would
            // stroke it a second time with the second half.
            c.drawPath(path, paint);
            path.reset();
            // Each call below repeats one from the first half with both offsets negated, mapping
            // (centerX + dx, centerY + dy) to (centerX - dx, centerY - dy). The Above helper calls
            // become Below calls and the Below calls become Above. An edit to one half without the
            // matching edit here breaks the symmetry.
            path.moveTo(centerX, centerY + spacing * 14);
            path.lineTo(centerX, centerY + spacing * 20);
            path.lineTo(centerX + spacing * 5, centerY + spacing * 26);
            path.lineTo(centerX + spacing * 5, centerY + spacing * 33);
            TemplateHelpers.moveToBelow(spacing, 13.8f, centerY, path, centerX + spacing * 0.75f);
            TemplateHelpers.lineToBelow(spacing, 19.5f, centerY, path, centerX + spacing * 0.75f);
            TemplateHelpers.lineToBelow(spacing, 25.5f, centerY, path, centerX + spacing * 5.75f);
            path.lineTo(centerX + spacing * 5.75f, centerY + spacing * 31);
            TemplateHelpers.moveToBelow(spacing, 13.5f, centerY, path, centerX + spacing * 1.5f);
            path.lineTo(centerX + spacing * 1.5f, centerY + spacing * 19);
            path.lineTo(centerX + spacing * 6.5f, centerY + spacing * 25);
            path.lineTo(centerX + spacing * 6.5f, centerY + spacing * 29);
            path.lineTo(centerX + spacing * 8.5f, centerY + spacing * 31);
            path.lineTo(centerX + spacing * 8.5f, centerY + spacing * 33);
            TemplateHelpers.moveToBelow(spacing, 13.2f, centerY, path, centerX + spacing * 2.25f);
            TemplateHelpers.lineToBelow(spacing, 18.5f, centerY, path, centerX + spacing * 2.25f);
            TemplateHelpers.lineToBelow(spacing, 24.5f, centerY, path, centerX + spacing * 7.25f);
            path.lineTo(centerX + spacing * 7.25f, centerY + spacing * 32);
            path.moveTo(centerX + spacing * 3, centerY + spacing * 13);
            TemplateHelpers.lineToBelow(spacing, 16.5f, centerY, path, centerX + spacing * 3);
            TemplateHelpers.lineToBelow(spacing, 22.5f, centerY, path, centerX + spacing * 8);
            TemplateHelpers.lineToBelow(spacing, 25.5f, centerY, path, centerX + spacing * 8);
            TemplateHelpers.moveToBelow(spacing, 12.8f, centerY, path, centerX + spacing * 3.75f);
            TemplateHelpers.lineToBelow(spacing, 16.0f, centerY, path, centerX + spacing * 3.75f);
            path.lineTo(centerX + spacing * 8.75f, centerY + spacing * 22);
            path.lineTo(centerX + spacing * 8.75f, centerY + spacing * 27);
            TemplateHelpers.moveToBelow(spacing, 12.6f, centerY, path, centerX + spacing * 4.5f);
            TemplateHelpers.lineToBelow(spacing, 15.5f, centerY, path, centerX + spacing * 4.5f);
            TemplateHelpers.lineToBelow(spacing, 21.5f, centerY, path, centerX + spacing * 9.5f);
            path.lineTo(centerX + spacing * 9.5f, centerY + spacing * 30);
            TemplateHelpers.moveToBelow(spacing, 12.4f, centerY, path, centerX + spacing * 5.25f);
            path.lineTo(centerX + spacing * 5.25f, centerY + spacing * 15);
            path.lineTo(centerX + spacing * 10.25f, centerY + spacing * 21);
            path.lineTo(centerX + spacing * 10.25f, centerY + spacing * 33);
            path.moveTo(centerX + spacing * 6.5f, centerY + spacing * 11);
            TemplateHelpers.lineToBelow(spacing, 14.5f, centerY, path, centerX + spacing * 6.5f);
            path.lineTo(centerX + spacing * 11, centerY + spacing * 20);
            path.lineTo(centerX + spacing * 15, centerY + spacing * 20);
            path.moveTo(centerX + spacing * 7.5f, centerY + spacing * 11);
            path.lineTo(centerX + spacing * 7.5f, centerY + spacing * 14);
            path.lineTo(centerX + spacing * 13, centerY + spacing * 14);
            path.lineTo(centerX + spacing * 16, centerY + spacing * 17);
            path.lineTo(centerX + spacing * 16, centerY + spacing * 26);
            path.lineTo(centerX + spacing * 18, centerY + spacing * 28);
            path.moveTo(centerX + spacing * 15, centerY + spacing * 19);
            path.lineTo(centerX + spacing * 11.5f, centerY + spacing * 19);
            path.lineTo(centerX + spacing * 8.0f, centerY + spacing * 15);
            path.moveTo(centerX + spacing * 9, centerY + spacing * 15);
            path.lineTo(centerX + spacing * 12.5f, centerY + spacing * 15);
            path.lineTo(centerX + spacing * 15.5f, centerY + spacing * 18);
            path.moveTo(centerX + spacing * 8.25f, centerY + spacing * 10);
            path.lineTo(centerX + spacing * 8.25f, centerY + spacing * 13);
            path.lineTo(centerX + spacing * 13.75f, centerY + spacing * 13);
            TemplateHelpers.lineToBelow(spacing, 16.5f, centerY, path, centerX + spacing * 17);
            path.lineTo(centerX + spacing * 17, centerY + spacing * 19);
            path.lineTo(centerX + spacing * 18, centerY + spacing * 21);
            path.lineTo(centerX + spacing * 18, centerY + spacing * 24);
            path.lineTo(centerX + spacing * 19, centerY + spacing * 26);
            path.moveTo(centerX + spacing * 9, centerY + spacing * 10);
            path.lineTo(centerX + spacing * 9, centerY + spacing * 12);
            path.lineTo(centerX + spacing * 14.25f, centerY + spacing * 12);
            path.lineTo(centerX + spacing * 18, centerY + spacing * 16);
            path.lineTo(centerX + spacing * 22, centerY + spacing * 16);
            path.moveTo(centerX + spacing * 9.75f, centerY + spacing * 9);
            path.lineTo(centerX + spacing * 9.75f, centerY + spacing * 11);
            path.lineTo(centerX + spacing * 15, centerY + spacing * 11);
            path.lineTo(centerX + spacing * 18, centerY + spacing * 14);
            path.moveTo(centerX + spacing * 10.5f, centerY + spacing * 8);
            path.lineTo(centerX + spacing * 10.5f, centerY + spacing * 10);
            path.lineTo(centerX + spacing * 15, centerY + spacing * 10);
            path.moveTo(centerX + spacing * 11.25f, centerY + spacing * 7);
            path.lineTo(centerX + spacing * 11.25f, centerY + spacing * 9);
            path.lineTo(centerX + spacing * 15, centerY + spacing * 9);
            path.moveTo(centerX + spacing * 12, centerY + spacing * 6);
            path.lineTo(centerX + spacing * 12, centerY + spacing * 8);
            path.lineTo(centerX + spacing * 15, centerY + spacing * 8);
            // Mirror of the (100, 92) trace: from (172, 116) diagonally to (190, 134), then right
            // to x 226.
            path.moveTo(centerX + spacing * 12, centerY + spacing * 4);
            path.lineTo(centerX + spacing * 18, centerY + spacing * 10);
            path.lineTo(centerX + spacing * 30, centerY + spacing * 10);
            TemplateHelpers.moveToBelow(spacing, 1.5f, centerY, path, centerX + spacing * 11.5f);
            TemplateHelpers.lineToBelow(spacing, 8.75f, centerY, path, centerX + spacing * 18.5f);
            TemplateHelpers.lineToBelow(spacing, 8.75f, centerY, path, centerX + spacing * 33);
            path.moveTo(centerX + spacing * 11, centerY - spacing);
            TemplateHelpers.lineToBelow(spacing, 7.5f, centerY, path, centerX + spacing * 19);
            TemplateHelpers.lineToBelow(spacing, 7.5f, centerY, path, centerX + spacing * 30);
            path.moveTo(centerX + spacing * 11, centerY - spacing * 3);
            path.lineTo(centerX + spacing * 19.5f, centerY + spacing * 6);
            path.lineTo(centerX + spacing * 26, centerY + spacing * 6);
            path.moveTo(centerX + spacing * 11, centerY - spacing);
            path.lineTo(centerX + spacing * 29.5f, centerY - spacing);
            path.lineTo(centerX + spacing * 33.5f, centerY + spacing * 4);
            path.moveTo(centerX + spacing * 15, centerY);
            path.lineTo(centerX + spacing * 29, centerY);
            path.lineTo(centerX + spacing * 32, centerY + spacing * 4);
            TemplateHelpers.moveToBelow(spacing, 2.5f, centerY, path, centerX + spacing * 19);
            TemplateHelpers.lineToBelow(spacing, 2.5f, centerY, path, centerX + spacing * 27);
            path.moveTo(centerX + spacing * 11, centerY - spacing * 2);
            path.lineTo(centerX + spacing * 30, centerY - spacing * 2);
            path.lineTo(centerX + spacing * 35, centerY + spacing * 4);
            path.lineTo(centerX + spacing * 40, centerY + spacing * 4);
            // Mirror of the leftmost trace. It ends at (262, 113), the rightmost written-out
            // point, which carries a dot.
            path.moveTo(centerX + spacing * 11, centerY - spacing * 3);
            path.lineTo(centerX + spacing * 30.5f, centerY - spacing * 3);
            path.lineTo(centerX + spacing * 35.5f, centerY + spacing * 3);
            path.lineTo(centerX + spacing * 42, centerY + spacing * 3);
            TemplateHelpers.moveToAbove(spacing, 2.5f, centerY, path, centerX + spacing * 38);
            TemplateHelpers.lineToAbove(spacing, 2.5f, centerY, path, centerX + spacing * 32.65f);
            TemplateHelpers.lineToAbove(spacing, 4.25f, centerY, path, centerX + spacing * 30.75f);
            TemplateHelpers.lineToAbove(spacing, 4.25f, centerY, path, centerX + spacing * 17);
            path.moveTo(centerX + spacing * 28, centerY - spacing * 6);
            path.lineTo(centerX + spacing * 36, centerY - spacing * 6);
            TemplateHelpers.moveToAbove(spacing, 5.25f, centerY, path, centerX + spacing * 19);
            TemplateHelpers.lineToAbove(spacing, 5.25f, centerY, path, centerX + spacing * 26);
            path.lineTo(centerX + spacing * 29, centerY - spacing * 8);
            path.lineTo(centerX + spacing * 33, centerY - spacing * 8);
            path.moveTo(centerX + spacing * 12, centerY - spacing * 4);
            path.lineTo(centerX + spacing * 14, centerY - spacing * 4);
            path.lineTo(centerX + spacing * 28, centerY - spacing * 10);
            path.lineTo(centerX + spacing * 35, centerY - spacing * 10);
            path.moveTo(centerX + spacing * 12, centerY - spacing * 5);
            path.lineTo(centerX + spacing * 14, centerY - spacing * 5);
            path.lineTo(centerX + spacing * 28, centerY - spacing * 11);
            path.lineTo(centerX + spacing * 38, centerY - spacing * 11);
            path.lineTo(centerX + spacing * 40, centerY - spacing * 9);
            path.moveTo(centerX + spacing * 12, centerY - spacing * 6);
            path.lineTo(centerX + spacing * 14, centerY - spacing * 6);
            path.lineTo(centerX + spacing * 28, centerY - spacing * 12);
            path.lineTo(centerX + spacing * 35, centerY - spacing * 12);
            path.lineTo(centerX + spacing * 37, centerY - spacing * 14);
            path.moveTo(centerX + spacing * 27, centerY - spacing * 14);
            path.lineTo(centerX + spacing * 27, centerY - spacing * 24);
            path.moveTo(centerX + spacing * 28, centerY - spacing * 13);
            path.lineTo(centerX + spacing * 35, centerY - spacing * 13);
            path.moveTo(centerX + spacing * 28, centerY - spacing * 14);
            path.lineTo(centerX + spacing * 32, centerY - spacing * 17);
            path.lineTo(centerX + spacing * 32, centerY - spacing * 22);
            TemplateHelpers.moveToAbove(spacing, 5.5f, centerY, path, centerX + spacing * 10);
            path.lineTo(centerX + spacing * 26, centerY - spacing * 13);
            path.lineTo(centerX + spacing * 26, centerY - spacing * 26);
            TemplateHelpers.moveToAbove(spacing, 6.5f, centerY, path, centerX + spacing * 10);
            TemplateHelpers.lineToAbove(spacing, 13.5f, centerY, path, centerX + spacing * 25);
            path.lineTo(centerX + spacing * 25, centerY - spacing * 25);
            TemplateHelpers.moveToAbove(spacing, 7.5f, centerY, path, centerX + spacing * 10);
            path.lineTo(centerX + spacing * 24, centerY - spacing * 14);
            path.lineTo(centerX + spacing * 24, centerY - spacing * 24);
            TemplateHelpers.moveToAbove(spacing, 8.5f, centerY, path, centerX + spacing * 12);
            path.lineTo(centerX + spacing, centerY - spacing * 16);
            path.lineTo(centerX + spacing, centerY - spacing * 33);
            path.moveTo(centerX + spacing * 13, centerY - spacing * 9);
            TemplateHelpers.lineToAbove(spacing, 16.5f, centerY, path, centerX + spacing * 2);
            path.lineTo(centerX + spacing * 2, centerY - spacing * 32);
            TemplateHelpers.moveToAbove(spacing, 9.5f, centerY, path, centerX + spacing * 14);
            path.lineTo(centerX + spacing * 3, centerY - spacing * 17);
            path.lineTo(centerX + spacing * 3, centerY - spacing * 26);
            path.moveTo(centerX + spacing * 15, centerY - spacing * 10);
            TemplateHelpers.lineToAbove(spacing, 17.5f, centerY, path, centerX + spacing * 4);
            path.lineTo(centerX + spacing * 4, centerY - spacing * 30);
            TemplateHelpers.moveToAbove(spacing, 10.5f, centerY, path, centerX + spacing * 16);
            path.lineTo(centerX + spacing * 5, centerY - spacing * 18);
            path.lineTo(centerX + spacing * 5, centerY - spacing * 27);
            path.moveTo(centerX + spacing * 10, centerY - spacing * 15);
            path.lineTo(centerX + spacing * 14, centerY - spacing * 18);
            path.lineTo(centerX + spacing * 14, centerY - spacing * 25);
            path.lineTo(centerX + spacing * 18, centerY - spacing * 28);
            path.lineTo(centerX + spacing * 18, centerY - spacing * 32);
            path.moveTo(centerX + spacing * 10.5f, centerY - spacing * 14);
            TemplateHelpers.lineToAbove(spacing, 17.5f, centerY, path, centerX + spacing * 15);
            TemplateHelpers.lineToAbove(spacing, 24.5f, centerY, path, centerX + spacing * 15);
            TemplateHelpers.lineToAbove(spacing, 27.5f, centerY, path, centerX + spacing * 19);
            TemplateHelpers.moveToAbove(spacing, 13.5f, centerY, path, centerX + spacing * 11.5f);
            path.lineTo(centerX + spacing * 16, centerY - spacing * 17);
            path.lineTo(centerX + spacing * 16, centerY - spacing * 24);
            path.moveTo(centerX + spacing * 10, centerY - spacing * 16);
            path.lineTo(centerX + spacing * 10, centerY - spacing * 25);
            path.moveTo(centerX + spacing * 12.5f, centerY - spacing * 18);
            path.lineTo(centerX + spacing * 12.5f, centerY - spacing * 30);
            path.moveTo(centerX + spacing * 7.5f, centerY - spacing * 18);
            path.lineTo(centerX + spacing * 7.5f, centerY - spacing * 30);
            path.moveTo(centerX + spacing * 12.5f, centerY - spacing * 18);
            path.lineTo(centerX + spacing * 10, centerY - spacing * 16);
            path.lineTo(centerX + spacing * 7.5f, centerY - spacing * 18);
            // Mirror of the lowest trace. It ends at (199, 2), the topmost written-out point.
            path.moveTo(centerX + spacing * 22, centerY - spacing * 13);
            path.lineTo(centerX + spacing * 18, centerY - spacing * 16);
            path.lineTo(centerX + spacing * 18, centerY - spacing * 22);
            path.lineTo(centerX + spacing * 21, centerY - spacing * 25);
            path.lineTo(centerX + spacing * 21, centerY - spacing * 34);
            c.drawPath(path, paint);
            // dots at the ends of the circuit lines
            paint.setStyle(Paint.Style.FILL);
            // The assignment inside this call sets dotRadius for every later dot, so this call has
            // to stay first. Each consecutive pair of dots is a point and its mirror through the
            // center; this one sits at (121, 5), the end of the first trace, and the next at (151,
            // 203).
            c.drawCircle(centerX - spacing * 5, centerY - spacing * 33, dotRadius = spacing * 0.8f, paint);
            c.drawCircle(centerX + spacing * 5, centerY + spacing * 33, dotRadius, paint);
            c.drawCircle(centerX - spacing * 7.25f, centerY - spacing * 32, dotRadius, paint);
            c.drawCircle(centerX + spacing * 7.25f, centerY + spacing * 32, dotRadius, paint);
            c.drawCircle(centerX - spacing * 10.25f, centerY - spacing * 33, dotRadius, paint);
            c.drawCircle(centerX + spacing * 10.25f, centerY + spacing * 33, dotRadius, paint);
            c.drawCircle(centerX - spacing * 18, centerY - spacing * 28, dotRadius, paint);
            c.drawCircle(centerX + spacing * 18, centerY + spacing * 28, dotRadius, paint);
            c.drawCircle(centerX - spacing * 22, centerY - spacing * 16, dotRadius, paint);
            c.drawCircle(centerX + spacing * 22, centerY + spacing * 16, dotRadius, paint);
            c.drawCircle(centerX - spacing * 33, centerY - spacing * 9, dotRadius, paint);
            c.drawCircle(centerX + spacing * 33, centerY + spacing * 9, dotRadius, paint);
            c.drawCircle(centerX - spacing * 42, centerY - spacing * 3, dotRadius, paint);
            c.drawCircle(centerX + spacing * 42, centerY + spacing * 3, dotRadius, paint);
            c.drawCircle(centerX - spacing * 26, centerY - spacing * 6, dotRadius, paint);
            c.drawCircle(centerX + spacing * 26, centerY + spacing * 6, dotRadius, paint);
            c.drawCircle(centerX - spacing * 27, centerY - spacing * 2.5f, dotRadius, paint);
            c.drawCircle(centerX + spacing * 27, centerY + spacing * 2.5f, dotRadius, paint);
            c.drawCircle(centerX + spacing * 40, centerY - spacing * 9, dotRadius, paint);
            c.drawCircle(centerX - spacing * 40, centerY + spacing * 9, dotRadius, paint);
            c.drawCircle(centerX - spacing * 38, centerY + spacing * 2.5f, dotRadius, paint);
            c.drawCircle(centerX + spacing * 38, centerY - spacing * 2.5f, dotRadius, paint);
            c.drawCircle(centerX - spacing * 25, centerY + spacing * 25, dotRadius, paint);
            c.drawCircle(centerX + spacing * 25, centerY - spacing * 25, dotRadius, paint);
            c.drawCircle(centerX - spacing * 32, centerY + spacing * 22, dotRadius, paint);
            c.drawCircle(centerX + spacing * 32, centerY - spacing * 22, dotRadius, paint);
            c.drawCircle(centerX - spacing, centerY + spacing * 33, dotRadius, paint);
            c.drawCircle(centerX + spacing, centerY - spacing * 33, dotRadius, paint);
            c.drawCircle(centerX + spacing * 5, centerY - spacing * 27, dotRadius, paint);
            c.drawCircle(centerX - spacing * 5, centerY + spacing * 27, dotRadius, paint);
            c.drawCircle(centerX - spacing * 18, centerY + spacing * 32, dotRadius, paint);
            c.drawCircle(centerX + spacing * 18, centerY - spacing * 32, dotRadius, paint);
            c.drawCircle(centerX + spacing * 10, centerY - spacing * 25, dotRadius, paint);
            c.drawCircle(centerX - spacing * 10, centerY + spacing * 25, dotRadius, paint);
            // A palette[11] disk of radius 40.8 at the center. That is 0.8 px more than the page-2
            // logo half size of 40 set in buildCard, and palette[11] is also the band gradient's
            // peak color at x 136. The inline assignments repeat the values set above.
            paint.setColor(palette[11]);
            paint.setStyle(Paint.Style.FILL);
            c.drawCircle(centerX = 136.0f, centerY = 104.0f, 40.8f, paint);
            // framed bars on the right strip
            paint.setStyle(Paint.Style.FILL);
            // With spacing 3, each bar is an 18 px tall outer rectangle in palette[7] with a 15 px
            // tall inner one in palette[9] on top. The inner one is inset 1.5 px on every side,
            // leaving a 1.5 px frame.
            float barHalf = spacing * 3;
            float barInset = spacing / 2.0f;
            float innerHalf = spacing * 2.5f;
            paint.setColor(palette[7]);
            // Eight bars, centered at y 16.64 and then every 24.96 px down to 191.36. Each starts
            // at x 265.2, 6.8 px left of the band's right edge at 272, so it overlaps both the
            // band and the right strip.
            c.drawRect(265.2f, 16.64f - barHalf, 323.0f, barHalf + 16.64f, paint);
            paint.setColor(palette[9]);
            c.drawRect(barInset + 265.2f, 16.64f - innerHalf, 323.0f - barInset, innerHalf + 16.64f, paint);
            paint.setColor(palette[7]);
            c.drawRect(265.2f, 41.6f - barHalf, 323.0f, barHalf + 41.6f, paint);
            paint.setColor(palette[9]);
            c.drawRect(barInset + 265.2f, 41.6f - innerHalf, 323.0f - barInset, innerHalf + 41.6f, paint);
            paint.setColor(palette[7]);
            c.drawRect(265.2f, 66.56f - barHalf, 323.0f, barHalf + 66.56f, paint);
            paint.setColor(palette[9]);
            c.drawRect(barInset + 265.2f, 66.56f - innerHalf, 323.0f - barInset, innerHalf + 66.56f, paint);
            paint.setColor(palette[7]);
            // The fourth bar reaches x 333.2 and the sixth reaches 329.8; the others stop at 323,
            // so the right ends are staggered.
            c.drawRect(265.2f, 91.52f - barHalf, 333.2f, barHalf + 91.52f, paint);
            paint.setColor(palette[9]);
            c.drawRect(barInset + 265.2f, 91.52f - innerHalf, 333.2f - barInset, innerHalf + 91.52f, paint);
            paint.setColor(palette[7]);
            c.drawRect(265.2f, 116.48f - barHalf, 323.0f, barHalf + 116.48f, paint);
            paint.setColor(palette[9]);
            c.drawRect(barInset + 265.2f, 116.48f - innerHalf, 323.0f - barInset, innerHalf + 116.48f, paint);
            paint.setColor(palette[7]);
            c.drawRect(265.2f, 141.44f - barHalf, 329.8f, barHalf + 141.44f, paint);
            paint.setColor(palette[9]);
            c.drawRect(barInset + 265.2f, 141.44f - innerHalf, 329.8f - barInset, innerHalf + 141.44f, paint);
            paint.setColor(palette[7]);
            c.drawRect(265.2f, 166.4f - barHalf, 323.0f, barHalf + 166.4f, paint);
            paint.setColor(palette[9]);
            c.drawRect(barInset + 265.2f, 166.4f - innerHalf, 323.0f - barInset, innerHalf + 166.4f, paint);
            paint.setColor(palette[7]);
            c.drawRect(265.2f, 191.36f - barHalf, 323.0f, barHalf + 191.36f, paint);
            paint.setColor(palette[9]);
            c.drawRect(barInset + 265.2f, 191.36f - innerHalf, 323.0f - barInset, innerHalf + 191.36f, paint);
        }
        // Measured from the reset at the top of this method, so it covers only this page's
        // drawing.
        elapsedTime = (System.currentTimeMillis() - startTime);
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    /**
     * Adds a palette[5] FILL circle and then a drawable tinted with palette[0] at the given
     * center. When actionUrl is non-empty it also records a square tap region under elementName.
     * It can advance the shared activePage, which buildCard's later regions and its page-2 check
     * depend on.
     */
    public final void addIconEntry(int iconCenterX, int textStartY, int iconHalfSize,
                                   int drawableResId, String elementName, String actionUrl,
                                   LinkedHashMap<String, CardElement> elementMap) {
        // buildCard passes an iconHalfSize of 5 (7 * 8 / 10 truncated), so nextY is textStartY + 5
        // + 1: the icon's bottom plus a gap of a quarter of the half size.
        int nextY = textStartY + iconHalfSize + iconHalfSize / 4;
        // With margin 1 the limit is 339, so the row moves on only when textStartY is 333 or more.
        // buildCard centers the contact block on y 135, so that takes a very tall block.
        int bottomSafeY = 340 - margin;
        // continue on the next row when the icon would run past the edge
        if (nextY >= bottomSafeY) {
            // Incrementing the shared counter gives later regions the new page index. It also
            // makes buildCard's startRow check skip its own increment before page 2.
            activePage++;
            // Only the local y is reset to margin. The caller's textBoxY is left unchanged.
            textStartY = margin;
        }
        // The third argument, (int)(spacing * 2.5), is 7 with spacing 3, because the cast
        // truncates 7.5.
        addCircle(iconCenterX, textStartY, (int) (spacing * 2.5f), palette[5], Paint.Style.FILL, 0.0f);
        addDrawable(iconCenterX, textStartY, iconHalfSize, drawableResId, palette[0], Paint.Style.STROKE);
        // A region is recorded only for a non-null, non-empty link. equalsIgnoreCase("") matches
        // only the empty string, so a link made only of spaces still counts.
        if (actionUrl != null && !actionUrl.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = actionUrl;
            element.page = activePage;
            element.x = iconCenterX - iconHalfSize;
            // As in every region built here and in buildCard, y holds the bottom edge (top plus
            // height). For example, a center at y 100 with half size 5 spans y 95 to 105 and is
            // stored as y 105, with x running from center - 5 to center + 5.
            element.y = textStartY + iconHalfSize;
            element.height = element.width = iconHalfSize * 2;
            // put replaces any earlier entry under the same name, so a second call with the same
            // elementName keeps only the latest region.
            elementMap.put(elementName, element);
        }
    }

    /**
     * Builds the card bitmap, lays out all text, images, icons and tap regions for both pages,
     * then hands the regions to export. It also sets palette and the gradients that drawPage
     * reads. The fields set here (spacing, margin, textBoxY, textBoxX, textBoxWidth) are shared with the
     * superclass calls and with addIconEntry.
     */
    public final Bitmap buildCard(Context context, Activity activity, boolean front, boolean icon, RenderRequest renderedCard) {
        // init receives the card size of 340 by 208; the bitmap it returns is the one this method
        // returns at the end.
        Bitmap bitmap = init(context, front, icon, 340, 208);
        // The cast throws ClassCastException when the request carries any other data type.
        cardData = (CardData) renderedCard.data;
        // These are shared layout fields. drawPage reads the spacing set here to scale all its
        // strokes, dots and bars.
        spacing = 3;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        textSize = 12;
        // Typeface.create with BOLD gives a bold style of the asset font. That bold face is used
        // for every text item on both pages.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);
        // Index order matters. drawPage, the gradients and the text calls pick these colors by
        // position, for example 5 for the name, 6 for the designation and 9 for the company name.
        int[] waterColors = {
                Color.parseColor("#1f3b91"),
                Color.parseColor("#4c9ecd"),
                Color.parseColor("#698fdc"),
                Color.parseColor("#4063af"),
                Color.parseColor("#68b3de"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#9a4055"),
                Color.parseColor("#000000"),
                Color.parseColor("#2e5691"),
                Color.parseColor("#d8bb7c"),
                Color.parseColor("#203869"),
                Color.parseColor("#386bb3"),
                Color.parseColor("#807494d0")
        };
        palette = waterColors;
        new CornerPathEffect(spacing * 5);
        // Both vertical gradients run from y 0 to y 145.6 (70 percent of 208). With CLAMP, the
        // last 62.4 px down to 208 show the end color flat.
        bgGradient = new LinearGradient(170, 0, 170, 145.6f, new int[]{palette[0], palette[1]}, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
        accentGradient = new LinearGradient(170, 0, 170, 145.6f, new int[]{palette[3], palette[4]}, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
        // Across the band, x below 54.4 (0.2 of 272) is flat palette[10]. It blends to palette[11]
        // at x 136, the band and circuit center, and back to palette[10] at x 272.
        bandGradient = new LinearGradient(0, 104, 272, 104, new int[]{palette[10], palette[11], palette[10]}, new float[]{0.2f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);

        // Restarted here so the font loading and gradient setup above are not counted in the
        // logged details time.
        startTime = System.currentTimeMillis();
        // The page index before any layout. If addIconEntry has not advanced it by the end of page
        // 1, it is bumped once so page-2 regions get the next index.
        int startRow = activePage;
        // LinkedHashMap keeps insertion order, so export sees the regions in the order they are
        // laid out below.
        LinkedHashMap<String, CardElement> hm = new LinkedHashMap<>();
        CardElement hmelement;
        // Cleared because the field lives across calls and the first contact pass adds to it. A
        // second buildCard on the same renderer would otherwise start from the old total.
        totalTextHeight = 0;

        // page 1: logo on the left
        logoHalfSize = 27;
        // The page-1 logo is centered at (74, 45).
        textBoxY = 45;
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        Resources res1 = context.getResources();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(res1, logoBitmap);
        // The bounds run from 47 to 101 in x and from 18 to 72 in y, a 54 px square.
        bitmapDrawable.setBounds(74 - logoHalfSize, textBoxY - logoHalfSize, logoHalfSize + 74, textBoxY + logoHalfSize);
        addBitmap(bitmapDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            hmelement = new CardElement();
            hmelement.link = cardData.logoPhotoPathLink;
            hmelement.page = activePage;
            hmelement.x = 74 - logoHalfSize;
            // The bottom edge, 72; the region covers exactly the drawn logo square.
            hmelement.y = textBoxY + logoHalfSize;
            hmelement.height = hmelement.width = logoHalfSize * 2;
            hm.put("Logo_pag1", hmelement);
        }

        // The right text column runs from x 190 to 332, starting at y 52.
        textBoxX = 190;
        textBoxWidth = 142;
        textBoxY = 52;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // Centered text. The 261 used for the tap region is textBoxX + textBoxWidth / 2 (190 +
            // 71), the center of the text box. The region only lines up while these stay in step.
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[5], Paint.Align.CENTER, textSize + 2, typeface, 2);
            // The region width is measured from the same uppercase text, size and typeface that
            // were drawn, so it fits the drawn string rather than the full 142 px box.
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[5], Paint.Align.CENTER, textSize + 2, typeface, textBoxWidth);
                hmelement = new CardElement();
                hmelement.link = cardData.fullNameLink;
                hmelement.page = activePage;
                hmelement.x = 261 - textWidth / 2;
                int textHeight = textBottom - textBoxY;
                // bottom equals textBottom, so the region spans from textBoxY down to the bottom of
                // the drawn text.
                hmelement.y = textBoxY + textHeight;
                hmelement.width = textWidth;
                hmelement.height = textHeight;
                hm.put("FullName_pag1", hmelement);
            }
            // The next item starts 3 px (spacing) below this one's bottom.
            textBoxY = textBottom + spacing;
        }
        // The designation follows in palette[6] at size 9, also uppercase and centered in the same
        // box.
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[6], Paint.Align.CENTER, textSize - 3, typeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[6], Paint.Align.CENTER, textSize - 3, typeface, textBoxWidth);
                hmelement = new CardElement();
                hmelement.link = cardData.designationLink;
                hmelement.page = activePage;
                hmelement.x = 261 - textWidth / 2;
                int textHeight = textBottom - textBoxY;
                hmelement.y = textBoxY + textHeight;
                hmelement.width = textWidth;
                hmelement.height = textHeight;
                hm.put("Designation_pag1", hmelement);
            }
            textBoxY = textBottom + spacing;
            // 30 px underline (261 ± 15) centered under the designation, drawn at the new textBoxY
            // with stroke width spacing.
            addLine(261 - 5 * spacing, 5 * spacing + 261, textBoxY, textBoxY, palette[7], Paint.Style.STROKE, spacing);
        }

        // contact rows: measure the block first to center it vertically
        textBoxX = 68;
        // The left contact column runs from x 68 to 187, ending 3 px before the right column
        // starts at 190.
        textBoxWidth = 119;
        // This first pass only measures. Phone, email and website each add their height plus 9
        // (spacing * 3), the gap placed after them below; the address adds only its height.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int measured = totalTextHeight + measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            totalTextHeight = spacing * 3 + measured;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int measured = totalTextHeight + measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            totalTextHeight = spacing * 3 + measured;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int measured = totalTextHeight + measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            totalTextHeight = spacing * 3 + measured;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            totalTextHeight += measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 3);
        }
        // Centers the block on y 135. For example, with phone 11, email 11 and address 22 px tall
        // and no website, the total is 11 + 9 + 11 + 9 + 22 = 62, so the first row starts at 135 -
        // 31 = 104.
        textBoxY = 135 - totalTextHeight / 2;
        iconSize = 7;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // Measured again for this row alone, overwriting the block total; half of this height
            // centers the icon on the row.
            int textHeight = totalTextHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textSize - 3, typeface, 2);
            // The icon center x is 68 - 12 = 56. With half size 5 its square spans x 51 to 61,
            // left of the text at 68.
            addIconEntry(textBoxX - spacing * 4, textBoxY + textHeight / 2, iconSize * 8 / 10, R.drawable.new_phone, "Phone_icon", cardData.contactNumberLink, hm);
            // Drawn in palette[4]; the returned value is used as the y just below the text.
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textSize - 3, typeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, palette[4], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                hmelement = new CardElement();
                hmelement.link = cardData.contactNumberLink;
                hmelement.page = activePage;
                // Left-aligned text starts at textBoxX, so the tap region starts there too.
                hmelement.x = textBoxX;
                // The row height is the drawn bottom minus the row top, so the region covers all
                // the lines this text took.
                int rowHeight = textBottom - textBoxY;
                hmelement.y = textBoxY + rowHeight;
                hmelement.width = textWidth;
                hmelement.height = rowHeight;
                hm.put("Phone_page1", hmelement);
            }
            // The next row starts 9 px below this one, the same gap counted in the first pass, so
            // the rows fill the height that was centered.
            textBoxY = spacing * 3 + textBottom;
        }

        // The email row follows the same steps as the phone row, with its own icon and keys.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int textHeight = totalTextHeight = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            addIconEntry(textBoxX - spacing * 4, textBoxY + textHeight / 2, iconSize * 8 / 10, R.drawable.new_email, "Email_icon", cardData.emailLink, hm);
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, textSize - 3, typeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, palette[4], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                hmelement = new CardElement();
                hmelement.link = cardData.emailLink;
                hmelement.page = activePage;
                hmelement.x = textBoxX;
                int rowHeight = textBottom - textBoxY;
                hmelement.y = textBoxY + rowHeight;
                hmelement.width = textWidth;
                hmelement.height = rowHeight;
                hm.put("Email_page1", hmelement);
            }
            textBoxY = spacing * 3 + textBottom;
        }

        // The website row follows the same steps again.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int textHeight = totalTextHeight = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            addIconEntry(textBoxX - spacing * 4, textBoxY + textHeight / 2, iconSize * 8 / 10, R.drawable.new_website, "Website_icon", cardData.websiteLink, hm);
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[4], Paint.Align.LEFT, textSize - 3, typeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, palette[4], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                hmelement = new CardElement();
                hmelement.link = cardData.websiteLink;
                hmelement.page = activePage;
                hmelement.x = textBoxX;
                int rowHeight = textBottom - textBoxY;
                hmelement.y = textBoxY + rowHeight;
                hmelement.width = textWidth;
                hmelement.height = rowHeight;
                hm.put("Website_page1", hmelement);
            }
            textBoxY = spacing * 3 + textBottom;
        }

        // The address row passes 3 instead of 2 as the last argument to both measureTextHeight and
        // addText, matching the first pass. textBoxY is not advanced after it because nothing else
        // is placed in this column.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int textHeight = totalTextHeight = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 3);
            addIconEntry(textBoxX - spacing * 4, textBoxY + textHeight / 2, iconSize * 8 / 10, R.drawable.new_location, "Address_icon", cardData.addressLink, hm);
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, textSize - 3, typeface, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, palette[4], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                hmelement = new CardElement();
                hmelement.link = cardData.addressLink;
                hmelement.page = activePage;
                hmelement.x = textBoxX;
                int rowHeight = textBottom - textBoxY;
                hmelement.y = textBoxY + rowHeight;
                hmelement.width = textWidth;
                hmelement.height = rowHeight;
                hm.put("Address_page1", hmelement);
            }
        }

        // For example, starting at 0 with no overflow, activePage is still 0 here and becomes 1.
        // If an icon had already moved it to 1, it stays at 1.
        if (startRow == activePage) {
            activePage = activePage + 1;
        }

        // page 2: centered logo and company name
        logoHalfSize = 40;
        textBoxY = 104;
        Bitmap pageLogoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        res1 = context.getResources();
        bitmapDrawable = new BitmapDrawable(res1, pageLogoBitmap);
        // The bounds run from 96 to 176 in x and from 64 to 144 in y.
        bitmapDrawable.setBounds(136 - logoHalfSize, textBoxY - logoHalfSize, logoHalfSize + 136, textBoxY + logoHalfSize);
        addBitmap(bitmapDrawable);
        // Same rule as on page 1, but recorded under Logo_pag2 with the page-2 index now in
        // activePage.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            hmelement = new CardElement();
            hmelement.link = cardData.logoPhotoPathLink;
            hmelement.page = activePage;
            hmelement.x = 136 - logoHalfSize;
            hmelement.y = textBoxY + logoHalfSize;
            hmelement.height = hmelement.width = logoHalfSize * 2;
            hm.put("Logo_pag2", hmelement);
        }
        textBoxX = 17;
        textBoxWidth = 238;
        // The company name starts at y 166, 22 px below the logo's bottom edge at 144. Its box
        // center, textBoxX + textBoxWidth / 2 = 17 + 119 = 136, matches the 136 used for the tap
        // region.
        textBoxY = 166;

        // Drawn in palette[9] at size 14, uppercase, centered in the box from 17 to 255.
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[9], Paint.Align.CENTER, textSize + 2, typeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, textSize + 2, typeface, textBoxWidth);
                hmelement = new CardElement();
                hmelement.link = cardData.companyNameLink;
                hmelement.page = activePage;
                // The text is centered, so the region's left edge is the box center 136 minus half
                // the measured width.
                hmelement.x = 136 - textWidth / 2;
                int textHeight = textBottom - textBoxY;
                hmelement.y = textBoxY + textHeight;
                hmelement.width = textWidth;
                hmelement.height = textHeight;
                hm.put("CompanyName_pag1", hmelement);
            }
            textBoxY = textBottom + spacing;
        }
        // The map holds only items whose links are non-empty; when none are, export still receives
        // an empty map.
        export("Horizontal", hm);
        // Measured from the restart after setup, so this covers layout and export only.
        elapsedTime = (System.currentTimeMillis() - startTime);
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
        return bitmap;
    }
}
