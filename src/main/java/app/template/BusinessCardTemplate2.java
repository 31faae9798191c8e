/*
 * Draws a vertical 208 by 340 px business card over two pages and records a clickable rectangle
 * for each linked item. renderCard sets up the canvas through init and places the profile photo,
 * name and designation. It then advances activePage, so the logo, company, tagline and contact
 * rows are tagged with the following page. drawPage paints the decorative shapes for page 1 or
 * page 2. Layout runs through the inherited cursor fields textBoxX, textBoxY and textBoxWidth,
 * which each block resets or advances in turn, so the order of the blocks matters. Each non-empty
 * link adds a CardElement to an insertion-ordered map that export receives at the end.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import util.RenderRequest;

import app.render.CardRenderer;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Page size, layout cursor, paint, path, canvas and activePage are inherited from CardRenderer and
 * shared by drawPage, renderCard and addElement.
 */
public final class BusinessCardTemplate2 extends CardRenderer {

    /**
     * imageRadius is reused: it is 56 for the profile photo and then 20 for the logo. textSize is
     * a base of 10 that calls offset to 12 (names), 9 (designation and tagline) and 8 (contact
     * rows). colors holds nine entries indexed by both drawPage and renderCard.
     */
    public int imageRadius, textSize, colors[];
    /**
     * boldTypeface is derived from the Lato regular asset through Typeface.create with BOLD rather
     * than loaded from a separate bold file.
     */
    public Typeface regularTypeface, boldTypeface;
    /**
     * Replaced on every renderCard call with request.data, and read by every block of the layout.
     */
    public CardData cardData;

    /**
     * Fills the card background, then adds the filled decorative curves for page 1 or page 2.
     * Several colours carry an alpha byte, so overlapping shapes blend.
     */
    @Override
    public final void drawPage(int page) {

        // Covers the whole 208 by 340 card with colors[6], which is opaque white. Any page number
        // other than 1 or 2 gets only this background.
        paint.setColor(colors[6]);
        canvas.drawRect(0, 0, 208, 340, paint);

        if (page == 1) {

            {
                // Clears earlier paint state so the shapes start from a plain anti-aliased fill.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(colors[0]);
                paint.setStyle(Paint.Style.FILL);

                path.reset();
                // The top-right wave runs from x 45.76 on the top edge down to y 146.2 on the
                // right edge, and closes back along the edges.
                path.moveTo(45.76f, 0);
                path.quadTo(49.92f, 57.8f, 104f, 47.6f);
                path.quadTo(145.6f, 44.2f, 156f, 85f);
                path.cubicTo(162.24f, 102f, 156f, 156.4f, 208f, 146.2f);
                path.lineTo(208f, 0);

                path.close();

                // A second closed loop, spanning about y 272 to 308, is added to the same path so
                // both contours fill in the single drawPath call below.
                path.moveTo(93.6f, 272f);
                path.cubicTo(41.6f, 268.6f, 41.6f, 309.4f, 93.6f, 307.7f);
                path.cubicTo(135.2f, 316.2f, 135.2f, 272f, 93.6f, 272f);

                path.close();

                canvas.drawPath(path, paint);

                paint.setColor(colors[2]);

                path.reset();
                path.moveTo(208f, 0);
                path.lineTo(166.4f, 0);
                path.cubicTo(135.2f, 78.2f, 249.6f, 85f, 170.56f, 153f);
                path.cubicTo(164.32f, 173.4f, 172.64f, 187f, 208f, 204f);

                path.close();

                canvas.drawPath(path, paint);

                paint.setColor(colors[1]);

                path.reset();
                // The bottom-left wave in colors[1] (alpha 0x80) starts at y 289 on the left edge.
                // The small loop near (41.6, 27.2) added next shares the same fill.
                path.moveTo(0, 289f);
                path.cubicTo(31.2f, 272f, 72.8f, 357f, 124.8f, 323f);
                path.cubicTo(145.6f, 306f, 166.4f, 323f, 176.8f, 340f);
                path.lineTo(0, 340f);

                path.close();

                path.moveTo(41.6f, 27.2f);
                path.quadTo(83.2f, 27.2f, 93.6f, 54.4f);
                path.cubicTo(93.6f, 57.8f, 93.6f, 68f, 83.2f, 68f);
                path.cubicTo(68.64f, 68f, 56.16f, 51f, 54.08f, 47.6f);
                path.cubicTo(54.08f, 44.2f, 31.2f, 40.8f, 41.6f, 27.2f);
                path.close();

                canvas.drawPath(path, paint);

                path.reset();
                // This wave starts higher, at y 238, and is painted in semi-transparent colors[2]
                // over the colors[1] wave, so the two blend where they overlap.
                path.moveTo(0, 238f);
                path.cubicTo(41.6f, 231.2f, 27.04f, 255f, 62.4f, 289f);
                path.cubicTo(93.6f, 306f, 124.8f, 272f, 151.84f, 340f);
                path.lineTo(0, 340f);

                path.close();

                paint.setColor(colors[2]);
                canvas.drawPath(path, paint);

                // Leaves the shared paint plain and anti-aliased for whoever draws next.
                paint.reset();
                paint.setAntiAlias(true);
            }

        }
        if (page == 2) {
            {
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(colors[1]);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(2);
                paint.setColor(colors[7]);
                path.reset();
                // A blob in colors[7] runs from x 156 on the top edge to y 129.2 on the right
                // edge.
                path.moveTo(156f, 0);
                path.cubicTo(160.16f, 51f, 218.4f, -6.8f, 187.2f, 85f);
                path.cubicTo(176.8f, 112.2f, 191.36f, 119f, 208f, 129.2f);
                path.lineTo(208f, 0);

                path.close();
                canvas.drawPath(path, paint);
                paint.setColor(colors[8]);

                path.reset();
                // Two contours filled together in colors[8]: a sliver hugging the right edge from
                // y 64.6 to 153, and a wave from y 238 on the left edge down to the bottom.
                path.moveTo(208f, 64.6f);
                path.quadTo(197.6f, 68f, 197.6f, 81.6f);
                path.lineTo(197.6f, 91.8f);
                path.cubicTo(197.6f, 108.8f, 166.4f, 136f, 208f, 153f);
                path.close();

                path.moveTo(0, 238f);
                path.cubicTo(35.36f, 231.2f, 37.44f, 323f, 72.8f, 323f);
                path.cubicTo(93.6f, 323f, 145.6f, 306f, 166.4f, 340f);
                path.lineTo(0, 340f);

                path.close();

                canvas.drawPath(path, paint);
                paint.setColor(colors[2]);

                path.reset();
                // A strip in colors[2] rises from x 52 on the bottom edge to y 323 and runs to the
                // right edge.
                path.moveTo(52f, 340f);
                path.cubicTo(124.8f, 238f, 104f, 323f, 176.8f, 323f);
                path.lineTo(208f, 323f);
                path.lineTo(208f, 340f);

                path.close();
                canvas.drawPath(path, paint);
            }
        }


    }

    /**
     * Builds the card bitmap through init, then places each block in a fixed order and collects a
     * CardElement for every field that has a link. It passes those elements to export and returns
     * the bitmap that init produced.
     */
    public final Bitmap renderCard(final Context mContext, Activity mActivity, boolean asBitmap, boolean toFile, RenderRequest request) {
        Bitmap bitmap = init(mContext, asBitmap, toFile, 208, 340);
        cardData = request.data;

        RectF backgroundBounds = new RectF();
        // In this method the inherited fields are used as a layout cursor. textBoxX holds the x
        // coordinate, textBoxY holds the y coordinate and textBoxWidth holds the wrap width passed to
        // addText.
        spacing = 5;
        left = 20;
        margin = 5;
        textBoxY = 5;
        textBoxX = 20;
        textBoxWidth = 0;
        textSize = 10;
        // The font is loaded from the app assets on every call.
        regularTypeface = Typeface.createFromAsset(mContext.getAssets(), "Fonts/new/Lato-Regular.ttf");
        boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);

        // Color.parseColor reads eight-digit strings as alpha first, so entries 1, 2 and 8 are
        // translucent. Index 5 (black) and index 4 are the main text colours, and index 6 is the
        // background.
        colors = new int[]{Color.parseColor("#55a2d7"), Color.parseColor("#80d69b1f"), Color.parseColor("#99ab2154"),
                Color.parseColor("#ccdadf"), Color.parseColor("#c29240"), Color.parseColor("#000000"), Color.parseColor("#FFFFFF"),
                Color.parseColor("#d79626"), Color.parseColor("#BE55a2d7")};
        CornerPathEffect mPathEffect = new CornerPathEffect(41.600002f);

        // startRow remembers the page this render started on, so the check after the profile block
        // can tell whether the page already moved.
        int startRow = 0;
        startRow = this.activePage;
        // LinkedHashMap keeps keys in insertion order, so export sees the elements in layout
        // order. Reusing a key would replace its earlier element.
        LinkedHashMap elements = new LinkedHashMap<>();
        {
            imageRadius = 56;
            textBoxX = 104;
            textBoxY = 136;
            // With integer division, 5 * 3 / 4 is 3, so the ring is centred at (107, 139), 3 px
            // right of and below the photo centre (104, 136).
            int x = textBoxX + spacing * 3 / 4;
            int y = textBoxY + spacing * 3 / 4;
            addCircle(x, y, imageRadius, colors[4], Paint.Style.FILL, 0);
            Bitmap profileBitmap = cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), spacing / 2);
            BitmapDrawable profileDrawable = new BitmapDrawable(mContext.getResources(), profileBitmap);
            // The bounds give a 112 px square from (48, 80) to (160, 192), centred on (104, 136).
            profileDrawable.setBounds(textBoxX - imageRadius, textBoxY - imageRadius, textBoxX + imageRadius, textBoxY + imageRadius);
            addBitmap(profileDrawable);

            // A link is recorded only when it is neither null nor empty, and the same test guards
            // every link below. Here the rectangle is x 48, y 192 (the photo's bottom edge), 112
            // by 112.
            if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.profilePhotoPathLink;
                element.page = this.activePage;
                element.x = textBoxX - imageRadius;
                element.y = textBoxY + imageRadius;
                element.width = element.height = imageRadius * 2;
                elements.put("Profile_pic_Page1", element);
            }

            {
                textBoxX = 37;
                textBoxWidth = 133;
                // The cursor becomes 136 + 56 + 10 = 202, which is 10 px below the photo's bottom
                // edge at 192.
                textBoxY = textBoxY + imageRadius + spacing * 2;
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    // Uppercasing with Locale.ROOT keeps the measured and drawn text identical
                    // whatever the device locale.
                    int height = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, textSize + 2, boldTypeface, 2);
                    addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[5], Paint.Align.CENTER, textSize + 2, boldTypeface, 2);
                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, textSize + 2, boldTypeface, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.fullNameLink;
                        element.page = this.activePage;
                        // The box spans 37 to 170, so the link rectangle is centred at 37 + 66 =
                        // 103.
                        element.x = textBoxX + (textBoxWidth / 2) - (width / 2);
                        element.y = textBoxY;
                        element.width = width;
                        element.height = -height;
                        elements.put("Name_Page1", element);
                    }

                    // The designation, if present, starts 5 px below the name. With no name, it
                    // takes the name's place at y 202.
                    textBoxY += height + spacing;
                }
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    int height = measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, textSize - 1, regularTypeface, 2);
                    addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, textSize - 1, regularTypeface, 2);
                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, textSize - 1, regularTypeface, textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = cardData.designationLink;
                        element.page = this.activePage;
                        element.x = textBoxX + (textBoxWidth / 2) - (width / 2);
                        element.y = textBoxY;
                        element.width = width;
                        element.height = -height;
                        elements.put("Designation_Page1", element);
                    }
                }
                // When activePage still equals the value saved at the start, it moves up by one.
                // The logo, company and contact elements below then carry the next page number.
                if (startRow == this.activePage) this.activePage = startRow = this.activePage + 1;
            }
        }

        {
            // The logo is a 40 px square from (84, 31) to (124, 71). Its link rectangle is x 84, y
            // 71, 40 by 40.
            textBoxY = 51;
            imageRadius = 20;
            textBoxX = 104;
            Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
            BitmapDrawable logoDrawable = new BitmapDrawable(mContext.getResources(), logoBitmap);
            logoDrawable.setBounds(textBoxX - imageRadius, textBoxY - imageRadius, textBoxX + imageRadius, textBoxY + imageRadius);
            addBitmap(logoDrawable);

            if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.logoPhotoPathLink;
                element.page = this.activePage;
                element.x = textBoxX - imageRadius;
                element.y = textBoxY + imageRadius;
                element.width = element.height = imageRadius * 2;
                elements.put("Logo_Page2", element);
            }
        }

        {
            textBoxX = 31;
            // The company block starts at 51 + 20 + 5 = 76, 5 px below the logo.
            textBoxY = textBoxY + imageRadius + spacing;
            textBoxWidth = 145;
            if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                // Here the return value of addText is used as the y just below the drawn text. As
                // a result, height - textBoxY is the text's own height, and element.y below is that
                // bottom edge.
                int height = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[5], Paint.Align.CENTER, textSize + 2, boldTypeface, 2);
                if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                    int width = measureTextWidth(cardData.companyName, colors[5], Paint.Align.CENTER, textSize + 2, boldTypeface, textBoxWidth);
                    CardElement element = new CardElement();
                    element.link = cardData.companyNameLink;
                    element.page = this.activePage;
                    // This centres the tag box in the 145 px textBoxY: 31 + 72 - width / 2.
                    element.x = textBoxX + (textBoxWidth / 2) - (width / 2);
                    element.y = textBoxY + (height - textBoxY);
                    element.width = width;
                    element.height = height - textBoxY;
                    elements.put("CompanyName_Page2", element);
                }

                // The tagline, if present, starts 5 px below the company name's bottom. Otherwise
                // the cursor stays at 76.
                textBoxY = height + spacing;
            }
            if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                // addText returns the bottom y here too, so the tagline link uses the same
                // bottom-edge convention as the company name.
                int height = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[5], Paint.Align.CENTER, textSize - 1, regularTypeface, 2);
                if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                    int width = measureTextWidth(cardData.tagLine, colors[0], Paint.Align.CENTER, textSize - 1, regularTypeface, textBoxWidth);
                    CardElement element = new CardElement();
                    element.link = cardData.tagLineLink;
                    element.page = this.activePage;
                    element.x = textBoxX + (textBoxWidth / 2) - (width / 2);
                    element.y = textBoxY + (height - textBoxY);
                    element.width = width;
                    element.height = height - textBoxY;
                    elements.put("TagLine_Page2", element);
                }
                textBoxY = height + spacing;
            }
            // Adds a 10 px gap between the header text and the first contact row.
            textBoxY += spacing * 2;
            // Contact text runs from x 56 to 166, starting 5 px right of the icon link box, which
            // spans x 31 to 51.
            textBoxX = 56;
            textBoxWidth = 110;
            if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                // The height is measured before drawing, because the text is centred on the icon's
                // midline below.
                int height = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[5], Paint.Align.LEFT, textSize - 2, boldTypeface, 2);
                // addElement gets textBoxY by value, so its jump to the top margin does not move
                // this cursor. Its activePage++ does change this.activePage, which then becomes the page of
                // every later element.
                addElement(textBoxY, spacing * 2 * 2, R.drawable.new_phone, colors[0], "Contact_icon_Page2", cardData.contactNumberLink, elements);
                // The net effect is +10, the icon's vertical centre (textBoxY + size / 2). The text
                // is then drawn at that centre minus half its height, so it sits level with the
                // icon.
                textBoxY = textBoxY += spacing * 2;
                addText(textBoxX, textBoxY - height / 2, textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.LEFT, textSize - 2, boldTypeface, 2);
                if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                    int width = measureTextWidth(cardData.contactNumber, colors[2], Paint.Align.LEFT, textSize - 2, boldTypeface, textBoxWidth);
                    CardElement element = new CardElement();
                    element.link = cardData.contactNumberLink;
                    element.page = this.activePage;
                    element.x = textBoxX;
                    element.y = textBoxY - height / 2;
                    element.width = width;
                    element.height = -height;
                    elements.put("Contact_page2", element);
                }
                // Each row uses 10 + 20 = 30 px. Empty fields are skipped without taking any
                // space, so the remaining rows close up.
                textBoxY += spacing * 2 * 2;
            }
            if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                int height = measureTextHeight(textBoxWidth, cardData.email, colors[5], Paint.Align.LEFT, textSize - 2, boldTypeface, 2);
                // The icon and the text get separate map keys with the same link, so either one
                // can be tapped.
                addElement(textBoxY, spacing * 2 * 2, R.drawable.new_email, colors[0], "Email_icon_Page2", cardData.emailLink, elements);
                textBoxY = textBoxY += spacing * 2;
                addText(textBoxX, textBoxY - height / 2, textBoxWidth, cardData.email, colors[4], Paint.Align.LEFT, textSize - 2, boldTypeface, 2);
                if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                    int width = measureTextWidth(cardData.email, colors[2], Paint.Align.LEFT, textSize - 2, boldTypeface, textBoxWidth);
                    CardElement element = new CardElement();
                    element.link = cardData.emailLink;
                    element.page = this.activePage;
                    element.x = textBoxX;
                    element.y = textBoxY - height / 2;
                    element.width = width;
                    element.height = -height;
                    elements.put("Email_page2", element);
                }
                textBoxY += spacing * 2 * 2;
            }
            if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                int height = measureTextHeight(textBoxWidth, cardData.address, colors[0], Paint.Align.LEFT, textSize - 2, boldTypeface, 2);
                // Only the address is measured with colors[0]; it is drawn in colors[4] like the
                // other rows.
                addElement(textBoxY, spacing * 2 * 2, R.drawable.new_location, colors[0], "Address_icon_Page2", cardData.addressLink, elements);
                textBoxY = textBoxY += spacing * 2;
                addText(textBoxX, textBoxY - height / 2, textBoxWidth, cardData.address, colors[4], Paint.Align.LEFT, textSize - 2, boldTypeface, 2);
                if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                    int width = measureTextWidth(cardData.address, colors[2], Paint.Align.LEFT, textSize - 2, boldTypeface, textBoxWidth);
                    CardElement element = new CardElement();
                    element.link = cardData.addressLink;
                    element.page = this.activePage;
                    element.x = textBoxX;
                    element.y = textBoxY - height / 2;
                    element.width = width;
                    element.height = -height;
                    elements.put("Address_page2", element);
                }
                textBoxY += spacing * 2 * 2;
            }
            if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                int height = measureTextHeight(textBoxWidth, cardData.website, colors[5], Paint.Align.LEFT, textSize - 2, boldTypeface, 2);
                // The website row is the last one, and the cursor advance after it is not read
                // again.
                addElement(textBoxY, spacing * 2 * 2, R.drawable.new_website, colors[0], "Website_icon_Page2", cardData.websiteLink, elements);
                textBoxY = textBoxY += spacing * 2;
                addText(textBoxX, textBoxY - height / 2, textBoxWidth, cardData.website, colors[4], Paint.Align.LEFT, textSize - 2, boldTypeface, 2);
                if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                    int width = measureTextWidth(cardData.website, colors[2], Paint.Align.LEFT, textSize - 2, boldTypeface, textBoxWidth);
                    CardElement element = new CardElement();
                    element.link = cardData.websiteLink;
                    element.page = this.activePage;
                    element.x = textBoxX;
                    element.y = textBoxY - height / 2;
                    element.width = width;
                    element.height = -height;
                    elements.put("Website_page2", element);
                }
                textBoxY += spacing * 2 * 2;
            }
        }

        // Runs only after every block is placed, so the map holds every linked element of both
        // pages.
        export("Vertical", elements);

        return bitmap;
    }

    /**
     * Draws a stroked icon centred at x = 41 and records an element for it under key, but only
     * when link is non-empty. An icon that reaches the bottom margin is moved to the next page.
     */
    public final void addElement(int rowTop, final int size, final int id, final int color, String key, final String link, LinkedHashMap elements) {
        // An icon that would run past the bottom margin goes to the top of the next page
        if ((rowTop + size) + (size / 4) >= 340 - margin) {
            // This increment changes the shared page counter, so the icon's element and every
            // later element get the new page number.
            activePage++;
        } else {
            rowTop = rowTop;
        }
        // The condition is unchanged from the check above, so this runs exactly when row was
        // advanced. With size 20 and margin 5 that happens for rowTop >= 310, and the icon then
        // restarts at y = 5.
        if ((rowTop + size) + (size / 4) >= 340 - margin) {
            rowTop = margin;
        }
        // With size 20 the icon is drawn with size * 0.4 = 8, centred on rowTop + 10.
        addDrawable(41, rowTop + size / 2, (int) (size * 0.4), id, color, Paint.Style.STROKE);

        // rowTop here may already be reset to the top margin, so the link box follows the moved
        // icon. With size 20 it spans x 31 to 51 and has height -20.
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = link;
            element.page = activePage;
            element.x = 41 - size / 2;
            element.y = rowTop;
            element.width = size;
            element.height = -size;
            elements.put(key, element);
        }
    }
}
