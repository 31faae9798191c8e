package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.card.data.CardData;
import app.card.data.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Renders the horizontal card template. The caller sets the public fields before layout. colors
 * needs at least four entries, since indexes 2 and 3 are read.
 */
public final class HorizontalCardLayout extends CardRenderer {

    public int[] colors;
    public CardData cardData;
    public int textSize;
    public Typeface regularFont;
    public Typeface headingFont;

    /**
     * Lays out both pages of the horizontal card. Page one has the logo, company name and tagline
     * centred at x 285, and a left column with name, designation and contact lines. Page two has
     * the logo with the company name and tagline beside it. A field is drawn only when non-null
     * and non-empty. It gets an element entry only when its key is non-null and non-empty too.
     */
    private void buildHorizontalLayout(Context context) {

        int firstRow = rowNumber;

        // Insertion order is kept, so elements reach export in the order they were laid out.
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();

        // Page one: height of the centred company name and tagline block
        textAreaWidth = 102;
        int companyHeight = 0;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyHeight = measureTextHeight(textAreaWidth, cardData.companyName, colors[2], Paint.Align.CENTER, textSize + 2, headingFont, 2) + rowSpacing;
        }

        int leftPanelContentHeight = companyHeight;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            leftPanelContentHeight += measureTextHeight(textAreaWidth, cardData.tagLine, colors[2], Paint.Align.CENTER, textSize - 1, regularFont, 2);
        }

        // The block is the 48 px logo (2 * logoSize), one rowSpacing gap and the text height, and
        // half of it is taken off 94 to place the logo centre. With rowSpacing 4 and text 40: 94 -
        // (4 + 48 + 40) / 2 = 48.
        yAxis = 94 - (rowSpacing + 48 + leftPanelContentHeight) / 2;
        xAxis = 285;

        // Page one logo
        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPath);
        logoBitmap = cropOval(logoBitmap, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        final int logoSize = 24;
        logoDrawable.setBounds(xAxis - logoSize, yAxis - logoSize, xAxis + logoSize, yAxis + logoSize);
        addBitmap(logoDrawable);

        if (cardData.logoKey != null && !cardData.logoKey.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.content = cardData.logoKey;
            logoElement.rowNo = rowNumber;
            logoElement.left = xAxis - logoSize;
            // Every element in this method stores its bottom edge in top: here the logo's lower
            // edge, and textBottomY for text.
            logoElement.top = yAxis + logoSize;
            logoElement.width = logoSize * 2;
            logoElement.height = logoSize * 2;
            elementMap.put("Logo_Page1", logoElement);
        }

        // Page one company name below the logo
        xAxis = 234;
        // Text starts one rowSpacing below the logo's bottom edge.
        yAxis = logoSize + rowSpacing + yAxis;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int textBottomY = addText(xAxis, yAxis, textAreaWidth, cardData.companyName, colors[2], Paint.Align.CENTER, textSize + 2, headingFont, 2);
            if (cardData.companyNameKey != null && !cardData.companyNameKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName, colors[2], Paint.Align.CENTER, textSize + 2, headingFont, textAreaWidth);
                CardElement companyName = new CardElement();
                companyName.content = cardData.companyNameKey;
                companyName.rowNo = rowNumber;
                // For centred text the element starts where the text begins inside the box. With
                // xAxis 234, width 102 and textWidth 60: 234 + 51 - 30 = 255.
                companyName.left = textAreaWidth / 2 + (xAxis - textWidth / 2);
                companyName.top = yAxis + (textBottomY - yAxis);
                companyName.width = textWidth;
                companyName.height = textBottomY - yAxis;
                elementMap.put("CompanyName_Page1", companyName);
            }
            // This gap after the company name is the rowSpacing already counted in companyHeight.
            yAxis = textBottomY + rowSpacing;
        }

        // Page one tagline
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int textBottomY = addText(xAxis, yAxis, textAreaWidth, cardData.tagLine, colors[2], Paint.Align.CENTER, textSize - 1, regularFont, 2);
            if (cardData.tagLineKey != null && !cardData.tagLineKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine, colors[2], Paint.Align.CENTER, textSize - 1, regularFont, textAreaWidth);
                CardElement tagLine = new CardElement();
                tagLine.content = cardData.tagLineKey;
                tagLine.rowNo = rowNumber;
                tagLine.left = textAreaWidth / 2 + (xAxis - textWidth / 2);
                tagLine.top = yAxis + (textBottomY - yAxis);
                tagLine.width = textWidth;
                tagLine.height = textBottomY - yAxis;
                elementMap.put("TagLine_Page1", tagLine);
            }
        }

        // Page one details: total height, used to centre them vertically
        xAxis = 27;
        textAreaWidth = 190;
        int detailsHeight = 0;

        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            // Each term must match the drawing pass below: same font, size and line limit, and the
            // same gap after the line. Otherwise the block is centred off true. Address adds no
            // gap because it is last.
            detailsHeight = measureTextHeight(textAreaWidth, cardData.name, colors[2], Paint.Align.LEFT, textSize + 2, headingFont, 1) + rowSpacing;
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            detailsHeight += measureTextHeight(textAreaWidth, cardData.designation, colors[3], Paint.Align.LEFT, textSize, regularFont, 1) + rowSpacing * 3;
        }

        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            detailsHeight += measureTextHeight(textAreaWidth, cardData.phone, colors[3], Paint.Align.LEFT, textSize, regularFont, 1) + rowSpacing * 3;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            detailsHeight += measureTextHeight(textAreaWidth, cardData.email, colors[3], Paint.Align.LEFT, textSize, regularFont, 2) + rowSpacing * 3;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            detailsHeight += measureTextHeight(textAreaWidth, cardData.website, colors[3], Paint.Align.LEFT, textSize, regularFont, 2) + rowSpacing * 3;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            detailsHeight += measureTextHeight(textAreaWidth, cardData.address, colors[3], Paint.Align.LEFT, textSize, regularFont, 2);
        }

        // The details are centred on 128 + rowSpacing / 2. With rowSpacing 4 and detailsHeight
        // 100: 128 + 2 - 50 = 80.
        yAxis = 128 + rowSpacing / 2 - detailsHeight / 2;

        // Name and designation
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            int textBottomY = addText(xAxis, yAxis, textAreaWidth, cardData.name, colors[2], Paint.Align.LEFT, textSize + 2, headingFont, 1);
            if (cardData.nameKey != null && !cardData.nameKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.name, colors[2], Paint.Align.LEFT, textSize + 2, headingFont, textAreaWidth);
                CardElement customerName = new CardElement();
                customerName.content = cardData.nameKey;
                customerName.rowNo = rowNumber;
                customerName.left = xAxis;
                customerName.top = yAxis + (textBottomY - yAxis);
                customerName.width = textWidth;
                customerName.height = textBottomY - yAxis;
                elementMap.put("Name_Page1", customerName);
            }
            yAxis = textBottomY + rowSpacing;
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int textBottomY = addText(xAxis, yAxis, textAreaWidth, cardData.designation, colors[3], Paint.Align.LEFT, textSize, regularFont, 1);
            if (cardData.designationKey != null && !cardData.designationKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.LEFT, textSize, regularFont, textAreaWidth);
                CardElement designationName = new CardElement();
                designationName.content = cardData.designationKey;
                designationName.rowNo = rowNumber;
                designationName.left = xAxis;
                designationName.top = yAxis + (textBottomY - yAxis);
                designationName.width = textWidth;
                designationName.height = textBottomY - yAxis;
                elementMap.put("Designation_Page1", designationName);
            }
            // Contact lines are spaced three row gaps apart, matching the rowSpacing * 3 terms
            // counted in detailsHeight.
            yAxis = textBottomY + rowSpacing * 3;
        }

        // Contact lines, each with an icon to its left
        int iconSize = rowSpacing * 3;

        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textAreaWidth, cardData.phone, colors[3], Paint.Align.LEFT, textSize, regularFont, 1);
            addIcon(xAxis - iconSize - rowSpacing, yAxis + textHeight / 2, iconSize, R.drawable.new_phone, elementMap, "Phone_Icons_Page1", cardData.phoneKey, colors[2]);
            int textBottomY = addText(xAxis, yAxis, textAreaWidth, cardData.phone, colors[3], Paint.Align.LEFT, textSize, regularFont, 1);
            if (cardData.phoneKey != null && !cardData.phoneKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.phone, colors[2], Paint.Align.LEFT, textSize, regularFont, textAreaWidth);
                CardElement phoneContact = new CardElement();
                phoneContact.content = cardData.phoneKey;
                phoneContact.rowNo = rowNumber;
                phoneContact.left = xAxis;
                phoneContact.top = yAxis + (textBottomY - yAxis);
                phoneContact.width = textWidth;
                phoneContact.height = textBottomY - yAxis;
                elementMap.put("Contact_Page1", phoneContact);
            }
            yAxis = textBottomY + rowSpacing * 3;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textAreaWidth, cardData.email, colors[3], Paint.Align.LEFT, textSize, regularFont, 2);
            addIcon(xAxis - iconSize - rowSpacing, yAxis + textHeight / 2, iconSize, R.drawable.new_email, elementMap, "Email_Icons_Page1", cardData.emailKey, colors[2]);
            int textBottomY = addText(xAxis, yAxis, textAreaWidth, cardData.email, colors[3], Paint.Align.LEFT, textSize, regularFont, 2);
            if (cardData.emailKey != null && !cardData.emailKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, textSize, regularFont, textAreaWidth);
                CardElement emailContact = new CardElement();
                emailContact.content = cardData.emailKey;
                emailContact.rowNo = rowNumber;
                emailContact.left = xAxis;
                emailContact.top = yAxis + (textBottomY - yAxis);
                emailContact.width = textWidth;
                emailContact.height = textBottomY - yAxis;
                elementMap.put("Email_Page1", emailContact);
            }
            yAxis = textBottomY + rowSpacing * 3;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textAreaWidth, cardData.website, colors[3], Paint.Align.LEFT, textSize, regularFont, 2);
            addIcon(xAxis - iconSize - rowSpacing, yAxis + textHeight / 2, iconSize, R.drawable.new_website, elementMap, "Website_Icons_Page1", cardData.websiteKey, colors[2]);
            int textBottomY = addText(xAxis, yAxis, textAreaWidth, cardData.website, colors[3], Paint.Align.LEFT, textSize, regularFont, 2);
            if (cardData.websiteKey != null && !cardData.websiteKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.LEFT, textSize, regularFont, textAreaWidth);
                CardElement websiteContact = new CardElement();
                websiteContact.content = cardData.websiteKey;
                websiteContact.rowNo = rowNumber;
                websiteContact.left = xAxis;
                websiteContact.top = yAxis + (textBottomY - yAxis);
                websiteContact.width = textWidth;
                websiteContact.height = textBottomY - yAxis;
                elementMap.put("Website_Page1", websiteContact);
            }
            yAxis = textBottomY + rowSpacing * 3;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textAreaWidth, cardData.address, colors[3], Paint.Align.LEFT, textSize, regularFont, 2);
            addIcon(xAxis - iconSize - rowSpacing, yAxis + textHeight / 2, iconSize, R.drawable.new_location, elementMap, "Address_Icons_Page1", cardData.addressKey, colors[2]);
            int textBottomY = addText(xAxis, yAxis, textAreaWidth, cardData.address, colors[3], Paint.Align.LEFT, textSize, regularFont, 2);
            if (cardData.addressKey != null && !cardData.addressKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT, textSize, regularFont, textAreaWidth);
                CardElement addressContact = new CardElement();
                addressContact.content = cardData.addressKey;
                addressContact.rowNo = rowNumber;
                addressContact.left = xAxis;
                addressContact.top = yAxis + (textBottomY - yAxis);
                addressContact.width = textWidth;
                addressContact.height = textBottomY - yAxis;
                elementMap.put("Address_Page1", addressContact);
            }
        }

        // Page two starts on a new row
        if (firstRow == rowNumber) {
            rowNumber++;
        }

        textAreaWidth = 146 - rowSpacing;

        // Widest of company name and tagline on page two
        int maxTextWidth = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            maxTextWidth = measureTextWidth(cardData.companyName, colors[2], Paint.Align.LEFT, textSize + 4, headingFont, textAreaWidth);
        }

        int tempTextWidth = 0;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            tempTextWidth = measureTextWidth(cardData.tagLine, colors[2], Paint.Align.LEFT, textSize, regularFont, textAreaWidth);
        }

        // The wider of the two lines sets both the horizontal centring and, below, the wrap width
        // of the page-two text.
        tempTextWidth = Math.max(maxTextWidth, tempTextWidth);

        // Page two logo
        xAxis = 168;
        // This centres the logo-plus-text group in the space right of 168 by moving it by half the
        // unused width. With rowSpacing 4 (width 142) and tempTextWidth 100: 142 / 2 - 100 / 2 +
        // 168 = 189.
        xAxis = textAreaWidth / 2 - tempTextWidth / 2 + 168;
        yAxis = 128 + rowSpacing / 2;

        logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPath);
        logoBitmap = cropOval(logoBitmap, 0);
        logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // The page-two logo has a 22 px radius (44 px across), smaller than page one's 24.
        logoDrawable.setBounds(xAxis - 22, yAxis - 22, xAxis + 22, yAxis + 22);
        addBitmap(logoDrawable);

        if (cardData.logoKey != null && !cardData.logoKey.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.content = cardData.logoKey;
            logoElement.rowNo = rowNumber;
            logoElement.left = xAxis - 22;
            logoElement.top = yAxis + 22;
            logoElement.width = 44;
            logoElement.height = 44;
            elementMap.put("Logo_Page2", logoElement);
        }

        // Page two company name and tagline, right of the logo
        xAxis = rowSpacing + 22 + xAxis;
        // Wrap at the measured width so the text block is exactly as wide as used for centring. If
        // both fields are empty this is 0, but then nothing is drawn with it.
        textAreaWidth = tempTextWidth;
        int alignedHeight = 0;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Measured with textSize + 4 and two lines, the same as the addText call below. Change
            // both together.
            alignedHeight = measureTextHeight(textAreaWidth, cardData.companyName, colors[2], Paint.Align.LEFT, textSize + 4, headingFont, 2) + rowSpacing;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            alignedHeight += measureTextHeight(textAreaWidth, cardData.tagLine, colors[2], Paint.Align.LEFT, textSize, regularFont, 2);
        }

        // The text block is centred vertically on the logo centre.
        yAxis -= alignedHeight / 2;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int textBottomY = addText(xAxis, yAxis, textAreaWidth, cardData.companyName, colors[2], Paint.Align.LEFT, textSize + 4, headingFont, 2);
            if (cardData.companyNameKey != null && !cardData.companyNameKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName, colors[2], Paint.Align.LEFT, textSize + 4, headingFont, textAreaWidth);
                CardElement companyName = new CardElement();
                companyName.content = cardData.companyNameKey;
                companyName.rowNo = rowNumber;
                companyName.left = xAxis;
                companyName.top = textBottomY - yAxis + yAxis;
                companyName.width = textWidth;
                companyName.height = textBottomY - yAxis;
                elementMap.put("CompanyName_Page2", companyName);
            }
            yAxis = textBottomY + rowSpacing;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int textBottomY = addText(xAxis, yAxis, textAreaWidth, cardData.tagLine, colors[2], Paint.Align.LEFT, textSize, regularFont, 2);
            if (cardData.tagLineKey != null && !cardData.tagLineKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine, colors[2], Paint.Align.LEFT, textSize, regularFont, textAreaWidth);
                CardElement tagLine = new CardElement();
                tagLine.content = cardData.tagLineKey;
                tagLine.rowNo = rowNumber;
                tagLine.left = xAxis;
                tagLine.top = textBottomY - yAxis + yAxis;
                tagLine.width = textWidth;
                tagLine.height = textBottomY - yAxis;
                elementMap.put("TagLine_Page2", tagLine);
            }
        }

        // The "_Page1" and "_Page2" suffixes keep the two pages' entries apart in one map.
        export("Horizontal", elementMap);
    }
}
