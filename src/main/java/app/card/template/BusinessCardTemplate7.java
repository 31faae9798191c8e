/*
 * Lays out and paints a 340 x 208 business card in two styles picked by the constructor's index:
 * 0, or any other value. renderBitmap sets the spacing, fonts and palette and then calls
 * layoutContent. That places the first page's text and contact icons, moves activePage on, places
 * the second page's company block and logo, and hands every linked element to export. The
 * inherited cursor fields textBoxX, textBoxY and textBoxWidth, together with activePage, are
 * overwritten block by block, so each block depends on the values set just before it. drawPage
 * paints the background for a page number.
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
import java.util.Locale;

public final class BusinessCardTemplate7 extends CardRenderer {
    /**
     * Fixed at construction. The value 0 picks layoutVariantOne, the 0 branch of drawPage and
     * icons without a circle; every other value takes the default branch of each switch.
     */
    public final int variant;
    /**
     * Assigned in renderBitmap from the request before layoutContent runs; every layout step reads
     * its fields directly.
     */
    public CardData cardData;
    /**
     * Base value from which each text size argument is derived; renderBitmap sets it to 12, so
     * textOffset + 6 gives 18 for the company line and textOffset - 3 gives 9 for contact lines.
     */
    public int textOffset;
    /**
     * Set to Typeface.DEFAULT in renderBitmap and used for the tagline, designation and contact
     * text.
     */
    public Typeface regularFont;
    /**
     * Set to Typeface.DEFAULT_BOLD in renderBitmap and used for the name and company lines.
     */
    public Typeface boldFont;
    /**
     * Colours indexed from 0; variant 0 draws its text in index 3 and the other variants in index
     * 1, while indexes 0 to 2 serve the background shapes and icon rings.
     */
    public int[] palette;
    /**
     * Half the side of the square logo: 20 gives a 40 px logo in variant 0, and 33 gives a 66 px
     * logo in the other variant.
     */
    public int logoSize;
    /**
     * Taken at the start of each timed method; elapsedTime is the difference at its end and goes
     * to TemplateHelpers.logElapsed with a label.
     */
    public long startTime;
    public long elapsedTime;

    /**
     * The index is stored as-is; there is no range check, so any value other than 0 behaves like
     * the default style.
     */
    public BusinessCardTemplate7(final int viewIndex) {
        super();
        this.variant = viewIndex;
    }

    /**
     * Layout for variant 0. The first page gets the company and tagline at the upper left, the
     * name centred across the card, and phone and email on one row at y 166. The next page gets a
     * centred company/tagline block, the website near the bottom and the logo at the right.
     */
    private void layoutVariantOne(final Context context) {
        // Start of the timing logged as "Details" at the end of the method.
        this.startTime = System.currentTimeMillis();
        // Remembered so the page step after the email block can tell whether an icon call has
        // already moved activePage.
        final int startPage = this.activePage;
        // Collects one CardElement per linked item; insertion order is kept, and the _page1/_page2
        // key suffixes keep the two copies of company and tagline apart.
        final LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<String, Object>();
        int textHeight = 0;

        // The company box starts at x 136, 37 px down, and spans 170 px, so its right edge is at
        // 306.
        this.textBoxWidth = 170;
        this.textBoxX = 17 * 8;
        this.textBoxY = 16 * 2 + 5;
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            // The returned value is used as the y just below the drawn text: the next line starts
            // from it, and the link height is this value minus the start y.
            final int companyBottom = this.addText(
                    this.textBoxX,
                    this.textBoxY,
                    this.textBoxWidth,
                    this.cardData.companyName,
                    this.palette[3],
                    Paint.Align.LEFT,
                    this.textOffset + 6,
                    this.boldFont,
                    2);
            // Measured with the same string, size, font and box width as the addText call, so the
            // link box matches the drawn width.
            final int companyWidth = this.measureTextWidth(this.cardData.companyName, this.palette[3], Paint.Align.LEFT, this.textOffset + 6, this.boldFont, this.textBoxWidth);
            if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                final CardElement companyElement = new CardElement();
                companyElement.link = this.cardData.companyNameLink;
                companyElement.page = this.activePage;
                companyElement.x = this.textBoxX;
                // This reduces to companyBottom, so the element's y holds the bottom edge of the
                // text, as the icon and logo elements below also do.
                companyElement.y = this.textBoxY + companyBottom - this.textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - this.textBoxY;
                linkedHashMap.put("CompanyName_page1", companyElement);
            }
            // Moves the cursor under the company line plus spacing (3), so the tagline follows it;
            // without a company the tagline starts at y 37 itself.
            this.textBoxY = companyBottom + this.spacing;
        }
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            // Drawn 8 sizes smaller than the company line (10 against 18), in the regular font.
            final int taglineBottom = this.addText(
                    this.textBoxX,
                    this.textBoxY,
                    this.textBoxWidth,
                    this.cardData.tagLine,
                    this.palette[3],
                    Paint.Align.LEFT,
                    this.textOffset - 2,
                    this.regularFont,
                    2);
            final int taglineWidth = this.measureTextWidth(this.cardData.tagLine, this.palette[3], Paint.Align.LEFT, this.textOffset - 2, this.regularFont, this.textBoxWidth);
            if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                final CardElement taglineElement = new CardElement();
                taglineElement.link = this.cardData.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = this.textBoxX;
                taglineElement.y = this.textBoxY + taglineBottom - this.textBoxY;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - this.textBoxY;
                linkedHashMap.put("TagLine_page1", taglineElement);
            }
        }
        // The name box runs from 68 to 272, so its centre is at x 170, the middle of the 340-wide
        // card.
        this.textBoxWidth = 204;
        this.textBoxX = 68;
        this.textBoxY = 3 * 38;
        if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            // The name is upper-cased with Locale.ROOT so the result does not depend on the device
            // language; the same upper-cased string is measured for the link, so the widths match.
            final int nameBottom = this.addText(
                    this.textBoxX,
                    this.textBoxY,
                    this.textBoxWidth,
                    this.cardData.fullName.toUpperCase(Locale.ROOT),
                    this.palette[3],
                    Paint.Align.CENTER,
                    this.textOffset + 4,
                    this.boldFont,
                    2);
            if (this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
                final int nameWidth = this.measureTextWidth(this.cardData.fullName.toUpperCase(Locale.ROOT), this.palette[3], Paint.Align.CENTER, this.textOffset + 4, this.boldFont, this.textBoxWidth);
                final CardElement nameElement = new CardElement();
                nameElement.link = this.cardData.fullNameLink;
                nameElement.page = this.activePage;
                // Centres the link box on the box centre: a name 100 px wide gives x = 68 + 102 -
                // 50 = 120, spanning 120 to 220.
                nameElement.x = this.textBoxX + this.textBoxWidth / 2 - nameWidth / 2;
                nameElement.y = this.textBoxY + nameBottom - this.textBoxY;
                nameElement.width = nameWidth;
                nameElement.height = nameBottom - this.textBoxY;
                linkedHashMap.put("Name_Page1", nameElement);
            }
        }
        // Phone column: text from x 27, 136 px wide, on the row at y 166.
        this.textBoxY = 166;
        this.textBoxX = 27;
        this.textBoxWidth = 136;
        if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            // Measured before drawing so the icon can be centred on the middle of the text; a
            // height of 12 puts the icon centre at y 172.
            textHeight = this.measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.contactNumber,
                    this.palette[3],
                    Paint.Align.LEFT,
                    this.textOffset - 3,
                    this.regularFont,
                    2);
            // The icon goes 10 px left of the text start. This call may advance this.activePage, which
            // also moves the text element that follows.
            this.addIconWithLabel(17, this.textBoxY + textHeight / 2, 10, R.drawable.new_phone, linkedHashMap, "Contact_icon_page1", this.cardData.contactNumberLink, this.palette[3]);
            final int phoneBottom = this.addText(
                    this.textBoxX,
                    this.textBoxY,
                    this.textBoxWidth,
                    this.cardData.contactNumber,
                    this.palette[3],
                    Paint.Align.LEFT,
                    this.textOffset - 3,
                    this.regularFont,
                    2);
            // Only a non-empty link produces an element; the number itself is drawn either way.
            if (this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
                final int phoneWidth = this.measureTextWidth(this.cardData.contactNumber, this.palette[3], Paint.Align.LEFT, this.textOffset - 3, this.regularFont, this.textBoxWidth);
                final CardElement phoneElement = new CardElement();
                phoneElement.link = this.cardData.contactNumberLink;
                // Read after the icon call, so a page move made by that call is reflected here.
                phoneElement.page = this.activePage;
                phoneElement.x = this.textBoxX;
                phoneElement.y = this.textBoxY + phoneBottom - this.textBoxY;
                phoneElement.width = phoneWidth;
                phoneElement.height = phoneBottom - this.textBoxY;
                linkedHashMap.put("Number_page1", phoneElement);
            }
        }
        // Only x changes here; the email reuses textBoxY 166, so it stays on the phone's row.
        this.textBoxX = 193;
        if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            textHeight = this.measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.email,
                    this.palette[3],
                    Paint.Align.LEFT,
                    this.textOffset - 3,
                    this.regularFont,
                    2);
            // Icon centre at x 183, 10 px left of the email text, mirroring the phone icon's
            // offset.
            this.addIconWithLabel(183, this.textBoxY + textHeight / 2, 10, R.drawable.new_email, linkedHashMap, "Email_icon_page1", this.cardData.emailLink, this.palette[3]);
            final int emailBottom = this.addText(
                    this.textBoxX,
                    this.textBoxY,
                    this.textBoxWidth,
                    this.cardData.email,
                    this.palette[3],
                    Paint.Align.LEFT,
                    this.textOffset - 3,
                    this.regularFont,
                    2);
            if (this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
                final int emailWidth = this.measureTextWidth(this.cardData.email, this.palette[3], Paint.Align.LEFT, this.textOffset - 3, this.regularFont, this.textBoxWidth);
                final CardElement emailElement = new CardElement();
                emailElement.link = this.cardData.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = this.textBoxX;
                emailElement.y = this.textBoxY + emailBottom - this.textBoxY;
                emailElement.width = emailWidth;
                emailElement.height = emailBottom - this.textBoxY;
                linkedHashMap.put("Email_page1", emailElement);
            }
        }
        // If no icon call moved the page, activePage is stepped by exactly one, so every element
        // recorded from here on carries the next page. If an icon already moved it, no extra step
        // is taken. For example, startPage 1 with no move gives 2.
        final int page = this.activePage;
        if (startPage == page) {
            this.activePage = page + 1;
        }
        // The second page reuses the 68..272 box centred on x 170, the same as the name box on
        // page one.
        this.textBoxWidth = 204;
        // Starts from zero when there is no company name.
        int blockHeight = 0;
        // When a company is present, blockHeight starts from its height plus spacing.
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            // Measured with the same text, size, font and box width as the drawing below, so the
            // centring computed next matches the drawn heights.
            blockHeight = this.measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.companyName,
                    this.palette[3],
                    Paint.Align.CENTER,
                    this.textOffset + 6,
                    this.boldFont,
                    2);
            blockHeight += this.spacing;
        }
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            blockHeight += this.measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.tagLine,
                    this.palette[3],
                    Paint.Align.CENTER,
                    this.textOffset - 2,
                    this.regularFont,
                    2);
        }
        this.textBoxX = 68;
        // This centres the company/tagline block on y 110. For example, heights 20 and 12 with
        // spacing 3 give blockHeight = 35 and a starting y of 110 - 17 = 93.
        this.textBoxY = 110 - blockHeight / 2;
        // The company line is drawn again for the second page, this time centred, and its element
        // is stored under a separate key.
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            final int companyBottom = this.addText(
                    this.textBoxX,
                    this.textBoxY,
                    this.textBoxWidth,
                    this.cardData.companyName,
                    this.palette[3],
                    Paint.Align.CENTER,
                    this.textOffset + 6,
                    this.boldFont,
                    2);
            final int companyWidth = this.measureTextWidth(this.cardData.companyName, this.palette[3], Paint.Align.CENTER, this.textOffset + 6, this.boldFont, this.textBoxWidth);
            if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                final CardElement companyElement = new CardElement();
                companyElement.link = this.cardData.companyNameLink;
                companyElement.page = this.activePage;
                // Same centring as the name link: the box sits half its width either side of x
                // 170.
                companyElement.x = this.textBoxX + this.textBoxWidth / 2 - companyWidth / 2;
                companyElement.y = this.textBoxY + companyBottom - this.textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - this.textBoxY;
                linkedHashMap.put("CompanyName_page2", companyElement);
            }
            // Moves the tagline below the company line by spacing, the same gap counted into
            // blockHeight above.
            this.textBoxY = companyBottom + this.spacing;
        }
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            final int taglineBottom = this.addText(
                    this.textBoxX,
                    this.textBoxY,
                    this.textBoxWidth,
                    this.cardData.tagLine,
                    this.palette[3],
                    Paint.Align.CENTER,
                    this.textOffset - 2,
                    this.regularFont,
                    2);
            // Measured with CENTER alignment to match the drawn tagline.
            final int taglineWidth = this.measureTextWidth(this.cardData.tagLine, this.palette[3], Paint.Align.CENTER, this.textOffset - 2, this.regularFont, this.textBoxWidth);
            if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                final CardElement taglineElement = new CardElement();
                taglineElement.link = this.cardData.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = this.textBoxX + this.textBoxWidth / 2 - taglineWidth / 2;
                taglineElement.y = this.textBoxY + taglineBottom - this.textBoxY;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - this.textBoxY;
                linkedHashMap.put("TagLine_page2", taglineElement);
            }
            this.textBoxY = taglineBottom + this.spacing * 2;
        }
        // The website is anchored to a bottom line at y 187, whatever the cursor reached above.
        this.textBoxY = 187;
        if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            // The height is needed first because the text is drawn upward from 187.
            final int websiteHeight = this.measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.website,
                    this.palette[3],
                    Paint.Align.CENTER,
                    this.textOffset - 3,
                    this.regularFont,
                    2);
            // Starting websiteHeight above 187 makes the text end near 187; a height of 11 starts
            // it at y 176.
            final int websiteBottom = this.addText(
                    this.textBoxX,
                    this.textBoxY - websiteHeight,
                    this.textBoxWidth,
                    this.cardData.website,
                    this.palette[3],
                    Paint.Align.CENTER,
                    this.textOffset - 3,
                    this.regularFont,
                    2);
            if (this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
                final int websiteWidth = this.measureTextWidth(this.cardData.website, this.palette[3], Paint.Align.CENTER, this.textOffset - 3, this.regularFont, this.textBoxWidth);
                final CardElement websiteElement = new CardElement();
                websiteElement.link = this.cardData.websiteLink;
                websiteElement.page = this.activePage;
                websiteElement.x = this.textBoxX + this.textBoxWidth / 2 - websiteWidth / 2;
                websiteElement.y = this.textBoxY + websiteBottom - this.textBoxY;
                websiteElement.width = websiteWidth;
                // The height runs from the raised start, so the link covers the whole drawn text
                // and not just the part below 187.
                websiteElement.height = websiteBottom - (this.textBoxY - websiteHeight);
                linkedHashMap.put("Website_page2", websiteElement);
            }
        }
        // The logo is centred at (306, 62), so with logoSize 20 its bounds are x 286 to 326 and y
        // 42 to 82.
        this.textBoxX = 306;
        this.textBoxY = 20;
        this.textBoxWidth = 119;
        this.logoSize = 20;
        // loadImage receives both the default logo resource and the stored logo path; the result
        // is passed through cropRect before being wrapped for drawing.
        final Bitmap logoBitmap = CardRenderer.cropRect(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
        // A BitmapDrawable needs explicit bounds before it draws; setBounds below gives it the 40
        // x 40 square.
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        bitmapDrawable.setBounds(
                this.textBoxX - this.logoSize,
                62 - this.logoSize,
                this.textBoxX + this.logoSize,
                62 + this.logoSize);
        this.addBitmap(bitmapDrawable);
        if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            final CardElement logoElement = new CardElement();
            logoElement.link = this.cardData.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = this.textBoxX - this.logoSize;
            // The y is 82, the bottom of the logo square, in line with the bottom-edge convention
            // used for the text links.
            logoElement.y = 62 + this.logoSize;
            logoElement.width = logoElement.height = this.logoSize * 2;
            linkedHashMap.put("Logo_page2", logoElement);
        }
        // Passes the collected link elements to export under "Horizontal"; in this variant the map
        // is filled with page-one keys first.
        this.export("Horizontal", linkedHashMap);
        // Time from the start of the layout up to the end of export.
        this.elapsedTime = System.currentTimeMillis() - this.startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Details");
    }

    /**
     * Draws a contact icon centred at (centerX, centerY) and registers a 10 x 10 element for it
     * when link is non-empty. If the icon would pass the limit, the page advances and the icon
     * moves to y margin.
     */
    public final void addIconWithLabel(final int centerX, final int centerY, final int iconSize, final int iconRes, final LinkedHashMap<String, Object> linkedHashMap, final String key, final String link, final int iconColor) {
        // Both branches apply the same page check and record the same link box; only the default
        // branch also draws a ring around the icon.
        switch (this.variant) {
            default: {
                // Past the bottom edge: the icon goes to the next page at the top margin.
                int iconY = this.margin;
                // With margin 1, any centerY of 327 or more (327 + 12 >= 339) triggers the move.
                if (centerY + 12 >= 340 - iconY) {
                    // The page moves once per call that crosses the limit, so two such icons in
                    // one layout advance activePage twice, and each lands at y margin on its page.
                    ++this.activePage;
                } else {
                    iconY = centerY;
                }
                // Ring of radius 10 in palette[1] with stroke width 1, and the icon drawable
                // inside it at size 7 in the caller's colour.
                this.addCircle(centerX, iconY, 10, this.palette[1], Paint.Style.STROKE, 1.0f);
                this.addDrawable(centerX, iconY, 7, iconRes, iconColor, Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    final CardElement iconElement = new CardElement();
                    iconElement.link = link;
                    iconElement.page = this.activePage;
                    // The link box is 10 x 10 around the centre, with y at its bottom edge: a
                    // centre of (17, 172) gives x 12 and y 177.
                    iconElement.x = centerX - 5;
                    iconElement.y = iconY + 5;
                    iconElement.width = 10;
                    iconElement.height = 10;
                    linkedHashMap.put(key, iconElement);
                }
                break;
            }
            // Variant 0 draws only the drawable, with no ring, at the same size and position.
            case 0: {
                int iconY = this.margin;
                if (centerY + 12 >= 340 - iconY) {
                    ++this.activePage;
                } else {
                    iconY = centerY;
                }
                this.addDrawable(centerX, iconY, 7, iconRes, iconColor, Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    final CardElement iconElement = new CardElement();
                    iconElement.link = link;
                    iconElement.page = this.activePage;
                    iconElement.x = centerX - 5;
                    iconElement.y = iconY + 5;
                    iconElement.width = 10;
                    iconElement.height = 10;
                    linkedHashMap.put(key, iconElement);
                }
                break;
            }
        }
    }

    /**
     * Paints the background. Variant 0 draws one fixed design whatever pageNo is. The other
     * variant draws distinct shapes for pageNo 1 and 2, and for any other number only resets the
     * paint.
     */
    @Override
    public final void drawPage(final int pageNo) {
        switch (this.variant) {
            default:
                // Start of the timing logged as "Background".
                this.startTime = System.currentTimeMillis();
                if (pageNo == 1) {
                    // drawColor floods the whole canvas with palette[2] before any shape is laid
                    // over it.
                    this.canvas.drawColor(this.palette[2]);
                    this.path.reset();
                    // A right triangle filling the upper-right corner of the right half, from x
                    // 210 to 326.4 and y 16.64 to 191.36.
                    this.path.moveTo(210.0f, 16.64f);
                    this.path.lineTo(326.4f, 16.64f);
                    this.path.lineTo(326.4f, 191.36f);
                    this.path.close();
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.palette[0]);
                    this.canvas.drawPath(this.path, this.paint);
                    // The outline uses palette[1] at width 1; the + 23 shifts its two left-hand
                    // corners 23 px right, to x 159 and 237.2.
                    this.paint.setStrokeWidth(1.0f);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setColor(this.palette[1]);
                    this.path.reset();
                    this.path.moveTo(136.0f + 23, 191.36f);
                    this.path.lineTo(312.8f, 191.36f);
                    this.path.lineTo(312.8f, 8.32f);
                    this.path.lineTo(214.2f + 23, 8.32f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    // Both slanted bands are closed contours in one path, so a single drawPath
                    // fills them both.
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.palette[0]);
                    this.path.reset();
                    this.path.moveTo(204.0f + 23.0f, 58.24f);
                    this.path.lineTo(316.2f, 195.52f);
                    this.path.lineTo(299.2f, 195.52f);
                    this.path.lineTo(197.2f + 23.0f, 70.72f);
                    this.path.close();
                    this.path.moveTo(180.2f + 23.0f, 62.4f);
                    this.path.lineTo(278.8f, 183.04f);
                    this.path.lineTo(265.2f, 183.04f);
                    this.path.lineTo(173.4f + 23.0f, 72.8f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                }
                // The second page uses its own shapes on the same palette[2] base.
                if (pageNo == 2) {
                    this.canvas.drawColor(this.palette[2]);
                    this.path.reset();
                    // One path with two closed contours, a large quadrilateral and a slanted band,
                    // filled together in palette[0].
                    this.path.moveTo(51.0f, 20.8f);
                    this.path.lineTo(323.0f, 20.8f);
                    this.path.lineTo(323.0f, 183.04f);
                    this.path.lineTo(119.0f, 183.04f);
                    this.path.close();
                    this.path.moveTo(57.8f, 62.4f);
                    this.path.lineTo(119.0f, 205.92f);
                    this.path.lineTo(102.0f, 205.92f);
                    this.path.lineTo(40.8f, 62.4f);
                    this.path.close();
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.palette[0]);
                    this.canvas.drawPath(this.path, this.paint);
                    // A second two-contour path, stroked rather than filled, so both outlines
                    // appear in palette[1] over the fill.
                    this.path.reset();
                    this.path.moveTo(27.2f, 16.64f);
                    this.path.lineTo(316.2f, 16.64f);
                    this.path.lineTo(238.0f, 191.36f);
                    this.path.lineTo(27.2f, 191.36f);
                    this.path.close();
                    this.path.moveTo(326.4f, 16.64f);
                    this.path.lineTo(326.4f, 191.36f);
                    this.path.lineTo(248.2f, 191.36f);
                    this.path.close();
                    this.paint.setStrokeWidth(1.0f);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setColor(this.palette[1]);
                    this.canvas.drawPath(this.path, this.paint);
                    // A single filled band near the left edge, reaching from y 45.76 down to
                    // 176.8.
                    this.path.reset();
                    this.path.moveTo(6.8f, 45.76f);
                    this.path.lineTo(20.4f, 45.76f);
                    this.path.lineTo(74.8f, 176.8f);
                    this.path.lineTo(61.2f, 176.8f);
                    this.path.close();
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.palette[0]);
                    this.canvas.drawPath(this.path, this.paint);
                }
                // reset clears the style, colour and stroke width set above so later drawing
                // starts from defaults; anti-aliasing is turned back on because reset clears it
                // too.
                this.paint.reset();
                this.paint.setAntiAlias(true);
                this.elapsedTime = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background");
                break;
            // Variant 0 ignores pageNo and always draws the same design.
            case 0:
                this.startTime = System.currentTimeMillis();
                // The paint is reset before use so no style left over from earlier drawing carries
                // into this background.
                this.paint.reset();
                this.paint.setAntiAlias(true);
                this.paint.setColor(this.palette[2]);
                this.paint.setStyle(Paint.Style.FILL);
                // The card face is a rounded rectangle inset by 1 px, with a corner radius of
                // spacing * 8, here 24.
                this.canvas.drawRoundRect(1.0f, 1.0f, 339.0f, 207.0f, this.spacing * 8, this.spacing * 8, this.paint);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(this.palette[0]);
                // The central band from y 31.2 to 187 is filled in palette[0]; the top and bottom
                // strips are drawn over its edges next.
                this.canvas.drawRect(1.0f, 31.2f, 339.0f, 187.0f, this.paint);
                this.paint.setColor(this.palette[2]);
                // The two strip contours are left open; a fill closes each contour implicitly, so
                // they paint as rectangles from 20.8 to 31.2 and from 187.2 to 193.44.
                this.path.reset();
                this.path.moveTo(0.0f, 31.2f);
                this.path.lineTo(340.0f, 31.2f);
                this.path.lineTo(340.0f, 20.8f);
                this.path.lineTo(0.0f, 20.8f);
                this.path.moveTo(0.0f, 187.2f);
                this.path.lineTo(340.0f, 187.2f);
                this.path.lineTo(340.0f, 193.44f);
                this.path.lineTo(0.0f, 193.44f);
                this.canvas.drawPath(this.path, this.paint);
                // The border is stroked at width 2 over the same rounded rectangle, so it frames
                // both the face and the bands.
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(2.0f);
                this.paint.setColor(this.palette[0]);
                this.canvas.drawRoundRect(1.0f, 1.0f, 339.0f, 207.0f, this.spacing * 8, this.spacing * 8, this.paint);
                this.paint.setColor(this.palette[0]);
                // Every following line gets a blurred shadow of radius 3, offset 0.375 px right
                // and down, in half-transparent black, until the shadow layer is changed.
                this.paint.setShadowLayer((float) this.spacing, this.spacing / 8.0f, this.spacing / 8.0f, Color.parseColor("#80000000"));
                // The horizontal lines shorten toward the outer edge (10.2..329.8 at y 5.2,
                // 1.7..338.3 at y 15.6) and are mirrored at the bottom (y 202.8 matches 208 -
                // 5.2).
                this.canvas.drawLine(10.2f, 5.2f, 329.8f, 5.2f, this.paint);
                this.canvas.drawLine(5.1f, 10.4f, 334.9f, 10.4f, this.paint);
                this.canvas.drawLine(1.7f, 15.6f, 338.3f, 15.6f, this.paint);
                this.canvas.drawLine(1.0f, 20.8f, 339.0f, 20.8f, this.paint);
                this.canvas.drawLine(1.0f, 26.0f, 339.0f, 26.0f, this.paint);
                this.canvas.drawLine(10.2f, 202.8f, 329.8f, 202.8f, this.paint);
                this.canvas.drawLine(5.1f, 197.6f, 334.9f, 197.6f, this.paint);
                this.canvas.drawLine(1.7f, 192.4f, 338.3f, 192.4f, this.paint);
                // Vertical lines near the left and right ends start lower the nearer they sit to
                // the edge, as the horizontals above do, and the bottom set mirrors them.
                this.canvas.drawLine(5.2f, 12.48f, 5.2f, 31.2f, this.paint);
                this.canvas.drawLine(10.4f, 6.24f, 10.4f, 31.2f, this.paint);
                this.canvas.drawLine(15.599999f, 2.08f, 15.599999f, 31.2f, this.paint);
                this.canvas.drawLine(327.59998f, 6.24f, 327.59998f, 31.2f, this.paint);
                this.canvas.drawLine(332.8f, 10.4f, 332.8f, 31.2f, this.paint);
                this.canvas.drawLine(338.0f, 18.72f, 338.0f, 31.2f, this.paint);
                this.canvas.drawLine(5.2f, 195.52f, 5.2f, 187.2f, this.paint);
                this.canvas.drawLine(10.4f, 201.76f, 10.4f, 187.2f, this.paint);
                this.canvas.drawLine(15.599999f, 205.92f, 15.599999f, 187.2f, this.paint);
                this.canvas.drawLine(327.59998f, 201.76f, 327.59998f, 187.2f, this.paint);
                this.canvas.drawLine(332.8f, 197.6f, 332.8f, 187.2f, this.paint);
                this.canvas.drawLine(338.0f, 189.28f, 338.0f, 187.2f, this.paint);
                // Counts 4 to 62 place vertical lines every 5.2 px from x 20.8 to 322.4, in both
                // the top band (1 to 31.2) and the bottom band (187.2 to 207).
                for (int i = 4; i < 63; ++i) {
                    this.canvas.drawLine(i * 5.2f, 1.0f, i * 5.2f, 31.2f, this.paint);
                    this.canvas.drawLine(i * 5.2f, 207.0f, i * 5.2f, 187.2f, this.paint);
                }
                // A tighter shadow, radius 0.75 and cast straight down by 0.75 px, used only for
                // the two lines along the band edges.
                this.paint.setShadowLayer((float) this.spacing / 4.0f, 0.0f, this.spacing / 4.0f, Color.parseColor("#80000000"));
                this.canvas.drawLine(1.0f, 31.2f, 339.0f, 31.2f, this.paint);
                this.canvas.drawLine(1.0f, 187.2f, 339.0f, 187.2f, this.paint);
                // reset also removes the shadow layer, so the shapes below are drawn without it.
                this.paint.reset();
                this.paint.setAntiAlias(true);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(this.palette[1]);
                this.path.reset();
                // Six small squares and one polygon outline are built into the same path so they
                // fill in one call.
                this.path.addRect(81.6f, 45.76f, 88.4f, 54.08f, Path.Direction.CW);
                this.path.addRect(91.8f, 45.76f, 98.6f, 54.08f, Path.Direction.CW);
                this.path.addRect(112.2f, 45.76f, 119.0f, 54.08f, Path.Direction.CW);
                this.path.addRect(91.8f, 58.24f, 98.6f, 66.56f, Path.Direction.CW);
                this.path.addRect(102.0f, 58.24f, 108.8f, 66.56f, Path.Direction.CW);
                this.path.addRect(112.2f, 58.24f, 119.0f, 66.56f, Path.Direction.CW);
                this.path.moveTo(10.2f, 72.8f);
                this.path.lineTo(74.8f, 72.8f);
                this.path.lineTo(74.8f, 68.64f);
                this.path.lineTo(34.0f, 68.64f);
                this.path.lineTo(34.0f, 52.0f);
                this.path.lineTo(51.0f, 24.96f);
                this.path.lineTo(68.0f, 52.0f);
                this.path.lineTo(78.2f, 52.0f);
                this.path.lineTo(61.2f, 31.2f);
                this.path.lineTo(68.0f, 20.8f);
                this.path.lineTo(78.2f, 37.44f);
                this.path.lineTo(85.0f, 37.44f);
                this.path.lineTo(88.4f, 41.6f);
                this.path.lineTo(98.6f, 27.04f);
                this.path.lineTo(108.8f, 43.68f);
                this.path.lineTo(112.2f, 43.68f);
                this.path.lineTo(100.3f, 22.88f);
                this.path.lineTo(85.0f, 35.36f);
                this.path.lineTo(69.7f, 16.64f);
                this.path.lineTo(57.8f, 29.12f);
                this.path.lineTo(51.0f, 20.8f);
                this.path.lineTo(10.2f, 52.0f);
                this.path.close();
                this.path.moveTo(13.6f, 68.64f);
                this.path.lineTo(23.8f, 68.64f);
                this.path.lineTo(23.8f, 54.08f);
                this.path.lineTo(13.6f, 54.08f);
                this.path.close();
                // With EVEN_ODD, the rectangle at 13.6..23.8 by 54.08..68.64 lies inside the
                // polygon and is left unfilled as a hole.
                this.path.setFillType(Path.FillType.EVEN_ODD);
                this.canvas.drawPath(this.path, this.paint);
                // The squares form a grid of four columns (x 81.6 to 119) and two rows, with one
                // cell missing in each row; these two rectangles fill those cells in palette[2].
                this.paint.setColor(this.palette[2]);
                this.canvas.drawRect(102.0f, 45.76f, 108.8f, 54.08f, this.paint);
                this.canvas.drawRect(81.6f, 58.24f, 88.4f, 66.56f, this.paint);
                // A translucent black stroke of width 1 then outlines the whole path and the two
                // palette[2] cells.
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setColor(Color.parseColor("#33000000"));
                this.paint.setStrokeWidth(1.0f);
                this.canvas.drawPath(this.path, this.paint);
                this.canvas.drawRect(102.0f, 45.76f, 108.8f, 54.08f, this.paint);
                this.canvas.drawRect(81.6f, 58.24f, 88.4f, 66.56f, this.paint);
                this.paint.setColor(Color.BLACK);
                this.paint.setStyle(Paint.Style.FILL);
                // One small black rectangle, filled, drawn last so it sits on top of the shapes.
                this.canvas.drawRect(20.4f, 33.28f, 27.2f, 45.76f, this.paint);
                this.elapsedTime = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background");
                break;
        }
    }

    /**
     * Variant 0 is handed to layoutVariantOne. Any other variant lays out the name, designation
     * and a divider at the top left of page one, then address, phone, email and website rows with
     * icons, then a centred logo with the company and tagline on the next page.
     */
    public final void layoutContent(final Context context) {
        switch (this.variant) {
            case 0:
                this.layoutVariantOne(context);
                break;
            default:
                // Timing as in layoutVariantOne, logged with the same "Details" label.
                this.startTime = System.currentTimeMillis();
                final int startPage = this.activePage;
                final LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<String, Object>();
                int textHeight = 0;
                // Name box at (17, 20), 170 px wide, left-aligned, in palette[1].
                this.textBoxWidth = 170;
                this.textBoxX = 17;
                this.textBoxY = 20;
                if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
                    final int nameBottom = this.addText(
                            this.textBoxX,
                            this.textBoxY,
                            this.textBoxWidth,
                            this.cardData.fullName.toUpperCase(Locale.ROOT),
                            this.palette[1],
                            Paint.Align.LEFT,
                            this.textOffset + 3,
                            this.boldFont,
                            2);
                    if (this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
                        final int nameWidth = this.measureTextWidth(this.cardData.fullName.toUpperCase(Locale.ROOT), this.palette[1], Paint.Align.LEFT, this.textOffset + 3, this.boldFont, this.textBoxWidth);
                        final CardElement nameElement = new CardElement();
                        nameElement.link = this.cardData.fullNameLink;
                        nameElement.page = this.activePage;
                        nameElement.x = this.textBoxX;
                        // Reduces to nameBottom, the bottom edge of the drawn name.
                        nameElement.y = this.textBoxY + nameBottom - this.textBoxY;
                        nameElement.width = nameWidth;
                        nameElement.height = nameBottom - this.textBoxY;
                        linkedHashMap.put("Name_Page1", nameElement);
                    }
                    // spacing / 2 is 1 under integer division with spacing 3, so the designation
                    // sits close under the name.
                    this.textBoxY = nameBottom + this.spacing / 2;
                }
                if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
                    final int designationBottom = this.addText(
                            this.textBoxX,
                            this.textBoxY,
                            this.textBoxWidth,
                            this.cardData.designation,
                            this.palette[1],
                            Paint.Align.LEFT,
                            this.textOffset - 2,
                            this.regularFont,
                            2);
                    final int designationWidth = this.measureTextWidth(this.cardData.designation, this.palette[1], Paint.Align.LEFT, this.textOffset - 2, this.regularFont, this.textBoxWidth);
                    if (this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
                        final CardElement designationElement = new CardElement();
                        designationElement.link = this.cardData.designationLink;
                        designationElement.page = this.activePage;
                        designationElement.x = this.textBoxX;
                        designationElement.y = this.textBoxY + designationBottom - this.textBoxY;
                        designationElement.width = designationWidth;
                        designationElement.height = designationBottom - this.textBoxY;
                        linkedHashMap.put("Designation_page1", designationElement);
                    }
                    // Moves the cursor a full spacing (3) below the designation; the divider is
                    // placed relative to this.
                    this.textBoxY = designationBottom + this.spacing;
                }
                // The divider is drawn only when at least one of name or designation is present,
                // and sits at the cursor plus spacing.
                if ((this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) || (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase(""))) {
                    // The first two arguments span 17 to 187 for the 1 px palette[1] line and 17
                    // to 102 for the 2 px palette[0] line; the thicker one is drawn second, so it
                    // lies over the left half of the thin one.
                    this.addLine(this.textBoxX, this.textBoxX + this.textBoxWidth, this.textBoxY + this.spacing, this.textBoxY + this.spacing, this.palette[1], Paint.Style.STROKE, 1.0f);
                    this.addLine(this.textBoxX, this.textBoxX + this.textBoxWidth / 2, this.textBoxY + this.spacing, this.textBoxY + this.spacing, this.palette[0], Paint.Style.STROKE, 2.0f);
                }
                // Contact rows start at y 104 and each present field adds 27, so absent fields
                // leave no gap: an address and an email alone sit at 104 and 131.
                this.textBoxX = 40;
                this.textBoxWidth = 136;
                this.textBoxY = 104;
                if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
                    // The height is measured first so the text can be centred vertically on the
                    // row, in line with the icon.
                    textHeight = this.measureTextHeight(
                            this.textBoxWidth,
                            this.cardData.address,
                            this.palette[1],
                            Paint.Align.LEFT,
                            this.textOffset - 3,
                            this.regularFont,
                            2);
                    // The icon is centred at x 23 on the row's y, and the text starts 17 px to its
                    // right at x 40.
                    this.addIconWithLabel(23, this.textBoxY, 10, R.drawable.new_location, linkedHashMap, "Address_icon_page1", this.cardData.addressLink, this.palette[0]);
                    // Starting half the height above the row puts the text's middle on the row
                    // line: a height of 12 at row 104 starts at y 98.
                    final int addressBottom = this.addText(
                            this.textBoxX,
                            this.textBoxY - textHeight / 2,
                            this.textBoxWidth,
                            this.cardData.address,
                            this.palette[1],
                            Paint.Align.LEFT,
                            this.textOffset - 3,
                            this.regularFont,
                            2);
                    if (this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
                        final int addressWidth = this.measureTextWidth(this.cardData.address, this.palette[1], Paint.Align.LEFT, this.textOffset - 3, this.regularFont, this.textBoxWidth);
                        final CardElement addressElement = new CardElement();
                        addressElement.link = this.cardData.addressLink;
                        addressElement.page = this.activePage;
                        addressElement.x = this.textBoxX;
                        // This element's y is the text's start, not the bottom edge used by the
                        // name and designation elements.
                        addressElement.y = this.textBoxY - textHeight / 2;
                        addressElement.width = addressWidth;
                        addressElement.height = this.textBoxY - addressBottom - textHeight / 2;
                        linkedHashMap.put("Address_page1", addressElement);
                    }
                    // A fixed 27 px step; it does not depend on the measured height, so multi-line
                    // text is not given extra room.
                    this.textBoxY += 27;
                }
                if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
                    textHeight = this.measureTextHeight(
                            this.textBoxWidth,
                            this.cardData.contactNumber,
                            this.palette[1],
                            Paint.Align.LEFT,
                            this.textOffset - 3,
                            this.regularFont,
                            2);
                    this.addIconWithLabel(23, this.textBoxY, 10, R.drawable.new_phone, linkedHashMap, "Contact_icon_page1", this.cardData.contactNumberLink, this.palette[0]);
                    final int phoneBottom = this.addText(
                            this.textBoxX,
                            this.textBoxY - textHeight / 2,
                            this.textBoxWidth,
                            this.cardData.contactNumber,
                            this.palette[1],
                            Paint.Align.LEFT,
                            this.textOffset - 3,
                            this.regularFont,
                            2);
                    if (this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
                        final int phoneWidth = this.measureTextWidth(this.cardData.contactNumber, this.palette[1], Paint.Align.LEFT, this.textOffset - 3, this.regularFont, this.textBoxWidth);
                        final CardElement phoneElement = new CardElement();
                        phoneElement.link = this.cardData.contactNumberLink;
                        phoneElement.page = this.activePage;
                        phoneElement.x = this.textBoxX;
                        phoneElement.y = this.textBoxY - textHeight / 2;
                        phoneElement.width = phoneWidth;
                        phoneElement.height = this.textBoxY - phoneBottom - textHeight / 2;
                        linkedHashMap.put("Number_page1", phoneElement);
                    }
                    this.textBoxY += 27;
                }
                // Email and website get a narrower 119 px box than the address and phone (136).
                this.textBoxWidth = 119;
                if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
                    textHeight = this.measureTextHeight(
                            this.textBoxWidth,
                            this.cardData.email,
                            this.palette[1],
                            Paint.Align.LEFT,
                            this.textOffset - 3,
                            this.regularFont,
                            2);
                    this.addIconWithLabel(23, this.textBoxY, 10, R.drawable.new_email, linkedHashMap, "Email_icon_page1", this.cardData.emailLink, this.palette[0]);
                    final int emailBottom = this.addText(
                            this.textBoxX,
                            this.textBoxY - textHeight / 2,
                            this.textBoxWidth,
                            this.cardData.email,
                            this.palette[1],
                            Paint.Align.LEFT,
                            this.textOffset - 3,
                            this.regularFont,
                            2);
                    if (this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
                        final int emailWidth = this.measureTextWidth(this.cardData.email, this.palette[1], Paint.Align.LEFT, this.textOffset - 3, this.regularFont, this.textBoxWidth);
                        final CardElement emailElement = new CardElement();
                        emailElement.link = this.cardData.emailLink;
                        emailElement.page = this.activePage;
                        emailElement.x = this.textBoxX;
                        emailElement.y = this.textBoxY - textHeight / 2;
                        emailElement.width = emailWidth;
                        emailElement.height = this.textBoxY - emailBottom - textHeight / 2;
                        linkedHashMap.put("Email_page1", emailElement);
                    }
                    this.textBoxY += 27;
                }
                if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
                    textHeight = this.measureTextHeight(
                            this.textBoxWidth,
                            this.cardData.website,
                            this.palette[1],
                            Paint.Align.LEFT,
                            this.textOffset - 3,
                            this.regularFont,
                            2);
                    // The website is the last row, so the cursor is not advanced after it.
                    this.addIconWithLabel(23, this.textBoxY, 10, R.drawable.new_website, linkedHashMap, "Website_icon_page1", this.cardData.websiteLink, this.palette[0]);
                    final int websiteBottom = this.addText(
                            this.textBoxX,
                            this.textBoxY - textHeight / 2,
                            this.textBoxWidth,
                            this.cardData.website,
                            this.palette[1],
                            Paint.Align.LEFT,
                            this.textOffset - 3,
                            this.regularFont,
                            2);
                    if (this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
                        final int websiteWidth = this.measureTextWidth(this.cardData.website, this.palette[1], Paint.Align.LEFT, this.textOffset - 3, this.regularFont, this.textBoxWidth);
                        final CardElement websiteElement = new CardElement();
                        websiteElement.link = this.cardData.websiteLink;
                        websiteElement.page = this.activePage;
                        websiteElement.x = this.textBoxX;
                        websiteElement.y = this.textBoxY - textHeight / 2;
                        websiteElement.width = websiteWidth;
                        websiteElement.height = this.textBoxY - websiteBottom - textHeight / 2;
                        linkedHashMap.put("Website_page1", websiteElement);
                    }
                }
                // With margin 1 and rows at most 104 + 3 * 27 = 185, the limit in addIconWithLabel
                // (centre 327 or more) is never reached here, so this step is what moves the rest
                // onto the next page.
                final int page = this.activePage;
                if (startPage == page) {
                    this.activePage = page + 1;
                }
                // A 66 px square logo, centred on x 170, so it spans x 137 to 203.
                this.logoSize = 33;
                this.textBoxX = 170;
                this.textBoxWidth = 136;
                // The stack height starts with the 66 px logo plus spacing * 2, the gap between
                // the logo and the company line.
                int blockHeight = this.spacing * 2 + 66;
                if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
                    // The company adds its height plus another spacing * 2 for the gap before the
                    // tagline.
                    blockHeight = blockHeight + this.measureTextHeight(
                            this.textBoxWidth,
                            this.cardData.companyName,
                            this.palette[2],
                            Paint.Align.CENTER,
                            this.textOffset + 3,
                            this.boldFont,
                            2) + this.spacing * 2;
                }
                if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
                    blockHeight += this.measureTextHeight(
                            this.textBoxWidth,
                            this.cardData.tagLine,
                            this.palette[2],
                            Paint.Align.CENTER,
                            this.textOffset - 2,
                            this.regularFont,
                            2);
                }
                // This centres the stack on y 104, half of 208. For example, a company of height
                // 18 gives blockHeight = 96, so the logo spans y 56..122 and the company starts at 128.
                final int logoTop = 102 + 2 - blockHeight / 2;
                // The logo comes from the same loadImage and cropRect calls as in variant 0, with
                // the default logo resource passed alongside the stored path.
                final Bitmap logoBitmap = CardRenderer.cropRect(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
                final BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                bitmapDrawable.setBounds(
                        this.textBoxX - this.logoSize,
                        logoTop,
                        this.textBoxX + this.logoSize,
                        logoTop + this.logoSize * 2);
                this.addBitmap(bitmapDrawable);
                // The frame uses the same bounds as the logo, so it outlines the picture exactly,
                // at width 1 in palette[1].
                this.addRect(this.textBoxX - this.logoSize, logoTop, this.textBoxX + this.logoSize, logoTop + this.logoSize * 2, this.palette[1], Paint.Style.STROKE, 1.0f);
                if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    final CardElement logoElement = new CardElement();
                    logoElement.link = this.cardData.logoPhotoPathLink;
                    logoElement.page = this.activePage;
                    logoElement.x = this.textBoxX - this.logoSize;
                    // The y is the logo's bottom edge, logoTop + 66.
                    logoElement.y = logoTop + this.logoSize * 2;
                    logoElement.width = this.logoSize * 2;
                    logoElement.height = this.logoSize * 2;
                    linkedHashMap.put("Logo_page2", logoElement);
                }
                // The box from 102 to 238 has its centre at 170, the same x as the logo's centre,
                // so the text is centred under it.
                this.textBoxX = 102;
                // Starts the company line one gap (spacing * 2) below the logo, the same gap
                // counted into blockHeight.
                this.textBoxY = logoTop + this.logoSize * 2 + this.spacing * 2;
                this.textBoxWidth = 136;
                if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
                    final int companyBottom = this.addText(
                            this.textBoxX,
                            this.textBoxY,
                            this.textBoxWidth,
                            this.cardData.companyName,
                            this.palette[1],
                            Paint.Align.CENTER,
                            this.textOffset + 3,
                            this.boldFont,
                            2);
                    // Width uses the same size, font and box width as the drawing, so the centred
                    // link box matches the drawn text.
                    final int companyWidth = this.measureTextWidth(this.cardData.companyName, this.palette[2], Paint.Align.CENTER, this.textOffset + 3, this.boldFont, this.textBoxWidth);
                    if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                        final CardElement companyElement = new CardElement();
                        companyElement.link = this.cardData.companyNameLink;
                        companyElement.page = this.activePage;
                        companyElement.x = this.textBoxX + this.textBoxWidth / 2 - companyWidth / 2;
                        companyElement.y = this.textBoxY + companyBottom - this.textBoxY;
                        companyElement.width = companyWidth;
                        companyElement.height = companyBottom - this.textBoxY;
                        linkedHashMap.put("CompanyName_page2", companyElement);
                    }
                    // The tagline follows spacing * 2 below the company line, matching the amount
                    // added to blockHeight.
                    this.textBoxY = companyBottom + this.spacing * 2;
                }
                if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
                    final int taglineBottom = this.addText(
                            this.textBoxX,
                            this.textBoxY,
                            this.textBoxWidth,
                            this.cardData.tagLine,
                            this.palette[1],
                            Paint.Align.CENTER,
                            this.textOffset - 2,
                            this.regularFont,
                            2);
                    final int taglineWidth = this.measureTextWidth(this.cardData.tagLine, this.palette[2], Paint.Align.CENTER, this.textOffset - 2, this.regularFont, this.textBoxWidth);
                    if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                        final CardElement taglineElement = new CardElement();
                        taglineElement.link = this.cardData.tagLineLink;
                        taglineElement.page = this.activePage;
                        // Centred the same way as the company link, about x 170.
                        taglineElement.x = this.textBoxX + this.textBoxWidth / 2 - taglineWidth / 2;
                        taglineElement.y = this.textBoxY + taglineBottom - this.textBoxY;
                        taglineElement.width = taglineWidth;
                        taglineElement.height = taglineBottom - this.textBoxY;
                        linkedHashMap.put("TagLine_page2", taglineElement);
                    }
                    this.textBoxY = taglineBottom + this.spacing * 2;
                }
                // Passes all elements collected for both pages to export under "Horizontal".
                this.export("Horizontal", linkedHashMap);
                this.elapsedTime = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Details");
                break;
        }
    }

    /**
     * Entry point. It sets up a 340 x 208 card, copies the card data and the style constants into
     * fields, picks the palette for the variant and runs layoutContent. It returns the bitmap that
     * init gave.
     */
    public final Bitmap renderBitmap(final Context context, final Activity activity, final boolean firstFlag, final boolean secondFlag, final RenderRequest renderRequest) {
        // init runs first; every field below is set after it returns and before layoutContent
        // reads them.
        final Bitmap cardBitmap = this.init(context, firstFlag, secondFlag, 340, 208);
        // The request's data is cast to CardData; any other type throws ClassCastException here,
        // before anything is laid out.
        this.cardData = (CardData) renderRequest.data;
        // spacing scales several gaps and effects: 3 gives the 24 px corner radius, the 6 px stack
        // gaps and the shadow radius in drawPage.
        this.spacing = 3;
        this.left = 3 * 4;
        // addIconWithLabel takes its limit from margin: with 1, icons whose centre is at y 327 or
        // more move to the next page.
        this.margin = 1;
        this.textBoxY = 1;
        this.textBoxX = 12;
        this.textBoxWidth = 0;
        this.regularFont = Typeface.DEFAULT;
        this.boldFont = Typeface.DEFAULT_BOLD;
        new CornerPathEffect(this.spacing * 2);
        // textOffset 12 is the base for every text size used in both layouts.
        this.textOffset = 3 * 4;
        switch (this.variant) {
            default:
                // Default palette with four entries: index 0 for the bands and stripes, 1 for text
                // and outlines, 2 for the background, 3 unused by that layout's text.
                this.palette = new int[]{
                        Color.parseColor("#ffd000"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#000000"),
                };
                break;
            case 0:
                // Variant 0 palette with five entries; that layout draws its text in index 3 and
                // its background in indexes 0 to 2.
                this.palette = new int[]{
                        Color.parseColor("#ad947e"),
                        Color.parseColor("#8e7e73"),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#E6a0826c"),
                };
                break;
        }
        // Runs only after cardData, the fonts, textOffset and palette are all set, since both
        // layouts read them.
        this.layoutContent(context);
        return cardBitmap;
    }
}
