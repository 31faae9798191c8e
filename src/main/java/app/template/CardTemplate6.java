/*
 * Renders one business-card design in two layouts, chosen by the variant passed to the
 * constructor: variant 0, or any other value. createBitmap gets a 208 by 340 bitmap from init,
 * stores the request's card data, and sets this variant's metrics, fonts and colour palette in
 * fields. It then calls layoutElements, which places pictures, text, rectangles, lines and icons
 * through inherited CardRenderer helpers, one page at a time, and advances activePage between
 * pages. Each linked item's page and region go into an ordered map that is handed to export.
 * drawPage paints a page's background shapes from the same fields that createBitmap assigns.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import util.RenderRequest;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Works with state inherited from CardRenderer: the shared paint, path and canvas, the spacing
 * unit, and the textBoxX, textBoxY and textBoxWidth cursor that every layout step overwrites
 * before it calls addText or setBounds.
 */
public final class CardTemplate6 extends CardRenderer {

    /**
     * Holds 208 in variant 0. In other variants it holds 340 and is used as the vertical extent: y
     * positions are fractions of it, and drawPage fills (0, 0, height, width).
     */
    public float width;
    /**
     * Holds 340 in variant 0. In other variants it holds 208 and serves as the horizontal extent,
     * so x positions and box widths are fractions of it.
     */
    public float height;
    /**
     * Derived from regularFont in createBitmap, not loaded from its own asset.
     */
    public Typeface boldFont;
    public Typeface regularFont;
    /**
     * Corner radius is spacing * 2 = 10 in variant 0 and spacing * 5 = 25 otherwise. It is applied
     * to the paint only for the hexagons and for the filled header and band shapes.
     */
    public CornerPathEffect cornerEffect;
    /**
     * Base text size: 12 in variant 0 and 10 otherwise. Every addText and measure call passes a
     * size relative to it, such as margin7 - 3 for small text or margin7 + 5 for the variant 0
     * name.
     */
    public int margin7;
    public CardData info;
    /**
     * Palette indexed by position. Variant 0 fills six entries; the other variant fills seven, and
     * index 6 is read only by the photo outline in layoutElements.
     */
    public int[] colors;
    /**
     * Only 0 is matched explicitly; every other value takes the default branches of createBitmap,
     * drawPage and layoutElements.
     */
    public final int variant;

    public CardTemplate6(int variant){
        this.variant = variant;
    }

    /**
     * Both branches ask init for the same 208 by 340 bitmap. They then set info, width, height,
     * spacing, margin7, fonts, cornerEffect and colors before calling layoutElements, because
     * layout reads all of them. The returned bitmap is the one init produced.
     */
    public final Bitmap createBitmap(Context context, Activity activity, boolean front, boolean back, RenderRequest renderRequest) {
        switch (variant) {
            case 0: {
                Bitmap bitmap = init(context, front, back, 208, 340);
                info = renderRequest.data;
                width = 208.0F;
                height = 340.0F;

                // width cancels out, so spacing is 208 * 5 / 208 = 5 and does not scale with the
                // card.
                spacing = (int) (width * 5f / width);

                cornerEffect = new CornerPathEffect((float) (spacing * 2));
                // Also cancels out: 208 * 12 / 208 = 12.
                margin7 = (int) (width * 12 / width);
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                // Typeface.create with BOLD derives a bold style from the Lato face; the framework
                // synthesises bolding when the family has no bold face.
                boldFont = Typeface.create(regularFont, Typeface.BOLD);
                colors = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#1e2736"), Color.parseColor("#f48c1d"), Color.parseColor("#e4e8eb"), Color.parseColor("#bcbcbe"), Color.parseColor("#666666")};
                // Must come last in this branch: layoutBackPage reads info, spacing, margin7, the
                // fonts and colors.
                layoutElements(context);
                return bitmap;
            }
            default: {
                // Same bitmap size as variant 0, even though width and height are assigned the
                // other way round below.
                Bitmap bitmap = init(context, front, back, 208, 340);
                info = renderRequest.data;
                width = 340.0F;
                height = 208.0F;
                // 340 * 5.666666716 / 340 is about 5.67, and the int cast truncates it to 5, so
                // both variants use the same spacing unit.
                spacing = (int) (width * 5.666666716f / width);
                // width cancels, so margin7 is 10.
                margin7 = (int) (width * 10f / width);
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
                boldFont = Typeface.create(regularFont, Typeface.BOLD);

                // Uses the spacing just computed, so the radius is 5 * 5 = 25.
                cornerEffect = new CornerPathEffect((float) (this.spacing * 5));
                colors = new int[]{Color.parseColor("#ecb42d"), Color.parseColor("#263137"), Color.parseColor("#e7f3ed"), Color.parseColor("#e1e6e8"), Color.parseColor("#281900"), Color.parseColor("#edf0f1"), Color.parseColor("#212621")};
                // Runs after every field is set, because the default layout reads all of them.
                layoutElements(context);
                return bitmap;
            }
        }
    }

    /**
     * Variant 0 ignores page and paints the same background every time. The other variant fills
     * the whole card, then adds a header and wave strokes on page 1, or a band and waves on page
     * 2; any other page number gets only the fill.
     */
    @Override
    public final void drawPage(int page) {
        switch (variant){
            case 0:
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                paint.setColor(colors[0]);
                // Fills the full 208 by 340 card white before the bands are layered on top.
                canvas.drawRect(0, 0, width, height, paint);

                paint.setColor(colors[1]);
                // unit is 5. The coordinates below trace to multiples of 5, such as 6, 12 and 36
                // units, that is 30, 60 and 180.
                int unit = spacing;
                this.path.reset();
                // Dark band with corners (208, -30), (208, 60), (0, 180), (0, 90). Its top edge
                // starts above the canvas. Each edge drops 120 px over the 208 px width, so all
                // bands below run parallel.
                this.path.moveTo(208, (float) (-(unit * 6)));
                this.path.lineTo(208, (unit * 12));
                this.path.lineTo(0, (unit * 36));
                this.path.lineTo(0, (unit * 18));
                this.canvas.drawPath(this.path, this.paint);

                paint.setColor(colors[3]);
                this.path.reset();
                // Light band 30 px thick that shares the dark band's lower edge, (208, 60) to (0,
                // 180), and runs down to (208, 90) to (0, 210).
                this.path.moveTo(208, (unit * 12));
                this.path.lineTo(208, (unit * 18));
                this.path.lineTo(0, (unit * 42));
                this.path.lineTo(0, (unit * 36));
                this.canvas.drawPath(this.path, this.paint);

                this.path.reset();
                // (unit * 30) / 2.0f is 75, so this light band has corners (208, 265), (208, 295),
                // (0, 415) and (0, 385). Its left end runs below the 340 bottom edge.
                this.path.moveTo(208, 340 - (unit * 30) / 2.0f);
                this.path.lineTo(208, 340 - (unit * 18) / 2);
                this.path.lineTo(0, (unit * 30) / 2 + 340);
                this.path.lineTo(0, (unit * 18) / 2 + 340);
                this.canvas.drawPath(this.path, this.paint);

                paint.setColor(colors[1]);
                this.path.reset();
                // Starts on the lower light band's bottom edge at (208, 295), goes down to the
                // bottom-right corner, and returns along that edge to (0, 415). The dark fill
                // therefore meets the band with no gap.
                this.path.moveTo(208, 340 - (unit * 18) / 2);
                this.path.lineTo(208, 340);
                TemplateHelpers.lineToVertical(unit * 42, 2.0f, 340, this.path, 0);
                this.path.lineTo(0, (unit * 30) / 2 + 340);
                this.canvas.drawPath(this.path, this.paint);

                // Set only after the bands so that their corners stay sharp; the two hexagons
                // drawn next get corners rounded with radius 10.
                this.paint.setPathEffect(this.cornerEffect);
                paint.setColor(colors[2]);
                paint.setStyle(Paint.Style.FILL);
                // Both hexagons use the fixed radius 83 from drawHexagon, so with a 208 px card
                // they extend past its edges.
                drawHexagon(10, 68);
                drawHexagon(249, 272);
                break;
            default:
                paint.setColor(colors[1]);

                paint.setStyle(Paint.Style.FILL);
                // height is 208 and width is 340 in this branch, so this fills the whole card with
                // colors[1].
                canvas.drawRect(0, 0, height, width, paint);

                if (page == 1) {
                    // Radius 25 rounds the header's corners.
                    paint.setPathEffect(this.cornerEffect);
                    paint.setColor(colors[0]);
                    this.path.reset();
                    this.path.moveTo(0, 0);
                    this.path.lineTo(height, 0);
                    this.path.lineTo(height, 0);
                    // The header's lower edge sits at 340 * 0.53 = 180.2.
                    this.path.lineTo(height, (width * 0.53f));
                    this.path.lineTo(0, (width * 0.53f));
                    this.path.lineTo(0, 0);
                    this.canvas.drawPath(this.path, this.paint);
                    // reset clears the path effect and colour and turns antialiasing off, so it is
                    // switched back on. The wave strokes are then drawn without rounded corners.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(colors[2]);
                    drawWavePattern(canvas, 0);
                }

                if (page == 2) {
                    paint.setPathEffect(cornerEffect);
                    paint.setColor(colors[0]);
                    this.path.reset();
                    // Band from y = 340 + 30 = 370 up to 340 - 30 = 310. Its lower corners fall
                    // below the card, so only the top corners show rounding.
                    this.path.moveTo(0, (width + (spacing * 6)));
                    this.path.lineTo(0, (width - (spacing * 6)));
                    this.path.lineTo(height, (width - (spacing * 6)));
                    this.path.lineTo(height, (width + (spacing * 6)));
                    this.path.lineTo(height, (width + (spacing * 6)));
                    this.path.lineTo(0, (width + (spacing * 6)));
                    this.canvas.drawPath(this.path, this.paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(colors[0]);
                    // Offsets the wave pattern by 340 * 0.2 = 68 for page 2.
                    drawWavePattern(this.canvas, (width * 0.2f));
                }
                // Leaves the shared paint at default settings with antialiasing, whichever page
                // was drawn.
                paint.reset();
                paint.setAntiAlias(true);

        }

    }

    /**
     * Strokes eight open three-point polylines in whatever colour the caller set, with stroke
     * width spacing (5). Four hang down from just above the top edge, at y = -spacing. The other
     * four rise from y = height + spacing. Each x is given as width, a fraction of it and offset,
     * passed to the TemplateHelpers calls.
     */
    public final void drawWavePattern(Canvas canvas, float offset) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(spacing);

        this.path.reset();
        // Outer V of the first top pair: ends at fractions 0.07 and 0.33, apex at 0.2. In the
        // default variant the apex reaches height * 0.2 = 41.6.
        TemplateHelpers.moveToScaled(width, 0.07f, offset, this.path, -this.spacing);
        TemplateHelpers.lineToScaled(width, 0.2f, offset, this.path, (height * 0.2f));
        TemplateHelpers.lineToScaled(width, 0.33f, offset, this.path, -this.spacing);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // Inner V of the first pair shares apex fraction 0.2 but is narrower, 0.14 to 0.26, and
        // shallower, reaching height * 0.08 = 16.64.
        TemplateHelpers.moveToScaled(width, 0.14f, offset, this.path, -this.spacing);
        TemplateHelpers.lineToScaled(width, 0.2f, offset, this.path, (height * 0.08f));
        TemplateHelpers.lineToScaled(width, 0.26f, offset, this.path, -this.spacing);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // Second top pair repeats the first one 0.1 further along: ends 0.17 and 0.43, apex 0.3.
        TemplateHelpers.moveToScaled(width, 0.17f, offset, this.path, -this.spacing);
        TemplateHelpers.lineToScaled(width, 0.3f, offset, this.path, (height * 0.2f));
        TemplateHelpers.lineToScaled(width, 0.43f, offset, this.path, -this.spacing);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        TemplateHelpers.moveToScaled(width, 0.24f, offset, this.path, -this.spacing);
        TemplateHelpers.lineToScaled(width, 0.3f, offset, this.path, (height * 0.08f));
        TemplateHelpers.lineToScaled(width, 0.36f, offset, this.path, -this.spacing);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // The bottom group mirrors the top group. With height 208 it starts at 213 and the outer
        // apex rises to 208 - 41.6 = 166.4.
        TemplateHelpers.moveToScaled(width, 0.07f, offset, this.path, (height + spacing));
        TemplateHelpers.lineToScaled(width, 0.2f, offset, this.path, (height - (height * 0.2f)));
        TemplateHelpers.lineToScaled(width, 0.33f, offset, this.path, (height + spacing));
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        TemplateHelpers.moveToScaled(width, 0.14f, offset, this.path, (height + spacing));
        // Inner bottom V rises to 208 - 16.64 = 191.36.
        TemplateHelpers.lineToScaled(width, 0.2f, offset, this.path, (height - (height * 0.08f)));
        TemplateHelpers.lineToScaled(width, 0.26f, offset, this.path, (height + spacing));
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        TemplateHelpers.moveToScaled(width, 0.17f, offset, this.path, (height + spacing));
        TemplateHelpers.lineToScaled(width, 0.3f, offset, this.path, (height - (0.2f * height)));
        TemplateHelpers.lineToScaled(width, 0.43f, offset, this.path, (height + spacing));
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        TemplateHelpers.moveToScaled(width, 0.24f, offset, this.path, (height + spacing));
        TemplateHelpers.lineToScaled(width, 0.3f, offset, this.path, (height - (0.08f * height)));
        TemplateHelpers.lineToScaled(width, 0.36f, offset, this.path, (height + spacing));
        canvas.drawPath(this.path, this.paint);
    }

    // Six vertices, 60 degrees apart, starting at 30 degrees.
    public final void drawHexagon(int startX, int startY) {
        // Each vertex comes from cosineOffset and sineOffset, given an angle in radians, this
        // radius and the passed coordinate. The shape's size is fixed regardless of card size or
        // spacing.
        final int radius = 83;

        // 30 degrees is pi / 6 radians, the first vertex.
        double startRadians = 30.0f * Math.PI / 180.0;
        float x0 = (float) TemplateHelpers.cosineOffset(startRadians, radius, startX);
        float y0 = (float) TemplateHelpers.sineOffset(startRadians, radius, startY);
        this.path.reset();
        this.path.moveTo(x0, y0);
        // The loop continues from 90 degrees, 60 past the starting vertex.
        float ang = 90;

        // f only counts five passes, giving vertices at 90, 150, 210, 270 and 330 degrees.
        for (float f = 1; f <= 5; f++) {
            double radians = ang * Math.PI / 180.0;
            float x1 = (float) TemplateHelpers.cosineOffset(radians, radius, startX);
            float y1 = (float) TemplateHelpers.sineOffset(radians, radius, startY);
            this.path.lineTo(x1, y1);
            ang += 60.0F;
        }
        // Closing the path adds the sixth side, from 330 degrees back to 30.
        this.path.close();
        // Draws with the paint as the caller left it; drawPage sets it to colors[2] fill with the
        // rounded corner effect.
        this.canvas.drawPath(this.path, this.paint);
    }

    /**
     * Variant 0 hands everything to layoutBackPage. The default branch builds two pages. Every
     * optional CardData field is skipped when null or equal to "", and the same test gates each
     * link region, so missing data leaves a gap rather than an empty element.
     */
    public final void layoutElements(Context context) {
        switch (variant){
            case 0:
                layoutBackPage(context);
                break;
            default: {
                // Records the page index before layout so that the check before page two advances
                // activePage only when it has not already moved.
                int startRow = this.activePage;
                // Keys name each linked region, and insertion order is kept. All keys in this
                // branch differ, so no put replaces an earlier region; a repeated key would
                // overwrite the earlier region.
                LinkedHashMap elements = new LinkedHashMap();
                int bottom;
                int textWidth;

                // 10 px, the logo's half size, so the logo on page one is 20 by 20.
                int margin = this.spacing * 2;
                // textBoxX and textBoxY serve as the x and y cursors here (setBounds takes left,
                // top, right, bottom), and textBoxWidth holds the text box width. For the logo, 20 and
                // (int)(340 * 0.05) = 17 with margin 10 give bounds (10, 7, 30, 27).
                this.textBoxX = 20;
                this.textBoxY = (int) (width * 0.05f);

                // The default logo resource and the user's logo path are both handed to loadImage.
                Bitmap bitmap = this.loadImage(R.drawable.default_logo_pic, this.info.logoPhotoPath);

                bitmap = CardRenderer.cropOval(bitmap, 0);

                BitmapDrawable drawableLogo = new BitmapDrawable(context.getResources(), bitmap);

                drawableLogo.setBounds(this.textBoxX - margin, this.textBoxY - margin, this.textBoxX + margin, this.textBoxY + margin);
                this.addBitmap(drawableLogo);

                if (this.info.logoPhotoPathLink != null && !this.info.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = this.info.logoPhotoPathLink;
                    element.page = this.activePage;
                    // The region's y is the logo's lower bound, 17 + 10 = 27, and its 20 by 20
                    // size (spacing * 4) matches the drawn bounds.
                    element.x = this.textBoxX - margin;
                    int unit = this.spacing;
                    element.y = this.textBoxY + margin;
                    element.width = unit * 4;
                    element.height = unit * 4;
                    elements.put("Logo_Page1", element);
                }

                int boxWidth;

                // Puts the text 6 px to the right of the logo: 20 + 10 + (int) 6.24 = 36.
                this.textBoxX = this.textBoxX + margin + (int) (height * 0.03f);
                // (int) (208 * 0.77) = 160, so the header text ends at x 196.
                boxWidth = (int) (height * 0.77f);
                this.textBoxWidth = boxWidth;

                int headerHeight = 0;

                // The measure calls use the same text, colour, size, font, box width and line
                // limit as the matching addText calls. If they diverge, headerHeight no longer equals the
                // drawn height.
                if (this.info.companyName != null && !this.info.companyName.equalsIgnoreCase("")) {
                    // One line of 9 px bold; the measured height plus the 1 px gap that follows is
                    // what gets centred.
                    headerHeight = this.measureTextHeight(boxWidth, this.info.companyName.toUpperCase(), this.colors[4], Paint.Align.LEFT, this.margin7 - 1, this.boldFont, 1);

                    // spacing / 4 is integer division, 5 / 4 = 1, the same gap that is added after
                    // the company name is drawn.
                    headerHeight = headerHeight + this.spacing / 4;
                }

                if (this.info.tagLine != null && !this.info.tagLine.equalsIgnoreCase("")) {
                    headerHeight = headerHeight + this.measureTextHeight(boxWidth, this.info.tagLine, this.colors[3], Paint.Align.LEFT, this.margin7 - 3, this.regularFont, 1);
                }

                // Centre the company name and tag line block vertically on the logo
                this.textBoxY -= (headerHeight / 2);
                // For example, a header height of 20 moves textBoxY from 17 to 7, so the block
                // spans roughly 7 to 27, the same span as the logo.
                if (this.info.companyName != null && !this.info.companyName.equalsIgnoreCase("")) {
                    bottom = this.addText(this.textBoxX, this.textBoxY, boxWidth, this.info.companyName.toUpperCase(), this.colors[4], Paint.Align.LEFT, this.margin7 - 1, this.boldFont, 1);

                    if (this.info.companyNameLink != null && !this.info.companyNameLink.equalsIgnoreCase("")) {
                        textWidth = this.measureTextWidth(this.info.companyName.toUpperCase(), this.colors[4], Paint.Align.LEFT, this.margin7 - 1, this.boldFont, this.textBoxWidth);

                        CardElement element = new CardElement();
                        element.link = this.info.companyNameLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        element.y = this.textBoxY;
                        element.width = textWidth;
                        // Here y is the text's top and height is textBoxY minus the returned
                        // bottom, unlike the contact rows below, where y is the bottom.
                        element.height = this.textBoxY - bottom;
                        elements.put("CompanyName_Page1", element);
                    }

                    // The tag line starts 1 px below the company name's bottom.
                    this.textBoxY = bottom + this.spacing / 4;
                }

                if (this.info.tagLine != null && !this.info.tagLine.equalsIgnoreCase("")) {
                    bottom = this.addText(this.textBoxX, this.textBoxY, boxWidth, this.info.tagLine, this.colors[3], Paint.Align.LEFT, this.margin7 - 3, this.regularFont, 1);

                    if (this.info.tagLineLink != null && !this.info.tagLineLink.equalsIgnoreCase("")) {
                        textWidth = this.measureTextWidth(this.info.tagLine, this.colors[3], Paint.Align.LEFT, this.margin7 - 3, this.regularFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.info.tagLineLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        element.y = this.textBoxY;
                        element.width = textWidth;
                        element.height = this.textBoxY - bottom;
                        elements.put("TagLine_Page1", element);
                    }

                }

                // 50 px half size, so the round profile picture is 100 by 100.
                int profileRadius = this.spacing * 10;
                // Centre x is 208 / 2 = 104 and centre y is (int) (340 * 0.28) = 95, giving bounds
                // (54, 45, 154, 145).
                this.textBoxX = (int) (height / 2);
                this.textBoxY = (int) (width * 0.28f);

                bitmap = this.loadImage(R.drawable.default_profile_pic, this.info.profilePhotoPath);

                bitmap = CardRenderer.cropOval(bitmap, 0);

                BitmapDrawable drawableProfile = new BitmapDrawable(context.getResources(), bitmap);
                drawableProfile.setBounds(this.textBoxX - profileRadius, this.textBoxY - profileRadius, this.textBoxX + profileRadius, this.textBoxY + profileRadius);
                this.addBitmap(drawableProfile);

                if (this.info.profilePhotoPathLink != null && !this.info.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = this.info.profilePhotoPathLink;
                    element.page = this.activePage;
                    element.x = this.textBoxX - profileRadius;
                    // y is the picture's lower bound, 145, and the 100 px square (spacing * 20)
                    // matches the bounds.
                    element.y = this.textBoxY + profileRadius;
                    element.width = this.spacing * 20;
                    element.height = this.spacing * 20;
                    elements.put("Profile_Page1", element);
                }

                // (int) 16.64 = 16 and (int) 174.72 = 174 give a box from 16 to 190.
                this.textBoxX = (int) (height * 0.08f);
                boxWidth = (int) (height * 0.84f);
                this.textBoxWidth = boxWidth;

                int blockHeight = 0;

                if (this.info.fullName != null && !this.info.fullName.equalsIgnoreCase("")) {
                    // Up to two lines of 11 px bold, centred. The result sets where the name
                    // starts.
                    blockHeight = this.measureTextHeight(boxWidth, this.info.fullName.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.margin7 + 1, this.boldFont, 2);
                }

                // The name sits below the profile at 95 + 50 + 20 - blockHeight / 2, so its vertical
                // centre lands at 165.
                this.textBoxY = this.textBoxY + profileRadius - blockHeight / 2 + this.spacing * 4;
                if (this.info.fullName != null && !this.info.fullName.equalsIgnoreCase("")) {
                    bottom = this.addText(this.textBoxX, this.textBoxY, boxWidth, this.info.fullName.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.margin7 + 1, this.boldFont, 2);

                    if (this.info.fullNameLink != null && !this.info.fullNameLink.equalsIgnoreCase("")) {
                        textWidth = this.measureTextWidth(this.info.fullName.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.margin7 + 1, this.boldFont, this.textBoxWidth);

                        CardElement element = new CardElement();
                        element.link = this.info.fullNameLink;
                        element.page = this.activePage;
                        // Centres the region on the box: for a 100 px wide name, 16 + 87 - 50 =
                        // 53.
                        element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                        element.y = this.textBoxY;
                        element.width = textWidth;
                        element.height = this.textBoxY - bottom;
                        elements.put("Name_Page1", element);
                    }
                }

                // After this, startRow equals activePage. The increment before page two is then
                // skipped only if activePage changes during the designation and contact blocks.
                if (startRow != this.activePage) {
                    startRow = this.activePage;
                }

                // (int) (340 * 0.545) = 185, just below the 180.2 edge of the header shape that
                // drawPage fills on page 1.
                this.textBoxY = (int) (this.width * 0.545f);

                if (this.info.designation != null && !this.info.designation.equalsIgnoreCase("")) {

                    // Drawn in colors[0], the header colour, at 9 px, up to two lines.
                    bottom = this.addText(this.textBoxX, this.textBoxY, boxWidth, this.info.designation.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.margin7 - 1, this.regularFont, 2);

                    if (this.info.designationLink != null && !this.info.designationLink.equalsIgnoreCase("")) {

                        textWidth = this.measureTextWidth(this.info.designation.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.margin7 - 1, this.regularFont, this.textBoxWidth);

                        CardElement element = new CardElement();
                        element.link = this.info.designationLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                        element.y = this.textBoxY;
                        element.width = textWidth;
                        element.height = this.textBoxY - bottom;
                        elements.put("Designation_Page1", element);
                    }
                }

                // First contact row at (int) (340 * 0.68) = 231.
                this.textBoxY = (int) (this.width * 0.68f);
                float toSubtract = this.spacing * 8;
                // Values move 40 px right to make room for the labels: textBoxX is (int) 56.64 =
                // 56, and the value box is (int) 134.72 = 134 wide. Labels sit at 56 - 40 = 16 in
                // a 35 px box (spacing * 7).
                this.textBoxX = (int) (height * 0.08f + toSubtract);
                boxWidth = (int) (height * 0.84f - toSubtract);
                this.textBoxWidth = boxWidth;

                if (this.info.contactNumber != null && !this.info.contactNumber.equalsIgnoreCase("")) {
                    // Label box is spacing * 8 = 40 px left of the value and spacing * 7 = 35 px
                    // wide, one bold line at 8 px in colors[5].
                    this.addText(this.textBoxX - this.spacing * 8, this.textBoxY, this.spacing * 7, "Phone     :", this.colors[5], Paint.Align.LEFT, this.margin7 - 2, this.boldFont, 1);
                    bottom = this.addText(this.textBoxX, this.textBoxY, boxWidth, this.info.contactNumber, this.colors[3], Paint.Align.LEFT, this.margin7 - 2, this.regularFont, 2);

                    if (this.info.contactNumberLink != null && !this.info.contactNumberLink.equalsIgnoreCase("")) {
                        textWidth = this.measureTextWidth(this.info.contactNumber, this.colors[3], Paint.Align.LEFT, this.margin7 - 2, this.regularFont, this.textBoxWidth);

                        CardElement element = new CardElement();
                        element.link = this.info.contactNumberLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        // Works out to bottom. These regions store the lower edge in y and a
                        // positive height of bottom - textBoxY.
                        element.y = bottom - this.textBoxY + this.textBoxY;
                        element.width = textWidth;
                        element.height = bottom - this.textBoxY;
                        elements.put("Contact_Page1", element);
                    }

                    // Rows advance by a fixed (int) (340 * 0.07) = 23 px from this row's top;
                    // bottom is not used to place the next row.
                    this.textBoxY += (int) (this.width * 0.07f);
                }

                if (this.info.email != null && !this.info.email.equalsIgnoreCase("")) {
                    this.addText(this.textBoxX - this.spacing * 8, this.textBoxY, this.spacing * 7, "Email      :", this.colors[5], Paint.Align.LEFT, this.margin7 - 2, this.boldFont, 1);
                    bottom = this.addText(this.textBoxX, this.textBoxY, boxWidth, this.info.email, this.colors[3], Paint.Align.LEFT, this.margin7 - 2, this.regularFont, 2);

                    if (this.info.emailLink != null && !this.info.emailLink.equalsIgnoreCase("")) {
                        textWidth = this.measureTextWidth(this.info.email, this.colors[3], Paint.Align.LEFT, this.margin7 - 2, this.regularFont, this.textBoxWidth);

                        CardElement element = new CardElement();
                        element.link = this.info.emailLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        element.y = bottom - this.textBoxY + this.textBoxY;
                        element.width = textWidth;
                        element.height = bottom - this.textBoxY;
                        elements.put("Email_Page1", element);
                    }

                    this.textBoxY += (int) (this.width * 0.07f);
                }

                if (this.info.address != null && !this.info.address.equalsIgnoreCase("")) {
                    this.addText(this.textBoxX - this.spacing * 8, this.textBoxY, this.spacing * 7, "Address : ", this.colors[5], Paint.Align.LEFT, this.margin7 - 2, this.boldFont, 1);
                    // The address may take three lines and is the last row, so textBoxY is not
                    // advanced afterwards.
                    bottom = this.addText(this.textBoxX, this.textBoxY, boxWidth, this.info.address, this.colors[3], Paint.Align.LEFT, this.margin7 - 2, this.regularFont, 3);

                    if (this.info.addressLink != null && !this.info.addressLink.equalsIgnoreCase("")) {
                        textWidth = this.measureTextWidth(this.info.address, this.colors[3], Paint.Align.LEFT, this.margin7 - 2, this.regularFont, this.textBoxWidth);

                        CardElement element = new CardElement();
                        element.link = this.info.addressLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        element.y = bottom - this.textBoxY + this.textBoxY;
                        element.width = textWidth;
                        element.height = bottom - this.textBoxY;
                        elements.put("Address_Page1", element);
                    }
                }

                // Moves to the next page index, so page-two elements record the new page.
                if (startRow == this.activePage) {
                    this.activePage++;
                }

                // Second page
                this.textBoxX = (int) (25 * height / 100);
                boxWidth = (int) (height * 50 / 100.0f);
                this.textBoxWidth = boxWidth;

                blockHeight = 0;

                if (this.info.companyName != null && !this.info.companyName.equalsIgnoreCase("")) {
                    blockHeight = this.measureTextHeight(boxWidth, this.info.companyName.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.margin7, this.boldFont, 2);

                    // Adds the 10 px gap that is also inserted after the company name at drawing
                    // time, so the measured stack matches the drawn one.
                    blockHeight = blockHeight + this.spacing * 2;
                }

                if (this.info.tagLine != null && !this.info.tagLine.equalsIgnoreCase("")) {
                    blockHeight = blockHeight + this.measureTextHeight(boxWidth, this.info.tagLine, this.colors[3], Paint.Align.CENTER, this.margin7 - 3, this.regularFont, 2);
                }

                this.textBoxX = (int) (height / 2);
                // The page-two logo is 30 by 30 with half size 15.
                int logoRadius = this.spacing * 3;
                int logoSize = this.spacing * 6;
                // Combines spacing, the logo size and the text block height into one stacked
                // height for centring.
                int logoBlock = TemplateHelpers.addSpacedHeight(this.spacing, 2, logoSize, blockHeight);
                // 340 * 0.43 = 146.2 is the stack's centre. Subtracting half of logoBlock gives
                // its top, and adding logoRadius moves to the logo's centre.
                this.textBoxY = (int) (this.width * 0.43f - logoBlock / 2 + logoRadius);

                bitmap = this.loadImage(R.drawable.default_logo_pic, this.info.logoPhotoPath);

                bitmap = CardRenderer.cropOval(bitmap, 0);

                drawableLogo = new BitmapDrawable(context.getResources(), bitmap);

                // Bounds are centre x 104 plus or minus 15 and the computed centre y plus or minus
                // 15.
                drawableLogo.setBounds(this.textBoxX - logoRadius, this.textBoxY - logoRadius, this.textBoxX + logoRadius, this.textBoxY + logoRadius);
                this.addBitmap(drawableLogo);

                if (this.info.logoPhotoPathLink != null && !this.info.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = this.info.logoPhotoPathLink;
                    element.page = this.activePage;
                    // The region's lower bound is centre + 15, and it is 30 by 30, matching the
                    // bounds.
                    element.x = this.textBoxX - logoRadius;
                    element.y = this.textBoxY + logoRadius;
                    element.width = logoSize;
                    element.height = logoSize;
                    elements.put("Profile_pic_Page2", element);
                }

                // Moves the cursor below the logo using spacing, the logo radius and the logo's
                // centre.
                this.textBoxY = TemplateHelpers.addSpacedHeight(this.spacing, 2, logoRadius, this.textBoxY);
                // 104 - 52 = 52, so the 104 px box spans 52 to 156, centred under the logo.
                this.textBoxX = this.textBoxX - this.textBoxWidth / 2;

                if (this.info.companyName != null && !this.info.companyName.equalsIgnoreCase("")) {
                    bottom = this.addText(this.textBoxX, this.textBoxY, boxWidth, this.info.companyName.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.margin7, this.boldFont, 2);

                    if (this.info.companyNameLink != null && !this.info.companyNameLink.equalsIgnoreCase("")) {
                        textWidth = this.measureTextWidth(this.info.companyName.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.margin7, this.boldFont, this.textBoxWidth);

                        CardElement element = new CardElement();
                        element.link = this.info.companyNameLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                        element.y = bottom - this.textBoxY + this.textBoxY;
                        element.width = textWidth;
                        element.height = bottom - this.textBoxY;
                        elements.put("CompanyName_Page2", element);
                    }

                    // The 10 px gap here equals the spacing * 2 added to blockHeight, so the
                    // layout matches the measure.
                    this.textBoxY = bottom + this.spacing * 2;
                }

                if (this.info.tagLine != null && !this.info.tagLine.equalsIgnoreCase("")) {
                    bottom = this.addText(this.textBoxX, this.textBoxY, boxWidth, this.info.tagLine, this.colors[3], Paint.Align.CENTER, this.margin7 - 3, this.regularFont, 2);

                    if (this.info.tagLineLink != null && !this.info.tagLineLink.equalsIgnoreCase("")) {
                        textWidth = this.measureTextWidth(this.info.tagLine, this.colors[3], Paint.Align.CENTER, this.margin7 - 3, this.regularFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.info.tagLineLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                        element.y = bottom - this.textBoxY + this.textBoxY;
                        element.width = textWidth;
                        element.height = bottom - this.textBoxY;
                        elements.put("TagLine_Page2", element);
                    }
                }

                // 25 px half size, so the page-two profile picture is 50 by 50.
                int photoHalfSize = this.spacing * 5;

                // Centre (104, 251), from (int) (340 * 0.74) = 251.
                this.textBoxY = (int) (width * 0.74f);
                this.textBoxX = (int) (height / 2);
                int frame = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, photoHalfSize);
                // Filled backing square in colors[0], sized by scaleThenOffset from spacing and
                // the photo's half size.
                this.addRect(this.textBoxX - frame, this.textBoxY - frame, frame + this.textBoxX, frame + this.textBoxY, this.colors[0], Paint.Style.FILL, 0);
                // Outline 30 px out from the centre (25 + 5), stroked in colors[6] at 5 / 3.0,
                // about 1.67 px.
                this.addRect(this.textBoxX - (photoHalfSize + this.spacing), this.textBoxY - (photoHalfSize + this.spacing), this.textBoxX + photoHalfSize + this.spacing, this.textBoxY + photoHalfSize + this.spacing, this.colors[6], Paint.Style.STROKE, this.spacing / 3.0f);

                bitmap = this.loadImage(R.drawable.default_profile_pic, this.info.profilePhotoPath);

                // Square crop here, unlike the oval crop on page one.
                bitmap = CardRenderer.cropRect(bitmap, 0);

                drawableProfile = new BitmapDrawable(context.getResources(), bitmap);
                // Bounds (79, 226, 129, 276).
                drawableProfile.setBounds(this.textBoxX - photoHalfSize, this.textBoxY - photoHalfSize, this.textBoxX + photoHalfSize, this.textBoxY + photoHalfSize);
                this.addBitmap(drawableProfile);

                if (this.info.profilePhotoPathLink != null && !this.info.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = this.info.profilePhotoPathLink;
                    element.page = this.activePage;
                    // Region uses the picture's lower bound, 276, and a 50 px square (spacing *
                    // 10), matching the bounds.
                    element.x = this.textBoxX - photoHalfSize;
                    element.y = this.textBoxY + photoHalfSize;
                    element.width = this.spacing * 10;
                    element.height = this.spacing * 10;
                    elements.put("QRCode_Page2", element);
                }

                // Same 16 to 190 box as the name on page one.
                this.textBoxX = (int) (height * 0.08f);
                boxWidth = (int) (height * 0.84f);
                this.textBoxWidth = boxWidth;

                blockHeight = 0;

                if (this.info.website != null && !this.info.website.equalsIgnoreCase("")) {
                    // Up to two lines of 8 px. The measured height centres the line below.
                    blockHeight = this.measureTextHeight(boxWidth, this.info.website, this.colors[4], Paint.Align.CENTER, this.margin7 - 2, this.regularFont, 2);
                }

                // Centres the website line on 340 * 0.957 = 325.38. blockHeight / 2 is integer division.
                this.textBoxY = (int) ((width * 0.957f) - (blockHeight / 2));

                // Draws at the textBoxY set just above; the measure used identical arguments, so
                // the centring holds.
                if (this.info.website != null && !this.info.website.equalsIgnoreCase("")) {
                    bottom = this.addText(this.textBoxX, this.textBoxY, boxWidth, this.info.website, this.colors[4], Paint.Align.CENTER, this.margin7 - 2, this.regularFont, 2);

                    if (this.info.websiteLink != null && !this.info.websiteLink.equalsIgnoreCase("")) {
                        textWidth = this.measureTextWidth(this.info.website, this.colors[4], Paint.Align.CENTER, this.margin7 - 2, this.regularFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.info.websiteLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                        element.y = bottom - this.textBoxY + this.textBoxY;
                        element.width = textWidth;
                        element.height = bottom - this.textBoxY;
                        elements.put("Website_Page2", element);
                    }
                }

                // Hands every collected link region, in insertion order, to export together with
                // "Vertical".
                this.export("Vertical", elements);
            }
        }
    }

    /**
     * Variant 0 layout uses fixed pixel positions for the 208 by 340 card. One page holds an
     * image, the name, the designation and labelled contact rows. After activePage advances, the
     * next holds the logo, company, tag line, and email and website with icons. Each text block
     * starts at the previous block's returned bottom, so missing fields close up the gap.
     */
    private void layoutBackPage(Context context) {
        LinkedHashMap elements = new LinkedHashMap();
        int bottom;
        int textWidth;

        int startRow = this.activePage;

        // An empty path is passed, so only the bundled image resource is offered to loadImage.
        Bitmap bitmap = this.loadImage(R.drawable.buildings2, "");
        bitmap = CardRenderer.cropRect(bitmap, 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // A 74 by 74 square from 67 to 141, centred on x 104, the middle of the 208 px card.
        drawable.setBounds(67, 30, 141, 104);
        addBitmap(drawable);

        // Text box spans x 20 to 186.
        this.textBoxX = 20;
        this.textBoxY = 146;
        this.textBoxWidth = 166;

        if (this.info.fullName != null && !this.info.fullName.equalsIgnoreCase("")) {
            // Shifts the start below 146 by an amount scaleThenOffset derives from spacing.
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, this.textBoxY);
            // Largest text on this card: margin7 + 5 = 17 px bold in colors[2], up to two lines.
            bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.info.fullName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.margin7 + 5, this.boldFont, 2);

            if (this.info.fullNameLink != null && !this.info.fullNameLink.equalsIgnoreCase("")) {
                textWidth = this.measureTextWidth(this.info.fullName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.margin7 + 5, this.boldFont, this.textBoxWidth);

                CardElement element = new CardElement();
                element.link = this.info.fullNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                // Reduces to bottom, so this region stores its lower edge with a positive height.
                element.y = bottom - this.textBoxY + this.textBoxY;
                element.width = textWidth;
                element.height = bottom - this.textBoxY;
                elements.put("FullName_page2", element);
            }

            // The designation, if any, follows directly below the name.
            this.textBoxY = bottom;
        }

        if (this.info.designation != null && !this.info.designation.equalsIgnoreCase("")) {
            // spacing / 2 is 5 / 2 = 2 px of gap.
            this.textBoxY = this.spacing / 2 + this.textBoxY;
            bottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.info.designation.toUpperCase(), this.colors[5], Paint.Align.CENTER, this.margin7 - 3, this.boldFont, 2);

            if (this.info.designationLink != null && !this.info.designationLink.equalsIgnoreCase("")) {
                textWidth = this.measureTextWidth(this.info.designation.toUpperCase(), this.colors[5], Paint.Align.CENTER, this.margin7 - 3, this.boldFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.info.designationLink;
                element.page = this.activePage;
                element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                element.y = bottom - this.textBoxY + this.textBoxY;
                element.width = textWidth;
                element.height = bottom - this.textBoxY;
                elements.put("Designation_page2", element);
            }
        }

        // Values start at x 62 and end at 62 + 124 = 186, the same right edge as the name box.
        this.textBoxX = 62;
        this.textBoxY = 221;
        this.textBoxWidth = 124;

        if (this.info.contactNumber != null && !this.info.contactNumber.equalsIgnoreCase("")) {
            // The label goes at x 20 with the value box's width, so it overlaps the value column;
            // only a short label fits before x 62.
            this.addText(20, this.textBoxY, textBoxWidth, "Phone :", this.colors[2], Paint.Align.LEFT, this.margin7 - 3, this.regularFont, 3);
            bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.info.contactNumber, this.colors[5], Paint.Align.LEFT, this.margin7 - 3, this.regularFont, 2);

            if (this.info.contactNumberLink != null && !this.info.contactNumberLink.equalsIgnoreCase("")) {
                textWidth = this.measureTextWidth(this.info.contactNumber, this.colors[0], Paint.Align.LEFT, this.margin7 - 3, this.regularFont, this.textBoxWidth);

                CardElement element = new CardElement();
                element.link = this.info.contactNumberLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                // Lower edge of the drawn value, with height bottom - textBoxY.
                element.y = bottom;
                element.width = textWidth;
                element.height = bottom - this.textBoxY;
                elements.put("Contact", element);
            }

            // Each row starts from the previous value's bottom, so a value that wraps pushes the
            // later rows down.
            this.textBoxY = bottom;
        }

        if (this.info.email != null && !this.info.email.equalsIgnoreCase("")) {
            // The gap between rows comes from scaleThenOffset with spacing, applied to the last
            // bottom.
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, this.textBoxY);

            this.addText(20, this.textBoxY, this.textBoxWidth, "Email :", this.colors[2], Paint.Align.LEFT, this.margin7 - 3, this.regularFont, 1);
            bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.info.email, this.colors[5], Paint.Align.LEFT, this.margin7 - 3, this.regularFont, 3);

            if (this.info.emailLink != null && !this.info.emailLink.equalsIgnoreCase("")) {
                textWidth = this.measureTextWidth(this.info.email, this.colors[3], Paint.Align.LEFT, this.margin7 - 3, this.regularFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.info.emailLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = bottom;
                element.width = textWidth;
                element.height = bottom - this.textBoxY;
                elements.put("Email_Page1", element);
            }

            this.textBoxY = bottom;
        }

        if (this.info.address != null && !this.info.address.equalsIgnoreCase("")) {
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, this.textBoxY);

            this.addText(20, this.textBoxY, this.textBoxWidth, "Address :", this.colors[2], Paint.Align.LEFT, this.margin7 - 3, this.regularFont, 1);
            bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.info.address, this.colors[5], Paint.Align.LEFT, this.margin7 - 3, this.regularFont, 3);

            if (this.info.addressLink != null && !this.info.addressLink.equalsIgnoreCase("")) {
                textWidth = this.measureTextWidth(this.info.address, this.colors[3], Paint.Align.LEFT, this.margin7 - 3, this.regularFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.info.addressLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = bottom;
                element.width = textWidth;
                element.height = bottom - this.textBoxY;
                elements.put("Address", element);
            }

            this.textBoxY = bottom;
        }

        // Moves to the next page unless activePage already changed during the blocks above.
        if (startRow == this.activePage) {
            this.activePage++;
        }

        Bitmap logoBitmap = this.loadImage(R.drawable.default_logo_pic, this.info.logoPhotoPath);

        logoBitmap = CardRenderer.cropOval(logoBitmap, 0);

        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);

        // A 74 by 74 logo in the top-right area, x 116 to 190 and y 10 to 84.
        logoDrawable.setBounds(116, 10, 190, 84);
        // The default logo is tinted white
        if (this.info.logoPhotoPath.equalsIgnoreCase("")) {
            // SRC_IN keeps the logo's alpha and replaces every colour with white.
            logoDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
        this.addBitmap(logoDrawable);

        if (this.info.logoPhotoPathLink != null && !this.info.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = this.info.logoPhotoPathLink;
            element.page = this.activePage;
            // Region matches the logo bounds, with y set to the lower edge at 84.
            element.x = 116;
            element.y = 84;
            element.width = 74;
            element.height = 74;
            elements.put("Logo_Page2", element);
        }

        // Resets the cursor to the name's start point; the contact rows moved it.
        this.textBoxX = 20;
        this.textBoxY = 146;
        this.textBoxWidth = 166;

        if (this.info.companyName != null && !this.info.companyName.equalsIgnoreCase("")) {
            // 13 px bold (margin7 + 1) in colors[2], up to two lines.
            bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.info.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.margin7 + 1, this.boldFont, 2);

            if (this.info.companyNameLink != null && !this.info.companyNameLink.equalsIgnoreCase("")) {
                textWidth = this.measureTextWidth(this.info.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.margin7 + 1, this.boldFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.info.companyNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                element.y = bottom;
                element.width = textWidth;
                element.height = bottom - this.textBoxY;
                elements.put("CompanyName_page2", element);
            }

            this.textBoxY = bottom;
            // Replaces the assignment above with bottom plus 2 px (spacing / 2) of gap.
            this.textBoxY = bottom + this.spacing / 2;
        }

        if (this.info.tagLine != null && !this.info.tagLine.equalsIgnoreCase("")) {
            // The tag line is upper-cased and bold here, unlike the default variant.
            bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.info.tagLine.toUpperCase(), this.colors[5], Paint.Align.CENTER, this.margin7 - 3, this.boldFont, 2);

            if (this.info.tagLineLink != null && !this.info.tagLineLink.equalsIgnoreCase("")) {
                textWidth = this.measureTextWidth(this.info.tagLine.toUpperCase(), this.colors[5], Paint.Align.CENTER, this.margin7 - 3, this.boldFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.info.tagLineLink;
                element.page = this.activePage;
                element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                element.y = bottom;
                element.width = textWidth;
                element.height = bottom - this.textBoxY;
                elements.put("TagLine_page2", element);
            }

            this.textBoxY = bottom;
        }

        if (this.info.email != null && !this.info.email.equalsIgnoreCase("")) {
            // The email block starts at a fixed y of 210, however far the company and tag line
            // reached.
            this.textBoxY = 210;

            // Icon centre sits 10 px below the block's start, at y 220.
            int iconY = this.textBoxY + this.spacing * 2;
            this.addDrawable(104, iconY, this.spacing * 2, R.drawable.new_email, this.colors[5], Paint.Style.STROKE);
            // Text starts 25 px below the block's start (spacing * 3 + spacing * 2), at y 235,
            // below the icon.
            this.textBoxY = this.textBoxY + this.spacing * 3 + this.spacing * 2;

            bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.info.email, this.colors[5], Paint.Align.CENTER, this.margin7 - 3, this.regularFont, 2);
            // A 40 px rule from x 84 to 124, 5 px under the text, one unit wide in colors[1].
            this.addLine(104 - this.spacing * 4, 104 + this.spacing * 4, bottom + this.spacing, bottom + this.spacing, this.colors[1], Paint.Style.STROKE, 1);

            if (this.info.emailLink != null && !this.info.emailLink.equalsIgnoreCase("")) {
                textWidth = this.measureTextWidth(this.info.email, this.colors[5], Paint.Align.CENTER, this.margin7 - 3, this.regularFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.info.emailLink;
                element.page = this.activePage;
                element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                element.y = bottom;
                element.width = textWidth;
                element.height = bottom - this.textBoxY;
                elements.put("Email_Page2", element);
            }

            // A second region with the same link covers the icon: a 20 px square from x 94 to 114
            // whose lower edge is iconY + 10 = 230.
            if (this.info.emailLink != null && !this.info.emailLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = this.info.emailLink;
                element.page = this.activePage;
                element.x = 104 - this.spacing * 2;
                element.y = iconY + this.spacing * 2;
                element.width = this.spacing * 4;
                element.height = this.spacing * 4;
                elements.put("EmailIcon", element);
            }

            this.textBoxY = bottom;
        }

        if (this.info.website != null && !this.info.website.equalsIgnoreCase("")) {
            // 15 px gap below the email block. If the email was skipped, the gap is below the tag
            // line, the company name, or y 146.
            this.textBoxY = this.textBoxY + this.spacing * 3;

            int iconY = this.textBoxY + this.spacing * 2;
            this.addDrawable(104, iconY, this.spacing * 2, R.drawable.new_website, this.colors[5], Paint.Style.STROKE);
            // Same spacing as the email block: the icon centre 10 px below this start and the text
            // 25 px below it.
            this.textBoxY = this.textBoxY + this.spacing * 3 + this.spacing * 2;

            bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.info.website, this.colors[5], Paint.Align.CENTER, this.margin7 - 3, this.regularFont, 2);
            this.addLine(104 - this.spacing * 4, 104 + this.spacing * 4, bottom + this.spacing, bottom + this.spacing, this.colors[1], Paint.Style.STROKE, 1);

            if (this.info.websiteLink != null && !this.info.websiteLink.equalsIgnoreCase("")) {
                textWidth = this.measureTextWidth(this.info.website, this.colors[5], Paint.Align.CENTER, this.margin7 - 3, this.regularFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.info.websiteLink;
                element.page = this.activePage;
                element.x = this.textBoxX + this.textBoxWidth / 2 - textWidth / 2;
                element.y = bottom;
                element.width = textWidth;
                element.height = bottom - this.textBoxY;
                elements.put("Website_Page2", element);
            }

            if (this.info.websiteLink != null && !this.info.websiteLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = this.info.websiteLink;
                element.page = this.activePage;
                element.x = 104 - this.spacing * 2;
                element.y = iconY + this.spacing * 2;
                element.width = this.spacing * 4;
                element.height = this.spacing * 4;
                elements.put("WebsiteIcon", element);
            }

            this.textBoxY = bottom;
        }

        // Sends the regions from both pages of this variant to export with "Vertical".
        this.export("Vertical", elements);
    }
}
