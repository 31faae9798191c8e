package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import app.card.template.TemplateHelpers;
import util.RenderRequest;
import model.CardData;
import app.render.CardRenderer;

/**
 * Renders one badge card of fixed size 208 x 340; the variant picks the palette, the header
 * offsets and which typeface is bold.
 */
public final class BadgeTemplate extends CardRenderer {
    /**
     * Fixed per instance, so each instance always draws with the same palette; any value outside 0
     * to 6 uses the default branch.
     */
    public final int variant;

    public Typeface primaryFont;
    public Typeface bodyFont;
    /**
     * Each entry is a colour int from Color.parseColor rather than a size, and drawHexagonOutline
     * strokes with entry 0.
     */
    public int[] fontSizes;
    public int borderWidth;
    public CardData cardData;
    public float cardBottom;
    public float cardWidth;

    /**
     * Every branch calls init with the same 208 x 340 size, sets the fields, then calls drawCard
     * and returns the bitmap that init produced.
     */
    public final Bitmap createBadgeBitmap(Context ctx, Activity act,
                                          boolean shouldFormat, boolean isEdge, RenderRequest request) {
        switch (variant) {
            case 0: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                // request.data must be a CardData, or this cast throws ClassCastException; a null
                // request throws NullPointerException here, after init has already run.
                cardData = (CardData) request.data;
                shadowRadius = 5;
                imageWidth = 20;
                headerY = 5;
                statusY = 5;
                numberY = 20;
                expiryY = 0;
                // These match the 208 x 340 passed to init, so cardBottom equals the height and
                // cardWidth equals the width.
                cardBottom = 340.0f;
                cardWidth = 208.0f;
                borderWidth = 12;
                // Typeface.createFromAsset throws a RuntimeException if the asset path is missing,
                // so every variant depends on this file being bundled.
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                // "#90000000" is an 8-digit ARGB colour: alpha 0x90 is 144 of 255, roughly 56%
                // opaque black. Color.parseColor throws IllegalArgumentException on a malformed
                // string.
                fontSizes = new int[]{
                        Color.parseColor("#f1952e"),
                        Color.parseColor("#262626"),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#e7e7e7"),
                        Color.parseColor("#f57921"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#90000000"),
                        Color.parseColor("#242424"),
                        Color.parseColor("#8f9295")
                };
                drawCard(ctx);
                return bm;
            }
            case 1: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                shadowRadius = 5;
                imageWidth = 20;
                headerY = 5;
                statusY = 5;
                numberY = 20;
                expiryY = 0;
                cardBottom = 340.0f;
                cardWidth = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                fontSizes = new int[]{
                        Color.parseColor("#21bec7"),
                        Color.parseColor("#dcdddf"),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#19969c"),
                        Color.parseColor("#f57921"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#90000000"),
                        Color.parseColor("#242424"),
                        Color.parseColor("#6b6b6d")
                };
                drawCard(ctx);
                return bm;
            }
            case 2: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                shadowRadius = 5;
                imageWidth = 20;
                // Only variant 2 uses 1 instead of 5 for headerY and statusY.
                headerY = 1;
                statusY = 1;
                numberY = 20;
                expiryY = 0;
                cardBottom = 340.0f;
                cardWidth = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                fontSizes = new int[]{
                        Color.parseColor("#3a525f"),
                        Color.parseColor("#445e6d"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#526d7e"),
                        Color.parseColor("#048490"),
                        Color.parseColor("#30adb9"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#242424"),
                        Color.parseColor("#a8b5bd")
                };
                drawCard(ctx);
                return bm;
            }
            case 3: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                shadowRadius = 5;
                imageWidth = 20;
                headerY = 5;
                statusY = 5;
                numberY = 20;
                expiryY = 0;
                cardBottom = 340.0f;
                cardWidth = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                fontSizes = new int[]{
                        Color.parseColor("#eaeaea"),
                        Color.parseColor("#d82a45"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#526d7e"),
                        Color.parseColor("#048490"),
                        Color.parseColor("#30adb9"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#242424"),
                        Color.parseColor("#a8b5bd")
                };
                drawCard(ctx);
                return bm;
            }
            case 4: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                shadowRadius = 5;
                imageWidth = 20;
                headerY = 5;
                statusY = 5;
                numberY = 20;
                expiryY = 0;
                cardBottom = 340.0f;
                cardWidth = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                // This palette has three entries, so for variant 4 only indices 0 to 2 exist.
                fontSizes = new int[]{
                        Color.parseColor("#d9a30e"),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#000000"),
                };
                drawCard(ctx);
                return bm;
            }
            case 5: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                shadowRadius = 5;
                imageWidth = 20;
                headerY = 5;
                statusY = 5;
                numberY = 20;
                expiryY = 0;
                cardBottom = 340.0f;
                cardWidth = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                fontSizes = new int[]{
                        Color.parseColor("#ff0012"),
                        Color.parseColor("#d82a45"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#526d7e"),
                        Color.parseColor("#048490"),
                        Color.parseColor("#30adb9"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#242424"),
                        Color.parseColor("#a8b5bd")
                };
                drawCard(ctx);
                return bm;
            }
            case 6: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                shadowRadius = 5;
                imageWidth = 20;
                headerY = 5;
                statusY = 5;
                numberY = 20;
                expiryY = 0;
                cardBottom = 340.0f;
                cardWidth = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                // Here the roles are swapped: primaryFont is the regular face and bodyFont is the
                // bold one, unlike every other variant.
                primaryFont = regular;
                bodyFont = Typeface.create(regular, Typeface.BOLD);
                // Ten entries here, one more than the nine-entry palettes.
                fontSizes = new int[]{
                        Color.parseColor("#252b2b"),   // 0
                        Color.parseColor("#a12327"),   // 1
                        Color.parseColor("#ffffff"),   // 2
                        Color.parseColor("#d33b4a"),   // 3
                        Color.parseColor("#b8672e"),   // 4
                        Color.parseColor("#e69b40"),   // 5
                        Color.parseColor("#439a4b"),   // 6
                        Color.parseColor("#8acc5e"),   // 7
                        Color.parseColor("#0a6e9f"),   // 8
                        Color.parseColor("#2eaadd")    // 9
                };
                drawCard(ctx);
                return bm;
            }
            // Also reached for negative or unknown variant values.
            default: {
                Bitmap bm = init(ctx, shouldFormat, isEdge, 208, 340);
                cardData = (CardData) request.data;
                shadowRadius = 5;
                imageWidth = 20;
                headerY = 5;
                statusY = 5;
                numberY = 20;
                expiryY = 0;
                cardBottom = 340.0f;
                cardWidth = 208.0f;
                borderWidth = 12;
                Typeface regular = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
                bodyFont = regular;
                primaryFont = Typeface.create(regular, Typeface.BOLD);
                fontSizes = new int[]{
                        Color.parseColor("#818588"),
                        Color.parseColor("#313741"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#526d7e"),
                        Color.parseColor("#048490"),
                        Color.parseColor("#30adb9"),
                        Color.parseColor("#424242"),
                        Color.parseColor("#fcfcfc"),
                        Color.parseColor("#818588")
                };
                drawCard(ctx);
                return bm;
            }
        }
    }

    // Pointy-top hexagon of the given radius, centred horizontally at x = 104 in the 208x340 layout.
    public final void drawHexagonOutline(float r, float cy, int strokeWidth) {
        // sqrt3half_r is the horizontal distance from the centre to the side edges. For r = 40:
        // halfR = 20 and sqrt3half_r ≈ 34.64, so the sides sit at x ≈ 69.36 and 138.64, with y
        // from cy - 20 to cy + 20.
        float halfR = r / 2.0f;
        float sqrt3half_r = (float) (Math.sqrt(3.0) * halfR);

        Path path = PathHelper.create();
        // 104 is half of the 208 layout width, which keeps the shape centred. The top and bottom
        // vertices are r above and below cy, giving a total height of 2r.
        path.moveTo(104.0f, cy + r);                                // bottom vertex
        float leftX = 104.0f - sqrt3half_r;
        float lowerY = cy + halfR;
        path.lineTo(leftX, lowerY);                                 // left-bottom
        float upperY = cy - halfR;
        path.lineTo(leftX, upperY);                                 // left-top
        path.lineTo(104.0f, cy - r);                                // top vertex
        float rightX = 104.0f + sqrt3half_r;
        // The right side is added through PathHelper.curveTo using the two right-hand corners, not
        // with lineTo like the left side.
        PathHelper.curveTo(path, rightX, upperY, rightX, lowerY);

        // The stroke colour is fontSizes[0], so the outline follows the palette chosen by the
        // variant in createBadgeBitmap. That method must have run first, or fontSizes is still
        // null.
        addPath(path, fontSizes[0], Paint.Style.STROKE, strokeWidth, null, null, null);
    }

}
