/*
 * Lays out and paints a two-page vertical card, 208 by 340, in one of two designs picked by the
 * variant given to the constructor. renderCard calls init for the bitmap, stores the card data and
 * sets the layout fields, fonts and palette, then calls buildElements last because the layout
 * reads all of them. The layout code moves the shared position fields (textBoxX, textBoxY,
 * textBoxWidth, iconSize) from block to block, so the order of the blocks sets where each item
 * lands. The page is advanced with activePage between the first-page and second-page content. Each
 * item that has a link is recorded as a CardElement in an insertion-ordered map, which is passed
 * to export at the end. drawPage paints each page's background shapes from the same palette and
 * corner effects.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Each instance holds one design, fixed by variant. All layout state lives in mutable fields, so
 * one instance works through one render at a time.
 */
public final class CardTemplate2 extends CardRenderer {
    /**
     * 0 selects the first design; every other value takes the default branches in renderCard,
     * buildElements and drawPage.
     */
    public final int variant;
    /**
     * Set from request.data in renderCard. Every layout block dereferences it, so buildElements
     * cannot run before renderCard.
     */
    public CardData cardData;
    /**
     * Base value passed in the same argument slot of every text call, with offsets per field (+12,
     * +8, +6, +5, +2, -2). It is set to 10 in both branches of renderCard.
     */
    public int leftMargin;
    /**
     * Half the side of a square image. Bounds run from centre minus iconSize to centre plus
     * iconSize, so 40 gives an 80-pixel square. The icon helpers below take a parameter of the
     * same name that hides this field.
     */
    public int iconSize;
    public Typeface baseTypeface;
    public Typeface boldTypeface;
    /**
     * Variant 0 gets six colours and the default design gets five. Index 5 is read only on variant
     * 0 paths, including addIconBadge; on the five-entry array it would throw
     * ArrayIndexOutOfBoundsException.
     */
    public int[] palette;
    /**
     * Both effects are read only by the default branch of drawPage. roundCorner softens the large
     * background shapes and smallCorner softens the small diamond.
     */
    public CornerPathEffect roundCorner;
    public CornerPathEffect smallCorner;

    public CardTemplate2(int variant) {
        super();
        this.variant = variant;
    }

    /**
     * Both branches are the same except for the palette. The returned bitmap is the one init made
     * at 208 by 340, and the content comes from buildElements, which runs after every field it
     * reads has been set.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean isPortrait, boolean isPreview, RenderRequest request) {
        switch (variant) {
            case 0 -> {
                Bitmap bitmap = init(context, isPortrait, isPreview, 208, 340);
                // A cast, so a request whose data is not a CardData throws ClassCastException
                // here, before any layout is done.
                cardData = (CardData) request.data;
                new RectF();
                // spacing 5 is the gap between stacked lines and also the base for other sizes:
                // spacing * 4 = 20 is the icon size, spacing * 3 = 15 is a larger gap, and spacing
                // / 2 = 2 is the value given to the image croppers.
                spacing = 5;
                left = 20;
                // margin sets the overflow test in the icon helpers: an icon moves to the next
                // page when it would reach 340 - 5 = 335, and it restarts at y 5.
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                leftMargin = 10;
                // Typeface.createFromAsset throws a RuntimeException if the font asset cannot be
                // found, so a missing font stops rendering at this point.
                baseTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldTypeface = Typeface.create(baseTypeface, Typeface.BOLD);
                // Index 2 fills page 1 in drawPage, with index 3 for the panel on top of it. Index
                // 0 fills page 2 and the header shape. Index 5 is the text colour on the dark
                // areas.
                palette = new int[]{
                        Color.parseColor("#0c2c44"),
                        Color.parseColor("#f0a712"),
                        Color.parseColor("#e2e2e4"),
                        Color.parseColor("#a4a5a5"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#FFFFFF")

                };
                // Corner radius for the large shapes. The small effect uses one tenth of it.
                roundCorner = new CornerPathEffect(41.6f);
                smallCorner = new CornerPathEffect(4.16f);
                buildElements(context);
                return bitmap;
            }
            default -> {
                Bitmap bitmap = init(context, isPortrait, isPreview, 208, 340);
                cardData = (CardData) request.data;
                new RectF();
                spacing = 5;
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                leftMargin = 10;
                baseTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldTypeface = Typeface.create(baseTypeface, Typeface.BOLD);
                // Only five entries. Index 0 is the background of every page in drawPage, and
                // index 3 is the text and icon colour throughout the default layout.
                palette = new int[]{
                        Color.parseColor("#f5e1d0"),
                        Color.parseColor("#f4a500"),
                        Color.parseColor("#ed3900"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#FFFFFF")

                };
                roundCorner = new CornerPathEffect(41.6f);
                smallCorner = new CornerPathEffect(4.16f);
                buildElements(context);
                return bitmap;
            }
        }
    }

    /**
     * Variant 0 goes to layoutVariantOne. The default design is laid out inline: page-one content,
     * one page advance, then page-two content, all gathered into one map that is exported once.
     */
    public final void buildElements(Context context) {
        switch (variant) {
            case 0 -> layoutVariantOne(context);
            default -> {
                // The page at the start is saved so the advance at the end of the page-one content
                // happens only if no icon has already moved to a new page. Starting at 1: with no
                // overflow, activePage becomes 2; if an icon overflowed, it is already 2 and stays
                // 2.
                int pageNumber = activePage;
                LinkedHashMap<String, CardElement> finalData = new LinkedHashMap<>();

                iconSize = 40;
                textBoxX = 62;
                textBoxY = 54;
                // loadImage receives both a default drawable id and the stored photo path. The
                // result is cropped to an oval with the value 2 (spacing / 2) before it is wrapped
                // in a drawable.
                Bitmap circularBitmap = cropOval(loadImage(com.lwsipl.businesscardmaker.R.drawable.default_profile_pic, cardData.profilePhotoPath), spacing / 2);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), circularBitmap);
                // textBoxX and textBoxY act as the centre here: 62 ± 40 and 54 ± 40 give bounds
                // 22,14 to 102,94, an 80-pixel square.
                bitmapDrawable.setBounds(textBoxX - iconSize, textBoxY - iconSize, textBoxX + iconSize, textBoxY + iconSize);
                addBitmap(bitmapDrawable);

                // A link box is recorded only when a link is present; the image is drawn either
                // way. With centre 62,54 and iconSize 40, the box has x 22, y 94 (the bottom edge)
                // and width and height 80.
                if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement profileElement = new CardElement();
                    profileElement.link = cardData.profilePhotoPathLink;
                    profileElement.page = activePage;
                    profileElement.x = textBoxX - iconSize;
                    profileElement.y = textBoxY + iconSize;
                    profileElement.height = profileElement.width = (iconSize * 2);
                    // Each key is used once per layout, so nothing is overwritten. The
                    // LinkedHashMap keeps the order of insertion for export.
                    finalData.put("Profile_pic_Page1", profileElement);
                }

                // The name block is left-aligned in a 128-wide column starting at x 24, y 119,
                // below the profile image, which ends at y 94.
                textBoxX = 24;
                textBoxWidth = 128;
                textBoxY = 119;

                //Name
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    // The height is measured before drawing so it can push textBoxY down for the
                    // next line. Locale.ROOT keeps the upper-casing the same on every device
                    // locale.
                    int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[1], Paint.Align.LEFT, leftMargin + 6, boldTypeface, 2);
                    addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.LEFT, leftMargin + 6, boldTypeface, 2);
                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        // The text is left-aligned, so the link box starts at textBoxX and only
                        // its width needs measuring. The height is stored as the negative of the
                        // measured text height, as for the other measured text boxes.
                        int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, leftMargin + 6, boldTypeface, textBoxWidth);
                        CardElement nameElement = new CardElement();
                        nameElement.link = cardData.fullNameLink;
                        nameElement.page = activePage;
                        nameElement.x = textBoxX;
                        nameElement.y = textBoxY;
                        nameElement.width = nameWidth;
                        nameElement.height = -nameHeight;
                        finalData.put("Name_Page1", nameElement);
                    }
                    // The next line starts 5 below this text. When nameText is empty, textBoxY stays
                    // at 119 and the designation takes its place.
                    textBoxY = textBoxY + nameHeight + spacing;
                }

                //Designation
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    // The designation draws at the textBoxY left by the name block, which is 119 +
                    // nameHeight + 5 when a name is present.
                    int designationHeight = measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, leftMargin, boldTypeface, 2);
                    addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), palette[3], Paint.Align.LEFT, leftMargin, boldTypeface, 2);
                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        int designationWidth = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, leftMargin, boldTypeface, textBoxWidth);
                        CardElement designationElement = new CardElement();
                        designationElement.link = cardData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = textBoxX;
                        designationElement.y = textBoxY;
                        designationElement.width = designationWidth;
                        designationElement.height = -designationHeight;
                        finalData.put("Designation_Page1", designationElement);
                    }
                }

                // The lower block on page one starts at y 221, in a column from x 31 to 176.
                // Centred items there are placed around x 31 + 145 / 2 = 103.
                textBoxX = 31;
                textBoxY = 221;
                textBoxWidth = 145;

                //Website
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    // The height is measured before the icon is added so it can later move
                    // textBoxY past this entry.
                    int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, 2);
                    // The icon is placed at the current textBoxY with size 20. If it would reach
                    // 335, the helper moves only the icon to the next page at y 5; textBoxY and
                    // the text below keep their current values.
                    addCenteredIcon(textBoxY, spacing * 4, com.lwsipl.businesscardmaker.R.drawable.new_website, palette[3], "Website_icon_Page1", cardData.websiteLink, finalData);
                    // textBoxY is replaced by the TemplateHelpers result, computed from spacing
                    // and the current textBoxY. The text and its link box use this new value,
                    // while the icon used the earlier one.
                    textBoxY = TemplateHelpers.scaleThenOffset(spacing, 9, 2, textBoxY);
                    addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, 2);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        int websiteWidth = measureTextWidth(cardData.website, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, textBoxWidth);
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        // The recorded box is centred in the text area that starts at textBoxX
                        // and is textBoxWidth wide. With textBoxX 31, textBoxWidth 145 and a 60-pixel line,
                        // left is 31 + 72 - 30 = 73, since 145 / 2 truncates to 72.
                        websiteElement.x = textBoxX + textBoxWidth / 2 - websiteWidth / 2;
                        websiteElement.y = textBoxY;
                        websiteElement.width = websiteWidth;
                        websiteElement.height = -websiteHeight;
                        finalData.put("Website_page1", websiteElement);
                    }
                    // The next entry starts websiteHeight + 5 below this one. When there is no
                    // website, the address starts at 221.
                    textBoxY = textBoxY + websiteHeight + spacing;
                }

                //Address
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    // Same steps as the website: measure, icon at the current y, move y with the
                    // helper, draw the text, record a centred link box, then advance.
                    int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, 2);
                    addCenteredIcon(textBoxY, spacing * 4, com.lwsipl.businesscardmaker.R.drawable.new_location, palette[3], "Address_icon_Page1", cardData.addressLink, finalData);
                    textBoxY = TemplateHelpers.scaleThenOffset(spacing, 9, 2, textBoxY);
                    addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, 2);
                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        int addressWidth = measureTextWidth(cardData.address, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, textBoxWidth);
                        CardElement addressElement = new CardElement();
                        addressElement.link = cardData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = textBoxX + textBoxWidth / 2 - addressWidth / 2;
                        addressElement.y = textBoxY;
                        addressElement.width = addressWidth;
                        addressElement.height = -addressHeight;
                        finalData.put("Address_page1", addressElement);
                    }
                    textBoxY = textBoxY + addressHeight + spacing;
                }

                // Everything added after this point belongs to the next page, whether or not an
                // icon overflow already moved it there.
                if (pageNumber == activePage) {
                    activePage += 1;
                }

                //2nd page
                //Company Logo
                textBoxY = 68;
                iconSize = 41;
                textBoxX = 104;

                // Passing 0 to cropOval here, instead of the spacing-based value used for the
                // profile image, is the only difference in how the two images are prepared.
                Bitmap companyLogoCircularBitmap = cropOval(loadImage(com.lwsipl.businesscardmaker.R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable companyLogoBitmapDrawable = new BitmapDrawable(context.getResources(), companyLogoCircularBitmap);
                companyLogoBitmapDrawable.setBounds(textBoxX - iconSize, textBoxY - iconSize, textBoxX + iconSize, textBoxY + iconSize);
                addBitmap(companyLogoBitmapDrawable);

                // The link box follows the profile-image pattern: x 63, y 109 (the bottom edge),
                // width and height 82.
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = textBoxX - iconSize;
                    logoElement.y = textBoxY + iconSize;
                    logoElement.height = logoElement.width = (iconSize * 2);
                    finalData.put("Logo_Page2", logoElement);
                }

                textBoxX = 20;
                // The company name starts spacing below the logo's bottom edge: 68 + 41 + 5 = 114.
                textBoxY = textBoxY + iconSize + spacing;
                textBoxWidth = 166;

                //company text
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    // Here the value addText returns is kept and used as a y position: it becomes
                    // the next textBoxY and the link box's y.
                    int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[3], Paint.Align.CENTER, leftMargin + 12, boldTypeface, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int companyWidth = measureTextWidth(cardData.companyName, palette[3], Paint.Align.CENTER, leftMargin + 12, boldTypeface, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        // The link box is centred in the 166-wide column. For a 100-pixel line: 20
                        // + 83 - 50 = 53.
                        companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                        // addText's result is used as an absolute y, not as a height, since textBoxY
                        // becomes companyBottom + spacing below. So top equals the returned y and
                        // height is the span companyBottom - textBoxY. With textBoxY 114 and a return of
                        // 130, top is 130 and height is 16.
                        companyElement.y = textBoxY + (companyBottom - textBoxY);
                        companyElement.width = companyWidth;
                        companyElement.height = companyBottom - textBoxY;
                        finalData.put("CompanyName_Page2", companyElement);
                    }
                    textBoxY = companyBottom + spacing;
                }

                //TagLine
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    // The tagline goes directly below the company name, or at 114 when there is no
                    // name. textBoxY is not advanced afterwards because the next block resets it
                    // to 221.
                    int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[3], Paint.Align.CENTER, leftMargin + 2, baseTypeface, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int taglineWidth = measureTextWidth(cardData.tagLine, palette[3], Paint.Align.CENTER, leftMargin + 2, baseTypeface, textBoxWidth);
                        CardElement taglineElement = new CardElement();
                        taglineElement.link = cardData.tagLineLink;
                        taglineElement.page = activePage;
                        taglineElement.x = textBoxX + textBoxWidth / 2 - taglineWidth / 2;
                        taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                        taglineElement.width = taglineWidth;
                        taglineElement.height = taglineBottom - textBoxY;
                        finalData.put("TagLine_Page2", taglineElement);
                    }
                }

                // The contact rows on page two use the same column and start height as the
                // page-one website rows, so the two pages match.
                textBoxX = 31;
                textBoxY = 221;
                textBoxWidth = 145;

                //Email
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    // The email row works like the website row on page one: it measures, places
                    // the icon, moves y with the helper, draws, records the link, then advances by
                    // emailHeight + 5.
                    int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, 2);
                    addCenteredIcon(textBoxY, spacing * 4, com.lwsipl.businesscardmaker.R.drawable.new_email, palette[3], "Email_icon_Page2", cardData.emailLink, finalData);
                    textBoxY = TemplateHelpers.scaleThenOffset(spacing, 9, 2, textBoxY);
                    addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, 2);
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        int emailWidth = measureTextWidth(cardData.email, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = cardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX + textBoxWidth / 2 - emailWidth / 2;
                        emailElement.y = textBoxY;
                        emailElement.width = emailWidth;
                        emailElement.height = -emailHeight;
                        finalData.put("Email_page2", emailElement);
                    }
                    textBoxY = textBoxY + emailHeight + spacing;
                }

                //Contact
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    // The contact number is the last row, so textBoxY is not advanced after it.
                    int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, 2);
                    addCenteredIcon(textBoxY, spacing * 4, com.lwsipl.businesscardmaker.R.drawable.new_phone, palette[3], "Contact_icon_Page2", cardData.contactNumberLink, finalData);
                    textBoxY = TemplateHelpers.scaleThenOffset(spacing, 9, 2, textBoxY);
                    addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, 2);
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int phoneWidth = measureTextWidth(cardData.contactNumber, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, textBoxWidth);
                        CardElement phoneElement = new CardElement();
                        phoneElement.link = cardData.contactNumberLink;
                        phoneElement.page = activePage;
                        phoneElement.x = textBoxX + textBoxWidth / 2 - phoneWidth / 2;
                        phoneElement.y = textBoxY;
                        phoneElement.width = phoneWidth;
                        phoneElement.height = -phoneHeight;
                        finalData.put("Contact_page2", phoneElement);
                    }
                }

                // Called once, after both pages are filled, so the map it receives holds every
                // linked item from both pages, in insertion order.
                export("Vertical", finalData);
            }
        }
    }

    /**
     * Layout for variant 0. Page one has a large square photo, a header shape holding the company
     * name, and name, designation and website near the bottom. Page two has the name, icon rows
     * for contact details, and a logo with the company text.
     */
    private void layoutVariantOne(Context context) {
        // Same guard as in buildElements: the single page advance below is skipped if an icon has
        // already moved activePage.
        int startRow = activePage;

        LinkedHashMap<String, CardElement> finalData = new LinkedHashMap<>();
        // Centre 104,115 with iconSize 83 gives bounds 21,32 to 187,198, a 166-pixel square.
        // cropRect is used here, so the photo keeps a rectangular shape, unlike the oval crop in
        // the other design.
        iconSize = 83;
        textBoxX = 104;
        textBoxY = 115;
        Bitmap profileBitmap = cropRect(loadImage(com.lwsipl.businesscardmaker.R.drawable.default_profile_pic, cardData.profilePhotoPath), spacing / 2);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(textBoxX - iconSize, textBoxY - iconSize, textBoxX + iconSize, textBoxY + iconSize);
        addBitmap(profileDrawable);

        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = textBoxX - iconSize;
            // Bottom edge of the photo: 115 + 83 = 198. The width and height are both 166.
            profileElement.y = textBoxY + iconSize;
            profileElement.height = profileElement.width = (iconSize * 2);
            finalData.put("Profile_pic_Page1", profileElement);
        }

        // A filled shape in palette[2] that rises from y 204 on the left to 170 on the right and
        // runs down to the bottom edge at 340. The last two points are added through
        // TemplateHelpers.lineToTwice.
        Path trianglePath = new Path();
        trianglePath.moveTo(27.04f, 204f);
        trianglePath.lineTo(180.96f, 170f);
        trianglePath.lineTo(208f, 170f);
        trianglePath.lineTo(208f, 340f);
        TemplateHelpers.lineToTwice(trianglePath, 0, 340, 0, 204);
        addPath(trianglePath, palette[2], Paint.Style.FILL, 0, null, null, null);

        textBoxX = 83;
        textBoxWidth = 83;
        // offsetY holds the company name's measured height so the header shape below can grow to
        // fit the name. It stays 0 when there is no company name.
        int offsetY = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            offsetY = measureTextHeight(textBoxWidth, cardData.companyName, palette[3], Paint.Align.LEFT, leftMargin + 8, boldTypeface, 2);
        }

        Path headerPath = new Path();
        headerPath.reset();
        // The header's lower point is at 104, 23.8 + offsetY. A 14-pixel name puts it at 37.8, and
        // the right side is then lowered to offsetY. The shape is filled with palette[0] and the
        // name is drawn over it in palette[5].
        headerPath.moveTo(52, 0);
        headerPath.lineTo(104, 23.8f + offsetY);
        TemplateHelpers.lineToTwice(headerPath, 208, offsetY, 208, 0);
        addPath(headerPath, palette[0], Paint.Style.FILL, 0, null, null, null);
        // The company name starts at y 10 in an 83-wide column from x 83, inside the header shape.
        textBoxY = 10;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[5], Paint.Align.LEFT, leftMargin + 8, boldTypeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName, palette[3], Paint.Align.LEFT, leftMargin + 8, boldTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                // As in the other design, the value addText returns is used as the box's y, and
                // the height is its distance from the starting textBoxY.
                companyElement.y = textBoxY + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                finalData.put("CompanyName_Page1", companyElement);
            }
        }


        // Name and designation are centred in a 158-wide column from x 27, starting at y 221,
        // across the shape drawn above.
        textBoxX = 27;
        textBoxWidth = 158;
        textBoxY = 221;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, leftMargin + 6, boldTypeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[0], Paint.Align.CENTER, leftMargin + 6, boldTypeface, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, leftMargin + 6, boldTypeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX + textBoxWidth / 2 - nameWidth / 2;
                nameElement.y = textBoxY;
                nameElement.width = nameWidth;
                nameElement.height = -nameHeight;
                finalData.put("Name_Page1", nameElement);
            }
            textBoxY = textBoxY + nameHeight + spacing;
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // This design draws the designation with the regular typeface, while the name uses
            // bold.
            int designationHeight = measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, leftMargin, baseTypeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), palette[0], Paint.Align.CENTER, leftMargin, baseTypeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, leftMargin, baseTypeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX + textBoxWidth / 2 - designationWidth / 2;
                designationElement.y = textBoxY;
                designationElement.width = designationWidth;
                designationElement.height = -designationHeight;
                finalData.put("Designation_Page1", designationElement);
            }
        }


        textBoxX = 20;
        textBoxWidth = 166;

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            // offsetY is reused to hold the website's height so the website can be placed up from
            // the bottom edge rather than down from the name.
            offsetY = measureTextHeight(textBoxWidth, cardData.website, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, 2);
        }

        // The website text ends 11 above the 340 bottom edge; with a 12-pixel text height, textBoxY
        // is 317. textBoxY is read only in the next block, which has the same guard, so the value
        // left in offsetY matters only when websiteText is set.
        textBoxY = 329 - offsetY;


        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[0], Paint.Align.CENTER, leftMargin, boldTypeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, palette[3], Paint.Align.CENTER, leftMargin, boldTypeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + textBoxWidth / 2 - websiteWidth / 2;
                websiteElement.y = textBoxY;
                websiteElement.width = websiteWidth;
                websiteElement.height = -websiteHeight;
                finalData.put("Website_page1", websiteElement);
            }
            textBoxY = textBoxY + websiteHeight + spacing;
        }

        // Everything after this point is placed on the next page.
        if (startRow == activePage) {
            activePage += 1;
        }

        // The page-two name is drawn in palette[5] on the palette[0] fill that drawPage gives page
        // two, starting at y 34.
        textBoxX = 27;
        textBoxWidth = 158;
        textBoxY = 34;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, leftMargin + 6, boldTypeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[5], Paint.Align.CENTER, leftMargin + 6, boldTypeface, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, leftMargin + 6, boldTypeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX + textBoxWidth / 2 - nameWidth / 2;
                nameElement.y = textBoxY;
                nameElement.width = nameWidth;
                nameElement.height = -nameHeight;
                finalData.put("Name_Page2", nameElement);
            }
            textBoxY = textBoxY + nameHeight + spacing;
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationHeight = measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, leftMargin, baseTypeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(Locale.ROOT), palette[5], Paint.Align.CENTER, leftMargin, baseTypeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, leftMargin, baseTypeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX + textBoxWidth / 2 - designationWidth / 2;
                designationElement.y = textBoxY;
                designationElement.width = designationWidth;
                designationElement.height = -designationHeight;
                finalData.put("Designation_Page2", designationElement);
            }
            // A gap of 15 (spacing * 3) instead of 5 separates the heading from the icon rows
            // below.
            textBoxY = textBoxY + designationHeight + spacing * 3;
        }

        // Row text starts at x 56 in a 110-wide column. The badges are centred at x 41, to the
        // left of the text.
        textBoxX = 56;
        textBoxWidth = 110;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The height is needed before drawing so the text can be lifted by half of it.
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.LEFT, leftMargin - 2, boldTypeface, 2);
            addIconBadge(textBoxY, spacing * 4, com.lwsipl.businesscardmaker.R.drawable.new_phone, finalData, "Contact_icon_Page2", cardData.contactNumberLink);
            // The badge is drawn iconSize / 2 = 10 below its y, so this moves textBoxY to the icon's
            // centre. The text is then lifted by half its height so it is vertically centred on
            // the icon.
            textBoxY = textBoxY + (spacing * 2);
            // Example: a row starting at 100 moves to 110, and 12-pixel text is drawn from 110 - 6
            // = 104. The link box uses the same y.
            addText(textBoxX, textBoxY - phoneHeight / 2, textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.LEFT, leftMargin - 2, boldTypeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, leftMargin - 2, boldTypeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY - phoneHeight / 2;
                phoneElement.width = phoneWidth;
                phoneElement.height = -phoneHeight;
                finalData.put("Contact_page2", phoneElement);
            }
            // Each row takes 30 in all: +10 to the icon centre here, then +20. Rows that start at
            // 100 reach 130 and then 160.
            textBoxY = textBoxY + (spacing * 4);
        }

        // The email row repeats the contact-row steps at the next 30-pixel slot, or at the contact
        // row's slot when there is no number.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT, leftMargin - 2, boldTypeface, 2);
            addIconBadge(textBoxY, spacing * 4, com.lwsipl.businesscardmaker.R.drawable.new_email, finalData, "Email_icon_Page2", cardData.emailLink);
            textBoxY = textBoxY + (spacing * 2);
            addText(textBoxX, textBoxY - emailHeight / 2, textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT, leftMargin - 2, boldTypeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, leftMargin - 2, boldTypeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY - emailHeight / 2;
                emailElement.width = emailWidth;
                emailElement.height = -emailHeight;
                finalData.put("Email_page2", emailElement);
            }
            textBoxY = textBoxY + (spacing * 4);
        }
        // Last icon row. Its advance is not read, because the logo block below sets an absolute y.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[0], Paint.Align.LEFT, leftMargin - 2, boldTypeface, 2);
            addIconBadge(textBoxY, spacing * 4, com.lwsipl.businesscardmaker.R.drawable.new_location, finalData, "Address_icon_Page2", cardData.addressLink);
            textBoxY = textBoxY + (spacing * 2);
            addText(textBoxX, textBoxY - addressHeight / 2, textBoxWidth, cardData.address, palette[5], Paint.Align.LEFT, leftMargin - 2, boldTypeface, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT, leftMargin - 2, boldTypeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY - addressHeight / 2;
                addressElement.width = addressWidth;
                addressElement.height = -addressHeight;
                finalData.put("Address_page2", addressElement);
            }
            textBoxY = textBoxY + (spacing * 4);
        }

        // Logo centred at 54,238 with iconSize 27, giving bounds 27,211 to 81,265, a 54-pixel
        // circle-cropped square.
        textBoxY = 238;
        iconSize = 27;
        textBoxX = 54;

        Bitmap logoBitmap = cropOval(loadImage(com.lwsipl.businesscardmaker.R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - iconSize, textBoxY - iconSize, textBoxX + iconSize, textBoxY + iconSize);
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - iconSize;
            logoElement.y = textBoxY + iconSize;
            logoElement.height = logoElement.width = (iconSize * 2);
            finalData.put("Logo_Page2", logoElement);
        }

        textBoxX = 27;
        // Company text starts 5 below the logo: 238 + 27 + 5 = 270.
        textBoxY = textBoxY + iconSize + spacing;
        textBoxWidth = 166;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Left-aligned, so the link box starts at textBoxX. The last argument is 1 here and in
            // the tagline call, where every other text call in this file passes 2.
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[5], Paint.Align.LEFT, leftMargin + 5, boldTypeface, 1);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName, palette[3], Paint.Align.LEFT, leftMargin + 5, boldTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = textBoxY + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                finalData.put("CompanyName_Page2", companyElement);
            }
            textBoxY = companyBottom + spacing;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[5], Paint.Align.LEFT, leftMargin + 2, baseTypeface, 1);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine, palette[3], Paint.Align.LEFT, leftMargin + 2, baseTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                finalData.put("TagLine_Page2", taglineElement);
            }
        }

        // As in the default design, the single export carries both pages' linked items.
        export("Vertical", finalData);
    }

    /**
     * Draws the fixed background art for the given page with the shared paint, path and canvas. It
     * reads palette and the corner effects, so renderCard must have run first. Each page block
     * ends by resetting paint to plain anti-aliased, so later drawing does not inherit its colour,
     * style or path effect.
     */
    @Override
    public final void drawPage(int page) {
        switch (variant) {
            case 0 -> {
                if (page == 1) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.FILL);
                    // The full 208 by 340 area is filled with palette[2]. A four-sided palette[3]
                    // panel is then drawn on it, with a sloped bottom edge that runs from 207.4 on
                    // the left to 170 on the right.
                    canvas.drawRect(0, 0, 208, 340, paint);
                    paint.setColor(palette[3]);
                    path.reset();
                    path.moveTo(27.04f, 23.8f);
                    path.lineTo(180.96f, 23.8f);
                    path.lineTo(180.96f, 170f);
                    path.lineTo(27.04f, 207.4f);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                if (page == 2) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    // Variant 0 gives page two only a full fill in palette[0]. Page numbers other
                    // than 1 and 2 get nothing.
                    canvas.drawRect(0, 0, 208, 340, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }
            }
            default -> {
                // This fill comes before the page test, so every page number, including ones other
                // than 1 and 2, gets the palette[0] background.
                paint.setColor(palette[0]);
                canvas.drawRect(0, 0, 208, 340, paint);

                if (page == 1) {
                    paint.setColor(palette[4]);
                    paint.setStyle(Paint.Style.FILL);
                    // With roundCorner set, each corner of the paths below is rounded with radius
                    // 41.6, which softens the jagged outlines.
                    paint.setPathEffect(roundCorner);
                    path.reset();
                    // Lower-left area in palette[4]. It closes along the left and bottom edges.
                    path.moveTo(0, 238f);
                    path.lineTo(31.2f, 227.8f);
                    path.lineTo(66.56f, 241.4f);
                    path.lineTo(87.36f, 285.6f);
                    path.lineTo(135.2f, 272f);
                    path.lineTo(156f, 282.2f);
                    path.lineTo(160.16f, 306f);
                    path.lineTo(162.24f, 340f);
                    path.lineTo(162.24f, 340f);
                    path.lineTo(0, 340f);
                    path.lineTo(0, 340f);
                    path.lineTo(0, 238f);
                    path.lineTo(0, 238f);
                    path.close();
                    canvas.drawPath(path, paint);

                    // One path holds two closed contours: the jagged band along the top right, and
                    // the corner piece started by the moveTo below. A single drawPath fills both
                    // in palette[1].
                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(20.8f, 0);
                    path.lineTo(16.64f, 27.2f);
                    path.lineTo(52f, 34f);
                    path.lineTo(83.2f, 61.2f);
                    path.lineTo(104f, 91.8f);
                    path.lineTo(135.2f, 78.2f);
                    path.lineTo(156f, 78.2f);
                    path.lineTo(166.4f, 91.8f);
                    path.lineTo(176.8f, 119f);
                    path.lineTo(208f, 119f);
                    path.lineTo(208f, 119f);
                    path.lineTo(208f, 0);
                    path.lineTo(208f, 0);
                    path.lineTo(20.8f, 0);
                    path.lineTo(20.8f, 0);
                    path.close();

                    // The second moveTo starts a separate contour, so the bottom-right piece is
                    // not joined to the top band.
                    path.moveTo(208f, 282.2f);
                    path.lineTo(166.4f, 295.8f);
                    path.lineTo(145.6f, 340f);
                    path.lineTo(145.6f, 340f);
                    path.lineTo(208f, 340f);
                    path.lineTo(208f, 340f);
                    path.lineTo(208f, 282.2f);
                    path.lineTo(208f, 282.2f);
                    path.close();

                    canvas.drawPath(path, paint);

                    paint.setPathEffect(smallCorner);
                    paint.setColor(palette[2]);
                    path.reset();
                    // A diamond with centre 4.16, 251.6 and half-widths of 41.6 and 40.8. Its left
                    // point at -37.44 lies past the left edge, so only part of it shows.
                    path.moveTo(2.08f, 210.8f);
                    path.lineTo(45.76f, 251.6f);
                    path.lineTo(6.24f, 292.4f);
                    path.lineTo(-37.44f, 251.6f);
                    path.close();
                    canvas.drawPath(path, paint);

                    // The reset clears roundCorner before the arcs, so they keep their curved
                    // outline.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[2]);
                    // A 180-degree start with a 180-degree sweep and useCenter true draws the
                    // upper half of each oval as a filled wedge. The two ovals are 61.2 by 54.4,
                    // one 28.9 below the other, and reach past the right edge at 208.
                    canvas.drawArc(160.76f, 108.8f, 221.96f, 163.2f, 180, 180, true, paint);
                    canvas.drawArc(160.76f, 137.7f, 221.96f, 192.09999f, 180, 180, true, paint);

                    // A stroked zigzag in palette[3] with round caps and rounded corners, running
                    // down the right side from y 231.2 to 289.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setPathEffect(roundCorner);
                    paint.setStrokeWidth(3.12f);
                    paint.setColor(palette[3]);
                    path.reset();
                    path.moveTo(196.56f, 231.2f);
                    path.lineTo(195.52f, 234.6f);
                    path.lineTo(183.04f, 244.8f);
                    path.lineTo(199.68f, 255f);
                    path.lineTo(178.88f, 265.2f);
                    path.lineTo(195.52f, 275.4f);
                    path.lineTo(178.88f, 285.6f);
                    path.lineTo(177.84f, 289f);
                    canvas.drawPath(path, paint);
                    paint.setStrokeWidth(4.68f);
                    // useCenter false with STROKE gives an open 180-degree curve starting at 20
                    // degrees. The bounding box is 102 by 102, so the curve is part of a circle.
                    canvas.drawArc(11.400002f, 3.4000015f, 113.40f, 105.40f, 20, 180, false, paint);

                    paint.setStyle(Paint.Style.FILL);
                    // i runs 158, 162, …, 202 (12 columns) and j runs 6, 10, …, 38 (9 rows, since
                    // 42 is not below 40.8). That makes 108 dots of radius 1.04 in palette[3],
                    // filled because the style was switched back to FILL.
                    for (int i = 158; i < 205; i += 4) {
                        for (int j = 6; j < 40.8f; j += 4) {
                            canvas.drawCircle(i, j, 1.04f, paint);
                        }
                    }
                    paint.reset();
                    paint.setAntiAlias(true);
                }

                if (page == 2) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setPathEffect(roundCorner);
                    path.reset();
                    // Top band in palette[2], its lower edge zigzagging between y 47.6 and 95.2
                    // across the full width.
                    path.moveTo(0, 88.40f);
                    path.lineTo(41.6f, 95.2f);
                    path.lineTo(83.2f, 51f);
                    path.lineTo(135.2f, 91.80f);
                    path.lineTo(166.4f, 47.60f);
                    path.lineTo(208f, 78.2f);
                    path.lineTo(208f, 78.2f);
                    path.lineTo(208f, 0);
                    path.lineTo(208f, 0);
                    path.lineTo(0, 0);
                    path.lineTo(0, 0);
                    path.lineTo(0, 88.4f);
                    path.lineTo(0, 88.4f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[4]);
                    path.reset();
                    // Bottom area in palette[4], its upper edge zigzagging between 238 and 272,
                    // covering the rest of the page down to 340.
                    path.moveTo(0, 255.0F);
                    path.lineTo(41.6f, 272f);
                    path.lineTo(81.12f, 238f);
                    path.lineTo(135.2f, 272f);
                    path.lineTo(166.4f, 244.8f);
                    path.lineTo(208f, 265.20f);
                    path.lineTo(208f, 265.20f);
                    path.lineTo(208f, 340f);
                    path.lineTo(208f, 340f);
                    path.lineTo(0, 340f);
                    path.lineTo(0, 340f);
                    path.lineTo(0, 255);
                    path.lineTo(0, 255);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[1]);
                    path.reset();
                    // Palette[1] corner piece drawn over the bottom area, running from 248.2 on
                    // the right edge down to x 145.6 at the bottom.
                    path.moveTo(208f, 248.2f);
                    path.lineTo(176.8f, 272f);
                    path.lineTo(180.96f, 312.8f);
                    path.lineTo(145.6f, 340f);
                    path.lineTo(145.6f, 340f);
                    path.lineTo(208f, 340f);
                    path.lineTo(208f, 340f);
                    path.lineTo(208f, 248.2f);
                    path.lineTo(208f, 248.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[3]);
                    paint.setStyle(Paint.Style.FILL);
                    // i takes 185, 193, 201 and j takes 6, 14 (22 is past 20.4), giving 6 dots of
                    // radius 2.08 in palette[3].
                    for (int i = 185; i < 205; i += 8) {
                        for (int j = 6; j < 20.4f; j += 8) {
                            canvas.drawCircle(i, j, 2.08f, paint);
                        }
                    }
                    paint.reset();
                    paint.setAntiAlias(true);
                }
            }
        }
    }

    /**
     * Draws a stroked icon centred on x 104, the middle of the 208-wide card, and records a link
     * box for it when content is non-empty. The iconSize parameter hides the field of the same
     * name. The helper can advance activePage itself, which is why the layouts compare against the
     * page saved at their start.
     */
    public final void addCenteredIcon(int yPosition, int iconSize, int resId, int color, String elementId, String content, LinkedHashMap<String, CardElement> dataMap) {
        int adjustedY = yPosition;
        // The icon moves to the next page when its end plus a quarter of its size reaches 340 -
        // margin. With size 20 and margin 5, that means yPosition + 25 >= 335, so any yPosition of
        // 310 or more starts the next page at y 5.
        if (yPosition + iconSize + iconSize / 4 >= 340 - margin) {
            activePage += 1;
            adjustedY = margin;
        }
        // The vertical centre is adjustedY + size / 2, and the size given to addDrawable is 40% of
        // iconSize, truncated by the int cast: 20 gives 8.
        addDrawable(104, adjustedY + (iconSize / 2), (int) (iconSize * 0.4), resId, color, Paint.Style.STROKE);
        if (content != null && !content.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = content;
            cardElement.page = activePage;
            // The box is iconSize wide, centred on 104: for size 20, x 94 and width 20. Its y is
            // the top of the slot and its height is stored as -iconSize. It takes activePage after
            // any overflow, so it lands on the page the icon is on.
            cardElement.x = 104 - iconSize / 2;
            cardElement.y = adjustedY;
            cardElement.width = iconSize;
            cardElement.height = -iconSize;
            dataMap.put(elementId, cardElement);
        }
    }

    /**
     * Does the same as addCenteredIcon, with the same overflow rule, but centres on x 41 and
     * always uses palette[5], so it needs the six-entry palette of variant 0. The map comes before
     * elementId and content in its parameters, unlike addCenteredIcon.
     */
    public final void addIconBadge(int yPosition, int iconSize, int resId, LinkedHashMap<String, CardElement> dataMap, String elementId, String content) {
        int adjustedY = yPosition;
        if (yPosition + iconSize + iconSize / 4 >= 340 - margin) {
            activePage += 1;
            adjustedY = margin;
        }
        addDrawable(41, adjustedY + (iconSize / 2), (int) (iconSize * 0.4), resId, palette[5], Paint.Style.STROKE);
        if (content != null && !content.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = content;
            cardElement.page = activePage;
            // For size 20, the link box spans x 31 to 51 and runs from adjustedY, with its height
            // stored as -20.
            cardElement.x = 41 - iconSize / 2;
            cardElement.y = adjustedY;
            cardElement.width = iconSize;
            cardElement.height = -iconSize;
            dataMap.put(elementId, cardElement);
        }
    }
}
