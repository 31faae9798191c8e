/*
 * Lays out and paints a two-page 208 by 340 vertical business card in one of three styles picked
 * by variant: 0, 1, or any other value. render prepares fonts, palette and decorEffect for the
 * style, then calls layout. Layout walks the CardData fields down each page and draws them through
 * the inherited add* helpers. For each linked field it records a CardElement link box under a
 * fixed key, then passes the map to export. Layout moves a shared cursor, textBoxX, textBoxY and
 * textBoxWidth, plus the inherited activePage counter. drawPage paints each page's background from
 * the same palette, spacing and decorEffect.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import app.card.template.TemplateHelpers;
import util.RenderRequest;

import app.render.CardRenderer;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class CardTemplate10 extends CardRenderer {
    /**
     * Selects the style in every switch below. 0 and 1 have their own branches, and every other
     * value falls to the default branch, so 2, -1 and 99 all give the same card. The field is
     * final, so one instance keeps one style for its whole life.
     */
    public final int variant;
    /**
     * Assigned from request.data by render before layout runs and must be non-null by then. Only
     * its string fields are null-checked; the object itself is dereferenced directly by every
     * layout branch.
     */
    public CardData cardContent;
    /**
     * Per-style palette, rebuilt on each render call. Indices are positional: variant 0 reads up
     * to colors[8], variant 1 up to colors[6] and the default style up to colors[3]. Reordering
     * the literals in render therefore changes which part of the card gets which colour.
     */
    public int[] colors;

    /**
     * Only stores the style. The colours, typefaces and card data stay null until render runs, so
     * layout or drawPage must not be called before it.
     */
    public CardTemplate10(int variant) {
        this.variant = variant;
    }

    /**
     * Page width as a float for the drawRect calls in drawPage and drawBackground. render sets it
     * to 208, the same width it passes to init.
     */
    public float pageWidth4;

    /**
     * Page height for the background rectangles and the end point of variant 1's gradient. render
     * must therefore assign it before building that gradient.
     */
    public float pageHeight4;

    /**
     * Base font size. Each text row uses an offset from it, for example margin8 + 2 = 14 for the
     * default style's company name and margin8 - 5 = 7 for its tag line, so changing this one
     * value rescales every row together. Both render and each layout branch set it to 12.
     */
    public int margin8;

    /**
     * Half the side of the square logo, reassigned by each layout branch (33, 24 or 20) before the
     * logo bounds are set. A logo spans 2 * logoSize each way, so 33 gives a 66 by 66 square.
     */
    public int logoSize;

    // script typeface, gradient or dash effect, depending on the variant
    public Object decorEffect;

    /**
     * Face for the larger rows. In variant 0 and the default style it is the bold derivative of
     * the Lato file. In variant 1 it is the regular file itself, and layoutSecondStyle reloads it
     * from the same asset before the address row.
     */
    public Typeface primaryTypeface;

    /**
     * Companion face, the reverse of primaryTypeface: the regular Lato file in variant 0 and the
     * default style, and the bold derivative in variant 1.
     */
    public Typeface secondaryTypeface;

    /**
     * Builds the 208 x 340 bitmap and fixes the per-variant state that layout and drawPage read.
     * The fields must be set before layout is called. decorEffect must hold the type each variant
     * later casts it to: a Typeface for 0, a LinearGradient for 1, and a DashPathEffect for
     * anything else. request.data must be a CardData.
     */
    public final Bitmap render(Context context, Activity activity, boolean asBitmap, boolean toFile, RenderRequest request) {
        // Each case repeats one sequence: init the bitmap, copy the card data, set spacing and
        // cursor defaults, load fonts and colours, build decorEffect. layout is called last, so it
        // sees every field already set.
        switch (variant) {
            case 0:
                // The bitmap from init is returned only after layout has drawn into it. The same
                // 208 and 340 go into pageWidth4 and pageHeight4 below, so the two pairs must
                // change together.
                Bitmap bitmap = init(context, asBitmap, toFile, 208, 340);
                cardContent = request.data;
                // spacing 5 is the unit for the icon, strip and skyline geometry. For example, the
                // default style's contact rows are spacing * 3 + spacing / 2 = 17 tall, and
                // variant 1's badges are spacing * 8 = 40.
                spacing = 5;
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                // Zero is only a starting value. Every layout branch assigns a real width (124 or
                // 166) before its first addText.
                textBoxWidth = 0;
                pageHeight4 = 340;
                pageWidth4 = 208;
                margin8 = 12;
                secondaryTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                primaryTypeface = Typeface.create(secondaryTypeface, Typeface.BOLD);
                // Variant 0 keeps its script face in decorEffect. It is loaded from the asset,
                // then replaced on the next statement by a bold derivative of it. layoutFirstStyle
                // casts it back to Typeface for the name line.
                decorEffect = Typeface.createFromAsset(context.getAssets(),
                        "Fonts/new/Yellowtail-Regular.ttf");
                decorEffect = Typeface.create((Typeface) decorEffect,
                        Typeface.BOLD);
                colors = new int[]{
                        Color.parseColor("#a81118"),//0
                        Color.parseColor("#f4212b"),//1
                        Color.parseColor("#ffffff"),//2
                        Color.parseColor("#526d7e"),//3
                        Color.parseColor("#048490"),//4
                        Color.parseColor("#30adb9"),//5
                        Color.parseColor("#424242"),//6
                        Color.parseColor("#fcfcfc"),//7
                        Color.parseColor("#a8b5bd"),//8
                };
                layout(context);
                return bitmap;
            case 1:
                bitmap = init(context, asBitmap, toFile, 208, 340);
                cardContent = request.data;
                spacing = 5;
                left = 20;
                margin = 5;
                textBoxY = 5;
                textBoxX = 20;
                textBoxWidth = 0;
                pageHeight4 = 340;
                pageWidth4 = 208;
                margin8 = 12;
                // Variant 1 loads regular Lato straight into primaryTypeface and derives the bold
                // face as secondaryTypeface, the opposite pairing from the other two styles.
                primaryTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                secondaryTypeface  = Typeface.create(primaryTypeface, Typeface.BOLD);
                // Variant 1 reads several slots. Index 0 is the gradient start and the badge row
                // strip, 1 is the gradient end, the lower panel and the badge icon, 2 is the text
                // colour, 3 the badge fill and 6 feeds the phone measurements.
                colors = new int[]{
                        Color.parseColor("#2b343d"),
                        Color.parseColor("#009ee4"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#405e68"),
                        Color.parseColor("#b8672e"),
                        Color.parseColor("#e69b40"),
                        Color.parseColor("#439a4b"),
                        Color.parseColor("#8acc5e"),
                        Color.parseColor("#0a6e9f"),
                        Color.parseColor("#2eaadd"),
                };
                // Built after pageHeight4 and colors are assigned, because it reads both. The
                // gradient runs vertically from y 0 to y 340, from colors[0] to colors[1], with
                // its first stop at 0.2 of that length (y 68). Placed above those assignments, the
                // first render would see pageHeight4 still at 0 and get a zero-length gradient.
                decorEffect = new LinearGradient(0.0f, 0.0f, 0.0f, pageHeight4, new int[]{colors[0], colors[1]}, new float[]{0.2f, 1.0f}, Shader.TileMode.MIRROR);
                layout(context);
                return bitmap;
                // Any variant other than 0 or 1 lands here. decorEffect becomes a dash pattern of
                // 12 on and 4 off, started 2 into the pattern, which drawPage applies to the
                // window strokes over the skyline.
                default:
                    bitmap = init(context, asBitmap, toFile, 208, 340);
                    cardContent = request.data;
                    float[] intervals = new float[]{12.0f, 4.0f};
                    decorEffect = new DashPathEffect(intervals, 2.0f);

                    spacing = 5;
                    left = 20;
                    margin = 5;
                    textBoxY = 5;
                    textBoxX = 20;

                    textBoxWidth = 0;
                    pageHeight4 = 340;
                    pageWidth4 = 208;
                    margin8 = 12;
                    // Same font pairing as variant 0: regular Lato in secondaryTypeface and its
                    // bold derivative in primaryTypeface.
                    secondaryTypeface  = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                    primaryTypeface = Typeface.create(secondaryTypeface, Typeface.BOLD);
                    colors = new int[]{
                            Color.parseColor("#595959"),
                            Color.parseColor("#aed374"),
                            Color.parseColor("#ffffff"),
                            Color.parseColor("#526d7e"),
                            Color.parseColor("#048490"),
                            Color.parseColor("#30adb9"),
                            Color.parseColor("#424242"),
                            Color.parseColor("#fcfcfc"),
                            Color.parseColor("#818588"),
                    };
                    layout(context);
                    return bitmap;
        }
    }

    /**
     * Dispatches on variant. Variants 0 and 1 have their own methods, and the default style is
     * laid out inline below. Every branch builds a fresh element map and ends with one export
     * call.
     */
    public final void layout(Context context) {
        switch (variant) {
            case 0:
                layoutFirstStyle(context);
                return;
            case 1:
                layoutSecondStyle(context);
                return;
            default: {
                // Default style. Page 1 shows company, tag line, name, designation and contact
                // rows over the skyline. Page 2 shows the logo, company, tag line and website.
                margin8 = 12;

                // Remembers the page at entry, so the check after the contact rows can tell
                // whether an overflow has already moved activePage.
                int tempRow = activePage;

                // LinkedHashMap keeps insertion order, so the boxes reach export in drawing order.
                // A repeated key replaces the earlier box but keeps its original position.
                LinkedHashMap<String, CardElement> elemMap = new LinkedHashMap<>();
                textBoxX = 20;
                textBoxY = 20;
                // The top rows span x 20 to 186, centred on 103, while their link boxes below are
                // centred on 104 through 104 - width / 2.
                textBoxWidth = 166;

                //1st row
                String text = cardContent.companyName;
                int companyBottom;
                // The same null-or-empty test guards every optional field. A skipped company name
                // takes no vertical space, because companyBottom then falls back to the current y.
                if (text != null && !text.equalsIgnoreCase("")) {
                    Paint.Align align = Paint.Align.CENTER;
                    // The returned int is treated as the drawn block's bottom edge and becomes the
                    // tag line's top. At size margin8 + 2 = 14 the company name is the largest
                    // text in this block.
                    companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardContent.companyName, colors[1], align, margin8 + 2, primaryTypeface, 2);

                    text = cardContent.companyNameLink;
                    if (text != null && !text.equalsIgnoreCase("")) {
                        // The link box is measured with the same text, colour, alignment, size and
                        // face as the drawn line, so its width matches what appears. x = 104 -
                        // width / 2 centres it; a width of 80 gives x 64.
                        int width = measureTextWidth(cardContent.companyName, colors[1], align, margin8 + 2, primaryTypeface, textBoxWidth);

                        CardElement cardElement = new CardElement();
                        cardElement.link = cardContent.companyNameLink;
                        // Each box records the page current when it is made. A later change to
                        // activePage does not move boxes already recorded.
                        cardElement.page = activePage;
                        cardElement.x = 104 - width / 2;
                        int height = companyBottom - textBoxY;
                        // Here y is the bottom edge (textBoxY + height = companyBottom) and the
                        // height is positive. The name, tag line and page 2 rows record their
                        // boxes the same way.
                        cardElement.y = textBoxY + height;
                        cardElement.width = width;
                        cardElement.height = height;
                        elemMap.put("CompanyName_Page1", cardElement);
                    }
                } else {
                    // Without a company name the tag line starts at the same y 20, so the top
                    // block moves up instead of leaving a gap.
                    companyBottom = textBoxY;
                }
                textBoxY = companyBottom;

                //2nd row
                text = cardContent.tagLine;
                // The tag line is drawn in colors[0] at size 7. Its bottom is not carried forward,
                // because the name block below starts at a fixed y.
                if (text != null && !text.equalsIgnoreCase("")) {
                    Paint.Align align = Paint.Align.CENTER;
                    int tagLineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardContent.tagLine, colors[0], align, margin8 - 5, primaryTypeface, 2);

                    text = cardContent.tagLineLink;
                    if (text != null && !text.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardContent.tagLine, colors[0], align, margin8 - 5, primaryTypeface, textBoxWidth);

                        CardElement cardElement = new CardElement();
                        cardElement.link = cardContent.tagLineLink;
                        cardElement.page = activePage;
                        cardElement.x = 104 - width / 2;
                        int height = tagLineBottom - textBoxY;
                        cardElement.y = textBoxY + height;
                        cardElement.width = width;
                        cardElement.height = height;
                        elemMap.put("TagLine_Page1", cardElement);
                    }
                }

                //name and designation
                int top = 190;
                // The name block has a fixed top at 190 unless it does not fit. If nameHeight +
                // designationHeight reaches 150 (190 + 150 = 340), the block moves to the next
                // page at y = margin, which is 5.
                textBoxY = 190;
                textBoxX = 31;
                CardData data = cardContent;
                Locale locale = Locale.ROOT;
                Paint.Align leftAlign = Paint.Align.LEFT;
                // Heights are measured before drawing, for the overflow test. The name is
                // upper-cased with Locale.ROOT here and in both later calls, so the measured and
                // drawn strings match; a null name is measured as empty.
                int nameHeight = measureTextHeight(124, data.fullName == null ? "" : data.fullName.toUpperCase(locale), colors[2], leftAlign, margin8 - 1, primaryTypeface, 2);
                int designationHeight = measureTextHeight(124, data.designation, colors[2], leftAlign, margin8 - 5, primaryTypeface, 2);
                if (nameHeight + designationHeight + 190 >= 340) {
                    // Advancing here also tags the name and designation link boxes with the new
                    // page, since they read activePage after this point.
                    activePage++;
                    top = margin;
                }

                text = data.fullName;
                if (text != null && !text.equalsIgnoreCase("")) {
                    // Four pixels of padding go above the name. The designation below starts at
                    // top + nameHeight + 2, using the measured height rather than addText's
                    // return.
                    int nameTop = top + 4;
                    addText(31, nameTop, 124, data.fullName.toUpperCase(locale), colors[2], leftAlign, margin8 - 1, primaryTypeface, 2);

                    text = data.fullNameLink;
                    if (text != null && !text.equalsIgnoreCase("")) {
                        int width = measureTextWidth(data.fullName.toUpperCase(locale), colors[2], leftAlign, margin8 - 1, primaryTypeface, 124);

                        CardElement cardElement = new CardElement();
                        cardElement.link = data.fullNameLink;
                        cardElement.page = activePage;
                        cardElement.x = 31;
                        // Bottom-edge convention again: nameTop + nameHeight, with a positive
                        // height. x stays at 31 because the text is left aligned.
                        cardElement.y = nameTop + nameHeight;
                        cardElement.width = width;
                        cardElement.height = nameHeight;
                        elemMap.put("Name_Page1", cardElement);
                    }
                }

                text = data.designation;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int designationTop = nameHeight + (2 + top);
                    int designationBottom = addText(31, designationTop, 124, data.designation, colors[2], leftAlign, margin8 - 5, primaryTypeface, 2);

                    text = data.designationLink;
                    if (text != null && !text.equalsIgnoreCase("")) {
                        int width = measureTextWidth(data.designation, colors[2], leftAlign, margin8 - 5, primaryTypeface, 124);

                        CardElement cardElement = new CardElement();
                        cardElement.link = data.designationLink;
                        cardElement.page = activePage;
                        cardElement.x = 31;
                        cardElement.y = designationTop + designationHeight;
                        cardElement.width = width;
                        cardElement.height = designationHeight;
                        elemMap.put("Designation_Page1", cardElement);
                    }

                    // two-coloured underline below the designation
                    int accentEnd = spacing * 6 + 31;
                    // The underline sits 4 below the designation. It is a colors[1] segment from x
                    // 31 to 61 (spacing * 6 + 31), a 5-pixel gap, then a colors[2] segment from 66
                    // to 181 (spacing * 30 + 31). Both segments are drawn only when a designation
                    // exists.
                    int lineY = designationBottom + 4;
                    Paint.Style style = Paint.Style.STROKE;
                    addLine(31, accentEnd, lineY, lineY, colors[1], style, 1.0F);
                    addLine(spacing * 7 + 31, spacing * 30 + 31, lineY, lineY, colors[2], style, 1.0F);
                }

                // total height of the contact rows, used to centre them around y = 278
                text = cardContent.address;
                // Each present contact row adds spacing * 3 + spacing / 2 = 15 + 2 = 17. The
                // website is not counted, because this style puts it on page 2.
                int contactHeight;
                if (text != null && !text.equalsIgnoreCase("")) {
                    contactHeight = spacing / 2 + spacing * 3;
                } else {
                    contactHeight = 0;
                }
                text = cardContent.email;
                if (text != null && !text.equalsIgnoreCase("")) {
                    contactHeight = spacing / 2 + (spacing * 3 + contactHeight);
                }
                text = cardContent.contactNumber;
                if (text != null && !text.equalsIgnoreCase("")) {
                    contactHeight = spacing / 2 + (spacing * 3 + contactHeight);
                }

                // With all three rows contactHeight is 51, so rowY = 278 - 25 = 253; with one row
                // it is 17 and rowY = 270. The rows are then drawn phone, email, address, top to
                // bottom.
                int rowY = 278 - contactHeight / 2;
                textBoxY = rowY;
                textBoxX = 52;

                text = data.contactNumber;
                if (text != null && !text.equalsIgnoreCase("")) {
                    // Only the height is used, to centre the line on its icon. Colour does not
                    // change the measured height.
                    int phoneHeight = measureTextHeight(124, data.contactNumber, colors[0], leftAlign, margin8 - 5, secondaryTypeface, 2);
                    // iconSize 17 equals the per-row step summed into contactHeight, so the
                    // centring above matches the icons actually drawn.
                    int iconSize = spacing / 2 + spacing * 3;

                    // For this style addIconEntry moves to the next page once rowY + 17 + 4
                    // reaches 335, i.e. from rowY 314 on.
                    addIconEntry(rowY, iconSize, R.drawable.new_phone, elemMap, "Contact_icon_Page1", data.contactNumberLink, colors[1], colors[2]);

                    int centerY = spacing / 4 + TemplateHelpers.scaleThenOffset(spacing, 3, 2, rowY);
                    // Subtracting half the measured height centres the text line on centerY.
                    // spacing / 4 adds 1 pixel at spacing 5.
                    int textTop = centerY - phoneHeight / 2;
                    addText(52, textTop, 124, data.contactNumber, colors[2], leftAlign, margin8 - 5, secondaryTypeface, 2);

                    text = data.contactNumberLink;
                    if (text != null && !text.equalsIgnoreCase("")) {
                        int width = measureTextWidth(data.contactNumber, colors[3], leftAlign, margin8 - 5, secondaryTypeface, 124);

                        // Contact boxes use another convention than the name rows: y is the text
                        // top and height is the negated text height. x stays at the left-aligned
                        // start, 52.
                        CardElement cardElement = new CardElement();
                        cardElement.link = data.contactNumberLink;
                        cardElement.page = activePage;
                        cardElement.x = 52;
                        cardElement.y = textTop;
                        cardElement.width = width;
                        cardElement.height = -phoneHeight;
                        elemMap.put("Contact", cardElement);
                    }
                    // The next row starts spacing * 3 = 15 below this row's centre.
                    rowY = spacing * 3 + centerY;
                }

                text = data.email;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int emailHeight = measureTextHeight(124, data.email, colors[0], leftAlign, margin8 - 5, secondaryTypeface, 2);
                    int iconSize = spacing / 2 + spacing * 3;

                    addIconEntry(rowY, iconSize, R.drawable.new_email, elemMap, "Email_icon_Page1", data.emailLink, colors[1], colors[2]);

                    int centerY = spacing / 4 + TemplateHelpers.scaleThenOffset(spacing, 3, 2, rowY);
                    int textTop = centerY - emailHeight / 2;
                    addText(52, textTop, 124, data.email, colors[2], leftAlign, margin8 - 5, secondaryTypeface, 2);

                    text = data.emailLink;
                    if (text != null && !text.equalsIgnoreCase("")) {
                        int width = measureTextWidth(data.email.toUpperCase(locale), colors[3], Paint.Align.RIGHT, margin8 - 3, secondaryTypeface, 124);

                        CardElement cardElement = new CardElement();
                        cardElement.link = data.emailLink;
                        cardElement.page = activePage;
                        cardElement.x = 52;
                        cardElement.y = textTop;
                        cardElement.width = width;
                        cardElement.height = -emailHeight;
                        elemMap.put("Email", cardElement);
                    }
                    rowY = spacing * 3 + centerY;
                }

                text = data.address;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int addressHeight = measureTextHeight(124, data.address, colors[0], leftAlign, margin8 - 5, secondaryTypeface, 2);
                    int iconSize = spacing / 2 + spacing * 3;

                    addIconEntry(rowY, iconSize, R.drawable.new_location, elemMap, "Address_icon_Page1", data.addressLink, colors[1], colors[2]);

                    // The address row folds the centre and the half-height offset into one
                    // expression. It is the last row, so rowY is not advanced after it.
                    int textTop = spacing / 4 + TemplateHelpers.scaleThenOffset(spacing, 3, 2, rowY) - addressHeight / 2;
                    addText(52, textTop, 124, data.address, colors[2], leftAlign, margin8 - 5, secondaryTypeface, 2);

                    text = data.addressLink;
                    if (text != null && !text.equalsIgnoreCase("")) {
                        int width = measureTextWidth(data.address, colors[3], leftAlign, margin8 - 3, secondaryTypeface, 124);

                        CardElement cardElement = new CardElement();
                        cardElement.link = data.addressLink;
                        cardElement.page = activePage;
                        cardElement.x = 52;
                        cardElement.y = textTop;
                        cardElement.width = width;
                        cardElement.height = -addressHeight;
                        elemMap.put("Address", cardElement);
                    }
                }

                // If no overflow moved the page during page 1, step to the next page so page 2
                // elements get their own number. If an overflow already advanced it, page 2
                // content shares that page.
                if (tempRow == activePage) {
                    tempRow++;
                    activePage = tempRow;
                }

                //PAGE 2
                textBoxX = 20;
                textBoxWidth = 166;
                Paint.Align align = Paint.Align.CENTER;
                // Centres the logo and text block around y 221 by taking half the measured company
                // and tag line heights off it. Heights 20 and 10 put the logo centre at 206. Null
                // fields are measured as empty, so a missing field does not throw here.
                int pageTwoY = 221 - (measureTextHeight(166, cardContent.companyName == null ? "" : cardContent.companyName, colors[2], align, margin8 + 2, primaryTypeface, 2)
                        + measureTextHeight(textBoxWidth, cardContent.tagLine == null ? "" : cardContent.tagLine, colors[2], align, margin8 - 5, secondaryTypeface, 2)) / 2;
                textBoxY = pageTwoY;

                logoSize = 24;
                textBoxX = 104;
                Bitmap logoBitmap = cropTriangle(loadImage(R.drawable.default_logo_pic, cardContent.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                // textBoxX is used as the centre x here: a 48 x 48 square centred at (104,
                // textBoxY).
                logoDrawable.setBounds(textBoxX - logoSize, textBoxY - logoSize,
                        textBoxX + logoSize, textBoxY + logoSize);
                addBitmap(logoDrawable);
                if (cardContent.logoPhotoPathLink != null && !cardContent.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement cardElement = new CardElement();

                    cardElement.link = cardContent.logoPhotoPathLink;
                    cardElement.page = activePage;
                    // The box covers the drawn square in the bottom-edge convention: x is its left
                    // side, 104 - 24 = 80, and y its bottom, textBoxY + 24.
                    cardElement.x = textBoxX - logoSize;
                    cardElement.y = textBoxY + logoSize;
                    cardElement.height = cardElement.width = logoSize * 2;
                    elemMap.put("Logo_pic_Page1", cardElement);
                }

                textBoxX = 41;
                // The text block starts below the logo at a y derived by scaleThenOffset from
                // logoSize and the logo centre. It runs x 41 to 165, centred on 103.
                textBoxY = TemplateHelpers.scaleThenOffset(logoSize, 12, 10, textBoxY);
                textBoxWidth = 124;
                // Preloaded with textBoxY so that, without a company name, the tag line starts
                // where the company would have.
                pageTwoY = textBoxY;

                text = cardContent.companyName;
                if (text != null && !text.equalsIgnoreCase("")) {
                    pageTwoY = addText(textBoxX, textBoxY, textBoxWidth, cardContent.companyName, colors[1], align, margin8 + 2, primaryTypeface, 2);

                    text = cardContent.companyNameLink;
                    if (text != null && !text.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardContent.companyName, colors[1], align, margin8 + 2, primaryTypeface, textBoxWidth);

                        CardElement cardElement = new CardElement();
                        cardElement.link = cardContent.companyNameLink;
                        cardElement.page = activePage;
                        cardElement.x = 104 - width / 2;
                        int height = pageTwoY - textBoxY;
                        cardElement.y = textBoxY + height;
                        cardElement.width = width;
                        cardElement.height = height;
                        elemMap.put("CompanyName_Page2", cardElement);
                    }
                }
                textBoxY = pageTwoY;

                text = cardContent.tagLine;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int tagLineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardContent.tagLine, colors[0], align, margin8 - 5, primaryTypeface, 2);

                    text = cardContent.tagLineLink;
                    if (text != null && !text.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardContent.tagLine, colors[0], align, margin8 - 5, primaryTypeface, textBoxWidth);

                        CardElement cardElement = new CardElement();
                        cardElement.link = cardContent.tagLineLink;
                        cardElement.page = activePage;
                        cardElement.x = 104 - width / 2;
                        int height = tagLineBottom - textBoxY;
                        cardElement.y = textBoxY + height;
                        cardElement.width = width;
                        cardElement.height = height;
                        elemMap.put("TagLine_Page2", cardElement);
                    }
                }

                // The website is pinned near the bottom at y 292, whatever the height of the upper
                // block, in colors[0] at the tag line's size 7.
                textBoxY = 292;
                textBoxX = 41;
                textBoxWidth = 124;
                text = cardContent.website;
                if (text != null && !text.equalsIgnoreCase("")) {
                    int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardContent.website, colors[0], align, margin8 - 5, primaryTypeface, 2);

                    text = cardContent.websiteLink;
                    if (text != null && !text.equalsIgnoreCase("")) {
                        int width = measureTextWidth(cardContent.website, colors[0], align, margin8 - 5, primaryTypeface, textBoxWidth);

                        CardElement cardElement = new CardElement();
                        cardElement.link = cardContent.websiteLink;
                        cardElement.page = activePage;
                        cardElement.x = 104 - width / 2;
                        int height = websiteBottom - textBoxY;
                        cardElement.y = textBoxY + height;
                        cardElement.width = width;
                        cardElement.height = height;
                        elemMap.put("Website_Page2", cardElement);
                    }
                }

                // One map carries the boxes from both pages. It still reaches export when empty,
                // if no field had a link.
                export("Vertical", elemMap);
                return;
            }
        }
    }

    /**
     * Variant 0 layout. Page 1 is the front: logo, company name and tag line, centred around y
     * 187. Page 2 holds the script-face name with an underline, the designation and up to four
     * centred contact rows, each a round icon with its text beneath. Uses the same cursor fields,
     * page counter and export call as the default style.
     */
    private void layoutFirstStyle(Context context) {
        margin8 = 12;

        int tempRow = activePage;

        LinkedHashMap<String, CardElement> elemMap = new LinkedHashMap<>();
        textBoxX = 41;
        //1st row
        textBoxWidth = 124;

        String companyName = cardContent.companyName;
        int headerColor = colors[2];
        Paint.Align align = Paint.Align.CENTER;
        // Half the combined company and tag line heights is taken off 187 to place the logo
        // centre. Heights 18 and 10 give a centre at 173, and with logoSize 33 a 66 by 66 logo
        // spanning y 140 to 206.
        int nextY = 187 - (measureTextHeight(124, companyName == null ? "" : companyName, headerColor, align, margin8 + 2, primaryTypeface, 2)
                + measureTextHeight(textBoxWidth, cardContent.tagLine == null ? "" : cardContent.tagLine, colors[2], align, margin8 - 5, secondaryTypeface, 2)) / 2;
        textBoxY = nextY;

        logoSize = 33;
        textBoxX = 104;
        Bitmap logoBitmap = CardRenderer.strokeSquare(CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardContent.logoPhotoPath), 10), 15, colors[2]);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - logoSize, textBoxY - logoSize,
                textBoxX + logoSize, textBoxY + logoSize);
        addBitmap(logoDrawable);
        // The logo box uses the drawn bounds' corners, with y as the bottom edge and a 66 by 66
        // size.
        if (cardContent.logoPhotoPathLink != null && !cardContent.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();

            cardElement.link = cardContent.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX - logoSize;
            cardElement.y = textBoxY + logoSize;
            cardElement.height = cardElement.width = logoSize * 2;
            elemMap.put("Profile_pic_Page1", cardElement);
        }

        //2nd row
        textBoxX = 41;
        // The company name starts at the logo's bottom edge, textBoxY + logoSize: 173 + 33 = 206
        // in the example above.
        textBoxY += logoSize;
        textBoxWidth = 124;
        nextY = textBoxY;

        String text = cardContent.companyName;
        if (text != null && !text.equalsIgnoreCase("")) {
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardContent.companyName, colors[2], align, margin8 + 2, primaryTypeface, 2);

            text = cardContent.companyNameLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardContent.companyName, colors[2], align, margin8 + 2, primaryTypeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardContent.companyNameLink;
                cardElement.page = activePage;
                cardElement.x = 104 - width / 2;
                int height = nextY - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = width;
                cardElement.height = height;
                elemMap.put("CompanyName_Page1", cardElement);
            }
        }
        textBoxY = nextY;

        //3rd row
        text = cardContent.tagLine;
        if (text != null && !text.equalsIgnoreCase("")) {
            // The tag line uses colors[8], the only use of that palette slot.
            int tagLineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardContent.tagLine, colors[8], align, margin8 - 5, primaryTypeface, 2);

            text = cardContent.tagLineLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardContent.tagLine, colors[8], align, margin8 - 5, primaryTypeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardContent.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = 104 - width / 2;
                int height = tagLineBottom - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = width;
                cardElement.height = height;
                elemMap.put("TagLine_Page1", cardElement);
            }
        }

        // Page 1 ends after the tag line. Unless something already wrapped, activePage steps on,
        // so the name and contact rows are tagged with the next page.
        if (tempRow == activePage) {
            tempRow++;
            activePage = tempRow;
        }

        //name and designation
        textBoxX = 41;
        // Page 2 content starts at y 27. The overflow test compares 27 + nameHeight +
        // designationHeight with 340, so the pair must reach 313 in height before it moves to a
        // further page.
        int top = 27;
        textBoxY = 27;
        CardData data = cardContent;
        // The name is measured in the script face from decorEffect at size 16, the same face and
        // size it is drawn with, so the heights agree. A null name measures as empty.
        int nameHeight = measureTextHeight(124, data.fullName == null ? "" : data.fullName, colors[6], align, margin8 + 4, (Typeface) decorEffect, 2);
        int designationHeight = measureTextHeight(124, data.designation, colors[6], align, margin8 - 4, secondaryTypeface, 2);
        // contentBottom first holds the combined height for the overflow test. It is reused below,
        // first for the name's width and then for the designation's bottom edge.
        int contentBottom = nameHeight + designationHeight;
        if (27 + contentBottom >= 340) {
            activePage++;
            top = margin;
        }

        text = data.fullName;
        if (text != null && !text.equalsIgnoreCase("")) {
            int nameTop = top + 4;
            int nameBottom = addText(41, nameTop, 124, data.fullName, colors[1], align, margin8 + 4, (Typeface) decorEffect, 2);

            contentBottom = measureTextWidth(data.fullName, colors[6], align, margin8 + 4, (Typeface) decorEffect, 124);
            int halfWidth = contentBottom / 2;
            int underlineY = 1 + nameBottom;
            // The underline is as wide as the measured name and centred on x 104, one pixel under
            // the text. A 100-wide name gives a line from 54 to 154.
            addLine(104 - halfWidth, halfWidth + 104, underlineY, underlineY, colors[1], Paint.Style.STROKE, 1.0F);

            text = data.fullNameLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(data.fullName, colors[6], align, margin8 + 4, (Typeface) decorEffect, 124);

                CardElement cardElement = new CardElement();
                cardElement.link = data.fullNameLink;
                cardElement.page = activePage;
                cardElement.x = 104 - width / 2;
                cardElement.y = nameTop + nameHeight;
                cardElement.width = width;
                cardElement.height = nameHeight;
                elemMap.put("Name_Page1", cardElement);
            }
        }

        text = data.designation;
        if (text != null && !text.equalsIgnoreCase("")) {
            // The designation starts 6 below the measured name height, at size 8 (margin8 - 4) in
            // the regular face.
            int designationTop = 6 + top + nameHeight;
            contentBottom = addText(41, designationTop, 124, data.designation, colors[1], align, margin8 - 4, secondaryTypeface, 2);

            text = data.designationLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(data.designation, colors[5], align, margin8 - 4, secondaryTypeface, 124);

                CardElement cardElement = new CardElement();
                cardElement.link = data.designationLink;
                cardElement.page = activePage;
                cardElement.x = 104 - width / 2;
                cardElement.y = designationTop + designationHeight;
                cardElement.width = width;
                cardElement.height = designationHeight;
                elemMap.put("Designation_Page1", cardElement);
            }
        }

        // When a designation was drawn, contentBottom is its bottom edge, so the first contact row
        // begins 12 below it.
        int rowY = 12 + contentBottom;
        textBoxY = rowY;
        textBoxX = 52;

        text = data.contactNumber;
        if (text != null && !text.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(104, data.contactNumber, colors[0], align, margin8 - 5, primaryTypeface, 2);

            // Each contact row puts a 20-tall circle (spacing * 4) at its top, centred on x 104.
            // The text follows 25 (spacing * 5) below the row top, so 5 below the circle, in
            // colors[3]. The next row starts 10 (spacing * 2) below the text's bottom edge.
            addIconEntry(rowY, spacing * 4, R.drawable.new_phone, elemMap, "Contact_icon_Page1", data.contactNumberLink, colors[6], colors[7]);

            int textTop = spacing * 5 + rowY;
            int textBottom = addText(52, textTop, 104, data.contactNumber, colors[3], align, margin8 - 5, primaryTypeface, 2);
            text = data.contactNumberLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(data.contactNumber, colors[3], align, margin8 - 5, primaryTypeface, 104);

                CardElement cardElement = new CardElement();
                cardElement.link = data.contactNumberLink;
                cardElement.page = activePage;
                // Centred text, so the box starts half its width left of 104. y is the bottom
                // edge, textTop + phoneHeight, with a positive height.
                cardElement.x = 104 - width / 2;
                cardElement.y = textTop + phoneHeight;
                cardElement.width = width;
                cardElement.height = phoneHeight;
                elemMap.put("Contact", cardElement);
            }

            rowY = spacing * 2 + textBottom;
        }

        text = data.email;
        if (text != null && !text.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(104, data.email, colors[0], Paint.Align.LEFT, margin8 - 5, primaryTypeface, 2);

            addIconEntry(rowY, spacing * 4, R.drawable.new_email, elemMap, "Email_icon_Page1", data.emailLink, colors[6], colors[7]);

            int textTop = spacing * 5 + rowY;
            int textBottom = addText(52, textTop, 104, data.email, colors[3], align, margin8 - 5, primaryTypeface, 2);
            text = data.emailLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(data.email, colors[3], align, margin8 - 3, primaryTypeface, 104);

                CardElement cardElement = new CardElement();
                cardElement.link = data.emailLink;
                cardElement.page = activePage;
                cardElement.x = 104 - width / 2;
                cardElement.y = textTop + emailHeight;
                cardElement.width = width;
                cardElement.height = emailHeight;
                elemMap.put("Email", cardElement);
            }

            rowY = spacing * 2 + textBottom;
        }

        text = data.website;
        if (text != null && !text.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(104, data.website, colors[0], align, margin8 - 5, primaryTypeface, 2);

            addIconEntry(rowY, spacing * 4, R.drawable.new_website, elemMap, "Website_icon_Page1", data.websiteLink, colors[6], colors[7]);

            int textTop = spacing * 5 + rowY;
            int textBottom = addText(52, textTop, 104, data.website, colors[3], align, margin8 - 5, primaryTypeface, 2);
            text = data.websiteLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(data.website, colors[3], Paint.Align.LEFT, margin8 - 3, primaryTypeface, 104);

                CardElement cardElement = new CardElement();
                cardElement.link = data.websiteLink;
                cardElement.page = activePage;
                cardElement.x = 104 - width / 2;
                cardElement.y = textTop + websiteHeight;
                cardElement.width = width;
                cardElement.height = websiteHeight;
                elemMap.put("Website_page1", cardElement);
            }

            rowY = spacing * 2 + textBottom;
        }

        text = data.address;
        if (text != null && !text.equalsIgnoreCase("")) {
            // The address measure and draw both pass 3 as the last argument, where the other rows
            // pass 2, so the measured height stays in step with the drawn block.
            int addressHeight = measureTextHeight(104, data.address, colors[0], align, margin8 - 5, primaryTypeface, 3);

            addIconEntry(rowY, spacing * 4, R.drawable.new_location, elemMap, "Address_icon_Page1", data.addressLink, colors[6], colors[7]);

            int textTop = spacing * 5 + rowY;
            addText(52, textTop, 104, data.address, colors[3], align, margin8 - 5, primaryTypeface, 3);
            text = data.addressLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(data.address, colors[3], align, margin8 - 3, primaryTypeface, 104);

                CardElement cardElement = new CardElement();
                cardElement.link = data.addressLink;
                cardElement.page = activePage;
                cardElement.x = 104 - width / 2;
                cardElement.y = textTop + addressHeight;
                cardElement.width = width;
                cardElement.height = addressHeight;
                elemMap.put("Address", cardElement);
            }
        }

        // The address is the last row and does not advance rowY. All boxes from both pages leave
        // in this one map.
        export("Vertical", elemMap);
    }

    /**
     * Variant 1 layout. Page 1 holds the name and designation over the gradient, then a textBoxY of
     * contact badges on the lower panel. Page 2 holds the logo, company name, tag line and
     * website.
     */
    private void layoutSecondStyle(Context context) {
        margin8 = 12;

        int tempRow = activePage;

        LinkedHashMap<String, CardElement> elemMap = new LinkedHashMap<>();
        textBoxX = 20;
        //1st row
        textBoxWidth = 166;

        Locale locale = Locale.ROOT;
        Paint.Align align = Paint.Align.CENTER;
        textBoxY = 51 - (measureTextHeight(166, cardContent.companyName == null ? "" : cardContent.companyName.toUpperCase(locale), colors[0], align, margin8, primaryTypeface, 2)
                + measureTextHeight(textBoxWidth, cardContent.tagLine == null ? "" : cardContent.tagLine.toUpperCase(locale), colors[2], align, margin8 - 5, secondaryTypeface, 2)) / 2;

        logoSize = 24;
        textBoxX = 104;
        Bitmap triangle = cropTriangle(loadImage(R.drawable.default_profile_pic, cardContent.profilePhotoPath), 0);
        new BitmapDrawable(context.getResources(), triangle);

        //2row
        textBoxX = 20;
        // The name block starts from y 27. When a name exists, scaleThenOffset derives its top
        // from spacing and this value.
        textBoxY = 27;
        textBoxWidth = 166;

        String text = cardContent.fullName;
        if (text != null && !text.equalsIgnoreCase("")) {
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);

            // The name is upper-cased and drawn at size 18 (margin8 + 6), the largest text in this
            // style. Both this call and the width measure use the same toUpperCase() form, so they
            // see the same string; the returned bottom becomes the designation's start.
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardContent.fullName.toUpperCase(), colors[2], align, margin8 + 6, primaryTypeface, 2);

            text = cardContent.fullNameLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardContent.fullName.toUpperCase(), colors[2], align, margin8 + 6, primaryTypeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardContent.fullNameLink;
                cardElement.page = activePage;
                // With textBoxX 20 and textBoxWidth 166 this is 103 - width/2, centring the box on the
                // middle of the 20 to 186 span.
                cardElement.x = textBoxWidth / 2 + textBoxX - width / 2;
                int height = nameBottom - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = width;
                cardElement.height = height;
                elemMap.put("FullName_page1", cardElement);
            }
            textBoxY = nameBottom;
        }

        //3row
        text = cardContent.designation;
        if (text != null && !text.equalsIgnoreCase("")) {
            // The designation sits spacing / 2 = 2 below the name's bottom, or 2 below y 27 when
            // there is no name.
            textBoxY = spacing / 2 + textBoxY;

            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardContent.designation, colors[2], align, margin8 - 2, primaryTypeface, 2);

            text = cardContent.designationLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardContent.designation, colors[2], align, margin8 - 2, primaryTypeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardContent.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxWidth / 2 + textBoxX - width / 2;
                int height = designationBottom - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = width;
                cardElement.height = height;
                elemMap.put("Designation_page1", cardElement);
            }
            textBoxY = designationBottom;
        }

        //contact rows
        int rowY = 149;
        // Contact rows start at y 149, just under the colors[1] panel that drawPage paints from
        // 43% of the height (146.2) down. Text is right-aligned in a 118-wide box from x 75
        // (spacing * 15), so its right edge is 193. The badge sits at the left, around x 41.
        textBoxY = 149;
        CardData data = cardContent;
        textBoxX = spacing * 15;
        textBoxWidth = 118;
        Paint.Align rightAlign = Paint.Align.RIGHT;
        // Measured at size 9 (margin8 - 3) so the number can be centred on its 40-tall badge.
        int phoneHeight = measureTextHeight(118, data.contactNumber, colors[6], rightAlign, margin8 - 3, primaryTypeface, 2);

        text = data.contactNumber;
        if (text != null && !text.equalsIgnoreCase("")) {
            // The phone badge row is 40 tall (spacing * 8), and addBadgeEntry applies its own wrap
            // test. The test that follows only moves the page when 149 + phoneHeight reaches 340,
            // i.e. for a number at least 191 tall.
            addBadgeEntry(149, spacing * 8, R.drawable.new_phone, colors[3], colors[1], colors[0], "Phone_icon_Page1", data.contactNumberLink, elemMap);

            int badgeTop;
            if (149 + phoneHeight >= 340) {
                activePage++;
                badgeTop = margin;
            } else {
                badgeTop = 149;
            }
            // rowY becomes the badge's vertical centre, 149 + 20 = 169, and the number is centred
            // on it.
            rowY = badgeTop + spacing * 4;
        }

        text = data.contactNumber;
        if (text != null && !text.equalsIgnoreCase("")) {
            // The text top is rowY - phoneHeight / 2, centring the number on the badge. A 12-tall
            // number at rowY 169 starts at 163.
            int phoneBottom = addText(textBoxX, rowY - phoneHeight / 2, textBoxWidth, data.contactNumber, colors[2], rightAlign, margin8 - 3, primaryTypeface, 2);

            text = data.contactNumberLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(data.contactNumber.toUpperCase(locale), colors[6], rightAlign, margin8 - 3, primaryTypeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = data.contactNumberLink;
                cardElement.page = activePage;
                // Right-aligned text is anchored at its right edge, so x is the box's right side,
                // 75 + 118 = 193, and the negated width extends it leftwards. y is addText's
                // bottom, with a positive height.
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = phoneBottom;
                cardElement.width = -width;
                cardElement.height = phoneHeight;
                elemMap.put("Phone_Page1", cardElement);
            }
        }

        // The next row's top is 25 (spacing * 5) below this row's centre, so rows step by 45. With
        // a phone the address row starts at 194; without one at 149 + 25 = 174.
        int contactY = spacing * 5 + rowY;
        textBoxY = contactY;
        int badgeSize = spacing * 8;
        textBoxX = spacing * 15;
        textBoxWidth = 118;
        // Reloads regular Lato into primaryTypeface through the renderer's own context field
        // rather than the parameter. The address, email and website rows then use it, and the
        // field keeps this value after layout returns.
        primaryTypeface = Typeface.createFromAsset(this.context.getAssets(), "Fonts/new/Lato-Regular.ttf");

        text = data.address;
        if (text != null && !text.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(textBoxWidth, data.address, colors[2], rightAlign, margin8 - 3, primaryTypeface, 2);

            addBadgeEntry(contactY, badgeSize, R.drawable.new_location, colors[3], colors[1], colors[0], "Address_icon_Page1", data.addressLink, elemMap);

            // Each badge row has its top at contactY and its centre at contactY + 20; the text is
            // centred on that centre, and the next top is centre + 25. With a phone and all three
            // of these rows, address, email and website start at 194, 239 and 284. A row at 284
            // does not wrap, since 284 + 40 + 10 is 334.
            int centerY = contactY + spacing * 4;
            int textTop = centerY - addressHeight / 2;
            addText(textBoxX, textTop, textBoxWidth, data.address, colors[2], rightAlign, margin8 - 3, primaryTypeface, 2);

            text = data.addressLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(data.address, colors[2], rightAlign, margin8 - 3, primaryTypeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = data.addressLink;
                cardElement.page = activePage;
                // Same right-edge anchoring as the phone box, but y is the text top and both width
                // and height are negated.
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = textTop;
                cardElement.width = -width;
                cardElement.height = -addressHeight;
                elemMap.put("Address", cardElement);
            }
            contactY = spacing * 5 + centerY;
        }

        text = data.email;
        if (text != null && !text.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, data.email, colors[2], rightAlign, margin8 - 3, primaryTypeface, 2);

            addBadgeEntry(contactY, badgeSize, R.drawable.new_email, colors[3], colors[1], colors[0], "Email_icon_Page1", data.emailLink, elemMap);

            int centerY = contactY + spacing * 4;
            int textTop = centerY - emailHeight / 2;
            addText(textBoxX, textTop, textBoxWidth, data.email, colors[2], rightAlign, margin8 - 3, primaryTypeface, 2);

            text = data.emailLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(data.email, colors[2], rightAlign, margin8 - 3, primaryTypeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = data.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = textTop;
                cardElement.width = -width;
                cardElement.height = -emailHeight;
                elemMap.put("Email", cardElement);
            }
            contactY = spacing * 5 + centerY;
        }

        text = data.website;
        if (text != null && !text.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(textBoxWidth, data.website, colors[2], rightAlign, margin8 - 3, primaryTypeface, 2);

            addBadgeEntry(contactY, badgeSize, R.drawable.new_website, colors[3], colors[1], colors[0], "Website_icon_Page1", data.websiteLink, elemMap);

            int centerY = spacing * 4 + contactY;
            int textTop = centerY - websiteHeight / 2;
            addText(textBoxX, textTop, textBoxWidth, data.website, colors[2], rightAlign, margin8 - 3, primaryTypeface, 2);

            text = data.websiteLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(data.website, colors[3], rightAlign, margin8 - 3, primaryTypeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = data.websiteLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = textTop;
                cardElement.width = -width;
                cardElement.height = -websiteHeight;
                elemMap.put("Website1", cardElement);
            }
        }

        // Same page step as the default style: page 2 gets a new number unless an overflow already
        // advanced it.
        if (tempRow == activePage) {
            tempRow++;
            activePage = tempRow;
        }

        //PAGE 2
        textBoxY = 47;
        logoSize = 20;
        Bitmap logoBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardContent.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // The logo bounds use a fixed centre of (104, 74). With logoSize 20 the logo is 40 by 40,
        // spanning x 84 to 124 and y 54 to 94.
        logoDrawable.setBounds(104 - logoSize, 74 - logoSize,
                logoSize + 104, logoSize + 74);
        addBitmap(logoDrawable);
        if (cardContent.logoPhotoPathLink != null && !cardContent.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();

            cardElement.link = cardContent.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = 104 - logoSize;
            cardElement.y = logoSize + 74;
            cardElement.height = cardElement.width = logoSize * 2;
            elemMap.put("Logo_Page2", cardElement);
        }

        //2row
        textBoxX = 20;
        textBoxWidth = 166;
        // The company name starts at y 102, below the logo's bottom at 94, at size 15 (margin8 +
        // 3).
        textBoxY = 102;

        text = cardContent.companyName;
        if (text != null && !text.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardContent.companyName, colors[2], align, margin8 + 3, primaryTypeface, 2);

            text = cardContent.companyNameLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardContent.companyName, colors[2], align, margin8 + 3, primaryTypeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardContent.companyNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxWidth / 2 + textBoxX - width / 2;
                int height = companyBottom - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = width;
                cardElement.height = height;
                elemMap.put("CompanyName_page2", cardElement);
            }
            textBoxY = companyBottom;
            // The tag line starts spacing / 2 = 2 below the company name's bottom.
            textBoxY = spacing / 2 + companyBottom;
        }

        //3row
        text = cardContent.tagLine;
        if (text != null && !text.equalsIgnoreCase("")) {
            int tagLineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardContent.tagLine, colors[2], align, margin8 - 2, primaryTypeface, 2);

            text = cardContent.tagLineLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardContent.tagLine, colors[2], align, margin8 - 2, primaryTypeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardContent.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = textBoxWidth / 2 + textBoxX - width / 2;
                int height = tagLineBottom - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = width;
                cardElement.height = height;
                elemMap.put("TagLine_page2", cardElement);
            }
            textBoxY = spacing * 2 + tagLineBottom;
        }

        //4th row
        textBoxY = 306;
        textBoxX = 20;
        textBoxWidth = 166;
        text = cardContent.website;
        if (text != null && !text.equalsIgnoreCase("")) {
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardContent.website, colors[2], align, margin8 - 3, primaryTypeface, 2);

            text = cardContent.websiteLink;
            if (text != null && !text.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardContent.website, colors[2], align, margin8 - 3, primaryTypeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardContent.websiteLink;
                cardElement.page = activePage;
                cardElement.x = 104 - width / 2;
                int height = websiteBottom - textBoxY;
                cardElement.y = textBoxY + height;
                cardElement.width = width;
                cardElement.height = height;
                elemMap.put("Website_Page2", cardElement);
            }
        }

        export("Vertical", elemMap);
    }

    /**
     * Paints one page's background with the shared paint, path and canvas. Pages 1 and 2 have
     * their own artwork. For any other number, variant 0 fills colors[2], variant 1 fills
     * colors[0] and the default style draws nothing.
     */
    @Override
    public final void drawPage(int pageNo) {
        switch (variant) {
            case 0:
                drawBackground(pageNo);
                break;
            case 1:
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors[0]);
                // The whole page is first filled with colors[0], so every page number gets a base
                // colour in this style.
                canvas.drawRect(0, 0, pageWidth4, pageHeight4, paint);
                paint.setColor(colors[0]);
                if (pageNo == 1) {
                    paint.setStyle(Paint.Style.FILL);
                    // The gradient from decorEffect covers the whole page. The shader, not the
                    // paint colour, decides what this rectangle shows.
                    paint.setShader((LinearGradient) decorEffect);
                    canvas.drawRect(0, 0, pageWidth4, pageHeight4, paint);
                    // reset clears the shader so the panel is a flat colors[1] fill. It also
                    // clears anti-aliasing and style, which is why both are set again.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors[1]);
                    // The panel runs from 2% to 98% of the width (4.16 to 203.84) and from 43% of
                    // the height (146.2) to the bottom. layoutSecondStyle starts its badge rows at
                    // 149, inside it.
                    canvas.drawRect(2 * pageWidth4 / 100, 43 * pageHeight4 / 100, 98 * pageWidth4 / 100, pageHeight4, paint);

                }
                // Page 2 is the gradient alone, with no panel.
                if (pageNo == 2) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setShader((LinearGradient) decorEffect);
                    canvas.drawRect(0, 0, pageWidth4, pageHeight4, paint);
                }
                break;
            default:
                paint.setAntiAlias(true);
                // Page 1 is a colors[2] ground with a colors[0] skyline. Page 2 repeats the same
                // geometry with the two colours swapped.
                if (pageNo == 1) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors[2]);
                    canvas.drawRect(0, 0, pageWidth4, pageHeight4, paint);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // FILL_AND_STROKE with a spacing / 4 = 1.25 stroke fills the skyline and
                    // thickens its outline slightly.
                    paint.setStrokeWidth(spacing / 4f);
                    paint.setColor(colors[0]);
                    path.reset();

                    // city skyline
                    path.moveTo(0, 190.4f);

                    // The outline starts at the left edge at y 190.4 and climbs through steps
                    // whose x values are multiples of spacing, from spacing * 2 = 10 to spacing *
                    // 39.5 = 197.5. Its y values are fractions of 340, for example 190.4 = 0.56 *
                    // 340 and 71.4 = 0.21 * 340.
                    path.lineTo(spacing * 2, 183.6f);
                    path.lineTo(spacing * 2, 173.4f);
                    path.lineTo(spacing * 2.8f, 173.4f);
                    path.lineTo(spacing * 2.8f, 170);
                    path.lineTo(spacing * 2.9f, 170);
                    path.lineTo(spacing * 3.1f, 170);
                    path.lineTo(spacing * 3.1f, 166.6f);
                    path.lineTo(spacing * 3.2f, 166.6f);
                    path.lineTo(spacing * 3.2f, 170);
                    path.lineTo(spacing * 3.5f, 170);
                    path.lineTo(spacing * 3.5f, 173.4f);
                    path.lineTo(spacing * 4.3f, 173.4f);
                    path.lineTo(spacing * 4.3f, 183.6f);
                    path.lineTo(spacing * 5.4f, 187);
                    path.lineTo(spacing * 5.4f, 166.6f);
                    path.lineTo(spacing * 7.5f, 159.8f);
                    path.lineTo(spacing * 7.5f, 142.8f);
                    path.lineTo(spacing * 9, 142.8f);
                    path.lineTo(spacing * 9, 136);
                    path.lineTo(spacing * 9.4f, 136);
                    path.lineTo(spacing * 9.4f, 129.2f);
                    path.lineTo(spacing * 9.6f, 129.2f);
                    path.lineTo(spacing * 9.6f, 136);
                    path.lineTo(spacing * 10, 136);
                    path.lineTo(spacing * 10, 142.8f);
                    path.lineTo(spacing * 11.5f, 142.8f);
                    path.lineTo(spacing * 11.5f, 163.2f);
                    path.lineTo(spacing * 13, 166.6f);
                    path.lineTo(spacing * 13, 132.6f);
                    path.lineTo(spacing * 16, 125.8f);
                    path.lineTo(spacing * 16, 125.8f);
                    path.lineTo(spacing * 16, 91.8f);
                    path.lineTo(spacing * 18, 91.8f);
                    path.lineTo(spacing * 18, 81.6f);
                    path.lineTo(spacing * 18.5f, 81.6f);
                    path.lineTo(spacing * 18.5f, 71.4f);
                    // The tip of the tallest tower comes from TemplateHelpers.lineToAbove, given
                    // spacing, 2, 71.4 and x = 19 * spacing = 95, between edges at spacing * 18.5
                    // and spacing * 19.
                    TemplateHelpers.lineToAbove(spacing, 2.0F, 71.4F, path, 19.0F * spacing);
                    path.lineTo(spacing * 19, 81.6f);
                    path.lineTo(spacing * 19.5f, 81.6f);
                    path.lineTo(spacing * 19.5f, 91.8f);
                    path.lineTo(spacing * 21.5f, 91.8f);
                    path.lineTo(spacing * 21.5f, 122.4f);
                    path.lineTo(spacing * 25, 129.2f);
                    path.lineTo(spacing * 25, 156.4f);
                    path.lineTo(spacing * 27, 153);
                    path.lineTo(spacing * 27, 115.6f);
                    path.lineTo(spacing * 29, 115.6f);
                    path.lineTo(spacing * 29, 108.8f);
                    path.lineTo(spacing * 29.4f, 108.8f);
                    path.lineTo(spacing * 29.4f, 100.3f);
                    path.lineTo(spacing * 29.6f, 102f);
                    path.lineTo(spacing * 29.6f, 108.8f);
                    path.lineTo(spacing * 30.1f, 108.8f);
                    path.lineTo(spacing * 30.1f, 115.6f);
                    path.lineTo(spacing * 32, 115.6f);
                    path.lineTo(spacing * 32, 142.8f);
                    path.lineTo(spacing * 35, 146.2f);
                    path.lineTo(spacing * 35, 176.8f);
                    path.lineTo(spacing * 36.5f, 173.4f);
                    path.lineTo(spacing * 36.5f, 163.2f);
                    path.lineTo(spacing * 37.5f, 163.2f);
                    path.lineTo(spacing * 37.5f, 159.8f);
                    path.lineTo(spacing * 37.9f, 159.8f);
                    path.lineTo(spacing * 37.9f, 154.7f);
                    path.lineTo(spacing * 38.1f, 154.7f);
                    path.lineTo(spacing * 38.1f, 159.8f);
                    path.lineTo(spacing * 38.5f, 159.8f);
                    path.lineTo(spacing * 38.5f, 163.2f);
                    path.lineTo(spacing * 39.5f, 163.2f);
                    path.lineTo(spacing * 39.5f, 176.8f);
                    // The right side ends at x 208, the page width, then runs down to 340 and back
                    // along the bottom, so close() seals a shape that fills everything below the
                    // skyline.
                    path.lineTo(208, 180.2f);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    path.close();

                    canvas.drawPath(path, paint);


                    // The dash pattern from decorEffect turns the following straight lines into
                    // dashed strokes in the ground colour over the buildings. There are three
                    // lines around x 93.6 (0.45 * 208), three around 47.84 (0.23 * 208) and three
                    // around 147.68 (0.71 * 208).
                    paint.setPathEffect((DashPathEffect) decorEffect);
                    // The middle group is 3.75 wide (spacing * 3 / 4); the two outer groups are
                    // 2.5 (spacing / 2).
                    paint.setStrokeWidth(spacing * 3 / 4f);
                    paint.setColor(colors[2]);
                    canvas.drawLine(85.28f, 95.2f, 85.28f, 163.2f, paint);
                    canvas.drawLine(93.6f, 81.6f, 93.6f, 163.2f, paint);
                    canvas.drawLine(101.92f, 95.2f, 101.92f, 163.2f, paint);

                    paint.setStrokeWidth(spacing / 2f);
                    canvas.drawLine(41.6f, 129.2f, 41.6f, 190.4f, paint);
                    canvas.drawLine(47.84f, 136f, 47.84f, 190.4f, paint);
                    canvas.drawLine(54.08f, 129.2f, 54.08f, 190.4f, paint);

                    paint.setStrokeWidth(spacing / 2f);
                    canvas.drawLine(139.36f, 115.6f, 139.36f, 170f, paint);
                    canvas.drawLine(147.68f, 108.8f, 147.68f, 170f, paint);
                    canvas.drawLine(156f, 115.6f, 156f, 170f, paint);

                }

                // Page 2 reuses the page 1 geometry and strokes with colors[0] and colors[2]
                // swapped.
                if (pageNo == 2) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors[0]);
                    canvas.drawRect(0, 0, pageWidth4, pageHeight4, paint);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setStrokeWidth(spacing / 4f);
                    paint.setColor(colors[2]);
                    path.reset();

                    // city skyline
                    path.moveTo(0, 190.4f);

                    path.lineTo(spacing * 2, 183.6f);
                    path.lineTo(spacing * 2, 173.4f);
                    path.lineTo(spacing * 2.8f, 173.4f);
                    path.lineTo(spacing * 2.8f, 170);
                    path.lineTo(spacing * 2.9f, 170);
                    path.lineTo(spacing * 3.1f, 170);
                    path.lineTo(spacing * 3.1f, 166.6f);
                    path.lineTo(spacing * 3.2f, 166.6f);
                    path.lineTo(spacing * 3.2f, 170);
                    path.lineTo(spacing * 3.5f, 170);
                    path.lineTo(spacing * 3.5f, 173.4f);
                    path.lineTo(spacing * 4.3f, 173.4f);
                    path.lineTo(spacing * 4.3f, 183.6f);
                    path.lineTo(spacing * 5.4f, 187);
                    path.lineTo(spacing * 5.4f, 166.6f);
                    path.lineTo(spacing * 7.5f, 159.8f);
                    path.lineTo(spacing * 7.5f, 142.8f);
                    path.lineTo(spacing * 9, 142.8f);
                    path.lineTo(spacing * 9, 136);
                    path.lineTo(spacing * 9.4f, 136);
                    path.lineTo(spacing * 9.4f, 129.2f);
                    path.lineTo(spacing * 9.6f, 129.2f);
                    path.lineTo(spacing * 9.6f, 136);
                    path.lineTo(spacing * 10, 136);
                    path.lineTo(spacing * 10, 142.8f);
                    path.lineTo(spacing * 11.5f, 142.8f);
                    path.lineTo(spacing * 11.5f, 163.2f);
                    path.lineTo(spacing * 13, 166.6f);
                    path.lineTo(spacing * 13, 132.6f);
                    path.lineTo(spacing * 16, 125.8f);
                    path.lineTo(spacing * 16, 125.8f);
                    path.lineTo(spacing * 16, 91.8f);
                    path.lineTo(spacing * 18, 91.8f);
                    path.lineTo(spacing * 18, 81.6f);
                    path.lineTo(spacing * 18.5f, 81.6f);
                    path.lineTo(spacing * 18.5f, 71.4f);
                    TemplateHelpers.lineToAbove(spacing, 2.0F, 71.4F, path, 19.0F * spacing);
                    path.lineTo(spacing * 19, 81.6f);
                    path.lineTo(spacing * 19.5f, 81.6f);
                    path.lineTo(spacing * 19.5f, 91.8f);
                    path.lineTo(spacing * 21.5f, 91.8f);
                    path.lineTo(spacing * 21.5f, 122.4f);
                    path.lineTo(spacing * 25, 129.2f);
                    path.lineTo(spacing * 25, 156.4f);
                    path.lineTo(spacing * 27, 153);
                    path.lineTo(spacing * 27, 115.6f);
                    path.lineTo(spacing * 29, 115.6f);
                    path.lineTo(spacing * 29, 108.8f);
                    path.lineTo(spacing * 29.4f, 108.8f);
                    path.lineTo(spacing * 29.4f, 100.3f);
                    path.lineTo(spacing * 29.6f, 102f);
                    path.lineTo(spacing * 29.6f, 108.8f);
                    path.lineTo(spacing * 30.1f, 108.8f);
                    path.lineTo(spacing * 30.1f, 115.6f);
                    path.lineTo(spacing * 32, 115.6f);
                    path.lineTo(spacing * 32, 142.8f);
                    path.lineTo(spacing * 35, 146.2f);
                    path.lineTo(spacing * 35, 176.8f);
                    path.lineTo(spacing * 36.5f, 173.4f);
                    path.lineTo(spacing * 36.5f, 163.2f);
                    path.lineTo(spacing * 37.5f, 163.2f);
                    path.lineTo(spacing * 37.5f, 159.8f);
                    path.lineTo(spacing * 37.9f, 159.8f);
                    path.lineTo(spacing * 37.9f, 154.7f);
                    path.lineTo(spacing * 38.1f, 154.7f);
                    path.lineTo(spacing * 38.1f, 159.8f);
                    path.lineTo(spacing * 38.5f, 159.8f);
                    path.lineTo(spacing * 38.5f, 163.2f);
                    path.lineTo(spacing * 39.5f, 163.2f);
                    path.lineTo(spacing * 39.5f, 176.8f);
                    path.lineTo(208, 180.2f);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    path.close();

                    canvas.drawPath(path, paint);


                    paint.setPathEffect((DashPathEffect) decorEffect);
                    paint.setStrokeWidth(spacing * 3 / 4f);
                    paint.setColor(colors[0]);
                    canvas.drawLine(85.28f, 95.2f, 85.28f, 163.2f, paint);
                    canvas.drawLine(93.6f, 81.6f, 93.6f, 163.2f, paint);
                    canvas.drawLine(101.92f, 95.2f, 101.92f, 163.2f, paint);

                    paint.setStrokeWidth(spacing / 2f);
                    canvas.drawLine(41.6f, 129.2f, 41.6f, 190.4f, paint);
                    canvas.drawLine(47.84f, 136f, 47.84f, 190.4f, paint);
                    canvas.drawLine(54.08f, 129.2f, 54.08f, 190.4f, paint);

                    paint.setStrokeWidth(spacing / 2f);
                    canvas.drawLine(139.36f, 115.6f, 139.36f, 170f, paint);
                    canvas.drawLine(147.68f, 108.8f, 147.68f, 170f, paint);
                    canvas.drawLine(156f, 115.6f, 156f, 170f, paint);
                }

        }
    }

    /**
     * Variant 0 backgrounds. Both pages start from a colors[2] fill. Page 1 is then covered in
     * colors[0], with the world map drawable stretched over it and colors[2] diamonds and slanted
     * bars near the top. Page 2 keeps the colors[2] ground with thin colors[0] rules near the top
     * and bottom.
     */
    private void drawBackground(int pageNum) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[2]);
        float width = pageWidth4;
        float height = pageHeight4;
        canvas.drawRect(0, 0, width, height, paint);

        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        if (pageNum == 1) {
            canvas.save();
            canvas.drawRect(0, 0, 208, 340, paint);

            Drawable worldMap = context.getResources().getDrawable(R.drawable.world_map_horizontal);
            worldMap.setBounds(0, 0, 208, 340);
            worldMap.draw(canvas);

            paint.setColor(colors[2]);
            // drawDiagonalSquare and drawRotatedRect each switch the paint to FILL, so the
            // diamonds and bars are filled. The rule at the end sets STROKE again itself.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing / 4.0F);

            path.reset();
            float cxA = 104;
            float cyA = 51;
            // Six diamonds, each a square of half side 3 * spacing = 15 turned 45 degrees, so
            // their points reach about 21.2 from the centre. Centres are (104, 51), (74, 21),
            // (134, 21), (44, -9), (164, -9) and (104, -9). The last three sit above the top edge,
            // so only their lower tips show.
            drawDiagonalSquare(cxA, cyA, 3 * spacing);

            drawDiagonalSquare(cxA - spacing * 6, cyA - spacing * 6, 3 * spacing);

            drawDiagonalSquare(cxA + spacing * 6, cyA - spacing * 6, 3 * spacing);

            drawDiagonalSquare(cxA + spacing * 12, cyA - spacing * 12, 3 * spacing);

            drawDiagonalSquare(cxA - spacing * 12, cyA - spacing * 12, 3 * spacing);

            drawDiagonalSquare(cxA, cyA - spacing * 12, 3 * spacing);

            // The bars come in pairs mirrored about x 104. Those turned +45 degrees are centred at
            // (15, 10) with half-lengths 20 by 7.5, (50, 45) with 15 by 7.5 and (89, 85) with 27.5
            // by 7.5. Their -45 degree mirrors sit at x 193, 158 and 119.
            drawRotatedRect(spacing * 3, spacing * 2, spacing * 4, spacing * 1.5f, 45);

            drawRotatedRect(spacing * 10, spacing * 9, spacing * 3, spacing * 1.5f, 45);

            drawRotatedRect(104 - spacing * 3, spacing * 17, spacing * 5.5f, spacing * 1.5f, 45);

            drawRotatedRect(208 - spacing * 3, spacing * 2, spacing * 4, spacing * 1.5f, -45);

            drawRotatedRect(208 - spacing * 10, spacing * 9, spacing * 3, spacing * 1.5f, -45);

            drawRotatedRect(104 + spacing * 3, spacing * 17, spacing * 5.5f, spacing * 1.5f, -45);


            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing / 3f);
            // A full-width rule at y 323 (0.95 * 340), 5/3 wide; page 2 draws the same rule.
            canvas.drawLine(0, 323, 208, 323, paint);
        }

        if (pageNum == 2) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing / 2f);
            paint.setColor(colors[0]);
            // Rules at y 17 (2.5 wide) and 20.4 (5/3 wide) frame the top, matching the rule at 323
            // at the bottom.
            canvas.drawLine(0, 17, 208, 17, paint); // Draw the top line

            paint.setStrokeWidth(spacing / 3f);
            canvas.drawLine(0, 20.4f, 208, 20.4f, paint); // Second top line
            paint.setStrokeWidth(spacing / 3f);
            canvas.drawLine(0, 323, 208, 323, paint);

        }
    }

    /**
     * Fills a rectangle with the given half-width and half-height, rotated by rotate degrees about
     * its own centre (cx, cy). save and restore keep the rotation from reaching later drawing. The
     * shared paint is left in FILL style.
     */
    public final void drawRotatedRect(float cx, float cy, float halfWidth, float halfHeight, int rotate) {
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.rotate(rotate, cx, cy);
        canvas.drawRect(cx - halfWidth, cy - halfHeight,
                cx + halfWidth, cy + halfHeight, paint);
        canvas.restore();
    }

    /**
     * A square of half side s turned 45 degrees about (cx, cy), giving a diamond whose points lie
     * s * 1.414 from the centre. Like drawRotatedRect, it leaves the paint in FILL style.
     */
    public final void drawDiagonalSquare(float cx, float cy, float s) {
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.rotate(45, cx, cy);
        canvas.drawRect(cx - s, cy - s, cx + s, cy + s, paint);
        canvas.restore();
    }

    /**
     * One contact row for variant 1: a full-width strip, a badge centred at x = 41 and an icon
     * inside it. Here rowTop is the row's top edge. When link is non-empty, an element under key
     * is also recorded in elements, and an existing entry with that key is replaced.
     */
    public final void addBadgeEntry(int rowTop, int iconSize, int resId, int badgeColor, int iconColor, int stripColor,
                                    String key, String link,
                                    LinkedHashMap<String, CardElement> elements) {
        int rowY = rowTop;
        // The row must end at least iconSize/4 above 340 - margin, otherwise it moves to the next
        // page at y = margin. For iconSize 40 and margin 5 that is 40 + 10 >= 335, so any rowTop
        // from 285 on wraps. The caller's own y is not changed by this.
        if (rowTop + iconSize + iconSize / 4 >= 340 - margin) {
            // The page moves before any shape is added, so the strip, the badge and the link
            // element all land on the new page.
            activePage++;
            rowY = margin;
        }

        int badgeX = 41;

        // full-width strip behind the row
        Path stripPath = new Path();
        // The strip's corners run from 7% to 95% of the width (14.56 to 197.6) over the row's full
        // height. It is added before the badge, so the badge is drawn over it.
        float top = rowY;
        stripPath.moveTo(14.56F, top);
        stripPath.lineTo(197.6F, top);
        float bottom = rowY + iconSize;
        TemplateHelpers.lineToTwice(stripPath, 197.6F, bottom, 14.56F, bottom);
        addPath(stripPath, stripColor, Paint.Style.FILL, 2, null, null, null);

        Path badge = new Path();
        int half = iconSize / 2;
        badge.moveTo(badgeX, rowY);
        // The badge is a rectangle 0.8*iconSize either side of badgeX. For iconSize 40 that is x = 9
        // to 73. Its outline ends iconSize/4 right of badgeX along the top edge.
        badge.lineTo(badgeX + iconSize * 8 / 10f, rowY);
        badge.lineTo(badgeX + iconSize * 8 / 10f, rowY + iconSize);
        badge.lineTo(badgeX - iconSize * 8 / 10f, rowY + iconSize);
        badge.lineTo(badgeX - iconSize * 8 / 10f, rowY);
        badge.lineTo(badgeX + iconSize / 4f, rowY);
        addPath(badge, badgeColor, Paint.Style.FILL, 0, null, null, null);
        // The glyph is 40% of the row height, truncated: 16 for iconSize 40. It is centred at
        // badgeX on the row's vertical middle.
        int glyphSize = (int) (iconSize * 0.4);
        addDrawable(badgeX, rowY + half, glyphSize, resId, iconColor, Paint.Style.STROKE);

        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = link;
            iconElement.page = activePage;
            // The element box is iconSize wide starting half an icon left of badgeX, so 21 to 61 for
            // iconSize 40. Its y is the top edge and its height is negative, the same convention
            // the contact text rows use.
            iconElement.x = badgeX - half;
            iconElement.y = rowY;
            iconElement.width = iconSize;
            iconElement.height = -iconSize;
            elements.put(key, iconElement);
        }
    }

    /**
     * Draws the round icon for one contact row and, when link is non-empty, records its box under
     * key. Variant 0 centres the circle at x 104; the other styles place it at x 41. Both wrap to
     * the next page at y = margin when rowTop + itemH + itemH / 4 reaches 340 - margin. With itemH
     * 20 and margin 5, any rowTop from 310 wraps.
     */
    public final void addIconEntry(int rowTop, int itemH, int resId,
                                   LinkedHashMap<String, CardElement> elements,
                                   String key, String link,
                                   int primary, int secondary) {
        switch (variant) {
            case 0:
                int circleTop = rowTop;
                if (rowTop + itemH + itemH / 4 >= 340 - margin) {
                    activePage++;
                    circleTop = margin;
                }
                // Integer halving: 10 for itemH 20, and 8 for an odd 17.
                int radius = itemH / 2;

                int x = 104;

                addCircle(x, circleTop + radius, radius, primary, Paint.Style.FILL, 0);

                int glyphSize = (int) (itemH * 0.4);

                addDrawable(x, circleTop + radius, glyphSize, resId, secondary, Paint.Style.STROKE);

                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement iconElement = new CardElement();
                    iconElement.link = link;
                    iconElement.page = activePage;
                    // The box is itemH square, starting at the circle's left edge. y is the
                    // circle's top and the height is negated, as in the contact text boxes.
                    iconElement.x = x - radius;
                    iconElement.y = circleTop;
                    iconElement.width = itemH;
                    iconElement.height = -itemH;
                    elements.put(key, iconElement);
                }
                break;
            default:
                int ringTop = rowTop;
                // With itemH 17 and margin 5 the test is rowTop + 21 >= 335, so the default style
                // wraps from rowTop 314.
                if (rowTop + itemH + itemH / 4 >= 340 - margin) {
                    activePage++;
                    ringTop = margin;
                }

                Path ringPath = new Path();
                // Here the circle is added as a path, with its centre half an item below ringTop.
                ringPath.addCircle(41, ringTop + (float) itemH / 2, (float) itemH / 2, Path.Direction.CCW);
                addPath(ringPath, primary, Paint.Style.FILL, 0, null, null, null);

                // The glyph's centre y comes from scaleThenOffset on itemH and ringTop. The glyph
                // is 40% of itemH, truncated: 6 for itemH 17.
                int iconCenterY = TemplateHelpers.scaleThenOffset(itemH, 52, 100, ringTop);
                int ringGlyphSize = (int) (itemH * 0.4);
                addDrawable(41, iconCenterY, ringGlyphSize, resId, secondary, Paint.Style.STROKE);

                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement iconElement = new CardElement();
                    iconElement.link = link;
                    iconElement.page = activePage;
                    // 41 - itemH / 2 uses integer division. For itemH 17 that is 33, so the
                    // 17-wide box spans 33 to 50 while the ring spans 32.5 to 49.5.
                    iconElement.x = 41 - itemH / 2;
                    iconElement.y = ringTop;
                    iconElement.width = itemH;
                    iconElement.height = -itemH;
                    elements.put(key, iconElement);
                }
        }
    }

}
