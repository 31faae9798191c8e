/*
 * Lays out and paints a two-sided 340 by 208 business card from a CardData record, in one of two
 * designs chosen by variant. render prepares the canvas, spacing, fonts and palette, then calls
 * layoutVertical, which hands variant 0 over to layoutHorizontal. Each layout places the logo,
 * text and contact rows through the inherited add and measure helpers and tracks the current page
 * in the shared activePage. It records a CardElement for every item that has a non-empty link and
 * passes that map to export. drawPage paints the background and decorative curves for page 1 or 2.
 * The text-box fields and contactHeight are overwritten step by step, so the order of calls inside
 * a layout matters.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Per-render state lives in public fields that render fills before any layout runs. The fields
 * activePage, spacing, margin and textBoxX, textBoxY and textBoxWidth are not declared here; every
 * layout step reads and writes them, so a step that changes one changes where all later steps
 * draw.
 */
public final class CardTemplate17 extends CardRenderer {

    /**
     * Set from request.data in render. Every layout reads its text, link and logo-path fields, and
     * treats a null string and an empty string the same way, as absent.
     */
    public CardData cardData;
    /**
     * Card size as floats for the canvas and path calls in drawPage. render sets 340 by 208, the
     * same size it passes to init, so the background fill covers exactly the bitmap.
     */
    public float width;
    public float height;
    /**
     * Base value, 12 after render, passed right after the alignment in each addText and measure
     * call. Smaller entries pass it reduced: margin6 - 3 = 9 for the designation, margin6 - 4 = 8
     * for contact lines and margin6 - 5 = 7 for the tagline.
     */
    public int margin6;
    /**
     * Loaded from the bundled Lato asset in render. boldTypeface is derived from it with
     * Typeface.create, so the regular face must exist before the bold one is built.
     */
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    /**
     * Colours set by render: eight entries for variant 0 and four otherwise. The highest index
     * read in this class is 3 (in the default design's drawPage), so a palette for the default
     * design needs at least four entries or drawing fails with ArrayIndexOutOfBoundsException.
     */
    public int[] palette;

    /**
     * Half the side of each square logo. Every layout sets it to 17 before placing a logo, so each
     * logo fills a 34 by 34 box; for example, the front logo of layoutHorizontal spans x 68 to 102
     * and y 76 to 110.
     */
    public int logoRadius;
    /**
     * Scratch height reused in turn for the name's measured height, the summed height of the whole
     * contact block, and then each contact entry's own height just before its icon is placed.
     * After a layout it holds whatever the last step left in it.
     */
    public int contactHeight;
    /**
     * Fixed at construction. 0 selects the first design in every switch of this class, and any
     * other value selects the default design.
     */
    public final int variant;

    /**
     * Only the design is chosen here. All drawing state, including cardData and palette, stays
     * unset until render fills it, so layout and drawPage must not run before render.
     */
    public CardTemplate17(int variant) {
        this.variant = variant;
    }

    /**
     * Places the front side first (logo and company on the left, name, designation and a
     * vertically centred contact column on the right). It then places the back side (logo, company
     * and tagline centred on x 170) and exports the link areas of both sides. Front elements carry
     * the activePage current while they are placed; the back moves to the next page unless a
     * contact icon has already advanced it.
     */
    private void layoutHorizontal(Context context) {
        // Page at entry. It is refreshed after the name and compared again after the contacts, to
        // decide whether the back side still needs its own page increment.
        int startRow = activePage;
        // Insertion-ordered map from element key to clickable area. put replaces any earlier entry
        // with the same key, so each key holds at most one area.
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        logoRadius = 17;
        {
            // Both the bundled default logo and the stored logo path go to loadImage, and the
            // choice between them is made there. The same load, crop and wrap sequence is repeated
            // for every logo in this class.
            Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
            logoBitmap = cropRect(logoBitmap, 0);

            BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
            // Square bounds of side 2 * logoRadius centred on (85, 93): left 68, top 76, right
            // 102, bottom 110.
            logoDrawable.setBounds(85 - logoRadius, 93 - logoRadius, 85 + logoRadius, 93 + logoRadius);
            addBitmap(logoDrawable);
            // The logo is drawn whether or not a link exists; only the clickable area depends on a
            // non-empty link. As with every element here, y is the bottom edge, 93 + 17 = 110, and
            // x is the left edge, 85 - 17 = 68.
            if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement logoElement = new CardElement();
                logoElement.link = cardData.logoPhotoPathLink;
                // The page is copied now, so an element keeps the page that was active when it was
                // placed, even if a later icon advances activePage.
                logoElement.page = activePage;
                logoElement.x = (85 - logoRadius);
                logoElement.y = (93 + logoRadius);
                logoElement.width = logoElement.height = logoRadius * 2;
                elementMap.put("Logo_Page1", logoElement);
            }
        }
        // The company text starts a full spacing below the logo. With spacing 3, textBoxY = 93 +
        // 17 + 3 = 113, in a 129-wide box starting at x 17.
        textBoxX = 17;
        textBoxY = 93 + logoRadius + spacing;
        textBoxWidth = 129;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // addText returns the bottom of the drawn text. Subtracting textBoxY from it gives the
            // drawn height, which the link area below reuses.
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1],
                    Paint.Align.CENTER, margin6 - 3, boldTypeface, 3);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                // The width is measured with the same text, colour, alignment, size and typeface
                // as the addText call, so the clickable area matches the drawn text.
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1],
                        Paint.Align.CENTER, margin6 - 3, boldTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // The text is centred in its box, so its left edge is the box centre minus half
                // the text width. The centre is 17 + 129 / 2 = 81 with integer division; for
                // example, a 60-wide name gives x 51.
                companyElement.x = 81 - companyWidth / 2;
                // y is the bottom of the company text. It is counted from the logo bottom (110)
                // plus spacing / 2, which is 1 with spacing 3, rather than from textBoxY, which was
                // set a full spacing below the logo.
                companyElement.y = 93 + logoRadius + spacing / 2 + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                elementMap.put("CompanyName_Page1", companyElement);
            }
        }

        // The name column sits on the right, from x 170 and 122 wide. nameBottom starts at 39, so
        // when fullName is empty the designation is placed as if a name had ended at y 39.
        textBoxX = 170;
        textBoxWidth = 122;
        int nameBottom = 39;
        textBoxY = 39;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // The name is measured before it is drawn so that it grows upward from y 39. textBoxY
            // = 39 - height, for example 39 - 15 = 24, so the bottom lands on 39 when addText
            // draws the height the measure reports, however many lines the name takes.
            contactHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(),
                    palette[1], Paint.Align.LEFT, margin6, boldTypeface, 2);
            textBoxY = 39 - contactHeight;
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[1],
                    Paint.Align.LEFT, margin6, boldTypeface, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[1],
                        Paint.Align.LEFT, margin6, boldTypeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = 170;
                // textBoxY + (nameBottom - textBoxY) is simply nameBottom. The element's y is the
                // bottom of the drawn name and its height is the height of the drawn text. The
                // same pattern is used for every text element below.
                nameElement.y = textBoxY + (nameBottom - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = nameBottom - textBoxY;
                elementMap.put("Name_Page1", nameElement);
            }
        }
        // This has the same effect as startRow = activePage. Any page change made before this
        // point is absorbed, so only a change made later, by the contact icons, stops the extra
        // increment at the end.
        if (startRow != activePage) {
            startRow = activePage;
        }
        // The designation starts from nameBottom through TemplateHelpers.scaleThenOffset with
        // spacing and the factors 3 and 4. The same call places each tagline below its company
        // name.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, nameBottom);
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // The designation uses the regular face at margin6 - 3 and passes 1 as the last
            // argument. Every other text line here passes 2, except the address, which passes 3.
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[1],
                    Paint.Align.LEFT, margin6 - 3, regularTypeface, 1);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[1],
                        Paint.Align.LEFT, margin6 - 3, regularTypeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = 170;
                designationElement.y = textBoxY + (designationBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - textBoxY;
                elementMap.put("Designation_Page1", designationElement);
            }
        }
        // The contact text column starts at x 173 and is 102 wide. Icons are centred at x 156 + 2
        // * spacing = 162 inside addIconEntry, just left of the text.
        textBoxX = 173;
        textBoxWidth = 102;
        // This first pass only measures, to get the block height. Nothing is drawn until textBoxY
        // has been derived from the total below.
        contactHeight = 0;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT,
                    margin6 - 4, boldTypeface, 2);
            // Phone, website and email each reserve their height plus spacing * 2 + spacing * 3,
            // which is 15 with spacing 3. The address, drawn last, adds only its own height.
            contactHeight += spacing * 2 + spacing * 3;
        }
        // The measuring order (phone, website, email, address) differs from the drawing order
        // (phone, email, website, address). Only the sum is used, so the order does not change the
        // result.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            contactHeight += measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT,
                    margin6 - 4, boldTypeface, 2);
            contactHeight += spacing * 2 + spacing * 3;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            contactHeight += measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT,
                    margin6 - 4, boldTypeface, 2);
            contactHeight += spacing * 2 + spacing * 3;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            contactHeight += measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT,
                    margin6 - 4, boldTypeface, 3);
        }
        // Centres the measured block on y 122. For example, phone, email and website 10 high each
        // and a 20-high address give 3 * (10 + 15) + 20 = 95, so textBoxY = 122 - 95 / 2 = 122 -
        // 47 = 75.
        textBoxY = 122 - contactHeight / 2;
        // Each entry below overwrites this with its own height before passing it to addIconEntry.
        // The icon is centred on that height, so a one-line entry and a wrapped entry centre their
        // icons differently.
        contactHeight = 0;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT,
                    margin6 - 4, boldTypeface, 2);
            // The icon is placed before the text, so a row break taken inside addIconEntry already
            // applies to the phoneElement.page recorded just below.
            addIconEntry(156, textBoxY, contactHeight, R.drawable.new_phone, palette[0],
                    elementMap, "Contact_icon", cardData.contactNumberLink);
            // addIconEntry does not change textBoxY. The phone text is therefore drawn at textBoxY
            // whether the icon stayed beside it or was moved to the top margin of a new page.
            int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[1], Paint.Align.LEFT,
                    margin6 - 4, boldTypeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, palette[1], Paint.Align.LEFT,
                        margin6 - 4, boldTypeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY + (phoneBottom - textBoxY);
                phoneElement.width = phoneWidth;
                phoneElement.height = phoneBottom - textBoxY;
                elementMap.put("Contact_Page1", phoneElement);
            }
            // The next entry starts spacing * 2 below this entry's bottom, a 6-pixel gap with
            // spacing 3. An entry that is absent leaves textBoxY unchanged, so the following
            // entries move up.
            textBoxY = phoneBottom + spacing * 2;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            contactHeight = measureTextHeight(textBoxWidth, cardData.email, palette[1], Paint.Align.LEFT,
                    margin6 - 4, boldTypeface, 2);
            addIconEntry(156, textBoxY, contactHeight, R.drawable.new_email, palette[0],
                    elementMap, "Email_icon", cardData.emailLink);
            int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[1], Paint.Align.LEFT,
                    margin6 - 4, boldTypeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, palette[1], Paint.Align.LEFT,
                        margin6 - 4, boldTypeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY + (emailBottom - textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = emailBottom - textBoxY;
                elementMap.put("Email_page1", emailElement);
            }
            textBoxY = emailBottom + spacing * 2;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            contactHeight = measureTextHeight(textBoxWidth, cardData.website, palette[1], Paint.Align.LEFT,
                    margin6 - 4, boldTypeface, 2);
            addIconEntry(156, textBoxY, contactHeight, R.drawable.new_website, palette[1],
                    elementMap, "Website_icon", cardData.websiteLink);
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[1], Paint.Align.LEFT,
                    margin6 - 4, boldTypeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, palette[1], Paint.Align.LEFT,
                        margin6 - 4, boldTypeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                elementMap.put("Website_Page1", websiteElement);
            }
            textBoxY = websiteBottom + spacing * 2;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // The address is measured and drawn with 3 as the last argument, where the other
            // contact lines use 2. Its icon is centred on this measured height.
            contactHeight = measureTextHeight(textBoxWidth, cardData.address, palette[1], Paint.Align.LEFT,
                    margin6 - 4, boldTypeface, 3);
            addIconEntry(156, textBoxY, contactHeight, R.drawable.new_location, palette[0],
                    elementMap, "Address_icon", cardData.addressLink);
            int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[1], Paint.Align.LEFT,
                    margin6 - 4, boldTypeface, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, palette[1], Paint.Align.LEFT,
                        margin6 - 4, boldTypeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY + (addressBottom - textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = addressBottom - textBoxY;
                elementMap.put("Address_Page1", addressElement);
            }
        }

        // Moves to the back side's page. With startRow 1 and no icon overflow, activePage becomes
        // 2. If an icon has already pushed it to 2, it stays 2 instead of jumping to 3.
        activePage = startRow == activePage ? activePage + 1 : activePage;
        {
            Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
            logoBitmap = cropRect(logoBitmap, 0);

            BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
            // The back logo is the same 34-pixel square, centred on (170, 83): bounds 153, 66,
            // 187, 100.
            logoDrawable.setBounds(170 - logoRadius, 83 - logoRadius, 170 + logoRadius, 83 + logoRadius);
            addBitmap(logoDrawable);
            if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                CardElement logoElement = new CardElement();
                logoElement.link = cardData.logoPhotoPathLink;
                logoElement.page = activePage;
                logoElement.x = (170 - logoRadius);
                logoElement.y = (83 + logoRadius);
                logoElement.width = logoElement.height = logoRadius * 2;
                elementMap.put("Logo_Page2", logoElement);
            }
        }
        textBoxX = 85;
        // companyBottom is preset to the spot below the logo, 83 + 17 + 3 = 103, so the tagline
        // still sits under the logo when companyName is empty.
        int companyBottom = 83 + logoRadius + spacing;
        textBoxY = companyBottom;
        // The box runs from x 85 and is 170 wide, so it is centred on 85 + 85 = 170. That is why
        // the company and tagline link areas start at 170 minus half the text width.
        textBoxWidth = 170;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1],
                    Paint.Align.CENTER, margin6, boldTypeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1],
                        Paint.Align.CENTER, margin6, boldTypeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 170 - companyWidth / 2;
                // As on the front, y is counted from the logo bottom plus spacing / 2, here 83 +
                // 17 + 1 = 101, plus the drawn height.
                companyElement.y = 83 + logoRadius + spacing / 2 + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                elementMap.put("CompanyName_Page2", companyElement);
            }
        }
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottom);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[1],
                    Paint.Align.CENTER, margin6 - 5, regularTypeface, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[1],
                        Paint.Align.CENTER, margin6 - 5, regularTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = 170 - taglineWidth / 2;
                // The tagline link y is its bottom shifted down by spacing / 2 = 1. For example,
                // textBoxY 120 and bottom 130 give 120 + 1 + 10 = 131.
                taglineElement.y = textBoxY + spacing / 2 + (taglineBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                elementMap.put("TagLine_Page2", taglineElement);
            }
        }
        // The map holds only the linked elements of both sides, keyed by side, and is handed to
        // export under the label "Horizontal". The default branch of layoutVertical ends with the
        // same call and label.
        export("Horizontal", elementMap);
    }

    /**
     * Paints the background of page INDEX. Both designs first fill the whole width by height area
     * with palette[0], then draw shapes only for INDEX 1 or 2; any other INDEX gets just the fill.
     * Shapes are painted in source order, so a later shape covers earlier ones where they overlap.
     */
    @Override
    public final void drawPage(int INDEX) {
        switch (variant) {
            // This design draws its shapes in fixed colour strings rather than palette entries.
            // Eight-digit strings such as #80c979b8 carry an alpha byte first, so those shapes are
            // partly transparent and the layers beneath show through.
            case 0: {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(palette[0]);
                canvas.drawRect(0, 0, width, height, paint);
                // Page 1: a short black line, then a stack of filled bands hugging the right edge.
                if (INDEX == 1) {

                    // With spacing 3 this is a 2-pixel black stroke from (150, 63) to (150, 150).
                    // close() only adds the segment back to the start point, which runs along the
                    // same line.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2);
                    paint.setColor(Color.parseColor("#000000"));

                    path.reset();
                    path.moveTo(spacing * 50, spacing * 21);
                    path.lineTo(spacing * 50, spacing * 50);
                    path.close();
                    canvas.drawPath(path, paint);

                    // Each right-edge band runs a quadratic curve from the top edge down to the
                    // bottom edge, then goes along the bottom to the corner and up the right edge.
                    // The first band goes from (298, 0) through control (304, 90) to (235, 208).
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);
                    paint.setColor(Color.parseColor("#bbe0c3"));

                    path.reset();
                    path.moveTo(width - spacing * 14, 0);
                    path.quadTo(width - spacing * 12, spacing * 30, width - spacing * 35, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);
                    paint.setColor(Color.parseColor("#96cae1"));

                    path.reset();
                    path.moveTo(width - spacing * 14, 0);
                    path.quadTo(width - spacing * 5, spacing * 20, width - spacing * 25, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);
                    paint.setColor(Color.parseColor("#8095a9cc"));

                    path.reset();
                    path.moveTo(width - spacing * 14, 0);
                    path.quadTo(width - spacing * 3, spacing * 30, width - spacing * 20, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);
                    paint.setColor(Color.parseColor("#7fa3c9"));

                    path.reset();
                    path.moveTo(width - spacing * 10, 0);
                    path.quadTo(width - spacing * 3, spacing * 30, width - spacing * 10, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);
                    paint.setColor(Color.parseColor("#a394ab"));

                    path.reset();
                    path.moveTo(width - spacing * 14, 0);
                    path.quadTo(width - spacing * 3, spacing * 30, width - spacing * 5, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);
                    paint.setColor(Color.parseColor("#80c979b8"));

                    path.reset();
                    path.moveTo(width - spacing * 10, 0);
                    path.quadTo(width - spacing * 3, spacing * 30, width - spacing * 40, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);
                    paint.setColor(Color.parseColor("#80f1479f"));

                    // The last band starts on the right edge at y 120 rather than on the top edge.
                    // The lineTo up to (340, 0) and the close back down run along the border and
                    // add no area, so this band covers only the lower right.
                    path.reset();
                    path.moveTo(width, spacing * 40);
                    path.quadTo(width - spacing * 3, spacing * 50, width - spacing * 40, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                // Page 2: three nested fans in the top-left corner, a wide translucent stroke, a
                // left strip, a top-right corner piece and layered right-edge bands.
                if (INDEX == 2) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);
                    paint.setColor(Color.parseColor("#CCbbe0c3"));

                    // Each corner fan closes back to (0, 0). The first reaches from (120, 0) to
                    // the left edge at (0, 150); the next two end at y 120 and 90, so the three
                    // show as stacked bands.
                    path.reset();
                    path.moveTo(spacing * 40, 0);
                    path.quadTo(spacing * 15, spacing * 20, 0, spacing * 50);
                    path.lineTo(0, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.parseColor("#CC90c7ba"));

                    path.reset();
                    path.moveTo(spacing * 36, 0);
                    path.quadTo(spacing * 14, spacing * 15, 0, spacing * 40);
                    path.lineTo(0, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.parseColor("#BFbb5885"));

                    path.reset();
                    path.moveTo(spacing * 32, 0);
                    path.quadTo(spacing * 13, spacing * 10, 0, spacing * 30);
                    path.lineTo(0, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    // This is an open stroke 10 pixels wide from (102, 0) down to (1.5, 208). The
                    // path is never closed, so only the curve itself is painted.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.parseColor("#1Ac97ab8"));
                    paint.setStrokeWidth(10);

                    path.reset();
                    path.moveTo(spacing * 34, 0);
                    path.quadTo(spacing * 2, height / 2.0f, spacing / 2.0f, height);
                    canvas.drawPath(path, paint);

                    // The style must go back to FILL here because the wide stroke left the paint
                    // in STROKE. This strip runs from (60, 0) to (24, 208) and closes along the
                    // bottom and left edges.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.parseColor("#80a2508e"));

                    path.reset();
                    path.moveTo(spacing * 20, 0);
                    path.quadTo(spacing / 2.0f, spacing * 30, spacing * 8, height);
                    path.lineTo(0, height);
                    path.lineTo(0, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);
                    paint.setColor(Color.parseColor("#CCfee7f1"));

                    // The top-right corner piece runs from (220, 0) to the right edge at y 150 and
                    // closes along the top edge, mirroring the first corner fan.
                    path.reset();
                    path.moveTo(width - spacing * 40, 0);
                    path.quadTo(width - spacing * 13, spacing * 22, width, spacing * 50);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    // The right-edge bands that follow keep the FILL style and change only the
                    // colour. Several colours carry an alpha prefix, so the overlapping layers
                    // blend.
                    paint.setColor(Color.parseColor("#CC90c7ba"));

                    path.reset();
                    path.moveTo(width - spacing * 25, 0);
                    path.quadTo(width - spacing * 14, spacing * 15, width - spacing * 30, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.parseColor("#CCb189ce"));

                    path.reset();
                    path.moveTo(width - spacing * 23, 0);
                    path.quadTo(width - spacing * 5, spacing * 30, width - spacing * 23, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.parseColor("#CCeca5e1"));

                    path.reset();
                    path.moveTo(width - spacing * 27, 0);
                    path.quadTo(width - spacing * 5, spacing * 30, width - spacing * 27, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.parseColor("#8b77cd"));

                    path.reset();
                    path.moveTo(width - spacing * 21, 0);
                    path.quadTo(width - spacing * 9, spacing * 30, width - spacing * 21, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.parseColor("#CCeca5e1"));

                    path.reset();
                    path.moveTo(width - spacing * 27, 0);
                    path.quadTo(width - spacing * 5, spacing * 30, width - spacing * 27, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.parseColor("#d462a3"));

                    path.reset();
                    path.moveTo(width - spacing * 17, 0);
                    path.quadTo(width - spacing * 4, spacing * 30, width - spacing * 15, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    // The last two bands are anchored at the top-right corner and at (340, 60),
                    // and both swing out to x 250 at the bottom.
                    paint.setColor(Color.parseColor("#80ee5a9d"));

                    path.reset();
                    path.moveTo(width, 0);
                    path.quadTo(width - spacing * 4, spacing * 40, width - spacing * 30, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.parseColor("#4Df0479e"));

                    path.reset();
                    path.moveTo(width, spacing * 20);
                    path.quadTo(width - spacing * 4, spacing * 50, width - spacing * 30, height);
                    path.lineTo(width, height);
                    path.lineTo(width, 0);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                break;
            }
            // The default design takes its shape colours from palette entries 1 to 3, so changing
            // the palette recolours the whole background.
            default: {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(palette[0]);
                canvas.drawRect(0, 0, width, height, paint);
                if (INDEX == 1) {
                    // Top band in palette[1]. Its lower edge is two quadratic curves from (0, 90)
                    // through (185, 78) to (340, 90), with spacing 3, and the path closes over
                    // both top corners.
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);

                    path.reset();
                    path.moveTo(0, spacing * 30);
                    path.quadTo((width / 3.0f) - (spacing * 15), spacing * 43, (width / 2.0f) + (spacing * 5), spacing * 26);
                    path.quadTo((width / 2.0f) + (spacing * 30), spacing * 16, width, spacing * 30);
                    path.lineTo(width, 0);
                    path.lineTo(0, 0);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);

                    // A palette[2] sliver between two curves that leave (0, 81) and meet at (200,
                    // 60); the second curve returns to the start. A FILL paint closes the contour
                    // even without close().
                    path.reset();
                    path.moveTo(0, spacing * 27);
                    path.quadTo((width / 3.0f) - (spacing * 13), spacing * 42, (width / 2.0f) + (spacing * 10), spacing * 20);
                    path.quadTo((width / 3.0f) - (spacing * 13), spacing * 35, (0), spacing * 27);
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);

                    // A second palette[2] sliver, anchored on the right edge between y 99 and 117
                    // and tipped at (140, 108).
                    path.reset();
                    path.moveTo(width, spacing * 33);
                    path.quadTo((width / 2.0f) + (spacing * 25), spacing * 15, (width / 2.0f) - (spacing * 10), spacing * 36);
                    path.quadTo((width / 2.0f) + (spacing * 25), spacing * 19, (width), spacing * 39);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[3]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);

                    // A smaller palette[3] sliver on the right edge, between y 60 and 81 and
                    // tipped at (230, 54).
                    path.reset();
                    path.moveTo(width, spacing * 27);
                    path.quadTo((width / 2.0f) + (spacing * 35), spacing * 15, (width / 2.0f) + (spacing * 20), spacing * 18);
                    path.quadTo((width / 2.0f) + (spacing * 32), spacing * 13, (width), spacing * 20);
                    canvas.drawPath(path, paint);
                }
                if (INDEX == 2) {
                    // Page 2 repeats the page-1 shapes turned half a turn about the card centre:
                    // each point (x, y) becomes roughly (340 - x, 208 - y). For example, the band
                    // edge starts at (340, 118) instead of (0, 90).
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);

                    path.reset();
                    path.moveTo(width, height - spacing * 30);
                    path.quadTo(width - (spacing * 23), height - (spacing * 43), (width / 2.0f) - (spacing * 5), height - spacing * 26);
                    path.quadTo((width / 2.0f) - (spacing * 30), height - spacing * 16, (0), height - spacing * 30);
                    path.lineTo(0, height);
                    path.lineTo(width, height);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);

                    path.reset();
                    path.moveTo(width, height - spacing * 27);
                    path.quadTo(width - (spacing * 25), height - (spacing * 42), width / 2.0f - (spacing * 10), height - spacing * 20);
                    path.quadTo(width - (spacing * 25), height - spacing * 35, (width), height - spacing * 27);
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);

                    path.reset();
                    path.moveTo(0, height - spacing * 33);
                    path.quadTo((width / 2.0f) - (spacing * 25), height - (spacing * 15), (width / 2.0f) + (spacing * 10), height - spacing * 36);
                    path.quadTo((width / 2.0f) - (spacing * 25), height - (spacing * 19), (0), height - spacing * 39);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(palette[3]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(2);

                    path.reset();
                    path.moveTo(0, height - spacing * 27);
                    path.quadTo((width / 2.0f) - (spacing * 35), height - (spacing * 15), (width / 2.0f) - (spacing * 20), height - spacing * 18);
                    path.quadTo((width / 2.0f) - (spacing * 32), height - (spacing * 13), (0), height - (spacing * 20));
                    canvas.drawPath(path, paint);
                }
                break;
            }
        }
    }


    /**
     * Draws one contact icon beside an entry and, when link is non-null and non-empty, records its
     * label element. The icon is centred vertically on the entry: centerY = iconStartY +
     * contentHeight / 2, e.g. 75 + 10 / 2 = 80. It may increment row, which changes the page
     * recorded for this and every later element.
     */
    public final void addIconEntry(int iconStartX, int iconStartY, int contentHeight, int iconRes, int color, LinkedHashMap elementMap, String elementKey, String link) {
        // Both designs use the same overflow test and link square. The default design also adds a
        // filled palette[2] circle behind the icon and tints the icon palette[0], where design 0
        // tints it palette[1].
        switch (variant) {
            case 0: {
                // Moves the icon to the next page when it would not fit on this one.
                int startY = margin;
                // The test takes the entry's bottom plus a quarter of its height and compares it
                // with 340 - margin = 339. For example, iconStartY 330 with height 12 gives 3 +
                // 342 = 345, so the page advances and the icon moves to y 1 with centre 1 + 6 = 7;
                // iconStartY 75 gives 90 and leaves the icon in place.
                if (contentHeight / 4 + (iconStartY + contentHeight) >= 340 - margin) {
                    activePage++;
                } else {
                    startY = iconStartY;
                }
                int centerY = contentHeight / 2 + startY;
                // The icon's centre x is iconStartX + 2 * spacing, which is 156 + 6 = 162 in
                // layoutHorizontal. The size argument spacing * 15 / 10 is 45 / 10 = 4 after
                // integer division.
                addDrawable(spacing * 2 + iconStartX, centerY, spacing * 15 / 10, iconRes, palette[1], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement cardElement = new CardElement();
                    cardElement.link = link;
                    cardElement.page = activePage;
                    // The link area is a square of side 2 * (spacing * 5 / 2) = 14 around the icon
                    // centre, with y as its bottom edge. A centre of (162, 81) gives x 155 and y
                    // 88.
                    int halfSize = spacing * 5 / 2;
                    cardElement.x = spacing * 2 + iconStartX - halfSize;
                    cardElement.y = centerY + halfSize;
                    cardElement.height = cardElement.width = halfSize * 2;
                    elementMap.put(elementKey, cardElement);
                }
                break;
            }
            default: {
                // Moves the icon to the next page when it would not fit on this one.
                int startY = margin;
                if (contentHeight / 4 + (iconStartY + contentHeight) >= 340 - margin) {
                    activePage++;
                } else {
                    startY = iconStartY;
                }
                int centerY = contentHeight / 2 + startY;
                // The circle is added before the icon, with radius spacing * 5 / 2 = 7, the same
                // half size as the link square. Its area therefore matches the clickable region.
                addCircle(spacing * 2 + iconStartX, centerY, spacing * 5 / 2, palette[2], Paint.Style.FILL, 0);
                addDrawable(spacing * 2 + iconStartX, centerY, spacing * 15 / 10, iconRes, palette[0], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement cardElement = new CardElement();
                    cardElement.link = link;
                    cardElement.page = activePage;
                    int halfSize = spacing * 5 / 2;
                    cardElement.x = spacing * 2 + iconStartX - halfSize;
                    cardElement.y = centerY + halfSize;
                    cardElement.height = cardElement.width = halfSize * 2;
                    elementMap.put(elementKey, cardElement);
                }
                break;
            }
        }
    }

    /**
     * Variant 0 reuses layoutHorizontal unchanged. The default design builds its own sides: the
     * front has the name and contacts on the left and the logo, company and tagline on the right;
     * the back has the website, logo, company and tagline.
     */
    public final void layoutVertical(Context context) {
        switch (variant) {
            case 0: {
                layoutHorizontal(context);
                break;
            }
            default: {
                // Same page bookkeeping as layoutHorizontal: startRow is refreshed after the name
                // and compared after the contacts to decide the back side's page.
                int startRow = activePage;
                LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
                logoRadius = 17;
                {
                    Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
                    logoBitmap = cropRect(logoBitmap, 0);

                    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                    // The front logo is centred on (255, 124), giving bounds 238, 107, 272, 141.
                    logoDrawable.setBounds(255 - logoRadius, 124 - logoRadius, 255 + logoRadius, 124 + logoRadius);
                    addBitmap(logoDrawable);
                    if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                        CardElement logoElement = new CardElement();
                        logoElement.link = cardData.logoPhotoPathLink;
                        logoElement.page = activePage;
                        logoElement.x = (255 - logoRadius);
                        logoElement.y = (124 + logoRadius);
                        logoElement.width = logoElement.height = logoRadius * 2;
                        elementMap.put("Logo_Page1", logoElement);
                    }
                }
                // The company is centred under the logo. The box starts at x 187 and is 136 wide,
                // so its centre is 187 + 68 = 255, the logo's x.
                textBoxX = 187;
                // Preset to 124 + 17 + 3 = 144, so the tagline still lands below the logo when
                // companyName is empty.
                int companyBottom = 124 + logoRadius + spacing;
                textBoxY = companyBottom;
                textBoxWidth = 136;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1],
                            Paint.Align.CENTER, margin6 - 2, boldTypeface, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1],
                                Paint.Align.CENTER, margin6 - 2, boldTypeface, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = 255 - companyWidth / 2;
                        companyElement.y = 124 + logoRadius + spacing / 2 + (companyBottom - textBoxY);
                        companyElement.width = companyWidth;
                        companyElement.height = companyBottom - textBoxY;
                        elementMap.put("CompanyName_Page1", companyElement);
                    }
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottom);
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[1],
                            Paint.Align.CENTER, margin6 - 5, regularTypeface, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[1],
                                Paint.Align.CENTER, margin6 - 5, regularTypeface, textBoxWidth);
                        CardElement taglineElement = new CardElement();
                        taglineElement.link = cardData.tagLineLink;
                        taglineElement.page = activePage;
                        taglineElement.x = 255 - taglineWidth / 2;
                        taglineElement.y = textBoxY + spacing / 2 + (taglineBottom - textBoxY);
                        taglineElement.width = taglineWidth;
                        taglineElement.height = taglineBottom - textBoxY;
                        elementMap.put("TagLine_Page1", taglineElement);
                    }
                }
                // The name and designation sit on the left, from x 40 and 163 wide. They are drawn
                // in palette[0], the colour drawPage fills the whole card with, where
                // layoutHorizontal uses palette[1].
                textBoxX = 40;
                textBoxWidth = 163;
                int nameBottom = 39;
                textBoxY = 39;
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    contactHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(),
                            palette[0], Paint.Align.LEFT, margin6, boldTypeface, 2);
                    textBoxY = 39 - contactHeight;
                    nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(),
                            palette[0], Paint.Align.LEFT, margin6, boldTypeface, 2);
                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[0],
                                Paint.Align.LEFT, margin6, boldTypeface, textBoxWidth);
                        CardElement nameElement = new CardElement();
                        nameElement.link = cardData.fullNameLink;
                        nameElement.page = activePage;
                        nameElement.x = 40;
                        nameElement.y = textBoxY + (nameBottom - textBoxY);
                        nameElement.width = nameWidth;
                        nameElement.height = nameBottom - textBoxY;
                        elementMap.put("Name_Page1", nameElement);
                    }
                }
                if (startRow != activePage) {
                    startRow = activePage;
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, nameBottom);
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[0],
                            Paint.Align.LEFT, margin6 - 3, regularTypeface, 1);
                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[0],
                                Paint.Align.LEFT, margin6 - 3, regularTypeface, textBoxWidth);
                        CardElement designationElement = new CardElement();
                        designationElement.link = cardData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = 40;
                        designationElement.y = textBoxY + (designationBottom - textBoxY);
                        designationElement.width = designationWidth;
                        designationElement.height = designationBottom - textBoxY;
                        elementMap.put("Designation_Page1", designationElement);
                    }
                }
                // Contact text starts at x 47 and is 129 wide. Icons are centred at x 27 + 6 = 33,
                // to the left of the text.
                textBoxX = 47;
                textBoxWidth = 129;
                contactHeight = 0;
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[1], Paint.Align.LEFT,
                            margin6 - 4, boldTypeface, 2);
                    // Here phone and email each reserve their height plus 15. The website,
                    // measured with 3 as the last argument, and the address add only their
                    // heights.
                    contactHeight += spacing * 2 + spacing * 3;
                }
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    contactHeight += measureTextHeight(textBoxWidth, cardData.email, palette[1], Paint.Align.LEFT,
                            margin6 - 4, boldTypeface, 2);
                    contactHeight += spacing * 2 + spacing * 3;
                }
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    contactHeight += measureTextHeight(textBoxWidth, cardData.website, palette[1], Paint.Align.LEFT,
                            margin6 - 4, boldTypeface, 3);
                }
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    contactHeight += measureTextHeight(textBoxWidth, cardData.address, palette[1], Paint.Align.LEFT,
                            margin6 - 4, boldTypeface, 3);
                }
                // Centres the block on y 170. For example, phone and email 10 high each, website
                // 10 and address 20 give 25 + 25 + 10 + 20 = 80, so textBoxY = 170 - 40 = 130.
                textBoxY = 170 - contactHeight / 2;
                contactHeight = 0;
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[1], Paint.Align.LEFT,
                            margin6 - 4, boldTypeface, 2);
                    addIconEntry(27, textBoxY, contactHeight, R.drawable.new_phone, palette[0],
                            elementMap, "Contact_icon", cardData.contactNumberLink);
                    int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber,
                            palette[1], Paint.Align.LEFT, margin6 - 4, boldTypeface, 2);
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int phoneWidth = measureTextWidth(cardData.contactNumber, palette[1], Paint.Align.LEFT,
                                margin6 - 4, boldTypeface, textBoxWidth);
                        CardElement phoneElement = new CardElement();
                        phoneElement.link = cardData.contactNumberLink;
                        phoneElement.page = activePage;
                        phoneElement.x = textBoxX;
                        phoneElement.y = textBoxY + (phoneBottom - textBoxY);
                        phoneElement.width = phoneWidth;
                        phoneElement.height = phoneBottom - textBoxY;
                        elementMap.put("Contact_Page1", phoneElement);
                    }
                    // Same as phoneBottom + 6 with spacing 3. The float product is truncated back to
                    // int.
                    textBoxY = (int) (spacing * 2.0f + phoneBottom);
                }
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    contactHeight = measureTextHeight(textBoxWidth, cardData.email, palette[1], Paint.Align.LEFT,
                            margin6 - 4, boldTypeface, 2);
                    addIconEntry(27, textBoxY, contactHeight, R.drawable.new_email, palette[0],
                            elementMap, "Email_icon", cardData.emailLink);
                    int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email,
                            palette[1], Paint.Align.LEFT, margin6 - 4, boldTypeface, 2);
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        int emailWidth = measureTextWidth(cardData.email, palette[1], Paint.Align.LEFT,
                                margin6 - 4, boldTypeface, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = cardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX;
                        emailElement.y = textBoxY + (emailBottom - textBoxY);
                        emailElement.width = emailWidth;
                        emailElement.height = emailBottom - textBoxY;
                        elementMap.put("Email_Page1", emailElement);
                    }
                    textBoxY = (int) (spacing * 2.0f + emailBottom);
                }
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    contactHeight = measureTextHeight(textBoxWidth, cardData.website, palette[1], Paint.Align.LEFT,
                            margin6 - 4, boldTypeface, 2);
                    addIconEntry(27, textBoxY, contactHeight, R.drawable.new_website, palette[0],
                            elementMap, "Website_icon", cardData.websiteLink);
                    int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website,
                            palette[1], Paint.Align.LEFT, margin6 - 4, boldTypeface, 1);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        int websiteWidth = measureTextWidth(cardData.website, palette[0], Paint.Align.LEFT,
                                margin6 - 4, boldTypeface, textBoxWidth);
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = textBoxX;
                        websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                        websiteElement.width = websiteWidth;
                        websiteElement.height = websiteBottom - textBoxY;
                        elementMap.put("Website_Page1", websiteElement);
                    }
                    textBoxY = (int) (spacing * 2.0f + websiteBottom);
                }
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    contactHeight = measureTextHeight(textBoxWidth, cardData.address, palette[1], Paint.Align.LEFT,
                            margin6 - 4, boldTypeface, 3);
                    // The address icon is raised by a seventh of the address height; a height of
                    // 28 moves it 28 / 7 = 4 pixels above textBoxY. The overflow test in
                    // addIconEntry uses this raised y.
                    addIconEntry(27, textBoxY - contactHeight / 7, contactHeight, R.drawable.new_location, palette[0],
                            elementMap, "Address_icon", cardData.addressLink);
                    int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address,
                            palette[1], Paint.Align.LEFT, margin6 - 4, boldTypeface, 2);
                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        int addressWidth = measureTextWidth(cardData.address, palette[1], Paint.Align.LEFT,
                                margin6 - 4, boldTypeface, textBoxWidth);
                        CardElement addressElement = new CardElement();
                        addressElement.link = cardData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = textBoxX;
                        addressElement.y = textBoxY + (addressBottom - textBoxY);
                        addressElement.width = addressWidth;
                        addressElement.height = addressBottom - textBoxY;
                        elementMap.put("Address_Page1", addressElement);
                    }
                }
                // The back side moves to the next page only if no icon overflow has already
                // advanced it, as in layoutHorizontal.
                activePage = startRow == activePage ? activePage + 1 : activePage;
                // The back side starts with the website alone at (221, 166), 112 wide, in
                // palette[0] and with no icon. Its link uses the key Website_Page2, so it does not
                // replace the front's Website_Page1 entry.
                textBoxX = 221;
                textBoxY = 166;
                textBoxWidth = 112;
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    contactHeight = measureTextHeight(textBoxWidth, cardData.website, palette[1], Paint.Align.LEFT,
                            margin6 - 4, boldTypeface, 2);
                    int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website,
                            palette[0], Paint.Align.LEFT, margin6 - 4, boldTypeface, 2);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        int websiteWidth = measureTextWidth(cardData.website, palette[0], Paint.Align.LEFT,
                                margin6 - 4, boldTypeface, textBoxWidth);
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        websiteElement.x = textBoxX;
                        websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                        websiteElement.width = websiteWidth;
                        websiteElement.height = websiteBottom - textBoxY;
                        elementMap.put("Website_Page2", websiteElement);
                    }
                }
                {
                    Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
                    logoBitmap = cropRect(logoBitmap, 0);

                    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                    // The back logo is centred on (170, 31), giving bounds 153, 14, 187, 48.
                    logoDrawable.setBounds(170 - logoRadius, 31 - logoRadius, 170 + logoRadius, 31 + logoRadius);
                    addBitmap(logoDrawable);
                    if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                        CardElement logoElement = new CardElement();
                        logoElement.link = cardData.logoPhotoPathLink;
                        logoElement.page = activePage;
                        logoElement.x = (170 - logoRadius);
                        logoElement.y = (31 + logoRadius);
                        logoElement.width = logoElement.height = logoRadius * 2;
                        elementMap.put("Logo_Page2", logoElement);
                    }
                }
                textBoxX = 85;
                // Preset to 31 + 17 + 3 = 51, so the back tagline still sits below the logo when
                // companyName is empty.
                int backCompanyBottom = 31 + logoRadius + spacing;
                textBoxY = backCompanyBottom;
                textBoxWidth = 170;

                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    backCompanyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                            palette[1], Paint.Align.CENTER, margin6, boldTypeface, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                                palette[1], Paint.Align.CENTER, margin6, boldTypeface, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = 170 - companyWidth / 2;
                        companyElement.y = 31 + logoRadius + spacing / 2 + (backCompanyBottom - textBoxY);
                        companyElement.width = companyWidth;
                        companyElement.height = backCompanyBottom - textBoxY;
                        elementMap.put("CompanyName_Page2", companyElement);
                    }
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, backCompanyBottom);
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(),
                            palette[1], Paint.Align.CENTER, margin6 - 5, regularTypeface, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(),
                                palette[1], Paint.Align.CENTER, margin6 - 5, regularTypeface, textBoxWidth);
                        CardElement taglineElement = new CardElement();
                        taglineElement.link = cardData.tagLineLink;
                        taglineElement.page = activePage;
                        taglineElement.x = 170 - taglineWidth / 2;
                        taglineElement.y = textBoxY + spacing / 2 + (taglineBottom - textBoxY);
                        taglineElement.width = taglineWidth;
                        taglineElement.height = taglineBottom - textBoxY;
                        elementMap.put("TagLine_Page2", taglineElement);
                    }
                }
                // The label matches the one layoutHorizontal passes, so both designs export under
                // "Horizontal".
                export("Horizontal", elementMap);
                break;
            }
        }
    }

    /**
     * Creates a 340 by 208 bitmap through init, fills every field the layouts and drawPage read,
     * calls layoutVertical, and returns the bitmap from init. The two branches differ only in
     * their palettes.
     */
    public final Bitmap render(Context context, Activity activity, boolean png, boolean isPreview, RenderRequest request) {
        switch (variant) {
            case 0: {
                Bitmap bitmap = init(context, png, isPreview, 340, 208);
                // request.data is cast to CardData here. Any other type fails with
                // ClassCastException before anything is laid out.
                cardData = (CardData) request.data;
                // spacing 3 is the unit behind every spacing-based offset in this class; for
                // example, spacing * 30 is 90 in drawPage and spacing * 2 is the 6-pixel gap
                // between contact lines.
                this.spacing = 3;
                this.width = 340.0f;
                this.height = 208.0f;
                // margin 1 is the top y an overflowing icon moves to, and it sets the 339 limit in
                // addIconEntry. The text-box fields are reset here, although each layout step sets
                // its own before drawing.
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                // Base value 12, from which the text calls subtract 2 to 5 for smaller lines.
                this.margin6 = 12;
                this.regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                // The bold face is derived from the regular face, so it must come after the asset
                // load.
                this.boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);
                // For this design, entry 0 fills the background and entry 1 colours the text and
                // icons.
                this.palette = new int[]{Color.parseColor("#ffffff"), Color.parseColor("#000000"), Color.parseColor("#bddfc7"), Color.parseColor("#8ec7bb"), Color.parseColor("#c77bb8"), Color.parseColor("#bb5885"), Color.parseColor("#a2508e"), Color.parseColor("#8bbfe3")};

                // layoutVertical forwards to layoutHorizontal for variant 0, so this branch gets
                // the horizontal layout.
                layoutVertical(context);
                return bitmap;
            }
            default: {
                Bitmap bitmap = init(context, png, isPreview, 340, 208);
                cardData = (CardData) request.data;
                this.spacing = 3;
                this.width = 340.0f;
                this.height = 208.0f;
                this.left = 12;
                this.margin = 1;
                this.textBoxY = 1;
                this.textBoxX = 12;
                this.textBoxWidth = 0;
                this.margin6 = 12;
                this.regularTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.boldTypeface = Typeface.create(regularTypeface, Typeface.BOLD);
                // Default palette: entry 0 is the background and the name colour, 1 the top and
                // bottom bands and most text, 2 the icon circles and larger slivers, and 3 the
                // small slivers.
                this.palette = new int[]{Color.parseColor("#fefefe"), Color.parseColor("#313030"), Color.parseColor("#ee1b24"), Color.parseColor("#414042")};

                // The layout runs only after every field above is set, because it reads cardData,
                // palette, the typefaces and spacing immediately.
                layoutVertical(context);
                return bitmap;
            }
        }
    }
}
