/*
 * Lays out a 340 by 208 horizontal business card across two pages. renderCard sets the shared
 * spacing, margin and text-box fields, an eight-colour palette and fonts. It then places the
 * profile photo, name, designation and up to four icon-and-text detail rows, advances activePage,
 * and places the logo, company name and tagline, storing a CardElement for each item that has a
 * non-empty link. drawIconRow draws each detail badge, may itself advance activePage, and returns
 * the y that the row's text is centred on. drawPage paints the background and the fixed polygon
 * decoration for page 1 or page 2, reading palette, which renderCard assigns.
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

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

public final class HorizontalCardTemplate5 extends CardRenderer {

    /**
     * Card content cast from the RenderRequest in renderCard; every text, image path and link
     * below is read from it, and null or empty strings are skipped.
     */
    public CardData cardData;
    /**
     * Eight colours indexed 0 to 7 by both drawPage and renderCard; index 0 fills the background
     * and also tints the detail icons drawn on their index 7 circles.
     */
    public int[] palette;
    public Typeface regularFont;
    public Typeface boldFont;
    /**
     * Shared by the profile photo (spacing * 9 = 27) and the logo (spacing * 11 = 33); the company
     * name position reads it after the logo sets it, so that order must stay.
     */
    public int imageRadius;
    /**
     * Running layout values: textBottom holds the value returned by the last addText call,
     * textSize is the base size 12 that each text offsets, and iconX is the top y given to a
     * detail row's text.
     */
    public int textBottom, textSize, iconX;

    @Override
    public final void drawPage(int page) {
        Paint p = paint;
        // The rect is reset to the full card, so the fill below covers the whole page for any page
        // number; pages other than 1 and 2 get only this background.
        RectF rect = TemplateHelpers.styledRect(p, Paint.Style.FILL);
        int w = 340, h = 208;
        rect.set(0, 0, w, h);

        // For background
        p.setColor(palette[0]);
        canvas.drawRect(rect, p);

        if (page == 1) {
            // First color sub div
            p.setStrokeWidth(0F);
            p.setColor(palette[3]);
            p.setStyle(Paint.Style.FILL_AND_STROKE);
            // Triangle along the top right corner, from x 265.2 to the right edge and down to y
            // 104, half the card height.
            path.reset();
            path.moveTo(340F, 0F);
            path.lineTo(265.2F, 0F);
            path.lineTo(340F, 104F);
            path.close();
            canvas.drawPath(path, p);

            // Second color sub div
            {
                // These first two strips still use palette[3], set for the triangle above; the
                // colour only changes at palette[2] below.
                path.reset();
                path.moveTo(295.8F, 156F);
                path.lineTo(340F, 208F);
                path.lineTo(340F, 187.2F);
                path.lineTo(312.8F, 156F);
                path.close();
                canvas.drawPath(path, p);

                path.reset();
                path.moveTo(231.2F, 156F);
                path.lineTo(275.4F, 208F);
                path.lineTo(295.8F, 208F);
                path.lineTo(251.6F, 156F);
                path.close();
                canvas.drawPath(path, p);

                // Drawn after the strips, this quad overlaps the second strip between x 231.2 and
                // 295.8 and paints over part of it, so reordering would change which colour shows.
                p.setColor(palette[2]);
                path.reset();
                path.moveTo(251.6F, 156F);
                path.lineTo(231.2F, 189.28F);
                path.lineTo(244.8F, 208F);
                path.lineTo(295.8F, 208F);
                path.lineTo(251.6F, 156F);
                path.close();
                canvas.drawPath(path, p);

                // Closing back to 275.4,208 gives a triangle laid over the lower left of the
                // previous shape.
                p.setColor(palette[1]);
                path.reset();
                path.moveTo(275.4F, 208F);
                path.lineTo(244.8F, 208F);
                path.lineTo(231.2F, 189.28F);
                path.lineTo(242.37624F, 170.56F);
                path.close();
                canvas.drawPath(path, p);
            }

            // Downward triangle on the top edge between x 153 and 255, with its apex at
            // 197.2,93.6.
            p.setColor(palette[6]);
            path.reset();
            path.moveTo(153, 0);
            path.lineTo(197.2F, 93.6F);
            path.lineTo(255F, 0);
            path.close();
            canvas.drawPath(path, p);

            // Wave design
            {
                p.setColor(palette[3]);
                path.reset();
                {
                    // With spacing set to 3 in renderCard the shift is 24, so this shape spans x
                    // 194 to 251.8; changing spacing moves the wave sideways but not the triangles
                    // around it.
                    final float offsetX = spacing * 8;
                    path.moveTo(offsetX + 190.4F, 0F);
                    path.lineTo(offsetX + 170F, 18.72F);
                    path.lineTo(offsetX + 180.2F, 37.44F);
                    path.lineTo(offsetX + 207.4F, 10.4F);
                    path.lineTo(offsetX + 221F, 31.2F);
                    path.lineTo(offsetX + 227.8F, 20.8F);
                    path.lineTo(offsetX + 214.2F, 0F);

                    path.close();
                    canvas.drawPath(path, p);
                }

                {
                    p.setColor(palette[2]);
                    path.reset();
                    {
                        // Same 24 shift as the wave, which keeps this small triangle in the wave's
                        // notch at 207.4,10.4, between x 200.6 and 214.2 on the top edge.
                        final float offsetX = spacing * 8;
                        path.moveTo(offsetX + 214.2F, 0F);
                        path.lineTo(offsetX + 207.4F, 10.4F);
                        path.lineTo(offsetX + 200.6F, 0F);
                        path.close();
                        canvas.drawPath(path, p);
                    }
                }
            }
        }

        if (page == 2) {
            // Polygon 1
            {
                // Every fill on this page gets a stroke of spacing / 3 (1.0 with spacing 3), which
                // widens each shape slightly, unlike page 1, where the width is zero.
                p.setStrokeWidth(spacing / 3F);
                p.setColor(palette[1]);
                p.setStyle(Paint.Style.FILL_AND_STROKE);
                path.reset();
                // Three nested triangles in the bottom right corner, with tops at y 52, 97.76 and
                // 153.92; each later one is smaller and painted over the one before, so the order
                // sets the layering.
                path.moveTo(340F, 52F);
                path.lineTo(255F, 208F);
                path.lineTo(340F, 208F);
                path.close();
                canvas.drawPath(path, p);

                {
                    p.setColor(palette[2]);
                    path.reset();
                    path.moveTo(340F, 97.76F);
                    path.lineTo(278.8F, 208F);
                    path.lineTo(340F, 208F);
                    path.close();
                    canvas.drawPath(path, p);

                    p.setColor(palette[3]);
                    path.reset();
                    path.moveTo(340F, 153.92F);
                    path.lineTo(312.8F, 208F);
                    path.lineTo(340F, 208F);
                    path.close();
                    canvas.drawPath(path, p);
                }

                {
                    p.setColor(palette[4]);
                    path.reset();
                    // Diagonal band on the left, from the bar at y 20.8 down to x 129.2 on the
                    // bottom edge.
                    path.moveTo(0F, 20.8F);
                    path.lineTo(34F, 20.8F);
                    path.lineTo(129.2F, 208F);
                    path.lineTo(0F, 208F);
                    path.close();
                    canvas.drawPath(path, p);

                    p.setColor(palette[2]);
                    path.reset();
                    path.moveTo(0F, 20.8F);
                    path.lineTo(13.6F, 20.8F);
                    path.lineTo(91.8F, 178.88F);
                    path.lineTo(81.6F, 193.44F);
                    path.lineTo(88.4F, 208F);
                    path.lineTo(71.4F, 208F);
                    path.lineTo(81.6F, 193.44F);
                    path.lineTo(54.4F, 193.44F);
                    path.lineTo(10.2F, 104F);
                    path.lineTo(0F, 104F);
                    path.close();
                    canvas.drawPath(path, p);

                    // No path is drawn with this colour here; it carries into the next block,
                    // whose first shape is filled in palette[3].
                    p.setColor(palette[3]);
                    path.reset();
                }

                {
                    path.reset();
                    path.moveTo(0F, 20.8F);
                    path.lineTo(34F, 20.8F);
                    path.lineTo(105.4F, 162.24F);
                    path.lineTo(91.8F, 178.88F);
                    path.lineTo(81.6F, 156F);
                    path.lineTo(54.4F, 193.44F);
                    path.lineTo(40.396038F, 164.32F);
                    path.lineTo(68F, 131.04F);
                    path.lineTo(13.6F, 20.8F);

                    path.close();
                    canvas.drawPath(path, p);

                    p.setColor(palette[1]);
                    path.reset();
                    path.moveTo(81.6F, 193.44F);
                    path.lineTo(71.4F, 208F);
                    path.lineTo(61.2F, 208F);
                    path.lineTo(54.4F, 193.44F);
                    path.close();
                    canvas.drawPath(path, p);

                    p.setColor(palette[4]);
                    path.reset();
                    // Upward triangle and, 2.08 below it, a downward triangle in palette[7], both
                    // around x 81.6.
                    path.moveTo(81.6F, 112.32F);
                    path.lineTo(61.2F, 139.36F);
                    path.lineTo(95.2F, 139.36F);
                    path.close();
                    canvas.drawPath(path, p);

                    p.setColor(palette[7]);
                    path.reset();
                    path.moveTo(95.2F, 141.44F);
                    path.lineTo(81.6F, 158.08F);
                    path.lineTo(71.4F, 141.44F);
                    path.close();
                    canvas.drawPath(path, p);

                    p.setColor(palette[5]);
                    path.reset();
                    // Wide band from the top edge down to y 139.36, between x 95.2 and 333.2; it
                    // covers the area where renderCard centres the logo at 183,70.
                    path.moveTo(163.2F, 0F);
                    path.lineTo(95.2F, 139.36F);
                    path.lineTo(255F, 139.36F);
                    path.lineTo(333.2F, 0F);
                    path.close();
                    canvas.drawPath(path, p);

                    p.setColor(palette[3]);
                    path.reset();
                    // Small top right corner triangle, drawn last so it sits over the band's right
                    // end at 333.2.
                    path.moveTo(340F, 0F);
                    path.lineTo(323F, 0F);
                    path.lineTo(340F, 27.04F);
                    path.close();
                    canvas.drawPath(path, p);
                }
            }
        }
    }

    // Draws the icon badge of a detail row and returns the y position of its centre
    public final int drawIconRow(int top, int radius, int resourceId, LinkedHashMap<String, CardElement> element, String name, String value) {
        // Bottom of the row: top plus radius plus a quarter of the radius in integer division.
        // With the radius 5 that renderCard passes, 5/4 is 1, so top 17 gives 23. With margin 1
        // the bound is 339, and the detail rows use tops 17, 42, 67 and 92, which stay below it.
        int rowEnd = radius / 4 + (top + radius);
        int rowY = margin;
        // The bound is 340 minus the margin. Once the row reaches it, activePage++ moves later elements
        // to the next page and the row starts at the margin.
        if (rowEnd >= 340 - rowY) {
            // Out of space: restart at the margin on the next page
            activePage++;
        } else {
            // Normal case: the row keeps the requested top, and the badge centre is placed 87
            // below it.
            rowY = top;
        }
        // Shape at the left edge, from x 0 to 34, with points 83.2 to 118.56 below rowY; for rowY
        // 17 that is y 100.2 to 135.56, around the badge centre at 104.
        Path iconPath = TemplateHelpers.newPath();
        float offsetY = rowY;
        iconPath.moveTo(0F, 104F + offsetY);
        iconPath.lineTo(0F, 108.16F + offsetY);
        float lowY = 118.56F + offsetY;
        iconPath.lineTo(0F, lowY);
        iconPath.lineTo(0F, lowY);
        iconPath.lineTo(34F, 89.44F + offsetY);
        iconPath.lineTo(27.2F, offsetY + 83.2F);
        iconPath.close();
        Paint.Style style = Paint.Style.FILL_AND_STROKE;
        // Added with palette[3] and corners rounded by a radius of spacing / 2 (1.5 with spacing
        // 3); the last two arguments are passed as null.
        addPath(iconPath, palette[3], style, 0F, new CornerPathEffect(spacing / 2F), null, null);
        // Moves from the row's top to the badge centre. With top 17 the centre is 104, and since
        // renderCard subtracts 62 before each call, consecutive rows end up 87 - 62 = 25 apart:
        // 104, 129, 154, 179.
        rowY += 87;
        // Filled circle in palette[7] behind the icon drawable; both are centred at x 30 with the
        // same radius.
        addCircle(30, rowY, radius, palette[7], style, 0F);
        addDrawable(30, rowY, radius, resourceId, palette[0], Paint.Style.STROKE);
        // A link area is stored only for a non-null, non-empty value; x is the circle's left edge
        // and y its bottom edge (rowY + radius), the same way every other element in this class
        // stores y.
        if (value != null && !value.equalsIgnoreCase("")) {
            CardElement elemData = new CardElement();
            elemData.link = value;
            // Read after any increment above, so an overflowed row's link is recorded on the new
            // page.
            elemData.page = activePage;
            elemData.x = 30 - radius;
            elemData.y = rowY + radius;
            elemData.width = elemData.height = radius * 2;
            // A repeated name replaces the earlier entry in the map.
            element.put(name, elemData);
        }
        // The caller centres its text on this y and passes it back, minus 62, as the next row's
        // top.
        return rowY;
    }

    public final Bitmap renderCard(Context context, Activity activity, boolean isImage, boolean isEditable, RenderRequest renderRequest) {
        // Creates the 340 by 208 output; every coordinate below is in this space, and this same
        // bitmap is returned at the end.
        Bitmap image = init(context, isImage, isEditable, 340, 208);
        // Unchecked cast: renderRequest.data must hold a CardData, or a ClassCastException is
        // thrown here.
        cardData = (CardData) renderRequest.data;
        // Shared layout fields that drawPage and drawIconRow also read: spacing 3 gives the wave
        // shift of 24, the profile radius 27 and the logo radius 33, and margin 1 puts
        // drawIconRow's bound at 339.
        spacing = 3;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 3 * 4;
        textBoxWidth = 0;
        textSize = 3 * 4;
        palette = new int[]{
                Color.parseColor("#282425"), Color.parseColor("#e4737a"), Color.parseColor("#ffc711"),
                Color.parseColor("#74cdc1"), Color.parseColor("#3a2124"), Color.parseColor("#342c21"),
                Color.parseColor("#252c2e"), Color.parseColor("#e0e0a7")
        };
        // The regular face is loaded from the app's assets; the bold face comes from
        // Typeface.create with the family name String.valueOf(0) and the BOLD style.
        regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        boldFont = Typeface.create(String.valueOf(0), Typeface.BOLD);

        // Snapshot of the page number. Each check below re-syncs it after a section, so the test
        // after the address row can tell whether a row already moved to a new page.
        int matchTemplate = activePage;
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();

        // Profile page 1
        {
            // Profile photo: a backing circle in palette[0] with radius 27 at 265,104, then the
            // cropped picture set to the 54 by 54 square around the same centre, x 238 to 292 and
            // y 77 to 131.
            imageRadius = spacing * 9;
            int pg1x = 265, pg1y = 104;
            addCircle(pg1x, pg1y, imageRadius, palette[0], Paint.Style.FILL, 0F);

            Bitmap picBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), picBitmap);
            bitmapDrawable.setBounds(pg1x - imageRadius, pg1y - imageRadius, pg1x + imageRadius, pg1y + imageRadius);
            addBitmap(bitmapDrawable);
            // The link area is stored only when the link is non-empty; its x is the left edge 238
            // and its y the bottom edge 131.
            if (!(cardData.profilePhotoPathLink == null || cardData.profilePhotoPathLink.equalsIgnoreCase(""))) {
                CardElement elemData = new CardElement();
                elemData.link = cardData.profilePhotoPathLink;
                elemData.page = activePage;
                elemData.x = pg1x - imageRadius;
                elemData.y = pg1y + imageRadius;
                elemData.width = elemData.height = imageRadius * 2;
                elementMap.put("Profile_Page1", elemData);
            }
        }

        if (matchTemplate != activePage) {
            matchTemplate = activePage;
        }

        // Name
        textBoxX = left;
        // The name box spans x 12 to 192 from y 24; textBottom starts at 24, so an empty name
        // still leaves the designation just below y 24.
        textBoxY = 24;
        textBoxWidth = 180;
        textBottom = textBoxY;
        if (!(cardData.fullName == null || cardData.fullName.equalsIgnoreCase(""))) {
            // Uppercased, centred and in bold at textSize + 4 (16); the value returned is kept as
            // textBottom, which sets both the link height and where the designation starts.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[3], Paint.Align.CENTER, textSize + 4, boldFont, 2);

            if (!(cardData.fullNameLink == null || cardData.fullNameLink.equalsIgnoreCase(""))) {
                // Measured on the same uppercased string, size and font as drawn, so the link box
                // fits the text; centring gives x = 12 + 90 - width / 2, so a 100-wide name starts
                // at x 52.
                int txtWid = (measureTextWidth(cardData.fullName.toUpperCase(), palette[3], Paint.Align.CENTER, textSize + 4, boldFont, textBoxWidth));
                CardElement elemData = new CardElement();
                elemData.link = cardData.fullNameLink;
                elemData.page = activePage;
                elemData.x = textBoxX + (textBoxWidth / 2) - (txtWid / 2);
                // This reduces to textBottom, and the height below is the drawn text's height.
                elemData.y = textBoxY + (textBottom - textBoxY);
                elemData.width = txtWid;
                elemData.height = (textBottom - textBoxY);
                elementMap.put("Name", elemData);
            }
        }

        if (matchTemplate != activePage) {
            matchTemplate = activePage;
        }

        // Designation
        textBoxY = textBottom + (spacing / 2);
        if (!(cardData.designation == null || cardData.designation.equalsIgnoreCase(""))) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[7], Paint.Align.CENTER, textSize - 1, regularFont, 2);

            if (!(cardData.designationLink == null || cardData.designationLink.equalsIgnoreCase(""))) {
                int txtWid = (measureTextWidth(cardData.designation.toUpperCase(), palette[7], Paint.Align.CENTER, textSize - 1, regularFont, textBoxWidth));
                CardElement elemData = new CardElement();
                elemData.link = cardData.designationLink;
                elemData.page = activePage;
                elemData.x = textBoxX + (textBoxWidth / 2) - (txtWid / 2);
                elemData.y = textBoxY + (textBottom - textBoxY);
                elemData.width = txtWid;
                elemData.height = (textBottom - textBoxY);
                elementMap.put("Designation", elemData);
            }
        }

        if (matchTemplate != activePage) {
            matchTemplate = activePage;
        }

        // Details
        textBoxX = (left * 4) - (spacing * 2);
        // Each detail call passes a radius of 10 - 6 + 3 / 3 = 5 and a top of textBoxY - 62, so
        // the first row starts from 79 - 62 = 17.
        int updatedMargin = 79, rowHeight = 10, midSpace = spacing * 2, distanceRem = 62;
        textBoxY = updatedMargin;
        textBoxWidth = 146;

        // Contact
        if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
            // The height is measured first because it is needed to centre the text on the badge
            // centre that drawIconRow returns.
            int txtHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[7], Paint.Align.LEFT, textSize - 3, regularFont, 2);
            // textBoxY becomes the returned badge centre, 104 for a first row, and is the base for
            // the next row's top.
            textBoxY = drawIconRow(textBoxY - distanceRem, rowHeight - (midSpace / 1) + (spacing / 3), R.drawable.new_phone, elementMap, "Contact_icon_Page1", cardData.contactNumberLink);

            // Top y of the text: the badge centre minus half the text height minus 1; a 12-high
            // text at centre 104 starts at 97. This value, not textBoxY, is passed as the text's
            // y.
            iconX = (textBoxY - (txtHeight / 2) - spacing / 3);
            textBottom = addText(textBoxX, iconX, textBoxWidth, cardData.contactNumber, palette[7], Paint.Align.LEFT, textSize - 3, regularFont, 2);

            if (!(cardData.contactNumberLink == null || cardData.contactNumberLink.equalsIgnoreCase(""))) {
                int txtWid = (measureTextWidth(cardData.contactNumber, palette[7], Paint.Align.LEFT, textSize - 3, regularFont, textBoxWidth));
                CardElement elemData = new CardElement();
                elemData.link = cardData.contactNumberLink;
                elemData.page = activePage;
                // The text is left-aligned, so the link box starts at the box's x of 42 and ends
                // at the measured width.
                elemData.x = textBoxX;
                elemData.y = iconX + (textBottom - iconX);
                elemData.width = txtWid;
                elemData.height = (textBottom - iconX);
                elementMap.put("Contact", elemData);
            }
        }
        // Re-sync in case drawIconRow advanced activePage.
        if (matchTemplate != activePage) {
            matchTemplate = activePage;
        }

        // Email Id
        if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
            int txtHeight = measureTextHeight(textBoxWidth, cardData.email, palette[7], Paint.Align.LEFT, textSize - 3, regularFont, 2);
            textBoxY = drawIconRow(textBoxY - distanceRem, rowHeight - (midSpace / 1) + (spacing / 3), R.drawable.new_email, elementMap, "Email_icon_Page1", cardData.emailLink);

            iconX = (textBoxY - (txtHeight / 2) - spacing / 3);
            textBottom = addText(textBoxX, iconX, textBoxWidth, cardData.email, palette[7], Paint.Align.LEFT, textSize - 3, regularFont, 2);

            if (!(cardData.emailLink == null || cardData.emailLink.equalsIgnoreCase(""))) {
                int txtWid = (measureTextWidth(cardData.email, palette[7], Paint.Align.LEFT, textSize - 3, regularFont, textBoxWidth));
                CardElement elemData = new CardElement();
                elemData.link = cardData.emailLink;
                elemData.page = activePage;
                elemData.x = textBoxX;
                elemData.y = iconX + (textBottom - iconX);
                elemData.width = txtWid;
                elemData.height = (textBottom - iconX);
                elementMap.put("Email_Page1", elemData);
            }
        }
        if (matchTemplate != activePage) {
            matchTemplate = activePage;
        }

        // Website
        if (!(cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
            int txtHeight = measureTextHeight(textBoxWidth, cardData.website, palette[7], Paint.Align.LEFT, textSize - 3, regularFont, 2);
            textBoxY = drawIconRow(textBoxY - distanceRem, rowHeight - (midSpace / 1) + (spacing / 3), R.drawable.new_website, elementMap, "Website_icon_Page1", cardData.websiteLink);

            iconX = (textBoxY - (txtHeight / 2) - spacing / 3);
            textBottom = addText(textBoxX, iconX, textBoxWidth, cardData.website, palette[7], Paint.Align.LEFT, textSize - 3, regularFont, 2);

            if (!(cardData.websiteLink == null || cardData.websiteLink.equalsIgnoreCase(""))) {
                int txtWid = (measureTextWidth(cardData.website, palette[7], Paint.Align.LEFT, textSize - 3, regularFont, textBoxWidth));
                CardElement elemData = new CardElement();
                elemData.link = cardData.websiteLink;
                elemData.page = activePage;
                elemData.x = textBoxX;
                elemData.y = iconX + (textBottom - iconX);
                elemData.width = txtWid;
                elemData.height = (textBottom - iconX);
                elementMap.put("Website_Page1", elemData);
            }
        }
        if (matchTemplate != activePage) {
            matchTemplate = activePage;
        }

        // Address
        if (!(cardData.address == null || cardData.address.equalsIgnoreCase(""))) {
            int txtHeight = measureTextHeight(textBoxWidth, cardData.address, palette[7], Paint.Align.LEFT, textSize - 3, regularFont, 2);
            textBoxY = drawIconRow(textBoxY - distanceRem, rowHeight - (midSpace / 1) + (spacing / 3), R.drawable.new_location, elementMap, "Address_icon_Page1", cardData.addressLink);

            iconX = (textBoxY - (txtHeight / 2) - spacing / 3);
            textBottom = addText(textBoxX, iconX, textBoxWidth, cardData.address, palette[7], Paint.Align.LEFT, textSize - 3, regularFont, 2);

            if (!(cardData.addressLink == null || cardData.addressLink.equalsIgnoreCase(""))) {
                int txtWid = (measureTextWidth(cardData.address, palette[7], Paint.Align.LEFT, textSize - 3, regularFont, textBoxWidth));
                CardElement elemData = new CardElement();
                elemData.link = cardData.addressLink;
                elemData.page = activePage;
                elemData.x = textBoxX;
                elemData.y = iconX + (textBottom - iconX);
                elemData.width = txtWid;
                elemData.height = (textBottom - iconX);
                elementMap.put("Address_Page1", elemData);
            }
        }
        // After the website check the snapshot equals the current page, P. If the address row
        // overflowed, activePage is already P+1 and is left alone; otherwise it is raised here to
        // P+1, so the logo, company name and tagline are on P+1 in both cases.
        if (matchTemplate == activePage) {
            activePage++;
        }

        // Logo
        {
            // The logo reuses imageRadius at 33, giving a 66 by 66 square from 150,37 to 216,103
            // around 183,70; unlike the profile, there is no backing circle.
            imageRadius = spacing * 11;
            int pg2x = 183, pg2y = 70;
            Bitmap picBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), picBitmap);
            bitmapDrawable.setBounds(pg2x - imageRadius, pg2y - imageRadius, pg2x + imageRadius, pg2y + imageRadius);
            addBitmap(bitmapDrawable);
            if (!(cardData.logoPhotoPathLink == null || cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
                CardElement elemData = new CardElement();
                elemData.link = cardData.logoPhotoPathLink;
                elemData.page = activePage;
                elemData.x = pg2x - imageRadius;
                elemData.y = pg2y + imageRadius;
                elemData.width = elemData.height = imageRadius * 2;
                elementMap.put("Logo", elemData);
            }
        }

        // Company name
        textBoxWidth = 156;
        textBoxX = 105;
        // Starts 6 below the logo's bottom: 70 + 33 + 6 = 109. This relies on imageRadius still
        // holding the logo's value.
        textBoxY = 70 + imageRadius + spacing * 2;
        // Reset so that an empty company name leaves the tagline at 109 + 3.
        textBottom = textBoxY;
        if (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, textSize + 4, boldFont, 2);

            if (!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
                int txtWid = (measureTextWidth(cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, textSize + 4, boldFont, textBoxWidth));
                CardElement elemData = new CardElement();
                elemData.link = cardData.companyNameLink;
                elemData.page = activePage;
                elemData.x = textBoxX + (textBoxWidth / 2) - (txtWid / 2);
                elemData.y = textBoxY + (textBottom - textBoxY);
                elemData.width = txtWid;
                elemData.height = (textBottom - textBoxY);
                elementMap.put("Company_Page2", elemData);
            }
        }

        // Company Tagline
        textBoxY = textBottom + spacing;
        if (!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
            // Size textSize - 2 (10) in the regular font and palette[3]; the last argument is 3
            // here, where the other text calls pass 2.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, textSize - 2, regularFont, 3);

            if (!(cardData.tagLineLink == null || cardData.tagLineLink.equalsIgnoreCase(""))) {
                int txtWid = (measureTextWidth(cardData.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, textSize - 2, regularFont, textBoxWidth));
                CardElement elemData = new CardElement();
                elemData.link = cardData.tagLineLink;
                elemData.page = activePage;
                elemData.x = textBoxX + (textBoxWidth / 2) - (txtWid / 2);
                elemData.y = textBoxY + (textBottom - textBoxY);
                elemData.width = txtWid;
                elemData.height = (textBottom - textBoxY);
                elementMap.put("TagLine_Page2", elemData);
            }
        }

        // Passes the link map, which keeps insertion order, with the label "Horizontal"; it comes
        // after every add call, so every element is already in the map.
        export("Horizontal", elementMap);

        return image;
    }
}
