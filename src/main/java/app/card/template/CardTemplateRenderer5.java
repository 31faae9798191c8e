/*
 * Lays out and paints a two-page 340 x 208 business card in one of five looks, picked by the int
 * variant. Values 0 to 3 each have their own branch, and any other value takes the default one.
 * render sets the shared text-box fields, fonts and a per-variant palette, then layoutCard places
 * names, photos, contact rows and icons. While doing so it puts a hit area for every item with a
 * non-empty link into an insertion-ordered map, which it hands to export. drawPage paints the
 * background of page 1 or 2 from the same palette, using the inherited paint and canvas plus the
 * drawRect scratch rectangle that render creates. Layout steps read and write shared fields such
 * as textBoxX, textBoxY, textBoxWidth, logoSize and activePage, so their order matters, and
 * raising activePage part-way through is what puts later hit areas on the next page.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Every public method switches on variant, so one instance keeps one look for its whole life.
 * State written by render is read again by drawPage, drawEmblem and the icon helpers, which is why
 * render has to run before any of them.
 */
public final class CardTemplateRenderer5 extends CardRenderer {

    /**
     * Chooses the branch in render, layoutCard, drawPage, addCircleIcon and addIconEntry. 0, 1, 2
     * and 3 are named cases; any other value, negative ones included, uses the default branches.
     */
    public final int variant;

    /**
     * Each layout pass and each background pass stores System.currentTimeMillis in startTime when
     * it starts, and stores the difference in elapsedTime just before logging it. Both fields
     * therefore hold only the most recent pass.
     */
    public long elapsedTime;
    public long startTime;

    /**
     * Assigned by render from request.data. Every layout method dereferences it without a null
     * check, so calling layoutCard before render, or with null data, throws NullPointerException.
     */
    public CardData templateData;

    /**
     * Both fonts are reloaded from assets on every render. Layout code then replaces the fields
     * with bold or regular copies made by Typeface.create, so the last style chosen stays in the
     * field for the rest of that render and is dropped at the next reload.
     */
    public Typeface alataTypeface;
    public Typeface openSansTypeface;

    /**
     * Half the side of the square or round image being placed, in card pixels. Each image step
     * assigns it first: 13 gives the 26 px profile square and 27 a 54 px logo.
     */
    public int logoSize;
    /**
     * Scratch oval bounds reused by every arcTo in drawEmblem and in variant 3's page 1 figure, so
     * it is set again before each arc. Because render creates it, drawing before render fails on a
     * null rectangle.
     */
    public RectF drawRect;
    /**
     * Colours picked by index throughout layout and drawing. Its length differs per variant (six,
     * six, five, five and three entries), and each variant reads only indices its own array has.
     */
    public int[] palette;

    /**
     * Base value from which every measureTextHeight, measureTextWidth and addText call derives the
     * argument after the alignment, by adding or subtracting. With the 12 set in render,
     * textOffset + 8 is 20 and textOffset - 4 is 8.
     */
    public int textOffset;

    /**
     * Only stores the variant; palette, fonts, templateData and drawRect stay null until render
     * runs.
     */
    public CardTemplateRenderer5(int variant) {
        this.variant = variant;
    }

    /**
     * Sets up the 340 x 208 card, the shared layout fields, fonts and the variant's palette, then
     * lays out the content. init runs first and its bitmap is returned. layoutCard must come last
     * because it reads templateData, the fonts and the palette. request.data must be a
     * CardData, or the cast throws ClassCastException.
     */
    public final Bitmap render(Context context, Activity activity, boolean onRequestPermission, boolean voiceCard, RenderRequest request) {
        // The five branches repeat the same setup and differ only in the palette. In each branch
        // init runs first, and its bitmap is kept in result and returned after layoutCard
        // finishes.
        switch (this.variant) {
            case 0:
                Bitmap result = init(context, onRequestPermission, voiceCard, 340, 208);
                this.templateData = (CardData) request.data;

                this.drawRect = new RectF();
                // spacing is an inherited field. Besides being the gap between stacked text
                // blocks, it scales several background measures, such as the stripe size in
                // drawPatternBackground and the emblem radii, so changing it moves those too.
                this.spacing = 3;
                this.left = 12;
                // margin is also inherited. The icon helpers compare against 340 - margin, which
                // is 339 here, and place an icon moved to the next page at y margin.
                this.margin = 1;
                this.textBoxY = 1;
                // textBoxX, textBoxY and textBoxWidth start here, but every layout method assigns
                // its own values before its first text call.
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                // createFromAsset throws when the font file is not among the assets, which would
                // stop render before the palette is set.
                this.alataTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
                openSansTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
                this.textOffset = 12;

                // Variant 0 indices: [0] stripes and emblem centre; [1] page background, one band
                // and the page 2 strip; [2] all text, icon glyphs, the emblem disc and the thin
                // line; [3] icon circles and emblem arcs; [4] angled bands; [5] one emblem arc.
                // Color.parseColor reads an eight-digit string with alpha first, so the last entry
                // is partly transparent.
                this.palette = new int[]{
                        Color.parseColor("#373237"),
                        Color.parseColor("#251212"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#e51c24"),
                        Color.parseColor("#9d1c1e"),
                        Color.parseColor("#CC251212")
                };
                this.layoutCard(context);
                return result;
            case 1:
                result = init(context, onRequestPermission, voiceCard, 340, 208);
                this.templateData = (CardData) request.data;

                this.drawRect = new RectF();
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.alataTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
                openSansTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
                this.textOffset = 12;

                // Variant 1 indices: [0] page fill; [1] dark shapes and one end of each gradient;
                // [2] the other gradient end; [3] the wide centre band; [4] name, designation,
                // company and tagline text; [5] left-column contact text and most of its glyphs.
                this.palette = new int[]{
                        Color.parseColor("#343433"),
                        Color.parseColor("#dd7e0a"),
                        Color.parseColor("#975007"),
                        Color.parseColor("#f5f5f5"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#ffffff")
                };
                this.layoutCard(context);
                return result;
            case 2:
                result = init(context, onRequestPermission, voiceCard, 340, 208);
                this.templateData = (CardData) request.data;

                this.drawRect = new RectF();
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.alataTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
                openSansTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
                this.textOffset = 12;

                // Variant 2 indices: [0] upper area of the chevron background and the address
                // text; [1] lower area plus designation, phone, email, tagline and website text;
                // [2], [3] and [4] the chevron squares, with [3] also used for name and company.
                this.palette = new int[]{
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#c64627"),
                        Color.parseColor("#ef9b1a"),
                        Color.parseColor("#c8c9cb")
                };
                this.layoutCard(context);
                return result;
            case 3:
                result = init(context, onRequestPermission, voiceCard, 340, 208);
                this.templateData = (CardData) request.data;

                this.drawRect = new RectF();
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.alataTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
                openSansTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
                this.textOffset = 12;

                // Variant 3 indices read by its layout: [0] profile frame, [1] designation and
                // tagline, [2] contact-row text and glyphs, [3] name and company. Its background
                // uses fixed colours rather than the palette.
                this.palette = new int[]{
                        Color.parseColor("#f0861b"),
                        Color.parseColor("#322f30"),
                        Color.parseColor("#ffffff"),
                        Color.parseColor("#000000"),
                        Color.parseColor("#2602746b")
                };
                this.layoutCard(context);
                return result;
            default:
                result = init(context, onRequestPermission, voiceCard, 340, 208);
                this.templateData = (CardData) request.data;

                this.drawRect = new RectF();
                this.spacing = 3;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.alataTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
                openSansTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
                this.textOffset = 12;

                // Default indices: [0] page fill; [1] lower strip, bands, designation, contact
                // rows, company and tagline; [2] name, website and icon glyphs.
                this.palette = new int[]{
                        Color.parseColor("#0e1b24"),
                        Color.parseColor("#e51b35"),
                        Color.parseColor("#ffffff")
                };
                this.layoutCard(context);
                return result;
        }
    }

    /**
     * Dispatches to the variant's layout method; the default look is laid out inline here. Each
     * path builds a fresh map of hit areas, fills it in placement order, and ends by calling
     * export and logging the time taken. It needs templateData, the palette and the fonts from
     * render.
     */
    public final void layoutCard(Context context) {
        switch (this.variant) {
            case 0:
                this.layoutStyle0(context);
                break;
            case 1:
                this.layoutStyle1(context);
                break;
            case 2:
                this.layoutStyle2(context);
                break;
            case 3:
                this.layoutStyle3(context);
                break;
            default:
                this.startTime = System.currentTimeMillis();
                // Saved so the code can tell later whether an icon call advanced activePage during
                // the first page's rows. The page step after the website runs only if none did.
                int currentPage = this.activePage;

                // LinkedHashMap keeps keys in insertion order, so export sees hit areas in the
                // order they are placed. A repeated key would replace the earlier entry in its
                // original position.
                LinkedHashMap<String, CardElement> out = new LinkedHashMap<>();
                logoSize = 13;

                Bitmap profileBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, this.templateData.profilePhotoPath), 0);
                Drawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
                profileDrawable.setBounds(23 - logoSize, 93 - logoSize, 23 + logoSize, 93 + logoSize);

                if (currentPage == this.activePage) currentPage = this.activePage;
                // Right-aligned name box from x 149 to 325, so the text ends 15 px inside the
                // right edge. y 62 is the line the name ends on.
                this.textBoxX = 149;
                this.textBoxY = 62;
                this.textBoxWidth = 176;
                // Typeface.create returns a bold copy. Because it is stored back in the field,
                // every later openSans call stays bold until the field is switched back to normal
                // before the designation.
                openSansTypeface = Typeface.create(openSansTypeface, Typeface.BOLD);
                // equalsIgnoreCase("") is true only for the empty string, so a value made of
                // spaces still passes and is drawn.
                if (this.templateData.fullName != null && !this.templateData.fullName.equalsIgnoreCase("")) {
                    // Measured with the same text, width, alignment, size argument and typeface as
                    // the addText call, so the returned height matches what is drawn and the block
                    // ends exactly on y 62.
                    int height = measureTextHeight(textBoxWidth, this.templateData.fullName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.RIGHT, textOffset + 8, openSansTypeface, 2);
                    // The name is drawn at textBoxY - height so it ends at y 62. The value returned
                    // plus spacing is where the designation starts: if addText returns 62, the
                    // designation starts at 65.
                    int nameBottom = addText(textBoxX, textBoxY - height, textBoxWidth, this.templateData.fullName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.RIGHT, textOffset + 8, openSansTypeface, 2);

                    if (this.templateData.fullNameLink != null && !this.templateData.fullNameLink.equalsIgnoreCase("")) {
                        int nameWidth = measureTextWidth(this.templateData.fullName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.RIGHT, textOffset + 8, openSansTypeface, textBoxWidth);

                        // Every hit area in this file spans x to x + width across and y - height
                        // to y down. A negative width therefore marks x as the right edge, and a
                        // negative height marks y as the top edge. Blocks that know their bottom,
                        // like the designation below, store it as y with a positive height.
                        CardElement nameElement = new CardElement();
                        nameElement.link = this.templateData.fullNameLink;
                        nameElement.page = activePage;
                        // Right-aligned text records its right edge, 149 + 176 = 325, as posX with
                        // a negative width. It records the name's top, textBoxY - height, as posY
                        // with a negative height.
                        nameElement.x = textBoxX + textBoxWidth;
                        nameElement.y = textBoxY - height;
                        nameElement.width = -nameWidth;
                        nameElement.height = -height;
                        out.put("Name_Page1", nameElement);
                    }
                    // When no name is drawn, textBoxY keeps 62, so the designation starts on the
                    // line where the name would have ended, not below it.
                    textBoxY = nameBottom + spacing;
                }

                if (currentPage != this.activePage) currentPage = this.activePage;
                openSansTypeface = Typeface.create(openSansTypeface, Typeface.NORMAL);
                if (this.templateData.designation != null && !this.templateData.designation.equalsIgnoreCase("")) {
                    // The designation grows downward from textBoxY, and the y that addText returns
                    // is its bottom.
                    int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.designation, palette[1], Paint.Align.RIGHT, textOffset - 4, openSansTypeface, 2);

                    if (this.templateData.designationLink != null && !this.templateData.designationLink.equalsIgnoreCase("")) {
                        int designationWidth = measureTextWidth(this.templateData.designation, palette[1], Paint.Align.RIGHT, textOffset - 4, openSansTypeface, textBoxWidth);

                        CardElement designationElement = new CardElement();
                        designationElement.link = this.templateData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = textBoxX + textBoxWidth;
                        // textBoxY + (designationBottom - textBoxY) reduces to designationBottom,
                        // so y is the bottom edge and the positive height reaches back up to the
                        // top.
                        designationElement.y = textBoxY + (designationBottom - textBoxY);
                        designationElement.width = -designationWidth;
                        designationElement.height = designationBottom - textBoxY;
                        out.put("Designation_page1", designationElement);
                    }
                    textBoxY = designationBottom + spacing;
                }

                // The contact rows sit in a narrower box, x 159 to 325, keeping the same right
                // edge as the name so that the rows' text ends in line with it.
                textBoxX = textBoxX + 10;
                textBoxWidth = textBoxWidth - 10;
                // Leaves spacing + 14 = 17 px between the designation's end and the first contact
                // row's y. With neither name nor designation, that row lands at 62 + 17 = 79.
                textBoxY = textBoxY + spacing + 14;

                if (this.templateData.address != null && !this.templateData.address.equalsIgnoreCase("")) {
                    // Height and width are both measured before drawing, because the icon is
                    // placed from the width and the text is centred on the row from the height.
                    int height = measureTextHeight(textBoxWidth, this.templateData.address, palette[1], Paint.Align.RIGHT, textOffset - 4, alataTypeface, 2);
                    int addressWidth = measureTextWidth(this.templateData.address, palette[1], Paint.Align.RIGHT, textOffset - 4, alataTypeface, textBoxWidth);
                    // The icon goes just left of where the right-aligned text begins: the right
                    // edge 325, minus the text width, minus 8.5, truncated by the int cast. A 100
                    // px address puts it at (int) 216.5 = 216.
                    addCircleIcon((int) (textBoxX + textBoxWidth - addressWidth - 8.5), textBoxY, 10, R.drawable.new_location, "Address_icon_page1", this.templateData.addressLink, out);
                    // The text starts half its height above textBoxY, the y given to the icon, so it
                    // is vertically centred on the icon's row.
                    addText(textBoxX, textBoxY - height / 2, textBoxWidth, this.templateData.address, palette[1], Paint.Align.RIGHT, textOffset - 4, alataTypeface, 2);

                    if (this.templateData.addressLink != null && !this.templateData.addressLink.equalsIgnoreCase("")) {
                        int addressElementWidth = measureTextWidth(this.templateData.address, palette[1], Paint.Align.RIGHT, textOffset - 4, alataTypeface, textBoxWidth);
                        CardElement addressElement = new CardElement();
                        addressElement.link = this.templateData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = textBoxX + textBoxWidth;
                        // Same start as the text drawn above, with a negative height, so the area
                        // covers from that y down by the text's height.
                        addressElement.y = textBoxY - height / 2;
                        addressElement.width = -addressElementWidth;
                        addressElement.height = -height;
                        // With the icon's own entry under Address_icon_page1, a linked address
                        // gets two hit areas: one for the icon and one for the text.
                        out.put("Address_Page1", addressElement);
                    }
                    // Rows are 24 px apart. A missing field leaves no gap, because textBoxY moves
                    // only when a line is drawn.
                    textBoxY += 24;
                }

                // The phone row repeats the address row's steps on the next 24 px row. With no
                // address it moves up and takes the first row.
                if (this.templateData.contactNumber != null && !this.templateData.contactNumber.equalsIgnoreCase("")) {
                    int height = measureTextHeight(textBoxWidth, this.templateData.contactNumber, palette[1], Paint.Align.RIGHT, textOffset - 4, alataTypeface, 2);
                    int phoneWidth = measureTextWidth(this.templateData.contactNumber, palette[1], Paint.Align.RIGHT, textOffset - 4, alataTypeface, textBoxWidth);
                    addCircleIcon((int) (textBoxX + textBoxWidth - phoneWidth - 8.5), textBoxY, 10, R.drawable.new_phone, "Contact_icon_page1", this.templateData.contactNumberLink, out);
                    addText(textBoxX, textBoxY - height / 2, textBoxWidth, this.templateData.contactNumber, palette[1], Paint.Align.RIGHT, textOffset - 4, alataTypeface, 2);

                    if (this.templateData.contactNumberLink != null && !this.templateData.contactNumberLink.equalsIgnoreCase("")) {
                        int phoneElementWidth = measureTextWidth(this.templateData.contactNumber, palette[1], Paint.Align.RIGHT, textOffset - 4, alataTypeface, textBoxWidth);
                        CardElement phoneElement = new CardElement();
                        phoneElement.link = this.templateData.contactNumberLink;
                        phoneElement.page = activePage;
                        phoneElement.x = textBoxX + textBoxWidth;
                        phoneElement.y = textBoxY - height / 2;
                        phoneElement.width = -phoneElementWidth;
                        phoneElement.height = -height;
                        out.put("Contact_Page1", phoneElement);
                    }
                    textBoxY += 24;
                }

                // Email takes whichever row is next, so with only an email it sits on the first
                // contact row.
                if (this.templateData.email != null && !this.templateData.email.equalsIgnoreCase("")) {
                    int height = measureTextHeight(textBoxWidth, this.templateData.email, palette[1], Paint.Align.RIGHT, textOffset - 4, alataTypeface, 2);
                    int emailWidth = measureTextWidth(this.templateData.email, palette[1], Paint.Align.RIGHT, textOffset - 4, alataTypeface, textBoxWidth);
                    addCircleIcon((int) (textBoxX + textBoxWidth - emailWidth - 8.5), textBoxY, 10, R.drawable.new_email, "Email_icon_page1", this.templateData.emailLink, out);
                    addText(textBoxX, textBoxY - height / 2, textBoxWidth, this.templateData.email, palette[1], Paint.Align.RIGHT, textOffset - 4, alataTypeface, 2);

                    if (this.templateData.emailLink != null && !this.templateData.emailLink.equalsIgnoreCase("")) {
                        int emailElementWidth = measureTextWidth(this.templateData.email, palette[1], Paint.Align.RIGHT, textOffset - 4, alataTypeface, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = this.templateData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX + textBoxWidth;
                        emailElement.y = textBoxY - height / 2;
                        emailElement.width = -emailElementWidth;
                        emailElement.height = -height;
                        out.put("Email_Page1", emailElement);
                    }
                    textBoxY += 24;
                }


                // The website line is pinned near the bottom at y 192, in a box from x 34 to 306
                // centred on 170, whatever the rows above used.
                textBoxY = 192;
                textBoxX = 34;
                textBoxWidth = 272;

                if (this.templateData.website != null && !this.templateData.website.equalsIgnoreCase("")) {
                    // Measured with the same last argument, 1, as the addText call below, so its
                    // height and width describe the line that is drawn.
                    int height = measureTextHeight(textBoxWidth, this.templateData.website, palette[2], Paint.Align.CENTER, textOffset - 4, alataTypeface, 1);
                    int websiteWidth = measureTextWidth(this.templateData.website, palette[2], Paint.Align.CENTER, textOffset - 4, alataTypeface, textBoxWidth);
                    // Icon x = 34 + 136 - width / 2 - 10, which is 10 px left of the centred
                    // text's start. An 80 px website puts it at 120.
                    addCircleIcon(textBoxX + textBoxWidth / 2 - websiteWidth / 2 - 10, textBoxY, 10, R.drawable.new_website, "Website_icon_page1", this.templateData.websiteLink, out);
                    addText(textBoxX, textBoxY - height / 2, textBoxWidth, this.templateData.website, palette[2], Paint.Align.CENTER, textOffset - 4, alataTypeface, 1);

                    if (this.templateData.websiteLink != null && !this.templateData.websiteLink.equalsIgnoreCase("")) {
                        int websiteElementWidth = measureTextWidth(this.templateData.website, palette[2], Paint.Align.CENTER, textOffset - 4, alataTypeface, textBoxWidth);

                        CardElement websiteElement = new CardElement();
                        websiteElement.link = this.templateData.websiteLink;
                        websiteElement.page = activePage;
                        // Centred text starts at the box centre minus half its width, 170 - width
                        // / 2, so the width here is positive.
                        websiteElement.x = textBoxX + textBoxWidth / 2 - websiteElementWidth / 2;
                        websiteElement.y = textBoxY - height / 2;
                        websiteElement.width = websiteElementWidth;
                        websiteElement.height = -height;
                        out.put("Website_Page1", websiteElement);
                    }
                    textBoxY += 24;
                }

                // Everything from here on belongs to the second page. activePage is raised by one
                // unless an icon call already raised it during the first page's rows, so the logo,
                // company and tagline record the next page either way.
                if (currentPage == this.activePage) {
                    this.activePage = this.activePage + 1;
                }

                this.textBoxX = 85;
                this.textBoxWidth = 170;

                // textHeight is the height of the text under the logo: the company block plus two
                // spacings, then the tagline. With a 20 px company and a 10 px tagline it is 6 +
                // 20 + 10 = 36, so textBoxY = 135 - (36 + 62) / 2 = 86. With neither it is 0, and
                // textBoxY becomes 104, the card's vertical centre.
                int textHeight;
                if (this.templateData.companyName != null && !this.templateData.companyName.equalsIgnoreCase("")) {
                    // Measured at width 204, the same width the company box uses when drawn, so
                    // the wrapping and height here agree with the drawn text.
                    int companyHeight = measureTextHeight(204, this.templateData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset + 3, alataTypeface, 2);
                    textHeight = spacing * 2 + companyHeight;
                } else {
                    textHeight = 0;
                }

                if (this.templateData.tagLine != null && !this.templateData.tagLine.equalsIgnoreCase("")) {
                    // Width 238 matches the tagline box set later; measuring at another width
                    // could wrap differently and move the logo off centre.
                    textHeight = textHeight + measureTextHeight(238, this.templateData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset - 3, alataTypeface, 2);
                }

                // Centre the logo and the text below it vertically on the card.
                this.textBoxY = 135 - (textHeight + 62) / 2;
                this.textBoxX = 170;

                Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.templateData.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                // The logo is a 62 px square centred on (170, textBoxY). Its element stores the
                // bottom edge as posY with a positive height.
                logoDrawable.setBounds(textBoxX - 31, textBoxY - 31, textBoxX + 31, textBoxY + 31);
                this.addBitmap(logoDrawable);

                String logoLink = this.templateData.logoPhotoPathLink;
                if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = this.templateData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = textBoxX - 31;
                    logoElement.y = textBoxY + 31;
                    logoElement.width = 31 * 2;
                    logoElement.height = 31 * 2;
                    out.put("Logo_Page2", logoElement);
                }

                // The company box runs from 68 to 272, centred on the logo's x of 170. It starts
                // spacing px below the logo's bottom edge, which is textBoxY + 31.
                this.textBoxX = 68;
                this.textBoxWidth = 204;
                textBoxY = textBoxY + 31 + spacing;


                if (this.templateData.companyName != null && !this.templateData.companyName.equalsIgnoreCase("")) {
                    int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset + 3, alataTypeface, 2);

                    if (this.templateData.companyNameLink != null && !this.templateData.companyNameLink.equalsIgnoreCase("")) {
                        int companyWidth = measureTextWidth(this.templateData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset + 3, alataTypeface, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = this.templateData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                        companyElement.y = textBoxY + (companyBottom - textBoxY);
                        companyElement.width = companyWidth;
                        companyElement.height = companyBottom - textBoxY;
                        out.put("CompanyName_Page2", companyElement);
                    }
                    // The next block starts spacing px below the company's bottom. With no
                    // company, the tagline starts just below the logo.
                    textBoxY = companyBottom + spacing;
                }

                // Tagline box from 51 to 289: wider than the company box, but still centred on
                // 170.
                textBoxX = 51;
                textBoxWidth = 238;

                if (this.templateData.tagLine != null && !this.templateData.tagLine.equalsIgnoreCase("")) {
                    int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset - 3, alataTypeface, 2);

                    if (this.templateData.tagLineLink != null && !this.templateData.tagLineLink.equalsIgnoreCase("")) {
                        int taglineWidth = measureTextWidth(this.templateData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset - 3, alataTypeface, textBoxWidth);
                        CardElement taglineElement = new CardElement();
                        taglineElement.link = this.templateData.tagLineLink;
                        taglineElement.page = activePage;
                        taglineElement.x = textBoxX + textBoxWidth / 2 - taglineWidth / 2;
                        taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                        taglineElement.width = taglineWidth;
                        taglineElement.height = taglineBottom - textBoxY;
                        out.put("TagLine_Page2", taglineElement);
                    }
                }

                // export receives every hit area placed above under its key. Each layout in this
                // file passes "Horizontal" as the first argument.
                this.export("Horizontal", out);
                this.elapsedTime = System.currentTimeMillis() - this.startTime;
                // Logs the time with a fresh StringBuilder under the tag shared by all layout
                // passes; the background passes use a different tag, so the two kinds of timing
                // can be told apart.
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
                break;
        }
    }

    /**
     * Variant 0. Page 1 has the profile photo, name and designation on the left, phone, email and
     * address rows at fixed heights, and the logo with company and tagline on the right. Page 2
     * repeats the logo, company and tagline centred, and adds the website at the lower right.
     */
    private void layoutStyle0(Context context) {
        this.startTime = System.currentTimeMillis();
        // The starting page, compared after the contact rows to see whether an icon advanced it.
        int startRow = this.activePage;

        LinkedHashMap<String, CardElement> out = new LinkedHashMap<>();

        // A 26 px square photo centred on (23, 93), covering x 10 to 36 and y 80 to 106.
        logoSize = 13;
        Bitmap profileBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, this.templateData.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(23 - logoSize, 93 - logoSize, 23 + logoSize, 93 + logoSize);
        this.addBitmap(profileDrawable);
        String profileLink = this.templateData.profilePhotoPathLink;
        if (profileLink != null && !profileLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = this.templateData.profilePhotoPathLink;
            profileElement.page = activePage;
            // Left edge and bottom edge with a positive 26 px width and height, so the area
            // matches the drawn photo exactly.
            profileElement.x = 23 - logoSize;
            profileElement.y = 93 + logoSize;
            profileElement.width = 2 * logoSize;
            profileElement.height = 2 * logoSize;
            out.put("Profile_page1", profileElement);
        }

        if (startRow == this.activePage) startRow = this.activePage;

        // Stays 93 when there is no name, so the designation then starts at 96.
        int nameBottom = 93;
        // The name box starts at 39, just right of the photo's right edge at 36, and ends at 144.
        this.textBoxX = 39;
        this.textBoxY = 93;
        this.textBoxWidth = 105;
        openSansTypeface = Typeface.create(openSansTypeface, Typeface.BOLD);
        if (this.templateData.fullName != null && !this.templateData.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, this.templateData.fullName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.LEFT, textOffset - 1, openSansTypeface, 2);
            // Drawn from 93 minus the measured height, so the name ends on the photo's centre line
            // and the designation continues below it.
            nameBottom = addText(textBoxX, textBoxY - nameHeight, textBoxWidth, this.templateData.fullName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.LEFT, textOffset - 1, openSansTypeface, 2);

            if (this.templateData.fullNameLink != null && !this.templateData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(this.templateData.fullName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.LEFT, textOffset - 1, openSansTypeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = this.templateData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY - nameHeight;
                nameElement.width = nameWidth;
                nameElement.height = -nameHeight;
                out.put("Name_Page1", nameElement);
            }
        }

        if (startRow == this.activePage) startRow = this.activePage;

        openSansTypeface = Typeface.create(openSansTypeface, Typeface.NORMAL);
        // Starts spacing px below the name's bottom, or at 96 when there was no name.
        textBoxY = nameBottom + spacing;
        if (this.templateData.designation != null && !this.templateData.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.designation, palette[2], Paint.Align.LEFT, textOffset - 3, openSansTypeface, 2);

            if (this.templateData.designationLink != null && !this.templateData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(this.templateData.designation, palette[2], Paint.Align.LEFT, textOffset - 3, openSansTypeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.templateData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY + (designationBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - textBoxY;
                out.put("Designation_page1", designationElement);
            }
        }

        // Contact column: the text box runs from x 25 to 144, and x 22 is passed to addCircleIcon
        // for the icons. The rows sit at fixed y 27, 153 and 185, so a missing field leaves an
        // empty row instead of moving the others up.
        this.textBoxX = 25;
        this.textBoxWidth = 119;
        this.textBoxY = 27;
        if (this.templateData.contactNumber != null && !this.templateData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textBoxWidth, this.templateData.contactNumber, palette[2], Paint.Align.LEFT, textOffset - 4, openSansTypeface, 2);
            // Goes through the variant 0 branch of addCircleIcon: a circle of radius 6 with the
            // glyph on top, and a hit area only when the link is not empty.
            addCircleIcon(22, textBoxY, 12, R.drawable.new_phone, "Contact_icon_page1", this.templateData.contactNumberLink, out);
            // Starts half the text's height above the row, so the text is centred on the icon's y.
            addText(textBoxX, textBoxY - phoneHeight / 2, textBoxWidth, this.templateData.contactNumber, palette[2], Paint.Align.LEFT, textOffset - 4, openSansTypeface, 2);

            if (this.templateData.contactNumberLink != null && !this.templateData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(this.templateData.contactNumber, palette[2], Paint.Align.LEFT, textOffset - 4, openSansTypeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = this.templateData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY - phoneHeight / 2;
                phoneElement.width = phoneWidth;
                phoneElement.height = -phoneHeight;
                out.put("Contact_Page1", phoneElement);
            }
        }

        textBoxY = 153;
        if (this.templateData.email != null && !this.templateData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, this.templateData.email, palette[2], Paint.Align.LEFT, textOffset - 4, openSansTypeface, 2);
            addCircleIcon(22, textBoxY, 12, R.drawable.new_email, "Email_icon_page1", this.templateData.emailLink, out);
            addText(textBoxX, textBoxY - emailHeight / 2, textBoxWidth, this.templateData.email, palette[2], Paint.Align.LEFT, textOffset - 4, openSansTypeface, 2);

            if (this.templateData.emailLink != null && !this.templateData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(this.templateData.email, palette[2], Paint.Align.LEFT, textOffset - 4, openSansTypeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.templateData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY - emailHeight / 2;
                emailElement.width = emailWidth;
                emailElement.height = -emailHeight;
                out.put("Email_Page1", emailElement);
            }
        }

        textBoxY = 185;
        if (this.templateData.address != null && !this.templateData.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(textBoxWidth, this.templateData.address, palette[2], Paint.Align.LEFT, textOffset - 4, openSansTypeface, 2);
            addCircleIcon(22, textBoxY, 12, R.drawable.new_location, "Address_icon_page1", this.templateData.addressLink, out);
            addText(textBoxX, textBoxY - addressHeight / 2, textBoxWidth, this.templateData.address, palette[2], Paint.Align.LEFT, textOffset - 4, openSansTypeface, 2);

            if (this.templateData.addressLink != null && !this.templateData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(this.templateData.address, palette[2], Paint.Align.LEFT, textOffset - 4, openSansTypeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.templateData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY - addressHeight / 2;
                addressElement.width = addressWidth;
                addressElement.height = -addressHeight;
                out.put("Address_Page1", addressElement);
            }
        }


        // If an icon call raised activePage while the rows were placed, it is set back to 1 before
        // the logo block.
        if (startRow != this.activePage) {
            this.activePage = 1;
        }

        // A 46 px logo on page 1, centred on (246.5, 55).
        logoSize = 23;

        Bitmap logoBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, this.templateData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // The half-pixel centre is truncated by the casts: (int) 223.5 = 223 and (int) 269.5 =
        // 269, so the logo is still 46 px wide and spans y 32 to 78.
        logoDrawable.setBounds((int) (246.5 - logoSize), 55 - logoSize, (int) (246.5 + logoSize), 55 + logoSize);
        this.addBitmap(logoDrawable);

        String logoLink = this.templateData.logoPhotoPathLink;
        if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.templateData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = (int) (246.5 - logoSize);
            logoElement.y = 55 + logoSize;
            logoElement.width = 2 * logoSize;
            logoElement.height = 2 * logoSize;
            out.put("Logo_page1", logoElement);
        }

        this.textBoxX = 195;
        // spacing / 2 is integer division, which gives 1 for spacing 3, so the company starts at
        // 55 + 23 + 1 = 79, one pixel under the logo.
        this.textBoxY = 55 + logoSize + this.spacing / 2;
        // Box from 195 to 297, centred on 246, half a pixel left of the logo's centre at 246.5.
        this.textBoxWidth = 102;
        if (this.templateData.companyName != null && !this.templateData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.companyName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset - 3, openSansTypeface, 2);
            int companyWidth = measureTextWidth(this.templateData.companyName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset - 3, openSansTypeface, textBoxWidth);

            if (this.templateData.companyNameLink != null && !this.templateData.companyNameLink.equalsIgnoreCase("")) {
                CardElement companyElement = new CardElement();
                companyElement.link = this.templateData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                companyElement.y = textBoxY + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                out.put("CompanyName_page1", companyElement);
            }
            textBoxY = companyBottom + spacing;
        }
        // The tagline reuses the company's box and starts spacing px below the company, or at 79
        // when there is no company.
        if (this.templateData.tagLine != null && !this.templateData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.tagLine.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset - 4, openSansTypeface, 2);

            if (this.templateData.tagLineLink != null && !this.templateData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(this.templateData.tagLine.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset - 4, openSansTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.templateData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX + textBoxWidth / 2 - taglineWidth / 2;
                taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                out.put("TagLine_page1", taglineElement);
            }
        }

        // Raises activePage so the rest of the layout records the second page. With startRow 1 the
        // result is 2 whether or not an icon had advanced the page, because the reset above has
        // already brought activePage back to 1.
        if (startRow == this.activePage) {
            this.activePage = this.activePage + 1;
        }

        logoSize = 23;

        Bitmap page2LogoBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, this.templateData.logoPhotoPath), 0);
        BitmapDrawable page2LogoDrawable = new BitmapDrawable(context.getResources(), page2LogoBitmap);
        // The page 2 logo is centred on (170, 64) and covers x 147 to 193 and y 41 to 87.
        page2LogoDrawable.setBounds(170 - logoSize, 64 - logoSize, 170 + logoSize, 64 + logoSize);
        this.addBitmap(page2LogoDrawable);

        String page2LogoLink = this.templateData.logoPhotoPathLink;
        if (page2LogoLink != null && !page2LogoLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.templateData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 170 - logoSize;
            logoElement.y = 64 + logoSize;
            logoElement.width = 2 * logoSize;
            logoElement.height = 2 * logoSize;
            out.put("Logo_page2", logoElement);
        }

        this.textBoxX = 119;
        // The company starts at 64 + 23 + 1 = 88, just under the page 2 logo.
        this.textBoxY = 64 + logoSize + this.spacing / 2;
        // Box from 119 to 221, centred on 170 like the logo above it.
        this.textBoxWidth = 102;
        if (this.templateData.companyName != null && !this.templateData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.companyName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset - 3, openSansTypeface, 2);
            int companyWidth = measureTextWidth(this.templateData.companyName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset - 3, openSansTypeface, textBoxWidth);

            if (this.templateData.companyNameLink != null && !this.templateData.companyNameLink.equalsIgnoreCase("")) {
                CardElement companyElement = new CardElement();
                companyElement.link = this.templateData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                companyElement.y = textBoxY + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                out.put("CompanyName_page2", companyElement);
            }
            textBoxY = companyBottom + spacing;
        }

        if (this.templateData.tagLine != null && !this.templateData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.tagLine.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset - 4, openSansTypeface, 2);

            if (this.templateData.tagLineLink != null && !this.templateData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(this.templateData.tagLine.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset - 4, openSansTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.templateData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX + textBoxWidth / 2 - taglineWidth / 2;
                taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                out.put("TagLine_page2", taglineElement);
            }
        }

        // Website box from x 238 to 333, centred on 285.5. The icon goes at x 297 and y 158, and
        // the text starts 10 px lower, at 168.
        this.textBoxX = 238;
        this.textBoxY = 158;
        this.textBoxWidth = 95;
        openSansTypeface = Typeface.create(openSansTypeface, Typeface.NORMAL);
        if (this.templateData.website != null && !this.templateData.website.equalsIgnoreCase("")) {
            // Passes size 16, so the variant 0 branch draws a circle of radius 8 and a 6 px glyph
            // (16 * 40 / 100 = 6 with integer division).
            addCircleIcon(297, textBoxY, 16, R.drawable.new_website, "Website_icon_page2", this.templateData.websiteLink, out);
            textBoxY += 10;
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.website, palette[2], Paint.Align.CENTER, textOffset - 4, alataTypeface, 2);

            if (this.templateData.websiteLink != null && !this.templateData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(this.templateData.website, palette[2], Paint.Align.CENTER, textOffset - 4, alataTypeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = this.templateData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + textBoxWidth / 2 - websiteWidth / 2;
                websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                out.put("Website_page2", websiteElement);
            }
        }

        this.export("Horizontal", out);
        this.elapsedTime = System.currentTimeMillis() - this.startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Variant 1. Page 1 has the name and designation centred on the right, and a left column of
     * address, email, website and phone rows. Page 2 has a round logo on the left with the company
     * and tagline beside it.
     */
    private void layoutStyle1(Context context) {
        this.startTime = System.currentTimeMillis();
        int startRow = this.activePage;
        LinkedHashMap<String, CardElement> out = new LinkedHashMap<>();
        logoSize = 13;
        Bitmap profileBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, this.templateData.profilePhotoPath), 0);
        Drawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(23 - logoSize, 93 - logoSize, 23 + logoSize, 93 + logoSize);

        if (startRow == this.activePage) startRow = this.activePage;

        this.textBoxX = 163;
        // 104 + spacing / 2 = 105, so the name ends on y 105. With no name, the designation starts
        // at 108.
        int nameBottom = 104 + this.spacing / 2;
        this.textBoxY = nameBottom;
        // Centred name box from x 163 to 292.
        this.textBoxWidth = 129;
        openSansTypeface = Typeface.create(openSansTypeface, Typeface.BOLD);
        if (this.templateData.fullName != null && !this.templateData.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, this.templateData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, textOffset - 2, openSansTypeface, 2);
            nameBottom = addText(textBoxX, textBoxY - nameHeight, textBoxWidth, this.templateData.fullName.toUpperCase(Locale.ROOT), palette[4], Paint.Align.CENTER, textOffset - 2, openSansTypeface, 2);

            if (this.templateData.fullNameLink != null && !this.templateData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(this.templateData.fullName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset - 2, openSansTypeface, textBoxWidth);

                CardElement nameElement = new CardElement();
                nameElement.link = this.templateData.fullNameLink;
                nameElement.page = activePage;
                // The area is centred like the text: its left edge is 163 + 64 - width / 2 = 227 -
                // width / 2.
                nameElement.x = textBoxX + textBoxWidth / 2 - nameWidth / 2;
                nameElement.y = textBoxY - nameHeight;
                nameElement.width = nameWidth;
                nameElement.height = -nameHeight;
                out.put("Name_Page1", nameElement);
            }
        }

        if (startRow != this.activePage) startRow = this.activePage;

        openSansTypeface = Typeface.create(openSansTypeface, Typeface.NORMAL);
        textBoxY = nameBottom + spacing;
        if (this.templateData.designation != null && !this.templateData.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.designation, palette[4], Paint.Align.CENTER, textOffset - 5, openSansTypeface, 2);

            if (this.templateData.designationLink != null && !this.templateData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(this.templateData.designation, palette[4], Paint.Align.CENTER, textOffset - 5, openSansTypeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.templateData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX + textBoxWidth / 2 - designationWidth / 2;
                designationElement.y = textBoxY + (designationBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - textBoxY;
                out.put("Designation_page1", designationElement);
            }
        }


        // Left column: text from x 24 to 112, icons through addIconEntry with xpos 22, and the
        // first row at y 64.
        this.textBoxX = 24;
        this.textBoxWidth = 88;
        this.textBoxY = 64;


        if (this.templateData.address != null && !this.templateData.address.equalsIgnoreCase("")) {
            // The address's measure and draw calls both pass 3 as the last argument, where the
            // other rows pass 2, so the measured height matches the drawn block.
            int addressHeight = measureTextHeight(textBoxWidth, this.templateData.address, palette[5], Paint.Align.LEFT, textOffset - 5, openSansTypeface, 3);
            // Goes through the variant 1 branch of addIconEntry, which draws the glyph in the
            // colour passed here and records a 12 px square hit area only when the link is not
            // empty.
            addIconEntry(22, this.textBoxY, 12, R.drawable.new_location, out, "Address_icon_page1", this.templateData.addressLink, palette[5]);
            addText(textBoxX, this.textBoxY - addressHeight / 2, textBoxWidth, this.templateData.address, palette[5], Paint.Align.LEFT, textOffset - 5, openSansTypeface, 3);

            if (this.templateData.addressLink != null && !this.templateData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(this.templateData.address, palette[5], Paint.Align.LEFT, textOffset - 5, openSansTypeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.templateData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY - addressHeight / 2;
                addressElement.width = addressWidth;
                addressElement.height = -addressHeight;
                out.put("Address_Page1", addressElement);
            }
            // The next row is 29 px lower, so the email sits at 93 after an address, or at 64
            // without one.
            textBoxY += 29;
        }


        if (this.templateData.email != null && !this.templateData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, this.templateData.email, palette[5], Paint.Align.LEFT, textOffset - 5, openSansTypeface, 2);
            addIconEntry(22, textBoxY, 12, R.drawable.new_email, out, "Email_icon_page1", this.templateData.emailLink, palette[1]);
            addText(textBoxX, textBoxY - emailHeight / 2, textBoxWidth, this.templateData.email, palette[5], Paint.Align.LEFT, textOffset - 5, openSansTypeface, 2);

            if (this.templateData.emailLink != null && !this.templateData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(this.templateData.email, palette[5], Paint.Align.LEFT, textOffset - 5, openSansTypeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.templateData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY - emailHeight / 2;
                emailElement.width = emailWidth;
                emailElement.height = -emailHeight;
                out.put("Email_Page1", emailElement);
            }
        }

        // The website is pinned at y 143 whatever came before, so the email row's y is not carried
        // forward.
        textBoxY = 143;
        if (this.templateData.website != null && !this.templateData.website.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(textBoxWidth, this.templateData.website, palette[5], Paint.Align.LEFT, textOffset - 5, openSansTypeface, 2);
            addIconEntry(22, textBoxY, 12, R.drawable.new_website, out, "Website_icon_page1", this.templateData.websiteLink, palette[1]);
            addText(textBoxX, textBoxY - websiteHeight / 2, textBoxWidth, this.templateData.website, palette[5], Paint.Align.LEFT, textOffset - 5, openSansTypeface, 2);

            if (this.templateData.websiteLink != null && !this.templateData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(this.templateData.website, palette[5], Paint.Align.LEFT, textOffset - 5, openSansTypeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = this.templateData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = textBoxY - websiteHeight / 2;
                websiteElement.width = websiteWidth;
                websiteElement.height = -websiteHeight;
                out.put("Website_Page1", websiteElement);
            }
            // The phone row goes 26 px above the website, at (int) (143 - 26.0) = 117. With no
            // website, textBoxY stays 143 and the phone takes the website's place.
            textBoxY = (int) (textBoxY - 26.0);
        }

        if (this.templateData.contactNumber != null && !this.templateData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textBoxWidth, this.templateData.contactNumber, palette[5], Paint.Align.LEFT, textOffset - 5, openSansTypeface, 2);
            addIconEntry(22, textBoxY, 12, R.drawable.new_phone, out, "Contact_icon_page1", this.templateData.contactNumberLink, palette[5]);
            addText(textBoxX, textBoxY - phoneHeight / 2, textBoxWidth, this.templateData.contactNumber, palette[5], Paint.Align.LEFT, textOffset - 5, openSansTypeface, 2);

            if (this.templateData.contactNumberLink != null && !this.templateData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(this.templateData.contactNumber, palette[5], Paint.Align.LEFT, textOffset - 5, openSansTypeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = this.templateData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY - phoneHeight / 2;
                phoneElement.width = phoneWidth;
                phoneElement.height = -phoneHeight;
                out.put("Contact_Page1", phoneElement);
            }
        }


        // Moves the remaining company, tagline and logo onto the next page unless activePage has
        // changed since the start. The variant 1 branch of addIconEntry raises it only for ypos of
        // 324 or more.
        if (startRow == this.activePage) {
            this.activePage = this.activePage + 1;
        }
        openSansTypeface = Typeface.create(openSansTypeface, Typeface.BOLD);

        // spacing / 2 + 105 = 106, so the company box, 106 to 238, starts one pixel right of the
        // logo's right edge at 105.
        this.textBoxX = this.spacing / 2 + 105;
        this.textBoxWidth = 132;
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, 104);
        if (this.templateData.companyName != null && !this.templateData.companyName.equalsIgnoreCase("")) {
            int companyHeight = measureTextHeight(textBoxWidth, this.templateData.companyName.toUpperCase(), palette[4], Paint.Align.LEFT, textOffset - 2, alataTypeface, 2);
            // Drawn from textBoxY minus its measured height, so the company ends on textBoxY.
            addText(textBoxX, textBoxY - companyHeight, textBoxWidth, this.templateData.companyName.toUpperCase(), palette[4], Paint.Align.LEFT, textOffset - 2, alataTypeface, 2);

            if (this.templateData.companyNameLink != null && !this.templateData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(this.templateData.companyName.toUpperCase(), palette[4], Paint.Align.LEFT, textOffset - 2, alataTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = this.templateData.companyNameLink;
                companyElement.page = activePage;
                // Left edge and top edge, with a negative height reaching down to the company's
                // bottom.
                companyElement.x = textBoxX;
                companyElement.y = textBoxY - companyHeight;
                companyElement.width = companyWidth;
                companyElement.height = -companyHeight;
                out.put("CompanyName_page2", companyElement);
            }
        }
        openSansTypeface = Typeface.create(openSansTypeface, Typeface.NORMAL);
        // The company ends at textBoxY, so the tagline starts spacing px below that line whether or
        // not a company was drawn.
        textBoxY = textBoxY + spacing;

        if (this.templateData.tagLine != null && !this.templateData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.tagLine.toUpperCase(), palette[4], Paint.Align.LEFT, textOffset - 5, openSansTypeface, 2);

            if (this.templateData.tagLineLink != null && !this.templateData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(this.templateData.tagLine.toUpperCase(), palette[4], Paint.Align.LEFT, textOffset - 5, openSansTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.templateData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                out.put("Tagline_page2", taglineElement);
            }
        }


        // A 54 px round logo; textBoxY of 105 is its vertical centre.
        logoSize = 27;
        this.textBoxX = 51;
        this.textBoxY = 104 + this.spacing / 2;
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.templateData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // These bounds start at textBoxX rather than centring on it: the 54 px logo spans x 51 to
        // 105 and y 78 to 132 around y 105.
        logoDrawable.setBounds(textBoxX, textBoxY - logoSize, textBoxX + logoSize * 2, textBoxY + logoSize);
        this.addBitmap(logoDrawable);
        String logoLink = this.templateData.logoPhotoPathLink;
        if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.templateData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX;
            logoElement.y = textBoxY + logoSize;
            logoElement.width = 2 * logoSize;
            logoElement.height = 2 * logoSize;
            out.put("Logo_page2", logoElement);
        }

        this.export("Horizontal", out);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Variant 2. Page 1 stacks the name above the designation on the left, puts an address row low
     * on the card, and puts phone and email together on one row at the top. Page 2 has the company
     * and tagline in a right-hand box, a round logo above them, and the website centred at the
     * bottom.
     */
    private void layoutStyle2(Context context) {
        this.startTime = System.currentTimeMillis();
        int startRow = this.activePage;

        LinkedHashMap<String, CardElement> out = new LinkedHashMap<>();
        logoSize = 13;
        Bitmap profileBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, this.templateData.profilePhotoPath), 0);
        Drawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(23 - logoSize, 93 - logoSize, 23 + logoSize, 93 + logoSize);

        // Box from x 10 to 159. y 128 is where the designation ends, and the name stacks upward
        // from there.
        this.textBoxX = 10;
        this.textBoxY = 128;
        this.textBoxWidth = 149;

        if (startRow == this.activePage) startRow = this.activePage;

        openSansTypeface = Typeface.create(openSansTypeface, Typeface.NORMAL);
        if (this.templateData.designation != null && !this.templateData.designation.equalsIgnoreCase("")) {
            int height = measureTextHeight(textBoxWidth, this.templateData.designation, palette[1], Paint.Align.LEFT, textOffset - 3, openSansTypeface, 2);
            // Moving textBoxY up by the measured height makes the designation end on 128. A 10 px
            // designation starts at 118.
            textBoxY-=height;
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.designation, palette[1], Paint.Align.LEFT, textOffset - 3, openSansTypeface, 2);

            if (this.templateData.designationLink != null && !this.templateData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(this.templateData.designation, palette[1], Paint.Align.LEFT, textOffset - 3, openSansTypeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.templateData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY + (designationBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - textBoxY;
                out.put("Designation_page1", designationElement);
            }
        }


        if (startRow != this.activePage) startRow = this.activePage;
        // The name ends spacing px above the designation's top: 118 - 3 = 115 in the example
        // above, or 125 when there is no designation.
        textBoxY-=spacing;
        openSansTypeface = Typeface.create(openSansTypeface, Typeface.BOLD);
        if (this.templateData.fullName != null && !this.templateData.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, this.templateData.fullName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.LEFT, textOffset, openSansTypeface, 2);
            // Drawn from textBoxY minus its height, so the name ends on textBoxY.
            addText(textBoxX, textBoxY - nameHeight, textBoxWidth, this.templateData.fullName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.LEFT, textOffset, openSansTypeface, 2);

            if (this.templateData.fullNameLink != null && !this.templateData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(this.templateData.fullName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.LEFT, textOffset, openSansTypeface, textBoxWidth);

                CardElement nameElement = new CardElement();
                nameElement.link = this.templateData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY - nameHeight;
                nameElement.width = nameWidth;
                nameElement.height = -nameHeight;
                out.put("Name_Page1", nameElement);
            }
        }

        openSansTypeface = Typeface.create(openSansTypeface, Typeface.NORMAL);
        // Address row: text box from x 20 to 159 at y 171, icon with xpos 22.
        this.textBoxX = 20;
        this.textBoxWidth = 139;
        this.textBoxY = 171;
        if (this.templateData.address != null && !this.templateData.address.equalsIgnoreCase("")) {
            // Measured and drawn with the same last argument, 5, so a long address wraps the same
            // way in both calls and stays centred on the row.
            int addressHeight = measureTextHeight(textBoxWidth, this.templateData.address, palette[0], Paint.Align.LEFT, textOffset - 4, openSansTypeface, 5);
            addIconEntry(22, this.textBoxY, 12, R.drawable.new_location, out, "Address_icon_page1", this.templateData.addressLink, palette[0]);
            addText(textBoxX, this.textBoxY - addressHeight / 2, textBoxWidth, this.templateData.address, palette[0], Paint.Align.LEFT, textOffset - 4, openSansTypeface, 5);

            if (this.templateData.addressLink != null && !this.templateData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(this.templateData.address, palette[0], Paint.Align.LEFT, textOffset - 4, openSansTypeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.templateData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY - addressHeight / 2;
                addressElement.width = addressWidth;
                addressElement.height = -addressHeight;
                out.put("Address_Page1", addressElement);
            }
        }

        // Phone and email share the row at y 20, one block on each side.
        this.textBoxY = 20;
        if (this.templateData.contactNumber != null && !this.templateData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textBoxWidth, this.templateData.contactNumber, palette[1], Paint.Align.LEFT, textOffset - 4, openSansTypeface, 2);
            addIconEntry(22, textBoxY, 12, R.drawable.new_phone, out, "Contact_icon_page1", this.templateData.contactNumberLink, palette[1]);
            addText(textBoxX, textBoxY - phoneHeight / 2, textBoxWidth, this.templateData.contactNumber, palette[1], Paint.Align.LEFT, textOffset - 4, openSansTypeface, 2);

            if (this.templateData.contactNumberLink != null && !this.templateData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(this.templateData.contactNumber, palette[1], Paint.Align.LEFT, textOffset - 4, openSansTypeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = this.templateData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY - phoneHeight / 2;
                phoneElement.width = phoneWidth;
                phoneElement.height = -phoneHeight;
                out.put("Contact_Page1", phoneElement);
            }
        }

        // The email text starts at x 190 with the same 139 px width, so its box ends at 329.
        this.textBoxX = 190;
        if (this.templateData.email != null && !this.templateData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, this.templateData.email, palette[1], Paint.Align.LEFT, textOffset - 4, openSansTypeface, 2);
            // 22 + 2 * 85 = 192 keeps the email icon at the same offset from its text start (190)
            // as the phone icon has from its text start (xpos 22 against x 20). addIconEntry then
            // draws the glyph at xpos - 8.
            addIconEntry(22 + 2 * 85, textBoxY, 12, R.drawable.new_email, out, "Email_icon_page1", this.templateData.emailLink, palette[1]);
            addText(textBoxX, textBoxY - emailHeight / 2, textBoxWidth, this.templateData.email, palette[1], Paint.Align.LEFT, textOffset - 4, openSansTypeface, 2);

            if (this.templateData.emailLink != null && !this.templateData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(this.templateData.email, palette[1], Paint.Align.LEFT, textOffset - 4, openSansTypeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.templateData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY - emailHeight / 2;
                emailElement.width = emailWidth;
                emailElement.height = -emailHeight;
                out.put("Email_Page1", emailElement);
            }
        }

        // From here on, hit areas record the next page, unless an icon call already raised
        // activePage.
        if (startRow == this.activePage) {
            this.activePage = this.activePage + 1;
        }

        openSansTypeface = Typeface.create(openSansTypeface, Typeface.BOLD);
        // Company box from x 180 to 329, centred on 254.5, close to the logo's centre at 255. It
        // starts at 79, 7 px below the logo's bottom at 72.
        this.textBoxX = 180;
        this.textBoxWidth = 149;
        this.textBoxY = 79;
        if (this.templateData.companyName != null && !this.templateData.companyName.equalsIgnoreCase("")) {
            // Measured only for the hit area's height, since the company is drawn from its top.
            int height = measureTextHeight(textBoxWidth, this.templateData.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, textOffset, openSansTypeface, 2);

            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, textOffset, openSansTypeface, 2);

            if (this.templateData.companyNameLink != null && !this.templateData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(this.templateData.companyName.toUpperCase(), palette[3], Paint.Align.CENTER, textOffset, openSansTypeface, textBoxWidth);

                CardElement companyElement = new CardElement();
                companyElement.link = this.templateData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                // Top edge with a negative height, while the tagline below stores its bottom edge
                // with a positive height; both forms cover the text's span.
                companyElement.y = textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = -height;
                out.put("CompanyName_page2", companyElement);
            }
            // With no company, textBoxY stays 79, and after the spacing below it the tagline
            // starts at 82.
            textBoxY = companyBottom;
        }

        openSansTypeface = Typeface.create(openSansTypeface, Typeface.NORMAL);
        textBoxY = textBoxY + spacing;

        if (this.templateData.tagLine != null && !this.templateData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset - 3, openSansTypeface, 2);

            if (this.templateData.tagLineLink != null && !this.templateData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(this.templateData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset - 3, openSansTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.templateData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX + textBoxWidth / 2 - taglineWidth / 2;
                taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                out.put("Tagline_page2", taglineElement);
            }
        }


        // A 54 px round logo centred on (255, 45), covering x 228 to 282 and y 18 to 72.
        logoSize = 27;
        this.textBoxX = 255;
        this.textBoxY = 45;
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.templateData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - logoSize, textBoxY - logoSize, textBoxX + logoSize, textBoxY + logoSize);
        this.addBitmap(logoDrawable);
        String logoLink = this.templateData.logoPhotoPathLink;
        if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.templateData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoSize;
            logoElement.y = textBoxY + logoSize;
            logoElement.width = 2 * logoSize;
            logoElement.height = 2 * logoSize;
            out.put("Logo_page2", logoElement);
        }


        // Website line near the bottom at y 191, in a box from x 23 to 315 centred on 169.
        this.textBoxY = 191;
        this.textBoxX = 23;
        this.textBoxWidth = 292;
        if (this.templateData.website != null && !this.templateData.website.equalsIgnoreCase("")) {
            int height = measureTextHeight(textBoxWidth, this.templateData.website, palette[1], Paint.Align.CENTER, textOffset - 3, openSansTypeface, 1);
            int websiteWidth = measureTextWidth(this.templateData.website, palette[1], Paint.Align.CENTER, textOffset - 3, openSansTypeface, textBoxWidth);
            // The icon goes at the left end of the centred text, 169 - width / 2. A 90 px website
            // puts it at 124.
            addIconEntry(textBoxX + textBoxWidth / 2 - websiteWidth / 2, this.textBoxY, 12, R.drawable.new_website, out, "Website_icon_page2", this.templateData.websiteLink, palette[1]);
            addText(textBoxX, textBoxY - height / 2, textBoxWidth, this.templateData.website, palette[1], Paint.Align.CENTER, textOffset - 3, openSansTypeface, 1);

            if (this.templateData.websiteLink != null && !this.templateData.websiteLink.equalsIgnoreCase("")) {
                int websiteElementWidth = measureTextWidth(this.templateData.website, palette[1], Paint.Align.CENTER, textOffset - 3, openSansTypeface, textBoxWidth);

                CardElement websiteElement = new CardElement();
                websiteElement.link = this.templateData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + textBoxWidth / 2 - websiteElementWidth / 2;
                websiteElement.y = textBoxY - height / 2;
                websiteElement.width = websiteElementWidth;
                websiteElement.height = -height;
                out.put("Website_Page2", websiteElement);
            }
        }

        this.export("Horizontal", out);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Variant 3. Page 1 shows a framed profile photo centred low on the card, the name and
     * designation centred across the top half, and the email and phone on the photo's row. Page 2
     * swaps in the logo, company, tagline, website and address at the same places.
     */
    private void layoutStyle3(Context context) {
        this.startTime = System.currentTimeMillis();
        int startRow = this.activePage;

        LinkedHashMap<String, CardElement> out = new LinkedHashMap<>();
        // A 40 px photo centred on (170, 174), spanning x 150 to 190 and y 154 to 194.
        logoSize = 20;

        Bitmap profileBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, this.templateData.profilePhotoPath), 0);
        // The frame rectangle is spacing / 2 = 1 px outside the photo on every side, x 149 to 191
        // and y 153 to 195, stroked 1.5 px wide in palette[0].
        addRect(170 - logoSize - spacing / 2, 174 - logoSize - spacing / 2, 170 + logoSize + spacing / 2, 174 + logoSize + spacing / 2, palette[0], Paint.Style.STROKE, 1.5f);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(170 - logoSize, 174 - logoSize, 170 + logoSize, 174 + logoSize);
        this.addBitmap(profileDrawable);
        String profileLink = this.templateData.profilePhotoPathLink;
        if (profileLink != null && !profileLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = this.templateData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = 170 - logoSize;
            profileElement.y = 174 + logoSize;
            profileElement.width = 2 * logoSize;
            profileElement.height = 2 * logoSize;
            out.put("Profile_page1", profileElement);
        }


        if (startRow == this.activePage) startRow = this.activePage;
        logoSize = 27;
        // Name box from x 17 to 323, centred on 170 across almost the whole card width.
        this.textBoxX = 17;
        // Bottom of the last centred text block; the next block starts below it.
        int textBottom = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, 64);
        this.textBoxY = textBottom;
        this.textBoxWidth = 306;

        // This bold copy applies to alataTypeface, which the designation uses; the name itself is
        // drawn with openSansTypeface as loaded.
        alataTypeface = Typeface.create(alataTypeface, Typeface.BOLD);
        if (this.templateData.fullName != null && !this.templateData.fullName.equalsIgnoreCase("")) {
            // textBottom changes only when a name is drawn. Otherwise the designation's start is
            // derived from the value it was given above.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.fullName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset + 3, openSansTypeface, 2);

            if (this.templateData.fullNameLink != null && !this.templateData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(this.templateData.fullName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset + 3, openSansTypeface, textBoxWidth);

                CardElement nameElement = new CardElement();
                nameElement.link = this.templateData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX + textBoxWidth / 2 - nameWidth / 2;
                nameElement.y = textBoxY + (textBottom - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = textBottom - textBoxY;
                out.put("Name_Page1", nameElement);
            }
        }


        if (startRow == this.activePage) startRow = this.activePage;
        // Derived from textBottom, so the designation's start follows the name's bottom when a
        // name was drawn.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, textBottom);
        if (this.templateData.designation != null && !this.templateData.designation.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.designation, palette[1], Paint.Align.CENTER, textOffset - 3, alataTypeface, 2);

            if (this.templateData.designationLink != null && !this.templateData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(this.templateData.designation, palette[1], Paint.Align.CENTER, textOffset - 3, alataTypeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.templateData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX + textBoxWidth / 2 - designationWidth / 2;
                designationElement.y = textBoxY + (textBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = textBottom - textBoxY;
                out.put("Designation_page1", designationElement);
            }
        }

        // Contact row at y 174, the photo's centre line. The email is right-aligned in x 205 to
        // 317 with its icon at 334, and the phone follows on the left.
        this.textBoxWidth = 112;
        textBoxX = 205;
        this.textBoxY = 174;
        alataTypeface = Typeface.create(alataTypeface, Typeface.BOLD);
        if (this.templateData.email != null && !this.templateData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, this.templateData.email, palette[2], Paint.Align.RIGHT, textOffset - 4, alataTypeface, 4);
            // Goes through the variant 3 branch of addCircleIcon, which draws only the glyph, with
            // no circle behind it.
            addCircleIcon(334, textBoxY - 6, 12, R.drawable.new_email, "Email_icon_page1", this.templateData.emailLink, out);
            addText(textBoxX, textBoxY - emailHeight / 2, textBoxWidth, this.templateData.email, palette[2], Paint.Align.RIGHT, textOffset - 4, alataTypeface, 4);

            if (this.templateData.emailLink != null && !this.templateData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(this.templateData.email, palette[2], Paint.Align.RIGHT, textOffset - 4, alataTypeface, textBoxWidth);

                CardElement emailElement = new CardElement();
                emailElement.link = this.templateData.emailLink;
                emailElement.page = activePage;
                // Right-aligned, so x is the box's right edge, 317, and the negative width reaches
                // back to where the text starts.
                emailElement.x = textBoxX + textBoxWidth;
                emailElement.y = textBoxY - emailHeight / 2;
                emailElement.width = -emailWidth;
                emailElement.height = -emailHeight;
                out.put("Email_page1", emailElement);
            }
        }
        // The phone box, 22 to 134, keeps the 112 px width and ends left of the frame at 149; its
        // icon is passed x 16.
        textBoxX = 22;
        if (this.templateData.contactNumber != null && !this.templateData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textBoxWidth, this.templateData.contactNumber, palette[2], Paint.Align.LEFT, textOffset - 4, alataTypeface, 4);
            addCircleIcon(textBoxX - 6, textBoxY - 6, 12, R.drawable.new_phone, "Contact_icon_page1", this.templateData.contactNumberLink, out);
            addText(textBoxX, textBoxY - phoneHeight / 2, textBoxWidth, this.templateData.contactNumber, palette[2], Paint.Align.LEFT, textOffset - 4, alataTypeface, 4);

            if (this.templateData.contactNumberLink != null && !this.templateData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(this.templateData.contactNumber, palette[2], Paint.Align.LEFT, textOffset - 4, alataTypeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = this.templateData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY - phoneHeight / 2;
                phoneElement.width = phoneWidth;
                phoneElement.height = -phoneHeight;
                out.put("Contact_page1", phoneElement);
            }
        }

        // If an icon raised activePage on page 1, it is reset to 1 before page 2's content is
        // recorded.
        if (startRow != this.activePage) {
            this.activePage = 1;
        }

        logoSize = 27;
        Bitmap page1LogoBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, this.templateData.logoPhotoPath), 0);
        Drawable page1LogoDrawable = new BitmapDrawable(context.getResources(), page1LogoBitmap);
        page1LogoDrawable.setBounds(170 - logoSize, 37 - logoSize, 170 + logoSize, 37 + logoSize);

        // Raises activePage so the logo and everything after it record the next page; this step
        // separates the two pages' hit areas.
        if (startRow == this.activePage) {
            this.activePage = this.activePage + 1;
        }
        // A 54 px logo centred on (170, 37), spanning x 143 to 197 and y 10 to 64. For this
        // variant drawPage draws a ring of radius 27.2 around (170, 37.44) on the same spot.
        logoSize = 27;
        Bitmap logoBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, this.templateData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(170 - logoSize, 37 - logoSize, 170 + logoSize, 37 + logoSize);
        this.addBitmap(logoDrawable);
        String logoLink = this.templateData.logoPhotoPathLink;
        if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.templateData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 170 - logoSize;
            logoElement.y = 37 + logoSize;
            logoElement.width = 2 * logoSize;
            logoElement.height = 2 * logoSize;
            out.put("Logo_page1", logoElement);
        }

        this.textBoxX = 17;
        // The company starts below the logo's bottom edge at 37 + 27 = 64.
        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, 37 + logoSize);
        this.textBoxWidth = 306;
        if (this.templateData.companyName != null && !this.templateData.companyName.equalsIgnoreCase("")) {
            // textBottom is updated only when a company is drawn. With no company it still holds
            // the bottom of the page 1 name or designation, and the tagline's start is derived
            // from that value.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.companyName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset + 3, openSansTypeface, 2);

            int companyWidth = measureTextWidth(this.templateData.companyName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset + 3, openSansTypeface, textBoxWidth);
            if (this.templateData.companyNameLink != null && !this.templateData.companyNameLink.equalsIgnoreCase("")) {
                CardElement companyElement = new CardElement();
                companyElement.link = this.templateData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                companyElement.y = textBoxY + (textBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = textBottom - textBoxY;
                out.put("CompanyName_page2", companyElement);
            }
        }

        this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, textBottom);
        if (this.templateData.tagLine != null && !this.templateData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, this.templateData.tagLine.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, textOffset - 3, alataTypeface, 2);

            if (this.templateData.tagLineLink != null && !this.templateData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(this.templateData.tagLine.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, textOffset - 3, alataTypeface, textBoxWidth);

                CardElement taglineElement = new CardElement();
                taglineElement.link = this.templateData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX + textBoxWidth / 2 - taglineWidth / 2;
                taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                out.put("TagLine_page2", taglineElement);
            }
        }

        // Same row layout as page 1: the website is right-aligned in x 205 to 317 with its icon at
        // 334, and the address is on the left from x 22.
        this.textBoxWidth = 112;
        textBoxX = 205;
        this.textBoxY = 174;
        alataTypeface = Typeface.create(alataTypeface, Typeface.BOLD);
        if (this.templateData.website != null && !this.templateData.website.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(textBoxWidth, this.templateData.website, palette[2], Paint.Align.RIGHT, textOffset - 4, alataTypeface, 4);
            addCircleIcon(334, textBoxY - 6, 12, R.drawable.new_website, "Website_icon_page2", this.templateData.websiteLink, out);
            addText(textBoxX, textBoxY - websiteHeight / 2, textBoxWidth, this.templateData.website, palette[2], Paint.Align.RIGHT, textOffset - 4, alataTypeface, 4);

            if (this.templateData.websiteLink != null && !this.templateData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(this.templateData.website, palette[2], Paint.Align.RIGHT, textOffset - 4, alataTypeface, textBoxWidth);

                CardElement websiteElement = new CardElement();
                websiteElement.link = this.templateData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + textBoxWidth;
                websiteElement.y = textBoxY - websiteHeight / 2;
                websiteElement.width = -websiteWidth;
                websiteElement.height = -websiteHeight;
                out.put("Website_page2", websiteElement);
            }
        }

        textBoxX = 22;
        if (this.templateData.address != null && !this.templateData.address.equalsIgnoreCase("")) {
            // Measured and drawn with the same last argument, 4, like the other rows of this
            // variant, so the centring on y 174 matches the drawn block.
            int addressHeight = measureTextHeight(textBoxWidth, this.templateData.address, palette[2], Paint.Align.LEFT, textOffset - 4, alataTypeface, 4);
            addCircleIcon(textBoxX - 6, textBoxY - 6, 12, R.drawable.new_location, "Address_icon_page2", this.templateData.addressLink, out);
            addText(textBoxX, textBoxY - addressHeight / 2, textBoxWidth, this.templateData.address, palette[2], Paint.Align.LEFT, textOffset - 4, alataTypeface, 4);

            if (this.templateData.addressLink != null && !this.templateData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(this.templateData.address, palette[2], Paint.Align.LEFT, textOffset - 4, alataTypeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.templateData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY - addressHeight / 2;
                addressElement.width = addressWidth;
                addressElement.height = -addressHeight;
                out.put("Address_page2", addressElement);
            }
        }

        this.export("Horizontal", out);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Variant 0 background. It fills with palette[1] and covers that with a rotated grid of stripe
     * pairs. It then adds page 1's bands and emblem, or page 2's bands, strip, emblem and small
     * block.
     */
    private void drawPatternBackground(int pageNo) {
        this.startTime = System.currentTimeMillis();
        this.paint.setStyle(Paint.Style.FILL);
        this.canvas.drawColor(palette[1]);
        Path path = new Path();
        // Resetting clears whatever the inherited paint carried from earlier drawing before the
        // stripe settings are applied.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(palette[0]);
        this.paint.setStrokeWidth(spacing);
        // Rows of stripe pairs, rotated around the card centre.
        for (int y = -104; y <= 312; y = (int) (spacing * 5.5F + y)) {
            // Columns are 42 px apart (spacing * 14), and each column holds two bars.
            for (int x = -170; x < 510; x += spacing * 14) {
                this.canvas.save();
                // Rotating inside save and restore for every cell keeps the rotation at -30
                // degrees around the card centre (170, 104). Without the restore, the rotations
                // would add up cell after cell.
                this.canvas.rotate(-30.0F, 170.0F, 104.0F);
                path.reset();
                float fx = x;
                float fy = y;
                // First bar: spacing * 8 = 24 px long and spacing * 5 = 15 px tall.
                path.moveTo(fx, fy);
                path.lineTo(spacing * 8 + x, fy);
                path.lineTo(spacing * 8 + x, spacing * 5 + y);
                path.lineTo(fx, spacing * 5 + y);
                path.close();
                this.canvas.drawPath(path, this.paint);
                path.reset();
                // The second bar runs from 25.5 to 40.5 along the row (spacing * 8.5 to spacing *
                // 13.5). That leaves 1.5 px gaps between the bars and before the next cell at 42.
                path.moveTo(spacing * 8.5F + fx, fy);
                TemplateHelpers.lineToScaled(spacing, 13.5F, fx, path, fy);
                path.lineTo(spacing * 13.5F + fx, spacing * 5 + y);
                path.lineTo(spacing * 8.5F + fx, spacing * 5 + y);
                path.close();
                this.canvas.drawPath(path, this.paint);
                this.canvas.restore();
            }
        }
        // Page 1 adds three angled bands on the left, a thin palette[2] line along one band edge,
        // and the emblem centred on (246, 93), in line with the page 1 logo and company column
        // centred near x 246.
        if (pageNo == 1) {
            this.paint.setStyle(Paint.Style.FILL);
            TemplateHelpers.startColorPath(this.paint, palette[4], path, 0.0F, 54.08F);
            path.lineTo(153.0F, 54.08F);
            TemplateHelpers.lineToTwice(path, 85.0F, 131.04F, 0.0F, 131.04F);
            this.canvas.drawPath(path, this.paint);
            TemplateHelpers.startColorPath(this.paint, palette[1], path, 0.0F, 56.16F);
            path.lineTo(173.4F, 56.16F);
            TemplateHelpers.lineToTwice(path, 139.4F, 128.96F, 0.0F, 128.96F);
            this.canvas.drawPath(path, this.paint);
            TemplateHelpers.startColorPath(this.paint, palette[4], path, 340.0F, 54.08F);
            path.lineTo(183.6F, 56.16F);
            TemplateHelpers.lineToTwice(path, 149.6F, 133.12F, 340.0F, 133.12F);
            this.canvas.drawPath(path, this.paint);
            this.paint.setColor(palette[2]);
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Half of spacing, 1.5 px, for the thin line. It runs from (176.4, 54.08) to (142.4,
            // 128.96), spacing px to the right of the second band's slanted edge from 173.4 to
            // 139.4.
            this.paint.setStrokeWidth(spacing / 2.0F);
            float offset = spacing;
            this.canvas.drawLine(offset + 173.4F, 54.08F, offset + 139.4F, 128.96F, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            drawEmblem(246, 93, this.canvas, path);
        }
        // Page 2 adds band shapes, a palette[1] strip across the whole width from y 72.8 to 135.2,
        // the emblem at the card centre (170, 104), and a small palette[4] block. The emblem's
        // disc also covers the page 2 logo centred on (170, 64).
        if (pageNo == 2) {
            this.paint.setStyle(Paint.Style.FILL);
            TemplateHelpers.startColorPath(this.paint, palette[4], path, 0.0F, 70.72F);
            path.lineTo(153.0F, 70.72F);
            TemplateHelpers.lineToTwice(path, 85.0F, 137.28F, 0.0F, 137.28F);
            TemplateHelpers.drawAndMoveTo(this.canvas, path, this.paint, 340.0F, 70.72F);
            path.lineTo(255.0F, 70.72F);
            TemplateHelpers.lineToTwice(path, 187.0F, 137.28F, 340.0F, 137.28F);
            this.canvas.drawPath(path, this.paint);
            this.paint.setColor(palette[1]);
            this.canvas.drawRect(0.0F, 72.8F, 340.0F, 135.2F, this.paint);
            drawEmblem(170, 104, this.canvas, path);
            this.paint.setColor(palette[4]);
            this.canvas.drawRect(277.28F, 137.28F, 293.92F, 158.08F, this.paint);
        }
        // Resets the shared paint so the next drawing does not inherit this method's colour, style
        // or stroke width.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        elapsedTime = System.currentTimeMillis() - this.startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    /**
     * Paints the background for pageNo 1 or 2. Any other pageNo gets only what each branch draws
     * outside its page checks: the stripe grid for variant 0, the line pattern, band and ring for
     * variant 3, the plain fill for the default, and nothing for variants 1 and 2.
     */
    @Override
    public final void drawPage(int pageNo) {
        // Variant 0 hands off to drawPatternBackground; the other branches draw inline or through
        // drawChevronBackground, and each times itself with startTime and elapsedTime.
        switch (this.variant) {
            case 0:
                drawPatternBackground(pageNo);
                break;
            case 1:
                this.startTime = System.currentTimeMillis();
                // Corner radius 10.2 for the page fill. The paint.reset after each fill removes
                // the effect, so the shapes that follow keep sharp corners.
                CornerPathEffect cornerPathEffect = new CornerPathEffect(10.2F);
                Path path = new Path();
                if (pageNo == 1) {
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(palette[0]);
                    this.paint.setPathEffect(cornerPathEffect);
                    this.canvas.drawRect(0, 0, 340, 208, this.paint);

                    this.paint.reset();
                    this.paint.setAntiAlias(true);

                    this.paint.setColor(palette[1]);
                    this.paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    // Page 1 shapes point right. The outer palette[1] arrow sits at the right edge
                    // (x 292.4 to 338.3) around the card's middle line y 104, and the palette[3]
                    // band reaches back to x 108.8.
                    path.moveTo(292.4f, 45.76f);
                    path.lineTo(319.6f, 104.00f);
                    path.lineTo(292.4f, 162.24f);
                    path.lineTo(312.8f, 162.24f);
                    TemplateHelpers.lineToTwice(path, 338.3f, 104.0f, 312.8f, 45.76f);
                    canvas.drawPath(path, this.paint);

                    TemplateHelpers.startColorPath(this.paint, this.palette[3], path, 292.4f, 45.76f);
                    path.lineTo(319.6f, 104.00f);
                    path.lineTo(292.4f, 162.24f);
                    path.lineTo(108.8f, 162.24f);
                    TemplateHelpers.lineToTwice(path, 146.2f, 104.0f, 108.8f, 45.76f);
                    canvas.drawPath(path, this.paint);

                    // Horizontal gradient from x 255 to 289. CLAMP keeps the end colours beyond
                    // that span, so the parts of the shape outside it are flat.
                    LinearGradient linearGradient = new LinearGradient(255, 104, 289, 104, new int[]{palette[2], palette[1]}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    this.paint.setColor(palette[1]);
                    TemplateHelpers.startShaderPath(this.paint, linearGradient, path, 234.6f, 37.44f);
                    path.lineTo(285.6f, 37.44f);
                    path.lineTo(315.44f, 104.00f);
                    path.lineTo(285.6f, 170.56f);
                    path.lineTo(234.6f, 170.56f);
                    path.lineTo(234.6f, 164.32f);
                    path.lineTo(281.44f, 164.32f);
                    path.lineTo(309.2f, 104.00f);
                    TemplateHelpers.lineToTwice(path, 281.44f, 43.68f, 234.6f, 43.68f);
                    canvas.drawPath(path, this.paint);

                    linearGradient = new LinearGradient(136, 104, 170, 104, new int[]{palette[2], palette[1]}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    // Two thin bars along the top edge (y 8.32 to 18.72) and the bottom edge (y
                    // 189.28 to 199.68) share one gradient.
                    TemplateHelpers.startShaderPath(this.paint, linearGradient, path, 0.0f, 8.32f);
                    path.lineTo(231.2f, 8.32f);
                    path.lineTo(248.2f, 45.76f);
                    path.lineTo(235.72f, 45.76f);
                    TemplateHelpers.lineToTwice(path, 222.88f, 18.72f, 0.0f, 18.72f);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path, this.paint, 0, 199.68f);
                    path.lineTo(231.2f, 199.68f);
                    path.lineTo(248.2f, 162.24f);
                    path.lineTo(235.72f, 162.24f);
                    TemplateHelpers.lineToTwice(path, 222.88f, 189.28f, 0.0f, 189.28f);
                    canvas.drawPath(path, this.paint);

                    linearGradient = new LinearGradient(136, 104, 170, 104, new int[]{palette[1], palette[2]}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    // Same two-part pattern with the gradient colours reversed, for the strips
                    // just outside the band, one below it and one above.
                    TemplateHelpers.startShaderPath(this.paint, linearGradient, path, 108.8f, 162.24f);
                    path.lineTo(219.84f, 162.24f);
                    TemplateHelpers.lineToTwice(path, 211.52f, 180.96f, 96.32001f, 180.96f);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path, this.paint, 108.8f, 45.76f);
                    path.lineTo(219.84f, 45.76f);
                    TemplateHelpers.lineToTwice(path, 211.52f, 27.04f, 96.32001f, 27.04f);
                    canvas.drawPath(path, this.paint);

                    linearGradient = new LinearGradient(102, 104, 136, 104, new int[]{palette[2], palette[1]}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    TemplateHelpers.startShaderPath(this.paint, linearGradient, path, 100.48f, 33.28f);
                    path.lineTo(115.6f, 33.28f);
                    path.lineTo(159.8f, 104.0f);
                    path.lineTo(115.6f, 174.72f);
                    path.lineTo(100.48f, 174.72f);
                    path.lineTo(104.64f, 168.48f);
                    path.lineTo(111.44f, 168.48f);
                    path.lineTo(153.56f, 104.0f);
                    TemplateHelpers.lineToTwice(path, 111.44f, 39.52f, 104.64f, 39.52f);
                    canvas.drawPath(path, this.paint);

                    // reset clears the gradient, colour and any effect, so page 2, or the next
                    // caller, starts from a plain anti-aliased paint.
                    this.paint.reset();
                    this.paint.setAntiAlias(true);

                }
                // Page 2 draws counterpart shapes pointing left near the left edge (x 6.8 to
                // 54.4), with the band reaching across to x 289.
                if (pageNo == 2) {
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(palette[0]);
                    this.paint.setPathEffect(cornerPathEffect);
                    this.canvas.drawRect(0, 0, 340, 208, this.paint);

                    this.paint.reset();
                    this.paint.setAntiAlias(true);

                    this.paint.setColor(palette[1]);
                    this.paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(54.4f, 45.76f);
                    path.lineTo(27.2f, 104.00f);
                    path.lineTo(54.4f, 162.24f);
                    path.lineTo(34.0f, 162.24f);
                    TemplateHelpers.lineToTwice(path, 6.8f, 104.0f, 34.0f, 45.76f);
                    canvas.drawPath(path, this.paint);

                    TemplateHelpers.startColorPath(paint, palette[3], path, 54.4f, 45.76f);
                    path.lineTo(27.2f, 104.00f);
                    path.lineTo(54.4f, 162.24f);
                    path.lineTo(289.0f, 162.24f);
                    TemplateHelpers.lineToTwice(path, 251.6f, 104.0f, 289.0f, 45.76f);
                    canvas.drawPath(path, this.paint);

                    LinearGradient linearGradient = new LinearGradient(68, 104, 85, 104, new int[]{palette[1], palette[2]}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    this.paint.setColor(palette[1]);
                    TemplateHelpers.startShaderPath(this.paint, linearGradient, path, 139.4f, 37.44f);
                    path.lineTo(61.2f, 37.44f);
                    path.lineTo(31.36f, 104.0f);
                    path.lineTo(61.2f, 170.56f);
                    path.lineTo(139.4f, 170.56f);
                    path.lineTo(139.4f, 164.32f);
                    path.lineTo(65.36f, 164.32f);
                    path.lineTo(37.6f, 104.0f);
                    TemplateHelpers.lineToTwice(path, 65.36f, 43.68f, 139.4f, 43.68f);
                    canvas.drawPath(path, this.paint);

                    linearGradient = new LinearGradient(204, 104, 272, 104, new int[]{palette[1], palette[2]}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    TemplateHelpers.startShaderPath(this.paint, linearGradient, path, 340.0f, 8.32f);
                    path.lineTo(146.2f, 8.32f);
                    path.lineTo(129.2f, 45.76f);
                    path.lineTo(141.68f, 45.76f);
                    TemplateHelpers.lineToTwice(path, 154.51999f, 18.72f, 340.0f, 18.72f);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path, this.paint, 340, 199.68f);
                    path.lineTo(146.2f, 199.68f);
                    path.lineTo(129.2f, 162.24f);
                    path.lineTo(141.68f, 162.24f);
                    TemplateHelpers.lineToTwice(path, 154.51999f, 189.28f, 340.0f, 189.28f);
                    canvas.drawPath(path, this.paint);

                    linearGradient = new LinearGradient(204, 104, 272, 104, new int[]{palette[2], palette[1]}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    TemplateHelpers.startShaderPath(this.paint, linearGradient, path, 289.0f, 162.24f);
                    path.lineTo(154.16f, 162.24f);
                    TemplateHelpers.lineToTwice(path, 162.48f, 180.96f, 301.48f, 180.96f);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path, this.paint, 289.0f, 45.76f);
                    path.lineTo(154.16f, 45.76f);
                    TemplateHelpers.lineToTwice(path, 162.48f, 27.04f, 301.48f, 27.04f);
                    canvas.drawPath(path, this.paint);

                    linearGradient = new LinearGradient(255, 104, 306, 104, new int[]{palette[1], palette[2]}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    TemplateHelpers.startShaderPath(this.paint, linearGradient, path, 297.32f, 33.28f);
                    path.lineTo(282.2f, 33.28f);
                    path.lineTo(238.0f, 104.0f);
                    path.lineTo(282.2f, 174.72f);
                    path.lineTo(297.32f, 174.72f);
                    path.lineTo(293.16f, 168.48f);
                    path.lineTo(286.36002f, 168.48f);
                    path.lineTo(244.24f, 104.0f);
                    TemplateHelpers.lineToTwice(path, 286.36002f, 39.52f, 293.16f, 39.52f);
                    canvas.drawPath(path, this.paint);

                    this.paint.reset();
                    this.paint.setAntiAlias(true);

                }
                elapsedTime = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                break;
            case 2:
                this.startTime = System.currentTimeMillis();
                // Radius 34 rounds the corners of the two background halves drawn by
                // drawChevronBackground.
                CornerPathEffect chevronCornerEffect = new CornerPathEffect(34.0F);
                Path chevronPath = new Path();
                if (pageNo == 1) {

                    drawChevronBackground(this.canvas, chevronPath, chevronCornerEffect);

                }
                if (pageNo == 2) {

                    // Rotating 180 degrees around the card centre (170, 104) draws page 2 as page
                    // 1 turned upside down, so the lower area and the squares land at the top.
                    // restore undoes the rotation for any later drawing on the canvas.
                    this.canvas.save();
                    this.canvas.rotate(180, 170, 104);

                    drawChevronBackground(this.canvas, chevronPath, chevronCornerEffect);

                    this.canvas.restore();

                }
                elapsedTime = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                break;
            case 3:
                this.startTime = System.currentTimeMillis();
                this.paint.setStyle(Paint.Style.FILL);
                // Light grey base, then rows of fine lines drawn with anti-aliasing turned off.
                this.canvas.drawColor(Color.parseColor("#f1f1f1"));
                Path path2 = new Path();

                this.paint.reset();
                this.paint.setAntiAlias(false);

                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setColor(Color.parseColor("#E6a58f71"));
                this.paint.setStrokeWidth(0.5f);

                // y is an int, so y += 0.6f * spacing casts back on each pass: (int) (0 + 1.8) = 1
                // and (int) (1 + 1.8) = 2. The rows therefore advance 1 px per pass, from 0 up to
                // 213 (below 208 + 2 * spacing), with four lines per row.
                for (int y = 0; y < 208 + 2 * spacing; y +=
                        0.6f * spacing) {
                    // Each pass draws four polylines across the full width with y offsets of up to
                    // 2 * spacing, so the lines of neighbouring rows cross each other.
                    path2.reset();
                    path2.moveTo(0, y);
                    path2.lineTo(34, y + 2 * spacing);
                    path2.lineTo(68, y + spacing);
                    TemplateHelpers.lineToVerticalReversed(spacing, 2.0F, y, path2, 102.0F);
                    path2.lineTo(136, y + spacing);
                    TemplateHelpers.lineToVertical(3 * spacing, 2.0F, y, path2, 170.0F);
                    path2.lineTo(204, y + 2 * spacing);
                    path2.lineTo(238, y + spacing);
                    path2.lineTo(272, y);
                    path2.lineTo(306, y + spacing);
                    path2.lineTo(340, y);
                    canvas.drawPath(path2, paint);

                    path2.reset();
                    path2.moveTo(0, y - spacing);
                    path2.lineTo(34, y - 2 * spacing);
                    path2.lineTo(68, y - spacing);
                    path2.lineTo(102, y);
                    path2.lineTo(136, y - spacing);
                    path2.lineTo(170, y - 2 * spacing);
                    path2.lineTo(204, y - 2 * spacing);
                    path2.lineTo(238, y - spacing);
                    path2.lineTo(272, y);
                    path2.lineTo(306, y - spacing);
                    path2.lineTo(340, y - 2 * spacing);
                    canvas.drawPath(path2, paint);

                    path2.reset();
                    path2.moveTo(0, y + spacing);
                    path2.lineTo(17, y - spacing);
                    path2.lineTo(51, y);
                    path2.lineTo(85, y + spacing);
                    path2.lineTo(119, y + spacing);
                    path2.lineTo(153, y - spacing);
                    path2.lineTo(187, y + spacing);
                    path2.lineTo(221, y);
                    path2.lineTo(255, y + spacing);
                    path2.lineTo(289, y - spacing);
                    path2.lineTo(323, y + 2 * spacing);
                    path2.lineTo(340, y + spacing);
                    canvas.drawPath(path2, paint);

                    path2.reset();
                    path2.moveTo(0, y - spacing);
                    path2.lineTo(17, y - 2 * spacing);
                    path2.lineTo(51, y - spacing);
                    path2.lineTo(85, y);
                    path2.lineTo(119, y - spacing);
                    path2.lineTo(153, y - 2 * spacing);
                    path2.lineTo(187, y + 2 * spacing);
                    path2.lineTo(221, y - spacing);
                    path2.lineTo(255, y);
                    path2.lineTo(289, y - spacing);
                    path2.lineTo(323, y);
                    path2.lineTo(340, y - 2 * spacing);
                    canvas.drawPath(path2, paint);
                }

                // Dark translucent band over the lower part of the card, y 141.44 to 208, where
                // the photo and the contact rows at y 174 sit.
                this.paint.setColor(Color.parseColor("#B3000000"));
                this.paint.setStyle(Paint.Style.FILL);
                this.canvas.drawRect(0.0F, 141.44F, 340.0F, 208.0F, this.paint);

                this.paint.setColor(Color.parseColor("#000000"));
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth((float) spacing / 2f);
                // A ring of radius 27.2 around (170, 37.44), on the spot where layoutStyle3 places
                // its 54 px logo centred on (170, 37).
                this.canvas.drawCircle(170.0F, 37.44F, 27.2F, this.paint);

                // On page 1, a drawn figure fills the ring instead. drawRect is set to the ring's
                // own bounding box, 170 ± 27.2 across and 37.44 ± 27.2 down.
                if (pageNo == 1) {
                    this.paint.setColor(Color.parseColor("#000000"));
                    this.paint.setStyle(Paint.Style.FILL);
                    path2.reset();
                    this.drawRect.set(142.8F, 10.239998F, 197.2F, 64.64F);
                    // The figure starts on the ring's lower edge, sweeping 20 degrees from 80.
                    // Android measures arc angles clockwise on screen from the positive x axis.
                    // The path then curves up toward the centre.
                    path2.arcTo(this.drawRect, 80.0F, 20.0F);
                    path2.quadTo(170.0F - spacing / 2.0F, 54.44F, 170.0F - spacing * 2, 44.239998F);
                    path2.quadTo(170.0F, 37.44F, spacing + 170.0F, 44.239998F);
                    path2.lineTo(spacing * 2 + 170.0F, 44.239998F);
                    path2.quadTo(spacing + 170.0F, 54.44F, spacing * 3 + 170.0F, 62.94F);
                    this.canvas.drawPath(path2, this.paint);

                    // The remaining curves are stroked, not filled, with the 1.5 px width set for
                    // the ring.
                    this.paint.setStyle(Paint.Style.STROKE);
                    path2.reset();
                    path2.moveTo(166.6F, 44.239998F);
                    path2.quadTo(159.8F, 44.239998F, 153.0F, 37.44F);
                    path2.quadTo(149.6F, 37.609997F, 142.8F, 30.64F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path2, this.paint, 159.8F, 42.539997F);
                    path2.quadTo(149.6F, 49.339996F, 142.8F, 44.239998F);
                    this.canvas.drawPath(path2, this.paint);

                    path2.moveTo(153.0F, 37.44F);
                    path2.quadTo(151.3F, 37.609997F, 153.0F, 23.839998F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path2, this.paint, 173.4F, 44.239998F);
                    path2.quadTo(180.2F, 44.239998F, 187.0F, 37.44F);
                    path2.quadTo(190.4F, 37.609997F, 197.2F, 34.039997F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path2, this.paint, 187.0F, 37.44F);
                    path2.quadTo(183.6F, 27.239998F, 195.5F, 27.239998F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path2, this.paint, 167.45F, 44.239998F);
                    path2.quadTo(166.6F, 34.039997F, 159.8F, 30.64F);
                    path2.quadTo(153.0F, 23.839998F, 149.6F, 20.439999F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path2, this.paint, 159.8F, 30.64F);
                    path2.quadTo(163.2F, 22.14F, 156.4F, 13.639999F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path2, this.paint, 172.55F, 45.94F);
                    path2.quadTo(173.4F, 34.039997F, 180.2F, 30.64F);
                    path2.quadTo(187.0F, 23.839998F, 188.7F, 18.739998F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path2, this.paint, 171.7F, 42.539997F);
                    path2.quadTo(168.3F, 30.64F, 170.0F, 27.239998F);
                    path2.quadTo(170.17F, 23.839998F, 170.0F, 20.439999F);
                    path2.quadTo(166.6F, 17.039999F, 170.0F, 10.239998F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path2, this.paint, 170.0F, 27.239998F);
                    path2.quadTo(161.5F, 20.439999F, 163.2F, 10.239998F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path2, this.paint, 170.0F, 23.839998F);
                    path2.quadTo(178.5F, 20.439999F, 176.8F, 10.239998F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, path2, this.paint, 180.2F, 30.64F);
                    path2.quadTo(176.8F, 22.14F, 183.6F, 13.639999F);
                    this.canvas.drawPath(path2, this.paint);
                }

                // Resets the paint so that anti-aliasing, which was off for the line pattern, is
                // back on for later drawing.
                this.paint.reset();
                this.paint.setAntiAlias(true);
                elapsedTime = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                break;
            default:
                // Default background: a palette[0] fill on both pages, and on page 1 a palette[1]
                // strip along the bottom plus gradient bands down the left side.
                this.startTime = System.currentTimeMillis();
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(palette[0]);
                this.canvas.drawRect(0, 0, 340, 208, this.paint);

                Path bandPath = new Path();
                if (pageNo == 1) {
                    this.paint.setColor(palette[1]);
                    // The strip runs from y 176.8 to the bottom edge at 208 and covers y 192,
                    // where the default layout pins the website line.
                    this.canvas.drawRect(0.0F, 176.8F, 340.0F, 208.0F, this.paint);

                    // The vertical gradient starts 104 px above the card, so at the top edge it is
                    // already a third of the way from palette[0] to palette[1] (104 of 312 px).
                    LinearGradient linearGradient = new LinearGradient(170, -104, 170, 208, new int[]{palette[0], palette[1]}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    // Two full-height vertical bars, x 54.4 to 71.4 and 78.2 to 95.2.
                    TemplateHelpers.startShaderPath(this.paint, linearGradient, bandPath, 78.2F, 0.0F);
                    bandPath.lineTo(78.2F, 208.0F);
                    bandPath.lineTo(95.2F, 208.0F);
                    bandPath.lineTo(95.2F, 0.0F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, bandPath, this.paint, 71.4F, 0.0F);
                    bandPath.lineTo(71.4F, 208.0F);
                    bandPath.lineTo(54.4F, 208.0F);
                    bandPath.lineTo(54.4F, 0.0F);
                    this.canvas.drawPath(bandPath, this.paint);

                    linearGradient = new LinearGradient(170, 72.8F, 170, 197.6F, new int[]{palette[1], palette[0]}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    // A wedge along the left edge, 44.2 px wide at the top and 78.2 px at the
                    // bottom.
                    TemplateHelpers.startShaderPath(this.paint, linearGradient, bandPath, 0.0F, 0.0F);
                    bandPath.lineTo(44.2F, 0.0F);
                    bandPath.lineTo(78.2F, 208.0F);
                    bandPath.lineTo(0.0F, 208.0F);
                    bandPath.lineTo(0.0F, 0.0F);
                    this.canvas.drawPath(bandPath, this.paint);

                    linearGradient = new LinearGradient(-17, 104, 170, 166.4F, new int[]{palette[0], palette[1]}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    // A triangle from (0, 114.4) to (187, 208) and the bottom-left corner.
                    TemplateHelpers.startShaderPath(this.paint, linearGradient, bandPath, 0.0F, 114.4F);
                    bandPath.lineTo(187.0F, 208.0F);
                    bandPath.lineTo(0.0F, 208.0F);
                    this.canvas.drawPath(bandPath, this.paint);

                    linearGradient = new LinearGradient(-42.5F, 104, 113.333336F, 104, new int[]{palette[0], palette[1]}, new float[]{0, 1}, Shader.TileMode.CLAMP);
                    // Three diagonal stripes cut across the top-left corner, each 27.2 px wide
                    // along the edges: 103.84 to 131.04, 68.48 to 95.68 and 33.12 to 60.32, on
                    // both the top edge and the left edge.
                    TemplateHelpers.startShaderPath(this.paint, linearGradient, bandPath, 103.84F, 0.0F);
                    bandPath.lineTo(131.04F, 0.0F);
                    bandPath.lineTo(0.0F, 131.04F);
                    bandPath.lineTo(0.0F, 103.84F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, bandPath, this.paint, 68.479996F, 0.0F);
                    bandPath.lineTo(95.68F, 0.0F);
                    bandPath.lineTo(0.0F, 95.68F);
                    bandPath.lineTo(0.0F, 68.479996F);
                    TemplateHelpers.drawAndMoveTo(this.canvas, bandPath, this.paint, 33.12F, 0.0F);
                    bandPath.lineTo(60.32F, 0.0F);
                    bandPath.lineTo(0.0F, 60.32F);
                    bandPath.lineTo(0.0F, 33.12F);
                    this.canvas.drawPath(bandPath, this.paint);

                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                }
                elapsedTime = System.currentTimeMillis() - this.startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                break;
        }
    }

    /**
     * Variant 2 page background: an upper palette[0] area and a lower palette[1] area split at y
     * 135.2, with small squares in palette[2], [3], [4] and [0] along the split starting at x 170.
     * Callers pass the canvas, a reusable path and the corner effect.
     */
    public final void drawChevronBackground(Canvas canvas, Path path, CornerPathEffect cornerPathEffect) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(palette[0]);
        // The corner effect rounds the outer corners of both halves; the reset below removes it.
        this.paint.setPathEffect(cornerPathEffect);

        path.reset();
        path.moveTo(0, 135.2F);
        path.lineTo(0, 0);
        path.lineTo(340, 0);
        path.lineTo(340, 135.2F);
        canvas.drawPath(path, this.paint);

        TemplateHelpers.startColorPath(this.paint, this.palette[1], path, 0, 135.2F);
        path.lineTo(0, 208);
        path.lineTo(340, 208);
        path.lineTo(340, 135.2F);
        canvas.drawPath(path, this.paint);

        // After the reset, the squares are drawn without the corner effect, so they keep sharp
        // corners.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);

        this.paint.setColor(this.palette[2]);
        // One square is unit = 27 px. Column edges are at 170, 197 (col1), 224 (col2), 251 (col3),
        // 278 (col4) and 305. Row edges are at 108.2 above the split, 135.2 on the split, and
        // 162.2 and 189.2 below it.
        float unit = 27;
        float col1 = unit + 170.0F;
        float rowBelow = unit + 135.2F;
        // The first palette[2] square, x 170 to 197 and y 135.2 to 162.2, sits just below the
        // split.
        canvas.drawRect(170.0F, 135.2F, col1, rowBelow, this.paint);
        float doubleUnit = 54;
        float col2 = doubleUnit + 170.0F;
        float rowAbove = 135.2F - unit;
        canvas.drawRect(col1, 135.2F, col2, rowAbove, this.paint);
        float col3 = 81 + 170.0F;
        canvas.drawRect(col2, 135.2F, col3, rowBelow, this.paint);
        float col4 = 108 + 170.0F;
        float rowBelow2 = doubleUnit + 135.2F;
        // A palette[2] square further out, x 278 to 305 and y 162.2 to 189.2, on the second row
        // below.
        canvas.drawRect(col4, rowBelow, 135 + 170.0F, rowBelow2, this.paint);

        // palette[3] squares fill the gaps beside the palette[2] ones: x 197 to 224 and 251 to 278
        // just below the split, and 224 to 251 on the second row down.
        this.paint.setColor(this.palette[3]);
        canvas.drawRect(col1, 135.2F, col2, rowBelow, this.paint);
        canvas.drawRect(col3, 135.2F, col4, rowBelow, this.paint);
        canvas.drawRect(col2, rowBelow, col3, rowBelow2, this.paint);
        // Smaller accents are sized as fractions of unit: 0.4 and 0.6 of 27 are 10.8 and 16.2, so
        // this one spans x 180.8 to 186.2 between y 119.0 and 124.4.
        float fortyPct = unit * 0.4F;
        float sixtyPct = 0.6F * unit;
        float sixtyTop = 135.2F - sixtyPct;
        canvas.drawRect(fortyPct + 170.0F, 135.2F - fortyPct, sixtyPct + 170.0F, sixtyTop, this.paint);
        float thirtyFivePct = unit * 0.35F;
        float seventyPct = 0.7F * unit;
        float seventyRight = seventyPct + 170.0F;
        float seventyTop = rowAbove - seventyPct;
        float thirtyFiveRight = thirtyFivePct + 170.0F;
        float thirtyFiveTop = rowAbove - thirtyFivePct;
        canvas.drawRect(thirtyFiveRight, thirtyFiveTop, seventyRight, seventyTop, this.paint);
        canvas.drawRect(thirtyFiveRight, thirtyFiveTop, seventyRight, seventyTop, this.paint);
        // col3Inset = 251 + 9.45 = 260.45, the right edge of a 9.45 px accent that starts at col3
        // above the split.
        float col3Inset = col3 + thirtyFivePct;
        canvas.drawRect(col3, rowAbove, col3Inset, rowAbove + thirtyFivePct, this.paint);
        float tenPct = 0.1F * unit;
        float tenTop = 135.2F - tenPct;
        canvas.drawRect(col4 + tenPct, tenTop, col4 + fortyPct, 135.2F - 0.5F * unit, this.paint);

        this.paint.setColor(this.palette[4]);
        float seventeenTenths = unit * 1.7F;
        // palette[4] accents. For example, 1.35 and 1.7 of unit give x 206.45 to 215.9 for the
        // first one.
        canvas.drawRect(1.35F * unit + 170.0F, 135.2F - doubleUnit, seventeenTenths + 170.0F, seventyTop, this.paint);
        canvas.drawRect(col3, tenTop, 2.5F * unit + 170.0F, sixtyTop, this.paint);
        float halfUnit = unit / 2.0F;
        canvas.drawRect(col3 + halfUnit, rowAbove, col3Inset + halfUnit, thirtyFivePct + 135.2F - unit, this.paint);

        this.paint.setColor(this.palette[0]);
        // The last accents, in palette[0], go below the split; the first spans x 188.9 to 199.7
        // and y 168.95 to 179.75.
        canvas.drawRect(seventyRight, 1.25F * unit + 135.2F, 1.1F * unit + 170.0F, 1.65F * unit + 135.2F, this.paint);
        canvas.drawRect(3.3F * unit + 170.0F, seventeenTenths + 135.2F, 3.7F * unit + 170.0F, unit * 2.1F + 135.2F, this.paint);
    }

    /**
     * Draws variant 0's emblem centred on (centerX, centerY), with radii derived from 83 and
     * spacing; with spacing 3 they are 83, 80, 74, 71 and 62. It needs a palette of six entries
     * and a non-null drawRect, and it overwrites drawRect and the given path.
     */
    public final void drawEmblem(int centerX, int centerY, Canvas canvas, Path path) {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(palette[2]);
        float cx = centerX;
        float cy = centerY;
        // Outer disc of radius 83 - 12 = 71, in palette[2].
        canvas.drawCircle(cx, cy, 83 - spacing * 4, this.paint);
        this.paint.setColor(palette[0]);
        // Inner disc of radius 62 in palette[0] on top, leaving a 9 px ring of palette[2] between
        // radii 62 and 71.
        canvas.drawCircle(cx, cy, 83 - spacing * 7, this.paint);

        this.paint.setColor(palette[3]);
        path.reset();
        int innerRadius = 83 - spacing * 7;
        this.drawRect.set(centerX - innerRadius, centerY - innerRadius, innerRadius + centerX, innerRadius + centerY);
        // On an empty path, the first arcTo starts the contour at the arc's start. This one runs
        // along the 62 px circle from 0 to 100 degrees, clockwise on screen.
        path.arcTo(drawRect, 0.0F, 100.0F);
        double dx = centerX;
        float pointX = (float) TemplateHelpers.cosineOffsetDegrees(105.0, 83 - spacing * 4, dx);
        double dy = centerY;
        path.lineTo(pointX, (float) TemplateHelpers.sineOffsetDegrees(105.0, 83 - spacing * 4, dy));
        int middleRadius = 83 - spacing * 4;
        this.drawRect.set(centerX - middleRadius, centerY - middleRadius, middleRadius + centerX, middleRadius + centerY);
        // The path returns along the 71 px circle from 105 degrees to -5, so after close the shape
        // is a curved band filling the ring on the lower right.
        path.arcTo(drawRect, 105.0F, -110.0F);
        path.close();
        canvas.drawPath(path, this.paint);
        path.reset();
        // drawRect still holds the 71 px bounds, so this arc runs along that circle from 105 to
        // 175 degrees before the line out to the 80 px circle.
        path.arcTo(drawRect, 105.0F, 70.0F);
        path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(170.0, 83 - spacing, dx), (float) TemplateHelpers.sineOffsetDegrees(170.0, 83 - spacing, dy));
        int outerRadius = 83 - spacing;
        // Radius 83 - spacing = 80. The arc returns from 170 to 110 degrees, closing a band
        // between 71 and 80 px on the lower left.
        this.drawRect.set(centerX - outerRadius, centerY - outerRadius, outerRadius + centerX, outerRadius + centerY);
        path.arcTo(drawRect, 170.0F, -60.0F);
        path.close();
        canvas.drawPath(path, this.paint);

        // palette[5] piece: a 71 px arc from 105 to 175 degrees, a line to 285 degrees, and a
        // second arc from 285 to 355. arcTo joins its start to the current point with a straight
        // line, so the closed shape cuts across the disc.
        this.paint.setColor(palette[5]);
        path.reset();
        int middleRadius2 = 83 - spacing * 4;
        this.drawRect.set(centerX - middleRadius2, centerY - middleRadius2, middleRadius2 + centerX, middleRadius2 + centerY);
        path.arcTo(drawRect, 105.0F, 70.0F);
        path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(285.0, 83 - spacing * 4, dx), (float) TemplateHelpers.sineOffsetDegrees(285.0, 83 - spacing * 4, dy));
        path.arcTo(drawRect, 285.0F, 70.0F);
        path.close();
        canvas.drawPath(path, this.paint);

        this.paint.setColor(palette[3]);
        path.reset();
        // Radius 83 - 9 = 74 for the last palette[3] band, on the upper right, from 285 to 355
        // degrees.
        int ringRadius = 83 - spacing * 3;
        this.drawRect.set(centerX - ringRadius, centerY - ringRadius, ringRadius + centerX, ringRadius + centerY);
        path.arcTo(drawRect, 285.0F, 70.0F);
        double fullRadius = 83;
        path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(350.0, fullRadius, dx), (float) TemplateHelpers.sineOffsetDegrees(350.0, fullRadius, dy));
        int outerRadius2 = 83 - spacing;
        // These bounds reach 83 px to each side but only 80 px up and down, so the closing arc
        // follows an ellipse rather than a circle.
        this.drawRect.set(centerX - 83, centerY - outerRadius2, centerX + 83, outerRadius2 + centerY);
        path.arcTo(drawRect, 350.0F, -60.0F);
        path.close();
        canvas.drawPath(path, this.paint);
    }

    /**
     * Draws one contact icon and, when iconValue is not empty, records its hit area under iconKey
     * in out. Variant 0 puts a filled circle behind the glyph, variant 3 draws the glyph alone
     * half a size lower, and the default branch draws a larger glyph with a hit area twice the
     * size.
     */
    public final void addCircleIcon(int xpos, int ypos, int iconSize, int iconResId, String iconKey, String iconValue, LinkedHashMap<String, CardElement> out) {
        switch (this.variant) {
            // Used by layoutStyle0, with size 12 for the page 1 rows and 16 for the page 2
            // website.
            case 0: {
                // Icons that would run past the card edge move to the next page.
                int bottom = iconSize / 4 + (ypos + iconSize);
                // The y used for an icon moved to the next page is margin, which is 1 with the
                // value set in render.
                int iconY = margin;
                // The bottom estimate is ypos + iconSize + iconSize / 4. For a row at 185 with
                // size 12 it is 200, below 339, so the icon stays at ypos and activePage is
                // unchanged.
                if (bottom >= 340 - margin) {
                    activePage += 1;
                } else {
                    iconY = ypos;
                }

                int iconX = TemplateHelpers.scaleThenSubtract(iconSize, 70, 100, xpos);
                // The circle has radius iconSize * 50 / 100, which is 6 for size 12 because
                // integer division rounds down, and is drawn in palette[3].
                addCircle(iconX, iconY, iconSize * 50 / 100, palette[3], Paint.Style.FILL, 1.0F);
                // The glyph is drawn at 40 %, 4 px for size 12, in palette[2] so that it shows
                // against the circle.
                addDrawable(iconX, iconY, iconSize * 40 / 100, iconResId, palette[2], Paint.Style.STROKE);
                // Drawing happens before this check, so an icon with no link still appears but
                // gets no hit area.
                if (iconValue == null || iconValue.equalsIgnoreCase("")) {
                    return;
                }
                CardElement iconElement = new CardElement();
                iconElement.link = iconValue;
                // Read after the possible advance, so the hit area records the page the icon was
                // moved to.
                iconElement.page = activePage;
                iconElement.x = TemplateHelpers.scaleThenSubtract(iconSize, 12, 10, xpos);
                iconElement.y = TemplateHelpers.scaleThenOffset(iconSize, 5, 10, iconY);
                iconElement.width = iconSize;
                iconElement.height = iconSize;
                out.put(iconKey, iconElement);
                break;
            }
            // Used by layoutStyle3 for the rows at y 174, whose callers pass textBoxY - 6.
            case 3: {
                int bottom = iconSize / 4 + (ypos + iconSize);
                int iconY = margin;
                if (bottom >= 340 - margin) {
                    activePage += 1;
                } else {
                    iconY = ypos;
                }

                // Callers pass textBoxY - 6 with size 12, so ypos + iconSize / 2 returns to the
                // row's y: 168 + 6 = 174.
                addDrawable(TemplateHelpers.scaleThenSubtract(iconSize, 50, 100, xpos), iconSize / 2 + iconY, iconSize * 60 / 100, iconResId, palette[2], Paint.Style.STROKE);
                if (iconValue == null || iconValue.equalsIgnoreCase("")) {
                    return;
                }
                CardElement iconElement = new CardElement();
                iconElement.link = iconValue;
                iconElement.page = activePage;
                // The hit area spans xpos - iconSize to xpos across and iconY to iconY + iconSize
                // down.
                iconElement.x = xpos - iconSize;
                iconElement.y = iconY + iconSize;
                iconElement.width = iconSize;
                iconElement.height = iconSize;
                out.put(iconKey, iconElement);
                break;
            }
            // Serves the default layout; variants 1 and 2 place their icons through addIconEntry
            // instead.
            default: {
                int bottom = iconSize / 4 + (ypos + iconSize);
                int iconY = margin;
                if (bottom >= 340 - margin) {
                    activePage += 1;
                } else {
                    iconY = ypos;
                }

                // The glyph is drawn at 80 %, which is 8 px for the size 10 the default layout
                // passes.
                addDrawable(xpos, iconY, iconSize * 80 / 100, iconResId, palette[2], Paint.Style.STROKE);
                if (iconValue == null || iconValue.equalsIgnoreCase("")) {
                    return;
                }
                CardElement iconElement = new CardElement();
                iconElement.link = iconValue;
                iconElement.page = activePage;
                // A square twice iconSize on each side, centred on (xpos, iconY). For size 10 it
                // spans xpos - 10 to xpos + 10 and iconY - 10 to iconY + 10.
                iconElement.x = xpos - iconSize;
                iconElement.y = iconY + iconSize;
                iconElement.width = iconSize * 2;
                iconElement.height = iconSize * 2;
                out.put(iconKey, iconElement);
                break;
            }
        }
    }

    /**
     * Draws a small glyph in the given colour at xpos - 8 and records a 12 px hit area when
     * iconValue is not empty. In this file only layoutStyle1 uses the variant 1 branch, and
     * layoutStyle2 reaches the default branch, which draws the glyph about a pixel lower.
     */
    public final void addIconEntry(int xpos, int ypos, int iconSize, int iconResId, LinkedHashMap<String, CardElement> out, String iconKey, String iconValue, int iconColor) {
        switch (this.variant) {
            case 1: {
                int iconY = margin;
                // Advances the page only when ypos + 15 reaches 339, that is for ypos of 324 or
                // more, and then draws at y margin.
                if (ypos + 15 >= 340 - margin) {
                    activePage += 1;
                } else {
                    iconY = ypos;
                }

                addDrawable(xpos - 8, iconY, 4, iconResId, iconColor, Paint.Style.STROKE);
                if (iconValue == null || iconValue.equalsIgnoreCase("")) {
                    return;
                }
                CardElement iconElement = new CardElement();
                iconElement.link = iconValue;
                iconElement.page = activePage;
                // The hit area is a 12 px square from xpos - 14 to xpos - 2 across and iconY - 6
                // to iconY + 6 down, centred on the row.
                iconElement.x = xpos - 14;
                iconElement.y = 6 + iconY;
                iconElement.width = 12;
                iconElement.height = 12;
                out.put(iconKey, iconElement);
                break;
            }
            default: {
                int iconY = margin;
                if (ypos + 15 >= 340 - margin) {
                    activePage += 1;
                } else {
                    iconY = ypos;
                }

                // 12 * 16.65 / 100 is 1.998, and the int cast of 1.998 + iconY drops the fraction.
                // For iconY 20 it gives 21, one pixel below the row.
                addDrawable(xpos - 8, (int) (12 * 16.65 / 100.0 + iconY), 4, iconResId, iconColor, Paint.Style.STROKE);
                if (iconValue == null || iconValue.equalsIgnoreCase("")) {
                    return;
                }
                CardElement iconElement = new CardElement();
                iconElement.link = iconValue;
                iconElement.page = activePage;
                iconElement.x = xpos - 14;
                iconElement.y = 6 + iconY;
                iconElement.width = 12;
                iconElement.height = 12;
                out.put(iconKey, iconElement);
                break;
            }
        }
    }
}
