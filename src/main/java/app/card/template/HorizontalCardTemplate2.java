/*
 * Renders a two-page horizontal business card, 340 by 208 units, from a CardData record. render
 * sets the shared drawing state (sizes derived from spacing, a seven-colour palette, a bold
 * typeface, three corner effects, a shadow style and a gradient). It then lays out page 1: the
 * logo in an outline, name and designation, then address, email and phone with icons and a centred
 * website. Page 2 gets a hexagon-clipped profile photo with a hexagonal outline, a second logo,
 * and the company name and tagline. drawPage paints each page's background shapes from the same
 * palette and effects. Every item that has a non-empty link gets a CardElement hit box in an
 * ordered map, which is passed to export.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.render.CardRenderer;

import com.lwsipl.businesscardmaker.R;

import util.RenderRequest;
import shadow.ShadowStyle;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

/**
 * Drawing state lives in public fields that render assigns. drawPage, drawHexagon and addIcon read
 * the palette, gradient and corner effects from those fields, so they depend on render having set
 * them first.
 */
public final class HorizontalCardTemplate2  extends CardRenderer {
    // Clips the bitmap to a hexagon centred in a square of its shorter side
    @Override
    public final Bitmap cropTriangle(Bitmap triangularBitMap, int type) {
        int width = triangularBitMap.getWidth();
        int height = triangularBitMap.getHeight();
        // The output is a square of the shorter side. A 400 by 300 input gives a 300 square, and
        // the input is drawn at offset (-50, 0), so it stays centred and the overflow on the
        // longer side is cut off.
        int size = Math.min(width, height);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        Rect rect = new Rect(0, 0, size, size);

        int h = size;
        int w = size;
        float triangularHeight = (float) (h / Math.sqrt(3));
        // Half the square's side, so the vertices reach its edges with the centre passed as
        // (radius, radius).
        float radius = w / 2f;

        Path path = new Path();

        // Angles are given in degrees
        double angle = 0;
        // The first vertex is at angle 0 and the loop adds 60 through 300, giving six vertices in
        // all.
        path.moveTo((float) TemplateHelpers.cosineOffsetDegrees(angle, radius, radius), (float) TemplateHelpers.sineOffsetDegrees(angle, radius, radius));

        for (int i = 60; i < 360; i+=60) {
            angle = i;
            path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, radius, radius), (float) TemplateHelpers.sineOffsetDegrees(angle, radius, radius));
        }

        path.close();

        // The mask shape must be drawn first. SRC_IN then keeps bitmap pixels only where the shape
        // already has alpha, so swapping these two steps would lose the clipping.
        canvas.drawPath(path,paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(triangularBitMap, (size - triangularBitMap.getWidth()) / 2f, (size - triangularBitMap.getHeight()) / 2f, paint);

        // The input bitmap is recycled here, so callers must use only the returned bitmap; render
        // reassigns its variable for this reason.
        triangularBitMap.recycle();

        return output;
    }

    /**
     * The path runs through the four corners of a square with half-side radius and is stroked
     * rather than filled. The stroke width is radius / 6, and cornerLarge rounds the corners. For
     * example, radius 28 at centre (48, 48) outlines 20 to 76 on both axes with a stroke of about
     * 4.67.
     */
    public final void drawHexagon(int centerX, int centerY, int radius, int fillColor) {
        Path path = new Path();

        path.moveTo(centerX + radius, centerY - radius);
        path.lineTo(centerX - radius, centerY - radius);
        path.lineTo(centerX - radius, centerY + radius);
        path.lineTo(centerX - radius, centerY + radius);
        path.lineTo(centerX + radius, centerY + radius);
        TemplateHelpers.finishShape(path, centerX + radius, centerY - radius, centerX + radius, centerY - radius);
        addPath(path, fillColor, Paint.Style.STROKE, radius/6f, cornerLarge, null, null);
    }

    /**
     * Corner radii are 9, 12 and 30 once render sets them from spacing 3; drawPage uses the small
     * and medium ones, and drawHexagon uses the large one.
     */
    public CornerPathEffect cornerSmall, cornerMedium, cornerLarge;
    /**
     * Grey, unoffset shadow with radius 3, applied to the page 2 profile outline.
     */
    public ShadowStyle shadowStyle;
    /**
     * Shader for the lower band that drawPage fills on page 1.
     */
    public LinearGradient gradient;
    public CardData cardData;

    /**
     * Draws the icon, then registers a hit box under the map key `key`. The box is registered only
     * when `text` is non-empty, and `text` becomes the element's link.
     */
    public final void addIcon(int centreX, int centreY, int size, int id, LinkedHashMap<String, CardElement> clickAbleElements, String key, String text, int color) {
        // The hit box is larger than the drawn size: iconSize is size * 5 / 2, so size 7 gives a
        // 17-unit square box.
        addDrawable(centreX, centreY, size, id,color, Paint.Style.STROKE);

        int internalOffset = size * 5 / 2;
        int iconSize = internalOffset;
        if (text != null && !text.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = text;
            iconElement.page = activePage;
            iconElement.x = centreX - iconSize / 2;
            // As for the other elements, y stores the box's bottom edge. For centre (115, 150)
            // with a box of 17, x is 107 and y is 158.
            iconElement.y = centreY + iconSize / 2;
            iconElement.width = iconSize;
            iconElement.height = iconSize;
            // A second call with the same key replaces the earlier box.
            clickAbleElements.put(key, iconElement);
        }
    }

    /**
     * Running height of a text block, used to centre the block vertically before it is drawn.
     */
    public int blockHeight;
    public int textSize;
    public Typeface typeface;
    /**
     * Indexed 0 to 6. Index 0 is the background, 1 the panel and designation, 2 the bands and
     * icons, 3 the profile shadow, 4 the page shadows, gradient start, name and website, 5 the
     * contact and tagline text, and 6 the company name.
     */
    public int[] palette;

    @Override
    public final void drawPage(int pageNumber) {
        // Both pages start with a palette[0] fill of the whole card. Any other page number gets
        // only this fill.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(palette[0]);
        canvas.drawRect(0, 0, 340, 208, paint);

        if(pageNumber == 1){
            // The shader applies only to this lower band. paint.reset below clears it, so later
            // shapes take plain colours.
            paint.setShader(gradient);
            path.reset();
            path.moveTo(0, 208);
            path.lineTo(0, 208);
            path.lineTo(30.6f, 145.6f);
            path.lineTo(340, 145.6f);
            path.lineTo(340, 208);
            path.close();
            canvas.drawPath(path, paint);
            paint.reset();
            paint.setAntiAlias(true);
            // Shadow radius 3, offset 3 up and 3 left, in palette[4]; the dark panel is drawn with
            // it.
            paint.setShadowLayer(spacing, -spacing, -spacing, palette[4]);
            paint.setPathEffect(cornerMedium);
            paint.setStrokeWidth(spacing / (float) 2);
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // The dark panel's left edge slants from (78.2, 93.6) down to (34, 187.2); the contact
            // rows in render step left to follow it.
            path.moveTo(340, 93.6f);
            path.lineTo(340, 93.6f);
            path.lineTo(78.2f, 93.6f);
            path.lineTo(34, 187.2f);
            path.lineTo(40.8f, 208);
            path.lineTo(340, 208);
            path.lineTo(340, 208);
            path.close();
            canvas.drawPath(path, paint);
            // A zero-radius shadow turns the shadow off for the cyan band and the bottom strip.
            paint.setShadowLayer(0, 0, 0, palette[4]);
            paint.setPathEffect(cornerMedium);
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(340, 20.8f);
            path.lineTo(340, 20.8f);
            path.lineTo(122.4f, 20.8f);
            path.lineTo(34, 208);
            path.lineTo(34, 208);
            path.lineTo(47.6f, 208);
            path.lineTo(47.6f, 208);
            path.lineTo(108.8f, 79.04f);
            path.lineTo(340, 79.04f);
            path.lineTo(340, 79.04f);
            canvas.drawPath(path, paint);
            paint.setPathEffect(cornerSmall);
            paint.setColor(palette[2]);
            path.reset();
            // Bottom strip from x 54.4 to 285.6 and y 187.2 to 208, which holds the website text.
            path.moveTo(68, 187.2f);
            path.lineTo(272, 187.2f);
            path.lineTo(285.6f, 208);
            path.lineTo(285.6f, 208);
            path.lineTo(54.4f, 208);
            path.lineTo(54.4f, 208);
            path.close();
            canvas.drawPath(path, paint);
        }
        if(pageNumber == 2){
            // Page 2 redraws the background after the helper resets the paint, so page 1 paint
            // state does not carry over.
            TemplateHelpers.resetPaint(0, paint);
            paint.setColor(palette[0]);
            canvas.drawRect(0, 0, 340, 208, paint);
            paint.setPathEffect(cornerSmall);
            paint.setStrokeWidth(spacing / (float) 2);
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // This shadow stays set for both shapes on this page, including the bottom strip.
            paint.setShadowLayer(spacing, -spacing, -spacing, palette[4]);
            path.reset();
            // Band from y 62.4 to 145.6 with a point at (13.6, 104), centred on y 104 where the
            // profile photo and page 2 text sit.
            path.moveTo(340, 62.4f);
            path.lineTo(37.4f, 62.4f);
            path.lineTo(13.6f, 104);
            path.lineTo(37.4f, 145.6f);
            path.lineTo(340, 145.6f);
            canvas.drawPath(path, paint);
            paint.setColor(palette[2]);
            path.reset();
            path.moveTo(68, 187.2f);
            path.lineTo(272, 187.2f);
            path.lineTo(285.6f, 208);
            path.lineTo(285.6f, 208);
            path.lineTo(54.4f, 208);
            path.lineTo(54.4f, 208);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Returns the bitmap from init. Drawing and hit-box registration go through inherited helpers,
     * and the hit-box map goes to export before the return.
     */
    public final Bitmap render(Context context, Activity activity, boolean isSaveFromActivity, boolean isCheckeredUi, RenderRequest parameters) {
        // All coordinates below assume this 340 by 208 card size.
        Bitmap bmp = init(context, isSaveFromActivity, isCheckeredUi, 340, 208);

        // parameters.data must hold a CardData, or the cast throws ClassCastException.
        cardData = (CardData) parameters.data;

        // Every size below derives from spacing 3: left 12, margin 1, textBoxX 12 and textSize 3
        // * 10 / 3 = 10.
        spacing = 3;
        left = spacing * 4;
        margin = spacing / 3;
        // This value is replaced by 0 before any text is placed.
        textBoxY = spacing / 3;
        textBoxX = spacing * 4;
        textBoxWidth = 0;
        textSize = spacing * 10 / 3;

        palette = new int[] {
                Color.parseColor("#ffffff"),
                Color.parseColor("#19364d"),
                Color.parseColor("#03b3c9"),
                Color.parseColor("#999999"),
                Color.parseColor("#9af3f5"),
                Color.parseColor("#88a1b9"),
                Color.parseColor("#ccd9da")
        };

        typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf"), Typeface.BOLD);
        cornerSmall = new CornerPathEffect(spacing * 3f);
        cornerMedium = new CornerPathEffect(spacing * 4f);
        cornerLarge  = new CornerPathEffect(spacing * 10f);
        shadowStyle = new ShadowStyle();
        shadowStyle.color = palette[3];
        shadowStyle.dx = 0;
        shadowStyle.dy = 0;
        shadowStyle.radius = spacing;
        // The gradient runs diagonally from (0, 145.6) to (37.4, 162.24) and CLAMP holds the end
        // colour beyond that. Only the band's left corner fades from palette[4]; the rest shows
        // palette[0].
        gradient = new LinearGradient(0, 145.6f, 37.4f, 162.24f, palette[4], palette[0], Shader.TileMode.CLAMP);

        long time = System.currentTimeMillis();

        LinkedHashMap<String, CardElement> clickAbleElements = new LinkedHashMap<String, CardElement>();
        // Records the page before page 1 content, so the increment below happens only if
        // activePage has not already moved.
        int startRow = activePage;

        // Page 1

        // Logo
        int centreX = spacing * 16;
        // The page 1 logo is centred at (48, 48) with a half-size of 21.
        int centreY = spacing * 16;
        int hexSize = spacing * 7;

        textBoxY = 0;
        // Logo_outline_Page1
        drawHexagon(centreX, centreY, hexSize / 3 + hexSize, palette[1]);
        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoBitmap = cropOval(logoBitmap, 0);
        BitmapDrawable logoBitmapDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoBitmapDrawable.setBounds(centreX - hexSize, centreY - hexSize, centreX + hexSize, centreY + hexSize);
        addBitmap(logoBitmapDrawable);
        if(cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = centreX - hexSize;
            // Bottom edge of the logo bounds, 69; the box spans 27 to 69 on both axes.
            logoElement.y = centreY + hexSize;
            logoElement.width = hexSize * 2;
            logoElement.height = hexSize * 2;
            clickAbleElements.put("Logo_Page1", logoElement);
        }

        blockHeight = 0;
        textBoxWidth = 180;

        // Name and designation
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase(""))
            blockHeight += measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[4], Paint.Align.LEFT, textSize + 2, typeface, spacing * 2 / 3);
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase(""))
            blockHeight += measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(), palette[1], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
        textBoxX = 153;
        // Centres the name and designation block on y 49: a block height of 30 starts the text at
        // 34.
        int textBottom = textBoxY = 49 - blockHeight / 2;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // The name uses text size 12 and the designation 10, matching the sizes measured
            // above.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[4], Paint.Align.LEFT, textSize + 2, typeface, spacing * 2 / 3);
            if(cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[4], Paint.Align.LEFT, textSize + 2, typeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                // This works out to textBottom, the text's bottom edge, as for the other hit
                // boxes.
                nameElement.y = textBoxY + (textBottom - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = textBottom - textBoxY;
                clickAbleElements.put("Name_Page1", nameElement);
            }
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // The designation starts where the name ended, or at the block top when there is no
            // name.
            textBoxY = textBottom;
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[1], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
            if(cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[1], Paint.Align.LEFT, textSize, typeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY + (textBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = textBottom - textBoxY;
                clickAbleElements.put("Designation_Page1", designationElement);
            }
        }

        textBoxWidth = 187;
        blockHeight = 0;

        // Contact details
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // Assignment rather than addition, since the address is the first row and blockHeight
            // was zeroed above.
            blockHeight = measureTextHeight(textBoxWidth, cardData.address, palette[5], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
            blockHeight = TemplateHelpers.addSpacedHeight(spacing, 2, spacing * 2, blockHeight);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
            blockHeight = TemplateHelpers.addSpacedHeight(spacing, 2, spacing * 2, blockHeight);
        }
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
            blockHeight = TemplateHelpers.addSpacedHeight(spacing, 2, spacing * 2, blockHeight);
        }

        int iconSize = spacing * 5 / 2;
        textBoxX = 136;
        // Centres the contact block on y 137, inside the dark panel.
        textBottom = textBoxY = 137 - blockHeight / 2;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // Each row starts 7 below the previous bottom (6 + 1 from spacing 3).
            textBoxY = textBottom + spacing * 2 + spacing / 2;
            int addressHeight = blockHeight = measureTextHeight(textBoxWidth, cardData.address, palette[5], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
            // The icon sits 21 left of the text, at x 115 for the first row, and is centred on the
            // row's measured height.
            addIcon(textBoxX - iconSize * 3, textBoxY + addressHeight / 2, iconSize, R.drawable.new_location, clickAbleElements, "Address_Icons_Page1", cardData.addressLink, palette[2]);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[5], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
            if(cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, palette[5], Paint.Align.LEFT, textSize, typeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY + (textBottom - textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = textBottom - textBoxY;
                clickAbleElements.put("Address_Page1", addressElement);
            }
            // Each drawn row moves the next one 12 left, giving x 136, 124 and 112 when all three
            // rows exist, to follow the panel's slanted edge. A missing row does not shift the
            // rest.
            textBoxX = textBoxX - spacing * 4;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBoxY = textBottom + spacing * 2 + spacing / 2;
            int emailHeight = blockHeight = measureTextHeight(textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
            addIcon(textBoxX - iconSize * 3, textBoxY + emailHeight / 2, iconSize, R.drawable.new_email, clickAbleElements, "Email_Icons_Page1", cardData.emailLink, palette[2]);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
            if(cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, palette[5], Paint.Align.LEFT, textSize, typeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY + (textBottom - textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = textBottom - textBoxY;
                clickAbleElements.put("Email_Page1", emailElement);
            }
            textBoxX = textBoxX - spacing * 4;
        }

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textBoxY = textBottom + spacing * 2 + spacing / 2;
            int phoneHeight = blockHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
            addIcon(textBoxX - iconSize * 3, textBoxY + phoneHeight / 2, iconSize, R.drawable.new_phone, clickAbleElements, "Phone_Icons_Page1", cardData.contactNumberLink, palette[2]);
            // The phone is the last row, so its bottom is kept locally and textBottom is not
            // advanced.
            int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
            if(cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, palette[5], Paint.Align.LEFT, textSize, typeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY + (phoneBottom - textBoxY);
                phoneElement.width = phoneWidth;
                phoneElement.height = phoneBottom - textBoxY;
                clickAbleElements.put("Contact_Page1", phoneElement);
            }
        }

        textBoxX = left * 6;
        textBoxY = 191;
        // textBoxX 72 and width 196 put the footer's centre at 170, the card's midline, inside the
        // bottom strip starting at y 191.
        textBoxWidth = 340 - left * 12;

        // Footer
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            // Centred text with a final argument of 1 rather than 2 used for the other text.
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[4], Paint.Align.CENTER, textSize, typeface, 1);
            if(cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, palette[4], Paint.Align.CENTER, textSize, typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                // With centred alignment, the box's left edge is 170 - websiteWidth / 2.
                websiteElement.x = textBoxX + textBoxWidth / 2 - websiteWidth / 2;
                websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                clickAbleElements.put("Website_Page1", websiteElement);
            }
        }
        if (startRow == activePage) {
            // Page 2 hit boxes and drawings are tagged with the next page number.
            activePage = activePage + 1;
        }

        // Page 2

        // Profile Photo
        int shapeSize = spacing * 19;
        Bitmap profileBitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        // cropTriangle recycles the loaded bitmap, so only the returned hexagon-clipped bitmap is
        // used.
        profileBitmap = cropTriangle(profileBitmap, 0);
        BitmapDrawable profileBitmapDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        // Bounds span 38 to 152 across and 47 to 161 down.
        profileBitmapDrawable.setBounds(95 - shapeSize, 104 - shapeSize, 95 + shapeSize, 104 + shapeSize);
        addBitmap(profileBitmapDrawable);

        Path path = new Path();

        // Radius 60, 3 beyond the photo's half-size, so the 9-wide stroke covers the clipped edge.
        float radius = spacing  + shapeSize;
        double angle = 0;
        path.moveTo((float) TemplateHelpers.cosineOffsetDegrees(angle, radius, 95), (float) TemplateHelpers.sineOffsetDegrees(angle, radius, 104));

        for (int i = 60; i < 360; i+=60) {
            angle = i;
            path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, radius, 95), (float) TemplateHelpers.sineOffsetDegrees(angle, radius, 104));
        }

        path.close();
        // White outline, 9 wide, with corners rounded by cornerSmall and the grey shadowStyle.
        addPath(path, palette[0], Paint.Style.STROKE, spacing * 3, cornerSmall, shadowStyle, null);
        iconSize = spacing * 16;
        // The hit box uses half-size 48, a 96-unit square from 47 to 143 across with its bottom at
        // 152, inside the photo.
        if(cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement photoElement = new CardElement();
            photoElement.link = cardData.profilePhotoPathLink;
            photoElement.page = activePage;
            photoElement.x = 95 - iconSize;
            photoElement.y = 104 + iconSize;
            photoElement.width = iconSize * 2;
            photoElement.height = iconSize * 2;
            clickAbleElements.put("Profile_Page2", photoElement);
        }

        // Logo
        iconSize = spacing * 4;
        // White square outline with half-size 15, covering 175 to 205, around the 24-unit logo.
        drawHexagon(190, 104, iconSize + spacing, palette[0]);
        logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoBitmap = cropOval(logoBitmap, 0);
        logoBitmapDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoBitmapDrawable.setBounds(190 - iconSize, 104 - iconSize, 190 + iconSize, 104 + iconSize);
        addBitmap(logoBitmapDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 190 - iconSize;
            logoElement.y = 104 + iconSize;
            logoElement.width = iconSize * 2;
            logoElement.height = iconSize * 2;
            clickAbleElements.put("Logo_Page2", logoElement);
        }

        // Text starts at 190 + 12 + 9 = 211; with width 122 it ends at 333, inside the card's 340
        // width.
        textBoxX = 190 + iconSize + spacing * 3;
        blockHeight = 0;
        textBoxWidth = 122;

        // Right Block
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
            blockHeight += measureTextHeight(textBoxWidth, cardData.companyName, palette[6], Paint.Align.LEFT, textSize + 2, typeface, spacing * 2 / 3);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))
            blockHeight += measureTextHeight(textBoxWidth, cardData.tagLine, palette[5], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
        // Centres the company name and tagline block on y 104, level with the logo and the band.
        textBottom = textBoxY = 104 - blockHeight / 2;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[6], Paint.Align.LEFT, textSize + 2, typeface, spacing * 2 / 3);
            if(cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName, palette[6], Paint.Align.LEFT, textSize + 2, typeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = textBoxY + (textBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = textBottom - textBoxY;
                clickAbleElements.put("Company_Page2", companyElement);
            }
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textBoxY = textBottom;
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[5], Paint.Align.LEFT, textSize, typeface, spacing * 2 / 3);
            if(cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine, palette[5], Paint.Align.LEFT, textSize, typeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = textBoxY + (textBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = textBottom - textBoxY;
                clickAbleElements.put("Tag_Page2", taglineElement);
            }
        }

        // Hit boxes are handed over in the order they were added.
        export("Horizontal", clickAbleElements);

        return bmp;
    }
}
