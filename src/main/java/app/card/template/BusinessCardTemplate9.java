/*
 * Lays out and paints one two-sided business card in one of five styles, chosen once at
 * construction by templateStyle. init fills the shared state first: card data, fonts, spacing 3,
 * margin, the 340 by 208 canvas size and the palette. It then calls layoutByStyle, which runs one
 * layout routine that places page-1 text, icons and pictures, advances activePage, places page-2
 * content and exports every link rectangle it collected under a string key. drawPage dispatches on
 * the same field and paints the page-1 or page-2 background with the shared canvas, paint and
 * path. The layout routines share textBoxX, textBoxY and textBoxWidth as a moving cursor, so each
 * block sets them before drawing and the block order decides the vertical flow.
 */
package app.card.template;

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

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;
import java.util.Locale;

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

/**
 * Business card template with five horizontal styles, selected by {@link #templateStyle}.
 * Each style lays out the card details and draws its own background for page 1 and page 2.
 */
public final class BusinessCardTemplate9 extends CardRenderer {
    /**
     * Half the side of the square picture being placed. Bounds run from center minus iconSize to
     * center plus iconSize, so 47 gives a 94-pixel square and 27 a 54-pixel one. Each layout
     * reassigns it before every picture. Style 0 reads the old 47 once more, after the page-1
     * picture, to place the page-2 logo, so that read depends on statement order.
     */
    public int iconSize;
    /**
     * Bottom of the name text as returned by addText; the designation starts from it. It is preset
     * to the name box's top (16, 43, 16 or 16 in styles 0 to 3), so with an empty name the
     * designation moves up into the name's slot instead of leaving a gap.
     */
    public int lastY;
    /**
     * Set in init before any layout runs: Lato loaded from the app assets for styles 0 to 3, and
     * the platform default typeface for any other style. boldFont is created from it or set to the
     * platform bold default, and the layouts pass one of the two to every text call.
     */
    public Typeface regularFont;
    public Typeface boldFont;
    /**
     * Palette for the active style, replaced in init. Its length differs by style: eight entries
     * for style 0, five for styles 1 and 2, and seven for style 3 and the default. Every index
     * that a layout, icon or background routine reads has to stay below that length; colors[5] on
     * a five-entry palette would throw ArrayIndexOutOfBoundsException.
     */
    public int[] colors;
    /**
     * Card content cast from request.data in init. Every layout block tests its field for null or
     * empty and skips the whole block when either holds, including the link rectangle, so empty
     * fields leave neither text nor a clickable box.
     */
    public CardData data;
    /**
     * Card width in pixels; init sets it to 340 for styles 0 to 3 and the background paths scale
     * their points from it. drawHexagonPattern and drawColoredHexagons also write corner
     * coordinates into this field and canvasHeight, so after either runs the two fields no longer
     * hold the card size.
     */
    public float canvasWidth;
    /**
     * Card height, 208 after init for styles 0 to 3. The layouts use its middle, 104, as a literal
     * vertical center for pictures and for centering the contact column.
     */
    public float canvasHeight;
    /**
     * Each layout and background routine sets startTime when it begins and sets elapsedTime to the
     * difference in milliseconds at the end. The result goes to TemplateHelpers.logElapsed with a
     * tag that separates layout timing ("Details") from background timing.
     */
    public long startTime;
    public long elapsedTime;
    /**
     * Base value, 12 after init, that every text call adjusts per element: the style-0 name passes
     * textInset + 5 = 17 and the contact rows pass textInset - 3 = 9. A block should pass the same
     * adjusted value to addText, measureTextWidth and measureTextHeight, so that the measured box
     * matches the drawn text.
     */
    public int textInset;
    /**
     * Read by init, layoutByStyle, drawPage and drawIconWithLabel. Values 0 to 3 select the four
     * named layouts and their backgrounds, and any other value falls to the default branches.
     * drawIconWithLabel has cases only for 0 to 2, so style 3 uses its default branch.
     */
    public final int templateStyle;

    /**
     * Records only the style. Every other field stays unset until init runs, and layoutByStyle and
     * drawPage read data, colors, fonts and canvas, so init must come first.
     */
    public BusinessCardTemplate9(int templateStyle) {
        this.templateStyle = templateStyle;
    }

    // ================================================================
    // Layout methods — one per style
    // ================================================================

    private void layoutStyleOne(Context context) {
        // Style 0 layout. Page 1 gets a hexagon-cropped picture on the left, then the name,
        // designation and an accent line right-aligned against x 326, then a contact column,
        // vertically centered, with icons at x 326. Page 2 gets the round logo, company name and
        // tag line centered near x 170. context supplies the resources that the bitmap drawables
        // need.
        startTime = System.currentTimeMillis();
        // Remembers the page before any contact icon can push activePage forward. The comparison
        // at the end uses it to decide whether this method must advance to page 2 itself.
        int startRow = this.activePage;
        // Collects clickable rectangles by key in insertion order. A repeated key replaces the
        // earlier entry, so each block uses its own key, and the page1 and page2 suffixes keep the
        // two logo entries apart.
        LinkedHashMap<String, CardElement> elementsMap = new LinkedHashMap<>();

        // ================================
        // Profile Picture
        // ================================
        this.iconSize = 47;

        // Cropped to a hexagon with spacing * 15 as the size argument, which is 45 with spacing 3.
        // loadImage receives the default drawable id together with data.logoPhotoPath.
        Bitmap defaultPic =
                CardRenderer.cropHexagon(loadImage(R.drawable.default_profile_pic, this.data.logoPhotoPath), this.spacing * 15);

        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), defaultPic);
        // Bounds are centered on (100.3, 104) with half-size 47. The int cast truncates the float
        // edges: (int) 53.3 = 53 and (int) 147.3 = 147, so the bounds come out as 53, 57, 147,
        // 151.
        profileDrawable.setBounds(
            (int) (100.3F - this.iconSize),
            104 - this.iconSize,
            (int) (this.iconSize + 100.3F),
            this.iconSize + 104);

        addBitmap(profileDrawable);

        // --------------------------------
        // Barcode / QR Placeholder Element
        // --------------------------------
        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            // The link rectangle repeats the picture's square. x is the truncated left edge 53, y
            // is the bottom edge 104 + 47 = 151, and width and height are 2 * 47 = 94.
            CardElement element = new CardElement();

            element.link = data.logoPhotoPathLink;
            element.page = activePage;
            element.x = (int) (100.3F - iconSize);
            element.y = iconSize + 104;

            element.height = iconSize * 2;
            element.width = iconSize * 2;

            // The page1 suffix keeps this entry apart from Logo_BarCode_page2, which is added
            // later for the page-2 logo; with one shared key the second put would overwrite this
            // rectangle.
            elementsMap.put("Logo_BarCode_page1", element);
        }
        // ================================
        // Name + Designation Block
        // ================================
        this.textBoxX = 180;
        // The name box runs from x 180 to 326 and starts at y 16. Right alignment puts the end of
        // the text against 326, so longer names grow toward the picture.
        this.textBoxY = 16;
        this.textBoxWidth = 146;

        // lastY starts at the box top, so with no name the designation begins at 16 and no empty
        // band is left above it.
        this.lastY = 16;
        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            // The name is upper-cased with Locale.ROOT so the letters do not depend on the device
            // locale; under a Turkish locale a plain toUpperCase would turn i into a dotted
            // capital. It is drawn bold at textInset + 5 = 17 in colors[1], and the returned
            // bottom becomes lastY.
            this.lastY = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.fullName.toUpperCase(Locale.ROOT),
                this.colors[1],
                Paint.Align.RIGHT,
                this.textInset + 5,
                this.boldFont,
                2);
            // ------------------------
            // Name CardElement
            // ------------------------
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                // Measured with the same upper-cased text, color, alignment, size value and font
                // as the addText call and limited to textBoxWidth, so the link box spans the drawn
                // text. A different size value here would misplace the box's left edge under right
                // alignment.
                int nameWidth = measureTextWidth(data.fullName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.RIGHT, textInset + 5,
                    boldFont, this.textBoxWidth);

                CardElement nameElement = new CardElement();

                nameElement.link = data.fullNameLink;
                nameElement.page = activePage;
                // For right-aligned text, the element's right edge is textBoxX + textBoxWidth, here
                // 180 + 146 = 326, so x is that edge minus the measured width.
                nameElement.x = textBoxX + textBoxWidth - nameWidth;
                // textBoxY cancels out, so y is the text bottom returned by addText and height is
                // the span from the start row. For example, textBoxY 16 and lastY 40 give y 40 and
                // height 24. Every text and image element in this class stores its bottom edge in
                // y.
                nameElement.y = textBoxY + (lastY - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = lastY - textBoxY;

                elementsMap.put("Name_Page1", nameElement);
            }
        }
        // Rebases startRow on the current row after the name block. Only a row change made by the
        // contact rows below then decides whether the page-2 increment is skipped. The check has
        // the same effect as assigning this.activePage unconditionally.
        if (startRow != this.activePage) {
            startRow = this.activePage;
        }
        // The designation starts at the name's bottom, or at 16 when there is no name. x and width
        // are set again to the name box's 180 and 146 so the block stands on its own.
        this.textBoxY = this.lastY;
        this.textBoxX = 180;
        this.textBoxWidth = 146;
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            // Bold, right-aligned in the same 146-wide box as the name, at textInset - 4 = 8, so
            // it reads as a smaller line under the name.
            int designationBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.designation,
                this.colors[1],
                Paint.Align.RIGHT,
                this.textInset - 4,
                this.boldFont,
                2);
            // ------------------------
            // Designation CardElement
            // ------------------------
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(data.designation, colors[1], Paint.Align.RIGHT, textInset - 4, boldFont,
                    this.textBoxWidth);

                CardElement designationElement = new CardElement();

                designationElement.link = data.designationLink;
                designationElement.page = activePage;
                // Written as textBoxWidth + 180 rather than textBoxX + textBoxWidth. Both are 326
                // here, so x is 326 minus the measured width, the same right-edge rule as the
                // name; if textBoxX changes, this literal must change with it.
                designationElement.x = textBoxWidth + 180 - designationWidth;
                designationElement.y = textBoxY + (designationBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - textBoxY;

                elementsMap.put("Designation_Page1", designationElement);
            }

            // ================================
            // Accent Line Under Designation
            // ================================
            int lineY = spacing * 2 + designationBottom;
            // Both y arguments are lineY, so the line is horizontal, spacing * 2 = 6 pixels below
            // the designation's bottom. It runs from x 153 to 326, the name box's right edge, as a
            // 1-pixel colors[1] stroke. It sits inside the designation block, so with no
            // designation there is no line.
            addLine(
                153,
                textBoxX + textBoxWidth,
                lineY,
                lineY,
                colors[1],
                Paint.Style.STROKE,
                1.0F);
        }
        // This box of x 183 and width 136 serves only the height estimate below; before any row is
        // drawn, textBoxX becomes 180 and the width 119.
        this.textBoxX = 183;
        this.textBoxWidth = 136;
        int contactBlockHeight;

        // --------------------------------
        // Calculate text block height
        // --------------------------------

        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            // Each present row adds its height plus spacing * 4 = 12, and the address, measured
            // last, adds no gap. Phone, website and email of 10 each with a 20-pixel address give
            // 3 * (10 + 12) + 20 = 86.
            contactBlockHeight = measureTextHeight(textBoxWidth, data.contactNumber, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2) + spacing * 4;
        } else {
            // With no phone the sum starts at zero, and the later rows still add onto it.
            contactBlockHeight = 0;
        }

        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            int websiteLineHeight = measureTextHeight(textBoxWidth, data.website, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2);
            // The website adds its own height and a 12-pixel gap to the running sum; the
            // parentheses do not change the result, which is the same as sum + height + 12.
            contactBlockHeight = spacing * 4 + (contactBlockHeight + websiteLineHeight);
        }

        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            int emailLineHeight = measureTextHeight(textBoxWidth, data.email, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2);
            contactBlockHeight = spacing * 4 + (contactBlockHeight + emailLineHeight);
        }

        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            int addressLineHeight = measureTextHeight(textBoxWidth, data.address, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2);
            // No gap is added after the address because nothing follows it in the column.
            contactBlockHeight += addressLineHeight;
        }

        // --------------------------------
        // Center contact block vertically
        // --------------------------------

        this.textBoxX = 180;
        // Centers the column on the card's mid-height 104, then shifts it down by spacing * 15 =
        // 45. With the 86 example, 104 - 86 / 2 + 45 = 106 is the first row's top.
        this.textBoxY = this.spacing * 15 + (104 - contactBlockHeight / 2);

        // Rows are drawn right-aligned in a box from x 180 to 299; the icons, placed with x 326,
        // land to the right of the text.
        this.textBoxWidth = 119;
        // ------------------------
        // Phone row
        // ------------------------

        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {

            // The row's height is measured before drawing so the icon can be centered on the row:
            // the y handed to drawIconWithLabel is derived from textBoxY plus half this height,
            // through TemplateHelpers.scaleThenSubtract with spacing and the factors 7 and 4.
            int phoneHeight = measureTextHeight(textBoxWidth, data.contactNumber, colors[1], Paint.Align.RIGHT, textInset - 3, regularFont, 2);

            // The icon is placed before the text. If its y overflows, drawIconWithLabel advances
            // activePage first, and the phone's link rectangle created just below is then stamped
            // with the new page.
            drawIconWithLabel(326,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, phoneHeight / 2 + textBoxY),
                12,
                R.drawable.new_phone,
                "Contact_icon_page1",
                this.data.contactNumberLink,
                elementsMap);

            int phoneBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.contactNumber,
                this.colors[1],
                Paint.Align.RIGHT,
                this.textInset - 3,
                this.regularFont,
                2);

            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.contactNumber, colors[1], Paint.Align.RIGHT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement phoneElement = new CardElement();

                phoneElement.link = data.contactNumberLink;
                phoneElement.page = activePage;
                // Same right-edge rule as the name, with this row's box: 180 + 119 = 299, minus
                // the measured width.
                phoneElement.x = textBoxX + textBoxWidth - valueWidth;
                phoneElement.y = textBoxY + (phoneBottom - textBoxY);
                phoneElement.width = valueWidth;
                phoneElement.height = phoneBottom - textBoxY;

                elementsMap.put("Contact_Page1", phoneElement);
            }

            // The next row starts spacing * 2 = 6 below this row's bottom. With no phone, textBoxY
            // stays at the column top and the email takes the first slot.
            this.textBoxY = this.spacing * 2 + phoneBottom;
        }
        // ------------------------
        // Email row
        // ------------------------

        if (data.email != null && !data.email.equalsIgnoreCase("")) {

            // The email is drawn second, although the height pass added it third; the sum does not
            // depend on that order because the address is last in both.
            int emailHeight = measureTextHeight(textBoxWidth, data.email, colors[1], Paint.Align.RIGHT, textInset - 3, regularFont, 2);

            // Icon key Email_Icon_page1 and link data.emailLink; with an empty emailLink only the
            // icon is drawn and no rectangle is stored for it.
            drawIconWithLabel(326,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, emailHeight / 2 + textBoxY),
                12,
                R.drawable.new_email,
                "Email_Icon_page1",
                this.data.emailLink,
                elementsMap);

            int emailBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.email,
                this.colors[1],
                Paint.Align.RIGHT,
                this.textInset - 3,
                this.regularFont,
                2);

            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.email, colors[1], Paint.Align.RIGHT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement emailElement = new CardElement();

                emailElement.link = data.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX + textBoxWidth - valueWidth;
                emailElement.y = textBoxY + (emailBottom - textBoxY);
                emailElement.width = valueWidth;
                emailElement.height = emailBottom - textBoxY;

                // The text rectangle keys are distinct from the icon keys, so a row with a link
                // stores two entries, one over the icon and one over the text.
                elementsMap.put("Email_page1", emailElement);
            }

            this.textBoxY = this.spacing * 2 + emailBottom;
        }

        // ------------------------
        // Website row
        // ------------------------

        if (data.website != null && !data.website.equalsIgnoreCase("")) {

            // Website row: the same measure, icon, text and link steps as phone and email, with
            // the icon key WebsiteIcon_page1 and the text key Website_page1.
            int websiteHeight = measureTextHeight(textBoxWidth, data.website, colors[1], Paint.Align.RIGHT, textInset - 3, regularFont, 2);

            drawIconWithLabel(326,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, websiteHeight / 2 + textBoxY),
                12,
                R.drawable.new_website,
                "WebsiteIcon_page1",
                this.data.websiteLink,
                elementsMap);

            int websiteBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.website,
                this.colors[1],
                Paint.Align.RIGHT,
                this.textInset - 3,
                this.regularFont,
                2);

            if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.website, colors[1], Paint.Align.RIGHT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement websiteElement = new CardElement();

                websiteElement.link = data.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + textBoxWidth - valueWidth;
                websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                websiteElement.width = valueWidth;
                websiteElement.height = websiteBottom - textBoxY;

                elementsMap.put("Website_page1", websiteElement);
            }

            this.textBoxY = this.spacing * 2 + websiteBottom;
        }

        // ------------------------
        // Address row
        // ------------------------

        if (data.address != null && !data.address.equalsIgnoreCase("")) {

            // The address is the last row, so textBoxY is not advanced after it; nothing else on
            // page 1 reads the cursor afterwards.
            int addressHeight = measureTextHeight(textBoxWidth, data.address, colors[1], Paint.Align.RIGHT, textInset - 3, regularFont, 2);

            drawIconWithLabel(326,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, addressHeight / 2 + textBoxY),
                12,
                R.drawable.new_location,
                "Address_icon_page1",
                this.data.addressLink,
                elementsMap);

            int addressBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.address,
                this.colors[1],
                Paint.Align.RIGHT,
                this.textInset - 3,
                this.regularFont,
                2);

            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.address, colors[3], Paint.Align.RIGHT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement addressElement = new CardElement();

                addressElement.link = data.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX + textBoxWidth - valueWidth;
                addressElement.y = textBoxY + (addressBottom - textBoxY);
                addressElement.width = valueWidth;
                addressElement.height = addressBottom - textBoxY;

                elementsMap.put("Address_page1", addressElement);
            }

        }

        // Moves on to page 2 unless a contact icon already advanced activePage during the rows; in
        // both cases the page-2 elements below are stamped with the page that follows the contact
        // rows. Example: activePage 1 at the start and no overflow stays 1 through the rows and
        // becomes 2 here.
        if (startRow == this.activePage) {
            this.activePage += 1;
        }

        // ================================
        // Page 2: logo, company name, tag line
        // ================================
        int logoY = (int) (104.0F - this.iconSize / 1.5F);
        // logoY, on the line above, is computed while iconSize is still 47: 104 - 47 / 1.5 =
        // 72.67, truncated to 72. Moving that line below this assignment would use 27 and give 86,
        // shifting the logo and everything stacked under it down by 14.
        this.iconSize = 27;

        // The page-2 logo uses the logo drawable and data.logoPhotoPath, cropped to an oval with 0
        // as the second argument.
        Bitmap logoImage =
            CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.data.logoPhotoPath), 0);

        BitmapDrawable logoWrapper = new BitmapDrawable(context.getResources(), logoImage);
        // Logo box centered on (170, 72) with half-size 27: bounds 143, 45, 197, 99.
        logoWrapper.setBounds(
            170 - this.iconSize,
            logoY - this.iconSize,
            this.iconSize + 170,
            this.iconSize + logoY);

        addBitmap(logoWrapper);
        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();

            element.link = data.logoPhotoPathLink;
            element.page = activePage;
            element.x = 170 - iconSize;
            // The bottom edge is 72 + 27 = 99 and the left edge 143, with a 54-pixel square,
            // matching the logo's bounds.
            element.y = logoY + iconSize;

            element.height = iconSize * 2;
            element.width = iconSize * 2;

            elementsMap.put("Logo_BarCode_page2", element);
        }
        this.textBoxX = 78;
        // The company name starts spacing * 2 = 6 below the logo's bottom: 6 + 27 + 72 = 105.
        // companyBottom holds this start, so the tag line still has a base when the company name
        // is empty.
        int companyBottom = this.spacing * 2 + (this.iconSize + logoY);
        this.textBoxY = companyBottom;
        // The text box runs from x 78 to 261; centered text is measured against this width.
        this.textBoxWidth = 183;

        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            // Company name: upper-cased, bold, textInset + 9 = 21 in colors[1], centered.
            // companyBottom then holds its bottom for the tag line.
            companyBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.companyName.toUpperCase(Locale.ROOT),
                this.colors[1],
                Paint.Align.CENTER,
                this.textInset + 9,
                this.boldFont,
                2);
            if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                int companyNameWidth = measureTextWidth(data.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, textInset + 9,
                    boldFont, this.textBoxWidth);

                CardElement companyNameElement = new CardElement();

                companyNameElement.link = data.companyNameLink;
                companyNameElement.page = activePage;
                // Integer division gives 183 / 2 = 91, so the link box is centered on 91 + 85 =
                // 176: x is 176 minus half the measured width.
                companyNameElement.x = textBoxWidth / 2 + 85 - companyNameWidth / 2;
                // The start term spacing * 2 + logoY + iconSize equals textBoxY here, so y comes out
                // as companyBottom, the text bottom.
                companyNameElement.y = spacing * 2 + (logoY + iconSize) + (companyBottom - textBoxY);
                companyNameElement.width = companyNameWidth;
                companyNameElement.height = companyBottom - textBoxY;

                elementsMap.put("CompanyName2", companyNameElement);
            }
        }
        // The tag line starts from the company bottom, or from 105 when there is no company name,
        // passed through TemplateHelpers.scaleThenOffset with spacing and the factors 3 and 4.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, companyBottom);

        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            // Bold tag line at textInset - 2 = 10, centered in the same 78 to 261 box as the
            // company name.
            int tagLineBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.tagLine,
                this.colors[1],
                Paint.Align.CENTER,
                this.textInset - 2,
                this.boldFont,
                2);
            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(data.tagLine, colors[1], Paint.Align.CENTER, textInset - 2, boldFont,
                    this.textBoxWidth);

                CardElement tagLineElement = new CardElement();

                tagLineElement.link = data.tagLineLink;
                tagLineElement.page = activePage;
                // Uses the same 176 center as the company name's link box, so the two clickable
                // areas line up.
                tagLineElement.x = textBoxWidth / 2 + 85 - tagLineWidth / 2;
                tagLineElement.y = textBoxY + (tagLineBottom - textBoxY);
                tagLineElement.width = tagLineWidth;
                tagLineElement.height = tagLineBottom - textBoxY;

                elementsMap.put("TagLine2", tagLineElement);
            }

        }

        // Hands the whole map, page-1 and page-2 entries together, to export with the label
        // "Horizontal"; it runs once, after both pages are laid out.
        export("Horizontal", elementsMap);

        // Milliseconds spent in this layout, from the startTime set on entry.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    private void layoutStyleTwo(Context context) {
        // Style 1 layout. Page 1 has the name and designation left-aligned at x 68 near the top,
        // then a contact column with icons at x 74 and text at x 85 in the order phone, address,
        // email, website. Page 2 has the logo, company name and tag line centered on x 170. Text
        // uses colors[4] and colors[3] on the colors[2] field that drawBackgroundStyleTwo paints.
        startTime = System.currentTimeMillis();
        int startRow = this.activePage;
        LinkedHashMap<String, CardElement> elementsMap = new LinkedHashMap<>();

        // Name box from x 68 to 238, top at 43; lastY gets the same 43 so the designation starts
        // there when the name is empty.
        this.textBoxX = 68;
        this.textBoxY = 43;
        this.textBoxWidth = 170;
        this.lastY = 43;

        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            // Upper-cased bold name in colors[4] at textInset + 2 = 14, left-aligned, so its link
            // box starts at textBoxX.
            this.lastY = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.fullName.toUpperCase(Locale.ROOT),
                this.colors[4],
                Paint.Align.LEFT,
                this.textInset + 2,
                this.boldFont,
                1);
            // ------------------------
            // Name CardElement
            // ------------------------
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(data.fullName.toUpperCase(Locale.ROOT), colors[4], Paint.Align.LEFT, textInset + 2,
                    boldFont, this.textBoxWidth);

                CardElement nameElement = new CardElement();

                nameElement.link = data.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;   // Left aligned
                nameElement.y = textBoxY + (lastY - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = lastY - textBoxY;

                elementsMap.put("Name_Page1", nameElement);
            }
        }
        if (startRow != this.activePage) {
            startRow = this.activePage;
        }
        // The designation starts at the name's bottom in the same box, drawn bold in colors[3] at
        // textInset - 3 = 9.
        this.textBoxY = this.lastY;
        this.textBoxX = 68;
        this.textBoxWidth = 170;
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.designation,
                this.colors[3],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.boldFont,
                1);
            // ------------------------
            // Designation CardElement
            // ------------------------
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                int designationWidth =
                    measureTextWidth(data.designation, colors[3], Paint.Align.LEFT, textInset - 3, boldFont, this.textBoxWidth);

                CardElement designationElement = new CardElement();

                designationElement.link = data.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY + (designationBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - textBoxY;

                elementsMap.put("Designation_Page1", designationElement);
            }

        }

        this.textBoxX = 183;
        this.textBoxWidth = 136;

        int contactBlockHeight;

        // --------------------------------
        // Calculate text block height
        // --------------------------------

        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            // Gaps here are spacing * 2 = 6, half of style 0's 12, and the address again adds
            // none. Phone, website and email of 10 each with a 20-pixel address give 3 * 16 + 20 =
            // 68.
            contactBlockHeight = measureTextHeight(textBoxWidth, data.contactNumber, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2) + spacing * 2;
        } else {
            contactBlockHeight = 0;
        }

        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            int websiteLineHeight = contactBlockHeight + measureTextHeight(textBoxWidth, data.website, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2);
            // The two statements add the website height to the running sum and then a 6-pixel gap,
            // the same as sum + height + 6.
            contactBlockHeight = spacing * 2 + websiteLineHeight;
        }

        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            int emailLineHeight = contactBlockHeight + measureTextHeight(textBoxWidth, data.email, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2);
            contactBlockHeight = spacing * 2 + emailLineHeight;
        }

        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            int addressLineHeight = measureTextHeight(textBoxWidth, data.address, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2);
            contactBlockHeight += addressLineHeight;
        }

        // --------------------------------
        // Center contact block vertically
        // --------------------------------

        this.textBoxX = 85;
        // Centered on 104 and shifted down by spacing * 11 = 33: with 68, 104 - 34 + 33 = 103 is
        // the first row's top.
        this.textBoxY = this.spacing * 11 + (104 - contactBlockHeight / 2);

        // Phone text box 85 to 204; the address row below widens it to 136.
        this.textBoxWidth = 119;
        // ------------------------
        // Phone row
        // ------------------------

        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {

            // The icon's vertical position comes from the middle of this row, textBoxY + phoneHeight
            // / 2, taken before textBoxY advances past the row.
            int phoneHeight = measureTextHeight(textBoxWidth, data.contactNumber, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 1);

            // x 74 places the icon just left of the text start at 85. In style 1,
            // drawIconWithLabel draws the icon in colors[3] with no ring.
            drawIconWithLabel(74,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, phoneHeight / 2 + textBoxY),
                12,
                R.drawable.new_phone,
                "Contact_icon_page1",
                this.data.contactNumberLink,
                elementsMap);

            int phoneBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.contactNumber,
                this.colors[4],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.regularFont,
                1);

            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.contactNumber, colors[4], Paint.Align.LEFT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement phoneElement = new CardElement();

                phoneElement.link = data.contactNumberLink;
                phoneElement.page = activePage;
                // The text is left-aligned, so x is the box's left edge, 85, the same value as
                // textBoxX.
                phoneElement.x = 85;
                phoneElement.y = textBoxY + (phoneBottom - textBoxY);
                phoneElement.width = valueWidth;
                phoneElement.height = phoneBottom - textBoxY;

                elementsMap.put("Contact_Page1", phoneElement);
            }

            // The next row starts 6 pixels below; with no phone the address becomes the first row
            // at the column top.
            this.textBoxY = this.spacing * 2 + phoneBottom;
        }
        // The address gets a wider box, 136, so it wraps later than the other rows; the email
        // block sets the width back to 119.
        this.textBoxWidth = 136;
        this.textBoxX = 85;
        // ------------------------
        // Address row
        // ------------------------

        if (data.address != null && !data.address.equalsIgnoreCase("")) {

            int addressHeight = measureTextHeight(textBoxWidth, data.address, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 1);

            // The address icon passes the factor 6 to scaleThenSubtract where the other rows pass
            // 7, so its vertical placement differs from theirs for the same row geometry.
            drawIconWithLabel(74,
                TemplateHelpers.scaleThenSubtract(spacing, 6, 4, addressHeight / 2 + textBoxY),
                12,
                R.drawable.new_location,
                "Address_icon_page1",
                this.data.addressLink,
                elementsMap);

            // The address is drawn left-aligned in colors[4] with the final argument 1, as in the
            // other style-1 rows.
            int addressBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.address,
                this.colors[4],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.regularFont,
                1);

            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.address, colors[3], Paint.Align.LEFT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement addressElement = new CardElement();

                addressElement.link = data.addressLink;
                addressElement.page = activePage;
                addressElement.x = 85;
                addressElement.y = textBoxY + (addressBottom - textBoxY);
                addressElement.width = valueWidth;
                addressElement.height = addressBottom - textBoxY;

                elementsMap.put("Address_page1", addressElement);
            }

            // Advances past the address so the email row starts 6 pixels below it.
            this.textBoxY = this.spacing * 2 + addressBottom;
        }

        // ------------------------
        // Email row
        // ------------------------
        this.textBoxX = 85;
        // Back to the 119-wide box for email and website; x stays 85.
        this.textBoxWidth = 119;
        if (data.email != null && !data.email.equalsIgnoreCase("")) {

            int emailHeight = measureTextHeight(textBoxWidth, data.email, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 1);

            // The email icon uses the same x 74 column and factor 7 as the phone.
            drawIconWithLabel(74,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, emailHeight / 2 + textBoxY),
                12,
                R.drawable.new_email,
                "Email_Icon_page1",
                this.data.emailLink,
                elementsMap);

            int emailBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.email,
                this.colors[4],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.regularFont,
                1);

            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.email, colors[4], Paint.Align.LEFT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement emailElement = new CardElement();

                emailElement.link = data.emailLink;
                emailElement.page = activePage;
                emailElement.x = 85;
                emailElement.y = textBoxY + (emailBottom - textBoxY);
                emailElement.width = valueWidth;
                emailElement.height = emailBottom - textBoxY;

                elementsMap.put("Email_page1", emailElement);
            }

            // The email bottom plus 6 is where the website row starts.
            this.textBoxY = this.spacing * 2 + emailBottom;
        }

        // Only the width is set again; textBoxX is still 85 from before the email block.
        this.textBoxWidth = 119;

        // ------------------------
        // Website row
        // ------------------------

        if (data.website != null && !data.website.equalsIgnoreCase("")) {

            // The height is measured with colors[3], while the row is drawn in colors[4]; the
            // text, size value and font match the addText call.
            int websiteHeight = measureTextHeight(textBoxWidth, data.website, colors[3], Paint.Align.LEFT, textInset - 3, regularFont, 1);

            drawIconWithLabel(74,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, websiteHeight / 2 + textBoxY),
                12,
                R.drawable.new_website,
                "WebsiteIcon_page1",
                this.data.websiteLink,
                elementsMap);

            int websiteBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.website,
                this.colors[4],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.regularFont,
                1);

            if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.website, colors[4], Paint.Align.LEFT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement websiteElement = new CardElement();

                websiteElement.link = data.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 85;
                websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                websiteElement.width = valueWidth;
                websiteElement.height = websiteBottom - textBoxY;

                elementsMap.put("Website_page1", websiteElement);
            }

            // The cursor moves past the website; nothing else on page 1 reads it.
            this.textBoxY = this.spacing * 2 + websiteBottom;
        }

        // Page 2 starts here unless a contact icon already advanced activePage; the logo and the
        // text below take this page number.
        if (startRow == this.activePage) {
            this.activePage += 1;
        }

        // ================================
        // Page 2: logo, company name, tag line
        // ================================
        this.iconSize = 27;
        // Page-2 logo centered on (170, 66) with half-size 27, so its bounds are 143, 39, 197, 93.
        Bitmap logoImage =
            CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.data.logoPhotoPath), 0);

        BitmapDrawable logoWrapper = new BitmapDrawable(context.getResources(), logoImage);
        logoWrapper.setBounds(
            170 - this.iconSize,
            66 - this.iconSize,
            this.iconSize + 170,
            this.iconSize + 66);

        addBitmap(logoWrapper);
        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();

            element.link = data.logoPhotoPathLink;
            element.page = activePage;
            element.x = 170 - iconSize;
            // Bottom edge 66 + 27 = 93, the logo's lower bound.
            element.y = iconSize + 66;

            element.height = iconSize * 2;
            element.width = iconSize * 2;

            elementsMap.put("Logo_BarCode_page2", element);
        }
        this.textBoxX = 102;
        // The company name starts 6 below the logo's bottom: 6 + 27 + 66 = 99. The box from 102 to
        // 238 is centered on 170, which matches the link box's 170 - width / 2.
        int companyBottom = this.spacing * 2 + (this.iconSize + 66);
        this.textBoxY = companyBottom;
        this.textBoxWidth = 136;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            // Upper-cased bold company name at textInset - 2 = 10 in colors[4], centered under the
            // logo.
            companyBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.companyName.toUpperCase(Locale.ROOT),
                this.colors[4],
                Paint.Align.CENTER,
                this.textInset - 2,
                this.boldFont,
                2);

            if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                int companyNameWidth = measureTextWidth(data.companyName.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, textInset - 2,
                    boldFont, this.textBoxWidth);

                CardElement companyNameElement = new CardElement();

                companyNameElement.link = data.companyNameLink;
                companyNameElement.page = activePage;
                companyNameElement.x = 170 - companyNameWidth / 2;
                companyNameElement.y = spacing * 2 + (iconSize + 66) + (companyBottom - textBoxY);
                companyNameElement.width = companyNameWidth;
                companyNameElement.height = companyBottom - textBoxY;

                elementsMap.put("CompanyName", companyNameElement);
            }

        }
        // The tag line base is the company bottom, or 99 with no company name, passed through
        // scaleThenOffset with the factors 3 and 4.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, companyBottom);

        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {

            // Tag line at textInset - 4 = 8, centered on 170 like the company name, so the link
            // box uses 170 - width / 2 as well.
            int tagLineBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.tagLine,
                this.colors[4],
                Paint.Align.CENTER,
                this.textInset - 4,
                this.boldFont,
                2);

            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(data.tagLine, colors[4], Paint.Align.CENTER, textInset - 4, boldFont,
                    this.textBoxWidth);

                CardElement tagLineElement = new CardElement();

                tagLineElement.link = data.tagLineLink;
                tagLineElement.page = activePage;
                tagLineElement.x = 170 - tagLineWidth / 2;
                tagLineElement.y = textBoxY + (tagLineBottom - textBoxY);
                tagLineElement.width = tagLineWidth;
                tagLineElement.height = tagLineBottom - textBoxY;

                elementsMap.put("TagLine", tagLineElement);
            }

        }

        // Exports both pages' rectangles together under "Horizontal".
        export("Horizontal", elementsMap);

        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");

    }

    private void layoutStyleThree(Context context) {
        // Style 2 layout. Page 1 has a centered name with a left-aligned, underlined designation
        // at the top right, a ringed round profile picture centered at (74, 104), and a contact
        // column at x 210 with circled icons at x 200. Page 2 has the logo, company name and tag
        // line centered on x 170.
        startTime = System.currentTimeMillis();
        int startRow = this.activePage;
        LinkedHashMap<String, CardElement> elementsMap = new LinkedHashMap<>();

        // Name box from 156 to 319, centered on x 237.5; the link box below uses 238 as its
        // center, half a pixel to the right.
        this.textBoxX = 156;
        this.textBoxY = 16;
        this.textBoxWidth = 163;
        this.lastY = 16;

        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            // Upper-cased bold name in colors[0] at textInset - 2 = 10, centered.
            this.lastY = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.fullName.toUpperCase(Locale.ROOT),
                this.colors[0],
                Paint.Align.CENTER,
                this.textInset - 2,
                this.boldFont,
                2);
            // ------------------------
            // Name CardElement
            // ------------------------
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(data.fullName.toUpperCase(Locale.ROOT), colors[0], Paint.Align.CENTER, textInset - 2,
                    boldFont, this.textBoxWidth);

                CardElement nameElement = new CardElement();

                nameElement.link = data.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = 238 - nameWidth / 2;
                nameElement.y = textBoxY + (lastY - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = lastY - textBoxY;

                elementsMap.put("Name_Page1", nameElement);
            }
        }
        if (startRow != this.activePage) {
            startRow = this.activePage;
        }

        // The designation moves to its own left-aligned box, from 187 to 323, directly under the
        // name's bottom.
        this.textBoxY = this.lastY;
        this.textBoxX = 187;
        this.textBoxWidth = 136;
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            // Bold designation in colors[0] at textInset - 3 = 9; its bottom positions the
            // underline.
            int designationBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.designation,
                this.colors[0],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.boldFont,
                2);
            // ------------------------
            // Designation CardElement
            // ------------------------
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                int designationWidth =
                    measureTextWidth(data.designation, colors[0], Paint.Align.LEFT, textInset - 3, boldFont, this.textBoxWidth);

                CardElement designationElement = new CardElement();

                designationElement.link = data.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;   // Left aligned
                designationElement.y = textBoxY + (designationBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - textBoxY;

                elementsMap.put("Designation_Page1", designationElement);
            }

            // Accent line under the designation
            int lineEndX = this.textBoxWidth + this.textBoxX;
            // spacing / 2 is integer division, so with spacing 3 the line sits 1 pixel below the
            // designation's bottom.
            int lineY = this.spacing / 2 + designationBottom;
            // The line spans the full designation box, 187 to 323, regardless of the text width,
            // with stroke width spacing / 3.0F = 1.0 in colors[0].
            addLine(this.textBoxX, lineEndX, lineY, lineY, colors[0], Paint.Style.STROKE, this.spacing / 3.0F);
        }

        // The height estimate uses a box at 183, 136 wide; before the rows are drawn the box
        // becomes x 210, 119 wide.
        this.textBoxX = 183;
        this.textBoxWidth = 136;
        int contactBlockHeight;

        // --------------------------------
        // Calculate text block height
        // --------------------------------

        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            // Gaps of spacing * 4 = 12, as in style 0. Phone, website and email of 10 each with a
            // 20-pixel address give 86, so contactTop is 104 - 43 = 61.
            contactBlockHeight = measureTextHeight(textBoxWidth, data.contactNumber, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2) + spacing * 4;
        } else {
            contactBlockHeight = 0;
        }

        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            contactBlockHeight = contactBlockHeight + measureTextHeight(textBoxWidth, data.website, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2) + spacing * 4;
        }

        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            contactBlockHeight = contactBlockHeight + measureTextHeight(textBoxWidth, data.email, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2) + spacing * 4;
        }

        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            contactBlockHeight = contactBlockHeight + measureTextHeight(textBoxWidth, data.address, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2);
        }

        // --------------------------------
        // Center contact block vertically
        // --------------------------------

        int contactTop = 104 - contactBlockHeight / 2;
        // contactTop is kept because the rows start from it after iconSize and textBoxY are
        // reassigned. The profile picture is centered on 104 regardless.
        this.textBoxY = contactTop;
        // The profile picture uses half-size 30, a 60-pixel square centered at (74, 104).
        this.iconSize = 30;

        // Profile picture with ring
        addCircle(74, 104, this.iconSize + this.spacing, this.colors[1], Paint.Style.STROKE, 5.0F);

        // The profile picture here is read from data.profilePhotoPath and cropped to an oval; the
        // ring drawn just above has radius iconSize + spacing = 33 around the same center, 3
        // pixels outside the picture's 30, with stroke width 5.
        Bitmap profileImage =
                CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, this.data.profilePhotoPath), 0);

        BitmapDrawable profileWrapper = new BitmapDrawable(context.getResources(), profileImage);
        // Bounds 44, 74, 104, 134 for center (74, 104) and half-size 30.
        profileWrapper.setBounds(
            74 - iconSize,
            104 - iconSize,
            iconSize + 74,
            iconSize + 104);

        addBitmap(profileWrapper);
        // The link uses profilePhotoPathLink under the key Profile_page1, with the same 60-pixel
        // square as the picture.
        if (data.profilePhotoPathLink != null && !data.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();

            element.link = data.profilePhotoPathLink;
            element.page = activePage;
            element.x = 74 - iconSize;
            element.y = iconSize + 104;

            element.height = iconSize * 2;
            element.width = iconSize * 2;

            elementsMap.put("Profile_page1", element);
        }
        this.textBoxX = 210;
        // Rows start spacing * 9 = 27 below the centered top: with 86, 61 + 27 = 88.
        this.textBoxY = this.spacing * 9 + contactTop;
        this.textBoxWidth = 119;
        // ------------------------
        // Phone row
        // ------------------------

        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {

            int phoneHeight = measureTextHeight(textBoxWidth, data.contactNumber, colors[0], Paint.Align.LEFT, textInset - 3, regularFont, 2);

            // In style 2, drawIconWithLabel draws a 9-radius ring around each icon, both in
            // colors[0], centered 6 left of x 200.
            drawIconWithLabel(200,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, phoneHeight / 2 + textBoxY),
                12,
                R.drawable.new_phone,
                "Contact_icon_page1",
                this.data.contactNumberLink,
                elementsMap);

            // Left-aligned contact text in colors[0] at textInset - 3 = 9, so its link box starts
            // at the literal 210.
            int phoneBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.contactNumber,
                this.colors[0],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.regularFont,
                2);

            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.contactNumber, colors[0], Paint.Align.LEFT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement phoneElement = new CardElement();

                phoneElement.link = data.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = 210;
                phoneElement.y = textBoxY + (phoneBottom - textBoxY);
                phoneElement.width = valueWidth;
                phoneElement.height = phoneBottom - textBoxY;

                elementsMap.put("Contact_Page1", phoneElement);
            }

            // Row gaps here are spacing * 4 = 12, the same gap the height pass counted, so the
            // drawn column spans about the estimated height when the measured and drawn row
            // heights agree.
            this.textBoxY = this.spacing * 4 + phoneBottom;
        }
        this.textBoxX = 210;

        this.textBoxWidth = 119;

        // ------------------------
        // Email row
        // ------------------------

        if (data.email != null && !data.email.equalsIgnoreCase("")) {

            int emailHeight = measureTextHeight(textBoxWidth, data.email, colors[0], Paint.Align.LEFT, textInset - 3, regularFont, 2);

            // The email icon follows the phone's pattern: same x 200, factor 7, and key
            // Email_Icon_page1.
            drawIconWithLabel(200,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, emailHeight / 2 + textBoxY),
                12,
                R.drawable.new_email,
                "Email_Icon_page1",
                this.data.emailLink,
                elementsMap);

            int emailBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.email,
                this.colors[0],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.regularFont,
                2);

            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.email, colors[0], Paint.Align.LEFT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement emailElement = new CardElement();

                emailElement.link = data.emailLink;
                emailElement.page = activePage;
                emailElement.x = 210;
                emailElement.y = textBoxY + (emailBottom - textBoxY);
                emailElement.width = valueWidth;
                emailElement.height = emailBottom - textBoxY;

                elementsMap.put("Email_page1", emailElement);
            }

            // Moves 12 below the email's bottom for the website row.
            this.textBoxY = this.spacing * 4 + emailBottom;
        }
        this.textBoxWidth = 119;

        // ------------------------
        // Website row
        // ------------------------

        if (data.website != null && !data.website.equalsIgnoreCase("")) {

            // The website row measures, places its icon, draws and records its link in the same
            // order as the rows above.
            int websiteHeight = measureTextHeight(textBoxWidth, data.website, colors[0], Paint.Align.LEFT, textInset - 3, regularFont, 2);

            drawIconWithLabel(200,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, websiteHeight / 2 + textBoxY),
                12,
                R.drawable.new_website,
                "WebsiteIcon_page1",
                this.data.websiteLink,
                elementsMap);

            int websiteBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.website,
                this.colors[0],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.regularFont,
                2);

            if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.website, colors[0], Paint.Align.LEFT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement websiteElement = new CardElement();

                websiteElement.link = data.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 210;
                websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                websiteElement.width = valueWidth;
                websiteElement.height = websiteBottom - textBoxY;

                elementsMap.put("Website_page1", websiteElement);
            }

            // Advances 12 below the website's bottom; the address row follows.
            this.textBoxY = this.spacing * 4 + websiteBottom;
        }
        this.textBoxWidth = 119;
        this.textBoxX = 210;
        // ------------------------
        // Address row
        // ------------------------

        if (data.address != null && !data.address.equalsIgnoreCase("")) {

            // The address is the last row; its bottom is not stored back into textBoxY.
            int addressHeight = measureTextHeight(textBoxWidth, data.address, colors[0], Paint.Align.LEFT, textInset - 3, regularFont, 2);

            drawIconWithLabel(200,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, addressHeight / 2 + textBoxY),
                12,
                R.drawable.new_location,
                "Address_icon_page1",
                this.data.addressLink,
                elementsMap);

            int addressBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.address,
                this.colors[0],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.regularFont,
                2);

            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.address, colors[3], Paint.Align.LEFT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement addressElement = new CardElement();

                addressElement.link = data.addressLink;
                addressElement.page = activePage;
                addressElement.x = 210;
                addressElement.y = textBoxY + (addressBottom - textBoxY);
                addressElement.width = valueWidth;
                addressElement.height = addressBottom - textBoxY;

                elementsMap.put("Address_page1", addressElement);
            }
        }
        // Page 2 starts here unless a contact icon already moved activePage.
        if (startRow == this.activePage) {
            this.activePage += 1;
        }

        // ================================
        // Page 2: logo, company name, tag line
        // ================================
        this.iconSize = 27;
        Bitmap logoImage =
            CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.data.logoPhotoPath), 0);

        BitmapDrawable logoWrapper = new BitmapDrawable(context.getResources(), logoImage);
        // Logo centered on (170, 83) with half-size 27: bounds 143, 56, 197, 110.
        logoWrapper.setBounds(
            170 - iconSize,
            83 - iconSize,
            iconSize + 170,
            iconSize + 83);

        addBitmap(logoWrapper);
        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();

            element.link = data.logoPhotoPathLink;
            element.page = activePage;
            element.x = 170 - iconSize;
            element.y = iconSize + 83;

            element.height = iconSize * 2;
            element.width = iconSize * 2;

            elementsMap.put("Logo_BarCode_page2", element);
        }
        this.textBoxX = 85;
        // The company name starts at 6 + 27 + 83 = 116. The box from 85 to 255 is centered on 170,
        // which matches the link's 170 - width / 2.
        int companyBottom = this.spacing * 2 + (this.iconSize + 83);
        this.textBoxY = companyBottom;
        this.textBoxWidth = 170;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {

            // Upper-cased bold company name in colors[1] at textInset = 12, centered.
            companyBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.companyName.toUpperCase(Locale.ROOT),
                this.colors[1],
                Paint.Align.CENTER,
                this.textInset,
                this.boldFont,
                2);

            if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                int companyNameWidth = measureTextWidth(data.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, textInset,
                    boldFont, this.textBoxWidth);

                CardElement companyNameElement = new CardElement();

                companyNameElement.link = data.companyNameLink;
                companyNameElement.page = activePage;
                companyNameElement.x = 170 - companyNameWidth / 2;
                companyNameElement.y = spacing * 2 + (iconSize + 83) + (companyBottom - textBoxY);
                companyNameElement.width = companyNameWidth;
                companyNameElement.height = companyBottom - textBoxY;

                elementsMap.put("CompanyName", companyNameElement);
            }

        }
        // The tag line base is the company bottom, or 116 with no company name.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, companyBottom);

        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {

            // Tag line in colors[4] at textInset - 6 = 6, the smallest text size value in this
            // style.
            int tagLineBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.tagLine,
                this.colors[4],
                Paint.Align.CENTER,
                this.textInset - 6,
                this.boldFont,
                2);

            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(data.tagLine, colors[4], Paint.Align.CENTER, textInset - 6, boldFont,
                    this.textBoxWidth);

                CardElement tagLineElement = new CardElement();

                tagLineElement.link = data.tagLineLink;
                tagLineElement.page = activePage;
                tagLineElement.x = 170 - tagLineWidth / 2;
                tagLineElement.y = textBoxY + (tagLineBottom - textBoxY);
                tagLineElement.width = tagLineWidth;
                tagLineElement.height = tagLineBottom - textBoxY;

                elementsMap.put("TagLine", tagLineElement);
            }

        }

        // Exports both pages' rectangles under "Horizontal".
        export("Horizontal", elementsMap);

        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");

    }

    private void layoutStyleFour(Context context) {
        // Style 3 layout. Page 1 holds a ringed profile picture at (74, 108) with the company name
        // and tag line centered under it on x 74, the name and designation at the top right, and
        // phone, email and address rows with icons at x 227. Page 2 holds the logo at the top
        // left, the company name and tag line centered on x 166, and the website row at the bottom
        // right.
        startTime = System.currentTimeMillis();
        int startRow = this.activePage;
        LinkedHashMap<String, CardElement> elementsMap = new LinkedHashMap<>();

        this.textBoxY = 104;

        // Profile picture with ring
        this.iconSize = 27;
        // The ring radius is 27 + spacing = 30, 3 pixels outside the picture, with stroke width 2.
        // Its center, 108, lies 4 below the card's middle and matches the picture bounds below.
        addCircle(74, 108, 27 + this.spacing, this.colors[1], Paint.Style.STROKE, 2.0F);

        Bitmap profileImage =
                CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, this.data.profilePhotoPath), 0);

        BitmapDrawable profileWrapper = new BitmapDrawable(context.getResources(), profileImage);
        // Bounds 47, 81, 101, 135 for center (74, 108) and half-size 27.
        profileWrapper.setBounds(
            74 - iconSize,
            108 - iconSize,
            iconSize + 74,
            iconSize + 108);

        addBitmap(profileWrapper);
        if (data.profilePhotoPathLink != null && !data.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();

            element.link = data.profilePhotoPathLink;
            element.page = activePage;
            element.x = 74 - iconSize;
            element.y = iconSize + 108;

            element.height = iconSize * 2;
            element.width = iconSize * 2;

            elementsMap.put("Profile_page1", element);
        }
        // The company name box runs from 6 to 142, centered on 74 under the picture, starting at y
        // 141, 6 below the picture's bottom at 135.
        this.textBoxY = 141;
        this.textBoxX = 6;
        this.textBoxWidth = 136;
        // With no company name, lastYCompanyName takes the box top, 141, so the tag line still has
        // a base.
        int lastYCompanyName = data.companyName != null && !data.companyName.equalsIgnoreCase("")
            ? addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.companyName.toUpperCase(Locale.ROOT),
                this.colors[1],
                Paint.Align.CENTER,
                this.textInset,
                this.boldFont,
                2)
            : 141;
        // The company-name test is repeated because the ternary above has no block to hold the
        // link code; the link needs a non-empty name and a non-empty link.
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("") && data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
            int companyNameWidth = measureTextWidth(data.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, textInset,
                boldFont, this.textBoxWidth);

            CardElement companyNameElement = new CardElement();

            companyNameElement.link = data.companyNameLink;
            companyNameElement.page = activePage;
            // The link box is centered on 74, the center of the 6 to 142 box.
            companyNameElement.x = 74 - companyNameWidth / 2;
            // This y equals the company bottom minus spacing, 3 pixels above the text bottom.
            companyNameElement.y = textBoxY - spacing + (lastYCompanyName - textBoxY);
            companyNameElement.width = companyNameWidth;
            companyNameElement.height = lastYCompanyName - textBoxY;

            elementsMap.put("CompanyName_page1", companyNameElement);
        }
        // The tag line starts from the company bottom, or from 141, through scaleThenOffset with
        // the factors 3 and 4.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, lastYCompanyName);

        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {

            // Bold tag line in colors[4] at textInset - 2 = 10, centered on 74 like the company
            // name.
            int lastYTagLine = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.tagLine,
                this.colors[4],
                Paint.Align.CENTER,
                this.textInset - 2,
                this.boldFont,
                2);

            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(data.tagLine, colors[4], Paint.Align.CENTER, textInset - 2, boldFont,
                    textBoxWidth);

                CardElement tagLineElement = new CardElement();

                tagLineElement.link = data.tagLineLink;
                tagLineElement.page = activePage;
                tagLineElement.x = 74 - tagLineWidth / 2;
                tagLineElement.y = textBoxY + (lastYTagLine - textBoxY);
                tagLineElement.width = tagLineWidth;
                tagLineElement.height = lastYTagLine - textBoxY;

                elementsMap.put("TagLine_page1", tagLineElement);
            }
        }

        // The name box moves to the top right, from 170 to 306, centered on 238; lastY gets the
        // same top of 16 for the empty-name case.
        this.textBoxX = 170;
        this.textBoxY = 16;
        this.textBoxWidth = 136;
        this.lastY = 16;

        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            // Upper-cased bold name in colors[2] at textInset = 12.
            this.lastY = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.fullName.toUpperCase(Locale.ROOT),
                this.colors[2],
                Paint.Align.CENTER,
                this.textInset,
                this.boldFont,
                2);
            // ------------------------
            // Name CardElement
            // ------------------------
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(data.fullName.toUpperCase(Locale.ROOT), colors[2], Paint.Align.CENTER, textInset,
                    boldFont, this.textBoxWidth);

                CardElement nameElement = new CardElement();

                nameElement.link = data.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = 238 - nameWidth / 2;
                nameElement.y = textBoxY + (lastY - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = lastY - textBoxY;

                elementsMap.put("Name_Page1", nameElement);
            }
        }
        if (startRow != this.activePage) {
            startRow = this.activePage;
        }

        // The designation starts at the name's bottom in a left-aligned box from 187 to 323.
        this.textBoxY = this.lastY;
        this.textBoxX = 187;
        this.textBoxWidth = 136;
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            // The final argument here is 1, while the name passes 2.
            int designationBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.designation,
                this.colors[0],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.boldFont,
                1);
            // ------------------------
            // Designation CardElement
            // ------------------------
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                int designationWidth =
                    measureTextWidth(data.designation, colors[0], Paint.Align.LEFT, textInset - 3, boldFont, this.textBoxWidth);

                CardElement designationElement = new CardElement();

                designationElement.link = data.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;   // Left aligned
                designationElement.y = textBoxY + (designationBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - textBoxY;

                elementsMap.put("Designation_Page1", designationElement);
            }
        }

        this.textBoxX = 183;
        this.textBoxWidth = 136;
        int contactBlockHeight;

        // --------------------------------
        // Calculate text block height
        // --------------------------------

        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            // Gaps of spacing * 4 = 12 after phone, website and email; the address adds none. The
            // website is counted here, though on this page no website row is drawn.
            contactBlockHeight = measureTextHeight(textBoxWidth, data.contactNumber, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2) + spacing * 4;
        } else {
            contactBlockHeight = 0;
        }

        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            contactBlockHeight = contactBlockHeight + measureTextHeight(textBoxWidth, data.website, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2) + spacing * 4;
        }

        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            contactBlockHeight = contactBlockHeight + measureTextHeight(textBoxWidth, data.email, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2) + spacing * 4;
        }

        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            int addressLineHeight = measureTextHeight(textBoxWidth, data.address, colors[4], Paint.Align.LEFT, textInset - 3, regularFont, 2);
            contactBlockHeight += addressLineHeight;
        }

        // --------------------------------
        // Center contact block vertically
        // --------------------------------

        this.textBoxX = 238;
        // Centered on 104 and shifted down by spacing * 9 = 27: with 86, 104 - 43 + 27 = 88.
        this.textBoxY = this.spacing * 9 + (104 - contactBlockHeight / 2);

        // Contact text runs from 238 to 336, the narrowest contact box among these layouts.
        this.textBoxWidth = 98;
        // ------------------------
        // Phone row
        // ------------------------

        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {

            int phoneHeight = measureTextHeight(textBoxWidth, data.contactNumber, colors[0], Paint.Align.LEFT, textInset - 3, regularFont, 2);

            // Style 3 reaches the default branch of drawIconWithLabel, which draws a 9-radius ring
            // and the icon in colors[0] around x 227 - 6 = 221.
            drawIconWithLabel(227,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, phoneHeight / 2 + textBoxY),
                12,
                R.drawable.new_phone,
                "Contact_icon_page1",
                this.data.contactNumberLink,
                elementsMap);

            // Left-aligned colors[0] text, so the link box starts at the literal 238.
            int phoneBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.contactNumber,
                this.colors[0],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.regularFont,
                2);

            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.contactNumber, colors[0], Paint.Align.LEFT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement phoneElement = new CardElement();

                phoneElement.link = data.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = 238;
                phoneElement.y = textBoxY + (phoneBottom - textBoxY);
                phoneElement.width = valueWidth;
                phoneElement.height = phoneBottom - textBoxY;

                elementsMap.put("Contact_Page1", phoneElement);
            }

            // The next row starts 12 below this row's bottom.
            this.textBoxY = this.spacing * 4 + phoneBottom;
        }
        this.textBoxX = 238;

        this.textBoxWidth = 98;

        // ------------------------
        // Email row
        // ------------------------

        if (data.email != null && !data.email.equalsIgnoreCase("")) {

            int emailHeight = measureTextHeight(textBoxWidth, data.email, colors[0], Paint.Align.LEFT, textInset - 3, regularFont, 2);

            // The email icon uses the same x 227 column and factor 7 as the phone.
            drawIconWithLabel(227,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, emailHeight / 2 + textBoxY),
                12,
                R.drawable.new_email,
                "Email_Icon_page1",
                this.data.emailLink,
                elementsMap);

            int emailBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.email,
                this.colors[0],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.regularFont,
                2);

            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.email, colors[0], Paint.Align.LEFT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement emailElement = new CardElement();

                emailElement.link = data.emailLink;
                emailElement.page = activePage;
                emailElement.x = 238;
                emailElement.y = textBoxY + (emailBottom - textBoxY);
                emailElement.width = valueWidth;
                emailElement.height = emailBottom - textBoxY;

                elementsMap.put("Email_page1", emailElement);
            }

            // Moves 12 below the email; the address follows directly, since the website is placed
            // on page 2.
            this.textBoxY = this.spacing * 4 + emailBottom;
        }
        this.textBoxWidth = 98;
        this.textBoxX = 238;
        // ------------------------
        // Address row
        // ------------------------

        if (data.address != null && !data.address.equalsIgnoreCase("")) {

            int addressHeight = measureTextHeight(textBoxWidth, data.address, colors[0], Paint.Align.LEFT, textInset - 3, regularFont, 2);

            // The address icon passes the factor 9 where the other rows pass 7, and the addText
            // call below passes 3 as its final argument where the other rows pass 2.
            drawIconWithLabel(227,
                TemplateHelpers.scaleThenSubtract(spacing, 9, 4, addressHeight / 2 + textBoxY),
                12,
                R.drawable.new_location,
                "Address_icon_page1",
                this.data.addressLink,
                elementsMap);

            int addressBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.address,
                this.colors[0],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.regularFont,
                3);

            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.address, colors[3], Paint.Align.LEFT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement addressElement = new CardElement();

                addressElement.link = data.addressLink;
                addressElement.page = activePage;
                addressElement.x = 238;
                addressElement.y = textBoxY + (addressBottom - textBoxY);
                addressElement.width = valueWidth;
                addressElement.height = addressBottom - textBoxY;

                elementsMap.put("Address_page1", addressElement);
            }
        }
        // Advances to page 2 unless an icon already did; the logo, company, tag line and website
        // rows below take this page.
        if (startRow == this.activePage) {
            this.activePage = this.activePage + 1;
        }

        // ================================
        // Page 2: logo, company name, tag line, website
        // ================================
        this.iconSize = 27;

        Bitmap logoImage =
                CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.data.logoPhotoPath), 0);

        BitmapDrawable logoWrapper = new BitmapDrawable(context.getResources(), logoImage);
        // Logo centered on (51, 45) with half-size 27: bounds 24, 18, 78, 72.
        logoWrapper.setBounds(51 - iconSize, 45 - iconSize,
            iconSize + 51, iconSize + 45);
        addBitmap(logoWrapper);

        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();

            element.link = data.logoPhotoPathLink;
            element.page = activePage;
            element.x = 51 - iconSize;
            element.y = iconSize + 45;

            element.height = iconSize * 2;
            element.width = iconSize * 2;

            elementsMap.put("Logo_BarCode_page2", element);
        }
        this.textBoxX = 81;
        // The company name starts at a fixed y of 24 in a box from 81 to 251, centered on 166.
        // companyBottom keeps 24 when the name is empty, so the tag line still has a base.
        int companyBottom = 24;
        this.textBoxY = 24;
        this.textBoxWidth = 170;

        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {

            // Upper-cased bold company name in colors[1] at textInset = 12, beside the logo.
            companyBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.companyName.toUpperCase(Locale.ROOT),
                this.colors[1],
                Paint.Align.CENTER,
                this.textInset,
                this.boldFont,
                2);

            if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                int companyNameWidth = measureTextWidth(data.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, textInset,
                    boldFont, this.textBoxWidth);

                CardElement companyNameElement = new CardElement();

                companyNameElement.link = data.companyNameLink;
                companyNameElement.page = activePage;
                companyNameElement.x = 166 - companyNameWidth / 2;
                // spacing / 2 is 1 by integer division, so this link's y is one pixel below the
                // text bottom.
                companyNameElement.y = spacing / 2 + textBoxY + (companyBottom - textBoxY);
                companyNameElement.width = companyNameWidth;
                companyNameElement.height = companyBottom - textBoxY;

                elementsMap.put("CompanyName_page2", companyNameElement);
            }

        }
        // The tag line base is the company bottom or 24, passed through scaleThenOffset with the
        // factors 3 and 4.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, companyBottom);

        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {

            int tagLineBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.tagLine,
                this.colors[4],
                Paint.Align.CENTER,
                this.textInset - 2,
                this.boldFont,
                2);

            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(data.tagLine, colors[4], Paint.Align.CENTER, textInset - 2, boldFont,
                    this.textBoxWidth);

                CardElement tagLineElement = new CardElement();

                tagLineElement.link = data.tagLineLink;
                tagLineElement.page = activePage;
                // The link box is centered on 166, matching the company name's.
                tagLineElement.x = 166 - tagLineWidth / 2;
                tagLineElement.y = textBoxY + (tagLineBottom - textBoxY);
                tagLineElement.width = tagLineWidth;
                tagLineElement.height = tagLineBottom - textBoxY;

                elementsMap.put("TagLine_page2", tagLineElement);
            }

        }
        // Website row at the bottom right of page 2: a text box from 234 to 336 starting at y 176,
        // with the icon placed at x 224. Its keys end in page2, and its page is the advanced
        // activePage.
        this.textBoxX = 234;
        this.textBoxY = 176;
        this.textBoxWidth = 102;

        if (data.website != null && !data.website.equalsIgnoreCase("")) {

            int websiteHeight = measureTextHeight(textBoxWidth, data.website, colors[0], Paint.Align.LEFT, textInset - 3, regularFont, 2);

            // If this icon's y overflows, drawIconWithLabel moves activePage past page 2, and the
            // website link rectangle is stamped with that later page.
            drawIconWithLabel(224,
                TemplateHelpers.scaleThenSubtract(spacing, 7, 4, websiteHeight / 2 + textBoxY),
                12,
                R.drawable.new_website,
                "WebsiteIcon_page2",
                this.data.websiteLink,
                elementsMap);

            int websiteBottom = addText(
                this.textBoxX,
                this.textBoxY,
                this.textBoxWidth,
                data.website,
                this.colors[0],
                Paint.Align.LEFT,
                this.textInset - 3,
                this.regularFont,
                2);

            if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {

                int valueWidth = measureTextWidth(data.website, colors[0], Paint.Align.LEFT, textInset - 3, regularFont,
                    this.textBoxWidth);

                CardElement websiteElement = new CardElement();

                websiteElement.link = data.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 234;
                websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                websiteElement.width = valueWidth;
                websiteElement.height = websiteBottom - textBoxY;

                elementsMap.put("Website_page2", websiteElement);
            }
        }

        // Exports the rectangles of both pages under "Horizontal".
        export("Horizontal", elementsMap);

        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");

    }

    // ================================================================
    // Drawing helpers
    // ================================================================

    private void drawBackgroundStyleOne(int pageIndex) {
        // Style 0 background. Both pages start with a 340 by 208 fill in colors[0]. Page 1 adds
        // three stacked chevrons and two rounded hexagonal panels in colors[1] with a drop shadow,
        // and page 2 adds a rounded notch on each side edge.
        startTime = System.currentTimeMillis();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setShadowLayer(spacing * 5, -spacing / 2.0F, spacing / 2.0F, colors[6]);
        startTime = System.currentTimeMillis();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        // The later call wins: a shadow radius of spacing * 4 = 12, offset 1.5 to the left and 1.5
        // down, in colors[6], the eighth-palette-entry style's shadow color.
        this.paint.setShadowLayer(spacing * 4, -spacing / 2.0F, spacing / 2.0F, colors[6]);
        // The RectF comes from TemplateHelpers.styledRect with the paint and FILL, and is then set
        // to cover the whole 340 by 208 card.
        RectF rect = TemplateHelpers.styledRect(this.paint, Paint.Style.FILL);
        rect.set(0.0F, 0.0F, 340.0F, 208.0F);
        this.paint.setColor(this.colors[0]);
        this.canvas.drawRect(rect, this.paint);
        // Page 1 first fills the whole canvasWidth by canvasHeight area again in colors[0], with
        // the shadow still set on the paint.
        if (pageIndex == 1) {

            Path path = new Path();
            this.paint.setColor(this.colors[0]);
            this.paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(0.0F, 0.0F);
            path.lineTo(canvasWidth, 0.0F);
            path.lineTo(canvasWidth, canvasHeight);
            path.lineTo(0.0F, canvasHeight);
            path.close();
            canvas.drawPath(path, this.paint);

            this.paint.setShadowLayer(spacing * 4, -spacing / 2.0F, spacing / 2.0F, colors[6]);
            this.paint.setColor(this.colors[1]);
            this.paint.setStyle(Paint.Style.FILL);
            // The stroke width has no effect on these FILL paths; the shadow set just above
            // applies to each chevron.
            this.paint.setStrokeWidth(2.0F);

            path.reset();
            // Each chevron reaches out to an x of 40, 30 or 20 percent of the width (136, 102 or
            // 68 pixels) and returns to the bottom edge at 25, 15 or 5 percent (85, 51 or 17).
            // Each narrower one is drawn over the previous in the same color, so only their
            // shadows separate them.
            TemplateHelpers.moveToDivided(canvasWidth, 25.0F, 100.0F, path, 0.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 50.0F, 100.0F, path, canvasWidth * 40.0F / 100.0F);
            path.lineTo(canvasWidth * 25.0F / 100.0F, canvasHeight);
            TemplateHelpers.lineToTwice(path, 0.0F, canvasHeight, 0.0F, 0.0F);
            canvas.drawPath(path, this.paint);

            path.reset();
            TemplateHelpers.moveToDivided(canvasWidth, 15.0F, 100.0F, path, 0.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 50.0F, 100.0F, path, canvasWidth * 30.0F / 100.0F);
            path.lineTo(canvasWidth * 15.0F / 100.0F, canvasHeight);
            TemplateHelpers.lineToTwice(path, 0.0F, canvasHeight, 0.0F, 0.0F);
            canvas.drawPath(path, this.paint);

            path.reset();
            TemplateHelpers.moveToDivided(canvasWidth, 5.0F, 100.0F, path, 0.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 50.0F, 100.0F, path, canvasWidth * 20.0F / 100.0F);
            path.lineTo(canvasWidth * 5.0F / 100.0F, canvasHeight);
            TemplateHelpers.lineToTwice(path, 0.0F, canvasHeight, 0.0F, 0.0F);
            canvas.drawPath(path, this.paint);

            // From here every path gets corners rounded with radius spacing * 3 = 9; the effect
            // stays on the paint until paint.reset below.
            this.paint.setPathEffect(new CornerPathEffect(spacing * 3));
            path.reset();
            // Two hexagonal panels. The outer reaches from x 8 percent (27.2) to 50 percent (170)
            // and the inner, drawn over it, from 11 to 47 percent, both in colors[1] with rounded
            // corners.
            TemplateHelpers.moveToScaledY(canvasHeight, 21.0F, 100.0F, path, canvasWidth * 18.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 21.0F, 100.0F, path, canvasWidth * 40.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 50.0F, 100.0F, path, canvasWidth * 50.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 79.0F, 100.0F, path, canvasWidth * 40.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 79.0F, 100.0F, path, canvasWidth * 18.0F / 100.0F);
            path.lineTo(canvasWidth * 8.0F / 100.0F, canvasHeight * 50.0F / 100.0F);
            path.close();
            canvas.drawPath(path, this.paint);

            path.reset();
            TemplateHelpers.moveToScaledY(canvasHeight, 25.0F, 100.0F, path, canvasWidth * 20.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 25.0F, 100.0F, path, canvasWidth * 38.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 50.0F, 100.0F, path, canvasWidth * 47.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 75.0F, 100.0F, path, canvasWidth * 38.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 75.0F, 100.0F, path, canvasWidth * 20.0F / 100.0F);
            path.lineTo(canvasWidth * 11.0F / 100.0F, canvasHeight * 50.0F / 100.0F);
            path.close();
            canvas.drawPath(path, this.paint);

            // Clears color, shadow and path effect so later drawing with the shared paint starts
            // from defaults; anti-aliasing is cleared with them.
            this.paint.reset();
        }
        // Page 2 paints the same full fill, then two notches in colors[1] mirrored about the
        // vertical center: the left one reaches x 9 percent (30.6) and the right one comes in to
        // 91 percent (309.4).
        if (pageIndex == 2) {

            Path path = new Path();
            this.paint.setColor(this.colors[0]);
            this.paint.setStyle(Paint.Style.FILL);

            path.reset();
            path.moveTo(0.0F, 0.0F);
            path.lineTo(canvasWidth, 0.0F);
            path.lineTo(canvasWidth, canvasHeight);
            path.lineTo(0.0F, canvasHeight);
            path.close();
            canvas.drawPath(path, this.paint);

            this.paint.setColor(this.colors[1]);
            this.paint.setPathEffect(new CornerPathEffect(spacing * 3));

            path.reset();
            TemplateHelpers.moveToScaledY(canvasHeight, 30.0F, 100.0F, path, 0.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 33.0F, 100.0F, path, canvasWidth * 4.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 46.0F, 100.0F, path, canvasWidth * 9.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 54.0F, 100.0F, path, canvasWidth * 9.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 67.0F, 100.0F, path, canvasWidth * 4.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 70.0F, 100.0F, path, 0.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 70.0F, 100.0F, path, 0.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 30.0F, 100.0F, path, 0.0F);
            canvas.drawPath(path, this.paint);

            path.reset();
            TemplateHelpers.moveToScaledY(canvasHeight, 30.0F, 100.0F, path, canvasWidth);
            TemplateHelpers.lineToScaledY(canvasHeight, 33.0F, 100.0F, path, canvasWidth * 96.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 46.0F, 100.0F, path, canvasWidth * 91.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 54.0F, 100.0F, path, canvasWidth * 91.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 67.0F, 100.0F, path, canvasWidth * 96.0F / 100.0F);
            TemplateHelpers.lineToScaledY(canvasHeight, 70.0F, 100.0F, path, canvasWidth);
            TemplateHelpers.lineToScaledY(canvasHeight, 70.0F, 100.0F, path, canvasWidth);
            TemplateHelpers.lineToScaledY(canvasHeight, 30.0F, 100.0F, path, canvasWidth);
            canvas.drawPath(path, this.paint);

            // Clears the paint again after the page-2 shapes.
            this.paint.reset();

        }
        // Background timing is logged under its own tag, apart from the layout timing.
        this.elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background__detail");
    }

    private void drawBackgroundStyleTwo(int pageIndex) {
        // Style 1 background. Page 1 paints a colors[2] field with two vertical bars, a curved
        // corner at the bottom left, rounded blocks along the top edge, a jagged band on the
        // right, and small hexagon tiles and strokes near the bottom-right corner. Page 2 is
        // delegated to drawDecoration. Coordinates are multiples of unit, the spacing of 3, so
        // unit * 22 is 66.
        startTime = System.currentTimeMillis();
        this.paint.setStyle(Paint.Style.FILL);

        if (pageIndex == 1) {
            int unit = this.spacing;

            // Reset first so no shadow or path effect left on the shared paint reaches this page;
            // anti-aliasing is turned back on right after.
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setColor(this.colors[2]);
            this.canvas.drawRect(0.0F, 0.0F, this.canvasWidth, this.canvasHeight, this.paint);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(this.colors[0]);
            this.paint.setStrokeWidth(8.0F);
            this.path.reset();
            // Two 8-pixel bars in colors[0] at x 15 and 27, running from the top edge down to 66.
            this.path.moveTo(unit * 5, 0.0F);
            this.path.lineTo(unit * 5, unit * 22);
            this.canvas.drawPath(this.path, this.paint);

            this.path.reset();
            this.path.moveTo(unit * 9, 0.0F);
            this.path.lineTo(unit * 9, unit * 22);
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.colors[1]);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setStrokeWidth(4.0F);
            this.path.reset();
            // Filled quadratic curve from (0, 156) through the control point (39, 138) to (60,
            // pageHeight), closed back along the bottom and left edges.
            this.path.moveTo(0.0F, unit * 52);
            this.path.quadTo(unit * 13, unit * 46, unit * 20, pageHeight);
            this.path.lineTo(0.0F, pageHeight);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // Corner radius spacing * 12 = 36. The effect stays on the paint for every later shape
            // on this page, the strokes included, because nothing clears it before the page ends.
            CornerPathEffect effect = new CornerPathEffect(this.spacing * 12);
            this.paint.setPathEffect(effect);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.colors[1]);
            this.path.reset();
            // An open polyline drawn with FILL is closed implicitly by the fill, so this outline
            // paints a block from x 45 to 78 that hangs 36 pixels from the top edge.
            this.path.moveTo(unit * 15, 0.0F);
            this.path.lineTo(unit * 15, unit * 12);
            this.path.lineTo(unit * 22, unit * 12);
            this.path.lineTo(unit * 26, 0.0F);
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.colors[3]);
            this.path.reset();
            // A colors[3] block from x 171 to 198, reaching down to 45.
            this.path.moveTo(unit * 57, 0.0F);
            this.path.lineTo(unit * 57, unit * 7);
            this.path.lineTo(unit * 61, unit * 15);
            this.path.lineTo(unit * 65, unit * 15);
            this.path.lineTo(unit * 66, unit * 7);
            this.path.lineTo(unit * 64, 0.0F);
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.colors[1]);
            this.path.reset();
            // A colors[1] block from x 135 to 162, reaching down to 36, to the left of the
            // colors[3] one.
            this.path.moveTo(unit * 45, 0.0F);
            this.path.lineTo(unit * 45, unit * 7);
            this.path.lineTo(unit * 49, unit * 12);
            this.path.lineTo(unit * 53, unit * 12);
            this.path.lineTo(unit * 54, unit * 7);
            this.path.lineTo(unit * 52, 0.0F);
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.colors[0]);
            this.paint.setStrokeWidth(4.0F);
            this.paint.setStyle(Paint.Style.FILL);
            this.path.reset();
            // A colors[0] band from x 210 along the top to the right edge; it dips to y 90 at x
            // 315 and meets the right edge at 87. The repeated points add no area.
            this.path.moveTo(unit * 70, 0.0F);
            this.path.lineTo(unit * 73, unit * 5);
            this.path.lineTo(unit * 74, unit * 11);
            this.path.lineTo(unit * 77, unit * 20);
            this.path.lineTo(unit * 100, unit * 20);
            this.path.lineTo(unit * 105, unit * 30);
            this.path.lineTo(canvasWidth, unit * 29);
            this.path.lineTo(canvasWidth, unit * 29);
            this.path.lineTo(canvasWidth, 0.0F);
            this.path.lineTo(canvasWidth, 0.0F);
            this.path.lineTo(unit * 70, 0.0F);
            this.path.lineTo(unit * 70, 0.0F);
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.colors[3]);
            this.paint.setStrokeWidth(4.0F);
            this.paint.setStyle(Paint.Style.FILL);
            this.path.reset();
            // A jagged colors[3] shape hanging from the right edge, starting 5 units below the
            // middle at (340, 119); the remaining points come from TemplateHelpers.lineToVertical
            // relative to canvasHeight.
            this.path.moveTo(canvasWidth, canvasHeight / 2.0F + unit * 5);
            this.path.lineTo(canvasWidth - unit * 20, canvasHeight / 2.0F);
            this.path.lineTo(canvasWidth - unit * 27, canvasHeight / 2.0F + unit * 17);
            this.path.lineTo(canvasWidth - unit * 35, canvasHeight / 2.0F + unit * 21);
            TemplateHelpers.lineToVertical(canvasHeight, 2.0F, unit * 27, this.path, canvasWidth - unit * 32);
            TemplateHelpers.lineToVertical(canvasHeight, 2.0F, unit * 32, this.path, canvasWidth - unit * 32);
            TemplateHelpers.lineToVertical(canvasHeight, 2.0F, unit * 35, this.path, canvasWidth - unit * 34);
            TemplateHelpers.lineToVertical(canvasHeight, 2.0F, unit * 35, this.path, canvasWidth);
            TemplateHelpers.lineToVertical(canvasHeight, 2.0F, unit * 35, this.path, canvasWidth);
            TemplateHelpers.lineToVertical(canvasHeight, 2.0F, unit * 5, this.path, canvasWidth);
            TemplateHelpers.lineToVertical(canvasHeight, 2.0F, unit * 5, this.path, canvasWidth);
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.colors[1]);
            // A 10-pixel colors[1] stroke along the bottom, a ridge from x 180 to 285 that peaks
            // 42 above the bottom edge.
            this.paint.setStrokeWidth(10.0F);
            this.paint.setStyle(Paint.Style.STROKE);
            this.path.reset();
            this.path.moveTo(unit * 60, canvasHeight);
            this.path.lineTo(unit * 60, canvasHeight - unit * 8);
            this.path.lineTo(unit * 65, canvasHeight - unit * 14);
            this.path.lineTo(unit * 75, canvasHeight - unit * 8);
            this.path.lineTo(unit * 85, canvasHeight - unit * 9);
            this.path.lineTo(unit * 95, canvasHeight);
            this.canvas.drawPath(this.path, this.paint);

            // A 7-pixel stroke in colors[2], the field color, cuts a line through the top-right
            // band.
            this.paint.setColor(this.colors[2]);
            this.paint.setStrokeWidth(7.0F);
            this.paint.setStyle(Paint.Style.STROKE);
            this.path.reset();
            this.path.moveTo(canvasWidth - unit * 12, 0.0F);
            this.path.lineTo(canvasWidth - unit * 15, unit * 11);
            this.path.lineTo(canvasWidth - unit * 11, unit * 13);
            this.path.lineTo(canvasWidth, unit * 10);
            this.canvas.drawPath(this.path, this.paint);

            // The next five colors[0] fills are small tiles at the bottom right, with offsets
            // measured back from canvasWidth and canvasHeight. The first is open at the bottom
            // edge and closes implicitly when filled; the others close explicitly.
            this.paint.setColor(this.colors[0]);
            this.paint.setStrokeWidth(3.0F);
            this.paint.setStyle(Paint.Style.FILL);
            this.path.reset();
            this.path.moveTo(canvasWidth - unit * 42, canvasHeight);
            this.path.lineTo(canvasWidth - unit * 42, canvasHeight - unit * 3);
            this.path.lineTo(canvasWidth - unit * 39, canvasHeight - unit * 6);
            this.path.lineTo(canvasWidth - unit * 37, canvasHeight - unit * 3);
            this.path.lineTo(canvasWidth - unit * 37, canvasHeight);
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.colors[0]);
            this.paint.setStrokeWidth(3.0F);
            this.paint.setStyle(Paint.Style.FILL);
            this.path.reset();
            this.path.moveTo(canvasWidth - unit * 40, canvasHeight - unit * 14);
            this.path.lineTo(canvasWidth - unit * 40, canvasHeight - unit * 17);
            this.path.lineTo(canvasWidth - unit * 37, canvasHeight - unit * 20);
            this.path.lineTo(canvasWidth - unit * 35, canvasHeight - unit * 17);
            this.path.lineTo(canvasWidth - unit * 35, canvasHeight - unit * 14);
            this.path.lineTo(canvasWidth - unit * 37, canvasHeight - unit * 13);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.colors[0]);
            this.paint.setStrokeWidth(3.0F);
            this.paint.setStyle(Paint.Style.FILL);
            this.path.reset();
            this.path.moveTo(canvasWidth - unit * 37, canvasHeight - unit * 25);
            this.path.lineTo(canvasWidth - unit * 37, canvasHeight - unit * 30);
            this.path.lineTo(canvasWidth - unit * 34, canvasHeight - unit * 33);
            this.path.lineTo(canvasWidth - unit * 31, canvasHeight - unit * 30);
            this.path.lineTo(canvasWidth - unit * 31, canvasHeight - unit * 25);
            this.path.lineTo(canvasWidth - unit * 34, canvasHeight - unit * 24);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.colors[0]);
            this.paint.setStrokeWidth(3.0F);
            this.paint.setStyle(Paint.Style.FILL);
            this.path.reset();
            this.path.moveTo(canvasWidth - unit * 31, canvasHeight - unit * 35);
            this.path.lineTo(canvasWidth - unit * 31, canvasHeight - unit * 40);
            this.path.lineTo(canvasWidth - unit * 29, canvasHeight - unit * 43);
            this.path.lineTo(canvasWidth - unit * 25, canvasHeight - unit * 40);
            this.path.lineTo(canvasWidth - unit * 25, canvasHeight - unit * 35);
            this.path.lineTo(canvasWidth - unit * 29, canvasHeight - unit * 34);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setColor(this.colors[0]);
            this.paint.setStrokeWidth(3.0F);
            this.paint.setStyle(Paint.Style.FILL);
            this.path.reset();
            this.path.moveTo(canvasWidth - unit * 29, canvasHeight - unit * 26);
            this.path.lineTo(canvasWidth - unit * 29, canvasHeight - unit * 29);
            this.path.lineTo(canvasWidth - unit * 27, canvasHeight - unit * 31);
            this.path.lineTo(canvasWidth - unit * 25, canvasHeight - unit * 29);
            this.path.lineTo(canvasWidth - unit * 25, canvasHeight - unit * 26);
            this.path.lineTo(canvasWidth - unit * 27, canvasHeight - unit * 25);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // 4-pixel colors[4] outlines drawn over the tiles; the following outlines keep this
            // color and width.
            this.paint.setColor(this.colors[4]);
            this.paint.setStrokeWidth(4.0F);
            this.paint.setStyle(Paint.Style.STROKE);
            this.path.reset();
            this.path.moveTo(canvasWidth, canvasHeight);
            this.path.lineTo(canvasWidth - unit * 10, canvasHeight - unit * 6);
            this.path.lineTo(canvasWidth - unit * 27, canvasHeight - unit * 25);
            this.canvas.drawPath(this.path, this.paint);

            this.path.reset();
            this.path.moveTo(canvasWidth - unit * 21, canvasHeight - unit * 18);
            this.path.lineTo(canvasWidth - unit * 23, canvasHeight - unit * 27);
            this.path.lineTo(canvasWidth - unit * 29, canvasHeight - unit * 30);
            this.path.lineTo(canvasWidth - unit * 32, canvasHeight - unit * 31);
            this.path.lineTo(canvasWidth - unit * 32, canvasHeight - unit * 31);
            this.path.lineTo(canvasWidth - unit * 34, canvasHeight - unit * 26);
            this.path.lineTo(canvasWidth - unit * 32, canvasHeight - unit * 23);
            this.path.lineTo(canvasWidth - unit * 28, canvasHeight - unit * 20);
            this.path.lineTo(canvasWidth - unit * 19, canvasHeight - unit * 15);
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(4.0F);
            this.path.reset();
            this.path.moveTo(canvasWidth - unit * 15, canvasHeight - unit * 11);
            this.path.lineTo(canvasWidth - unit * 14, canvasHeight - unit * 17);
            this.path.lineTo(canvasWidth - unit * 16, canvasHeight - unit * 22);
            this.path.lineTo(canvasWidth - unit * 13, canvasHeight - unit * 27);
            this.path.lineTo(canvasWidth - unit * 13, canvasHeight - unit * 27);
            this.path.lineTo(canvasWidth - unit * 11, canvasHeight - unit * 25);
            this.path.lineTo(canvasWidth - unit * 9, canvasHeight - unit * 22);
            this.path.lineTo(canvasWidth - unit * 7, canvasHeight - unit * 22);
            this.path.lineTo(canvasWidth - unit * 6, canvasHeight - unit * 18);
            this.path.lineTo(canvasWidth - unit * 7, canvasHeight - unit * 13);
            this.path.lineTo(canvasWidth - unit * 11, canvasHeight - unit * 10);
            this.path.lineTo(canvasWidth - unit * 11, canvasHeight - unit * 10);
            this.path.lineTo(canvasWidth - unit * 15, canvasHeight - unit * 6);
            this.path.lineTo(canvasWidth - unit * 24, canvasHeight - unit * 8);
            this.path.lineTo(canvasWidth - unit * 27, canvasHeight - unit * 12);
            this.path.lineTo(canvasWidth - unit * 20, canvasHeight - unit * 10);
            this.path.lineTo(canvasWidth - unit * 20, canvasHeight - unit * 12);
            this.path.lineTo(canvasWidth - unit * 15, canvasHeight - unit * 12);
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(4.0F);
            this.path.reset();
            this.path.moveTo(canvasWidth - unit * 4, canvasHeight - unit * 2);
            this.path.lineTo(canvasWidth - unit * 10, canvasHeight - unit * 2);
            this.path.lineTo(canvasWidth - unit * 13, canvasHeight - unit * 4);
            this.path.lineTo(canvasWidth - unit * 15, canvasHeight - unit * 5);
            this.path.lineTo(canvasWidth - unit * 7, canvasHeight - unit * 5);
            this.path.lineTo(canvasWidth - unit * 4, canvasHeight - unit * 12);
            this.path.lineTo(canvasWidth - unit * 4, canvasHeight - unit * 12);
            this.path.lineTo(canvasWidth - unit * 2, canvasHeight - unit * 8);
            this.path.lineTo(canvasWidth - unit, canvasHeight - unit * 4);
            this.path.lineTo(canvasWidth - unit * 4, canvasHeight - unit * 3);
            this.canvas.drawPath(this.path, this.paint);

            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(this.colors[1]);
            this.paint.setStrokeWidth(8.0F);
            this.path.reset();
            // Two short 8-pixel colors[1] bars at x 84 and 96, rising 30 pixels from pageHeight.
            this.path.moveTo(unit * 28, pageHeight - unit * 10);
            this.path.lineTo(unit * 28, pageHeight);
            this.canvas.drawPath(this.path, this.paint);

            this.path.reset();
            this.path.moveTo(unit * 32, pageHeight - unit * 10);
            this.path.lineTo(unit * 32, pageHeight);
            this.canvas.drawPath(this.path, this.paint);
        }
        // Page 2 is drawn entirely by drawDecoration, with the spacing as its unit.
        if (pageIndex == 2) {
            drawDecoration(this.spacing);
        }
        this.elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background");
    }

    /**
     * Draws a hexagon outline of radius 40.8 around the given center, with spokes to the center.
     * Leaves the last corner in {@link #canvasWidth} / {@link #canvasHeight}.
     */
    public final void drawHexagonPattern(float centerX, float centerY) {
        // Spokes go into a separate local path so they stay open while the outline closes. Each
        // spoke starts with moveTo at its corner, so the spokes are joined neither to each other
        // nor to the outline.
        Path spokes = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0F);
        // Outline style: a 1-pixel stroke in colors[4], shared by outline and spokes.
        paint.setColor(colors[4]);

        // The shared path field is reset before use and still holds the closed outline after this
        // method returns.
        path.reset();
        double cx = centerX;
        // 40.8F is widened to double. cos 30 degrees times 40.8 is about 35.33, so the corners at
        // 30 and 330 degrees sit 35.33 right of centerX, those at 150 and 210 the same distance
        // left, and those at 90 and 270 on centerX.
        double radius = 40.8F;
        // The first corner comes from the TemplateHelpers offsets at 30 degrees; the later corners
        // compute x with Math.cos directly and y through sineOffsetDegrees.
        canvasWidth = (float) TemplateHelpers.cosineOffsetDegrees(30.0, radius, cx);
        double cy = centerY;
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(30.0, radius, cy);
        path.moveTo(canvasWidth, canvasHeight);
        spokes.moveTo(canvasWidth, canvasHeight);
        spokes.lineTo(centerX, centerY);

        canvasWidth = (float) (Math.cos(Math.toRadians(90.0)) * radius + cx);
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(90.0, radius, cy);
        path.lineTo(canvasWidth, canvasHeight);
        spokes.moveTo(canvasWidth, canvasHeight);
        spokes.lineTo(centerX, centerY);

        canvasWidth = (float) (Math.cos(Math.toRadians(150.0)) * radius + cx);
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(150.0, radius, cy);
        path.lineTo(canvasWidth, canvasHeight);
        spokes.moveTo(canvasWidth, canvasHeight);
        spokes.lineTo(centerX, centerY);

        canvasWidth = (float) (Math.cos(Math.toRadians(210.0)) * radius + cx);
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(210.0, radius, cy);
        path.lineTo(canvasWidth, canvasHeight);
        spokes.moveTo(canvasWidth, canvasHeight);
        spokes.lineTo(centerX, centerY);

        canvasWidth = (float) (Math.cos(Math.toRadians(270.0)) * radius + cx);
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(270.0, radius, cy);
        path.lineTo(canvasWidth, canvasHeight);
        spokes.moveTo(canvasWidth, canvasHeight);
        spokes.lineTo(centerX, centerY);

        canvasWidth = (float) (Math.cos(Math.toRadians(330.0)) * radius + cx);
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(330.0, radius, cy);
        path.lineTo(canvasWidth, canvasHeight);
        spokes.moveTo(canvasWidth, canvasHeight);
        spokes.lineTo(centerX, centerY);
        // close() joins the 330-degree corner back to the 30-degree one, finishing the outline.
        path.close();

        // The outline is drawn first and the spokes over it, with the same paint.
        canvas.drawPath(path, paint);
        canvas.drawPath(spokes, paint);
    }

    /**
     * Fills the six triangles of a hexagon of radius 40.8 with the six palette colors
     * and returns the center for the next, adjacent hexagon.
     */
    public final float[] drawColoredHexagons(float centerX, float centerY, int[] palette) {
        // Fill style with stroke width 0. Indices 0 to 5 of palette are read, so it needs at least
        // six colors. Each triangle starts at the corner that the previous triangle left in
        // canvasWidth and canvasHeight, so the six steps must run in this order.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0F);
        paint.setColor(palette[0]);

        path.reset();
        double cx = centerX;
        double radius = 40.8F;
        canvasWidth = (float) TemplateHelpers.cosineOffsetDegrees(30.0, radius, cx);
        double cy = centerY;
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(30.0, radius, cy);
        path.moveTo(canvasWidth, canvasHeight);
        // Triangle 1 runs from the 30-degree corner to the center and on to the 90-degree corner,
        // filled with palette[0].
        path.lineTo(centerX, centerY);
        canvasWidth = (float) (Math.cos(Math.toRadians(90.0)) * radius + cx);
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(90.0, radius, cy);
        path.lineTo(canvasWidth, canvasHeight);
        path.close();
        paint.setColor(palette[0]);
        canvas.drawPath(path, paint);

        path.reset();
        // Starts from the 90-degree corner still held in the fields and ends at 150 degrees.
        path.moveTo(canvasWidth, canvasHeight);
        path.lineTo(centerX, centerY);
        canvasWidth = (float) (Math.cos(Math.toRadians(150.0)) * radius + cx);
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(150.0, radius, cy);
        path.lineTo(canvasWidth, canvasHeight);
        path.close();
        paint.setColor(palette[1]);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(canvasWidth, canvasHeight);
        path.lineTo(centerX, centerY);
        canvasWidth = (float) (Math.cos(Math.toRadians(210.0)) * radius + cx);
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(210.0, radius, cy);
        path.lineTo(canvasWidth, canvasHeight);
        path.close();
        paint.setColor(palette[2]);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(canvasWidth, canvasHeight);
        path.lineTo(centerX, centerY);
        canvasWidth = (float) (Math.cos(Math.toRadians(270.0)) * radius + cx);
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(270.0, radius, cy);
        path.lineTo(canvasWidth, canvasHeight);
        path.close();
        paint.setColor(palette[3]);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(canvasWidth, canvasHeight);
        path.lineTo(centerX, centerY);
        canvasWidth = (float) (Math.cos(Math.toRadians(330.0)) * radius + cx);
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(330.0, radius, cy);
        path.lineTo(canvasWidth, canvasHeight);
        path.close();
        paint.setColor(palette[4]);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(canvasWidth, canvasHeight);
        path.lineTo(centerX, centerY);
        // The sixth triangle ends at the 30-degree corner again, closing the fan and leaving that
        // corner in the fields for the return value.
        canvasWidth = (float) (Math.cos(Math.toRadians(30.0)) * radius + cx);
        canvasHeight = (float) TemplateHelpers.sineOffsetDegrees(30.0, radius, cy);
        path.lineTo(canvasWidth, canvasHeight);
        path.close();
        paint.setColor(palette[5]);
        canvas.drawPath(path, paint);
        // Clears the shared path so the next user starts from an empty path.
        path.reset();

        // The next center is derived from the 30-degree corner left in canvasWidth and
        // canvasHeight, passed through TemplateHelpers with 90 degrees and the same radius; the
        // callers feed it back in with the second palette.
        return new float[]{(float) TemplateHelpers.cosineOffsetDegrees(90.0, radius, canvasWidth), (float) TemplateHelpers.sineOffsetDegrees(90.0, radius, canvasHeight)};
    }

    /**
     * Draws one contact icon at x - 6 and, when value is a non-empty link, stores a 12-pixel
     * square link box under key. The style decides the color and whether a ring surrounds the
     * icon. An overflowing y advances the shared activePage, which the layouts compare against
     * startRow to decide the page-2 step.
     */
    public final void drawIconWithLabel(int x, int y, int size, int iconRes, String key, String value, LinkedHashMap<String, CardElement> elementsMap) {
        // Cases 0 and 1 differ only in the icon color, colors[1] or colors[3]; case 2 and the
        // default add a 9-radius ring in colors[0] around the icon.
        switch (this.templateStyle) {
            case 0: {
                // Move to the next page when the icon would overflow
                int iconY = this.margin;
                // With margin 1, any y of 324 or more counts as overflowing. row advances and the
                // icon restarts at y = margin on the new row. The text the caller draws next still
                // uses the caller's own textBoxY; only the row field reflects the move.
                if (y + 15 >= 340 - iconY) {
                    activePage++;
                } else {
                    iconY = y;
                }
                // The icon is drawn 6 left of x and 6 below the chosen y, with 7 as its size
                // argument, in colors[1] with STROKE style.
                addDrawable(x - 6, 6 + iconY, 7, iconRes, colors[1], Paint.Style.STROKE);
                if (value != null && !value.equalsIgnoreCase("")) {

                    CardElement element = new CardElement();

                    element.link = value;
                    element.page = activePage;
                    // The link box has its left edge at x - 12 and its bottom at iconY + 12, a 12
                    // by 12 square whose center (x - 6, iconY + 6) is the icon's drawing point.
                    element.x = x - 12;
                    element.y = iconY + 12;
                    element.width = 12;
                    element.height = 12;

                    elementsMap.put(key, element);
                }
                return;
            }
            case 1: {
                int iconY = this.margin;
                if (y + 15 >= 340 - iconY) {
                    activePage++;
                } else {
                    iconY = y;
                }
                // Style 1 icons use colors[3], the same color as that style's designation.
                addDrawable(x - 6, 6 + iconY, 7, iconRes, colors[3], Paint.Style.STROKE);
                if (value != null && !value.equalsIgnoreCase("")) {

                    CardElement element = new CardElement();

                    element.link = value;
                    element.page = activePage;
                    element.x = x - 12;
                    element.y = iconY + 12;
                    element.width = 12;
                    element.height = 12;

                    elementsMap.put(key, element);
                }
                return;
            }
            case 2: {
                int iconY = this.margin;
                if (y + 15 >= 340 - iconY) {
                    activePage++;
                } else {
                    iconY = y;
                }
                // iconX and iconCenterY are shared by the ring and the icon, so the two are
                // concentric.
                int iconX = x - 6;
                int iconCenterY = 6 + iconY;
                addCircle(iconX, iconCenterY, 9, this.colors[0], Paint.Style.STROKE, 1.0F);
                addDrawable(iconX, iconCenterY, 7, iconRes, colors[0], Paint.Style.STROKE);
                if (value != null && !value.equalsIgnoreCase("")) {

                    CardElement element = new CardElement();

                    element.link = value;
                    element.page = activePage;
                    element.x = x - 12;
                    element.y = iconY + 12;
                    element.width = 12;
                    element.height = 12;

                    elementsMap.put(key, element);
                }
                return;
            }
            default: {
                int iconY = this.margin;
                if (y + 15 >= 340 - iconY) {
                    activePage++;
                } else {
                    iconY = y;
                }
                int iconX = x - 6;
                int iconCenterY = 6 + iconY;
                addCircle(iconX, iconCenterY, 9, this.colors[0], Paint.Style.STROKE, 1.0F);
                addDrawable(iconX, iconCenterY, 7, iconRes, colors[0], Paint.Style.STROKE);
                if (value != null && !value.equalsIgnoreCase("")) {

                    CardElement element = new CardElement();

                    element.link = value;
                    element.page = activePage;
                    element.x = x - 12;
                    element.y = iconY + 12;
                    element.width = 12;
                    element.height = 12;

                    elementsMap.put(key, element);
                }
                return;
            }
        }
    }

    /**
     * Used by the default layout: draws the icon at x 23 and the given y in the given color and,
     * for a non-empty value, stores a 10-pixel link square at x 18. An overflowing y moves to the
     * next page and restarts at margin.
     */
    public final void drawCompactIcon(int x, int y, int size, int iconRes, LinkedHashMap<String, CardElement> map, String key, String value, int color) {

        // Move to the next page when the icon would overflow
        int margin = this.margin;
        // Here the allowance is 12 against 340 - margin, so with margin 1 a y of 327 or more
        // overflows, three more than drawIconWithLabel's threshold.
        if (y + 12 >= 340 - margin) {
            this.activePage++;
            // y itself is reassigned, so the icon and its link box both use the restarted
            // position.
            y = margin;
        }

        addDrawable(23, y, 7, iconRes, color, Paint.Style.STROKE);

        if (value != null && !value.equalsIgnoreCase("")) {

            CardElement element = new CardElement();

            element.link = value;
            element.page = activePage;
            element.x = 18;
            // y becomes the bottom of a 10-pixel box centered on the icon point: center y 100
            // gives y 105, a box from 95 to 105, and x 18 to 28 around the icon's 23.
            y += 5;
            element.y = y;
            element.width = 10;
            element.height = 10;

            map.put(key, element);
        }
    }

    /**
     * Runs the layout for templateStyle: 0 to 3 go to the dedicated methods and any other value
     * runs the default layout inline below. It needs init's state (data, colors, fonts, spacing)
     * to be set first.
     */
    public final void layoutByStyle(Context context) {
        switch (this.templateStyle) {
            case 0:
                layoutStyleOne(context);
                return;
            case 1:
                layoutStyleTwo(context);
                return;
            case 2:
                layoutStyleThree(context);
                return;
            case 3:
                layoutStyleFour(context);
                return;
            default: {
                // Default layout. Page 1 has the company name at the top left, then name,
                // designation and phone, email and website rows bottom-aligned above y 187 on the
                // left. Page 2 has a square logo with the company name and tag line centered
                // beside it.
                startTime = System.currentTimeMillis();
                int startRow = this.activePage;
                LinkedHashMap<String, CardElement> elementsMap = new LinkedHashMap<>();

                // The company box runs from 17 to 153 and starts at y 20.
                this.textBoxX = 17;
                this.textBoxY = 20;
                this.textBoxWidth = 136;

                if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
                    // The company name is drawn bold in colors[3] at textInset + 3 = 15,
                    // left-aligned and not upper-cased, unlike the other styles.
                    int companyBottom = addText(
                        this.textBoxX,
                        this.textBoxY,
                        this.textBoxWidth,
                        data.companyName,
                        this.colors[3],
                        Paint.Align.LEFT,
                        this.textInset + 3,
                        this.boldFont,
                        2);
                    // ------------------------
                    // Company name CardElement
                    // ------------------------
                    int companyNameWidth = measureTextWidth(data.companyName, colors[3], Paint.Align.LEFT, textInset + 3, boldFont,
                        this.textBoxWidth);
                    if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {

                        CardElement companyNameElement = new CardElement();

                        companyNameElement.link = data.companyNameLink;
                        companyNameElement.page = activePage;
                        companyNameElement.x = textBoxX;   // Left aligned
                        companyNameElement.y = textBoxY + (companyBottom - textBoxY);
                        companyNameElement.width = companyNameWidth;
                        companyNameElement.height = companyBottom - textBoxY;

                        elementsMap.put("CompanyName_page1", companyNameElement);
                    }
                    this.textBoxY = companyBottom + this.spacing;
                }
                // Width 170 serves the height pass below and the name and designation text.
                this.textBoxWidth = 170;

                // Height of the name/contact block, reused below for text heights
                int textHeight;
                // The height pass adds each present block's height plus the gap the drawing code
                // leaves after it: spacing / 2 = 1 after the name and spacing = 3 after the
                // designation and each contact row. Name and designation pass the same text, size
                // value and font as their addText calls.
                if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
                    textHeight = measureTextHeight(
                        this.textBoxWidth,
                        data.fullName.toUpperCase(Locale.ROOT),
                        colors[5],
                        Paint.Align.LEFT,
                        textInset + 3,
                        boldFont,
                        2) + this.spacing / 2;
                } else {
                    textHeight = 0;
                }
                if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
                    textHeight = textHeight + measureTextHeight(
                        this.textBoxWidth,
                        data.designation,
                        colors[6],
                        Paint.Align.LEFT,
                        textInset - 2,
                        regularFont,
                        2) + this.spacing;
                }
                if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
                    textHeight = textHeight + measureTextHeight(
                        this.textBoxWidth,
                        data.contactNumber,
                        colors[3],
                        Paint.Align.LEFT,
                        textInset - 3,
                        regularFont,
                        2) + this.spacing;
                }
                if (data.email != null && !data.email.equalsIgnoreCase("")) {
                    textHeight = textHeight + measureTextHeight(
                        this.textBoxWidth,
                        data.email,
                        colors[3],
                        Paint.Align.LEFT,
                        textInset - 3,
                        regularFont,
                        2) + this.spacing;
                }
                if (data.website != null && !data.website.equalsIgnoreCase("")) {
                    textHeight = textHeight + measureTextHeight(
                        this.textBoxWidth,
                        data.website,
                        colors[3],
                        Paint.Align.LEFT,
                        textInset - 3,
                        regularFont,
                        2) + this.spacing;
                }
                this.textBoxX = 17;
                // Bottom-anchors the block. A name of 20 + 1, a designation of 12 + 3 and three
                // rows of 10 + 3 give 75, so the block starts at 187 - 75 = 112, and with matching
                // heights its trailing gap ends at 187.
                this.textBoxY = 187 - textHeight;

                if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {

                    // Upper-cased bold name in colors[5] at textInset + 3 = 15.
                    int nameBottom = addText(
                        this.textBoxX,
                        this.textBoxY,
                        this.textBoxWidth,
                        data.fullName.toUpperCase(Locale.ROOT),
                        colors[5],
                        Paint.Align.LEFT,
                        this.textInset + 3,
                        this.boldFont,
                        2);

                    // ------------------------
                    // Name CardElement
                    // ------------------------
                    if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                        int nameWidth = measureTextWidth(data.fullName.toUpperCase(Locale.ROOT), colors[5], Paint.Align.LEFT,
                            textInset + 3, boldFont, this.textBoxWidth);

                        CardElement nameElement = new CardElement();

                        nameElement.link = data.fullNameLink;
                        nameElement.page = activePage;
                        nameElement.x = textBoxX;   // Left aligned
                        nameElement.y = textBoxY + (nameBottom - textBoxY);
                        nameElement.width = nameWidth;
                        nameElement.height = nameBottom - textBoxY;

                        elementsMap.put("Name_Page1", nameElement);
                    }
                    // spacing / 2 is 1 by integer division, the same gap the height pass counted
                    // after the name.
                    this.textBoxY = this.spacing / 2 + nameBottom;
                }
                if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
                    // The designation uses the regular font at textInset - 2 = 10 in colors[6];
                    // the width is measured right after, whether or not a link exists.
                    int designationBottom = addText(
                        this.textBoxX,
                        this.textBoxY,
                        this.textBoxWidth,
                        data.designation,
                        this.colors[6],
                        Paint.Align.LEFT,
                        this.textInset - 2,
                        this.regularFont,
                        2);

                    // ------------------------
                    // Designation CardElement
                    // ------------------------
                    int designationWidth =
                        measureTextWidth(data.designation, colors[6], Paint.Align.LEFT, textInset - 2, regularFont, this.textBoxWidth);
                    if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {

                        CardElement designationElement = new CardElement();

                        designationElement.link = data.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = textBoxX;   // Left aligned
                        designationElement.y = textBoxY + (designationBottom - textBoxY);
                        designationElement.width = designationWidth;
                        designationElement.height = designationBottom - textBoxY;

                        elementsMap.put("Designation_page1", designationElement);
                    }
                    // The designation's bottom plus 3, the gap counted in the height pass.
                    this.textBoxY = designationBottom + this.spacing;
                }

                // -------------------------------------------------
                // Contact blocks (Phone + Email + Website)
                // -------------------------------------------------

                this.textBoxX = 34;
                // Contact text moves right to x 34 to leave room for the icons at x 23, in a
                // 136-wide box.
                this.textBoxWidth = 136;

                // Phone row
                if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {

                    textHeight =
                        measureTextHeight(this.textBoxWidth, data.contactNumber, colors[3], Paint.Align.LEFT, this.textInset - 3,
                            regularFont, 2);

                    // The icon's center is the middle of the row, textBoxY + textHeight / 2.
                    // textHeight now holds this row's height; the block estimate was only needed
                    // for the start row above.
                    drawCompactIcon(23, textHeight / 2 + textBoxY, 10, R.drawable.new_phone, elementsMap,
                        "Contact_icon_page1", data.contactNumberLink, colors[3]);

                    int phoneBottom = addText(
                        this.textBoxX,
                        this.textBoxY,
                        this.textBoxWidth,
                        data.contactNumber,
                        this.colors[3],
                        Paint.Align.LEFT,
                        this.textInset - 3,
                        this.regularFont,
                        2);

                    // ------------------------
                    // Phone CardElement
                    // ------------------------
                    if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {
                        int phoneValueWidth = measureTextWidth(data.contactNumber, colors[3], Paint.Align.LEFT, textInset - 2, regularFont,
                            this.textBoxWidth);

                        CardElement phoneElement = new CardElement();

                        phoneElement.link = data.contactNumberLink;
                        phoneElement.page = activePage;
                        phoneElement.x = textBoxX;   // Left aligned
                        phoneElement.y = textBoxY + (phoneBottom - textBoxY);
                        phoneElement.width = phoneValueWidth;
                        phoneElement.height = phoneBottom - textBoxY;

                        elementsMap.put("Number_page1", phoneElement);
                    }
                    // Each contact row advances by its bottom plus spacing, the 3-pixel gap
                    // counted above.
                    this.textBoxY = phoneBottom + this.spacing;
                }

                // Email icon + text
                if (data.email != null && !data.email.equalsIgnoreCase("")) {

                    textHeight =
                        measureTextHeight(this.textBoxWidth, data.email, colors[3], Paint.Align.LEFT, this.textInset - 3,
                            regularFont, 2);

                    drawCompactIcon(23, textHeight / 2 + textBoxY, 10, R.drawable.new_email, elementsMap,
                        "Email_icon_page1", data.emailLink, colors[3]);

                    int emailBottom = addText(
                        this.textBoxX,
                        this.textBoxY,
                        this.textBoxWidth,
                        data.email,
                        this.colors[3],
                        Paint.Align.LEFT,
                        this.textInset - 3,
                        this.regularFont,
                        2);

                    if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {
                        int emailValueWidth = measureTextWidth(data.email, colors[3], Paint.Align.LEFT, textInset - 2, regularFont,
                            this.textBoxWidth);

                        CardElement emailElement = new CardElement();

                        emailElement.link = data.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX;   // Left aligned
                        emailElement.y = textBoxY + (emailBottom - textBoxY);
                        emailElement.width = emailValueWidth;
                        emailElement.height = emailBottom - textBoxY;

                        elementsMap.put("Email_page1", emailElement);
                    }
                    this.textBoxY = emailBottom + this.spacing;
                }

                // Website icon + text
                if (data.website != null && !data.website.equalsIgnoreCase("")) {

                    textHeight =
                        measureTextHeight(this.textBoxWidth, data.website, colors[3], Paint.Align.LEFT, this.textInset - 3,
                            regularFont, 2);

                    drawCompactIcon(23, textHeight / 2 + textBoxY, 10, R.drawable.new_website, elementsMap,
                        "Website_icon_page1", data.websiteLink, colors[3]);

                    int websiteBottom = addText(
                        this.textBoxX,
                        this.textBoxY,
                        this.textBoxWidth,
                        data.website,
                        this.colors[3],
                        Paint.Align.LEFT,
                        this.textInset - 3,
                        this.regularFont,
                        2);

                    if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {
                        int websiteValueWidth = measureTextWidth(data.website, colors[3], Paint.Align.LEFT, textInset - 2, regularFont,
                            this.textBoxWidth);

                        CardElement websiteElement = new CardElement();

                        websiteElement.link = data.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = textBoxX;   // Left aligned
                        websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                        websiteElement.width = websiteValueWidth;
                        websiteElement.height = websiteBottom - textBoxY;

                        elementsMap.put("Website_page1", websiteElement);
                    }
                    this.textBoxY = websiteBottom + this.spacing;
                }

                // Page 2 starts here unless an icon already advanced activePage.
                if (startRow == this.activePage) {
                    this.activePage += 1;
                }

                // ================================
                // Page 2: logo, company name, tag line
                // ================================
                iconSize = 20;
                // The logo's center x 187 is held in textBoxX for the bounds. iconSize 20 gives
                // bounds 167, 67, 207, 107 around y 87, and the image is cropped to a rectangle.
                this.textBoxX = 187;

                Bitmap logoBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, this.data.logoPhotoPath), 0);

                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                logoDrawable.setBounds(this.textBoxX - iconSize, 87 - iconSize,
                    this.textBoxX + iconSize, iconSize + 87);
                addBitmap(logoDrawable);
                if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();

                    element.link = data.logoPhotoPathLink;
                    element.page = activePage;
                    element.x = textBoxX - iconSize;
                    element.y = iconSize + 87;

                    element.height = iconSize * 2;
                    element.width = iconSize * 2;

                    elementsMap.put("Logo_page2", element);
                }
                this.textBoxX = 214;
                this.textBoxY = iconSize + 87;
                this.textBoxWidth = 119;
                // Reset so that an empty company name contributes zero instead of the last contact
                // row's height still held in textHeight.
                textHeight = 0;
                if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
                    // Company name height plus spacing, passing 3 as the final argument like the
                    // addText call below.
                    textHeight = measureTextHeight(
                        this.textBoxWidth,
                        data.companyName,
                        colors[3],
                        Paint.Align.CENTER,
                        this.textInset + 3,
                        boldFont,
                        3) + this.spacing;
                }
                // Adds the tag line's height when present; with no tag line the block is just the
                // company name and its gap.
                int companyBlockHeight = data.tagLine != null && !data.tagLine.equalsIgnoreCase("")
                    ? textHeight + measureTextHeight(
                        this.textBoxWidth,
                        data.tagLine,
                        colors[3],
                        Paint.Align.CENTER,
                        this.textInset - 2,
                        regularFont,
                        3)
                    : textHeight;
                // Centers the company block on 87, the logo's center: a 40-pixel block starts at
                // 67.
                this.textBoxY = 87 - companyBlockHeight / 2;

                if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {

                    // The company name is drawn in colors[2] at textInset + 3 = 15, centered in
                    // the box from 214 to 333.
                    int lastYCompanyName = addText(
                        this.textBoxX,
                        this.textBoxY,
                        this.textBoxWidth,
                        data.companyName,
                        colors[2],
                        Paint.Align.CENTER,
                        this.textInset + 3,
                        this.boldFont,
                        3);

                    int companyNameWidth = measureTextWidth(data.companyName, colors[2], Paint.Align.CENTER, textInset + 3, boldFont,
                        this.textBoxWidth);
                    if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {

                        CardElement companyNameElement = new CardElement();

                        companyNameElement.link = data.companyNameLink;
                        companyNameElement.page = activePage;
                        // textBoxWidth / 2 is 59 by integer division, so the link box is centered
                        // on 59 + 214 = 273.
                        companyNameElement.x = textBoxWidth / 2 + textBoxX - companyNameWidth / 2;
                        companyNameElement.y = textBoxY + (lastYCompanyName - textBoxY);
                        companyNameElement.width = companyNameWidth;
                        companyNameElement.height = lastYCompanyName - textBoxY;

                        elementsMap.put("CompanyName_page2", companyNameElement);
                    }
                    this.textBoxY = lastYCompanyName + this.spacing;
                }

                if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {

                    // The tag line uses the regular font at textInset - 2 = 10, centered under the
                    // company name.
                    int lastYTagLine = addText(
                        this.textBoxX,
                        this.textBoxY,
                        this.textBoxWidth,
                        data.tagLine,
                        this.colors[2],
                        Paint.Align.CENTER,
                        this.textInset - 2,
                        regularFont,
                        3);
                    int companyTagWidth = measureTextWidth(data.tagLine, colors[2], Paint.Align.CENTER, textInset - 2, regularFont,
                        this.textBoxWidth);
                    if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {

                        CardElement tagLineElement = new CardElement();

                        tagLineElement.link = data.tagLineLink;
                        tagLineElement.page = activePage;
                        tagLineElement.x = textBoxWidth / 2 + textBoxX - companyTagWidth / 2;
                        tagLineElement.y = textBoxY + (lastYTagLine - textBoxY);
                        tagLineElement.width = companyTagWidth;
                        tagLineElement.height = lastYTagLine - textBoxY;

                        elementsMap.put("TagLine_page2", tagLineElement);
                    }
                    this.textBoxY = this.spacing * 2 + lastYTagLine;
                }

                // Exports both pages' rectangles under "Horizontal".
                export("Horizontal", elementsMap);

                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
                return;
            }
        }
    }

    // ================================================================
    // Init
    // ================================================================

    public final Bitmap init(Context context, Activity activity, boolean showMargin, boolean showBleed, RenderRequest request) {
        // Each branch first calls the base init for a 340 by 208 card, then sets the style's data,
        // fonts, spacing, margin and palette, and only then runs layoutByStyle, which reads all of
        // them. The bitmap from the base call is what the method returns.
        switch (templateStyle) {
            case 0: {
                Bitmap bitmap = init(context, showMargin, showBleed, 340, 208);
                // request.data must be a CardData; any other type throws ClassCastException here.
                data = (CardData) request.data;
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                // Bold is derived from the loaded regular face with Typeface.create, so both
                // belong to the Lato family.
                boldFont = Typeface.create(regularFont, Typeface.BOLD);
                new RectF();
                canvasWidth = 340.0F;
                canvasHeight = 208.0F;
                // spacing 3 is the unit that every offset in the layouts and backgrounds
                // multiplies, for example spacing * 15 = 45.
                spacing = 3;
                left = 12;
                // margin 1 feeds the overflow tests in drawIconWithLabel and drawCompactIcon.
                margin = 1;
                // Every layout sets textBoxX, textBoxY and textBoxWidth again before its first
                // text call, so these starting values never reach the text.
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                this.textInset = 12;
                // Eight colors; style 0 reads up to colors[6], the shadow color in
                // drawBackgroundStyleOne.
                colors = new int[]{Color.parseColor("#202020"), Color.parseColor("#bd8751"), Color.parseColor("#4a7173"),
                        Color.parseColor("#2a3e3f"), Color.parseColor("#c8e5e4"), Color.parseColor("#4c0200"),
                        Color.parseColor("#000000"), Color.parseColor("#eeede6")};
                // Layout runs last because it reads the data, fonts, spacing and colors set above.
                layoutByStyle(context);
                return bitmap;
            }
            case 1: {
                Bitmap bitmap = init(context, showMargin, showBleed, 340, 208);
                data = (CardData) request.data;
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldFont = Typeface.create(regularFont, Typeface.BOLD);
                new RectF();
                spacing = 3;
                canvasWidth = 340.0F;
                canvasHeight = 208.0F;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                this.textInset = 12;
                // Five colors, indices 0 to 4; the style-1 layout, icon and background code read
                // no higher index.
                colors = new int[]{Color.parseColor("#a7c9c8"), Color.parseColor("#ddb638"), Color.parseColor("#ffffff"),
                        Color.parseColor("#eb8e63"), Color.parseColor("#02070d")};
                layoutByStyle(context);
                return bitmap;
            }
            case 2: {
                Bitmap bitmap = init(context, showMargin, showBleed, 340, 208);
                data = (CardData) request.data;
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldFont = Typeface.create(regularFont, Typeface.BOLD);
                new RectF();
                spacing = 3;
                canvasWidth = 340.0F;
                canvasHeight = 208.0F;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                this.textInset = 12;
                // Five colors; style 2 reads indices 0 to 4 in its layout, icons and background.
                colors = new int[]{Color.parseColor("#fffeff"), Color.parseColor("#0d96ce"), Color.parseColor("#1da7e5"),
                        Color.parseColor("#25a7e1"), Color.parseColor("#8e8e8e")};
                layoutByStyle(context);
                return bitmap;
            }
            case 3: {
                Bitmap bitmap = init(context, showMargin, showBleed, 340, 208);
                data = (CardData) request.data;
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldFont = Typeface.create(regularFont, Typeface.BOLD);
                new RectF();
                spacing = 3;
                canvasWidth = 340.0F;
                canvasHeight = 208.0F;
                // Style 3 uses 6 for left and textBoxX, where the other styles use 12.
                left = 6;
                margin = 1;
                textBoxY = 1;
                textBoxX = 6;
                textBoxWidth = 0;
                this.textInset = 12;
                // Seven colors; the style-3 background reads colors[5] and colors[6] as shadow
                // colors.
                colors = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#fbd7a7"), Color.parseColor("#f49638"),
                        Color.parseColor("#d75530"), Color.parseColor("#231f20"), Color.parseColor("#ee5a32"),
                        Color.parseColor("#f8a85b")};
                layoutByStyle(context);
                return bitmap;
            }
            default: {
                // This branch loads no asset font and does not set canvasWidth or canvasHeight;
                // its text uses the platform default faces, and its background uses literal card
                // coordinates.
                Bitmap bitmap = init(context, showMargin, showBleed, 340, 208);
                data = (CardData) request.data;
                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                lastY = 61;
                regularFont = Typeface.DEFAULT;
                boldFont = Typeface.DEFAULT_BOLD;
                new CornerPathEffect(spacing * 2);
                this.textInset = 12;
                colors = new int[]{Color.parseColor("#ad947e"), Color.parseColor("#3e3e40"), Color.parseColor("#FFFFFF"),
                        Color.parseColor("#000000"), Color.parseColor("#80a8c6c2"), Color.parseColor("#76a3ad"),
                        Color.parseColor("#a2c6c2")};
                layoutByStyle(context);
                return bitmap;
            }
        }
    }

    // ================================================================
    // Drawing
    // ================================================================

    @Override
    public final void drawPage(int pageIndex) {
        // Paints the background of page 1 or 2 for the current style. Styles 0 and 1 delegate to
        // their own methods, while style 2, style 3 and the default are drawn inline. A pageIndex
        // other than 1 or 2 gets only a branch's base fill, if it has one.
        switch (templateStyle) {
            case 0:
                drawBackgroundStyleOne(pageIndex);
                return;
            case 1:
                drawBackgroundStyleTwo(pageIndex);
                return;
            case 2: {
                // Style 2: a colors[0] base fill on both pages.
                startTime = System.currentTimeMillis();
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setAntiAlias(true);
                this.paint.setColor(this.colors[0]);
                this.canvas.drawRect(0.0F, 0.0F, this.canvasWidth, this.canvasHeight, this.paint);
                if (pageIndex == 1) {
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setStrokeWidth(3.0F);
                    this.paint.setColor(this.colors[2]);
                    this.path.reset();
                    // Two sweeping fills start at x 146 on the top edge, curve right of center and
                    // reach the bottom edge at 104 and then 122, each closed along the right edge.
                    // The second, in colors[1], covers most of the first and leaves a colors[2]
                    // sliver.
                    this.path.moveTo(canvasWidth / 2.0F - spacing * 8, 0.0F);
                    this.path.quadTo(spacing * 4 + canvasWidth / 2.0F, canvasHeight / 2.0F + spacing * 7,
                        canvasWidth / 2.0F - spacing * 22, canvasHeight);
                    this.path.lineTo(canvasWidth, canvasHeight);
                    this.path.lineTo(canvasWidth, 0.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setStrokeWidth(3.0F);
                    this.paint.setColor(this.colors[1]);
                    this.path.reset();
                    this.path.moveTo(canvasWidth / 2.0F - spacing * 8, 0.0F);
                    this.path.quadTo(spacing * 8 + canvasWidth / 2.0F, canvasHeight / 2.0F + spacing * 5,
                        canvasWidth / 2.0F - spacing * 16, canvasHeight);
                    this.path.lineTo(canvasWidth, canvasHeight);
                    this.path.lineTo(canvasWidth, 0.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setStrokeWidth(3.0F);
                    this.paint.setColor(this.colors[3]);
                    this.path.reset();
                    // A bottom-right corner piece from (340, 148) curving to (280, 208), closed
                    // along the edges.
                    this.path.moveTo(canvasWidth, canvasHeight - spacing * 20);
                    this.path.quadTo(canvasWidth - spacing * 15, canvasHeight - spacing * 18, canvasWidth - spacing * 20, canvasHeight);
                    this.path.lineTo(canvasWidth, canvasHeight);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                }
                if (pageIndex == 2) {
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setStrokeWidth(3.0F);
                    this.paint.setColor(this.colors[3]);
                    this.path.reset();
                    // Page 2 draws corner pieces at the bottom right and top left, each 75 pixels
                    // along both edges, then overlays black slivers. Each sliver's second curve
                    // returns to 84 instead of 75, so it is 9 pixels wide where it meets the edge.
                    this.path.moveTo(canvasWidth, canvasHeight - spacing * 25);
                    this.path.quadTo(canvasWidth - spacing * 17, canvasHeight - spacing * 18, canvasWidth - spacing * 25, canvasHeight);
                    this.path.lineTo(canvasWidth, canvasHeight);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    this.path.reset();
                    this.path.moveTo(0.0F, spacing * 25);
                    this.path.quadTo(spacing * 17, spacing * 18, spacing * 25, 0.0F);
                    this.path.lineTo(0.0F, 0.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.colors[4]);
                    this.paint.setColor(Color.BLACK);
                    this.path.reset();
                    this.path.moveTo(0.0F, spacing * 25);
                    this.path.quadTo(spacing * 17, spacing * 18, spacing * 25, 0.0F);
                    this.path.quadTo(spacing * 17, spacing * 23, 0.0F, spacing * 28);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.colors[4]);
                    this.paint.setColor(Color.BLACK);
                    this.path.reset();
                    this.path.moveTo(canvasWidth, canvasHeight - spacing * 25);
                    this.path.quadTo(canvasWidth - spacing * 17, canvasHeight - spacing * 18, canvasWidth - spacing * 25, canvasHeight);
                    this.path.quadTo(canvasWidth - spacing * 17, canvasHeight - spacing * 23, canvasWidth, canvasHeight - spacing * 28);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                }
                this.elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background__detail");
                return;
            }
            case 3: {
                // Style 3: a colors[0] base fill on both pages.
                startTime = System.currentTimeMillis();
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setAntiAlias(true);
                this.paint.setColor(this.colors[0]);
                this.canvas.drawRect(0.0F, 0.0F, this.canvasWidth, this.canvasHeight, this.paint);
                if (pageIndex == 1) {
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setStrokeWidth(3.0F);
                    this.paint.setColor(this.colors[1]);
                    this.path.reset();
                    // Four layered bands, each starting 3 pixels further right at the top (120,
                    // 123, 126, 129) and bulging further right (control x 180, 210, 240, 270),
                    // closed along the right edge; each later band covers part of the one before.
                    this.path.moveTo(spacing * 40, 0.0F);
                    this.path.quadTo(spacing * 40, spacing * 10, spacing * 43, spacing * 15);
                    this.path.quadTo(spacing * 60, canvasHeight / 2.0F + spacing * 15, spacing * 40, canvasHeight);
                    this.path.lineTo(canvasWidth, canvasHeight);
                    this.path.lineTo(canvasWidth, 0.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    this.paint.setColor(this.colors[2]);
                    this.path.reset();
                    this.path.moveTo(spacing * 41, 0.0F);
                    this.path.quadTo(spacing * 42, spacing * 9, spacing * 45, spacing * 13);
                    this.path.quadTo(spacing * 70, canvasHeight / 2.0F + spacing * 15, spacing * 43, canvasHeight);
                    this.path.lineTo(canvasWidth, canvasHeight);
                    this.path.lineTo(canvasWidth, 0.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    // A shadow of radius 3, offset 6 left and 3 up, in colors[6] makes the third
                    // band cast onto the second.
                    this.paint.setShadowLayer(spacing, -spacing * 2, -spacing, colors[6]);
                    this.paint.setColor(this.colors[3]);
                    this.path.reset();
                    this.path.moveTo(spacing * 42, 0.0F);
                    this.path.quadTo(spacing * 44, spacing * 8, spacing * 47, spacing * 11);
                    this.path.quadTo(spacing * 80, canvasHeight / 2.0F + spacing * 15, spacing * 46, canvasHeight);
                    this.path.lineTo(canvasWidth, canvasHeight);
                    this.path.lineTo(canvasWidth, 0.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    // The reset clears that shadow before the fourth band sets its own in
                    // colors[5]; it also clears anti-aliasing and style, and FILL is the default
                    // style.
                    this.paint.reset();

                    this.paint.setShadowLayer(spacing, -spacing * 3, -spacing, colors[5]);
                    this.paint.setColor(this.colors[4]);
                    this.path.reset();
                    this.path.moveTo(spacing * 43, 0.0F);
                    this.path.quadTo(spacing * 46, spacing * 7, spacing * 49, spacing * 9);
                    this.path.quadTo(spacing * 90, canvasHeight / 2.0F + spacing * 15, spacing * 49, canvasHeight);
                    this.path.lineTo(canvasWidth, canvasHeight);
                    this.path.lineTo(canvasWidth, 0.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    this.paint.reset();
                }
                if (pageIndex == 2) {
                    // Page 2: four wave bands along the bottom edge, each starting lower on the
                    // right edge (88, 91, 94, 97 from the top) and closed along the bottom; the
                    // last two cast shadows.
                    this.paint.setStrokeWidth(3.0F);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.colors[1]);
                    this.path.reset();
                    this.path.moveTo(canvasWidth, canvasHeight - spacing * 40);
                    this.path.quadTo(canvasWidth - spacing * 20, canvasHeight - spacing * 40, canvasWidth - spacing * 35, canvasHeight - spacing * 36);
                    this.path.quadTo(canvasWidth / 2.0F - spacing * 25, canvasHeight - spacing * 25, 0.0F, canvasHeight - spacing * 40);
                    this.path.lineTo(0.0F, canvasHeight);
                    this.path.lineTo(canvasWidth, canvasHeight);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.colors[2]);
                    this.path.reset();
                    this.path.moveTo(canvasWidth, canvasHeight - spacing * 39);
                    this.path.quadTo(canvasWidth - spacing * 18, canvasHeight - spacing * 38, canvasWidth - spacing * 32, canvasHeight - spacing * 32);
                    this.path.quadTo(canvasWidth / 2.0F - spacing * 25, canvasHeight - spacing * 10, 0.0F, canvasHeight - spacing * 37);
                    this.path.lineTo(0.0F, canvasHeight);
                    this.path.lineTo(canvasWidth, canvasHeight);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    this.paint.setShadowLayer(spacing, -spacing * 2, -spacing, colors[6]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.colors[3]);
                    this.path.reset();
                    this.path.moveTo(canvasWidth, canvasHeight - spacing * 38);
                    this.path.quadTo(canvasWidth - spacing * 16, canvasHeight - spacing * 36, canvasWidth - spacing * 29, canvasHeight - spacing * 28);
                    this.path.quadTo(canvasWidth / 2.0F - spacing * 25, spacing * 5 + canvasHeight, 0.0F, canvasHeight - spacing * 34);
                    this.path.lineTo(0.0F, canvasHeight);
                    this.path.lineTo(canvasWidth, canvasHeight);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    // A shadow offset of -6 on both axes, in colors[5], for the last band.
                    float shadowOffset = -spacing * 2;
                    this.paint.setShadowLayer(spacing, shadowOffset, shadowOffset, colors[5]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(this.colors[4]);
                    this.path.reset();
                    this.path.moveTo(canvasWidth, canvasHeight - spacing * 37);
                    this.path.quadTo(canvasWidth - spacing * 14, canvasHeight - spacing * 34, canvasWidth - spacing * 26, canvasHeight - spacing * 24);
                    this.path.quadTo(canvasWidth / 2.0F - spacing * 25, spacing * 20 + canvasHeight, 0.0F, canvasHeight - spacing * 31);
                    this.path.lineTo(0.0F, canvasHeight);
                    this.path.lineTo(canvasWidth, canvasHeight);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    // Clears the shadow and colors before the method returns.
                    this.paint.reset();
                }
                this.elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background__detail");
                return;
            }
            default: {
                // Default style. Page 1 is a colors[2] field with angular panels on the right, an
                // outline hexagon and two colored hexagon fans. Page 2 is a colors[1] field with
                // four outline hexagons, angular panels on the left and two more fans.
                startTime = System.currentTimeMillis();
                // Six colors in each array, one per hexagon triangle, as drawColoredHexagons
                // needs.
                int[] fillColors = {
                    Color.parseColor("#c0d6cb"),
                    Color.parseColor("#324546"),
                    Color.parseColor("#3e4d52"),
                    Color.parseColor("#65757d"),
                    Color.parseColor("#76a3ad"),
                    Color.parseColor("#aac4c3")};
                int[] accentColors = {
                    Color.parseColor("#e2849f"),
                    Color.parseColor("#d06672"),
                    Color.parseColor("#694c4d"),
                    Color.parseColor("#48484a"),
                    Color.parseColor("#737f7a"),
                    Color.parseColor("#b8c5bb")};

                if (pageIndex == 1) {
                    // drawColor floods the whole canvas, whatever the paint's state.
                    this.canvas.drawColor(this.colors[2]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setStrokeWidth(2.0F);
                    this.path.reset();
                    // offsetX 17 shifts several x coordinates right; panelX comes out as 265.2.
                    float offsetX = 17;
                    float panelX = offsetX + 248.2F;
                    // Top-right panel from (265.2, 0) down to 71.76, out to (295.8, 89.44) and up
                    // to the right edge at 60.32.
                    this.path.moveTo(panelX, 0.0F);
                    this.path.lineTo(panelX, 71.76F);
                    this.path.lineTo(278.8F + offsetX, 89.44F);
                    this.path.lineTo(340.0F, 60.32F);
                    this.path.lineTo(340.0F, 0.0F);
                    this.path.close();
                    this.paint.setColor(accentColors[1]);
                    this.canvas.drawPath(this.path, this.paint);

                    this.path.reset();
                    // Side panel on the right edge between 68.64 and 166.4, with its inner edge at
                    // x 299.2 from 95.68 to 139.36.
                    this.path.moveTo(340.0F, 68.64F);
                    float sideX = 282.2F + offsetX;
                    this.path.lineTo(sideX, 95.68F);
                    this.path.lineTo(sideX, 139.36F);
                    this.path.lineTo(340.0F, 166.4F);
                    this.path.close();
                    this.paint.setColor(accentColors[3]);
                    this.canvas.drawPath(this.path, this.paint);

                    this.path.reset();
                    // A bottom-right panel that reaches from the side panel's lower edge down to
                    // the bottom edge between x 265.2 and 340.
                    this.path.moveTo(340.0F, 166.4F);
                    this.path.lineTo(sideX, 139.36F);
                    this.path.lineTo(panelX, 160.16F);
                    this.path.lineTo(panelX, 208.0F);
                    this.path.lineTo(340.0F, 208.0F);
                    this.path.close();
                    this.paint.setColor(fillColors[4]);
                    this.canvas.drawPath(this.path, this.paint);

                    this.path.reset();
                    float topX = 239.36F + offsetX;
                    // Top panel from x 256.36 at y 41.6 up to the top edge, left to 129.2 and down
                    // to (187, 35.36). It is not closed explicitly, and the FILL style closes it
                    // for painting.
                    this.path.moveTo(topX, 41.6F);
                    this.path.lineTo(topX, 0.0F);
                    this.path.lineTo(112.2F + offsetX, 0.0F);
                    this.path.lineTo(170.0F + offsetX, 35.36F);
                    this.paint.setColor(fillColors[5]);
                    this.canvas.drawPath(this.path, this.paint);

                    // The outline hexagon is centered at (221, 187.2). The first fan, at (221,
                    // 55.12), uses fillColors and the second, at the returned center,
                    // accentColors. These calls overwrite canvasWidth and canvasHeight, and
                    // nothing after them in this call reads those fields.
                    float hexagonX = offsetX + 204.0F;
                    drawHexagonPattern(hexagonX, 187.2F);
                    float[] nextCenter = drawColoredHexagons(hexagonX, 55.12F, fillColors);
                    drawColoredHexagons(nextCenter[0], nextCenter[1], accentColors);
                }
                if (pageIndex == 2) {
                    this.canvas.drawColor(this.colors[1]);
                    // Four outline hexagons are drawn first, so the fills below cover parts of
                    // them.
                    drawHexagonPattern(159.8F, 10.4F);
                    drawHexagonPattern(159.8F, 156.0F);
                    drawHexagonPattern(122.4F, 83.2F);
                    drawHexagonPattern(295.8F, 193.44F);
                    this.paint.setColor(this.colors[2]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.path.reset();
                    this.path.moveTo(83.3F, 0.0F);
                    this.path.lineTo(83.3F, 112.32F);
                    // A large colors[2] panel from the left edge out to x 83.3, down to 112.32 and
                    // diagonally to (248.2, 208).
                    this.path.lineTo(248.2F, 208.0F);
                    this.path.lineTo(0.0F, 208.0F);
                    this.path.lineTo(0.0F, 0.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);

                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(Color.RED);
                    this.path.reset();
                    this.path.moveTo(40.8F, 0.0F);
                    this.path.lineTo(40.8F, 45.76F);
                    this.path.lineTo(0.0F, 68.64F);
                    this.path.lineTo(0.0F, 0.0F);
                    this.path.close();
                    // A top-left panel in accentColors[0] from x 0 to 40.8; the next one extends
                    // it to 74.8 in accentColors[1].
                    this.paint.setColor(accentColors[0]);
                    this.canvas.drawPath(this.path, this.paint);

                    this.path.reset();
                    this.path.moveTo(40.8F, 0.0F);
                    this.path.lineTo(40.8F, 45.76F);
                    this.path.lineTo(74.8F, 64.48F);
                    this.path.lineTo(74.8F, 0.0F);
                    this.path.close();
                    this.paint.setColor(accentColors[1]);
                    this.canvas.drawPath(this.path, this.paint);

                    this.path.reset();
                    // A left-edge panel from y 122.72 to 208, reaching in to x 32.3.
                    this.path.moveTo(0.0F, 122.72F);
                    this.path.lineTo(32.3F, 141.44F);
                    this.path.lineTo(32.3F, 180.96F);
                    this.path.lineTo(0.0F, 208.0F);
                    this.path.close();
                    this.paint.setColor(fillColors[5]);
                    this.canvas.drawPath(this.path, this.paint);

                    this.path.reset();
                    // A bottom-left triangle below that panel, out to x 74.8.
                    this.path.moveTo(0.0F, 208.0F);
                    this.path.lineTo(32.3F, 180.96F);
                    this.path.lineTo(74.8F, 208.0F);
                    this.path.close();
                    this.paint.setColor(fillColors[1]);
                    this.canvas.drawPath(this.path, this.paint);

                    this.path.reset();
                    // A bottom wedge from x 78.2 to 234.6 that rises to 140.4 at x 119.
                    this.path.moveTo(78.2F, 208.0F);
                    this.path.lineTo(119.0F, 183.04F);
                    this.path.lineTo(119.0F, 140.4F);
                    this.path.lineTo(234.6F, 208.0F);
                    this.path.close();
                    this.paint.setColor(fillColors[4]);
                    this.canvas.drawPath(this.path, this.paint);

                    // A fan at (40.8, 95.68) in the fill palette and its neighbor in the accents,
                    // drawn last so they sit on top.
                    float[] nextCenter = drawColoredHexagons(40.8F, 95.68F, fillColors);
                    drawColoredHexagons(nextCenter[0], nextCenter[1], accentColors);
                }
                // Leaves the paint reset with anti-aliasing on for whatever draws next.
                this.paint.reset();
                this.paint.setAntiAlias(true);
                this.elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background");
                return;
            }
        }
    }

    /**
     * Style 1's page-2 art: a colors[2] field with bars, an arch from the top edge, rounded panels
     * on the left, bottom and right, a top-right band, hexagon tiles and stroked outlines near the
     * bottom-right corner. unit scales every offset, and the call from drawBackgroundStyleTwo
     * passes spacing, 3.
     */
    public final void drawDecoration(int unit) {
        // Reset first, so shadows or path effects from earlier drawing do not carry over to this
        // page.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.colors[2]);
        this.canvas.drawRect(0.0F, 0.0F, this.canvasWidth, this.canvasHeight, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.colors[0]);
        this.paint.setStrokeWidth(8.0F);
        this.path.reset();
        // Two 8-pixel bars at x 18 and 30, from y 30 to 105.
        this.path.moveTo(unit * 6, unit * 10);
        this.path.lineTo(unit * 6, unit * 35);
        this.canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.moveTo(unit * 10, unit * 10);
        this.path.lineTo(unit * 10, unit * 35);
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setColor(this.colors[1]);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(4.0F);
        this.path.reset();
        this.path.moveTo(unit * 15, 0.0F);
        // A filled quadratic arch hanging from the top edge between x 45 and 120, with the control
        // point at (75, 105).
        this.path.quadTo(unit * 25, unit * 35, unit * 40, 0.0F);
        this.canvas.drawPath(this.path, this.paint);

        // Radius 36 comes from spacing * 12, the field and not unit; the effect stays on the paint
        // for the rest of this method.
        CornerPathEffect effect = new CornerPathEffect(spacing * 12);
        this.paint.setPathEffect(effect);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.colors[3]);
        this.path.reset();
        // A left panel from y 120 down to 270, jutting right to x 111 at y 159.
        this.path.moveTo(0.0F, unit * 40);
        this.path.lineTo(unit * 5, unit * 43);
        this.path.lineTo(unit * 10, unit * 38);
        this.path.lineTo(unit * 15, unit * 38);
        this.path.lineTo(unit * 18, unit * 46);
        this.path.lineTo(unit * 37, unit * 53);
        this.path.lineTo(unit * 24, unit * 90);
        this.path.lineTo(0.0F, unit * 90);
        this.path.lineTo(0.0F, unit * 40);
        this.path.lineTo(0.0F, unit * 40);
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setColor(this.colors[1]);
        this.path.reset();
        // A tab rising from pageHeight between x 120 and 162 to a top at y 144.
        this.path.moveTo(unit * 41, pageHeight);
        this.path.lineTo(unit * 40, unit * 60);
        this.path.lineTo(unit * 46, unit * 48);
        this.path.lineTo(unit * 51, unit * 48);
        this.path.lineTo(unit * 54, unit * 60);
        this.path.lineTo(unit * 52, pageHeight);
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setColor(this.colors[3]);
        this.path.reset();
        // A narrow tab from pageHeight up to y 165, between x 177 and 201.
        this.path.moveTo(unit * 60, pageHeight);
        this.path.lineTo(unit * 59, unit * 55);
        this.path.lineTo(unit * 64, unit * 55);
        this.path.lineTo(unit * 67, pageHeight);
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setColor(this.colors[3]);
        this.path.reset();
        // A top block between x 162 and 189, reaching down to y 45.
        this.path.moveTo(unit * 55, 0.0F);
        this.path.lineTo(unit * 54, unit * 7);
        this.path.lineTo(unit * 58, unit * 15);
        this.path.lineTo(unit * 62, unit * 15);
        this.path.lineTo(unit * 63, unit * 7);
        this.path.lineTo(unit * 60, 0.0F);
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setColor(this.colors[1]);
        this.path.reset();
        // A top-right band starting at x 270, dipping to y 84 and meeting the right edge at 60,
        // closed explicitly.
        this.path.moveTo(unit * 90, 0.0F);
        this.path.lineTo(unit * 94, unit * 7);
        this.path.lineTo(unit * 86, unit * 28);
        this.path.lineTo(canvasWidth, unit * 20);
        this.path.lineTo(canvasWidth, unit * 20);
        this.path.lineTo(canvasWidth, 0.0F);
        this.path.lineTo(canvasWidth, 0.0F);
        this.path.lineTo(unit * 90, 0.0F);
        this.path.lineTo(unit * 90, 0.0F);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.colors[1]);
        // A 9-pixel stroke tracing the band's left side from x 258 at the top to the right edge at
        // y 84.
        this.paint.setStrokeWidth(9.0F);
        this.path.reset();
        this.path.moveTo(unit * 86, 0.0F);
        this.path.lineTo(unit * 83, unit * 5);
        this.path.lineTo(unit * 85, unit * 18);
        this.path.lineTo(unit * 81, unit * 26);
        this.path.lineTo(unit * 81, unit * 31);
        this.path.lineTo(unit * 86, unit * 34);
        this.path.lineTo(canvasWidth, unit * 28);
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.colors[0]);
        this.paint.setStrokeWidth(3.0F);
        this.path.reset();
        // A right-side colors[0] panel from (340, 111) in to x 265 and down to pageHeight.
        this.path.moveTo(canvasWidth, unit * 37);
        this.path.lineTo(canvasWidth - unit * 10, unit * 42);
        this.path.lineTo(canvasWidth - unit * 15, unit * 42);
        this.path.lineTo(canvasWidth - unit * 20, unit * 45);
        this.path.lineTo(canvasWidth - unit * 25, unit * 53);
        this.path.lineTo(canvasWidth - unit * 18, unit * 61);
        this.path.lineTo(canvasWidth - unit * 22, pageHeight);
        this.path.lineTo(canvasWidth - unit * 22, pageHeight);
        this.path.lineTo(canvasWidth, pageHeight);
        this.path.lineTo(canvasWidth, pageHeight);
        this.path.lineTo(canvasWidth, unit * 37);
        this.path.lineTo(canvasWidth, unit * 37);
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.colors[1]);
        this.paint.setStrokeWidth(8.0F);
        this.path.reset();
        // Two 8-pixel bars at x 228 and 240, from y 150 down to pageHeight.
        this.path.moveTo(unit * 76, unit * 50);
        this.path.lineTo(unit * 76, pageHeight);
        this.canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.moveTo(unit * 80, unit * 50);
        this.path.lineTo(unit * 80, pageHeight);
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setColor(this.colors[2]);
        this.paint.setStrokeWidth(6.0F);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        // A 6-pixel stroke in the field color near the bottom-left corner, starting 33 above the
        // bottom.
        this.path.moveTo(0.0F, canvasHeight - unit * 11);
        this.path.lineTo(unit * 10, canvasHeight - unit * 16);
        this.path.lineTo(unit * 15, canvasHeight - unit * 16);
        this.path.lineTo(unit * 20, canvasHeight - unit * 14);
        this.path.lineTo(unit * 22, canvasHeight - unit * 11);
        this.path.lineTo(unit * 15, canvasHeight);
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setColor(this.colors[0]);
        this.paint.setStrokeWidth(3.0F);
        this.paint.setStyle(Paint.Style.FILL);
        // Five small colors[0] tiles between x 75 and 144 and y 0 to 129. The tile at the top edge
        // is open and closes implicitly when filled.
        this.path.reset();
        this.path.moveTo(unit * 31, unit * 35);
        this.path.lineTo(unit * 31, unit * 40);
        this.path.lineTo(unit * 29, unit * 43);
        this.path.lineTo(unit * 25, unit * 40);
        this.path.lineTo(unit * 25, unit * 35);
        this.path.lineTo(unit * 29, unit * 34);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setColor(this.colors[0]);
        this.paint.setStrokeWidth(3.0F);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        this.path.moveTo(unit * 37, unit * 25);
        this.path.lineTo(unit * 37, unit * 30);
        this.path.lineTo(unit * 34, unit * 33);
        this.path.lineTo(unit * 31, unit * 30);
        this.path.lineTo(unit * 31, unit * 25);
        this.path.lineTo(unit * 34, unit * 24);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setColor(this.colors[0]);
        this.paint.setStrokeWidth(3.0F);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        this.path.moveTo(unit * 42, unit * 13);
        this.path.lineTo(unit * 42, unit * 17);
        this.path.lineTo(unit * 38, unit * 20);
        this.path.lineTo(unit * 37, unit * 17);
        this.path.lineTo(unit * 37, unit * 14);
        this.path.lineTo(unit * 38, unit * 12);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setColor(this.colors[0]);
        this.paint.setStrokeWidth(3.0F);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        this.path.moveTo(unit * 48, 0.0F);
        this.path.lineTo(unit * 48, unit * 3);
        this.path.lineTo(unit * 45, unit * 6);
        this.path.lineTo(unit * 43, unit * 3);
        this.path.lineTo(unit * 43, 0.0F);
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setColor(this.colors[0]);
        this.paint.setStrokeWidth(3.0F);
        this.paint.setStyle(Paint.Style.FILL);
        this.path.reset();
        this.path.moveTo(unit * 29, unit * 26);
        this.path.lineTo(unit * 29, unit * 29);
        this.path.lineTo(unit * 27, unit * 31);
        this.path.lineTo(unit * 25, unit * 29);
        this.path.lineTo(unit * 25, unit * 26);
        this.path.lineTo(unit * 27, unit * 25);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);

        // colors[4] outlines at the same offsets from the bottom-right corner as the ones
        // drawBackgroundStyleTwo draws on page 1.
        this.paint.setColor(this.colors[4]);
        this.paint.setStrokeWidth(4.0F);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        this.path.moveTo(canvasWidth, canvasHeight);
        this.path.lineTo(canvasWidth - unit * 10, canvasHeight - unit * 6);
        this.path.lineTo(canvasWidth - unit * 27, canvasHeight - unit * 25);
        this.canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.moveTo(canvasWidth - unit * 21, canvasHeight - unit * 18);
        this.path.lineTo(canvasWidth - unit * 23, canvasHeight - unit * 27);
        this.path.lineTo(canvasWidth - unit * 29, canvasHeight - unit * 30);
        this.path.lineTo(canvasWidth - unit * 32, canvasHeight - unit * 31);
        this.path.lineTo(canvasWidth - unit * 32, canvasHeight - unit * 31);
        this.path.lineTo(canvasWidth - unit * 34, canvasHeight - unit * 26);
        this.path.lineTo(canvasWidth - unit * 32, canvasHeight - unit * 23);
        this.path.lineTo(canvasWidth - unit * 28, canvasHeight - unit * 20);
        this.path.lineTo(canvasWidth - unit * 19, canvasHeight - unit * 15);
        this.canvas.drawPath(this.path, this.paint);

        // This outline is built but reset below without being drawn
        this.path.reset();
        this.path.moveTo(canvasWidth - unit * 15, canvasHeight - unit * 10);
        this.path.lineTo(canvasWidth - unit * 14, canvasHeight - unit * 19);
        this.path.lineTo(canvasWidth - unit * 16, canvasHeight - unit * 19);
        this.path.lineTo(canvasWidth - unit * 14, canvasHeight - unit * 23);
        this.path.lineTo(canvasWidth - unit * 14, canvasHeight - unit * 23);
        this.path.lineTo(canvasWidth - unit * 11, canvasHeight - unit * 19);
        this.path.lineTo(canvasWidth - unit * 8, canvasHeight - unit * 14);
        this.path.lineTo(canvasWidth - unit * 8, canvasHeight - unit * 10);
        this.path.lineTo(canvasWidth - unit * 10, canvasHeight - unit * 8);
        this.path.lineTo(canvasWidth - unit * 15, canvasHeight - unit * 6);
        this.path.lineTo(canvasWidth - unit * 17, canvasHeight - unit * 8);
        this.path.lineTo(canvasWidth - unit * 24, canvasHeight - unit * 9);
        this.path.lineTo(canvasWidth - unit * 24, canvasHeight - unit * 9);
        this.path.lineTo(canvasWidth - unit * 22, canvasHeight - unit * 11);
        this.path.lineTo(canvasWidth - unit * 15, canvasHeight - unit * 11);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(4.0F);
        this.path.reset();
        this.path.moveTo(canvasWidth - unit * 15, canvasHeight - unit * 11);
        this.path.lineTo(canvasWidth - unit * 14, canvasHeight - unit * 17);
        this.path.lineTo(canvasWidth - unit * 16, canvasHeight - unit * 22);
        this.path.lineTo(canvasWidth - unit * 13, canvasHeight - unit * 27);
        this.path.lineTo(canvasWidth - unit * 13, canvasHeight - unit * 27);
        this.path.lineTo(canvasWidth - unit * 11, canvasHeight - unit * 25);
        this.path.lineTo(canvasWidth - unit * 9, canvasHeight - unit * 22);
        this.path.lineTo(canvasWidth - unit * 7, canvasHeight - unit * 22);
        this.path.lineTo(canvasWidth - unit * 6, canvasHeight - unit * 18);
        this.path.lineTo(canvasWidth - unit * 7, canvasHeight - unit * 13);
        this.path.lineTo(canvasWidth - unit * 11, canvasHeight - unit * 10);
        this.path.lineTo(canvasWidth - unit * 15, canvasHeight - unit * 6);
        this.path.lineTo(canvasWidth - unit * 24, canvasHeight - unit * 8);
        this.path.lineTo(canvasWidth - unit * 27, canvasHeight - unit * 12);
        this.path.lineTo(canvasWidth - unit * 20, canvasHeight - unit * 10);
        this.path.lineTo(canvasWidth - unit * 20, canvasHeight - unit * 12);
        this.path.lineTo(canvasWidth - unit * 15, canvasHeight - unit * 12);
        this.canvas.drawPath(this.path, this.paint);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(4.0F);
        this.path.reset();
        // The last outline, a small loop hugging the bottom-right corner, 4 pixels wide.
        this.path.moveTo(canvasWidth - unit * 4, canvasHeight - unit * 2);
        this.path.lineTo(canvasWidth - unit * 10, canvasHeight - unit * 2);
        this.path.lineTo(canvasWidth - unit * 13, canvasHeight - unit * 4);
        this.path.lineTo(canvasWidth - unit * 15, canvasHeight - unit * 5);
        this.path.lineTo(canvasWidth - unit * 7, canvasHeight - unit * 5);
        this.path.lineTo(canvasWidth - unit * 4, canvasHeight - unit * 12);
        this.path.lineTo(canvasWidth - unit * 4, canvasHeight - unit * 12);
        this.path.lineTo(canvasWidth - unit * 2, canvasHeight - unit * 8);
        this.path.lineTo(canvasWidth - unit, canvasHeight - unit * 4);
        this.path.lineTo(canvasWidth - unit * 4, canvasHeight - unit * 3);
        this.canvas.drawPath(this.path, this.paint);
    }
}
