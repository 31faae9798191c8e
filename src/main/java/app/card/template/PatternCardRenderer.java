/*
 * Draws a 340 by 208 card with company, name and contact text plus decorative page artwork, and
 * records where each linked item sits. createCardBitmap calls the inherited init, fixes size,
 * spacing, palette and fonts, then lays out text blocks top to bottom by moving the shared
 * textBoxX, textBoxY and textBoxWidth cursor, feeding each block's returned bottom edge into the
 * next block's start. Every link becomes a CardElement tagged with the current activePage and is
 * collected in an insertion-ordered map handed to export. drawPage paints page backgrounds from
 * the palette and card size that createCardBitmap assigns, so it depends on those fields being set
 * first. addIconEntry draws a circled icon beside a contact row and may record a link for it.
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

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import util.RenderRequest;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Fields are public and written during layout; cellWidth, cellHeight, blockHeight and iconSize are
 * overwritten mid-run, so their values depend on how far createCardBitmap or drawPage has got.
 */
public final class PatternCardRenderer extends CardRenderer {
    /**
     * Card width in pixels, set to 340 by createCardBitmap; drawPage gives the x of its shapes and
     * lattice as percentages of it, e.g. 20% is 68.
     */
    public float cardWidth;
    /**
     * Card height, set to 208; drawPage's y coordinates are percentages of it, e.g. 85% is 176.8.
     */
    public float cardHeight;
    /**
     * Horizontal step between lattice columns, recomputed by each drawPage branch as 12% of
     * cardWidth, 40.8 for a 340 card.
     */
    public float cellWidth;
    /**
     * Vertical step handed to the lattice helpers with the row index: 12% of cardHeight, 24.96 for
     * 208.
     */
    public float cellHeight;
    /**
     * Text and link source for the layout, cast from the RenderRequest data; each string field is
     * drawn only when it is non-null and non-empty.
     */
    public CardData cardData;
    /**
     * Set to yellow and passed only to measureTextWidth for the phone, email and address links,
     * whose drawn text uses palette[5].
     */
    public int accentColor;
    /**
     * Alata asset typeface, used for the company name, tagline and full name.
     */
    public Typeface displayFont;
    /**
     * Lato asset typeface, used for the designation and the contact lines.
     */
    public Typeface bodyFont;
    /**
     * Ten colors addressed by index: 4 is the canvas fill, 1 and 2 the page backgrounds, 0 and 3
     * the lattice outlines, 2, 4 and 7 the freeform shapes, 5 the company, tagline, contact text
     * and icons, 8 the name and designation.
     */
    public int[] palette;
    /**
     * Reused for two measurements: first the name block's height when centering it on y 37, then
     * the contact block's total height when centering it on y 131.
     */
    public int blockHeight;
    /**
     * Base size 12; blocks draw at offsets from it: 17 for company and name, 9 for tagline and
     * contact lines, 8 for designation.
     */
    public int textSize;
    /**
     * Overwritten to 24, 23 and then 27; only the last value is read, as half the side of the
     * profile photo. addIconEntry takes its own iconSize parameter that hides this field.
     */
    public int iconSize;

    /**
     * Paints one page: the whole canvas is filled with palette[4] first, then page 1 or page 2
     * adds its own background and artwork on top; any other page number keeps only that fill. It
     * reads palette, cardWidth, cardHeight and spacing, which createCardBitmap assigns, and leaves
     * cellWidth and cellHeight updated.
     */
    @Override
    public final void drawPage(int page) {
        canvas.drawColor(palette[4]);


        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        if (page == 1) {

            Path path = new Path();
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);

            // background
            path.reset();
            // The corner points 340 by 208 match the cardWidth and cardHeight set in
            // createCardBitmap, so this rectangle covers the palette[4] fill beneath it; a size
            // change must update these literals too.
            path.moveTo(0, 0);
            path.lineTo(340, 0);
            TemplateHelpers.lineToTwice(path, 340, 208, 0, 208);

            canvas.drawPath(path, paint);

            paint.setColor(palette[4]);
            paint.setStrokeWidth(2);
            paint.setStyle(Paint.Style.FILL);
            // Rounds every corner of the shapes drawn until the paint is reset, with radius 3 *
            // spacing, which is 9 pixels when spacing is 3.
            paint.setPathEffect(new CornerPathEffect(3 * spacing));


            path.reset();
            // First palette[4] shape: it starts on the bottom edge at 20% of the width (x 68),
            // zigzags and curves up to about 78% to 83% of the height, comes back down to the
            // bottom edge at 59% (x 200.6) and returns to its start point.
            path.moveTo(cardWidth * 20 / 100, cardHeight);
            TemplateHelpers.lineToScaledY(cardHeight, 98, 100, path, cardWidth * 20.5f / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 97, 100, path, cardWidth * 20 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 94, 100, path, cardWidth * 21.5f / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 93, 100, path, cardWidth * 20.5f / 100);
            path.quadTo(cardWidth * 24 / 100, cardHeight * 85 / 100, cardWidth * 30 / 100, cardHeight * 83 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 83.5f, 100, path, cardWidth * 30 / 100);
            path.quadTo(cardWidth * 27 / 100, cardHeight * 85 / 100, cardWidth * 25 / 100, cardHeight * 88.5f / 100);
            path.quadTo(cardWidth * 29 / 100, cardHeight * 85 / 100, cardWidth * 38 / 100, cardHeight * 80 / 100);
            path.quadTo(cardWidth * 45 / 100, cardHeight * 78 / 100, cardWidth * 53 / 100, cardHeight * 86 / 100);
            path.quadTo(cardWidth * 58 / 100, cardHeight * 92 / 100, cardWidth * 59 / 100, cardHeight);
            path.lineTo(cardWidth * 20 / 100, cardHeight);

            canvas.drawPath(path, paint);

            paint.setColor(palette[2]);
            path.reset();
            // Second shape, in palette[2]: a jagged upper edge steps between 70.5% and 73% of the
            // height from 28% to 51% of the width, then curves down to 87% and back up to end near
            // its start.
            TemplateHelpers.moveToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 28 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 72, 100, path, cardWidth * 29 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 29 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 31 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 72, 100, path, cardWidth * 31 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 72, 100, path, cardWidth * 32 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 32 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 34 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 73, 100, path, cardWidth * 34 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 72, 100, path, cardWidth * 35 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 72, 100, path, cardWidth * 37 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 38 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 39 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 72, 100, path, cardWidth * 39 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 72, 100, path, cardWidth * 41 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 72, 100, path, cardWidth * 42 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 42 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 43 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 44 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 72, 100, path, cardWidth * 44 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 72, 100, path, cardWidth * 46 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 70.5f, 100, path, cardWidth * 46 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 70.5f, 100, path, cardWidth * 48 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 48 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 49 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71, 100, path, cardWidth * 50 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71.5f, 100, path, cardWidth * 51 / 100);
            path.quadTo(cardWidth * 50 / 100, cardHeight * 85 / 100, cardWidth * 40 / 100, cardHeight * 87 / 100);
            path.quadTo(cardWidth * 32 / 100, cardHeight * 87 / 100, cardWidth * 30 / 100, cardHeight * 82 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 82, 100, path, cardWidth * 29 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 81, 100, path, cardWidth * 29 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 81, 100, path, cardWidth * 28 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 80, 100, path, cardWidth * 28 / 100);
            path.quadTo(cardWidth * 27 / 100, cardHeight * 77 / 100, cardWidth * 28 / 100, cardHeight * 72 / 100);

            canvas.drawPath(path, paint);


            paint.setColor(palette[4]);
            path.reset();
            // Third palette[4] shape, narrow, between about 49% and 63% of the width, rising from
            // the bottom edge to about 75% of the height; close() joins its last point at 63% back
            // to the start at 60.5%.
            path.moveTo(cardWidth * 60.5f / 100, cardHeight);
            TemplateHelpers.lineToScaledY(cardHeight, 98, 100, path, cardWidth * 60 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 97, 100, path, cardWidth * 61 / 100);
            path.quadTo(cardWidth * 56 / 100, cardHeight * 84 / 100, cardWidth * 53 / 100, cardHeight * 84.5f / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 83, 100, path, cardWidth * 54.5f / 100);
            path.quadTo(cardWidth * 49 / 100, cardHeight * 78 / 100, cardWidth * 49.5f / 100, cardHeight * 79.5f / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 79, 100, path, cardWidth * 50 / 100);
            path.quadTo(cardWidth * 49 / 100, cardHeight * 75 / 100, cardWidth * 54.5f / 100, cardHeight * 83 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 83, 100, path, cardWidth * 55 / 100);
            path.quadTo(cardWidth * 58 / 100, cardHeight * 84 / 100, cardWidth * 62 / 100, cardHeight * 97 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 98, 100, path, cardWidth * 61.5f / 100);
            path.lineTo(cardWidth * 63 / 100, cardHeight);
            path.close();
            canvas.drawPath(path, paint);


            paint.setColor(palette[7]);
            path.reset();
            // Fourth shape, in palette[7]: a rounded closed outline between 31% and 37% of the
            // width and 61% to 79% of the height; drawn after the palette[2] shape, it sits over
            // it where their areas meet.
            TemplateHelpers.moveToScaledY(cardHeight, 72, 100, path, cardWidth * 31 / 100);
            path.quadTo(cardWidth * 31 / 100, cardHeight * 79 / 100, cardWidth * 34.5f / 100, cardHeight * 79 / 100);
            path.quadTo(cardWidth * 36.5f / 100, cardHeight * 79 / 100, cardWidth * 36.5f / 100, cardHeight * 72 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 71, 100, path, cardWidth * 37 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 70, 100, path, cardWidth * 37 / 100);
            TemplateHelpers.lineToScaledY(cardHeight, 69.5f, 100, path, cardWidth * 36 / 100);
            path.quadTo(cardWidth * 35.5f / 100, cardHeight * 65 / 100, cardWidth * 34.5f / 100, cardHeight * 64 / 100);
            path.quadTo(cardWidth * 32 / 100, cardHeight * 61 / 100, cardWidth * 31 / 100, cardHeight * 68 / 100);
            path.quadTo(cardWidth * 31 / 100, cardHeight * 68 / 100, cardWidth * 31 / 100, cardHeight * 72 / 100);
            canvas.drawPath(path, paint);


            // Clears the corner effect and earlier settings, so the lattice outlines are drawn
            // with sharp corners and the default hairline stroke width.
            paint.reset();
            paint.setColor(palette[0]);
            paint.setStyle(Paint.Style.STROKE);

            // One lattice step is 12% of each dimension; each diamond spans 8% across (4% to 12%
            // of its cell) and 8% down, leaving a 4% gap to its neighbours.
            cellWidth = cardWidth * 12 / 100;
            cellHeight = cardHeight * 12 / 100;

            // repeating diamond pattern
            for (int x = 0; x < cardWidth; x++) {
                // Both loops run to cardWidth, so each pass makes 340 × 340 = 115,600 drawPath
                // calls; with cellWidth 40.8 a textBoxY index of 9 already starts at x 367.2, beyond
                // the 340-pixel card.
                for (int y = 0; y < cardWidth; y++) {
                    path.reset();
                    // Each path is a diamond with a tail: it starts at the cell's left edge 4% of
                    // the height down, runs right to the diamond's left corner at 4% of the width
                    // (13.6 px), then goes round the top (8%, 0), right (12%) and bottom (8%, 8%)
                    // corners back to that left corner.
                    TemplateHelpers.moveToBelow(cellHeight, y, cardHeight * 4 / 100, path, cellWidth * x + 0);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 4 / 100, path, cellWidth * x + cardWidth * 4 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, 0, path, cellWidth * x + cardWidth * 8 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 4 / 100, path, cellWidth * x + cardWidth * 12 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 8 / 100, path, cellWidth * x + cardWidth * 8 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 4 / 100, path, cellWidth * x + cardWidth * 4 / 100);
                    canvas.drawPath(path, paint);
                }
            }
            // Second lattice, offset by half a step: its diamond centre sits at 14% and 10% of the
            // card instead of 8% and 4%, i.e. 20.4 px right and 12.48 px lower, so its diamonds
            // fall in the gaps of the first set.
            for (int x = 0; x < cardWidth; x++) {
                for (int y = 0; y < cardWidth; y++) {
                    path.reset();
                    TemplateHelpers.moveToBelow(cellHeight, y, cardHeight * 10 / 100, path, cellWidth * x + 0);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 10 / 100, path, cellWidth * x + cardWidth * 10 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 6 / 100, path, cellWidth * x + cardWidth * 14 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 10 / 100, path, cellWidth * x + cardWidth * 18 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 14 / 100, path, cellWidth * x + cardWidth * 14 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 10 / 100, path, cellWidth * x + cardWidth * 10 / 100);
                    canvas.drawPath(path, paint);
                }
            }
            // Leaves the paint in its default state once page 1 is done.
            paint.reset();
        }
        // Page 2 repeats the page-1 lattice geometry on a palette[2] field with palette[3]
        // outlines and no freeform shapes; unlike page 1 the paint is not reset at the end, so it
        // stays in stroke style with palette[3].
        if (page == 2) {
            Path path = new Path();
            paint.setColor(palette[2]);
            paint.setStyle(Paint.Style.FILL);

            // background
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(340, 0);
            TemplateHelpers.lineToTwice(path, 340, 208, 0, 208);

            canvas.drawPath(path, paint);

            paint.setColor(palette[3]);
            paint.setStyle(Paint.Style.STROKE);

            // Same 12% steps as page 1: 40.8 by 24.96 on a 340 by 208 card.
            cellWidth = cardWidth * 12 / 100;
            cellHeight = cardHeight * 12 / 100;

            // repeating diamond pattern
            for (int x = 0; x < cardWidth; x++) {
                for (int y = 0; y < cardWidth; y++) {
                    path.reset();
                    TemplateHelpers.moveToBelow(cellHeight, y, cardHeight * 4 / 100, path, cellWidth * x + 0);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 4 / 100, path, cellWidth * x + cardWidth * 4 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, 0, path, cellWidth * x + cardWidth * 8 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 4 / 100, path, cellWidth * x + cardWidth * 12 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 8 / 100, path, cellWidth * x + cardWidth * 8 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 4 / 100, path, cellWidth * x + cardWidth * 4 / 100);
                    canvas.drawPath(path, paint);
                }
            }
            // Half-step-offset second set, identical in geometry to the one on page 1.
            for (int x = 0; x < cardWidth; x++) {
                for (int y = 0; y < cardWidth; y++) {
                    path.reset();
                    TemplateHelpers.moveToBelow(cellHeight, y, cardHeight * 10 / 100, path, cellWidth * x + 0);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 10 / 100, path, cellWidth * x + cardWidth * 10 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 6 / 100, path, cellWidth * x + cardWidth * 14 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 10 / 100, path, cellWidth * x + cardWidth * 18 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 14 / 100, path, cellWidth * x + cardWidth * 14 / 100);
                    TemplateHelpers.lineToBelow(cellHeight, y, cardHeight * 10 / 100, path, cellWidth * x + cardWidth * 10 / 100);
                    canvas.drawPath(path, paint);
                }
            }
        }
    }
    /**
     * Draws the circled icon for one contact row and, when a link is given, stores a CardElement
     * under key. x is the text-column start; ring and icon are placed at x - 2 * spacing (79 when
     * x is 85), with size arguments spacing * 2.8 truncated to 8, and spacing * 2, i.e. 6.
     * iconSize here is the row's measured text height, not the field. Only activePage can change;
     * textBoxY stays as it was.
     */
    public final void addIconEntry(int x, int y, int iconSize, int resId, String key, String label,
                              LinkedHashMap<String, CardElement> elements) {
        // Bottom edge of the icon row with a quarter-size allowance: for y 101 and a 14-pixel
        // line, 3 + 101 + 14 = 118.
        int bottom = iconSize / 4 + (y + iconSize);
        int top = margin;

        // If the icon doesn't fit, move to the next row and place it at the margin
        if (bottom >= 340 - top) {
            activePage++;
        } else {
            top = y;
        }

        // Draw circular background and icon
        int centerY = iconSize / 2 + top;
        addCircle(x - spacing * 2, centerY, (int) (spacing * 2.8f), palette[5], Paint.Style.STROKE, 1.0f);
        addDrawable(x - spacing * 2, centerY, (int) (spacing * 2.0f), resId, palette[5], Paint.Style.STROKE);

        // If no label text, skip action linking
        if (label == null || label.equalsIgnoreCase("")) return;

        // Store interaction metadata
        CardElement element = new CardElement();
        // The label parameter carries the link string from the caller (contactNumberLink,
        // emailLink or addressLink), which becomes the element's link.
        element.link = label;
        element.page = activePage;
        element.x = x;
        element.y = top;
        // Width and height both hold the negated size, -14 for a 14-pixel row; y is the icon's
        // top, whereas the text links store their text's bottom edge.
        element.height = element.width = -iconSize;
        // A repeated key replaces the earlier entry but keeps its original position in the
        // LinkedHashMap.
        elements.put(key, element);
    }
    /**
     * Builds the card bitmap and its link map. init creates the bitmap that is returned; the rest
     * assigns layout constants and draws blocks in a fixed order: company and tagline, name and
     * designation, profile photo, then phone, email and address. A block whose text is null or
     * empty is skipped, and the next block starts from the unadvanced cursor. removeTopMargin and
     * isLast go only to init.
     */
    public final Bitmap createCardBitmap(Context context, Activity activity,
                                         boolean removeTopMargin, boolean isLast, RenderRequest r)
    {
        // The 340 and 208 here are repeated literally in cardWidth, cardHeight and drawPage's
        // background rectangles, so a size change must touch all of them.
        Bitmap directResult = init(context, removeTopMargin, isLast, 340, 208);

        // Cast without a check; a RenderRequest whose data is not a CardData makes this line throw
        // ClassCastException.
        cardData = (CardData) r.data;
        cardWidth = 340;cardHeight=208;
        // spacing 3 drives the gaps below: 9 between contact rows, 1 under the name (3 / 2), and 0
        // in the name block height (3 / 6 in integer math).
        spacing=3;
        left=12;
        // margin 1 is the top y addIconEntry falls back to, and sets its overflow limit at 339.
        margin=1;
        // These starting cursor values are replaced by each block below before it draws.
        textBoxY=1;
        textBoxX=12;
        textBoxWidth=0;
        accentColor=Color.YELLOW;
        textSize=12;
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        displayFont=Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
        bodyFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        palette=new int[]{
                Color.parseColor("#E0E0E0"),
                Color.parseColor("#EEEEEE"),
                Color.parseColor("#9E9E9E"),
                Color.parseColor("#BDBDBD"),
                Color.parseColor("#b99c88"),
                Color.parseColor("#000000"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ddccb7"),
                Color.parseColor("#3d3329"),Color.GRAY};
        int firstIndex = activePage;

        // Insertion-ordered, so export receives the links in the order the blocks are laid out;
        // each block uses a fixed key string.
        LinkedHashMap<String, CardElement> linkElements = new LinkedHashMap<>();
        iconSize = spacing * 8;

        // From here textBoxX is the start x and textBoxY the start y, as the inline comments say;
        // centered text and its link sit in a box textBoxWidth wide starting at textBoxX.
        textBoxWidth = 183 ;
        textBoxX = 136 ;//x position
        // Fallback bottom: without a company name the tagline still starts at 91 + spacing = 94.
        int companyBottom = 91;
        textBoxY=91;
        if( cardData.companyName!=null && !cardData.companyName.equalsIgnoreCase("")) {
            // Upper-cased company name at 17 px in the display font, centred in the 183-wide box
            // running from x 136 to 319, starting at y 91.
            companyBottom = addText(
                        textBoxX,// as start x
                        textBoxY,// as start y
                        textBoxWidth,
                        cardData.companyName.toUpperCase(),
                        palette[5], Paint.Align.CENTER, textSize + 5, displayFont, 2);


            // The width is measured with the same text, color, size, font and box width as the
            // drawn name, so the link area matches the text.
            if( cardData.companyNameLink!=null && !cardData.companyNameLink.equalsIgnoreCase("")){
                // measure text to get exact width of text
                int textWidth = measureTextWidth(
                        cardData.companyName.toUpperCase(),
                        palette[5], Paint.Align.CENTER, textSize + 5, displayFont,  textBoxWidth);

                // clickable area over the drawn text
                CardElement link = new CardElement();
                link.link = cardData.companyNameLink;
                link.page = activePage;
                // Centers the link over the text: with textBoxX 136, textBoxWidth 183 and a
                // 100-pixel-wide name, x = 136 + 91 - 50 = 177.
                link.x = textBoxX + textBoxWidth / 2 - textWidth / 2;// start x of the centered text
                // textBoxY + (companyBottom - textBoxY) is just companyBottom, so y holds the text's
                // bottom edge and height its drawn height; the same form recurs for every link
                // below.
                link.y = textBoxY + (companyBottom - textBoxY);
                link.width = textWidth;
                link.height = companyBottom - textBoxY;
                linkElements.put("Company_Page1", link);
            }
        }

        // Tagline starts 3 px below the company name, or at 94 when there is none.
        textBoxY = companyBottom + spacing;

        if(cardData.tagLine!=null && !cardData.tagLine.equalsIgnoreCase("")){
            // Drawn at textSize - 3 = 9 in the display font, centred in the same box.
            int personBottom = addText(
                    textBoxX,// as start x
                    textBoxY,// as start y
                    textBoxWidth,
                    cardData.tagLine.toUpperCase(),
                    palette[5],Paint.Align.CENTER,
                    textSize - 3, displayFont, 2);

            if(cardData.tagLineLink!=null && !cardData.tagLineLink.equalsIgnoreCase("")){
                // measure text to get exact width of text
                int textWidth =measureTextWidth(
                        cardData.tagLine.toUpperCase(),
                        palette[5], Paint.Align.CENTER, textSize - 3, displayFont,  textBoxWidth);
                // clickable area over the drawn text
                CardElement link = new CardElement();
                link.link = cardData.tagLineLink;
                link.page = activePage;
                link.x = textBoxX + textBoxWidth / 2 - textWidth / 2;// start x of the centered text
                link.y = textBoxY + (personBottom - textBoxY);
                link.width = textWidth;
                link.height = personBottom - textBoxY;
                linkElements.put("TagLine_Page1",link);
            }

        }
        iconSize = 23;
        // Name column starts at x 25 (left 12 + 13) and is 170 wide, so centred text sits around x
        // 110.
        textBoxX = left + 13;// here is x position
        textBoxWidth = 170;
     // Both start at 0, so without a full name the name block is centred on y 37 with zero height.
     int titleHeight = blockHeight = 0;
        if(cardData.fullName!=null && !cardData.fullName.equalsIgnoreCase("")){
             // Measured before drawing so the name can be centred on y 37; same text, size, font
             // and width as the addText call below.
             titleHeight = measureTextHeight(textBoxWidth,cardData.fullName.toUpperCase(),palette[8], Paint.Align.CENTER,
                    textSize + 5, displayFont, 2);
            // spacing / 6 is 0 with spacing 3, so blockHeight equals titleHeight.
            blockHeight = titleHeight + spacing / 6;
        }
        // A 20-pixel name gives textBoxY = 37 - 10 = 27.
        textBoxY = 37 - blockHeight / 2;
        if(cardData.fullName!=null && !cardData.fullName.equalsIgnoreCase("")){
            //addText returns the y position below the drawn text
            int titleBottom = addText(
                    textBoxX,// as start x
                    textBoxY,// as start y
                    textBoxWidth,
                    cardData.fullName.toUpperCase(),
                    palette[8],Paint.Align.CENTER,
                    textSize + 5, displayFont, 2);

            if(cardData.fullNameLink!=null && !cardData.fullNameLink.equalsIgnoreCase("")){
                // measure text to get exact width of text
                int textWidth =measureTextWidth(
                        cardData.fullName.toUpperCase(),
                        palette[8], Paint.Align.CENTER, textSize + 5, displayFont,  textBoxWidth);
                // clickable area over the drawn text
                CardElement link = new CardElement();
                link.link = cardData.fullNameLink;
                link.page = activePage;
                link.x = textBoxX + textBoxWidth / 2 - textWidth / 2; // start x of the centered text
                link.y = textBoxY + (titleBottom - textBoxY);
                link.width = textWidth;
                link.height = titleBottom - textBoxY;
                linkElements.put("Name_Page1",link);
            }
            // Designation follows 1 pixel below the name (3 / 2 = 1); without a name it starts at
            // y 37.
            textBoxY = titleBottom + spacing / 2;
        }
        // Captures activePage so it can be advanced once the name block is done.
        int designationRow = activePage;
        if (firstIndex == designationRow) {
            designationRow = firstIndex;
        }

        if(cardData.designation!=null && !cardData.designation.equalsIgnoreCase("")){
            // 8 px (textSize - 4) in the body font, in the same column as the name.
            int designationBottom = addText(
                    textBoxX,// as start x
                    textBoxY,// as start y
                    textBoxWidth,
                    cardData.designation.toUpperCase(),
                    palette[8],Paint.Align.CENTER,
                    textSize - 4, bodyFont, 2);

            int textWidth;
            if(cardData.designationLink!=null && !cardData.designationLink.equalsIgnoreCase("")){
                // measure text to get exact width of text
                textWidth =measureTextWidth(
                        cardData.designation.toUpperCase(),
                        palette[8], Paint.Align.CENTER, textSize - 4, bodyFont,  textBoxWidth);
                // clickable area over the drawn text
                CardElement link = new CardElement();
                link.link = cardData.designationLink;
                link.page = activePage;
                link.x = textBoxX + textBoxWidth / 2 - textWidth / 2;// start x of the centered text
                link.y = textBoxY + (designationBottom - textBoxY);
                link.width = textWidth;
                link.height = designationBottom - textBoxY;
                linkElements.put("Designation_Page1", link);
            } else {
                // With no designation link the width is taken as 0 for the entry stored next.
                textWidth = 0;
            }

            // This entry is stored whenever designation text is drawn, under a key that differs
            // from the one above only in case, so both can be present; with no link its link field
            // is null or empty, its width 0 and its x the column centre, 25 + 85 = 110.
            CardElement link = new CardElement();
            link.link = cardData.designationLink;
            link.page = activePage;
            link.x = textBoxX + textBoxWidth / 2 - textWidth / 2;// start x of the centered text
            link.y = textBoxY + (designationBottom - textBoxY);
            link.width = textWidth;
            link.height = designationBottom - textBoxY;
            linkElements.put("Designation_page1", link);

        }
        // If activePage still equals the captured value, it moves to the next page, so the photo
        // and contact links recorded afterwards carry that later page number.
        if (designationRow == activePage) {
            activePage= designationRow + 1;
        }

        // profile picture
        iconSize=27;
        textBoxX=170;
        // loadImage gets the default profile resource and the stored photo path; cropRect is
        // applied with 0 and the result wrapped in a BitmapDrawable so setBounds can place it.
        BitmapDrawable draw = new BitmapDrawable(context.getResources(),cropRect(loadImage(
                R.drawable.default_profile_pic, cardData.profilePhotoPath), 0));
        draw.setBounds(textBoxX-iconSize,39-iconSize,textBoxX+iconSize,39+iconSize);
        addBitmap(draw);

        if(cardData.profilePhotoPathLink!=null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")){
            CardElement link = new CardElement();
            link.link = cardData.profilePhotoPathLink;
            link.page = activePage;
            // The profile link covers the photo: x 143, bottom y 66, 54 by 54.
            link.x = textBoxX-iconSize;
            link.y = 39+iconSize;
            link.width = link.height = iconSize*2;
            linkElements.put("Barcode_Page2",link);
        }

        // contact block

        textBoxX = 85;
        // Contact column starts at x 85 and is 170 wide; its text is drawn at 85 + 3 * spacing =
        // 94, leaving room for the icon at 79.
        textBoxWidth = 170;
        // total height of the contact block, used to center it vertically
        blockHeight = 0;
        // Holds the most recent line height; every present line adds its height to blockHeight,
        // and phone and email each add a 9-pixel gap too.
        int mTextHeightA = 0;
        if(cardData.contactNumber!=null && !cardData.contactNumber.equalsIgnoreCase("")){
            mTextHeightA = measureTextHeight(textBoxWidth,cardData.contactNumber.toUpperCase(),palette[5], Paint.Align.LEFT,
                    textSize - 3, bodyFont, 2);
            blockHeight = mTextHeightA + spacing * 3;
        }
        if(cardData.email!=null && !cardData.email.equalsIgnoreCase("")){
            mTextHeightA = measureTextHeight(textBoxWidth,cardData.email,palette[5], Paint.Align.LEFT,
                    textSize - 3, bodyFont, 2);
            // With phone and email only, 14 px each, the sum is 14 + 9 + 14 + 9 = 46 and textBoxY
            // = 131 - 23 = 108.
            blockHeight = blockHeight + (mTextHeightA + spacing * 3);
        }
        if(cardData.address!=null && !cardData.address.equalsIgnoreCase("")){
            mTextHeightA = measureTextHeight(textBoxWidth,cardData.address,palette[5], Paint.Align.LEFT,
                    textSize - 3, bodyFont, 2);
           // Address adds its height without a gap, since nothing follows it.
           blockHeight = blockHeight + mTextHeightA;
        }
        // Centers the contact block on y 131: three 14-pixel lines give 14 + 9 + 14 + 9 + 14 = 60,
        // so textBoxY = 101.
        textBoxY = 131 - blockHeight / 2;

        //=============================================phone=================================================================

        if(cardData.contactNumber!=null && !cardData.contactNumber.equalsIgnoreCase("")){
            // measure text to get exact height of text
            int mTextHeight = measureTextHeight(textBoxWidth,cardData.contactNumber,palette[5], Paint.Align.LEFT,
                            textSize - 3, bodyFont, 2);

            // contact icon
            addIconEntry(textBoxX,
                    textBoxY,
                    mTextHeight,
                    R.drawable.new_phone,
                    "Contact_icon", cardData.contactNumberLink, linkElements);

            // text next to the icon
            int textBottom = addText(
                textBoxX+ spacing * 3,// as start x
                textBoxY,// as start y
                textBoxWidth,
                cardData.contactNumber,
                palette[5], Paint.Align.LEFT,
                textSize - 3, bodyFont, 2);
            if(cardData.contactNumberLink!=null && !cardData.contactNumberLink.equalsIgnoreCase("")){
                // measure text to get exact width of text
                int textWidth =measureTextWidth(
                        cardData.contactNumber,accentColor,Paint.Align.LEFT,textSize - 3,
                        bodyFont,  textBoxWidth);
            // clickable area over the drawn text

                CardElement link = new CardElement();
                link.link = cardData.contactNumberLink;
                link.page = activePage;
                // The link area starts at the text's x, 94, not at the icon.
                link.x = textBoxX + spacing * 3;
                link.y = textBoxY + (textBottom - textBoxY);
                link.width = textWidth;
                link.height = textBottom - textBoxY;
                linkElements.put("Contact_Page1", link);
            }

            // Next row starts 9 px below this row's text bottom.
            textBoxY = textBottom + spacing * 3;
        }
        //=============================================email=================================================================
        if(cardData.email!=null && !cardData.email.equalsIgnoreCase("")){
            // measure text to get exact height of text
            int mTextHeight = measureTextHeight(textBoxWidth,cardData.email,palette[5], Paint.Align.LEFT,
                            textSize - 3, bodyFont, 2);

            // email icon
            addIconEntry(textBoxX,
                    textBoxY,
                    mTextHeight,
                    R.drawable.new_email,
                    "Email_icon", cardData.emailLink, linkElements);

            // text next to the icon
            int textBottom = addText(
                    textBoxX+ spacing * 3,// as start x
                    textBoxY,// as start y
                    textBoxWidth,
                    cardData.email,
                    palette[5], Paint.Align.LEFT,
                    textSize - 3, bodyFont, 2);
            if(cardData.emailLink!=null && !cardData.emailLink.equalsIgnoreCase("")){
                // measure text to get exact width of text
                int textWidth =measureTextWidth(
                        cardData.email,accentColor,Paint.Align.LEFT,textSize - 3,
                        bodyFont,  textBoxWidth);
            // clickable area over the drawn text

                CardElement link = new CardElement();
                link.link = cardData.emailLink;
                link.page = activePage;
                link.x = textBoxX + spacing * 3 ;
                link.y = textBoxY + (textBottom - textBoxY);
                link.width = textWidth;
                link.height = textBottom - textBoxY;
                linkElements.put("Email_Page1", link);
            }

            textBoxY = textBottom + spacing * 3;
        }
        //=============================================address=================================================================
        if(cardData.address!=null && !cardData.address.equalsIgnoreCase("")){
            // measure text to get exact height of text
            int mTextHeight = measureTextHeight(textBoxWidth,cardData.address,palette[5], Paint.Align.LEFT,
                            textSize - 3, bodyFont, 2);

            // address icon
            addIconEntry(textBoxX,
                    textBoxY,
                    mTextHeight,
                    R.drawable.new_location,
                    "Address_icon", cardData.addressLink, linkElements);

            // text next to the icon
            int textBottom = addText(
                    textBoxX+ spacing * 3,// as start x
                    textBoxY,// as start y
                    textBoxWidth,
                    cardData.address,
                    palette[5], Paint.Align.LEFT,
                    textSize - 3, bodyFont, 2);
            if(cardData.addressLink!=null && !cardData.addressLink.equalsIgnoreCase("")){
                // measure text to get exact width of text
                int textWidth =measureTextWidth(
                        cardData.address,accentColor,Paint.Align.LEFT,textSize - 3,
                        bodyFont,  textBoxWidth);
            // clickable area over the drawn text
                CardElement link = new CardElement();
                link.link = cardData.addressLink;
                link.page = activePage;
                link.x = textBoxX + spacing * 3 ;
                link.y = textBoxY + (textBottom - textBoxY);
                link.width = textWidth;
                link.height = textBottom - textBoxY;
                linkElements.put("Address_Page1", link);
            }
        }

        // Hands the collected links to export with the "Horizontal" tag; any block added later
        // must come before this call for its links to be passed.
        export("Horizontal", linkElements);
        // The returned bitmap is the one init created before any layout field was set.
        return directResult;

    }
}
