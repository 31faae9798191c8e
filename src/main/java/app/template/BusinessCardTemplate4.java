/*
 * Builds a two-page vertical business card 208 by 340 units in size from a CardData record.
 * renderCard sets the layout state inherited from CardRenderer and adds the logo, profile photo,
 * name and designation. It then advances activePage and adds a larger logo, the company name, the
 * tagline, the icon rows for phone, email and address, and the website. For each field that has a
 * link, it stores a CardElement box with that link and the current activePage in an
 * insertion-ordered map, and passes the map to export at the end. addIconEntry draws each row's
 * small icon and moves to the next page if the row would reach the bottom margin. drawPage paints
 * a page's background and decorative curves from the palette that renderCard builds, so renderCard
 * must run first.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import util.RenderRequest;

import app.render.CardRenderer;

import app.card.template.TemplateHelpers;

import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

/**
 * Layout is in card units and most coordinates are literals tuned to the 208 by 340 size passed to
 * init. drawPage and addIconEntry also hard-code 208 and 340, so changing cardWidth or cardHeight
 * alone would not move everything.
 */
public final class BusinessCardTemplate4 extends CardRenderer {
    /**
     * Set to 208 and 340 in renderCard. drawPage mirrors shapes with cardWidth - x and cardHeight
     * - y, so these must match the bitmap size given to init.
     */
    public float cardWidth, cardHeight;
    /**
     * Base text size, 12 after renderCard. Every text call uses an offset from it: +6 for the
     * name, +3 for the company, -2 for designation and tagline, -4 for the contact rows and
     * website.
     */
    public int fontSize;

    /**
     * Cast from request.data on each renderCard call. Its fields are read directly, and
     * equalsIgnoreCase is called on logoPhotoPath, so that path must not be null.
     */
    public CardData cardData;
    /**
     * Nine colours assigned only in renderCard. Index 8 is the page background and index 1 the
     * main text, icon and default-logo colour; the rest fill and stroke drawPage's shapes. A
     * drawPage call before renderCard would dereference a null array.
     */
    public int[] palette;
    /**
     * Typeface.DEFAULT after renderCard. Every draw and measure call shares it, so measured widths
     * and heights match the drawn text.
     */
    public Typeface typeface;

    /**
     * Draws one contact row's icon at a fixed x and records a square link box around it when title
     * is non-empty. It reads margin, spacing and palette and may increment activePage, so link
     * boxes created later for the same row carry the new page. The box goes into elements under
     * elementId, so reusing a key replaces the earlier box.
     */
    public final void addIconEntry(int x, int iconSize, int resId, LinkedHashMap elements, String elementId, String title) {
        // x is a vertical position here, since callers pass textBoxY and it is compared with the
        // card height of 340. For x = 187 and iconSize 5: 187 + 5 + 5/4 = 193, which is below 340
        // - 20 = 320, so the icon stays on that y. Any x of 314 or more overflows.
        int iconTop = (x + iconSize) + (iconSize / 4);
        // Fallback y for an icon that spills over: the top margin, 20 after renderCard.
        int markerY = this.margin;
        // an icon that would pass the bottom margin starts a new row at the top margin
        if (iconTop >= 340 - this.margin) {
            // activePage is shared state, so the row's text link box, created by the caller after
            // this returns, gets the incremented value too.
            activePage++;
        } else {
            // Otherwise the icon stays on the row's own y.
            markerY = x;
        }

        // offset reads the spacing field, not the iconSize argument, although renderCard passes
        // spacing for both. With spacing 5 the icon sits at x 41 + 5 = 46.
        int offset = spacing;
        int iconLeft = offset + 41;
        int iconSrcY = markerY;
        // The y passed is moved down by half the icon size, 2 for size 5, so a row at y 187 gives
        // the call (46, 189, 5), stroked in palette[1].
        addDrawable(iconLeft, iconSrcY + (iconSize / 2), iconSize, resId, palette[1], Paint.Style.STROKE);

        // A null or empty title, which is what a row without a link passes, draws the icon but
        // records no box.
        if (title != null && !title.equalsIgnoreCase("")) {
            CardElement el = new CardElement();
            el.link = title;
            el.page = activePage;
            // The box is twice the icon size on each side, starting iconSize left of the icon's x,
            // with y set iconSize below markerY. For size 5 at y 187 that gives x 41, y 192, 10 by
            // 10.
            el.x = iconLeft - iconSize;
            el.y = iconSrcY + iconSize;
            el.width = iconSize * 2;
            el.height = iconSize * 2;
            // Each caller passes its own key, so the three rows keep separate icon boxes in the
            // map.
            elements.put(elementId, el);
        }
    }

    /**
     * Creates the bitmap through init, resets the shared layout fields, and adds every element top
     * to bottom. It then passes the link boxes to export and returns init's bitmap. A text field
     * that is null or empty is skipped, and its link box exists only when both the field and its
     * link are non-empty. Order matters: textBoxY carries one element's bottom into the next, and
     * the page bump sits between the two sides.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean showBackground, boolean forHome, RenderRequest request) {
        // init receives the size as ints. cardWidth and cardHeight below hold the same values as
        // floats for drawPage.
        Bitmap bitmap = init(context, showBackground, forHome, (int) 208, (int) 340);
        // request.data must be a CardData, or the cast throws ClassCastException.
        cardData = (CardData) request.data;
        // spacing 5 drives most offsets: a 2-unit gap after name and company (5 / 2), the icon
        // size 5, the contact text x of 56, and the 25-unit step between contact rows.
        this.spacing = 5;

        this.cardWidth = 208.0F;
        this.cardHeight = 340.0F;
        this.left = 20;
        // margin 20 sets the limit addIconEntry compares against (340 - 20 = 320) and the y an
        // icon moves to on a new page.
        this.margin = 20;
        this.textBoxY = 20;
        this.textBoxX = 20;

        // textBoxWidth starts at 0 and is set again before each group of text below.
        this.textBoxWidth = 0;
        this.fontSize = 12;
        typeface = Typeface.DEFAULT;
        // Nine entries, read by index throughout. Index 8 is the background, index 1 the main
        // foreground colour, and index 0 also fills the ring behind the profile photo.
        this.palette = new int[]{
                Color.parseColor("#99d2f1eb"), Color.parseColor("#00595c"), Color.parseColor("#002a27"), Color.parseColor("#008a76"), Color.parseColor("#006956"), Color.parseColor("#68bcb1"), Color.parseColor("#009585"), Color.parseColor("#004a36"), Color.parseColor("#d2f1eb"),
        };

        // Entries keep the order they are put in. Every key is a fixed string, so each element
        // appears at most once.
        LinkedHashMap<String, Object> elements = new LinkedHashMap<>();

        // activePage before any front-side element is added. It is compared after the designation
        // to decide whether the back side needs its own increment.
        int segmentStartY = this.activePage;
        boolean flag;
        Rect bounds;
        Drawable icon;
        {
            int targetWidth = 32, targetHeight = 32;
            Bitmap src = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
            icon = new BitmapDrawable(context.getResources(), src);
            // Centres the 32 by 32 logo in the 104-wide span starting at x 52: left = 52 + (104 -
            // 32) / 2 = 88, top = 11 + 0 = 11. The bounds are 88, 11, 120, 43, centred on x 104,
            // half the card width.
            bounds = new Rect((int) (52 + (104 - targetWidth) / 2), (int) (11 + (32 - targetHeight) / 2), (int) (52 + (104 - targetWidth) / 2 + targetWidth), (int) (11 + (32 - targetHeight) / 2 + targetHeight));
            // A Drawable draws into its bounds, so they are set before it is handed to addBitmap.
            icon.setBounds(bounds);
            // An empty logoPhotoPath marks the default logo. equalsIgnoreCase is called on the
            // path itself, so a null path would throw NullPointerException.
            flag = (cardData.logoPhotoPath.equalsIgnoreCase(""));
            if (flag == true) {
                // SRC_IN keeps the image's alpha but replaces its colour, so the default logo
                // shows as a flat palette[1] shape while a user logo keeps its own colours.
                icon.setColorFilter(this.palette[1], PorterDuff.Mode.SRC_IN);
            }
            this.addBitmap((BitmapDrawable) icon);
        }

        // Added before the photo, and both are centred on (104, 102). The 104-unit photo reaches
        // radius 52 and this circle radius 55, which leaves a 3-unit palette[0] margin around it.
        this.addCircle(104, 102, 55, this.palette[0], Paint.Style.FILL, 0);

        {

            // The square photo at (52, 50) spans x 52 to 156 and y 50 to 154, centred on x 104.
            int targetWidth = 104, targetHeight = 104;
            Bitmap src = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 3);

            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), src);

            bounds = new Rect(52, 50, 52 + targetWidth, 50 + targetHeight);

            drawable.setBounds(bounds);

            this.addBitmap(drawable);

            String text = cardData.profilePhotoPathLink;
            // The photo is always added; only its link box depends on profilePhotoPathLink being
            // non-empty.
            if (text != null && !text.equalsIgnoreCase("")) {
                CardElement el = new CardElement();
                el.link = cardData.profilePhotoPathLink;
                el.page = this.activePage;
                el.x = bounds.left;
                // As with the text boxes, y is the bottom edge, 154 here. The photo is square, so
                // its width also serves as the height.
                el.y = bounds.bottom;
                el.width = bounds.width();
                el.height = bounds.width();
                elements.put("Profile_photo_page1", el);
            }


        }

        // Name and designation share a box from x 20 to 186, 166 wide, centred on x 103. Centred
        // text is measured and placed against this box.
        this.textBoxX = 20;
        this.textBoxY = 163;
        this.textBoxWidth = 166;
        String text = cardData.fullName;
        if (text != null && !text.equalsIgnoreCase("")) {
            // prevX holds the starting y of 163 handed to the helper. The name is drawn at the
            // helper's result, not at 163.
            int prevX = this.textBoxY;
            // textBoxY is moved by TemplateHelpers.scaleThenOffset before the name is drawn. The
            // name box height below is measured from this moved value, not from 163.
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, prevX);
            // addText returns the bottom y of the drawn text, which becomes the next element's
            // top. The name is upper-cased and drawn at fontSize + 6 = 18.
            int lineY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.fullName.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.fontSize + 6, this.typeface, 2);

            text = cardData.fullNameLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                // Measured with the same text, case, size, typeface and width as the draw call, so
                // the link box covers what was drawn.
                int textWidth = (int) this.measureTextWidth(cardData.fullName.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.fontSize + 6, this.typeface, this.textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.fullNameLink;
                el.page = this.activePage;
                el.width = textWidth;
                // Centres the box in the text area using integer division: 166 / 2 + 20 - w / 2 =
                // 103 - w / 2, so a name 100 units wide gives x 53.
                el.x = this.textBoxWidth / 2 + this.textBoxX - textWidth / 2;
                // height is measured from the possibly moved textBoxY, so y = textBoxY + height always
                // equals lineY, the bottom edge returned by addText. Text boxes therefore keep y
                // at the bottom, like the photo box using bounds.bottom.
                el.height = lineY - this.textBoxY;
                el.y = this.textBoxY + el.height;

                elements.put("FullName_page1", el);
            }
            // The next element starts at the name's bottom. With no name, textBoxY stays 163.
            this.textBoxY = lineY;

        }

        text = cardData.designation;
        if (text != null && !text.equalsIgnoreCase("")) {
            int lineY = this.textBoxY;
            // Leaves a 2 px gap (5 / 2 in integer division) and updates textBoxY, so the height on
            // the designation box below is measured from the designation's own top.
            int offset = this.textBoxY = lineY + this.spacing / 2;
            // The designation is drawn at fontSize - 2 = 10, 2 units below the name.
            lineY = this.addText(this.textBoxX, offset, this.textBoxWidth, cardData.designation, this.palette[1], Paint.Align.CENTER, this.fontSize - 2, this.typeface, 2);

            text = cardData.designationLink;

            if (text != null && !text.equalsIgnoreCase("")) {
                // Same measure-then-centre rule as the name, at the designation's font size of 10.
                int textWidth = (int) this.measureTextWidth(cardData.designation, this.palette[1], Paint.Align.CENTER, this.fontSize - 2, this.typeface, this.textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.designationLink;
                el.page = this.activePage;
                el.width = textWidth;
                el.x = this.textBoxWidth / 2 + this.textBoxX - textWidth / 2;
                // The height is the designation's drawn extent, with y at its bottom, as in the
                // name box.
                el.height = lineY - this.textBoxY;
                el.y = this.textBoxY + el.height;

                elements.put("Designation_page1", el);
            }

            this.textBoxY = lineY + this.spacing * 2;

        }


        // Gives the back-side elements a different activePage from the front. If nothing on the
        // front changed activePage, it is incremented here; if something already moved it, no
        // further increment happens.
        if (segmentStartY == this.activePage) {
            this.activePage = this.activePage + 1;
        }

        {
            // The 74 by 74 logo at (67, 31) reaches (141, 105) and is centred on x 104. The
            // company name below starts at y 108, just under it.
            int targetWidth = 74, targetHeight = 74;
            Bitmap src = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), src);
            bounds = new Rect(67, 31, 67 + targetWidth, 31 + targetHeight);
            drawable.setBounds(bounds);
            // Same default-logo rule as the front: an empty path gets the palette[1] SRC_IN tint,
            // and the path must not be null.
            if (cardData.logoPhotoPath.equalsIgnoreCase("")) {
                drawable.setColorFilter(this.palette[1], PorterDuff.Mode.SRC_IN);
            }
            this.addBitmap(drawable);


            text = cardData.logoPhotoPathLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                CardElement el = new CardElement();
                el.link = cardData.logoPhotoPathLink;
                // activePage already holds the back-side value here, because of the increment
                // above.
                el.page = this.activePage;
                el.x = bounds.left;
                el.y = bounds.bottom;
                el.width = bounds.width();
                // Taken from bounds.height(), which equals the width, 74, for this square logo.
                el.height = bounds.height();
                elements.put("Logo_Page2", el);
            }

        }
        this.textBoxX = 20;
        this.textBoxWidth = 166;
        // Back-side text reuses the box from x 20 to 186. y 108 is fixed and does not depend on
        // anything drawn on the front.
        this.textBoxY = 108;
        text = cardData.companyName;
        if (text != null && !text.equalsIgnoreCase("")) {
            // The company name is drawn at fontSize + 3 = 15.
            int lineY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.companyName, this.palette[1], Paint.Align.CENTER, this.fontSize + 3, this.typeface, 2);

            text = cardData.companyNameLink;

            if (text != null && !text.equalsIgnoreCase("")) {
                // Measured with the company name's own size of 15, so the centred box matches the
                // drawn line.
                int textWidth = (int) this.measureTextWidth(cardData.companyName, this.palette[1], Paint.Align.CENTER, this.fontSize + 3, this.typeface, this.textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.companyNameLink;
                el.page = this.activePage;
                el.width = textWidth;
                el.x = this.textBoxWidth / 2 + this.textBoxX - textWidth / 2;
                el.height = lineY - this.textBoxY;
                el.y = this.textBoxY + el.height;

                elements.put("CompanyName_page2", el);
            }
            // textBoxY ends at the company name's bottom plus 2, which is 5 / 2 in integer
            // division.
            this.textBoxY = lineY;
            this.textBoxY = lineY + this.spacing / 2;
        }
        // The tagline starts at y 108 when there is no company name, otherwise 2 units below it.
        text = cardData.tagLine;

        if (text != null && !text.equalsIgnoreCase("")) {
            // The tagline is drawn at fontSize - 2 = 10. Its bottom is not carried forward,
            // because the contact rows start at a fixed y.
            int lineY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.tagLine, this.palette[1], Paint.Align.CENTER, this.fontSize - 2, this.typeface, 2);

            text = cardData.tagLineLink;

            if (text != null && !text.equalsIgnoreCase("")) {
                // Same centred measurement as the company name, at the tagline's size of 10.
                int textWidth = (int) this.measureTextWidth(cardData.tagLine, this.palette[1], Paint.Align.CENTER, this.fontSize - 2, this.typeface, this.textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.tagLineLink;
                el.page = this.activePage;
                el.width = textWidth;
                el.x = this.textBoxWidth / 2 + this.textBoxX - textWidth / 2;
                el.height = lineY - this.textBoxY;
                el.y = this.textBoxY + el.height;

                elements.put("TagLine_page2", el);
            }
        }

        // Contact rows start at y 187 whatever the tagline's height. Each row that is present adds
        // 25, so with all three present they sit at 187, 212 and 237.
        this.textBoxY = 187;
        text = cardData.contactNumber;
        if (text != null && !text.equalsIgnoreCase("")) {

            // contactNumberLink is passed as the title, so the icon's link box exists only when
            // the number has a link. textBoxY is the icon's y and spacing its size.
            addIconEntry(this.textBoxY, this.spacing, R.drawable.new_phone,
                    elements, "Contact_icon_Page1", cardData.contactNumberLink);

            // Row text starts at x 41 + 15 = 56, to the right of the icon at 46. It is 124 - 15 =
            // 109 wide, ending at x 165.
            this.textBoxX = 41 + 3 * this.spacing;
            this.textBoxWidth = 124 - 3 * this.spacing;
            // spacing is an int, so spacing / 5.5 is about 0.91 for spacing 5 and the cast
            // truncates it to 0, leaving textBoxY unchanged. It only adds 1 once spacing reaches 6,
            // because 6 / 5.5 is about 1.09.
            this.textBoxY = (int) (this.textBoxY + this.spacing / 5.5);

            // The height is measured first so the text can be drawn starting half its height above
            // textBoxY, centring the text block on that y.
            int textLineY = this.measureTextHeight(this.textBoxWidth, cardData.contactNumber, this.palette[3], Paint.Align.LEFT, this.fontSize - 4, this.typeface, 2);

            // Drawn from half its measured height above the row's y at fontSize - 4 = 8,
            // left-aligned. A height of 10 at y 187 starts the text at 182.
            this.addText(this.textBoxX, this.textBoxY - textLineY / 2, this.textBoxWidth, cardData.contactNumber, this.palette[1], Paint.Align.LEFT, this.fontSize - 4, this.typeface, 2);

            text = cardData.contactNumberLink;

            if (text != null && !text.equalsIgnoreCase("")) {
                // Width uses the same text, size, typeface and box width as the draw, so the box
                // spans the number as drawn.
                int textWidth = (int) measureTextWidth(cardData.contactNumber, this.palette[1], Paint.Align.LEFT, this.fontSize - 4, this.typeface, this.textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.contactNumberLink;
                el.page = this.activePage;
                // The row is left-aligned, so the box starts at textBoxX itself instead of a
                // centred offset.
                el.x = this.textBoxX;
                el.y = this.textBoxY - textLineY / 2;
                el.width = textWidth;
                // Here y is where the text was drawn and height is the negated measured height.
                // The website box uses the same convention, while the name, designation, company
                // and tagline boxes keep y at the bottom with a positive height.
                el.height = -textLineY;
                elements.put("Contact", el);
            }

            // Moves 25 down for the next row. If the number is missing, textBoxY stays 187 and the
            // email row takes its place.
            this.textBoxY = this.textBoxY + this.spacing * 5;

        }
        text = cardData.email;

        if (text != null && !text.equalsIgnoreCase("")) {

            // The email row uses the same icon and text layout as the phone row, at whatever y the
            // earlier rows left.
            addIconEntry(this.textBoxY, this.spacing, R.drawable.new_email,
                    elements, "Email_icon_Page1", cardData.emailLink);

            this.textBoxX = 41 + 3 * this.spacing;
            this.textBoxWidth = 124 - 3 * this.spacing;
            this.textBoxY = (int) (this.textBoxY + this.spacing / 5.5);

            // Email text is drawn at fontSize - 4 = 8, left-aligned and shifted up by half its
            // height like the phone row.
            int textLineY = this.measureTextHeight(this.textBoxWidth, cardData.email, this.palette[1], Paint.Align.LEFT, this.fontSize - 4, this.typeface, 2);

            this.addText(this.textBoxX, this.textBoxY - textLineY / 2, this.textBoxWidth, cardData.email, this.palette[1], Paint.Align.LEFT, this.fontSize - 4, this.typeface, 2);

            text = cardData.emailLink;

            if (text != null && !text.equalsIgnoreCase("")) {
                int textWidth = (int) measureTextWidth(cardData.email, this.palette[1], Paint.Align.LEFT, this.fontSize - 4, this.typeface, this.textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.emailLink;
                el.page = this.activePage;
                el.x = this.textBoxX;
                el.y = this.textBoxY - textLineY / 2;
                el.width = textWidth;
                el.height = -textLineY;
                elements.put("Email", el);
            }

            // Steps 25 down to the address row.
            this.textBoxY = this.textBoxY + this.spacing * 5;
        }
        text = cardData.address;

        if (text != null && !text.equalsIgnoreCase("")) {

            // With all three rows present the address sits at y 237. Its iconTop is 237 + 5 + 1 =
            // 243, below 320, so no page move happens.
            addIconEntry(this.textBoxY, this.spacing, R.drawable.new_location,
                    elements, "Address_icon_Page1", cardData.addressLink);

            this.textBoxX = 41 + 3 * this.spacing;
            this.textBoxWidth = 124 - 3 * this.spacing;
            this.textBoxY = (int) (this.textBoxY + this.spacing / 5.5);

            int textLineY = this.measureTextHeight(this.textBoxWidth, cardData.address, this.palette[1], Paint.Align.LEFT, this.fontSize - 4, this.typeface, 2);

            // The measured height and the drawn text use the same width, size and typeface, so the
            // half-height shift matches the block actually drawn.
            this.addText(this.textBoxX, this.textBoxY - textLineY / 2, this.textBoxWidth, cardData.address, this.palette[1], Paint.Align.LEFT, this.fontSize - 4, this.typeface, 2);

            text = cardData.addressLink;

            if (text != null && !text.equalsIgnoreCase("")) {
                int textWidth = (int) measureTextWidth(cardData.address, this.palette[3], Paint.Align.LEFT, this.fontSize - 4, this.typeface, this.textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.addressLink;
                el.page = this.activePage;
                el.x = this.textBoxX;
                el.y = this.textBoxY - textLineY / 2;
                el.width = textWidth;
                el.height = -textLineY;
                elements.put("Address", el);
            }
        }

        // The website has its own fixed box from x 31 to 176, 145 wide, at y 265, whatever number
        // of contact rows was drawn.
        this.textBoxX = 31;
        this.textBoxWidth = 145;
        this.textBoxY = 265;
        text = cardData.website;
        if (text != null && !text.equalsIgnoreCase("")) {
            // The height is measured only to size the link box. Unlike the contact rows, the
            // website is drawn at textBoxY without a half-height shift.
            int textLineY = this.measureTextHeight(this.textBoxWidth, cardData.website, this.palette[1], Paint.Align.CENTER, this.fontSize - 4, this.typeface, 2);

            // Website text is drawn at fontSize - 4 = 8, centred in its box.
            this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.website, this.palette[1], Paint.Align.CENTER, this.fontSize - 4, this.typeface, 2);

            text = cardData.websiteLink;

            if (text != null && !text.equalsIgnoreCase("")) {
                int textWidth = (int) measureTextWidth(cardData.website, this.palette[0], Paint.Align.CENTER, this.fontSize - 4, this.typeface, this.textBoxWidth);
                CardElement el = new CardElement();
                el.link = cardData.websiteLink;
                el.page = this.activePage;
                // Centres the box using integer division: 145 / 2 + 31 - w / 2 = 103 - w / 2, so
                // an address 60 units wide gives x 73.
                el.x = this.textBoxWidth / 2 + this.textBoxX - textWidth / 2;
                el.y = this.textBoxY;
                el.width = textWidth;
                el.height = -textLineY;
                elements.put("Website", el);
            }


        }

        // Runs after every element has been added, so elements holds the link boxes from both
        // sides. In this method the map is passed only to addIconEntry and export.
        export("Vertical", elements);

        // The bitmap returned is the one init created; this method never reassigns it.
        return bitmap;
    }

    /**
     * Paints one page's background and decoration using the inherited canvas, paint and path,
     * together with the palette and card size set by renderCard. Page 1 fills curved bands in the
     * top corners and along the bottom. Page 2 fills the same bands rotated half a turn about the
     * card centre, so each point (x, y) becomes (cardWidth - x, cardHeight - y). Both pages stroke
     * the same thin palette[0] curves in all four corners. Any page number other than 1 or 2 gets
     * only the background colour.
     */
    @Override
    public final void drawPage(int pageNumber) {
        // The background is drawn first, so every shape below paints over it.
        canvas.drawColor(this.palette[8]);

        // Shapes are painted in order, so later fills cover earlier ones where they overlap. The
        // shared path is reset before each new shape so no earlier contour carries over.
        if (pageNumber == 1) {
            paint.setColor(this.palette[1]);
            paint.setStyle(Paint.Style.FILL);
            // Stroke width affects only the STROKE sections further down; fill drawing ignores it.
            paint.setStrokeWidth(1);
            path.reset();
            // Top-left band: it starts on the left edge near y 50, curves out to x 60 and returns
            // to the left edge at y 8.5, closed into a palette[1] shape.
            path.moveTo((float) 0, 49.980003F);
            path.quadTo(12.48F, 51, 20.8F, 52.7F);
            path.quadTo(43.68F, 57.8F, 56.16F, 39.1F);
            path.quadTo(58.24F, 32.3F, 60.32F, 34);
            path.quadTo(45.76F, 31.45F, 29.12F, 21.08F);
            path.quadTo(18.72F, 13.43F, (float) 0, 8.5F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[2]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Fills the region between the first band's upper curves and the top edge. It repeats
            // those control points in reverse so the two shapes share an edge.
            path.moveTo((float) 0, 8.5F);
            path.quadTo(18.72F, 13.43F, 29.12F, 21.08F);
            path.quadTo(45.76F, 31.45F, 60.32F, 34);
            path.quadTo(72.8F, 18.7F, 83.2F, 17.170002F);
            path.quadTo(95.68F, 8.5F, 95.68F, (float) 0);
            path.lineTo((float) 0, (float) 0);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[3]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(60.32F, 34);
            path.quadTo(72.8F, 18.7F, 83.2F, 17.170002F);
            path.quadTo(95.68F, 8.5F, 95.68F, (float) 0);
            path.lineTo(118.56F, (float) 0);
            path.quadTo(112.32F, 15.81F, 95.68F, 19.04F);
            path.quadTo(87.36F, 19.21F, 83.2F, 25.84F);
            path.quadTo(74.88F, 30.43F, 60.32F, 34);
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[4]);
            path.reset();
            // A small palette[4] patch laid over the palette[3] band at the top edge, between x
            // 91.5 and 118.6.
            path.moveTo(118.56F, (float) 0);
            path.quadTo(116.48F, 5.61F, 112.32F, 11.05F);
            path.quadTo(104, 12.41F, 91.52F, 8.5F);
            path.quadTo(95.68F, 4.25F, 95.68F, (float) 0);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[5]);
            path.reset();
            // Top-right palette[5] shape running from x 118.56 on the top edge across to the right
            // edge and down to y 98.6. The palette[6] and palette[2] shapes are then painted over
            // it.
            path.moveTo(118.56F, (float) 0);
            path.quadTo(116.48F, 5.61F, 112.32F, 11.05F);
            path.quadTo(124.8F, 5.61F, 131.04F, 14.11F);
            path.quadTo(135.2F, 22.61F, 149.76F, 27.709997F);
            path.quadTo(157.04F, 29.409998F, 156, 34.51F);
            path.quadTo(161.2F, 39.609997F, 172.64F, 41.31F);
            path.quadTo(178.88F, 36.21F, 185.12F, 41.31F);
            path.lineTo(187.2F, 54.91F);
            path.quadTo(178.88F, 77.01F, 187.2F, 85.51F);
            path.quadTo(197.6F, 100.81F, 208, 98.6F);
            path.lineTo(208, (float) 0);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[6]);
            path.reset();
            path.moveTo(124.8F, (float) 0);
            path.quadTo(139.36F, 9.69F, 147.68F, 9.35F);
            path.quadTo(156, 22.1F, 168.48F, 22.1F);
            path.quadTo(180.96F, 20.91F, 192.4F, 22.1F);
            path.lineTo(208, 22.1F);
            path.lineTo(208, (float) 0);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[2]);
            path.reset();
            // A palette[2] patch along the right edge between y 1.53 and 72.25, closed along that
            // edge.
            path.moveTo(208, 1.53F);
            path.quadTo(193.44F, 8.67F, 193.44F, 17.85F);
            path.quadTo(195.52F, 23.63F, 187.2F, 28.05F);
            path.quadTo(178.88F, 37.23F, 185.12F, 51.85F);
            path.quadTo(195.52F, 67.83F, 208, 72.25F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(this.palette[3]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Bottom-left palette[3] lobe on the left edge, from y 244.8 to about 301.
            path.moveTo((float) 0, 244.8F);
            path.quadTo(41.6F, 256.7F, 18.72F, 295.12003F);
            path.quadTo(10.4F, 294.09998F, (float) 0, 300.90002F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[4]);
            path.reset();
            // palette[4] fills the bottom-left corner up to the lobe's lower edge, repeating its
            // last control points so the two shapes meet.
            path.moveTo((float) 0, 300.90002F);
            path.lineTo((float) 0, 340);
            path.lineTo(47.84F, 340);
            path.quadTo(47.84F, 334.90002F, 41.6F, 331.5F);
            path.quadTo(4.16F, 321.3F, 18.72F, 295.12003F);
            path.quadTo(10.4F, 294.09998F, (float) 0, 300.90002F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[5]);
            path.reset();
            // palette[5] band from x 47.84 on the bottom edge to x 104. Its first two curves match
            // the palette[4] corner's.
            path.moveTo(47.84F, 340);
            path.quadTo(47.84F, 334.90002F, 41.6F, 331.5F);
            path.quadTo(4.16F, 321.3F, 18.72F, 295.12003F);
            path.quadTo(27.04F, 294.09998F, 31.2F, 298.52F);
            path.quadTo(38.48F, 302.59998F, 45.76F, 291.72F);
            path.quadTo(50.96F, 290.7F, 72.8F, 311.09998F);
            path.quadTo(88.4F, 321.3F, 104, 340);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[1]);
            path.reset();
            // palette[1] fills the bottom-right strip, from x 78 on the bottom edge up to about y
            // 304 at the right edge. palette[7] and palette[2] are then laid over its lower part.
            path.moveTo(78, 340);
            path.quadTo(87.36F, 324.7F, 104, 321.3F);
            path.quadTo(114.4F, 311.09998F, 124.8F, 307.7F);
            path.quadTo(166.4F, 289, 208, 304.3F);
            path.lineTo(208, 340);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[7]);
            path.reset();
            path.moveTo(91.52F, 340);
            path.quadTo(95.68F, 324.7F, 114.4F, 323);
            path.quadTo(124.8F, 317.90002F, 135.2F, 312.8F);
            path.quadTo(156, 306, 187.2F, 324.7F);
            path.quadTo(197.6F, 333.2F, 208, 331.5F);
            path.lineTo(208, 340);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[2]);
            path.reset();
            path.moveTo(91.52F, 340);
            path.quadTo(95.68F, 328.09998F, 114.4F, 326.40002F);
            path.quadTo(135.2F, 328.09998F, 139.36F, 340);
            path.close();
            canvas.drawPath(path, paint);
            // Decorative strokes 0.5 wide in palette[0]: five curves, each from the left edge to
            // the top edge near the top-left corner. They are stroked, not filled, so the paths
            // are left open.
            paint.setColor(this.palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 0.5);
            path.reset();
            path.moveTo((float) 0, 5.1F);
            path.quadTo(27.04F, 6.8F, 31.2F, (float) 0);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo((float) 0, 6.12F);
            path.quadTo(35.36F, 17, 41.6F, (float) 0);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo((float) 0, 30.6F);
            path.quadTo(20.8F, 45.9F, 35.36F, 20.4F);
            path.quadTo(39.52F, 11.39F, 70.72F, 8.5F);
            path.quadTo(79.04F, 4.59F, 79.04F, (float) 0);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo((float) 0, 34);
            path.quadTo(24.96F, 49.3F, 37.44F, 23.8F);
            path.quadTo(45.76F, 14.79F, 74.88F, 11.9F);
            path.quadTo(83.2F, 7.9899993F, 83.2F, (float) 0);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo((float) 0, 37.4F);
            path.quadTo(27.04F, 52.7F, 39.52F, 27.2F);
            path.quadTo(47.84F, 18.19F, 76.96F, 15.3F);
            path.quadTo(86.32F, 11.39F, 86.32F, (float) 0);
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 0.5);
            path.reset();
            // Three curves from the top edge to the right edge near the top-right corner. They are
            // followed by one short curve from the right edge inward and two arcs that leave the
            // right edge and return to it.
            path.moveTo(162.24F, (float) 0);
            path.quadTo(176.8F, 15.3F, 187.2F, 13.6F);
            path.quadTo(197.6F, 15.3F, 208, 19.55F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(176.8F, (float) 0);
            path.quadTo(192.4F, 13.6F, 208, 15.3F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(147.68F, (float) 0);
            path.quadTo(157.04F, 20.4F, 176.8F, 17.85F);
            path.quadTo(198.64F, 13.6F, 208, 24.65F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(208, 38.25F);
            path.quadTo(198.64F, 37.4F, 187.2F, 51.85F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(208, 45.05F);
            path.quadTo(188.24F, 65.45F, 208, 89.25F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(208, 41.65F);
            path.quadTo(179.92F, 65.45F, 208, 92.65F);
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 0.5);
            path.reset();
            // The top-left strokes rotated half a turn, so they land in the bottom-right corner.
            path.moveTo(this.cardWidth, this.cardHeight - 5.1F);
            path.quadTo(this.cardWidth - 27.04F, this.cardHeight - 6.8F, this.cardWidth - 31.2F, this.cardHeight);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth, this.cardHeight - 6.12F);
            path.quadTo(this.cardWidth - 35.36F, this.cardHeight - 17, this.cardWidth - 41.6F, this.cardHeight);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth, this.cardHeight - 30.6F);
            path.quadTo(this.cardWidth - 20.8F, this.cardHeight - 45.9F, this.cardWidth - 35.36F, this.cardHeight - 20.4F);
            path.quadTo(this.cardWidth - 39.52F, this.cardHeight - 11.39F, this.cardWidth - 70.72F, this.cardHeight - 8.5F);
            path.quadTo(this.cardWidth - 79.04F, this.cardHeight - 4.59F, this.cardWidth - 79.04F, this.cardHeight);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth, this.cardHeight - 34);
            path.quadTo(this.cardWidth - 24.96F, this.cardHeight - 49.3F, this.cardWidth - 37.44F, this.cardHeight - 23.8F);
            path.quadTo(this.cardWidth - 45.76F, this.cardHeight - 14.79F, this.cardWidth - 74.88F, this.cardHeight - 11.9F);
            path.quadTo(this.cardWidth - 83.2F, this.cardHeight - 7.9899993F, this.cardWidth - 83.2F, this.cardHeight);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth, this.cardHeight - 37.4F);
            path.quadTo(this.cardWidth - 27.04F, this.cardHeight - 52.7F, this.cardWidth - 39.52F, this.cardHeight - 27.2F);
            path.quadTo(this.cardWidth - 47.84F, this.cardHeight - 18.19F, this.cardWidth - 76.96F, this.cardHeight - 15.3F);
            path.quadTo(this.cardWidth - 86.32F, this.cardHeight - 11.39F, this.cardWidth - 86.32F, this.cardHeight);
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 0.5);
            path.reset();
            // Rotated copy of the top-right strokes into the bottom-left corner. cardWidth - 208
            // is the left edge only because cardWidth is 208.
            path.moveTo(this.cardWidth - 162.24F, this.cardHeight);
            path.quadTo(this.cardWidth - 176.8F, this.cardHeight - 15.3F, this.cardWidth - 187.2F, this.cardHeight - 13.6F);
            path.quadTo(this.cardWidth - 197.6F, this.cardHeight - 15.3F, this.cardWidth - 208, this.cardHeight - 19.55F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth - 176.8F, this.cardHeight);
            path.quadTo(this.cardWidth - 192.4F, this.cardHeight - 13.6F, this.cardWidth - 208, this.cardHeight - 15.3F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth - 147.68F, this.cardHeight);
            path.quadTo(this.cardWidth - 157.04F, this.cardHeight - 20.4F, this.cardWidth - 176.8F, this.cardHeight - 17.85F);
            path.quadTo(this.cardWidth - 198.64F, this.cardHeight - 13.6F, this.cardWidth - 208, this.cardHeight - 24.65F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth - 208, this.cardHeight - 38.25F);
            path.quadTo(this.cardWidth - 198.64F, this.cardHeight - 37.4F, this.cardWidth - 187.2F, this.cardHeight - 51.85F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth - 208, this.cardHeight - 45.05F);
            path.quadTo(this.cardWidth - 188.24F, this.cardHeight - 65.45F, this.cardWidth - 208, this.cardHeight - 89.25F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth - 208, this.cardHeight - 41.65F);
            path.quadTo(this.cardWidth - 179.92F, this.cardHeight - 65.45F, this.cardWidth - 208, this.cardHeight - 92.65F);
            canvas.drawPath(path, paint);
        }

        // Page 2 repeats page 1's filled shapes with every point rotated half a turn. The top-left
        // bands move to the bottom-right, the top-right shape to the bottom-left, and the bottom
        // bands to the top.
        if (pageNumber == 2) {
            paint.setColor(this.palette[1]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1);
            path.reset();
            // Rotated counterpart of page 1's first band: (0, 49.98) becomes (cardWidth,
            // cardHeight - 49.98) = (208, 290.02).
            path.moveTo(this.cardWidth, this.cardHeight - 49.980003F);
            path.quadTo(this.cardWidth - 12.48F, this.cardHeight - 51, this.cardWidth - 20.8F, this.cardHeight - 52.7F);
            path.quadTo(this.cardWidth - 43.68F, this.cardHeight - 57.8F, this.cardWidth - 56.16F, this.cardHeight - 39.1F);
            path.quadTo(this.cardWidth - 58.24F, this.cardHeight - 32.3F, this.cardWidth - 60.32F, this.cardHeight - 34);
            path.quadTo(this.cardWidth - 45.76F, this.cardHeight - 31.45F, this.cardWidth - 29.12F, this.cardHeight - 21.08F);
            path.quadTo(this.cardWidth - 18.72F, this.cardHeight - 13.43F, this.cardWidth, this.cardHeight - 8.5F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[2]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(this.cardWidth, this.cardHeight - 8.5F);
            path.quadTo(this.cardWidth - 18.72F, this.cardHeight - 13.43F, this.cardWidth - 29.12F, this.cardHeight - 21.08F);
            path.quadTo(this.cardWidth - 45.76F, this.cardHeight - 31.45F, this.cardWidth - 60.32F, this.cardHeight - 34);
            path.quadTo(this.cardWidth - 72.8F, this.cardHeight - 18.7F, this.cardWidth - 83.2F, this.cardHeight - 17.170002F);
            path.quadTo(this.cardWidth - 95.68F, this.cardHeight - 8.5F, this.cardWidth - 95.68F, this.cardHeight);
            path.lineTo(this.cardWidth, this.cardHeight);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[3]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(this.cardWidth - 60.32F, this.cardHeight - 34);
            path.quadTo(this.cardWidth - 72.8F, this.cardHeight - 18.7F, this.cardWidth - 83.2F, this.cardHeight - 17.170002F);
            path.quadTo(this.cardWidth - 95.68F, this.cardHeight - 8.5F, this.cardWidth - 95.68F, this.cardHeight);
            path.lineTo(this.cardWidth - 118.56F, this.cardHeight);
            path.quadTo(this.cardWidth - 112.32F, this.cardHeight - 15.81F, this.cardWidth - 95.68F, this.cardHeight - 19.04F);
            path.quadTo(this.cardWidth - 87.36F, this.cardHeight - 19.21F, this.cardWidth - 83.2F, this.cardHeight - 25.84F);
            path.quadTo(this.cardWidth - 74.88F, this.cardHeight - 30.43F, this.cardWidth - 60.32F, this.cardHeight - 34);
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[4]);
            path.reset();
            path.moveTo(this.cardWidth - 118.56F, this.cardHeight);
            path.quadTo(this.cardWidth - 116.48F, this.cardHeight - 5.61F, this.cardWidth - 112.32F, this.cardHeight - 11.05F);
            path.quadTo(this.cardWidth - 104, this.cardHeight - 12.41F, this.cardWidth - 91.52F, this.cardHeight - 8.5F);
            path.quadTo(this.cardWidth - 95.68F, this.cardHeight - 4.25F, this.cardWidth - 95.68F, this.cardHeight);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[5]);
            path.reset();
            path.moveTo(this.cardWidth - 118.56F, this.cardHeight);
            path.quadTo(this.cardWidth - 116.48F, this.cardHeight - 5.61F, this.cardWidth - 112.32F, this.cardHeight - 11.05F);
            path.quadTo(this.cardWidth - 124.8F, this.cardHeight - 5.61F, this.cardWidth - 131.04F, this.cardHeight - 14.11F);
            path.quadTo(this.cardWidth - 135.2F, this.cardHeight - 22.61F, this.cardWidth - 149.76F, this.cardHeight - 27.709997F);
            path.quadTo(this.cardWidth - 157.04F, this.cardHeight - 29.409998F, this.cardWidth - 156, this.cardHeight - 34.51F);
            path.quadTo(this.cardWidth - 161.2F, this.cardHeight - 39.609997F, this.cardWidth - 172.64F, this.cardHeight - 41.31F);
            path.quadTo(this.cardWidth - 178.88F, this.cardHeight - 36.21F, this.cardWidth - 185.12F, this.cardHeight - 41.31F);
            path.lineTo(this.cardWidth - 187.2F, this.cardHeight - 54.91F);
            path.quadTo(this.cardWidth - 178.88F, this.cardHeight - 77.01F, this.cardWidth - 187.2F, this.cardHeight - 85.51F);
            path.quadTo(this.cardWidth - 197.6F, this.cardHeight - 100.81F, this.cardWidth - 208, this.cardHeight - 98.6F);
            path.lineTo(this.cardWidth - 208, this.cardHeight);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[6]);
            path.reset();
            path.moveTo(this.cardWidth - 124.8F, this.cardHeight);
            path.quadTo(this.cardWidth - 139.36F, this.cardHeight - 9.69F, this.cardWidth - 147.68F, this.cardHeight - 9.35F);
            path.quadTo(this.cardWidth - 156, this.cardHeight - 22.1F, this.cardWidth - 168.48F, this.cardHeight - 22.1F);
            path.quadTo(this.cardWidth - 180.96F, this.cardHeight - 20.91F, this.cardWidth - 192.4F, this.cardHeight - 22.1F);
            path.lineTo(this.cardWidth - 208, this.cardHeight - 22.1F);
            path.lineTo(this.cardWidth - 208, this.cardHeight);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[2]);
            path.reset();
            path.moveTo(this.cardWidth - 208, this.cardHeight - 1.53F);
            path.quadTo(this.cardWidth - 193.44F, this.cardHeight - 8.67F, this.cardWidth - 193.44F, this.cardHeight - 17.85F);
            path.quadTo(this.cardWidth - 195.52F, this.cardHeight - 23.63F, this.cardWidth - 187.2F, this.cardHeight - 28.05F);
            path.quadTo(this.cardWidth - 178.88F, this.cardHeight - 37.23F, this.cardWidth - 185.12F, this.cardHeight - 51.85F);
            path.quadTo(this.cardWidth - 195.52F, this.cardHeight - 67.83F, this.cardWidth - 208, this.cardHeight - 72.25F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(this.palette[3]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // cardHeight - 244.8 places page 1's bottom-left lobe near the top-right corner, at y
            // 95.2 on the right edge.
            path.moveTo(this.cardWidth, this.cardHeight - 244.8F);
            path.quadTo(this.cardWidth - 41.6F, this.cardHeight - 256.7F, this.cardWidth - 18.72F, this.cardHeight - 295.12003F);
            path.quadTo(this.cardWidth - 10.4F, this.cardHeight - 294.09998F, this.cardWidth, this.cardHeight - 300.90002F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[4]);
            path.reset();
            path.moveTo(this.cardWidth, this.cardHeight - 300.90002F);
            // cardHeight - 340 is the top edge only because cardHeight is 340. The literal would
            // have to follow any change in height.
            path.lineTo(this.cardWidth, this.cardHeight - 340);
            path.lineTo(this.cardWidth - 47.84F, this.cardHeight - 340);
            path.quadTo(this.cardWidth - 47.84F, this.cardHeight - 334.90002F, this.cardWidth - 41.6F, this.cardHeight - 331.5F);
            path.quadTo(this.cardWidth - 4.16F, this.cardHeight - 321.3F, this.cardWidth - 18.72F, this.cardHeight - 295.12003F);
            path.quadTo(this.cardWidth - 10.4F, this.cardHeight - 294.09998F, this.cardWidth, this.cardHeight - 300.90002F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[5]);
            path.reset();
            path.moveTo(this.cardWidth - 47.84F, this.cardHeight - 340);
            path.quadTo(this.cardWidth - 47.84F, this.cardHeight - 334.90002F, this.cardWidth - 41.6F, this.cardHeight - 331.5F);
            path.quadTo(this.cardWidth - 4.16F, this.cardHeight - 321.3F, this.cardWidth - 18.72F, this.cardHeight - 295.12003F);
            path.quadTo(this.cardWidth - 27.04F, this.cardHeight - 294.09998F, this.cardWidth - 31.2F, this.cardHeight - 298.52F);
            path.quadTo(this.cardWidth - 38.48F, this.cardHeight - 302.59998F, this.cardWidth - 45.76F, this.cardHeight - 291.72F);
            path.quadTo(this.cardWidth - 50.96F, this.cardHeight - 290.7F, this.cardWidth - 72.8F, this.cardHeight - 311.09998F);
            path.quadTo(this.cardWidth - 88.4F, this.cardHeight - 321.3F, this.cardWidth - 104, this.cardHeight - 340);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[1]);
            path.reset();
            path.moveTo(this.cardWidth - 78, this.cardHeight - 340);
            path.quadTo(this.cardWidth - 87.36F, this.cardHeight - 324.7F, this.cardWidth - 104, this.cardHeight - 321.3F);
            path.quadTo(this.cardWidth - 114.4F, this.cardHeight - 311.09998F, this.cardWidth - 124.8F, this.cardHeight - 307.7F);
            path.quadTo(this.cardWidth - 166.4F, this.cardHeight - 289, this.cardWidth - 208, this.cardHeight - 304.3F);
            path.lineTo(this.cardWidth - 208, this.cardHeight - 340);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[7]);
            path.reset();
            path.moveTo(this.cardWidth - 91.52F, this.cardHeight - 340);
            path.quadTo(this.cardWidth - 95.68F, this.cardHeight - 324.7F, this.cardWidth - 114.4F, this.cardHeight - 323);
            path.quadTo(this.cardWidth - 124.8F, this.cardHeight - 317.90002F, this.cardWidth - 135.2F, this.cardHeight - 312.8F);
            path.quadTo(this.cardWidth - 156, this.cardHeight - 306, this.cardWidth - 187.2F, this.cardHeight - 324.7F);
            path.quadTo(this.cardWidth - 197.6F, this.cardHeight - 333.2F, this.cardWidth - 208, this.cardHeight - 331.5F);
            path.lineTo(this.cardWidth - 208, this.cardHeight - 340);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[2]);
            path.reset();
            path.moveTo(this.cardWidth - 91.52F, this.cardHeight - 340);
            path.quadTo(this.cardWidth - 95.68F, this.cardHeight - 328.09998F, this.cardWidth - 114.4F, this.cardHeight - 326.40002F);
            path.quadTo(this.cardWidth - 135.2F, this.cardHeight - 328.09998F, this.cardWidth - 139.36F, this.cardHeight - 340);
            path.close();
            canvas.drawPath(path, paint);
            // These thin strokes are copied unchanged from page 1, not rotated, so both pages
            // carry the same four sets of corner curves.
            paint.setColor(this.palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 0.5);
            path.reset();
            path.moveTo((float) 0, 5.1F);
            path.quadTo(27.04F, 6.8F, 31.2F, (float) 0);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo((float) 0, 6.12F);
            path.quadTo(35.36F, 17, 41.6F, (float) 0);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo((float) 0, 30.6F);
            path.quadTo(20.8F, 45.9F, 35.36F, 20.4F);
            path.quadTo(39.52F, 11.39F, 70.72F, 8.5F);
            path.quadTo(79.04F, 4.59F, 79.04F, (float) 0);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo((float) 0, 34);
            path.quadTo(24.96F, 49.3F, 37.44F, 23.8F);
            path.quadTo(45.76F, 14.79F, 74.88F, 11.9F);
            path.quadTo(83.2F, 7.9899993F, 83.2F, (float) 0);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo((float) 0, 37.4F);
            path.quadTo(27.04F, 52.7F, 39.52F, 27.2F);
            path.quadTo(47.84F, 18.19F, 76.96F, 15.3F);
            path.quadTo(86.32F, 11.39F, 86.32F, (float) 0);
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 0.5);
            path.reset();
            path.moveTo(162.24F, (float) 0);
            path.quadTo(176.8F, 15.3F, 187.2F, 13.6F);
            path.quadTo(197.6F, 15.3F, 208, 19.55F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(176.8F, (float) 0);
            path.quadTo(192.4F, 13.6F, 208, 15.3F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(147.68F, (float) 0);
            path.quadTo(157.04F, 20.4F, 176.8F, 17.85F);
            path.quadTo(198.64F, 13.6F, 208, 24.65F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(208, 38.25F);
            path.quadTo(198.64F, 37.4F, 187.2F, 51.85F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(208, 45.05F);
            path.quadTo(188.24F, 65.45F, 208, 89.25F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(208, 41.65F);
            path.quadTo(179.92F, 65.45F, 208, 92.65F);
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 0.5);
            path.reset();
            // The bottom-corner strokes, again identical to those on page 1.
            path.moveTo(this.cardWidth, this.cardHeight - 5.1F);
            path.quadTo(this.cardWidth - 27.04F, this.cardHeight - 6.8F, this.cardWidth - 31.2F, this.cardHeight);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth, this.cardHeight - 6.12F);
            path.quadTo(this.cardWidth - 35.36F, this.cardHeight - 17, this.cardWidth - 41.6F, this.cardHeight);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth, this.cardHeight - 30.6F);
            path.quadTo(this.cardWidth - 20.8F, this.cardHeight - 45.9F, this.cardWidth - 35.36F, this.cardHeight - 20.4F);
            path.quadTo(this.cardWidth - 39.52F, this.cardHeight - 11.39F, this.cardWidth - 70.72F, this.cardHeight - 8.5F);
            path.quadTo(this.cardWidth - 79.04F, this.cardHeight - 4.59F, this.cardWidth - 79.04F, this.cardHeight);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth, this.cardHeight - 34);
            path.quadTo(this.cardWidth - 24.96F, this.cardHeight - 49.3F, this.cardWidth - 37.44F, this.cardHeight - 23.8F);
            path.quadTo(this.cardWidth - 45.76F, this.cardHeight - 14.79F, this.cardWidth - 74.88F, this.cardHeight - 11.9F);
            path.quadTo(this.cardWidth - 83.2F, this.cardHeight - 7.9899993F, this.cardWidth - 83.2F, this.cardHeight);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth, this.cardHeight - 37.4F);
            path.quadTo(this.cardWidth - 27.04F, this.cardHeight - 52.7F, this.cardWidth - 39.52F, this.cardHeight - 27.2F);
            path.quadTo(this.cardWidth - 47.84F, this.cardHeight - 18.19F, this.cardWidth - 76.96F, this.cardHeight - 15.3F);
            path.quadTo(this.cardWidth - 86.32F, this.cardHeight - 11.39F, this.cardWidth - 86.32F, this.cardHeight);
            canvas.drawPath(path, paint);
            paint.setColor(this.palette[0]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 0.5);
            path.reset();
            path.moveTo(this.cardWidth - 162.24F, this.cardHeight);
            path.quadTo(this.cardWidth - 176.8F, this.cardHeight - 15.3F, this.cardWidth - 187.2F, this.cardHeight - 13.6F);
            path.quadTo(this.cardWidth - 197.6F, this.cardHeight - 15.3F, this.cardWidth - 208, this.cardHeight - 19.55F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth - 176.8F, this.cardHeight);
            path.quadTo(this.cardWidth - 192.4F, this.cardHeight - 13.6F, this.cardWidth - 208, this.cardHeight - 15.3F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth - 147.68F, this.cardHeight);
            path.quadTo(this.cardWidth - 157.04F, this.cardHeight - 20.4F, this.cardWidth - 176.8F, this.cardHeight - 17.85F);
            path.quadTo(this.cardWidth - 198.64F, this.cardHeight - 13.6F, this.cardWidth - 208, this.cardHeight - 24.65F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth - 208, this.cardHeight - 38.25F);
            path.quadTo(this.cardWidth - 198.64F, this.cardHeight - 37.4F, this.cardWidth - 187.2F, this.cardHeight - 51.85F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth - 208, this.cardHeight - 45.05F);
            path.quadTo(this.cardWidth - 188.24F, this.cardHeight - 65.45F, this.cardWidth - 208, this.cardHeight - 89.25F);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(this.cardWidth - 208, this.cardHeight - 41.65F);
            path.quadTo(this.cardWidth - 179.92F, this.cardHeight - 65.45F, this.cardWidth - 208, this.cardHeight - 92.65F);
            canvas.drawPath(path, paint);
        }
    }
}
