/*
 * Builds a two-page 340 by 208 card image from a CardData and paints the leaf-style background for
 * each page. renderCard first sets the shared fields (sizes, spacing, palette, fonts, gradient)
 * that drawPage and addField later read. It then places the photo, logo, text and icon rows
 * through a moving vertical cursor: each addText call returns the bottom of its text, and the next
 * field starts from that value, so a blank field takes no space. Each field with a non-empty link
 * also gets a CardElement hit box, stored under a fixed key in one insertion-ordered map that
 * export receives with "Horizontal". Page 2 elements are stamped after activePage has been raised
 * by one between the two sections.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;
import util.RenderRequest;
import model.CardData;
import model.CardElement;

import java.util.LinkedHashMap;

/**
 * Card template that keeps its drawing state in public fields shared by renderCard, drawPage and
 * addField. renderCard has to run first, because drawPage reads palette, gradient, width, height
 * and spacing without checking them.
 */
public final class LeafCardTemplate extends CardRenderer {
    /**
     * Bold typeface for the upper-case name and company name.
     */
    public Typeface boldFont;
    /**
     * Card content read by renderCard; it is replaced from the request on every render.
     */
    public CardData cardData;
    /**
     * Colours are picked by position: 0 background, 1 and 2 leaf fills, 3 icons and outline
     * strokes, 4 name and company text and the gradient's top, 5 secondary text and the divider
     * colour.
     */
    public int[] palette;
    /**
     * Holds a y value: the top at which the current icon row's text is drawn, derived from the
     * addField anchor and the text's measured height.
     */
    public int iconX;
    /**
     * Card width (340) kept as a float, so drawPage's percentage coordinates keep their fractions:
     * width * 12 / 100 gives 40.8 rather than 40.
     */
    public float width;
    /**
     * Card height (208) as a float; for example height * 71 / 100 gives 147.68.
     */
    public float height;
    /**
     * Regular typeface for the designation, the contact, email and address rows, and the tag line.
     */
    public Typeface regularFont;
    /**
     * Base from which each text call's size argument is derived: +6 for the name (18), +4 for the
     * company (16), -3 for the designation and address (9), -4 for contact, email and tag line
     * (8).
     */
    public int baseOffset;
    /**
     * Bottom of the most recently drawn text, as returned by addText; the next field's cursor is
     * derived from it, and a blank field leaves it unchanged.
     */
    public int bottomY;
    /**
     * Half the side of a square image: 27 for the photo (a 54 px square), 24 for the logo (a 48 px
     * square).
     */
    public int imageInset;
    /**
     * Vertical gradient for the page 1 centre divider, built in renderCard from the palette and
     * the card height.
     */
    public LinearGradient gradient;

    /**
     * Sets up the shared fields, places the images, text and link boxes for both pages, passes the
     * hit boxes to export and returns the bitmap created by init. highlight and isLandscape are
     * only forwarded to init.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean highlight, boolean isLandscape,
            RenderRequest request) {
        // These sizes must match the literals 340 and 208 in drawPage's rectangles and the 340
        // edge in addField, which do not read them.
        final int width = 340;
        final int height = 208;

        // init runs before any shared field is set; its bitmap is the one returned at the end.
        final Bitmap bitmap = init(context, highlight, isLandscape, width, height);
        final Resources resources = context.getResources();

        // The data must be a CardData, or this cast throws ClassCastException. A null card
        // fails at the first field access below.
        cardData = request.data;

        // Float copies for drawPage and the gradient; the local ints are only passed to init.
        this.width = width;
        this.height = height;
        // margin (1) sets the wrap limit in addField. textBoxX, textBoxY and textBoxWidth are set again
        // by each section before they are used.
        this.spacing = 3;
        this.left = 12;
        this.margin = 1;
        this.textBoxY = 1;
        this.textBoxX = 12;
        this.textBoxWidth = 0;
        // Every text size below is an offset from this value, so changing it scales all text
        // together.
        this.baseOffset = 12;

        // The order of entries matters, since every use below picks a colour by its index.
        palette = new int[] {
                Color.parseColor("#e7e2df"),
                Color.parseColor("#cfc0b7"),
                Color.parseColor("#e2dbd3"),
                Color.parseColor("#6e6056"),
                Color.parseColor("#3b3734"),
                Color.parseColor("#7f756a"),
                Color.GRAY,
        };

        // The regular face comes from an asset file and is then re-created with NORMAL style.
        regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
        regularFont = Typeface.create(regularFont, Typeface.NORMAL);
        // Created from a family name with BOLD style, unlike the asset-based regular face.
        boldFont = Typeface.create(String.valueOf(0), Typeface.BOLD);

        // Runs straight down the centre x (170) from y 0 to 37.44 (18% of 208). Positions 0.1 and
        // 1.0 keep palette[4] solid for about the first 3.7 px and blend it into palette[1] by
        // 37.44. MIRROR then reverses the ramp every 37.44 px down the rest of the 208 px line.
        gradient = new LinearGradient(this.width * 50.0F / 100.0F, 0.0F,
                this.width * 50.0F / 100.0F,
                this.height * 18.0F / 100.0F, new int[] {
                        this.palette[4], this.palette[1]
                }, new float[] {
                        0.1F, 1.0F
                }, Shader.TileMode.MIRROR);
        // page--->1 START
        final int startRow = activePage;
        // Hit boxes for export, keyed by fixed names; LinkedHashMap keeps insertion order, and a
        // second put with the same key would replace the first.
        final LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // Half side 27, so the photo is a 54 px square.
        imageInset = this.spacing * 9; // 27

        // loadImage gets both the default drawable id and the stored photo path, and cropRect
        // shapes the result before it is wrapped as a drawable.
        Bitmap profileSource = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        Bitmap profileBitmap = CardRenderer.cropRect(profileSource, 0);

        Drawable profileDrawable = new BitmapDrawable(resources, profileBitmap);
        // Square centred on (306, 176): left 279, top 149, right 333, bottom 203, leaving 7 px to
        // the right edge and 5 px to the bottom.
        profileDrawable.setBounds(306 - imageInset, 176 - imageInset, imageInset + 306, imageInset + 176);
        this.addBitmap(profileDrawable);

        // currentRow follows activePage; the checks after each section keep the two in step.
        int currentRow = activePage;
        if (startRow == currentRow) {
            currentRow = startRow;
        }

        // The name and designation column runs from x 183 to 336 (183 + 153), to the right of the
        // divider at x 170.
        this.textBoxX = 183;
        this.textBoxY = 24;
        textBoxWidth = 153;
        // With bottomY reset here, a blank name leaves the cursor at 24, and the designation then
        // starts at 25.
        this.bottomY = this.textBoxY;
        int measured;
        int temp9;
        CardElement element;
        // Each field uses the same test: null or the empty string (equalsIgnoreCase("") matches
        // nothing else) skips the text and its link box.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // Drawn in upper case, bold, size 18 and left aligned; the returned bottom edge
            // becomes the cursor for the designation.
            bottomY = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.fullName.toUpperCase(),
                    this.palette[4], Paint.Align.LEFT, this.baseOffset + 6, boldFont, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // Measured on the same upper-case string, size and face as the drawn text, so the
                // link box width follows the visible text.
                measured = measureTextWidth(cardData.fullName.toUpperCase() , palette[4],
                        Paint.Align.LEFT, this.baseOffset + 6, boldFont, textBoxWidth);

                element = new CardElement();
                element.link = cardData.fullNameLink;
                // Page 1 elements take activePage as it stands at this point.
                element.page = activePage;
                // The box spans from the line's start (textBoxY) to the bottomY returned by addText.
                // bottom ends up equal to bottomY, and height is bottomY - textBoxY.
                element.x = this.textBoxX;
                temp9 = this.textBoxY;
                element.y = temp9 + (bottomY - temp9);
                element.width = measured;
                element.height = (bottomY - temp9);
                elements.put("Name", element);
            }
        }

        // Keeps currentRow in step after each section, so the check at the end of page 1 sees only
        // a change made during the last (address) section.
        if (currentRow != activePage) {
            currentRow = activePage;
        }
        // 3 / 2 is 1 in integer division, so the designation starts 1 px below the name's bottom.
        textBoxY = this.spacing / 2 + bottomY;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // Upper case, size 9, palette[5], regular face.
            bottomY = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.designation.toUpperCase(),
                    palette[5], Paint.Align.LEFT, this.baseOffset - 3, regularFont, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                // Width of the upper-case designation at size 9, used for its link box.
                measured = measureTextWidth(cardData.designation.toUpperCase(), palette[5], Paint.Align.LEFT,
                        this.baseOffset - 3,regularFont, textBoxWidth);

                element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = this.textBoxX;
                temp9 = this.textBoxY;
                // Same convention as the name: y ends up at the text's bottom edge. The logo box
                // (y = 96, its bottom) and addField's boxes (y = anchor + size) follow the same
                // left and bottom edge rule.
                element.y = temp9 + (bottomY - temp9);
                element.width = measured;
                element.height = (bottomY - temp9);
                elements.put("Designation", element);
            }
        }
        if (currentRow != activePage) {
            currentRow = activePage;
        }
        // Icon rows: text starts at x 204, to the right of the icons that addField draws at x 187
        // (icon box 182 to 192). textBoxY = 87 sets up the first row; the arithmetic follows below.
        this.textBoxX = 204;
        textBoxY = 87;
        // The icon-row text column runs from x 204 to 336.
        textBoxWidth = 132;

        int y;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // Height of the number when wrapped into 132 px at size 8; it is used only to centre
            // the text vertically on the icon.
            measured = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[5],
                    Paint.Align.LEFT, baseOffset - 4, regularFont, 2);

            // addField adds 87 to this value, so each row lands 25 px below the one before: 87 -
            // 62 + 87 = 112 for the first row, then 137 and 162. An empty field leaves textBoxY
            // unchanged, so the next field moves up into its slot.
            y = this.textBoxY - 62;
            // size = 10 - 3 * 2 + 3 / 3 = 10 - 6 + 1 = 5, which gives a 6 px icon and a 10 px link
            // square in addField.
            temp9 = spacing;
            // Row state passes through textBoxY: it now holds this row's icon centre, which is
            // read by the text placement just below and by the next row.
            textBoxY = addField(y, 10 - temp9 * 2 + temp9 / 3, R.drawable.new_phone,
                    elements, "Contact_icon_Page1", cardData.contactNumberLink);

            // Centres the text block on the anchor and lifts it 1 px more: a 10 px tall number on
            // the first row gives 112 - 5 - 1 = 106 as its top.
            iconX = textBoxY - measured / 2 - spacing / 2;
            // Drawn from x 204 at that top in palette[5] at size 8; the returned bottom closes the
            // link box.
            bottomY = addText(this.textBoxX, iconX, textBoxWidth, cardData.contactNumber, palette[5],
                    Paint.Align.LEFT, baseOffset - 4, regularFont, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                // Measured with the same size and face as the drawn number, so the box matches the
                // text width.
                measured = measureTextWidth(cardData.contactNumber, palette[3], Paint.Align.LEFT,
                        baseOffset - 4, regularFont, textBoxWidth);
                element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = activePage;
                element.x = this.textBoxX;
                // The box spans from the text top (iconX) to the returned bottom, not from the
                // icon anchor.
                temp9 = iconX;
                element.y = temp9 + (bottomY - temp9);
                element.width = measured;
                element.height = (bottomY - temp9);
                // The text box is stored as "Contact"; when the same link is set, the icon gets
                // its own "Contact_icon_Page1" box from addField.
                elements.put("Contact", element);
            }
        }

        if (currentRow != activePage) {
            currentRow = activePage;
        }
        // Email uses the same size 8 and icon size 5 as the contact row; only the drawable id,
        // keys and link differ.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            measured = measureTextHeight(textBoxWidth, cardData.email, palette[5],
                    Paint.Align.LEFT, baseOffset - 4, regularFont, 2);
            y = this.textBoxY - 62;

            temp9 = spacing;
            textBoxY = addField(y, 10 - temp9 * 2 + temp9 / 3, R.drawable.new_email,
                    elements, "Email_icon_Page1", cardData.emailLink);

            // Same centring as the contact row, using the email's own measured height.
            iconX = textBoxY - measured / 2 - spacing / 2;
            bottomY = addText(this.textBoxX, iconX, textBoxWidth, cardData.email, palette[5],
                    Paint.Align.LEFT, baseOffset - 4, regularFont, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                measured = measureTextWidth(cardData.email, palette[3],
                        Paint.Align.LEFT, baseOffset - 4, regularFont, textBoxWidth);

                element = new CardElement();
                element.link = cardData.emailLink;
                element.page = activePage;
                element.x = this.textBoxX;
                temp9 = iconX;
                element.y = temp9 + (bottomY - temp9);
                element.width = measured;
                element.height = (bottomY - temp9);
                // The text box key differs from the icon's "Email_icon_Page1" key, so both entries
                // stay in the map.
                elements.put("Email_Page1", element);
            }
        }
        if (currentRow != activePage) {
            currentRow = activePage;
        }

        // The address uses size 9 (baseOffset - 3), one larger than the other icon rows, and its
        // height is measured at that size too.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            measured = measureTextHeight(textBoxWidth, cardData.address, palette[5],
                    Paint.Align.LEFT, baseOffset - 3, regularFont, 2);
            // If only one earlier row was filled, the address moves up into the 137 slot.
            y = this.textBoxY - 62;

            temp9 = spacing;
            textBoxY = addField(y, 10 - temp9 * 2 + temp9 / 3, R.drawable.new_location,
                    elements, "Address_icon_Page1", cardData.addressLink);

            iconX = textBoxY - measured / 2 - spacing / 2;
            // A multi-line address centres its whole block on the anchor, so extra lines spread
            // both above and below the icon.
            bottomY = addText(this.textBoxX, iconX, textBoxWidth, cardData.address, palette[5],
                    Paint.Align.LEFT, baseOffset - 3, regularFont, 2);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                measured = measureTextWidth(cardData.address, palette[5], Paint.Align.LEFT,
                        baseOffset - 3, regularFont, textBoxWidth);

                element = new CardElement();
                element.link = cardData.addressLink;
                element.page = activePage;
                element.x = this.textBoxX;
                temp9 = iconX;
                element.y = temp9 +(bottomY - temp9);
                element.width = measured;
                element.height = (bottomY - temp9);
                elements.put("Address_Page1", element);
            }
        }

        // Move to the next row unless the last field already wrapped
        if (currentRow == activePage) {
            // Page 2 elements that follow are stamped with this raised value.
            activePage = currentRow + 1;
        }
        // page---> 1 END

        // page---> 2 START
        imageInset = this.spacing * 8; // 24
        // Same loading and cropping steps as the photo, with the default logo drawable.
        Bitmap logoSource = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap logoBitmap = CardRenderer.cropRect(logoSource, 0);

        BitmapDrawable logoDrawable = new BitmapDrawable(resources, logoBitmap);
        // Square centred on (204, 72): left 180, top 48, right 228, bottom 96, in line with the
        // centre of the company column below.
        logoDrawable.setBounds(204 - imageInset, 72 - imageInset, imageInset + 204, imageInset + 72);
        this.addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = this.activePage;
            // The left and bottom edges of the logo square, 180 and 96, with a 48 px side.
            logoElement.x = (204 - this.imageInset);
            logoElement.y = (this.imageInset + 72);
            logoElement.height = logoElement.width = (this.imageInset * 2);
            elements.put("Logo", logoElement);
        }
        // The company column runs from x 85 to 323, centred on x 204 under the logo.
        this.textBoxWidth = 238;
        this.textBoxX = 85;
        // 72 + 24 + 3 = 99: the company name starts 3 px below the logo's bottom.
        this.textBoxY = 72 + this.imageInset + this.spacing;
        // A blank company name leaves bottomY at 99, so the tag line then starts at 102.
        this.bottomY = this.textBoxY;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Upper case, bold, size 16, centred in the 238 px column.
            bottomY = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                    palette[4], Paint.Align.CENTER, this.baseOffset + 4, boldFont, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                measured = measureTextWidth(cardData.companyName.toUpperCase(), palette[4],
                        Paint.Align.CENTER, baseOffset + 4, boldFont, textBoxWidth);

                element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                // Centres the box in the span from textBoxX to textBoxX + textBoxWidth: 85 + 238 / 2
                // = 204, the logo's centre x. A company name 100 px wide gets left = 154.
                element.x = (textBoxX + (textBoxWidth / 2) - (measured / 2));
                temp9 = textBoxY;
                element.y = temp9 + (bottomY - temp9);
                element.width = measured;
                element.height = (bottomY - temp9);
                elements.put("Company_Page2", element);
            }
        }

        // The tag line begins spacing (3 px) below the company name's bottom.
        textBoxY = bottomY + spacing;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // Upper case, size 8, palette[5], centred in the same column.
            bottomY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(),
                    palette[5], Paint.Align.CENTER, baseOffset - 4, regularFont, 2);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                measured = measureTextWidth(cardData.tagLine.toUpperCase(), palette[5],
                        Paint.Align.CENTER, baseOffset - 4, regularFont, textBoxWidth);

                element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = (textBoxX + (textBoxWidth / 2) - (measured / 2));
                temp9 = textBoxY;
                element.y = temp9 + (bottomY - temp9);
                element.width = measured;
                element.height = (bottomY - temp9);
                elements.put("TagLine_Page2", element);
            }
        }
        // page--->2 END
        export("Horizontal", elements);
        // The hit boxes have already gone to export; only the bitmap is returned.
        return bitmap;
    }

    /**
     * Paints a page background from fixed shapes. The whole card is filled with palette[0] first,
     * then Page 1 or 2 adds its own artwork, and any other value gets only the plain fill.
     * Coordinates are percentages of width and height, so the fields set in renderCard must
     * already be in place.
     */
    @Override
    public final void drawPage(int Page) {
        // Background
        RectF rect = TemplateHelpers.styledRect(paint, Paint.Style.FILL);
        // Covers the whole card in palette[0], using the paint style set by styledRect.
        rect.set(0, 0, 340, 208);
        paint.setColor(palette[0]);
        canvas.drawRect(rect, paint);

        // Page 1 adds a palette[1] right half, a gradient divider down the middle and thin line
        // art on the left.
        if (Page == 1) {
            Path path = new Path();

            // Full size background
            TemplateHelpers.startColorPath(paint, palette[0], path, 0, 0);
            // Traces the full card edge again in palette[0], over the rectangle just drawn.
            path.lineTo(340, 0);
            TemplateHelpers.lineToTwice(path, 340, 208, 0, 208);
            canvas.drawPath(path, paint);

            paint.setColor(palette[1]);
            path.reset();
            // Right half: from x 170 at the top, down to the bottom, across to x 340 and back up,
            // filled with palette[1].
            TemplateHelpers.moveToDivided(width, 50, 100, path, 0);
            path.lineTo(width * 50 / 100, height);
            path.lineTo(width, height);
            path.lineTo(width, 0);
            path.close();
            canvas.drawPath(path, paint);

            // Gradient
            paint.reset();
            // With a shader set, the gradient supplies the stroke colour. palette[5] is opaque, so
            // the setColor call below leaves the gradient as it is.
            paint.setShader(gradient);
            paint.setDither(true);
            paint.setColor(palette[5]);
            paint.setStrokeWidth((float) 2);
            // Stroke only: a 2 px line down x 170 from top to bottom.
            paint.setStyle(Paint.Style.STROKE);
            path.reset();
            TemplateHelpers.moveToDivided(width, 50, 100, path, 0);
            path.lineTo(width * 50 / 100, height);
            canvas.drawPath(path, paint);

            // line
            paint.reset();
            // The reset above clears the shader, so the strokes that follow are plain 1 px
            // palette[3] lines.
            paint.setColor(palette[3]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 1);

            // Left side line art
            path.reset();
            // First strand: from (40.8, 208), bending left through (17, 199.68) to the left edge
            // at y 193.44.
            path.moveTo(width * 12 / 100, height);
            path.quadTo(width * 8 / 100, height * 99 / 100,
                    width * 5 / 100, height * 96 /100);
            path.quadTo(width * 2 / 100, height * 92 /100,
                    0, height * 93 /100);
            canvas.drawPath(path, paint);

            path.reset();
            // The next strands start 1% further right and end higher on the left edge (180.96,
            // then 174.72), fanning upward.
            path.moveTo(width * 13 / 100, height);
            path.quadTo(width * 13 / 100, height * 97 / 100,
                    width * 8 / 100, height * 94 /100);
            path.quadTo(width * 5 / 100, height * 93 /100,
                    0, height * 87 /100);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(width * 14 / 100, height);
            path.quadTo(width * 13 / 100, height * 95 / 100,
                    width * 8 / 100, height * 90 /100);
            path.quadTo(width * 5 / 100, height * 90 /100,
                    0, height * 84 /100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 99, 100, path, width * 17 / 100);
            path.quadTo(width * 19 / 100, height * 90 / 100,
                    width * 23 / 100, height * 91 /100);
            path.quadTo(width * 26 / 100, height * 92 /100,
                    width * 29 / 100, height * 88 /100);

            path.quadTo(width * 28 / 100, height * 92 /100,
                    width * 25 / 100, height * 99 /100);
            // The control point at 108% of height (224.64) puts this bend below the card. The
            // segment's midpoint y is 0.25 * 205.92 + 0.5 * 224.64 + 0.25 * 205.92 = 215.28, past
            // the 208 bottom, so that part falls outside the bitmap.
            path.quadTo(width * 20 / 100, height * 108 /100,
                    width * 17 / 100, height * 99 /100);
            path.quadTo(width * 17 / 100, height * 102 /100,
                    width * 25 / 100, height * 93 /100);
            canvas.drawPath(path, paint);

            path.reset();
            // Two stems from the bottom edge at x 57.8 reach up to (85, 145.6) and (85, 147.68),
            // the point the loops below start from.
            path.moveTo(width * 17 / 100, height);
            path.quadTo(width * 15 / 100, height * 85 / 100,
                    width * 25 / 100, height * 70 /100);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(width * 17 / 100, height);
            path.quadTo(width * 17 / 100, height * 86 / 100,
                    width * 25 / 100, height * 71 /100);
            canvas.drawPath(path, paint);

            path.reset();
            // Each shape in this run starts at (85, 147.68), which is 25% of the width and 71% of
            // the height. One quadTo returns to that point, which closes the outline without
            // close(); any curves after it add inner lines.
            TemplateHelpers.moveToScaledY(height, 71, 100, path, width * 25 / 100);
            path.quadTo(width * 27 / 100, height * 78 / 100,
                    width * 36 / 100, height * 80/ 100);
            path.quadTo(width * 37 / 100, height * 80 / 100,
                    width * 40 / 100, height * 83 /100);
            path.quadTo(width * 39 / 100, height * 80 / 100,
                    width * 35 / 100, height * 70 /100);
            path.quadTo(width * 32 / 100, height * 65 / 100,
                    width * 25 / 100, height * 71 /100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 71, 100, path, width * 25 / 100);
            path.quadTo(width * 30 / 100, height * 73 / 100,
                    width * 38 / 100, height * 60/ 100);
            path.quadTo(width * 39 / 100, height * 59 / 100,
                    width * 40 / 100, height * 59 /100);
            path.quadTo(width * 39 / 100, height * 53 / 100,
                    width * 30 / 100, height * 56 /100);

            path.quadTo(width * 27 / 100, height * 56 / 100,
                    width * 25 / 100, height * 71 /100);
            path.quadTo(width * 27 / 100, height * 62 / 100,
                    width * 33 / 100, height * 60 /100);
            path.quadTo(width * 34 / 100, height * 61 / 100,
                    width * 33 / 100, height * 62 /100);
            // The 60.5f fraction puts this end point at y 125.84, between the whole-percent rows.
            path.quadTo(width * 32 / 100, height * 62 / 100,
                    width * 31 / 100, height * 60.5f /100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 71, 100, path, width * 25 / 100);
            path.quadTo(width * 27 / 100, height * 65 / 100,
                    width * 28 / 100, height * 60/ 100);
            path.quadTo(width * 32 / 100, height * 50 / 100,
                    width * 28 / 100, height * 48 /100);
            path.quadTo(width * 25 / 100, height * 43 / 100,
                    width * 18 / 100, height * 48 /100);
            path.quadTo(width * 13 / 100, height * 55 / 100,
                    width * 25 / 100, height * 71 /100);

            path.quadTo(width * 23 / 100, height * 65 / 100,
                    width * 24 / 100, height * 55 /100);
            path.quadTo(width * 26 / 100, height * 50 / 100,
                    width * 26 / 100, height * 56 /100);
            path.quadTo(width * 26 / 100, height * 57 / 100,
                    width * 24 / 100, height * 56 /100);

            path.quadTo(width * 26 / 100, height * 57 / 100,
                    width * 24 / 100, height * 56 /100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 71, 100, path, width * 25 / 100);
            path.quadTo(width * 20 / 100, height * 85 / 100,
                    width * 13 / 100, height * 72/ 100);
            path.quadTo(width * 11 / 100, height * 63 / 100,
                    width * 3 / 100, height * 60 /100);

            path.quadTo(width * 11 / 100, height * 55 / 100,
                    width * 13 / 100, height * 57 /100);
            path.quadTo(width * 17 / 100, height * 55 / 100,
                    width * 25 / 100, height * 71 /100);
            path.quadTo(width * 17 / 100, height * 70 / 100,
                    width * 13 / 100, height * 65 /100);

            path.quadTo(width * 11 / 100, height * 63 / 100,
                    width * 14 / 100, height * 62 /100);
            path.quadTo(width * 15 / 100, height * 63 / 100,
                    width * 14 / 100, height * 66 /100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 71, 100, path, width * 25 / 100);
            path.quadTo(width * 20 / 100, height * 75 / 100,
                    width * 25 / 100, height * 84/ 100);
            path.quadTo(width * 25 / 100, height * 87 / 100,
                    width * 24 / 100, height * 88 /100);
            path.quadTo(width * 27 / 100, height * 85 / 100,
                    width * 28 / 100, height * 79 /100);
            path.quadTo(width * 30 / 100, height * 74 / 100,
                    width * 25 / 100, height * 71 /100);
            canvas.drawPath(path, paint);

            path.reset();
            // Two more stems run from the bottom (x 57.8 and 54.4) to (44.2, 147.68).
            path.moveTo(width * 17 / 100, height);
            path.quadTo(width * 10 / 100, height * 85 / 100,
                    width * 13 / 100, height * 71 /100);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(width * 16 / 100, height);
            path.quadTo(width * 9 / 100, height * 85 / 100,
                    width * 13 / 100, height * 71 /100);
            canvas.drawPath(path, paint);

            path.reset();
            // A second cluster is rooted at (47.6, 118.56), 14% of the width and 57% of the
            // height.
            TemplateHelpers.moveToScaledY(height, 57, 100, path, width * 14 / 100);
            path.quadTo(width * 13 / 100, height * 47 / 100, width * 10 / 100, height * 44 / 100);
            // Ends on the left edge at y 62.4.
            path.quadTo(width * 3 / 100, height * 40 / 100, 0, height * 30 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 57, 100, path, width * 14 / 100);
            path.quadTo(width * 15 / 100, height * 46 / 100, width * 10 / 100, height * 44 / 100);
            path.quadTo(width * 3 / 100, height * 43 / 100, 0, height * 30 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            // A small loop that ends back at its start (37.4, 93.6) after touching the left edge.
            TemplateHelpers.moveToScaledY(height, 45, 100, path, width * 11 / 100);
            path.quadTo(width * 5 / 100, height * 46 / 100, width * 3 / 100, height * 44 / 100);
            path.quadTo(width * 1 / 100, height * 45 / 100, 0, height * 42 / 100);
            path.quadTo(width * 1 / 100, height * 51 / 100, width * 5 / 100, height * 50 / 100);
            path.quadTo(width * 6 / 100, height * 51 / 100, width * 11 / 100, height * 45 / 100);
            path.quadTo(width * 6 / 100, height * 49 / 100, width * 3 / 100, height * 47 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 57, 100, path, width * 14 / 100);
            // The curves go back and forth between (34, 52) and (23.8, 18.72) three times with
            // different control points, drawing one leaf outline with inner lines in a single
            // path.
            path.quadTo(width * 18 / 100, height * 46 / 100, width * 10 / 100, height * 25 / 100);
            path.quadTo(width * 5 / 100, height * 15 / 100, width * 7 / 100, height * 9 / 100);
            path.quadTo(width * 15 / 100, height * 15 / 100, width * 10 / 100, height * 25 / 100);
            path.quadTo(width * 1 / 100, height * 15 / 100, width * 7 / 100, height * 9 / 100);
            path.quadTo(width * 11 / 100, height * 15 / 100, width * 10 / 100, height * 25 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 57, 100, path, width * 14 / 100);
            path.quadTo(width * 19 / 100, height * 48 / 100, width * 10 / 100, height * 23 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 57, 100, path, width * 14 / 100);
            path.quadTo(width * 21 / 100, height * 43 / 100, width * 23 / 100, height * 27 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 57, 100, path, width * 14 / 100);
            path.quadTo(width * 20 / 100, height * 41 / 100, width * 23 / 100, height * 27 / 100);
            // Same back-and-forth pattern between (78.2, 56.16) and (91.8, 6.24).
            path.quadTo(width * 19 / 100, height * 15 / 100, width * 27 / 100, height * 3 / 100);
            path.quadTo(width * 33 / 100, height * 17 / 100, width * 23 / 100, height * 27 / 100);
            path.quadTo(width * 30 / 100, height * 17 / 100, width * 27 / 100, height * 3 / 100);
            path.quadTo(width * 25 / 100, height * 17 / 100, width * 23 / 100, height * 27 / 100);
            path.quadTo(width * 22 / 100, height * 17 / 100, width * 27 / 100, height * 3 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            // Two small leaves on the row at y 89.44, starting at x 51 and 64.6 and facing
            // opposite ways.
            TemplateHelpers.moveToScaledY(height, 43, 100, path, width * 15 / 100);
            path.quadTo(width * 10 / 100, height * 43 / 100, width * 5 / 100, height * 33 / 100);
            path.quadTo(width * 8 / 100, height * 27 / 100, width * 15 / 100, height * 43 / 100);
            path.quadTo(width * 13 / 100, height * 42 / 100, width * 9 / 100, height * 37 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 43, 100, path, width * 19 / 100);
            path.quadTo(width * 23 / 100, height * 43 / 100, width * 28 / 100, height * 34 / 100);
            path.quadTo(width * 23 / 100, height * 31 / 100, width * 19 / 100, height * 43 / 100);
            path.quadTo(width * 21 / 100, height * 40 / 100, width * 24 / 100, height * 38 / 100);
            canvas.drawPath(path, paint);
        }
        // Page 2
        else if (Page == 2) {
            // Background
            paint.setColor(palette[0]);
            // This fill reuses the paint left by the background rectangle, so it is drawn in
            // palette[0] with the style set by styledRect.
            Path path = new Path();
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(340, 0);
            TemplateHelpers.lineToTwice(path, 340, 208, 0, 208);

            canvas.drawPath(path, paint);
            // The reset clears colour, style and path effect before the fills below set their own.
            paint.reset();

            // Bigger Leaf -> Back -> Layer 1
            paint.setColor(palette[1]);
            paint.setStrokeWidth((float) 1);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Bottom-right shape: from the right edge at y 145.6, curving to (238, 208), then
            // along the bottom back to the corner.
            TemplateHelpers.moveToScaledY(height, 70, 100, path, width);
            path.quadTo(width * 70 / 100, height * 85 / 100, width * 70 / 100, height);

            path.lineTo(width, height);
            path.close();
            canvas.drawPath(path, paint);

            // Smaller Leaf -> Front -> Layer 2
            paint.setColor(palette[2]);
            path.reset();
            // From (204, 208) up to (136, 166.4) and down to (27.2, 208), closed along the bottom
            // edge.
            path.moveTo(width * 60 / 100, height);
            path.quadTo(width * 55 / 100, height * 85 / 100, width * 40 / 100, height * 80 / 100);
            path.quadTo(width * 11 / 100, height * 79 / 100, width * 8 / 100, height);
            path.close();
            canvas.drawPath(path, paint);

            // Back - Leaf - Layer 1
            paint.setColor(palette[1]);
            paint.setStyle(Paint.Style.FILL);
            // A radius of 9 (spacing * 3) rounds the joins of the straight-edged outline below.
            paint.setPathEffect(new CornerPathEffect((float) this.spacing * 3));
            path.reset();
            TemplateHelpers.moveToDivided(width, 50, 100, path, 0);
            // The outline starts at (170, 0) and steps down and left to the left edge at y 54.08;
            // it is filled with palette[1].
            TemplateHelpers.lineToScaledY(height, 5, 100, path, width * 48 / 100);
            TemplateHelpers.lineToScaledY(height, 10, 100, path, width * 45 / 100);
            TemplateHelpers.lineToScaledY(height, 25, 100, path, width * 35 / 100);
            TemplateHelpers.lineToScaledY(height, 25, 100, path, width * 28 / 100);
            TemplateHelpers.lineToScaledY(height, 23, 100, path, width * 23 / 100);
            TemplateHelpers.lineToScaledY(height, 23, 100, path, width * 20 / 100);
            TemplateHelpers.lineToScaledY(height, 20, 100, path, width * 17 / 100);
            TemplateHelpers.lineToScaledY(height, 24, 100, path, width * 13 / 100);
            TemplateHelpers.lineToScaledY(height, 28, 100, path, width * 7 / 100);
            TemplateHelpers.lineToScaledY(height, 26, 100, path, 0);
            TemplateHelpers.lineToTwice(path, 0, 0, 0, 0);
            // A FILL paint treats an open path as closed, so the region back to the starting point
            // at the top is filled as well.
            canvas.drawPath(path, paint);

            // Back - Right Leaf -Layer 2
            paint.setColor(palette[2]);
            paint.setStyle(Paint.Style.FILL);
            // A radius of 15 for the top-right shape.
            paint.setPathEffect(new CornerPathEffect((float) this.spacing * 5));
            path.reset();
            // From the top edge at x 248.2, stepping down to the right edge at y 68.64, then up to
            // (340, 0) and closed.
            TemplateHelpers.moveToDivided(width, 73, 100, path, 0);
            TemplateHelpers.lineToScaledY(height, 10, 100, path, width * 77 / 100);
            TemplateHelpers.lineToScaledY(height, 10, 100, path, width * 79 / 100);
            TemplateHelpers.lineToScaledY(height, 16, 100, path, width * 79 / 100);
            TemplateHelpers.lineToScaledY(height, 20, 100, path, width * 85 / 100);
            TemplateHelpers.lineToScaledY(height, 30, 100, path, width * 85 / 100);
            TemplateHelpers.lineToScaledY(height, 33, 100, path, width);
            path.lineTo(width, 0f);
            path.lineTo(width, 0f);
            path.close();
            canvas.drawPath(path, paint);

            // Leaf outlines - Layer 3
            paint.setColor(palette[3]);
            // Outlines in palette[3]. A path effect stays on the paint and changes only at the
            // later setPathEffect calls, so it applies to each path drawn after it on this page.
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(new CornerPathEffect((float) this.spacing * 5));
            path.reset();
            // From (85, 208), a zig-zag that ends back on the bottom edge at x 64.6.
            path.moveTo(width * 25 / 100, height);
            TemplateHelpers.lineToScaledY(height, 95, 100, path, width * 27 / 100);
            TemplateHelpers.lineToScaledY(height, 91, 100, path, width * 26 / 100);
            TemplateHelpers.lineToScaledY(height, 86, 100, path, width * 27 / 100);
            TemplateHelpers.lineToScaledY(height, 88, 100, path, width * 24 / 100);
            TemplateHelpers.lineToScaledY(height, 90, 100, path, width * 22 / 100);
            TemplateHelpers.lineToScaledY(height, 93, 100, path, width * 21 / 100);
            TemplateHelpers.lineToScaledY(height, 96, 100, path, width * 20 / 100);
            path.lineTo(width * 19 / 100, height);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 96, 100, path, 0);
            TemplateHelpers.lineToScaledY(height, 94, 100, path, width * 5 / 100);
            TemplateHelpers.lineToScaledY(height, 96, 100, path, width * 8 / 100);
            TemplateHelpers.lineToScaledY(height, 94, 100, path, width * 7 / 100);
            TemplateHelpers.lineToScaledY(height, 92, 100, path, width * 5 / 100);
            TemplateHelpers.lineToScaledY(height, 90, 100, path, width * 5 / 100);
            TemplateHelpers.lineToScaledY(height, 85, 100, path, width * 2 / 100);
            TemplateHelpers.lineToScaledY(height, 86, 100, path, 0);
            canvas.drawPath(path, paint);

            // A tighter 6 px corner radius for the next outline.
            paint.setPathEffect(new CornerPathEffect((float) this.spacing * 2));
            path.reset();
            TemplateHelpers.moveToScaledY(height, 92, 100, path, width * 3 / 100);
            TemplateHelpers.lineToScaledY(height, 90, 100, path, width * 8 / 100);
            TemplateHelpers.lineToScaledY(height, 90, 100, path, width * 12 / 100);
            TemplateHelpers.lineToScaledY(height, 93, 100, path, width * 16 / 100);
            TemplateHelpers.lineToScaledY(height, 93, 100, path, width * 16 / 100);
            TemplateHelpers.lineToScaledY(height, 87, 100, path, width * 14 / 100);
            TemplateHelpers.lineToScaledY(height, 84, 100, path, width * 11 / 100);
            TemplateHelpers.lineToScaledY(height, 85, 100, path, width * 7 / 100);
            TemplateHelpers.lineToScaledY(height, 92, 100, path, width * 3 / 100);
            canvas.drawPath(path, paint);

            // A 30 px radius, the largest; it stays set for each remaining path of page 2.
            paint.setPathEffect(new CornerPathEffect((float) this.spacing * 10));
            path.reset();
            TemplateHelpers.moveToScaledY(height, 84, 100, path, width * 10 / 100);
            TemplateHelpers.lineToScaledY(height, 80, 100, path, width * 14 / 100);
            TemplateHelpers.lineToScaledY(height, 75, 100, path, width * 14 / 100);
            TemplateHelpers.lineToScaledY(height, 70, 100, path, width * 18 / 100);
            TemplateHelpers.lineToScaledY(height, 70, 100, path, width * 18 / 100);
            TemplateHelpers.lineToScaledY(height, 72, 100, path, width * 12 / 100);
            TemplateHelpers.lineToScaledY(height, 75, 100, path, width * 10 / 100);
            TemplateHelpers.lineToScaledY(height, 77, 100, path, width * 7 / 100);
            TemplateHelpers.lineToScaledY(height, 80, 100, path, width * 5 / 100);
            TemplateHelpers.lineToScaledY(height, 84, 100, path, width * 3 / 100);
            TemplateHelpers.lineToScaledY(height, 90, 100, path, 0);
            TemplateHelpers.lineToScaledY(height, 90, 100, path, width * 5 / 100);
            // Returns to the start point, and close() then joins the outline.
            path.lineTo(width * 10 / 100, height * 84 / 100);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 89, 100, path, width * 2 / 100);
            TemplateHelpers.lineToScaledY(height, 86, 100, path, width * 3 / 100);
            TemplateHelpers.lineToScaledY(height, 80, 100, path, width * 7 / 100);
            TemplateHelpers.lineToScaledY(height, 77, 100, path, width * 8 / 100);
            TemplateHelpers.lineToScaledY(height, 75, 100, path, width * 10 / 100);
            path.quadTo(width * 7 / 100, height * 67 / 100, width * 3 / 100, height * 70 / 100);
            path.quadTo(width * 2 / 100, height * 75 / 100, width * 2 / 100, height * 80 / 100);
            path.quadTo(width * 1 / 100, height * 85 / 100, width * 2 / 100, height * 89 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 89, 100, path, 0);
            path.quadTo(width * 4 / 100, height * 80 / 100, width * 3 / 100, height * 73 / 100);
            path.quadTo(width * 2 / 100, height * 70 / 100, 0, height * 70 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 93, 100, path, 0);
            path.quadTo(width * 5 / 100, height * 78 / 100, width * 5 / 100, height * 75 / 100);
            // Fractional percentages (4.7f, and 4.8f below) place these points between
            // whole-percent columns.
            path.quadTo(width * 4.7f / 100, height * 73 / 100, width * 4 / 100, height * 75 / 100);
            path.quadTo(width * 4 / 100, height * 76 / 100, width * 4.8f / 100, height * 77 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(width * 10 / 100, height);
            path.quadTo(width * 11 / 100, height * 97 / 100, width * 11 / 100, height * 90 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(width * 11 / 100, height);
            path.quadTo(width * 12 / 100, height * 97 / 100, width * 10 / 100, height * 90 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 86, 100, path, width * 13 / 100);
            path.quadTo(width * 13 / 100, height * 82 / 100, width * 18 / 100, height * 75 / 100);
            path.quadTo(width * 21 / 100, height * 71 / 100, width * 18 / 100, height * 61 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 86, 100, path, width * 13 / 100);
            path.quadTo(width * 13 / 100, height * 83 / 100, width * 19 / 100, height * 76 / 100);
            path.quadTo(width * 22 / 100, height * 71 / 100, width * 18 / 100, height * 61 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 61, 100, path, width * 18 / 100);
            path.quadTo(width * 18 / 100, height * 66 / 100, width * 14 / 100, height * 67 / 100);
            path.quadTo(width * 11 / 100, height * 67 / 100, width * 10 / 100, height * 66 / 100);
            path.quadTo(width * 9 / 100, height * 65 / 100, width * 7 / 100, height * 66 / 100);
            path.quadTo(width * 9 / 100, height * 59 / 100, width * 12 / 100, height * 60 / 100);
            path.quadTo(width * 14 / 100, height * 61 / 100, width * 18 / 100, height * 61 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 61, 100, path, width * 18 / 100);
            TemplateHelpers.lineToScaledY(height, 60, 100, path, width * 16 / 100);
            path.quadTo(width * 12 / 100, height * 62 / 100, width * 5 / 100, height * 50 / 100);
            path.quadTo(width * 3 / 100, height * 45 / 100, width * 1 / 100, height * 45 / 100);
            path.quadTo(width * 7 / 100, height * 40 / 100, width * 10 / 100, height * 44 / 100);
            path.quadTo(width * 17 / 100, height * 45 / 100, width * 18 / 100, height * 61 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 61, 100, path, width * 18 / 100);
            path.quadTo(width * 12 / 100, height * 50 / 100, width * 23 / 100, height * 34 / 100);
            path.quadTo(width * 26 / 100, height * 35 / 100, width * 27 / 100, height * 39 / 100);
            path.quadTo(width * 25 / 100, height * 43 / 100, width * 27 / 100, height * 47 / 100);
            path.quadTo(width * 27 / 100, height * 55 / 100, width * 18 / 100, height * 61 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 61, 100, path, width * 18 / 100);
            path.quadTo(width * 25 / 100, height * 45 / 100, width * 31 / 100, height * 41 / 100);
            path.quadTo(width * 35 / 100, height * 38 / 100, width * 38 / 100, height * 33 / 100);
            path.quadTo(width * 38 / 100, height * 42 / 100, width * 30 / 100, height * 55 / 100);
            path.quadTo(width * 22 / 100, height * 64 / 100, width * 18 / 100, height * 61 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 61, 100, path, width * 18 / 100);
            path.quadTo(width * 25 / 100, height * 54 / 100, width * 33 / 100, height * 55 / 100);
            path.quadTo(width * 36 / 100, height * 54 / 100, width * 40 / 100, height * 63 / 100);
            path.quadTo(width * 42 / 100, height * 65 / 100, width * 43 / 100, height * 64 / 100);
            path.quadTo(width * 42 / 100, height * 65 / 100, width * 40 / 100, height * 66 / 100);
            path.quadTo(width * 35 / 100, height * 66 / 100, width * 33 / 100, height * 65 / 100);
            path.quadTo(width * 22 / 100, height * 68 / 100, width * 18 / 100, height * 61 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 61, 100, path, width * 18 / 100);
            path.quadTo(width * 25 / 100, height * 64 / 100, width * 28 / 100, height * 75 / 100);
            path.quadTo(width * 23 / 100, height * 75 / 100, width * 18 / 100, height * 60 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 61, 100, path, width * 18 / 100);
            path.quadTo(width * 16 / 100, height * 54 / 100, width * 11 / 100, height * 49 / 100);
            path.quadTo(width * 10 / 100, height * 46 / 100, width * 8 / 100, height * 48 / 100);
            path.quadTo(width * 9 / 100, height * 50 / 100, width * 11.3f / 100, height * 50 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 61, 100, path, width * 18 / 100);
            path.quadTo(width * 16 / 100, height * 54 / 100, width * 22 / 100, height * 40 / 100);
            path.quadTo(width * 23 / 100, height * 39 / 100, width * 24 / 100, height * 40 / 100);
            path.quadTo(width * 24 / 100, height * 43 / 100, width * 20.5f / 100, height * 43 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 61, 100, path, width * 18 / 100);
            path.quadTo(width * 20 / 100, height * 63 / 100, width * 32 / 100, height * 47 / 100);
            path.quadTo(width * 33 / 100, height * 46 / 100, width * 33 / 100, height * 44 / 100);
            path.quadTo(width * 34 / 100, height * 46 / 100, width * 32 / 100, height * 43 / 100);
            path.quadTo(width * 30 / 100, height * 45 / 100, width * 32 / 100, height * 47 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 78, 100, path, width * 17 / 100);
            path.quadTo(width * 20 / 100, height * 75 / 100, width * 25 / 100, height * 78 / 100);
            path.quadTo(width * 20 / 100, height * 80 / 100, width * 14 / 100, height * 82 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 69, 100, path, width * 6 / 100);
            // The control x of -3.4 lies past the left edge and bends the curve toward it.
            path.quadTo(-width * 1 / 100, height * 55 / 100, width * 5 / 100, height * 25 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 72, 100, path, width * 8 / 100);
            path.quadTo(-width * 1 / 100, height * 55 / 100, width * 5 / 100, height * 25 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            // Five quads go back and forth between (17, 56.16) and (17, 22.88), layering one leaf
            // outline with its ribs.
            TemplateHelpers.moveToScaledY(height, 27, 100, path, width * 5 / 100);
            path.quadTo(width * 1 / 100, height * 20 / 100, width * 5 / 100, height * 11 / 100);
            path.quadTo(width * 9 / 100, height * 20 / 100, width * 5 / 100, height * 27 / 100);
            path.quadTo(width * 4 / 100, height * 20 / 100, width * 5 / 100, height * 11 / 100);
            path.quadTo(width * 12 / 100, height * 20 / 100, width * 5 / 100, height * 27 / 100);
            path.quadTo(width * 7 / 100, height * 20 / 100, width * 5 / 100, height * 11 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 42, 100, path, width * 3 / 100);
            path.quadTo(width * 4 / 100, height * 42 / 100, width * 6 / 100, height * 36 / 100);
            path.quadTo(width * 5 / 100, height * 42 / 100, width * 13 / 100, height * 33 / 100);
            path.quadTo(width * 13 / 100, height * 30 / 100, width * 7 / 100, height * 32 / 100);
            path.quadTo(width * 6 / 100, height * 30 / 100, width * 6 / 100, height * 36 / 100);
            path.quadTo(width * 6 / 100, height * 35 / 100, width * 13 / 100, height * 33 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            // The right-edge group starts at (340, 122.72) and includes a straight run down the
            // edge.
            TemplateHelpers.moveToScaledY(height, 59, 100, path, width);
            path.quadTo(width * 97 / 100, height * 62 / 100, width * 91 / 100, height * 59 / 100);
            path.quadTo(width * 90 / 100, height * 58 / 100, width * 86 / 100, height * 58 / 100);
            path.quadTo(width * 87 / 100, height * 57 / 100, width * 91 / 100, height * 53 / 100);
            path.quadTo(width * 93 / 100, height * 52 / 100, width, height * 54 / 100);
            TemplateHelpers.lineToScaledY(height, 56, 100, path, width);
            path.quadTo(width * 98 / 100, height * 58 / 100, width * 93 / 100, height * 56 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 48, 100, path, width);
            path.quadTo(width * 97 / 100, height * 42 / 100, width * 88 / 100, height * 40 / 100);
            path.quadTo(width * 93 / 100, height * 45 / 100, width * 90 / 100, height * 50 / 100);
            path.quadTo(width * 80 / 100, height * 60 / 100, width * 82 / 100, height * 65 / 100);
            path.quadTo(width * 80 / 100, height * 65 / 100, width * 79 / 100, height * 55 / 100);
            path.quadTo(width * 80 / 100, height * 40 / 100, width * 88 / 100, height * 40 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            // These leaves are rooted at (299.2, 83.2), 88% of the width and 40% of the height.
            TemplateHelpers.moveToScaledY(height, 40, 100, path, width * 88 / 100);
            path.quadTo(width * 83 / 100, height * 47 / 100, width * 73 / 100, height * 40 / 100);
            path.quadTo(width * 72 / 100, height * 39.5f / 100, width * 70 / 100, height * 40 / 100);
            path.quadTo(width * 75 / 100, height * 31 / 100, width * 80 / 100, height * 34 / 100);
            path.quadTo(width * 85 / 100, height * 33 / 100, width * 88 / 100, height * 40 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 40, 100, path, width * 88 / 100);
            path.quadTo(width * 88 / 100, height * 33 / 100, width * 80 / 100, height * 32 / 100);
            path.quadTo(width * 78 / 100, height * 35 / 100, width * 75 / 100, height * 35 / 100);
            path.quadTo(width * 73 / 100, height * 35 / 100, width * 70 / 100, height * 26 / 100);
            path.quadTo(width * 77 / 100, height * 10 / 100, width * 86 / 100, height * 18 / 100);
            path.quadTo(width * 87 / 100, height * 25 / 100, width * 88 / 100, height * 40 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 40, 100, path, width * 88 / 100);
            path.quadTo(width * 85 / 100, height * 33 / 100, width * 86 / 100, height * 15 / 100);
            path.quadTo(width * 89 / 100, height * 10 / 100, width * 93 / 100, height * 13 / 100);
            path.quadTo(width * 93 / 100, height * 25 / 100, width * 88 / 100, height * 40 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 40, 100, path, width * 88 / 100);
            path.quadTo(width * 90 / 100, height * 20 / 100, width * 98 / 100, height * 16 / 100);
            path.quadTo(width, height * 14 / 100, width, height * 13 / 100);
            path.quadTo(width * 99 / 100, height * 20 / 100, width * 98 / 100, height * 25 / 100);
            path.quadTo(width * 96 / 100, height * 37 / 100, width * 88 / 100, height * 40 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 40, 100, path, width * 88 / 100);
            path.quadTo(width * 88 / 100, height * 30 / 100, width * 78 / 100, height * 28 / 100);
            path.quadTo(width * 77 / 100, height * 28 / 100, width * 77 / 100, height * 30 / 100);
            path.quadTo(width * 77 / 100, height * 31 / 100, width * 80 / 100, height * 28.5f / 100);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 40, 100, path, width * 88 / 100);
            path.quadTo(width * 89 / 100, height * 25 / 100, width * 75 / 100, height * 23 / 100);
            path.quadTo(width * 72 / 100, height * 26 / 100, width * 75 / 100, height * 26 / 100);
            path.quadTo(width * 75 / 100, height * 26 / 100, width * 77 / 100, height * 23 / 100);
            canvas.drawPath(path, paint);

            path.reset();
            // A group along the top edge near x 323 that ends on the top edge at (329.8, 0).
            TemplateHelpers.moveToDivided(width, 95, 100, path, 0);
            path.quadTo(width * 88 / 100, height * 2 / 100, width * 90 / 100, height * 15 / 100);
            path.quadTo(width * 90 / 100, height * 16 / 100, width * 89 / 100, height * 17 / 100);
            path.quadTo(width * 91 / 100, height * 18 / 100, width * 94 / 100, height * 11 / 100);
            path.quadTo(width * 97 / 100, height * 10 / 100, width * 97 / 100, 0);
            canvas.drawPath(path, paint);

            path.reset();
            // Two stems from (306, 24.96) reach the top edge at x 272 and 275.4.
            TemplateHelpers.moveToScaledY(height, 12, 100, path, width * 90 / 100);
            path.quadTo(width * 88 / 100, height * 12 / 100, width * 80 / 100, 0);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 12, 100, path, width * 90 / 100);
            path.quadTo(width * 90 / 100, height * 12 / 100, width * 81 / 100, 0);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToScaledY(height, 14, 100, path, width * 90 / 100);
            path.quadTo(width * 89 / 100, height * 10 / 100, width * 84 / 100, height * 10 / 100);
            path.quadTo(width * 81 / 100, height * 14 / 100, width * 80 / 100, height * 12 / 100);
            path.quadTo(width * 79 / 100, height * 12 / 100, width * 77 / 100, height * 13 / 100);
            path.quadTo(width * 80 / 100, height * 6 / 100, width * 84 / 100, height * 10 / 100);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Draws one row icon at fixed x 187 and returns x + 87, which the caller uses as the vertical
     * anchor for that row's text. When link is non-empty, it registers a square box under key,
     * centred on (187, x + 87). When a wrap happens, row is advanced and the position restarts at
     * margin.
     */
    public final int addField(int x, int size, int imageId, LinkedHashMap<String, CardElement> elements, String key, String link) {
        // Wrap to the next row when the field would run past the right edge
        if ((size / 4) + (x + size) >= 340 - this.margin) {
            // With the arguments renderCard passes (x of 25, 50 or 75 and size 5), the test sums
            // to at most 5 / 4 + 75 + 5 = 81, well under 339, so this branch is not taken from
            // this file. When it is taken, later elements are stamped with the raised activePage.
            activePage = activePage + 1;
            // Restarting at margin (1) gives an anchor of 88.
            x = this.margin;
        }
        // The anchor for x = 25, 50 and 75 is 112, 137 and 162.
        int anchor = x + 87;
        // The icon side is size * 1.2 truncated to int (5 gives 6), drawn as a palette[3] stroke.
        addDrawable(187, anchor, (int) (((float) size) * 1.2f), imageId, this.palette[3], Paint.Style.STROKE);
        if (!(link == null || link.equalsIgnoreCase(""))) {
            CardElement cardElement = new CardElement();
            cardElement.link = link;
            cardElement.page = activePage;
            // For size 5 the box is 10 px square with its bottom at anchor + 5, for example 117 on
            // the first row.
            cardElement.x = 187 - size;
            cardElement.y = anchor + size;
            cardElement.height = cardElement.width = size * 2;
            // A repeated key replaces the earlier entry in the map.
            elements.put(key, cardElement);
        }
        return anchor;
    }
}
