/*
 * Renders a two-page 340 by 208 business card. renderCard fills the layout state inherited from
 * CardRenderer (spacing, margins, text box, activePage) and builds the palette, gradients and bold
 * typeface. It places the profile photo, name and contact lines with icons on one page, and the
 * logo, company name and website on the next; each text line starts a fixed gap below the bottom
 * returned by the line before. Each linked item gets a CardElement box under a fixed key, and the
 * map goes to export. drawPage paints the page 1 or page 2 background from the palette, gradients
 * and spacing that renderCard assigns.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

public final class HorizontalTemplate extends CardRenderer
{
    /**
     * Set from the request data in renderCard; every text, link and image path below is read from
     * it.
     */
    public CardData cardData;
    /**
     * Base font size: the name and company use it plus 3, the contact lines and website minus 3,
     * so 15 and 9 with the 12 that renderCard sets.
     */
    public int textSize;
    /**
     * Bold Roboto built in renderCard and passed to every measure and draw call, so measured
     * heights match drawn ones.
     */
    public Typeface typeface;
    /**
     * Half the side of a contact icon, passed to addIconLink as iconHalfSize; 6 gives a 12-wide
     * box.
     */
    public int iconSize;
    /**
     * Taken at the start of drawPage, and again after setup in renderCard; elapsedTime is the
     * difference logged at the end of each.
     */
    public long startTime;
    public long elapsedTime;
    /**
     * Eight colours filled in renderCard; drawPage indexes entries 2 to 5, so it needs
     * renderCard's array in place.
     */
    public int[] palette;
    /**
     * Diagonal from the top-left corner toward (204, 208); fills the page 2 background.
     */
    public LinearGradient gradientPrimary;
    /**
     * Same colours as gradientPrimary, but running from the bottom-left up toward (204, 0); fills
     * the page 1 background.
     */
    public LinearGradient gradientSecondary;
    /**
     * Horizontal from x 238 to 340 between palette[6] and palette[3]; shades the ribbon shape on
     * page 1.
     */
    public LinearGradient gradientAccent;
    /**
     * Radius of the photo and logo squares; 27 makes each one a 54-unit square.
     */
    public int avatarRadius;
    /**
     * Running vertical total: first the height of the front contact block, used to centre it, then
     * the last measured line height, then the back-side block height.
     */
    public int cursorY;

    @Override
    public final void drawPage(int pageNumber)
    {
        // Record start time for performance measurement
        startTime = System.currentTimeMillis();

        // Draw background on the canvas
        RectF canvasRect = TemplateHelpers.styledRect(paint, Paint.Style.FILL);
        // Cleared on every call; a pageNumber other than 1 or 2 leaves a plain white page.
        canvas.drawColor((Color.WHITE));
        canvasRect.set(0.0F, 0.0F, 340.0F, 208.0F);
        if ((pageNumber == 1))
        {
            paint.setStyle(Paint.Style.FILL);
            // A null gradient, as before renderCard runs, clears the shader, and the rect then
            // takes the plain paint colour.
            paint.setShader(this.gradientSecondary);
            canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
            paint.setShader(this.gradientAccent);
            // path is shared with the rest of the renderer; resetting drops earlier contours so
            // they are not filled again with the accent gradient.
            path.reset();
            // The outline hangs from the top edge. It dips from x 136 down to about y 108, climbs
            // back near the top at x 211, dips again to about y 106, then meets the right edge at
            // y 24.96; close runs back along the top.
            path.moveTo(136.0F, 0.0F);
            path.quadTo(142.8F, 14.56F, 129.2F, 31.2F);
            path.lineTo(102.0F, 72.8F);
            path.quadTo(91.8F, 87.36F, 105.4F, 104.0F);
            path.quadTo(122.4F, 118.56F, 139.4F, 108.16F);
            path.lineTo(210.8F, 10.4F);
            path.quadTo(231.2F, 2.08F, 244.8F, 16.64F);
            path.quadTo(261.8F, 37.44F, 243.1F, 58.24F);
            path.lineTo(227.8F, 81.12F);
            path.quadTo(221.0F, 93.6F, 234.6F, 106.08F);
            path.quadTo(251.6F, 120.64F, 272.0F, 106.08F);
            path.lineTo(340.0F, 24.96F);
            path.lineTo(340.0F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);
            // Reset drops the accent shader; without it the dots would be painted with the
            // gradient rather than with palette[5].
            paint.reset();
            paint.setAntiAlias(true);paint.setColor((palette[5]));

            // With spacing 3 the step is 18 and the radius 6. Each dot moves as far right as it
            // moves up, so every row runs at 45 degrees. A limit of 68 gives offsets 0, 18, 36 and
            // 54, four dots; a limit of 102 gives six and 119 gives seven.
            for (float x = 0.0F; x < 68.0F; x += (float) (6 * super.spacing))
            {
                canvas.drawCircle((221.0F + x), (16.64F - x), (float) (2 * super.spacing), (paint));
            }

            for (float x = 0.0F; x < 68.0F; x += (float) (6 * super.spacing))
            {
                canvas.drawCircle((221.0F + x), (49.92F - x), (float) (2 * super.spacing), (paint));
            }

            for (float x = 0.0F; x < 102.0F; x += (float) (6 * super.spacing))
            {
                canvas.drawCircle((221.0F + x), (83.2F - x), (float) (2 * super.spacing), (paint));
            }

            for (float x = 0.0F; x < 102.0F; x += (float) (6 * super.spacing))
            {
                // Each later row starts further down and right, stacking parallel diagonals toward
                // the bottom-right corner.
                canvas.drawCircle((238.0F + x), (104.0F - x), (float) (2 * super.spacing), (paint));
            }

            for (float x = 0.0F; x < 119.0F; x += (float) (6 * super.spacing))
            {
                canvas.drawCircle((238.0F + x), (137.28F - x), (float) (2 * super.spacing), (paint));
            }

            for (float x = 0.0F; x < 119.0F; x += (float) (6 * super.spacing))
            {
                canvas.drawCircle((255.0F + x), (158.08F - x), (float) (2 * super.spacing), (paint));
            }

            for (float x = 0.0F; x < 119.0F; x += (float) (6 * super.spacing))
            {
                canvas.drawCircle((272.0F + x), (178.88F - x), (float) (2 * super.spacing), (paint));
            }

            for (float x = 0.0F; x < 119.0F; x += (float) (6 * super.spacing))
            {
                canvas.drawCircle((289.0F + x), (199.68F - x), (float) (2 * super.spacing), (paint));
            }

            for (float x = 0.0F; x < 119.0F; x += (float) (6 * super.spacing))
            {
                // This row starts at y 220.48, below the 208 bottom edge, so only its later dots
                // land on the card.
                canvas.drawCircle((306.0F + x), (220.48F - x), (float) (2 * super.spacing), (paint));
            }

        }

        if ((pageNumber == 2))
        {
            paint.setStyle(Paint.Style.FILL);
            // The diagonal primary gradient fills the page 2 background.
            paint.setShader(this.gradientPrimary);
            canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
            // Clears the shader so the shapes below take plain palette colours.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(super.spacing / 2.0F);
            paint.setColor((palette[3]));
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Left-hand shape: up the left edge to y 162.24, out to a rounded tip near x 47.6
            // spanning y 135 to 166, then back down to the bottom edge at x 40.8.
            path.moveTo(0.0F, 208.0F);
            path.lineTo(0.0F, 162.24F);
            path.lineTo(27.2F, 135.2F);
            path.quadTo(37.4F, 128.96F, 47.6F, 135.2F);
            path.quadTo(64.6F, 149.76F, 47.6F, 166.4F);
            path.lineTo(34.0F, 178.88F);
            path.quadTo(23.8F, 197.6F, 40.8F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor((palette[4]));
            path.reset();
            // A band from the bottom edge at x 57.8 up to a rounded end around x 156, then down to
            // the bottom at x 136.
            path.moveTo(57.8F, 208.0F);
            path.lineTo(129.2F, 135.2F);
            path.quadTo(142.8F, 126.88F, 156.4F, 135.2F);
            path.quadTo(170.0F, 149.76F, 156.4F, 166.4F);
            path.lineTo(136.0F, 187.2F);
            path.quadTo(129.2F, 197.6F, 136.0F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor((palette[2]));
            // Radius 4.5 * 3 = 13.5, placed near the rounded end of the second shape.
            canvas.drawCircle(153.0F, 174.72F, (4.5F * super.spacing), (paint));
            paint.setColor((palette[5]));
            paint.setStyle(Paint.Style.STROKE);
            // 12 units wide with spacing 3.
            paint.setStrokeWidth(4.0F * super.spacing);
            // The bounding square has a half side of 36 and is centred on (85, 208), on the bottom
            // edge. A start of 180 and a sweep of 180 degrees run clockwise over the top, so only
            // the upper half ring shows; false leaves the arc open, with no lines to the centre.
            canvas.drawArc((85.0F - 12 * super.spacing), (208.0F - 12 * super.spacing), (85.0F + 12 * super.spacing), (208.0F + 12 * super.spacing), 180.0F, 180.0F, false, (paint));
            // Back to fill; otherwise the dots would draw as 12-wide rings.
            paint.setStyle(Paint.Style.FILL);

            // The step is 5 * 3 = 15 here, so the 68 limit gives five dots per row, at offsets 0
            // to 60, in the top-left corner.
            for (float x = 0.0F; x < 68.0F; x += (float) (5 * super.spacing))
            {
                canvas.drawCircle((6.8F + x), (20.8F - x), (float) (2 * super.spacing), (paint));
            }

            for (float x = 0.0F; x < 68.0F; x += (float) (5 * super.spacing))
            {
                canvas.drawCircle((6.8F + x), (52.0F - x), (float) (2 * super.spacing), (paint));
            }

            for (float x = 0.0F; x < 68.0F; x += (float) (5 * super.spacing))
            {
                canvas.drawCircle((34.0F + x), (56.16F - x), (float) (2 * super.spacing), (paint));
            }

        }

        // Time spent on background drawing, logged under its tag.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    public final void addIconLink(int centerX, int iconY, int iconHalfSize, int drawableId, String keyName, String link, LinkedHashMap<String, CardElement> elementMap)
    {
        // Start a new page row when the icon would pass the edge
        if ((iconHalfSize / 4 + (iconY + iconHalfSize)) >= 340 - margin)
        {
            // The box recorded below and every later element take the advanced page; renderCard
            // compares against its snapshot so it does not advance a second time.
            activePage = activePage + 1;
            iconY = margin;
        }

        // Drawn with palette[7] and a STROKE style argument.
        addDrawable(centerX, iconY, iconHalfSize, drawableId, palette[7], Paint.Style.STROKE);

        // Without a link the icon is still drawn, but it gets no clickable box.
        if (link != null && !link.equalsIgnoreCase(""))
        {
            CardElement el = new CardElement();
            el.link = link;
            el.page = activePage;
            // Like every box recorded in this class, x is the left edge and y the bottom edge.
            // With centre 22, iconY 140 and half size 6 the box is at x 16, y 146, and 12 square.
            el.x = (centerX - iconHalfSize);
            el.y = (iconY + iconHalfSize);
            el.height = el.width = iconHalfSize * 2;
            // A repeated keyName replaces the earlier box.
            elementMap.put(keyName, el);
        }
    }

    public final Bitmap renderCard(Context context,Activity activity,boolean b_front,boolean b_back, RenderRequest requestArgs)
    {
        // init returns the bitmap handed back at the end; 340 by 208 matches every coordinate
        // drawPage uses.
        Bitmap resultBitmap = init(context,  b_front,  b_back, 340, 208);
        cardData = (CardData) requestArgs.data;
        // Spacing 3 sets the dot steps and radii in drawPage and the gaps between lines here;
        // margin 1 puts addIconLink's page limit at 339.
        spacing = 3;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;

        textSize = 12;
        // Regular Roboto is loaded from assets, then a bold variant is derived from it.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);

        // Indices: 0 and 1 for the background gradients, 6 and 3 for the accent, 2 for measuring
        // and the page 2 circle, 3 and 4 for the page 2 shapes, 5 for text and dots, 7 for icons.
        palette = new int[] {
        Color.parseColor("#45bd97"),
        Color.parseColor("#5fb0de"),
        Color.parseColor("#106e83"),
        Color.parseColor("#f6d43a"),
        Color.parseColor("#f3ec32"),
        Color.parseColor("#ffffff"),
        Color.parseColor("#fcae40"),
        Color.parseColor("#000000")
        };

        // Stops at 0.2 and 1.0 keep palette[0] solid over the first fifth of the axis before
        // blending; CLAMP holds palette[1] beyond the gradient's end point.
        gradientPrimary = (new LinearGradient(0.0F, 0.0F, 204.0F, 208.0F, 
        new int[] {
        palette[0],
        palette[1]
        }, new float[] {
        0.2F,
        1.0F
        }, Shader.TileMode.CLAMP));
        gradientSecondary = (new LinearGradient(0.0F, 208.0F, 204.0F, 0.0F, 
        new int[] {
        palette[0],
        palette[1]
        }, new float[] {
        0.2F,
        1.0F
        }, Shader.TileMode.CLAMP));
        gradientAccent = (new LinearGradient(238.0F, 52.0F, 340.0F, 52.0F, 
        new int[] {
        palette[6],
        palette[3]
        }, new float[] {
        0.2F,
        1.0F
        }, Shader.TileMode.CLAMP));
        // Record start time for performance measurement
        startTime = System.currentTimeMillis();
        // Snapshot, so that the switch to the back side advances the page only if addIconLink has
        // not already done so.
        int startPageRow = activePage;
        // Insertion-ordered map of link boxes, filled under fixed keys and handed to export.
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<String, CardElement>();
        avatarRadius = 27;
        // 30. It stays the contact block height only when the phone number is empty, because the
        // phone step assigns rather than adds.
        cursorY = spacing + avatarRadius;
        textBoxX = 34;
        // The same width the contact lines are later drawn with, so measured heights match drawn
        // heights.
        textBoxWidth = 136;

        // --- Measure the contact lines to centre them vertically ---
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase(""))
        {
            // cursorY is overwritten with the phone height, then gets a gap: scaleThenOffset gives
            // 3 * 3 / 2 + height, which is height + 4 in integer division.
            int textHeight = cursorY = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            cursorY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, textHeight);
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase(""))
        {
            // Email and website add to the running total. With line heights of 12 each, the phone
            // leaves 16, the email 16 + 12 + 4 = 32 and the website 48.
            int textHeight = cursorY += measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 3);
            cursorY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, textHeight);
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase(""))
        {
            int textHeight = cursorY += measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 3);
            cursorY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, textHeight);
        }

        // Vertical centre of the photo.
        textBoxY = 41;
        // The image comes from loadImage, given the default drawable id and the stored path, and
        // is then cropped by cropOval.
        Bitmap croppedImage = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        Resources res = context.getResources();
        BitmapDrawable drawable = new BitmapDrawable(res,croppedImage);
        // A 54 square centred on (51, 41): x runs 24 to 78 and y runs 14 to 68.
        drawable.setBounds(51 - avatarRadius, textBoxY - avatarRadius, 51 + avatarRadius, textBoxY + avatarRadius);
        addBitmap(drawable);

        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase(""))
        {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = (51 - avatarRadius);
            // The bottom edge, 68.
            profileElement.y = (textBoxY + avatarRadius);
            profileElement.height = profileElement.width = avatarRadius * 2;
            elementMap.put("Profile_pag1", profileElement);
        }

        textBoxX = 17;
        // 41 + 27 + 3 = 71, just under the photo.
        textBoxY = textBoxY + avatarRadius + spacing;
        textBoxWidth = 170;

        // Bottom of the last drawn text line
        int textBottom;
        // --- Draw and store position for Front Name text ---
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase(""))
        {
            // Drawn uppercase at size 15 in palette[5]; addText returns the bottom of the drawn
            // text.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[5], Paint.Align.LEFT, textSize + 3, typeface, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase(""))
            {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[2], Paint.Align.CENTER, textSize + 3, typeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                // Reduces to textBottom, the bottom edge; the height reaches back up to textBoxY.
                nameElement.y = (textBoxY + (textBottom - textBoxY));
                nameElement.width = nameWidth;
                nameElement.height = (textBottom - textBoxY);
                elementMap.put("FullName_pag1", nameElement);
            }
        }
        else
        {
            // Zero keeps the following textBoxY arithmetic defined when the name is empty.
            textBottom = 0;
        }

        textBoxX = 34;
        // 156 is three quarters of the card height, and the block's top sits half its measured
        // height above it, so a total of 48 starts the block at 132.
        textBoxY = (156 - cursorY / 2);
        textBoxWidth = 136;
        iconSize = 6;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase(""))
        {
            // The running total has been used by now; cursorY holds only this line's height from
            // here on.
            int phoneHeight = cursorY = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            // The icon's centre x is 34 - 12 = 22, left of the text, and its centre y is half the
            // line height below textBoxY, level with the text.
            addIconLink(textBoxX - spacing * 4, textBoxY + phoneHeight / 2, iconSize, R.drawable.new_phone, "Phone_icon", cardData.contactNumberLink, elementMap);
            // textBottom now marks the bottom of the phone line, which the next gap builds on.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.LEFT, textSize - 3, typeface, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase(""))
            {
                int phoneWidth = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = (textBoxY + (textBottom - textBoxY));
                phoneElement.width = phoneWidth;
                phoneElement.height = (textBottom - textBoxY);
                elementMap.put("ContactNumber_pag1", phoneElement);
            }
        }
        // The next line starts 4 below textBottom. When the phone is empty, that is the bottom of
        // the name, or 0 when the name is empty too.
        textBoxY = (TemplateHelpers.scaleThenOffset(spacing, 3, 2, textBottom));

        if (cardData.email != null && !cardData.email.equalsIgnoreCase(""))
        {
            int emailHeight = cursorY = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            addIconLink(textBoxX - spacing * 4, textBoxY + emailHeight / 2, iconSize, R.drawable.new_email, "Email_icon", cardData.emailLink, elementMap);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT, textSize - 3, typeface, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase(""))
            {
                int emailWidth = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = (textBoxY + (textBottom - textBoxY));
                emailElement.width = emailWidth;
                emailElement.height = (textBottom - textBoxY);
                elementMap.put("Email_pag1", emailElement);
            }
        }
        // Again 4 below the latest bottom, so an empty email puts the website right after the
        // phone, the name, or 0.
        textBoxY = (TemplateHelpers.scaleThenOffset(spacing, 3, 2, textBottom));

        if (cardData.website != null && !cardData.website.equalsIgnoreCase(""))
        {
            int websiteHeight = cursorY = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, textSize - 3, typeface, 2);
            addIconLink(textBoxX - spacing * 4, textBoxY + websiteHeight / 2, iconSize, R.drawable.new_website, "Website_icon", cardData.websiteLink, elementMap);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[5], Paint.Align.LEFT, textSize - 3, typeface, 2);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase(""))
            {
                int websiteWidth = measureTextWidth(cardData.website, palette[2], Paint.Align.LEFT, textSize - 3, typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = (textBoxY + (textBottom - textBoxY));
                websiteElement.width = websiteWidth;
                websiteElement.height = (textBottom - textBoxY);
                elementMap.put("Website_pag1", websiteElement);
            }
        }

        // Moves to the back page only if no icon has already wrapped onto a new one.
        if (startPageRow == activePage)
        {
            activePage = (activePage + 1);
        }

        avatarRadius = 27;
        // Restarts the total at 30, the half logo plus the gap that sits above the text.
        cursorY = spacing + avatarRadius;
        textBoxX = 170;
        textBoxWidth = 170;

        // --- Measure the logo side to centre it vertically ---
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
        {
            // Measured uppercase, as drawn, at size 15; the total gains this height plus a gap of
            // 3.
            int companyHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, textSize + 3, typeface, 2);
            cursorY = cursorY + companyHeight + spacing;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase(""))
        {
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website.toUpperCase(), palette[2], Paint.Align.CENTER, textSize - 3, typeface, 2);
            cursorY += websiteHeight;
        }

        textBoxY = 104 - cursorY / 2;
        croppedImage = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        res = context.getResources();
        drawable = new BitmapDrawable(res,croppedImage);
        // A 54 square centred on x 170, the middle of the card.
        drawable.setBounds(170 - avatarRadius, textBoxY - avatarRadius, 170 + avatarRadius, textBoxY + avatarRadius);
        addBitmap(drawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase(""))
        {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = (170 - avatarRadius);
            logoElement.y = (textBoxY + avatarRadius);
            logoElement.height = logoElement.width = avatarRadius * 2;
            elementMap.put("Logo_pag2", logoElement);
        }

        // With CENTER alignment the textBoxY 85..255 centres on 170, the same x the link boxes below
        // centre on.
        textBoxX = 85;
        // Logo bottom plus the gap: 73 + 27 + 3 = 103 in the example.
        textBoxY = textBoxY + avatarRadius + spacing;
        textBoxWidth = 170;
        // Set one gap above textBoxY, so that adding the gap back returns to 103 when the company
        // name is empty.
        textBottom = textBoxY - spacing;

        // --- Draw and store position for Company Name text ---
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
        {
            // Uppercase, size 15, centred in the span 85 to 255.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[5], Paint.Align.CENTER, textSize + 3, typeface, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase(""))
            {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[2], Paint.Align.CENTER, textSize + 3, typeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = (170 - companyWidth / 2);
                companyElement.y = (textBoxY + (textBottom - textBoxY));
                companyElement.width = companyWidth;
                companyElement.height = (textBottom - textBoxY);
                elementMap.put("CompanyName_pag2", companyElement);
            }
        }
        // When the company name is empty, the website starts where the company name would have.
        textBoxY = textBottom + spacing;

        if (cardData.website != null && !cardData.website.equalsIgnoreCase(""))
        {
            // Drawn as stored, centred, at size 9; its bottom is used only to size the link box.
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[5], Paint.Align.CENTER, textSize - 3, typeface, 2);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase(""))
            {
                int websiteWidth = measureTextWidth(cardData.website, palette[5], Paint.Align.CENTER, textSize - 3, typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = (170 - websiteWidth / 2);
                websiteElement.y = (textBoxY + (websiteBottom - textBoxY));
                websiteElement.width = websiteWidth;
                websiteElement.height = (websiteBottom - textBoxY);
                elementMap.put("Website_pag2", websiteElement);
            }
        }

        // Keys ending in _pag1 mark front-side boxes and _pag2 back-side ones; each box also
        // carries the page number it was recorded on.
        export( "Horizontal", elementMap);
        // Measured from the timestamp taken after setup, so it covers layout and drawing calls but
        // not font and gradient creation.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");

        // The bitmap that init returned at the start.
        return resultBitmap;
    }



}
