/*
 * Renders a 340 by 208 business card in one of two designs chosen by style: 0, or any other value
 * for the second design. createTemplate must run first. It creates the bitmap through init and
 * stores the CardData, fonts, blur filter, spacing constants and palette. It then calls
 * layoutVerticalFields, which places text, icons and images through the inherited add methods,
 * records a CardElement hit box for each linked field and hands the map to export. drawPage later
 * paints each side's background from the same palette with the shared paint, path and canvas, and
 * drawRibbon supplies a scaled, rotated motif for style 0. Every CardElement holds its left x, its
 * bottom y, a width and a height, and text fields and links are skipped when null or empty.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Final subclass of CardRenderer whose main methods switch on style, so one instance always draws
 * one design. Most layout state (textBoxX, textBoxY, textBoxWidth, spacing, margin, activePage,
 * paint, path, canvas) is inherited and overwritten step by step, so each block below must set the
 * values it needs before calling addText or measureTextHeight.
 */
public final class CardTemplate extends CardRenderer {

    /**
     * Set once in the constructor. 0 selects the first design, and any other value falls through
     * to the default branch of each switch.
     */
    public final int style;
    /**
     * Assigned from renderRequest.data in createTemplate. The layout methods read its fields
     * without checking the object itself, so it must be set before they run.
     */
    public CardData            cardData;
    /**
     * Both faces come from one Lato asset; the bold one is derived from the regular face.
     */
    public Typeface            fontRegular, fontBold;
    /**
     * Reused for every style 0 background fill, so drawPage allocates no rectangle of its own.
     */
    public RectF               bounds;
    /**
     * Applied only to the blurred edge stroke on page 1 of the default design. The radius is 100
     * for style 0 and 2 otherwise.
     */
    public BlurMaskFilter      blurFilter;
    /**
     * textBase is the base text size that each addText call offsets: textBase + 8 gives 20 and
     * textBase - 3 gives 9. lastY carries the bottom of the name line so the designation can start
     * right under it.
     */
    public int                 textBase, lastY;
    /**
     * Colors are looked up by index. Style 0 has six entries (0 to 5); the default design has
     * seven, and its layout uses palette[6].
     */
    public int[]               palette;
    /**
     * Half the side of the square bounds given to the photo or logo drawable. It is reassigned
     * before each image: 34 gives a 68 by 68 box.
     */
    public int                 logoRadius;

    /**
     * Wall-clock times in milliseconds from System.currentTimeMillis. drawTime is the elapsed time
     * of the last drawPage or layout pass and is passed to TemplateHelpers.logElapsed.
     */
    public long startTime, drawTime;


    /**
     * Only records the design; no drawing state exists until createTemplate runs.
     */
    public CardTemplate(int style) {
        super();
        this.style = style;
    }

    /**
     * Builds the card bitmap and lays out all fields in one pass. init gets the 340 by 208 size
     * plus the preview and fullResolution flags. Fonts, filter, spacing constants and palette are
     * then set, and layoutVerticalFields places the content. The palette must be assigned before
     * that call because the layout reads it by index. The cast of renderRequest.data throws
     * ClassCastException for any other type, while a null passes the cast and fails once the
     * layout reads its fields.
     */
    public final Bitmap createTemplate(Context context, Activity parentActivity,
                                       boolean preview, boolean fullResolution,
                                       RenderRequest renderRequest) {
        switch (style) {
            case 0: {

                // Both branches size the card at 340 by 208. drawPage and the layouts hard-code
                // those numbers, such as the vertical middle 104, so changing the size means
                // changing them all.
                Bitmap bitmap = init(context, preview, fullResolution, 340, 208);
                cardData = (CardData) renderRequest.data;

                fontRegular = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                // Typeface.create derives the bold style from the regular face, so only one font
                // file is loaded.
                fontBold = Typeface.create(fontRegular, Typeface.BOLD);

                bounds          = new RectF();
                blurFilter      = new BlurMaskFilter(100f, BlurMaskFilter.Blur.NORMAL);

                // Shared spacing unit that later offsets multiply: spacing * 3 is the 9 unit gap
                // between style 0 contact rows, and spacing * 2 is the 6 unit icon offset.
                spacing       = 3;
                left          = 12;
                // margin also sets the wrap limit 340 - margin, which is 339, in the style 0
                // branch of addIconEntry.
                margin        = 1;
                textBoxY        = 1;
                // Across the layouts textBoxX is the text's x and textBoxY its y. When textBoxX is
                // 13 or 187, the matching element.x is 13 or 187.
                textBoxX          = 12;
                textBoxWidth         = 0;
                textBase         = 12;

                // Style 0 colors: 0 is the page background; 1 is the lower half of page 2 and the
                // icon glyphs; 4 is the name, designation, company, tagline and icon circles; 5 is
                // the contact text.
                palette = new int[]{Color.parseColor("#d6a6a9"), Color.parseColor("#d8c6c2"), Color.parseColor("#272b1e")
                                    , Color.parseColor("#ffffff"), Color.parseColor("#000000"), Color.parseColor("#502c2e")
                    };

                // For style 0, the switch inside this call routes on to layoutHorizontalFields.
                layoutVerticalFields(context);

                return bitmap;}
            default: {

                // Same setup as style 0 apart from the blur radius and palette; any style other
                // than 0 lands here.
                Bitmap bitmap = init(context, preview, fullResolution, 340, 208);
                cardData = (CardData) renderRequest.data;

                fontRegular = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                fontBold = Typeface.create(fontRegular, Typeface.BOLD);

                bounds = new RectF();
                blurFilter = new BlurMaskFilter(2f, BlurMaskFilter.Blur.NORMAL);

                spacing       = 3;
                left          = 12;
                margin        = 1;
                textBoxY        = 1;
                textBoxX          = 12;
                textBoxWidth         = 0;
                textBase         = 12;

                // Default design colors: 0 is the background; 2 is the right panel and icon
                // glyphs; 3 is the contact text and crescent; 4 is the designation and middle
                // band; 5 is the edge stroke; 6 is the name, company and website.
                palette = new int[]{Color.parseColor("#a81118"), Color.parseColor("#24282c"), Color.parseColor("#ffffff")
                        , Color.parseColor("#3e4240"), Color.parseColor("#d5d5d7"), Color.parseColor("#000000"), Color.parseColor("#421407")

                };

                // By the time this returns, the layout has placed its fields and passed the hit
                // box map to export.
                layoutVerticalFields(context);

                return bitmap;}
        }
    }

    /**
     * Paints one side's background for the given page on the inherited canvas. Style 0 handles
     * pages 1 and 2. The default design paints its base fill and map for any page and adds its
     * shapes only on page 1. In style 0, any other page value draws nothing but still logs a time.
     * Elapsed time is measured from startTime and logged through TemplateHelpers.logElapsed.
     */
    @Override
    public final void drawPage(int page) {
        switch (style) {
            case 0: {

                startTime = System.currentTimeMillis();

                // Style 0 does not call paint.reset. Only the style, anti-alias flag and colors
                // set here are fixed, and other settings carry over from earlier use of the shared
                // paint.
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);

                if (page == 1) {
                    // Page 1 is one flat fill of the full card, with two ribbons drawn on top.
                    bounds.set(0, 0, 340, 208);
                    paint.setColor(palette[0]);
                    canvas.drawRect(bounds,paint);

                    // With spacing 3 this is drawRibbon(6, 164, 3, 5), a motif near the left edge
                    // tilted 5 degrees.
                    drawRibbon(spacing * 2, 104 + (spacing * 20), spacing, 5);

                    // drawRibbon(24, 208, 3.6, 0) is anchored on the bottom edge, so the part of
                    // the outline below y 208 lies past the card's height.
                    drawRibbon(spacing * 8, 208, spacing * 1.2f, 0);
                }

                if (page == 2) {

                    // Page 2 splits the card at y 104 into two bands: palette[0] above and
                    // palette[1] below.
                    bounds.set(0, 0, 340, 104);
                    paint.setColor(palette[0]);
                    canvas.drawRect(bounds,paint);

                    paint.setColor(palette[1]);
                    bounds.set(0, 104, 340, 208);
                    canvas.drawRect(bounds,paint);


                    // With spacing 3 this is drawRibbon(3, 140, 3.6, 0).
                    drawRibbon(spacing, 104 + (spacing * 12), spacing * 1.2f, 0);

                    // drawRibbon(340, 95, 3, 180) anchors on the right edge. The 180 degree turn
                    // about that point flips the outline, so its positive x offsets point left
                    // into the card.
                    drawRibbon(340, 104 - (spacing * 3), spacing, 180);

                    // drawRibbon(340, 149, 2.1, 200) is a smaller copy turned a further 20
                    // degrees.
                    drawRibbon(340, 104 + (spacing * 15), spacing * 0.7f, 200);

                }

                // Measured after both page checks, so the time covers whatever was drawn,
                // including nothing.
                drawTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template________Background__detail");

                break;
            }
            default: {

                startTime = System.currentTimeMillis();
                // reset clears everything on the shared paint, including the mask filter and
                // stroke style this branch sets for the page 1 edge line, before the fill settings
                // are applied again.
                paint.reset();
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);

                paint.setColor(palette[0]);
                path.reset();
                canvas.drawRect(0, 0, 340, 208, paint);

                Resources resources = context.getResources();
                Resources.Theme theme = context.getTheme();
                // The map drawable is stretched to the full card and drawn over the base fill on
                // every page, before any page 1 shapes.
                Drawable overlayDrawable = ResourcesCompat.getDrawable(resources, R.drawable.world_map_horizontal, theme);

                overlayDrawable.setBounds(0, 0, 340, 208);
                overlayDrawable.draw(canvas);

                paint.setColor(palette[2]);
                paint.setStyle(Paint.Style.FILL);
                // Stroke width does not affect the FILL draws that follow; the edge stroke later
                // sets its own width of 2.
                paint.setStrokeWidth(spacing / 4f);

                if (page == 1) {

                    // Right panel: a closed region from x 136 to the right edge whose left side
                    // bows out between y 52 and 156. The quad from (136, 52) through control
                    // (176.8, 104) to (136, 156) peaks at t 0.5, at x 0.25*136 + 0.5*176.8 +
                    // 0.25*136 = 156.4, y 104.
                    path.reset();
                    path.moveTo(136, 0);
                    path.lineTo(136, 52);

                    path.quadTo(176.8f, 104, 136, 156);
                    path.lineTo(136, 208);
                    path.lineTo(340, 208);
                    path.lineTo(340, 0);

                    path.close();

                    canvas.drawPath(path, paint);

                    // The band starts at x 156.4, the apex of the curve above, so its left edge
                    // touches the bulge at y 104. It covers the panel from there to x 340 between
                    // y 52 and 156.
                    paint.setColor(palette[4]);
                    path.reset();
                    path.moveTo(156.4f, 52);
                    path.lineTo(340, 52);
                    path.lineTo(340, 156);
                    path.lineTo(156.4f, 156);
                    path.close();

                    canvas.drawPath(path,paint);

                    // Crescent between two curves. The path goes out along an outer quad whose
                    // control at 221 puts its apex at x 0.5*136 + 0.5*221 = 178.5, back down the
                    // line x 136, and up the panel's inner curve. It is drawn after the band, so
                    // it lies on top where they overlap.
                    paint.setColor(palette[3]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(136, 16.64f);
                    path.quadTo(221, 104, 136, 191.36f);
                    path.lineTo(136, 156);
                    path.quadTo(176.8f, 104, 136, 52);
                    path.close();

                    canvas.drawPath(path, paint);

                    // Blurred stroke along the panel's inner edge: the same quad as the panel
                    // outline, extended by straight segments to y 18.72 and 189.28. The mask
                    // filter stays on the paint afterwards until the reset at the top of the
                    // default branch clears it on the next call.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(palette[5]);
                    paint.setStrokeWidth(2f);
                    paint.setMaskFilter(blurFilter);

                    path.reset();
                    path.moveTo(136, 18.72f);
                    path.lineTo(136, 52);
                    path.quadTo(176.8f, 104, 136, 156);
                    path.lineTo(136, 189.28f);

                    canvas.drawPath(path, paint);
                }

                drawTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template________Background__detail");

                break;

            }

        }
    }

    /**
     * Fills one closed outline in the fixed color #3f4e3a. Every point is an offset from (cx, cy)
     * multiplied by s, so s scales the shape about that point without moving it. For s 3 the end
     * points run from about cy - 33 (offset -11) to cy + 55.2 (offset 18.4). The whole outline is
     * turned by rotationDegree about (cx, cy). It overwrites the shared paint's color, style and
     * stroke width and rebuilds the shared path, so callers must set their own paint state again
     * afterwards.
     */
    public final void drawRibbon(float cx, float cy, float s, int rotationDegree) {

        // This save and the matching restore keep the rotation off anything drawn later on the
        // shared canvas; without restore, every later draw would stay rotated.
        canvas.save();

        // Rotating about (cx, cy) instead of the origin leaves the anchor point where the caller
        // put it.
        canvas.rotate(rotationDegree, cx, cy);

        paint.setColor(Color.parseColor("#3f4e3a"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2f);

        // The shared path may still hold an earlier shape, so it is cleared before the outline is
        // built.
        path.reset();

        path.moveTo(cx, cy - (s * 10)); // start top center

        TemplateHelpers.lineToScaled(s, 2.2f, cx, path, cy - (s * 10));
        path.quadTo(cx, cy - (s * 6.5f), cx + (s * 0.7f), cy - (s * 2));
        path.quadTo(cx + (s * 1.3f), cy, cx + (s * 1.7f), cy - (s * 2));
        path.quadTo(cx + (s * 1.3f), cy - (s * 7.5f), cx + (s * 5), cy - (s * 11));

        path.quadTo(cx + (s * 3.8f), cy - (s * 8), cx + (s * 4), cy - (s * 7));
        path.quadTo(cx + (s * 5.4f), cy - (s * 9), cx + (s * 5.5f), cy - (s * 11));

        TemplateHelpers.lineToAbove(s, 10.6f, cy, path, cx + (s * 7.5f));

        path.quadTo(cx + (s * 6.9f), cy - (s * 10), cx + (s * 7), cy - (s * 9));

        TemplateHelpers.lineToAbove(s, 9.6f, cy, path, cx + (s * 7.7f));

        path.lineTo(cx + (s * 9.3f), cy - (s * 9.5f));
        path.lineTo(cx + (s * 7.9f), cy - (s * 6.8f));
        path.quadTo(cx + (s * 8.5f), cy - (s * 6), cx + (s * 9.3f), cy - (s * 8.9f));

        path.lineTo(cx + (s * 9.8f), cy - (s * 6.9f));
        path.quadTo(cx + (s * 11), cy - (s * 7), cx + (s * 12), cy - (s * 5));

        path.quadTo(cx + (s * 9.8f), cy - (s * 2), cx + (s * 7), cy - (s * 1.55f));
        path.quadTo(cx + (s * 9.8f), cy - (s * 2), cx + (s * 7), cy - (s * 1.55f));
        path.lineTo(cx + (s * 8.5f), cy - (s));
        path.quadTo(cx + (s * 10), cy - (s * 2.5f), cx + (s * 12.5f), cy - (s * 3.2f));
        path.quadTo(cx + (s * 12), cy - (s), cx + (s * 10.7f), cy + (s / 4f));

        path.quadTo(cx + (s * 7), cy + (s * 2), cx + (s * 6), cy + (s * 2.5f));
        path.quadTo(cx + (s * 4), cy + (s * 3), cx + (s * 6), cy + (s * 3));
        path.lineTo(cx + (s * 11), cy + (s));

        path.quadTo(cx + (s * 10.5f), cy + (s * 2.5f), cx + (s * 9), cy + (s * 4));
        path.quadTo(cx + (s * 6), cy + (s * 6.2f), cx + (s * 2.7f), cy + (s * 6));
        path.lineTo(cx + (s * 2.5f), cy + (s * 6.5f));

        path.quadTo(cx + (s * 6), cy + (s * 6.8f), cx + (s * 10), cy + (s * 5.2f));
        path.quadTo(cx + (s * 10), cy + (s * 7.5f), cx + (s * 9), cy + (s * 8.2f));
        path.quadTo(cx + (s * 5.2f), cy + (s * 9.5f), cx + (s * 1.7f), cy + (s * 9.5f));
        path.lineTo(cx + (s * 1.8f), cy + (s * 10));

        path.quadTo(cx + (s * 4), cy + (s * 11), cx + (s * 6), cy + (s * 9.3f));
        TemplateHelpers.lineToBelow(s, 9.2f, cy, path, cx + (s * 9));
        path.quadTo(cx + (s * 8), cy + (s * 11), cx + (s * 7), cy + (s * 12.1f));
        path.quadTo(cx + (s * 3.5f), cy + (s * 12.9f), cx, cy + (s * 12.3f));
        TemplateHelpers.lineToBelow(s, 13.3f, cy, path, cx);
        path.quadTo(cx + (s * 3), cy + (s * 13.8f), cx + (s * 6), cy + (s * 13.4f));
        path.quadTo(cx + (s * 6), cy + (s * 15.4f), cx, cy + (s * 18.4f));
        // This quad's control point at cx - 15s is the leftmost coordinate used. It pulls the
        // curve outward before it ends at (cx - 6s, cy).
        path.quadTo(cx - (s * 15), cy + (s * 9), cx - (s * 6), cy);

        path.lineTo(cx - (s * 4), cy);
        path.quadTo(cx - (s * 7), cy - (s * 6), cx - (s * 5), cy - (s * 10));
        path.lineTo(cx - (s * 3), cy - (s * 10));
        path.quadTo(cx - (s * 5), cy - (s * 6), cx - (s * 2), cy);
        path.lineTo(cx - (s / 2f), cy);
        path.quadTo(cx - (s * 2), cy - (s * 2.5f), cx, cy - (s * 10));

        // The last point, (cx, cy - 10s), is the same as the start, so close adds no visible
        // segment and the fill has no gap.
        path.close();

        canvas.drawPath(path, paint);

        canvas.restore();
    }


    /**
     * Lays out every text field, image and icon, and builds the map of linked hit boxes for
     * export. Style 0 is handed to layoutHorizontalFields. The default design splits into two
     * groups. The name, designation, photo and contact rows get the current activePage. activePage
     * then advances, and the logo, company name and website get the next page, matching the page1
     * and page2 suffixes of the keys.
     */
    public final void layoutVerticalFields(Context context) {

        switch (style) {
            case 0: {

                layoutHorizontalFields(context);
                break;
            }
            default: {

                startTime = System.currentTimeMillis();

                // Remembers the starting page so the check near the end can tell whether anything
                // in between already moved activePage.
                int currentPage = activePage;
                // LinkedHashMap keeps the insertion order of the hit boxes for export. Each key
                // here is distinct; put with a repeated key would replace the earlier box.
                LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();

                textBoxX    = 27;
                textBoxY = 16;
                textBoxWidth   = 102;
                // If the name is empty, lastY stays 16 and the designation starts at the name's
                // top.
                lastY = textBoxY;

                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    // The value addText returns is used as the next line's top, so it is the
                    // bottom of the drawn text. nameElement.y therefore equals lastY and height is the
                    // text height: top 16 and bottom 40 give y 40, height 24.
                    lastY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, palette[6], Paint.Align.LEFT, textBase, fontBold, 2);

                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {

                        // Width is measured with the same text, size, font and box width as the
                        // addText call, so the hit box matches the drawn line.
                        int nameWidth = measureTextWidth(cardData.fullName, palette[6], Paint.Align.LEFT, textBase, fontBold, textBoxWidth);
                        CardElement nameElement = new CardElement();
                        nameElement.link = cardData.fullNameLink;
                        nameElement.page = activePage;
                        nameElement.x = 27;
                        nameElement.y = textBoxY + (lastY - textBoxY);
                        nameElement.width = nameWidth;
                        nameElement.height = lastY - textBoxY;
                        elementMap.put("Name_Page1", nameElement);
                    }
                }

                // The designation starts where the name ended, with no extra gap.
                textBoxY = lastY;
                textBoxX    = 27;
                textBoxWidth   = 102;

                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    // textBase - 6 gives size 6.
                    int titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[4], Paint.Align.LEFT, textBase -6, fontBold, 2);

                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {

                        int designationWidth = measureTextWidth(cardData.designation, palette[4], Paint.Align.LEFT, textBase -6, fontBold, textBoxWidth);
                        CardElement designationElement = new CardElement();
                        designationElement.link = cardData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = 27;
                        // Same bottom-edge rule as the name; this reduces to titleBottom.
                        designationElement.y = textBoxY + (titleBottom - textBoxY);
                        designationElement.width = designationWidth;
                        designationElement.height = titleBottom - textBoxY;
                        elementMap.put("Designation_Page1", designationElement);
                    }
                }

                textBoxX = 183;
                textBoxWidth = 81;
                // blockHeight sums the measured heights, and 104 - blockHeight / 2 centers a block
                // of that height on the card's middle: 40 gives 84, and with integer division 41
                // also gives 84.
                int blockHeight = 0;

                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    blockHeight += measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, textBase + 4, fontBold, 3);
                }

                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    blockHeight += measureTextHeight(textBoxWidth, cardData.tagLine, palette[4], Paint.Align.LEFT, textBase - 4, fontBold, 2);
                }

                textBoxY = 104 - blockHeight / 2;

                // Photo bounds are a 68 by 68 square centered on (68, 104): left 34, top 70, right
                // 102, bottom 138.
                logoRadius = 34;
                Bitmap bitmap = cropHexagon(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setBounds(68- logoRadius, 104- logoRadius, 68 + logoRadius, 104 + logoRadius);
                addBitmap(drawable);

                if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement profileElement = new CardElement();
                    profileElement.link = cardData.profilePhotoPathLink;
                    profileElement.page = activePage;
                    // Hit box x is the left edge 34 and y is the bottom edge 138, matching the
                    // drawable bounds.
                    profileElement.x = 68- logoRadius;
                    profileElement.y = 104 + logoRadius;
                    profileElement.width = profileElement.height = logoRadius * 2;
                    elementMap.put("Profile_page1", profileElement);
                }

                // Contact rows sit at fixed centers (74, 104 and 133) instead of stacking, so a
                // missing field leaves its row empty and the others stay put.
                textBoxX = 187;
                textBoxY = 74;
                textBoxWidth = 136;

                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    int heightPhone = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, 2);
                    // The icon is placed at (163, 74) before the text. With size 6, the default
                    // branch of addIconEntry records a 12 by 12 box centered there, with x 157 and
                    // bottom 80.
                    addIconEntry(163, textBoxY, spacing * 2, R.drawable.new_phone, "Contact_icon_page1", cardData.contactNumberLink, elementMap);

                    // Subtracting half the measured height centers the text on the icon's y: a row
                    // of height 10 starts at 69.
                    int phoneTop = textBoxY - heightPhone / 2;
                    int phoneBottom = addText(textBoxX, phoneTop, textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, 2);
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {

                        int phoneWidth = measureTextWidth(cardData.contactNumber, palette[4], Paint.Align.LEFT, textBase - 3, fontRegular, textBoxWidth);
                        CardElement phoneElement = new CardElement();
                        phoneElement.link = cardData.contactNumberLink;
                        phoneElement.page = activePage;
                        phoneElement.x = 187;
                        // Reduces to phoneBottom, the bottom edge, like every other hit box here.
                        phoneElement.y = phoneTop + (phoneBottom - phoneTop);
                        phoneElement.width = phoneWidth;
                        phoneElement.height = phoneBottom - phoneTop;
                        elementMap.put("Contact_Page1", phoneElement);
                    }
                }

                textBoxX = 187;
                textBoxY = 104;

                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    int heightEmail = measureTextHeight(textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, 2);
                    // Same centering as the phone row, here around y 104, with the icon at x 166.
                    addIconEntry(166, textBoxY, spacing * 2, R.drawable.new_email, "Email_Icon_page1", cardData.emailLink, elementMap);

                    int emailTop = textBoxY - heightEmail / 2;
                    int emailBottom = addText(textBoxX, emailTop, textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, 2);
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {

                        int emailWidth = measureTextWidth(cardData.email, palette[4], Paint.Align.LEFT, textBase - 3, fontRegular, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = cardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = 187;
                        emailElement.y = emailTop + (emailBottom - emailTop);
                        emailElement.width = emailWidth;
                        emailElement.height = emailBottom - emailTop;
                        elementMap.put("Email_page1", emailElement);
                    }
                }

                textBoxY = 133;
                textBoxX = 187;

                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

                    int heightAddress = measureTextHeight(textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, 2);
                    addIconEntry(163, textBoxY, spacing * 2, R.drawable.new_location, "Address_icon_page1", cardData.addressLink, elementMap);

                    // Row center is 133, so an address of height 20 starts at 123.
                    int addressTop = textBoxY - heightAddress / 2;
                    int addressBottom = addText(textBoxX, addressTop, textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, 2);
                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {

                        int addressWidth = measureTextWidth(cardData.address, palette[3], Paint.Align.LEFT, textBase - 3, fontRegular, textBoxWidth);

                        CardElement addressElement = new CardElement();
                        addressElement.link = cardData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = 187;
                        addressElement.y = addressTop + (addressBottom - addressTop);
                        addressElement.width = addressWidth;
                        addressElement.height = addressBottom - addressTop;
                        elementMap.put("Address_page1", addressElement);
                    }
                }

                // Advances to the next page only if nothing above already did, so the logo,
                // company name and website are tagged one page after the front content.
                if (currentPage == activePage)
                    ++activePage;

                // Logo bounds are a 54 by 54 square centered on (299, 166), from (272, 139) to
                // (326, 193).
                logoRadius = 27;
                Bitmap logo = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
                logoDrawable.setBounds(299- logoRadius, 166- logoRadius, 299 + logoRadius, 166 + logoRadius);
                addBitmap(logoDrawable);

                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    // Hit box x is 272 and its bottom y is 193, matching the logo bounds.
                    logoElement.x = 299- logoRadius;
                    logoElement.y = 166 + logoRadius;
                    logoElement.width = logoElement.height = logoRadius * 2;
                    elementMap.put("Profile_BarCode_page2", logoElement);
                }

                textBoxX = 68;
                textBoxY = 20;
                textBoxWidth = 204;

                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    // companyElement.x = 170 - companyWidth / 2 centers the box on x 170. This is also 68 + 204
                    // / 2, the middle of the span passed to addText with CENTER alignment.
                    int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[6], Paint.Align.CENTER, textBase - 2, fontBold, 1);

                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {

                        // Width is measured on the same uppercased text and size 10 that addText
                        // drew.
                        int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, textBase - 2, fontBold, textBoxWidth);

                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = 170 - (companyWidth / 2);
                        // With textBoxY still 20, this equals companyBottom.
                        companyElement.y = 20 + (companyBottom - textBoxY);
                        companyElement.width = companyWidth;
                        companyElement.height = companyBottom - textBoxY;
                        elementMap.put("CompanyName", companyElement);
                    }
                }

                // Website row is centered on y 187 near the bottom, with text from x 34 and the
                // icon at x 23.
                textBoxY = 187;
                textBoxX = 34;
                textBoxWidth = 170;

                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

                    int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[6], Paint.Align.LEFT, textBase - 3, fontBold, 1);
                    addIconEntry(23, textBoxY, spacing * 2, R.drawable.new_website, "WebsiteIcon_page2", cardData.websiteLink, elementMap);

                    // Half the measured height is subtracted so the text is centered on y 187, the
                    // icon's y.
                    int websiteTop = textBoxY - websiteHeight / 2;
                    int webBottom = addText(textBoxX, websiteTop, textBoxWidth, cardData.website, palette[6], Paint.Align.LEFT, textBase - 3, fontBold, 1);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {

                        int websiteWidth = measureTextWidth(cardData.website, palette[6], Paint.Align.LEFT, textBase - 3, fontBold, textBoxWidth);

                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = 34;
                        websiteElement.y = websiteTop + (webBottom - websiteTop);
                        websiteElement.width = websiteWidth;
                        websiteElement.height = webBottom - websiteTop;
                        elementMap.put("Website_page2", websiteElement);
                    }
                }

                // Hands the whole map to the superclass under the label Horizontal. Only linked
                // fields have entries, so the map can be empty.
                export("Horizontal", elementMap);

                drawTime = System.currentTimeMillis() - startTime;
                // Elapsed time covers the full layout, including image loading.
                TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template________Details");


            }
        }
    }

    /**
     * Style 0 layout. The name and designation stack at the top left. The contact rows form a
     * column at x 183 that is measured first so it can be centered on y 104, with a divider at x
     * 153 and a circled icon for each row. activePage then advances, and the logo, company name
     * and tagline are centered on x 170 for the next page.
     */
    private void layoutHorizontalFields(Context context) {

        startTime = System.currentTimeMillis();

        int currentPage = activePage;
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();

        textBoxX     = 13;
        textBoxY  = 31;
        textBoxWidth    = 136;
        // lastY starts equal to textBoxY, so an empty name leaves the designation at 31.
        lastY   = 31;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // Uppercased and set at textBase + 8, which is size 20, in bold.
            lastY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, textBase + 8, fontBold, 3);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {

                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.LEFT, textBase + 8, fontBold, textBoxWidth);

                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = 13;
                nameElement.y = textBoxY + (lastY - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = lastY - textBoxY;
                elementMap.put("Name_Page1", nameElement);
            }
        }

        textBoxY = lastY;
        textBoxX  = 13;
        textBoxWidth = 136;

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // Designation at size 10 in the regular face, starting at the name's bottom.
            int titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {

                int designationWidth = measureTextWidth(cardData.designation, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, textBoxWidth);

                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = 13;
                designationElement.y = textBoxY + (titleBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = titleBottom - textBoxY;
                elementMap.put("Designation_Page1", designationElement);
            }
        }

        textBoxX = 183;
        textBoxWidth = 136;
        // Each measurement uses the same size, font and last argument as the matching addText call
        // below. The first three also add spacing * 3, the 9 unit gap left after each drawn row,
        // so the sum tracks the column's drawn height. The address, always drawn last, adds no
        // gap; without an address, the last row's gap is still counted.
        int blockHeight = 0;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, 2) + (spacing * 3);
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, cardData.website, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, 2) + (spacing * 3);
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, 2) + (spacing * 3);
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            blockHeight += measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, 3);
        }

        // Example: phone 12, email 12 and an address of 24 give blockHeight 21 + 21 + 24 = 66, so
        // the column starts at 104 - 33 = 71.
        textBoxY = 104 - blockHeight / 2;

        logoRadius =10;
        textBoxWidth = 136;
        textBoxX  = 183;

        // The chain draws the divider at most once, for whichever contact field it finds first,
        // and all four branches draw the same line. For the example above, it runs at x 153 from
        // 65 to 143, six units beyond each end of the column.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            addLine(153, 153, textBoxY - (spacing * 2), textBoxY + blockHeight + (spacing * 2), Color.BLACK, Paint.Style.STROKE, 1f);
        } else if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            addLine(153, 153, textBoxY - (spacing * 2), textBoxY + blockHeight + (spacing * 2), Color.BLACK, Paint.Style.STROKE, 1f);
        } else if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            addLine(153, 153, textBoxY - (spacing * 2), textBoxY + blockHeight + (spacing * 2), Color.BLACK, Paint.Style.STROKE, 1f);
        } else if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            addLine(153, 153, textBoxY - (spacing * 2), textBoxY + blockHeight + (spacing * 2), Color.BLACK, Paint.Style.STROKE, 1f);
        }

        textBoxWidth = 136;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, 2);

            // Passing cy = textBoxY + height / 2 - 6 with size 12 offsets the + size / 2 applied
            // in addIconEntry. The circle lands at textBoxY + height / 2, the vertical middle of
            // the text, and its x is 176 - 6 = 170.
            addIconEntry(176, textBoxY + phoneHeight / 2 - (spacing * 2), 12, R.drawable.new_phone, "Contact_icon_page1", cardData.contactNumberLink, elementMap);

            int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {

                int phoneWidth = measureTextWidth(cardData.contactNumber, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular,  textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = 183;
                phoneElement.y = textBoxY + (phoneBottom - textBoxY);
                phoneElement.width = phoneWidth;
                phoneElement.height = phoneBottom - textBoxY;
                elementMap.put("Contact_Page1", phoneElement);
            }
            // The next row starts 9 below this one, the same gap counted into blockHeight.
            textBoxY = phoneBottom + spacing * 3;
        }

        textBoxX     = 183;
        textBoxWidth   = 136;

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            lastY = textBoxY;
            int height1 = measureTextHeight(textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, 2);
            addIconEntry(176, textBoxY + height1 / 2 - (spacing * 2), 12, R.drawable.new_email, "Email_Icon_page1", cardData.emailLink, elementMap);

            int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {

                int emailWidth = measureTextWidth(cardData.email, palette[4], Paint.Align.LEFT, textBase - 2, fontRegular, textBoxWidth);

                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = 183;
                emailElement.y = textBoxY + (emailBottom - textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = emailBottom - textBoxY;
                elementMap.put("Email_page1", emailElement);
            }
            textBoxY = emailBottom + spacing * 3;
        }

        // Website is drawn third although it was measured second; the order does not change the
        // sum.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

            int webHeight = measureTextHeight(textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textBase - 2, fontRegular, 2);
            addIconEntry(176, textBoxY + webHeight / 2 - (spacing * 2), 12, R.drawable.new_website, "WebsiteIcon_page1", cardData.websiteLink, elementMap);

            int webBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {

                int websiteWidth = measureTextWidth(cardData.website, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, textBoxWidth);

                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 183;
                websiteElement.y = textBoxY + (webBottom - textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = webBottom - textBoxY;
                elementMap.put("Website_page1", websiteElement);
            }
            textBoxY = (webBottom) + spacing * 3;
        }

        textBoxX = 183;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

            // Measured with 3 as the last argument, as in the blockHeight sum and the addText call
            // below.
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, 3);
            addIconEntry(176, textBoxY + addressHeight / 2 - (spacing * 2), 12, R.drawable.new_location, "Address_icon_page1", cardData.addressLink, elementMap);

            int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, 3);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, palette[5], Paint.Align.LEFT, textBase - 2, fontRegular, textBoxWidth);

                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = 183;
                addressElement.y = textBoxY + (addressBottom - textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = addressBottom - textBoxY;
                elementMap.put("Address_page1", addressElement);
            }
        }

        // Same rule as the default layout: advances only if nothing above, such as an icon wrap in
        // addIconEntry, already moved activePage.
        if (currentPage == activePage)
            ++activePage;

        // Logo bounds are 68 by 68, centered on (170, 72), from (136, 38) to (204, 106).
        logoRadius = 34;
        Bitmap bitmap = cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(170 - logoRadius, 72 - logoRadius, 170 + logoRadius, 72 + logoRadius);
        addBitmap(drawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 170 - logoRadius;
            logoElement.y = 72 + logoRadius;
            logoElement.width = logoElement.height = logoRadius * 2;
            elementMap.put("Profile_logo_page2", logoElement);
        }

        textBoxX     = 68;
        // Company text starts 6 below the logo's bottom: 34 + 72 + 6 = 112.
        textBoxY  = logoRadius + 72 + spacing * 2;
        textBoxWidth    = 204;
        // Defaults to 112, so the tagline keeps that start when there is no company name.
        int companyBottom = textBoxY;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[4], Paint.Align.CENTER, textBase + 8, fontBold, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {

                int companyWidth = measureTextWidth(cardData.companyName, palette[4], Paint.Align.CENTER, textBase + 8, fontBold, textBoxWidth);

                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 170 - (companyWidth / 2);
                // This is textBoxY plus the text height, so it equals companyBottom.
                companyElement.y = (logoRadius + 72) + (spacing * 2) + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                elementMap.put("CompanyName_page2", companyElement);
            }
        }

        textBoxY = companyBottom;

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // Tagline is uppercased at size 10 and centered in the same 68 to 272 span under the
            // company name.
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, textBase - 2, fontRegular, 2);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {

                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, textBase - 2, fontRegular, textBoxWidth);

                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                // 170 is the middle of that span, so subtracting half the width centers the hit
                // box on the text.
                taglineElement.x = 170 - (taglineWidth / 2);
                taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                elementMap.put("TagLine_page2", taglineElement);
            }
        }

        // The export label is Horizontal here too, the same as in the default design.
        export("Horizontal", elementMap);

        drawTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), drawTime, "", "Template________Details");

    }

    /**
     * Draws one contact icon at (cx, cy). When text, which holds the link, is non-empty, it stores
     * a size-based hit box under key. Style 0 draws a filled palette[4] circle with the glyph on
     * it in palette[1], and may move the icon to the next page. The default branch draws only the
     * glyph, in palette[2], and records a box twice size wide centered on (cx, cy). In both
     * branches the element's y is the box's bottom edge.
     */
    public final void addIconEntry(int cx, int cy, int size, int drawableId, String key, String text, LinkedHashMap<String, CardElement> elementMap) {

        switch (style) {

            case 0: {

                // paddedBottom is the icon's bottom plus a quarter of its size: size 12 gives cy + 15. With
                // margin 1 an icon wraps to a new page, restarting at y margin, once cy reaches
                // 324.
                int paddedBottom = cy + ((size) + (size / 4));

                // On a wrap, cy and activePage both change before drawing, so the icon and its hit
                // box both use the new page and top.
                if (paddedBottom >= (340 - margin)) {
                    cy = margin;
                    activePage++;
                }

                // size * 50 / 100 and size * 60 / 100 use integer math: size 12 gives 6 and 7 (7.2
                // truncated). The circle and glyph share the point (cx - 6, cy + 6).
                addCircle(cx - (size * 50 / 100), cy + size / 2, size * 60 / 100, palette[4], Paint.Style.FILL, 0);
                addDrawable(cx - (size * 50 / 100), cy + size / 2, size * 50 / 100, drawableId, palette[1], Paint.Style.STROKE);

                if (text != null && !text.equalsIgnoreCase("")) {

                    CardElement iconElement = new CardElement();
                    iconElement.link = text;
                    iconElement.page = activePage;
                    // Box runs from cx - size to cx and from cy to cy + size; for size 12 at cx
                    // 176, that is x 164 to 176.
                    iconElement.x = (cx - size);
                    iconElement.y = cy + size;
                    iconElement.width = size;
                    iconElement.height = size;
                    elementMap.put(key, iconElement);
                }

                break;
            }
            default: {
                addDrawable(cx, cy, size, drawableId, palette[2], Paint.Style.STROKE);

                // The default box is twice size and centered on (cx, cy): size 6 gives a 12 by 12
                // box starting at x cx - 6, with bottom cy + 6.
                int boxSize = size * 2;
                if (text != null && !text.equalsIgnoreCase("")) {

                    CardElement iconElement = new CardElement();
                    iconElement.link = text;
                    iconElement.page = activePage;
                    iconElement.x = cx - (boxSize / 2);
                    iconElement.y = cy + (boxSize / 2);
                    iconElement.width = boxSize;
                    iconElement.height = boxSize;
                    elementMap.put(key, iconElement);
                }
                break;
            }
        }
    }

}
