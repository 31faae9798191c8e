package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import app.card.template.TemplateHelpers;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Draws the "Vertical" card layout over two pages and records the bounds of each
 * editable element so it can be edited afterwards.
 */
public final class BadgeTemplate extends CardRenderer {

    public CardData cardData;
    /** Typeface for the company name, the name and the contact text. */
    public Typeface primaryFont;
    /** Typeface for the tagline and the designation. */
    public Typeface bodyFont;
    /** Base text size; each text block is sized relative to it. */
    public int borderWidth;
    /** Half the side of the logo and profile images. */
    public int iconHalfSize;
    /** Colours used for text, shapes and icons. */
    public int[] fontSizes;
    /** Length of which the divider under the designation takes 40%. */
    public float scale;

    /**
     * Draws page 1 (logo, tagline, company name, name and designation, contact rows) and then page
     * 2 (logo, tagline, centred company name, profile image). It collects each element's bounds
     * under a fixed key and exports them all under "Vertical". Every text block is drawn only when
     * its value is non-null and non-empty. Its bounds are recorded only when the matching key is
     * also non-empty.
     */
    private void addCardElements(Context context) {
        // Every text size below is an offset from this value: tagline 10, company name 26 (42 on
        // page 2), name 14, designation 8, contact rows 7.
        borderWidth = 12;
        // Kept so the switch to page 2 can tell whether an overflow has already advanced the page.
        int startPage = page;

        // Bounds of every editable element, keyed by element name.
        LinkedHashMap<String, CardElement> vectorMap = new LinkedHashMap<>();

        /* ==================== PAGE 1 ==================== */

        // Logo in the top band.
        column = 27;
        iconHalfSize = 16;
        lineCount = 27;
        Bitmap appLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPath), 0);
        BitmapDrawable appLogoDrawable = new BitmapDrawable(context.getResources(), appLogo);
        // lineCount is the x centre and column the y centre here, so (27, 27) with half size 16
        // gives bounds 11..43 on both axes.
        appLogoDrawable.setBounds(lineCount - iconHalfSize, column - iconHalfSize, lineCount + iconHalfSize, column + iconHalfSize);
        addBitmap(appLogoDrawable);

        // Records the logo's bounds on the first page.
        if (cardData.logoKey != null && !cardData.logoKey.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.bitmapPath = cardData.logoKey;
            cardElement.pageNumber = page;
            cardElement.elementX = lineCount - iconHalfSize;
            // Image and text elements are recorded by their bottom edge, so elementY is the bottom
            // (43 here) with a positive height.
            cardElement.elementY = column + iconHalfSize;
            cardElement.elementWidth = iconHalfSize * 2;
            cardElement.elementHeight = iconHalfSize * 2;
            vectorMap.put("Profile_pic_Page1", cardElement);
        }

        // The tagline starts to the right of the logo.
        lineCount = lineCount + iconHalfSize + spacing;

        // Tagline
        unusedX = 8 * 13;
        int textHeightCommon = 0;
        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(unusedX, cardData.tagline, fontSizes[1], Paint.Align.LEFT, borderWidth - 2, bodyFont, 2);
        }
        // The same condition is checked twice. When the tagline is absent, textHeightCommon stays
        // 0 and nothing is drawn.
        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
            // column keeps the block's top. comHeight is replaced by what addText returns, and
            // comHeight - column is recorded as the block height.
            int comHeight = column = PathHelper.adjustVecHeightPosition(textHeightCommon, 60, 100, column);
            comHeight = addText(lineCount, comHeight, unusedX, cardData.tagline, fontSizes[1], Paint.Align.LEFT, borderWidth - 2, bodyFont, 2);
            // Records this text block's bounds.
            if (cardData.taglineKey != null && !cardData.taglineKey.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.tagline, fontSizes[1], Paint.Align.LEFT, borderWidth - 2, bodyFont, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.bitmapPath = cardData.taglineKey;
                cardElement.pageNumber = page;
                cardElement.elementX = lineCount;
                // This equals comHeight, the bottom edge returned by addText.
                cardElement.elementY = column + (comHeight - column);
                cardElement.elementWidth = textSize;
                cardElement.elementHeight = (comHeight - column);
                vectorMap.put("TagLine_Page1", cardElement);
            }
        }

        // Company Name
        // Measured first so the block ends at the band's baseline.
        lineCount = 0;
        column = 8 * 14;
        unusedX = 8 * 26;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(unusedX, cardData.companyName, fontSizes[1], Paint.Align.LEFT, borderWidth + 14, primaryFont, 2);
        }
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Drawing from 112 minus the measured height makes the block end at y = 112 whatever
            // its line count.
            int comHeight = column = (column - textHeightCommon);
            comHeight = addText(lineCount, comHeight, unusedX, cardData.companyName, fontSizes[1], Paint.Align.LEFT, borderWidth + 14, primaryFont, 2);
            // Records this text block's bounds.
            if (cardData.companyNameKey != null && !cardData.companyNameKey.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.companyName, fontSizes[1], Paint.Align.LEFT, borderWidth + 14, primaryFont, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.bitmapPath = cardData.companyNameKey;
                cardElement.pageNumber = page;
                cardElement.elementX = lineCount;
                cardElement.elementY = column + (comHeight - column);
                cardElement.elementWidth = textSize;
                cardElement.elementHeight = (comHeight - column);
                vectorMap.put("CompanyName_Page1", cardElement);
            }
        }

        // Name and designation, centred vertically around y = 156.
        unusedX = 149;
        // Reset so the height sum below counts only the name and the designation, not the company
        // name.
        textHeightCommon = 0;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(unusedX, cardData.name.toUpperCase(), fontSizes[2], Paint.Align.LEFT, borderWidth + 2, primaryFont, 2);
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // The extra 2 is the gap between the name and the designation, which sits in the 4 px
            // offset used when drawing.
            textHeightCommon = textHeightCommon + measureTextHeight(unusedX, cardData.designation, fontSizes[0], Paint.Align.LEFT, borderWidth - 4, bodyFont, 2) + 2;
        }
        lineCount = 31;
        // Centres the group on 156. For example, a total height of 40 gives groupTop = 136.
        int groupTop = 156 - textHeightCommon / 2;
        column = groupTop;
        int nameHeight = measureTextHeight(149, cardData.name.toUpperCase(), fontSizes[2], Paint.Align.LEFT, borderWidth + 2, primaryFont, 2);
        int designationHeight = measureTextHeight(149, cardData.designation, fontSizes[2], Paint.Align.LEFT, borderWidth - 4, bodyFont, 2);
        // If the block would run off the page, it continues on a new page.
        if (nameHeight + designationHeight + groupTop >= 340) {
            page++;
            groupTop = margin;
        }
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            int nameY = groupTop + 2;
            addText(31, nameY, 149, cardData.name.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.LEFT, borderWidth + 2, primaryFont, 2);
            // Records this text block's bounds.
            if (cardData.nameKey != null && !cardData.nameKey.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.name.toUpperCase(Locale.ROOT), fontSizes[1], Paint.Align.LEFT, borderWidth + 2, primaryFont, 149);
                CardElement cardElement = new CardElement();
                cardElement.bitmapPath = cardData.nameKey;
                cardElement.pageNumber = page;
                cardElement.elementX = 31;
                // nameY + nameHeight is the bottom edge of the drawn name.
                cardElement.elementY = nameY + nameHeight;
                cardElement.elementWidth = textSize;
                cardElement.elementHeight = nameHeight;
                vectorMap.put("Name_Page1", cardElement);
            }
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int heightMax = measureTextHeight(149, cardData.designation, fontSizes[0], Paint.Align.LEFT, borderWidth - 4, bodyFont, 2);
            // The designation starts 4 px below the name's top-based height.
            addText(31, 4 + groupTop + nameHeight, 149, cardData.designation, fontSizes[0], Paint.Align.LEFT, borderWidth - 4, bodyFont, 2);
            if (cardData.designationKey != null && !cardData.designationKey.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.designation, fontSizes[0], Paint.Align.CENTER, borderWidth - 4, primaryFont, 149);
                CardElement cardElement = new CardElement();
                cardElement.bitmapPath = cardData.designationKey;
                cardElement.pageNumber = page;
                cardElement.elementX = 31;
                cardElement.elementY = PathHelper.sumOffsets(5, groupTop, nameHeight, designationHeight);
                cardElement.elementWidth = textSize;
                cardElement.elementHeight = designationHeight;
                vectorMap.put("Designation_Page1", cardElement);
            }
            // Horizontal rule under the designation.
            int lineEndX = (int) (scale * 40.0F / 100.0F + 31);
            int lineY = PathHelper.sumOffsets(8, groupTop, nameHeight, heightMax);
            addLine(31, lineEndX, lineY, lineY, fontSizes[0], Paint.Style.STROKE, 1.0F);
        }

        // Contact details block
        unusedX = 195;
        // Every contact value starts at x = 62. The icons are centred on x = 41.
        lineCount = 62;

        // Combined height of up to four rows, to centre the block vertically.
        int fourGap;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            fourGap = spacing * 4;
        } else {
            fourGap = 0;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            fourGap += spacing * 4;
        }
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            fourGap += spacing * 4;
        }
        // Each present row adds spacing * 4, and the website's share is added inline. The block is
        // centred on 244: with spacing 5 and three rows (60), rowY = 214.
        int rowY = 244 - (cardData.website != null && !cardData.website.equalsIgnoreCase("") ? fourGap + spacing * 4 : fourGap) / 2;
        column = rowY;
        int textX = lineCount;

        // Phone row: a filled icon shape with the phone icon, then the value.
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(117, cardData.phone.toUpperCase(Locale.ROOT), fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            int gap = spacing;
            int heightMax = gap * 4;
            String fileName = cardData.phoneKey;
            int textSize1 = fontSizes[0];
            int textSize = fontSizes[1];
            // If the row would run off the page, the icon goes to the top of a new page.
            int iconY = margin;
            // With heightMax = 4 * spacing this tests rowY + 5 * spacing against 340 - margin.
            if (heightMax / 4 + (rowY + heightMax) >= 340 - iconY) {
                page++;
            } else {
                iconY = rowY;
            }
            // Phone icon
            Path path = new Path();
            // With gap 5: top = iconY + 4, halfWidth = 6 and bottom = iconY + 16. That makes a box
            // from x 35 to 47, and the last segment runs the top edge on to x 53.
            float top = heightMax / 5.0F + iconY;
            float halfWidth = gap * 12 / 10.0F;
            float bottom = gap * 32 / 10.0F + iconY;
            path.moveTo(41, top);
            path.lineTo(41 + halfWidth, top);
            path.lineTo(41 + halfWidth, bottom);
            path.lineTo(41 - halfWidth, bottom);
            path.lineTo(41 - halfWidth, top);
            path.lineTo(gap * 24 / 10.0F + 41, top);
            addPath(path, textSize1, Paint.Style.FILL, 0.0F, null, null, null);
            int halfRow = heightMax / 2;
            // The phone drawable is centred at (41, iconY + halfRow), sized at 30% of the row
            // height (6 for a 20 px row).
            addDrawable(41, iconY + halfRow, (int) (heightMax * 0.3), R.drawable.new_phone, textSize, Paint.Style.STROKE);
            // Icon bounds
            if (fileName != null && !fileName.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.bitmapPath = fileName;
                cardElement.pageNumber = page;
                // heightMax wide starting at 41 - halfRow, so the recorded box is centred on x =
                // 41.
                cardElement.elementX = 41 - halfRow;
                cardElement.elementY = iconY;
                cardElement.elementWidth = heightMax;
                // Contact rows are recorded from their top edge with a negative height, unlike the
                // blocks above, which use the bottom edge and a positive height.
                cardElement.elementHeight = -heightMax;
                vectorMap.put("Contact_icon_Page1", cardElement);
            }
            // rowCenter is the middle of a 4 * spacing row. Subtracting half the text height
            // centres the text on it.
            int rowCenter = spacing * 2 + rowY;
            int comHeight = rowCenter - textHeightCommon / 2;
            addText(textX, comHeight, 117, cardData.phone, fontSizes[2], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (cardData.phoneKey != null && !cardData.phoneKey.equalsIgnoreCase("")) {
                int textSize2 = measureTextWidth(cardData.phone, fontSizes[2], Paint.Align.LEFT, borderWidth - 5, primaryFont, 195);
                CardElement cardElement = new CardElement();
                cardElement.bitmapPath = cardData.phoneKey;
                cardElement.pageNumber = page;
                cardElement.elementX = textX;
                cardElement.elementY = comHeight;
                cardElement.elementWidth = textSize2;
                cardElement.elementHeight = -textHeightCommon;
                vectorMap.put("Contact", cardElement);
            }
            // The next row starts 4 * spacing below this row's centre, i.e. rowY + 6 * spacing.
            // With spacing 5, rowY 214 gives centre 224 and a next row at 244.
            rowY = spacing * 4 + rowCenter;
        }

        // Email row: an icon on the left, the value on the right.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(117, cardData.email.toUpperCase(Locale.ROOT), fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            int heightMax = spacing * 4;
            String fileName = cardData.emailKey;
            // The icon is placed from rowY. Unlike the phone row, no overflow test is made here.
            addLabeledShape(rowY, heightMax, R.drawable.new_email, fontSizes[0], "Email_icon_Page1", fileName, vectorMap);
            int rowCenter = spacing * 2 + rowY;
            int comHeight = rowCenter - textHeightCommon / 2;
            addText(textX, comHeight, 117, cardData.email.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (cardData.emailKey != null && !cardData.emailKey.equalsIgnoreCase("")) {
                int textSize2 = measureTextWidth(cardData.email.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.RIGHT, borderWidth - 3, primaryFont, 117);
                CardElement cardElement = new CardElement();
                cardElement.bitmapPath = cardData.emailKey;
                cardElement.pageNumber = page;
                cardElement.elementX = textX;
                cardElement.elementY = comHeight;
                cardElement.elementWidth = textSize2;
                cardElement.elementHeight = -textHeightCommon;
                vectorMap.put("Email", cardElement);
            }
            rowY = spacing * 4 + rowCenter;
        }

        // Website row.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(117, cardData.website.toUpperCase(Locale.ROOT), fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            int heightMax = spacing * 4;
            String fileName = cardData.websiteKey;
            addLabeledShape(rowY, heightMax, R.drawable.new_website, fontSizes[0], "Website_icon_Page1", fileName, vectorMap);
            int rowCenter = spacing * 2 + rowY;
            int comHeight = rowCenter - textHeightCommon / 2;
            addText(textX, comHeight, 117, cardData.website.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (cardData.websiteKey != null && !cardData.websiteKey.equalsIgnoreCase("")) {
                int textSize2 = measureTextWidth(cardData.website.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.LEFT, borderWidth - 3, primaryFont, 117);
                CardElement cardElement = new CardElement();
                cardElement.bitmapPath = cardData.websiteKey;
                cardElement.pageNumber = page;
                cardElement.elementX = textX;
                cardElement.elementY = comHeight;
                cardElement.elementWidth = textSize2;
                cardElement.elementHeight = -textHeightCommon;
                vectorMap.put("Website_page1", cardElement);
            }
            rowY = spacing * 4 + rowCenter;
        }

        // Address row.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(117, cardData.address.toUpperCase(Locale.ROOT), fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            int heightMax = spacing * 4;
            String fileName = cardData.addressKey;
            addLabeledShape(rowY, heightMax, R.drawable.new_location, fontSizes[0], "Address_icon_Page1", fileName, vectorMap);
            // Same centring as the other rows: rowY + 2 * spacing minus half the text height.
            int comHeight = spacing * 2 + rowY - textHeightCommon / 2;
            addText(textX, comHeight, 117, cardData.address.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (cardData.addressKey != null && !cardData.addressKey.equalsIgnoreCase("")) {
                int textSize2 = measureTextWidth(cardData.address, fontSizes[2], Paint.Align.LEFT, borderWidth - 3, primaryFont, 117);
                CardElement cardElement = new CardElement();
                cardElement.bitmapPath = cardData.addressKey;
                cardElement.pageNumber = page;
                cardElement.elementX = textX;
                cardElement.elementY = comHeight;
                cardElement.elementWidth = textSize2;
                cardElement.elementHeight = -textHeightCommon;
                vectorMap.put("Address", cardElement);
            }
        }

        // The second page starts after the last page used, unless an overflow already moved on.
        if (startPage == page) {
            page++;
        }

        /* ==================== PAGE 2 ==================== */

        // Logo in the top band.
        column = 27;
        // The page-2 logo is larger. Centred at (29, 27) with half size 24, its bounds are x 5..53
        // and y 3..51.
        iconHalfSize = 24;
        lineCount = 29;
        appLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPath), 0);
        appLogoDrawable = new BitmapDrawable(context.getResources(), appLogo);
        appLogoDrawable.setBounds(lineCount - iconHalfSize, column - iconHalfSize, lineCount + iconHalfSize, column + iconHalfSize);
        addBitmap(appLogoDrawable);

        // Records the logo's bounds on the second page.
        if (cardData.logoKey != null && !cardData.logoKey.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.bitmapPath = cardData.logoKey;
            cardElement.pageNumber = page;
            cardElement.elementX = lineCount - iconHalfSize;
            cardElement.elementY = column + iconHalfSize;
            cardElement.elementWidth = iconHalfSize * 2;
            cardElement.elementHeight = iconHalfSize * 2;
            vectorMap.put("Profile_pic_Page2", cardElement);
        }

        // The tagline starts to the right of the logo.
        lineCount = lineCount + iconHalfSize + spacing;

        // Tagline
        unusedX = 8 * 13;
        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(unusedX, cardData.tagline, fontSizes[1], Paint.Align.LEFT, borderWidth - 2, bodyFont, 2);
        } else {
            // Set explicitly so a tagline height from page 1 or the contact rows cannot leak into
            // this page.
            textHeightCommon = 0;
        }
        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
            int comHeight = column = PathHelper.adjustVecHeightPosition(textHeightCommon, 60, 100, column);
            comHeight = addText(lineCount, comHeight, unusedX, cardData.tagline, fontSizes[1], Paint.Align.LEFT, borderWidth - 2, bodyFont, 2);
            // Records this text block's bounds.
            if (cardData.taglineKey != null && !cardData.taglineKey.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.tagline, fontSizes[1], Paint.Align.LEFT, borderWidth - 2, bodyFont, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.bitmapPath = cardData.taglineKey;
                cardElement.pageNumber = page;
                cardElement.elementX = lineCount;
                cardElement.elementY = column + (comHeight - column);
                cardElement.elementWidth = textSize;
                cardElement.elementHeight = (comHeight - column);
                vectorMap.put("TagLine_Page2", cardElement);
            }
        }

        // Company Name, centred around y = 159.
        lineCount = 0;
        column = 159;
        unusedX = 8 * 26;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(unusedX, cardData.companyName, fontSizes[1], Paint.Align.CENTER, borderWidth + 30, primaryFont, 2);
        }
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Centres the block on y = 159 using half its measured height.
            int comHeight = column = (column - textHeightCommon / 2);
            comHeight = addText(lineCount, comHeight, unusedX, cardData.companyName, fontSizes[1], Paint.Align.CENTER, borderWidth + 30, primaryFont, 2);
            // Records this text block's bounds.
            if (cardData.companyNameKey != null && !cardData.companyNameKey.equalsIgnoreCase("")) {
                int textSize = measureTextWidth(cardData.companyName, fontSizes[1], Paint.Align.CENTER, borderWidth + 30, primaryFont, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.bitmapPath = cardData.companyNameKey;
                cardElement.pageNumber = page;
                // Centres the recorded box in the 208 px width. For example, a 120 px wide text
                // gives elementX = 0 + 104 - 60 = 44.
                cardElement.elementX = lineCount + (unusedX / 2) - (textSize / 2);
                cardElement.elementY = column + (comHeight - column);
                cardElement.elementWidth = textSize;
                cardElement.elementHeight = (comHeight - column);
                vectorMap.put("CompanyName_Page2", cardElement);
            }
        }

        // Profile image at the bottom left.
        int halfIcon = iconHalfSize / 2;
        column = 313 - halfIcon;
        lineCount = halfIcon + 27;
        Bitmap profilePic = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePicPath), 0);
        BitmapDrawable profilePicDrawable = new BitmapDrawable(context.getResources(), profilePic);
        profilePicDrawable.setBounds(lineCount - iconHalfSize, column - iconHalfSize, lineCount + iconHalfSize, column + iconHalfSize);
        addBitmap(profilePicDrawable);
        if (cardData.profilePicKey != null && !cardData.profilePicKey.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.bitmapPath = cardData.profilePicKey;
            cardElement.pageNumber = page;
            cardElement.elementX = lineCount - iconHalfSize;
            cardElement.elementY = column + iconHalfSize;
            cardElement.elementWidth = iconHalfSize * 2;
            cardElement.elementHeight = iconHalfSize * 2;
            vectorMap.put("Barcode_Page2", cardElement);
        }

        // LinkedHashMap keeps insertion order, so elements are exported in the order they were
        // drawn. A repeated key would replace the earlier entry in place.
        export("Vertical", vectorMap);
    }

}
