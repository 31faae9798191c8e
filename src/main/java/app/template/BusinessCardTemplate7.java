/*
 * Lays out a two-sided vertical business card on a 208 by 340 canvas from a CardData record, using
 * a bold Lato typeface and a six-colour palette. renderCard sets the inherited layout fields, then
 * places the profile picture, name, designation and labelled contact rows on one side, advances
 * activePage, and places the logo, company name, tagline and website on the next. Each item that
 * carries a non-empty link also gets a CardElement hit box in a LinkedHashMap, which is passed to
 * export once layout ends. drawPage paints the background and the slanted corner and edge shapes,
 * and on page 1 a square frame. It reads palette, width, height and spacing, which renderCard
 * sets. Both methods write the shared textBoxX, textBoxY and imageRadius fields.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;

import util.RenderRequest;

import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

public final class BusinessCardTemplate7 extends CardRenderer {
    /**
     * Cast from the render request in renderCard; every text, image path and link drawn on the
     * card is read from it.
     */
    public CardData cardData;
    /**
     * Set to 208 and 340 in renderCard to match the bitmap size; drawPage uses them for the
     * rounded background.
     */
    public float width;
    public float height;
    /**
     * Base size 12: the name uses 14, the company name 12, the row labels 11, and all other text
     * 10.
     */
    public int textSize;
    public Typeface typeface;
    /**
     * Roles by index: 0 for the main shapes and the company name, 1 for the second shape colour, 2
     * for the background, 3 for the photo frame, 4 for body text and 5 for the name.
     */
    public int[] palette;
    /**
     * The label column starts at x 35 and is 47 wide, ending at 82, which leaves a 3-unit gap
     * before the value column at 85.
     */
    public int labelX;
    public int labelWidth;
    /**
     * Half the side length of the square in which an image is drawn, so the image bounds run from
     * the centre minus this value to the centre plus it.
     */
    public int imageRadius;

    @Override
    public final void drawPage(int pageNo) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(palette[2]);

        // With spacing 5 the corner radius is 15; this fill comes first so the shapes below are
        // drawn over it.
        canvas.drawRoundRect(0, 0, width, height, spacing * 3, spacing * 3, paint);

        paint.setColor(palette[0]);
        paint.setStrokeWidth(spacing / (float) 4);
        paint.setStyle(Paint.Style.FILL);
        // The shared path is reset before each shape; without the reset, earlier contours would be
        // painted again in the new colour.
        path.reset();
        // Top-left corner piece: it runs along the top to x 16.64, curves down to (0, 27.2),
        // continues to (0, 51), and closes diagonally back to (52, 0).
        path.moveTo(52f, 0);
        path.lineTo(16.64f, 0f);
        path.quadTo(-2.08f, 0f, 0, 27.2f);
        path.lineTo(0, 51f);
        path.close();
        canvas.drawPath(path, paint);

        // Parallelogram along the top edge, between x 56.16 and 154.96, that tapers to a height of
        // 25.5.
        path.reset();
        path.moveTo(82.16f, 0f);
        path.lineTo(56.16f, 25.5f);
        path.lineTo(124.8f, 25.5f);
        path.lineTo(154.96f, 0f);
        path.close();
        canvas.drawPath(path, paint);

        // Fills the slanted gap between the two top pieces, where x runs from 26 to 82.16, so the
        // top band reads as alternating colours.
        paint.setColor(palette[1]);
        path.reset();
        path.moveTo(52f, 0);
        path.lineTo(26f, 25.5f);
        path.lineTo(56.16f, 25.5f);
        path.lineTo(82.16f, 0f);
        path.close();
        canvas.drawPath(path, paint);

        // Left-edge strips are 26 wide and slanted by about 27 units. This one starts where the
        // corner piece ends, at y 51.
        path.reset();
        path.moveTo(0f, 51f);
        path.lineTo(26f, 25.5f);
        path.lineTo(26, 108.8f);
        path.lineTo(0f, 136f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0f, 226.1f);
        path.lineTo(26f, 198.9f);
        path.lineTo(26f, 248.2f);
        path.lineTo(0f, 275.4f);
        path.close();
        canvas.drawPath((path), paint);

        path.reset();
        path.moveTo(0f, 282.2f);
        path.lineTo(26f, 255f);
        path.lineTo(26f, 316.2f);
        path.lineTo(0f, 292.4f);
        path.close();
        canvas.drawPath((path), paint);

        // Fills the left edge from y 136, where the first second-colour strip ends, down to 219.3.
        paint.setColor(palette[0]);
        path.reset();
        path.moveTo(0f, 136f);
        path.lineTo(26f, 108.8f);
        path.lineTo(26f, 192.1f);
        path.lineTo(0f, 219.3f);
        path.close();
        canvas.drawPath(path, paint);

        // Half-size is 41 - 5 / 2 = 39 (integer division) around (76, 81), the same centre
        // renderCard gives the profile picture at half-size 34, leaving a 5-unit frame. This
        // overwrites textBoxY, textBoxX and imageRadius, which renderCard also uses as working
        // fields.
        if (pageNo == 1) {
            textBoxY = 81;
            imageRadius = 41 - spacing / 2;
            textBoxX = 76;

            paint.setColor(palette[3]);
            canvas.drawRect(textBoxX - imageRadius, textBoxY - imageRadius, textBoxX + imageRadius, textBoxY + imageRadius, paint);
        }
    }

    public final Bitmap renderCard(Context context, Activity activity, boolean antialias, boolean dithering, RenderRequest renderRequest) {
        Bitmap bitmap = init(context, antialias, dithering, 208, 340);

        // A request whose data is not a CardData makes this cast throw ClassCastException.
        cardData = (CardData) renderRequest.data;

        // Every spacing-derived value depends on this: leftMargin becomes 20, margin 5, and the
        // gaps between stacked texts 5.
        spacing = 5;
        leftMargin = spacing * 4;
        margin = spacing;

        textBoxY = spacing;
        textBoxX = spacing * 4;
        textBoxWidth = Math.round(0);
        height = 340f;
        width = 208f;

        textSize = 12;
        // The regular Lato face is loaded from the app assets, then a bold style is derived from
        // it, so all text on the card is bold.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);
        palette = new int[]{
                Color.parseColor("#075b35"), Color.parseColor("#d3b428"),
                Color.parseColor("#c2c5ca"), Color.parseColor("#a6a9b0"),
                Color.parseColor("#474b4e"), Color.parseColor("#000000")};
        textSize = 12;

        // activePage is saved before the front side is laid out, so the later check advances the
        // page once, and only if nothing else changed it during layout.
        int tempRow = activePage;
        // Keys are fixed strings, so each item adds at most one entry; insertion order is kept for
        // export.
        LinkedHashMap<String, CardElement> scannablePositionList = new LinkedHashMap<>();

        // Profile picture, name and designation
        {
            // Profile square centred at (76, 81) with half-size 34, so the bounds are x 42 to 110
            // and y 47 to 115.
            textBoxY = 81;
            imageRadius = 34;
            textBoxX = 76;

            Bitmap sourceBmp = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
            // The profile picture is cropped to a rectangle, while the logo later uses cropOval.
            Bitmap croppedBmp = cropRect(sourceBmp, 0);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), croppedBmp);
            bitmapDrawable.setBounds(textBoxX - imageRadius, textBoxY - imageRadius, textBoxX + imageRadius, textBoxY + imageRadius);
            addBitmap(bitmapDrawable);
            if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.profilePhotoPathLink;
                cardElement.page = activePage;
                // Hit boxes store the bottom edge in y and extend upward by height. Here y is 115
                // and the height is 68, so the box spans y 47 to 115, the same as the image.
                cardElement.x = textBoxX - imageRadius;
                cardElement.y = textBoxY + imageRadius;
                cardElement.width = imageRadius * 2;
                cardElement.height = imageRadius * 2;
                scannablePositionList.put("Profile_Page2", cardElement);
            }

            // Name column: x 35, width 162, right edge 197.
            textBoxX = 35;
            textBoxWidth = 162;

            // th totals the heights of the name (plus spacing) and the designation, so the pair is
            // centred on y 170. For example, heights of 17 and 12 give th 34, and the name starts
            // at 170 - 17 = 153.
            int th = 0;
            if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                th = measureTextHeight(textBoxWidth, cardData.fullName, palette[4], Paint.Align.LEFT, textSize + 2, typeface, 2)
                        + spacing;
            }
            if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                th = th + measureTextHeight(textBoxWidth, cardData.designation, palette[4], Paint.Align.LEFT, textSize - 2, typeface, 2);
            }
            textBoxY = 170 - th / 2;

            if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                // addText returns the bottom y of the drawn text; the next line is stacked from
                // it, and it is the hit box's bottom edge.
                int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, palette[5], Paint.Align.LEFT, textSize + 2, typeface, 2);
                if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                    int boxWidth = measureTextWidth(cardData.fullName, palette[0], Paint.Align.LEFT, textSize + 2, typeface, textBoxWidth);
                    CardElement cardElement = new CardElement();
                    cardElement.link = cardData.fullNameLink;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX;
                    cardElement.y = textBottom;
                    cardElement.width = boxWidth;
                    cardElement.height = textBottom - textBoxY;
                    scannablePositionList.put("ProfileName_Page1", cardElement);
                }
                // The designation starts one spacing below the name; it is not moved if the name
                // is empty.
                textBoxY = textBottom + spacing;
            }

            if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[4], Paint.Align.LEFT, textSize - 2, typeface, 2);
                if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                    int boxWidth = measureTextWidth(cardData.designation, palette[4], Paint.Align.LEFT, textSize - 2, typeface, textBoxWidth);
                    CardElement cardElement = new CardElement();
                    cardElement.link = cardData.designationLink;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX;
                    cardElement.y = textBottom;
                    cardElement.width = boxWidth;
                    cardElement.height = textBottom - textBoxY;
                    scannablePositionList.put("Designation_Page1", cardElement);
                }
            }
        }
        // Phone, email and address
        {
            // Value column at x 85, width 112, so its right edge at 197 lines up with the name
            // column.
            textBoxX = 85;
            textBoxWidth = 112;

            labelX = 35;
            labelWidth = 47;
            // Each present row adds its height plus spacing, so the block centred on y 278
            // includes a trailing 5-unit gap.
            int th = 0;
            if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                th = th + measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textSize - 2, typeface, 2)
                        + spacing;
            }
            if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                th = th + measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, textSize - 2, typeface, 2)
                        + spacing;
            }
            if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                // The address is measured with 3 as the last argument, where the other rows pass
                // 2; addText later receives the same 3, so the measured and drawn heights agree.
                th = th + measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, textSize - 2, typeface, 3)
                        + spacing;
            }
            textBoxY = 278 - th / 2;
            if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                // The label shares the value's top y, and its return value is ignored, so each
                // row's height comes from the value text alone.
                addText(labelX, textBoxY, labelWidth, "Phone    :", palette[4], Paint.Align.LEFT, textSize - 1, typeface, 2);
                int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textSize - 2, typeface, 2);
                if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                    int boxWidth = measureTextWidth(cardData.contactNumber, palette[0], Paint.Align.LEFT, textSize - 2, typeface, textBoxWidth);
                    CardElement cardElement = new CardElement();
                    cardElement.link = cardData.contactNumberLink;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX;
                    cardElement.y = textBottom;
                    cardElement.width = boxWidth;
                    cardElement.height = textBottom - textBoxY;
                    scannablePositionList.put("Contact", cardElement);
                }
                textBoxY = textBottom + spacing;
            }

            if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                addText(labelX, textBoxY, labelWidth, "Email     :", palette[4], Paint.Align.LEFT, textSize - 1, typeface, 2);
                int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, textSize - 2, typeface, 2);
                if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                    int boxWidth = measureTextWidth(cardData.email, palette[0], Paint.Align.LEFT, textSize - 2, typeface, textBoxWidth);
                    CardElement cardElement = new CardElement();
                    cardElement.link = cardData.emailLink;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX;
                    cardElement.y = textBottom;
                    cardElement.width = boxWidth;
                    cardElement.height = textBottom - textBoxY;
                    scannablePositionList.put("Email", cardElement);
                }
                textBoxY = textBottom + spacing;
            }

            if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                addText(labelX, textBoxY, labelWidth, "Address :", palette[4], Paint.Align.LEFT, textSize - 1, typeface, 2);
                int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, textSize - 2, typeface, 3);
                if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                    int boxWidth = measureTextWidth(cardData.address, palette[0], Paint.Align.LEFT, textSize - 2, typeface, textBoxWidth);
                    CardElement cardElement = new CardElement();
                    cardElement.link = cardData.addressLink;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX;
                    cardElement.y = textBottom;
                    cardElement.width = boxWidth;
                    cardElement.height = textBottom - textBoxY;
                    scannablePositionList.put("Address", cardElement);
                }
            }
        }

        if (tempRow == activePage) {
            // Items laid out from here on record the next page number in their hit boxes.
            activePage = activePage + 1;
        }
        // Logo, company name, tagline and website
        {
            // Logo half-size 29. th starts at 29 + spacing = 34 for the logo before the company
            // name and tagline heights are added.
            imageRadius = 29;
            textBoxX = 31;
            textBoxWidth = 156;
            int th = 29 + spacing;
            if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                th = th + measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, textSize - 0, typeface, 2) + spacing;
            }

            if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                th = th + measureTextHeight(textBoxWidth, cardData.tagLine, palette[0], Paint.Align.CENTER, textSize - 2, typeface, 2);
            }
            // 340 / 2 is the vertical centre. For example, a company name 15 high and a tagline 12
            // high give th 34 + 20 + 12 = 66, so the logo centre is at 170 - 33 = 137.
            textBoxY = 340 / 2 - th / 2;

            // With centre x 108 and half-size 29, the logo spans x 79 to 137.
            textBoxX = 108;

            Bitmap sourceBmp = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
            Bitmap croppedBmp = cropOval(sourceBmp, 0);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), croppedBmp);
            bitmapDrawable.setBounds(textBoxX - imageRadius, textBoxY - imageRadius, textBoxX + imageRadius, textBoxY + imageRadius);
            addBitmap(bitmapDrawable);
            if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.logoPhotoPathLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX - imageRadius;
                cardElement.y = textBoxY + imageRadius;
                cardElement.width = imageRadius * 2;
                cardElement.height = imageRadius * 2;
                scannablePositionList.put("logo_Page1", cardElement);
            }

            textBoxX = 31;
            textBoxWidth = 156;

            // Text starts one spacing below the logo's bottom edge.
            textBoxY = textBoxY + imageRadius + spacing;
            if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                // The company name is upper-cased both here and in the width measurement, so the
                // drawn text and its hit box match.
                int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, textSize - 0, typeface, 2);
                if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                    int boxWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, textSize - 0, typeface, textBoxWidth);
                    CardElement cardElement = new CardElement();
                    cardElement.link = cardData.companyNameLink;
                    cardElement.page = activePage;
                    // Centred text has its box centred on x=108, the logo's centre textBoxY.
                    cardElement.x = 108 - boxWidth / 2;
                    cardElement.y = textBottom;
                    cardElement.width = boxWidth;
                    cardElement.height = textBottom - textBoxY;
                    scannablePositionList.put("Company_page2", cardElement);
                }
                textBoxY = textBottom + spacing;
            }

            if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[4], Paint.Align.CENTER, textSize - 2, typeface, 2);
                if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                    int boxWidth = measureTextWidth(cardData.tagLine, palette[0], Paint.Align.CENTER, textSize - 2, typeface, textBoxWidth);
                    CardElement cardElement = new CardElement();
                    cardElement.link = cardData.tagLineLink;
                    cardElement.page = activePage;
                    // Centred tagline hit box, built the same way as the company name box.
                    cardElement.x = 108 - boxWidth / 2;
                    cardElement.y = textBottom;
                    cardElement.width = boxWidth;
                    cardElement.height = textBottom - textBoxY;
                    scannablePositionList.put("Tagline_page2", cardElement);
                }
                textBoxY = textBottom + spacing;
            }

            textBoxX = 31;
            textBoxWidth = 156;
            // th is overwritten only when a website exists. With no website, textBoxY is still set
            // from the logo-block total, but nothing is drawn from it.
            if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                th = measureTextHeight(textBoxWidth, cardData.website, palette[0], Paint.Align.RIGHT, textSize - 2, typeface, 2);
            }
            // The website is centred on y 323, 17 units above the bottom edge.
            textBoxY = 323 - th / 2;
            if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[4], Paint.Align.RIGHT, textSize - 2, typeface, 2);
                if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                    int boxWidth = measureTextWidth(cardData.website, palette[0], Paint.Align.RIGHT, textSize - 2, typeface, textBoxWidth);
                    CardElement cardElement = new CardElement();
                    cardElement.link = cardData.websiteLink;
                    cardElement.page = activePage;
                    // Right-aligned text ends at 31 + 156 = 187, so the box starts at 187 minus
                    // the measured width.
                    cardElement.x = textBoxX + textBoxWidth - boxWidth;
                    cardElement.y = textBottom;
                    cardElement.width = boxWidth;
                    cardElement.height = textBottom - textBoxY;
                    scannablePositionList.put("Website_page2", cardElement);
                }
                textBoxY = textBottom + spacing;
            }
        }

        // The collected hit boxes are exported under the "Vertical" label after both sides are
        // laid out.
        export("Vertical", scannablePositionList);

        return bitmap;
    }
}
