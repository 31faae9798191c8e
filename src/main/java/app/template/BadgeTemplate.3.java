package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * BadgeTemplate — Renders a vertical card over two pages.
 * First page: logo, company name, tag line, name, designation and contact rows.
 * Second page: logo, company name and tag line.
 */
public final class BadgeTemplate extends CardRenderer {

    /**
     * Indices 0, 1, 2, 3, 6 and 8 are read, so the array needs at least nine entries.
     */
    public int[] fontSizes;

    public CardData cardData;

    public int borderWidth;
    public int iconHalfSize;
    public Typeface bodyFont;
    public Typeface primaryFont;

    /**
     * Lays out both pages by moving the inherited cursor fields and placing text and logos through
     * the renderer calls. The overlay elements for cardData values are collected into one map that
     * is handed to export.
     */
    private void buildLayout(Context context) {
        borderWidth = 12;
        // Keeps the starting page index so the step before page 2 can tell whether the name block
        // already moved to a new page.
        int startRow = row;
        LinkedHashMap<String, CardElement> stringStringLinkedHashMap = new LinkedHashMap<>();

        /*
         * ── PAGE 1 ──────────────────────────────────────────────────────────────
         */

        // ── Logo ──────────────────────────────────────────────────────────────────
        iconHalfSize = 16;
        column = 27;
        lineCount = 52;
        textWidth = 104;

        int spacingWidth = 5;
        // cardData.name and jobTitle are uppercased here without a null check, so both must be
        // non-null even though later blocks test them. An empty string is accepted.
        int textAbove = measureTextHeight(104, cardData.name.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.CENTER, borderWidth + 2, primaryFont, 2);
        int textBelow = measureTextHeight(textWidth, cardData.jobTitle.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.CENTER, borderWidth - spacingWidth, bodyFont, 2);
        int cap_name_job_title = textAbove + textBelow;
        // This centres the name and job title block on y = 61, and the logo centre goes at the
        // block's top. Example: heights 20 and 14 give 61 - 17 = 44.
        int textBottom = 61 - cap_name_job_title / 2;
        column = textBottom;

        iconHalfSize = 16;
        lineCount = 104;
        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPath);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), cropOval(logoBitmap, 0));

        // A 32-pixel square centred on (104, column). With column 44 the bounds are 88, 28, 120,
        // 60.
        logoDrawable.setBounds(lineCount - iconHalfSize, column - iconHalfSize, lineCount + iconHalfSize, column + iconHalfSize);
        addBitmap(logoDrawable);

        // ── Profile Photo ────────────────────────────────────────────────────────
        if (cardData.photoPath != null && !cardData.photoPath.equalsIgnoreCase("")) {
            CardElement photoElem1 = new CardElement();
            photoElem1.source = cardData.photoPath;
            photoElem1.page = row;
            photoElem1.left = (lineCount - iconHalfSize);
            // The photo slot sits directly below the logo at the logo's left edge, 32 pixels
            // square.
            photoElem1.top = (column + iconHalfSize);
            photoElem1.height = photoElem1.width = iconHalfSize * 2;
            stringStringLinkedHashMap.put("Profile_pic_Page1", photoElem1);
        }

        lineCount = 52;
        // Text starts at the logo's bottom edge. lineCount 52 with width 104 spans x 52 to 156,
        // centred on 104 like the logo.
        column = column + iconHalfSize;
        textWidth = 104;
        // ── Name ─────────────────────────────────────────────────────────────────
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            // The y returned by addText is the bottom of the drawn name. The company overlay
            // starts there and takes the name's drawn height. It is centred on x = 104 using the
            // uppercased name's width, not the company's.
            textBottom = addText(lineCount, column, textWidth, cardData.name.toUpperCase(Locale.ROOT), fontSizes[6], Paint.Align.CENTER, borderWidth + 2, primaryFont, 2);
            if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
                int company_name_witdth = measureTextWidth(cardData.name.toUpperCase(Locale.ROOT), fontSizes[6], Paint.Align.CENTER, borderWidth + 2, primaryFont, textWidth);
                CardElement titleAffElem1 = new CardElement();
                titleAffElem1.source = cardData.company;
                titleAffElem1.page = row;
                titleAffElem1.left = 104 - company_name_witdth / 2;
                titleAffElem1.top = textBottom;
                titleAffElem1.height = textBottom - column;
                titleAffElem1.width = company_name_witdth;
                stringStringLinkedHashMap.put("CompanyName_Page1", titleAffElem1);
            }
        }

        // When the name is empty, textBottom still holds the centring value from above, so the job
        // title starts there.
        column = textBottom;

        if (cardData.jobTitle != null && !cardData.jobTitle.equalsIgnoreCase("")) {
            int tagBottom = addText(lineCount, column, textWidth, cardData.jobTitle.toUpperCase(Locale.ROOT), fontSizes[8], Paint.Align.CENTER, borderWidth - spacingWidth, primaryFont, 2);
            if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
                int taglien_name_witdth = measureTextWidth(cardData.jobTitle.toUpperCase(Locale.ROOT), fontSizes[8], Paint.Align.CENTER, borderWidth - spacingWidth, bodyFont, textWidth);
                CardElement titleAffElem1 = new CardElement();
                titleAffElem1.source = cardData.tagline;
                titleAffElem1.page = row;
                titleAffElem1.left = 104 - taglien_name_witdth / 2;
                titleAffElem1.top = tagBottom;
                titleAffElem1.height = tagBottom - column;
                titleAffElem1.width = taglien_name_witdth;
                stringStringLinkedHashMap.put("TagLine_Page1", titleAffElem1);
            }
        }

        textWidth = 166;
        // ── Name ─────────────────────────────────────────────────────────────────
        {
            lineCount = 31;
            int start_name_pos = 159;
            column = start_name_pos;
            int name_size = fontSizes[6];
            int designation_size = fontSizes[6];
            int designation_spacing = 4;
            // nameLabel and designationLabel are dereferenced before their checks below, so both
            // must be non-null.
            int textname_size = measureTextHeight(104, cardData.nameLabel.toUpperCase(), name_size, Paint.Align.LEFT, borderWidth, primaryFont, 2);
            int textdesignation_size = measureTextHeight(104, cardData.designationLabel, designation_size, Paint.Align.LEFT, borderWidth - designation_spacing, bodyFont, 2);
            // This is the bottom the name and designation reach when started at y = 159. From 340
            // on they move to the next page, starting at margin. Example: heights 30 and 20 give
            // 209, which stays on this page.
            int available_cap_height = textname_size + textdesignation_size + start_name_pos;
            int pos_float = 340;
            // Name and designation do not fit below the header: continue on the next page
            if (available_cap_height >= pos_float) {
                row = row + 1;
                start_name_pos = margin;
            }
            if (cardData.nameLabel != null && !cardData.nameLabel.equalsIgnoreCase("")) {
                int name_top = start_name_pos + 4;
                addText(31, name_top, 104, cardData.nameLabel.toUpperCase(Locale.ROOT), name_size, Paint.Align.LEFT, borderWidth, primaryFont, 2);
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    int fullname_size_width = measureTextWidth(cardData.nameLabel.toUpperCase(Locale.ROOT), name_size, Paint.Align.LEFT, borderWidth, primaryFont, 104);
                    CardElement fullnameElem = new CardElement();
                    fullnameElem.source = cardData.fullName;
                    fullnameElem.page = row;
                    fullnameElem.left = 31;
                    // The full name overlay starts one label height below the label's top.
                    fullnameElem.top = name_top + textname_size;
                    fullnameElem.width = fullname_size_width;
                    fullnameElem.height = textname_size;
                    stringStringLinkedHashMap.put("Name_Page1", fullnameElem);
                }
            }
            if (cardData.designationLabel != null && !cardData.designationLabel.equalsIgnoreCase("")) {
                int designation_top = 2 + start_name_pos + textname_size;
                addText(31, designation_top, 104, cardData.designationLabel, fontSizes[3], Paint.Align.LEFT, borderWidth - designation_spacing, bodyFont, 2);
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    int designation_size_width = measureTextWidth(cardData.designationLabel, fontSizes[3], Paint.Align.CENTER, borderWidth - designation_spacing, primaryFont, 104);
                    CardElement fullnameElem = new CardElement();
                    fullnameElem.source = cardData.designation;
                    fullnameElem.page = row;
                    fullnameElem.left = 31;
                    fullnameElem.top = designation_top + textdesignation_size;
                    fullnameElem.width = designation_size_width;
                    fullnameElem.height = textdesignation_size;
                    stringStringLinkedHashMap.put("Designation_Page1", fullnameElem);
                }
            }
        }

        int side_margin = (textWidth * 3) / 100;
        int spacingSixth = spacing / 6;
        // ── Contact Details ───────────────────────────────────────────────────────
        int calculate_card_height_address = 0;

        // Each present label reserves spacing * 4 of height. With spacing 10 and three labels the
        // total is 120, so the first row starts at 255 - 60 = 195.
        if (cardData.addressLabel != null && !cardData.addressLabel.equalsIgnoreCase("")) {
            calculate_card_height_address = calculate_card_height_address + (spacing * 4);
        }
        if (cardData.emailLabel != null && !cardData.emailLabel.equalsIgnoreCase("")) {
            calculate_card_height_address = calculate_card_height_address + (spacing * 4);
        }
        if (cardData.phoneLabel != null && !cardData.phoneLabel.equalsIgnoreCase("")) {
            calculate_card_height_address = calculate_card_height_address + (spacing * 4);
        }
        if (cardData.websiteLabel != null && !cardData.websiteLabel.equalsIgnoreCase("")) {
            calculate_card_height_address = calculate_card_height_address + (spacing * 4);
        }

        textWidth = 195;

        lineCount = 62;
        // Contact rows are centred vertically around y = 255
        int contactTop = 255 - (calculate_card_height_address / 2);
        column = contactTop;
        CardData card = cardData;

        // This replaces the primaryFont field for the rest of the layout. The contact labels and
        // every page 2 measurement and name or job title text use Lato Regular, not the font held
        // on entry.
        primaryFont = Typeface.createFromAsset(appContext.getAssets(), "Fonts/new/Lato-Regular.ttf");
        if (card.phoneLabel != null && !card.phoneLabel.equalsIgnoreCase("")) {
            int phone_height = measureTextHeight(97, card.phoneLabel, fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            addLabeledIcon(contactTop, (spacing * 4), R.drawable.new_phone, stringStringLinkedHashMap, "Contact_icon_Page1", card.phone, fontSizes[1], fontSizes[2]);
            int icon_center = spacing * 2 + contactTop;
            int temp_y = icon_center - (phone_height / 2);
            addText(62, temp_y, 97, card.phoneLabel, fontSizes[3], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (card.phone != null && !card.phone.equalsIgnoreCase("")) {
                int phone_size_width = measureTextWidth(card.phoneLabel, fontSizes[3], Paint.Align.LEFT, borderWidth - 5, primaryFont, 97);
                CardElement fullnameElem = new CardElement();
                fullnameElem.source = card.phone;
                fullnameElem.page = row;
                fullnameElem.left = 62;
                fullnameElem.top = temp_y;
                fullnameElem.width = phone_size_width;
                // Contact overlays store the label height negated, unlike the positive heights of
                // the header overlays.
                fullnameElem.height = -(phone_height);
                stringStringLinkedHashMap.put("Contact", fullnameElem);
            }
            // The next row starts spacing * 6 below this one: spacing * 2 to the icon centre plus
            // spacing * 4. The centring sum reserves only spacing * 4 per row. With spacing 10, a
            // row at 195 is followed by one at 255.
            contactTop = spacing * 4 + icon_center;
        }
        if (card.emailLabel != null && !card.emailLabel.equalsIgnoreCase("")) {
            int email_height = measureTextHeight(97, card.emailLabel, fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            addLabeledIcon(contactTop, (spacing * 4), R.drawable.new_email, stringStringLinkedHashMap, "Email_icon_Page1", card.email, fontSizes[1], fontSizes[0]);
            int icon_center = spacing * 2 + contactTop;
            int temp_y = icon_center - (email_height / 2);
            addText(62, temp_y, 97, card.emailLabel, fontSizes[3], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (card.email != null && !card.email.equalsIgnoreCase("")) {
                int email_size_width = measureTextWidth(card.emailLabel, fontSizes[3], Paint.Align.RIGHT, borderWidth - 3, primaryFont, 97);
                CardElement fullnameElem = new CardElement();
                fullnameElem.source = card.email;
                fullnameElem.page = row;
                fullnameElem.left = 62;
                fullnameElem.top = temp_y;
                fullnameElem.width = email_size_width;
                fullnameElem.height = -(email_height);
                stringStringLinkedHashMap.put("Email", fullnameElem);
            }
            contactTop = spacing * 4 + icon_center;
        }
        if (card.websiteLabel != null && !card.websiteLabel.equalsIgnoreCase("")) {
            int website_height = measureTextHeight(97, card.websiteLabel, fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            addLabeledIcon(contactTop, (spacing * 4), R.drawable.new_website, stringStringLinkedHashMap, "Website_icon_Page1", card.website, fontSizes[1], fontSizes[2]);
            int icon_center = spacing * 2 + contactTop;
            int temp_y = icon_center - (website_height / 2);
            addText(62, temp_y, 97, card.websiteLabel, fontSizes[3], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (card.website != null && !card.website.equalsIgnoreCase("")) {
                int website_size_width = measureTextWidth(card.websiteLabel, fontSizes[3], Paint.Align.LEFT, borderWidth - 3, primaryFont, 97);
                CardElement fullnameElem = new CardElement();
                fullnameElem.source = card.website;
                fullnameElem.page = row;
                fullnameElem.left = 62;
                fullnameElem.top = temp_y;
                fullnameElem.width = website_size_width;
                fullnameElem.height = -(website_height);
                stringStringLinkedHashMap.put("Website_page1", fullnameElem);
            }
            contactTop = spacing * 4 + icon_center;
        }
        if (card.addressLabel != null && !card.addressLabel.equalsIgnoreCase("")) {
            int address_height = measureTextHeight(97, card.addressLabel, fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            addLabeledIcon(contactTop, (spacing * 4), R.drawable.new_location, stringStringLinkedHashMap, "Address_icon_Page1", card.address, fontSizes[1], fontSizes[2]);
            // Address is the last row, so contactTop is not advanced after it.
            int temp_y = spacing * 2 + contactTop - (address_height / 2);
            addText(62, temp_y, 97, card.addressLabel, fontSizes[3], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (card.address != null && !card.address.equalsIgnoreCase("")) {
                int address_size_width = measureTextWidth(card.addressLabel, fontSizes[3], Paint.Align.LEFT, borderWidth - 3, primaryFont, 97);
                CardElement fullnameElem = new CardElement();
                fullnameElem.source = card.address;
                fullnameElem.page = row;
                fullnameElem.left = 62;
                fullnameElem.top = temp_y;
                fullnameElem.width = address_size_width;
                fullnameElem.height = -(address_height);
                stringStringLinkedHashMap.put("Address", fullnameElem);
            }
        }
        // Page 2 always uses startRow + 1. If the name block already moved to a new page, page 2
        // shares that page; otherwise the row is advanced here.
        if (startRow == row) {
            row = row + 1;
        }

        /*
         * ── PAGE 2 ──────────────────────────────────────────────────────────────
         */

        // ── Logo ─────────────────────────────────────────────────────────────────
        lineCount = 41;
        textWidth = 124;

        textAbove = measureTextHeight(124, cardData.name.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.CENTER, borderWidth + 2, primaryFont, 2);
        textBelow = measureTextHeight(textWidth, cardData.jobTitle.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.CENTER, borderWidth - spacingWidth, bodyFont, 2);
        cap_name_job_title = textAbove + textBelow;

        // This centres the page 2 block on y = 170, counting a spacing * 3/4 gap along with the
        // text heights. Example: spacing 8 and heights totalling 34 give 170 - 20 = 150.
        textBottom = 170 - ((spacing * 3 / 4) + cap_name_job_title) / 2;
        column = textBottom;

        iconHalfSize = 16;
        lineCount = 104;
        logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPath);
        logoDrawable = new BitmapDrawable(context.getResources(), cropOval(logoBitmap, 0));
        logoDrawable.setBounds(lineCount - iconHalfSize, column - iconHalfSize, lineCount + iconHalfSize, column + iconHalfSize);
        addBitmap(logoDrawable);

        // ── Profile Photo ────────────────────────────────────────────────────────
        if (cardData.photoPath != null && !cardData.photoPath.equalsIgnoreCase("")) {
            CardElement photoElem2 = new CardElement();
            photoElem2.source = cardData.photoPath;
            photoElem2.page = row;
            photoElem2.left = (lineCount - iconHalfSize);
            photoElem2.top = (column + iconHalfSize);
            photoElem2.height = photoElem2.width = iconHalfSize * 2;
            stringStringLinkedHashMap.put("Profile_pic_Page2", photoElem2);
        }

        lineCount = 41;
        column = column + iconHalfSize;
        textWidth = 124;
        // ── Name ─────────────────────────────────────────────────────────────────
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            textBottom = addText(lineCount, column, textWidth, cardData.name.toUpperCase(Locale.ROOT), fontSizes[6], Paint.Align.CENTER, borderWidth + 2, primaryFont, 2);
            if (cardData.company != null && !cardData.company.equalsIgnoreCase("")) {
                int company_name_witdth = measureTextWidth(cardData.name.toUpperCase(Locale.ROOT), fontSizes[6], Paint.Align.CENTER, borderWidth + 2, primaryFont, textWidth);
                CardElement titleAffElem1 = new CardElement();
                titleAffElem1.source = cardData.company;
                titleAffElem1.page = row;
                titleAffElem1.left = 104 - company_name_witdth / 2;
                titleAffElem1.top = textBottom;
                titleAffElem1.height = textBottom - column;
                titleAffElem1.width = company_name_witdth;
                stringStringLinkedHashMap.put("CompanyName_Page2", titleAffElem1);
            }
        }

        column = TemplateHelpers.addScaled(spacing, 3, 4, textBottom);

        if (cardData.jobTitle != null && !cardData.jobTitle.equalsIgnoreCase("")) {
            int tagBottom = addText(lineCount, column, textWidth, cardData.jobTitle.toUpperCase(Locale.ROOT), fontSizes[8], Paint.Align.CENTER, borderWidth - spacingWidth, primaryFont, 2);
            if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
                int taglien_name_witdth = measureTextWidth(cardData.jobTitle.toUpperCase(Locale.ROOT), fontSizes[8], Paint.Align.CENTER, borderWidth - spacingWidth, bodyFont, textWidth);
                CardElement titleAffElem1 = new CardElement();
                titleAffElem1.source = cardData.tagline;
                titleAffElem1.page = row;
                titleAffElem1.left = 104 - taglien_name_witdth / 2;
                titleAffElem1.top = tagBottom;
                titleAffElem1.height = tagBottom - column;
                titleAffElem1.width = taglien_name_witdth;
                stringStringLinkedHashMap.put("TagLine_Page2", titleAffElem1);
            }
        }

        // LinkedHashMap keeps insertion order, so page 1 elements are exported before page 2 ones.
        // Every key is distinct, so no element replaces another.
        export("Vertical", stringStringLinkedHashMap);
    }

}
