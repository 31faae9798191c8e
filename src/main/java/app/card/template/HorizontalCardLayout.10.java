package app.card.template;

import static android.graphics.Paint.Align.CENTER;
import static android.graphics.Paint.Align.LEFT;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.render.CardRenderer;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

/**
 * Builds the horizontal card layouts from cardData. The fields must be set before either build
 * method runs. Layout one reads colors[0], [1] and [3]; layout two reads up to colors[5], so that
 * array needs at least six entries.
 */
public final class HorizontalCardLayout extends CardRenderer {
    public CardData cardData;
    public int[] colors;
    public int xOffset;
    public Typeface regularFont;
    public Typeface boldFont;

    /**
     * Lays out layout one. A centered name block comes first, then email, phone and website in
     * three columns of equal width. The address follows in the next row, then the logo with the
     * company name and tagline beside it.
     */
    private void buildLayoutOne(Context context) {
        int previousRow = row;
        // LinkedHashMap keeps insertion order, so export receives the elements in the order they
        // were drawn. Each key is put at most once per build.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // Name and designation wrap inside 85..255, a band 170 wide centered on x = 170.
        lineCount = 85;
        unusedX = 170;
        int nameHeight = 0;
        // A null or empty string skips the element entirely. Text is always drawn when present,
        // but a CardElement is recorded only when the matching *Data string is non-empty.
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            nameHeight = measureTextHeight(unusedX, cardData.name.toUpperCase(), colors[3], CENTER, xOffset + 4, boldFont, 2);
            // This adds the same spacing / 6 gap that is placed between name and designation when
            // they are drawn, so the measured block height matches the drawn one.
            nameHeight += spacing / 6;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            nameHeight += measureTextHeight(unusedX, cardData.designation.toUpperCase(), colors[3], CENTER, xOffset - 2, regularFont, 2);
        }
        // Name and designation are centered vertically as one block.
        column = 108 - (nameHeight / 2);
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            int bottom = addText(lineCount, column, unusedX, cardData.name.toUpperCase(), colors[3], CENTER, xOffset + 4, boldFont, 2);
            if (cardData.nameData != null && !cardData.nameData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.name.toUpperCase(), colors[3], CENTER, xOffset + 4, boldFont, unusedX);
                CardElement suffix = new CardElement();
                suffix.data = cardData.nameData;
                suffix.row = row;
                // This centers the recorded area within the band. For example, with textWidth 100:
                // 85 + 85 - 50 = 120.
                suffix.left = (lineCount + (unusedX / 2)) - (textWidth / 2);
                // This reduces to the bottom returned by addText. Height is the drawn text height.
                suffix.bottom = column + (bottom - column);
                suffix.width = textWidth;
                suffix.height = bottom - column;
                elements.put("Name_Page1", suffix);
            }
            column = bottom + (spacing / 6);
        }
        // If row changed during the calls above, previousRow catches up. The later check then
        // advances row only when nothing else has moved it since.
        if (previousRow != row) {
            previousRow = row;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int bottom = addText(lineCount, column, unusedX, cardData.designation.toUpperCase(), colors[3], CENTER, xOffset - 2, regularFont, 2);
            if (cardData.designationData != null && !cardData.designationData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation.toUpperCase(), colors[3], CENTER, xOffset - 2, regularFont, unusedX);
                CardElement suffix = new CardElement();
                suffix.data = cardData.designationData;
                suffix.row = row;
                suffix.left = (lineCount + (unusedX / 2)) - (textWidth / 2);
                suffix.bottom = column + (bottom - column);
                suffix.width = textWidth;
                suffix.height = bottom - column;
                elements.put("Designation_Page1", suffix);
            }
        }
        // Icons are squares of side spacing * 3; with spacing 4 that is 12.
        int iconSize = spacing * 3;
        // Email, phone and website use three columns 102 wide starting at x 6, 119 and 231. Their
        // centers are 57, 170 and 282. All three share the top at 176.
        lineCount = 6;
        unusedX = 102;
        column = 176;
        if (previousRow != row) {
            previousRow = row;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            measureTextHeight(unusedX, cardData.email, colors[0], CENTER, xOffset, regularFont, 2);
            // The icon x is the column center, and its top sits one spacing gap plus its own size
            // above the text.
            addIcon(lineCount + (unusedX / 2), (column - spacing) - iconSize, iconSize, R.drawable.new_email, elements, "Email_Icons_Page1", cardData.emailData, colors[1]);
            int bottom = addText(lineCount, column, unusedX, cardData.email, colors[0], CENTER, xOffset, regularFont, 2);
            if (cardData.emailData != null && !cardData.emailData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, colors[0], CENTER, xOffset, regularFont, unusedX);
                CardElement suffix = new CardElement();
                suffix.data = cardData.emailData;
                suffix.row = row;
                suffix.left = (lineCount + (unusedX / 2)) - (textWidth / 2);
                suffix.bottom = column + (bottom - column);
                suffix.width = textWidth;
                suffix.height = bottom - column;
                elements.put("Email_Page1", suffix);
            }
        }
        if (previousRow != row) {
            previousRow = row;
        }
        // Only the column moves; column stays at 176, so phone lines up with email.
        lineCount = 119;
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            measureTextHeight(unusedX, cardData.phone, colors[0], CENTER, xOffset, regularFont, 2);
            addIcon(lineCount + (unusedX / 2), (column - spacing) - iconSize, iconSize, R.drawable.new_phone, elements, "Phone_Icons_Page1", cardData.phoneData, colors[1]);
            int bottom = addText(lineCount, column, unusedX, cardData.phone, colors[0], CENTER, xOffset, regularFont, 2);
            if (cardData.phoneData != null && !cardData.phoneData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.phone, colors[0], CENTER, xOffset, regularFont, unusedX);
                CardElement suffix = new CardElement();
                suffix.data = cardData.phoneData;
                suffix.row = row;
                suffix.left = (lineCount + (unusedX / 2)) - (textWidth / 2);
                suffix.bottom = column + (bottom - column);
                suffix.width = textWidth;
                suffix.height = bottom - column;
                elements.put("Contact_Page1", suffix);
            }
        }
        // The website column starts at 231. The top is still 176 because nothing in this branch
        // reassigns column.
        lineCount = 231;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            measureTextHeight(unusedX, cardData.website, colors[0], CENTER, xOffset, regularFont, 2);
            addIcon(lineCount + (unusedX / 2), (column - spacing) - iconSize, iconSize, R.drawable.new_website, elements, "Website_Icons_Page1", cardData.websiteData, colors[1]);
            int bottom = addText(lineCount, column, unusedX, cardData.website, colors[0], CENTER, xOffset, regularFont, 2);
            if (cardData.websiteData != null && !cardData.websiteData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, colors[0], CENTER, xOffset, regularFont, unusedX);
                CardElement suffix = new CardElement();
                suffix.data = cardData.websiteData;
                suffix.row = row;
                suffix.left = (lineCount + (unusedX / 2)) - (textWidth / 2);
                suffix.bottom = column + (bottom - column);
                suffix.width = textWidth;
                suffix.height = bottom - column;
                elements.put("Website_Page1", suffix);
            }
        }
        // Elements after this point belong to the next row, unless it already advanced.
        if (previousRow == row) {
            row = row + 1;
        }
        unusedX = 170;
        lineCount = 85;
        // The address is centered vertically on y = 95 by starting half its measured height above
        // it.
        column = 95;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(unusedX, cardData.address, colors[3], CENTER, xOffset + 1, regularFont, 2);
            int bottom = addText(lineCount, column - (textHeight / 2), unusedX, cardData.address, colors[3], CENTER, xOffset + 1, regularFont, 2);
            if (cardData.addressData != null && !cardData.addressData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, colors[3], CENTER, xOffset + 1, regularFont, unusedX);
                CardElement suffix = new CardElement();
                suffix.data = cardData.addressData;
                suffix.row = row;
                suffix.left = (lineCount + (unusedX / 2)) - (textWidth / 2);
                // This also resolves to the bottom returned by addText.
                suffix.bottom = (column - (textHeight / 2)) + (bottom - (column - (textHeight / 2)));
                suffix.width = textWidth;
                suffix.height = bottom - (column - (textHeight / 2));
                elements.put("Address_Page2", suffix);
            }
        }
        if (previousRow == row) {
            row = row + 1;
        }
        // Company name and tagline are measured against a 272-wide limit to find the width of the
        // text block.
        unusedX = 272;
        int upperNameHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Despite its name, this holds a width, which is compared with the tagline width
            // below.
            upperNameHeight = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], LEFT, xOffset + 4, boldFont, unusedX);
        }
        int lowerNameHeight = 0;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            lowerNameHeight = measureTextWidth(cardData.tagLine.toUpperCase(), colors[3], LEFT, xOffset, regularFont, unusedX);
        }
        // This is the wider of the two lines, or 0 when both are empty.
        int nameBlockWidth = Math.max(upperNameHeight, lowerNameHeight);
        column = 156;
        // logoSize is half the side of the logo square. With spacing 4 it is 36, so the logo is 72
        // square.
        int logoSize = spacing * 9;
        Bitmap croppedLogo = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logo), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), croppedLogo);
        // The logo and the text beside it are centered horizontally as one group.
        logoDrawable.setBounds(170 - (nameBlockWidth + (logoSize / 4)) / 2 - logoSize, column - logoSize, 170 - (nameBlockWidth + (logoSize / 4)) / 2 + logoSize, column + logoSize);
        addBitmap(logoDrawable);
        if (cardData.logoData != null && !cardData.logoData.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.data = cardData.logoData;
            logoElement.row = row;
            logoElement.left = (170 - (nameBlockWidth / 2) - (logoSize / 4)) - logoSize;
            logoElement.bottom = column + logoSize;
            logoElement.height = logoSize * 2;
            logoElement.width = logoSize * 2;
            elements.put("Logo_Page2", logoElement);
        }
        // The text starts at logoElement.left plus its width. With the same numbers: 170 - 50 - 9
        // + 36 = 147.
        lineCount = (170 - (nameBlockWidth / 2) - (logoSize / 4)) + logoSize;
        // The text wraps at the width of its widest line.
        unusedX = nameBlockWidth;
        int nameTotalHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            nameTotalHeight += measureTextHeight(unusedX, cardData.companyName, colors[3], LEFT, xOffset + 4, boldFont, 2);
            // This subtracts the same spacing / 4 overlap used when the tagline is placed under
            // the company name, so the measured height matches the drawn one.
            nameTotalHeight -= spacing / 4;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            nameTotalHeight += measureTextHeight(unusedX, cardData.tagLine, colors[3], LEFT, xOffset, regularFont, 2);
        }
        // This centers the company name and tagline vertically on the logo center, y = 156.
        column -= nameTotalHeight / 2;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int bottom = addText(lineCount, column, unusedX, cardData.companyName.toUpperCase(), colors[3], LEFT, xOffset + 4, boldFont, 2);
            if (cardData.companyNameData != null && !cardData.companyNameData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], LEFT, xOffset + 4, boldFont, unusedX);
                CardElement element = new CardElement();
                element.data = cardData.companyNameData;
                element.row = row;
                element.left = lineCount;
                element.bottom = column + (bottom - column);
                element.width = textWidth;
                element.height = bottom - column;
                elements.put("CompanyName_Page2", element);
            }
            // The tagline starts spacing / 4 above the company name's bottom, which pulls the two
            // lines together.
            column = bottom - (spacing / 4);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int bottom = addText(lineCount, column, unusedX, cardData.tagLine.toUpperCase(), colors[3], LEFT, xOffset, regularFont, 2);
            if (cardData.tagLineData != null && !cardData.tagLineData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[3], LEFT, xOffset, regularFont, unusedX);
                CardElement element = new CardElement();
                element.data = cardData.tagLineData;
                element.row = row;
                element.left = lineCount;
                element.bottom = column + (bottom - column);
                element.width = textWidth;
                element.height = bottom - column;
                elements.put("TagLine_Page2", element);
            }
        }
        // Both layouts export under "Horizontal" with the same element keys.
        export("Horizontal", elements);
    }

    /**
     * Lays out layout two. A centered name block sits on the left, with phone, email and address
     * rows each led by an icon on the right. The next row holds a logo centered above the company
     * name and tagline.
     */
    private void buildLayoutTwo(Context context) {
        int previousRow = row;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // Name and designation wrap inside 20..156, centered on x = 88, and are centered
        // vertically on y = 104.
        lineCount = 20;
        unusedX = 136;
        int nameHeight = 0;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            nameHeight = measureTextHeight(unusedX, cardData.name.toUpperCase(), colors[2], CENTER, xOffset + 4, boldFont, 2);
            // This matches the spacing / 2 gap placed between name and designation when they are
            // drawn.
            nameHeight += spacing / 2;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            nameHeight += measureTextHeight(unusedX, cardData.designation.toUpperCase(), colors[5], CENTER, xOffset - 2, regularFont, 2);
        }
        column = 104 - (nameHeight / 2);
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            int bottom = addText(lineCount, column, unusedX, cardData.name.toUpperCase(), colors[2], CENTER, xOffset + 4, boldFont, 2);
            if (cardData.nameData != null && !cardData.nameData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.name.toUpperCase(), colors[2], CENTER, xOffset + 4, boldFont, unusedX);
                CardElement suffix = new CardElement();
                suffix.data = cardData.nameData;
                suffix.row = row;
                suffix.left = (lineCount + (unusedX / 2)) - (textWidth / 2);
                suffix.bottom = column + (bottom - column);
                suffix.width = textWidth;
                suffix.height = bottom - column;
                elements.put("Name_Page1", suffix);
            }
            column = bottom + (spacing / 2);
        }
        if (previousRow != row) {
            previousRow = row;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int bottom = addText(lineCount, column, unusedX, cardData.designation.toUpperCase(), colors[5], CENTER, xOffset - 2, regularFont, 2);
            if (cardData.designationData != null && !cardData.designationData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation.toUpperCase(), colors[5], CENTER, xOffset - 2, regularFont, unusedX);
                CardElement suffix = new CardElement();
                suffix.data = cardData.designationData;
                suffix.row = row;
                suffix.left = (lineCount + (unusedX / 2)) - (textWidth / 2);
                suffix.bottom = column + (bottom - column);
                suffix.width = textWidth;
                suffix.height = bottom - column;
                elements.put("Designation_Page1", suffix);
            }
        }
        if (previousRow != row) {
            previousRow = row;
        }
        int iconSize = spacing * 3;
        // The contact text starts at x 217 and wraps at 115. Rows are placed at y 68, 104 and 139.
        lineCount = 217;
        unusedX = 115;
        column = 68;
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            int iconHeight = measureTextHeight(unusedX, cardData.phone, colors[5], LEFT, xOffset - 1, regularFont, 2);
            // The icon sits left of the text with a gap of two spacings. With spacing 4 the icon x
            // is 217 - 12 - 8 = 197.
            addIcon((lineCount - iconSize) - spacing * 2, column, iconSize, R.drawable.new_phone, elements, "Phone_Icons_Page1", cardData.phoneData, colors[1]);
            // Each contact line is centered vertically on its row's y.
            int bottom = addText(lineCount, column - (iconHeight / 2), unusedX, cardData.phone, colors[5], LEFT, xOffset - 1, regularFont, 2);
            if (cardData.phoneData != null && !cardData.phoneData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.phone, colors[5], LEFT, xOffset - 1, regularFont, unusedX);
                CardElement suffix = new CardElement();
                suffix.data = cardData.phoneData;
                suffix.row = row;
                suffix.left = lineCount;
                suffix.bottom = (column - (iconHeight / 2)) + (bottom - (column - (iconHeight / 2)));
                suffix.width = textWidth;
                suffix.height = bottom - (column - (iconHeight / 2));
                elements.put("Contact_Page1", suffix);
            }
        }
        column = 104;
        if (previousRow != row) {
            previousRow = row;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int iconHeight = measureTextHeight(unusedX, cardData.email, colors[5], LEFT, xOffset - 1, regularFont, 2);
            addIcon((lineCount - iconSize) - spacing * 2, column, iconSize, R.drawable.new_email, elements, "Email_Icons_Page1", cardData.emailData, colors[1]);
            int bottom = addText(lineCount, column - (iconHeight / 2), unusedX, cardData.email, colors[5], LEFT, xOffset - 1, regularFont, 2);
            if (cardData.emailData != null && !cardData.emailData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, colors[5], LEFT, xOffset - 1, regularFont, unusedX);
                CardElement suffix = new CardElement();
                suffix.data = cardData.emailData;
                suffix.row = row;
                suffix.left = lineCount;
                suffix.bottom = (column - (iconHeight / 2)) + (bottom - (column - (iconHeight / 2)));
                suffix.width = textWidth;
                suffix.height = bottom - (column - (iconHeight / 2));
                elements.put("Email_Page1", suffix);
            }
        }
        column = 139;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int iconHeight = measureTextHeight(unusedX, cardData.address, colors[5], LEFT, xOffset - 1, regularFont, 2);
            addIcon((lineCount - iconSize) - spacing * 2, column, iconSize, R.drawable.new_location, elements, "Address_Icons_Page1", cardData.addressData, colors[1]);
            int bottom = addText(lineCount, column - (iconHeight / 2), unusedX, cardData.address, colors[5], LEFT, xOffset - 1, regularFont, 2);
            if (cardData.addressData != null && !cardData.addressData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, colors[5], LEFT, xOffset - 1, regularFont, unusedX);
                CardElement suffix = new CardElement();
                suffix.data = cardData.addressData;
                suffix.row = row;
                suffix.left = lineCount;
                suffix.bottom = (column - (iconHeight / 2)) + (bottom - (column - (iconHeight / 2)));
                suffix.width = textWidth;
                suffix.height = bottom - (column - (iconHeight / 2));
                elements.put("Address_Page1", suffix);
            }
        }
        // Elements after this point belong to the next row, unless it already advanced.
        if (previousRow == row) {
            row = row + 1;
        }
        unusedX = 204;
        int upperNameHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Unlike layout one, this is a height: the company name plus a spacing * 2 allowance
            // plus the tagline.
            upperNameHeight = measureTextHeight(unusedX, cardData.companyName, colors[2], CENTER, xOffset + 4, boldFont, 2);
            upperNameHeight += spacing * 2;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            upperNameHeight += measureTextHeight(unusedX, cardData.tagLine, colors[5], CENTER, xOffset - 1, regularFont, 2);
        }
        // Centers the 48px logo together with the text below it.
        column = 128 - (upperNameHeight + 48) / 2 - spacing / 2;
        lineCount = 170;
        Bitmap croppedLogo = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logo), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), croppedLogo);
        // Here column is the logo center, so the 48px square spans column ± 24 and x 146..194.
        logoDrawable.setBounds(lineCount - 24, column - 24, lineCount + 24, column + 24);
        addBitmap(logoDrawable);
        if (cardData.logoData != null && !cardData.logoData.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.data = cardData.logoData;
            logoElement.row = row;
            logoElement.left = lineCount - 24;
            logoElement.bottom = column + 24;
            logoElement.height = 48;
            logoElement.width = 48;
            elements.put("Logo_Page2", logoElement);
        }
        // The text band runs 68..272, centered on x = 170 under the logo.
        lineCount = 68;
        // The company name starts half a spacing below the logo's bottom edge.
        column = column + 24 + (spacing / 2);
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int bottom = addText(lineCount, column, unusedX, cardData.companyName.toUpperCase(), colors[2], CENTER, xOffset + 4, boldFont, 2);
            if (cardData.companyNameData != null && !cardData.companyNameData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], CENTER, xOffset + 4, boldFont, unusedX);
                CardElement element = new CardElement();
                element.data = cardData.companyNameData;
                element.row = row;
                // This centers the recorded area in the band. For example, with textWidth 80: 68 -
                // 40 + 102 = 130.
                element.left = (lineCount - (textWidth / 2)) + (unusedX / 2);
                element.bottom = column + (bottom - column);
                element.width = textWidth;
                element.height = bottom - column;
                elements.put("CompanyName_Page2", element);
            }
            // The tagline starts one spacing below the company name.
            column = bottom + spacing;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int bottom = addText(lineCount, column, unusedX, cardData.tagLine.toUpperCase(), colors[5], CENTER, xOffset - 1, regularFont, 2);
            if (cardData.tagLineData != null && !cardData.tagLineData.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[5], CENTER, xOffset - 1, regularFont, unusedX);
                CardElement element = new CardElement();
                element.data = cardData.tagLineData;
                element.row = row;
                element.left = (lineCount - (textWidth / 2)) + (unusedX / 2);
                element.bottom = column + (bottom - column);
                element.width = textWidth;
                element.height = bottom - column;
                elements.put("TagLine_Page2", element);
            }
        }
        export("Horizontal", elements);
    }
}
