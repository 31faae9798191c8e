/*
 * Builds a two-page vertical business card image, 208 by 340, from the CardData in a
 * RenderRequest. Page one holds the profile photo, name, designation and a contact block; page two
 * holds the company name, tag line and logo. createCardBitmap places each non-empty field with
 * addText or addBitmap while moving a running textBoxY cursor down the page. For each field that
 * has a link, it records a CardElement hit region and passes the regions to export. drawPage
 * paints each page's background, bands and overlay drawable from fields that createCardBitmap
 * sets, so it needs that method to have run first; otherwise palette is null.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import util.RenderRequest;

import java.util.LinkedHashMap;

public final class VerticalCardRenderer extends CardRenderer {

    /**
     * Set true in createCardBitmap when a name or designation is drawn; drawPage then draws the
     * band and short rule behind them.
     */
    public boolean showDivider;
    public int textInset;
    /**
     * Colours by role: 0 background, 1 name and rule, 2 secondary text, 3 bands on page one, 4
     * company name, 5 tint for the default logo.
     */
    public int[] palette;
    /**
     * Half the side of the square image being placed; reused for the profile photo and then the
     * logo.
     */
    public int photoSize;
    public CardData data;
    public Typeface typeface;

    /**
     * Returns the bitmap from init, while text, images and link regions are added through the base
     * class. Each link region has its x and y at the top-left of what it covers and a negated
     * height.
     */
    public final Bitmap createCardBitmap(Context context, Activity activity, boolean dropShadow, boolean border, RenderRequest request) {
        Bitmap bitmap = init(context, dropShadow, border, 208, 340);
        data = (CardData) request.data;
        spacing = 5;
        left = 20;
        margin = 5;
        textBoxY = 10;
        textBoxX = 20;
        textBoxWidth = 0;
        textInset = 12;
        palette = new int[]{Color.parseColor("#333333"), Color.parseColor("#ffffff"), Color.parseColor("#9c9c9c"), Color.parseColor("#414141"), Color.parseColor("#f6c58a"), Color.parseColor("#d3ab43")};
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        // Remembers the starting page, so later steps can tell whether activePage changed while
        // page one was laid out.
        int tempRow = activePage;
        // Insertion order is kept, and each key is fixed, so a field gives at most one region.
        LinkedHashMap<String, CardElement> valueMap = new LinkedHashMap();
        // These replace the values set just above: the page-one column starts at x 16, y 40 with
        // width 114.
        textBoxY = 40;
        textBoxX = 16;
        textBoxWidth = 114;
        // The photo square is 2 * photoSize = 40 px wide and is centred vertically on textBoxY.
        photoSize = spacing * 4;
        Bitmap profileBitmap = cropRect(loadImage(R.drawable.default_profile_pic, data.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        // With textBoxX 16, textBoxY 40 and photoSize 20, the bounds are (16, 20, 56, 60).
        profileDrawable.setBounds(textBoxX, textBoxY - photoSize, textBoxX + (2 * photoSize), textBoxY + (photoSize));
        addBitmap(profileDrawable);
        // A link counts only when it is non-null and non-empty; the same test guards every
        // optional field below.
        if (data.profilePhotoPathLink != null && !data.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = data.profilePhotoPathLink;
            element.page = activePage;
            element.x = textBoxX;
            element.y = textBoxY - photoSize;
            element.width = 2 * photoSize;
            // The region starts at the photo's top edge, 20, and spans its 40 px height.
            element.height = -2 * photoSize;
            valueMap.put("Profile_Page1", element);
        }
        // The name starts at y 81 + 15 = 96, just below the band that drawPage begins at 81.6.
        textBoxY = 81 + (spacing * 3);
        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            showDivider = true;
            // The height is measured before drawing, so the cursor can move past a name that
            // wraps. The upper-cased string is measured, so it matches the drawn text.
            int textHeight = measureTextHeight(textBoxWidth, data.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, textInset + 2, typeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, data.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, textInset + 2, typeface, 2);
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                // The width is capped by textBoxWidth, so the link covers the drawn text and not
                // the whole column.
                int nameWidth = measureTextWidth(data.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, textInset + 2, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.fullNameLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY;
                element.width = nameWidth;
                element.height = -textHeight;
                valueMap.put("Name_Page1", element);
            }
            // For example, a 17 px name moves the cursor from 96 to 96 + 5 + 17 = 118 for the
            // designation.
            textBoxY = textBoxY + spacing + textHeight;
        }
        // If drawing moved activePage, tempRow follows it; otherwise it keeps its value.
        tempRow = activePage != tempRow ? activePage : tempRow;
        // drawPage measures the designation at this same width of 104, so the band it draws
        // matches this text.
        textBoxWidth = 104;
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            showDivider = true;
            int textHeight = measureTextHeight(textBoxWidth, data.designation, palette[2], Paint.Align.LEFT, textInset - 3, typeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, data.designation, palette[2], Paint.Align.LEFT, textInset - 3, typeface, 2);
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(data.designation, palette[2], Paint.Align.LEFT, textInset - 3, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.designationLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY;
                element.width = designationWidth;
                element.height = -textHeight;
                valueMap.put("Designation_Page1", element);
            }
        }
        // The cursor is set to a fixed y rather than advanced, so the contact block always starts
        // at 207 + 10 = 217, inside the lower band that drawPage draws from 207.4.
        textBoxY = 207 + (spacing * 2);
        textBoxX = 16;
        textBoxWidth = 124;
        tempRow = activePage != tempRow ? activePage : tempRow;
        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            // The label gets a fixed 20 px textBoxY, and the value starts at textBoxX + 20 with
            // width textBoxWidth - 20 = 104.
            addText(textBoxX, textBoxY, 20, "MOB: ", palette[2], Paint.Align.LEFT, textInset - 4, typeface, 2);
            // The value is measured at the narrowed width it is drawn in, so wrapped lines give
            // the right height.
            int mobileHeight = measureTextHeight(textBoxWidth - 20, data.contactNumber, palette[2], Paint.Align.LEFT, textInset - 4, typeface, 2);
            addText(textBoxX + 20, textBoxY, textBoxWidth - 20, data.contactNumber, palette[2], Paint.Align.LEFT, textInset - 4, typeface, 2);
            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {
                int mobileWidth = measureTextWidth(data.contactNumber, palette[2], Paint.Align.LEFT, textInset - 4, typeface, textBoxWidth - 20);
                CardElement element = new CardElement();
                element.link = data.contactNumberLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY;
                // The region starts at the label, so its width adds the label's 20 px to the value
                // width.
                element.width = 20 + mobileWidth;
                element.height = -mobileHeight;
                valueMap.put("Contact", element);
            }
            // Each row that is shown pushes the next one down, and empty rows take no space.
            textBoxY = textBoxY + mobileHeight + spacing;
        }
        tempRow = activePage != tempRow ? activePage : tempRow;
        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            addText(textBoxX, textBoxY, 20, "WEB: ", palette[2], Paint.Align.LEFT, textInset - 4, typeface, 2);
            int websiteHeight = measureTextHeight(textBoxWidth - 20, data.website, palette[2], Paint.Align.LEFT, textInset - 4, typeface, 2);
            addText(textBoxX + 20, textBoxY, textBoxWidth - 20, data.website, palette[2], Paint.Align.LEFT, textInset - 4, typeface, 2);
            if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(data.website, palette[2], Paint.Align.LEFT, textInset - 4, typeface, textBoxWidth - 20);
                CardElement element = new CardElement();
                element.link = data.websiteLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY;
                element.width = 20 + websiteWidth;
                element.height = -websiteHeight;
                valueMap.put("Website", element);
            }
            textBoxY = textBoxY + websiteHeight + spacing;
        }
        tempRow = activePage != tempRow ? activePage : tempRow;
        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            // The email label is wider than the others, so its value starts at x 16 + 27 = 43 with
            // width 97.
            addText(textBoxX, textBoxY, 27, "EMAIL: ", palette[2], Paint.Align.LEFT, textInset - 4, typeface, 2);
            int emailHeight = measureTextHeight(textBoxWidth - 27, data.email, palette[2], Paint.Align.LEFT, textInset - 4, typeface, 2);
            addText(textBoxX + 27, textBoxY, textBoxWidth - 27, data.email, palette[2], Paint.Align.LEFT, textInset - 4, typeface, 2);
            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(data.email, palette[2], Paint.Align.LEFT, textInset - 4, typeface, textBoxWidth - 27);
                CardElement element = new CardElement();
                element.link = data.emailLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY;
                element.width = 27 + emailWidth;
                element.height = -emailHeight;
                valueMap.put("Email", element);
            }
            textBoxY = textBoxY + emailHeight + spacing;
        }
        tempRow = activePage != tempRow ? activePage : tempRow;
        // This is the last row, so textBoxY is not advanced afterwards.
        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            // With the widest label, the address value starts at x 55 and has only 85 px to wrap
            // in.
            addText(textBoxX, textBoxY, 39, "ADDRESS: ", palette[2], Paint.Align.LEFT, textInset - 4, typeface, 2);
            int addressHeight = measureTextHeight(textBoxWidth - 39, data.address, palette[2], Paint.Align.LEFT, textInset - 4, typeface, 2);
            addText(textBoxX + 39, textBoxY, textBoxWidth - 39, data.address, palette[2], Paint.Align.LEFT, textInset - 4, typeface, 2);
            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(data.address, palette[2], Paint.Align.LEFT, textInset - 4, typeface, textBoxWidth - 39);
                CardElement element = new CardElement();
                element.link = data.addressLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY;
                element.width = 39 + addressWidth;
                element.height = -addressHeight;
                valueMap.put("Address", element);
            }
        }
        // Page-two items go on the next page: if activePage still equals tempRow it becomes
        // tempRow + 1; if it has already moved, it stays.
        activePage = activePage != tempRow ? activePage : ++tempRow;
        // The page-two column runs from x 12 to 195, so its centre is near x 104, which the link
        // regions below use.
        textBoxY = 119;
        textBoxX = 12;
        textBoxWidth = 183;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            int companyNameHeight = measureTextHeight(textBoxWidth, data.companyName.toUpperCase(), palette[4], Paint.Align.CENTER, textInset, typeface, 2);
            addText(textBoxX, textBoxY, textBoxWidth, data.companyName.toUpperCase(), palette[4], Paint.Align.CENTER, textInset, typeface, 2);
            if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                int companyNameWidth = measureTextWidth(data.companyName.toUpperCase(), palette[4], Paint.Align.CENTER, textInset, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = data.companyNameLink;
                element.page = activePage;
                // Centred text is found from its measured width; for a width of 80 this gives x
                // 104 - 40 = 64.
                element.x = 104 - (companyNameWidth / 2);
                element.y = textBoxY;
                element.width = companyNameWidth;
                element.height = -companyNameHeight;
                valueMap.put("CompanyName_Page2", element);
            }
            textBoxY = textBoxY + companyNameHeight + spacing;
        }
        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            int tagLineHeight = measureTextHeight(textBoxWidth, data.tagLine, palette[2], Paint.Align.CENTER, textInset - 3, typeface, 2);
            // The width is measured even without a link; only the link region uses it.
            int tagLineWidth = measureTextWidth(data.tagLine, palette[2], Paint.Align.CENTER, textInset - 3, typeface, textBoxWidth);
            addText(textBoxX, textBoxY, textBoxWidth, data.tagLine, palette[2], Paint.Align.CENTER, textInset - 3, typeface, 2);
            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = data.tagLineLink;
                element.page = activePage;
                element.x = 104 - (tagLineWidth / 2);
                element.y = textBoxY;
                element.width = tagLineWidth;
                element.height = -tagLineHeight;
                valueMap.put("TagLine_Page2", element);
            }
            // Advanced only when a tag line is shown, so the logo then sits below it.
            textBoxY = textBoxY + tagLineHeight + spacing;
        }
        // Adds one more gap of 5 before the logo.
        textBoxY = textBoxY + spacing;
        // Gives 34 - 15 = 19, so the logo square is 38 px. Its bounds are (85, textBoxY, 123, textBoxY
        // + 38), centred on x 104.
        photoSize = 34 - (spacing * 3);
        Bitmap logoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, data.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds((104 - photoSize), textBoxY, (104 + photoSize), textBoxY + 2 * (photoSize));
        // An empty path means the default logo is shown. SRC_IN recolours its opaque pixels to
        // palette[5] and keeps their alpha.
        if (data.logoPhotoPath.equalsIgnoreCase("")) {
            logoDrawable.setColorFilter(palette[5], PorterDuff.Mode.SRC_IN);        // Add filter to the default image
        }
        addBitmap(logoDrawable);
        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = data.logoPhotoPathLink;
            element.page = activePage;
            // Same left edge as the drawable, 104 - 19 = 85, with a 38 px region.
            element.x = (104 - photoSize);
            element.y = textBoxY;
            element.width = 2 * photoSize;
            element.height = -2 * photoSize;
            valueMap.put("Logo_Page2", element);
        }
        // Hands over the collected link regions under the layout name; the map may be empty if no
        // field has a link.
        export("Vertical", valueMap);
        return bitmap;
    }

    @Override
    public final void drawPage(int pageNumber) {
        canvas.drawColor(palette[0]);
        paint.setStyle(Paint.Style.FILL);
        if (pageNumber == 1) {
            paint.setColor(palette[3]);
            // Lower band behind the contact block, spanning the full width.
            canvas.drawRect(0, 207.4f, 208, 312.8f, paint);

            textBoxX = 16;
            textBoxWidth = 114;
            // Rebuilds the upper band's height from the same widths and sizes that
            // createCardBitmap used. For example, a 17 px name and an 11 px designation give 15 +
            // 22 + 16 = 53, so the band runs from 81.6 to 134.6.
            int cardSize = spacing * 3;
            if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
                cardSize = cardSize + measureTextHeight(textBoxWidth, data.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, textInset + 2, typeface, 2) + spacing;
            }
            if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
                cardSize = cardSize + measureTextHeight(104, data.designation, palette[2], Paint.Align.LEFT, textInset - 3, typeface, 2) + spacing;
            }
            if (showDivider) {
                // The paint still holds palette[3] here, so this band has the same colour as the
                // lower one.
                canvas.drawRect(0, 81.6f, 208, 81.6f + cardSize, paint);
                paint.setColor(palette[1]);
                paint.setStrokeWidth(1);
                // A short rule at y 86.6, between the band's top and the name at 96.
                canvas.drawLine(16.64f, 81.6f + spacing, 52, 81.6f + spacing, paint);
            }
            // The overlay is drawn last so it lies over the bands and background; it is stretched
            // to the full card.
            Drawable pageOneOverlay = context.getDrawable(R.drawable.vertical_19_1);
            pageOneOverlay.setBounds(0, 0, 208, 340);
            pageOneOverlay.draw(canvas);
        }
        if (pageNumber == 2) {
            // Page two gets only its overlay over the background; its text and logo come from
            // createCardBitmap.
            Drawable pageTwoOverlay = context.getDrawable(R.drawable.vertical_19_2);
            pageTwoOverlay.setBounds(0, 0, 208, 340);
            pageTwoOverlay.draw(canvas);
        }
    }
}
