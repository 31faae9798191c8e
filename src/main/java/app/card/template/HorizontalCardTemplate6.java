/*
 * Lays out a two-page horizontal business card, 340 by 208 units, from a CardData record, using
 * the drawing and text helpers inherited from CardRenderer. renderCard sets the shared fields
 * (size, spacing unit, palette, fonts and corner effect) and places the logo, text and contact
 * icons page by page. For each linked item it stores a CardElement link box in a map, which it
 * finally passes to export. drawPage paints each page's background and decorative shapes from the
 * same fields, so it depends on renderCard having set them. Page one puts the logo and company
 * name on the left, with the name, designation and an icon-marked contact column on a dark band at
 * the right. Page two centres the logo, company name and tagline between corner ornaments, and
 * activePage records which page each element goes to.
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

public final class HorizontalCardTemplate6 extends CardRenderer
{
    /**
     * Card size in drawing units, 340 by 208, set by renderCard and used by drawPage for every
     * coordinate measured from the right or bottom edge.
     */
    public float width;
    public float height;
    /**
     * Four colours set by renderCard: index 0 is the background and the light text on the dark
     * band, and indices 1 to 3 fill the shapes and colour text on the light background.
     */
    public int[] palette;
    /**
     * Rounds path corners with radius spacing * 5 (15 when spacing is 3); once set on paint it
     * stays in force for every later path in the same drawPage call.
     */
    public CornerPathEffect cornerEffect;
    /**
     * Base value passed to addText and the measure calls, with a fixed offset per text style: 12 -
     * 5 = 7 for the page-one company name, 12 - 4 = 8 for the contact lines.
     */
    public int textWidth;
    public CardData cardData;
    /**
     * Shared scratch value: first the name height, then the total contact-block height used to
     * place the column, then each contact entry's own height passed to addIconEntry.
     */
    public int blockHeight;
    /**
     * font is the regular face loaded from assets; typeface is its bold variant.
     */
    public Typeface font, typeface;
    /**
     * Half the side of the square logo bounds, so 17 gives a 34-unit logo.
     */
    public int logoRadius;

    /**
     * Draws the background and decoration for one page; pages 1 and 2 add shapes, and any other
     * number gets only the background fill. It reads palette, width, height, cornerEffect and
     * spacing, so renderCard must have set them first. The coordinates below assume the spacing of
     * 3 that renderCard sets.
     */
    @Override
    public final void drawPage(int page)
    {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Full-card fill in the background colour, drawn first so every shape after it paints over
        // it.
        paint.setColor(palette[0]);
        canvas.drawRect(0.0f, 0.0f, width, height, paint);
        if(page == 1)
        {
            paint.setColor(Color.RED);
            paint.setColor(palette[2]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2.0f);
            // Bottom-left block 66 wide (spacing * 22) and 72 tall (spacing * 24) in palette[2];
            // the next rectangle covers its lower 36 units in palette[1], leaving a two-tone step.
            path.reset();
            path.moveTo(0.0f, height - spacing * 24);
            path.lineTo(spacing * 22, height - spacing * 24);
            path.lineTo(spacing * 22, height);
            path.lineTo(0.0f, height);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2.0f);
            path.reset();
            path.moveTo(0.0f, height - spacing * 12);
            path.lineTo(spacing * 22, height - spacing * 12);
            path.lineTo(spacing * 22, height);
            path.lineTo(0.0f, height);
            path.close();
            canvas.drawPath(path, paint);
            // From here on the corner effect stays set on paint, so every later shape on this page
            // has rounded corners.
            paint.setPathEffect(cornerEffect);
            paint.setColor(Color.RED);
            paint.setColor(palette[3]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2.0f);
            // Accent in palette[3] from the left edge at y 133 out to x 75, down to the bottom at
            // x 105, back to x 60 and curving to the left edge at y 142; the path is left open and
            // FILL closes it with a straight line.
            path.reset();
            path.moveTo(0.0f, height - spacing * 25);
            path.lineTo(0.0f, height - spacing * 25);
            path.lineTo(spacing * 25, height - spacing * 25);
            path.lineTo(spacing * 35, height);
            path.lineTo(spacing * 35, height);
            path.lineTo(spacing * 20, height);
            path.lineTo(spacing * 20, height);
            path.quadTo(spacing * 12, height - spacing * 17, 0.0f, height - spacing * 22);
            canvas.drawPath(path, paint);
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1.0f);
            // Right band in palette[1] from width - spacing * 65 to the right edge, x 145 to 340,
            // full height; the name, designation, contact text and icons later drawn in palette[0]
            // sit on it.
            path.reset();
            path.moveTo(width, 0.0f);
            path.lineTo(width, 0.0f);
            path.lineTo(width - spacing * 65, 0.0f);
            path.lineTo(width - spacing * 65, height);
            path.lineTo(width, height);
            path.lineTo(width, height);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(palette[2]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(3.0f);
            // Chevron in palette[2] across the band's left side: top edge from x 150 to 210,
            // points at x 90 and x 150 at mid-height (104), bottom edge from x 135 to 195.
            path.reset();
            path.moveTo(spacing * 50, 0.0f);
            path.lineTo(spacing * 30, height / 2.0f);
            path.lineTo(spacing * 45, height);
            path.lineTo(spacing * 45, height);
            path.lineTo(spacing * 65, height);
            path.lineTo(spacing * 65, height);
            path.lineTo(spacing * 50, height / 2.0f);
            path.lineTo(spacing * 50, height / 2.0f);
            path.lineTo(spacing * 70, 0.0f);
            path.lineTo(spacing * 70, 0.0f);
            path.lineTo(spacing * 50, 0.0f);
            canvas.drawPath(path, paint);
            paint.setPathEffect(cornerEffect);
            paint.setColor(palette[3]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1.0f);
            // Overlay in palette[3] on the chevron's upper part: from its top-left corner to its
            // left point, on to (132, 203), then curving back through (120, 143) to the top at x
            // 210.
            path.reset();
            path.moveTo(spacing * 50, 0.0f);
            path.lineTo(spacing * 30, height / 2.0f);
            path.lineTo(spacing * 44, height / 2.0f + spacing * 33);
            path.quadTo(spacing * 40, height / 2.0f + spacing * 13, spacing * 70, 0.0f);
            canvas.drawPath(path, paint);
        }
        if(page == 2)
        {
            // Page two draws matching corner ornaments: three shapes at the bottom-left and the
            // same three turned half a turn at the top-right, each point (x, y) becoming (width -
            // x, height - y). The corner effect is set at the start so all six are rounded.
            paint.setPathEffect(cornerEffect);
            paint.setColor(palette[2]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1.0f);
            // Bottom-left block in palette[2]: from (0, 193) to (45, 169), down to (60, 208) and
            // along the bottom edge back to the left edge.
            path.reset();
            path.moveTo(0.0f, height - spacing * 5);
            path.lineTo(spacing * 15, height - spacing * 13);
            path.lineTo(spacing * 20, height);
            path.lineTo(spacing * 20, height);
            path.lineTo(0.0f, height);
            path.lineTo(0.0f, height);
            path.lineTo(0.0f, height - spacing * 5);
            path.lineTo(0.0f, height - spacing * 5);
            canvas.drawPath(path, paint);
            paint.setColor(palette[1]);
            paint.setStrokeWidth(1.0f);
            // Small triangle in palette[1] on the bottom edge between x 30 and 60 with its tip at
            // (45, 193); the style is still FILL from the step above.
            path.reset();
            path.moveTo(spacing * 10, height);
            path.lineTo(spacing * 15, height - spacing * 5);
            path.lineTo(spacing * 20, height);
            canvas.drawPath(path, paint);
            paint.setColor(palette[3]);
            // palette[3] curve over the block, reaching x 120 on the bottom edge and bowing back
            // to the start through the control point (30, 172).
            path.reset();
            path.moveTo(0.0f, height - spacing * 5);
            path.lineTo(spacing * 15, height - spacing * 15);
            path.lineTo(spacing * 40, height);
            path.lineTo(spacing * 40, height);
            path.lineTo(spacing * 20, height);
            path.lineTo(spacing * 20, height);
            path.quadTo(spacing * 10, height - spacing * 12, 0.0f, height - spacing * 5);
            canvas.drawPath(path, paint);
            paint.setColor(palette[2]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1.0f);
            // Top-right copy of the first block: from (340, 15) to (295, 39), up to (280, 0) and
            // back along the top edge.
            path.reset();
            path.moveTo(width, spacing * 5);
            path.lineTo(width - spacing * 15, spacing * 13);
            path.lineTo(width - spacing * 20, 0.0f);
            path.lineTo(width - spacing * 20, 0.0f);
            path.lineTo(width, 0.0f);
            path.lineTo(width, 0.0f);
            path.lineTo(width, spacing * 5);
            path.lineTo(width, spacing * 5);
            canvas.drawPath(path, paint);
            paint.setColor(palette[1]);
            paint.setStrokeWidth(1.0f);
            // Mirror of the small triangle: x 280 to 310 on the top edge, tip at (295, 15).
            path.reset();
            path.moveTo(width - spacing * 10, 0.0f);
            path.lineTo(width - spacing * 15, spacing * 5);
            path.lineTo(width - spacing * 20, 0.0f);
            canvas.drawPath(path, paint);
            paint.setColor(palette[3]);
            // Mirror of the palette[3] curve, reaching x 220 on the top edge.
            path.reset();
            path.moveTo(width, spacing * 5);
            path.lineTo(width - spacing * 15, spacing * 15);
            path.lineTo(width - spacing * 40, 0.0f);
            path.lineTo(width - spacing * 40, 0.0f);
            path.lineTo(width - spacing * 20, 0.0f);
            path.lineTo(width - spacing * 20, 0.0f);
            path.quadTo(width - spacing * 10, spacing * 12, width, spacing * 5);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Draws one contact icon at x 312 (306 + spacing * 2), vertically at y + textHeight / 2, and
     * records a link box around it when tag is non-empty.
     */
    public final void addIconEntry(int x, int y, int textHeight, int iconRes, int color, LinkedHashMap elements, String key, String tag)
    {
        // Continue on the next page when the entry would run past the limit
        if(y + textHeight + textHeight / 4 >= 340 - margin)
        {
            // Example: with textHeight 8 the test adds 8 + 2 = 10, so with margin 1 an entry moves
            // on once y reaches 329. y is a local copy, so the reset moves only this icon and its
            // link box, while the caller's textBoxY is unchanged.
            activePage = activePage + 1;
            y = margin;
        }
        // Icon size spacing * 25 / 10, which integer division makes 7 when spacing is 3, drawn
        // stroked in palette[0].
        addDrawable(306 + spacing * 2, y + textHeight / 2, spacing * 25 / 10, iconRes, palette[0], android.graphics.Paint.Style.STROKE);
        // A null or empty tag adds no element, so the icon gets no link box.
        if(tag != null && !tag.equalsIgnoreCase(""))
        {
            CardElement element = new CardElement();
            element.link = tag;
            element.page = activePage;
            // The box is 14 square (7 * 2) from x 305 to 319, and its y is the icon centre plus 7,
            // the lower edge, as with the other link boxes whose y lies at the bottom of their
            // area.
            element.x = 306 + spacing * 2 - spacing * 5 / 2;
            element.y = y + textHeight / 2 + spacing * 5 / 2;
            element.height = element.width = spacing * 5 / 2 * 2;
            // put replaces any earlier element under the same key; each caller passes its own key.
            elements.put(key, element);
        }
    }

    /**
     * Lays out both pages for the card data in request and returns the bitmap from init. Steps run
     * in page order because each element reads activePage, which this method only increments. The
     * order is the page-one logo and company name, the name block, the contact column, then the
     * page-two logo, company name and tagline.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean flag, boolean secondFlag, RenderRequest request) 
    {
        // 340 by 208 is the card size, the same values stored in width and height below.
        Bitmap bitmap = init(context, flag, secondFlag, 340, 208);
        // request.data must be a CardData, or the cast throws ClassCastException.
        cardData = (CardData)request.data;
        // spacing 3 is the unit that every spacing * n offset here and in drawPage scales from.
        spacing = 3;
        width = 340F;
        height = 208F;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        textWidth = 12;
        // The path is relative to the app's assets folder, and createFromAsset throws if the file
        // is missing.
        font = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(font, Typeface.BOLD);
        palette = (new int[] {
            Color.parseColor("#fefeff"), Color.parseColor("#144a4e"), Color.parseColor("#166f76"), Color.parseColor("#11a482")
        });
        cornerEffect = new CornerPathEffect(spacing * 5);
        // Page before any content; it is compared with activePage after the name block and again
        // before page two.
        int startRow = activePage;
        // Link boxes keyed by element name; LinkedHashMap keeps them in the order added for
        // export.
        LinkedHashMap elements = new LinkedHashMap();
        logoRadius = 17;
        // loadImage gets both the default logo resource and the chosen photo path, and the result
        // is cropped before being wrapped as a drawable.
        Bitmap logoSource = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap logoBitmap = cropRect(logoSource, 0);
        BitmapDrawable drawableBitmap = new BitmapDrawable(context.getResources(), logoBitmap);
        // Bounds from 37 to 71 across and 26 to 60 down, a 34-unit square centred on (54, 43).
        drawableBitmap.setBounds(54 - logoRadius, 43 - logoRadius, 54 + logoRadius, 43 + logoRadius);
        addBitmap(drawableBitmap);
        if(cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase(""))
        {
            // Link box over the logo, with x at its left edge 37 and y at its lower edge 60.
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = 54 - logoRadius;
            element.y = 43 + logoRadius;
            element.height = element.width = logoRadius * 2;
            elements.put("Logo_Page1", element);
        }
        textBoxX = 10;
        // Each addText call gets textBoxX as the left x, textBoxY as the top y and textBoxWidth as the
        // box width, as the tag boxes' left edges show. Here the company name sits in x 10 to 91
        // from y 63 (43 + 17 + 3), centred near x 51.
        textBoxY = 43 + logoRadius + spacing;
        textBoxWidth = 81;
        if(cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
        {
            // Drawn in palette[1] with the bold face; the code treats the value addText returns as
            // the text's bottom y, which sets the link box height.
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1], android.graphics.Paint.Align.CENTER, textWidth - 5, typeface, 2);
            if(cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase(""))
            {
                // Measured with the same text, size, face and box width as the draw call, so the
                // box matches the drawn line.
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], android.graphics.Paint.Align.CENTER, textWidth - 5, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                // 51 is the middle of the 10 to 91 box, so a 40-wide name gives x 31; y is 61 (43
                // + 17 + 1) plus the text height.
                element.x = 51 - companyWidth / 2;
                element.y = 43 + logoRadius + spacing / 2 + (companyBottom - textBoxY);
                element.width = companyWidth;
                element.height = companyBottom - textBoxY;
                elements.put("CompanyName_Page1", element);
            }
        }
        // Name, designation and rule sit in x 204 to 323 on the right band.
        textBoxX = 204;
        textBoxWidth = 119;
        textBoxY = 39;
        int nameBottom;
        if(cardData.fullName != null && !cardData.fullName.equalsIgnoreCase(""))
        {
            // Sets blockHeight and textBoxY in one step so the name grows upward and its last line
            // ends at y 39; a name 24 high starts at 15. blockHeight keeps this value until the
            // contact measurement below.
            textBoxY = 39 - (blockHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[0], android.graphics.Paint.Align.LEFT, textWidth, typeface, 2));
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[0], android.graphics.Paint.Align.LEFT, textWidth, typeface, 2);
            if(cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase(""))
            {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[0], android.graphics.Paint.Align.LEFT, textWidth, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                element.x = textBoxX;
                // Works out to nameBottom, the lower edge, as with the other link boxes.
                element.y = textBoxY + (nameBottom - textBoxY);
                element.width = nameWidth;
                element.height = nameBottom - textBoxY;
                elements.put("Name_Page1", element);
            }
        }
        else
        {
            // With no name, the designation still starts from y 39, the line where the name would
            // end.
            nameBottom = 39;
        }
        // If activePage has moved since startRow was taken, the check before page two compares
        // against the new page.
        if(startRow != activePage)
            startRow = activePage;
        // Designation top is derived from nameBottom and spacing through TemplateHelpers, the same
        // helper used for the tagline on page two.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, nameBottom);
        if(cardData.designation != null && !cardData.designation.equalsIgnoreCase(""))
        {
            // Regular font at textWidth - 3, in the light colour on the band.
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[0], android.graphics.Paint.Align.LEFT, textWidth - 3, font, 2);
            if(cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase(""))
            {
                // 119 here and x 204 below repeat textBoxWidth and textBoxX as set for this block.
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[0], android.graphics.Paint.Align.LEFT, textWidth - 3, font, 119);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = 204;
                element.y = textBoxY + (designationBottom - textBoxY);
                element.width = designationWidth;
                element.height = designationBottom - textBoxY;
                elements.put("Designation_Page1", element);
            }
            // Rule under the designation across the full 204 to 323 box, spacing / 2 = 1 below its
            // text, in palette[3] with stroke width spacing / 3.0F = 1; it is drawn only when a
            // designation exists.
            addLine(textBoxX, textBoxWidth + textBoxX, designationBottom + spacing / 2, designationBottom + spacing / 2, palette[3], android.graphics.Paint.Style.STROKE, spacing / 3.0F);
        }
        // Contact column spans x 180 to 299 and is right-aligned, so it ends just left of the
        // icons at x 312.
        textBoxX = 180;
        textBoxWidth = 119;
        // Measure the contact block to centre it vertically
        blockHeight = 0;
        if(cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase(""))
        {
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[0], android.graphics.Paint.Align.LEFT, textWidth - 4, typeface, 2);
            // First pass: phone and email each add their height plus a gap of spacing * 5 = 15,
            // and the address adds its height alone, measured with 3 as in its draw call.
            blockHeight = phoneHeight + spacing * 5;
        }
        if(cardData.email != null && !cardData.email.equalsIgnoreCase(""))
        {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[0], android.graphics.Paint.Align.LEFT, textWidth - 4, typeface, 2);
            blockHeight = blockHeight + emailHeight + spacing * 5;
        }
        if(cardData.address != null && !cardData.address.equalsIgnoreCase(""))
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, cardData.address, palette[0], android.graphics.Paint.Align.LEFT, textWidth - 4, typeface, 3);
        // Example: phone 8 high, email 8 and address 20 give 23 + 23 + 20 = 66, so the column
        // starts at 120 - 33 = 87; with no contact data it starts at 120.
        textBoxY = 120 - blockHeight / 2;
        // Reset so the second pass can reuse blockHeight for each entry's own height.
        blockHeight = 0;
        if(cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase(""))
        {
            blockHeight = measureTextHeight(textBoxWidth, "Phone", palette[0], android.graphics.Paint.Align.RIGHT, textWidth - 1, typeface, 1);
            // Height of the number itself; addIconEntry uses it to place the icon at the middle of
            // the text and to test for overflow.
            blockHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[0], android.graphics.Paint.Align.RIGHT, textWidth - 4, typeface, 2);
            addIconEntry(306, textBoxY, blockHeight, R.drawable.new_phone, palette[0], elements, "Contact_icon", cardData.contactNumberLink);
            // Right alignment puts the text's right edge at 299.
            int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[0], android.graphics.Paint.Align.RIGHT, textWidth - 4, typeface, 2);
            if(cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase(""))
            {
                int phoneWidth = measureTextWidth(cardData.contactNumber, palette[0], android.graphics.Paint.Align.RIGHT, textWidth - 4, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = activePage;
                // Right-aligned text, so the box starts at the right edge minus the width: a
                // 60-wide number gives 180 + 119 - 60 = 239.
                element.x = textBoxX + textBoxWidth - phoneWidth;
                element.y = textBoxY + (phoneBottom - textBoxY);
                element.width = phoneWidth;
                element.height = phoneBottom - textBoxY;
                elements.put("Contact_Page1", element);
            }
            // Next entry starts spacing * 3 = 9 below this one's bottom.
            textBoxY = phoneBottom + spacing * 3;
        }
        if(cardData.email != null && !cardData.email.equalsIgnoreCase(""))
        {
            // Same steps as the phone entry, with the email icon and keys.
            blockHeight = measureTextHeight(textBoxWidth, cardData.email, palette[0], android.graphics.Paint.Align.RIGHT, textWidth - 4, typeface, 2);
            addIconEntry(306, textBoxY, blockHeight, R.drawable.new_email, palette[0], elements, "Email_icon", cardData.emailLink);
            int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[0], android.graphics.Paint.Align.RIGHT, textWidth - 4, typeface, 2);
            if(cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase(""))
            {
                int emailWidth = measureTextWidth(cardData.email, palette[0], android.graphics.Paint.Align.RIGHT, textWidth - 4, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = activePage;
                element.x = textBoxX + textBoxWidth - emailWidth;
                element.y = textBoxY + (emailBottom - textBoxY);
                element.width = emailWidth;
                element.height = emailBottom - textBoxY;
                elements.put("Email_Page1", element);
            }
            // Same 9-unit gap before the address.
            textBoxY = emailBottom + spacing * 3;
        }
        if(cardData.address != null && !cardData.address.equalsIgnoreCase(""))
        {
            // The address passes 3 where the other lines pass 2, and the same value goes to the
            // measure and draw calls, so the icon lines up with the drawn block.
            blockHeight = measureTextHeight(textBoxWidth, cardData.address, palette[0], android.graphics.Paint.Align.RIGHT, textWidth - 4, typeface, 3);
            addIconEntry(306, textBoxY, blockHeight, R.drawable.new_location, palette[0], elements, "Address_icon", cardData.addressLink);
            int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[0], android.graphics.Paint.Align.RIGHT, textWidth - 4, typeface, 3);
            if(cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase(""))
            {
                int addressWidth = measureTextWidth(cardData.address, palette[0], android.graphics.Paint.Align.RIGHT, textWidth - 4, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = activePage;
                element.x = textBoxX + textBoxWidth - addressWidth;
                element.y = textBoxY + (addressBottom - textBoxY);
                element.width = addressWidth;
                element.height = addressBottom - textBoxY;
                elements.put("Address_Page1", element);
            }
        }
        // The second page always starts on a new row
        if(startRow == activePage)
            activePage = activePage + 1;
        Bitmap secondLogoSource = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap secondLogoBitmap = cropRect(secondLogoSource, 0);
        BitmapDrawable secondLogo = new BitmapDrawable(context.getResources(), secondLogoBitmap);
        // Centred on (170, 83), 170 being half the card width: bounds 153 to 187 across and 66 to
        // 100 down.
        secondLogo.setBounds(170 - logoRadius, 83 - logoRadius, 170 + logoRadius, 83 + logoRadius);
        addBitmap(secondLogo);
        if(cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase(""))
        {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = 170 - logoRadius;
            element.y = 83 + logoRadius;
            element.height = element.width = logoRadius * 2;
            elements.put("Logo_Page2", element);
        }
        // Page-two company name box spans x 85 to 255, centred on 170.
        textBoxX = 85;
        // Starts as the line below the logo, 103 (83 + 17 + 3), so the tagline follows the logo
        // directly when there is no company name.
        int pageTwoCompanyBottom = 83 + logoRadius + spacing;
        textBoxY = pageTwoCompanyBottom;
        textBoxWidth = 170;
        if(cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
        {
            // Here the company name uses the full textWidth, bold, in palette[2] on the light
            // background.
            pageTwoCompanyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[2], android.graphics.Paint.Align.CENTER, textWidth, typeface, 2);
            if(cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase(""))
            {
                int pageTwoCompanyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[2], android.graphics.Paint.Align.CENTER, textWidth, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                // Centred on 170: a 100-wide name gives x 120.
                element.x = 170 - pageTwoCompanyWidth / 2;
                // y is the logo's lower edge 100 plus spacing / 2 = 1 plus the text height.
                element.y = 83 + logoRadius + spacing / 2 + (pageTwoCompanyBottom - textBoxY);
                element.width = pageTwoCompanyWidth;
                element.height = pageTwoCompanyBottom - textBoxY;
                elements.put("CompanyName_Page2", element);
            }
        }
        // Tagline top is derived from the company bottom through TemplateHelpers, as for the
        // designation on page one.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, pageTwoCompanyBottom);
        if(cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))
        {
            // Regular font at textWidth - 5, centred in the same 85 to 255 box.
            int tagLineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[2], android.graphics.Paint.Align.CENTER, textWidth - 5, font, 2);
            if(cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase(""))
            {
                int tagLineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[2], android.graphics.Paint.Align.CENTER, textWidth - 5, font, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = 170 - tagLineWidth / 2;
                // y is the tagline top plus 1 plus its height, near its bottom edge.
                element.y = textBoxY + spacing / 2 + (tagLineBottom - textBoxY);
                element.width = tagLineWidth;
                element.height = tagLineBottom - textBoxY;
                elements.put("TagLine_Page2", element);
            }
        }
        // Hands all link boxes to export under the "Horizontal" label; the bitmap returned is the
        // one from init.
        export("Horizontal", elements);
        return bitmap;
    }

}
