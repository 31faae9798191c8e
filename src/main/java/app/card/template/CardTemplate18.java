/*
 * Lays out and paints a two-sided business card of 340 x 208 pixels in one of three styles, chosen
 * by variant: 0, 1, or any other value. render creates the bitmap and sets the card size, spacing,
 * text size, fonts, palette and card data, then calls layouts. layouts places photos, logos, text,
 * icons, bands and rules for the front side. It then moves activePage on for the back side, unless
 * a drawIcon call already did, places the back-side items, and hands every link rectangle it
 * collected to export. drawPage paints each page's background from the same palette and sizes, so
 * it depends on render having run first. Every layout step shares the inherited textBoxX, textBoxY
 * and textBoxWidth cursor and the lastBottom and blockHeight fields, so the order of statements
 * inside each layout decides where each item lands.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;

public final class CardTemplate18 extends CardRenderer {
    /**
     * Milliseconds between startTime and the end of the last timed step, which is either the
     * classic layout or a background draw. TemplateHelpers.logElapsed writes it to the log under a
     * label that names the step.
     */
    public long elapsedMillis;
    /**
     * Base font size, 12 after render. Each text item applies an offset to it, from textSize - 4 =
     * 8 for badge designations up to textSize + 3 = 15 for classic company names, so changing it
     * scales every text on the card together.
     */
    public int textSize;
    /**
     * Running bottom edge of the most recently drawn text, taken from addText's return value. Each
     * block places its next item a fixed gap below it, so where a later item lands depends on
     * which earlier fields were present.
     */
    public int lastBottom;
    /**
     * Bold face that render derives from the regular Lato face. It is used for names,
     * designations, company names and taglines.
     */
    public Typeface boldFont;
    /**
     * Regular Lato face that render loads from the app's assets. It draws the contact texts and is
     * used for most of the height estimates that position blocks before they are drawn.
     */
    public Typeface regularFont;
    /**
     * Five colours set by render. The layouts and backgrounds read indices 0 to 4, so a shorter
     * array would throw ArrayIndexOutOfBoundsException.
     */
    public int[] palette;
    /**
     * Fill colour of the logo circles, also passed to several link-width measurements. render
     * assigns it only in its variant 1 and default branches.
     */
    public int accentColor;
    /**
     * Height of the current contact row's text, measured before the row is drawn and used to
     * centre that row's icon or band on the text.
     */
    public int textHeight;
    /**
     * Estimated height of a block of items, computed before anything in it is drawn so that the
     * block's top can be chosen. Each block resets it to 0 or overwrites it first, except in the
     * default layout's contact estimate, which scales the previous value.
     */
    public int blockHeight;
    /**
     * Card contents, cast from renderRequest.data in render. Every layout tests each string for
     * null and for equalsIgnoreCase(""), and skips both the drawing and the link for an absent
     * field.
     */
    public CardData cardData;
    /**
     * Card width in pixels, 340 after render. Many x positions are integer-truncated percentages
     * of it, and the literal 170 used throughout is half of it.
     */
    public float width;
    /**
     * Card height in pixels, 208 after render. The literal 104 used for midlines throughout is
     * half of it.
     */
    public float height;
    /**
     * Start of the current timing window. The classic layout and each drawPage branch set it.
     */
    public long startTime;
    /**
     * Style selector: 0 gives the classic layout, 1 the badge layout, and any other value the
     * default layout. layouts, drawPage, render and drawIcon all use the same mapping.
     */
    public final int variant;

    /**
     * Only variant is fixed here. Every other field is filled by render, so layouts, drawPage and
     * drawIcon need a prior render call on this instance.
     */
    public CardTemplate18(int variant) {
        this.variant = variant;
    }

    /**
     * Runs the layout for this variant. Each layout reads the fields render sets (cardData,
     * palette, fonts, width, height, spacing) and ends by passing its collected link rectangles to
     * export.
     */
    public final void layouts(Context context) {
        switch (variant) {
            case 0:
                layoutClassic(context);
                break;
            case 1:
                layoutBadge(context);
                break;
            // Default layout. The front side has a profile photo right of centre, name and
            // designation top left, and contact rows below them. The back side has a small logo
            // with the company name and tagline centred under it.
            default:
            {
                // startRow remembers the front side's page. If no drawIcon call has moved
                // activePage forward by the end of the front, the back-side links below get
                // activePage + 1.
                int startRow = activePage;
                // Link rectangles keyed by name, kept in insertion order. Putting the same key
                // twice replaces the earlier rectangle.
                LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
                // Photo radius is 16% of width, (int) 54.4 = 54, centred at x = 65% (221) on the
                // midline y = 104. The bounds span 167..275 by 50..158. textBoxX holds the centre
                // x here, not a left margin.
                int logoWidth = (int) (width * 16 / 100);
                textBoxX = (int) ((width * 65) / 100);
                int startHeight = (int) (height / 2);

                // loadImage receives both the default drawable and the stored path, and its result
                // passes through cropHexagon before it is wrapped for drawing.
                Bitmap profileBitmap =
                        cropHexagon(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
                BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
                profileDrawable.setBounds(textBoxX - logoWidth, startHeight - logoWidth, textBoxX + logoWidth, startHeight + logoWidth);
                addBitmap(profileDrawable);
                // Link rectangles in this file store the left edge in x and the bottom edge in y.
                // Here x = 221 - 54 = 167 and y = 104 + 54 = 158, with both sides 108.
                if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement profileElement = new CardElement();
                    profileElement.link = cardData.profilePhotoPathLink;
                    profileElement.page = activePage;
                    profileElement.x = textBoxX - logoWidth;
                    profileElement.y = startHeight + logoWidth;
                    profileElement.height = profileElement.width = logoWidth * 2;
                    elements.put("Profile_page1", profileElement);
                }

                // Name block: left edge at 5.5% (18), 31% wide (105). blockHeight estimates the
                // name plus designation height so that textBoxY can place the block.
                textBoxX = (int) ((width * 5.5) / 100);
                textBoxWidth = (int) ((width * 31) / 100);
                // The estimate starts at 0, so with no name and no designation textBoxY becomes
                // (int) 83.2 = 83.
                blockHeight = 0;
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase(""))
                    blockHeight = (spacing * 4) + measureTextHeight(
                            textBoxWidth,
                            cardData.fullName.toUpperCase(),
                            palette[1],
                            Paint.Align.LEFT,
                            textSize + 1, regularFont, 2);
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase(""))
                    blockHeight += measureTextHeight(
                            textBoxWidth,
                            cardData.designation.toUpperCase(),
                            palette[1],
                            Paint.Align.LEFT,
                            textSize - 2, regularFont, 2);
                // Places the block so that 90% of its estimated height sits above 40% of the
                // height, which is 83.2. With a 16 px name, a 12 px designation and the 12 px of
                // spacing * 4, blockHeight = 40, 40 * 90 / 100 = 36, and textBoxY = (int) 47.2 =
                // 47.
                textBoxY = (int) (((height * 40) / 100) - ((blockHeight * 90) / 100));
                // lastBottom starts at the block top, so with no name the designation still starts
                // 7 px below that top.
                lastBottom = textBoxY;

                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase(""))
                    lastBottom = addText(
                            textBoxX,
                            textBoxY,
                            textBoxWidth,
                            cardData.fullName.toUpperCase(),
                            palette[1],
                            Paint.Align.LEFT,
                            textSize + 1, boldFont, 2);
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")
                        && cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                    // The link width is measured with the same text, size, bold face and box width
                    // as the drawn name. The rectangle then adds spacing * 2 = 6 px to it.
                    int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[0], Paint.Align.LEFT, textSize + 1,
                            boldFont, textBoxWidth);
                    CardElement nameElement = new CardElement();
                    nameElement.link = cardData.fullNameLink;
                    nameElement.page = activePage;
                    nameElement.x = textBoxX;
                    // (lastBottom - textBoxY) + textBoxY is simply lastBottom, the bottom of the drawn
                    // text. The height lastBottom - textBoxY is the text block's height, so the
                    // rectangle spans textBoxY to lastBottom.
                    nameElement.y = (lastBottom - textBoxY) + textBoxY;
                    nameElement.width = (spacing * 2) + textWidth;
                    nameElement.height = lastBottom - textBoxY;
                    elements.put("Name_Page1", nameElement);
                }
                // (int) (lastBottom + 7.5) truncates, so the designation starts 7 px below the
                // name's bottom.
                textBoxY = (int) (lastBottom + (spacing * 2.5));

                // The designation is drawn upper-case at textSize - 2 = 10 in palette[2]. Its
                // link, like the name's, spans from the text top to lastBottom and adds 6 px to
                // the measured width.
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    lastBottom = addText(
                            textBoxX,
                            textBoxY,
                            textBoxWidth,
                            cardData.designation.toUpperCase(),
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 2, boldFont, 2);
                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[2], Paint.Align.LEFT, textSize - 2,
                                boldFont, textBoxWidth);
                        CardElement designationElement = new CardElement();
                        designationElement.link = cardData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = textBoxX;
                        designationElement.y = (lastBottom - textBoxY) + textBoxY;
                        designationElement.width = (spacing * 2) + textWidth;
                        designationElement.height = lastBottom - textBoxY;
                        elements.put("Designation_Page1", designationElement);
                    }
                }

                // Contact textBoxY: icons at x = 10% (34), text 15 px further right at 49, wrapped
                // to 30% (102).
                textBoxX = (int) ((width * 10) / 100);
                // The contact text box is (int) 102.0 = 102 px wide.
                textBoxWidth = (int) ((width * 30) / 100);
                // With no contact number, 56% of the name-block estimate stays in blockHeight and
                // the email, address and website rows add to it. With a contact number, the next
                // statement replaces it.
                blockHeight = blockHeight * 56 / 100;
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase(""))
                    blockHeight = measureTextHeight(
                            textBoxWidth,
                            cardData.contactNumber.toUpperCase(),
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2) + spacing;
                // The email and address rows each add spacing * 3 = 9 px on top of their measured
                // height. The address is measured with 3 as the last argument, while the other
                // rows pass 2.
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    int sum = blockHeight + measureTextHeight(
                            textBoxWidth,
                            cardData.email,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
                    blockHeight = (spacing * 3) + sum;
                }
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    int sum = blockHeight + measureTextHeight(
                            textBoxWidth,
                            cardData.address,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 3);
                    blockHeight = (spacing * 3) + sum;
                }
                if (cardData.website != null && !cardData.website.equalsIgnoreCase(""))
                    blockHeight += measureTextHeight(
                            textBoxWidth,
                            cardData.website,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
                // Contact rows start at a fixed y of 104 + spacing * 6 = 122, below the card's
                // midline.
                textBoxY = (int) ((height / 2) + spacing * 6);

                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    // The measured height positions the icon: its centre goes textHeight / 2 below
                    // the row top. A 12 px line therefore puts the 9 px half-size icon's centre 6
                    // px down.
                    textHeight = measureTextHeight(
                            textBoxWidth,
                            cardData.contactNumber,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
                    // drawIcon can advance activePage when the icon would cross its limit. Every
                    // link recorded after that call, including those on the back side, then uses
                    // the new page.
                    drawIcon(textBoxX, textBoxY + textHeight / 2, spacing * 3, R.drawable.new_phone, "Contact_icon",
                            cardData.contactNumberLink, elements);
                    lastBottom = addText(
                            textBoxX + spacing * 5,
                            textBoxY,
                            textBoxWidth,
                            cardData.contactNumber,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.contactNumber, accentColor, Paint.Align.LEFT, textSize - 3,
                                regularFont, textBoxWidth);
                        CardElement contactElement = new CardElement();
                        contactElement.link = cardData.contactNumberLink;
                        contactElement.page = activePage;
                        contactElement.x = textBoxX + spacing * 5;
                        contactElement.y = (lastBottom - textBoxY) + textBoxY;
                        contactElement.width = (spacing * 2) + textWidth;
                        contactElement.height = lastBottom - textBoxY;
                        elements.put("Contact_Page1", contactElement);
                    }
                    // The row gap is (int) (lastBottom + 7.5F), which gives 7 px. Only rows that
                    // are present advance textBoxY, so missing fields leave no empty gap.
                    textBoxY = (int) (lastBottom + (spacing * 2.5F));
                }
                // The email, address and website rows repeat the contact row's steps: measure,
                // draw the icon at mid-text height, draw the text 15 px to the right, record the
                // link, then advance 7 px.
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    textHeight = measureTextHeight(
                            textBoxWidth,
                            cardData.email,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
                    drawIcon(textBoxX, textBoxY + textHeight / 2, spacing * 3, R.drawable.new_email, "Email_icon",
                            cardData.emailLink, elements);
                    lastBottom = addText(
                            textBoxX + spacing * 5,
                            textBoxY,
                            textBoxWidth,
                            cardData.email,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.email, accentColor, Paint.Align.LEFT, textSize - 3,
                                regularFont, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = cardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX + spacing * 5;
                        emailElement.y = (lastBottom - textBoxY) + textBoxY;
                        emailElement.width = textWidth;
                        emailElement.height = lastBottom - textBoxY;
                        elements.put("Email_Page1", emailElement);
                    }
                    textBoxY = (int) (lastBottom + (spacing * 2.5F));
                }
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    textHeight = measureTextHeight(
                            textBoxWidth,
                            cardData.address,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
                    drawIcon(textBoxX, textBoxY + textHeight / 2, spacing * 3, R.drawable.new_location, "Address_icon",
                            cardData.addressLink, elements);
                    lastBottom = addText(
                            textBoxX + spacing * 5,
                            textBoxY,
                            textBoxWidth,
                            cardData.address,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.address, accentColor, Paint.Align.LEFT, textSize - 3,
                                regularFont, textBoxWidth);
                        CardElement addressElement = new CardElement();
                        addressElement.link = cardData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = textBoxX + spacing * 5;
                        addressElement.y = (lastBottom - textBoxY) + textBoxY;
                        addressElement.width = textWidth;
                        addressElement.height = lastBottom - textBoxY;
                        elements.put("Address_Page1", addressElement);
                    }
                    textBoxY = (int) (lastBottom + (spacing * 2.5F));
                }
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    textHeight = measureTextHeight(
                            textBoxWidth,
                            cardData.website,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
                    drawIcon(textBoxX, textBoxY + textHeight / 2, spacing * 3, R.drawable.new_website, "Website_icon",
                            cardData.websiteLink, elements);
                    lastBottom = addText(
                            textBoxX + spacing * 5,
                            textBoxY,
                            textBoxWidth,
                            cardData.website,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.website, palette[3], Paint.Align.LEFT, textSize - 3,
                                regularFont, textBoxWidth);
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = textBoxX + spacing * 5;
                        websiteElement.y = (lastBottom - textBoxY) + textBoxY;
                        websiteElement.width = textWidth;
                        websiteElement.height = lastBottom - textBoxY;
                        elements.put("Website_Page1", websiteElement);
                    }
                }

                // If activePage is still the front side's page, the back items move to the next
                // page. If a drawIcon call already advanced it, the back stays on the page that
                // call reached.
                if (startRow == activePage)
                    activePage = activePage + 1;
                Bitmap logoBitmap =
                        cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                // Fixed bounds give a 34 px square centred on x 170, the card's horizontal middle,
                // with its bottom edge on the midline at 104. The link below records the same
                // square by its left edge 153 and bottom 104.
                logoDrawable.setBounds(153, 70, 187, 104);
                addBitmap(logoDrawable);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = 153;
                    logoElement.y = 104;
                    logoElement.width = 34;
                    logoElement.height = 34;
                    elements.put("Logo_pag2", logoElement);
                }
                // The 136 px box from 102 to 238 is centred on x 170, like the logo. That is why
                // the company and tagline links use x = 170 - textWidth / 2; a 60 px name gives x
                // = 140.
                textBoxX = 102;
                // Text starts on the midline, directly under the logo.
                textBoxY = 104;
                lastBottom = textBoxY;
                textBoxWidth = 136;

                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    lastBottom = addText(
                            textBoxX,
                            textBoxY,
                            textBoxWidth,
                            cardData.companyName,
                            palette[2],
                            Paint.Align.CENTER,
                            textSize + 1, boldFont, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.companyName, palette[2], Paint.Align.CENTER, textSize + 1, boldFont,
                                textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = 170 - textWidth / 2;
                        companyElement.y = (lastBottom - textBoxY) + textBoxY;
                        companyElement.width = textWidth;
                        companyElement.height = lastBottom - textBoxY;
                        elements.put("CompanyName_pag2", companyElement);
                    }
                }
                // This runs whether or not a company name was drawn. Without one, lastBottom is
                // still 104, so the tagline starts at 107.
                textBoxY = lastBottom + (spacing);

                // The tagline is drawn centred at textSize - 2 = 10 in palette[2], and its link
                // uses the same 170-centred x formula.
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    lastBottom = addText(
                            textBoxX,
                            textBoxY,
                            textBoxWidth,
                            cardData.tagLine,
                            palette[2],
                            Paint.Align.CENTER,
                            textSize - 2, boldFont, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.tagLine, palette[2], Paint.Align.CENTER, textSize - 2,
                                boldFont, textBoxWidth);
                        CardElement tagLineElement = new CardElement();
                        tagLineElement.link = cardData.tagLineLink;
                        tagLineElement.page = activePage;
                        tagLineElement.x = 170 - textWidth / 2;
                        tagLineElement.y = (lastBottom - textBoxY) + textBoxY;
                        tagLineElement.width = textWidth;
                        tagLineElement.height = lastBottom - textBoxY;
                        elements.put("Tagline_pag2", tagLineElement);
                    }
                }
                // Passes the link rectangles collected for both sides under the "Horizontal"
                // label.
                export("Horizontal", elements);
            }
                break;
        }
    }

    /**
     * Classic layout for variant 0. The front side has a logo disc with the company name and
     * tagline on the left, the name and designation right-aligned at the top right, and up to four
     * contact bands that step right and down. The back side repeats the logo, company name and
     * tagline centred. The whole pass is timed from startTime.
     */
    private void layoutClassic(Context context) {
        startTime = System.currentTimeMillis();

        int startRow = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        // The first estimate uses a box starting at spacing * 3 = 9 px, (int) 159.8 = 159 px wide.
        // It measures the company name at textSize + 3 = 15 and the tagline at textSize - 3 = 9,
        // both in regularFont.
        textBoxX = spacing * 3;
        textBoxWidth = (int) ((width * 47) / 100);
        blockHeight = 0;
        if (cardData.companyName != null &&
                !cardData.companyName.equalsIgnoreCase("")) {
            final int companyNameHeight =
                    measureTextHeight(
                            textBoxWidth,
                            cardData.companyName,
                            palette[3],
                            Paint.Align.LEFT,
                            textSize + 3, regularFont, 2);
            // The company name's share includes spacing * 2 = 6 px as the gap above the tagline.
            blockHeight = (spacing * (2)) + companyNameHeight;
        }
        if (cardData.tagLine != null &&
                !cardData.tagLine.equalsIgnoreCase(""))
            blockHeight +=
                    measureTextHeight(
                            textBoxWidth,
                            cardData.tagLine,
                            palette[3],
                            Paint.Align.LEFT,
                            textSize - 3,
                            regularFont, 2);

        // 31 is the logo circle radius. Adding 2 * 31 makes blockHeight cover the logo plus the
        // text, and textBoxY below becomes the circle centre. With no company name or tagline,
        // blockHeight 62 gives textBoxY = 104 - 31 + 31 = 104. With a 20 px company name,
        // blockHeight = 6 + 20 + 62 = 88 and textBoxY = 104 - 44 + 31 = 91.
        blockHeight = blockHeight + (31 * 2);

        textBoxY = (int) ((height / 2) - (blockHeight / 2) + 31);
        // The disc centre is at x = (int) 83.3 = 83. The accent disc is drawn before the logo
        // bitmap, so the bitmap covers it inside the same 62 px square.
        textBoxX = (int) ((width * 24.5) / 100);
        addCircle(textBoxX,
                textBoxY,
                31,
                accentColor,
                Paint.Style.FILL, 0);

        Bitmap logoBitmap =
                cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - 31,
                textBoxY - 31, textBoxX + 31, textBoxY + 31);
        addBitmap(logoDrawable);
        // The logo link's x is the square's left edge, 83 - 31 = 52, and its y is the square's
        // bottom edge, textBoxY + 31.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - 31;
            logoElement.y = textBoxY + 31;
            logoElement.width = 31 * 2;
            logoElement.height = 31 * 2;

            elements.put("Logo_Page1", logoElement);
        }

        textBoxX = spacing * 3;
        // The text box is 9 to 158, (int) 149.6 = 149 px wide, and centred text in it lines up
        // near the disc centre at 83.
        textBoxWidth = (int) (((width * 44) / 100));
        // Text starts one spacing below the circle's lower edge, at textBoxY + 31 + 3. lastBottom
        // takes the same value, so with no company name the later code reads that start point.
        lastBottom = textBoxY = textBoxY + 31 + spacing;

        if (cardData.companyName != null &&
                !cardData.companyName.equalsIgnoreCase("")) {
            // The company name is drawn upper-case, centred, bold at 15 in palette[1]. Its link is
            // measured with the same text and settings so that the rectangle matches the drawn
            // width.
            lastBottom = addText(
                    textBoxX,
                    textBoxY,
                    textBoxWidth,
                    cardData.companyName.toUpperCase(),
                    palette[1],
                    Paint.Align.CENTER,
                    textSize + 3, boldFont, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth =
                        measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, textSize + 3, boldFont,
                                textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                int currentStartWidth = textBoxX - (textWidth / 2);
                // For centred text, left edge = box left + half the box width - half the text
                // width. With textBoxX 9, innerWidth 149 and textWidth 60 this is 74 + 9 - 30 =
                // 53, using integer halves.
                companyElement.x = textBoxWidth / 2 + currentStartWidth;
                TemplateHelpers.setBottomAndWidth(lastBottom, textBoxY, textBoxY, companyElement, textWidth);
                companyElement.height = lastBottom - textBoxY;
                elements.put("CompanyName_Page1", companyElement);
            }
            // Only a drawn company name moves the cursor. The tagline therefore starts one spacing
            // below it or, without one, at the start point below the disc.
            textBoxY = lastBottom + spacing;
        }

        if (cardData.tagLine != null &&
                !cardData.tagLine.equalsIgnoreCase("")) {
            // The tagline is drawn upper-case in palette[4], bold at 9, in the same centred box.
            // Its link x uses the same centring formula as the company name's.
            lastBottom = addText(
                    textBoxX,
                    textBoxY,
                    textBoxWidth,
                    cardData.tagLine.toUpperCase(),
                    palette[4],
                    Paint.Align.CENTER,
                    textSize - 3, boldFont, 2);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth =
                        measureTextWidth(cardData.tagLine.toUpperCase(), palette[4], Paint.Align.CENTER, textSize - 3, boldFont,
                                textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = cardData.tagLineLink;
                tagLineElement.page = activePage;
                int currentStartWidth = textBoxX - (textWidth / 2);
                tagLineElement.x = textBoxWidth / 2 + currentStartWidth;
                TemplateHelpers.setBottomAndWidth(lastBottom, textBoxY, textBoxY, tagLineElement, textWidth);
                tagLineElement.height = lastBottom - textBoxY;
                elements.put("TagLine_Page1", tagLineElement);
            }
        }

        // The right column's box runs from 187 to 329, (int) 142.8 = 142 px wide, and starts 9 px
        // below the top edge. lastBottom starts there as well.
        textBoxX = (int) ((width * 55) / 100);
        textBoxWidth = (int) ((width * 42) / 100);
        lastBottom = textBoxY = spacing * 3;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            lastBottom = addText(
                    textBoxX,
                    textBoxY,
                    textBoxWidth,
                    cardData.fullName.toUpperCase(),
                    palette[1],
                    Paint.Align.RIGHT,
                    textSize + 1, boldFont, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth =
                        measureTextWidth(cardData.fullName.toUpperCase(), palette[1], Paint.Align.RIGHT, textSize + 1, boldFont,
                                textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // Right-aligned text ends at the box's right edge, so its left edge is textBoxX +
                // innerWidth - textWidth. For textWidth 80 that is 187 + 142 - 80 = 249.
                nameElement.x = textBoxX + textBoxWidth - textWidth;
                TemplateHelpers.setBottomAndWidth(lastBottom, textBoxY, textBoxY, nameElement, textWidth);
                nameElement.height = lastBottom - textBoxY;
                elements.put("Name_Page1", nameElement);
            }
            // spacing / 4 is integer division, so 3 / 4 = 0 and the designation starts exactly at
            // the name's bottom.
            textBoxY = lastBottom + spacing / 4;
        }

        // The designation is drawn upper-case at textSize - 4 = 8 in palette[4], right-aligned to
        // the same 329 edge. Its link x comes from the same right-edge formula as the name's.
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            lastBottom =
                    addText(
                    textBoxX,
                    textBoxY,
                    textBoxWidth,
                    cardData.designation.toUpperCase(),
                    palette[4],
                    Paint.Align.RIGHT,
                    textSize - 4, boldFont, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth =
                        measureTextWidth(cardData.designation.toUpperCase(), palette[4], Paint.Align.RIGHT, textSize - 4, boldFont,
                                textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX + textBoxWidth - textWidth;
                TemplateHelpers.setBottomAndWidth(lastBottom, textBoxY, textBoxY, designationElement, textWidth);
                designationElement.height = lastBottom - textBoxY;
                elements.put("Designation_Page1", designationElement);
            }
        }

        // The contact bands begin at y 72. The first band's text box starts at (int) 193.8 = 193
        // and is (int) 129.2 = 129 px wide.
        textBoxX = (int) ((width * 57) / 100);
        textBoxWidth = (int) ((width * 38) / 100);
        textBoxY = 72;

        // startWidth, 146.2, is the left end of the first band. Each present field moves the next
        // band 7% (23.8 px) right and spacing * 11 = 33 px down. With all four fields set, the
        // bands sit at y 72, 105, 138 and 171, start at x 146.2, 170, 193.8 and 217.6, and the
        // last one ends at 195, inside the 208 px height.
        float startWidth = (width * 43) / 100;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The band starts spacing * 2 left of startWidth on its top edge, runs to the card's
            // right edge, goes down spacing * 8 = 24 px, and comes back along the bottom. The
            // helper call and the two lineTo calls that follow shape the left end before close.
            Path path = TemplateHelpers.newPath();
            path.moveTo(startWidth - spacing * 2, textBoxY);
            path.lineTo(width, textBoxY);
            path.lineTo(width, textBoxY + spacing * 8);
            path.lineTo(startWidth + spacing, textBoxY + spacing * 8);
            TemplateHelpers.lineToBelow(spacing, 9.5F, textBoxY, path, startWidth + spacing * 4);
            path.lineTo(startWidth + spacing * 3.3F, textBoxY + spacing * 8);
            path.lineTo(startWidth + spacing, textBoxY + spacing * 8);
            path.close();
            // The band is filled in palette[1] before its icon and text, so they paint over it.
            addPath(path,
                    palette[1],
                    Paint.Style.FILL, 0, null, null, null);
            textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.RIGHT,
                    textSize - 2, regularFont, 2);
            // (int) (2.7 * 3) = (int) 8.1 = 8 is the icon half-size. The icon centre is at the
            // band's right text edge, textBoxX + textBoxWidth (322 for the first band), and at the
            // band's vertical middle, textBoxY + 12 (84).
            int logoWidth = (int) ((2.7) * spacing);
            drawIcon(textBoxX + textBoxWidth, textBoxY + spacing * 4, logoWidth, R.drawable.new_phone,
                    "Contact_icon", cardData.contactNumberLink, elements);
            // Centres the text on the band's middle (textBoxY + 12) by subtracting half the measured
            // height, then nudges it down spacing / 3 = 1 px.
            int textTop = textBoxY + spacing * 4 - (textHeight / 2) + spacing / 3;
            // The text is right-aligned in a box shifted spacing * 5 = 15 px left of textBoxX. It
            // therefore ends 15 px before the icon centre at textBoxX + innerWidth.
            lastBottom = addText(
                    textBoxX - spacing * 5,
                    textTop,
                    textBoxWidth,
                    cardData.contactNumber,
                    palette[2],
                    Paint.Align.RIGHT,
                    textSize - 3, regularFont, 2);

            // The link rectangle spans from textTop down to the returned bottom, with the width of
            // the right-aligned text.
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, accentColor, Paint.Align.RIGHT, textSize - 3, regularFont,
                        textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                // The link's left edge is the right end of the text box minus the measured width.
                // The right end is textBoxX - 15 + innerWidth, which is 307 for the first band.
                int currentStartWidth = (textBoxX - spacing * 5) + textBoxWidth;
                contactElement.x = currentStartWidth - textWidth;
                TemplateHelpers.setBottomAndWidth(lastBottom, textTop, textTop, contactElement, textWidth);
                contactElement.height = lastBottom - textTop;

                elements.put("Contact_Page1", contactElement);
            }

            // Only present fields advance to the next band, so a missing field leaves no empty
            // band behind.
            textBoxY = textBoxY + spacing * 11;

            // The text box is reset to the same 57% and 38% after the contact band, so the email
            // band's icon also sits at x 322.
            startWidth = startWidth + ((width * 7) / 100);
            textBoxX = (int) ((width * 57) / 100);
            textBoxWidth = (int) ((width * 38) / 100);
        }

        // The email band repeats the contact band's steps with startWidth and textBoxY already
        // advanced by the code above.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            Path path = TemplateHelpers.newPath();
            path.moveTo(startWidth - spacing * 2, textBoxY);
            path.lineTo(width, textBoxY);
            path.lineTo(width, textBoxY + spacing * 8);
            path.lineTo(startWidth + spacing, textBoxY + spacing * 8);
            TemplateHelpers.lineToBelow(spacing, 9.5F, textBoxY, path, startWidth + spacing * 4);
            path.lineTo(startWidth + spacing * 3.3F, textBoxY + spacing * 8);
            path.lineTo(startWidth + spacing, textBoxY + spacing * 8);
            path.close();
            addPath(path,
                    palette[1],
                    Paint.Style.FILL, 0, null, null, null);

            textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.RIGHT,
                    textSize - 2, regularFont, 2);
            int logoWidth = (int) ((2.7) * spacing);

            drawIcon(textBoxX + textBoxWidth, textBoxY + spacing * 4, logoWidth, R.drawable.new_email,
                    "new_email", cardData.emailLink, elements);
            int textTop = textBoxY + spacing * 4 - (textHeight / 2) + spacing / 3;
            lastBottom = addText(
                    textBoxX - spacing * 5,
                    textTop,
                    textBoxWidth,
                    cardData.email,
                    palette[2],
                    Paint.Align.RIGHT,
                    textSize - 3, regularFont, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, accentColor, Paint.Align.RIGHT, textSize - 3, regularFont,
                        textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                int currentStartWidth = (textBoxX - spacing * 5) + textBoxWidth;
                emailElement.x = currentStartWidth - textWidth;
                TemplateHelpers.setBottomAndWidth(lastBottom, textTop, textTop, emailElement, textWidth);
                emailElement.height = lastBottom - textTop;

                elements.put("Email_Page1", emailElement);
            }

            textBoxY = textBoxY + spacing * 11;

            startWidth = startWidth + ((width * 7) / 100);
            // Box widths shrink as textBoxX moves right, so the right edge stays fixed. 57% and
            // 38% give 193 + 129 = 322, 63% and 32% give 214 + 108 = 322, and 69% and 26% give 234
            // + 88 = 322.
            textBoxX = (int) ((width * 63) / 100);
            textBoxWidth = (int) ((width * 32) / 100);
        }

        // The address band uses the 63% and 32% box set after the email band, which puts its icon
        // at 214 + 108 = 322.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            Path path = TemplateHelpers.newPath();
            path.moveTo(startWidth - spacing * 2, textBoxY);
            path.lineTo(width, textBoxY);
            path.lineTo(width, textBoxY + spacing * 8);
            path.lineTo(startWidth + spacing, textBoxY + spacing * 8);
            TemplateHelpers.lineToBelow(spacing, 9.5F, textBoxY, path, startWidth + spacing * 4);
            path.lineTo(startWidth + spacing * 3.3F, textBoxY + spacing * 8);
            path.lineTo(startWidth + spacing, textBoxY + spacing * 8);
            path.close();
            addPath(path,
                    palette[1],
                    Paint.Style.FILL, 0, null, null, null);

            textHeight = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.RIGHT,
                    textSize - 2, regularFont, 2);
            int logoWidth = (int) ((2.7) * spacing);
            drawIcon(textBoxX + textBoxWidth, textBoxY + spacing * 4, logoWidth,
                    R.drawable.new_location,
                    "address_icons", cardData.addressLink, elements);
            // The address text top is computed inline with the same formula as textTop in the
            // bands above. The link code below repeats that expression three times, so any change
            // must be made in every copy.
            lastBottom = addText(
                    textBoxX - spacing * 5,
                    textBoxY + spacing * 4 - (textHeight / 2) + spacing / 3,
                    textBoxWidth,
                    cardData.address,
                    palette[2],
                    Paint.Align.RIGHT,
                    textSize - 3, regularFont, 2);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, accentColor, Paint.Align.RIGHT, textSize - 3, regularFont,
                        textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                int currentStartWidth = (textBoxX - spacing * 5) + textBoxWidth;
                addressElement.x = currentStartWidth - textWidth;
                TemplateHelpers.setBottomAndWidth(lastBottom, textBoxY + spacing * 4 - (textHeight / 2) + spacing / 3,
                        textBoxY + spacing * 4 - (textHeight / 2) + spacing / 3, addressElement, textWidth);
                addressElement.height = lastBottom - (textBoxY + spacing * 4 - (textHeight / 2) + spacing / 3);

                elements.put("Address_Page1", addressElement);
            }

            textBoxY = textBoxY + spacing * 11;

            startWidth = startWidth + ((width * 7) / 100);
            textBoxX = (int) ((width * 69) / 100);
            textBoxWidth = (int) ((width * 26) / 100);
        }

        // The website band uses the 69% and 26% box; 234 + 88 keeps its icon at 322.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            Path path = TemplateHelpers.newPath();
            path.moveTo(startWidth - spacing * 2, textBoxY);
            path.lineTo(width, textBoxY);
            path.lineTo(width, textBoxY + spacing * 8);
            path.lineTo(startWidth + spacing, textBoxY + spacing * 8);
            TemplateHelpers.lineToBelow(spacing, 9.5F, textBoxY, path, startWidth + spacing * 4);
            path.lineTo(startWidth + spacing * 3.3F, textBoxY + spacing * 8);
            path.lineTo(startWidth + spacing, textBoxY + spacing * 8);
            path.close();
            addPath(path,
                    palette[1],
                    Paint.Style.FILL, 0, null, null, null);

            textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.RIGHT,
                    textSize - 2, regularFont, 2);
            int logoWidth = (int) ((2.7) * spacing);
            drawIcon(textBoxX + textBoxWidth, textBoxY + spacing * 4, logoWidth,
                    R.drawable.new_website,
                    "new_website", cardData.websiteLink, elements);
            lastBottom = addText(
                    textBoxX - spacing * 5,
                    textBoxY + spacing * 4 - (textHeight / 2) + spacing / 3,
                    textBoxWidth,
                    cardData.website,
                    palette[2],
                    Paint.Align.RIGHT,
                    textSize - 3, regularFont, 2);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, palette[3], Paint.Align.RIGHT, textSize - 3, regularFont,
                        textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                int currentStartWidth = (textBoxX - spacing * 5) + textBoxWidth;
                websiteElement.x = currentStartWidth - textWidth;
                TemplateHelpers.setBottomAndWidth(lastBottom, textBoxY + spacing * 4 - (textHeight / 2) + spacing / 3,
                        textBoxY + spacing * 4 - (textHeight / 2) + spacing / 3, websiteElement, textWidth);
                websiteElement.height = lastBottom - (textBoxY + spacing * 4 - (textHeight / 2) + spacing / 3);

                elements.put("Website_Page1", websiteElement);
            }

        }

        // This is the same startRow rule as the other layouts: the back side gets the next page
        // unless drawIcon already moved activePage.
        if (startRow == activePage)
            activePage = activePage + 1;

        // The back-side estimate measures in a box from 85 to 255, 170 px wide, using the same
        // sizes as the front estimate, so the disc and text block are centred vertically the same
        // way.
        textBoxX = (int) (width * 25 / 100);
        textBoxWidth = (int) (width * 50 / 100);
        blockHeight = 0;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
            blockHeight = (spacing * 2) +
                    measureTextHeight(
                            textBoxWidth,
                            cardData.companyName,
                            palette[3],
                            Paint.Align.LEFT,
                            textSize + 3, regularFont, 2);

        if (cardData.tagLine != null &&
                !cardData.tagLine.equalsIgnoreCase(""))
            blockHeight +=
                    measureTextHeight(
                            textBoxWidth,
                            cardData.tagLine,
                            palette[3],
                            Paint.Align.LEFT,
                            textSize - 3,
                            regularFont, 2);

        blockHeight = blockHeight + (31 * 2);
        textBoxY = (int) ((height / 2) - (blockHeight / 2) + 31);
        // The back disc is centred on x 170, the card's middle, at the vertical centre the
        // estimate chose.
        textBoxX = (int) ((width / 2));
        addCircle(textBoxX,
                textBoxY,
                31,
                accentColor,
                Paint.Style.FILL, 0);

        Bitmap backLogoBitmap =
                cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable backLogoDrawable = new BitmapDrawable(context.getResources(), backLogoBitmap);
        backLogoDrawable.setBounds(textBoxX - 31,
                textBoxY - 31, textBoxX + 31, textBoxY + 31);
        addBitmap(backLogoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - 31;
            logoElement.y = textBoxY + 31;
            logoElement.width = 31 * 2;
            logoElement.height = 31 * 2;
            elements.put("Logo_Page2", logoElement);
        }

        // The company box runs from 68 to 272, 204 px wide, and is centred on 170, so the centred
        // text lines up under the disc.
        textBoxX = (int) ((width * 20 / 100));
        textBoxWidth = (int) (width * 60 / 100);

        // Text starts one spacing below the disc's lower edge, 34 px below its centre.
        lastBottom = textBoxY = textBoxY + 31 + spacing;
        if (cardData.companyName != null &&
                !cardData.companyName.equalsIgnoreCase("")) {
            lastBottom = addText(
                    textBoxX,
                    textBoxY,
                    textBoxWidth,
                    cardData.companyName.toUpperCase(),
                    palette[1],
                    Paint.Align.CENTER,
                    textSize + 3, boldFont, 2);

            if (cardData.companyNameLink != null &&
                    !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, textSize + 3,
                        boldFont,
                        textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                int currentStartWidth = textBoxX - (textWidth / 2);
                companyElement.x = textBoxWidth / 2 + currentStartWidth;
                TemplateHelpers.setBottomAndWidth(lastBottom, textBoxY, textBoxY, companyElement, textWidth);
                companyElement.height = lastBottom - textBoxY;
                elements.put("CompanyName_Page2", companyElement);
            }
            textBoxY = lastBottom + (spacing);
        }

        // The tagline box runs from 51 to 289, 238 px wide. It is wider than the company box but
        // still centred on 170. With no company name, the tagline starts at the start point below
        // the disc.
        textBoxX = (int) ((width * 15 / 100));

        textBoxWidth = (int) (width * 70 / 100);
        if (cardData.tagLine != null &&
                !cardData.tagLine.equalsIgnoreCase("")) {
            lastBottom = addText(
                    textBoxX,
                    textBoxY,
                    textBoxWidth,
                    cardData.tagLine.toUpperCase(),
                    palette[4],
                    Paint.Align.CENTER,
                    textSize - 3, boldFont, 2);

            if (cardData.tagLineLink != null &&
                    !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[4], Paint.Align.CENTER, textSize - 3,
                        boldFont,
                        textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = cardData.tagLineLink;
                tagLineElement.page = activePage;
                int currentStartWidth = textBoxX - (textWidth / 2);
                tagLineElement.x = textBoxWidth / 2 + currentStartWidth;
                TemplateHelpers.setBottomAndWidth(lastBottom, textBoxY, textBoxY, tagLineElement, textWidth);
                tagLineElement.height = lastBottom - textBoxY;
                elements.put("TagLine_Page2", tagLineElement);
            }
        }

        export("Horizontal", elements);

        // Elapsed time is measured from the startTime set at the top of this layout and logged
        // under its label.
        elapsedMillis = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedMillis, "", "Template________Details");
    }

    /**
     * Badge layout for variant 1. The front side has the name and designation centred on the left
     * with a two-colour rule, and contact rows with rules on the right. The back side has the
     * profile photo in a disc on an octagon at the left, and a small logo disc with the company
     * name and tagline at the right.
     */
    private void layoutBadge(Context context) {
        int startRow = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        // The name box runs from (int) 52.7 = 52 to 157, 105 px wide. Its estimate measures the
        // name at textSize + 1 = 13 and adds spacing * 4 = 12 px, then adds the designation
        // measured at textSize - 4 = 8.
        textBoxX = (int) ((width * 15.5) / 100);
        textBoxWidth = (int) ((width * 31) / 100);
        blockHeight = 0;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase(""))
            blockHeight = (spacing * 4) + measureTextHeight(
                    textBoxWidth,
                    cardData.fullName.toUpperCase(),
                    palette[0],
                    Paint.Align.CENTER,
                    textSize + 1, regularFont, 2);
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase(""))
            blockHeight += measureTextHeight(
                    textBoxWidth,
                    cardData.designation.toUpperCase(),
                    palette[2],
                    Paint.Align.CENTER,
                    textSize - 4, regularFont, 2);
        // Centres the estimated name block on the midline: textBoxY = 104 - blockHeight / 2.
        textBoxY = (int) (((height * 50) / 100) - (blockHeight / 2));

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            lastBottom = addText(
                    textBoxX,
                    textBoxY,
                    textBoxWidth,
                    cardData.fullName.toUpperCase(),
                    palette[0],
                    Paint.Align.CENTER,
                    textSize + 1, boldFont, 2);

            if (cardData.fullNameLink != null &&
                    !cardData.fullNameLink.equalsIgnoreCase("")) {
                // The link x is the box centre minus half the text width. 105 / 2 = 52 in integer
                // division, so x = 52 + 52 - textWidth / 2, which is 64 for an 80 px name. The
                // width adds spacing * 2 = 6.
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[0], Paint.Align.CENTER, textSize + 1, boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                int currentStartWidth = textBoxX - (textWidth / 2);
                nameElement.x = textBoxWidth / 2 + currentStartWidth;
                nameElement.y = (lastBottom - textBoxY) + textBoxY;
                nameElement.width = (spacing * 2) + textWidth;
                nameElement.height = lastBottom - textBoxY;
                elements.put("Name_Page1", nameElement);
            }
            // Two-colour rule one spacing below the name: palette[2] from textBoxX (52) to 31%
            // (105), then palette[3] from 105 to 46.5% (158). The split at 105 is next to the
            // middle of the 52..157 text box. Stroke width is 3 * 70 / 100 = 2.1.
            addLine(textBoxX, (int) ((width * 31) / 100), lastBottom + spacing, lastBottom + spacing, palette[2], Paint.Style.STROKE,
                    (spacing * 70) / 100.0F);
            addLine((int) ((width * 31) / 100), (int) ((width * 46.5) / 100), lastBottom + spacing, lastBottom + spacing, palette[3], Paint.Style.STROKE,
                    (spacing * 70) / 100.0F);

            // (int) (lastBottom + 7.5) puts the designation 7 px below the name's bottom, clear of
            // the rule drawn 3 px below it.
            textBoxY = (int) (lastBottom + (spacing * 2.5));
        }
        // The designation is drawn centred at 8 in palette[2], and its link x uses the same
        // centring formula as the name's.
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            lastBottom = addText(
                    textBoxX,
                    textBoxY,
                    textBoxWidth,
                    cardData.designation.toUpperCase(),
                    palette[2],
                    Paint.Align.CENTER,
                    textSize - 4, boldFont, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[2], Paint.Align.CENTER, textSize - 4, boldFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                int currentStartWidth = textBoxX - (textWidth / 2);
                designationElement.x = textBoxWidth / 2 + currentStartWidth;
                designationElement.y = (lastBottom - textBoxY) + textBoxY;
                designationElement.width = textWidth;
                designationElement.height = lastBottom - textBoxY;
                elements.put("Designation_Page1", designationElement);
            }
        }

        // Contact rows: the icon textBoxY is at 60% (204), and text sits 15 px further right at 219,
        // wrapped to 30% (102). blockHeight estimates the rows, including the spacing * 4 gaps, so
        // textBoxY can centre them on the midline.
        textBoxX = (int) (((width * 60) / 100));
        // The text box is (int) 102.0 = 102 px wide.
        textBoxWidth = (int) (((width * 30) / 100));
        blockHeight = 0;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase(""))
            blockHeight =
                    (spacing * 4) + measureTextHeight(
                            textBoxWidth,
                            cardData.contactNumber.toUpperCase(),
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            blockHeight = blockHeight +
                    measureTextHeight(
                            textBoxWidth,
                            cardData.email,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
            blockHeight = (spacing * (4)) + blockHeight;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            blockHeight = blockHeight +
                    measureTextHeight(
                            textBoxWidth,
                            cardData.address,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 3);
            blockHeight = (spacing * (4)) + blockHeight;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase(""))
            blockHeight = blockHeight +
                    measureTextHeight(
                            textBoxWidth,
                            cardData.website,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
        // With all four rows 12 px high, blockHeight = (12 + 12) + (12 + 12) + (12 + 12) + 12 =
        // 84, so textBoxY = (int) (104 - 42) = 62.
        textBoxY = (int) (((height / 2) - (blockHeight / 2)));

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(
                    textBoxWidth,
                    cardData.contactNumber,
                    palette[2],
                    Paint.Align.LEFT,
                    textSize - 3, regularFont, 2);
            // Here halfSize is the row's text height, so drawIcon's overflow test grows with the
            // text, while the glyph itself stays 10 px in this variant.
            drawIcon(textBoxX, textBoxY, textHeight, R.drawable.new_phone, "Contact_icon",
                    cardData.contactNumberLink, elements);
            lastBottom = addText(
                    textBoxX + spacing * 5,
                    textBoxY,
                    textBoxWidth,
                    cardData.contactNumber,
                    palette[2],
                    Paint.Align.LEFT,
                    textSize - 3, regularFont, 2);

            if (cardData.contactNumberLink != null &&
                    !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, accentColor, Paint.Align.LEFT, textSize - 3, regularFont, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = textBoxX + spacing * 5;
                contactElement.y = (lastBottom - textBoxY) + textBoxY;
                contactElement.width = textWidth;
                contactElement.height = lastBottom - textBoxY;
                elements.put("Contact_Page1", contactElement);
            }
            // Each row gets a set of rules. A vertical rule at textBoxX + 9 (213) runs from one
            // spacing below the row top to the text bottom. A horizontal rule one spacing below
            // the text comes in two colours: 212..253 in palette[1] and 253..294 in palette[2].
            // The (int) casts truncate 8.4 and 49.2. Stroke width is 1.5.
            addLine(textBoxX + spacing * 3, textBoxX + spacing * 3, textBoxY + spacing,
                    lastBottom, palette[1], Paint.Style.STROKE,
                    spacing / 2.0F);

            addLine((int) (textBoxX + spacing * 2.8),
                    (int) (textBoxX + spacing * 16.4), lastBottom + spacing, lastBottom + spacing,
                    palette[1], Paint.Style.STROKE, spacing / 2.0F);

            addLine((int) (textBoxX + spacing * 16.4), textBoxX + spacing * 30, lastBottom + spacing, lastBottom + spacing,
                    palette[2], Paint.Style.STROKE, spacing / 2.0F);

            // Rows are spacing * 4 = 12 px apart, matching the 12 px gaps counted in blockHeight
            // above.
            textBoxY = lastBottom + (spacing * 4);
        }
        // The email, address and website rows repeat the contact row's steps: icon, text at 219,
        // link, a vertical rule and a two-colour horizontal rule, then a 12 px gap.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textHeight =
                    measureTextHeight(
                            textBoxWidth,
                            cardData.email,
                            palette[2],
                            Paint.Align.LEFT,
                            textSize - 3, regularFont, 2);
            drawIcon(textBoxX, textBoxY, textHeight, R.drawable.new_email, "Email_icon", cardData.emailLink,
                    elements);
            lastBottom = addText(
                    textBoxX + spacing * 5,
                    textBoxY,
                    textBoxWidth,
                    cardData.email,
                    palette[2],
                    Paint.Align.LEFT,
                    textSize - 3, regularFont, 2);

            if (cardData.emailLink != null &&
                    !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, accentColor, Paint.Align.LEFT, textSize - 3, regularFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX + spacing * 5;
                emailElement.y = (lastBottom - textBoxY) + textBoxY;
                emailElement.width = textWidth;
                emailElement.height = lastBottom - textBoxY;
                elements.put("Email_Page1", emailElement);
            }
            addLine(textBoxX + spacing * 3, textBoxX + spacing * 3, textBoxY + spacing,
                    lastBottom, palette[1], Paint.Style.STROKE,
                    spacing / 2.0F);

            addLine((int) (textBoxX + spacing * 2.8),
                    (int) (textBoxX + spacing * 16.4), lastBottom + spacing, lastBottom + spacing,
                    palette[1], Paint.Style.STROKE, spacing / 2.0F);

            addLine((int) (textBoxX + spacing * 16.4), textBoxX + spacing * 30, lastBottom + spacing, lastBottom + spacing,
                    palette[2], Paint.Style.STROKE, spacing / 2.0F);

            textBoxY = lastBottom + (spacing * 4);
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(
                    textBoxWidth,
                    cardData.address,
                    palette[2],
                    Paint.Align.LEFT,
                    textSize - 3, regularFont, 2);
            drawIcon(textBoxX, textBoxY, textHeight, R.drawable.new_location, "Address_icon",
                    cardData.addressLink, elements);
            lastBottom = addText(
                    textBoxX + spacing * 5,
                    textBoxY,
                    textBoxWidth,
                    cardData.address,
                    palette[2],
                    Paint.Align.LEFT,
                    textSize - 3, regularFont, 2);

            if (cardData.addressLink != null &&
                    !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, accentColor, Paint.Align.LEFT, textSize - 3, regularFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX + spacing * 5;
                addressElement.y = (lastBottom - textBoxY) + textBoxY;
                addressElement.width = textWidth;
                addressElement.height = lastBottom - textBoxY;
                elements.put("Address_Page1", addressElement);
            }
            addLine(textBoxX + spacing * 3, textBoxX + spacing * 3, textBoxY + spacing,
                    lastBottom, palette[1], Paint.Style.STROKE,
                    spacing / 2.0F);

            addLine((int) (textBoxX + spacing * 2.8),
                    (int) (textBoxX + spacing * 16.4), lastBottom + spacing, lastBottom + spacing,
                    palette[1], Paint.Style.STROKE, spacing / 2.0F);

            addLine((int) (textBoxX + spacing * 16.4), textBoxX + spacing * 30, lastBottom + spacing, lastBottom + spacing,
                    palette[2], Paint.Style.STROKE, spacing / 2.0F);

            textBoxY = lastBottom + (spacing * 4);
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(
                    textBoxWidth,
                    cardData.website,
                    palette[2],
                    Paint.Align.LEFT,
                    textSize - 3, regularFont, 3);
            drawIcon(textBoxX, textBoxY, textHeight, R.drawable.new_website, "Website_icon",
                    cardData.websiteLink, elements);
            lastBottom = addText(
                    textBoxX + spacing * 5,
                    textBoxY,
                    textBoxWidth,
                    cardData.website,
                    palette[2],
                    Paint.Align.LEFT,
                    textSize - 3, regularFont, 2);

            if (cardData.websiteLink != null &&
                    !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, palette[3], Paint.Align.LEFT, textSize - 3, regularFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + spacing * 5;
                websiteElement.y = (lastBottom - textBoxY) + textBoxY;
                websiteElement.width = textWidth;
                websiteElement.height = lastBottom - textBoxY;
                elements.put("Website_Page1", websiteElement);
            }
            addLine(textBoxX + spacing * 3, textBoxX + spacing * 3, textBoxY + spacing,
                    lastBottom, palette[1], Paint.Style.STROKE,
                    spacing / 2.0F);

            addLine((int) (textBoxX + 2.8 * spacing),
                    (int) (textBoxX + spacing * 16.4), lastBottom + spacing, lastBottom + spacing,
                    palette[1], Paint.Style.STROKE, spacing / 2.0F);

            addLine((int) (textBoxX + spacing * 16.4), textBoxX + spacing * 30, lastBottom + spacing, lastBottom + spacing,
                    palette[2], Paint.Style.STROKE, spacing / 2.0F);
        }

        // The back-side items get the next page unless a drawIcon call already advanced
        // activePage.
        if (startRow == activePage)
            activePage = activePage + 1;

        // drawBadge runs first and overwrites textBoxX; the lines below set textBoxX to the same
        // 25.7% value for the photo circle.
        drawBadge();
        // The radius is (int) 30.6 = 30 and the centre x is (int) 87.38 = 87. The palette[2] disc
        // fits inside drawBadge's 36 px octagon around the same centre, (87, 104).
        int logoWidth = (int) (width * 9 / 100);
        textBoxX = (int) ((width * 25.7) / 100);
        int startHeight = (int) (height / 2);

        addCircle(textBoxX,
                startHeight,
                logoWidth,
                palette[2],
                Paint.Style.FILL, 0);

        // The photo is drawn after the octagon and the disc, so it covers them inside bounds 57 to
        // 117 by 74 to 134.
        Bitmap profileBitmap =
                cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(textBoxX - logoWidth, startHeight - logoWidth, textBoxX + logoWidth, startHeight + logoWidth);
        addBitmap(profileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = textBoxX - logoWidth;
            profileElement.y = startHeight + logoWidth;
            // height receives the value of the assignment, so width and height both become
            // logoWidth * 2 = 60.
            profileElement.height = profileElement.width = logoWidth * 2;
            elements.put("Barcode_Page2", profileElement);
        }

        // 30 * 60 / 100 = 18 is the logo disc's radius, and the logo's square is 36 px.
        logoWidth = logoWidth * 60 / 100;
        textBoxX = (int) (((width * 54.5) / 100));
        // The estimate measures the company name at textSize + 1 and the tagline at textSize - 4
        // in a box from (int) 185.3 = 185, 102 px wide.
        textBoxWidth = (int) (((width * 30) / 100));
        blockHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
            blockHeight = (spacing * 2) + measureTextHeight(
                    textBoxWidth,
                    cardData.companyName,
                    palette[3],
                    Paint.Align.LEFT,
                    textSize + 1, regularFont, 2);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))
            blockHeight +=
                    measureTextHeight(
                            textBoxWidth,
                            cardData.tagLine,
                            palette[3],
                            Paint.Align.LEFT,
                            textSize - 4, regularFont, 2);
        blockHeight = blockHeight + (logoWidth * 2);
        // Centres the logo plus text block on the midline. With no company name or tagline,
        // blockHeight is 36 and textBoxY = 104 - 18 + 18 = 104, the logo centre. Text then starts at
        // textBoxY + 18 + spacing.
        textBoxY = (int) ((height / 2) - (blockHeight / 2) + logoWidth);
        // The logo centre x is (int) 236.64 = 236. The company box drawn below, 185 + 102 / 2 =
        // 236, is centred on the same x.
        textBoxX = (int) ((width * 69.6) / 100);
        addCircle(textBoxX,
                textBoxY,
                logoWidth,
                accentColor,
                Paint.Style.FILL, 0);

        Bitmap logoBitmap =
                cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // The bounds make a 36 px square from 218 to 254 around the disc centre, and the link
        // records its left edge and bottom edge.
        logoDrawable.setBounds(textBoxX - logoWidth,
                textBoxY - logoWidth, textBoxX + logoWidth,
                textBoxY + logoWidth);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoWidth;
            logoElement.y = textBoxY + logoWidth;
            logoElement.width = logoWidth * 2;
            logoElement.height = logoWidth * 2;
            elements.put("Logo_Page2", logoElement);
        }

        textBoxX = (int) (((width * 54.5) / 100));
        textBoxWidth = (int) (((width * 30) / 100));
        // Text starts one spacing below the disc's lower edge, textBoxY + 18 + 3.
        textBoxY = textBoxY + logoWidth + spacing;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            lastBottom = addText(
                    textBoxX,
                    textBoxY,
                    textBoxWidth,
                    cardData.companyName,
                    palette[0],
                    Paint.Align.CENTER,
                    textSize + 1, boldFont, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName, palette[0], Paint.Align.CENTER, textSize + 1, boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                int currentStartWidth = textBoxX - (textWidth / 2);
                companyElement.x = textBoxWidth / 2 + currentStartWidth;
                TemplateHelpers.setBottomAndWidth(lastBottom, textBoxY, textBoxY, companyElement, textWidth);
                companyElement.height = lastBottom - textBoxY;
                elements.put("CompanyName_Page2", companyElement);
            }
            // spacing / 2 = 1 in integer division, so the tagline starts 1 px above the company
            // name's bottom. Without a company name, it starts at the point below the disc.
            textBoxY = lastBottom - spacing / 2;
        }
        // The tagline box starts at (int) 192.1 = 192 and is (int) 88.4 = 88 px wide, spanning 192
        // to 280, again centred on 236.
        textBoxX = (int) (((width * 56.5) / 100));
        textBoxWidth = (int) (((width * 26) / 100));
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            lastBottom = addText(
                    textBoxX,
                    textBoxY,
                    textBoxWidth,
                    cardData.tagLine,
                    palette[3],
                    Paint.Align.CENTER,
                    textSize - 4, boldFont, 2);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine, palette[3], Paint.Align.CENTER, textSize - 4,
                        boldFont, textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = cardData.tagLineLink;
                tagLineElement.page = activePage;
                int currentStartWidth = textBoxX - (textWidth / 2);
                tagLineElement.x = textBoxWidth / 2 + currentStartWidth;
                TemplateHelpers.setBottomAndWidth(lastBottom, textBoxY, textBoxY, tagLineElement, textWidth);
                tagLineElement.height = lastBottom - textBoxY;
                elements.put("TagLine_Page2", tagLineElement);
            }
        }
        // Passes the link rectangles from both sides, in the order they were added.
        export("Horizontal", elements);
    }

    /**
     * Paints the background of page 1 or page 2 for this variant on the inherited canvas, reusing
     * the shared paint and path. Other page numbers draw nothing. It reads palette, width, height
     * and spacing, so render must already have run.
     */
    @Override
    public final void drawPage(final int pageNumber) {
        switch (variant) {
            case 0: {
                startTime = System.currentTimeMillis();
                // paint.reset() inside each page branch discards this style, so it only stays in
                // effect for page numbers other than 1 and 2.
                paint.setStyle(Paint.Style.FILL);
                if (pageNumber == 1) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    // The whole card is filled with palette[0] first, and everything after it
                    // draws on top.
                    canvas.drawRect(0, 0, width, height, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing);
                    // The shadow has a blur of spacing (3), is offset 4.5 px to the left and uses
                    // palette[3]. It applies to all four stripes because the paint is not reset
                    // between them.
                    paint.setShadowLayer(spacing, -spacing * 1.5F, 0, palette[3]);
                    path.reset();
                    // Draws four parallel stroked stripes, resetting the path before each one.
                    // Their bottom ends are at 60, 63, 66 and 69% of the width (204, 214.2, 224.4
                    // and 234.6), 10.2 px apart.
                    TemplateHelpers.moveToDivided(width, 36, 100, path, 0);
                    path.lineTo(width * 60 / 100, height);
                    canvas.drawPath(path, paint);
                    path.reset();
                    TemplateHelpers.moveToDivided(width, 39, 100, path, 0);
                    path.lineTo(width * 63 / 100, height);
                    canvas.drawPath(path, paint);
                    path.reset();
                    TemplateHelpers.moveToDivided(width, 42, 100, path, 0);
                    path.lineTo(width * 66 / 100, height);
                    canvas.drawPath(path, paint);
                    path.reset();
                    TemplateHelpers.moveToDivided(width, 45, 100, path, 0);
                    path.lineTo(width * 69 / 100, height);
                    canvas.drawPath(path, paint);
                }
                if (pageNumber == 2) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    canvas.drawRect(0, 0, width, height, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(palette[1]);
                    paint.setStrokeWidth(spacing * 1.4F);
                    // The page 2 frame is a rectangle inset spacing * 5 = 15 px, from (15, 15) to
                    // (325, 193), stroked 4.2 px wide in palette[1].
                    canvas.drawRect(spacing * 5, spacing * 5, width - spacing * 5, height - spacing * 5, paint);
                }
                elapsedMillis = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedMillis, "", "Template________Background");
            }
            break;
            case 1: {
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                if (pageNumber == 1) {
                    // drawAccentShapes resets the paint itself, so the FILL style set above does
                    // not carry into it.
                    drawAccentShapes(spacing);
                }
                if (pageNumber == 2) {
                    canvas.save();
                    // Rotates 180° about (170, 104), the card's centre, so page 2 shows page 1's
                    // shapes turned through the centre. save and restore keep the rotation from
                    // affecting later drawing.
                    canvas.rotate(180f, 340 / 2, 208 / 2);
                    drawAccentShapes(spacing);
                    canvas.restore();
                }
                elapsedMillis = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedMillis, "", "Template________Background");
            }
            break;
            default: {
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                if (pageNumber == 1) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    canvas.drawRect(0, 0, width, height, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(3);
                    paint.setColor(palette[1]);
                    path.reset();
                    // The right panel's points are (245, 0), (340, 0), (340, 208), (245, 208) and
                    // (290, 104). The last point cuts a V into the panel's left side with its tip
                    // on the midline. The repeated lineTo(width, 0) adds no new point, and the
                    // stroke width set above has no effect on a FILL.
                    path.moveTo(spacing * 25 + 170, 0);
                    path.lineTo(width, 0);
                    path.lineTo(width, 0);
                    path.lineTo(width, height);
                    path.lineTo(spacing * 25 + 170, height);
                    path.lineTo(spacing * 40 + 170, 104);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2);
                    paint.setColor(palette[1]);
                    path.reset();
                    // An open bracket stroked 2 px in palette[1]: from (224, 48.5) left to (185,
                    // 48.5), to a tip at (155, 104), then out to (185, 159.5) and (224, 159.5).
                    path.moveTo(spacing * 18 + 170, 104 - (spacing * (float) 18.5));
                    path.lineTo(spacing * 5 + 170, 104 - (spacing * (float) 18.5));
                    path.lineTo(-spacing * 5 + 170, 104);
                    path.lineTo(spacing * 5 + 170, 104 + (spacing * (float) 18.5));
                    path.lineTo(spacing * 18 + 170, 104 + (spacing * (float) 18.5));
                    canvas.drawPath(path, paint);

                    path.reset();
                    // A horizontal rule runs from the bracket's tip at (155, 104) to the left card
                    // edge.
                    path.moveTo(-spacing * 5 + 170, 104);

                    path.lineTo(0, 104);

                    canvas.drawPath(path, paint);


                }
                if (pageNumber == 2) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    canvas.drawRect(0, 0, width, height, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(3);
                    paint.setColor(palette[1]);
                    path.reset();
                    // This is the same right panel as on page 1, with its V tip at (290, 104).
                    path.moveTo(spacing * 25 + 170, 0);
                    path.lineTo(width, 0);
                    path.lineTo(width, 0);
                    path.lineTo(width, height);
                    path.lineTo(spacing * 25 + 170, height);
                    path.lineTo(spacing * 40 + 170, 104);
                    path.close();
                    canvas.drawPath(path, paint);


                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2);
                    paint.setColor(palette[1]);

                    path.reset();
                    // A short rule runs from the panel's V tip at (290, 104) left to the bracket
                    // tip at (272, 104).
                    path.moveTo(spacing * 40 + 170, 104);
                    path.lineTo(spacing * 34 + 170, 104);

                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2);
                    paint.setColor(palette[1]);
                    path.reset();
                    // The bracket's corners are (200, 44), (242, 44), the tip (272, 104), (242,
                    // 164) and (200, 164); spacing * 20 = 60 above and below the midline.
                    path.moveTo(spacing * 10 + 170, 104 - spacing * 20);
                    path.lineTo(spacing * 24 + 170, 104 - spacing * 20);
                    path.lineTo(spacing * 34 +170, 104);
                    path.lineTo(spacing * 24 + 170, 104 + spacing * 20);
                    path.lineTo(spacing * 10 + 170, 104 +spacing *20);
                    canvas.drawPath(path, paint);


                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(3);
                    paint.setColor(palette[1]);
                    path.reset();
                    // Mirrors the right panel about x 170, with points (95, 0), (0, 0), (0, 208),
                    // (95, 208) and the V tip at (50, 104).
                    path.moveTo(170 - spacing * 25,0);

                    path.lineTo(0, 0);

                    path.lineTo(0, 0);

                    path.lineTo(0, height);
                    path.lineTo(170 - (spacing * 25),height);
                    path.lineTo(170 -spacing * 40, 104);
                    path.close();
                    canvas.drawPath(path, paint);


                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2);
                    paint.setColor(palette[1]);
                    path.reset();
                    // A rule runs from (50, 104) to (68, 104). The bracket that follows mirrors
                    // the right one about x 170, with its tip at (68, 104).
                    path.moveTo(170 -spacing * 40, 104);
                    path.lineTo(170 -spacing * 34, 104);

                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2);
                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(170 - spacing * 10, 104 - spacing * 20);
                    path.lineTo(170 -spacing * 24, 104 - spacing * 20);
                    path.lineTo(170 -spacing * 34, 104);
                    path.lineTo(170 -spacing * 24, 104 + spacing * 20);
                    path.lineTo(170 - spacing * 10, 104 +spacing *20);
                    canvas.drawPath(path, paint);
                }
                // Elapsed time is measured from the startTime set at the top of this branch.
                elapsedMillis = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedMillis, "", "Template________Background");
            }
            break;

        }
    }

    /**
     * Each branch calls init first with the literal size 340 x 208, before width and height are
     * assigned. It then fills the fields the layout needs, runs layouts, and returns the bitmap
     * that init created.
     */
    public final Bitmap render(Context context, Activity activity, boolean setOpaque, boolean isPage2, RenderRequest renderRequest) {
        switch (variant) {
        case 1:
        {
            Bitmap bitmap = init(context, setOpaque, isPage2, 340, 208);

            // renderRequest.data must be a CardData, or the cast throws ClassCastException.
            cardData = (CardData) renderRequest.data;
            spacing = 3;
            width = 340;
            height = 208;
            accentColor = Color.YELLOW;
            textSize = 12;
            // The font is loaded from the asset path on every render call, and the bold face is
            // derived from it with Typeface.create.
            regularFont =
                    Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
            boldFont = Typeface.create(regularFont, Typeface.BOLD);
            // The variant 1 palette differs from the default branch's only in its first two
            // colours.
            palette = new int[] {Color.parseColor("#171717"), Color.parseColor("#ff9410"),
                    Color.parseColor("#e8d3b3"), Color.parseColor("#666666"), Color.parseColor("#d36f06")};
            layouts(context);
            return bitmap;
        }
        // Java matches case 0 by its label even though default is written before it, so default
        // handles every value other than 0 and 1.
        default: {
            Bitmap bitmap = init(context, setOpaque, isPage2, 340, 208);

            cardData = (CardData) renderRequest.data;
            spacing = 3;
            width = 340;
            height = 208;

            accentColor = Color.YELLOW;
            textSize = 12;
            regularFont =
                    Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
            boldFont = Typeface.create(regularFont, Typeface.BOLD);
            palette = new int[] {Color.parseColor("#2f2923"), Color.parseColor("#fa9416"),
                    Color.parseColor("#e8d3b3"), Color.parseColor("#666666"), Color.parseColor("#d36f06")};
            layouts(context);
            return bitmap;
        }
        case 0: {
        Bitmap bitmap = init(context, setOpaque, isPage2, 340, 208);

        cardData = (CardData) renderRequest.data;
        spacing = 3;
        width = 340;
        height = 208;

        textSize = 12;
        regularFont =
                Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        boldFont = Typeface.create(regularFont, Typeface.BOLD);
        // The classic palette supplies the background (0), the gold bands and names (1), the dark
        // contact text (2), the stripe shadow (3) and the tagline and designation colour (4).
        palette = new int[] {Color.parseColor("#343434"), Color.parseColor("#d0ad58"),
                Color.parseColor("#1a0300"), Color.parseColor("#151515"), Color.parseColor("#8d8572")};
        layouts(context);
        return bitmap;
        }
        }
    }

    /**
     * Octagon under the profile photo. Its half-size is 10.8% of width (36 at width 340), centred
     * at x = 25.7% (87) on y = 104. The corners are cut by spacing * 2 = 6 px and further rounded
     * by CornerPathEffect(6). It overwrites the textBoxX field, so callers must set textBoxX
     * again afterwards, as layoutBadge does.
     */
    public final void drawBadge() {
        int logoWidth = (int) (width * 10.8 / 100);
        textBoxX = (int) ((width * 25.7) / 100);
        int startHeight = (int) (height / 2);
        int pad = spacing * 2;
        Path badgePath = TemplateHelpers.newPath();
        // With a half-size of (int) 36.72 = 36, centre 87 and pad 6, the eight vertices are (57,
        // 68), (117, 68), (123, 74), (123, 134), (117, 140), (57, 140), (51, 134) and (51, 74).
        badgePath.moveTo(textBoxX - logoWidth + pad, startHeight - logoWidth);
        badgePath.lineTo(textBoxX + logoWidth - pad, startHeight - logoWidth);
        badgePath.lineTo(textBoxX + logoWidth, startHeight - logoWidth + pad);
        badgePath.lineTo(textBoxX + logoWidth, startHeight + logoWidth - pad);
        badgePath.lineTo(textBoxX + logoWidth - pad, startHeight + logoWidth);
        badgePath.lineTo(textBoxX - logoWidth + pad, startHeight + logoWidth);
        badgePath.lineTo(textBoxX - logoWidth, startHeight + logoWidth - pad);
        badgePath.lineTo(textBoxX - logoWidth, startHeight - logoWidth + pad);
        badgePath.close();
        // The octagon is filled in palette[1] through addPath, before the caller draws its disc
        // and photo over it.
        addPath(badgePath, palette[1], Paint.Style.FILL, 0, new CornerPathEffect(spacing * 2), null, null);
    }

    /**
     * Draws one contact icon for the current variant and, when link is non-empty,
     * records a link under key in elements. It may advance row, and the callers' startRow
     * check depends on that.
     */
    public final void drawIcon(int x, int y, int halfSize, int drawable, String key,
                               String link, LinkedHashMap<String, CardElement> elements) {
        switch (variant) {
            case 0: {
                // An icon that would reach past the limit goes to the next page at the stored offset
                int iconY = margin;
                // The test is halfSize / 4 + y + halfSize >= 340 - height2, in integer
                // pixels. With height2 at 0, a 9 px icon centred at y 150 gives 2 + 159 = 161,
                // which is below 340, so the icon stays at y. Only when the sum reaches
                // the limit does row advance and the icon move to y = height2. Each call that
                // overflows adds one to row, so several icons can advance it more than once in a
                // single layout pass.
                if (halfSize / 4 + (y + halfSize) >= 340 - margin)
                    activePage = activePage + 1;
                else
                    iconY = y;

                // The outline begins at the top-left corner and runs down the left side.
                // TemplateHelpers.quadTo receives the right edge's bottom and top points to finish
                // it.
                Path iconPath = new Path();
                int left = x - halfSize;
                // top and bottom are iconY ∓ halfSize, so the outline and the link square both
                // cover 2 * halfSize. The link stores left and bottom.
                float top = iconY - halfSize;
                iconPath.moveTo(left, top);
                int bottom = iconY + halfSize;
                iconPath.lineTo(left, bottom);
                float right = x + halfSize;
                TemplateHelpers.quadTo(iconPath, right, bottom, right, top);
                // The outline is stroked spacing / 2 = 1.5 px wide in palette[2], with its corners
                // rounded by CornerPathEffect(3).
                addPath(iconPath, palette[2], Paint.Style.STROKE, spacing / 2.0F, new CornerPathEffect(spacing), null, null);
                // The glyph is drawn at 80% of halfSize inside the outline, e.g. 8 * 80 / 100 = 6
                // for the classic contact icons.
                addDrawable(x, iconY, (halfSize * 80) / 100, drawable, palette[2], Paint.Style.STROKE);

                // The link uses activePage after any increment above, so it lands on the page
                // where the icon was placed. y is the square's bottom edge, as in the layouts.
                if (link != null &&
                        !link.equalsIgnoreCase("")) {
                    CardElement iconElement = new CardElement();
                    iconElement.link = link;
                    iconElement.page = activePage;
                    iconElement.x = left;
                    iconElement.y = bottom;
                    iconElement.height = iconElement.width = halfSize * 2;
                    elements.put(key, iconElement);
                }
            }
            break;
            case 1: {
                // This is the same overflow rule as variant 0: past the limit, activePage advances
                // and the icon moves to y = margin.
                int iconY = margin;
                if (halfSize / 4 + (y + halfSize) >= 340 - margin)
                    activePage = activePage + 1;
                else
                    iconY = y;

                // The glyph sits spacing * 2 left of x and half the icon size below
                // iconY. Its size is fixed at (int) (3 * 3.5) = 10, independent of halfSize.
                addDrawable(x - spacing * 2, halfSize / 2 + iconY,
                        (int) (spacing * 3.5),
                        drawable,
                        palette[1], Paint.Style.STROKE);
                // The link starts spacing to the right of x, and its y is iconY + halfSize.
                if (link != null &&
                        !link.equalsIgnoreCase("")) {
                    CardElement iconElement = new CardElement();
                    iconElement.link = link;
                    iconElement.page = activePage;
                    iconElement.x = x + spacing;
                    iconElement.y = iconY + halfSize;
                    iconElement.width = -halfSize;
                    iconElement.height = halfSize;
                    elements.put(key, iconElement);
                }
            }
            break;
            default:
            {
                // This is the same overflow test. Here the glyph is drawn with halfSize as its
                // size.
                int iconY = margin;
                if (halfSize / 4 + (y + halfSize) >= 340 - margin)
                    activePage = activePage + 1;
                else
                    iconY = y;
                // x passes through TemplateHelpers.scaleThenOffset with 50 and 100 for the glyph.
                // The link x below uses the same helper with 3 and 2.
                addDrawable(TemplateHelpers.scaleThenOffset(halfSize, 50, 100,
                        x), iconY, halfSize,
                        drawable,
                        palette[1], Paint.Style.STROKE);
                if (link != null &&
                        !link.equalsIgnoreCase("")) {
                    CardElement iconElement = new CardElement();
                    iconElement.link = link;
                    iconElement.page = activePage;
                    iconElement.x = TemplateHelpers.scaleThenOffset(halfSize, 3, 2,
                            x);
                    iconElement.y = iconY + halfSize;
                    iconElement.height = iconElement.width = halfSize * 2;
                    elements.put(key, iconElement);
                }
            }
            break;


        }
    }

    /**
     * Paints the badge variant's background: a palette[0] fill, a palette[1] tab on the right
     * edge, and a palette[1] panel on the left whose right side follows points 60 degrees apart on
     * circles around (104, 104). palette[0] and palette[4] shapes are then drawn inside it. It
     * resets the paint first and leaves its path effect, shadow and stroke settings on the paint
     * when it returns.
     */
    public final void drawAccentShapes(int spacingValue) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(palette[0]);
        canvas.drawRect(0, 0, width, height, paint);
        // CornerPathEffect(6) rounds every corner of the filled shapes. FILL_AND_STROKE also
        // strokes their edges with the default stroke width.
        paint.setPathEffect(new CornerPathEffect(spacingValue * 2));
        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        // The right tab runs from (340, 59) in to (334, 59), down a bevel to (328, 68), straight
        // to (328, 140), out to (334, 149) and back to the edge at (340, 149). It is 12 px deep
        // and spans y 59 to 149. The duplicated lineTo points add nothing to the shape.
        path.moveTo(width, 104 - (spacingValue * 15));
        path.lineTo(width - (spacingValue * 2), 104 - (spacingValue * 15));
        path.lineTo(width - (spacingValue * 4), 104 - (spacingValue * 12));
        path.lineTo(width - (spacingValue * 4), 104 + (spacingValue * 12));
        path.lineTo(width - (spacingValue * 2), 104 + (spacingValue * 15));
        path.lineTo(width, 104 + (spacingValue * 15));
        path.lineTo(width, 104 + (spacingValue * 15));
        path.lineTo(width, 104 - (spacingValue * 15));
        canvas.drawPath(path, paint);
        path.reset();
        // The left panel's top edge runs from (0, 0) to 170 - 18 = 152. Its right side then
        // follows points on a circle of radius spacingValue * 26 = 78 around (104, 104).
        path.moveTo(0, 0);
        path.lineTo(170 - (spacingValue * 6), 0);
        path.lineTo(170 - (spacingValue * 6), 0);
        double outerRadius = (float) (spacingValue * 26);
        double centerY = 104;
        float shift = spacingValue * 5;
        // This centre x reads the spacing field while the later ones read spacingValue. Both
        // callers pass spacing, so each gives 170 - 66 = 104.
        float x1 = (float) TemplateHelpers.cosineOffset(5.235987755982989, outerRadius, 170 - spacing * 22);
        float y1 = (float) TemplateHelpers.sineOffset(5.235987755982989, outerRadius, centerY);
        path.lineTo(x1 - shift, y1);
        path.lineTo(x1 - shift, y1);
        float angleDegrees = 300.0F;
        // The float counter takes the values 1, 2 and 3, giving exactly three vertices at 300, 360
        // and 420 degrees. x1 and y1 keep the last vertex after the loop.
        for (float i = 1; i <= 3; i++) {
            double angle = angleDegrees * Math.PI / 180.0;
            x1 = (float) TemplateHelpers.cosineOffset(angle, outerRadius, 170 - spacing * 22);
            y1 = (float) TemplateHelpers.sineOffset(angle, outerRadius, centerY);
            path.lineTo(x1, y1);
            angleDegrees += 60.0F;
        }
        // The panel leaves the circle 15 px (spacingValue * 5) left of the last vertex, drops to
        // (152, 208), runs to (0, 208) and returns up the left edge to the start.
        float startX = x1 - shift;
        path.lineTo(startX, y1);
        path.lineTo(startX, y1);
        path.lineTo(170 - (spacingValue * 6), height);
        path.lineTo(170 - (spacingValue * 6), height);
        path.lineTo(0, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);
        // The second shape is drawn in palette[0] with the same corner effect. It starts where the
        // panel left the circle, so it cuts into the panel's right side.
        paint.setColor(palette[0]);
        path.reset();
        path.moveTo(startX, y1);
        angleDegrees = 120.0F;
        // Vertices at 120, 180 and 240 degrees on the same 78 px circle.
        for (float i = 1; i <= 3; i++) {
            double angle = angleDegrees * Math.PI / 180.0;
            float x = (float) TemplateHelpers.cosineOffset(angle, outerRadius, 170 - spacingValue * 22);
            float y = (float) TemplateHelpers.sineOffset(angle, outerRadius, centerY);
            path.lineTo(x, y);
            angleDegrees += 60.0F;
        }
        double centerX = 170 - spacingValue * 22;
        float x2 = (float) TemplateHelpers.cosineOffset(5.235987755982989, outerRadius, centerX);
        float y2 = (float) TemplateHelpers.sineOffset(5.235987755982989, outerRadius, centerY);
        path.lineTo(x2 - shift, y2);
        path.lineTo(x2 - shift, y2);

        // The inner radius is 23.5 * 3 = 70.5. The loop below walks 240, 180 and 120 degrees in
        // reverse, so the shape becomes a band between the circles of radius 78 and 70.5, closed
        // by the 15 px shifted points at each end.
        double innerRadius = 23.5F * (float) spacingValue;
        x2 = (float) TemplateHelpers.cosineOffset(5.235987755982989, innerRadius, centerX);
        y2 = (float) TemplateHelpers.sineOffset(5.235987755982989, innerRadius, centerY);
        path.lineTo(x2 - shift, y2);
        path.lineTo(x2 - shift, y2);
        angleDegrees = 240.0F;
        for (float i = 1; i <= 3; i++) {
            double angle = angleDegrees * Math.PI / 180.0;
            float x = (float) TemplateHelpers.cosineOffset(angle, innerRadius, centerX);
            float y = (float) TemplateHelpers.sineOffset(angle, innerRadius, centerY);
            path.lineTo(x, y);
            angleDegrees -= 60.0F;
        }
        x2 = (float) TemplateHelpers.cosineOffset(1.0471975511965976, innerRadius, centerX);
        y2 = (float) TemplateHelpers.sineOffset(1.0471975511965976, innerRadius, centerY);
        path.lineTo(x2 - shift, y2);
        path.lineTo(x2 - shift, y2);
        // This outer point computes its x with Math.cos directly, and its y with the same helper
        // as the others.
        float outerX = (float) (Math.cos(1.0471975511965976) * outerRadius + centerX);
        float outerY = (float) TemplateHelpers.sineOffset(1.0471975511965976, outerRadius, centerY);
        path.lineTo(outerX - shift, outerY);
        canvas.drawPath(path, paint);
        // The stroke is 0.75 px wide in palette[4], with a 3 px blur shadow offset 3 px to the
        // right in palette[0].
        paint.setStrokeWidth(spacingValue / 4.0F);
        paint.setShadowLayer(spacing, spacing, 0, palette[0]);
        paint.setColor(palette[4]);
        paint.setStyle(Paint.Style.STROKE);

        // The radius spacingValue * 23.6 = 70.8 lies between the inner and outer radii, so the
        // stroke runs inside the band. It starts with a 15 px horizontal tick toward the shifted
        // point, and the loop adds the points at 360 and 420 degrees.
        double strokeRadius = spacingValue * 23.6F;
        float x = (float) TemplateHelpers.cosineOffset(5.235987755982989, strokeRadius, centerX);
        float y = (float) TemplateHelpers.sineOffset(5.235987755982989, strokeRadius, centerY);
        path.reset();
        path.moveTo(x - shift, y);
        path.lineTo(x, y);
        angleDegrees = 360.0F;
        for (float i = 1; i <= 2; i++) {
            double angle = angleDegrees * Math.PI / 180.0;
            x = (float) TemplateHelpers.cosineOffset(angle, strokeRadius, centerX);
            y = (float) TemplateHelpers.sineOffset(angle, strokeRadius, centerY);
            path.lineTo(x, y);
            angleDegrees += 60.0F;
        }
        // The stroke ends with another 15 px tick to the left of its last point, matching the tick
        // at its start.
        path.lineTo(x - shift, y);
        canvas.drawPath(path, paint);
    }
}
