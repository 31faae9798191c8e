/*
 * Lays out and paints a two-page vertical business card of 208 by 340 pixels: the first page holds
 * the name, designation, a rectangular-cropped profile picture and contact lines, and the second
 * holds an oval logo, the company name and the tagline. renderCard places all content through the
 * inherited addText and addBitmap, moving the shared textBoxX, textBoxY and textBoxWidth cursor as
 * it goes. For each item whose link field is non-empty it records a tappable CardElement, and it
 * exports those in one map. drawPage paints page backgrounds on the inherited canvas using the
 * palette and gradients that renderCard creates, so renderCard has to run before drawPage.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;

public final class VerticalCardTemplate2 extends CardRenderer {

    /**
     * Cast from the request in renderCard and read only there; drawPage never touches it.
     */
    public CardData data;
    /**
     * Both methods overwrite this pair and log their own elapsed time under different tags, so the
     * values only describe the most recent call.
     */
    public long startTime;
    public long elapsedTime;

    /**
     * Built in renderCard in card pixel coordinates and read only by drawPage; until renderCard
     * runs they are null.
     */
    public RadialGradient backgroundGradient;
    public LinearGradient bottomGradient;
    public LinearGradient accentGradient;
    public LinearGradient ribbonGradient;
    public LinearGradient footerGradient;
    /**
     * Vertical anchor for one group of ornaments in drawPage, set in turn to 51, 187 and 306;
     * every point in a group is offset from it by multiples of spacing.
     */
    public float baseY;
    /**
     * Index roles: 0 and 1 are the radial background stops, 2 is opaque white for the name and
     * company, 5 is translucent white for secondary lines, 3 and 4 feed bottomGradient, and 6 is
     * the dark stop of the accent, ribbon and footer gradients.
     */
    public int[] palette;
    public Typeface typeface;
    public int fontSize;
    /**
     * Half the side of a square image, since bounds run from centre minus iconWidth to centre plus
     * iconWidth: 41 gives an 82-pixel picture and 26 a 52-pixel logo.
     */
    public int iconWidth;

    /**
     * Same 208 by 340 passed to init; drawPage uses them to fill the whole card.
     */
    public float height;
    public float width;

    /**
     * Lays out the first page, then advances activePage, then lays out the second page, and
     * returns the bitmap created by init.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean alternateBack, boolean alternateFront, RenderRequest request) {
        Bitmap cardBitmap = init(context, alternateBack, alternateFront, 208, 340);
        // request.data has to be a CardData, or this cast throws ClassCastException.
        data = (CardData) request.data;
        // Base unit for the layout; drawPage also scales its stroke width (4) and ornament points
        // from it.
        spacing = 5;
        left = 20;
        margin = spacing;
        textBoxY = spacing;
        textBoxX = 20;
        textBoxWidth = 0;

        height = 340;
        width = 208;
        fontSize = 12;
        // The second call derives a bold style from the asset font; every label uses this one
        // typeface and varies only its size relative to fontSize.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);

        palette = new int[]{
                Color.parseColor("#634097"),
                Color.parseColor("#281548"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#180a2d"),
                Color.parseColor("#26000000"),
                Color.parseColor("#BFffffff"),
                Color.parseColor("#251145")
        };

        // Background
        backgroundGradient = new RadialGradient(0, 0, 340, new int[]{palette[0], palette[1]}, new float[]{0, 1f},
                Shader.TileMode.CLAMP);

        // Runs from y 255 to 340 and CLAMP holds palette[4] above 255. On the full-height left
        // strip it therefore stays flat translucent black down to 255, then darkens toward
        // palette[3]. 255 is also where the company name starts on the second page.
        bottomGradient = new LinearGradient(104, 255, 104, 340, new int[]{palette[4], palette[3]}, new float[]{0, 1f}, Shader.TileMode.CLAMP);

        // The stops cover only 0.15 of the 340 span, so the colour blends over y 0 to 51 and then
        // stays palette[6]; 51 is the first baseY in drawPage.
        accentGradient = new LinearGradient(104, 0, 104, 340, new int[]{palette[0], palette[6]}, new float[]{0, 0.15f},
                Shader.TileMode.MIRROR);
        // palette[6] sits at y 51 and 170, with palette[0] midway at 110.5. MIRROR repeats the
        // band reversed beyond 170, so the shapes near 187 and 306 still get the banding.
        ribbonGradient = new LinearGradient(104, 51, 104, 170, new int[]{palette[6], palette[0], palette[6]}, new float[]{0, 0.5f, 1f},
                Shader.TileMode.MIRROR);
        // Blends only over y 136 to 156.4 (0.1 of the 204-pixel span), then holds palette[6] for
        // the rest of the card.
        footerGradient = new LinearGradient(104, 136, 104, 340, new int[]{palette[0], palette[6]}, new float[]{0, 0.1f},
                Shader.TileMode.MIRROR);

        startTime = System.currentTimeMillis();

        fontSize = 12;

        // Snapshot of row taken before any elements are added. The elements themselves record
        // this.activePage.
        int activePage = this.activePage;
        // Insertion order is kept for export; every key used below differs, so no entry replaces
        // another.
        LinkedHashMap<String, CardElement> clickMap = new LinkedHashMap<>();
        int textBottom;

        // First-page text box runs from x 52 to 176. It starts where the 52-pixel left strip in
        // drawPage ends, so right-aligned labels all end at x 176.
        iconWidth = 41;
        textBoxX = 52;
        textBoxWidth = 124;

        // Total height of the front page content, used to centre it vertically
        int blockHeight = 0;

        // This measuring pass has to mirror the drawing pass below step for step, with the same
        // text, width, size, typeface, last argument and trailing spacing, or the vertical
        // centring drifts. Null or empty fields are skipped in both passes.
        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            blockHeight = measureTextHeight(textBoxWidth, data.fullName.toUpperCase(), palette[2], Paint.Align.RIGHT, fontSize, typeface, 2) + spacing;
        }
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, data.designation, palette[5], Paint.Align.RIGHT, fontSize - 2, typeface, 2) + spacing;
        }
        // 10 + 82 + 15 = 107 pixels for the gap, the picture and the gap after it. The picture is
        // drawn whatever the data holds, so this space is always counted.
        blockHeight += spacing * 2 + iconWidth * 2 + spacing * 3;
        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, data.contactNumber, palette[5], Paint.Align.RIGHT, fontSize - 3, typeface, 2) + spacing;
        }
        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, data.email, palette[5], Paint.Align.RIGHT, fontSize - 3, typeface, 2) + spacing;
        }
        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, data.website, palette[5], Paint.Align.RIGHT, fontSize - 3, typeface, 2) + spacing;
        }
        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            // No spacing is added after the address, because the drawing pass does not advance
            // textBoxY after it either.
            blockHeight += measureTextHeight(textBoxWidth, data.address, palette[5], Paint.Align.RIGHT, fontSize - 3, typeface, 3);
        }
        // Integer division. With a name of height 15, a designation of 12, and a phone and email
        // of 10 each, blockHeight = 20 + 17 + 107 + 15 + 15 = 174 and textBoxY = 170 - 87 = 83. A
        // block taller than 340 gives a negative start.
        textBoxY = (340 / 2 - blockHeight / 2);


        if (data.fullName != null && !data.fullName.equalsIgnoreCase("")) {
            // addText returns the y of the drawn text's lower edge; that value sets both the hit
            // box and the next cursor position.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.fullName.toUpperCase(), palette[2], Paint.Align.RIGHT, fontSize, typeface, 2);
            if (data.fullNameLink != null && !data.fullNameLink.equalsIgnoreCase("")) {
                // Measured separately so the hit box hugs the right-aligned text rather than the
                // whole box; the width argument caps the measurement at textBoxWidth.
                int nameWidth = measureTextWidth(data.fullName.toUpperCase(), palette[0], Paint.Align.RIGHT, fontSize, typeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = data.fullNameLink;
                nameElement.page = this.activePage;
                // Text is right-aligned in a box that starts at x = textBoxX and is textBoxWidth wide,
                // so its right edge is 20 + 124 = 144 here. A 60-pixel label gives a tap area
                // starting at 84.
                nameElement.x = textBoxX + textBoxWidth - nameWidth;
                // This works out to textBottom, so y holds the label's lower edge and height
                // reaches upward from it. The picture and logo elements follow the same rule with
                // textBoxY + iconWidth.
                nameElement.y = textBoxY + (textBottom - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = textBottom - textBoxY;
                 // The key suffix names the page, and the element's page field records the
                 // activePage index as well.
                 clickMap.put("FullName_Page1", nameElement);
            }
            // The next label starts spacing pixels below this one, matching the + spacing in the
            // measuring pass.
            textBoxY = textBottom + spacing;
        }
        if (data.designation != null && !data.designation.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.designation, palette[5], Paint.Align.RIGHT, fontSize - 2, typeface, 2);
            if (data.designationLink != null && !data.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(data.designation, palette[0], Paint.Align.RIGHT, fontSize - 2, typeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = data.designationLink;
                designationElement.page = this.activePage;
                designationElement.x = textBoxX + textBoxWidth - designationWidth;
                designationElement.y = textBoxY + (textBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = textBottom - textBoxY;
                  clickMap.put("Designation_Page1", designationElement);
            }
            textBoxY = textBottom + spacing;
        }

        // The picture is centred iconWidth + 2 * spacing below the last label, which leaves 10
        // pixels above its bounds. With textBoxY 120 the centre is 171 and the bounds run from 130
        // to 212.
        textBoxY += iconWidth;



        textBoxY += spacing * 2;
        // loadImage receives both the default resource and the stored path, and the result is
        // cropped as a rectangle, unlike the oval logo.
        Bitmap profileBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, data.profilePhotoPath), 0);
        BitmapDrawable profilePicDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        // Centred on x 135, so the bounds run from 94 to 176 and the picture's right edge lines up
        // with the text box's right edge.
        profilePicDrawable.setBounds(135 - iconWidth, textBoxY - iconWidth, 135 + iconWidth, textBoxY + iconWidth);
        addBitmap(profilePicDrawable);
        if (data.profilePhotoPathLink != null && !data.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = data.profilePhotoPathLink;
            profileElement.page = this.activePage;
            profileElement.x = 135 - iconWidth;
            profileElement.y = textBoxY + iconWidth;
            profileElement.width = iconWidth*2;
            profileElement.height = iconWidth*2;
              clickMap.put("Profile_Page1", profileElement);
        }



        // Moves from the picture centre past its lower edge plus 15 pixels. With a centre of 171
        // the next line starts at 227.
        textBoxY += iconWidth + spacing * 3;

        if (data.contactNumber != null && !data.contactNumber.equalsIgnoreCase("")) {

            // Contact lines use fontSize - 3, which is 9, one size smaller than the designation.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.contactNumber, palette[5], Paint.Align.RIGHT, fontSize - 3, typeface, 2);


            if (data.contactNumberLink != null && !data.contactNumberLink.equalsIgnoreCase("")) {

                int phoneWidth = measureTextWidth(data.contactNumber, palette[0], Paint.Align.RIGHT, fontSize - 3, typeface, textBoxWidth);

                CardElement phoneElement = new CardElement();
                phoneElement.link = data.contactNumberLink;
                phoneElement.page = this.activePage;
                phoneElement.x = textBoxX + textBoxWidth - phoneWidth;
                phoneElement.y = textBoxY + (textBottom - textBoxY);
                phoneElement.width = phoneWidth;
                phoneElement.height = textBottom - textBoxY;
                  // These contact keys carry no page suffix; they are still distinct from every
                  // other key in the map.
                  clickMap.put("Contact", phoneElement);

            }
            textBoxY = textBottom + spacing;
        }
        if (data.email != null && !data.email.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.email, palette[5], Paint.Align.RIGHT, fontSize - 3, typeface, 2);


            if (data.emailLink != null && !data.emailLink.equalsIgnoreCase("")) {

                int emailWidth = measureTextWidth(data.email, palette[0], Paint.Align.RIGHT, fontSize - 3, typeface, textBoxWidth);

                CardElement emailElement = new CardElement();
                emailElement.link = data.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = textBoxX + textBoxWidth - emailWidth;
                emailElement.y = textBoxY + (textBottom - textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = textBottom - textBoxY;
                  clickMap.put("Email", emailElement);

            }
            textBoxY = textBottom + spacing;
        }
        if (data.website != null && !data.website.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.website, palette[5], Paint.Align.RIGHT, fontSize - 3, typeface, 2);


            if (data.websiteLink != null && !data.websiteLink.equalsIgnoreCase("")) {

                int websiteWidth = measureTextWidth(data.website, palette[0], Paint.Align.RIGHT, fontSize - 3, typeface, textBoxWidth);

                CardElement websiteElement = new CardElement();
                websiteElement.link = data.websiteLink;
                websiteElement.page = this.activePage;
                websiteElement.x = textBoxX + textBoxWidth - websiteWidth;
                websiteElement.y = textBoxY + (textBottom - textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = textBottom - textBoxY;
                  clickMap.put("Website", websiteElement);

            }
            textBoxY = textBottom + spacing;
        }
        if (data.address != null && !data.address.equalsIgnoreCase("")) {
            // The address is the only front-page call with 3 as its last argument; the measuring
            // pass uses the same value so the heights agree.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.address, palette[5], Paint.Align.RIGHT, fontSize - 3, typeface, 3);


            if (data.addressLink != null && !data.addressLink.equalsIgnoreCase("")) {

                int addressWidth = measureTextWidth(data.address, palette[0], Paint.Align.RIGHT, fontSize - 3, typeface, textBoxWidth);

                CardElement addressElement = new CardElement();
                addressElement.link = data.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = textBoxX + textBoxWidth - addressWidth;
                addressElement.y = textBoxY + (textBottom - textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = textBottom - textBoxY;
                  clickMap.put("Address", addressElement);

            }
        }
        // Advances the counter so second-page elements record the next page. The comparison with
        // the snapshot skips the increment if this.activePage already changed during the
        // first-page calls.
        if (activePage == this.activePage) {
            this.activePage = this.activePage + 1;
        }
        // Second-page logo is centred at (156, 204) with half-side 26, giving bounds of x 130 to
        // 182 and y 178 to 230.
        iconWidth = 26;
        textBoxX = 156;
        textBoxY = 204;

        // Company logo and name
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, data.logoPhotoPath), 0);
        // The logo is cropped to an oval, whereas the profile picture uses cropRect.
        BitmapDrawable companyLogo = new BitmapDrawable(context.getResources(), logoBitmap);
        companyLogo.setBounds(textBoxX - iconWidth, textBoxY - iconWidth, textBoxX + iconWidth, textBoxY + iconWidth);
        addBitmap(companyLogo);
        if (data.logoPhotoPathLink != null && !data.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = data.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = textBoxX  - iconWidth;
            // Works out to 230, the logo's lower edge, the same lower-edge convention the text hit
            // boxes use.
            logoElement.y = textBoxY + iconWidth;
            logoElement.width = iconWidth * 2;
            logoElement.height = iconWidth * 2;
              clickMap.put("logo_Page2", logoElement);
        }
        // The box runs from x 10 to 176, ending at the same right edge as the first-page text. It
        // starts at y 255, where bottomGradient begins to darken.
        textBoxX = 10;
        textBoxWidth = 166;
        textBoxY = 255;
        if (data.companyName != null && !data.companyName.equalsIgnoreCase("")) {
            // The company name is the largest label at fontSize + 2, which is 14.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.companyName.toUpperCase(), palette[2], Paint.Align.RIGHT, fontSize + 2, typeface, 2);
            if (data.companyNameLink != null && !data.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(data.companyName.toUpperCase(), palette[0], Paint.Align.RIGHT, fontSize + 2, typeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = data.companyNameLink;
                companyElement.page = this.activePage;
                companyElement.x = textBoxX + textBoxWidth - companyWidth;
                companyElement.y = textBoxY + (textBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = textBottom - textBoxY;
                  clickMap.put("CompanyName_Page2", companyElement);
            }
            // Moves down so the tagline sits below the company name, or at 255 when there is no
            // company name.
            textBoxY = textBottom + spacing;
        }
        if (data.tagLine != null && !data.tagLine.equalsIgnoreCase("")) {
            // The tagline is the last item, so the cursor is not advanced after it.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, data.tagLine, palette[5], Paint.Align.RIGHT, fontSize - 2, typeface, 2);


            if (data.tagLineLink != null && !data.tagLineLink.equalsIgnoreCase("")) {

                int taglineWidth = measureTextWidth(data.tagLine, palette[0], Paint.Align.RIGHT, fontSize - 2, typeface, textBoxWidth);

                CardElement taglineElement = new CardElement();
                taglineElement.link = data.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = textBoxX + textBoxWidth - taglineWidth;
                taglineElement.y = textBoxY + (textBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = textBottom - textBoxY;
                  clickMap.put("Tagline_Page2", taglineElement);

            }
        }

        // The map holds only the items that had a non-empty link, from both pages; with no links
        // set it is exported empty.
        export("Vertical", clickMap);
        // Covers the whole layout, including image loading and both text passes.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
        return cardBitmap;
    }

    @Override
    public final void drawPage(int pageType) {
        startTime = System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);
        // Once a shader is set it supplies the colour, and only the paint's alpha still applies;
        // palette[0] is opaque, so the fill stays fully opaque.
        paint.setColor(palette[0]);
        // Centred on the top-left corner with radius 340. The far bottom-right corner, about 398.6
        // pixels away, falls in the CLAMP zone and is flat palette[1].
        paint.setShader(backgroundGradient);
        canvas.drawRect(0, 0, width, height, paint);

        if (pageType == 1) {
            paint.setShader(bottomGradient);
            // A full-height strip 52 pixels wide, matching the x where first-page text boxes
            // begin.
            path.reset();
            path.moveTo(0f, 0f);
            path.lineTo(52f, 0f);
            path.lineTo(52f, 340f);
            path.lineTo(0f, 340f);
            path.close();
            canvas.drawPath(path, paint);
            // The reset drops the strip shader and the fill style, so the ornaments below are
            // 4-pixel strokes (spacing * 0.8).
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing * 0.8f);
            paint.setColor(palette[2]);

            // Accent lines

            paint.setShader(accentGradient);
            // Helper calls take spacing, a multiplier and baseY. The direct lineTo points scale
            // the same way, such as (30, 21) for spacing 6 above 51.
            baseY = 51;
            path.reset();
            TemplateHelpers.moveToAbove(spacing, 2.5f, baseY, path, spacing * 10.5f);
            TemplateHelpers.lineToAbove(spacing, 2.5f, baseY, path, spacing * 8.5f);
            TemplateHelpers.lineToVertical(spacing, 2, baseY, path, spacing * 5.5f);
            TemplateHelpers.lineToAbove(spacing, 2.75f, baseY, path, spacing * 2.5f);
            path.lineTo(spacing * 6, baseY - spacing * 6);
            TemplateHelpers.lineToAbove(spacing, 8.5f, baseY, path, spacing * 5.5f);
            path.lineTo(spacing * 3.5f, baseY - spacing * 8);
            TemplateHelpers.lineToAbove(spacing, 4.5f, baseY, path, spacing*0);
            canvas.drawPath(path, paint);
            //ribbon

            paint.setShader(ribbonGradient);

            path.reset();
            // First ribbon segment: (0, 51) to (17.5, 51) to (17.5, 68.5) to (50, 101). Stroke
            // style and width carry over because the paint was not reset.
            path.moveTo(0f, baseY);
            path.lineTo(spacing * 3.5f, baseY);
            path.lineTo(spacing * 3.5f, baseY + spacing * 3.5f);
            path.lineTo(spacing * 10, baseY + spacing * 10);
            canvas.drawPath(path, paint);
            // Resetting between drawPath calls keeps each group a separate open polyline instead
            // of joining it to the last point of the previous group.
            path.reset();

            TemplateHelpers.moveToBelow(spacing, 3.5f, baseY, path, spacing * 10.5f);
            TemplateHelpers.lineToBelow(spacing, 3.5f, baseY, path, spacing * 8.5f);
            TemplateHelpers.lineToBelow(spacing, 4.5f, baseY, path, spacing * 10.5f);
            canvas.drawPath(path, paint);
            path.reset();

            TemplateHelpers.moveToBelow(spacing, 13.5f, baseY, path, spacing * 10);
            path.lineTo(spacing * 3.5f, baseY + spacing * 20);
            TemplateHelpers.lineToBelow(spacing, 23.5f, baseY, path, spacing * 3.5f);
            TemplateHelpers.lineToBelow(spacing, 23.5f, baseY, path, spacing*0);
            canvas.drawPath(path, paint);

            //accent 2nd

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing * 0.8f);
            // The reset above cleared the ribbon shader, so this accent is drawn in solid
            // palette[0].
            paint.setColor(palette[0]);

            path.reset();
            // Starts at (0, 106) and rises to (10, 96) before the helper segments.
            path.moveTo(0f, baseY + spacing * 11);
            path.lineTo(spacing * 2, baseY + spacing * 9);
            TemplateHelpers.lineToBelow(spacing, 11.5f, baseY, path, spacing * 4.5f);
            TemplateHelpers.lineToBelow(spacing, 16.5f, baseY, path, spacing*0);
            canvas.drawPath(path, paint);

            //Ribbon 2nd
            baseY = 187;
            // Reinstated because the reset removed it; without this the second ribbon would use
            // the plain palette[0] stroke.
            paint.setShader(ribbonGradient);
            int rotation = 0;
            // save and restore bound the rotate, so later drawing uses the unrotated canvas. With
            // rotation 0 the segment lands where its points say.
            canvas.save();
            canvas.rotate(rotation, 0, baseY);
            path.reset();
            path.moveTo(0, baseY);
            path.lineTo(spacing * 3.5f, baseY);
            path.lineTo(spacing * 3.5f, baseY + (spacing * 3.5f));
            path.lineTo(spacing * 10, baseY + (spacing * 10));
            canvas.drawPath(path, paint);
            canvas.restore();
            path.reset();

            // Same shape as the last group of the first ribbon, shifted down by 136 (187 - 51).
            TemplateHelpers.moveToBelow(spacing, 13.5f, baseY, path, spacing * 10);
            path.lineTo(spacing * 3.5f, baseY + spacing * 20);
            TemplateHelpers.lineToBelow(spacing, 23.5f, baseY, path, spacing * 3.5f);
            TemplateHelpers.lineToBelow(spacing, 23.5f, baseY, path, spacing*0);
            canvas.drawPath(path, paint);

            //accent 3rd
            baseY = 306;
            // The shader is still ribbonGradient here because nothing reset it. The points (0,
            // 251) and (10, 261) mirror the second accent, sitting above baseY instead of below
            // it.
            path.reset();
            path.moveTo(0f, baseY - spacing * 11);
            path.lineTo(spacing * 2, baseY - spacing * 9);
            TemplateHelpers.lineToAbove(spacing, 11.5f, baseY, path, spacing*4.5f);
            TemplateHelpers.lineToAbove(spacing, 16.5f, baseY, path, spacing*0);
            canvas.drawPath(path, paint);

            //footer design
            paint.setShader(footerGradient);
            path.reset();
            // Mirrors the top accent group about baseY: Below replaces Above and the vertical step
            // is reversed. The direct points become (30, 336) and (17.5, 346), the latter past the
            // 340 bottom edge.
            TemplateHelpers.moveToBelow(spacing, 2.5f, baseY, path, spacing * 10.5f);
            TemplateHelpers.lineToBelow(spacing, 2.5f, baseY, path, spacing * 8.5f);
            TemplateHelpers.lineToVerticalReversed(spacing, 2, baseY, path, spacing * 5.5f);
            TemplateHelpers.lineToBelow(spacing, 2.75f, baseY, path, spacing * 2.5f);
            path.lineTo(spacing * 6, baseY + spacing * 6);
            TemplateHelpers.lineToBelow(spacing, 8.5f, baseY, path, spacing * 5.5f);
            path.lineTo(spacing * 3.5f, baseY + spacing * 8);
            TemplateHelpers.lineToBelow(spacing, 4.5f, baseY, path, spacing*0);
            canvas.drawPath(path, paint);
            path.reset();
            // Mirrors the middle group of the first ribbon, drawn above baseY 306 instead of below
            // 51.
            TemplateHelpers.moveToAbove(spacing, 3.5f, baseY, path, spacing * 10.5f);
            TemplateHelpers.lineToAbove(spacing, 3.5f, baseY, path, spacing * 8.5f);
            TemplateHelpers.lineToAbove(spacing, 4.5f, baseY, path, spacing * 10.5f);

            canvas.drawPath(path, paint);
            paint.reset();
            paint.setAntiAlias(true);
        }

        // Leaves the shared paint at defaults plus anti-aliasing for any drawing that follows;
        // page type 1 reaches this after its own reset as well.
        paint.reset();
        paint.setAntiAlias(true);
        // Logged under the background tag, separately from the layout time of renderCard.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }
}
