/*
 * Builds a two-page 340 by 208 business card image from CardData and records a link rectangle for
 * each field that has a link. renderCard sets the palette, fonts, spacing and corner effect. It
 * then lays out page one: profile photo, underlined name, designation and up to four icon rows for
 * phone, email, address and website. Next it advances activePage and lays out page two: logo,
 * vertical divider, underlined company name and tagline. Each text block is measured before it is
 * drawn so it can be centred near the card's mid-height of 104, drawPage paints each page's
 * background and shaped panel from fields renderCard sets, and the collected link rectangles go to
 * export in insertion order.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;

/**
 * Fields below are assigned in renderCard and read by drawPage and addIcon, so those two rely on
 * values renderCard has set.
 */
public final class CardTemplateRenderer4 extends CardRenderer {
    /**
     * Base text size: the name and company use textSize + 6 (16), and all other text uses textSize
     * (10).
     */
    public int textSize;
    /**
     * Source of every text, link and image path; renderCard casts it from the render request's
     * data.
     */
    public CardData cardInfo;
    /**
     * Rounds the corners of the panel path in drawPage; its radius is spacing * 10, which is 30
     * with spacing 3.
     */
    public CornerPathEffect cornerEffect;
    public Typeface titleTypeface;
    public Typeface nameTypeface;
    /**
     * Colours by index: 0 background, 1 panel and page-two divider, 2 panel shadow, 3 icons and
     * secondary text, 4 name and company, 5 tagline.
     */
    public int[] paletteArray;

    /**
     * Fills the whole card with paletteArray[0], then for page 1 or 2 fills a panel in
     * paletteArray[1]. Any other page number gets only the background. The shadow, offset spacing
     * * 2 upward, and the corner effect are set after the background rectangle, so only the panel
     * carries them. Neither is cleared here, so both stay on paint afterwards.
     */
    @Override
    public final void drawPage(int page) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(paletteArray[0]);
        canvas.drawRect(0, 0, 340, 208, paint);
        paint.setShadowLayer(spacing, 0, -spacing * 2, paletteArray[2]);
        paint.setPathEffect(cornerEffect);
        if (page == 1) {
            paint.setStrokeWidth(spacing / 4f);
            paint.setColor(paletteArray[1]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Page-one panel: from (0,52) right to x 30.6 and down, then a half circle of radius
            // 51 centred at (81.6,118.56) swept through its bottom to x 132.6. From there it runs
            // up to y 20.8 and out to the right and bottom edges. The U-shaped notch left
            // uncovered holds the profile photo renderCard centres at (81,112).
            path.reset();
            path.moveTo(0, 52);
            path.lineTo(0, 52);
            path.lineTo(30.6f, 52);
            path.lineTo(30.6f, 114.4f);
            path.arcTo(30.599998f, 67.56f, 132.6f, 169.56f, 180, -180, false);
            path.lineTo(132.6f, 20.8f);
            path.lineTo(340, 20.8f);
            path.lineTo(340, 20.8f);
            path.lineTo(340, 208);
            path.lineTo(340, 208);
            path.lineTo(0, 208);
            path.lineTo(0, 208);
            path.close();
            canvas.drawPath(path, paint);
        }
        if (page == 2) {
            paint.setStrokeWidth(spacing / 4f);
            paint.setColor(paletteArray[1]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Page-two panel: everything except a band from y 37.44 to 170.56 whose left end is a
            // half circle of radius 66.56 centred at (102,104). The arc runs from the circle's top
            // through its left side to its bottom. The path is not closed, but filling closes it
            // back to (340,0). The logo at (98,104) and the divider at x 161 fall inside this
            // opening.
            path.reset();
            path.moveTo(340, 0);
            path.lineTo(340, 0);
            path.lineTo(340, 37.44f);
            path.lineTo(340, 37.44f);
            path.lineTo(85, 37.44f);
            path.arcTo(35.440002f, 37.440002f, 168.56f, 170.56f, 270, -180, false);
            path.lineTo(340, 170.56f);
            path.lineTo(340, 170.56f);
            path.lineTo(340, 208);
            path.lineTo(340, 208);
            path.lineTo(0, 208);
            path.lineTo(0, 208);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Passes the position, half the size and the icon colour to addDrawable. When link is
     * non-empty, it stores an r by r link rectangle centred on (x, y) under tag, with y holding
     * the bottom edge as everywhere in this class. Example: r 18 at x 165 spans x 156 to 174 with
     * bottom y + 9. A repeated tag replaces the earlier map entry.
     */
    public final void addIcon(int x, int y, int r, int d, String tag, String link, LinkedHashMap tags) {
        int half = r / 2;
        addDrawable(x, y, half, d, paletteArray[3], Paint.Style.STROKE);
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement rect = new CardElement();
            rect.link = link;
            rect.page = activePage;
            rect.x = x - half;
            rect.y = y + half;
            rect.width = r;
            rect.height = r;
            tags.put(tag, rect);
        }
    }

    /**
     * spacing must be assigned before cornerEffect and r are derived from it. textBoxX, textBoxY
     * and textBoxWidth are then reused as the text x, the running y and the wrap width.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean profile, boolean logo, RenderRequest renderRequest) {
        // init creates the 340 by 208 bitmap returned at the end; spacing is 3, and most offsets
        // below are multiples of it.
        Bitmap image = init(context, profile, logo, 340, 208);
        cardInfo = (CardData) renderRequest.data;
        spacing = 3;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        textSize = 10;
        paletteArray = new int[]{Color.parseColor("#bbae95"), Color.parseColor("#0a0c1f"), Color.parseColor("#595959"),
                Color.parseColor("#898a90"), Color.parseColor("#e5e9ed"), Color.parseColor("#dbd5c2")};
        // Name and title text both use a bold style of the same asset font.
        Typeface titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        titleTypeface = Typeface.create(titleFont, Typeface.BOLD);
        Typeface nameFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        this.nameTypeface = Typeface.create(nameFont, Typeface.BOLD);
        cornerEffect = new CornerPathEffect(spacing * 10);
        System.currentTimeMillis();
        // rowStart tracks activePage: each section below resyncs it, and the final check advances
        // activePage only if it has not changed since the last resync.
        int rowStart = activePage;
        LinkedHashMap tags = new LinkedHashMap<String, CardElement>();
        // Profile photo radius 30 gives bounds (51,82) to (111,142) around (81,112); its link
        // rectangle uses the same box, with y set to the bottom edge 142.
        int r = spacing * 10;

        Bitmap picture = loadImage(R.drawable.default_profile_pic, cardInfo.profilePhotoPath);

        Bitmap circleImage = cropOval(picture, 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), circleImage);
        drawable.setBounds(81 - r, 112 - r, 81 + r, 112 + r);
        addBitmap(drawable);
        if (cardInfo.profilePhotoPathLink != null && !cardInfo.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement rect = new CardElement();
            rect.link = cardInfo.profilePhotoPathLink;
            rect.page = activePage;
            rect.x = 81 - r;
            rect.y = 112 + r;
            rect.width = r * 2;
            rect.height = r * 2;
            tags.put("Profile_Page1", rect);
        }
        // Page-one text column starts at x 156 and is 176 wide, so it ends at x 332.
        textBoxWidth = 176;
        textBoxX = 156;
        textBoxY = 20;

        // First pass: measure the text block so it can be centered vertically
        int lineHeight;
        String title = cardInfo.fullName;
        if (title != null && !title.equalsIgnoreCase("")) {
            lineHeight = measureTextHeight(textBoxWidth, cardInfo.fullName, paletteArray[4], Paint.Align.LEFT, textSize + 6, nameTypeface, 2);
        } else {
            lineHeight = 0;
        }
        title = cardInfo.designation;
        if (title != null && !title.equalsIgnoreCase("")) {
            // Measured with the same size, font and width used to draw it below, so the measured
            // and drawn heights agree.
            int lineheight = measureTextHeight(textBoxWidth, cardInfo.designation, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, 2);
            lineHeight = TemplateHelpers.addSpacedHeight(spacing, 2, lineheight, lineHeight);
        }
        textBoxWidth -= spacing * 7;
        title = cardInfo.contactNumber;
        if (title != null && !title.equalsIgnoreCase("")) {
            // Each contact row is counted as a fixed 24 (spacing * 8) rather than measured,
            // matching the step each row adds to textBoxY below.
            lineHeight += spacing * 8;
        }
        title = cardInfo.email;
        if (title != null && !title.equalsIgnoreCase("")) {
            lineHeight += spacing * 8;
        }
        title = cardInfo.address;
        if (title != null && !title.equalsIgnoreCase("")) {
            lineHeight += spacing * 8;
        }
        title = cardInfo.website;
        if (title != null && !title.equalsIgnoreCase("")) {
            lineHeight += spacing * 8;
        }
        int currentRow = activePage;
        if (rowStart != currentRow) {
            rowStart = currentRow;
        }

        textBoxWidth = 176;
        // Centres the measured block on 104, shifted down by spacing; a measured total of 80 gives
        // 3 + 104 - 40 = 67.
        int top = spacing + 104 - lineHeight / 2;
        textBoxY = top;
        title = cardInfo.fullName;
        if (title != null && !title.equalsIgnoreCase("")) {
            // addText returns the text's bottom y, which sets the link rectangle (y = bottom,
            // height = bottom minus start) and the underline position.
            int mBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.fullName, paletteArray[4], Paint.Align.LEFT, textSize + 6, nameTypeface, 2);
            // Width is measured in both branches because the underline needs it even when there is
            // no link.
            int mWidth;
            title = cardInfo.fullNameLink;
            if (title != null && !title.equalsIgnoreCase("")) {
                mWidth = measureTextWidth(cardInfo.fullName, paletteArray[4], Paint.Align.LEFT, textSize + 6, nameTypeface, textBoxWidth);
                CardElement rect = new CardElement();
                rect.link = cardInfo.fullNameLink;
                rect.page = activePage;
                rect.x = textBoxX;
                int textHeight = mBottom - textBoxY;
                rect.y = textBoxY + textHeight;
                rect.width = mWidth;
                rect.height = textHeight;
                tags.put("Name_Page1", rect);
            } else {
                mWidth = measureTextWidth(cardInfo.fullName, paletteArray[4], Paint.Align.LEFT, textSize + 6, nameTypeface, textBoxWidth);
            }
            int mTop = mBottom + spacing;
            // The underline sits spacing below the text and spans the measured width; addLine's
            // return becomes top, the base for the designation. Without a name, top stays the
            // centred start.
            top = addLine(textBoxX, textBoxX + mWidth, mTop, mTop, paletteArray[3], Paint.Style.STROKE, 2.0F);
        }
        title = cardInfo.designation;
        if (title != null && !title.equalsIgnoreCase("")) {
            // The designation starts spacing below the underline; its drawn bottom becomes top,
            // the base for the contact rows.
            textBoxY = top + spacing;
            top = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.designation, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, 2);
            title = cardInfo.designationLink;
            if (title != null && !title.equalsIgnoreCase("")) {
                int mWidth = measureTextWidth(cardInfo.designation, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, textBoxWidth);
                CardElement rect = new CardElement();
                rect.link = cardInfo.designationLink;
                rect.page = activePage;
                rect.x = textBoxX;
                int textHeight = top - textBoxY;
                rect.y = textBoxY + textHeight;
                rect.width = mWidth;
                rect.height = textHeight;
                tags.put("Designation_Page1", rect);
            }
        }

        currentRow = activePage;
        if (rowStart != currentRow) {
            rowStart = currentRow;
        }
        // Icons are 18 square, and the text column shifts right by 27 to x 183 while narrowing to
        // 149. This leaves each icon at x 165 (textBoxX - iconSize).
        int iconSize = spacing * 6;
        textBoxWidth = textBoxWidth - (spacing * 18) / 2;
        textBoxX += (spacing * 18) / 2;
        textBoxY = top;

        int moveX = textBoxX - iconSize;
        title = cardInfo.contactNumber;
        if (title != null && !title.equalsIgnoreCase("")) {
            // Each present row steps 24 below the previous one, whatever the previous text's
            // height; absent fields leave no gap.
            textBoxY += spacing * 8;
            // Measured only to centre the text on the icon: a height of 12 at textBoxY 150 starts
            // the text at 144.
            int lineheight = measureTextHeight(textBoxWidth, cardInfo.contactNumber, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, 2);
            addIcon(moveX, textBoxY, iconSize, R.drawable.new_phone, "Phone_Icons_Page1", cardInfo.contactNumberLink, tags);
            // Starting the text half its height above textBoxY centres it vertically on the icon
            // drawn at textBoxY.
            int moveY = textBoxY - lineheight / 2;
            int mTop = addText(textBoxX, moveY, textBoxWidth, cardInfo.contactNumber, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, 2);
            String digit = cardInfo.contactNumberLink;
            if (digit != null && !digit.equalsIgnoreCase("")) {
                int mWidth = measureTextWidth(cardInfo.contactNumber, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, textBoxWidth);
                CardElement rect = new CardElement();
                rect.link = cardInfo.contactNumberLink;
                rect.page = activePage;
                rect.x = textBoxX;
                // This works out to mTop, the text's bottom, with height equal to the drawn text
                // height.
                rect.y = moveY + (mTop - moveY);
                rect.width = mWidth;
                rect.height = mTop - moveY;
                tags.put("Contact_Page1", rect);
            }
        }

        currentRow = activePage;
        if (rowStart != currentRow) {
            rowStart = currentRow;
        }

        title = cardInfo.email;
        if (title != null && !title.equalsIgnoreCase("")) {
            // Same pattern as the phone row: step 24, icon at moveX, text centred on it, link
            // rectangle from the drawn height.
            textBoxY = textBoxY + spacing * 8;
            int lineheight = measureTextHeight(textBoxWidth, cardInfo.email, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, 2);
            addIcon(moveX, textBoxY, iconSize, R.drawable.new_email, "Email_Icons_Page1", cardInfo.emailLink, tags);
            int moveY = textBoxY - lineheight / 2;
            int mTop = addText(textBoxX, moveY, textBoxWidth, cardInfo.email, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, 2);
            String digit = cardInfo.emailLink;
            if (digit != null && !digit.equalsIgnoreCase("")) {
                int mWidth = measureTextWidth(cardInfo.email, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, textBoxWidth);
                CardElement rect = new CardElement();
                rect.link = cardInfo.emailLink;
                rect.page = activePage;
                rect.x = textBoxX;
                rect.y = moveY + (mTop - moveY);
                rect.width = mWidth;
                rect.height = mTop - moveY;
                tags.put("Email_Page1", rect);
            }
        }

        currentRow = activePage;
        if (rowStart != currentRow) {
            rowStart = currentRow;
        }
        title = cardInfo.address;
        if (title != null && !title.equalsIgnoreCase("")) {
            textBoxY += spacing * 8;
            int lineheight = measureTextHeight(textBoxWidth, cardInfo.address, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, 2);
            addIcon(moveX, textBoxY, iconSize, R.drawable.new_location, "Address_Icons_Page1", cardInfo.addressLink, tags);
            int moveY = textBoxY - lineheight / 2;
            int mTop = addText(textBoxX, moveY, textBoxWidth, cardInfo.address, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, 2);
            String digit = cardInfo.addressLink;
            if (digit != null && !digit.equalsIgnoreCase("")) {
                int mWidth = measureTextWidth(cardInfo.address, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, textBoxWidth);
                CardElement rect = new CardElement();
                rect.link = cardInfo.addressLink;
                rect.page = activePage;
                rect.x = textBoxX;
                rect.y = moveY + (mTop - moveY);
                rect.width = mWidth;
                rect.height = mTop - moveY;
                tags.put("Address_Page1", rect);
            }
        }

        currentRow = activePage;
        if (rowStart != currentRow) {
            rowStart = currentRow;
        }
        title = cardInfo.website;
        if (title != null && !title.equalsIgnoreCase("")) {
            textBoxY += spacing * 8;
            int lineheight = measureTextHeight(textBoxWidth, cardInfo.website, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, 2);
            addIcon(moveX, textBoxY, iconSize, R.drawable.new_website, "Website_Icons_Page1", cardInfo.websiteLink, tags);
            int moveY = textBoxY - lineheight / 2;
            int mTop = addText(textBoxX, moveY, textBoxWidth, cardInfo.website, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, 2);
            String digit = cardInfo.websiteLink;
            if (digit != null && !digit.equalsIgnoreCase("")) {
                int mWidth = measureTextWidth(cardInfo.website, paletteArray[3], Paint.Align.LEFT, textSize, titleTypeface, textBoxWidth);
                CardElement rect = new CardElement();
                rect.link = cardInfo.websiteLink;
                rect.page = activePage;
                rect.x = textBoxX;
                rect.y = moveY + (mTop - moveY);
                rect.width = mWidth;
                rect.height = mTop - moveY;
                tags.put("Website_Page1", rect);
            }
        }
        currentRow = activePage;
        // Advancing activePage tags the logo, company and tagline rectangles below with the next
        // page; the increment is skipped if activePage changed during the website row.
        if (rowStart == currentRow) {
            activePage++;
        }

        // Logo radius 36 gives bounds (62,68) to (134,140) around (98,104); the link rectangle's
        // spacing * 24 equals 2r, 72.
        r = spacing * 12;
        int companyWidth = 0;

        picture = loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath);

        circleImage = cropOval(picture, 0);
        drawable = new BitmapDrawable(context.getResources(), circleImage);
        drawable.setBounds(98 - r, 104 - r, 98 + r, 104 + r);
        addBitmap(drawable);
        if (cardInfo.logoPhotoPathLink != null && !cardInfo.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement rect = new CardElement();
            rect.link = cardInfo.logoPhotoPathLink;
            rect.page = activePage;
            rect.x = 98 - r;
            rect.y = 104 + r;
            rect.width = spacing * 24;
            rect.height = spacing * 24;
            tags.put("Logo_Page2", rect);
        }
        textBoxX = 170;
        // The divider sits 3 * spacing (9) left of the page-two column, at x 161, from y 52 to
        // 156.
        int dividerX = 170 - (3 * spacing);
        addLine(dividerX, dividerX, 52, 156, paletteArray[1], Paint.Style.STROKE, 1);

        // Measure the company and tagline block so it can be centered vertically
        textBoxWidth = 156;
        title = cardInfo.companyName;
        int blockHeight;
        if (title != null && !title.equalsIgnoreCase("")) {
            blockHeight = measureTextHeight(textBoxWidth, cardInfo.companyName.toUpperCase(), paletteArray[4], Paint.Align.CENTER, textSize + 6, titleTypeface, 2);
        } else {
            blockHeight = 0;
        }
        title = cardInfo.tagLine;
        if (title != null && !title.equalsIgnoreCase("")) {
            int taglineHeight = measureTextHeight(textBoxWidth, cardInfo.tagLine.toUpperCase(), paletteArray[5], Paint.Align.CENTER, textSize, titleTypeface, 2);
            blockHeight = TemplateHelpers.addSpacedHeight(spacing, 2, taglineHeight, blockHeight);
        }
        // Centres the block on 104 and lifts it by spacing; a block height of 40 gives 104 - 20 -
        // 3 = 81.
        int blockTop = 104 - blockHeight / 2 - spacing;
        textBoxY = blockTop;
        title = cardInfo.companyName;
        if (title != null && !title.equalsIgnoreCase("")) {
            int mBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.companyName.toUpperCase(), paletteArray[4], Paint.Align.CENTER, textSize + 6, titleTypeface, 2);
            companyWidth = measureTextWidth(cardInfo.companyName.toUpperCase(), paletteArray[4], Paint.Align.CENTER, textSize + 6, titleTypeface, textBoxWidth);
            title = cardInfo.companyNameLink;
            if (title != null && !title.equalsIgnoreCase("")) {
                CardElement rect = new CardElement();
                rect.link = cardInfo.companyNameLink;
                rect.page = activePage;
                // For centred text the left edge is the column centre minus half the measured
                // width; a width of 100 gives 248 - 50 = 198.
                rect.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                int textHeight = mBottom - textBoxY;
                rect.y = textBoxY + textHeight;
                rect.width = companyWidth;
                rect.height = textHeight;
                tags.put("Company_Page2", rect);
            }
            int centerX = textBoxWidth / 2 + textBoxX;
            int halfWidth = companyWidth / 2;
            int lineY = mBottom + spacing;
            // The underline spans the company name's measured width around the column centre,
            // spacing below its bottom; its return becomes blockTop, the base for the tagline.
            blockTop = addLine(centerX - halfWidth, centerX + halfWidth, lineY, lineY, paletteArray[4], Paint.Style.STROKE, 2.0F);
        }
        title = cardInfo.tagLine;
        if (title != null && !title.equalsIgnoreCase("")) {
            // The tagline starts spacing * 2 below the underline, or below the centred start when
            // there is no company name.
            textBoxY = spacing * 2 + blockTop;
            int mBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.tagLine.toUpperCase(), paletteArray[5], Paint.Align.CENTER, textSize, titleTypeface, 2);
            title = cardInfo.tagLineLink;
            if (title != null && !title.equalsIgnoreCase("")) {
                int mWidth = measureTextWidth(cardInfo.tagLine.toUpperCase(), paletteArray[5], Paint.Align.CENTER, textSize, titleTypeface, textBoxWidth);
                CardElement rect = new CardElement();
                rect.link = cardInfo.tagLineLink;
                rect.page = activePage;
                rect.x = textBoxWidth / 2 + textBoxX - mWidth / 2;
                int textHeight = mBottom - textBoxY;
                rect.y = textBoxY + textHeight;
                rect.width = mWidth;
                rect.height = textHeight;
                tags.put("Tag_Page2", rect);
            }
        }

        // Hands the collected link rectangles, in insertion order, to export under the label
        // "Horizontal".
        export("Horizontal", tags);

        return image;
    }

}
