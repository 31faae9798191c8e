package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import tint.DrawableTint;
import app.render.CardRenderer;
import util.RenderRequest;

public final class CardTemplate11 extends CardRenderer {
    /**
     * Card content for the current render. createBitmap assigns it from request.data before
     * renderCard, and every layout reads its text fields, their link fields and the photo and logo
     * paths from it.
     */
    public CardData data;
    /**
     * Base value passed to every addText and measure call in the position after the alignment,
     * with a small per-item adjustment such as +8 for a horizontal name or -3 for vertical contact
     * rows. createBitmap sets it to 10 or 12, and the default renderCard branch forces it to 12.
     */
    public int offsetX;
    /**
     * Typeface shared by the text calls. createBitmap loads it per variant, and the default
     * renderCard branch replaces it several times while drawing, so after that branch it holds the
     * last face assigned, the regular Lato face.
     */
    public Typeface typeface;
    /**
     * Colours of the current variant, indexed directly by layout and background code. createBitmap
     * builds 4, 5 or 6 entries depending on the variant, and the code of each variant reads only
     * indices inside its own array.
     */
    public int[] palette;
    /**
     * Chooses the setup in createBitmap, the layout in renderCard, the background in drawPage, the
     * ring style in drawScallopRing and the branch in addIconOnlyItem; it is fixed at
     * construction.
     */
    public final int variant;

    /**
     * Stores only the variant. palette and data stay null until createBitmap assigns them, and
     * renderCard and drawPage both read them.
     */
    public CardTemplate11(int variant) {
        this.variant = variant;
    }

    /**
     * Variant 0 layout on a 340 x 208 card. Side one puts a profile photo at the top right, the
     * upper-case name and designation at the top left, and up to four contact rows stacked 27 px
     * apart beside a pointed vertical bar. Side two centres a square logo, the company name with
     * an underline, and the tagline on x 170.
     */
    private void buildHorizontalCardC(Context context) {
        int startRow = activePage;
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        int sp = spacing;
        // At spacing 3 the photo radius is 27, which gives a 54 x 54 square centred on (272, 45)
        // once the bounds below are set.
        int photoRadius = sp * 9;
        // loadImage receives the default profile drawable id together with the stored photo path,
        // and the result is cropped with cropRect, mode 0, before it is wrapped for drawing.
        Bitmap photoBitmap = loadImage(R.drawable.default_profile_pic, data.profilePhotoPath);
        int companyWidth = 0;
        Bitmap photoCropped = CardRenderer.cropRect(photoBitmap, 0);
        BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), photoCropped);
        // The bounds run from x 245 to 299 and from y 18 to 72 at spacing 3. photoLeft and
        // photoBottom are kept because the link box needs the left and bottom edges.
        int photoLeft = 272 - photoRadius;
        int photoBottom = photoRadius + 45;
        photoDrawable.setBounds(photoLeft, 45 - photoRadius, photoRadius + 272, photoBottom);
        addBitmap(photoDrawable);
        // Every hit box in this class follows one convention: x is the left edge, y is the bottom
        // edge (top plus height), and width and height give the size. A link that is null or empty
        // stores no box at all.
        if (data.profilePhotoPathLink != null && !data.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = data.profilePhotoPathLink;
            element.page = activePage;
            element.x = photoLeft;
            element.y = photoBottom;
            // 18 * spacing equals twice photoRadius, so the link box matches the drawn square
            // exactly.
            element.width = sp * 18;
            element.height = element.width;
            elementMap.put("Profile_Page11", element);
        }
        int pageRow = activePage;
        if (startRow == pageRow) {
            pageRow = startRow;
        }
        // In these layouts, textBoxWidth is the wrap width passed to addText and to the measure calls.
        // textBoxX is the current x and textBoxY is the current y. Element boxes are built from
        // them: left comes from textBoxX, and a centred box's middle is textBoxWidth / 2 + textBoxX.
        textBoxWidth = 187;
        // The name and designation start at the top-left point (20, 16) and wrap inside 187 px.
        textBoxX = 20;
        // nameBottom keeps 16 when the name is empty, so the designation then starts at 16 +
        // spacing / 3 = 17.
        int nameBottom = 16;
        textBoxY = 16;
        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            // The value addText returns is used as the bottom y of the drawn block. The name is
            // upper-cased and drawn with offsetX + 8, and the same string and arguments go to
            // measureTextWidth so that the hit box matches the drawn width.
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, data.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, offsetX + 8, typeface, 2);
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                int lineWidthName = measureTextWidth(data.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, offsetX + 8, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.fullNameLink;
                element.page = activePage;
                element.x = textBoxX;
                // Example: with textBoxY 16 and nameBottom 40, the height is 24 and the bottom
                // edge y of the box is 40.
                int height = nameBottom - textBoxY;
                element.y = textBoxY + height;
                element.width = lineWidthName;
                element.height = height;
                elementMap.put("Name_Page1", element);
            }
        }
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            // The designation starts spacing / 3 below the bottom of the name. At spacing 3 that
            // is 1 px, because of integer division.
            textBoxY = spacing / 3 + nameBottom;
            // The final argument here is 1, where the name call passes 2. The colour is the same
            // palette[2] as the name, with offsetX + 1.
            int titleBottom = addText(textBoxX, textBoxY, textBoxWidth, data.designation.toUpperCase(), palette[2], Paint.Align.LEFT, offsetX + 1, typeface, 1);
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                int lineWidthTitle = measureTextWidth(data.designation.toUpperCase(), palette[2], Paint.Align.LEFT, offsetX + 1, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.designationLink;
                element.page = activePage;
                element.x = textBoxX;
                int height = titleBottom - textBoxY;
                element.y = textBoxY + height;
                element.width = lineWidthTitle;
                element.height = height;
                elementMap.put("Designation_Page1", element);
            }
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        // Contact geometry at spacing 3: icon radius 12, wrap width 153, text x 20 + 36 = 56, and
        // a starting y of 79 that each present row moves down before it draws.
        int iconUnit = spacing;
        int iconRadius = iconUnit * 4;
        textBoxWidth = 153;
        textBoxX = iconUnit * 12 + textBoxX;
        textBoxY = 79;
        // Vertical bar behind the contact icons
        Path barPath = new Path();
        // offset is 24 at spacing 3, so every icon in this layout is centred at x 56 - 24 = 32.
        int offset = iconUnit * 8;
        // The bar is 2 * iconRadius wide (x 20..44 at spacing 3), centred on the icon x, and runs
        // down to the card's bottom edge at 208. Its top is pointed: the tip is at textBoxY +
        // iconRadius / 3 (y 83) and the shoulders at textBoxY + iconRadius (y 91).
        barPath.moveTo(textBoxX - offset, iconRadius / 3.0F + textBoxY);
        barPath.lineTo(textBoxX - offset - iconRadius, textBoxY + iconRadius);
        barPath.lineTo(textBoxX - offset - iconRadius, 208.0F);
        barPath.lineTo(textBoxX - offset + iconRadius, 208.0F);
        barPath.lineTo(textBoxX - offset + iconRadius, textBoxY + iconRadius);
        barPath.close();
        // The bar is filled with palette[2], the same colour as the text, while the icons below
        // are drawn in palette[0]. With all four rows present, the icon centres lie between the
        // bar's shoulders at y 91 and the card's bottom edge.
        addPath(barPath, palette[2], Paint.Style.FILL_AND_STROKE, 0.0F, null, null, null);
        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            // Each present row sits 27 px (spacing * 9) below the previous one, so with all four
            // rows the centres are 106, 133, 160 and 187. An empty field leaves no gap because its
            // step is skipped as well.
            textBoxY = spacing * 9 + textBoxY;
            // The height is measured with the same width, text, colour and offsetX as the addText
            // call that follows, so half of it centres the text block on the icon's y.
            int lineHeightContact = measureTextHeight(textBoxWidth, data.contactNumber, palette[2], Paint.Align.LEFT, offsetX, typeface, 2);
            // The icon is centred at (32, textBoxY) with iconRadius 12 and drawn in palette[0].
            // Its own hit box is stored under a separate key when contactNumberLink is non-empty.
            addIconOnlyItem(textBoxX - offset, textBoxY, iconRadius, R.drawable.new_phone, elementMap, "Phone_Icons_Page1", data.contactNumberLink, palette[0]);
            // Centres the text block on the icon's y: textTop is half the measured height above
            // textBoxY.
            int textTop = textBoxY - lineHeightContact / 2;
            // currentY is the bottom of the text block, and currentY - textTop becomes the height
            // of the hit box.
            int currentY = addText(textBoxX, textTop, textBoxWidth, data.contactNumber, palette[2], Paint.Align.LEFT, offsetX, typeface, 2);
            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {
                // The width is measured only when a link exists, because only the hit box needs
                // it.
                int lineWidthContact = measureTextWidth(data.contactNumber, palette[2], Paint.Align.LEFT, offsetX, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.contactNumberLink;
                element.page = activePage;
                element.x = textBoxX;
                int height = currentY - textTop;
                element.y = textTop + height;
                element.width = lineWidthContact;
                element.height = height;
                elementMap.put("Contact_Page1", element);
            }
            // Each filled contact, email or address row widens the wrap width of the later rows by
            // 18 px. With all rows present the widths are 153, 171, 189 and 207.
            textBoxWidth = spacing * 6 + textBoxWidth;
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            // The email row sits 27 px below the previous present row, or at 106 when there is no
            // phone number. It reuses the icon column at x 32 and the text column at x 56.
            textBoxY = spacing * 9 + textBoxY;
            int lineHeightEmail = measureTextHeight(textBoxWidth, data.email, palette[2], Paint.Align.LEFT, offsetX, typeface, 2);
            addIconOnlyItem(textBoxX - offset, textBoxY, iconRadius, R.drawable.new_email, elementMap, "Email_Icons_Page1", data.emailLink, palette[0]);
            int textTop = textBoxY - lineHeightEmail / 2;
            int currentY = addText(textBoxX, textTop, textBoxWidth, data.email, palette[2], Paint.Align.LEFT, offsetX, typeface, 2);
            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {
                int lineWidthEmail = measureTextWidth(data.email, palette[2], Paint.Align.LEFT, offsetX, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.emailLink;
                element.page = activePage;
                element.x = textBoxX;
                int height = currentY - textTop;
                element.y = textTop + height;
                element.width = lineWidthEmail;
                element.height = height;
                elementMap.put("Email_Page1", element);
            }
            textBoxWidth = spacing * 6 + textBoxWidth;
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            // The address row follows the same rule, and its wrap width has grown by 18 px for
            // each filled row above it.
            textBoxY = spacing * 9 + textBoxY;
            int lineHeightAddress = measureTextHeight(textBoxWidth, data.address, palette[2], Paint.Align.LEFT, offsetX, typeface, 2);
            addIconOnlyItem(textBoxX - offset, textBoxY, iconRadius, R.drawable.new_location, elementMap, "Address_Icons_Page1", data.addressLink, palette[0]);
            int textTop = textBoxY - lineHeightAddress / 2;
            int currentY = addText(textBoxX, textTop, textBoxWidth, data.address, palette[2], Paint.Align.LEFT, offsetX, typeface, 2);
            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {
                int lineWidthAddress = measureTextWidth(data.address, palette[2], Paint.Align.LEFT, offsetX, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.addressLink;
                element.page = activePage;
                element.x = textBoxX;
                int height = currentY - textTop;
                element.y = textTop + height;
                element.width = lineWidthAddress;
                element.height = height;
                elementMap.put("Address_Page1", element);
            }
            textBoxWidth = spacing * 6 + textBoxWidth;
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        // The website row does not widen textBoxWidth afterwards, because the width is reset to
        // 238 before anything reads it again.
        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            textBoxY = spacing * 9 + textBoxY;
            int lineHeightWebsite = measureTextHeight(textBoxWidth, data.website, palette[2], Paint.Align.LEFT, offsetX, typeface, 2);
            addIconOnlyItem(textBoxX - offset, textBoxY, iconRadius, R.drawable.new_website, elementMap, "Website_Icons_Page1", data.websiteLink, palette[0]);
            int textTop = textBoxY - lineHeightWebsite / 2;
            int currentY = addText(textBoxX, textTop, textBoxWidth, data.website, palette[2], Paint.Align.LEFT, offsetX, typeface, 2);
            if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {
                int lineWidthWebsite = measureTextWidth(data.website, palette[2], Paint.Align.LEFT, offsetX, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.websiteLink;
                element.page = activePage;
                element.x = textBoxX;
                int height = currentY - textTop;
                element.y = textTop + height;
                element.width = lineWidthWebsite;
                element.height = height;
                elementMap.put("Website_Page1", element);
            }
        }
        // Side two starts here. Incrementing activePage gives the logo, company and tagline boxes
        // the next page number.
        if (pageRow == activePage) {
            activePage = activePage + 1;
        }
        // 238 px is the wrap width for the centred company name and tagline, and both height
        // measurements below use it too.
        textBoxWidth = 238;
        int lineHeightCompany;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            // The company height is measured before drawing so the logo and text block can be
            // centred vertically. Without a company it counts as 0, and the name is measured
            // upper-cased in palette[0] with offsetX + 4, as it is drawn later.
            lineHeightCompany = measureTextHeight(textBoxWidth, data.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX + 4, typeface, 2);
        } else {
            lineHeightCompany = 0;
        }
        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            int lineHeightTagline = measureTextHeight(textBoxWidth, data.tagLine.toUpperCase(), palette[4], Paint.Align.CENTER, offsetX, typeface, 2);
            // The tagline height is combined with the company height by
            // TemplateHelpers.addSpacedHeight, with spacing and 3 as the other arguments.
            lineHeightCompany = TemplateHelpers.addSpacedHeight(spacing, 3, lineHeightTagline, lineHeightCompany);
        }
        int logoUnit = spacing;
        // 104 is half of the 208-px card height. The logo centre sits above it by spacing plus
        // half of (2 * spacing + text height). Example at spacing 3 with a combined text height of
        // 30: 104 - 3 - 36 / 2 = 83.
        int logoCenterY = 104 - logoUnit - (logoUnit * 2 + lineHeightCompany) / 2;
        textBoxY = logoCenterY;
        // The logo is a 54 x 54 square (half-size 27) centred on x 170, the horizontal middle of
        // the 340-px card. Example: with logoCenterY 83 its bounds are x 143 to 197 and y 56 to
        // 110.
        int logoSize = logoUnit * 9;
        Bitmap logoBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, data.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        int logoLeft = 170 - logoSize;
        int logoBottom = logoCenterY + logoSize;
        logoDrawable.setBounds(logoLeft, logoCenterY - logoSize, logoSize + 170, logoBottom);
        addBitmap(logoDrawable);
        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = data.logoPhotoPathLink;
            element.page = activePage;
            element.x = logoLeft;
            element.y = logoBottom;
            // 18 * spacing equals twice logoSize, so the link box covers the drawn logo exactly.
            element.width = logoUnit * 18;
            element.height = element.width;
            elementMap.put("Logo_Page2", element);
        }
        // Setting textBoxX to 170 - 119 = 51 puts the middle of the 238-px box at x 170, under the
        // logo.
        textBoxX = 170 - textBoxWidth / 2;
        // The company name starts 9 px (3 * spacing) below the bottom edge of the logo. Without a
        // company, companyBottom keeps this value and the tagline is placed from it.
        int companyBottom = spacing * 3 + logoBottom;
        textBoxY = companyBottom;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, data.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX + 4, typeface, 2);
            // companyWidth is measured whenever a company exists, with or without a link, because
            // the underline below needs it. Otherwise it stays 0.
            companyWidth = measureTextWidth(data.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX + 4, typeface, textBoxWidth);
            if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = data.companyNameLink;
                element.page = activePage;
                // Box centre (textBoxWidth / 2 + textBoxX = 170) minus half the measured width gives
                // the left edge of centre-aligned text.
                element.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                int height = companyBottom - textBoxY;
                element.y = textBoxY + height;
                element.width = companyWidth;
                element.height = height;
                elementMap.put("Company_Page2", element);
            }
            // Underline below the company name
            int centerX = textBoxWidth / 2 + textBoxX;
            int halfWidth = companyWidth / 2;
            // The underline spans the measured text width around x 170 at the bottom of the
            // company block, in palette[4]. Example: a company 120 px wide gives a line from x 110
            // to 230.
            addLine(centerX - halfWidth, centerX + halfWidth, companyBottom, companyBottom, palette[4], Paint.Style.STROKE, 1.0F);
        }
        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            // The tagline starts spacing (3 px) below the bottom of the company, or 12 px below
            // the logo when there is no company.
            textBoxY = companyBottom + spacing;
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.tagLine.toUpperCase(), palette[4], Paint.Align.CENTER, offsetX, typeface, 2);
            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                int lineWidthTagline = measureTextWidth(data.tagLine.toUpperCase(), palette[4], Paint.Align.CENTER, offsetX, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.tagLineLink;
                element.page = activePage;
                // The tagline box is centred on the same x 170 as the company: its left edge is
                // 170 minus half the measured width.
                element.x = textBoxWidth / 2 + textBoxX - lineWidthTagline / 2;
                int height = currentY - textBoxY;
                element.y = textBoxY + height;
                element.width = lineWidthTagline;
                element.height = height;
                elementMap.put("Tag_Page2", element);
            }
        }
        // export receives the boxes of both sides together under the label "Horizontal", in the
        // order they were put into the LinkedHashMap.
        export("Horizontal", elementMap);
    }

    /**
     * Variant 1 layout on a 340 x 208 card. Side one right-aligns the name and designation to x
     * 326 and stacks up to four icon rows under them, with the whole block centred vertically on y
     * 104. Side two draws a rounded frame and logo centred on x 95 with the company name and
     * tagline under it.
     */
    private void buildHorizontalCardB(Context context) {
        int startRow = activePage;
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        // The name and designation wrap inside a 163-px box that starts at x 163, so right-aligned
        // text ends at x 326. The y set here is replaced once the block height is known.
        textBoxWidth = 163;
        textBoxX = 163;
        textBoxY = 20;
        int lineHeightTitle;
        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            // This first pass only measures, because the block height is needed before anything is
            // drawn so that the block can be centred.
            lineHeightTitle = measureTextHeight(textBoxWidth, data.fullName, palette[4], Paint.Align.RIGHT, offsetX + 8, typeface, 2);
        } else {
            lineHeightTitle = 0;
        }
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            // The designation height is added to lineHeightTitle through addSpacedHeight, with
            // spacing and 2 as the other arguments.
            int titleHeight = measureTextHeight(textBoxWidth, data.designation, palette[4], Paint.Align.RIGHT, offsetX, typeface, 2);
            lineHeightTitle = TemplateHelpers.addSpacedHeight(spacing, 2, titleHeight, lineHeightTitle);
        }
        int sp = spacing;
        // The estimate is 5 * spacing (15 px) of gaps plus the title height. Each present contact
        // row then adds 8 * spacing = 24 px, which is the same step the rows use when drawn.
        int totalHeight = sp * 5 + lineHeightTitle;
        textBoxWidth -= sp * 7;
        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            totalHeight += spacing * 8;
        }
        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            totalHeight += spacing * 8;
        }
        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            totalHeight += spacing * 8;
        }
        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            totalHeight += spacing * 8;
        }
        int pageRow = activePage;
        if (startRow == pageRow) {
            pageRow = startRow;
        }
        textBoxWidth = 163;
        // Centring: the block starts half its estimated height above y 104. Example: a title
        // height of 40 and all four rows give 15 + 40 + 96 = 151, so drawing starts at 104 - 75 =
        // 29.
        int textBottom = 104 - totalHeight / 2;
        textBoxY = textBottom;
        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            // The name keeps its own case in this layout and is drawn right-aligned in palette[4]
            // with offsetX + 8.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.fullName, palette[4], Paint.Align.RIGHT, offsetX + 8, typeface, 2);
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                int lineWidthName = measureTextWidth(data.fullName, palette[4], Paint.Align.RIGHT, offsetX + 8, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.fullNameLink;
                cardElement.page = activePage;
                // Right-aligned text ends at textBoxX + textBoxWidth = 326, so the left edge of
                // the box is 326 minus the measured width. A width of 100 gives x 226.
                cardElement.x = textBoxX + textBoxWidth - lineWidthName;
                int height = textBottom - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = lineWidthName;
                cardElement.height = height;
                elementMap.put("Name_Page1", cardElement);
            }
        }
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            // The designation starts 1 px (spacing / 3) below the name, or at the top of the
            // centred block when there is no name.
            textBoxY = spacing / 3 + textBottom;
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.designation, palette[4], Paint.Align.RIGHT, offsetX, typeface, 2);
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                int lineWidthTitle = measureTextWidth(data.designation, palette[4], Paint.Align.RIGHT, offsetX, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth - lineWidthTitle;
                int height = textBottom - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = lineWidthTitle;
                cardElement.height = height;
                elementMap.put("Designation_Page1", cardElement);
            }
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        // Icon metrics at spacing 3: gap 9, iconRadius 3 / 2 + 9 = 10, iconSpan 20. The text
        // column moves 20 px right to x 183 and narrows to 143 px, and the rows begin gap px below
        // the title block.
        int iconUnit = spacing;
        int gap = iconUnit * 3;
        int iconRadius = iconUnit / 2 + gap;
        int iconSpan = iconRadius * 2;
        textBoxWidth = textBoxWidth - iconSpan;
        textBoxX += iconSpan;
        textBoxY = gap + textBottom;
        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            // Rows step 24 px (8 * spacing), the same 24 px each row added to totalHeight, so the
            // drawn block stays centred as estimated.
            textBoxY = spacing * 8 + textBoxY;
            int lineHeightContact = measureTextHeight(textBoxWidth, data.contactNumber, palette[4], Paint.Align.LEFT, offsetX, typeface, 2);
            // The icon x comes from TemplateHelpers.scaleThenSubtract applied to iconRadius, 3, 2
            // and the text x. The icon uses the text colour palette[4] and iconRadius 10, which
            // addIconOnlyItem draws at radius 8.
            addIconOnlyItem(TemplateHelpers.scaleThenSubtract(iconRadius, 3, 2, textBoxX), textBoxY, iconRadius, R.drawable.new_phone, elementMap, "Phone_Icons_Page1", data.contactNumberLink, palette[4]);
            // The text block is centred on the row's y: its top is half the measured height above
            // textBoxY.
            int textTop = textBoxY - lineHeightContact / 2;
            int currentY = addText(textBoxX, textTop, textBoxWidth, data.contactNumber, palette[4], Paint.Align.LEFT, offsetX, typeface, 2);
            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {
                int lineWidthContact = measureTextWidth(data.contactNumber, palette[4], Paint.Align.LEFT, offsetX, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int height = currentY - textTop;
                cardElement.y = textTop + height;
                cardElement.width = lineWidthContact;
                cardElement.height = height;
                elementMap.put("Contact_Page1", cardElement);
            }
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            // The email, address and website rows repeat the contact row with their own icon, text
            // and keys, each 24 px below the previous present row.
            textBoxY = spacing * 8 + textBoxY;
            int lineHeightEmail = measureTextHeight(textBoxWidth, data.email, palette[4], Paint.Align.LEFT, offsetX, typeface, 2);
            addIconOnlyItem(TemplateHelpers.scaleThenSubtract(iconRadius, 3, 2, textBoxX), textBoxY, iconRadius, R.drawable.new_email, elementMap, "Email_Icons_Page1", data.emailLink, palette[4]);
            int textTop = textBoxY - lineHeightEmail / 2;
            int currentY = addText(textBoxX, textTop, textBoxWidth, data.email, palette[4], Paint.Align.LEFT, offsetX, typeface, 2);
            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {
                int lineWidthEmail = measureTextWidth(data.email, palette[4], Paint.Align.LEFT, offsetX, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int height = currentY - textTop;
                cardElement.y = textTop + height;
                cardElement.width = lineWidthEmail;
                cardElement.height = height;
                elementMap.put("Email_Page1", cardElement);
            }
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            textBoxY = spacing * 8 + textBoxY;
            int lineHeightAddress = measureTextHeight(textBoxWidth, data.address, palette[4], Paint.Align.LEFT, offsetX, typeface, 2);
            addIconOnlyItem(TemplateHelpers.scaleThenSubtract(iconRadius, 3, 2, textBoxX), textBoxY, iconRadius, R.drawable.new_location, elementMap, "Address_Icons_Page1", data.addressLink, palette[4]);
            int textTop = textBoxY - lineHeightAddress / 2;
            int currentY = addText(textBoxX, textTop, textBoxWidth, data.address, palette[4], Paint.Align.LEFT, offsetX, typeface, 2);
            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {
                int lineWidthAddress = measureTextWidth(data.address, palette[4], Paint.Align.LEFT, offsetX, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int height = currentY - textTop;
                cardElement.y = textTop + height;
                cardElement.width = lineWidthAddress;
                cardElement.height = height;
                elementMap.put("Address_Page1", cardElement);
            }
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            textBoxY = spacing * 8 + textBoxY;
            int lineHeightWebsite = measureTextHeight(textBoxWidth, data.website, palette[4], Paint.Align.LEFT, offsetX, typeface, 2);
            addIconOnlyItem(TemplateHelpers.scaleThenSubtract(iconRadius, 3, 2, textBoxX), textBoxY, iconRadius, R.drawable.new_website, elementMap, "Website_Icons_Page1", data.websiteLink, palette[4]);
            int textTop = textBoxY - lineHeightWebsite / 2;
            int currentY = addText(textBoxX, textTop, textBoxWidth, data.website, palette[4], Paint.Align.LEFT, offsetX, typeface, 2);
            if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {
                int lineWidthWebsite = measureTextWidth(data.website, palette[4], Paint.Align.LEFT, offsetX, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.websiteLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int height = currentY - textTop;
                cardElement.y = textTop + height;
                cardElement.width = lineWidthWebsite;
                cardElement.height = height;
                elementMap.put("Website_Page1", cardElement);
            }
        }
        // Side two: the increment gives the logo, company and tagline boxes the next page number.
        if (pageRow == activePage) {
            activePage = activePage + 1;
        }
        // On this side the centred company and tagline wrap in 170 px.
        textBoxWidth = 170;
        int lineHeightCompany;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            // The company is measured upper-cased in palette[0] with offsetX + 4, matching the
            // later draw, so the logo centring uses the real height.
            lineHeightCompany = measureTextHeight(textBoxWidth, data.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX + 4, typeface, 2);
        } else {
            lineHeightCompany = 0;
        }
        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            int lineHeightTagline = measureTextHeight(textBoxWidth, data.tagLine.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX, typeface, 2);
            lineHeightCompany = TemplateHelpers.addSpacedHeight(spacing, 3, lineHeightTagline, lineHeightCompany);
        }
        int logoUnit = spacing;
        // Same vertical centring as the variant 0 layout: 104 - spacing - (2 * spacing + text
        // height) / 2.
        int logoCenterY = 104 - logoUnit - (logoUnit * 2 + lineHeightCompany) / 2;
        textBoxY = logoCenterY;
        // logoSize is 39 at spacing 3, so the frame and logo cover 78 x 78 around x 95. Example:
        // logoCenterY 80 gives x 56 to 134 and y 41 to 119.
        int logoSize = logoUnit * 13;
        // Rounded frame behind the logo
        Path logoFrame = new Path();
        int logoLeft = 95 - logoSize;
        int logoTop = logoCenterY - logoSize;
        int logoRight = logoSize + 95;
        int logoBottom = logoCenterY + logoSize;
        // The corner radius is a third of the half-size, 13 px at spacing 3.
        float corner = logoSize / 3.0F;
        logoFrame.addRoundRect(logoLeft, logoTop, logoRight, logoBottom, corner, corner, Path.Direction.CW);
        // The frame is added before the bitmap, with exactly the logo's bounds, filled in
        // palette[0].
        addPath(logoFrame, palette[0], Paint.Style.FILL_AND_STROKE, 0.0F, null, null, null);
        Bitmap logoBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, data.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(logoLeft, logoTop, logoRight, logoBottom);
        addBitmap(logoDrawable);
        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = data.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = logoLeft;
            cardElement.y = logoBottom;
            // 26 * spacing is 78, twice logoSize, so the link box matches the frame.
            cardElement.width = logoUnit * 26;
            cardElement.height = cardElement.width;
            elementMap.put("Logo_Page2", cardElement);
        }
        // textBoxX = 95 - 85 = 10, which centres the 170-px text box on x 95 under the logo.
        textBoxX = 95 - textBoxWidth / 2;
        // The company starts 9 px below the bottom of the logo.
        int companyBottom = spacing * 3 + logoBottom;
        textBoxY = companyBottom;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, data.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX + 4, typeface, 2);
            if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                int lineWidthCompany = measureTextWidth(data.companyName.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX + 4, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.companyNameLink;
                cardElement.page = activePage;
                // For centred text, the left edge is the box centre 95 minus half the measured
                // width.
                cardElement.x = textBoxWidth / 2 + textBoxX - lineWidthCompany / 2;
                int height = companyBottom - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = lineWidthCompany;
                cardElement.height = height;
                elementMap.put("Company_Page2", cardElement);
            }
        }
        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            // The tagline starts spacing (3 px) below the bottom of the company, or 12 px below
            // the logo when there is no company.
            textBoxY = companyBottom + spacing;
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.tagLine.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX, typeface, 2);
            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                int lineWidthTagline = measureTextWidth(data.tagLine.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = textBoxWidth / 2 + textBoxX - lineWidthTagline / 2;
                int height = currentY - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = lineWidthTagline;
                cardElement.height = height;
                elementMap.put("Tag_Page2", cardElement);
            }
        }
        // Both sides' boxes go to export as one "Horizontal" map.
        export("Horizontal", elementMap);
    }

    /**
     * Variant 2 layout on a 340 x 208 card. Side one has a profile photo near the lower right, a
     * centred upper-case name with an underline and the designation at the upper right, and phone,
     * email and address rows at fixed y 52, 104 and 156 on the left. Side two centres a tinted
     * circular logo, the company, the tagline and the website on x 170.
     */
    private void buildHorizontalCardA(Context context) {
        int startRow = activePage;
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        int sp = spacing;
        // At spacing 3 the photo radius is 21 and its size 42. The centre is (340 - 42 - 21, 208 -
        // 42 - 3) = (277, 163), so the photo spans x 256 to 298 and y 142 to 184.
        int imageRadius = sp * 7;
        int imageSize = sp * 14;
        int imageCenterX = 340 - imageSize - imageRadius;
        int imageCenterY = 208 - imageSize - sp;
        Bitmap photoBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, data.profilePhotoPath), 0);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), photoBitmap);
        int imageLeft = imageCenterX - imageRadius;
        int imageBottom = imageCenterY + imageRadius;
        bitmapDrawable.setBounds(imageLeft, imageCenterY - imageRadius, imageCenterX + imageRadius, imageBottom);
        addBitmap(bitmapDrawable);
        if (data.profilePhotoPathLink != null && !data.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = data.profilePhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = imageLeft;
            cardElement.y = imageBottom;
            // The link box is imageSize square, the same as the drawn photo.
            cardElement.width = imageSize;
            cardElement.height = imageSize;
            elementMap.put("Profile_Page1", cardElement);
        }
        int pageRow = activePage;
        if (startRow == pageRow) {
            pageRow = startRow;
        }
        // The name block is 136 px wide from x 180, centred on x 248, and starts at y 41.
        textBoxWidth = 136;
        textBoxX = 180;
        int textBottom = 41;
        textBoxY = 41;
        // lineWidthName is measured in both link branches, not only for the hit box, because the
        // underline below uses it. Without a name it is 0, and the underline has zero length at
        // the centre.
        int lineWidthName;
        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.fullName.toUpperCase(), palette[2], Paint.Align.CENTER, offsetX + 6, typeface, 2);
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                lineWidthName = measureTextWidth(data.fullName.toUpperCase(), palette[2], Paint.Align.CENTER, offsetX + 6, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.fullNameLink;
                cardElement.page = activePage;
                // The box is centred on x 248 (68 + 180): its left edge is 248 minus half the name
                // width.
                cardElement.x = textBoxWidth / 2 + textBoxX - lineWidthName / 2;
                int height = textBottom - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = lineWidthName;
                cardElement.height = height;
                elementMap.put("Name_Page1", cardElement);
            } else {
                lineWidthName = measureTextWidth(data.fullName.toUpperCase(), palette[2], Paint.Align.CENTER, offsetX + 6, typeface, textBoxWidth);
            }
        } else {
            lineWidthName = 0;
        }
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            // The designation starts spacing / 3 = 1 px below the name, drawn in palette[0] with
            // offsetX + 2.
            textBoxY = spacing / 3 + textBottom;
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.designation.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX + 2, typeface, 2);
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                int lineWidthTitle = measureTextWidth(data.designation.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX + 2, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxWidth / 2 + textBoxX - lineWidthTitle / 2;
                int height = textBottom - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = lineWidthTitle;
                cardElement.height = height;
                elementMap.put("Designation_Page1", cardElement);
            }
        }
        // Underline as wide as the name
        int centerX = textBoxWidth / 2 + textBoxX;
        int halfName = lineWidthName / 2;
        int lineY = spacing * 2 + textBottom;
        addLine(centerX - halfName, centerX + halfName, lineY, lineY, palette[2], Paint.Style.STROKE, 3.0F);
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        // offset 18 is both the icon's distance to the left of the text and its box size, so the
        // icons are centred at x 61 - 18 = 43 with radius 9.
        int offset = spacing * 6;
        textBoxWidth = 112;
        textBoxX = 61;
        // Unlike the stacked layouts, these rows use the fixed centres 52, 104 and 156, and a
        // missing row does not move the others, so an empty field leaves its slot blank.
        textBoxY = 52;
        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            // The last argument is 3 for these rows, where the heading calls pass 2.
            int lineHeightContact = measureTextHeight(textBoxWidth, data.contactNumber, palette[0], Paint.Align.LEFT, offsetX, typeface, 3);
            // addIconItem draws in palette[2] and stores an 18-px square box when the link is
            // non-empty.
            addIconItem(textBoxX - offset, textBoxY, offset, R.drawable.new_phone, "Phone_Icons_Page1", data.contactNumberLink, elementMap);
            int textTop = textBoxY - lineHeightContact / 2;
            // The text block is centred on the row's fixed y.
            int currentY = addText(textBoxX, textTop, textBoxWidth, data.contactNumber, palette[0], Paint.Align.LEFT, offsetX, typeface, 3);
            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {
                int lineWidthContact = measureTextWidth(data.contactNumber, palette[0], Paint.Align.LEFT, offsetX, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int height = currentY - textTop;
                cardElement.y = textTop + height;
                cardElement.width = lineWidthContact;
                cardElement.height = height;
                elementMap.put("Contact_Page1", cardElement);
            }
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        // The email centre is fixed at 104, the vertical middle of the card.
        textBoxY = 104;
        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            int lineHeightEmail = measureTextHeight(textBoxWidth, data.email, palette[0], Paint.Align.LEFT, offsetX, typeface, 3);
            addIconItem(textBoxX - offset, textBoxY, offset, R.drawable.new_email, "Email_Icons_Page1", data.emailLink, elementMap);
            int textTop = textBoxY - lineHeightEmail / 2;
            int currentY = addText(textBoxX, textTop, textBoxWidth, data.email, palette[0], Paint.Align.LEFT, offsetX, typeface, 3);
            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {
                int lineWidthEmail = measureTextWidth(data.email, palette[0], Paint.Align.LEFT, offsetX, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int height = currentY - textTop;
                cardElement.y = textTop + height;
                cardElement.width = lineWidthEmail;
                cardElement.height = height;
                elementMap.put("Email_Page1", cardElement);
            }
        }
        if (pageRow != activePage) {
            pageRow = activePage;
        }
        // The address centre is fixed at 156.
        textBoxY = 156;
        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            int lineHeightAddress = measureTextHeight(textBoxWidth, data.address, palette[0], Paint.Align.LEFT, offsetX, typeface, 3);
            addIconItem(textBoxX - offset, textBoxY, offset, R.drawable.new_location, "Address_Icons_Page1", data.addressLink, elementMap);
            int textTop = textBoxY - lineHeightAddress / 2;
            int currentY = addText(textBoxX, textTop, textBoxWidth, data.address, palette[0], Paint.Align.LEFT, offsetX, typeface, 3);
            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {
                int lineWidthAddress = measureTextWidth(data.address, palette[0], Paint.Align.LEFT, offsetX, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int height = currentY - textTop;
                cardElement.y = textTop + height;
                cardElement.width = lineWidthAddress;
                cardElement.height = height;
                elementMap.put("Address_Page1", cardElement);
            }
        }
        // Side two: the increment gives the logo, company, tagline and website boxes the next page
        // number.
        if (pageRow == activePage) {
            activePage = activePage + 1;
        }
        textBoxWidth = 238;
        int lineHeightCompany;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            lineHeightCompany = measureTextHeight(textBoxWidth, data.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, offsetX + 6, typeface, 2);
        } else {
            lineHeightCompany = 0;
        }
        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            int lineHeightTagline = measureTextHeight(textBoxWidth, data.tagLine.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX, typeface, 2);
            lineHeightCompany = TemplateHelpers.addSpacedHeight(spacing, 3, lineHeightTagline, lineHeightCompany);
        }
        int logoUnit = spacing;
        // This logo sits 9 px (3 * spacing) higher than the variant 0 formula: 104 - 9 - (6 + text
        // height) / 2. A text height of 30 gives 77.
        int logoCenterY = 104 - logoUnit * 3 - (logoUnit * 2 + lineHeightCompany) / 2;
        textBoxY = logoCenterY;
        // logoSize is 18, so the circular logo is 36 x 36 around x 170.
        int logoSize = logoUnit * 6;
        // cropCircle replaces cropRect here, and DrawableTint.tint colours the drawable with
        // palette[2] before it is added.
        Bitmap logoBitmap = CardRenderer.cropCircle(loadImage(R.drawable.default_logo_pic, data.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        int logoLeft = 170 - logoSize;
        int logoBottom = logoCenterY + logoSize;
        logoDrawable.setBounds(logoLeft, logoCenterY - logoSize, logoSize + 170, logoBottom);
        DrawableTint.tint(logoDrawable, palette[2]);
        addBitmap(logoDrawable);
        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = data.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = logoLeft;
            cardElement.y = logoBottom;
            // 12 * spacing = 36 equals the full size of the logo.
            cardElement.width = logoUnit * 12;
            cardElement.height = cardElement.width;
            elementMap.put("Logo_Page2", cardElement);
        }
        // textBoxX = 51 centres the 238-px text box on x 170.
        textBoxX = 170 - textBoxWidth / 2;
        int companyBottom = spacing * 3 + logoBottom;
        textBoxY = companyBottom;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            // The company is drawn in palette[3] with offsetX + 6, the same arguments it was
            // measured with.
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, data.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, offsetX + 6, typeface, 2);
            if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                int lineWidthCompany = measureTextWidth(data.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, offsetX + 6, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.companyNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxWidth / 2 + textBoxX - lineWidthCompany / 2;
                int height = companyBottom - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = lineWidthCompany;
                cardElement.height = height;
                elementMap.put("Company_Page2", cardElement);
            }
        }
        textBoxX = 170 - textBoxWidth / 2;
        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            // Here the tagline starts only 1 px (spacing / 3) below the company.
            textBoxY = spacing / 3 + companyBottom;
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.tagLine.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX, typeface, 2);
            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                int lineWidthTagline = measureTextWidth(data.tagLine.toUpperCase(), palette[0], Paint.Align.CENTER, offsetX, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = textBoxWidth / 2 + textBoxX - lineWidthTagline / 2;
                int height = currentY - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = lineWidthTagline;
                cardElement.height = height;
                elementMap.put("Tag_Page2", cardElement);
            }
        }
        // The website uses a fixed y of 166 on side two, whatever the heights of the company and
        // tagline, and stays centred in the same 238-px box from x 51. Its key ends in Page2.
        textBoxY = 166;
        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.website, palette[0], Paint.Align.CENTER, offsetX, typeface, 2);
            if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {
                int lineWidthWebsite = measureTextWidth(data.website, palette[0], Paint.Align.CENTER, offsetX, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.websiteLink;
                cardElement.page = activePage;
                cardElement.x = textBoxWidth / 2 + textBoxX - lineWidthWebsite / 2;
                int height = currentY - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = lineWidthWebsite;
                cardElement.height = height;
                elementMap.put("Website_Page2", cardElement);
            }
        }
        export("Horizontal", elementMap);
    }

    /**
     * Variant 3 portrait layout (208 x 340, spacing 5). Side one draws the bold upper-case name
     * and designation from (20, 68), then address, email, contact and website rows with outline
     * icons at x 27. Side two puts a circular logo inside a ring at (52, 156), the company name
     * beside it, and the tagline centred at y 193.
     */
    private void buildVerticalCardB(Context context) {
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        int startRow = activePage;
        textBoxX = 20;
        textBoxY = 68;
        textBoxWidth = 166;
        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            // The bold face comes from Typeface.create on the shared typeface at each call, for
            // drawing and measuring alike, so both see the same face.
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, offsetX + 6, Typeface.create(typeface, Typeface.BOLD), 2);
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                int lineWidthName = measureTextWidth(data.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, offsetX + 6, Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.fullNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int height = currentY - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = lineWidthName;
                cardElement.height = height;
                elementMap.put("FullName_page1", cardElement);
            }
            // After the name the cursor moves to its bottom plus spacing (5 px). The designation
            // moves it to its own bottom with no gap.
            textBoxY = currentY + spacing;
        }
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            // The designation uses palette[3] with offsetX + 4 in the same bold face.
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.designation.toUpperCase(), palette[3], Paint.Align.LEFT, offsetX + 4, Typeface.create(typeface, Typeface.BOLD), 2);
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                int widthDesignation = measureTextWidth(data.designation.toUpperCase(), palette[3], Paint.Align.LEFT, offsetX + 4, Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int height = currentY - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = widthDesignation;
                cardElement.height = height;
                elementMap.put("Designation_page1", cardElement);
            }
            textBoxY = currentY;
        }
        int sp = spacing;
        // A 25-px (5 * spacing) gap separates the heading from the rows.
        textBoxY = sp * 5 + textBoxY;
        textBoxWidth = 145;
        textBoxX = 41;
        // At spacing 5, iconRadius = 85 / 10 = 8 by integer division. Icons are drawn at 8 * 9 /
        // 10 = 7, and their hit boxes are 16 px square.
        int iconRadius = sp * 17 / 10;
        int emptyHeight = 0;
        // x is the icon column for the email, contact and website rows. Both branches set it to
        // 27, the column the address row uses as a literal.
        int x;
        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            x = 27;
            // Each row's icon sits 15 px (3 * spacing) below the cursor, and the text block is
            // centred on the icon's y by subtracting half its measured height.
            int iconY = spacing * 3 + textBoxY;
            addDrawable(27, iconY, iconRadius * 9 / 10, R.drawable.new_location, palette[3], Paint.Style.STROKE);
            // The height is measured upper-cased with offsetX - 3 and a bold face, the same as the
            // draw call, and then halved.
            textBoxY = iconY - measureTextHeight(textBoxWidth, data.address.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 3, Typeface.create(typeface, Typeface.BOLD), 2) / 2;
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.address.toUpperCase(), palette[4], Paint.Align.LEFT, offsetX - 3, Typeface.create(typeface, Typeface.BOLD), 2);
            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {
                int lineWidthAddress = measureTextWidth(data.address.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 3, Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                // This box stores currentY, the text bottom, directly as y, which keeps the
                // x-left, y-bottom convention of the other boxes.
                cardElement.y = currentY;
                cardElement.width = lineWidthAddress;
                cardElement.height = currentY - textBoxY;
                elementMap.put("Address", cardElement);
            }
            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = data.addressLink;
                cardElement.page = activePage;
                // The icon box is 16 x 16 around (27, iconY), with left edge 19 and bottom edge
                // iconY + 8.
                cardElement.x = 27 - iconRadius;
                cardElement.y = iconY + iconRadius;
                cardElement.width = iconRadius * 2;
                cardElement.height = cardElement.width;
                elementMap.put("AddressIcon", cardElement);
            }
            // The next row is placed from the icon's bottom, not the text's, so rows sit 23 px
            // apart (8 + 15) whatever the text height. Example: a cursor of 150 puts the address
            // icon at 165 and the next icon at 188.
            textBoxY = iconY + iconRadius;
        } else {
            x = 27;
        }
        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            // The email row starts 15 px below the cursor, which is the previous icon's bottom, or
            // the end of the heading gap when there is no address.
            int iconY = spacing * 3 + textBoxY;
            addDrawable(x, iconY, iconRadius * 9 / 10, R.drawable.new_email, palette[3], Paint.Style.STROKE);
            textBoxY = iconY - measureTextHeight(textBoxWidth, data.email.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 3, Typeface.create(typeface, Typeface.BOLD), 2) / 2;
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.email.toUpperCase(), palette[4], Paint.Align.LEFT, offsetX - 3, Typeface.create(typeface, Typeface.BOLD), 2);
            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {
                int lineWidthEmail = measureTextWidth(data.email.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 3, Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = currentY;
                cardElement.width = lineWidthEmail;
                cardElement.height = currentY - textBoxY;
                elementMap.put("Email", cardElement);
            }
            // The text box and the icon box are separate entries that share the same link.
            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = data.emailLink;
                cardElement.page = activePage;
                cardElement.x = x - iconRadius;
                cardElement.y = iconY + iconRadius;
                cardElement.width = iconRadius * 2;
                cardElement.height = cardElement.width;
                elementMap.put("EmailIcon", cardElement);
            }
            textBoxY = iconY + iconRadius;
        }
        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            // The contact row repeats the pattern with the phone icon, 23 px below the previous
            // present row.
            int iconY = spacing * 3 + textBoxY;
            addDrawable(x, iconY, iconRadius * 9 / 10, R.drawable.new_phone, palette[3], Paint.Style.STROKE);
            textBoxY = iconY - measureTextHeight(textBoxWidth, data.contactNumber.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 3, Typeface.create(typeface, Typeface.BOLD), 2) / 2;
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.contactNumber.toUpperCase(), palette[4], Paint.Align.LEFT, offsetX - 3, Typeface.create(typeface, Typeface.BOLD), 2);
            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {
                int lineWidthContact = measureTextWidth(data.contactNumber.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 3, Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = currentY;
                cardElement.width = lineWidthContact;
                cardElement.height = currentY - textBoxY;
                elementMap.put("Contact", cardElement);
            }
            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = data.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = x - iconRadius;
                cardElement.y = iconY + iconRadius;
                cardElement.width = iconRadius * 2;
                cardElement.height = cardElement.width;
                elementMap.put("ContactIcon", cardElement);
            }
            textBoxY = iconY + iconRadius;
        }
        // The website row is last on side one and uses the same 23-px pitch.
        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            int iconY = spacing * 3 + textBoxY;
            addDrawable(x, iconY, iconRadius * 9 / 10, R.drawable.new_website, palette[3], Paint.Style.STROKE);
            textBoxY = iconY - measureTextHeight(textBoxWidth, data.website.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 3, Typeface.create(typeface, Typeface.BOLD), 2) / 2;
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.website.toUpperCase(), palette[4], Paint.Align.LEFT, offsetX - 3, Typeface.create(typeface, Typeface.BOLD), 2);
            if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {
                int lineWidthWebsite = measureTextWidth(data.website.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 3, Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.websiteLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = currentY;
                cardElement.width = lineWidthWebsite;
                cardElement.height = currentY - textBoxY;
                elementMap.put("Website", cardElement);
            }
            if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = data.websiteLink;
                cardElement.page = activePage;
                cardElement.x = x - iconRadius;
                cardElement.y = iconY + iconRadius;
                cardElement.width = iconRadius * 2;
                cardElement.height = cardElement.width;
                elementMap.put("WebsiteIcon", cardElement);
            }
            textBoxY = iconY + iconRadius;
        }
        // Side two: activePage is incremented only while it still equals the page captured at the
        // start.
        if (startRow == activePage) {
            activePage = activePage + 1;
        }
        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, data.logoPhotoPath);
        // A stroked 20-px ring at (52, 156) surrounds the 40 x 40 logo bounds set below.
        addCircle(52, 156, 20, palette[1], Paint.Style.STROKE, 1.0F);
        // cropCircle is called with 1 here, where the other layouts pass 0.
        Bitmap logoCropped = CardRenderer.cropCircle(logoBitmap, 1);
        BitmapDrawable bitmapCircleDrawable = new BitmapDrawable(context.getResources(), logoCropped);
        bitmapCircleDrawable.setBounds(32, 136, 72, 176);
        // This check dereferences logoPhotoPath without a null test, so the path must be non-null.
        // When it is empty, the default logo is recoloured with palette[3] through a SRC_IN
        // filter, which keeps the drawable's alpha and replaces its colours.
        if (data.logoPhotoPath.equalsIgnoreCase("")) {
            bitmapCircleDrawable.setColorFilter(palette[3], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(bitmapCircleDrawable);
        // The link box is the fixed 40 x 40 logo square: left 32, bottom edge 176.
        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = data.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = 32;
            cardElement.y = 176;
            cardElement.width = 40;
            cardElement.height = 40;
            elementMap.put("Logo_Page1", cardElement);
        }
        textBoxWidth = 114;
        // Without a company the height is emptyHeight (0), which puts textBoxY at exactly 156.
        int lineHeightCompany = data.companyName != null && !data.companyName.equalsIgnoreCase("")
                ? measureTextHeight(textBoxWidth, data.companyName.toUpperCase(), palette[3], Paint.Align.LEFT, offsetX + 8, Typeface.create(Typeface.SERIF, Typeface.BOLD), 2)
                : emptyHeight;
        // The company text starts at x 81, to the right of the logo ring, in a 114-px box, and is
        // centred vertically on the logo's y of 156.
        textBoxX = 81;
        // Example: a company 30 px tall starts at 156 - 15 = 141.
        textBoxY = 156 - lineHeightCompany / 2;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.companyName.toUpperCase(), palette[3], Paint.Align.LEFT, offsetX + 8, Typeface.create(Typeface.SERIF, Typeface.BOLD), 2);
            if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                int lineWidthCompany = measureTextWidth(data.companyName.toUpperCase(), palette[3], Paint.Align.LEFT, offsetX + 8, Typeface.create(Typeface.SERIF, Typeface.BOLD), textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.companyNameLink;
                element.page = activePage;
                element.x = textBoxX;
                int height = currentY - textBoxY;
                element.y = textBoxY + height;
                element.width = lineWidthCompany;
                element.height = height;
                elementMap.put("CompanyName_page2", element);
            }
        }
        textBoxX = 20;
        textBoxWidth = 166;
        textBoxY = 193;
        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            // The tagline is centred in the 166-px box from x 20 (centre 103), in a bold serif
            // face and palette[3].
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, offsetX, Typeface.create(Typeface.SERIF, Typeface.BOLD), 2);
            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                int lineWidthTagline = measureTextWidth(data.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, offsetX, Typeface.create(Typeface.SERIF, Typeface.BOLD), textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.tagLineLink;
                element.page = activePage;
                // For centred text, the left edge is the centre 103 minus half the measured width.
                element.x = textBoxWidth / 2 + textBoxX - lineWidthTagline / 2;
                int height = currentY - textBoxY;
                element.y = textBoxY + height;
                element.width = lineWidthTagline;
                element.height = height;
                elementMap.put("Tagline_page2", element);
            }
            textBoxY = currentY;
            textBoxY = spacing / 2 + currentY;
        }
        // Both sides' boxes are exported under "Vertical".
        export("Vertical", elementMap);
    }

    /**
     * Variant 4 portrait layout (208 x 340, spacing 5, default typeface). Side one draws the name
     * and designation from (31, 91), a divider, then phone, email and address rows with icons at x
     * 37. Side two centres a 32 x 32 circular logo at (104, 129) with the company and tagline
     * under it.
     */
    private void buildVerticalCardA(Context context) {
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        int startRow = activePage;
        textBoxX = 31;
        textBoxY = 91;
        textBoxWidth = 145;
        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            // The name is drawn in palette[5] with offsetX + 6, and each heading moves the cursor
            // to its bottom plus spacing / 2 = 2 px.
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.fullName.toUpperCase(), palette[5], Paint.Align.LEFT, offsetX + 6, typeface, 2);
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                int lineWidthName = measureTextWidth(data.fullName.toUpperCase(), palette[5], Paint.Align.LEFT, offsetX + 6, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.fullNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int height = currentY - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = lineWidthName;
                cardElement.height = height;
                elementMap.put("FullName_page1", cardElement);
            }
            textBoxY = spacing / 2 + currentY;
        }
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            // The designation uses offsetX - 3 in palette[3].
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.designation.toUpperCase(), palette[3], Paint.Align.LEFT, offsetX - 3, typeface, 2);
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                int widthDesignation = measureTextWidth(data.designation.toUpperCase(), palette[3], Paint.Align.LEFT, offsetX - 3, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int height = currentY - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = widthDesignation;
                cardElement.height = height;
                elementMap.put("Designation_page1", cardElement);
            }
            textBoxY = spacing / 2 + currentY;
        }
        // The divider is drawn 15 px below the last heading across the full 145-px text width,
        // from x 31 to 176. The rows start 5 px below it.
        int lineY = spacing * 3 + textBoxY;
        textBoxY = lineY;
        addLine(textBoxX, textBoxX + textBoxWidth, lineY, lineY, palette[3], Paint.Style.STROKE, 1.0F);
        int sp = spacing;
        textBoxY = textBoxY + sp;
        textBoxWidth = 120;
        textBoxX = 56;
        // Same icon metrics as variant 3: iconRadius 8, drawn at radius 7, 16-px boxes, and a
        // 23-px row pitch measured from the icon's bottom.
        int iconRadius = sp * 17 / 10;
        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            int iconY = spacing * 3 + textBoxY;
            // In this layout the icons are centred at x 37 in palette[4], and the text starts at x
            // 56 in palette[3].
            addDrawable(37, iconY, iconRadius * 9 / 10, R.drawable.new_phone, palette[4], Paint.Style.STROKE);
            // The text block is centred on iconY using the height measured with offsetX - 4, the
            // same value the draw uses.
            textBoxY = iconY - measureTextHeight(textBoxWidth, data.contactNumber.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 4, typeface, 2) / 2;
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.contactNumber.toUpperCase(), palette[3], Paint.Align.LEFT, offsetX - 4, typeface, 2);
            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {
                int lineWidthContact = measureTextWidth(data.contactNumber.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 4, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = currentY;
                cardElement.width = lineWidthContact;
                cardElement.height = currentY - textBoxY;
                elementMap.put("Contact", cardElement);
            }
            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = data.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = 37 - iconRadius;
                cardElement.y = iconY + iconRadius;
                cardElement.width = iconRadius * 2;
                cardElement.height = cardElement.width;
                elementMap.put("ContactIcon", cardElement);
            }
            textBoxY = iconY + iconRadius;
        }
        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            // The email row starts 15 px below the cursor, which is the previous icon's bottom or
            // the point 5 px under the divider.
            int iconY = spacing * 3 + textBoxY;
            addDrawable(37, iconY, iconRadius * 9 / 10, R.drawable.new_email, palette[4], Paint.Style.STROKE);
            textBoxY = iconY - measureTextHeight(textBoxWidth, data.email.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 4, typeface, 2) / 2;
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.email.toUpperCase(), palette[3], Paint.Align.LEFT, offsetX - 4, typeface, 2);
            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {
                int lineWidthEmail = measureTextWidth(data.email.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 4, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = currentY;
                cardElement.width = lineWidthEmail;
                cardElement.height = currentY - textBoxY;
                elementMap.put("Email", cardElement);
            }
            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = data.emailLink;
                cardElement.page = activePage;
                cardElement.x = 37 - iconRadius;
                cardElement.y = iconY + iconRadius;
                cardElement.width = iconRadius * 2;
                cardElement.height = cardElement.width;
                elementMap.put("EmailIcon", cardElement);
            }
            textBoxY = iconY + iconRadius;
        }
        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            // The address row is the last one on side one. This layout has no website row.
            int iconY = spacing * 3 + textBoxY;
            addDrawable(37, iconY, iconRadius * 9 / 10, R.drawable.new_location, palette[4], Paint.Style.STROKE);
            textBoxY = iconY - measureTextHeight(textBoxWidth, data.address.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 4, typeface, 2) / 2;
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.address.toUpperCase(), palette[3], Paint.Align.LEFT, offsetX - 4, typeface, 2);
            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {
                int lineWidthAddress = measureTextWidth(data.address.toUpperCase(), palette[0], Paint.Align.LEFT, offsetX - 4, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = currentY;
                cardElement.width = lineWidthAddress;
                cardElement.height = currentY - textBoxY;
                elementMap.put("Address", cardElement);
            }
            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = data.addressLink;
                cardElement.page = activePage;
                cardElement.x = 37 - iconRadius;
                cardElement.y = iconY + iconRadius;
                cardElement.width = iconRadius * 2;
                cardElement.height = cardElement.width;
                elementMap.put("AddressIcon", cardElement);
            }
            textBoxY = iconY + iconRadius;
        }
        // Side two: incremented only while activePage still equals the starting page.
        if (startRow == activePage) {
            activePage = activePage + 1;
        }
        Bitmap logoBitmap = CardRenderer.cropCircle(loadImage(R.drawable.default_logo_pic, data.logoPhotoPath), 0);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // Fixed 32 x 32 logo bounds from (88, 113) to (120, 145), centred at (104, 129). 104 is
        // half of the card width.
        bitmapDrawable.setBounds(88, 113, 120, 145);
        // Same rule as variant 3: logoPhotoPath must be non-null, and an empty path recolours the
        // default logo, here with palette[5].
        if (data.logoPhotoPath.equalsIgnoreCase("")) {
            bitmapDrawable.setColorFilter(palette[5], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(bitmapDrawable);
        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = data.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = 88;
            cardElement.y = 145;
            cardElement.width = 32;
            cardElement.height = 32;
            elementMap.put("Logo_Page2", cardElement);
        }
        textBoxX = 20;
        textBoxWidth = 166;
        // The company starts at the fixed y 153, 8 px below the logo, centred in the 166-px box
        // from x 20. The tagline follows spacing (5 px) below it.
        textBoxY = 153;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, offsetX + 3, typeface, 2);
            if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                int lineWidthCompany = measureTextWidth(data.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, offsetX + 3, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.companyNameLink;
                element.page = activePage;
                // For centred text, the left edge is the centre 103 minus half the measured width.
                element.x = textBoxWidth / 2 + textBoxX - lineWidthCompany / 2;
                int height = currentY - textBoxY;
                element.y = textBoxY + height;
                element.width = lineWidthCompany;
                element.height = height;
                elementMap.put("CompanyName_page2", element);
            }
            textBoxY = currentY + spacing;
        }
        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            // The tagline uses a bold face with offsetX - 2 in palette[3].
            int currentY = addText(textBoxX, textBoxY, textBoxWidth, data.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, offsetX - 2, Typeface.create(typeface, Typeface.BOLD), 2);
            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                int lineWidthTagline = measureTextWidth(data.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, offsetX - 2, Typeface.create(typeface, Typeface.BOLD), textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.tagLineLink;
                element.page = activePage;
                element.x = textBoxWidth / 2 + textBoxX - lineWidthTagline / 2;
                int height = currentY - textBoxY;
                element.y = textBoxY + height;
                element.width = lineWidthTagline;
                element.height = height;
                elementMap.put("Tagline_page2", element);
            }
            textBoxY = currentY;
            textBoxY = spacing / 2 + currentY;
        }
        export("Vertical", elementMap);
    }

    /**
     * Variant 0 background for side 1 or 2, drawn straight onto the 340 x 208 canvas. Both sides
     * lay a pattern of 21 drawScallopRing calls, three concentric hexagons of radius 63, 42 and 21
     * at each of seven centres, over a solid fill. Side 1 also adds a pentagon tab.
     */
    private void drawBackgroundA(int side) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]);
        // The whole card is filled with palette[0] first for any side value, so sides other than 1
        // and 2 keep only this fill.
        canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
        if (side == 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette[0]);
            canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
            paint.setStyle(Paint.Style.STROKE);
            // The rings are stroked 9 px wide (3 * spacing) in palette[1].
            paint.setStrokeWidth(spacing * 3);
            paint.setColor(palette[1]);
            int ringUnit = spacing;
            // space is 63 at spacing 3. Each centre gets rings of radius 63, 42 and 21, which is
            // space minus 0, 7 and 14 spacings.
            int space = ringUnit * 21;
            drawScallopRing(170, 52, space);
            drawScallopRing(170, 52, space - spacing * 7);
            drawScallopRing(170, 52, space - spacing * 14);
            // Top-row centres at y 52: x 170, 170 - 126 - 3 = 41, and 170 + 126 + 3 = 299.
            int doubleSpace = ringUnit * 42;
            int leftX = 170 - doubleSpace - spacing;
            drawScallopRing(leftX, 52, space);
            drawScallopRing(leftX, 52, space - spacing * 7);
            drawScallopRing(leftX, 52, space - spacing * 14);
            int rightX = doubleSpace + 170 + spacing;
            drawScallopRing(rightX, 52, space);
            drawScallopRing(rightX, 52, space - spacing * 7);
            drawScallopRing(rightX, 52, space - spacing * 14);
            int lowerRowUnit = spacing;
            // Lower-row centres at y 156 + 6 = 162: x 1 + 233 = 234, 362, 104 and -22, so the
            // outer ones reach past the card edges.
            int lowerX = lowerRowUnit / 2 + (space + 170);
            int lowerY = lowerRowUnit * 2 + 156;
            drawScallopRing(lowerX, lowerY, space);
            drawScallopRing(lowerX, lowerY, space - spacing * 7);
            drawScallopRing(lowerX, lowerY, space - spacing * 14);
            int tripleSpace = ringUnit * 63;
            int farRightX = tripleSpace + 170 + spacing;
            drawScallopRing(farRightX, lowerY, space);
            drawScallopRing(farRightX, lowerY, space - spacing * 7);
            drawScallopRing(farRightX, lowerY, space - spacing * 14);
            int lowerLeftX = 170 - space - spacing;
            drawScallopRing(lowerLeftX, lowerY, space);
            drawScallopRing(lowerLeftX, lowerY, space - spacing * 7);
            drawScallopRing(lowerLeftX, lowerY, space - spacing * 14);
            int farLeftX = 170 - tripleSpace - spacing;
            drawScallopRing(farLeftX, lowerY, space);
            drawScallopRing(farLeftX, lowerY, space - spacing * 7);
            drawScallopRing(farLeftX, lowerY, space - spacing * 14);
            // The tab is filled in palette[2] with a stroke of spacing / 4. It spans x 221 to 323
            // from the top edge, with its point at (272, 108.8), the same x as the profile photo
            // centre in the variant 0 layout.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(spacing / 4.0F);
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(221.0F, 0.0F);
            path.lineTo(323.0F, 0.0F);
            path.lineTo(323.0F, 74.8F);
            path.lineTo(272.0F, 108.8F);
            path.lineTo(221.0F, 74.8F);
            path.close();
            canvas.drawPath(path, paint);
        }
        if (side == 2) {
            // Side 2 repaints the card in palette[2] and strokes the same ring pattern, at the
            // same centres, in palette[3], without the tab.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette[2]);
            canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing * 3);
            paint.setColor(palette[3]);
            int ringUnit = spacing;
            int space = ringUnit * 21;
            drawScallopRing(170, 52, space);
            drawScallopRing(170, 52, space - spacing * 7);
            drawScallopRing(170, 52, space - spacing * 14);
            int doubleSpace = ringUnit * 42;
            int leftX = 170 - doubleSpace - spacing;
            drawScallopRing(leftX, 52, space);
            drawScallopRing(leftX, 52, space - spacing * 7);
            drawScallopRing(leftX, 52, space - spacing * 14);
            int rightX = doubleSpace + 170 + spacing;
            drawScallopRing(rightX, 52, space);
            drawScallopRing(rightX, 52, space - spacing * 7);
            drawScallopRing(rightX, 52, space - spacing * 14);
            int lowerRowUnit = spacing;
            int lowerX = lowerRowUnit / 2 + (space + 170);
            int lowerY = lowerRowUnit * 2 + 156;
            drawScallopRing(lowerX, lowerY, space);
            drawScallopRing(lowerX, lowerY, space - spacing * 7);
            drawScallopRing(lowerX, lowerY, space - spacing * 14);
            int tripleSpace = ringUnit * 63;
            int farRightX = tripleSpace + 170 + spacing;
            drawScallopRing(farRightX, lowerY, space);
            drawScallopRing(farRightX, lowerY, space - spacing * 7);
            drawScallopRing(farRightX, lowerY, space - spacing * 14);
            int lowerLeftX = 170 - space - spacing;
            drawScallopRing(lowerLeftX, lowerY, space);
            drawScallopRing(lowerLeftX, lowerY, space - spacing * 7);
            drawScallopRing(lowerLeftX, lowerY, space - spacing * 14);
            int farLeftX = 170 - tripleSpace - spacing;
            drawScallopRing(farLeftX, lowerY, space);
            drawScallopRing(farLeftX, lowerY, space - spacing * 7);
            drawScallopRing(farLeftX, lowerY, space - spacing * 14);
        }
    }

    /**
     * Variant 3 background, drawn onto the 208 x 340 portrait canvas. Each side starts from white
     * and ends with a 10-px frame in palette[1] inset by spacing. Between them come crosses, dot
     * grids, zigzags, rings and arcs at fixed positions.
     */
    private void drawBackgroundB(int side) {
        if (side == 1) {
            // -1 is the ARGB int of opaque white.
            canvas.drawColor(-1);
            int sp = spacing;
            // Four X marks of half-size 7 sit along y 25 at x 25, 50, 75 and 100 (spacing 5). Only
            // the third uses palette[1].
            drawCross(sp * 5, sp * 5, sp * 14 / 10, palette[0]);
            drawCross(spacing * 10, spacing * 5, spacing * 14 / 10, palette[0]);
            drawCross(spacing * 15, spacing * 5, spacing * 14 / 10, palette[1]);
            drawCross(spacing * 20, spacing * 5, spacing * 14 / 10, palette[0]);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette[2]);
            // A solid circle of radius 15 centred at (176.8, 30).
            canvas.drawCircle(176.8F, spacing * 6, spacing * 3, paint);
            paint.setColor(palette[2]);
            // A dot grid of 28 columns (x 131 to 185) by 26 rows (y 265 to 315), 2 px apart, each
            // dot of radius 0.5: 728 draws.
            for (int dotX = 131; dotX < 187; dotX += 2) {
                for (int dotY = 265; dotY < 316; dotY += 2) {
                    canvas.drawCircle(dotX, dotY, 0.5F, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(-1);
            paint.setStrokeWidth(15.0F);
            // A white 15-px ring of radius 32.5 centred at (156, 291.5) is drawn over the dot
            // grid.
            canvas.drawCircle(156.0F, spacing / 2.0F + 289.0F, spacing * 13 / 2.0F, paint);
            paint.setStyle(Paint.Style.FILL);
            // A fixed colour from a literal, not from the palette, fills a circle of radius 20 (4
            // * spacing) at (143.52, 309.4).
            paint.setColor(Color.parseColor("#99edcd9c"));
            paint.setStrokeWidth(1.0F);
            canvas.drawCircle(143.52F, 309.4F, spacing * 4, paint);
            // Eight palette[1] dots of radius 3 (spacing * 6 / 10) in two rows, y 309.4 and 319.6,
            // at x 108.16 to 139.36.
            paint.setColor(palette[1]);
            canvas.drawCircle(139.36F, 309.4F, spacing * 6 / 10.0F, paint);
            canvas.drawCircle(128.96F, 309.4F, spacing * 6 / 10.0F, paint);
            canvas.drawCircle(118.56F, 309.4F, spacing * 6 / 10.0F, paint);
            canvas.drawCircle(108.16F, 309.4F, spacing * 6 / 10.0F, paint);
            canvas.drawCircle(139.36F, 319.6F, spacing * 6 / 10.0F, paint);
            canvas.drawCircle(128.96F, 319.6F, spacing * 6 / 10.0F, paint);
            canvas.drawCircle(118.56F, 319.6F, spacing * 6 / 10.0F, paint);
            canvas.drawCircle(108.16F, 319.6F, spacing * 6 / 10.0F, paint);
            path.reset();
            // Two vertical zigzags, 10.4 px apart, switch between two x values every 6.8 px from y
            // 292.4 down to 346.8, stroked 1 px in palette[3].
            path.moveTo(31.2F, 292.4F);
            path.lineTo(37.44F, 299.2F);
            path.lineTo(31.2F, 306.0F);
            path.lineTo(37.44F, 312.8F);
            path.lineTo(31.2F, 319.6F);
            path.lineTo(37.44F, 326.4F);
            path.lineTo(31.2F, 333.2F);
            path.lineTo(37.44F, 340.0F);
            path.lineTo(31.2F, 346.8F);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[3]);
            paint.setStrokeWidth(1.0F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(41.6F, 292.4F);
            path.lineTo(47.84F, 299.2F);
            path.lineTo(41.6F, 306.0F);
            path.lineTo(47.84F, 312.8F);
            path.lineTo(41.6F, 319.6F);
            path.lineTo(47.84F, 326.4F);
            path.lineTo(41.6F, 333.2F);
            path.lineTo(47.84F, 340.0F);
            path.lineTo(41.6F, 346.8F);
            canvas.drawPath(path, paint);
            path.reset();
            // Two horizontal zigzags between x 116.48 and 158.08, each swinging 5 px in y: the
            // first between y 45 and 50, the second between 52.5 and 57.5.
            path.moveTo(116.48F, spacing * 9);
            path.lineTo(120.64F, spacing * 10);
            path.lineTo(124.8F, spacing * 9);
            path.lineTo(128.96F, spacing * 10);
            path.lineTo(133.12F, spacing * 9);
            path.lineTo(137.28F, spacing * 10);
            path.lineTo(141.44F, spacing * 9);
            path.lineTo(145.6F, spacing * 10);
            path.lineTo(149.76F, spacing * 9);
            path.lineTo(153.92F, spacing * 10);
            path.lineTo(158.08F, spacing * 9);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(116.48F, spacing * 21 / 2.0F);
            path.lineTo(120.64F, spacing * 23 / 2.0F);
            path.lineTo(124.8F, spacing * 21 / 2.0F);
            path.lineTo(128.96F, spacing * 23 / 2.0F);
            path.lineTo(133.12F, spacing * 21 / 2.0F);
            path.lineTo(137.28F, spacing * 23 / 2.0F);
            path.lineTo(141.44F, spacing * 21 / 2.0F);
            path.lineTo(145.6F, spacing * 23 / 2.0F);
            path.lineTo(149.76F, spacing * 21 / 2.0F);
            path.lineTo(153.92F, spacing * 23 / 2.0F);
            path.lineTo(158.08F, spacing * 21 / 2.0F);
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor("#99edcd9c"));
            paint.setStyle(Paint.Style.FILL);
            int arcSize = spacing * 6;
            // The arc box is 30 px square at (145.6, 221). Starting at 270 degrees and sweeping
            // 180 degrees clockwise fills the right half of that circle.
            canvas.drawArc(145.6F, 221.0F, arcSize + 145.6F, arcSize + 221.0F, 270.0F, 180.0F, false, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[1]);
            paint.setStrokeWidth(10.0F);
            int inset = spacing;
            // Frame: a 10-px stroke on the rectangle inset 5 px from each edge, from (5, 5) to
            // (203, 335).
            canvas.drawRect(inset, inset, 208 - inset, 340 - inset, paint);
        }
        if (side == 2) {
            // Side 2 starts again from white.
            canvas.drawColor(-1);
            path.reset();
            // paint.reset clears style, colour, filters and effects left from earlier drawing, so
            // anti-aliasing has to be turned back on.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.0F);
            paint.setColor(palette[3]);
            int startPercent = 80;
            // Ten lines fan toward the bottom edge: the start y runs 272, 278.8, ... (80% to 98%
            // of 340) at x 62.4, while the end x on the bottom edge runs 0, 6.24, ... (0% to 27%
            // of 208).
            for (int endPercent = 0; endPercent < 28; endPercent += 3) {
                canvas.drawLine(62.4F, startPercent * 340 / 100.0F, endPercent * 208 / 100.0F, 340.0F, paint);
                startPercent += 2;
            }
            int endYPercent = 98;
            // Nine more lines run from y 272 at x 56.16 down to 6.24 (27% to 3% of 208) to the
            // left edge at y 333.2 rising to 278.8 (98% to 82% of 340).
            for (int startXPercent = 27; startXPercent > 0; startXPercent -= 3) {
                canvas.drawLine(startXPercent * 208 / 100.0F, 272.0F, 0.0F, endYPercent * 340 / 100.0F, paint);
                endYPercent -= 2;
            }
            // Five rings centred at (5, 5), near the top-left corner, with radii 25 to 45 in 5-px
            // steps.
            canvas.drawCircle(spacing, spacing, spacing * 5, paint);
            canvas.drawCircle(spacing, spacing, spacing * 6, paint);
            canvas.drawCircle(spacing, spacing, spacing * 7, paint);
            canvas.drawCircle(spacing, spacing, spacing * 8, paint);
            canvas.drawCircle(spacing, spacing, spacing * 9, paint);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(palette[0]);
            // A dot grid of 6 columns (x 72 to 122, every 10 px) by 5 rows (y 17 to 61, every 11
            // px).
            for (int dotX = 72; dotX < 124; dotX += 10) {
                for (int dotY = 17; dotY < 68; dotY += 11) {
                    canvas.drawCircle(dotX, dotY, 0.5F, paint);
                }
            }
            paint.setColor(palette[4]);
            int step = 13;
            // Seven short diagonals in palette[4]: each runs from (15, 5 * step) to (20, 5 * (step
            // + 1)) for step 13 to 19, so the first starts at (15, 65) and the last ends at (20,
            // 100).
            while (step < 20) {
                int sp = spacing;
                float startY = sp * step;
                step++;
                canvas.drawLine(sp * 3, startY, sp * 4, sp * step, paint);
            }
            // Seven more rise from (5 * stepX, 85) to (5 * (stepX + 1), 80) for stepX 25 to 31,
            // covering x 125 to 160.
            int stepX = 25;
            while (stepX < 32) {
                int sp = spacing;
                float startX = sp * stepX;
                stepX++;
                canvas.drawLine(startX, sp * 17, sp * stepX, sp * 16, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3.0F);
            paint.setColor(palette[1]);
            int sp = spacing;
            int starCenterX = sp * 15;
            int starCenterY = sp * 18;
            // The star is centred at (75, 90) with a radius of 9 at spacing 5.
            float starRadius = sp * 18 / 10.0F;
            // Star made of four crossing lines
            for (int angle = 0; angle < 180; angle += 45) {
                path.reset();
                double centerX = starCenterX;
                double degrees = angle;
                double radius = starRadius;
                float startX = (float) TemplateHelpers.cosineOffsetDegrees(degrees, radius, centerX);
                double centerY = starCenterY;
                float startY = (float) TemplateHelpers.sineOffsetDegrees(degrees, radius, centerY);
                path.moveTo(startX, startY);
                double opposite = angle + 180;
                float endX = (float) TemplateHelpers.cosineOffsetDegrees(opposite, radius, centerX);
                float endY = (float) TemplateHelpers.sineOffsetDegrees(opposite, radius, centerY);
                path.lineTo(endX, endY);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[0]);
            paint.setStrokeWidth(10.0F);
            // A 10-px palette[0] ring of radius 13 at (160.16, 306).
            canvas.drawCircle(160.16F, 306.0F, spacing * 26 / 10.0F, paint);
            paint.setColor(palette[2]);
            paint.setStyle(Paint.Style.FILL);
            // Eight palette[2] dots of radius 3.5 in two rows, y 238 and 251.6, at x 143.52 to
            // 187.2.
            canvas.drawCircle(187.2F, 238.0F, spacing * 7 / 10.0F, paint);
            canvas.drawCircle(172.64F, 238.0F, spacing * 7 / 10.0F, paint);
            canvas.drawCircle(158.08F, 238.0F, spacing * 7 / 10.0F, paint);
            canvas.drawCircle(143.52F, 238.0F, spacing * 7 / 10.0F, paint);
            canvas.drawCircle(187.2F, 251.6F, spacing * 7 / 10.0F, paint);
            canvas.drawCircle(172.64F, 251.6F, spacing * 7 / 10.0F, paint);
            canvas.drawCircle(158.08F, 251.6F, spacing * 7 / 10.0F, paint);
            canvas.drawCircle(143.52F, 251.6F, spacing * 7 / 10.0F, paint);
            paint.setColor(palette[5]);
            int arcSize = spacing * 6;
            // A palette[5] arc, 30 px square at (41.6, 214.2), from 0 to 180 degrees: the lower
            // half of that circle, filled.
            canvas.drawArc(41.6F, 214.2F, arcSize + 41.6F, arcSize + 214.2F, 0.0F, 180.0F, false, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette[1]);
            paint.setStrokeWidth(10.0F);
            int inset = spacing;
            canvas.drawRect(inset, inset, 208 - inset, 340 - inset, paint);
        }
    }

    /**
     * Draws an icon of radius boxSize / 2 at (centerX, centerY). When value is non-empty it
     * also stores a boxSize x boxSize box around the icon under key. Example:
     * boxSize 18 gives a radius-9 icon and a box with left centerX - 9 and top (its bottom
     * edge) centerY + 9.
     */
    public final void addIconItem(int centerX, int centerY, int boxSize, int picId, String key, String value, LinkedHashMap<String, CardElement> elementMap) {
        // Integer division truncates odd sizes: 18 gives radius 9, and 19 also gives 9 while the
        // box stays 19 wide.
        int radius = boxSize / 2;
        // The colour is always palette[2], whatever colours the calling layout uses.
        addDrawable(centerX, centerY, radius, picId, palette[2], Paint.Style.STROKE);
        if (value != null && !value.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = value;
            cardElement.page = activePage;
            cardElement.x = centerX - radius;
            cardElement.y = centerY + radius;
            cardElement.width = boxSize;
            cardElement.height = boxSize;
            elementMap.put(key, cardElement);
        }
    }

    /**
     * Draws the icon at three quarters of iconRadius. When value is non-empty it stores a square
     * box of side 2 * iconRadius centred on (centerX, centerY) under key. Example: iconRadius 12
     * gives a radius-9 icon and a 24 x 24 box. Both variant branches run the same steps.
     */
    public final void addIconOnlyItem(int centerX, int centerY, int iconRadius, int picId, LinkedHashMap<String, CardElement> map, String key, String value, int color) {
        // Example for variant 1, where iconRadius is 10: the icon is drawn at 10 - 10 / 4 = 8, and
        // the box is 20 x 20 with left edge centerX - 10 and bottom edge centerY + 10.
        switch (variant) {
            case 0: {
                addDrawable(centerX, centerY, iconRadius - iconRadius / 4, picId, color, Paint.Style.STROKE);
                int size = iconRadius * 2;
                if (value != null && !value.equalsIgnoreCase("")) {
                    CardElement cardElement = new CardElement();
                    cardElement.link = value;
                    cardElement.page = activePage;
                    int half = size / 2;
                    cardElement.x = centerX - half;
                    cardElement.y = half + centerY;
                    cardElement.width = size;
                    cardElement.height = size;
                    map.put(key, cardElement);
                }
                return;
            }
            default: {
                addDrawable(centerX, centerY, iconRadius - iconRadius / 4, picId, color, Paint.Style.STROKE);
                int size = iconRadius * 2;
                if (value != null && !value.equalsIgnoreCase("")) {
                    CardElement cardElement = new CardElement();
                    cardElement.link = value;
                    cardElement.page = activePage;
                    int half = size / 2;
                    cardElement.x = centerX - half;
                    cardElement.y = half + centerY;
                    cardElement.width = size;
                    cardElement.height = size;
                    map.put(key, cardElement);
                }
                return;
            }
        }
    }

    /**
     * Draws a branch with seeds and clusters of outlined leaves, rotated by angle degrees about
     * its base point (cx, cy). Every coordinate is a multiple of unit = leafHeight / 20 measured
     * from the base, and the stem ends at the tip (cx - 6 * unit, cy - leafHeight). canvas.save
     * and restore undo only the rotation; the paint's colour, style, stroke width and whatever
     * setCornerRadius sets stay changed for later drawing.
     */
    public final void drawLeafIcon(float cx, float cy, float leafHeight, float angle, int leafColor) {
        canvas.save();
        canvas.rotate(angle, cx, cy);
        // Example: leafHeight 60 (12 * spacing at spacing 5) gives unit 3 and a tip 18 px left of
        // and 60 px above the base.
        float unit = leafHeight / 20.0F;
        paint.setColor(leafColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.5F);
        // TemplateHelpers.setCornerRadius receives 10 and the shared paint, and all the outlines
        // below use a 0.5-px stroke.
        TemplateHelpers.setCornerRadius(10.0F, paint);

        // Main stem
        path.reset();
        path.moveTo(cx, cy);
        float xMinus1 = cx - unit;
        // The middle vertex of the stem comes from lineToVerticalReversed with leafHeight, 2, cy
        // and x cx - unit, and the next segment ends at the tip.
        TemplateHelpers.lineToVerticalReversed(leafHeight, 2.0F, cy, path, xMinus1);
        float sixUnits = 6.0F * unit;
        float tipX = cx - sixUnits;
        float tipY = cy - leafHeight;
        path.lineTo(tipX, tipY);
        canvas.drawPath(path, paint);

        // Seeds
        paint.setStyle(Paint.Style.FILL);
        float quarterUnit = unit / 4.0F;
        // Three seeds: one of radius unit / 3 just above the tip, and two of radius unit / 4 at
        // (cx - 3u, cy - 14u) and (cx - u, cy - 9u), the points where the upper and lower leaf
        // clusters below start.
        canvas.drawCircle(tipX, tipY - quarterUnit, unit / 3.0F, paint);
        float threeUnits = unit * 3.0F;
        float xMinus3 = cx - threeUnits;
        float fourteenUnits = 14.0F * unit;
        float yMinus14 = cy - fourteenUnits;
        canvas.drawCircle(xMinus3, yMinus14, quarterUnit, paint);
        float nineUnits = 9.0F * unit;
        float yMinus9 = cy - nineUnits;
        canvas.drawCircle(xMinus1, yMinus9, quarterUnit, paint);

        // Leaves at the tip
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // Tip cluster: every path in this group starts at the tip. The closed ones return to it,
        // and the two-segment ones stay open strokes.
        path.moveTo(tipX, tipY);
        float xMinus9 = cx - nineUnits;
        float tipYMinus3 = tipY - threeUnits;
        path.lineTo(xMinus9, tipYMinus3);
        float eightUnits = 8.0F * unit;
        float tipYMinus8 = tipY - eightUnits;
        path.lineTo(xMinus9, tipYMinus8);
        path.lineTo(xMinus9, tipYMinus8);
        float fiveUnits = 5.0F * unit;
        float tipYMinus5 = tipY - fiveUnits;
        path.lineTo(tipX, tipYMinus5);
        float xMinus5 = cx - fiveUnits;
        path.lineTo(xMinus5, tipYMinus3);
        path.lineTo(tipX, tipY);
        canvas.drawPath(path, paint);

        // Each block resets the shared path before adding its points, so no segment carries over
        // from one leaf to the next.
        path.reset();
        path.moveTo(tipX, tipY);
        float sevenUnits = 7.0F * unit;
        float xMinus7 = cx - sevenUnits;
        path.lineTo(xMinus7, tipYMinus3);
        float xMinus8 = cx - eightUnits;
        path.lineTo(xMinus8, tipYMinus5);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(tipX, tipY);
        float fourUnits = unit * 4.0F;
        path.lineTo(cx - fourUnits, tipYMinus3);
        float twoUnits = unit * 2.0F;
        float tipYMinus2 = tipY - twoUnits;
        path.lineTo(cx, tipYMinus2);
        path.lineTo(cx, tipYMinus2);
        path.lineTo(cx - twoUnits, tipY);
        path.lineTo(tipX, tipY);
        path.lineTo(tipX, tipY);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(tipX, tipY);
        float tipYMinus1 = tipY - unit;
        path.lineTo(xMinus5, tipYMinus1);
        path.lineTo(xMinus3, tipYMinus1);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(tipX, tipY);
        float elevenUnits = 11.0F * unit;
        float xMinus11 = cx - elevenUnits;
        path.lineTo(xMinus11, tipYMinus3);
        path.lineTo(cx - fourteenUnits, tipY);
        float sixteenUnits = 16.0F * unit;
        float xMinus16 = cx - sixteenUnits;
        float tipYPlus2 = tipY + twoUnits;
        path.lineTo(xMinus16, tipYPlus2);
        path.lineTo(xMinus16, tipYPlus2);
        float halfUnit = unit / 2.0F;
        float tipYMinusHalf = tipY - halfUnit;
        path.lineTo(xMinus11, tipYMinusHalf);
        path.lineTo(tipX, tipY);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(tipX, tipY);
        float tenUnits = 10.0F * unit;
        float xMinus10 = cx - tenUnits;
        path.lineTo(xMinus10, tipYMinus2);
        float twelveUnits = 12.0F * unit;
        path.lineTo(cx - twelveUnits, tipYMinusHalf);
        canvas.drawPath(path, paint);

        // Leaves at the upper seed
        path.reset();
        // Upper cluster, rooted at the upper seed (cx - 3u, cy - 14u). lineToAbove receives unit,
        // 17, cy and x cx - 8u for its first vertex.
        path.moveTo(xMinus3, yMinus14);
        TemplateHelpers.lineToAbove(unit, 17.0F, cy, path, xMinus8);
        path.lineTo(xMinus11, yMinus14);
        float thirteenUnits = 13.0F * unit;
        float xMinus13 = cx - thirteenUnits;
        float yMinus12 = cy - twelveUnits;
        path.lineTo(xMinus13, yMinus12);
        path.lineTo(xMinus13, yMinus12);
        path.lineTo(xMinus10, yMinus14 - halfUnit);
        path.lineTo(xMinus3, yMinus14);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xMinus3, yMinus14);
        float yMinus16 = cy - sixteenUnits;
        path.lineTo(xMinus7, yMinus16);
        float yMinus15 = cy - 15.0F * unit;
        path.lineTo(xMinus9, yMinus15);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xMinus3, yMinus14);
        TemplateHelpers.lineToAbove(unit, 18.0F, cy, path, cx + twoUnits);
        float xPlus5 = cx + fiveUnits;
        path.lineTo(xPlus5, yMinus15);
        float xPlus6 = cx + sixUnits;
        path.lineTo(xPlus6, yMinus14);
        path.lineTo(xPlus6, yMinus14);
        float xPlus1 = unit + cx;
        path.lineTo(xPlus1, yMinus16);
        path.lineTo(xMinus3, yMinus14);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xMinus3, yMinus14);
        path.lineTo(xPlus1, yMinus16 - halfUnit);
        float xPlus3 = cx + threeUnits;
        path.lineTo(xPlus3, yMinus16);
        canvas.drawPath(path, paint);

        // Leaves at the lower seed
        path.reset();
        // Lower cluster, rooted at the lower seed (cx - u, cy - 9u), with two leaves to the left
        // and two to the right of the stem.
        path.moveTo(xMinus1, yMinus9);
        path.lineTo(tipX, yMinus12);
        path.lineTo(xMinus9, yMinus9);
        float yMinus7 = cy - sevenUnits;
        path.lineTo(xMinus11, yMinus7);
        path.lineTo(xMinus11, yMinus7);
        path.lineTo(xMinus8, yMinus9 - halfUnit);
        path.lineTo(xMinus1, yMinus9);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xMinus1, yMinus9);
        float yMinus11 = cy - elevenUnits;
        path.lineTo(xMinus5, yMinus11);
        float yMinus10 = cy - tenUnits;
        path.lineTo(xMinus7, yMinus10);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xMinus1, yMinus9);
        path.lineTo(cx + fourUnits, cy - thirteenUnits);
        path.lineTo(cx + sevenUnits, yMinus10);
        float xPlus8 = cx + eightUnits;
        path.lineTo(xPlus8, yMinus9);
        path.lineTo(xPlus8, yMinus9);
        path.lineTo(xPlus1 + 3.0F, yMinus11);
        path.lineTo(xMinus1, yMinus9);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(xMinus1, yMinus9);
        path.lineTo(xPlus3, yMinus11 - halfUnit);
        path.lineTo(xPlus5, yMinus11);
        canvas.drawPath(path, paint);

        // Restores the canvas matrix saved at the start, which ends the rotation.
        canvas.restore();
    }

    /**
     * Sends variants 0 to 4 to their build methods. Any other variant uses the portrait layout
     * written inline below: a profile photo in a circle at (151, 51), a slanted name band, a boxed
     * column of contact icons, and on side two a circular logo, the company, the tagline and a
     * website row anchored to the bottom. data, palette and spacing must already have been set by
     * createBitmap.
     */
    public final void renderCard(Context context) {
        switch (variant) {
            case 0:
                buildHorizontalCardC(context);
                return;
            case 1:
                buildHorizontalCardB(context);
                return;
            case 2:
                buildHorizontalCardA(context);
                return;
            case 3:
                buildVerticalCardB(context);
                return;
            case 4:
                buildVerticalCardA(context);
                return;
            default: {
                // offsetX is forced to 12 here, the same value the default createBitmap branch
                // sets.
                offsetX = 12;
                int startRow = activePage;
                textBoxX = 151;
                textBoxY = 51;
                Paint.Style fillStyle = Paint.Style.FILL;
                // A palette[0] disc of radius 34 is added behind the circular photo. Both are
                // centred on (151, 51), and the photo bounds are 68 x 68.
                addCircle(151, 51, 34, palette[0], fillStyle, 0.0F);
                Bitmap image = CardRenderer.cropCircle(loadImage(R.drawable.default_profile_pic, data.profilePhotoPath), 0);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), image);
                bitmapDrawable.setBounds(textBoxX - 34, textBoxY - 34, textBoxX + 34, textBoxY + 34);
                addBitmap(bitmapDrawable);
                LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
                if (data.profilePhotoPathLink != null && !data.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = data.profilePhotoPathLink;
                    element.page = activePage;
                    element.x = textBoxX - 34;
                    element.y = textBoxY + 34;
                    element.width = 68;
                    element.height = 68;
                    elementMap.put("Profile_Page1", element);
                }
                int currentRow = activePage;
                // rowBeforeHeader equals activePage on either branch. It is the page before any
                // header overflow below.
                int rowBeforeHeader = startRow != currentRow ? currentRow : startRow;
                textBoxX = 12;
                textBoxY = 129;
                CardData cardData = data;
                // Lato is loaded from the app's assets each time a face is needed. The bold face
                // measures the name at width 165, and the regular face measures the designation at
                // 167 with offsetX - 4, both with 1 as the final argument.
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                typeface = Typeface.create(typeface, Typeface.BOLD);
                Typeface nameTypeface = typeface;
                int nameHeight = measureTextHeight(165, cardData.fullName, palette[0], Paint.Align.LEFT, offsetX, nameTypeface, 1);
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                Typeface titleTypeface = typeface;
                int titleHeight = measureTextHeight(167, cardData.designation, palette[0], Paint.Align.LEFT, offsetX - 4, titleTypeface, 1);
                // Both heights are measured before either field is checked for emptiness, and
                // their sum sizes the band drawn below.
                int headerHeight = nameHeight + titleHeight;
                int headerY;
                // Header does not fit on this page: continue on the next one
                if (129 + headerHeight >= 340) {
                    // Threshold: 129 + headerHeight >= 340 means a header of 211 px or more. The
                    // header then restarts at y margin, which createBitmap sets to 5.
                    activePage++;
                    headerY = margin;
                } else {
                    headerY = 129;
                }
                Path nameBand = TemplateHelpers.newPath();
                // Name band: a trapezoid from x 12 whose right side slants from 179.7 at the top
                // to 197.25 at the bottom, with a height of the header plus 9. Example: headerY
                // 129 and headerHeight 40 give a band from y 129 to 178.
                float bandLeft = 12;
                float bandTop = headerY;
                nameBand.moveTo(bandLeft, bandTop);
                float bandBottom = headerY + headerHeight + 9;
                nameBand.lineTo(bandLeft, bandBottom);
                nameBand.lineTo(18525 / 100.0F + bandLeft, bandBottom);
                nameBand.lineTo(16770 / 100.0F + bandLeft, bandTop);
                nameBand.lineTo(bandLeft, bandTop);
                nameBand.close();
                Paint.Style fillAndStroke = Paint.Style.FILL_AND_STROKE;
                addPath(nameBand, palette[0], fillAndStroke, 1.0F, null, null, null);
                // Accent: a palette[1] parallelogram beside the band, from x 183.6 to 189.45 at
                // the top and 201.15 to 207 at the bottom, with the same 17.55-px slant as the
                // band.
                Path accentPath = new Path();
                float accentLeft = 17160 / 100.0F + bandLeft;
                accentPath.moveTo(accentLeft, bandTop);
                accentPath.lineTo(18915 / 100.0F + bandLeft, bandBottom);
                float bandRight = 207;
                accentPath.lineTo(bandRight, bandBottom);
                accentPath.lineTo(17745 / 100.0F + bandLeft, bandTop);
                accentPath.lineTo(accentLeft, bandTop);
                accentPath.close();
                addPath(accentPath, palette[1], fillAndStroke, 1.0F, null, null, null);
                // Outline: an open three-sided stroke in palette[2] along the top, down the left
                // edge and along the bottom of the band area, with no right side.
                Path outlinePath = new Path();
                outlinePath.moveTo(bandRight, bandTop);
                outlinePath.lineTo(bandLeft, bandTop);
                outlinePath.lineTo(bandLeft, bandBottom);
                outlinePath.lineTo(bandRight, bandBottom);
                Paint.Style strokeStyle = Paint.Style.STROKE;
                addPath(outlinePath, palette[2], strokeStyle, 1.0F, null, null, null);
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                    typeface = Typeface.create(typeface, Typeface.BOLD);
                    Typeface typefaceTitle = typeface;
                    // The name is drawn 3 px below the top of the band at x 15, in palette[2] on
                    // the palette[0] band.
                    int nameY = headerY + 3;
                    addText(15, nameY, 165, cardData.fullName, palette[2], Paint.Align.LEFT, offsetX, typefaceTitle, 1);
                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        int lineWidthName = measureTextWidth(cardData.fullName, palette[1], Paint.Align.LEFT, offsetX, typeface, 165);
                        CardElement element = new CardElement();
                        element.link = cardData.fullNameLink;
                        element.page = activePage;
                        element.x = 15;
                        // The name box uses the pre-measured nameHeight rather than the result of
                        // addText, so its bottom edge is nameY + nameHeight.
                        element.y = nameY + nameHeight;
                        element.width = lineWidthName;
                        element.height = nameHeight;
                        elementMap.put("Name_Page1", element);
                    }
                }
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                    Typeface typefaceDesignation = typeface;
                    // The designation is placed at headerY + nameHeight + 4, using the measured
                    // name height.
                    addText(15, 4 + headerY + nameHeight, 167, cardData.designation, palette[2], Paint.Align.LEFT, offsetX - 4, typefaceDesignation, 1);
                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        int lineWidthDesg = measureTextWidth(cardData.designation, palette[1], Paint.Align.LEFT, offsetX - 4, typeface, 167);
                        CardElement element = new CardElement();
                        element.link = cardData.designationLink;
                        element.page = activePage;
                        element.x = 15;
                        // The bottom edge comes from TemplateHelpers.sumOfFour over 7, headerY,
                        // nameHeight and titleHeight.
                        element.y = TemplateHelpers.sumOfFour(7, headerY, nameHeight, titleHeight);
                        element.width = lineWidthDesg;
                        element.height = titleHeight;
                        elementMap.put("Designation_Page1", element);
                    }
                }
                // currentY is reused later as the company's bottom. With no company, it holds the
                // company's start y when the tagline's y is computed.
                int currentY = 6 + headerHeight;
                // Contacts start 15 px (3 * spacing) below textBoxY + headerHeight + 6, and
                // textBoxY is still 129 here. Example: headerHeight 40 gives contactY 129 + 46 +
                // 15 = 190.
                int contactY = textBoxY + currentY;
                contactY = spacing * 3 + contactY;
                textBoxY = contactY;
                // boxX is 12, the left x of the band.
                int boxX = textBoxX;
                CardData contactData = data;
                // CornerPathEffect rounds the corners of the box with radius 5, for its fill and
                // its outline alike.
                CornerPathEffect cornerPathEffect = new CornerPathEffect(5.0F);
                // The box is sized by the contact, email and address rows only. The website is
                // drawn on side two.
                int contactRowCount;
                if (contactData.contactNumber != null && !contactData.contactNumber.equalsIgnoreCase("")) {
                    contactRowCount = 1;
                } else {
                    contactRowCount = 0;
                }
                if (contactData.email != null && !contactData.email.equalsIgnoreCase("")) {
                    contactRowCount++;
                }
                if (contactData.address != null && !contactData.address.equalsIgnoreCase("")) {
                    contactRowCount++;
                }
                if (contactRowCount > 0) {
                    Path contactBox = TemplateHelpers.newPath();
                    float boxLeft = boxX;
                    float boxTop = contactY;
                    contactBox.moveTo(boxLeft, boxTop);
                    // The height is 37 px per row. Example: 3 rows from contactY 190 end at 190 +
                    // 111 = 301, while the rows themselves move down 36 px each.
                    float boxBottom = 27 * contactRowCount + (10 * contactRowCount + contactY);
                    contactBox.lineTo(boxLeft, boxBottom);
                    // The box is 31.2 px wide, from x 12 to 43.2, so it backs only the icon
                    // column. The text starts at x 53.
                    float boxRight = 3120 / 100.0F + boxLeft;
                    contactBox.lineTo(boxRight, boxBottom);
                    // lineToTwice receives the top-right corner and the starting top-left corner
                    // of the box.
                    TemplateHelpers.lineToTwice(contactBox, boxRight, boxTop, boxLeft, boxTop);
                    // The same path is added twice: filled with palette[0], then stroked with
                    // palette[2].
                    addPath(contactBox, palette[0], fillAndStroke, 1.0F, cornerPathEffect, null, null);
                    addPath(contactBox, palette[2], strokeStyle, 1.0F, cornerPathEffect, null, null);
                    if (contactData.contactNumber != null && !contactData.contactNumber.equalsIgnoreCase("")) {
                        // Each row: a palette[2] disc of radius 10 at (28, contactY + 18) with an
                        // 8-px icon in palette[0] on it, and text from x 53 in a 136-px box
                        // centred on the same y.
                        int iconY = contactY + 18;
                        int iconX = boxX + 16;
                        addCircle(iconX, iconY, 10, palette[2], fillStyle, 0.0F);
                        addDrawable(iconX, iconY, 8, R.drawable.new_phone, palette[0], strokeStyle);
                        int textTop = iconY - measureTextHeight(136, contactData.contactNumber, palette[3], Paint.Align.LEFT, offsetX - 3, typeface, 2) / 2;
                        int currentX = boxX + 41;
                        int textBottom = addText(currentX, textTop, 136, contactData.contactNumber, palette[3], Paint.Align.LEFT, offsetX - 3, typeface, 2);
                        if (contactData.contactNumberLink != null && !contactData.contactNumberLink.equalsIgnoreCase("")) {
                            int lineWidthContact = measureTextWidth(contactData.contactNumber, palette[3], Paint.Align.LEFT, offsetX - 3, typeface, 136);
                            CardElement element = new CardElement();
                            element.link = contactData.contactNumberLink;
                            element.page = activePage;
                            element.x = currentX;
                            element.y = textBottom;
                            element.width = lineWidthContact;
                            element.height = textBottom - textTop;
                            elementMap.put("Contact_Page1", element);
                            CardElement iconElement = new CardElement();
                            iconElement.link = contactData.contactNumberLink;
                            iconElement.page = activePage;
                            // The icon box is 20 x 20 from x 18, with bottom edge contactY + 28,
                            // the extent of the radius-10 disc.
                            iconElement.x = boxX + 6;
                            iconElement.y = contactY + 28;
                            iconElement.width = 20;
                            iconElement.height = 20;
                            elementMap.put("Contact_icon_Page1", iconElement);
                        }
                        // The next row starts 36 px lower.
                        contactY += 36;
                    }
                    // The email row repeats the contact row at the current contactY, so without a
                    // phone it takes the first slot.
                    if (contactData.email != null && !contactData.email.equalsIgnoreCase("")) {
                        int iconY = contactY + 18;
                        int iconX = boxX + 16;
                        addCircle(iconX, iconY, 10, palette[2], fillStyle, 0.0F);
                        addDrawable(iconX, iconY, 8, R.drawable.new_email, palette[0], strokeStyle);
                        int textTop = iconY - measureTextHeight(136, contactData.email, palette[3], Paint.Align.LEFT, offsetX - 3, typeface, 2) / 2;
                        int currentX = boxX + 41;
                        int textBottom = addText(currentX, textTop, 136, contactData.email, palette[3], Paint.Align.LEFT, offsetX - 3, typeface, 2);
                        if (contactData.emailLink != null && !contactData.emailLink.equalsIgnoreCase("")) {
                            int lineWidthEmail = measureTextWidth(contactData.email, palette[3], Paint.Align.LEFT, offsetX - 3, typeface, 136);
                            CardElement element = new CardElement();
                            element.link = contactData.emailLink;
                            element.page = activePage;
                            element.x = currentX;
                            element.y = textBottom;
                            element.width = lineWidthEmail;
                            element.height = textBottom - textTop;
                            elementMap.put("Email_Page1", element);
                            CardElement iconElement = new CardElement();
                            iconElement.link = contactData.emailLink;
                            iconElement.page = activePage;
                            iconElement.x = boxX + 6;
                            iconElement.y = contactY + 28;
                            iconElement.width = 20;
                            iconElement.height = 20;
                            elementMap.put("Email_icon_Page1", iconElement);
                        }
                        contactY += 36;
                    }
                    if (contactData.address != null && !contactData.address.equalsIgnoreCase("")) {
                        int iconY = contactY + 18;
                        int iconX = boxX + 16;
                        addCircle(iconX, iconY, 10, palette[2], fillStyle, 0.0F);
                        addDrawable(iconX, iconY, 8, R.drawable.new_location, palette[0], strokeStyle);
                        int textTop = iconY - measureTextHeight(136, contactData.address, palette[3], Paint.Align.LEFT, offsetX - 3, typeface, 2) / 2;
                        int currentX = boxX + 41;
                        int textBottom = addText(currentX, textTop, 136, contactData.address, palette[3], Paint.Align.LEFT, offsetX - 3, typeface, 2);
                        if (contactData.addressLink != null && !contactData.addressLink.equalsIgnoreCase("")) {
                            int lineWidthAddress = measureTextWidth(contactData.address, palette[3], Paint.Align.LEFT, offsetX - 3, typeface, 136);
                            CardElement element = new CardElement();
                            element.link = contactData.addressLink;
                            element.page = activePage;
                            element.x = currentX;
                            element.y = textBottom;
                            element.width = lineWidthAddress;
                            element.height = textBottom - textTop;
                            elementMap.put("Address_Page1", element);
                            CardElement iconElement = new CardElement();
                            iconElement.link = contactData.addressLink;
                            iconElement.page = activePage;
                            iconElement.x = boxX + 6;
                            // contactY is raised by 28 before use, which gives the same bottom
                            // edge, contactY + 28, as the icon boxes of the other rows.
                            contactY += 28;
                            iconElement.y = contactY;
                            iconElement.width = 20;
                            iconElement.height = 20;
                            elementMap.put("Address_icon_Page1", iconElement);
                        }
                    }
                }
                // rowBeforeHeader was captured before the possible header overflow. If the header has already
                // moved to a new row, the second side shares that row and row is not advanced
                // again.
                if (rowBeforeHeader == activePage) {
                    activePage = activePage + 1;
                }
                textBoxX = 104;
                textBoxY = 102;
                // Side two: a palette[0] disc of radius 34 behind a 68 x 68 circular logo, both
                // centred at (104, 102).
                addCircle(104, 102, 34, palette[0], fillStyle, 0.0F);
                Bitmap logoBitmap = CardRenderer.cropCircle(loadImage(R.drawable.default_logo_pic, data.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                logoDrawable.setBounds(textBoxX - 34, textBoxY - 34, textBoxX + 34, textBoxY + 34);
                addBitmap(logoDrawable);
                if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement cardElement = new CardElement();
                    cardElement.link = data.logoPhotoPathLink;
                    cardElement.page = activePage;
                    cardElement.x = textBoxX - 34;
                    cardElement.y = textBoxY + 34;
                    cardElement.width = 68;
                    cardElement.height = 68;
                    elementMap.put("Logo_Page2", cardElement);
                }
                textBoxX = 8;
                // The company text starts 5 px below the logo's bottom, at y 141, in a 191-px box
                // from x 8.
                textBoxY = textBoxY + 34 + spacing;
                currentY = textBoxY;
                textBoxWidth = 191;
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                typeface = Typeface.create(typeface, Typeface.BOLD);
                if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
                    // The company is drawn centred in the bold face and palette[1], and its hit
                    // box is centred on x 104.
                    currentY = addText(textBoxX, textBoxY, textBoxWidth, data.companyName, palette[1], Paint.Align.CENTER, offsetX + 2, typeface, 2);
                    if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                        int lineWidthCom = measureTextWidth(data.companyName, palette[1], Paint.Align.CENTER, offsetX + 2, typeface, textBoxWidth);
                        CardElement cardElement = new CardElement();
                        cardElement.link = data.companyNameLink;
                        cardElement.page = activePage;
                        cardElement.x = 104 - lineWidthCom / 2;
                        int height = currentY - textBoxY;
                        cardElement.y = textBoxY + height;
                        cardElement.width = lineWidthCom;
                        cardElement.height = height;
                        elementMap.put("CompanyName_Page2", cardElement);
                    }
                }
                // The tagline y is computed by TemplateHelpers.scaleThenOffset from spacing, 3, 4
                // and the company bottom.
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, currentY);
                // The tagline and website use the regular face loaded here.
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
                    int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, data.tagLine, palette[3], Paint.Align.CENTER, offsetX - 2, typeface, 2);
                    if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                        int lineWidthTag = measureTextWidth(data.tagLine, palette[1], Paint.Align.CENTER, offsetX - 2, typeface, textBoxWidth);
                        CardElement cardElement = new CardElement();
                        cardElement.link = data.tagLineLink;
                        cardElement.page = activePage;
                        cardElement.x = 104 - lineWidthTag / 2;
                        int height = taglineBottom - textBoxY;
                        cardElement.y = textBoxY + height;
                        cardElement.width = lineWidthTag;
                        cardElement.height = height;
                        elementMap.put("TagLine_Page2", cardElement);
                    }
                }
                if (data.website != null && !data.website.equalsIgnoreCase("")) {
                    // The website row is anchored to the bottom edge, not to the cursor: its text
                    // block ends at 340 - margin - spacing = 330.
                    textBoxWidth = 166;
                    int websiteWidth = measureTextWidth(data.website, palette[3], Paint.Align.CENTER, offsetX - 3, typeface, 166);
                    int websiteHeight = measureTextHeight(textBoxWidth, data.website, palette[3], Paint.Align.CENTER, offsetX - 3, typeface, 2);
                    int halfWidth = websiteWidth / 2;
                    int sp = spacing;
                    // The icon is centred 2 px (spacing / 2) left of where text of this width
                    // would start if it were centred on x 104, and vertically on the middle of the
                    // text block.
                    addDrawable(104 - halfWidth - sp / 2, 340 - websiteHeight / 2 - margin - sp, 8, R.drawable.new_website, palette[0], strokeStyle);
                    // The text is drawn centred in a 166-px box from x 28.
                    addText(28, 340 - websiteHeight - margin - spacing, textBoxWidth, data.website, palette[3], Paint.Align.CENTER, offsetX - 3, typeface, 2);
                    if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {
                        CardElement cardElement = new CardElement();
                        cardElement.link = data.websiteLink;
                        cardElement.page = activePage;
                        // The link box starts 8 px left of that start, at 96 - halfWidth, and is
                        // 16 px wider than the text, so it includes the icon.
                        cardElement.x = 96 - halfWidth;
                        cardElement.y = 340 - margin - spacing;
                        websiteWidth += 16;
                        cardElement.width = websiteWidth;
                        cardElement.height = websiteHeight;
                        elementMap.put("Website_Page2", cardElement);
                    }
                }
                // Both sides' boxes are exported under "Vertical".
                export("Vertical", elementMap);
                return;
            }
        }
    }

    /**
     * Sizes the canvas, sets per-variant metrics, palette and typeface, then renders. renderCard
     * reads data, spacing, palette, typeface and offsetX, so all of them are assigned after init
     * and before the renderCard call. The cast throws ClassCastException when data is not a
     * CardData.
     */
    public final Bitmap createBitmap(Context context, Activity activity, boolean shadowVisible, boolean isBorderVisible, RenderRequest request) {
        // Every case calls init first with the card size and returns the bitmap init returned,
        // once renderCard has run.
        switch (variant) {
            case 0: {
                // Landscape 340 x 208 for variants 0 to 2. Spacing 3 scales every spacing-based
                // offset in the horizontal layouts.
                Bitmap cardBitmap = init(context, shadowVisible, isBorderVisible, 340, 208);
                data = (CardData) request.data;
                spacing = 3;
                left = 12;
                margin = 0;
                // textBoxY, textBoxX and textBoxWidth are reset here, and each layout overwrites
                // them before its first text call.
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                offsetX = 10;
                palette = new int[]{
                        Color.parseColor("#f5e3d2"),
                        Color.parseColor("#f1d7c2"),
                        Color.parseColor("#0c295b"),
                        Color.parseColor("#133364"),
                        Color.parseColor("#5f799e")
                };
                // Roboto Regular from the app's assets, made bold, is the single face for the
                // whole variant 0 card.
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
                typeface = Typeface.create(typeface, Typeface.BOLD);
                renderCard(context);
                return cardBitmap;
            }
            case 1: {
                Bitmap cardBitmap = init(context, shadowVisible, isBorderVisible, 340, 208);
                data = (CardData) request.data;
                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                offsetX = 10;
                palette = new int[]{
                        Color.parseColor("#e8af30"),
                        Color.parseColor("#f1c14e"),
                        Color.parseColor("#1a1a1a"),
                        Color.parseColor("#2e2d2e"),
                        Color.parseColor("#2e2d2e")
                };
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
                typeface = Typeface.create(typeface, Typeface.BOLD);
                renderCard(context);
                return cardBitmap;
            }
            case 2: {
                Bitmap cardBitmap = init(context, shadowVisible, isBorderVisible, 340, 208);
                data = (CardData) request.data;
                spacing = 3;
                left = 12;
                // Variant 2 is the only landscape case with margin 1 and a starting textBoxY of 1.
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                offsetX = 10;
                // Only four colours, and variant 2 code reads palette[0] to palette[3].
                palette = new int[]{
                        Color.parseColor("#7F878C"),
                        Color.parseColor("#2e373f"),
                        Color.parseColor("#08abee"),
                        Color.parseColor("#c2c7cb")
                };
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
                typeface = Typeface.create(typeface, Typeface.BOLD);
                renderCard(context);
                return cardBitmap;
            }
            case 3: {
                // Portrait 208 x 340 with spacing 5 for variants 3, 4 and the default.
                Bitmap cardBitmap = init(context, shadowVisible, isBorderVisible, 208, 340);
                data = (CardData) request.data;
                spacing = 5;
                left = 20;
                margin = 0;
                textBoxY = 0;
                textBoxX = 20;
                textBoxWidth = 0;
                offsetX = 10;
                // Variant 3 keeps Roboto Regular without bold, and its layout creates bold faces
                // per call.
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
                palette = new int[]{
                        Color.parseColor("#eccc9d"),
                        Color.parseColor("#9d7336"),
                        Color.parseColor("#c2c2c2"),
                        Color.parseColor("#043837"),
                        Color.parseColor("#a38d5d"),
                        Color.parseColor("#555555")
                };
                renderCard(context);
                return cardBitmap;
            }
            case 4: {
                Bitmap cardBitmap = init(context, shadowVisible, isBorderVisible, 208, 340);
                data = (CardData) request.data;
                spacing = 5;
                left = 20;
                margin = 0;
                textBoxY = 0;
                textBoxX = 20;
                textBoxWidth = 0;
                offsetX = 10;
                // Variant 4 uses the platform default face.
                typeface = Typeface.DEFAULT;
                palette = new int[]{
                        Color.parseColor("#fef9f5"),
                        Color.parseColor("#f2ded5"),
                        Color.parseColor("#5e4936"),
                        Color.parseColor("#c8b3a2"),
                        Color.parseColor("#a38d5d"),
                        Color.parseColor("#826559")
                };
                renderCard(context);
                return cardBitmap;
            }
            default: {
                Bitmap cardBitmap = init(context, shadowVisible, isBorderVisible, 208, 340);
                data = (CardData) request.data;
                spacing = 5;
                left = 20;
                // margin 5 is the y a header restarts at after the overflow check, and the gap
                // below the bottom website row.
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                offsetX = 12;
                // This Lato face is replaced inside the default branch of renderCard before any
                // text is measured or drawn.
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                palette = new int[]{
                        Color.parseColor("#f1952e"),
                        Color.parseColor("#262626"),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#888888")
                };
                renderCard(context);
                return cardBitmap;
            }
        }
    }

    /**
     * Draws hexagonal rings with vertices every 60 degrees, starting at -30 degrees (then 30, 90,
     * ..., 330), so two vertices lie straight above and below the centre. Variant 0 draws one
     * hexagon in the caller's paint style. Every other variant strokes the outer hexagon, then
     * fills a smaller one of radius radius - radius / 3, and leaves the paint in FILL_AND_STROKE.
     */
    public final void drawScallopRing(int cx, int cy, int radius) {
        int variant = this.variant;
        int innerAngle = 30;
        switch (variant) {
            case 0: {
                double r = radius;
                // The start vertex is computed inline from cos and sin of -30 degrees. The loop
                // then visits 30, 90, 150, 210, 270 and 330, because 390 exceeds 360.
                double startX = Math.cos(Math.toRadians(-30.0)) * r;
                double centerX = cx;
                double startY = Math.sin(Math.toRadians(-30.0)) * r;
                double centerY = cy;
                path.reset();
                path.moveTo((float) (startX + centerX), (float) (startY + centerY));
                for (int angle = 30; angle <= 360; angle += 60) {
                    double degrees = angle;
                    float x = (float) TemplateHelpers.cosineOffsetDegrees(degrees, r, centerX);
                    float y = (float) TemplateHelpers.sineOffsetDegrees(degrees, r, centerY);
                    path.lineTo(x, y);
                }
                path.close();
                canvas.drawPath(path, paint);
                return;
            }
            default: {
                paint.setStyle(Paint.Style.STROKE);
                double centerX = cx;
                double r = radius;
                float x1 = (float) TemplateHelpers.cosineOffsetDegrees(-30.0, r, centerX);
                double centerY = cy;
                float y1 = (float) TemplateHelpers.sineOffsetDegrees(-30.0, r, centerY);
                path.reset();
                path.moveTo(x1, y1);
                for (int angle = 30; angle <= 360; angle += 60) {
                    double degrees = angle;
                    float x2 = (float) TemplateHelpers.cosineOffsetDegrees(degrees, r, centerX);
                    float y2 = (float) TemplateHelpers.sineOffsetDegrees(degrees, r, centerY);
                    path.lineTo(x2, y2);
                }
                path.close();
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Example: radius 24 gives an inner radius of 24 - 8 = 16, and integer division
                // makes radius 25 give 17.
                double innerRadius = radius - radius / 3;
                float innerX = (float) TemplateHelpers.cosineOffsetDegrees(-30.0, innerRadius, centerX);
                float innerY = (float) TemplateHelpers.sineOffsetDegrees(-30.0, innerRadius, centerY);
                path.reset();
                path.moveTo(innerX, innerY);
                // innerAngle starts at 30 from its declaration, so this loop visits the same six
                // angles as the outer one.
                for (; innerAngle <= 360; innerAngle += 60) {
                    double degrees = innerAngle;
                    float x2 = (float) TemplateHelpers.cosineOffsetDegrees(degrees, innerRadius, centerX);
                    float y2 = (float) TemplateHelpers.sineOffsetDegrees(degrees, innerRadius, centerY);
                    path.lineTo(x2, y2);
                }
                path.close();
                canvas.drawPath(path, paint);
                return;
            }
        }
    }

    /**
     * Strokes a single hexagon with the same vertex angles as drawScallopRing, setting the paint
     * style to STROKE and leaving it that way.
     */
    public final void drawHexRing(int cx, int cy, int radius) {
        paint.setStyle(Paint.Style.STROKE);
        double centerX = cx;
        double r = radius;
        float x = (float) TemplateHelpers.cosineOffsetDegrees(-30.0, r, centerX);
        double centerY = cy;
        float y = (float) TemplateHelpers.sineOffsetDegrees(-30.0, r, centerY);
        path.reset();
        path.moveTo(x, y);
        for (int angle = 30; angle <= 360; angle += 60) {
            double degrees = angle;
            float x2 = (float) TemplateHelpers.cosineOffsetDegrees(degrees, r, centerX);
            float y2 = (float) TemplateHelpers.sineOffsetDegrees(degrees, r, centerY);
            path.lineTo(x2, y2);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Paints the page 1 or page 2 background onto the inherited canvas for the current variant.
     * Variants 0 and 3 hand off to drawBackgroundA and drawBackgroundB, and the others are written
     * inline. Any page other than 1 or 2 gets only the first base fill, where one exists.
     */
    @Override
    public final void drawPage(int page) {
        switch (variant) {
            case 0:
                drawBackgroundA(page);
                return;
            case 1: {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(palette[0]);
                // Variant 1 base fill in palette[0] over the full 340 x 208 card, drawn before the
                // page check.
                canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                if (page == 1) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[0]);
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    float strokeBase = spacing;
                    // The ring stroke width is spacing / 3 + spacing = 4 at spacing 3.
                    paint.setStrokeWidth(strokeBase / 3.0F + strokeBase);
                    paint.setColor(palette[1]);
                    int sp = spacing;
                    // Grid metrics at spacing 3: ring radius 24, column step 48 - 6 = 42, row step
                    // 48 - 12 = 36. Columns continue while x < 364, so rings overlapping the right
                    // edge are still drawn.
                    int space = sp * 8;
                    int doubleSpace = sp * 16;
                    int separationX = doubleSpace - space / 4;
                    int separationY = doubleSpace - space / 2;
                    int limit = space + 340;
                    // Nine rows of rings at y 0, 36, ..., 288 alternate between columns starting
                    // at 0 and at 21, which staggers them into a honeycomb. Each row holds 9
                    // rings, 81 calls in all, and in this variant each call strokes a hexagon and
                    // fills a smaller one.
                    for (int x = 0; x < limit; x += separationX) {
                        drawScallopRing(x, 0, space);
                    }
                    int halfSeparation = separationX / 2;
                    for (int x = halfSeparation; x < limit; x += separationX) {
                        drawScallopRing(x, separationY, space);
                    }
                    int y2 = separationY * 2;
                    for (int x = 0; x < limit; x += separationX) {
                        drawScallopRing(x, y2, space);
                    }
                    int y3 = separationY * 3;
                    for (int x = halfSeparation; x < limit; x += separationX) {
                        drawScallopRing(x, y3, space);
                    }
                    int y4 = separationY * 4;
                    for (int x = 0; x < limit; x += separationX) {
                        drawScallopRing(x, y4, space);
                    }
                    int y5 = separationY * 5;
                    for (int x = halfSeparation; x < limit; x += separationX) {
                        drawScallopRing(x, y5, space);
                    }
                    int y6 = separationY * 6;
                    for (int x = 0; x < limit; x += separationX) {
                        drawScallopRing(x, y6, space);
                    }
                    int y7 = separationY * 7;
                    for (int x = halfSeparation; x < limit; x += separationX) {
                        drawScallopRing(x, y7, space);
                    }
                    int y8 = separationY * 8;
                    for (int x = 0; x < limit; x += separationX) {
                        drawScallopRing(x, y8, space);
                    }
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setColor(palette[0]);
                    // A palette[0] disc of radius 120 with a normal blur of radius 120 is drawn at
                    // the top-left and bottom-right corners, fading the ring pattern there.
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 40, BlurMaskFilter.Blur.NORMAL));
                    canvas.drawCircle(0.0F, 0.0F, spacing * 40, paint);
                    canvas.drawCircle(340.0F, 208.0F, spacing * 40, paint);
                    // reset drops the mask filter, so the hexagons below are sharp.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    float ringStroke = spacing;
                    paint.setStrokeWidth(ringStroke / 2.0F + ringStroke);
                    paint.setColor(palette[2]);
                    int hexUnit = spacing;
                    // Hexagon cluster at spacing 3: r 57, gap 114 - 19 = 95, vertical offset 3 +
                    // 95 = 98. Centres: (44, 104), (101, 6), (-13, 6), (101, 202) and (-13, 202).
                    int r = hexUnit * 19;
                    int gap = hexUnit * 38 - r / 3;
                    int cy = r / 18 + gap;
                    drawHexRing(44, 104, r);
                    int rightX = r + 44;
                    int upperY = 104 - cy;
                    drawHexRing(rightX, upperY, r);
                    int leftX = 44 - r;
                    drawHexRing(leftX, upperY, r);
                    int lowerY = cy + 104;
                    drawHexRing(rightX, lowerY, r);
                    drawHexRing(leftX, lowerY, r);
                }
                if (page == 2) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[2]);
                    // Page 2 swaps the colours: palette[2] background and palette[3] rings.
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    float strokeBase = spacing;
                    paint.setStrokeWidth(strokeBase / 3.0F + strokeBase);
                    paint.setColor(palette[3]);
                    int sp = spacing;
                    int space = sp * 8;
                    int doubleSpace = sp * 16;
                    int separationX = doubleSpace - space / 4;
                    int separationY = doubleSpace - space / 2;
                    int limit = space + 340;
                    for (int x = 0; x < limit; x += separationX) {
                        drawScallopRing(x, 0, space);
                    }
                    int halfSeparation = separationX / 2;
                    for (int x = halfSeparation; x < limit; x += separationX) {
                        drawScallopRing(x, separationY, space);
                    }
                    int y2 = separationY * 2;
                    for (int x = 0; x < limit; x += separationX) {
                        drawScallopRing(x, y2, space);
                    }
                    int y3 = separationY * 3;
                    for (int x = halfSeparation; x < limit; x += separationX) {
                        drawScallopRing(x, y3, space);
                    }
                    int y4 = separationY * 4;
                    for (int x = 0; x < limit; x += separationX) {
                        drawScallopRing(x, y4, space);
                    }
                    int y5 = separationY * 5;
                    for (int x = halfSeparation; x < limit; x += separationX) {
                        drawScallopRing(x, y5, space);
                    }
                    int y6 = separationY * 6;
                    for (int x = 0; x < limit; x += separationX) {
                        drawScallopRing(x, y6, space);
                    }
                    int y7 = separationY * 7;
                    for (int x = halfSeparation; x < limit; x += separationX) {
                        drawScallopRing(x, y7, space);
                    }
                    int y8 = separationY * 8;
                    for (int x = 0; x < limit; x += separationX) {
                        drawScallopRing(x, y8, space);
                    }
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setColor(palette[2]);
                    // A 120-px-wide stroke with a blur radius of 90 along the diagonal from (0, 0)
                    // to (170, 208) fades a band of the ring pattern with palette[2].
                    paint.setStrokeWidth(spacing * 40);
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 30, BlurMaskFilter.Blur.NORMAL));
                    path.reset();
                    path.moveTo(0.0F, 0.0F);
                    path.lineTo(170.0F, 208.0F);
                    canvas.drawPath(path, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    float ringStroke = spacing;
                    paint.setStrokeWidth(ringStroke / 2.0F + ringStroke);
                    paint.setColor(palette[1]);
                    int hexUnit = spacing;
                    int r = hexUnit * 19;
                    int gap = hexUnit * 38 - r / 3;
                    int cy = r / 18 + gap;
                    // The same cluster on the right side, centred on x 295: (295, 104), (352, 6),
                    // (238, 6), (352, 202) and (238, 202).
                    drawHexRing(295, 104, r);
                    int rightX = r + 295;
                    int upperY = 104 - cy;
                    drawHexRing(rightX, upperY, r);
                    int leftX = 295 - r;
                    drawHexRing(leftX, upperY, r);
                    int lowerY = cy + 104;
                    drawHexRing(rightX, lowerY, r);
                    drawHexRing(leftX, lowerY, r);
                    return;
                }
                return;
            }
            case 2: {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(palette[0]);
                float corner = spacing * 6;
                // Variant 2 base: a palette[0] rounded rectangle with 18-px corners, then a
                // palette[1] rectangle over x 18 to 322, so only two 18-px rounded end strips keep
                // palette[0].
                canvas.drawRoundRect(0.0F, 0.0F, 340.0F, 208.0F, corner, corner, paint);
                paint.setColor(palette[1]);
                int inset = spacing * 6;
                canvas.drawRect(inset, 0.0F, 340 - inset, 208.0F, paint);
                if (page == 1) {
                    paint.setStrokeWidth(3.0F);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(palette[2]);
                    int lineInset = spacing * 8;
                    // Page 1 guide lines, 3 px in palette[2]: a vertical line at x 54.4 from y 24
                    // to 184, between the contact icons (x 43) and text (x 61) of the variant 2
                    // layout, and horizontal lines at y 77 and 131, between that layout's row
                    // centres 52, 104 and 156.
                    canvas.drawLine(54.4F, lineInset, 54.4F, 208 - lineInset, paint);
                    float upperY = 104.0F - spacing * 9;
                    canvas.drawLine(23.8F, upperY, 159.8F, upperY, paint);
                    float lowerY = spacing * 9 + 104.0F;
                    canvas.drawLine(23.8F, lowerY, 159.8F, lowerY, paint);
                }
                if (page == 2) {
                    // Page 2 only resets the stroke width and style, and its background is the
                    // base drawn above.
                    paint.setStrokeWidth(0.0F);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                }
                return;
            }
            case 3:
                drawBackgroundB(page);
                return;
            case 4:
                // Variant 4 page 1: a full palette[0] fill, a palette[3] shape in the top-left
                // corner with a palette[4] outline beside it, two dot lattices, two rings, a
                // palette[1] shape along the bottom right, two ribbons, a leaf branch and a 10-px
                // frame.
                if (page == 1) {
                    canvas.drawColor(palette[0]);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(1.0F);
                    paint.setColor(palette[3]);
                    // setCornerRadius receives 20 before the corner shape, whose lowest point
                    // reaches y 12.5 * spacing = 62.5 at x 31.2.
                    TemplateHelpers.setCornerRadius(20.0F, paint);
                    path.reset();
                    path.moveTo(93.6F, 0.0F);
                    path.lineTo(93.6F, 0.0F);
                    path.lineTo(91.52F, spacing * 3);
                    path.lineTo(76.96F, spacing * 8);
                    path.lineTo(66.56F, spacing * 10);
                    path.lineTo(47.84F, spacing * 12);
                    path.lineTo(31.2F, spacing * 12.5F);
                    path.lineTo(0.0F, spacing * 12);
                    path.lineTo(0.0F, spacing * 12);
                    path.lineTo(0.0F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1.0F);
                    paint.setColor(palette[4]);
                    path.reset();
                    path.moveTo(87.36F, 0.0F);
                    path.lineTo(93.6F, spacing * 3);
                    path.lineTo(83.2F, spacing * 9);
                    path.lineTo(52.0F, spacing * 14);
                    path.lineTo(20.8F, spacing * 15);
                    path.lineTo(0.0F, spacing * 14.6F);
                    canvas.drawPath(path, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[2]);
                    // Lattice at the top right: 9 by 9 points 6 px apart from (156, 0), each a
                    // 0.5-px dot with 1-px dots 3 px below it and 3 px to its right.
                    for (int i = 156; i < 208; i += 6) {
                        for (int j = 0; j < 52; j += 6) {
                            canvas.drawCircle(i, j, 0.5F, paint);
                            canvas.drawCircle(i, j + 3, 1.0F, paint);
                            canvas.drawCircle(i + 3, j, 1.0F, paint);
                        }
                    }
                    // The same lattice, 11 columns by 9 rows, at the left edge over x -31 to 29
                    // and y 238 to 286, so part of it lies off the card.
                    for (int i = -31; i < 31; i += 6) {
                        for (int j = 238; j < 289; j += 6) {
                            canvas.drawCircle(i, j, 0.5F, paint);
                            canvas.drawCircle(i, j + 3, 1.0F, paint);
                            canvas.drawCircle(i + 3, j, 1.0F, paint);
                        }
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing * 6);
                    paint.setColor(palette[0]);
                    // Thick 30-px palette[0] rings of radius 40 at (197.6, 20.4) and (0, 261.8)
                    // cut through the lattices in the background colour.
                    canvas.drawCircle(197.6F, 20.4F, spacing * 8, paint);
                    canvas.drawCircle(0.0F, 261.8F, spacing * 8, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(1.0F);
                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(41.6F, 340.0F);
                    path.lineTo(41.6F, 340.0F);
                    path.lineTo(62.4F, 312.8F);
                    path.lineTo(83.2F, 299.2F);
                    path.lineTo(135.2F, 302.6F);
                    path.lineTo(176.8F, 292.4F);
                    path.lineTo(176.8F, 255.0F);
                    path.lineTo(208.0F, 231.2F);
                    path.lineTo(208.0F, 231.2F);
                    path.lineTo(208.0F, 340.0F);
                    path.lineTo(208.0F, 340.0F);
                    path.lineTo(41.6F, 340.0F);
                    path.lineTo(41.6F, 340.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    // Ribbon sizes are 15 and 12.5 at spacing 5, tilted -5 and 2 degrees. The leaf
                    // branch is 60 tall, with its base on the bottom edge at x 166.4.
                    drawRibbon(145.6F, 51.0F, spacing * 3, palette[1], palette[4], -5.0F);
                    drawRibbon(72.8F, 255.0F, spacing * 5 / 2.0F, palette[3], palette[4], 2.0F);
                    drawLeafIcon(166.4F, 340.0F, spacing * 12, 0.0F, palette[3]);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    // The frame uses a fixed colour from a literal rather than the palette,
                    // stroked 10 px on the rectangle inset 5 px.
                    paint.setColor(Color.parseColor("#574136"));
                    paint.setStrokeWidth(10.0F);
                    int borderInset = spacing;
                    canvas.drawRect(borderInset, borderInset, 208 - borderInset, 340 - borderInset, paint);
                }
                if (page == 2) {
                    // Page 2 mirrors page 1's bottom shape twice: horizontally into the
                    // bottom-left corner (x becomes 208 - x) and vertically into the top-right
                    // corner (y becomes 340 - y).
                    canvas.drawColor(palette[0]);
                    path.reset();
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1.0F);
                    paint.setColor(palette[3]);
                    TemplateHelpers.setCornerRadius(20.0F, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(1.0F);
                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(166.4F, 340.0F);
                    path.lineTo(166.4F, 340.0F);
                    path.lineTo(145.6F, 312.8F);
                    path.lineTo(124.8F, 299.2F);
                    path.lineTo(72.8F, 302.6F);
                    path.lineTo(31.2F, 292.4F);
                    path.lineTo(31.2F, 255.0F);
                    path.lineTo(0.0F, 231.2F);
                    path.lineTo(0.0F, 231.2F);
                    path.lineTo(0.0F, 340.0F);
                    path.lineTo(0.0F, 340.0F);
                    path.lineTo(166.4F, 340.0F);
                    path.lineTo(166.4F, 340.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(41.6F, 0.0F);
                    path.lineTo(41.6F, 0.0F);
                    path.lineTo(62.4F, 27.2F);
                    path.lineTo(83.2F, 40.8F);
                    path.lineTo(135.2F, 37.4F);
                    path.lineTo(176.8F, 47.6F);
                    path.lineTo(176.8F, 85.0F);
                    path.lineTo(208.0F, 108.8F);
                    path.lineTo(208.0F, 108.8F);
                    path.lineTo(208.0F, 0.0F);
                    path.lineTo(208.0F, 0.0F);
                    path.lineTo(41.6F, 0.0F);
                    path.lineTo(41.6F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    drawRibbon(124.8F, 85.0F, spacing * 5 / 2.0F, palette[1], palette[4], -5.0F);
                    drawRibbon(93.6F, 255.0F, spacing * 3, palette[3], palette[4], 40.0F);
                    // Two leaf branches with their bases off the card, at (218.4, 272) and (-20.8,
                    // 102), rotated -45 and 80 degrees.
                    drawLeafIcon(218.4F, 272.0F, spacing * 12, -45.0F, palette[3]);
                    drawLeafIcon(-20.8F, 102.0F, spacing * 12, 80.0F, palette[3]);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.parseColor("#574136"));
                    paint.setStrokeWidth(10.0F);
                    int borderInset = spacing;
                    canvas.drawRect(borderInset, borderInset, 208 - borderInset, 340 - borderInset, paint);
                }
                return;
            default: {
                // Default portrait background: the paint's path effect is cleared, and the base
                // fill uses palette[2] over the whole 208 x 340 card.
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                paint.setColor(palette[2]);
                canvas.drawRect(0.0F, 0.0F, 208.0F, 340.0F, paint);
                if (page == 1) {
                    paint.setAntiAlias(true);
                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(0.0F, 0.0F);
                    // Page 1: a palette[1] L shape, made of a 29.12-px strip down the left edge
                    // joined to a 29.12-px strip along the bottom from y 310.88.
                    path.lineTo(29.12F, 0.0F);
                    path.lineTo(29.12F, 310.88F);
                    path.lineTo(208.0F, 310.88F);
                    path.lineTo(208.0F, 340.0F);
                    path.lineTo(0.0F, 340.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);

                    // The header is three stacked shapes: a palette[2] shape whose lower edge lies
                    // 6 px below the next one, a palette[0] shape, and a palette[1] shape inset 6
                    // px inside it. palette[0] shows as a 6-px rim, and palette[2] as a gap across
                    // the left strip.
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(0.0F, 0.0F);
                    path.lineTo(208.0F, 0.0F);
                    float inset = 6;
                    float bandBottom = inset + 119.0F;
                    path.lineTo(208.0F, bandBottom);
                    path.lineTo(156.0F, bandBottom);
                    path.lineTo(0.0F, inset + 34.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[0]);
                    path.reset();
                    path.moveTo(0.0F, 0.0F);
                    path.lineTo(208.0F, 0.0F);
                    path.lineTo(208.0F, 119.0F);
                    path.lineTo(156.0F, 119.0F);
                    path.lineTo(0.0F, 34.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(inset, inset);
                    float innerRight = 202;
                    path.lineTo(innerRight, inset);
                    float innerBottom = 119.0F - inset;
                    path.lineTo(innerRight, innerBottom);
                    path.lineTo(166.4F - inset, innerBottom);
                    path.lineTo(inset, 34.0F - inset);
                    path.lineTo(inset, inset);
                    path.close();
                    canvas.drawPath(path, paint);

                    // Bottom-left corner: a palette[2] triangle with a palette[0] triangle inside
                    // it, moved 6 px down at the left edge and ending at x 75.12 on the bottom.
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(0.0F, 281.76F);
                    path.lineTo(83.2F, 340.0F);
                    path.lineTo(0.0F, 340.0F);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[0]);
                    path.reset();
                    path.moveTo(0.0F, 281.76F + inset);
                    path.lineTo(81.12F - inset, 340.0F);
                    path.lineTo(0.0F, 340.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                if (page == 2) {
                    // Page 2: a palette[1] strip 29.12 px tall along the top, then a palette[2]
                    // corner triangle with a palette[0] triangle 6 px inside it.
                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(0.0F, 29.12F);
                    path.lineTo(208.0F, 29.12F);
                    path.lineTo(208.0F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(0.0F, 58.24F);
                    path.lineTo(83.2F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[0]);
                    path.reset();
                    float inset = 6;
                    path.moveTo(0.0F, 58.24F - inset);
                    path.lineTo(83.2F - inset, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);

                    // The bottom block mirrors page 1's header: a palette[2] shape 6 px higher, a
                    // palette[0] shape, and palette[1] inset 6 px, running from y 221 down, with
                    // the slant reaching y 306 at the left edge.
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(0.0F, 340.0F);
                    path.lineTo(208.0F, 340.0F);
                    float bandTop = 221.0F - inset;
                    path.lineTo(208.0F, bandTop);
                    path.lineTo(156.0F, bandTop);
                    path.lineTo(0.0F, 306.0F - inset);
                    path.lineTo(0.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[0]);
                    path.reset();
                    path.moveTo(0.0F, 340.0F);
                    path.lineTo(208.0F, 340.0F);
                    path.lineTo(208.0F, 221.0F);
                    path.lineTo(156.0F, 221.0F);
                    path.lineTo(0.0F, 306.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[1]);
                    path.reset();
                    float innerBottom = 334;
                    path.moveTo(inset, innerBottom);
                    float innerRight = 202;
                    path.lineTo(innerRight, innerBottom);
                    float innerTop = 221.0F + inset;
                    path.lineTo(innerRight, innerTop);
                    path.lineTo(166.4F - inset, innerTop);
                    path.lineTo(inset, 306.0F + inset);
                    path.lineTo(inset, innerBottom);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                return;
            }
        }
    }

    /**
     * Draws two copies of one shape, rotated by angle degrees about (cx, cy): a filled copy in
     * topColor and a stroked outline in bottomColor, moved one unit left and three units down,
     * where unit = width / 10. The shape is the lower half of an ellipse 2 * width wide and 2.4 *
     * width tall, closed above by a tapered top that rises to cy - 6 units. Only the rotation is
     * restored; the paint keeps its last colour, STROKE style and 0.5 stroke width.
     */
    public final void drawRibbon(float cx, float cy, float width, int topColor, int bottomColor, float angle) {
        // === Apply rotation ===
        canvas.save();
        canvas.rotate(angle, cx, cy);

        // Example: width 15 gives unit 1.5, an arc box 30 wide and 36 tall, and a top reaching 9
        // px above cy.
        float unit = width / 10f;

        // === Top flat ribbon ===
        paint.setColor(topColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.5f);
        TemplateHelpers.setCornerRadius(10, paint);

        path.reset();
        path.moveTo(cx + width, cy);
        // arcTo from 0 to 180 degrees with forceMoveTo false starts at (cx + width, cy), where
        // moveTo already placed the pen, and sweeps clockwise through the lower half to (cx -
        // width, cy).
        path.arcTo(cx - width, cy - 12 * width / 10, cx + width, cy + 12 * width / 10, 0, 180, false);
        path.lineTo(cx - 8 * unit, cy - 3 * unit);
        path.lineTo(cx - 3 * unit, cy - 6 * unit);
        path.lineTo(cx + 3 * unit, cy - 6 * unit);
        path.lineTo(cx + 8 * unit, cy - 3 * unit);
        path.lineTo(cx + 10 * unit, cy - unit);
        path.close();
        canvas.drawPath(path, paint);

        // Draw bottom outline ribbon
        paint.setColor(bottomColor);
        paint.setStyle(Paint.Style.STROKE);

        // The outline copy is moved 3 units down and 1 unit left.
        float yShift = cy + 3 * unit;
        float xShift = cx - unit;

        path.reset();
        path.moveTo(xShift + width, yShift);
        path.arcTo(xShift - width, yShift - 12 * width / 10, xShift + width, yShift + 12 * width / 10, 0, 180, false);
        path.lineTo(xShift - 8 * unit, yShift - 3 * unit);
        path.lineTo(xShift - 3 * unit, yShift - 6 * unit);
        path.lineTo(xShift + 3 * unit, yShift - 6 * unit);
        path.lineTo(xShift + 8 * unit, yShift - 3 * unit);
        path.lineTo(xShift + 10 * unit, yShift - unit);
        path.close();
        canvas.drawPath(path, paint);
        // === Restore canvas ===
        canvas.restore();
    }

    /**
     * Strokes an X of the given half-size in color with a 2-px stroke, and leaves the paint in
     * STROKE style. Example: centre (25, 25) and size 7 cover 18 to 32 on both axes.
     */
    public final void drawCross(int cx, int cy, int size, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        canvas.drawLine(cx - size, cy - size, cx + size, cy + size, paint); // Diagonal top-left to bottom-right
        canvas.drawLine(cx - size, cy + size, cx + size, cy - size, paint);
    }
}
