/*
 * Lays out and draws a two-sided business card on a 340 by 208 bitmap, in one of three designs
 * picked by templateVariant. render calls init, fills the shared fields (card data, spacing, size,
 * typefaces, palette) and then calls layoutDetails, so that order is required: the layout code
 * reads every one of those fields. The layout code places text, photos and contact icons through
 * the inherited add* and measure* helpers. For each item with a non-empty link it records a
 * CardElement, then passes the collected map to export. The entry helpers may advance activePage,
 * and the layout code reads activePage to tag each element with its page. drawPage(page) draws the
 * background art for page 1 or 2 through drawSkyline, inline paths, drawSwirl, drawFoliage and
 * drawRoundedSquare, all on the inherited canvas, paint and path.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import util.RenderRequest;
import app.render.CardRenderer;

/**
 * Relies on CardRenderer for the drawing state (canvas, paint, path, context), the layout cursor
 * (textBoxX, textBoxY, textBoxWidth, spacing, margin, activePage) and the add*, measure*, load and
 * crop helpers. render and the layout methods write the public fields below, and drawPage reads
 * them again. A render therefore has to come before drawPage on the same instance, or the palette
 * and sizes are still unset.
 */
public final class CardTemplateRenderer extends CardRenderer {

    /**
     * Values 0 and 1 choose their own branch in render, layoutDetails and drawPage, and any other
     * value falls to the default branch in all three. Because the field is final, one instance
     * always produces the same design.
     */
    public final int templateVariant;

    /**
     * Shared by the layout pass and every drawPage call. Each pass overwrites it on entry and
     * subtracts it on exit, and the difference goes to renderDuration and then to
     * TemplateHelpers.logElapsed, so only the most recent pass's time survives.
     */
    public long startTimeMillis;
    public long renderDuration;

    /**
     * Cast from request.data in render, so the request must carry a CardData or the cast throws
     * ClassCastException. Every layout method treats a null or empty string field as absent, which
     * skips both the drawing of that item and its link element.
     */
    public CardData cardData;

    /**
     * Both are set in render before layoutDetails runs. The bold face is derived from the regular
     * Lato asset with Typeface.create, so names and company text share a family with the contact
     * text.
     */
    public Typeface regularTypeface;
    public Typeface boldTypeface;

    /**
     * render sets these to 340 by 208 in every branch, the same size it passes to init. Most
     * positions below are integer percentages of them, so they truncate: 340 * 54 / 100 gives 183,
     * not 183.6, and 208 * 13 / 100 gives 27.
     */
    public int canvasWidth;
    public int canvasHeight;
    /**
     * Text sizes are offsets from this base of 12. Names use 13. Contact lines mostly use 9, with
     * 10 for the phone line of variant 0. Company names use 9, 12 or 13 depending on the design,
     * and the variant 1 tagline uses 8.
     */
    public int baseTextSize;
    /**
     * Height of the contact text block just measured. It is measured before drawing so that the
     * icon, or in variant 0 the text itself, can be centred on the same row.
     */
    public int textBlockHeight;
    /**
     * Total height of a stack (texts plus logo, plus gaps) worked out before any part of it is
     * drawn. This lets the stack be centred on the canvas or ended at a fixed y.
     */
    public int blockHeight;
    /**
     * The value addText returned for the text drawn last, used as that text's bottom edge. Each
     * link element built below takes it as its y and derives its height from it, and the next row
     * often starts from it.
     */
    public int lastTextBottom;

    /**
     * Colours are chosen by index. Variants 0 and 1 fill seven entries and the default variant
     * fills three, so any index used by code reached from the default branch has to stay between 0
     * and 2.
     */
    public int[] palette;

    /**
     * Only the design choice is stored here. All size, font and colour fields stay unset until
     * render runs.
     */
    public CardTemplateRenderer(int templateVariant) {
        this.templateVariant = templateVariant;
    }

    /**
     * The three branches differ only in their palette. Each one calls init first and keeps its
     * bitmap as the return value, then sets the fields and calls layoutDetails last, because the
     * layout code reads cardData, spacing, the sizes, the typefaces and the palette. Background
     * art is not drawn here; that is left to drawPage.
     */
    public final Bitmap render(Context context, Activity activity, boolean isFront, boolean useDefaultAssets, RenderRequest request) {
        Bitmap bitmap;
        switch (templateVariant) {
            case 0:
                // isFront and useDefaultAssets are passed to init unchanged. The bitmap init
                // returns is the one this method hands back.
                bitmap = init(context, isFront, useDefaultAssets, 340, 208);

                cardData = (CardData) request.data;
                // spacing is the unit for most gaps, radii and offsets below. For example, spacing
                // * 3 gives the 9 px gap between contact rows of the default design, and spacing *
                // 8 gives the 24 px side margin used by variants 0 and 1.
                spacing = 3;
                canvasWidth = 340;
                canvasHeight = 208;

                baseTextSize = 12;
                regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);

                // In variant 0 the indices are used as follows: 0 fills the page 1 background, 1
                // colours the name text, the contact icon backgrounds and the page 2 background, 2
                // colours the profile circle, designation, contacts, company names, website and
                // rule, and 4 to 6 colour the rounded squares drawn by drawSkyline.
                palette = new int[]{
                        Color.parseColor("#eaeaea"),
                        Color.parseColor("#ecbb57"),
                        Color.parseColor("#2d1d02"),
                        Color.parseColor("#c7871c"),
                        Color.parseColor("#CCecdc8b"),
                        Color.parseColor("#e7bc6d"),
                        Color.parseColor("#e5e5e5")
                };

                layoutDetails(context);

                break;
            case 1:
                bitmap = init(context, isFront, useDefaultAssets, 340, 208);

                cardData = (CardData) request.data;
                spacing = 3;
                canvasWidth = 340;
                canvasHeight = 208;

                baseTextSize = 12;
                regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);

                // In variant 1, index 4 colours the name and contact text, 1 the designation,
                // underline, separators and tagline, 2 the pin backgrounds, and 5 the company name
                // and pin icons. In drawPage, 0 is the light overlay, 2 the outlines and dark
                // shapes, 6 the blurred shapes, 1 the accent shape, and 3 and 5 the sun.
                palette = new int[]{
                        Color.parseColor("#2a3740"),
                        Color.parseColor("#a21a1d"),
                        Color.parseColor("#ed1926"),
                        Color.parseColor("#253038"),
                        Color.parseColor("#9ea8ae"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#333333")
                };

                layoutDetails(context);

                break;
            default:
                bitmap = init(context, isFront, useDefaultAssets, 340, 208);

                cardData = (CardData) request.data;
                spacing = 3;
                canvasWidth = 340;
                canvasHeight = 208;

                baseTextSize = 12;
                regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);

                // The default design has three colours. Index 0 fills both page backgrounds, 1
                // colours the name, contact and company text plus the swirl and foliage strokes,
                // and 2 colours the contact icons.
                palette = new int[]{
                        Color.parseColor("#001f2b"),
                        Color.parseColor("#B3a38574"),
                        Color.parseColor("#ffffff")
                };

                layoutDetails(context);

                break;
        }

        return bitmap;
    }

    /**
     * Picks the layout for the design. Each path records a start time, collects link elements in
     * one LinkedHashMap, advances activePage at most once itself after the page 1 content, calls
     * export once and logs the elapsed time. The default design's layout is written inline in the
     * default branch.
     */
    public final void layoutDetails(Context context) {
        switch (templateVariant) {
            case 0:
                layoutDetailsA(context);
                break;
            case 1:
                layoutDetailsB(context);
                break;
            default:
                startTimeMillis = System.currentTimeMillis();
                // startPage is kept so that the later page bump happens only when no entry helper
                // has already moved activePage while placing a contact icon.
                int startPage = activePage;
                // A LinkedHashMap keeps insertion order, so the elements keep the order in which
                // they are laid out. A put with an existing key would replace the value and keep
                // the key's first position, which is why the icon keys differ from the text keys,
                // as with "Contact_icon" and "Contact_Page1".
                LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

                // Profile
                BitmapDrawable profileDrawable;
                Bitmap profilePicBitmap;
                CardElement profileElement;
                // With a height of 208 the radius is 27, and the inner radius is 27 * 65 / 100 =
                // 17. The photo square is therefore 34 px wide.
                int profileRadius = (canvasHeight * 13) / 100;
                int profileInnerRadius = (profileRadius * 65) / 100;
                textBoxY = profileRadius;
                // 340 * 92 / 100 = 312 plus 3 / 2 = 1 gives 313. With textBoxY at 27, the photo
                // square spans x 296 to 330 and y 10 to 44 in the top-right corner.
                textBoxX = ((canvasWidth * 92) / 100) + (spacing / 2);
                // The rectangle is added before the photo with the same bounds, so the photo is
                // painted over it. Adding them in the other order would hide the photo.
                addRect(textBoxX - profileInnerRadius, textBoxY - profileInnerRadius, textBoxX + profileInnerRadius, textBoxY + profileInnerRadius, 0, Paint.Style.FILL, 0);
                // loadImage gets both the default profile resource and the card's photo path. The
                // crop result replaces the bitmap before it is wrapped for drawing.
                profilePicBitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
                profilePicBitmap = cropRect(profilePicBitmap, 0);
                profileDrawable = new BitmapDrawable(context.getResources(), profilePicBitmap);
                // These bounds match the rectangle above exactly, so the photo covers it and the
                // link element below gets the same area.
                profileDrawable.setBounds(textBoxX - profileInnerRadius, textBoxY - profileInnerRadius, textBoxX + profileInnerRadius, textBoxY + profileInnerRadius);
                addBitmap(profileDrawable);
                // The photo is always drawn, but its element exists only when profilePhotoPathLink is
                // non-null and non-empty. A value of only spaces is not empty and still creates
                // one.
                if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                    profileElement = new CardElement();
                    profileElement.link = cardData.profilePhotoPathLink;
                    profileElement.page = activePage;
                    // As in every element built here, x is the left edge and y is the bottom edge:
                    // 296 and 17 + 27 = 44 for this photo.
                    profileElement.x = textBoxX - profileInnerRadius;
                    profileElement.y = textBoxY + profileInnerRadius;
                    profileElement.height = profileInnerRadius * 2;
                    profileElement.width = profileInnerRadius * 2;
                    elements.put("Profile_Page11", profileElement);
                }

                // Name
                CardElement nameElement;
                // The name box runs from x 183 with width 146, so right-aligned text ends at 329,
                // one pixel inside the photo's right edge of 330. It starts at y 49, 5 px below
                // the photo's bottom at 44.
                textBoxX = (canvasWidth * 54) / 100;
                textBoxWidth = (canvasWidth * 43) / 100;
                textBoxY = (canvasHeight * 24) / 100;
                // Presetting lastTextBottom means an absent name leaves it at the box top rather
                // than at a value left over from a previous pass.
                lastTextBottom = textBoxY;
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[1], Paint.Align.RIGHT, baseTextSize + 1, boldTypeface, 2);

                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        // The width is measured with the same text, size, typeface, alignment and
                        // box width as the addText above, so the link box covers the drawn glyphs
                        // rather than the whole 146 px box.
                        int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[1], Paint.Align.RIGHT, baseTextSize + 1, boldTypeface, textBoxWidth);
                        nameElement = new CardElement();
                        nameElement.link = cardData.fullNameLink;
                        nameElement.page = activePage;
                        // Right-aligned text ends at textBoxX + textBoxWidth, so the element's left
                        // edge is that end minus the measured width.
                        nameElement.x = textBoxX + textBoxWidth - textWidth;
                        // This reduces to lastTextBottom, the bottom edge. The height is the span
                        // from the box top to that bottom.
                        nameElement.y = textBoxY + (lastTextBottom - textBoxY);
                        nameElement.width = textWidth;
                        nameElement.height = lastTextBottom - textBoxY;
                        elements.put("Name_Page1", nameElement);
                    }
                }

                // Contact Details
                CardElement phoneElement;
                CardElement emailElement;
                CardElement addressElement;
                // The contact column is x 197 with width 125, so every icon is centred at x 197 +
                // 125 = 322, on the card's right side below the name.
                textBoxX = (canvasWidth * 58) / 100;
                textBoxWidth = (canvasWidth * 37) / 100;
                // Contacts start at a fixed y of 95 and stack downward. Each drawn entry moves
                // textBoxY to its text bottom plus 9 px. A skipped entry leaves textBoxY unchanged, so
                // no gap appears.
                textBoxY = 95;
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    // Measured with the same width, size, typeface and last argument as the
                    // addText below. This way, the icon centre at textBoxY + height / 2 sits on the
                    // middle of the text block.
                    textBlockHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[1], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 2);
                    // Example: a block 12 px tall at textBoxY 95 puts the phone icon's centre at
                    // (322, 101) with radius 9. The icon may be moved to the next page by
                    // addCircleEntry, and its link element is keyed "Contact_icon".
                    addCircleEntry(textBoxX + textBoxWidth, textBoxY + (textBlockHeight / 2), spacing * 3, R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink, elements);
                    // Text is shifted 12 px left of textBoxX, so its right end (185 + 125 = 310)
                    // stays clear of the icon centred at x 322 with radius 9.
                    lastTextBottom = addText(textBoxX - (spacing * 4), textBoxY, textBoxWidth, cardData.contactNumber, palette[1], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 2);

                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.contactNumber, 0, Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, textBoxWidth);
                        phoneElement = new CardElement();
                        phoneElement.link = cardData.contactNumberLink;
                        phoneElement.page = activePage;
                        // The measured width is taken off the shifted right end of 310, so a
                        // number 80 px wide gets x 230.
                        phoneElement.x = textBoxX - (spacing * 4) + textBoxWidth - textWidth;
                        phoneElement.y = textBoxY + (lastTextBottom - textBoxY);
                        phoneElement.width = textWidth;
                        phoneElement.height = lastTextBottom - textBoxY;
                        elements.put("Contact_Page1", phoneElement);
                    }

                    textBoxY = lastTextBottom + spacing * 3;
                }
                // When the phone is absent, textBoxY is still 95, so the email takes the first
                // row.
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    textBlockHeight = measureTextHeight(textBoxWidth, cardData.email, palette[1], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 2);
                    // The same icon centring as the phone row. Its link element is keyed
                    // "new_email", so it cannot overwrite the email text element keyed
                    // "Email_Page1".
                    addCircleEntry(textBoxX + textBoxWidth, textBoxY + (textBlockHeight / 2), spacing * 3, R.drawable.new_email, "new_email", cardData.emailLink, elements);
                    lastTextBottom = addText(textBoxX - (spacing * 4), textBoxY, textBoxWidth, cardData.email, palette[1], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 2);

                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.email, 0, Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, textBoxWidth);
                        emailElement = new CardElement();
                        emailElement.link = cardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX - (spacing * 4) + textBoxWidth - textWidth;
                        emailElement.y = textBoxY + (lastTextBottom - textBoxY);
                        emailElement.width = textWidth;
                        emailElement.height = lastTextBottom - textBoxY;
                        elements.put("Email_Page1", emailElement);
                    }

                    textBoxY = lastTextBottom + spacing * 3;
                }
                // The address text is measured and drawn with a last argument of 3, where the
                // other rows use 2. Nothing in this column follows it, so textBoxY is not advanced
                // afterwards.
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    textBlockHeight = measureTextHeight(textBoxWidth, cardData.address, palette[1], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 3);
                    addCircleEntry(textBoxX + textBoxWidth, textBoxY + (textBlockHeight / 2), spacing * 3, R.drawable.new_location, "address_icons", cardData.addressLink, elements);
                    lastTextBottom = addText(textBoxX - (spacing * 4), textBoxY, textBoxWidth, cardData.address, palette[1], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 3);

                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.address, 0, Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, textBoxWidth);
                        addressElement = new CardElement();
                        addressElement.link = cardData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = textBoxX - (spacing * 4) + textBoxWidth - textWidth;
                        addressElement.y = textBoxY + (lastTextBottom - textBoxY);
                        addressElement.width = textWidth;
                        addressElement.height = lastTextBottom - textBoxY;
                        elements.put("Address_Page1", addressElement);
                    }
                }

                // Following elements go on the next page unless an entry already moved there
                if (startPage == activePage) {
                    // Example: starting on page 1 with no icon overflow, activePage becomes 2, and
                    // the logo and company name elements below are tagged page 2. If an icon had
                    // already moved it to 2, it stays at 2.
                    activePage++;
                }

                // Company Logo
                BitmapDrawable logoDrawable;
                CardElement logoElement;
                Bitmap logoBitmap;
                int logoOffset = 0;
                blockHeight = 0;
                // The company name box is 102 px wide and is used both to measure the text here
                // and to draw it further down, so the stack height matches the drawn text.
                textBoxWidth = (canvasWidth * 30) / 100;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    blockHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, baseTextSize - 3, boldTypeface, 2);
                    // The stack is the text height, plus a 6 px gap, plus the 54 px logo (twice
                    // the radius of 27). logoOffset becomes 27 so the centring below lands on the
                    // logo centre rather than the stack top.
                    blockHeight += spacing * (1 + 1);
                    blockHeight += profileRadius * 2;
                    logoOffset = profileRadius;
                }
                // Half the canvas minus half the stack is the stack's top, and adding logoOffset
                // moves textBoxY to the logo centre. The stack therefore spans 104 - blockHeight / 2
                // to 104 + blockHeight / 2.
                textBoxY = (canvasHeight / 2) - (blockHeight / 2) + logoOffset;
                // Example: company text 20 px tall gives blockHeight 80 and textBoxY 104 - 40 + 27
                // = 91, so the logo spans y 64 to 118. Without a company name, blockHeight and
                // logoOffset stay 0 and the logo sits centred at (170, 104).
                textBoxX = canvasWidth / 2;
                // As with the photo, the rectangle and then the logo are added over the same 54 px
                // square, x 143 to 197.
                addRect(textBoxX - profileRadius, textBoxY - profileRadius, textBoxX + profileRadius, textBoxY + profileRadius, 0, Paint.Style.FILL, 0);
                logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
                logoBitmap = cropRect(logoBitmap, 0);
                logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                logoDrawable.setBounds(textBoxX - profileRadius, textBoxY - profileRadius, textBoxX + profileRadius, textBoxY + profileRadius);
                addBitmap(logoDrawable);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = textBoxX - profileRadius;
                    logoElement.y = textBoxY + profileRadius;
                    logoElement.height = profileRadius * 2;
                    logoElement.width = profileRadius * 2;
                    elements.put("Logo_Page2", logoElement);
                }

                // A box at x 119 that is 102 px wide has its centre at 119 + 51 = 170, the logo's
                // centre x, so the centred company name sits under the logo.
                textBoxX = (canvasWidth * 35) / 100;
                // textBoxY moves from the logo centre to 6 px below the logo's bottom edge.
                textBoxY += profileRadius;
                textBoxY += spacing * (1 + 1);
                // Continuing the example, the text starts at 91 + 27 + 6 = 124, and a 20 px block
                // ends at 144, which is 104 + 40, the bottom of the centred stack.
                lastTextBottom = textBoxY;

                // Company Name
                CardElement companyElement;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, baseTextSize - 3, boldTypeface, 2);

                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, baseTextSize - 3, boldTypeface, textBoxWidth);
                        companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        // Centred text spans textBoxX + textBoxWidth / 2 plus or minus half its width,
                        // so this is its left edge.
                        companyElement.x = textBoxX + (textBoxWidth / 2) - (textWidth / 2);
                        companyElement.y = textBoxY + (lastTextBottom - textBoxY);
                        companyElement.width = textWidth;
                        companyElement.height = lastTextBottom - textBoxY;
                        elements.put("CompanyName_Page2", companyElement);
                    }
                }

                // Export
                export("Horizontal", elements);

                // Complete
                renderDuration = System.currentTimeMillis() - startTimeMillis;
                // The label distinguishes this layout timing from the background timing that
                // drawPage logs.
                TemplateHelpers.logElapsed(new StringBuilder(), renderDuration, "", "Template________Details");
                break;
        }
    }

    /**
     * Variant 1 layout. Page 1 has a right-aligned name and designation at the top and a contact
     * column with pin-shaped icons and short separator rules. After the page bump comes a circular
     * logo with the company name and tagline centred under it.
     */
    private void layoutDetailsB(Context context) {
        startTimeMillis = System.currentTimeMillis();
        int startPage = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        // Name + Designation
        CardElement nameElement;
        CardElement designationElement;
        // 208 * 9 / 100 = 18, so the logo circle is 36 px across.
        int profileRadius = (canvasHeight * 9) / 100;
        // The name box spans x 180 to 326 and starts 24 px from the top.
        textBoxX = (canvasWidth * 53) / 100;
        textBoxWidth = (canvasWidth * 43) / 100;
        textBoxY = spacing * 8;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[4], Paint.Align.RIGHT, baseTextSize + 1, boldTypeface, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[4], Paint.Align.RIGHT, baseTextSize + 1, boldTypeface, textBoxWidth);
                nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX + textBoxWidth - textWidth;
                nameElement.y = textBoxY + (lastTextBottom - textBoxY);
                nameElement.width = textWidth;
                nameElement.height = lastTextBottom - textBoxY;
                elements.put("Name_Page1", nameElement);
            }

            // spacing / 4 is 0 in integer division when spacing is 3, so the designation starts
            // right at the name's bottom edge.
            textBoxY = lastTextBottom + spacing / 4;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // When the name is absent, textBoxY is still 24, so the designation moves up to the
            // top row.
            lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[1], Paint.Align.RIGHT, baseTextSize - 3, boldTypeface, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[1], Paint.Align.RIGHT, baseTextSize - 3, boldTypeface, textBoxWidth);
                designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX + textBoxWidth - textWidth;
                designationElement.y = textBoxY + (lastTextBottom - textBoxY);
                designationElement.width = textWidth;
                designationElement.height = lastTextBottom - textBoxY;
                elements.put("Designation_Page1", designationElement);

                // The underline is drawn only when designationLink is non-empty. It sits 3 px
                // below the text bottom with stroke width 1 (3 / 3f).
                addLine(textBoxX + textBoxWidth - textWidth, textBoxX + textBoxWidth, lastTextBottom + spacing, lastTextBottom + spacing, palette[1], Paint.Style.STROKE, (float) spacing / 3);
            }
        }

        // Contact Details
        CardElement phoneElement;
        CardElement emailElement;
        CardElement addressElement;
        // The contact column spans x 190 to 319 and starts at y 91. Pin icons are centred at x 319
        // with radius (int) 8.1 = 8.
        textBoxX = (canvasWidth * 56) / 100;
        textBoxWidth = (canvasWidth * 38) / 100;
        textBoxY = 91;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textBlockHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 2);
            addPinEntry(textBoxX + textBoxWidth, textBoxY + (textBlockHeight / 2), (int) (spacing * 2.7), R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink, elements);
            // Text is shifted 15 px left, so its right end is 175 + 129 = 304. That leaves 7 px
            // before the pin's left edge at 311.
            lastTextBottom = addText(textBoxX - (spacing * 5), textBoxY, textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                // The link box is placed from the shifted right end of 304 minus the measured
                // width.
                int textWidth = measureTextWidth(cardData.contactNumber, 0, Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, textBoxWidth);
                phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX - (spacing * 5) + textBoxWidth - textWidth;
                phoneElement.y = textBoxY + (lastTextBottom - textBoxY);
                phoneElement.width = textWidth;
                phoneElement.height = lastTextBottom - textBoxY;
                elements.put("Contact_Page1", phoneElement);
            }

            // A 30 px rule from x 274 to 304, 6 px below the text and 1.5 px wide, ends flush with
            // the text's right end. Whatever addLine returns becomes the cursor for the next row.
            textBoxY = addLine(textBoxX + textBoxWidth - (spacing * 15), textBoxX + textBoxWidth - (spacing * 5), lastTextBottom + (spacing * 2), lastTextBottom + (spacing * 2), palette[1], Paint.Style.STROKE, (float) spacing / 2);

            // The email block's height is taken here, before the email branch, and half of it is
            // added to the cursor. The result of TemplateHelpers.scaleThenOffset with spacing, 60
            // and 100 then replaces textBoxY as the email row's start.
            textBlockHeight = measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 2);
            textBoxY += textBlockHeight / 2;
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 60, 100, textBoxY);
        }
        // The cursor for this row is only moved inside the phone branch. Without a phone number,
        // the email row starts at 91.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBlockHeight = measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 2);
            addPinEntry(textBoxX + textBoxWidth, textBoxY + (textBlockHeight / 2), (int) (spacing * 2.7), R.drawable.new_email, "new_email", cardData.emailLink, elements);
            lastTextBottom = addText(textBoxX - (spacing * 5), textBoxY, textBoxWidth, cardData.email, palette[4], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, 0, Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, textBoxWidth);
                emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX - (spacing * 5) + textBoxWidth - textWidth;
                emailElement.y = textBoxY + (lastTextBottom - textBoxY);
                emailElement.width = textWidth;
                emailElement.height = lastTextBottom - textBoxY;
                elements.put("Email_Page1", emailElement);
            }

            textBoxY = addLine(textBoxX + textBoxWidth - (spacing * 15), textBoxX + textBoxWidth - (spacing * 5), lastTextBottom + (spacing * 2), lastTextBottom + (spacing * 2), palette[1], Paint.Style.STROKE, (float) spacing / 2);

            // The same advance as after the phone row, this time using the address height,
            // followed by a further 6 px lift.
            textBlockHeight = measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 3);
            textBoxY += textBlockHeight / 2;
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 60, 100, textBoxY);
            textBoxY -= spacing * 2;
        }
        // Without an email, the address row starts wherever the phone branch left the cursor, or
        // at 91 when both are absent.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBlockHeight = measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 3);
            addPinEntry(textBoxX + textBoxWidth, textBoxY + (textBlockHeight / 2), (int) (spacing * 2.7), R.drawable.new_location, "address_icons", cardData.addressLink, elements);
            lastTextBottom = addText(textBoxX - (spacing * 5), textBoxY, textBoxWidth, cardData.address, palette[4], Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, 3);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, 0, Paint.Align.RIGHT, baseTextSize - 3, regularTypeface, textBoxWidth);
                addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX - (spacing * 5) + textBoxWidth - textWidth;
                addressElement.y = textBoxY + (lastTextBottom - textBoxY);
                addressElement.width = textWidth;
                addressElement.height = lastTextBottom - textBoxY;
                elements.put("Address_Page1", addressElement);
            }
        }

        // Following elements go on the next page unless an entry already moved there
        if (startPage == activePage) {
            activePage++;
        }

        // Company Logo
        BitmapDrawable logoDrawable;
        CardElement logoElement;
        Bitmap logoBitmap;
        CardElement companyElement;
        CardElement taglineElement;
        textBoxX = (canvasWidth * 25) / 100;
        textBoxWidth = (canvasWidth * 43) / 100;
        blockHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            blockHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[3], Paint.Align.LEFT, baseTextSize + 1, boldTypeface, 2);
            // 3 / 2 is 1 in integer arithmetic, so the company text and the tagline are planned 1
            // px apart, matching the gap used when drawing them.
            blockHeight += spacing / 2;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[3], Paint.Align.LEFT, baseTextSize - 4, boldTypeface, 2);
        }
        // The stack height is company text, tagline and the 36 px logo. textBoxY is half the canvas
        // minus half that height, and it is used as the logo centre.
        blockHeight += profileRadius * 2;
        // Example: company text 16 px and tagline 10 px give blockHeight 16 + 1 + 10 + 36 = 63 and
        // textBoxY 104 - 31 = 73. The logo circle then spans y 55 to 91.
        textBoxY = (canvasHeight / 2) - (blockHeight / 2);
        // The logo's centre x is whatever TemplateHelpers.scaleThenOffset returns for the canvas
        // width, 20, 100 and 30 px.
        textBoxX = TemplateHelpers.scaleThenOffset(canvasWidth, 20, 100, spacing * 10);
        // A circle is added and then an oval-cropped logo is drawn in the square around it. This
        // design shows a round logo where the others show square ones.
        addCircle(textBoxX, textBoxY, profileRadius, 0, Paint.Style.FILL, 0);
        logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoBitmap = cropOval(logoBitmap, 0);
        logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - profileRadius, textBoxY - profileRadius, textBoxX + profileRadius, textBoxY + profileRadius);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - profileRadius;
            logoElement.y = textBoxY + profileRadius;
            logoElement.width = profileRadius * 2;
            logoElement.height = profileRadius * 2;
            elements.put("Logo_Page2", logoElement);
        }

        // The company box runs from x 24 with width 146, so centred text is centred on x 24 + 73 =
        // 97.
        textBoxX = spacing * 8;
        textBoxWidth = (canvasWidth * 43) / 100;
        // textBoxY moves from the logo centre to 3 px below the logo's bottom edge.
        textBoxY += profileRadius;
        // Continuing the example, the company name starts at 73 + 18 + 3 = 94, just under the
        // circle's bottom at 91.
        textBoxY += spacing;

        // Company Name
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Drawn bold at size 13 in palette[5]. This matches the size and typeface used when
            // measuring blockHeight, so the planned stack and the drawn text agree.
            lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, baseTextSize + 1, boldTypeface, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, baseTextSize + 1, boldTypeface, textBoxWidth);
                companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + (textBoxWidth / 2) - (textWidth / 2);
                companyElement.y = textBoxY + (lastTextBottom - textBoxY);
                companyElement.width = textWidth;
                companyElement.height = lastTextBottom - textBoxY;
                elements.put("CompanyName_Page2", companyElement);
            }

            // Leaves a 1 px gap before the tagline. Without a company name, the tagline starts
            // right under the logo at 94 in the example.
            textBoxY = lastTextBottom + spacing / 2;
        }

        // Tagline
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, baseTextSize - 4, boldTypeface, 2);

            // The tagline element is created when tagLineLink is non-empty, and it stores
            // tagLineLink as its link.
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, baseTextSize - 4, boldTypeface, textBoxWidth);
                taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX + (textBoxWidth / 2) - (textWidth / 2);
                taglineElement.y = textBoxY + (lastTextBottom - textBoxY);
                taglineElement.width = textWidth;
                taglineElement.height = lastTextBottom - textBoxY;
                elements.put("TagLine_Page2", taglineElement);
            }
        }

        // Export
        export("Horizontal", elements);

        // Complete
        renderDuration = System.currentTimeMillis() - startTimeMillis;
        TemplateHelpers.logElapsed(new StringBuilder(), renderDuration, "", "Template________Details");
    }

    /**
     * Variant 0 layout. Page 1 has a round-backed profile photo with the name and designation
     * beside it, a contact column with corner-shaped icons, and a square logo with the company
     * name near the bottom right. After the page bump, page 2 repeats the logo and company name on
     * the left, above a horizontal rule and the website.
     */
    private void layoutDetailsA(Context context) {
        startTimeMillis = System.currentTimeMillis();
        int startPage = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        // Profile
        BitmapDrawable profileDrawable;
        Bitmap profilePicBitmap;
        CardElement profileElement;
        // profileMargin is 16 and sets the half-size of both 32 px logo squares. profileRadius is
        // 27, and the profile centre is (37, 36), so the photo spans x 10 to 64 and y 9 to 63.
        int profileMargin = (canvasHeight * 8) / 100;
        int profileRadius = (canvasHeight * 13) / 100;
        textBoxY = spacing * 3;
        int profileCenterY = profileRadius + textBoxY;
        textBoxX = (canvasWidth * 11) / 100;
        // A filled circle of the same radius sits behind the photo square, whose bounds match the
        // circle's bounding box.
        addCircle(textBoxX, profileCenterY, profileRadius, palette[2], Paint.Style.FILL, 0);
        profilePicBitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        profilePicBitmap = cropRect(profilePicBitmap, 0);
        profileDrawable = new BitmapDrawable(context.getResources(), profilePicBitmap);
        profileDrawable.setBounds(textBoxX - profileRadius, profileCenterY - profileRadius, textBoxX + profileRadius, profileCenterY + profileRadius);
        addBitmap(profileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = textBoxX - profileRadius;
            profileElement.y = profileCenterY + profileRadius;
            profileElement.height = profileRadius * 2;
            profileElement.width = profileRadius * 2;
            // The profile link is stored under the key "Barcode_Page1".
            elements.put("Barcode_Page1", profileElement);
        }

        // Name
        CardElement nameElement;
        // The name box starts at x 74 with width 132, just to the right of the photo's right edge
        // at 64.
        textBoxX = (canvasWidth * 22) / 100;
        textBoxWidth = (canvasWidth * 39) / 100;
        blockHeight = 0;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            blockHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[0], Paint.Align.LEFT, baseTextSize + 1, boldTypeface, 2);
            blockHeight += spacing / 4;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(), palette[0], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);
        }
        // The stack is anchored by its bottom at y 62, one pixel above the photo's bottom edge.
        // Example: a name 16 px tall and a designation 11 px tall give blockHeight 27 (spacing / 4
        // is 0), so the name starts at 35 and the designation ends at 62.
        textBoxY = ((canvasHeight * 30) / 100) - blockHeight;
        lastTextBottom = textBoxY;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, baseTextSize + 1, boldTypeface, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, baseTextSize + 1, boldTypeface, textBoxWidth);
                nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // Left-aligned text starts at textBoxX, so no width correction is needed.
                nameElement.x = textBoxX;
                nameElement.y = textBoxY + (lastTextBottom - textBoxY);
                nameElement.width = textWidth;
                nameElement.height = lastTextBottom - textBoxY;
                elements.put("Name_Page1", nameElement);
            }

            textBoxY = lastTextBottom;
            // spacing / 4 is 0 here, so the designation starts right at the name's bottom edge, as
            // planned in blockHeight.
            textBoxY += spacing / 4;
        }

        // Designation
        CardElement designationElement;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, textBoxWidth);
                designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY + (lastTextBottom - textBoxY);
                designationElement.width = textWidth;
                designationElement.height = lastTextBottom - textBoxY;
                elements.put("Designation_Page1", designationElement);
            }
        }

        // Contact Details
        CardElement phoneElement;
        CardElement emailElement;
        CardElement addressElement;
        // The contact column puts icons at x (int) 19.5 = 19 and text at 19 + 24 = 43, 14 px right
        // of the icon's right edge at 29. It starts at y 99, just under half the card height.
        textBoxX = (int) (spacing * 6.5);
        textBoxWidth = (canvasWidth * 38) / 100;
        textBoxY = (canvasHeight * 48) / 100;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textBlockHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, baseTextSize - 2, regularTypeface, 2);
            // Unlike the default design, the icon's centre is textBoxY itself, with radius (int)
            // 10.5 = 10. It is the text that moves to meet it.
            addCornerEntry(textBoxX, textBoxY, (int) (spacing * 3.5), R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink, elements);
            // The text top is raised by half its measured height so the block is vertically
            // centred on the icon at textBoxY.
            lastTextBottom = addText(textBoxX + (spacing * 8), textBoxY - (textBlockHeight / 2), textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, baseTextSize - 2, regularTypeface, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, 0, Paint.Align.LEFT, baseTextSize - 2, regularTypeface, textBoxWidth);
                phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX + (spacing * 8);
                // This reduces to lastTextBottom. The height below runs from the raised text top
                // to that bottom, so the box covers the drawn block.
                phoneElement.y = textBoxY - (textBlockHeight / 2) + (lastTextBottom - textBoxY + (textBlockHeight / 2));
                phoneElement.width = textWidth;
                phoneElement.height = lastTextBottom - textBoxY + (textBlockHeight / 2);
                elements.put("Contact_Page1", phoneElement);
            }

            // Rows sit a fixed 33 px apart no matter how tall the text is: 99, 132 and 165 when
            // all three are present. An absent row takes no space.
            textBoxY += spacing * 11;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // The email and address text use size 9, while the phone number uses 10.
            textBlockHeight = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);
            addCornerEntry(textBoxX, textBoxY, (int) (spacing * 3.5), R.drawable.new_email, "Email_icon", cardData.emailLink, elements);
            lastTextBottom = addText(textBoxX + (spacing * 8), textBoxY - (textBlockHeight / 2), textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, 0, Paint.Align.LEFT, baseTextSize - 3, regularTypeface, textBoxWidth);
                emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX + (spacing * 8);
                emailElement.y = textBoxY - (textBlockHeight / 2) + (lastTextBottom - textBoxY + (textBlockHeight / 2));
                emailElement.width = textWidth;
                emailElement.height = lastTextBottom - textBoxY + (textBlockHeight / 2);
                elements.put("Email_Page1", emailElement);
            }

            textBoxY += spacing * 11;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBlockHeight = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 3);
            addCornerEntry(textBoxX, textBoxY, (int) (spacing * 3.5), R.drawable.new_location, "Address_icon", cardData.addressLink, elements);
            lastTextBottom = addText(textBoxX + (spacing * 8), textBoxY - (textBlockHeight / 2), textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 3);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, 0, Paint.Align.LEFT, baseTextSize - 3, regularTypeface, textBoxWidth);
                addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX + (spacing * 8);
                addressElement.y = textBoxY - (textBlockHeight / 2) + (lastTextBottom - textBoxY + (textBlockHeight / 2));
                addressElement.width = textWidth;
                addressElement.height = lastTextBottom - textBoxY + (textBlockHeight / 2);
                elements.put("Address_Page1", addressElement);
            }
        }

        // Company Logo
        BitmapDrawable logoDrawable;
        CardElement logoElement;
        Bitmap logoBitmap;
        CardElement companyElement;
        // The first logo is centred at (197, 176). Its 32 px square spans x 181 to 213 and y 160
        // to 192.
        textBoxX = (canvasWidth * 58) / 100;
        textBoxY = (canvasHeight * 85) / 100;
        addRect(textBoxX - profileMargin, textBoxY - profileMargin, textBoxX + profileMargin, textBoxY + profileMargin, 0, Paint.Style.FILL, 0);
        logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoBitmap = cropRect(logoBitmap, 0);
        logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - profileMargin, textBoxY - profileMargin, textBoxX + profileMargin, textBoxY + profileMargin);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - profileMargin;
            logoElement.y = textBoxY + profileMargin;
            logoElement.height = profileMargin * 2;
            logoElement.width = profileMargin * 2;
            elements.put("Logo_Page1", logoElement);
        }

        // Company Name
        blockHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            blockHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[0], Paint.Align.LEFT, baseTextSize, boldTypeface, 2);
            blockHeight += spacing / 4;
        }
        // The company name starts 6 px right of the logo's right edge: 197 + 16 + 6 = 219. With a
        // width of 119 it can reach x 338.
        textBoxX = textBoxX + profileMargin + (spacing * 2);
        textBoxWidth = (canvasWidth * 35) / 100;
        // textBoxY becomes 176 + 16 + 3 - blockHeight = 195 - blockHeight, so the text ends about 3
        // px below the logo's bottom edge at y 192.
        textBoxY = textBoxY + profileMargin + spacing - blockHeight;
        lastTextBottom = textBoxY;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[2], Paint.Align.LEFT, baseTextSize, boldTypeface, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[2], Paint.Align.LEFT, baseTextSize, boldTypeface, textBoxWidth);
                companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = textBoxY + (lastTextBottom - textBoxY);
                companyElement.width = textWidth;
                companyElement.height = lastTextBottom - textBoxY;
                elements.put("CompanyName_Page1", companyElement);
            }
        }

        // Following elements go on the next page unless an entry already moved there
        if (startPage == activePage) {
            // The first logo and company name above keep the page 1 tags, and everything below is
            // tagged with the advanced page.
            activePage++;
        }

        // Company Logo 2
        textBoxX = (spacing * 8) + profileMargin;
        textBoxWidth = (canvasWidth * 37) / 100;
        textBoxY = (canvasHeight * 67) / 100;
        addRect(textBoxX - profileMargin, textBoxY - profileMargin, textBoxX + profileMargin, textBoxY + profileMargin, 0, Paint.Style.FILL, 0);
        logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoBitmap = cropRect(logoBitmap, 0);
        logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - profileMargin, textBoxY - profileMargin, textBoxX + profileMargin, textBoxY + profileMargin);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - profileMargin;
            logoElement.y = textBoxY + profileMargin;
            logoElement.height = profileMargin * 2;
            logoElement.width = profileMargin * 2;
            elements.put("Logo_Page2", logoElement);
        }

        // Company Name 2
        blockHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            blockHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[0], Paint.Align.LEFT, baseTextSize, boldTypeface, 2);
            blockHeight += spacing / 4;
        }
        // The text starts at 40 + 16 + 6 = 62. textBoxY becomes 139 + 16 + 3 - blockHeight = 158 -
        // blockHeight, so the name ends about 3 px below the logo's bottom at 155.
        textBoxX = textBoxX + profileMargin + (spacing * 2);
        textBoxY = textBoxY + profileMargin + spacing - blockHeight;
        lastTextBottom = textBoxY;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[2], Paint.Align.LEFT, baseTextSize, boldTypeface, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[2], Paint.Align.LEFT, baseTextSize, boldTypeface, textBoxWidth);
                companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = textBoxY + (lastTextBottom - textBoxY);
                companyElement.width = textWidth;
                companyElement.height = lastTextBottom - textBoxY;
                elements.put("CompanyName_Page2", companyElement);
            }
        }

        // Web
        CardElement webElement;
        // A rule across the card from x 24 to 316 at y 156 + 15 = 171, 1.5 px wide, drawn whether
        // or not a website is set.
        addLine(spacing * 8, canvasWidth - (spacing * 8), ((canvasHeight * 3) / 4) + (spacing * 5), ((canvasHeight * 3) / 4) + (spacing * 5), palette[2], Paint.Style.STROKE, (float) spacing / 2);
        textBoxX = spacing * 8;
        textBoxWidth = (canvasWidth * 50) / 100;
        // The website text starts at y 180, 9 px under the rule, in a box 170 px wide from x 24.
        textBoxY = (canvasHeight * 87) / 100;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            lastTextBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, baseTextSize - 3, regularTypeface, 2);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, 0, Paint.Align.LEFT, baseTextSize - 3, regularTypeface, textBoxWidth);
                webElement = new CardElement();
                webElement.link = cardData.websiteLink;
                webElement.page = activePage;
                webElement.x = textBoxX;
                webElement.y = textBoxY + (lastTextBottom - textBoxY);
                webElement.width = textWidth;
                webElement.height = lastTextBottom - textBoxY;
                elements.put("Website_Page2", webElement);
            }
        }

        // Export
        export("Horizontal", elements);

        // Complete
        renderDuration = System.currentTimeMillis() - startTimeMillis;
        TemplateHelpers.logElapsed(new StringBuilder(), renderDuration, "", "Template________Details");
    }

    /**
     * Draws the background for one page: 1 is the front and 2 is the back. Any other value draws
     * nothing, but each branch still logs the elapsed time. Variant 0 is handled by drawSkyline,
     * and the other two are drawn inline.
     */
    @Override
    public final void drawPage(int page) {
        switch (templateVariant) {
            case 0:
                drawSkyline(page);
                break;
            case 1:
                startTimeMillis = System.currentTimeMillis();
                // Each page branch sets up the paint again before it uses colour, so this style
                // only affects the variant 1 background rectangle, which is drawn before its
                // paint.reset.
                paint.setStyle(Paint.Style.FILL);

                // Front
                if (page == 1) {
                    Drawable building;
                    int buildingsHeight;
                    int buildingsWidth;

                    int zeroPoint;

                    // The rectangle and the buildings drawable both cover the full 340 by 208
                    // area. Because the drawable is drawn second, it forms the base image that the
                    // overlays below partly cover.
                    canvas.drawRect(0, 0, 340, 208, paint);

                    // Background
                    building = context.getResources().getDrawable(R.drawable.buildings);
                    building.setBounds(0, 0, 340, 208);
                    building.draw(canvas);
                    // Every shape below is placed by offsets from (170, 104), half the canvas
                    // width and height.
                    buildingsWidth = canvasWidth / 2;
                    buildingsHeight = canvasHeight / 2;

                    // Light Overlay
                    paint.reset();
                    paint.setColor(palette[0]);
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(spacing * 2);
                    // The light overlay's edge is a jagged line from (104, 0) down to (0, 104).
                    // The path then goes around the bottom and right edges and back to the top.
                    // The fill covers everything except the top-left region beyond that line,
                    // where the buildings stay visible.
                    path.reset();
                    path.moveTo(buildingsWidth - (spacing * 22), 0);
                    path.lineTo(buildingsWidth - (spacing * 14), spacing * 10);
                    path.lineTo(buildingsWidth - (spacing * 21), spacing * 16);
                    path.lineTo(buildingsWidth - (spacing * 6), buildingsHeight - (spacing * 2));
                    path.lineTo(buildingsWidth - (spacing * 22), buildingsHeight + (spacing * 12));
                    path.lineTo(buildingsWidth - (spacing * 28), buildingsHeight + (spacing * 6));
                    path.lineTo(spacing * 15, buildingsHeight + (spacing * 18));
                    path.lineTo(0, buildingsHeight);
                    path.lineTo(0, canvasHeight);
                    path.lineTo(canvasWidth, canvasHeight);
                    path.lineTo(canvasWidth, 0);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    path.reset();
                    // The same jagged line is traced without closing and stroked 6 px wide in
                    // palette[2], which outlines the overlay's edge only.
                    path.moveTo(buildingsWidth - (spacing * 22), 0);
                    path.lineTo(buildingsWidth - (spacing * 14), spacing * 10);
                    path.lineTo(buildingsWidth - (spacing * 21), spacing * 16);
                    path.lineTo(buildingsWidth - (spacing * 6), buildingsHeight - (spacing * 2));
                    path.lineTo(buildingsWidth - (spacing * 22), buildingsHeight + (spacing * 12));
                    path.lineTo(buildingsWidth - (spacing * 28), buildingsHeight + (spacing * 6));
                    path.lineTo(spacing * 15, buildingsHeight + (spacing * 18));
                    path.lineTo(0, buildingsHeight);
                    canvas.drawPath(path, paint);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    // A filled triangle from (116, 0) to (137, 25.2) to (167, 0) hangs from the
                    // top edge.
                    path.moveTo(buildingsWidth - (spacing * 18), 0);
                    path.lineTo(buildingsWidth - (spacing * 11), spacing * 8.4f);
                    path.lineTo(buildingsWidth - spacing, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    // Dark Overlay
                    paint.setColor(palette[6]);
                    // The blur mask softens the edges of this triangle only. It is set back to
                    // null right after, and without that every later shape on the page would also
                    // be blurred.
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2, BlurMaskFilter.Blur.NORMAL));
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(buildingsWidth - (spacing * 24), 0);
                    path.lineTo(buildingsWidth - (spacing * 11), spacing * 5.4f);
                    path.lineTo(buildingsWidth + (spacing * 7), 0);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    paint.setMaskFilter(null);

                    path.reset();
                    // A sharp-edged quadrilateral from (176, 0) through (155.6, 18), (170, 33) and
                    // (190.4, 15).
                    path.moveTo(buildingsWidth + (spacing * 2), 0);
                    path.lineTo(buildingsWidth - (spacing * 4.8f), spacing * 6);
                    path.lineTo(buildingsWidth, spacing * 11);
                    path.lineTo(buildingsWidth + (spacing * 6.8f), spacing * 5);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[1]);
                    path.reset();
                    // The accent shape starts at (146.6, 27). Its second vertex comes from
                    // TemplateHelpers.lineToReversed, and it then runs to (137, 64.2) and (161,
                    // 42) before closing.
                    path.moveTo(buildingsWidth - (spacing * 7.8f), spacing * 9);
                    TemplateHelpers.lineToReversed(spacing, 15.7f, buildingsWidth, path, spacing * 16);
                    path.lineTo(buildingsWidth - (spacing * 11), spacing * 21.4f);
                    path.lineTo(buildingsWidth - (spacing * 3), spacing * 14);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    path.reset();
                    // This path is left open, but Android fills a path as though it were closed,
                    // so it draws as a filled quadrilateral along the left edge.
                    path.moveTo(0, buildingsHeight + (spacing * 6));
                    path.lineTo(spacing * 12.7f, canvasHeight - (spacing * 13));
                    path.lineTo(spacing * 6, canvasHeight - (spacing * 7));
                    path.lineTo(0, canvasHeight - (spacing * 14));
                    canvas.drawPath(path, paint);

                    // Reflections
                    paint.setColor(palette[6]);
                    // A blurred shape from (0, 116) to (27, 151) to (18, 193) to (0, 172), just
                    // inside the dark shape above.
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2, BlurMaskFilter.Blur.NORMAL));
                    path.reset();
                    path.moveTo(0, buildingsHeight + (spacing * 4));
                    path.lineTo(spacing * 9, (canvasHeight) - (spacing * 19));
                    path.lineTo(spacing * 6, (canvasHeight) - (spacing * 5));
                    path.lineTo(0, canvasHeight - (spacing * 12));
                    canvas.drawPath(path, paint);
                    paint.setMaskFilter(null);

                    // Sun
                    paint.setColor(palette[3]);
                    // The sun is centred at (95, 172). The outer disc has radius 18 in palette[3],
                    // and the inner one has radius 9 in palette[5]. The inner disc is drawn second
                    // so it sits on top.
                    zeroPoint = buildingsWidth - (spacing * 25);
                    canvas.drawCircle(zeroPoint, canvasHeight - (spacing * 12), (spacing * 6), paint);
                    paint.setColor(palette[5]);
                    canvas.drawCircle(zeroPoint, canvasHeight - (spacing * 12), (spacing * 3), paint);
                }

                // Back
                if (page == 2) {

                    int midLeft;
                    int buildingsHeight;
                    int buildingsWidth;
                    int divide;
                    int top;

                    // Background
                    canvas.drawRect(0, 0, 340, 208, paint);
                    Drawable building = context.getResources().getDrawable(R.drawable.buildings);
                    building.setBounds(0, 0, 340, 208);
                    building.draw(canvas);
                    buildingsWidth = canvasWidth / 2;
                    buildingsHeight = canvasHeight / 2;

                    // Window
                    top = buildingsWidth - spacing * 8;
                    for (int i = 1; i <= 4; i++) {
                        canvas.drawLine(0, spacing * 2, top, top, paint);
                        top += spacing * 2;
                    }

                    // Light Overlay
                    paint.reset();
                    paint.setColor(palette[0]);
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(spacing * 2);
                    path.reset();
                    // The mirrored jagged edge runs from (236, 0) down to (340, 104). The fill
                    // covers the rest of the card through the bottom-left and top-left corners.
                    path.moveTo(buildingsWidth + (spacing * 22), 0);
                    path.lineTo(buildingsWidth + (spacing * 14), spacing * 10);
                    path.lineTo(buildingsWidth + (spacing * 21), spacing * 16);
                    path.lineTo(buildingsWidth + (spacing * 6), buildingsHeight - (spacing * 2));
                    path.lineTo(buildingsWidth + (spacing * 22), buildingsHeight + (spacing * 12));
                    path.lineTo(buildingsWidth + (spacing * 28), buildingsHeight + (spacing * 6));
                    path.lineTo(canvasWidth - (spacing * 15), buildingsHeight + (spacing * 18));
                    path.lineTo(canvasWidth, buildingsHeight);
                    path.lineTo(canvasWidth, canvasHeight);
                    path.lineTo(0, canvasHeight);
                    path.lineTo(0, 0);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.STROKE);
                    path.reset();
                    path.moveTo(buildingsWidth + (spacing * 22), 0);
                    path.lineTo(buildingsWidth + (spacing * 14), spacing * 10);
                    path.lineTo(buildingsWidth + (spacing * 21), spacing * 16);
                    path.lineTo(buildingsWidth + (spacing * 6), buildingsHeight - (spacing * 2));
                    path.lineTo(buildingsWidth + (spacing * 22), buildingsHeight + (spacing * 12));
                    path.lineTo(buildingsWidth + (spacing * 28), buildingsHeight + (spacing * 6));
                    path.lineTo(canvasWidth - (spacing * 15), buildingsHeight + (spacing * 18));
                    path.lineTo(canvasWidth, buildingsHeight);
                    canvas.drawPath(path, paint);

                    // Window
                    divide = buildingsHeight - spacing * 6;
                    for (int i = 1; i <= 4; i++) {
                        canvas.drawLine(0, divide, spacing * 4, divide, paint);
                        divide += spacing * 4;
                    }

                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(buildingsWidth + (spacing * 18), 0);
                    path.lineTo(buildingsWidth + (spacing * 11), spacing * 8.4f);
                    path.lineTo(buildingsWidth + spacing, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    // Dark Overlay
                    paint.setColor(palette[6]);
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2, BlurMaskFilter.Blur.NORMAL));
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(buildingsWidth + (spacing * 24), 0);
                    path.lineTo(buildingsWidth + (spacing * 11), spacing * 5.4f);
                    path.lineTo(buildingsWidth - (spacing * 7), 0);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    paint.setMaskFilter(null);

                    path.reset();
                    path.moveTo(buildingsWidth - (spacing * 2), 0);
                    path.lineTo(buildingsWidth + (spacing * 4.8f), spacing * 6);
                    path.lineTo(buildingsWidth, spacing * 11);
                    path.lineTo(buildingsWidth - (spacing * 6.8f), spacing * 5);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(buildingsWidth + (spacing * 7.8f), spacing * 9);
                    // This mirrors the front's accent shape, with its second vertex from
                    // TemplateHelpers.lineToScaled.
                    TemplateHelpers.lineToScaled(spacing, 15.7f, buildingsWidth, path, spacing * 16);
                    path.lineTo(buildingsWidth + (spacing * 11), spacing * 21.4f);
                    path.lineTo(buildingsWidth + (spacing * 3), spacing * 14);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(canvasWidth, buildingsHeight + spacing * 6);
                    path.lineTo(canvasWidth - (spacing * 12.7f), canvasHeight - (spacing * 13));
                    path.lineTo(canvasWidth - (spacing * 6), canvasHeight - (spacing * 7));
                    path.lineTo(canvasWidth, canvasHeight - (spacing * 14));
                    path.close();
                    canvas.drawPath(path, paint);

                    // Reflections
                    paint.setColor(palette[6]);
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2, BlurMaskFilter.Blur.NORMAL));
                    path.reset();
                    path.moveTo(canvasWidth, buildingsHeight + (spacing * 4));
                    path.lineTo(canvasWidth - spacing * 9, canvasHeight - (spacing * 19));
                    path.lineTo(canvasWidth - (spacing * 6), canvasHeight - (spacing * 5));
                    path.lineTo(canvasWidth, canvasHeight - (spacing * 12));
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setMaskFilter(null);

                    // Vines
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(buildingsWidth + (spacing * 28), buildingsHeight + (spacing * 11));
                    // The vine shape starts at (254, 137), takes two vertices from
                    // TemplateHelpers.lineToBelow, then runs to (243.5, 149) and closes.
                    TemplateHelpers.lineToBelow(spacing, 14.5f, buildingsHeight, path, buildingsWidth + (spacing * 32));
                    TemplateHelpers.lineToBelow(spacing, 18.5f, buildingsHeight, path, buildingsWidth + (spacing * 28.3f));
                    path.lineTo(buildingsWidth + (spacing * 24.5f), buildingsHeight + (spacing * 15));
                    path.close();
                    canvas.drawPath(path, paint);

                    // Sun
                    paint.setColor(palette[3]);
                    midLeft = buildingsWidth + (spacing * 25);
                    canvas.drawCircle(midLeft, canvasHeight - (spacing * 12), (spacing * 6), paint);
                    paint.setColor(palette[5]);
                    canvas.drawCircle(midLeft, canvasHeight - (spacing * 12), (spacing * 3), paint);
                }

                renderDuration = System.currentTimeMillis() - startTimeMillis;
                TemplateHelpers.logElapsed(new StringBuilder(), renderDuration, "", "Template________Background");
                break;
            default:
                startTimeMillis = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);

                // Front
                if (page == 1) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(0, 0, canvasWidth, canvasHeight, paint);

                    canvas.save();
                    // Each foliage shape is drawn inside a save and restore, so its rotation
                    // applies to that shape only and does not add up across later drawing. Each
                    // pivot is the same percentage of the canvas as the centre passed to
                    // drawFoliage, computed in float, so it differs from the integer centre by
                    // under 1 px: 129.2 against 129.
                    canvas.rotate(65, (canvasWidth * 38) / 100f, (canvasHeight * 30) / 100f);
                    // The stroke unit is (int) 3.9 = 3. Example: the centres used here are (129,
                    // 62) turned 65 degrees, (37, 54) turned -30, (115, 153) turned 160, and (30,
                    // 141) turned -115, which keeps the foliage on the left half.
                    drawFoliage((canvasWidth * 38) / 100, (canvasHeight * 30) / 100, (int) (spacing * 1.3));
                    canvas.restore();

                    canvas.save();
                    canvas.rotate(-30, (canvasWidth * 11) / 100f, (canvasHeight * 26) / 100f);
                    drawFoliage((canvasWidth * 11) / 100, (canvasHeight * 26) / 100, (int) (spacing * 1.3));
                    canvas.restore();

                    canvas.save();
                    canvas.rotate(160, (canvasWidth * 34) / 100f, (canvasHeight * 74) / 100f);
                    drawFoliage((canvasWidth * 34) / 100, (canvasHeight * 74) / 100, (int) (spacing * 1.3));
                    canvas.restore();

                    canvas.save();
                    canvas.rotate(-115, (canvasWidth * 9) / 100f, (canvasHeight * 68) / 100f);
                    drawFoliage((canvasWidth * 9) / 100, (canvasHeight * 68) / 100, (int) (spacing * 1.3));
                    canvas.restore();
                }

                // Back
                if (page == 2) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(0, 0, canvasWidth, canvasHeight, paint);

                    int mid = canvasWidth / 2;
                    int midHeight = canvasHeight / 2;

                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 2f);
                    // A ring around the card's centre at (170, 104), radius 15 + 52 = 67 and 1.5
                    // px wide, so it spans x 103 to 237.
                    canvas.drawCircle(mid, midHeight, (spacing * 5) + (midHeight / 2f), paint);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    // A rectangle from x 149 to 191 in the background colour covers the ring where
                    // it crosses the middle band, at its top and bottom. What is left is two arcs,
                    // one on each side.
                    canvas.drawRect(mid - (spacing * 7), 0, mid + (spacing * 7), canvasHeight, paint);

                    // The swirl unit is (int) 4.5 = 4. Swirls are placed at (102, 56) unrotated,
                    // and at (85, 101) and (98, 147) turned -40 and -70 on the left. On the right
                    // they sit at (238, 147), (255, 101) and (241, 60), turned 180, 135 and 110.
                    drawSwirl((canvasWidth * 30) / 100, (canvasHeight * 27) / 100, (int) (spacing * 1.5));

                    canvas.save();
                    canvas.rotate(-40, (canvasWidth * 25) / 100f, (canvasHeight * 49) / 100f);
                    drawSwirl((canvasWidth * 25) / 100, (canvasHeight * 49) / 100, (int) (spacing * 1.5));
                    canvas.restore();

                    canvas.save();
                    canvas.rotate(-70, (canvasWidth * 29) / 100f, (canvasHeight * 71) / 100f);
                    drawSwirl((canvasWidth * 29) / 100, (canvasHeight * 71) / 100, (int) (spacing * 1.5));
                    canvas.restore();

                    canvas.save();
                    canvas.rotate(180, (canvasWidth * 70) / 100f, (canvasHeight * 71) / 100f);
                    drawSwirl((canvasWidth * 70) / 100, (canvasHeight * 71) / 100, (int) (spacing * 1.5));
                    canvas.restore();

                    canvas.save();
                    canvas.rotate(135, (canvasWidth * 75) / 100f, (canvasHeight * 49) / 100f);
                    drawSwirl((canvasWidth * 75) / 100, (canvasHeight * 49) / 100, (int) (spacing * 1.5));
                    canvas.restore();

                    canvas.save();
                    canvas.rotate(110, (canvasWidth * 71) / 100f, (canvasHeight * 29) / 100f);
                    drawSwirl((canvasWidth * 71) / 100, (canvasHeight * 29) / 100, (int) (spacing * 1.5));
                    canvas.restore();
                }

                renderDuration = System.currentTimeMillis() - startTimeMillis;
                TemplateHelpers.logElapsed(new StringBuilder(), renderDuration, "", "Template________Background");

                break;
        }
    }

    /**
     * Variant 0 background. Page 1 fills palette[0] and adds twelve rounded squares, and page 2
     * fills palette[1] and adds fourteen. Later squares paint over earlier ones. Many centres sit
     * near or past the right or bottom edge, so only part of those squares falls inside the 340 by
     * 208 area.
     */
    private void drawSkyline(int page) {

        startTimeMillis = System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);

        if (page == 1) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, 0, canvasWidth, canvasHeight, paint);

            // Example: a centre of (337, 196) with unit 3 gives a square from (319, 178) to (355,
            // 214), so only its top-left part lies on the card.
            drawRoundedSquare(canvasWidth - spacing, canvasHeight - (spacing * 4), spacing, palette[5]);
            drawRoundedSquare(canvasWidth - (spacing * 12), (canvasHeight / 2) + (spacing * 9), (int) (spacing * 2.5), palette[4]);
            drawRoundedSquare((canvasWidth * 3) / 4 - (spacing * 4), 0, spacing * 2, palette[4]);
            drawRoundedSquare((canvasWidth * 3) / 4 + (spacing * 11), canvasHeight / 4 - (spacing * 5), spacing * 3, palette[4]);
            // (3 * 70) / 100 and (3 * 68) / 100 both give 2, which makes a 24 px square, and
            // spacing / 2 gives 1, which makes a 12 px square.
            drawRoundedSquare(canvasWidth - (spacing * 7), canvasHeight - (spacing * 12), (spacing * 70) / 100, palette[5]);
            drawRoundedSquare((canvasWidth * 3) / 4 + (spacing * 8), (canvasHeight / 4) + (spacing * 6), (spacing * 68) / 100, palette[5]);
            drawRoundedSquare((canvasWidth * 3) / 4 + (spacing * 14), (canvasHeight / 4) + (spacing * 10), spacing / 2, palette[5]);
            drawRoundedSquare(canvasWidth - (spacing * 9), canvasHeight / 2 - spacing, spacing, palette[5]);
            drawRoundedSquare(canvasWidth - (spacing * 6), canvasHeight / 2 - (spacing * 10), spacing, palette[6]);
            drawRoundedSquare((canvasWidth * 3) / 4 + (spacing * 10), spacing * 11, spacing / 2, palette[6]);
            drawRoundedSquare((canvasWidth * 3) / 4 + (spacing * 6), spacing * 6, (spacing * 70) / 100, palette[6]);
            // The centre x is canvasWidth + 24 = 364 with half-size 36, so the square spans x 328
            // to 400 and only a 12 px strip shows at the right edge.
            drawRoundedSquare(canvasWidth + (spacing * 8), spacing * 6, spacing * 2, palette[5]);
        }

        if (page == 2) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, 0, canvasWidth, canvasHeight, paint);

            // The centre (370, 45) with unit 9 gives half-size 54, so this square shows only from
            // x 316 to the right edge.
            drawRoundedSquare(canvasWidth + (spacing * 10), spacing * 15, spacing * 3, palette[4]);
            drawRoundedSquare(canvasWidth - (spacing * 11), spacing * 10, spacing, palette[6]);
            drawRoundedSquare(canvasWidth - (spacing * 7), spacing * 17, (spacing * 70) / 100, palette[6]);
            drawRoundedSquare(canvasWidth - (spacing * 8), (canvasHeight * 3) / 4, spacing / 2, palette[6]);
            drawRoundedSquare((canvasWidth / 2) + (spacing * 8), spacing * 6, spacing / 2, palette[6]);
            drawRoundedSquare(canvasWidth / 4, 0, spacing * 3, palette[4]);
            drawRoundedSquare((canvasWidth / 2) + (spacing * 8), (canvasHeight / 2) + (spacing * 4), (int) (spacing * 1.5), palette[4]);
            drawRoundedSquare((canvasWidth / 2) + (spacing * 2), (canvasHeight / 2) - (spacing * 7), spacing, palette[4]);
            drawRoundedSquare((canvasWidth * 3) / 4 + (spacing * 2), (canvasHeight * 3) / 4, (int) (spacing * 1.3), palette[4]);
            drawRoundedSquare((canvasWidth / 2) + (spacing * 13), spacing * 9, spacing / 2, palette[4]);
            drawRoundedSquare((canvasWidth / 2) - (spacing * 13), spacing * 2 + canvasHeight, spacing * 2, palette[4]);
            drawRoundedSquare((canvasWidth / 4) + (spacing * 4), canvasHeight - (spacing * 12), spacing, palette[4]);
            drawRoundedSquare((canvasWidth * 3) / 4 + spacing, spacing * 2, spacing, palette[4]);
            drawRoundedSquare(canvasWidth, canvasHeight - (spacing * 8), spacing, palette[4]);
        }

        renderDuration = System.currentTimeMillis() - startTimeMillis;
        TemplateHelpers.logElapsed(new StringBuilder(), renderDuration, "", "Template________Background");
    }

    /**
     * Draws a square whose half-side is 6 * radius, with its corners rounded by a CornerPathEffect
     * of 2 * radius. Example: radius 3 gives a 36 px square from (cx - 18, cy - 18) to (cx + 18,
     * cy + 18) with 6 px corner rounding. paint.reset comes first so no colour, mask or effect
     * carries over from earlier drawing.
     */
    public final void drawRoundedSquare(int cx, int cy, int radius, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setPathEffect(new CornerPathEffect(radius * 2));
        path.reset();
        path.moveTo(cx - (radius * 6), cy - (radius * 6));
        path.lineTo(cx + (radius * 6), cy - (radius * 6));
        path.lineTo(cx + (radius * 6), cy + (radius * 6));
        path.lineTo(cx - (radius * 6), cy + (radius * 6));
        path.close();
        canvas.drawPath(path, paint);

    }

    /**
     * Draws one swirl in palette[1] with stroke width radius / 2. Example: radius 4 gives a 2 px
     * stroke. The first path is a long polyline rounded by a CornerPathEffect of 16 and spans x cx
     * - 12 to cx + 12 and y cy - 24 to cy + 24. The three short strokes after it are drawn with
     * the effect cleared, so they keep sharp corners.
     */
    public final void drawSwirl(int cx, int cy, int radius) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 2f);
        paint.setPathEffect(new CornerPathEffect(radius * 4));
        path.reset();
        path.moveTo(cx + radius, cy + (radius * 6));
        path.lineTo(cx - (radius * 3), cy);
        path.lineTo(cx, cy - (radius * 6));
        path.lineTo(cx + radius / 2f, cy - (radius * 3));
        path.lineTo(cx + (radius * 3), cy);
        path.lineTo(cx + radius, cy + (radius * 6));
        path.lineTo(cx + radius, cy + (radius * 6));
        path.lineTo(cx - radius / 2f, cy);
        path.lineTo(cx, cy - (radius * 5));
        canvas.drawPath(path, paint);

        // The effect is cleared here, and without that the three short strokes below would be
        // rounded as well.
        paint.setPathEffect(null);
        path.reset();
        path.moveTo(cx - (radius * 1.5f), cy + (radius * 2.3f));
        // Example with radius 4: this stroke starts at (cx - 6, cy + 9.2), takes its middle vertex
        // from TemplateHelpers.lineToBelow, and ends at (cx + 9.2, cy + 8).
        TemplateHelpers.lineToBelow(radius, 3.5f, cy, path, cx + radius / 2f);
        path.lineTo(cx + radius * 2.3f, cy + (radius * 2));
        canvas.drawPath(path, paint);

        path.reset();
        TemplateHelpers.moveToAbove(radius, 0.3f, cy, path, cx - (radius * 2));
        path.lineTo(cx, cy + (radius * 1.5f));
        path.lineTo(cx + (radius * 2.3f), cy);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(cx - (radius * 2), cy - (radius * 2.3f));
        path.lineTo(cx, cy - radius);
        path.lineTo(cx + radius * 1.6f, cy - (radius * 2));
        canvas.drawPath(path, paint);
    }

    /**
     * Draws one foliage shape in palette[1] with stroke width radius / 2 and a CornerPathEffect of
     * 10 * radius. The effect is never cleared, so the outline and all five veins drawn after it
     * are rounded. Example: radius 3 gives a 1.5 px stroke and an outline spanning x cx - 30 to cx
     * + 54 and y cy - 39 to cy + 60.
     */
    public final void drawFoliage(int cx, int cy, int radius) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 2f);
        paint.setPathEffect(new CornerPathEffect(radius * 10));
        path.reset();
        // The outline starts at the stem point (cx + 15, cy + 60) for radius 3, runs around the
        // shape, comes back to that point, and then turns up through the middle.
        path.moveTo(cx + (radius * 5), cy + (radius * 20));
        path.lineTo(cx - (radius * 9), cy + (radius * 8));
        path.lineTo(cx - (radius * 10), cy);
        path.lineTo(cx - (radius * 9), cy - (radius * 10));
        path.lineTo(cx - (radius * 4), cy - (radius * 13));
        path.lineTo(cx - (radius * 2), cy - (radius * 9));
        path.lineTo(cx + (radius * 4), cy - (radius * 13));
        path.lineTo(cx + (radius * 9), cy - (radius * 10));
        path.lineTo(cx + (radius * 15), cy - (radius * 13));
        path.lineTo(cx + (radius * 17), cy - (radius * 9));
        path.lineTo(cx + (radius * 18), cy);
        path.lineTo(cx + (radius * 17), cy + (radius * 8));
        path.lineTo(cx + (radius * 5), cy + (radius * 20));
        TemplateHelpers.lineToBelow(radius, 19.5f, cy, path, cx + (radius * 5));
        path.lineTo(cx + (radius * 3), cy);
        path.lineTo(cx + (radius * 5), cy - (radius * 12));
        canvas.drawPath(path, paint);

        path.reset();
        // Each of the five veins starts at or near the stem point and fans upward. This one runs
        // through (cx + 3, cy + 24) for radius 3 and ends at the point from
        // TemplateHelpers.lineToAbove.
        path.moveTo(cx + (radius * 5), cy + (radius * 20));
        path.lineTo(cx + (radius), cy + (radius * 8));
        TemplateHelpers.lineToAbove(radius, 10.5f, cy, path, cx);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(cx + (radius * 5), cy + (radius * 20));
        path.lineTo(cx - (radius * 2), cy + (radius * 8));
        path.lineTo(cx - (radius * 3), cy - (radius * 11));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(cx + (radius * 4), cy + (radius * 19));
        path.lineTo(cx - (radius * 7.5f), cy + (radius * 6));
        path.lineTo(cx - (radius * 7), cy - (radius * 11));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(cx + (radius * 5), cy + (radius * 19));
        path.lineTo(cx + (radius * 7), cy);
        path.lineTo(cx + (radius * 11), cy - (radius * 11));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(cx + (radius * 6), cy + (radius * 19));
        path.lineTo(cx + (radius * 15), cy + (radius * 5));
        path.lineTo(cx + (radius * 14), cy - (radius * 12));
        canvas.drawPath(path, paint);
    }

    /**
     * Adds a contact icon centred at (cx, cy), or at the top margin of the next page if it would
     * run past the limit. For a non-empty link v it also records a 2r by 2r link element under key
     * k. Any other element already stored under k is replaced.
     */
    public final void addCircleEntry(int cx, int cy, int r, int iconRes, String k, String v, LinkedHashMap<String, CardElement> elements) {
        // An icon that would run past the limit starts at the top margin of the next page
        int top = margin;
        // Example: r 9 and cy 101 give 2 + 110 = 112, so the icon moves only when margin is 228 or
        // more, since 340 - margin would then be 112 or less. Otherwise top takes cy.
        if ((r / 4) + (cy + r) >= 340 - margin) {
            // The caller sees this increment: elements it creates afterwards read the new
            // activePage, and its startPage check then skips its own page bump.
            activePage++;
        } else {
            top = cy;
        }

        // The icon is drawn at 80 percent of r in integer arithmetic, so r 9 gives 7. It uses the
        // stroke style in palette[2].
        addDrawable(cx, top, (r * 80) / 100, iconRes, palette[2], Paint.Style.STROKE);

        if (v != null && !v.equalsIgnoreCase("")) {
            CardElement entryElement = new CardElement();
            entryElement.link = v;
            entryElement.page = activePage;
            // top holds the icon's centre y (cy, or margin after a page move), so top + r is the
            // bottom edge kept in y. x is the left edge.
            entryElement.x = cx - r;
            entryElement.y = top + r;
            entryElement.width = r * 2;
            entryElement.height = r * 2;
            elements.put(k, entryElement);
        }
    }

    /**
     * Works like addCircleEntry but draws a shaped background in palette[2] and puts the icon over
     * it in palette[5]. The local path shadows the inherited path field, so the shared path is not
     * reset here.
     */
    public final void addPinEntry(int cx, int cy, int r, int iconRes, String k, String v, LinkedHashMap<String, CardElement> elements) {
        // An icon that would run past the limit starts at the top margin of the next page
        int top = margin;
        if ((r / 4) + (cy + r) >= 340 - margin) {
            activePage++;
        } else {
            top = cy;
        }

        // Icon background with a rounded right side
        Path path = new Path();
        // The shape has a straight left edge from the top-left to the bottom-left corner, then a
        // quadratic curve with its control point at the bottom-right corner up to the top-right
        // corner. The fill closes it along the top edge. Example: r 8 at (319, 97) spans x 311 to
        // 327 and y 89 to 105.
        path.moveTo(cx - r, top - r);
        path.lineTo(cx - r, top + r);
        path.quadTo(cx + r, top + r, cx + r, top - r);
        // The background is filled and stroked 1.5 px wide with no corner effect. The icon is
        // added after it so it sits on top, and r 8 gives an icon size of 6.
        addPath(path, palette[2], Paint.Style.FILL_AND_STROKE, (float) spacing / 2, null, null, null);

        addDrawable(cx, top, (r * 80) / 100, iconRes, palette[5], Paint.Style.STROKE);

        if (v != null && !v.equalsIgnoreCase("")) {
            CardElement entryElement = new CardElement();
            entryElement.link = v;
            entryElement.page = activePage;
            entryElement.x = cx - r;
            entryElement.y = top + r;
            entryElement.width = r * 2;
            entryElement.height = r * 2;
            elements.put(k, entryElement);
        }
    }

    /**
     * Works like addPinEntry but draws the background in palette[1] with a CornerPathEffect of 3,
     * which rounds its two sharp corners. The icon goes on top in palette[2], and r 10 gives an
     * icon size of 8.
     */
    public final void addCornerEntry(int cx, int cy, int r, int iconRes, String k, String v, LinkedHashMap<String, CardElement> elements) {
        // An icon that would run past the limit starts at the top margin of the next page
        int top = margin;
        if ((r / 4) + (cy + r) >= 340 - margin) {
            activePage++;
        } else {
            top = cy;
        }

        // Icon background with a rounded right side and rounded corners
        Path path = new Path();
        path.moveTo(cx - r, top - r);
        path.lineTo(cx - r, top + r);
        path.quadTo(cx + r, top + r, cx + r, top - r);
        // Because the corner effect is passed only to this addPath call, the icon drawn afterwards
        // is not rounded by it.
        addPath(path, palette[1], Paint.Style.FILL_AND_STROKE, (float) spacing / 2, new CornerPathEffect(spacing), null, null);

        addDrawable(cx, top, (r * 80) / 100, iconRes, palette[2], Paint.Style.STROKE);

        if (v != null && !v.equalsIgnoreCase("")) {
            CardElement entryElement = new CardElement();
            entryElement.link = v;
            entryElement.page = activePage;
            entryElement.x = cx - r;
            entryElement.y = top + r;
            entryElement.width = r * 2;
            entryElement.height = r * 2;
            elements.put(k, entryElement);
        }
    }

}
