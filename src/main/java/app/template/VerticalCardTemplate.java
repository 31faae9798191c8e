/*
 * Lays out and draws a two-page vertical business card at 208 by 340 from the CardData in a render
 * request, in purple tones. render sets the fields every later call depends on: colours, gradient,
 * typeface, spacing and margins. It then places the profile image, name and contact rows on the
 * first page, and the logo and company lines on the second, through inherited CardRenderer
 * helpers, with activePage choosing the page. Each item that carries a link also gets a
 * CardElement hit box, stored in an insertion-ordered map under a fixed key and handed to export.
 * drawPage paints each page's background from colorArray and gradient, so render must have run
 * first, or colorArray is still null.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.card.template.TemplateHelpers;
import util.RenderRequest;

import app.render.CardRenderer;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

/**
 * A CardRenderer subclass whose public fields carry state from render to drawPage and addIcon, so
 * render must set them before the others use them.
 */
public final class VerticalCardTemplate extends CardRenderer {

    /**
     * Built in render, running from the card's top-right corner to its bottom centre, and used by
     * drawPage to fill the background.
     */
    public LinearGradient gradient;
    /**
     * textSize is the base size for headings; smaller lines use textSize - 2 or textSize - 3.
     * halfSize is half the side of the square bounds given to the profile or logo image. iconSize
     * and iconX are the contact-row icon's size and x.
     */
    public int textSize, halfSize, iconSize, iconX;
    /**
     * Written by both render and drawPage, so a drawPage call overwrites the last timing render
     * recorded.
     */
    public long startTime, elapsedTime;
    /**
     * Card size, matching the 208 by 340 passed to init; drawPage uses it for the background
     * rectangle.
     */
    public float height, width;
    public Typeface typeface;
    public CardData data;
    /**
     * Indices 0 and 1 are the gradient ends. Index 2 colours the name, company and icon strokes
     * and the emblem's lower-right shadow. Index 3 is the upper-left shadow, 4 fills the emblem,
     * and 5 colours secondary text and the divider line.
     */
    public int[] colorArray;


    @Override
    public void drawPage(int page) {
        // Starts the timer for the background pass only; the value is logged under its own tag at
        // the end of the method.
        startTime = System.currentTimeMillis();


        paint.setStyle(Paint.Style.FILL);
        // With a shader set, the shader supplies the fill colour, so this colour mainly provides
        // the alpha.
        paint.setColor(colorArray[0]);
        paint.setShader(gradient);
        // Corner radius is 2 * spacing, 10 with render's spacing of 5, covering the whole card.
        canvas.drawRoundRect(0, 0, width, height, 2 * spacing, 2 * spacing, paint);
        // Only the second page gets the emblem; the first page shows just the gradient.
        if (page == 2) {

            // Clears the gradient shader so the emblem is filled with the flat colour set next,
            // not the background gradient.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colorArray[4]);
            paint.setStyle(Paint.Style.FILL);

            // The emblem is drawn twice with opposite shadow offsets, light shadow down-right and
            // black shadow up-left. This gives a raised look; both passes use the same fill.
            paint.setShadowLayer(0.1f * spacing, 0.075f * spacing, 0.075f * spacing, colorArray[2]);
            drawEmblem(canvas);
            paint.setShadowLayer(0.1f * spacing, -0.075f * spacing, -0.075f * spacing, colorArray[3]);
            drawEmblem(canvas);

            // Drops the shadow layer so later drawing with this paint is not shadowed.
            paint.reset();
            paint.setAntiAlias(true);
        }


        elapsedTime = System.currentTimeMillis() - startTime;
        // Logs the background time under a tag separate from render's.
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    /**
     * Fills three closed shapes in card coordinates, all in the lower-left corner and reaching the
     * bottom edge at y 340. The shared path is reset before each shape, so the outlines do not
     * join into one figure. Draws with whatever paint state the caller has set.
     */
    public void drawEmblem(Canvas canvas) {
        path.reset();
        path.moveTo(0.0f, 285.6f);
        path.lineTo(41.6f, 326.4f);
        path.quadTo(45.76f, 333.2f, 41.6f, 340.0f);
        path.lineTo(62.4f, 340.0f);
        path.quadTo(66.56f, 326.4f, 56.16f, 312.8f);
        path.lineTo(0.0f, 258.4f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(0.0f, 326.4f);
        path.lineTo(12.48f, 316.2f);
        path.lineTo(20.8f, 326.4f);
        path.quadTo(24.96f, 331.5f, 20.8f, 336.6f);
        path.lineTo(16.64f, 340.0f);
        path.lineTo(10.4f, 340.0f);
        path.quadTo(0.0f, 340.0f, 0.0f, 328.1f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(83.2f, 340.0f);
        path.quadTo(89.44f, 326.4f, 81.12f, 312.8f);
        path.lineTo(20.8f, 251.6f);
        path.quadTo(-6.24f, 217.6f, 20.8f, 183.6f);
        path.lineTo(58.24f, 136.0f);
        path.lineTo(83.2f, 156.4f);
        path.quadTo(99.84f, 176.8f, 79.04f, 197.2f);
        path.lineTo(72.8f, 204.0f);
        path.quadTo(66.56f, 210.8f, 70.72f, 217.6f);
        path.lineTo(145.6f, 289.0f);
        path.lineTo(156.0f, 278.8f);
        path.quadTo(162.24f, 272.0f, 156.0f, 258.4f);
        path.lineTo(118.56f, 221.0f);
        path.lineTo(112.32f, 227.8f);
        path.lineTo(100.88f, 217.6f);
        path.quadTo(96.72f, 210.8f, 100.88f, 204.0f);
        path.lineTo(110.24f, 193.8f);
        path.lineTo(109.2f, 183.6f);
        path.lineTo(170.56f, 244.8f);
        path.quadTo(187.2f, 265.2f, 170.56f, 285.6f);
        path.lineTo(122.72f, 329.8f);
        path.quadTo(133.12f, 316.2f, 122.72f, 297.5f);
        path.lineTo(58.24f, 236.3f);
        path.quadTo(41.6f, 215.9f, 58.24f, 195.5f);
        path.lineTo(70.72f, 181.9f);
        path.quadTo(74.88f, 175.1f, 70.72f, 168.3f);
        path.lineTo(63.44f, 161.5f);
        path.lineTo(42.64f, 188.7f);
        path.quadTo(15.6f, 215.9f, 42.64f, 243.1f);
        path.lineTo(93.6f, 294.1f);
        path.quadTo(114.4f, 319.6f, 104.0f, 340.0f);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void addIcon(int x, int y, int size, int drawableResId, String key, String value, LinkedHashMap<String, CardElement> cardElements) {
        // Bottom of the icon plus a quarter of its size as clearance. Example: size 6 at y 327
        // gives 1 + 327 + 6 = 334, under the limit 340 - 5 = 335, so it stays; at y 328 the value
        // reaches 335 and the icon moves to the next page.
        int iconBottom = size / 4 + (y + size);
        // Default for the overflow case, placing the icon at the top margin of the new page.
        int iconTop = margin;
        // An icon that would run past the card's bottom goes to the top of the next page
        if (iconBottom >= 340 - margin) {
            // Each overflowing call advances activePage again, and render later checks this
            // counter to decide whether to turn the page itself.
            activePage++;
        } else {
            iconTop = y;
        }

        // Icons are drawn as outlines in the heading colour.
        addDrawable(x, iconTop, size, drawableResId, colorArray[2], Paint.Style.STROKE);

        // Only a non-null, non-empty link creates a hit box, so plain icons stay inert.
        if (value != null && !value.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = value;
            // row has already been advanced on overflow, so the element records the page
            // the icon is actually drawn on.
            cardElement.page = activePage;
            // The box is 2 * size wide, centred on x. Its y sits size below iconTop, matching the
            // text and image elements here, which store their lower edge in y and measure height
            // from it.
            cardElement.x = x - size;
            cardElement.y = iconTop + size;
            cardElement.width = 2 * size;
            cardElement.height = 2 * size;
            cardElements.put(key, cardElement);
        }

    }

    /**
     * Lays out two pages on a 208 x 340 card. textBoxX and textBoxY are reused as x and y, either a
     * bitmap centre or a text box's left and top, and textBoxWidth as text box width. Their meaning
     * changes in each section.
     */
    public Bitmap render(Context context, Activity activity, boolean isBackgroundIncluded, boolean isFrameIncluded, RenderRequest requestModel) {


        // Sets up the canvas at the card size and returns the bitmap that is handed back at the
        // end after all drawing.
        Bitmap cardBitmap = init(context, isBackgroundIncluded, isFrameIncluded, 208, 340);
        data = (CardData) requestModel.data;
        // Layout constants for the rest of the method; addIcon reads margin, and drawPage reads
        // spacing for corner radius and shadow sizes.
        spacing = 5;
        left = 20;
        margin = 5;
        textBoxY = 5;
        textBoxX = 20;
        textBoxWidth = 0;
        height = 340f;
        width = 208f;
        textSize = 12;
        // Loads Lato from the app assets and derives a bold style from it, used for every text
        // line.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);

        colorArray = new int[]{Color.parseColor("#63213d"),
                Color.parseColor("#471228"),
                Color.parseColor("#c57a94"),
                Color.parseColor("#000000"),
                Color.parseColor("#591c36"),
                Color.parseColor("#9f5972")
        };

        int[] colors = new int[2];
        colors[0] = colorArray[0];
        colors[1] = colorArray[1];
        float[] position = new float[]{0, 1};
        // Two stops at 0 and 1 with CLAMP, so the colour shades from colorArray[0] at the
        // top-right to colorArray[1] at the bottom centre.
        gradient = new LinearGradient(width, 0, width / 2, height, colors, position, Shader.TileMode.CLAMP);

        // Restarts the timer after font and colour setup, so the logged time covers only the
        // layout and export.
        startTime = System.currentTimeMillis();

        //Page1

        textSize = 12;
        // Remembered so the page break before page 2 can tell whether the contact rows already
        // moved to a new page.
        int startPage = activePage;

        //Header

        //Initialize cardElementHashMap
        LinkedHashMap<String, CardElement> cardElementHashMap = new LinkedHashMap<>();

        //Profile Image
        textBoxY = 44 * 2;
        // Profile image centred at (104, 88) with half size 41, giving bounds 63 to 145 across and
        // 47 to 129 down.
        halfSize = 41;
        textBoxX = 52 * 2;

        // The stored photo path is loaded with a default drawable also passed in, then cropped to
        // an oval before wrapping it as a drawable.
        Bitmap bitmap = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, data.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), bitmap);
        profileDrawable.setBounds(textBoxX - halfSize, textBoxY - halfSize, textBoxX + halfSize, textBoxY + halfSize);
        addBitmap(profileDrawable);

        if (data.profilePhotoPathLink != null && !data.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = data.profilePhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX - halfSize;
            // As elsewhere in this file, y holds the bottom edge (88 + 41 = 129) and height counts
            // up from it.
            cardElement.y = textBoxY + halfSize;
            cardElement.width = halfSize * 2;
            cardElement.height = halfSize * 2;
            cardElementHashMap.put("Profile_Page1", cardElement);
        }

        // Divider stroke in colorArray[5], width spacing / 3f, about 1.67 with spacing 5.
        addLine(0, 176, 204, 204, colorArray[5], Paint.Style.STROKE, spacing / 3f);

        // Name and designation are right-aligned in a box from x 10 to 176, 166 wide.
        textBoxWidth = 83 * 2;


        //Full Name
        textBoxX = 5 * 2;
        // Total height of the name block, measured before drawing so the block can end on y 204.
        // The spacing term matches the gap added after the name is drawn.
        int fnMax = 0;
        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            fnMax += spacing + measureTextHeight(textBoxWidth, data.fullName.toUpperCase(), colorArray[2], Paint.Align.RIGHT, textSize, typeface, 2);
        }
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            fnMax += measureTextHeight(textBoxWidth, data.designation.toUpperCase(), colorArray[5], Paint.Align.RIGHT, textSize - 2, typeface, 2);
        }
        // Bottom-aligns the block to 204. Example: name 15 high, designation 12 high gives fnMax =
        // 5 + 15 + 12 = 32, so drawing starts at 172.
        textBoxY = 204 - fnMax;

        int textWidth;
        int textBottom;
        String text;

        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            // addText returns the bottom y of the drawn text, which drives both the hit box and
            // the next line's start.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.fullName.toUpperCase(), colorArray[2], Paint.Align.RIGHT, textSize, typeface, 2);
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                text = data.fullName.toUpperCase();
                textWidth = measureTextWidth(text, colorArray[0], Paint.Align.RIGHT, textSize, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.fullNameLink;
                cardElement.page = activePage;
                // Because the text is right-aligned, its left edge is the box's right edge minus
                // the text width. Example: width 60 gives 10 + 166 - 60 = 116.
                cardElement.x = textBoxX + textBoxWidth - textWidth;
                cardElement.y = textBottom;
                cardElement.width = textWidth;
                // Height spans from the line's top (textBoxY before it advances) to its returned
                // bottom.
                cardElement.height = textBottom - textBoxY;
                cardElementHashMap.put("FullName_Page1", cardElement);
            }
            textBoxY = textBottom + spacing;
        }


        //Designation
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.designation.toUpperCase(), colorArray[5], Paint.Align.RIGHT, textSize - 2, typeface, 2);
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                text = data.designation.toUpperCase();
                textWidth = measureTextWidth(text, colorArray[0], Paint.Align.RIGHT, textSize - 2, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth - textWidth;
                cardElement.y = textBottom;
                cardElement.width = textWidth;
                cardElement.height = textBottom - textBoxY;
                cardElementHashMap.put("Designation_Page1", cardElement);
            }
        }


        //Details without Equal Space
        iconSize = 3 * 2;
        // Contact rows: icons are centred at x 41, and text runs from x 52 in a 124-wide
        // left-aligned box at size 9.
        iconX = 41;
        textBoxX = 26 * 2;
        textBoxWidth = 62 * 2;

        // Sum of row heights plus one spacing after each row except the address, mirroring the
        // gaps added while drawing below.
        int detailsMax = 0;
        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            detailsMax += measureTextHeight(textBoxWidth, data.contactNumber, colorArray[5], Paint.Align.LEFT, textSize - 3, typeface, 2) + spacing;
        }
        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            detailsMax += measureTextHeight(textBoxWidth, data.email, colorArray[5], Paint.Align.LEFT, textSize - 3, typeface, 2) + spacing;
        }
        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            detailsMax += measureTextHeight(textBoxWidth, data.website, colorArray[5], Paint.Align.LEFT, textSize - 3, typeface, 2) + spacing;
        }
        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            // The address is measured with 3 as its final argument instead of 2, and it is drawn
            // with the same value below, so the measured and drawn heights agree.
            detailsMax += measureTextHeight(textBoxWidth, data.address, colorArray[5], Paint.Align.LEFT, textSize - 3, typeface, 3);
        }
        // Centres the details block on y = 272. Example: blocks 20, 20, 20 and 30 high give
        // detailsMax = 20+5+20+5+20+5+30 = 105, so textBoxY = 272 - 52 = 220 and the block ends near
        // y 325.
        textBoxY = 136 * 2 - detailsMax / 2;


        //Contact
        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            // detailsMax is reused here as this row's own height, so the icon's y becomes the
            // row's vertical middle. Example: a row at 220 that is 20 high puts the icon at 230.
            detailsMax = measureTextHeight(textBoxWidth, data.contactNumber, colorArray[5], Paint.Align.LEFT, textSize - 3, typeface, 2);
            // Called before the text is drawn, so if the icon overflows, the text and its hit box
            // are placed with the page already advanced.
            addIcon(iconX, detailsMax / 2 + textBoxY, iconSize, R.drawable.new_phone, "Phone_Icon", data.contactNumberLink, cardElementHashMap);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.contactNumber, colorArray[5], Paint.Align.LEFT, textSize - 3, typeface, 2);
            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {
                text = data.contactNumber;
                textWidth = measureTextWidth(text, colorArray[0], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBottom;
                cardElement.width = textWidth;
                cardElement.height = textBottom - textBoxY;
                cardElementHashMap.put("Contact", cardElement);
            }
            // Advances past this row plus the spacing counted in the earlier total.
            textBoxY = textBottom + spacing;
        }


        //Email
        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            detailsMax = measureTextHeight(textBoxWidth, data.email, colorArray[5], Paint.Align.LEFT, textSize - 3, typeface, 2);
            addIcon(iconX, detailsMax / 2 + textBoxY, iconSize, R.drawable.new_email, "Email_Icon", data.emailLink, cardElementHashMap);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.email, colorArray[5], Paint.Align.LEFT, textSize - 3, typeface, 2);
            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {
                text = data.email;
                textWidth = measureTextWidth(text, colorArray[0], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBottom;
                cardElement.width = textWidth;
                cardElement.height = textBottom - textBoxY;
                cardElementHashMap.put("Email", cardElement);
            }
            textBoxY = textBottom + spacing;
        }


        //Website
        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            detailsMax = measureTextHeight(textBoxWidth, data.website, colorArray[5], Paint.Align.LEFT, textSize - 3, typeface, 2);
            addIcon(iconX, detailsMax / 2 + textBoxY, iconSize, R.drawable.new_website, "Website_Icon", data.websiteLink, cardElementHashMap);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.website, colorArray[5], Paint.Align.LEFT, textSize - 3, typeface, 2);
            if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {
                text = data.website;
                textWidth = measureTextWidth(text, colorArray[0], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.websiteLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBottom;
                cardElement.width = textWidth;
                cardElement.height = textBottom - textBoxY;
                cardElementHashMap.put("Website", cardElement);
            }
            textBoxY = textBottom + spacing;
        }


        //Address
        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            // The address is the last row, so no spacing is added after it, matching the total
            // computed above.
            detailsMax = measureTextHeight(textBoxWidth, data.address, colorArray[5], Paint.Align.LEFT, textSize - 3, typeface, 3);
            addIcon(iconX, detailsMax / 2 + textBoxY, iconSize, R.drawable.new_location, "Address_Icon", data.addressLink, cardElementHashMap);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.address, colorArray[5], Paint.Align.LEFT, textSize - 3, typeface, 3);
            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {
                text = data.address;
                textWidth = measureTextWidth(text, colorArray[0], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBottom;
                cardElement.width = textWidth;
                cardElement.height = textBottom - textBoxY;
                cardElementHashMap.put("Address", cardElement);
            }
        }

        // Move on to the next page unless the details already overflowed onto it
        if (startPage == activePage) {
            // The second page's content always lands on a page after the first's. If addIcon
            // already advanced the counter, page 2 items share that page.
            activePage++;
        }

        //Page2
        halfSize = 34;
        // Logo centred at (166, 68) with half size 34, giving bounds 132 to 200 across and 34 to
        // 102 down.
        textBoxX = 83 * 2;
        textBoxY = 17 * 4;
        // Loaded like the profile photo: the stored logo path plus a default drawable, cropped to
        // an oval.
        bitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, data.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), bitmap);
        logoDrawable.setBounds(textBoxX - halfSize, textBoxY - halfSize, textBoxX + halfSize, textBoxY + halfSize);
        addBitmap(logoDrawable);

        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = data.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX - halfSize;
            cardElement.y = textBoxY + halfSize;
            cardElement.width = halfSize * 2;
            cardElement.height = halfSize * 2;
            cardElementHashMap.put("logo_Page2", cardElement);
        }


        //Company Details
        textBoxX = 5 * 2;
        // The company box spans x 10 to 130, so right-aligned text ends just left of the logo at
        // 132.
        textBoxWidth = 30 * 4;

        // Block height as for the name block: spacing counts only when a company name is drawn.
        int cnMax = 0;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            cnMax += spacing + measureTextHeight(textBoxWidth, data.companyName.toUpperCase(), colorArray[2], Paint.Align.RIGHT, textSize, typeface, 2);
        }
        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            cnMax += measureTextHeight(textBoxWidth, data.tagLine, colorArray[5], Paint.Align.RIGHT, textSize - 2, typeface, 2);
        }
        // Centres the company block on the logo's centre y 68. Example: cnMax 40 gives textBoxY 48.
        textBoxY = 17 * 4 - cnMax / 2;

        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            // Same right-aligned layout and hit-box rule as the full name, with the tagline one
            // step smaller.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.companyName.toUpperCase(), colorArray[2], Paint.Align.RIGHT, textSize, typeface, 2);
            if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                text = data.companyName.toUpperCase();
                textWidth = measureTextWidth(text, colorArray[0], Paint.Align.RIGHT, textSize, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.companyNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth - textWidth;
                cardElement.y = textBottom;
                cardElement.width = textWidth;
                cardElement.height = textBottom - textBoxY;
                cardElementHashMap.put("CompanyName_Page2", cardElement);
            }
            // This gap is the spacing included in cnMax, keeping the block centred on the logo.
            textBoxY = textBottom + spacing;
        }

        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.tagLine, colorArray[5], Paint.Align.RIGHT, textSize - 2, typeface, 2);
            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {
                text = data.tagLine;
                textWidth = measureTextWidth(text, colorArray[0], Paint.Align.RIGHT, textSize - 2, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = data.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth - textWidth;
                cardElement.y = textBottom;
                cardElement.width = textWidth;
                cardElement.height = textBottom - textBoxY;
                cardElementHashMap.put("Tagline_Page2", cardElement);
            }
        }

        // Passes the collected hit boxes, in insertion order, to export under the label
        // "Vertical".
        export("Vertical", cardElementHashMap);

        elapsedTime = System.currentTimeMillis() - startTime;
        // Logged under a tag separate from drawPage's background timing.
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");

        // Returns the bitmap from init.
        return cardBitmap;
    }
}
