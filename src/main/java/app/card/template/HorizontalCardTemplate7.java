/*
 * Renders a 340 by 208 horizontal business card in one of two looks picked by the constructor's
 * variant, and records a tap area for each linked field. renderCard runs init, stores the card
 * data, sets spacing, typefaces and a seven-colour palette, and then calls layoutContent.
 * layoutContent places the photo, logo, names and contact rows through the inherited add methods,
 * collects tap areas in a LinkedHashMap and hands them to export at the end. drawPage paints each
 * page's background shapes from the same palette. The layout steps share mutable cursor fields
 * (textBoxX, textBoxY, textBoxWidth, sectionHeight, iconSize, activePage), so each block starts
 * from whatever values the block before it left.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

/**
 * Variant 0 paints a background shape only on page 2 and lays out through layoutLeftPage; any
 * other variant value paints shapes on pages 1 and 2 and lays out inline in layoutContent.
 */
public final class HorizontalCardTemplate7 extends CardRenderer {

    // -------------------------------------------------------------------------
    // Fields
    // -------------------------------------------------------------------------

    public final int variant;

    /**
     * Loaded from the Lato asset in renderCard and used for contact, tagline and designation text;
     * boldTypeface is derived from it, so it must be set first.
     */
    public Typeface regularTypeface;
    /**
     * Seven colours read by index; assigned only in renderCard, so drawPage and every layout step
     * depend on that call having run. Index 6 is Color.GRAY in both variants.
     */
    public int[]    palette;
    /**
     * The request data cast in renderCard; every layout block reads a display field and its
     * matching Link field from it.
     */
    public CardData cardData;

    /**
     * Passed only as the colour argument of measureTextWidth for some tap-area widths; no drawing
     * call in this class uses it.
     */
    public int accentColor;
    /**
     * Base value that each text call adjusts, e.g. 12 + 3 = 15 for the default variant's name and
     * 12 - 5 = 7 for variant 0's tagline and designation.
     */
    public int textOffset;
    /**
     * Scratch height of the block being centred: the layout sums measureTextHeight results and
     * gaps into it, then subtracts half of it from a centre line to get the block's top.
     */
    public int sectionHeight;
    /**
     * Half the side of the square photo and logo bounds; reassigned between blocks, so later
     * images reuse the last value (14 after variant 0 shrinks it for the logo).
     */
    public int iconSize;

    /**
     * Bold form of regularTypeface, used for names and company names.
     */
    public Typeface boldTypeface;

    // -------------------------------------------------------------------------
    // Construction
    // -------------------------------------------------------------------------

    public HorizontalCardTemplate7(int variant) {
        // Only the variant is fixed here; drawing state and card data are set later in renderCard.
        super();
        this.variant = variant;
    }

    // -------------------------------------------------------------------------
    // Entry point / setup
    // -------------------------------------------------------------------------

    public final Bitmap renderCard(Context context, Activity activity, boolean fullCard, boolean isBack,
                                   RenderRequest req) {
        // Both branches set identical geometry and fonts and differ only in the palette; every
        // variant value other than 0 takes the default branch.
        switch (variant) {

            case 0: {
                // init gets the 340 by 208 size that all hard-coded coordinates in this class
                // assume; its bitmap is returned only after layoutContent has run.
                Bitmap bitmap = init(context, fullCard, isBack, 340, 208);
                // The cast throws ClassCastException if req.data is not a CardData. A null
                // req.data passes the cast but fails at the first field read in the layout.
                cardData  = (CardData) req.data;
                // spacing 3 drives most gaps: spacing * 5 = 15 between contact rows, spacing * 3 =
                // 9 for the text indent after an icon, and spacing / 6 = 0 by integer division.
                spacing   = 3;
                left      = 12;
                // margin 1 sets the wrap limit 340 - 1 = 339 in the icon helpers and is the top an
                // icon restarts at after a wrap.
                margin = 1;
                textBoxY    = 1;
                textBoxX = 12;
                textBoxWidth  = 0;
                accentColor = -256;
                textOffset  = 12;
                // Typeface.createFromAsset throws a runtime exception if the font file is missing
                // from the assets, which stops the render before any layout runs.
                regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldTypeface    = Typeface.create(regularTypeface, Typeface.BOLD);
                // white / dark grey / orange / off-white / brown / tan / grey
                palette = new int[]{
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#282828"),
                        Color.parseColor("#eb6e22"),
                        Color.parseColor("#efeeea"),
                        Color.parseColor("#795342"),
                        Color.parseColor("#d17540"),
                        Color.GRAY
                };
                // Runs last because it reads cardData, both typefaces, the palette and the spacing
                // values set above.
                layoutContent(context);
                return bitmap;
            }

            default: {
                // Same setup as variant 0; only the palette assigned below differs.
                Bitmap bitmap = init(context, fullCard, isBack, 340, 208);
                cardData  = (CardData) req.data;
                spacing   = 3;
                left      = 12;
                margin = 1;
                textBoxY    = 1;
                textBoxX = 12;
                textBoxWidth  = 0;
                accentColor = -256;
                textOffset  = 12;
                regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                boldTypeface    = Typeface.create(regularTypeface, Typeface.BOLD);
                // navy / teal / dark teal / grey / white / light teal / grey
                palette = new int[]{
                        Color.parseColor("#002f44"),
                        Color.parseColor("#006874"),
                        Color.parseColor("#004b5b"),
                        Color.parseColor("#888888"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#00a9a8"),
                        Color.GRAY
                };
                // The inline default layout draws its text in palette[4] and its icons in
                // palette[5].
                layoutContent(context);
                return bitmap;
            }
        }
    }

    // -------------------------------------------------------------------------
    // Background / card drawing
    // -------------------------------------------------------------------------

    @Override
    public final void drawPage(int page) {
        // Each variant first fills the page with palette[0], so a page without a shape branch
        // shows only that colour.
        switch (variant) {

            // ----------------------------------------------------------- variant 0
            case 0: {
                // Variant 0 adds shapes only on page 2; page 1 here is the plain fill.
                canvas.drawColor(palette[0]);
                paint.setStyle(Paint.Style.FILL);
                if (page == 2) {
                    // Coordinates are in the 340 by 208 card space; e.g. 124.8 is 60% of 208 and
                    // 27.2 is 8% of 340.
                    Path path = new Path();
                    path.reset();
                    // dark triangle in the top-left corner
                    path.moveTo(0, 0);
                    path.lineTo(27.2f, 0);
                    path.lineTo(0, 124.8f);
                    path.close();
                    paint.setColor(palette[1]);
                    // The same Path object carries on after this call; the strip's points (340,
                    // 208), (255, 208) and (306, 0) follow the point (340, 0) passed here.
                    TemplateHelpers.drawAndMoveTo(canvas, path, paint, 340, 0);
                    // accent strip on the right
                    path.lineTo(340, 208);
                    TemplateHelpers.lineToTwice(path, 255, 208, 306, 0);
                    paint.setColor(palette[2]);
                    canvas.drawPath(path, paint);
                }
                break;
            }

            // ----------------------------------------------------------- default variant
            default: {
                canvas.drawColor(palette[0]);
                paint.setStyle(Paint.Style.FILL);
                // Both page branches reuse one Path per page, set the paint colour before each
                // helper call, and end with a direct drawPath for the last shape.
                if (page == 1) {
                    // layered background shapes
                    Path path = new Path();
                    path.reset();
                    // The first outline is the full 340 by 208 rectangle, filled in palette[0],
                    // the same colour drawColor has already laid down.
                    path.moveTo(0, 0);
                    path.lineTo(340, 0);
                    TemplateHelpers.lineToTwice(path, 340, 208, 0, 208);
                    paint.setColor(palette[0]);
                    TemplateHelpers.drawAndMoveTo(canvas, path, paint, 0, 145.6f);
                    // Each later shape is given by the point passed to the preceding helper call
                    // plus the two points passed to lineToTwice; on this page the colours
                    // alternate palette[1] and palette[2].
                    TemplateHelpers.lineToTwice(path, 108.8f, 208, 0, 340);
                    paint.setColor(palette[1]);
                    TemplateHelpers.drawAndMoveTo(canvas, path, paint, 23.8f, 176.8f);
                    TemplateHelpers.lineToTwice(path, 57.8f, 193.44f, 57.8f, 151.84f);
                    paint.setColor(palette[2]);
                    TemplateHelpers.drawAndMoveTo(canvas, path, paint, 108.8f, 20.8f);
                    TemplateHelpers.lineToTwice(path, 108.8f, 41.6f, 88.4f, 31.2f);
                    paint.setColor(palette[1]);
                    TemplateHelpers.drawAndMoveTo(canvas, path, paint, 115.6f, 10.4f);
                    TemplateHelpers.lineToTwice(path, 115.6f, 58.24f, 159.8f, 41.6f);
                    paint.setColor(palette[2]);
                    canvas.drawPath(path, paint);
                }
                // Page 2 makes six fills: the full rectangle in palette[0], a larger shape in
                // palette[1], then four shapes alternating palette[5] and palette[2].
                if (page == 2) {
                    // layered background shapes
                    Path path = new Path();
                    path.reset();
                    path.reset();
                    path.moveTo(0, 0);
                    path.lineTo(340, 0);
                    TemplateHelpers.lineToTwice(path, 340, 208, 0, 208);
                    paint.setColor(palette[0]);
                    TemplateHelpers.drawAndMoveTo(canvas, path, paint, 0, 16.64f);
                    // This shape gets three plain lineTo points before lineToTwice adds two more,
                    // unlike the shapes after it, which get only the two lineToTwice points.
                    path.lineTo(268.6f, 208);
                    path.lineTo(122.4f, 208);
                    path.lineTo(20.4f, 145.6f);
                    TemplateHelpers.lineToTwice(path, 20.4f, 208, 0, 208);
                    paint.setColor(palette[1]);
                    TemplateHelpers.drawAndMoveTo(canvas, path, paint, 85, 151.84f);
                    TemplateHelpers.lineToTwice(path, 85, 197.6f, 51, 178.88f);
                    paint.setColor(palette[5]);
                    TemplateHelpers.drawAndMoveTo(canvas, path, paint, 68, 41.6f);
                    TemplateHelpers.lineToTwice(path, 68, 93.6f, 30.6f, 70.72f);
                    paint.setColor(palette[2]);
                    TemplateHelpers.drawAndMoveTo(canvas, path, paint, 340, 20.8f);
                    TemplateHelpers.lineToTwice(path, 340, 124.8f, 248.2f, 72.8f);
                    paint.setColor(palette[5]);
                    TemplateHelpers.drawAndMoveTo(canvas, path, paint, 278.8f, 68.64f);
                    TemplateHelpers.lineToTwice(path, 278.8f, 120.64f, 323, 94.64f);
                    paint.setColor(palette[2]);
                    canvas.drawPath(path, paint);
                }
                break;
            }
        }
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    /**
     * Draws a contact icon (with a ring in variant 0) and records its tap area when a label is given.
     */
    public final void drawIconFrame(int hPos, int vPos, int textHeight, int iconRes,
                                    String tag, String label, LinkedHashMap<String, CardElement> source) {
        // Both branches share the wrap test and the tap-area recording; they differ in the ring,
        // the icon size and how far right of hPos the tap area starts.
        switch (variant) {

            case 0: {
                // start at the top margin of the next row if the text would overflow
                int effectiveV = (vPos + textHeight + textHeight / 4 >= 340 - margin)
                        ? margin : vPos;
                // This test must stay identical to the one that picks effectiveV, so the row is
                // bumped exactly when the icon restarts at margin. With margin 1 the limit
                // is 339: textHeight 20 at vPos 315 gives 315 + 20 + 20/4 = 340, so the icon
                // wraps. textHeight / 4 is integer division, so textHeight 3 adds nothing.
                if (textHeight + vPos + textHeight / 4 >= 340 - margin)
                    activePage++;

                // effectiveV moves only the icon and its tap area; the caller still draws the
                // row's text at its own textBoxY. The icon sits half a text height down, e.g. row
                // 92 with textHeight 12 gives 98, at x hPos - 6.
                int circleY = effectiveV + textHeight / 2;
                // With spacing 3 the ring size is (int)(3 * 3.7f) = 11 and the icon size (int)(3 *
                // 2.5f) = 7, both in palette[3] with STROKE style.
                addCircle(hPos - spacing * 2, circleY,
                        (int) (spacing * 3.7f), palette[3], Paint.Style.STROKE, 1.5f);
                addDrawable(hPos - spacing * 2, circleY,
                        (int) (spacing * 2.5f), iconRes, palette[3], Paint.Style.STROKE);

                // equalsIgnoreCase("") matches only the empty string, so null and empty labels get
                // no tap area. A second put under the same tag replaces the earlier entry and
                // keeps its place in the LinkedHashMap's order.
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement elem = new CardElement();
                    elem.link = label;
                    // Read after any wrap increment above, so the tap area carries the activePage
                    // value the icon was placed under.
                    elem.page = activePage;
                    // The tap area starts at hPos + 6 here, hPos + 3 in the default branch and
                    // hPos in drawIconFramePage2.
                    elem.x = hPos + spacing * 2;
                    elem.y = effectiveV;
                    elem.height = elem.width = -textHeight;
                    source.put(tag, elem);
                }
                break;
            }

            default: {
                // Same wrap test and activePage bump as variant 0, in the same order.
                int effectiveV = (vPos + textHeight + textHeight / 4 >= 340 - margin)
                        ? margin : vPos;
                if (textHeight + vPos + textHeight / 4 >= 340 - margin)
                    activePage++;

                int iconX = hPos - spacing * 2;
                int iconY = effectiveV + textHeight / 2;
                // Icon size (int)(3 * 4.0f) = 12 in palette[5], with no ring, so it is larger than
                // variant 0's 7.
                addDrawable(iconX, iconY, (int) (spacing * 4.0f),
                        iconRes, palette[5], Paint.Style.STROKE);

                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement elem = new CardElement();
                    elem.link = label;
                    elem.page = activePage;
                    elem.x = hPos + spacing;
                    elem.y = effectiveV;
                    elem.height = elem.width = -textHeight;
                    source.put(tag, elem);
                }
                break;
            }
        }
    }

    /**
     * Draws the smaller icon used on the second page of variant 0 and records its tap area when a label is given.
     */
    public final void drawIconFramePage2(int hPos, int vPos, int textHeight, int iconRes,
                                         String tag, String label, LinkedHashMap<String, CardElement> source) {
        // Uses the same wrap rule as drawIconFrame; keep both comparisons identical so the bump
        // and the restart at margin always happen together.
        int effectiveV = (vPos + textHeight + textHeight / 4 >= 340 - margin)
                ? margin : vPos;
        if (textHeight + vPos + textHeight / 4 >= 340 - margin)
            activePage++;

        // Icon size (int)(3 * 2.6f) = 7 after truncation, in palette[5], at x hPos - 6.
        addDrawable(hPos - spacing * 2, effectiveV + textHeight / 2,
                (int) (spacing * 2.6f), iconRes, palette[5], Paint.Style.STROKE);

        if (label != null && !label.equalsIgnoreCase("")) {
            CardElement elem = new CardElement();
            elem.link = label;
            elem.page = activePage;
            // The tap area starts at hPos itself, 6 px right of the icon's x.
            elem.x = hPos;
            elem.y = effectiveV;
            elem.height = elem.width = -textHeight;
            source.put(tag, elem);
        }
    }

    /**
     * Fills the accent shape behind the contact details of variant 0.
     */
    public final void drawDividerLine() {
        Path path = new Path();
        path.reset();
        // Outline points are (340, 62.4), (187, 62.4), then (136, 208) and (340, 208) through
        // lineToTwice; 62.4 is 30% of 208.
        path.moveTo(340, 62.4f);
        path.lineTo(187, 62.4f);
        TemplateHelpers.lineToTwice(path, 136, 208, 340, 208);
        // Unlike drawPage, this goes through addPath, the route the layout uses for its other
        // elements; layoutLeftPage calls it before adding the contact icons and text.
        addPath(path, palette[2], Paint.Style.FILL_AND_STROKE, 1.0f, null, null, null);
    }

    // -------------------------------------------------------------------------
    // Layout dispatch
    // -------------------------------------------------------------------------

    public final void layoutContent(Context context) {
        // Variant 0 delegates to layoutLeftPage; other values lay out inline below. Both paths end
        // with export of the tap areas gathered in their own map.
        switch (variant) {

            // ----------------------------------------------------------------- variant 0
            case 0: {
                layoutLeftPage(context);
                break;
            }

            // ----------------------------------------------------------------- default variant
            default: {
                // Kept so the check after the contact rows can tell whether an icon wrap has
                // already advanced activePage.
                int startRow = activePage;
                // Tap areas keyed by field; LinkedHashMap keeps insertion order for export.
                LinkedHashMap<String, CardElement> source = new LinkedHashMap<>();
                int cy;

                // --- profile photo ---
                iconSize = 40;
                textBoxX = 74;
                Bitmap photoRaw = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
                Bitmap photo = CardRenderer.cropOval(photoRaw, 0);
                BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), photo);
                cy = 104;
                // With textBoxX 74, cy 104 and iconSize 40 the bounds are 34..114 by 64..144, so
                // the photo is centred on half the card's 208 height.
                photoDrawable.setBounds(textBoxX - iconSize, cy - iconSize,
                        textBoxX + iconSize, cy + iconSize);
                addBitmap(photoDrawable);
                if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                    CardElement photoElement = new CardElement();
                    photoElement.link = cardData.profilePhotoPathLink; photoElement.page = activePage;
                    photoElement.x = textBoxX - iconSize;
                    // y holds the photo's bottom edge, 104 + 40 = 144, the same convention the
                    // text tap areas use.
                    photoElement.y = cy + iconSize;
                    photoElement.height = photoElement.width = iconSize * 2;
                    // The photo is stored under Barcode_Page1, the key layoutLeftPage also uses
                    // for its photo.
                    source.put("Barcode_Page1", photoElement);
                }

                // --- name ---
                textBoxX = left + 119;
                // With textBoxX = 12 + 119 = 131 and width 187 the name column spans 131 to 318.
                textBoxWidth = 187;
                // 145 is only the fallback when there is no name; in that case the name block
                // draws nothing and the contact block below sets a fresh textBoxY.
                sectionHeight = 145;
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(),
                            palette[4], Paint.Align.LEFT, textOffset + 3, boldTypeface, 2);
                    // sectionHeight reused as nameHeight here
                    sectionHeight = nameHeight + spacing / 6;
                }
                // Centres the name on y 41: a 30 px name gives sectionHeight 30 + 3 / 6 = 30 and a
                // top of 41 - 15 = 26.
                textBoxY = 41 - sectionHeight / 2;
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    // The value addText returns is used as the text's bottom edge, both for the
                    // tap area and for the next row's top.
                    int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(),
                            palette[4], Paint.Align.LEFT, textOffset + 3, boldTypeface, 2);
                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[4],
                                Paint.Align.LEFT, textOffset + 3, boldTypeface, textBoxWidth);
                        CardElement nameElement = new CardElement();
                        nameElement.link = cardData.fullNameLink; nameElement.page = activePage;
                        nameElement.x = textBoxX;
                        // This evaluates to nameBottom, so y holds the bottom of the text block, like
                        // the photo's tap area. The height is nameBottom - textBoxY.
                        nameElement.y = nameBottom - textBoxY + textBoxY;
                        // Width is measured on the same upper-cased string that is drawn, then
                        // widened by spacing * 2 = 6.
                        nameElement.width = nameWidth + spacing * 2;
                        nameElement.height = nameBottom - textBoxY;
                        source.put("Name_Page1", nameElement);
                    }
                    textBoxY = nameBottom + spacing / 6;
                }

                // --- contact/address info ---
                textBoxX = 146;
                // Contact column at x 146, width 163; with the 9 px indent the text runs from 155
                // to 318.
                textBoxWidth = 163;
                sectionHeight = 0;
                // This pass only measures: the block height is each present field's height plus a
                // 15 px gap after contact and email, with no gap after the address.
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    int contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber.toUpperCase(),
                            palette[3], Paint.Align.LEFT, textOffset - 2, regularTypeface, 2);
                    sectionHeight = contactHeight + spacing * 5;
                }
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    int emailHeight = measureTextHeight(textBoxWidth, cardData.email,
                            palette[3], Paint.Align.LEFT, textOffset - 2, regularTypeface, 2);
                    sectionHeight = sectionHeight + emailHeight + spacing * 5;
                }
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    int addressHeight = measureTextHeight(textBoxWidth, cardData.address,
                            palette[3], Paint.Align.LEFT, textOffset - 2, regularTypeface, 3);
                    sectionHeight = sectionHeight + addressHeight;
                }
                // Centres the measured block on y 131; e.g. heights 12, 12 and 24 give 12 + 15 +
                // 12 + 15 + 24 = 78 and a top of 131 - 39 = 92.
                textBoxY = 131 - sectionHeight / 2;

                // Second pass: each present field is drawn at textBoxY, then textBoxY moves to its
                // bottom plus 15, matching the gaps summed in the first pass.
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    int contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber,
                            palette[4], Paint.Align.LEFT, textOffset - 2, regularTypeface, 2);
                    // The icon centre is 6 px left of textBoxX, at 140, and the text starts 9 px
                    // right of it, at 155.
                    drawIconFrame(textBoxX, textBoxY, contactHeight, R.drawable.new_phone,
                            "Contact_icon", cardData.contactNumberLink, source);
                    int contactBottom = addText(textBoxX + spacing * 3, textBoxY, textBoxWidth, cardData.contactNumber,
                            palette[4], Paint.Align.LEFT, textOffset - 2, regularTypeface, 2);
                    // This tap area covers only the text, from 9 px right of textBoxX, and is
                    // separate from the icon's Contact_icon entry.
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int contactWidth = measureTextWidth(cardData.contactNumber, accentColor, Paint.Align.LEFT,
                                textOffset - 2, regularTypeface, textBoxWidth);
                        CardElement contactElement = new CardElement();
                        contactElement.link = cardData.contactNumberLink; contactElement.page = activePage;
                        contactElement.x = textBoxX + spacing * 3;
                        contactElement.y = contactBottom - textBoxY + textBoxY;
                        contactElement.width = contactWidth; contactElement.height = contactBottom - textBoxY;
                        source.put("Contact_Page1", contactElement);
                    }
                    // Skipped fields add neither height nor gap, so a missing email pulls the
                    // address up by its slot.
                    textBoxY = contactBottom + spacing * 5;
                }
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    int emailHeight = measureTextHeight(textBoxWidth, cardData.email,
                            palette[4], Paint.Align.LEFT, textOffset - 2, regularTypeface, 2);
                    drawIconFrame(textBoxX, textBoxY, emailHeight, R.drawable.new_email,
                            "Email_icon", cardData.emailLink, source);
                    int emailBottom = addText(textBoxX + spacing * 3, textBoxY, textBoxWidth, cardData.email,
                            palette[4], Paint.Align.LEFT, textOffset - 2, regularTypeface, 2);
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        int emailWidth = measureTextWidth(cardData.email, accentColor, Paint.Align.LEFT,
                                textOffset - 2, regularTypeface, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = cardData.emailLink; emailElement.page = activePage;
                        emailElement.x = textBoxX + spacing * 3;
                        emailElement.y = emailBottom - textBoxY + textBoxY;
                        emailElement.width = emailWidth; emailElement.height = emailBottom - textBoxY;
                        source.put("Email_Page1", emailElement);
                    }
                    textBoxY = emailBottom + spacing * 5;
                }
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    int addressHeight = measureTextHeight(textBoxWidth, cardData.address,
                            palette[4], Paint.Align.LEFT, textOffset - 2, regularTypeface, 3);
                    drawIconFrame(textBoxX, textBoxY, addressHeight, R.drawable.new_location,
                            "Address_icon", cardData.addressLink, source);
                    int addressBottom = addText(textBoxX + spacing * 3, textBoxY, textBoxWidth, cardData.address,
                            palette[4], Paint.Align.LEFT, textOffset - 2, regularTypeface, 3);
                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        int addressWidth = measureTextWidth(cardData.address, accentColor, Paint.Align.LEFT,
                                textOffset - 2, regularTypeface, textBoxWidth);
                        CardElement addressElement = new CardElement();
                        addressElement.link = cardData.addressLink; addressElement.page = activePage;
                        addressElement.x = textBoxX + spacing * 3;
                        addressElement.y = addressBottom - textBoxY + textBoxY;
                        addressElement.width = addressWidth; addressElement.height = addressBottom - textBoxY;
                        source.put("Address_Page1", addressElement);
                    }
                }

                // advance row to page 2
                if (startRow == activePage) activePage++;

                // --- logo (top center) ---
                textBoxY = 104;
                // The check just above advances activePage only if no icon wrap already did, so
                // the page-two items are recorded one step on from the first block without a
                // double step.
                textBoxX = 34;
                Bitmap logoRaw = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
                Bitmap logo = CardRenderer.cropOval(logoRaw, 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
                // The logo is centred at (170, 79) with iconSize still 40, giving bounds 130..210
                // by 39..119; x 170 is the middle of the 340 px width.
                logoDrawable.setBounds(170 - iconSize, 79 - iconSize,
                        iconSize + 170, iconSize + 79);
                addBitmap(logoDrawable);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink; logoElement.page = activePage;
                    logoElement.x = 170 - iconSize;
                    // y is the logo's bottom edge, 79 + 40 = 119, as for the photo.
                    logoElement.y = iconSize + 79;
                    logoElement.height = logoElement.width = iconSize * 2;
                    source.put("Logo_Page2", logoElement);
                }

                // --- company name (page 2) ---
                textBoxX = 51;
                textBoxY = iconSize + 79;
                textBoxWidth = 238;
                sectionHeight = 0;
                sectionHeight = cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")
                        ? measureTextHeight(textBoxWidth, cardData.companyName,
                                palette[4], Paint.Align.CENTER, textOffset + 2, regularTypeface, 2)
                        : 0;
                // The company text starts at iconSize + 89 = 129, 10 px below the logo's bottom
                // edge at 119.
                textBoxY = iconSize + 89;

                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    // Centre-aligned text at x 51 with textBoxWidth 238 is centred on 51 + 119 = 170,
                    // the middle of the 340 px card and the same x as the logo.
                    int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                            palette[4], Paint.Align.CENTER, textOffset + 2, boldTypeface, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), accentColor,
                                Paint.Align.CENTER, textOffset + 2, boldTypeface, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink; companyElement.page = activePage;
                        // Centred text gets a centred tap area: a 100 px width starts at 51 + 119
                        // - 50 = 120.
                        companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                        companyElement.y = companyBottom - textBoxY + textBoxY;
                        companyElement.width = companyWidth;
                        companyElement.height = companyBottom - textBoxY;
                        source.put("CompanyName_Page2", companyElement);
                    }
                    textBoxY = TemplateHelpers.scaleThenOffset(spacing, 90, 100, companyBottom);
                }
                // Called last, so source holds every tap area recorded above.
                export("Horizontal", source);
                break;
            }
        }
    }

    /**
     * Lays out variant 0: the page-one items (photo, logo, company, tagline, name band, contact
     * column over the accent shape), then, once activePage has advanced, the page-two logo,
     * company, tagline and contact band.
     */
    private void layoutLeftPage(Context context) {
        // Start of the startRow, logoRow, nameRow chain that feeds the page-two bump check.
        int startRow = activePage;
        LinkedHashMap<String, CardElement> source = new LinkedHashMap<>();
        int cy;

        // --- profile photo (page 1) ---
        iconSize = 23;
        textBoxX = 307;
        Bitmap photoRaw = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        Bitmap photo = CardRenderer.cropRect(photoRaw, 0);
        BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), photo);
        cy = 31;
        // Rect-cropped photo centred at (307, 31) with iconSize 23: bounds 284..330 by 8..54, in
        // the top-right corner.
        photoDrawable.setBounds(textBoxX - iconSize, cy - iconSize,
                textBoxX + iconSize, cy + iconSize);
        addBitmap(photoDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement photoElement = new CardElement();
            photoElement.link = cardData.profilePhotoPathLink; photoElement.page = activePage;
            photoElement.x = textBoxX - iconSize;
            photoElement.y = cy + iconSize;
            photoElement.width = iconSize * 2;
            photoElement.height = iconSize * 2;
            source.put("Barcode_Page1", photoElement);
        }

        // --- logo (page 1) ---
        iconSize = iconSize * 62 / 100;
        // The logo uses the shrunk iconSize 23 * 62 / 100 = 14 (integer division), so its bounds
        // around (27, 31) are 13..41 by 17..45.
        textBoxX = 27;
        // Snapshot of activePage after the photo, carried forward into nameRow.
        int logoRow = activePage;
        if (startRow == logoRow) logoRow = startRow;
        Bitmap logoRaw = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap logo = CardRenderer.cropOval(logoRaw, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logo);
        cy = 31;
        logoDrawable.setBounds(textBoxX - iconSize, cy - iconSize,
                textBoxX + iconSize, cy + iconSize);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink; logoElement.page = activePage;
            logoElement.x = textBoxX - iconSize;
            logoElement.y = cy + iconSize;
            logoElement.width = iconSize * 2;
            logoElement.height = iconSize * 2;
            source.put("Logo_Page1", logoElement);
        }

        // --- company name + tagline (page 1) ---
        textBoxX = 47;
        // Company text sits right of the logo, from x 47 with width 125 up to 172, and starts at y
        // 17, the logo's top edge.
        textBoxY = 17;
        textBoxWidth = 125;
        String company = cardData.companyName;
        if (company != null && !company.equalsIgnoreCase("")) {
            // Upper-cased for both drawing and width measuring, so the tap width matches the drawn
            // string.
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                    palette[1], Paint.Align.LEFT, textOffset + 2, boldTypeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1],
                        Paint.Align.LEFT, textOffset + 2, boldTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink; companyElement.page = activePage;
                companyElement.x = textBoxX;
                // Evaluates to companyBottom, the text's lower edge, like the other tap areas.
                companyElement.y = textBoxY + companyBottom - textBoxY;
                companyElement.width = companyWidth; companyElement.height = companyBottom - textBoxY;
                source.put("CompanyName_Page1", companyElement);
            }
            // The tagline starts at the value computed here from spacing and companyBottom; with
            // no company name it starts at y 17 instead.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 90, 100, companyBottom);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(),
                    palette[2], Paint.Align.LEFT, textOffset - 5, regularTypeface, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[2],
                        Paint.Align.LEFT, textOffset - 5, regularTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink; taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = textBoxY + taglineBottom - textBoxY;
                taglineElement.width = taglineWidth; taglineElement.height = taglineBottom - textBoxY;
                source.put("TagLine_Page1", taglineElement);
            }
        }

        // --- name + designation (page 1) ---
        textBoxX = left;
        // Name column at x 12 (left) with width 136, drawn over a palette[1] rectangle from x 0 to
        // 173.
        textBoxWidth = 136;
        sectionHeight = 0;
        // Band height is the name height (plus spacing / 6 = 0) plus the designation height, with
        // no gap between them.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(),
                    palette[3], Paint.Align.LEFT, textOffset + 1, regularTypeface, 2);
            sectionHeight = nameHeight + spacing / 6;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationHeight = measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(),
                    palette[3], Paint.Align.LEFT, textOffset - 5, regularTypeface, 2);
            sectionHeight = sectionHeight + designationHeight;
        }
        textBoxY = 145;
        cy = sectionHeight / 2;
        // The rectangle reaches left = 12 px beyond the text block above and below y 145; e.g.
        // sectionHeight 30 gives cy 15 and a band from 118 to 172.
        int topV    = textBoxY - cy - left;
        int bottomV = textBoxY + cy + left;
        addRect(0, topV, 173, bottomV, palette[1], Paint.Style.FILL, 1.0f);
        // Text starts 2 px above the band's centred position: 143 - 15 = 128 in the same example,
        // where the band's inner area starts at 130.
        textBoxY = 143 - sectionHeight / 2;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(),
                    palette[3], Paint.Align.LEFT, textOffset + 1, boldTypeface, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[3],
                        Paint.Align.LEFT, textOffset + 1, boldTypeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink; nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY + nameBottom - textBoxY;
                nameElement.width = nameWidth + spacing * 2;
                nameElement.height = nameBottom - textBoxY;
                source.put("Name_Page1", nameElement);
            }
            // The designation follows directly below, since spacing / 6 adds 0.
            textBoxY = nameBottom + spacing / 6;
        }
        // Taken before the contact column, so an icon wrap there is visible to the page-two bump
        // check.
        int nameRow = activePage;
        if (logoRow == nameRow) nameRow = logoRow;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(),
                    palette[6], Paint.Align.LEFT, textOffset - 5, regularTypeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[6],
                        Paint.Align.LEFT, textOffset - 5, regularTypeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink; designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY + designationBottom - textBoxY;
                designationElement.width = designationWidth; designationElement.height = designationBottom - textBoxY;
                source.put("Designation_Page1", designationElement);
            }
        }

        // --- contact / address detail fields (page 1) ---
        textBoxX = 204;
        // Contact column at x 204, width 122; with the 9 px indent the text starts at 213 and can
        // reach 335.
        textBoxWidth = 122;
        sectionHeight = 0;
        // Measured the same way as in the default layout: field heights plus a 15 px gap after
        // contact and email.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber.toUpperCase(),
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            sectionHeight = contactHeight + spacing * 5;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            sectionHeight = sectionHeight + emailHeight + spacing * 5;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 3);
            sectionHeight = sectionHeight + addressHeight;
        }
        // Centres on y 135; heights 12, 12 and 24 make a 78 px block starting at 135 - 39 = 96.
        textBoxY = 135 - sectionHeight / 2;

        // Called before the contact icons and text, so they are added after the accent shape they
        // sit on.
        drawDividerLine();

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            // The ring is at x 204 - 6 = 198 with size 11, and the contact text starts at 213.
            drawIconFrame(textBoxX, textBoxY, contactHeight, R.drawable.new_phone,
                    "Contact_icon", cardData.contactNumberLink, source);
            int contactBottom = addText(textBoxX + spacing * 3, textBoxY, textBoxWidth, cardData.contactNumber,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contactNumber, accentColor, Paint.Align.LEFT,
                        textOffset - 1, regularTypeface, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink; contactElement.page = activePage;
                contactElement.x = textBoxX + spacing * 3;
                contactElement.y = textBoxY + contactBottom - textBoxY;
                contactElement.width = contactWidth; contactElement.height = contactBottom - textBoxY;
                source.put("Contact_Page1", contactElement);
            }
            // The 15 px step matches the gap summed in the measuring pass.
            textBoxY = contactBottom + spacing * 5;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            drawIconFrame(textBoxX, textBoxY, emailHeight, R.drawable.new_email,
                    "Email_icon", cardData.emailLink, source);
            int emailBottom = addText(textBoxX + spacing * 3, textBoxY, textBoxWidth, cardData.email,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, accentColor, Paint.Align.LEFT,
                        textOffset - 1, regularTypeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink; emailElement.page = activePage;
                emailElement.x = textBoxX + spacing * 3;
                emailElement.y = textBoxY + emailBottom - textBoxY;
                emailElement.width = emailWidth; emailElement.height = emailBottom - textBoxY;
                source.put("Email_Page1", emailElement);
            }
            textBoxY = emailBottom + spacing * 5;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 3);
            drawIconFrame(textBoxX, textBoxY, addressHeight, R.drawable.new_location,
                    "Address_icon", cardData.addressLink, source);
            int addressBottom = addText(textBoxX + spacing * 3, textBoxY, textBoxWidth, cardData.address,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, accentColor, Paint.Align.LEFT,
                        textOffset - 1, regularTypeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink; addressElement.page = activePage;
                addressElement.x = textBoxX + spacing * 3;
                addressElement.y = textBoxY + addressBottom - textBoxY;
                addressElement.width = addressWidth; addressElement.height = addressBottom - textBoxY;
                source.put("Address_Page1", addressElement);
            }
        }

        // advance row to page 2
        if (nameRow == activePage) activePage++;

        // --- logo (page 2) ---
        textBoxY = 104;
        // activePage was advanced just above unless a wrap in the contact column already did so.
        // The page-two logo reuses iconSize 14, giving bounds 20..48 by 90..118 around (34, 104).
        textBoxX = 34;
        Bitmap pageTwoLogoRaw = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap pageTwoLogo = CardRenderer.cropOval(pageTwoLogoRaw, 0);
        BitmapDrawable pageTwoLogoDrawable = new BitmapDrawable(context.getResources(), pageTwoLogo);
        pageTwoLogoDrawable.setBounds(textBoxX - iconSize, textBoxY - iconSize,
                textBoxX + iconSize, textBoxY + iconSize);
        addBitmap(pageTwoLogoDrawable);
        // Stored under Logo_Page2, distinct from the page-one logo's key, so both tap areas
        // survive in the map.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink; logoElement.page = activePage;
            logoElement.x = textBoxX - iconSize;
            logoElement.y = textBoxY + iconSize;
            logoElement.width = iconSize * 2;
            logoElement.height = iconSize * 2;
            source.put("Logo_Page2", logoElement);
        }

        // --- company name + tagline (page 2) ---
        textBoxX = 54;
        // Page-two company and tagline sit at x 54, width 119, right of the logo; both heights are
        // measured first to centre the pair on y 104.
        textBoxWidth = 119;
        sectionHeight = 0;
        int companyNameHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyNameHeight = measureTextHeight(textBoxWidth, cardData.companyName,
                    palette[3], Paint.Align.LEFT, textOffset + 2, regularTypeface, 2);
        }
        int tagLineHeight = 0;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            tagLineHeight = measureTextHeight(textBoxWidth, cardData.tagLine,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
        }
        sectionHeight = companyNameHeight + tagLineHeight;
        // e.g. company 16 and tagline 10 give 26, so the pair starts at 104 - 13 = 91. The sum has
        // no gap term, while the drawing step moves to the value scaleThenOffset returns.
        textBoxY = 104 - sectionHeight / 2;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                    palette[1], Paint.Align.LEFT, textOffset + 2, boldTypeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), accentColor,
                        Paint.Align.LEFT, textOffset + 2, boldTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink; companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = companyBottom - textBoxY + textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                source.put("CompanyName_Page2", companyElement);
            }
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 90, 100, companyBottom);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(),
                    palette[2], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[2],
                        Paint.Align.LEFT, textOffset - 1, regularTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                // The helper receives the bottom, the row top twice and the width; height is set
                // on the next line from the same bottom and top.
                TemplateHelpers.setBottomAndWidth(taglineBottom, textBoxY, textBoxY, taglineElement, taglineWidth);
                taglineElement.height = taglineBottom - textBoxY;
                source.put("TagLine_Page2", taglineElement);
            }
        }

        // --- contact / email fields (page 2) ---
        textBoxWidth = 119;
        // Band height is the contact height, a spacing * 2 = 6 gap, then the email height.
        sectionHeight = 0;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            sectionHeight = contactHeight + spacing * 2;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            sectionHeight = sectionHeight + emailHeight;
        }
        textBoxY = 104;
        cy = sectionHeight / 2;
        // The band runs from x 180 to the right edge, 12 px beyond the block above and below y
        // 104; e.g. sectionHeight 30 gives 77 to 131.
        addRect(180, 104 - cy - left, 340, left + (cy + 104), palette[1], Paint.Style.FILL, 1.0f);
        // Icons from drawIconFramePage2 sit at 207 - 6 = 201 and the text starts at 216.
        textBoxX = 207;
        // The block top is centred on y 104 with no 2 px lift, unlike the name band on page one.
        textBoxY = 104 - sectionHeight / 2;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            // Icon tags end in _Page2, so they do not replace the page-one Contact_icon and
            // Email_icon entries.
            drawIconFramePage2(textBoxX, textBoxY, contactHeight, R.drawable.new_phone,
                    "Contact_icon_Page2", cardData.contactNumberLink, source);
            int contactBottom = addText(textBoxX + spacing * 3, textBoxY, textBoxWidth, cardData.contactNumber,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contactNumber, accentColor, Paint.Align.LEFT,
                        textOffset - 1, regularTypeface, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = textBoxX + spacing * 3;
                TemplateHelpers.setBottomAndWidth(contactBottom, textBoxY, textBoxY, contactElement, contactWidth);
                contactElement.height = contactBottom - textBoxY;
                source.put("Contact_Page2", contactElement);
            }
            // The 6 px step matches the spacing * 2 gap added to sectionHeight.
            textBoxY = contactBottom + spacing * 2;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            drawIconFramePage2(textBoxX, textBoxY, emailHeight, R.drawable.new_email,
                    "Email_icon_Page2", cardData.emailLink, source);
            int emailBottom = addText(textBoxX + spacing * 3, textBoxY, textBoxWidth, cardData.email,
                    palette[3], Paint.Align.LEFT, textOffset - 1, regularTypeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, accentColor, Paint.Align.LEFT,
                        textOffset - 1, regularTypeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX + spacing * 3;
                TemplateHelpers.setBottomAndWidth(emailBottom, textBoxY, textBoxY, emailElement, emailWidth);
                emailElement.height = emailBottom - textBoxY;
                source.put("Email_Page2", emailElement);
            }
        }
        // Both pages' tap areas go to export in one map; every key used in this method is
        // distinct, so no page-two entry replaces a page-one entry.
        export("Horizontal", source);
    }
}
