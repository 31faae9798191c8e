/*
 * Lays out a two-sided 340 by 208 business card from CardData. render sets fonts, colours and
 * layout fields. It places the logo, name band and contact rows for side 1, then the logo and
 * company text for side 2, and collects a clickable CardElement for each item with a non-empty
 * link. drawPage paints each side's background and borders, and for side 2 it reads contentHeight,
 * which render's second section sets, so render must run first for that band to match the company
 * text. textBoxX, textBoxY, textBoxWidth, blockHeight and activePage are shared and reused by
 * every section, so the order of steps matters.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

/**
 * Layout values live in public fields so both render and drawPage can read them. All coordinates
 * are card pixels on the 340 by 208 bitmap passed to init.
 */
public final class HorizontalCardTemplate4 extends CardRenderer {
    /**
     * Six colours set in render. 0 is the side-2 background, the name band and the icons; 1 the
     * side-2 border; 2 the side-2 band; 3 the side-1 background; 4 the side-1 border and contact
     * text; 5 the name, designation, company and tag line text. drawPage indexes it directly, so
     * it must be filled before drawing.
     */
    public int[] palette;
    public Typeface typeface;
    public CardData cardInfo;
    public int baseTextSize;
    public int iconSize;
    /**
     * Height of the company name plus tag line block. It is written in render's second section and
     * read by drawPage to size the side-2 band, and stays 0 until render has run.
     */
    public int contentHeight;
    /**
     * Scratch height reused for the name block, each contact entry and the company block. Each
     * section sets it before reading it.
     */
    public int blockHeight;
    public int logoHalfSize;
    /**
     * Shared by drawPage and render, so calling either one starts a new timing window.
     */
    public long renderStartMillis;
    public long renderElapsedMillis;

     @Override
    public final void drawPage(int page) {
        renderStartMillis = System.currentTimeMillis();
        RectF rectF = TemplateHelpers.styledRect(paint, Paint.Style.FILL);

        // Cleared to white first, so any page number other than 1 or 2 still yields a plain white
        // card.
        canvas.drawColor(Color.WHITE);
        rectF.set(0f, 0f, 340, 208);

         // Side 1 is a light fill with an inset outline. The inset is 3% of the width (10.2) and
         // 6% of the height (12.48) on each side, so the frame ends at 340 - 10.2 = 329.8 and 208
         // - 12.48 = 195.52.
         if (page == 1) {
             paint.setStyle(Paint.Style.FILL);
             paint.setColor(palette[3]);
             canvas.drawRect(0f, 0f, 340, 208, paint);

             paint.setStyle(Paint.Style.STROKE);
             // Stroke width scales with spacing; with render's spacing of 3 it is 2.25 px.
             paint.setStrokeWidth(spacing * 0.75f);
             paint.setColor(palette[4]);

             canvas.drawRect(10.2f, 12.48f, 329.8f, 195.52f, paint);
         }

         if (page == 2) {
             paint.setStyle(Paint.Style.FILL);
             paint.setColor(palette[0]);
             canvas.drawRect(0f, 0f, 340, 208, paint);
             paint.setStyle(Paint.Style.STROKE);

            paint.setStrokeWidth(spacing * 0.75f);
            paint.setColor(palette[1]);
            canvas.drawRect(10.2f, 12.48f, 329.8f, 195.52f, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette[2]);
            // Band over the left half (x 0 to 170), centred on the card's mid-height 104 and
            // padded by spacing * 3 (9 px) above and below contentHeight. Example: contentHeight
            // 30 gives y 80 to 128, behind the company text that render centres on the same line.
            canvas.drawRect(0f, 104 - contentHeight / 2f - spacing * 3, 170, 104 + contentHeight / 2f + spacing * 3, paint);
         }

        // Covers only this page's background drawing and is logged under the background tag.
        renderElapsedMillis = (System.currentTimeMillis() - renderStartMillis);
        TemplateHelpers.logElapsed(new StringBuilder(), renderElapsedMillis, "", "Template________Background");
    }

    /**
     * Draws an icon through addDrawable in palette[0]. When link is non-empty it also registers a
     * square hit area twice imageSize wide under key, replacing any entry already stored under
     * that key. The hit area's x is shifted left by imageSize, and its y is y + imageSize, the
     * bottom edge, as with the other elements here whose y is their textBottom.
     */
    public final void addClickArea(int x, int y, int imageSize, int drawableResId, String key, String link, LinkedHashMap<String, CardElement> details) {
        // Wraps to the next page when the icon would reach the edge. With imageSize 7 and margin 1
        // this fires once y reaches 199. The page change also applies to every element registered
        // after it.
        if (y + imageSize + imageSize / 4 >= 208 - margin) {
            // After a wrap the icon restarts at the top margin of the next page while x is kept.
            y = margin;
            activePage++;
        }
        addDrawable(x, y, imageSize, drawableResId, palette[0], Paint.Style.STROKE);
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement clickDetails = new CardElement();
            clickDetails.link = link;
            // Reads activePage after any wrap above, so the hit area carries the page the icon was
            // drawn on.
            clickDetails.page = activePage;
            clickDetails.x = x - imageSize;
            clickDetails.y = y + imageSize;
            clickDetails.width = imageSize * 2;
            clickDetails.height = imageSize * 2;
            details.put(key, clickDetails);
        }
    }

     /**
      * Builds both sides in one pass and returns the bitmap from init. Each side is a block that
      * sets the layout fields it uses. The first block ends by moving activePage on, so the second
      * block's links carry the next page number.
      */
     public final Bitmap render(Context context, Activity activity, boolean isQrCode, boolean isQrCodeLogo, RenderRequest req) {
         Bitmap template = init(context, isQrCode, isQrCodeLogo, 340, 208);

         cardInfo = (CardData) req.data;
         // Base layout: spacing 3 is the gap between lines, left 12 serves as the name band's
         // vertical padding, and margin 1 is the y an icon restarts at after a page wrap.
         spacing = 3;

         left = 12;
         margin = 1;
         textBoxY = 1;
         textBoxX = 12;
         textBoxWidth = 0;

         // Font sizes derive from this: 15 for name and company, 10 for contacts, 7 for
         // designation and tag line.
         baseTextSize = 12;

         // Loaded from app assets on every render and made bold; this one typeface is used for all
         // text.
         Typeface tempFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
         typeface = Typeface.create(tempFont, Typeface.BOLD);

         palette = new int[]{
                 Color.parseColor("#554842"),
                 Color.parseColor("#c7bfb9"),
                 Color.parseColor("#b39d6f"),
                 Color.parseColor("#f5f5f1"),
                 Color.parseColor("#a8a28e"),
                 Color.parseColor("#ffffff"),
         };

         // Timing starts after init, font loading and palette setup, so those are not counted in
         // the logged details time.
         renderStartMillis = System.currentTimeMillis();

         int tempPage;
         Bitmap image;

         // Remembers the starting page so the end of the first block can tell whether an icon wrap
         // already advanced activePage.
         tempPage = activePage;
         // Insertion-ordered map of link areas keyed by element name. Putting a repeated key
         // replaces the earlier value but keeps its original position.
         LinkedHashMap<String, CardElement> details = new LinkedHashMap<>();

         /**********************************************************************************************************************************************************************************
          ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
          -------------------------------------------------------------------------------------PAGE 1---------------------------------------------------------------------------------------
          ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
          **********************************************************************************************************************************************************************************/

         {
             logoHalfSize = 27;
             blockHeight = 0;
             textBoxY = 41;
             // The picture is cropped to an oval before being wrapped, so it can be bounded like
             // any drawable.
             image = loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath);
             image = cropOval(image, 0);

             BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), image);

             // With half size 27 and centre (44, 41) the bounds are x 17 to 71 and y 14 to 68.
             bitmapDrawable.setBounds(44 - logoHalfSize, textBoxY - logoHalfSize, 44 + logoHalfSize, textBoxY + logoHalfSize);
             addBitmap(bitmapDrawable);
             if (cardInfo.logoPhotoPathLink != null && !cardInfo.logoPhotoPathLink.equalsIgnoreCase("")) {
                 CardElement logo = new CardElement();
                 logo.link = cardInfo.logoPhotoPathLink;
                 logo.page = activePage;
                 logo.x = 44 - logoHalfSize;
                 // y is the logo's bottom edge (68), as with the other elements whose y is their
                 // textBottom.
                 logo.y = textBoxY + logoHalfSize;
                 logo.width = logoHalfSize * 2;
                 logo.height = logoHalfSize * 2;
                 details.put("Logo_pag1", logo);
             }


             textBoxX = 0;
             textBoxWidth = 170;

             blockHeight = 0;

            if (cardInfo.fullName != null && !cardInfo.fullName.equalsIgnoreCase("")) {
                // The block height is the name, one spacing gap and the designation, each capped
                // at 2 lines. It is measured before drawing so the band can be sized and centred
                // first, and the + spacing matches the gap left after the name when it is drawn.
                blockHeight = measureTextHeight(textBoxWidth, cardInfo.fullName.toUpperCase(), palette[5], Paint.Align.CENTER, baseTextSize + 3, typeface, 2) + spacing;
            }

             if (cardInfo.designation != null && !cardInfo.designation.equalsIgnoreCase("")) {
                 blockHeight += measureTextHeight(textBoxWidth, cardInfo.designation.toUpperCase(), palette[5], Paint.Align.CENTER, baseTextSize - 5, typeface, 2);
             }

             // Name band spans the left half, centred on y 104 and padded by left (12) above and
             // below. Example: blockHeight 30 gives y 77 to 131, and the text starts at 104 - 15 =
             // 89.
             addRect(0, 104 - blockHeight / 2 - left, 170, 104 + blockHeight / 2 + left, palette[0], Paint.Style.FILL, 1f);
             textBoxX = 0;
             textBoxY = 104 - blockHeight / 2;
             textBoxWidth = 170;

             if (cardInfo.fullName != null && !cardInfo.fullName.equalsIgnoreCase("")) {
                 int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.fullName.toUpperCase(), palette[5], Paint.Align.CENTER, baseTextSize + 3, typeface, 2);

                 if (cardInfo.fullNameLink != null && !cardInfo.fullNameLink.equalsIgnoreCase("")) {
                     CardElement name = new CardElement();
                     // Width of the drawn name, capped by textBoxWidth. It centres the hit area on
                     // x 85, the middle of the 170 px band; for example, w 60 gives x 55 to 115.
                     int w = measureTextWidth(cardInfo.fullName.toUpperCase(), palette[5], Paint.Align.CENTER, baseTextSize + 3, typeface, textBoxWidth);

                     name.link = cardInfo.fullNameLink;
                     name.page = activePage;
                     name.x = (170 / 2) - w / 2;
                     name.y = textBottom;
                     name.width = w;
                     // Height runs from the text's top, textBoxY, down to textBottom.
                     name.height = textBottom - textBoxY;
                     details.put("FullName_pag1", name);
                 }

                 // Advances below the name by the same gap counted into blockHeight, keeping the
                 // drawn block centred as measured.
                 textBoxY = textBottom + spacing;
             }

             if (cardInfo.designation != null && !cardInfo.designation.equalsIgnoreCase("")) {
                 // Starts at the textBoxY the name left, or at the band's text top when there is
                 // no name.
                 int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.designation.toUpperCase(), palette[5], Paint.Align.CENTER, baseTextSize - 5, typeface, 2);
                 if (cardInfo.designationLink != null && !cardInfo.designationLink.equalsIgnoreCase("")) {
                     CardElement designation = new CardElement();
                     int w = measureTextWidth(cardInfo.designation.toUpperCase(), palette[5], Paint.Align.CENTER, baseTextSize - 5, typeface, textBoxWidth);

                     designation.link = cardInfo.designationLink;
                     designation.page = activePage;
                     designation.x = (170 / 2) - w / 2;
                     designation.y = textBottom;
                     designation.width = w;
                     designation.height = textBottom - textBoxY;
                     details.put("Designation_pag1", designation);
                 }
             }

             // Contact textBoxY starts at x 190, to the right of the 170 px name band.
             textBoxX = 190;
             // Starts the contact textBoxY level with the top edge of the name band, which addRect
             // also pads by left (12).
             textBoxY = 104 - blockHeight / 2 - left;
             // 139 px wide, so contact text ends at x 329, inside the side-1 outline at 329.8.
             textBoxWidth = 139;

             // Each icon's hit area is 14 px square.
             iconSize = 7;

             if (cardInfo.address != null && !cardInfo.address.equalsIgnoreCase("")) {
                 blockHeight = measureTextHeight(textBoxWidth, cardInfo.address, palette[2], Paint.Align.LEFT, baseTextSize - 2, typeface, 3);
                 // The icon sits 9 px left of the text textBoxY (x 181) and is vertically centred on
                 // the entry. That is why blockHeight is measured before the text is drawn.
                 // Address allows up to 3 lines, other contacts 2.
                 addClickArea(textBoxX - (spacing * 3), textBoxY + blockHeight / 2, iconSize, R.drawable.new_location, "Address_icon", cardInfo.addressLink, details);
                 int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.address, palette[4], Paint.Align.LEFT, baseTextSize - 2, typeface, 3);

                 if (cardInfo.addressLink != null && !cardInfo.addressLink.equalsIgnoreCase("")) {
                     CardElement address = new CardElement();
                     address.link = cardInfo.addressLink;
                     address.page = activePage;
                     // textBoxX is the text's left x (190) in this section.
                     address.x = textBoxX;
                     address.y = textBottom;
                     // Hit width is the measured text width, capped by textBoxWidth, starting at
                     // the text's left edge.
                     address.width = measureTextWidth(cardInfo.address, palette[5], Paint.Align.LEFT, baseTextSize - 2, typeface, textBoxWidth);
                     address.height = textBottom - textBoxY;
                     details.put("Address_page1", address);
                 }

                 // Moves textBoxY below the address through TemplateHelpers.scaleThenOffset with
                 // spacing and textBottom; the next contact starts there.
                 textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, textBottom);
             }

             // Phone, email and website repeat the address pattern with a 2-line cap: measure,
             // place the icon centred on the entry, draw the text, add the optional hit area, then
             // advance.
             if (cardInfo.contactNumber != null && !cardInfo.contactNumber.equalsIgnoreCase("")) {
                 blockHeight = measureTextHeight(textBoxWidth, cardInfo.contactNumber, palette[2], Paint.Align.LEFT, baseTextSize - 2, typeface, 2);
                 // If this icon wraps, activePage rises, and the phone hit area below records the
                 // new page.
                 addClickArea(textBoxX - (spacing * 3), textBoxY + blockHeight / 2, iconSize, R.drawable.new_phone, "Phone_icon", cardInfo.contactNumberLink, details);
                 int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.contactNumber, palette[4], Paint.Align.LEFT, baseTextSize - 2, typeface, 2);

                 if (cardInfo.contactNumberLink != null && !cardInfo.contactNumberLink.equalsIgnoreCase("")) {
                     CardElement phone = new CardElement();
                     phone.link = cardInfo.contactNumberLink;
                     phone.page = activePage;
                     phone.x = textBoxX;
                     phone.y = textBottom;
                     phone.width = measureTextWidth(cardInfo.contactNumber, palette[5], Paint.Align.LEFT, baseTextSize - 2, typeface, textBoxWidth);
                     phone.height = textBottom - textBoxY;
                     details.put("Phone_page1", phone);
                 }

                 textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, textBottom);
             }

             if (cardInfo.email != null && !cardInfo.email.equalsIgnoreCase("")) {
                 blockHeight = measureTextHeight(textBoxWidth, cardInfo.email, palette[2], Paint.Align.LEFT, baseTextSize - 2, typeface, 2);
                 addClickArea(textBoxX - (spacing * 3), textBoxY + blockHeight / 2, iconSize, R.drawable.new_email, "Email_icon", cardInfo.emailLink, details);
                 int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.email, palette[4], Paint.Align.LEFT, baseTextSize - 2, typeface, 2);

                 if (cardInfo.emailLink != null && !cardInfo.emailLink.equalsIgnoreCase("")) {
                     CardElement address = new CardElement();
                     address.link = cardInfo.emailLink;
                     address.page = activePage;
                     address.x = textBoxX;
                     address.y = textBottom;
                     address.width = measureTextWidth(cardInfo.email, palette[5], Paint.Align.LEFT, baseTextSize - 2, typeface, textBoxWidth);
                     address.height = textBottom - textBoxY;
                     details.put("Email_page1", address);
                 }
                 textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, textBottom);
             }

             // Website is the last entry, so textBoxY is not advanced after it.
             if (cardInfo.website != null && !cardInfo.website.equalsIgnoreCase("")) {
                 blockHeight = measureTextHeight(textBoxWidth, cardInfo.website, palette[2], Paint.Align.LEFT, baseTextSize - 2, typeface, 2);
                 addClickArea(textBoxX - (spacing * 3), textBoxY + blockHeight / 2, iconSize, R.drawable.new_website, "Website_icon", cardInfo.websiteLink, details);
                 int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.website, palette[4], Paint.Align.LEFT, baseTextSize - 2, typeface, 2);

                 if (cardInfo.websiteLink != null && !cardInfo.websiteLink.equalsIgnoreCase("")) {
                     CardElement address = new CardElement();
                     address.link = cardInfo.websiteLink;
                     address.page = activePage;
                     address.x = textBoxX;
                     address.y = textBottom;
                     address.width = measureTextWidth(cardInfo.website, palette[5], Paint.Align.LEFT, baseTextSize - 2, typeface, textBoxWidth);
                     address.height = textBottom - textBoxY;
                     details.put("Website_page1", address);
                 }
             }

             // Moves to the second side unless an icon wrap already did. Example: starting on page
             // 1 with no wrap, side-2 links get page 2. After a wrap activePage is already 2 and
             // is left there.
             if (tempPage == activePage) {
                 activePage++;
             }
         }

         /**********************************************************************************************************************************************************************************
          ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
          -------------------------------------------------------------------------------------PAGE 2---------------------------------------------------------------------------------------
          ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
          **********************************************************************************************************************************************************************************/

         {
             // The second side uses a larger logo, 102 px across, on the right half.
             logoHalfSize = 51;
             blockHeight = 0;
             textBoxX = 0;
             textBoxWidth = 170;

             if (cardInfo.companyName != null && !cardInfo.companyName.equalsIgnoreCase("")) {
                 blockHeight = measureTextHeight(textBoxWidth, cardInfo.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, baseTextSize + 3, typeface, 2) + spacing;
             }

             if (cardInfo.tagLine != null && !cardInfo.tagLine.equalsIgnoreCase("")) {
                 blockHeight += measureTextHeight(textBoxWidth, cardInfo.tagLine.toUpperCase(), palette[2], Paint.Align.CENTER, baseTextSize - 5, typeface, 2);
             }

             // Saved for drawPage, which sizes the side-2 band from it with 9 px padding above and
             // below.
             contentHeight = blockHeight;

             textBoxY = 104;
             image = loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath);
             image = cropOval(image, 0);

             BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), image);

             // Centre (238, 104) gives bounds x 187 to 289 and y 53 to 155.
             bitmapDrawable.setBounds(238 - logoHalfSize, textBoxY - logoHalfSize, 238 + logoHalfSize, textBoxY + logoHalfSize);
             addBitmap(bitmapDrawable);
             if (cardInfo.logoPhotoPathLink != null && !cardInfo.logoPhotoPathLink.equalsIgnoreCase("")) {
                 CardElement logo = new CardElement();
                 logo.link = cardInfo.logoPhotoPathLink;
                 logo.page = activePage;
                 logo.x = 238 - logoHalfSize;
                 logo.y = textBoxY + logoHalfSize;
                 logo.width = logoHalfSize * 2;
                 logo.height = logoHalfSize * 2;
                 details.put("Logo_pag2", logo);
             }

             textBoxX = 0;
             // Starts the text so the company block sits centred on y 104. spacing / 2 is integer
             // division, so the shift is 1 px. Example: blockHeight 30 gives textBoxY 104 - 15 - 1
             // = 88.
             textBoxY = 104 - blockHeight / 2 - spacing / 2;
             textBoxWidth = 170;

             if (cardInfo.companyName != null && !cardInfo.companyName.equalsIgnoreCase("")) {
                 int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, baseTextSize + 3, typeface, 2);

                 if (cardInfo.companyNameLink != null && !cardInfo.companyNameLink.equalsIgnoreCase("")) {
                     CardElement company = new CardElement();
                     // Measured width centres the hit area on x 85, the middle of the band that
                     // drawPage paints behind this text.
                     int w = measureTextWidth(cardInfo.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, baseTextSize + 3, typeface, textBoxWidth);

                     company.link = cardInfo.companyNameLink;
                     company.page = activePage;
                     company.x = (170 / 2) - w / 2;
                     company.y = textBottom;
                     company.width = w;
                     company.height = textBottom - textBoxY;
                     details.put("CompanyName_pag2", company);
                 }

                 // Same gap as was counted into blockHeight after the company name.
                 textBoxY = textBottom + spacing;
             }

             if (cardInfo.tagLine != null && !cardInfo.tagLine.equalsIgnoreCase("")) {
                 // Starts below the company name, or at the block's top when there is no company
                 // name.
                 int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardInfo.tagLine.toUpperCase(), palette[5], Paint.Align.CENTER, baseTextSize - 5, typeface, 2);
                 if (cardInfo.tagLineLink != null && !cardInfo.tagLineLink.equalsIgnoreCase("")) {
                     CardElement tagline = new CardElement();
                     int w = measureTextWidth(cardInfo.tagLine.toUpperCase(), palette[5], Paint.Align.CENTER, baseTextSize - 5, typeface, textBoxWidth);

                     tagline.link = cardInfo.tagLineLink;
                     tagline.page = activePage;
                     tagline.x = (170 / 2) - w / 2;
                     tagline.y = textBottom;
                     tagline.width = w;
                     tagline.height = textBottom - textBoxY;
                     details.put("Tagline_pag2", tagline);
                 }
             }
         }

         /**********************************************************************************************************************************************************************************
          ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
          -------------------------------------------------------------------------------------EXPORTING CARD ELEMENTS----------------------------------------------------------------------
          ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
          **********************************************************************************************************************************************************************************/

         export("Horizontal", details);

         // Measures the layout and placement work from after palette setup through export, logged
         // under the details tag.
         renderElapsedMillis = (System.currentTimeMillis() - renderStartMillis);
         TemplateHelpers.logElapsed(new StringBuilder(), renderElapsedMillis, "", "Template________Details");
         return template;
     }
}
