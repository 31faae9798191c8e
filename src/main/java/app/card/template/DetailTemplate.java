/*
 * Lays out and paints a two-page 340 by 208 business card from a CardData, and collects a tap area
 * for each item that has a link. renderCard first calls init, then stores the card data, loads the
 * typefaces and fills the colour table and the eleven gradients. It then places the name,
 * designation and contact rows on the current page and the round logo, company name and tagline on
 * a later page, and hands the collected tap areas to export. drawPage reads those same colours,
 * gradients, width and height to paint a backdrop and, for page index 1 or 2, a set of
 * gradient-filled polygons, so those fields must be set before a page is drawn. addItem draws the
 * badge beside each contact row and can advance activePage. renderCard and drawPage each time
 * their own work and log the elapsed milliseconds.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class DetailTemplate extends CardRenderer {

    /**
     * Bold variant derived in renderCard from typeface; used for the name, designation, company
     * name and tagline.
     */
    public Typeface boldTypeface;
    /**
     * Card contents cast from the RenderRequest in renderCard; every text field and link read
     * during layout comes from here.
     */
    public CardData cardInfo;
    /**
     * Nine colours assigned in renderCard and indexed 0 to 8 by drawPage and addItem, so indexing
     * before renderCard fills it throws a NullPointerException.
     */
    public int[] colors;
    public long elapsedTime;
    /**
     * gradient1 to gradient6 fill the page 1 shapes and gradient7 to gradient11 fill the page 2
     * shapes; all eleven are built in renderCard from width and height.
     */
    public LinearGradient gradient1;
    public LinearGradient gradient10;
    public LinearGradient gradient11;
    public LinearGradient gradient2;
    public LinearGradient gradient3;
    public LinearGradient gradient4;
    public LinearGradient gradient5;
    public LinearGradient gradient6;
    public LinearGradient gradient7;
    public LinearGradient gradient8;
    public LinearGradient gradient9;
    /**
     * Card size, 340 by 208, set in renderCard; drawPage scales every shape corner from these,
     * e.g. 46% of width is x 156.4.
     */
    public float height;
    /**
     * Radius of the logo, 27 when it is placed, so the logo spans 54 pixels each way around its
     * centre.
     */
    public int logoSize;
    /**
     * Copied from left (12) in renderCard; the text calls pass it with small offsets, e.g. margin3
     * + 5 gives 17 for the name.
     */
    public int margin3;
    /**
     * Bottom y of the name text, left at 22 when there is no name so the designation starts at the
     * same y as the name would have.
     */
    public int nameBottom;
    /**
     * Left x of the text box currently being laid out; renderCard moves it for each row.
     */
    public int textX;
    /**
     * Taken at the start of timed work and subtracted at the end to fill elapsedTime for the log.
     */
    public long startTime;
    public Typeface typeface;
    public float width;

    @Override // app.render.CardRenderer
    public final void drawPage(int pageIndex) {
        // Restarts the timer so the logged time covers only this page's drawing.
        this.startTime = System.currentTimeMillis();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        int spacing = this.spacing;
        // With spacing 3 this is a shadow of radius 15 offset by -1.5, 1.5. The first
        // paint.reset() in a page branch clears it, along with anti-aliasing, so only the shapes
        // drawn before that reset carry the shadow.
        this.paint.setShadowLayer(spacing * 5, -spacing / 2.0f, spacing / 2.0f, this.colors[6]);
        // The rect is forced to the full card, 0,0 to 340,208, so the backdrop covers the whole
        // page whatever styledRect returned.
        RectF cardRect = TemplateHelpers.styledRect(this.paint, Paint.Style.FILL);
        cardRect.set(0, 0, 340, 208);
        this.paint.setColor(this.colors[0]);
        this.canvas.drawRect(cardRect, this.paint);
        // Only page indexes 1 and 2 get shapes; any other index gets just the plain backdrop.
        if (pageIndex == 1) {
            Path path = new Path();
            this.paint.setColor(this.colors[0]);
            this.paint.setStyle(Paint.Style.FILL);
            path.reset();
            int origin = 0;
            path.moveTo(origin, origin);
            path.lineTo(340, origin);
            // Paints the backdrop again as a card-sized path in colors[0], while the shadow is
            // still on.
            TemplateHelpers.finishShape(path, 340, 208, origin, 208);
            this.canvas.drawPath(path, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            // A shader takes the place of the paint colour, so each gradient shape sets its shader
            // again after every reset.
            this.paint.setShader(this.gradient1);
            this.paint.setDither(true);
            path.reset();
            TemplateHelpers.moveToScaledY(this.height, 73, 100, path, 0);
            TemplateHelpers.lineToScaledY(this.height, 65, 100, path, (this.width * 15) / 100);
            path.lineTo((this.width * 25) / 100, this.height);
            path.lineTo(0.0f, this.height);
            path.close();
            this.canvas.drawPath(path, this.paint);
            // reset restores the default paint: no shader, no dither, no shadow and the default
            // FILL style. The next shape therefore starts from a blank paint.
            this.paint.reset();
            this.paint.setShader(this.gradient2);
            this.paint.setDither(true);
            path.reset();
            TemplateHelpers.moveToScaledY(this.height, 80, 100, path, 0);
            TemplateHelpers.lineToScaledY(this.height, 73, 100, path, (this.width * 10) / 100);
            path.lineTo(0.0f, (this.height * 25) / 100);
            path.close();
            this.canvas.drawPath(path, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradient3);
            this.paint.setDither(true);
            path.reset();
            TemplateHelpers.moveToScaledY(this.height, 26, 100, path, 0);
            TemplateHelpers.lineToScaledY(this.height, 29, 100, path, (this.width * 10) / 100);
            TemplateHelpers.lineToDivided(this.width, 25, 100, path, 0);
            path.lineTo(0.0f, 0.0f);
            path.close();
            this.canvas.drawPath(path, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradient4);
            this.paint.setDither(true);
            path.reset();
            // Shapes filled with gradient4, gradient5 and the solid colors[4] each run to (46% of
            // width, bottom), then to both right-hand corners. They differ only in their start
            // point, so each one drawn later covers part of the one before it.
            TemplateHelpers.moveToDivided(this.width, 38, 100, path, 0);
            path.lineTo((this.width * 46) / 100, this.height);
            path.lineTo(this.width, this.height);
            path.lineTo(this.width, 0.0f);
            path.close();
            this.canvas.drawPath(path, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradient5);
            this.paint.setDither(true);
            path.reset();
            TemplateHelpers.moveToDivided(this.width, 60, 100, path, 0);
            path.lineTo((this.width * 46) / 100, this.height);
            path.lineTo(this.width, this.height);
            path.lineTo(this.width, 0.0f);
            path.close();
            this.canvas.drawPath(path, this.paint);
            this.paint.reset();
            // This wedge is a flat colour: no shader is set after the reset.
            this.paint.setColor(this.colors[4]);
            path.reset();
            TemplateHelpers.moveToDivided(this.width, 70, 100, path, 0);
            path.lineTo((this.width * 46) / 100, this.height);
            path.lineTo(this.width, this.height);
            path.lineTo(this.width, 0.0f);
            path.close();
            this.canvas.drawPath(path, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradient6);
            this.paint.setDither(true);
            path.reset();
            // gradient6 fills two paths without a reset in between: a band across the top right,
            // then a small triangle ending at (132.6, 18.72).
            TemplateHelpers.moveToScaledY(this.height, 9, 100, path, this.width);
            TemplateHelpers.lineToScaledY(this.height, 9, 100, path, (this.width * 34) / 100);
            TemplateHelpers.lineToScaledY(this.height, 25, 100, path, (this.width * 34) / 100);
            path.lineTo(this.width, (this.height * 25) / 100);
            path.close();
            this.canvas.drawPath(path, this.paint);
            path.reset();
            TemplateHelpers.moveToScaledY(this.height, 9, 100, path, (this.width * 34) / 100);
            TemplateHelpers.lineToScaledY(this.height, 5, 100, path, (this.width * 38.5f) / 100);
            path.lineTo((this.width * 39) / 100, (this.height * 9) / 100);
            path.close();
            this.canvas.drawPath(path, this.paint);
            this.paint.reset();
        }
        if (pageIndex == 2) {
            Path page2Path = new Path();
            this.paint.setColor(this.colors[0]);
            this.paint.setStyle(Paint.Style.FILL);
            page2Path.reset();
            int origin = 0;
            page2Path.moveTo(origin, origin);
            page2Path.lineTo(340, origin);
            TemplateHelpers.finishShape(page2Path, 340, 208, origin, 208);
            this.canvas.drawPath(page2Path, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            // The reset straight after setStyle returns style to FILL, its default, so the shapes
            // below are still filled.
            this.paint.reset();
            this.paint.setShader(this.gradient7);
            this.paint.setDither(true);
            page2Path.reset();
            TemplateHelpers.moveToDivided(this.width, 20, 100, page2Path, 0);
            TemplateHelpers.lineToScaledY(this.height, 80, 100, page2Path, (this.width * 5) / 100);
            TemplateHelpers.lineToScaledY(this.height, 80, 100, page2Path, (this.width * 50) / 100);
            TemplateHelpers.lineToDivided(this.width, 43, 100, page2Path, 0);
            this.canvas.drawPath(page2Path, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradient8);
            this.paint.setDither(true);
            page2Path.reset();
            TemplateHelpers.moveToScaledY(this.height, 38, 100, page2Path, 0);
            TemplateHelpers.lineToScaledY(this.height, 25, 100, page2Path, (this.width * 20) / 100);
            // With the 340 by 208 card this corner is (204, 208).
            page2Path.lineTo((this.width * 60) / 100, this.height);
            page2Path.lineTo(0.0f, this.height);
            page2Path.close();
            this.canvas.drawPath(page2Path, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradient9);
            this.paint.setDither(true);
            page2Path.reset();
            TemplateHelpers.moveToDivided(this.width, 70, 100, page2Path, 0);
            // The right-hand shape runs along the bottom from x 272 to x 306 before climbing the
            // right edge.
            page2Path.lineTo((this.width * 80) / 100, this.height);
            page2Path.lineTo((this.width * 90) / 100, this.height);
            TemplateHelpers.lineToScaledY(this.height, 75, 100, page2Path, this.width);
            page2Path.lineTo(this.width, 0.0f);
            page2Path.close();
            this.canvas.drawPath(page2Path, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradient10);
            this.paint.setDither(true);
            page2Path.reset();
            TemplateHelpers.moveToDivided(this.width, 55, 100, page2Path, 0);
            TemplateHelpers.lineToScaledY(this.height, 70, 100, page2Path, (this.width * 85) / 100);
            TemplateHelpers.lineToScaledY(this.height, 45, 100, page2Path, this.width);
            page2Path.lineTo(this.width, 0.0f);
            page2Path.close();
            this.canvas.drawPath(page2Path, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradient11);
            this.paint.setDither(true);
            page2Path.reset();
            TemplateHelpers.moveToDivided(this.width, 95, 100, page2Path, 0);
            TemplateHelpers.lineToScaledY(this.height, 50, 100, page2Path, (this.width * 85) / 100);
            TemplateHelpers.lineToScaledY(this.height, 90, 100, page2Path, this.width);
            page2Path.lineTo(this.width, 0.0f);
            page2Path.close();
            this.canvas.drawPath(page2Path, this.paint);
            this.paint.reset();
        }
        long currentTimeMillis = System.currentTimeMillis();
        long start = this.startTime;
        // Elapsed milliseconds since the start of this method, logged under the background tag.
        this.elapsedTime = currentTimeMillis - start;
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Background__detail");
    }

    // Draws a round icon badge (moving to the next page when it would overflow) and,
    // when a link is given, records its tap area under iconKey.
    public final void addItem(int iconX, int iconY, int size, int iconRes, String iconKey, String link, LinkedHashMap<String, CardElement> elements) {
        int top;
        // The badge's lowest point: the circle drawn below is centred 6 below iconY with radius 9,
        // so it reaches iconY + 15.
        int bottom = iconY + 12 + 3;
        int margin = this.margin;
        // With margin 1 the limit is 339. For example, iconY 330 gives bottom 345, which moves to
        // the next page with the badge at y 1; iconY 100 gives bottom 115, which stays put at y
        // 100.
        if (bottom >= 340 - margin) {
            this.activePage++;
            top = margin;
        } else {
            top = iconY;
        }
        // Filled circle in colors[7], radius 9, centred at (iconX - 6, top + 6), with the icon
        // drawn over it at the same centre.
        addCircle(iconX - 6, top + 6, 9, this.colors[7], Paint.Style.FILL, 0.0f);
        addDrawable(iconX - 6, top + 6, 7, iconRes, this.colors[8], Paint.Style.STROKE);
        // A badge is drawn even without a link; only the tap area is skipped when the link is null
        // or empty.
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = link;
            cardElement.page = this.activePage;
            // A 12 by 12 square centred on the badge centre (iconX - 6, top + 6). As with every
            // tap area in this class, y holds the bottom edge and height reaches upward from it.
            cardElement.x = iconX - 12;
            cardElement.y = top + 12;
            cardElement.width = 12;
            cardElement.height = 12;
            elements.put(iconKey, cardElement);
        }
    }

    /**
     * Lays out all text, draws the round logo and passes every tap area to export.
     * request.data must be a CardData or the cast fails. Returns the bitmap created by init.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean saveBitmap, boolean saveFile, RenderRequest request) {
        int phoneRowHeight;
        int contactBlockHeight;
        // init is given the 340 by 208 card size, which width and height repeat below; the bitmap
        // it returns is what this method returns.
        Bitmap cardBitmap = init(context, saveBitmap, saveFile, 340, 208);

        this.cardInfo = (CardData) request.data;
        // Loaded from the app assets on every call; Typeface.createFromAsset throws if the font
        // file is absent.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        this.boldTypeface = Typeface.create(this.typeface, Typeface.BOLD);
        this.width = 340.0f;
        this.height = 208.0f;
        new RectF();
        this.spacing = 3;
        this.left = 12;
        // margin 1 sets the page-overflow limit in addItem to 339.
        this.margin = 1;
        this.textBoxY = 1;
        this.textX = 12;
        this.textBoxWidth = 0;
        this.margin3 = this.left;
        // Index roles: 0 backdrop, 2 and 3 gradient stops, 4 a solid shape plus company and
        // tagline text, 5 contact text, 6 shadow plus name and designation text, 7 badge fill, 8
        // badge icon.
        this.colors = new int[]{Color.parseColor("#212121"), Color.parseColor("#424242"), Color.parseColor("#01dbdc"), Color.parseColor("#0f0f0f"), Color.parseColor("#98d2d3"), Color.parseColor("#0c2d36"), Color.parseColor("#dcf5f5"), Color.parseColor("#2a7a79"), Color.parseColor("#b1ecee")};
        float gradient1Height = this.height;
        // From (0, 145.6) to (102, 205.92) on the 340 by 208 card; CLAMP holds the end colours
        // beyond that segment.
        this.gradient1 = new LinearGradient(0.0f, (70 * gradient1Height) / 100, (this.width * 30) / 100, (gradient1Height * 99) / 100, new int[]{this.colors[2], this.colors[3]}, new float[]{0.01f, 1.0f}, Shader.TileMode.CLAMP);
        float gradient2Height = this.height;
        this.gradient2 = new LinearGradient((20 * gradient2Height) / 100, (10 * gradient2Height) / 100, (this.width * 20) / 100, (gradient2Height * 70) / 100, new int[]{this.colors[3], this.colors[2]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        float gradient3Height = this.height;
        this.gradient3 = new LinearGradient(0.0f, (2 * gradient3Height) / 100, (this.width * 30) / 100, (gradient3Height * 20) / 100, new int[]{this.colors[2], this.colors[3]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        float gradient4Width = this.width;
        this.gradient4 = new LinearGradient((20 * gradient4Width) / 100, 0.0f, (gradient4Width * 80) / 100, (this.height * 40) / 100, new int[]{this.colors[3], this.colors[2]}, new float[]{0.01f, 1.0f}, Shader.TileMode.CLAMP);
        float gradient5Width = this.width;
        this.gradient5 = new LinearGradient((50 * gradient5Width) / 100, 0.0f, (gradient5Width * 75) / 100, (this.height * 30) / 100, new int[]{this.colors[3], this.colors[2]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        float unusedGradientWidth = this.width;
        float unusedGradientHeight = this.height;
        new LinearGradient((80 * unusedGradientWidth) / 100, (5 * unusedGradientHeight) / 100, (unusedGradientWidth * 99) / 100, (unusedGradientHeight * 99) / 100, new int[]{this.colors[2], this.colors[3]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        float gradient6X = (this.width * 70) / 100;
        float gradient6Height = this.height;
        // Both ends share x 238, so this gradient changes only along y, from 16.64 to 83.2.
        this.gradient6 = new LinearGradient(gradient6X, (8 * gradient6Height) / 100, gradient6X, (gradient6Height * 40) / 100, new int[]{this.colors[2], this.colors[3]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        float gradient7Height = this.height;
        this.gradient7 = new LinearGradient(0.0f, (2 * gradient7Height) / 100, (this.width * 60) / 100, (gradient7Height * 10) / 100, new int[]{this.colors[3], this.colors[2]}, new float[]{0.01f, 1.0f}, Shader.TileMode.CLAMP);
        float gradient8Height = this.height;
        this.gradient8 = new LinearGradient(0.0f, (10 * gradient8Height) / 100, (this.width * 70) / 100, (gradient8Height * 80) / 100, new int[]{this.colors[3], this.colors[2]}, new float[]{0.01f, 1.0f}, Shader.TileMode.CLAMP);
        float gradient9Width = this.width;
        float gradient9Height = this.height;
        this.gradient9 = new LinearGradient((80 * gradient9Width) / 100, (5 * gradient9Height) / 100, (gradient9Width * 99) / 100, (gradient9Height * 80) / 100, new int[]{this.colors[2], this.colors[3]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        float gradient10Width = this.width;
        this.gradient10 = new LinearGradient((60 * gradient10Width) / 100, 0.0f, (gradient10Width * 90) / 100, (this.height * 60) / 100, new int[]{this.colors[3], this.colors[2]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        float gradient11Width = this.width;
        this.gradient11 = new LinearGradient((90 * gradient11Width) / 100, 0.0f, (gradient11Width * 99) / 100, (this.height * 70) / 100, new int[]{this.colors[3], this.colors[2]}, new float[]{0.01f, 1.0f}, Shader.TileMode.CLAMP);
        // Restarts the timer, so the logged time covers layout from here and not init or font
        // loading.
        this.startTime = System.currentTimeMillis();
        // Page on which layout starts; compared after the contact rows to choose the logo's page.
        int startPage = this.activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // In this method textX holds the x position, textBoxY the running y, and textBoxWidth the width
        // passed to addText and measureTextWidth.
        this.textX = 129;
        this.textBoxY = 22;
        this.textBoxWidth = 204;
        this.nameBottom = 22;
        if (this.cardInfo.fullName != null && !this.cardInfo.fullName.equalsIgnoreCase("")) {
            // addText returns the bottom y of the drawn text. The name is upper-cased with
            // Locale.ROOT so the result does not depend on the device locale.
            this.nameBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardInfo.fullName.toUpperCase(Locale.ROOT), this.colors[6], Paint.Align.LEFT, this.margin3 + 5, this.boldTypeface, 1);
            if (this.cardInfo.fullNameLink != null && !this.cardInfo.fullNameLink.equalsIgnoreCase("")) {
                // Measured with the same text, colour, alignment, size argument and typeface as
                // the drawn name, so the tap width matches the text.
                int nameWidth = measureTextWidth(this.cardInfo.fullName.toUpperCase(Locale.ROOT), this.colors[6], Paint.Align.LEFT, this.margin3 + 5, this.boldTypeface, this.textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = this.cardInfo.fullNameLink;
                nameElement.page = this.activePage;
                nameElement.x = this.textX;
                // This reduces to nameBottom, the text's bottom edge, and the height reaches up to
                // the starting y of 22.
                nameElement.y = (this.nameBottom - this.textBoxY) + this.textBoxY;
                nameElement.width = nameWidth;
                nameElement.height = this.nameBottom - this.textBoxY;
                elements.put("Name_Page1", nameElement);
            }
        }
        // If the name step changed activePage, that page becomes the reference for the check after
        // the contact rows.
        if (startPage != this.activePage) {
            startPage = this.activePage;
        }
        // The designation starts at the name's bottom, or at 22 when there is no name.
        this.textBoxY = this.nameBottom;
        this.textX = 129;
        this.textBoxWidth = 204;
        if (this.cardInfo.designation != null && !this.cardInfo.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardInfo.designation, this.colors[6], Paint.Align.RIGHT, this.margin3 - 5, this.boldTypeface, 1);
            if (this.cardInfo.designationLink != null && !this.cardInfo.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(this.cardInfo.designation, this.colors[6], Paint.Align.RIGHT, this.margin3 - 5, this.boldTypeface, this.textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.cardInfo.designationLink;
                designationElement.page = this.activePage;
                // Right-aligned in a box from 129 to 333, so the tap area starts at 333 minus the
                // text width; a width of 60 gives x 273.
                designationElement.x = (this.textX + this.textBoxWidth) - designationWidth;
                designationElement.y = (designationBottom - this.textBoxY) + this.textBoxY;
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - this.textBoxY;
                elements.put("Designation_Page1", designationElement);
            }
        }
        this.textX = 183;
        this.textBoxWidth = 102;
        // First pass only measures, summing the contact rows to centre the block. Each present row
        // adds its height plus a 12-pixel gap, except the address, which adds no gap.
        if (this.cardInfo.contactNumber == null || this.cardInfo.contactNumber.equalsIgnoreCase("")) {
            phoneRowHeight = 0;
        } else {
            phoneRowHeight = 0 + measureTextHeight(this.textBoxWidth, this.cardInfo.contactNumber, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, 2) + (this.spacing * 4);
        }
        if (this.cardInfo.website == null || this.cardInfo.website.equalsIgnoreCase("")) {
            contactBlockHeight = phoneRowHeight;
        } else {
            contactBlockHeight = phoneRowHeight + measureTextHeight(this.textBoxWidth, this.cardInfo.website, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, 2) + (this.spacing * 4);
        }
        if (this.cardInfo.email != null && !this.cardInfo.email.equalsIgnoreCase("")) {
            contactBlockHeight += measureTextHeight(this.textBoxWidth, this.cardInfo.email, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, 2) + (this.spacing * 4);
        }
        if (this.cardInfo.address != null && !this.cardInfo.address.equalsIgnoreCase("")) {
            contactBlockHeight += measureTextHeight(this.textBoxWidth, this.cardInfo.address, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, 2);
        }
        // Centers the block on y 104, half the card height. Example: contactBlockHeight 80 gives blockOffset 64
        // and a first row at 27 + 64 = 91.
        int blockOffset = 104 - (contactBlockHeight / 2);
        this.logoSize = 20;
        this.textBoxY = (this.spacing * 9) + blockOffset;
        // The contact rows step left (text at 238, 227, 217, 207) while their widths grow (102,
        // 112, 122, 132), so each row's box ends at x 339 or 340.
        this.textX = 238;
        this.textBoxWidth = 102;
        if (this.cardInfo.contactNumber != null && !this.cardInfo.contactNumber.equalsIgnoreCase("")) {
            int contactHeight = measureTextHeight(this.textBoxWidth, this.cardInfo.contactNumber, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, 2);
            // The badge y is computed from the row's vertical middle, contactHeight / 2 +
            // textBoxY. Its centre at x 221 leaves the circle's right edge at 230, 8 pixels before
            // the text at 238.
            addItem(227, TemplateHelpers.scaleThenOffset(this.spacing, 7, 4, (contactHeight / 2) + this.textBoxY), 8 + 4, R.drawable.new_phone, "Contact_icon_page1", this.cardInfo.contactNumberLink, elements);
            int contactBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardInfo.contactNumber, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, 2);
            if (this.cardInfo.contactNumberLink != null && !this.cardInfo.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(this.cardInfo.contactNumber, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, this.textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = this.cardInfo.contactNumberLink;
                contactElement.page = this.activePage;
                contactElement.x = this.textX;
                // This reduces to contactBottom, the row's bottom edge.
                contactElement.y = (contactBottom - this.textBoxY) + this.textBoxY;
                contactElement.width = contactWidth;
                contactElement.height = contactBottom - this.textBoxY;
                elements.put("Contact_Page1", contactElement);
            }
            // The next row starts 12 px below this one. A skipped field leaves textBoxY unchanged,
            // so it leaves no gap.
            this.textBoxY = contactBottom + (this.spacing * 4);
        }
        this.textX = 227;
        this.textBoxWidth = 112;
        // Same pattern as the contact row: badge, text, optional tap area, then the next y 12
        // below.
        if (this.cardInfo.email != null && !this.cardInfo.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(this.textBoxWidth, this.cardInfo.email, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, 2);
            addItem(217, TemplateHelpers.scaleThenOffset(this.spacing, 7, 4, (emailHeight / 2) + this.textBoxY), 8 + 4, R.drawable.new_email, "Email_Icon_page1", this.cardInfo.emailLink, elements);
            int emailBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardInfo.email, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, 2);
            if (this.cardInfo.emailLink != null && !this.cardInfo.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(this.cardInfo.email, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, this.textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.cardInfo.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = this.textX;
                emailElement.y = (emailBottom - this.textBoxY) + this.textBoxY;
                emailElement.width = emailWidth;
                emailElement.height = emailBottom - this.textBoxY;
                elements.put("Email_page1", emailElement);
            }
            this.textBoxY = emailBottom + (this.spacing * 4);
        }
        this.textX = 217;
        this.textBoxWidth = 122;
        // Drawn third although it was measured second; the row heights are summed the same either
        // way.
        if (this.cardInfo.website != null && !this.cardInfo.website.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(this.textBoxWidth, this.cardInfo.website, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, 2);
            addItem(207, TemplateHelpers.scaleThenOffset(this.spacing, 7, 4, (websiteHeight / 2) + this.textBoxY), 8 + 4, R.drawable.new_website, "WebsiteIcon_page1", this.cardInfo.websiteLink, elements);
            int websiteBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardInfo.website, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, 2);
            if (this.cardInfo.websiteLink != null && !this.cardInfo.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(this.cardInfo.website, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, this.textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = this.cardInfo.websiteLink;
                websiteElement.page = this.activePage;
                websiteElement.x = this.textX;
                websiteElement.y = (websiteBottom - this.textBoxY) + this.textBoxY;
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - this.textBoxY;
                elements.put("Website_page1", websiteElement);
            }
            this.textBoxY = websiteBottom + (this.spacing * 4);
        }
        this.textX = 207;
        this.textBoxWidth = 132;
        // The last row does not advance textBoxY because nothing follows it in this block.
        if (this.cardInfo.address != null && !this.cardInfo.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(this.textBoxWidth, this.cardInfo.address, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, 2);
            addItem(197, TemplateHelpers.scaleThenOffset(this.spacing, 7, 4, (addressHeight / 2) + this.textBoxY), 8 + 4, R.drawable.new_location, "Address_icon_page1", this.cardInfo.addressLink, elements);
            int addressBottom = addText(this.textX, this.textBoxY, this.textBoxWidth, this.cardInfo.address, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, 2);
            if (this.cardInfo.addressLink != null && !this.cardInfo.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(this.cardInfo.address, this.colors[5], Paint.Align.LEFT, this.margin3 - 3, this.typeface, this.textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.cardInfo.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = this.textX;
                addressElement.y = (addressBottom - this.textBoxY) + this.textBoxY;
                addressElement.width = addressWidth;
                addressElement.height = addressBottom - this.textBoxY;
                elements.put("Address_page1", addressElement);
            }
        }
        // Puts the logo block on the page after the contact rows. If an addItem overflow already
        // advanced activePage, no extra step is taken.
        if (startPage == this.activePage) {
            this.activePage = startPage + 1;
        }
        this.logoSize = 27;
        // The chosen image, or the default logo resource, is cropped to an oval before drawing.
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.cardInfo.logoPhotoPath), 0);
        Resources resources = context.getResources();
        BitmapDrawable logoDrawable = new BitmapDrawable(resources, logoBitmap);
        // Bounds 58 to 112 across and 93 to 147 down, a 54-pixel logo centred at (85, 120).
        logoDrawable.setBounds(85 - this.logoSize, 120 - this.logoSize, 85 + this.logoSize, 120 + this.logoSize);
        addBitmap(logoDrawable);
        if (this.cardInfo.logoPhotoPathLink != null && !this.cardInfo.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.cardInfo.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = 85 - this.logoSize;
            // 147 is the logo's bottom edge, matching the bottom-edge convention of the other tap
            // areas.
            logoElement.y = this.logoSize + 120;
            logoElement.width = this.logoSize * 2;
            logoElement.height = this.logoSize * 2;
            elements.put("Logo_BarCode_page2", logoElement);
        }
        this.textX = 17;
        // Company text starts at 153, 6 pixels below the logo's bottom edge.
        int companyBottom = (this.logoSize + 120) + (this.spacing * 2);
        this.textBoxY = companyBottom;
        this.textBoxWidth = 136;
        if (this.cardInfo.companyName != null && !this.cardInfo.companyName.equalsIgnoreCase("")) {
            // Centred in the box from 17 to 153, whose middle, x 85, is the logo's centre.
            companyBottom = addText(17, this.textBoxY, this.textBoxWidth, this.cardInfo.companyName.toUpperCase(Locale.ROOT), this.colors[4], Paint.Align.CENTER, this.margin3 + 1, this.boldTypeface, 2);
            if (this.cardInfo.companyNameLink != null && !this.cardInfo.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(this.cardInfo.companyName.toUpperCase(Locale.ROOT), this.colors[4], Paint.Align.CENTER, this.margin3 + 1, this.boldTypeface, this.textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = this.cardInfo.companyNameLink;
                companyElement.page = this.activePage;
                // Centred on x 85, so a text width of 80 gives x 45.
                companyElement.x = (17 + (this.textBoxWidth / 2)) - (companyWidth / 2);
                // textBoxY still equals 153 here, so this reduces to companyBottom.
                companyElement.y = ((this.logoSize + 120) + (this.spacing * 2)) + (companyBottom - this.textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - this.textBoxY;
                elements.put("CompanyName", companyElement);
            }
        }
        // The tagline follows the company name, or follows y 153 directly when there is no company
        // name.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, companyBottom);
        if (this.cardInfo.tagLine != null && !this.cardInfo.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(17, this.textBoxY, this.textBoxWidth, this.cardInfo.tagLine, this.colors[4], Paint.Align.CENTER, this.margin3 - 4, this.boldTypeface, 2);
            if (this.cardInfo.tagLineLink != null && !this.cardInfo.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(this.cardInfo.tagLine, this.colors[4], Paint.Align.CENTER, this.margin3 - 4, this.boldTypeface, this.textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.cardInfo.tagLineLink;
                taglineElement.page = this.activePage;
                // Centred on x 85 like the company name.
                taglineElement.x = (17 + (this.textBoxWidth / 2)) - (taglineWidth / 2);
                taglineElement.y = (taglineBottom - this.textBoxY) + this.textBoxY;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - this.textBoxY;
                elements.put("TagLine", taglineElement);
            }
        }
        // The map keeps insertion order and each of its 13 possible keys is a distinct literal, so
        // no tap area replaces another.
        export("Horizontal", elements);
        // Elapsed milliseconds since the timer restart, logged under the details tag.
        this.elapsedTime = System.currentTimeMillis() - this.startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Details");
        return cardBitmap;
    }
}
