package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.card.model.CardData;
import app.card.model.CardElement;
import app.render.CardRenderer;
import util.PathHelper;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

// Lays out the elements (text, icons, images) of the horizontal card template.
public final class HorizontalCardLayout extends CardRenderer {
    public int[] colors;
    public CardData cardData;
    public int xOffset;
    public Typeface regularFont;
    public Typeface boldFont;

    /**
     * Draws every field whose text is non-null and non-empty. Only fields with a non-empty key
     * also get a CardElement. Elements are stored under fixed names and exported in insertion
     * order, because the map is a LinkedHashMap.
     */
    private void buildElements(final Context context) {

        int codeRow, iconSize;
        // Snapshot of the row before any text is drawn.
        codeRow = row;
        LinkedHashMap elements = new LinkedHashMap<>();
        // Profile picture centre, 17 * spacing left of 340 and 15 * spacing above 208. With
        // spacing 4 that is (272, 148).
        int profilepicx = 340 - (spacing * 12) - ((int) spacing * 3) - spacing * 2;
        int profilepicy = 208 - (spacing * 12) - ((int) spacing * 3);

        Bitmap image = loadImage(R.drawable.default_profile_pic, cardData.profilePicPath);
        Bitmap croppedImage = CardRenderer.cropRect(image, 0);
        Drawable d = new BitmapDrawable(context.getResources(), croppedImage);
        // Square of side 12 * spacing centred on the profile point. The element below records the
        // same square.
        d.setBounds(profilepicx - (spacing * 6), profilepicy - (spacing * 6), profilepicx + (spacing * 6), profilepicy + (spacing * 6));

        if (cardData.profileKey != null && !cardData.profileKey.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.key = cardData.profileKey;
            element.row = row;
            element.left = profilepicx - (spacing * 6);
            element.bottom = profilepicy + (spacing * 6);
            element.width = (int) spacing * 12;
            element.height = (int) spacing * 12;
            elements.put("Profile_Page1", element);
        }

        // row seen after the last section, compared at the end to decide on the page switch
        int lastRow = row;
        if (codeRow == lastRow) {
            lastRow = codeRow;
        }

        //****************************************header*******************************//
        unusedX = 289;
        lineCount = 34;
        column = 16;

        int left = 16;
        int width;
        int height;
        int bottom;

        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            left = addText(lineCount, column, unusedX, cardData.name.toUpperCase(), colors[2], Paint.Align.RIGHT, (xOffset + 4), boldFont, 1);
            if (cardData.nameKey != null && !cardData.nameKey.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.key = cardData.nameKey;
                element.row = row;
                // The measured string, font, offset and width must match the preceding addText
                // call exactly. Otherwise the recorded element box no longer covers the drawn
                // text.
                width = measureTextWidth(cardData.name.toUpperCase(), colors[2], Paint.Align.RIGHT, xOffset + 4, boldFont, unusedX);
                // Text is right aligned, so its right edge is lineCount + unusedX (34 + 289 = 323)
                // and the box starts one text width to its left.
                element.left = lineCount + unusedX - width;
                element.bottom = column + left - column;
                element.width = width;
                element.height = left - column;
                elements.put("Name_Page1", element);
            }
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // Designation starts spacing / 3 below the name's bottom. If the name is empty, left
            // is still 16 and the designation starts from there.
            column = left + (int) spacing / 3;
            bottom = addText(lineCount, column, unusedX, cardData.designation.toUpperCase(), colors[2], Paint.Align.RIGHT, xOffset, regularFont, 2);
            if (cardData.designationKey != null && !cardData.designationKey.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.key = cardData.designationKey;
                element.row = row;
                width = measureTextWidth(cardData.designation.toUpperCase(), colors[2], Paint.Align.RIGHT, xOffset, regularFont, unusedX);
                element.left = lineCount + unusedX - width;
                element.bottom = column + bottom - column;
                element.width = width;
                element.height = bottom - column;
                elements.put("Designation_Page1", element);
            }
        }

        if (lastRow != row) {
            lastRow = row;
        }

        //****************************************leftside*******************************//

        iconSize = (((int) spacing * 3) - (int) spacing / 3);
        unusedX = 132;
        lineCount = 37;
        column = 68;

        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {

            // Each present contact field moves down 9 * spacing from 68. With spacing 4 the rows
            // land at 104, 140, 176 and 212. Empty fields leave no gap.
            column = column + ((int) spacing * 9);
            height = measureTextHeight(unusedX, cardData.phone, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);

            // Icon x is lineCount - 2 * iconSize + iconSize / 3. With iconSize 11 that is 37 - 22
            // + 3 = 18, left of the text at x 37.
            addIcon(lineCount - (iconSize * 2) + ((int) iconSize / 3), column, iconSize, R.drawable.new_phone, elements, "Phone_Icons_Page1", cardData.phoneKey,
                    colors[4]);
            // Puts the text's top half its measured height above the row line, so the text is
            // vertically centred on the icon.
            left = column - (height / 2);

            bottom = addText(lineCount, left, unusedX, cardData.phone, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.phoneKey != null && !cardData.phoneKey.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.key = cardData.phoneKey;
                element.row = row;
                width = measureTextWidth(cardData.phone, colors[4], Paint.Align.LEFT, xOffset, regularFont, unusedX);
                element.left = lineCount;
                element.bottom = left + bottom - left;
                element.width = width;
                element.height = bottom - left;
                elements.put("Contact_Page1", element);
            }

            // Widens the text width handed to each later contact field by 6 * spacing, for example
            // 132 to 156 to 180 with spacing 4.
            unusedX = unusedX + (int) spacing * 6;
        }

        if (lastRow != row) {
            lastRow = row;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {

            column = column + ((int) spacing * 9);
            height = measureTextHeight(unusedX, cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);

            addIcon(lineCount - (iconSize * 2) + ((int) iconSize / 3), column, iconSize, R.drawable.new_email, elements, "Email_Icons_Page1", cardData.emailKey,
                    colors[4]);
            left = column - (height / 2);

            bottom = addText(lineCount, left, unusedX, cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.emailKey != null && !cardData.emailKey.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.key = cardData.emailKey;
                element.row = row;
                width = measureTextWidth(cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, unusedX);
                element.left = lineCount;
                element.bottom = left + bottom - left;
                element.width = width;
                element.height = bottom - left;
                elements.put("Email_Page1", element);
            }

            unusedX = unusedX + (int) spacing * 6;
        }

        if (lastRow != row) {
            lastRow = row;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

            column = column + ((int) spacing * 9);
            height = measureTextHeight(unusedX, cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);

            addIcon(lineCount - (iconSize * 2) + ((int) iconSize / 3), column, iconSize, R.drawable.new_location, elements, "Address_Icons_Page1", cardData.addressKey,
                    colors[4]);
            left = column - (height / 2);

            bottom = addText(lineCount, left, unusedX, cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.addressKey != null && !cardData.addressKey.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.key = cardData.addressKey;
                element.row = row;
                width = measureTextWidth(cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, unusedX);
                element.left = lineCount;
                element.bottom = left + bottom - left;
                element.width = width;
                element.height = bottom - left;
                elements.put("Address_Page1", element);
            }

            unusedX = unusedX + (int) spacing * 6;
        }

        if (lastRow != row) {
            lastRow = row;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

            column = column + ((int) spacing * 9);
            height = measureTextHeight(unusedX, cardData.website, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);

            addIcon(lineCount - (iconSize * 2) + ((int) iconSize / 3), column, iconSize, R.drawable.new_website, elements, "Website_Icons_Page1", cardData.websiteKey,
                    colors[4]);
            left = column - (height / 2);

            bottom = addText(lineCount, left, unusedX, cardData.website, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.websiteKey != null && !cardData.websiteKey.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.key = cardData.websiteKey;
                element.row = row;
                width = measureTextWidth(cardData.website, colors[4], Paint.Align.LEFT, xOffset, regularFont, unusedX);
                element.left = lineCount;
                element.bottom = left + bottom - left;
                element.width = width;
                element.height = bottom - left;
                elements.put("Website_Page1", element);
            }
        }

        //****************************************rightside*******************************//
        // the following elements belong to the next row
        if (lastRow == row) {
            row++;
        }
        unusedX = 238;
        // Sums only the fields that will be drawn, so an empty company or tagline does not shift
        // the block.
        int heightOfContent = 0;

        if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
            heightOfContent += measureTextHeight(unusedX, cardData.company.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset + 4, boldFont, 2);
        }
        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
            int heightOfSpacr = measureTextHeight(unusedX, cardData.tagline.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            heightOfContent = PathHelper.combineHeights(spacing, 3, heightOfSpacr, heightOfContent);
        }

        // Centres the company and tagline block on y 104, with one extra spacing above. For
        // example, spacing 4 and heightOfContent 40 give 104 - 4 - (8 + 40) / 2 = 76.
        int rightStartPoint = 104 - spacing - (spacing * 2 + heightOfContent) / 2;

        column = rightStartPoint;

        // Logo square of side 14 * spacing centred on (170, rightStartPoint). Its element records
        // the same 14 * spacing size.
        int logoSize = spacing * 7;
        int logox = 170;
        int logoy = rightStartPoint;

        image = loadImage(R.drawable.default_logo_pic, cardData.logoPath);
        croppedImage = CardRenderer.cropRect(image, 0);
        d = new BitmapDrawable(context.getResources(), croppedImage);
        d.setBounds(logox - logoSize, logoy - logoSize, logox + logoSize, logoy + logoSize);

        addBitmap((BitmapDrawable) d);

        if (cardData.logoKey != null && !cardData.logoKey.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.key = cardData.logoKey;
            element.row = row;
            element.left = logox - logoSize;
            element.bottom = logoy + logoSize;
            element.width = spacing * 14;
            element.height = spacing * 14;
            elements.put("Logo_Page2", element);
        }
        // Starts the centred text box at x 170 - 238 / 2 = 51, so company and tagline are centred
        // on x 170, the same axis as the logo.
        lineCount = 170 - (unusedX / 2);
        // Company text starts 3 * spacing below the logo's bottom edge.
        column = logoy + logoSize + (int) spacing * 3;

        // Defaults to the company's top so the tagline still has a start position when the company
        // is empty.
        left = column;
        if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {

            left = addText(lineCount, column, unusedX, cardData.company.toUpperCase(), colors[4], Paint.Align.CENTER, (xOffset + 4), boldFont, 2);
            if (cardData.companyKey != null && !cardData.companyKey.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.key = cardData.companyKey;
                element.row = row;
                width = measureTextWidth(cardData.company.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset + 4, boldFont, unusedX);
                // With centred text, the box starts half the text width left of the box centre.
                element.left = lineCount + (unusedX / 2) - width / 2;
                element.bottom = column + left - column;
                element.width = width;
                element.height = left - column;
                elements.put("Company_Page2", element);
            }
        }

        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
            column = left + (int) spacing / 3;
            bottom = addText(lineCount, column, unusedX, cardData.tagline.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            if (cardData.taglineKey != null && !cardData.taglineKey.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.key = cardData.taglineKey;
                element.row = row;
                width = measureTextWidth(cardData.tagline.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset, regularFont, unusedX);
                element.left = lineCount + (unusedX / 2) - width / 2;
                element.bottom = column + bottom - column;
                element.width = width;
                element.height = bottom - column;
                elements.put("Tag_Page2", element);
            }
        }

        // Hands the collected elements over under the template name "Horizontal".
        export("Horizontal", elements);
    }
}
