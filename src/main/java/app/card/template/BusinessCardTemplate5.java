/*
 * Lays out and paints a 340 by 208 business card in one of three styles, fixed by the style value
 * given at construction. render calls init, loads the Lato font, fills the palette, spacing and
 * offset fields for that style, then calls layoutStyleThree, which sends style 0 to
 * layoutStyleTwo, style 1 to layoutStyleOne and any other value to its own inline layout. Each
 * layout first places the name, designation, contact rows with icons and a picture. It then
 * advances activePage unless an icon overflow already did, and places the logo, company name and
 * tag line. Every field with a non-empty link adds a CardElement hit region to a map handed to
 * export, and drawPage paints the matching background from the same palette, spacing and iconSize
 * the layout left behind.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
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
 * Fields such as paint, canvas, path, textBoxX, textBoxY, textBoxWidth, spacing, margin, left and
 * activePage are not declared here and come from CardRenderer. The layouts, addIconElement,
 * drawCornerMotif and drawPage all read and overwrite them, so the order of calls on one instance
 * decides what each step sees.
 */
public final class BusinessCardTemplate5 extends CardRenderer {
    /**
     * Regular Lato face in styles 0 and 1. In the default style render replaces it with its bold
     * variant, and every text call in that style's layout uses this field, because boldTypeface is
     * not a font there.
     */
    public Typeface typeface;
    // Bold typeface for styles 0 and 1, the background rectangle for the other style
    public Object boldTypeface;
    /**
     * Colours indexed by each style's layout and drawPage. render builds six entries for style 0
     * and the default style and eight for style 1, the only style that reads indices 6 and 7. A
     * new index used in a style's code needs a matching entry, or the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] palette;
    /**
     * Running bottom of the last placed text. Each layout resets it near its start. layoutStyleOne
     * and the default layout use it to put the designation under the name, and the default layout
     * also uses it to place the rule under the name.
     */
    public int currentY;
    /**
     * Field values and their links, read by every layout. render casts renderRequest.data into it
     * before the layout runs, so a request with null data fails at the first field read.
     */
    public CardData cardData;
    /**
     * Set from System.currentTimeMillis at the start of each layout and each drawPage branch.
     * elapsedTime is the difference at the end, passed to TemplateHelpers.logElapsed with a tag
     * that tells layout timing from background timing.
     */
    public long startTime;
    public long elapsedTime;
    // Blur filter for style 0, a rectangle for style 1
    public Object blurMask;
    /**
     * Base value that every addText and measure call offsets from. Examples are baseOffset + 5 for
     * the style 1 name, baseOffset - 3 for style 0 and 1 contact rows, and baseOffset + 11 for the
     * default company name. render sets it to 12 in every style.
     */
    public int baseOffset;
    /**
     * Half-extent of the picture being placed: setBounds always spans centre minus iconSize to
     * centre plus iconSize. The layouts reassign it before each picture, and style 0's drawPage
     * sizes its square from whatever value layoutStyleTwo left.
     */
    public int iconSize;
    /**
     * Chooses the branch in render, drawPage, addIconElement and layoutStyleThree. 0 and 1 have
     * their own branches, and every other value takes the default branch.
     */
    public final int style;

    /**
     * Only records the style. Fonts, palette and card data stay unset until render runs, so a
     * layout or drawPage called first would find palette and cardData null.
     */
    public BusinessCardTemplate5(int style) {
        this.style = style;
    }

    /**
     * Lays out style 1. The first page gets the name and designation centred on x 170, a
     * vertically centred contact column with icons at x 30, and a framed square profile picture
     * centred at (299, 162). After the page step come an oval logo at (170, 45), then the company
     * name and tag line centred below it.
     */
    private void layoutStyleOne(Context context) {
        this.startTime = System.currentTimeMillis();
        // Page index on entry. Compared again before the logo, so that the logo, company and tag
        // line get a later page number than the front fields.
        int startRow = this.activePage;
        // A LinkedHashMap keeps the link regions in the order the fields are placed, and that is
        // the order export receives them. Each key is put only once in this method, so no entry
        // replaces another.
        LinkedHashMap elements = new LinkedHashMap();
        this.textBoxX = 85;
        this.textBoxY = 16;
        this.textBoxWidth = 170;
        // currentY starts at the same 16 as the name top, so a card without a name still gives the
        // designation a start position.
        this.currentY = 16;
        String name = this.cardData.fullName;
        if (name != null && !name.equalsIgnoreCase("")) {
            int x = this.textBoxX;
            int y = this.textBoxY;
            int width = this.textBoxWidth;
            String upperCase = this.cardData.fullName.toUpperCase(Locale.ROOT);
            int color = this.palette[4];
            Paint.Align align = Paint.Align.CENTER;
            // addText returns the bottom of the drawn text, which becomes currentY and therefore
            // the top of the designation. The name is upper-cased with Locale.ROOT so the drawn
            // text does not change with the device locale.
            int bottom = addText(x, y, width, upperCase, color, align, this.baseOffset + 5, (Typeface) this.boldTypeface, 2);
            this.currentY = bottom;
            String nameLink = this.cardData.fullNameLink;
            if (nameLink != null && !nameLink.equalsIgnoreCase("")) {
                // Width is measured on the same upper-cased string and arguments that were drawn.
                // A centred box of width 170 starting at 85 has its middle at 170, so 170 -
                // textWidth / 2 is the text's left edge. For example, textWidth 100 gives a region
                // from 120 to 220.
                int textWidth = measureTextWidth(this.cardData.fullName.toUpperCase(Locale.ROOT), this.palette[4], align, this.baseOffset + 5, (Typeface) this.boldTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.fullNameLink;
                element.page = this.activePage;
                element.x = 170 - (textWidth / 2);
                int top = this.textBoxY;
                // This works out to the returned bottom. The region runs from textBoxY, where the
                // text started, down to that bottom.
                element.y = (bottom - top) + top;
                element.width = textWidth;
                // The height is the drawn text's height, so together with y set to the bottom the
                // region covers exactly the rows the name occupies.
                element.height = bottom - top;
                elements.put("Name_Page1", element);
            }
        }
        // startRow picks up any page change made while placing the name. The page check before the
        // logo therefore only reacts to changes made from the designation onward.
        int currentRow = this.activePage;
        if (startRow != currentRow) {
            startRow = currentRow;
        }
        // The designation starts where the name ended, or at 16 when the name was skipped.
        this.textBoxY = this.currentY;
        this.textBoxX = 85;
        this.textBoxWidth = 170;
        String designation = this.cardData.designation;
        if (designation != null && !designation.equalsIgnoreCase("")) {
            int x = this.textBoxX;
            int y = this.textBoxY;
            int width = this.textBoxWidth;
            String text = this.cardData.designation;
            int color = this.palette[4];
            Paint.Align align = Paint.Align.CENTER;
            // The designation bottom is not kept, so the contact column, which is centred on its
            // own, does not move with it.
            int bottom = addText(x, y, width, text, color, align, this.baseOffset - 6, (Typeface) this.boldTypeface, 2);
            String designationLink = this.cardData.designationLink;
            if (designationLink != null && !designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.designation, this.palette[4], align, this.baseOffset - 6, (Typeface) this.boldTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.designationLink;
                element.page = this.activePage;
                element.x = 170 - (textWidth / 2);
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("Designation_Page1", element);
            }
        }
        // The contact rows are measured first in a 136-wide box so the whole column can be
        // centred. Each present row adds its height plus a 4 * spacing gap (12 with spacing 3),
        // and the address, always last, adds no gap.
        this.textBoxX = 183;
        this.textBoxWidth = 136;
        String phoneText = this.cardData.contactNumber;
        int contentHeight = (phoneText == null || phoneText.equalsIgnoreCase("")) ? 0 : measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.palette[4], Paint.Align.LEFT, this.baseOffset - 3, this.typeface, 2) + (this.spacing * 4);
        String websiteText = this.cardData.website;
        if (websiteText != null && !websiteText.equalsIgnoreCase("")) {
            contentHeight += measureTextHeight(this.textBoxWidth, this.cardData.website, this.palette[4], Paint.Align.LEFT, this.baseOffset - 3, this.typeface, 2) + (this.spacing * 4);
        }
        String emailText = this.cardData.email;
        if (emailText != null && !emailText.equalsIgnoreCase("")) {
            contentHeight += measureTextHeight(this.textBoxWidth, this.cardData.email, this.palette[4], Paint.Align.LEFT, this.baseOffset - 3, this.typeface, 2) + (this.spacing * 4);
        }
        String addressText = this.cardData.address;
        if (addressText != null && !addressText.equalsIgnoreCase("")) {
            contentHeight += measureTextHeight(this.textBoxWidth, this.cardData.address, this.palette[4], Paint.Align.LEFT, this.baseOffset - 3, this.typeface, 2);
        }
        // Centre the contact block vertically on the card
        this.textBoxY = 104 - (contentHeight / 2);
        this.iconSize = 20;
        // A 44-pixel square in palette[7], from 277 to 321 by 140 to 184. It is 2 pixels larger on
        // each side than the 40-pixel profile bounds set next, so it shows as a frame around the
        // picture.
        addRect(277, 140, 321, 184, this.palette[7], Paint.Style.FILL, 0.0f);
        // loadImage is given the default profile resource and the stored photo path, and cropRect
        // receives that image with 0.
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 0));
        int profileSize = this.iconSize;
        profileDrawable.setBounds(299 - profileSize, 162 - profileSize, profileSize + 299, profileSize + 162);
        addBitmap(profileDrawable);
        String profileLink = this.cardData.profilePhotoPathLink;
        if (profileLink != null && !profileLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.profilePhotoPathLink;
            element.page = this.activePage;
            int size = this.iconSize;
            // The profile region starts at the picture's left edge 279, with y at its bottom 182
            // and width and height both 40.
            element.x = 299 - size;
            element.y = size + 162;
            element.height = size * 2;
            element.width = size * 2;
            elements.put("Profile_page1", element);
        }
        this.textBoxX = 40;
        // Moves the centred start down by 9 * spacing (27). For example, contact heights summing
        // to 60 give 104 - 30 = 74, which becomes 101.
        this.textBoxY += this.spacing * 9;
        this.textBoxWidth = 136;
        String phone = this.cardData.contactNumber;
        if (phone != null && !phone.equalsIgnoreCase("")) {
            int width = this.textBoxWidth;
            String text = this.cardData.contactNumber;
            int color = this.palette[4];
            Paint.Align align = Paint.Align.LEFT;
            int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 3, this.typeface, 2);
            int y = this.textBoxY;
            // The phone icon goes at x 30 with size 12, and its y comes from
            // TemplateHelpers.scaleThenSubtract on spacing and the row's vertical middle.
            // addIconElement may increment activePage for a row that is too low, so the text
            // region built after it then carries the later page number.
            addIconElement(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, (textHeight / 2) + y), 12, R.drawable.new_phone, "Contact_icon_page1", this.cardData.contactNumberLink, elements);
            int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.contactNumber, this.palette[4], align, this.baseOffset - 3, this.typeface, 2);
            String phoneLink = this.cardData.contactNumberLink;
            if (phoneLink != null && !phoneLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.contactNumber, this.palette[4], align, this.baseOffset - 3, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.contactNumberLink;
                element.page = this.activePage;
                element.x = 40;
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("Contact_Page1", element);
            }
            // The next row starts 12 below this one's bottom. Phone, email and website each
            // advance textBoxY only when drawn, so a missing row leaves no gap.
            this.textBoxY = bottom + (this.spacing * 4);
        }
        this.textBoxX = 40;
        this.textBoxWidth = 136;
        String email = this.cardData.email;
        if (email != null && !email.equalsIgnoreCase("")) {
            int width = this.textBoxWidth;
            String text = this.cardData.email;
            int color = this.palette[4];
            Paint.Align align = Paint.Align.LEFT;
            int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 3, this.typeface, 2);
            int y = this.textBoxY;
            addIconElement(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, (textHeight / 2) + y), 12, R.drawable.new_email, "Email_Icon_page1", this.cardData.emailLink, elements);
            int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.email, this.palette[4], align, this.baseOffset - 3, this.typeface, 2);
            String emailLink = this.cardData.emailLink;
            if (emailLink != null && !emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.email, this.palette[4], align, this.baseOffset - 3, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.emailLink;
                element.page = this.activePage;
                element.x = 40;
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("Email_page1", element);
            }
            this.textBoxY = bottom + (this.spacing * 4);
        }
        // The website draws in a 153-wide box and the address in a 170-wide box, while the
        // centring pass above measured both at 136.
        this.textBoxWidth = 153;
        String website = this.cardData.website;
        if (website != null && !website.equalsIgnoreCase("")) {
            int width = this.textBoxWidth;
            String text = this.cardData.website;
            int color = this.palette[3];
            Paint.Align align = Paint.Align.LEFT;
            int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 3, this.typeface, 2);
            int y = this.textBoxY;
            addIconElement(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, (textHeight / 2) + y), 12, R.drawable.new_website, "WebsiteIcon_page1", this.cardData.websiteLink, elements);
            int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website, this.palette[4], align, this.baseOffset - 3, this.typeface, 2);
            String websiteLink = this.cardData.websiteLink;
            if (websiteLink != null && !websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.website, this.palette[4], align, this.baseOffset - 3, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.websiteLink;
                element.page = this.activePage;
                element.x = 40;
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("Website_page1", element);
            }
            this.textBoxY = bottom + (this.spacing * 4);
        }
        this.textBoxWidth = 170;
        this.textBoxX = 40;
        String address = this.cardData.address;
        if (address != null && !address.equalsIgnoreCase("")) {
            int width = this.textBoxWidth;
            String text = this.cardData.address;
            int color = this.palette[4];
            Paint.Align align = Paint.Align.LEFT;
            int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 3, this.typeface, 2);
            int y = this.textBoxY;
            addIconElement(30, TemplateHelpers.scaleThenSubtract(this.spacing, 7, 4, (textHeight / 2) + y), 12, R.drawable.new_location, "Address_icon_page1", this.cardData.addressLink, elements);
            int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.address, this.palette[4], align, this.baseOffset - 3, this.typeface, 2);
            String addressLink = this.cardData.addressLink;
            if (addressLink != null && !addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.address, this.palette[3], align, this.baseOffset - 3, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.addressLink;
                element.page = this.activePage;
                element.x = 40;
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("Address_page1", element);
            }
        }
        // If nothing has changed activePage since the name, it is stepped here. The logo, company
        // name and tag line regions then carry a page number one above the front fields.
        if (startRow == this.activePage) {
            this.activePage++;
        }
        this.iconSize = 27;
        // The logo is cut with cropOval rather than cropRect. Bounds 143 to 197 by 18 to 72 centre
        // it at (170, 45) with half-extent 27.
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), cropOval(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0));
        int logoSize = this.iconSize;
        logoDrawable.setBounds(170 - logoSize, 45 - logoSize, logoSize + 170, logoSize + 45);
        addBitmap(logoDrawable);
        String logoLink = this.cardData.logoPhotoPathLink;
        if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.logoPhotoPathLink;
            element.page = this.activePage;
            int size = this.iconSize;
            element.x = 170 - size;
            // The logo region's y is the logo bottom, 72, and its width and height are 54.
            element.y = size + 45;
            element.height = size * 2;
            element.width = size * 2;
            elements.put("Logo_BarCode_page2", element);
        }
        this.textBoxX = 85;
        // The company name starts 2 * spacing below the logo bottom: 45 + 27 + 6 = 78.
        this.textBoxY = (this.spacing * 2) + this.iconSize + 45;
        this.textBoxWidth = 170;
        // Defaults to the company start, so the tag line still gets a position when there is no
        // company name.
        int companyBottom = this.textBoxY;
        String companyName = this.cardData.companyName;
        if (companyName != null && !companyName.equalsIgnoreCase("")) {
            int x = this.textBoxX;
            int y = this.textBoxY;
            int width = this.textBoxWidth;
            String upperCase = this.cardData.companyName.toUpperCase(Locale.ROOT);
            int color = this.palette[4];
            Paint.Align align = Paint.Align.CENTER;
            // The company name is upper-cased like the person's name and centred in the same 85 to
            // 255 box, so the region below centres on 170.
            int bottom = addText(x, y, width, upperCase, color, align, this.baseOffset + 4, (Typeface) this.boldTypeface, 3);
            companyBottom = bottom;
            String companyLink = this.cardData.companyNameLink;
            if (companyLink != null && !companyLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.companyName.toUpperCase(Locale.ROOT), this.palette[4], align, this.baseOffset + 4, (Typeface) this.boldTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.companyNameLink;
                element.page = this.activePage;
                element.x = 170 - (textWidth / 2);
                // This sum equals bottom, since its leading terms repeat the textBoxY set above.
                element.y = ((this.spacing * 2) + this.iconSize + 45) + (bottom - this.textBoxY);
                element.width = textWidth;
                element.height = bottom - this.textBoxY;
                elements.put("CompanyName", element);
            }
        }
        // The tag line top comes from TemplateHelpers.scaleThenOffset on spacing and
        // companyBottom, which is the company name's bottom, or 78 when there is none.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, companyBottom);
        String tagLine = this.cardData.tagLine;
        if (tagLine != null && !tagLine.equalsIgnoreCase("")) {
            int x = this.textBoxX;
            int y = this.textBoxY;
            int width = this.textBoxWidth;
            String text = this.cardData.tagLine;
            int color = this.palette[4];
            Paint.Align align = Paint.Align.CENTER;
            int bottom = addText(x, y, width, text, color, align, this.baseOffset - 4, (Typeface) this.boldTypeface, 3);
            String tagLineLink = this.cardData.tagLineLink;
            if (tagLineLink != null && !tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.tagLine, this.palette[4], align, this.baseOffset - 4, (Typeface) this.boldTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.tagLineLink;
                element.page = this.activePage;
                element.x = 170 - (textWidth / 2);
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("TagLine", element);
            }
        }
        // Passes every collected region to export with the "Horizontal" label. The layout time is
        // then logged under the details tag.
        export("Horizontal", elements);
        this.elapsedTime = System.currentTimeMillis() - this.startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Details");
    }

    /**
     * Lays out style 0. The first page gets a square profile picture centred at (289, 104), the
     * name, the designation over a coloured band, and contact rows with icons at x 23 on the left
     * half. After the page step the logo takes the profile's place, and the company name and tag
     * line are centred vertically on the left.
     */
    private void layoutStyleTwo(Context context) {
        this.startTime = System.currentTimeMillis();
        int startRow = this.activePage;
        LinkedHashMap elements = new LinkedHashMap();
        this.iconSize = 27;
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 0));
        int profileSize = this.iconSize;
        // Bounds 262 to 316 by 77 to 131. Style 0's drawPage paints a slightly larger square
        // behind this spot, sized from the same iconSize.
        profileDrawable.setBounds(289 - profileSize, 104 - profileSize, profileSize + 289, profileSize + 104);
        addBitmap(profileDrawable);
        String profileLink = this.cardData.profilePhotoPathLink;
        if (profileLink != null && !profileLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.profilePhotoPathLink;
            element.page = this.activePage;
            int size = this.iconSize;
            element.x = 289 - size;
            element.y = size + 104;
            element.height = size * 2;
            element.width = size * 2;
            elements.put("Profile_page1", element);
        }
        this.textBoxX = 13;
        // Bottom of the most recently placed text
        int textBottom = 16;
        this.textBoxY = 16;
        this.textBoxWidth = 149;
        String name = this.cardData.fullName;
        if (name != null && !name.equalsIgnoreCase("")) {
            int x = this.textBoxX;
            int y = this.textBoxY;
            int width = this.textBoxWidth;
            String upperCase = this.cardData.fullName.toUpperCase(Locale.ROOT);
            int color = this.palette[1];
            Paint.Align align = Paint.Align.CENTER;
            // The name box spans 13 to 162 with its middle at 87.5. That is why the region below
            // is centred on 88: textWidth 90 gives a left edge of 43.
            int bottom = addText(x, y, width, upperCase, color, align, this.baseOffset + 2, (Typeface) this.boldTypeface, 2);
            textBottom = bottom;
            this.currentY = bottom;
            String nameLink = this.cardData.fullNameLink;
            if (nameLink != null && !nameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.fullName.toUpperCase(Locale.ROOT), this.palette[1], align, this.baseOffset + 2, (Typeface) this.boldTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.fullNameLink;
                element.page = this.activePage;
                element.x = 88 - (textWidth / 2);
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("Name_Page1", element);
            }
        }
        int currentRow = this.activePage;
        if (startRow != currentRow) {
            startRow = currentRow;
        }
        // Follows textBottom, which is the name's bottom, or 16 when there is no name.
        this.textBoxY = textBottom + (this.spacing * 2);
        this.textBoxX = 13;
        this.textBoxWidth = 156;
        String designation = this.cardData.designation;
        if (designation != null && !designation.equalsIgnoreCase("")) {
            int width = this.textBoxWidth;
            String text = this.cardData.designation;
            int color = this.palette[4];
            Paint.Align align = Paint.Align.CENTER;
            // The designation is measured before drawing so the band can be added ahead of its
            // text. The band spans the full 0 to 170 width and reaches one spacing above and below
            // the measured height; with height 14 and textBoxY 50 it runs from 47 to 67.
            int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 1, (Typeface) this.boldTypeface, 2);
            // Band behind the designation
            Path path = new Path();
            path.moveTo(0.0f, this.textBoxY - this.spacing);
            path.lineTo(170.0f, this.textBoxY - this.spacing);
            path.lineTo(170.0f, this.textBoxY + textHeight + this.spacing);
            path.lineTo(0.0f, this.textBoxY + textHeight + this.spacing);
            path.close();
            addPath(path, this.palette[5], Paint.Style.FILL, 0.0f, null, null, null);
            int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation, this.palette[4], align, this.baseOffset - 1, (Typeface) this.boldTypeface, 2);
            textBottom = bottom;
            String designationLink = this.cardData.designationLink;
            if (designationLink != null && !designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.designation, this.palette[4], align, this.baseOffset - 1, (Typeface) this.boldTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.designationLink;
                element.page = this.activePage;
                // The designation box 13 to 169 has its middle at 91, which this region is centred
                // on.
                element.x = 91 - (textWidth / 2);
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("Designation_Page1", element);
            }
        }
        this.textBoxX = 27;
        // The phone row starts 8 * spacing (24) below whichever of designation or name last set
        // textBottom.
        this.textBoxY = (this.spacing * 8) + textBottom;
        this.textBoxWidth = 170;
        String phone = this.cardData.contactNumber;
        if (phone != null && !phone.equalsIgnoreCase("")) {
            int width = this.textBoxWidth;
            String text = this.cardData.contactNumber;
            int color = this.palette[4];
            Paint.Align align = Paint.Align.LEFT;
            int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 3, this.typeface, 2);
            int y = this.textBoxY;
            // Icons in this style sit at x 23 with size 12. Their y comes from
            // TemplateHelpers.scaleThenSubtract on spacing and the middle of the row's measured
            // text.
            addIconElement(23, TemplateHelpers.scaleThenSubtract(this.spacing, 3, 2, (textHeight / 2) + y), 12, R.drawable.new_phone, "Contact_icon_page1", this.cardData.contactNumberLink, elements);
            int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.contactNumber, this.palette[4], align, this.baseOffset - 3, this.typeface, 2);
            textBottom = bottom;
            String phoneLink = this.cardData.contactNumberLink;
            if (phoneLink != null && !phoneLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.contactNumber, this.palette[4], align, this.baseOffset - 3, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.contactNumberLink;
                element.page = this.activePage;
                element.x = 27;
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("Contact_Page1", element);
            }
        }
        this.textBoxX = 27;
        this.textBoxWidth = 170;
        String email = this.cardData.email;
        if (email != null && !email.equalsIgnoreCase("")) {
            this.currentY = this.textBoxY;
            // Email, website and address each start 3 * spacing (9) below textBottom, the bottom
            // of the last drawn row. With no phone, email therefore sits 9 rather than 24 below
            // the designation.
            this.textBoxY = textBottom + (this.spacing * 3);
            int width = this.textBoxWidth;
            String text = this.cardData.email;
            int color = this.palette[4];
            Paint.Align align = Paint.Align.LEFT;
            // Email and website pass 1 as the last argument to both measuring and drawing, where
            // phone and address pass 2. The icon's middle is therefore computed from the same text
            // layout that is drawn.
            int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 3, this.typeface, 1);
            int y = this.textBoxY;
            addIconElement(23, TemplateHelpers.scaleThenSubtract(this.spacing, 3, 2, (textHeight / 2) + y), 12, R.drawable.new_email, "Email_Icon_page1", this.cardData.emailLink, elements);
            int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.email, this.palette[4], align, this.baseOffset - 3, this.typeface, 1);
            textBottom = bottom;
            String emailLink = this.cardData.emailLink;
            if (emailLink != null && !emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.email, this.palette[4], align, this.baseOffset - 3, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.emailLink;
                element.page = this.activePage;
                element.x = 27;
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("Email_page1", element);
            }
        }
        String website = this.cardData.website;
        if (website != null && !website.equalsIgnoreCase("")) {
            this.textBoxY = textBottom + (this.spacing * 3);
            int width = this.textBoxWidth;
            String text = this.cardData.website;
            int color = this.palette[3];
            Paint.Align align = Paint.Align.LEFT;
            int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 3, this.typeface, 1);
            int y = this.textBoxY;
            addIconElement(23, TemplateHelpers.scaleThenSubtract(this.spacing, 3, 2, (textHeight / 2) + y), 12, R.drawable.new_website, "WebsiteIcon_page1", this.cardData.websiteLink, elements);
            int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website, this.palette[4], align, this.baseOffset - 3, this.typeface, 1);
            textBottom = bottom;
            String websiteLink = this.cardData.websiteLink;
            if (websiteLink != null && !websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.website, this.palette[4], align, this.baseOffset - 3, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.websiteLink;
                element.page = this.activePage;
                element.x = 27;
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("Website_page1", element);
            }
        }
        this.textBoxX = 27;
        String address = this.cardData.address;
        if (address != null && !address.equalsIgnoreCase("")) {
            this.textBoxY = textBottom + (this.spacing * 3);
            int width = this.textBoxWidth;
            String text = this.cardData.address;
            int color = this.palette[4];
            Paint.Align align = Paint.Align.LEFT;
            int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 3, this.typeface, 2);
            int y = this.textBoxY;
            addIconElement(23, TemplateHelpers.scaleThenSubtract(this.spacing, 3, 2, (textHeight / 2) + y), 12, R.drawable.new_location, "Address_icon_page1", this.cardData.addressLink, elements);
            // textBottom is not updated after the address, because nothing in the contact column
            // follows it.
            int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.address, this.palette[4], align, this.baseOffset - 3, this.typeface, 2);
            String addressLink = this.cardData.addressLink;
            if (addressLink != null && !addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.address, this.palette[3], align, this.baseOffset - 3, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.addressLink;
                element.page = this.activePage;
                element.x = 27;
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("Address_page1", element);
            }
        }
        // Same page step as in layoutStyleOne, so the logo, company and tag line regions carry the
        // next page number.
        if (startRow == this.activePage) {
            this.activePage++;
        }
        // iconSize is still 27, so the logo gets the same 262 to 316 by 77 to 131 bounds as the
        // profile, on the next page.
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0));
        int logoSize = this.iconSize;
        logoDrawable.setBounds(289 - logoSize, 104 - logoSize, logoSize + 289, logoSize + 104);
        addBitmap(logoDrawable);
        String logoLink = this.cardData.logoPhotoPathLink;
        if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.logoPhotoPathLink;
            element.page = this.activePage;
            int size = this.iconSize;
            element.x = 289 - size;
            element.y = size + 104;
            element.height = size * 2;
            element.width = size * 2;
            elements.put("Profile_BarCode_page2", element);
        }
        this.textBoxY = 72;
        this.textBoxWidth = 136;
        String companyText = this.cardData.companyName;
        // The company name and tag line are measured together so the pair can be centred on the
        // 208-high card. For example, heights 30 and 20 give a start of (208 - 50) / 2 = 79.
        int contentHeight = (companyText == null || companyText.equalsIgnoreCase("")) ? 0 : measureTextHeight(this.textBoxWidth, this.cardData.companyName, this.palette[1], Paint.Align.CENTER, this.baseOffset + 4, (Typeface) this.boldTypeface, 3);
        String tagLineText = this.cardData.tagLine;
        if (tagLineText != null && !tagLineText.equalsIgnoreCase("")) {
            contentHeight += measureTextHeight(this.textBoxWidth, this.cardData.tagLine, this.palette[4], Paint.Align.CENTER, this.baseOffset - 3, (Typeface) this.boldTypeface, 3);
        }
        this.textBoxX = 34;
        // Centre company name and tag line vertically on the card
        int companyBottom = (208 - contentHeight) / 2;
        this.textBoxY = companyBottom;
        this.currentY = companyBottom;
        this.textBoxWidth = 190;
        String companyName = this.cardData.companyName;
        if (companyName != null && !companyName.equalsIgnoreCase("")) {
            int x = this.textBoxX;
            int y = this.textBoxY;
            int width = this.textBoxWidth;
            String text = this.cardData.companyName;
            int color = this.palette[1];
            Paint.Align align = Paint.Align.CENTER;
            int bottom = addText(x, y, width, text, color, align, this.baseOffset + 4, (Typeface) this.boldTypeface, 3);
            // companyBottom holds the centred start until a company name is drawn. With no
            // company, the tag line is therefore placed relative to that start.
            companyBottom = bottom;
            String companyLink = this.cardData.companyNameLink;
            if (companyLink != null && !companyLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.companyName, this.palette[1], align, this.baseOffset + 4, (Typeface) this.boldTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.companyNameLink;
                element.page = this.activePage;
                // The 190-wide box starting at 34 has its middle at 129, which both the company
                // and tag line regions centre on.
                element.x = 129 - (textWidth / 2);
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("CompanyName_page2", element);
            }
        }
        // The tag line top comes from TemplateHelpers.scaleThenOffset on spacing and the company
        // bottom, as in style 1.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, companyBottom);
        String tagLine = this.cardData.tagLine;
        if (tagLine != null && !tagLine.equalsIgnoreCase("")) {
            int x = this.textBoxX;
            int y = this.textBoxY;
            int width = this.textBoxWidth;
            String text = this.cardData.tagLine;
            int color = this.palette[4];
            Paint.Align align = Paint.Align.CENTER;
            int bottom = addText(x, y, width, text, color, align, this.baseOffset - 3, (Typeface) this.boldTypeface, 3);
            String tagLineLink = this.cardData.tagLineLink;
            if (tagLineLink != null && !tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(this.cardData.tagLine, this.palette[4], align, this.baseOffset - 3, (Typeface) this.boldTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.tagLineLink;
                element.page = this.activePage;
                element.x = 129 - (textWidth / 2);
                int top = this.textBoxY;
                element.y = (bottom - top) + top;
                element.width = textWidth;
                element.height = bottom - top;
                elements.put("TagLine_page2", element);
            }
        }
        export("Horizontal", elements);
        this.elapsedTime = System.currentTimeMillis() - this.startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Details");
    }

    /**
     * Every branch creates the bitmap through init with 340 and 208, reads the card data, loads
     * Lato-Regular from the app assets, and sets spacing 3, left 12, margin 1 and baseOffset 12
     * before the layout runs. The branches differ only in the fonts, the objects stored in
     * boldTypeface and blurMask, and the palette. The bitmap returned is the one init produced.
     */
    public final Bitmap render(Context context, Activity activity, boolean firstFlag, boolean secondFlag, RenderRequest renderRequest) {
        Bitmap bitmap;
        switch (this.style) {
            case 0:
                // init runs before this call sets the palette and card data, so it sees whatever
                // those fields held before.
                bitmap = init(context, firstFlag, secondFlag, 340, 208);
                this.cardData = (CardData) renderRequest.data;
                this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.boldTypeface = Typeface.create(this.typeface, Typeface.BOLD);
                // The blur radius of 100 is applied in drawPage to the large background circle
                // only.
                this.blurMask = new BlurMaskFilter(100.0f, BlurMaskFilter.Blur.NORMAL);
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.baseOffset = 12;
                // Six colours. drawPage uses indices 0 to 3. The style 0 layout and its icons use
                // 1, 3, 4 and 5.
                this.palette = new int[]{Color.parseColor("#373b3c"), Color.parseColor("#B3f20808"), Color.parseColor("#151918"), Color.parseColor("#000000"), Color.parseColor("#ffffff"), Color.parseColor("#4c0200")};
                layoutStyleThree(context);
                break;
            case 1:
                bitmap = init(context, firstFlag, secondFlag, 340, 208);
                this.cardData = (CardData) renderRequest.data;
                this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.boldTypeface = Typeface.create(this.typeface, Typeface.BOLD);
                this.blurMask = new RectF();
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.baseOffset = 12;
                // Eight colours. The profile frame and the style 1 icon circles read index 7, and
                // the background shadow reads index 6.
                this.palette = new int[]{Color.parseColor("#d46024"), Color.parseColor("#24282c"), Color.parseColor("#4a7173"), Color.parseColor("#2a3e3f"), Color.parseColor("#c8e5e4"), Color.parseColor("#4c0200"), Color.parseColor("#000000"), Color.parseColor("#eeede6")};
                layoutStyleThree(context);
                break;
            default:
                bitmap = init(context, firstFlag, secondFlag, 340, 208);
                this.cardData = (CardData) renderRequest.data;
                this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                // The default style draws all its text in bold by making the regular field itself
                // bold. boldTypeface holds a RectF here and is never cast to Typeface in this
                // style.
                this.typeface = Typeface.create(this.typeface, Typeface.BOLD);
                // drawPage's default branch reuses this RectF for the full-card background fill.
                this.boldTypeface = new RectF();
                this.blurMask = new BlurMaskFilter(100.0f, BlurMaskFilter.Blur.NORMAL);
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.baseOffset = 12;
                // Six colours. The default drawPage uses indices 0 to 4, its layout and icons use
                // 3, 4 and 5, and drawCornerMotif uses 1.
                this.palette = new int[]{Color.parseColor("#30333f"), Color.parseColor("#4c4e5d"), Color.parseColor("#07bdbf"), Color.parseColor("#fefefd"), Color.parseColor("#f5cc52"), Color.parseColor("#cbfafe")};
                layoutStyleThree(context);
                break;
        }
        return bitmap;
    }

    @Override
    public final void drawPage(int page) {
        switch (this.style) {
            case 0: {
                this.startTime = System.currentTimeMillis();
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setAntiAlias(true);
                RectF background = new RectF();
                // The full 340 by 208 rectangle is filled first, so every later shape is drawn on
                // top of it.
                background.set(0.0f, 0.0f, 340.0f, 208.0f);
                this.paint.setColor(this.palette[2]);
                this.canvas.drawRect(background, this.paint);
                // The blur filter applies to the circle only: the reset after it removes the
                // filter, so the rays are drawn sharp.
                this.paint.setMaskFilter((BlurMaskFilter) this.blurMask);
                this.paint.setColor(this.palette[0]);
                // The circle radius is 40 * spacing, 120 with spacing 3, centred at (204, 104).
                this.canvas.drawCircle(204.0f, 104.0f, this.spacing * 40, this.paint);
                this.paint.reset();
                this.paint.setAntiAlias(true);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(5.0f);
                this.paint.setColor(this.palette[1]);
                // The shadow uses spacing 3: blur 7.5, offset (-1.5, 1.5), in palette[3].
                this.paint.setShadowLayer(this.spacing * 2.5f, (-this.spacing) / 2.0f, this.spacing / 2.0f, this.palette[3]);
                // Rays fanning out from the profile frame
                for (int degrees = 110; degrees < 230; degrees += 10) {
                    Double angle = Double.valueOf((degrees * 3.141592653589793d) / 180.0d);
                    float endX = (float) ((Math.sin(angle.doubleValue()) * (this.spacing * 48)) + 289.0d);
                    float endY = (float) ((Math.cos(angle.doubleValue()) * (this.spacing * 48)) + 104.0d);
                    this.path.reset();
                    this.path.moveTo(289.0f, 104.0f);
                    this.path.lineTo(endX, endY);
                    this.canvas.drawPath(this.path, this.paint);
                }
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(5.0f);
                this.paint.setColor(this.palette[3]);
                float shadowSpacing = this.spacing;
                this.paint.setShadowLayer(shadowSpacing * 2.5f, shadowSpacing / 2.0f, shadowSpacing / 2.0f, this.palette[3]);
                // A second fan from 320 to 420 degrees, eleven rays. 360 degrees points straight
                // down to (289, 248), and the gaps between the fans leave the sides of the centre
                // without rays.
                for (int degrees = 320; degrees < 430; degrees += 10) {
                    Double angle = Double.valueOf((degrees * 3.141592653589793d) / 180.0d);
                    float endX = (float) ((Math.sin(angle.doubleValue()) * (this.spacing * 48)) + 289.0d);
                    float endY = (float) ((Math.cos(angle.doubleValue()) * (this.spacing * 48)) + 104.0d);
                    this.path.reset();
                    this.path.moveTo(289.0f, 104.0f);
                    this.path.lineTo(endX, endY);
                    this.canvas.drawPath(this.path, this.paint);
                }
                this.paint.setAntiAlias(true);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(this.palette[2]);
                this.paint.setShadowLayer(5.0f, -2.0f, -2.0f, this.palette[3]);
                Canvas canvas = this.canvas;
                // half is iconSize * 12 / 10.0. After layoutStyleTwo iconSize is 27, which gives
                // 32.4 and a square from 256.6 to 321.4. That is 5.4 beyond the profile picture on
                // each side.
                float half = (this.iconSize * 12) / 10.0f;
                canvas.drawRect(289.0f - half, 104.0f - half, half + 289.0f, half + 104.0f, this.paint);
                // reset clears the shadow layer so it does not carry into later drawing with this
                // paint.
                this.paint.reset();
                this.elapsedTime = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background__detail");
                break;
            }
            case 1: {
                this.startTime = System.currentTimeMillis();
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setAntiAlias(true);
                // The paint is not reset inside this branch, so every path below keeps this shadow
                // in palette[6].
                this.paint.setShadowLayer(this.spacing * 5, (-this.spacing) / 2.0f, this.spacing / 2.0f, this.palette[6]);
                this.paint.setColor(this.palette[0]);
                this.path.reset();
                // With spacing 3 this triangle fills the bottom-right corner at (340, 58), (340,
                // 208) and (190, 208).
                this.path.moveTo(340.0f, 208 - (this.spacing * 50));
                this.path.lineTo(340.0f, 208.0f);
                this.path.lineTo(340 - (this.spacing * 50), 208.0f);
                this.path.close();
                this.canvas.drawPath(this.path, this.paint);
                this.paint.setColor(this.palette[1]);
                this.path.reset();
                // A triangle at (325, 208), (190, 208) and (265, 133), drawn inside that corner.
                this.path.moveTo(340 - (this.spacing * 5), 208.0f);
                this.path.lineTo(340 - (this.spacing * 50), 208.0f);
                this.path.lineTo(340 - (this.spacing * 25), 208 - (this.spacing * 25));
                this.path.close();
                this.canvas.drawPath(this.path, this.paint);
                this.paint.setColor(this.palette[2]);
                this.path.reset();
                // A quadrilateral from (45, 0) down to (220, 178), across to (340, 58) and up to
                // the top-right corner (340, 0).
                this.path.moveTo(this.spacing * 15, 0.0f);
                this.path.lineTo(340 - (this.spacing * 40), 208 - (this.spacing * 10));
                this.path.lineTo(340.0f, 208 - (this.spacing * 50));
                this.path.lineTo(340.0f, 0.0f);
                this.path.close();
                this.canvas.drawPath(this.path, this.paint);
                this.paint.setColor(this.palette[1]);
                this.path.reset();
                // A thin band from the top edge at 310 and 295 down to (152, 136) and (164, 136).
                this.path.moveTo(340 - (this.spacing * 10), 0.0f);
                this.path.lineTo(340 - (this.spacing * 15), 0.0f);
                this.path.lineTo(170.0f - (this.spacing * 6), 208 - (this.spacing * 24));
                this.path.lineTo(170.0f - (this.spacing * 2), 208 - (this.spacing * 24));
                this.path.close();
                this.canvas.drawPath(this.path, this.paint);
                this.paint.setColor(this.palette[1]);
                this.path.reset();
                // Starts at (45, 0) and (135, 0). The third corner comes from
                // TemplateHelpers.lineToScaled.
                this.path.moveTo(this.spacing * 15, 0.0f);
                this.path.lineTo(this.spacing * 45, 0.0f);
                TemplateHelpers.lineToScaled(this.spacing, 2.0f, this.spacing * 14, this.path, this.spacing * 29);
                this.path.close();
                this.canvas.drawPath(this.path, this.paint);
                this.paint.setColor(this.palette[3]);
                this.path.reset();
                // The left region (45, 0), (220, 178), (190, 208), (0, 208), (0, 0) in palette[3]
                // meets the earlier shapes along the same diagonal and shares the corner (190,
                // 208) with the first triangle.
                this.path.moveTo(this.spacing * 15, 0.0f);
                this.path.lineTo(340 - (this.spacing * 40), 208 - (this.spacing * 10));
                this.path.lineTo(340 - (this.spacing * 50), 208.0f);
                this.path.lineTo(0.0f, 208.0f);
                this.path.lineTo(0.0f, 0.0f);
                this.path.close();
                this.canvas.drawPath(this.path, this.paint);
                this.paint.setColor(this.palette[0]);
                this.path.reset();
                // A small triangle at (0, 208), (18, 208) and (0, 190) in palette[0].
                this.path.moveTo(0.0f, 208.0f);
                this.path.lineTo(this.spacing * 6, 208.0f);
                this.path.lineTo(0.0f, 208 - (this.spacing * 6));
                this.path.close();
                this.canvas.drawPath(this.path, this.paint);
                this.elapsedTime = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background__detail");
                break;
            }
            default: {
                this.startTime = System.currentTimeMillis();
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setAntiAlias(true);
                ((RectF) this.boldTypeface).set(0.0f, 0.0f, 340.0f, 208.0f);
                this.paint.setColor(this.palette[0]);
                this.canvas.drawRect((RectF) this.boldTypeface, this.paint);
                if (page == 1) {
                    // Motifs along the top and bottom edges
                    for (float offset = 0.0f; offset <= 340.0f; offset += this.spacing * 12.8f) {
                        drawCornerMotif((this.spacing * 6.5f) + offset, this.spacing * 6.5f, this.spacing * 4.5f);
                        drawCornerMotif((this.spacing * 6.5f) + offset, 208.0f - (this.spacing * 6.5f), this.spacing * 4.5f);
                    }
                    // CornerPathEffect with radius 8 * spacing (24) rounds the joins of the bands
                    // drawn next. FILL_AND_STROKE with stroke width 0 fills each outline.
                    CornerPathEffect cornerPathEffect = new CornerPathEffect(this.spacing * 8);
                    this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    this.paint.setStrokeWidth(0.0f);
                    this.paint.setColor(this.palette[3]);
                    this.paint.setPathEffect(cornerPathEffect);
                    this.path.reset();
                    // The first band, in palette[3]: its left edge runs down from (137, 0) through
                    // x 170, 188, 194 and 197 at y 52, 104, 156 and 208. It comes back up through
                    // the TemplateHelpers calls, and repeated points add no area.
                    this.path.moveTo(170.0f - (this.spacing * 11), 0.0f);
                    this.path.lineTo(170.0f, 52.0f);
                    this.path.lineTo((this.spacing * 6) + 170.0f, 104.0f);
                    this.path.lineTo((this.spacing * 8) + 170.0f, 156.0f);
                    this.path.lineTo((this.spacing * 9) + 170.0f, 208.0f);
                    this.path.lineTo((this.spacing * 9) + 170.0f, 208.0f);
                    this.path.lineTo((this.spacing * 12) + 170.0f, 208.0f);
                    this.path.lineTo((this.spacing * 12) + 170.0f, 208.0f);
                    TemplateHelpers.lineToScaled(this.spacing, 10.75f, 170.0f, this.path, 156.0f);
                    TemplateHelpers.lineToScaled(this.spacing, 8.5f, 170.0f, this.path, 104.0f);
                    this.path.lineTo((this.spacing * 2) + 170.0f, 52.0f);
                    TemplateHelpers.lineToReversed(this.spacing, 9.25f, 170.0f, this.path, 0.0f);
                    TemplateHelpers.lineToReversed(this.spacing, 9.25f, 170.0f, this.path, 0.0f);
                    this.path.lineTo(170.0f - (this.spacing * 11), 0.0f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.palette[4]);
                    this.path.reset();
                    // The second band, in palette[4], lies just right of the first. It runs from
                    // (146, 0) through (179, 52) to (209, 208) and (218, 208) along the bottom.
                    this.path.moveTo(170.0f - (this.spacing * 8), 0.0f);
                    this.path.lineTo((this.spacing * 3) + 170.0f, 52.0f);
                    TemplateHelpers.lineToScaled(this.spacing, 9.5f, 170.0f, this.path, 104.0f);
                    this.path.lineTo((this.spacing * 12) + 170.0f, 156.0f);
                    this.path.lineTo((this.spacing * 13) + 170.0f, 208.0f);
                    this.path.lineTo((this.spacing * 13) + 170.0f, 208.0f);
                    this.path.lineTo((this.spacing * 16) + 170.0f, 208.0f);
                    this.path.lineTo((this.spacing * 16) + 170.0f, 208.0f);
                    TemplateHelpers.lineToScaled(this.spacing, 14.75f, 170.0f, this.path, 156.0f);
                    this.path.lineTo((this.spacing * 12) + 170.0f, 104.0f);
                    this.path.lineTo((this.spacing * 5) + 170.0f, 52.0f);
                    TemplateHelpers.lineToReversed(this.spacing, 6.25f, 170.0f, this.path, 0.0f);
                    TemplateHelpers.lineToReversed(this.spacing, 6.25f, 170.0f, this.path, 0.0f);
                    this.path.lineTo(170.0f - (this.spacing * 8), 0.0f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.palette[2]);
                    this.path.reset();
                    // The palette[2] area starts at the second band's right edge and closes
                    // through (340, 0) and (340, 208), covering everything to the right of the
                    // bands.
                    this.path.moveTo((this.spacing * 16) + 170.0f, 208.0f);
                    TemplateHelpers.lineToScaled(this.spacing, 14.75f, 170.0f, this.path, 156.0f);
                    this.path.lineTo((this.spacing * 12) + 170.0f, 104.0f);
                    this.path.lineTo((this.spacing * 5) + 170.0f, 52.0f);
                    TemplateHelpers.lineToReversed(this.spacing, 6.25f, 170.0f, this.path, 0.0f);
                    TemplateHelpers.lineToReversed(this.spacing, 6.25f, 170.0f, this.path, 0.0f);
                    this.path.lineTo(340.0f, 0.0f);
                    this.path.lineTo(340.0f, 0.0f);
                    this.path.lineTo(340.0f, 208.0f);
                    this.path.lineTo(340.0f, 208.0f);
                    this.path.lineTo((this.spacing * 16) + 170.0f, 208.0f);
                    this.canvas.drawPath(this.path, this.paint);
                    // reset removes the path effect and fill style so later drawing with this
                    // paint is not affected. Anti-aliasing is then set again.
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                }
                if (page == 2) {
                    // Two columns of motifs along the left and right edges
                    for (float rowOffset = 0.0f; rowOffset <= 208.0f; rowOffset += this.spacing * 13.8f) {
                        for (float columnOffset = 0.0f; columnOffset < 25.6f * this.spacing; columnOffset += this.spacing * 12.8f) {
                            drawCornerMotif((this.spacing * 6.5f) + columnOffset, (this.spacing * 7) + rowOffset, this.spacing * 4.5f);
                            drawCornerMotif((340.0f - columnOffset) - (this.spacing * 6.5f), (this.spacing * 7) + rowOffset, this.spacing * 4.5f);
                        }
                    }
                    // The bands use the same rounding as page 1 but run along the bottom edge. The
                    // palette[3] outline mixes TemplateHelpers.moveToAbove and lineToAbove calls,
                    // measured from 208, with fixed points (85, 178), (170, 181) and (255, 175).
                    CornerPathEffect cornerPathEffect = new CornerPathEffect(this.spacing * 8);
                    this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    this.paint.setStrokeWidth(0.0f);
                    this.paint.setColor(this.palette[3]);
                    this.paint.setPathEffect(cornerPathEffect);
                    this.path.reset();
                    TemplateHelpers.moveToAbove(this.spacing, 3.5f, 208.0f, this.path, 0.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 8.5f, 208.0f, this.path, 42.5f);
                    this.path.lineTo(85.0f, 208 - (this.spacing * 10));
                    this.path.lineTo(170.0f, 208 - (this.spacing * 9));
                    this.path.lineTo(255.0f, 208 - (this.spacing * 11));
                    TemplateHelpers.lineToAbove(this.spacing, 17.5f, 208.0f, this.path, 340.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 17.5f, 208.0f, this.path, 340.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 20.5f, 208.0f, this.path, 340.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 20.5f, 208.0f, this.path, 340.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 13.75f, 208.0f, this.path, 255.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 11.25f, 208.0f, this.path, 170.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 11.75f, 208.0f, this.path, 85.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 10.25f, 208.0f, this.path, 42.5f);
                    TemplateHelpers.lineToAbove(this.spacing, 5.5f, 208.0f, this.path, 0.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 5.5f, 208.0f, this.path, 0.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 3.5f, 208.0f, this.path, 0.0f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.palette[4]);
                    this.path.reset();
                    // The palette[4] band starts at (0, 202) and (42.5, 187) and closes along the
                    // bottom edge back to (0, 202).
                    this.path.moveTo(0.0f, 208 - (this.spacing * 2));
                    this.path.lineTo(42.5f, 208 - (this.spacing * 7));
                    TemplateHelpers.lineToAbove(this.spacing, 8.5f, 208.0f, this.path, 85.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 7.5f, 208.0f, this.path, 170.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 9.25f, 208.0f, this.path, 255.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 15.5f, 208.0f, this.path, 340.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 15.5f, 208.0f, this.path, 340.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 7.75f, 208.0f, this.path, 255.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 5.5f, 208.0f, this.path, 170.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 6.25f, 208.0f, this.path, 85.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 4.25f, 208.0f, this.path, 42.5f);
                    this.path.lineTo(this.spacing * 5, 208.0f);
                    this.path.lineTo(this.spacing * 5, 208.0f);
                    this.path.lineTo(0.0f, 208.0f);
                    this.path.lineTo(0.0f, 208.0f);
                    this.path.lineTo(0.0f, 208 - (this.spacing * 2));
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.palette[2]);
                    this.path.reset();
                    // The palette[2] area runs from the right edge along the lower side of the
                    // palette[4] band to (15, 208), then along the bottom edge to (340, 208).
                    TemplateHelpers.moveToAbove(this.spacing, 15.5f, 208.0f, this.path, 340.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 7.75f, 208.0f, this.path, 255.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 5.5f, 208.0f, this.path, 170.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 6.25f, 208.0f, this.path, 85.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 4.25f, 208.0f, this.path, 42.5f);
                    this.path.lineTo(this.spacing * 5, 208.0f);
                    this.path.lineTo(this.spacing * 5, 208.0f);
                    this.path.lineTo(340.0f, 208.0f);
                    this.path.lineTo(340.0f, 208.0f);
                    TemplateHelpers.lineToAbove(this.spacing, 15.5f, 208.0f, this.path, 340.0f);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                }
                this.elapsedTime = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background__detail");
                break;
            }
        }
    }

    /**
     * Draws one stroked ornament centred at (cx, cy): a square of half-side radius, the same
     * square turned 45 degrees, rings of radius / 5 and radius / 3, and eight dots of radius / 8
     * at 3/4 radius. It overwrites the shared paint's colour, style and stroke width. With radius
     * 13.5 the dots sit 10.125 from the centre.
     */
    public final void drawCornerMotif(float cx, float cy, float radius) {
        this.paint.setColor(this.palette[1]);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(1.0f);
        this.canvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, this.paint);
        // save and restore bracket the rotation, so only the second square is turned and later
        // drawing uses the unrotated canvas.
        this.canvas.save();
        this.canvas.rotate(45.0f, cx, cy);
        this.canvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, this.paint);
        this.canvas.restore();
        this.canvas.drawCircle(cx, cy, radius / 5.0f, this.paint);
        this.canvas.drawCircle(cx, cy, radius / 3.0f, this.paint);
        // Eight small dots around the centre
        for (int degrees = 0; degrees < 360; degrees += 45) {
            double angle = (degrees * 3.141592653589793d) / 180.0d;
            double distance = (radius * 3.0f) / 4.0f;
            this.canvas.drawCircle((float) TemplateHelpers.cosineOffset(angle, distance, cx), (float) TemplateHelpers.sineOffset(angle, distance, cy), radius / 8.0f, this.paint);
        }
    }

    /**
     * Adds one contact icon and, when link is non-empty, its region under key. When y + size / 4 +
     * size reaches 340 - margin, activePage is incremented and the icon goes at y = margin instead
     * of y. With margin 1 and size 12 that happens once y + 15 >= 339, that is y >= 324. Each
     * style draws the icon and sizes its region differently.
     */
    public final void addIconElement(int x, int y, int size, int iconRes, String key, String link, LinkedHashMap elements) {
        int iconY;
        switch (this.style) {
            case 0: {
                // Past the limit the row counter advances and the icon starts at the margin
                iconY = this.margin;
                if (((size / 4) + y) + size >= 340 - this.margin) {
                    this.activePage++;
                } else {
                    iconY = y;
                }
                int half = (size * 50) / 100;
                // Half is size * 50 / 100, which is 6 for size 12. addDrawable therefore gets x -
                // 6, iconY + 6 and 6, drawn in palette[1].
                addDrawable(x - half, iconY + (size / 2), half, iconRes, this.palette[1], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = this.activePage;
                    // The region lies left of x and is 1.5 * size wide, 18 for size 12, with y at
                    // the icon's bottom, iconY + size.
                    element.x = x - ((size * 3) / 2);
                    element.y = iconY + size;
                    element.width = (size * 3) / 2;
                    element.height = size;
                    elements.put(key, element);
                    break;
                }
                break;
            }
            case 1: {
                iconY = this.margin;
                if (((size / 4) + y) + size >= 340 - this.margin) {
                    this.activePage++;
                } else {
                    iconY = y;
                }
                // A palette[7] filled circle of size * 80 / 100 (9 for size 12, by integer
                // division) goes under a palette[0] icon of size * 60 / 100 (7), both placed from
                // the TemplateHelpers.scaleThenSubtract result.
                int centerX = TemplateHelpers.scaleThenSubtract(size, 50, 100, x);
                addCircle(centerX, iconY + (size / 2), (size * 80) / 100, this.palette[7], Paint.Style.FILL, 0.0f);
                addDrawable(centerX, iconY + (size / 2), (size * 60) / 100, iconRes, this.palette[0], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = this.activePage;
                    element.x = x - size;
                    element.y = iconY + size;
                    element.width = size;
                    element.height = size;
                    elements.put(key, element);
                    break;
                }
                break;
            }
            default: {
                iconY = this.margin;
                if (((size / 4) + y) + size >= 340 - this.margin) {
                    this.activePage++;
                } else {
                    iconY = y;
                }
                int half = (size * 50) / 100;
                // The default style draws icons in palette[5], the last entry of its six colours.
                // For size 14 half is 7.
                addDrawable(x - half, iconY + (size / 2), half, iconRes, this.palette[5], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = this.activePage;
                    // The region spans size to the left of x, one icon size square, with y at the
                    // icon's bottom.
                    element.x = x - size;
                    element.y = iconY + size;
                    element.width = size;
                    element.height = size;
                    elements.put(key, element);
                    break;
                }
                break;
            }
        }
    }

    /**
     * The layout entry point called by render. Style 0 delegates to layoutStyleTwo and style 1 to
     * layoutStyleOne. Any other style runs the layout below: the profile picture at lower right,
     * the name, designation and contact rows first, then the logo, company name and tag line on
     * the next page.
     */
    public final void layoutStyleThree(Context context) {
        switch (this.style) {
            case 0:
                layoutStyleTwo(context);
                break;
            case 1:
                layoutStyleOne(context);
                break;
            default: {
                this.startTime = System.currentTimeMillis();
                int startRow = this.activePage;
                LinkedHashMap elements = new LinkedHashMap();
                this.iconSize = 23;
                float profileSize = this.iconSize;
                // The profile centre x is (int)(340 - 2.25 * 23) = 288 and the centre y is
                // (int)(208 - 1.7 * 23) = 168, giving bounds 265 to 311 by 145 to 191. textBoxX
                // holds the centre x until the name resets it.
                this.textBoxX = (int) (340.0f - (2.25f * profileSize));
                int profileY = (int) (208.0f - (profileSize * 1.7f));
                BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 0));
                int profileX = this.textBoxX;
                int radius = this.iconSize;
                profileDrawable.setBounds(profileX - radius, profileY - radius, profileX + radius, radius + profileY);
                addBitmap(profileDrawable);
                String profileLink = this.cardData.profilePhotoPathLink;
                if (profileLink != null && !profileLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = this.cardData.profilePhotoPathLink;
                    element.page = this.activePage;
                    element.x = this.textBoxX - this.iconSize;
                    element.y = profileY + this.iconSize;
                    int size = this.iconSize;
                    element.height = size * 2;
                    element.width = size * 2;
                    elements.put("Barcode_Page1", element);
                }
                this.textBoxX = 207;
                this.textBoxWidth = 129;
                this.textBoxY = 31;
                this.currentY = 31;
                String name = this.cardData.fullName;
                if (name != null && !name.equalsIgnoreCase("")) {
                    int x = this.textBoxX;
                    int y = this.textBoxY;
                    int width = this.textBoxWidth;
                    String upperCase = this.cardData.fullName.toUpperCase(Locale.ROOT);
                    int color = this.palette[5];
                    Paint.Align align = Paint.Align.LEFT;
                    // The name is drawn left-aligned at (207, 31) in a 129-wide box, so its region
                    // starts at x 207 rather than being centred.
                    int bottom = addText(x, y, width, upperCase, color, align, this.baseOffset + 4, this.typeface, 2);
                    this.currentY = bottom;
                    String nameLink = this.cardData.fullNameLink;
                    if (nameLink != null && !nameLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.fullName.toUpperCase(Locale.ROOT), this.palette[5], align, this.baseOffset + 4, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.fullNameLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int top = this.textBoxY;
                        element.y = (bottom - top) + top;
                        element.width = textWidth;
                        element.height = bottom - top;
                        elements.put("Name_Page1", element);
                    }
                    // Underline below the name
                    int lineY = this.currentY + this.spacing;
                    this.currentY = lineY;
                    int lineX = this.textBoxX;
                    this.currentY = addLine(lineX, this.textBoxWidth + lineX, lineY, lineY, this.palette[4], Paint.Style.STROKE, 2.0f) + this.spacing;
                }
                this.textBoxY = this.currentY;
                String designation = this.cardData.designation;
                if (designation != null && !designation.equalsIgnoreCase("")) {
                    int x = this.textBoxX;
                    int y = this.textBoxY;
                    int width = this.textBoxWidth;
                    String text = this.cardData.designation;
                    int color = this.palette[5];
                    Paint.Align align = Paint.Align.LEFT;
                    int bottom = addText(x, y, width, text, color, align, this.baseOffset, this.typeface, 2);
                    String designationLink = this.cardData.designationLink;
                    if (designationLink != null && !designationLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.designation, this.palette[5], align, this.baseOffset, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.designationLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int top = this.textBoxY;
                        element.y = (bottom - top) + top;
                        element.width = textWidth;
                        element.height = bottom - top;
                        elements.put("Designation_Page1", element);
                    }
                }
                this.textBoxX = 34;
                this.textBoxWidth = 132;
                String phoneText = this.cardData.contactNumber;
                // Phone, website and email heights each add a 2 * spacing (6) gap. The address is
                // measured with 3 as the last argument, as it is drawn, and adds no gap. The total
                // then centres the column on 104.
                int contentHeight = (phoneText == null || phoneText.equalsIgnoreCase("")) ? 0 : measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.palette[5], Paint.Align.LEFT, this.baseOffset - 2, this.typeface, 2) + (this.spacing * 2);
                String websiteText = this.cardData.website;
                if (websiteText != null && !websiteText.equalsIgnoreCase("")) {
                    contentHeight += measureTextHeight(this.textBoxWidth, this.cardData.website, this.palette[5], Paint.Align.LEFT, this.baseOffset - 2, this.typeface, 2) + (this.spacing * 2);
                }
                String emailText = this.cardData.email;
                if (emailText != null && !emailText.equalsIgnoreCase("")) {
                    contentHeight += measureTextHeight(this.textBoxWidth, this.cardData.email, this.palette[5], Paint.Align.LEFT, this.baseOffset - 2, this.typeface, 2) + (this.spacing * 2);
                }
                String addressText = this.cardData.address;
                int totalHeight = (addressText == null || addressText.equalsIgnoreCase("")) ? contentHeight : measureTextHeight(this.textBoxWidth, this.cardData.address, this.palette[5], Paint.Align.LEFT, this.baseOffset - 2, this.typeface, 3) + contentHeight;
                this.iconSize = 10;
                this.textBoxX = 34;
                this.textBoxWidth = 132;
                // Centre the contact block vertically on the card
                this.textBoxY = 104 - (totalHeight / 2);
                String email = this.cardData.email;
                // Rows are drawn as email, phone, address, website, an order different from the
                // measuring order, which leaves the total unchanged.
                if (email != null && !email.equalsIgnoreCase("")) {
                    this.currentY = this.textBoxY;
                    int width = this.textBoxWidth;
                    String text = this.cardData.email;
                    int color = this.palette[5];
                    Paint.Align align = Paint.Align.LEFT;
                    int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 2, this.typeface, 2);
                    int y = this.textBoxY;
                    // Icon y is the row's middle minus 2 * spacing, with size 14 at x 23.
                    addIconElement(23, ((textHeight / 2) + y) - (this.spacing * 2), 14, R.drawable.new_email, "Email_Icon_page1", this.cardData.emailLink, elements);
                    int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.email, this.palette[5], align, this.baseOffset - 2, this.typeface, 2);
                    String emailLink = this.cardData.emailLink;
                    if (emailLink != null && !emailLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.email, this.palette[5], align, this.baseOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.emailLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int top = this.textBoxY;
                        element.y = (bottom - top) + top;
                        element.width = textWidth;
                        element.height = bottom - top;
                        elements.put("Email_page1", element);
                    }
                    // Each drawn row moves the next one to 6 below its bottom, and a missing row
                    // leaves no gap.
                    this.textBoxY = bottom + (this.spacing * 2);
                }
                this.textBoxWidth = 132;
                this.textBoxX = 34;
                String phone = this.cardData.contactNumber;
                if (phone != null && !phone.equalsIgnoreCase("")) {
                    int width = this.textBoxWidth;
                    String text = this.cardData.contactNumber;
                    int color = this.palette[5];
                    Paint.Align align = Paint.Align.LEFT;
                    int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 2, this.typeface, 2);
                    int y = this.textBoxY;
                    addIconElement(23, ((textHeight / 2) + y) - (this.spacing * 2), 14, R.drawable.new_phone, "Contact_icon_page1", this.cardData.contactNumberLink, elements);
                    int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.contactNumber, this.palette[5], align, this.baseOffset - 2, this.typeface, 2);
                    String phoneLink = this.cardData.contactNumberLink;
                    if (phoneLink != null && !phoneLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.contactNumber, this.palette[5], align, this.baseOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.contactNumberLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int top = this.textBoxY;
                        element.y = (bottom - top) + top;
                        element.width = textWidth;
                        element.height = bottom - top;
                        elements.put("Contact_Page1", element);
                    }
                    this.textBoxY = bottom + (this.spacing * 2);
                }
                this.textBoxX = 34;
                String address = this.cardData.address;
                if (address != null && !address.equalsIgnoreCase("")) {
                    int width = this.textBoxWidth;
                    String text = this.cardData.address;
                    int color = this.palette[5];
                    Paint.Align align = Paint.Align.LEFT;
                    int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 2, this.typeface, 3);
                    int y = this.textBoxY;
                    addIconElement(23, ((textHeight / 2) + y) - (this.spacing * 2), 14, R.drawable.new_location, "Address_icon_page1", this.cardData.addressLink, elements);
                    int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.address, this.palette[5], align, this.baseOffset - 2, this.typeface, 3);
                    String addressLink = this.cardData.addressLink;
                    if (addressLink != null && !addressLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.address, this.palette[5], align, this.baseOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.addressLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int top = this.textBoxY;
                        element.y = (bottom - top) + top;
                        element.width = textWidth;
                        element.height = bottom - top;
                        elements.put("Address_page1", element);
                    }
                    this.textBoxY = bottom + (this.spacing * 2);
                }
                String website = this.cardData.website;
                if (website != null && !website.equalsIgnoreCase("")) {
                    int width = this.textBoxWidth;
                    String text = this.cardData.website;
                    int color = this.palette[5];
                    Paint.Align align = Paint.Align.LEFT;
                    int textHeight = measureTextHeight(width, text, color, align, this.baseOffset - 2, this.typeface, 2);
                    int y = this.textBoxY;
                    addIconElement(23, ((textHeight / 2) + y) - (this.spacing * 2), 14, R.drawable.new_website, "WebsiteIcon_page1", this.cardData.websiteLink, elements);
                    int bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website, this.palette[5], align, this.baseOffset - 2, this.typeface, 2);
                    String websiteLink = this.cardData.websiteLink;
                    if (websiteLink != null && !websiteLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.website, this.palette[5], align, this.baseOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.websiteLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int top = this.textBoxY;
                        element.y = (bottom - top) + top;
                        element.width = textWidth;
                        element.height = bottom - top;
                        elements.put("Website_page1", element);
                    }
                }
                // Same page step as the other layouts, so the logo, company and tag line regions
                // carry the next page number.
                if (startRow == this.activePage) {
                    this.activePage++;
                }
                this.iconSize = 30;
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0));
                int logoSize = this.iconSize;
                // The logo has half-extent 30 and is centred at (170, 41), so its bounds are 140
                // to 200 by 11 to 71.
                logoDrawable.setBounds(170 - logoSize, 41 - logoSize, logoSize + 170, logoSize + 41);
                addBitmap(logoDrawable);
                String logoLink = this.cardData.logoPhotoPathLink;
                if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = this.cardData.logoPhotoPathLink;
                    element.page = this.activePage;
                    int size = this.iconSize;
                    element.x = 170 - size;
                    element.y = size + 41;
                    element.height = size * 2;
                    element.width = size * 2;
                    elements.put("Profile_logo_page2", element);
                }
                this.textBoxX = 85;
                // The company name starts at 6 + 30 + 41 = 77, just below the logo bottom at 71.
                this.textBoxY = (this.spacing * 2) + this.iconSize + 41;
                this.textBoxWidth = 170;
                String companyName = this.cardData.companyName;
                if (companyName != null && !companyName.equalsIgnoreCase("")) {
                    int x = this.textBoxX;
                    int y = this.textBoxY;
                    int width = this.textBoxWidth;
                    String text = this.cardData.companyName;
                    int color = this.palette[3];
                    Paint.Align align = Paint.Align.CENTER;
                    int bottom = addText(x, y, width, text, color, align, this.baseOffset + 11, this.typeface, 2);
                    String companyLink = this.cardData.companyNameLink;
                    if (companyLink != null && !companyLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.companyName, this.palette[3], align, this.baseOffset + 11, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.companyNameLink;
                        element.page = this.activePage;
                        element.x = 170 - (textWidth / 2);
                        // textBoxY is reassigned only after this block, so it still holds 77 here
                        // and y works out to bottom.
                        element.y = ((this.spacing * 2) + this.iconSize + 41) + (bottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = bottom - this.textBoxY;
                        elements.put("CompanyName_page2", element);
                    }
                    // The tag line follows the company bottom directly with no gap. Without a
                    // company name it starts at 77.
                    this.textBoxY = bottom;
                }
                String tagLine = this.cardData.tagLine;
                if (tagLine != null && !tagLine.equalsIgnoreCase("")) {
                    int x = this.textBoxX;
                    int y = this.textBoxY;
                    int width = this.textBoxWidth;
                    String upperCase = this.cardData.tagLine.toUpperCase(Locale.ROOT);
                    int color = this.palette[5];
                    Paint.Align align = Paint.Align.CENTER;
                    // The tag line is upper-cased with Locale.ROOT, and its width is measured on
                    // the same upper-cased text so the centred region matches what is drawn.
                    int bottom = addText(x, y, width, upperCase, color, align, this.baseOffset - 2, this.typeface, 2);
                    String tagLineLink = this.cardData.tagLineLink;
                    if (tagLineLink != null && !tagLineLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.tagLine.toUpperCase(Locale.ROOT), this.palette[5], align, this.baseOffset - 2, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.tagLineLink;
                        element.page = this.activePage;
                        element.x = 170 - (textWidth / 2);
                        int top = this.textBoxY;
                        element.y = (bottom - top) + top;
                        element.width = textWidth;
                        element.height = bottom - top;
                        elements.put("TagLine_page2", element);
                    }
                }
                // export receives the regions in placement order, and the layout time is then
                // logged as in the other styles.
                export("Horizontal", elements);
                this.elapsedTime = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Details");
                break;
            }
        }
    }
}
