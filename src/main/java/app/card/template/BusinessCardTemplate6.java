/*
 * Renders a two-page horizontal business card on a 340 by 208 layout. drawPage paints one page's
 * background and its layered rounded polygons. renderDetails places the logo, company title and
 * subtitle, name, designation and contact rows, and records a clickable CardElement for each item
 * that has a link. drawPage reads cardWidth, cardHeight, palette and the two gradients, which
 * renderDetails assigns. Both methods share the inherited paint, path, canvas, spacing and
 * activePage state. activePage moves forward between the page-1 and page-2 layout, so each region
 * records the page it was placed on, and the collected map goes to export.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;
import java.util.Locale;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;
import app.card.template.TemplateHelpers;

/** Two-page horizontal business card with layered rounded shapes on a white background. */
public final class BusinessCardTemplate6 extends CardRenderer {
    /**
     * Layout width, set to 340 in renderDetails; every shape vertex in drawPage is a fraction of
     * it, e.g. cardWidth * 24 / 100 = 81.6.
     */
    public float cardWidth;
    /**
     * Layout height, set to 208; vertical vertex positions are given as percentages of it, so 40
     * of 100 is 83.2.
     */
    public float cardHeight;
    /**
     * Base font size of 12; each text item uses an offset from it, e.g. the name at textSize + 5 =
     * 17 and the tagline on page 1 at textSize - 5 = 7.
     */
    public int textSize;
    /**
     * Loaded from the app assets in renderDetails; boldTypeface is derived from it, so this must
     * be assigned first.
     */
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    /**
     * startTime and elapsedTime time each drawing pass and are reset by both drawPage and
     * renderDetails, so the two methods must not overlap.
     */
    public long startTime;
    public long elapsedTime;
    /**
     * The request payload cast to CardData; every text, image path and link is read from it.
     */
    public CardData cardInfo;
    /**
     * Six colours: index 0 fills the background, 1 to 3 colour the shapes, text and icons, and 4
     * and 5 appear only as gradient end colours.
     */
    public int[] palette;

    /**
     * Horizontal gradient from palette[3] to palette[4], running from x 227.8 to x 340 at y 176.8;
     * it shades the last bottom-right shape on page 1.
     */
    public LinearGradient primaryGradient;
    /**
     * Diagonal gradient from palette[1] at the right edge (y 83.2) to palette[5] at (221, 208); it
     * shades the first bottom-right shape on page 1.
     */
    public LinearGradient secondaryGradient;

    /**
     * Paints the background and decorative shapes for page 1 or page 2; any other page number gets
     * only the background fill.
     */
    @Override
    public final void drawPage(int page) {
        startTime = System.currentTimeMillis();

        // Resetting first keeps a shader or path effect from an earlier draw out of the background
        // fill.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[0]);
        // The full-card rectangle in palette[0] covers the canvas before any shape is layered on
        // top.
        canvas.drawRect(0, 0, cardWidth, cardHeight, paint);

        // Page 1 draws three shapes anchored at the top-left corner, then three anchored at the
        // bottom-right corner; later shapes paint over earlier ones.
        if (page == 1) {
            // The corner effect rounds every vertex of the polygons; with spacing 3 from
            // renderDetails the radius is 24. FILL_AND_STROKE with width 0 fills the rounded
            // outline.
            CornerPathEffect cornerPathEffect = new CornerPathEffect(spacing * 8);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setPathEffect(cornerPathEffect);
            paint.setStrokeWidth(0);

            paint.setColor(palette[1]);
            path.reset();
            // Each helper call receives a dimension, a numerator over 100 and one more coordinate,
            // so every vertex scales with the card size; this outline closes through the top-left
            // corner back to its starting x.
            TemplateHelpers.moveToDivided(cardWidth, 45, 100, path, 0);
            TemplateHelpers.lineToScaledY(cardHeight, 25, 100, path, cardWidth * 24 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 50, 100, path, cardWidth * 15 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 70, 100, path, 0);
            TemplateHelpers.lineToScaledY(cardHeight, 70, 100, path, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            TemplateHelpers.lineToDivided(cardWidth, 45, 100, path, 0);
            canvas.drawPath(path, paint);

            // The second corner shape in palette[2] reaches further right (41 percent, 139.4) and
            // is drawn over the first.
            paint.setColor(palette[2]);
            path.reset();
            TemplateHelpers.moveToDivided(cardWidth, 45, 100, path, 0);
            TemplateHelpers.lineToScaledY(cardHeight, 10, 100, path, cardWidth * 41 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 30, 100, path, cardWidth * 38 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 10, 100, path, cardWidth * 20 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 41, 100, path, cardWidth * 12 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 50, 100, path, 0);
            TemplateHelpers.lineToScaledY(cardHeight, 50, 100, path, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            TemplateHelpers.lineToDivided(cardWidth, 45, 100, path, 0);
            canvas.drawPath(path, paint);

            // The smallest top-left shape in palette[3] stays within about 16 percent of the width
            // (54.4) and is drawn last in that corner.
            paint.setColor(palette[3]);
            path.reset();
            TemplateHelpers.moveToDivided(cardWidth, 16, 100, path, 0);
            TemplateHelpers.lineToScaledY(cardHeight, 7, 100, path, cardWidth * 13 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 28, 100, path, cardWidth * 11 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 16.5f, 100, path, cardWidth * 2 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 15, 100, path, 0);
            TemplateHelpers.lineToScaledY(cardHeight, 15, 100, path, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            TemplateHelpers.lineToDivided(cardWidth, 14, 100, path, 0);
            canvas.drawPath(path, paint);

            // While a shader is set, the gradient supplies the fill colour and the paint colour
            // contributes only its alpha.
            paint.setShader(secondaryGradient);
            paint.setColor(palette[1]);
            path.reset();
            // Starts on the right edge at 40 percent height (83.2), steps left and down to the
            // bottom edge at 65 percent width (221), then returns through the bottom-right corner.
            TemplateHelpers.moveToScaledY(cardHeight, 40, 100, path, cardWidth);
            TemplateHelpers.lineToScaledY(cardHeight, 50, 100, path, cardWidth * 90 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 64, 100, path, cardWidth * 80 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 80, 100, path, cardWidth * 72 / 100);
            path.lineTo(cardWidth * 65 / 100, cardHeight);
            path.lineTo(cardWidth * 65 / 100, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            TemplateHelpers.lineToScaledY(cardHeight, 40, 100, path, cardWidth);
            canvas.drawPath(path, paint);

            // The reset clears the gradient so this shape fills with solid palette[2]; the path
            // effect, style and stroke width must be set again because reset cleared them too.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0);
            paint.setPathEffect(cornerPathEffect);
            paint.setColor(palette[2]);
            path.reset();
            TemplateHelpers.moveToScaledY(cardHeight, 70, 100, path, cardWidth);
            TemplateHelpers.lineToScaledY(cardHeight, 60, 100, path, cardWidth * 89 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 85, 100, path, cardWidth * 76 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 78, 100, path, cardWidth * 65 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 95, 100, path, cardWidth * 60 / 100);
            path.lineTo(cardWidth * 52 / 100, cardHeight);
            path.lineTo(cardWidth * 52 / 100, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            TemplateHelpers.lineToScaledY(cardHeight, 70, 100, path, cardWidth);
            canvas.drawPath(path, paint);

            // primaryGradient spans x 227.8 to 340, which matches this shape's horizontal extent
            // from 67 percent of the width to the right edge.
            paint.setShader(primaryGradient);
            paint.setColor(palette[3]);
            path.reset();
            TemplateHelpers.moveToScaledY(cardHeight, 80, 100, path, cardWidth);
            TemplateHelpers.lineToScaledY(cardHeight, 85, 100, path, cardWidth * 95 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 70, 100, path, cardWidth * 86 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 90, 100, path, cardWidth * 78 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 92, 100, path, cardWidth * 70 / 100);
            path.lineTo(cardWidth * 67 / 100, cardHeight);
            path.lineTo(cardWidth * 67 / 100, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            TemplateHelpers.lineToScaledY(cardHeight, 70, 100, path, cardWidth);
            canvas.drawPath(path, paint);

            // Leaves the paint with only anti-aliasing, so no shader or corner effect carries into
            // later drawing.
            paint.reset();
            paint.setAntiAlias(true);
        }

        // Page 2 draws three shapes along the left edge, then three along the right edge, each
        // closed through the card corners.
        if (page == 2) {
            // Same 24-unit corner rounding as page 1, built again because the page-1 effect was
            // local to that branch.
            CornerPathEffect cornerPathEffect = new CornerPathEffect(spacing * 8);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setPathEffect(cornerPathEffect);
            paint.setStrokeWidth(0);

            paint.setColor(palette[1]);
            path.reset();
            // Starts on the bottom edge at 17 percent width (57.8), rises to the top edge at 20
            // percent, and closes through both left corners.
            path.moveTo(cardWidth * 17 / 100, cardHeight);
            TemplateHelpers.lineToScaledY(cardHeight, 85, 100, path, cardWidth * 20 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 50, 100, path, cardWidth * 17 / 100);
            TemplateHelpers.lineToDivided(cardWidth, 20, 100, path, 0);
            TemplateHelpers.lineToDivided(cardWidth, 20, 100, path, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            path.lineTo(0, cardHeight);
            path.lineTo(0, cardHeight);
            path.lineTo(cardWidth * 17 / 100, cardHeight);
            canvas.drawPath(path, paint);

            paint.setColor(palette[2]);
            path.reset();
            // The palette[2] layer starts further left on the bottom edge (17.0) but bulges to 32
            // percent width (108.8) near the top.
            path.moveTo(cardWidth * 5 / 100, cardHeight);
            TemplateHelpers.lineToScaledY(cardHeight, 85, 100, path, cardWidth * 10 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 42, 100, path, cardWidth * 13 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 30, 100, path, cardWidth * 16 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 20, 100, path, cardWidth * 32 / 100);
            TemplateHelpers.lineToDivided(cardWidth, 30, 100, path, 0);
            TemplateHelpers.lineToDivided(cardWidth, 30, 100, path, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            path.lineTo(0, cardHeight);
            path.lineTo(0, cardHeight);
            path.lineTo(cardWidth * 5 / 100, cardHeight);
            canvas.drawPath(path, paint);

            paint.setColor(palette[3]);
            path.reset();
            // Starts on the left edge at 65 percent height (135.2) and bulges out to 10 percent
            // width (34) before closing through the top-left corner.
            TemplateHelpers.moveToScaledY(cardHeight, 65, 100, path, 0);
            TemplateHelpers.lineToScaledY(cardHeight, 50, 100, path, cardWidth * 8 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 35, 100, path, cardWidth * 10 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 20, 100, path, cardWidth * 7 / 100);
            TemplateHelpers.lineToDivided(cardWidth, 8, 100, path, 0);
            TemplateHelpers.lineToDivided(cardWidth, 8, 100, path, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 0);
            TemplateHelpers.lineToScaledY(cardHeight, 65, 100, path, 0);
            canvas.drawPath(path, paint);

            paint.setColor(palette[1]);
            path.reset();
            // The right-side shapes mirror the left: this one starts on the top edge at 83 percent
            // width (282.2) and closes through both right corners.
            TemplateHelpers.moveToDivided(cardWidth, 83, 100, path, 0);
            TemplateHelpers.lineToScaledY(cardHeight, 15, 100, path, cardWidth * 80 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 50, 100, path, cardWidth * 83 / 100);
            path.lineTo(cardWidth * 80 / 100, cardHeight);
            path.lineTo(cardWidth * 80 / 100, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.lineTo(cardWidth, 0);
            path.lineTo(cardWidth, 0);
            TemplateHelpers.lineToDivided(cardWidth, 83, 100, path, 0);
            canvas.drawPath(path, paint);

            paint.setColor(palette[2]);
            path.reset();
            // Starts near the top-right corner at 98 percent width and reaches as far left as 60
            // percent (204) near the bottom.
            TemplateHelpers.moveToDivided(cardWidth, 98, 100, path, 0);
            TemplateHelpers.lineToScaledY(cardHeight, 7, 100, path, cardWidth * 93 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 20, 100, path, cardWidth * 88 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 40, 100, path, cardWidth * 86 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 65, 100, path, cardWidth * 89 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 78, 100, path, cardWidth * 84 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 80, 100, path, cardWidth * 60 / 100);
            path.lineTo(cardWidth * 65 / 100, cardHeight);
            path.lineTo(cardWidth * 65 / 100, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.lineTo(cardWidth, 0);
            path.lineTo(cardWidth, 0);
            TemplateHelpers.lineToDivided(cardWidth, 98, 100, path, 0);
            canvas.drawPath(path, paint);

            paint.setColor(palette[3]);
            path.reset();
            // Starts on the right edge at 20 percent height (41.6) and meets the bottom edge at 85
            // percent width (289).
            TemplateHelpers.moveToScaledY(cardHeight, 20, 100, path, cardWidth);
            TemplateHelpers.lineToScaledY(cardHeight, 22, 100, path, cardWidth * 94 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 30, 100, path, cardWidth * 91 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 55, 100, path, cardWidth * 96 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 65, 100, path, cardWidth * 96 / 100);
            path.lineTo(cardWidth * 85 / 100, cardHeight);
            path.lineTo(cardWidth * 85 / 100, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.lineTo(cardWidth, cardHeight);
            path.lineTo(cardWidth, 0);
            path.lineTo(cardWidth, 0);
            TemplateHelpers.lineToScaledY(cardHeight, 20, 100, path, cardWidth);
            canvas.drawPath(path, paint);
            // Clears the page-2 corner effect from the paint once the last shape is drawn.
            paint.reset();
            paint.setAntiAlias(true);
        }

        // The elapsed time covers only this page's background and shapes and is logged under the
        // background tag.
        elapsedTime = System.currentTimeMillis()
                - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background__detail");
    }

    /** Draws a contact icon and registers its editable value; starts a new row when the icon would overflow. */
    public final void addIconEntry(int x, int textBoxY, int iconSize, int drawableId, String tag, String value, LinkedHashMap<String, CardElement> elements) {
        // If the next icon would cross the right limit, move to a new row and restart at the
        // margin. With margin 1, any textBoxY of 324 or more wraps (324 + 15 >= 339).
        int margin = this.margin;
        // textBoxY is a parameter, so the reset to margin changes only this method's copy and not
        // the caller's field. The renderDetails calls pass 131, 158 and 185, which stay under the
        // limit.
        if (textBoxY + 15 >= 340 - margin) {
            // Incrementing the shared activePage changes the page recorded by this element and by
            // every element renderDetails creates afterwards.
            activePage++;
            textBoxY = margin;
        }
        // The icon is drawn at x 44, size 9, with palette[3] and stroke style, at the y left after
        // any wrap.
        addDrawable(44, textBoxY, 9, drawableId, palette[3], Paint.Style.STROKE);

        // A null or empty value draws the icon but registers no clickable region.
        if (value != null && !value.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = value;
            cardElement.page = activePage;
            // The region uses a fixed x of 38 and a width of 12; with textBoxY 131 the stored y is
            // 125.
            cardElement.x = 38;
            // The element's y is taken from textBoxY after any wrap, moved up by 6.
            textBoxY -= 6;
            cardElement.y = textBoxY;
            cardElement.width = 12;
            cardElement.height = -12;
            // LinkedHashMap keeps insertion order for export, and a repeated tag replaces the
            // earlier region in place.
            elements.put(tag, cardElement);
        }
    }

    /**
     * Places all page-1 and page-2 content and collects the link regions in one pass, then exports
     * them; it returns the Bitmap that init created for the 340 by 208 layout.
     */
    public final Bitmap renderDetails(Context context, Activity activity, boolean viewMode, boolean bringOrder, RenderRequest renderRequest) {
        Bitmap bitmap = init(context, viewMode, bringOrder, 340, 208);
        // A payload that is not a CardData fails the cast with a ClassCastException.
        cardInfo = (CardData) renderRequest.data;
        // createFromAsset throws if the font asset cannot be found, so a missing asset aborts
        // rendering.
        regularTypeface = Typeface.createFromAsset(context.getAssets(),"Fonts/new/Lato-Regular.ttf");
        boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);

        RectF rectF = new RectF();
        // spacing 3 sets the gaps in the layout and drawPage's corner radius; margin 1 is the wrap
        // target used by addIconEntry.
        spacing = 3;
        cardWidth = 340;
        cardHeight = 208;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        textSize = 12;


        palette = new int[] {
                Color.parseColor("#ffffff"),
                Color.parseColor("#e8e8e8"),
                Color.parseColor("#40575e"),
                Color.parseColor("#112d38"),
                Color.parseColor("#2f4653"),
                Color.parseColor("#ececeb")
        };

        // From (227.8, 176.8) to (340, 176.8), so the colour changes only horizontally; CLAMP
        // holds the end colours outside that span.
        primaryGradient = new LinearGradient(cardWidth * 67 / 100, cardHeight * 85 / 100,
                cardWidth, cardHeight * 85 / 100, palette[3], palette[4],
                Shader.TileMode.CLAMP);

        // Runs from (340, 83.2) down and left to (221, 208), so the colour changes diagonally
        // across the bottom-right shape.
        secondaryGradient = new LinearGradient(cardWidth, cardHeight * 40 / 100,
                cardWidth * 65 / 100, cardHeight, palette[1], palette[5],
                Shader.TileMode.CLAMP);

        int textBottom;
        int totalCompanyHeight;
        int currentRow;
        Bitmap profileImage;
        BitmapDrawable drawableImage;
        CardElement cardElement;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // Restarts the timer so the logged time measures only this detail layout.
        startTime = System.currentTimeMillis();

        /********************PAGE 1**************************/
        currentRow = activePage;

        //Logo
        profileImage = loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath);
        // The logo is cropped to an oval before it is wrapped in a drawable.
        profileImage = cropOval(profileImage, 0);

        drawableImage = new BitmapDrawable(context.getResources(), profileImage);
        // A 22 by 22 logo with bounds x 216 to 238 and y 178 to 200, near the bottom of page 1.
        drawableImage.setBounds(216, 178, 216+ 22, 178+22);
        addBitmap(drawableImage);

        // The region's y of 200 is the logo's bottom edge, matching the text regions, which store
        // the bottom as y and a positive height above it.
        if (cardInfo.logoPhotoPathLink != null
                && !cardInfo.logoPhotoPathLink.equalsIgnoreCase("")) {
            cardElement = new CardElement();
            cardElement.link = cardInfo.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = 216;
            cardElement.y = 200;
            cardElement.width = 22;
            cardElement.height = 22;
            elements.put("Logo_Page1", cardElement);
        }

        //Right part
        textBoxWidth = 91;
        // totalCompanyHeight adds up the title and subtitle heights so the pair can be centred
        // vertically beside the logo.
        totalCompanyHeight = 0;
        if(cardInfo.companyName != null
                && !cardInfo.companyName.equalsIgnoreCase("")) {
            totalCompanyHeight+=measureTextHeight(textBoxWidth, cardInfo.companyName.toUpperCase(), palette[1], Paint.Align.LEFT, textSize -1,
                    boldTypeface, 1);
        }

        if(cardInfo.tagLine != null
                && !cardInfo.tagLine.equalsIgnoreCase("")) {
            int subtitleHeight = measureTextHeight(textBoxWidth, cardInfo.tagLine.toUpperCase(), palette[1], Paint.Align.LEFT, textSize -5,
                    regularTypeface, 1);
            // The helper folds the subtitle height into the running total, using spacing and 3.
            totalCompanyHeight = TemplateHelpers.addSpacedHeight(spacing, 3, subtitleHeight, totalCompanyHeight);
        }
        // x 241 puts the text just right of the logo's right edge (238) plus one spacing.
        textBoxX = 238 + spacing;
        // 189 is the logo's vertical centre (178 + 11); for a total height of 20 the text block
        // starts at y 179.
        textBoxY = 189 - totalCompanyHeight / 2;

        if (cardInfo.companyName != null
                && !cardInfo.companyName.equalsIgnoreCase("")) {
            // addText returns the bottom y of the drawn text, which later sets both the next y and
            // the link region's height.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth,
                    cardInfo.companyName.toUpperCase(), palette[1], Paint.Align.LEFT, textSize -1,
                    boldTypeface, 1);

            if (cardInfo.companyNameLink != null
                    && !cardInfo.companyNameLink.equalsIgnoreCase("")) {
                // The measured width limits the clickable region to the drawn text; the text is
                // left-aligned, so the region starts at textBoxX.
                int width = measureTextWidth(cardInfo.companyName.toUpperCase(), palette[1], Paint.Align.LEFT, textSize - 1,
                        boldTypeface, textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = cardInfo.companyNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBottom;
                cardElement.width = width;
                cardElement.height = textBottom - textBoxY;
                elements.put("Company_Page1", cardElement);
            }
            // spacing / 3 is integer division, so the subtitle starts 1 unit below the title.
            textBoxY = spacing / 3 + textBottom;
        } else {
            // With no title, the subtitle starts at the centred textBoxY computed above.
            textBottom = 0;
        }

        if (cardInfo.tagLine != null
                && !cardInfo.tagLine.equalsIgnoreCase("")) {
            // The subtitle starts under the title, or at the centred start when there is no title.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth,
                    cardInfo.tagLine.toUpperCase(), palette[1], Paint.Align.LEFT, textSize - 5,
                    regularTypeface, 1);

            if (cardInfo.tagLineLink != null
                    && !cardInfo.tagLineLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardInfo.tagLine.toUpperCase(), palette[1], Paint.Align.LEFT, textSize - 5,
                        regularTypeface, textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = cardInfo.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBottom;
                cardElement.width = width;
                cardElement.height = textBottom - textBoxY;
                elements.put("Tag_Page1", cardElement);
            }
        }

        // Name, designation and contact details
        textBoxWidth = 100 * 173 / 100;
        // With width 173 (100 * 173 / 100) and centre alignment, the name and designation are
        // centred on x 153 + 86 = 239.
        textBoxX = 153;
        textBoxY = 20;

        if(cardInfo.fullName != null
                && !cardInfo.fullName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth,
                    cardInfo.fullName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textSize + 5,
                    boldTypeface, 2);

            if (cardInfo.fullNameLink != null
                    && !cardInfo.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardInfo.fullName.toUpperCase(Locale.ROOT), palette[3],
                        Paint.Align.CENTER, textSize + 5, boldTypeface, textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = cardInfo.fullNameLink;
                cardElement.page = activePage;
                // The region is centred on the same x: a 100-wide name gives 153 + 86 - 50 = 189.
                cardElement.x = textBoxWidth /2 + textBoxX - nameWidth /2;
                cardElement.y = textBottom;
                cardElement.width = nameWidth;
                cardElement.height = textBottom - textBoxY;
                elements.put("Name_Page1", cardElement);
            }
            // spacing / 2 is 1, so the designation sits 1 unit below the name; with no name it
            // starts at y 20.
            textBoxY = spacing / 2 + textBottom;
        }

        // Row reached after the name; page 2 moves to the next row if the contacts below did not
        int pageRow = currentRow != activePage ? activePage : currentRow;

        // The designation is bold at textSize - 3 = 9 and shares the name's centre line.
        if(cardInfo.designation != null
                && !cardInfo.designation.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth,
                    cardInfo.designation.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textSize -3,
                    boldTypeface, 2);

            if(cardInfo.designationLink != null
                    && !cardInfo.designationLink.equalsIgnoreCase("")) {
                int designationWidth   = measureTextWidth(cardInfo.designation.toUpperCase(Locale.ROOT), palette[3],
                        Paint.Align.CENTER, textSize -3, boldTypeface, textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = cardInfo.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxWidth /2 + textBoxX - designationWidth /2;
                cardElement.y = textBottom;
                cardElement.width = designationWidth;
                cardElement.height = textBottom - textBoxY;
                elements.put("Designation_Page1", cardElement);
            }
        }

        // Contact rows use a 129-wide label starting at x 61, to the right of the icon column,
        // with the first row's centre at y 131.
        textBoxX = 24 + 37;
        textBoxWidth = 129;
        textBoxY = 84 + 47;

        if (cardInfo.contactNumber != null
                && !cardInfo.contactNumber.equalsIgnoreCase("")) {
            // The label height is measured first so the text can be centred on the row's y.
            int contactHeight = measureTextHeight(textBoxWidth, cardInfo.contactNumber,
                    palette[3], Paint.Align.LEFT, textSize - 3, regularTypeface, 2);
            // The icon and its link region are placed before the label; a wrap inside addIconEntry
            // changes only activePage, not this method's textBoxY.
            addIconEntry(44, textBoxY, 12, R.drawable.new_phone,
                    "Contact_icon_page1", cardInfo.contactNumberLink,elements);
            // The label is centred vertically on the icon row by starting it half its height above
            // textBoxY.
            int textTop = textBoxY - (contactHeight / 2);
            textBottom = addText(textBoxX, textTop, textBoxWidth,
                    cardInfo.contactNumber, palette[3], Paint.Align.LEFT, textSize -3, regularTypeface, 2);

            if (cardInfo.contactNumberLink != null
                    && !cardInfo.contactNumberLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardInfo.contactNumber, palette[3],
                        Paint.Align.LEFT, textSize - 3, regularTypeface, textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = cardInfo.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBottom;
                cardElement.width = width;
                cardElement.height = textBottom - textTop;
                elements.put("Contact_Page1", cardElement);
            }
            // Rows are spacing * 9 = 27 apart, so the contact, email and address centres fall at
            // 131, 158 and 185 when all three are present.
            textBoxY += spacing * 9;
        }

        if (cardInfo.email != null
                && !cardInfo.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardInfo.email,
                    palette[3], Paint.Align.LEFT, textSize - 3, regularTypeface, 2);
            addIconEntry(44, textBoxY, 12, R.drawable.new_email,
                    "Email_Icon_page1", cardInfo.emailLink,elements);

            // As with the phone row, the email text starts half its height above the row centre.
            int textTop = textBoxY - (emailHeight / 2);
            textBottom = addText(textBoxX, textTop, textBoxWidth,
                    cardInfo.email, palette[3], Paint.Align.LEFT, textSize - 3, regularTypeface, 2);
            if (cardInfo.emailLink != null
                    && !cardInfo.emailLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardInfo.email, palette[3],
                        Paint.Align.LEFT, textSize - 3, regularTypeface, textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = cardInfo.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBottom;
                cardElement.width = width;
                cardElement.height = textBottom - textTop;
                elements.put("Email_page1", cardElement);
            }
            // Moves the next row down 27 only when an email row was drawn, so empty fields leave
            // no gap.
            textBoxY += spacing * 9;
        }

        if (cardInfo.address != null
                && !cardInfo.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(textBoxWidth, cardInfo.address,
                    palette[3], Paint.Align.LEFT, textSize - 3, regularTypeface, 2);
            addIconEntry(44, textBoxY, 12, R.drawable.new_location,
                    "Address_icon_page1", cardInfo.addressLink,elements);
            // The address label is centred on its row the same way; a multi-line address extends
            // equally above and below the row centre.
            int textTop = textBoxY - (addressHeight / 2);
            textBottom = addText(textBoxX, textTop, textBoxWidth,
                    cardInfo.address, palette[3], Paint.Align.LEFT, textSize - 3, regularTypeface, 2);

            if (cardInfo.addressLink != null
                    && !cardInfo.addressLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardInfo.address, palette[3],
                        Paint.Align.LEFT, textSize - 3, regularTypeface, textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = cardInfo.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBottom;
                cardElement.width = width;
                cardElement.height = textBottom - textTop;
                elements.put("Address_page1", cardElement);
            }
        }

        // activePage advances here only if it still equals the value taken after the name. A wrap
        // inside addIconEntry has already incremented it, so the page-2 items then reuse that
        // value.
        if (pageRow == activePage) {
            activePage += 1;
        }

        /********************PAGE 2**************************/
        int imageCurrentHeight = spacing * 8;
        // The total starts at the 24-unit logo half-height, so the logo and text block is centred
        // around y 104, half of 208.
        totalCompanyHeight = imageCurrentHeight;

        // Page 2 measures the title in a 204-wide box at textSize + 1 = 13, matching the size it
        // is drawn at.
        textBoxWidth = 204;

        if(cardInfo.companyName != null
                && !cardInfo.companyName.equalsIgnoreCase("")) {
            totalCompanyHeight+=measureTextHeight(textBoxWidth, cardInfo.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, textSize +1,
                    boldTypeface, 2);
        }

        // The subtitle box is narrower by spacing * 4, giving 192.
        textBoxWidth = 204 - (spacing * 4);
        if(cardInfo.tagLine != null
                && !cardInfo.tagLine.equalsIgnoreCase("")) {
            int subtitleHeight = measureTextHeight(textBoxWidth, cardInfo.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, textSize -3,
                    regularTypeface, 2);
            totalCompanyHeight = TemplateHelpers.addSpacedHeight(spacing, 3, subtitleHeight, totalCompanyHeight);
        }

        // For a total of 60, textBoxY is 74 and the logo spans y 50 to 98.
        textBoxY = 104 - totalCompanyHeight / 2;

        profileImage = loadImage(R.drawable.default_logo_pic, cardInfo.logoPhotoPath);
        profileImage = cropOval(profileImage, 0);
        drawableImage = new BitmapDrawable(context.getResources(), profileImage);
        // The logo bounds run from x 146 to 194, a 48-unit square centred on x 170, half of 340.
        int logoLeft = 170 - imageCurrentHeight;
        int logoBottom = textBoxY + imageCurrentHeight;
        drawableImage.setBounds(logoLeft, textBoxY - imageCurrentHeight, imageCurrentHeight + 170, logoBottom);
        addBitmap(drawableImage);

        if (cardInfo.logoPhotoPathLink != null
                && !cardInfo.logoPhotoPathLink.equalsIgnoreCase("")) {
            cardElement = new CardElement();
            cardElement.link = cardInfo.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = logoLeft;
            cardElement.y = logoBottom;
            // A width and height of spacing * 16 = 48 match the logo's drawn square.
            cardElement.height = cardElement.width = spacing * 16;
            elements.put("Logo_Page2", cardElement);
        }

        textBoxWidth = 204;
        // A 204-wide box starting at x 68 centres the title on x 170, under the logo.
        textBoxX = 68;
        // The title starts spacing * 2 = 6 units below the logo's bottom edge.
        textBoxY = spacing * 2 + logoBottom;
        if(cardInfo.companyName != null
                && !cardInfo.companyName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth,
                    cardInfo.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, textSize + 1,
                    boldTypeface, 2);

            if (cardInfo.companyNameLink != null
                    && !cardInfo.companyNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardInfo.companyName.toUpperCase(), palette[3],
                        Paint.Align.CENTER, textSize + 1, boldTypeface, textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = cardInfo.companyNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxWidth /2 + textBoxX - nameWidth /2;
                cardElement.y = textBottom;
                cardElement.width = nameWidth;
                cardElement.height = textBottom - textBoxY;
                elements.put("Company_Page2", cardElement);
            }
        }

        textBoxWidth = 204 - (spacing * 4);
        // textBoxX = 170 - 96 = 74, so the 192-wide subtitle box is centred on x 170 as well.
        textBoxX = 170 - (textBoxWidth / 2);
        if(cardInfo.tagLine != null
                && !cardInfo.tagLine.equalsIgnoreCase("")) {
            // When a title exists, the subtitle is placed under the bottom of the page-2 title.
            // Otherwise it starts at the textBoxY under the logo.
            if (cardInfo.companyName != null
                    && !cardInfo.companyName.equalsIgnoreCase("")) {
                textBoxY = spacing / 3 + textBottom;
            }
            // subtitleBottom is kept separate so textBottom still holds the title's bottom when
            // the region height is computed.
            int subtitleBottom = addText(textBoxX, textBoxY, textBoxWidth,
                    cardInfo.tagLine.toUpperCase(), palette[3], Paint.Align.CENTER, textSize - 3,
                    regularTypeface, 2);

            if(cardInfo.tagLineLink != null
                    && !cardInfo.tagLineLink.equalsIgnoreCase("")) {
                int designationWidth   = measureTextWidth(cardInfo.tagLine.toUpperCase(), palette[3],
                        Paint.Align.CENTER, textSize -3, regularTypeface, textBoxWidth);
                cardElement = new CardElement();
                cardElement.link = cardInfo.tagLineLink;
                cardElement.page = activePage;
                // The region x is centred on the box: a 60-wide subtitle gives 96 + 74 - 30 = 140.
                cardElement.x = textBoxWidth /2 + textBoxX - designationWidth /2;
                cardElement.y = subtitleBottom;
                cardElement.width = designationWidth;
                cardElement.height = subtitleBottom - textBoxY;
                elements.put("Tag_Page2", cardElement);
            }
        }

        // Hands the collected regions, in insertion order, to export under the layout label
        // "Horizontal".
        export("Horizontal", elements);

        elapsedTime = System.currentTimeMillis()
                - startTime;
        // The elapsed time covers the full detail layout for both pages and is logged under the
        // details tag.
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
        return bitmap;
    }
}
