/*
 * Renders a two-sided horizontal business card on a 340 by 208 canvas. createCardBitmap first sets
 * the shared layout fields, palette, gradients and typefaces. It then lays out the front (name,
 * designation and contact rows with icons), advances activePage, lays out the back (logo, company,
 * tagline and website), and hands the collected link areas to export. drawPage paints the
 * decorative background for page 1 or page 2. It reads palette, colorHex, spacing and the
 * gradients, which only createCardBitmap assigns here, so those must be set before it runs. Every
 * clickable area is stored as a CardElement whose y is the bottom edge of the drawn item.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import util.RenderRequest;
import app.render.CardRenderer;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

/**
 * Extends CardRenderer and works through its inherited canvas, paint, path and layout fields
 * (spacing, textBoxX, textBoxY, textBoxWidth, activePage).
 */
public final class HorizontalCardTemplate9 extends CardRenderer {

    /**
     * Four colours set in createCardBitmap. Index 0 fills the background and starts the primary
     * gradient; 1 is for name, designation, company and tagline text; 2 is for contact text; 3 is
     * for icons, the company underline and the website.
     */
    public int[] palette;

    /**
     * Both faces are loaded from assets and switched to bold in createCardBitmap. latoTypeface
     * sets the name and company, and alataTypeface sets the designation, contacts, tagline and
     * website.
     */
    public Typeface alataTypeface;
    public Typeface latoTypeface;

    /**
     * Shaders with fixed canvas coordinates and CLAMP tiling. primaryGradient strokes the diagonal
     * stripe bundles and secondaryGradient the wave bundles on both pages; while a shader is set,
     * the paint draws the gradient's colours instead of its plain colour.
     */
    public LinearGradient primaryGradient;
    public LinearGradient secondaryGradient;
    /**
     * Accent colour as six hex digits with no leading #. It is pasted after "#", "#99" or "#CC",
     * so any other length makes Color.parseColor throw.
     */
    public String colorHex;
    public CardData cardData;

    /**
     * Wall-clock bounds of one drawPage call; their difference is passed to
     * TemplateHelpers.logElapsed.
     */
    public long elapsedTime;
    public long startTime;
    /**
     * Base font size. The name uses +4, the designation -1, the company +10 and the tagline +2,
     * while contacts and the website use it as is; with 10 that gives 14, 9, 20, 12 and 10.
     */
    public int baseFontSize;

    @Override
    public final void drawPage(int page)
    {
        startTime = System.currentTimeMillis();
        String extra = "";
        CornerPathEffect cornerEffect;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]);
        canvas.drawRect(0, 0, 340, 208, paint);

        if(page == 1) {
            // Rounds every path corner with radius spacing*8, 24 at spacing 3, so the polylines
            // below draw as smooth curves.
            cornerEffect = new CornerPathEffect(spacing*8);

            // diagonal stripes in the top-left corner
            paint.setShader(primaryGradient);
            paint.setPathEffect(cornerEffect);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f);
            paint.setColor(Color.parseColor("#" + colorHex));
            // Draws 37 stripes for i = 72, 70, ..., 0, all with the same rising shape. At spacing
            // 3 the first runs (0,72), (51,63), (78.2,51), (136,15.84), (170,-0.8), ending just
            // above the top edge.
            for (int i = 72; i >= 0; i -= 2) {
                path.reset();
                path.moveTo(0, i);
                path.lineTo(51, i - spacing * 3);
                path.lineTo(78.2f, i - spacing * 7);
                path.lineTo(136, i - 56.16f);
                path.lineTo(170, i - 72.8f);
                canvas.drawPath(path, paint);
            }
            // Reset drops the gradient shader so the corner fills below use the plain translucent
            // accent colour.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setPathEffect(cornerEffect);
            int alphaHex = 99;
            // Because alphaHex is an int, the concatenation produces "#99" followed by colorHex.
            // This is read as alpha 0x99 (153 of 255), not decimal 99. alphaHex must stay two digits
            // and colorHex six hex digits; any other length makes Color.parseColor throw
            // IllegalArgumentException.
            paint.setColor(Color.parseColor("#" + alphaHex+colorHex));
            // Translucent filled polygon (0,72.8), (51,57.8), (78.2,45.8), (136,0), (0,0) at
            // spacing 3, covering the top-left corner under the stripes. The repeated vertices
            // only add zero-length segments.
            path.reset();
            path.moveTo(0, 72.8f);
            path.lineTo(51, 72.8f - 5 * spacing);
            path.lineTo(78.2f, 72.8f - 9 * spacing);
            path.lineTo(136, 0);
            path.lineTo(136, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 72.8f);
            canvas.drawPath(path, paint);

            // Smaller corner wedge. Since 8*3.9 is 31.2, at spacing 3 it spans (0,31.2),
            // (34,25.2), (68,0); where it overlaps the larger fill at the same alpha, the accent
            // becomes more opaque.
            path.reset();
            path.moveTo(0, 8 * 3.9f);
            path.lineTo(34, 8 * 3.9f - spacing * 2);
            path.lineTo(68, 0);
            path.lineTo(68, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 0 + 8 * 3.9f);
            canvas.drawPath(path, paint);

            // Smallest wedge, (0,20.8), (17,14.8), (34,0) at spacing 3, which is outlined right
            // after.
            path.reset();
            path.moveTo(0, 10.4f * 2f);
            path.lineTo(17, 20.8f - spacing * 2);
            path.lineTo(34, 0);
            path.lineTo(34, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 0 + 10.4f * 2f);
            canvas.drawPath(path, paint);

            // Switches to an opaque 1.5-wide stroke without a reset, so the corner effect set
            // above still applies to the outline.
            paint.setColor(Color.parseColor("#" + colorHex));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5F);

            path.reset();
            path.moveTo(0, 10.4f * 2f);
            path.lineTo(17, 20.8f - spacing * 2);
            path.lineTo(34, 0);
            canvas.drawPath(path, paint);

            // Straight 4-wide stroke from (0,52) to (85,0); with only two points, the corner
            // effect leaves it unchanged.
            paint.setStrokeWidth(4f);
            path.reset();
            path.moveTo(0, 26f * 2);
            path.lineTo(85, 26f * 0);
            canvas.drawPath(path, paint);

            // Reset again before switching to secondaryGradient for the wave bundle.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f);
            paint.setPathEffect(cornerEffect);
            paint.setColor(Color.parseColor("#" + colorHex));
            paint.setShader(secondaryGradient);

            // wave lines across the top, each shifted up by 2
            int offsetAmount = 0;
            float multiplier;
            // Runs for i = 0, 2, ..., 18*spacing, which is 28 lines at spacing 3. offsetAmount
            // follows as 0, -2, ..., -54, so each line sits 2 higher than the last and the later
            // ones run above the top edge. The TemplateHelpers calls append the vertices at x 221,
            // 272 and 340 with multipliers 16, 18 and 13, the same multipliers the solid edge
            // below writes out directly.
            for (int i = 0; i <= 18 * spacing; i += 2) {
                path.reset();
                path.moveTo(0, 3 * spacing + offsetAmount);
                path.lineTo(34, spacing + offsetAmount);
                path.lineTo(78.2f, 3 * spacing + offsetAmount);
                path.lineTo(136, 7 * spacing + offsetAmount);
                multiplier = 16;
                TemplateHelpers.lineToBelow(spacing, multiplier, offsetAmount, path, 221);
                multiplier = 18;
                TemplateHelpers.lineToBelow(spacing, multiplier, offsetAmount, path, 272);
                multiplier = 13;
                TemplateHelpers.lineToBelow(spacing, multiplier, offsetAmount, path, 340);
                canvas.drawPath(path, paint);
                offsetAmount -= 2;
            }
            // The wave at offset 0 is drawn again, 2 wide, as a solid border. At spacing 3 it runs
            // (0,9), (34,3), (78.2,9), (136,21), (221,48), (272,54), (340,39).
            paint.setStrokeWidth(2);
            path.reset();
            path.moveTo(0, 3 * spacing);
            path.lineTo(34, spacing);
            path.lineTo(78.2f, 3 * spacing);
            path.lineTo(136, 7 * spacing);
            path.lineTo(221, 16 * spacing);
            path.lineTo(272, 18 * spacing);
            path.lineTo(340, 13 * spacing);
            canvas.drawPath(path, paint);
            // "#CC" gives alpha 0xCC, 204 of 255. The filled band follows the same wave shifted up
            // by 5*spacing, 15 at spacing 3, and closes along the top edge through (340,0), so it
            // covers the strip above that wave.
            paint.setColor(Color.parseColor("#CC" + colorHex));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            path.reset();
            path.moveTo(0, -2 * spacing);
            path.lineTo(34, -4 * spacing);
            path.lineTo(78.2f, -2 * spacing);
            path.lineTo(136, 2 * spacing);
            path.lineTo(221, 11 * spacing);
            path.lineTo(272, 13 * spacing);
            path.lineTo(340, 8 * spacing);
            path.lineTo(340-0, 8 * spacing);
            path.lineTo(340-0, 0);
            path.lineTo(340, 0);
            path.lineTo(0, -2 * spacing);
            canvas.drawPath(path, paint);

            // Opaque outline along the lower edge of that band.
            paint.setColor(Color.parseColor("#" + colorHex));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            path.reset();
            path.moveTo(0, -2 * spacing);
            path.lineTo(34, -4 * spacing);
            path.lineTo(78.2f, -2 * spacing);
            path.lineTo(136, 2 * spacing);
            path.lineTo(221, 11 * spacing);
            path.lineTo(272, 13 * spacing);
            path.lineTo(340, 8 * spacing);
            canvas.drawPath(path, paint);
            // Reset clears secondaryGradient so the last two strokes use the plain opaque accent.
            paint.reset();
            paint.setAntiAlias(true);

            paint.setPathEffect(cornerEffect);
            paint.setColor(Color.parseColor("#" + colorHex));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f);

            path.reset();
            path.moveTo(136, -3 * spacing);
            path.lineTo(221, 6 * spacing);
            path.lineTo(272, 8 * spacing);
            path.lineTo(340, 3 * spacing);
            canvas.drawPath(path, paint);
            // Thick stroke from the right edge at y 31.2 to (221,0).
            paint.setStrokeWidth(4);
            path.reset();
            path.moveTo(340, 31.2f);
            path.lineTo(221, 0);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
        }
        // Page 2 uses the same shapes with each y replaced by 208 minus its page-1 value, so the
        // design sits in the bottom corners.
        if(page == 2){
            cornerEffect = new CornerPathEffect(spacing*8);
            // diagonal stripes in the bottom-left corner
            paint.setShader(primaryGradient);
            paint.setPathEffect(cornerEffect);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f);
            paint.setColor(Color.parseColor("#" + colorHex));
            // Draws 37 stripes for i = 135, 137, ..., 207, now falling to the right. At spacing 3
            // the first runs (0,135), (51,144), (78.2,156), (136,191.16), (170,207.8).
            for (int i = 135; i <= 208 ; i += 2) {
                path.reset();
                path.moveTo(0, i);
                path.lineTo(51, i + spacing * 3);
                path.lineTo(78.2f, i + spacing * 7);
                path.lineTo(136, i + 56.16f);
                path.lineTo(170, i + 72.8f);
                canvas.drawPath(path, paint);
            }
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setPathEffect(cornerEffect);
            int alphaHex = 99;
            // Same rule as on page 1: alphaHex is pasted in as the two hex digits 99, so a
            // three-digit value would make parseColor throw.
            paint.setColor(Color.parseColor("#" + alphaHex+colorHex));
            // Mirror of the page-1 corner fill: (0,135.2), (51,150.2), (78.2,162.2), (136,208),
            // (0,208) at spacing 3. Expressions such as 208 - 16 + 16 simply equal 208.
            path.reset();
            path.moveTo(0, 135.2f);
            path.lineTo(51, 135.2f + spacing * 5);
            path.lineTo(78.2f, 135.2f + spacing * 9);
            path.lineTo(136, 208);
            path.lineTo(136, 208);
            path.lineTo(0, 208);
            path.lineTo(0, 208);
            path.lineTo(0, 135.2f);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(0, 176.8f);
            path.lineTo(34, 176.8f + spacing * 2);
            path.lineTo(68, 208 - 16 + 16);
            path.lineTo(68, 208 - 16 + 16);
            path.lineTo(0, 208);
            path.lineTo(0, 208);
            path.lineTo(0, 176.8f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(0, 187.2f);
            path.lineTo(17, 208 - 20.8f + spacing * 2);
            path.lineTo(34, 208 - 20.8f + 20.8f);
            path.lineTo(34, 208 - 20.8f + 20.8f);
            path.lineTo(0, 208);
            path.lineTo(0, 208);
            path.lineTo(0, 187.2f);
            canvas.drawPath(path, paint);

            // Outline of the smallest wedge. As on page 1, the corner effect is kept because paint
            // is not reset here.
            paint.setColor(Color.parseColor("#" + colorHex));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f);
            path.reset();
            path.moveTo(0, 187.2f);
            path.lineTo(17, 208 - 20.8f + spacing * 2);
            path.lineTo(34, 208 - 20.8f + 20.8f);
            canvas.drawPath(path, paint);

            paint.setStrokeWidth(4f);
            path.reset();
            // Mirror of the page-1 thick stroke, from (0,156) to (85,208).
            path.moveTo(0, 156);
            path.lineTo(85, 208);
            canvas.drawPath(path, paint);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f);
            paint.setPathEffect(cornerEffect);
            paint.setColor(Color.parseColor("#" + colorHex));
            paint.setShader(secondaryGradient);

            // wave lines across the bottom, each shifted down by 2
            for (int i = 0; i <= 18 * spacing; i += 2) {
                path.reset();
                path.moveTo(0, 208 - 3 * spacing + i);
                path.lineTo(34, 208 - (spacing) + i);
                path.lineTo(78.2f, 208 - 3 * spacing + i);
                path.lineTo(136, 208 - 7 * spacing + i);
                TemplateHelpers.lineToAbove(spacing, 16, 208 + i, path, 221);
                TemplateHelpers.lineToAbove(spacing, 18, 208 + i, path, 272);
                TemplateHelpers.lineToAbove(spacing, 13, 208 + i, path, 340);
                canvas.drawPath(path, paint);
            }
            // Solid 2-wide border along the unshifted wave, the mirror of the page-1 border.
            paint.setStrokeWidth(2);
            path.reset();
            path.moveTo(0, 208 - 3 * spacing);
            path.lineTo(34, 208 - (spacing));
            path.lineTo(78.2f, 208 - 3 * spacing);
            path.lineTo(136, 208 - 7 * spacing);
            TemplateHelpers.lineToAbove(spacing, 16, 208, path, 221);
            TemplateHelpers.lineToAbove(spacing, 18, 208, path, 272);
            TemplateHelpers.lineToAbove(spacing, 13, 208, path, 340);
            canvas.drawPath(path, paint);
            // Mirror of the page-1 band at alpha 0xCC. At spacing 3 it starts at (0,214) and
            // (34,220), below the edge, and closes along y 208 at x 340.
            paint.setColor(Color.parseColor("#CC" + colorHex));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            path.reset();
            path.moveTo(0, 208 + spacing * 2);
            path.lineTo(34, 208 + 4 * spacing);
            path.lineTo(78.2f, 208 + 2 * spacing);
            path.lineTo(136, 208 - 2 * spacing);
            TemplateHelpers.lineToAbove(spacing, 11, 208, path, 221);
            TemplateHelpers.lineToAbove(spacing, 13, 208, path, 272);
            TemplateHelpers.lineToAbove(spacing, 8, 208, path, 340);
            TemplateHelpers.lineToAbove(spacing, 8, 208, path, 340);
            path.lineTo(340, 208);
            path.lineTo(340, 208);
            path.lineTo(0, 208 + spacing * 2);
            canvas.drawPath(path, paint);

            // Opaque outline along the band's upper edge.
            paint.setColor(Color.parseColor("#" + colorHex));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            path.reset();
            path.moveTo(0, 208 + spacing * 2);
            path.lineTo(34, 208 + 4 * spacing);
            path.lineTo(78.2f, 208 + 2 * spacing);
            path.lineTo(136, 208 - 2 * spacing);
            TemplateHelpers.lineToAbove(spacing, 11, 208, path, 221);
            TemplateHelpers.lineToAbove(spacing, 13, 208, path, 272);
            TemplateHelpers.lineToAbove(spacing, 8, 208, path, 340);

            canvas.drawPath(path, paint);
            paint.reset();
            paint.setAntiAlias(true);

            paint.setPathEffect(cornerEffect);
            paint.setColor(Color.parseColor("#" + colorHex));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f);
            path.reset();
            // Mirror of the page-1 accent line; at spacing 3 it starts at (136,217), (221,190),
            // (272,184).
            path.moveTo(136, 208 + 3 * spacing);
            path.lineTo(221, 208 - 6 * spacing);
            path.lineTo(272, 208 - 8 * spacing);
            TemplateHelpers.lineToAbove(spacing, 3, 208, path, 340);
            canvas.drawPath(path, paint);
            // Thick stroke from (340,176.8) to (221,208), mirroring page 1.
            paint.setStrokeWidth(4);
            path.reset();
            path.moveTo(340, 208 - 26 * 1.2f);
            path.lineTo(221, 208);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);

        }
        // The elapsed time covers only the drawing above; logElapsed receives a fresh
        // StringBuilder, extra and a fixed label.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, extra, "Template_Background_time44 -- ");
    }
    /**
     * Passes the centre, radius frameSize/2 (rounded down), iconResId and palette[3] with STROKE
     * style to addDrawable. Only when label is non-null and not empty does it store a frameSize
     * square under elementKey, with x at the left edge and y at the bottom edge. For the contact
     * rows frameSize is 18, so centre (189,123) gives x 180 and y 132. A repeated elementKey
     * replaces the earlier entry.
     */
    public final void addIconEntry(int centerX, int centerY, int frameSize, int iconResId, String elementKey, String label, LinkedHashMap<String, CardElement> cards) {
        int radius = frameSize / 2;
        addDrawable(centerX, centerY, radius, iconResId, palette[3], Paint.Style.STROKE);
        if (label != null && !label.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = label;
            iconElement.page = activePage;
            iconElement.x = centerX - radius;
            iconElement.y = centerY + radius;
            iconElement.width = frameSize;
            iconElement.height = frameSize;
            cards.put(elementKey, iconElement);
        }
    }

    /**
     * The Bitmap returned by init is the one returned at the end. The fields below fix the layout
     * and style, then text, icons, lines and the logo are added through the inherited add methods
     * while link areas collect in cardElements, which export receives. The request's data must be
     * a CardData, or the cast throws ClassCastException.
     */
    public final Bitmap createCardBitmap(Context context, Activity activity, boolean isPreview, boolean isRotated, RenderRequest request) {

        Bitmap bitmap = init(context, isPreview, isRotated, 340, 208);

        cardData = (CardData) request.data;
        // spacing 3 is the unit for nearly every gap: 4*spacing = 12 for left, 8*spacing = 24 per
        // contact row, 6*spacing = 18 for icons and 12*spacing = 36 for the logo.
        spacing = 3;
        left = 4 * spacing;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        baseFontSize = 10;
        // The palette and colorHex must be set before the two gradients, which are built from
        // palette[0] and colorHex.
        palette = new int[]{Color.parseColor("#000000"), Color.parseColor("#fefefe"), Color.parseColor("#cccccc"), Color.parseColor("#d2252b")};
        colorHex = "df3b17";
        // The gradient endpoints lie in the lower part of the canvas, and both pages reuse the
        // same shader objects.
        primaryGradient = new LinearGradient(0, 170.56f, 136, 191.36f, palette[0], Color.parseColor("#CC" + colorHex), Shader.TileMode.CLAMP);
        secondaryGradient = new LinearGradient(255, 191.36f, 340, 183.04f, Color.parseColor("#CC" + colorHex), palette[0], Shader.TileMode.CLAMP);
        alataTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
        alataTypeface = Typeface.create(alataTypeface, Typeface.BOLD);

        latoTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        latoTypeface = Typeface.create(latoTypeface, Typeface.BOLD);
        int startRow = activePage;
        LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<>();
        int pageRow = activePage;
        if (startRow == pageRow) {
            pageRow = startRow;
        }

        // Page 1: name and designation, vertically centred around y = 143
        textBoxWidth = 136;
        // In this method textBoxX is used as the x of each text block and textBoxY as its top y.
        // Here the text starts at x 17 and is 136 wide.
        textBoxX = 17;

        int nameHeight = 0;

        // nameHeight sums the measured heights of the name and designation so the pair can be
        // centred on y 143.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            nameHeight += measureTextHeight(textBoxWidth, cardData.fullName, palette[1], Paint.Align.LEFT, baseFontSize + 4, latoTypeface, 2);
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            nameHeight += measureTextHeight(textBoxWidth, cardData.designation, palette[1], Paint.Align.LEFT, baseFontSize - 1, alataTypeface, 2);
            // spacing/4 is integer division and equals 0 at spacing 3, so this step and the
            // matching one before the designation leave the values unchanged unless spacing is at
            // least 4.
            nameHeight -= spacing / 4;
        }
        // For example, nameHeight 40 gives textBoxY 123. bottom starts 12 below textBoxY, so the
        // designation still has a top when the name is empty.
        textBoxY = 143 - nameHeight / 2;
        int bottom = textBoxY + spacing * 4;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // addText's return value is taken as the bottom y of the drawn text, and the next
            // block starts from it.
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, baseFontSize + 4, latoTypeface, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // The link width comes from measureTextWidth on the same upper-case text, size and
                // typeface that were drawn.
                int width = measureTextWidth(cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, baseFontSize + 4, latoTypeface, textBoxWidth);
                CardElement name = new CardElement();
                name.link = cardData.fullNameLink;
                name.page = activePage;
                // x is the text x, and width is the measured text width rather than the 136
                // block width.
                name.x = textBoxX;
                // elementHeight is bottom - textBoxY, so name.y works out to bottom, the bottom
                // edge used by every CardElement here.
                int elementHeight = bottom - textBoxY;
                name.y = textBoxY + elementHeight;
                name.width = width;
                name.height = elementHeight;
                cardElements.put("Name_Page1", name);
            }
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // The designation starts where the name ended, or 12 below the centred top when there
            // is no name.
            textBoxY = bottom - (spacing / 4);
            bottom = addText(textBoxX,textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[1], Paint.Align.LEFT, baseFontSize - 1, alataTypeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.designation.toUpperCase(), palette[1], Paint.Align.LEFT, baseFontSize - 1, alataTypeface, textBoxWidth);
                CardElement title = new CardElement();
                title.link = cardData.designationLink;
                title.page = activePage;
                title.x = textBoxX;
                int elementHeight = bottom - textBoxY;
                title.y = textBoxY + elementHeight;
                title.width = width;
                title.height = elementHeight;
                cardElements.put("Designation_Page1", title);
            }
        }

        // Contact rows: phone, email and address, each with an icon
        textBoxWidth = 115;
        // The contact text column starts at x 207, 37 right of the divider at x 170, leaving room
        // for an 18-wide icon centred at x 189 between them.
        textBoxX = 170 + 37;
        int contentHeight = 0;
        // Each present field reserves a 24-unit slot. With none, contentHeight is 0 and the
        // divider shrinks to a single point at y 147.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            contentHeight = spacing * 8;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            contentHeight += spacing * 8;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            contentHeight += spacing * 8;
        }

        if (pageRow != activePage) {
            pageRow = activePage;
        }
        int iconSize = spacing * 6;
        // With all three contact fields present, contentHeight is 72 and textBoxY starts at 99. The
        // divider then runs from y 111 to 183, and the rows below centre at 123, 147 and 171, one
        // per 24-unit slot. With fewer fields the divider stays centred on y 147.
        textBoxY = 135 - contentHeight / 2;
        int lineTop = textBoxY + spacing * 4;

        // Divider at x 170 in the accent colour, 2 wide, spanning the reserved slots.
        addLine(170, 170, lineTop, lineTop + contentHeight, Color.parseColor("#" + colorHex), Paint.Style.STROKE, 2);
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // textBoxY is advanced before drawing, so it holds the vertical centre of this row's
            // slot, and both the icon and the text are centred on it.
            textBoxY = textBoxY + spacing * 8;
            int height = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, baseFontSize, alataTypeface, 2);
            addIconEntry(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_phone, "Phone_Icons_Page1", cardData.contactNumberLink, cardElements);
            // The text top sits half its measured height above the row centre; a 12-high line at
            // centre 123 starts at 117.
            int top = textBoxY - height / 2;
            bottom = addText(textBoxX, top, textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, baseFontSize, alataTypeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, baseFontSize, alataTypeface, textBoxWidth);
                CardElement phone = new CardElement();
                phone.link = cardData.contactNumberLink;
                phone.page = activePage;
                phone.x = textBoxX;
                int elementHeight = bottom - top;
                phone.y = top + elementHeight;
                phone.width = width;
                phone.height = elementHeight;
                cardElements.put("Contact_Page1", phone);
            }
        }

        if (pageRow != activePage) {
            pageRow = activePage;
        }
        // The email row repeats the phone-row steps one slot further down. textBoxY grows from
        // wherever the previous present row left it, so a missing field leaves no gap.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBoxY = textBoxY + spacing * 8;
            int height = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseFontSize, alataTypeface, 2);
            addIconEntry(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_email, "Email_Icons_Page1", cardData.emailLink, cardElements);
            int top = textBoxY - height / 2;
            bottom = addText(textBoxX, top, textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseFontSize, alataTypeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, baseFontSize, alataTypeface, textBoxWidth);
                CardElement email = new CardElement();
                email.link = cardData.emailLink;
                email.page = activePage;
                email.x = textBoxX;
                int elementHeight = bottom - top;
                email.y = top + elementHeight;
                email.width = width;
                email.height = elementHeight;
                cardElements.put("Email_Page1", email);
            }
        }

        if (pageRow != activePage) {
            pageRow = activePage;
        }
        // The address row works the same way with the location icon. Its bottom is not carried
        // into the page-2 layout, which sets bottom afresh.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBoxY = textBoxY + spacing * 8;
            int height = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseFontSize, alataTypeface, 2);
            addIconEntry(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_location, "Address_Icons_Page1", cardData.addressLink, cardElements);
            int top = textBoxY - height / 2;
            bottom = addText(textBoxX, top, textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseFontSize, alataTypeface, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT, baseFontSize, alataTypeface, textBoxWidth);
                CardElement address = new CardElement();
                address.link = cardData.addressLink;
                address.page = activePage;
                address.x = textBoxX;
                int elementHeight = bottom - top;
                address.y = top + elementHeight;
                address.width = width;
                address.height = elementHeight;
                cardElements.put("Address_Page1", address);
            }
        }
        // the following elements belong to the next row
        if (pageRow == activePage) {
            activePage = activePage + 1;
        }

        // Page 2: logo, company, tagline and website, centred around y = 95
        iconSize = 6 * spacing;
        textBoxWidth = 156;
        // logoSize 36 is the logo's diameter. contentHeight starts as the company height plus 36,
        // or 36 alone when there is no company.
        int logoSize = spacing * 12;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            contentHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, baseFontSize + 10, latoTypeface, 2) + logoSize;
        } else {
            contentHeight = logoSize;
        }

        // The tagline and website are measured 12 narrower than the company.
        textBoxWidth = textBoxWidth - spacing * 4;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int height = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, baseFontSize + 2, alataTypeface, 2);
            // addSpacedHeight receives spacing, 3, the tagline height and the running total, and
            // its result replaces contentHeight.
            contentHeight = TemplateHelpers.addSpacedHeight(spacing, 3, height, contentHeight);
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int height = measureTextHeight(textBoxWidth, cardData.website.toUpperCase(), palette[1], Paint.Align.CENTER, baseFontSize, alataTypeface, 2);
            contentHeight = contentHeight + height;
        }

        // Centres the page-2 block on y 95, with 15 extra for the gaps; textBoxY becomes the logo's
        // centre y. For example, contentHeight 85 gives 95 - 50 = 45.
        textBoxY = 95 - ((contentHeight + 5 * spacing) / 2);
        // loadImage receives both R.drawable.default_logo_pic and cardData.logoPhotoPath, and its
        // result passes through CardRenderer.cropOval before being wrapped as a drawable.
        Bitmap logo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);

        BitmapDrawable bdrawable = new BitmapDrawable(context.getResources(), logo);
        // The bounds are 170 ± 18 across and textBoxY ± 18 down, a 36 square centred horizontally
        // on the card at the y computed above.
        bdrawable.setBounds(170 - iconSize, textBoxY - iconSize, 170 + iconSize, textBoxY + iconSize);
        addBitmap(bdrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            // The link box matches those bounds: x 152, y at the logo's bottom, 36 by 36.
            logoElement.x = 170 - iconSize;
            logoElement.y = textBoxY + iconSize;
            logoElement.width = logoSize;
            logoElement.height = logoSize;
            cardElements.put("Logo_Page2", logoElement);
        }

        // The company block spans x 85 to 255, 170 wide and centred on x 170. Its top sits 6 below
        // the logo's bottom edge (18 from the centre plus 6); with no company, bottom stays there
        // for the tagline.
        textBoxWidth = 170;
        textBoxX = 170 - 85;
        textBoxY = textBoxY + iconSize;
        textBoxY = textBoxY + spacing * 2;
        bottom = textBoxY;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, baseFontSize + 10, latoTypeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, baseFontSize + 10, latoTypeface, textBoxWidth);
                CardElement company = new CardElement();
                company.link = cardData.companyNameLink;
                company.page = activePage;
                // For centred text the link box is centred too, at x = 85 + 85 - width/2, so a
                // 100-wide name gives x 120.
                company.x = textBoxX + textBoxWidth / 2 - width / 2;
                int elementHeight = companyBottom - textBoxY;
                company.y = textBoxY + elementHeight;
                company.width = width;
                company.height = elementHeight;
                cardElements.put("Company_Page2", company);
            }

            // underline below the company name
            int lineY = companyBottom + spacing;
            // The line spans the full 170 width at companyBottom + 3. addLine's return becomes
            // bottom, and 3 more is added before the tagline.
            bottom = addLine(textBoxX, textBoxX + textBoxWidth, lineY, lineY, palette[3], Paint.Style.STROKE, 2f);
            bottom = bottom + spacing;
        }

        // The tagline and website use width 158 starting at x 91, still centred on 170.
        textBoxWidth = textBoxWidth - spacing * 4;
        textBoxX = 170 - (textBoxWidth / 2);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // spacing/3 is 1 at spacing 3, so the tagline starts 1 below the previous bottom.
            textBoxY = bottom + spacing /3 ;
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, baseFontSize + 2, alataTypeface, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, baseFontSize + 2, alataTypeface, textBoxWidth);
                CardElement tagline = new CardElement();
                tagline.link = cardData.tagLineLink;
                tagline.page = activePage;
                tagline.x = textBoxX + textBoxWidth / 2 - width / 2;
                int elementHeight = bottom - textBoxY;
                tagline.y = textBoxY + elementHeight;
                tagline.width = width;
                tagline.height = elementHeight;
                cardElements.put("Tag_Page2", tagline);
            }
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            // The website starts 9 below the tagline, or below the underline or logo when those
            // are all that precede it. It is drawn in palette[3] and keeps its original case.
            textBoxY = bottom + spacing * 3;

            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[3], Paint.Align.CENTER, baseFontSize, alataTypeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.website, palette[3], Paint.Align.CENTER, baseFontSize, alataTypeface, textBoxWidth);
                CardElement website = new CardElement();
                website.link = cardData.websiteLink;
                website.page = activePage;
                website.x = textBoxX + textBoxWidth / 2 - width / 2;
                int elementHeight = websiteBottom - textBoxY;
                website.y = textBoxY + elementHeight;
                website.width = width;
                website.height = elementHeight;
                cardElements.put("Website_Page2", website);
            }
        }

        // export receives the link areas in insertion order, since cardElements is a
        // LinkedHashMap; a field with no link has no entry.
        export("Horizontal", cardElements);
        return bitmap;
    }
}
