/*
 * Renders a two-sided business card, 340 by 208 pixels, in one of six layouts: styles 0 to 4 each
 * have their own, and every other style value shares a default. render creates the bitmap with
 * init, copies the request's CardData, and sets the shared spacing, text-box fields, fonts and
 * palette for the style. It then calls layoutForStyle, which runs one layoutVariant method. Each
 * variant places the first side's photos and text, advances activePage, and places the second
 * side. Along the way it collects a named CardElement with its link and box for every linked item
 * and hands the map to export. drawPage paints each style's background for side 1 or 2, and the
 * icon helpers draw contact icons, which can move activePage when an icon's top passes their
 * limit.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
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

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class CardTemplate16 extends CardRenderer {
    /**
     * Half the side of the square or circle the current photo or logo is drawn in, reset before
     * each image: 17 gives variant A's 34-pixel logo, and 47 gives variant B's 94-pixel photo.
     * Variant B later derives its logo size from the value left here, so the order of assignments
     * matters.
     */
    public int logoSize;
    /**
     * Running height of measured text. Variant A first sums its contact rows into it to centre
     * them, then reuses it for one row's height. render presets 61 for styles 1 to 5 but not for
     * style 0.
     */
    public int stackHeight;
    /**
     * Text faces chosen per style in render. Variants B to F replace primaryFont, secondaryFont or
     * boldFont part-way through a layout with bold or normal faces, so a later step draws with
     * whatever face an earlier step left; the next render call sets them again.
     */
    public Typeface primaryFont;
    public Typeface secondaryFont;
    public Typeface boldFont;
    /**
     * Colours read by index. Styles 0 to 3 get five entries, style 4 gets six and the default
     * style gets four, so code run for a style must stay within its palette's length: drawPage
     * style 4 reads palette[5], and the default style's code reads no index above 3.
     */
    public int[] palette;
    /**
     * Card content taken from request.data in render. Each text or photo field is skipped when
     * null or equal to "" ignoring case, and each matching *Link field decides the same way
     * whether a link box is added for it.
     */
    public CardData cardData;
    /**
     * Wall-clock start of the current layout or background pass; elapsedTime is its duration in
     * milliseconds, passed to TemplateHelpers.logElapsed at the end of each pass.
     */
    public long startTime;
    public long elapsedTime;
    /**
     * Base text size passed to addText. render sets 12 and each call adds or subtracts from it, so
     * names in variant B use 12 + 8 = 20 and contact rows in variant C use 12 - 4 = 8.
     */
    public int textOffset;
    /**
     * Chooses the layout, the background in drawPage and the icon look in drawIconEntry. Values 0
     * to 4 have their own branches, and every other value, including negatives, falls to the
     * default branches.
     */
    public final int style;

    /**
     * Stores only the style. Fonts, palette, spacing and cardData stay unset until render runs, so
     * layoutForStyle and drawPage depend on render having been called first.
     */
    public CardTemplate16(final int style) {
        this.style = style;
    }

    /**
     * Lays out style 0. On the first side it places a small logo with company name and tagline at
     * the top left, a profile photo below them, name and title right-aligned to x = 323, and a
     * contact column centred on y = 141 with a divider under phone and email. On the second side
     * it centres a larger logo on a filled circle, with company name, tagline and website on x =
     * 170.
     */
    private void layoutVariantA(final Context context) {
        // The timer starts before any drawing; its result is logged under
        // Template________Details_Time, a different tag from the other variants.
        startTime = System.currentTimeMillis();
        // initialRow is compared with activePage at the end of the first side, to decide whether
        // this method must advance the page itself.
        int initialRow = activePage;
        // A LinkedHashMap keeps the order in which boxes are put, so export sees them in drawing
        // order. Putting a key a second time replaces the earlier box.
        final LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();

        logoSize = 17;
        // The logo is cropped square through cropRect with loadImage given the default_logo_pic
        // resource and the stored logo path.
        final BitmapDrawable logoA = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0));
        // Bounds are centre ± logoSize: centre (68, 41) with 17 gives x 51..85 and y 24..58.
        logoA.setBounds(68 - logoSize, 41 - logoSize, 68 + logoSize, 41 + logoSize);
        addBitmap(logoA);
        // The box is added only when the link is neither null nor "" ignoring case; the same test
        // guards every link box in this class.
        if (!(cardData.logoPhotoPathLink == null || cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
            final CardElement logoElementA = new CardElement();
            logoElementA.link = cardData.logoPhotoPathLink;
            logoElementA.page = activePage;
            logoElementA.x = 68 - logoSize;
            // The box's y is the image's bottom edge, 41 + 17 = 58, with a positive height of 34.
            // The text boxes below follow the same rule, since their y works out to the text's
            // bottom.
            logoElementA.y = 41 + logoSize;
            logoElementA.width = logoSize * 2;
            logoElementA.height = logoSize * 2;
            elementMap.put("Logo_Page1", logoElementA);
        }

        textBoxX = 10;
        // Starting point for the company name: 41 + 17 + 3 * 2 = 64, six pixels under the logo.
        // Without a company name, this value is still where the tagline starts.
        int companyBottom = 41 + logoSize + spacing * 2;
        textBoxY = companyBottom;
        textBoxWidth = 119;
        if (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
            // addText's return value is used as the bottom of the drawn text and becomes the
            // anchor for the next row.
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset, boldFont, 2);
            if (!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
                // Width is measured with the same text, colour, alignment, size, font and box
                // width as the draw call, so the link box spans what was drawn.
                final int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset, boldFont, textBoxWidth);
                final CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // The box is centred on x = 68, the logo's centre.
                companyElement.x = 68 - companyWidth / 2;
                // 41 + logoSize + spacing * 2 equals textBoxY here, so y works out to
                // companyBottom, the text's bottom.
                companyElement.y = 41 + logoSize + spacing * 2 + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                elementMap.put("CompanyName_Page1", companyElement);
            }
        }

        // Setting initialRow to the current activePage means only page changes made after this
        // point can stop the increment at the end of the first side.
        if (initialRow != activePage) {
            initialRow = activePage;
        }

        // spacing / 2 is 1 with spacing 3, giving a one-pixel gap under the company name, or under
        // y = 64 when there is none.
        textBoxY = companyBottom + spacing / 2;
        if (!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
            // The tagline uses the secondary face at textOffset - 5 = 7, smaller than the company
            // name's 12.
            final int sloganBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset - 5, secondaryFont, 2);
            if (!(cardData.tagLineLink == null || cardData.tagLineLink.equalsIgnoreCase(""))) {
                final int sloganWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset - 5, secondaryFont, textBoxWidth);
                final CardElement quoteElement = new CardElement();
                quoteElement.link = cardData.tagLineLink;
                quoteElement.page = activePage;
                quoteElement.x = 68 - sloganWidth / 2;
                quoteElement.y = textBoxY + spacing / 2 + (sloganBottom - textBoxY);
                quoteElement.width = sloganWidth;
                quoteElement.height = sloganBottom - textBoxY;
                elementMap.put("TagLine_Page1", quoteElement);
            }
        }

        logoSize = 27;
        // The profile photo is cropped square with default_profile_pic as the fallback. logoSize
        // 27 around (51, 166) gives x 24..78 and y 139..193, below the company block.
        final BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0));
        profileDrawable.setBounds(51 - logoSize, 166 - logoSize, 51 + logoSize, 166 + logoSize);
        addBitmap(profileDrawable);
        if (!(cardData.profilePhotoPathLink == null || cardData.profilePhotoPathLink.equalsIgnoreCase(""))) {
            final CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = 51 - logoSize;
            profileElement.y = 166 + logoSize;
            profileElement.width = logoSize * 2;
            profileElement.height = logoSize * 2;
            elementMap.put("Profile_Page1", profileElement);
        }

        // Name and title use the right-hand box from x 187 to 323 and are right-aligned to its
        // edge.
        textBoxX = 187;
        textBoxWidth = 136;
        int nameBottom = 45;
        textBoxY = 45;
        if (!(cardData.fullName == null || cardData.fullName.equalsIgnoreCase(""))) {
            stackHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, textOffset + 4, primaryFont, 2);
            // Starting at 45 minus the measured height makes the first-name block end at y = 45.
            // With no first name, textBoxY and nameBottom stay at 45, so the title starts just below
            // it either way.
            textBoxY = 45 - stackHeight;
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[0], Paint.Align.RIGHT, textOffset + 4, primaryFont, 2);
            if (!(cardData.fullNameLink == null || cardData.fullNameLink.equalsIgnoreCase(""))) {
                final int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[0], Paint.Align.RIGHT, textOffset + 4, primaryFont, textBoxWidth);
                final CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // The right edge is 323, which is textBoxX 187 plus textBoxWidth 136, the same right
                // edge the right-aligned text uses. Subtracting the width gives the left edge.
                nameElement.x = 323 - nameWidth;
                nameElement.y = textBoxY + (nameBottom - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = nameBottom - textBoxY;
                elementMap.put("Name_Page1", nameElement);
            }
        }

        // Second re-sync, made after the name, so only page changes from the title and contact
        // rows affect the later check.
        if (initialRow != activePage) {
            initialRow = activePage;
        }

        // The title starts one pixel under the name's bottom, or at 46 when there is no name.
        textBoxY = nameBottom + spacing / 2;
        if (!(cardData.designation == null || cardData.designation.equalsIgnoreCase(""))) {
            // The title keeps the case it was typed in, unlike the name, which is upper-cased.
            final int titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[0], Paint.Align.RIGHT, textOffset - 2, primaryFont, 2);
            if (!(cardData.designationLink == null || cardData.designationLink.equalsIgnoreCase(""))) {
                final int titleWidth = measureTextWidth(cardData.designation, palette[0], Paint.Align.RIGHT, textOffset - 2, primaryFont, textBoxWidth);
                final CardElement titleElement = new CardElement();
                titleElement.link = cardData.designationLink;
                titleElement.page = activePage;
                titleElement.x = 323 - titleWidth;
                titleElement.y = textBoxY + (titleBottom - textBoxY);
                titleElement.width = titleWidth;
                titleElement.height = titleBottom - textBoxY;
                elementMap.put("Designation_Page1", titleElement);
            }
        }

        // Contact rows use a box from 187 to 289, leaving room on the right for the icon tiles
        // that drawIconEntry draws from x = 300 (306 - 6).
        textBoxX = 187;
        textBoxWidth = 102;
        if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
            // First pass: sum the height of each present row, with a 15-pixel gap (spacing * 5)
            // after phone and email but not after the address, so the block can be centred before
            // any row is drawn. Example: heights 10, 10 and 20 give 25 + 25 + 20 = 70.
            stackHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.RIGHT, textOffset - 3, primaryFont, 2) + spacing * 5;
        }
        if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
            stackHeight = stackHeight + measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.RIGHT, textOffset - 3, primaryFont, 2) + spacing * 5;
        }
        if (!(cardData.address == null || cardData.address.equalsIgnoreCase(""))) {
            stackHeight = stackHeight + measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.RIGHT, textOffset - 3, primaryFont, 3);
        }

        // Centres the block on y = 141. With the 70-pixel example, the first row starts at 141 -
        // 35 = 106. stackHeight is zeroed next because from here it holds one row's height.
        textBoxY = 141 - stackHeight / 2;
        stackHeight = 0;

        if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
            // The row's own height is passed to drawIconEntry as its size. For style 0, that
            // function centres the tile on top + size / 2, the middle of the label drawn at the
            // same top.
            stackHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.RIGHT, textOffset - 3, primaryFont, 2);
            // drawIconEntry adds a link box under Contact_icon when the link is set. It also
            // increments activePage if the icon would run past its limit, which then cancels this
            // method's own increment at the end of the side.
            drawIconEntry(306, textBoxY, stackHeight, R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink, elementMap);
            final int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.RIGHT, textOffset - 3, primaryFont, 2);
            if (!(cardData.contactNumberLink == null || cardData.contactNumberLink.equalsIgnoreCase(""))) {
                final int phoneWidth = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.RIGHT, textOffset - 3, primaryFont, textBoxWidth);
                final CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                // 289 is the box's right edge (187 + 102). Subtracting the measured width gives
                // the left edge of the right-aligned text.
                phoneElement.x = 289 - phoneWidth;
                phoneElement.y = textBoxY + (phoneBottom - textBoxY);
                phoneElement.width = phoneWidth;
                phoneElement.height = phoneBottom - textBoxY;
                elementMap.put("Contact_Page1", phoneElement);
            }
            // This draws a divider under each contact row. With textBoxWidth 102, textBoxX 187 and
            // spacing 3 it runs from x = 102 + 54 = 156 to 102 + 187 + 1 = 290, at phoneBottom +
            // 9. The next row starts at phoneBottom + 15.
            addLine(textBoxWidth + 18 * spacing, textBoxWidth + textBoxX + spacing / 2, phoneBottom + spacing * 3, phoneBottom + spacing * 3, palette[2], Paint.Style.STROKE, spacing / 2.0f);
            // The next row starts 15 pixels under this row's bottom, which is six under the
            // divider at +9.
            textBoxY = phoneBottom + spacing * 5;
        }

        if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
            // The email row repeats the phone row's pattern: measure, icon, text, optional link
            // box, divider, then a 15-pixel step.
            stackHeight = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.RIGHT, textOffset - 3, primaryFont, 2);
            drawIconEntry(306, textBoxY, stackHeight, R.drawable.new_email, "Email_icon", cardData.emailLink, elementMap);
            final int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[2], Paint.Align.RIGHT, textOffset - 3, primaryFont, 2);
            if (!(cardData.emailLink == null || cardData.emailLink.equalsIgnoreCase(""))) {
                final int emailWidth = measureTextWidth(cardData.email, palette[1], Paint.Align.RIGHT, textOffset - 3, primaryFont, textBoxWidth);
                final CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = 289 - emailWidth;
                emailElement.y = textBoxY + (emailBottom - textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = emailBottom - textBoxY;
                elementMap.put("Email_Page1", emailElement);
            }
            // The email divider starts at 102 + 16 * 3 = 150, six pixels left of the phone
            // divider's 156. Both end at 290.
            addLine(textBoxWidth + 16 * spacing, textBoxWidth + textBoxX + spacing / 2, emailBottom + spacing * 3, emailBottom + spacing * 3, palette[2], Paint.Style.STROKE, spacing / 2.0f);
            textBoxY = emailBottom + spacing * 5;
        }

        // The address box is narrower and starts further left: textBoxX 163 plus textBoxWidth 125
        // gives the right edge 288.
        textBoxX = 163;
        textBoxWidth = 125;
        if (!(cardData.address == null || cardData.address.equalsIgnoreCase(""))) {
            // The address is measured in the wider 125 box with the same last argument 3 that its
            // draw call uses, so the icon tile matches the drawn text's height.
            stackHeight = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.RIGHT, textOffset - 3, primaryFont, 3);
            drawIconEntry(306, textBoxY, stackHeight, R.drawable.new_location, "Address_icon", cardData.addressLink, elementMap);
            final int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[2], Paint.Align.RIGHT, textOffset - 3, primaryFont, 3);
            if (!(cardData.addressLink == null || cardData.addressLink.equalsIgnoreCase(""))) {
                final int addressWidth = measureTextWidth(cardData.address, palette[1], Paint.Align.RIGHT, textOffset - 3, primaryFont, textBoxWidth);
                final CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = 289 - addressWidth;
                addressElement.y = textBoxY + (addressBottom - textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = addressBottom - textBoxY;
                elementMap.put("Address_Page1", addressElement);
            }
        }

        // The second side starts on the next page, unless an icon call since the last re-sync
        // already moved activePage. In that case the page it moved to is used as is.
        if (initialRow == activePage) {
            activePage = activePage + 1;
        }

        logoSize = 27;
        // The filled palette[0] circle has the same centre (170, 79) and radius 27 as the logo
        // bounds drawn next, so it lies behind the 54-pixel logo at x 143..197 and y 52..106.
        addCircle(170, 79, logoSize, palette[0], Paint.Style.FILL, 0.0f);
        final BitmapDrawable logoDrawableB = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0));
        logoDrawableB.setBounds(170 - logoSize, 79 - logoSize, 170 + logoSize, 79 + logoSize);
        addBitmap(logoDrawableB);
        if (!(cardData.logoPhotoPathLink == null || cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
            final CardElement logoElementB = new CardElement();
            logoElementB.link = cardData.logoPhotoPathLink;
            logoElementB.page = activePage;
            logoElementB.x = 170 - logoSize;
            logoElementB.y = 79 + logoSize;
            logoElementB.width = logoSize * 2;
            logoElementB.height = logoSize * 2;
            elementMap.put("Logo_Page2", logoElementB);
        }

        textBoxX = 68;
        // 79 + 27 + 6 = 112 is the company name's top on the second side.
        int companyBottomB = 79 + logoSize + spacing * 2;
        textBoxY = companyBottomB;
        // The box from 68 to 272 is centred on x = 170, the logo's centre, so the link boxes below
        // use 170 - width / 2 to match the centred text.
        textBoxWidth = 204;
        if (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
            // The second side's company name is larger than the first side's: textOffset + 6 = 18
            // against 12.
            companyBottomB = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset + 6, boldFont, 2);
            if (!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
                final int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset + 6, boldFont, textBoxWidth);
                final CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 170 - companyWidth / 2;
                companyElement.y = 79 + logoSize + spacing * 2 + (companyBottomB - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottomB - textBoxY;
                elementMap.put("CompanyName_Page2", companyElement);
            }
        }

        // The tagline's top comes from TemplateHelpers.scaleThenOffset with spacing, the factors 3
        // and 4, and the company bottom. The same call places the tagline under the company name
        // in variants B, C and F and in variant D's top block.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottomB);
        if (!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
            final int sloganBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset - 5, secondaryFont, 2);
            if (!(cardData.tagLineLink == null || cardData.tagLineLink.equalsIgnoreCase(""))) {
                final int sloganWidth = measureTextWidth(cardData.tagLine.toUpperCase(), palette[2], Paint.Align.CENTER, textOffset - 5, secondaryFont, textBoxWidth);
                final CardElement quoteElement = new CardElement();
                quoteElement.link = cardData.tagLineLink;
                quoteElement.page = activePage;
                quoteElement.x = 170 - sloganWidth / 2;
                quoteElement.y = textBoxY + spacing / 2 + (sloganBottom - textBoxY);
                quoteElement.width = sloganWidth;
                quoteElement.height = sloganBottom - textBoxY;
                elementMap.put("TagLine_Page2", quoteElement);
            }
        }

        // The website is pinned at y = 185 whatever the height of the company and tagline above
        // it.
        textBoxY = 185;
        if (!(cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
            // The website is upper-cased and drawn with the tagline's face and size.
            final int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset - 5, secondaryFont, 2);
            if (!(cardData.websiteLink == null || cardData.websiteLink.equalsIgnoreCase(""))) {
                final int websiteWidth = measureTextWidth(cardData.website.toUpperCase(), palette[1], Paint.Align.CENTER, textOffset - 5, secondaryFont, textBoxWidth);
                final CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 170 - websiteWidth / 2;
                websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                elementMap.put("Website_Page2", websiteElement);
            }
        }

        // Boxes from both sides go out in one map. Each box carries the activePage value that was
        // current when it was made.
        export("Horizontal", elementMap);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details_Time");
    }

    /**
     * Lays out style 1. On the first side it places an oval-cropped photo on the left, a large
     * name and a title right-aligned to x = 333, and contact rows right-aligned to x = 305, each
     * centred on a round icon at x = 323. On the second side it centres a logo, company name,
     * tagline and website on x = 170.
     */
    private void layoutVariantB(final Context context) {
        startTime = System.currentTimeMillis();
        final int initialRow = activePage;
        final LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();

        logoSize = 47;
        // cropOval appears only in this variant. logoSize 47 around (85, 104) gives x 38..132 and
        // y 57..151, inside the radius-51 disc that drawPage draws at the same centre for style 1,
        // side 1.
        final BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0));
        photoDrawable.setBounds(85 - logoSize, 104 - logoSize, 85 + logoSize, 104 + logoSize);
        addBitmap(photoDrawable);
        if (!(cardData.profilePhotoPathLink == null || cardData.profilePhotoPathLink.equalsIgnoreCase(""))) {
            final CardElement photoElement = new CardElement();
            photoElement.link = cardData.profilePhotoPathLink;
            photoElement.page = activePage;
            photoElement.x = 85 - logoSize;
            photoElement.y = 104 + logoSize;
            photoElement.width = logoSize * 2;
            photoElement.height = logoSize * 2;
            elementMap.put("Profile_page1", photoElement);
        }

        // currentRow begins as the page in use after the photo. The if below changes nothing,
        // since both values are already equal when it runs.
        int currentRow = activePage;
        if (initialRow == currentRow) {
            currentRow = initialRow;
        }

        textBoxX = 163;
        int nameBottom = spacing * 6;
        textBoxY = nameBottom;
        textBoxWidth = 170;
        // primaryFont becomes bold for the rest of this method, so the title below is drawn bold
        // even though it uses the primary face.
        primaryFont = Typeface.create(primaryFont, Typeface.BOLD);
        if (!(cardData.fullName == null || cardData.fullName.equalsIgnoreCase(""))) {
            // Locale.ROOT keeps upper-casing the same on every device language.
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[0], Paint.Align.RIGHT, textOffset + 8, boldFont, 2);
            if (!(cardData.fullNameLink == null || cardData.fullNameLink.equalsIgnoreCase(""))) {
                final int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[0], Paint.Align.RIGHT, textOffset + 8, boldFont, textBoxWidth);
                final CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // The box is anchored at the right edge, textBoxX 163 + textBoxWidth 170 = 333, with a
                // negated width. x + width is therefore its left edge.
                nameElement.x = textBoxX + textBoxWidth;
                nameElement.y = textBoxY + (nameBottom - textBoxY);
                nameElement.width = -nameWidth;
                nameElement.height = nameBottom - textBoxY;
                elementMap.put("Name_Page1", nameElement);
            }
        }

        // Re-sync as in variant A, so only page changes made by the title and contact rows count
        // in the check at the end of the side.
        if (currentRow != activePage) {
            currentRow = activePage;
        }

        // The title sits a full spacing, 3 pixels, under the name, or at y = 21 when there is no
        // name.
        textBoxY = nameBottom + spacing;
        if (!(cardData.designation == null || cardData.designation.equalsIgnoreCase(""))) {
            // The title uses palette[3] while the name uses palette[0].
            final int titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[3], Paint.Align.RIGHT, textOffset - 2, primaryFont, 2);
            if (!(cardData.designationLink == null || cardData.designationLink.equalsIgnoreCase(""))) {
                final int titleWidth = measureTextWidth(cardData.designation, palette[3], Paint.Align.RIGHT, textOffset - 2, primaryFont, textBoxWidth);
                final CardElement titleElement = new CardElement();
                titleElement.link = cardData.designationLink;
                titleElement.page = activePage;
                titleElement.x = textBoxX + textBoxWidth;
                titleElement.y = textBoxY + (titleBottom - textBoxY);
                titleElement.width = -titleWidth;
                titleElement.height = titleBottom - textBoxY;
                elementMap.put("Designation_page1", titleElement);
            }
        }

        textBoxX = 163;
        // The contact box runs from 163 to 305, ending 18 pixels before the icon centre at 323.
        // The radius-9 circle drawn there spans 314..332.
        textBoxWidth = 142;
        // Contact rows start with their centre at y = 114. The icon is drawn centred on textBoxY at
        // x = 323.
        textBoxY = 114;
        if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
            // Each row is centred on textBoxY. The label's top is textBoxY minus half its height,
            // and the icon is centred on textBoxY itself, so text and icon share a middle line.
            final int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.RIGHT, textOffset - 3, secondaryFont, 2);
            // The size passed is a fixed 18 rather than the text height. For style 1,
            // drawIconEntry draws a radius-9 palette[0] circle with a 7-pixel drawable.
            drawIconEntry(323, textBoxY, 18, R.drawable.new_phone, "Contact_icon_page1", cardData.contactNumberLink, elementMap);
            final int phoneTop = textBoxY - phoneHeight / 2;
            final int phoneBottom = addText(textBoxX, phoneTop, textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.RIGHT, textOffset - 3, secondaryFont, 2);
            if (!(cardData.contactNumberLink == null || cardData.contactNumberLink.equalsIgnoreCase(""))) {
                final int phoneWidth = measureTextWidth(cardData.contactNumber, palette[3], Paint.Align.RIGHT, textOffset - 3, secondaryFont, textBoxWidth);
                final CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX + textBoxWidth;
                // phoneTop + (phoneBottom - phoneTop) is phoneBottom, so y is the text's bottom as
                // in the other variants.
                phoneElement.y = phoneTop + (phoneBottom - phoneTop);
                phoneElement.width = -phoneWidth;
                phoneElement.height = phoneBottom - phoneTop;
                elementMap.put("Contact_page1", phoneElement);
            }
            // The next row's centre is 21 (spacing * 7) under this label's bottom. A label centred
            // on 114 with its bottom at 119 puts the next centre at 140.
            textBoxY = phoneBottom + spacing * 7;
        }

        if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
            final int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[3], Paint.Align.RIGHT, textOffset - 3, secondaryFont, 2);
            drawIconEntry(323, textBoxY, 18, R.drawable.new_email, "Email_icon_page1", cardData.emailLink, elementMap);
            final int emailTop = textBoxY - emailHeight / 2;
            final int emailBottom = addText(textBoxX, emailTop, textBoxWidth, cardData.email, palette[3], Paint.Align.RIGHT, textOffset - 3, secondaryFont, 2);
            if (!(cardData.emailLink == null || cardData.emailLink.equalsIgnoreCase(""))) {
                final int emailWidth = measureTextWidth(cardData.email, palette[3], Paint.Align.RIGHT, textOffset - 3, secondaryFont, textBoxWidth);
                final CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX + textBoxWidth;
                emailElement.y = emailTop + (emailBottom - emailTop);
                emailElement.width = -emailWidth;
                emailElement.height = emailBottom - emailTop;
                elementMap.put("Email_page1", emailElement);
            }
            textBoxY = emailBottom + spacing * 7;
        }

        if (!(cardData.address == null || cardData.address.equalsIgnoreCase(""))) {
            // The address is measured and drawn with the last argument 3, against 2 for phone and
            // email, so its centring uses the same height that is drawn.
            final int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[3], Paint.Align.RIGHT, textOffset - 3, secondaryFont, 3);
            drawIconEntry(323, textBoxY, 18, R.drawable.new_location, "Address_icon_page1", cardData.addressLink, elementMap);
            final int addressTop = textBoxY - addressHeight / 2;
            final int addressBottom = addText(textBoxX, addressTop, textBoxWidth, cardData.address, palette[3], Paint.Align.RIGHT, textOffset - 3, secondaryFont, 3);
            if (!(cardData.addressLink == null || cardData.addressLink.equalsIgnoreCase(""))) {
                final int addressWidth = measureTextWidth(cardData.address, palette[3], Paint.Align.RIGHT, textOffset - 3, secondaryFont, textBoxWidth);
                final CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX + textBoxWidth;
                addressElement.y = addressTop + (addressBottom - addressTop);
                addressElement.width = -addressWidth;
                addressElement.height = addressBottom - addressTop;
                elementMap.put("Address_page1", addressElement);
            }
        }

        // Advances to the second side unless an icon call already changed activePage after the
        // re-sync.
        if (currentRow == activePage) {
            activePage = activePage + 1;
        }

        // logoSize still holds the photo's 47, so the logo gets (47 * 7) / 10 = 32 in integer
        // arithmetic: x 138..202 and y 24..88 around (170, 56).
        logoSize = (logoSize * 7) / 10;
        final BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0));
        logoDrawable.setBounds(170 - logoSize, 56 - logoSize, 170 + logoSize, 56 + logoSize);
        addBitmap(logoDrawable);
        if (!(cardData.logoPhotoPathLink == null || cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
            final CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 170 - logoSize;
            logoElement.y = 56 + logoSize;
            logoElement.width = logoSize * 2;
            logoElement.height = logoSize * 2;
            elementMap.put("Logo_page2", logoElement);
        }

        textBoxX = 85;
        // 56 + 32 + 3 * 3 = 97 is the company name's top, nine pixels under the logo.
        int companyBottom = 56 + logoSize + spacing * 3;
        textBoxY = companyBottom;
        textBoxWidth = 170;
        // From here on primaryFont is the bold face of the asset font, whatever font style 1
        // started with.
        primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        primaryFont = Typeface.create(primaryFont, Typeface.BOLD);
        if (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset + 8, boldFont, 2);
            // The width is measured before the link test, so it is computed even when no link box
            // is made.
            final int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, textOffset + 8, boldFont, textBoxWidth);
            if (!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
                final CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 170 - companyWidth / 2;
                companyElement.y = textBoxY + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                elementMap.put("CompanyName_page2", companyElement);
            }
        }

        // Same tagline spacing call as in variant A's second side, applied to this variant's
        // company bottom.
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottom);
        if (!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
            final int sloganBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset - 1, boldFont, 2);
            if (!(cardData.tagLineLink == null || cardData.tagLineLink.equalsIgnoreCase(""))) {
                final int sloganWidth = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, textOffset - 1, boldFont, textBoxWidth);
                final CardElement quoteElement = new CardElement();
                quoteElement.link = cardData.tagLineLink;
                quoteElement.page = activePage;
                quoteElement.x = 170 - sloganWidth / 2;
                quoteElement.y = textBoxY + (sloganBottom - textBoxY);
                quoteElement.width = sloganWidth;
                quoteElement.height = sloganBottom - textBoxY;
                elementMap.put("TagLine_page2", quoteElement);
            }
        }

        // The website is pinned at y = 176 in the same 85..255 box, centred on x = 170.
        textBoxX = 85;
        textBoxY = 176;
        textBoxWidth = 170;
        // primaryFont already holds the bold asset face, and applying BOLD again keeps it bold.
        primaryFont = Typeface.create(primaryFont, Typeface.BOLD);
        if (!(cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
            final int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[3], Paint.Align.CENTER, textOffset - 2, primaryFont, 2);
            if (!(cardData.websiteLink == null || cardData.websiteLink.equalsIgnoreCase(""))) {
                final int websiteWidth = measureTextWidth(cardData.website, palette[4], Paint.Align.CENTER, textOffset - 2, primaryFont, textBoxWidth);
                final CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 170 - websiteWidth / 2;
                websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                elementMap.put("Website_page2", websiteElement);
            }
        }

        export("Horizontal", elementMap);
        elapsedTime = System.currentTimeMillis() - startTime;
        // Timing is logged under Template________Details, the tag used by every variant but A.
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Lays out style 2. On the first side it centres the name and title on x = 187, then draws
     * contact rows in a left-aligned staircase that ends above y = 196. On the second side it
     * centres a logo, company name, tagline and a bottom-anchored website on x = 129.
     */
    private void layoutVariantC(final Context context) {
        startTime = System.currentTimeMillis();
        final int initialRow = activePage;
        final LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();

        // currentRow equals activePage here whether or not the if runs; it is the reference for
        // the later re-sync and page check.
        int currentRow = activePage;
        if (initialRow == currentRow) {
            currentRow = initialRow;
        }

        textBoxX = 102;
        // The name starts at spacing * 4 = 12 in the box from 102 to 272, whose centre, 187, is
        // the x the link boxes are centred on.
        int textBottom = spacing * 4;
        textBoxY = textBottom;
        textBoxWidth = 170;
        // primaryFont becomes bold before the title, which is drawn with it.
        primaryFont = Typeface.create(primaryFont, Typeface.BOLD);
        if (!(cardData.fullName == null || cardData.fullName.equalsIgnoreCase(""))) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[0], Paint.Align.CENTER, textOffset, boldFont, 2);
            if (!(cardData.fullNameLink == null || cardData.fullNameLink.equalsIgnoreCase(""))) {
                final int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[0], Paint.Align.CENTER, textOffset, boldFont, textBoxWidth);
                final CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = 187 - nameWidth / 2;
                nameElement.y = textBoxY + (textBottom - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = textBottom - textBoxY;
                elementMap.put("Name_Page1", nameElement);
            }
        }

        if (currentRow != activePage) {
            currentRow = activePage;
        }

        textBoxY = textBottom + spacing;
        if (!(cardData.designation == null || cardData.designation.equalsIgnoreCase(""))) {
            // The title's bottom overwrites textBottom, so the contact block below starts from the
            // title or, without one, from the name.
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[3], Paint.Align.CENTER, textOffset - 2, primaryFont, 1);
            if (!(cardData.designationLink == null || cardData.designationLink.equalsIgnoreCase(""))) {
                final int titleWidth = measureTextWidth(cardData.designation, palette[3], Paint.Align.CENTER, textOffset - 2, primaryFont, textBoxWidth);
                // The underline is centred at 170 / 2 + 102 = 187, is as wide as the measured
                // title, and lies one pixel under its bottom. It is drawn only when the title has
                // a link, so a linked title is underlined.
                final int lineCenter = textBoxWidth / 2 + textBoxX;
                final int halfWidth = titleWidth / 2;
                final int underlineY = textBottom + 1;
                addLine(lineCenter - halfWidth, lineCenter + halfWidth, underlineY, underlineY, palette[3], Paint.Style.STROKE, 1.0f);
                final CardElement titleElement = new CardElement();
                titleElement.link = cardData.designationLink;
                titleElement.page = activePage;
                titleElement.x = 187 - halfWidth;
                titleElement.y = textBoxY + (textBottom - textBoxY);
                titleElement.width = titleWidth;
                titleElement.height = textBottom - textBoxY;
                elementMap.put("Designation_page1", titleElement);
            }
        }

        textBoxY = textBottom + spacing * 5;
        textBoxX = 170;
        textBoxWidth = 136;
        int contactHeight;
        if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
            // First pass over heights: each present row adds its height plus 12 (spacing * 4).
            // Example: phone 10, email 10, address 20 and website 10 give 22 + 22 + 32 + 22 = 98.
            contactHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.RIGHT, textOffset - 4, secondaryFont, 2) + spacing * 4;
        } else {
            contactHeight = 0;
        }
        if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
            contactHeight = contactHeight + measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.RIGHT, textOffset - 4, secondaryFont, 2) + spacing * 4;
        }
        if (!(cardData.address == null || cardData.address.equalsIgnoreCase(""))) {
            contactHeight = contactHeight + measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.RIGHT, textOffset - 4, secondaryFont, 3) + spacing * 4;
        }
        // The website joins the total only when present; its measured height uses the last
        // argument 3, as the address does.
        final int totalHeight = !(cardData.website == null || cardData.website.equalsIgnoreCase(""))
                ? contactHeight + measureTextHeight(textBoxWidth, cardData.website, palette[4], Paint.Align.RIGHT, textOffset - 4, secondaryFont, 3) + spacing * 4
                : contactHeight;

        textBoxX = 153;
        // The block is anchored at the bottom: 196 minus the total, so 196 - 98 = 98 with the
        // example above.
        int contactBottom = 196 - totalHeight;
        textBoxY = contactBottom;
        textBoxWidth = 136;

        // Each row starts 20 pixels further right than the one above (text at 153, 173, 193, then
        // 217), forming a diagonal. Each icon call gets an x six left of its row's text and a y
        // spacing (3) under the row's top.
        if (!(cardData.address == null || cardData.address.equalsIgnoreCase(""))) {
            // For style 2, drawIconEntry shifts the circle from the given point by size-based
            // amounts, so 145 and textBoxY + 3 are reference values rather than the circle's
            // centre.
            drawIconEntry(145, textBoxY + spacing, 16, R.drawable.new_location, "Address_icon_page2", cardData.addressLink, elementMap);
            // Rows are left-aligned, so link boxes start at textBoxX with a positive width. The
            // address is drawn first although it was summed third; the total is the same in any
            // order.
            contactBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textOffset - 4, secondaryFont, 3);
            if (!(cardData.addressLink == null || cardData.addressLink.equalsIgnoreCase(""))) {
                final int addressWidth = measureTextWidth(cardData.address, palette[3], Paint.Align.LEFT, textOffset - 4, secondaryFont, textBoxWidth);
                final CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY + (contactBottom - textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = contactBottom - textBoxY;
                elementMap.put("Address_page2", addressElement);
            }
        }

        // Gaps differ between rows: 9 (spacing * 3) after the address, then 12 after phone and
        // email.
        textBoxY = contactBottom + spacing * 3;
        textBoxX = 173;
        if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
            drawIconEntry(167, textBoxY + spacing, 16, R.drawable.new_phone, "Contact_icon_page2", cardData.contactNumberLink, elementMap);
            contactBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 4, secondaryFont, 2);
            if (!(cardData.contactNumberLink == null || cardData.contactNumberLink.equalsIgnoreCase(""))) {
                final int phoneWidth = measureTextWidth(cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 4, secondaryFont, textBoxWidth);
                final CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY + (contactBottom - textBoxY);
                phoneElement.width = phoneWidth;
                phoneElement.height = contactBottom - textBoxY;
                elementMap.put("Contact_page2", phoneElement);
            }
        }

        // contactBottom carries the last drawn bottom, so with no phone the email row goes 12
        // under the address.
        textBoxX = 193;
        textBoxY = contactBottom + spacing * 4;
        if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
            drawIconEntry(187, textBoxY + spacing, 16, R.drawable.new_email, "Email_icon_page2", cardData.emailLink, elementMap);
            contactBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textOffset - 4, secondaryFont, 2);
            if (!(cardData.emailLink == null || cardData.emailLink.equalsIgnoreCase(""))) {
                final int emailWidth = measureTextWidth(cardData.email, palette[3], Paint.Align.LEFT, textOffset - 4, secondaryFont, textBoxWidth);
                final CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY + (contactBottom - textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = contactBottom - textBoxY;
                elementMap.put("Email_page2", emailElement);
            }
        }

        textBoxX = 217;
        textBoxY = contactBottom + spacing * 4;
        // The website box is narrowed to 119, so it ends at 336. At the width of 136 used above it
        // would reach 353, past the 340-pixel card.
        textBoxWidth = 119;
        if (!(cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
            drawIconEntry(211, textBoxY + spacing, 16, R.drawable.new_website, "Website_icon_page2", cardData.websiteLink, elementMap);
            final int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textOffset - 4, secondaryFont, 2);
            if (!(cardData.websiteLink == null || cardData.websiteLink.equalsIgnoreCase(""))) {
                final int websiteWidth = measureTextWidth(cardData.website, palette[3], Paint.Align.LEFT, textOffset - 4, secondaryFont, textBoxWidth);
                final CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                elementMap.put("Website_page2", websiteElement);
            }
        }

        // The second side starts on the next page unless an icon call moved activePage after the
        // re-sync.
        if (currentRow == activePage) {
            activePage = activePage + 1;
        }

        logoSize = 34;
        final BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0));
        // logoSize 34 around (129, 68) gives x 95..163 and y 34..102.
        logoDrawable.setBounds(129 - logoSize, 68 - logoSize, 129 + logoSize, 68 + logoSize);
        addBitmap(logoDrawable);
        if (!(cardData.logoPhotoPathLink == null || cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
            final CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 129 - logoSize;
            logoElement.y = 68 + logoSize;
            logoElement.width = logoSize * 2;
            logoElement.height = logoSize * 2;
            elementMap.put("Logo_page1", logoElement);
        }

        textBoxX = 27;
        int companyBottom = 108;
        textBoxY = 108;
        // The box from 27 to 231 is centred on 129, the logo's x, which the link boxes use.
        textBoxWidth = 204;
        // From here primaryFont is the bold Lato face, and it is also the face the website below
        // is measured and drawn with.
        primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        primaryFont = Typeface.create(primaryFont, Typeface.BOLD);

        if (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset + 8, boldFont, 2);
            final int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, textOffset + 8, boldFont, textBoxWidth);
            if (!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
                final CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 129 - companyWidth / 2;
                companyElement.y = textBoxY + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                elementMap.put("CompanyName_page1", companyElement);
            }
        }

        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottom);
        if (!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
            final int sloganBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset - 1, boldFont, 2);
            if (!(cardData.tagLineLink == null || cardData.tagLineLink.equalsIgnoreCase(""))) {
                final int sloganWidth = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, textOffset - 1, boldFont, textBoxWidth);
                final CardElement quoteElement = new CardElement();
                quoteElement.link = cardData.tagLineLink;
                quoteElement.page = activePage;
                quoteElement.x = 129 - sloganWidth / 2;
                quoteElement.y = textBoxY + (sloganBottom - textBoxY);
                quoteElement.width = sloganWidth;
                quoteElement.height = sloganBottom - textBoxY;
                elementMap.put("TagLine_page1", quoteElement);
            }
        }

        // The website height is measured in the 204-wide company box, while the website is then
        // drawn in a 176-wide box. Both use the last argument 1.
        final int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[3], Paint.Align.CENTER, textOffset - 1, primaryFont, 1);

        textBoxX = 40;
        // Places the website so its text ends at y = 203, near the card's bottom edge.
        textBoxY = 203 - websiteHeight;
        textBoxWidth = 176;
        primaryFont = Typeface.create(primaryFont, Typeface.BOLD);

        if (!(cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
            final int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[3], Paint.Align.CENTER, textOffset - 1, primaryFont, 1);
            if (!(cardData.websiteLink == null || cardData.websiteLink.equalsIgnoreCase(""))) {
                final int websiteWidth = measureTextWidth(cardData.website, palette[3], Paint.Align.CENTER, textOffset - 1, primaryFont, textBoxWidth);
                final CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 129 - websiteWidth / 2;
                websiteElement.y = textBoxY + (websiteBottom - textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                elementMap.put("Website_page1", websiteElement);
            }
        }

        export("Horizontal", elementMap);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Lays out style 3. On the first side it places a framed square photo at (272, 147), a
     * left-aligned name and title beside a vertical bar, contact rows with square icons ending
     * near y = 175, an address centred on y = 187, and a logo with company name and tagline at the
     * top right. After the page check it places a small logo at the bottom left with company name
     * and tagline beside it, and a website with a marker line at the top.
     */
    private void layoutVariantD(final Context context) {
        startTime = System.currentTimeMillis();
        final int initialRow = activePage;
        final LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();

        logoSize = 20;
        final Bitmap photoBitmap = cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        // The frame is the photo's bounds grown by spacing / 2 = 1, from 251 to 293 and 126 to
        // 168, stroked 1.5 wide in palette[0].
        addRect(272 - logoSize - spacing / 2, 147 - logoSize - spacing / 2, 272 + logoSize + spacing / 2, 147 + logoSize + spacing / 2, palette[0], Paint.Style.STROKE, 1.5f);
        final BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), photoBitmap);
        // logoSize 20 around (272, 147) gives the 40-pixel photo at x 252..292 and y 127..167,
        // inside the frame.
        photoDrawable.setBounds(272 - logoSize, 147 - logoSize, 272 + logoSize, 147 + logoSize);
        addBitmap(photoDrawable);

        if (!(cardData.profilePhotoPathLink == null || cardData.profilePhotoPathLink.equalsIgnoreCase(""))) {
            final CardElement photoElement = new CardElement();
            photoElement.link = cardData.profilePhotoPathLink;
            photoElement.page = activePage;
            photoElement.x = 272 - logoSize;
            photoElement.y = 147 + logoSize;
            photoElement.width = logoSize * 2;
            photoElement.height = logoSize * 2;
            elementMap.put("Profile_page1", photoElement);
        }
        int currentRow = activePage;
        if (initialRow == currentRow) {
            currentRow = initialRow;
        }

        textBoxX = 34;
        int nameBottom = spacing * 6;
        textBoxY = nameBottom;
        textBoxWidth = 170;
        // lineTop is taken from the starting nameBottom, 18 + 3 = 21, before the name is drawn, so
        // the bar starts at 21 whatever follows.
        final int lineTop = nameBottom + spacing;
        primaryFont = Typeface.create(primaryFont, Typeface.BOLD);

        if (!(cardData.fullName == null || cardData.fullName.equalsIgnoreCase(""))) {
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.LEFT, textOffset + 3, boldFont, 2);
            if (!(cardData.fullNameLink == null || cardData.fullNameLink.equalsIgnoreCase(""))) {
                final int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[0], Paint.Align.LEFT, textOffset + 3, boldFont, textBoxWidth);
                final CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY + (nameBottom - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = nameBottom - textBoxY;
                elementMap.put("Name_Page1", nameElement);
            }
        }

        // pageRow takes the current activePage and replaces currentRow as the reference for both
        // page checks further down.
        int pageRow = activePage;
        if (currentRow == pageRow) {
            pageRow = currentRow;
        }

        textBoxY = nameBottom + spacing;
        if (!(cardData.designation == null || cardData.designation.equalsIgnoreCase(""))) {
            // The title's bottom is written into nameBottom, so the bar and the contact block both
            // follow whichever of name or title was drawn last.
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[1], Paint.Align.LEFT, textOffset - 2, primaryFont, 2);
            if (!(cardData.designationLink == null || cardData.designationLink.equalsIgnoreCase(""))) {
                final int titleWidth = measureTextWidth(cardData.designation, palette[1], Paint.Align.LEFT, textOffset - 2, primaryFont, textBoxWidth);
                final CardElement titleElement = new CardElement();
                titleElement.link = cardData.designationLink;
                titleElement.page = activePage;
                titleElement.x = textBoxX;
                titleElement.y = textBoxY + (nameBottom - textBoxY);
                titleElement.width = titleWidth;
                titleElement.height = nameBottom - textBoxY;
                elementMap.put("Designation_page1", titleElement);
            }
        }

        textBoxY = nameBottom + spacing * 2;
        // The vertical bar at x = 23 runs from 21 to three above the last bottom. With neither
        // name nor title it runs from 21 to 15.
        addLine(23, 23, lineTop, nameBottom - spacing, palette[0], Paint.Style.STROKE, 2.0f);

        textBoxX = 170;
        textBoxWidth = 139;
        int phoneHeight;
        int contactHeight;
        // Heights of phone, email and website are kept per row so each icon can be centred on its
        // own label. contactHeight totals them with gaps for anchoring the block at the bottom;
        // email and website are added through TemplateHelpers.addSpacedHeight with spacing and 4.
        if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
            phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.RIGHT, textOffset - 4, secondaryFont, 2);
            contactHeight = phoneHeight + spacing * 4;
        } else {
            contactHeight = 0;
            phoneHeight = 0;
        }
        int emailHeight;
        if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
            emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.RIGHT, textOffset - 4, secondaryFont, 2);
            contactHeight = TemplateHelpers.addSpacedHeight(spacing, 4, emailHeight, contactHeight);
        } else {
            emailHeight = 0;
        }
        int websiteHeight;
        if (!(cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
            websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[4], Paint.Align.RIGHT, textOffset - 4, secondaryFont, 2);
            contactHeight = TemplateHelpers.addSpacedHeight(spacing, 4, websiteHeight, contactHeight);
        } else {
            websiteHeight = 0;
        }

        // Contact text starts at x = 47, to the right of the style 3 icon tiles, which lie about
        // 11 pixels left of the x = 41 passed to drawIconEntry.
        textBoxX = 47;
        // The block is placed so that it ends near y = 175, above the address row centred on 187.
        int textBottom = 175 - contactHeight;
        textBoxY = textBottom;

        if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
            // The icon is centred on the label's vertical middle: textBoxY + height / 2.
            drawIconEntry(41, textBoxY + phoneHeight / 2, 16, R.drawable.new_phone, "Contact_icon_page2", cardData.contactNumberLink, elementMap);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, palette[1], Paint.Align.LEFT, textOffset - 4, secondaryFont, 2);
            if (!(cardData.contactNumberLink == null || cardData.contactNumberLink.equalsIgnoreCase(""))) {
                final int phoneWidth = measureTextWidth(cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 4, secondaryFont, textBoxWidth);
                final CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY + (textBottom - textBoxY);
                phoneElement.width = phoneWidth;
                phoneElement.height = textBottom - textBoxY;
                elementMap.put("Contact_page2", phoneElement);
            }
        }

        // Each following row starts 12 (spacing * 4) under the previous bottom, the same gap the
        // height sum assumed.
        textBoxY = textBottom + spacing * 4;
        if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
            drawIconEntry(41, textBoxY + emailHeight / 2, 16, R.drawable.new_email, "Email_icon_page2", cardData.emailLink, elementMap);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, palette[1], Paint.Align.LEFT, textOffset - 4, secondaryFont, 2);
            if (!(cardData.emailLink == null || cardData.emailLink.equalsIgnoreCase(""))) {
                final int emailWidth = measureTextWidth(cardData.email, palette[3], Paint.Align.LEFT, textOffset - 4, secondaryFont, textBoxWidth);
                final CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY + (textBottom - textBoxY);
                emailElement.width = emailWidth;
                emailElement.height = textBottom - textBoxY;
                elementMap.put("Email_page2", emailElement);
            }
        }

        textBoxY = textBottom + spacing * 4;
        if (!(cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
            drawIconEntry(41, textBoxY + websiteHeight / 2, 16, R.drawable.new_website, "Website_icon_page2", cardData.websiteLink, elementMap);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[1], Paint.Align.LEFT, textOffset - 4, secondaryFont, 2);
            if (!(cardData.websiteLink == null || cardData.websiteLink.equalsIgnoreCase(""))) {
                final int websiteWidth = measureTextWidth(cardData.website, palette[3], Paint.Align.LEFT, textOffset - 4, secondaryFont, textBoxWidth);
                final CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = textBoxY + (textBottom - textBoxY);
                websiteElement.width = websiteWidth;
                websiteElement.height = textBottom - textBoxY;
                elementMap.put("Website_page1", websiteElement);
            }
        }

        // Half the address height, or 0 with no address, centres the address text on y = 187: the
        // text starts at 187 minus half, and the icon is given 187.
        final int addressHalf = (!(cardData.address == null || cardData.address.equalsIgnoreCase(""))
                ? measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.RIGHT, textOffset - 4, secondaryFont, 2) : 0) / 2;

        textBoxY = 187 - addressHalf;

        if (!(cardData.address == null || cardData.address.equalsIgnoreCase(""))) {
            // drawLocationIcon draws its own square and location drawable. It uses palette[2] for
            // the fill and palette[0] for the drawable, the reverse of the tile drawIconEntry
            // draws for style 3.
            drawLocationIcon(41, textBoxY + addressHalf, 16, R.drawable.new_location, "Address_icon_page2", cardData.addressLink, elementMap);
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, textOffset - 4, secondaryFont, 2);
            if (!(cardData.addressLink == null || cardData.addressLink.equalsIgnoreCase(""))) {
                final int addressWidth = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT, textOffset - 4, secondaryFont, textBoxWidth);
                final CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY + (textBottom - textBoxY);
                addressElement.width = addressWidth;
                addressElement.height = textBottom - textBoxY;
                elementMap.put("Address_page2", addressElement);
            }
        }

        // If any call since pageRow was taken has changed activePage, activePage is set to 1
        // outright instead of being incremented.
        if (pageRow != activePage) {
            activePage = 1;
        }

        // The top-right logo, company name and tagline come before the page check below, so their
        // boxes carry the activePage of the first side.
        logoSize = 23;
        final BitmapDrawable topLogoDrawable = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0));
        // logoSize 23 around (272, 37) gives x 249..295 and y 14..60, above the framed photo.
        topLogoDrawable.setBounds(272 - logoSize, 37 - logoSize, 272 + logoSize, 37 + logoSize);
        addBitmap(topLogoDrawable);

        if (!(cardData.logoPhotoPathLink == null || cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
            final CardElement topLogoElement = new CardElement();
            topLogoElement.link = cardData.logoPhotoPathLink;
            topLogoElement.page = activePage;
            topLogoElement.x = 272 - logoSize;
            topLogoElement.y = 37 + logoSize;
            topLogoElement.width = logoSize * 2;
            topLogoElement.height = logoSize * 2;
            elementMap.put("Logo_page1", topLogoElement);
        }

        textBoxX = 210;
        // 37 + 23 + 6 = 66 is the company name's top, in the box from 210 to 332, which is centred
        // on 271.
        textBoxY = 37 + logoSize + spacing * 2;
        textBottom = textBoxY;
        textBoxWidth = 122;

        if (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset + 2, boldFont, 2);
            final int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, textOffset + 2, boldFont, textBoxWidth);
            if (!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
                final CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // textBoxX + textBoxWidth / 2 = 210 + 61 = 271 is the box centre, from which half
                // the measured width is taken.
                companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                // textBottom - textBoxY + textBoxY equals textBottom, the text's bottom.
                companyElement.y = textBottom - textBoxY + textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = textBottom - textBoxY;
                elementMap.put("CompanyName_page1", companyElement);
            }
        }

        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBottom);
        if (!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
            final int sloganBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, textOffset - 3, primaryFont, 2);
            if (!(cardData.tagLineLink == null || cardData.tagLineLink.equalsIgnoreCase(""))) {
                final int sloganWidth = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, textOffset - 3, primaryFont, textBoxWidth);
                final CardElement quoteElement = new CardElement();
                quoteElement.link = cardData.tagLineLink;
                quoteElement.page = activePage;
                quoteElement.x = textBoxX + textBoxWidth / 2 - sloganWidth / 2;
                quoteElement.y = sloganBottom - textBoxY + textBoxY;
                quoteElement.width = sloganWidth;
                quoteElement.height = sloganBottom - textBoxY;
                elementMap.put("TagLine_page1", quoteElement);
            }
        }

        // Increments only while activePage still equals pageRow. After the reset to 1 above, this
        // holds only when pageRow was 1.
        if (pageRow == activePage) {
            activePage = activePage + 1;
        }

        logoSize = 17;
        final BitmapDrawable bottomLogoDrawable = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0));
        // logoSize 17 around (23, 187) gives x 6..40 and y 170..204, in the bottom-left corner.
        bottomLogoDrawable.setBounds(23 - logoSize, 187 - logoSize, 23 + logoSize, 187 + logoSize);
        addBitmap(bottomLogoDrawable);

        if (!(cardData.logoPhotoPathLink == null || cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
            final CardElement bottomLogoElement = new CardElement();
            bottomLogoElement.link = cardData.logoPhotoPathLink;
            bottomLogoElement.page = activePage;
            bottomLogoElement.x = 23 - logoSize;
            bottomLogoElement.y = 187 + logoSize;
            bottomLogoElement.width = logoSize * 2;
            bottomLogoElement.height = logoSize * 2;
            elementMap.put("Logo_page2", bottomLogoElement);
        }

        // The second side's company name and tagline sit at x = 44 in a 176-wide box, left-aligned
        // beside the small logo.
        textBoxX = 44;
        int companyBottom = 168;
        textBoxY = 168;
        textBoxWidth = 176;
        primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        primaryFont = Typeface.create(primaryFont, Typeface.BOLD);

        if (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.LEFT, textOffset + 2, boldFont, 1);
            final int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), palette[1], Paint.Align.LEFT, textOffset + 2, boldFont, textBoxWidth);
            if (!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
                final CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = companyBottom - textBoxY + textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                elementMap.put("CompanyName_page2", companyElement);
            }
        }

        // The tagline starts one pixel under the company name, or at 169 with no company name.
        textBoxY = companyBottom + spacing / 2;
        if (!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
            final int sloganBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), palette[2], Paint.Align.LEFT, textOffset - 3, boldFont, 1);
            if (!(cardData.tagLineLink == null || cardData.tagLineLink.equalsIgnoreCase(""))) {
                final int sloganWidth = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), palette[1], Paint.Align.LEFT, textOffset - 3, boldFont, textBoxWidth);
                final CardElement quoteElement = new CardElement();
                quoteElement.link = cardData.tagLineLink;
                quoteElement.page = activePage;
                quoteElement.x = textBoxX;
                quoteElement.y = sloganBottom - textBoxY + textBoxY;
                quoteElement.width = sloganWidth;
                quoteElement.height = sloganBottom - textBoxY;
                elementMap.put("TagLine_page2", quoteElement);
            }
        }

        // The website goes at the top, right-aligned in the box from 13 to 271 and starting at y =
        // 31.
        textBoxX = 13;
        textBoxY = 31;
        textBoxWidth = 258;
        primaryFont = Typeface.create(primaryFont, Typeface.BOLD);
        if (!(cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
            final int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, palette[2], Paint.Align.RIGHT, textOffset - 2, primaryFont, 1);
            // markerY is the website text's vertical middle, half its height plus the box top 31.
            // The palette[0] line from x 278 to 340 runs at that height to the card's right edge.
            final int markerY = (measureTextHeight(textBoxWidth, cardData.website, palette[3], Paint.Align.RIGHT, textOffset - 2, primaryFont, 1) / 2) + 31;
            addLine(278, 340, markerY, markerY, palette[0], Paint.Style.STROKE, 1.0f);
            if (!(cardData.websiteLink == null || cardData.websiteLink.equalsIgnoreCase(""))) {
                final int websiteWidth = measureTextWidth(cardData.website, palette[3], Paint.Align.RIGHT, textOffset - 2, primaryFont, textBoxWidth);
                final CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                // The box is anchored at the right edge, 13 + 258 = 271, with a negated width, as
                // in variant B.
                websiteElement.x = textBoxX + textBoxWidth;
                websiteElement.y = websiteBottom - textBoxY + textBoxY;
                websiteElement.width = -websiteWidth;
                websiteElement.height = websiteBottom - textBoxY;
                elementMap.put("Website_page2", websiteElement);
            }
        }

        export("Horizontal", elementMap);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Lays out style 4. On the first side it places a square photo at the top left, a large
     * left-aligned name and a title from x = 163, and two contact columns, website and email on
     * the left and phone and address on the right, each row centred on a circle icon. On the
     * second side it centres the company name on (95, 76) and the tagline on x = 170.
     */
    private void layoutVariantE(final Context context) {
        startTime = System.currentTimeMillis();
        final int initialRow = activePage;
        final LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();

        logoSize = 34;
        final BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0));
        final int photoSize = logoSize * 2;
        // Unlike the other variants, the bounds start from the top-left corner rather than a
        // centre: x 27..95 and y 20..88, 68 pixels square.
        photoDrawable.setBounds(27, 20, photoSize + 27, photoSize + 20);
        addBitmap(photoDrawable);
        if (!(cardData.profilePhotoPathLink == null || cardData.profilePhotoPathLink.equalsIgnoreCase(""))) {
            final int elementSize = logoSize * 2;
            final CardElement photoElement = new CardElement();
            photoElement.link = cardData.profilePhotoPathLink;
            photoElement.page = activePage;
            photoElement.x = 27;
            // y = 68 + 20 = 88, the image's bottom edge, which keeps the bottom-edge rule for
            // boxes.
            photoElement.y = elementSize + 20;
            photoElement.width = elementSize;
            photoElement.height = elementSize;
            elementMap.put("Profile_page1", photoElement);
        }

        int currentRow = activePage;
        if (initialRow == currentRow) {
            currentRow = initialRow;
        }

        textBoxX = 163;
        int nameBottom = spacing * 6;
        textBoxY = nameBottom;
        textBoxWidth = 170;
        if (!(cardData.fullName == null || cardData.fullName.equalsIgnoreCase(""))) {
            // The name size is textOffset + 10 = 22, the largest text size in this class.
            nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[0], Paint.Align.LEFT, textOffset + 10, boldFont, 2);
            if (!(cardData.fullNameLink == null || cardData.fullNameLink.equalsIgnoreCase(""))) {
                final int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[0], Paint.Align.LEFT, textOffset + 10, boldFont, textBoxWidth);
                final CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY + (nameBottom - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = nameBottom - textBoxY;
                elementMap.put("Name_Page1", nameElement);
            }
        }

        // pageRow equals activePage on either branch of the ternary, so it records the page
        // current after the name.
        final int pageRow = currentRow != activePage ? activePage : currentRow;
        textBoxY = nameBottom + spacing;
        if (!(cardData.designation == null || cardData.designation.equalsIgnoreCase(""))) {
            final int titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[3], Paint.Align.LEFT, textOffset - 2, primaryFont, 2);
            if (!(cardData.designationLink == null || cardData.designationLink.equalsIgnoreCase(""))) {
                final int titleWidth = measureTextWidth(cardData.designation, palette[3], Paint.Align.LEFT, textOffset - 2, primaryFont, textBoxWidth);
                final CardElement titleElement = new CardElement();
                titleElement.link = cardData.designationLink;
                titleElement.page = activePage;
                titleElement.x = textBoxX;
                titleElement.y = textBoxY + (titleBottom - textBoxY);
                titleElement.width = titleWidth;
                titleElement.height = titleBottom - textBoxY;
                elementMap.put("Designation_page1", titleElement);
            }
        }

        // The left textBoxY holds website and email: icons at x = 23, labels from 40. Rows are 18
        // apart after website and 21 after email.
        textBoxX = 40;
        textBoxWidth = 129;
        textBoxY = 166;
        if (!(cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
            // Rows are centred on textBoxY, as in variant B. drawIconEntryCircle draws a radius-8
            // circle whatever size is passed, filled with the colour argument: palette[1] for the
            // left column and palette[2] for the right.
            final int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textOffset - 3, secondaryFont, 2);
            drawIconEntryCircle(23, textBoxY, 16, R.drawable.new_website, elementMap, "Website_icon_page1", cardData.websiteLink, palette[1]);
            final int websiteTop = textBoxY - websiteHeight / 2;
            final int websiteBottom = addText(textBoxX, websiteTop, textBoxWidth, cardData.website, palette[3], Paint.Align.LEFT, textOffset - 3, secondaryFont, 2);
            if (!(cardData.websiteLink == null || cardData.websiteLink.equalsIgnoreCase(""))) {
                final int websiteWidth = measureTextWidth(cardData.website, palette[3], Paint.Align.LEFT, textOffset - 3, secondaryFont, textBoxWidth);
                final CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = websiteTop + (websiteBottom - websiteTop);
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - websiteTop;
                elementMap.put("Website_page1", websiteElement);
            }
            // The next centre is 18 (spacing * 6) under the label's bottom. After email the step
            // is 21 (spacing * 7).
            textBoxY = websiteBottom + spacing * 6;
        }

        if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
            final int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textOffset - 3, secondaryFont, 2);
            drawIconEntryCircle(23, textBoxY, 16, R.drawable.new_email, elementMap, "Email_icon_page1", cardData.emailLink, palette[1]);
            final int emailTop = textBoxY - emailHeight / 2;
            final int emailBottom = addText(textBoxX, emailTop, textBoxWidth, cardData.email, palette[3], Paint.Align.LEFT, textOffset - 3, secondaryFont, 2);
            if (!(cardData.emailLink == null || cardData.emailLink.equalsIgnoreCase(""))) {
                final int emailWidth = measureTextWidth(cardData.email, palette[3], Paint.Align.LEFT, textOffset - 3, secondaryFont, textBoxWidth);
                final CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = emailTop + (emailBottom - emailTop);
                emailElement.width = emailWidth;
                emailElement.height = emailBottom - emailTop;
                elementMap.put("Email_page1", emailElement);
            }
            textBoxY = emailBottom + spacing * 7;
        }

        textBoxX = 204;
        // The right textBoxY restarts at y = 166 whatever the left textBoxY did, so both columns share
        // their first row's line.
        textBoxY = 166;
        if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
            final int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 3, secondaryFont, 2);
            // The right column's icons sit at x = 187, with their text starting 17 pixels to the
            // right, at 204.
            drawIconEntryCircle(187, textBoxY, 16, R.drawable.new_phone, elementMap, "Contact_icon_page1", cardData.contactNumberLink, palette[2]);
            final int phoneTop = textBoxY - phoneHeight / 2;
            final int phoneBottom = addText(textBoxX, phoneTop, textBoxWidth, cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 3, secondaryFont, 2);
            if (!(cardData.contactNumberLink == null || cardData.contactNumberLink.equalsIgnoreCase(""))) {
                final int phoneWidth = measureTextWidth(cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 3, secondaryFont, textBoxWidth);
                final CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = phoneTop + (phoneBottom - phoneTop);
                phoneElement.width = phoneWidth;
                phoneElement.height = phoneBottom - phoneTop;
                elementMap.put("Contact_Number_page1", phoneElement);
            }
            textBoxY = phoneBottom + spacing * 6;
        }

        if (!(cardData.address == null || cardData.address.equalsIgnoreCase(""))) {
            final int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textOffset - 3, secondaryFont, 2);
            drawIconEntryCircle(187, textBoxY, 16, R.drawable.new_location, elementMap, "Address_icon_page1", cardData.addressLink, palette[2]);
            final int addressTop = textBoxY - addressHeight / 2;
            final int addressBottom = addText(textBoxX, addressTop, textBoxWidth, cardData.address, palette[3], Paint.Align.LEFT, textOffset - 3, secondaryFont, 2);
            if (!(cardData.addressLink == null || cardData.addressLink.equalsIgnoreCase(""))) {
                final int addressWidth = measureTextWidth(cardData.address, palette[3], Paint.Align.LEFT, textOffset - 3, secondaryFont, textBoxWidth);
                final CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = addressTop + (addressBottom - addressTop);
                addressElement.width = addressWidth;
                addressElement.height = addressBottom - addressTop;
                elementMap.put("Address_page1", addressElement);
            }
        }

        // The second side starts here unless an icon call changed activePage after pageRow was
        // taken.
        if (pageRow == activePage) {
            activePage = activePage + 1;
        }

        textBoxX = 10;
        textBoxWidth = 170;
        // Centres the company name vertically on y = 76 by subtracting half its measured height,
        // or nothing when it is absent. The parentheses make the division apply to the result of
        // the ternary.
        textBoxY = 76 - (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))
                ? measureTextHeight(textBoxWidth, cardData.companyName, palette[3], Paint.Align.CENTER, textOffset + 8, boldFont, 2) : 0) / 2;
        if (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
            final int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset + 8, boldFont, 2);
            final int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), palette[1], Paint.Align.CENTER, textOffset + 8, boldFont, textBoxWidth);
            if (!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
                final CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // 170 / 2 + 10 - width / 2 centres the box on x = 95, the middle of the 10..180
                // box.
                companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                companyElement.y = textBoxY + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                elementMap.put("CompanyName_page2", companyElement);
            }
        }

        textBoxX = 85;
        // The tagline is pinned at y = 172 in the box from 85 to 255, centred on x = 170. Here it
        // keeps the case it was typed in.
        textBoxY = 172;
        textBoxWidth = 170;
        if (!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
            final int sloganBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, palette[3], Paint.Align.CENTER, textOffset - 1, primaryFont, 2);
            if (!(cardData.tagLineLink == null || cardData.tagLineLink.equalsIgnoreCase(""))) {
                final int sloganWidth = measureTextWidth(cardData.tagLine, palette[1], Paint.Align.CENTER, textOffset - 1, primaryFont, textBoxWidth);
                final CardElement quoteElement = new CardElement();
                quoteElement.link = cardData.tagLineLink;
                quoteElement.page = activePage;
                // 170 is the box centre, 85 + 170 / 2, so this matches the centred text.
                quoteElement.x = 170 - sloganWidth / 2;
                quoteElement.y = textBoxY + (sloganBottom - textBoxY);
                quoteElement.width = sloganWidth;
                quoteElement.height = sloganBottom - textBoxY;
                elementMap.put("TagLine_page2", quoteElement);
            }
        }

        export("Horizontal", elementMap);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Lays out style 5 and any other style value outside 0 to 4. On the first side it places a
     * centred name ending at y = 79, a title under it, two contact columns with rows at y = 156
     * and 182, and a photo at the lower right. On the second side it places a logo with company
     * name and tagline centred on x = 271.
     */
    private void layoutVariantF(final Context context) {
        startTime = System.currentTimeMillis();
        final int initialRow = activePage;
        final LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();

        logoSize = 20;
        // The photo's centre y is 188 - 3 * 2 = 182, the same height as the second contact row.
        final int photoCenterY = 188 - spacing * 2;
        final Bitmap photoBitmap = cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        final Drawable photoDrawable = new BitmapDrawable(context.getResources(), photoBitmap);
        final int photoHalf = logoSize;
        final float photoHalfF = photoHalf;
        // 297.5 ± 20, truncated by the int casts, gives x 277..317, and the centre 182 gives y
        // 162..202. No link box is made for this photo, whatever profilePhotoPathLink holds.
        photoDrawable.setBounds((int) (297.5f - photoHalfF), photoCenterY - photoHalf, (int) (photoHalfF + 297.5f), photoCenterY + photoHalf);
        addBitmap((BitmapDrawable) photoDrawable);

        textBoxX = 13;
        textBoxY = 79;
        textBoxWidth = 265;
        // secondaryFont becomes bold here and stays bold for the second side's company name.
        secondaryFont = Typeface.create(secondaryFont, Typeface.BOLD);
        if (!(cardData.fullName == null || cardData.fullName.equalsIgnoreCase(""))) {
            final int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset + 9, secondaryFont, 2);
            // Starting at 79 minus the measured height makes the name end on y = 79.
            textBoxY -= nameHeight;
            final int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset + 9, secondaryFont, 2);
            if (!(cardData.fullNameLink == null || cardData.fullNameLink.equalsIgnoreCase(""))) {
                final int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset + 9, secondaryFont, textBoxWidth);
                final CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // textBoxWidth / 2 + textBoxX = 132 + 13 = 145 is the centre of the 13..278 box.
                nameElement.x = textBoxWidth / 2 + textBoxX - nameWidth / 2;
                nameElement.y = textBoxY + (nameBottom - textBoxY);
                nameElement.width = nameWidth;
                nameElement.height = nameBottom - textBoxY;
                elementMap.put("Name_Page1", nameElement);
            }
        }

        // The title starts at 79 + 1 whether or not a name was drawn above it.
        textBoxY = spacing / 2 + 79;
        // Asks Typeface.create for the NORMAL style of boldFont. The title and all contact rows
        // after this use the result.
        boldFont = Typeface.create(boldFont, Typeface.NORMAL);
        if (!(cardData.designation == null || cardData.designation.equalsIgnoreCase(""))) {
            final int titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, palette[3], Paint.Align.CENTER, textOffset - 3, boldFont, 2);
            if (!(cardData.designationLink == null || cardData.designationLink.equalsIgnoreCase(""))) {
                final int titleWidth = measureTextWidth(cardData.designation, palette[3], Paint.Align.CENTER, textOffset - 3, boldFont, textBoxWidth);
                final CardElement titleElement = new CardElement();
                titleElement.link = cardData.designationLink;
                titleElement.page = activePage;
                titleElement.x = textBoxWidth / 2 + textBoxX - titleWidth / 2;
                titleElement.y = textBoxY + (titleBottom - textBoxY);
                titleElement.width = titleWidth;
                titleElement.height = titleBottom - textBoxY;
                elementMap.put("Designation_page1", titleElement);
            }
        }

        // The left column has its icons at x = 19 and text from 29 in a 108-wide box. Its first
        // row is centred on y = 156.
        textBoxX = 29;
        textBoxWidth = 108;
        textBoxY = 156;
        if (!(cardData.address == null || cardData.address.equalsIgnoreCase(""))) {
            final int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, textOffset - 4, boldFont, 2);
            // For style 5 the icon goes through drawIconEntry's default branch. With size 12 the
            // element box is x 13, y textBoxY + 6, 12 square.
            drawIconEntry(19, textBoxY, 12, R.drawable.new_location, "Address_icon_page1", cardData.addressLink, elementMap);
            final int addressTop = textBoxY - addressHeight / 2;
            // The label's top is the row centre minus half the measured height, so text and icon
            // share the line y = 156.
            addText(textBoxX, addressTop, textBoxWidth, cardData.address, palette[2], Paint.Align.LEFT, textOffset - 4, boldFont, 2);
            if (!(cardData.addressLink == null || cardData.addressLink.equalsIgnoreCase(""))) {
                final int addressWidth = measureTextWidth(cardData.address, palette[2], Paint.Align.LEFT, textOffset - 4, boldFont, textBoxWidth);
                final CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                // Boxes here store y as the label's top with a negated height, the reverse of the
                // bottom-edge y with positive height used elsewhere. Both describe the same span.
                addressElement.y = addressTop;
                addressElement.width = addressWidth;
                addressElement.height = -addressHeight;
                elementMap.put("Address_Page1", addressElement);
            }
            // The second entry of each textBoxY moves to y = 182 only when the first was present.
            // Otherwise it takes the 156 row itself.
            textBoxY = 182;
        }

        if (!(cardData.contactNumber == null || cardData.contactNumber.equalsIgnoreCase(""))) {
            final int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, textOffset - 4, boldFont, 2);
            // The phone row takes y = 182 after an address and y = 156 without one.
            drawIconEntry(19, textBoxY, 12, R.drawable.new_phone, "Contact_icon_page1", cardData.contactNumberLink, elementMap);
            final int phoneTop = textBoxY - phoneHeight / 2;
            addText(textBoxX, phoneTop, textBoxWidth, cardData.contactNumber, palette[2], Paint.Align.LEFT, textOffset - 4, boldFont, 2);
            if (!(cardData.contactNumberLink == null || cardData.contactNumberLink.equalsIgnoreCase(""))) {
                final int phoneWidth = measureTextWidth(cardData.contactNumber, palette[2], Paint.Align.LEFT, textOffset - 4, boldFont, textBoxWidth);
                final CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = phoneTop;
                phoneElement.width = phoneWidth;
                phoneElement.height = -phoneHeight;
                elementMap.put("Contact_Page1", phoneElement);
            }
        }

        textBoxX = 170;
        // The right textBoxY (icons at 160, labels from 170) restarts at y = 156, independent of the
        // left textBoxY.
        textBoxY = 156;
        if (!(cardData.email == null || cardData.email.equalsIgnoreCase(""))) {
            // The right column keeps the 108 width from the left column, so its text spans
            // 170..278.
            final int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, textOffset - 4, boldFont, 2);
            drawIconEntry(160, textBoxY, 12, R.drawable.new_email, "Email_icon_page1", cardData.emailLink, elementMap);
            final int emailTop = textBoxY - emailHeight / 2;
            addText(textBoxX, emailTop, textBoxWidth, cardData.email, palette[2], Paint.Align.LEFT, textOffset - 4, boldFont, 2);
            if (!(cardData.emailLink == null || cardData.emailLink.equalsIgnoreCase(""))) {
                final int emailWidth = measureTextWidth(cardData.email, palette[2], Paint.Align.LEFT, textOffset - 4, boldFont, textBoxWidth);
                final CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = emailTop;
                emailElement.width = emailWidth;
                emailElement.height = -emailHeight;
                elementMap.put("Email_Page1", emailElement);
            }
            // As in the left column, the second row moves to 182 only after an email row.
            textBoxY = 182;
        }

        if (!(cardData.website == null || cardData.website.equalsIgnoreCase(""))) {
            final int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, textOffset - 4, boldFont, 2);
            drawIconEntry(160, textBoxY, 12, R.drawable.new_website, "Website_icon_page1", cardData.websiteLink, elementMap);
            final int websiteTop = textBoxY - websiteHeight / 2;
            addText(textBoxX, websiteTop, textBoxWidth, cardData.website, palette[2], Paint.Align.LEFT, textOffset - 4, boldFont, 2);
            if (!(cardData.websiteLink == null || cardData.websiteLink.equalsIgnoreCase(""))) {
                final int websiteWidth = measureTextWidth(cardData.website, palette[2], Paint.Align.LEFT, textOffset - 4, boldFont, textBoxWidth);
                final CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = websiteTop;
                websiteElement.width = websiteWidth;
                websiteElement.height = -websiteHeight;
                elementMap.put("Website_Page1", websiteElement);
            }
        }

        // The second side begins here. This method does no re-sync, so any page change by an icon
        // call since the start skips the increment.
        if (initialRow == activePage) {
            activePage = activePage + 1;
        }

        logoSize = 27;
        // The logo's centre y is 77 - 3 = 74, giving x 245..299 and y 47..101 with logoSize 27.
        final int logoCenterY = 77 - spacing;
        final BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0));
        logoDrawable.setBounds(272 - logoSize, logoCenterY - logoSize, 272 + logoSize, logoCenterY + logoSize);
        addBitmap(logoDrawable);
        if (!(cardData.logoPhotoPathLink == null || cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
            final CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 272 - logoSize;
            logoElement.y = logoCenterY + logoSize;
            logoElement.width = logoSize * 2;
            logoElement.height = logoSize * 2;
            elementMap.put("Logo_page2", logoElement);
        }

        // The company name starts at 3 / 2 + 104 = 105, in the box from 214 to 329, which is
        // centred on 271 like the logo.
        textBoxY = spacing / 2 + 104;
        textBoxX = 214;
        textBoxWidth = 115;
        if (!(cardData.companyName == null || cardData.companyName.equalsIgnoreCase(""))) {
            // The height is measured first because the link box stores the top with a negated
            // height, not the bottom.
            final int companyHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset, secondaryFont, 2);
            final int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset, secondaryFont, 2);
            final int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, textOffset, secondaryFont, textBoxWidth);
            if (!(cardData.companyNameLink == null || cardData.companyNameLink.equalsIgnoreCase(""))) {
                final CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                companyElement.y = textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = -companyHeight;
                elementMap.put("CompanyName_page2", companyElement);
            }
            // The tagline moves under the company name only when one was drawn. Otherwise it
            // starts at 105 itself.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, companyBottom);
        }

        // boldFont already has the NORMAL style from the first side, and this call asks for it
        // again.
        boldFont = Typeface.create(boldFont, Typeface.NORMAL);
        if (!(cardData.tagLine == null || cardData.tagLine.equalsIgnoreCase(""))) {
            final int sloganHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset - 4, boldFont, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset - 4, boldFont, 2);
            if (!(cardData.tagLineLink == null || cardData.tagLineLink.equalsIgnoreCase(""))) {
                final int sloganWidth = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), palette[3], Paint.Align.CENTER, textOffset - 4, boldFont, textBoxWidth);
                final CardElement quoteElement = new CardElement();
                quoteElement.link = cardData.tagLineLink;
                quoteElement.page = activePage;
                quoteElement.x = textBoxWidth / 2 + textBoxX - sloganWidth / 2;
                quoteElement.y = textBoxY;
                quoteElement.width = sloganWidth;
                quoteElement.height = -sloganHeight;
                elementMap.put("TagLine_page2", quoteElement);
            }
        }

        export("Horizontal", elementMap);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /* Draws the background of the first style for the given card side. */
    private void drawShapes(int side) {
        // Timing here covers only the background and is logged under Template________Background.
        startTime = System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);
        if (side == 1) {
            // Side 1 starts with a full 340 by 208 fill in palette[1], which remains visible to
            // the right of the layered shapes.
            paint.setColor(this.palette[1]);
            paint.setStyle(Paint.Style.FILL);
            this.canvas.drawRect(0.0f, 0.0f, 340.0f, 208.0f, paint);
            // unit = spacing * 2 = 6. The middle vertex is at x = 31 * 6 = 186 and y = 13 * 6 =
            // 78.
            float unit = this.spacing * 2;
            paint.setColor(this.palette[2]);
            // CornerPathEffect with radius spacing * 10 = 30 rounds the corners of the polygon.
            // The shadow layer has radius 15 and offset 1.5 in palette[3].
            paint.setPathEffect(new CornerPathEffect(this.spacing * 10));
            int shadowSpacing = this.spacing;
            paint.setShadowLayer(shadowSpacing * 5, shadowSpacing / 2.0f, shadowSpacing / 2.0f, this.palette[3]);
            this.path.reset();
            this.path.moveTo(0.0f, 0.0f);
            this.path.lineTo(0.0f, 0.0f);
            // TemplateHelpers.lineToScaledReturn is given unit, the factor 24, the offset 0, the
            // path and y = 0. The x it returns ends the top edge.
            float topX = TemplateHelpers.lineToScaledReturn(unit, 24.0f, 0.0f, this.path, 0.0f);
            this.path.lineTo(topX, 0.0f);
            float midY = unit * 13.0f + 0.0f;
            this.path.lineTo(31.0f * unit + 0.0f, midY);
            // bottomX, from the factor 22 at y = 208, closes this shape and is reused as the top
            // edge of the second shape.
            float bottomX = TemplateHelpers.lineToScaledReturn(unit, 22.0f, 0.0f, this.path, 208.0f);
            this.path.lineTo(bottomX, 208.0f);
            this.path.lineTo(0.0f, 208.0f);
            this.path.lineTo(0.0f, 208.0f);
            this.path.close();
            this.canvas.drawPath(this.path, paint);
            // paint.reset clears colour, shadow and path effect, so the corner effect is set again
            // below and the second shape has no shadow.
            paint.reset();
            paint.setColor(this.palette[0]);
            paint.setPathEffect(new CornerPathEffect(this.spacing * 10));
            this.path.reset();
            this.path.moveTo(0.0f, 0.0f);
            this.path.lineTo(0.0f, 0.0f);
            this.path.lineTo(bottomX, 0.0f);
            this.path.lineTo(bottomX, 0.0f);
            // The second, palette[0] shape follows the first one's outline further left, using the
            // factors 29 and 20 where the first used 31 and 22.
            TemplateHelpers.lineToScaled(unit, 29.0f, 0.0f, this.path, midY);
            // innerX, from the factor 20, closes the palette[0] shape and also starts the stroked
            // line drawn next.
            float innerX = TemplateHelpers.lineToScaledReturn(unit, 20.0f, 0.0f, this.path, 208.0f);
            this.path.lineTo(innerX, 208.0f);
            this.path.lineTo(0.0f, 208.0f);
            this.path.lineTo(0.0f, 208.0f);
            this.path.close();
            this.canvas.drawPath(this.path, paint);
            // The palette[1] stroke, 1.5 wide, traces a third outline through the factors 27 and
            // 18. It is never closed, so it shows as a line along the shape.
            paint.setColor(this.palette[1]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.spacing / 2.0f);
            this.path.reset();
            this.path.moveTo(innerX, 0.0f);
            this.path.lineTo(innerX, 0.0f);
            TemplateHelpers.lineToScaled(unit, 27.0f, 0.0f, this.path, midY);
            float strokeX = TemplateHelpers.lineToScaledReturn(unit, 18.0f, 0.0f, this.path, 208.0f);
            this.path.lineTo(strokeX, 208.0f);
            this.canvas.drawPath(this.path, paint);
            paint.setColor(this.palette[2]);
            paint.setStyle(Paint.Style.FILL);
            // A blur radius of 45 (spacing * 15) on a radius-75 circle centred on the left edge at
            // y = 166.4 draws a soft glow. The reset afterwards removes the mask filter before the
            // next drawing.
            paint.setMaskFilter(new BlurMaskFilter(this.spacing * 15, BlurMaskFilter.Blur.NORMAL));
            this.canvas.drawCircle(0.0f, 166.4f, this.spacing * 25, paint);
            paint.reset();
        }
        if (side == 2) {
            // Side 2 starts from a reset paint, since side 1 left nothing set after its own reset.
            paint.reset();
            paint.setColor(this.palette[0]);
            paint.setStyle(Paint.Style.FILL);
            this.canvas.drawRect(0.0f, 0.0f, 340.0f, 208.0f, paint);
            paint.setColor(this.palette[2]);
            BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.NORMAL;
            paint.setMaskFilter(new BlurMaskFilter(this.spacing * 15, blur));
            // The glow circle on side 2 has twice the side 1 radius, 150, with the same blur and
            // centre.
            this.canvas.drawCircle(0.0f, 166.4f, this.spacing * 50, paint);
            paint.reset();
            // unit = spacing = 3. The left arrow runs from x 0 to its base at 45 and its tip at
            // 54, between y 93.6 and 120.6, with the tip at 107.1.
            float unit = this.spacing;
            paint.setColor(this.palette[1]);
            paint.setPathEffect(new CornerPathEffect(this.spacing * 3));
            this.path.reset();
            this.path.moveTo(0.0f, 93.6f);
            this.path.lineTo(0.0f, 93.6f);
            float arrowBase = 15.0f * unit;
            float arrowBaseX = arrowBase + 0.0f;
            this.path.lineTo(arrowBaseX, 93.6f);
            float arrowTip = 18.0f * unit;
            float arrowMidY = 4.5f * unit + 93.6f;
            this.path.lineTo(arrowTip + 0.0f, arrowMidY);
            float arrowBottomY = 9.0f * unit + 93.6f;
            this.path.lineTo(arrowBaseX, arrowBottomY);
            this.path.lineTo(0.0f, arrowBottomY);
            this.path.lineTo(0.0f, arrowBottomY);
            this.path.close();
            this.canvas.drawPath(this.path, paint);
            this.path.reset();
            this.path.moveTo(340.0f, 93.6f);
            this.path.lineTo(340.0f, 93.6f);
            // The right arrow mirrors the left: each x becomes 340 - x, so its base is at 295 and
            // its tip at 286.
            float rightBaseX = 340.0f - arrowBase;
            this.path.lineTo(rightBaseX, 93.6f);
            this.path.lineTo(340.0f - arrowTip, arrowMidY);
            this.path.lineTo(rightBaseX, arrowBottomY);
            this.path.lineTo(340.0f, arrowBottomY);
            this.path.lineTo(340.0f, arrowBottomY);
            this.path.close();
            this.canvas.drawPath(this.path, paint);
            paint.reset();
            // Blurred palette[4] trapezoids sit inside each arrow, from y 99.6 to 114.6. Each
            // reaches 39 from the card edge at the top and 24 at the bottom, blurred by 6 (spacing
            // * 2).
            paint.setColor(this.palette[4]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(this.spacing / 4.0f);
            paint.setMaskFilter(new BlurMaskFilter(this.spacing * 2, blur));
            this.path.reset();
            float glowTopY = 2.0f * unit + 93.6f;
            this.path.moveTo(0.0f, glowTopY);
            float glowTopX = unit * 13.0f;
            this.path.lineTo(glowTopX + 0.0f, glowTopY);
            float glowBottomX = 8.0f * unit;
            float glowBottomY = unit * 7.0f + 93.6f;
            this.path.lineTo(glowBottomX + 0.0f, glowBottomY);
            this.path.lineTo(0.0f, glowBottomY);
            this.path.close();
            this.canvas.drawPath(this.path, paint);
            this.path.reset();
            this.path.moveTo(340.0f, glowTopY);
            this.path.lineTo(340.0f - glowTopX, glowTopY);
            this.path.lineTo(340.0f - glowBottomX, glowBottomY);
            this.path.lineTo(340.0f, glowBottomY);
            this.path.close();
            this.canvas.drawPath(this.path, paint);
        }
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    /**
     * Chooses the layout for the style. render calls it only after setting the fonts, palette,
     * spacing and cardData that every branch reads.
     */
    public final void layoutForStyle(final Context context) {
        switch (style) {
            case 0:
                layoutVariantA(context);
                break;
            case 1:
                layoutVariantB(context);
                break;
            case 2:
                layoutVariantC(context);
                break;
            case 3:
                layoutVariantD(context);
                break;
            case 4:
                layoutVariantE(context);
                break;
            // Every value outside 0 to 4, negatives included, runs variant F.
            default:
                layoutVariantF(context);
                break;
        }
    }

    /**
     * Builds the 340 by 208 bitmap through init, sets the fields the layouts read, and runs the
     * layout. Every branch sets the same spacing 3, left 12, margin 1, text-box values and
     * textOffset 12. The branches differ in fonts and palette, and all but style 0 preset
     * stackHeight to 61. The bitmap init returns is what this method returns.
     */
    public final Bitmap render(final Context context, final Activity activity, final boolean drawShapes, final boolean isPreview, final RenderRequest request) {
        Bitmap bitmap;
        switch (style) {
            case 0:
                bitmap = init(context, drawShapes, isPreview, 340, 208);
                // request.data is cast to CardData. An object of any other type throws
                // ClassCastException before any layout runs.
                cardData = (CardData) request.data;

                // spacing 3 is the unit behind every gap in the layouts; for example, spacing * 5
                // = 15 separates variant A's contact rows.
                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;

                textOffset = 12;

                // Style 0 takes primaryFont as the bold style of the Lato face and uses OpenSans
                // SemiBold for the company name.
                secondaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                primaryFont = Typeface.create(secondaryFont, Typeface.BOLD);
                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");

                // Five colours, indices 0 to 4. Variant A and the style 0 background read no index
                // above 4.
                palette = new int[]{
                        Color.parseColor("#0f3446"), Color.parseColor("#e7c181"),
                        Color.parseColor("#0f2632"), Color.parseColor("#000000"),
                        Color.parseColor("#be9960"),
                };
                layoutForStyle(context);
                break;
            case 1:
                bitmap = init(context, drawShapes, isPreview, 340, 208);
                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                // stackHeight 61 is preset here and for styles 2 to 5.
                stackHeight = 61;
                primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
                secondaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");

                textOffset = 12;

                // The fifth entry has eight hex digits, which Color.parseColor reads as alpha
                // followed by RGB.
                palette = new int[]{
                        Color.parseColor("#02746b"), Color.parseColor("#18635d"),
                        Color.parseColor("#ffffff"), Color.parseColor("#000000"),
                        Color.parseColor("#2602746b"),
                };
                layoutForStyle(context);
                break;
            case 2:
                bitmap = init(context, drawShapes, isPreview, 340, 208);
                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                stackHeight = 61;
                primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
                secondaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");

                textOffset = 12;

                // Same fonts and field values as style 1, with a different palette.
                palette = new int[]{
                        Color.parseColor("#ff6010"), Color.parseColor("#fe810d"),
                        Color.parseColor("#ffffff"), Color.parseColor("#000000"),
                        Color.parseColor("#2602746b"),
                };
                layoutForStyle(context);
                break;
            case 3:
                bitmap = init(context, drawShapes, isPreview, 340, 208);
                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                stackHeight = 61;

                primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
                secondaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");

                textOffset = 12;

                // Same setup as styles 1 and 2, with this style's own palette.
                palette = new int[]{
                        Color.parseColor("#f0861b"), Color.parseColor("#322f30"),
                        Color.parseColor("#ffffff"), Color.parseColor("#000000"),
                        Color.parseColor("#2602746b"),
                };
                layoutForStyle(context);
                break;
            case 4:
                bitmap = init(context, drawShapes, isPreview, 340, 208);
                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                stackHeight = 61;
                // Style 4 uses the platform's default typefaces instead of asset fonts, with
                // DEFAULT_BOLD for names and the company name.
                primaryFont = Typeface.DEFAULT;
                boldFont = Typeface.DEFAULT_BOLD;
                secondaryFont = Typeface.DEFAULT;

                textOffset = 12;

                // Six colours. palette[5] is read only by drawPage's style 4 branch, and
                // palette[4] is the icon colour in drawIconEntryCircle.
                palette = new int[]{
                        Color.parseColor("#525252"), Color.parseColor("#d24557"),
                        Color.parseColor("#e6b132"), Color.parseColor("#000000"),
                        Color.parseColor("#FFFFFF"), Color.parseColor("#9490db")
                };
                layoutForStyle(context);
                break;
            default:
                bitmap = init(context, drawShapes, isPreview, 340, 208);
                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                stackHeight = 61;

                primaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/OpenSans-SemiBold.ttf");
                secondaryFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");

                textOffset = 12;

                // Only four colours. Variant F and the default branches of drawPage and
                // drawIconEntry read indices 0 to 3.
                palette = new int[]{
                        Color.parseColor("#ffd500"),
                        Color.parseColor("#ffffff"), Color.parseColor("#000000"),
                        Color.parseColor("#888888")
                };
                layoutForStyle(context);
                break;
        }

        return bitmap;
    }

    /**
     * Paints the background of side 1 or side 2 for the current style. Any other side value gets
     * only the base fill, or nothing for style 0. Each branch times itself and logs under
     * Template________Background.
     */
    @Override
    public final void drawPage(int side) {
        switch (style) {
            case 0:
                drawShapes(side);
                return;
            case 1: {
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                // drawColor floods the whole canvas, whatever the paint's state.
                this.canvas.drawColor(palette[2]);
                if (side == 1) {
                    Path arcPath = new Path();
                    RectF arcBounds = new RectF();
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2.0f);
                    arcPath.reset();
                    // The vertical line at x = 85 runs through the centre of variant B's photo.
                    arcPath.moveTo(85.0f, 0.0f);
                    arcPath.lineTo(85.0f, 208.0f);
                    // TemplateHelpers.drawAndMoveTo receives the canvas, path and paint with the
                    // point (0, 104). The lineTo that follows continues the path from that point
                    // to (85, 104).
                    TemplateHelpers.drawAndMoveTo(this.canvas, arcPath, paint, 0.0f, 104.0f);
                    arcPath.lineTo(85.0f, 104.0f);
                    this.canvas.drawPath(arcPath, paint);
                    // The outer arc bounds are (85, 104) ± 71.4. The sweeps 90..180 and 270..360
                    // draw the lower-left and upper-right quarters.
                    arcBounds.set(13.599998f, 32.6f, 156.4f, 175.4f);
                    this.canvas.drawArc(arcBounds, 90.0f, 90.0f, false, paint);
                    this.canvas.drawArc(arcBounds, 270.0f, 90.0f, false, paint);
                    // The inner arcs at (85, 104) ± 54.4 are 10 wide and cover the other two
                    // quarters, lower-right (0..90) and upper-left (180..270).
                    arcBounds.set(30.599998f, 49.6f, 139.4f, 158.4f);
                    paint.setStrokeWidth(10.0f);
                    this.canvas.drawArc(arcBounds, 0.0f, 90.0f, false, paint);
                    this.canvas.drawArc(arcBounds, 180.0f, 90.0f, false, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[1]);
                    // The filled radius-51 disc covers the lines inside it. Variant B's 94-pixel
                    // photo at the same centre leaves a rim about 4 pixels wide.
                    this.canvas.drawCircle(85.0f, 104.0f, 51.0f, paint);
                }
                if (side == 2) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[4]);
                    // Side 2 draws a palette[4] ring about the top-left corner (radius 91.8 around
                    // a palette[1] disc of 81.6, a band 10.2 wide), a palette[4] quarter-disc at
                    // the bottom-right corner, and a small palette[1] dot at (289, 156).
                    this.canvas.drawCircle(-3.4f, -2.08f, 91.8f, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[1]);
                    this.canvas.drawCircle(-3.4f, -2.08f, 81.6f, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[4]);
                    this.canvas.drawCircle(340.0f, 208.0f, 78.2f, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[1]);
                    this.canvas.drawCircle(289.0f, 156.0f, 10.2f, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
            case 2: {
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                this.canvas.drawColor(palette[0]);
                if (side == 2) {
                    new Path();
                    new RectF();
                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(0.0f);
                    // Side 2 fills a palette[2] disc centred at (61.2, 104) with radius 204,
                    // reaching x = 265.2. It then strokes the edge 4 wide in palette[1], with a
                    // shadow shifted 6 to the left.
                    this.canvas.drawCircle(61.2f, 104.0f, 204.0f, paint);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(4.0f);
                    paint.setShadowLayer(6.0f, -6.0f, 0.0f, -7829368);
                    this.canvas.drawCircle(61.2f, 104.0f, 204.0f, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(4.0f);
                    // A palette[2] stroke at radius 200, covering 198..202, lies just inside the
                    // palette[1] ring at 202..206 and paints over part of the shadow inside the
                    // disc.
                    this.canvas.drawCircle(61.2f, 104.0f, 200.0f, paint);
                }
                if (side == 1) {
                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(0.0f);
                    // Side 1 uses a disc centred above the card at (306, -20.8) with radius 255.
                    // Its leftmost point is x = 51, so the left side of the card keeps palette[0].
                    // The stroke is 8 wide with the shadow shifted 10 to the right, then an inner
                    // stroke at radius 247.
                    this.canvas.drawCircle(306.0f, -20.8f, 255.0f, paint);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(8.0f);
                    paint.setShadowLayer(8.0f, 10.0f, 0.0f, -7829368);
                    this.canvas.drawCircle(306.0f, -20.8f, 255.0f, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[2]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(8.0f);
                    this.canvas.drawCircle(306.0f, -20.8f, 247.0f, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
            case 3: {
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                // Both sides start white. Side 2 then floods palette[1] over it.
                this.canvas.drawColor(Color.parseColor("#FFFFFF"));
                Path path = new Path();
                // reset drops the FILL style set just above, and each side sets the style it
                // needs.
                paint.reset();
                paint.setAntiAlias(true);
                if (side == 1) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.parseColor("#4D000000"));
                    paint.setStrokeWidth(0.5f);
                    // Diagonal hatching: one 0.5-wide line for every spacing (3) pixels of start x
                    // from 0 to 678, each running 170 pixels left over the card's height. Start
                    // points past 340 let the slanted lines still reach the card's right part.
                    for (int lineX = 0; lineX < 680; lineX += spacing) {
                        float x = lineX;
                        this.canvas.drawLine(x, 0.0f, x - 170.0f, 208.0f, paint);
                    }
                    // A bottom band between y 172.64 and 201.76. A palette[0] shape from x 0 to
                    // 187 is closed through TemplateHelpers.quadTo, then a palette[1] shape runs
                    // from the right edge to 190.4, leaving a 3.4-pixel gap between them on the
                    // top line.
                    path.moveTo(0.0f, 172.64f);
                    path.lineTo(187.0f, 172.64f);
                    TemplateHelpers.quadTo(path, 204.0f, 201.76f, 0.0f, 201.76f);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    // drawAndMoveTo receives the palette[0] paint and the point (340, 172.64),
                    // where the palette[1] shape's lineTo continues.
                    TemplateHelpers.drawAndMoveTo(this.canvas, path, paint, 340.0f, 172.64f);
                    path.lineTo(190.4f, 172.64f);
                    TemplateHelpers.quadTo(path, 207.4f, 201.76f, 340.0f, 201.76f);
                    paint.setColor(palette[1]);
                    paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawPath(path, paint);
                }
                if (side == 2) {
                    this.canvas.drawColor(palette[1]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.parseColor("#4D000000"));
                    paint.setStrokeWidth(0.5f);
                    for (int lineX = 0; lineX < 680; lineX += spacing) {
                        float x = lineX;
                        this.canvas.drawLine(x, 0.0f, x - 170.0f, 208.0f, paint);
                    }
                    path.reset();
                    // Side 2 has only the right-hand palette[0] shape, from x 340 to 238 along y
                    // 172.64.
                    path.moveTo(340.0f, 172.64f);
                    path.lineTo(238.0f, 172.64f);
                    TemplateHelpers.quadTo(path, 221.0f, 201.76f, 340.0f, 201.76f);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawPath(path, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
            case 4: {
                startTime = System.currentTimeMillis();
                paint.setStyle(Paint.Style.FILL);
                // palette[4] is the base. Each side draws a round vessel on bowlBounds with a
                // gradient liquid, a conical vessel filled with glassGradient, a base line at y
                // 151.84, and dots in palette[1], palette[2], palette[5] and translucent white.
                this.canvas.drawColor(palette[4]);
                if (side == 1) {
                    Path flaskPath = new Path();
                    RectF bowlBounds = new RectF();
                    int[] liquidColors = {palette[2], palette[1]};
                    // The gradient spans the same x range as bowlBounds, 230.04 to 279.96, so the
                    // liquid's shading follows the bowl's width. CLAMP holds the end colours
                    // outside it.
                    LinearGradient liquidGradient = new LinearGradient(230.04001f, 131.04f, 279.96f, 131.04f, liquidColors, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
                    int[] glassColors = {palette[2], palette[5]};
                    // glassGradient runs from the lower left to the upper right of the conical
                    // vessel, changing colour between 20% and 40% of that span.
                    LinearGradient glassGradient = new LinearGradient(261.8f, 151.84f, 295.8f, 122.72f, glassColors, new float[]{0.2f, 0.4f}, Shader.TileMode.CLAMP);
                    // bowlBounds is a circle 49.92 across, centred at (255, 131.04).
                    bowlBounds.set(230.04001f, 106.079994f, 279.96f, 156.0f);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setShader(liquidGradient);
                    paint.setDither(true);
                    flaskPath.reset();
                    // The liquid is built from an arc from 120° sweeping 70°, a cubic across to
                    // the circle's right point at y 131.04, and arcTo from 0° sweeping 60°.
                    // Closing the path gives the lower part of the bowl under a wavy top.
                    flaskPath.addArc(bowlBounds, 120.0f, 70.0f);
                    flaskPath.cubicTo(244.8f, 135.2f, 255.0f, 116.48f, 279.96f, 131.04f);
                    flaskPath.arcTo(bowlBounds, 0.0f, 60.0f);
                    flaskPath.close();
                    this.canvas.drawPath(flaskPath, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(5.0f);
                    flaskPath.reset();
                    flaskPath.moveTo(0.0f, 151.84f);
                    // A 5-wide palette[0] line crosses the whole width at y 151.84, where the
                    // conical vessel's bottom edge lies.
                    flaskPath.lineTo(340.0f, 151.84f);
                    this.canvas.drawPath(flaskPath, paint);
                    paint.setStrokeWidth(3.0f);
                    flaskPath.reset();
                    // The bowl outline runs up the left side on an arc from 120° sweeping 133° to
                    // 253°, then a neck to y 83.2 with a lip curved by cubics, then the arc from
                    // 287° for 133° back to 60°. The gap between 253° and 287° is where the neck
                    // joins.
                    flaskPath.addArc(bowlBounds, 120.0f, 133.0f);
                    flaskPath.lineTo(248.2f, 89.44f);
                    flaskPath.cubicTo(244.8f, 87.36f, 244.8f, 85.28f, 248.2f, 83.2f);
                    flaskPath.lineTo(261.8f, 83.2f);
                    flaskPath.cubicTo(265.2f, 85.28f, 265.2f, 87.36f, 261.8f, 89.44f);
                    flaskPath.arcTo(bowlBounds, 287.0f, 133.0f);
                    flaskPath.close();
                    this.canvas.drawPath(flaskPath, paint);
                    paint.setStyle(Paint.Style.FILL);
                    // TemplateHelpers.startShaderPath receives the paint, glassGradient, the path
                    // and the point (285.6, 122.72). The quadTo and lineTo calls after it trace
                    // the conical body from that point.
                    TemplateHelpers.startShaderPath(paint, glassGradient, flaskPath, 285.6f, 122.72f);
                    flaskPath.quadTo(285.6f, 124.8f, 295.8f, 147.68f);
                    flaskPath.quadTo(295.8f, 149.76f, 292.4f, 151.84f);
                    flaskPath.lineTo(265.2f, 151.84f);
                    flaskPath.quadTo(261.8f, 149.76f, 261.8f, 147.68f);
                    flaskPath.quadTo(272.0f, 124.8f, 272.0f, 122.72f);
                    flaskPath.close();
                    this.canvas.drawPath(flaskPath, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(3.0f);
                    flaskPath.reset();
                    // The conical outline repeats the body path and adds a neck from y 122.72 up
                    // to a lip between 101.92 and 108.16, spanning x 272 to 285.6.
                    flaskPath.moveTo(272.0f, 122.72f);
                    flaskPath.lineTo(272.0f, 108.16f);
                    flaskPath.cubicTo(268.6f, 106.08f, 268.6f, 104.0f, 272.0f, 101.92f);
                    flaskPath.lineTo(285.6f, 101.92f);
                    flaskPath.cubicTo(289.0f, 104.0f, 289.0f, 106.08f, 285.6f, 108.16f);
                    flaskPath.lineTo(285.6f, 122.72f);
                    flaskPath.quadTo(285.6f, 124.8f, 295.8f, 147.68f);
                    flaskPath.quadTo(295.8f, 149.76f, 292.4f, 151.84f);
                    flaskPath.lineTo(265.2f, 151.84f);
                    flaskPath.quadTo(261.8f, 149.76f, 261.8f, 147.68f);
                    flaskPath.quadTo(272.0f, 124.8f, 272.0f, 122.72f);
                    flaskPath.close();
                    this.canvas.drawPath(flaskPath, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[1]);
                    // Coloured dots use two radii, 2.496 and 3.566, and are spread above and
                    // around the vessels.
                    this.canvas.drawCircle(136.0f, 122.72f, 2.4959998f, paint);
                    this.canvas.drawCircle(136.0f, 99.84f, 2.4959998f, paint);
                    this.canvas.drawCircle(142.8f, 39.52f, 2.4959998f, paint);
                    this.canvas.drawCircle(163.2f, 114.4f, 3.5657141f, paint);
                    paint.setColor(palette[2]);
                    this.canvas.drawCircle(176.8f, 79.04f, 3.5657141f, paint);
                    this.canvas.drawCircle(187.0f, 66.56f, 3.5657141f, paint);
                    this.canvas.drawCircle(149.6f, 62.4f, 2.4959998f, paint);
                    paint.setColor(palette[5]);
                    this.canvas.drawCircle(193.8f, 56.16f, 2.4959998f, paint);
                    this.canvas.drawCircle(204.0f, 110.24f, 2.4959998f, paint);
                    this.canvas.drawCircle(224.4f, 70.72f, 3.5657141f, paint);
                    this.canvas.drawCircle(234.6f, 95.68f, 3.5657141f, paint);
                    this.canvas.drawCircle(255.0f, 72.8f, 2.4959998f, paint);
                    this.canvas.drawCircle(292.4f, 76.96f, 2.4959998f, paint);
                    this.canvas.drawCircle(329.8f, 83.2f, 3.5657141f, paint);
                    this.canvas.drawCircle(312.8f, 124.8f, 2.4959998f, paint);
                    // The six translucent white dots lie inside the two vessels, three in the
                    // liquid and three in the conical body.
                    paint.setColor(Color.parseColor("#4dFFFFFF"));
                    this.canvas.drawCircle(278.8f, 131.04f, 2.269091f, paint);
                    this.canvas.drawCircle(285.6f, 137.28f, 2.269091f, paint);
                    this.canvas.drawCircle(282.2f, 143.52f, 2.269091f, paint);
                    this.canvas.drawCircle(248.2f, 133.12f, 2.269091f, paint);
                    this.canvas.drawCircle(258.4f, 137.28f, 2.269091f, paint);
                    this.canvas.drawCircle(244.8f, 143.52f, 2.269091f, paint);
                }
                if (side == 2) {
                    Path flaskPath = new Path();
                    RectF bowlBounds = new RectF();
                    // Side 2 repeats the drawing at a larger scale: bowlBounds is 66.56 across,
                    // centred at (255, 122.72).
                    bowlBounds.set(221.72f, 89.44f, 288.28f, 156.0f);
                    int[] liquidColors = {palette[2], palette[1]};
                    // The liquid gradient spans bowlBounds' x range, 221.72 to 288.28, as on side
                    // 1.
                    LinearGradient liquidGradient = new LinearGradient(221.72f, 131.04f, 288.28f, 131.04f, liquidColors, new float[]{0.3f, 0.9f}, Shader.TileMode.CLAMP);
                    int[] glassColors = {palette[2], palette[5]};
                    LinearGradient glassGradient = new LinearGradient(295.8f, 151.84f, 309.4f, 110.24f, glassColors, new float[]{0.1f, 0.4f}, Shader.TileMode.CLAMP);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setShader(liquidGradient);
                    paint.setDither(true);
                    flaskPath.reset();
                    flaskPath.addArc(bowlBounds, 120.0f, 70.0f);
                    flaskPath.cubicTo(244.8f, 135.2f, 255.0f, 116.48f, 288.28f, 131.04f);
                    flaskPath.arcTo(bowlBounds, 0.0f, 60.0f);
                    flaskPath.close();
                    this.canvas.drawPath(flaskPath, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(5.0f);
                    // With round caps, the base line is split into five dashes drawn as one path:
                    // 17..27.2, 51..85, 102..136, 163.2..197.2 and 217.6..316.2.
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    flaskPath.reset();
                    flaskPath.moveTo(17.0f, 151.84f);
                    flaskPath.lineTo(27.2f, 151.84f);
                    flaskPath.moveTo(51.0f, 151.84f);
                    flaskPath.lineTo(85.0f, 151.84f);
                    flaskPath.moveTo(102.0f, 151.84f);
                    flaskPath.lineTo(136.0f, 151.84f);
                    flaskPath.moveTo(163.2f, 151.84f);
                    flaskPath.lineTo(197.2f, 151.84f);
                    flaskPath.moveTo(217.6f, 151.84f);
                    flaskPath.lineTo(316.2f, 151.84f);
                    this.canvas.drawPath(flaskPath, paint);
                    flaskPath.reset();
                    flaskPath.addArc(bowlBounds, 120.0f, 133.0f);
                    flaskPath.lineTo(244.8f, 66.56f);
                    flaskPath.cubicTo(241.4f, 66.56f, 241.4f, 58.24f, 244.8f, 58.24f);
                    flaskPath.lineTo(265.2f, 58.24f);
                    flaskPath.cubicTo(268.6f, 58.24f, 268.6f, 66.56f, 265.2f, 66.56f);
                    flaskPath.arcTo(bowlBounds, 287.0f, 133.0f);
                    flaskPath.close();
                    this.canvas.drawPath(flaskPath, paint);
                    // On this side glassGradient is set directly with setShader.
                    paint.setShader(glassGradient);
                    paint.setStyle(Paint.Style.FILL);
                    flaskPath.reset();
                    flaskPath.moveTo(295.8f, 110.24f);
                    flaskPath.lineTo(309.4f, 147.68f);
                    flaskPath.quadTo(309.4f, 149.76f, 306.0f, 151.84f);
                    flaskPath.lineTo(268.6f, 151.84f);
                    flaskPath.quadTo(265.2f, 149.76f, 265.2f, 147.68f);
                    flaskPath.lineTo(278.8f, 110.24f);
                    flaskPath.close();
                    this.canvas.drawPath(flaskPath, paint);
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(palette[0]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(5.0f);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    flaskPath.reset();
                    flaskPath.moveTo(278.8f, 110.24f);
                    flaskPath.lineTo(278.8f, 89.44f);
                    flaskPath.cubicTo(272.0f, 89.44f, 272.0f, 81.12f, 278.8f, 81.12f);
                    flaskPath.lineTo(295.8f, 81.12f);
                    flaskPath.cubicTo(302.6f, 81.12f, 302.6f, 89.44f, 295.8f, 89.44f);
                    flaskPath.lineTo(295.8f, 110.24f);
                    flaskPath.lineTo(309.4f, 147.68f);
                    flaskPath.quadTo(309.4f, 149.76f, 306.0f, 151.84f);
                    flaskPath.lineTo(268.6f, 151.84f);
                    flaskPath.quadTo(265.2f, 149.76f, 265.2f, 147.68f);
                    flaskPath.lineTo(278.8f, 110.24f);
                    flaskPath.close();
                    this.canvas.drawPath(flaskPath, paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[1]);
                    // Dots here are about a third larger than on side 1 (3.328 and 4.754 against
                    // 2.496 and 3.566), matching the larger vessels.
                    this.canvas.drawCircle(170.0f, 104.0f, 3.3279998f, paint);
                    this.canvas.drawCircle(197.2f, 24.96f, 3.3279998f, paint);
                    this.canvas.drawCircle(210.8f, 29.12f, 4.7542853f, paint);
                    this.canvas.drawCircle(204.0f, 93.6f, 3.3279998f, paint);
                    paint.setColor(palette[2]);
                    this.canvas.drawCircle(170.0f, 20.8f, 3.3279998f, paint);
                    this.canvas.drawCircle(193.8f, 62.4f, 4.7542853f, paint);
                    this.canvas.drawCircle(221.0f, 54.08f, 4.7542853f, paint);
                    this.canvas.drawCircle(244.8f, 24.96f, 3.3279998f, paint);
                    paint.setColor(palette[5]);
                    this.canvas.drawCircle(326.4f, 93.6f, 4.7542853f, paint);
                    this.canvas.drawCircle(312.8f, 62.4f, 3.3279998f, paint);
                    this.canvas.drawCircle(299.2f, 20.8f, 4.7542853f, paint);
                    this.canvas.drawCircle(285.6f, 41.6f, 4.7542853f, paint);
                    this.canvas.drawCircle(278.8f, 62.4f, 3.3279998f, paint);
                    this.canvas.drawCircle(272.0f, 24.96f, 3.3279998f, paint);
                    paint.setColor(Color.parseColor("#4dFFFFFF"));
                    this.canvas.drawCircle(285.6f, 131.04f, 3.0254545f, paint);
                    this.canvas.drawCircle(292.4f, 137.28f, 3.0254545f, paint);
                    this.canvas.drawCircle(282.2f, 143.52f, 3.0254545f, paint);
                    this.canvas.drawCircle(248.2f, 133.12f, 3.0254545f, paint);
                    this.canvas.drawCircle(258.4f, 137.28f, 3.0254545f, paint);
                    this.canvas.drawCircle(244.8f, 143.52f, 3.0254545f, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
            default: {
                startTime = System.currentTimeMillis();
                Path path = new Path();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(palette[0]);
                // palette[0] fills the card first. The ring pattern drawn next is partly covered
                // again on each side.
                this.canvas.drawRect(0.0f, 0.0f, 340.0f, 208.0f, paint);
                // Rows start at y 20 and step by 42.64 truncated to int each time, so the pitch is
                // 42: y = 20, 62, 104, 146, 188 and 230. The next value, 272, exceeds 239 and ends
                // the loop.
                for (int rowY = 20; rowY <= 239; rowY = (int) (rowY + 42.64)) {
                    // Columns run x = -3, 39, 81, 123, 165, 207, 249, 291 and 333; 375 exceeds
                    // 374. Starting at -spacing puts the first ring partly off the left edge.
                    for (int colX = -spacing; colX <= 374; colX = (int) (colX + 42.64)) {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setColor(palette[1]);
                        paint.setStrokeWidth(9.36f);
                        float x = colX;
                        float y = rowY;
                        // Each cell gets a radius-16.64 ring stroked 9.36 wide in palette[1], and
                        // a small palette[2] ring 21.84 up and to the right of it.
                        this.canvas.drawCircle(x, y, 16.64f, paint);
                        paint.setColor(palette[2]);
                        paint.setStrokeWidth(2.08f);
                        this.canvas.drawCircle(x + 21.84f, y - 21.84f, 4.16f, paint);
                    }
                }
                // A second pass over the same grid puts a palette[2] diamond, 24.96 wide and 16.64
                // tall, 21.84 right of each ring's centre. Drawing it after all the rings keeps
                // every diamond on top.
                for (int rowY = 20; rowY <= 239; rowY = (int) (rowY + 42.64)) {
                    for (int colX = -spacing; colX <= 374; colX = (int) (colX + 42.64)) {
                        paint.setColor(palette[2]);
                        paint.setStyle(Paint.Style.FILL);
                        path.reset();
                        float x = colX + 21.84f;
                        float y = rowY;
                        path.moveTo(x, y - 8.32f);
                        path.lineTo(x + 12.48f, y);
                        path.lineTo(x, 8.32f + y);
                        path.lineTo(x - 12.48f, y);
                        path.close();
                        this.canvas.drawPath(path, paint);
                    }
                }
                if (side == 1) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[0]);
                    // Side 1 covers x 0..292.4 again, leaving the pattern only in a 47.6-wide
                    // strip along the right edge.
                    this.canvas.drawRect(0.0f, 0.0f, 292.4f, 208.0f, paint);
                }
                if (side == 2) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(palette[0]);
                    // Side 2 covers 204..340, leaving the pattern on the left 204 pixels. Variant
                    // F's second-side logo and company name fall within the plain area from 204 to
                    // 340.
                    this.canvas.drawRect(204.0f, 0.0f, 340.0f, 208.0f, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
        }
    }

    /**
     * Draws one contact icon for the current style near (left, top). When value is non-empty it
     * adds a link box under elementName, and it moves to the next page when the icon would end too
     * low. Each branch tests size / 4 + top + size against 340 - margin; at or past it, activePage
     * is incremented and the icon is drawn at y = margin instead. Example with size 18 and margin
     * 1: top 316 gives 338 and stays, while top 317 gives 339 and moves the icon to y 1.
     */
    public final void drawIconEntry(int left, int top, int size, int iconResId, String elementName, String value, LinkedHashMap<String, CardElement> elements) {
        switch (style) {
            case 0: {
                // iconTop defaults to margin and takes top only when the test passes.
                int iconTop = this.margin;
                if (size / 4 + (top + size) >= 340 - iconTop) {
                    activePage++;
                } else {
                    iconTop = top;
                }
                int unit = this.spacing;
                // Style 0 treats top as the row's top and size as its height, so centerY = top +
                // size / 2 is the row's middle.
                int centerY = size / 2 + iconTop;
                // halfHeight = spacing * 4 = 12 with spacing 3, so the palette[0] tile starting at
                // left - 6 is 24 pixels tall.
                int halfHeight = (unit * 40) / 10;
                addRect(left - unit * 2, centerY - halfHeight, TemplateHelpers.scaleThenOffset(unit, 65, 10, left), halfHeight + centerY, this.palette[0], Paint.Style.FILL, 0.0f);
                int iconUnit = this.spacing;
                // The drawable is centred 6 to the right of left, at size (int) (3 * 2.2) = 6.
                addDrawable(iconUnit * 2 + left, centerY, (int) (iconUnit * 2.2f), iconResId, this.palette[1], Paint.Style.STROKE);
                if (!(value == null || value.equalsIgnoreCase(""))) {
                    CardElement iconElement = new CardElement();
                    iconElement.link = value;
                    iconElement.page = activePage;
                    // The box has x = left - 6, y = centerY + 12 (the tile's bottom), width 12 *
                    // 22 / 10 = 26 and height 24. For left 306 it spans x 300..326.
                    iconElement.x = left - this.spacing * 2;
                    int elementHalf = (this.spacing * 40) / 10;
                    iconElement.y = centerY + elementHalf;
                    iconElement.width = (elementHalf * 22) / 10;
                    iconElement.height = elementHalf * 2;
                    elements.put(elementName, iconElement);
                }
                return;
            }
            case 1: {
                int iconTop = this.margin;
                if (size / 4 + (top + size) >= 340 - iconTop) {
                    activePage++;
                } else {
                    iconTop = top;
                }
                // Style 1 centres on (left, iconTop): a palette[0] circle of radius size * 5 / 10
                // and a palette[2] drawable of size * 40 / 100. Size 18 gives 9 and 7.
                addCircle(left, iconTop, (size * 5) / 10, this.palette[0], Paint.Style.FILL, 0.0f);
                addDrawable(left, iconTop, (size * 40) / 100, iconResId, this.palette[2], Paint.Style.STROKE);
                if (!(value == null || value.equalsIgnoreCase(""))) {
                    CardElement iconElement = new CardElement();
                    iconElement.link = value;
                    iconElement.page = activePage;
                    // The box is the circle's bounding square, from left - 9 to left + 9 for size
                    // 18, with y = iconTop + 9 as its bottom.
                    iconElement.x = left - size / 2;
                    iconElement.y = iconTop + size / 2;
                    iconElement.width = size;
                    iconElement.height = size;
                    elements.put(elementName, iconElement);
                }
                return;
            }
            case 2: {
                int iconTop = this.margin;
                if (size / 4 + (top + size) >= 340 - iconTop) {
                    activePage++;
                } else {
                    iconTop = top;
                }
                // Style 2 moves the centre through TemplateHelpers.scaleThenSubtract and
                // scaleThenOffset with size-based factors. It then draws a palette[3] circle of
                // radius 8 and a 6-pixel drawable for size 16.
                int scaleBetween = TemplateHelpers.scaleThenSubtract(size, 70, 100, left);
                int scaleThenOffset = TemplateHelpers.scaleThenOffset(size, 3, 10, iconTop);
                addCircle(scaleBetween, scaleThenOffset, (size * 5) / 10, this.palette[3], Paint.Style.FILL, 0.0f);
                addDrawable(scaleBetween, scaleThenOffset, (size * 40) / 100, iconResId, this.palette[2], Paint.Style.STROKE);
                if (!(value == null || value.equalsIgnoreCase(""))) {
                    CardElement socialElement = new CardElement();
                    socialElement.link = value;
                    socialElement.page = activePage;
                    // The box uses the same helpers with the factors 12 / 10 and 8 / 10, keeping
                    // its side equal to size.
                    socialElement.x = TemplateHelpers.scaleThenSubtract(size, 12, 10, left);
                    socialElement.y = TemplateHelpers.scaleThenOffset(size, 8, 10, iconTop);
                    socialElement.width = size;
                    socialElement.height = size;
                    elements.put(elementName, socialElement);
                }
                return;
            }
            case 3: {
                int iconTop = this.margin;
                if (size / 4 + (top + size) >= 340 - iconTop) {
                    activePage++;
                } else {
                    iconTop = top;
                }
                Path path = new Path();
                // Style 3 draws a square with side size, centred 0.7 * size left of left. For left
                // 41 and size 16 the centre is 29.8 and the square spans x 21.8..37.8 and iconTop
                // ± 8, with corners rounded by spacing.
                float centerX = left - (size * 7) / 10.0f;
                float half = size / 2.0f;
                float leftX = centerX - half;
                float centerY = iconTop;
                float topY = centerY - half;
                path.moveTo(leftX, topY);
                float rightX = centerX + half;
                path.lineTo(rightX, topY);
                float bottomY = centerY + half;
                path.lineTo(rightX, bottomY);
                path.lineTo(leftX, bottomY);
                path.close();
                addPath(path, this.palette[0], Paint.Style.FILL, 0.0f, new CornerPathEffect(this.spacing), null, null);
                // The palette[2] drawable is placed through scaleThenSubtract with the factors 70
                // and 100, not at the square's computed centre.
                addDrawable(TemplateHelpers.scaleThenSubtract(size, 70, 100, left), iconTop, (size * 40) / 100, iconResId, this.palette[2], Paint.Style.STROKE);
                if (!(value == null || value.equalsIgnoreCase(""))) {
                    CardElement profileElement = new CardElement();
                    profileElement.link = value;
                    profileElement.page = activePage;
                    profileElement.x = TemplateHelpers.scaleThenSubtract(size, 12, 10, left);
                    profileElement.y = TemplateHelpers.scaleThenOffset(size, 5, 10, iconTop);
                    profileElement.width = size;
                    profileElement.height = size;
                    elements.put(elementName, profileElement);
                }
                return;
            }
            default: {
                // The remaining styles draw only the palette[2] drawable, with no tile behind it,
                // at a y from scaleThenOffset(size, 10, 100, iconTop). Its size is size * 40 /
                // 100, for example 4 for size 12.
                int iconTop = this.margin;
                if (size / 4 + (top + size) >= 340 - iconTop) {
                    activePage++;
                } else {
                    iconTop = top;
                }
                addDrawable(left, TemplateHelpers.scaleThenOffset(size, 10, 100, iconTop), (size * 40) / 100, iconResId, this.palette[2], Paint.Style.STROKE);
                if (!(value == null || value.equalsIgnoreCase(""))) {
                    CardElement drawableElement = new CardElement();
                    drawableElement.link = value;
                    drawableElement.page = activePage;
                    // The box is a square with side size, centred on (left, iconTop). For left 160
                    // and size 12 it spans x 154..166.
                    drawableElement.x = left - size / 2;
                    drawableElement.y = iconTop + size / 2;
                    drawableElement.width = size;
                    drawableElement.height = size;
                    elements.put(elementName, drawableElement);
                }
                return;
            }
        }
    }

    /**
     * Draws a circle-backed icon for variant E: a radius-8 circle in the given colour with a
     * 6-pixel palette[4] drawable, both centred on (left, top). The size argument changes nothing.
     * The page test uses a fixed 20: with margin 1, a top of 319 sends the icon to y = margin and
     * increments activePage.
     */
    public final void drawIconEntryCircle(int left, int top, int size, int iconResId, LinkedHashMap<String, CardElement> elements, String elementName, String value, int color) {
        int iconTop = this.margin;
        if (top + 20 >= 340 - iconTop) {
            this.activePage++;
        } else {
            iconTop = top;
        }
        addCircle(left, iconTop, 8, color, Paint.Style.FILL, 0.0f);
        addDrawable(left, iconTop, 6, iconResId, this.palette[4], Paint.Style.STROKE);
        if (!(value == null || value.equalsIgnoreCase(""))) {
            CardElement iconElement = new CardElement();
            iconElement.link = value;
            iconElement.page = this.activePage;
            // The box is the circle's 16-pixel bounding square. After iconTop + 8, y is its bottom
            // edge, matching the bottom-edge rule used elsewhere.
            iconElement.x = left - 8;
            iconTop += 8;
            iconElement.y = iconTop;
            iconElement.width = 16;
            iconElement.height = 16;
            elements.put(elementName, iconElement);
        }
    }

    /**
     * Draws variant D's address icon: a 16-pixel rounded square centred 11.2 left of left, filled
     * with palette[2], and the new_location drawable in palette[0] at left - 11. The square
     * matches the one drawIconEntry draws for style 3 at size 16. What is drawn and the key used
     * depend on neither size, iconResId nor elementName.
     */
    public final void drawLocationIcon(int left, int top, int size, int iconResId, String elementName, String value, LinkedHashMap<String, CardElement> elements) {
        int iconTop = this.margin;
        // Same fixed page test as drawIconEntryCircle: top + 20 against 340 - margin.
        if (top + 20 >= 340 - iconTop) {
            this.activePage++;
        } else {
            iconTop = top;
        }
        Path path = new Path();
        float centerX = left - 112 / 10.0f;
        float half = 16 / 2.0f;
        float leftX = centerX - half;
        float centerY = iconTop;
        float topY = centerY - half;
        path.moveTo(leftX, topY);
        float rightX = centerX + half;
        path.lineTo(rightX, topY);
        float bottomY = centerY + half;
        path.lineTo(rightX, bottomY);
        path.lineTo(leftX, bottomY);
        path.close();
        addPath(path, this.palette[2], Paint.Style.FILL, 0.0f, new CornerPathEffect(this.spacing), null, null);
        addDrawable(left - 11, iconTop, 6, R.drawable.new_location, this.palette[0], Paint.Style.STROKE);
        if (!(value == null || value.equalsIgnoreCase(""))) {
            CardElement iconElement = new CardElement();
            iconElement.link = value;
            iconElement.page = this.activePage;
            // x = left - 19 is the square's left edge, left - 11.2 - 8 = left - 19.2, in whole
            // pixels. y = iconTop + 8 is its bottom.
            iconElement.x = left - 19;
            iconElement.y = 8 + iconTop;
            iconElement.width = 16;
            iconElement.height = 16;
            // The key is fixed, so a second call with a link in the same layout would replace the
            // first box.
            elements.put("Address_icon_page2", iconElement);
        }
    }
}
