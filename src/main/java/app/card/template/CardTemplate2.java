/*
 * Renders a 340 by 208 two-sided business card in one of five looks, picked by the variant given
 * to the constructor. render sets the shared state that every other method reads (spacing 3,
 * padding 12, Lato regular and bold fonts, a per-variant palette and effect) and then calls
 * layoutCard. layoutCard places text, icons and bitmaps through inherited helpers. For each field
 * that has a link, it records a CardElement in an insertion-ordered map and hands the map to
 * export. drawPage paints the background shapes for page 1 or page 2 onto the shared canvas, paint
 * and path. The layouts move activePage forward once, partway through, so front items and back
 * items land on different pages. drawPage and the layouts both read palette and spacing, so render
 * must run before either of them is used.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import model.CardData;
import model.CardElement;
import util.RenderRequest;
import app.render.CardRenderer;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

/**
 * Card template with five variants: 0 to 3 each have their own switch case, and any other value
 * falls to the default branch. Besides its own fields, it relies on inherited state (spacing,
 * margin, textBoxX, textBoxY, textBoxWidth, activePage, paint, canvas, path) that every method
 * reads and overwrites. An instance is therefore stateful and is not meant for two renders at
 * once.
 */
public final class CardTemplate2 extends CardRenderer {

    // A colour string for variants 0 to 3, a CornerPathEffect for the default variant
    public Object effect;
    /**
     * Bold face made from baseTypeface in render. The layouts use it for most names, designations
     * and contact values.
     */
    public Typeface typeface;
    /**
     * Regular Lato face loaded from the app's assets on every render call. The layouts use it for
     * headings in some variants and for tag lines.
     */
    public Typeface baseTypeface;
    /**
     * Colour list whose length depends on the variant: 5, 6, 3, 5 or 9 entries. drawPage, the
     * layouts and the icon helpers read it by fixed index, so a palette edit must keep every index
     * that the variant reads.
     */
    public int[] palette;
    /**
     * Card data taken from the render request. Every layout skips a text or image-link field when
     * it is null or equals the empty string, ignoring case, so blank fields leave no text and no
     * link element.
     */
    public CardData content;
    /**
     * Base number that each text call offsets for its size-like argument, for example padding + 4
     * = 16 for the default variant's name and padding - 4 = 8 for contact values. render always
     * sets it to 12.
     */
    public int padding;
    /**
     * Half the side of the square an image is drawn in. Bounds run from centre - iconSize to
     * centre + iconSize, and the matching link element is iconSize * 2 wide and high.
     */
    public int iconSize;
    /**
     * Scratch height shared by measuring and placing code. It holds a measured text height or a
     * running sum of heights. addCircleIcon also reads it for its strip height, so it must hold
     * the current row's height when that method is called.
     */
    public int textHeight;
    /**
     * Chosen once at construction. It selects the palette in render, the shapes in drawPage, the
     * layout in layoutCard and the icon style in addIconWithLabel. Any value other than 0 to 3
     * gets the default look in all four places.
     */
    public final int variant;

    /**
     * Stores only the variant. Everything else is set later by render, so drawPage and the layouts
     * cannot be used before render has run.
     */
    public CardTemplate2(int variant) {
        this.variant = variant;
    }

    /**
     * Every case runs the same steps with the same numbers and differs only in effect and palette.
     * Each case creates the bitmap through init, copies the request data, sets spacing 3, margin
     * 1, padding 12 and the two fonts, and lays out the card. The bitmap returned is the one init
     * produced, after layoutCard has run on this instance.
     */
    public final Bitmap render(Context context, Activity activity, boolean isSave, boolean isPreview, RenderRequest request) {
        switch (variant) {
            case 0: {
                // The 340 by 208 size matches every hard-coded coordinate in drawPage and the
                // layouts. Changing it here alone would leave the shapes and text placed for the
                // old size.
                Bitmap bitmap = this.init(context, isSave, isPreview, 340, 208);
                this.content = request.data;
                // spacing is the unit that most offsets are built from. spacing * 2 = 6 is the
                // stroke width and icon inset, spacing * 4 = 12 is the icon size, and integer
                // halves such as spacing / 2 give 1.
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                // Variants 0 to 3 store a colour string here. The only code that reads effect is
                // drawCurvedLines, which casts it to CornerPathEffect and is reached only from the
                // default variant.
                this.effect = ("#f4d95e");
                this.padding = 12;
                this.baseTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                // Typeface.create with BOLD derives the bold face from the loaded Lato file rather
                // than loading a second font.
                this.typeface = Typeface.create(this.baseTypeface, Typeface.BOLD);
                this.palette = (new int[]{
                        Color.parseColor("#000000"),
                        Color.parseColor("#f08d15"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#be9960")
                });
                // Must come after content, fonts and palette are set, because the layout methods
                // read all of them as they place items.
                this.layoutCard(context);
                return bitmap;
            }
            case 1: {
                Bitmap bitmap = this.init(context, isSave, isPreview, 340, 208);
                this.content = request.data;
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.effect = ("#f4d95e");
                this.padding = 12;
                this.baseTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.typeface = Typeface.create(this.baseTypeface, Typeface.BOLD);
                this.palette = (new int[]{
                        Color.parseColor("#e88c34"),
                        Color.parseColor("#262626"),
                        Color.parseColor("#5f5f5d"),
                        Color.parseColor("#383838"),
                        Color.parseColor("#9f5125"),
                        Color.parseColor("#ffffff")
                });
                this.layoutCard(context);
                return bitmap;
            }
            case 2: {
                Bitmap bitmap = this.init(context, isSave, isPreview, 340, 208);
                this.content = request.data;
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.effect = ("#f4d95e");
                this.padding = 12;
                this.baseTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.typeface = Typeface.create(this.baseTypeface, Typeface.BOLD);
                this.palette = (new int[]{
                        Color.parseColor("#282d30"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#e8a631")
                });
                this.layoutCard(context);
                return bitmap;
            }
            case 3: {
                Bitmap bitmap = this.init(context, isSave, isPreview, 340, 208);
                this.content = request.data;
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.effect = ("#f4d95e");
                this.padding = 12;
                this.baseTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.typeface = Typeface.create(this.baseTypeface, Typeface.BOLD);
                this.palette = (new int[]{
                        Color.parseColor("#000000"),
                        Color.parseColor("#e41d24"),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#a12825"),
                        Color.parseColor("#666666")
                });
                this.layoutCard(context);
                return bitmap;
            }
            default: {
                Bitmap bitmap = this.init(context, isSave, isPreview, 340, 208);
                this.content = request.data;
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                // The default variant stores a CornerPathEffect with radius 20 instead of a
                // colour. drawCurvedLines casts effect to this type for each of its strokes, so
                // this is the only variant where that cast succeeds.
                this.effect = new CornerPathEffect(20.0F);
                this.padding = 12;
                this.baseTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.typeface = Typeface.create(this.baseTypeface, Typeface.BOLD);
                // Nine colours for the default look. Index 6 uses the eight-digit #AARRGGBB form
                // that Color.parseColor accepts, so it carries its own alpha. Index 7 is used for
                // text and icon discs, and index 8 for the designation.
                this.palette = (new int[]{
                        Color.parseColor("#101113"),
                        Color.parseColor("#360a08"),
                        Color.parseColor("#600708"),
                        Color.parseColor("#840f0e"),
                        Color.parseColor("#d80b0f"),
                        Color.parseColor("#e6353c"),
                        Color.parseColor("#D9841515"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#e6e6e6")
                });
                this.layoutCard(context);
                return bitmap;
            }
        }
    }

    /**
     * Paints the background for one page onto the inherited canvas with the shared paint and path.
     * Page 1 and page 2 each have their own block, and any other page number draws only the parts
     * outside those blocks. Each branch sets colour and style before each shape because paint
     * carries state from earlier drawing.
     */
    @Override
    public final void drawPage(int page) {
        switch (variant) {
            case 0:
                this.paint.setStyle(Paint.Style.FILL);
                // Front of variant 0: a full fill in palette[0], a right-edge shape in palette[1]
                // and a large disc. The shape's corners are fractions of the card: 312.8 = 0.92 *
                // 340, 278.8 = 0.82 * 340, 255 = 0.75 * 340, 29.12 = 0.14 * 208 and 178.88 = 0.86
                // * 208.
                if (page == 1) {
                    this.paint.reset();
                    this.paint.setColor(this.palette[0]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, this.paint);
                    this.paint.setColor(this.palette[1]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setStrokeWidth(this.spacing / 6.0F);
                    this.path.reset();
                    this.path.moveTo(340.0F, 0.0F);
                    this.path.lineTo(312.8F, 0.0F);
                    this.path.quadTo(312.8F, 37.44F, 278.8F, 29.12F);
                    this.path.lineTo(255.0F, 29.12F);
                    this.path.lineTo(255.0F, 178.88F);
                    this.path.lineTo(278.8F, 178.88F);
                    this.path.quadTo(312.8F, 170.56F, 312.8F, 208.0F);
                    this.path.lineTo(340.0F, 208.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.palette[1]);
                    this.paint.setStyle(Paint.Style.FILL);
                    // Radius spacing * 29 = 87 around (234.6, 104). layoutTemplate0 draws the
                    // profile photo centred at (234, 104) with half-size 74, so this disc shows as
                    // a ring about 13 wide around the photo.
                    this.canvas.drawCircle(234.6F, 104.0F, this.spacing * 29, this.paint);
                }

                // Back of variant 0 mirrors the front about the vertical centre line: each x
                // becomes 340 - x, so 312.8 becomes 27.2, 278.8 becomes 61.2 and 255 becomes 85.
                if (page == 2) {
                    this.paint.reset();
                    this.paint.setColor(this.palette[0]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, this.paint);
                    this.paint.setColor(this.palette[1]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setStrokeWidth(this.spacing / 6.0F);
                    this.path.reset();
                    this.path.moveTo(0.0F, 0.0F);
                    this.path.lineTo(27.2F, 0.0F);
                    this.path.quadTo(27.2F, 37.44F, 61.2F, 29.12F);
                    this.path.lineTo(85.0F, 29.12F);
                    this.path.lineTo(85.0F, 178.88F);
                    this.path.lineTo(61.2F, 178.88F);
                    this.path.quadTo(27.2F, 170.56F, 27.2F, 208.0F);
                    this.path.lineTo(0.0F, 208.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.palette[1]);
                    this.paint.setStyle(Paint.Style.FILL);
                    // 105.4 = 340 - 234.6, which matches the back profile photo that
                    // layoutTemplate0 centres at (105, 104).
                    this.canvas.drawCircle(105.4F, 104.0F, this.spacing * 29, this.paint);
                }
                return;
            case 1:
                this.paint.setStyle(Paint.Style.FILL);
                // Front of variant 1: a full fill in palette[3] with two nested panels at the
                // right edge. The outer panel runs from y 20.8 to 187.2 (0.1 and 0.9 of 208), the
                // inner one from 52 to 156 (0.25 and 0.75 of 208), and both run between x 255 and
                // 340.
                if (page == 1) {
                    this.paint.reset();
                    this.paint.setColor(this.palette[3]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, this.paint);
                    this.paint.setColor(this.palette[0]);
                    this.canvas.drawRect(340.0F, 20.8F, 255.0F, 187.2F, this.paint);
                    this.paint.setColor(this.palette[4]);
                    this.canvas.drawRect(340.0F, 52.0F, 285.6F, 156.0F, this.paint);
                    this.paint.setColor(this.palette[5]);
                    // The step is spacing * 3 = 9 and the limit is 20.4 (0.06 * 340), so offsets
                    // 0, 9 and 18 give three bars. Each bar is spacing * 2 = 6 wide and spans y
                    // 101 to 107, at x 238, 229 and 220.
                    for (int offset = 0; offset < 20.4F; offset += this.spacing * 3) {
                        float stripeX = 238.0F - offset;
                        this.canvas.drawRect(stripeX, 104.0F - this.spacing, this.spacing * 2 + stripeX, this.spacing + 104.0F, this.paint);
                    }
                }

                if (page == 2) {
                    this.paint.reset();
                    this.paint.setColor(this.palette[0]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, this.paint);
                    this.paint.setColor(this.palette[1]);
                    this.canvas.drawRect(0.0F, 20.8F, 85.0F, 187.2F, this.paint);
                    this.paint.setColor(this.palette[2]);
                    this.canvas.drawRect(0.0F, 45.76F, 54.4F, 162.24F, this.paint);
                    this.paint.setColor(this.palette[1]);
                    // Back bars start at 102 = 0.3 * 340 and step right: x 102, 111 and 120. They
                    // end at y 107, just above the company name that layoutTemplate1 starts at y
                    // 110.
                    for (int offset = 0; offset < 20.4F; offset += this.spacing * 3) {
                        float stripeX = offset + 102.0F;
                        this.canvas.drawRect(stripeX, 104.0F - this.spacing, this.spacing * 2 + stripeX, this.spacing + 104.0F, this.paint);
                    }
                }
                return;
            case 2:
                this.paint.setStyle(Paint.Style.FILL);
                // -1 is the int value of Color.WHITE (0xFFFFFFFF as a signed int). This fill comes
                // before the page test, so both pages of variant 2 start from it.
                this.paint.setColor(-1);
                this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, this.paint);
                if (page == 1) {
                    this.paint.reset();
                    this.paint.setColor(this.palette[0]);
                    this.paint.setStyle(Paint.Style.FILL);
                    // Side strips from y 10.4 to 197.6 (0.05 and 0.95 of 208): the left one is
                    // 54.4 wide and the right one spans 255 to 340. The right strip holds the
                    // profile photo that layoutTemplate2 centres at x 299.
                    this.canvas.drawRect(0.0F, 10.4F, 54.4F, 197.6F, this.paint);
                    this.canvas.drawRect(340.0F, 10.4F, 255.0F, 197.6F, this.paint);
                    // Four wave bands at y 39.52, 79.04, 118.56 and 158.08, which are 0.19, 0.38,
                    // 0.57 and 0.76 of 208. Each band takes two colours: the first fills the edge
                    // and band blocks, the second the fold and tail.
                    this.drawLeftWaves(39.52F, new int[]{Color.parseColor("#0071b7"), Color.parseColor("#00ade7")});
                    this.drawLeftWaves(79.04F, new int[]{Color.parseColor("#4e9a42"), Color.parseColor("#9fca40")});
                    this.drawLeftWaves(118.56F, new int[]{Color.parseColor("#e85a20"), Color.parseColor("#f0a421")});
                    this.drawLeftWaves(158.08F, new int[]{Color.parseColor("#9b1c2e"), Color.parseColor("#e61b43")});
                    this.paint.setColor(this.palette[2]);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(this.spacing / 2.0F);
                }

                if (page == 2) {
                    // Page 2 of variant 2 does not reset paint. It sets colour and style itself
                    // because drawLeftWaves and the white fill above have already changed them.
                    this.paint.setColor(this.palette[0]);
                    this.paint.setStyle(Paint.Style.FILL);
                    // Three lower-half panels from y 104 to 208. The middle panel, x 78.2 to
                    // 261.8, contains the company name and tag line that layoutTemplate2 centres
                    // at y 156, halfway between 104 and 208.
                    this.canvas.drawRect(0.0F, 104.0F, 54.4F, 208.0F, this.paint);
                    this.canvas.drawRect(340.0F, 104.0F, 285.6F, 208.0F, this.paint);
                    this.canvas.drawRect(78.2F, 104.0F, 261.8F, 208.0F, this.paint);
                    // Waves at 145.6 and 176.8 (0.7 and 0.85 of 208) on both edges. The wave
                    // helpers end their tail blocks at x 78 and 262, close to the middle panel's
                    // edges at 78.2 and 261.8.
                    this.drawLeftWaves(145.6F, new int[]{Color.parseColor("#e85a20"), Color.parseColor("#f0a421")});
                    this.drawLeftWaves(176.8F, new int[]{Color.parseColor("#9b1c2e"), Color.parseColor("#e61b43")});
                    this.drawRightWaves(145.6F, new int[]{Color.parseColor("#0071b7"), Color.parseColor("#00ade7")});
                    this.drawRightWaves(176.8F, new int[]{Color.parseColor("#4e9a42"), Color.parseColor("#9fca40")});
                }
                return;
            case 3:
                this.paint.setStyle(Paint.Style.FILL);
                // Front of variant 3: a palette[2] column from x 17 to 153 (0.05 to 0.45 of 340),
                // with palette[1] tabs at its right edge at the top and bottom. Both the logo and
                // the profile photo are centred at x 85 in this column.
                if (page == 1) {
                    this.paint.setColor(this.palette[0]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, this.paint);
                    this.paint.setColor(this.palette[2]);
                    this.canvas.drawRect(17.0F, 0.0F, 153.0F, 208.0F, this.paint);
                    this.paint.setColor(this.palette[1]);
                    this.canvas.drawRect(142.8F, 0.0F, 163.2F, 52.0F, this.paint);
                    this.canvas.drawRect(142.8F, 176.8F, 163.2F, 208.0F, this.paint);
                    this.paint.setColor(this.palette[3]);
                    // Draws the small triangle under the top tab. edgeX is the x the helper
                    // returns after extending the path from (142.8, 52), and drop = spacing * 5 =
                    // 15 sets how far the triangle reaches down, to y 67.
                    float unit = this.spacing;
                    this.path.reset();
                    this.path.moveTo(142.8F, 52.0F);
                    float edgeX = TemplateHelpers.lineToScaledReturn(unit, 3.6F, 142.8F, this.path, 52.0F);
                    float drop = unit * 5.0F;
                    this.path.lineTo(edgeX, drop + 52.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.path.reset();
                    // Mirror of the top triangle for the bottom tab: it starts at y 176.8 and
                    // rises by the same drop of 15, to 161.8.
                    this.path.moveTo(142.8F, 176.8F);
                    this.path.lineTo(edgeX, 176.8F);
                    this.path.lineTo(edgeX, 176.8F - drop);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                }

                if (page == 2) {
                    this.paint.setColor(this.palette[0]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, this.paint);
                    this.paint.setColor(this.palette[1]);
                    // Back of variant 3: a palette[1] panel from x 238 (0.7 of 340) to the right
                    // edge over the palette[0] fill.
                    this.canvas.drawRect(238.0F, 0.0F, 340.0F, 208.0F, this.paint);
                }
                return;
            default:
                // Default variant: the reset and full palette[0] fill run for every page before
                // the page-specific hatch and curves.
                this.paint.reset();
                this.paint.setColor(this.palette[0]);
                this.paint.setStyle(Paint.Style.FILL);
                this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, this.paint);
                if (page == 1) {
                    this.paint.setColor(this.palette[6]);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(1.0F);

                    for (int stripeX = 0; stripeX <= 340; stripeX = stripeX + 7 * this.spacing) {
                        for (int lineX = stripeX; lineX <= stripeX + this.spacing * 4; lineX += 3) {
                            this.canvas.drawLine((float) lineX, 0.0F, (float) lineX, 208.0F, this.paint);
                        }
                    }

                    // Horizontal hatch on the same 21-unit rhythm. Starts 0 to 189 give 10
                    // bundles, because 210 is past the 208 limit.
                    for (int stripeY = 0; stripeY <= 208; stripeY = stripeY + 7 * this.spacing) {
                        for (int lineY = stripeY; lineY <= stripeY + this.spacing * 4; lineY += 3) {
                            this.canvas.drawLine(0.0F, (float) lineY, 340.0F, (float) lineY, this.paint);
                        }
                    }

                    // Covers the lower-left part with palette[0], so the hatch stays visible only
                    // above and to the right of the curve from (132.6, 208) to (34, 0). 132.6 =
                    // 0.39 * 340 and 34 = 0.1 * 340. drawCurvedLines starts its first stroke on
                    // this same curve.
                    this.paint.setColor(this.palette[0]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.path.reset();
                    this.path.moveTo(340.0F, 208.0F);
                    this.path.lineTo(132.6F, 208.0F);
                    this.path.quadTo(34.0F, 124.8F, 34.0F, 0.0F);
                    this.path.lineTo(0.0F, 0.0F);
                    this.path.lineTo(0.0F, 208.0F);
                    this.path.lineTo(340.0F, 208.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                }

                // The back repeats the hatch and the lower-left cover, then covers the top-right
                // as well. That leaves a hatched band between the two curves.
                if (page == 2) {
                    this.paint.setColor(this.palette[6]);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(1.0F);

                    for (int stripeX = 0; stripeX <= 340; stripeX = stripeX + 7 * this.spacing) {
                        for (int lineX = stripeX; lineX <= stripeX + this.spacing * 4; lineX += 3) {
                            this.canvas.drawLine((float) lineX, 0.0F, (float) lineX, 208.0F, this.paint);
                        }
                    }

                    for (int stripeY = 0; stripeY <= 208; stripeY = stripeY + 7 * this.spacing) {
                        for (int lineY = stripeY; lineY <= stripeY + this.spacing * 4; lineY += 3) {
                            this.canvas.drawLine(0.0F, (float) lineY, 340.0F, (float) lineY, this.paint);
                        }
                    }

                    this.paint.setColor(this.palette[0]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.path.reset();
                    this.path.moveTo(340.0F, 208.0F);
                    this.path.lineTo(132.6F, 208.0F);
                    this.path.quadTo(34.0F, 124.8F, 34.0F, 0.0F);
                    this.path.lineTo(0.0F, 0.0F);
                    this.path.lineTo(0.0F, 208.0F);
                    this.path.lineTo(340.0F, 208.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    // Second cover: along the top to (204, 3), then down the curve through (306,
                    // 83.2) to (306, 208), and filled through the top-right corner. The stroked
                    // lines after it start on this same curve.
                    this.path.reset();
                    this.path.reset();
                    this.path.moveTo(0.0F, 0.0F);
                    this.path.lineTo(204.0F, this.spacing);
                    this.path.quadTo(306.0F, 83.2F, 306.0F, 208.0F);
                    this.path.lineTo(340.0F, 208.0F);
                    this.path.lineTo(340.0F, 0.0F);
                    this.path.lineTo(0.0F, 0.0F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.palette[1]);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(this.spacing * 2);
                    this.path.reset();
                    this.path.moveTo(0.0F, this.spacing);
                    this.path.lineTo(204.0F, this.spacing);
                    this.path.quadTo(306.0F, 83.2F, 306.0F, 208.0F);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.palette[2]);
                    this.path.reset();
                    this.path.moveTo(0.0F, this.spacing);
                    this.path.lineTo(210.8F, this.spacing);
                    this.path.quadTo(319.6F, 83.2F, 319.6F, 208.0F);
                    this.canvas.drawPath(this.path, this.paint);
                    this.paint.setColor(this.palette[3]);
                    this.path.reset();
                    this.path.moveTo(0.0F, this.spacing);
                    this.path.lineTo(214.2F, this.spacing);
                    this.path.quadTo(333.2F, 83.2F, 333.2F, 208.0F);
                    this.canvas.drawPath(this.path, this.paint);
                    // Three palette[4] lines bend sooner and end at x 357, which is 17 past the
                    // right edge, at heights 208, 135.2 and 104.
                    this.paint.setColor(this.palette[4]);
                    this.path.reset();
                    this.path.moveTo(0.0F, this.spacing);
                    this.path.lineTo(217.6F, this.spacing);
                    this.path.quadTo(333.2F, 52.0F, 357.0F, 208.0F);
                    this.canvas.drawPath(this.path, this.paint);
                    this.path.reset();
                    this.path.moveTo(0.0F, this.spacing);
                    this.path.lineTo(234.6F, this.spacing);
                    this.path.quadTo(333.2F, 52.0F, 357.0F, 135.2F);
                    this.canvas.drawPath(this.path, this.paint);
                    this.path.reset();
                    this.path.moveTo(0.0F, this.spacing);
                    this.path.lineTo(251.6F, this.spacing);
                    this.path.quadTo(333.2F, 31.2F, 357.0F, 104.0F);
                    this.canvas.drawPath(this.path, this.paint);
                    // The bottom and left strokes are drawn between the palette[4] lines and the
                    // last top line. The next path uses whatever colour paint holds after this
                    // call.
                    this.drawCurvedLines();
                    this.path.reset();
                    this.path.moveTo(0.0F, this.spacing);
                    this.path.lineTo(272.0F, this.spacing);
                    this.path.quadTo(340.0F, 20.8F, 357.0F, 62.4F);
                    this.canvas.drawPath(this.path, this.paint);
                    // Rounded fill in palette[0] that starts at (102, 72.8), 0.3 of the width and
                    // 0.35 of the height, and reaches about x 246 and y 168.8 with unit = 6. On
                    // the back, layoutCard places the logo at (170, 89) and the company name from
                    // y 101 inside this area.
                    float unit = this.spacing * 2;
                    this.paint.setColor(this.palette[0]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setStrokeWidth(this.spacing * 2);
                    // CornerPathEffect(6) rounds the corners of the blob outline. It stays on the
                    // shared paint until the reset below.
                    this.paint.setPathEffect(new CornerPathEffect(this.spacing * 2));
                    this.path.reset();
                    this.path.moveTo(102.0F, 72.8F);
                    TemplateHelpers.lineToScaled(unit, 15.0F, 102.0F, this.path, 72.8F);
                    this.path.lineTo(18.0F * unit + 102.0F, unit + 72.8F);
                    this.path.quadTo(24.0F * unit + 102.0F, 5.0F * unit + 72.8F, 22.0F * unit + 102.0F, 12.0F * unit + 72.8F);
                    this.path.quadTo(102.0F - 2.0F * unit, unit * 16.0F + 72.8F, 102.0F, 72.8F);
                    this.path.close();
                    this.canvas.drawPath(this.path, this.paint);
                    // reset clears the corner effect and every other setting, so later drawing
                    // with the shared paint does not round its corners. reset also clears
                    // anti-aliasing, which is why it is turned back on.
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                }
                return;
        }
    }

    /**
     * Seven strokes 6 wide, each running from the right edge along the bottom and then curving up
     * the left side. Each uses its own Path and goes through addPath with effect cast to
     * CornerPathEffect. That cast succeeds only when render took the default branch. The colours
     * run palette[1], [2], [3], [4], [4], [4], [5].
     */
    public final void drawCurvedLines() {
        int strokeSize = this.spacing * 2;
        Path path = new Path();
        float strokeWidth = strokeSize;
        // lineY = 208 - 6 / 2 = 205, so each stroke's lower edge sits on the card's bottom edge at
        // 208.
        float lineY = 208.0F - strokeWidth / 2.0F;
        path.moveTo(340.0F, lineY);
        path.lineTo(132.6F, lineY);
        // The first stroke follows the lower-left cover from drawPage, with the same (132.6, ...)
        // start, (34, 124.8) control and (34, 0) end, so it draws the border of that cover.
        path.quadTo(34.0F, 124.8F, 34.0F, 0.0F);
        this.addPath(
                path, this.palette[1],
                Paint.Style.STROKE, strokeWidth,
                (CornerPathEffect) this.effect, null, null
        );

        // The next two strokes keep the same shape but step 3.4 left at the bottom (129.2, then
        // 125.8) and 13.6 left at the top (20.4, then 6.8), so they lie side by side.
        Path path2 = new Path();
        path2.moveTo(340.0F, lineY);
        path2.lineTo(129.2F, lineY);
        path2.quadTo(20.4F, 124.8F, 20.4F, 0.0F);
        this.addPath(
                path2, this.palette[2],
                Paint.Style.STROKE, strokeWidth,
                (CornerPathEffect) this.effect, null, null
        );

        Path path3 = new Path();
        path3.moveTo(340.0F, lineY);
        path3.lineTo(125.8F, lineY);
        path3.quadTo(6.8F, 124.8F, 6.8F, 0.0F);
        this.addPath(
                path3, this.palette[3],
                Paint.Style.STROKE, strokeWidth,
                (CornerPathEffect) this.effect, null, null
        );

        // The last four strokes end at x = -17, past the left edge, at heights 0, 72.8, 104 and
        // 145.6. Their curves leave through the left edge instead of the top.
        Path path4 = new Path();
        path4.moveTo(340.0F, lineY);
        path4.lineTo(122.4F, lineY);
        path4.quadTo(6.8F, 156.0F, -17.0F, 0.0F);
        this.addPath(
                path4, this.palette[4],
                Paint.Style.STROKE, strokeWidth,
                (CornerPathEffect) this.effect, null, null
        );

        Path path5 = new Path();
        path5.moveTo(340.0F, lineY);
        path5.lineTo(105.4F, lineY);
        path5.quadTo(6.8F, 156.0F, -17.0F, 72.8F);
        this.addPath(
                path5, this.palette[4],
                Paint.Style.STROKE, strokeWidth,
                (CornerPathEffect) this.effect, null, null
        );

        Path path6 = new Path();
        path6.moveTo(340.0F, lineY);
        path6.lineTo(88.4F, lineY);
        path6.quadTo(6.8F, 176.8F, -17.0F, 104.0F);
        this.addPath(
                path6, this.palette[4],
                Paint.Style.STROKE, strokeWidth,
                (CornerPathEffect) this.effect, null, null
        );

        Path path7 = new Path();
        path7.moveTo(340.0F, lineY);
        path7.lineTo(68.0F, lineY);
        path7.quadTo(13.6F, 191.36F, -17.0F, 145.6F);
        this.addPath(
                path7, this.palette[5],
                Paint.Style.STROKE, strokeWidth,
                (CornerPathEffect) this.effect, null, null
        );
    }

    /**
     * Right-edge counterpart of drawLeftWaves, drawn through addPath instead of directly on the
     * canvas. With spacing 3 and unit 6: edge block x 313 to 340, fold tip at x 299.5, band edge
     * at 286 and tail end at 262. Each block spans y to y + 21, and the fold reaches up to y - 9
     * and down to y + 12.
     */
    public final void drawRightWaves(float y, int[] colors) {
        int spacing = this.spacing;
        Path edgePath = new Path();
        edgePath.reset();
        edgePath.moveTo(340.0F, y);
        float unit = spacing * 2;
        // 4.5 * unit = 27, so the edge block starts at 340 - 27 = 313. Its height is 3.5 * unit =
        // 21.
        float innerX = 340.0F - 4.5F * unit;
        edgePath.lineTo(innerX, y);
        float bottom = 3.5F * unit + y;
        edgePath.lineTo(innerX, bottom);
        edgePath.lineTo(340.0F, bottom);
        edgePath.close();
        this.addPath(edgePath, colors[0], Paint.Style.FILL, 0.0F, null, null, null);

        Path foldPath = new Path();
        foldPath.reset();
        foldPath.moveTo(innerX, y);
        // foldX = 340 - 6.75 * 6 = 299.5 and foldTop = y - 9. The fold is the only block that
        // pokes above y, and it is drawn in colors[1].
        float foldX = 340.0F - 6.75F * unit;
        float foldTop = y - unit * 1.5F;
        foldPath.lineTo(foldX, foldTop);
        float foldBottom = y + spacing * 4;
        TemplateHelpers.finishShape(foldPath, foldX, foldBottom, innerX, bottom);
        this.addPath(foldPath, colors[1], Paint.Style.FILL, 0.0F, null, null, null);

        Path bandPath = new Path();
        bandPath.reset();
        bandPath.moveTo(foldX, foldTop);
        // bandX = 340 - 18 * 3 = 286 and endX = 340 - 26 * 3 = 262. The band takes colors[0] and
        // the tail takes colors[1].
        float bandX = 340.0F - spacing * 18;
        bandPath.lineTo(bandX, y);
        bandPath.lineTo(bandX, bottom);
        bandPath.lineTo(foldX, foldBottom);
        bandPath.close();
        this.addPath(bandPath, colors[0], Paint.Style.FILL, 0.0F, null, null, null);

        Path tailPath = new Path();
        tailPath.reset();
        tailPath.moveTo(bandX, y);
        float endX = 340.0F - spacing * 26;
        tailPath.lineTo(endX, y);
        tailPath.lineTo(endX, bottom);
        tailPath.lineTo(bandX, bottom);
        tailPath.close();
        this.addPath(tailPath, colors[1], Paint.Style.FILL, 0.0F, null, null, null);
    }

    /**
     * Draws one wave band from the left edge in four blocks that alternate colors[0] and
     * colors[1]. It draws straight onto the canvas with the shared paint and leaves paint in FILL
     * style with colors[1] set. Callers that draw afterwards must set their own colour and style.
     */
    public final void drawLeftWaves(float y, int[] colors) {
        int spacing = this.spacing;
        Path path = new Path();
        this.paint.setStyle(Paint.Style.FILL);
        TemplateHelpers.startColorPath(this.paint, colors[0], path, 0.0F, y);
        float unit = spacing * 2;
        // innerX is the x the helper reaches from 0 with unit 6 and factor 4.5. It is the right
        // edge of the first block and the start of the fold.
        float innerX = TemplateHelpers.lineToScaledReturn(unit, 4.5F, 0.0F, path, y);
        float bottom = 3.5F * unit + y;
        path.lineTo(innerX, bottom);
        path.lineTo(0.0F, bottom);
        path.close();
        this.canvas.drawPath(path, this.paint);

        this.paint.setColor(colors[1]);
        path.reset();
        path.moveTo(innerX, y);
        // foldX = 6.75 * 6 = 40.5 and foldTop = y - 9, mirroring the right-edge version, where 340
        // - 40.5 = 299.5.
        float foldX = 6.75F * unit + 0.0F;
        float foldTop = y - unit * 1.5F;
        path.lineTo(foldX, foldTop);
        float foldBottom = spacing * 4 + y;
        TemplateHelpers.finishShape(path, foldX, foldBottom, innerX, bottom);
        this.canvas.drawPath(path, this.paint);

        this.paint.setColor(colors[0]);
        path.reset();
        path.moveTo(foldX, foldTop);
        // bandX = 54 and endX = 78, which line up with the page-2 panels at 54.4 and 78.2 drawn by
        // drawPage.
        float bandX = spacing * 18 + 0.0F;
        path.lineTo(bandX, y);
        path.lineTo(bandX, bottom);
        path.lineTo(foldX, foldBottom);
        path.close();
        this.canvas.drawPath(path, this.paint);

        this.paint.setColor(colors[1]);
        path.reset();
        path.moveTo(bandX, y);
        float endX = 0.0F + spacing * 26;
        path.lineTo(endX, y);
        path.lineTo(endX, bottom);
        path.lineTo(bandX, bottom);
        path.close();
        this.canvas.drawPath(path, this.paint);
    }

    /**
     * Dispatches the layout by variant: 0 to 3 go to the private layoutTemplate methods, and any
     * other value lays out the default look inline. Every path ends with export("Horizontal", ...)
     * on the link elements it gathered.
     */
    public final void layoutCard(Context context) {
        switch (variant) {
            case 0:
                this.layoutTemplate0(context);
                return;
            case 1:
                this.layoutTemplate1(context);
                return;
            case 2:
                this.layoutTemplate2(context);
                return;
            case 3:
                this.layoutTemplate3(context);
                return;
            default: {
                // activePage as it was before any item is placed. At the split between front and
                // back, the page moves on only if nothing has advanced it since this snapshot was
                // re-based.
                int pageStart = this.activePage;
                // Keys such as "Name_Page1" map to CardElement link areas. LinkedHashMap keeps
                // them in insertion order, and reusing a key replaces the earlier entry.
                LinkedHashMap exportData = new LinkedHashMap();
                // Right-aligned text ends at textBoxX + textBoxWidth = 47 + 204 = 251. The tag boxes
                // below start at 251 minus the measured width.
                this.textBoxX = 47;
                this.textBoxWidth = 204;

                // The name is upper-cased before measuring, the same as when it is drawn, so the
                // measured height matches the drawn text.
                if (this.content.fullName != null && !this.content.fullName.equalsIgnoreCase("")) {
                    this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.fullName.toUpperCase(), this.palette[7], Paint.Align.RIGHT, this.padding + 4, this.baseTypeface, 2);
                }

                if (this.content.designation != null && !this.content.designation.equalsIgnoreCase("")) {
                    this.textHeight += this.measureTextHeight(this.textBoxWidth, this.content.designation, this.palette[8], Paint.Align.RIGHT, this.padding - 2, this.typeface, 1);
                }

                // Places the name and designation block so its bottom sits at y = 58: textBoxY = 58
                // - combined height.
                int nameBottom = 58 - this.textHeight;
                this.textBoxY = nameBottom;

                // Rounded band behind the name and designation
                if (this.content.fullName != null && !this.content.fullName.equalsIgnoreCase("") || this.content.designation != null && !this.content.designation.equalsIgnoreCase("")) {
                    // The band's left edge is at -textHeight and its corner radius is textHeight /
                    // 2, so its rounded left end lies off the card and only the right end shows
                    // rounded. The right edge is 251 + 15 * 3 = 296, and the band extends 3 above
                    // and below the text.
                    Path headingPath = new Path();
                    float bandRight = this.spacing * 15 + (this.textBoxX + this.textBoxWidth);
                    float bandRadius = this.textHeight / 2.0F;
                    headingPath.addRoundRect(
                            -this.textHeight,
                            this.textBoxY - this.spacing,
                            bandRight,
                            this.textBoxY + this.textHeight + this.spacing,
                            bandRadius,
                            bandRadius,
                            Path.Direction.CW
                    );
                    this.addPath(headingPath, this.palette[0], Paint.Style.FILL_AND_STROKE, 0.0F, null, null, null);
                }

                if (this.content.fullName != null && !this.content.fullName.equalsIgnoreCase("")) {
                    // The value addText returns is kept as the bottom of the name. The designation
                    // is placed from it, and the link area's height is taken from it.
                    nameBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.fullName.toUpperCase(), this.palette[7], Paint.Align.RIGHT, this.padding + 4, this.baseTypeface, 2);
                    if (this.content.fullNameLink != null && !this.content.fullNameLink.equalsIgnoreCase("")) {
                        int nameWidth = this.measureTextWidth(this.content.fullName.toUpperCase(), this.palette[7], Paint.Align.RIGHT, this.padding + 4, this.baseTypeface, this.textBoxWidth);
                        CardElement nameElement = new CardElement();
                        nameElement.link = this.content.fullNameLink;
                        nameElement.page = this.activePage;
                        // Text is right-aligned to 251, so its left edge is 251 minus the measured
                        // width. For example, a width of 100 gives x = 151.
                        nameElement.x = this.textBoxX + this.textBoxWidth - nameWidth;
                        // This works out to nameBottom. Every CardElement here stores its left x
                        // and its bottom y, as the image elements show with centre + iconSize.
                        nameElement.y = this.textBoxY + (nameBottom - this.textBoxY);
                        nameElement.width = nameWidth;
                        nameElement.height = nameBottom - this.textBoxY;
                        exportData.put("Name_Page1", nameElement);
                    }
                }

                // Re-bases the snapshot if placing the name already moved activePage. The later
                // increment then moves to the back only if no other page change happened in
                // between.
                if (pageStart != this.activePage) {
                    pageStart = this.activePage;
                }

                // spacing / 3 is integer division: 3 / 3 = 1, so the designation starts one unit
                // below the name's bottom.
                this.textBoxY = this.spacing / 3 + nameBottom;

                if (this.content.designation != null && !this.content.designation.equalsIgnoreCase("")) {
                    int designationBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.designation, this.palette[8], Paint.Align.RIGHT, this.padding - 2, this.typeface, 1);
                    if (this.content.designationLink != null && !this.content.designationLink.equalsIgnoreCase("")) {
                        int designationWidth = this.measureTextWidth(this.content.designation, this.palette[8], Paint.Align.RIGHT, this.padding - 2, this.typeface, this.textBoxWidth);
                        CardElement designationElement = new CardElement();
                        designationElement.link = this.content.designationLink;
                        designationElement.page = this.activePage;
                        designationElement.x = this.textBoxX + this.textBoxWidth - designationWidth;
                        designationElement.y = this.textBoxY + (designationBottom - this.textBoxY);
                        designationElement.width = designationWidth;
                        designationElement.height = designationBottom - this.textBoxY;
                        exportData.put("Designation_Page1", designationElement);
                    }
                }

                // Contact rows: each present row moves down by labelGap = 30, from a start of 54,
                // so rows fall at 84, 114, 144 and 174 when all are present. The icons are 12
                // units in size.
                this.textBoxX = 64;
                this.textBoxWidth = 142;
                this.textBoxY = 54;
                int iconSizeForLabel = this.spacing * 4;
                int labelGap = this.spacing * 10;

                if (this.content.contactNumber != null && !this.content.contactNumber.equalsIgnoreCase("")) {
                    this.textBoxY += labelGap;
                    this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.contactNumber, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.baseTypeface, 2);
                    // The icon's x comes from the right end of the text box, so the icon sits
                    // beside the right-aligned text. It also moves right as textBoxX grows from
                    // row to row.
                    this.addIconWithLabel(TemplateHelpers.scaleThenOffset(this.spacing, 12, 2, this.textBoxX + this.textBoxWidth), this.textBoxY, iconSizeForLabel, R.drawable.new_phone, "Contact_icon", this.content.contactNumberLink, exportData);
                    // The text top is textBoxY - textHeight / 2 - 1, so the value is centred on
                    // the icon row at textBoxY. The text is measured as left-aligned but drawn
                    // right-aligned.
                    int phoneBottom = this.addText(this.textBoxX, this.textBoxY - this.textHeight / 2 - this.spacing / 2, this.textBoxWidth, this.content.contactNumber, this.palette[7], Paint.Align.RIGHT, this.padding - 4, this.baseTypeface, 2);
                    if (this.content.contactNumberLink != null && !this.content.contactNumberLink.equalsIgnoreCase("")) {
                        int phoneWidth = this.measureTextWidth(this.content.contactNumber, this.palette[3], Paint.Align.RIGHT, this.padding - 4, this.baseTypeface, this.textBoxWidth);
                        CardElement phoneElement = new CardElement();
                        phoneElement.link = this.content.contactNumberLink;
                        phoneElement.page = this.activePage;
                        phoneElement.x = this.textBoxX + this.textBoxWidth - phoneWidth;
                        phoneElement.y = this.textBoxY - this.textHeight / 2 - this.spacing / 2 + (phoneBottom - (this.textBoxY - this.textHeight / 2 - this.spacing / 2));
                        phoneElement.width = phoneWidth;
                        phoneElement.height = phoneBottom - (this.textBoxY - this.textHeight / 2 - this.spacing / 2);
                        exportData.put("Contact_Page1", phoneElement);
                    }

                    // Each present row shifts the text box 24 to the right. With every row
                    // present, the right ends fall at 206, 230, 254 and 278, stepping across the
                    // card.
                    this.textBoxX += this.spacing * 8;
                }

                if (this.content.email != null && !this.content.email.equalsIgnoreCase("")) {
                    this.textBoxY += labelGap;
                    this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.email, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.baseTypeface, 2);
                    this.addIconWithLabel(TemplateHelpers.scaleThenOffset(this.spacing, 12, 2, this.textBoxX + this.textBoxWidth), this.textBoxY, iconSizeForLabel, R.drawable.new_email, "Email_icon", this.content.emailLink, exportData);
                    int emailBottom = this.addText(this.textBoxX, this.textBoxY - this.textHeight / 2 - this.spacing / 2, this.textBoxWidth, this.content.email, this.palette[7], Paint.Align.RIGHT, this.padding - 4, this.baseTypeface, 2);
                    if (this.content.emailLink != null && !this.content.emailLink.equalsIgnoreCase("")) {
                        int emailWidth = this.measureTextWidth(this.content.email, this.palette[3], Paint.Align.RIGHT, this.padding - 4, this.baseTypeface, this.textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = this.content.emailLink;
                        emailElement.page = this.activePage;
                        emailElement.x = this.textBoxX + this.textBoxWidth - emailWidth;
                        emailElement.y = this.textBoxY - this.textHeight / 2 - this.spacing / 2 + (emailBottom - (this.textBoxY - this.textHeight / 2 - this.spacing / 2));
                        emailElement.width = emailWidth;
                        emailElement.height = emailBottom - (this.textBoxY - this.textHeight / 2 - this.spacing / 2);
                        exportData.put("Email_Page1", emailElement);
                    }

                    this.textBoxX += this.spacing * 8;
                }

                if (this.content.website != null && !this.content.website.equalsIgnoreCase("")) {
                    this.textBoxY += labelGap;
                    this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.website, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.baseTypeface, 2);
                    this.addIconWithLabel(TemplateHelpers.scaleThenOffset(this.spacing, 12, 2, this.textBoxX + this.textBoxWidth), this.textBoxY, iconSizeForLabel, R.drawable.new_website, "Website_icon", this.content.websiteLink, exportData);
                    int websiteBottom = this.addText(this.textBoxX, this.textBoxY - this.textHeight / 2 - this.spacing / 2, this.textBoxWidth, this.content.website, this.palette[7], Paint.Align.RIGHT, this.padding - 4, this.baseTypeface, 2);
                    if (this.content.websiteLink != null && !this.content.websiteLink.equalsIgnoreCase("")) {
                        int websiteWidth = this.measureTextWidth(this.content.website, this.palette[3], Paint.Align.RIGHT, this.padding - 4, this.baseTypeface, this.textBoxWidth);
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = this.content.websiteLink;
                        websiteElement.page = this.activePage;
                        websiteElement.x = this.textBoxX + this.textBoxWidth - websiteWidth;
                        websiteElement.y = this.textBoxY - this.textHeight / 2 - this.spacing / 2 + (websiteBottom - (this.textBoxY - this.textHeight / 2 - this.spacing / 2));
                        websiteElement.width = websiteWidth;
                        websiteElement.height = websiteBottom - (this.textBoxY - this.textHeight / 2 - this.spacing / 2);
                        exportData.put("Website_Page1", websiteElement);
                    }

                    this.textBoxX += this.spacing * 8;
                }

                if (this.content.address != null && !this.content.address.equalsIgnoreCase("")) {
                    this.textBoxY += labelGap;
                    this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.address, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.baseTypeface, 2);
                    this.addIconWithLabel(TemplateHelpers.scaleThenOffset(this.spacing, 12, 2, this.textBoxX + this.textBoxWidth), this.textBoxY, iconSizeForLabel, R.drawable.new_location, "Address_icon", this.content.addressLink, exportData);
                    int addressBottom = this.addText(this.textBoxX, this.textBoxY - this.textHeight / 2 - this.spacing / 2, this.textBoxWidth, this.content.address, this.palette[7], Paint.Align.RIGHT, this.padding - 4, this.baseTypeface, 2);
                    if (this.content.addressLink != null && !this.content.addressLink.equalsIgnoreCase("")) {
                        int addressWidth = this.measureTextWidth(this.content.address, this.palette[3], Paint.Align.RIGHT, this.padding - 4, this.baseTypeface, this.textBoxWidth);
                        CardElement addressElement = new CardElement();
                        addressElement.link = this.content.addressLink;
                        addressElement.page = this.activePage;
                        addressElement.x = this.textBoxX + this.textBoxWidth - addressWidth;
                        addressElement.y = this.textBoxY - this.textHeight / 2 - this.spacing / 2 + (addressBottom - (this.textBoxY - this.textHeight / 2 - this.spacing / 2));
                        addressElement.width = addressWidth;
                        addressElement.height = addressBottom - (this.textBoxY - this.textHeight / 2 - this.spacing / 2);
                        exportData.put("Address_Page1", addressElement);
                    }
                }

                // Called here, after the contact rows and before the page split, so the strokes
                // that edge the lower-left cover are added with the front's items. Like every
                // other caller, it needs the CornerPathEffect that the default branch put in
                // effect.
                this.drawCurvedLines();
                // Moves to the back only if no placement since the snapshot has already changed
                // the page.
                if (pageStart == this.activePage) {
                    ++this.activePage;
                }

                this.iconSize = 10;
                Bitmap logoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, this.content.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                // iconSize 10 gives a 20 by 20 logo from (160, 79) to (180, 99), centred at (170,
                // 89) inside the rounded blob that drawPage draws on page 2.
                logoDrawable.setBounds(170 - this.iconSize, 89 - this.iconSize, 170 + this.iconSize, 89 + this.iconSize);
                this.addBitmap(logoDrawable);

                if (this.content.logoPhotoPathLink != null && !this.content.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = this.content.logoPhotoPathLink;
                    logoElement.page = this.activePage;
                    // The link area is the logo square: left x 160, bottom y 99, 20 wide and high.
                    logoElement.x = 170 - this.iconSize;
                    logoElement.y = 89 + this.iconSize;
                    logoElement.height = logoElement.width = this.iconSize * 2;
                    exportData.put("Logo_Page2", logoElement);
                }

                // Centred text: textBoxX + textBoxWidth/2 = 136 + 34 = 170, matching the tag box left
                // of 170 - width/2. It starts at y = 89 + 12 = 101, below the logo's bottom edge
                // at 99.
                this.textBoxX = 136;
                this.textBoxWidth = 68;
                this.textBoxY = 89 + this.spacing * 4;

                if (this.content.companyName != null && !this.content.companyName.equalsIgnoreCase("")) {
                    int companyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.companyName, this.palette[7], Paint.Align.CENTER, this.padding + 3, this.baseTypeface, 2);
                    if (this.content.companyNameLink != null && !this.content.companyNameLink.equalsIgnoreCase("")) {
                        int companyWidth = this.measureTextWidth(this.content.companyName, this.palette[7], Paint.Align.CENTER, this.padding + 3, this.baseTypeface, this.textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = this.content.companyNameLink;
                        companyElement.page = this.activePage;
                        // Centred text: its left edge is 170 minus half its measured width, and
                        // 170 is the text box's centre.
                        companyElement.x = 170 - companyWidth / 2;
                        companyElement.y = this.textBoxY + (companyBottom - this.textBoxY);
                        companyElement.width = companyWidth;
                        companyElement.height = companyBottom - this.textBoxY;
                        exportData.put("CompanyName_Page2", companyElement);
                    }
                }

                // Passes every gathered link area under the "Horizontal" label. Fields without a
                // link contribute no entry.
                this.export("Horizontal", exportData);
                return;
            }
        }
    }

    /**
     * Front: profile photo on the right, name and designation at the top left, and a contact list
     * beside an 18-wide vertical pill. Back: mirrored photo, logo, company name, tag line and
     * website. Heights are measured before drawing so that blocks can be centred or grow upward.
     * The page moves on between front and back unless placement has already changed it.
     */
    private void layoutTemplate0(Context context) {
        int pageStart = this.activePage;
        LinkedHashMap exportData = new LinkedHashMap();
        // --- Page 1: profile photo, name and designation ---
        this.iconSize = 74;
        // iconSize 74 makes the photo 148 across, from (160, 30) to (308, 178). The crop and
        // stroke arguments use integer arithmetic: 3 * 20 / 10 = 6 and 3 * 55 / 10 = 16.
        Bitmap profileBitmap = strokeCircle(cropOval(loadImage(R.drawable.default_profile_pic, this.content.profilePhotoPath), this.spacing * 20 / 10), this.spacing * 55 / 10, this.palette[0]);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(234 - this.iconSize, 104 - this.iconSize, 234 + this.iconSize, 104 + this.iconSize);
        this.addBitmap(profileDrawable);

        if (this.content.profilePhotoPathLink != null && !this.content.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = this.content.profilePhotoPathLink;
            profileElement.page = this.activePage;
            // Link area for the photo: left x 160 and bottom y 178, the photo square's edges.
            profileElement.x = 234 - this.iconSize;
            profileElement.y = 104 + this.iconSize;
            profileElement.height = profileElement.width = this.iconSize * 2;
            exportData.put("Profile_Photo_Page1", profileElement);
        }

        this.textBoxX = 13;
        this.textBoxWidth = 125;
        this.textBoxY = 41;

        int nameBottom;
        if (this.content.fullName != null && !this.content.fullName.equalsIgnoreCase("")) {
            // Measured at the same width, size and face used to draw it, then the top is set
            // textHeight above 41. A name that wraps grows upward, and its bottom stays near y 41
            // for the designation.
            this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.fullName, this.palette[2], Paint.Align.LEFT, this.padding + 2, this.typeface, 2);
            this.textBoxY = 41 - this.textHeight;
            nameBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.fullName, this.palette[1], Paint.Align.LEFT, this.padding + 2, this.typeface, 2);
            if (this.content.fullNameLink != null && !this.content.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = this.measureTextWidth(this.content.fullName, this.palette[1], Paint.Align.LEFT, this.padding + 2, this.typeface, this.textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = this.content.fullNameLink;
                nameElement.page = this.activePage;
                nameElement.x = 13;
                nameElement.y = this.textBoxY + (nameBottom - this.textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = nameBottom - this.textBoxY;
                exportData.put("Name_Page1", nameElement);
            }
        } else {
            // With no name, the designation still starts from y 41 as if a name had ended there.
            nameBottom = 41;
        }

        if (pageStart != this.activePage) {
            pageStart = this.activePage;
        }

        // The designation box is wider than the name box, 149 against 125. It starts spacing / 2 =
        // 1 below the name.
        this.textBoxWidth = 149;
        this.textBoxY = nameBottom + this.spacing / 2;

        if (this.content.designation != null && !this.content.designation.equalsIgnoreCase("")) {
            int nextY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.designation, this.palette[2], Paint.Align.LEFT, this.padding - 2, this.typeface, 1);
            if (this.content.designationLink != null && !this.content.designationLink.equalsIgnoreCase("")) {
                int designationWidth = this.measureTextWidth(this.content.designation, this.palette[2], Paint.Align.LEFT, this.padding - 2, this.typeface, this.textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.content.designationLink;
                designationElement.page = this.activePage;
                designationElement.x = 13;
                designationElement.y = this.textBoxY + (nextY - this.textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = nextY - this.textBoxY;
                exportData.put("Designation_Page1", designationElement);
            }
        }

        // --- Page 1: contact details ---
        this.textBoxX = 44;
        this.textBoxWidth = 102;
        this.textHeight = 0;
        if (this.content.contactNumber != null && !this.content.contactNumber.equalsIgnoreCase("")) {
            this.textHeight = this.textHeight + this.measureTextHeight(this.textBoxWidth, "Phone", this.palette[2], Paint.Align.LEFT, this.padding - 1, this.typeface, 1);
            this.textHeight = this.textHeight + this.measureTextHeight(this.textBoxWidth, this.content.contactNumber, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
        }
        this.textHeight = this.textHeight + this.spacing * 3;
        if (this.content.email != null && !this.content.email.equalsIgnoreCase("")) {
            this.textHeight = this.textHeight + this.measureTextHeight(this.textBoxWidth, "Email", this.palette[2], Paint.Align.LEFT, this.padding - 1, this.typeface, 1);
            this.textHeight = this.textHeight + this.measureTextHeight(this.textBoxWidth, this.content.email, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
        }
        this.textHeight = this.textHeight + this.spacing * 3;
        if (this.content.address != null && !this.content.address.equalsIgnoreCase("")) {
            this.textHeight = this.textHeight + this.measureTextHeight(this.textBoxWidth, "Location", this.palette[2], Paint.Align.LEFT, this.padding - 1, this.typeface, 1);
            this.textHeight = this.textHeight + this.measureTextHeight(this.textBoxWidth, this.content.address, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
        }

        // Centres the block on y 124 and lifts it by 6. For example, a total of 80 gives 124 - 40
        // - 6 = 78.
        this.textBoxY = 124 - this.textHeight / 2;
        this.textBoxY -= this.spacing * 2;
        this.textBoxX = 35;

        Path roundRect = new Path();
        // Pill from x 35 - 12 - 9 = 14 to 35 - 12 + 9 = 32, with corner radius 9. It runs from
        // textBoxY to textBoxY + textHeight + 12, so a total of 80 starting at 78 ends at 170. Its
        // centre x, 23, is where addIconWithLabel centres the icons (17 + 6).
        roundRect.addRoundRect(
                (float) this.textBoxX - (float) this.spacing * (float) 4.0F - (float) this.spacing * (float) 3.0F,
                (float) this.textBoxY,
                (float) this.textBoxX - (float) this.spacing * (float) 4.0F + (float) this.spacing * (float) 3.0F,
                (float) this.textBoxY + (float) this.textHeight + (float) this.spacing * (float) 4.0F,
                (float) this.spacing * (float) 3.0F,
                (float) this.spacing * (float) 3.0F,
                Path.Direction.CW
        );
        this.addPath(roundRect, this.palette[1], Paint.Style.FILL_AND_STROKE, 0.0F, null, null, null);

        // Second pass draws. textHeight is reset and summed again per row, so each icon can be
        // centred on its own label and value.
        this.textBoxX = 44;
        this.textHeight = 0;
        int iconSizeForLabel = this.spacing * 4;

        if (this.content.contactNumber != null && !this.content.contactNumber.equalsIgnoreCase("")) {
            this.textHeight = this.textHeight + this.measureTextHeight(this.textBoxWidth, "Phone", this.palette[2], Paint.Align.LEFT, this.padding - 1, this.typeface, 1);
            this.textHeight = this.textHeight + this.measureTextHeight(this.textBoxWidth, this.content.contactNumber, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            // The icon's centre works out to textBoxY + textHeight / 2 + 6, the middle of the
            // label and value, because the label starts at textBoxY + 6 and the icon method adds
            // size / 2 = 6.
            this.addIconWithLabel(17, this.textHeight / 2 + (this.textBoxY + this.spacing * 2) - iconSizeForLabel / 2, iconSizeForLabel, R.drawable.new_phone, "Contact_icon", this.content.contactNumberLink, exportData);
            // The "Phone" label is drawn first. textBoxY takes the returned bottom, so the number
            // is drawn directly beneath it.
            this.textBoxY = this.addText(this.textBoxX, this.textBoxY + this.spacing * 2, this.textBoxWidth, "Phone", this.palette[1], Paint.Align.LEFT, this.padding - 1, this.typeface, 1);
            int nextY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.contactNumber, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            if (this.content.contactNumberLink != null && !this.content.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = this.measureTextWidth(this.content.contactNumber, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = this.content.contactNumberLink;
                contactElement.page = this.activePage;
                contactElement.x = 44;
                contactElement.y = this.textBoxY + (nextY - this.textBoxY);
                contactElement.width = contactWidth;
                contactElement.height = nextY - this.textBoxY;
                exportData.put("Contact_Page1", contactElement);
            }
            // Leaves the same 9-unit gap that the measuring pass counted, before the next row.
            this.textBoxY = nextY + this.spacing * 3;
        }

        if (this.content.email != null && !this.content.email.equalsIgnoreCase("")) {
            this.textHeight = 0;
            this.textHeight = this.textHeight + this.measureTextHeight(this.textBoxWidth, "Email", this.palette[2], Paint.Align.LEFT, this.padding - 1, this.typeface, 1);
            this.textHeight = this.textHeight + this.measureTextHeight(this.textBoxWidth, this.content.email, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            // From the second row on, the label starts at textBoxY with no +6 offset, so the
            // icon's start y subtracts 6 to keep the icon centred on the row.
            this.addIconWithLabel(17, this.textHeight / 2 + this.textBoxY - iconSizeForLabel / 2, iconSizeForLabel, R.drawable.new_email, "Email_icon", this.content.emailLink, exportData);
            this.textBoxY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "Email", this.palette[1], Paint.Align.LEFT, this.padding - 1, this.typeface, 1);
            int nextY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.email, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            if (this.content.emailLink != null && !this.content.emailLink.equalsIgnoreCase("")) {
                int emailWidth = this.measureTextWidth(this.content.email, this.palette[1], Paint.Align.LEFT, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.content.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = 44;
                emailElement.y = this.textBoxY + (nextY - this.textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = nextY - this.textBoxY;
                exportData.put("Email_Page1", emailElement);
            }
            this.textBoxY = nextY + this.spacing * 3;
        }

        if (this.content.address != null && !this.content.address.equalsIgnoreCase("")) {
            this.textHeight = 0;
            this.textHeight = this.textHeight + this.measureTextHeight(this.textBoxWidth, "Location", this.palette[2], Paint.Align.LEFT, this.padding - 1, this.typeface, 1);
            this.textHeight = this.textHeight + this.measureTextHeight(this.textBoxWidth, this.content.address, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            this.addIconWithLabel(17, this.textHeight / 2 + this.textBoxY - iconSizeForLabel / 2, iconSizeForLabel, R.drawable.new_location, "Address_icon", this.content.addressLink, exportData);
            this.textBoxY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, "Location", this.palette[1], Paint.Align.LEFT, this.padding - 1, this.typeface, 1);
            int nextY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.address, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            if (this.content.addressLink != null && !this.content.addressLink.equalsIgnoreCase("")) {
                int addressWidth = this.measureTextWidth(this.content.address, this.palette[1], Paint.Align.LEFT, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.content.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = 44;
                addressElement.y = this.textBoxY + (nextY - this.textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = nextY - this.textBoxY;
                exportData.put("Address_Page1", addressElement);
            }
        }

        // --- Page 2: profile photo, logo, company name, tag line and website ---
        if (pageStart == this.activePage) {
            ++this.activePage;
        }

        // Same photo as the front but centred at (105, 104), inside the disc that drawPage draws
        // at 105.4 on page 2.
        this.iconSize = 74;
        Bitmap backProfileBitmap = strokeCircle(cropOval(loadImage(R.drawable.default_profile_pic, this.content.profilePhotoPath), this.spacing * 20 / 10), this.spacing * 55 / 10, this.palette[0]);
        BitmapDrawable backProfileDrawable = new BitmapDrawable(context.getResources(), backProfileBitmap);
        backProfileDrawable.setBounds(105 - this.iconSize, 104 - this.iconSize, 105 + this.iconSize, 104 + this.iconSize);
        this.addBitmap(backProfileDrawable);

        if (this.content.profilePhotoPathLink != null && !this.content.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement backProfileElement = new CardElement();
            backProfileElement.link = this.content.profilePhotoPathLink;
            backProfileElement.page = this.activePage;
            backProfileElement.x = 105 - this.iconSize;
            backProfileElement.y = 104 + this.iconSize;
            backProfileElement.height = backProfileElement.width = this.iconSize * 2;
            exportData.put("Profile_Photo_Page2", backProfileElement);
        }

        // iconSize 20 gives a 40 by 40 logo from (245, 48) to (285, 88). The company name below
        // starts at 68 + 20 + 6 = 94.
        this.iconSize = 20;
        Bitmap logoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, this.content.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(265 - this.iconSize, 68 - this.iconSize, 265 + this.iconSize, 68 + this.iconSize);
        this.addBitmap(logoDrawable);

        if (this.content.logoPhotoPathLink != null && !this.content.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.content.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = 265 - this.iconSize;
            logoElement.y = 68 + this.iconSize;
            logoElement.height = logoElement.width = this.iconSize * 2;
            exportData.put("Logo_Page2", logoElement);
        }

        this.textBoxX = 204;
        // The company name's top is 6 below the logo's bottom edge. It is also the fallback value
        // used for the tag line's position when there is no company name.
        int companyBottom = this.spacing * 2 + (this.iconSize + 68);
        this.textBoxY = companyBottom;
        this.textBoxWidth = 119;

        if (this.content.companyName != null && !this.content.companyName.equalsIgnoreCase("")) {
            companyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.companyName.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding + 4, this.typeface, 3);
            if (this.content.companyNameLink != null && !this.content.companyNameLink.equalsIgnoreCase("")) {
                int companyCapWidth = this.measureTextWidth(this.content.companyName.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding + 4, this.typeface, this.textBoxWidth);
                CardElement companyCapElement = new CardElement();
                companyCapElement.link = this.content.companyNameLink;
                companyCapElement.page = this.activePage;
                // The text box spans x 204 to 323, so its centre is 263.5. The centred text's left
                // edge is 263.5 minus half its width, cut to an int.
                companyCapElement.x = (int) (263.5F - companyCapWidth / 2);
                companyCapElement.y = this.spacing * 2 + (this.iconSize + 68) + (companyBottom - this.textBoxY);
                companyCapElement.width = companyCapWidth;
                companyCapElement.height = companyBottom - this.textBoxY;
                exportData.put("CompanyName_Page2", companyCapElement);
            }
        }

        // The tag line's top comes from companyBottom scaled by spacing with factors 3 and 4.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, companyBottom);

        if (this.content.tagLine != null && !this.content.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.tagLine.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding - 2, this.baseTypeface, 2);
            if (this.content.tagLineLink != null && !this.content.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = this.measureTextWidth(this.content.tagLine.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding - 2, this.baseTypeface, this.textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.content.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = 263 - taglineWidth / 2;
                // y is the tag line's bottom plus spacing / 2 = 1.
                taglineElement.y = this.textBoxY + (taglineBottom - this.textBoxY) + this.spacing / 2;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - this.textBoxY;
                exportData.put("TagLine_Page2", taglineElement);
            }
        }

        // The website is pinned to y 168 near the bottom, whatever the heights above it. A long
        // company name or tag line can therefore reach it.
        this.textBoxY = 168;

        if (this.content.website != null && !this.content.website.equalsIgnoreCase("")) {
            int websiteBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.website.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding - 4, this.typeface, 2);
            if (this.content.websiteLink != null && !this.content.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = this.measureTextWidth(this.content.website.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = this.content.websiteLink;
                websiteElement.page = this.activePage;
                websiteElement.x = 263 - websiteWidth / 2;
                websiteElement.y = this.textBoxY + (websiteBottom - this.textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - this.textBoxY;
                exportData.put("Website_Page2", websiteElement);
            }
        }

        this.export("Horizontal", exportData);
    }

    /**
     * Front: upper-cased name and designation at the top left, and contact rows with bevelled
     * icons from y 114. Back: logo, company name and tag line centred near x 212.5, and the
     * website at y 166. drawPage variant 1 supplies the panels these sit beside.
     */
    private void layoutTemplate1(Context context) {
        int pageStart = this.activePage;
        LinkedHashMap exportData = new LinkedHashMap();
        // --- Page 1 ---
        this.textBoxX = 17;
        this.textBoxWidth = 170;
        // With no name, currentY stays 24 and the designation starts at 24 + 1 = 25.
        int currentY = 24;
        this.textBoxY = 24;
        if (this.content.fullName != null && !this.content.fullName.equalsIgnoreCase("")) {
            currentY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.fullName.toUpperCase(), this.palette[5], Paint.Align.LEFT, this.padding + 2, this.typeface, 2);
            if (this.content.fullNameLink != null && !this.content.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = this.measureTextWidth(this.content.fullName.toUpperCase(), this.palette[5], Paint.Align.LEFT, this.padding + 2, this.typeface, this.textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = this.content.fullNameLink;
                nameElement.page = this.activePage;
                nameElement.x = 17;
                nameElement.y = this.textBoxY + (currentY - this.textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = currentY - this.textBoxY;
                exportData.put("Name_Page1", nameElement);
            }
        }

        if (pageStart != this.activePage) {
            pageStart = this.activePage;
        }

        this.textBoxY = currentY + this.spacing / 2;
        if (this.content.designation != null && !this.content.designation.equalsIgnoreCase("")) {
            int nextY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.designation, this.palette[5], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            if (this.content.designationLink != null && !this.content.designationLink.equalsIgnoreCase("")) {
                int designationWidth = this.measureTextWidth(this.content.designation, this.palette[5], Paint.Align.LEFT, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.content.designationLink;
                designationElement.page = this.activePage;
                designationElement.x = 17;
                designationElement.y = this.textBoxY + (nextY - this.textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = nextY - this.textBoxY;
                exportData.put("Designation_Page1", designationElement);
            }
        }

        // --- Page 1: contact details ---
        this.textBoxX = 51;
        this.textBoxWidth = 163;

        // Phone
        this.textBoxY = 114;
        this.textHeight = 0;
        // The phone row stays at 114 even when the phone is empty; email and address move down
        // from wherever textBoxY then is.
        if (this.content.contactNumber != null && !this.content.contactNumber.equalsIgnoreCase("")) {
            this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.contactNumber, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            // The size passed is spacing = 3, so the icon's centre is 3 / 2 = 1 below textBoxY in
            // integer maths. The bevelled frame extends 12 around it.
            this.addIconWithLabel(23, this.textBoxY, this.spacing, R.drawable.new_phone, "Contact_icon", this.content.contactNumberLink, exportData);
            // The text top is derived from textBoxY - textHeight / 2, which roughly centres the
            // value on the icon row. The same expression is recomputed for the link area.
            int nextY = this.addText(this.textBoxX, TemplateHelpers.scaleThenOffset(this.spacing, 5, 10, this.textBoxY - this.textHeight / 2), this.textBoxWidth, this.content.contactNumber, this.palette[5], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            if (this.content.contactNumberLink != null && !this.content.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = this.measureTextWidth(this.content.contactNumber, this.palette[5], Paint.Align.LEFT, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = this.content.contactNumberLink;
                contactElement.page = this.activePage;
                contactElement.x = 51;
                int textTop = TemplateHelpers.scaleThenOffset(this.spacing, 5, 10, this.textBoxY - this.textHeight / 2);
                contactElement.y = textTop + (nextY - textTop);
                contactElement.width = contactWidth;
                contactElement.height = nextY - textTop;
                exportData.put("Contact_Page1", contactElement);
            }
        }

        // Email
        if (this.content.email != null && !this.content.email.equalsIgnoreCase("")) {
            // Each later row moves textBoxY down by an amount derived from spacing with factors
            // 100 and 10. The row starts from whatever textBoxY is, including 114 when there is no
            // phone.
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 100, 10, this.textBoxY);
            this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.email, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            this.addIconWithLabel(23, this.textBoxY, this.spacing, R.drawable.new_email, "Email_icon", this.content.emailLink, exportData);
            int nextY = this.addText(this.textBoxX, TemplateHelpers.scaleThenOffset(this.spacing, 5, 10, this.textBoxY - this.textHeight / 2), this.textBoxWidth, this.content.email, this.palette[5], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            if (this.content.emailLink != null && !this.content.emailLink.equalsIgnoreCase("")) {
                int emailWidth = this.measureTextWidth(this.content.email, this.palette[5], Paint.Align.LEFT, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.content.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = 51;
                int textTop = TemplateHelpers.scaleThenOffset(this.spacing, 5, 10, this.textBoxY - this.textHeight / 2);
                emailElement.y = textTop + (nextY - textTop);
                emailElement.width = emailWidth;
                emailElement.height = nextY - textTop;
                exportData.put("Email_Page1", emailElement);
            }
        }

        // Address
        if (this.content.address != null && !this.content.address.equalsIgnoreCase("")) {
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 100, 10, this.textBoxY);
            this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.address, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            this.addIconWithLabel(23, this.textBoxY, this.spacing, R.drawable.new_location, "Address_icon", this.content.addressLink, exportData);
            int nextY = this.addText(this.textBoxX, TemplateHelpers.scaleThenOffset(this.spacing, 5, 10, this.textBoxY - this.textHeight / 2), this.textBoxWidth, this.content.address, this.palette[5], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            if (this.content.addressLink != null && !this.content.addressLink.equalsIgnoreCase("")) {
                int addressWidth = this.measureTextWidth(this.content.address, this.palette[5], Paint.Align.LEFT, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.content.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = 51;
                int textTop = TemplateHelpers.scaleThenOffset(this.spacing, 5, 10, this.textBoxY - this.textHeight / 2);
                addressElement.y = textTop + (nextY - textTop);
                addressElement.width = addressWidth;
                addressElement.height = nextY - textTop;
                exportData.put("Address_Page1", addressElement);
            }
        }

        // --- Page 2 ---
        if (pageStart == this.activePage) {
            ++this.activePage;
        }

        // iconSize 17 gives a 34 by 34 logo from (197, 70) to (231, 104). The company name starts
        // at 87 + 17 + 6 = 110.
        this.iconSize = 17;
        Bitmap logoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, this.content.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(214 - this.iconSize, 87 - this.iconSize, 214 + this.iconSize, 87 + this.iconSize);
        this.addBitmap(logoDrawable);

        if (this.content.logoPhotoPathLink != null && !this.content.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.content.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = 214 - this.iconSize;
            logoElement.y = 87 + this.iconSize;
            logoElement.height = logoElement.width = this.iconSize * 2;
            exportData.put("Logo_Page2", logoElement);
        }

        this.textBoxX = 102;
        int companyBottom = this.spacing * 2 + (this.iconSize + 87);
        this.textBoxY = companyBottom;
        // The box spans x 102 to 323, so its centre is 212.5. The link areas use that centre, and
        // the logo sits close to it at 214.
        this.textBoxWidth = 221;

        if (this.content.companyName != null && !this.content.companyName.equalsIgnoreCase("")) {
            companyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.companyName.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.padding + 2, this.typeface, 2);
            if (this.content.companyNameLink != null && !this.content.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = this.measureTextWidth(this.content.companyName.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.padding + 2, this.typeface, this.textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = this.content.companyNameLink;
                companyElement.page = this.activePage;
                companyElement.x = (int) (212.5F - companyWidth / 2);
                companyElement.y = this.spacing * 2 + (this.iconSize + 87) + (companyBottom - this.textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - this.textBoxY;
                exportData.put("CompanyName_Page2", companyElement);
            }
        }

        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, companyBottom);

        if (this.content.tagLine != null && !this.content.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.tagLine.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.padding - 3, this.baseTypeface, 1);
            if (this.content.tagLineLink != null && !this.content.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = this.measureTextWidth(this.content.tagLine.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.padding - 3, this.baseTypeface, this.textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.content.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = (int) (212.5F - taglineWidth / 2);
                taglineElement.y = this.textBoxY + (taglineBottom - this.textBoxY) + this.spacing / 2;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - this.textBoxY;
                exportData.put("TagLine_Page2", taglineElement);
            }
        }

        // The website is pinned at y 166, independent of the heights above.
        this.textBoxY = 166;

        if (this.content.website != null && !this.content.website.equalsIgnoreCase("")) {
            int websiteBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.website, this.palette[5], Paint.Align.CENTER, this.padding - 4, this.typeface, 2);
            if (this.content.websiteLink != null && !this.content.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = this.measureTextWidth(this.content.website, this.palette[5], Paint.Align.CENTER, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = this.content.websiteLink;
                websiteElement.page = this.activePage;
                websiteElement.x = (int) (212.5F - websiteWidth / 2);
                websiteElement.y = this.textBoxY + (websiteBottom - this.textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - this.textBoxY;
                exportData.put("Website_Page2", websiteElement);
            }
        }

        this.export("Horizontal", exportData);
    }

    /**
     * Front: a profile icon with name and designation, three contact rows at x 85 and a square
     * profile photo at x 299. Back: logo at the top and company name with tag line centred at y
     * 156. The positions match the strips and panels that drawPage variant 2 paints.
     */
    private void layoutTemplate2(Context context) {
        int pageStart = this.activePage;
        LinkedHashMap exportData = new LinkedHashMap();
        // --- Page 1 ---
        this.textBoxY = 49;
        int currentY;
        if (this.content.fullName != null && !this.content.fullName.equalsIgnoreCase("") && this.content.designation != null && !this.content.designation.equalsIgnoreCase("")) {
            // Only when both name and designation are present: the icon at x 61 uses the
            // textHeight value the field already holds as its size. The name then starts at 35 so
            // the two lines fit.
            this.addIconWithLabel(61, this.textBoxY, this.textHeight, R.drawable.new_aboutme, "Profile_icon", this.content.profilePhotoPathLink, exportData);
            this.textBoxX = 85;
            this.textBoxWidth = 170;
            this.textBoxY = 35;
            int nextY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.fullName.toUpperCase(), this.palette[0], Paint.Align.LEFT, this.padding + 2, this.typeface, 1);
            if (this.content.fullNameLink != null && !this.content.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = this.measureTextWidth(this.content.fullName.toUpperCase(), this.palette[0], Paint.Align.LEFT, this.padding + 2, this.typeface, this.textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = this.content.fullNameLink;
                nameElement.page = this.activePage;
                nameElement.x = 85;
                nameElement.y = this.textBoxY + (nextY - this.textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = nextY - this.textBoxY;
                exportData.put("Name_Page1", nameElement);
            }

            // The designation starts 1 above the name's bottom, since spacing / 2 = 1.
            this.textBoxY = nextY - this.spacing / 2;
            currentY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.designation, this.palette[0], Paint.Align.LEFT, this.padding - 4, this.typeface, 1);
            if (this.content.designationLink != null && !this.content.designationLink.equalsIgnoreCase("")) {
                int designationWidth = this.measureTextWidth(this.content.designation, this.palette[0], Paint.Align.LEFT, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.content.designationLink;
                designationElement.page = this.activePage;
                designationElement.x = 85;
                designationElement.y = TemplateHelpers.scaleThenOffset(this.spacing, 8, 10, this.textBoxY) + (currentY - this.textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = currentY - this.textBoxY;
                exportData.put("Designation_Page1", designationElement);
            }
        } else if (this.content.fullName != null && !this.content.fullName.equalsIgnoreCase("")) {
            this.addIconWithLabel(61, this.textBoxY, this.textHeight, R.drawable.new_aboutme, "Profile_icon", this.content.profilePhotoPathLink, exportData);
            this.textBoxX = 85;
            this.textBoxWidth = 170;
            this.textBoxY = 41;
            currentY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.fullName.toUpperCase(), this.palette[0], Paint.Align.LEFT, this.padding + 2, this.typeface, 1);
            if (this.content.fullNameLink != null && !this.content.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = this.measureTextWidth(this.content.fullName.toUpperCase(), this.palette[0], Paint.Align.LEFT, this.padding + 2, this.typeface, this.textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = this.content.fullNameLink;
                nameElement.page = this.activePage;
                nameElement.x = 85;
                nameElement.y = this.textBoxY + (currentY - this.textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = currentY - this.textBoxY;
                exportData.put("Name_Page1", nameElement);
            }
        } else {
            // currentY is cleared when there is no name. It is only read again after the contact
            // rows reassign it.
            currentY = 0;
        }

        // --- Page 1: contact details ---
        this.textBoxX = 85;
        this.textBoxWidth = 170;
        // The phone row sits at 86. Email and address each step spacing * 13 = 39 down from the
        // current value, so with all three present the rows fall at 86, 125 and 164.
        this.textBoxY = 86;

        if (this.content.contactNumber != null && !this.content.contactNumber.equalsIgnoreCase("")) {
            this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.contactNumber, this.palette[2], Paint.Align.LEFT, this.padding - 3, this.typeface, 2);
            this.addIconWithLabel(61, this.textBoxY, this.spacing * 2, R.drawable.new_phone, "Contact_icon", this.content.contactNumberLink, exportData);
            // textBoxY - textHeight/2 + spacing lines the text up with the icon, which
            // addIconWithLabel centres at textBoxY + 3 for size 6.
            currentY = this.addText(this.textBoxX, this.textBoxY - this.textHeight / 2 + this.spacing, this.textBoxWidth, this.content.contactNumber, this.palette[0], Paint.Align.LEFT, this.padding - 3, this.typeface, 2);
            if (this.content.contactNumberLink != null && !this.content.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = this.measureTextWidth(this.content.contactNumber, this.palette[0], Paint.Align.LEFT, this.padding - 3, this.typeface, this.textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = this.content.contactNumberLink;
                contactElement.page = this.activePage;
                contactElement.x = 85;
                contactElement.y = this.textBoxY - this.textHeight / 2 + this.spacing + (currentY - (this.textBoxY - this.textHeight / 2 + this.spacing));
                contactElement.width = contactWidth;
                contactElement.height = currentY - (this.textBoxY - this.textHeight / 2 + this.spacing);
                exportData.put("Contact_Page1", contactElement);
            }
        }

        // Email
        if (this.content.email != null && !this.content.email.equalsIgnoreCase("")) {
            // The step applies whether or not a phone row was drawn. With no phone, email still
            // lands at 125.
            this.textBoxY += this.spacing * 13;
            this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.email, this.palette[2], Paint.Align.LEFT, this.padding - 3, this.typeface, 2);
            this.addIconWithLabel(61, this.textBoxY, this.spacing * 2, R.drawable.new_email, "Email_icon", this.content.emailLink, exportData);
            currentY = this.addText(this.textBoxX, this.textBoxY - this.textHeight / 2 + this.spacing, this.textBoxWidth, this.content.email, this.palette[0], Paint.Align.LEFT, this.padding - 3, this.typeface, 2);
            if (this.content.emailLink != null && !this.content.emailLink.equalsIgnoreCase("")) {
                int emailWidth = this.measureTextWidth(this.content.email, this.palette[0], Paint.Align.LEFT, this.padding - 3, this.typeface, this.textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.content.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = 85;
                emailElement.y = this.textBoxY - this.textHeight / 2 + this.spacing + (currentY - (this.textBoxY - this.textHeight / 2 + this.spacing));
                emailElement.width = emailWidth;
                emailElement.height = currentY - (this.textBoxY - this.textHeight / 2 + this.spacing);
                exportData.put("Email_Page1", emailElement);
            }
        }

        // Address
        if (this.content.address != null && !this.content.address.equalsIgnoreCase("")) {
            this.textBoxY += this.spacing * 13;
            this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.address, this.palette[2], Paint.Align.LEFT, this.padding - 3, this.typeface, 2);
            this.addIconWithLabel(61, this.textBoxY, this.spacing * 2, R.drawable.new_location, "Address_icon", this.content.addressLink, exportData);
            currentY = this.addText(this.textBoxX, this.textBoxY - this.textHeight / 2 + this.spacing, this.textBoxWidth, this.content.address, this.palette[0], Paint.Align.LEFT, this.padding - 3, this.typeface, 2);
            if (this.content.addressLink != null && !this.content.addressLink.equalsIgnoreCase("")) {
                int addressWidth = this.measureTextWidth(this.content.address, this.palette[0], Paint.Align.LEFT, this.padding - 3, this.typeface, this.textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.content.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = 85;
                addressElement.y = this.textBoxY - this.textHeight / 2 + this.spacing + (currentY - (this.textBoxY - this.textHeight / 2 + this.spacing));
                addressElement.width = addressWidth;
                addressElement.height = currentY - (this.textBoxY - this.textHeight / 2 + this.spacing);
                exportData.put("Address_Page1", addressElement);
            }
        }

        // Profile photo
        this.iconSize = 27;
        Bitmap profileBitmap = cropRect(loadImage(R.drawable.default_profile_pic, this.content.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(299 - this.iconSize, 104 - this.iconSize, 299 + this.iconSize, 104 + this.iconSize);
        this.addBitmap(profileDrawable);

        if (this.content.profilePhotoPathLink != null && !this.content.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = this.content.profilePhotoPathLink;
            profileElement.page = this.activePage;
            profileElement.x = 299 - this.iconSize;
            profileElement.y = 104 + this.iconSize;
            profileElement.height = profileElement.width = this.iconSize * 2;
            exportData.put("Profile_Page1", profileElement);
        }

        // --- Page 2 ---
        if (pageStart == this.activePage) {
            ++this.activePage;
        }

        // iconSize 34 gives a 68 by 68 logo from (136, 18) to (204, 86) at the top of the back.
        this.iconSize = 34;
        Bitmap logoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, this.content.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(170 - this.iconSize, 52 - this.iconSize, 170 + this.iconSize, 52 + this.iconSize);
        this.addBitmap(logoDrawable);

        if (this.content.logoPhotoPathLink != null && !this.content.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.content.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = 170 - this.iconSize;
            logoElement.y = 52 + this.iconSize;
            logoElement.height = logoElement.width = this.iconSize * 2;
            exportData.put("Logo_Page2", logoElement);
        }

        this.textHeight = 0;
        this.textBoxX = 85;
        this.textBoxWidth = 170;
        // Sums the company and tag line heights; absent fields count as 0. The pair can then be
        // centred as one block.
        this.textHeight = this.textHeight + (this.content.companyName != null && !this.content.companyName.equalsIgnoreCase("") ? this.measureTextHeight(this.textBoxWidth, this.content.companyName.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.padding, this.typeface, 2) : 0);
        this.textHeight = this.textHeight + (this.content.tagLine != null && !this.content.tagLine.equalsIgnoreCase("") ? this.measureTextHeight(this.textBoxWidth, this.content.tagLine.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.padding - 5, this.baseTypeface, 2) : 0);
        // Centres the block on y 156, the middle of the lower panel from 104 to 208. For example,
        // a total of 40 starts the company name at 136.
        this.textBoxY = 156 - this.textHeight / 2;
        currentY = this.textBoxY;

        if (this.content.companyName != null && !this.content.companyName.equalsIgnoreCase("")) {
            currentY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.companyName.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.padding, this.typeface, 2);
            if (this.content.companyNameLink != null && !this.content.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = this.measureTextWidth(this.content.companyName.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.padding, this.typeface, this.textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = this.content.companyNameLink;
                companyElement.page = this.activePage;
                companyElement.x = 170 - companyWidth / 2;
                companyElement.y = this.textBoxY + (currentY - this.textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = currentY - this.textBoxY;
                exportData.put("CompanyName_Page2", companyElement);
            }
        }

        // If there is no company name, currentY still holds the block's top, so the tag line is
        // placed from there.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, currentY);

        if (this.content.tagLine != null && !this.content.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.tagLine.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.padding - 5, this.baseTypeface, 2);
            if (this.content.tagLineLink != null && !this.content.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = this.measureTextWidth(this.content.tagLine.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.padding - 5, this.baseTypeface, this.textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.content.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = 170 - taglineWidth / 2;
                taglineElement.y = this.textBoxY + (taglineBottom - this.textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - this.textBoxY;
                exportData.put("TagLine_Page2", taglineElement);
            }
        }

        this.export("Horizontal", exportData);
    }

    /**
     * Front: the left column holds the logo, company name, tag line and a profile photo, all
     * centred near x 85. The right side holds the name, designation and a contact block vertically
     * centred on y 114. Back: logo, company name and tag line centred on x 170. Front and back are
     * split by the same page snapshot rule as the other layouts.
     */
    private void layoutTemplate3(Context context) {
        int pageStart = this.activePage;
        LinkedHashMap exportData = new LinkedHashMap();
        // --- Page 1 ---
        this.iconSize = 17;
        Bitmap logoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, this.content.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(85 - this.iconSize, 62 - this.iconSize, 85 + this.iconSize, 62 + this.iconSize);
        this.addBitmap(logoDrawable);

        if (this.content.logoPhotoPathLink != null && !this.content.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.content.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = 85 - this.iconSize;
            logoElement.y = 62 + this.iconSize;
            logoElement.height = logoElement.width = this.iconSize * 2;
            exportData.put("Logo_Page1", logoElement);
        }

        this.textBoxX = 20;
        // The company name starts 62 + 17 + 3 = 82, below the logo's bottom at 79. The box spans x
        // 20 to 152, centred at 86, while the link areas use 85.
        int companyBottom = 62 + this.iconSize + this.spacing;
        this.textBoxY = companyBottom;
        this.textBoxWidth = 132;

        if (this.content.companyName != null && !this.content.companyName.equalsIgnoreCase("")) {
            companyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.companyName.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.padding, this.typeface, 3);
            if (this.content.companyNameLink != null && !this.content.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = this.measureTextWidth(this.content.companyName.toUpperCase(), this.palette[1], Paint.Align.CENTER, this.padding, this.typeface, this.textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = this.content.companyNameLink;
                companyElement.page = this.activePage;
                companyElement.x = 85 - companyWidth / 2;
                // Built from 62 + 17 + 1 = 80, while the text starts at 82. The link area's bottom
                // comes out at companyBottom - 2.
                companyElement.y = 62 + this.iconSize + this.spacing / 2 + (companyBottom - this.textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - this.textBoxY;
                exportData.put("CompanyName_Page1", companyElement);
            }
        }

        if (pageStart != this.activePage) {
            pageStart = this.activePage;
        }

        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, companyBottom);

        if (this.content.tagLine != null && !this.content.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.tagLine.toUpperCase(), this.palette[0], Paint.Align.CENTER, this.padding - 5, this.baseTypeface, 2);
            if (this.content.tagLineLink != null && !this.content.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = this.measureTextWidth(this.content.tagLine.toUpperCase(), this.palette[0], Paint.Align.CENTER, this.padding - 5, this.baseTypeface, this.textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.content.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = 85 - taglineWidth / 2;
                taglineElement.y = this.textBoxY + (taglineBottom - this.textBoxY) + this.spacing / 2;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - this.textBoxY;
                exportData.put("TagLine_Page1", taglineElement);
            }
        }

        // The profile photo is also 34 by 34, at (68, 149) to (102, 183), low in the same column.
        this.iconSize = 17;
        Bitmap profileBitmap = cropRect(loadImage(R.drawable.default_profile_pic, this.content.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(85 - this.iconSize, 166 - this.iconSize, 85 + this.iconSize, 166 + this.iconSize);
        this.addBitmap(profileDrawable);

        if (this.content.profilePhotoPathLink != null && !this.content.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = this.content.profilePhotoPathLink;
            profileElement.page = this.activePage;
            profileElement.x = 85 - this.iconSize;
            profileElement.y = 166 + this.iconSize;
            profileElement.height = profileElement.width = this.iconSize * 2;
            exportData.put("Profile_Page1", profileElement);
        }

        this.textBoxX = 170;
        this.textBoxWidth = 163;
        int nameBottom = 39;
        this.textBoxY = 39;

        if (this.content.fullName != null && !this.content.fullName.equalsIgnoreCase("")) {
            this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.fullName.toUpperCase(), this.palette[2], Paint.Align.LEFT, this.padding, this.typeface, 2);
            // Like layoutTemplate0, the name's top is set textHeight above 39, so a wrapped name
            // grows upward toward the top edge.
            this.textBoxY = 39 - this.textHeight;
            nameBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.fullName.toUpperCase(), this.palette[2], Paint.Align.LEFT, this.padding, this.typeface, 2);
            if (this.content.fullNameLink != null && !this.content.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = this.measureTextWidth(this.content.fullName.toUpperCase(), this.palette[2], Paint.Align.LEFT, this.padding, this.typeface, this.textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = this.content.fullNameLink;
                nameElement.page = this.activePage;
                nameElement.x = 170;
                nameElement.y = this.textBoxY + (nameBottom - this.textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = nameBottom - this.textBoxY;
                exportData.put("Name_Page1", nameElement);
            }
        }

        if (pageStart != this.activePage) {
            pageStart = this.activePage;
        }

        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, nameBottom);

        if (this.content.designation != null && !this.content.designation.equalsIgnoreCase("")) {
            int designationBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.designation.toUpperCase(), this.palette[2], Paint.Align.LEFT, this.padding - 3, this.baseTypeface, 1);
            if (this.content.designationLink != null && !this.content.designationLink.equalsIgnoreCase("")) {
                int designationWidth = this.measureTextWidth(this.content.designation.toUpperCase(), this.palette[2], Paint.Align.LEFT, this.padding - 3, this.baseTypeface, this.textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.content.designationLink;
                designationElement.page = this.activePage;
                designationElement.x = 170;
                designationElement.y = this.textBoxY + (designationBottom - this.textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - this.textBoxY;
                exportData.put("Designation_Page1", designationElement);
            }
        }

        // --- Page 1: contact details ---
        this.textBoxX = 187;
        this.textBoxWidth = 146;

        // First pass sums the contact heights: phone + 15 if present, email + 15 if present, then
        // the address measured with 3 as its last argument. The gaps of spacing * 5 = 15 match the
        // ones the drawing pass leaves after each present phone or email row.
        this.textHeight = 0;
        if (this.content.contactNumber != null && !this.content.contactNumber.equalsIgnoreCase("")) {
            this.textHeight = this.spacing * 5 + this.measureTextHeight(this.textBoxWidth, this.content.contactNumber, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
        }

        if (this.content.email != null && !this.content.email.equalsIgnoreCase("")) {
            this.textHeight = this.spacing * 5 + (this.textHeight + this.measureTextHeight(this.textBoxWidth, this.content.email, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2));
        }

        if (this.content.address != null && !this.content.address.equalsIgnoreCase("")) {
            this.textHeight += this.measureTextHeight(this.textBoxWidth, this.content.address, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 3);
        }

        // Centres the block on y 114. For example, a total of 60 gives textBoxY = 84. textHeight
        // is then cleared for per-row use.
        this.textBoxY = 114 - this.textHeight / 2;
        this.textHeight = 0;

        if (this.content.contactNumber != null && !this.content.contactNumber.equalsIgnoreCase("")) {
            this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.contactNumber, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            // textHeight is set just before this call because addCircleIcon reads it for the
            // strip's height. The x passed is not what positions the icon, which sits at 170.
            this.addCircleIcon(170, this.textBoxY, this.textHeight, R.drawable.new_phone, this.palette[0], exportData, "Contact_icon", this.content.contactNumberLink);
            int currentY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.contactNumber, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            if (this.content.contactNumberLink != null && !this.content.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = this.measureTextWidth(this.content.contactNumber, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = this.content.contactNumberLink;
                phoneElement.page = this.activePage;
                phoneElement.x = this.textBoxX;
                phoneElement.y = this.textBoxY + (currentY - this.textBoxY);
                phoneElement.width = phoneWidth;
                phoneElement.height = currentY - this.textBoxY;
                exportData.put("Contact_Page1", phoneElement);
            }
            // The next row starts 15 below this row's text bottom, matching the measuring pass.
            this.textBoxY = currentY + this.spacing * 5;
        }

        if (this.content.email != null && !this.content.email.equalsIgnoreCase("")) {
            this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.email, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            this.addCircleIcon(170, this.textBoxY, this.textHeight, R.drawable.new_email, this.palette[0], exportData, "Email_icon", this.content.emailLink);
            int currentY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.email, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 2);
            if (this.content.emailLink != null && !this.content.emailLink.equalsIgnoreCase("")) {
                int emailWidth = this.measureTextWidth(this.content.email, this.palette[1], Paint.Align.LEFT, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.content.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = this.textBoxX;
                emailElement.y = this.textBoxY + (currentY - this.textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = currentY - this.textBoxY;
                exportData.put("Email_Page1", emailElement);
            }
            this.textBoxY = currentY + this.spacing * 5;
        }

        if (this.content.address != null && !this.content.address.equalsIgnoreCase("")) {
            this.textHeight = this.measureTextHeight(this.textBoxWidth, this.content.address, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 3);
            this.addCircleIcon(170, this.textBoxY, this.textHeight, R.drawable.new_location, this.palette[0], exportData, "Address_icon", this.content.addressLink);
            int currentY = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.address, this.palette[2], Paint.Align.LEFT, this.padding - 4, this.typeface, 3);
            if (this.content.addressLink != null && !this.content.addressLink.equalsIgnoreCase("")) {
                int addressWidth = this.measureTextWidth(this.content.address, this.palette[1], Paint.Align.LEFT, this.padding - 4, this.typeface, this.textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.content.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = this.textBoxX;
                addressElement.y = this.textBoxY + (currentY - this.textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = currentY - this.textBoxY;
                exportData.put("Address_Page1", addressElement);
            }
        }

        // --- Page 2 ---
        if (pageStart == this.activePage) {
            ++this.activePage;
        }

        // Reuses iconSize 17 from the front. The logo on the back is 34 by 34, from (153, 66) to
        // (187, 100).
        Bitmap backLogoBitmap = cropRect(loadImage(R.drawable.default_logo_pic, this.content.logoPhotoPath), 0);
        BitmapDrawable backLogoDrawable = new BitmapDrawable(context.getResources(), backLogoBitmap);
        backLogoDrawable.setBounds(170 - this.iconSize, 83 - this.iconSize, 170 + this.iconSize, 83 + this.iconSize);
        this.addBitmap(backLogoDrawable);

        if (this.content.logoPhotoPathLink != null && !this.content.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement backLogoElement = new CardElement();
            backLogoElement.link = this.content.logoPhotoPathLink;
            backLogoElement.page = this.activePage;
            backLogoElement.x = 170 - this.iconSize;
            backLogoElement.y = 83 + this.iconSize;
            backLogoElement.height = backLogoElement.width = this.iconSize * 2;
            exportData.put("Logo_Page2", backLogoElement);
        }

        this.textBoxX = 85;
        // The company name starts at 83 + 17 + 3 = 103. The box spans x 85 to 255, centred at 170.
        int backCompanyBottom = 83 + this.iconSize + this.spacing;
        this.textBoxY = backCompanyBottom;
        this.textBoxWidth = 170;

        if (this.content.companyName != null && !this.content.companyName.equalsIgnoreCase("")) {
            backCompanyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.companyName.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding, this.typeface, 2);
            if (this.content.companyNameLink != null && !this.content.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = this.measureTextWidth(this.content.companyName.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding, this.typeface, this.textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = this.content.companyNameLink;
                companyElement.page = this.activePage;
                companyElement.x = 170 - companyWidth / 2;
                // As on the front, this works out to backCompanyBottom - 2, since 83 + 17 + 1 =
                // 101 while the text starts at 103.
                companyElement.y = 83 + this.iconSize + this.spacing / 2 + (backCompanyBottom - this.textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = backCompanyBottom - this.textBoxY;
                exportData.put("CompanyName_Page2", companyElement);
            }
        }

        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, backCompanyBottom);

        if (this.content.tagLine != null && !this.content.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.content.tagLine.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding - 5, this.baseTypeface, 2);
            if (this.content.tagLineLink != null && !this.content.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = this.measureTextWidth(this.content.tagLine.toUpperCase(), this.palette[2], Paint.Align.CENTER, this.padding - 5, this.baseTypeface, this.textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.content.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = 170 - taglineWidth / 2;
                taglineElement.y = this.textBoxY + (taglineBottom - this.textBoxY) + this.spacing / 2;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - this.textBoxY;
                exportData.put("TagLine_Page2", taglineElement);
            }
        }

        this.export("Horizontal", exportData);
    }

    /**
     * Draws one contact icon in the variant's style and, when label is non-empty, stores a link
     * area for it under elementKey. label is the link, not a text to draw. Variants 0 to 2 first
     * run an overflow test, and the default style draws a rounded tab instead.
     */
    public final void addIconWithLabel(int startX, int startY, int size, int iconRes, String elementKey, String label, LinkedHashMap exportData) {
        switch (variant) {
            case 0: {
                // Items that would run past the card edge move to the next page
                int top = this.margin;
                // With size 12, the test is 3 + startY + 12 >= 339, so it fires only for startY of
                // 324 or more. When it fires, the page advances and the icon is drawn near the
                // top, at margin 1, instead of at startY.
                if (size / 4 + (startY + size) >= 340 - top) {
                    ++this.activePage;
                } else {
                    top = startY;
                }
                int centerY = size / 2 + top;

                // Two discs around (startX + 6, centerY): radius 3 * 45 / 10 = 13 in palette[1]
                // and radius 3 * 37 / 10 = 11 in palette[0]. The icon, size 9, is drawn on top in
                // palette[2].
                this.addCircle(startX + this.spacing * 2, centerY, this.spacing * 45 / 10, this.palette[1], Paint.Style.FILL, 0.0F);
                this.addCircle(startX + this.spacing * 2, centerY, this.spacing * 37 / 10, this.palette[0], Paint.Style.FILL, 0.0F);
                this.addDrawable(startX + this.spacing * 2, centerY, this.spacing * 3, iconRes, this.palette[2], Paint.Style.STROKE);

                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = label;
                    element.page = this.activePage;
                    // Link area: left at startX - 6 and bottom at centerY + 12. It is 12 * 22 / 10
                    // = 26 wide, in integer maths, and 24 high.
                    element.x = startX - this.spacing * 2;
                    int radius = this.spacing * 40 / 10;
                    element.y = centerY + radius;
                    element.width = radius * 22 / 10;
                    element.height = radius * 2;
                    exportData.put(elementKey, element);
                }
                return;
            }
            case 1: {
                int top = this.margin;
                if (size / 4 + (startY + size) >= 340 - top) {
                    ++this.activePage;
                } else {
                    top = startY;
                }
                int centerY = size / 2 + top;
                // halfHeight = 12 sets the frame's top and bottom at centerY ± 12. The filled
                // background behind it runs from startX - 6 to an x derived from spacing with
                // factors 65 and 10.
                int halfHeight = this.spacing * 40 / 10;

                this.addRect(
                        startX - this.spacing * 2,
                        centerY - halfHeight,
                        TemplateHelpers.scaleThenOffset(this.spacing, 65, 10, startX),
                        halfHeight + centerY,
                        this.palette[2],
                        Paint.Style.FILL,
                        0.0F
                );
                // The frame paths use float maths for the exact centre. With size 3, that is top +
                // 1.5, while the integer centerY used for the icon is top + 1.
                float exactCenterY = size / 2.0F + top;
                float exactX = startX;
                // Left and top bevel, 3 wide, in palette[0]. The outer corners are (startX - 6, cy
                // ± 12) and (startX + 19.5, cy - 12), and the inner edge is inset to ± 9, with a
                // diagonal joint at the top right.
                Path pathA = TemplateHelpers.newPath();
                pathA.moveTo(startX - this.spacing * 2, this.spacing * 4 + exactCenterY);
                pathA.lineTo(startX - this.spacing * 2, exactCenterY - this.spacing * 4);
                pathA.lineTo(this.spacing * 6.5F + exactX, exactCenterY - this.spacing * 4);
                pathA.lineTo(this.spacing * 5.5F + exactX, exactCenterY - this.spacing * 3);
                pathA.lineTo(startX - this.spacing, exactCenterY - this.spacing * 3);
                pathA.lineTo(startX - this.spacing, this.spacing * 3 + exactCenterY);
                pathA.close();
                this.addPath(pathA, this.palette[0], Paint.Style.FILL, this.spacing / 6.0F, null, null, null);

                // Bottom and right bevel in palette[1], sharing the same outer and inner corners.
                // Together with the path above, it closes the frame.
                Path pathB = TemplateHelpers.newPath();
                pathB.moveTo(startX - this.spacing * 2, this.spacing * 4 + exactCenterY);
                pathB.lineTo(this.spacing * 6.5F + exactX, this.spacing * 4 + exactCenterY);
                pathB.lineTo(this.spacing * 6.5F + exactX, exactCenterY - this.spacing * 4);
                pathB.lineTo(this.spacing * 5.5F + exactX, exactCenterY - this.spacing * 3);
                pathB.lineTo(this.spacing * 5.5F + exactX, this.spacing * 3 + exactCenterY);
                pathB.lineTo(startX - this.spacing, exactCenterY + this.spacing * 3);
                pathB.close();
                this.addPath(pathB, this.palette[1], Paint.Style.FILL, this.spacing / 6.0F, null, null, null);
                // Icon of size (int)(3 * 2.3) = 6 in palette[5], centred at startX + 6 inside the
                // frame.
                this.addDrawable(this.spacing * 2 + startX, centerY, (int) (this.spacing * 2.3F), iconRes, this.palette[5], Paint.Style.STROKE);

                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = label;
                    element.page = this.activePage;
                    element.x = startX - this.spacing * 2;
                    int radius = this.spacing * 40 / 10;
                    element.y = radius + centerY;
                    element.width = radius * 22 / 10;
                    element.height = radius * 2;
                    exportData.put(elementKey, element);
                }
                return;
            }
            case 2: {
                int top = this.margin;
                if (size / 4 + (startY + size) >= 340 - top) {
                    ++this.activePage;
                } else {
                    top = startY;
                }
                int centerY = size / 2 + top;

                // Variant 2 draws only the icon, size (int)(3 * 2.8) = 8, in palette[1], with no
                // disc or frame.
                this.addDrawable(this.spacing * 2 + startX, centerY, (int) (this.spacing * 2.8F), iconRes, this.palette[1], Paint.Style.STROKE);

                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = label;
                    element.page = this.activePage;
                    element.x = startX - this.spacing * 2;
                    int radius = this.spacing * 40 / 10;
                    element.y = centerY + radius;
                    element.width = radius * 22 / 10;
                    element.height = radius * 2;
                    exportData.put(elementKey, element);
                }
                return;
            }
            // Default style: a rounded tab from x = -2 * size, off the left edge, to startX + 3 *
            // size, and from startY - size to startY + size. It skips the overflow test, so it
            // never changes activePage.
            default: {
                Path path = new Path();
                float radius = size;
                path.addRoundRect(
                        -size * 2,
                        startY - size,
                        size * 3 + startX,
                        startY + size,
                        radius,
                        radius,
                        Path.Direction.CW
                );
                this.addPath(path, this.palette[0], Paint.Style.FILL_AND_STROKE, 0.0F, null, null, null);
                // With size 12, the disc radius is 12 - 4 = 8 in palette[7] and the icon size is 6
                // in palette[6], both centred at (startX, startY).
                this.addCircle(startX, startY, size - size / 3, this.palette[7], Paint.Style.FILL, 0.0F);
                this.addDrawable(startX, startY, size / 2, iconRes, this.palette[6], Paint.Style.STROKE);

                // Link area: a 24 by 24 square centred on (startX, startY), stored as left x
                // startX - 12 and bottom y startY + 12.
                int diameter = size * 2;
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = label;
                    element.page = this.activePage;
                    element.x = startX - diameter / 2;
                    element.y = startY + diameter / 2;
                    element.width = diameter;
                    element.height = diameter;
                    exportData.put(elementKey, element);
                }
                return;
            }
        }
    }

    /**
     * Contact icon for variant 3: a palette[4] strip behind the row, a disc in circleColor and the
     * icon, all at the fixed x = 170. It reads this.textHeight and this.textBoxWidth for the strip, so
     * callers must set both first.
     */
    public final void addCircleIcon(int startX, int startY, int blockHeight, int iconRes, int circleColor, LinkedHashMap exportData, String elementKey, String label) {
        // Items that would run past the card edge move to the next page
        int top = this.margin;
        // The same overflow test as addIconWithLabel. When it fires, the page advances and the row
        // is drawn from margin 1. For example, with a block height of 10, it fires at startY 327
        // and above.
        if (blockHeight / 4 + (startY + blockHeight) >= 340 - top) {
            this.activePage++;
        } else {
            top = startY;
        }

        int inset = this.spacing * 2;
        // The strip runs from 6 left of 170 to textBoxWidth + 206, which is 352 with textBoxWidth 146, past
        // the right edge. It extends 6 above the top and 6 below the text height.
        this.addRect(
                170 - inset,
                top - inset,
                this.textBoxWidth + 170 + this.spacing * 12,
                this.textHeight + top + inset,
                this.palette[4],
                Paint.Style.FILL,
                0.0F
        );

        // The disc centre is the middle of the text block: startY + blockHeight / 2 when it fits.
        int centerY = top + blockHeight / 2;
        // Radius 3 * 5 / 2 = 7 in integer maths, around (176, centerY). The icon drawn over it has
        // size 3 * 15 / 10 = 4.
        this.addCircle(
                this.spacing * 2 + 170,
                centerY,
                this.spacing * 5 / 2,
                circleColor,
                Paint.Style.FILL,
                0.0F
        );

        this.addDrawable(
                this.spacing * 2 + 170,
                centerY,
                this.spacing * 15 / 10,
                iconRes,
                this.palette[2],
                Paint.Style.STROKE
        );

        if (label != null && !label.equalsIgnoreCase("")) {
            CardElement attribute = new CardElement();
            attribute.link = label;
            attribute.page = this.activePage;
            // Link area: the disc's square, from x 169 with bottom at centerY + 7, 14 wide and
            // high.
            int radius = this.spacing * 5 / 2;
            attribute.x = this.spacing * 2 + 170 - radius;
            attribute.y = centerY + radius;
            attribute.height = attribute.width = radius * 2;
            exportData.put(elementKey, attribute);
        }
    }

}
