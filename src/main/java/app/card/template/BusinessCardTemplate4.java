/*
 * Renders a two-sided 340 × 208 business card in one of two designs, picked by the variant given
 * to the constructor. Variant 0 builds its backgrounds from triangles, hatch tiles and blurred
 * shapes, and every other value layers drawable images under curved fills. init stores the card
 * data, sets spacing, the palette and two bold fonts, then runs layoutBack, which for variant 0
 * hands off to layoutFront. The layout places text, icons and images through inherited helpers and
 * records a link box for each linked field in a keyed map passed to export. drawPage paints one
 * side per call from the palette init made, so init has to run first. The inherited canvas, paint
 * and path are shared by every drawing helper, and textBoxX, textBoxY and textBoxWidth serve as
 * position cursors for both the layouts and the corner-pattern helpers, which leave them changed.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import app.render.CardRenderer;
import model.CardData;
import model.CardElement;
import util.RenderRequest;

/**
 * Builds on CardRenderer, whose canvas, paint, path, context, spacing, textBox fields, activePage
 * and text and image helpers are used throughout. The variant fixed at construction selects every
 * switch below: 0 for the chevron design, and any other value for the image-backed design.
 */
public final class BusinessCardTemplate4 extends CardRenderer {
    /**
     * Colours indexed by role. Variant 0 fills 11 entries and the other variant only 4, so an
     * index above 3 read while the default palette is loaded would throw. Variant 0 uses 0 for the
     * card fill and corner triangles, 1 and 2 for the two halves of chevrons, 3 and 4 for the
     * translucent bands, 5 for shadows and blurs, 6 and 7 for hatch tiles, 8 for contact text, 9
     * for the title and 10 for the tag line.
     */
    public int[] mColorPalette;
    /**
     * Card content read by both layouts. init sets it from the request before the layout runs, and
     * every text field is checked for null and empty before it is drawn or measured.
     */
    public CardData mCurrentCardData;
    /**
     * Set to 10 by both init branches and passed to addText and the measure helpers. Heading rows
     * pass it plus 4, 6 or 10, and the other rows pass it unchanged.
     */
    public int mTopAlignmentCompensation;
    /**
     * Chooses the branch in init, drawPage and layoutBack. 0 is one design, and every other value
     * falls to the default branch.
     */
    public final int mVariant;
    /**
     * Bold faces made in init. lato sets the name in both layouts and the company in variant 0,
     * and roboto sets every other text row.
     */
    public Typeface roboto, lato;
    /**
     * Wall-clock start and elapsed milliseconds of the last drawPage call, passed to
     * TemplateHelpers.logElapsed.
     */
    public long mDrawBgStartTime, mDrawBgDDiff;

    /**
     * Stores only the variant. Nothing is loaded, drawn or laid out until init is called.
     */
    public BusinessCardTemplate4(int variant) {
        mVariant = variant;
    }

    /**
     * Returns the Bitmap from the inherited five-argument init for a 340 × 208 card, after setting
     * the fields the layout reads and running the layout. Both branches run the same steps in the
     * same order. They differ only in margin, textBoxY, the palette, and which font file backs
     * lato.
     */
    public final Bitmap init(Context mContext, Activity mActivity, boolean mIsTemp, boolean mIsPrice, RenderRequest renderRequest) {
        switch (mVariant) {
            case 0:
                // The inherited init runs before any field below is set. Its Bitmap is held and
                // returned once the layout has finished.
                Bitmap mBackgroundResult = init(mContext, mIsTemp, mIsPrice, 340, 208);
                // Must be stored before layoutBack, which reads it for every row and image.
                mCurrentCardData = renderRequest.data;
                // spacing = 3 is the unit for most derived sizes: shadows 6, hatch cell
                // 56 × 34, icon sizes 9 and 18, contact row steps 27 and 24.
                spacing = 3;
                // left, margin, textBoxY, textBoxX and textBoxWidth get fixed starting values
                // here. Each layout method sets textBoxX, textBoxY and textBoxWidth again before
                // it places anything.
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                mTopAlignmentCompensation = 10;

                // Eight-digit entries follow the #AARRGGBB form that Color.parseColor accepts.
                // Entries 3 and 4 therefore carry an alpha byte, so the bands painted with them
                // let the hatch underneath show through.
                mColorPalette = new int[]{Color.parseColor("#fcffff"),
                        Color.parseColor("#2f434e"),
                        Color.parseColor("#344a55"),
                        Color.parseColor("#A8b32400"),
                        Color.parseColor("#C4F8A43B"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#4d4d4d"),
                        Color.parseColor("#666666"),
                        Color.parseColor("#f3dfc1"),
                        Color.parseColor("#dadfe4"),
                        Color.parseColor("#dcc4c4")
                };
                // Both faces are read from the app's assets on every init call, so each call to
                // init loads the files again.
                roboto = Typeface.createFromAsset(mContext.getAssets(),
                        "Fonts/new/Roboto-Regular.ttf");
                lato = Typeface.createFromAsset(mContext.getAssets(),
                        "Fonts/new/Lato-Regular.ttf");

                // Make it bold
                roboto = Typeface.create(roboto, Typeface.BOLD);
                lato = Typeface.create(lato, Typeface.BOLD);
                // Runs last because it reads mCurrentCardData, the palette, both fonts and
                // spacing, all set above. For variant 0 it goes straight to layoutFront.
                layoutBack(mContext);

                return mBackgroundResult;
            // Any variant other than 0 lands here. The call order matches case 0, so the same rule
            // holds: the data, palette and fonts must be set before layoutBack.
            default:
                mBackgroundResult = init(mContext, mIsTemp, mIsPrice, 340, 208);
                mCurrentCardData = renderRequest.data;
                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                mTopAlignmentCompensation = 10;

                // Only four entries. 0 is the card fill and the cut-out shapes. 1 is used for the
                // name, phone, address, company and the drawn outlines. 2 has the same RGB digits
                // as 1 plus an alpha byte, for the translucent loop. 3 is used for the title,
                // email, tag line and website.
                mColorPalette = new int[]{Color.parseColor("#f5f5f5"),
                        Color.parseColor("#2a9cdb"),
                        Color.parseColor("#902a9cdb"),
                        Color.parseColor("#555556")
                };
                roboto = Typeface.createFromAsset(mContext.getAssets(),
                        "Fonts/new/Roboto-Regular.ttf");
                // In this branch both fields load the same Roboto file, so lato ends up as bold
                // Roboto as well.
                lato = Typeface.createFromAsset(mContext.getAssets(),
                        "Fonts/new/Roboto-Regular.ttf");

                // Make it bold
                roboto = Typeface.create(roboto, Typeface.BOLD);
                lato = Typeface.create(lato, Typeface.BOLD);
                layoutBack(mContext);
                return mBackgroundResult;
        }
    }

    /**
     * part 1 and part 2 draw the two card sides, and any other value gets only the base fill. All
     * coordinates are in the fixed 340 × 208 card space. path is shared, so every shape resets it
     * first, or earlier contours would be drawn again.
     */
    @Override
    public final void drawPage(int part) {
        switch (mVariant) {
            case 0:
                // Start time for the log call at the end of this branch. The elapsed value is kept
                // in mDrawBgDDiff.
                mDrawBgStartTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                //Background colour
                paint.setColor(mColorPalette[0]);
                // The full card is filled with palette[0], the same colour reused later for the
                // white corner triangles.
                canvas.drawRect(0, 0, 340, 208, paint);
                if (part == 1) {
                    // A stroke width of 0 in FILL_AND_STROKE draws a hairline along each
                    // triangle's edge. Edges shared with neighbouring triangles therefore get a
                    // line on top of the fill.
                    paint.setStrokeWidth(0);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    //Hatch Pattern
                    int y = 6 * spacing - spacing / 3;
                    // x, like y just above, is half of one hatch tile's width or height and also
                    // the first tile's centre. The first tile's corner therefore sits exactly at
                    // (0, 0).
                    int x = 9 * spacing + spacing / 2;
                    x = x + spacing / 4;
                    // With spacing = 3, y = 17 and x = 28, so each tile is 56 × 34. The
                    // loops place 7 columns (centres 28 to 364) by 7 rows (17 to 221), running
                    // past the 340 × 208 edge so no strip is left bare.
                    for (int i = x; i < x + 340; i = i + 2 * x) {
                        for (int m = y; m < y + 208; m = m + 2 * y) {
                            drawCheckerTile(i, m, y, x);
                        }
                    }
                    //base color
                    paint.setColor(mColorPalette[3]);
                    // The three bands split at 79.04 (38% of 208) and 193.44 (93%) and together
                    // cover the whole card. The hatch drawn before them shows only through their
                    // alpha.
                    canvas.drawRect(0, 0, 340, 79.04f, paint);
                    paint.setColor(mColorPalette[4]);//c4f8a43b
                    canvas.drawRect(0, 79.04f, 340, 193.44f, paint);
                    paint.setColor(mColorPalette[3]);
                    canvas.drawRect(0, 193.44f, 340, 208, paint);

                    // The shadow radius and x-offset are both 2 * spacing (6 at the init
                    // value), cast in black to the right of the white triangle.
                    paint.setShadowLayer(2 * spacing, 2 * spacing, 0, mColorPalette[5]);
                    paint.setColor(mColorPalette[0]);
                    path.reset();
                    // White triangle over the lower-left corner. Its long edge runs from (0, 31.2)
                    // to (176.8, 208), a 45° line, since both legs are 176.8 long. The path is
                    // left open, and the fill closes it from the last point back to the start.
                    path.moveTo(0, 208);
                    path.lineTo(176.8f, 208);
                    path.lineTo(0, 31.199997f);
                    canvas.drawPath(path, paint);
                    // A zero radius removes the shadow layer, so the staircase below is drawn
                    // without one.
                    paint.setShadowLayer(0, 0, 0, mColorPalette[5]);

                    // Half a stair cell in this corner: 6 * 3 = 18, so each cell is 36 square and
                    // rows are 12 * spacing = 36 apart.
                    int halfTile = 6 * spacing;

                    // Row centres are counted up from the bottom edge: 208 − 30 * 3, then 208 − 18
                    // * 3, then 208 − 18. The last row's cells therefore reach exactly 208.
                    y = 208 - 30 * spacing;


                    // halfTile = 18 is half a tile, and each row is one tile longer than the row
                    // above. This row has centres 18 and 54 at y = 118, the next has 18 to 90 at y
                    // = 154, and the last has 18 to 126 at y = 190.
                    for (int i = halfTile; i < 24 * spacing; i = i + 12 * spacing) {
                        drawTriangleUp(i, y, halfTile, halfTile);

                    }
                    // The row ends with only the lower-left half of one more cell. Here it runs
                    // from (72, 100) to (108, 136), so the stepped edge follows a 45° line
                    // parallel to the white triangle's long edge.
                    x = 30 * spacing;
                    paint.setColor(mColorPalette[2]);
                    path.reset();
                    path.moveTo(x - halfTile, y - halfTile);
                    path.lineTo(x - halfTile, y + halfTile);
                    path.lineTo(x + halfTile, y + halfTile);
                    path.close();
                    canvas.drawPath(path, paint);

                    y = 208 - 18 * spacing;
                    for (int i = halfTile; i < 36 * spacing; i = i + 12 * spacing) {

                        drawTriangleUp(i, y, halfTile, halfTile);
                    }


                    // End half-cell at 126 (x 108 to 144), one cell right of the previous row's
                    // end at 90, keeping the stepped edge on its diagonal.
                    x = 42 * spacing;

                    paint.setColor(mColorPalette[2]);
                    path.reset();
                    path.moveTo(x - halfTile, y - halfTile);
                    path.lineTo(x - halfTile, y + halfTile);
                    path.lineTo(x + halfTile, y + halfTile);
                    path.close();
                    canvas.drawPath(path, paint);


                    // 208 − 18 = 190, so this row's cells span y 172 to 208.
                    y = 208 - halfTile;
                    for (int i = halfTile; i < 48 * spacing; i = i + 12 * spacing) {

                        drawTriangleUp(i, y, halfTile, halfTile);
                    }

                    // End half-cell at 162, spanning x 144 to 180 and y 172 to 208.
                    x = 54 * spacing;

                    paint.setColor(mColorPalette[2]);
                    path.reset();
                    path.moveTo(x - halfTile, y - halfTile);
                    path.lineTo(x - halfTile, y + halfTile);
                    path.lineTo(x + halfTile, y + halfTile);
                    path.close();
                    canvas.drawPath(path, paint);

                    // Second white triangle, over the top-left corner: (0, 0), (334, 0) and (0,
                    // 202). It casts the same shadow as the first, and the chevron rows below are
                    // drawn on top of it.
                    paint.setShadowLayer(2 * spacing, 2 * spacing, 0, mColorPalette[5]);
                    paint.setColor(mColorPalette[0]);
                    path.reset();
                    path.moveTo(0, 0);
                    path.lineTo(340 - 2 * spacing, 0);
                    path.lineTo(0, 208 - 2 * spacing);
                    canvas.drawPath(path, paint);
                    paint.setShadowLayer(0, 0, 0, mColorPalette[5]);
                    // y and x were reused as stair coordinates above, so the tile half-sizes 17
                    // and 28 are worked out again before the chevron rows use them.
                    y = 6 * spacing - spacing / 3;
                    x = 9 * spacing + spacing / 2;
                    x = x + spacing / 4;
                    // Top row: centres 28 to 252 in steps of 56, with the bound 10 * 28 = 280,
                    // giving five chevron cells from x 0 to 280.
                    for (int i = x; i < 10 * x; i = i + 2 * x) {
                        drawChevron(i, y, y, x);

                    }
                    // The sixth cell, centred at 308 (x 280 to 336), gets only its upper-left
                    // triangle, so the row's right end slants like the staircase rows.
                    int i = 11 * x;
                    paint.setColor(mColorPalette[1]);//2f434e
                    path.reset();
                    path.moveTo(i - x, 0);
                    path.lineTo(i + x, 0);
                    path.lineTo(i - x, y + y);
                    path.close();
                    canvas.drawPath(path, paint);

                    // each further row of chevrons sits two rows lower
                    int rowY = 3 * y;

                    // Four cells: centres 28 to 196, with the bound 8 * 28 = 224, one fewer than
                    // the row above.
                    for (int i2 = x; i2 < 8 * x; i2 = i2 + 2 * x) {
                        drawChevron(i2, rowY, y, x);

                    }

                    // End half-cell at 252, spanning x 224 to 280 and y 34 to 68. Each row's end
                    // moves 56 to the left, so the right edge of the pattern steps down
                    // diagonally.
                    int i2 = 9 * x;

                    paint.setColor(mColorPalette[1]);//2f434e
                    path.reset();
                    path.moveTo(i2 - x, rowY - y);
                    path.lineTo(i2 + x, rowY - y);
                    path.lineTo(i2 - x, rowY + y);
                    path.close();
                    canvas.drawPath(path, paint);

                    // Row centre 85: three cells, then the end half-cell at 196 over x 168 to 224.
                    rowY = 5 * y;

                    for (int i3 = x; i3 < 6 * x; i3 = i3 + 2 * x) {
                        drawChevron(i3, rowY, y, x);

                    }

                    int i3 = 7 * x;
                    paint.setColor(mColorPalette[1]);//2f434e
                    path.reset();
                    path.moveTo(i3 - x, rowY - y);
                    path.lineTo(i3 + x, rowY - y);
                    path.lineTo(i3 - x, rowY + y);
                    path.close();
                    canvas.drawPath(path, paint);
                    // Row centre 119: two cells, then the end half-cell at 140 over x 112 to 168.
                    rowY = 7 * y;

                    for (int i4 = x; i4 < 4 * x; i4 = i4 + 2 * x) {
                        drawChevron(i4, rowY, y, x);

                    }


                    int i4 = 5 * x;
                    paint.setColor(mColorPalette[1]);//2f434e
                    path.reset();
                    path.moveTo(i4 - x, rowY - y);
                    path.lineTo(i4 + x, rowY - y);
                    path.lineTo(i4 - x, rowY + y);
                    path.close();
                    canvas.drawPath(path, paint);

                    // Row centre 153: the bound 2 * 28 = 56 lets only the centre at 28 through,
                    // followed by the end half-cell at 84 over x 56 to 112.
                    rowY = 9 * y;
                    for (int i5 = x; i5 < 2 * x; i5 = i5 + 2 * x) {
                        drawChevron(i5, rowY, y, x);

                    }

                    int i5 = 3 * x;

                    paint.setColor(mColorPalette[1]);//2f434e
                    path.reset();
                    path.moveTo(i5 - x, rowY - y);
                    path.lineTo(i5 + x, rowY - y);
                    path.lineTo(i5 - x, rowY + y);
                    path.close();
                    canvas.drawPath(path, paint);

                    // Row centre 187: no full cell, just the half-cell triangle (0, 170), (56,
                    // 170), (0, 204), which ends the staircase at the left edge.
                    rowY = 11 * y;
                    paint.setColor(mColorPalette[1]);//2f434e

                    path.reset();

                    path.moveTo(0, rowY - y);
                    path.lineTo(x + x, rowY - y);
                    path.lineTo(0, rowY + y);
                    path.close();
                    canvas.drawPath(path, paint);
                    // The blur softens the black fill. A radius of 25 * spacing = 75 on
                    // a 60-wide strip along the left edge gives a dark fade instead of a hard bar.
                    // The filter stays on paint until the reset below.
                    paint.setMaskFilter(new BlurMaskFilter(25 * spacing, BlurMaskFilter.Blur.NORMAL));
                    paint.setColor(mColorPalette[5]);//000000


                    // This black strip spans x 0 to 60 (20 * 3) over the full height.
                    path.reset();

                    path.moveTo(0, 0);
                    path.lineTo(20 * spacing, 0);
                    path.lineTo(20 * spacing, 208);
                    path.lineTo(0, 208);
                    path.close();
                    canvas.drawPath(path, paint);


                    // The radius drops to 60 for a second black shape. It is a quadrilateral under
                    // the top edge from x 170 (half of 340) to 272, reaching down to 62.4 (30% of
                    // 208). The colour set above is still in effect.
                    paint.setMaskFilter(new BlurMaskFilter(20 * spacing, BlurMaskFilter.Blur.NORMAL));


                    path.reset();

                    path.moveTo(170, 0);
                    path.lineTo(272, 0);
                    path.lineTo(255, 41.6f);
                    path.lineTo(170, 62.4f);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                // reset clears the colour, style, stroke width, shadow layer and mask filter left
                // by part 1, so part 2 starts from default settings. It runs for every part value,
                // and antialiasing is switched back on right after it.
                paint.reset();
                paint.setAntiAlias(true);
                // The other side of the card, drawn with the freshly reset paint.
                if (part == 2) {


                    // Same hatch as part 1. Here a single translucent band covers the whole card
                    // instead of three.
                    paint.setStrokeWidth(0);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    //Hatch Pattern
                    int y = 6 * spacing - spacing / 3;
                    int x = 9 * spacing + spacing / 2;
                    x = x + spacing / 4;
                    for (int i = x; i < x + 340; i = i + 2 * x) {
                        for (int m = y; m < y + 208; m = m + 2 * y) {
                            drawCheckerTile(i, m, y, x);
                        }
                    }
                    //base color
                    paint.setColor(mColorPalette[3]);
                    canvas.drawRect(0, 0, 340, 208, paint);
                    paint.setColor(mColorPalette[4]);//c4f8a43b
                    // Thin stripe from 189.28 to 199.68, which is 91% to 96% of the height.
                    canvas.drawRect(0, 189.28f, 340, 199.68f, paint);

                    // Shadow radius and x-offset of 3, half of part 1's, for the white triangle on
                    // the left: (0, 0), (119, 0), (0, 208).
                    paint.setShadowLayer(1 * spacing, 1 * spacing, 0, mColorPalette[5]);
                    paint.setColor(mColorPalette[0]);
                    path.reset();
                    path.moveTo(0, 0);
                    path.lineTo(119, 0);
                    path.lineTo(0, 208);
                    path.close();
                    canvas.drawPath(path, paint);
                    // A negative x-offset puts this shadow on the left side of the right triangle.
                    // That triangle is the left one turned 180° about the card centre (170, 104):
                    // (0, 0) maps to (340, 208) and (119, 0) to (221, 208). paint still holds
                    // palette[0].
                    paint.setShadowLayer(1 * spacing, -1 * spacing, 0, mColorPalette[5]);
                    path.reset();
                    path.moveTo(340, 0);
                    path.lineTo(221, 208);
                    path.lineTo(340, 208);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setShadowLayer(0, 0, 0, mColorPalette[5]);


                    y = 6 * spacing - spacing / 3;
                    x = 9 * spacing + spacing / 2;
                    x = x + spacing / 4;

                    // drawLeftPattern uses textBoxY and textBoxX as scratch values. On return
                    // they hold 11 * y and x (187 and 28 here), not the values the layout left in
                    // them.
                    drawLeftPattern(x, y);
                    //right

                    canvas.save();

                    // The pivot is (28 * 6 + 28 / 14, 17 * 6 + 17 / 9), which is (170, about
                    // 103.9), next to the card's centre. The top-left pattern that
                    // drawRightPattern draws therefore lands in the bottom-right corner, matching
                    // the turned white triangle.
                    canvas.rotate(180, x * 6 + x / 14f, y * 6 + y / 9f);
                    drawRightPattern(x, y);
                    // restore undoes the rotation, so the edge strips below are drawn in unrotated
                    // card coordinates.
                    canvas.restore();
                    // Blur radius 45 on black strips 24 wide (8 * 3) along both side edges.
                    paint.setMaskFilter(new BlurMaskFilter(15 * spacing, BlurMaskFilter.Blur.NORMAL));
                    paint.setColor(mColorPalette[5]);//000000


                    path.reset();

                    path.moveTo(0, 0);
                    path.lineTo(8 * spacing, 0);
                    path.lineTo(8 * spacing, 208);
                    path.lineTo(0, 208);
                    path.close();
                    canvas.drawPath(path, paint);


                    path.reset();

                    // Right-hand strip, from x 316 to 340.
                    path.moveTo(340, 0);
                    path.lineTo(340 - 8 * spacing, 0);
                    path.lineTo(340 - 8 * spacing, 208);
                    path.lineTo(340, 208);
                    path.close();
                    canvas.drawPath(path, paint);
                }

                mDrawBgDDiff = System.currentTimeMillis() - mDrawBgStartTime;
                TemplateHelpers.logElapsed(new StringBuilder(), mDrawBgDDiff, "", "Template_Background_time44 -- ");
                break;
            default:
                mDrawBgStartTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                //Background colour
                paint.setColor(mColorPalette[0]);
                // Corner radius is 6 * spacing = 18.
                canvas.drawRoundRect(0, 0, 340, 208, 6 * spacing, 6 * spacing, paint);

                if (part == 1) {

                    // The drawable is fetched from resources on every call and stretched over the
                    // full card. The white shapes drawn next cover part of it.
                    Drawable image = context.getResources().getDrawable(R.drawable.buildings3);
                    image.setBounds(0, 0, 340, 208);
                    image.draw(canvas);


                    // spacing / 4f = 0.75. The float division keeps the width from becoming
                    // integer 0.
                    paint.setStrokeWidth(spacing / 4f);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setColor(mColorPalette[0]);
                    // White cover for the left side. It runs along the top from x 45 to 187, bends
                    // through (204, 104) to meet the bottom at 261.8, then returns along the
                    // bottom and left edges. The lineTo (0, 0) and the close also take in the top
                    // strip from x 0 to 45.
                    path.reset();
                    path.moveTo(15 * spacing, 0);
                    path.lineTo(187, 0);
                    path.lineTo(187, 0);
                    path.quadTo(136, 41.6f, 204, 104);
                    path.quadTo(272, 160.16f, 261.8f, 208);
                    path.lineTo(0, 208);
                    path.lineTo(0, 0);
                    path.close();
                    canvas.drawPath(path, paint);
                    path.reset();


                    // Small white cap over the bottom-right corner, bounded by a curve from
                    // (278.8, 208) up to (340, 160.16).
                    path.moveTo(278.8f, 208);
                    path.quadTo(326.4f, 183.04f, 340, 160.16f);
                    path.lineTo(340, 208);
                    path.close();

                    canvas.drawPath(path, paint);


                    path.reset();

                    // White cap over the top-right corner, bounded by a curve from (340, 83.2) to
                    // (272, 0). After this, white leaves the image uncovered only between the main
                    // curve and these two caps.
                    path.moveTo(340, 83.2f);
                    path.quadTo(299.2f, 27.04f, 272, 0);
                    path.lineTo(340, 0);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setStrokeWidth(spacing / 4f);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // Patch in palette[1] in the top-right corner, drawn over the white cap, with
                    // its lower edge ending in a curve to (340, 31.2).
                    paint.setColor(mColorPalette[1]);
                    path.reset();

                    path.moveTo(282.2f, 0);
                    path.lineTo(282.2f, 0);
                    path.lineTo(282.2f, 8.32f);
                    path.lineTo(282.2f, 8.32f);
                    path.lineTo(316.2f, 52);
                    path.quadTo(326.4f, 24.96f, 340, 31.2f);
                    path.lineTo(340, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    // Outline width 0.75 + 1.5 = 2.25. The three open strokes retrace the edges of
                    // the white fills above, so each cut edge gets a line in palette[1]. With
                    // STROKE style these paths are neither filled nor closed.
                    paint.setStrokeWidth(spacing / 4f + spacing / 2f);
                    paint.setColor(mColorPalette[1]);
                    paint.setStyle(Paint.Style.STROKE);
                    path.reset();
                    path.moveTo(187, 0);
                    path.lineTo(187, 0);
                    path.quadTo(136, 41.6f, 204, 104);
                    path.quadTo(272, 160.16f, 261.8f, 208);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(278.8f, 208);
                    path.quadTo(326.4f, 183.04f, 340, 160.16f);
                    canvas.drawPath(path, paint);


                    path.reset();

                    path.moveTo(340, 83.2f);
                    path.quadTo(299.2f, 27.04f, 272, 0);
                    canvas.drawPath(path, paint);


                    // Translucent loop in palette[2] with stroke width 1.5 near the bottom edge.
                    // Four quads run from (255, 208) round through (227.8, 135.2) and back down to
                    // (265.2, 208). The fill closes the gap along the bottom edge, while the
                    // stroke follows only the curves.
                    paint.setStrokeWidth(spacing / 2f);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setColor(mColorPalette[2]);
                    path.reset();
                    path.moveTo(255, 208);
                    path.quadTo(255, 183.04f, 227.8f, 162.24f);
                    path.quadTo(214.2f, 145.6f, 227.8f, 135.2f);
                    path.quadTo(255, 124.8f, 278.8f, 156);
                    path.quadTo(306, 176.8f, 265.2f, 208);

                    canvas.drawPath(path, paint);
                }
                // The other side uses the same layers as part 1 mirrored across x = 170, with each
                // x becoming 340 − x. For example, the main curve now runs from (153, 0) to (78.2,
                // 208), and the caps sit in the left corners.
                if (part == 2) {
                    Drawable image = context.getResources().getDrawable(R.drawable.buildings2);
                    image.setBounds(0, 0, 340, 208);
                    image.draw(canvas);

                    paint.setStrokeWidth(spacing / 4f);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setColor(mColorPalette[0]);
                    path.reset();
                    // The white cover now wraps the right side. After the curve it runs along the
                    // bottom to (340, 208), up to (340, 0), and the close returns along the top to
                    // (45, 0).
                    path.moveTo(15 * spacing, 0);
                    path.lineTo(153, 0);
                    path.lineTo(153, 0);
                    path.quadTo(204, 41.6f, 136, 104);
                    path.quadTo(68, 160.16f, 78.2f, 208);
                    path.lineTo(340, 208);
                    path.lineTo(340, 0);
                    path.close();
                    canvas.drawPath(path, paint);
                    path.reset();


                    path.moveTo(61.2f, 208);
                    path.quadTo(13.6f, 183.04f, 0, 160.16f);
                    path.lineTo(0, 208);
                    path.close();

                    canvas.drawPath(path, paint);


                    path.reset();

                    path.moveTo(0, 83.2f);
                    path.quadTo(40.8f, 27.04f, 68, 0);
                    path.lineTo(0, 0);
                    path.close();
                    canvas.drawPath(path, paint);
                    paint.setStrokeWidth(spacing / 4f);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setColor(mColorPalette[1]);
                    path.reset();

                    // Patch in palette[1] in the top-left corner, drawn over the white cap.
                    path.moveTo(57.8f, 0);
                    path.lineTo(57.8f, 0);
                    path.lineTo(57.8f, 8.32f);
                    path.lineTo(57.8f, 8.32f);
                    path.lineTo(27.2f, 49.92f);
                    path.quadTo(13.6f, 24.96f, 0, 31.2f);
                    path.lineTo(0, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    // The same 2.25-wide outlines, along the mirrored edges.
                    paint.setStrokeWidth(spacing / 4f + spacing / 2f);
                    paint.setColor(mColorPalette[1]);
                    paint.setStyle(Paint.Style.STROKE);
                    path.reset();
                    path.moveTo(153, 0);
                    path.lineTo(149.6f, 0);
                    path.quadTo(204, 41.6f, 136, 104);
                    path.quadTo(68, 160.16f, 78.2f, 208);
                    canvas.drawPath(path, paint);

                    path.reset();
                    path.moveTo(61.2f, 208);
                    path.quadTo(13.6f, 183.04f, 0, 160.16f);
                    canvas.drawPath(path, paint);


                    path.reset();

                    path.moveTo(0, 83.2f);
                    path.quadTo(40.8f, 27.04f, 68, 0);
                    canvas.drawPath(path, paint);


                    // Mirrored translucent loop, starting at (85, 208) and closing along the
                    // bottom at (74.8, 208).
                    paint.setStrokeWidth(spacing / 2f);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setColor(mColorPalette[2]);
                    path.reset();
                    path.moveTo(85, 208);
                    path.quadTo(85, 183.04f, 112.2f, 162.24f);
                    path.quadTo(125.8f, 145.6f, 112.2f, 135.2f);
                    path.quadTo(85, 124.8f, 61.2f, 156);
                    path.quadTo(34, 176.8f, 74.8f, 208);

                    canvas.drawPath(path, paint);
                }

                mDrawBgDDiff = System.currentTimeMillis() - mDrawBgStartTime;
                TemplateHelpers.logElapsed(new StringBuilder(), mDrawBgDDiff, "", "Template_Background_time45 -- ");

                break;
        }
    }

    /**
     * Fills the (2 * halfWidth) × (2 * halfHeight) cell centred at (centerX, centerY) as two triangles split along the top-right to
     * bottom-left diagonal. The upper-left half takes palette[1] and the lower-right half
     * palette[2]. The first argument is the horizontal centre.
     */
    public final void drawChevron(int centerX, int centerY, int halfHeight, int halfWidth) {
        // Upper-left triangle: the cell's top-left, top-right and bottom-left corners.
        paint.setColor(mColorPalette[1]);
        path.reset();
        path.moveTo(centerX - halfWidth, centerY - halfHeight);
        path.lineTo(centerX + halfWidth, centerY - halfHeight);
        path.lineTo(centerX - halfWidth, centerY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);
        // The lower-right triangle shares the top-right to bottom-left diagonal with the first, so
        // together the two fill the whole cell with no gap.
        paint.setColor(mColorPalette[2]);
        path.reset();
        path.moveTo(centerX + halfWidth, centerY - halfHeight);
        path.lineTo(centerX + halfWidth, centerY + halfHeight);
        path.lineTo(centerX - halfWidth, centerY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);


    }


    /**
     * Fills the cell centred at (centerX, centerY) like drawChevron, split along the top-right to
     * bottom-left diagonal. It uses palette[6] for the upper-left half and palette[7] for the
     * lower-right, indices only variant 0's palette has. With the hatch values (28, 17, 17, 28),
     * the first tile covers (0, 0) to (56, 34).
     */
    public final void drawCheckerTile(int centerX, int centerY, int halfHeight, int halfWidth) {
        //first tile
        paint.setColor(mColorPalette[6]);
        path.reset();
        path.moveTo(centerX - halfWidth, centerY - halfHeight);
        path.lineTo(centerX + halfWidth, centerY - halfHeight);
        path.lineTo(centerX - halfWidth, centerY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);
        //second tile
        paint.setColor(mColorPalette[7]);
        path.reset();
        path.moveTo(centerX + halfWidth, centerY - halfHeight);
        path.lineTo(centerX + halfWidth, centerY + halfHeight);
        path.lineTo(centerX - halfWidth, centerY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Builds the top-left corner pattern in rows 2 * halfHeight tall, centred at halfHeight, 3 * halfHeight, and so on up
     * to 11 * halfHeight, each row narrower than the one above. textBoxY holds the row centre and
     * textBoxX the x reference, and both stay changed after return.
     */
    public final void drawLeftPattern(int halfWidth, int halfHeight) {


        textBoxY = halfHeight;
        // The bound 2 * halfWidth and the step 2 * halfWidth make this loop run exactly once, at i = halfWidth.
        for (int i = halfWidth; i < 2 * halfWidth; i = i + 2 * halfWidth) {
            drawChevron(i, textBoxY, halfHeight, halfWidth);

        }
        // Second cell of the first row, centred at 3 * 28 = 84 and spanning x 56 to 112. Its
        // triangle starts at y 0, which equals textBoxY − halfHeight only in this first row.
        textBoxX = 3 * halfWidth;

        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        path.moveTo(textBoxX - halfWidth, 0);
        path.lineTo(textBoxX + halfWidth, 0);
        path.lineTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

        //triangle

        paint.setColor(mColorPalette[2]);
        // The lower-right piece is a quadrilateral trimmed on the right. It goes from (112, 0)
        // down to (112, 12.75), slants to (100.33, 34), and returns along the row bottom to (56,
        // 34). Here halfHeight / 4f = 4.25 and halfWidth / 3f + halfWidth / 4f ≈ 16.33.
        path.reset();
        path.moveTo(textBoxX + halfWidth, 0);
        path.lineTo(textBoxX + halfWidth, textBoxY - halfHeight / 4f);
        path.lineTo(textBoxX + halfWidth / 3f + halfWidth / 4f, textBoxY + halfHeight);
        path.lineTo(textBoxX - halfWidth, textBoxY + halfHeight);

        path.close();
        canvas.drawPath(path, paint);

        //smaller triangle

        textBoxX = 5 * halfWidth;


        // Sliver at the start of a third cell centred at 140: the triangle (112, 0), (119, 0),
        // (112, 12.75), which continues the trimmed edge of the piece before it.
        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        path.moveTo(textBoxX - halfWidth, 0);
        path.lineTo(textBoxX - halfWidth + halfWidth / 4f, 0);
        path.lineTo(textBoxX - halfWidth, textBoxY - halfHeight / 4f);
        path.close();
        canvas.drawPath(path, paint);

        // Row 2, centre 51: one full chevron at x 28, then the cell at 84 cut into two pieces that
        // taper to the right.
        textBoxY = 3 * halfHeight;

        for (int i2 = halfWidth; i2 < 2 * halfWidth; i2 = i2 + 2 * halfWidth) {
            drawChevron(i2, textBoxY, halfHeight, halfWidth);

        }
        textBoxX = 3 * halfWidth;

        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        // The upper piece ends at about (100.5, 34) on top and (95.2, 42.5) on its right, trimmed
        // by halfWidth / 13f and halfWidth / 10f. The next path reuses the (95.2, 42.5) corner, so
        // the two pieces meet.
        path.moveTo(textBoxX - halfWidth, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth - halfWidth / 3f - halfWidth / 13f, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth - halfWidth / 2f - halfWidth / 10f, textBoxY - halfHeight / 2f);
        path.lineTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(mColorPalette[2]);
        path.reset();
        // Lower piece: (56, 68), (95.2, 42.5), (85.87, 59.5), (81.2, 68). Its bottom edge ends at
        // x 81.2, the same x where row 3's top edge ends.
        path.moveTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.lineTo(textBoxX + halfWidth - halfWidth / 2f - halfWidth / 10f, textBoxY - halfHeight / 2f);
        path.lineTo(textBoxX + halfWidth / 15f, textBoxY + halfHeight / 2f);
        path.lineTo(textBoxX - halfWidth / 10f, textBoxY + halfHeight);
        path.lineTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);


        // Row 3, centre 85: a chevron at 28, then a narrower pair in the cell at 84.
        textBoxY = 5 * halfHeight;
        for (int i3 = halfWidth; i3 < 2 * halfWidth; i3 = i3 + 2 * halfWidth) {
            drawChevron(i3, textBoxY, halfHeight, halfWidth);

        }

        textBoxX = 3 * halfWidth;

        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        // Upper piece: (56, 68), (81.2, 68), (66, 93.5), (56, 102), since halfWidth / 2f +
        // halfWidth / 7f = 18.
        path.moveTo(textBoxX - halfWidth, textBoxY - halfHeight);
        path.lineTo(textBoxX - halfWidth / 10f, textBoxY - halfHeight);
        path.lineTo(textBoxX - halfWidth / 2f - halfWidth / 7f, textBoxY + halfHeight / 2f);
        path.lineTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(mColorPalette[2]);
        path.reset();
        // Lower piece: (56, 102), (66, 93.5), (60.67, 102), with halfWidth / 2f + halfWidth / 3f ≈
        // 23.33. Row 4 picks up at 60.67 on y 102.
        path.moveTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.lineTo(textBoxX - halfWidth / 2f - halfWidth / 7f, textBoxY + halfHeight / 2f);

        path.lineTo(textBoxX - halfWidth / 2f - halfWidth / 3f, textBoxY + halfHeight);


        path.lineTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

        // Row 4, centre 119, has no chevron. textBoxX drops to 28 and stays there for rows 5 and
        // 6.
        textBoxY = 7 * halfHeight;

        textBoxX = halfWidth;
        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        // Upper triangle (0, 102), (56, 102), (0, 136), measured from the left edge rather than
        // from a cell edge.
        path.moveTo(0, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth, textBoxY - halfHeight);
        path.lineTo(0, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(mColorPalette[2]);
        path.reset();
        // Lower piece: (0, 136), (56, 102), (60.67, 102), (42, 136). It joins row 3's last point
        // at 60.67, and its bottom edge ends at 42.
        path.moveTo(0, textBoxY + halfHeight);
        path.lineTo(textBoxX + halfWidth, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth + halfWidth / 6f, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth / 2f, textBoxY + halfHeight);
        path.lineTo(0, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

        // Row 5, centre 153: the upper piece is (0, 136), (42, 136), (33.6, 150.17), (0, 170).
        textBoxY = 9 * halfHeight;
        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        path.moveTo(0, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth - halfWidth / 2f, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth / 5f, textBoxY - halfHeight / 6f);
        path.lineTo(0, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(mColorPalette[2]);
        path.reset();
        // Lower piece: (0, 170), (33.6, 150.17), (22.4, 170). 22.4 is where row 6's top edge ends.
        path.moveTo(0, textBoxY + halfHeight);
        path.lineTo(textBoxX + halfWidth / 5f, textBoxY - halfHeight / 6f);
        path.lineTo(textBoxX - halfWidth / 5f, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

        // The last sliver runs from 10 * halfHeight down to the fixed bottom edge 208. With halfHeight = 17 that
        // is 170 to 208.
        textBoxY = 11 * halfHeight;

        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        path.moveTo(0, textBoxY - halfHeight);
        path.lineTo(textBoxX - halfWidth / 5f, textBoxY - halfHeight);
        path.lineTo(0, 208);

        path.close();
        canvas.drawPath(path, paint);
    }


    /**
     * Draws the same sequence of shapes as drawLeftPattern, step for step, and leaves textBoxY and
     * textBoxX changed the same way. drawPage calls it inside a 180° canvas rotation about about
     * (170, 103.9), so the shapes land in the bottom-right corner instead of the top-left.
     */
    public final void drawRightPattern(int halfWidth, int halfHeight) {
        textBoxY = halfHeight;
        for (int i = halfWidth; i < 2 * halfWidth; i = i + 2 * halfWidth) {
            drawChevron(i, textBoxY, halfHeight, halfWidth);

        }
        textBoxX = 3 * halfWidth;

        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        path.moveTo(textBoxX - halfWidth, 0);
        path.lineTo(textBoxX + halfWidth, 0);
        path.lineTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

        //triangle

        paint.setColor(mColorPalette[2]);
        path.reset();
        path.moveTo(textBoxX + halfWidth, 0);
        path.lineTo(textBoxX + halfWidth, textBoxY - halfHeight / 4f);
        path.lineTo(textBoxX + halfWidth / 3f + halfWidth / 4f, textBoxY + halfHeight);
        path.lineTo(textBoxX - halfWidth, textBoxY + halfHeight);

        path.close();
        canvas.drawPath(path, paint);

        //smaller triangle

        textBoxX = 5 * halfWidth;


        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        path.moveTo(textBoxX - halfWidth, 0);
        path.lineTo(textBoxX - halfWidth + halfWidth / 4f, 0);
        path.lineTo(textBoxX - halfWidth, textBoxY - halfHeight / 4f);
        path.close();
        canvas.drawPath(path, paint);

        textBoxY = 3 * halfHeight;

        for (int i2 = halfWidth; i2 < 2 * halfWidth; i2 = i2 + 2 * halfWidth) {
            drawChevron(i2, textBoxY, halfHeight, halfWidth);

        }
        textBoxX = 3 * halfWidth;

        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        path.moveTo(textBoxX - halfWidth, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth - halfWidth / 3f - halfWidth / 13f, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth - halfWidth / 2f - halfWidth / 10f, textBoxY - halfHeight / 2f);
        path.lineTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(mColorPalette[2]);
        path.reset();
        path.moveTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.lineTo(textBoxX + halfWidth - halfWidth / 2f - halfWidth / 10f, textBoxY - halfHeight / 2f);
        path.lineTo(textBoxX + halfWidth / 15f, textBoxY + halfHeight / 2f);
        path.lineTo(textBoxX - halfWidth / 10f, textBoxY + halfHeight);
        path.lineTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

        textBoxY = 5 * halfHeight;
        for (int i3 = halfWidth; i3 < 2 * halfWidth; i3 = i3 + 2 * halfWidth) {
            drawChevron(i3, textBoxY, halfHeight, halfWidth);

        }

        textBoxX = 3 * halfWidth;

        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        path.moveTo(textBoxX - halfWidth, textBoxY - halfHeight);
        path.lineTo(textBoxX - halfWidth / 10f, textBoxY - halfHeight);
        path.lineTo(textBoxX - halfWidth / 2f - halfWidth / 7f, textBoxY + halfHeight / 2f);

        path.lineTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(mColorPalette[2]);
        path.reset();
        path.moveTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.lineTo(textBoxX - halfWidth / 2f - halfWidth / 7f, textBoxY + halfHeight / 2f);


        path.lineTo(textBoxX - halfWidth / 2f - halfWidth / 3f, textBoxY + halfHeight);
        path.lineTo(textBoxX - halfWidth, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

        textBoxY = 7 * halfHeight;

        textBoxX = halfWidth;
        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        path.moveTo(0, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth, textBoxY - halfHeight);
        path.lineTo(0, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(mColorPalette[2]);
        path.reset();
        path.moveTo(0, textBoxY + halfHeight);
        path.lineTo(textBoxX + halfWidth, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth + halfWidth / 6f, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth / 2f, textBoxY + halfHeight);
        path.lineTo(0, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

        textBoxY = 9 * halfHeight;

        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        path.moveTo(0, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth - halfWidth / 2f, textBoxY - halfHeight);
        path.lineTo(textBoxX + halfWidth / 5f, textBoxY - halfHeight / 6f);
        path.lineTo(0, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(mColorPalette[2]);
        path.reset();
        path.moveTo(0, textBoxY + halfHeight);
        path.lineTo(textBoxX + halfWidth / 5f, textBoxY - halfHeight / 6f);
        path.lineTo(textBoxX - halfWidth / 5f, textBoxY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

        textBoxY = 11 * halfHeight;

        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        path.moveTo(0, textBoxY - halfHeight);
        path.lineTo(textBoxX - halfWidth / 5f, textBoxY - halfHeight);
        path.lineTo(0, 208);

        path.close();
        canvas.drawPath(path, paint);
    }


    /**
     * Lays out the default design, or for variant 0 hands over to layoutFront. The name and title
     * go on the left from y 16, with phone, email and address rows and ringed icons below them.
     * The logo, company, tag line and website form a centred column at x about 251 on the right.
     * Each row goes through addText, and when its link is set a CardElement box is stored under a
     * fixed key. The map goes to export at the end.
     */
    public final void layoutBack(Context mContext) {
        switch (mVariant) {
            case 0:
                layoutFront(mContext);
                break;
            default:

                // mRowTemp tracks activePage through the checks below. The last check, before the
                // logo, moves activePage on when the two still match.
                int mRowTemp = activePage;
                // LinkedHashMap keeps insertion order, so export receives the boxes in the order
                // they are laid out. Putting the same key twice keeps only the later box.
                LinkedHashMap<String, CardElement> mElements = new LinkedHashMap<>();

                if (mRowTemp == activePage) {
                    mRowTemp = activePage;
                }

                // Left column: x 34 to 163, 129 wide.
                textBoxWidth = 129;
                textBoxX = 34;
                // nameBottom starts equal to textBoxY, so with no first name the title is placed at
                // 16 + spacing / 3 = 17.
                int nameBottom = 16;
                textBoxY = 16;
                //front name text
                if (mCurrentCardData.fullName != null && !mCurrentCardData.fullName.equalsIgnoreCase("")) {
                    // The name uses palette[1] and lato with mTopAlignmentCompensation + 6. Its
                    // return value becomes the y the title is placed from.
                    nameBottom = addText(textBoxX, textBoxY, textBoxWidth, mCurrentCardData.fullName, mColorPalette[1], Paint.Align.LEFT, mTopAlignmentCompensation + 6, lato, 2);
                    if (mCurrentCardData.fullNameLink != null && !mCurrentCardData.fullNameLink.equalsIgnoreCase("")) {
                        // The width is measured with the same string, colour, alignment, value,
                        // font and box width as the addText call, so the box matches the drawn
                        // text. The two calls need to change together.
                        int textWidth = measureTextWidth(mCurrentCardData.fullName, mColorPalette[1], Paint.Align.LEFT, mTopAlignmentCompensation + 6, lato, textBoxWidth);
                        CardElement nameElement = new CardElement();
                        nameElement.link = mCurrentCardData.fullNameLink;
                        nameElement.page = activePage;
                        nameElement.x = textBoxX;
                        // textBoxY + (nameBottom − textBoxY) is simply nameBottom. An element's y
                        // is the bottom of its box, and height is the distance back up to the top,
                        // as with the logo box whose y is centre + size.
                        nameElement.y = textBoxY + (nameBottom - textBoxY);
                        nameElement.width = textWidth;
                        nameElement.height = nameBottom - textBoxY;

                        mElements.put("Name_Page1", nameElement);
                    }
                }

                //designation Text

                if (mCurrentCardData.designation != null && !mCurrentCardData.designation.equalsIgnoreCase("")) {
                    // spacing / 3 is 1 under integer division, so the title starts one unit below
                    // the name.
                    textBoxY = nameBottom + spacing / 3;
                    int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, mCurrentCardData.designation, mColorPalette[3], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);
                    if (mCurrentCardData.designationLink != null && !mCurrentCardData.designationLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(mCurrentCardData.designation, mColorPalette[3], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, textBoxWidth);
                        CardElement designationElement = new CardElement();
                        designationElement.link = mCurrentCardData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = textBoxX;
                        designationElement.y = textBoxY + (designationBottom - textBoxY);
                        designationElement.width = textWidth;
                        designationElement.height = designationBottom - textBoxY;

                        mElements.put("Designation_Page1", designationElement);
                    }
                }


                if (mRowTemp != activePage) {
                    mRowTemp = activePage;
                }

                // 3 * 3 = 9, half the icon size layoutFront uses.
                int iconSize = 3 * spacing;

                // The text width grows by 30 to 159 for the contact rows. textBoxX (34) stays
                // the left x of the text.
                textBoxWidth = textBoxWidth + 10 * spacing;
                // Each present field advances textBoxY by 27 before drawing, so the rows centre at
                // 120, 147 and 174 when all three are set. Empty fields take no space.
                textBoxY = 93;

                //contact No
                if (mCurrentCardData.contactNumber != null && !mCurrentCardData.contactNumber.equalsIgnoreCase("")) {
                    textBoxY = textBoxY + 9 * spacing;
                    // The text height is measured before drawing so the text can be centred on the
                    // row's y. textTop is the row centre minus half that height.
                    int textHeight = measureTextHeight(textBoxWidth, mCurrentCardData.contactNumber, mColorPalette[1], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);

                    // The icon centre x is 34 − 18 + 9 / 3 = 19, left of the text. With a link,
                    // its box runs from x 10 to 28 and ends at y + 9.
                    addIconElementWithRing(textBoxX - 6 * spacing + iconSize / 3, textBoxY, iconSize, R.drawable.new_phone, mElements, "Phone_Icons_Page1", mCurrentCardData.contactNumberLink, mColorPalette[1]);

                    int textTop = textBoxY - textHeight / 2;
                    int textBottom = addText(textBoxX, textTop, textBoxWidth, mCurrentCardData.contactNumber, mColorPalette[1], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);

                    if (mCurrentCardData.contactNumberLink != null && !mCurrentCardData.contactNumberLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(mCurrentCardData.contactNumber, mColorPalette[1], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, textBoxWidth);
                        CardElement contactElement = new CardElement();
                        contactElement.link = mCurrentCardData.contactNumberLink;
                        contactElement.page = activePage;
                        contactElement.x = textBoxX;
                        contactElement.y = textTop + (textBottom - textTop);
                        contactElement.width = textWidth;
                        contactElement.height = textBottom - textTop;

                        mElements.put("Contact_Page1", contactElement);
                    }
                }

                if (mRowTemp != activePage) {
                    mRowTemp = activePage;
                }

                //Email

                if (mCurrentCardData.email != null && !mCurrentCardData.email.equalsIgnoreCase("")) {
                    textBoxY = textBoxY + 9 * spacing;
                    // Email uses palette[3], between phone and address rows in palette[1]. The
                    // measure, ring and draw calls all pass that same colour.
                    int textHeight = measureTextHeight(textBoxWidth, mCurrentCardData.email, mColorPalette[3], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);


                    addIconElementWithRing(textBoxX - 6 * spacing + iconSize / 3, textBoxY, iconSize, R.drawable.new_email, mElements, "Email_Icons_Page1", mCurrentCardData.emailLink, mColorPalette[3]);

                    int textTop = textBoxY - textHeight / 2;
                    int textBottom = addText(textBoxX, textTop, textBoxWidth, mCurrentCardData.email, mColorPalette[3], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);

                    if (mCurrentCardData.emailLink != null && !mCurrentCardData.emailLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(mCurrentCardData.email, mColorPalette[3], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = mCurrentCardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX;
                        emailElement.y = textTop + (textBottom - textTop);
                        emailElement.width = textWidth;
                        emailElement.height = textBottom - textTop;

                        mElements.put("Email_Page1", emailElement);
                    }
                }

                if (mRowTemp != activePage) {
                    mRowTemp = activePage;
                }


                //Address

                if (mCurrentCardData.address != null && !mCurrentCardData.address.equalsIgnoreCase("")) {
                    textBoxY = textBoxY + 9 * spacing;
                    int textHeight = measureTextHeight(textBoxWidth, mCurrentCardData.address, mColorPalette[1], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);
                    addIconElementWithRing(textBoxX - 6 * spacing + iconSize / 3, textBoxY, iconSize, R.drawable.new_location, mElements, "Address_Icons_Page1", mCurrentCardData.addressLink, mColorPalette[1]);


                    int textTop = textBoxY - textHeight / 2;
                    int textBottom = addText(textBoxX, textTop, textBoxWidth, mCurrentCardData.address, mColorPalette[1], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);


                    if (mCurrentCardData.addressLink != null && !mCurrentCardData.addressLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(mCurrentCardData.address, mColorPalette[1], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, textBoxWidth);
                        CardElement addressElement = new CardElement();
                        addressElement.link = mCurrentCardData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = textBoxX;
                        addressElement.y = textTop + (textBottom - textTop);
                        addressElement.width = textWidth;
                        addressElement.height = textBottom - textTop;

                        mElements.put("Address_Page1", addressElement);
                    }
                }

                // If row has not moved since the last check, it is advanced here, so the logo,
                // company, tag and website elements below carry the next page number, matching
                // their _Page2 keys.
                if (mRowTemp == activePage) {
                    activePage = activePage + 1;
                }


                //LOGO BG

                textBoxY = 41;
                // The logo half-size is 18, so the logo is 36 square, centred at (251, 41): x 233
                // to 269, y 23 to 59.
                int size = 6 * spacing;
                int logoCenterX = 251;
                int logoCenterY = 41;

                // The logo here goes through cropRect, where layoutFront uses cropOval for the
                // same logo field.
                Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, mCurrentCardData.logoPhotoPath);
                logoBitmap = cropRect(logoBitmap, 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(mContext.getResources(), logoBitmap);
                logoDrawable.setBounds(logoCenterX - size, logoCenterY - size, logoCenterX + size, logoCenterY + size);
                addBitmap(logoDrawable);

                if (mCurrentCardData.logoPhotoPathLink != null && !mCurrentCardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = mCurrentCardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    // Box x 233, bottom y 59, and 12 * 3 = 36 on each side, the same square as the
                    // drawable's bounds.
                    logoElement.x = (logoCenterX - size);
                    logoElement.y = (logoCenterY + size);
                    logoElement.height = logoElement.width = 12 * spacing;
                    mElements.put("Logo_Page2", logoElement);
                }

                // Right column: x 172 to 331, centre 251 with integer halving. Text is centred in
                // it.
                textBoxWidth = 159;
                textBoxX = 172;
                // The company starts 9 below the logo's bottom edge: 9 + 41 + 18 = 68. With no
                // company set, companyBottom stays 68 and the tag line starts from there.
                int companyBottom = spacing * 3 + logoCenterY + size;
                textBoxY = companyBottom;

                if (mCurrentCardData.companyName != null && !mCurrentCardData.companyName.equalsIgnoreCase("")) {
                    companyBottom = addText(textBoxX, textBoxY, textBoxWidth, mCurrentCardData.companyName, mColorPalette[1], Paint.Align.CENTER, mTopAlignmentCompensation + 6, roboto, 2);
                    if (mCurrentCardData.companyNameLink != null && !mCurrentCardData.companyNameLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(mCurrentCardData.companyName, mColorPalette[1], Paint.Align.CENTER, mTopAlignmentCompensation + 6, roboto, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = mCurrentCardData.companyNameLink;
                        companyElement.page = activePage;
                        // textBoxX + textBoxWidth / 2 is the centre of the text box (172 + 79 =
                        // 251), so the label box is centred the same way as the CENTER-aligned
                        // text.
                        companyElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                        companyElement.y = textBoxY + (companyBottom - textBoxY);
                        companyElement.width = textWidth;
                        companyElement.height = companyBottom - textBoxY;

                        mElements.put("Company_Page2", companyElement);
                    }


                }

                //tag Text

                if (mCurrentCardData.tagLine != null && !mCurrentCardData.tagLine.equalsIgnoreCase("")) {
                    // The tag line sits one unit (spacing / 3) below the bottom returned for the
                    // company.
                    textBoxY = companyBottom + spacing / 3;
                    int tagBottom = addText(textBoxX, textBoxY, textBoxWidth, mCurrentCardData.tagLine, mColorPalette[3], Paint.Align.CENTER, mTopAlignmentCompensation, roboto, 2);
                    if (mCurrentCardData.tagLineLink != null && !mCurrentCardData.tagLineLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(mCurrentCardData.tagLine, mColorPalette[3], Paint.Align.CENTER, mTopAlignmentCompensation, roboto, textBoxWidth);
                        CardElement tagLineElement = new CardElement();
                        tagLineElement.link = mCurrentCardData.tagLineLink;
                        tagLineElement.page = activePage;
                        tagLineElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                        tagLineElement.y = textBoxY + (tagBottom - textBoxY);
                        tagLineElement.width = textWidth;
                        tagLineElement.height = tagBottom - textBoxY;

                        mElements.put("Tag_Page2", tagLineElement);
                    }
                }

                // 251 − 159 / 2 = 251 − 79 = 172, so the website column lines up with the company
                // column.
                textBoxX = 251 - textBoxWidth / 2;
                // Fixed y of 176, near the bottom edge. The website does not move with the company
                // or tag heights.
                textBoxY = 176;

                if (mCurrentCardData.website != null && !mCurrentCardData.website.equalsIgnoreCase("")) {

                    int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, mCurrentCardData.website, mColorPalette[3], Paint.Align.CENTER, mTopAlignmentCompensation, roboto, 2);

                    if (mCurrentCardData.websiteLink != null && !mCurrentCardData.websiteLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(mCurrentCardData.website, mColorPalette[3], Paint.Align.CENTER, mTopAlignmentCompensation, roboto, textBoxWidth);
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = mCurrentCardData.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                        websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                        websiteElement.width = textWidth;
                        websiteElement.height = websiteBottom - textBoxY;

                        mElements.put("Website_Page2", websiteElement);
                    }
                }


                // The collected boxes go out with the label "Horizontal". Both layout paths end
                // the same way.
                export("Horizontal", mElements);

                break;

        }
    }


    /**
     * Draws the icon at imageSize / 2 in palette[0]. When a link is given, it records an
     * imageSize square box centred on x with its bottom at y + imageSize / 2; with iconSize 18 in
     * layoutFront that box spans x − 9 to x + 9.
     */
    public final void addIconElement(int x, int y, int imageSize, int iconRes, String key, String link, LinkedHashMap<String, CardElement> mElements) {
        addDrawable(x, y, imageSize / 2, iconRes, mColorPalette[0], Paint.Style.STROKE);
        // A null or empty link adds no box, so only linked icons appear in the map.
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = link;
            iconElement.page = activePage;

            iconElement.x = x - imageSize / 2;
            iconElement.y = y + imageSize / 2;
            iconElement.width = imageSize;
            iconElement.height = imageSize;

            mElements.put(key, iconElement);
        }

    }

    /**
     * Draws a ring and the icon at imageSize − imageSize / 4 (7 for 9) in the given colour. When a
     * link is given, it records a label box twice imageSize (18 for 9), centred on x with its
     * bottom at y + imageSize.
     */
    public final void addIconElementWithRing(int x, int y, int imageSize, int iconRes, LinkedHashMap<String, CardElement> mElements, String key, String link, int color) {
        addCircle(x, y, imageSize, color, Paint.Style.STROKE, 2);
        addDrawable(x, y, imageSize - imageSize / 4, iconRes, color, Paint.Style.STROKE);
        // From here on, imageSize is the box side, twice the ring size. The ring and icon above
        // used the caller's value.
        imageSize = imageSize * 2;
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = link;
            iconElement.page = activePage;

            iconElement.x = x - imageSize / 2;
            iconElement.y = y + imageSize / 2;
            iconElement.width = imageSize;
            iconElement.height = imageSize;

            mElements.put(key, iconElement);
        }


    }


    /**
     * The cell centred at (centerX, centerY) is split along the top-left to bottom-right diagonal: the
     * upper-right half in palette[1], the lower-left half in palette[2]. The halves meet exactly
     * only when halfHeight equals halfWidth, as in every call here.
     */
    public final void drawTriangleUp(int centerX, int centerY, int halfHeight, int halfWidth) {
        paint.setColor(mColorPalette[1]);//2f434e
        path.reset();
        path.moveTo(centerX + halfHeight, centerY - halfHeight);
        path.lineTo(centerX - halfWidth, centerY - halfHeight);
        path.lineTo(centerX + halfWidth, centerY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);


        // Lower-left half: the top-left, bottom-left and bottom-right corners of the cell.
        paint.setColor(mColorPalette[2]);
        path.reset();
        path.moveTo(centerX - halfWidth, centerY - halfHeight);
        path.lineTo(centerX - halfWidth, centerY + halfHeight);
        path.lineTo(centerX + halfWidth, centerY + halfHeight);
        path.close();
        canvas.drawPath(path, paint);

    }

    /**
     * Variant 0 layout for both sides. The profile image, name and title go at left and the
     * contact rows at right on page row; the logo, company and tag go centred on x = 170 on the
     * next page.
     */
    private void layoutFront(Context mContext) {
        // mRowTemp holds activePage at entry. The check before the logo block moves activePage on
        // when it still matches.
        int mRowTemp = activePage;
        LinkedHashMap<String, CardElement> mElements = new LinkedHashMap<>();


        // Profile half-size is 7 * 3 = 21 and the centre is (54 + 21, 15 + 21) = (75, 36), so the
        // 42-square image spans x 54 to 96 and y 15 to 57.
        int imageSize = 7 * spacing;
        int centerX = spacing * 18 + imageSize;

        int centerY = spacing * 5 + imageSize;

        Bitmap imageBitmap = loadImage(R.drawable.default_profile_pic, mCurrentCardData.profilePhotoPath);

        // The profile image is cropped with cropOval, and the logo below uses the same call.
        imageBitmap = cropOval(imageBitmap, 0);
        BitmapDrawable imageDrawable = new BitmapDrawable(mContext.getResources(), imageBitmap);
        imageDrawable.setBounds(centerX - imageSize, centerY - imageSize, centerX + imageSize, centerY + imageSize);
        addBitmap(imageDrawable);
        if (mCurrentCardData.profilePhotoPathLink != null && !mCurrentCardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = mCurrentCardData.profilePhotoPathLink;
            // Profile box: x 54, bottom y 57, side 14 * 3 = 42.
            profileElement.page = activePage;
            profileElement.x = centerX - imageSize;
            profileElement.y = centerY + imageSize;
            profileElement.height = profileElement.width = 14 * spacing;
            mElements.put("Profile_Page1", profileElement);
        }

        if (mRowTemp == activePage) {
            mRowTemp = activePage;
        }


        // Name box x 7 to 143 (136 wide), centred on the profile's x of 75. It starts at 36 + 21 +
        // 3 = 60, one spacing below the image.
        textBoxWidth = 136;
        textBoxX = centerX - 68;
        int nameBottom = centerY + imageSize + spacing;
        textBoxY = nameBottom;
        //front name text


        if (mCurrentCardData.fullName != null && !mCurrentCardData.fullName.equalsIgnoreCase("")) {
            // The uppercased name is drawn in palette[0] and lato. The width measure below uses
            // the same uppercased string, so the box fits the text as drawn.
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, mCurrentCardData.fullName.toUpperCase(), mColorPalette[0], Paint.Align.CENTER, mTopAlignmentCompensation + 4, lato, 2);
            if (mCurrentCardData.fullNameLink != null && !mCurrentCardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(mCurrentCardData.fullName.toUpperCase(), mColorPalette[0], Paint.Align.CENTER, mTopAlignmentCompensation + 4, lato, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = mCurrentCardData.fullNameLink;
                nameElement.page = activePage;
                // For CENTER text the box is centred in the text box: 7 + 136 / 2 − textWidth / 2,
                // e.g. 75 − 40 = 35 for text 80 wide.
                nameElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                nameElement.y = textBoxY + (nameBottom - textBoxY);
                nameElement.width = textWidth;
                nameElement.height = nameBottom - textBoxY;

                mElements.put("Name_Page1", nameElement);
            }

        }

        //designation Text
        textBoxWidth = 102;
        // Title box x 24 to 126, 102 wide, also centred on x 75.
        textBoxX = centerX - 51;
        if (mCurrentCardData.designation != null && !mCurrentCardData.designation.equalsIgnoreCase("")) {
            // spacing / 4 is integer 3 / 4 = 0, so the title starts right at nameBottom.
            textBoxY = nameBottom - spacing / 4;
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, mCurrentCardData.designation.toUpperCase(), mColorPalette[9], Paint.Align.CENTER, mTopAlignmentCompensation, roboto, 2);
            if (mCurrentCardData.designationLink != null && !mCurrentCardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(mCurrentCardData.designation.toUpperCase(), mColorPalette[9], Paint.Align.CENTER, mTopAlignmentCompensation, roboto, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = mCurrentCardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                designationElement.y = textBoxY + (designationBottom - textBoxY);
                designationElement.width = textWidth;
                designationElement.height = designationBottom - textBoxY;
                mElements.put("Designation_Page1", designationElement);
            }

        }

        //contact details, vertically centred around the card middle

        textBoxWidth = 115;
        // Contact column: text from x 221, 115 wide, up to 336. Icons sit 18 to the left, at x
        // 203.
        textBoxX = 221;
        int contactHeight;
        // Each present field reserves 24 (8 * spacing), matching the step each row adds
        // below.
        if (mCurrentCardData.contactNumber != null && !mCurrentCardData.contactNumber.equalsIgnoreCase("")) {
            contactHeight = spacing * 8;
        } else {
            contactHeight = 0;
        }
        if (mCurrentCardData.email != null && !mCurrentCardData.email.equalsIgnoreCase("")) {
            contactHeight += spacing * 8;
        }
        if (mCurrentCardData.address != null && !mCurrentCardData.address.equalsIgnoreCase("")) {
            contactHeight += spacing * 8;
        }
        if (mCurrentCardData.website != null && !mCurrentCardData.website.equalsIgnoreCase("")) {
            contactHeight += spacing * 8;
        }

        if (mRowTemp != activePage) {
            mRowTemp = activePage;
        }

        // Icon size 18 here, double the default layout's 9.
        int iconSize = spacing * 6;
        // Rows start from 124 − contactHeight / 2, and each present row adds 24 before drawing.
        // With all four set, 124 − 48 = 76 and the rows centre at 100, 124, 148 and 172. With two
        // set, 124 − 24 = 100 and they centre at 124 and 148.
        textBoxY = 124 - contactHeight / 2;

        //contact
        if (mCurrentCardData.contactNumber != null && !mCurrentCardData.contactNumber.equalsIgnoreCase("")) {
            textBoxY = textBoxY + 8 * spacing;

            // The measured height centres the text on the row's y. Every contact row here uses
            // palette[8] for text.
            int textHeight = measureTextHeight(textBoxWidth, mCurrentCardData.contactNumber, mColorPalette[8], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);

            // Icon at (203, row y). With a link, its box runs from x 194 to 212.
            addIconElement(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_phone, "Phone_Icons_Page1", mCurrentCardData.contactNumberLink, mElements);

            int textTop = textBoxY - textHeight / 2;
            int textBottom = addText(textBoxX, textTop, textBoxWidth, mCurrentCardData.contactNumber, mColorPalette[8], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);

            if (mCurrentCardData.contactNumberLink != null && !mCurrentCardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(mCurrentCardData.contactNumber, mColorPalette[8], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = mCurrentCardData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = textBoxX;
                contactElement.y = textTop + (textBottom - textTop);
                contactElement.width = textWidth;
                contactElement.height = textBottom - textTop;

                mElements.put("Contact_Page1", contactElement);
            }
        }

        if (mRowTemp != activePage) {
            mRowTemp = activePage;
        }


        //Email

        if (mCurrentCardData.email != null && !mCurrentCardData.email.equalsIgnoreCase("")) {
            // The email row steps down 24 from the phone row, or from the starting y when there is
            // no phone.
            textBoxY = textBoxY + 8 * spacing;
            int textHeight = measureTextHeight(textBoxWidth, mCurrentCardData.email, mColorPalette[8], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);
            addIconElement(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_email, "Email_Icons_Page1", mCurrentCardData.emailLink, mElements);

            int textTop = textBoxY - textHeight / 2;
            int textBottom = addText(textBoxX, textTop, textBoxWidth, mCurrentCardData.email, mColorPalette[8], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);

            if (mCurrentCardData.emailLink != null && !mCurrentCardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(mCurrentCardData.email, mColorPalette[8], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = mCurrentCardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textTop + (textBottom - textTop);
                emailElement.width = textWidth;
                emailElement.height = textBottom - textTop;

                mElements.put("Email_Page1", emailElement);
            }
        }

        if (mRowTemp != activePage) {
            mRowTemp = activePage;
        }
        //Address

        if (mCurrentCardData.address != null && !mCurrentCardData.address.equalsIgnoreCase("")) {
            textBoxY = textBoxY + 8 * spacing;

            int textHeight = measureTextHeight(textBoxWidth, mCurrentCardData.address, mColorPalette[8], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);
            addIconElement(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_location, "Address_Icons_Page1", mCurrentCardData.addressLink, mElements);

            int textTop = textBoxY - textHeight / 2;
            int textBottom = addText(textBoxX, textTop, textBoxWidth, mCurrentCardData.address, mColorPalette[8], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);

            if (mCurrentCardData.addressLink != null && !mCurrentCardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(mCurrentCardData.address, mColorPalette[8], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = mCurrentCardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textTop + (textBottom - textTop);
                addressElement.width = textWidth;
                addressElement.height = textBottom - textTop;

                mElements.put("Address_Page1", addressElement);
            }
        }

        if (mRowTemp != activePage) {
            mRowTemp = activePage;
        }
        //Website

        if (mCurrentCardData.website != null && !mCurrentCardData.website.equalsIgnoreCase("")) {
            // In this layout the website is a contact row with the key Website_Page1. The default
            // layout puts it under the company instead.
            textBoxY = textBoxY + 8 * spacing;

            int textHeight = measureTextHeight(textBoxWidth, mCurrentCardData.website, mColorPalette[8], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);
            addIconElement(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_website, "Website_Icons_Page1", mCurrentCardData.websiteLink, mElements);

            int textTop = textBoxY - textHeight / 2;
            int textBottom = addText(textBoxX, textTop, textBoxWidth, mCurrentCardData.website, mColorPalette[8], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, 2);

            if (mCurrentCardData.websiteLink != null && !mCurrentCardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(mCurrentCardData.website, mColorPalette[8], Paint.Align.LEFT, mTopAlignmentCompensation, roboto, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = mCurrentCardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = textTop + (textBottom - textTop);
                websiteElement.width = textWidth;
                websiteElement.height = textBottom - textTop;

                mElements.put("Website_Page1", websiteElement);
            }
        }


        // Advances row so the logo, company and tag elements carry the next page number, matching
        // their _Page2 keys.
        if (mRowTemp == activePage) {
            activePage = activePage + 1;
        }

        //logo, company and tag, centred as one block
        textBoxWidth = 156;
        // Adds up the company and tag heights before anything is drawn, so the logo can be raised
        // by half of the total and the block stays centred.
        int companyHeight;
        if (mCurrentCardData.companyName != null && !mCurrentCardData.companyName.equalsIgnoreCase("")) {
            companyHeight = measureTextHeight(textBoxWidth, mCurrentCardData.companyName.toUpperCase(), mColorPalette[0], Paint.Align.CENTER, mTopAlignmentCompensation + 10, lato, 2);
        } else {
            companyHeight = 0;
        }
        // The tag is measured at 156 − 18 = 138.
        textBoxWidth -= spacing * 6;
        if (mCurrentCardData.tagLine != null && !mCurrentCardData.tagLine.equalsIgnoreCase("")) {
            int tagHeight = measureTextHeight(textBoxWidth, mCurrentCardData.tagLine.toUpperCase(), mColorPalette[10], Paint.Align.CENTER, mTopAlignmentCompensation, roboto, 2);
            companyHeight = TemplateHelpers.addSpacedHeight(spacing, 3, tagHeight, companyHeight);
        }
        // The logo centre is 104 minus 9 minus half of (6 + companyHeight). With no company or tag
        // this gives 104 − 9 − 3 = 92. With companyHeight 40 it gives 104 − 9 − 23 = 72.
        int logoY = 104 - spacing * 3 - (spacing * 2 + companyHeight) / 2;
        textBoxY = logoY;
        // The logo is 36 square, centred on x 170, the card's middle.
        int logoSize = spacing * 6;
        imageBitmap = loadImage(R.drawable.default_logo_pic, mCurrentCardData.logoPhotoPath);
        imageBitmap = cropOval(imageBitmap, 0);
        imageDrawable = new BitmapDrawable(mContext.getResources(), imageBitmap);
        imageDrawable.setBounds(170 - logoSize, logoY - logoSize, 170 + logoSize, logoY + logoSize);
        addBitmap(imageDrawable);
        if (mCurrentCardData.logoPhotoPathLink != null && !mCurrentCardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = mCurrentCardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 170 - logoSize;
            logoElement.y = logoY + logoSize;
            logoElement.height = logoElement.width = 12 * spacing;
            mElements.put("Logo_Page2", logoElement);
        }

        textBoxWidth = 159;
        // Company box x 91 to 250, centred at 170 with integer halving (91 + 79).
        textBoxX = 91;
        // The company starts 9 below the logo: logoY + 18 + 9, e.g. 119 when logoY is 92.
        int companyBottom = spacing * 3 + logoY + logoSize;
        textBoxY = companyBottom;
        if (mCurrentCardData.companyName != null && !mCurrentCardData.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, mCurrentCardData.companyName.toUpperCase(), mColorPalette[0], Paint.Align.CENTER, mTopAlignmentCompensation + 10, lato, 2);
            if (mCurrentCardData.companyNameLink != null && !mCurrentCardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(mCurrentCardData.companyName.toUpperCase(), mColorPalette[0], Paint.Align.CENTER, mTopAlignmentCompensation + 10, lato, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = mCurrentCardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                companyElement.y = textBoxY + (companyBottom - textBoxY);
                companyElement.width = textWidth;
                companyElement.height = companyBottom - textBoxY;

                mElements.put("Company_Page2", companyElement);
            }
        }

        // The tag box shrinks to 141 and is centred on 170: x = 170 − 70 = 100.
        textBoxWidth -= spacing * 6;
        textBoxX = 170 - textBoxWidth / 2;
        if (mCurrentCardData.tagLine != null && !mCurrentCardData.tagLine.equalsIgnoreCase("")) {
            textBoxY = companyBottom + spacing / 3;
            int tagBottom = addText(textBoxX, textBoxY, textBoxWidth, mCurrentCardData.tagLine.toUpperCase(), mColorPalette[10], Paint.Align.CENTER, mTopAlignmentCompensation, roboto, 2);
            if (mCurrentCardData.tagLineLink != null && !mCurrentCardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(mCurrentCardData.tagLine.toUpperCase(), mColorPalette[10], Paint.Align.CENTER, mTopAlignmentCompensation, roboto, textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = mCurrentCardData.tagLineLink;
                tagLineElement.page = activePage;
                tagLineElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                tagLineElement.y = textBoxY + (tagBottom - textBoxY);
                tagLineElement.width = textWidth;
                tagLineElement.height = tagBottom - textBoxY;

                mElements.put("Tag_Page2", tagLineElement);
            }
        }

        // Same export call as the default layout. The Page1 and Page2 keys keep the two sides'
        // boxes apart.
        export("Horizontal", mElements);

    }
}
