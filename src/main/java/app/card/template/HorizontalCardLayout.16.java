package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.card.model.CardData;
import app.card.model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Lays out a two-page horizontal card. Page 1 holds the picture, name, designation and contact
 * rows; page 2 holds the logo, alone or with company and tagline. Each element with a link is
 * recorded with its page and rectangle and handed to export.
 */
public final class HorizontalCardLayout extends CardRenderer {
    /**
     * The layouts read colors[1], [4], [5], [6] and [7], so the array needs at least 8 entries.
     */
    public int[] colors;
    public CardData cardData;
    public Typeface boldFont, regularFont;
    public int xOffset;

    /**
     * Logo card: page 1 shows the logo on the left with the text block centered beside it, and
     * page 2 centers the logo over the company and tagline. Text is measured first so the block
     * can be centered before it is drawn. Each text field that is null or empty is skipped along
     * with its link box.
     */
    private void buildLogoCard(Context context) {
        // page 1
        int startPage = page;
        // Keys are unique per element and page, and the map keeps insertion order, so elements
        // reach export in drawing order.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        int unit = spacing;
        int logoRadius = unit * 7;

        // add logo
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoImage), 0);
        BitmapDrawable logoBitmapDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // The logo is a square of side spacing * 14 centered on (40, 104). With spacing 2, its
        // bounds are 26..54 by 90..118, and the link box below uses the same side.
        int logoLeft = 40 - logoRadius;
        int logoBottom = logoRadius + 104;
        logoBitmapDrawable.setBounds(logoLeft, 104 - logoRadius, logoRadius + 40, logoBottom);
        addBitmap(logoBitmapDrawable);
        // A link box is added only for a non-empty link; the image is drawn either way.
        if (cardData.logoLink != null && !cardData.logoLink.equalsIgnoreCase("")) {
            CardElement el = new CardElement();
            el.link = cardData.logoLink;
            el.page = page;
            el.left = logoLeft;
            el.bottom = logoBottom;
            el.width = unit * 14;
            el.height = unit * 14;
            elements.put("Logo" + "_Page1", el);
        }

        // measure the text block
        textWidth = 176;
        lineCount = 156;
        column = 20;
        int height;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            // Measured with the same text, width, font and offset as the addText call that draws
            // the name, so the estimate matches the drawn height.
            height = measureTextHeight(textWidth, cardData.name, colors[4], Paint.Align.LEFT, xOffset + 6, boldFont, 2);
        } else {
            height = 0;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationHeight = measureTextHeight(textWidth, cardData.designation, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            height = androidx.activity.h_2.i(spacing, 2, designationHeight, height);
        }
        int step = spacing;
        // Block height is the name and designation height, plus spacing * 5 of gaps, plus spacing
        // * 8 for each filled contact row. That is the same step the drawing loop adds to column
        // per row. With spacing 2 and three filled rows, this adds 10 + 48.
        int blockHeight = step * 5 + height;
        // Narrows the width only for the phone measurement below; it is reset to 176 before
        // anything is drawn.
        textWidth -= step * 7;
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textWidth, cardData.phone, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            blockHeight = androidx.activity.h_2.i(spacing, 2, phoneHeight, blockHeight);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        int pageAfterMeasure = page;
        if (startPage != pageAfterMeasure) {
            startPage = pageAfterMeasure;
        }

        // page 1 - name & designation
        textWidth = 176;
        // Centers the whole text block on y = 104, the same center as the page 1 logo. A block
        // height of 80 gives a top of 64. blockHeight must count every row drawn below, or the
        // block drifts off center.
        int top = 104 - blockHeight / 2;
        column = top;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            int nameBottom = addText(lineCount, column, textWidth, cardData.name, colors[4], Paint.Align.LEFT, xOffset + 6, boldFont, 2);
            int nameWidth;
            if (cardData.nameLink != null && !cardData.nameLink.equalsIgnoreCase("")) {
                nameWidth = measureTextWidth(cardData.name, colors[4], Paint.Align.LEFT, xOffset + 6, boldFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.nameLink;
                el.page = page;
                el.left = lineCount;
                int nameTop = column;
                int nameHeight = nameBottom - nameTop;
                // A link rectangle is stored as left, bottom, width and height. Here bottom works
                // out to nameBottom, the value addText returned.
                el.bottom = nameTop + nameHeight;
                el.width = nameWidth;
                el.height = nameHeight;
                elements.put("Name" + "_Page1", el);
            } else {
                nameWidth = 0;
            }
            // add border
            int lineLeft = lineCount;
            int lineY = spacing / 2 + nameBottom;
            // The value addLine returns becomes the top the designation is placed under. Without a
            // name, top stays at the centered start.
            top = addLine(lineLeft, lineLeft + nameWidth, lineY, lineY, colors[4], Paint.Style.STROKE, 2.0F);
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationTop = column = top + spacing;
            top = addText(lineCount, designationTop, textWidth, cardData.designation, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[4], Paint.Align.LEFT, xOffset, regularFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.designationLink;
                el.page = page;
                el.left = lineCount;
                int elementTop = column;
                int designationHeight = top - elementTop;
                el.bottom = elementTop + designationHeight;
                el.width = designationWidth;
                el.height = designationHeight;
                elements.put("Designation" + "_Page1", el);
            }
        }
        int pageAfterTitle = page;
        if (startPage != pageAfterTitle) {
            startPage = pageAfterTitle;
        }

        // page 1 - phone, e-mail, address, website
        int rowStep = spacing;
        int iconSize = rowStep * 6;
        // Contact rows are indented by spacing * 9 and lose the same amount of width, so their
        // right edge stays put. With spacing 2, lineCount goes from 156 to 174, and the icon is
        // placed one icon size (12) left of the text.
        int indent = rowStep * 18 / 2;
        textWidth -= indent;
        lineCount += indent;
        // Each row first advances column by spacing * 8, so column ends up as that row's vertical
        // center. This start value sets the gap under the designation.
        column = rowStep * 3 + top;

        // phone
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            column += spacing * 8;
            int rowHeight = measureTextHeight(textWidth, cardData.phone, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(lineCount - iconSize, column, iconSize, R.drawable.new_phone, elements, "Phone_Icons" + "_Page1", cardData.phoneLink, colors[6]);
            // The measured height is split evenly around column. The measurement must use the same
            // text, width and font as the addText call below, or the row sits off center.
            int rowTop = column - rowHeight / 2;
            int rowBottom = addText(lineCount, rowTop, textWidth, cardData.phone, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.phoneLink != null && !cardData.phoneLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.phone, colors[4], Paint.Align.LEFT, xOffset, regularFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.phoneLink;
                el.page = page;
                el.left = lineCount;
                int rowSpan = rowBottom - rowTop;
                el.bottom = rowTop + rowSpan;
                el.width = rowWidth;
                el.height = rowSpan;
                elements.put("Contact" + "_Page1", el);
            }
        }
        int pageAfterPhone = page;
        if (startPage != pageAfterPhone) {
            startPage = pageAfterPhone;
        }

        // e-mail
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            column += spacing * 8;
            int rowHeight = measureTextHeight(textWidth, cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(lineCount - iconSize, column, iconSize, R.drawable.new_email, elements, "Email_Icons" + "_Page1", cardData.emailLink, colors[4]);
            int rowTop = column - rowHeight / 2;
            int rowBottom = addText(lineCount, rowTop, textWidth, cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.emailLink;
                el.page = page;
                el.left = lineCount;
                int rowSpan = rowBottom - rowTop;
                el.bottom = rowTop + rowSpan;
                el.width = rowWidth;
                el.height = rowSpan;
                elements.put("Email" + "_Page1", el);
            }
        }
        int pageAfterEmail = page;
        if (startPage != pageAfterEmail) {
            startPage = pageAfterEmail;
        }

        // address
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            column += spacing * 8;
            int rowHeight = measureTextHeight(textWidth, cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(lineCount - iconSize, column, iconSize, R.drawable.new_location, elements, "Address_Icons" + "_Page1", cardData.addressLink, colors[6]);
            int rowTop = column - rowHeight / 2;
            int rowBottom = addText(lineCount, rowTop, textWidth, cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.addressLink;
                el.page = page;
                el.left = lineCount;
                int rowSpan = rowBottom - rowTop;
                el.bottom = rowTop + rowSpan;
                el.width = rowWidth;
                el.height = rowSpan;
                elements.put("Address" + "_Page1", el);
            }
        }
        int pageAfterAddress = page;
        if (startPage != pageAfterAddress) {
            startPage = pageAfterAddress;
        }

        // website
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            column += spacing * 8;
            int rowHeight = measureTextHeight(textWidth, cardData.website, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(lineCount - iconSize, column, iconSize, R.drawable.new_website, elements, "Website_Icons" + "_Page1", cardData.websiteLink, colors[4]);
            int rowTop = column - rowHeight / 2;
            int rowBottom = addText(lineCount, rowTop, textWidth, cardData.website, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.website, colors[4], Paint.Align.LEFT, xOffset, regularFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.websiteLink;
                el.page = page;
                el.left = lineCount;
                int rowSpan = rowBottom - rowTop;
                el.bottom = rowTop + rowSpan;
                el.width = rowWidth;
                el.height = rowSpan;
                elements.put("Website" + "_Page1", el);
            }
        }

        // page 2
        int pageAfterWebsite = page;
        // Page 2 content moves to the next page, unless the page changed while the website row was
        // drawn. el.page on every later element reads the updated value.
        if (startPage == pageAfterWebsite) {
            page = pageAfterWebsite + 1;
        }
        textWidth = 156;
        int titleHeight;
        if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
            // Measured upper-cased, matching the upper-cased text drawn below, so the height fits
            // what is shown.
            titleHeight = measureTextHeight(textWidth, cardData.company.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 6, regularFont, 2);
        } else {
            titleHeight = 0;
        }
        textWidth = 122;
        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
            int taglineHeight = measureTextHeight(textWidth, cardData.tagline.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            titleHeight = e.r0_2.d(spacing, 3, taglineHeight, titleHeight);
        }
        int logoStep = spacing;
        // Centers the logo, company and tagline stack on y = 104. The logo center sits half the
        // text height and one spacing above that line. With spacing 2 and a text height of 30, the
        // center is 104 - 2 - 17 = 85.
        int logoCenterY = 104 - logoStep - (logoStep * 2 + titleHeight) / 2;
        column = logoCenterY;
        int logoHalf = logoStep * 6;

        // logo
        Bitmap secondLogoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoImage), 0);
        BitmapDrawable secondLogoDrawable = new BitmapDrawable(context.getResources(), secondLogoBitmap);
        // The logo is a square of side spacing * 12 centered on x = 170, the center of the company
        // and tagline text below.
        int secondLogoLeft = 170 - logoHalf;
        int secondLogoBottom = logoCenterY + logoHalf;
        secondLogoDrawable.setBounds(secondLogoLeft, logoCenterY - logoHalf, logoHalf + 170, secondLogoBottom);
        addBitmap(secondLogoDrawable);

        if (cardData.logoLink != null && !cardData.logoLink.equalsIgnoreCase("")) {
            CardElement el = new CardElement();
            el.link = cardData.logoLink;
            el.page = page;
            el.left = secondLogoLeft;
            el.bottom = secondLogoBottom;
            el.width = logoStep * 12;
            el.height = logoStep * 12;
            elements.put("Logo" + "_Page2", el);
        }

        // add company
        textWidth = 159;
        lineCount = 91;
        // Company text starts spacing * 3 under the logo. Without a company, this value also sets
        // where the tagline starts.
        int textBottom = spacing * 3 + secondLogoBottom;
        column = textBottom;
        if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
            textBottom = addText(lineCount, column, textWidth, cardData.company.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 4, regularFont, 2);
            if (cardData.companyLink != null && !cardData.companyLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.company.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 4, regularFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.companyLink;
                el.page = page;
                // For centered text, lineCount + textWidth / 2 is the center x: 91 + 79 = 170, the
                // same x as the page 2 logo. The link box therefore starts half the measured width
                // left of 170, so a 100-wide company gives a left of 120.
                el.left = textWidth / 2 + lineCount - companyWidth / 2;
                int companyTop = column;
                int companySpan = textBottom - companyTop;
                el.bottom = companyTop + companySpan;
                el.width = companyWidth;
                el.height = companySpan;
                elements.put("Company" + "_Page2", el);
            }
        }

        // add tagline
        textWidth = 122;
        lineCount = 109;
        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
            // The tagline starts spacing / 3 below the company bottom, or below the logo gap when
            // no company is shown.
            int taglineTop = column = spacing / 3 + textBottom;
            int taglineBottom = addText(lineCount, taglineTop, textWidth, cardData.tagline.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            if (cardData.taglineLink != null && !cardData.taglineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagline.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset, regularFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.taglineLink;
                el.page = page;
                // Same centering as the company: 109 + 61 = 170, so the tagline link box is also
                // centered under the logo.
                el.left = textWidth / 2 + lineCount - taglineWidth / 2;
                int elementTop = column;
                int taglineSpan = taglineBottom - elementTop;
                el.bottom = elementTop + taglineSpan;
                el.width = taglineWidth;
                el.height = taglineSpan;
                elements.put("Tag" + "_Page2", el);
            }
        }

        export("Horizontal", elements);
    }

    /**
     * Profile card: page 1 shows the profile picture with the text block, and page 2 shows only a
     * larger logo.
     */
    private void buildProfileCard(Context context) {
        // page 1
        int startPage = page;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        int unit = spacing;
        int profileRadius = unit * 10;

        // add profile
        Bitmap profileBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profileImage), 0);
        BitmapDrawable profileBitmapDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        // The profile picture is a square of side spacing * 20 centered on (64, 47). With spacing
        // 2, its bounds are 44..84 by 27..67, matching the link box size.
        int profileLeft = 64 - profileRadius;
        int profileBottom = profileRadius + 47;
        profileBitmapDrawable.setBounds(profileLeft, 47 - profileRadius, profileRadius + 64, profileBottom);
        addBitmap(profileBitmapDrawable);
        if (cardData.profileLink != null && !cardData.profileLink.equalsIgnoreCase("")) {
            CardElement el = new CardElement();
            el.link = cardData.profileLink;
            el.page = page;
            el.left = profileLeft;
            el.bottom = profileBottom;
            el.width = unit * 20;
            el.height = unit * 20;
            elements.put("Profile" + "_Page1", el);
        }

        // measure the text block
        textWidth = 176;
        lineCount = 156;
        column = 20;
        int height;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            height = measureTextHeight(textWidth, cardData.name, colors[1], Paint.Align.LEFT, xOffset + 6, boldFont, 2);
        } else {
            height = 0;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationHeight = measureTextHeight(textWidth, cardData.designation, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            height = androidx.activity.h_2.i(spacing, 2, designationHeight, height);
        }
        int step = spacing;
        // Here each filled contact row, phone included, adds a flat spacing * 8, the step the
        // drawing loop uses per row.
        int blockHeight = step * 5 + height;
        textWidth -= step * 7;
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        int trackedPage = page;
        if (startPage == trackedPage) {
            trackedPage = startPage;
        }

        // page 1 - name & designation
        textWidth = 176;
        int top = 104 - blockHeight / 2;
        column = top;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            int nameBottom = addText(lineCount, column, textWidth, cardData.name, colors[1], Paint.Align.LEFT, xOffset + 6, boldFont, 2);
            int nameWidth;
            if (cardData.nameLink != null && !cardData.nameLink.equalsIgnoreCase("")) {
                nameWidth = measureTextWidth(cardData.name, colors[1], Paint.Align.LEFT, xOffset + 6, boldFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.nameLink;
                el.page = page;
                el.left = lineCount;
                int nameTop = column;
                int nameHeight = nameBottom - nameTop;
                el.bottom = nameTop + nameHeight;
                el.width = nameWidth;
                el.height = nameHeight;
                elements.put("Name" + "_Page1", el);
            } else {
                nameWidth = 0;
            }
            // add border
            int lineLeft = lineCount;
            int lineY = spacing / 2 + nameBottom;
            top = addLine(lineLeft, lineLeft + nameWidth, lineY, lineY, colors[7], Paint.Style.STROKE, 2.0F);
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationTop = column = top + spacing;
            top = addText(lineCount, designationTop, textWidth, cardData.designation, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[7], Paint.Align.LEFT, xOffset, regularFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.designationLink;
                el.page = page;
                el.left = lineCount;
                int elementTop = column;
                int designationHeight = top - elementTop;
                el.bottom = elementTop + designationHeight;
                el.width = designationWidth;
                el.height = designationHeight;
                elements.put("Designation" + "_Page1", el);
            }
        }
        int pageAfterTitle = page;
        if (trackedPage != pageAfterTitle) {
            trackedPage = pageAfterTitle;
        }

        // page 1 - phone, e-mail, address, website
        int rowStep = spacing;
        int iconSize = rowStep * 6;
        int indent = rowStep * 18 / 2;
        textWidth -= indent;
        lineCount += indent;
        // Rows start spacing * 2 below the designation, one spacing closer than in the logo card.
        column = rowStep * 2 + top;

        // phone
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            column += spacing * 8;
            int rowHeight = measureTextHeight(textWidth, cardData.phone, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(lineCount - iconSize, column, iconSize, R.drawable.new_phone, elements, "Phone_Icons" + "_Page1", cardData.phoneLink, colors[5]);
            int rowTop = column - rowHeight / 2;
            int rowBottom = addText(lineCount, rowTop, textWidth, cardData.phone, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.phoneLink != null && !cardData.phoneLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.phone, colors[7], Paint.Align.LEFT, xOffset, regularFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.phoneLink;
                el.page = page;
                el.left = lineCount;
                int rowSpan = rowBottom - rowTop;
                el.bottom = rowTop + rowSpan;
                el.width = rowWidth;
                el.height = rowSpan;
                elements.put("Contact" + "_Page1", el);
            }
        }
        int pageAfterPhone = page;
        if (trackedPage != pageAfterPhone) {
            trackedPage = pageAfterPhone;
        }

        // e-mail
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            column += spacing * 8;
            int rowHeight = measureTextHeight(textWidth, cardData.email, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(lineCount - iconSize, column, iconSize, R.drawable.new_email, elements, "Email_Icons" + "_Page1", cardData.emailLink, colors[7]);
            int rowTop = column - rowHeight / 2;
            int rowBottom = addText(lineCount, rowTop, textWidth, cardData.email, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.email, colors[7], Paint.Align.LEFT, xOffset, regularFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.emailLink;
                el.page = page;
                el.left = lineCount;
                int rowSpan = rowBottom - rowTop;
                el.bottom = rowTop + rowSpan;
                el.width = rowWidth;
                el.height = rowSpan;
                elements.put("Email" + "_Page1", el);
            }
        }
        int pageAfterEmail = page;
        if (trackedPage != pageAfterEmail) {
            trackedPage = pageAfterEmail;
        }

        // address
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            column += spacing * 8;
            int rowHeight = measureTextHeight(textWidth, cardData.address, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(lineCount - iconSize, column, iconSize, R.drawable.new_location, elements, "Address_Icons" + "_Page1", cardData.addressLink, colors[5]);
            int rowTop = column - rowHeight / 2;
            int rowBottom = addText(lineCount, rowTop, textWidth, cardData.address, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.address, colors[7], Paint.Align.LEFT, xOffset, regularFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.addressLink;
                el.page = page;
                el.left = lineCount;
                int rowSpan = rowBottom - rowTop;
                el.bottom = rowTop + rowSpan;
                el.width = rowWidth;
                el.height = rowSpan;
                elements.put("Address" + "_Page1", el);
            }
        }
        int pageAfterAddress = page;
        if (trackedPage != pageAfterAddress) {
            trackedPage = pageAfterAddress;
        }

        // website
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            column += spacing * 8;
            int rowHeight = measureTextHeight(textWidth, cardData.website, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(lineCount - iconSize, column, iconSize, R.drawable.new_website, elements, "Website_Icons" + "_Page1", cardData.websiteLink, colors[7]);
            int rowTop = column - rowHeight / 2;
            int rowBottom = addText(lineCount, rowTop, textWidth, cardData.website, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.website, colors[7], Paint.Align.LEFT, xOffset, regularFont, textWidth);
                CardElement el = new CardElement();
                el.link = cardData.websiteLink;
                el.page = page;
                el.left = lineCount;
                int rowSpan = rowBottom - rowTop;
                el.bottom = rowTop + rowSpan;
                el.width = rowWidth;
                el.height = rowSpan;
                elements.put("Website" + "_Page1", el);
            }
        }

        // page 2
        int pageAfterWebsite = page;
        if (trackedPage == pageAfterWebsite) {
            page = pageAfterWebsite + 1;
        }

        // 143 is the vertical center of the page 2 logo below.
        column = 143;

        // logo
        int logoStep = spacing;
        int logoHalf = logoStep * 12;
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoImage), 0);
        BitmapDrawable logoBitmapDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        int logoLeft = 170 - logoHalf;
        // The page 2 logo is a square of side spacing * 24 centered on (170, 143). With spacing 2,
        // it spans 146..194 by 119..167.
        int logoBottom = 143 + logoHalf;
        logoBitmapDrawable.setBounds(logoLeft, 143 - logoHalf, logoHalf + 170, logoBottom);
        addBitmap(logoBitmapDrawable);

        if (cardData.logoLink != null && !cardData.logoLink.equalsIgnoreCase("")) {
            CardElement el = new CardElement();
            el.link = cardData.logoLink;
            el.page = page;
            el.left = logoLeft;
            el.bottom = logoBottom;
            el.width = logoStep * 24;
            el.height = logoStep * 24;
            elements.put("Logo" + "_Page2", el);
        }

        export("Horizontal", elements);
    }

}
