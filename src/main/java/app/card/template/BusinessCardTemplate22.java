/*
 * Lays out and paints a 340 x 208 business card in one of two designs, chosen by templateVariant.
 * renderCard fixes the size, spacing, fonts, palette and cardData, then calls drawDetails.
 * drawDetails places the logo, company, name, designation and contact rows through the inherited
 * drawing calls, and records a CardElement for each field that has a link before handing the map
 * to export. drawPage paints the background of page 1 or 2 with the shared paint, path and canvas
 * and the three hatch helpers. The layout moves a cursor kept in shared fields, so the order of
 * the blocks decides every position.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;
import model.CardData;
import model.CardElement;
import util.RenderRequest;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class BusinessCardTemplate22 extends CardRenderer {
    /**
     * Duration in milliseconds of the latest drawDetails or drawPage call, measured from startTime
     * and passed to TemplateHelpers.logElapsed.
     */
    public long elapsedMillis;
    /**
     * Font size that every text row derives from by an offset; renderCard sets it to 12, so sizes
     * run from 8 (baseTextSize - 4) to 17 (baseTextSize + 5).
     */
    public int baseTextSize;
    /**
     * Value returned by the latest addText call. The following row is placed from it, for example
     * textBottom + spacing, and each link rectangle spans from its row's top down to this value.
     */
    public int textBottom;
    /**
     * In the second design, holds the measured height of the current contact row, used to centre
     * that row's text on its icon. In the first design it is only read, as an argument to addRect
     * and measureTextWidth.
     */
    public int textHeight;
    /**
     * Bold style of bodyTypeface, both built in renderCard from one asset font; names,
     * designations, company, tagline and the second design's contact rows use it, while the first
     * design's contact rows use bodyTypeface.
     */
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    /**
     * Colors indexed by the drawing code. The first design's array has 10 entries and the second's
     * has 6, so an index added to one design's drawing code must exist in that design's array.
     */
    public int[] colorPalette;
    /**
     * In the first design, the measured height of the address, email or website row; half of it is
     * subtracted from textBoxY so the text's middle lands on the icon's y.
     */
    public int lineHeight;
    /**
     * Content to lay out, taken from the render request in renderCard; drawDetails reads it, so it
     * must be set first. Each field and each link is skipped when null or empty.
     */
    public CardData cardData;
    /**
     * Card size in pixels, 340 by 208 after renderCard. Most positions are integer percentages of
     * these values with the remainder dropped, e.g. 14% of 340 is 47 and 73% of 208 is 151.
     */
    public int cardWidth;
    public int cardHeight;
    /**
     * Start timestamp shared by drawDetails and drawPage; each sets it on entry, so elapsedMillis
     * covers only the current call.
     */
    public long startTime;
    /** The x that the text and shapes start from. */
    public int textX;
    /**
     * Design selector read by renderCard, drawDetails and drawPage: 0 selects the first design and
     * every other value falls to the default branch. It is final, so one instance always draws the
     * same design.
     */
    public final int templateVariant;

    /**
     * Only stores the selector; no drawing state exists until renderCard runs.
     */
    public BusinessCardTemplate22(int i) {
        this.templateVariant = i;
    }

    /**
     * Lays out the first design in two groups: the logo, company and tagline, keyed _Page1, then
     * the name, designation and contact rows, keyed _Page2, with activePage advanced between them.
     * Each text row is drawn only when its field is non-empty, and a link element is recorded only
     * when the matching link is non-empty as well. In the company and name columns textBoxY moves
     * down only after a row is drawn, so an absent row leaves no gap.
     */
    private void drawFirstLayoutDetails(Context context) {
        // startPage records the page before anything is drawn, so the step between the groups can
        // tell whether activePage has already moved.
        this.startTime = System.currentTimeMillis();
        int startPage = this.activePage;
        // Link rectangles gathered for export, keyed by field; insertion order is kept, and every
        // key used in this method is distinct, so none is overwritten.
        LinkedHashMap<String, CardElement> linkedHashMap = new LinkedHashMap<>();
        // 208 * 14 / 100 = 29, so the logo square is 58 px wide, centred on (47, 41) from the next
        // two lines and spanning x 18 to 76 and y 12 to 70.
        int logoRadius = (this.cardHeight * 14) / 100;
        this.textBoxY = (this.cardHeight * 20) / 100;
        this.textX = (this.cardWidth * 14) / 100;
        // The filled square and the bitmap below share the bounds (18, 12) to (76, 70); both must
        // change together if logoRadius or the centre moves.
        addRect(this.textX - logoRadius, this.textBoxY - logoRadius, this.textX + logoRadius, this.textBoxY + logoRadius, this.textHeight, Paint.Style.FILL, 0.0f);
        // loadImage receives both default_logo_pic and logoPhotoPath, and its result goes through
        // cropRect before being wrapped in a BitmapDrawable with the square's bounds.
        Bitmap logo = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), logo);
        bitmapDrawable.setBounds(this.textX - logoRadius, this.textBoxY - logoRadius, this.textX + logoRadius, this.textBoxY + logoRadius);
        addBitmap(bitmapDrawable);
        // The logo's link element uses the square's left edge for x and its bottom edge for y (41
        // + 29 = 70), with width and height both 58.
        if (!(this.cardData.logoPhotoPathLink == null || this.cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
            CardElement element = new CardElement();
            element.link = this.cardData.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = this.textX - logoRadius;
            element.y = this.textBoxY + logoRadius;
            element.height = element.width = logoRadius * 2;
            linkedHashMap.put("Logo_Page1", element);
        }
        // Aligns the company block's left edge with the logo square: textX becomes 47 - 29 = 18. Box
        // width is 153 and the top is at y 141.
        this.textX -= logoRadius;
        this.textBoxWidth = (this.cardWidth * 45) / 100;
        this.textBoxY = (this.cardHeight * 68) / 100;
        if (!(this.cardData.companyName == null || this.cardData.companyName.equalsIgnoreCase(""))) {
            // Company name, upper-cased, left-aligned in palette[2] at baseTextSize; its return
            // value feeds both the link rectangle and the tagline's position.
            this.textBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colorPalette[2], Paint.Align.LEFT, this.baseTextSize, this.titleTypeface, 2);
            if (!(this.cardData.companyNameLink == null || this.cardData.companyNameLink.equalsIgnoreCase(""))) {
                // The width is measured with the same string, size and typeface as the drawn text,
                // so the link rectangle matches it; x stays at textX because the text is
                // left-aligned.
                int textWidth = measureTextWidth(this.cardData.companyName.toUpperCase(), this.colorPalette[2], Paint.Align.LEFT, this.baseTextSize, this.titleTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.companyNameLink;
                element.page = this.activePage;
                element.x = this.textX;
                // textBoxY + (textBottom - textBoxY) equals textBottom, so y is the text's bottom
                // edge, the same bottom-edge convention as the logo element. height is the span
                // from textBoxY down to textBottom.
                element.y = this.textBoxY + (this.textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = this.textBottom - this.textBoxY;
                linkedHashMap.put("CompanyName_Page1", element);
            }
            // The tagline starts 1.5 spacing (4.5 px) below the company text, with the fraction
            // dropped, e.g. a textBottom of 160 gives 164. Without a company name the tagline
            // keeps y 141.
            this.textBoxY = (int) (((float) this.textBottom) + (((float) this.spacing) * 1.5f));
        }
        if (!(this.cardData.tagLine == null || this.cardData.tagLine.equalsIgnoreCase(""))) {
            // The tagline is drawn 4 sizes smaller than the company name, at size 8. Its
            // textBottom is not carried forward, because the next group sets its own y.
            this.textBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colorPalette[2], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, 2);
            if (!(this.cardData.tagLineLink == null || this.cardData.tagLineLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth(this.cardData.tagLine.toUpperCase(), this.colorPalette[2], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.tagLineLink;
                element.page = this.activePage;
                element.x = this.textX;
                element.y = this.textBoxY + (this.textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = this.textBottom - this.textBoxY;
                linkedHashMap.put("TagLine_Page1", element);
            }
        }
        // If nothing in the first group advanced activePage, it moves on one page, so the name and
        // contact elements carry the page after the logo group. If it has already moved, it is not
        // moved again.
        if (startPage == this.activePage) {
            this.activePage++;
        }
        // Right-aligned box from x 187 to 329 (textX 187, width 142), top at y 52.
        this.textX = (this.cardWidth * 55) / 100;
        this.textBoxWidth = (this.cardWidth * 42) / 100;
        this.textBoxY = (this.cardHeight * 25) / 100;
        if (!(this.cardData.fullName == null || this.cardData.fullName.equalsIgnoreCase(""))) {
            // Full name at baseTextSize + 2 = 14 in palette[0], right-aligned so the text ends at
            // the box's right edge.
            this.textBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.colorPalette[0], Paint.Align.RIGHT, this.baseTextSize + 2, this.titleTypeface, 2);
            if (!(this.cardData.fullNameLink == null || this.cardData.fullNameLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth(this.cardData.fullName.toUpperCase(), this.colorPalette[1], Paint.Align.RIGHT, this.baseTextSize + 2, this.titleTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.fullNameLink;
                element.page = this.activePage;
                // Right-aligned text ends at textX + textBoxWidth, so its left edge is 329 -
                // textWidth, e.g. x 229 for a 100-px name.
                element.x = (this.textX + this.textBoxWidth) - textWidth;
                element.y = this.textBoxY + (this.textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = this.textBottom - this.textBoxY;
                linkedHashMap.put("Name_Page2", element);
            }
            // The designation starts one spacing (3 px) below the name; without a name it stays at
            // y 52.
            this.textBoxY = this.textBottom + this.spacing;
        }
        if (!(this.cardData.designation == null || this.cardData.designation.equalsIgnoreCase(""))) {
            // The designation is upper-cased and wrapped in bracket characters; the string
            // measured for the link must be built the same way, or the link width will not match
            // the drawn text.
            this.textBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, "[ " + this.cardData.designation.toUpperCase() + " ]", this.colorPalette[0], Paint.Align.RIGHT, this.baseTextSize - 3, this.titleTypeface, 2);
            if (!(this.cardData.designationLink == null || this.cardData.designationLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth("[ " + this.cardData.designation.toUpperCase() + " ]", this.colorPalette[0], Paint.Align.RIGHT, this.baseTextSize - 3, this.titleTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.designationLink;
                element.page = this.activePage;
                element.x = (this.textX + this.textBoxWidth) - textWidth;
                element.y = this.textBoxY + (this.textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = this.textBottom - this.textBoxY;
                linkedHashMap.put("Designation_Page2", element);
            }
        }
        // Contact group: textX 12 and a 306-px box (90% of 340), with the first row at y 151.
        this.textX = this.spacing * 4;
        this.textBoxWidth = (this.cardWidth * 90) / 100;
        this.textBoxY = (this.cardHeight * 73) / 100;
        if (!(this.cardData.contactNumber == null || this.cardData.contactNumber.equalsIgnoreCase(""))) {
            // The number's width is measured first because the icon is placed left of the centred
            // text, at x 170 - textWidth / 2 - 6. For an 81-px number halfWidth is 40 and the icon
            // x is 124.
            int textWidth = measureTextWidth(this.cardData.contactNumber, this.textHeight, Paint.Align.CENTER, this.baseTextSize - 2, this.bodyTypeface, this.textBoxWidth);
            int halfWidth = textWidth / 2;
            // The icon size is (int) (3 * 3.5) = 10 and addIcon draws it at 8 px; addIcon also
            // adds Contact_icon when a link exists and may move on to the next page.
            addIcon((this.cardWidth / 2) - halfWidth - (this.spacing * 2), this.textBoxY, (int) (this.spacing * 3.5), R.drawable.new_phone, linkedHashMap, "Contact_icon", this.cardData.contactNumberLink);
            // The text box starts at textX + 4 * spacing = 24 and is 306 wide, so the text is
            // centred on x 177.
            this.textBottom = addText((this.spacing * 4) + this.textX, this.textBoxY - (this.spacing * 2), this.textBoxWidth, this.cardData.contactNumber, this.colorPalette[2], Paint.Align.CENTER, this.baseTextSize - 2, this.bodyTypeface, 1);
            if (!(this.cardData.contactNumberLink == null || this.cardData.contactNumberLink.equalsIgnoreCase(""))) {
                CardElement element = new CardElement();
                element.link = this.cardData.contactNumberLink;
                element.page = this.activePage;
                // Left edge of the centred text: 306 / 2 + 24 - halfWidth = 177 - halfWidth, e.g.
                // 137 for halfWidth 40.
                element.x = (this.textBoxWidth / 2) + ((this.spacing * 4) + this.textX) - halfWidth;
                // offset is 2.8 spacing, about 8.4, so y reduces to textBottom - 2 * 8.4 with the
                // fraction dropped; a textBottom of 165 gives 148.
                double offset = this.spacing * 2.8;
                int textSpan = this.textBottom - this.textBoxY;
                element.y = (int) ((textSpan - offset) + (this.textBoxY - offset));
                element.width = textWidth;
                element.height = textSpan - (this.spacing * 9);
                linkedHashMap.put("Contact_Page2", element);
            }
            // The next row's centre line is 6 spacing (18 px) lower; without a number the address
            // keeps y 151.
            this.textBoxY = (this.spacing * 6) + this.textBoxY;
        }
        if (!(this.cardData.address == null || this.cardData.address.equalsIgnoreCase(""))) {
            // The row height is measured first so the text can be drawn with its middle on textBoxY,
            // level with the icon.
            this.lineHeight = measureTextHeight(this.textBoxWidth, this.cardData.address, this.colorPalette[2], Paint.Align.CENTER, this.baseTextSize - 2, this.bodyTypeface, 1);
            // The placement rule is the same as for the number: the icon goes 6 px left of 170 -
            // halfWidth, so both the icon and the link rectangle derive from halfWidth.
            int textWidth = measureTextWidth(this.cardData.address, this.textHeight, Paint.Align.CENTER, this.baseTextSize - 2, this.bodyTypeface, this.textBoxWidth);
            int halfWidth = textWidth / 2;
            addIcon((this.cardWidth / 2) - halfWidth - (this.spacing * 2), this.textBoxY, (int) (this.spacing * 3.5), R.drawable.new_location, linkedHashMap, "Address_icon", this.cardData.addressLink);
            // The text top is half the measured height above textBoxY, while the number row above
            // uses a fixed lift of 2 spacing (6 px).
            this.textBottom = addText((this.spacing * 4) + this.textX, this.textBoxY - (this.lineHeight / 2), this.textBoxWidth, this.cardData.address, this.colorPalette[2], Paint.Align.CENTER, this.baseTextSize - 2, this.bodyTypeface, 1);
            if (!(this.cardData.addressLink == null || this.cardData.addressLink.equalsIgnoreCase(""))) {
                CardElement element = new CardElement();
                element.link = this.cardData.addressLink;
                element.page = this.activePage;
                // The rectangle rule is the same as for the contact row: x = 177 - halfWidth, and
                // y = textBottom - 16.8 with the fraction dropped.
                element.x = (this.textBoxWidth / 2) + ((this.spacing * 4) + this.textX) - halfWidth;
                double offset = this.spacing * 2.8;
                int textSpan = this.textBottom - this.textBoxY;
                element.y = (int) ((textSpan - offset) + (this.textBoxY - offset));
                element.width = textWidth;
                element.height = textSpan - (this.spacing * 9);
                linkedHashMap.put("Address_Page2", element);
            }
            // These email and website settings apply only when an address is present. Without an
            // address, email keeps textX 12 and width 306 from the contact setup. Email box: x 12,
            // width 139, 21 px below the address row.
            this.textBoxY = (this.spacing * 7) + this.textBoxY;
            this.textX = this.spacing * 4;
            this.textBoxWidth = (this.cardWidth * 41) / 100;
        }
        if (!(this.cardData.email == null || this.cardData.email.equalsIgnoreCase(""))) {
            // The email is right-aligned at baseTextSize - 2 = 10 with the same arguments as the
            // drawn text, so the half-height lift centres it on textBoxY, level with the divider's
            // midpoint.
            this.lineHeight = measureTextHeight(this.textBoxWidth, this.cardData.email, this.colorPalette[2], Paint.Align.RIGHT, this.baseTextSize - 2, this.bodyTypeface, 2);
            int textWidth = measureTextWidth(this.cardData.email, this.textHeight, Paint.Align.RIGHT, this.baseTextSize - 2, this.bodyTypeface, this.textBoxWidth);
            // textX + textBoxWidth - textWidth, which is 151 - textWidth with the address values. The
            // icon goes spacing / 2 = 1 px further left.
            int iconX = (this.textX + this.textBoxWidth) - textWidth;
            addIcon(iconX - (this.spacing / 2), this.textBoxY, (int) (this.spacing * 3.5), R.drawable.new_email, linkedHashMap, "Email_icon", this.cardData.emailLink);
            // The text box starts at textX + 12. With the address values its right edge is 12 + 12
            // + 139 = 163, so a 100-px email spans x 63 to 163 and its icon sits at x 50, 13 px
            // left of the text.
            this.textBottom = addText((this.spacing * 4) + this.textX, this.textBoxY - (this.lineHeight / 2), this.textBoxWidth, this.cardData.email, this.colorPalette[2], Paint.Align.RIGHT, this.baseTextSize - 2, this.bodyTypeface, 2);
            if (!(this.cardData.emailLink == null || this.cardData.emailLink.equalsIgnoreCase(""))) {
                CardElement element = new CardElement();
                element.link = this.cardData.emailLink;
                element.page = this.activePage;
                int textLeft = (this.spacing * 4) + this.textX;
                // x is the right-aligned text's left edge, 163 - textWidth with the address
                // values.
                element.x = (textLeft + this.textBoxWidth) - textWidth;
                // The text top is half a line above textBoxY, so textSpan adds halfLine back. y
                // again equals textBottom.
                int halfLine = this.lineHeight / 2;
                int textSpan = this.textBottom - this.textBoxY + halfLine;
                element.y = this.textBoxY - halfLine + textSpan;
                element.width = textWidth;
                element.height = textSpan;
                linkedHashMap.put("Email_Page2", element);
            }
            // Vertical divider in the middle of the card
            int centerX = this.cardWidth / 2;
            // The divider runs at x 170 from textBoxY - 9 to textBoxY + 9 with a 1.5 px stroke. It
            // separates the email on the left from the website on the right.
            int dividerHalf = this.spacing * 3;
            addLine(centerX, centerX, this.textBoxY - dividerHalf, dividerHalf + this.textBoxY, this.colorPalette[2], Paint.Style.STROKE, this.spacing / 2.0f);
            // Website box: textX 182 (text from 194), width 142. This is set only when an email is
            // present; otherwise the website keeps the previous textX values.
            this.textX = (this.spacing * 4) + (this.cardWidth / 2);
            this.textBoxWidth = (this.cardWidth * 42) / 100;
        }
        if (!(this.cardData.website == null || this.cardData.website.equalsIgnoreCase(""))) {
            // The website is left-aligned at baseTextSize - 3 = 9; the same align value is used
            // for measuring and for drawing.
            Paint.Align align = Paint.Align.LEFT;
            this.lineHeight = measureTextHeight(this.textBoxWidth, this.cardData.website, this.colorPalette[2], align, this.baseTextSize - 3, this.bodyTypeface, 2);
            // The icon is placed at textX itself, 12 px left of where the website text starts.
            addIcon(this.textX, this.textBoxY, (int) (this.spacing * 3.5), R.drawable.new_website, linkedHashMap, "Website_icon", this.cardData.websiteLink);
            this.textBottom = addText((this.spacing * 4) + this.textX, this.textBoxY - (this.lineHeight / 2), this.textBoxWidth, this.cardData.website, this.colorPalette[2], align, this.baseTextSize - 3, this.bodyTypeface, 2);
            if (!(this.cardData.websiteLink == null || this.cardData.websiteLink.equalsIgnoreCase(""))) {
                // The width is measured only when a link exists, because only the link rectangle
                // needs it.
                int textWidth = measureTextWidth(this.cardData.website, this.textHeight, align, this.baseTextSize - 3, this.bodyTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.websiteLink;
                element.page = this.activePage;
                // Left-aligned text starts at the box's left edge, so x is textX + 12 with no
                // width correction.
                element.x = (this.spacing * 4) + this.textX;
                int halfLine = this.lineHeight / 2;
                int textSpan = this.textBottom - this.textBoxY + halfLine;
                element.y = this.textBoxY - halfLine + textSpan;
                element.width = textWidth;
                element.height = textSpan;
                linkedHashMap.put("Website_page2", element);
            }
        }
        // The link elements gathered above are passed to export in insertion order, under the
        // label Horizontal.
        export("Horizontal", linkedHashMap);
        // The elapsed time covers the whole layout pass, including image loading, and is logged
        // under the details label.
        this.elapsedMillis = System.currentTimeMillis() - this.startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedMillis, "", "Template________Details");
    }

    /**
     * Dispatches on templateVariant: 0 runs drawFirstLayoutDetails and any other value runs the
     * second design inline. Both read the cardData, sizes, palette and fonts that renderCard sets
     * and write the shared cursor fields, so they must run after renderCard's setup.
     */
    public final void drawDetails(Context context) {
        switch (this.templateVariant) {
            case 0:
                drawFirstLayoutDetails(context);
                return;
            default: {
                // Same timing and startPage capture as the first design.
                this.startTime = System.currentTimeMillis();
                int startPage = this.activePage;
                LinkedHashMap<String, CardElement> linkedHashMap = new LinkedHashMap<>();
                // 208 * 12 / 100 = 24, so this design's logo square is 48 px wide.
                int logoRadius = (this.cardHeight * 12) / 100;
                // The name block uses fixed pixels rather than percentages: a 142-px box from x
                // 27, with its right edge at 169, starting at y 83.
                this.textX = 27;
                this.textBoxWidth = 142;
                this.textBoxY = 83;
                if (!(this.cardData.fullName == null || this.cardData.fullName.equalsIgnoreCase(""))) {
                    // The largest text here, baseTextSize + 5 = 17, right-aligned in palette[0].
                    this.textBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.colorPalette[0], Paint.Align.RIGHT, this.baseTextSize + 5, this.titleTypeface, 2);
                    if (!(this.cardData.fullNameLink == null || this.cardData.fullNameLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.cardData.fullName.toUpperCase(), this.colorPalette[1], Paint.Align.RIGHT, this.baseTextSize + 5, this.titleTypeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.fullNameLink;
                        element.page = this.activePage;
                        // Left edge of the right-aligned name: 169 - textWidth, e.g. x 89 for an
                        // 80-px name.
                        element.x = (this.textX + this.textBoxWidth) - textWidth;
                        element.y = this.textBoxY + (this.textBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = this.textBottom - this.textBoxY;
                        linkedHashMap.put("Name_Page2", element);
                    }
                    // The designation starts 3 px below the name, or at y 83 without one.
                    this.textBoxY = this.textBottom + this.spacing;
                }
                if (!(this.cardData.designation == null || this.cardData.designation.equalsIgnoreCase(""))) {
                    this.textBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, "[ " + this.cardData.designation.toUpperCase() + " ]", this.colorPalette[0], Paint.Align.RIGHT, this.baseTextSize - 3, this.titleTypeface, 2);
                    if (!(this.cardData.designationLink == null || this.cardData.designationLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth("[ " + this.cardData.designation.toUpperCase() + " ]", this.colorPalette[0], Paint.Align.RIGHT, this.baseTextSize - 3, this.titleTypeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.designationLink;
                        element.page = this.activePage;
                        element.x = (this.textX + this.textBoxWidth) - textWidth;
                        element.y = this.textBoxY + (this.textBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = this.textBottom - this.textBoxY;
                        linkedHashMap.put("Designation_Page2", element);
                    }
                }
                // Contact textBoxY: icons at x 204, text from x 214 with width 119 (ending at 333),
                // first row at y 72.
                this.textX = 214;
                this.textBoxWidth = 119;
                this.textBoxY = 72;
                // Each row below measures textHeight before using it, so this 0 remains only when
                // no contact row is drawn.
                this.textHeight = 0;
                if (!(this.cardData.email == null || this.cardData.email.equalsIgnoreCase(""))) {
                    // All four rows use palette[4], size baseTextSize - 4 = 8 and the bold
                    // typeface, upper-cased; measuring with the same text and arguments keeps the
                    // vertical centring accurate.
                    this.textHeight = measureTextHeight(this.textBoxWidth, this.cardData.email.toUpperCase(), this.colorPalette[4], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, 2);
                    // Icon is 6 px (2 * spacing) at textBoxY + spacing. The text top at textBoxY +
                    // spacing - textHeight / 2 puts the text's middle on the same y.
                    addDrawable(204, this.textBoxY + this.spacing, this.spacing * 2, R.drawable.new_email, this.colorPalette[4], Paint.Style.STROKE);
                    this.textBottom = addText(this.textX, (this.textBoxY - (this.textHeight / 2)) + this.spacing, this.textBoxWidth, this.cardData.email.toUpperCase(), this.colorPalette[4], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, 2);
                    if (!(this.cardData.emailLink == null || this.cardData.emailLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.cardData.email.toUpperCase(), this.colorPalette[4], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.emailLink;
                        element.page = this.activePage;
                        element.x = 214;
                        // textTop recomputes the y the text was drawn at, so y = textTop +
                        // textSpan equals textBottom. With textBoxY 72, textHeight 10 and
                        // textBottom 90, textTop is 70, height 20 and y 90.
                        int textTop = (this.textBoxY - (this.textHeight / 2)) + this.spacing;
                        int textSpan = this.textBottom - textTop;
                        element.y = textTop + textSpan;
                        element.width = textWidth;
                        element.height = textSpan;
                        linkedHashMap.put("Email_Page2", element);
                    }
                }
                if (!(this.cardData.contactNumber == null || this.cardData.contactNumber.equalsIgnoreCase(""))) {
                    // Each row's step is added only when that row is drawn: 7.5 spacing here, 21 +
                    // 3 / 2 = 22 px in integer arithmetic, putting the number's centre at 94 + 3 =
                    // 97. A missing email still leaves the number at 94, while a missing number
                    // moves the address up.
                    this.textBoxY += (this.spacing * 7) + (this.spacing / 2);
                    this.textHeight = measureTextHeight(this.textBoxWidth, this.cardData.contactNumber.toUpperCase(), this.colorPalette[4], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, 2);
                    // The icon x stays the literal 204 in every row, so changing textX alone
                    // shifts the text away from its icons.
                    addDrawable(204, this.textBoxY + this.spacing, this.spacing * 2, R.drawable.new_phone, this.colorPalette[4], Paint.Style.STROKE);
                    this.textBottom = addText(this.textX, (this.textBoxY - (this.textHeight / 2)) + this.spacing, this.textBoxWidth, this.cardData.contactNumber.toUpperCase(), this.colorPalette[4], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, 2);
                    if (!(this.cardData.contactNumberLink == null || this.cardData.contactNumberLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.cardData.contactNumber.toUpperCase(), this.colorPalette[4], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.contactNumberLink;
                        element.page = this.activePage;
                        element.x = 214;
                        int textTop = (this.textBoxY - (this.textHeight / 2)) + this.spacing;
                        int textSpan = this.textBottom - textTop;
                        element.y = textTop + textSpan;
                        element.width = textWidth;
                        element.height = textSpan;
                        linkedHashMap.put("Contact_Page2", element);
                    }
                }
                if (!(this.cardData.address == null || this.cardData.address.equalsIgnoreCase(""))) {
                    // The address step is 9 spacing (27 px). Its text may take 3 lines, passed as
                    // 3 to both measure and draw, and the half-height lift keeps a taller block
                    // centred on the icon.
                    this.textBoxY += this.spacing * 9;
                    this.textHeight = measureTextHeight(this.textBoxWidth, this.cardData.address.toUpperCase(), this.colorPalette[4], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, 3);
                    addDrawable(204, this.textBoxY + this.spacing, this.spacing * 2, R.drawable.new_location, this.colorPalette[4], Paint.Style.STROKE);
                    this.textBottom = addText(this.textX, (this.textBoxY - (this.textHeight / 2)) + this.spacing, this.textBoxWidth, this.cardData.address.toUpperCase(), this.colorPalette[4], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, 3);
                    if (!(this.cardData.addressLink == null || this.cardData.addressLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.cardData.address.toUpperCase(), this.colorPalette[4], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.addressLink;
                        element.page = this.activePage;
                        // element.x uses textX here but the literal 214 in the other rows; both
                        // equal 214, so a change to textX must be repeated in those literals.
                        element.x = this.textX;
                        int textTop = (this.textBoxY - (this.textHeight / 2)) + this.spacing;
                        int textSpan = this.textBottom - textTop;
                        element.y = textTop + textSpan;
                        element.width = textWidth;
                        element.height = textSpan;
                        linkedHashMap.put("Address_Page2", element);
                    }
                }
                if (!(this.cardData.website == null || this.cardData.website.equalsIgnoreCase(""))) {
                    // The website is upper-cased with Locale.ROOT in both the drawn and the
                    // measured string, unlike the other rows, which use the default locale; the
                    // two calls must keep the same casing for the link width to match.
                    this.textBoxY += this.spacing * 9;
                    this.textHeight = measureTextHeight(this.textBoxWidth, this.cardData.website.toUpperCase(), this.colorPalette[4], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, 2);
                    addDrawable(204, this.textBoxY + this.spacing, this.spacing * 2, R.drawable.new_website, this.colorPalette[4], Paint.Style.STROKE);
                    this.textBottom = addText(this.textX, (this.textBoxY - (this.textHeight / 2)) + this.spacing, this.textBoxWidth, this.cardData.website.toUpperCase(Locale.ROOT), this.colorPalette[4], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, 2);
                    if (!(this.cardData.websiteLink == null || this.cardData.websiteLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.cardData.website.toUpperCase(Locale.ROOT), this.colorPalette[4], Paint.Align.LEFT, this.baseTextSize - 4, this.titleTypeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.websiteLink;
                        element.page = this.activePage;
                        element.x = 214;
                        int textTop = (this.textBoxY - (this.textHeight / 2)) + this.spacing;
                        int textSpan = this.textBottom - textTop;
                        element.y = textTop + textSpan;
                        element.width = textWidth;
                        element.height = textSpan;
                        linkedHashMap.put("Website_Page2", element);
                    }
                }
                // element.page is read from activePage when each element is built, so the rows
                // above carry startPage and the logo, company and tagline below carry the value
                // after this step.
                if (startPage == this.activePage) {
                    this.activePage = this.activePage + 1;
                }
                // The logo is centred on (170, 83), since 40% of 208 drops to 83; the 48-px square
                // spans x 146 to 194 and y 59 to 107.
                this.textBoxY = (this.cardHeight * 4) / 10;
                this.textX = (this.cardWidth * 50) / 100;
                addRect(this.textX - logoRadius, this.textBoxY - logoRadius, this.textX + logoRadius, this.textBoxY + logoRadius, this.lineHeight, Paint.Style.FILL, 0.0f);
                Bitmap logo = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), logo);
                bitmapDrawable.setBounds(this.textX - logoRadius, this.textBoxY - logoRadius, this.textX + logoRadius, this.textBoxY + logoRadius);
                addBitmap(bitmapDrawable);
                if (!(this.cardData.logoPhotoPathLink == null || this.cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
                    CardElement element = new CardElement();
                    element.link = this.cardData.logoPhotoPathLink;
                    element.page = this.activePage;
                    element.x = this.textX - logoRadius;
                    // y is the square's bottom edge, 83 + 24 = 107.
                    element.y = this.textBoxY + logoRadius;
                    element.height = element.width = logoRadius * 2;
                    linkedHashMap.put("Logo_Page1", element);
                }
                // Company box: x 51 (15% of 340), width 238 (70%), top y 110 (53% of 208, fraction
                // dropped).
                this.textX = (this.cardWidth * 15) / 100;
                this.textBoxWidth = (this.cardWidth * 70) / 100;
                this.textBoxY = (this.cardHeight * 53) / 100;
                if (!(this.cardData.companyName == null || this.cardData.companyName.equalsIgnoreCase(""))) {
                    // The company name is centred at baseTextSize + 4 = 16 in palette[2].
                    this.textBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colorPalette[2], Paint.Align.CENTER, this.baseTextSize + 4, this.titleTypeface, 1);
                    if (!(this.cardData.companyNameLink == null || this.cardData.companyNameLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.cardData.companyName.toUpperCase(), this.colorPalette[2], Paint.Align.CENTER, this.baseTextSize + 4, this.titleTypeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.companyNameLink;
                        element.page = this.activePage;
                        // 170 is the centre of the company box (51 + 238 / 2), so this gives the
                        // left edge of the centred text. It must change along with textX or textBoxWidth.
                        element.x = 170 - (textWidth / 2);
                        element.y = this.textBoxY + (this.textBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = this.textBottom - this.textBoxY;
                        linkedHashMap.put("CompanyName_Page1", element);
                    }
                    // The tagline starts 4.5 px below the company name, with the fraction dropped;
                    // without a company name it keeps y 110.
                    this.textBoxY = (int) (((float) this.textBottom) + (((float) this.spacing) * 1.5f));
                }
                if (!(this.cardData.tagLine == null || this.cardData.tagLine.equalsIgnoreCase(""))) {
                    this.textBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colorPalette[2], Paint.Align.CENTER, this.baseTextSize - 4, this.titleTypeface, 2);
                    if (!(this.cardData.tagLineLink == null || this.cardData.tagLineLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.cardData.tagLine.toUpperCase(), this.colorPalette[2], Paint.Align.CENTER, this.baseTextSize - 4, this.titleTypeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.tagLineLink;
                        element.page = this.activePage;
                        // Same fixed centre of 170 as the company row, e.g. x 120 for a 100-px
                        // tagline.
                        element.x = 170 - (textWidth / 2);
                        element.y = this.textBoxY + (this.textBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = this.textBottom - this.textBoxY;
                        linkedHashMap.put("TagLine_Page1", element);
                    }
                }
                export("Horizontal", linkedHashMap);
                this.elapsedMillis = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedMillis, "", "Template________Details");
                return;
            }
        }
    }

    /**
     * Prepares the base drawing through super.init at 340 x 208, stores the request's data as
     * CardData, sets the layout constants, font and palette, then lays out the details. It returns
     * the bitmap that init produced. If renderRequest.data is not a CardData, the cast throws
     * ClassCastException.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean firstInitFlag, boolean secondInitFlag, RenderRequest renderRequest) {
        switch (this.templateVariant) {
            case 0: {
                // init receives the same 340 x 208 that cardWidth and cardHeight are set to below;
                // the percentages in drawDetails assume these values.
                Bitmap bitmap = super.init(context, firstInitFlag, secondInitFlag, 340, 208);
                this.cardData = (CardData) renderRequest.data;
                // spacing is the base unit for gaps, icon sizes and hatch units; at 3, offsets
                // such as 3 * 3.5 drop to 10 and spacing / 2 drops to 1.
                this.spacing = 3;
                this.cardWidth = 340;
                this.cardHeight = 208;
                this.baseTextSize = 12;
                // bodyTypeface is the font as loaded, and titleTypeface is its bold style built
                // through Typeface.create.
                Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
                this.bodyTypeface = createFromAsset;
                this.titleTypeface = Typeface.create(createFromAsset, Typeface.BOLD);
                // Ten colors for the first design: drawPage uses indices 0, 1, 2, 7 and 9, and
                // drawDetails uses 0 to 2.
                this.colorPalette = new int[]{Color.parseColor("#f5f5f5"), Color.parseColor("#00a5c6"), Color.parseColor("#595959"), Color.parseColor("#c7871c"), Color.parseColor("#CCecdc8b"), Color.parseColor("#e7bc6d"), Color.parseColor("#e5e5e5"), Color.parseColor("#000000"), Color.parseColor("#00a0be"), Color.parseColor("#2bbbd4")};
                drawDetails(context);
                return bitmap;
            }
            default: {
                Bitmap bitmap = super.init(context, firstInitFlag, secondInitFlag, 340, 208);
                this.cardData = (CardData) renderRequest.data;
                this.spacing = 3;
                this.cardWidth = 340;
                this.cardHeight = 208;
                this.baseTextSize = 12;
                // The same steps as the first design, with a different asset font.
                Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.bodyTypeface = createFromAsset;
                this.titleTypeface = Typeface.create(createFromAsset, Typeface.BOLD);
                // Six colors for the second design: drawPage uses indices 0, 1, 2, 3 and 5, and
                // drawDetails uses 0, 1, 2 and 4.
                this.colorPalette = new int[]{Color.parseColor("#302f27"), Color.parseColor("#cb5544"), Color.parseColor("#d8ba79"), Color.parseColor("#948d66"), Color.parseColor("#2d2913"), Color.parseColor("#CC4b472a")};
                drawDetails(context);
                return bitmap;
            }
        }
    }

    /**
     * Paints the background and decoration of page i (1 or 2) for the current design; any other i
     * draws nothing but still logs the elapsed time. Drawing goes straight onto the inherited
     * canvas, and every hatch helper resets the shared paint, so each later shape sets its color
     * again after the helper calls.
     */
    @Override
    public final void drawPage(int i) {
        switch (this.templateVariant) {
            case 0:
                this.startTime = System.currentTimeMillis();
                Paint paint = this.paint;
                Paint.Style style = Paint.Style.FILL;
                paint.setStyle(style);
                if (i == 1) {
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(this.colorPalette[0]);
                    this.paint.setStyle(style);
                    // A full-card fill in palette[0] comes before any decoration, so everything
                    // drawn later lies on top of it.
                    this.canvas.drawRect(0.0f, 0.0f, this.cardWidth, this.cardHeight, this.paint);
                    drawHorizontalHatch((this.cardWidth * 53) / 100, (this.spacing * 3) + (this.cardHeight / 4), this.spacing, this.colorPalette[2], this.spacing / 2);
                    // centerX is 340 + 9 = 349, beyond the right edge, so the top line runs from
                    // 313 to 385 and only x 313 to 340 lies within the card width.
                    drawHorizontalHatch(this.cardWidth + (this.spacing * 3), (this.cardHeight * 55) / 100, this.spacing, this.colorPalette[2], this.spacing / 2);
                    // Vertical fan anchored at (349, 156); its columns run left from 349 to 277,
                    // so the two nearest the anchor fall past x 340.
                    drawVerticalHatch(this.cardWidth + (this.spacing * 3), (this.cardHeight * 75) / 100, this.spacing, this.colorPalette[1], this.spacing);
                    // Each rotated hatch is bracketed by save and restore, so the rotation, taken
                    // about that hatch's own anchor, applies only to that hatch; without the
                    // restore, everything drawn afterwards would also be rotated.
                    this.canvas.save();
                    this.canvas.rotate(123.0f, (this.cardWidth * 83) / 100.0f, (this.cardHeight * 60) / 100.0f);
                    drawDashedHatch((this.cardWidth * 83) / 100, (this.cardHeight * 60) / 100, this.spacing, this.colorPalette[2], this.spacing);
                    this.canvas.restore();
                    this.canvas.save();
                    this.canvas.rotate(56.0f, (this.cardWidth * 73) / 100.0f, (this.cardHeight * 65) / 100.0f);
                    drawHorizontalHatch((this.cardWidth * 73) / 100, (this.cardHeight * 65) / 100, this.spacing, this.colorPalette[1], this.spacing / 2);
                    this.canvas.restore();
                    this.canvas.save();
                    this.canvas.rotate(180.0f, (this.cardWidth * 57) / 100.0f, (this.cardHeight * 76) / 100.0f);
                    drawVerticalHatch((this.cardWidth * 57) / 100, (this.cardHeight * 76) / 100, this.spacing, this.colorPalette[2], this.spacing / 2);
                    this.canvas.restore();
                    this.canvas.save();
                    this.canvas.rotate(123.0f, (this.cardWidth * 61) / 100.0f, (this.cardHeight * 60) / 100.0f);
                    drawDashedHatch((this.cardWidth * 61) / 100, (this.cardHeight * 60) / 100, this.spacing, this.colorPalette[2], this.spacing);
                    this.canvas.restore();
                    this.canvas.save();
                    this.canvas.rotate(-123.0f, (this.cardWidth * 60) / 100.0f, (this.cardHeight * 20) / 100.0f);
                    drawVerticalHatch((this.cardWidth * 60) / 100, (this.cardHeight * 20) / 100, this.spacing, this.colorPalette[1], this.spacing);
                    this.canvas.restore();
                    this.canvas.save();
                    this.canvas.rotate(180.0f, (this.cardWidth * 70) / 100.0f, (this.cardHeight * 18) / 100.0f);
                    drawHorizontalHatch((this.cardWidth * 70) / 100, (this.cardHeight * 18) / 100, this.spacing, this.colorPalette[1], this.spacing);
                    this.canvas.restore();
                    this.canvas.save();
                    this.canvas.rotate(-62.0f, (this.cardWidth * 78) / 100.0f, (this.cardHeight * 38) / 100.0f);
                    drawHorizontalHatch((this.cardWidth * 78) / 100, (this.cardHeight * 38) / 100, this.spacing, this.colorPalette[1], this.spacing / 2);
                    this.canvas.restore();
                    this.canvas.save();
                    // Rotating 180 degrees about (221, -33) turns the fan so its columns run right
                    // from x 221 to 293 and hang down to y 21 at x 257; only the part below the
                    // top edge reaches the card.
                    this.canvas.rotate(180.0f, (this.cardWidth * 65) / 100.0f, -(this.spacing * 11));
                    drawVerticalHatch((this.cardWidth * 65) / 100, -(this.spacing * 11), this.spacing, this.colorPalette[2], this.spacing / 2);
                    this.canvas.restore();
                    // The paint still has STROKE style and the 1-px width left by the last
                    // drawVerticalHatch, so these two-point paths draw as thin lines. Their color
                    // is the background's palette[0], so what stands out is the shadow: blur 6,
                    // offset 4.5 px to the right, in palette[7].
                    this.paint.setColor(this.colorPalette[0]);
                    this.paint.setShadowLayer(this.spacing * 2, this.spacing * 1.5f, 0.0f, this.colorPalette[7]);
                    this.path.reset();
                    // The first line runs from (180.2, 0) to (295, 183.04); the second runs from
                    // (241.4, 0) to the right edge at y 141.44.
                    this.path.moveTo((this.cardWidth * 53) / 100.0f, 0.0f);
                    this.path.lineTo(this.cardWidth - (this.spacing * 15), (this.cardHeight * 88) / 100.0f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.path.reset();
                    this.path.moveTo((this.cardWidth * 71) / 100.0f, 0.0f);
                    this.path.lineTo(this.cardWidth, (this.cardHeight * 68) / 100.0f);
                    this.canvas.drawPath(this.path, this.paint);
                }
                // Page 2 splits at 68% of the height, y 141.44, with palette[1] above and
                // palette[0] below; drawFirstLayoutDetails starts its contact rows at y 151,
                // inside the lower band.
                if (i == 2) {
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(this.colorPalette[1]);
                    this.paint.setStyle(style);
                    this.canvas.drawRect(0.0f, 0.0f, this.cardWidth, (this.cardHeight * 68) / 100.0f, this.paint);
                    this.paint.setColor(this.colorPalette[0]);
                    this.canvas.drawRect(0.0f, (this.cardHeight * 68) / 100.0f, this.cardWidth, this.cardHeight, this.paint);
                    // The first hatch uses palette[9] at (214, 35), with columns 3 px wide.
                    drawVerticalHatch((this.cardWidth * 63) / 100, (this.cardHeight * 17) / 100, this.spacing, this.colorPalette[9], this.spacing);
                    this.canvas.save();
                    this.canvas.rotate(180.0f, (this.cardWidth * 43) / 100.0f, (this.cardHeight * 35) / 100.0f);
                    drawHorizontalHatch((this.cardWidth * 43) / 100, (this.cardHeight * 35) / 100, this.spacing, this.colorPalette[0], this.spacing / 2);
                    this.canvas.restore();
                    drawHorizontalHatch((this.cardWidth * 22) / 100, (this.cardHeight * 48) / 100, this.spacing, this.colorPalette[0], this.spacing);
                    drawVerticalHatch((this.cardWidth * 21) / 100, (this.cardHeight * 68) / 100, this.spacing, this.colorPalette[2], this.spacing / 2);
                    this.canvas.save();
                    // The pivot is (0, 110) on the left edge, and the dashed wedge is drawn from
                    // the same point and turned 123 degrees about it.
                    this.canvas.rotate(123.0f, 0.0f, (this.cardHeight * 53) / 100.0f);
                    drawDashedHatch(0, (this.cardHeight * 53) / 100, this.spacing, this.colorPalette[0], this.spacing / 2);
                    this.canvas.restore();
                    this.canvas.save();
                    this.canvas.rotate(123.0f, (this.cardWidth * 14) / 100.0f, (this.cardHeight * 26) / 100.0f);
                    drawHorizontalHatch((this.cardWidth * 14) / 100, (this.cardHeight * 26) / 100, this.spacing, this.colorPalette[0], this.spacing / 2);
                    this.canvas.restore();
                    this.canvas.save();
                    this.canvas.rotate(-57.0f, (this.cardWidth * 14) / 100.0f, (this.cardHeight * 2) / 100.0f);
                    drawDashedHatch((this.cardWidth * 14) / 100, (this.cardHeight * 2) / 100, this.spacing, this.colorPalette[0], this.spacing);
                    this.canvas.restore();
                    this.canvas.save();
                    this.canvas.rotate(-122.0f, (this.cardWidth * 31) / 100.0f, (this.cardHeight * 25) / 100.0f);
                    drawHorizontalHatch((this.cardWidth * 31) / 100, (this.cardHeight * 25) / 100, this.spacing, this.colorPalette[2], this.spacing / 2);
                    this.canvas.restore();
                    this.canvas.save();
                    // Rotating 180 degrees about (-24, -24) brings the fan into the top-left
                    // corner: its columns run from x -24 to 48 and reach down to y 30 at x 12.
                    this.canvas.rotate(180.0f, -(this.spacing * 8), -(this.spacing * 8));
                    drawVerticalHatch(-(this.spacing * 8), -(this.spacing * 8), this.spacing, this.colorPalette[2], this.spacing / 2);
                    this.canvas.restore();
                    // Seam along the band boundary at y 141.44, from x 24 to 316, in palette[0].
                    // It is still stroked 1 px wide from the last hatch call, and its shadow is
                    // shifted 4.5 px up with blur 4.5.
                    this.paint.setColor(this.colorPalette[0]);
                    this.paint.setShadowLayer(this.spacing * 1.5f, 0.0f, -(this.spacing * 1.5f), this.colorPalette[7]);
                    this.path.reset();
                    this.path.moveTo(this.spacing * 8, (this.cardHeight * 68) / 100.0f);
                    this.path.lineTo(this.cardWidth - (this.spacing * 8), (this.cardHeight * 68) / 100.0f);
                    this.canvas.drawPath(this.path, this.paint);
                    // Two palette[1] lines across the palette[1] band, with the shadow shifted 4.5
                    // px left and blur 6: one from (0, 15) to (69.7, 141.44) and one from (68, 0)
                    // to (122.4, 93.6).
                    this.paint.setColor(this.colorPalette[1]);
                    this.paint.setShadowLayer(this.spacing * 2, -(this.spacing * 1.5f), 0.0f, this.colorPalette[7]);
                    this.path.reset();
                    this.path.moveTo(0.0f, this.spacing * 5);
                    this.path.lineTo((float) ((this.cardWidth * 20.5d) / 100.0d), (this.cardHeight * 68) / 100.0f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.path.reset();
                    this.path.moveTo((this.cardWidth * 20) / 100.0f, 0.0f);
                    this.path.lineTo((this.cardWidth * 36) / 100.0f, (this.cardHeight * 45) / 100.0f);
                    this.canvas.drawPath(this.path, this.paint);
                }
                // Timing and logging run for every i, including values that match no page branch.
                this.elapsedMillis = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedMillis, "", "Template________Background");
                return;
            default:
                this.startTime = System.currentTimeMillis();
                Paint fillPaint = this.paint;
                Paint.Style fillStyle = Paint.Style.FILL;
                fillPaint.setStyle(fillStyle);
                if (i == 1) {
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(this.colorPalette[3]);
                    this.paint.setStyle(fillStyle);
                    // A palette[3] background, then two parallelograms at the top right, 41.6 px
                    // tall (20% of 208): palette[2] over x 221 to 297.5 and palette[1] over x
                    // 263.5 to 340, sharing the slanted edge from (297.5, 0) to (263.5, 41.6).
                    this.canvas.drawRect(0.0f, 0.0f, this.cardWidth, this.cardHeight, this.paint);
                    this.paint.setColor(this.colorPalette[2]);
                    this.paint.setStyle(fillStyle);
                    this.path.reset();
                    this.path.moveTo(this.cardWidth * 0.75f, 0.0f);
                    this.path.lineTo(this.cardWidth * 0.65f, this.cardHeight * 0.2f);
                    this.path.lineTo(this.cardWidth * 0.775f, this.cardHeight * 0.2f);
                    this.path.lineTo(this.cardWidth * 0.875f, 0.0f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colorPalette[1]);
                    this.path.reset();
                    this.path.moveTo(this.cardWidth * 0.875f, 0.0f);
                    this.path.lineTo(this.cardWidth * 0.775f, this.cardHeight * 0.2f);
                    this.path.lineTo(this.cardWidth * 0.9f, this.cardHeight * 0.2f);
                    this.path.lineTo(this.cardWidth, 0.0f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colorPalette[1]);
                    this.paint.setStyle(fillStyle);
                    this.path.reset();
                    // The bottom-left pair runs from y 145.6 to 202.8: palette[1] first, then
                    // palette[2], sharing the edge from (51, 202.8) to (85, 145.6).
                    this.path.moveTo(this.cardWidth * 0.025f, this.cardHeight * 0.975f);
                    this.path.lineTo(this.cardWidth * 0.125f, this.cardHeight * 0.7f);
                    this.path.lineTo(this.cardWidth * 0.25f, this.cardHeight * 0.7f);
                    this.path.lineTo(this.cardWidth * 0.15f, this.cardHeight * 0.975f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colorPalette[2]);
                    this.path.reset();
                    this.path.moveTo(this.cardWidth * 0.15f, this.cardHeight * 0.975f);
                    this.path.lineTo(this.cardWidth * 0.25f, this.cardHeight * 0.7f);
                    this.path.lineTo(this.cardWidth * 0.375f, this.cardHeight * 0.7f);
                    this.path.lineTo(this.cardWidth * 0.275f, this.cardHeight * 0.975f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colorPalette[2]);
                    this.path.reset();
                    // Thin strip from x 93.5 to the right edge, between y 195.52 and 202.8; it
                    // begins at the bottom-right corner (93.5, 202.8) of the palette[2]
                    // parallelogram.
                    this.path.moveTo(this.cardWidth * 0.275f, this.cardHeight * 0.975f);
                    this.path.lineTo(this.cardWidth, this.cardHeight * 0.975f);
                    this.path.lineTo(this.cardWidth, this.cardHeight * 0.94f);
                    this.path.lineTo(this.cardWidth * 0.285f, this.cardHeight * 0.94f);
                    this.canvas.drawPath(this.path, this.paint);
                    // A sliver at x 180.2 running from y 52 to 170.56; the quad control at x 181.9
                    // bulges it by about 0.85 px at mid-height, so most of what shows is its
                    // shadow, offset 1.5 px right with blur 2.55.
                    this.paint.setColor(this.colorPalette[5]);
                    this.paint.setStyle(fillStyle);
                    this.paint.setShadowLayer(this.spacing * 0.85f, this.spacing / 2.0f, 0.0f, Color.parseColor("#000000"));
                    this.path.reset();
                    this.path.moveTo(this.cardWidth * 0.53f, this.cardHeight * 0.25f);
                    this.path.lineTo(this.cardWidth * 0.53f, this.cardHeight * 0.82f);
                    Path path = this.path;
                    float width = this.cardWidth;
                    float height = this.cardHeight;
                    path.quadTo(width * 0.535f, height * 0.5f, width * 0.53f, height * 0.25f);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    // The reset clears the shadow layer, so it does not carry into any later use
                    // of this.paint.
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setStyle(fillStyle);
                }
                if (i == 2) {
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(this.colorPalette[0]);
                    this.paint.setStyle(fillStyle);
                    // Page 2 has a palette[0] background, a parallelogram pair at the top left
                    // spanning x 59.5 to 170 and 57.2 px tall, and a strip from x 136 to the right
                    // edge between y 49.92 and 57.2.
                    this.canvas.drawRect(0.0f, 0.0f, this.cardWidth, this.cardHeight, this.paint);
                    this.paint.setColor(this.colorPalette[1]);
                    this.paint.setStyle(fillStyle);
                    this.path.reset();
                    this.path.moveTo(this.cardWidth * 0.275f, 0.0f);
                    this.path.lineTo(this.cardWidth * 0.175f, this.cardHeight * 0.275f);
                    this.path.lineTo(this.cardWidth * 0.3f, this.cardHeight * 0.275f);
                    this.path.lineTo(this.cardWidth * 0.4f, 0.0f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colorPalette[2]);
                    this.path.reset();
                    this.path.moveTo(this.cardWidth * 0.4f, 0.0f);
                    this.path.lineTo(this.cardWidth * 0.3f, this.cardHeight * 0.275f);
                    this.path.lineTo(this.cardWidth * 0.4f, this.cardHeight * 0.275f);
                    this.path.lineTo(this.cardWidth * 0.5f, 0.0f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colorPalette[2]);
                    this.path.reset();
                    this.path.moveTo(this.cardWidth * 0.4f, this.cardHeight * 0.275f);
                    this.path.lineTo(this.cardWidth, this.cardHeight * 0.275f);
                    this.path.lineTo(this.cardWidth, this.cardHeight * 0.24f);
                    this.path.lineTo(this.cardWidth * 0.41f, this.cardHeight * 0.24f);
                    this.canvas.drawPath(this.path, this.paint);
                    // Bottom shapes mirror the top ones
                    this.paint.setColor(this.colorPalette[1]);
                    // The x values here are cardWidth minus 0.3, 0.2, 0.3 and 0.4 of the width,
                    // i.e. 238, 272, 238 and 204, and TemplateHelpers receives the same 0.275
                    // fraction used at the top.
                    this.path.reset();
                    this.path.moveTo(this.cardWidth - (this.cardWidth * 0.3f), this.cardHeight);
                    TemplateHelpers.lineToAbove(this.cardHeight, 0.275f, this.cardHeight, this.path, this.cardWidth - (0.2f * this.cardWidth));
                    TemplateHelpers.lineToAbove(this.cardHeight, 0.275f, this.cardHeight, this.path, this.cardWidth - (this.cardWidth * 0.3f));
                    this.path.lineTo(this.cardWidth - (this.cardWidth * 0.4f), this.cardHeight);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colorPalette[2]);
                    this.path.reset();
                    // The x values for the second bottom shape are 204, 238, 204 and 170.
                    this.path.moveTo(this.cardWidth - (this.cardWidth * 0.4f), this.cardHeight);
                    TemplateHelpers.lineToAbove(this.cardHeight, 0.275f, this.cardHeight, this.path, this.cardWidth - (0.3f * this.cardWidth));
                    TemplateHelpers.lineToAbove(this.cardHeight, 0.275f, this.cardHeight, this.path, this.cardWidth - (this.cardWidth * 0.4f));
                    this.path.lineTo(this.cardWidth - (0.5f * this.cardWidth), this.cardHeight);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.colorPalette[2]);
                    this.path.reset();
                    // The bottom strip's x values are 204 and 0, then 0 and 200.6, with the 0.275
                    // and 0.24 fractions matching the heights of the top strip.
                    TemplateHelpers.moveToAbove(this.cardHeight, 0.275f, this.cardHeight, this.path, this.cardWidth - (0.4f * this.cardWidth));
                    TemplateHelpers.lineToAbove(this.cardHeight, 0.275f, this.cardHeight, this.path, 0.0f);
                    TemplateHelpers.lineToAbove(this.cardHeight, 0.24f, this.cardHeight, this.path, 0.0f);
                    TemplateHelpers.lineToAbove(this.cardHeight, 0.24f, this.cardHeight, this.path, this.cardWidth - (0.41f * this.cardWidth));
                    this.canvas.drawPath(this.path, this.paint);
                }
                // Timing and logging run for every i, as in the first design.
                this.elapsedMillis = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedMillis, "", "Template________Background");
                return;
        }
    }

    /**
     * Draws an icon at 80% of size in colorPalette[2] and, when link is non-empty, records a square
     * element 2 * size across, with x = x - size and y (bottom edge) = y + size. If y + size + size / 4 reaches 340
     * - margin, page is incremented and both the icon and the element move to y = margin.
     */
    public final void addIcon(int x, int y, int size, int iconRes, LinkedHashMap map, String key, String link) {
        // A quarter of the size is added below the icon's square, e.g. size 10 and y 151 give
        // iconBottom = 2 + 161 = 163.
        int iconBottom = size / 4 + (y + size);
        int margin = this.margin;
        // Move the icon to the next page once it passes the limit
        if (iconBottom >= 340 - margin) {
            // The change persists in activePage, so every element the caller builds afterwards
            // also carries the new page, not only this icon's element.
            this.activePage++;
            y = margin;
        }
        // The icon is drawn even without a link; only the element below depends on the link.
        addDrawable(x, y, size * 80 / 100, iconRes, this.colorPalette[2], Paint.Style.STROKE);
        if (link == null || link.equalsIgnoreCase("")) {
            return;
        }
        CardElement element = new CardElement();
        element.link = link;
        element.page = this.activePage;
        element.x = x - size;
        element.y = y + size;
        element.height = element.width = size * 2;
        // A repeated key replaces the earlier element in the map.
        map.put(key, element);
    }

    /**
     * Draws ten horizontal lines centred on centerX, each 6 px lower than the last and 4 px
     * shorter at each end, so together they narrow into a downward-pointing wedge. Only the
     * half-length (12 units) and the first line's lift above centerY (4 units) scale with unit;
     * the 6 and 4 px steps do not. It resets the shared paint, so any color, style, shadow or dash
     * set before the call is lost.
     */
    public final void drawHorizontalHatch(int centerX, int centerY, int unit, int color, int strokeWidth) {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);
        this.path.reset();
        // Ten stacked lines, each one a little shorter than the one above
        for (int line = 0; line <= 9; line++) {
            int halfLength = unit * 12;
            int inset = line * 4;
            float lineY = line * 6 + (centerY - unit * 4);
            this.canvas.drawLine(centerX - halfLength + inset, lineY, halfLength + centerX - inset, lineY, this.paint);
        }
    }

    /**
     * Draws a fan of vertical strokes standing on baseY, spaced 2 * unit apart and running left
     * from baseX; their heights rise to 18 * unit and fall back to 0. Fourteen drawLine calls
     * cover thirteen columns. Like the other helpers, it resets the shared paint first.
     */
    public final void drawVerticalHatch(int baseX, int baseY, int unit, int color, int strokeWidth) {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);
        this.path.reset();
        // Vertical lines rise over the first seven steps and fall over the next ones
        int step = 0;
        int fallingStep;
        while (true) {
            // fallingStep is set to 6 on every pass so that it holds 6 when the first loop breaks.
            // The second loop then starts at the peak textBoxY.
            fallingStep = 6;
            if (step > 6) {
                break;
            }
            // With unit 3 the heights are 0, 9, 18 and so on up to 54 px; step 0 is a zero-length
            // line at baseX.
            float lineX = baseX - unit * step * 2;
            this.canvas.drawLine(lineX, baseY - unit * 3 * step, lineX, baseY, this.paint);
            step++;
        }
        // Column 6 is drawn again here at full height 18 * unit, and each later textBoxY is 3 * unit
        // shorter. With unit 3 the fan spans baseX - 72 to baseX and peaks at 54 px at baseX - 36.
        int level = 6;
        while (fallingStep <= 12) {
            float lineX = baseX - unit * fallingStep * 2;
            this.canvas.drawLine(lineX, baseY - unit * 3 * level, lineX, baseY, this.paint);
            fallingStep++;
            level--;
        }
    }

    /**
     * Draws the same ten-line wedge as drawHorizontalHatch, but the paint gets a dash effect of
     * 3-px dashes and 18-px gaps, starting 1 px into the pattern. The effect stays on this.paint
     * until the next reset, which the following hatch helper call in drawPage performs.
     */
    public final void drawDashedHatch(int centerX, int centerY, int unit, int color, int strokeWidth) {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);
        this.path.reset();
        // With phase 1, the 72-px top line at unit 3 shows dashes at 0 to 2, 20 to 23, 41 to 44
        // and 62 to 65 px from its start.
        this.paint.setPathEffect(new DashPathEffect(new float[]{3.0F, 18.0F}, 1.0F));
        for (int line = 0; line <= 9; line++) {
            int halfLength = unit * 12;
            int inset = line * 4;
            float lineY = line * 6 + (centerY - unit * 4);
            this.canvas.drawLine(centerX - halfLength + inset, lineY, halfLength + centerX - inset, lineY, this.paint);
        }
    }
}
