/*
 * Renders a two-page business card of 340 × 208 px. createCardBitmap fills the layout fields and
 * adds content: on the first page a logo, name, designation, up to four contact rows with icons
 * and a profile photo, and on the second a large centred logo. For each item whose link field is
 * set it records a CardElement. drawPage paints each page's background and wave shapes from the
 * palette field, so it can only run after createCardBitmap has set that field. The spacing,
 * textBoxX/Y, textBoxWidth and activePage fields inherited from CardRenderer are rewritten between
 * steps, so the order of assignments decides where each item lands. The link rectangles are
 * collected in insertion order and passed to export with the name "Horizontal".
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

/**
 * Supplies the artwork, colours, fonts and fixed coordinates for one card design on top of the
 * CardRenderer drawing base.
 */
public final class ModernCardTemplate extends CardRenderer {

    /**
     * Centre and half size of the image being placed, reused three times: small logo (88, 42, 24),
     * profile photo (286, 154, 27) and large logo (170, 104, 63).
     */
    public int iconCenterX;
    public int iconCenterY;
    public int iconHalfSize;

    /**
     * Measured height of the current contact row's text, and the top y worked out from it as the
     * row line minus half that height.
     */
    public int textHeight;
    public int textY;

    /**
     * Base value for the text size argument of addText and the measuring calls: the name adds 6
     * (18), the designation adds 2 (14) and the contact rows subtract 2 (10).
     */
    public int textPadding;

    /**
     * boldTypeface is the bundled Roboto face made bold and is used for the name and designation;
     * defaultTypeface is used for the four contact rows.
     */
    public Typeface boldTypeface;
    public Typeface defaultTypeface;

    /**
     * Nine colours, null until createCardBitmap assigns them. Index 0 fills the background, 6
     * colours the name, 2 the designation and contact text, and 1 the frames and icons.
     */
    public int[] palette;

    /**
     * Content of the current render request; every text, photo path and link below is read from
     * it.
     */
    public CardData cardData;

    // Paints the background and the decorative wave shapes of the given page.
    @Override
    public final void drawPage(int pageIndex) {
        RectF background = TemplateHelpers.styledRect(paint, Paint.Style.FILL);
        // Covers the whole 340 × 208 card, so every page starts from a solid palette[0] fill
        // before its shapes are painted; any pageIndex other than 1 or 2 gets only this fill.
        background.set(0, 0, 340, 208);
        paint.setColor(palette[0]);
        canvas.drawRect(background, paint);

        // Page 1 stacks bands in the bottom-right corner and adds one wedge at the bottom left.
        // Each later shape is painted over the earlier ones, so the drawing order decides which
        // colour shows where shapes overlap.
        if (pageIndex == 1) {
            // spacing / 2.0f gives a 1.5 px stroke; with FILL_AND_STROKE it widens each shape by
            // 0.75 px on every side, so neighbouring bands overlap along the curves they share.
            paint.setStrokeWidth(spacing / 2.0f);
            paint.setColor(palette[4]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            path.reset();
            // This band runs from (136, 208) to the right edge between y 74.88 and 104. Its lower
            // curve is repeated exactly as the upper edge of the next band, so the two meet
            // without a gap.
            path.moveTo(136, 208);
            path.quadTo(197.2f, 187.2f, 221, 145.6f);
            path.quadTo(272, 70.72f, 340, 74.88f);
            path.lineTo(340, 104);
            path.quadTo(278.8f, 99.84f, 244.8f, 156);
            path.quadTo(224.4f, 187.2f, 183.6f, 208);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(palette[3]);
            path.reset();
            path.moveTo(340, 104);
            path.quadTo(278.8f, 99.84f, 244.8f, 156);
            path.quadTo(224.4f, 187.2f, 183.6f, 208);
            path.lineTo(227.8f, 208);
            path.quadTo(289, 131.04f, 340, 149.76f);
            path.close();
            canvas.drawPath(path, paint);

            // Two corner fills follow, each starting further right (248.2, then 278.8) and meeting
            // the right edge lower (160.16, then 187.2), so the smaller one sits inside the
            // larger.
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(248.2f, 208);
            path.quadTo(282.2f, 147.68f, 340, 160.16f);
            path.lineTo(340, 208);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(palette[1]);
            path.reset();
            path.moveTo(278.8f, 208);
            path.quadTo(306, 178.88f, 340, 187.2f);
            path.lineTo(340, 208);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(palette[4]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            path.reset();
            // Bottom-left wedge bounded by x 0 to 57.8 and y 178.88 to 208.
            path.moveTo(57.8f, 208);
            path.quadTo(17, 193.44f, 0, 178.88f);
            path.lineTo(0, 208);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Page 2 is point-symmetric about the card centre (170, 104): each top-left shape has a
        // partner at (340 − x, 208 − y). For example (0, 27.04) pairs with (340, 180.96) and (119,
        // 33.28) with (221, 174.72); only the colours differ between partners.
        if (pageIndex == 2) {
            paint.setStrokeWidth(spacing + spacing * 2);
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.STROKE);
            // spacing / 3.0f is a 1 px stroke, and together with FILL_AND_STROKE it applies to
            // every page-2 shape.
            paint.setStrokeWidth(spacing / 3.0f);
            paint.setColor(palette[7]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(0, 27.04f);
            path.quadTo(51, 66.56f, 119, 33.28f);
            path.quadTo(173.4f, 2.08f, 221, 37.44f);
            path.quadTo(238, 49.92f, 251.6f, 74.88f);
            path.quadTo(255, 41.6f, 204, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(palette[4]);
            path.reset();
            // The start point (−30, −6) lies off the canvas, so the curve comes in from beyond the
            // top-left corner. Its tip is at x 241.4 − 3 / 6 = 240.9.
            path.moveTo(-spacing * 10, -spacing * 2);
            path.quadTo(51, 56.16f, 136, 0);
            path.quadTo(136, 0, 183.6f, 0);
            path.quadTo(224.4f, 8.32f, 241.4f - spacing / 6.0f, 37.44f);
            path.quadTo(227.8f, 8.32f, 221, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(palette[3]);
            path.reset();
            // The path is left open; the fill still joins it back to (244.8, 0) with a straight
            // edge, giving a crescent between two curves that share their first segment.
            path.moveTo(244.8f, 0);
            path.quadTo(292.4f, 112.32f, 231.2f, 160.16f);
            path.quadTo(312.8f, 124.8f, 319.6f, 0);
            canvas.drawPath(path, paint);

            // Same first curve but ending at x 275.4 instead of 319.6, so this narrower crescent
            // covers the inner part and palette[3] stays visible as an outer rim.
            paint.setColor(palette[1]);
            path.reset();
            path.moveTo(244.8f, 0);
            path.quadTo(292.4f, 112.32f, 231.2f, 160.16f);
            path.quadTo(302.6f, 124.8f, 275.4f, 0);
            canvas.drawPath(path, paint);

            paint.setColor(palette[4]);
            path.reset();
            path.moveTo(340, 58.24f);
            path.quadTo(323, 120.64f, 278.8f, 143.52f);
            path.quadTo(323, 149.76f, 340, 162.24f);
            path.close();
            canvas.drawPath(path, paint);

            // Shares the first curve of the shape above but returns straight to (340, 126.88), so
            // palette[3] covers its upper part and palette[4] shows only below that chord.
            paint.setColor(palette[3]);
            path.reset();
            path.moveTo(340, 58.24f);
            path.quadTo(323, 120.64f, 278.8f, 143.52f);
            path.lineTo(340, 126.88f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(palette[1]);
            path.reset();
            path.moveTo(340, 208);
            path.lineTo(340, 208 - 27.04f);
            path.quadTo(289, 141.44f, 221, 174.72f);
            path.quadTo(166.6f, 205.92f, 119, 170.56f);
            path.quadTo(102, 158.08f, 88.399994f, 133.12f);
            path.quadTo(85, 166.4f, 136, 208);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(palette[8]);
            path.reset();
            // (370, 214) mirrors the off-canvas start (−30, −6) of the top-left swoosh; likewise
            // 98.6 + 0.5 mirrors 240.9.
            path.moveTo(340 + spacing * 10, 208 + spacing * 2);
            path.quadTo(289, 151.84f, 204, 208);
            path.quadTo(204, 208, 156.4f, 208);
            path.quadTo(115.6f, 199.68f, 98.6f + spacing / 6.0f, 170.56f);
            path.quadTo(112.2f, 199.68f, 119, 208);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(palette[3]);
            path.reset();
            // Open left-edge crescents mirroring the right-edge pair; again the narrower
            // palette[1] shape covers all but a palette[3] rim.
            path.moveTo(95.2f, 208);
            path.quadTo(47.600006f, 95.68f, 108.8f, 47.839996f);
            path.quadTo(27.200012f, 83.2f, 20.399994f, 208);
            canvas.drawPath(path, paint);

            paint.setColor(palette[1]);
            path.reset();
            path.moveTo(95.2f, 208);
            path.quadTo(47.600006f, 95.68f, 108.8f, 47.839996f);
            path.quadTo(37.399994f, 83.2f, 64.600006f, 208);
            canvas.drawPath(path, paint);

            paint.setColor(palette[4]);
            path.reset();
            // Mirrors the right-edge shape and its palette[3] cover at (340 − x, 208 − y).
            path.moveTo(0, 149.76f);
            path.quadTo(17, 87.36f, 61.2f, 64.48f);
            path.quadTo(17, 58.24f, 0, 54.08f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(palette[3]);
            path.reset();
            path.moveTo(0, 149.76f);
            path.quadTo(17, 87.36f, 61.2f, 64.48f);
            path.lineTo(0, 81.12f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Draws into the bitmap returned by init, sized 340 × 208, with renderBackground and
     * attachBorder passed on to init. It adds content for the row in this.activePage and the next
     * row, advances that field by one and passes the collected link rectangles to export. Each
     * link field is considered only when it is non-null and non-empty.
     */
    public final Bitmap createCardBitmap(Context context, Activity activity, boolean renderBackground, boolean attachBorder, RenderRequest request) {
        Bitmap bitmap = init(context, renderBackground, attachBorder, 340, 208);
        // request.data must be a CardData, or the cast throws.
        cardData = (CardData) request.data;
        // Layout fields shared with CardRenderer. spacing 3 is the unit for most offsets below;
        // for example spacing * 8 gives the 24 px gap between contact rows.
        spacing = 3;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        textPadding = 12;
        palette = new int[]{
                Color.parseColor("#ffffff"),
                Color.parseColor("#168ead"),
                Color.parseColor("#18b2b9"),
                Color.parseColor("#5bc5cd"),
                Color.parseColor("#93d7d7"),
                Color.parseColor("#464646"),
                Color.parseColor("#000000"),
                Color.parseColor("#19a8b7"),
                Color.parseColor("#59c5cc"),
        };
        // Typeface.createFromAsset throws if the font file is absent from the app's assets, so a
        // missing font stops the whole render.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        boldTypeface = Typeface.create(typeface, Typeface.BOLD);
        defaultTypeface = Typeface.create(String.valueOf(0), Typeface.BOLD);

        // startRow and the local activePage both start equal to this.activePage; the local copy
        // later decides the row given to the second page's elements.
        int startRow = this.activePage;
        LinkedHashMap<String, CardElement> map = new LinkedHashMap<String, CardElement>();
        int activePage = this.activePage;

        if (startRow == activePage) activePage = startRow;
        // Page-1 logo: half size 24 and centre (88, 42), so the image spans x 64–112 and y 18–66,
        // and the circle outline gets a radius argument of 27.
        iconHalfSize = spacing * 8;
        iconCenterY = iconHalfSize + 18;
        iconCenterX = 88;
        addCircle(iconCenterX, iconCenterY, iconHalfSize + spacing, palette[1], Paint.Style.STROKE, 3.0f);
        Bitmap image = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), image);
        drawable.setBounds(iconCenterX - iconHalfSize, iconCenterY - iconHalfSize, iconCenterX + iconHalfSize, iconCenterY + iconHalfSize);
        addBitmap(drawable);

        // equalsIgnoreCase("") is true only for the empty string, so a link made only of spaces
        // still produces a clickable element.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement card = new CardElement();
            card.link = cardData.logoPhotoPathLink;
            card.page = this.activePage;
            // The element stores the left edge and the lower edge (42 + 24 = 66) rather than the
            // top, with a 48 × 48 size; every CardElement in this method follows the same
            // convention.
            card.x = iconCenterX - iconHalfSize;
            card.y = iconCenterY + iconHalfSize;
            card.width = iconHalfSize * 2;
            card.height = iconHalfSize * 2;
            map.put("Logo_Page1", card);
        }

        // The name column starts at x 167 and is 159 wide, so it ends at 326, 14 px short of the
        // right edge.
        textBoxX = 170 - spacing;
        textBoxY = 16 + spacing * 0;
        // opt holds the y returned by the last addText. It stays 16 when the name is empty, so the
        // designation is then placed from that starting y instead.
        int opt = 16;
        textBoxWidth = 340 - 181;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            opt = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, palette[6], Paint.Align.LEFT, textPadding + 6, boldTypeface, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // Measured with the same text, colour, size and typeface as the drawn name, so the
                // link box is as wide as what appears on the card.
                int width = measureTextWidth(cardData.fullName, palette[6], Paint.Align.LEFT, textPadding + 6, boldTypeface, textBoxWidth);
                CardElement card = new CardElement();
                card.link = cardData.fullNameLink;
                card.page = this.activePage;
                card.x = textBoxX;
                // This reduces to opt. The height opt − textBoxY treats addText's result as the y
                // just below the drawn text.
                card.y = textBoxY + (opt - textBoxY);
                card.width = width;
                card.height = opt - textBoxY;
                map.put("Name_Page1", card);
            }
        }

        if (activePage != this.activePage) activePage = this.activePage;
        // The designation's y is derived from opt, which tracks the bottom of the name when a name
        // was drawn.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, opt);

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            opt = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[2], Paint.Align.LEFT, textPadding + 2, boldTypeface, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.designation, palette[2], Paint.Align.LEFT, textPadding + 2, boldTypeface, textBoxWidth);
                CardElement card = new CardElement();
                card.link = cardData.designationLink;
                card.page = this.activePage;
                card.x = textBoxX;
                card.y = textBoxY + (opt - textBoxY);
                card.width = width;
                card.height = opt - textBoxY;
                map.put("Designation_Page1", card);
            }
        }

        if (activePage != this.activePage) activePage = this.activePage;
        // Contact column: text at x 48 and 146 wide; icons centred at x 30 (48 − 18) with half
        // size 9; the first row line is at y 108.
        textBoxWidth = 340 - 194;
        textBoxX = left * 4;
        textBoxY = 108 + spacing * 0;
        int iconHalf = spacing * 3;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The height is measured before drawing because textY, the text's top, lies half that
            // height above the row line, which centres the text on the icon's y. Integer division
            // drops the half pixel when the height is odd.
            textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textPadding - 2, defaultTypeface, 2);
            addDrawable(textBoxX - spacing * 6, textBoxY, iconHalf, R.drawable.new_phone, palette[1], Paint.Style.STROKE);
            textY = textBoxY - textHeight / 2;
            opt = addText(textBoxX, textY, textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, textPadding - 2, defaultTypeface, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                CardElement card = new CardElement();
                card.link = cardData.contactNumberLink;
                card.page = this.activePage;
                // left 21 and width 18 span 21 to 39, the same span as the drawn icon (30 ± 9).
                // top again holds the lower edge, textBoxY + 9.
                card.x = textBoxX - spacing * 9;
                card.y = textBoxY + iconHalf;
                card.width = spacing * 6;
                card.height = spacing * 6;
                map.put("Contact_Icon_Page1", card);
                int width = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, textPadding - 2, defaultTypeface, textBoxWidth);
                card = new CardElement();
                card.link = cardData.contactNumberLink;
                card.page = this.activePage;
                card.x = textBoxX;
                card.y = textY + (opt - textY);
                card.width = width;
                card.height = opt - textY;
                map.put("Contact_Page1", card);
            }
        }

        if (activePage != this.activePage) activePage = this.activePage;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // Rows advance by 24 px only when their text exists, so empty email, address or
            // website rows leave no gap. The phone row never advances the textBoxY, so an empty
            // phone leaves y 108 blank.
            textBoxY += spacing * 8;
            // With a phone row present, the email row line is 108 + 24 = 132; the icon and text
            // keep the same x as the phone row.
            textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textPadding - 2, defaultTypeface, 2);
            addDrawable(textBoxX - spacing * 6, textBoxY, iconHalf, R.drawable.new_email, palette[1], Paint.Style.STROKE);
            textY = textBoxY - textHeight / 2;
            opt = addText(textBoxX, textY, textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, textPadding - 2, defaultTypeface, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                CardElement card = new CardElement();
                card.link = cardData.emailLink;
                card.page = this.activePage;
                card.x = textBoxX - spacing * 9;
                card.y = textBoxY + iconHalf;
                card.width = spacing * 6;
                card.height = spacing * 6;
                map.put("Email_Icon_Page1", card);
                int width = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, textPadding - 2, defaultTypeface, textBoxWidth);
                card = new CardElement();
                card.link = cardData.emailLink;
                card.page = this.activePage;
                card.x = textBoxX;
                card.y = textY + (opt - textY);
                card.width = width;
                card.height = opt - textY;
                map.put("Email_Page1", card);
            }
        }

        if (activePage != this.activePage) activePage = this.activePage;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // The address row line is 24 below the previous filled row, for example 156 when phone
            // and email are both present.
            textBoxY += spacing * 8;
            textHeight = measureTextHeight(textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textPadding - 2, defaultTypeface, 2);
            addDrawable(textBoxX - spacing * 6, textBoxY, iconHalf, R.drawable.new_location, palette[1], Paint.Style.STROKE);
            textY = textBoxY - textHeight / 2;
            opt = addText(textBoxX, textY, textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, textPadding - 2, defaultTypeface, 2);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                CardElement card = new CardElement();
                card.link = cardData.addressLink;
                card.page = this.activePage;
                card.x = textBoxX - spacing * 9;
                card.y = textBoxY + iconHalf;
                card.width = spacing * 6;
                card.height = spacing * 6;
                map.put("Address_Icon_Page1", card);
                int width = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT, textPadding - 2, defaultTypeface, textBoxWidth);
                card = new CardElement();
                card.link = cardData.addressLink;
                card.page = this.activePage;
                card.x = textBoxX;
                card.y = textY + (opt - textY);
                card.width = width;
                card.height = opt - textY;
                map.put("Address_Page1", card);
            }
        }

        if (activePage != this.activePage) activePage = this.activePage;

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            // With all four rows filled, the website line is 180 and its icon spans y 171–189,
            // inside the 208 px card.
            textBoxY += spacing * 8;
            textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textPadding - 2, defaultTypeface, 2);
            addDrawable(textBoxX - spacing * 6, textBoxY, iconHalf, R.drawable.new_website, palette[1], Paint.Style.STROKE);
            textY = textBoxY - textHeight / 2;
            opt = addText(textBoxX, textY, textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, textPadding - 2, defaultTypeface, 2);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                CardElement card = new CardElement();
                card.link = cardData.websiteLink;
                card.page = this.activePage;
                card.x = textBoxX - spacing * 9;
                card.y = textBoxY + iconHalf;
                card.width = spacing * 6;
                card.height = spacing * 6;
                map.put("Website_Icon_Page1", card);
                int width = measureTextWidth(cardData.website, palette[2], Paint.Align.LEFT, textPadding - 2, defaultTypeface, textBoxWidth);
                card = new CardElement();
                card.link = cardData.websiteLink;
                card.page = this.activePage;
                card.x = textBoxX;
                card.y = textY + (opt - textY);
                card.width = width;
                card.height = opt - textY;
                map.put("Website_Page1", card);
            }
        }

        // Profile photo: half size 27 and centre (286, 154), each 54 px in from the right and
        // bottom edges.
        iconHalfSize = spacing * 9;
        iconCenterY = (208) - spacing * 18;
        iconCenterX = (340) - spacing * 18;
        // The 3 px frame stands 3 px outside the image: the rectangle spans 256–316 by 124–184
        // around an image at 259–313 by 127–181.
        addRect(iconCenterX - iconHalfSize - spacing, iconCenterY - iconHalfSize - spacing, iconCenterX + iconHalfSize + spacing, iconCenterY + iconHalfSize + spacing, palette[1], Paint.Style.STROKE, 3.0f);
        // cropRect pairs the profile photo with the square frame, where both logos use cropOval
        // with a circle outline.
        image = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        drawable = new BitmapDrawable(context.getResources(), image);
        drawable.setBounds(iconCenterX - iconHalfSize, iconCenterY - iconHalfSize, iconCenterX + iconHalfSize, iconCenterY + iconHalfSize);
        addBitmap(drawable);

        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement card = new CardElement();
            card.link = cardData.profilePhotoPathLink;
            card.page = this.activePage;
            card.x = iconCenterX - iconHalfSize;
            // Lower edge 154 + 27 = 181, with a 54 × 54 size.
            card.y = iconCenterY + iconHalfSize;
            card.width = iconHalfSize * 2;
            card.height = iconHalfSize * 2;
            map.put("Profile_Page1", card);
        }

        // The second page's elements go into the next row.
        if (activePage == this.activePage) this.activePage = activePage + 1;

        // The page-2 logo is centred on the card at (170, 104) with half size 63, spanning x
        // 107–233 and y 41–167, and its outline has a radius argument of 69 and a 5 px stroke.
        iconCenterY = 104;
        iconHalfSize = spacing * 21;
        iconCenterX = 170;
        addCircle(iconCenterX, iconCenterY, iconHalfSize + spacing * 2, palette[1], Paint.Style.STROKE, 5.0f);
        image = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        drawable = new BitmapDrawable(context.getResources(), image);
        drawable.setBounds(iconCenterX - iconHalfSize, iconCenterY - iconHalfSize, iconCenterX + iconHalfSize, iconCenterY + iconHalfSize);
        addBitmap(drawable);

        // Repeats the page-1 logo link check, so one link field produces both Logo_Page1 and
        // Logo_Page2, each tagged with its own row.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement card = new CardElement();
            card.link = cardData.logoPhotoPathLink;
            card.page = this.activePage;
            card.x = iconCenterX - iconHalfSize;
            card.y = iconCenterY + iconHalfSize;
            card.width = iconHalfSize * 2;
            card.height = iconHalfSize * 2;
            map.put("Logo_Page2", card);
        }

        // this.activePage has been advanced by one, so calling this again on the same instance starts one
        // row later.
        export("Horizontal", map);
        // Hands back the same bitmap that init returned at the start.
        return bitmap;
    }

}
