package app.template;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.render.CardRenderer;
import app.card.template.TemplateHelpers;
import model.CardData;
import model.CardElement;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

/**
 * Lays out a two-page card template. Page 1 is a left-aligned column of text, a profile picture
 * and icon rows. Page 2 is a centered stack built bottom-up. Each shown field that has a non-empty
 * id is recorded as a CardElement so it can be located in the exported layout.
 */
public final class BusinessCardDrawer extends CardRenderer {
    public static final String ELEM_COMPANY_PAGE1 = "CompanyName_Page1";
    public static final String ELEM_DESIGNATION_PAGE1 = "Designation_Page1";
    public static final String ELEM_NAME_PAGE1 = "Name_Page1";
    public static final String ELEM_PROFILE_PAGE1 = "Profile_Page1";
    public static final String ELEM_CONTACT_ICON_PAGE1 = "Contact_icon_Page1";
    public static final String ELEM_CONTACT_PAGE1 = "Contact";
    public static final String ELEM_EMAIL_ICON_PAGE1 = "Email_icon_Page1";
    public static final String ELEM_EMAIL_PAGE1 = "Email";
    public static final String ELEM_ADDRESS_ICON_PAGE1 = "Address_icon_Page1";
    public static final String ELEM_ADDRESS_PAGE1 = "Address";
    public static final String ELEM_WEBSITE_PAGE1 = "Website";
    public static final String ELEM_TAGLINE_PAGE2 = "TagLine_Page2";
    public static final String ELEM_COMPANY_PAGE2 = "CompanyName_Page2";
    public static final String ELEM_LOGO_PAGE2 = "Logo_Page2";
    /**
     * Indices 0, 1 and 3 are read, so this needs at least four entries.
     */
    public int[] textSizes;

    public CardData cardData;
    public Typeface typeface;
    public int iconHalfSize;

    public int centerX;

    /**
     * Draws both pages and exports every recorded element under "Vertical". A null or empty value
     * skips that field entirely, with no gap left. A null or empty id draws the field but records
     * no element. Every element stores its height negated, images included.
     */
    private void layoutPages2(Context context) {
        // The snapshot is re-synced after each section, so the final check only sees row changes
        // made by the address section.
        int startRow = row;

        // Insertion order is kept, so export receives elements in drawing order.
        LinkedHashMap<String, CardElement> map = new LinkedHashMap<>();
        // Page 1: company name, website, profile picture, name, designation and contact rows
        column = 37;
        // lineCount is the left edge and column the top edge, as setBounds below shows. Page 1
        // text spans 12 to 153 (12 + 141).
        lineCount = 12;
        unusedX = 141;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
        if (null != cardData.companyName && !cardData.companyName.equalsIgnoreCase("")) {
            // The uppercased text is both measured and drawn, so the recorded width matches what
            // appears.
            int textHeight11 = measureTextHeight(unusedX, cardData.companyName.toUpperCase(), textSizes[0], Align.LEFT, centerX, typeface, 2);
            addText(lineCount, column, unusedX, cardData.companyName.toUpperCase(), textSizes[0], Align.LEFT, centerX, typeface, 2);
            if (null != cardData.companyNameId && !cardData.companyNameId.equalsIgnoreCase("")) {
              int width3 = measureTextWidth(cardData.companyName.toUpperCase(), textSizes[0], Align.LEFT, centerX, typeface, unusedX);
              CardElement cardElement3 = new CardElement();
              cardElement3.text = cardData.companyNameId;
              cardElement3.row = row;
              cardElement3.align = lineCount;
              cardElement3.x = column;
              cardElement3.width = width3;
              cardElement3.height = -textHeight11;
              map.put(ELEM_COMPANY_PAGE1, cardElement3);
            }
            column = column + textHeight11 +  spacing / 2;
          }
        if (startRow != row) {
            startRow = row;
        }
        if (null != cardData.website && !cardData.website.equalsIgnoreCase("")) {
            int textHeight12 = measureTextHeight(unusedX, cardData.website, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);

            addText(lineCount, column, unusedX, cardData.website, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            if (null != cardData.websiteId && !cardData.websiteId.equalsIgnoreCase("")) {
              int width4 = measureTextWidth(cardData.website, textSizes[3], Align.LEFT, centerX - 4, typeface, unusedX);
              CardElement cardElement4 = new CardElement();
              cardElement4.text = cardData.websiteId;
              cardElement4.row = row;
              cardElement4.align = lineCount;
              cardElement4.x = column;
              cardElement4.width = width4;
              cardElement4.height = -textHeight12;
              map.put(ELEM_WEBSITE_PAGE1, cardElement4);
                }
          }
        // Example: spacing 5 gives iconHalfSize 24 and top 113, so the picture fills 12..60 by
        // 113..161.
        iconHalfSize = 34 -  spacing * 2;
          column = 125 - iconHalfSize / 2;
        // The default picture is used when no profile image is set.
        Bitmap image = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profileImage), 0);
        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(context.getResources(), image);
      int iconHalfSize2 = iconHalfSize;
        bitmapDrawable2.setBounds(lineCount, column, lineCount + 2 * iconHalfSize2, column + 2 * iconHalfSize2);
        addBitmap(bitmapDrawable2);
        if (null != cardData.profileId && !cardData.profileId.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.text = cardData.profileId;
            cardElement.row = row;
            cardElement.align = lineCount;
            cardElement.x = column;
            cardElement.width = 2 * iconHalfSize;
            cardElement.height = -2 * iconHalfSize;
          map.put(ELEM_PROFILE_PAGE1, cardElement);
        }
          column = 197;
        if (null != cardData.name && !cardData.name.equalsIgnoreCase("")) {
            int textHeight13 = measureTextHeight(unusedX, cardData.name.toUpperCase(), textSizes[0], Align.LEFT, centerX + 2, typeface, 2);

            addText(lineCount, column - textHeight13 / 2, unusedX, cardData.name.toUpperCase(), textSizes[0], Align.LEFT, centerX + 2, typeface, 2);
            if (null != cardData.nameId && !cardData.nameId.equalsIgnoreCase("")) {
                int width5 = measureTextWidth(cardData.name.toUpperCase(), textSizes[0], Align.LEFT, centerX + 2, typeface, unusedX);
                CardElement cardElement5 = new CardElement();
                cardElement5.text = cardData.nameId;
                cardElement5.row = row;
                cardElement5.align = lineCount;
                cardElement5.x = column - textHeight13 / 2;
                cardElement5.width = width5;
                cardElement5.height = -textHeight13;
                map.put(ELEM_NAME_PAGE1, cardElement5);
            }
        }
        column = TemplateHelpers.scaleThenOffset(spacing, 5, 2, column);
        if (startRow != row) {
            startRow = row;
        }
        // This font stays in effect for the rest of page 1 and for the page 2 tag line.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        if (null != cardData.designation && !cardData.designation.equalsIgnoreCase("")) {
            int textHeight14 = measureTextHeight(unusedX, cardData.designation, textSizes[1], Align.LEFT, centerX - 4, typeface, 2);

            addText(lineCount, column, unusedX, cardData.designation, textSizes[1], Align.LEFT, centerX - 4, typeface, 2);
            if (null != cardData.designationId && !cardData.designationId.equalsIgnoreCase("")) {
                int maxWidth = unusedX;
                int textSize = textSizes[1];
                Align align = Align.LEFT;
                int sizeOffset = centerX - 4;
                Typeface font = typeface;
                int width6 = measureTextWidth(cardData.designation, textSize, align, sizeOffset, font, maxWidth);
                CardElement cardElement6 = new CardElement();
                cardElement6.text = cardData.designationId;
                cardElement6.row = row;
                cardElement6.align = lineCount;
                cardElement6.x = column +  spacing / 2;
                cardElement6.width = width6;
                cardElement6.height = -textHeight14;
                map.put(ELEM_DESIGNATION_PAGE1, cardElement6);
            }
        }
        column = 251;
        if (startRow != row) {
            startRow = row;
        }
        if (null != cardData.contact && !cardData.contact.equalsIgnoreCase("")) {
            // The icon is placed at the row's line before the small nudge below is applied.
            drawIconRow(column, spacing, R.drawable.new_phone, map, ELEM_CONTACT_ICON_PAGE1, cardData.contactId);
            // Text is placed to the right of the icon and vertically centered on it
          lineCount = 12 +  spacing * 3;
            // Shifting the left edge right by spacing * 3 and shrinking the width by the same
            // amount keeps the right edge at 153. Example: spacing 4 gives left 24 and width 129.
            unusedX = 141 -  spacing * 3;
            // This is floating division truncated to int. spacing 5 adds 0.9 and leaves the line
            // unchanged, while spacing 6 adds 1.
            column = (int) (spacing / 5.5 + column);
            int textHeight15 = measureTextHeight(unusedX, cardData.contact, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            addText(lineCount, column - textHeight15 / 2, unusedX, cardData.contact, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            if (null != cardData.contactId && !cardData.contactId.equalsIgnoreCase("")) {
                int width7 = measureTextWidth(cardData.contact, textSizes[3], Align.LEFT, centerX - 4, typeface, unusedX);
                CardElement cardElement7 = new CardElement();
                cardElement7.text = cardData.contactId;
                cardElement7.row = row;
                cardElement7.align = lineCount;
                cardElement7.x = column - textHeight15 / 2;
                cardElement7.width = width7;
                cardElement7.height = -textHeight15;
                map.put(ELEM_CONTACT_PAGE1, cardElement7);
            }
            // The next icon row starts spacing * 5 below this one's line.
            column = column +  spacing * 5;
        }
        if (startRow != row) {
            startRow = row;
        }
        if (null != cardData.email && !cardData.email.equalsIgnoreCase("")) {
            drawIconRow(column, spacing, R.drawable.new_email, map, ELEM_EMAIL_ICON_PAGE1, cardData.emailId);
            lineCount = 12 +  spacing * 3;
            unusedX = 141 -  spacing * 3;
            column = (int) (spacing / 5.5 + column);
            int textHeight16 = measureTextHeight(unusedX, cardData.email, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            addText(lineCount, column - textHeight16 / 2, unusedX, cardData.email, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            if (null != cardData.emailId && !cardData.emailId.equalsIgnoreCase("")) {
                int width8 = measureTextWidth(cardData.email, textSizes[3], Align.LEFT, centerX - 4, typeface, unusedX);
                CardElement cardElement8 = new CardElement();
                cardElement8.text = cardData.emailId;
                cardElement8.row = row;
                cardElement8.align = lineCount;
                cardElement8.x = column - textHeight16 / 2;
                cardElement8.width = width8;
                cardElement8.height = -textHeight16;
                map.put(ELEM_EMAIL_PAGE1, cardElement8);
            }
            column = column +  spacing * 5;
        }
        if (startRow != row) {
            startRow = row;
        }
        if (null != cardData.address && !cardData.address.equalsIgnoreCase("")) {
            drawIconRow(column, spacing, R.drawable.new_location, map, ELEM_ADDRESS_ICON_PAGE1, cardData.addressId);
             lineCount = 12 +  spacing * 3;
            unusedX = 141 -  spacing * 3;
            column = (int) (spacing / 5.5 + column);
            int textHeight17 = measureTextHeight(unusedX, cardData.address, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            addText(lineCount, column - textHeight17 / 2, unusedX, cardData.address, textSizes[3], Align.LEFT, centerX - 4, typeface, 2);
            if (null != cardData.addressId && !cardData.addressId.equalsIgnoreCase("")) {
                int width9 = measureTextWidth(cardData.address, textSizes[3], Align.LEFT, centerX - 4, typeface, unusedX);
                CardElement cardElement9 = new CardElement();
                cardElement9.text = cardData.addressId;
                cardElement9.row = row;
                cardElement9.align = lineCount;
                cardElement9.x = column - textHeight17 / 2;
                cardElement9.width = width9;
                cardElement9.height = -textHeight17;
                map.put(ELEM_ADDRESS_PAGE1, cardElement9);
            }
        }
        // Following elements belong to the next page
        if (startRow == row) {
            // Page 2 elements get the next row unless the address section already advanced it.
            row = row + 1;
        }

        // Page 2: tag line, company name and logo, laid out bottom-up and centered
      column = 204;
        // The text box spans 45 to 161, so centered text sits about x 103.
        lineCount = 45;
        unusedX = 116;
        if (null != cardData.tagLine && !cardData.tagLine.equalsIgnoreCase("")) {
            int textHeight18 = measureTextHeight(unusedX, cardData.tagLine, textSizes[3], Align.CENTER, centerX - 2, typeface, 3);
            int width10 = measureTextWidth(cardData.tagLine, textSizes[3], Align.CENTER, centerX - 2, typeface, unusedX);
            // Measured with 3 rather than 2 as on page 1. The same value is used for measuring and
            // drawing so height and width agree.
            addText(lineCount, column - textHeight18, unusedX, cardData.tagLine, textSizes[3], Align.CENTER, centerX - 2, typeface, 3);
            if (null != cardData.tagLineId && !cardData.tagLineId.equalsIgnoreCase("")) {
                CardElement cardElement10 = new CardElement();
                cardElement10.text = cardData.tagLineId;
                cardElement10.row = row;
                cardElement10.align = 104 - width10 / 2;
                cardElement10.x = column - textHeight18;
                cardElement10.width = width10;
                cardElement10.height = -textHeight18;
                map.put(ELEM_TAGLINE_PAGE2, cardElement10);
            }
            column = column - textHeight18 -  spacing / 2;
        }
        // Switched back for the page 2 company name. The tag line above is drawn before this, so
        // it keeps the page 1 body font.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
        if (null != cardData.companyName && !cardData.companyName.equalsIgnoreCase("")) {
            int textHeight19 = measureTextHeight(unusedX, cardData.companyName.toUpperCase(), textSizes[0], Align.CENTER, centerX + 3, typeface, 3);
            addText(lineCount, column - textHeight19, unusedX, cardData.companyName.toUpperCase(), textSizes[0], Align.CENTER, centerX + 3, typeface, 3);
            if (null != cardData.companyNameId && !cardData.companyNameId.equalsIgnoreCase("")) {
                int textSize = textSizes[0];
                Align align = Align.CENTER;
                Typeface font = typeface;
                int width11 = measureTextWidth(cardData.companyName.toUpperCase(), textSize, align, centerX + 3, font, unusedX);
                CardElement cardElement11 = new CardElement();
                cardElement11.text = cardData.companyNameId;
                cardElement11.row = row;
                // Example: width 60 gives 45 + 58 - 30 = 73.
                cardElement11.align = lineCount + unusedX / 2 - width11 / 2;
                cardElement11.x = column - textHeight19;
                cardElement11.width = width11;
                cardElement11.height = -textHeight19;
                map.put(ELEM_COMPANY_PAGE2, cardElement11);
            }
            column = column - textHeight19 -  spacing;
        }
        // The logo sits at least spacing * 4 above the stacked text, and its top offset never
        // exceeds 95 - iconHalfSize.
        column = Math.min(column -  spacing * 4, 95);
        iconHalfSize = 34 -  spacing;
        // Example: spacing 5 gives iconHalfSize 29, so with column at 95 the logo covers 75..133
        // by 66..124.
        column -= iconHalfSize;
        Bitmap image2 = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoImage), 0);
        BitmapDrawable bitmapDrawable3 = new BitmapDrawable(context.getResources(), image2);
      int iconHalfSize3 = iconHalfSize;
        bitmapDrawable3.setBounds(104 - iconHalfSize3, column,  104 + iconHalfSize3, column   + 2 * iconHalfSize3);
        addBitmap(bitmapDrawable3);
        if (null != cardData.logoId && !cardData.logoId.equalsIgnoreCase("")) {
            CardElement cardElement12 = new CardElement();
            cardElement12.text = cardData.logoId;
            cardElement12.row = row;
            cardElement12.align = 104 - iconHalfSize;
            cardElement12.x = column;
            cardElement12.width = iconHalfSize  * 2;
            cardElement12.height = -2 * iconHalfSize;
            map.put(ELEM_LOGO_PAGE2, cardElement12);
        }
        export("Vertical", map);
    }
}
