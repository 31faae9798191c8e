/*
 * Renders a 208 by 340 vertical business-card badge in one of several designs, chosen by the
 * variant number given to the constructor. createBadgeBitmap calls init for the bitmap and loads
 * the CardData, spacing unit, margins, two faces and a colour palette into fields. It then calls
 * drawCard, which runs the layout for that variant. Each layout places pictures, icons and text
 * through inherited CardRenderer helpers and moves the inherited activePage on when a block would
 * reach the 340-pixel bottom, and again to start the second side. It passes export a LinkedHashMap
 * holding one link box per element whose link field is non-empty. drawPage paints the background
 * of page 1 or 2 for the same variant.
 */
package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;
import com.lwsipl.businesscardmaker.R;
import java.util.LinkedHashMap;
import java.util.Locale;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.app.Activity;
import android.graphics.Color;
import util.RenderRequest;
import android.graphics.CornerPathEffect;

public final class BadgeTemplate extends CardRenderer {

    /**
     * Card width in layout units, set to 208.0f by createBadgeBitmap. drawPage, drawDecorations
     * and drawIcon multiply it by a percentage to get x positions, so 15 percent gives 31.2 and 85
     * percent gives 176.8.
     */
    public float scale;
    /**
     * Face for most headings and contact lines. createBadgeBitmap makes it the bold form of Lato
     * Regular, except in variant 6, which gets the regular face. buildLayout, buildVertical and
     * layoutElements load the regular face into it partway through their layout, and that
     * replacement stays in the field after they return.
     */
    public Typeface primaryFont;
    /**
     * Second face, used mostly for designations and some measurements. It is regular Lato in every
     * variant except 6, where createBadgeBitmap makes it the bold face.
     */
    public Typeface bodyFont;
    /**
     * Card content cast from request.data in createBadgeBitmap. Layouts read its text fields and
     * the matching link fields. Several fields are upper-cased before any null check, so which
     * fields must be non-null depends on the layout the variant runs.
     */
    public CardData cardData;
    /**
     * Despite its name, this holds colour ints from Color.parseColor: drawPage hands its entries
     * to paint.setColor, and the layouts pass entries to the drawing helpers. It has nine entries
     * for most variants, three for variant 4 and ten for variant 6. Any index a variant reads has
     * to exist, or the array access throws.
     */
    public int[] fontSizes;
    /**
     * Set to 12 at the start of every layout and by createBadgeBitmap. The text helpers receive it
     * plus or minus a fixed offset as their fifth argument: for example 16 for the variant 0 name,
     * 8 for designations and 7 for most contact lines.
     */
    public int borderWidth;
    /**
     * Half the side of the square bounds given to the next picture drawable, so 16 gives a
     * 32-pixel square and 34 a 68-pixel one. Layouts reassign it before each picture. They also
     * add it to textBoxY so that text starts at the picture's bottom edge.
     */
    public int iconHalfSize;
    /**
     * Card height, 340.0f, set by createBadgeBitmap. Background code takes percentages of it, so 5
     * percent is 17 and 50 percent is 170.
     */
    public float bitmapHeight;
    /**
     * Design number fixed by the constructor. drawCard, createBadgeBitmap and drawPage switch on
     * it with cases 0 to 6 plus a default, so any other value gets the default design.
     * addLabeledIcon and addLabeledShape also switch on it to pick the icon background for that
     * design.
     */
    public final int variant;

    /**
     * Records only the design number. cardData, fontSizes and the two faces stay null until
     * createBadgeBitmap assigns them, and both drawCard and drawPage dereference those fields, so
     * createBadgeBitmap has to run first.
     */
    public BadgeTemplate(int variant) {
        super();
        this.variant = variant;
    }

    // Lays out the vertical card: name, designation and contact rows on the
    // first page, logo, company name and tag line on the next one.
    private void layoutFront(Context context) {
        this.borderWidth = 12;
        // Page the layout starts on. Near the end it is compared with activePage to decide whether
        // the company side still needs a new page.
        int startRow = this.activePage;
        // Raw map from element key to CardElement, filled only for elements whose link is
        // non-empty and passed to export at the end. LinkedHashMap keeps the order in which the
        // boxes were added.
        LinkedHashMap elements = new LinkedHashMap<>();
        this.textBoxWidth = 166;
        int headerHeight;
        if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            // The header height starts as the name's measured height when a name is set, and as
            // zero otherwise. The designation then adds its own height plus a 3-pixel gap.
            headerHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.fontSizes[5], Paint.Align.CENTER, this.borderWidth + 4, this.primaryFont, 2);
        } else {
            headerHeight = 0;
        }

        if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            headerHeight += this.measureTextHeight(this.textBoxWidth, this.cardData.designation, this.fontSizes[5], Paint.Align.CENTER, this.borderWidth - 4, this.bodyFont, 2) + 3;
        }

        this.textBoxX = 20;
        // Centres the header on y 85. A header 30 tall puts top at 70, and an empty header leaves
        // it at 85.
        int top = this.textBoxY = 85 - headerHeight / 2;
        CardData data = this.cardData;
        // Both heights are measured again here, without the emptiness checks, for the overflow
        // test. fullName must be non-null at this point because toUpperCase is called on it.
        int nameHeight = this.measureTextHeight(166, data.fullName.toUpperCase(), this.fontSizes[5], Paint.Align.CENTER, this.borderWidth + 4, this.primaryFont, 2);
        int designationHeight = this.measureTextHeight(166, data.designation, this.fontSizes[5], Paint.Align.CENTER, this.borderWidth - 4, this.bodyFont, 2);

        // Move to the next page when the header does not fit.
        if (nameHeight + designationHeight + top >= 340) {
            // The block moves on when top plus both heights reaches 340, the card height. For
            // example, top 70 with heights 150 and 130 gives 350. It then restarts at margin,
            // which is 5 for this variant.
            ++this.activePage;
            top = this.margin;
        }

        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            // The name sits 3 pixels below the block top. The designation starts 6 pixels below
            // the top plus the name height.
            int nameTop = top + 3;
            this.addText(20, nameTop, 166, data.fullName.toUpperCase(Locale.ROOT), this.fontSizes[5], Paint.Align.CENTER, this.borderWidth + 4, this.primaryFont, 2);
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(data.fullName.toUpperCase(Locale.ROOT), this.fontSizes[1], Paint.Align.LEFT, this.borderWidth + 4, this.primaryFont, 166);
                CardElement element = new CardElement();
                element.link = data.fullNameLink;
                element.page = this.activePage;
                // Centres the link box on x 104, the middle of the 208-wide card. A name 60 wide
                // gives x 74.
                element.x = 104 - width / 2;
                // y is the box's bottom edge and height is positive, so the box spans y - height
                // to y. The contact rows below instead give y as the top with a negative height,
                // which describes the same kind of span.
                element.y = nameTop + nameHeight;
                element.width = width;
                element.height = nameHeight;
                elements.put("Name_Page1", element);
            }
        }

        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            this.addText(20, 6 + top + nameHeight, 166, data.designation, this.fontSizes[5], Paint.Align.CENTER, this.borderWidth - 4, this.bodyFont, 2);
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(data.designation, this.fontSizes[5], Paint.Align.CENTER, this.borderWidth - 4, this.bodyFont, 166);
                CardElement element = new CardElement();
                element.link = data.designationLink;
                element.page = this.activePage;
                element.x = 104 - width / 2;
                element.y = TemplateHelpers.addFour(7, top, nameHeight, designationHeight);
                element.width = width;
                element.height = designationHeight;
                elements.put("Designation_Page1", element);
            }
        }

        int unusedMargin = this.textBoxWidth * 3 / 100;
        int unusedStep = this.spacing / 6;
        // Contact lines are measured and drawn 117 wide from x 62, to the right of the icons that
        // addLabeledIcon centres on x 41 for this variant.
        this.textBoxWidth = 195;
        // textBoxX doubles as the left x of the contact text textBoxY, copied into textLeft below.
        this.textBoxX = 62;
        int contactsHeight;
        if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            // Every non-empty contact field reserves four spacing units, 20 pixels at spacing 5,
            // in the total used for centring. The order of these checks does not change the sum.
            contactsHeight = this.spacing * 4;
        } else {
            contactsHeight = 0;
        }

        if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            contactsHeight += this.spacing * 4;
        }

        if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            contactsHeight += this.spacing * 4;
        }

        if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            contactsHeight += this.spacing * 4;
        }

        // Centres the reserved height on y 244. Three fields at spacing 5 total 60, so the first
        // row starts at 214.
        int rowTop = 244 - contactsHeight / 2;
        this.textBoxY = rowTop;
        // textLeft keeps x 62 for every contact line and its link box.
        int textLeft = this.textBoxX;
        CardData contact = this.cardData;
        if (contact.contactNumber != null && !contact.contactNumber.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(117, contact.contactNumber.toUpperCase(Locale.ROOT), this.fontSizes[0], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            // With variant 0 this draws the filled square icon centred on x 41. If the icon would
            // pass the bottom, addLabeledIcon advances activePage and draws it at margin, but the
            // text below is still placed from this rowTop.
            this.addLabeledIcon(rowTop, this.spacing * 4, R.drawable.new_phone, elements, "Contact_icon_Page1", contact.contactNumberLink, this.fontSizes[0], this.fontSizes[2]);
            int rowCenter = this.spacing * 2 + rowTop;
            // The text is centred on the icon's middle, two units below rowTop. With rowTop 214,
            // spacing 5 and a 14-pixel line, rowCenter is 224 and the text starts at 217.
            int textTop = rowCenter - textHeight / 2;
            this.addText(textLeft, textTop, 117, contact.contactNumber, this.fontSizes[2], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            if (contact.contactNumberLink != null && !contact.contactNumberLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(contact.contactNumber, this.fontSizes[3], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 195);
                CardElement element = new CardElement();
                element.link = contact.contactNumberLink;
                element.page = this.activePage;
                element.x = textLeft;
                element.y = textTop;
                element.width = width;
                // A negative height with y at the text top marks a box that runs from textTop down
                // to textTop plus the text height.
                element.height = -textHeight;
                elements.put("Contact", element);
            }
            // The next row starts four units below this row's centre, which is six units below its
            // top: 30 pixels at spacing 5. The centring total counted four units per row.
            rowTop = this.spacing * 4 + rowCenter;
        }

        if (contact.email != null && !contact.email.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(117, contact.email.toUpperCase(Locale.ROOT), this.fontSizes[0], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            this.addLabeledIcon(rowTop, this.spacing * 4, R.drawable.new_email, elements, "Email_icon_Page1", contact.emailLink, this.fontSizes[2], this.fontSizes[0]);
            int rowCenter = this.spacing * 2 + rowTop;
            int textTop = rowCenter - textHeight / 2;
            this.addText(textLeft, textTop, 117, contact.email.toUpperCase(Locale.ROOT), this.fontSizes[2], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            if (contact.emailLink != null && !contact.emailLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(contact.email.toUpperCase(Locale.ROOT), this.fontSizes[3], Paint.Align.RIGHT, this.borderWidth - 5, this.primaryFont, 117);
                CardElement element = new CardElement();
                element.link = contact.emailLink;
                element.page = this.activePage;
                element.x = textLeft;
                element.y = textTop;
                element.width = width;
                element.height = -textHeight;
                elements.put("Email", element);
            }
            rowTop = this.spacing * 4 + rowCenter;
        }

        if (contact.website != null && !contact.website.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(117, contact.website.toUpperCase(Locale.ROOT), this.fontSizes[0], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            this.addLabeledIcon(rowTop, this.spacing * 4, R.drawable.new_website, elements, "Website_icon_Page1", contact.websiteLink, this.fontSizes[0], this.fontSizes[2]);
            int rowCenter = this.spacing * 2 + rowTop;
            int textTop = rowCenter - textHeight / 2;
            this.addText(textLeft, textTop, 117, contact.website.toUpperCase(Locale.ROOT), this.fontSizes[2], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            if (contact.websiteLink != null && !contact.websiteLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(contact.website.toUpperCase(Locale.ROOT), this.fontSizes[3], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 117);
                CardElement element = new CardElement();
                element.link = contact.websiteLink;
                element.page = this.activePage;
                element.x = textLeft;
                element.y = textTop;
                element.width = width;
                element.height = -textHeight;
                elements.put("Website_page1", element);
            }
            rowTop = this.spacing * 4 + rowCenter;
        }

        if (contact.address != null && !contact.address.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(117, contact.address.toUpperCase(Locale.ROOT), this.fontSizes[0], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            this.addLabeledIcon(rowTop, this.spacing * 4, R.drawable.new_location, elements, "Address_icon_Page1", contact.addressLink, this.fontSizes[2], this.fontSizes[0]);
            // Address is the last row, so its text top is computed inline and rowTop is not
            // advanced afterwards.
            int textTop = this.spacing * 2 + rowTop - textHeight / 2;
            this.addText(textLeft, textTop, 117, contact.address.toUpperCase(Locale.ROOT), this.fontSizes[2], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 2);
            if (contact.addressLink != null && !contact.addressLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(contact.address.toUpperCase(Locale.ROOT), this.fontSizes[3], Paint.Align.LEFT, this.borderWidth - 5, this.primaryFont, 117);
                CardElement element = new CardElement();
                element.link = contact.addressLink;
                element.page = this.activePage;
                element.x = textLeft;
                element.y = textTop;
                element.width = width;
                element.height = -textHeight;
                elements.put("Address", element);
            }
        }

        // The company side always starts on a new page.
        if (startRow == this.activePage) {
            // Starts the company side on the next page, unless an overflow above already moved
            // activePage. In that case the company side shares the page the overflow opened.
            this.activePage++;
        }

        this.textBoxX = 20;
        this.textBoxWidth = 166;
        // Stacked height of company name and tag line, used only to centre the logo block.
        // companyName must be non-null because it is upper-cased here.
        int companyHeight = this.measureTextHeight(166, this.cardData.companyName.toUpperCase(), this.fontSizes[1], Paint.Align.CENTER, this.borderWidth + 2, this.primaryFont, 2) + this.measureTextHeight(this.textBoxWidth, this.cardData.tagLine, this.fontSizes[8], Paint.Align.CENTER, this.borderWidth, this.bodyFont, 2);
        // Centres the logo, name and tag line around y 129, counting a gap of three quarters of a
        // unit. At spacing 5 with a 25-pixel stack this gives 129 - (3 + 25) / 2 = 115, which
        // becomes the logo centre.
        int companyBottom = 129 - (this.spacing * 3 / 4 + companyHeight) / 2;
        this.textBoxY = companyBottom;
        this.iconHalfSize = 34;
        // textBoxX is the logo's centre x here, not a left edge.
        this.textBoxX = 104;
        // The logo is loaded with the default logo resource and logoPhotoPath, cropped by
        // cropOval, and wrapped in a drawable that uses the context's resources.
        Bitmap logo = cropOval(this.loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), logo);
        // The logo is a square of iconHalfSize * 2 = 68 px centred on (104, textBoxY).
        drawable.setBounds(this.textBoxX - this.iconHalfSize, this.textBoxY - this.iconHalfSize, this.textBoxX + this.iconHalfSize, this.textBoxY + this.iconHalfSize);
        this.addBitmap(drawable);
        if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = this.textBoxX - this.iconHalfSize;
            // The logo box's y is the square's bottom edge, centre plus 34, which matches the
            // bottom-edge convention of the text boxes.
            element.y = this.textBoxY + this.iconHalfSize;
            element.height = element.width = this.iconHalfSize * 2;
            elements.put("Logo_Page2", element);
        }

        this.textBoxX = 20;
        // The company name starts at the logo's bottom edge. A logo centred at 115 puts it at 149.
        this.textBoxY += this.iconHalfSize;
        this.textBoxWidth = 166;
        // If no company name is drawn, companyBottom stays at the logo bottom and the tag line is
        // placed from there.
        companyBottom = this.textBoxY;
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            // The return of addText is treated as the text's bottom edge.
            companyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.fontSizes[1], Paint.Align.CENTER, this.borderWidth + 2, this.primaryFont, 2);
            if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(this.cardData.companyName.toUpperCase(Locale.ROOT), this.fontSizes[1], Paint.Align.CENTER, this.borderWidth + 2, this.primaryFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.companyNameLink;
                element.page = this.activePage;
                element.x = 104 - width / 2;
                int textTop = this.textBoxY;
                // The box height is the bottom reported by addText minus the top it was given, so
                // y ends up equal to that bottom.
                int textHeight = companyBottom - textTop;
                element.y = textTop + textHeight;
                element.width = width;
                element.height = textHeight;
                elements.put("CompanyName_Page2", element);
            }
        }

        // The tag line's top comes from the shared helper, using spacing, 3, 4 and the company
        // name's bottom.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, companyBottom);
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine, this.fontSizes[8], Paint.Align.CENTER, this.borderWidth, this.primaryFont, 2);
            if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                int width = this.measureTextWidth(this.cardData.tagLine, this.fontSizes[1], Paint.Align.CENTER, this.borderWidth, this.primaryFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.tagLineLink;
                element.page = this.activePage;
                element.x = 104 - width / 2;
                int textTop = this.textBoxY;
                int textHeight = taglineBottom - textTop;
                element.y = textTop + textHeight;
                element.width = width;
                element.height = textHeight;
                elements.put("TagLine_Page2", element);
            }
        }

        // Passes the collected link boxes to export under the layout name Vertical.
        this.export("Vertical", elements);
    }

    // Lays out both pages of the vertical card and records the editable region of each element.
    private void drawCardPages(Context context) {
        // Base for the offsets used here: 14 for the company name, 7 for tag lines and contact
        // lines, 12 for the name and 8 for the designation.
        borderWidth=12;

        // Page the first side starts on. It is compared with activePage before the second side is
        // laid out.
        int startRow=activePage;

        LinkedHashMap<String, CardElement> regions=new LinkedHashMap<>();

        // The logo positions set here are assigned again before the logo is drawn. From this
        // group, only textBoxWidth 124 is read, by the tag line measurement below.
        iconHalfSize=16;
        textBoxY=27;
        textBoxX=41;
        textBoxWidth=124;
        Paint.Align align=Paint.Align.CENTER;
        int companyHeight=measureTextHeight(124, cardData.companyName, fontSizes[2], align, (borderWidth +2),primaryFont,2);
        int tagLineHeight=measureTextHeight(textBoxWidth, cardData.tagLine, fontSizes[2], align, (borderWidth -5),bodyFont,2);
        int totalHeight=companyHeight+tagLineHeight;
        // Centres the logo on 47 minus half the stacked text height. With a 14-pixel company name
        // and an 8-pixel tag line, textBottom is 36, and that becomes the logo's centre y.
        int textBottom=47- totalHeight/2;

        textBoxY=textBottom;
        iconHalfSize=16;
        textBoxX=104;
        Bitmap sourceLogo = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap logoBitmap = cropOval(sourceLogo, 0);
        BitmapDrawable logo = new BitmapDrawable(context.getResources(), logoBitmap);
        // A 32-pixel square. Centred on (104, 36), its bounds are 88 to 120 across and 20 to 52
        // down.
        logo.setBounds(textBoxX-iconHalfSize,textBoxY-iconHalfSize,textBoxX+iconHalfSize,textBoxY+iconHalfSize);
        addBitmap(logo);
        if(cardData.logoPhotoPathLink!=null&&!cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoEle=new CardElement();
            logoEle.link=cardData.logoPhotoPathLink;
            logoEle.page=activePage;
            logoEle.x=textBoxX-iconHalfSize;
            logoEle.y=textBoxY+iconHalfSize;
            logoEle.width= iconHalfSize*2;
            logoEle.height=logoEle.width;
            regions.put("Profile_pic_Page1",logoEle);
        }

        textBoxX=41;

        // Text begins at the logo's bottom edge, y 52 in the example above.
        textBoxY+= iconHalfSize;
        textBoxWidth=124;
        // Start of the tag line when there is no company name.
        textBottom=textBoxY;

        if(cardData.companyName!=null&&!cardData.companyName.equalsIgnoreCase("")) {
            textBottom=addText(textBoxX,textBoxY, textBoxWidth, cardData.companyName, fontSizes[2], align, (borderWidth +2),primaryFont,2);
            if(cardData.companyNameLink!=null&&!cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.companyName, fontSizes[2], align, (borderWidth +2),primaryFont, textBoxWidth);
                CardElement companyNameEle=new CardElement();
                companyNameEle.link=cardData.companyNameLink;
                companyNameEle.page=activePage;
                companyNameEle.x=104-textWidth/2;
                // This equals textBottom, the bottom edge of the company text. The box height is
                // that bottom minus the top.
                companyNameEle.y=textBoxY+(textBottom- textBoxY);
                companyNameEle.width=textWidth;
                companyNameEle.height=textBottom-textBoxY;
                regions.put("CompanyName_Page1",companyNameEle);
            }
        }
        // On this side the tag line starts right at the company name's bottom with no gap, unlike
        // the second side, which adds one through the helper.
        textBoxY=textBottom;

        if(cardData.tagLine!=null&&!cardData.tagLine.equalsIgnoreCase("")) {
            int tagLineBottom=addText(textBoxX,textBoxY, textBoxWidth, cardData.tagLine, fontSizes[8], align, (borderWidth -5),primaryFont,2);
            if(cardData.tagLineLink!=null&&!cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.tagLine, fontSizes[8], align, (borderWidth -5),primaryFont, textBoxWidth);
                CardElement taglineEle=new CardElement();
                taglineEle.link=cardData.tagLineLink;
                taglineEle.page=activePage;
                taglineEle.x=104-textWidth/2;
                taglineEle.y=textBoxY+(tagLineBottom- textBoxY);
                taglineEle.width=textWidth;
                taglineEle.height=tagLineBottom-textBoxY;
                regions.put("TagLine_Page1",taglineEle);
            }
        }

        textBoxWidth=166;
        textBoxX=31;

        // The name block starts at y 173 unless it overflows.
        int nameBlockTop=173;
        textBoxY=173;
        int nameHeight=measureTextHeight(145, cardData.fullName.toUpperCase(), fontSizes[6], align, borderWidth,primaryFont,2);
        int designationHeight=measureTextHeight(145, cardData.designation, fontSizes[6], align, (borderWidth -4),bodyFont,2);
        // Move the name block to the next page when it would run past the bottom.
        if(nameHeight+designationHeight+173>=340){
            // When 173 plus both heights reaches 340, the block goes to the next page and restarts
            // at margin. Margin is 1 for this variant, so the name is then drawn from y 5.
            activePage++;
            nameBlockTop=margin;
        }

        if(cardData.fullName!=null&&!cardData.fullName.equalsIgnoreCase("")) {
            // The name sits 4 pixels below the block top. The designation follows directly after
            // the name's measured height.
            int nameTop = nameBlockTop + 4;
            addText(textBoxX, nameTop, 145, cardData.fullName.toUpperCase(Locale.ROOT), fontSizes[6], align, borderWidth,primaryFont,2);
            if(cardData.fullNameLink!=null&&!cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), fontSizes[6], Paint.Align.LEFT, borderWidth,primaryFont, 145);
                CardElement nameEle=new CardElement();
                nameEle.link=cardData.fullNameLink;
                nameEle.page=activePage;
                // The box is centred on x 104, near the middle of the 145-wide text area that
                // starts at x 31.
                nameEle.x=104-textWidth/2;
                nameEle.y=nameTop+nameHeight;
                nameEle.width=textWidth;
                nameEle.height=nameHeight;
                regions.put("Name_Page1",nameEle);
            }

        }
        if(cardData.designation!=null&&!cardData.designation.equalsIgnoreCase("")) {
            int designationTop = nameBlockTop + 4 + nameHeight;
            addText(textBoxX, designationTop, 145, cardData.designation, fontSizes[5], align, (borderWidth -4),bodyFont,2);
            if(cardData.designationLink!=null&&!cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.designation, fontSizes[5], align, (borderWidth -4),bodyFont, 145);
                CardElement designationEle=new CardElement();
                designationEle.link=cardData.designationLink;
                designationEle.page=activePage;
                designationEle.x=104-textWidth/2;
                designationEle.y=TemplateHelpers.addFour(2, nameBlockTop, nameHeight, designationHeight);
                designationEle.width=textWidth;
                designationEle.height=designationHeight;
                regions.put("Designation_Page1",designationEle);
            }

        }

        int marginX=textBoxWidth*3/100;
        int unusedStep= spacing / 6;

        textBoxWidth=195;
        // Running total of contact row heights. Each present field adds three and a half units, 15
        // + 2 = 17 at spacing 5, so four fields give 68.
        int spacing7=0;

        if(cardData.address!=null&&!cardData.address.equalsIgnoreCase("")) {
            spacing7= spacing*3+spacing/2;
        }

        if(cardData.email!=null&&!cardData.email.equalsIgnoreCase("")) {
            spacing7= spacing*3+spacing7+spacing/2;
        }

        if(cardData.contactNumber!=null&&!cardData.contactNumber.equalsIgnoreCase("")) {
            spacing7= spacing*3+spacing7+spacing/2;
        }

        if(cardData.website!=null&&!cardData.website.equalsIgnoreCase("")) {
            spacing7= spacing*3+spacing7+spacing/2;
        }

        textBoxX=62;
        // Centres the rows on y 272. With 68 reserved, the first row starts at 238.
        int rowTop=272-spacing7/2;

        textBoxY=rowTop;
        int textHeight;

        if(cardData.contactNumber!=null&&!cardData.contactNumber.equalsIgnoreCase("")) {
            textHeight=measureTextHeight(117, cardData.contactNumber, fontSizes[0], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);
            // spacing7 is reused here as the icon size, 17 at spacing 5, and just below as the
            // text top.
            spacing7=spacing*3+spacing/2;
            // With variant 2 this draws a filled circle with the icon at x 41. It may move to the
            // next page on overflow.
            addLabeledIcon(rowTop, spacing7, R.drawable.new_phone, regions,"Contact_icon_Page1", cardData.contactNumberLink, fontSizes[5], fontSizes[2]);

            // The row centre comes from the shared helper, using spacing, 3, 2 and rowTop, plus a
            // quarter unit (1 at spacing 5).
            int rowCenter=spacing/4+TemplateHelpers.scaleThenOffset(spacing, 3, 2, rowTop);

            spacing7= rowCenter-textHeight/2;
            addText(62,spacing7,117, cardData.contactNumber, fontSizes[6], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);

            if(cardData.contactNumberLink!=null&&!cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.contactNumber, fontSizes[3], Paint.Align.LEFT, (borderWidth -5),bodyFont, 195);
                CardElement contactEle=new CardElement();
                contactEle.link=cardData.contactNumberLink;
                contactEle.page=activePage;
                contactEle.x=62;
                contactEle.y=spacing7;
                contactEle.width=textWidth;
                contactEle.height=-textHeight;
                regions.put("Contact",contactEle);
            }

            // The next contact row starts spacing*3 below this row's centre. Address comes last,
            // so it does not advance rowTop.
            rowTop= rowCenter+spacing*3;
        }

        if(cardData.email!=null&&!cardData.email.equalsIgnoreCase("")) {
            textHeight=measureTextHeight(117, cardData.email, fontSizes[0], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);
            spacing7=spacing*3+spacing/2;
            addLabeledIcon(rowTop, spacing7, R.drawable.new_email, regions,"Email_icon_Page1", cardData.emailLink, fontSizes[5], fontSizes[2]);

            int rowCenter=spacing/4+TemplateHelpers.scaleThenOffset(spacing, 3, 2, rowTop);

            spacing7= rowCenter-textHeight/2;
            addText(62,spacing7,117, cardData.email, fontSizes[6], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);

            if(cardData.emailLink!=null&&!cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.email, fontSizes[3], Paint.Align.RIGHT, (borderWidth -5),bodyFont, 117);
                CardElement emailEle=new CardElement();
                emailEle.link=cardData.emailLink;
                emailEle.page=activePage;
                emailEle.x=62;
                emailEle.y=spacing7;
                emailEle.width=textWidth;
                emailEle.height=-textHeight;
                regions.put("Email",emailEle);
            }

            rowTop= spacing*3+rowCenter;
        }

        if(cardData.website!=null&&!cardData.website.equalsIgnoreCase("")) {
            textHeight=measureTextHeight(117, cardData.website, fontSizes[0], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);
            spacing7=spacing*3+spacing/2;
            addLabeledIcon(rowTop, spacing7, R.drawable.new_website,regions, "Website_icon_Page1",cardData.websiteLink, fontSizes[5], fontSizes[2]);

            int rowCenter=spacing/4+TemplateHelpers.scaleThenOffset(spacing, 3, 2, rowTop);

            spacing7= rowCenter-textHeight/2;
            addText(62,spacing7,117, cardData.website, fontSizes[6], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);

            if(cardData.websiteLink!=null&&!cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.website, fontSizes[3], Paint.Align.LEFT, (borderWidth -5),bodyFont, 117);
                CardElement webEle=new CardElement();
                webEle.link=cardData.websiteLink;
                webEle.page=activePage;
                webEle.x=62;
                webEle.y=spacing7;
                webEle.width=textWidth;
                webEle.height=-textHeight;
                regions.put("Website_page1",webEle);
            }

            // Computed in float and truncated. For these small integer values it gives the same
            // result as the integer sums in the rows above.
            rowTop= (int) (spacing*3.0f+(float) rowCenter);
        }

        if(cardData.address!=null&&!cardData.address.equalsIgnoreCase("")) {
            textHeight=measureTextHeight(117, cardData.address, fontSizes[0], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);
            spacing7=spacing*3+spacing/2;
            addLabeledIcon(rowTop, spacing7, R.drawable.new_location,regions, "Address_icon_Page1",cardData.addressLink, fontSizes[5], fontSizes[2]);

            // The address text top is computed in one step because no row follows it.
            spacing7= spacing/4+TemplateHelpers.scaleThenOffset(spacing, 3, 2, rowTop)-textHeight/2;
            addText(62,spacing7,117, cardData.address, fontSizes[6], Paint.Align.LEFT, (borderWidth -5),bodyFont,2);

            if(cardData.addressLink!=null&&!cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.address, fontSizes[3], Paint.Align.LEFT, (borderWidth -5),bodyFont, 117);
                CardElement addressEle=new CardElement();
                addressEle.link=cardData.addressLink;
                addressEle.page=activePage;
                addressEle.x=62;
                addressEle.y=spacing7;
                addressEle.width=textWidth;
                addressEle.height=-textHeight;
                regions.put("Address",addressEle);
            }
        }

        // The second side goes on a new page only if no overflow already advanced activePage.
        if(activePage ==startRow) {
            activePage++;
        }

        iconHalfSize=34;
        textBoxX=41;
        textBoxWidth=124;
        textBoxY=215;
        // Fixed label drawn two units above y 215, so at 205 with spacing 5, across the 124-wide
        // area from x 41. Its last argument is 1, where the other texts pass 2.
        addText(textBoxX,textBoxY-spacing*2, textBoxWidth, "SCAN ME", fontSizes[6], align, (borderWidth -5),primaryFont,1);

        iconHalfSize=34;
        textBoxX=104;
        textBoxY=255;
        // The profile photo, cropped to a rectangle, is drawn as a 68-pixel square centred on
        // (104, 255), spanning 70 to 138 across and 221 to 289 down. Its link box is stored under
        // Logo_Page2.
        Bitmap cardQR = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        cardQR = cropRect(cardQR, 0);
        BitmapDrawable cardQrDrawable=new BitmapDrawable(context.getResources(),cardQR);
        cardQrDrawable.setBounds(textBoxX-iconHalfSize,textBoxY-iconHalfSize,textBoxX+iconHalfSize,textBoxY+iconHalfSize);
        addBitmap(cardQrDrawable);
        if(cardData.profilePhotoPathLink!=null&&!cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoEle=new CardElement();
            logoEle.link=cardData.profilePhotoPathLink;
            logoEle.page=activePage;
            logoEle.x=textBoxX-iconHalfSize;
            logoEle.y=textBoxY+iconHalfSize;
            logoEle.width= iconHalfSize*2;
            logoEle.height=logoEle.width;
            regions.put("Logo_Page2",logoEle);
        }
        textBoxX=41;
        textBoxWidth=124;
        // The second fixed label is positioned by the shared helper from iconHalfSize, 12, 10 and
        // y 255.
        textBoxY=TemplateHelpers.scaleThenOffset(iconHalfSize, 12, 10, 255);
        addText(textBoxX,textBoxY, textBoxWidth, "IF YOU WANT MORE", fontSizes[6], align,(borderWidth -5),primaryFont,1);

        textBoxX=41;
        textBoxWidth=124;
        int pageTwoCompanyHeight=measureTextHeight(124, cardData.companyName, fontSizes[2], align, (borderWidth +2),primaryFont,2);
        int pageTwoTagLineHeight=measureTextHeight(textBoxWidth, cardData.tagLine, fontSizes[2], align, (borderWidth -5),bodyFont,2);
        totalHeight=pageTwoCompanyHeight+pageTwoTagLineHeight;
        // Centre for the second-side logo: 51 minus half of three quarters of a unit plus the
        // stacked height. At spacing 5 with heights 14 and 8, this is 51 - 25 / 2 = 39.
        textBottom=51-(spacing*3/4+totalHeight)/2;
        textBoxY=textBottom;
        iconHalfSize=16;
        textBoxX=104;
        sourceLogo = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoBitmap = cropOval(sourceLogo, 0);
        logo = new BitmapDrawable(context.getResources(), logoBitmap);
        logo.setBounds(textBoxX-iconHalfSize,textBoxY-iconHalfSize,textBoxX+iconHalfSize,textBoxY+iconHalfSize);
        addBitmap(logo);
        if(cardData.logoPhotoPathLink!=null&&!cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoEle=new CardElement();
            logoEle.link=cardData.logoPhotoPathLink;
            logoEle.page=activePage;
            logoEle.x=textBoxX-iconHalfSize;
            logoEle.y=textBoxY+iconHalfSize;
            logoEle.width= iconHalfSize*2;
            logoEle.height=logoEle.width;
            regions.put("Profile_pic_Page2",logoEle);
        }
        textBoxX=41;
        textBoxY+= iconHalfSize;
        textBoxWidth=124;
        textBottom=textBoxY;
        if(cardData.companyName!=null&&!cardData.companyName.equalsIgnoreCase("")) {
            textBottom=addText(textBoxX,textBoxY, textBoxWidth, cardData.companyName, fontSizes[2], align, (borderWidth +2),primaryFont,2);
            if(cardData.companyNameLink!=null&&!cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.companyName, fontSizes[2], align, (borderWidth +2),primaryFont, textBoxWidth);
                CardElement companyNameEle=new CardElement();
                companyNameEle.link=cardData.companyNameLink;
                companyNameEle.page=activePage;
                companyNameEle.x=104-textWidth/2;
                companyNameEle.y=textBoxY+(textBottom- textBoxY);
                companyNameEle.width=textWidth;
                companyNameEle.height=textBottom-textBoxY;
                regions.put("CompanyName_Page2",companyNameEle);
            }
        }
        // Unlike the first side, here the tag line starts a helper-computed gap below the company
        // name.
        textBoxY= TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBottom);
        if(cardData.tagLine!=null&&!cardData.tagLine.equalsIgnoreCase("")) {
            int tagLineBottom=addText(textBoxX,textBoxY, textBoxWidth, cardData.tagLine, fontSizes[8], align, (borderWidth -5),primaryFont,2);
            if(cardData.tagLineLink!=null&&!cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth=measureTextWidth(cardData.tagLine, fontSizes[8], align, (borderWidth -5),primaryFont, textBoxWidth);
                CardElement taglineEle=new CardElement();
                taglineEle.link=cardData.tagLineLink;
                taglineEle.page=activePage;
                taglineEle.x=104-textWidth/2;
                taglineEle.y=textBoxY+(tagLineBottom- textBoxY);
                taglineEle.width=textWidth;
                taglineEle.height=tagLineBottom-textBoxY;
                regions.put("TagLine_Page2",taglineEle);
            }
        }

        // Passes every link box from both sides to export in one map.
        export("Vertical",regions);
    }

    /**
     * Lays out variant 3. Page one has an oval logo with company name and tag line near the top, a
     * left-aligned name block from y 159, and contact rows centred on y 255 with circle icons.
     * Page two repeats the logo header lower down. Link boxes are collected under their keys and
     * passed to export.
     */
    private void buildLayout(Context context) {
        // Offsets from this base give 14 for company names, 7 for tag lines and contact lines, 12
        // for the name and 8 for the designation.
        borderWidth = 12;
        int startRow = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        /*
         * ── PAGE 1 ──────────────────────────────────────────────────────────────
         */

        // ── Logo ──────────────────────────────────────────────────────────────────
        iconHalfSize = 16;
        // Most of these first positions are overwritten before use. textBoxWidth 104 is read by
        // the tag line measurement.
        textBoxY = 27;
        textBoxX = 52;
        textBoxWidth = 104;

        // Fixed amount subtracted from borderWidth for tag lines, which gives 7.
        int spacingWidth = 5;
        // cardData.companyName and jobTitle are uppercased here without a null check, so both must be
        // non-null even though later blocks test them. An empty string is accepted.
        int textAbove = measureTextHeight(104, cardData.companyName.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.CENTER, borderWidth + 2, primaryFont, 2);
        int textBelow = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.CENTER, borderWidth - spacingWidth, bodyFont, 2);
        int headerHeight = textAbove + textBelow;
        // The logo centre is 61 minus half the stacked header height. Heights 14 and 8 give 50.
        int textBottom = 61 - headerHeight / 2;
        textBoxY = textBottom;

        iconHalfSize = 16;
        textBoxX = 104;
        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), cropOval(logoBitmap, 0));

        // A 32-pixel square centred on (104, textBoxY). With textBoxY 44 the bounds are 88, 28, 120,
        // 60.
        logoDrawable.setBounds(textBoxX - iconHalfSize, textBoxY - iconHalfSize, textBoxX + iconHalfSize, textBoxY + iconHalfSize);
        addBitmap(logoDrawable);

        // ── Profile Photo ────────────────────────────────────────────────────────
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElem = new CardElement();
            logoElem.link = cardData.logoPhotoPathLink;
            logoElem.page = activePage;
            logoElem.x = (textBoxX - iconHalfSize);
            logoElem.y = (textBoxY + iconHalfSize);
            logoElem.height = logoElem.width = iconHalfSize * 2;
            elements.put("Profile_pic_Page1", logoElem);
        }

        textBoxX = 52;
        // Text starts at the logo's bottom edge. textBoxX 52 with width 104 spans x 52 to 156,
        // centred on 104 like the logo.
        textBoxY = textBoxY + iconHalfSize;
        textBoxWidth = 104;
        // Start of the tag line if no company name is drawn.
        textBottom = textBoxY;
        // ── Name ─────────────────────────────────────────────────────────────────
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), fontSizes[6], Paint.Align.CENTER, borderWidth + 2, primaryFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), fontSizes[6], Paint.Align.CENTER, borderWidth + 2, primaryFont, textBoxWidth);
                CardElement companyElem = new CardElement();
                companyElem.link = cardData.companyNameLink;
                companyElem.page = activePage;
                companyElem.x = 104 - companyWidth / 2;
                // y is the company text's bottom edge and height is its drawn height, so the box
                // spans textBoxY to textBottom.
                companyElem.y = textBottom;
                companyElem.height = textBottom - textBoxY;
                companyElem.width = companyWidth;
                elements.put("CompanyName_Page1", companyElem);
            }
        }

        // The tag line starts directly at the company name's bottom, with no extra gap.
        textBoxY = textBottom;

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int tagBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), fontSizes[8], Paint.Align.CENTER, borderWidth - spacingWidth, primaryFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), fontSizes[8], Paint.Align.CENTER, borderWidth - spacingWidth, primaryFont, textBoxWidth);
                CardElement tagLineElem = new CardElement();
                tagLineElem.link = cardData.tagLineLink;
                tagLineElem.page = activePage;
                tagLineElem.x = 104 - tagLineWidth / 2;
                tagLineElem.y = tagBottom;
                tagLineElem.height = tagBottom - textBoxY;
                tagLineElem.width = tagLineWidth;
                elements.put("TagLine_Page1", tagLineElem);
            }
        }

        textBoxWidth = 166;
        // ── Name ─────────────────────────────────────────────────────────────────
        {
            textBoxX = 31;
            // The name block is left-aligned from x 31 at width 104 and starts at y 159.
            int start_name_pos = 159;
            textBoxY = start_name_pos;
            int nameColor = fontSizes[6];
            int designationColor = fontSizes[6];
            int designation_spacing = 4;
            int nameHeight = measureTextHeight(104, cardData.fullName.toUpperCase(), nameColor, Paint.Align.LEFT, borderWidth, primaryFont, 2);
            int designationHeight = measureTextHeight(104, cardData.designation, designationColor, Paint.Align.LEFT, borderWidth - designation_spacing, bodyFont, 2);
            // Bottom of the block if it started at 159. A value of 340 or more moves it to the
            // next page.
            int nameBlockBottom = nameHeight + designationHeight + start_name_pos;
            int pageBottom = 340;
            // Name and designation do not fit below the header: continue on the next page
            if (nameBlockBottom >= pageBottom) {
                // On overflow the block restarts at margin, which is 5 here, so the name is drawn
                // from y 9.
                activePage = activePage + 1;
                start_name_pos = margin;
            }
            if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                int name_top = start_name_pos + 4;
                addText(31, name_top, 104, cardData.fullName.toUpperCase(Locale.ROOT), nameColor, Paint.Align.LEFT, borderWidth, primaryFont, 2);
                if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                    int fullname_size_width = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), nameColor, Paint.Align.LEFT, borderWidth, primaryFont, 104);
                    CardElement nameElem = new CardElement();
                    nameElem.link = cardData.fullNameLink;
                    nameElem.page = activePage;
                    nameElem.x = 31;
                    nameElem.y = name_top + nameHeight;
                    nameElem.width = fullname_size_width;
                    nameElem.height = nameHeight;
                    elements.put("Name_Page1", nameElem);
                }
            }
            if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                // The designation starts 2 pixels below the start plus the name height, while the
                // name itself is 4 pixels down.
                int designation_top = 2 + start_name_pos + nameHeight;
                addText(31, designation_top, 104, cardData.designation, fontSizes[3], Paint.Align.LEFT, borderWidth - designation_spacing, bodyFont, 2);
                if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                    int designation_size_width = measureTextWidth(cardData.designation, fontSizes[3], Paint.Align.CENTER, borderWidth - designation_spacing, bodyFont, 104);
                    CardElement designationElem = new CardElement();
                    designationElem.link = cardData.designationLink;
                    designationElem.page = activePage;
                    designationElem.x = 31;
                    designationElem.y = designation_top + designationHeight;
                    designationElem.width = designation_size_width;
                    designationElem.height = designationHeight;
                    elements.put("Designation_Page1", designationElem);
                }
            }
        }

        int side_margin = (textBoxWidth * 3) / 100;
        int spacingSixth = spacing / 6;
        // ── Contact Details ───────────────────────────────────────────────────────
        int contactsHeight = 0;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            contactsHeight = contactsHeight + (spacing * 4);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            contactsHeight = contactsHeight + (spacing * 4);
        }
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            contactsHeight = contactsHeight + (spacing * 4);
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            contactsHeight = contactsHeight + (spacing * 4);
        }

        // Contact text is drawn 97 wide from x 62, beside icons centred on x 41.
        textBoxWidth = 195;

        textBoxX = 62;
        // Contact rows are centred vertically around y = 255
        int contactTop = 255 - (contactsHeight / 2);
        textBoxY = contactTop;
        CardData card = cardData;

        // From here on, primaryFont is the regular face loaded from the asset rather than the bold
        // one createBadgeBitmap set. It stays that way for the second page and after this method
        // returns.
        primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        if (card.contactNumber != null && !card.contactNumber.equalsIgnoreCase("")) {
            int phone_height = measureTextHeight(97, card.contactNumber, fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            // With variant 3 this draws a filled circle centred on x 41 with the icon inside. It
            // may advance activePage when the row would pass the bottom.
            addLabeledIcon(contactTop, (spacing * 4), R.drawable.new_phone, elements, "Contact_icon_Page1", card.contactNumberLink, fontSizes[1], fontSizes[2]);
            // The icon centre is two units below the row top, and the text is centred on it. With
            // four fields at spacing 5 the rows start at 215, so the centre is 225 and a 14-pixel
            // line starts at 218.
            int icon_center = spacing * 2 + contactTop;
            int textTop = icon_center - (phone_height / 2);
            addText(62, textTop, 97, card.contactNumber, fontSizes[3], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (card.contactNumberLink != null && !card.contactNumberLink.equalsIgnoreCase("")) {
                int phone_size_width = measureTextWidth(card.contactNumber, fontSizes[3], Paint.Align.LEFT, borderWidth - 5, primaryFont, 97);
                CardElement phoneElem = new CardElement();
                phoneElem.link = card.contactNumberLink;
                phoneElem.page = activePage;
                phoneElem.x = 62;
                phoneElem.y = textTop;
                phoneElem.width = phone_size_width;
                phoneElem.height = -(phone_height);
                elements.put("Contact", phoneElem);
            }
            // The next row starts four units below this centre, which is six units, or 30 pixels
            // at spacing 5, below this row's top.
            contactTop = spacing * 4 + icon_center;
        }
        if (card.email != null && !card.email.equalsIgnoreCase("")) {
            int email_height = measureTextHeight(97, card.email, fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            addLabeledIcon(contactTop, (spacing * 4), R.drawable.new_email, elements, "Email_icon_Page1", card.emailLink, fontSizes[1], fontSizes[0]);
            int icon_center = spacing * 2 + contactTop;
            int textTop = icon_center - (email_height / 2);
            addText(62, textTop, 97, card.email, fontSizes[3], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (card.emailLink != null && !card.emailLink.equalsIgnoreCase("")) {
                int email_size_width = measureTextWidth(card.email, fontSizes[3], Paint.Align.RIGHT, borderWidth - 5, primaryFont, 97);
                CardElement emailElem = new CardElement();
                emailElem.link = card.emailLink;
                emailElem.page = activePage;
                emailElem.x = 62;
                emailElem.y = textTop;
                emailElem.width = email_size_width;
                emailElem.height = -(email_height);
                elements.put("Email", emailElem);
            }
            contactTop = spacing * 4 + icon_center;
        }
        if (card.website != null && !card.website.equalsIgnoreCase("")) {
            int website_height = measureTextHeight(97, card.website, fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            addLabeledIcon(contactTop, (spacing * 4), R.drawable.new_website, elements, "Website_icon_Page1", card.websiteLink, fontSizes[1], fontSizes[2]);
            int icon_center = spacing * 2 + contactTop;
            int textTop = icon_center - (website_height / 2);
            addText(62, textTop, 97, card.website, fontSizes[3], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (card.websiteLink != null && !card.websiteLink.equalsIgnoreCase("")) {
                int website_size_width = measureTextWidth(card.website, fontSizes[3], Paint.Align.LEFT, borderWidth - 5, primaryFont, 97);
                CardElement websiteElem = new CardElement();
                websiteElem.link = card.websiteLink;
                websiteElem.page = activePage;
                websiteElem.x = 62;
                websiteElem.y = textTop;
                websiteElem.width = website_size_width;
                websiteElem.height = -(website_height);
                elements.put("Website_page1", websiteElem);
            }
            contactTop = spacing * 4 + icon_center;
        }
        if (card.address != null && !card.address.equalsIgnoreCase("")) {
            int address_height = measureTextHeight(97, card.address, fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            addLabeledIcon(contactTop, (spacing * 4), R.drawable.new_location, elements, "Address_icon_Page1", card.addressLink, fontSizes[1], fontSizes[2]);
            // Last row, so its text top is computed inline and contactTop is not advanced.
            int textTop = spacing * 2 + contactTop - (address_height / 2);
            addText(62, textTop, 97, card.address, fontSizes[3], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (card.addressLink != null && !card.addressLink.equalsIgnoreCase("")) {
                int address_size_width = measureTextWidth(card.address, fontSizes[3], Paint.Align.LEFT, borderWidth - 5, primaryFont, 97);
                CardElement addressElem = new CardElement();
                addressElem.link = card.addressLink;
                addressElem.page = activePage;
                addressElem.x = 62;
                addressElem.y = textTop;
                addressElem.width = address_size_width;
                addressElem.height = -(address_height);
                elements.put("Address", addressElem);
            }
        }
        // Moves to a fresh page for the second side unless an overflow on the first side already
        // did.
        if (startRow == activePage) {
            activePage = activePage + 1;
        }

        /*
         * ── PAGE 2 ──────────────────────────────────────────────────────────────
         */

        // ── Logo ─────────────────────────────────────────────────────────────────
        textBoxX = 41;
        textBoxWidth = 124;

        // companyName and tagLine are upper-cased again here, so both must still be non-null.
        textAbove = measureTextHeight(124, cardData.companyName.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.CENTER, borderWidth + 2, primaryFont, 2);
        textBelow = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.CENTER, borderWidth - spacingWidth, bodyFont, 2);
        headerHeight = textAbove + textBelow;

        // Centres the second-side logo around y 170, minus half of three quarters of a unit plus
        // the header. With heights 14 and 8 at spacing 5, this is 170 - 25 / 2 = 158.
        textBottom = 170 - ((spacing * 3 / 4) + headerHeight) / 2;
        textBoxY = textBottom;

        iconHalfSize = 16;
        textBoxX = 104;
        logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoDrawable = new BitmapDrawable(context.getResources(), cropOval(logoBitmap, 0));
        logoDrawable.setBounds(textBoxX - iconHalfSize, textBoxY - iconHalfSize, textBoxX + iconHalfSize, textBoxY + iconHalfSize);
        addBitmap(logoDrawable);

        // ── Profile Photo ────────────────────────────────────────────────────────
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElem = new CardElement();
            logoElem.link = cardData.logoPhotoPathLink;
            logoElem.page = activePage;
            logoElem.x = (textBoxX - iconHalfSize);
            logoElem.y = (textBoxY + iconHalfSize);
            logoElem.height = logoElem.width = iconHalfSize * 2;
            elements.put("Profile_pic_Page2", logoElem);
        }

        textBoxX = 41;
        // Text starts at the logo's bottom edge, 16 below its centre.
        textBoxY = textBoxY + iconHalfSize;
        textBoxWidth = 124;
        textBottom = textBoxY;
        // ── Name ─────────────────────────────────────────────────────────────────
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), fontSizes[6], Paint.Align.CENTER, borderWidth + 2, primaryFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), fontSizes[6], Paint.Align.CENTER, borderWidth + 2, primaryFont, textBoxWidth);
                CardElement companyElem = new CardElement();
                companyElem.link = cardData.companyNameLink;
                companyElem.page = activePage;
                companyElem.x = 104 - companyWidth / 2;
                companyElem.y = textBottom;
                companyElem.height = textBottom - textBoxY;
                companyElem.width = companyWidth;
                elements.put("CompanyName_Page2", companyElem);
            }
        }

        // The tag line starts a gap below the company name, computed by the helper from spacing,
        // 3, 4 and the company bottom.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBottom);

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int tagBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), fontSizes[8], Paint.Align.CENTER, borderWidth - spacingWidth, primaryFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), fontSizes[8], Paint.Align.CENTER, borderWidth - spacingWidth, primaryFont, textBoxWidth);
                CardElement tagLineElem = new CardElement();
                tagLineElem.link = cardData.tagLineLink;
                tagLineElem.page = activePage;
                tagLineElem.x = 104 - tagLineWidth / 2;
                tagLineElem.y = tagBottom;
                tagLineElem.height = tagBottom - textBoxY;
                tagLineElem.width = tagLineWidth;
                elements.put("TagLine_Page2", tagLineElem);
            }
        }

        export("Vertical", elements);
    }

    // Lays out both pages of the vertical badge and registers every editable element by its key.
    private void buildVertical(Context context) {
        // Base for the offsets used here: 12 for company names and the name, 7 for tag lines and
        // contact lines, 8 for the designation.
        borderWidth = 12;
        int startPage = this.activePage;
        LinkedHashMap elements = new LinkedHashMap<>();
        this.iconHalfSize = 16;
        this.textBoxY = 119;
        // Only this second value is used: half of spacing plus 35, which is 37 at spacing 5. That
        // makes the profile picture 74 pixels square.
        this.iconHalfSize = this.spacing / 2 + 35;
        this.textBoxX = 52;
        // The profile photo is cropped to an oval and centred on (52, 119).
        Bitmap profileBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        int centerX = this.textBoxX;
        int radius = this.iconHalfSize;
        int centerY = this.textBoxY;
        // The profile picture is a square of side 2 * iconHalfSize centred on (textBoxX, textBoxY). With spacing
        // 5, iconHalfSize is 37, so it spans x 15..89 and y 82..156.
        profileDrawable.setBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        addBitmap(profileDrawable);
        String profileKey = cardData.profilePhotoPathLink;
        if (profileKey != null && !profileKey.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.profilePhotoPathLink;
            element.page = this.activePage;
            int left = this.textBoxX;
            int size = this.iconHalfSize;
            element.x = left - size;
            // The box bottom is the picture's lower edge, 119 + 37 = 156 at spacing 5. The box is
            // 74 square and starts at x 15.
            element.y = this.textBoxY + size;
            element.height = element.width = size * 2;
            elements.put("Profile_pic_Page1", element);
        }
        this.textBoxX = 52;
        this.textBoxWidth = 104;
        String companyName = cardData.companyName;
        Locale locale = Locale.ROOT;
        String companyUpper = companyName.toUpperCase(locale);
        int companyColor = fontSizes[0];
        Paint.Align align = Paint.Align.CENTER;
        // companyName and tagline must be non-null here, because both are upper-cased before any
        // null check. The result is 10 minus half the stacked height of the two lines. With
        // heights 14 and 8 it is -1, so the header starts at iconHalfSize - 1.
        int textBottom = 10 - (measureTextHeight(124, companyUpper, companyColor, align, borderWidth, primaryFont, 2) + measureTextHeight(124, cardData.tagLine.toUpperCase(locale), fontSizes[2], align, borderWidth - 5, primaryFont, 2)) / 2;
        this.textBoxX = 41;
        this.textBoxY = this.iconHalfSize + textBottom;
        this.textBoxWidth = 124;
        textBottom = this.textBoxY;
        String companyNameValue = cardData.companyName;
        if (companyNameValue != null && !companyNameValue.equalsIgnoreCase("")) {
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.companyName.toUpperCase(locale), fontSizes[0], align, borderWidth, primaryFont, 2);
            String companyKey = cardData.companyNameLink;
            if (companyKey != null && !companyKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(locale), fontSizes[0], align, borderWidth, primaryFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = this.activePage;
                // Centred on x 104, the middle of the 208-wide card.
                element.x = 104 - textWidth / 2;
                int top = this.textBoxY;
                int height = textBottom - top;
                element.y = top + height;
                element.width = textWidth;
                element.height = height;
                elements.put("CompanyName_Page1", element);
            }
        }
        // The tag line starts at the company name's bottom, or at textBoxY itself when no company
        // name was drawn.
        this.textBoxY = textBottom;
        String tagline = cardData.tagLine;
        if (tagline != null && !tagline.equalsIgnoreCase("")) {
            int taglineBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.tagLine.toUpperCase(locale), fontSizes[8], align, borderWidth - 5, primaryFont, 2);
            String taglineKey = cardData.tagLineLink;
            if (taglineKey != null && !taglineKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(locale), fontSizes[8], align, borderWidth - 5, primaryFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = this.activePage;
                element.x = 104 - textWidth / 2;
                int top = this.textBoxY;
                int height = taglineBottom - top;
                element.y = top + height;
                element.width = textWidth;
                element.height = height;
                elements.put("TagLine_Page1", element);
            }
        }
        // The name block starts at y 166 and is drawn left-aligned from x 52, 104 wide.
        int blockTop = 166;
        this.textBoxWidth = 166;
        this.textBoxX = 52;
        this.textBoxY = 166;
        CardData data = cardData;
        String nameUpper = data.fullName.toUpperCase();
        int nameColor = fontSizes[6];
        Paint.Align leftAlign = Paint.Align.LEFT;
        int nameHeight = measureTextHeight(104, nameUpper, nameColor, leftAlign, borderWidth, primaryFont, 2);
        int designationHeight = measureTextHeight(104, data.designation, fontSizes[6], leftAlign, borderWidth - 4, bodyFont, 2);
        int blockHeight = nameHeight + designationHeight;
        // Name and designation move to the next page when they would run past the bottom.
        if (166 + blockHeight >= 340) {
            // On overflow the block restarts at margin, which is 5 for this variant, so the name
            // is drawn from y 9.
            this.activePage++;
            blockTop = this.margin;
        }
        String name = data.fullName;
        if (name != null && !name.equalsIgnoreCase("")) {
            int nameTop = blockTop + 4;
            addText(52, nameTop, 104, data.fullName.toUpperCase(locale), fontSizes[6], leftAlign, borderWidth, primaryFont, 2);
            String nameKey = data.fullNameLink;
            if (nameKey != null && !nameKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(data.fullName.toUpperCase(locale), fontSizes[6], leftAlign, borderWidth, primaryFont, 104);
                CardElement element = new CardElement();
                element.link = data.fullNameLink;
                element.page = this.activePage;
                element.x = 52;
                element.y = nameTop + nameHeight;
                element.width = textWidth;
                element.height = nameHeight;
                elements.put("Name_Page1", element);
            }
        }
        String designation = data.designation;
        if (designation != null && !designation.equalsIgnoreCase("")) {
            // The designation starts 2 pixels below the block top plus the name height.
            int designationTop = 2 + blockTop + nameHeight;
            addText(52, designationTop, 104, data.designation, fontSizes[3], leftAlign, borderWidth - 4, bodyFont, 2);
            String designationKey = data.designationLink;
            if (designationKey != null && !designationKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(data.designation, fontSizes[3], align, borderWidth - 4, bodyFont, 104);
                CardElement element = new CardElement();
                element.link = data.designationLink;
                element.page = this.activePage;
                element.x = 52;
                element.y = designationTop + designationHeight;
                element.width = textWidth;
                element.height = designationHeight;
                elements.put("Designation_Page1", element);
            }
        }
        // The vertical position of the about-me icon comes from the shared helper, using the block
        // height, 2, blockTop and 4.
        int iconY = TemplateHelpers.addDividedGap(blockHeight, 2, blockTop, 4);
        int iconUnit = this.spacing;
        // The icon size is 2.5 units, for example 12 when spacing is 5.
        addDrawable(34, iconY, iconUnit * 2 + iconUnit / 2, R.drawable.new_aboutme, fontSizes[0], Paint.Style.STROKE);
        int widthPercent = this.textBoxWidth * 3 / 100;
        int unitSixth = this.spacing / 6;
        this.textBoxWidth = 195;
        // Total height of the contact rows, used to center them vertically.
        String addressText = cardData.address;
        int contactHeight;
        if (addressText != null && !addressText.equalsIgnoreCase("")) {
            // Each non-empty contact field reserves 5 units. With spacing 5 and three fields that is
            // 75, so the first row starts at 268 - 37 = 231.
            contactHeight = this.spacing * 5;
        } else {
            contactHeight = 0;
        }
        String emailText = cardData.email;
        if (emailText != null && !emailText.equalsIgnoreCase("")) {
            contactHeight += this.spacing * 5;
        }
        String phoneText = cardData.contactNumber;
        if (phoneText != null && !phoneText.equalsIgnoreCase("")) {
            contactHeight += this.spacing * 5;
        }
        String websiteText = cardData.website;
        // Website adds its five units through the conditional, so all four fields count the same.
        int totalContactHeight = websiteText != null && !websiteText.equalsIgnoreCase("") ? contactHeight + this.spacing * 5 : contactHeight;
        this.textBoxX = 52;
        int rowY = 268 - totalContactHeight / 2;
        this.textBoxY = rowY;
        CardData contactData = cardData;
        // Replaces primaryFont with the regular face, loaded through the inherited context field
        // rather than the method parameter. The contact rows and all text on page two use it.
        primaryFont = Typeface.createFromAsset(this.context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        String phoneValue = contactData.contactNumber;
        if (phoneValue != null && !phoneValue.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(97, contactData.contactNumber, fontSizes[0], leftAlign, borderWidth - 5, primaryFont, 2);
            int iconSize = this.spacing * 4;
            String phoneKey = contactData.contactNumberLink;
            int[] palette = fontSizes;
            // With variant 5 this draws a filled square centred on x 35, left of the text at x 52.
            // It may advance activePage near the bottom.
            addLabeledIcon(rowY, iconSize, R.drawable.new_phone, elements, "Contact_icon_Page1", phoneKey, palette[0], palette[2]);
            int rowCenter = this.spacing * 2 + rowY;
            // The text is centred on the icon's middle, two units below rowY.
            int textTop = rowCenter - phoneHeight / 2;
            addText(52, textTop, 97, contactData.contactNumber, fontSizes[3], leftAlign, borderWidth - 5, primaryFont, 2);
            String phoneKeyValue = contactData.contactNumberLink;
            if (phoneKeyValue != null && !phoneKeyValue.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(contactData.contactNumber, fontSizes[3], leftAlign, borderWidth - 5, primaryFont, 97);
                CardElement element = new CardElement();
                element.link = contactData.contactNumberLink;
                element.page = this.activePage;
                element.x = 52;
                element.y = textTop;
                element.width = textWidth;
                element.height = -phoneHeight;
                elements.put("Contact", element);
            }
            // The next row's top is this row's top plus 6 units, for example 30 further down when
            // spacing is 5.
            rowY = this.spacing * 4 + rowCenter;
        }
        String emailValue = contactData.email;
        if (emailValue != null && !emailValue.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(97, contactData.email, fontSizes[0], leftAlign, borderWidth - 5, primaryFont, 2);
            int iconSize = this.spacing * 4;
            String emailKey = contactData.emailLink;
            int[] palette = fontSizes;
            addLabeledIcon(rowY, iconSize, R.drawable.new_email, elements, "Email_icon_Page1", emailKey, palette[0], palette[2]);
            int rowCenter = this.spacing * 2 + rowY;
            int textTop = rowCenter - emailHeight / 2;
            addText(52, textTop, 97, contactData.email, fontSizes[3], leftAlign, borderWidth - 5, primaryFont, 2);
            String emailKeyValue = contactData.emailLink;
            if (emailKeyValue != null && !emailKeyValue.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(contactData.email, fontSizes[3], Paint.Align.RIGHT, borderWidth - 5, primaryFont, 97);
                CardElement element = new CardElement();
                element.link = contactData.emailLink;
                element.page = this.activePage;
                element.x = 52;
                element.y = textTop;
                element.width = textWidth;
                element.height = -emailHeight;
                elements.put("Email", element);
            }
            rowY = this.spacing * 4 + rowCenter;
        }
        String websiteValue = contactData.website;
        if (websiteValue != null && !websiteValue.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(97, contactData.website, fontSizes[0], leftAlign, borderWidth - 5, primaryFont, 2);
            int iconSize = this.spacing * 4;
            String websiteKey = contactData.websiteLink;
            int[] palette = fontSizes;
            addLabeledIcon(rowY, iconSize, R.drawable.new_website, elements, "Website_icon_Page1", websiteKey, palette[0], palette[2]);
            int rowCenter = this.spacing * 2 + rowY;
            int textTop = rowCenter - websiteHeight / 2;
            addText(52, textTop, 97, contactData.website, fontSizes[3], leftAlign, borderWidth - 5, primaryFont, 2);
            String websiteKeyValue = contactData.websiteLink;
            if (websiteKeyValue != null && !websiteKeyValue.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(contactData.website, fontSizes[3], leftAlign, borderWidth - 5, primaryFont, 97);
                CardElement element = new CardElement();
                element.link = contactData.websiteLink;
                element.page = this.activePage;
                element.x = 52;
                element.y = textTop;
                element.width = textWidth;
                element.height = -websiteHeight;
                elements.put("Website_page1", element);
            }
            rowY = this.spacing * 4 + rowCenter;
        }
        String addressValue = contactData.address;
        if (addressValue != null && !addressValue.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(97, contactData.address, fontSizes[0], leftAlign, borderWidth - 5, primaryFont, 2);
            int iconSize = this.spacing * 4;
            String addressKey = contactData.addressLink;
            int[] palette = fontSizes;
            addLabeledIcon(rowY, iconSize, R.drawable.new_location, elements, "Address_icon_Page1", addressKey, palette[0], palette[2]);
            // Address is last, so its text top is computed inline and rowY is not advanced.
            int textTop = this.spacing * 2 + rowY - addressHeight / 2;
            addText(52, textTop, 97, contactData.address, fontSizes[3], leftAlign, borderWidth - 5, primaryFont, 2);
            String addressKeyValue = contactData.addressLink;
            if (addressKeyValue != null && !addressKeyValue.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(contactData.address, fontSizes[3], leftAlign, borderWidth - 5, primaryFont, 97);
                CardElement element = new CardElement();
                element.link = contactData.addressLink;
                element.page = this.activePage;
                element.x = 52;
                element.y = textTop;
                element.width = textWidth;
                element.height = -addressHeight;
                elements.put("Address", element);
            }
        }
        // The second page always starts on a page of its own.
        int currentPage = this.activePage;
        if (startPage == currentPage) {
            currentPage++;
            this.activePage = currentPage;
        }
        this.textBoxX = 41;
        this.textBoxWidth = 124;
        // companyName and tagLine are upper-cased again for this height, so both still have to be
        // non-null.
        int headerHeight = measureTextHeight(124, cardData.companyName.toUpperCase(locale), fontSizes[2], align, borderWidth, primaryFont, 2)
                + measureTextHeight(this.textBoxWidth, cardData.tagLine.toUpperCase(locale), fontSizes[2], align, borderWidth - 5, bodyFont, 2);
        // Centres the header around y = 136, counting a gap of three quarters of a unit. With spacing
        // 5 and heights 14 and 8, that is 136 - (3 + 22) / 2 = 124.
        int headerBottom = 136 - (this.spacing * 3 / 4 + headerHeight) / 2;
        this.textBoxY = headerBottom;
        this.textBoxX = 41;
        this.textBoxWidth = 124;
        String companyPage2 = cardData.companyName;
        if (companyPage2 != null && !companyPage2.equalsIgnoreCase("")) {
            headerBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.companyName.toUpperCase(locale), fontSizes[0], align, borderWidth, primaryFont, 2);
            String companyKey = cardData.companyNameLink;
            if (companyKey != null && !companyKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(locale), fontSizes[0], align, borderWidth, primaryFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = this.activePage;
                element.x = 104 - textWidth / 2;
                int top = this.textBoxY;
                int height = headerBottom - top;
                element.y = top + height;
                element.width = textWidth;
                element.height = height;
                elements.put("CompanyName_Page2", element);
            }
        }
        // The page-two tag line starts a helper-computed gap below the company name's bottom.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, headerBottom);
        String taglinePage2 = cardData.tagLine;
        if (taglinePage2 != null && !taglinePage2.equalsIgnoreCase("")) {
            int taglineBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.tagLine.toUpperCase(locale), fontSizes[8], align, borderWidth - 5, primaryFont, 2);
            String taglineKey = cardData.tagLineLink;
            if (taglineKey != null && !taglineKey.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(locale), fontSizes[8], align, borderWidth - 5, primaryFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = this.activePage;
                element.x = 104 - textWidth / 2;
                int top = this.textBoxY;
                int height = taglineBottom - top;
                element.y = top + height;
                element.width = textWidth;
                element.height = height;
                elements.put("TagLine_Page2", element);
            }
        }
        this.iconHalfSize = 24;
        this.textBoxX = 104;
        this.textBoxY = 278;
        // The logo is a 48-pixel square centred on (104, 278), spanning x 80..128 and y 254..302,
        // with a stroke in fontSizes[6].
        Bitmap logoBitmap = CardRenderer.strokeSquare(CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0), 12, fontSizes[6]);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        int logoX = this.textBoxX;
        int logoHalf = this.iconHalfSize;
        int logoY = this.textBoxY;
        logoDrawable.setBounds(logoX - logoHalf, logoY - logoHalf, logoX + logoHalf, logoY + logoHalf);
        addBitmap(logoDrawable);
        String logoKey = cardData.logoPhotoPathLink;
        if (logoKey != null && !logoKey.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = this.activePage;
            int left = this.textBoxX;
            int size = this.iconHalfSize;
            element.x = left - size;
            element.y = this.textBoxY + size;
            element.height = element.width = size * 2;
            // The logo's link is stored under Profile_pic_Page2. The profile picture on page one
            // uses Profile_pic_Page1.
            elements.put("Profile_pic_Page2", element);
        }
        export("Vertical", elements);
    }

    /**
     * Lays out variant 4. Page one has a small oval logo at the top left with the tag line beside
     * it, the company name ending near y 112, a name block centred on y 156 with a rule under it,
     * and contact rows. Page two has a larger logo, tag line, company name centred on y 159 and
     * the profile image at the bottom left. Every palette read here uses entries 0 to 2, the three
     * that createBadgeBitmap supplies for this variant.
     */
    private void addCardElements(Context context) {
        borderWidth = 12;
        int startPage = activePage;

        // Bounds of every editable element, keyed by element name.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        /* ==================== PAGE 1 ==================== */

        // Logo in the top band.
        textBoxY = 27;
        iconHalfSize = 16;
        textBoxX = 27;
        Bitmap appLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable appLogoDrawable = new BitmapDrawable(context.getResources(), appLogo);
        // textBoxX is the x centre and textBoxY the y centre here, so (27, 27) with half size 16
        // gives bounds 11..43 on both axes.
        appLogoDrawable.setBounds(textBoxX - iconHalfSize, textBoxY - iconHalfSize, textBoxX + iconHalfSize, textBoxY + iconHalfSize);
        addBitmap(appLogoDrawable);

        // Records the logo's bounds on the first page.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX - iconHalfSize;
            cardElement.y = textBoxY + iconHalfSize;
            cardElement.width = iconHalfSize * 2;
            cardElement.height = iconHalfSize * 2;
            elements.put("Profile_pic_Page1", cardElement);
        }

        // The tagline starts to the right of the logo.
        textBoxX = textBoxX + iconHalfSize + spacing;

        // Tagline
        textBoxWidth = 8 * 13;
        // Scratch height reused by each section. It stays 0 when there is no tag line.
        int textHeightCommon = 0;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // The tag line is measured and drawn with offset 10, borderWidth minus 2, in bodyFont.
            textHeightCommon = measureTextHeight(textBoxWidth, cardData.tagLine, fontSizes[1], Paint.Align.LEFT, borderWidth - 2, bodyFont, 2);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // textBoxY keeps the block's top. textY is replaced by what addText returns, and
            // textY - textBoxY is recorded as the block height.
            int textY = textBoxY = TemplateHelpers.scaleThenSubtract(textHeightCommon, 60, 100, textBoxY);
            textY = addText(textBoxX, textY, textBoxWidth, cardData.tagLine, fontSizes[1], Paint.Align.LEFT, borderWidth - 2, bodyFont, 2);
            // Records this text block's bounds.
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine, fontSizes[1], Paint.Align.LEFT, borderWidth - 2, bodyFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                // This equals textY, the bottom edge returned by addText.
                cardElement.y = textBoxY + (textY - textBoxY);
                cardElement.width = textWidth;
                cardElement.height = (textY - textBoxY);
                elements.put("TagLine_Page1", cardElement);
            }
        }

        // Company Name
        // Measured first so the block ends at the band's baseline.
        textBoxX = 0;
        // 8 × 14 = 112 is the target bottom for the company name: its top is set to 112 minus its
        // measured height.
        textBoxY = 8 * 14;
        // Full-width area, 208 wide from x 0, drawn with offset 26.
        textBoxWidth = 8 * 26;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(textBoxWidth, cardData.companyName, fontSizes[1], Paint.Align.LEFT, borderWidth + 14, primaryFont, 2);
        }
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int textY = textBoxY = (textBoxY - textHeightCommon);
            textY = addText(textBoxX, textY, textBoxWidth, cardData.companyName, fontSizes[1], Paint.Align.LEFT, borderWidth + 14, primaryFont, 2);
            // Records this text block's bounds.
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName, fontSizes[1], Paint.Align.LEFT, borderWidth + 14, primaryFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.companyNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBoxY + (textY - textBoxY);
                cardElement.width = textWidth;
                cardElement.height = (textY - textBoxY);
                elements.put("CompanyName_Page1", cardElement);
            }
        }

        // Name and designation, centred vertically around y = 156.
        textBoxWidth = 149;
        // Reset so that a missing name contributes nothing to the centring total.
        textHeightCommon = 0;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), fontSizes[2], Paint.Align.LEFT, borderWidth + 2, primaryFont, 2);
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // The designation adds its height plus a 2-pixel gap to the total used for centring.
            textHeightCommon = textHeightCommon + measureTextHeight(textBoxWidth, cardData.designation, fontSizes[0], Paint.Align.LEFT, borderWidth - 4, bodyFont, 2) + 2;
        }
        textBoxX = 31;
        // With a 16-pixel name and a 10-pixel designation, the total is 28 and groupTop is 142.
        int groupTop = 156 - textHeightCommon / 2;
        textBoxY = groupTop;
        // Measured again without the emptiness checks for the overflow test, so fullName must be
        // non-null.
        int nameHeight = measureTextHeight(149, cardData.fullName.toUpperCase(), fontSizes[2], Paint.Align.LEFT, borderWidth + 2, primaryFont, 2);
        int designationHeight = measureTextHeight(149, cardData.designation, fontSizes[2], Paint.Align.LEFT, borderWidth - 4, bodyFont, 2);
        // If the block would run off the page, it continues on a new page.
        if (nameHeight + designationHeight + groupTop >= 340) {
            // On overflow the block restarts at margin, which is 5 here.
            activePage++;
            groupTop = margin;
        }
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // The name sits 2 pixels below the group top. The designation starts 4 pixels below
            // the top plus the name height.
            int nameY = groupTop + 2;
            addText(31, nameY, 149, cardData.fullName.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.LEFT, borderWidth + 2, primaryFont, 2);
            // Records this text block's bounds.
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), fontSizes[1], Paint.Align.LEFT, borderWidth + 2, primaryFont, 149);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.fullNameLink;
                cardElement.page = activePage;
                cardElement.x = 31;
                cardElement.y = nameY + nameHeight;
                cardElement.width = textWidth;
                cardElement.height = nameHeight;
                elements.put("Name_Page1", cardElement);
            }
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // Designation height measured with palette entry 0, the same colour argument it is
            // drawn with. It is used to place the rule.
            int drawnDesignationHeight = measureTextHeight(149, cardData.designation, fontSizes[0], Paint.Align.LEFT, borderWidth - 4, bodyFont, 2);
            addText(31, 4 + groupTop + nameHeight, 149, cardData.designation, fontSizes[0], Paint.Align.LEFT, borderWidth - 4, bodyFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation, fontSizes[0], Paint.Align.CENTER, borderWidth - 4, bodyFont, 149);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.designationLink;
                cardElement.page = activePage;
                cardElement.x = 31;
                cardElement.y = TemplateHelpers.addFour(5, groupTop, nameHeight, designationHeight);
                cardElement.width = textWidth;
                cardElement.height = designationHeight;
                elements.put("Designation_Page1", cardElement);
            }
            // Horizontal rule under the designation.
            int lineEndX = (int) (scale * 40.0F / 100.0F + 31);
            // The rule's y comes from the helper, using 8, groupTop, the name height and the drawn
            // designation height.
            int lineY = TemplateHelpers.addFour(8, groupTop, nameHeight, drawnDesignationHeight);
            // Stroked line of width 1 in palette entry 0, drawn only when a designation is
            // present.
            addLine(31, lineEndX, lineY, lineY, fontSizes[0], Paint.Style.STROKE, 1.0F);
        }

        // Contact details block
        textBoxWidth = 195;
        textBoxX = 62;

        // Combined height of up to four rows, to centre the block vertically.
        int contactsHeight;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            contactsHeight = spacing * 4;
        } else {
            contactsHeight = 0;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            contactsHeight += spacing * 4;
        }
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            contactsHeight += spacing * 4;
        }
        // Centres the rows on y 244, with the website added through the conditional. Four fields
        // at spacing 5 total 80, so the first row starts at 204.
        int rowY = 244 - (cardData.website != null && !cardData.website.equalsIgnoreCase("") ? contactsHeight + spacing * 4 : contactsHeight) / 2;
        textBoxY = rowY;
        // The text of every contact row starts at x 62.
        int textX = textBoxX;

        // Phone row: a filled icon shape with the phone icon, then the value.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(117, cardData.contactNumber.toUpperCase(Locale.ROOT), fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            int gap = spacing;
            int rowHeight = gap * 4;
            String iconLink = cardData.contactNumberLink;
            int shapeColor = fontSizes[0];
            int iconColor = fontSizes[1];
            // If the row would run off the page, the icon goes to the top of a new page.
            int iconY = margin;
            // With rowHeight = 4 * spacing this tests rowY + 5 * spacing against 340 - margin.
            if (rowHeight / 4 + (rowY + rowHeight) >= 340 - iconY) {
                activePage++;
            } else {
                // No overflow, so the icon stays at the row's own top.
                iconY = rowY;
            }
            // Phone icon
            Path path = new Path();
            // At spacing 5 the phone shape is a filled 12-by-12 square, x 35 to 47 and y iconY + 4
            // to iconY + 16. The last segment runs along the top edge to x 53 and adds no area to
            // the fill.
            float top = rowHeight / 5.0F + iconY;
            float halfWidth = gap * 12 / 10.0F;
            float bottom = gap * 32 / 10.0F + iconY;
            path.moveTo(41, top);
            path.lineTo(41 + halfWidth, top);
            path.lineTo(41 + halfWidth, bottom);
            path.lineTo(41 - halfWidth, bottom);
            path.lineTo(41 - halfWidth, top);
            path.lineTo(gap * 24 / 10.0F + 41, top);
            addPath(path, shapeColor, Paint.Style.FILL, 0.0F, null, null, null);
            int halfRow = rowHeight / 2;
            // The phone icon is centred on (41, iconY + 10) with size (int)(20 × 0.3) = 6.
            addDrawable(41, iconY + halfRow, (int) (rowHeight * 0.3), R.drawable.new_phone, iconColor, Paint.Style.STROKE);
            // Icon bounds
            if (iconLink != null && !iconLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = iconLink;
                cardElement.page = activePage;
                // rowHeight wide starting at 41 - halfRow, so the recorded box is centred on x =
                // 41.
                cardElement.x = 41 - halfRow;
                cardElement.y = iconY;
                cardElement.width = rowHeight;
                // The box spans iconY to iconY + 20 and is 20 wide from x 31.
                cardElement.height = -rowHeight;
                elements.put("Contact_icon_Page1", cardElement);
            }
            // The text position comes from rowY, not iconY, so if the icon moved to a new page,
            // the text keeps its original y.
            int rowCenter = spacing * 2 + rowY;
            int textTop = rowCenter - textHeightCommon / 2;
            addText(textX, textTop, 117, cardData.contactNumber, fontSizes[2], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, fontSizes[2], Paint.Align.LEFT, borderWidth - 5, primaryFont, 195);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textX;
                cardElement.y = textTop;
                cardElement.width = textWidth;
                cardElement.height = -textHeightCommon;
                elements.put("Contact", cardElement);
            }
            rowY = spacing * 4 + rowCenter;
        }

        // Email row: an icon on the left, the value on the right.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(117, cardData.email.toUpperCase(Locale.ROOT), fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            int rowHeight = spacing * 4;
            String iconLink = cardData.emailLink;
            // Variant 4 reaches the default branch of addLabeledShape, which draws only the icon
            // at x 41, with no outline.
            addLabeledShape(rowY, rowHeight, R.drawable.new_email, fontSizes[0], "Email_icon_Page1", iconLink, elements);
            int rowCenter = spacing * 2 + rowY;
            int textTop = rowCenter - textHeightCommon / 2;
            addText(textX, textTop, 117, cardData.email.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.RIGHT, borderWidth - 5, primaryFont, 117);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.page = activePage;
                cardElement.x = textX;
                cardElement.y = textTop;
                cardElement.width = textWidth;
                cardElement.height = -textHeightCommon;
                elements.put("Email", cardElement);
            }
            rowY = spacing * 4 + rowCenter;
        }

        // Website row.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(117, cardData.website.toUpperCase(Locale.ROOT), fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            int rowHeight = spacing * 4;
            String iconLink = cardData.websiteLink;
            addLabeledShape(rowY, rowHeight, R.drawable.new_website, fontSizes[0], "Website_icon_Page1", iconLink, elements);
            int rowCenter = spacing * 2 + rowY;
            int textTop = rowCenter - textHeightCommon / 2;
            addText(textX, textTop, 117, cardData.website.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.LEFT, borderWidth - 5, primaryFont, 117);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.websiteLink;
                cardElement.page = activePage;
                cardElement.x = textX;
                cardElement.y = textTop;
                cardElement.width = textWidth;
                cardElement.height = -textHeightCommon;
                elements.put("Website_page1", cardElement);
            }
            rowY = spacing * 4 + rowCenter;
        }

        // Address row.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(117, cardData.address.toUpperCase(Locale.ROOT), fontSizes[0], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            int rowHeight = spacing * 4;
            String iconLink = cardData.addressLink;
            addLabeledShape(rowY, rowHeight, R.drawable.new_location, fontSizes[0], "Address_icon_Page1", iconLink, elements);
            // Address is last, so its text top is computed inline and rowY is not advanced.
            int textTop = spacing * 2 + rowY - textHeightCommon / 2;
            addText(textX, textTop, 117, cardData.address.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.LEFT, borderWidth - 5, primaryFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.LEFT, borderWidth - 5, primaryFont, 117);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.addressLink;
                cardElement.page = activePage;
                cardElement.x = textX;
                cardElement.y = textTop;
                cardElement.width = textWidth;
                cardElement.height = -textHeightCommon;
                elements.put("Address", cardElement);
            }
        }

        // The second page starts after the last page used, unless an overflow already moved on.
        if (startPage == activePage) {
            activePage++;
        }

        /* ==================== PAGE 2 ==================== */

        // Logo in the top band.
        textBoxY = 27;
        // The page-two logo is larger: half size 24 centred on (29, 27), so it spans 5 to 53
        // across and 3 to 51 down.
        iconHalfSize = 24;
        textBoxX = 29;
        appLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        appLogoDrawable = new BitmapDrawable(context.getResources(), appLogo);
        appLogoDrawable.setBounds(textBoxX - iconHalfSize, textBoxY - iconHalfSize, textBoxX + iconHalfSize, textBoxY + iconHalfSize);
        addBitmap(appLogoDrawable);

        // Records the logo's bounds on the second page.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX - iconHalfSize;
            cardElement.y = textBoxY + iconHalfSize;
            cardElement.width = iconHalfSize * 2;
            cardElement.height = iconHalfSize * 2;
            elements.put("Profile_pic_Page2", cardElement);
        }

        // The tagline starts to the right of the logo.
        textBoxX = textBoxX + iconHalfSize + spacing;

        // Tagline
        textBoxWidth = 8 * 13;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(textBoxWidth, cardData.tagLine, fontSizes[1], Paint.Align.LEFT, borderWidth - 2, bodyFont, 2);
        } else {
            textHeightCommon = 0;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int textY = textBoxY = TemplateHelpers.scaleThenSubtract(textHeightCommon, 60, 100, textBoxY);
            textY = addText(textBoxX, textY, textBoxWidth, cardData.tagLine, fontSizes[1], Paint.Align.LEFT, borderWidth - 2, bodyFont, 2);
            // Records this text block's bounds.
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine, fontSizes[1], Paint.Align.LEFT, borderWidth - 2, bodyFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBoxY + (textY - textBoxY);
                cardElement.width = textWidth;
                cardElement.height = (textY - textBoxY);
                elements.put("TagLine_Page2", cardElement);
            }
        }

        // Company Name, centred around y = 159.
        textBoxX = 0;
        // The company name is centred on y 159 across the full 208 width, with offset 42 (12 +
        // 30).
        textBoxY = 159;
        textBoxWidth = 8 * 26;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeightCommon = measureTextHeight(textBoxWidth, cardData.companyName, fontSizes[1], Paint.Align.CENTER, borderWidth + 30, primaryFont, 2);
        }
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // The top is 159 minus half the measured height, so a 30-pixel name starts at 144.
            int textY = textBoxY = (textBoxY - textHeightCommon / 2);
            textY = addText(textBoxX, textY, textBoxWidth, cardData.companyName, fontSizes[1], Paint.Align.CENTER, borderWidth + 30, primaryFont, 2);
            // Records this text block's bounds.
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName, fontSizes[1], Paint.Align.CENTER, borderWidth + 30, primaryFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.companyNameLink;
                cardElement.page = activePage;
                // Centres the box on the middle of the text area: x 104 for an area that starts at
                // 0 and is 208 wide.
                cardElement.x = textBoxX + (textBoxWidth / 2) - (textWidth / 2);
                cardElement.y = textBoxY + (textY - textBoxY);
                cardElement.width = textWidth;
                cardElement.height = (textY - textBoxY);
                elements.put("CompanyName_Page2", cardElement);
            }
        }

        // Profile image at the bottom left.
        int halfIcon = iconHalfSize / 2;
        textBoxY = 313 - halfIcon;
        textBoxX = halfIcon + 27;
        Bitmap profilePic = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable profilePicDrawable = new BitmapDrawable(context.getResources(), profilePic);
        profilePicDrawable.setBounds(textBoxX - iconHalfSize, textBoxY - iconHalfSize, textBoxX + iconHalfSize, textBoxY + iconHalfSize);
        addBitmap(profilePicDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.profilePhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX - iconHalfSize;
            cardElement.y = textBoxY + iconHalfSize;
            cardElement.width = iconHalfSize * 2;
            cardElement.height = iconHalfSize * 2;
            // The profile image's link box is stored under the key Barcode_Page2.
            elements.put("Barcode_Page2", cardElement);
        }

        export("Vertical", elements);
    }

    /**
     * Lays out both sides of the card and records each editable element in a map that is passed to
     * export. The companyName and tagLine are upper-cased before any null check, and logoPhotoPath is
     * compared without one, so all three must be non-null. fontSizes needs at least ten entries.
     */
    private void layoutElements(Context ctx){
        borderWidth = 12;
        int startingRow = activePage;
        LinkedHashMap elementMap = new LinkedHashMap<>();
        textBoxX = 20;
        textBoxWidth = 166;
        // Centre the profile picture above the stacked company name and tag line
        int textBottom = 51 - (measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT),
                fontSizes[0], Paint.Align.CENTER, borderWidth, primaryFont, 2)
                + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT),
                fontSizes[2], Paint.Align.CENTER, borderWidth - 5, bodyFont, 2)) / 2;
        // With header heights 14 and 8, textBottom is 40, so the 48-pixel profile image spans 16
        // to 64 down.
        textBoxY = textBottom;
        iconHalfSize = 24;
        textBoxX = 104;
        Bitmap bitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        // The profile photo is cropped by cropTriangle before it is wrapped in a drawable.
        bitmap = cropTriangle(bitmap, 0);
        BitmapDrawable drawable = new BitmapDrawable(ctx.getResources(), bitmap);
        // The bounds form a square of side 2 * iconHalfSize, which is 48, centred on (textBoxX,
        // textBoxY).
        drawable.setBounds(textBoxX - iconHalfSize, textBoxY - iconHalfSize, textBoxX + iconHalfSize, textBoxY + iconHalfSize);
        addBitmap(drawable);
        if(cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement imageElement = new CardElement();
            imageElement.link = cardData.profilePhotoPathLink;
            imageElement.page = activePage;
            imageElement.x = textBoxX - iconHalfSize;
            imageElement.y = textBoxY + iconHalfSize;
            imageElement.height = imageElement.width = iconHalfSize * 2;
            elementMap.put("Profile_pic_Page1", imageElement);
        }
        textBoxX = 20;
        // The company name starts at the image's bottom edge, 64 in the example above.
        textBoxY += iconHalfSize;
        textBoxWidth = 166;
        textBottom = textBoxY;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
        {
            // The company name uses palette entry 9 and bodyFont, which is the bold face in this
            // variant.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), fontSizes[9], Paint.Align.CENTER, borderWidth
                    , bodyFont, 2);
            if(cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), fontSizes[9], Paint.Align.CENTER, borderWidth, bodyFont, textBoxWidth);
                CardElement textElement = new CardElement();
                textElement.link = cardData.companyNameLink;
                textElement.page = activePage;
                textElement.x = 104 - textWidth / 2;
                int textHeight = textBottom - textBoxY;
                textElement.y = textBoxY + textHeight;
                textElement.width = textWidth;
                textElement.height = textHeight;
                elementMap.put("CompanyName_Page1", textElement);
            }
        }
        textBoxY = textBottom;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))
        {
            int subtitleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.CENTER, borderWidth - 5
                    , primaryFont, 2);
            if(cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.CENTER, borderWidth - 5, primaryFont, textBoxWidth);
                CardElement textElement = new CardElement();
                textElement.link = cardData.tagLineLink;
                textElement.page = activePage;
                textElement.x = 104 - textWidth / 2;
                int textHeight = subtitleBottom - textBoxY;
                textElement.y = textBoxY + textHeight;
                textElement.width = textWidth;
                textElement.height = textHeight;
                elementMap.put("TagLine_Page1", textElement);
            }
        }

        // The name block's row sits at y 105.
        textBoxY = 105;
        // Sets the text textBoxY for the detail rows. With spacing 8 it starts at x 96 and is 208 -
        // 96 - 16 = 96 wide.
        textBoxX = spacing*12;
        // With spacing 5 from createBadgeBitmap, text starts at x 60 and is 208 - 60 - 10 = 138
        // wide.
        textBoxWidth =  208 - textBoxX - spacing*2;
        int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName, fontSizes[6],
                Paint.Align.LEFT, borderWidth, bodyFont, 2);
        int designationHeight = measureTextHeight(textBoxWidth, cardData.designation, fontSizes[6],
                Paint.Align.LEFT, borderWidth - 4, bodyFont, 2);
        int blockHeight = nameHeight + designationHeight;
        // Row band height of ten units: 50 at spacing 5.
        int aboutRowHeight = spacing*10;

        // Draws the full-width band for the name block at y 105 before the overflow check below.
        // drawRow runs its own check and can advance activePage by itself.
        drawRow(105, aboutRowHeight, R.drawable.new_aboutme, fontSizes[1], fontSizes[2], fontSizes[3], "AboutMe_icon_Page1", cardData.fullNameLink, elementMap);

        // The name block moves to the next page when it would run past the bottom
        int blockTop;
        // The overflow test uses only the text heights from 105, not the band height.
        if ((105 + blockHeight) >= 340)
        {
            activePage++;
            blockTop = margin;
        }
        else
        {
            blockTop = 105;
        }

        // Middle of the 50-pixel band: 130 when the block is at 105.
        int rowCenter = spacing*5 + blockTop;

        int nameBottom;
        if ((cardData.fullName != null) && (!cardData.fullName.equalsIgnoreCase("")))
        {
            // Name and designation are centred together on the band's middle, so a 30-pixel block
            // starts at 115.
            nameBottom = addText(textBoxX, (rowCenter - blockHeight /2), textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.LEFT, borderWidth
                    , bodyFont, 2);
            if(cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), fontSizes[6], Paint.Align.LEFT, borderWidth, bodyFont, textBoxWidth);
                CardElement textElement = new CardElement();
                textElement.link = cardData.fullNameLink;
                textElement.page = activePage;
                textElement.x = textBoxX;
                textElement.y = nameBottom;
                textElement.width = textWidth;
                textElement.height = nameHeight;
                elementMap.put("Name_Page1", textElement);
            }
        }
        else
        {
            // Without a name, the designation starts at the band's middle.
            nameBottom = rowCenter;
        }

        if ((cardData.designation != null) && (!cardData.designation.equalsIgnoreCase("")))
        {
            // The designation starts at the bottom addText reported for the name.
            int designationBottom = addText(textBoxX, nameBottom, textBoxWidth, cardData.designation, fontSizes[2], Paint.Align.LEFT, borderWidth - 4
                    , bodyFont, 2);
            if(cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.designation, fontSizes[3], Paint.Align.LEFT, borderWidth - 4, bodyFont, textBoxWidth);
                CardElement textElement = new CardElement();
                textElement.link = cardData.designationLink;
                textElement.page = activePage;
                textElement.x = textBoxX;
                textElement.y = designationBottom;
                textElement.width = textWidth;
                textElement.height = designationHeight;
                elementMap.put("Designation_Page1", textElement);
            }
        }

        // The first contact row starts six units below the block's middle: 160 for a block at 105.
        // The 50-pixel band ends at 155, which leaves 5 pixels.
        int rowTop = spacing*6 + rowCenter;
        textBoxY = rowTop;
        int contactRowHeight = spacing*10;
        textBoxX = spacing*12;
        textBoxWidth =  208 - textBoxX - spacing*2;
        // Loads the regular face into primaryFont again, through the inherited context field.
        // createBadgeBitmap already set that face for this variant.
        primaryFont = Typeface.createFromAsset(this.context.getAssets(),"Fonts/new/Lato-Regular.ttf");
        if(cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase(""))
        {
            int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, fontSizes[2],
                    Paint.Align.LEFT, borderWidth - 1, primaryFont, 2);

            // Each contact row takes its inner square, icon and band colours from the palette. The
            // band here uses entry 5.
            drawRow(rowTop, contactRowHeight, R.drawable.new_phone, fontSizes[4], fontSizes[2], fontSizes[5], "Contact_icon_Page1", cardData.contactNumberLink, elementMap);

            // The text is centred on the band's middle, five units below the row top.
            int lineCenter = rowTop + spacing*5;
            int textTop = lineCenter - textHeight /2;

            addText(textBoxX, textTop, textBoxWidth, cardData.contactNumber, fontSizes[2], Paint.Align.LEFT, borderWidth - 1
                    , primaryFont, 2);
            if(cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.contactNumber, fontSizes[2], Paint.Align.LEFT, borderWidth - 1, primaryFont, textBoxWidth);
                CardElement textElement = new CardElement();
                textElement.link = cardData.contactNumberLink;
                textElement.page = activePage;
                textElement.x = textBoxX;
                textElement.y = textTop;
                textElement.width = textWidth;
                textElement.height = -textHeight;
                elementMap.put("Contact", textElement);
            }

            // The next row starts 55 pixels below this one at spacing 5, so the three rows begin
            // at 160, 215 and 270. drawRow's test for the last one, 270 + 12 + 50 = 332 against
            // 335, keeps it on this page.
            rowTop = spacing*6 + lineCenter;
        }

        if(cardData.email != null && !cardData.email.equalsIgnoreCase(""))
        {
            int textHeight = measureTextHeight(textBoxWidth, cardData.email, fontSizes[2],
                    Paint.Align.LEFT, borderWidth - 1, primaryFont, 2);

            drawRow(rowTop, contactRowHeight, R.drawable.new_email, fontSizes[7], fontSizes[2], fontSizes[6], "Email_icon_Page1", cardData.emailLink, elementMap);

            int lineCenter = rowTop + spacing*5;
            int textTop = lineCenter - textHeight /2;

            addText(textBoxX, textTop, textBoxWidth, cardData.email, fontSizes[2], Paint.Align.LEFT, borderWidth - 1
                    , primaryFont, 2);
            if(cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.email, fontSizes[2], Paint.Align.RIGHT, borderWidth - 1, primaryFont, textBoxWidth);
                CardElement textElement = new CardElement();
                textElement.link = cardData.emailLink;
                textElement.page = activePage;
                textElement.x = textBoxX;
                textElement.y = textTop;
                textElement.width = textWidth;
                textElement.height = -textHeight;
                elementMap.put("Email", textElement);
            }
            rowTop = spacing*6 + lineCenter;
        }

        if(cardData.address != null && !cardData.address.equalsIgnoreCase(""))
        {
            int textHeight = measureTextHeight(textBoxWidth, cardData.address, fontSizes[2],
                    Paint.Align.LEFT, borderWidth - 1, primaryFont, 2);

            drawRow(rowTop, contactRowHeight, R.drawable.new_location, fontSizes[8], fontSizes[2], fontSizes[9], "Address_icon_Page1", cardData.addressLink, elementMap);

            int lineCenter = spacing*5 + rowTop;
            int textTop = lineCenter - textHeight /2;

            addText(textBoxX, textTop, textBoxWidth, cardData.address, fontSizes[2], Paint.Align.LEFT, borderWidth - 1, primaryFont, 2);
            if(cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.address, fontSizes[3], Paint.Align.LEFT, borderWidth - 1, primaryFont, textBoxWidth);
                CardElement textElement = new CardElement();
                textElement.link = cardData.addressLink;
                textElement.page = activePage;
                textElement.x = textBoxX;
                textElement.y = textTop;
                textElement.width = textWidth;
                textElement.height = -textHeight;
                elementMap.put("Address", textElement);
            }
        }

        // The second side always starts on a new page
        if (startingRow == activePage) activePage++;

        textBoxX = 62;
        textBoxWidth = 124;
        // Title height from company name and tag line, measured with the faces used to draw them.
        // Both fields must be non-null.
        int titleHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(),
                fontSizes[2], Paint.Align.CENTER, borderWidth, bodyFont, 2)
                + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT),
                fontSizes[2], Paint.Align.CENTER, borderWidth - 5, primaryFont, 2);
        // Half of three quarters of a unit plus the title height. At spacing 5 with a 22-pixel
        // title this is 12, so the company name starts at 141.
        int halfBlock = (spacing*3/4 + titleHeight) / 2;
        int titleBottom = 153 - halfBlock;
        textBoxY = titleBottom;
        textBoxX = 62;
        textBoxWidth = 124;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
        {
            titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), fontSizes[9], Paint.Align.CENTER, borderWidth
                    , bodyFont, 2);
            if(cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), fontSizes[9], Paint.Align.CENTER, borderWidth, bodyFont, textBoxWidth);
                CardElement textElement = new CardElement();
                textElement.link = cardData.companyNameLink;
                textElement.page = activePage;
                // 124 is the centre of the text textBoxY that starts at x 62 and is 124 wide.
                textElement.x = 124 - textWidth / 2;
                int textHeight = titleBottom - textBoxY;
                textElement.y = textBoxY + textHeight;
                textElement.width = textWidth;
                textElement.height = textHeight;
                elementMap.put("CompanyName_Page2", textElement);
            }
        }

        iconHalfSize = 24;
        // The logo sits left of the title block at x 34 and is 48 pixels square.
        textBoxX = 34;
        // At this point textBoxY still holds 153 - halfBlock, so the last argument is always 153,
        // the centre line of the second-side title block.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 37, 100, textBoxY + halfBlock);
        bitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        bitmap = cropTriangle(bitmap, 0);
        drawable = new BitmapDrawable(ctx.getResources(), bitmap);
        drawable.setBounds(textBoxX - iconHalfSize, textBoxY - iconHalfSize, textBoxX + iconHalfSize, textBoxY + iconHalfSize);
        // Tint the placeholder logo when no logo was chosen
        if (cardData.logoPhotoPath.equalsIgnoreCase("")) {
            // SRC_IN keeps the placeholder's alpha and paints its visible pixels in palette entry
            // 2.
            drawable.setColorFilter(fontSizes[2], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(drawable);
        if(cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement imageElement = new CardElement();
            imageElement.link = cardData.logoPhotoPathLink;
            imageElement.page = activePage;
            imageElement.x = textBoxX - iconHalfSize;
            imageElement.y = textBoxY + iconHalfSize;
            imageElement.height = imageElement.width = iconHalfSize * 2;
            elementMap.put("Profile_pic_Page2", imageElement);
        }

        textBoxX = 62;
        textBoxWidth = 124;
        // The tag line follows the company name's bottom through the shared helper. Without a
        // company name it follows the computed title top.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, titleBottom);

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))
        {
            int subtitleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.CENTER, borderWidth - 5
                    , primaryFont, 2);
            if(cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), fontSizes[2], Paint.Align.CENTER, borderWidth - 5, primaryFont, textBoxWidth);
                CardElement textElement = new CardElement();
                textElement.link = cardData.tagLineLink;
                textElement.page = activePage;
                textElement.x = 124 - textWidth / 2;
                int textHeight = subtitleBottom - textBoxY;
                textElement.y = textBoxY + textHeight;
                textElement.width = textWidth;
                textElement.height = textHeight;
                elementMap.put("TagLine_Page2", textElement);
            }
        }

        // Website line at y 306, centred in a 166-wide area from x 20, with offset 6.
        textBoxY = 306;
        textBoxX = 20;
        textBoxWidth = 166;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase(""))
        {
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, fontSizes[2], Paint.Align.CENTER, borderWidth - 6
                    , primaryFont, 2);
            if(cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.website, fontSizes[2], Paint.Align.CENTER, borderWidth - 6, primaryFont, textBoxWidth);
                CardElement textElement = new CardElement();
                textElement.link = cardData.websiteLink;
                textElement.page = activePage;
                textElement.x = 104 - textWidth / 2;
                int textHeight = websiteBottom - textBoxY;
                textElement.y = textBoxY + textHeight;
                textElement.width = textWidth;
                textElement.height = textHeight;
                elementMap.put("Website_Page2", textElement);
            }
        }

        export("Vertical", elementMap);
    }

    /**
     * Paints variant 0's background. Every page gets a full fill and a thin top band. Page 1 and
     * page 2 each add ribbons, a lower colour block and the badge from drawIcon. It draws straight
     * to the inherited canvas with the shared paint and path, so colour and style carry from one
     * shape to the next.
     */
    private void drawDecorations(int pageType) {
        paint.setAntiAlias(true);

        paint.setColor(fontSizes[2]);
        // Full-card fill in palette entry 2, using whatever paint style was set before this call.
        canvas.drawRect(0, 0, scale, bitmapHeight, paint);

        paint.setColor(fontSizes[1]);
        paint.setStyle(Paint.Style.FILL);
        // Top band 2.5 percent of the height, which is 8.5 pixels.
        canvas.drawRect(0, 0, scale, bitmapHeight*(float)2.5/100, paint);

        if (pageType == 1) {
            paint.setColor(fontSizes[0]);
            path.reset();
            TemplateHelpers.moveToDivided(scale, 15, 100, path, 0);
            TemplateHelpers.lineToDivided(scale, 85, 100, path, 0);
            TemplateHelpers.lineToScaledY(bitmapHeight, 5, 100, path, scale*80/100);
            TemplateHelpers.lineToScaledY(bitmapHeight, 5, 100, path, scale*20/100);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[4]);
            path.reset();
            TemplateHelpers.moveToDivided(scale, 10, 100, path, 0);
            TemplateHelpers.lineToScaledY(bitmapHeight, 5, 100, path, scale*14/100);
            TemplateHelpers.lineToScaledY(bitmapHeight, 5, 100, path, scale*10/100);
            TemplateHelpers.lineToDivided(scale, 6, 100, path, 0);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToDivided(scale, 90, 100, path, 0);
            TemplateHelpers.lineToScaledY(bitmapHeight, 5, 100, path, scale*86/100);
            TemplateHelpers.lineToScaledY(bitmapHeight, 5, 100, path, scale*90/100);
            TemplateHelpers.lineToDivided(scale, 94, 100, path, 0);
            canvas.drawPath(path, paint);


            paint.setColor(fontSizes[7]);
            // Lower half of the card, from y 170 down, in palette entry 7. It is drawn after the
            // top shapes and before the bottom ribbon.
            canvas.drawRect(0, bitmapHeight * (float) 50 / 100, scale, bitmapHeight, paint);

            // Mirror of the top ribbon along the bottom edge
            paint.setColor(fontSizes[0]);
            path.reset();
            // Bottom ribbon corners at 31.2 and 176.8 on y 340, narrowing to 166.4 and 41.6 at y
            // 323, five percent above the bottom.
            path.moveTo(scale * 15 / 100, bitmapHeight);
            path.lineTo(scale * 85 / 100, bitmapHeight);
            path.lineTo(scale * 80 / 100, bitmapHeight - (bitmapHeight * 5 / 100));
            path.lineTo(scale * 20 / 100, bitmapHeight - (bitmapHeight * 5 / 100));
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[4]);
            path.reset();
            // Left tab from (20.8, 340) up to (29.12, 323) and (20.8, 323), then down to (12.48,
            // 340). The path is left open and the fill closes it.
            path.moveTo(scale * 10 / 100, bitmapHeight);
            path.lineTo(scale * 14 / 100, bitmapHeight - (bitmapHeight * 5 / 100));
            path.lineTo(scale*10/100, bitmapHeight - bitmapHeight * 5 / 100);
            path.lineTo(scale*6/100, bitmapHeight);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(scale * 90 / 100, bitmapHeight);
            path.lineTo(scale * 86 / 100, bitmapHeight - (bitmapHeight * 5 / 100));
            path.lineTo(scale*90/100, bitmapHeight - 5 * bitmapHeight / 100);
            path.lineTo(scale*94/100, bitmapHeight);
            canvas.drawPath(path, paint);

            // Badge centred on y 170 with unit 5, spanning y 145 to 195 across the top of the
            // lower block.
            drawIcon(170, spacing);

        }
        if (pageType == 2) {
            paint.setColor(fontSizes[0]);
            path.reset();
            TemplateHelpers.moveToDivided(scale, 10, 100, path, 0);
            TemplateHelpers.lineToDivided(scale, 90, 100, path, 0);
            TemplateHelpers.lineToScaledY(bitmapHeight, 7, 100, path, scale*85/100);
            TemplateHelpers.lineToScaledY(bitmapHeight, 7, 100, path, scale*15/100);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[4]);
            path.reset();
            TemplateHelpers.moveToDivided(scale, 4, 100, path, 0);
            TemplateHelpers.lineToScaledY(bitmapHeight, 7, 100, path, scale*9/100);
            TemplateHelpers.lineToScaledY(bitmapHeight, 7, 100, path, scale*4/100);
            path.lineTo(0 - scale/100, 0);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToDivided(scale, 96, 100, path, 0);
            TemplateHelpers.lineToScaledY(bitmapHeight, 7, 100, path, scale*91/100);
            TemplateHelpers.lineToScaledY(bitmapHeight, 7, 100, path, scale*96/100);
            // The last point ends about 2.27 past the right edge of the 208-wide card.
            path.lineTo(scale + 2.2666667F, 0);
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[7]);
            // Lower block from 80 percent of the height, y 272, to the bottom.
            canvas.drawRect(0, bitmapHeight * (float) 80 / 100, scale, bitmapHeight, paint);

            paint.setStrokeWidth(1.0F);
            paint.setStyle(Paint.Style.FILL);
            // Badge centred on y 272, spanning 247 to 297. The paint is left in FILL style for it.
            drawIcon(272, spacing);

        }
    }

    public Typeface typeface;
    public int cardHeight;

    /**
     * Paints variant 2's background for stage 1 or 2: a full fill, then five overlapping curved
     * bands across the top and two small corner shapes at the bottom. Both stage branches hold the
     * same coordinates and colours, so both pages get the same decoration. Any other stage gets
     * only the fill.
     */
    private void drawStage(int stage){
        paint.setAntiAlias(true);

        // Background fill
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fontSizes[2]);
        // Whole card in palette entry 2.
        canvas.drawRect(0, 0, scale, bitmapHeight, paint);
        paint.setColor(fontSizes[1]);
        paint.setStyle(Paint.Style.FILL);

        if(stage == 1){
            paint.setStyle(Paint.Style.FILL);

            paint.setStrokeWidth((float) spacing /2);
            paint.setColor(fontSizes[0]);
            path.reset();

            TemplateHelpers.moveToScaledY(bitmapHeight, 30, 100, path, 0);
            // The first band runs from the left edge down through (52, 119) and (166.4, 68) to
            // (208, 34), then back along the top edge. The y values are 35, 20 and 10 percent of
            // 340.
            path.quadTo(26,  bitmapHeight * 30 / 100, 52, bitmapHeight * 35 / 100);
            path.quadTo(145.6f,  bitmapHeight * 50 / 100, 166.4f, bitmapHeight * 20 / 100);
            path.quadTo(176.8f,  bitmapHeight * 11 / 100, 208,  bitmapHeight * 10 / 100);

            path.lineTo(208,  0);
            path.lineTo(0, 0);

            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[1]);
            path.reset();

            TemplateHelpers.moveToScaledY(bitmapHeight, 15, 100, path, 0);
            path.quadTo(26f,  bitmapHeight * 35 / 100, 156, bitmapHeight * 30 / 100);
            path.quadTo(180.96f,  bitmapHeight * 11 / 100, 208,  bitmapHeight * 10 / 100);
            path.lineTo(208,  0);
            path.lineTo(0, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[3]);
            path.reset();
            path.moveTo(52,  0);
            // A control point at x -10, two units left of the card, pulls this band's left curve
            // outward.
            path.quadTo(-spacing*2,  bitmapHeight * 11f / 100, 52, bitmapHeight * 22 / 100);
            path.quadTo(93.6f,  bitmapHeight * 28f / 100, 156, bitmapHeight * 22 / 100);
            path.quadTo(159.12f,  bitmapHeight * 21f / 100, 166.4f,  bitmapHeight * 22 / 100);
            path.quadTo(183.04f,  bitmapHeight * 11f / 100, 208,  bitmapHeight * 10 / 100);
            path.lineTo(208,  0);
            path.lineTo(0, 0);
            path.close();
            canvas.drawPath(path, paint);

            // Ribbon in entry 4. Its lower edge returns from the right through (187.2, 91.8) and
            // (52, 153) to (0, 136), which is 27, 45 and 40 percent of the height.
            paint.setColor(fontSizes[4]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            TemplateHelpers.moveToScaledY(bitmapHeight, 35, 100, path, 0);
            path.quadTo(26f,  bitmapHeight * 35 / 100, 52f,  bitmapHeight * 40 / 100);
            path.quadTo(145.6f,  bitmapHeight * 55 / 100, 176.8f, bitmapHeight * 25 / 100);
            path.quadTo(187.2f,  bitmapHeight * 16 / 100, 208,  bitmapHeight * 15 / 100);
            TemplateHelpers.lineToScaledY(bitmapHeight, 20, 100, path, 208);
            path.quadTo(193.44f,  bitmapHeight * 22 / 100, 187.2f,  bitmapHeight * 27 / 100);
            path.quadTo(151.84f,  bitmapHeight * 65 / 100, 52, bitmapHeight * 45 / 100);
            path.quadTo(26,  bitmapHeight * 39 / 100, 0,  bitmapHeight * 40 / 100);
            path.close();
            canvas.drawPath(path, paint);

            // Drawn over the ribbon in entry 5 with the same upper edge. Its lower edge ends at
            // (52, 146.2) and (0, 119) instead of 153 and 136, so a strip of entry 4 shows beneath
            // it.
            paint.setColor(fontSizes[5]);
            path.reset();
            TemplateHelpers.moveToScaledY(bitmapHeight, 35, 100, path, 0);
            path.quadTo(26f,  bitmapHeight * 35 / 100, 52f,  bitmapHeight * 40 / 100);
            path.quadTo(145.6f,  bitmapHeight * 55 / 100, 176.8f, bitmapHeight * 25 / 100);
            path.quadTo(187.2f,  bitmapHeight * 16 / 100, 208,  bitmapHeight * 15 / 100);
            path.quadTo(193.44f,  bitmapHeight * 17 / 100, 183.04f,  bitmapHeight * 27 / 100);
            path.quadTo(151.84f,  bitmapHeight * 65 / 100, 52, bitmapHeight * 43 / 100);
            path.quadTo(26,  bitmapHeight * 35 / 100, 0,  bitmapHeight * 35 / 100);
            path.close();
            canvas.drawPath(path, paint);

            // Bottom corners
            path.reset();
            // Bottom-left corner shape from (0, 330), curving through control (15, 320) to (10,
            // 340), filled in entry 5, which is still set.
            path.moveTo(0,  340 - spacing*2);
            path.quadTo(spacing*3, 340 - spacing*4, spacing*2, 340);
            path.lineTo(0, 340);
            canvas.drawPath(path, paint);
            path.reset();
            // Mirror of the left corner about x 104, from (208, 330) to (198, 340).
            path.moveTo(208,  340 - spacing*2);
            path.quadTo(208 - spacing*3, 340 - spacing*4, 208 - spacing*2, 340);
            path.lineTo(208, 340);
            canvas.drawPath(path, paint);
        }

        if(stage == 2){

            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth((float) spacing /2);
            paint.setColor(fontSizes[0]);
            path.reset();
            TemplateHelpers.moveToScaledY(bitmapHeight, 30, 100, path, 0);

            path.quadTo(26,  bitmapHeight * 30 / 100, 52,  bitmapHeight * 35 / 100);
            path.quadTo(145.6f,  bitmapHeight * 50 / 100, 166.4f, bitmapHeight * 20 / 100);
            path.quadTo(176.8f,  bitmapHeight * 11 / 100, 208,  bitmapHeight * 10 / 100);

            path.lineTo(208,  0);
            path.lineTo(0, 0);

            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[1]);
            path.reset();
            TemplateHelpers.moveToScaledY(bitmapHeight, 15, 100, path, 0);


            path.quadTo(26,  bitmapHeight * 35 / 100, 156,  bitmapHeight * 30 / 100);
            path.quadTo(180.96f,  bitmapHeight * 11 / 100, 208,  bitmapHeight * 10 / 100);
            path.lineTo(208,  0);
            path.lineTo(0, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[3]);
            path.reset();
            path.moveTo(52,  0);
            path.quadTo(-spacing*2,  bitmapHeight * 11 / 100, 52,  bitmapHeight * 22 / 100);
            path.quadTo(93.6f,  bitmapHeight * 28 / 100, 156,  bitmapHeight * 22 / 100);
            path.quadTo(159.12f,  bitmapHeight * 21 / 100, 166.4f,  bitmapHeight * 22 / 100);
            path.quadTo(183.04f,  bitmapHeight * 11 / 100, 208,  bitmapHeight * 10 / 100);
            path.lineTo(208,  0);
            path.lineTo(0, 0);

            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[4]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            TemplateHelpers.moveToScaledY(bitmapHeight, 35, 100, path, 0);
            path.quadTo(26,  bitmapHeight * 35 / 100, 52,  bitmapHeight * 40 / 100);
            path.quadTo(145.6f,  bitmapHeight * 55 / 100, 176.8f, bitmapHeight * 25 / 100);
            path.quadTo(187.2f,  bitmapHeight * 16 / 100, 208,  bitmapHeight * 15 / 100);
            TemplateHelpers.lineToScaledY(bitmapHeight, 20, 100, path, 208);
            path.quadTo(193.44f,  bitmapHeight * 22 / 100, 187.2f,  bitmapHeight * 27 / 100);
            path.quadTo(151.84f,  bitmapHeight * 65 / 100, 52, bitmapHeight * 45 / 100);
            path.quadTo(26,  bitmapHeight * 39 / 100, 0,  bitmapHeight * 40 / 100);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(fontSizes[5]);
            path.reset();
            TemplateHelpers.moveToScaledY(bitmapHeight, 35, 100, path, 0);
            path.quadTo(26,  bitmapHeight * 35 / 100, 52,  bitmapHeight * 40 / 100);
            path.quadTo(145.6f,  bitmapHeight * 55 / 100, 176.8f, bitmapHeight * 25 / 100);
            path.quadTo(187.2f,  bitmapHeight * 16 / 100, 208,  bitmapHeight * 15 / 100);
            path.quadTo(193.44f,  bitmapHeight * 17 / 100, 183.04f,  bitmapHeight * 27 / 100);
            path.quadTo(151.84f,  bitmapHeight * 65 / 100, 52, bitmapHeight * 43 / 100);
            path.quadTo(26,  bitmapHeight * 35 / 100, 0,  bitmapHeight * 35 / 100);
            path.close();
            canvas.drawPath(path, paint);

            // Bottom corners
            path.reset();
            path.moveTo(0,  340 - spacing*2);
            path.quadTo(spacing*3, 340 - spacing*4, spacing*2, 340);
            path.lineTo(0, 340);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(208,  340 - spacing*2);
            path.quadTo(208 - spacing*3, 340 - spacing*4, 208 - spacing*2, 340);
            path.lineTo(208, 340);
            canvas.drawPath(path, paint);
        }
    }

    // Draws an icon (with an outlined shape for variant 1) and registers its label
    public final void addLabeledShape(int currentY, int iconSize, int iconRes, int iconColor, final String labelKey, final String labelValue, LinkedHashMap<String, CardElement> cardBackLabels) {
        // Variant 1 draws an outlined diamond around the icon at x 47. Every other variant falls
        // to the default branch, which draws only the icon at x 41. Both branches record a box
        // iconSize square whose y is the icon top and whose height is negative.
        switch (variant) {
            case 1:
                // With iconSize 20 and margin 5, this wraps once currentY + 25 reaches 335, that
                // is from y 310. The reset currentY is local: callers keep placing the row's text
                // from the y they passed.
                if(currentY + iconSize + iconSize / 4 >= 340 - margin) {
                    activePage++; // Move to next row if we've reached bottom
                    currentY = margin; // Place at top of next row
                }
                Path icon = new Path();
                // The diamond runs through (47, y), (47 + s/2, y + s/2), (47, y + s) and (47 -
                // s/2, y + s/2). With s 20 the side points are at x 37 and 57.
                icon.moveTo(47, currentY);
                icon.lineTo(47 + iconSize/2f, currentY + iconSize/2f);
                icon.lineTo(47, currentY + iconSize);
                // The left point and the return to the start are passed to the helper as two
                // points.
                TemplateHelpers.lineToTwice(icon, 47 - iconSize/2f, currentY + iconSize/2f, 47, currentY);
                // Stroked outline of width 1 in the given colour.
                addPath(icon, iconColor, Paint.Style.STROKE, 1, null, null, null);
                // The icon is 30 percent of the size, 6 for a 20-pixel row, centred in the
                // diamond.
                addDrawable(47, currentY + iconSize/2, (int)(0.30 * iconSize), iconRes, iconColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if (labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.link = labelValue;
                    element.page = activePage;
                    // The box starts half the size left of x 47 and is the full size wide.
                    element.x = 47 - (iconSize/2);
                    element.y = currentY;
                    element.width = iconSize;
                    element.height = -iconSize;
                    cardBackLabels.put(labelKey, element);
                }

                break;
            default:
                // Wrap to next row if we've reached bottom
                if(currentY + iconSize + iconSize / 4 >= 340 - margin) {
                    activePage++; // Move to next row if we've reached bottom
                    currentY = margin; // Place at top of next row
                }

                int centerX = 41;
                int drawY = currentY + iconSize/2;

                // Here the icon is 40 percent of iconSize: 8 for a 20-pixel row.
                addDrawable(centerX, drawY, (int)(0.40 * iconSize), iconRes, iconColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if (labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.link = labelValue;
                    element.page = activePage;
                    element.x = centerX - (iconSize/2);
                    element.y = currentY;
                    element.width = iconSize;
                    element.height = -iconSize;
                    cardBackLabels.put(labelKey, element);
                }
                break;
        }
    }

    // Draws a filled background shape with an icon on top and registers its label
    public final void addLabeledIcon(int rowTop, int iconSize, int iconRes, LinkedHashMap<String, CardElement> cardBackLabels, final String labelKey, final String labelValue, int fillColor, int iconColor) {
        // Picks the icon background by variant. Case 0 draws a filled square at x 41. Case 2 draws
        // a filled circle at x 41 with the icon placed by the helper. Case 3 fills a circle
        // through addCircle. Case 5 draws a filled square at x 35, and any other variant a circle
        // centred on x 104. Each branch first wraps to margin on a new page near the bottom, and
        // records a negative-height box when labelValue is non-empty.
        switch (variant) {
            case 0:
                // Wrap to next row if we've reached bottom
                if (rowTop + iconSize + iconSize / 4 >= 340 - margin) {
                    activePage++; // Move to next row if we've reached bottom
                    rowTop = margin; // Place at top of next row
                }

                int centerX = 41;
                int drawY = rowTop + iconSize / 2;

                Path icon = new Path();
                // Square outline from the top middle round all four corners. The last segment runs
                // back along the top to the centre plus a quarter, so the filled area is the
                // square from x 31 to 51 for a 20-pixel icon.
                icon.moveTo(centerX, rowTop);
                icon.lineTo(centerX + iconSize / 2f, rowTop);
                icon.lineTo(centerX + iconSize / 2f, rowTop + iconSize);
                icon.lineTo(centerX - iconSize / 2f, rowTop + iconSize);
                icon.lineTo(centerX - iconSize / 2f, rowTop);
                icon.lineTo(centerX + iconSize / 4f, rowTop);
                addPath(icon, fillColor, Paint.Style.FILL, 0, null, null, null);

                // The icon is 40 percent of the size, 8 for a 20-pixel square, centred on the
                // square.
                addDrawable(centerX, drawY, (int)(0.40 * iconSize), iconRes, iconColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if(labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.link = labelValue;
                    element.page = activePage;
                    element.x = centerX - (iconSize/2);
                    element.y = rowTop;
                    element.width = iconSize;
                    element.height = -iconSize;
                    cardBackLabels.put(labelKey, element);
                }
                break;

            case 2:
                // Wrap to next row if we've reached bottom
                if (rowTop + iconSize + iconSize / 4 >= 340 - margin) {
                    activePage++; // Move to next row if we've reached bottom
                    rowTop = margin; // Place at top of next row
                }

                int brutalistCenterX = 41;
                float brutalistDrawY = rowTop + iconSize / 2f;

                Path spriteCircle = new Path();
                // Circle of radius iconSize / 2 centred on the row's middle. Variant 2's 17-pixel
                // icon gives radius 8.5 and an icon of size 6.
                spriteCircle.addCircle(brutalistCenterX, brutalistDrawY, iconSize / 2f, Path.Direction.CCW);
                addPath(spriteCircle, fillColor, Paint.Style.FILL, 0, null, null, null);
                // The icon's y comes from the helper using iconSize, 52, 100 and rowTop, not from
                // the circle's centre.
                addDrawable(brutalistCenterX, TemplateHelpers.scaleThenOffset(iconSize, 52, 100, rowTop), (int)(0.40 * iconSize),
                        iconRes, iconColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if(labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.link = labelValue;
                    element.page = activePage;
                    element.x = brutalistCenterX - (iconSize/2);
                    element.y = rowTop;
                    element.width = iconSize;
                    element.height = -iconSize;
                    cardBackLabels.put(labelKey, element);
                }
                break;

            case 3:
                // Wrap to next row if we've reached bottom
                if(rowTop + iconSize + iconSize/4 >= 340 - margin) {
                    activePage++;
                    rowTop = margin;
                }

                int badgeCenterX = 41;
                int badgeDrawY = rowTop + iconSize/2;

                // Integer radius: a 20-pixel icon gives radius 10, which addCircle fills in
                // fillColor.
                addCircle(badgeCenterX, badgeDrawY, iconSize/2, fillColor, Paint.Style.FILL, 0);
                addDrawable(badgeCenterX, badgeDrawY, (int)(0.40 * iconSize), iconRes, iconColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if(labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.link = labelValue;
                    element.page = activePage;
                    element.x = badgeCenterX - (iconSize/2);
                    element.y = rowTop;
                    element.width = iconSize;
                    element.height = -iconSize;
                    cardBackLabels.put(labelKey, element);
                }
                break;

            case 5:
                // Wrap to next row if we've reached bottom
                if(rowTop + iconSize + iconSize / 4 >= 340 - margin) {
                    activePage++; // Move to next row if we've reached bottom
                    rowTop = margin; // Place at top of next row
                }

                // Same square shape as case 0, but centred on x 35.
                int lightningCenterX = 35;
                int lightningDrawY = rowTop + iconSize/2;

                Path lightningIcon = new Path();
                lightningIcon.moveTo(lightningCenterX, rowTop);
                lightningIcon.lineTo(lightningCenterX + iconSize / 2f, rowTop);
                lightningIcon.lineTo(lightningCenterX + iconSize / 2f, rowTop + iconSize);
                lightningIcon.lineTo(lightningCenterX - iconSize / 2f, rowTop + iconSize);
                lightningIcon.lineTo(lightningCenterX - iconSize / 2f, rowTop);
                lightningIcon.lineTo(lightningCenterX + iconSize / 4f, rowTop);
                addPath(lightningIcon, fillColor, Paint.Style.FILL, 0, null, null, null);

                addDrawable(lightningCenterX, lightningDrawY, (int)(0.40 * iconSize), iconRes, iconColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if(labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.link = labelValue;
                    element.page = activePage;
                    element.x = lightningCenterX - (iconSize/2);
                    element.y = rowTop;
                    element.width = iconSize;
                    element.height = -iconSize;
                    cardBackLabels.put(labelKey, element);
                }
                break;

            default:
                // Wrap to next row if we've reached bottom
                if(rowTop + iconSize + iconSize/4 >= 340 - margin) {
                    activePage++; // Move to next row if we've reached bottom
                    rowTop = margin; // Place at top of next row
                }

                // Centred on x 104, above the centred text of the default layout. With its
                // 15-pixel icon the radius is 7 and the icon size 6.
                int defaultCenterX = 104;
                int defaultDrawY = rowTop + iconSize/2;

                addCircle(defaultCenterX, defaultDrawY, (int)(iconSize / 2f), fillColor, Paint.Style.FILL, 0);
                addDrawable(defaultCenterX, defaultDrawY, (int)(0.40 * iconSize), iconRes, iconColor, Paint.Style.STROKE);

                // Add label if value is not null and not empty
                if(labelValue != null && !labelValue.equalsIgnoreCase("")){
                    CardElement element = new CardElement();
                    element.link = labelValue;
                    element.page = activePage;
                    element.x = defaultCenterX - (iconSize/2);
                    element.y = rowTop;
                    element.width = iconSize;
                    element.height = -iconSize;
                    cardBackLabels.put(labelKey, element);
                }
                break;
        }
    }

    /**
     * Runs the layout for the current variant. Six variants go to private methods, while variant 1
     * and the default are written inline here. Each path ends by exporting its link boxes. It
     * reads cardData, fontSizes, the faces, spacing and margin, which createBadgeBitmap sets
     * before calling it.
     */
    public final void drawCard(Context context) {
        switch (variant) {
            case 0:
                layoutFront(context);
                return;
            case 1:
                {
                    // Variant 1: a large ringed profile picture with name and designation below it
                    // and contact rows with diamond icons, then a logo page with two hexagon
                    // outlines, the company name and the tag line.
                    borderWidth = 12;
                    int startRow = this.activePage;
                    LinkedHashMap<String, CardElement> positions = new LinkedHashMap<>();

                    // Profile picture with two circular borders
                    this.iconHalfSize = 68;
                    this.textBoxX = 104;
                    this.textBoxY = 122;
                    // The profile photo is cropped to a circle with 11 passed to cropCircle.
                    // strokeCircle is then applied twice: first with 8 and palette entry 2, then
                    // with 7 and entry 3.
                    Bitmap profileBitmap = CardRenderer.strokeCircle(CardRenderer.strokeCircle(cropCircle(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 11), 8, fontSizes[2]), 7, fontSizes[3]);
                    BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
                    int centerX = this.textBoxX;
                    int radius = this.iconHalfSize;
                    int centerY = this.textBoxY;
                    // iconHalfSize acts as the radius. Center (104, 122) with radius 68 gives
                    // bounds 36..172 horizontally and 54..190 vertically.
                    profileDrawable.setBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
                    addBitmap(profileDrawable);
                    String profileLink = cardData.profilePhotoPathLink;
                    if (profileLink != null && !profileLink.equalsIgnoreCase("")) {
                        CardElement cardElement = new CardElement();
                        cardElement.link = cardData.profilePhotoPathLink;
                        cardElement.page = this.activePage;
                        int profileX = this.textBoxX;
                        int profileRadius = this.iconHalfSize;
                        // The hotspot bottom is the circle's lower edge (textBoxY + radius), not its
                        // center. With the values above that is left 36, bottom 190, and a 136 ×
                        // 136 size.
                        cardElement.x = profileX - profileRadius;
                        cardElement.y = this.textBoxY + profileRadius;
                        cardElement.height = cardElement.width = profileRadius * 2;
                        positions.put("Profile_pic_Page1", cardElement);
                    }

                    // Name and designation
                    this.textBoxWidth = 166;
                    this.textBoxX = 31;
                    // The name block starts at y 183, and the name itself is drawn 4 pixels lower,
                    // at 187.
                    this.textBoxY = 183;
                    CardData data = cardData;
                    // data.fullName is dereferenced here, before the emptiness check further down, so
                    // this layout needs a non-null name even when nothing is to be printed for it.
                    String upperName = data.fullName.toUpperCase();
                    int nameColor = fontSizes[5];
                    Paint.Align align = Paint.Align.CENTER;
                    int nameHeight = measureTextHeight(145, upperName, nameColor, align, borderWidth + 1, bodyFont, 2);
                    int desHeight = measureTextHeight(145, data.designation, fontSizes[5], align, borderWidth - 3, primaryFont, 2);
                    int textTop;
                    // When 183 plus both heights reaches 340, the block moves to the next page at
                    // margin 5.
                    if (nameHeight + desHeight + 183 >= 340) {
                        // Not enough room left: continue on the next page
                        this.activePage++;
                        textTop = this.margin;
                    } else {
                        textTop = 183;
                    }
                    String name = data.fullName;
                    if (name != null && !name.equalsIgnoreCase("")) {
                        int nameTop = textTop + 4;
                        String nameText = data.fullName;
                        Locale locale = Locale.ROOT;
                        addText(31, nameTop, 145, nameText.toUpperCase(locale), fontSizes[5], align, borderWidth + 1, bodyFont, 2);
                        String nameLink = data.fullNameLink;
                        if (nameLink != null && !nameLink.equalsIgnoreCase("")) {
                            int nameWidth = measureTextWidth(data.fullName.toUpperCase(locale), fontSizes[1], Paint.Align.LEFT, borderWidth + 1, bodyFont, 145);
                            CardElement cardElement = new CardElement();
                            cardElement.link = data.fullNameLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 104 - nameWidth / 2;
                            cardElement.y = nameTop + nameHeight;
                            cardElement.width = nameWidth;
                            cardElement.height = nameHeight;
                            positions.put("Name_Page1", cardElement);
                        }
                    }
                    String designation = data.designation;
                    if (designation != null && !designation.equalsIgnoreCase("")) {
                        // The designation starts 2 pixels below the block top plus the name
                        // height.
                        int designationTop = nameHeight + (2 + textTop);
                        addText(31, designationTop, 145, data.designation, fontSizes[5], align, borderWidth - 3, primaryFont, 2);
                        String designationLink = data.designationLink;
                        if (designationLink != null && !designationLink.equalsIgnoreCase("")) {
                            int designationWidth = measureTextWidth(data.designation, fontSizes[5], align, borderWidth - 3, primaryFont, 145);
                            CardElement cardElement = new CardElement();
                            cardElement.link = data.designationLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 104 - designationWidth / 2;
                            cardElement.y = designationTop + desHeight;
                            cardElement.width = designationWidth;
                            cardElement.height = desHeight;
                            positions.put("Designation_Page1", cardElement);
                        }
                    }
                    int widthPercent = this.textBoxWidth * 3 / 100;
                    int spaceSixth = this.spacing / 6;

                    // Height of the contact rows, used to center them vertically
                    this.textBoxWidth = 195;
                    String address = cardData.address;
                    int contentHeight;
                    if (address != null && !address.equalsIgnoreCase("")) {
                        contentHeight = this.spacing * 4;
                    } else {
                        contentHeight = 0;
                    }
                    String email = cardData.email;
                    // Email and website share one row, so that row adds its four units once
                    // whether one or both are set.
                    if (email == null || email.equalsIgnoreCase("")) {
                        String website = cardData.website;
                        if (website != null && !website.equalsIgnoreCase("")) {
                            contentHeight += this.spacing * 4;
                        }
                    } else {
                        contentHeight += this.spacing * 4;
                    }
                    String contactNo = cardData.contactNumber;
                    // The phone adds its own four units, so at most three rows are counted.
                    int totalHeight = contactNo != null && !contactNo.equalsIgnoreCase("") ? contentHeight + this.spacing * 4 : contentHeight;
                    this.textBoxX = 62;
                    // The contact rows are centered on y = 272. For example, with spacing = 5 and
                    // all three rows present, totalHeight is 60, so the first row starts at 242.
                    int rowTop = 272 - totalHeight / 2;
                    this.textBoxY = rowTop;
                    CardData details = cardData;

                    String contact = details.contactNumber;
                    if (contact != null && !contact.equalsIgnoreCase("")) {
                        String upperContact = details.contactNumber.toUpperCase(Locale.ROOT);
                        int contactColor = fontSizes[0];
                        Paint.Align leftAlign = Paint.Align.LEFT;
                        int contactHeight = measureTextHeight(117, upperContact, contactColor, leftAlign, borderWidth - 5, bodyFont, 2);
                        int iconSize = this.spacing * 4;
                        String iconLink = details.contactNumberLink;
                        // Variant 1 reaches addLabeledShape's diamond branch, centred on x 47.
                        addLabeledShape(rowTop, iconSize, R.drawable.new_phone, fontSizes[0], "Contact_icon_Page1", iconLink, positions);
                        int rowCenter = this.spacing * 2 + rowTop;
                        // The phone text is centred on the icon's middle, two units below rowTop.
                        int contactTop = rowCenter - contactHeight / 2;
                        addText(62, contactTop, 117, details.contactNumber, fontSizes[5], leftAlign, borderWidth - 5, bodyFont, 2);
                        String contactLink = details.contactNumberLink;
                        if (contactLink != null && !contactLink.equalsIgnoreCase("")) {
                            int contactWidth = measureTextWidth(details.contactNumber, fontSizes[3], leftAlign, borderWidth - 5, bodyFont, 195);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.contactNumberLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 62;
                            cardElement.y = contactTop;
                            cardElement.width = contactWidth;
                            cardElement.height = -contactHeight;
                            positions.put("Contact", cardElement);
                        }
                        // The next row starts four units below the phone row's centre.
                        rowTop = this.spacing * 4 + rowCenter;
                    }

                    String emailId = details.email;
                    String websiteId = details.website;
                    // One row holds the email line and, directly under it, the website line.
                    if ((emailId != null && !emailId.equalsIgnoreCase("")) || (websiteId != null && !websiteId.equalsIgnoreCase(""))) {
                        // A missing email is treated as an empty line, so the shared row can still
                        // be measured and drawn when only a website is set.
                        String emailText = emailId != null ? emailId : "";
                        int emailColor = fontSizes[0];
                        Paint.Align leftAlign = Paint.Align.LEFT;
                        // Both lines pass 1 as the last argument, where the other texts pass 2.
                        int emailHeight = measureTextHeight(117, emailText, emailColor, leftAlign, borderWidth - 5, bodyFont, 1);
                        String websiteText = details.website;
                        Locale locale = Locale.ROOT;
                        // Combined height of both lines. The website is upper-cased here without a
                        // check, so it must be non-null whenever this row is reached.
                        int blockHeight = emailHeight + measureTextHeight(117, websiteText.toUpperCase(locale), fontSizes[0], leftAlign, borderWidth - 5, bodyFont, 1);
                        int iconSize = this.spacing * 4;
                        String iconLink = details.emailLink;
                        addLabeledShape(rowTop, iconSize, R.drawable.new_email, fontSizes[0], "Email_icon_Page1", iconLink, positions);
                        int rowCenter = this.spacing * 2 + rowTop;
                        // The two-line block is centred on the icon's middle. With rowTop 272,
                        // rowCenter is 282, and two 10-pixel lines put the email's top at 272.
                        int halfBlock = blockHeight / 2;
                        int emailBottom = addText(62, rowCenter - halfBlock, 117, emailText, fontSizes[5], leftAlign, borderWidth - 5, bodyFont, 1);
                        // The website line is drawn whenever a website is set.
                        if (websiteText != null && !websiteText.equalsIgnoreCase("")) {
                            // The website line starts where addText reported the email line ends.
                            addText(62, emailBottom, 117, details.website, fontSizes[5], leftAlign, borderWidth - 5, bodyFont, 1);
                        }
                        String emailLink = details.emailLink;
                        if (emailLink != null && !emailLink.equalsIgnoreCase("")) {
                            int emailWidth = measureTextWidth(emailText, fontSizes[3], Paint.Align.RIGHT, borderWidth - 5, bodyFont, 117);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.emailLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 62;
                            // The box starts half a block above the email line's bottom and has a
                            // negative half-block height, so it covers the half of the block that
                            // ends at that bottom.
                            cardElement.y = emailBottom - halfBlock;
                            cardElement.width = emailWidth;
                            cardElement.height = -blockHeight / 2;
                            positions.put("Email", cardElement);
                        }
                        String websiteLink = details.websiteLink;
                        if (websiteLink != null && !websiteLink.equalsIgnoreCase("")) {
                            int websiteWidth = measureTextWidth(details.website, fontSizes[3], leftAlign, borderWidth - 5, bodyFont, 117);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.websiteLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 62;
                            // The website box starts at the email line's bottom and covers half
                            // the block below it.
                            cardElement.y = emailBottom;
                            cardElement.width = websiteWidth;
                            cardElement.height = -blockHeight / 2;
                            positions.put("Website_page1", cardElement);
                        }
                        // The next row starts four units below the email line's bottom, not below
                        // the website line.
                        rowTop = this.spacing * 4 + emailBottom;
                    }

                    String addressText = details.address;
                    if (addressText != null && !addressText.equalsIgnoreCase("")) {
                        String addressValue = details.address;
                        int addressColor = fontSizes[0];
                        Paint.Align leftAlign = Paint.Align.LEFT;
                        int addressHeight = measureTextHeight(117, addressValue, addressColor, leftAlign, borderWidth - 5, bodyFont, 2);
                        int iconSize = this.spacing * 4;
                        String iconLink = details.addressLink;
                        addLabeledShape(rowTop, iconSize, R.drawable.new_location, fontSizes[0], "Address_icon_Page1", iconLink, positions);
                        // Address is last, so its text top is computed inline and rowTop is not
                        // advanced.
                        int addressTop = this.spacing * 2 + rowTop - addressHeight / 2;
                        addText(62, addressTop, 117, details.address, fontSizes[5], leftAlign, borderWidth - 5, bodyFont, 2);
                        String addressLink = details.addressLink;
                        if (addressLink != null && !addressLink.equalsIgnoreCase("")) {
                            int addressWidth = measureTextWidth(details.address, fontSizes[3], leftAlign, borderWidth - 5, bodyFont, 117);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.addressLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 62;
                            cardElement.y = addressTop;
                            cardElement.width = addressWidth;
                            cardElement.height = -addressHeight;
                            positions.put("Address", cardElement);
                        }
                    }

                    // The logo side always goes on its own page
                    int currentRow = this.activePage;
                    // The logo side goes to a new page unless an overflow already advanced
                    // activePage.
                    if (startRow == currentRow) {
                        currentRow++;
                        this.activePage = currentRow;
                    }

                    this.iconHalfSize = 34;
                    this.textBoxX = 104;
                    this.textBoxY = 210;
                    // The logo is cropped to a rectangle and given a square stroke of 8 in palette
                    // entry 3.
                    Bitmap logoBitmap = CardRenderer.strokeSquare(CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0), 8, fontSizes[3]);
                    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                    int logoX = this.textBoxX;
                    // On the logo side iconHalfSize is half the square's side. Center (104, 210)
                    // with half-side 34 gives bounds 70..138 horizontally and 176..244 vertically.
                    int logoRadius = this.iconHalfSize;
                    int logoY = this.textBoxY;
                    logoDrawable.setBounds(logoX - logoRadius, logoY - logoRadius, logoX + logoRadius, logoY + logoRadius);
                    addBitmap(logoDrawable);
                    String logoLink = cardData.logoPhotoPathLink;
                    if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
                        CardElement cardElement = new CardElement();
                        cardElement.link = cardData.logoPhotoPathLink;
                        cardElement.page = this.activePage;
                        int logoLeft = this.textBoxX;
                        int logoHalf = this.iconHalfSize;
                        cardElement.x = logoLeft - logoHalf;
                        cardElement.y = this.textBoxY + logoHalf;
                        cardElement.height = cardElement.width = logoHalf * 2;
                        positions.put("Logo_Page2", cardElement);
                    }

                    this.textBoxX = 20;
                    this.textBoxWidth = 166;
                    // Header height from company name and tag line. companyName must be non-null
                    // because it is upper-cased here.
                    int headerHeight = measureTextHeight(166, cardData.companyName.toUpperCase(), fontSizes[1], align, borderWidth + 2, bodyFont, 2) + measureTextHeight(this.textBoxWidth, cardData.tagLine, fontSizes[8], align, borderWidth, bodyFont, 2);
                    int space = this.spacing;
                    // The header top is 68 minus half of three quarters of a unit plus the header.
                    // Heights 14 and 8 at spacing 5 give 68 - 25 / 2 = 56.
                    int headerTop = 68 - (space * 3 / 4 + headerHeight) / 2;
                    this.textBoxY = headerTop;
                    // Lines on both sides of the logo
                    drawHexagonOutline(space * 2.2F, this.iconHalfSize / 2.0F + headerTop, 3);
                    // Both hexagon outlines are centred on (104, headerTop + 17), which is 73 in
                    // the example above. The first has a radius of 2.2 units, 11 at spacing 5, and
                    // stroke 3. The second, drawn next, has a radius of one unit and stroke 2.
                    float lineX = this.spacing;
                    float lineY = this.textBoxY;
                    drawHexagonOutline(lineX, this.iconHalfSize / 2.0F + lineY, 2);

                    // Draw company name
                    this.textBoxX = 20;
                    // The company name starts one iconHalfSize below the computed header top.
                    this.textBoxY += this.iconHalfSize;
                    this.textBoxWidth = 166;
                    // headerTop is reset to the company text's top, so the tag line still has a
                    // start if no company name is drawn.
                    headerTop = this.textBoxY;
                    String companyName = cardData.companyName;
                    if (companyName != null && !companyName.equalsIgnoreCase("")) {
                        // headerTop is reused to hold the bottom of the company name.
                        headerTop = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.companyName.toUpperCase(), fontSizes[5], align, borderWidth + 2, bodyFont, 2);
                        String companyLink = cardData.companyNameLink;
                        if (companyLink != null && !companyLink.equalsIgnoreCase("")) {
                            int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), fontSizes[5], align, borderWidth + 2, bodyFont, this.textBoxWidth);
                            CardElement cardElement = new CardElement();
                            cardElement.link = cardData.companyNameLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 104 - companyWidth / 2;
                            int companyTop = this.textBoxY;
                            int companyHeight = headerTop - companyTop;
                            cardElement.y = companyTop + companyHeight;
                            cardElement.width = companyWidth;
                            cardElement.height = companyHeight;
                            positions.put("CompanyName_Page2", cardElement);
                        }
                    }

                    // Draw tag line
                    this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, headerTop);
                    String tagLine = cardData.tagLine;
                    if (tagLine != null && !tagLine.equalsIgnoreCase("")) {
                        int tagLineBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.tagLine, fontSizes[8], align, borderWidth, bodyFont, 2);
                        String tagLineLink = cardData.tagLineLink;
                        if (tagLineLink != null && !tagLineLink.equalsIgnoreCase("")) {
                            int tagLineWidth = measureTextWidth(cardData.tagLine, fontSizes[1], align, borderWidth, bodyFont, this.textBoxWidth);
                            CardElement cardElement = new CardElement();
                            cardElement.link = cardData.tagLineLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 104 - tagLineWidth / 2;
                            int tagLineTop = this.textBoxY;
                            int tagLineHeight = tagLineBottom - tagLineTop;
                            cardElement.y = tagLineTop + tagLineHeight;
                            cardElement.width = tagLineWidth;
                            cardElement.height = tagLineHeight;
                            positions.put("TagLine_Page2", cardElement);
                        }
                    }

                    // Passes this variant's link boxes to export and leaves drawCard.
                    export("Vertical", positions);
                    return;
                }
            case 2:
                drawCardPages(context);
                return;
            case 3:
                buildLayout(context);
                return;
            case 4:
                addCardElements(context);
                return;
            case 5:
                buildVertical(context);
                return;
            case 6:
                layoutElements(context);
                return;
            // Default design: a centred name and designation from y 62, then contact rows with a
            // circle icon above each centred line. A second page follows with a circular logo,
            // company name, tag line and the website near the bottom.
            default:
                {
                    borderWidth = 12;
                    int startRow = this.activePage;
                    LinkedHashMap<String, CardElement> positions = new LinkedHashMap<>();
                    this.textBoxY = 62;
                    this.textBoxX = 41;

                    // Name and designation
                    CardData data = cardData;
                    String nameValue = data.fullName;
                    Locale locale = Locale.ROOT;
                    // data.fullName and data.designation are both upper-cased before any null check,
                    // so this layout requires both to be non-null.
                    String upperName = nameValue.toUpperCase(locale);
                    int nameColor = fontSizes[6];
                    Paint.Align align = Paint.Align.CENTER;
                    int nameHeight = measureTextHeight(124, upperName, nameColor, align, borderWidth + 1, bodyFont, 2);
                    int desHeight = measureTextHeight(124, data.designation.toUpperCase(locale), fontSizes[6], align, borderWidth - 4, bodyFont, 2);
                    int textBottom = nameHeight + desHeight;
                    int textTop = 62;
                    // When 62 plus both heights reaches 340, the block moves to the next page at
                    // margin 5.
                    if (62 + textBottom >= 340) {
                        // Not enough room left: continue on the next page
                        this.activePage++;
                        textTop = this.margin;
                    }
                    String name = data.fullName;
                    if (name != null && !name.equalsIgnoreCase("")) {
                        int nameTop = textTop + 4;
                        // textBottom now tracks the lowest drawn text. The designation below
                        // overwrites it if present.
                        textBottom = addText(41, nameTop, 124, data.fullName.toUpperCase(locale), fontSizes[1], align, borderWidth + 1, bodyFont, 2);
                        String nameLink = data.fullNameLink;
                        if (nameLink != null && !nameLink.equalsIgnoreCase("")) {
                            int nameWidth = measureTextWidth(data.fullName.toUpperCase(), fontSizes[6], align, borderWidth + 1, bodyFont, 124);
                            CardElement cardElement = new CardElement();
                            cardElement.link = data.fullNameLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 104 - nameWidth / 2;
                            cardElement.y = nameTop + nameHeight;
                            cardElement.width = nameWidth;
                            cardElement.height = nameHeight;
                            positions.put("Name_Page1", cardElement);
                        }
                    }
                    String designation = data.designation;
                    if (designation != null && !designation.equalsIgnoreCase("")) {
                        int designationTop = nameHeight + (2 + textTop);
                        textBottom = addText(41, designationTop, 124, data.designation.toUpperCase(locale), fontSizes[8], align, borderWidth - 4, bodyFont, 2);
                        String designationLink = data.designationLink;
                        if (designationLink != null && !designationLink.equalsIgnoreCase("")) {
                            int designationWidth = measureTextWidth(data.designation.toUpperCase(locale), fontSizes[5], align, borderWidth - 4, bodyFont, 124);
                            CardElement cardElement = new CardElement();
                            cardElement.link = data.designationLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 104 - designationWidth / 2;
                            cardElement.y = designationTop + desHeight;
                            cardElement.width = designationWidth;
                            cardElement.height = desHeight;
                            positions.put("Designation_Page1", cardElement);
                        }
                    }

                    // Contact rows, each with its icon above the text
                    int rowTop = 12 + textBottom;
                    this.textBoxY = rowTop;
                    this.textBoxX = 52;
                    CardData details = cardData;
                    String contactNo = details.contactNumber;
                    if (contactNo != null && !contactNo.equalsIgnoreCase("")) {
                        int contactHeight = measureTextHeight(104, details.contactNumber, fontSizes[0], align, borderWidth - 5, bodyFont, 2);
                        // Icons are three units, 15 pixels at spacing 5. The default branch of
                        // addLabeledIcon draws them as circles centred on x 104, above the text.
                        int iconSize = this.spacing * 3;
                        String iconLink = details.contactNumberLink;
                        int[] palette = fontSizes;
                        addLabeledIcon(rowTop, iconSize, R.drawable.new_phone, positions, "Contact_icon_Page1", iconLink, palette[6], palette[7]);
                        // The text starts four units below the row top, 5 pixels under a 15-pixel
                        // icon.
                        int contactTop = rowTop + this.spacing * 4;
                        int contactBottom = addText(52, contactTop, 104, details.contactNumber, fontSizes[3], align, borderWidth - 5, bodyFont, 2);
                        String contactLink = details.contactNumberLink;
                        if (contactLink != null && !contactLink.equalsIgnoreCase("")) {
                            int contactWidth = measureTextWidth(details.contactNumber, fontSizes[3], align, borderWidth - 5, bodyFont, 104);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.contactNumberLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 104 - contactWidth / 2;
                            cardElement.y = contactTop + contactHeight;
                            cardElement.width = contactWidth;
                            cardElement.height = contactHeight;
                            positions.put("Contact", cardElement);
                        }
                        // The next row starts three units below the reported text bottom.
                        rowTop = this.spacing * 3 + contactBottom;
                    }
                    String emailId = details.email;
                    if (emailId != null && !emailId.equalsIgnoreCase("")) {
                        int emailHeight = measureTextHeight(104, details.email, fontSizes[0], Paint.Align.LEFT, borderWidth - 5, bodyFont, 2);
                        int iconSize = this.spacing * 3;
                        String iconLink = details.emailLink;
                        int[] palette = fontSizes;
                        addLabeledIcon(rowTop, iconSize, R.drawable.new_email, positions, "Email_icon_Page1", iconLink, palette[6], palette[7]);
                        int emailTop = rowTop + this.spacing * 4;
                        int emailBottom = addText(52, emailTop, 104, details.email, fontSizes[3], align, borderWidth - 5, bodyFont, 2);
                        String emailLink = details.emailLink;
                        if (emailLink != null && !emailLink.equalsIgnoreCase("")) {
                            int emailWidth = measureTextWidth(details.email, fontSizes[3], align, borderWidth - 5, bodyFont, 104);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.emailLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 104 - emailWidth / 2;
                            cardElement.y = emailTop + emailHeight;
                            cardElement.width = emailWidth;
                            cardElement.height = emailHeight;
                            positions.put("Email", cardElement);
                        }
                        rowTop = this.spacing * 3 + emailBottom;
                    }
                    String address = details.address;
                    if (address != null && !address.equalsIgnoreCase("")) {
                        // Here the address is both measured and drawn with 3 as the last argument,
                        // where the other texts pass 2.
                        int addressHeight = measureTextHeight(104, details.address, fontSizes[0], align, borderWidth - 5, bodyFont, 3);
                        int iconSize = this.spacing * 3;
                        String iconLink = details.addressLink;
                        int[] palette = fontSizes;
                        addLabeledIcon(rowTop, iconSize, R.drawable.new_location, positions, "Address_icon_Page1", iconLink, palette[6], palette[7]);
                        int addressTop = rowTop + this.spacing * 4;
                        // The address may wrap to 3 lines. Its bottom is kept in rowTop and stored
                        // in textBoxY after the block.
                        rowTop = addText(52, addressTop, 104, details.address, fontSizes[3], align, borderWidth - 5, bodyFont, 3);
                        String addressLink = details.addressLink;
                        if (addressLink != null && !addressLink.equalsIgnoreCase("")) {
                            int addressWidth = measureTextWidth(details.address, fontSizes[3], align, borderWidth - 5, bodyFont, 104);
                            CardElement cardElement = new CardElement();
                            cardElement.link = details.addressLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 104 - addressWidth / 2;
                            cardElement.y = addressTop + addressHeight;
                            cardElement.width = addressWidth;
                            cardElement.height = addressHeight;
                            positions.put("Address", cardElement);
                        }
                    }
                    this.textBoxY = rowTop;

                    // The logo side always goes on its own page
                    int currentRow = this.activePage;
                    if (startRow == currentRow) {
                        currentRow++;
                        this.activePage = currentRow;
                    }

                    this.textBoxX = 41;
                    this.textBoxWidth = 124;
                    // The logo centre is 153 minus half the stacked header height. companyName and
                    // tagLine must be non-null because both are upper-cased here.
                    int headerTop = 153 - (measureTextHeight(124, cardData.companyName.toUpperCase(locale), fontSizes[2], align, borderWidth + 2, bodyFont, 2)
                            + measureTextHeight(this.textBoxWidth, cardData.tagLine.toUpperCase(locale), fontSizes[2], align, borderWidth - 2, primaryFont, 2)) / 2;
                    this.textBoxY = headerTop;
                    this.iconHalfSize = 24;
                    this.textBoxX = 104;
                    Bitmap logoBitmap = cropCircle(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                    int logoX = this.textBoxX;
                    int logoRadius = this.iconHalfSize;
                    int logoY = this.textBoxY;
                    // The circle-cropped logo is 48 pixels and spans 80 to 128 across. With a
                    // 22-pixel header centred at 142, it spans 118 to 166 down.
                    logoDrawable.setBounds(logoX - logoRadius, logoY - logoRadius, logoX + logoRadius, logoY + logoRadius);
                    addBitmap(logoDrawable);
                    String logoLink = cardData.logoPhotoPathLink;
                    if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
                        CardElement cardElement = new CardElement();
                        cardElement.link = cardData.logoPhotoPathLink;
                        cardElement.page = this.activePage;
                        int logoLeft = this.textBoxX;
                        int logoHalf = this.iconHalfSize;
                        cardElement.x = logoLeft - logoHalf;
                        cardElement.y = this.textBoxY + logoHalf;
                        cardElement.height = cardElement.width = logoHalf * 2;
                        positions.put("Profile_pic_Page1", cardElement);
                    }

                    // Draw company name
                    this.textBoxX = 41;
                    // The company name starts at the logo's bottom edge.
                    this.textBoxY += this.iconHalfSize;
                    this.textBoxWidth = 124;
                    headerTop = this.textBoxY;
                    String companyName = cardData.companyName;
                    if (companyName != null && !companyName.equalsIgnoreCase("")) {
                        headerTop = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.companyName.toUpperCase(locale), fontSizes[1], align, borderWidth + 2, bodyFont, 2);
                        String companyLink = cardData.companyNameLink;
                        if (companyLink != null && !companyLink.equalsIgnoreCase("")) {
                            int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(locale), fontSizes[1], align, borderWidth + 2, bodyFont, this.textBoxWidth);
                            CardElement cardElement = new CardElement();
                            cardElement.link = cardData.companyNameLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 104 - companyWidth / 2;
                            int companyTop = this.textBoxY;
                            int companyHeight = headerTop - companyTop;
                            cardElement.y = companyTop + companyHeight;
                            cardElement.width = companyWidth;
                            cardElement.height = companyHeight;
                            positions.put("CompanyName_Page1", cardElement);
                        }
                    }

                    // Draw tag line
                    this.textBoxY = headerTop;
                    String tagLine = cardData.tagLine;
                    if (tagLine != null && !tagLine.equalsIgnoreCase("")) {
                        int tagLineBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.tagLine.toUpperCase(locale), fontSizes[8], align, borderWidth - 2, bodyFont, 2);
                        String tagLineLink = cardData.tagLineLink;
                        if (tagLineLink != null && !tagLineLink.equalsIgnoreCase("")) {
                            int tagLineWidth = measureTextWidth(cardData.tagLine.toUpperCase(locale), fontSizes[8], align, borderWidth - 2, bodyFont, this.textBoxWidth);
                            CardElement cardElement = new CardElement();
                            cardElement.link = cardData.tagLineLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 104 - tagLineWidth / 2;
                            int tagLineTop = this.textBoxY;
                            int tagLineHeight = tagLineBottom - tagLineTop;
                            cardElement.y = tagLineTop + tagLineHeight;
                            cardElement.width = tagLineWidth;
                            cardElement.height = tagLineHeight;
                            positions.put("TagLine_Page1", cardElement);
                        }
                    }

                    // Website at the bottom of the logo page
                    this.textBoxY = 292;
                    this.textBoxX = 41;
                    this.textBoxWidth = 124;
                    String website = cardData.website;
                    if (website != null && !website.equalsIgnoreCase("")) {
                        int websiteBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.website, fontSizes[8], align, borderWidth - 5, bodyFont, 2);
                        String websiteLink = cardData.websiteLink;
                        if (websiteLink != null && !websiteLink.equalsIgnoreCase("")) {
                            int websiteWidth = measureTextWidth(cardData.website, fontSizes[8], align, borderWidth - 5, bodyFont, this.textBoxWidth);
                            CardElement cardElement = new CardElement();
                            cardElement.link = cardData.websiteLink;
                            cardElement.page = this.activePage;
                            cardElement.x = 104 - websiteWidth / 2;
                            int websiteTop = this.textBoxY;
                            int websiteHeight = websiteBottom - websiteTop;
                            cardElement.y = websiteTop + websiteHeight;
                            cardElement.width = websiteWidth;
                            cardElement.height = websiteHeight;
                            positions.put("Website_Page2", cardElement);
                        }
                    }

                    export("Vertical", positions);
                    return;
                }
        }
    }

    /**
     * Builds the bitmap for this variant. Each case calls init with 208 by 340, casts request.data
     * into cardData, and sets spacing, margins, text-box defaults, sizes, the border base, the two
     * faces and a palette. It then calls drawCard and returns the bitmap init produced. The cases
     * differ only in the palette, in margin and textBoxY for variant 2, and in variant 6's swapped
     * faces.
     */
    public final Bitmap createBadgeBitmap(Context ctx, Activity act,
                                          boolean shouldFormat, boolean isEdge, RenderRequest request) {
        switch (variant) {
            case 0: {
                // init runs first, before any of the fields below are assigned.
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                // The cast throws ClassCastException unless request.data is a CardData. A null
                // data passes the cast and leaves cardData null.
                cardData = (CardData) request.data;
                // One spacing unit of 5 pixels. Layouts multiply it for gaps, row heights and icon
                // sizes.
                spacing = 5;
                left = 20;
                // margin is the y a block restarts from after it moves to the next page.
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                // These match the 208 x 340 passed to init, so bitmapHeight equals the height and
                // scale equals the width.
                bitmapHeight = 340.0f;
                scale = 208.0f;
                borderWidth = 12;
                // Loads Lato Regular from the app's assets. The bold face is derived from it with
                // Typeface.create.
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                // Nine colours, indexes 0 to 8. drawIcon and drawDecorations read up to index 7,
                // and layoutFront up to 8.
                fontSizes = new int[]{
                        Color.parseColor("#f1952e"),
                        Color.parseColor("#262626"),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#e7e7e7"),
                        Color.parseColor("#f57921"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#90000000"),
                        Color.parseColor("#242424"),
                        Color.parseColor("#8f9295")
                };
                // The layout runs only after every field above is set.
                drawCard(ctx);
                return bm;
            }
            case 1: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                spacing = 5;
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                bitmapHeight = 340.0f;
                scale = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                fontSizes = new int[]{
                        Color.parseColor("#21bec7"),
                        Color.parseColor("#dcdddf"),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#19969c"),
                        Color.parseColor("#f57921"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#90000000"),
                        Color.parseColor("#242424"),
                        Color.parseColor("#6b6b6d")
                };
                drawCard(ctx);
                return bm;
            }
            case 2: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                spacing = 5;
                left = 20;
                // Only variant 2 uses 1 instead of 5 for margin and textBoxY.
                margin = 1;
                textBoxY = 1;
                textBoxX = 20;
                textBoxWidth = 0;
                bitmapHeight = 340.0f;
                scale = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                fontSizes = new int[]{
                        Color.parseColor("#3a525f"),
                        Color.parseColor("#445e6d"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#526d7e"),
                        Color.parseColor("#048490"),
                        Color.parseColor("#30adb9"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#242424"),
                        Color.parseColor("#a8b5bd")
                };
                drawCard(ctx);
                return bm;
            }
            case 3: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                spacing = 5;
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                bitmapHeight = 340.0f;
                scale = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                fontSizes = new int[]{
                        Color.parseColor("#eaeaea"),
                        Color.parseColor("#d82a45"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#526d7e"),
                        Color.parseColor("#048490"),
                        Color.parseColor("#30adb9"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#242424"),
                        Color.parseColor("#a8b5bd")
                };
                drawCard(ctx);
                return bm;
            }
            case 4: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                spacing = 5;
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                bitmapHeight = 340.0f;
                scale = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                // Only three colours here. Variant 4's layout and background read indexes 0 to 2
                // alone.
                fontSizes = new int[]{
                        Color.parseColor("#d9a30e"),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#000000"),
                };
                drawCard(ctx);
                return bm;
            }
            case 5: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                spacing = 5;
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                bitmapHeight = 340.0f;
                scale = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                fontSizes = new int[]{
                        Color.parseColor("#ff0012"),
                        Color.parseColor("#d82a45"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#526d7e"),
                        Color.parseColor("#048490"),
                        Color.parseColor("#30adb9"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#242424"),
                        Color.parseColor("#a8b5bd")
                };
                drawCard(ctx);
                return bm;
            }
            case 6: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                spacing = 5;
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                bitmapHeight = 340.0f;
                scale = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                // Variant 6 swaps the faces: primaryFont is regular and bodyFont is bold.
                primaryFont = regular;
                bodyFont = Typeface.create(regular, Typeface.BOLD);
                fontSizes = new int[]{
                        Color.parseColor("#252b2b"),   // 0
                        Color.parseColor("#a12327"),   // 1
                        Color.parseColor("#ffffff"),   // 2
                        Color.parseColor("#d33b4a"),   // 3
                        Color.parseColor("#b8672e"),   // 4
                        Color.parseColor("#e69b40"),   // 5
                        Color.parseColor("#439a4b"),   // 6
                        Color.parseColor("#8acc5e"),   // 7
                        Color.parseColor("#0a6e9f"),   // 8
                        Color.parseColor("#2eaadd")    // 9
                };
                drawCard(ctx);
                return bm;
            }
            default: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                spacing = 5;
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                bitmapHeight = 340.0f;
                scale = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                // Nine colours for every variant number outside 0 to 6.
                fontSizes = new int[]{
                        Color.parseColor("#818588"),
                        Color.parseColor("#313741"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#526d7e"),
                        Color.parseColor("#048490"),
                        Color.parseColor("#30adb9"),
                        Color.parseColor("#424242"),
                        Color.parseColor("#fcfcfc"),
                        Color.parseColor("#818588")
                };
                drawCard(ctx);
                return bm;
            }
        }
    }

    // Pointy-top hexagon of the given radius, centred horizontally at x = 104 in the 208x340 layout.
    public final void drawHexagonOutline(float r, float cy, int strokeWidth) {
        // Half the radius is the y offset of the side corners: 5.5 for radius 11.
        float halfR = r / 2.0f;
        // Horizontal offset of the side corners, √3/2 × r. Radius 11 gives about 9.53, so the
        // hexagon spans roughly 94.5 to 113.5 across.
        float sqrt3half_r = (float) (Math.sqrt(3.0) * halfR);

        Path path = TemplateHelpers.newPath();
        // Starts at the bottom point, r below cy, and goes round through the left side to the top
        // point.
        path.moveTo(104.0f, cy + r);                                // bottom vertex
        float leftX = 104.0f - sqrt3half_r;
        float lowerY = cy + halfR;
        path.lineTo(leftX, lowerY);                                 // left-bottom
        float upperY = cy - halfR;
        path.lineTo(leftX, upperY);                                 // left-top
        path.lineTo(104.0f, cy - r);                                // top vertex
        float rightX = 104.0f + sqrt3half_r;
        // The right side is added through TemplateHelpers.lineToTwice using the two right-hand corners, not
        // with lineTo like the left side.
        TemplateHelpers.lineToTwice(path, rightX, upperY, rightX, lowerY);

        // Stroked in palette entry 0 with the given stroke width.
        addPath(path, fontSizes[0], Paint.Style.STROKE, strokeWidth, null, null, null);
    }

    // Draws the background and decorations of the given page for the current variant.
    @Override
    public final void drawPage(int page) {
        // Each variant paints its own background for page 1 or 2 on the inherited canvas, using
        // the shared paint and path. Settings left on the paint, such as style, stroke width or a
        // path effect, remain after the call.
        switch(variant) {
            case 0:
                drawDecorations(page);
                break;

            case 1:
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fontSizes[2]);
                // Full-card fill in palette entry 2.
                canvas.drawRect(0, 0, scale, bitmapHeight, paint);
                paint.setColor(fontSizes[1]);
                paint.setStyle(Paint.Style.FILL);
                {
                    if (page == 1) {
                        paint.setColor(fontSizes[0]);
                        path.reset();
                        // Page 1 fills a block from the top edge whose two lower corners come from
                        // the helper at 50 and 25 percent of the height.
                        path.moveTo(0, 0);
                        path.lineTo(scale, 0);
                        TemplateHelpers.lineToScaledY(this.bitmapHeight, 50, 100, path, scale);
                        TemplateHelpers.lineToScaledY(this.bitmapHeight, 25, 100, path, 0);
                        path.close();
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        TemplateHelpers.moveToScaledY(this.bitmapHeight, 25, 100, path, 0);
                        TemplateHelpers.lineToScaledY(this.bitmapHeight, 37.5f, 100, path, scale / 2);
                        TemplateHelpers.lineToScaledY(this.bitmapHeight, 50, 100, path, 0);
                        path.close();
                        canvas.drawPath(path, paint);
                    }
                }
                {
                    if (page == 2) {
                        paint.setColor(fontSizes[0]);
                        path.reset();
                        // Page 2 fills from y 170 on the left edge to the bottom edge at 340. Its
                        // right-hand upper corner is set at 75 percent by the helper.
                        path.moveTo(0, this.bitmapHeight / 2);
                        TemplateHelpers.lineToScaledY(this.bitmapHeight, 75, 100, path, scale);
                        path.lineTo(scale, this.bitmapHeight);
                        path.lineTo(0, this.bitmapHeight);
                        path.close();
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        TemplateHelpers.moveToScaledY(this.bitmapHeight, 50, 100, path, scale);
                        TemplateHelpers.lineToScaledY(this.bitmapHeight, 75, 100, path, scale);
                        TemplateHelpers.lineToScaledY(this.bitmapHeight, 62.5f, 100, path, scale / 2);
                        path.close();
                        canvas.drawPath(path, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setColor(fontSizes[0]);
                        // The second stroke width replaces the first, leaving spacing / 3, about
                        // 1.67, on the paint.
                        paint.setStrokeWidth(7 * this.spacing / 10.0f);
                        paint.setStrokeWidth((float) this.spacing / 3);
                    }
                }
                break;

            case 2:
                drawStage(page);
                break;

            case 3:
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fontSizes[2]);
                canvas.drawRect(0, 0, scale, bitmapHeight, paint);
                paint.setColor(fontSizes[1]);
                paint.setStyle(Paint.Style.FILL);
                {
                    if (page == 1) {
                        // Page 1 strokes a wide bent band 13 units (65 pixels) wide: from x -15
                        // down to y 170, across to (68.64, 238) and down to the bottom.
                        // CornerPathEffect rounds each bend with radius 52.
                        CornerPathEffect cornerPathEffect = new CornerPathEffect(52);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setPathEffect(cornerPathEffect);
                        paint.setStrokeWidth(13.0f * this.spacing);
                        paint.setColor(fontSizes[0]);
                        path.reset();
                        path.moveTo(-3 * this.spacing, 0);
                        path.lineTo(-3 * this.spacing, 170);
                        path.lineTo(68.64f, 238);
                        path.lineTo(68.64f, 340);
                        canvas.drawPath(path, paint);
                        // A smaller corner radius, 52 / 3 ≈ 17.3, for the filled shapes that
                        // follow. This effect stays on the paint after drawPage returns.
                        cornerPathEffect = new CornerPathEffect(52f / 3);
                        paint.setPathEffect(cornerPathEffect);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setStrokeWidth(this.spacing / 3.0f);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        // Left tab between x 16.64 and 45.76, hanging from the top edge down to y
                        // 102 on its right side and 136 on its left.
                        path.moveTo(16.64f, 136);
                        path.lineTo(16.64f, 0);
                        path.lineTo(16.64f, 0);
                        path.lineTo(45.76f, 0);
                        path.lineTo(45.76f, 0);
                        path.lineTo(45.76f, 102);
                        path.lineTo(16.64f, 119);
                        canvas.drawPath(path, paint);
                        paint.setStrokeWidth(this.spacing / 3.0f);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        // Narrow strip from x 162.24 to 178.88, rising from the bottom edge to y
                        // 255 on its left and 238 on its right.
                        path.moveTo(162.24f, 340);
                        path.lineTo(162.24f, 255);
                        path.lineTo(178.88f, 238);
                        path.lineTo(178.88f, 238);
                        path.lineTo(178.88f, 340);
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[0]);
                        path.reset();
                        // Right column from x 178.88 to the edge, from y 119 down to the bottom,
                        // in palette entry 0.
                        path.moveTo(178.88f, 340);
                        path.lineTo(178.88f, 119);
                        path.lineTo(208, 119);
                        path.lineTo(208, 340);
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        // Right-hand shape from x 162.24 at the top, down to y 102, across to
                        // 195.52 at y 136 and down to the bottom, filled out to the right edge.
                        path.moveTo(162.24f, 0);
                        path.lineTo(162.24f, 102);
                        path.lineTo(195.52f, 136);
                        path.lineTo(195.52f, 340);
                        path.lineTo(195.52f, 340);
                        path.lineTo(208, 340);
                        path.lineTo(208, 340);
                        path.lineTo(208, 0);
                        path.lineTo(208, 0);
                        path.lineTo(162.24f, 0);
                        canvas.drawPath(path, paint);
                    }
                }
                {
                    if (page == 2) {
                        // Page 2 has no wide band. It repeats the three right-hand shapes of page
                        // 1 and mirrors them across x 104 on the left, where 45.76, 29.12 and
                        // 12.48 are 208 minus 162.24, 178.88 and 195.52.
                        CornerPathEffect cornerPathEffect_1 = new CornerPathEffect((float) 52 / 3);
                        paint.setPathEffect(cornerPathEffect_1);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setStrokeWidth(this.spacing / 3.0f);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        path.moveTo(162.24f, 340);
                        path.lineTo(162.24f, 255);
                        path.lineTo(178.88f, 238);
                        path.lineTo(178.88f, 238);
                        path.lineTo(178.88f, 340);
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[0]);
                        path.reset();
                        path.moveTo(178.88f, 340);
                        path.lineTo(178.88f, 119);
                        path.lineTo(208, 119);
                        path.lineTo(208, 340);
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        path.moveTo(162.24f, 0);
                        path.lineTo(162.24f, 102);
                        path.lineTo(195.52f, 136);
                        path.lineTo(195.52f, 340);
                        path.lineTo(195.52f, 340);
                        path.lineTo(208, 340);
                        path.lineTo(208, 340);
                        path.lineTo(208, 0);
                        path.lineTo(208, 0);
                        path.lineTo(162.24f, 0);
                        canvas.drawPath(path, paint);
                        paint.setStrokeWidth(this.spacing / 3.0f);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        path.moveTo(45.76f, 340);
                        path.lineTo(45.76f, 255);
                        path.lineTo(29.12f, 238);
                        path.lineTo(29.12f, 238);
                        path.lineTo(29.12f, 340);
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[0]);
                        path.reset();
                        path.moveTo(29.12f, 340);
                        path.lineTo(29.12f, 119);
                        path.lineTo(0, 119);
                        path.lineTo(0, 340);
                        canvas.drawPath(path, paint);
                        paint.setColor(fontSizes[1]);
                        path.reset();
                        path.moveTo(45.76f, 0);
                        path.lineTo(45.76f, 102);
                        path.lineTo(12.48f, 136);
                        path.lineTo(12.48f, 340);
                        path.lineTo(12.48f, 340);
                        path.lineTo(0, 340);
                        path.lineTo(0, 340);
                        path.lineTo(0, 0);
                        path.lineTo(0, 0);
                        path.lineTo(45.76f, 0);
                        canvas.drawPath(path, paint);
                    }
                }
                break;

            case 4:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fontSizes[0]);
                // Variant 4 fills the card in palette entry 0. On page 1, everything below 30
                // percent of the height, y 102, is covered in entry 1.
                canvas.drawRect(0, 0, scale, bitmapHeight, paint);
                if (page == 1) {
                    paint.setColor(fontSizes[1]);
                    canvas.drawRect(0, (float) 30 * bitmapHeight / 100, scale, bitmapHeight, paint);
                }
                break;

            case 5:
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fontSizes[2]);
                canvas.drawRect(0, 0, scale, bitmapHeight, paint);
                paint.setColor(fontSizes[0]);
                {
                    if (page == 1) {
                        paint.setStyle(Paint.Style.STROKE);
                        // Page 1 strokes corner brackets 10 wide. The top-right bracket runs from
                        // x 176.8 to 203 at y 5 and down to 119. The bottom-left one runs from y
                        // 308.8 to 335 at x 5 and across to 31.2.
                        paint.setStrokeWidth(this.spacing * 2);
                        path.reset();
                        path.moveTo(176.8f, this.spacing);
                        path.lineTo(208 - this.spacing, this.spacing * 1);
                        path.lineTo(208 - this.spacing, 119);
                        canvas.drawPath(path, paint);
                        path.reset();
                        path.moveTo(this.spacing * 1, 308.8f);
                        path.lineTo(this.spacing * 1, 340 - this.spacing * 1);
                        path.lineTo(31.2f, 340 - this.spacing * 1);
                        canvas.drawPath(path, paint);
                        paint.setStrokeWidth(this.spacing * 2.1f);
                        // Ring centred on (52, 119), the centre of variant 5's 74-pixel profile
                        // picture. Its radius is 41.6 and its stroke 10.5, so its inner edge lies
                        // about 36.35 from the centre, near the picture's half size of 37.
                        canvas.drawCircle(52, 119, 41.6f, paint);
                        paint.setStyle(Paint.Style.FILL);
                        // Filled block on the left edge, 15.5 wide, from y 89 to 149, level with
                        // the ring.
                        canvas.drawRect(0, 119 - this.spacing * 6, this.spacing * 3.1f, 119 + this.spacing * 6, paint);
                    }
                }
                {
                    if (page == 2) {
                        paint.setStyle(Paint.Style.STROKE);
                        // Page 2 strokes brackets across the top at y 5 and the bottom at y 335.
                        // Their ends turn down or up by about 20 pixels at x 5 and 203.
                        paint.setStrokeWidth(this.spacing * 2);
                        path.reset();
                        path.moveTo(this.spacing * 1, 24.96f);
                        path.lineTo(this.spacing * 1, this.spacing * 1);
                        path.lineTo(208 - this.spacing, this.spacing * 1);
                        path.lineTo(208 - this.spacing, 24.96f);
                        canvas.drawPath(path, paint);
                        path.reset();
                        path.moveTo(this.spacing * 1, 315.04f);
                        path.lineTo(this.spacing * 1, 340 - this.spacing * 1);
                        path.lineTo(208 - this.spacing, 340 - this.spacing * 1);
                        path.lineTo(208 - this.spacing, 315.04f);
                        canvas.drawPath(path, paint);
                    }
                }
                break;

            case 6:
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fontSizes[0]);
                // Variant 6 fills the card in palette entry 0. On page 2 it adds four blocks, each
                // 52 wide and 17 tall, in entries 3, 5, 7 and 9, across the top and again across
                // the bottom from y 323.
                canvas.drawRect(0, 0, scale, bitmapHeight, paint);
                paint.setColor(fontSizes[0]);
                {
                    if (page == 2) {
                        paint.setColor(fontSizes[3]);
                        canvas.drawRect(0, 0, 52, 17, paint);
                        paint.setColor(fontSizes[5]);
                        canvas.drawRect(52, 0, 104, 17, paint);
                        paint.setColor(fontSizes[7]);
                        canvas.drawRect(104, 0, 156, 17, paint);
                        paint.setColor(fontSizes[9]);
                        canvas.drawRect(156, 0, 208, 17, paint);
                        paint.setColor(fontSizes[3]);
                        canvas.drawRect(0, 323, 52, 340, paint);
                        paint.setColor(fontSizes[5]);
                        canvas.drawRect(52, 323, 104, 340, paint);
                        paint.setColor(fontSizes[7]);
                        canvas.drawRect(104, 323, 156, 340, paint);
                        paint.setColor(fontSizes[9]);
                        canvas.drawRect(156, 323, 208, 340, paint);
                    }
                }
                break;

            default:
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fontSizes[2]);
                canvas.drawRect(0, 0, scale, bitmapHeight, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) this.spacing / 4);
                paint.setColor(fontSizes[0]);
                // Default frame inset by four units, 20 pixels: a rectangle from 20 to 188 across
                // and 20 to 320 down, stroked 1.25 wide in entry 0.
                canvas.drawRect(this.spacing * 4, this.spacing * 4, 208 - this.spacing * 4, 340 - this.spacing * 4, paint);
                paint.setColor(fontSizes[1]);
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                // Top-left corner piece in entry 1: from (20, 20) along the frame to x 50, out to
                // (60, 12.5), across to 12.5, down to y 60 and back to the frame at y 50. The
                // other three corners mirror it.
                path.moveTo(this.spacing * 4, this.spacing * 4);
                path.lineTo(this.spacing * 10, this.spacing * 4);
                path.lineTo(this.spacing * 12, this.spacing * 2.5f);
                path.lineTo(this.spacing * 2.5f, this.spacing * 2.5f);
                path.lineTo(this.spacing * 2.5f, this.spacing * 12);
                path.lineTo(this.spacing * 4, this.spacing * 10);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(208 - this.spacing * 4, this.spacing * 4);
                path.lineTo(208 - this.spacing * 10, this.spacing * 4);
                path.lineTo(208 - this.spacing * 12, this.spacing * 2.5f);
                path.lineTo(208 - this.spacing * 2.5f, this.spacing * 2.5f);
                path.lineTo(208 - this.spacing * 2.5f, this.spacing * 12);
                path.lineTo(208 - this.spacing * 4, this.spacing * 10);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(208 - this.spacing * 4, 340 - this.spacing * 4);
                path.lineTo(208 - this.spacing * 10, 340 - this.spacing * 4);
                TemplateHelpers.lineToAbove(this.spacing, 2.5f, 340, path, 208 - this.spacing * 12);
                path.lineTo(208 - this.spacing * 2.5f, 340 - this.spacing * 2.5f);
                path.lineTo(208 - this.spacing * 2.5f, 340 - this.spacing * 12);
                path.lineTo(208 - this.spacing * 4, 340 - this.spacing * 10);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(this.spacing * 4, 340 - this.spacing * 4);
                path.lineTo(this.spacing * 10, 340 - this.spacing * 4);
                TemplateHelpers.lineToAbove(this.spacing, 2.5f, 340, path, this.spacing * 12);
                path.lineTo(this.spacing * 2.5f, 340 - this.spacing * 2.5f);
                path.lineTo(this.spacing * 2.5f, 340 - this.spacing * 12);
                path.lineTo(this.spacing * 4, 340 - this.spacing * 10);
                path.close();
                canvas.drawPath(path, paint);
                // Side bars on both edges, four units wide, from 170 - 60 to 170 + 60, that is y
                // 110 to 230.
                canvas.drawRect(0, 170 - this.spacing * 12, this.spacing * 4, 170 + this.spacing * 12, paint);
                canvas.drawRect(208 - this.spacing * 4, 170 - this.spacing * 12, 208, 170 + this.spacing * 12, paint);
                break;
        }
    }

    
    /**
     * Draws a badge centred on row y, with unit as the unit of height, so everything spans y - 5 *
     * unit to y + 5 * unit. Horizontal positions are percentages of scale. Later shapes paint over earlier ones,
     * and fontSizes needs at least seven entries.
     */
    public final void drawIcon (int y, int unit) {
        path.reset();
        // Outer hexagon in entry 4. Its side points are at 10 and 90 percent of scale on row y,
        // and its corners at 20 and 80 percent five units above and below. With scale 208 and unit
        // 5, that is x 20.8 to 187.2 and y - 25 to y + 25.
        paint.setColor(fontSizes[4]);
        // Hexagon
        path.moveTo(scale * 10f / 100f, y);
        path.lineTo(scale * 20f / 100f, y - 5 * unit);
        TemplateHelpers.lineToDivided(scale, 80f, 100f, path, y - 5 * unit);
        TemplateHelpers.lineToDivided(scale, 90f, 100f, path, y);
        path.lineTo(scale * 80f / 100f, y + 5 * unit);
        TemplateHelpers.lineToDivided(scale, 20f, 100f, path, y + 5 * unit);
        path.close();
        canvas.drawPath(path, paint);
        // Horizontal bar
        paint.setColor(fontSizes[3]);
        path.reset();
        // Full-width bar four units tall, y - 10 to y + 10 at unit 5, drawn over the hexagon in
        // entry 3.
        path.addRect(0f, y - 2 * unit, scale, y + 2 * unit, Path.Direction.CCW);
        canvas.drawPath(path, paint);
        // Inner left and right sides
        paint.setColor(fontSizes[5]);
        // Left inner side in entry 5: a chevron from 20 percent at the top edge to 30 percent on
        // the row and back, one unit wide.
        path.reset();
        TemplateHelpers.moveToDivided(scale, 20f, 100f, path, y - 5 * unit);
        TemplateHelpers.lineToDivided(scale, 30f, 100f, path, y);
        TemplateHelpers.lineToDivided(scale, 20f, 100f, path, y + 5 * unit);
        TemplateHelpers.lineToDivided(scale, 20f, 100f, path, y + 5 * unit);
        path.lineTo(scale * 20f / 100f + unit, y + 5 * unit);
        path.lineTo(scale * 30f / 100f + unit, y);
        path.lineTo(scale * 20f / 100f + unit, y - 5 * unit);
        path.close();
        canvas.drawPath(path, paint);
        
        path.reset();
        // Right inner side, the mirror of the left at 80 and 70 percent, one unit wide inward.
        TemplateHelpers.moveToDivided(scale, 80f, 100f, path, y - 5 * unit);
        TemplateHelpers.lineToDivided(scale, 70f, 100f, path, y);
        TemplateHelpers.lineToDivided(scale, 80f, 100f, path, y + 5 * unit);
        TemplateHelpers.lineToDivided(scale, 80f, 100f, path, y + 5 * unit);
        path.lineTo(scale * 80f / 100f - unit, y + 5 * unit);
        path.lineTo(scale * 70f / 100f - unit, y);
        path.lineTo(scale * 80f / 100f - unit, y - 5 * unit);
        path.close();
        canvas.drawPath(path, paint);
        
        // Outer left side, added to the current path without a reset
        paint.setColor(fontSizes[6]);
        // The path still holds the inner right side, so this fill in entry 6 repaints that side as
        // well as the new left contour.
        TemplateHelpers.moveToDivided(scale, 20f, 100f, path, y - 5 * unit);
        TemplateHelpers.lineToDivided(scale, 30f, 100f, path, y);
        TemplateHelpers.lineToDivided(scale, 20f, 100f, path, y + 5 * unit);
        TemplateHelpers.lineToDivided(scale, 20f, 100f, path, y + 5 * unit);
        // The outer left side widens outward by half a unit near its ends, 4.5 units from the row,
        // and by a full unit at the row.
        path.lineTo(scale * 20f / 100f - unit / 2f, y + unit * 4.5f);
        path.lineTo(scale * 30f / 100f - unit, y);
        path.lineTo(scale * 20f / 100f - unit / 2f, y - unit * 4.5f);
        path.close();
        canvas.drawPath(path, paint);
        
        // Outer right side
        paint.setColor(fontSizes[6]);
        path.reset();
        TemplateHelpers.moveToDivided(scale, 80f, 100f, path, y - 5 * unit);
        TemplateHelpers.lineToDivided(scale, 70f, 100f, path, y);
        TemplateHelpers.lineToDivided(scale, 80f, 100f, path, y + 5 * unit);
        TemplateHelpers.lineToDivided(scale, 80f, 100f, path, y + 5 * unit);
        path.lineTo(scale * 80f / 100f + unit / 2f, y + unit * 4.5f);
        path.lineTo(scale * 70f / 100f + unit, y);
        path.lineTo(scale * 80f / 100f + unit / 2f, y - unit * 4.5f);
        path.close();
        canvas.drawPath(path, paint);
        // Upper centre
        paint.setColor(fontSizes[0]);
        path.reset();
        // Upper centre panel in entry 0 between the inner sides, from five units above the row
        // down to it.
        path.moveTo(scale * 20f / 100f + unit, y - 5 * unit);
        path.lineTo(scale * 30f / 100f + unit, y);
        path.lineTo(scale * 70f / 100f - unit, y);
        path.lineTo(scale * 80f / 100f - unit, y - 5 * unit);
        path.close();
        canvas.drawPath(path, paint);
        
        // Lower centre
        paint.setColor(fontSizes[4]);
        path.reset();
        // Lower centre panel in entry 4, between the same sides, from the row down five units.
        path.moveTo(scale * 30f / 100f + unit, y);
        path.lineTo(scale * 70f / 100f - unit, y);
        path.lineTo(scale * 80f / 100f - unit, y + 5 * unit);
        path.lineTo(scale * 20f / 100f + unit, y + 5 * unit);
        path.close();
        canvas.drawPath(path, paint);
    }
    
    /**
     * Draws one variant 6 row: a full-width band of the given height in bandColor, a filled square
     * of the same size centred on x 24 in innerColor, and the icon at its centre in iconColor.
     * When iconLink is non-empty, the square's box is stored under key, with the row top as y and
     * a negative height.
     */
    public final void drawRow (int y, int height, int iconRes, int innerColor, int iconColor, int bandColor,
                          String key, String iconLink, LinkedHashMap<String, CardElement> labels) {
        // Start a new row at the top margin when this one would run past the bottom
        if (y + height / 4 + height >= 340 - margin) {
            activePage ++;
            y = margin;
        }
        Path band = new Path();
        band.moveTo(0f, y);
        band.lineTo(208f, y);                             // Top
        TemplateHelpers.lineToTwice(band, 208f, y + height, 0f, y + height);
        // Filled in bandColor, with 2 passed to addPath as its width argument.
        addPath(band, bandColor, Paint.Style.FILL, 2f, null, null, null);
        // Inner
        Path interior = new Path();
        // Square from x 24 - h/2 to 24 + h/2, which is -1 to 49 for h 50. The last segment runs
        // back along the top edge.
        interior.moveTo(24, y);
        interior.lineTo(24 + height / 2f, y); // Top
        interior.lineTo(24 + height / 2f, y + height); // Right
        interior.lineTo(24 - height / 2f, y + height); // Bottom
        interior.lineTo(24 - height / 2f, y); // Left
        interior.lineTo(24 + height / 4f, y); // Top
        addPath(interior, innerColor, Paint.Style.FILL, 0f, null, null, null);
        
        // The icon is 20 percent of the height, 10 for a 50-pixel row.
        addDrawable(24, y + height / 2, (int) (height * 0.2), iconRes, iconColor, Paint.Style.STROKE);
        
        if (iconLink != null && !iconLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = iconLink;
            element.page = activePage;
            // The box starts at x -1 for h 50 and is the full height wide.
            element.x = 24 - height / 2;
            element.y = y;
            element.width = height;
            element.height = -height;
            labels.put(key, element);
        }
    }
}
