/*
 * Renders a 340 x 208 business card onto a bitmap and collects the regions that carry links.
 * buildDetails sets the layout fields and palette. It then places the name, designation, contact
 * rows and a small logo with company name and tagline, moves to a new page row, and places a
 * larger logo with company name, tagline and website. Finally it passes the link map to export.
 * Positions move through the shared textBoxX and textBoxY fields, and addText returns a bottom y
 * that sets where the next element goes. drawPage paints the gradient, stripes and optional
 * diagonal panel using palette and spacing, so those must be assigned before it runs.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

/**
 * Coordinates are in card pixels, 340 wide and 208 high, the same size passed to init, and most
 * positions below are fixed against those two numbers.
 */
public final class CardTemplate12 extends CardRenderer {
    /**
     * Half the side of the logo being placed: 20 gives a 40 x 40 logo and 30 gives a 60 x 60 one.
     */
    public int iconSize;
    /**
     * Alata font loaded in buildDetails and used for every text on the card.
     */
    public Typeface titleFont;
    
    /**
     * Card content taken from the request; every text and link below is read from it.
     */
    public CardData card;
    /**
     * Bottom y returned by addText for the last contact row, reset to 0 before the contact list
     * starts.
     */
    public int lastTextBottom;

    /**
     * Both drawPage and buildDetails overwrite this, each timing its own run in milliseconds.
     */
    public long startTime;
    public long elapsedTime;
    /**
     * Base size 12: name and company use 11, designation 9, and contact rows, tagline and website
     * 8.
     */
    public int textSize;
    
    /**
     * Index roles: 0 fill colour, 1 gradient centre and stripes, 2 right panel, 3 gradient edges,
     * 4 white text and icons, 6 secondary text.
     */
    public int [] palette;

    /**
     * secondary equal to 1 adds the diagonal band and right panel; any other value draws only the
     * gradient and stripes.
     */
    @Override
    public final void drawPage(int secondary) {

        startTime = System.currentTimeMillis();
        // The colour runs from palette[3] at both edges to palette[1] at the centre, x 170.
        int [] colors = new int[] { palette[3],palette[1],
                palette[3]};
        float [] positions = new float [] { 0, 0.5f, 1.0f };
        // Both end points sit at y 104, so the colour changes only with x; CLAMP keeps the edge
        // colours beyond x 0 and 340.
        LinearGradient gradient = new LinearGradient(0, 52*2,
                340, 52*2 , colors, positions, Shader.TileMode.CLAMP);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]);
        paint.setShader(gradient);
        canvas.drawRect(0, 0, 340, 208, paint);
        // Reset clears the shader, or the stripes below would be painted with the gradient instead
        // of palette[1].
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.STROKE);
        // Stripes are spacing wide and start every 2 * spacing, so with spacing 3 the stripes and
        // gaps are each 3 wide, at x 0, 6, … 336. spacing must be positive, or the loop never
        // advances.
        paint.setStrokeWidth(spacing);
        paint.setColor(palette[1]);

        // vertical stripes across the whole card
        for (int stripeX = 0; stripeX <= 340; stripeX += spacing * 2) {
            canvas.drawLine(stripeX, 0, stripeX, 208, paint);
        }
        if(secondary == 1) {
            // translucent diagonal band, then the solid right-hand panel
            paint.setColor(Color.parseColor("#80000000"));
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Band corners: the top edge spans x 214.2 to 224.4 and the bottom edge 112.2 to
            // 122.4, a strip 10.2 wide leaning left by 102 over the card height.
            path.moveTo(224.4f, 0);
            path.lineTo(122.4f, 208);
            path.lineTo(112.2f, 208);
            path.lineTo(214.2f, 0);
            path.lineTo(224.4f, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(palette[2]);
            path.reset();
            // Panel edge runs from x 221 at the top to 119 at the bottom, the same slope as the
            // band. Drawn afterwards, it covers the band's right 3.4 so only 6.8 of the band
            // shows.
            path.moveTo(340, 0);
            path.lineTo(340, 208);
            path.lineTo(119, 208);
            path.lineTo(221, 0);
            path.lineTo(340, 0);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Resets the shared paint so later drawing starts from defaults with anti-aliasing.
        paint.reset();
        paint.setAntiAlias(true);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    /**
     * Draws one contact-row icon and, when link is non-empty, records a link region under key. The
     * icon is drawn even when link is null or empty.
     */
    public final void addEntry(int x, int y, int height, int iconRes, String key, String link, LinkedHashMap<String , CardElement> elements){
        // wrap to the next row when the icon would run past the right edge
        if (y + 12 >= 340 - margin) {
            // With margin 1 the wrap happens when y is 327 or more. Only this method's copy of y
            // and activePage change; the caller's textBoxY stays as it was, while the region below
            // takes the new page.
            y = margin;
            activePage = activePage + 1;
        }
        // Icon size 8 in palette[4] with stroke style.
        addDrawable(x, y, 8, iconRes, palette[4], Paint.Style.STROKE);
        // Null is tested first so equalsIgnoreCase is never called on null.
        if (link != null && !link.equalsIgnoreCase("")) {
            int image_height = 20;
            int image_width = 20;
            CardElement element = new CardElement();
            // The link area is a fixed 20 x 20 box, offset 10 left of x and 10 below y. The height
            // argument does not change it.
            element.link=link;element.page=activePage;element.x=x-10;element.y=y+10;element.width=image_width;element.height=image_height;
            // A repeated key replaces the earlier entry, and LinkedHashMap keeps the key at
            // its first insertion position.
            elements.put(key, element);
        }
    }

    /**
     * The asBitmap and toFile flags only pass through to init, which creates the 340 x 208 bitmap
     * that is returned.
     */
    public final Bitmap buildDetails(Context context, Activity activity, boolean asBitmap, boolean toFile, RenderRequest request) {
        Bitmap bitmap = init(context,asBitmap, toFile, 340, 208);
        // request.data must be non-null, since every field test below dereferences card.
        card = request.data;
        // spacing 3 sets the gaps used throughout: 3 after a header line, 24 before the contacts
        // and 18 between contact rows.
        spacing = 3;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
        Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
        Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");

        textSize = 12;
        // Order matters, because drawPage and the text calls pick colours by index.
        palette = new int [] { Color.parseColor("#000000"), Color.parseColor("#CC192838"),
                Color.parseColor("#21303f"), Color.parseColor("#131f2e"), Color.parseColor("#ffffff"),
                Color.parseColor("#8021303f"), Color.parseColor("#9dadc0")};
        startTime = System.currentTimeMillis();
        // Page row before anything is placed, compared later to decide whether page two needs its
        // own row.
        int startRow = activePage;
        int headerBottom = 0;
        int lineBottom = 0;
        // Insertion order is kept, so regions reach export in the order they were placed.
        LinkedHashMap<String , CardElement> elements = new LinkedHashMap<>();

        // From here on, textBoxX and textBoxY act as the x and y of the element being placed.
        textBoxX = 255;
        iconSize = 27;
        Bitmap profilePic = loadImage(R.drawable.default_profile_pic , card.profilePhotoPath);
        Bitmap profileBitmap = cropRoundRect(profilePic, 0, 15);
        Drawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(
                textBoxX - (iconSize * 3 / 2),
                104 - (iconSize * 2),
                textBoxX + (iconSize * 3 / 2),
                104 + (iconSize * 2)
        );
        // Header column starts at x 221 with width 108, ending at 329.
        textBoxX = 221;
        textBoxY = 41;
        textBoxWidth = 108;
        if (card.fullName != null && !card.fullName.equalsIgnoreCase("")) {
            int color = palette[4];
            Paint.Align align = Paint.Align.LEFT;
            // addText returns the bottom y of the drawn text, which places the next line and gives
            // the link height.
            headerBottom = addText(textBoxX, textBoxY,
                    textBoxWidth, card.fullName,
                    color, align,
                    textSize - 1, titleFont, 2);
            if (card.fullNameLink != null && !card.fullNameLink.equalsIgnoreCase("")) {
                // Measured with the same colour, size, font and width as the drawn text, so the
                // region matches the text's width.
                int nameWidth = measureTextWidth(card.fullName,
                        palette[4], align,
                        textSize - 1, titleFont, textBoxWidth);
                int textHeight = headerBottom - textBoxY;
                CardElement element = new CardElement();
                // textHeight + textBoxY is just headerBottom, the value addText returned. The height is headerBottom minus the
                // starting textBoxY.
                element.link=card.fullNameLink;element.page=activePage;element.x=textBoxX;element.y=textHeight + textBoxY;element.width=nameWidth;element.height=textHeight;
                elements.put("Name", element);
            }
            // Next header line starts 3 below this one.
            textBoxY = headerBottom + spacing;
        }
        // After the name block, startRow tracks the current row. The check before page two then adds a
        // row only if nothing from the designation onward has already advanced it.
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (card.designation != null && !card.designation.equalsIgnoreCase("")) {
            int color = palette[6];
            Paint.Align align = Paint.Align.LEFT;
            // Same as the name but in palette[6] at size 9.
            headerBottom = addText(textBoxX, textBoxY,
                    textBoxWidth, card.designation,
                    color, align,
                    textSize - 3, titleFont, 2);
            if (card.designationLink != null && !card.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(card.designation,
                        palette[6], align,
                        textSize - 3 , titleFont, textBoxWidth);
                int textHeight = headerBottom - textBoxY;
                CardElement element = new CardElement();
                element.link=card.designationLink;element.page=activePage;element.x=textBoxX;element.y=textHeight + textBoxY;element.width=designationWidth;element.height=textHeight;
                elements.put("Designation", element);
            }
            textBoxY = headerBottom + spacing;
        }
        // vertical divider left of the name block
        if (card.fullName != null && !card.fullName.equalsIgnoreCase("") || card.designation != null && !card.designation.equalsIgnoreCase("")) {
            // Divider at x 212 (221 minus 9), 7.5 wide, from y 41 down to the last header bottom
            // minus 3. For example, a designation ending at 80 leaves textBoxY 83 and the line
            // ends at 77.
            addLine(textBoxX - (spacing * 3),
                    textBoxX - (spacing * 3),
                    41, textBoxY - (2 * spacing),
                    palette[6], Paint.Style.STROKE, 2.5f * spacing);
        }
        // Uses headerBottom from whichever of name or designation came last. With neither present, headerBottom is 0 and
        // the contact list starts at y 24.
        textBoxY = headerBottom + (8 * spacing);
        lastTextBottom = 0;

        // Contact text column at x 231 with width 98. The icons sit at x 215.
        textBoxX = 231;
        textBoxWidth = 98;
        if (card.contactNumber != null && !card.contactNumber.equalsIgnoreCase("")) {
            // Height is measured first so the text can be raised half its own height above the
            // row's y.
            int height = measureTextHeight(textBoxWidth, card.contactNumber, palette[6],
                    Paint.Align.LEFT, textSize - 4, titleFont, 2);

            // The icon is placed at the unraised row y; a wrap inside addEntry does not move this
            // text.
            addEntry(221 - (spacing * 2), textBoxY, 10, R.drawable.new_phone, "Contact_icon_page1", card.contactNumberLink, elements);
            // Text top is textBoxY - height / 2 with integer division, so a height of 11 raises it
            // by 5.
            lastTextBottom = addText(textBoxX,
                    textBoxY - (height / 2),
                    textBoxWidth, card.contactNumber,
                    palette[6], Paint.Align.LEFT,
                    textSize - 4, titleFont, 2);
            if (card.contactNumberLink != null && !card.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(card.contactNumber,
                        palette[6],
                        Paint.Align.LEFT,
                        textSize - 4, titleFont, textBoxWidth);
                CardElement element = new CardElement();
                // Here y is the text's top and height is negative, unlike the name region, which
                // stores the bottom with a positive height.
                element.link=card.contactNumberLink;element.page=activePage;element.x=textBoxX;element.y=textBoxY - (height / 2);element.width=contactWidth;element.height=-height;
                elements.put("Contact_Page1", element);
            }
            // Next row starts 18 below this row's text bottom.
            textBoxY = lastTextBottom + (6 * spacing);
        }
        if (card.email != null && !card.email.equalsIgnoreCase("")
        ) {
            int height = measureTextHeight(textBoxWidth, card.email, palette[6],
                    Paint.Align.LEFT, textSize - 4, titleFont, 2);

            // Same placement as the contact number, with the email icon and keys.
            addEntry(221 - (spacing * 2), textBoxY, 10, R.drawable.new_email, "Email_icon_page1", card.emailLink, elements);
            lastTextBottom = addText(textBoxX,
                    textBoxY - (height / 2),
                    textBoxWidth, card.email,
                    palette[6], Paint.Align.LEFT,
                    textSize - 4, titleFont, 2);
            if (card.emailLink != null && !card.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(card.email,
                        palette[6],
                        Paint.Align.LEFT,
                        textSize - 4, titleFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link=card.emailLink;element.page=activePage;element.x=textBoxX;element.y=textBoxY - (height / 2);element.width=emailWidth;element.height=-height;
                elements.put("Email_Page1", element);
            }
            textBoxY = lastTextBottom + (6 * spacing);
        }
        if (card.address != null && !card.address.equalsIgnoreCase("")) {
            int height = measureTextHeight(textBoxWidth, card.address, palette[6],
                    Paint.Align.LEFT, textSize - 4, titleFont, 2);

            // Same placement as the contact number, with the location icon and keys.
            addEntry(221 - (spacing * 2), textBoxY, 10, R.drawable.new_location, "Address_icon_page1", card.addressLink, elements);
            // As the last entry, the address leaves textBoxY and lastTextBottom unchanged.
            addText(textBoxX,
                    textBoxY - (height / 2),
                    textBoxWidth, card.address,
                    palette[6], Paint.Align.LEFT,
                    textSize - 4, titleFont, 2);
            if (card.addressLink != null && !card.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(card.address,
                        palette[6],
                        Paint.Align.LEFT,
                        textSize - 4, titleFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link=card.addressLink;element.page=activePage;element.x=textBoxX;element.y=textBoxY - (height / 2);element.width=addressWidth;element.height=-height;
                elements.put("Address_Page1", element);
            }
        }

        // Page-one logo, 40 x 40 centred on (37, 61): x 17 to 57, y 41 to 81.
        iconSize = 20;
        textBoxX = 148 / 4;
        textBoxY = 61;
        Bitmap logo = loadImage(R.drawable.default_logo_pic, card.logoPhotoPath);
        logo = cropOval(logo , 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
        logoDrawable.setBounds(
                textBoxX - (20),
                textBoxY - (iconSize),
                textBoxX + (20),
                textBoxY + (iconSize)
        );
        addBitmap(logoDrawable);
        if (card.logoPhotoPathLink != null && !card.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            // Region at x 17 with y 81, the logo's bottom edge, 40 by 40.
            element.link=card.logoPhotoPathLink;element.page=activePage;element.x=textBoxX-20;element.y=textBoxY + (iconSize);element.width=iconSize*2;element.height=iconSize*2;
            elements.put("Logo_page1", element);
        }

        // textBoxX + iconSize is 57, the logo's right edge, before scaling.
        textBoxX = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxX + iconSize);
        int color = palette[4];
        textBoxWidth = 108;
        // 20 + 41 - 1 gives 60, since spacing / 2 is 1 in integer division.
        textBoxY = iconSize + 41 - (spacing / 2);
        if (card.companyName != null && !card.companyName.equalsIgnoreCase("")) {
            // Height is measured on the uppercased text, which is what gets drawn.
            int companyHeight = measureTextHeight(textBoxWidth, card.companyName.toUpperCase(), color, Paint.Align.LEFT, textSize - 1, titleFont, 2);
            // Top is set at 60 minus the height so the text bottom sits at y 60, just above the
            // logo's centre line of 61.
            addText(textBoxX, textBoxY - companyHeight, textBoxWidth,
                    card.companyName.toUpperCase(), color, Paint.Align.LEFT, textSize - 1, titleFont, 2);
            if (card.companyNameLink != null && !card.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(card.companyName.toUpperCase(),
                        color, Paint.Align.LEFT,
                        textSize - 1, titleFont, textBoxWidth);
                CardElement element = new CardElement();
                // Region y is the text's top with a negative height, as in the contact rows.
                element.link=card.companyNameLink;element.page=activePage;element.x=textBoxX;element.y=textBoxY - companyHeight;element.width=companyWidth;element.height= -companyHeight;
                elements.put("CompanyName_page1", element);
            }
        }

        // Tagline starts at y 63, 3 below the company name's bottom.
        textBoxY = textBoxY + (1 * spacing);
        if (card.tagLine != null && !card.tagLine.equalsIgnoreCase("")) {
            lineBottom = addText(textBoxX, textBoxY,
                    textBoxWidth, card.tagLine.toUpperCase(),
                    palette[6], Paint.Align.LEFT,
                    textSize - 4, titleFont, 2);
            if (card.tagLineLink != null && !card.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(card.tagLine.toUpperCase(),
                        palette[6],
                        Paint.Align.LEFT,
                        textSize - 4, titleFont, textBoxWidth);
                // Height is the tagline bottom minus its top, and the region stores the bottom as
                // y.
                int textHeight = lineBottom - textBoxY;
                CardElement element = new CardElement();
                element.link=card.tagLineLink;element.page=activePage;element.x=textBoxX;element.y=textHeight + textBoxY;element.width=tagLineWidth;element.height=textHeight;
                elements.put("Tagline_page1", element);
            }
        }
        // the second page starts on a new row
        if (startRow == activePage) {
            // Skipped when a contact row already advanced activePage, so page two follows the last
            // row used.
            activePage = activePage + 1;
        }

        iconSize = 30;
        textBoxX = 68;
        textBoxY = 104;
        logo = loadImage(R.drawable.default_logo_pic, card.logoPhotoPath);
        logo = cropOval(logo , 0);
        logoDrawable = new BitmapDrawable(context.getResources(), logo);
        // Here the bounds start at textBoxX, so the 60 x 60 logo spans x 68 to 128 and y 74 to
        // 134, centred on the card's mid-height of 104.
        logoDrawable.setBounds(
                textBoxX,
                textBoxY - (iconSize),
                textBoxX + (iconSize * 2),
                textBoxY + (iconSize)
        );
        addBitmap(logoDrawable);
        if (card.logoPhotoPathLink != null && !card.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            // Region at x 68 with y 134, the logo's bottom edge, 60 by 60.
            element.link=card.logoPhotoPathLink;element.page=activePage;element.x=textBoxX;element.y=textBoxY + (iconSize);element.width=iconSize*2;element.height=iconSize*2;
            elements.put("Logo_page2", element);
        }
        // 129 is one pixel past the logo's right edge of 128.
        textBoxX = TemplateHelpers.scaleThenOffset(spacing, 3, 4, 129);
        color = palette[4];
        // Wider column of 136 on this page, since no contact list shares the space.
        textBoxWidth = 136;
        // 104 - 1 gives 103, so the company name ends just above the card's mid-height.
        textBoxY = 104 - (spacing / 2);
        if (card.companyName != null && !card.companyName.equalsIgnoreCase("")) {
            int companyHeight = measureTextHeight(textBoxWidth, card.companyName.toUpperCase(), color, Paint.Align.LEFT, textSize - 1, titleFont, 2);
            addText(textBoxX, textBoxY - companyHeight, textBoxWidth,
                    card.companyName.toUpperCase(), color, Paint.Align.LEFT, textSize - 1, titleFont, 2);
            if (card.companyNameLink != null && !card.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(card.companyName.toUpperCase(),
                        color, Paint.Align.LEFT,
                        textSize - 1, titleFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link=card.companyNameLink;element.page=activePage;element.x=textBoxX;element.y=textBoxY - companyHeight;element.width=companyWidth;element.height= -companyHeight;
                elements.put("CompanyName_page2", element);
            }
        }

        // Tagline starts at y 106, 3 below the company name.
        textBoxY = textBoxY + (1 * spacing);
        if (card.tagLine != null && !card.tagLine.equalsIgnoreCase("")) {
            lineBottom = addText(textBoxX, textBoxY,
                    textBoxWidth, card.tagLine.toUpperCase(),
                    palette[6], Paint.Align.LEFT,
                    textSize - 4, titleFont, 2);
            if (card.tagLineLink != null && !card.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(card.tagLine.toUpperCase(),
                        palette[6],
                        Paint.Align.LEFT,
                        textSize - 4, titleFont, textBoxWidth);
                int textHeight = lineBottom - textBoxY;
                CardElement element = new CardElement();
                element.link=card.tagLineLink;element.page=activePage;element.x=textBoxX;element.y=textHeight + textBoxY;element.width=tagLineWidth;element.height=textHeight;
                elements.put("Tagline_page2", element);
            }
        }

        // Website is placed at a fixed y of 134, the logo's bottom edge, whatever height the
        // tagline took.
        textBoxY = iconSize + 104;
        if (card.website != null && !card.website.equalsIgnoreCase("")) {
            lineBottom = addText(textBoxX, textBoxY,
                    textBoxWidth, card.website, palette[4], Paint.Align.LEFT,
                    textSize - 4, titleFont, 2);
            if (card.websiteLink != null && !card.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(card.website,
                        palette[4],
                        Paint.Align.LEFT,
                        textSize - 4, titleFont, textBoxWidth);
                // Height is the website bottom minus its top, and the region stores the bottom as
                // y.
                int textHeight = lineBottom - textBoxY;
                CardElement element = new CardElement();
                element.link=card.websiteLink;element.page=activePage;element.x=textBoxX;element.y=textHeight + textBoxY;element.width=websiteWidth;element.height=textHeight;
                elements.put("Website_page2", element);
            }
        }

        // Separate page1 and page2 keys let the same logo, company or tagline link appear once for
        // each page.
        export("Horizontal", elements);
        elapsedTime = System.currentTimeMillis() - startTime;
        // Logs the whole layout time, from startTime set after the palette to after export.
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
        // The bitmap returned is the one init created at the start.
        return bitmap;
    }
}
