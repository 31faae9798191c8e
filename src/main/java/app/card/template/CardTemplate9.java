/*
 * Renders a two-page 340 by 208 business card and paints its backgrounds. render sets the palette,
 * gradients, fonts and layout metrics, then lays out page 1 and page 2. Page 1 holds the profile
 * photo, name, designation and one icon row each for contact, email and address, drawn only when
 * the value is non-empty. Page 2 holds the logo, company name and tag line. Each item with a
 * non-empty link gets a clickable box in an ordered map that goes to export. drawPage reads the
 * palette, gradients and card size that render assigns, so render must run before any page is
 * painted.
 */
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
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

public final class CardTemplate9 extends CardRenderer {

    /**
     * Eight colours set in render. Index 0 is the background, profile circle and icon tint; 1 is
     * the second stop of the dark gradients; 2 and 3 are the accent gradients, icon circles, rule
     * line and page 2 text; 7 is the page 1 body text. drawPage indexes this before anything else,
     * so calling it before render throws a NullPointerException.
     */
    public int[] palette;
    /**
     * Page 2 background gradient, from (0, 20.8) to (170, 197.6) on the 340 by 208 card. Its first
     * colour is solid up to the 0.1 stop and clamped past the ends.
     */
    public LinearGradient topGradient;
    /**
     * Page 2 wave fill, horizontal along y = 104 from x 0 to 336.6, running palette[2] to
     * palette[3].
     */
    public LinearGradient leftGradient;
    /**
     * Page 2 wave outlines, on the same line as leftGradient with the colours reversed, so each
     * outline shades opposite to the fill under it.
     */
    public LinearGradient rightGradient;
    /**
     * Page 1 gradients. stripe runs (102, 20.8) to (306, 197.6) for the background, bottom runs
     * (136, 0) to (336.6, 205.92) for the corner fills, and accent runs (238, 104) to (336.6, 104)
     * for the corner strokes.
     */
    public LinearGradient stripeGradient, bottomGradient, accentGradient;
    /**
     * Set to 340 and 208 in render, the same size passed to init. drawPage mixes these with
     * literal 340 and 208 for full-card rectangles, so both must change together.
     */
    public float cardWidth;
    public float cardHeight;
    /**
     * render creates both with the same call, so name and label text differ only in size and
     * colour.
     */
    public Typeface nameFont, labelFont;
    public CardData cardData;

    // Layout state
    public int Y;                 // Bottom of the last drawn text
    public int iconXX;            // Top of the text beside an icon
    public int fontSize;          // Base text size
    /**
     * 27 for the page 1 profile image and 24 for the page 2 logo; link boxes reuse it for their
     * size.
     */
    public int imageRadius;       // Half size of the profile / logo image

    /**
     * Always paints the whole card solid first. Page numbers other than 1 and 2 get only that
     * solid fill.
     */
    @Override
    public final void drawPage(int pageNum) {
        Paint p = paint;
        // Rectangle covering the full card, filled with palette[0] before any gradient layer.
        RectF bgRect = TemplateHelpers.styledRect(p, Paint.Style.FILL);
        bgRect.set(0, 0, 340.0f, 208.0f);
        p.setColor(palette[0]);
        canvas.drawRect(bgRect, p);

        if (pageNum == 1) {
            Path path = new Path();

            /** ---- Background ---- **/
            p.setShader(stripeGradient);
            p.setDither(true);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(340.0f, 0);
            // The two points passed finish the outline around the full card after the top edge
            // above.
            TemplateHelpers.lineToTwice(path, 340.0f, 208.0f, 0.0f, 208.0f);
            // With a shader set, the shader supplies the fill colour, so this colour does not show
            // in the gradient fill.
            p.setColor(palette[0]);
            canvas.drawPath(path, p);

            /** ---- Corner fills ---- **/
            p.reset();
            // The reset cleared the shader, dither and style, so each layer sets its own before
            // drawing.
            p.setShader(bottomGradient);
            p.setStyle(Paint.Style.FILL);
            path.reset();
            TemplateHelpers.moveToDivided(cardWidth, 50, 100, path, 0.0f);
            TemplateHelpers.lineToScaledY(cardHeight, 50, 100, path, cardWidth * 70 / 100);
            // Top corner fill. The curve bends through control (272, 47.84) to the right edge at
            // (340, 52). lineTo (340, 0) and close then seal it against the top-right corner.
            path.quadTo(cardWidth * 80 / 100, cardHeight * 23 / 100, cardWidth, cardHeight * 25 / 100);
            path.lineTo(cardWidth, 0);
            path.close();
            canvas.drawPath(path, p);

            path.reset();
            path.moveTo(cardWidth * 50 / 100, cardHeight);
            TemplateHelpers.lineToScaledY(cardHeight, 50, 100, path, cardWidth * 70 / 100);
            // Mirror of the top fill. The height fractions 77 and 75 are 100 minus 23 and 25,
            // giving control (272, 160.16) and end (340, 156), closed via the bottom-right corner.
            path.quadTo(cardWidth * 80 / 100, cardHeight * 77 / 100, cardWidth, cardHeight * 75 / 100);
            path.lineTo(cardWidth, cardHeight);
            path.close();
            canvas.drawPath(path, p);

            /** ---- Background Corner Gradient strokes ---- **/
            p.reset();
            p.setShader(accentGradient);
            p.setStyle(Paint.Style.STROKE);
            // Stroke width 4 applies to every accent line and outline below.
            p.setStrokeWidth(4);

            path.reset();
            TemplateHelpers.moveToDivided(cardWidth, 56, 100, path, 0.0f);
            TemplateHelpers.lineToScaledY(cardHeight, 37, 100, path, cardWidth * 70 / 100);
            // Open curve with no close, so only a line is drawn. Its helper fractions 56 and 37
            // differ from the fill's 50 and 50, and it ends at (340, 33.28), above the fill's edge
            // at 52.
            path.quadTo(cardWidth * 81 / 100, cardHeight * 14 / 100, cardWidth, cardHeight * 16 / 100);
            canvas.drawPath(path, p);

            path.reset();
            path.moveTo(cardWidth * 56 / 100, cardHeight);
            TemplateHelpers.lineToScaledY(cardHeight, 65, 100, path, cardWidth * 70 / 100);
            // Lower accent line: control (282.2, 178.88), ending at (340, 174.72), below the lower
            // fill's edge at 156.
            path.quadTo(cardWidth * 83 / 100, cardHeight * 86 / 100, cardWidth, cardHeight * 84 / 100);
            canvas.drawPath(path, p);

            // These two paths repeat the corner fill geometry with the stroke paint, so each fill
            // gets a 4 px accentGradient outline, including its closing edges.
            path.reset();
            TemplateHelpers.moveToDivided(cardWidth, 50, 100, path, 0.0f);
            TemplateHelpers.lineToScaledY(cardHeight, 50, 100, path, cardWidth * 70 / 100);
            path.quadTo(cardWidth * 80 / 100, cardHeight * 23 / 100, cardWidth, cardHeight * 25 / 100);
            path.lineTo(cardWidth, 0);
            path.close();
            canvas.drawPath(path, p);

            path.reset();
            path.moveTo(cardWidth * 50 / 100, cardHeight);
            TemplateHelpers.lineToScaledY(cardHeight, 50, 100, path, cardWidth * 70 / 100);
            path.quadTo(cardWidth * 80 / 100, cardHeight * 77 / 100, cardWidth, cardHeight * 75 / 100);
            path.lineTo(cardWidth, cardHeight);
            path.close();
            canvas.drawPath(path, p);
        }

        if (pageNum == 2) {
            // Page 2 sets no colour; the gradient alone colours the full-card path.
            p.setShader(topGradient);
            p.setDither(true);
            Path path = new Path();
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(340.0f, 0);
            TemplateHelpers.lineToTwice(path, 340.0f, 208.0f, 0.0f, 208.0f);
            canvas.drawPath(path, p);

            /** ---- Left gradient waves ---- **/
            p.reset();
            p.setShader(leftGradient);
            p.setDither(true);
            p.setStyle(Paint.Style.FILL);
            p.setStrokeWidth(4);

            path.reset();
            // Top wave band. Its curve runs through control (44.2, 58.24) to a tip at (20.4, 104),
            // the vertical centre. The path then closes along the left edge to (0, 0) and across
            // the top to (340, 0).
            TemplateHelpers.moveToScaledY(cardHeight, 26, 100, path, cardWidth);
            TemplateHelpers.lineToScaledY(cardHeight, 26, 100, path, cardWidth * 30 / 100);
            path.quadTo(cardWidth * 13 / 100, cardHeight * 28 / 100, cardWidth * 6 / 100, cardHeight * 50 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 40, 100, path, 0);
            path.lineTo(0, 0);
            path.lineTo(cardWidth, 0);
            path.close();
            canvas.drawPath(path, p);

            path.reset();
            // Bottom band mirrors the top one: 74, 72 and 60 are 100 minus 26, 28 and 40. Its tip
            // meets the top band's tip at (20.4, 104).
            TemplateHelpers.moveToScaledY(cardHeight, 74, 100, path, cardWidth);
            TemplateHelpers.lineToScaledY(cardHeight, 74, 100, path, cardWidth * 30 / 100);
            path.quadTo(cardWidth * 13 / 100, cardHeight * 72 / 100, cardWidth * 6 / 100, cardHeight * 50 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 60, 100, path, 0);
            path.lineTo(0, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.close();
            canvas.drawPath(path, p);

            /** ---- Right gradient waves ---- **/
            p.reset();
            p.setShader(rightGradient);
            p.setDither(true);
            p.setStyle(Paint.Style.STROKE);
            // Stroke style makes the next two open paths thin 4 px lines rather than filled areas.
            p.setStrokeWidth(4);

            path.reset();
            TemplateHelpers.moveToScaledY(cardHeight, 15, 100, path, cardWidth);
            TemplateHelpers.lineToScaledY(cardHeight, 15, 100, path, cardWidth * 30 / 100);
            // Outer top line: control (37.4, 35.36), ending at (20.4, 81.12), above the top band's
            // tip.
            path.quadTo(cardWidth * 11 / 100, cardHeight * 17 / 100, cardWidth * 6 / 100, cardHeight * 39 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 27, 100, path, 0);
            canvas.drawPath(path, p);

            path.reset();
            TemplateHelpers.moveToScaledY(cardHeight, 85, 100, path, cardWidth);
            TemplateHelpers.lineToScaledY(cardHeight, 85, 100, path, cardWidth * 30 / 100);
            // Outer bottom line: control (37.4, 172.64), ending at (20.4, 126.88), mirroring the
            // top line about y = 104.
            path.quadTo(cardWidth * 11 / 100, cardHeight * 83 / 100, cardWidth * 6 / 100, cardHeight * 61 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 73, 100, path, 0);
            canvas.drawPath(path, p);

            // The two band shapes are drawn again as outlines in rightGradient over the
            // leftGradient fills.
            path.reset();
            TemplateHelpers.moveToScaledY(cardHeight, 26, 100, path, cardWidth);
            TemplateHelpers.lineToScaledY(cardHeight, 26, 100, path, cardWidth * 30 / 100);
            path.quadTo(cardWidth * 13 / 100, cardHeight * 28 / 100, cardWidth * 6 / 100, cardHeight * 50 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 40, 100, path, 0);
            path.lineTo(0, 0);
            path.lineTo(cardWidth, 0);
            path.close();
            canvas.drawPath(path, p);

            path.reset();
            TemplateHelpers.moveToScaledY(cardHeight, 74, 100, path, cardWidth);
            TemplateHelpers.lineToScaledY(cardHeight, 74, 100, path, cardWidth * 30 / 100);
            path.quadTo(cardWidth * 13 / 100, cardHeight * 72 / 100, cardWidth * 6 / 100, cardHeight * 50 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 60, 100, path, 0);
            path.lineTo(0, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.close();
            canvas.drawPath(path, p);

            /** ---- Reset Paint properties after all drawings ---- **/
            p.reset();
        }

    }


    /**
     * Builds the bitmap with init, lays out both pages in order while tracking the page in
     * activePage, and exports the link boxes. It returns the bitmap init created.
     */
    public final Bitmap render(Context context, Activity activity, boolean mirror, boolean saveToStorage, RenderRequest request) {
        // Initialize the base card canvas
        Bitmap vc = init(context, mirror, saveToStorage, 340, 208);

        // request.data must be a CardData; a different type throws ClassCastException. Every field
        // below is read through this reference.
        cardData = (CardData) request.data;
        // Must match the 340 by 208 passed to init, since the gradients and drawPage scale from
        // these.
        cardWidth = 340.0f;
        cardHeight = 208.0f;

        /* ---- Card Design Attributes ---- */
        spacing = 3;
        // left and spacing feed almost every position below. Changing spacing alone moves the
        // icon radius, image sizes and vertical gaps.
        left = 12;
        // drawIconRow restarts a row at this top after a page break.
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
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
        int startRow = activePage;
        // Insertion-ordered, so export receives boxes in layout order. Every key used below is
        // distinct, so none overwrites another.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();


        // Sets imageRadius to 27 inside the call. The circle is centred at (306, 104), the card's
        // vertical centre, 34 px from the right edge.
        addCircle(306, 104, imageRadius = spacing * 9, palette[0], Paint.Style.FILL, 0f);
        Bitmap profileImage = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        profileImage = CardRenderer.cropRect(profileImage, 0);
        BitmapDrawable drawable2 = new BitmapDrawable(context.getResources(), profileImage);
        // The 54 px square spans x 279 to 333 and y 77 to 131, over the circle.
        drawable2.setBounds(306 - imageRadius, 104 - imageRadius, 306 + imageRadius, 104 + imageRadius);
        addBitmap(drawable2);

        // Link boxes store their bottom edge in y (here 131) along with width and height. The text
        // boxes below follow the same rule with y = Y and height = Y minus top.
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.profilePhotoPathLink;
            element.page = activePage;
            element.x = 306 - imageRadius;
            element.y = 104 + imageRadius;
            element.width = imageRadius * 2;
            element.height = imageRadius * 2;
            elements.put("Profile_Page1", element);
        }

        if (startRow != activePage) startRow = activePage;

        /*     --------------------------------------- Name -----------------------------------------     */
        textBoxX = left;
        // Name box starts at (12, 24) and is 170 wide, ending at x 182.
        textBoxY = left * 2;
        textBoxWidth = 170;
        // Preset so that, with no name, the designation starts at 24 + 3 / 2 = 25, using integer
        // division.
        Y = 24;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // addText returns the bottom of the drawn text, which becomes the running Y.
            Y = addText(textBoxX, textBoxY, textBoxWidth, (cardData.fullName).toUpperCase(), palette[3],
                    Paint.Align.LEFT, fontSize + 4, nameFont, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // Measured with the same string, size, font and box width as the drawn text, so
                // the link box matches what was drawn.
                int width = measureTextWidth((cardData.fullName).toUpperCase(), palette[3],
                        Paint.Align.LEFT, fontSize + 4, nameFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = Y;
                element.width = width;
                element.height = Y - textBoxY;
                elements.put("Name", element);
            }
        }

        if (startRow != activePage) startRow = activePage;

        /*     --------------------------------------- Designation -----------------------------------------     */
        textBoxY = Y + spacing / 2;

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            Y = addText(textBoxX, textBoxY, textBoxWidth, (cardData.designation).toUpperCase(), palette[7],
                    Paint.Align.LEFT, fontSize - 1, labelFont, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int width = measureTextWidth((cardData.designation).toUpperCase(), palette[7],
                        Paint.Align.LEFT, fontSize - 1, labelFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = Y;
                element.width = width;
                element.height = Y - textBoxY;
                elements.put("Designation", element);
            }
            /* ---------- Draw Horizontal Line ---------- */
            addLine(textBoxX + 39, textBoxX + textBoxWidth, Y + spacing, Y + spacing, palette[2], Paint.Style.STROKE, 1f);

        }

        if (startRow != activePage) startRow = activePage;

        /** ================================= Contact Icon ====================================== **/
        textBoxX = 3 * left - spacing;
        textBoxY = 93;
        textBoxWidth = 139;

        /*     --------------------------------------- Contact Heading text -----------------------------------------     */
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // Height is measured before the row is drawn so the text can be centred on the icon's
            // centre.
            int height = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[7],
                    Paint.Align.LEFT, fontSize - 3, labelFont, 2);

            // For the first row, the previous top is 93 - 62 = 31 and the radius is 10 - 6 + 1 =
            // 5, so the centre comes back as 118. The next row again subtracts 62 and drawIconRow
            // adds 87, so rows sit 25 px apart: 118, 143, 168.
            textBoxY = drawIconRow(textBoxY - 62, 10 - spacing * 2 + spacing / 3, R.drawable.new_phone, elements, "Contact_icon_Page1", cardData.contactNumberLink);
            // Centres the text on the icon. For example, a 12 px tall text gives 118 - 6 - 1 =
            // 111.
            iconXX = textBoxY - height / 2 - spacing / 2;

            Y = addText(textBoxX, iconXX, textBoxWidth, cardData.contactNumber, palette[7],
                    Paint.Align.LEFT, fontSize - 3, labelFont, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.contactNumber, palette[7],
                        Paint.Align.LEFT, fontSize - 3, labelFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = Y;
                element.width = width;
                // The height runs from the centred top iconXX, not from textBoxY, which now holds
                // the icon centre.
                element.height = Y - iconXX;
                elements.put("Contact", element);
            }
        }

        if (startRow != activePage) startRow = activePage;


        /** ================================= Email Icon ====================================== **/
        /*     --------------------------------------- Email Heading text -----------------------------------------     */
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // If the contact row was skipped, textBoxY is still 93, so email takes the first slot
            // at 118 and leaves no gap.
            int height = measureTextHeight(textBoxWidth, cardData.email, palette[7],
                    Paint.Align.LEFT, fontSize - 3, labelFont, 2);

            textBoxY = drawIconRow(textBoxY - 62, 10 - spacing * 2 + spacing / 3, R.drawable.new_email, elements, "Email_icon_Page1", cardData.emailLink);
            iconXX = textBoxY - height / 2 - spacing / 2;
            Y = addText(textBoxX, iconXX, textBoxWidth, cardData.email, palette[7],
                    Paint.Align.LEFT, fontSize - 3, labelFont, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.email, palette[7],
                        Paint.Align.LEFT, fontSize - 3, labelFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = Y;
                element.width = width;
                element.height = Y - iconXX;
                elements.put("Email_Page1", element);
            }
        }

        if (startRow != activePage) startRow = activePage;


        /** ================================= Address Icon ====================================== **/
        /*     --------------------------------------- Address Heading text -----------------------------------------     */

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int height = measureTextHeight(textBoxWidth, cardData.address, palette[7],
                    Paint.Align.LEFT, fontSize - 3, labelFont, 2);

            // With all three rows present, the address centre is 143 - 62 + 87 = 168.
            textBoxY = drawIconRow(textBoxY - 62, 10 - spacing * 2 + spacing / 3, R.drawable.new_location, elements, "Address_icon_Page1", cardData.addressLink);
            iconXX = textBoxY - height / 2 - spacing / 2;
            Y = addText(textBoxX, iconXX, textBoxWidth, cardData.address, palette[7],
                    Paint.Align.LEFT, fontSize - 3, labelFont, 2);


            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.address, palette[7],
                        Paint.Align.LEFT, fontSize - 3, labelFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = Y;
                element.width = width;
                element.height = Y - iconXX;
                elements.put("Address_Page1", element);
            }
        }

        // Each block resyncs startRow with row, except the address block. If the address row advanced
        // row, startRow now differs and page 2 content stays on that page. Otherwise this is the one
        // step from page 1 to page 2.
        if (startRow == activePage) activePage = startRow + 1;

        /** ---------------------------------------------------------------------------------------------------------------- **/
        /* ======================================================= PAGE 2 ======================================================= */
        /** ---------------------------------------------------------------------------------------------------------------- **/
        /*     --------------------------------------- LOGO  -----------------------------------------     */

        imageRadius = spacing * 8;
        // The logo uses imageRadius 24 and falls back to the default logo drawable, as the profile
        // image does.
        Bitmap logoImage = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoImage = CardRenderer.cropRect(logoImage, 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), logoImage);
        // The 48 px square spans x 180 to 228 and y 61 to 109, centred at (204, 85).
        drawable.setBounds(204 - imageRadius, 85 - imageRadius, 204 + imageRadius, 85 + imageRadius);
        addBitmap(drawable);

        // Page 2 boxes take activePage after the step, so they are tagged with the second page.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = 204 - imageRadius;
            element.y = 85 + imageRadius;
            element.width = imageRadius * 2;
            element.height = imageRadius * 2;
            elements.put("Logo", element);
        }

        /*     --------------------------------------- Company info -----------------------------------------     */

        textBoxWidth = 238;
        // The box spans x 85 to 323, centred at 204, the logo's centre x, so centred text lines up
        // under the logo.
        textBoxX = 85;
        // 85 + 24 + 3 = 112, which is 3 px below the logo's bottom edge at 109.
        Y = textBoxY = 85 + imageRadius + spacing;


        /** ===================================== COMPANY ===================================== **/
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            Y = addText(textBoxX, textBoxY, textBoxWidth, (cardData.companyName).toUpperCase(), palette[2],
                    Paint.Align.CENTER, fontSize + 2, nameFont, 1);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth((cardData.companyName).toUpperCase(), palette[2],
                        Paint.Align.CENTER, fontSize + 2, nameFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                // Centred text needs a centred box. For example, a width of 100 gives x = 85 + 119
                // - 50 = 154.
                element.x = textBoxX + textBoxWidth / 2 - width / 2;
                element.y = Y;
                element.width = width;
                element.height = Y - textBoxY;
                elements.put("Company_Page2", element);
            }
        }

        // With no company name, Y is still 112, so the tag line starts at 115.
        textBoxY = Y + spacing;
        /** ===================================== TAG LINE ===================================== **/
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            Y = addText(textBoxX, textBoxY, textBoxWidth, (cardData.tagLine).toUpperCase(), palette[2],
                    Paint.Align.CENTER, fontSize - 2, labelFont, 1);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int width = measureTextWidth((cardData.tagLine).toUpperCase(), palette[2],
                        Paint.Align.CENTER, fontSize - 2, labelFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = textBoxX + textBoxWidth / 2 - width / 2;
                element.y = Y;
                element.width = width;
                element.height = Y - textBoxY;
                elements.put("TagLine_Page2", element);
            }
        }
        // Hands over every collected link box from both pages in insertion order.
        export("Horizontal", elements);
        return vc;
    }

    /*     --------------------------------------- Draws an icon inside a filled circle and returns the circle's centre y  -----------------------------------------     */

    public final int drawIconRow(int previousTop, int radius, int iconRes, LinkedHashMap<String, CardElement> metadata, String key, String value) {
        // Expected bottom of the row. With previous top 31 and radius 5: 5 / 4 = 1 in integer
        // arithmetic, plus 36, gives 37.
        int rowBottom = radius / 4 + (previousTop + radius);
        int rowTop = margin;
        // At 339 (340 minus margin) or more, the row moves to the next page and restarts at top 1,
        // giving a centre of 88. Otherwise it keeps previousTop; 37 is below 339.
        if (rowBottom >= 340 - rowTop) {
            activePage++;
        } else {
            rowTop = previousTop;
        }

        // The fixed 87 offset, against the caller's 62, is what spaces successive rows 25 px
        // apart.
        int centerY = rowTop + 87;
        int size = radius * 2;

        // Circle at x 30 with size twice the radius (10) in palette[2]; the icon is drawn over it
        // with radius 5, tinted palette[0].
        addCircle(30, centerY, size, palette[2], Paint.Style.FILL_AND_STROKE, 0f);
        addDrawable(30, centerY, radius, iconRes, palette[0], Paint.Style.STROKE);

        if (value != null && !value.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = value;
            element.page = activePage;
            // Link box is 10 by 10 from x 25, with y at the bottom edge. For a centre of 118 that
            // is 123.
            element.x = 30 - radius;
            element.y = centerY + radius;
            element.width = size;
            element.height = size;
            metadata.put(key, element);
        }

        // The caller uses the centre both to centre its text and as the base for the next row.
        return centerY;
    }

}
