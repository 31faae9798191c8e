package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;
import common.PathHelper;
import common.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

/**
 * Renders a two-page 340 x 208 card. Page 1 holds the profile image, name, designation and icon
 * rows; page 2 holds the logo, company and tag line. Boxes for tagged elements are collected and
 * passed to export.
 */
public final class CardTemplate9 extends CardRenderer {

    /**
     * Index roles as used here: 0 base background, 1 second background stop, 2 and 3 gradient pair
     * and accents, 7 body text. The palette is assigned only in render.
     */
    public int[] palette;
    public LinearGradient topGradient;
    public LinearGradient leftGradient;
    public LinearGradient rightGradient;
    public LinearGradient stripeGradient, bottomGradient, accentGradient;
    public float cardWidth;
    public float cardHeight;
    public Typeface nameFont, labelFont;
    public CardData cardData;

    // Layout state
    public int Y;                 // Bottom of the last drawn text
    public int iconXX;            // Top of the text beside an icon
    public int fontSize;          // Base text size
    public int imageRadius;       // Half size of the profile / logo image

    /**
     * Paints the background layers for page 1 or 2 over a base fill of palette[0]; any other page
     * number gets only the base fill. palette and the gradients are built in render, so drawPage
     * throws NullPointerException if render has not set them.
     */
    @Override
    public final void drawPage(int pageNum) {
        Paint p = paint;
        RectF bgRect = PathHelper.styledRect(p, Paint.Style.FILL);
        bgRect.set(0, 0, 340.0f, 208.0f);
        p.setColor(palette[0]);
        canvas.drawRect(bgRect, p);

        if (pageNum == 1) {
            Path path = new Path();

            /** ---- Background ---- **/
            p.setShader(stripeGradient);
            // Dithering reduces banding across the wide two-colour gradient.
            p.setDither(true);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(340.0f, 0);
            PathHelper.lineToTwice(path, 340.0f, 208.0f, 0.0f, 208.0f);
            p.setColor(palette[0]);
            canvas.drawPath(path, p);

            /** ---- Corner fills ---- **/
            p.reset();
            // After the reset, only the bottom gradient and FILL apply; the earlier shader and
            // dither are cleared.
            p.setShader(bottomGradient);
            p.setStyle(Paint.Style.FILL);
            path.reset();
            LayoutUtils.moveToPercentX(cardWidth, 50, 100, path, 0.0f);
            PathHelper.lineToPercentY(cardHeight, 50, 100, path, cardWidth * 70 / 100);
            // The curve ends on the right edge a quarter of the way down, at 340,52, with its
            // control point at 272,47.84.
            path.quadTo(cardWidth * 80 / 100, cardHeight * 23 / 100, cardWidth, cardHeight * 25 / 100);
            path.lineTo(cardWidth, 0);
            path.close();
            canvas.drawPath(path, p);

            path.reset();
            path.moveTo(cardWidth * 50 / 100, cardHeight);
            PathHelper.lineToPercentY(cardHeight, 50, 100, path, cardWidth * 70 / 100);
            // This mirrors the top corner about mid-height: 23 and 25 become 77 and 75.
            path.quadTo(cardWidth * 80 / 100, cardHeight * 77 / 100, cardWidth, cardHeight * 75 / 100);
            path.lineTo(cardWidth, cardHeight);
            path.close();
            canvas.drawPath(path, p);

            /** ---- Background Corner Gradient strokes ---- **/
            p.reset();
            // The 4 px accent strokes are drawn after the fills, so they sit on top of them.
            p.setShader(accentGradient);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(4);

            path.reset();
            LayoutUtils.moveToPercentX(cardWidth, 56, 100, path, 0.0f);
            PathHelper.lineToPercentY(cardHeight, 37, 100, path, cardWidth * 70 / 100);
            path.quadTo(cardWidth * 81 / 100, cardHeight * 14 / 100, cardWidth, cardHeight * 16 / 100);
            canvas.drawPath(path, p);

            path.reset();
            path.moveTo(cardWidth * 56 / 100, cardHeight);
            PathHelper.lineToPercentY(cardHeight, 65, 100, path, cardWidth * 70 / 100);
            path.quadTo(cardWidth * 83 / 100, cardHeight * 86 / 100, cardWidth, cardHeight * 84 / 100);
            canvas.drawPath(path, p);

            // This path repeats the top fill outline exactly, so the stroke traces that fill's
            // edge; the next path does the same for the bottom fill.
            path.reset();
            LayoutUtils.moveToPercentX(cardWidth, 50, 100, path, 0.0f);
            PathHelper.lineToPercentY(cardHeight, 50, 100, path, cardWidth * 70 / 100);
            path.quadTo(cardWidth * 80 / 100, cardHeight * 23 / 100, cardWidth, cardHeight * 25 / 100);
            path.lineTo(cardWidth, 0);
            path.close();
            canvas.drawPath(path, p);

            path.reset();
            path.moveTo(cardWidth * 50 / 100, cardHeight);
            PathHelper.lineToPercentY(cardHeight, 50, 100, path, cardWidth * 70 / 100);
            path.quadTo(cardWidth * 80 / 100, cardHeight * 77 / 100, cardWidth, cardHeight * 75 / 100);
            path.lineTo(cardWidth, cardHeight);
            path.close();
            canvas.drawPath(path, p);
        }

        if (pageNum == 2) {
            p.setShader(topGradient);
            p.setDither(true);
            Path path = new Path();
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(340.0f, 0);
            PathHelper.lineToTwice(path, 340.0f, 208.0f, 0.0f, 208.0f);
            canvas.drawPath(path, p);

            /** ---- Left gradient waves ---- **/
            p.reset();
            // The two wave fills mirror each other about mid-height (26/74, 28/72, 40/60), and
            // both curves meet at 50%.
            p.setShader(leftGradient);
            p.setDither(true);
            p.setStyle(Paint.Style.FILL);
            p.setStrokeWidth(4);

            path.reset();
            PathHelper.moveToPercentY(cardHeight, 26, 100, path, cardWidth);
            PathHelper.lineToPercentY(cardHeight, 26, 100, path, cardWidth * 30 / 100);
            path.quadTo(cardWidth * 13 / 100, cardHeight * 28 / 100, cardWidth * 6 / 100, cardHeight * 50 / 100);
            PathHelper.lineToPercentY(cardHeight, 40, 100, path, 0);
            path.lineTo(0, 0);
            path.lineTo(cardWidth, 0);
            path.close();
            canvas.drawPath(path, p);

            path.reset();
            PathHelper.moveToPercentY(cardHeight, 74, 100, path, cardWidth);
            PathHelper.lineToPercentY(cardHeight, 74, 100, path, cardWidth * 30 / 100);
            path.quadTo(cardWidth * 13 / 100, cardHeight * 72 / 100, cardWidth * 6 / 100, cardHeight * 50 / 100);
            PathHelper.lineToPercentY(cardHeight, 60, 100, path, 0);
            path.lineTo(0, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.close();
            canvas.drawPath(path, p);

            /** ---- Right gradient waves ---- **/
            p.reset();
            // The stroked waves use the same gradient line as the fills with the colour pair
            // reversed.
            p.setShader(rightGradient);
            p.setDither(true);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(4);

            path.reset();
            PathHelper.moveToPercentY(cardHeight, 15, 100, path, cardWidth);
            PathHelper.lineToPercentY(cardHeight, 15, 100, path, cardWidth * 30 / 100);
            path.quadTo(cardWidth * 11 / 100, cardHeight * 17 / 100, cardWidth * 6 / 100, cardHeight * 39 / 100);
            PathHelper.lineToPercentY(cardHeight, 27, 100, path, 0);
            canvas.drawPath(path, p);

            path.reset();
            PathHelper.moveToPercentY(cardHeight, 85, 100, path, cardWidth);
            PathHelper.lineToPercentY(cardHeight, 85, 100, path, cardWidth * 30 / 100);
            path.quadTo(cardWidth * 11 / 100, cardHeight * 83 / 100, cardWidth * 6 / 100, cardHeight * 61 / 100);
            PathHelper.lineToPercentY(cardHeight, 73, 100, path, 0);
            canvas.drawPath(path, p);

            // This path and the next repeat the two wave fill outlines, now stroked at 4 px.
            path.reset();
            PathHelper.moveToPercentY(cardHeight, 26, 100, path, cardWidth);
            PathHelper.lineToPercentY(cardHeight, 26, 100, path, cardWidth * 30 / 100);
            path.quadTo(cardWidth * 13 / 100, cardHeight * 28 / 100, cardWidth * 6 / 100, cardHeight * 50 / 100);
            PathHelper.lineToPercentY(cardHeight, 40, 100, path, 0);
            path.lineTo(0, 0);
            path.lineTo(cardWidth, 0);
            path.close();
            canvas.drawPath(path, p);

            path.reset();
            PathHelper.moveToPercentY(cardHeight, 74, 100, path, cardWidth);
            PathHelper.lineToPercentY(cardHeight, 74, 100, path, cardWidth * 30 / 100);
            path.quadTo(cardWidth * 13 / 100, cardHeight * 72 / 100, cardWidth * 6 / 100, cardHeight * 50 / 100);
            PathHelper.lineToPercentY(cardHeight, 60, 100, path, 0);
            path.lineTo(0, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.close();
            canvas.drawPath(path, p);

            /** ---- Reset Paint properties after all drawings ---- **/
            p.reset();
        }

    }


    public final Bitmap render(Context context, Activity activity, boolean mirror, boolean saveToStorage, RenderRequest request) {
        // Initialize the base card canvas
        Bitmap vc = init(context, mirror, saveToStorage, 340, 208);

        // cardWidth and cardHeight must match the 340 x 208 passed to init. drawPage mixes the
        // literals 340 and 208 with these fields, and every gradient is derived from them.
        cardData = (CardData) request.data;
        cardWidth = 340.0f;
        cardHeight = 208.0f;

        /* ---- Card Design Attributes ---- */
        spacing = 3;
        // margin and spacing feed almost every position below. Changing spacing alone moves the
        // icon radius, image sizes and vertical gaps.
        margin = 12;
        topInset = 1;
        top = 1;
        left = 12;
        W = 0;
        fontSize = 12;

        /* ----- colors ----- */
        palette = new int[]{Color.parseColor("#02151f"), Color.parseColor("#003545"), Color.parseColor("#957551"), Color.parseColor("#d6b477"), Color.parseColor("#ffffff"), Color.parseColor("#00a9a8"),
                Color.parseColor("#ffffff"), Color.GRAY};

        /* ----- fonts ----- */
        labelFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        labelFont = Typeface.create(String.valueOf(0), Typeface.BOLD);
        nameFont = Typeface.create(String.valueOf(0), Typeface.BOLD);
        // Background Gradient

        // Page 2 background
        topGradient = new LinearGradient(0, cardHeight * 10 / 100, cardWidth * 50 / 100, cardHeight * 95 / 100,
                new int[]{(palette[0]), (palette[1])}, new float[]{0.1f, 1}, Shader.TileMode.CLAMP);
        // Page 1 background
        stripeGradient = new LinearGradient(cardWidth * 30 / 100, cardHeight * 10 / 100, cardWidth * 90 / 100, cardHeight * 95 / 100,
                new int[]{(palette[0]), (palette[1])}, new float[]{0.1f, 1}, Shader.TileMode.CLAMP);

        // Page 2 wave fills
        leftGradient = new LinearGradient(0, cardHeight * 50 / 100, cardWidth * 99 / 100, cardHeight * 50 / 100,
                new int[]{(palette[2]), (palette[3])}, new float[]{0.1f, 1}, Shader.TileMode.CLAMP);
        // Page 2 wave strokes
        rightGradient = new LinearGradient(0, cardHeight * 50 / 100, cardWidth * 99 / 100, cardHeight * 50 / 100,
                new int[]{(palette[3]), (palette[2])}, new float[]{0.1f, 1}, Shader.TileMode.CLAMP);
        // Page 1 corner fills

        bottomGradient = new LinearGradient(cardWidth * 40 / 100, 0, cardWidth * 99 / 100,
                cardHeight * 99 / 100, new int[]{(palette[2]), (palette[3])}, new float[]{0.1f, 1}, Shader.TileMode.CLAMP);
        // Page 1 corner strokes
        accentGradient = new LinearGradient(cardWidth * 70 / 100, cardHeight * 50 / 100, cardWidth * 99 / 100, cardHeight * 50 / 100,
                new int[]{(palette[3]), (palette[2])}, new float[]{0.1f, 1}, Shader.TileMode.CLAMP);

        /** ---------------------------------------------------------------------------------------------------------------- **/
        /* ===================================================== PAGE 1 ===================================================== */
        /** ---------------------------------------------------------------------------------------------------------------- **/

        /*     --------------------------------------- Profile Circle  -----------------------------------------     */
        int row = page;
        // LinkedHashMap keeps insertion order for export. put with an existing key replaces the
        // earlier entry, so every key used here must stay unique.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();


        // imageRadius is assigned inline as 3 * 9 = 27. That gives a 54 px box centred on 306,104,
        // the card's vertical middle. The profile element recorded below uses the same box.
        addCircle(306, 104, imageRadius = spacing * 9, palette[0], Paint.Style.FILL, 0f);
        Bitmap profileImage = loadImage(R.drawable.default_profile_pic, cardData.profileImage);
        profileImage = CardRenderer.cropRect(profileImage, 0);
        BitmapDrawable drawable2 = new BitmapDrawable(context.getResources(), profileImage);
        drawable2.setBounds(306 - imageRadius, 104 - imageRadius, 306 + imageRadius, 104 + imageRadius);
        addBitmap(drawable2);

        // A tag box is recorded only when the tag is non-null and non-empty. The image itself is
        // drawn either way.
        if (cardData.profileTag != null && !cardData.profileTag.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.tag = cardData.profileTag;
            element.page = page;
            element.left = 306 - imageRadius;
            element.bottom = 104 + imageRadius;
            element.width = imageRadius * 2;
            element.height = imageRadius * 2;
            elements.put("Profile_Page1", element);
        }

        // This picks up any page change made by an earlier step, so the check before page 2
        // compares against the current page.
        if (row != page) row = page;

        /*     --------------------------------------- Name -----------------------------------------     */
        left = margin;
        top = margin * 2;
        W = 170;
        // Y starts at 24, so when the name is empty the designation still begins just under the
        // top margin, at 24 + 1.
        Y = 24;

        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            Y = addText(left, top, W, (cardData.name).toUpperCase(), palette[3],
                    Paint.Align.LEFT, fontSize + 4, nameFont, 2);

            if (cardData.nameTag != null && !cardData.nameTag.equalsIgnoreCase("")) {
                int width = measureTextWidth((cardData.name).toUpperCase(), palette[3],
                        Paint.Align.LEFT, fontSize + 4, nameFont, W);
                CardElement element = new CardElement();
                element.tag = cardData.nameTag;
                element.page = page;
                element.left = left;
                element.bottom = Y;
                element.width = width;
                element.height = Y - top;
                elements.put("Name", element);
            }
        }

        if (row != page) row = page;

        /*     --------------------------------------- Designation -----------------------------------------     */
        top = Y + spacing / 2;

        // The designation begins at the name's bottom plus 1, since spacing / 2 is 1. The divider
        // under it is drawn only when a designation exists.
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            Y = addText(left, top, W, (cardData.designation).toUpperCase(), palette[7],
                    Paint.Align.LEFT, fontSize - 1, labelFont, 2);

            if (cardData.designationTag != null && !cardData.designationTag.equalsIgnoreCase("")) {
                int width = measureTextWidth((cardData.designation).toUpperCase(), palette[7],
                        Paint.Align.LEFT, fontSize - 1, labelFont, W);
                CardElement element = new CardElement();
                element.tag = cardData.designationTag;
                element.page = page;
                element.left = left + W / 2 - width / 2;
                element.bottom = Y;
                element.width = width;
                element.height = Y - top;
                elements.put("Designation", element);
            }
            /* ---------- Draw Horizontal Line ---------- */
            addLine(left + 39, left + W, Y + spacing, Y + spacing, palette[2], Paint.Style.STROKE, 1f);

        }

        if (row != page) row = page;

        /** ================================= Contact Icon ====================================== **/
        left = 3 * margin - spacing;
        // This seeds the first icon row, whose centre lands at 93 - 62 + 87 = 118.
        top = 93;
        W = 139;

        /*     --------------------------------------- Contact Heading text -----------------------------------------     */
        if (cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) {
            // The height is measured before the icon row is placed, because the text top is the
            // returned icon centre minus half this height.
            int height = measureTextHeight(W, cardData.contact, palette[7],
                    Paint.Align.LEFT, fontSize - 3, labelFont, 2);

            top = drawIconRow(top - 62, 10 - spacing * 2 + spacing / 3, R.drawable.new_phone, elements, "Contact_icon_Page1", cardData.contactTag);
            // This centres the text block on the icon centre. For a 14 px tall block, 118 - 7 - 1
            // puts the text top at 110. spacing / 2 is integer division and gives 1.
            iconXX = top - height / 2 - spacing / 2;

            Y = addText(left, iconXX, W, cardData.contact, palette[7],
                    Paint.Align.LEFT, fontSize - 3, labelFont, 2);

            if (cardData.contactTag != null && !cardData.contactTag.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.contact, palette[7],
                        Paint.Align.LEFT, fontSize - 3, labelFont, W);
                CardElement element = new CardElement();
                element.tag = cardData.contactTag;
                element.page = page;
                element.left = left;
                element.bottom = Y;
                element.width = width;
                element.height = Y - iconXX;
                elements.put("Contact", element);
            }
        }

        if (row != page) row = page;


        /** ================================= Email Icon ====================================== **/
        /*     --------------------------------------- Email Heading text -----------------------------------------     */
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int height = measureTextHeight(W, cardData.email, palette[7],
                    Paint.Align.LEFT, fontSize - 3, labelFont, 2);

            top = drawIconRow(top - 62, 10 - spacing * 2 + spacing / 3, R.drawable.new_email, elements, "Email_icon_Page1", cardData.emailTag);
            iconXX = top - height / 2 - spacing / 2;
            Y = addText(left, iconXX, W, cardData.email, palette[7],
                    Paint.Align.LEFT, fontSize - 3, labelFont, 2);

            if (cardData.emailTag != null && !cardData.emailTag.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.email, palette[7],
                        Paint.Align.LEFT, fontSize - 3, labelFont, W);
                CardElement element = new CardElement();
                element.tag = cardData.emailTag;
                element.page = page;
                element.left = left;
                element.bottom = Y;
                element.width = width;
                element.height = Y - iconXX;
                elements.put("Email_Page1", element);
            }
        }

        if (row != page) row = page;


        /** ================================= Address Icon ====================================== **/
        /*     --------------------------------------- Address Heading text -----------------------------------------     */

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int height = measureTextHeight(W, cardData.address, palette[7],
                    Paint.Align.LEFT, fontSize - 3, labelFont, 2);

            top = drawIconRow(top - 62, 10 - spacing * 2 + spacing / 3, R.drawable.new_location, elements, "Address_icon_Page1", cardData.addressTag);
            iconXX = top - height / 2 - spacing / 2;
            Y = addText(left, iconXX, W, cardData.address, palette[7],
                    Paint.Align.LEFT, fontSize - 3, labelFont, 2);


            if (cardData.addressTag != null && !cardData.addressTag.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.address, palette[7],
                        Paint.Align.LEFT, fontSize - 3, labelFont, W);
                CardElement element = new CardElement();
                element.tag = cardData.addressTag;
                element.page = page;
                element.left = left;
                element.bottom = Y;
                element.width = width;
                element.height = Y - iconXX;
                elements.put("Address_Page1", element);
            }
        }

        // Each block resyncs row with page, except the address block. If the address row advanced
        // page, row now differs and page 2 content stays on that page. Otherwise this is the one
        // step from page 1 to page 2.
        if (row == page) page = row + 1;

        /** ---------------------------------------------------------------------------------------------------------------- **/
        /* ======================================================= PAGE 2 ======================================================= */
        /** ---------------------------------------------------------------------------------------------------------------- **/
        /*     --------------------------------------- LOGO  -----------------------------------------     */

        imageRadius = spacing * 8;
        // With imageRadius 3 * 8 = 24, the logo box runs from 180,61 to 228,109, centred on
        // 204,85.
        Bitmap logoImage = loadImage(R.drawable.default_logo_pic, cardData.logoImage);
        logoImage = CardRenderer.cropRect(logoImage, 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), logoImage);
        drawable.setBounds(204 - imageRadius, 85 - imageRadius, 204 + imageRadius, 85 + imageRadius);
        addBitmap(drawable);

        if (cardData.logoTag != null && !cardData.logoTag.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.tag = cardData.logoTag;
            element.page = page;
            element.left = 204 - imageRadius;
            element.bottom = 85 + imageRadius;
            element.width = imageRadius * 2;
            element.height = imageRadius * 2;
            elements.put("Logo", element);
        }

        /*     --------------------------------------- Company info -----------------------------------------     */

        W = 238;
        // left 85 plus half of W 238 is 204, the logo's centre x. So the CENTER-aligned company
        // and tag line sit under the logo.
        left = 85;
        // Company text starts just below the logo at 85 + 24 + 3 = 112. Y is set as well, so an
        // empty company still lets the tag line start at 115.
        Y = top = 85 + imageRadius + spacing;


        /** ===================================== COMPANY ===================================== **/
        if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
            Y = addText(left, top, W, (cardData.company).toUpperCase(), palette[2],
                    Paint.Align.CENTER, fontSize + 2, nameFont, 1);

            if (cardData.companyTag != null && !cardData.companyTag.equalsIgnoreCase("")) {
                int width = measureTextWidth((cardData.company).toUpperCase(), palette[2],
                        Paint.Align.CENTER, fontSize + 2, nameFont, W);
                CardElement element = new CardElement();
                element.tag = cardData.companyTag;
                element.page = page;
                // The text is CENTER-aligned, so the recorded box is centred on left + W / 2
                // instead of starting at left.
                element.left = left + W / 2 - width / 2;
                element.bottom = Y;
                element.width = width;
                element.height = Y - top;
                elements.put("Company_Page2", element);
            }
        }

        // If the company is empty, Y is still 112 from above, so the tag line starts at 115.
        top = Y + spacing;
        /** ===================================== TAG LINE ===================================== **/
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            Y = addText(left, top, W, (cardData.tagLine).toUpperCase(), palette[2],
                    Paint.Align.CENTER, fontSize - 2, labelFont, 1);

            if (cardData.tagLineTag != null && !cardData.tagLineTag.equalsIgnoreCase("")) {
                int width = measureTextWidth((cardData.tagLine).toUpperCase(), palette[2],
                        Paint.Align.CENTER, fontSize - 2, labelFont, W);
                CardElement element = new CardElement();
                element.tag = cardData.tagLineTag;
                element.page = page;
                element.left = left + W / 2 - width / 2;
                element.bottom = Y;
                element.width = width;
                element.height = Y - top;
                elements.put("TagLine_Page2", element);
            }
        }
        // Only elements that had a tag are in the map; untagged text and images are drawn but not
        // exported.
        export("Horizontal", elements);
        return vc;
    }

    /*     --------------------------------------- Draws an icon inside a filled circle and returns the circle's centre y  -----------------------------------------     */

    public final int drawIconRow(int previousTop, int radius, int iconRes, LinkedHashMap<String, CardElement> metadata, String key, String value) {
        // The radius passed in is 10 - 6 + 1 = 5 with spacing 3. For the first contact row,
        // previousTop is 93 - 62 = 31, so rowBottom is 1 + 36 = 37. That is far below the 339
        // limit, so the row stays on the current page.
        int rowBottom = radius / 4 + (previousTop + radius);
        int rowTop = topInset;
        // If a row would reach 340 minus topInset, the page counter advances and the row restarts
        // at topInset. The icon element recorded below then carries the new page number.
        if (rowBottom >= 340 - rowTop) {
            page++;
        } else {
            rowTop = previousTop;
        }

        // The fixed 87 cancels the 62 that callers subtract, so each returned centre is 25 below
        // the previous one: 93 gives 118, then 143, then 168. A skipped field leaves top
        // unchanged, so the next field takes its slot.
        int centerY = rowTop + 87;
        int size = radius * 2;

        addCircle(30, centerY, size, palette[2], Paint.Style.FILL_AND_STROKE, 0f);
        addDrawable(30, centerY, radius, iconRes, palette[0], Paint.Style.STROKE);

        if (value != null && !value.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.tag = value;
            element.page = page;
            element.left = 30 - radius;
            element.bottom = centerY + radius;
            element.width = size;
            element.height = size;
            metadata.put(key, element);
        }

        return centerY;
    }

}
