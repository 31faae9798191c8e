/*
 * Renders a two-sided 340×208 business card. renderCard sets the inherited layout fields, the
 * colours and four gradients, then lays out the logo, company, name, designation and contact rows
 * for page 1, and the logo, company and tag line for page 2. Every item with a non-empty link adds
 * a CardElement under a fixed key, and the map goes to export. drawPage paints the hexagon
 * background and the coloured shards from the colors and gradient fields, so it needs renderCard
 * to have set them first. activePage is shared state: addIconEntry may advance it, and each
 * element stores its value at creation.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Every value the drawing depends on is public state rewritten by renderCard, so the fields always
 * reflect the most recent render.
 */
public final class CardTemplateRenderer2 extends CardRenderer {

    /**
     * Lato Regular from the app assets, used for the contact rows and the tag line. boldTypeface
     * is its bold variant, used for the company, name and designation.
     */
    public Typeface titleFont;
    public Typeface boldTypeface;

    public CardData cardData;
    /**
     * Base size 12; other sizes are offsets from it. The name and the page-2 company use +5 (17),
     * and the designation and contact rows use -3 (9).
     */
    public int textSize;
    public float cardWidth;
    public float cardHeight;
    public LinearGradient gradient1;
    /**
     * Seven entries, indexed 0 to 6. drawPage uses 6 for the base fill, 0 for the hexagons and 1
     * and 2 for the solid shards, and reads 3 and 4 only through the gradients. Index 5 colours
     * the divider and the secondary text.
     */
    public int[] colors;
    public LinearGradient gradient5;
    public LinearGradient gradient7;
    public LinearGradient gradient9;
    /**
     * drawStartTime is written both at the start of drawPage and before renderCard's layout, so a
     * drawPage call in between would move the start of renderCard's measurement.
     */
    public long totalDrawTime;
    public long drawStartTime;

    /**
     * Fills the card with colors[6] and tiles it with hexagons in colors[0]. The left-hand shards
     * are drawn only when pass is 1, while the top-right shards and their gradient overlays are
     * drawn on every pass. It dereferences colors and the gradients, so renderCard must have built
     * them first.
     */
    @Override
    public final void drawPage(int pass) {
        drawStartTime = System.currentTimeMillis();
        // paint and path are inherited and shared, so each stage resets paint before setting its
        // own style.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.colors[6]);
        this.canvas.drawRect(0.0f, 0.0f, this.cardWidth, this.cardHeight, this.paint);
        this.paint.setColor(this.colors[0]);

        // hexagon pattern, every other row shifted sideways
        int rowIndex = 0;
        // Rows start at y 12.48 and step 38.688 while y stays within cardHeight. On the 208-high
        // card that gives six rows, the last at y 205.92. Columns run from -37.44 to cardWidth +
        // 37.44 in steps of 44.4288, ten per row on the 340-wide card, so hexagons overlap both
        // side edges.
        for (float y = 12.48f; y <= this.cardHeight; y += 38.687996f, rowIndex++) {
            for (float x = -37.44f; x <= this.cardWidth + 37.44f; x += 44.4288f) {
                // Even rows (rowIndex 0, 2, 4) shift left by 33.1968 and odd rows shift right. The
                // first centre is therefore at x -70.6368 on even rows and at -4.2432 on odd rows.
                double hexagonX = rowIndex % 2 == 0 ? x - 33.1968f : x + 33.1968f;
                double radius = 24.96f;

                // first vertex, at angle 0
                float startX = (float) TemplateHelpers.cosineOffset(0.0, radius, hexagonX);
                float startY = (float) TemplateHelpers.sineOffset(0.0, radius, y);
                // path is reused for every hexagon, so it is cleared first; otherwise each
                // drawPath would repaint every earlier hexagon as well.
                this.path.reset();
                this.path.moveTo(startX, startY);

                // Adds the vertices at 60, 120, 180, 240 and 300 degrees. With the angle-0 start
                // that makes six points, and close() joins the last one back to the first.
                for (int angle = 60; angle < 360; angle = angle + 60) {
                    double radians = angle * Math.PI / 180.0;
                    float vertexX = (float) TemplateHelpers.cosineOffset(radians, radius, hexagonX);
                    float vertexY = (float) TemplateHelpers.sineOffset(radians, radius, y);
                    this.path.lineTo(vertexX, vertexY);
                }
                this.path.close();

                canvas.drawPath(path, paint);
            }
        }

        if (pass == 1) {
            // spacing is 3, as set in renderCard, so this corner radius is 9; the large effect
            // further down uses 18.
            CornerPathEffect smallCorners = new CornerPathEffect(spacing * 3);
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Stroke width 0 gives a hairline stroke, so the painted area stays essentially the
            // filled path.
            this.paint.setStrokeWidth(0);
            this.paint.setColor(this.colors[1]);

            this.path.reset();
            // First solid band: a quadrilateral from the left edge between the 10 and 22 heights,
            // whose right side slants from 77% to 81% of cardWidth. Its corners stay sharp because
            // no path effect is set yet.
            TemplateHelpers.moveToScaledY(this.cardHeight, 10f, 100f, this.path, 0f);
            TemplateHelpers.lineToScaledY(this.cardHeight, 10f, 100f, this.path, this.cardWidth * 77 / 100);
            TemplateHelpers.lineToScaledY(this.cardHeight, 22f, 100f, this.path, this.cardWidth * 81 / 100);
            TemplateHelpers.lineToScaledY(this.cardHeight, 22f, 100f, this.path, 0f);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // The corner effect stays on the paint until the next reset, so both following shapes
            // get rounded corners.
            this.paint.setPathEffect(smallCorners);
            this.paint.setColor(this.colors[2]);

            this.path.reset();
            // Bottom-left block, from the 65 height across to 22% of the width, then down a slant
            // to 34% at the bottom edge, along the bottom to x 0 and back up. It ends on its start
            // point instead of calling close(), and the fill covers the same area either way.
            TemplateHelpers.moveToScaledY(this.cardHeight, 65f, 100f, this.path, 0f);
            TemplateHelpers.lineToScaledY(this.cardHeight, 65f, 100f, this.path, this.cardWidth * 22 / 100);
            this.path.lineTo(this.cardWidth * 34 / 100, this.cardHeight);
            this.path.lineTo(0f, this.cardHeight);
            TemplateHelpers.lineToScaledY(this.cardHeight, 65f, 100f, this.path, 0f);
            this.canvas.drawPath(this.path, this.paint);

            // Radius spacing * 6, which is 18, for the lowest band.
            CornerPathEffect largeCorners = new CornerPathEffect(spacing * 6);
            this.paint.setPathEffect(largeCorners);
            this.paint.setColor(this.colors[1]);

            this.path.reset();
            // Band at the bottom from the 93 height down to cardHeight, reaching 50% of the width
            // at its top and 55% at the bottom edge.
            TemplateHelpers.moveToScaledY(this.cardHeight, 93f, 100f, this.path, 0f);
            TemplateHelpers.lineToScaledY(this.cardHeight, 93f, 100f, this.path, this.cardWidth * 50 / 100);
            this.path.lineTo(this.cardWidth * 55 / 100, this.cardHeight);
            this.path.lineTo(this.cardWidth * 55 / 100, this.cardHeight);
            this.path.lineTo(0f, this.cardHeight);
            this.path.lineTo(0f, this.cardHeight);
            TemplateHelpers.lineToScaledY(this.cardHeight, 93f, 100f, this.path, 0f);
            this.canvas.drawPath(this.path, this.paint);

            // reset drops largeCorners, so the gradient shards keep sharp corners. It also clears
            // any shader left over from an earlier shape.
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.paint.setStrokeWidth(0);
            this.paint.setColor(this.colors[1]);

            // The shader replaces the paint colour for the fill, so colors[1] set above does not
            // show as a solid colour in these shards.
            this.paint.setShader(this.gradient1);
            this.path.reset();
            TemplateHelpers.moveToScaledY(this.cardHeight, 93f, 100f, this.path, this.cardWidth * 35 / 100);
            TemplateHelpers.lineToScaledY(this.cardHeight, 40f, 100f, this.path, this.cardWidth * 17 / 100);
            TemplateHelpers.lineToScaledY(this.cardHeight, 40f, 100f, this.path, this.cardWidth * 5 / 100);
            TemplateHelpers.lineToScaledY(this.cardHeight, 93f, 100f, this.path, this.cardWidth * 23 / 100);
            this.path.close();
            this.canvas.drawPath(this.path, this.paint);

            // Triangle on the left edge between the 32 and 65 heights, pointing in to 11% of the
            // width. gradient5 stays on the paint until the next reset.
            this.paint.setShader(this.gradient5);
            this.path.reset();
            TemplateHelpers.moveToScaledY(this.cardHeight, 65f, 100f, this.path, this.cardWidth * 11 / 100);
            TemplateHelpers.lineToScaledY(this.cardHeight, 32f, 100f, this.path, 0f);
            TemplateHelpers.lineToScaledY(this.cardHeight, 65f, 100f, this.path, 0f);
            this.path.close();

            this.canvas.drawPath(this.path, this.paint);
        }

        // Everything from here runs on every pass. smallCorners is a new local, because the one
        // inside the pass-1 block is out of scope here.
        CornerPathEffect smallCorners = new CornerPathEffect(spacing * 3);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(0);
        this.paint.setPathEffect(smallCorners);
        this.paint.setColor(this.colors[2]);

        this.path.reset();
        // Top-right band: from the right edge at the 18 height, left to 88% of the width, then to
        // the point lineToDivided derives from cardWidth and 82, on to (cardWidth, 0) and back to
        // the start.
        TemplateHelpers.moveToScaledY(this.cardHeight, 18f, 100f, this.path, this.cardWidth);
        TemplateHelpers.lineToScaledY(this.cardHeight, 18f, 100f, this.path, this.cardWidth * 88 / 100);
        TemplateHelpers.lineToDivided(this.cardWidth, 82f, 100f, this.path, 0f);
        this.path.lineTo(this.cardWidth, 0f);
        TemplateHelpers.lineToScaledY(this.cardHeight, 18f, 100f, this.path, this.cardWidth);
        this.canvas.drawPath(this.path, this.paint);

        CornerPathEffect largeCorners = new CornerPathEffect(spacing * 6);
        this.paint.setPathEffect(largeCorners);
        this.paint.setColor(this.colors[1]);

        this.path.reset();
        // A second band at the 3 height reaching 68% of the width, drawn over the previous one in
        // colors[1] with radius-18 corners.
        TemplateHelpers.moveToScaledY(this.cardHeight, 3f, 100f, this.path, this.cardWidth);
        TemplateHelpers.lineToScaledY(this.cardHeight, 3f, 100f, this.path, this.cardWidth * 68 / 100);
        TemplateHelpers.lineToDivided(this.cardWidth, 65f, 100f, this.path, 0f);
        TemplateHelpers.lineToDivided(this.cardWidth, 65f, 100f, this.path, 0f);
        this.path.lineTo(this.cardWidth, 0f);
        this.path.lineTo(this.cardWidth, 0f);
        TemplateHelpers.lineToScaledY(this.cardHeight, 3f, 100f, this.path, this.cardWidth);
        this.canvas.drawPath(this.path, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(0);
        this.paint.setColor(this.colors[1]);

        // Gradient shard between the 3 and 40 heights. Its upper edge spans 80% to 87% of the
        // width and its lower edge 92% to 99%.
        this.paint.setShader(this.gradient7);
        this.path.reset();
        TemplateHelpers.moveToScaledY(this.cardHeight, 3f, 100f, this.path, this.cardWidth * 80 / 100);
        TemplateHelpers.lineToScaledY(this.cardHeight, 40f, 100f, this.path, this.cardWidth * 92 / 100);
        TemplateHelpers.lineToScaledY(this.cardHeight, 40f, 100f, this.path, this.cardWidth * 99 / 100);
        TemplateHelpers.lineToScaledY(this.cardHeight, 3f, 100f, this.path, this.cardWidth * 87 / 100);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);

        // Triangle against the right edge between the 18 and 40 heights. The reset below clears
        // this shader.
        this.paint.setShader(this.gradient9);
        this.path.reset();
        TemplateHelpers.moveToScaledY(this.cardHeight, 18f, 100f, this.path, this.cardWidth * 93 / 100);
        TemplateHelpers.lineToScaledY(this.cardHeight, 40f, 100f, this.path, this.cardWidth);
        TemplateHelpers.lineToScaledY(this.cardHeight, 18f, 100f, this.path, this.cardWidth);
        this.path.close();
        this.canvas.drawPath(this.path, this.paint);

        // Leaves the shared paint without a shader or path effect for whoever draws next.
        this.paint.reset();
        this.paint.setAntiAlias(true);

        // Times only this method's drawing and logs it under the background tag.
        totalDrawTime = System.currentTimeMillis() - drawStartTime;
        TemplateHelpers.logElapsed(new StringBuilder(), totalDrawTime, "", "Template________Background__detail");
    }

    /**
     * Draws the icon for one contact row at x 197 in colors[1]. When link is non-empty, it
     * records link under key in elements. If key is already in the map, its value is replaced
     * but its original position is kept.
     */
    public final void addIconEntry(int left, int top, int size, int iconRes, String key, String link, LinkedHashMap<String, CardElement> elements) {
        // margin is 1 during renderCard, so the wrap below fires only when top is 324 or more. The
        // contact rows here use tops from 104 to 176 and stay on the current activePage.
        int padding = this.margin;

        // continue on the next row when the icon would run past the bottom
        if (top + 15 >= 340 - padding) {
            // Advancing activePage here also tells renderCard's check at the end of page 1 that
            // page 2 already starts on a new activePage.
            this.activePage++;
            top = padding;
        }

        // The icon is drawn whether or not a link exists, stroked in colors[1] at size 9.
        addDrawable(197, top, 9, iconRes, this.colors[1], Paint.Style.STROKE);

        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = link;
            element.page = this.activePage;
            element.x = 191;
            // The element box starts 6 above the row centre at x 191 with width 12, so it is
            // centred on x 197. For top 104 it is stored with y 98.
            top -= 6;
            element.y = top;
            element.width = 12;
            element.height = -12;
            elements.put(key, element);
        }
    }

    /**
     * Builds both sides of the card and returns the bitmap from init. The order matters: init
     * first, then the layout fields, colours and gradients, then page 1, the activePage bump, page
     * 2 and export. For each link element, y holds the bottom edge of the item's box and height
     * its height.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean asBitmap, boolean toFile, RenderRequest request) {
        // init receives the 340×208 size. cardWidth and cardHeight are set separately to the same
        // numbers below.
        Bitmap bitmap = init(context, asBitmap, toFile, 340, 208);

        // request and its data must be non-null, because the layout below reads cardData fields
        // directly.
        cardData = request.data;

        // Loaded on every call. The bold variant is derived from it, so both share one family.
        titleFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        boldTypeface = Typeface.create(titleFont, Typeface.BOLD);

        new RectF();

        // These inherited layout fields are reassigned on every render. spacing also sets the corner
        // radii in drawBackground.
        spacing = 3;
        cardWidth = 340;
        cardHeight = 208;
        left = 12;
        margin = 1;
        textBoxY = 1;
        textBoxX = 12;
        textBoxWidth = 0;
        textSize = 12;

        colors = new int[]{
                Color.parseColor("#f8f8f8"),
                Color.parseColor("#01468d"),
                Color.parseColor("#032653"),
                Color.parseColor("#cee5f3"),
                Color.parseColor("#440066ff"),
                Color.parseColor("#4d5f76"),
                Color.parseColor("#f2f2f2")
        };
        // The endpoints of each gradient are the corners of the shard it paints in drawBackground.
        // gradient1 runs from (17, 83.2) to (119, 193.44) on the 340×208 card. If a shard moves,
        // move its gradient here too, or CLAMP stretches one end colour over the shape. This line
        // must run after cardWidth, cardHeight and colors are set.
        gradient1 = new LinearGradient(5.0f * cardWidth / 100, cardHeight * 40 / 100, cardWidth * 35 / 100, cardHeight * 93 / 100, colors[3], colors[4], Shader.TileMode.CLAMP);
        // Worked endpoints on the 340×208 card: gradient5 runs from (0, 66.56) to (37.4, 135.2),
        // gradient7 from (272, 6.24) to (336.6, 83.2), and gradient9 from (316.2, 37.44) to (340,
        // 83.2). gradient5 and gradient7 run from colors[4] to colors[3], the reverse of the other
        // two.
        gradient5 = new LinearGradient(0, 32.0f * cardHeight / 100, cardWidth * 11 / 100, cardHeight * 65 / 100, colors[4], colors[3], Shader.TileMode.CLAMP);
        gradient7 = new LinearGradient(80.0f * cardWidth / 100, 3.0f * cardHeight / 100, cardWidth * 99 / 100, cardHeight * 40 / 100, colors[4], colors[3], Shader.TileMode.CLAMP);
        gradient9 = new LinearGradient(93.0f * cardWidth / 100, 18.0f * cardHeight / 100, cardWidth, cardHeight * 40 / 100, colors[3], colors[4], Shader.TileMode.CLAMP);

        // Starts the layout timer. The field is shared with drawPage.
        drawStartTime = System.currentTimeMillis();
        // startRow records activePage before any layout, so the end of page 1 can tell whether it
        // advanced.
        int startRow = this.activePage;

        // Insertion order is kept, so export gets the elements in layout order: page-1 logo,
        // company, name, designation, contact icons and texts, then page 2. A repeated key keeps
        // its first position.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        //================================================ page 1 ===============================================================

        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath);
        // The oval crop is applied before wrapping in a drawable. The bounds 12,22 to 34,44 make
        // the logo a 22 px square.
        logoBitmap = cropOval(logoBitmap, 0);
        Resources resources = context.getResources();
        BitmapDrawable logoDrawable = new BitmapDrawable(resources, logoBitmap);
        logoDrawable.setBounds(12, 22, 34, 44);
        addBitmap(logoDrawable);
        // The logo image is always added; its link element is recorded only when logoPhotoPathLink is
        // non-empty.
        if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = 12;
            // y is the logo's bottom edge, 44, the same convention as the text elements, where y
            // is the top plus the text height.
            element.y = 44;
            element.width = 22;
            element.height = 22;
            elements.put("Logo_Page1", element);
        }

        this.textBoxWidth = 214;
        // Measured with the same text, size, typeface and width as the addText call below, so the
        // centring uses the height the title actually takes. An empty company gives 0; a 14 px
        // title gives textBoxY 26.
        int companyHeight = this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")
                ? measureTextHeight(this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[0], Paint.Align.LEFT, textSize, this.boldTypeface, 1)
                : 0;
        this.textBoxX = this.spacing * 2 + 34;
        // Centres the title on y 33, the middle of the logo's 22..44 span. textBoxX is 40, which
        // leaves a 6 px gap (spacing * 2) after the logo's right edge at 34.
        this.textBoxY = 33 - companyHeight / 2;

        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[0], Paint.Align.LEFT, textSize, this.boldTypeface, 1);
            if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                // Width is measured on the same uppercase text that is drawn, so the link box
                // matches it. For a title drawn from y 26 to 40, the element gets y 40 and height
                // 14.
                int companyWidth = measureTextWidth(this.cardData.companyName.toUpperCase(), this.colors[0], Paint.Align.LEFT, textSize, this.boldTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.companyNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textHeight = companyBottom - this.textBoxY;
                element.y = this.textBoxY + textHeight;
                element.width = companyWidth;
                element.height = textHeight;
                elements.put("Company_Page1", element);
            }
        }

        this.textBoxWidth = 221;
        // The name block starts at x 68, y 52 and is 221 wide.
        this.textBoxX = 68;
        this.textBoxY = 52;

        if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            // The name uses size 17 (textSize + 5). When the name is empty, textBoxY stays at 52 and
            // the designation takes its place.
            int nameBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(Locale.ROOT), this.colors[2], Paint.Align.LEFT, textSize + 5, this.boldTypeface, 1);
            if (this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
                // Locale.ROOT is used in both the measure and the draw calls, so the measured and
                // drawn text match in every device locale. The company name instead uses the
                // default locale in both of its calls.
                int nameWidth = measureTextWidth(this.cardData.fullName.toUpperCase(Locale.ROOT), this.colors[2], Paint.Align.LEFT, textSize + 5, this.boldTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.fullNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textHeight = nameBottom - this.textBoxY;
                element.y = this.textBoxY + textHeight;
                element.width = nameWidth;
                element.height = textHeight;
                elements.put("Name_Page1", element);
            }
            // spacing / 2 is integer division and gives 1, so the designation starts 1 px below the
            // name.
            this.textBoxY = this.spacing / 2 + nameBottom;
        }

        int currentRow = this.activePage;
        // From here on, startRow is the row after the name block, and the check before page 2
        // compares against it.
        if (startRow != currentRow) {
            startRow = currentRow;
        }

        if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            // The designation is drawn at size 9, bold, in colors[5], starting one pixel under the
            // name or at y 52 when there is no name.
            int designationBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation.toUpperCase(Locale.ROOT), this.colors[5], Paint.Align.LEFT, textSize - 3, this.boldTypeface, 1);
            if (this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(this.cardData.designation.toUpperCase(Locale.ROOT), this.colors[5], Paint.Align.LEFT, textSize - 3, this.boldTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.designationLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textHeight = designationBottom - this.textBoxY;
                element.y = this.textBoxY + textHeight;
                element.width = designationWidth;
                element.height = textHeight;
                elements.put("Designation_Page1", element);
            }
        }

        this.textBoxX = 214;
        this.textBoxWidth = 119;
        // Contact rows are centred starting on y 104, half the card height, and sit 24 apart
        // (spacing * 8). The text spans x 214 to 333.
        this.textBoxY = 104;

        // length of the divider next to the contact details
        int detailsHeight;
        // Each present field adds 24 (spacing * 8), the same step the rows advance by, so the
        // divider grows by one row per field.
        if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            detailsHeight = this.spacing * 8;
        } else {
            detailsHeight = 0;
        }
        if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            detailsHeight += this.spacing * 8;
        }
        if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            detailsHeight += this.spacing * 8;
        }
        // Example: with only phone and address it is 48, so the divider runs from 92 to 140.
        int dividerLength = this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")
                ? detailsHeight + this.spacing * 8
                : detailsHeight;
        int dividerTop = this.textBoxY;
        // Drawn at x 163, starting at textBoxY - 12 = 92. With all four fields it ends at 188. With
        // none it has zero length but is still added.
        addLine(163, 163, dividerTop - 12, dividerTop + dividerLength - 12, this.colors[5], Paint.Style.STROKE, 1.0f);

        if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            // The height is measured first so the text can be centred on the row. The icon itself
            // is placed at textBoxY.
            int phoneHeight = measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.colors[5], Paint.Align.LEFT, textSize - 3, this.titleFont, 2);
            // contactNumberLink goes in as the link, so the icon's element exists only when a phone
            // link is set, even though the phone number itself is always drawn here.
            addIconEntry(197, this.textBoxY, 12, R.drawable.new_phone, "Contact_icon_page1", this.cardData.contactNumberLink, elements);
            // Integer halving: text 11 px high on row 104 starts at y 99.
            int halfHeight = phoneHeight / 2;
            // Starting half the measured height above textBoxY centres the text on textBoxY.
            int phoneBottom = addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.contactNumber, this.colors[5], Paint.Align.LEFT, textSize - 3, this.titleFont, 2);
            if (this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(this.cardData.contactNumber, this.colors[5], Paint.Align.LEFT, textSize - 3, this.titleFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.contactNumberLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textTop = this.textBoxY - halfHeight;
                int textHeight = phoneBottom - textTop;
                // element.y ends up as phoneBottom, the bottom of the drawn text, and height is
                // the full text height.
                element.y = textTop + textHeight;
                element.width = phoneWidth;
                element.height = textHeight;
                elements.put("Contact_Page1", element);
            }
            // The row position advances only when the phone row exists, so missing fields leave no
            // gap; without a phone, the email row is centred on 104.
            this.textBoxY = this.spacing * 8 + this.textBoxY;
        }

        // Same pattern as the phone row, with the email icon and keys.
        if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(this.textBoxWidth, this.cardData.email, this.colors[5], Paint.Align.LEFT, textSize - 3, this.titleFont, 2);
            addIconEntry(197, this.textBoxY, 12, R.drawable.new_email, "Email_Icon_page1", this.cardData.emailLink, elements);
            int halfHeight = emailHeight / 2;
            int emailBottom = addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.email, this.colors[5], Paint.Align.LEFT, textSize - 3, this.titleFont, 2);
            if (this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(this.cardData.email, this.colors[5], Paint.Align.LEFT, textSize - 3, this.titleFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.emailLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textTop = this.textBoxY - halfHeight;
                int textHeight = emailBottom - textTop;
                element.y = textTop + textHeight;
                element.width = emailWidth;
                element.height = textHeight;
                elements.put("Email_page1", element);
            }
            this.textBoxY = this.spacing * 8 + this.textBoxY;
        }

        // Same pattern. With phone and email present, this row is centred on y 152.
        if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(this.textBoxWidth, this.cardData.address, this.colors[5], Paint.Align.LEFT, textSize - 3, this.titleFont, 2);
            addIconEntry(197, this.textBoxY, 12, R.drawable.new_location, "Address_icon_page1", this.cardData.addressLink, elements);
            int halfHeight = addressHeight / 2;
            int addressBottom = addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.address, this.colors[5], Paint.Align.LEFT, textSize - 3, this.titleFont, 2);
            if (this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(this.cardData.address, this.colors[5], Paint.Align.LEFT, textSize - 3, this.titleFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.addressLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textTop = this.textBoxY - halfHeight;
                int textHeight = addressBottom - textTop;
                element.y = textTop + textHeight;
                element.width = addressWidth;
                element.height = textHeight;
                elements.put("Address_page1", element);
            }
            this.textBoxY = this.spacing * 8 + this.textBoxY;
        }

        // The last row does not advance textBoxY.
        if (this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
            // With all three earlier rows present, this row is centred on y 176.
            int websiteHeight = measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[5], Paint.Align.LEFT, textSize - 3, this.titleFont, 2);
            addIconEntry(197, this.textBoxY, 12, R.drawable.new_website, "Website_icon_page1", this.cardData.websiteLink, elements);
            int halfHeight = websiteHeight / 2;
            int websiteBottom = addText(this.textBoxX, this.textBoxY - halfHeight, this.textBoxWidth, this.cardData.website, this.colors[5], Paint.Align.LEFT, textSize - 3, this.titleFont, 2);
            if (this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(this.cardData.website, this.colors[5], Paint.Align.LEFT, textSize - 3, this.titleFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.websiteLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textTop = this.textBoxY - halfHeight;
                int textHeight = websiteBottom - textTop;
                element.y = textTop + textHeight;
                element.width = websiteWidth;
                element.height = textHeight;
                elements.put("Website_Page1", element);
            }
        }

        // Page 2 must start on a later row than page 1's details. If nothing since the name block
        // advanced row, it is bumped here; a wrap in addIconEntry already advanced it.
        int endRow = this.activePage;
        if (startRow == endRow) {
            // With no wrap, every page-2 element carries an activePage one higher than page 1.
            this.activePage = endRow + 1;
        }

        //================================================ page 2 ===============================================================

        Bitmap backLogoBitmap = loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath);
        backLogoBitmap = cropOval(backLogoBitmap, 0);
        Resources backResources = context.getResources();
        BitmapDrawable backLogoDrawable = new BitmapDrawable(backResources, backLogoBitmap);
        // The same logo image, as a 54 px square from 13,122 to 67,176. Its vertical centre, 149,
        // is the line the title block is centred on.
        backLogoDrawable.setBounds(13, 122, 67, 176);
        addBitmap(backLogoDrawable);
        if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.cardData.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = 13;
            element.y = 176;
            element.width = 54;
            element.height = 54;
            elements.put("Logo_Page2", element);
        }

        this.textBoxWidth = 221;
        int titleHeight;
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            // Measured at the size-17 bold used to draw it on this page, unlike page 1's size 12.
            titleHeight = measureTextHeight(this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[2], Paint.Align.LEFT, textSize + 5, this.boldTypeface, 2);
        } else {
            titleHeight = 0;
        }
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            int tagHeight = measureTextHeight(this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[5], Paint.Align.LEFT, textSize, this.titleFont, 2);
            // Without a tag line, titleHeight is the company height alone. With one,
            // addSpacedHeight combines the tag height, the company height and the spacing
            // arguments into the block height.
            titleHeight = TemplateHelpers.addSpacedHeight(this.spacing, 3, tagHeight, titleHeight);
        }
        // textBoxX is 76, which leaves 9 px (spacing * 3) after the logo's right edge at 67.
        this.textBoxX = this.spacing * 3 + 67;
        // center the title block next to the logo
        this.textBoxY = 149 - titleHeight / 2;

        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            // The page-2 company uses colors[2] and size 17, with the same final argument, 2, in
            // both the measure and the draw calls.
            int companyBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[2], Paint.Align.LEFT, textSize + 5, this.boldTypeface, 2);
            if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(this.cardData.companyName.toUpperCase(), this.colors[2], Paint.Align.LEFT, textSize + 5, this.boldTypeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.companyNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textHeight = companyBottom - this.textBoxY;
                element.y = this.textBoxY + textHeight;
                element.width = companyWidth;
                element.height = textHeight;
                elements.put("Company_Page2", element);
            }
            // spacing / 3 is integer division and gives 1, so the tag starts 1 px under the title.
            this.textBoxY = this.spacing / 3 + companyBottom;
        }

        // With no company, the tag line starts at the centred textBoxY itself.
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            int tagBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[5], Paint.Align.LEFT, textSize, this.titleFont, 2);
            if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                int tagWidth = measureTextWidth(this.cardData.tagLine.toUpperCase(), this.colors[5], Paint.Align.LEFT, textSize, this.titleFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.cardData.tagLineLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int textHeight = tagBottom - this.textBoxY;
                element.y = this.textBoxY + textHeight;
                element.width = tagWidth;
                element.height = textHeight;
                elements.put("Tag_Page2", element);
            }
        }

        // export receives the element map only after both pages have added to it.
        export("Horizontal", elements);

        // Elapsed time since drawStartTime, logged under the details tag. The returned bitmap is
        // the one init produced at the start.
        totalDrawTime = System.currentTimeMillis() - drawStartTime;
        TemplateHelpers.logElapsed(new StringBuilder(), totalDrawTime, "", "Template________Details");

        return bitmap;
    }
}
