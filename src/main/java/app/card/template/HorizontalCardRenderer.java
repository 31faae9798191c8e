/*
 * Renders a horizontal business card on a 340 by 208 canvas, for pages 1 and 2. drawPage(int)
 * paints the decorative background of one page. The five-argument drawPage reads CardData from the
 * request and lays out the profile photo, name, designation, three contact rows with icons, and
 * the company name with its tag line, using the inherited text, bitmap and shape helpers. Layout
 * is carried in shared fields: textBoxX, textBoxY and textBoxWidth are set before each group, and
 * the bottom y returned by addText becomes the start of the next line. Each item with a non-empty
 * link adds a CardElement rectangle to an ordered map, and export receives that map at the end.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

/**
 * Extends CardRenderer, which supplies paint, path, canvas, context, spacing, activePage, the
 * text-box fields and the drawing helpers used here; none of them are declared in this class.
 */
public final class HorizontalCardRenderer extends CardRenderer {
    /**
     * Set from renderRequest.data at the start of each full render; the cast throws
     * ClassCastException if the request carries another type.
     */
    public CardData cardData;
    /**
     * Seven colours indexed 0 to 6. Both drawPage methods index into it, so it must be assigned
     * before drawPage(int) runs, otherwise the first palette[0] read throws NullPointerException.
     */
    public int[] palette;
    /**
     * Bold variant of the Lato asset, shared by every text call in the layout.
     */
    public Typeface typeface;
    /**
     * Base value of 10 passed to the text helpers plus a per-item amount: 18 for the name, 10 for
     * the designation and contacts, 22 for the company and 12 for the tag line.
     */
    public int textOffset;

    /**
     * Paints the background for pageIndex 1 or 2 onto the inherited canvas; any other index gets
     * only the palette[0] fill. Both pages share the curved top-left corner, the tinted map and
     * the blurred diagonals, and differ only in the bar at the right edge. It reads spacing, which
     * the full render sets to 3; the coordinates quoted below assume that value.
     */
    @Override
    public final void drawPage(int pageIndex) {
        // paint is shared and may still hold a mask filter or stroke width from earlier drawing,
        // so it is reset first.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]);
        // Fixed card size, matching the 340 by 208 passed to init in the full render.
        canvas.drawRect(0f, 0f, 340f, 208f, paint);
        if (pageIndex == 1) {
            paint.setStrokeWidth(spacing / 4f);
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Outlines everything except a top-left corner: down the right edge, along the bottom,
            // up the left edge to y 83.2, then two quadratic curves bowing inward to (83.2, 83.2)
            // and up to (83.2, 0); close() returns along the top to (340, 0).
            path.reset();
            path.moveTo(340f, 0f);
            path.lineTo(340f, 208f);
            path.lineTo(0f, 208f);
            path.lineTo(0f, 83.2f);
            path.lineTo(0f, 83.2f);
            path.quadTo(10.4f, 66.56f, 83.2f, 83.2f);
            path.quadTo(66.56f, 10.4f, 83.2f, 0f);
            path.close();
            canvas.drawPath(path, paint);

            // The map is drawn over the palette[1] shape but before the corner fill, which hides
            // it inside the corner. mutate() gives this drawable its own state, so the colour
            // filter is not shared with other users of the same resource.
            Drawable drawable = context.getDrawable(R.drawable.world_map_horizontal);
            drawable.setBounds(0, 0, 340, 208);
            // SRC_IN keeps the map's alpha and replaces its colours with palette[6], which is
            // given in #AARRGGBB form and so draws partly transparent.
            drawable.mutate().setColorFilter(palette[6], PorterDuff.Mode.SRC_IN);
            drawable.draw(canvas);

            // Blurred diagonal along x + y = 93.6, with stroke 12 and blur radius 9. A two-point
            // path encloses no area, so only the stroke shows. It is drawn before the corner fill,
            // which then covers any part of it that lies inside the corner.
            paint.setColor(palette[3]);
            paint.setStrokeWidth(spacing * 4);
            paint.setMaskFilter(new BlurMaskFilter(spacing * 3, BlurMaskFilter.Blur.NORMAL));
            path.reset();
            path.moveTo(0f, 93.6f);
            path.lineTo(93.6f, 0f);
            path.close();
            canvas.drawPath(path, paint);

            // reset() is what removes the blur; without it the corner fill below would be blurred
            // too.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(spacing / 4f);
            paint.setColor(palette[2]);
            // The same two curves as the outline above, closed back to (0, 83.2), so the
            // palette[2] corner fills exactly the gap left by the palette[1] shape.
            path.reset();
            path.moveTo(0f, 83.2f);
            path.quadTo(10.4f, 66.56f, 83.2f, 83.2f);
            path.quadTo(66.56f, 10.4f, 83.2f, 0f);
            path.close();
            canvas.drawPath(path, paint);

            // Second blurred diagonal, stroke 3 and blur 7.5, drawn on top of the corner fill so
            // it stays visible inside it.
            paint.setColor(palette[3]);
            paint.setStrokeWidth(spacing);
            paint.setMaskFilter(new BlurMaskFilter(spacing * 5 / 2f, BlurMaskFilter.Blur.NORMAL));
            path.reset();
            path.moveTo(27.2f, 81.12f);
            path.lineTo(81.12f, 27.2f);
            path.close();
            canvas.drawPath(path, paint);

            // Resets again to drop the blur before the sharp-edged bar.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0f);

            // Bar flush with the right edge: with spacing 3 it spans x 310 to 340 and y 109.8 to
            // 139.8.
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(340f, 124.8f - spacing * 5);
            path.lineTo(340 - spacing * 10, 124.8f - spacing * 5);
            path.lineTo(340 - spacing * 10, 124.8f + spacing * 5);
            path.lineTo(340f, 124.8f + spacing * 5);
            path.close();
            canvas.drawPath(path, paint);

            // Blurred vertical line at x 319 from y 106.8 to 142.8, three units longer than the
            // bar at each end; the path is left open, so only its stroke draws.
            paint.setStrokeWidth(spacing);
            paint.setMaskFilter(new BlurMaskFilter(spacing * 2, BlurMaskFilter.Blur.NORMAL));
            paint.setColor(palette[3]);
            path.reset();
            path.moveTo(340 - spacing * 7, 124.8f - spacing * 6);
            path.lineTo(340 - spacing * 7, 124.8f + spacing * 6);
            canvas.drawPath(path, paint);

            // Leaves the shared paint without a mask filter for later drawing.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0f);
        }
        // Page 2 repeats page 1's outline, map, corner and diagonals; only the right-edge bar and
        // its lines differ.
        if (pageIndex == 2) {
            paint.setStrokeWidth(spacing / 4f);
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            path.reset();
            path.moveTo(340f, 0f);
            path.lineTo(340f, 208f);
            path.lineTo(0f, 208f);
            path.lineTo(0f, 83.2f);
            path.quadTo(10.4f, 66.56f, 83.2f, 83.2f);
            path.quadTo(66.56f, 10.4f, 83.2f, 0f);
            path.close();
            canvas.drawPath(path, paint);

            Drawable drawable = context.getDrawable(R.drawable.world_map_horizontal);
            drawable.setBounds(0, 0, 340, 208);
            drawable.mutate().setColorFilter(palette[6], PorterDuff.Mode.SRC_IN);
            drawable.draw(canvas);

            paint.setColor(palette[3]);
            paint.setStrokeWidth(spacing * 4);
            paint.setMaskFilter(new BlurMaskFilter(spacing * 3, BlurMaskFilter.Blur.NORMAL));
            path.reset();
            path.moveTo(0f, 93.6f);
            path.lineTo(93.6f, 0f);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(spacing / 4f);
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(0f, 83.2f);
            path.quadTo(10.4f, 66.56f, 83.2f, 83.2f);
            path.quadTo(66.56f, 10.4f, 83.2f, 0f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(palette[3]);
            paint.setStrokeWidth(spacing);
            paint.setMaskFilter(new BlurMaskFilter(spacing * 5 / 2f, BlurMaskFilter.Blur.NORMAL));
            path.reset();
            path.moveTo(27.2f, 81.12f);
            path.lineTo(81.12f, 27.2f);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0f);

            // Wider and lower bar: x 265 to 340, y 130.6 to 160.6 with spacing 3.
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(340f, 145.6f - spacing * 5);
            path.lineTo(340 - spacing * 25, 145.6f - spacing * 5);
            path.lineTo(340 - spacing * 25, 145.6f + spacing * 5);
            path.lineTo(340f, 145.6f + spacing * 5);
            path.close();
            canvas.drawPath(path, paint);

            // Blur radius here is 9, against page 1's 6. The two lines, at x 319 and x 280, both
            // run from y 127.6 to 163.6 over the bar.
            paint.setStrokeWidth(spacing);
            paint.setMaskFilter(new BlurMaskFilter(spacing * 3, BlurMaskFilter.Blur.NORMAL));
            paint.setColor(palette[3]);
            path.reset();
            path.moveTo(340 - spacing * 7, 145.6f - spacing * 6);
            path.lineTo(340 - spacing * 7, 145.6f + spacing * 6);
            canvas.drawPath(path, paint);

            // Reuses the blurred paint from the previous line, so no reset is needed between the
            // two strokes.
            path.reset();
            path.moveTo(340 - spacing * 20, 145.6f - spacing * 6);
            path.lineTo(340 - spacing * 20, 145.6f + spacing * 6);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0f);
        }
    }

    /**
     * Lays out the whole card and returns the bitmap obtained from init. textBoxX, textBoxY and
     * textBoxWidth are overwritten group by group and read by the helpers, so each assignment must
     * come before the calls that use it. Element rectangles use the left edge for x and the bottom
     * edge for y.
     */
    public final Bitmap drawPage(Context context, Activity activity, boolean isThumbnail, boolean translateCanvas, RenderRequest renderRequest) {
        Bitmap canvasBitmap = init(context, isThumbnail, translateCanvas, 340, 208);
        cardData = (CardData) renderRequest.data;
        // spacing 3 drives every offset below; for example spacing * 7 = 21, and spacing / 3 = 1
        // in integer arithmetic.
        spacing = 3;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;

        textOffset = 10;

        // Index roles: 0 page fill, 1 outline and icon glyph, 2 corner, bars and icon squares, 3
        // blurred lines, 4 secondary text, 5 name and company, 6 map tint.
        palette = new int[]{Color.parseColor("#44342d"), Color.parseColor("#2d201d"), Color.parseColor("#e9cf6f"), Color.parseColor("#000000"), Color.parseColor("#ab9e7a"), Color.parseColor("#dcc689"), Color.parseColor("#6044342d")};
        Typeface rawTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(rawTypeface, Typeface.BOLD);
        System.currentTimeMillis();
        // Page value at the start; the currentRow checks below are seeded from it.
        int rowBefore = activePage;
        // LinkedHashMap keeps insertion order, so export receives the links in layout order. Every
        // key used here is distinct, so no entry overwrites another.
        LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<>();
        Bitmap bitmap = null;
        CardElement element = null;

        // Half the photo's side: 33, giving a 66-unit square.
        int size = spacing * 11;

        bitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);

        bitmap = cropRect(bitmap, 0);
        BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);
        // Square centred at (54, 154): x 21 to 87, y 121 to 187.
        bd.setBounds(54 - size, 154 - size, 54 + size, 154 + size);
        addBitmap(bd);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            element = new CardElement();
            element.link = cardData.profilePhotoPathLink;
            element.page = activePage;
            // x is the left edge 21 and y the bottom edge 187, the same convention the text links
            // use.
            element.x = (54 - size);
            element.y = (154 + size);
            element.width = (spacing * 22);
            element.height = (spacing * 22);
            cardElements.put("Profile_Page" + 1, element);
        }
        // Both branches yield activePage's current value, as do the repeats of this line below.
        int currentRow = (rowBefore == activePage) ? rowBefore : activePage;
        int nameHeight = 0;
        int nameWidth = 0;
        // The name block starts at y 18. nameHeight is preset to the same value, so the
        // designation still has a start when the name is empty.
        textBoxY = spacing * 6;
        nameHeight = textBoxY;
        textBoxX = 112;
        // Right-aligned text ends at textBoxX + textBoxWidth = 288. The subtitle x below relies on
        // that edge.
        textBoxWidth = 176;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textBoxY = spacing * 6;
            // addText's result is used as the bottom y of the drawn text: element.y equals it and
            // element.height is it minus textBoxY. If the name is empty, nameHeight stays 18.
            nameHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[5], Paint.Align.RIGHT, textOffset + 8, typeface, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // Measured with the same text, size and width as addText, so the link box matches
                // the drawn width.
                nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[5], Paint.Align.RIGHT, textOffset + 8, typeface, textBoxWidth);
                element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                // Right-aligned text ends at 288, so its left edge is 288 minus its width; a width
                // of 100 gives 188.
                element.x = (textBoxX + textBoxWidth - nameWidth);
                // Simplifies to nameHeight, the bottom of the name.
                element.y = (textBoxY + (nameHeight - textBoxY));
                element.width = nameWidth;
                element.height = (nameHeight - textBoxY);
                cardElements.put("Name_Page" + 1, element);
            }
        }
        currentRow = (currentRow == activePage) ? currentRow : activePage;
        int designationHeight = 0;
        int designationWidth = 0;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // One unit below the name's bottom, since 3 / 3 = 1 in integer division.
            textBoxY = nameHeight + spacing / 3;
            designationHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[4], Paint.Align.RIGHT, textOffset, typeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                designationWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[4], Paint.Align.RIGHT, textOffset, typeface, textBoxWidth);
                element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = (textBoxX + textBoxWidth - designationWidth);
                element.y = (textBoxY + (designationHeight - textBoxY));
                element.width = designationWidth;
                element.height = (designationHeight - textBoxY);
                cardElements.put("Designation_Page" + 1, element);
            }
        }

        // The first pass only measures the three contact lines to get the block height; the second
        // pass draws them downward from a top placed so the block ends near the bottom edge.
        int itemHeight = 0;
        textBoxWidth = 149;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            itemHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.RIGHT, textOffset, typeface, 2);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.RIGHT, textOffset, typeface, 2);
            // addSpacedHeight folds each further measured height into the running total, with
            // spacing and 3 as its spacing arguments.
            itemHeight = TemplateHelpers.addSpacedHeight(spacing, 3, emailHeight, itemHeight);
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.RIGHT, textOffset, typeface, 2);
            itemHeight = TemplateHelpers.addSpacedHeight(spacing, 3, addressHeight, itemHeight);
        }
        currentRow = (currentRow == activePage) ? currentRow : activePage;
        // iconMargin ends as 9 + 1 = 10, the half-size of each icon square.
        int iconMargin = spacing * 3;

        iconMargin += spacing / 2;
        textBoxX = 112;
        int maxHeight = 0;
        // Anchors the contact block to the bottom: an itemHeight of 60 starts the block at 208 -
        // 21 - 60 = 127.
        textBoxY = 208 - spacing * 7 - itemHeight;
        // If no number is drawn, maxHeight keeps the block top, so the email starts spacing * 3 =
        // 9 below it.
        maxHeight = textBoxY;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // maxHeight briefly holds the measured height, used only to centre the icon on the
            // text; the next addText overwrites it with the bottom y.
            maxHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textOffset, typeface, 2);
            // Icon centre x = 112 + 149 + 20 = 281, so its 20-unit square spans 271 to 291, ten
            // units right of the text's right edge at 261.
            addIconEntry(textBoxX + textBoxWidth + iconMargin * 2, textBoxY + (maxHeight / 2), iconMargin, R.drawable.new_phone, "Phone_Icons_Page" + 1, cardData.contactNumberLink, cardElements);
            maxHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.RIGHT, textOffset, typeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, palette[4], Paint.Align.RIGHT, textOffset, typeface, textBoxWidth);
                element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = activePage;
                element.x = (textBoxX + textBoxWidth - textWidth);
                element.y = (textBoxY + (maxHeight - textBoxY));
                element.width = textWidth;
                element.height = (maxHeight - textBoxY);
                cardElements.put("Contact_Page" + 1, element);
            }
        }
        currentRow = (currentRow == activePage) ? currentRow : activePage;
        int rectHeight = 0;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // Each row starts 9 below the previous row's bottom.
            textBoxY = maxHeight + spacing * 3;
            rectHeight = measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.RIGHT, textOffset, typeface, 2);
            addIconEntry(textBoxX + textBoxWidth + iconMargin * 2, textBoxY + (rectHeight / 2), iconMargin, R.drawable.new_email, "Email_Icons_Page" + 1, cardData.emailLink, cardElements);
            // maxHeight carries this row's bottom to the address row.
            maxHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[4], Paint.Align.RIGHT, textOffset, typeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, palette[4], Paint.Align.RIGHT, textOffset, typeface, textBoxWidth);
                element = new CardElement();
                element.link = cardData.emailLink;
                element.page = activePage;
                element.x = (textBoxX + textBoxWidth - textWidth);
                element.y = (textBoxY + (maxHeight - textBoxY));
                element.width = textWidth;
                element.height = (maxHeight - textBoxY);
                cardElements.put("Email_Page" + 1, element);
            }
        }
        currentRow = (currentRow == activePage) ? currentRow : activePage;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBoxY = maxHeight + spacing * 3;
            rectHeight = measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.RIGHT, textOffset, typeface, 2);
            addIconEntry(textBoxX + textBoxWidth + iconMargin * 2, textBoxY + (rectHeight / 2), iconMargin, R.drawable.new_location, "Address_Icons_Page" + 1, cardData.addressLink, cardElements);
            // rectHeight first holds the measured height for the icon, then the address bottom y.
            rectHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[4], Paint.Align.RIGHT, textOffset, typeface, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, palette[4], Paint.Align.RIGHT, textOffset, typeface, textBoxWidth);
                element = new CardElement();
                element.link = cardData.addressLink;
                element.page = activePage;
                element.x = (textBoxX + textBoxWidth - textWidth);
                element.y = (textBoxY + (rectHeight - textBoxY));
                element.width = textWidth;
                element.height = (rectHeight - textBoxY);
                cardElements.put("Address_Page" + 1, element);
            }
        }
        // activePage rises by one only if it still equals the value read into currentRow after the
        // contact rows; the company and tag links below are then tagged with the new page.
        activePage = (currentRow == activePage) ? activePage + 1 : activePage;
        itemHeight = 0;
        // Company block: width 153 starting at x 88.
        textBoxWidth = 153;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Uses size 22 with 3 as the last argument, while the tag uses 12 and 2. These match
            // the addText calls below, so the measured height agrees with what is drawn.
            itemHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, textOffset + 12, typeface, 3);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int tagHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[4], Paint.Align.CENTER, textOffset + 2, typeface, 2);
            itemHeight = TemplateHelpers.addSpacedHeight(spacing, 3, tagHeight, itemHeight);
        }

        int idCardNumberDateHeight = 0;
        textBoxX = 88;
        // The company and tag block ends at y 176. Centred text is placed around textBoxX +
        // textBoxWidth / 2 = 88 + 76 = 164.
        textBoxY = 176 - itemHeight;
        // Preset so the tag line starts one unit below the block top when there is no company
        // name.
        idCardNumberDateHeight = textBoxY;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            idCardNumberDateHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, textOffset + 12, typeface, 3);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, textOffset + 12, typeface, textBoxWidth);
                element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                // Left edge of centred text: a textWidth of 100 gives 88 + 76 - 50 = 114; both
                // divisions truncate.
                element.x = (textBoxX + textBoxWidth / 2 - textWidth / 2);
                element.y = (textBoxY + (idCardNumberDateHeight - textBoxY));
                element.width = textWidth;
                element.height = (idCardNumberDateHeight - textBoxY);
                cardElements.put("Company_Page" + 2, element);
            }
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // One unit below the company's bottom y.
            textBoxY = idCardNumberDateHeight + spacing / 3;
            rectHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[4], Paint.Align.CENTER, textOffset + 2, typeface, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[4], Paint.Align.CENTER, textOffset + 2, typeface, textBoxWidth);
                element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = (textBoxX + textBoxWidth / 2 - textWidth / 2);
                element.y = (textBoxY + (rectHeight - textBoxY));
                element.width = textWidth;
                element.height = (rectHeight - textBoxY);
                cardElements.put("Tag_Page" + 2, element);
            }
        }
        // Hands the collected link rectangles to the base class under the template name.
        export("Horizontal", cardElements);
        return canvasBitmap;
    }

    /**
     * Draws a contact icon: a palette[2] square of side 2 * small centred on (x, distanceFromTop),
     * with the imageId glyph in palette[1] over it. It records a link element for note only when
     * note is non-empty, tagged with the shared activePage.
     */
    public final void addIconEntry(int x, int distanceFromTop, int small, int imageId, String tag, String note, LinkedHashMap<String, CardElement> cardElements) {
        CardElement element;
        addRect(x - small, distanceFromTop - small, x + small, distanceFromTop + small, palette[2], Paint.Style.FILL_AND_STROKE, 0f);
        // Glyph size argument is small - small / 3; with small 10 that is 10 - 3 = 7.
        addDrawable(x, distanceFromTop, small - small / 3, imageId, palette[1], Paint.Style.STROKE);
        if (note != null && !note.equalsIgnoreCase("")) {
            element = new CardElement();
            element.link = note;
            element.page = activePage;
            // The same box as the square: left edge x - small, bottom edge distanceFromTop +
            // small, 2 * small each way.
            element.x = (x - small);
            element.y = (distanceFromTop + small);
            element.width = small * 2;
            element.height = small * 2;
            // put replaces any earlier element with the same tag; the callers here pass distinct
            // tags.
            cardElements.put(tag, element);
        }
    }
}
