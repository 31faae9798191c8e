/*
 * Paints a horizontal two-page business card on a 340 by 208 canvas and lays the card holder's
 * details over that artwork. renderCard first sets the layout fields. It then builds a 13-entry
 * palette and twelve linear gradients. Next it writes the name, designation and contact rows,
 * moves activePage on, and writes the logo, company name and tagline. Each non-empty link becomes
 * a CardElement in one ordered map that is handed to export. drawPage reads palette and the
 * gradient fields that renderCard assigns, so pages 1 and 2 need those set before they are
 * painted.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

/**
 * Horizontal two-page card on a 340 x 208 canvas. drawPage paints the decoration for page 1 or 2,
 * and any other page number gets only the white fill. renderCard places the name and contacts in
 * the textBoxY x 17..170 and the company block in x 170..323, and records each non-empty tag as a
 * CardElement.
 */
public final class BusinessCardTemplateTwo extends CardRenderer {
    /**
     * Source of every text, link and logo path. renderCard takes it from request.data, so
     * request.data must hold a CardData or the cast fails.
     */
    public CardData cardData;
    /**
     * Half the side of the logo square. renderCard sets it to 27 just before the logo is placed,
     * giving a 54 by 54 box.
     */
    public int logoSize;
    /**
     * Base size that the other sizes are offsets from. Name and company use +1 (13), tagline uses
     * -3 (9), and designation and contacts use -5 (7).
     */
    public int baseTextSize;
    /**
     * Indexed 0 to 12. Index 10 is used for the text fill, 11 for the designation, and 2 for the
     * square behind each contact icon.
     */
    public int [] palette;
    /**
     * contentHeight first collects a block's total height for centring. Inside each contact branch
     * it is then overwritten with that row's height. iconSize 7 reaches addEntry as 7 * 8 / 10 = 5
     * with integer division.
     */
    public int contentHeight, iconSize;
    public Typeface font;
    /**
     * Wall-clock times that both drawPage and renderCard set and pass to the elapsed-time log.
     */
    public long startTime, elapsedTime;
    /**
     * Shaders for page 1. Most of them start at the bottom-right corner (340, 208) and run toward
     * the card's interior.
     */
    public LinearGradient shadeGradientRight, backgroundGradientRight, sideGradientRight, accentGradientRight, stripeGradientRight, cornerGradientRight;
    /**
     * Shaders for page 2. Most of them start at the top-left corner (0, 0).
     */
    public LinearGradient backgroundGradientLeft, dividerGradientLeft, topGradientLeft, stripeGradientLeft, bottomGradientLeft, cornerGradientLeft;

    @Override
    public final void drawPage(int page) {
        startTime = System.currentTimeMillis();
        RectF rect = TemplateHelpers.styledRect(paint, Paint.Style.FILL);

        // drawColor replaces every pixel, so nothing from an earlier page survives under the new
        // artwork.
        canvas.drawColor(Color.WHITE);
        rect.set(0, 0, 340, 208);

        if (page == 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette[0]);

            // With a shader set, the fill takes its colours from the gradient, and the paint
            // colour set above adds only its alpha.
            paint.setShader(backgroundGradientRight);
            canvas.drawRect(0, 0, 340, 208, paint);
            // reset clears the shader, style and stroke width, and also anti-aliasing, which is
            // why anti-aliasing is switched back on next. Without the reset, the solid palette[2]
            // fill below would still be painted with the gradient.
            paint.reset(); //reset the paint

            paint.setAntiAlias(true);
            paint.setColor(palette[2]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Dark quad along the right edge. It is 17 pixels wide at the top (323 to 340) and
            // reaches x 136 at the bottom.
            path.moveTo(340, 208);
            path.lineTo(340, 0);
            path.lineTo(323, 0);
            path.lineTo(136, 208);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[1]);
            // Dividing by 2f keeps the result a float, so spacing 3 gives a 1.5-pixel stroke
            // rather than 1.
            paint.setStrokeWidth(spacing / 2f);
            // Traces the slanted edge of the quad just filled, so it must share the quad's end
            // points.
            canvas.drawLine(323, 0, 136, 208, paint);

            paint.reset(); //reset the paint
            paint.setAntiAlias(true);
            paint.setShader(stripeGradientRight);
            path.reset();
            path.moveTo(340, 208);
            // 20.8 is a tenth of 208. The triangle runs from there down to x 170, the card's
            // horizontal middle.
            path.lineTo(340, 20.8f);
            path.lineTo(170, 208);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset(); //reset the paint
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing / 2f);
            paint.setColor(palette[4]);
            // Outline of the triangle's hypotenuse. It reuses the triangle's two corner points.
            canvas.drawLine(340, 20.8f, 170, 208, paint);

            paint.setStyle(Paint.Style.FILL);
            // The paint still has palette[4] from the line step, but the shader replaces it for
            // this fill.
            paint.setShader(shadeGradientRight);
            path.reset();
            path.moveTo(340, 208);
            // 139.36 is 0.67 of 208, so this small triangle covers the lowest third of the right
            // edge back to x 272.
            path.lineTo(340, 139.36f);
            path.lineTo(272, 208);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset(); //reset the paint
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing / 2f);
            paint.setColor(palette[4]);
            canvas.drawLine(340, 139.36f, 272, 208, paint);

            paint.setStyle(Paint.Style.FILL);
            // The shadow has a blur radius of 4 * spacing and an x offset of -3 * spacing (12 and
            // -9 when spacing is 3), so it falls to the left of the band. This pass exists only to
            // cast that shadow. The paint colour at this point is the palette[4] left from the
            // line above.
            paint.setShadowLayer(4*spacing, -3*spacing, 0, palette[5]);
            path.reset();
            path.moveTo(340, 208);
            path.lineTo(340, 156f);
            path.lineTo(197.2f, 0);
            path.lineTo(136, 0);
            path.lineTo(323, 208);
            path.close();
            canvas.drawPath(path, paint);

            // Dropping the shadow before the gradient pass keeps the shadow from being cast a
            // second time. The gradient fill then covers the band drawn in the shadow pass.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(accentGradientRight);
            path.reset();
            path.moveTo(340, 208);
            path.lineTo(340, 156f);
            path.lineTo(197.2f, 0);
            path.lineTo(136, 0);
            path.lineTo(323, 208);
            path.close();
            canvas.drawPath(path, paint);

            paint.setShader(accentGradientRight);
            path.reset();
            path.moveTo(340, 208);
            path.lineTo(340, 156f);
            path.lineTo(197.2f, 0);
            path.lineTo(136, 0);
            path.lineTo(323, 208);
            path.close();
            canvas.drawPath(path, paint);

            // A 17-pixel-wide strip along the band's left edge, running from x 136..153 at the top
            // to x 323..340 at the bottom.
            paint.setShader(sideGradientRight);
            path.reset();
            path.moveTo(340, 208);
            path.lineTo(153, 0);
            path.lineTo(136, 0);
            path.lineTo(323, 208);
            path.close();
            canvas.drawPath(path, paint);

            // This gradient stays transparent until 0.65 of its run. Only the part of the quad
            // nearer its end point (204, 62.4) is tinted.
            paint.setShader(cornerGradientRight);
            path.reset();
            path.moveTo(340, 156f);
            path.lineTo(197.2f, 0);
            path.lineTo(255, 0);
            path.lineTo(340, 93.6f);
            path.close();
            canvas.drawPath(path, paint);

            // Leaves the paint with no shader, stroke or shadow for whatever draws next with it.
            paint.reset(); //reset the paint
            paint.setAntiAlias(true);
        }

        if (page == 2) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette[0]);

            // Mirror of the page 1 background, using the gradient that starts at the top-left.
            paint.setShader(backgroundGradientLeft);
            canvas.drawRect(0, 0, 340, 208, paint);
            paint.reset(); //reset the paint

            paint.setAntiAlias(true);
            paint.setColor(palette[2]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(0, 208);
            path.lineTo(17, 208);
            path.lineTo(204, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[1]);
            paint.setStrokeWidth(spacing / 2f);
            canvas.drawLine(17, 208, 204, 0, paint);

            paint.setStyle(Paint.Style.FILL);
            // Same fill order as page 1. The paint colour is overridden by the shader, and the
            // triangle's edge is outlined afterwards.
            paint.setShader(dividerGradientLeft);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(0, 187.2f);
            path.lineTo(170, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset(); //reset the paint
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing / 2f);
            paint.setColor(palette[4]);
            canvas.drawLine(0, 187.2f, 170, 0, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setShader(topGradientLeft);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(0, 68.64f);
            path.lineTo(68, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset(); //reset the paint
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing / 2f);
            paint.setColor(palette[4]);
            canvas.drawLine(0, 68.64f, 68, 0, paint);

            paint.setStyle(Paint.Style.FILL);
            // Band from the left edge (y 0 to 52) down to the bottom edge (x 142.8 to 204). 52 is
            // a quarter of 208 and 142.8 is 0.42 of 340.
            paint.setShader(stripeGradientLeft);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(0, 52f);
            path.lineTo(142.8f, 208);
            path.lineTo(204, 208);
            path.lineTo(17, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setShader(stripeGradientLeft);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(0, 52f);
            path.lineTo(142.8f, 208);
            path.lineTo(204, 208);
            path.lineTo(17, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setShader(bottomGradientLeft);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(187, 208);
            path.lineTo(204, 208);
            path.lineTo(17, 0);
            path.close();
            canvas.drawPath(path, paint);

            // Corner quad inside the band. Its gradient is transparent over the first 0.65 of the
            // run from (0, 0).
            paint.setShader(cornerGradientLeft);
            path.reset();
            path.moveTo(0, 52f);
            path.lineTo(142.8f, 208);
            path.lineTo(85, 208);
            path.lineTo(0, 114.4f);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset(); //reset the paint
            paint.setAntiAlias(true);
        }
        // Measures only the painting done by this call, from the startTime set at its top.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    /**
     * Draws an icon centred on (right, top) over a palette[2] square that reaches iconsize on each
     * side. When link is non-empty, it is stored under elementKey as a 2 * iconsize box just below
     * the icon, and a key already in elements is replaced. top is the parameter, which shadows the
     * field, so a wrap changes only row and this call's own top.
     */
    public final void addEntry(int right, int top, int iconsize, int drawableId, String elementKey, String link, LinkedHashMap<String, CardElement> elements) {
        // move to the next page when the icon would run past the card edge
        if (top + iconsize + iconsize / 4 >= 340 - margin) {
            // With margin 1 and iconsize 5, the test reads top + 5 + 1 >= 339, so the wrap happens
            // once top reaches 333. On a wrap the tag records the new activePage and the icon
            // moves to top = margin.
            activePage++;
            top = margin;
        }
        // For iconsize 5 the square spans 10 by 10 around (right, top). That is twice the
        // half-size passed on to addDrawable.
        addRect(right - iconsize, top - iconsize, right + iconsize, top + iconsize, palette[2], Paint.Style.FILL, 0);
        addDrawable(right, top, iconsize, drawableId, palette[10], Paint.Style.STROKE);
        // The null test must come first. equalsIgnoreCase("") matches only the empty string, so a
        // blank of spaces still yields a tag.
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = link;
            iconElement.page = activePage;

            // Example: right 22, top 120 and iconsize 5 give x 17, y 125, width 10 and height 10.
            // y is the square's bottom edge, not its top.
            iconElement.x = right - iconsize;
            iconElement.y = top + iconsize;
            iconElement.width = iconsize * 2;
            iconElement.height = iconsize * 2;
            // put replaces any earlier element under the same key, so a repeated elementKey keeps
            // only the latest box.
            elements.put(elementKey, iconElement);
        }
    }

    /**
     * Builds the card in a fixed order. The name block comes first, then the contacts are measured
     * for centring and drawn. activePage then moves on, and the company block is measured, centred
     * and drawn. Each step reads textBoxX, textBoxY and textBoxWidth as left by the step before
     * it.
     */
    public final Bitmap renderCard(Context context, Activity homeActivity, boolean isSample, boolean reCreated, RenderRequest request) {
        // The bitmap from init is the value this method returns once everything below has been
        // added.
        Bitmap bitmap = init(context, isSample, reCreated, 340, 208);
        this.cardData = (CardData) request.data;
        // Shared layout fields read by the inherited helpers. The text box values here are
        // placeholders that each block overwrites before use.
        spacing = 3;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        baseTextSize = 12;
        String path = "Fonts/new/Roboto-Regular.ttf";

        font = Typeface.createFromAsset(context.getAssets(), path);
        // Derives a bold face from the asset font, so all later Typeface.create calls start from
        // bold.
        font = Typeface.create(font, Typeface.BOLD);

        // Eight-digit entries carry an alpha byte first, so entries 4 and 11 are drawn at 0xBF,
        // which is 191 of 255 opacity.
        palette = new int[]{Color.parseColor("#170d2e"),
                Color.parseColor("#532c71"),
                Color.parseColor("#16081c"),
                Color.parseColor("#2a142f"),

                Color.parseColor("#BF532c71"),
                Color.parseColor("#3a1e4a"),
                Color.parseColor("#7d379d"),
                Color.parseColor("#3a1e4a"),

                Color.parseColor("#9339be"),
                Color.parseColor("#52256c"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#BFffffff"),

                Color.parseColor("#913ab2"),
        };

        // Each positions array pairs with its colour array. A first stop of 0.5 or 0.65 with CLAMP
        // holds the first colour flat over that part of the run.
        backgroundGradientLeft = new LinearGradient(0, 0, 170, 208, new int[]{palette[1], palette[0]}, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
        dividerGradientLeft = new LinearGradient(0, 0, 102, 104, new int[]{palette[2], palette[4]}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP);
        topGradientLeft = new LinearGradient(0, 0, 34, 31.2f, new int[]{palette[2], palette[4]}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP);
        stripeGradientLeft = new LinearGradient(0, 0, 170, 145.6f, new int[]{palette[5], palette[6], palette[7]}, new float[]{0.1f, 0.7f, 1f}, Shader.TileMode.CLAMP);
        bottomGradientLeft = new LinearGradient(0, 0, 170, 176.8f, new int[]{palette[5], palette[6], palette[8], palette[9]}, new float[]{0.1f, 0.5f, 0.65f, 1f}, Shader.TileMode.CLAMP);
        cornerGradientLeft = new LinearGradient(0, 0, 136, 145.6f, new int[]{Color.TRANSPARENT, palette[7]}, new float[]{0.65f, 1f}, Shader.TileMode.CLAMP);

        // Unlike the other page 1 shaders, this one runs from upper middle (170, 31.2) toward the
        // lower left (34, 197.6).
        backgroundGradientRight = new LinearGradient(170, 31.2f, 34, 197.6f, new int[]{palette[12], palette[7]}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP);
        stripeGradientRight = new LinearGradient(340, 208, 238, 104, new int[]{palette[2], palette[4]}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP);
        shadeGradientRight = new LinearGradient(340, 208, 306, 176.8f, new int[]{palette[2], palette[4]}, new float[]{0.5f, 1f}, Shader.TileMode.CLAMP);
        accentGradientRight = new LinearGradient(340, 208, 170, 62.4f, new int[]{palette[5], palette[6], palette[7]}, new float[]{0.1f, 0.7f, 1f}, Shader.TileMode.CLAMP);
        sideGradientRight = new LinearGradient(340, 208, 170, 31.2f, new int[]{palette[5], palette[6], palette[8], palette[9]}, new float[]{0.1f, 0.5f, 0.65f, 1f}, Shader.TileMode.CLAMP);
        cornerGradientRight = new LinearGradient(340, 208, 204, 62.4f, new int[]{Color.TRANSPARENT, palette[7]}, new float[]{0.65f, 1f}, Shader.TileMode.CLAMP);

        // Restarts the timer, so the logged time covers only the text and logo layout.
        startTime = System.currentTimeMillis();
        // Snapshot of the page counter, compared after the contact rows to see whether addEntry
        // already advanced it.
        int startRow = activePage;
        // LinkedHashMap keeps insertion order, so export receives the tags in the order they are
        // drawn.
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();

        //FullName
        logoSize = 20;
        contentHeight = 0;
        // Name block is 153 wide starting at x 17, so it ends at x 170, the card's middle. It
        // begins 31 down.
        textBoxX = 17;
        textBoxWidth = 153;
        textBoxY = 31;

        // Null or empty fields are skipped entirely and leave textBoxY unchanged.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // The value addText returns becomes the next textBoxY, so it is the y where the
            // following block starts.
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[10], Paint.Align.LEFT, baseTextSize + 1, Typeface.create(font, Typeface.BOLD), 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // Measured with the same uppercase text, size 13, bold face and width limit as the
                // drawn name, so the tag box matches the drawn run.
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[10], Paint.Align.LEFT, baseTextSize + 1, Typeface.create(this.font, Typeface.BOLD), this.textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                // textBoxY + (nameBottom - textBoxY) equals nameBottom, so the tag box starts where the text ends and is as
                // tall as the text. nameBottom is treated as the text's bottom, as textBoxY = nameBottom below shows.
                nameElement.y = textBoxY + (nameBottom - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = (nameBottom - textBoxY);
                elementMap.put("FullName_pag1", nameElement);
            }
            textBoxY = nameBottom;
            // Leaves a 3-pixel gap (spacing) before the designation.
            textBoxY += spacing;
        }
        String designationCheck = cardData.designation;
        if (designationCheck != null && !designationCheck.equalsIgnoreCase("")) {
            // textBoxY is not advanced after the designation. The contact block sets its own textBoxY
            // further down.
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[11], Paint.Align.LEFT, baseTextSize - 5, Typeface.create(font, Typeface.NORMAL), 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[2], Paint.Align.LEFT, baseTextSize - 5, Typeface.create(font, Typeface.NORMAL), textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY + (designationBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = (designationBottom - textBoxY);
                elementMap.put("Designation_pag1", designationElement);
            }
        }

        //Content
        textBoxX = 34;
        textBoxWidth = 136;
        //Phone
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // This first pass only measures, to centre the whole contact block. Nothing is drawn
            // until the second pass below.
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, baseTextSize - 5, font, 2);
            contentHeight += phoneHeight;
            // Each gap between rows is spacing * 3 = 9. The last row, email, adds no trailing gap,
            // which matches the drawing pass.
            contentHeight += spacing * 3;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // The address allows 3 lines where phone and email allow 2. The same value is passed
            // again when the address is drawn, so measured and drawn heights agree.
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 5, font, 3);
            contentHeight += addressHeight;
            contentHeight += spacing * 3;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 5, font, 2);
            contentHeight += emailHeight;
        }
        textBoxX = 34;
        textBoxWidth = 136;
        // Centres the contact block on y 145. For heights 10, 20 and 10 the total is 10 + 9 + 20 +
        // 9 + 10 = 58, so textBoxY = 145 - 29 = 116.
        textBoxY = 145 - contentHeight / 2;
        iconSize = 7;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The row height is measured again so the icon centre sits at textBoxY + y2 / 2,
            // halfway down the row. A 10-high row puts the icon 5 below the row's top.
            int y2 = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, baseTextSize - 5, this.font, 2);
            // The centring sum is no longer needed, so contentHeight now just holds this row's
            // height.
            contentHeight = y2;
            addEntry(textBoxX - 4 * spacing, textBoxY + y2 / 2, iconSize * 8 / 10, R.drawable.new_phone, "Phone_icon", cardData.contactNumberLink, elementMap);
            // From here y2 holds addText's return, the row's end y, no longer a height. The tag
            // height y2 - textBoxY depends on that.
            y2 = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[10], Paint.Align.LEFT, baseTextSize - 5, this.font, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, palette[10], Paint.Align.LEFT, baseTextSize - 5, this.font, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY + (y2 - textBoxY);
                phoneElement.width = phoneWidth;
                phoneElement.height = (y2 - textBoxY);
                elementMap.put("Phone_page1", phoneElement);
            }

            // The next row starts 9 below where this one ended.
            textBoxY = y2;
            textBoxY += spacing * 3;
        }
        //Address
        String addressCheck = cardData.address;
        if (addressCheck != null && !addressCheck.equalsIgnoreCase("")) {
            int y2 = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 5, this.font, 3);
            contentHeight = y2;
            addEntry(textBoxX - 4 * spacing, textBoxY + y2 / 2, iconSize * 8 / 10, R.drawable.new_location, "Address_icon", cardData.addressLink, elementMap);
            // Drawn with the same width and 3-line value used in both measuring passes.
            y2 = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[10], Paint.Align.LEFT, baseTextSize - 5, this.font, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 5, this.font, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY + (y2 - textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = (y2 - textBoxY);
                elementMap.put("Address_page1", addressElement);
            }
            textBoxY = y2;
            textBoxY += spacing * 3;
        }
        //EMail
        String emailCheck = cardData.email;
        if (emailCheck != null && !emailCheck.equalsIgnoreCase("")) {
            int y2 = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 5, font, 2);
            // Email follows the same order as the rows above: measure, place the icon, draw, then
            // tag. As the last row it leaves textBoxY where it is.
            contentHeight = y2;
            addEntry(textBoxX - 4 * spacing, textBoxY + y2 / 2, iconSize * 8 / 10, R.drawable.new_email, "Email_icon", cardData.emailLink, elementMap);
            y2 = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[10], Paint.Align.LEFT, baseTextSize - 5, font, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 5, font, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY + (y2 - textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = (y2 - textBoxY);
                elementMap.put("Email_page1", emailElement);
            }
        }

        // startRow holds row as it was before the contact entries. If no addEntry wrap moved it,
        // row advances once here so the company block and its tags get the next page. A wrap that
        // already advanced row counts as that step.
        if (startRow == activePage) {
            activePage++;
        }

        //Company
        logoSize = 27;
        // Only the logo's lower half (27) plus a 3-pixel gap is counted, because the centring
        // below yields the logo's centre.
        contentHeight = logoSize + spacing;
        textBoxX = 170;
        textBoxWidth = 153;
        //Company Name
        String companyCheck = cardData.companyName;
        if (companyCheck != null && !companyCheck.equalsIgnoreCase("")) {
            // Measured in uppercase, centred and at size 13, matching how the company name is
            // drawn below.
            int companyHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, baseTextSize + 1, font, 2);
            contentHeight += companyHeight;
            contentHeight += spacing;
        }
        //Company Tagline
        String taglineCheck = cardData.tagLine;
        if (taglineCheck != null && !taglineCheck.equalsIgnoreCase("")) {
            int taglineHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[2], Paint.Align.CENTER, baseTextSize - 3, font, 2);
            contentHeight += taglineHeight;
        }
        // Centres on the card middle, 104 of 208, and textBoxY becomes the logo's centre. Only the
        // logo's lower half plus spacing is in the total. For example, 30 + 16 + 3 + 8 = 57 gives
        // textBoxY = 104 - 28 = 76 with integer division.
        textBoxY = 104 - contentHeight / 2;
        Bitmap bitmap2 = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        bitmap2 = cropOval(bitmap2, 0);
        BitmapDrawable logo = new BitmapDrawable(context.getResources(), bitmap2);
        // Centred on x 255 - spacing / 2, which is 254 with integer division, and on y textBoxY,
        // with logoSize on each side. For textBoxY 76 the bounds are x 227..281 and y 49..103.
        logo.setBounds(255 - logoSize - spacing / 2, textBoxY - logoSize, 255 - spacing / 2 + logoSize, textBoxY + logoSize);
        addBitmap(logo);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            // Tag x is the logo's left edge and its y is the logo's bottom edge (textBoxY +
            // logoSize), matching the bounds set above.
            logoElement.x = 255 - logoSize - spacing / 2;
            logoElement.y = textBoxY + logoSize;
            logoElement.width = logoSize * 2;
            logoElement.height = logoSize * 2;
            elementMap.put("Logo_pag2", logoElement);
        }

        textBoxX = 170;
        textBoxWidth = 153;
        // Moves below the logo plus a 3-pixel gap. For textBoxY 76, text starts at 76 + 27 + 3 =
        // 106.
        textBoxY += logoSize + spacing;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[10], Paint.Align.CENTER, baseTextSize + 1, font, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, baseTextSize + 1, font, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // The text is centre-aligned, so the tag box is centred on x 245, close to the
                // 246.5 centre of the 170..323 textBoxY.
                companyElement.x = 244 - companyWidth / 2 + spacing / 2;
                companyElement.y = textBoxY + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = (companyBottom - textBoxY);
                elementMap.put("CompanyName_pag1", companyElement);
            }
            textBoxY = companyBottom;
            // Same 3-pixel gap before the tagline as was counted when measuring.
            textBoxY += spacing;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // Drawn at size 9 in bold, without the uppercasing the company name gets.
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[10], Paint.Align.CENTER, baseTextSize - 3, Typeface.create(font, Typeface.BOLD), 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine, palette[4], Paint.Align.CENTER, baseTextSize - 3, Typeface.create(font, Typeface.BOLD), textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                // Uses the same centring as the company tag, offset from x 244 by half the
                // measured width.
                taglineElement.x = 244 - taglineWidth / 2 + spacing / 2;
                taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = (taglineBottom - textBoxY);
                elementMap.put("Tagline_pag2", taglineElement);
            }
        }

        // elementMap is a LinkedHashMap, so tags are passed on in insertion order: name, designation,
        // contacts with their icons, then logo, company name and tagline.
        export("Horizontal", elementMap);
        // Logs the time taken since the timer restart above the name block.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
        return bitmap;
    }
}
