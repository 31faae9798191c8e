package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.card.model.CardData;
import app.card.model.CardElement;
import app.render.CardRenderer;
import app.util.PathHelper;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

/**
 * Lays out a two-page horizontal card. Page one puts the profile and logo pictures in a right-hand
 * column and the name, designation and contact lines on the left. Page two centres the logo with
 * the company and tag below it. Label rectangles for the exported elements are collected along the
 * way.
 */
public final class HorizontalCardLayout extends CardRenderer {

    /**
     * Indexes 0, 1, 2, 4 and 5 are read, so this needs at least six entries.
     */
    public int[] colors;
    public CardData cardData;
    public int xOffset;
    public Typeface regularFont;
    public Typeface boldFont;

    /**
     * Needs cardData, colors and both fonts set beforehand. Any field that is null or empty is
     * skipped entirely: nothing is measured, drawn or recorded for it.
     */
    private void layoutCard2(final Context context) {

        int startPage = page;

        final LinkedHashMap<String, CardElement> elems = new LinkedHashMap<String, CardElement>();

        // 1. circular profile pic

        final int unit = spacing;
        // Both pictures share centre x cx and radius r. With spacing 4: r = 24, m5 = 20, cx = 296
        // and y = 44. The logo row below gets y2 = 208 - 24 - 20 = 164.
        final int r  = unit * 6;
        final int m5 = unit * 5;
        final int cx = 340 - r - m5;
        final int y  = m5 + r;
        final int dw = unit * 12;

        Bitmap bitmap;
        BitmapDrawable bitmapDrawable;

        bitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePic);
        bitmap = cropRect(bitmap, 0);

        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // A square of side 2r centred on (cx, y). With spacing 4 that is 272..320 by 20..68.
        bitmapDrawable.setBounds(cx-r, y-r, cx+r, y+r);
        addBitmap(bitmapDrawable);

        if (cardData.profileName != null && !cardData.profileName.equalsIgnoreCase("")) {
            CardElement elem = new CardElement();
            elem.text   = cardData.profileName;
            elem.page   = page;
            elem.left   = cx-r;
            elem.bottom = y+r;
            // dw is 12 units, the picture's diameter 2r, so the label box matches the bitmap
            // bounds.
            elem.width  = elem.height = dw;
            elems.put("Profile_Page1", elem);
        }

        // 2. circular logo pic

        final int y2 = 208 - r - this.spacing * 5;

        bitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPic);
        bitmap = CardRenderer.cropRect(bitmap, 0);

        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        bitmapDrawable.setBounds(cx-r, y2-r, cx+r, y2+r);
        addBitmap(bitmapDrawable);

        if (cardData.logoText != null && !cardData.logoText.equalsIgnoreCase("")) {
            CardElement elem = new CardElement();
            elem.text   = cardData.logoText;
            elem.page   = page;
            elem.left   = cx-r;
            elem.bottom = y2+r;
            elem.width  = elem.height = dw;
            elems.put("Logo_Page1", elem);
        }

        // 3. Name, designation and contact lines, first measured to centre the block

        textWidth = 170;
        // In this method lineCount carries the left x of a text line and column its top y. Both
        // are reassigned before each line.
        this.lineCount = 112;
        this.column = 20;

        int headerHeight = 0;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            headerHeight = measureTextHeight(textWidth, cardData.name.toUpperCase(), colors[1], Paint.Align.LEFT, this.xOffset + 6, boldFont, 2);
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            final int designationHeight = measureTextHeight(textWidth, cardData.designation.toUpperCase(), colors[5], Paint.Align.LEFT, this.xOffset + 2, regularFont, 2);
            headerHeight = androidx.activity.h_2.i(this.spacing, 2, designationHeight, headerHeight);
        }

        final int gap = this.spacing;
        int blockHeight = gap * 5 + headerHeight;
        // Contact lines are measured in a narrower column than the header lines.
        textWidth -= gap * 7;

        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            final int phoneHeight = measureTextHeight(textWidth, cardData.phone, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);
            blockHeight = androidx.activity.h_2.i(this.spacing, 2, phoneHeight, blockHeight);
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            final int emailHeight = measureTextHeight(textWidth, cardData.email, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);
            blockHeight = androidx.activity.h_2.i(this.spacing, 2, emailHeight, blockHeight);
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            final int addressHeight = measureTextHeight(textWidth, cardData.address, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);
            blockHeight = androidx.activity.h_2.i(this.spacing, 2, addressHeight, blockHeight);
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            final int websiteHeight = measureTextHeight(textWidth, cardData.website, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);
            blockHeight = androidx.activity.h_2.i(this.spacing, 2, websiteHeight, blockHeight);
        }

        if (startPage != page) startPage = page;

        textWidth = 170;
        // Puts the measured block's midpoint at 104, half of the 208 used for the logo row. With
        // blockHeight 60 the block starts at 74.
        int bottom = 104 - blockHeight / 2;

        this.column = bottom;

        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            // The returned value is the line's bottom. It becomes the starting point for the next
            // line.
            bottom = addText(this.lineCount, this.column, textWidth, cardData.name.toUpperCase(), colors[1], Paint.Align.LEFT, this.xOffset + 6, boldFont, 2);

            if (cardData.nameLabel != null && !cardData.nameLabel.equalsIgnoreCase("")) {
                // The label box spans the drawn line: it starts at the line's left x, is as wide
                // as the measured text, and is as tall as bottom minus the top.
                final int labelTextWidth = measureTextWidth(cardData.name.toUpperCase(), colors[1], Paint.Align.LEFT, this.xOffset + 6, boldFont, textWidth);

                final CardElement elem = new CardElement();
                elem.text   = cardData.nameLabel;
                elem.page   = page;
                elem.left   = this.lineCount;
                elem.bottom = this.column + bottom - this.column;
                elem.width  = labelTextWidth;
                elem.height = bottom - this.column;
                elems.put("Name_Page1", elem);
            }
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // Integer division: with spacing 4 the gap is 1, and with spacing below 3 it is 0.
            this.column = this.spacing / 3 + bottom;
            bottom = addText(this.lineCount, this.column, textWidth, cardData.designation.toUpperCase(), colors[5], Paint.Align.LEFT, this.xOffset + 2, regularFont, 2);

            if (cardData.designationLabel != null && !cardData.designationLabel.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.designation.toUpperCase(), colors[5], Paint.Align.LEFT, this.xOffset + 2, regularFont, textWidth);

                final CardElement elem = new CardElement();
                elem.text   = cardData.designationLabel;
                elem.page   = page;
                elem.left   = this.lineCount;
                elem.bottom = this.column + bottom - this.column;
                elem.width  = labelTextWidth;
                elem.height = bottom - this.column;
                elems.put("Designation_Page1", elem);
            }
        }

        int currentPage = page;
        if (startPage == currentPage) currentPage = startPage;

        final int step = this.spacing;
        final int iconSize = step * 6;
        // Multiplying before dividing makes this exactly 9 * step. Contact text therefore starts
        // at 112 + 9 * step, which is 148 with step 4.
        final int indent = step * 18 / 2;

        textWidth -= indent;
        this.lineCount += indent;

        // The first contact line gets another 3 * spacing added below, so it starts six spacings
        // under the designation. Each later line starts three spacings under the previous one.
        int contactBottom = step * 3 + bottom;
        this.column = contactBottom;

        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {

            this.column = this.spacing * 3 + contactBottom;

            // Measured before drawing so the ring's y can sit at the middle of the text this line
            // will occupy.
            final int txtHeight = measureTextHeight(textWidth, cardData.phone, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            // The ring's x is 112 + 3 * step, which is 124 with step 4, left of where the text
            // starts.
            drawLabeledRing(this.lineCount - iconSize, this.column + txtHeight / 2, iconSize, R.drawable.new_phone, elems, "Phone_Icons_Page1", cardData.phoneLabel, colors[0]);
            contactBottom = addText(this.lineCount, this.column, textWidth, cardData.phone, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            if (cardData.phoneLabel != null && !cardData.phoneLabel.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.phone, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, textWidth);

                final CardElement elem = new CardElement();
                elem.text   = cardData.phoneLabel;
                elem.page   = page;
                elem.left   = this.lineCount;
                elem.bottom = this.column + contactBottom - this.column;
                elem.width  = labelTextWidth;
                elem.height = contactBottom - this.column;
                elems.put("Contact_Page1", elem);
            }
        }

        if (currentPage != page) currentPage = page;

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {

            this.column = this.spacing * 3 + contactBottom;

            final int txtHeight = measureTextHeight(textWidth, cardData.email, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            drawLabeledRing(this.lineCount - iconSize, this.column + txtHeight / 2, iconSize, R.drawable.new_email, elems, "Email_Icons_Page1", cardData.emailLabel, colors[0]);
            contactBottom = addText(this.lineCount, this.column, textWidth, cardData.email, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            if (cardData.emailLabel != null && !cardData.emailLabel.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.email, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, textWidth);

                final CardElement elem = new CardElement();
                elem.text   = cardData.emailLabel;
                elem.page   = page;
                elem.left   = this.lineCount;
                elem.bottom = this.column + contactBottom - this.column;
                elem.width  = labelTextWidth;
                elem.height = contactBottom - this.column;
                elems.put("Email_Page1", elem);
            }
        }

        if (currentPage != page) currentPage = page;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

            this.column = this.spacing * 3 + contactBottom;

            final int txtHeight = measureTextHeight(textWidth, cardData.address, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            drawLabeledRing(this.lineCount - iconSize, this.column + txtHeight / 2, iconSize, R.drawable.new_location, elems, "Address_Icons_Page1", cardData.addressLabel, colors[0]);
            contactBottom = addText(this.lineCount, this.column, textWidth, cardData.address, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            if (cardData.addressLabel != null && !cardData.addressLabel.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.address, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, textWidth);

                final CardElement elem = new CardElement();
                elem.text   = cardData.addressLabel;
                elem.page   = page;
                elem.left   = this.lineCount;
                elem.bottom = this.column + contactBottom - this.column;
                elem.width  = labelTextWidth;
                elem.height = contactBottom - this.column;
                elems.put("Address_Page1", elem);
            }
        }

        if (currentPage != page) currentPage = page;

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

            this.column = this.spacing * 3 + contactBottom;

            final int txtHeight = measureTextHeight(textWidth, cardData.website, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            drawLabeledRing(this.lineCount - iconSize, this.column + txtHeight / 2, iconSize, R.drawable.new_website, elems, "Website_Icons_Page1", cardData.websiteLabel, colors[0]);
            // Kept separate from contactBottom because no contact line follows the website.
            final int websiteBottom = addText(this.lineCount, this.column, textWidth, cardData.website, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            if (cardData.websiteLabel != null && !cardData.websiteLabel.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.website, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, textWidth);

                final CardElement elem = new CardElement();
                elem.text   = cardData.websiteLabel;
                elem.page   = page;
                elem.left   = this.lineCount;
                elem.bottom = this.column + websiteBottom - this.column;
                elem.width  = labelTextWidth;
                elem.height = websiteBottom - this.column;
                elems.put("Website_Page1", elem);
            }
        }

        // When the page has not moved since the last check, the page counter is advanced. Every
        // element recorded after this then carries the following page.
        if (currentPage == page) page += 1;


        // 2nd page: logo with company and tag centred below it, first measured to centre the block

        textWidth = 156;

        int titleHeight = 0;
        if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
            titleHeight = measureTextHeight(textWidth, cardData.company.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset + 6, regularFont, 2);
        }

        textWidth = 122;

        if (cardData.tag != null && !cardData.tag.equalsIgnoreCase("")) {
            final int tagHeight = measureTextHeight(textWidth, cardData.tag.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset, regularFont, 2);
            titleHeight = PathHelper.stackHeight(this.spacing, 3, tagHeight, titleHeight);
        }

        final int unit2 = this.spacing;
        // Centres the logo plus the title block on 104. With spacing 4 and titleHeight 30: 104 - 4
        // - (8 + 30) / 2 = 81.
        final int logoY = 104 - unit2 - (unit2 * 2 + titleHeight) / 2;
        this.column = logoY;
        final int logoRadius = unit2 * 6;

        bitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPic);
        bitmap = CardRenderer.cropRect(bitmap, 0);

        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // Horizontally centred on 170, half of the 340 used for the picture column on page one.
        bitmapDrawable.setBounds(170 - logoRadius, logoY - logoRadius, logoRadius + 170, logoY + logoRadius);
        addBitmap(bitmapDrawable);

        if (cardData.logoText != null && !cardData.logoText.equalsIgnoreCase("")) {
            CardElement elem = new CardElement();
            elem.text   = cardData.logoText;
            elem.page   = page;
            elem.left   = 170 - logoRadius;
            elem.bottom = logoY + logoRadius;
            elem.width  = elem.height = unit2 * 12;
            elems.put("Logo_Page2", elem);
        }

        textWidth = 159;
        // 91 + 159 / 2 = 170, so centred text lines up under the logo. Change lineCount and
        // textWidth together to keep that centre.
        this.lineCount = 91;

        int titleBottom = this.spacing * 3 + logoY + logoRadius;
        this.column = titleBottom;

        if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
            titleBottom = addText(this.lineCount, this.column, textWidth, cardData.company.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset + 4, regularFont, 2);

            if (cardData.companyLabel != null && !cardData.companyLabel.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.company.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset + 4, regularFont, textWidth);

                final CardElement elem = new CardElement();
                elem.text   = cardData.companyLabel;
                elem.page   = page;
                // Centres the label box on the centred text: half the column width in, then back
                // by half the text width.
                elem.left   = this.lineCount + textWidth / 2 - labelTextWidth / 2;
                elem.bottom = this.column + titleBottom - this.column;
                elem.width  = labelTextWidth;
                elem.height = titleBottom - this.column;
                elems.put("Company_Page2", elem);
            }
        }

        textWidth = 122;
        // 109 + 122 / 2 = 170, the same centre as the company line and the logo.
        this.lineCount = 109;

        if (cardData.tag != null && !cardData.tag.equalsIgnoreCase("")) {
            // Same integer-divided gap as between name and designation.
            this.column = this.spacing / 3 + titleBottom;

            final int tagBottom = addText(this.lineCount, this.column, textWidth, cardData.tag.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset, regularFont, 2);

            if (cardData.tagLabel != null && !cardData.tagLabel.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.tag.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset, regularFont, textWidth);

                final CardElement elem = new CardElement();
                elem.text   = cardData.tagLabel;
                elem.page   = page;
                elem.left   = this.lineCount + textWidth / 2 - labelTextWidth / 2;
                elem.bottom = this.column + tagBottom - this.column;
                elem.width  = labelTextWidth;
                elem.height = tagBottom - this.column;
                elems.put("Tag_Page2", elem);
            }
        }

        // LinkedHashMap keeps insertion order, so elements are exported in drawing order. Each key
        // is used once, so no entry replaces another.
        export("Horizontal", elems);
    }
}
