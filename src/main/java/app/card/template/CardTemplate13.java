/*
 * Renders a two-page business card on a 340 by 208 canvas in one of three designs chosen by
 * variant. render sets up the bitmap through init, copies CardData from the request, fixes
 * spacing, fonts and a colour palette, then calls layout, which hands off to layoutFront,
 * layoutBack or the third design written inline. Each layout places text, logos and icons through
 * inherited CardRenderer helpers, carrying position in the shared textBoxX, textBoxY and
 * textBoxWidth fields and the current page in activePage, and gathers a link box for every item
 * whose link is non-empty into a LinkedHashMap given to export. drawPage paints the background
 * shapes of page 1 or 2 for the same variant. The icon helpers can advance activePage when an icon
 * would pass their limit, so the order of calls decides which page later items are recorded on.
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
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * All layout state lives in fields shared by render, layout, drawPage and the icon helpers; the
 * inherited textBoxX, textBoxY and textBoxWidth are rewritten before each block, so no block may
 * assume they still hold the values an earlier block left.
 */
public final class CardTemplate13 extends CardRenderer {
    /**
     * Design selector fixed at construction: 0 uses layoutFront, 1 uses layoutBack, and every
     * other value uses the third design, in layout, render, drawPage and drawIconBadge alike.
     */
    public final int variant;
    /**
     * startTime is taken at the start of each layout or drawPage branch; elapsedTime is the
     * milliseconds since then and is passed to TemplateHelpers.logElapsed with a label.
     */
    public long startTime;
    public long elapsedTime;
    /**
     * Set by render from request.data before layout runs. Each text field is drawn only when it is
     * non-null and not empty, and its link box is added only when the matching link field is also
     * non-null and not empty.
     */
    public CardData cardData;

    /**
     * The roles of the two faces change by variant: for variant 0 primaryFont is the bold form of
     * secondaryFont, for variant 1 secondaryFont is the bold form of primaryFont, and the third
     * design uses two different bold families.
     */
    public Typeface primaryFont;
    public Typeface secondaryFont;
    /**
     * render sets this to 12 in every variant. Layouts pass it with a small offset, such as
     * columnX + 3 which is 15, as the seventh argument of addText and of the matching measure
     * call, and the two calls get the same value so the link box matches the drawn text.
     */
    public int columnX = 0;

    /**
     * Half the side of the logo being placed, so bounds run from centre minus logoSize to centre
     * plus logoSize and logo link boxes are logoSize * 2 square. Each layout sets it just before
     * use: 13 then 27 in layoutFront, 27 then 17 in layoutBack, spacing * 5 in the third design.
     */
    public int logoSize;
    /**
     * Colours looked up by index. render builds nine entries for variant 0, four for variant 1 and
     * six for the third design, and the indexes read by each variant's layout, background and icon
     * branches stay within its own count.
     */
    public int[] palette;
    /**
     * Despite its name the layouts use this as a height: first a running total of measured text
     * heights for centring a block, then the height of the line being drawn. render gives it 61
     * only for the third design; a layout that does not reset it reads whatever value it last
     * held.
     */
    public int textWidth;

    /**
     * templateIndex becomes variant: 0 and 1 pick their own layouts and any other value picks the
     * third design.
     */
    public CardTemplate13(int templateIndex) { this.variant = templateIndex; }

    /**
     * Every branch reads cardData, the fonts, the palette and spacing, so render sets all of them
     * before calling this.
     */
    public final void layout(Context context) {
        switch (variant) {
            case 0: layoutFront(context); return;
            case 1: layoutBack(context); return;
            default:
                // Timing starts here so the logged time covers the whole third-design layout
                // including export.
                startTime = System.currentTimeMillis();
                // pageRow records the page the layout starts on; comparing it with activePage
                // later shows whether a helper has moved to another page.
                int rowBefore = activePage;
                // Link boxes keyed by element name. A LinkedHashMap keeps insertion order, so
                // export receives them in drawing order, and a repeated key replaces the earlier
                // box.
                LinkedHashMap map = new LinkedHashMap();
                int pageRow = activePage;
                if (rowBefore == pageRow) {
                    pageRow = rowBefore;
                }
                // The name sits at x 10 in a 156-wide box starting at y spacing * 7, which is 21
                // with spacing 3. If the name is empty textBottom stays 21, so the designation
                // still starts one spacing below that line.
                textBoxX = 10;
                int textBottom = spacing * 7;
                textBoxY = textBottom;
                textBoxWidth = 156;
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, columnX + 3, secondaryFont, 2);
                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        // The link box uses the measured text width, not the box width, so it
                        // covers only the drawn letters; text, colour, alignment, offset and font
                        // repeat those given to addText so both agree.
                        int width = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, columnX + 3, secondaryFont, textBoxWidth);
                        CardElement nameElement = new CardElement();
                        nameElement.link = cardData.fullNameLink;
                        nameElement.page = activePage;
                        nameElement.x = textBoxX;
                        // A CardElement y holds the bottom edge, top plus height: with textBoxY 21
                        // and textBottom 36 the box is 15 high and y is 36.
                        int textHeight = textBottom - textBoxY;
                        nameElement.y = textBoxY + textHeight;
                        nameElement.width = width;
                        nameElement.height = textHeight;
                        map.put("Name_Page1", nameElement);
                    }
                }
                // pageRow is brought up to the current page once the name block is placed.
                int rowAfter = activePage;
                if (pageRow != rowAfter) {
                    pageRow = rowAfter;
                }
                // The designation starts one spacing (3) below the name's bottom.
                textBoxY = spacing + textBottom;
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[4], Paint.Align.LEFT, columnX - 2, primaryFont, 2);
                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.designation, palette[4], Paint.Align.LEFT, columnX - 2, primaryFont, textBoxWidth);
                        CardElement designationElement = new CardElement();
                        designationElement.link = cardData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = textBoxX;
                        int textHeight = textBottom - textBoxY;
                        designationElement.y = textBoxY + textHeight;
                        designationElement.width = width;
                        designationElement.height = textHeight;
                        map.put("Designation_page1", designationElement);
                    }
                }
                // Contact rows use a left column, badges centred at x 20 and text from x 37 in a
                // 129-wide box, starting at the fixed y 110 whatever height the name block took.
                textBoxX = 37;
                textBoxWidth = 129;
                textBoxY = 110;
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    // Contact lines are centred vertically on their badge, so the text top is
                    // textBoxY minus half the measured height. With textBoxY 110 and height 10 the
                    // text runs from 105 to about 115, crossing the badge centre at 110.
                    int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, columnX - 3, primaryFont, 2);
                    // In the third design drawIconBadge can advance activePage when the badge
                    // would pass its limit, so it runs before the link box below reads activePage.
                    drawIconBadge(20, textBoxY, 11, R.drawable.new_phone, "Contact_icon_page1", cardData.contactNumberLink, map);
                    int halfHeight = textHeight / 2;
                    // addText returns the y below the drawn text, which becomes textBottom and
                    // sets the link box height.
                    textBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, columnX - 3, primaryFont, 2);
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.contactNumber, palette[4], Paint.Align.LEFT, columnX - 3, primaryFont, textBoxWidth);
                        CardElement contactElement = new CardElement();
                        contactElement.link = cardData.contactNumberLink;
                        contactElement.page = activePage;
                        contactElement.x = textBoxX;
                        // With textBoxY 110, half height 5 and textBottom 115, top is 105, height
                        // 10 and the box y is 115.
                        int top = textBoxY - halfHeight;
                        int height = textBottom - top;
                        contactElement.y = top + height;
                        contactElement.width = width;
                        contactElement.height = height;
                        map.put("Contact_Page1", contactElement);
                    }
                    // A vertical connector starts just below this badge (textBoxY + 11, the badge
                    // size) and runs for spacing * 4. The next row then starts spacing * 11 lower.
                    // With spacing 3: badge at 110, connector from 121 to 133, next badge at 143.
                    int lineTop = textBoxY + 11;
                    addLine(20, 20, lineTop, spacing * 4 + lineTop, palette[0], Paint.Style.STROKE, 2.0F);
                    textBoxY = spacing * 11 + textBoxY;
                }
                // Email follows the same row pattern; if the contact number is missing, email
                // takes y 110 because textBoxY only advances inside a row that is drawn.
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, columnX - 3, primaryFont, 2);
                    drawIconBadge(20, textBoxY, 11, R.drawable.new_email, "Email_Icon_page1", cardData.emailLink, map);
                    int halfHeight = textHeight / 2;
                    textBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, columnX - 3, primaryFont, 2);
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.email, palette[4], Paint.Align.LEFT, columnX - 3, primaryFont, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = cardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX;
                        int top = textBoxY - halfHeight;
                        int height = textBottom - top;
                        emailElement.y = top + height;
                        emailElement.width = width;
                        emailElement.height = height;
                        map.put("Email_page1", emailElement);
                    }
                    int lineTop = textBoxY + 11;
                    addLine(20, 20, lineTop, spacing * 4 + lineTop, palette[0], Paint.Style.STROKE, 2.0F);
                    textBoxY = spacing * 11 + textBoxY;
                }
                // Address is the last row, so it draws no connector and leaves textBoxY where it
                // is.
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, columnX - 3, primaryFont, 2);
                    drawIconBadge(20, textBoxY, 11, R.drawable.new_location, "Address_icon_page1", cardData.addressLink, map);
                    int halfHeight = textHeight / 2;
                    textBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, columnX - 3, primaryFont, 2);
                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.address, palette[4], Paint.Align.LEFT, columnX - 3, primaryFont, textBoxWidth);
                        CardElement addressElement = new CardElement();
                        addressElement.link = cardData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = textBoxX;
                        int top = textBoxY - halfHeight;
                        int height = textBottom - top;
                        addressElement.y = top + height;
                        addressElement.width = width;
                        addressElement.height = height;
                        map.put("Address_page1", addressElement);
                    }
                }
                // If a badge moved activePage away from the page pageRow recorded, activePage is
                // set to 1 before the logo block is placed.
                if (pageRow != activePage) {
                    activePage = 1;
                }
                // Height of the logo plus company name and tag line, used to center the block vertically
                int blockHeight = spacing * 5;
                // The logo counts only logoSize, its half height of 15, into blockHeight, while it
                // is drawn 30 tall.
                logoSize = blockHeight;
                textBoxWidth = 129;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    blockHeight += measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, columnX + 1, secondaryFont, 2);
                }
                // The tagline is measured at the narrower width it is later drawn in, 129 - 18 =
                // 111, so the measured height matches the drawn one.
                textBoxWidth -= spacing * 6;
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    int tagHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, columnX - 3, primaryFont, 2);
                    // TemplateHelpers.addSpacedHeight combines spacing, 3 and the tagline height
                    // with the running total, and its result replaces blockHeight.
                    blockHeight = TemplateHelpers.addSpacedHeight(spacing, 3, tagHeight, blockHeight);
                }
                // Centres the block about y 104: with blockHeight 45, logoY is 104 - 22 = 82 and
                // the logo spans y 67 to 97.
                int logoY = 104 - blockHeight / 2;
                textBoxY = logoY;
                // loadImage is given the fallback resource and cardData.logoPhotoPath; cropOval
                // then clips the result to an oval before it is wrapped in a drawable.
                Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                // Bounds form a 30-pixel square centred on (268, logoY) with logoSize 15, from x
                // 253 to 283.
                logoDrawable.setBounds(268 - logoSize, logoY - logoSize, logoSize + 268, logoSize + logoY);
                addBitmap(logoDrawable);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    // The link box matches the drawable bounds: left 253, bottom logoY + 15, side
                    // 30.
                    logoElement.x = 268 - logoSize;
                    logoElement.y = logoY + logoSize;
                    logoElement.height = logoElement.width = logoSize * 2;
                    map.put("Logo_Page1", logoElement);
                }
                textBoxWidth = 129;
                // A 129-wide box at x 204 spans 204 to 333, so centred company text sits about x
                // 268, under the logo.
                textBoxX = 204;
                // Company text starts half a spacing below the logo's bottom edge logoY +
                // logoSize; with spacing 3 integer division makes that 1.
                textBoxY = spacing / 2 + (logoY + logoSize);
                // textBottom starts at textBoxY so that, with no company name, the tagline goes
                // straight below the logo.
                textBottom = textBoxY;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, columnX + 1, secondaryFont, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, columnX + 1, secondaryFont, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        // For centred text the link box starts at the box centre minus half the
                        // text width: with width 80, 64 + 204 - 40 = 228.
                        companyElement.x = textBoxWidth / 2 + textBoxX - width / 2;
                        int textHeight = textBottom - textBoxY;
                        companyElement.y = textBoxY + textHeight;
                        companyElement.width = width;
                        companyElement.height = textHeight;
                        map.put("Company_Page1", companyElement);
                    }
                }
                textBoxWidth -= spacing * 6;
                // Recentre the narrower tagline box on x 268: with width 111, textBoxX is 268 -
                // 55 = 213.
                textBoxX = 268 - textBoxWidth / 2;
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    // With spacing 3, spacing / 3 and the spacing / 2 used above both evaluate to
                    // 1, so both gaps are one pixel.
                    textBoxY = spacing / 3 + textBottom;
                    textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, columnX - 3, primaryFont, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, columnX - 3, primaryFont, textBoxWidth);
                        CardElement tagLineElement = new CardElement();
                        tagLineElement.link = cardData.tagLineLink;
                        tagLineElement.page = activePage;
                        tagLineElement.x = textBoxWidth / 2 + textBoxX - width / 2;
                        int textHeight = textBottom - textBoxY;
                        tagLineElement.y = textBoxY + textHeight;
                        tagLineElement.width = width;
                        tagLineElement.height = textHeight;
                        map.put("Tag_Page1", tagLineElement);
                    }
                }
                // The page-two block moves to the next page only when activePage still equals
                // pageRow; if the page has already changed, that page is used as it stands.
                int currentPage = activePage;
                if (pageRow == currentPage) {
                    currentPage++;
                    activePage = currentPage;
                }
                // Page two repeats the logo block with its own numbers: a 153-wide company box,
                // centring about y 52 and the logo on x 170.
                int pageTwoBlockHeight = spacing * 5;
                logoSize = pageTwoBlockHeight;
                textBoxWidth = 153;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    pageTwoBlockHeight += measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, columnX + 1, secondaryFont, 2);
                }
                textBoxWidth -= spacing * 6;
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    int tagHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, columnX - 3, primaryFont, 2);
                    pageTwoBlockHeight = TemplateHelpers.addSpacedHeight(spacing, 3, tagHeight, pageTwoBlockHeight);
                }
                // With only the logo counted, pageTwoBlockHeight 15 gives pageTwoLogoY 45 and bounds 155..185
                // by 30..60.
                int pageTwoLogoY = 52 - pageTwoBlockHeight / 2;
                textBoxY = pageTwoLogoY;
                Bitmap pageTwoLogoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable pageTwoLogoDrawable = new BitmapDrawable(context.getResources(), pageTwoLogoBitmap);
                // Bounds form a 30-pixel square on x 170, from 155 to 185.
                pageTwoLogoDrawable.setBounds(170 - logoSize, pageTwoLogoY - logoSize, logoSize + 170, logoSize + pageTwoLogoY);
                addBitmap(pageTwoLogoDrawable);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = 170 - logoSize;
                    logoElement.y = pageTwoLogoY + logoSize;
                    logoElement.height = logoElement.width = logoSize * 2;
                    map.put("Logo_Page2", logoElement);
                }
                textBoxWidth = 153;
                // x 94 with width 153 spans 94 to 247, so centred company text sits about x 170
                // under the logo.
                textBoxX = 94;
                textBoxY = spacing / 2 + (pageTwoLogoY + logoSize);
                textBottom = textBoxY;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, columnX + 1, secondaryFont, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, columnX + 1, secondaryFont, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = textBoxWidth / 2 + textBoxX - width / 2;
                        int textHeight = textBottom - textBoxY;
                        companyElement.y = textBoxY + textHeight;
                        companyElement.width = width;
                        companyElement.height = textHeight;
                        map.put("Company_Page2", companyElement);
                    }
                }
                textBoxWidth -= spacing * 6;
                // The tagline box is 153 - 18 = 135 wide, recentred on 170: textBoxX = 170 - 67 =
                // 103.
                textBoxX = 170 - textBoxWidth / 2;
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    textBoxY = spacing / 3 + textBottom;
                    int tagBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, columnX - 3, primaryFont, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, columnX - 3, primaryFont, textBoxWidth);
                        CardElement tagLineElement = new CardElement();
                        tagLineElement.link = cardData.tagLineLink;
                        tagLineElement.page = activePage;
                        tagLineElement.x = textBoxWidth / 2 + textBoxX - width / 2;
                        int textHeight = tagBottom - textBoxY;
                        tagLineElement.y = textBoxY + textHeight;
                        tagLineElement.width = width;
                        tagLineElement.height = textHeight;
                        map.put("Tag_Page2", tagLineElement);
                    }
                }
                // The website sits at the foot of page two, centred in a box from x 85 to 255 and
                // vertically centred on y 180.
                textBoxX = 85;
                textBoxY = 180;
                textBoxWidth = 170;
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[4], Paint.Align.CENTER, columnX - 3, primaryFont, 2);
                    int halfHeight = textHeight / 2;
                    int webBottom = addText(textBoxX, textBoxY - halfHeight, textBoxWidth, cardData.website, palette[4], Paint.Align.CENTER, columnX - 3, primaryFont, 2);
                    int width = measureTextWidth(cardData.website, palette[4], Paint.Align.CENTER, columnX - 3, primaryFont, textBoxWidth);
                    int halfWidth = width / 2;
                    // The icon goes 10 pixels left of the centred text: textBoxWidth / 2 +
                    // textBoxX is 170, so a 60-wide text puts the icon at 170 - 30 - 10 = 130.
                    drawWebIcon(textBoxWidth / 2 + textBoxX - halfWidth - 10, textBoxY, 8, R.drawable.new_website, "Website_icon_page2", cardData.websiteLink, map);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = textBoxWidth / 2 + textBoxX - halfWidth;
                        int top = textBoxY - halfHeight;
                        // webBottom - top + top equals webBottom, the bottom edge, the same y rule
                        // as the other boxes.
                        websiteElement.y = webBottom - top + top;
                        websiteElement.width = width;
                        websiteElement.height = webBottom - (textBoxY - halfHeight);
                        map.put("Website_page2", websiteElement);
                    }
                }
                // export receives every link box gathered for this design; all three layouts pass
                // "Horizontal".
                export("Horizontal", map);
                elapsedTime = System.currentTimeMillis() - startTime;
                // Logs elapsedTime through TemplateHelpers with the label
                // "Template________Details".
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
                return;
        }
    }

    /**
     * Variant 0. Page one has a small square logo with company name and tagline on the left, and
     * name, designation and contact rows on the right; page two has a large square logo with
     * company name and tagline centred beneath it. Positions are fixed numbers on the 340 by 208
     * card, offset by multiples of spacing.
     */
    private void layoutFront(Context context) {
        startTime = System.currentTimeMillis();
        // rowBefore is the page the layout starts on; it decides later whether page-two items need
        // activePage moved on.
        int rowBefore = activePage;
        LinkedHashMap map = new LinkedHashMap();
        // The logo is a square of side 26 centred on (57, 31): bounds x 44 to 70 and y 18 to 44.
        // This design crops with cropRect, not the oval crop of the third design.
        logoSize = 13;
        Bitmap logoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(57 - logoSize, 31 - logoSize, logoSize + 57, logoSize + 31);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 57 - logoSize;
            logoElement.y = logoSize + 31;
            logoElement.height = logoElement.width = logoSize * 2;
            map.put("Logo_Page1", logoElement);
        }
        // The company name sits in a 91-wide box from x 10 to 101, starting at y 49 (spacing * 6 +
        // 31), five pixels below the logo bottom at 44.
        textBoxX = 10;
        int textBottom = spacing * 6 + 31;
        textBoxY = textBottom;
        textBoxWidth = 91;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[7], Paint.Align.CENTER, columnX, primaryFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.companyName.toUpperCase(), palette[7], Paint.Align.CENTER, columnX, primaryFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // The link box is centred on x 57, the logo centre, using the measured text width.
                companyElement.x = 57 - width / 2;
                int textHeight = textBottom - textBoxY;
                companyElement.y = textBoxY + textHeight;
                companyElement.width = width;
                companyElement.height = textHeight;
                map.put("CompanyName_Page1", companyElement);
            }
        }
        // The tagline starts half a spacing (1) below the company name, or below y 49 when there
        // is no company name.
        textBoxY = spacing / 2 + textBottom;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[8], Paint.Align.CENTER, columnX - 5, secondaryFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.tagLine.toUpperCase(), palette[8], Paint.Align.CENTER, columnX - 5, secondaryFont, textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = cardData.tagLineLink;
                tagLineElement.page = activePage;
                tagLineElement.x = 57 - width / 2;
                int textHeight = textBottom - textBoxY;
                // This box's y adds another spacing / 2 to top plus height, so with spacing 3 it
                // sits 1 below the drawn text bottom.
                tagLineElement.y = spacing / 2 + textBoxY + textHeight;
                tagLineElement.width = width;
                tagLineElement.height = textHeight;
                map.put("TagLine_Page1", tagLineElement);
            }
        }
        // The right column is 146 wide from x 187; name and designation are left aligned there.
        textBoxX = 187;
        textBoxWidth = 146;
        // Total height of name and designation, used to center them vertically
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textWidth = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, columnX + 2, primaryFont, 2);
        }
        // The half-spacing gap joins the total only when a designation follows the name.
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textWidth = spacing / 2 + textWidth;
            textWidth = textWidth + measureTextHeight(textBoxWidth, cardData.designation, palette[3], Paint.Align.LEFT, columnX - 4, primaryFont, 2);
        }
        // The name and designation block is centred about y 76. textBoxY is 76 minus the total
        // height, so a total of 20 puts textBoxY at 56.
        textBoxY = 76 - textWidth;
        // textBottom starts at textBoxY so that, with no name, the designation still gets a
        // starting y.
        textBottom = textBoxY;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // textWidth is overwritten with the name height alone. The name top is textBoxY minus
            // half of it, e.g. 56 - 5 = 51 for a height of 10.
            int nameHeight = textWidth = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, columnX + 2, primaryFont, 2);
            textBottom = addText(textBoxX, textBoxY - nameHeight / 2, textBoxWidth, cardData.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, columnX + 2, primaryFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, columnX + 2, primaryFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = 187;
                // textWidth now holds the name height alone, so top is the same y the name was
                // drawn at.
                int top = textBoxY - textWidth / 2;
                int height = textBottom - top;
                nameElement.y = top + height;
                nameElement.width = width;
                nameElement.height = height;
                map.put("Name_Page1", nameElement);
            }
        }
        // rowBefore is brought up to the current page after the name.
        int rowAfter = activePage;
        if (rowBefore != rowAfter) {
            rowBefore = rowAfter;
        }
        // The designation starts half a spacing below the name's bottom.
        textBoxY = spacing / 2 + textBottom;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textWidth = measureTextHeight(textBoxWidth, cardData.designation, palette[3], Paint.Align.LEFT, columnX - 4, primaryFont, 2);
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[3], Paint.Align.LEFT, columnX - 4, primaryFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.designation, palette[3], Paint.Align.LEFT, columnX - 4, primaryFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = 187;
                int height = designationBottom - textBoxY;
                designationElement.y = textBoxY + height;
                designationElement.width = width;
                designationElement.height = height;
                map.put("Designation_Page1", designationElement);
            }
            textBoxX = 204;
            textBoxWidth = 119;
            // Rules sit spacing * 5 below the designation bottom and are drawn only when a
            // designation exists. The second spans the contact textBoxY, x 204 to 323 (204 + 119).
            int lineY = spacing * 5 + designationBottom;
            addLine(TemplateHelpers.scaleThenOffset(spacing, 65, 10, 204), TemplateHelpers.scaleThenOffset(spacing, 25, 10, 204), lineY, lineY, palette[3], Paint.Style.STROKE, 1.0F);
            int contactRuleY = spacing * 5 + designationBottom;
            addLine(textBoxX, textBoxX + textBoxWidth, contactRuleY, contactRuleY, palette[3], Paint.Style.STROKE, 1.0F);
        }
        // Contact rows restart from y 72 whatever the designation's bottom was. Each present field
        // first adds spacing * 9 (27), so rows fall at 99, 126, 153 and 180 when all four exist,
        // and a missing field leaves no gap.
        textBoxX = 204;
        textBoxWidth = 119;
        textBoxY = 72;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textBoxY = spacing * 9 + textBoxY;
            textWidth = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, columnX - 4, primaryFont, 2);
            // The badge is centred spacing * 4 left of the text textBoxY (x 192 with spacing 3) with
            // size 9. Variant 0 badges never move to the next row.
            drawIconBadge(textBoxX - spacing * 4, textBoxY, spacing * 3, R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink, map);
            // The text top is the row centre minus half the measured height, so text and badge
            // share a centre: a 10-high line at row 99 runs from 94 to about 104.
            int phoneBottom = addText(textBoxX, textBoxY - textWidth / 2, textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, columnX - 4, primaryFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, columnX - 4, primaryFont, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = 204;
                int top = textBoxY - textWidth / 2;
                int height = phoneBottom - top;
                contactElement.y = top + height;
                contactElement.width = width;
                contactElement.height = height;
                map.put("Contact_Page1", contactElement);
            }
        }
        // Email repeats the row pattern: step 27, badge at x 192, text centred on the row.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBoxY = spacing * 9 + textBoxY;
            textWidth = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, columnX - 4, primaryFont, 2);
            drawIconBadge(textBoxX - spacing * 4, textBoxY, spacing * 3, R.drawable.new_email, "Email_icon", cardData.emailLink, map);
            int emailBottom = addText(textBoxX, textBoxY - textWidth / 2, textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, columnX - 4, primaryFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, columnX - 4, primaryFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = 204;
                int top = textBoxY - textWidth / 2;
                int height = emailBottom - top;
                emailElement.y = top + height;
                emailElement.width = width;
                emailElement.height = height;
                map.put("Email_Page1", emailElement);
            }
        }
        // Website repeats the same row pattern below email.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBoxY = spacing * 9 + textBoxY;
            textWidth = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, columnX - 4, primaryFont, 2);
            drawIconBadge(textBoxX - spacing * 4, textBoxY, spacing * 3, R.drawable.new_website, "Website_icon", cardData.websiteLink, map);
            int websiteBottom = addText(textBoxX, textBoxY - textWidth / 2, textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, columnX - 4, primaryFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.website, palette[2], Paint.Align.LEFT, columnX - 4, primaryFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 204;
                int top = textBoxY - textWidth / 2;
                int height = websiteBottom - top;
                websiteElement.y = top + height;
                websiteElement.width = width;
                websiteElement.height = height;
                map.put("Website_Page1", websiteElement);
            }
        }
        // Address is the last row and repeats the same pattern.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBoxY = spacing * 9 + textBoxY;
            textWidth = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, columnX - 4, primaryFont, 2);
            drawIconBadge(textBoxX - spacing * 4, textBoxY, spacing * 3, R.drawable.new_location, "Address_icon", cardData.addressLink, map);
            int addressBottom = addText(textBoxX, textBoxY - textWidth / 2, textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, columnX - 4, primaryFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT, columnX - 4, primaryFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = 204;
                int top = textBoxY - textWidth / 2;
                int height = addressBottom - top;
                addressElement.y = top + height;
                addressElement.width = width;
                addressElement.height = height;
                map.put("Address_Page1", addressElement);
            }
        }
        // Page-two items move to the next page only if no helper has changed activePage since
        // rowBefore was last set.
        int currentPage = activePage;
        if (rowBefore == currentPage) {
            currentPage++;
            activePage = currentPage;
        }
        // The page-two logo is a 54-pixel square centred on (170, 93): x 143 to 197, y 66 to 120.
        logoSize = 27;
        Bitmap pageTwoLogoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable pageTwoLogoDrawable = new BitmapDrawable(context.getResources(), pageTwoLogoBitmap);
        pageTwoLogoDrawable.setBounds(170 - logoSize, 93 - logoSize, logoSize + 170, logoSize + 93);
        addBitmap(pageTwoLogoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 170 - logoSize;
            logoElement.y = logoSize + 93;
            logoElement.height = logoElement.width = logoSize * 2;
            map.put("Logo_Page2", logoElement);
        }
        // The company name is centred in a 306-wide box from 17 to 323 (centre 170), starting at y
        // 123 (spacing * 10 + 93), three pixels below the logo bottom at 120.
        textBoxX = 17;
        textBoxWidth = 306;
        int companyBottom = spacing * 10 + 93;
        textBoxY = companyBottom;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, columnX + 2, secondaryFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, columnX + 2, secondaryFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 170 - width / 2;
                int height = companyBottom - textBoxY;
                companyElement.y = textBoxY + height;
                companyElement.width = width;
                companyElement.height = height;
                map.put("CompanyName_Page2", companyElement);
            }
        }
        // The tagline y comes from TemplateHelpers.scaleThenOffset of spacing, 3 and 4 with
        // companyBottom; without a company name companyBottom is still 123.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottom);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // Unlike page one, this tagline is drawn in the case it was typed in, not upper-cased.
            int tagBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[3], Paint.Align.CENTER, columnX - 5, secondaryFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.tagLine, palette[3], Paint.Align.CENTER, columnX - 5, secondaryFont, textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = cardData.tagLineLink;
                tagLineElement.page = activePage;
                tagLineElement.x = 170 - width / 2;
                int height = tagBottom - textBoxY;
                // As on page one, the box y adds an extra spacing / 2 beyond top plus height.
                tagLineElement.y = spacing / 2 + textBoxY + height;
                tagLineElement.width = width;
                tagLineElement.height = height;
                map.put("TagLine_Page2", tagLineElement);
            }
        }
        // Export and timing match the other layouts apart from the log label.
        export("Horizontal", map);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details_Time");
    }

    /**
     * Layout for variant 1. Page 1 has name, designation, address and a centred textBoxY of pinned
     * contact lines, with a rounded profile photo in the bottom-right corner. Page 2 has a round
     * logo, company name, tagline and the website at the foot.
     */
    private void layoutBack(Context context) {
        startTime = System.currentTimeMillis();
        // rowBefore is the page the layout starts on, compared again before page-two items are
        // placed.
        int rowBefore = activePage;
        LinkedHashMap map = new LinkedHashMap();
        textBoxX = 289;
        logoSize = 27;
        Bitmap profileBitmap = cropRoundRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0, 15);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        // With logoSize 27 the photo runs from (259, 127) to (334, 202): its far corner is 81 in
        // from the right and bottom edges, its near corner 27 >> 2 = 6 in, a 75-pixel square.
        profileDrawable.setBounds(340 - logoSize * 3, 208 - logoSize * 3, 340 - (logoSize >> 2), 208 - (logoSize >> 2));
        addBitmap(profileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            // The link box starts at (259, 127), taking the top edge as y here, and is 81 - 6 = 75
            // square, the size of the drawn photo.
            profileElement.x = 340 - logoSize * 3;
            profileElement.y = 208 - logoSize * 3;
            profileElement.height = profileElement.width = logoSize * 3 - logoSize / 4;
            map.put("Profile", profileElement);
        }
        // The name starts at (27, 20) in a 163-wide box, clear of the photo at x 259 and beyond.
        textBoxX = 27;
        int textBottom = 20;
        textBoxY = 20;
        textBoxWidth = 163;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, palette[2], Paint.Align.LEFT, columnX + 2, secondaryFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.fullName, palette[2], Paint.Align.LEFT, columnX + 2, secondaryFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                int height = textBottom - textBoxY;
                nameElement.y = textBoxY + height;
                nameElement.width = width;
                nameElement.height = height;
                map.put("Name", nameElement);
            }
        }
        int rowAfter = activePage;
        if (rowBefore != rowAfter) {
            rowBefore = rowAfter;
        }
        // The designation y comes from TemplateHelpers.scaleThenOffset of spacing, 3 and 4 with
        // the name's bottom, or with 20 when there is no name.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBottom);
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[1], Paint.Align.LEFT, columnX - 2, secondaryFont, 1);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.designation, palette[1], Paint.Align.LEFT, columnX - 2, secondaryFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                int height = textBottom - textBoxY;
                designationElement.y = textBoxY + height;
                designationElement.width = width;
                designationElement.height = height;
                map.put("Designation", designationElement);
            }
        }
        // The address sits spacing * 3 (9) below the designation, with text from x 40 in a
        // 149-wide box.
        textBoxX = 40;
        textBoxY = spacing * 3 + textBottom;
        textBoxWidth = 149;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textWidth = measureTextHeight(textBoxWidth - spacing * 3, cardData.address, palette[2], Paint.Align.LEFT, columnX - 3, primaryFont, 2);
            // The location badge is centred at x 30, spacing * 2 (6) below the address top, at
            // size 10.
            drawIconBadge(30, spacing * 2 + textBoxY, 10, R.drawable.new_location, "Address_icon", cardData.addressLink, map);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, columnX - 3, primaryFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.address, palette[1], Paint.Align.LEFT, columnX - 3, primaryFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                int height = textBottom - textBoxY;
                addressElement.y = textBoxY + height;
                addressElement.width = width;
                addressElement.height = height;
                map.put("Address", addressElement);
            }
        }
        textBoxWidth = 149;
        // Total height of the contact lines, used to center them vertically
        textWidth = 0;
        // Phone and email each add their height plus spacing * 2 (6); the website adds only its
        // height. Three 10-high lines give 16 + 16 + 10 = 42.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[1], Paint.Align.LEFT, columnX, primaryFont, 2);
            textWidth = spacing * 2 + phoneHeight;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = textWidth + measureTextHeight(textBoxWidth, cardData.email, palette[1], Paint.Align.LEFT, columnX, primaryFont, 2);
            textWidth = spacing * 2 + emailHeight;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textWidth += measureTextHeight(textBoxWidth, cardData.website, palette[1], Paint.Align.LEFT, columnX, primaryFont, 2);
        }
        // Centres the block on y 156: with a total of 42, textBoxY = 156 - 21 = 135.
        textBoxY = 156 - textWidth / 2;
        // Text sits from x 47, right of the pins that drawPinIcon always places at x 30.
        textBoxX = 47;
        textBoxWidth = 149;
        textWidth = 0;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = textWidth = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[1], Paint.Align.LEFT, columnX, primaryFont, 2);
            // The pin is centred on the middle of the text line, at textBoxY plus half its height.
            drawPinIcon(textBoxY + phoneHeight / 2, R.drawable.new_phone, "Phone_Icon", cardData.contactNumberLink, map);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[0], Paint.Align.LEFT, columnX - 3, primaryFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.contactNumber, palette[0], Paint.Align.LEFT, columnX - 3, primaryFont, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = textBoxX;
                int height = textBottom - textBoxY;
                contactElement.y = textBoxY + height;
                contactElement.width = width;
                contactElement.height = height;
                map.put("Contact", contactElement);
            }
            // Rows step a fixed 8 * 2.5 + spacing = 23 pixels (135, 158, 181 in the example),
            // whatever height was measured for centring; the cast drops the fraction of the float
            // sum.
            textBoxY = (int) (8 * 2.5F + textBoxY + spacing);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = textWidth = measureTextHeight(textBoxWidth, cardData.email, palette[1], Paint.Align.LEFT, columnX, primaryFont, 2);
            drawPinIcon(textBoxY + emailHeight / 2, R.drawable.new_email, "Email_Icon", cardData.emailLink, map);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[0], Paint.Align.LEFT, columnX - 3, primaryFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.email, palette[0], Paint.Align.LEFT, columnX - 3, primaryFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                int height = textBottom - textBoxY;
                emailElement.y = textBoxY + height;
                emailElement.width = width;
                emailElement.height = height;
                map.put("Email", emailElement);
            }
            textBoxY = (int) (8 * 2.5F + textBoxY + spacing);
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int websiteHeight = textWidth = measureTextHeight(textBoxWidth, cardData.website, palette[1], Paint.Align.LEFT, columnX, primaryFont, 2);
            drawPinIcon(textBoxY + websiteHeight / 2, R.drawable.new_website, "Website_Icon_1", cardData.websiteLink, map);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[0], Paint.Align.LEFT, columnX - 3, primaryFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.website, palette[0], Paint.Align.LEFT, columnX - 3, primaryFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                int height = textBottom - textBoxY;
                websiteElement.y = textBoxY + height;
                websiteElement.width = width;
                websiteElement.height = height;
                map.put("Website_pg1", websiteElement);
            }
            textBoxY = (int) (8 * 2.5F + textBoxY + spacing);
        }
        // Page-two items go one page on only when activePage still equals rowBefore.
        int currentPage = activePage;
        if (rowBefore == currentPage) {
            activePage = currentPage + 1;
        }
        // The page-two logo is an oval of radius 17 centred on (170, 62): x 153 to 187, y 45 to
        // 79.
        logoSize = 17;
        Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(170 - logoSize, 62 - logoSize, logoSize + 170, logoSize + 62);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 170 - logoSize;
            logoElement.y = logoSize + 62;
            logoElement.height = logoElement.width = logoSize * 2;
            map.put("Logo_pag2", logoElement);
        }
        // The company box runs from x 68 to 272, centred on 170, and starts at the logo's bottom,
        // 79.
        textBoxX = 68;
        textBoxY = logoSize + 62;
        textBottom = textBoxY;
        textBoxWidth = 204;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[2], Paint.Align.CENTER, columnX + 2, secondaryFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.companyName, palette[2], Paint.Align.CENTER, columnX + 2, secondaryFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // Centred link boxes here use 170, the box centre, minus half the text width.
                companyElement.x = 170 - width / 2;
                int height = textBottom - textBoxY;
                companyElement.y = textBoxY + height;
                companyElement.width = width;
                companyElement.height = height;
                map.put("CompanyName_pag2", companyElement);
            }
        }
        textBoxX = 68;
        // The tagline starts one spacing below the company name, or below y 79 when there is no
        // company name.
        textBoxY = textBottom + spacing;
        textBoxWidth = 204;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int tagBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER, columnX - 1, secondaryFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.tagLine, palette[2], Paint.Align.CENTER, columnX - 1, secondaryFont, textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = cardData.tagLineLink;
                tagLineElement.page = activePage;
                tagLineElement.x = 170 - width / 2;
                int height = tagBottom - textBoxY;
                tagLineElement.y = textBoxY + height;
                tagLineElement.width = width;
                tagLineElement.height = height;
                map.put("Tagline_pag2", tagLineElement);
            }
        }
        // The website block is a 272-wide box from x 34 to 306 (centre 170), with a size-6 badge
        // centred on (170, 182).
        textBoxX = 34;
        textBoxY = 182;
        textBoxWidth = 272;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            // In variant 1 drawIconBadge can advance activePage when the badge passes its limit,
            // and the link box below then records that page.
            drawIconBadge(170, textBoxY, 6, R.drawable.new_website, "Website_Icon", cardData.websiteLink, map);
            // The text y comes from TemplateHelpers.scaleThenOffset of spacing, 3 and 2 with the
            // badge y 182.
            int websiteBottom = addText(textBoxX, TemplateHelpers.scaleThenOffset(spacing, 3, 2, textBoxY), textBoxWidth, cardData.website, palette[0], Paint.Align.CENTER, columnX - 3, primaryFont, 1);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.website, palette[1], Paint.Align.CENTER, columnX - 3, primaryFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 170 - width / 2;
                // The box height runs from 182, the badge centre, to the bottom the text returned.
                int height = websiteBottom - textBoxY;
                websiteElement.y = textBoxY + height;
                websiteElement.width = width;
                websiteElement.height = height;
                map.put("Website_pge2", websiteElement);
            }
            textBoxY = textBoxY + 12 + spacing;
        }
        export("Horizontal", map);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Paints the background of page 1 or 2 for the current variant onto the inherited canvas with
     * the shared paint and path. For any other page number variants 1 and the third design paint
     * only their base colour, and variant 0 paints nothing; each branch logs its time.
     */
    @Override
    public final void drawPage(int page) {
        switch (variant) {
            case 0: {
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                if (page == 1) {
                    paint.setColor(palette[4]);
                    paint.setStyle(Paint.Style.FILL);
                    // The whole card is filled with palette[4] before the curved bands go on top.
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(spacing / 4.0F);
                    // A shadow of radius spacing * 5 (15), offset -spacing (3 to the left), in
                    // palette[5], so the curved edge casts its shadow onto the plain area to its
                    // left.
                    paint.setShadowLayer(spacing * 5, -spacing, 0.0F, palette[5]);
                    path.reset();
                    // The band edge runs from (119, 0) through a quadratic bend controlled at
                    // (170, 41.6) to (119, 83.2), then a second bend controlled at (68, 135.2) to
                    // (85, 208); closing along the bottom, right and top edges fills everything
                    // right of the curve.
                    path.moveTo(119.0F, 0.0F);
                    path.quadTo(170.0F, 41.6F, 119.0F, 83.2F);
                    path.quadTo(68.0F, 135.2F, 85.0F, 208.0F);
                    path.lineTo(340.0F, 208.0F);
                    path.lineTo(340.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    // reset clears every paint setting, the shadow included, so the middle band in
                    // palette[6] has no shadow and antialias is switched back on.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[6]);
                    path.reset();
                    // The middle band edge is the first one moved 10.2 to the right, with its
                    // first bend ending lower, at y 93.6.
                    path.moveTo(129.2F, 0.0F);
                    path.quadTo(180.2F, 41.6F, 129.2F, 93.6F);
                    path.quadTo(78.2F, 135.2F, 95.2F, 208.0F);
                    path.lineTo(340.0F, 208.0F);
                    path.lineTo(340.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    // The front band in palette[0] gets the same leftward shadow as the first
                    // band.
                    paint.setColor(palette[0]);
                    paint.setShadowLayer(spacing * 5, -spacing, 0.0F, palette[5]);
                    path.reset();
                    // The front edge starts further right at x 176.8 and bends in to (132.6, 93.6)
                    // before reaching the bottom at x 95.2.
                    path.moveTo(176.8F, 0.0F);
                    path.quadTo(197.2F, 41.6F, 132.6F, 93.6F);
                    path.quadTo(74.8F, 124.8F, 95.2F, 208.0F);
                    path.lineTo(340.0F, 208.0F);
                    path.lineTo(340.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    // Path and paint are cleared so later drawing starts without this branch's
                    // shadow or colour.
                    path.reset();
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                if (page == 2) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    paint.setColor(palette[1]);
                    // A blur of spacing * 30 (90) softens a circle of radius spacing * 50 (150)
                    // centred above the top edge at (272, -41.6), so only its lower part shows as
                    // a soft patch at the top right.
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 30, BlurMaskFilter.Blur.NORMAL));
                    canvas.drawCircle(272.0F, -41.6F, spacing * 50, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
            case 1: {
                startTime = System.currentTimeMillis();
                // TemplateHelpers.styledRect returns a RectF given the paint and FILL; it is then
                // set to the full 340 by 208 card.
                RectF bounds = TemplateHelpers.styledRect(paint, Paint.Style.FILL);
                // White is the base of every page in variant 1.
                canvas.drawColor(0xFFFFFFFF);
                bounds.set(0.0F, 0.0F, 340.0F, 208.0F);
                if (page == 1) {
                    // CornerPathEffect rounds each corner of the filled polygons with radius 8.
                    paint.setPathEffect(new CornerPathEffect(8.0F));
                    paint.setColor(palette[0]);
                    path.reset();
                    // The top band covers y 0 to 104 across the card, except at the left end where
                    // a slanted edge drops from (20.4, 104) to (0, 124.8).
                    path.moveTo(0.0F, 124.8F);
                    path.lineTo(0.0F, 124.8F);
                    path.lineTo(20.4F, 104.0F);
                    path.lineTo(340.0F, 104.0F);
                    path.lineTo(340.0F, 104.0F);
                    path.lineTo(340.0F, 0.0F);
                    path.lineTo(340.0F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[1]);
                    path.reset();
                    // The right panel is bounded by the right edge from y 31.2 down, a top edge
                    // from x 289, a slant down to (204, 176.8) and the bottom edge from x 204.
                    path.moveTo(340.0F, 208.0F);
                    path.lineTo(340.0F, 208.0F);
                    path.lineTo(340.0F, 31.2F);
                    path.lineTo(340.0F, 31.2F);
                    path.lineTo(289.0F, 31.2F);
                    path.lineTo(204.0F, 176.8F);
                    path.lineTo(204.0F, 208.0F);
                    path.lineTo(204.0F, 208.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    // An open stroked line, 1 wide with corners rounded at radius 14, runs from
                    // the right edge at y 83.2 left to x 238, up to (187, 20.8) and on to the top
                    // edge at x 204.
                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1.0F);
                    paint.setPathEffect(new CornerPathEffect(14.0F));
                    path.reset();
                    path.moveTo(340.0F, 83.2F);
                    path.lineTo(340.0F, 83.2F);
                    path.lineTo(238.0F, 83.2F);
                    path.lineTo(187.0F, 20.8F);
                    path.lineTo(204.0F, 0.0F);
                    path.lineTo(204.0F, 0.0F);
                    canvas.drawPath(path, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                if (page == 2) {
                    paint.setPathEffect(new CornerPathEffect(8.0F));
                    paint.setColor(palette[0]);
                    path.reset();
                    // The top band reaches y 187.2 at both side edges and rises to 172.64 between
                    // x 13.6 and 326.4, so its lower edge has slanted ends.
                    path.moveTo(0.0F, 187.2F);
                    path.lineTo(0.0F, 187.2F);
                    path.lineTo(13.6F, 172.64F);
                    path.lineTo(326.4F, 172.64F);
                    path.lineTo(340.0F, 187.2F);
                    path.lineTo(340.0F, 187.2F);
                    path.lineTo(340.0F, 0.0F);
                    path.lineTo(340.0F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setPathEffect(new CornerPathEffect(8.0F));
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(0.8F);
                    paint.setColor(palette[2]);
                    path.reset();
                    // Two thin polylines 0.8 wide mirror each other about x 170: 340 - 44.2 =
                    // 295.8, 340 - 61.2 = 278.8, 340 - 54.4 = 285.6.
                    path.moveTo(0.0F, 124.8F);
                    path.lineTo(44.2F, 124.8F);
                    path.lineTo(61.2F, 166.4F);
                    path.lineTo(54.4F, 176.8F);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(340.0F, 124.8F);
                    path.lineTo(295.8F, 124.8F);
                    path.lineTo(278.8F, 166.4F);
                    path.lineTo(285.6F, 176.8F);
                    canvas.drawPath(path, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[1]);
                    path.reset();
                    // Two filled triangles in palette[1] point inward from the side edges,
                    // spanning y 120.64 to 170.56 with tips at x 20.4 and its mirror 319.6.
                    path.moveTo(0.0F, 120.64F);
                    path.lineTo(0.0F, 120.64F);
                    path.lineTo(20.4F, 145.6F);
                    path.lineTo(0.0F, 170.56F);
                    path.lineTo(0.0F, 170.56F);
                    path.close();
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(340.0F, 120.64F);
                    path.lineTo(340.0F, 120.64F);
                    path.lineTo(319.6F, 145.6F);
                    path.lineTo(340.0F, 170.56F);
                    path.lineTo(340.0F, 170.56F);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
            default: {
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                // The base colour palette[3] covers the card for every page number.
                canvas.drawColor(palette[3]);
                // One CornerPathEffect of radius 30 serves both pages and stays on the paint for
                // the stripes drawn after the fill.
                CornerPathEffect cornerEffect = new CornerPathEffect(30.0F);
                if (page == 1) {
                    // FILL_AND_STROKE with a stroke 8 wide makes the filled shape reach 4 beyond
                    // its outline on every side.
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setColor(palette[4]);
                    paint.setStrokeWidth(8.0F);
                    paint.setPathEffect(cornerEffect);
                    path.reset();
                    // The panel covers the right side from x 238 at the top and bottom edges, with
                    // a point reaching left to (187, 104).
                    path.moveTo(340.0F, 0.0F);
                    path.lineTo(340.0F, 0.0F);
                    path.lineTo(238.0F, 0.0F);
                    path.lineTo(238.0F, 0.0F);
                    path.lineTo(187.0F, 104.0F);
                    path.lineTo(238.0F, 208.0F);
                    path.lineTo(238.0F, 208.0F);
                    path.lineTo(340.0F, 208.0F);
                    path.lineTo(340.0F, 208.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    // Three stroked chevrons 8 wide in palette[0], [1] and [2], each shifted 8 to
                    // the left of the one before; their ends run to y -20.8 and 228.8, past both
                    // edges of the card.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(palette[0]);
                    paint.setStrokeWidth(8.0F);
                    path.reset();
                    path.moveTo(238.0F, -20.8F);
                    path.lineTo(187.0F, 104.0F);
                    path.lineTo(238.0F, 228.8F);
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(230.0F, -20.8F);
                    path.lineTo(179.0F, 104.0F);
                    path.lineTo(230.0F, 228.8F);
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(222.0F, -20.8F);
                    path.lineTo(171.0F, 104.0F);
                    path.lineTo(222.0F, 228.8F);
                    canvas.drawPath(path, paint);
                }
                if (page == 2) {
                    // Paint is reset at the start of page 2 so styles from earlier drawing do not
                    // carry over.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setColor(palette[4]);
                    paint.setStrokeWidth(8.0F);
                    paint.setPathEffect(cornerEffect);
                    path.reset();
                    // A shield shape hangs from the top edge between x 85 and 255, its sides going
                    // down to y 83.2 and meeting at a point at (170, 135.2).
                    path.moveTo(85.0F, 0.0F);
                    path.lineTo(85.0F, 0.0F);
                    path.lineTo(85.0F, 83.2F);
                    path.lineTo(170.0F, 135.2F);
                    path.lineTo(255.0F, 83.2F);
                    path.lineTo(255.0F, 0.0F);
                    path.lineTo(255.0F, 0.0F);
                    path.close();
                    canvas.drawPath(path, paint);
                    // Three outlines in palette[0], [1] and [2]; each is 8 wider on both sides and
                    // reaches 8 lower at its point than the one before, 135.2, 143.2 and 151.2.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(palette[0]);
                    path.reset();
                    path.moveTo(85.0F, 0.0F);
                    path.lineTo(85.0F, 83.2F);
                    path.lineTo(170.0F, 135.2F);
                    path.lineTo(255.0F, 83.2F);
                    path.lineTo(255.0F, 0.0F);
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[1]);
                    path.reset();
                    path.moveTo(77.0F, 0.0F);
                    path.lineTo(77.0F, 83.2F);
                    path.lineTo(170.0F, 143.2F);
                    path.lineTo(263.0F, 83.2F);
                    path.lineTo(263.0F, 0.0F);
                    canvas.drawPath(path, paint);
                    paint.setColor(palette[2]);
                    path.reset();
                    path.moveTo(69.0F, 0.0F);
                    path.lineTo(69.0F, 83.2F);
                    path.lineTo(170.0F, 151.2F);
                    path.lineTo(271.0F, 83.2F);
                    path.lineTo(271.0F, 0.0F);
                    canvas.drawPath(path, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
        }
    }

    /**
     * Creates the 340 by 208 bitmap through init, sets every value layout reads, lays the card out
     * and returns the bitmap init created. The branches differ in fonts, palette and, for the
     * third design, textWidth.
     */
    public final Bitmap render(Context context, Activity activity, boolean saveBitmap, boolean saveFile, RenderRequest request) {
        Bitmap cardBitmap;
        switch (variant) {
            case 0: {
                cardBitmap = init(context, saveBitmap, saveFile, 340, 208);
                // request.data is cast to CardData; a value of any other type throws
                // ClassCastException here.
                cardData = (CardData) request.data;
                // spacing 3 is the unit behind the worked numbers in the layout comments, for
                // example spacing * 7 = 21.
                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                columnX = 12;
                // The font is loaded from the app's assets, and the bold face is built from it
                // with Typeface.create.
                secondaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                primaryFont = Typeface.create(secondaryFont, Typeface.BOLD);
                // layoutFront reads indexes 2, 3, 7 and 8, drawPage reads 0, 1, 4, 5 and 6, and
                // the variant 0 badges read 3.
                palette = new int[]{
                        Color.parseColor("#112a37"), // 0
                        Color.parseColor("#3c5660"), // 1
                        Color.parseColor("#a99472"), // 2
                        Color.parseColor("#cfc3b0"), // 3
                        Color.parseColor("#b29a7c"), // 4
                        Color.parseColor("#000000"), // 5
                        Color.parseColor("#b6a27f"), // 6
                        Color.parseColor("#664d2d"), // 7
                        Color.parseColor("#8e6b3e")  // 8
                };
                // layout comes last because it reads cardData, the fonts and the palette set
                // above.
                layout(context);
                break;
            }
            case 1: {
                cardBitmap = init(context, saveBitmap, saveFile, 340, 208);
                cardData = (CardData) request.data;
                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                columnX = 12;
                primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                secondaryFont = Typeface.create(primaryFont, Typeface.BOLD);
                palette = new int[]{
                        Color.parseColor("#0e1f30"), // 0
                        Color.parseColor("#fe9a02"), // 1
                        Color.parseColor("#FFFFFF"), // 2
                        Color.parseColor("#888888")  // 3
                };
                layout(context);
                break;
            }
            default: {
                cardBitmap = init(context, saveBitmap, saveFile, 340, 208);
                cardData = (CardData) request.data;
                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                // Only the third design sets textWidth here; its layout does not read it.
                textWidth = 61;
                primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
                // Typeface.create replaces primaryFont with its bold form, so only the bold Alata
                // face is kept.
                primaryFont = Typeface.create(primaryFont, Typeface.BOLD);
                secondaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
                secondaryFont = Typeface.create(secondaryFont, Typeface.BOLD);
                columnX = 12;
                palette = new int[]{
                        Color.parseColor("#f79d1a"), // 0
                        Color.parseColor("#f37021"), // 1
                        Color.parseColor("#d34f1e"), // 2
                        Color.parseColor("#333132"), // 3
                        Color.parseColor("#FFFFFF"), // 4
                        Color.parseColor("#000000")  // 5
                };
                layout(context);
                break;
            }
        }
        // The bitmap comes from init; layout and export do not replace it.
        return cardBitmap;
    }

    /**
     * Draws a contact icon and registers its label box under key. Variant 0 draws the icon alone at
     * two thirds of size (9 - 3 = 6) and never changes row. Variant 1 draws it at full size. The
     * third design wraps it in a hexagon.
     */
    public final void drawIconBadge(int x, int y, int size, int resId, String key, String link, LinkedHashMap map) {
        switch (variant) {
            case 0:
                // Variant 0 draws the icon in palette[3] with no page check, so activePage never
                // changes here.
                addDrawable(x, y, size - size / 3, resId, palette[3], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement el = new CardElement();
                    el.link = link;
                    el.page = activePage;
                    // The link box is a square of side size * 2 centred on (x, y), with y as its
                    // bottom edge: size 9 at (192, 99) gives left 183, bottom 108, side 18.
                    el.x = x - size;
                    el.y = y + size;
                    el.height = el.width = size * 2;
                    map.put(key, el);
                }
                return;
            case 1: {
                // The badge moves to the next page when its bottom plus a quarter of its size
                // reaches 340 - margin. With margin 1 and size 11, y 143 gives 2 + 143 + 11 = 156,
                // below 339, so it stays; y 330 gives 343 and moves to y 1.
                int iconBottom = size / 4 + (y + size);
                int iconY = margin;
                // Icon would run past the page: continue on the next page at the margin
                if (iconBottom >= 340 - iconY) {
                    activePage++;
                } else {
                    iconY = y;
                }
                // When the page changes, the icon and its link box use iconY, the margin, while
                // the caller's text keeps its own y.
                addDrawable(x, iconY, size, resId, palette[1], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement el = new CardElement();
                    el.link = link;
                    el.page = activePage;
                    el.x = x - size;
                    el.y = iconY + size;
                    el.height = el.width = size * 2;
                    map.put(key, el);
                }
                return;
            }
            default: {
                // The same page check as variant 1.
                int iconBottom = size / 4 + (y + size);
                int iconY = margin;
                if (iconBottom >= 340 - iconY) {
                    activePage++;
                } else {
                    iconY = y;
                }

                // Hexagon outline around the icon
                Path hexagon = new Path();
                // The six hexagon corners come from TemplateHelpers.sineOffset and cosineOffset
                // with radius size about (x, iconY).
                double centerX = x;
                double radius = size;
                float startX = (float) TemplateHelpers.sineOffset(0.0, radius, centerX);
                double centerY = iconY;
                float startY = (float) TemplateHelpers.cosineOffset(0.0, radius, centerY);
                path.reset();
                hexagon.moveTo(startX, startY);

                // Angles 60 to 300 in steps of 60 add five corners after the one at 0, six in all;
                // close() joins the last back to the first.
                for (int angle = 60; angle < 360; angle += 60) {
                    double rad = ((double) angle * Math.PI) / 180.0d;
                    hexagon.lineTo((float) TemplateHelpers.sineOffset(rad, radius, centerX), (float) TemplateHelpers.cosineOffset(rad, radius, centerY));
                }
                hexagon.close();
                addPath(hexagon, palette[0], Paint.Style.STROKE, 2.0F, null, null, null);
                // The icon is drawn at size * 60 / 100, so size 11 gives 660 / 100 = 6, which fits
                // inside the hexagon.
                addDrawable(x, iconY, size * 60 / 100, resId, palette[4], Paint.Style.STROKE);

                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement el = new CardElement();
                    el.link = link;
                    el.page = activePage;
                    // The link box is only size square, centred on the badge: size 11 gives half
                    // 5, left x - 5, bottom iconY + 5.
                    int half = size / 2;
                    el.x = x - half;
                    el.y = iconY + half;
                    el.width = size;
                    el.height = size;
                    map.put(key, el);
                }
                return;
            }
        }
    }

    /**
     * Draws a filled pin shape in palette[1] at the fixed x 30 with an icon on top; layoutBack
     * uses it for its contact rows, passing the row centre as y.
     */
    public final void drawPinIcon(int y, int resId, String key, String link, LinkedHashMap map) {
        int pinY = margin;
        // The page check uses a fixed 10 in place of the size term: with margin 1, any y of 329 or
        // more moves to the next page and draws at y 1.
        if (y + 10 >= 340 - pinY) {
            activePage++;
        } else {
            pinY = y;
        }
        CornerPathEffect cornerEffect = new CornerPathEffect(4.0F);
        Path pin = new Path();
        int pinBottom = pinY + 8;
        float bottomY = pinBottom;
        // halfWidth is 8 * 1.25 = 10, so the top corners sit at x 20 and 40 at pinY - 8 and the
        // bottom corners at x 22 and 38 at pinY + 8; the top edge is 20 wide, the bottom 16, and
        // CornerPathEffect(4) rounds every corner.
        pin.moveTo(22, bottomY);
        float centerX = 30;
        float halfWidth = 8 * 1.25F;
        float topY = pinY - 8;
        pin.lineTo(centerX - halfWidth, topY);
        pin.lineTo(centerX + halfWidth, topY);
        pin.lineTo(38, bottomY);
        pin.close();
        addPath(pin, palette[1], Paint.Style.FILL_AND_STROKE, 1.0F, cornerEffect, null, null);
        // The icon is size 8, centred on (30, pinY), inside the pin.
        addDrawable(30, pinY, 8, resId, palette[0], Paint.Style.STROKE);
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement el = new CardElement();
            el.link = link;
            el.page = activePage;
            // The link box spans x 22 to 38 with bottom pinY + 8, a 16-pixel square the width of
            // the pin's lower edge.
            el.x = 22;
            el.y = pinBottom;
            el.width = 16;
            el.height = 16;
            map.put(key, el);
        }
        // Paint is reset so later drawing does not pick up settings left by this call.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Draws the website drawable at size 8 centred on (x, y) and records an 8-pixel link box under
     * the key "Website_icon_page2".
     */
    public final void drawWebIcon(int x, int y, int size, int resId, String key, String link, LinkedHashMap map) {
        int marginTop = margin;
        // The same page threshold as drawPinIcon: y of 329 or more moves to the next page and
        // draws at the margin.
        if (y + 10 >= 340 - marginTop) {
            activePage++;
            y = marginTop;
        }
        addDrawable(x, y, 8, R.drawable.new_website, palette[4], Paint.Style.STROKE);
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = link;
            cardElement.page = activePage;
            // The box is centred on the icon: left x - 4 and bottom y + 4.
            cardElement.x = x - 4;
            cardElement.y = y + 4;
            cardElement.width = 8;
            cardElement.height = 8;
            map.put("Website_icon_page2", cardElement);
        }
    }

}
