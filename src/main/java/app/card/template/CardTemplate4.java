/*
 * Builds a 340 by 208 business card in one of three designs chosen by variant. createCardBitmap
 * sets the shared sizing fields, a font and a colour palette, then calls layout, which places
 * text, logos, contact rows and link areas for two pages. drawPage, an override of CardRenderer,
 * paints each page's background shapes straight onto the canvas. Layout keeps a running position
 * in the inherited textBoxX, textBoxY and textBoxWidth fields, and each text block starts from the
 * bottom of the one before, so empty fields leave no gap. Each linked item becomes a CardElement
 * keyed by name in a LinkedHashMap and tagged with activePage, which moves on once between the two
 * pages; the map then goes to export.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

/**
 * Its methods read and write the canvas, paint, spacing, activePage and text-box fields inherited
 * from CardRenderer. One instance keeps the state of its most recent createCardBitmap call,
 * because every field is overwritten on the next call.
 */
public final class CardTemplate4 extends CardRenderer {
    /**
     * Selects the design in every switch below. 0 uses the banner layout and 1 the profile layout.
     * Any other value, including a negative one, takes the default branches of createCardBitmap,
     * drawPage and layout.
     */
    public final int variant;

    /**
     * Set from request.data on each createCardBitmap call. The layout methods dereference it with
     * no null check, so a RenderRequest whose data is null fails as soon as layout reads fullName.
     */
    public CardData cardData;

    /**
     * Both drawPage and the layout methods overwrite startTime when they begin, so a measured
     * interval is valid only until the next of these calls starts.
     */
    public long startTime, elapsedTime;

    /**
     * Half the side of whichever logo or photo is being placed. The layout methods reassign it
     * before each image (17, 20, 30 or 34), so after layout it holds the value set for the last
     * image placed.
     */
    public int logoSize;
    /**
     * Colours for the current variant: three entries for variant 0, five for variant 1 and four
     * otherwise. drawPage and the layout helpers index the array directly, so an index beyond the
     * array's length throws ArrayIndexOutOfBoundsException. Each variant here reads only indices
     * its own array holds.
     */
    public int[] palette;

    /**
     * Font for most text. Variant 1's layout replaces it with a bold face and then a regular face
     * while it runs, so after layout this field may differ from the one createCardBitmap loaded.
     */
    public Typeface typeface;
    /**
     * Base text size. Each block uses an offset from it: with the value 12 set in
     * createCardBitmap, names get textScale + 2 = 14, contact rows textScale - 3 = 9 and
     * designations textScale - 4 = 8.
     */
    public int textScale;

    /**
     * Only stores the variant. palette, typeface and cardData stay null until createCardBitmap
     * runs, so drawPage and layout cannot run before it.
     */
    public CardTemplate4(int variant) {
        this.variant = variant;
    }

    /**
     * Each branch calls init first, then sets the shared sizes, font and palette, and only then
     * calls layout, which reads all of them. It returns the bitmap produced by init. The three
     * branches set identical sizes (spacing 3, textScale 12, textBoxX 12) and differ only in the
     * font file and the palette. asBitmap and toFile are passed only to init.
     */
    public final Bitmap createCardBitmap(android.content.Context context, Activity activity, boolean asBitmap, boolean toFile, RenderRequest request) {
        switch (variant) {
            case 0:
                // The card size handed to init, 340 by 208, is the same size that drawPage and
                // every layout method hard-code in their coordinates; changing one needs the
                // others to change with it.
                Bitmap bitmap0 = init(context, asBitmap, toFile, 340, 208);
                cardData = request.data;
                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                textScale = 12;
                // Loads the font file from the app's assets, then Typeface.create derives a bold
                // style from that face.
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                typeface = Typeface.create(typeface, Typeface.BOLD);
                palette = new int[]{
                        Color.parseColor("#ea821f"),
                        Color.parseColor("#231e24"),
                        Color.parseColor("#e7ecf7")};
                // layout must come last, because it reads cardData, palette, typeface, spacing and
                // textScale, all of which are set above.
                layout(context);
                return bitmap0;
            case 1:
                Bitmap bitmap1 = init(context, asBitmap, toFile, 340, 208);
                cardData = request.data;
                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                textScale = 12;
                // Variant 1 keeps the regular face here. layoutProfile reloads the font as bold
                // before it places any text, so this value is replaced during layout.
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
                // Index 3 is the colour that drawPage blurs as a shadow. Index 4 is used for the
                // contact and website text in layoutProfile, which is why this palette needs five
                // entries.
                palette = new int[]{
                        Color.parseColor("#131e3a"),
                        Color.parseColor("#009edc"),
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#CC000000"),
                        Color.parseColor("#e7ecf7")};
                layout(context);
                return bitmap1;
            default:
                // Every variant other than 0 and 1 lands here. It gets a four-colour palette,
                // which the stripe pattern, the website band and addBadgeIconEntry index up to 3.
                Bitmap bitmap2 = init(context, asBitmap, toFile, 340, 208);
                cardData = request.data;
                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                textScale = 12;
                typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                typeface = Typeface.create(typeface, Typeface.BOLD);
                palette = new int[]{
                        Color.parseColor("#000000"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#11161a"),
                        Color.parseColor("#c8293c")};
                layout(context);
                return bitmap2;
        }
    }

    @Override
    public final void drawPage(int page) {
        switch (variant) {
            case 0:
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                if (page == 1) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(1);
                    // Fills the whole card with palette[1] before the accent strip, so the strip
                    // is drawn on top of it.
                    canvas.drawRect(0, 0, 340, 208, paint);
                    paint.setColor(palette[0]);
                    // Draws a 6.8 px wide palette[0] strip against the right edge, from y 20.8 to
                    // 83.2. Page 2 draws the same strip as its last step.
                    canvas.drawRect(333.2f, 20.8f, 340, 83.2f, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                if (page == 2) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(1);
                    // Page 2 reverses the colours: palette[0] fills the card and palette[1] is
                    // used for the three shapes drawn over it.
                    canvas.drawRect(0, 0, 340, 208, paint);

                    // With CornerPathEffect, every joint of the paths drawn with this paint is
                    // rounded with radius 60, so the sharp points listed below come out as curves.
                    // A single Path object is reused and reset between shapes.
                    CornerPathEffect cornerPathEffect = new CornerPathEffect(60);
                    Path p = new Path();
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setPathEffect(cornerPathEffect);
                    paint.setStrokeWidth(2);
                    p.reset();
                    // Right-hand shape: a band from x 238 to the right edge whose left side turns
                    // inward through (170, 145.6) and the points passed to lineToTwice. The path
                    // is left open; a FILL draw fills it as if it were closed.
                    p.moveTo(238, 0);
                    p.lineTo(238, 0);
                    p.lineTo(340, 0);
                    p.lineTo(340, 0);
                    p.lineTo(340, 208);
                    p.lineTo(340, 208);
                    p.lineTo(238, 208);
                    p.lineTo(238, 208);
                    p.lineTo(170, 145.6f);
                    TemplateHelpers.lineToTwice(p, 153, 104, 170, 62.4f);
                    canvas.drawPath(p, paint);
                    p.reset();
                    // Top-left notch. With spacing 3 its points are (0, 21), (15, 33), (27, 36),
                    // (39, 33) and (69, 0), so its size grows with spacing.
                    p.moveTo(0, spacing * 7);
                    p.lineTo(spacing * 5, spacing * 11);
                    p.lineTo(spacing * 9, spacing * 12);
                    p.lineTo(spacing * 13, spacing * 11);
                    p.lineTo(spacing * 23, 0);
                    p.lineTo(spacing * 23, 0);
                    p.lineTo(0, 0);
                    p.lineTo(0, 0);
                    p.lineTo(0, spacing * 7);
                    p.lineTo(0, spacing * 7);
                    p.close();
                    canvas.drawPath(p, paint);
                    p.reset();
                    // Lower-left shape. With spacing 3 it runs from (0, 105) out to (39, 150),
                    // (42, 165) and (39, 180), then down to (18, 208) on the bottom edge.
                    p.moveTo(0, spacing * 35);
                    p.lineTo(spacing * 13, spacing * 50);
                    p.lineTo(spacing * 14, spacing * 55);
                    p.lineTo(spacing * 13, spacing * 60);
                    p.lineTo(spacing * 6, 208);
                    p.lineTo(spacing * 6, 208);
                    p.lineTo(0, 208);
                    p.lineTo(0, 208);
                    p.lineTo(0, spacing * 35);
                    p.lineTo(0, spacing * 35);
                    p.close();
                    canvas.drawPath(p, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[0]);
                    // Drawn last so the accent strip lies above the right-hand shape, which covers
                    // x 238 to 340.
                    canvas.drawRect(333.2f, 20.8f, 340, 83.2f, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                // Only the time spent drawing this page is measured; it is passed to
                // TemplateHelpers.logElapsed under the class name.
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________" + CardTemplate4.class.getSimpleName());
                break;
            case 1:
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                if (page == 1) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(1);
                    // Left half in palette[2]. The right half, from x 170, is painted in
                    // palette[0] next; the rounded shapes below then cover most of both.
                    canvas.drawRect(0, 0, 340, 208, paint);
                    paint.setColor(palette[0]);
                    canvas.drawRect(170, 0, 340, 208, paint);

                    // Radius 80 rounds the joints of each path drawn with this paint until the
                    // reset that comes before the panel.
                    CornerPathEffect cornerPathEffect = new CornerPathEffect(80);
                    Path p = new Path();
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setPathEffect(cornerPathEffect);
                    paint.setStrokeWidth(1);
                    p.reset();
                    // First rounded shape, in palette[1], spanning from x 47.6 to the right edge
                    // at full height.
                    p.moveTo(47.6f, 0);
                    p.lineTo(340, 0);
                    p.lineTo(340, 0);
                    p.lineTo(340, 208);
                    TemplateHelpers.lineToTwice(p, 340, 208, 47.6f, 208);
                    canvas.drawPath(p, paint);
                    // startColorPath is given palette[0] and the start point (51, 0). The lines
                    // below carry the path to the right edge and along the bottom, making a second
                    // shape that starts 3.4 px to the right of the first and is drawn over it.
                    TemplateHelpers.startColorPath(paint, palette[0], p, 51, 0);
                    p.lineTo(340, 0);
                    p.lineTo(340, 0);
                    p.lineTo(340, 208);
                    TemplateHelpers.lineToTwice(p, 340, 208, 51, 208);
                    canvas.drawPath(p, paint);

                    // Shadow: palette[3] with a blur of radius spacing * 2 = 6, under a rectangle
                    // from (0, 37.44) to (132.6, 183.04). This sits 6.24 px lower than the panel
                    // drawn next and reaches 6.8 px further right.
                    paint.setColor(palette[3]);
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2, BlurMaskFilter.Blur.NORMAL));
                    p.reset();
                    p.moveTo(0, 37.44f);
                    p.lineTo(0, 37.44f);
                    p.lineTo(132.6f, 37.44f);
                    p.lineTo(132.6f, 183.04001f);
                    TemplateHelpers.lineToTwice(p, 0, 183.04001f, 0, 183.04001f);
                    canvas.drawPath(p, paint);
                    // The reset removes the blur so the panel's edges stay sharp. The corner
                    // effect is then set again, because reset cleared it too.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setPathEffect(cornerPathEffect);
                    p.reset();
                    p.moveTo(0, 31.2f);
                    p.lineTo(0, 31.2f);
                    p.lineTo(125.8f, 31.2f);
                    p.lineTo(125.8f, 176.8f);
                    TemplateHelpers.lineToTwice(p, 0, 176.8f, 0, 176.8f);
                    canvas.drawPath(p, paint);
                    paint.setColor(palette[0]);
                    // The blur radius 62.4 is twice the circle radius 31.2, so both circles render
                    // as soft spots. The one centred at x 0 lies half outside the left edge.
                    paint.setMaskFilter(new BlurMaskFilter(31.2f * 2, BlurMaskFilter.Blur.NORMAL));
                    canvas.drawCircle(0, 166.4f, 31.2f, paint);
                    canvas.drawCircle(108.8f, 37.44f, 31.2f, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                if (page == 2) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(1);
                    canvas.drawRect(0, 0, 340, 208, paint);
                    paint.setColor(palette[1]);
                    // A palette[1] band from y 31.2 to 176.8 leaves 31.2 px strips of palette[0]
                    // at the top and bottom.
                    canvas.drawRect(0, 31.2f, 340, 208 - 31.2f, paint);
                    paint.setColor(palette[0]);
                    // Two blurred palette[0] circles of radius 62.4, centred on the left and right
                    // edges, so each lies half outside the card. The blur radius of 104 spreads
                    // them well past their radius.
                    paint.setMaskFilter(new BlurMaskFilter(104, BlurMaskFilter.Blur.NORMAL));
                    canvas.drawCircle(0, 145.6f, 62.4f, paint);
                    canvas.drawCircle(340, 62.4f, 62.4f, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________" + CardTemplate4.class.getSimpleName());
                break;
            default:
                // The striped background is drawn before the page check, so page 2 of this design,
                // and any other page number, shows only the stripes.
                startTime = System.currentTimeMillis();
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(palette[0]);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(0, 0, 340, 208, paint);
                paint.setColor(palette[2]);
                paint.setStyle(Paint.Style.STROKE);
                // The stroke is half of spacing, 1.5 px with spacing 3, and stripes start 3 px
                // apart along the top edge.
                paint.setStrokeWidth(spacing / 2f);
                // y is the x where a stripe meets the top edge. Each stripe ends 170 px further
                // left at the bottom, so stripes starting between x 340 and 510 still cross the
                // lower right part of the card. With spacing 3 the loop draws 227 lines. spacing
                // must be positive, or the loop never ends.
                for (int y = 0; y < 680; y = y + spacing) {
                    canvas.drawLine(y, 0, y - 170, 208, paint);
                }
                if (page == 1) {
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    Path ribbonPath = new Path();
                    ribbonPath.reset();
                    // Ribbon in palette[1] starting at the left edge, 159.8 px wide at the top and
                    // finished by the lineToTwice points at the bottom (180.2, 208) and (0, 208),
                    // so its right edge leans right as it goes down.
                    ribbonPath.moveTo(0, 0);
                    ribbonPath.lineTo(159.8f, 0);
                    TemplateHelpers.lineToTwice(ribbonPath, 180.2f, 208, 0, 208);
                    canvas.drawPath(ribbonPath, paint);
                    paint.setColor(palette[3]);
                    Path subRibbonPath = new Path();
                    subRibbonPath.reset();
                    // A short palette[3] tab over the ribbon's top edge, running from x 153 to 170
                    // at the top and ending at y 83.2.
                    subRibbonPath.moveTo(153, 0);
                    subRibbonPath.lineTo(170, 0);
                    TemplateHelpers.lineToTwice(subRibbonPath, 176.8f, 83.2f, 159.8f, 83.2f);
                    canvas.drawPath(subRibbonPath, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________" + CardTemplate4.class.getSimpleName());
                break;
        }
    }

    /**
     * Dispatches on variant. 0 and 1 hand off to their own methods; every other value uses the
     * inline layout below. That layout places page 1's left text column, contact badges, website
     * band and centred logo stack, then page 2's logo, company name, tagline and website. It
     * exports the link areas of both pages together.
     */
    public final void layout(Context context) {
        switch (variant) {
            case 0:
                layoutBanner(context);
                break;
            case 1:
                layoutProfile(context);
                break;
            default:
                startTime = System.currentTimeMillis();
                // currentRow remembers the page that the first group of elements is tagged with.
                // After page 1 it is compared again so that activePage moves on by exactly one.
                int currentRow = activePage;
                // Raw LinkedHashMap keyed by element name. A put with a key already present
                // replaces the earlier element, and insertion order is kept for export.
                LinkedHashMap elements = new LinkedHashMap();
                int bottomMain = 0;
                // In this layout textBoxX holds the left x of a text block, textBoxY its top y and
                // textBoxWidth its wrap width. addText returns the block's bottom y, which the next
                // element starts from.
                textBoxX = 17;
                // A 136 px wrap width for the name and designation, so the column spans x 17 to
                // 153.
                textBoxWidth = 102 + 34;
                textBoxY = 20;
                // Null and empty fields are skipped entirely. equalsIgnoreCase("") is true only
                // for the empty string, so a field of spaces still counts as present and gets
                // drawn.
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, palette[0], Paint.Align.LEFT, textScale + 2, typeface, 2);

                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        // The width comes from measureTextWidth with the same text, size and face
                        // as the drawn text, capped by textBoxWidth. y is the block's bottom and
                        // the height is the block's full height, so the area spans from textBoxY
                        // down to bottomMain.
                        int nameWidth = measureTextWidth(cardData.fullName, palette[1], Paint.Align.LEFT, textScale + 2, typeface, textBoxWidth);
                        CardElement nameElement = new CardElement();
                        nameElement.link = cardData.fullNameLink;
                        nameElement.page = activePage;
                        nameElement.x = textBoxX;
                        nameElement.y = bottomMain;
                        nameElement.width = nameWidth;
                        nameElement.height = bottomMain - textBoxY;
                        elements.put("Name", nameElement);
                    }
                    // Only the name block moves textBoxY to a block's bottom. The designation
                    // block adds spacing to textBoxY but leaves it at the designation's top, and
                    // the contact rows below measure from that value.
                    textBoxY = bottomMain;
                }
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    // A gap of spacing separates the designation from the name. With no name, the
                    // designation starts at y 23 instead of 20.
                    textBoxY += spacing;
                    bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[2], Paint.Align.LEFT, textScale - 4, typeface, 2);
                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        int designationWidth = measureTextWidth(cardData.designation, palette[2], Paint.Align.LEFT, textScale - 4, typeface, textBoxWidth);
                        CardElement designationElement = new CardElement();
                        designationElement.link = cardData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = textBoxX;
                        designationElement.y = bottomMain;
                        designationElement.width = designationWidth;
                        designationElement.height = bottomMain - textBoxY;
                        elements.put("Designation", designationElement);
                    }
                }
                // offset of the next contact row below the icon base line
                int rowOffset = spacing * 3;
                // Contact rows start spacing * 8 below the header bottom, plus the offset in rowOffset.
                // Each row that is present pushes the next one down by spacing * 8, so empty
                // fields leave no gap. For example, with a header ending at 50 and spacing 3, the
                // badges start at 83, 107 and 131.
                int iconBase = spacing * 8 + textBoxY;

                // Contact text starts at x 40, six pixels right of the 34 px wide badges. The wrap
                // width grows row by row: 115, 125 and then 129.
                textBoxX = 40;
                textBoxWidth = 115;
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    // Badge top. addBadgeIconEntry is given h = spacing * 3, so with spacing 3 the
                    // badge is 18 px tall and its middle lies spacing * 3 below its top.
                    bottomMain = iconBase + rowOffset;
                    addBadgeIconEntry(bottomMain, spacing * 3, R.drawable.new_phone, elements, "Contact_icon", cardData.contactNumberLink);
                    bottomMain = bottomMain + spacing * 3;
                    // Centres the text on the badge's middle by starting it half its measured
                    // height higher. For example, a middle of 92 and a 12 px block give a top of
                    // 86.
                    textBoxY = bottomMain - measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, textScale - 3, typeface, 2) / 2;
                    bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, textScale - 3, typeface, 2);
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int contactWidth = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, textScale - 3, typeface, textBoxWidth);
                        CardElement contactElement = new CardElement();
                        contactElement.link = cardData.contactNumberLink;
                        contactElement.page = activePage;
                        contactElement.x = textBoxX;
                        contactElement.y = bottomMain;
                        contactElement.width = contactWidth;
                        contactElement.height = bottomMain - textBoxY;
                        elements.put("Contact", contactElement);
                    }
                    // Only rows that are drawn move rowOffset down, by spacing * 8 = 24: 18 px for
                    // the badge plus a 6 px gap.
                    rowOffset += spacing * 8;
                }
                textBoxWidth = 125;
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    bottomMain = iconBase + rowOffset;
                    addBadgeIconEntry(bottomMain, spacing * 3, R.drawable.new_email, elements, "Email_icon", cardData.emailLink);
                    bottomMain = bottomMain + spacing * 3;
                    textBoxY = bottomMain - measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, textScale - 3, typeface, 2) / 2;
                    bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, textScale - 3, typeface, 2);
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        int emailWidth = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, textScale - 3, typeface, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = cardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX;
                        emailElement.y = bottomMain;
                        emailElement.width = emailWidth;
                        emailElement.height = bottomMain - textBoxY;
                        elements.put("Email", emailElement);
                    }
                    rowOffset += spacing * 8;
                }
                // 129 px also remains the wrap width for the website line on page 1, whether or
                // not an address is present.
                textBoxWidth = 129;
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    bottomMain = iconBase + rowOffset;
                    addBadgeIconEntry(bottomMain, spacing * 3, R.drawable.new_location, elements, "Address_icon", cardData.addressLink);
                    bottomMain = bottomMain + spacing * 3;
                    textBoxY = bottomMain - measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, textScale - 3, typeface, 2) / 2;
                    bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, textScale - 3, typeface, 2);
                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        int addressWidth = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT, textScale - 3, typeface, textBoxWidth);
                        CardElement addressElement = new CardElement();
                        addressElement.link = cardData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = textBoxX;
                        addressElement.y = bottomMain;
                        addressElement.width = addressWidth;
                        addressElement.height = bottomMain - textBoxY;
                        elements.put("Address", addressElement);
                    }
                }
                // The website line is pinned to y 183 near the bottom, however many contact rows
                // are above it. The band, badge and text are all centred on this line.
                textBoxY = 183;
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    // h is the website's text height at the same width, size and face used when it
                    // is drawn; the band and the text position are both derived from it.
                    int h = measureTextHeight(textBoxWidth, cardData.website, palette[1], Paint.Align.LEFT, textScale - 3, typeface, 2);
                    // full-width band behind the website line
                    Path path = TemplateHelpers.newPath();
                    // The band's outline comes from the moveToAbove, lineToAbove and lineToBelow
                    // helpers, using the text's top and bottom edges, with a step between x 170
                    // and 176.8. The closing point lies spacing * 1.75 = 5.25 below the text's
                    // bottom at the left edge.
                    TemplateHelpers.moveToAbove(spacing, 1.75f, textBoxY - h / 2f, path, 0);
                    TemplateHelpers.lineToAbove(spacing, 1.75f, textBoxY - h / 2f, path, 170);
                    TemplateHelpers.lineToAbove(spacing, 2.25f, textBoxY - h / 2f, path, 176.8f);
                    TemplateHelpers.lineToAbove(spacing, 2.25f, textBoxY - h / 2f, path, 340);
                    TemplateHelpers.lineToBelow(spacing, 1.25f, textBoxY + h / 2f, path, 340);
                    TemplateHelpers.lineToBelow(spacing, 1.25f, textBoxY + h / 2f, path, 176.8f);
                    TemplateHelpers.lineToBelow(spacing, 1.75f, textBoxY + h / 2f, path, 170);
                    path.lineTo(0, spacing * 1.75f + (textBoxY + h / 2f));
                    path.close();
                    // The band is added in palette[3] before the badge and the text.
                    addPath(path, palette[3], Paint.Style.FILL, 0, null, null, null);
                    // The badge top is 183 - 9 = 174 and its height is 18, so its middle is 183,
                    // the same line the text is centred on.
                    addBadgeIconEntry(textBoxY - spacing * 3, spacing * 3, R.drawable.new_website, elements, "Website_icon", cardData.websiteLink);
                    // For a 12 px block the text top becomes 177, centring it on 183 like the
                    // badge.
                    textBoxY = textBoxY - h / 2;
                    bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[1], Paint.Align.LEFT, textScale - 3, typeface, 2);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        int websiteWidth = measureTextWidth(cardData.website, palette[1], Paint.Align.LEFT, textScale - 3, typeface, textBoxWidth);
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = textBoxX;
                        websiteElement.y = bottomMain;
                        websiteElement.width = websiteWidth;
                        websiteElement.height = bottomMain - textBoxY;
                        elements.put("Website", websiteElement);
                    }
                }
                // The page 1 logo is 34 px across. Its height is the first item in the stack
                // measured below.
                logoSize = 17;
                // stackHeight sums the height of the logo textBoxY's stack: logoSize, a gap, the company
                // name and its gap, then the tagline.
                int stackHeight = logoSize;
                // Page 1's centred column starts at x 183 and is 116 + 33 = 149 wide, so its
                // centre is near x 257. Its link areas use x 258, the logo's centre.
                textBoxX = 183;
                stackHeight += spacing;
                textBoxWidth = 116 + 33;


                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    // Measured with the same uppercased text, size textScale + 3, DEFAULT_BOLD
                    // face and width as the addText call further down, so the stack height matches
                    // what is drawn. Change both together.
                    stackHeight += measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, textScale + 3, Typeface.DEFAULT_BOLD, 2);
                    stackHeight += spacing;
                }
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    stackHeight = stackHeight + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, textScale - 1, Typeface.DEFAULT, 2);
                }
                // Centres the logo stack on y 104, half of 208. With a company name 18 px high, a
                // tagline 11 px high and spacing 3, stackHeight is 17 + 3 + 18 + 3 + 11 = 52, so the logo
                // centre is 78.
                textBoxY = 104 - stackHeight / 2;


                // loadImage is given default_logo_pic and cardData.logoPhotoPath, and the result
                // goes through cropTriangle. Page 2 loads and crops the image again instead of
                // reusing this bitmap.
                Bitmap logoBitmap = cropTriangle(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                // The logo is a square of side 2 * logoSize (34 px), centred on (258, textBoxY).
                logoDrawable.setBounds(258 - logoSize, textBoxY - logoSize, 258 + logoSize, textBoxY + logoSize);
                addBitmap(logoDrawable);
                // With a logo centre of 78, the link area covers x 241 to 275 and has its bottom
                // at 95. It is stored under the key Profile.
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = 258 - logoSize;
                    logoElement.y = textBoxY + logoSize;
                    logoElement.width = logoSize * 2;
                    logoElement.height = logoSize * 2;
                    elements.put("Profile", logoElement);
                }


                bottomMain = textBoxY + logoSize;
                // The company text starts spacing below the logo: with a logo centre of 78 this is
                // 78 + 17 + 3 = 98.
                textBoxY = textBoxY + logoSize + spacing;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, textScale + 3, Typeface.DEFAULT_BOLD, 2);

                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, textScale + 3, Typeface.DEFAULT_BOLD, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        // Centres the link area on x 258. Its y works out to bottomMain, the
                        // block's bottom.
                        companyElement.x = 258 - companyWidth / 2;
                        companyElement.y = textBoxY + bottomMain - textBoxY;
                        companyElement.width = companyWidth;
                        companyElement.height = bottomMain - textBoxY;
                        elements.put("CompanyName_pag1", companyElement);
                    }
                }
                // When there is no company name, the tagline starts spacing below the logo.
                textBoxY = bottomMain + spacing;


                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, textScale - 1, Typeface.DEFAULT, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int tagLineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, textScale - 1, Typeface.DEFAULT, textBoxWidth);
                        CardElement tagLineElement = new CardElement();
                        tagLineElement.link = cardData.tagLineLink;
                        tagLineElement.page = activePage;
                        tagLineElement.x = 258 - tagLineWidth / 2;
                        tagLineElement.y = textBoxY + bottomMain - textBoxY;
                        tagLineElement.width = tagLineWidth;
                        tagLineElement.height = bottomMain - textBoxY;
                        elements.put("Tagline_pag1", tagLineElement);
                    }
                }
                // Moves activePage on by one so that every element created from here on is tagged
                // with page 2. If activePage has already changed since currentRow was taken, the
                // step is skipped.
                if (currentRow == activePage) activePage = activePage + 1;
                // The page 2 logo is a 40 px square centred on (170, 47), the card's horizontal
                // centre, spanning y 27 to 67.
                logoSize = 20;
                logoBitmap = cropTriangle(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                logoDrawable.setBounds(170 - logoSize, 47 - logoSize, 170 + logoSize, 47 + logoSize);
                addBitmap(logoDrawable);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = 170 - logoSize;
                    logoElement.y = 47 + logoSize;
                    logoElement.width = logoSize * 2;
                    logoElement.height = logoSize * 2;
                    elements.put("Logo_pag2", logoElement);
                }

                // A 204 px box from x 68 is centred on x 170, matching the logo. Link areas use
                // 170 - width / 2.
                textBoxX = 68;
                // Text starts 5 px below the logo's bottom (72 against 67). bottomMain is preset
                // to 67, so when there is no company name the tagline starts at 70.
                textBoxY = 52 + logoSize;
                bottomMain = 47 + logoSize;
                textBoxWidth = 102 * 2;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[1], Paint.Align.CENTER, textScale + 2, typeface, 2);


                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int companyWidth = measureTextWidth(cardData.companyName, palette[1], Paint.Align.CENTER, textScale + 2, typeface, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = 170 - companyWidth / 2;
                        companyElement.y = textBoxY + bottomMain - textBoxY;
                        companyElement.width = companyWidth;
                        companyElement.height = bottomMain - textBoxY;
                        elements.put("CompanyName_pag2", companyElement);
                    }
                }


                textBoxX = 68;
                textBoxY = bottomMain + spacing;
                textBoxWidth = 102 * 2;
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[1], Paint.Align.CENTER, textScale - 1, typeface, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int tagLineWidth = measureTextWidth(cardData.tagLine, palette[1], Paint.Align.CENTER, textScale - 1, typeface, textBoxWidth);
                        CardElement tagLineElement = new CardElement();
                        tagLineElement.link = cardData.tagLineLink;
                        tagLineElement.page = activePage;
                        tagLineElement.x = 170 - tagLineWidth / 2;
                        tagLineElement.y = textBoxY + bottomMain - textBoxY;
                        tagLineElement.width = tagLineWidth;
                        tagLineElement.height = bottomMain - textBoxY;
                        elements.put("Tagline_pag2", tagLineElement);
                    }
                }
                // The page 2 website has a fixed top of 166, independent of the blocks above it.
                textBoxY = 166;
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[1], Paint.Align.CENTER, textScale - 3, typeface, 2);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        int websiteWidth = measureTextWidth(cardData.website, palette[1], Paint.Align.CENTER, textScale - 3, typeface, textBoxWidth);
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = 170 - websiteWidth / 2;
                        websiteElement.y = textBoxY + bottomMain - textBoxY;
                        websiteElement.width = websiteWidth;
                        websiteElement.height = bottomMain - textBoxY;
                        elements.put("Website_pag2", websiteElement);
                    }
                }
                // Both pages' elements go out in one map, told apart by each element's page field.
                export("Horizontal", elements);
                elapsedTime = System.currentTimeMillis() - startTime;
                // Logged under a shared Details tag rather than the class name that drawPage uses.
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
        }
    }

    /**
     * Variant 0 layout. Page 1 has a slanted header holding the name and designation, a second
     * slanted stripe below it, arrow-tab contact rows, and on the right an oval logo with the
     * company name and an underlined tagline. Page 2 has a larger oval logo on a palette[0]
     * circle, with the company name and tagline. The header height is measured from the text
     * first, because the header shapes are added before the text and their size depends on it.
     */
    private void layoutBanner(Context context) {
        startTime = System.currentTimeMillis();
        int currentRow = activePage;
        LinkedHashMap elements = new LinkedHashMap();
        int bottomMain;
        int h;
        int bottomArc;
        logoSize = 10;
        int nameBoxWidth = 153;
        textBoxWidth = nameBoxWidth;
        // h is the header height. It is 12 with no name; with a name it is the name's height at
        // width 153, plus 12 and spacing * 2; a designation then adds its height at width 136. For
        // example, a 17 px name and a 10 px designation give 17 + 12 + 6 + 10 = 45.
        h = 12;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            h = measureTextHeight(textBoxWidth, cardData.fullName, palette[2], Paint.Align.LEFT, textScale + 2, typeface, 2) + 12;
            h = h + spacing * 2;
        }
        textBoxWidth = 102 + 34;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            h = h + measureTextHeight(textBoxWidth, cardData.designation, palette[1], Paint.Align.LEFT, textScale - 4, typeface, 2);
        }
        // Keeps the header at least 41 px tall. With no name and no designation, h is 12 and
        // becomes 41.
        int minHeaderHeight = 25 + 16;
        if (minHeaderHeight > h) {
            h = minHeaderHeight;
        }
        // Header shape in palette[0]: a band from the top down to y h, reaching x 170 at its
        // bottom edge and x 204 at the top, with joints rounded at radius 20.
        Path pathMain = new Path();
        pathMain.moveTo(0, 0);
        pathMain.lineTo(0, h);
        pathMain.lineTo(0, h);
        pathMain.lineTo(170, h);
        pathMain.lineTo(170 + 34, 0);
        pathMain.lineTo(170 + 34, 0);
        pathMain.lineTo(0, 0);
        pathMain.lineTo(0, 0);
        addPath(pathMain, palette[0], Paint.Style.FILL, 1, new CornerPathEffect(20), null, null);

        pathMain = new Path();
        // Second stripe: its top edge lies at y h + 6 out to x 180.2, then it slants down to the
        // bottom edge between x 197.2 and 231.2 and returns along y h + 15 from x 146.2. With h 45
        // it spans y 51 to 60.
        pathMain.moveTo(0, h + spacing * 2);
        pathMain.lineTo(180.2f, h + spacing * 2);
        pathMain.lineTo(231.2f, 208);
        pathMain.lineTo(231.2f, 208);
        pathMain.lineTo(197.2f, 208);
        pathMain.lineTo(197.2f, 208);
        pathMain.lineTo(146.2f, h + spacing * 5);
        pathMain.lineTo(0, h + spacing * 5);
        // bottomArc is the stripe's lower edge; the contact tabs begin spacing * 4 below it.
        bottomArc = h + spacing * 5;
        addPath(pathMain, palette[0], Paint.Style.FILL, 2, new CornerPathEffect(20), null, null);

        textBoxX = 27;
        textBoxWidth = 153;
        // The name starts 8 px from the top inside the header, at x 27, with the same 153 px width
        // used to size the header.
        textBoxY = 8;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, palette[2], Paint.Align.LEFT, textScale + 2, typeface, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName, palette[2], Paint.Align.LEFT, textScale + 2, typeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = bottomMain;
                nameElement.width = nameWidth;
                nameElement.height = bottomMain - textBoxY;
                elements.put("Name", nameElement);
            }
            textBoxY = bottomMain;
        }

        textBoxWidth = 102 + 34;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textBoxY += spacing;
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[1], Paint.Align.LEFT, textScale - 4, typeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, palette[1], Paint.Align.LEFT, textScale - 4, typeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = bottomMain;
                designationElement.width = designationWidth;
                designationElement.height = bottomMain - textBoxY;
                elements.put("Designation", designationElement);
            }
        }
        // With h 45, tabTop is 60 + 12 = 72. Each row present moves the next tab down by spacing *
        // 12 = 36, a 24 px tab plus a 12 px gap, giving tabs at 72, 108 and 144.
        int tabTop = bottomArc + spacing * 4;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // h = spacing * 4 = 12 makes the tab 24 px tall.
            addArrowIconEntry(tabTop, spacing * 4, R.drawable.new_phone, elements, "Contact_icon", cardData.contactNumberLink);
            textBoxX = 47;
            // The text column starts at x 47, right of the tab, which with spacing 3 reaches x 34
            // at its top and x 42 at its bottom.
            textBoxWidth = 102;
            // The tab is spacing * 8 tall, so tabTop + spacing * 4 is its middle; the text is
            // centred on that line.
            bottomMain = tabTop + spacing * 4;
            textBoxY = bottomMain - measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, textScale - 3, typeface, 2) / 2;
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, textScale - 3, typeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, textScale - 3, typeface, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = textBoxX;
                contactElement.y = bottomMain;
                contactElement.width = contactWidth;
                contactElement.height = bottomMain - textBoxY;
                elements.put("Contact", contactElement);
            }
            tabTop = tabTop + spacing * 12;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            addArrowIconEntry(tabTop, spacing * 4, R.drawable.new_email, elements, "Email_icon", cardData.emailLink);
            textBoxX = 47;
            textBoxWidth = 115;
            bottomMain = tabTop + spacing * 4;
            textBoxY = bottomMain - measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, textScale - 3, typeface, 2) / 2;
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, textScale - 3, typeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, textScale - 3, typeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = bottomMain;
                emailElement.width = emailWidth;
                emailElement.height = bottomMain - textBoxY;
                elements.put("Email", emailElement);
            }
            tabTop = tabTop + spacing * 12;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            addArrowIconEntry(tabTop, spacing * 4, R.drawable.new_location, elements, "Address_icon", cardData.addressLink);
            textBoxX = 47;
            textBoxWidth = 129;
            bottomMain = tabTop + spacing * 4;
            textBoxY = bottomMain - measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, textScale - 3, typeface, 2) / 2;
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, textScale - 3, typeface, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT, textScale - 3, typeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = bottomMain;
                addressElement.width = addressWidth;
                addressElement.height = bottomMain - textBoxY;
                elements.put("Address", addressElement);
            }
        }
        // Page 1 logo: a 40 px oval centred on (268, 68), spanning x 248 to 288 and y 48 to 88.
        logoSize = 20;

        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(268 - logoSize, 68 - logoSize, 268 + logoSize, 68 + logoSize);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 268 - logoSize;
            logoElement.y = 68 + logoSize;
            logoElement.width = logoSize * 2;
            logoElement.height = logoSize * 2;
            elements.put("Logo1", logoElement);
        }

        // The company text sits in a 136 px box from x 197, centred on x 265, starting spacing
        // below the logo at y 91.
        textBoxX = 183 + 14;
        textBoxY = 68 + logoSize + spacing;
        textBoxWidth = 102 + 34;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[0], Paint.Align.CENTER, textScale, typeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName, palette[0], Paint.Align.LEFT, textScale, typeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                companyElement.y = 68 + logoSize + bottomMain - textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = bottomMain - textBoxY - spacing;
                elements.put("CompanyName1", companyElement);
            }
            textBoxY = bottomMain;
        }
        // scaleThenOffset works out the tagline's top from spacing and textBoxY. textBoxY is the
        // company name's bottom when there is one, and 91 otherwise.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
        // The tagline box starts at x 214 and is 108 wide, so it is centred on x 268, under the
        // logo.
        textBoxX = 183 + 31;
        textBoxWidth = 108;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER, textScale - 4, typeface, 2);
            // The underline spans the full 108 px box, spacing below the tagline's bottom, in the
            // tagline's colour.
            addLine(textBoxX, textBoxX + textBoxWidth, bottomMain + spacing, bottomMain + spacing, palette[2], Paint.Style.STROKE, 1);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(cardData.tagLine, palette[1], Paint.Align.CENTER, textScale - 4, typeface, textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = cardData.tagLineLink;
                tagLineElement.page = activePage;
                tagLineElement.x = textBoxX + textBoxWidth / 2 - tagLineWidth / 2;
                tagLineElement.y = textBoxY + bottomMain - textBoxY;
                tagLineElement.width = tagLineWidth;
                tagLineElement.height = bottomMain - textBoxY;
                elements.put("TagLine1", tagLineElement);
            }
        }
        // Elements created from here on are tagged with the next page.
        if (currentRow == activePage) activePage = activePage + 1;
        // Page 2 logo: a palette[0] circle of radius 30 and a 60 px oval image, both centred on
        // (95, 104), the card's vertical middle.
        logoSize = 30;
        addCircle(95, 104, 30, palette[0], Paint.Style.FILL, 0);
        logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(95 - logoSize, 104 - logoSize, 95 + logoSize, 104 + logoSize);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 95 - logoSize;
            logoElement.y = 104 + logoSize;
            logoElement.width = logoSize * 2;
            logoElement.height = logoSize * 2;
            elements.put("Logo2", logoElement);
        }


        textBoxX = 170;
        // The page-2 company text has a fixed top of 83 and is centred in the 163 px textBoxY
        // starting at x 170, at x 251.5.
        textBoxY = 83;
        textBoxWidth = 163;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[0], Paint.Align.CENTER, textScale, typeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName, palette[0], Paint.Align.CENTER, textScale, typeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                companyElement.y = textBoxY + bottomMain - textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = bottomMain - textBoxY;
                elements.put("CompanyName2", companyElement);
            }
            textBoxY = bottomMain;
        }
        // The tagline top again comes from scaleThenOffset, based on the company name's bottom, or
        // on 83 when there is no company name.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
        // The tagline box starts at x 187 and is 136 wide, so it is centred on x 255.
        textBoxX = 201 - 14;
        textBoxWidth = 102 + 34;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER, textScale - 4, typeface, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(cardData.tagLine, palette[1], Paint.Align.CENTER, textScale - 4, typeface, textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = cardData.tagLineLink;
                tagLineElement.page = activePage;
                tagLineElement.x = textBoxX + textBoxWidth / 2 - tagLineWidth / 2;
                tagLineElement.y = textBoxY + bottomMain - textBoxY;
                tagLineElement.width = tagLineWidth;
                tagLineElement.height = bottomMain - textBoxY;
                elements.put("TagLine2", tagLineElement);
            }
        }
        // Exports with the same Horizontal label that the other layouts use.
        export("Horizontal", elements);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Variant 1 layout. Page 1 puts a round profile photo on the left and a right-hand column with
     * the underlined name, the designation and contact rows with small icons. Page 2 centres a
     * round logo, the company name, the tagline and a website line pinned to the bottom. Contact
     * rows are chained through nextTop, each starting spacing * 2 below the previous text, and
     * each row's icon is placed after its text so it can be centred on the text's measured height.
     */
    private void layoutProfile(Context context) {
        startTime = System.currentTimeMillis();
        int currentRow = activePage;
        LinkedHashMap elements = new LinkedHashMap();
        int bottomMain;
        logoSize = 34;
        // The palette[0] circle and the photo share centre (61, 104) and radius 34; the photo
        // spans x 27 to 95 and y 70 to 138.
        addCircle(61, 104, 34, palette[0], Paint.Style.FILL, 0);
        Bitmap imageBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable imageDrawable = new BitmapDrawable(context.getResources(), imageBitmap);
        imageDrawable.setBounds(61 - logoSize, 104 - logoSize, 61 + logoSize, 104 + logoSize);
        addBitmap(imageDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = 61 - logoSize;
            profileElement.y = 104 + logoSize;
            profileElement.width = logoSize * 2;
            profileElement.height = logoSize * 2;
            elements.put("Profile", profileElement);
        }
        textBoxX = 170;
        // The right column starts at y spacing * 8 = 24 and x 170, and is 153 px wide, ending at x
        // 323.
        bottomMain = spacing * 8;
        textBoxY = bottomMain;
        textBoxWidth = 102 + 34 + 17;
        // Reloads the font as bold for page 1's text, replacing the regular face that
        // createCardBitmap set for this variant.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);



        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, palette[2], Paint.Align.LEFT, textScale + 2, typeface, 2);
            // The underline spans the full column width, spacing below the name's bottom.
            addLine(textBoxX, textBoxX + textBoxWidth, bottomMain + spacing, bottomMain + spacing, palette[2], Paint.Style.STROKE, 1);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName, palette[2], Paint.Align.LEFT, textScale + 2, typeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = bottomMain;
                nameElement.width = nameWidth;
                nameElement.height = bottomMain - textBoxY;
                elements.put("Name", nameElement);
            }
        }
        textBoxX = 170;
        textBoxWidth = 102 + 34 + 17;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // The designation starts spacing * 2 below the name, clear of the underline, which
            // sits spacing below it.
            textBoxY = bottomMain + spacing * 2;
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[2], Paint.Align.LEFT, textScale - 4, typeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, palette[2], Paint.Align.LEFT, textScale - 4, typeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = bottomMain;
                designationElement.width = designationWidth;
                designationElement.height = bottomMain - textBoxY;
                elements.put("Designation", designationElement);
            }
        }
        textBoxX = 153;
        textBoxWidth = 170;
        // contact rows start lower when the header text runs long
        int nextTop = spacing * 25;
        // With spacing 3, nextTop is 75, and a header whose bottom reaches 75 pushes the rows down
        // to 84. With neither name nor designation, bottomMain is still 24, so the rows start from
        // 75.
        if (bottomMain >= nextTop) {
            nextTop = spacing * 28;
        }
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The first row's top is nextTop + 6, which is 81 in the usual case. nextTop then
            // becomes this text's bottom, so the next row follows it.
            textBoxY = nextTop + spacing * 2;
            textBoxX = 170;
            textBoxWidth = 102 + 34 + 17;
            nextTop = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textScale - 3, typeface, 2);
            // rowHeight is the text height plus spacing, so textBoxY + rowHeight / 2 places the icon half a
            // spacing below the middle of the text block.
            int rowHeight = (nextTop - textBoxY + spacing);
            textBoxX = 153;
            // For a 12 px text block at 81, rowHeight is 15, so the icon centre is 81 + 7 = 88.
            addIconEntry(textBoxX, textBoxY + rowHeight / 2, 8, R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink, elements);
            textBoxX = 170;
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contactNumber, palette[4], Paint.Align.LEFT, textScale - 3, typeface, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = textBoxX;
                contactElement.y = nextTop;
                contactElement.width = contactWidth;
                contactElement.height = nextTop - textBoxY;
                elements.put("Contact", contactElement);
            }
        }
        textBoxX = 153;
        textBoxWidth = 170;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBoxY = nextTop + spacing * 2;
            textBoxX = 170;
            textBoxWidth = 102 + 34 + 17;
            nextTop = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, textScale - 3, typeface, 2);
            int rowHeight = (nextTop - textBoxY + spacing);
            textBoxX = 153;

            addIconEntry(textBoxX, textBoxY + rowHeight / 2, 8, R.drawable.new_email, "Email_icon", cardData.emailLink, elements);
            textBoxX = 170;

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, palette[4], Paint.Align.LEFT, textScale - 3, typeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = nextTop;
                emailElement.width = emailWidth;
                emailElement.height = nextTop - textBoxY;
                elements.put("Email", emailElement);
            }
        }
        textBoxX = 153;
        textBoxWidth = 170;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBoxY = nextTop + spacing * 2;
            textBoxX = 170;
            textBoxWidth = 102 + 34 + 17;
            nextTop = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, textScale - 3, typeface, 2);
            int rowHeight = (nextTop - textBoxY + spacing);
            textBoxX = 153;

            addIconEntry(textBoxX, textBoxY + rowHeight / 2, 8, R.drawable.new_location, "Address_icon", cardData.addressLink, elements);
            textBoxX = 170;

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, palette[4], Paint.Align.LEFT, textScale - 3, typeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = nextTop;
                addressElement.width = addressWidth;
                addressElement.height = nextTop - textBoxY;
                elements.put("Address", addressElement);
            }

        }
        textBoxX = 153;
        textBoxWidth = 170;
        // The website row writes bottomMain rather than nextTop, since no row follows it. Its link
        // key Website1 is distinct from page 2's Website2.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBoxY = nextTop + spacing * 2;
            textBoxX = 170;
            textBoxWidth = 102 + 34 + 17;
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[4], Paint.Align.LEFT, textScale - 3, typeface, 2);
            int rowHeight = (bottomMain - textBoxY + spacing);
            textBoxX = 153;

            addIconEntry(textBoxX, textBoxY + rowHeight / 2, 8, R.drawable.new_website, "Website_icon", cardData.websiteLink, elements);
            textBoxX = 170;

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, palette[4], Paint.Align.LEFT, textScale - 3, typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = bottomMain;
                websiteElement.width = websiteWidth;
                websiteElement.height = bottomMain - textBoxY;
                elements.put("Website1", websiteElement);
            }

        }

        if (currentRow == activePage) activePage = activePage + 1;
        // The page 2 logo keeps logoSize 34. Its circle and image are centred on (170, 79) and
        // span y 45 to 113.
        addCircle(170, 79, logoSize, palette[0], Paint.Style.FILL, 0);
        imageBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        imageDrawable = new BitmapDrawable(context.getResources(), imageBitmap);
        imageDrawable.setBounds(170 - logoSize, 79 - logoSize, 170 + logoSize, 79 + logoSize);
        addBitmap(imageDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 170 - logoSize;
            logoElement.y = 83 + logoSize - spacing;
            logoElement.width = logoSize * 2;
            logoElement.height = logoSize * 2;
            elements.put("Logo", logoElement);
        }
        // A 238 px box from x 51 centres text on x 170. The company name starts spacing * 2 below
        // the logo, at y 119.
        textBoxX = 51;
        bottomMain = 79 + logoSize + spacing * 2;
        textBoxY = bottomMain;
        textBoxWidth = 102 * 2 + 17 * 2;
        // Reloaded as bold for the company name; the tagline below switches back to the regular
        // face.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(typeface, Typeface.BOLD);

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, palette[0], Paint.Align.CENTER, textScale + 1, typeface, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName, palette[1], Paint.Align.CENTER, textScale + 1, typeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 170 - companyWidth / 2;
                companyElement.y = 79 + logoSize + bottomMain - textBoxY + spacing;
                companyElement.width = companyWidth;
                companyElement.height = bottomMain - textBoxY;
                elements.put("CompanyName", companyElement);
            }
        }
        // The tagline top comes from scaleThenOffset applied to bottomMain, which is the company
        // name's bottom, or 119 when there is no company name.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, bottomMain);
        // The regular face is used for the tagline and the website line that follows. The field
        // keeps this value after layout returns.
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[3], Paint.Align.CENTER, textScale - 3, typeface, 2);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(cardData.tagLine, palette[1], Paint.Align.CENTER, textScale - 3, typeface, textBoxWidth);
                CardElement tagLineElement = new CardElement();
                tagLineElement.link = cardData.tagLineLink;
                tagLineElement.page = activePage;
                tagLineElement.x = 170 - tagLineWidth / 2;
                tagLineElement.y = textBoxY + bottomMain - textBoxY;
                tagLineElement.width = tagLineWidth;
                tagLineElement.height = bottomMain - textBoxY;
                elements.put("TagLine", tagLineElement);
            }
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBoxX = 51;
            textBoxWidth = 102 * 2 + 17 * 2;
            // Anchored to the bottom: the top is 208 minus the measured height minus spacing. An
            // 11 px line starts at 194 and ends spacing above the card's edge, and longer wrapped
            // text moves up instead of running off the card.
            textBoxY = 208 - measureTextHeight(textBoxWidth, cardData.website, palette[4], Paint.Align.CENTER, textScale - 3, typeface, 2) - spacing;
            bottomMain = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[4], Paint.Align.CENTER, textScale - 3, typeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, palette[4], Paint.Align.CENTER, textScale - 3, typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 170 - websiteWidth / 2;
                websiteElement.y = textBoxY + bottomMain - textBoxY;
                websiteElement.width = websiteWidth;
                websiteElement.height = bottomMain - textBoxY;
                elements.put("Website2", websiteElement);
            }
        }
        export("Horizontal", elements);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Draws a contact icon at x 153 with size 8 in palette[1]; only centerY, the vertical centre,
     * comes from the caller. When link is non-empty, a 16 px square link area starting at x 145 is
     * stored under key, replacing any earlier entry with that key.
     */
    public final void addIconEntry(int x, int centerY, int h, int iconRes, String key, String link, LinkedHashMap elements) {
        addDrawable(153, centerY, 8, iconRes, palette[1], Paint.Style.STROKE);
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = link;
            iconElement.page = activePage;
            iconElement.x = 153 - 8;
            // y is the bottom edge, so the 16 px square runs from centerY - 8 to centerY + 8,
            // centred on the icon vertically.
            iconElement.y = centerY + 8;
            iconElement.width = 16;
            iconElement.height = 16;
            elements.put(key, iconElement);
        }
    }

    /**
     * Draws the slanted tab, a short bar and an icon for one contact row; the tab's top is top
     * and its height is h * 2.
     */
    public final void addArrowIconEntry(int top, int h, int iconRes, LinkedHashMap elements, String key, String link) {
        // With h 12, as layoutBanner passes, size is 2 and slant is 8. Integer division makes
        // slant 0 for any h below 5, which leaves the tab's right edge vertical.
        int size = h / 5;
        int slant = size * 4;
        // slanted tab behind the icon
        Path path = new Path();
        path.moveTo(0, top);
        path.lineTo(34, top);
        // The right edge leans out by slant, from x 34 at the top to x 42 at the bottom when h is
        // 12.
        path.lineTo(slant + 34, h * 2 + top);
        path.lineTo(0, h * 2 + top);
        addPath(path, palette[0], Paint.Style.FILL, 2, null, null, null);

        int centerY = top + h;
        // A 5 px thick palette[1] bar from x 0 to 13 along the tab's middle line.
        addLine(0, 13, centerY, centerY, palette[1], Paint.Style.STROKE, 5);

        // The icon is centred at x 34 - slant (26 when h is 12) with size h * 7 / 10 = 8, drawn in
        // palette[2].
        addDrawable(34 - slant, centerY, h * 7 / 10, iconRes, palette[2], Paint.Style.STROKE);

        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = link;
            iconElement.page = activePage;
            // A link square of side h at x 34 - h, with its bottom h / 2 below the middle, so it
            // is centred on the row vertically. With h 12 it covers x 22 to 34 and centerY - 6 to
            // centerY + 6.
            iconElement.x = 34 - h;
            iconElement.y = h / 2 + centerY;
            iconElement.width = h;
            iconElement.height = h;
            elements.put(key, iconElement);
        }
    }

    /**
     * Draws a rectangular badge from x 0 to 34, h * 2 tall from top, with the contact icon
     * centred on it vertically.
     */
    public final void addBadgeIconEntry(int top, int h, int iconRes, LinkedHashMap elements, String key, String link) {
        // With h 9, as the default layout passes, size is 1 and the badge spans from top to top +
        // 18.
        int size = h / 5;
        int bottom = top + h * 2;
        // rectangular badge behind the icon
        Path path = new Path();
        path.moveTo(0, top);
        path.lineTo(34, top);
        path.lineTo(34, bottom);
        path.lineTo(0, bottom);
        addPath(path, palette[3], Paint.Style.FILL, 2, null, null, null);

        // The icon sits at x 34 - size * 6 = 28, centred vertically at top + h, with size 63 / 10
        // = 6 under integer division.
        addDrawable(34 - size * 6, top + h, h * 7 / 10, iconRes, palette[1], Paint.Style.STROKE);

        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            // iconSize is 27 / 2 = 13 when h is 9, so the link area covers x 21 to 34 and the
            // badge's full 18 px height, with its bottom at the badge's bottom.
            int iconSize = h * 3 / 2;
            iconElement.link = link;
            iconElement.page = activePage;
            iconElement.x = 34 - iconSize;
            iconElement.y = bottom;
            iconElement.width = iconSize;
            iconElement.height = h * 2;
            elements.put(key, iconElement);
        }
    }
}
