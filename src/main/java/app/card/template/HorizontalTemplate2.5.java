package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.render.CardRenderer;
import app.card.model.CardData;
import app.card.model.CardElement;
import app.util.PathHelper;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

public final class HorizontalTemplate2 extends CardRenderer {

    public int[] colors;
    public int logoSize, baseFontSize, textHeight;
    public CardData cardData;
    public Typeface typeface;
    public Object secondaryTypeface;

    public long startTime, elapsedTime;

    /**
     * Lays out both sides of a horizontal card and passes them to export. Every logo, icon, bar
     * and non-empty text field is drawn. A CardElement is recorded only when its matching id is
     * non-null and non-empty. Needs cardData non-null, colors with at least 8 entries, and
     * secondaryTypeface holding a Typeface or null, otherwise the casts below throw
     * ClassCastException.
     */
    private void buildContent(Context context) {

        startTime = System.currentTimeMillis();

        // Remembers the row at entry so that, after the name block, it can be checked whether the
        // profile overflow already moved to a new row.
        int temp_row = row;

        // Insertion order is kept, so export sees elements in the order they are put here.
        LinkedHashMap<String, CardElement> data = new LinkedHashMap<>();

        //Logo Start 1
        logoSize = 13;

        Bitmap miniLogo = loadImage(R.drawable.default_logo_pic, cardData.logoPath);
        Bitmap bitmap = cropRect(miniLogo, 0);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // A 26 x 26 square centred on (88, 83): x 75..101, y 70..96.
        bitmapDrawable.setBounds(88 - logoSize, 83 - logoSize, logoSize + 88, logoSize + 83);
        addBitmap(bitmapDrawable);

        if (cardData.logoId != null && !cardData.logoId.equalsIgnoreCase("")) {
            CardElement cards = new CardElement();
            cards.start = cardData.logoId;
            cards.row = row;
            cards.left = 88 - logoSize;
            // Throughout this method "top" is given the bottom edge of the drawn area (here 83 +
            // 13 = 96). Keep that convention for new elements.
            cards.top = logoSize + 83;
            cards.height = cards.width = logoSize * 2;
            data.put("Logo_Page1", cards);
        }
        //LOGO END 1//

        //Company name Start 1
        lineCount = 37;
        // Start y for the company name, below the logo. When the name is empty this value stays,
        // so the tagline still starts under the logo.
        int companyBottom = spacing * 6 + 83;
        column = companyBottom;
        textWidth = 102;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {

            companyBottom = addText(lineCount, column, textWidth, cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize, typeface, 2);

            if (cardData.companyNameId != null && !cardData.companyNameId.equalsIgnoreCase("")) {
                int business_name_Width = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize, typeface, textWidth);
                CardElement cards = new CardElement();
                cards.start = cardData.companyNameId;
                cards.row = row;
                cards.left = 88 - business_name_Width / 2;
                int business_name_Height = companyBottom - column;
                cards.top = column + business_name_Height;
                cards.width = business_name_Width;
                cards.height = business_name_Height;
                data.put("CompanyName_Page1", cards);
            }
        }
        column = spacing / 2 + companyBottom;
        //Company name END 1//

        // tagline start 1
        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {

            int taglineBottom = addText(lineCount, column, textWidth, cardData.tagline.toUpperCase(), colors[7], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, 2);

            if (cardData.taglineId != null && !cardData.taglineId.equalsIgnoreCase("")) {
                int business_name_Width = measureTextWidth(cardData.tagline.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, textWidth);
                CardElement cards = new CardElement();
                cards.start = cardData.taglineId;
                cards.row = row;
                cards.left = 88 - business_name_Width / 2;
                int tagline_height = taglineBottom - column;
                cards.top = spacing / 2 + column + tagline_height;
                cards.width = business_name_Width;
                cards.height = tagline_height;
                data.put("TagLine_Page1", cards);
            }
        }
        //Tagline END 1//

        //Name Start 1
        lineCount = 187;
        textWidth = 146;
        int nameBottom = 47;
        column = 47;

        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {

            textHeight = measureTextHeight(textWidth, cardData.name.toUpperCase(), colors[3], Paint.Align.LEFT, baseFontSize + 3, typeface, 2);

            // Example with spacing 4: profileSize 20. At profileY 47 the upper bar covers y 27..67
            // and the lower bar 67..77, both spanning x 143..183.
            int profileSize = spacing * 5;
            int profileY = topMargin;
            // the profile block moves to the next page when it does not fit on this one
            if (profileSize / 4 + (column + profileSize) >= 340 - profileY) {
                row++;
            } else {
                profileY = column;
            }
            int profileLeft = 163 - profileSize;
            int profileMiddle = profileY + profileSize;
            int profileRight = 163 + profileSize;
            addRect(profileLeft, profileMiddle, profileRight, profileSize / 2 + profileMiddle, colors[6], Paint.Style.FILL, 0.0F);
            addRect(profileLeft, profileY - profileSize, profileRight, profileMiddle, colors[0], Paint.Style.FILL, 0.0F);
            // The icon is two thirds of profileSize, centred on (163, profileY).
            addIcon(163, profileY, profileSize - profileSize / 3, R.drawable.new_aboutme, colors[4], Paint.Style.STROKE);

            if (cardData.profileId != null && !cardData.profileId.equalsIgnoreCase("")) {
                CardElement cards = new CardElement();
                cards.start = cardData.profileId;
                cards.row = row;
                cards.left = profileLeft;
                cards.top = profileMiddle;
                // Twice profileSize on each side, larger than the drawn bars.
                cards.height = cards.width = spacing * 10;
                data.put("Profile_icon", cards);
            }

            nameBottom = addText(lineCount, LayoutUtils.scaleThenOffset(spacing, 5, 10, column - textHeight / 2), textWidth, cardData.name.toUpperCase(), colors[3], Paint.Align.LEFT, baseFontSize + 3, typeface, 2);

            if (cardData.nameId != null && !cardData.nameId.equalsIgnoreCase("")) {
                int business_name_Width = measureTextWidth(cardData.name.toUpperCase(), colors[3], Paint.Align.LEFT, baseFontSize + 3, typeface, textWidth);
                CardElement cards = new CardElement();
                cards.start = cardData.nameId;
                cards.row = row;
                cards.left = 187;
                int nameTop = LayoutUtils.scaleThenOffset(spacing, 5, 10, column - textHeight / 2);
                int name_Height = nameBottom - nameTop;
                cards.top = nameTop + name_Height;
                cards.width = business_name_Width;
                cards.height = name_Height;
                data.put("Name_Page1", cards);
            }
        }
        if (temp_row != row) {
            temp_row = row;
        }
        // The designation starts half a spacing below the name, or below y 47 when there is no
        // name.
        column = spacing / 2 + nameBottom;
        //Name END 1//

        //Designation Start 1
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {

            textHeight = measureTextHeight(textWidth, cardData.designation, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            int designationBottom = addText(lineCount, column, textWidth, cardData.designation, colors[7], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);

            if (cardData.designationId != null && !cardData.designationId.equalsIgnoreCase("")) {
                int business_name_Width = measureTextWidth(cardData.designation, colors[7], Paint.Align.LEFT, baseFontSize - 4, typeface, textWidth);
                CardElement cards = new CardElement();
                cards.start = cardData.designationId;
                cards.row = row;
                cards.left = 187;
                int designation_Height = designationBottom - column;
                cards.top = column + designation_Height;
                cards.width = business_name_Width;
                cards.height = designation_Height;
                data.put("Designation_Page1", cards);
            }
        }
        //Designation END 1//

        //Contact Start 1
        lineCount = 187;
        textWidth = 146;
        // The contact row is centred on y 104, the same line the page-two logo and company block
        // centre on.
        column = 104;

        if (cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) {

            textHeight = measureTextHeight(textWidth, cardData.contact, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawItem(156, column, spacing, R.drawable.new_phone, "Contact_icon", cardData.contactId, data);
            // Subtracting half the text height centres the text on the icon at y = column.
            int contactBottom = addText(lineCount, LayoutUtils.scaleThenOffset(spacing, 5, 10, column - textHeight / 2), textWidth, cardData.contact, colors[7], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);

            if (cardData.contactId != null && !cardData.contactId.equalsIgnoreCase("")) {
                int business_name_Width = measureTextWidth(cardData.contact, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, textWidth);
                CardElement cards = new CardElement();
                cards.start = cardData.contactId;
                cards.row = row;
                cards.left = 187;
                int contactTop = LayoutUtils.scaleThenOffset(spacing, 5, 10, column - textHeight / 2);
                cards.top = contactBottom - contactTop + contactTop;
                cards.width = business_name_Width;
                cards.height = contactBottom - (spacing * 5 / 10 + (column - textHeight / 2));
                data.put("Contact_Page1", cards);
            }

            //Line start 1
            int lineY = spacing * 5 + column;
            // The separator is drawn only inside the contact branch, so no line appears when
            // contact is empty.
            addLine(lineCount, spacing * 10 + lineCount, lineY, lineY, colors[0], Paint.Style.STROKE, spacing / 2.0F);
            //Line END //1
        }
        //Contact END 1//

        //Email Start 1
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {

            column = LayoutUtils.scaleThenOffset(spacing, 102, 10, column);

            textHeight = measureTextHeight(textWidth, cardData.email, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawItem(156, column, spacing, R.drawable.new_email, "Email_icon", cardData.emailId, data);
            int emailBottom = addText(lineCount, LayoutUtils.scaleThenOffset(spacing, 5, 10, column - textHeight / 2), textWidth, cardData.email, colors[7], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);

            if (cardData.emailId != null && !cardData.emailId.equalsIgnoreCase("")) {
                int business_name_Width = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, textWidth);
                CardElement cards = new CardElement();
                cards.start = cardData.emailId;
                cards.row = row;
                cards.left = 187;
                int emailTop = LayoutUtils.scaleThenOffset(spacing, 5, 10, column - textHeight / 2);
                cards.top = emailBottom - emailTop + emailTop;
                cards.width = business_name_Width;
                cards.height = emailBottom - (spacing * 5 / 10 + (column - textHeight / 2));
                data.put("Email_Page1", cards);
            }

            //Line start 1
            int lineY = spacing * 5 + column;
            addLine(lineCount, spacing * 10 + lineCount, lineY, lineY, colors[0], Paint.Style.STROKE, spacing / 2.0F);
            //Line END //1
        }
        //Email END 1//

        //WEBSITE Start 1/
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

            // Advances from the email row, or from the contact row when email is empty. The
            // website is the last row and gets no separator.
            column = LayoutUtils.scaleThenOffset(spacing, 102, 10, column);

            textHeight = measureTextHeight(textWidth, cardData.website, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawItem(156, column, spacing, R.drawable.new_website, "Website_icon", cardData.websiteId, data);
            int websiteBottom = addText(lineCount, LayoutUtils.scaleThenOffset(spacing, 5, 10, column - textHeight / 2), textWidth, cardData.website, colors[7], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);

            if (cardData.websiteId != null && !cardData.websiteId.equalsIgnoreCase("")) {
                int business_name_Width = measureTextWidth(cardData.website, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, textWidth);
                CardElement cards = new CardElement();
                cards.start = cardData.websiteId;
                cards.row = row;
                cards.left = 187;
                int websiteTop = LayoutUtils.scaleThenOffset(spacing, 5, 10, column - textHeight / 2);
                cards.top = websiteBottom - websiteTop + websiteTop;
                cards.width = business_name_Width;
                cards.height = websiteBottom - (spacing * 5 / 10 + (column - textHeight / 2));
                data.put("Website_Page1", cards);
            }
        }
        //Website END 1//

        if (temp_row == row) {
            // Page-two elements are tagged with the next row.
            row++;
        }

        //Logo Start 2
        logoSize = 13;
        Bitmap miniLogo1 = loadImage(R.drawable.default_logo_pic, cardData.logoPath);
        Bitmap bitmap1 = CardRenderer.cropRect(miniLogo1, 0);
        BitmapDrawable bitmapDrawable1 = new BitmapDrawable(context.getResources(), bitmap1);
        bitmapDrawable1.setBounds(204 - logoSize, 104 - logoSize, logoSize + 204, logoSize + 104);
        addBitmap(bitmapDrawable1);

        if (cardData.logoId != null && !cardData.logoId.equalsIgnoreCase("")) {
            CardElement cards1 = new CardElement();
            cards1.start = cardData.logoId;
            cards1.row = row;
            cards1.left = 204 - logoSize;
            cards1.top = logoSize + 104;
            cards1.width = logoSize * 2;
            cards1.height = logoSize * 2;
            data.put("Logo_Page2", cards1);
        }
        //LOGO END 2//

        //Company name Start 2
        lineCount = 221;
        textWidth = 102;
        // Reset so a height left over from page one does not shift the centring when the company
        // name is empty.
        textHeight = 0;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textWidth, cardData.companyName.toUpperCase(), colors[4], Paint.Align.LEFT, baseFontSize, typeface, 2);
        }
        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
            textHeight = LayoutUtils.scaleThenOffset(spacing, 3, 4, textHeight)
                    + measureTextHeight(textWidth, cardData.tagline.toUpperCase(), colors[4], Paint.Align.LEFT, baseFontSize - 5, (Typeface) secondaryTypeface, 2);
        }
        // Starts the block half its height above y 104, so company name and tagline together are
        // centred on that line.
        int companyBottom2 = 104 - textHeight / 2;
        column = companyBottom2;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {

            companyBottom2 = addText(lineCount, column, textWidth, cardData.companyName.toUpperCase(), colors[4], Paint.Align.LEFT, baseFontSize, typeface, 2);

            if (cardData.companyNameId != null && !cardData.companyNameId.equalsIgnoreCase("")) {
                int business_name_Width = measureTextWidth(cardData.companyName.toUpperCase(), colors[4], Paint.Align.LEFT, baseFontSize, typeface, textWidth);
                CardElement cards1 = new CardElement();
                cards1.start = cardData.companyNameId;
                cards1.row = row;
                cards1.left = 221;
                cards1.top = companyBottom2 - column + column;
                cards1.width = business_name_Width;
                cards1.height = companyBottom2 - column;
                data.put("CompanyName_Page2", cards1);
            }
        }
        // The tagline goes below the company name, or at the centred start when the name is empty.
        column = LayoutUtils.scaleThenOffset(spacing, 3, 4, companyBottom2);
        //Company name END 2//

        // tagline start 2
        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {

            int taglineBottom = addText(lineCount, column, textWidth, cardData.tagline.toUpperCase(), colors[4], Paint.Align.LEFT, baseFontSize - 5, (Typeface) secondaryTypeface, 2);

            if (cardData.taglineId != null && !cardData.taglineId.equalsIgnoreCase("")) {
                int business_name_Width = measureTextWidth(cardData.tagline.toUpperCase(), colors[4], Paint.Align.LEFT, baseFontSize - 5, (Typeface) secondaryTypeface, textWidth);
                CardElement cards1 = new CardElement();
                cards1.start = cardData.taglineId;
                cards1.row = row;
                cards1.left = 221;
                cards1.top = taglineBottom - column + (spacing / 2 + column);
                cards1.width = business_name_Width;
                cards1.height = taglineBottom - column;
                data.put("TagLine_Page2", cards1);
            }
        }
        //Tagline END 2//

        //Address START 2/
        lineCount = 27;
        textWidth = 119;
        column = 104;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

            // Up to 3 lines are allowed here, unlike the 2 used elsewhere, so a long address wraps
            // further. Measure and draw with the same limit.
            textHeight = measureTextHeight(textWidth, cardData.address, colors[4], Paint.Align.RIGHT, baseFontSize - 4, typeface, 3);
            drawItem(156, column, spacing, R.drawable.new_location, "Address_icon", cardData.addressId, data);
            int addressBottom = addText(lineCount, column - textHeight / 2, textWidth, cardData.address, colors[4], Paint.Align.RIGHT, baseFontSize - 4, typeface, 3);

            if (cardData.addressId != null && !cardData.addressId.equalsIgnoreCase("")) {
                int address_Width = measureTextWidth(cardData.address, colors[4], Paint.Align.RIGHT, baseFontSize - 4, typeface, textWidth);
                CardElement cards1 = new CardElement();
                cards1.start = cardData.addressId;
                cards1.row = row;
                cards1.left = 146 - address_Width;
                int addressTop = column - textHeight / 2;
                cards1.top = addressBottom - addressTop + addressTop;
                cards1.width = address_Width;
                cards1.height = addressBottom - (column - textHeight / 2);
                data.put("Address_Page2", cards1);
            }
        }
        //Address END2//

        export("Horizontal", data);

        elapsedTime = System.currentTimeMillis() - startTime;

        PathHelper.appendAndLog(new StringBuilder(), elapsedTime, "", "Template________Details_Time");

    }

}
