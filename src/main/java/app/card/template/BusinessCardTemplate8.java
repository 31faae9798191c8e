/*
 * Renders a two-page 340 by 208 business card in one of two designs picked by the constructor's
 * id: id 0 gets one design and every other id shares a second. createTemplate must run first. It
 * gets the bitmap from init, stores the card data, spacing, font size, typeface and a four-color
 * palette, and then calls layout. layout places the text, icons and logos and collects each linked
 * item's tap rectangle into a map that it hands to export. drawPage paints the background shapes
 * of page 1 or page 2 from the same palette. All coordinates are fixed for the 340 by 208 size,
 * and activePage, shared with the base renderer, decides which page each link rectangle is tagged
 * with.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

/**
 * Sets the canvas, paint, path and position fields it inherits from CardRenderer (spacing, margin,
 * textBoxX, textBoxY, textBoxWidth, activePage) and calls its helpers. The position fields act as
 * a moving cursor, rewritten block by block during layout.
 */
public final class BusinessCardTemplate8 extends CardRenderer {

    /**
     * Card content read by layout. It is taken from the render request in createTemplate before
     * layout runs, and it must be non-null by then because layout reads its fields without a
     * check.
     */
    public CardData data;
    /**
     * Design id from the constructor. 0 selects the first branch in createTemplate, drawPage and
     * layout, and any other value selects the second.
     */
    public final int variant;

    /**
     * Base font size, 12 in both designs. Headings use textSize + 2 = 14 and body lines use
     * textSize - 1 = 11.
     */
    public int textSize;
    /**
     * Four-entry palette read by index. Entries 0 and 1 are the accent shades for background
     * shapes and icon fills, 2 is white for icon glyphs and text over accent areas, and 3 is
     * black. A shorter array would throw at the first colors[3] read.
     */
    public int[] colors;
    /**
     * Font for the name and company lines. The first design loads an asset font already bolded,
     * while the second loads a regular one and bolds it per call with Typeface.create.
     */
    public Typeface typeface;

    /**
     * Scratch values reset before each block. logoRadius is the half-size of the current logo
     * square. textHeight first holds the estimated height of a block to be centered, and later the
     * height of the current contact line so its icon can be centered on it.
     */
    public int logoRadius, textHeight;

    /**
     * Timestamps for the elapsed-time log. drawPage and layout each overwrite them, so they only
     * describe the most recent of those calls.
     */
    public long startTime, elapsedTime;

    /**
     * Only records the design id. Nothing can be drawn until createTemplate supplies a context and
     * the card data.
     */
    public BusinessCardTemplate8(int templateId) {
        this.variant = templateId;
    }

    /**
     * Both branches follow the same order: init creates the 340 by 208 bitmap, then data and
     * settings are stored, and layout runs last because it reads data, colors, typeface and
     * spacing. The designs differ only in palette and font. The bitmap returned is the one init
     * produced, and preview and highQuality go straight to init.
     */
    public final Bitmap createTemplate(Context context, Activity activity, boolean preview, boolean highQuality, RenderRequest renderRequest) {
        switch (variant) {
            case 0:
                Bitmap bitmap = init(context, preview, highQuality, 340, 208);
                // The request's data is cast to CardData, so a request carrying another type
                // throws ClassCastException here, before any layout work.
                this.data = (CardData) renderRequest.data;
                // spacing 3 is the unit most gaps in layout are built from. For example, the
                // second design puts 7 × 3 = 21 between its headline lines and its contact rows.
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.textSize = 12;
                // Bold is applied to the asset font once here, so this design's layout passes
                // typeface unchanged for the name and company lines.
                this.typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);
                this.colors = new int[]{Color.parseColor("#c62928"),Color.parseColor("#e02727"),
                        Color.parseColor("#FFFFFF"), Color.parseColor("#000000")};

                layout(context);
                return bitmap;
            default:
                Bitmap templateBitmap = init(context, preview, highQuality, 340, 208);
                this.data = (CardData) renderRequest.data;
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.textSize = 12;
                this.colors = new int[]{Color.parseColor("#b3191a"),Color.parseColor("#e30c28"),
                        Color.parseColor("#FFFFFF"), Color.parseColor("#000000")};
                // Regular weight here. The second design's layout bolds it only for the name and
                // company calls, and uses it unchanged for the body lines.
                this.typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

                layout(context);
                return templateBitmap;
        }
    }

    @Override
    public final void drawPage(int pageNum) {
        switch (variant) {
            case 0:
                // The logged time covers only this page's drawing, from the white fill to the last
                // path.
                startTime = System.currentTimeMillis();
                final RectF rectF = TemplateHelpers.styledRect(this.paint, Paint.Style.FILL);
                this.canvas.drawColor(Color.WHITE);
                rectF.set(0.0f, 0.0f, 340.0f, 208.0f);
                if (pageNum == 1) {
                    // Page 1 of the first design: a colors[0] region on the right, bounded on the
                    // left by x 153 at the top, the point (187, 93.6) = (0.55 × 340, 0.45 × 208),
                    // and x 204 at the bottom.
                    paint.setColor(colors[0]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(153,0);
                    path.lineTo(187,93.6f);
                    path.lineTo(204,208);
                    path.lineTo(340,208);
                    path.lineTo(340,0);
                    path.close();
                    canvas.drawPath(path,paint);

                    // Painted over the first region and sharing its point (187, 93.6) and right
                    // side. Only two slivers of colors[0] stay visible: between x 153 and 221 at
                    // the top and between x 204 and 238 at the bottom, meeting at that point.
                    paint.setColor(colors[1]);
                    path.reset();
                    path.moveTo(221,0);
                    path.lineTo(187,93.6f);
                    path.lineTo(238,208);
                    path.lineTo(340,208);
                    path.lineTo(340,0);
                    path.close();
                    canvas.drawPath(path,paint);
                }
                if (pageNum == 2) {

                    // Page 2 of the first design: the top-left corner is split along the line from
                    // (0, 0) to (85, 72.8). colors[0] takes the side along the left edge down to y
                    // 93.6, and colors[1] the side along the top edge out to x 102.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors[0]);
                    path.reset();
                    path.moveTo(0, 0);
                    path.lineTo(0, 93.6f);
                    path.lineTo(85, 72.8f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[1]);
                    path.reset();
                    path.moveTo(0, 0);
                    path.lineTo(85, 72.8f);
                    path.lineTo(102, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    // The bottom-right corner repeats the top-left one turned half a turn, with
                    // each point mapped to (340 - x, 208 - y), so (85, 72.8) becomes (255, 135.2).
                    // The colors are swapped: colors[1] lies along the right edge and colors[0]
                    // along the bottom.
                    paint.setColor(colors[1]);
                    path.reset();
                    path.moveTo(340, 208);
                    path.lineTo(340, 114.4f);
                    path.lineTo(255, 135.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[0]);
                    path.reset();
                    path.moveTo(340, 208);
                    path.lineTo(255, 135.2f);
                    path.lineTo(238, 208);
                    path.close();
                    canvas.drawPath(path, paint);

                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            default:
                // Same white clear and timing as the first design. Page 1 stacks three shapes on
                // the right, and page 2 mirrors them onto the left.
                startTime = System.currentTimeMillis();
                final RectF canvasRect = TemplateHelpers.styledRect(this.paint, Paint.Style.FILL);
                this.canvas.drawColor(Color.WHITE);
                canvasRect.set(0.0f, 0.0f, 340.0f, 208.0f);
                if (pageNum == 1) {
                    // First, a colors[0] region from the right edge to a zigzag edge through
                    // (197.2, 0), (170, 52), (204, 114.4) and (153, 208). 52 is a quarter of the
                    // height and 104 its middle.
                    paint.setColor(colors[0]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(340, 0.0f);
                    path.lineTo(197.2f, 0);
                    path.lineTo(170, 52);
                    path.lineTo(204,114.4f);
                    path.lineTo(153,208);
                    path.lineTo(340, 208);
                    path.close();
                    canvas.drawPath(path, paint);

                    // A colors[3] block is painted over part of that region, with its left point
                    // at (204, 104), the card's vertical middle. colors[0] stays visible between
                    // the zigzag and this block's slanted left edges.
                    paint.setColor(colors[3]);
                    path.reset();
                    path.moveTo(340, 0.0f);
                    path.lineTo(255, 0);
                    path.lineTo(204, 104);
                    path.lineTo(255, 208);
                    path.lineTo(340, 208);
                    path.close();
                    canvas.drawPath(path, paint);

                    // The colors[1] band is painted last. It runs along the lower zigzag from
                    // (170, 52) to (153, 208) and returns through (195.5, 208), (246.5, 114.4) and
                    // (188.7, 16.64), covering part of both earlier shapes.
                    paint.setColor(colors[1]);
                    path.reset();
                    path.moveTo(170, 52);
                    path.lineTo(204, 114.4f);
                    path.lineTo(153, 208);
                    path.lineTo(195.5f, 208);
                    path.lineTo(246.5f, 114.4f);
                    path.lineTo(188.7f, 16.64f);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                if (pageNum == 2) {

                    // Page 2 is page 1 mirrored about the vertical center line x = 170. Every x
                    // becomes 340 - x, so 197.2 becomes 142.8 and 246.5 becomes 93.5, while the y
                    // values and drawing order stay the same.
                    paint.setColor(colors[0]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(0, 0);
                    path.lineTo(142.8f, 0);
                    path.lineTo(170, 52);
                    path.lineTo(136,114.4f);
                    path.lineTo(187,208);
                    path.lineTo(0, 208);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[3]);
                    path.reset();
                    path.moveTo(0, 0);
                    path.lineTo(85, 0);
                    path.lineTo(136, 104);
                    path.lineTo(85, 208);
                    path.lineTo(0, 208);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[1]);
                    path.reset();
                    path.moveTo(170, 52);
                    path.lineTo(136, 114.4f);
                    path.lineTo(187, 208);
                    path.lineTo(144.5f, 208);
                    path.lineTo(93.5f, 114.4f);
                    path.lineTo(151.3f, 16.64f);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
        }
    }

    /**
     * Draws a round contact icon around (x, y): a filled colors[1] circle of size `size` and a
     * glyph in colors[2] at (size × 80) / 100 in integer math, which is 7 for size 9. When text is
     * non-empty, a 2 × size square link rectangle is stored under tag, from x - size to x + size
     * with its bottom at y + size. A later put with the same tag replaces the earlier rectangle.
     */
    public final void addIcon(int x, int y, int size, int resId, String tag, String text, LinkedHashMap<String, CardElement> elementMap) {
        // Worked check: with margin 1 and size 9 the test is y + 9 + 9 / 4 = y + 11 >= 339, so it
        // fires for y of 328 or more. The icon then moves to y = margin and activePage advances,
        // so its link rectangle is tagged with the next page.
        int newY = y + size;
        // An icon that would pass the limit starts a new row at the margin.
        if (newY + (size / 4) >= 340 - margin) {
            y = margin;
            activePage++;
        }
        addCircle(x, y, size, colors[1], Paint.Style.FILL, 0);
        addDrawable(x, y, (size * 80) / 100, resId, colors[2], Paint.Style.STROKE);
        // Only the link rectangle depends on text; the circle and glyph are drawn either way.
        if (text != null && !text.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = text;
            cardElement.page = this.activePage;
            cardElement.x = (x - size);
            // y holds the bottom edge of the rectangle, the same convention the text and logo
            // links in layout use.
            cardElement.y = (y + size);
            cardElement.height = (size * 2);
            cardElement.width = (size * 2);
            elementMap.put(tag, cardElement);
        }
    }

    /**
     * Square counterpart of addIcon with fixed sizes: a 16 by 16 filled square in the given color
     * centered on (x, y), and a size-5 glyph in colors[2]. When mapT is non-empty, a 14 by 14 link
     * rectangle one unit inside the square is stored under keyT, with its bottom at y + 7.
     */
    public final void addSmallIcon(int x, int y, int sizeP, int iconId, LinkedHashMap<String, CardElement> elementMap, String keyT, String mapT, int color) {
        // Same page-wrap rule as addIcon with a fixed half-size of 8. With margin 1 it fires once
        // y reaches 331, moving the square to y = margin on the next page.
        if (y + 8 >= 340 - margin) {
            y = margin;
            activePage++;
        }

        addRect(x - 8, y - 8, x + 8, y + 8, color, Paint.Style.FILL, 0);
        addDrawable(x, y, 5, iconId, colors[2], Paint.Style.STROKE);
        if (mapT != null && !mapT.equalsIgnoreCase("")) {
            CardElement card = new CardElement();
            card.link = mapT;
            card.page = activePage;
            card.x = (x - 7);
            card.y = (y + 7);
            card.height = 14;
            card.width = 14;
            elementMap.put(keyT, card);
        }
    }

    /**
     * Dispatches on variant: id 0 goes to layoutFirstVariant and any other id runs the second
     * design inline. That design fills page 1 with a left column (name, designation, a short rule,
     * contact rows) and a logo with company name and tagline on the right. It then advances
     * activePage and fills page 2 with a larger logo, company text and the website. Each field is
     * skipped when null or empty, and a link rectangle is recorded only when the matching link
     * field is non-empty.
     */
    public final void layout(Context ctx) {
        switch (variant) {
            case 0:
                layoutFirstVariant(ctx);
                return;
            default:
                this.startTime = System.currentTimeMillis();
                // startRow holds the page at which page-1 content begins. It is compared before
                // the page-2 block to decide whether activePage still has to be advanced.
                int startRow = this.activePage;
                // Link rectangles keyed by fixed names such as "Name" or "Logo_pag1".
                // LinkedHashMap keeps them in insertion order for export.
                LinkedHashMap elementMap = new LinkedHashMap();
                this.textBoxX = 255;
                this.logoRadius = 27;
                Bitmap profileBitmap = cropRoundRect(loadImage(R.drawable.default_profile_pic, this.data.profilePhotoPath), 0, 15);
                Drawable profileDrawable = new BitmapDrawable(ctx.getResources(), profileBitmap);
                final int profileCenterX = this.textBoxX;
                final int profileRadius = this.logoRadius;
                profileDrawable.setBounds(profileCenterX - (profileRadius * 3 / 2), 104 - (profileRadius * 2), profileCenterX + (profileRadius * 3 / 2), 104 + (profileRadius * 2));
                // Measuring pass: the heights of the lines that will form the left column are
                // summed into textHeight, so the column can be centered on the card's vertical
                // middle, y 104 = 208 / 2.
                this.textBoxX = 17;
                this.textBoxWidth = 153;
                this.textHeight = 0;
                if (!(this.data.fullName == null || this.data.fullName.equalsIgnoreCase(""))) {
                    this.textHeight += measureTextHeight(this.textBoxWidth, this.data.fullName.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.textSize + 2, Typeface.create(this.typeface, Typeface.BOLD), 2) + this.spacing;
                }
                if (!(this.data.designation == null || this.data.designation.equalsIgnoreCase(""))) {
                    this.textHeight += measureTextHeight(this.textBoxWidth, this.data.designation, this.colors[2], Paint.Align.LEFT, this.textSize - 1, this.typeface, 2) + this.spacing;
                }
                this.textBoxX = 20;
                this.textBoxWidth = TemplateHelpers.scaleThenOffset(spacing,5,2, 136);
                // Any non-empty contact field, website included, adds a fixed 8 × spacing = 24.
                // Phone and email then each add their height plus 3 × spacing = 9, and the address
                // adds its height alone. The website is not measured, since this design draws it
                // on page 2.
                if (!(this.data.address == null || this.data.address.equalsIgnoreCase("")) || !(this.data.contactNumber == null || this.data.contactNumber.equalsIgnoreCase("")) || !(this.data.email == null || this.data.email.equalsIgnoreCase("")) || !(this.data.website == null || this.data.website.equalsIgnoreCase(""))) {
                    this.textHeight = (this.spacing * 8) + this.textHeight;
                    if (!(this.data.contactNumber == null || this.data.contactNumber.equalsIgnoreCase(""))) {
                        this.textHeight += measureTextHeight(this.textBoxWidth, this.data.contactNumber, this.colors[2], Paint.Align.LEFT, this.textSize - 1, this.typeface, 2);
                        this.textHeight += this.spacing * 3;
                    }
                    if (!(this.data.email == null || this.data.email.equalsIgnoreCase(""))) {
                        this.textHeight += measureTextHeight(this.textBoxWidth, this.data.email, this.colors[2], Paint.Align.LEFT, this.textSize - 1, this.typeface, 2);
                        this.textHeight += this.spacing * 3;
                    }
                    if (!(this.data.address == null || this.data.address.equalsIgnoreCase(""))) {
                        this.textHeight += measureTextHeight(this.textBoxWidth, this.data.address, this.colors[2], Paint.Align.LEFT, this.textSize - 1, this.typeface, 2);
                    }
                }
                this.textBoxX = 17;
                // Worked example: if the name measures 17 and the designation 13, the first pass
                // gives 20 + 16 = 36. Phone and email at 13 each and an address at 26 add 24 + 22
                // + 22 + 26 = 94, so textHeight is 130 and the column starts at 104 - 65 = 39.
                this.textBoxY = 104 - (this.textHeight / 2);
                this.textBoxWidth = 146;
                int textBottom = 0;
                if (!(this.data.fullName == null || this.data.fullName.equalsIgnoreCase(""))) {
                    // addText's return value is used as the bottom y of what it drew. The next
                    // line starts spacing below it.
                    textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.fullName, this.colors[3], Paint.Align.LEFT, this.textSize + 2, Typeface.create(this.typeface, Typeface.BOLD), 2);
                    if (!(this.data.fullNameLink == null || this.data.fullNameLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.data.fullName, this.colors[3], Paint.Align.LEFT, this.textSize + 2, Typeface.create(this.typeface, Typeface.BOLD), this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.data.fullNameLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        // This works out to textBottom. The link spans from textBoxY, the text top,
                        // down to textBottom, with its left edge at textBoxX. Every text link
                        // below follows the same pattern.
                        element.y = this.textBoxY + (textBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = textBottom - this.textBoxY;
                        elementMap.put("Name", element);
                    }
                    this.textBoxY = this.spacing + textBottom;
                }
                // Resyncing startRow here means the page-2 check ignores any page change made
                // while the name was drawn. Only a change after this point prevents the extra
                // activePage increment.
                if (startRow != this.activePage) {
                    startRow = this.activePage;
                }

                if (!(this.data.designation == null || this.data.designation.equalsIgnoreCase(""))) {
                    textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.designation, this.colors[3], Paint.Align.LEFT, this.textSize - 1, this.typeface, 2);
                    if (!(this.data.designationLink == null || this.data.designationLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.data.designation, this.colors[1], Paint.Align.LEFT, this.textSize - 1, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.data.designationLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        element.y = this.textBoxY + (textBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = textBottom - this.textBoxY;
                        elementMap.put("Designation", element);
                    }
                    this.textBoxY = this.spacing + textBottom;
                }
                int lineStartX = this.textBoxX;
                // Draws a rule 12 × spacing = 36 long, from x 17 to 53, with stroke spacing/4 =
                // 0.75. It sits at the current textBoxY: below the designation, or below the name
                // when there is no designation.
                addLine(lineStartX, lineStartX + (this.spacing * 12), this.textBoxY, this.textBoxY, this.colors[3], Paint.Style.STROKE, this.spacing / 4.0f);
                // This counts from textBottom, not textBoxY, so contacts start 7 × spacing = 21
                // below the last drawn name or designation line. When both are empty, textBottom
                // is 0 and contacts start at y 21.
                this.textBoxY = textBottom + (this.spacing * 7);
                this.textBoxX = 20;
                this.textBoxWidth = 119;
                this.textHeight = 0;
                // Each contact row is measured before drawing so its icon can be centered on it.
                // The icon goes at x 20 + 2 × spacing = 26 and y = textBoxY + height / 2, so its
                // square spans x 18 to 34. The text starts 7 × spacing = 21 further right, at x
                // 41.
                if (!(this.data.contactNumber == null || this.data.contactNumber.equalsIgnoreCase(""))) {
                    this.textHeight = measureTextHeight(this.textBoxWidth, this.data.contactNumber, this.colors[3], Paint.Align.LEFT, this.textSize - 1, this.typeface, 2);
                    addSmallIcon(this.textBoxX + (this.spacing * 2), (this.textHeight / 2) + this.textBoxY, 7, R.drawable.new_phone, elementMap, "Phone_Icon", this.data.contactNumberLink, this.colors[3]);
                    textBottom = addText((this.spacing * 7) + this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.contactNumber, this.colors[3], Paint.Align.LEFT, this.textSize - 1, this.typeface, 2);
                    if (!(this.data.contactNumberLink == null || this.data.contactNumberLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.data.contactNumber, this.colors[0], Paint.Align.LEFT, this.textSize - 1, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.data.contactNumberLink;
                        element.page = this.activePage;
                        element.x = (this.textBoxX + (this.spacing * 7));
                        element.y = this.textBoxY + (textBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = textBottom - this.textBoxY;
                        elementMap.put("Contact", element);
                    }
                    // Rows are separated by 3 × spacing = 9 below each text bottom, matching the 9
                    // per row added in the measuring pass.
                    this.textBoxY = (this.spacing * 3) + textBottom;
                }
                if (!(this.data.email == null || this.data.email.equalsIgnoreCase(""))) {
                    this.textHeight = measureTextHeight(this.textBoxWidth, this.data.email, this.colors[3], Paint.Align.LEFT, this.textSize - 1, this.typeface, 2);
                    addSmallIcon(this.textBoxX + (this.spacing * 2), (this.textHeight / 2) + this.textBoxY, 7, R.drawable.new_email, elementMap, "Email_Icon", this.data.emailLink, this.colors[3]);
                    textBottom = addText((this.spacing * 7) + this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.email, this.colors[3], Paint.Align.LEFT, this.textSize - 1, this.typeface, 2);
                    if (!(this.data.emailLink == null || this.data.emailLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.data.email, this.colors[0], Paint.Align.LEFT, this.textSize - 1, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.data.emailLink;
                        element.page = this.activePage;
                        element.x = (this.textBoxX + (this.spacing * 7));
                        element.y = this.textBoxY + (textBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = textBottom - this.textBoxY;
                        elementMap.put("Email", element);
                    }
                    this.textBoxY = (this.spacing * 3) + textBottom;
                }
                // The address row is the last in this column, so textBoxY is not advanced after
                // it. Its icon square uses colors[1], while phone and email use colors[3].
                if (!(this.data.address == null || this.data.address.equalsIgnoreCase(""))) {
                    this.textHeight = measureTextHeight(this.textBoxWidth, this.data.address, this.colors[3], Paint.Align.LEFT, this.textSize - 1, this.typeface, 2);
                    addSmallIcon(this.textBoxX + (this.spacing * 2), (this.textHeight / 2) + this.textBoxY, 7, R.drawable.new_location, elementMap, "Address_Icon", this.data.addressLink, this.colors[1]);
                    textBottom = addText((this.spacing * 7) + this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.address, this.colors[3], Paint.Align.LEFT, this.textSize - 1, this.typeface, 2);
                    if (!(this.data.addressLink == null || this.data.addressLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.data.address, this.colors[0], Paint.Align.LEFT, this.textSize - 1, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.data.addressLink;
                        element.page = this.activePage;
                        element.x = (this.textBoxX + (this.spacing * 7));
                        element.y = this.textBoxY + (textBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = textBottom - this.textBoxY;
                        elementMap.put("Address", element);
                    }
                }

                // Page-1 logo block: textHeight starts at spacing + logoRadius = 23, the distance
                // from the logo center to where text begins. Company name and tagline heights are
                // then added, and the center y is set to 104 - textHeight / 2. With neither
                // present the center is 104 - 11 = 93 and the 40-high logo spans y 73 to 113.
                this.logoRadius = 20;
                this.textHeight = this.spacing + this.logoRadius;
                // The 91-wide box from x 244 to 335 has its integer middle at 289. That x is used
                // for the logo center and for centering the link rectangles below.
                this.textBoxX = 244;
                this.textBoxWidth = 91;
                if (!(this.data.companyName == null || this.data.companyName.equalsIgnoreCase(""))) {
                    this.textHeight += measureTextHeight(this.textBoxWidth, this.data.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize + 2, Typeface.create(this.typeface, Typeface.BOLD), 3) + this.spacing;
                }
                if (!(this.data.tagLine == null || this.data.tagLine.equalsIgnoreCase(""))) {
                    this.textHeight += measureTextHeight(this.textBoxWidth, this.data.tagLine.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize - 1, this.typeface, 3);
                }
                this.textBoxY = 104 - (this.textHeight / 2);
                // The logo bitmap comes from loadImage with the default logo resource and the
                // stored logo path, passed through cropOval. Its bounds are a 40 by 40 square
                // around (289, textBoxY).
                BitmapDrawable logoDrawable = new BitmapDrawable(ctx.getResources(), cropOval(loadImage(R.drawable.default_logo_pic, this.data.logoPhotoPath), 0));
                logoDrawable.setBounds(289 - this.logoRadius, this.textBoxY - this.logoRadius, this.logoRadius + 289, this.textBoxY + this.logoRadius);
                addBitmap(logoDrawable);
                if (!(this.data.logoPhotoPathLink == null || this.data.logoPhotoPathLink.equalsIgnoreCase(""))) {
                    CardElement element = new CardElement();
                    element.link = this.data.logoPhotoPathLink;
                    element.page = this.activePage;
                    element.x = (289 - this.logoRadius);
                    // As with the text links, y is the bottom edge of the logo square, its center
                    // plus the radius.
                    element.y = this.textBoxY + this.logoRadius;
                    element.width = this.logoRadius * 2;
                    element.height = this.logoRadius * 2;
                    elementMap.put("Logo_pag1", element);
                }
                this.textBoxX = 244;
                // Text under the logo starts spacing below the logo's bottom edge.
                this.textBoxY = this.textBoxY + this.logoRadius + this.spacing;
                this.textBoxWidth = 91;
                // textBottom is reset to the new textBoxY, so without a company name the tagline
                // starts spacing below that point instead of at a bottom left over from the left
                // column.
                textBottom = this.textBoxY;
                if (!(this.data.companyName == null || this.data.companyName.equalsIgnoreCase(""))) {
                    // On page 1 the company name and tagline are uppercased, centered and drawn in
                    // colors[2], white.
                    textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize + 2, Typeface.create(this.typeface, Typeface.BOLD), 3);
                    if (!(this.data.companyNameLink == null || this.data.companyNameLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.data.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize + 2, Typeface.create(this.typeface, Typeface.BOLD), this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.data.companyNameLink;
                        element.page = this.activePage;
                        // The rectangle is centered on x 289 using the measured width, so a
                        // 60-wide name gives x 259.
                        element.x = (289 - (textWidth / 2));
                        element.y = this.textBoxY + (textBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = textBottom - this.textBoxY;
                        elementMap.put("CompanyName_pag1", element);
                    }
                }
                this.textBoxY = this.spacing + textBottom;
                if (!(this.data.tagLine == null || this.data.tagLine.equalsIgnoreCase(""))) {
                    textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.tagLine.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize - 1, this.typeface, 3);
                    if (!(this.data.tagLineLink == null || this.data.tagLineLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.data.tagLine.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize - 1, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.data.tagLineLink;
                        element.page = this.activePage;
                        element.x = (289 - (textWidth / 2));
                        element.y = this.textBoxY + (textBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = textBottom - this.textBoxY;
                        elementMap.put("Tagline_pag1", element);
                    }
                }

                // If no page change happened after the name step, activePage is advanced here, so
                // the logo, company and website links that follow are tagged with the next page.
                // If a contact icon already wrapped to a new page, no second increment is made.
                if (startRow == this.activePage) {
                    this.activePage++;
                }
                // Page-2 block: radius 27 gives a 54-square logo centered at x 246, the integer
                // middle of the 170 to 323 box, and textHeight starts at spacing + 27 = 30. The
                // center y is 83 - textHeight / 2, which is 83 - 15 = 68 with no company name or
                // tagline.
                this.logoRadius = 27;
                this.textHeight = this.spacing + this.logoRadius;
                this.textBoxX = 170;
                this.textBoxWidth = 153;
                if (!(this.data.companyName == null || this.data.companyName.equalsIgnoreCase(""))) {
                    this.textHeight += measureTextHeight(this.textBoxWidth, this.data.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize + 2, Typeface.create(this.typeface, Typeface.BOLD), 2) + this.spacing;
                }
                if (!(this.data.tagLine == null || this.data.tagLine.equalsIgnoreCase(""))) {
                    this.textHeight += measureTextHeight(this.textBoxWidth, this.data.tagLine.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize - 1, this.typeface, 2);
                }
                this.textBoxY = 83 - (this.textHeight / 2);
                logoDrawable = new BitmapDrawable(ctx.getResources(), cropOval(loadImage(R.drawable.default_logo_pic, this.data.logoPhotoPath), 0));
                logoDrawable.setBounds(246 - this.logoRadius, this.textBoxY - this.logoRadius, this.logoRadius + 246, this.textBoxY + this.logoRadius);
                addBitmap(logoDrawable);
                if (!(this.data.logoPhotoPathLink == null || this.data.logoPhotoPathLink.equalsIgnoreCase(""))) {
                    CardElement element = new CardElement();
                    element.link = this.data.logoPhotoPathLink;
                    element.page = this.activePage;
                    element.x = (246 - this.logoRadius);
                    element.y = this.textBoxY + this.logoRadius;
                    element.width = this.logoRadius * 2;
                    element.height = this.logoRadius * 2;
                    elementMap.put("Logo_pag2", element);
                }
                this.textBoxX = 170;
                // Text under this logo starts spacing below its bottom edge, and textBottom is
                // reset the same way as on page 1.
                this.textBoxY = this.textBoxY + this.logoRadius + this.spacing;
                this.textBoxWidth = 153;
                textBottom = this.textBoxY;
                if (!(this.data.companyName == null || this.data.companyName.equalsIgnoreCase(""))) {
                    // Here the company name and tagline use colors[3], black, where page 1 used
                    // white. In drawPage, page 2 of this design leaves the right side of the card
                    // white.
                    textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.companyName.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.textSize + 2, Typeface.create(this.typeface, Typeface.BOLD), 2);
                    if (!(this.data.companyNameLink == null || this.data.companyNameLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.data.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize + 2, Typeface.create(this.typeface, Typeface.BOLD), this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.data.companyNameLink;
                        element.page = this.activePage;
                        // The rectangle is centered on x 246, the same middle as the logo.
                        element.x = (246 - (textWidth / 2));
                        element.y = this.textBoxY + (textBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = textBottom - this.textBoxY;
                        elementMap.put("CompanyName_pag2", element);
                    }
                }
                this.textBoxY = this.spacing + textBottom;
                if (!(this.data.tagLine == null || this.data.tagLine.equalsIgnoreCase(""))) {
                    int taglineBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.tagLine.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.textSize - 1, this.typeface, 2);
                    if (!(this.data.tagLineLink == null || this.data.tagLineLink.equalsIgnoreCase(""))) {
                        int textWidth = measureTextWidth(this.data.tagLine.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize - 1, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.data.tagLineLink;
                        element.page = this.activePage;
                        element.x = (246 - (textWidth / 2));
                        element.y = this.textBoxY + (taglineBottom - this.textBoxY);
                        element.width = textWidth;
                        element.height = taglineBottom - this.textBoxY;
                        elementMap.put("Tagline_pag2", element);
                    }
                }
                // The website is drawn only on page 2, at the fixed y 176 in the 136-wide box from
                // x 187. The link rectangle is centered on x 255, that box's middle.
                this.textBoxY = 176;
                this.textBoxX = 187;
                this.textBoxWidth = 136;
                if (!(this.data.website == null || this.data.website.equalsIgnoreCase(""))) {
                    int websiteBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.website, this.colors[3], Paint.Align.CENTER, this.textSize - 1, this.typeface, 2);
                    if (!(this.data.websiteLink == null || this.data.websiteLink.equalsIgnoreCase(""))) {
                        final int textWidth = measureTextWidth(this.data.website, this.colors[2], Paint.Align.CENTER, this.textSize - 1, this.typeface, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.data.websiteLink;
                        element.page = this.activePage;
                        element.x = 255 - (textWidth / 2);
                        int elementTop = this.textBoxY;
                        TemplateHelpers.setBottomAndWidth(websiteBottom, elementTop, elementTop, element, textWidth);
                        // The height is set here from the bottom returned by addText minus the
                        // line's top, textBoxY.
                        element.height = websiteBottom - this.textBoxY;
                        elementMap.put("Website_pag2", element);
                    }
                }
                // export receives the orientation label and every collected link rectangle once
                // both pages are laid out. The elapsed time is logged after it returns.
                export("Horizontal", elementMap);
                this.elapsedTime = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Details");
                return;
        }
    }

    /**
     * First design's layout. On page 1 it places a name and designation at the top left, up to
     * four contact rows with round icons from y 87, and a small logo with company name and tagline
     * on the right. It then advances activePage, and page 2 gets a larger logo centered at x 170
     * with company name and tagline below it. Body lines use Typeface.DEFAULT, while name and
     * company lines use the stored, already bold typeface.
     */
    private void layoutFirstVariant(Context ctx) {
        this.startTime = System.currentTimeMillis();
        int startRow = this.activePage;
        LinkedHashMap elementMap = new LinkedHashMap();
        this.textBoxX = 10;
        // The name starts 4 × spacing = 12 below the top edge in a 149-wide box from x 10.
        this.textBoxY = this.spacing * 4;
        this.textBoxWidth = 149;
        int textBottom;
        if (this.data.fullName != null && !this.data.fullName.equalsIgnoreCase("")) {
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.fullName, this.colors[3], Paint.Align.LEFT, this.textSize + 2, this.typeface, 2);
            if (!(this.data.fullNameLink == null || this.data.fullNameLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth(this.data.fullName, this.colors[3], Paint.Align.LEFT, this.textSize + 2, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.data.fullNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = this.textBoxY + (textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                elementMap.put("Name", element);
            }
            this.textBoxY = this.spacing + textBottom;
        } else {
            // With no name, textBottom is set to 0 so the variable has a value on both paths. Any
            // later line that is drawn overwrites it.
            textBottom = 0;
        }
        if (startRow != this.activePage) {
            startRow = this.activePage;
        }
        if (!(this.data.designation == null || this.data.designation.equalsIgnoreCase(""))) {
            // textBoxY is not advanced after the designation, because the contact block below starts
            // at the fixed y 87.
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.designation, this.colors[3], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, 2);
            if (!(this.data.designationLink == null || this.data.designationLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth(this.data.designation, this.colors[1], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.data.designationLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = this.textBoxY + (textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                elementMap.put("Designation", element);
            }
        }
        // iconRadius = 3 × spacing = 9 gives an 18-wide circle around x 20, spanning x 11 to 29.
        // The row text starts at x 20 + 5 × spacing = 35, which is 6 right of the circle.
        int iconRadius = this.spacing * 3;
        // Contact rows start at the fixed y 87 whatever the name and designation heights. Row
        // order here is address, phone, email, website.
        this.textBoxY = 87;
        this.textBoxX = 20;
        this.textBoxWidth = 149;
        this.textHeight = 0;
        if (!(this.data.address == null || this.data.address.equalsIgnoreCase(""))) {
            this.textHeight = measureTextHeight(this.textBoxWidth, this.data.address, this.colors[3], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, 2);
            // The icon's center y is the row top plus half its measured height, so a 13-high line
            // at y 87 puts the icon at y 93.
            addIcon(this.textBoxX, (this.textHeight / 2) + this.textBoxY, iconRadius, R.drawable.new_location, "Address_Icon", this.data.addressLink, elementMap);
            textBottom = addText((this.spacing * 5) + this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.address, this.colors[3], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, 2);
            if (!(this.data.addressLink == null || this.data.addressLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth(this.data.address, this.colors[0], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.data.addressLink;
                element.page = this.activePage;
                element.x = (this.textBoxX + (this.spacing * 5));
                element.y = this.textBoxY + (textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                elementMap.put("Address", element);
            }
            // Rows are 2 × spacing = 6 apart below each text bottom.
            this.textBoxY = textBottom + (this.spacing * 2);
        }
        if (!(this.data.contactNumber == null || this.data.contactNumber.equalsIgnoreCase(""))) {
            // The phone row passes 1 as the last argument to both the measuring and the drawing
            // call, where the other rows pass 2. The icon is therefore centered using a height
            // measured the same way the line is drawn.
            this.textHeight = measureTextHeight(this.textBoxWidth, this.data.contactNumber, this.colors[3], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, 1);
            addIcon(this.textBoxX, (this.textHeight / 2) + this.textBoxY, iconRadius, R.drawable.new_phone, "Phone_Icon", this.data.contactNumberLink, elementMap);
            textBottom = addText((this.spacing * 5) + this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.contactNumber, this.colors[3], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, 1);
            if (!(this.data.contactNumberLink == null || this.data.contactNumberLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth(this.data.contactNumber, this.colors[0], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.data.contactNumberLink;
                element.page = this.activePage;
                element.x = (this.textBoxX + (this.spacing * 5));
                element.y = this.textBoxY + (textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                elementMap.put("Contact", element);
            }
            this.textBoxY = textBottom + (this.spacing * 2);
        }
        if (!(this.data.email == null || this.data.email.equalsIgnoreCase(""))) {
            this.textHeight = measureTextHeight(this.textBoxWidth, this.data.email, this.colors[3], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, 2);
            addIcon(this.textBoxX, (this.textHeight / 2) + this.textBoxY, iconRadius, R.drawable.new_email, "Email_Icon", this.data.emailLink, elementMap);
            textBottom = addText((this.spacing * 5) + this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.email, this.colors[3], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, 2);
            if (!(this.data.emailLink == null || this.data.emailLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth(this.data.email, this.colors[0], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.data.emailLink;
                element.page = this.activePage;
                element.x = (this.textBoxX + (this.spacing * 5));
                element.y = this.textBoxY + (textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                elementMap.put("Email", element);
            }
            this.textBoxY = textBottom + (this.spacing * 2);
        }
        // The website row is last, so textBoxY is not advanced after it. The logo block below sets
        // its own position.
        if (!(this.data.website == null || this.data.website.equalsIgnoreCase(""))) {
            this.textHeight = measureTextHeight(this.textBoxWidth, this.data.website, this.colors[3], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, 2);
            addIcon(this.textBoxX, (this.textHeight / 2) + this.textBoxY, iconRadius, R.drawable.new_website, "Website_Icon", this.data.websiteLink, elementMap);
            textBottom = addText((this.spacing * 5) + this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.website, this.colors[3], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, 2);
            if (!(this.data.websiteLink == null || this.data.websiteLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth(this.data.website, this.colors[0], Paint.Align.LEFT, this.textSize - 1, Typeface.DEFAULT, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.data.websiteLink;
                element.page = this.activePage;
                element.x = (this.textBoxX + (this.spacing * 5));
                element.y = this.textBoxY + (textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                elementMap.put("Website", element);
            }
        }
        // Page-1 logo block: radius 20 with textHeight starting at spacing + 20 = 23. The box from
        // x 210, 125 wide, has its integer middle at 272, where the logo and the centered link
        // rectangles sit. With no company name or tagline the center y is 104 - 11 = 93.
        this.logoRadius = 20;
        this.textHeight = this.spacing + this.logoRadius;
        this.textBoxX = 210;
        this.textBoxWidth = 125;
        if (!(this.data.companyName == null || this.data.companyName.equalsIgnoreCase(""))) {
            this.textHeight += measureTextHeight(this.textBoxWidth, this.data.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize + 2, this.typeface, 2) + this.spacing;
        }
        if (!(this.data.tagLine == null || this.data.tagLine.equalsIgnoreCase(""))) {
            this.textHeight += measureTextHeight(this.textBoxWidth, this.data.tagLine.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize - 1, Typeface.DEFAULT, 2);
        }
        this.textBoxY = 104 - (this.textHeight / 2);
        // Same source and cropping as the other logos; the bounds are a 40 by 40 square around
        // (272, textBoxY).
        BitmapDrawable logoDrawable = new BitmapDrawable(ctx.getResources(), cropOval(loadImage(R.drawable.default_logo_pic, this.data.logoPhotoPath), 0));
        logoDrawable.setBounds(272 - this.logoRadius, this.textBoxY - this.logoRadius, this.logoRadius + 272, this.textBoxY + this.logoRadius);
        addBitmap(logoDrawable);
        if (!(this.data.logoPhotoPathLink == null || this.data.logoPhotoPathLink.equalsIgnoreCase(""))) {
            CardElement element = new CardElement();
            element.link = this.data.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = (272 - this.logoRadius);
            element.y = this.textBoxY + this.logoRadius;
            element.width = this.logoRadius * 2;
            element.height = this.logoRadius * 2;
            elementMap.put("Logo_pag1", element);
        }
        this.textBoxX = 210;
        // Text under the logo starts spacing below its bottom edge. textBottom is reset so a
        // missing company name does not leave the tagline at the last contact row's bottom.
        this.textBoxY = this.textBoxY + this.logoRadius + this.spacing;
        this.textBoxWidth = 125;
        textBottom = this.textBoxY;
        if (!(this.data.companyName == null || this.data.companyName.equalsIgnoreCase(""))) {
            // The company name uses the stored typeface, which this design already made bold, in
            // colors[2], white, centered, with its link rectangle centered on x 272.
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize + 2, this.typeface, 2);
            if (!(this.data.companyNameLink == null || this.data.companyNameLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth(this.data.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize + 2, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.data.companyNameLink;
                element.page = this.activePage;
                element.x = (272 - (textWidth / 2));
                element.y = this.textBoxY + (textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                elementMap.put("CompanyName_pag1", element);
            }
        }
        this.textBoxY = this.spacing + textBottom;
        if (!(this.data.tagLine == null || this.data.tagLine.equalsIgnoreCase(""))) {
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.tagLine.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize - 1, Typeface.DEFAULT, 2);
            if (!(this.data.tagLineLink == null || this.data.tagLineLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth(this.data.tagLine.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize - 1, Typeface.DEFAULT, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.data.tagLineLink;
                element.page = this.activePage;
                element.x = (272 - (textWidth / 2));
                element.y = this.textBoxY + (textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                elementMap.put("Tagline_pag1", element);
            }
        }
        // Same rule as in layout: activePage advances only if no icon wrapped to a new page after
        // the name step, so page-2 links get the next page number.
        if (startRow == this.activePage) {
            this.activePage++;
        }
        // Page-2 logo: radius 34 gives a 68-square centered on the card's horizontal middle, x 170
        // = 340 / 2. The center y is 93 - textHeight / 2, so with textHeight 37 and no company
        // name or tagline it is 93 - 18 = 75, and the logo spans y 41 to 109.
        this.logoRadius = 34;
        this.textHeight = this.spacing + this.logoRadius;
        // Only the 170 width feeds measureTextHeight. The text itself is drawn from x 85 in a
        // 170-wide box whose middle is also 170.
        this.textBoxX = 51;
        this.textBoxWidth = 170;
        if (!(this.data.companyName == null || this.data.companyName.equalsIgnoreCase(""))) {
            this.textHeight += measureTextHeight(this.textBoxWidth, this.data.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize + 2, this.typeface, 2) + this.spacing;
        }
        if (!(this.data.tagLine == null || this.data.tagLine.equalsIgnoreCase(""))) {
            this.textHeight += measureTextHeight(this.textBoxWidth, this.data.tagLine.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize - 1, Typeface.DEFAULT, 2);
        }
        this.textBoxY = 93 - (this.textHeight / 2);
        logoDrawable = new BitmapDrawable(ctx.getResources(), cropOval(loadImage(R.drawable.default_logo_pic, this.data.logoPhotoPath), 0));
        logoDrawable.setBounds(170 - this.logoRadius, this.textBoxY - this.logoRadius, this.logoRadius + 170, this.textBoxY + this.logoRadius);
        addBitmap(logoDrawable);
        if (!(this.data.logoPhotoPathLink == null || this.data.logoPhotoPathLink.equalsIgnoreCase(""))) {
            CardElement element = new CardElement();
            element.link = this.data.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = (170 - this.logoRadius);
            element.y = this.textBoxY + this.logoRadius;
            element.width = this.logoRadius * 2;
            element.height = this.logoRadius * 2;
            elementMap.put("Logo_pag2", element);
        }
        this.textBoxX = 85;
        this.textBoxY = this.textBoxY + this.logoRadius + this.spacing;
        this.textBoxWidth = 170;
        textBottom = this.textBoxY;
        if (!(this.data.companyName == null || this.data.companyName.equalsIgnoreCase(""))) {
            // On page 2 the company name and tagline use colors[3], black. In drawPage, page 2 of
            // this design is white apart from two corners.
            textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.companyName.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.textSize + 2, this.typeface, 2);
            if (!(this.data.companyNameLink == null || this.data.companyNameLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth(this.data.companyName.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize + 2, this.typeface, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.data.companyNameLink;
                element.page = this.activePage;
                // The link rectangle is centered on x 170 using the measured width, so a 60-wide
                // name gives x 140.
                element.x = (170 - (textWidth / 2));
                element.y = this.textBoxY + (textBottom - this.textBoxY);
                element.width = textWidth;
                element.height = textBottom - this.textBoxY;
                elementMap.put("CompanyName_pag2", element);
            }
        }
        this.textBoxY = this.spacing + textBottom;
        if (!(this.data.tagLine == null || this.data.tagLine.equalsIgnoreCase(""))) {
            int taglineBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.data.tagLine.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.textSize - 1, Typeface.DEFAULT, 2);
            if (!(this.data.tagLineLink == null || this.data.tagLineLink.equalsIgnoreCase(""))) {
                int textWidth = measureTextWidth(this.data.tagLine.toUpperCase(), this.colors[2], Paint.Align.CENTER, this.textSize - 1, Typeface.DEFAULT, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = this.data.tagLineLink;
                element.page = this.activePage;
                element.x = (170 - (textWidth / 2));
                element.y = this.textBoxY + (taglineBottom - this.textBoxY);
                element.width = textWidth;
                element.height = taglineBottom - this.textBoxY;
                elementMap.put("Tagline_pag2", element);
            }
        }
        // export gets all link rectangles from both pages once layout is done, and the elapsed
        // time is logged afterwards.
        export("Horizontal", elementMap);
        this.elapsedTime = System.currentTimeMillis() - this.startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), this.elapsedTime, "", "Template________Details");
    }
}
