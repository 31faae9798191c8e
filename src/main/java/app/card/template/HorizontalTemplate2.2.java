package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import cardeditor.CardData;
import cardeditor.CardElement;
import app.render.CardRenderer;
import util.PathHelper;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class HorizontalTemplate2 extends CardRenderer {
    public CardData cardData;
    public Typeface typeface;
    /**
     * Cast to Typeface where it is used, so it must hold a Typeface or null.
     */
    public Object secondaryTypeface;
    /**
     * Indices 0 to 5 are read, so at least six colors are needed.
     */
    public int[] colors;
    public int baseFontSize;
    public long startTime, elapsedTime;
    public int logoSize;

    private void buildLayout(Context context) {
        startTime = System.currentTimeMillis();
        // Kept so headerRow can tell whether drawing the logo already moved the row on.
        int startRow = row;
        LinkedHashMap<String, CardElement> details = new LinkedHashMap<>();

        // --- HEADER SECTION ---
        logoSize = 20;
        nameX = 170;
        int logoY = 24;

        // Draw Logo Image
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoImage), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // This is a square of side 2 * logoSize centred on (170, 24): x 150 to 190, y 4 to 44. The
        // tag element below repeats these bounds.
        logoDrawable.setBounds(nameX - logoSize, logoY - logoSize, nameX + logoSize, logoY + logoSize);
        addBitmap(logoDrawable);

        // Elements are recorded only for non-empty tags, but the image and text are drawn either
        // way.
        if (cardData.logoTag != null && !cardData.logoTag.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.tag = cardData.logoTag;
            cardElement.row = row;
            cardElement.left = nameX - logoSize;
            cardElement.bottom = logoY + logoSize;
            cardElement.width = logoSize * 2;
            cardElement.height = logoSize * 2;
            details.put("Logo_Page1", cardElement);
        }

        // --- COMPANY NAME ---
        int headerRow = (startRow != row) ? row : startRow;
        nameX = 102;
        nameY = logoY + logoSize + spacing;
        nameWidth = 136;
        int companyNameTextSize = 6;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyNameY = addText(nameX, nameY, nameWidth, cardData.companyName, colors[2], Paint.Align.CENTER, baseFontSize + companyNameTextSize, typeface, 2);
            int companyNameWidth = measureTextWidth(cardData.companyName, colors[0], Paint.Align.CENTER, baseFontSize + companyNameTextSize, typeface, nameWidth);

            if (cardData.companyNameTag != null && !cardData.companyNameTag.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.companyNameTag;
                cardElement.row = row;
                // This centres the measured width in the column. For example, width 80 gives 102 +
                // 68 - 40 = 130.
                cardElement.left = nameX + (nameWidth / 2) - (companyNameWidth / 2);
                // The y returned by addText is treated as the bottom of the text, so the height is
                // that y minus the starting y.
                cardElement.bottom = nameY + (companyNameY - nameY);
                cardElement.width = companyNameWidth;
                cardElement.height = companyNameY - nameY;
                details.put("CompanyName_page1", cardElement);
            }
            // Two spacings below the company name. The plate outline below also ends at this y.
            nameY = companyNameY + spacing * 2;
        }

        // Open three-sided plate from the top edge (y = 0) down to nameY. It is 2 * spacing wider
        // than the text column on each side: x from 102 - 2s to 238 + 2s. If there is no company
        // name, it ends at 44 + spacing, just under the logo.
        Path companyPlatePath = PathHelper.newPath();
        companyPlatePath.moveTo(nameX - spacing * 2, 0);
        companyPlatePath.lineTo(nameX - spacing * 2, nameY);
        companyPlatePath.lineTo(nameX + nameWidth + spacing * 2, nameY);
        companyPlatePath.lineTo(nameX + nameWidth + spacing * 2, 0);
        addPath(companyPlatePath, Color.BLACK, Paint.Style.STROKE, 1.0f, null, null, null);

        // Move on to the next row unless drawing the header already did
        if (headerRow == row) {
            // The row is bumped only if nothing drawn between taking headerRow and this check
            // changed it, so the header and the profile block never end up two rows apart.
            row = row + 1;
        }

        // Profile Picture
        logoSize = 30;
        // logoSize is reused here as the half-size of the profile picture. Its bounds are x 44 to
        // 104 and y 31 to 91, and the tag element uses the same numbers.
        Bitmap headerBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profileImage), 0);
        BitmapDrawable headerDrawable = new BitmapDrawable(context.getResources(), headerBitmap);
        headerDrawable.setBounds(74 - logoSize, logoY + 7, 74 + logoSize, logoY + logoSize * 2 + 7);
        addBitmap(headerDrawable);

        if (cardData.profileTag != null && !cardData.profileTag.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.tag = cardData.profileTag;
            cardElement.row = row;
            cardElement.left = 74 - logoSize;
            cardElement.bottom = logoY + logoSize * 2 + 7;
            cardElement.width = logoSize * 2;
            cardElement.height = logoSize * 2;
            details.put("Profile_page2", cardElement);
        }

        // --- NAME AND DESIGNATION ---
        nameX = 13;
        // The name starts at 101, just under the bottom of the profile picture at 91.
        nameY = 101;
        nameWidth = 122;

        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            // The name is upper-cased with Locale.ROOT so the result does not depend on the device
            // locale. The same string is measured below, so the tag box matches what is drawn.
            int nameBottom = addText(nameX, nameY, nameWidth, cardData.name.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, baseFontSize + 6, (Typeface) secondaryTypeface, 2);

            if (cardData.nameTag != null && !cardData.nameTag.equalsIgnoreCase("")) {
                int nameTextWidth = measureTextWidth(cardData.name.toUpperCase(Locale.ROOT), colors[0], Paint.Align.CENTER, baseFontSize + 6, (Typeface) secondaryTypeface, nameWidth);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.nameTag;
                cardElement.row = row;
                cardElement.left = nameX + (nameWidth / 2) - (nameTextWidth / 2);
                cardElement.bottom = nameY + (nameBottom - nameY);
                cardElement.width = nameTextWidth;
                cardElement.height = nameBottom - nameY;
                details.put("Name_Page2", cardElement);
            }
            nameY = LayoutUtils.advance(spacing, 3, 2, nameBottom);
        }

        // Designation is last in the left column, so nameY is not advanced after it.
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationY = addText(nameX, nameY, nameWidth, cardData.designation, colors[3], Paint.Align.CENTER, baseFontSize - 2, typeface, 2);

            if (cardData.designationTag != null && !cardData.designationTag.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.CENTER, baseFontSize - 2, typeface, nameWidth);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.designationTag;
                cardElement.row = row;
                cardElement.left = nameX + (nameWidth / 2) - (designationWidth / 2);
                cardElement.bottom = nameY + (designationY - nameY);
                cardElement.width = designationWidth;
                cardElement.height = designationY - nameY;
                details.put("Designation_page1", cardElement);
            }
        }

        // --- CONTACT INFORMATION SECTION ---
        nameX = 210;
        // The contact column starts at a fixed y, whatever the height of the left column. Icons
        // sit at x 193, left of the text at x 210.
        nameY = 99;
        nameWidth = 108;
        int contactIconSize = 10;

        int addressTextSize = -3;
        int iconX = 193;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // The text height is measured before drawing so the icon can be centred on the text
            // block: its y is nameY + height / 2.
            int addrLinesHeight = measureTextHeight(nameWidth, cardData.address, colors[3], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            drawIconFrame(iconX, nameY + addrLinesHeight / 2, contactIconSize, R.drawable.new_location, details, "Address_icon_page2", cardData.addressTag, colors[5]);

            int addressY = addText(nameX, nameY, nameWidth, cardData.address, colors[5], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            if (cardData.addressTag != null && !cardData.addressTag.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT, baseFontSize - 2, typeface, nameWidth);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.addressTag;
                cardElement.row = row;
                cardElement.left = nameX;
                cardElement.bottom = nameY + (addressY - nameY);
                cardElement.width = addressWidth;
                cardElement.height = addressY - nameY;
                details.put("Address_page2", cardElement);
            }
            nameY = LayoutUtils.advance(spacing, 3, 2, addressY);
        }

        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            int phoneLinesHeight = measureTextHeight(nameWidth, cardData.phone, colors[3], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            drawIconFrame(iconX, nameY + phoneLinesHeight / 2, contactIconSize, R.drawable.new_phone, details, "Contact_icon_page2", cardData.phoneTag, colors[5]);

            int phoneY = addText(nameX, nameY, nameWidth, cardData.phone, colors[5], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            if (cardData.phoneTag != null && !cardData.phoneTag.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.phone, colors[3], Paint.Align.LEFT, baseFontSize - 2, typeface, nameWidth);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.phoneTag;
                cardElement.row = row;
                cardElement.left = nameX;
                cardElement.bottom = nameY + (phoneY - nameY);
                cardElement.width = phoneWidth;
                cardElement.height = phoneY - nameY;
                details.put("Number_page2", cardElement);
            }
            nameY = LayoutUtils.advance(spacing, 3, 2, phoneY);
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailLinesHeight = measureTextHeight(nameWidth, cardData.email, colors[3], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            drawIconFrame(iconX, nameY + emailLinesHeight / 2, contactIconSize, R.drawable.new_email, details, "Email_icon_page2", cardData.emailTag, colors[5]);

            int emailY = addText(nameX, nameY, nameWidth, cardData.email, colors[5], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            if (cardData.emailTag != null && !cardData.emailTag.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 2, typeface, nameWidth);

                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.emailTag;
                cardElement.row = row;
                cardElement.left = nameX;
                cardElement.bottom = nameY + (emailY - nameY);
                cardElement.width = emailWidth;
                cardElement.height = emailY - nameY;
                details.put("Email_page2", cardElement);
            }

            nameY = LayoutUtils.advance(spacing, 3, 2, emailY);
        }

        // Website is the last contact line, so nameY is not advanced after it. Empty fields before
        // it leave no gap.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int webLinesHeight = measureTextHeight(nameWidth, cardData.website, colors[3], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            drawIconFrame(iconX, nameY + webLinesHeight / 2, contactIconSize, R.drawable.new_website, details, "Website_icon_page2", cardData.websiteTag, colors[5]);
            int websiteY = addText(nameX, nameY, nameWidth, cardData.website, colors[5], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            if (cardData.websiteTag != null && !cardData.websiteTag.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.LEFT, baseFontSize - 2, typeface, nameWidth);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.websiteTag;
                cardElement.row = row;
                cardElement.left = nameX;
                cardElement.bottom = nameY + (websiteY - nameY);
                cardElement.width = websiteWidth;
                cardElement.height = websiteY - nameY;
                details.put("Website_page2", cardElement);
            }
        }

        // details is a LinkedHashMap, so elements are exported in the order they were put. Each
        // key is fixed, so a second put under the same key would replace the first.
        export("Horizontal", details);

        // The timing covers the whole layout, including image loading and export.
        elapsedTime = System.currentTimeMillis() - startTime;
        PathHelper.appendAndLog(new StringBuilder(), elapsedTime, "", "Template________Details");
    }
}
