/*
 * Renders one family of business-card templates in four variants, chosen by the constructor's
 * variant number, using the canvas, paint, path and layout fields of CardRenderer. createTemplate
 * calls init for the canvas size and takes the bitmap it returns. It then stores the card data,
 * spacing, text metrics, palette and typeface in fields and runs drawContent, which queues text,
 * icons, photos and link rectangles and hands the links to export under a layout name. drawPage
 * separately paints the background art for side 1 or side 2 straight onto the shared canvas. Link
 * rectangles are collected in an insertion-ordered LinkedHashMap keyed by element name, each
 * stored with y at its bottom edge and tagged with activePage. drawContent conditionally
 * increments activePage before the logo, so the logo and later elements can land on the next page.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;

public final class CardTemplate5 extends CardRenderer {
    /**
     * Palette for the active variant, filled by createTemplate. Its length differs by variant (17,
     * 6, 5 or 4 entries) and drawing code indexes it directly, so any index used must exist in the
     * chosen variant's array or an ArrayIndexOutOfBoundsException follows.
     */
    public int[] colors;
    /**
     * Holds the variant's font. Layout code casts it to Typeface at each use, so it must hold a
     * Typeface before any branch that draws text runs.
     */
    public Object typeface;
    /**
     * Card content taken from the RenderRequest. drawContent and buildHorizontalLayout read every
     * label and link from it, so createTemplate sets it before calling drawContent.
     */
    public CardData cardData;
    /**
     * Fixed at construction. createTemplate, drawPage and drawContent each switch on it: 0, 1 and
     * 2 pick their own branch, and any other value falls to default.
     */
    public final int variant;
    /**
     * Base text size, adjusted per element. In variant 0 it is 10, so the name and company draw at
     * 14. In variant 1 it is 12, so the name draws at 15, contact rows at 9, and the designation
     * and tag line at 8.
     */
    public int textSizeOffset;
    /**
     * Milliseconds from startTime to the end of the last timed section, passed to
     * TemplateHelpers.logElapsed.
     */
    public long elapsedTime;
    /**
     * Start of the current timed section. drawPage and drawContent both overwrite it, so each
     * timed section sets it again before measuring.
     */
    public long startTime;

    public CardTemplate5(int variant) {
        this.variant = variant;
    }

    /**
     * Every branch keeps the same order: init comes first, and its returned bitmap is the method's
     * result. Then come the data, spacing, text-box fields, size offset, palette and typeface, and
     * only then drawContent, because the layout reads all of those fields. isLandscape and
     * isPreview go only to init; the card content comes from req.data.
     */
    public final Bitmap createTemplate(Context context, Activity activity, boolean isLandscape, boolean isPreview, RenderRequest req) {
        switch (variant) {
            case 0: {
                // Width 340 and height 208, the same extent drawPage fills for this variant.
                Bitmap bmp = init(context, isLandscape, isPreview, 340, 208);
                cardData = req.data;
                // spacing scales most offsets in the layout. With 3, icon boxes are spacing × 9 =
                // 27 px and the logo half-size is spacing × 11 = 33.
                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                textSizeOffset = 10;
                // Index roles in buildHorizontalLayout: 3 is the text and icon tint; 4–6, 7–9,
                // 10–12 and 13–15 are the band, fold and tip of the address, email, phone and
                // website boxes; 16 is the name. drawPage also uses 0 to 4, 10 and 13.
                colors = new int[]{Color.parseColor("#6a1928"), Color.parseColor("#2a2b48"), Color.parseColor("#a8a8aa"),
                        Color.parseColor("#eceaed"), Color.parseColor("#833342"), Color.parseColor("#9b4a59"),
                        Color.parseColor("#5e212e"), Color.parseColor("#4e3245"), Color.parseColor("#68495f"),
                        Color.parseColor("#371d2f"), Color.parseColor("#2a2b46"), Color.parseColor("#424361"),
                        Color.parseColor("#272c3f"), Color.parseColor("#e14145"), Color.parseColor("#e45959"),
                        Color.parseColor("#a11f28"), Color.parseColor("#d65675")};
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                // Replaces the regular face with its bold style, so all variant 0 text uses the
                // bold face.
                typeface = Typeface.create((Typeface) typeface, Typeface.BOLD);
                drawContent(context);
                return bmp;
            }
            case 1: {
                Bitmap bmp = init(context, isLandscape, isPreview, 340, 208);
                cardData = req.data;
                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                textSizeOffset = 12;
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                typeface = Typeface.create((Typeface) typeface, Typeface.BOLD);
                // Two entries carry an alpha byte in #AARRGGBB form, so colors[1] and colors[2]
                // are translucent and blend with whatever lies beneath them in the variant 1
                // artwork.
                colors = new int[]{Color.parseColor("#b00100"), Color.parseColor("#4D610101"),
                        Color.parseColor("#80540000"), Color.parseColor("#760100"), Color.parseColor("#313131"),
                        Color.parseColor("#f3f3f3")};
                drawContent(context);
                return bmp;
            }
            case 2: {
                // Width and height are swapped to 208 by 340, and drawPage's variant 2 branch
                // fills that same extent.
                Bitmap bmp = init(context, isLandscape, isPreview, 208, 340);
                cardData = req.data;
                // spacing 5 gives drawPage a corner radius of spacing × 5 = 25.
                spacing = 5;
                left = 20;
                margin = 20;
                textBoxY = 20;
                textBoxX = 20;
                textBoxWidth = 0;
                textSizeOffset = 12;
                // Unlike variants 0 and 1, this face is left at its regular weight.
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                colors = new int[]{Color.parseColor("#ed877d"), Color.parseColor("#302d2e"), Color.parseColor("#d7d7d7"),
                        Color.parseColor("#FFFFFF"), Color.parseColor("#888888")};
                drawContent(context);
                return bmp;
            }
            default: {
                Bitmap bmp = init(context, isLandscape, isPreview, 340, 208);
                cardData = req.data;

                // With spacing 3, drawPage's default branch rounds the corners by 15.
                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                typeface = "#f4d95e";
                textSizeOffset = 12;
                colors = new int[]{Color.parseColor("#ff425f"), Color.parseColor("#2a2e31"), Color.parseColor("#FFFFFF"),
                        Color.parseColor("#888888")};
                drawContent(context);
                return bmp;
            }
        }
    }

    /**
     * Paints the background art for one side straight onto the canvas with the shared paint and
     * path. Sides 1 and 2 get artwork in variants 0 and 1. Any other side gets only the base fill
     * in variant 0 and nothing in variant 1. Variant 2 and the default branch ignore side and draw
     * one white rounded rectangle.
     */
    @Override
    public final void drawPage(int side) {
        switch (variant) {
            case 0: {
                startTime = System.currentTimeMillis();
                // Fill style is set first because the base rectangle is drawn with it; the side 1
                // block switches to FILL_AND_STROKE later.
                paint.setStyle(Paint.Style.FILL);

                //Card Background
                paint.setColor(colors[0]);
                // Base fill for every side in this variant, including side values other than 1 and
                // 2.
                canvas.drawRect(0, 0, 340, 208, paint);

                if (side == 1) {
                    paint.setColor(colors[3]);
                    // Side 1 covers the base fill completely with colors[3], so colors[0] shows
                    // only on other sides.
                    canvas.drawRect(0, 0, 340, 208, paint);
                    // FILL_AND_STROKE with width spacing × 4 = 12 grows the filled shape by half
                    // that width, 6 px, past each stroked edge.
                    paint.setStrokeWidth(spacing * 4);
                    paint.setColor(colors[2]);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);

                    // The path field is shared by every draw, so it is cleared before each new
                    // shape; without reset the new lines would be appended to the previous
                    // contour.
                    path.reset();
                    path.moveTo(0, 0);
                    path.lineTo(17, 0);
                    // The tip sits at x 122.4 and y 104, half of the 208 height, so the wedge
                    // along the left edge is symmetric top to bottom.
                    path.lineTo(122.4f, 104);
                    path.lineTo(17, 208);
                    path.lineTo(0, 208);
                    path.close();
                    canvas.drawPath(path, paint);

                    // outline of the same shape
                    paint.setColor(colors[1]);
                    paint.setStrokeWidth(spacing / 4f);
                    canvas.drawPath(path, paint);
                }

                if (side == 2) {
                    // three colored bars across the bottom
                    paint.setStrokeWidth(spacing / 2f);
                    paint.setColor(colors[13]);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    path.reset();
                    // Each bar is 113 wide and 10.4 tall, from y 166.4 to 176.8, and together they
                    // run from x 0 to 339. The paths are left open, and filling closes each
                    // contour implicitly.
                    path.moveTo(0, 166.4f);
                    path.lineTo(113, 166.4f);
                    path.lineTo(113, 176.8f);
                    path.lineTo(0, 176.8f);
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[10]);
                    path.reset();
                    path.moveTo(113, 166.4f);
                    path.lineTo(226, 166.4f);
                    path.lineTo(226, 176.8f);
                    path.lineTo(113, 176.8f);
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[4]);
                    path.reset();
                    path.moveTo(226, 166.4f);
                    path.lineTo(339, 166.4f);
                    path.lineTo(339, 176.8f);
                    path.lineTo(226, 176.8f);
                    canvas.drawPath(path, paint);
                }

                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template_Background_time -- ");
                break;
            }
            case 1: {
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);

                if (side == 1) {
                    // Side 1 starts from plain white; a round rect with both radii 0 draws square
                    // corners.
                    paint.setColor(Color.WHITE);
                    canvas.drawRoundRect(0, 0, 340, 208, 0, 0, paint);

                    // reset clears every paint setting, including the FILL style set at the top of
                    // the branch, so anti-aliasing, color, style and stroke width are set again
                    // right after.
                    paint.reset();
                    paint.setAntiAlias(true);

                    paint.setColor(colors[0]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(1);

                    // The main colors[0] block covers the right part of the card, from x 204 along
                    // the top to x 187 along the bottom, and its left edge bends out to the point
                    // (146.2, 135.2).
                    path.reset();
                    path.moveTo(204, 0);
                    path.lineTo(340, 0);
                    path.lineTo(340, 208);
                    path.lineTo((170 + 17), 208);
                    path.lineTo(146.2f, 135.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[1]);
                    // The remaining paths are open triangles. A fill closes them implicitly, so
                    // each needs only three points.
                    path.reset();
                    path.moveTo(204, 0);
                    path.lineTo((204 + 13.6f), (104 + 41.6f));
                    path.lineTo(238, 0);
                    canvas.drawPath(path, paint);

                    // Later pieces paint over earlier ones where they overlap, so the order of
                    // these color blocks decides how the pattern looks.
                    paint.setColor(colors[2]);
                    path.reset();
                    path.moveTo(204, 0);
                    path.lineTo((204 + 85), (104));
                    path.lineTo((204 + 78.2f), (0));
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo((204 + 85), (104));
                    path.lineTo((204 + 170), (208 - 52));
                    path.lineTo((204 + 102), (208 - 22.88f));
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[1]);
                    path.reset();
                    path.moveTo(204 + 85, 0);
                    path.lineTo(340, 0);
                    path.lineTo(340, 208 - 93.6f);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo((204 + 170), (208 - 52));
                    path.lineTo((204 + 170), 208);
                    path.lineTo((204 + 47.6f), 208);
                    canvas.drawPath(path, paint);
                    path.reset();
                    // y 208 + 20.8 = 228.8 lies below the canvas, so this triangle is clipped at
                    // the bottom edge.
                    path.moveTo((204 + 34), (208 + 20.8f));
                    path.lineTo((204 + 85), (104));
                    path.lineTo((204 + 13.6f), (104 + 41.6f));
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(204 + 102, (208 - 22.88f));
                    path.lineTo(340, 208);
                    path.lineTo(204 + 47.6f, 208);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(146.2f, 135.2f);
                    // 163.2 − spacing is 160.2 with spacing 3, so this point moves with spacing
                    // while the others are fixed.
                    path.lineTo(163.2f - spacing, 104);
                    path.lineTo(187, 208);
                    canvas.drawPath(path, paint);
                    paint.setColor(colors[2]);
                    path.reset();
                    path.moveTo(187, 208);
                    path.lineTo(204 + 47.6f, 208);
                    path.lineTo(204 + 13.6f, 208 - 62.4f);
                    canvas.drawPath(path, paint);

                    // Resetting at the end drops this side's color and style and keeps
                    // anti-aliasing, so later drawing with the shared paint starts from defaults.
                    paint.reset();
                    paint.setAntiAlias(true);
                }

                if (side == 2) {
                    // reset discards the FILL style set at the top of the branch, so color, style
                    // and stroke width are applied again below.
                    paint.reset();
                    paint.setAntiAlias(true);

                    paint.setColor(colors[0]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(1);

                    //Card Background
                    canvas.drawRect(0, 0, 340, 208, paint);

                    paint.setColor(colors[1]);
                    path.reset();
                    path.moveTo(85, 0);
                    path.lineTo(61.2f, 104);
                    // 208 − 141.44 = 66.56 on the left edge; the next point works out to (37.4,
                    // 41.6).
                    path.lineTo(0, (208 - 141.44f));
                    path.lineTo((170 - 132.6f), (208 - 166.4f));
                    canvas.drawPath(path, paint);
                    paint.setColor(colors[2]);
                    path.reset();
                    path.moveTo(61.2f, 104);
                    path.lineTo(0, (208 - 141.44f));
                    path.lineTo((170 - 132.6f), (208 - 166.4f));
                    canvas.drawPath(path, paint);

                    path.reset();
                    path.moveTo(61.2f, 104);
                    path.lineTo(125.8f, 208);
                    path.lineTo(57.8f, 208);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(85, 0);
                    path.lineTo(139.4f, 0);
                    path.lineTo(112.2f, 56.16f);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(112.2f, 56.16f);
                    path.lineTo(102, 170.56f);
                    path.lineTo(122.4f, 120.64f);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(163.2f, 62.4f);
                    path.lineTo(122.4f, 120.64f);
                    path.lineTo(125.8f, 208);
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[1]);
                    path.reset();
                    path.moveTo(0, (208 - 141.44f));
                    path.lineTo(0, 208);
                    path.lineTo(57.8f, 208);
                    canvas.drawPath(path, paint);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(112.2f, 56.16f);
                    path.lineTo(61.2f, 104);
                    path.lineTo(102, 170.56f);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(139.4f, 0);
                    path.lineTo(112.2f, 56.16f);
                    path.lineTo(163.2f, 62.4f);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(163.2f, 62.4f);
                    path.lineTo(204, 208);
                    path.lineTo(142.8f, 135.2f);
                    canvas.drawPath(path, paint);

                    // right part, mirrored vertically from the front side
                    path.reset();
                    path.moveTo(204, 208);
                    // Each y here is the front y mirrored as 208 − y. The front point (217.6,
                    // 145.6) becomes (217.6, 62.4), and the 52 two paths below matches the front's
                    // 208 − 52 = 156.
                    path.lineTo((204 + 13.6f), (208 - 145.6f));
                    path.lineTo(238, 208);
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[2]);
                    path.reset();
                    path.moveTo(204, 208);
                    path.lineTo((204 + 85), (104));
                    path.lineTo((204 + 78.2f), 208);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo((204 + 85), (104));
                    path.lineTo((204 + 170), 52);
                    path.lineTo((204 + 102), (208 - 185.12f));
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[1]);
                    path.reset();
                    path.moveTo(204 + 85, 208);
                    path.lineTo(340, 208);
                    path.lineTo(340, 93.6f);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo((204 + 170), 52);
                    path.lineTo((204 + 170), 0);
                    path.lineTo((204 + 47.6f), 0);
                    canvas.drawPath(path, paint);
                    path.reset();
                    // 208 − 228.8 = −20.8 is above the top edge, mirroring the front point that
                    // lies below the bottom edge, so this piece is clipped at y 0.
                    path.moveTo((204 + 34), (208 - 228.8f));
                    path.lineTo((204 + 85), (104));
                    path.lineTo((204 + 13.6f), (208 - 145.6f));
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(204 + 102, (208 - 185.12f));
                    path.lineTo(340, 0);
                    path.lineTo(204 + 47.6f, 0);
                    canvas.drawPath(path, paint);
                    path.reset();
                    // (146.2, 72.8) mirrors the front's point (146.2, 135.2), since 208 − 135.2 =
                    // 72.8.
                    path.moveTo(146.2f, 72.8f);
                    path.lineTo(163.2f - spacing, 104);
                    path.lineTo(187, 0);
                    canvas.drawPath(path, paint);
                    paint.setColor(colors[2]);
                    path.reset();
                    path.moveTo(187, 0);
                    path.lineTo(204 + 47.6f, 0);
                    path.lineTo(204 + 13.6f, (208 - 145.6f));
                    canvas.drawPath(path, paint);

                    BlurMaskFilter filter;
                    // NORMAL blur with radius 119 softens the circles both inward and outward.
                    // Centered on (0, 0) and (340, 208), only a quarter of each 68-radius circle
                    // falls on the canvas, darkening those two opposite corners.
                    filter = new BlurMaskFilter(119, BlurMaskFilter.Blur.NORMAL);
                    paint.setMaskFilter(filter);
                    paint.setColor(Color.BLACK);
                    canvas.drawCircle(0, 0, 68, paint);
                    canvas.drawCircle(340, 208, 68, paint);

                    // INNER blur paints only inside the rectangle, with the blur running in from
                    // its edges; the radius 5000 is far larger than the 340 by 208 card itself.
                    filter = new BlurMaskFilter(5000, BlurMaskFilter.Blur.INNER);
                    paint.setMaskFilter(filter);
                    paint.setColor(colors[2]);
                    canvas.drawRect(0, 0, 340, 208, paint);

                    // OUTER blur leaves the circle's interior unpainted and draws only the blurred
                    // halo outside it. With radius 159.8 around (170, 104), the circle passes
                    // beyond the top and bottom edges but ends at x 10.2 and 329.8, so the halo
                    // falls on the corners and side margins.
                    filter = new BlurMaskFilter(170, BlurMaskFilter.Blur.OUTER);
                    paint.setMaskFilter(filter);
                    paint.setColor(colors[2]);
                    canvas.drawCircle(170, 104, 159.8f, paint);

                    // The mask filter stays on the paint until cleared; resetting here keeps later
                    // draws unblurred.
                    paint.reset();
                    paint.setAntiAlias(true);
                }

                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________" + CardTemplate5.class.getSimpleName());
                break;
            }
            case 2: {
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);

                //Card Background
                paint.setColor(Color.WHITE);
                // On this 208 by 340 canvas the corner radius is spacing × 5 = 25. side is not
                // consulted, so every side gets the same white card.
                canvas.drawRoundRect(0, 0, 208, 340, (spacing * 5), (spacing * 5), paint);
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________" + "Background");
                break;
            }
            default: {
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);

                //Card Background
                paint.setColor(Color.WHITE);
                // The default branch fills 340 by 208 with corner radius 15 for spacing 3, again
                // for any side.
                canvas.drawRoundRect(0, 0, 340, 208, (spacing * 5), (spacing * 5), paint);
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________" + "Background");
                break;
            }
        }
    }

    /**
     * Lays out variant 0. For each label that has a matching value, it records a link rectangle
     * keyed by element and page. Keys must stay distinct, because a repeated put replaces the
     * earlier entry while keeping its original position in the LinkedHashMap. Each rectangle is
     * stored with y at its bottom edge: y = textBoxY + (baseline - textBoxY) = baseline, and height =
     * baseline - textBoxY. A null or empty label skips the whole element; a null or empty value only
     * drops its rectangle.
     */
    private void buildHorizontalLayout(Context context) {
        startTime = System.currentTimeMillis();
        // tempRow is brought up to activePage after each section. The check before the logo
        // compares them once more to decide whether to advance the page.
        int tempRow = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // height carries over between sections. With a missing name it stays 0, so the name block
        // centers on y 104.
        int height = 0;

        // name
        textBoxWidth = 88;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            height = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colors[16], Paint.Align.CENTER, textSizeOffset + 4, (Typeface) typeface, 3);
        }
        // If activePage changed during the name section, tempRow follows it, so only changes made
        // by later sections affect the pre-logo check.
        if (tempRow != activePage) tempRow = activePage;
        // The name box spans x 3 to 91 (spacing to spacing + 88) and is centered vertically on y
        // 104: a 30 px tall name gives textBoxY 89.
        textBoxX = spacing;
        textBoxY = 104 - (height / 2);
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[16], Paint.Align.CENTER, textSizeOffset + 4, (Typeface) typeface, 3);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.fullName.toUpperCase(), colors[16], Paint.Align.CENTER, textSizeOffset + 4, (Typeface) typeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // Centers the link rectangle in the box: x = 3 + 44 − width / 2, so a 60 px wide
                // name gets x 17 and spans 17 to 77.
                nameElement.x = textBoxX + (textBoxWidth / 2) - (width / 2);
                nameElement.y = textBoxY + (baseline - textBoxY);
                nameElement.width = width;
                nameElement.height = baseline - textBoxY;
                elements.put("Name_Page1",nameElement);
            }
        }
        if (tempRow != activePage) tempRow = activePage;

        // email
        textBoxX = 156 + (spacing * 9) + ((spacing * 9) / 5);
        // With spacing 3, textBoxX is 156 + 27 + 5 = 188 (27 / 5 truncates to 5) and textBoxY is
        // 41 + 27 + 5 = 73.
        textBoxY = 41 + (spacing * 9) + ((spacing * 9) / 5);
        textBoxWidth = 149;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            height = measureTextHeight(textBoxWidth, cardData.email, colors[3], Paint.Align.LEFT, textSizeOffset, (Typeface) typeface, 2);
            // The icon box is drawn at x 188 − 54 = 134 with size 27, so its band spans y 46 to 73
            // and runs to the right edge behind the text.
            drawIconBoxDown(textBoxX - (spacing * 18), textBoxY, (spacing * 9), R.drawable.new_email, elements, "Email_Icons_Page1", colors[7], colors[8], colors[9], cardData.emailLink);
            // Moves the text up by half the box plus half the text height, then 1 more. A 12 px
            // line gives 73 − 13 − 6 − 1 = 53, centering it on the band between 46 and 73.
            textBoxY -= ((spacing * 9) / 2) + (height / 2);
            textBoxY -= 1;
            int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[3], Paint.Align.LEFT, textSizeOffset, (Typeface) typeface, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, textSizeOffset, (Typeface) typeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY + (baseline - textBoxY);
                emailElement.width = width;
                emailElement.height = baseline - textBoxY;
                elements.put("Email_Page1",emailElement);
            }
        }
        if (tempRow != activePage) tempRow = activePage;


        // address
        textBoxX = 156;
        // The address row repeats the email layout one row higher and 32 px further left: its icon
        // box sits at (102, 41) and its band spans y 14 to 41.
        textBoxY = 41;
        // This relies on textBoxWidth still being 149 from the email section, which is set even when
        // the email label is empty. 149 + 27 = 176, so address text ends at 156 + 176 = 332, close
        // to the 188 + 149 = 337 of the email row.
        textBoxWidth += (spacing * 9);
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            height = measureTextHeight(textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT, textSizeOffset, (Typeface) typeface, 2);
            drawIconBoxDown(textBoxX - (spacing * 18), textBoxY, (spacing * 9), R.drawable.new_location, elements, "Address_Icons_Page1", colors[4], colors[5], colors[6], cardData.addressLink);
            textBoxY -= ((spacing * 9) / 2) + (height / 2);
            textBoxY -= 1;
            int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT, textSizeOffset, (Typeface) typeface, 2);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT, textSizeOffset, (Typeface) typeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY + (baseline - textBoxY);
                addressElement.width = width;
                addressElement.height = baseline - textBoxY;
                elements.put("Address_Page1",addressElement);
            }
        }
        if (tempRow != activePage) tempRow = activePage;


        // mobile
        textBoxX = 156 + (spacing * 9) + ((spacing * 9) / 5);
        // Mirror of the email row measured from the bottom: 166 − 27 − 5 = 134. The icon box at
        // (134, 134) points up, with its band spanning y 134 to 161.
        textBoxY = 166 - (spacing * 9) - ((spacing * 9) / 5);
        textBoxWidth = 149;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            height = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT, textSizeOffset, (Typeface) typeface, 2);
            drawIconBoxUp(textBoxX - (spacing * 18), textBoxY, (spacing * 9), R.drawable.new_phone, elements, "Phone_Icons_Page1", colors[10], colors[11], colors[12], cardData.contactNumberLink);
            // Moves the text down to the middle of the band: with a 12 px line, 134 + 13 − 6 − 1 =
            // 140.
            textBoxY += ((spacing * 9) / 2) - (height / 2);
            textBoxY -= 1;
            int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT, textSizeOffset, (Typeface) typeface, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.contactNumber, colors[3], Paint.Align.LEFT, textSizeOffset, (Typeface) typeface, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = textBoxX;
                contactElement.y = textBoxY + (baseline - textBoxY);
                contactElement.width = width;
                contactElement.height = baseline - textBoxY;
                elements.put("Contact_Page1",contactElement);
            }
        }
        if (tempRow != activePage) tempRow = activePage;


        // Web
        textBoxX = 156;
        // The website icon box sits at (102, 166), with its band spanning y 166 to 193.
        textBoxY = 166;
        // The same reliance on textBoxWidth = 149 from the mobile section gives 176 here.
        textBoxWidth += (spacing * 9);
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            height = measureTextHeight(textBoxWidth, cardData.website, colors[3], Paint.Align.LEFT, textSizeOffset, (Typeface) typeface, 2);
            drawIconBoxUp(textBoxX - (spacing * 18), textBoxY, (spacing * 9), R.drawable.new_website, elements, "Website_Icons_Page1", colors[13], colors[14], colors[15], cardData.websiteLink);
            textBoxY += ((spacing * 9) / 2) - (height / 2);
            textBoxY -= 1;
            int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[3], Paint.Align.LEFT, textSizeOffset, (Typeface) typeface, 2);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.website, colors[3], Paint.Align.LEFT, textSizeOffset, (Typeface) typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = textBoxY + (baseline - textBoxY);
                websiteElement.width = width;
                websiteElement.height = baseline - textBoxY;
                elements.put("Website_Page1",websiteElement);
            }
        }
        // Unlike the earlier checks, this one increments. activePage moves on only if the website
        // section left it unchanged, and the logo, company and second website entries are tagged
        // with activePage as it stands after this step.
        if (tempRow == activePage) activePage++;

        // logo, centered at (170, 72)
        int logoHalfSize = spacing * 11;
        Bitmap logoBitmap;
        logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoBitmap = CardRenderer.cropOval(logoBitmap, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(170 - logoHalfSize, 72 - logoHalfSize, 170 + logoHalfSize, 72 + logoHalfSize);
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            // The link square is spacing × 22 = 66 wide, twice logoHalfSize, with y at its bottom
            // edge, 105.
            int width = spacing * 22;
            logoElement.x = 170 - logoHalfSize;
            logoElement.y = 72 + logoHalfSize;
            logoElement.width = width;
            logoElement.height = width;
            elements.put("Logo_Page2",logoElement);
        }

        //Company Name
        textBoxX = spacing * 10;
        // The company box spans x 30 to 310, 280 wide and centered on x 170, and starts 6 px below
        // the logo's bottom, at y 111.
        textBoxWidth = 340 - (spacing * 20);
        textBoxY = 72 + logoHalfSize + (spacing * 2);

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, textSizeOffset + 4, (Typeface) typeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, textSizeOffset + 4, (Typeface) typeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + (textBoxWidth / 2) - (width / 2);
                companyElement.y = textBoxY + (baseline - textBoxY);
                companyElement.width = width;
                companyElement.height = baseline - textBoxY;
                elements.put("Company_Page2",companyElement);
            }
        }

        //Website
        height = 0;

        // height was reset just before, so with no website label textBoxY becomes exactly 191 and
        // the height from the mobile section is not reused.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase(""))
            height = measureTextHeight(textBoxWidth, cardData.website, colors[4], Paint.Align.CENTER, textSizeOffset, (Typeface) typeface, 2);
        // Centers the page-2 website text on y 191, so a 12 px line starts at 185.
        textBoxY = 191 - (height / 2);

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[3], Paint.Align.CENTER, textSizeOffset, (Typeface) typeface, 2);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.website, colors[3], Paint.Align.CENTER, textSizeOffset, (Typeface) typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + (textBoxWidth / 2) - (width / 2);
                websiteElement.y = textBoxY + (baseline - textBoxY);
                websiteElement.width = width;
                websiteElement.height = baseline - textBoxY;
                elements.put("Website_Page2",websiteElement);
            }
        }

        // Links from both pages go out together in one map under the "Horizontal" layout name.
        export("Horizontal", elements);
    }

    /**
     * Draws one icon box pointing up. The shape is a diamond of half-diagonal size centered on (x,
     * y), whose lower right side continues into a band from y to y + size reaching x 340. A fold
     * shape and a tip triangle follow, each queued through addPath, then the icon at (x, y). When
     * text is non-empty it also records a size-by-size link square around the icon. For the
     * website row, x 102, y 166 and size 27 give a band from y 166 to 193.
     */
    public final void drawIconBoxUp(int x, int y, int size, int iconRes, LinkedHashMap<String, CardElement> linkLocations, String key, int bandColor, int foldColor, int tipColor, String text) {
        // A new Path is built for each shape, so no path already passed to addPath is changed
        // afterward.
        Path p = new Path();
        p.moveTo(x, y + size);
        p.lineTo(340, y + size);
        p.lineTo(340, y);
        p.lineTo(x + size, y);
        p.lineTo(x, y - size);
        p.lineTo(x - size, y);
        p.close();
        addPath(p, bandColor, Paint.Style.FILL_AND_STROKE, 0, null, null, null);

        p = new Path();
        p.moveTo(x, y + size);
        TemplateHelpers.finishShape(p, (x + (size * 2)), y + size, x + size, y);
        addPath(p, foldColor, Paint.Style.FILL_AND_STROKE, 0, null, null, null);

        p = new Path();
        // Tip triangle from the band's bottom corner at x + 2·size back to the diamond's right
        // corner (x + size, y); for size 27 its middle point sits at x + 40.5.
        p.moveTo((x + (size * 2)), y + size);
        p.lineTo(x + size + (size / 2f), y);
        p.lineTo(x + size, y);
        p.close();
        addPath(p, tipColor, Paint.Style.FILL_AND_STROKE, 0, null, null, null);

        // The icon is tinted with colors[3], so this method needs the caller's palette to have at
        // least four entries.
        addDrawable(x, y, size / 2, iconRes, colors[3], Paint.Style.STROKE);

        if (text != null && !text.equalsIgnoreCase("")) {
            CardElement linkElement = new CardElement();
            linkElement.link = text;
            linkElement.page = activePage;
            // The square is offset by size / 2, which truncates: size 27 gives 13, so it spans x −
            // 13 to x + 14 and y − 14 to y + 13, with y stored at the bottom.
            linkElement.x = (x - (size / 2));
            linkElement.y = (y + (size / 2));
            linkElement.width = size;
            linkElement.height = size;
            // A repeated key replaces the earlier entry, so each call passes its own key.
            linkLocations.put(key,linkElement);
        }
    }

    /**
     * Vertical mirror of drawIconBoxUp. The band lies from y − size to y, and the diamond's lower
     * point reaches (x, y + size). For the email row, x 134, y 73 and size 27 give a band from y
     * 46 to 73 out to x 340. The fold and tip sit on the band's top edge. The link square uses the
     * same y + size / 2 bottom as drawIconBoxUp, so it stays on the icon.
     */
    public final void drawIconBoxDown(int x, int y, int size, int iconRes, LinkedHashMap<String, CardElement> linkLocations, String key, int bandColor, int foldColor, int tipColor, String text) {
        Path p = new Path();
        p.moveTo(x, y - size);
        p.lineTo(340, y - size);
        p.lineTo(340, y);
        p.lineTo(x + size, y);
        p.lineTo(x, y + size);
        p.lineTo(x - size, y);
        p.close();
        addPath(p, bandColor, Paint.Style.FILL_AND_STROKE, 0, null, null, null);

        p = new Path();
        p.moveTo(x, y - size);
        TemplateHelpers.finishShape(p, (x + (size * 2)), y - size, x + size, y);
        addPath(p, foldColor, Paint.Style.FILL_AND_STROKE, 0, null, null, null);

        p = new Path();
        p.moveTo((x + (size * 2)), y - size);
        p.lineTo(x + size + (size / 2f), y);
        p.lineTo(x + size, y);
        p.close();
        addPath(p, tipColor, Paint.Style.FILL_AND_STROKE, 0, null, null, null);

        addDrawable(x, y, size / 2, iconRes, colors[3], Paint.Style.STROKE);
        if (text != null && !text.equalsIgnoreCase("")) {
            CardElement linkElement = new CardElement();
            linkElement.link = text;
            linkElement.page = activePage;
            linkElement.x = (x - (size / 2));
            linkElement.y = (y + (size / 2));
            linkElement.width = size;
            linkElement.height = size;
            linkLocations.put(key,linkElement);
        }
    }

    /**
     * Dispatches to the layout for the variant: 0 delegates to buildHorizontalLayout and 1 lays
     * out inline. 2 exports an empty "Vertical" map, and any other value exports an empty
     * "Horizontal" map. It reads cardData, colors, typeface, spacing and textSizeOffset, so
     * createTemplate sets those first.
     */
    public final void drawContent(Context context) {
        switch (variant) {
            case 0: {
                buildHorizontalLayout(context);
                break;
            }
            case 1: {
                startTime = System.currentTimeMillis();
                // tempRow is never re-synced in this branch, so the activePage++ before the logo runs
                // only when nothing since this point has changed row.
                int tempRow = activePage;
                LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
                int height;

                // profile
                textBoxWidth = 153;
                height = 0;

                // The colors[0] disc of radius 27 at (74, 56) and the photo bounds below share the
                // same 54 px square, from 47 to 101 across and 29 to 83 down.
                addCircle(74, 56, 27, colors[0], Paint.Style.FILL, 0);

                Bitmap profileBitmap = null;
                profileBitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
                profileBitmap = CardRenderer.cropOval(profileBitmap, 0);

                BitmapDrawable profileDrawable = null;
                profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
                profileDrawable.setBounds(47, 29, 101, 83);
                addBitmap(profileDrawable);

                // The profile link reuses the photo's bounds, with y 83 as the bottom edge.
                if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement profileElement = new CardElement();
                    profileElement.link = cardData.profilePhotoPathLink;
                    profileElement.page = activePage;
                    profileElement.x = 47;
                    profileElement.y = 83;
                    profileElement.width = 54;
                    profileElement.height = 54;
                    elements.put("Profile",profileElement);
                }

                //Name

                textBoxX = 17;
                textBoxWidth = 115;
                // The name starts 15 px (spacing × 5) below the photo's bottom, at y 98, in a box
                // from x 17 to 132.
                textBoxY = 83 + (spacing * 5);
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {

                    int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[4], Paint.Align.LEFT, textSizeOffset + 3, (Typeface) typeface, 2);
                    // The rule sits spacing (3 px) below the returned baseline and spans the full
                    // box width, 17 to 132, whatever the name's length.
                    addLine(textBoxX, textBoxX + textBoxWidth, baseline + spacing, baseline + spacing, colors[4], Paint.Style.STROKE, 1);

                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.fullName.toUpperCase(), colors[2], Paint.Align.LEFT, textSizeOffset + 3, (Typeface) typeface, textBoxWidth);
                        CardElement nameElement = new CardElement();
                        nameElement.link = cardData.fullNameLink;
                        nameElement.page = activePage;
                        nameElement.x = textBoxX;
                        // y is set to the baseline directly, the same value the other blocks reach
                        // through textBoxY + (baseline − textBoxY).
                        nameElement.y = baseline;
                        nameElement.width = width;
                        nameElement.height = baseline - textBoxY;
                        elements.put("Name",nameElement);
                    }

                    // Moving textBoxY to the baseline stacks the designation under the name. With no
                    // name, the designation starts from 98 + 6 = 104.
                    textBoxY = baseline;
                }

                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    // The designation starts 6 px below the previous baseline.
                    textBoxY = textBoxY + (spacing * 2);
                    int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[4], Paint.Align.LEFT, textSizeOffset - 4, (Typeface) typeface, 2);

                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.designation.toUpperCase(), colors[2], Paint.Align.LEFT, textSizeOffset - 4, (Typeface) typeface, textBoxWidth);
                        CardElement designationElement = new CardElement();
                        designationElement.link = cardData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = textBoxX;
                        designationElement.y = baseline;
                        designationElement.width = width;
                        designationElement.height = baseline - textBoxY;
                        elements.put("Designation",designationElement);
                    }

                    textBoxY = baseline;
                }

                //Website

                textBoxX = 27;
                textBoxWidth = 119;
                // height is reset so a missing website leaves no value from earlier; the strip and
                // pattern below are queued only when a website is present.
                height = 0;

                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    height = measureTextHeight(textBoxWidth, cardData.website, colors[4], Paint.Align.CENTER, textSizeOffset - 4, (Typeface) typeface, 2);
                    // Places the strip 9 px (spacing × 3) above the bottom. A height of 12 gives
                    // textBoxY 187 and a filled strip from 184 to 202, 6 px short of 208.
                    textBoxY = 208 - (spacing * 3) - height;
                    // The strip spans x 0 to 340 and pads the text by spacing above and below.
                    // Because it crosses the right-hand pattern, the shapes that follow must be
                    // queued after it to stay visible.
                    addRect(0, textBoxY - spacing, 340, textBoxY + height + spacing, colors[0], Paint.Style.FILL,2);

                    // redraw the front pattern over the strip
                    Path p1 = new Path();
                    // p1 to p10 repeat drawPage's side 1 shapes in the same order and colors, so
                    // the stacking matches that background; the open paths rely on fill closing
                    // them.
                    p1.moveTo(204, 0);
                    p1.lineTo(340, 0);
                    p1.lineTo(340, 208);
                    TemplateHelpers.finishShape(p1, (170 + 17), 208, 146.2f, 135.2f);
                    addPath(p1, colors[0], Paint.Style.FILL, 0, null, null, null);

                    Path p2 = new Path();
                    paint.setColor(colors[1]);
                    p2.moveTo(204, 0);
                    TemplateHelpers.finishShape(p2, (204 + 13.6f), (104 + 41.6f), 238, 0);
                    addPath(p2, colors[1], Paint.Style.FILL, 0, null, null, null);

                    Path p3 = new Path();
                    p3.moveTo(204, 0);
                    p3.lineTo((204 + 85), (104));
                    p3.lineTo((204 + 78.2f), (0));
                    p3.close();
                    addPath(p3, colors[2], Paint.Style.FILL, 0, null, null, null);

                    Path p4 = new Path();
                    p4.moveTo((204 + 85), (104));
                    p4.lineTo((204 + 170), (208 - 52));
                    p4.lineTo((204 + 102), (208 - 22.88f));
                    p4.close();
                    addPath(p4, colors[2], Paint.Style.FILL, 0, null, null, null);

                    Path p5 = new Path();
                    paint.setColor(colors[1]);
                    p5.moveTo(204 + 85, 0);
                    p5.lineTo(340, 0);
                    p5.lineTo(340, 208 - 93.6f);
                    addPath(p5, colors[1], Paint.Style.FILL, 0, null, null, null);

                    Path p6 = new Path();
                    p6.moveTo((204 + 170), (208 - 52));
                    p6.lineTo((204 + 170), 208);
                    p6.lineTo((204 + 47.6f), 208);
                    addPath(p6, colors[1], Paint.Style.FILL, 0, null, null, null);

                    Path p7 = new Path();
                    p7.moveTo((204 + 34), (208 + 20.8f));
                    p7.lineTo((204 + 85), (104));
                    p7.lineTo((204 + 13.6f), (104 + 41.6f));
                    addPath(p7, colors[1], Paint.Style.FILL, 0, null, null, null);

                    Path p8 = new Path();
                    p8.moveTo(204 + 102, (208 - 22.88f));
                    p8.lineTo(340, 208);
                    p8.lineTo(204 + 47.6f, 208);
                    addPath(p8, colors[1], Paint.Style.FILL, 0, null, null, null);

                    Path p9 = new Path();
                    p9.moveTo(146.2f, 135.2f);
                    p9.lineTo(163.2f - spacing, 104);
                    p9.lineTo(187, 208);
                    addPath(p9, colors[1], Paint.Style.FILL, 0, null, null, null);

                    Path p10 = new Path();
                    paint.setColor(colors[2]);
                    p10.moveTo(187, 208);
                    p10.lineTo(204 + 47.6f, 208);
                    p10.lineTo(204 + 13.6f, 208 - 62.4f);
                    addPath(p10, colors[2], Paint.Style.FILL, 0, null, null, null);

                    // The website text is queued after the pattern pieces, centered in x 27 to
                    // 146, which lies left of where the pattern begins at that height.
                    int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[5], Paint.Align.CENTER, textSizeOffset - 4, (Typeface) typeface, 2);

                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.website, colors[5], Paint.Align.CENTER, textSizeOffset - 4, (Typeface) typeface, textBoxWidth);
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = textBoxX + (textBoxWidth / 2) - (width / 2);
                        websiteElement.y = textBoxY + (baseline - textBoxY);
                        websiteElement.width = width;
                        websiteElement.height = baseline - textBoxY;
                        elements.put("website",websiteElement);
                    }

                    textBoxY = textBoxY + (baseline - textBoxY);
                }

                // Phone
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    // Each contact row gets a slanted colors[4] band, a hairline, a ringed icon
                    // and text to its right. The phone band spans y 58.24 to 87.36, 29.12 tall.
                    textBoxX = 221;
                    textBoxWidth = 102;

                    Path p = new Path();
                    p.moveTo(170, 58.24f);
                    p.lineTo(214.2f, 58.24f);
                    TemplateHelpers.finishShape(p, 204, 87.36f, 159.8f, 87.36f);
                    addPath(p, colors[4], Paint.Style.FILL, 2, null, null, null);

                    // addLine takes x1, x2, y1, y2 here, as with the name underline. So this runs
                    // from (176, 58) to (166, 87), parallel to the band's left edge from (170,
                    // 58.24) to (159.8, 87.36) and about 6 px right of it.
                    addLine(176, 166, 58, 87, colors[5], Paint.Style.STROKE, 1);

                    // Icon and ring share the center (190, 72); the ring radius is (spacing × 5) /
                    // 2 = 7 after integer division.
                    addDrawable(176 + 14, 72, spacing * 2, R.drawable.new_phone, colors[5], Paint.Style.STROKE);
                    addCircle(176 + 14, 72, (spacing * 5) / 2, colors[5], Paint.Style.STROKE, 1);

                    height = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[5], Paint.Align.LEFT, textSizeOffset - 3, (Typeface) typeface, 2);
                    // Centers the text on y 74, 2 px below the icon center; a 9 px line gives 74 −
                    // 4 = 70.
                    textBoxY = 72 + 2 - (height / 2);
                    int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[5], Paint.Align.LEFT, textSizeOffset - 3, (Typeface) typeface, 2);

                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.contactNumber, colors[5], Paint.Align.LEFT, textSizeOffset - 3, (Typeface) typeface, textBoxWidth);
                        CardElement contactElement = new CardElement();
                        contactElement.link = cardData.contactNumberLink;
                        contactElement.page = activePage;
                        contactElement.x = textBoxX;
                        contactElement.y = textBoxY + (baseline - textBoxY);
                        contactElement.width = width;
                        contactElement.height = baseline - textBoxY;
                        elements.put("Contact",contactElement);
                    }

                    // A second link entry covers the icon: an 18 px square (spacing × 6) centered
                    // on (190, 72), from x 181 to 199, with its bottom at 81.
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        CardElement contactIconElement = new CardElement();
                        contactIconElement.link = cardData.contactNumberLink;
                        contactIconElement.page = activePage;
                        int width = spacing * 6;
                        contactIconElement.x = (176 + 14) - (spacing * 3);
                        contactIconElement.y = 72 + (spacing * 3);
                        contactIconElement.width = width;
                        contactIconElement.height = width;
                        elements.put("ContactIcon",contactIconElement);
                    }
                }

                //Address
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    textBoxX = 200;
                    textBoxWidth = 122;

                    Path p = new Path();
                    // The address band is the phone band moved 17 px left and 41.6 px down. Its
                    // hairline, from (159, 99) to (149, 128), keeps the same 6 px offset from the
                    // left edge.
                    p.moveTo(153, 99.84f);
                    p.lineTo(197.2f, 99.84f);
                    TemplateHelpers.finishShape(p, 187, 128.96f, 142.8f, 128.96f);
                    addPath(p, colors[4], Paint.Style.FILL, 2, null, null, null);

                    addLine(159, 149, 99, 128, colors[5], Paint.Style.STROKE, 1);

                    // Icon center is (173, 114); the text is centered on y 116 and starts at x
                    // 200.
                    addDrawable(176 - 3, 72 + 42, spacing * 2, R.drawable.new_location, colors[5], Paint.Style.STROKE);
                    addCircle(176 - 3, 72 + 42, (spacing * 5) / 2, colors[5], Paint.Style.STROKE, 1);

                    height = measureTextHeight(textBoxWidth, cardData.address, colors[5], Paint.Align.LEFT, textSizeOffset - 3, (Typeface) typeface, 2);
                    textBoxY = 72 + 44 - (height / 2);

                    int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[5], Paint.Align.LEFT, textSizeOffset - 3, (Typeface) typeface, 2);

                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.address, colors[5], Paint.Align.LEFT, textSizeOffset - 3, (Typeface) typeface, textBoxWidth);
                        CardElement addressElement = new CardElement();
                        addressElement.link = cardData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = textBoxX;
                        addressElement.y = textBoxY + (baseline - textBoxY);
                        addressElement.width = width;
                        addressElement.height = baseline - textBoxY;
                        elements.put("Address",addressElement);
                    }

                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        CardElement addressIconElement = new CardElement();
                        addressIconElement.link = cardData.addressLink;
                        addressIconElement.page = activePage;
                        int width = spacing * 6;
                        addressIconElement.x = (176 - 3) - (spacing * 3);
                        addressIconElement.y = 72 + 42 + (spacing * 3);
                        addressIconElement.width = width;
                        addressIconElement.height = width;
                        elements.put("AddressIcon",addressIconElement);
                    }
                }

                //Email
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    textBoxX = 204;
                    textBoxWidth = 119;

                    Path p = new Path();
                    // The email band slants the other way: its left edge runs from (142.8, 141.44)
                    // down to (156.4, 170.56), and the hairline from (149, 141) to (163, 170)
                    // follows it.
                    p.moveTo(142.8f, 141.44f);
                    p.lineTo(187, 141.44f);
                    TemplateHelpers.finishShape(p, 200.6f, 170.56f, 156.4f, 170.56f);
                    addPath(p, colors[4], Paint.Style.FILL, 2, null, null, null);

                    addLine(149, 163, 141, 170, colors[5], Paint.Style.STROKE, 1);

                    // Icon center is (176, 156); the text is centered on y 153, 3 px above it.
                    addDrawable(176, 72 + 42 + 42, spacing * 2, R.drawable.new_email, colors[5], Paint.Style.STROKE);
                    addCircle(176, 72 + 42 + 42, (spacing * 5) / 2, colors[5], Paint.Style.STROKE, 1);

                    height = measureTextHeight(textBoxWidth, cardData.email, colors[5], Paint.Align.LEFT, textSizeOffset - 3, (Typeface) typeface, 2);
                    textBoxY = 153 - (height / 2);

                    int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[5], Paint.Align.LEFT, textSizeOffset - 3, (Typeface) typeface, 2);

                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.email, colors[5], Paint.Align.LEFT, textSizeOffset - 3, (Typeface) typeface, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = cardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX;
                        emailElement.y = textBoxY + (baseline - textBoxY);
                        emailElement.width = width;
                        emailElement.height = baseline - textBoxY;
                        elements.put("Email",emailElement);
                    }
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        CardElement emailIconElement = new CardElement();
                        emailIconElement.link = cardData.emailLink;
                        emailIconElement.page = activePage;
                        int width = spacing * 6;
                        emailIconElement.x = (176) - (spacing * 3);
                        emailIconElement.y = 72 + 42 + 42 + (spacing * 3);
                        emailIconElement.width = width;
                        emailIconElement.height = width;
                        elements.put("EmailIcon",emailIconElement);
                    }
                }

                // logo
                if (tempRow == activePage) activePage++;

                // The logo disc and bitmap share the 60 px square from (140, 42) to (200, 102),
                // centered on (170, 72), and the logo link reuses those bounds.
                addCircle(170, 72, 30, colors[0], Paint.Style.FILL, 0);

                Bitmap logoBitmap = null;
                logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
                logoBitmap = CardRenderer.cropOval(logoBitmap, 0);

                BitmapDrawable logoDrawable = null;
                logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                logoDrawable.setBounds(140, 72 - 30, 140 + 60, 72 + 30);
                addBitmap(logoDrawable);

                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = 140;
                    logoElement.y = 72 + 30;
                    logoElement.width = 60;
                    logoElement.height = 60;
                    elements.put("Logo",logoElement);
                }

                //Company Name
                textBoxX = 51;
                // The company box (x 51 to 289) and the tag-line box (x 68 to 272) are both
                // centered on x 170.
                textBoxY = 72 + 42;
                textBoxWidth = 238;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[5], Paint.Align.CENTER, textSizeOffset + 1, (Typeface) typeface, 2);

                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.companyName.toUpperCase(), colors[5], Paint.Align.CENTER, textSizeOffset + 1, (Typeface) typeface, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = textBoxX + (textBoxWidth / 2) - (width / 2);
                        companyElement.y = textBoxY + (baseline - textBoxY);
                        companyElement.width = width;
                        companyElement.height = baseline - textBoxY;
                        elements.put("CompanyName",companyElement);
                    }

                    // With a company name the tag line is placed from its baseline; without one,
                    // from 114.
                    textBoxY = baseline;
                }

                //Tag Line
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
                textBoxX = 68;
                textBoxWidth = 204;
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    int baseline = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[5], Paint.Align.CENTER, textSizeOffset - 4, (Typeface) typeface, 2);

                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardData.tagLine.toUpperCase(), colors[5], Paint.Align.CENTER, textSizeOffset - 4, (Typeface) typeface, textBoxWidth);
                        CardElement tagLineElement = new CardElement();
                        tagLineElement.link = cardData.tagLineLink;
                        tagLineElement.page = activePage;
                        tagLineElement.x = textBoxX + (textBoxWidth / 2) - (width / 2);
                        tagLineElement.y = textBoxY + (baseline - textBoxY);
                        tagLineElement.width = width;
                        tagLineElement.height = baseline - textBoxY;
                        elements.put("TagLine",tagLineElement);
                    }
                }

                // Export runs before the elapsed time is taken, so the logged time includes it.
                export("Horizontal", elements);
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________" + "Details");
                break;
            }
            case 2: {
                // Variant 2 records no text or links, and this branch is untimed.
                export("Vertical", new LinkedHashMap<>());
                break;
            }
            default: {
                startTime = System.currentTimeMillis();
                // Any other variant exports an empty map under "Horizontal".
                export("Horizontal", new LinkedHashMap<>());
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________" + "Details");
                break;
            }
        }
    }
}
