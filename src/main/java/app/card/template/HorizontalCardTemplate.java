/*
 * Lays out and paints a two-page horizontal business card of 340 by 208 units on the canvas, paint
 * and path inherited from CardRenderer. renderCard must run first: it sets the spacing, palette,
 * shadow colour and gradients, then places page-one text and detail rows and page-two logo,
 * company, tagline and profile picture. It collects a tappable CardElement for every item that has
 * a non-empty link and passes them to export. drawPage paints the background of the page index it
 * is given and reads the fields renderCard filled in. The activePage counter is shared state:
 * addIconEntry can advance it, and renderCard advances it between the two pages.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import model.CardData;
import model.CardElement;
import util.RenderRequest;
import app.render.CardRenderer;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class HorizontalCardTemplate extends CardRenderer {
    /**
     * Loaded from the Lato-Regular asset in renderCard; used for the detail rows and the tagline.
     */
    public Typeface regularFont;
    /**
     * Derived from regularFont with Typeface.BOLD instead of being loaded from its own file; used
     * for the name, designation and company.
     */
    public Typeface boldFont;
    /**
     * Base size, 12 with spacing 3. The name and company use textSize + 5 (17), the designation
     * and details use textSize - 3 (9), and the tagline uses textSize itself.
     */
    public int textSize;

    /**
     * Each gradient is built in renderCard from coordinates that match one shape in drawPage. That
     * shape is first filled with a solid colour and shadow, then drawn again with the gradient
     * over it.
     */
    public LinearGradient topLeftShadeGradient;
    public LinearGradient topLeftAccentGradient;
    public LinearGradient topRightGradient;
    public LinearGradient midRightGradient;
    public LinearGradient midRightAccentGradient;
    public LinearGradient topRightCornerGradient;
    public LinearGradient topRightAccentGradient;
    public LinearGradient bottomLeftGradient;
    public LinearGradient midLeftGradient;
    public LinearGradient midLeftAccentGradient;

    /**
     * Eight opaque colours, chosen by index: 0 background, 1 star strokes, 2 and 3 shape fills (3
     * is also the text colour), 4 and 5 gradient ends, 6 the icon circle and 7 the icon drawable.
     */
    public int[] palette;

    /**
     * Six hex digits with no '#'. drawPage prefixes "#99" or "#66" as alpha so Color.parseColor
     * gets an #AARRGGBB string, and any other length makes parseColor throw
     * IllegalArgumentException.
     */
    public String shadowColorHex;

    /**
     * 85 * 4 by 52 * 4. The literal coordinates in drawPage (85, 170, 255, 340, 52 * 4) assume
     * exactly these sizes.
     */
    public float cardWidth;
    public float cardHeight;

    /**
     * Overwritten at the start of drawPage and again in renderCard, so each logged time covers
     * only the call that set it last.
     */
    public long renderStartMillis;
    public long renderElapsedMillis;
    /**
     * Taken from renderData.data; every optional field is skipped when it is null or "".
     */
    public CardData cardData;

    /**
     * Fills the whole card with palette[0], then adds decoration for page 1 or page 2. Any other
     * index gets only the background, and only page 2 logs its drawing time.
     */
    @Override
    public final void drawPage(int pageIndex) {
        renderStartMillis = System.currentTimeMillis();

        // paint is shared, so it is reset before each shape; without this the shader, shadow or
        // path effect of the last shape would carry into the next.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]);
        canvas.drawRect(0, 0, cardWidth, cardHeight, paint);

        if (pageIndex == 1) {
            // A corner radius of 83.2 rounds off every joint of both star outlines, so the stars
            // come out as soft wavy rings rather than sharp points.
            CornerPathEffect starCornerEffect = new CornerPathEffect(83.2f);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.STROKE);
            // With spacing 3 the first star's stroke is 18 wide. STROKE style draws only the
            // outline, so the star's inside keeps the background colour.
            paint.setStrokeWidth(this.spacing * 6);
            paint.setPathEffect(starCornerEffect);

            // The inner radius is half the outer one here (145.6 and 72.8) and in the smaller star
            // (62.4 and 31.2). Both stars pass the same 306.0 and 124.0 to TemplateHelpers.cosineOffset and
            // TemplateHelpers.sineOffset, so they share one centre.
            double radiusOuter = 145.6f;

            // The first vertex sits at 25 degrees on the outer radius. The loop's first lineTo
            // goes to this same point, because it also starts at 25 with an even counter.
            float startX = (float) TemplateHelpers.cosineOffset(25 * Math.PI / 180, radiusOuter, 306.0);
            float startY = (float) TemplateHelpers.sineOffset(25 * Math.PI / 180, radiusOuter, 124.0);

            double radiusInner = 72.8f;
            path.reset();
            path.moveTo(startX, startY);
            // Angles run 25, 61, 97, ..., 349, which is (385 - 25) / 36 = 10 points. Five land on
            // the outer radius and five on the inner one, giving a five-pointed star.
            int start = 25;
            int end = 385;
            int step = 36;
            int counter = 0;

            // Star outline: even points on the outer radius, odd points on the inner radius
            for (int angle = start; angle < end; angle += step) {
                if (counter % 2 == 0)
                    path.lineTo((float) TemplateHelpers.cosineOffset(angle * Math.PI / 180, radiusOuter, 306.0),
                            (float) TemplateHelpers.sineOffset(angle * Math.PI / 180, radiusOuter, 124.0));
                else
                    path.lineTo((float) TemplateHelpers.cosineOffset(angle * Math.PI / 180, radiusInner, 306.0),
                            (float) TemplateHelpers.sineOffset(angle * Math.PI / 180, radiusInner, 124.0));
                counter++;
            }
            // close draws the last edge from 349 degrees on the inner radius back to the start at
            // 25 degrees.
            path.close();
            canvas.drawPath(path, paint);

            // The second, smaller star uses a thicker stroke, 30 with spacing 3, than the first
            // star's 18.
            paint.setStrokeWidth(this.spacing * 10);
            radiusOuter = 62.4f;

            startX = (float) TemplateHelpers.cosineOffset(25 * Math.PI / 180, radiusOuter, 306.0);
            startY = (float) TemplateHelpers.sineOffset(25 * Math.PI / 180, radiusOuter, 124.0);

            radiusInner = 31.2f;
            // Clears the first star from the path so that only the second one is drawn next.
            path.reset();
            path.moveTo(startX, startY);
            start = 25;
            end = 385;
            step = 36;
            counter = 0;

            for (int angle = start; angle < end; angle += step) {
                if (counter % 2 == 0)
                    path.lineTo((float) TemplateHelpers.cosineOffset(angle * Math.PI / 180, radiusOuter, 306.0),
                            (float) TemplateHelpers.sineOffset(angle * Math.PI / 180, radiusOuter, 124.0));
                else
                    path.lineTo((float) TemplateHelpers.cosineOffset(angle * Math.PI / 180, radiusInner, 306.0),
                            (float) TemplateHelpers.sineOffset(angle * Math.PI / 180, radiusInner, 124.0));
                counter++;
            }
            path.close();
            canvas.drawPath(path, paint);

            // Rounds the polygon corners of all the following shapes with radius 24 (spacing 3).
            // The same effect object is reused for every shape on this page.
            CornerPathEffect shapeCornerEffect = new CornerPathEffect(this.spacing * 8);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[2]);
            paint.setPathEffect(shapeCornerEffect);
            // Shadow blur is 4 and it falls 4 units downward, with 0x99 alpha over the hex colour.
            paint.setShadowLayer(4.0f, 0.0f, 4.0f, Color.parseColor("#99" + shadowColorHex));

            // Top-left wedge with spacing 3: (85,0), (56.7,6), (21,27), (0,48), then back along
            // the left and top edges to (85,0).
            path.reset();
            path.moveTo(85, 0);
            path.lineTo(56.666668f, this.spacing * 2);
            path.lineTo(this.spacing * 7, this.spacing * 9);
            path.lineTo(0, this.spacing * 16);
            path.lineTo(0, this.spacing * 16);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            path.lineTo(85, 0);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            // The same path is drawn again with a shader. The shader supplies the colour, so
            // palette[2] here adds only its full alpha, and the shadow from the solid pass stays
            // underneath.
            paint.setShader(topLeftShadeGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[3]);
            paint.setPathEffect(shapeCornerEffect);
            paint.setShadowLayer(4.0f, 0.0f, 4.0f, Color.parseColor("#99" + shadowColorHex));

            // A smaller wedge on top, (42.5,0), (18.9,16.5), (0,42), which is spacing * 5.5 and
            // spacing * 14 with spacing 3.
            path.reset();
            path.moveTo(42.5f, 0);
            path.lineTo(18.88889f, this.spacing * 5.5f);
            path.lineTo(0, this.spacing * 14);
            path.lineTo(0, this.spacing * 14);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            path.lineTo(42.5f, 0);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            // topLeftAccentGradient runs from (42.5,0) to (0,42), along this wedge's slanted edge,
            // so palette[4] meets palette[5] across the shape.
            paint.setShader(topLeftAccentGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[3]);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[3]);
            paint.setPathEffect(shapeCornerEffect);
            paint.setShadowLayer(4.0f, 0.0f, 4.0f, Color.parseColor("#99" + shadowColorHex));

            path.reset();
            // The smallest corner piece is (18,0), (9,6), (0,18). It reuses topLeftShadeGradient,
            // whose 0-85 by 0-48 line shades it in the same coordinates as the first wedge.
            path.moveTo(this.spacing * 6, 0);
            path.lineTo(this.spacing * 3, this.spacing * 2);
            path.lineTo(0, this.spacing * 6);
            path.lineTo(0, this.spacing * 6);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            path.lineTo(this.spacing * 6, 0);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setShader(topLeftShadeGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[3]);
            paint.setPathEffect(shapeCornerEffect);
            // From here on the shadow offset is -4, so shadows fall upward for the shapes along
            // the bottom edge.
            paint.setShadowLayer(4.0f, 0.0f, -4.0f, Color.parseColor("#99" + shadowColorHex));

            // Bottom-right band with spacing 3: (340,52), (316,104), (255,166.4), (170,211),
            // (340,208). The point at y 211 lies 3 below the card's bottom edge.
            path.reset();
            path.moveTo(340, 52);
            path.lineTo(340 - this.spacing * 8, 52 * 2);
            path.lineTo(255, 52 * 3.2f);
            path.lineTo(170, 52 * 4 + this.spacing);
            path.lineTo(170, 52 * 4 + this.spacing);
            path.lineTo(340, 52 * 4);
            path.lineTo(340, 52 * 4);
            path.lineTo(340, 52);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            // topRightGradient has the same y (13000) at both ends, so its colour changes only
            // along x, from palette[2] at 85 to palette[3] at 340.
            paint.setShader(topRightGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[3]);
            paint.setPathEffect(shapeCornerEffect);
            paint.setShadowLayer(4.0f, 0.0f, -4.0f, Color.parseColor("#66" + shadowColorHex));

            // The next band starts lower, at (340,104), and bends through (316,128) to (161,211).
            // Its shadow alpha is the lighter 0x66.
            path.reset();
            path.moveTo(340, 52 * 2);
            path.lineTo(340 - this.spacing * 8, 52 * 2 + this.spacing * 8);
            path.lineTo(255, 52 * 3.2f);
            path.lineTo(170 - this.spacing * 3, 52 * 4 + this.spacing);
            path.lineTo(170 - this.spacing * 3, 52 * 4 + this.spacing);
            path.lineTo(340, 52 * 4);
            path.lineTo(340, 52 * 4);
            path.lineTo(340, 52 * 2);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            // A horizontal gradient from x 170 to 340. The shared y value 156 (4 * 6 * 6.5) does
            // not affect the colour.
            paint.setShader(midRightGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[3]);
            paint.setPathEffect(shapeCornerEffect);
            paint.setShadowLayer(4.0f, 0.0f, -4.0f, Color.parseColor("#66" + shadowColorHex));

            path.reset();
            // The third band: (340,128), (316,149), (255,183.04), (164,211), (340,208).
            path.moveTo(340, 52 * 2 + this.spacing * 8);
            path.lineTo(340 - this.spacing * 8, 52 * 2 + this.spacing * 15);
            path.lineTo(255, 183.04f);
            path.lineTo(170 - this.spacing * 2, 52 * 4 + this.spacing);
            path.lineTo(170 - this.spacing * 2, 52 * 4 + this.spacing);
            path.lineTo(340, 52 * 4);
            path.lineTo(340, 52 * 4);
            path.lineTo(340, 52 * 2 + this.spacing * 8);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            // midRightAccentGradient runs from (194,168) to (340,168), so only the band's x
            // position sets its colour.
            paint.setShader(midRightAccentGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[3]);
            paint.setPathEffect(shapeCornerEffect);
            paint.setShadowLayer(4.0f, 0.0f, -4.0f, Color.parseColor("#66" + shadowColorHex));

            path.reset();
            // The last corner piece: (340,160), (306,184), (238,211), (340,208).
            path.moveTo(340, 52 * 4 - this.spacing * 16);
            path.lineTo(340 - 17 * 2, 52 * 4 - this.spacing * 8);
            path.lineTo(340 - 51 * 2, 52 * 4 + this.spacing);
            path.lineTo(340 - 51 * 2, 52 * 4 + this.spacing);
            path.lineTo(340, 52 * 4);
            path.lineTo(340, 52 * 4);
            path.lineTo(340, 52 * 4 - this.spacing * 16);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setShader(topRightGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);
            // The final reset leaves paint with no shader, shadow or path effect for whatever
            // draws next.
            paint.reset();
            paint.setAntiAlias(true);
        }

        // Page 2 has no stars. Its top and bottom shapes mostly mirror page 1 across x = 170 (x
        // becomes 340 - x), but some points keep their page-1 x values: 161 and 164 appear on both
        // pages.
        if (pageIndex == 2) {
            CornerPathEffect shapeCornerEffect = new CornerPathEffect(this.spacing * 8);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[2]);
            paint.setPathEffect(shapeCornerEffect);
            paint.setShadowLayer(4.0f, 0.0f, 4.0f, Color.parseColor("#66" + shadowColorHex));

            path.reset();
            // Mirror of the page-1 top-left wedge: (255,0), (283.3,6), (319,27), (340,48).
            path.moveTo(255, 0);
            path.lineTo(283.33334f, this.spacing * 2);
            path.lineTo(340 - this.spacing * 7, this.spacing * 9);
            path.lineTo(340, this.spacing * 16);
            path.lineTo(340, this.spacing * 16);
            path.lineTo(340, 0);
            path.lineTo(340, 0);
            path.lineTo(255, 0);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            // topRightCornerGradient runs from (340,0) to (255,48), the mirror of
            // topLeftShadeGradient.
            paint.setShader(topRightCornerGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[3]);
            paint.setPathEffect(shapeCornerEffect);
            paint.setShadowLayer(4.0f, 0.0f, 4.0f, Color.parseColor("#66" + shadowColorHex));

            path.reset();
            // 297.5 and 321.1 are 340 minus page 1's 42.5 and 18.9.
            path.moveTo(297.5f, 0);
            path.lineTo(297.5f + 23.6111f, this.spacing * 5.5f);
            path.lineTo(340, this.spacing * 14);
            path.lineTo(340, this.spacing * 14);
            path.lineTo(340, 0);
            path.lineTo(340, 0);
            path.lineTo(297.5f, 0);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setShader(topRightAccentGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[3]);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[2]);
            paint.setPathEffect(shapeCornerEffect);
            paint.setShadowLayer(4.0f, 0.0f, 4.0f, Color.parseColor("#66" + shadowColorHex));

            path.reset();
            // The smallest corner piece: (322,0), (331,6), (340,18) with spacing 3.
            path.moveTo(340 - this.spacing * 6, 0);
            path.lineTo(340 - this.spacing * 3, this.spacing * 2);
            path.lineTo(340, this.spacing * 6);
            path.lineTo(340, this.spacing * 6);
            path.lineTo(340, 0);
            path.lineTo(340, 0);
            path.lineTo(340 - this.spacing * 6, 0);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setShader(topRightCornerGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[2]);
            paint.setPathEffect(shapeCornerEffect);
            // Upward shadows again for the bottom-left bands, all using 0x66 alpha.
            paint.setShadowLayer(4.0f, 0.0f, -4.0f, Color.parseColor("#66" + shadowColorHex));

            path.reset();
            // Bottom-left band: (0,52), (24,104), (85,166.4), (170,211), (0,208).
            path.moveTo(0, 52);
            path.lineTo(this.spacing * 8, 52 * 2);
            path.lineTo(85, 52 * 3.2f);
            path.lineTo(170, 52 * 4 + this.spacing);
            path.lineTo(170, 52 * 4 + this.spacing);
            path.lineTo(0, 52 * 4);
            path.lineTo(0, 52 * 4);
            path.lineTo(0, 52);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            // bottomLeftGradient runs horizontally from x 255 (palette[2]) to x 0 (palette[3]).
            paint.setShader(bottomLeftGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[2]);
            paint.setPathEffect(shapeCornerEffect);
            paint.setShadowLayer(4.0f, 0.0f, -4.0f, Color.parseColor("#66" + shadowColorHex));

            path.reset();
            path.moveTo(0, 52 * 2);
            path.lineTo(this.spacing * 8, 52 * 2 + this.spacing * 8);
            path.lineTo(85, 52 * 3.2f);
            path.lineTo(170 - this.spacing * 3, 52 * 4 + this.spacing);
            path.lineTo(170 - this.spacing * 3, 52 * 4 + this.spacing);
            path.lineTo(0, 52 * 4);
            path.lineTo(0, 52 * 4);
            path.lineTo(0, 52 * 2);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            // midLeftGradient goes from palette[4] at x 170 to palette[5] at x 0.
            paint.setShader(midLeftGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[2]);
            paint.setPathEffect(shapeCornerEffect);
            paint.setShadowLayer(4.0f, 0.0f, -4.0f, Color.parseColor("#66" + shadowColorHex));

            path.reset();
            path.moveTo(0, 52 * 2 + this.spacing * 8);
            path.lineTo(this.spacing * 8, 52 * 2 + this.spacing * 15);
            path.lineTo(85, 183.04f);
            path.lineTo(170 - this.spacing * 2, 52 * 4 + this.spacing);
            path.lineTo(170 - this.spacing * 2, 52 * 4 + this.spacing);
            path.lineTo(0, 52 * 4);
            path.lineTo(0, 52 * 4);
            path.lineTo(0, 52 * 2 + this.spacing * 8);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            // midLeftAccentGradient runs from (146,168) to (0,168): 170 - 24 and 156 + 12 with
            // spacing 3.
            paint.setShader(midLeftAccentGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(palette[2]);
            paint.setPathEffect(shapeCornerEffect);
            paint.setShadowLayer(4.0f, 0.0f, -4.0f, Color.parseColor("#66" + shadowColorHex));

            path.reset();
            // The last corner piece: (0,160), (34,184), (102,208). Unlike page 1, it stops at the
            // card's edge, y 208, not 211.
            path.moveTo(0, 52 * 4 - this.spacing * 16);
            path.lineTo(17 * 2, 52 * 4 - this.spacing * 8);
            path.lineTo(51 * 2, 52 * 4);
            path.lineTo(51 * 2, 52 * 4);
            path.lineTo(0, 52 * 4);
            path.lineTo(0, 52 * 4);
            path.lineTo(0, 52 * 4 - this.spacing * 16);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setShader(bottomLeftGradient);
            paint.setPathEffect(shapeCornerEffect);
            paint.setColor(palette[2]);
            canvas.drawPath(path, paint);


            paint.reset();
            paint.setAntiAlias(true);

            // The time covers only this page-2 call, measured from the timestamp taken at the top
            // of drawPage.
            renderElapsedMillis = System.currentTimeMillis() - renderStartMillis;
            TemplateHelpers.logElapsed(new StringBuilder(), renderElapsedMillis, "", "Template________Background__detail");
        }
    }

    /**
     * Adds a phone, location, email or website icon beside a detail line and, when a key is given,
     * a tappable element for it. this.activePage advances when the icon would not fit.
     */
    public final void addIconEntry(int x, int y, int iconWidth, int resourceId, String key, String link, LinkedHashMap<String, CardElement> cardElements) {
        // When the icon would not fit, it falls back to the margin and the row advances
        int position = this.margin;
        // With margin 1 (set in renderCard), any y of 324 or more takes the fallback. The icon
        // then goes to y = margin + 6 = 7, and the page counter moves on.
        if (y + 15 >= 340 - position) {
            this.activePage++;
        } else {
            position = y;
        }
        // The icon is drawn at x 24 no matter what the x and iconWidth arguments are. The circle
        // is drawn first so the drawable sits on top of it.
        int iconY = position + 6;
        addCircle(24, iconY, 24 / 2, palette[6], Paint.Style.FILL_AND_STROKE, 0);
        addDrawable(24, iconY, 9, resourceId, palette[7], Paint.Style.STROKE);

        // Only a non-empty link produces an element; its map key is key and its tag is
        // link. put on an existing map key replaces the element but keeps its original place in
        // the LinkedHashMap order.
        if (link != null && !link.equalsIgnoreCase("")) {
            // The tap box is 12 by 12 at x 18, y position + 12. For example, a y of 100 gives a
            // box at (18,112). Its page is read after any advance above, so it points to the page
            // the icon landed on.
            final CardElement iconElement = new CardElement();
            iconElement.link = link;
            iconElement.page = this.activePage;
            iconElement.x = 6 + 6 + 6;
            iconElement.y = position + 6 + 6;
            iconElement.width = 12;
            iconElement.height = 12;
            cardElements.put(key, iconElement);
        }
    }

    /**
     * Sets every layout field, lays out both pages' content, and exports the collected tappable
     * elements. It returns the Bitmap created by init unchanged.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean asBitmap, boolean toFile, RenderRequest renderData) {
        // init receives 340 by 208, the same size as cardWidth and cardHeight below.
        Bitmap result = init(context, asBitmap, toFile, 85 * 4, 52 * 4);
        cardData = renderData.data;

        // Typeface.createFromAsset throws a RuntimeException if this asset path is not in the
        // APK's assets.
        regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        boldFont = Typeface.create(regularFont, Typeface.BOLD);

        final RectF viewBounds = new RectF();
        // spacing must be set before left, textBoxX, textSize and the gradients, which are all
        // multiples of it. With 3, left, textBoxX and textSize are each 12.
        spacing = 3;

        cardWidth = 85 * 4;
        cardHeight = 52 * 4;

        // left, textBoxX and the text-box fields get starting values here. textBoxX, textBoxY and
        // textBoxWidth are set again before each block that uses them.
        this.left = spacing * 4;
        this.margin = 1;
        this.textBoxY = 1;
        this.textBoxX = spacing * 4;
        this.textBoxWidth = 0;
        textSize = spacing * 4;

        // Index order matters: drawPage and every text, icon and gradient call choose colours by
        // position in this array.
        palette = new int[]{Color.parseColor("#fedcf0"), Color.parseColor("#febcde"), Color.parseColor("#fe3a9a"), Color.parseColor("#9c0583"),
                Color.parseColor("#e877ee"), Color.parseColor("#511bc3"), Color.parseColor("#bb007a"), Color.parseColor("#fccae7")};

        // Black. drawPage only adds alpha in front of it, giving semi-transparent black shadows.
        shadowColorHex = "000000";
        // The gradient ends repeat the shape coordinates from drawPage, such as 85 and spacing *
        // 16 = 48 for the top-left wedge. If either side changes, the other must change too.
        topLeftShadeGradient = new LinearGradient(0, 0, 85, this.spacing * 16, palette[3], palette[2], Shader.TileMode.CLAMP);
        topLeftAccentGradient = new LinearGradient(42.5f, 0, 0, this.spacing * 14, palette[4], palette[5], Shader.TileMode.CLAMP);

        topRightGradient = new LinearGradient(85, 13000, 340, 13000, palette[2], palette[3], Shader.TileMode.CLAMP);
        midRightGradient = new LinearGradient(170, 4 * 6 * 6.5f, 340, 4 * 6 * 6.5f, palette[4], palette[5], Shader.TileMode.CLAMP);
        midRightAccentGradient = new LinearGradient(170 + this.spacing * 8, 4 * 6 * 6.5f + this.spacing * 4, 340, 4 * 6 * 6.5f + this.spacing * 4, palette[3], palette[2], Shader.TileMode.CLAMP);

        topRightCornerGradient = new LinearGradient(340, 0, 255, this.spacing * 16, palette[2], palette[3], Shader.TileMode.CLAMP);
        topRightAccentGradient = new LinearGradient(297.5f, 0, 340, this.spacing * 14, palette[4], palette[5], Shader.TileMode.CLAMP);

        bottomLeftGradient = new LinearGradient(255, 13000, 0, 13000, palette[2], palette[3], Shader.TileMode.CLAMP);
        midLeftGradient = new LinearGradient(170, 4 * 6 * 6.5f, 0, 4 * 6 * 6.5f, palette[4], palette[5], Shader.TileMode.CLAMP);
        midLeftAccentGradient = new LinearGradient(170 - this.spacing * 8, 4 * 6 * 6.5f + this.spacing * 4, 0, 4 * 6 * 6.5f + this.spacing * 4,

                palette[3], palette[2], Shader.TileMode.CLAMP);
        // The timer restarts here, so the time logged at the end covers the layout and export
        // only, not the setup above.
        renderStartMillis = System.currentTimeMillis();

        // Records the page counter before any text is placed, so the checks below can tell whether
        // layout has already moved to a new page.
        final int startRow = this.activePage;

        // Insertion order is kept, so elements reach export in layout order. A repeated key would
        // replace the earlier entry but keep its place.
        final LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<>();

        // The name box spans x 47 to 234. Centred text is placed around 47 + 93 = 140.
        this.textBoxX = 47;
        this.textBoxY = 10;
        this.textBoxWidth = 187;

        int currentY;
        // Without a name, currentY is 0 and textBoxY stays 10, so the designation starts where the
        // name would have.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // The returned y is used as the bottom edge of the name and becomes this.textBoxY, the
            // top of the designation.
            currentY = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textSize + 5, boldFont, 2);

            if ((cardData.fullNameLink != null) && (!cardData.fullNameLink.equalsIgnoreCase(""))) {
                // Measured with the same text, size, font and width as the addText call, so the
                // tap box matches the drawn text.
                int width = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textSize + 5, boldFont, this.textBoxWidth);

                final CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = this.activePage;
                // Centred in a box of width textBoxWidth starting at textBoxX: x = 47 + 187 / 2 -
                // width / 2 = 140 - width / 2 (integer division). y is currentY, the text's bottom
                // edge, and height is the text height. The logo and profile elements also store
                // their bottom edge as y.
                nameElement.x = this.textBoxX + (this.textBoxWidth / 2) - (width / 2);
                nameElement.y = this.textBoxY + (currentY - this.textBoxY);
                nameElement.width = width;
                nameElement.height = (currentY - this.textBoxY);

                cardElements.put("Name_Page1", nameElement);
            }

            // The designation starts at the name's bottom edge.
            this.textBoxY = currentY;
        } else {
            currentY = 0;
        }

        // Stores the page counter after the name. The check after the detail rows compares against
        // it.
        int rowAfterName = this.activePage;

        if (startRow == rowAfterName) {
            rowAfterName = startRow;
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // The designation does not move textBoxY afterwards, because the detail rows below
            // restart at a fixed y of 83.
            currentY = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textSize - 3, boldFont, 2);
            if ((cardData.designationLink != null) && (!cardData.designationLink.equalsIgnoreCase(""))) {
                int width = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textSize - 3, boldFont, this.textBoxWidth);

                final CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = this.activePage;
                designationElement.x = this.textBoxX + (this.textBoxWidth / 2) - (width / 2);
                designationElement.y = this.textBoxY + (currentY - this.textBoxY);
                designationElement.width = width;
                designationElement.height = (currentY - this.textBoxY);

                cardElements.put("Designation_Page1", designationElement);
            }
        }

        //Details
        this.textBoxX = 47;
        // The detail column starts at x 47, width 136 and y 83, to the right of the icons drawn at
        // x 24.
        this.textBoxWidth = 136;
        this.textBoxY = 83;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {

            // The icon's y comes from TemplateHelpers.scaleThenSubtract, given half the measured
            // row height plus the row top. The icon is placed before the text, and it gets its own
            // element key separate from the text's.
            addIconEntry(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, measureTextHeight(this.textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, 2) / 2 + this.textBoxY), 12, R.drawable.new_phone, "Contact_icon_page1", cardData.contactNumberLink, cardElements);
            currentY = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.contactNumber, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, this.textBoxWidth);

                final CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = this.activePage;
                contactElement.x = this.textBoxX;
                contactElement.y = this.textBoxY + (currentY - this.textBoxY);
                contactElement.width = width;
                contactElement.height = (currentY - this.textBoxY);

                cardElements.put("Contact_Page1", contactElement);
            }
            // Every present row moves down a fixed 30 (spacing * 10), whatever height addText
            // returned. With all four rows present they start at 83, 113, 143 and 173, and a
            // missing row takes no space.
            this.textBoxY += this.spacing * 10;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            addIconEntry(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, measureTextHeight(this.textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, 2) / 2 + this.textBoxY), 12, R.drawable.new_location, "Address_icon_page1", cardData.addressLink, cardElements);
            currentY = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.address, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, this.textBoxWidth);
                final CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = this.textBoxX;
                addressElement.y = this.textBoxY + (currentY - this.textBoxY);
                addressElement.width = width;
                addressElement.height = (currentY - this.textBoxY);
                // Element keys are passed to export exactly as spelled, including the mixed
                // "page1" and "Page1" endings.
                cardElements.put("Address_page1", addressElement);
            }
            this.textBoxY += this.spacing * 10;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            addIconEntry(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, measureTextHeight(this.textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, 2) / 2 + this.textBoxY), 12, R.drawable.new_email, "Email_Icon_page1", cardData.emailLink, cardElements);
            currentY = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.email, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, this.textBoxWidth);
                final CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = this.textBoxX;
                emailElement.y = this.textBoxY + (currentY - this.textBoxY);
                emailElement.width = width;
                emailElement.height = (currentY - this.textBoxY);
                cardElements.put("Email_page1", emailElement);
            }
            this.textBoxY += this.spacing * 10;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            addIconEntry(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, measureTextHeight(this.textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, 2) / 2 + this.textBoxY), 12, R.drawable.new_website, "Website_Icon_page1", cardData.websiteLink, cardElements);
            // The website row is last, so nothing adds 30 after it.
            currentY = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.website, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, this.textBoxWidth);
                final CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = this.activePage;
                websiteElement.x = this.textBoxX;
                websiteElement.y = this.textBoxY + (currentY - this.textBoxY);
                websiteElement.width = width;
                websiteElement.height = (currentY - this.textBoxY);
                cardElements.put("Website_Page1", websiteElement);
            }
        }

        // If the detail rows did not already advance the page counter, it advances here (for
        // example from 0 to 1). That way every page-two element is tagged with the next page.
        if (rowAfterName == this.activePage) {
            this.activePage++;
        }

        //Page 2
        final int logoHalfSize = this.spacing * 6;
        this.textBoxWidth = 204;
        final int logoHeight = this.spacing * 12;

        int columnHeight;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // The column height is the company text's height plus the logo height. Without a
            // company name it is just the logo height, 36.
            columnHeight = measureTextHeight(this.textBoxWidth, cardData.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, textSize + 5, boldFont, 2) + logoHeight;
        } else {
            columnHeight = logoHeight;
        }

        // The tagline is measured at width 204 - 12 = 192.
        this.textBoxWidth -= this.spacing * 4;

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int tagHeight = measureTextHeight(this.textBoxWidth, cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, textSize, regularFont, 2);
            columnHeight = TemplateHelpers.addSpacedHeight(this.spacing, 3, tagHeight, columnHeight);
        }

        // Centres the column on y 104 (half of 208). For example, a height of 36 gives 104 - (36 +
        // 9) / 2 = 104 - 22 = 82, which becomes the logo's centre.
        this.textBoxY = 52 * 2 - (columnHeight + this.spacing * 3) / 2;

        // loadImage gets the default logo resource together with the stored photo path. The result
        // is cropped to an oval before it is wrapped as a drawable.
        final Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);

        final BitmapDrawable logo = new BitmapDrawable(context.getResources(), logoBitmap);
        // The logo is a 36 px square (logoHeight) centred on x = 170, with half-side
        // logoHalfSize = 18: x from 152 to 188, y within 18 of this.textBoxY.
        int left = 170 - logoHalfSize;
        int top = this.textBoxY - logoHalfSize;
        int right = 170 + logoHalfSize;
        int bottom = this.textBoxY + logoHalfSize;
        logo.setBounds(left, top, right, bottom);
        addBitmap(logo);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            final CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = left;
            // Like the text elements, the logo element stores its bottom edge as y.
            logoElement.y = bottom;
            logoElement.width = logoHeight;
            logoElement.height = logoHeight;
            cardElements.put("Logo_Page2", logoElement);
        }

        // textBoxX 77 with width 187 centres the company on x = 77 + 93 = 170, the card's middle.
        // The underline uses 170 ± width / 2 to match.
        this.textBoxWidth = 187;
        this.textBoxX = 77;
        // The company text starts 9 below the logo's bottom edge. If there is no company, currentY
        // stays at this value for the tagline.
        this.textBoxY = this.spacing * 3 + bottom;
        currentY = this.textBoxY;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int y = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, textSize + 5, boldFont, 2);
            if ((cardData.companyNameLink != null) && (!cardData.companyNameLink.equalsIgnoreCase(""))) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, textSize + 5, boldFont, this.textBoxWidth);
                final CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = this.activePage;
                companyElement.x = this.textBoxX + (this.textBoxWidth / 2) - (companyWidth / 2);
                companyElement.y = this.textBoxY + (y - this.textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = (y - this.textBoxY);
                cardElements.put("Company_Page2", companyElement);
            }

            final int width = measureTextWidth(cardData.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, textSize + 5, boldFont, this.textBoxWidth);
            // The underline sits 3 below the company text, spans 170 ± width / 2 with a stroke of
            // 2, and currentY becomes addLine's return value plus 3.
            currentY = addLine(170 - width / 2, width / 2 + 170, y + this.spacing,
                    y + this.spacing, palette[3], Paint.Style.STROKE, 2.0f) + this.spacing;
        }

        // The tagline box is 175 wide, starting at x 170 - 87 = 83, so it stays centred on 170.
        this.textBoxWidth = this.textBoxWidth - this.spacing * 4;
        this.textBoxX = 170 - this.textBoxWidth / 2;

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {

            // spacing / 3 is integer division, 1 with spacing 3, so the tagline starts just below
            // the underline or the logo gap.
            this.textBoxY = this.spacing / 3 + currentY;
            currentY = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, textSize, regularFont, 2);

            if ((cardData.tagLineLink != null) && (!cardData.tagLineLink.equalsIgnoreCase(""))) {
                int width = measureTextWidth(cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, textSize, regularFont, this.textBoxWidth);

                final CardElement tagLineElement = new CardElement();
                tagLineElement.link = cardData.tagLineLink;
                tagLineElement.page = this.activePage;
                tagLineElement.x = this.textBoxX + (this.textBoxWidth / 2) - (width / 2);
                tagLineElement.y = this.textBoxY + (currentY - this.textBoxY);
                tagLineElement.width = width;
                tagLineElement.height = (currentY - this.textBoxY);
                cardElements.put("Tag_Page2", tagLineElement);
            }
        }

        // The profile picture is cropped to a rectangle and placed in a fixed 54 by 54 square from
        // (265,139) to (319,193), independent of the centred column.
        final Bitmap profilePic = cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);

        final BitmapDrawable profileIcon = new BitmapDrawable(context.getResources(), profilePic);

        left = 265;
        top = 139;
        right = 265 + 54;
        bottom = 139 + 54;

        profileIcon.setBounds(left, top, right, bottom);

        addBitmap(profileIcon);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            final CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = this.activePage;
            profileElement.x = left;
            profileElement.y = bottom;
            profileElement.width = right - left;
            profileElement.height = bottom - top;
            cardElements.put("Profile_Barcode_page2", profileElement);
        }
        // All collected elements, from both pages, go to export in a single call.
        export("Horizontal", cardElements);

        renderElapsedMillis = System.currentTimeMillis() - renderStartMillis;
        TemplateHelpers.logElapsed(new StringBuilder(), renderElapsedMillis, "", "Template________Details");

        return result;
    }
}
