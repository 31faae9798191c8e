package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.LogUtils;

import java.util.LinkedHashMap;

/**
 * Draws a two-sided horizontal card and records an editable box for each field that has a key.
 */
public final class HorizontalTemplate2 extends CardRenderer {
    public int logoSize;
    public int textHeight;
    public Typeface typeface;
    public Object secondaryTypeface;
    public int[] colors;
    public CardData cardData;
    public long startTime;
    public long elapsedTime;
    public int baseFontSize;

    /**
     * Lays out the first side (name, designation, photo, company, tagline, contact rows), then the
     * second side (logo, company, tagline, website), and exports all recorded boxes together.
     */
    private void buildLayout3(final Context context) {
        startTime = System.currentTimeMillis();
        int defaultRow = row;
        // Insertion order is kept for export; the Page1 and Page2 suffixes keep keys distinct so
        // no field overwrites another.
        final LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        lineCount = 17;
        unusedX = 153;
        int bottom = 24;
        column = 24;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            bottom = addText(lineCount, column, unusedX, cardData.name.toUpperCase(), colors[3], Paint.Align.LEFT, baseFontSize + 2, typeface, 2);
            int nameWidth;
            if (cardData.nameKey != null && !cardData.nameKey.equalsIgnoreCase("")) {
                // Width is measured with the same uppercased text, size and typeface as drawn, so
                // the recorded box matches the rendered name.
                nameWidth = measureTextWidth(cardData.name.toUpperCase(), colors[3], Paint.Align.LEFT, baseFontSize + 2, typeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.nameKey;
                element.row = row;
                element.x = 17;
                element.y = bottom;
                element.width = nameWidth;
                // Height runs from the top passed to addText down to the returned bottom.
                element.height = bottom - column;
                elements.put("Name_Page1", element);
            } else {
                nameWidth = 0;
            }
            // underline below the name
            addLine(lineCount, nameWidth / 2 + lineCount, spacing / 2 + bottom, spacing / 2 + bottom, colors[2], Paint.Style.STROKE, spacing / 2.0F);
        }
        // Resyncs defaultRow so the later comparison only sees row changes made between here and
        // the second side.
        if (defaultRow != row) {
            defaultRow = row;
        }
        // Without a name, bottom keeps its initial 24, so the designation starts one spacing below
        // that.
        column = spacing + bottom;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            bottom = addText(lineCount, column, unusedX, cardData.designation, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.designationKey != null && !cardData.designationKey.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.designationKey;
                element.row = row;
                element.x = 17;
                element.y = bottom;
                element.width = designationWidth;
                element.height = bottom - column;
                elements.put("Designation_Page1", element);
            }
        }
        logoSize = 20;
        Bitmap bitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhoto), 0);
        BitmapDrawable logoIcon = new BitmapDrawable(context.getResources(), bitmap);
        // Square of side 2 * logoSize centred on (85, 110); with logoSize 20 it spans x 65 to 105
        // and y 90 to 130.
        logoIcon.setBounds(85 - logoSize, 110 - logoSize, logoSize + 85, logoSize + 110);
        addBitmap(logoIcon);
        if (cardData.profilePhotoKey != null && !cardData.profilePhotoKey.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.text = cardData.profilePhotoKey;
            element.row = row;
            // Image boxes store the left edge as x and the bottom edge as y, matching the text
            // boxes whose y is the returned bottom.
            element.x = 85 - logoSize;
            element.y = logoSize + 110;
            element.width = logoSize * 2;
            element.height = logoSize * 2;
            elements.put("Profile_Photo_Page1", element);
        }
        lineCount = 23;
        column = 156;
        unusedX = 125;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            bottom = addText(lineCount, column, unusedX, cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize, typeface, 2);
            if (cardData.companyNameKey != null && !cardData.companyNameKey.equalsIgnoreCase("")) {
                int companyNameWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize, typeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.companyNameKey;
                element.row = row;
                // Centred text is recorded from its left edge: centre 85 minus half the width, so
                // a 60-wide name gives x 55.
                element.x = 85 - companyNameWidth / 2;
                element.y = bottom;
                element.width = companyNameWidth;
                element.height = bottom - column;
                elements.put("CompanyName_Page1", element);
            }
        }
        // Bottom is not reset before the company name, so without one the tagline is placed from
        // the designation's bottom, or from the name's or the initial 24 if those are missing too.
        column = LayoutUtils.scaleThenOffset(spacing, 3, 4, bottom);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // secondaryTypeface is declared as Object, so it must hold a Typeface or null or this
            // cast throws ClassCastException.
            int taglineBottom = addText(lineCount, column, unusedX, cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, 1);
            if (cardData.tagLineKey != null && !cardData.tagLineKey.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.tagLineKey;
                element.row = row;
                element.x = 85 - taglineWidth / 2;
                // Unlike the other fields, the tagline box's y is rebuilt as column plus height
                // plus half a spacing instead of using the returned bottom directly.
                element.height = taglineBottom - column;
                element.y = spacing / 2 + column + element.height;
                element.width = taglineWidth;
                elements.put("TagLine_Page1", element);
            }
        }
        lineCount = 214;
        unusedX = 119;
        column = 72;

        // rounded background behind the contact details, drawn only when all three are present
        if ((cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) && (cardData.email != null && !cardData.email.equalsIgnoreCase("")) && (cardData.address != null && !cardData.address.equalsIgnoreCase("")))
        {
            Path subRect = new Path();
            float halfWidth = spacing * 4.2F;
            float inset = spacing * 4;
            // Rounded box centred horizontally on 193.46, with corner radius equal to inset; with
            // spacing 5, halfWidth is 21 and inset is 20, giving x 172.46 to 214.46, y 38.24 to
            // 165.6.
            subRect.addRoundRect(193.46F - halfWidth, 58.24F - inset, halfWidth + 193.46F, inset + 145.6F, inset, inset, Path.Direction.CW);
            addPath(subRect, colors[5], Paint.Style.FILL_AND_STROKE, 0.0F, null, null, null);
        }
        /**PHONE*/
        if (cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(unusedX, cardData.contact, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            // Phone, email and address rows each draw a banner with their own fixed three-colour
            // set before the text.
            drawSplitBanner(column, spacing, R.drawable.new_phone, elements, "Contact_icon", new int[]{Color.parseColor("#ef8b1d"), Color.parseColor("#50504e"), Color.parseColor("#ffffff")}, cardData.contactKey);
            // textHeight is overwritten per row and only used here to centre the text on the
            // banner row by subtracting half its height from column.
            int textTop = LayoutUtils.scaleThenOffset(spacing, 5, 10, column - textHeight / 2);
            int contactBottom = addText(lineCount, textTop, unusedX, cardData.contact, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.contactKey != null && !cardData.contactKey.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contact, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.contactKey;
                element.row = row;
                element.x = 214;
                element.y = contactBottom;
                element.width = contactWidth;
                element.height = contactBottom - textTop;
                elements.put("Contact_Page1", element);
            }
        }
        /**EMAIL*/
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // Each row steps from the previous column, even when the row above was skipped, so a
            // missing email moves the address up by one step.
            column = LayoutUtils.scaleThenOffset(spacing, 102, 10, column);
            textHeight = measureTextHeight(unusedX, cardData.email, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawSplitBanner(column, spacing, R.drawable.new_email, elements, "Email_icon", new int[]{Color.parseColor("#e5d9e6"), Color.parseColor("#e96e1c"), Color.parseColor("#000000")},

                    cardData.emailKey);

            int textTop = LayoutUtils.scaleThenOffset(spacing, 5, 10, column - textHeight / 2);
            int emailBottom = addText(lineCount, textTop, unusedX, cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.emailKey != null && !cardData.emailKey.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.emailKey;
                element.row = row;
                element.x = 214;
                element.y = emailBottom;
                element.width = emailWidth;
                element.height = emailBottom - textTop;
                elements.put("Email_Page1", element);
            }
        }
        /**ADDRESS*/
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            column = LayoutUtils.scaleThenOffset(spacing, 102, 10, column);
            textHeight = measureTextHeight(unusedX, cardData.address, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawSplitBanner(column, spacing, R.drawable.new_location, elements, "Address_icon", new int[]{Color.parseColor("#ef8b1d"), Color.parseColor("#6e8084"), Color.parseColor("#ffffff")}, cardData.addressKey);

            int textTop = LayoutUtils.scaleThenOffset(spacing, 5, 10, column - textHeight / 2);
            int addressBottom = addText(lineCount, textTop, unusedX, cardData.address, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.addressKey != null && !cardData.addressKey.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.addressKey;
                element.row = row;
                element.x = 214;
                element.y = addressBottom;
                element.width = addressWidth;
                element.height = addressBottom - textTop;
                elements.put("Address_Page1", element);
            }
        }
        // Row advances by one before the second side only if it did not change after the check
        // above; elements added earlier carry the old row and everything below carries the new
        // one.
        if (defaultRow == row) {
            row = row + 1;
        }
        /**DRAW 2ND*/

        logoSize = 17;
        Bitmap logoImage = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logo), 0);
        BitmapDrawable logotIcon = new BitmapDrawable(context.getResources(), logoImage);
        // Logo square centred on (170, 58); with logoSize 17 it spans x 153 to 187 and y 41 to 75.
        logotIcon.setBounds(170 - logoSize, 58 - logoSize, logoSize + 170, logoSize + 58);
        addBitmap(logotIcon);
        if (cardData.logoKey != null && !cardData.logoKey.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.text = cardData.logoKey;
            element.row = row;
            element.x = 170 - logoSize;
            element.y = logoSize + 58;
            element.width = logoSize * 2;
            element.height = logoSize * 2;
            elements.put("Logo_Page2", element);
        }
        lineCount = 51;
        // Fallback bottom so the second-side tagline still has a start of 89 when there is no
        // company name.
        bottom = 89;
        column = 89;
        unusedX = 238;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            bottom = addText(lineCount, column, unusedX, cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize + 2, typeface, 1);
            if (cardData.companyNameKey != null && !cardData.companyNameKey.equalsIgnoreCase("")) {
                int companyNameWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize + 2, typeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.companyNameKey;
                element.row = row;
                element.x = 170 - companyNameWidth / 2;
                element.y = bottom;
                element.width = companyNameWidth;
                element.height = bottom - column;
                elements.put("CompanyName_Page2", element);
            }
        }
        column = LayoutUtils.scaleThenOffset(spacing, 3, 4, bottom);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(lineCount, column, unusedX, cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, 1);
            if (cardData.tagLineKey != null && !cardData.tagLineKey.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.tagLineKey;
                element.row = row;
                element.x = 170 - taglineWidth / 2;
                element.height = taglineBottom - column;
                element.y = spacing / 2 + column + element.height;
                element.width = taglineWidth;
                elements.put("TagLine_Page2", element);
            }
        }
        column = 172;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int iconSize = spacing * 3;
            // Icon sits directly above the website text; with spacing 5 the icon size is 15 and it
            // is placed from y 157.
            addDrawable(170, column - iconSize, iconSize, R.drawable.new_website, colors[2], Paint.Style.STROKE);
            int websiteBottom = addText(lineCount, column, unusedX, cardData.website, colors[3], Paint.Align.CENTER, baseFontSize - 4, typeface, 2);
            if (cardData.websiteKey != null && !cardData.websiteKey.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.CENTER, baseFontSize - 4, typeface, unusedX);
                CardElement element = new CardElement();
                element.text = cardData.websiteKey;
                element.row = row;
                element.x = 170 - websiteWidth / 2;
                element.y = websiteBottom;
                element.width = websiteWidth;
                element.height = websiteBottom - column;
                elements.put("Website_Page2", element);
            }
        }
        export("Horizontal", elements);
        elapsedTime = System.currentTimeMillis() - startTime;
        // Logs how long the layout and export took, measured from startTime.
        LogUtils.appendAndLog(new StringBuilder(), elapsedTime, "", "Template________Details_Time");
    }

}
