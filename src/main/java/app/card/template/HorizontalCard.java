/*
 * Renders a horizontal business card on a 340 by 208 canvas through the CardRenderer base class.
 * renderCard calls init, fills the palette and gradient fields, and places the profile picture,
 * name, designation, contact rows, logo, company name and tag line. Each of those with a non-empty
 * link gets a CardElement hit area, and the collected map goes to export under "Horizontal".
 * drawPage paints the background shapes for page 1 or page 2, and it reads palette and gradient
 * fields that renderCard assigns, so that setup has to come first. addContactIcon is a helper of
 * renderCard that draws one row icon and can advance activePage, which the elements placed after
 * it then record as their page.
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

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

public final class HorizontalCard extends CardRenderer {
    /**
     * Assigned in renderCard and used only as the colour passed when measuring the link widths of
     * the contact, email and address rows; their text is drawn in palette[3].
     */
    public int accentColor;
    /**
     * Scratch value holding the summed height of a text block, which is halved to centre that
     * block vertically.
     */
    public int blockHeight;
    public CardData cardData;
    public Typeface designationTypeface;
    /**
     * Shaders built once in renderCard from width and height and reused by drawPage; while a
     * shader is set on the paint it overrides the solid colour, until paint.reset clears it.
     */
    public LinearGradient gradientBandMid;
    public LinearGradient gradientBottomLeft;
    public LinearGradient gradientCornerA;
    public LinearGradient gradientCornerB;
    public LinearGradient gradientCornerC;
    public LinearGradient gradientHeaderBand;
    public LinearGradient gradientSideA;
    public LinearGradient gradientStripeA;
    public LinearGradient gradientStripeB;
    /**
     * Card width and height in pixels, set by renderCard to 340 and 208; the background rectangle
     * uses those literals directly, while percentage-based path points and every gradient scale
     * from these fields.
     */
    public float height;
    /**
     * Radius of a square image: 23 for the profile picture, then spacing * 8 = 24 for the logo;
     * bounds and hit areas span twice this value.
     */
    public int iconRadius;
    public int margin5;
    /**
     * Colour table read by position: index 0 fills every page background, 3 is the body text, and
     * 2 is the icons, company name and tag line. Entries 9, 11, 12 and 13 are parsed from
     * #AARRGGBB strings, so they carry alpha.
     */
    public int[] palette;
    public Typeface tagLineTypeface;
    public float width;
    public Typeface nameTypeface;

    /**
     * Every page first gets the full palette[0] rectangle; pages 1 and 2 then add layered shapes,
     * and any other page number gets only the rectangle. Shapes are painted in order, so each
     * later one covers the earlier ones where they overlap.
     */
    @Override
    public final void drawPage(int page) {
        // The rectangle covers the whole 340 by 208 card.
        RectF rect = TemplateHelpers.styledRect(this.paint, Paint.Style.FILL);
        rect.set(0.0f, 0.0f, 340.0f, 208.0f);
        this.paint.setColor(this.palette[0]);
        this.canvas.drawRect(rect, this.paint);
        if (page == 1) {
            // Page 1 starts with a closed path around the whole card, filled over the background
            // with the colour -1 passed to startColorPath.
            Path path = new Path();
            TemplateHelpers.startColorPath(this.paint, -1, path, 0.0f, 0.0f);
            path.lineTo(340.0f, 0.0f);
            TemplateHelpers.lineToTwice(path, 340.0f, 208.0f, 0.0f, 208.0f);
            this.canvas.drawPath(path, this.paint);
            // Reset comes before each shape so the previous shader, stroke width and style do not
            // carry over; without it the solid palette[8] fill below would still be painted with
            // the last gradient.
            this.paint.reset();
            this.paint.setShader(this.gradientHeaderBand);
            this.paint.setDither(true);
            this.paint.setStrokeWidth(1.0f);
            this.paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Header band: from the helper's start point the path runs to x = 73% of width (248.2
            // at width 340) on the bottom edge, then along the bottom and right edges, and close
            // joins it back to the start.
            TemplateHelpers.moveToDivided(this.width, 83.0f, 100.0f, path, 0.0f);
            path.lineTo((this.width * 73.0f) / 100.0f, this.height);
            path.lineTo(this.width, this.height);
            path.lineTo(this.width, 0.0f);
            path.close();
            this.canvas.drawPath(path, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradientBandMid);
            this.paint.setDither(true);
            path.reset();
            // Middle band: its points include x = 76% of width (258.4) and x = 49% (166.6) on the
            // bottom edge, so it reaches further left than the header band drawn under it.
            TemplateHelpers.moveToDivided(this.width, 95.0f, 100.0f, path, 0.0f);
            float midWidth = this.width;
            TemplateHelpers.lineToScaledY(this.height, 53.0f, 100.0f, path, (76.0f * midWidth) / 100.0f);
            path.lineTo((49.0f * midWidth) / 100.0f, this.height);
            path.lineTo(this.width, this.height);
            path.lineTo(this.width, 0.0f);
            path.close();
            this.canvas.drawPath(path, this.paint);
            this.paint.reset();
            // Solid wedge in palette[8]; after the reset no shader is set, so the colour is used
            // as is. It meets the bottom edge at 61% of width (207.4).
            this.paint.setColor(this.palette[8]);
            path.reset();
            float darkWidth = this.width;
            TemplateHelpers.moveToScaledY(this.height, 23.0f, 100.0f, path, darkWidth);
            TemplateHelpers.lineToScaledY(this.height, 53.0f, 100.0f, path, (76.0f * darkWidth) / 100.0f);
            path.lineTo((darkWidth * 61.0f) / 100.0f, this.height);
            path.lineTo(this.width, this.height);
            path.close();
            this.canvas.drawPath(path, this.paint);
            this.paint.reset();
            // A 3 pixel stroke, not a fill; the path is never closed, so only its two segments are
            // drawn, bending at x = 77% of width (261.8).
            this.paint.setShader(this.gradientSideA);
            this.paint.setDither(true);
            this.paint.setStrokeWidth(3.0f);
            this.paint.setStyle(Paint.Style.STROKE);
            path.reset();
            TemplateHelpers.moveToDivided(this.width, 71.0f, 100.0f, path, 0.0f);
            float lineWidth = this.width;
            TemplateHelpers.lineToScaledY(this.height, 70.0f, 100.0f, path, (77.0f * lineWidth) / 100.0f);
            TemplateHelpers.lineToScaledY(this.height, 45.0f, 100.0f, path, lineWidth);
            this.canvas.drawPath(path, this.paint);
            this.paint.reset();
        }
        // Page 2 gets a full-card fill in colour -1, then gradient shapes anchored on the left
        // side, then two stroked lines drawn last so they sit over every fill.
        if (page == 2) {
            this.paint.setColor(-1);
            Path backPath = new Path();
            backPath.reset();
            backPath.moveTo(0.0f, 0.0f);
            backPath.lineTo(340.0f, 0.0f);
            TemplateHelpers.lineToTwice(backPath, 340.0f, 208.0f, 0.0f, 208.0f);
            this.canvas.drawPath(backPath, this.paint);
            this.paint.reset();
            this.paint.reset();
            // Bottom triangle from the helper's start point to the corners (width, height) and (0,
            // height); close completes the third side.
            this.paint.setShader(this.gradientBottomLeft);
            this.paint.setDither(true);
            this.paint.setStrokeWidth(1.0f);
            this.paint.setStyle(Paint.Style.FILL);
            backPath.reset();
            TemplateHelpers.moveToScaledY(this.height, 60.0f, 100.0f, backPath, 0.0f);
            backPath.lineTo(this.width, this.height);
            backPath.lineTo(0.0f, this.height);
            backPath.close();
            this.canvas.drawPath(backPath, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradientCornerA);
            this.paint.setDither(true);
            backPath.reset();
            TemplateHelpers.moveToScaledY(this.height, 23.0f, 100.0f, backPath, 0.0f);
            TemplateHelpers.lineToDivided(this.width, 50.0f, 100.0f, backPath, 0.0f);
            // Both corner shapes close through the top-left corner (0, 0), so the smaller one
            // drawn second covers part of the first.
            backPath.lineTo(0.0f, 0.0f);
            backPath.close();
            this.canvas.drawPath(backPath, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradientCornerB);
            this.paint.setDither(true);
            backPath.reset();
            TemplateHelpers.moveToScaledY(this.height, 60.0f, 100.0f, backPath, 0.0f);
            TemplateHelpers.lineToDivided(this.width, 35.0f, 100.0f, backPath, 0.0f);
            backPath.lineTo(0.0f, 0.0f);
            backPath.close();
            this.canvas.drawPath(backPath, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradientCornerC);
            this.paint.setDither(true);
            backPath.reset();
            TemplateHelpers.moveToScaledY(this.height, 23.0f, 100.0f, backPath, 0.0f);
            // The third corner shape meets the bottom edge at 45% of width (153) and closes
            // through the bottom-left corner.
            backPath.lineTo((this.width * 45.0f) / 100.0f, this.height);
            backPath.lineTo(0.0f, this.height);
            backPath.close();
            this.canvas.drawPath(backPath, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradientStripeA);
            this.paint.setDither(true);
            // The stroke settings must follow the reset, since reset returns the paint to a fill
            // style with no width.
            this.paint.setStrokeWidth(3.0f);
            this.paint.setStyle(Paint.Style.STROKE);
            backPath.reset();
            TemplateHelpers.moveToDivided(this.width, 60.0f, 100.0f, backPath, 0.0f);
            TemplateHelpers.lineToScaledY(this.height, 40.0f, 100.0f, backPath, 0.0f);
            this.canvas.drawPath(backPath, this.paint);
            this.paint.reset();
            this.paint.setShader(this.gradientStripeB);
            this.paint.setDither(true);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(3.0f);
            backPath.reset();
            // The second line starts on the bottom edge at 40% of width (136).
            backPath.moveTo((this.width * 40.0f) / 100.0f, this.height);
            TemplateHelpers.lineToScaledY(this.height, 50.0f, 100.0f, backPath, 0.0f);
            this.canvas.drawPath(backPath, this.paint);
            this.paint.reset();
        }
    }

    /**
     * Draws the icon for one contact row and, when link is non-empty, stores a hit area under key.
     * The row fits while y + textHeight + textHeight / 4 stays below 339 (340 minus margin 1);
     * otherwise activePage advances and the icon goes at y = margin. Example: y 300 and textHeight
     * 40 give 300 + 40 + 10 = 350, so it wraps to y 1, while y 100 stays at 100.
     */
    public final void addContactIcon(int x, int y, int textHeight, int iconResId, String key, String link, LinkedHashMap<String, CardElement> elements) {
        // Past the limit the icon starts a new row at the margin instead of at y
        int iconY = this.margin;
        if (y + textHeight + (textHeight / 4) >= 340 - iconY) {
            this.activePage++;
        } else {
            iconY = y;
        }
        // The icon sits 2 * spacing (6) left of x and half the text height below iconY, with
        // (int)(spacing * 2.8) = 8 as the third argument since 8.4 truncates. With x 44 the icon
        // lands at 38, while the row text starts at x + 9.
        addDrawable(x - (this.spacing * 2), (textHeight / 2) + iconY, (int) (this.spacing * 2.8f), iconResId, this.palette[2], Paint.Style.STROKE);
        // The hit area records the page after any advance and the icon's y; its width and height
        // are both stored as the negated text height.
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = link;
            cardElement.page = this.activePage;
            cardElement.x = x;
            cardElement.y = iconY;
            cardElement.height = -textHeight;
            cardElement.width = -textHeight;
            elements.put(key, cardElement);
        }
    }

    /**
     * Lays out the card from renderRequest.data, which is cast to CardData and must be one.
     * textBoxY, textBoxX and textBoxWidth are reused as running cursors, so each block sets them again
     * before use. The bitmap from init is returned whether or not any element was added.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean primaryFlag, boolean secondaryFlag, RenderRequest renderRequest) {
        // init runs before any field is set, with the fixed 340 by 208 size, and its bitmap is
        // what the method returns.
        Bitmap bitmapInit = init(context, primaryFlag, secondaryFlag, 340, 208);
        this.cardData = renderRequest.data;
        this.width = 340.0f;
        this.height = 208.0f;
        // spacing 3 drives most gaps (spacing / 3 = 1, spacing * 4 = 12), left 12 is the text
        // margin, and margin 1 is the y a wrapped contact icon uses.
        this.spacing = 3;
        this.left = 12;
        this.margin = 1;
        this.textBoxY = 1;
        this.textBoxX = 12;
        this.textBoxWidth = 0;
        this.accentColor = -256;
        this.margin5 = 12;
        this.tagLineTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        this.tagLineTypeface = Typeface.create(String.valueOf(0), Typeface.BOLD);
        this.nameTypeface = Typeface.create(String.valueOf(0), Typeface.BOLD);
        this.designationTypeface = Typeface.create(String.valueOf(0), Typeface.BOLD);
        this.palette = new int[]{Color.parseColor("#ec9b89"), Color.parseColor("#f3efed"), Color.parseColor("#18252d"), Color.parseColor("#0d243b"), Color.parseColor("#ffffff"), Color.parseColor("#e2ab60"), Color.parseColor("#676f76"), Color.parseColor("#ffffff"), Color.parseColor("#424a55"), Color.parseColor("#60f3efed"), Color.parseColor("#676f76"), Color.parseColor("#B3ec9b89"), Color.parseColor("#B3f3efed"), Color.parseColor("#B3000000"), -7829368};
        // Each gradient has two colours, with endpoints given as percentages of width and height.
        // CLAMP makes points beyond the ends keep the end colours. The first colour holds up to
        // 10% of the way along (1% for gradientCornerC), and where a second stop is 0.8 the last
        // 20% is solid second colour.
        this.gradientHeaderBand = new LinearGradient((this.width * 85.0f) / 100.0f, 0.0f, (this.width * 90.0f) / 100.0f, (this.height * 30.0f) / 100.0f, new int[]{this.palette[0], this.palette[1]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        this.gradientBandMid = new LinearGradient((this.width * 80.0f) / 100.0f, (this.height * 10.0f) / 100.0f, (this.width * 89.0f) / 100.0f, (this.height * 99.0f) / 100.0f, new int[]{this.palette[6], this.palette[1]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        this.gradientSideA = new LinearGradient((this.width * 80.0f) / 100.0f, (this.height * 50.0f) / 100.0f, this.width, (this.height * 60.0f) / 100.0f, new int[]{this.palette[1], this.palette[5]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        this.gradientBottomLeft = new LinearGradient((this.width * 5.0f) / 100.0f, 0.0f, (this.width * 99.0f) / 100.0f, (this.height * 99.0f) / 100.0f, new int[]{this.palette[1], this.palette[6]}, new float[]{0.1f, 0.8f}, Shader.TileMode.CLAMP);
        this.gradientCornerA = new LinearGradient((this.width * 0.0f) / 100.0f, (this.height * 0.0f) / 100.0f, (this.width * 45.0f) / 100.0f, (this.height * 30.0f) / 100.0f, new int[]{this.palette[1], this.palette[0]}, new float[]{0.1f, 0.8f}, Shader.TileMode.CLAMP);
        this.gradientCornerB = new LinearGradient((this.width * 5.0f) / 100.0f, (this.height * 2.0f) / 100.0f, (this.width * 15.0f) / 100.0f, (this.height * 40.0f) / 100.0f, new int[]{this.palette[11], this.palette[12]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        this.gradientCornerC = new LinearGradient((this.width * 12.0f) / 100.0f, 0.0f, (this.width * 12.0f) / 100.0f, (this.height * 80.0f) / 100.0f, new int[]{this.palette[9], this.palette[13]}, new float[]{0.01f, 1.0f}, Shader.TileMode.CLAMP);
        this.gradientStripeA = new LinearGradient((this.width * 10.0f) / 100.0f, (this.height * 5.0f) / 100.0f, (this.width * 40.0f) / 100.0f, (this.height * 40.0f) / 100.0f, new int[]{this.palette[5], this.palette[1]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        this.gradientStripeB = new LinearGradient((this.width * 0.0f) / 100.0f, (this.height * 60.0f) / 100.0f, (this.width * 10.0f) / 100.0f, (this.height * 99.0f) / 100.0f, new int[]{this.palette[1], this.palette[5]}, new float[]{0.1f, 1.0f}, Shader.TileMode.CLAMP);
        // Page number before any element is placed, compared again after the contact rows.
        int startRow = this.activePage;
        // LinkedHashMap keeps insertion order, so export receives the elements in placement order.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // The profile picture is centred at (306, 183) with radius 23, so its bounds run from x
        // 283 to 329 and y 160 to 206.
        this.textBoxY = 104;
        this.iconRadius = 23;
        this.textBoxX = 306;
        // loadImage receives the default profile drawable id and the stored photo path; the result
        // is passed through cropRect before being wrapped as a drawable.
        Bitmap profileBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 0);
        Resources resources = context.getResources();
        BitmapDrawable profileDrawable = new BitmapDrawable(resources, profileBitmap);
        profileDrawable.setBounds(this.textBoxX - this.iconRadius, 183 - this.iconRadius, this.textBoxX + this.iconRadius, 183 + this.iconRadius);
        addBitmap(profileDrawable);
        if (this.cardData.profilePhotoPathLink != null && !this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = this.cardData.profilePhotoPathLink;
            profileElement.page = this.activePage;
            // The profile link's hit area is the profile picture's square.
            profileElement.x = this.textBoxX - this.iconRadius;
            // y holds the bottom edge (206) with height 46, matching the text elements, whose y is
            // the bottom returned by addText.
            profileElement.y = 183 + this.iconRadius;
            profileElement.height = this.iconRadius * 2;
            profileElement.width = this.iconRadius * 2;
            elements.put("Barcode_Page2", profileElement);
        }
        // This first pass only measures the name and designation to find the block height; nothing
        // is drawn until the second pass.
        this.textBoxX = this.left;
        this.textBoxWidth = 170;
        this.blockHeight = 0;
        if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            this.blockHeight = measureTextHeight(this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.palette[3], Paint.Align.LEFT, this.margin5 + 2, this.nameTypeface, 2) + (this.spacing / 3);
        }
        if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            this.blockHeight += measureTextHeight(this.textBoxWidth, this.cardData.designation.toUpperCase(), this.palette[3], Paint.Align.LEFT, this.margin5 - 3, this.nameTypeface, 2);
        }
        // Centres the block on y 39. Example: a name of 20, plus 1, plus a designation of 12 gives
        // 33, so drawing starts at 39 - 16 = 23.
        this.textBoxY = 39 - (this.blockHeight / 2);
        // The text column starts at x 29, which is left 12 plus 17.
        this.textBoxX = this.left + 17;
        this.textBoxWidth = 170;
        this.blockHeight = 124;
        if (this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
            int nameBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.palette[3], Paint.Align.LEFT, this.margin5 + 2, this.nameTypeface, 2);
            if (this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(this.cardData.fullName.toUpperCase(), this.palette[3], Paint.Align.LEFT, this.margin5 + 2, this.nameTypeface, this.textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = this.cardData.fullNameLink;
                nameElement.page = this.activePage;
                nameElement.x = this.textBoxX;
                // This reduces to nameBottom. The area spans from textBoxY down to the bottom
                // returned by addText and is 2 * spacing wider than the measured text.
                nameElement.y = this.textBoxY + (nameBottom - this.textBoxY);
                nameElement.width = nameWidth + (this.spacing * 2);
                nameElement.height = nameBottom - this.textBoxY;
                elements.put("Name_Page1", nameElement);
            }
            // The designation starts 1 pixel (spacing / 3) under the name's bottom, the same gap
            // counted in the measuring pass.
            this.textBoxY = this.spacing / 3 + nameBottom;
        }
        // startRow is synced to the current page after the name, so only page advances from the
        // designation onward count at the check after the contact rows.
        if (startRow != this.activePage) {
            startRow = this.activePage;
        }
        if (this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation.toUpperCase(), this.palette[3], Paint.Align.LEFT, this.margin5 - 3, this.nameTypeface, 2);
            if (this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(this.cardData.designation.toUpperCase(), this.palette[3], Paint.Align.LEFT, this.margin5 - 3, this.designationTypeface, this.textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.cardData.designationLink;
                designationElement.page = this.activePage;
                designationElement.x = this.textBoxX;
                designationElement.y = this.textBoxY + (designationBottom - this.textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - this.textBoxY;
                elements.put("Designation_Page1", designationElement);
            }
        }
        // Contact column: icons at x 38 and text at 53 (44 + spacing * 3), within a width of 149.
        this.textBoxX = 44;
        this.textBoxWidth = 149;
        // Measures the three rows; contact and email each add a 12 pixel gap because a row may
        // follow, and the address adds none.
        this.blockHeight = 0;
        if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            this.blockHeight = measureTextHeight(this.textBoxWidth, this.cardData.contactNumber.toUpperCase(), this.palette[3], Paint.Align.LEFT, this.margin5 - 1, this.designationTypeface, 2) + (this.spacing * 4);
        }
        if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            this.blockHeight += measureTextHeight(this.textBoxWidth, this.cardData.email, this.palette[3], Paint.Align.LEFT, this.margin5 - 1, this.designationTypeface, 2) + (this.spacing * 4);
        }
        if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            this.blockHeight += measureTextHeight(this.textBoxWidth, this.cardData.address, this.palette[3], Paint.Align.LEFT, this.margin5 - 1, this.designationTypeface, 3);
        }
        // Centres the rows on y 143. Example: 15 + 12 + 15 + 12 + 30 = 84 gives a start of 143 -
        // 42 = 101.
        this.textBoxY = 143 - (this.blockHeight / 2);
        if (this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
            int contactHeight = measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.palette[3], Paint.Align.LEFT, this.margin5 - 1, this.designationTypeface, 2);
            // The icon is placed at the same textBoxY before the text. Its wrap check therefore
            // tests the top of this line.
            addContactIcon(this.textBoxX, this.textBoxY, contactHeight, R.drawable.new_phone, "Contact_icon", this.cardData.contactNumberLink, elements);
            int contactBottom = addText((this.spacing * 3) + this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.contactNumber, this.palette[3], Paint.Align.LEFT, this.margin5 - 1, this.designationTypeface, 2);
            if (this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(this.cardData.contactNumber, this.accentColor, Paint.Align.LEFT, this.margin5 - 1, this.designationTypeface, this.textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = this.cardData.contactNumberLink;
                contactElement.page = this.activePage;
                contactElement.x = this.textBoxX + (this.spacing * 3);
                contactElement.y = this.textBoxY + (contactBottom - this.textBoxY);
                contactElement.width = contactWidth;
                contactElement.height = contactBottom - this.textBoxY;
                elements.put("Contact_Page1", contactElement);
            }
            // The next row starts 12 pixels below the bottom returned by addText, the same gap
            // counted in the measuring pass.
            this.textBoxY = contactBottom + (this.spacing * 4);
        }
        if (this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(this.textBoxWidth, this.cardData.email, this.palette[3], Paint.Align.LEFT, this.margin5 - 1, this.designationTypeface, 2);
            addContactIcon(this.textBoxX, this.textBoxY, emailHeight, R.drawable.new_email, "Email_icon", this.cardData.emailLink, elements);
            int emailBottom = addText((this.spacing * 3) + this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.email, this.palette[3], Paint.Align.LEFT, this.margin5 - 1, this.designationTypeface, 2);
            if (this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(this.cardData.email, this.accentColor, Paint.Align.LEFT, this.margin5 - 1, this.designationTypeface, this.textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.cardData.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = this.textBoxX + (this.spacing * 3);
                emailElement.y = this.textBoxY + (emailBottom - this.textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = emailBottom - this.textBoxY;
                elements.put("Email_Page1", emailElement);
            }
            this.textBoxY = emailBottom + (this.spacing * 4);
        }
        if (this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(this.textBoxWidth, this.cardData.address, this.palette[3], Paint.Align.LEFT, this.margin5 - 1, this.designationTypeface, 3);
            addContactIcon(this.textBoxX, this.textBoxY, addressHeight, R.drawable.new_location, "Address_icon", this.cardData.addressLink, elements);
            int addressBottom = addText((this.spacing * 3) + this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.address, this.palette[3], Paint.Align.LEFT, this.margin5 - 1, this.designationTypeface, 3);
            if (this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(this.cardData.address, this.accentColor, Paint.Align.LEFT, this.margin5 - 1, this.designationTypeface, this.textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.cardData.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = this.textBoxX + (this.spacing * 3);
                addressElement.y = this.textBoxY + (addressBottom - this.textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = addressBottom - this.textBoxY;
                elements.put("Address_Page1", addressElement);
            }
        }
        // When activePage has not moved since the sync, it advances here, so the logo, company and
        // tag line elements record the next page number even when no contact row wrapped.
        if (startRow == this.activePage) {
            this.activePage++;
        }
        // The logo radius is spacing * 8 = 24.
        this.iconRadius = this.spacing * 8;
        Bitmap logoBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
        Resources resources2 = context.getResources();
        BitmapDrawable logoDrawable = new BitmapDrawable(resources2, logoBitmap);
        // The logo is centred at (231, 72), so its bounds run from x 207 to 255 and y 48 to 96.
        logoDrawable.setBounds(231 - this.iconRadius, 72 - this.iconRadius, 231 + this.iconRadius, 72 + this.iconRadius);
        addBitmap(logoDrawable);
        if (this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.cardData.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = 231 - this.iconRadius;
            logoElement.y = 72 + this.iconRadius;
            logoElement.height = this.iconRadius * 2;
            logoElement.width = this.iconRadius * 2;
            elements.put("Logo", logoElement);
        }
        this.textBoxWidth = 204;
        // Company name and tag line are centred in a box 204 wide starting at 129, whose middle at
        // 231 lines up with the logo centre.
        this.textBoxX = 129;
        // The company text starts 3 pixels below the logo: 72 + 24 + 3 = 99. With no company name
        // this stays the bottom, so the tag line starts at 102.
        int companyBottom = 72 + this.iconRadius + this.spacing;
        this.textBoxY = companyBottom;
        if (this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.margin5 + 1, this.designationTypeface, 2);
            if (this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(this.cardData.companyName.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.margin5 + 1, this.designationTypeface, this.textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = this.cardData.companyNameLink;
                companyElement.page = this.activePage;
                // For centred text the hit area starts half the measured width left of the box
                // middle. Example: a width of 100 gives 129 + 102 - 50 = 181.
                companyElement.x = this.textBoxX + (this.textBoxWidth / 2) - (companyWidth / 2);
                companyElement.y = this.textBoxY + (companyBottom - this.textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - this.textBoxY;
                elements.put("Company_Page2", companyElement);
            }
        }
        // The tag line starts spacing (3) below whichever bottom applies, the company text's or
        // the logo's.
        this.textBoxY = companyBottom + this.spacing;
        if (this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
            int tagLineBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.margin5 - 4, this.tagLineTypeface, 2);
            if (this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(this.cardData.tagLine.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.margin5 - 4, this.tagLineTypeface, this.textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = this.cardData.tagLineLink;
                tagLineElement.page = this.activePage;
                tagLineElement.x = this.textBoxX + (this.textBoxWidth / 2) - (tagLineWidth / 2);
                tagLineElement.y = this.textBoxY + (tagLineBottom - this.textBoxY);
                tagLineElement.width = tagLineWidth;
                tagLineElement.height = tagLineBottom - this.textBoxY;
                elements.put("TagLine_Page2", tagLineElement);
            }
        }
        // Hands the collected hit areas to export; an item without a link was never added, so the
        // map can be empty when no links are set.
        export("Horizontal", elements);
        return bitmapInit;
    }
}
