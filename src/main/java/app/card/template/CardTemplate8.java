/*
 * Draws three business-card designs on a 340 by 208 canvas, picking one by the style index fixed
 * at construction: 0 and 1 have their own branches and every other value takes the default branch.
 * createBitmap gets a bitmap from init, stores the request's CardData, resets the inherited layout
 * fields, loads fonts, and fills palette and the three untyped object fields. It then calls
 * drawLayout, which places text, images, lines and icons for two pages and passes a map of
 * tappable link regions to export. drawPage separately paints the background of page 1 or page 2
 * with the inherited canvas, paint and path. It reads palette and the object fields, which stay
 * null until createBitmap has run for the instance. Each layout moves activePage forward once
 * between its two page groups, and the icon helpers can move it earlier when an icon's y would
 * reach 340 - margin.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;
import model.CardData;
import model.CardElement;
import util.RenderRequest;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Extends CardRenderer, whose canvas, paint, path, spacing, margin, textBox fields, activePage and
 * add and measure helpers are used here without being declared. Most intermediate layout values
 * live in fields rather than locals, so each layout step leaves textBoxX, textBoxY and
 * textBoxWidth for the next step to read or overwrite.
 */
public final class CardTemplate8 extends CardRenderer {
    /**
     * Read by drawPage, createBitmap, drawLayout and drawIconEntry; 0 and 1 select their own
     * branches, and any other value, negative or large, falls to the default branch of each
     * switch.
     */
    public final int style;
    /**
     * Set from request.data by every createBitmap branch before drawLayout runs. The layout code
     * treats a text field as absent when it is null or equals the empty string ignoring case, and
     * then draws nothing and records no link for it. A link field is checked the same way, so an
     * empty link removes only the tappable region, not the text.
     */
    public CardData cardData;
    /**
     * Base text size, 12 in every createBitmap branch. Layout sizes are fixed offsets from it, so
     * changing it shifts them all together: at 12 the default design uses 12 for the name and
     * company, 8 for the contact rows and 7 for the tag line, and drawLayoutTwo ranges from 6 for
     * the designation to 17 for the name.
     */
    public int fontScale;
    /**
     * Half the side of the square image currently being placed; it is reassigned before each image
     * and reused for that image's link box. For example 34 in the default design puts the logo in
     * (68, 28) to (136, 96) around the centre (102, 62), and the link box gets width and height
     * 68.
     */
    public int logoSize;
    /**
     * Loaded from an asset in every style. drawLayoutOne replaces it with a bold variant for the
     * name and then with a normal variant, and that normal variant is what its later rows use.
     */
    public Typeface primaryFont;
    /**
     * Holds a different type per style and is cast at each use: a Typeface in style 0 and the
     * default style, where the layout switches it between bold and normal, and a BlurMaskFilter of
     * radius 70 in style 1, where drawPage softens the large background circle with it. A cast to
     * the other type throws ClassCastException, so each use has to match the style that filled it.
     */
    public Object accentObject;
    /**
     * Style 0 stores the LinearGradient that drawPage lays over page 2, and style 1 stores an
     * empty RectF. The default createBitmap leaves it as it was, and the default drawPage replaces
     * it on each call with the vertical gradient it builds for the background.
     */
    public Object gradientObject;
    /**
     * Style 0 stores the RadialGradient that fills its base layer, style 1 a BlurMaskFilter of
     * radius 10 with SOLID style, and the default style an empty RectF.
     */
    public Object effectObject;
    /**
     * Style 1 makes it the bold form of primaryFont and uses it for company, website, name and
     * designation. The other two styles load it from an asset, and drawLayoutOne uses it for the
     * designation.
     */
    public Typeface secondaryFont;
    /**
     * Colour table read by fixed index. Style 0 and the default style fill five entries and style
     * 1 fills eleven. drawPage for style 1 reads up to index 9 and drawLayoutTwo reads index 10,
     * so the table has to match the style or the read throws ArrayIndexOutOfBoundsException.
     */
    public int[] palette;
    /**
     * drawLayoutTwo sets it to 35, replaces it with the name's bottom when a name is drawn, and
     * uses it as the designation's starting y; it later also receives the email bottom. Style 0
     * and the default style start it at 61 in createBitmap.
     */
    public int lastTextBottom;
    /**
     * Wall-clock timestamps taken around each drawPage and drawLayout branch. renderTime is the
     * difference in milliseconds and is passed to logElapsed with a tag string naming the stage.
     */
    public long startTime;
    public long renderTime;

    /**
     * The field is final, so one instance renders one design for its whole life.
     */
    public CardTemplate8(int styleIndex) { style = styleIndex; }

    /**
     * Paints only the background layer. Each style first paints the parts common to both pages,
     * then adds shapes for page 1 or page 2; any other page value gets only the common part.
     * Coordinates are absolute on the 340 by 208 card. Sizes that scale with spacing assume the 3
     * that createBitmap set, except in the default branch, which sets its own value.
     */
    @Override
    public final void drawPage(int page) {
        switch (style) {
            case 0: {
                // Style 0 paints a solid palette[4] wash, then a full-card rectangle filled by the
                // RadialGradient in effectObject. With a shader set, the shader supplies the fill
                // colours instead of the palette[0] colour set just before it. This case builds
                // all its shapes in a local Path that hides the inherited path field.
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                canvas.drawColor(palette[4]);
                Path path = new Path();
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(palette[0]);
                paint.setStrokeWidth(0.5F);
                paint.setShader((RadialGradient) effectObject);
                canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                // The grid step is spacing * 4, 12 at spacing 3. That gives horizontal lines at y
                // 0, 12 … 204 (18 lines) and vertical lines at x 0, 12 … 336 (29 lines). A step of
                // zero would keep either loop from ending.
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(palette[4]);
                // background grid
                for (int i = 0; i <= 208; i += spacing * 4) canvas.drawLine(0.0F, i, 340.0F, i, paint);
                for (int i = 0; i <= 340; i += spacing * 4) canvas.drawLine(i, 0.0F, i, 208.0F, paint);
                // Resetting clears the shader, stroke width and style before the page shapes, so
                // they are drawn in plain palette colours. Anti-aliasing has to be turned on again
                // after every reset.
                paint.reset();
                paint.setAntiAlias(true);
                if (page == 1) {
                    paint.setStyle(Paint.Style.FILL);
                    // Page 1 frame in palette[2], with (57.8, 0) passed to startColorPath as the
                    // start. The outline walks the card's left, bottom and right edges, comes back
                    // along the top to x 221, runs down a slant to (255, 190) at spacing 3, and
                    // returns along an inner border spacing * 6 (18) in. The fill covers an
                    // 18-wide band on the left and bottom plus everything right of the slant, and
                    // leaves the top open between about x 58 and 221.
                    TemplateHelpers.startColorPath(paint, palette[2], path, 57.8F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.lineTo(0.0F, 208.0F);
                    path.lineTo(340.0F, 208.0F);
                    path.lineTo(340.0F, 0.0F);
                    path.lineTo(221.0F, 0.0F);
                    path.lineTo(255.0F, 208 - spacing * 6);
                    path.lineTo(spacing * 6, 208 - spacing * 6);
                    path.lineTo(spacing * 6, spacing * 6);
                    path.lineTo(68.0F, spacing * 6);
                    path.close();
                    canvas.drawPath(path, paint);
                    // A second band in palette[3] lies just inside the first, between spacing * 6
                    // and spacing * 8 from the left and bottom (18 to 24 at spacing 3). Its right
                    // end leans from 251.6 to 249.9.
                    paint.setColor(palette[3]);
                    path.reset();
                    path.moveTo(68.0F, spacing * 6);
                    path.lineTo(spacing * 6, spacing * 6);
                    path.lineTo(spacing * 6, 208 - spacing * 6);
                    path.lineTo(251.6F, 208 - spacing * 6);
                    path.lineTo(249.9F, 208 - spacing * 8);
                    path.lineTo(spacing * 8, 208 - spacing * 8);
                    path.lineTo(spacing * 8, spacing * 8);
                    path.lineTo(71.4F, spacing * 8);
                    path.close();
                    // The helper receives this band's path and (221, 0). The points added
                    // afterwards describe a strip spacing * 2 (6) wide that follows the main
                    // slant, running from (221, 0) to (261.8, 208) on one side and shifted 6 left
                    // on the other. It is drawn in the palette[3] colour still on the paint.
                    TemplateHelpers.drawAndMoveTo(canvas, path, paint, 221.0F, 0.0F);
                    path.lineTo(261.8F, 208.0F);
                    path.lineTo(261.8F - spacing * 2, 208.0F);
                    path.lineTo(221.0F - spacing * 2, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    // Three palette[2] trapezoids are stacked down the left part of the card. At
                    // spacing 3 their rows span y 33–73.5, 83.25–123.75 and 133.5–174, and all
                    // start at x 33. Each right edge leans 10.2 to the right going down, and each
                    // row starts 11.9 further right than the one above (153, 164.9, 176.8).
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(spacing * 11, spacing * 11);
                    path.lineTo(153.0F, spacing * 11);
                    path.lineTo(163.2F, spacing * 24.5F);
                    path.lineTo(spacing * 11, spacing * 24.5F);
                    path.close();
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(spacing * 11, spacing * 27.75F);
                    path.lineTo(164.9F, spacing * 27.75F);
                    path.lineTo(175.1F, spacing * 41.25F);
                    path.lineTo(spacing * 11, spacing * 41.25F);
                    path.close();
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(spacing * 11, spacing * 44.5F);
                    path.lineTo(176.8F, spacing * 44.5F);
                    path.lineTo(187.0F, spacing * 58);
                    path.lineTo(spacing * 11, spacing * 58);
                    path.close();
                    canvas.drawPath(path, paint);
                    // Narrow palette[3] strips run parallel to each trapezoid's right edge. Each
                    // starts spacing * 3 / 4.0F past that edge (2.25 at spacing 3; the float
                    // division keeps the fraction) and is spacing * 2 (6) wide. The same y values
                    // keep each strip level with its trapezoid.
                    paint.setColor(palette[3]);
                    path.reset();
                    path.moveTo(spacing * 3 / 4.0F + 153.0F, spacing * 11);
                    path.lineTo(spacing * 3 / 4.0F + 163.2F, spacing * 24.5F);
                    path.lineTo(spacing * 3 / 4.0F + 163.2F + spacing * 2, spacing * 24.5F);
                    path.lineTo(spacing * 3 / 4.0F + 153.0F + spacing * 2, spacing * 11);
                    path.close();
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(spacing * 3 / 4.0F + 164.9F, spacing * 27.75F);
                    path.lineTo(spacing * 3 / 4.0F + 175.1F, spacing * 41.25F);
                    path.lineTo(spacing * 3 / 4.0F + 175.1F + spacing * 2, spacing * 41.25F);
                    path.lineTo(spacing * 3 / 4.0F + 164.9F + spacing * 2, spacing * 27.75F);
                    path.close();
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(spacing * 3 / 4.0F + 176.8F, spacing * 44.5F);
                    path.lineTo(spacing * 3 / 4.0F + 187.0F, spacing * 58);
                    path.lineTo(spacing * 3 / 4.0F + 187.0F + spacing * 2, spacing * 58);
                    path.lineTo(spacing * 3 / 4.0F + 176.8F + spacing * 2, spacing * 44.5F);
                    path.close();
                    canvas.drawPath(path, paint);
                    // A vertical line at x spacing * 10 (30) sits beside each trapezoid, spacing /
                    // 2.0F (1.5) thick, over the same three y spans. The colour is still
                    // palette[3].
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 2.0F);
                    canvas.drawLine(spacing * 10, spacing * 11, spacing * 10, spacing * 24.5F, paint);
                    canvas.drawLine(spacing * 10, spacing * 27.75F, spacing * 10, spacing * 41.25F, paint);
                    canvas.drawLine(spacing * 10, spacing * 44.5F, spacing * 10, spacing * 58, paint);
                }
                // Page 2 lays the LinearGradient from gradientObject over the whole card. With a
                // shader set, only the alpha of the colour given next applies, 0x80 of 0xFF, so
                // the overlay is about half transparent. Both stop colours passed in createBitmap
                // are the same string, so the overlay shows no visible ramp.
                if (page == 2) {
                    paint.setShader((LinearGradient) gradientObject);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#80000000"));
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    // Left panel in palette[2]. The outline covers the card up to x 173.4, and its
                    // inner edge runs spacing * 6 (18) in from the top, left and bottom, ending at
                    // x 163.2. The fill is therefore a border band on the top, left and bottom of
                    // that half, open toward the right.
                    TemplateHelpers.startColorPath(paint, palette[2], path, 173.4F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.lineTo(0.0F, 208.0F);
                    path.lineTo(173.4F, 208.0F);
                    path.lineTo(163.2F, 208 - spacing * 6);
                    path.lineTo(spacing * 6, 208 - spacing * 6);
                    path.lineTo(spacing * 6, spacing * 6);
                    path.lineTo(163.2F, spacing * 6);
                    path.close();
                    canvas.drawPath(path, paint);
                    // An inner palette[3] band lies between 18 and 24 in from the panel's top,
                    // left and bottom edges at spacing 3. Its right end is pulled in from 163.2 to
                    // 160.65.
                    paint.setColor(palette[3]);
                    path.reset();
                    path.moveTo(163.2F, spacing * 6);
                    path.lineTo(spacing * 6, spacing * 6);
                    path.lineTo(spacing * 6, 208 - spacing * 6);
                    path.lineTo(163.2F, 208 - spacing * 6);
                    path.lineTo(160.65F, 208 - spacing * 8);
                    path.lineTo(spacing * 8, 208 - spacing * 8);
                    path.lineTo(spacing * 8, spacing * 8);
                    path.lineTo(160.65F, spacing * 8);
                    path.close();
                    canvas.drawPath(path, paint);
                    // Two palette[3] bars cross the right half, one along the top and one along
                    // the bottom, each spacing * 8 (24) tall. They start spacing / 3.0F (1 at
                    // spacing 3) right of the panel edge, and their inner end leans from 174.4 at
                    // the card edge to 161.65 on the bar's other side.
                    path.reset();
                    path.moveTo(spacing / 3.0F + 173.4F, 0.0F);
                    path.lineTo(340.0F, 0.0F);
                    path.lineTo(340.0F, spacing * 8);
                    path.lineTo(spacing / 3.0F + 160.65F, spacing * 8);
                    path.close();
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(spacing / 3.0F + 173.4F, 208.0F);
                    path.lineTo(340.0F, 208.0F);
                    path.lineTo(340.0F, 208 - spacing * 8);
                    path.lineTo(spacing / 3.0F + 160.65F, 208 - spacing * 8);
                    path.close();
                    canvas.drawPath(path, paint);
                    // An open square outline, 6 wide (spacing * 2), with corners at (105.4, 73.4)
                    // and (166.6, 134.6). The path starts and ends on the bottom edge at x 146.2
                    // and 125.8 without closing, which leaves a 20.4-wide gap in the middle of
                    // that edge.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing * 2);
                    path.reset();
                    path.moveTo(146.2F, 134.6F);
                    path.lineTo(166.6F, 134.6F);
                    path.lineTo(166.6F, 73.4F);
                    path.lineTo(105.4F, 73.4F);
                    path.lineTo(105.4F, 134.6F);
                    path.lineTo(125.8F, 134.6F);
                    canvas.drawPath(path, paint);
                }
                // The elapsed time covers only this branch, and the tag string names the stage.
                renderTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), renderTime, "", "Template________Background");
                return;
            }
            case 1: {
                // Style 1 paints a flat palette[0] card, then a palette[1] circle of radius 83.2
                // at the centre (170, 104) through the BlurMaskFilter in accentObject. The NORMAL
                // blur of radius 70 spreads the circle's edge far outward. Paint and the inherited
                // path are reset afterwards, so the mask filter does not reach the page shapes.
                startTime = System.currentTimeMillis();
                paint.reset();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(palette[0]);
                paint.setAntiAlias(true);
                canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                paint.setMaskFilter((BlurMaskFilter) accentObject);
                paint.setColor(palette[1]);
                canvas.drawCircle(170.0F, 104.0F, 83.2F, paint);
                path.reset();
                paint.reset();
                if (page == 1) {
                    // Page 1 draws seven dotted polylines starting at or left of x 0, then a
                    // second set further right, mostly shifted by 204, each in the palette[4], [5]
                    // or [6] colour set before the call. The radius argument scales each pattern,
                    // and spacing is the dot basis: 3 gives dots of radius 2.25. Starts such as
                    // -spacing * 5 (-15) begin off the card's left edge.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1.0F);
                    paint.setColor(palette[4]);
                    paint.setAntiAlias(true);
                    drawDotPath(0.0F, 56.16F, spacing * 4.5F, spacing);
                    paint.setColor(palette[5]);
                    drawDotCurve(0.0F, 93.6F, spacing * 4.5F, spacing);
                    paint.setColor(palette[6]);
                    drawDotCurve(-spacing * 5, 104.0F, spacing * 5.0F, spacing);
                    drawDotPath(spacing * 4.0F, 112.32F, spacing * 4.8F, spacing);
                    paint.setColor(palette[5]);
                    drawDotCurve(0.0F, 124.8F, spacing * 5.0F, spacing);
                    paint.setColor(palette[4]);
                    drawDotCurve(spacing * 7, 145.6F, spacing * 3.0F, spacing);
                    drawDotWave(0.0F, 158.08F, spacing * 3.0F, spacing);
                    drawDotPath(204.0F, 56.16F, spacing * 4.5F, spacing);
                    paint.setColor(palette[5]);
                    drawDotCurve(170.0F, 93.6F, spacing * 4.5F, spacing);
                    paint.setColor(palette[6]);
                    drawDotCurve(204.0F - spacing * 5, 104.0F, spacing * 5.0F, spacing);
                    drawDotPath(spacing * 4.0F + 204.0F, 112.32F, spacing * 4.8F, spacing);
                    paint.setColor(palette[5]);
                    drawDotCurve(204.0F, 124.8F, spacing * 5.0F, spacing);
                    paint.setColor(palette[4]);
                    drawDotCurve(spacing * 7 + 204.0F, 145.6F, spacing * 3.0F, spacing);
                    drawDotWave(204.0F, 158.08F, spacing * 3.0F, spacing);
                    // A solid palette[2] disc of radius spacing * 20 (60) over the centre of the
                    // glow. It is drawn last, so it covers the pattern lines that pass under it.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[2]);
                    canvas.drawCircle(170.0F, 104.0F, spacing * 20, paint);
                }
                // Page 2 repeats the left-hand pattern set lower on the card with different
                // scales. The last drawDotPath, at y 83.2, adds one more line above the others.
                if (page == 2) {
                    paint.reset();
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1.0F);
                    paint.setColor(palette[4]);
                    paint.setAntiAlias(true);
                    drawDotPath(0.0F, 85.28F, spacing * 5.7F, spacing);
                    paint.setColor(palette[5]);
                    drawDotCurve(0.0F, 122.72F, spacing * 5.8F, spacing);
                    paint.setColor(palette[6]);
                    drawDotCurve(-spacing * 5, 133.12F, spacing * 5.5F, spacing);
                    drawDotPath(spacing * 4.0F, 135.2F, spacing * 4.2F, spacing);
                    paint.setColor(palette[5]);
                    drawDotCurve(0.0F, 151.84F, spacing * 4.5F, spacing);
                    paint.setColor(palette[4]);
                    drawDotCurve(spacing * 7, 174.72F, spacing * 2.8F, spacing);
                    drawDotWave(0.0F, 183.04F, spacing * 2.7F, spacing);
                    drawDotPath(0.0F, 83.2F, spacing * 4.4F, spacing);
                    paint.setAntiAlias(true);
                    paint.setStrokeWidth(2.0F);
                    paint.setColor(palette[9]);
                    // The shadow has blur radius spacing * 2 (6) and is offset 6 left and 3 down,
                    // in palette[8].
                    paint.setShadowLayer(spacing * 2, -spacing * 2, spacing, palette[8]);
                    path.reset();
                    // A sliver shape: a straight diagonal from (238, 0) down to (102, 208), then a
                    // quadratic curve back to the start, bowed through the control point (159.8,
                    // 104). With STROKE style only the outline is drawn, in palette[9] and 2
                    // thick.
                    path.moveTo(238.0F, 0.0F);
                    path.lineTo(102.0F, 208.0F);
                    path.quadTo(159.8F, 104.0F, 238.0F, 0.0F);
                    canvas.drawPath(path, paint);
                }
                renderTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), renderTime, "", "Template________Background__detail");
                return;
            }
            default: {
                startTime = System.currentTimeMillis();
                // The default style builds fresh CornerPathEffect objects on every call. The
                // largest rounds the background rectangle; the 6.8 one goes to drawHills for the
                // snow band and mountains, and the smallest for the buildings.
                CornerPathEffect cornerPathEffect = new CornerPathEffect(13.6F);
                CornerPathEffect cornerPathEffectSmall = new CornerPathEffect(6.8F);
                CornerPathEffect outlineEffect = new CornerPathEffect(2.2666667F);
                // sets the shared spacing field to 5 for drawHills, whose coordinates assume it.
                // At 5 the last building textBoxY, spacing * 66 to spacing * 68, spans 330 to 340
                // and ends exactly at the card edge. The field stays 5 after this method until
                // createBitmap sets it back to 3.
                spacing = 5;
                int[] gradientColors = new int[]{palette[1], palette[2], palette[1]};
                float[] gradientStops = new float[]{0.0F, 0.9F, 1.0F};
                // A vertical gradient from y -10.4 to 187.2, going from palette[1] to palette[2]
                // at 0.9 of that run and back to palette[1] at the end. CLAMP keeps palette[1] for
                // the 20.8 units below 187.2. The result replaces gradientObject on each call.
                LinearGradient gradient = new LinearGradient(170.0F, -10.4F, 170.0F, 187.2F, gradientColors, gradientStops, Shader.TileMode.CLAMP);
                gradientObject = gradient;
                paint.setShader(gradient);
                paint.setPathEffect(cornerPathEffect);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                paint.reset();
                paint.setAntiAlias(true);
                // Both pages draw the same scene. Page 2 passes 114 instead of 104, which moves
                // the whole scene 10 lower, so its snow band's lower edge is computed from 218,
                // past the 208 card edge.
                if (page == 1) drawHills(canvas, outlineEffect, cornerPathEffectSmall, 104);
                if (page == 2) drawHills(canvas, outlineEffect, cornerPathEffectSmall, 114);
                paint.reset();
                paint.setAntiAlias(true);
                renderTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), renderTime, "", "Template________Background");
                return;
            }
        }
    }

    /**
     * Draws a landscape over the background in four passes on the shared paint and path: a snow
     * band with a horizontal gradient, eight dark mountain polygons, two rows of 23 building
     * blocks each, and a translucent rectangle over part of the right half. y is the band's top
     * line; every other position is absolute or a multiple of spacing, so the scene lines up only
     * at spacing 5. Each shape is built, drawn, and then the path is reset before the next one.
     */
    public final void drawHills(Canvas canvas, CornerPathEffect outlineEffect, CornerPathEffect mountainCorner, int y) {
        // A horizontal gradient from x 136 to 306 with its middle stop at 0.6, which puts the
        // middle colour at x 238 (136 + 0.6 * 170). CLAMP extends the end colours over x 0–136 and
        // 306–340. The solid colour set next is covered by this shader; only its full alpha takes
        // effect.
        LinearGradient shader = new LinearGradient(136.0F, 104.0F, 306.0F, 104.0F,
                new int[]{Color.parseColor("#3f3f3f"), Color.parseColor("#efedf3"), Color.parseColor("#3f3f3f")},
                new float[]{0.0F, 0.6F, 1.0F}, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setPathEffect(mountainCorner);
        paint.setColor(Color.parseColor("#f1eef6"));
        // snow band
        path.reset();
        // The band outline starts spacing above y on the left edge (99 for page 1), runs along the
        // top through the helper steps, and comes down the right edge.
        path.moveTo(0.0F, y - spacing);
        float top = y;
        TemplateHelpers.lineToAbove(spacing, 1.5F, top, path, 42.5F);
        path.lineTo(170.0F, top);
        TemplateHelpers.lineToVertical(spacing, 2.0F, top, path, 255.0F);
        path.lineTo(311.66666F, top);
        TemplateHelpers.lineToVerticalReversed(spacing * 3, 4.0F, top, path, 340.0F);
        TemplateHelpers.lineToVerticalReversed(spacing * 3, 4.0F, top, path, 340.0F);
        // bottom = top + 104, which is 208 for page 1 and 218 for page 2. At spacing 5 the lower
        // edge runs from (340, bottom - 25) through a curve to (170, bottom - 27.5) and ends at
        // (0, bottom - 40), so for page 1 it climbs from 183 on the right to 168 on the left.
        float bottom = 104.0F + top;
        path.lineTo(340.0F, bottom - spacing * 5);
        path.lineTo(340.0F, bottom - spacing * 5);
        path.quadTo(311.66666F, bottom - 2.5F * spacing, 170.0F, bottom - spacing * 5.5F);
        TemplateHelpers.lineToAbove(spacing, 5.5F, bottom, path, 170.0F);
        TemplateHelpers.lineToAbove(spacing, 8.5F, bottom, path, 85.0F);
        TemplateHelpers.lineToAbove(spacing, 8.5F, bottom, path, 28.333334F);
        path.lineTo(0.0F, bottom - spacing * 8);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setPathEffect(mountainCorner);
        paint.setColor(Color.parseColor("#29282a"));
        // mountains
        path.reset();
        // Eight separate closed polygons in one flat colour with the 6.8 corner effect, placed
        // left to right from x -spacing, just off the card, to 340 - spacing / 4.0F. Each is drawn
        // on its own, so overlapping neighbours do not cut holes in each other.
        TemplateHelpers.moveToBelow(spacing, 1.25F, top, path, -spacing);
        TemplateHelpers.lineToVertical(spacing * 3, 4.0F, top, path, spacing * 7);
        path.lineTo(spacing * 8, spacing * 10 + y);
        TemplateHelpers.lineToBelow(spacing, 10.25F, top, path, spacing / 2.0F);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 0.6F, top, path, 7.4F * spacing);
        TemplateHelpers.lineToBelow(spacing, 10.0F, top, path, 8.4F * spacing);
        TemplateHelpers.lineToBelow(spacing, 10.25F, top, path, spacing * 13.5F);
        TemplateHelpers.lineToVertical(spacing * 3, 4.0F, top, path, spacing * 12.5F);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 10.25F, top, path, spacing * 14);
        TemplateHelpers.lineToVertical(spacing * 3, 4.0F, top, path, spacing * 13);
        TemplateHelpers.lineToBelow(spacing, 1.25F, top, path, 18.5F * spacing);
        TemplateHelpers.lineToBelow(spacing, 10.75F, top, path, 19.5F * spacing);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 1.25F, top, path, 19.1F * spacing);
        TemplateHelpers.lineToBelow(spacing, 10.75F, top, path, 20.1F * spacing);
        TemplateHelpers.lineToBelow(spacing, 11.75F, top, path, 27.45F * spacing);
        TemplateHelpers.lineToBelow(spacing, 1.9F, top, path, 26.65F * spacing);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 12.25F, top, path, 28.15F * spacing);
        path.lineTo(spacing * 27.35F, spacing * 2 + y);
        TemplateHelpers.lineToBelow(spacing, 2.5F, top, path, 35.7F * spacing);
        TemplateHelpers.lineToBelow(spacing, 13.25F, top, path, spacing * 36);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.5F, top, path, 36.5F * spacing);
        TemplateHelpers.lineToBelow(spacing, 13.25F, top, path, 36.8F * spacing);
        path.lineTo(255.0F - spacing, spacing * 14 + y);
        TemplateHelpers.lineToBelow(spacing, 2.85F, top, path, 255.0F - spacing);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(255.0F, spacing * 14 + y);
        TemplateHelpers.lineToBelow(spacing, 2.85F, top, path, 255.0F);
        TemplateHelpers.lineToBelow(spacing, 2.75F, top, path, spacing * 9 + 255.0F);
        path.lineTo(spacing * 8.75F + 255.0F, spacing * 14 + y);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.75F, top, path, spacing * 10 + 255.0F);
        path.lineTo(spacing * 9.75F + 255.0F, spacing * 14 + y);
        TemplateHelpers.lineToBelow(spacing, 13.25F, top, path, 340.0F - spacing / 2.0F);
        TemplateHelpers.lineToBelow(spacing, 2.1F, top, path, 340.0F - spacing / 4.0F);
        path.close();
        canvas.drawPath(path, paint);
        // From here the 2.27 corner effect rounds building corners only slightly. The mountain
        // colour stays on the paint for both rows, since the paint is not reset until the overlay.
        paint.setPathEffect(outlineEffect);
        // first row of buildings
        path.reset();
        // First-row blocks step along x by spacing * 3 (15 at spacing 5) and are spacing * 2 (10)
        // wide, from 0–10 up to 330–340, so the row fills the width with 5-unit gaps. The first
        // four blocks start with explicit moveTo points; the rest use paired helper calls.
        path.moveTo(0.0F, spacing * 3 / 4.0F + top);
        TemplateHelpers.lineToVertical(spacing * 3, 4.0F, top, path, spacing * 2);
        TemplateHelpers.lineToVerticalReversed(spacing * 3, 4.0F, top, path, spacing * 2);
        TemplateHelpers.lineToVerticalReversed(spacing * 3, 4.0F, top, path, 0.0F);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(spacing * 3, spacing / 2.0F + top);
        TemplateHelpers.lineToVertical(spacing, 2.0F, top, path, spacing * 5);
        path.lineTo(spacing * 5, y - spacing);
        path.lineTo(spacing * 3, y - spacing);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(spacing * 6, spacing / 4.0F + top);
        TemplateHelpers.lineToVertical(spacing, 4.0F, top, path, spacing * 8);
        TemplateHelpers.lineToAbove(spacing, 1.15F, top, path, spacing * 8);
        TemplateHelpers.lineToAbove(spacing, 1.15F, top, path, spacing * 6);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(spacing * 9, spacing / 4.0F + top);
        TemplateHelpers.lineToVertical(spacing, 4.0F, top, path, spacing * 11);
        TemplateHelpers.lineToAbove(spacing, 1.15F, top, path, spacing * 11);
        TemplateHelpers.lineToAbove(spacing, 1.15F, top, path, spacing * 9);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // From here each block passes its own pair of factors to the helpers at x spacing * k and
        // spacing * (k + 2). The first factor rises from 0.6 toward the middle, up to 2.3 for the
        // blocks at x 255 and 270, and falls again to 1.75 at the right edge.
        TemplateHelpers.moveToBelow(spacing, 0.6F, top, path, spacing * 12);
        TemplateHelpers.lineToBelow(spacing, 0.6F, top, path, spacing * 14);
        TemplateHelpers.lineToAbove(spacing, 0.95F, top, path, spacing * 14);
        TemplateHelpers.lineToAbove(spacing, 0.95F, top, path, spacing * 12);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 0.7F, top, path, spacing * 15);
        TemplateHelpers.lineToBelow(spacing, 0.7F, top, path, spacing * 17);
        TemplateHelpers.lineToAbove(spacing, 0.75F, top, path, spacing * 17);
        TemplateHelpers.lineToAbove(spacing, 0.75F, top, path, spacing * 15);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 0.8F, top, path, spacing * 18);
        TemplateHelpers.lineToBelow(spacing, 0.8F, top, path, spacing * 20);
        TemplateHelpers.lineToAbove(spacing, 0.65F, top, path, spacing * 20);
        TemplateHelpers.lineToAbove(spacing, 0.65F, top, path, spacing * 18);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // This block fixes its first two corners at y + spacing, 5 below y, instead of taking them
        // from a helper.
        path.moveTo(spacing * 21, spacing + y);
        path.lineTo(spacing * 23, spacing + y);
        TemplateHelpers.lineToAbove(spacing, 0.45F, top, path, spacing * 23);
        TemplateHelpers.lineToAbove(spacing, 0.45F, top, path, spacing * 21);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 1.25F, top, path, spacing * 24);
        TemplateHelpers.lineToBelow(spacing, 1.25F, top, path, spacing * 26);
        TemplateHelpers.lineToAbove(spacing, 0.25F, top, path, spacing * 26);
        TemplateHelpers.lineToAbove(spacing, 0.25F, top, path, spacing * 24);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // Two corners of this block are fixed on the base line top itself rather than taken from a
        // helper.
        TemplateHelpers.moveToBelow(spacing, 1.5F, top, path, spacing * 27);
        TemplateHelpers.lineToBelow(spacing, 1.5F, top, path, spacing * 29);
        path.lineTo(spacing * 29, top);
        path.lineTo(spacing * 27, top);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 1.75F, top, path, spacing * 30);
        TemplateHelpers.lineToBelow(spacing, 1.75F, top, path, spacing * 32);
        TemplateHelpers.lineToBelow(spacing, 0.25F, top, path, spacing * 32);
        TemplateHelpers.lineToBelow(spacing, 0.25F, top, path, spacing * 30);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 1.85F, top, path, spacing * 33);
        TemplateHelpers.lineToBelow(spacing, 1.85F, top, path, spacing * 35);
        TemplateHelpers.lineToBelow(spacing, 0.35F, top, path, spacing * 35);
        TemplateHelpers.lineToBelow(spacing, 0.35F, top, path, spacing * 33);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.0F, top, path, spacing * 36);
        TemplateHelpers.lineToBelow(spacing, 2.0F, top, path, spacing * 38);
        TemplateHelpers.lineToBelow(spacing, 0.5F, top, path, spacing * 38);
        TemplateHelpers.lineToBelow(spacing, 0.5F, top, path, spacing * 36);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.0F, top, path, spacing * 39);
        TemplateHelpers.lineToBelow(spacing, 2.0F, top, path, spacing * 41);
        TemplateHelpers.lineToBelow(spacing, 0.5F, top, path, spacing * 41);
        TemplateHelpers.lineToBelow(spacing, 0.5F, top, path, spacing * 39);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.1F, top, path, spacing * 42);
        TemplateHelpers.lineToBelow(spacing, 2.1F, top, path, spacing * 44);
        TemplateHelpers.lineToBelow(spacing, 0.65F, top, path, spacing * 44);
        TemplateHelpers.lineToBelow(spacing, 0.65F, top, path, spacing * 42);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.2F, top, path, spacing * 45);
        TemplateHelpers.lineToBelow(spacing, 2.2F, top, path, spacing * 47);
        TemplateHelpers.lineToBelow(spacing, 0.75F, top, path, spacing * 47);
        TemplateHelpers.lineToBelow(spacing, 0.75F, top, path, spacing * 45);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.2F, top, path, spacing * 48);
        TemplateHelpers.lineToBelow(spacing, 2.2F, top, path, spacing * 50);
        TemplateHelpers.lineToBelow(spacing, 0.75F, top, path, spacing * 50);
        TemplateHelpers.lineToBelow(spacing, 0.75F, top, path, spacing * 48);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.3F, top, path, spacing * 51);
        TemplateHelpers.lineToBelow(spacing, 2.3F, top, path, spacing * 53);
        TemplateHelpers.lineToBelow(spacing, 0.85F, top, path, spacing * 53);
        TemplateHelpers.lineToBelow(spacing, 0.85F, top, path, spacing * 51);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.3F, top, path, spacing * 54);
        TemplateHelpers.lineToBelow(spacing, 2.3F, top, path, spacing * 56);
        TemplateHelpers.lineToBelow(spacing, 0.85F, top, path, spacing * 56);
        TemplateHelpers.lineToBelow(spacing, 0.85F, top, path, spacing * 54);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.2F, top, path, spacing * 57);
        TemplateHelpers.lineToBelow(spacing, 2.2F, top, path, spacing * 59);
        TemplateHelpers.lineToBelow(spacing, 0.75F, top, path, spacing * 59);
        TemplateHelpers.lineToBelow(spacing, 0.75F, top, path, spacing * 57);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.1F, top, path, spacing * 60);
        TemplateHelpers.lineToBelow(spacing, 2.1F, top, path, spacing * 62);
        TemplateHelpers.lineToBelow(spacing, 0.65F, top, path, spacing * 62);
        TemplateHelpers.lineToBelow(spacing, 0.65F, top, path, spacing * 60);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 1.9F, top, path, spacing * 63);
        TemplateHelpers.lineToBelow(spacing, 1.9F, top, path, spacing * 65);
        TemplateHelpers.lineToBelow(spacing, 0.45F, top, path, spacing * 65);
        TemplateHelpers.lineToBelow(spacing, 0.45F, top, path, spacing * 63);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 1.75F, top, path, spacing * 66);
        TemplateHelpers.lineToBelow(spacing, 1.75F, top, path, spacing * 68);
        TemplateHelpers.lineToBelow(spacing, 0.25F, top, path, spacing * 68);
        TemplateHelpers.lineToBelow(spacing, 0.25F, top, path, spacing * 66);
        path.close();
        canvas.drawPath(path, paint);
        // second row of buildings
        path.reset();
        // The second row repeats the first row's x pattern lower down. Its first four blocks use a
        // base of spacing * 11.75 + top (58.75 below top at spacing 5). Later blocks move their
        // base from 11.35 to 14.25 spacing units below top, mostly increasing left to right, so
        // the row slopes down toward the right edge.
        path.moveTo(0.0F, spacing * 3 / 4.0F + (spacing * 11.75F + top));
        TemplateHelpers.lineToVertical(spacing * 3, 4.0F, spacing * 11.75F + top, path, spacing * 2);
        TemplateHelpers.lineToVerticalReversed(spacing * 3, 4.0F, spacing * 11.75F + top, path, spacing * 2);
        TemplateHelpers.lineToVerticalReversed(spacing * 3, 4.0F, spacing * 11.75F + top, path, 0.0F);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(spacing * 3, spacing / 2.0F + (spacing * 11.75F + top));
        TemplateHelpers.lineToVertical(spacing, 2.0F, spacing * 11.75F + top, path, spacing * 5);
        path.lineTo(spacing * 5, spacing * 11.75F + top - spacing);
        path.lineTo(spacing * 3, spacing * 11.75F + top - spacing);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(spacing * 6, spacing / 4.0F + (spacing * 11.75F + top));
        TemplateHelpers.lineToVertical(spacing, 4.0F, spacing * 11.75F + top, path, spacing * 8);
        TemplateHelpers.lineToAbove(spacing, 1.15F, spacing * 11.75F + top, path, spacing * 8);
        TemplateHelpers.lineToAbove(spacing, 1.15F, spacing * 11.75F + top, path, spacing * 6);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(spacing * 9, spacing / 4.0F + (spacing * 11.75F + top));
        TemplateHelpers.lineToVertical(spacing, 4.0F, spacing * 11.75F + top, path, spacing * 11);
        TemplateHelpers.lineToAbove(spacing, 1.15F, spacing * 11.75F + top, path, spacing * 11);
        TemplateHelpers.lineToAbove(spacing, 1.15F, spacing * 11.75F + top, path, spacing * 9);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 0.6F, spacing * 11.5F + top, path, spacing * 12);
        TemplateHelpers.lineToBelow(spacing, 0.6F, spacing * 11.5F + top, path, spacing * 14);
        TemplateHelpers.lineToAbove(spacing, 0.95F, spacing * 11.5F + top, path, spacing * 14);
        TemplateHelpers.lineToAbove(spacing, 0.95F, spacing * 11.5F + top, path, spacing * 12);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 0.7F, spacing * 11.35F + top, path, spacing * 15);
        TemplateHelpers.lineToBelow(spacing, 0.7F, spacing * 11.35F + top, path, spacing * 17);
        TemplateHelpers.lineToAbove(spacing, 0.75F, spacing * 11.35F + top, path, spacing * 17);
        TemplateHelpers.lineToAbove(spacing, 0.75F, spacing * 11.35F + top, path, spacing * 15);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 0.8F, spacing * 11.55F + top, path, spacing * 18);
        TemplateHelpers.lineToBelow(spacing, 0.8F, spacing * 11.55F + top, path, spacing * 20);
        TemplateHelpers.lineToAbove(spacing, 0.65F, spacing * 11.55F + top, path, spacing * 20);
        TemplateHelpers.lineToAbove(spacing, 0.65F, spacing * 11.55F + top, path, spacing * 18);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // This block places its first two corners at spacing * 11.8 + top + spacing, one unit
        // below its base.
        path.moveTo(spacing * 21, spacing * 11.8F + top + spacing);
        path.lineTo(spacing * 23, spacing * 11.8F + top + spacing);
        TemplateHelpers.lineToAbove(spacing, 0.45F, spacing * 11.8F + top, path, spacing * 23);
        TemplateHelpers.lineToAbove(spacing, 0.45F, spacing * 11.8F + top, path, spacing * 21);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 1.25F, spacing * 12.0F + top, path, spacing * 24);
        TemplateHelpers.lineToBelow(spacing, 1.25F, spacing * 12.0F + top, path, spacing * 26);
        TemplateHelpers.lineToAbove(spacing, 0.25F, spacing * 12.0F + top, path, spacing * 26);
        TemplateHelpers.lineToAbove(spacing, 0.25F, spacing * 12.0F + top, path, spacing * 24);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // This block mixes bases: two points come from spacing * 12.5 + top, and two from top
        // itself with factor 12.5.
        TemplateHelpers.moveToBelow(spacing, 1.5F, spacing * 12.5F + top, path, spacing * 27);
        TemplateHelpers.lineToBelow(spacing, 1.5F, spacing * 12.5F + top, path, spacing * 29);
        TemplateHelpers.lineToBelow(spacing, 12.5F, top, path, spacing * 29);
        TemplateHelpers.lineToBelow(spacing, 12.5F, top, path, spacing * 27);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 1.75F, spacing * 12.75F + top, path, spacing * 30);
        TemplateHelpers.lineToBelow(spacing, 1.75F, spacing * 12.75F + top, path, spacing * 32);
        TemplateHelpers.lineToBelow(spacing, 0.25F, spacing * 12.75F + top, path, spacing * 32);
        TemplateHelpers.lineToBelow(spacing, 0.25F, spacing * 12.75F + top, path, spacing * 30);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 1.85F, spacing * 13.1F + top, path, spacing * 33);
        TemplateHelpers.lineToBelow(spacing, 1.85F, spacing * 13.1F + top, path, spacing * 35);
        TemplateHelpers.lineToBelow(spacing, 0.35F, spacing * 13.1F + top, path, spacing * 35);
        TemplateHelpers.lineToBelow(spacing, 0.35F, spacing * 13.1F + top, path, spacing * 33);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.0F, spacing * 13.25F + top, path, spacing * 36);
        TemplateHelpers.lineToBelow(spacing, 2.0F, spacing * 13.25F + top, path, spacing * 38);
        TemplateHelpers.lineToBelow(spacing, 0.5F, spacing * 13.25F + top, path, spacing * 38);
        TemplateHelpers.lineToBelow(spacing, 0.5F, spacing * 13.25F + top, path, spacing * 36);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.0F, spacing * 13.5F + top, path, spacing * 39);
        TemplateHelpers.lineToBelow(spacing, 2.0F, spacing * 13.5F + top, path, spacing * 41);
        TemplateHelpers.lineToBelow(spacing, 0.5F, spacing * 13.5F + top, path, spacing * 41);
        TemplateHelpers.lineToBelow(spacing, 0.5F, spacing * 13.5F + top, path, spacing * 39);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.1F, spacing * 13.65F + top, path, spacing * 42);
        TemplateHelpers.lineToBelow(spacing, 2.1F, spacing * 13.65F + top, path, spacing * 44);
        TemplateHelpers.lineToBelow(spacing, 0.65F, spacing * 13.65F + top, path, spacing * 44);
        TemplateHelpers.lineToBelow(spacing, 0.65F, spacing * 13.65F + top, path, spacing * 42);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.2F, spacing * 13.75F + top, path, spacing * 45);
        TemplateHelpers.lineToBelow(spacing, 2.2F, spacing * 13.75F + top, path, spacing * 47);
        TemplateHelpers.lineToBelow(spacing, 0.75F, spacing * 13.75F + top, path, spacing * 47);
        TemplateHelpers.lineToBelow(spacing, 0.75F, spacing * 13.75F + top, path, spacing * 45);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.2F, spacing * 13.9F + top, path, spacing * 48);
        TemplateHelpers.lineToBelow(spacing, 2.2F, spacing * 13.9F + top, path, spacing * 50);
        TemplateHelpers.lineToBelow(spacing, 0.75F, spacing * 13.9F + top, path, spacing * 50);
        TemplateHelpers.lineToBelow(spacing, 0.75F, spacing * 13.9F + top, path, spacing * 48);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.3F, spacing * 14.0F + top, path, spacing * 51);
        TemplateHelpers.lineToBelow(spacing, 2.3F, spacing * 14.0F + top, path, spacing * 53);
        TemplateHelpers.lineToBelow(spacing, 0.85F, spacing * 14.0F + top, path, spacing * 53);
        TemplateHelpers.lineToBelow(spacing, 0.85F, spacing * 14.0F + top, path, spacing * 51);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.3F, spacing * 14.0F + top, path, spacing * 54);
        TemplateHelpers.lineToBelow(spacing, 2.3F, spacing * 14.0F + top, path, spacing * 56);
        TemplateHelpers.lineToBelow(spacing, 0.85F, spacing * 14.0F + top, path, spacing * 56);
        TemplateHelpers.lineToBelow(spacing, 0.85F, spacing * 14.0F + top, path, spacing * 54);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.2F, spacing * 14.1F + top, path, spacing * 57);
        TemplateHelpers.lineToBelow(spacing, 2.2F, spacing * 14.1F + top, path, spacing * 59);
        TemplateHelpers.lineToBelow(spacing, 0.75F, spacing * 14.1F + top, path, spacing * 59);
        TemplateHelpers.lineToBelow(spacing, 0.75F, spacing * 14.1F + top, path, spacing * 57);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 2.1F, spacing * 14.25F + top, path, spacing * 60);
        TemplateHelpers.lineToBelow(spacing, 2.1F, spacing * 14.25F + top, path, spacing * 62);
        TemplateHelpers.lineToBelow(spacing, 0.65F, spacing * 14.25F + top, path, spacing * 62);
        TemplateHelpers.lineToBelow(spacing, 0.65F, spacing * 14.25F + top, path, spacing * 60);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        TemplateHelpers.moveToBelow(spacing, 1.9F, spacing * 14.25F + top, path, spacing * 63);
        TemplateHelpers.lineToBelow(spacing, 1.9F, spacing * 14.25F + top, path, spacing * 65);
        TemplateHelpers.lineToBelow(spacing, 0.45F, spacing * 14.25F + top, path, spacing * 65);
        TemplateHelpers.lineToBelow(spacing, 0.45F, spacing * 14.25F + top, path, spacing * 63);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // The last block uses the int y with spacing * 14 instead of the float top; both hold the
        // same value, so its base is still 14 units below.
        TemplateHelpers.moveToBelow(spacing, 1.75F, spacing * 14 + y, path, spacing * 66);
        TemplateHelpers.lineToBelow(spacing, 1.75F, spacing * 14 + y, path, spacing * 68);
        TemplateHelpers.lineToBelow(spacing, 0.25F, spacing * 14 + y, path, spacing * 68);
        TemplateHelpers.lineToBelow(spacing, 0.25F, spacing * 14 + y, path, spacing * 66);
        path.close();
        canvas.drawPath(path, paint);
        // The reset drops the corner effect and colour before the overlay.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#4Dffffff"));
        // A rectangle in a low-alpha colour (0x4D of 0xFF) from x 194 to 288.75 and from y top +
        // 6.25 to top + 75 at spacing 5. For page 1 that is y 110.25 to 179, lightening the scene
        // behind it.
        canvas.drawRect(38.8F * spacing, spacing * 1.25F + top, 6.75F * spacing + 255.0F, top + spacing * 15.0F, paint);
    }

    /**
     * Strokes one polyline in the current paint colour, then puts a filled dot on its vertices,
     * and leaves the paint in FILL style. radius is the pattern unit: the x values computed here
     * are x plus 0, 1, 2, 5 and 7 units, and three more come back from lineToScaledReturn with
     * factors 4, 8 and 10. The y values are y, y + 0.7 units and y + 1.3 units.
     */
    public final void drawDotPath(float x, float y, float radius, int circleRadius) {
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(x, y);
        // For drawDotPath(0, 56.16, 13.5, 3) from drawPage, the vertices are (0, 56.16), (13.5,
        // 56.16), (27, 65.61), then (67.5, 73.71) and (94.5, 73.71), since 0.7 * 13.5 = 9.45 and
        // 1.3 * 13.5 = 17.55.
        float x1 = x + radius;
        path.lineTo(x1, y);
        float x2 = 2.0F * radius + x;
        float sevenRadius = 7.0F * radius;
        float y2 = sevenRadius / 10.0F + y;
        path.lineTo(x2, y2);
        // The returned value becomes the x of a dot drawn at y2, so each helper-made vertex gets
        // its dot.
        float x3 = TemplateHelpers.lineToScaledReturn(radius, 4.0F, x, path, y2);
        float x4 = 5.0F * radius + x;
        float y4 = 13.0F * radius / 10.0F + y;
        path.lineTo(x4, y4);
        float x5 = sevenRadius + x;
        path.lineTo(x5, y4);
        float x6 = TemplateHelpers.lineToScaledReturn(radius, 8.0F, x, path, y2);
        float x7 = TemplateHelpers.lineToScaledReturn(radius, 10.0F, x, path, y2);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // The integer product comes first, then the float division: circleRadius 3 gives 9 / 4.0F
        // = 2.25, where whole-number division would give 2.
        float dot = circleRadius * 3 / 4.0F;
        canvas.drawCircle(x, y, dot, paint);
        canvas.drawCircle(x1, y, dot, paint);
        canvas.drawCircle(x2, y2, dot, paint);
        canvas.drawCircle(x3, y2, dot, paint);
        canvas.drawCircle(x4, y4, dot, paint);
        canvas.drawCircle(x4, y4, dot, paint);
        canvas.drawCircle(x5, y4, dot, paint);
        canvas.drawCircle(x6, y2, dot, paint);
        canvas.drawCircle(x7, y2, dot, paint);
    }

    /**
     * Uses the same stroke-then-dots scheme as drawDotPath but rises: the levels are y, y - radius
     * and y - 1.5 * radius, so the pattern climbs above its start point, since y grows downward on
     * the canvas. The directly computed vertices are x, x + radius, x + 3 radius and x + 3.5
     * radius; later ones come from the helpers with factors 5.5 to 9.5. The 8.5 step gets no dot.
     */
    public final void drawDotCurve(float x, float y, float radius, int circleRadius) {
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(x, y);
        float x1 = x + radius;
        float y1 = y - radius;
        path.lineTo(x1, y1);
        // drawDotCurve(0, 93.6, 13.5, 3) gives (0, 93.6), (13.5, 80.1), (40.5, 80.1) and (47.25,
        // 73.35), since 3 * 13.5 = 40.5 and 1.5 * 13.5 = 20.25.
        float threeRadius = 3.0F * radius;
        float x2 = x + threeRadius;
        path.lineTo(x2, y1);
        float x3 = 3.5F * radius + x;
        float y3 = y - threeRadius / 2.0F;
        path.lineTo(x3, y3);
        float x4 = TemplateHelpers.lineToScaledReturn(radius, 5.5F, x, path, y3);
        float x5 = TemplateHelpers.lineToScaledReturn(radius, 6.0F, x, path, y1);
        float x6 = TemplateHelpers.lineToScaledReturn(radius, 8.0F, x, path, y1);
        TemplateHelpers.lineToScaled(radius, 8.5F, x, path, y3);
        float x7 = TemplateHelpers.lineToScaledReturn(radius, 9.5F, x, path, y3);
        // The last segment goes to x + 10 radius, with its y from lineToAbove using factor 2.0 and
        // base y. No dot marks it.
        TemplateHelpers.lineToAbove(radius, 2.0F, y, path, 10.0F * radius + x);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        float dot = circleRadius * 3 / 4.0F;
        canvas.drawCircle(x, y, dot, paint);
        canvas.drawCircle(x1, y1, dot, paint);
        canvas.drawCircle(x2, y1, dot, paint);
        canvas.drawCircle(x3, y3, dot, paint);
        canvas.drawCircle(x4, y3, dot, paint);
        canvas.drawCircle(x5, y1, dot, paint);
        canvas.drawCircle(x6, y1, dot, paint);
        canvas.drawCircle(x7, y3, dot, paint);
        canvas.drawCircle(x7, y3, dot, paint);
    }

    /**
     * Three levels, y, y - radius and y - 2 * radius, form a stepped wave that peaks between x + 9
     * radius and x + 11 radius and ends back on y. The first segment runs to x + 2 radius without
     * a dot. The helpers supply the x of steps 4, 5, 7, 11, 12, 13 and 14, and each of those gets
     * a dot.
     */
    public final void drawDotWave(float x, float y, float radius, int circleRadius) {
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(x, y);
        // For drawDotWave(0, 158.08, 9, 3), the line goes to (18, 158.08), then to (27, 149.08),
        // and its high point (81, 140.08) lies 2 * 9 above the start.
        float twoRadius = 2.0F * radius;
        path.lineTo(x + twoRadius, y);
        float x1 = 3.0F * radius + x;
        float y1 = y - radius;
        path.lineTo(x1, y1);
        float x2 = TemplateHelpers.lineToScaledReturn(radius, 4.0F, x, path, y1);
        float x3 = TemplateHelpers.lineToScaledReturn(radius, 5.0F, x, path, y);
        float x4 = TemplateHelpers.lineToScaledReturn(radius, 7.0F, x, path, y);
        float x5 = 9.0F * radius + x;
        float y5 = y - twoRadius;
        path.lineTo(x5, y5);
        float x6 = TemplateHelpers.lineToScaledReturn(radius, 11.0F, x, path, y5);
        float x7 = TemplateHelpers.lineToScaledReturn(radius, 12.0F, x, path, y1);
        float x8 = TemplateHelpers.lineToScaledReturn(radius, 13.0F, x, path, y1);
        float x9 = TemplateHelpers.lineToScaledReturn(radius, 14.0F, x, path, y);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        float dot = circleRadius * 3 / 4.0F;
        canvas.drawCircle(x, y, dot, paint);
        canvas.drawCircle(x1, y1, dot, paint);
        canvas.drawCircle(x2, y1, dot, paint);
        canvas.drawCircle(x3, y, dot, paint);
        canvas.drawCircle(x4, y, dot, paint);
        canvas.drawCircle(x5, y5, dot, paint);
        canvas.drawCircle(x6, y5, dot, paint);
        canvas.drawCircle(x7, y1, dot, paint);
        canvas.drawCircle(x8, y1, dot, paint);
        canvas.drawCircle(x9, y, dot, paint);
    }

    /**
     * sets every field the layout code reads, then lays out text and images. request.payload must be a
     * CardData or the cast throws. Typeface.createFromAsset throws if a font asset is missing.
     * Canvas size is 340 by 208 for every style.
     */
    public final Bitmap createBitmap(Context context, Activity activity, boolean saveBitmap, boolean saveFile, RenderRequest request) {
        // Each branch calls init before setting any field, then gives the inherited layout fields
        // the same starting values: spacing 3, left 12, margin 1, textBoxX 12, textBoxY 1 and
        // textBoxWidth 0. The layout code overwrites the textBox values before any text is placed.
        switch (style) {
            case 0: {
                // A 340 by 208 bitmap from init, built with the flags passed through. It is
                // returned only after drawLayout has finished adding the card's items.
                Bitmap cardBitmap = init(context, saveBitmap, saveFile, 340, 208);
                cardData = (CardData) request.data;
                spacing = 3;
                left = 12;
                // margin 1 sets the overflow limit in drawIconBox and drawIconEntry to 339, and it
                // is the y an overflowing icon moves to.
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                lastTextBottom = 61;
                primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
                accentObject = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
                secondaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
                fontScale = 12;
                //0-bg, 1-bg_layer1, 2-bg_layer2, 3-line_color, 4-primary_text
                palette = new int[]{Color.parseColor("#000000"), Color.parseColor("#CC2c282a"), Color.parseColor("#231c1e"), Color.parseColor("#b6f214"),
                        Color.parseColor("#ffffff")};
                // Centre (136, 104) and radius 145.6, from palette[1] at the centre to palette[0]
                // at the radius. MIRROR reflects the ramp beyond the radius, so the far corners,
                // such as (340, 0) about 229 from the centre, fade back toward palette[1].
                effectObject = new RadialGradient(136.0F, 104.0F, 145.6F, palette[1], palette[0], Shader.TileMode.MIRROR);
                // Two stops from x 170 to 238 over the same colour string. drawPage lays this over
                // page 2 at half alpha.
                gradientObject = new LinearGradient(170.0F, 104.0F, 238.0F, 104.0F, new int[]{Color.parseColor("#000000"), Color.parseColor("#000000")}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP);
                drawLayout(context);
                return cardBitmap;
            }
            case 1: {
                Bitmap cardBitmap = init(context, saveBitmap, saveFile, 340, 208);
                cardData = (CardData) request.data;
                // Here accentObject is the blur for the background circle in drawPage and holds no
                // Typeface, so drawLayoutTwo uses only primaryFont and secondaryFont.
                accentObject = new BlurMaskFilter(70f, BlurMaskFilter.Blur.NORMAL);
                effectObject = new BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID);
                primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                // Typeface.create returns a bold form of primaryFont instead of loading a second
                // asset.
                secondaryFont = Typeface.create(primaryFont, Typeface.BOLD);
                gradientObject = new RectF();
                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                fontScale = 12;
                // Eleven colours. drawPage uses 0 and 1 for the base and glow, 2 for the centre
                // disc, 4 to 6 for the dot patterns, and 8 and 9 for the sliver's shadow and
                // stroke. drawLayoutTwo draws page-1 text in 1, and page-2 text, bar and icons in
                // 10.
                palette = new int[]{Color.parseColor("#112032"), Color.parseColor("#263d57"), Color.parseColor("#e6e4e5"), Color.parseColor("#e7efee"), Color.parseColor("#3d4858"),
                        Color.parseColor("#606973"), Color.parseColor("#a3a4a2"), Color.parseColor("#030e0f"), Color.parseColor("#000000"), Color.parseColor("#040c0c"),
                        Color.parseColor("#9daab9")};
                drawLayout(context);
                return cardBitmap;
            }
            default: {
                Bitmap cardBitmap = init(context, saveBitmap, saveFile, 340, 208);
                cardData = (CardData) request.data;
                // effectObject gets an empty RectF. gradientObject keeps whatever it held, since
                // the default drawPage builds its own gradient.
                effectObject = new RectF();
                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                lastTextBottom = 61;
                primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
                accentObject = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
                secondaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
                fontScale = 12;
                // Five colours. The default drawPage uses 1 and 2 for its background gradient, and
                // the default layout draws its text, underline and icons in palette[0].
                palette = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#000000"), Color.parseColor("#312f34"), Color.parseColor("#ef9b1a"),
                        Color.parseColor("#c8c9cb")};
                drawLayout(context);
                return cardBitmap;
            }
        }
    }

    /**
     * Places every item for the current style, then exports them. Styles 0 and 1 go to their own
     * methods, and the default design is laid out inline. Each variant lays out one page group,
     * advances activePage once, lays out the second group, and calls export with the collected
     * link regions.
     */
    public final void drawLayout(Context context) {
        switch (style) {
            case 0:
                drawLayoutOne(context);
                return;
            case 1:
                drawLayoutTwo(context);
                return;
            default: {
                startTime = System.currentTimeMillis();
                int initial = activePage;
                LinkedHashMap elements = new LinkedHashMap();
                logoSize = 13;
                Bitmap picture = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
                Drawable pic = new BitmapDrawable(context.getResources(), picture);
                pic.setBounds(23 - logoSize, 93 - logoSize, logoSize + 23, logoSize + 93);
                textBoxX = 13;
                textBoxWidth = 112;
                // current mirrors activePage and is re-synced before each section, but not after
                // the website entry. The advance near the end therefore happens unless the
                // website's icon entry already moved activePage forward by overflowing.
                int current = activePage;
                if (initial == current) {
                    current = initial;
                }
                textBoxY = 20;
                // Bold applies to the name only: the field itself is replaced, and it is set back
                // to a normal variant before the designation.
                accentObject = Typeface.create((Typeface) accentObject, Typeface.BOLD);
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    // The name is measured and drawn right-aligned in the box from x 13 to 125 (13
                    // + 112), starting at y 20. The bottom returned by addText decides where the
                    // designation starts, spacing * 2 (6) lower.
                    int h = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[0], Paint.Align.RIGHT, fontScale, (Typeface) accentObject, 2);
                    int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[0], Paint.Align.RIGHT, fontScale, (Typeface) accentObject, 2);
                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        int w = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[0], Paint.Align.RIGHT, fontScale, (Typeface) accentObject, textBoxWidth);
                        // Each link region keeps y on one edge and signs height so that y - height
                        // is the opposite edge, and x and width work the same way. Here the anchor
                        // is the box's right end, x 125, and the text's top, so both extents are
                        // negative: the region reaches left by w and down by h.
                        CardElement target = new CardElement();
                        target.link = cardData.fullNameLink;
                        target.page = activePage;
                        target.x = textBoxX + textBoxWidth;
                        target.y = textBoxY;
                        target.width = -w;
                        target.height = -h;
                        elements.put("Name_Page1", target);
                    }
                    textBoxY = spacing * 2 + nameBottom;
                }
                if (current != activePage) {
                    current = activePage;
                }
                accentObject = Typeface.create((Typeface) accentObject, Typeface.NORMAL);
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    // The designation is drawn at fontScale - 4 (8), right-aligned in the same
                    // box. Its underline runs from the box's right edge leftward by the measured
                    // text width, so it matches the right-aligned text at any length up to the box
                    // width.
                    int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[0], Paint.Align.RIGHT, fontScale - 4, (Typeface) accentObject, 2);
                    int w = measureTextWidth(cardData.designation, palette[0], Paint.Align.RIGHT, fontScale - 4, (Typeface) accentObject, textBoxWidth);
                    int right = textBoxX + textBoxWidth;
                    int lineY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, designationBottom);
                    // underline below the designation
                    addLine(right, right - w, lineY, lineY, palette[0], Paint.Style.STROKE, 2.0F);
                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        int linkWidth = measureTextWidth(cardData.designation, palette[0], Paint.Align.RIGHT, fontScale - 4, (Typeface) accentObject, textBoxWidth);
                        CardElement target = new CardElement();
                        target.link = cardData.designationLink;
                        target.page = activePage;
                        // Here y is set to the text's bottom, top + (bottom - top), with a
                        // positive height: the opposite anchoring from the name's region, covering
                        // the same kind of box.
                        target.x = textBoxX + textBoxWidth;
                        int top = textBoxY;
                        int textHeight = designationBottom - top;
                        target.y = top + textHeight;
                        target.width = -linkWidth;
                        target.height = textHeight;
                        elements.put("Designation_page1", target);
                    }
                }
                accentObject = Typeface.create((Typeface) accentObject, Typeface.NORMAL);
                // The address row sits near the bottom at y 189 on the left, from x 20 and 139
                // wide. The text is moved up by half its measured height so it centres on 189, and
                // the icon entry gets that same y.
                textBoxX = 20;
                textBoxWidth = 139;
                textBoxY = 189;
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    int h = measureTextHeight(textBoxWidth, cardData.address, palette[0], Paint.Align.LEFT, fontScale - 4, (Typeface) accentObject, 2);
                    drawIconEntry(22, textBoxY, 12, R.drawable.new_location, "Address_icon_page1", cardData.addressLink, elements);
                    addText(textBoxX, textBoxY - h / 2, textBoxWidth, cardData.address, palette[0], Paint.Align.LEFT, fontScale - 4, (Typeface) accentObject, 2);
                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        int w = measureTextWidth(cardData.address, palette[0], Paint.Align.LEFT, fontScale - 4, (Typeface) accentObject, textBoxWidth);
                        CardElement target = new CardElement();
                        target.link = cardData.addressLink;
                        target.page = activePage;
                        target.x = textBoxX;
                        target.y = textBoxY - h / 2;
                        target.width = w;
                        target.height = -h;
                        elements.put("Address_Page1", target);
                    }
                }
                // Right column for the contact rows: right-aligned text in x 197 to 309, starting
                // from y 20.
                textBoxX = 197;
                textBoxY = 20;
                textBoxWidth = 112;
                if (current != activePage) {
                    current = activePage;
                }
                int textBottom;
                // The first row begins spacing lower, at 23. When the contact number is absent
                // textBottom stays 20, so the email then starts at 23 too (20 + spacing).
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    textBoxY = spacing + 20;
                    int h = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[0], Paint.Align.LEFT, fontScale - 4, (Typeface) accentObject, 2);
                    // right-aligned text ends at 197 + 112 = 309; the icon entry gets x 325, 16
                    // further right, and draws the icon 8 left of it at 317, centred on the text.
                    drawIconEntry(textBoxX + textBoxWidth + 16, textBoxY + h / 2, 12, R.drawable.new_phone, "Phone_Icons_Page1", cardData.contactNumberLink, elements);
                    textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[0], Paint.Align.RIGHT, fontScale - 4, (Typeface) accentObject, 2);
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int w = measureTextWidth(cardData.contactNumber, palette[0], Paint.Align.RIGHT, fontScale - 4, (Typeface) accentObject, textBoxWidth);
                        CardElement target = new CardElement();
                        target.link = cardData.contactNumberLink;
                        target.page = activePage;
                        // For right-aligned text the region's left edge is the box's right end
                        // minus the text width, 309 - w, with a positive width.
                        target.x = textBoxX + textBoxWidth - w;
                        int top = textBoxY;
                        int textHeight = textBottom - top;
                        target.y = top + textHeight;
                        target.width = w;
                        target.height = textHeight;
                        elements.put("Contact_Page1", target);
                    }
                } else {
                    textBottom = 20;
                }
                if (current != activePage) {
                    current = activePage;
                }
                // Each following row starts spacing (3) below the previous row's bottom and
                // centres its icon on its own text, as the contact row does.
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    textBoxY = textBottom + spacing;
                    int h = measureTextHeight(textBoxWidth, cardData.email, palette[0], Paint.Align.RIGHT, fontScale - 4, (Typeface) accentObject, 2);
                    drawIconEntry(textBoxX + textBoxWidth + 16, textBoxY + h / 2, 12, R.drawable.new_email, "Email_Icons_Page1", cardData.emailLink, elements);
                    textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[0], Paint.Align.RIGHT, fontScale - 4, (Typeface) accentObject, 2);
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        int w = measureTextWidth(cardData.email, palette[0], Paint.Align.RIGHT, fontScale - 4, (Typeface) accentObject, textBoxWidth);
                        CardElement target = new CardElement();
                        target.link = cardData.emailLink;
                        target.page = activePage;
                        target.x = textBoxX + textBoxWidth - w;
                        int top = textBoxY;
                        int textHeight = textBottom - top;
                        target.y = top + textHeight;
                        target.width = w;
                        target.height = textHeight;
                        elements.put("Email_Page1", target);
                    }
                }
                if (current != activePage) {
                    current = activePage;
                }
                // The website is the last row of this group, and its bottom is not kept for later
                // rows.
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    textBoxY = textBottom + spacing;
                    int h = measureTextHeight(textBoxWidth, cardData.website, palette[0], Paint.Align.RIGHT, fontScale - 4, (Typeface) accentObject, 2);
                    drawIconEntry(textBoxX + textBoxWidth + 16, textBoxY + h / 2, 12, R.drawable.new_website, "Website_Icons_Page1", cardData.websiteLink,
                            elements);
                    int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[0], Paint.Align.RIGHT, fontScale - 4, (Typeface) accentObject, 2);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        int w = measureTextWidth(cardData.website, palette[0], Paint.Align.RIGHT, fontScale - 4, (Typeface) accentObject, textBoxWidth);
                        CardElement target = new CardElement();
                        target.link = cardData.websiteLink;
                        target.page = activePage;
                        target.x = textBoxX + textBoxWidth - w;
                        int top = textBoxY;
                        int textHeight = websiteBottom - top;
                        target.y = top + textHeight;
                        target.width = w;
                        target.height = textHeight;
                        elements.put("Website_Page1", target);
                    }
                }
                // Moves to the second page group once. current was last synced before the website
                // entry, so if that entry overflowed and already moved activePage, this step is
                // skipped and the logo and company stay on the page it moved to.
                if (current == activePage) {
                    activePage++;
                }
                logoSize = 34;
                Bitmap logoPic = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable logo = new BitmapDrawable(context.getResources(), logoPic);
                // The logo is 68 square, centred on (102, 62), covering (68, 28) to (136, 96). Its
                // link region uses the lower-left corner (68, 96) as x and y with a positive
                // height of 68.
                logo.setBounds(102 - logoSize, 62 - logoSize, logoSize + 102, logoSize + 62);
                addBitmap(logo);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement target = new CardElement();
                    target.link = cardData.logoPhotoPathLink;
                    target.page = activePage;
                    target.x = 102 - logoSize;
                    target.y = logoSize + 62;
                    target.height = target.width = logoSize * 2;
                    elements.put("Logo_Page2", target);
                }
                // Company and tag line share a text box from x 136, 136 wide, which starts at the
                // logo's right edge.
                textBoxX = 136;
                textBoxWidth = 136;
                int blockHeight;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    blockHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[4], Paint.Align.LEFT, fontScale, (Typeface) accentObject, 2);
                } else {
                    blockHeight = 0;
                }
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    int gap = TemplateHelpers.scaleThenOffset(spacing, 3, 4, blockHeight);
                    // the gap comes from the company height, stepped the same way as the textBoxY
                    // after the company name. The block height then covers both lines as drawn.
                    blockHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[4], Paint.Align.LEFT, fontScale - 5, (Typeface) accentObject, 2) + gap;
                }
                // company name and tag line are centred on the logo
                int companyBottom = 62 - blockHeight / 2;
                // Example: a company block 14 high with no tag line gives a start of 62 - 7 = 55,
                // so its measured height is split evenly around the logo's centre line at 62.
                textBoxY = companyBottom;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[0], Paint.Align.LEFT, fontScale, (Typeface) accentObject, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int w = measureTextWidth(cardData.companyName.toUpperCase(), palette[0], Paint.Align.LEFT, fontScale, (Typeface) accentObject, textBoxWidth);
                        CardElement target = new CardElement();
                        target.link = cardData.companyNameLink;
                        target.page = activePage;
                        target.x = textBoxX;
                        int top = textBoxY;
                        int textHeight = companyBottom - top;
                        target.y = top + textHeight;
                        target.width = w;
                        target.height = textHeight;
                        elements.put("CompanyName_Page2", target);
                    }
                }
                // The tag line's start steps down from the company's bottom using the same helper
                // and arguments as the gap measured earlier. When there is no company name,
                // companyBottom still holds the centred start, so the tag line begins from that
                // point.
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottom);
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    int tagBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[0], Paint.Align.LEFT, fontScale - 5, (Typeface) accentObject, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int w = measureTextWidth(cardData.tagLine.toUpperCase(), palette[0], Paint.Align.LEFT, fontScale - 5, (Typeface) accentObject, textBoxWidth);
                        CardElement target = new CardElement();
                        target.link = cardData.tagLineLink;
                        target.page = activePage;
                        target.x = textBoxX;
                        int top = textBoxY;
                        // The tag line's link region is shifted down by spacing / 2, which is 1 at
                        // spacing 3 after integer division.
                        int shifted = spacing / 2 + top;
                        int textHeight = tagBottom - top;
                        target.y = shifted + textHeight;
                        target.width = w;
                        target.height = textHeight;
                        elements.put("TagLine_Page2", target);
                    }
                }
                // export receives the regions in insertion order, since a LinkedHashMap keeps it;
                // putting an existing key again would replace that region in its old position.
                export("Horizontal", elements);
                renderTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), renderTime, "", "Template________Details");
                return;
            }
        }
    }

    /**
     * Lays out style 0. Page 1 gets a framed profile photo at the lower right, the name and
     * designation centred in the top-right box, and up to three icon rows on the left: contact,
     * address, and a website and email row. Page 2 gets the logo and, to its right, a tag line and
     * company name stacked upward from a fixed baseline. Positions based on spacing assume the 3
     * set in createBitmap.
     */
    private void drawLayoutOne(Context context) {
        startTime = System.currentTimeMillis();
        int initial = activePage;
        LinkedHashMap elements = new LinkedHashMap();
        logoSize = 20;
        // The photo's centre y is 188 - spacing * 2, 182 at spacing 3. With logoSize 20 the photo
        // covers (277, 162) to (317, 202), because the int casts truncate 277.5 and 317.5.
        int centerY = 188 - spacing * 2;
        Bitmap picture = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        // frame = spacing / 2 is 1 with integer division, so the stroked palette[3] frame sits 1
        // outside the photo, from (276, 161) to (318, 203).
        int frame = spacing / 2;
        addRect((int) (297.5F - logoSize - frame), centerY - logoSize - frame, (int) (logoSize + 297.5F + frame), logoSize + centerY + frame, palette[3], Paint.Style.STROKE, 1.5F);
        BitmapDrawable pic = new BitmapDrawable(context.getResources(), picture);
        pic.setBounds((int) (297.5F - logoSize), centerY - logoSize, (int) (logoSize + 297.5F), logoSize + centerY);
        addBitmap(pic);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement target = new CardElement();
            target.link = cardData.profilePhotoPathLink;
            target.page = activePage;
            target.x = (int) (297.5F - logoSize);
            target.y = centerY + logoSize;
            target.height = target.width = logoSize * 2;
            elements.put("Profile_page1", target);
        }
        textBoxX = 238;
        // name centred in the 91-wide box from x 238, starting 18 down at spacing 3.
        textBoxY = spacing * 6;
        // The name is centred in x 238 to 329 in the bold variant made next, and the same box
        // holds the designation under it.
        textBoxWidth = 91;
        primaryFont = Typeface.create(primaryFont, Typeface.BOLD);
        int textBottom;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, fontScale, primaryFont, 3);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, fontScale, primaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.fullNameLink;
                target.page = activePage;
                // Centred text starts from the box's middle, 238 + 91 / 2 = 283 with integer
                // division, minus half the text width.
                target.x = textBoxX + textBoxWidth / 2 - w / 2;
                int top = textBoxY;
                int textHeight = textBottom - top;
                target.y = top + textHeight;
                target.width = w;
                target.height = textHeight;
                elements.put("Name_Page1", target);
            }
        } else {
            // With no name, textBottom is 0, so the designation starts at spacing / 2 = 1, at the
            // very top of the card.
            textBottom = 0;
        }
        primaryFont = Typeface.create(primaryFont, Typeface.NORMAL);
        textBoxY = spacing / 2 + textBottom;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // The designation uses secondaryFont at fontScale - 3 (9) in palette[3], half a
            // spacing unit (1) under the name.
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[3], Paint.Align.CENTER, fontScale - 3, secondaryFont, 3);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.designation, palette[3], Paint.Align.CENTER, fontScale - 3, secondaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.designationLink;
                target.page = activePage;
                target.x = textBoxX + textBoxWidth / 2 - w / 2;
                int top = textBoxY;
                int textHeight = designationBottom - top;
                target.y = top + textHeight;
                target.width = w;
                target.height = textHeight;
                elements.put("Designation_page1", target);
            }
        }
        // Left-column rows: the first row's centre line is (int) (spacing * 17.75), 53 at spacing
        // 3. Text starts at x spacing * 13 + 24 = 63 and is 91 wide. Each entry centres its text
        // on the row line by starting h / 2 above it.
        textBoxY = (int) (spacing * 17.75F);
        textBoxX = spacing * 13 + 24;
        textBoxWidth = 91;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int h = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
            // drawIconBox gets (x - 12, y - 6), which is (51, 47) for the first row. It draws the
            // icon from (45, 53), back on the row's centre line, and sets a 12-square link box
            // from x 39 to 51.
            drawIconBox(textBoxX - 12, textBoxY - 6, R.drawable.new_phone, elements, "Contact_icon_page1", cardData.contactNumberLink);
            addText(textBoxX, textBoxY - h / 2, textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.contactNumber, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.contactNumberLink;
                target.page = activePage;
                target.x = textBoxX;
                target.y = textBoxY - h / 2;
                target.width = w;
                target.height = -h;
                elements.put("Contact_Page1", target);
            }
            // The next row line is (int) (50.25 + 53) = 103 at spacing 3, then (int) (50.25 + 103)
            // = 153, a pitch of 50 each.
            textBoxY = (int) (spacing * 16.75F + textBoxY);
        }
        // text width grows with each line already placed
        if (textBoxY == (int) (spacing * 17.75F)) {
            textBoxWidth = 91;
        } else {
            textBoxWidth = 102;
        }
        // The address row uses the width just chosen: 91 when it is the first row, and 102 when a
        // contact row is above it.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int h = measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
            drawIconBox(textBoxX - 12, textBoxY - 6, R.drawable.new_location, elements, "Address_icon_page1", cardData.addressLink);
            addText(textBoxX, textBoxY - h / 2, textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.address, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.addressLink;
                target.page = activePage;
                target.x = textBoxX;
                target.y = textBoxY - h / 2;
                target.width = w;
                target.height = -h;
                elements.put("Address_Page1", target);
            }
            textBoxY = (int) (spacing * 16.75F + textBoxY);
        }
        // (int) (spacing * 34.5) is 103 at spacing 3, the textBoxY after exactly one placed row. The
        // width therefore depends on how many rows are above, not on which entries filled them.
        if (textBoxY == (int) (17.75F * spacing)) {
            textBoxWidth = 91;
        } else if (textBoxY == (int) (spacing * 34.5F)) {
            textBoxWidth = 102;
        } else {
            textBoxWidth = 112;
        }
        // with both website and email present they share one website icon. The website text ends
        // at the row line (textBoxY - h) and the email starts on it, so the pair straddles the row
        // centre.
        if ((cardData.website != null && !cardData.website.equalsIgnoreCase("")) || (cardData.email != null && !cardData.email.equalsIgnoreCase(""))) {
            if ((cardData.email == null || cardData.email.equals("")) && cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                // website only
                int h = measureTextHeight(textBoxWidth, cardData.website, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
                drawIconBox(textBoxX - 12, textBoxY - 6, R.drawable.new_website, elements, "Website_icon_page1", cardData.websiteLink);
                addText(textBoxX, textBoxY - h / 2, textBoxWidth, cardData.website, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
                if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                    int w = measureTextWidth(cardData.website, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, textBoxWidth);
                    CardElement target = new CardElement();
                    target.link = cardData.websiteLink;
                    target.page = activePage;
                    target.x = textBoxX;
                    target.y = textBoxY - h / 2;
                    target.width = w;
                    target.height = -h;
                    elements.put("Website_Page1", target);
                }
            } else if ((cardData.website == null || cardData.website.equals("")) && cardData.email != null && !cardData.email.equals("")) {
                // email only
                int h = measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
                drawIconBox(textBoxX - 12, textBoxY - 6, R.drawable.new_email, elements, "Email_icon_page1", cardData.emailLink);
                addText(textBoxX, textBoxY - h / 2, textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
                if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                    int w = measureTextWidth(cardData.email, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, textBoxWidth);
                    CardElement target = new CardElement();
                    target.link = cardData.emailLink;
                    target.page = activePage;
                    target.x = textBoxX;
                    target.y = textBoxY - h / 2;
                    target.width = w;
                    target.height = -h;
                    elements.put("Email_Page1", target);
                }
            } else {
                // website above, email below, sharing one icon
                int h = measureTextHeight(textBoxWidth, cardData.website, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 1);
                // When both are present, one website icon marks the pair on the row line. Both
                // texts are measured and drawn with 1 as the last argument instead of the 2 used
                // in the single-entry cases.
                drawIconBox(textBoxX - 12, textBoxY - 6, R.drawable.new_website, elements, "Website_icon_page1", cardData.websiteLink);
                addText(textBoxX, textBoxY - h, textBoxWidth, cardData.website, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 1);
                if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                    int w = measureTextWidth(cardData.website, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, textBoxWidth);
                    CardElement target = new CardElement();
                    target.link = cardData.websiteLink;
                    target.page = activePage;
                    target.x = textBoxX;
                    target.y = textBoxY - h;
                    target.width = w;
                    target.height = -h;
                    elements.put("Website_Page1", target);
                }
                // The email's height is measured separately, and its region runs from the row line
                // down by that height.
                int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 1);
                addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 1);
                if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                    int w = measureTextWidth(cardData.email, palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, textBoxWidth);
                    CardElement target = new CardElement();
                    target.link = cardData.emailLink;
                    target.page = activePage;
                    target.x = textBoxX;
                    target.y = textBoxY;
                    target.width = w;
                    target.height = -emailHeight;
                    elements.put("Email_Page1", target);
                }
            }
            textBoxY = (int) (spacing * 16.75F + textBoxY);
        }
        // Advances to the second page only when no drawIconBox overflow has already moved
        // activePage, so without an overflow the logo, tag line and company go to initial + 1.
        if (initial == activePage) activePage += 1;
        // page 2
        logoSize = 27;
        // The logo is 54 square (logoSize 27), centred on (136, 104), covering (109, 77) to (163,
        // 131).
        Bitmap logoPic = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logo = new BitmapDrawable(context.getResources(), logoPic);
        logo.setBounds(136 - logoSize, 104 - logoSize, logoSize + 136, logoSize + 104);
        addBitmap(logo);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement target = new CardElement();
            target.link = cardData.logoPhotoPathLink;
            target.page = activePage;
            target.x = 136 - logoSize;
            target.y = logoSize + 104;
            target.height = target.width = logoSize * 2;
            elements.put("Logo_page2", target);
        }
        // The stack's baseline is logoSize + 110 = 137, the logo's bottom plus 6. The text box
        // starts at x 176, 13 right of the logo's edge, and is 156 wide.
        textBoxY = logoSize + 110;
        textBoxX = 176;
        textBoxWidth = 156;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // The tag line's bottom sits on the baseline, with the text starting h above it, in
            // the normal primaryFont at fontScale - 3 (9).
            int h = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
            addText(textBoxX, textBoxY - h, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, fontScale - 3, primaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.tagLineLink;
                target.page = activePage;
                target.x = textBoxX;
                target.y = textBoxY;
                target.width = w;
                target.height = h;
                elements.put("TagLine_page2", target);
            }
            // the next block ends spacing above this one. For a 10-unit tag line the textBoxY moves
            // from 137 to 124.
            textBoxY = textBoxY - h - spacing;
        }
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // The company uses accentObject, a Typeface in this style, at fontScale + 2 (14) in
            // palette[3]. Its bottom sits on the current line: above the tag line with a spacing
            // gap, or on 137 itself when there is no tag line.
            int h = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.LEFT, fontScale + 2, (Typeface) accentObject, 2);
            addText(textBoxX, textBoxY - h, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.LEFT, fontScale + 2, (Typeface) accentObject, 2);
            int w = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.LEFT, fontScale + 2, (Typeface) accentObject, textBoxWidth);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                CardElement target = new CardElement();
                target.link = cardData.companyNameLink;
                target.page = activePage;
                target.x = textBoxX;
                target.y = textBoxY;
                target.width = w;
                target.height = h;
                elements.put("CompanyName_page2", target);
            }
        }
        export("Horizontal", elements);
        renderTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), renderTime, "", "Template________Details");
    }

    /**
     * Lays out style 1. Page 1 centres the logo at (170, 72) with the company name and website
     * below it. Page 2 puts the company name at the top left beside an image made by cropTriangle
     * from the logo. A right column holds the name, designation, a vertical bar, and icon rows for
     * contact, email and address.
     */
    private void drawLayoutTwo(Context context) {
        startTime = System.currentTimeMillis();
        int initial = activePage;
        LinkedHashMap elements = new LinkedHashMap();
        // The company is centred in x 112 to 227 from y 93, in secondaryFont at fontScale + 1
        // (13). companyBottom stays 93 when there is no company, so the website then starts at 93.
        textBoxX = 112;
        int companyBottom = 93;
        textBoxY = 93;
        textBoxWidth = 115;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, fontScale + 1, secondaryFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, fontScale + 1, secondaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.companyNameLink;
                target.page = activePage;
                // The box's centre is 112 + 115 / 2 = 169 with integer division, while the logo
                // above is centred on 170.
                target.x = textBoxX + textBoxWidth / 2 - w / 2;
                int textHeight = companyBottom - textBoxY;
                target.y = textHeight + 93;
                target.width = w;
                target.height = textHeight;
                elements.put("CompanyName_page1", target);
            }
        }
        textBoxY = companyBottom;
        textBoxX = 125;
        textBoxWidth = 88;
        // The website is centred in x 125 to 213, also around 169, at fontScale - 4 (8).
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[1], Paint.Align.CENTER, fontScale - 4, secondaryFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.website, palette[3], Paint.Align.CENTER, fontScale - 4, secondaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.websiteLink;
                target.page = activePage;
                target.x = textBoxX + textBoxWidth / 2 - w / 2;
                int top = textBoxY;
                int textHeight = websiteBottom - top;
                target.y = top + textHeight;
                target.width = w;
                target.height = textHeight;
                elements.put("Website_Page1", target);
            }
        }
        textBoxY = 104;
        logoSize = 13;
        Bitmap logoPic = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logo = new BitmapDrawable(context.getResources(), logoPic);
        // The logo is 26 square (logoSize 13), centred on (170, 72), covering (157, 59) to (183,
        // 85), above the company name's start at 93.
        logo.setBounds(170 - logoSize, 72 - logoSize, logoSize + 170, logoSize + 72);
        addBitmap(logo);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement target = new CardElement();
            target.link = cardData.logoPhotoPathLink;
            target.page = activePage;
            target.x = 170 - logoSize;
            target.y = logoSize + 72;
            target.height = target.width = logoSize * 2;
            elements.put("Logo_page1", target);
        }
        // Advances to page 2 only if nothing has moved activePage since the method began.
        if (activePage == initial) activePage += 1;
        // The page-2 company name is at (40, 35), left-aligned and 136 wide, at fontScale + 2 (14)
        // in palette[10].
        textBoxX = 40;
        textBoxY = 35;
        textBoxWidth = 136;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int pageTwoCompanyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[10], Paint.Align.LEFT, fontScale + 2, secondaryFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), palette[10], Paint.Align.LEFT, fontScale + 2, secondaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.companyNameLink;
                target.page = activePage;
                target.x = 40;
                int textHeight = pageTwoCompanyBottom - textBoxY;
                target.y = textHeight + 35;
                target.width = w;
                target.height = textHeight;
                elements.put("CompanyName_page2", target);
            }
        }
        // The image's centre y is the company text's vertical middle: half its measured height
        // below 35, or 35 itself with no company name. For a 16-high name, codeY is 43 and the
        // image spans y 30 to 56 and x 14 to 40, left of the text at 40.
        int codeY = (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")
                ? measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, fontScale + 2, secondaryFont, 2) : 0) / 2 + 35;
        logoSize = 13;
        Bitmap qrBitmap = cropTriangle(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable qrcode = new BitmapDrawable(context.getResources(), qrBitmap);
        qrcode.setBounds(27 - logoSize, codeY - logoSize, logoSize + 27, logoSize + codeY);
        addBitmap(qrcode);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement target = new CardElement();
            target.link = cardData.logoPhotoPathLink;
            target.page = activePage;
            target.x = 27 - logoSize;
            target.y = codeY + logoSize;
            target.height = target.width = logoSize * 2;
            elements.put("Profile_BarCode_page2", target);
        }
        // The right column starts at x 221 and is 102 wide. The name uses fontScale + 5 (17), and
        // lastTextBottom carries its bottom; with no name it stays 35, so the designation starts
        // at the top.
        textBoxX = 221;
        textBoxY = 35;
        textBoxWidth = 102;
        lastTextBottom = 35;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameBottom = lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[10], Paint.Align.LEFT, fontScale + 5, secondaryFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[10], Paint.Align.LEFT, fontScale + 5, secondaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.fullNameLink;
                target.page = activePage;
                target.x = 221;
                int top = textBoxY;
                int textHeight = nameBottom - top;
                target.y = top + textHeight;
                target.width = w;
                target.height = textHeight;
                elements.put("Name_Page2", target);
            }
        }
        // The designation follows directly under the name with no gap, at fontScale - 6 (6).
        // textBottom keeps the name's bottom when there is no designation.
        int textBottom = textBoxY = lastTextBottom;
        textBoxWidth = 102;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[10], Paint.Align.LEFT, fontScale - 6, secondaryFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.designation, palette[10], Paint.Align.LEFT, fontScale - 6, secondaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.designationLink;
                target.page = activePage;
                target.x = 221;
                int top = textBoxY;
                int textHeight = textBottom - top;
                target.y = top + textHeight;
                target.width = w;
                target.height = textHeight;
                elements.put("Designation_Page2", target);
            }
        }
        // The bar's length comes from measured heights, not from the returned bottoms: the name
        // and designation heights plus 35. For heights 20 and 8 the bar at x 217 runs from spacing
        // + 35 = 38 down to 63 - 1 = 62 and is 4 thick; it is drawn when either text exists.
        int height;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            height = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, fontScale + 5, secondaryFont, 2);
        } else {
            height = 0;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            height += measureTextHeight(textBoxWidth, cardData.designation, palette[4], Paint.Align.LEFT, fontScale - 6, secondaryFont, 2);
        }
        // vertical bar beside name and designation
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            height += 35;
            addLine(217, 217, spacing + 35, height - spacing / 2, palette[10], Paint.Style.STROKE, 4.0F);
        } else if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            height += 35;
            addLine(217, 217, spacing + 35, height - spacing / 2, palette[10], Paint.Style.STROKE, 4.0F);
        }
        // The contact rows start spacing * 6 (18) below textBottom, at x 231 and 91 wide, in
        // primaryFont at fontScale - 3 (9).
        textBoxY = spacing * 6 + textBottom;
        textBoxX = 231;
        textBoxWidth = 91;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[10], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
            // The icon gets the text's middle minus spacing * 3 (9). drawIconEntry's style-1
            // branch adds size / 2 (10), so the icon's y ends 1 below the text's middle, and its x
            // arrives as 227, 4 left of the text.
            int iconY = measuredHeight / 2 + textBoxY;
            drawIconEntry(227, iconY - spacing * 2 - spacing, 20, R.drawable.new_phone, "Contact_icon_page1", cardData.contactNumberLink, elements);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[10], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.contactNumber, palette[3], Paint.Align.LEFT, fontScale - 3, primaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.contactNumberLink;
                target.page = activePage;
                target.x = 231;
                int top = textBoxY;
                int textHeight = textBottom - top;
                target.y = top + textHeight;
                target.width = w;
                target.height = textHeight;
                elements.put("Contact_Page1", target);
            }
        }
        // Each later row starts spacing * 3 (9) below textBottom. When the contact number is
        // absent, textBottom still holds the designation or name bottom, so the email starts 9
        // below it instead of 18.
        textBoxY = spacing * 3 + textBottom;
        textBoxX = 231;
        textBoxWidth = 91;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.email, palette[10], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
            // The same icon offset as the contact row, written inline: half the height plus
            // textBoxY, minus spacing * 3.
            drawIconEntry(227, measuredHeight / 2 + textBoxY - spacing * 3, 20, R.drawable.new_email, "Email_icon_page2", cardData.emailLink, elements);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[10], Paint.Align.LEFT, fontScale - 3, primaryFont, 2);
            lastTextBottom = textBottom;
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.email, palette[3], Paint.Align.LEFT, fontScale - 3, primaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.emailLink;
                target.page = activePage;
                target.x = 231;
                int top = textBoxY;
                int textHeight = textBottom - top;
                target.y = top + textHeight;
                target.width = w;
                target.height = textHeight;
                elements.put("Email_page2", target);
            }
        }
        textBoxY = spacing * 3 + textBottom;
        textBoxX = 231;
        textBoxWidth = 91;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int measuredHeight = measureTextHeight(textBoxWidth, cardData.address, palette[10], Paint.Align.LEFT, fontScale - 3, primaryFont, 3);
            int iconY = measuredHeight / 2 + textBoxY;
            drawIconEntry(227, iconY - spacing * 2 - spacing, 20, R.drawable.new_location, "Address_icon_page1", cardData.addressLink, elements);
            int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[10], Paint.Align.LEFT, fontScale - 3, primaryFont, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int w = measureTextWidth(cardData.address, palette[3], Paint.Align.LEFT, fontScale - 3, primaryFont, textBoxWidth);
                CardElement target = new CardElement();
                target.link = cardData.addressLink;
                target.page = activePage;
                target.x = 231;
                int top = textBoxY;
                int textHeight = addressBottom - top;
                target.y = top + textHeight;
                target.width = w;
                target.height = textHeight;
                elements.put("Address_page1", target);
            }
        }
        // export gets the page-1 and page-2 regions together; each region's page field tells them
        // apart.
        export("Horizontal", elements);
        renderTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), renderTime, "", "Template________Details");
    }

    /**
     * drawLayoutOne calls this for each icon row. It draws one icon in palette[3] and, for a
     * non-empty link, records a 12-square tappable box. The caller passes its row point minus (12,
     * 6), and the icon is drawn at (x - 6, y + 6), which puts it back on the row's centre line.
     */
    public final void drawIconBox(int x, int y, int iconRes, LinkedHashMap elements, String key, String link) {
        // an icon that would overflow moves to the top of the next page
        if (y + 15 >= 340 - margin) {
            // With margin 1 the test y + 15 >= 339 moves any icon at y 324 or more to y 1 and
            // advances activePage. The link recorded in this call then carries the new page.
            activePage++;
            y = margin;
        }
        addDrawable(x - 6, y + 6, 7, iconRes, palette[3], Paint.Style.STROKE);
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement target = new CardElement();
            target.link = link;
            target.page = activePage;
            // The box runs from x - 12 to x and from y to y + 12, anchored at its lower-left
            // corner like the other positive-height regions.
            target.x = x - 12;
            target.y = y + 12;
            target.width = 12;
            target.height = 12;
            elements.put(key, target);
        }
    }

    /**
     * Draws one icon and, for a non-empty link, records a tappable region. drawLayoutTwo calls it
     * with size 20, which takes the style-1 branch, and the default layout calls it with size 12.
     * Both branches move the icon to y = margin and advance activePage when size / 4 + y + size
     * reaches 340 - margin.
     */
    public final void drawIconEntry(int x, int y, int size, int iconRes, String key, String link, LinkedHashMap elements) {
        switch (style) {
            case 1: {
                // For size 20 the test is y + 25 >= 339, so a y of 314 or more overflows;
                // otherwise the icon keeps the caller's y.
                int iconBottom = size / 4 + (y + size);
                int iconY = margin;
                // an icon that would overflow moves to the top of the next page
                if (iconBottom >= 340 - iconY) {
                    activePage++;
                } else {
                    iconY = y;
                }
                // The icon is drawn at size * 52 / 100 (10 for size 20) in palette[10], half a
                // size (10) below iconY. Its x comes from scaleThenSubtract with size, 50 and 100.
                addDrawable(TemplateHelpers.scaleThenSubtract(size, 50, 100, x), size / 2 + iconY, size * 52 / 100, iconRes, palette[10], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement target = new CardElement();
                    target.link = link;
                    target.page = activePage;
                    // The link box is size * 3 / 2 wide (30 for size 20), ending at the caller's
                    // x, and size tall, from iconY down to iconY + size.
                    int boxWidth = size * 3 / 2;
                    target.x = x - boxWidth;
                    target.y = iconY + size;
                    target.width = boxWidth;
                    target.height = size;
                    elements.put(key, target);
                }
                return;
            }
            default: {
                // For size 12 the test is y + 15 >= 339, so it overflows at y 324 or more.
                int iconBottom = size / 4 + (y + size);
                int iconY = margin;
                if (iconBottom >= 340 - iconY) {
                    activePage++;
                } else {
                    iconY = y;
                }
                // The default icon is drawn on iconY itself at size * 40 / 100, 4 for size 12
                // after integer division, in palette[0].
                addDrawable(TemplateHelpers.scaleThenSubtract(size, 70, 100, x), iconY, size * 40 / 100, iconRes, palette[0], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement target = new CardElement();
                    target.link = link;
                    target.page = activePage;
                    // The link box is size square (12 here), with its corner taken from the two
                    // helpers given size and the ratios 12/10 and 5/10.
                    target.x = TemplateHelpers.scaleThenSubtract(size, 12, 10, x);
                    target.y = TemplateHelpers.scaleThenOffset(size, 5, 10, iconY);
                    target.width = size;
                    target.height = size;
                    elements.put(key, target);
                }
                return;
            }
        }
    }
}
