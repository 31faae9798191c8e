/*
 * Lays out and paints a two-sided 208 × 340 business card in one of five looks picked by
 * styleIndex: four named styles and a fallback for any other index. renderCard prepares the page
 * through init, takes the CardData from the request, sets spacing, text offset, fonts, a scratch
 * RectF and a style palette, and then calls layoutByStyle, which runs one layout routine. Each
 * layout places the logo, company, person and contact text for the first side, moves activePage
 * on, places the second side, and passes a CardElement for every linked field to export under the
 * key "Vertical". Icon helpers can also advance activePage when an icon would cross the bottom
 * margin, and the layouts follow this with a local startRow. drawPage, the CardRenderer override,
 * paints each style's background for page 1 or 2 using the shared canvas, paint and path.
 */
package app.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import app.card.template.TemplateHelpers;
import util.RenderRequest;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Per-render state lives in public fields beside a cursor inherited from CardRenderer (textBoxX,
 * textBoxY, textBoxWidth), plus the inherited activePage, spacing and margin. Each layout block
 * sets the cursor before drawing and often leaves it moved for the next block, so reordering
 * blocks changes where later text lands. An instance keeps the state of its last render, and two
 * renders running at once on one instance would overwrite each other's fields.
 */
public final class CardTemplate4 extends CardRenderer {
    /**
     * Colour table that renderCard fills for each style. Indices are positional, so the same index
     * is a different colour in each style. Classic, modern and minimal have six entries, bold and
     * the fallback have seven, and palette[6] is read only by the bold background and the fallback
     * layout, so a shorter palette there would throw ArrayIndexOutOfBoundsException.
     */
    public int[] palette;
    /**
     * Scratch rectangle that drawRibbon reuses for every arc. It is null until renderCard creates
     * it, so drawRibbon must not run before a render has started.
     */
    public RectF bounds;
    /**
     * Scratch total used for vertical centring: each group resets it to 0, adds the measured
     * heights of the texts it will draw, then sets textBoxY to a centre line minus half of it,
     * with integer division.
     */
    public int textHeight;
    /**
     * Bold variant that renderCard derives from regularFont with Typeface.BOLD; company names and
     * person names are drawn with it.
     */
    public Typeface boldFont;
    /**
     * Loaded from a font asset on every renderCard call; designation, tagline and contact rows are
     * drawn with it.
     */
    public Typeface regularFont;
    /**
     * Base text size setting, 10 after renderCard. Callers pass it adjusted: +1 for company and
     * person names, -1 or -2 for tagline and some designations, and -3 for contact rows.
     */
    public int textOffset;
    /**
     * Half the side of the square logo: the logo bounds are 2 × logoRadius wide and tall, centred
     * horizontally on textBoxX. The layouts set it to 13, 14 or 17 before each logo.
     */
    public int logoRadius;
    /**
     * Card contents for the current render, cast from request.data in renderCard. Text fields and
     * their links are checked for null and empty before use, but logoPhotoPath is read directly
     * with equalsIgnoreCase by every layout that tints the default logo, so it must be non-null
     * there.
     */
    public CardData cardData;
    /**
     * Fixed at construction. renderCard, layoutByStyle, drawPage and addStyledIcon each switch on
     * it, so one value selects the matching palette, layout, background and icon look. Values 0 to
     * 3 are the named styles, and any other value takes the default branches.
     */
    public final int styleIndex;

    /**
     * Named style indices. addStyledIcon has no case for STYLE_CLASSIC, so index 0 takes its
     * default branch there; the classic layout itself draws its icons with addIconBadge instead.
     */
    private static final int STYLE_CLASSIC = 0;
    private static final int STYLE_MODERN = 1;
    private static final int STYLE_BOLD = 2;
    private static final int STYLE_MINIMAL = 3;

    /**
     * The style cannot change after construction, so a different style needs a different instance.
     */
    public CardTemplate4(int styleIndex) {this.styleIndex = styleIndex;}

    /**
     * Classic layout over the three-band background. The first side puts the logo and company name
     * in the top band, centres name and designation in the middle band, and adds up to four
     * contact rows with ribbon outlines and badges from y 180. The second side repeats the logo
     * and company name, centres the tagline in the middle band and adds one website row at y 306.
     */
    private void layoutClassic(Context context) {
        int startRow = activePage;
        // One map holds the link regions of both sides. Keys are fixed strings, so each field
        // appears at most once per side, and the LinkedHashMap keeps the order in which regions
        // were added for export.
        LinkedHashMap map = new LinkedHashMap();
        logoRadius = 13;
        textBoxY = 17;
        textBoxX = 41;
        // Logo square with side 2 * logoRadius, centred on x = textBoxX. With 41, 13 and 17 the
        // bounds are (28, 17, 54, 43).
        Bitmap bitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        bitmapDrawable.setBounds(textBoxX - logoRadius, textBoxY, textBoxX + logoRadius, textBoxY + 2 * logoRadius);
        // An empty logoPhotoPath tints the bitmap with palette[5] using PorterDuff SRC_IN, which
        // keeps the image's alpha and replaces its colours with the tint, giving a one-colour logo
        // shape.
        if (cardData.logoPhotoPath.equalsIgnoreCase("")) {bitmapDrawable.setColorFilter(this.palette[5], PorterDuff.Mode.SRC_IN);}
        addBitmap(bitmapDrawable);
        // The logo link region is (28, 43) with width and height 26: its y is the logo's bottom
        // edge, 17 + 2 × 13, and its height is positive.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoRadius;
            logoElement.y = textBoxY + (2 * logoRadius);
            logoElement.width = (2 * logoRadius);
            logoElement.height = (2 * logoRadius);
            map.put("Logo_Page1", logoElement);
        }
        // Company name box runs from x 62 to 180, to the right of the logo, whose right edge is
        // 54.
        textBoxWidth = 118;
        textHeight = 0;
        // The company name is measured only to centre it. textBoxY = 30 - textHeight / 2 centres it
        // on y = 30, the middle of the 0–61.2 top band. Example: height 13 gives textBoxY 30 - 6 =
        // 24.
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {textHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);}
        textBoxY = 30 - (textHeight / 2);
        textBoxX = 62;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                    palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                        palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                // textBoxY + (maxY - textBoxY) reduces to maxY. y is the value addText returned, and
                // height is that value minus the start y, the same shape as the logo box (y at its
                // bottom, positive height).
                companyElement.y = textBoxY + (maxY - textBoxY);
                companyElement.width = textWidth;
                companyElement.height = (maxY - textBoxY);
                map.put("CompanyName_Page1", companyElement);
            }
        }
        textBoxWidth = 153;
        textHeight = 0;
        // Name and designation heights are summed so the pair can be centred on y = 91, the middle
        // of the 61.2–122.4 band. Example: heights 14 and 9 give 23, and textBoxY becomes 91 - 11 =
        // 80.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {textHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);}
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {textHeight += measureTextHeight(textBoxWidth, cardData.designation, palette[2], Paint.Align.LEFT, textOffset - 3, this.boldFont, 2);}
        // textBoxX is the x position of the text: 61 - 34 = 27.
        textBoxX = 61 - 34;
        textBoxY = 91 - (textHeight / 2);
        // The name starts at the centred textBoxY and then pushes textBoxY down by its measured
        // height, so the designation below begins directly under the name.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(),
                    palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(),
                        palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY;
                nameElement.width = textWidth;
                // Text link regions keep y at the text top and store the height negated, the
                // opposite sign from the logo and company regions above.
                nameElement.height = -nameHeight;
                map.put("Name_Page1", nameElement);
            }
            textBoxY += nameHeight;
        }
        // startRow tracks page moves. Each of these checks resyncs startRow whenever an icon call
        // above has advanced row. The activePage++ at the end of the first side then fires only if
        // nothing since the last check has moved to a new page.
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation,
                    palette[2], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation,
                        palette[2], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                // With spacing 5 this region starts 2 below the text top (5 / 2 in integer
                // division) and is 15 wider than the measured text (3 × spacing).
                designationElement.y = textBoxY + spacing / 2;
                designationElement.width = textWidth + 3 * spacing;
                // Start y minus the y that addText returned; this is negative whenever the
                // returned y lies below the start, which matches the negative heights of the other
                // text regions.
                designationElement.height = textBoxY - maxY;
                map.put("Designation_Page1", designationElement);
            }
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        // Contact rows use x 52 and width 124, start at y 180 and move down 30 (6 × spacing) per
        // present row, so with every field set the rows fall at 180, 210, 240 and 270.
        textBoxX = 13 + 39;
        textBoxWidth = 124;
        textBoxY = 156 + 24;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // Each row draws a ribbon outline, then a badge of size (int)(3.5 × 5) = 17 centred on
            // x 52 - 15 = 37 and y textBoxY, then the text. The ribbon's y comes from a
            // TemplateHelpers formula on spacing and textBoxY - spacing.
            drawRibbon(textBoxX, TemplateHelpers.scaleThenSubtract(spacing, 20, 100, textBoxY - spacing), textBoxWidth);
            addIconBadge(textBoxY, (int) (3.5 * spacing), textBoxX - 3 * spacing, R.drawable.new_phone,
                    "Contact_icon_Page1", cardData.contactNumberLink, map);
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[1], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            // The text starts 2 right of textBoxX (spacing / 2) and is raised by half its measured
            // height, so its middle sits on textBoxY, the same y as the badge centre.
            addText(textBoxX + spacing / 2, textBoxY - phoneHeight / 2, textBoxWidth,
                    cardData.contactNumber, palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber,
                        palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX + spacing / 2;
                phoneElement.y = textBoxY - phoneHeight / 2;
                phoneElement.width = textWidth;
                phoneElement.height = -phoneHeight;
                map.put("Contact_Page1", phoneElement);
            }
            textBoxY += 6 * spacing;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            drawRibbon(textBoxX, TemplateHelpers.scaleThenSubtract(spacing, 20, 100, textBoxY - spacing), textBoxWidth);
            addIconBadge(textBoxY, (int) (3.5 * spacing), textBoxX - 3 * spacing, R.drawable.new_email,
                    "Email_icon_Page1", cardData.emailLink, map);
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[1], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            addText(textBoxX + spacing / 2, textBoxY - emailHeight / 2, textBoxWidth,
                    cardData.email, palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email,
                        palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX + spacing / 2;
                emailElement.y = textBoxY - emailHeight / 2;
                emailElement.width = textWidth;
                emailElement.height = -emailHeight;
                map.put("Email_Page1", emailElement);
            }
            textBoxY += 6 * spacing;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            drawRibbon(textBoxX, TemplateHelpers.scaleThenSubtract(spacing, 20, 100, textBoxY - spacing), textBoxWidth);
            addIconBadge(textBoxY, (int) (3.5 * spacing), textBoxX - 3 * spacing, R.drawable.new_website,
                    "Website_icon_Page1", cardData.websiteLink, map);
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            int textWidth = measureTextWidth(cardData.website,
                    palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
            addText(textBoxX + spacing / 2, textBoxY - websiteHeight / 2, textBoxWidth,
                    cardData.website, palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + spacing / 2;
                websiteElement.y = textBoxY - websiteHeight / 2;
                websiteElement.width = textWidth;
                websiteElement.height = -websiteHeight;
                map.put("Website_Page1", websiteElement);
            }
            textBoxY += 6 * spacing;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            drawRibbon(textBoxX, TemplateHelpers.scaleThenSubtract(spacing, 20, 100, textBoxY - spacing), textBoxWidth);
            addIconBadge(textBoxY, (int) (3.5 * spacing), textBoxX - 3 * spacing, R.drawable.new_location,
                    "Address_icon_Page1", cardData.addressLink, map);
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[1], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            addText(textBoxX + spacing / 2, textBoxY - addressHeight / 2, textBoxWidth,
                    cardData.address, palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address,
                        palette[0], Paint.Align.LEFT, textOffset - 3, this.boldFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX + spacing / 2;
                addressElement.y = textBoxY - addressHeight / 2;
                addressElement.width = textWidth;
                addressElement.height = -addressHeight;
                map.put("Address_Page1", addressElement);
            }
        }
        if (startRow == activePage) {
            activePage++;
        }
        // Second side: textBoxY = 30 - 13 = 17 and textBoxX = 41 put the logo back at (28, 17, 54,
        // 43), the same place as on the first side, but an empty photo path tints it palette[0]
        // here.
        textBoxY = 30 - logoRadius;
        textBoxX = 13 + 28;
        bitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        bitmapDrawable.setBounds(textBoxX - logoRadius, textBoxY, textBoxX + logoRadius, textBoxY + 2 * logoRadius);
        if (cardData.logoPhotoPath.equalsIgnoreCase("")) {bitmapDrawable.setColorFilter(this.palette[0], PorterDuff.Mode.SRC_IN);}
        addBitmap(bitmapDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoRadius;
            logoElement.y = textBoxY + (2 * logoRadius);
            logoElement.width = (2 * logoRadius);
            logoElement.height = (2 * logoRadius);
            // Keys carry a _Page1 or _Page2 suffix; without it put would replace the first side's
            // region for the same field, because a LinkedHashMap keeps one value per key.
            map.put("Logo_Page2", logoElement);
        }
        textBoxWidth = 118;
        textHeight = 0;
        // Same box and centring as the first side's company name, but drawn in palette[1] instead
        // of palette[2].
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {textHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[1], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);}
        textBoxY = 30 - textHeight / 2;
        textBoxX = 62;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                    palette[1], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                        palette[1], Paint.Align.LEFT, textOffset + 1, this.boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = textBoxY + (maxY - textBoxY);
                companyElement.width = textWidth;
                companyElement.height = (maxY - textBoxY);
                map.put("CompanyName_Page2", companyElement);
            }
        }
        textBoxWidth = 153;
        textBoxX = 61 - 34;
        textHeight = 0;
        // Only the tagline sits in the middle band on this side, centred on y 91 like the first
        // side's name block. Example: a measured height of 12 gives textBoxY 91 - 6 = 85.
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textHeight += measureTextHeight(textBoxWidth, cardData.tagLine, palette[5], Paint.Align.LEFT, textOffset - 2, this.regularFont, 2);
        }
        textBoxY = 91 - (textHeight / 2);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine,
                    palette[5], Paint.Align.LEFT, textOffset - 2, this.regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine,
                        palette[5], Paint.Align.LEFT, textOffset - 2, this.regularFont, textBoxWidth);
                // maxY is reused to hold the measured tagline height, which becomes the negated
                // region height; the y returned by addText is not read after this.
                maxY = measureTextHeight(textBoxWidth, cardData.tagLine, palette[2], Paint.Align.LEFT, textOffset - 2, this.regularFont, 2);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = textBoxY;
                taglineElement.width = textWidth;
                taglineElement.height = -maxY;
                map.put("TagLine_Page2", taglineElement);
            }
        }
        // One website row at x 52 and y 306, built like the first side's rows. The badge test sums
        // 17 / 4 + 306 + 17 = 327, so the badge stays on this page only while margin is below 13.
        textBoxX = 61 - 9;
        textBoxWidth = 124;
        textBoxY = 306;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            drawRibbon(textBoxX, TemplateHelpers.scaleThenSubtract(spacing, 20, 100, textBoxY - spacing), textBoxWidth);
            addIconBadge(textBoxY, (int) (3.5 * spacing), textBoxX - 3 * spacing, R.drawable.new_website,
                    "Website_icon_Page2", cardData.websiteLink, map);
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            int textWidth = measureTextWidth(cardData.website,
                    palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
            addText(textBoxX + spacing / 2, textBoxY - websiteHeight / 2, textBoxWidth,
                    cardData.website, palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + spacing / 2;
                websiteElement.y = textBoxY - websiteHeight / 2;
                websiteElement.width = textWidth;
                websiteElement.height = -websiteHeight;
                map.put("Website_Page2", websiteElement);
            }
        }
        // Passes every link region gathered for both sides to the inherited export in one call,
        // under the key "Vertical".
        String key = "Vertical";
        export(key, map);
    }

    /**
     * Modern layout: on each side a logo, company name and tagline stack is centred inside the
     * bracket frame that drawPage paints, on y 91 for the first side and 170 for the second. The
     * first side also places name, designation and a rule from y 187 and up to three icon rows for
     * phone, email and address from y 255; this layout has no website row.
     */
    private void layoutModern(Context context) {
        int startRow = activePage;
        LinkedHashMap map = new LinkedHashMap();
        logoRadius = 17;
        textBoxWidth = 124;
        textBoxX = 104;
        textHeight = 0;
        // The tagline's height and a 15 gap (3 × spacing) join the total only when a tagline
        // exists; the logo's 34 and one spacing are added below in every case.
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {textHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[1], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2);}
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textHeight += measureTextHeight(textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER, textOffset - 2, this.regularFont, 2);
            textHeight += 3 * spacing;
        }
        // The whole stack is measured before drawing. Example: company 13, tagline 9, spacing 5
        // give 13 + 9 + 15 + 34 + 5 = 76, so textBoxY = 91 - 38 = 53, close to the bracket centre at
        // 92.
        textHeight += (2 * logoRadius) + spacing;
        textBoxY = 91 - (textHeight / 2);
        Bitmap bitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // The logo square spans x 87 to 121 around x 104; in the stack example above it covers y
        // 53 to 87.
        bitmapDrawable.setBounds(textBoxX - logoRadius, textBoxY, textBoxX + logoRadius, textBoxY + 2 * logoRadius);
        if (cardData.logoPhotoPath.equalsIgnoreCase("")) {bitmapDrawable.setColorFilter(this.palette[1], PorterDuff.Mode.SRC_IN);}
        addBitmap(bitmapDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoRadius;
            logoElement.y = textBoxY + (2 * logoRadius);
            logoElement.width = (2 * logoRadius);
            logoElement.height = (2 * logoRadius);
            map.put("Logo_Page1", logoElement);
        }
        // The company name starts one spacing below the logo: 53 + 34 + 5 = 92 in the stack
        // example. The text box at x 41 with width 124 is centre-aligned, so its middle is at 103.
        textBoxY += 2 * logoRadius + spacing;
        textBoxX = 41;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                    palette[1], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                        palette[1], Paint.Align.CENTER, textOffset + 1, this.boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // Centre-aligned text: the box is centred on textBoxX + textBoxWidth / 2 = 41 + 62 =
                // 103.
                companyElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                companyElement.y = textBoxY + (maxY - textBoxY);
                companyElement.width = textWidth;
                companyElement.height = (maxY - textBoxY);
                map.put("CompanyName_Page1", companyElement);
            }
            // The tagline starts 15 (3 × spacing) below the y that addText returned for the
            // company name; without a company name it starts right below the logo.
            textBoxY = maxY + 3 * spacing;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine,
                    palette[1], Paint.Align.CENTER, textOffset - 2, this.regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine,
                        palette[1], Paint.Align.CENTER, textOffset - 2, this.regularFont, textBoxWidth);
                maxY = measureTextHeight(textBoxWidth, cardData.tagLine, palette[1], Paint.Align.CENTER, textOffset - 2, this.regularFont, 2);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                // This region is centred on x 104 and shifted left by spacing / 4, which is 1 in
                // integer division, while the company region is centred on 103.
                taglineElement.x = 104 - textWidth / 2 - spacing / 4;
                taglineElement.y = textBoxY;
                taglineElement.width = textWidth;
                taglineElement.height = -maxY;
                map.put("TagLine_Page1", taglineElement);
            }
        }
        // The name block starts at y 187, just below the 183.6 edge between the dark and white
        // areas of the modern first page, with x 20 and width 147.
        textBoxWidth = 147;
        textBoxX = 20;
        textBoxY = 187;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[0], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(),
                    palette[0], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(),
                        palette[0], Paint.Align.LEFT, textOffset + 1, this.boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY;
                nameElement.width = textWidth;
                nameElement.height = -nameHeight;
                map.put("Name_Page1", nameElement);
            }
            textBoxY += nameHeight;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation,
                    palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation,
                        palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY;
                designationElement.width = textWidth;
                designationElement.height = textBoxY - maxY;
                map.put("Designation_Page1", designationElement);
            }
            // The cursor moves below the designation through a TemplateHelpers formula, and a rule
            // runs from x 20 to the right edge 208 at that y with stroke spacing / 4 = 1.25. Both
            // are skipped when there is no designation.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, maxY);
            addLine(textBoxX, 208, textBoxY, textBoxY, palette[2], Paint.Style.STROKE, spacing / 4f);
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        // Rows start at x 41 and y 156 + 13 + 76 + 10 = 255. iconSize is 35 / 2 = 17 with integer
        // division, and the icon centre x is (int)(41 - 12.5) = 28. Each row adds iconSize / 2 = 8
        // before its text and 4 * spacing = 20 after, so rows fall at 255, 283 and 311.
        textBoxX = 13 + 28;
        textBoxWidth = 147;
        textBoxY = 156 + 13 + 76 + 10;
        int iconSize = spacing * 7 / 2;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // iconSize is the diameter and (int)(41 - 12.5) = 28 the centre x. If the icon would
            // overflow, addStyledIcon moves only the icon to the next page; this row's text still
            // uses textBoxY.
            addStyledIcon(textBoxY, iconSize, (int) (textBoxX - spacing * 2.5), 1, R.drawable.new_phone, map,
                    "Contact_icon_Page1", cardData.contactNumberLink);
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[1], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            // Adds half the icon diameter so the text centre lines up with the icon centre, which
            // addStyledIcon places at iconY + diameter / 2.
            textBoxY += iconSize / 2;
            addText(textBoxX, textBoxY - phoneHeight / 2, textBoxWidth,
                    cardData.contactNumber, palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber,
                        palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY - phoneHeight / 2;
                phoneElement.width = textWidth;
                phoneElement.height = -phoneHeight;
                map.put("Contact_Page1", phoneElement);
            }
            textBoxY += 4 * spacing;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            addStyledIcon(textBoxY, iconSize, (int) (textBoxX - spacing * 2.5), 1, R.drawable.new_email, map,
                    "Email_icon_Page1", cardData.emailLink);
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[1], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            textBoxY += iconSize / 2;
            addText(textBoxX, textBoxY - emailHeight / 2, textBoxWidth,
                    cardData.email, palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email,
                        palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY - emailHeight / 2;
                emailElement.width = textWidth;
                emailElement.height = -emailHeight;
                map.put("Email_Page1", emailElement);
            }
            textBoxY += 4 * spacing;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            addStyledIcon(textBoxY, iconSize, (int) (textBoxX - spacing * 2.5), 1, R.drawable.new_location, map,
                    "Address_icon_Page1", cardData.addressLink);
            // The address uses 3 as the last argument where the other rows use 2, in both the
            // measure and the draw call, so the height used for centring matches what is drawn.
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[1], Paint.Align.LEFT, textOffset - 3, this.regularFont, 3);
            textBoxY += iconSize / 2;
            addText(textBoxX, textBoxY - addressHeight / 2, textBoxWidth,
                    cardData.address, palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address,
                        palette[0], Paint.Align.LEFT, textOffset - 3, this.boldFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY - addressHeight / 2;
                addressElement.width = textWidth;
                addressElement.height = -addressHeight;
                map.put("Address_Page1", addressElement);
            }
        }
        if (startRow == activePage) {
            activePage++;
        }
        // Second side: the same logo, company and tagline stack, centred on y 170, the middle of
        // the page and of the bracket frame drawPage paints there with offset 170.
        textBoxWidth = 124;
        textBoxX = 104;
        textHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {textHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[1], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2);}
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textHeight += measureTextHeight(textBoxWidth, cardData.tagLine, palette[2], Paint.Align.CENTER, textOffset - 2, this.regularFont, 2);
            textHeight += 3 * spacing;
        }
        logoRadius = 17;
        textHeight = 34 + textHeight + spacing;
        // Same total as the first side, 34 for the logo plus one spacing plus the texts. With the
        // earlier example of 76 the logo top is 170 - 38 = 132 and the company name starts at 132
        // + 39 = 171.
        textBoxY = 170 - (textHeight / 2);
        bitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        bitmapDrawable.setBounds(textBoxX - logoRadius, textBoxY, textBoxX + logoRadius, textBoxY + 2 * logoRadius);
        if (cardData.logoPhotoPath.equalsIgnoreCase("")) {bitmapDrawable.setColorFilter(this.palette[1], PorterDuff.Mode.SRC_IN);}
        addBitmap(bitmapDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoRadius;
            logoElement.y = textBoxY + (2 * logoRadius);
            logoElement.width = (2 * logoRadius);
            logoElement.height = (2 * logoRadius);
            map.put("Logo_Page2", logoElement);
        }
        textBoxY += 2 * logoRadius + spacing;
        textBoxX = 41;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                    palette[1], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                        palette[1], Paint.Align.CENTER, textOffset + 1, this.boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                companyElement.y = textBoxY + (maxY - textBoxY);
                companyElement.width = textWidth;
                companyElement.height = (maxY - textBoxY);
                map.put("CompanyName_Page2", companyElement);
            }
            textBoxY = maxY + 3 * spacing;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine,
                    palette[1], Paint.Align.CENTER, textOffset - 2, this.regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine,
                        palette[1], Paint.Align.CENTER, textOffset - 2, this.regularFont, textBoxWidth);
                maxY = measureTextHeight(textBoxWidth, cardData.tagLine, palette[1], Paint.Align.CENTER, textOffset - 2, this.regularFont, 2);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = 104 - textWidth / 2 - spacing / 4;
                taglineElement.y = textBoxY;
                taglineElement.width = textWidth;
                taglineElement.height = -maxY;
                map.put("TagLine_Page2", taglineElement);
            }
        }
        String key = "Vertical";
        export(key, map);
    }

    /**
     * Bold layout over the map background. The first side stacks the logo and company name around
     * y 62.9, centres name and designation on y 156 inside the light band, and lists up to four
     * contact rows from y 204 with a rule after the phone, email and website rows. The second side
     * has an oval logo with a ring, the company name centred on y 146 and the tagline at y 282.
     */
    private void layoutBold(Context context) {
        int startRow = activePage;
        LinkedHashMap map = new LinkedHashMap();
        logoRadius = 13;
        textBoxWidth = 124;
        textBoxX = 104;
        textHeight = 0;
        // The company height includes one spacing, and the next line adds 26 and takes one spacing
        // off again. Example: height 13 gives 13 + 5 + 26 - 5 = 39 and textBoxY (int)(62.9 - 19) =
        // 43; with no company name the total is 21 and textBoxY is (int)(62.9 - 10) = 52.
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {textHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[1], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2) + spacing;}
        textHeight += 2 * logoRadius - spacing;
        textBoxY = (int) (62.9 - (textHeight / 2));
        Bitmap bitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        bitmapDrawable.setBounds(textBoxX - logoRadius, textBoxY, textBoxX + logoRadius, textBoxY + 2 * logoRadius);
        // No colour filter is set on this side's logo, so an empty photo path leaves the default
        // logo in its own colours.
        addBitmap(bitmapDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoRadius;
            logoElement.y = textBoxY + (2 * logoRadius);
            logoElement.width = (2 * logoRadius);
            logoElement.height = (2 * logoRadius);
            map.put("Logo_Page1", logoElement);
        }
        // Company name starts one spacing below the logo: 43 + 26 + 5 = 74 in the example above,
        // centre-aligned on x 103.
        textBoxY += 2 * logoRadius + spacing;
        textBoxX = 41;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                    palette[1], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                        palette[1], Paint.Align.CENTER, textOffset + 1, this.boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                companyElement.y = textBoxY + (maxY - textBoxY);
                companyElement.width = textWidth;
                companyElement.height = (maxY - textBoxY);
                map.put("CompanyName_Page1", companyElement);
            }
        }
        // Name and designation sit in a 104-wide box from x 52, centred on y 156 within the light
        // band drawMapBackground paints between 125.8 and 187 on page 1.
        textBoxWidth = 104;
        textBoxX = 52;
        textHeight = 0;
        // Both heights are measured and summed before drawing, and textBoxY becomes 156 - sum / 2.
        // Example: 14 + 9 = 23 gives 156 - 11 = 145.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {textHeight = measureTextHeight(textBoxWidth, cardData.fullName, palette[2], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2);}
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {textHeight += measureTextHeight(textBoxWidth, cardData.designation, palette[0], Paint.Align.CENTER, textOffset - 3, this.regularFont, 2);}
        textBoxY = 156 - (textHeight / 2);
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(),
                    palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(),
                        palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY;
                nameElement.width = textWidth;
                nameElement.height = -nameHeight;
                map.put("Name_Page1", nameElement);
            }
            textBoxY += nameHeight;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation,
                    palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation,
                        palette[0], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY;
                designationElement.width = textWidth;
                designationElement.height = textBoxY - maxY;
                map.put("Designation_Page1", designationElement);
            }
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        // Contact text starts at x 74 (104 - 30) with width 114 from y 204. Icons are centred on x
        // (int)(74 - 12.5) = 61 with diameter 17, and the rules start at (int)(74 - 21) = 53 and
        // run to 208.
        textBoxX = 104 - 30;
        textBoxWidth = 124 - 10;
        textBoxY = 102 + 102;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            addStyledIcon(TemplateHelpers.scaleThenSubtract(spacing, 60, 100, textBoxY), (int) (spacing * 3.5), (int) (textBoxX - spacing * 2.5), 1, R.drawable.new_phone, map,
                    "Contact_icon_Page1", cardData.contactNumberLink);
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, this.palette[3], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            // With every field present the cursor runs 204, 209 (phone text centre), 226 (rule),
            // 237; then 247, 260 (rule), 267 for email; 277, 294 (rule), 305 for the website; and
            // 315 for the address.
            textBoxY += spacing;
            addText(textBoxX, textBoxY - phoneHeight / 2, textBoxWidth,
                    cardData.contactNumber, palette[3], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY - phoneHeight / 2;
                phoneElement.width = measureTextWidth(cardData.contactNumber,
                        palette[3], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                phoneElement.height = -phoneHeight;
                map.put("Contact_Page1", phoneElement);
            }
            // The cast truncates after adding: textBoxY + 17.5 becomes textBoxY + 17.
            textBoxY = (int) (spacing * 3.5 + textBoxY);
            addLine((int) (textBoxX - spacing * 4.2), 208, textBoxY, textBoxY, palette[3], Paint.Style.STROKE, spacing / 6f);
            textBoxY = (int) (textBoxY + spacing * 2.3);
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            addStyledIcon(TemplateHelpers.scaleThenSubtract(spacing, 40, 100, textBoxY), (int) (spacing * 3.5), (int) (textBoxX - spacing * 2.5), 1, R.drawable.new_email, map,
                    "Email_icon_Page1", cardData.emailLink);
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, this.palette[3], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            // Email and address add 2 × spacing and then raise their text by one more spacing, so
            // their text centres sit 5 above the cursor, while the phone and website texts centre
            // on it.
            textBoxY += 2 * spacing;
            addText(textBoxX, textBoxY - (emailHeight / 2) - spacing, textBoxWidth,
                    cardData.email, palette[3], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY - (emailHeight / 2) - spacing;
                emailElement.width = measureTextWidth(cardData.email,
                        palette[3], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                emailElement.height = -emailHeight;
                map.put("Email_Page1", emailElement);
            }
            textBoxY = (int) (2.7 * spacing + textBoxY);
            addLine((int) (textBoxX - spacing * 4.2), 208, textBoxY, textBoxY, palette[3], Paint.Style.STROKE, spacing / 6f);
            textBoxY = (int) (textBoxY + spacing * 1.5);
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            addStyledIcon(TemplateHelpers.scaleThenOffset(spacing, 40, 100, textBoxY), (int) (spacing * 3.5), (int) (textBoxX - spacing * 2.5), Color.parseColor("#772a87"), R.drawable.new_website, map,
                    "Website_icon_Page1", cardData.websiteLink);
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, this.palette[3], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            int textWidth = measureTextWidth(cardData.website,
                    palette[3], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
            textBoxY += 2 * spacing;
            addText(textBoxX, textBoxY - websiteHeight / 2, textBoxWidth,
                    cardData.website, palette[3], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = textBoxY - websiteHeight / 2;
                websiteElement.width = textWidth;
                websiteElement.height = -websiteHeight;
                map.put("Website_Page1", websiteElement);
            }
            // Rule after the website row at textBoxY + 17 (the cast drops the .5), then a further
            // (int)(11) gap before the address row.
            textBoxY = (int) (spacing * 3.5 + textBoxY);
            addLine((int) (textBoxX - spacing * 4.2), 208, textBoxY, textBoxY, this.palette[3], Paint.Style.STROKE, spacing / 6f);
            textBoxY = (int) (textBoxY + spacing * 2.2);
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            addStyledIcon(TemplateHelpers.scaleThenSubtract(spacing, 40, 100, textBoxY), (int) (spacing * 3.5), (int) (textBoxX - spacing * 2.5), 1, R.drawable.new_location, map,
                    "Address_icon_Page1", cardData.addressLink);
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, this.palette[3], Paint.Align.LEFT, textOffset - 3, this.regularFont, 3);
            textBoxY += 2 * spacing;
            addText(textBoxX, textBoxY - (addressHeight / 2) - spacing, textBoxWidth,
                    cardData.address, palette[3], Paint.Align.LEFT, textOffset - 3, this.regularFont, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address,
                        palette[3], Paint.Align.LEFT, textOffset - 3, this.boldFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY - (addressHeight / 2) - spacing;
                addressElement.width = textWidth;
                addressElement.height = -addressHeight;
                map.put("Address_Page1", addressElement);
            }
        }
        if (startRow == activePage) {
            activePage++;
        }
        // Second side. Example: company height 13 gives 26 + 18 - 5 = 39 and textBoxY 146 - 19 =
        // 127, so the logo spans 127 to 153 with its centre at 140.
        textBoxWidth = 124;
        textBoxX = 104;
        textHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {textHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[1], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2) + spacing;}
        logoRadius = 13;
        textHeight = 26 + textHeight - spacing;
        textBoxY = 146 - (textHeight / 2);
        // Only this logo uses cropOval; every other logo in the class is cropped with cropRect,
        // which suits the round ring drawn next.
        bitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        bitmapDrawable.setBounds(textBoxX - logoRadius, textBoxY, textBoxX + logoRadius, textBoxY + 2 * logoRadius);
        addBitmap(bitmapDrawable);
        // Ring at the logo centre (textBoxY + 13) with radius 13 + 5 / 2 = 15 and stroke 1.25,
        // sitting 2 units outside the 26-unit logo.
        addCircle(textBoxX, textBoxY + logoRadius, logoRadius + spacing / 2, palette[4], Paint.Style.STROKE, spacing / 4f);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoRadius;
            logoElement.y = textBoxY + (2 * logoRadius);
            logoElement.width = (2 * logoRadius);
            logoElement.height = (2 * logoRadius);
            map.put("Logo_Page2", logoElement);
        }
        textBoxY += 2 * logoRadius + spacing;
        textBoxX = 41;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                    palette[0], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                        palette[0], Paint.Align.CENTER, textOffset + 1, this.boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                companyElement.y = textBoxY + (maxY - textBoxY);
                companyElement.width = textWidth;
                companyElement.height = (maxY - textBoxY);
                map.put("CompanyName_Page2", companyElement);
            }
        }
        // The tagline is placed at a fixed y 282 without any height centring, centre-aligned in
        // the box from x 41 with width 124.
        textBoxY = 282;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine,
                    palette[3], Paint.Align.CENTER, textOffset - 2, this.regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine,
                        palette[3], Paint.Align.CENTER, textOffset - 2, this.regularFont, textBoxWidth);
                maxY = measureTextHeight(textBoxWidth, cardData.tagLine, palette[3], Paint.Align.CENTER, textOffset - 2, this.regularFont, 2);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = 104 - textWidth / 2 - spacing / 4;
                taglineElement.y = textBoxY;
                taglineElement.width = textWidth;
                taglineElement.height = -maxY;
                map.put("TagLine_Page2", taglineElement);
            }
        }
        String key = "Vertical";
        export(key, map);
    }

    /**
     * Minimal layout over the angled-band background. The first side centres the logo and company
     * name on x 83 around y 47, then places name and designation from y 163 and three icon rows
     * from y 234. The second side centres the logo and company on x 124 around y 47, the tagline
     * on y 176, and adds website text at y 295 without an icon.
     */
    private void layoutMinimal(Context context) {
        int startRow = activePage;
        LinkedHashMap map = new LinkedHashMap();
        logoRadius = 13;
        textBoxWidth = 104;
        // The logo's x 83 matches the company box's centre, 31 + 104 / 2. Example: company height
        // 13 gives 13 + 5 + 26 - 5 = 39, textBoxY 47 - 19 = 28, a logo from 28 to 54, and the
        // company name from 59.
        textBoxX = 83;
        textHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {textHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[3], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2) + spacing;}
        textHeight += 2 * logoRadius - spacing;
        textBoxY = 47 - (textHeight / 2);
        Bitmap bitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        bitmapDrawable.setBounds(textBoxX - logoRadius, textBoxY, textBoxX + logoRadius, textBoxY + 2 * logoRadius);
        // No colour filter on this side's logo; the second side tints with palette[0] when the
        // photo path is empty.
        addBitmap(bitmapDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoRadius;
            logoElement.y = textBoxY + (2 * logoRadius);
            logoElement.width = (2 * logoRadius);
            logoElement.height = (2 * logoRadius);
            map.put("Logo_Page1", logoElement);
        }
        textBoxY += 2 * logoRadius + spacing;
        textBoxX = 31;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                    palette[3], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                        palette[3], Paint.Align.CENTER, textOffset + 1, this.boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                companyElement.y = textBoxY + (maxY - textBoxY);
                companyElement.width = textWidth;
                companyElement.height = (maxY - textBoxY);
                map.put("CompanyName_Page1", companyElement);
            }
        }
        // Name box runs from x 24 to 182 starting at y 163; the designation follows directly under
        // the measured name height.
        textBoxWidth = 158;
        textBoxX = 24;
        textBoxY = 163;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[0], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
            addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(),
                    palette[0], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(),
                        palette[0], Paint.Align.LEFT, textOffset + 1, this.boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                nameElement.y = textBoxY;
                nameElement.width = textWidth;
                nameElement.height = -nameHeight;
                map.put("Name_Page1", nameElement);
            }
            textBoxY += nameHeight;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // Designation uses palette[5] and textOffset - 1, a little larger than the contact
            // rows' textOffset - 3.
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation,
                    palette[5], Paint.Align.LEFT, textOffset - 1, this.regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation,
                        palette[5], Paint.Align.LEFT, textOffset - 1, this.regularFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY;
                designationElement.width = textWidth;
                designationElement.height = textBoxY - maxY;
                map.put("Designation_Page1", designationElement);
            }
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        // Rows at x 45 with width 137 from y 234, icons centred on x (int)(45 - 12.5) = 32. With
        // all fields the cursor runs 234, 239 (phone text centre), 264; then 274 with the email
        // text centred on 269, then 294; then 304 with the address text centred on 299.
        textBoxX = 13 + 32;
        textBoxWidth = 137;
        textBoxY = 234;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            addStyledIcon(TemplateHelpers.scaleThenSubtract(spacing, 60, 100, textBoxY), (int) (spacing * 3.5), (int) (textBoxX - spacing * 2.5), 1, R.drawable.new_phone, map,
                    "Contact_icon_Page1", cardData.contactNumberLink);
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, this.palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            textBoxY += spacing;
            addText(textBoxX, textBoxY - phoneHeight / 2, textBoxWidth,
                    cardData.contactNumber, palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber,
                        palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY - phoneHeight / 2;
                phoneElement.width = textWidth;
                phoneElement.height = -phoneHeight;
                map.put("Contact_Page1", phoneElement);
            }
            textBoxY += 5 * spacing;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            addStyledIcon(TemplateHelpers.scaleThenSubtract(spacing, 40, 100, textBoxY), (int) (spacing * 3.5), (int) (textBoxX - spacing * 2.5), 1, R.drawable.new_email, map,
                    "Email_icon_Page1", cardData.emailLink);
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, this.palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            textBoxY += 2 * spacing;
            addText(textBoxX, textBoxY - (emailHeight / 2) - spacing, textBoxWidth,
                    cardData.email, palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY - (emailHeight / 2) - spacing;
                emailElement.width = measureTextWidth(cardData.email,
                        palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                emailElement.height = -emailHeight;
                map.put("Email_Page1", emailElement);
            }
            textBoxY += 4 * spacing;
        }
        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            addStyledIcon(TemplateHelpers.scaleThenSubtract(spacing, 40, 100, textBoxY), (int) (spacing * 3.5), (int) (textBoxX - spacing * 2.5), 1, R.drawable.new_location, map,
                    "Address_icon_Page1", cardData.addressLink);
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, this.palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, 3);
            textBoxY += 2 * spacing;
            addText(textBoxX, textBoxY - (addressHeight / 2) - spacing, textBoxWidth,
                    cardData.address, palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY - (addressHeight / 2) - spacing;
                addressElement.width = measureTextWidth(cardData.address,
                        palette[4], Paint.Align.LEFT, textOffset - 3, this.boldFont, textBoxWidth);
                addressElement.height = -addressHeight;
                map.put("Address_Page1", addressElement);
            }
        }
        if (startRow == activePage) {
            activePage++;
        }
        // Second side: logo and company name centred on x 124 (company box 72 + 104 / 2) and on y
        // 47, with the same height arithmetic as the first side.
        textBoxWidth = 104;
        textBoxX = 124;
        textHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {textHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[0], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2) + spacing;}
        logoRadius = 13;
        textHeight = 26 + textHeight - spacing;
        textBoxY = 47 - (textHeight / 2);
        bitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        bitmapDrawable.setBounds(textBoxX - logoRadius, textBoxY, textBoxX + logoRadius, textBoxY + 2 * logoRadius);
        if (cardData.logoPhotoPath.equalsIgnoreCase("")) {bitmapDrawable.setColorFilter(this.palette[0], PorterDuff.Mode.SRC_IN);}
        addBitmap(bitmapDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoRadius;
            logoElement.y = textBoxY + (2 * logoRadius);
            logoElement.width = (2 * logoRadius);
            logoElement.height = (2 * logoRadius);
            map.put("Logo_Page2", logoElement);
        }
        textBoxY += 2 * logoRadius + spacing;
        textBoxX = 72;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                    palette[0], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                        palette[0], Paint.Align.CENTER, textOffset + 1, this.boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                companyElement.y = textBoxY + (maxY - textBoxY);
                companyElement.width = textWidth;
                companyElement.height = (maxY - textBoxY);
                map.put("CompanyName_Page2", companyElement);
            }
        }
        textBoxWidth = 158;
        textBoxX = 24;
        textHeight = 0;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {textHeight = measureTextHeight(textBoxWidth, cardData.tagLine, palette[5], Paint.Align.LEFT, textOffset - 1, this.regularFont, 2);}
        // The tagline is centred on y 176 in a left-aligned box from x 24 with width 158. Example:
        // height 12 gives textBoxY 170.
        textBoxY = 176 - (textHeight / 2);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine,
                    palette[5], Paint.Align.LEFT, textOffset - 1, this.regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine,
                        palette[5], Paint.Align.LEFT, textOffset - 1, this.regularFont, textBoxWidth);
                maxY = measureTextHeight(textBoxWidth, cardData.tagLine, palette[5], Paint.Align.LEFT, textOffset - 1, this.regularFont, 2);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX;
                taglineElement.y = textBoxY;
                taglineElement.width = textWidth;
                taglineElement.height = -maxY;
                map.put("TagLine_Page2", taglineElement);
            }
        }
        // The website text starts at x 52 with width 131; the cursor becomes 285 + 10 = 295 and
        // the text is centred on it. No icon is drawn for it on this side.
        textBoxY = 285;
        textBoxWidth = 137 - 6;
        textBoxX = 104 - 52;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[5], Paint.Align.LEFT, textOffset - 2, this.regularFont, 2);
            int textWidth = measureTextWidth(cardData.website,
                    palette[5], Paint.Align.LEFT, textOffset - 2, this.regularFont, textBoxWidth);
            textBoxY += 2 * spacing;
            addText(textBoxX, textBoxY - websiteHeight / 2, textBoxWidth,
                    cardData.website, palette[5], Paint.Align.LEFT, textOffset - 2, this.regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = textBoxY - websiteHeight / 2;
                websiteElement.width = textWidth;
                websiteElement.height = -websiteHeight;
                map.put("Website_Page2", websiteElement);
            }
        }
        String key = "Vertical";
        export(key, map);
    }

    private void drawClassicBackground(int page) {
        if (page == 1) {
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setColor(palette[0]);
            this.paint.setStyle(Paint.Style.FILL);
            // CornerPathEffect rounds the path's corners with radius 2 × spacing = 10. It is
            // cleared before the middle rectangle, which keeps square corners, and set again for
            // the bottom band.
            this.paint.setPathEffect(new CornerPathEffect(2 * spacing));
            this.path.reset();
            this.path.moveTo(0, 0);
            this.path.lineTo(208, 0);
            this.path.lineTo(208, 61.2f);
            this.path.lineTo(208, 61.2f);
            this.path.lineTo(0, 61.2f);
            this.path.lineTo(0, 61.2f);
            this.path.close();
            canvas.drawPath(path, paint);
            this.paint.setPathEffect(null);
            this.paint.setColor(palette[1]);
            this.canvas.drawRect(0, 61.2f, 208, 122.4f, paint);
            this.paint.setColor(palette[2]);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setPathEffect(new CornerPathEffect(2 * spacing));
            this.path.reset();
            this.path.moveTo(0, 122.4f);
            this.path.lineTo(208, 122.4f);
            this.path.lineTo(208, 122.4f);
            this.path.lineTo(208, 340);
            this.path.lineTo(0, 340);
            // The bottom contour is left open; a FILL paint treats an open contour as closed, so
            // it is filled back to its start at (0, 122.4).
            this.path.lineTo(0, 122.4f);
            canvas.drawPath(path, paint);
        }
        if (page == 2) {
            // paint is not reset before this round rectangle, so it draws with whatever state
            // earlier drawing left; the bands painted afterwards cover the whole card anyway.
            this.canvas.drawRoundRect(0, 102, 208, 340, 2 * spacing, 2 * spacing, this.paint);
            Drawable bitmapDrawable = this.context.getResources().getDrawable(R.drawable.world_map_horizontal);
            bitmapDrawable.setBounds(0, 102, 208, 340);
            bitmapDrawable.draw(this.canvas);
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setColor(palette[2]);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setPathEffect(new CornerPathEffect(2 * spacing));
            this.path.reset();
            this.path.moveTo(0, 0);
            this.path.lineTo(208, 0);
            this.path.lineTo(208, 61.2f);
            this.path.lineTo(208, 61.2f);
            this.path.lineTo(0, 61.2f);
            this.path.lineTo(0, 61.2f);
            this.path.close();
            canvas.drawPath(path, paint);
            this.paint.setPathEffect(null);
            this.paint.setColor(palette[0]);
            this.canvas.drawRect(0, 61.2f, 208, 122.4f, paint);
            // palette[3] for this style has partial alpha, so the map drawn first stays faintly
            // visible through the bottom band.
            this.paint.setColor(palette[3]);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setPathEffect(new CornerPathEffect(2 * spacing));
            this.path.reset();
            this.path.moveTo(0, 122.4f);
            this.path.lineTo(208, 122.4f);
            this.path.lineTo(208, 122.4f);
            this.path.lineTo(208, 340);
            this.path.lineTo(0, 340);
            this.path.lineTo(0, 122.4f);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Bold background. On both pages the world map sits under a palette[6] top area down to y
     * 156.4 and palette[2] fills below. Page 1 adds a light band around the 156.4 seam with corner
     * wedges; page 2 adds a wider stepped band between y 95.2 and 197.2. Soft lines come from
     * shadows of strokes drawn off the canvas.
     */
    private void drawMapBackground(int page) {
        if (page == 1) {
            // Drawn with paint as earlier drawing left it, before the reset below. The map's
            // bounds are 0 to 208 across and 15 (3 × spacing) to 156 down.
            this.canvas.drawRoundRect(0, 0, 208, 156.4f, 2 * spacing, 2 * spacing, this.paint);
            Drawable bitmapDrawable = this.context.getResources().getDrawable(R.drawable.world_map_horizontal);
            bitmapDrawable.setBounds(0, 3 * spacing, 208, 156);
            bitmapDrawable.draw(this.canvas);
            this.paint.reset();
            this.paint.setAntiAlias(true);
            // palette[6] in the bold palette has partial alpha, so this top fill tints the map
            // drawn just before rather than hiding it.
            this.paint.setColor(palette[6]);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setPathEffect(new CornerPathEffect(2 * spacing));
            this.path.reset();
            this.path.moveTo(0, 0);
            this.path.lineTo(208, 0);
            this.path.lineTo(208, 156.4f);
            this.path.lineTo(208, 156.4f);
            this.path.lineTo(0, 156.4f);
            this.path.lineTo(0, 156.4f);
            this.path.close();
            canvas.drawPath(path, paint);
            // The corner effect of radius 10 set for the top area still applies to this bottom
            // area, since it is not cleared between the two.
            this.paint.setColor(palette[2]);
            this.path.reset();
            this.path.moveTo(0, 156.4f);
            this.path.lineTo(208, 156.4f);
            this.path.lineTo(208, 156.4f);
            this.path.lineTo(208, 340);
            this.path.lineTo(0, 340);
            this.path.lineTo(0, 156.4f);
            canvas.drawPath(path, paint);
            // Light band in palette[1] with 20-unit rounded corners, flat between x 45 and 163 at
            // y 125.8 and 187, with its left end tapering to (17.5, 156.4); the bold layout
            // centres the name block on 156 inside it.
            this.paint.setPathEffect(new CornerPathEffect(4 * spacing));
            this.paint.setColor(palette[1]);
            this.path.reset();
            this.path.moveTo(3.5f * spacing, 156.4f);
            this.path.lineTo(9 * spacing, 125.8f);
            this.path.lineTo(208 - 9 * spacing, 125.8f);
            TemplateHelpers.lineToReversed(spacing, 3.5f, 208, this.path, 156.4f);
            TemplateHelpers.lineToReversed(spacing, 3.5f, 208, this.path, 156.4f);
            this.path.lineTo(208 - 9 * spacing, 187);
            this.path.lineTo(9 * spacing, 187);
            this.path.lineTo(3.5f * spacing, 156.4f);
            canvas.drawPath(path, paint);
            this.paint.setColor(palette[5]);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(spacing);
            // The stroke at y -5 with width 5 spans -7.5 to -2.5, off the canvas. Only its shadow
            // shows: shifted 135 (27 × spacing) down, blurred with radius 10 in palette[2], it
            // appears as a soft line at y 130 from x 55 to 153.
            this.paint.setShadowLayer(2 * spacing, 0, 27 * spacing, palette[2]);
            this.path.reset();
            this.path.moveTo(11 * spacing, -spacing);
            this.path.lineTo(208 - 11 * spacing, -spacing);
            this.canvas.drawPath(path, paint);
            // reset clears the shadow layer, stroke style and path effect, so the wedges below are
            // plain fills in palette[2] with 40-unit corners.
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setColor(palette[2]);
            this.paint.setPathEffect(new CornerPathEffect(8 * spacing));
            // Two small palette[2] wedges at the left and right ends of the 156.4 seam, between y
            // 149.6 and 156.4, beside the ends of the band.
            this.path.reset();
            this.path.moveTo(208 - 3.5f * spacing, 156.4f);
            TemplateHelpers.lineToReversed(spacing, 1.5f, 208, this.path, 150.28f);
            this.path.lineTo(208, 149.6f);
            this.path.lineTo(208, 149.6f);
            this.path.lineTo(208, 156.4f);
            this.path.lineTo(208, 156.4f);
            TemplateHelpers.lineToReversed(spacing, 3.5f, 208, this.path, 156.4f);
            canvas.drawPath(path, paint);
            this.path.reset();
            this.path.moveTo(3.5f * spacing, 156.4f);
            this.path.lineTo(1.5f * spacing, 150.28f);
            this.path.lineTo(0, 149.6f);
            this.path.lineTo(0, 149.6f);
            this.path.lineTo(0, 156.4f);
            this.path.lineTo(0, 156.4f);
            this.path.lineTo(3.5f * spacing, 156.4f);
            canvas.drawPath(path, paint);
        }
        if (page == 2) {
            // Page 2 starts with the same map, palette[6] top and palette[2] bottom as page 1.
            this.canvas.drawRoundRect(0, 0, 208, 156.4f, 2 * spacing, 2 * spacing, this.paint);
            Drawable bitmapDrawable = this.context.getResources().getDrawable(R.drawable.world_map_horizontal);
            bitmapDrawable.setBounds(0, 3 * spacing, 208, 156);
            bitmapDrawable.draw(this.canvas);
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setColor(palette[6]);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setPathEffect(new CornerPathEffect(2 * spacing));
            this.path.reset();
            this.path.moveTo(0, 0);
            this.path.lineTo(208, 0);
            this.path.lineTo(208, 156.4f);
            this.path.lineTo(208, 156.4f);
            this.path.lineTo(0, 156.4f);
            this.path.lineTo(0, 156.4f);
            this.path.close();
            canvas.drawPath(path, paint);
            this.paint.setColor(palette[2]);
            this.path.reset();
            this.path.moveTo(0, 156.4f);
            this.path.lineTo(208, 156.4f);
            this.path.lineTo(208, 156.4f);
            this.path.lineTo(208, 340);
            this.path.lineTo(0, 340);
            this.path.lineTo(0, 156.4f);
            canvas.drawPath(path, paint);
            // Stepped band in palette[1] across the full width: at x 0 and 208 it spans y 122.4 to
            // 170, and it widens to 95.2–197.2 between x 45 and 163 (9 × spacing in from each
            // side). The bold layout's second-side logo stack is centred on y 146 within it.
            this.paint.setColor(palette[1]);
            this.paint.setPathEffect(new CornerPathEffect(4 * spacing));
            this.path.reset();
            this.path.moveTo(0, 122.4f);
            this.path.lineTo(3 * spacing, 122.4f);
            this.path.lineTo(6 * spacing, 102);
            this.path.lineTo(9 * spacing, 95.2f);
            this.path.lineTo(11 * spacing, 95.2f);
            this.path.lineTo(208 - 11 * spacing, 95.2f);
            this.path.lineTo(208 - 9 * spacing, 95.2f);
            this.path.lineTo(208 - 6 * spacing, 102);
            this.path.lineTo(208 - 3 * spacing, 122.4f);
            this.path.lineTo(208, 122.4f);
            this.path.lineTo(208, 122.4f);
            this.path.lineTo(208, 170);
            this.path.lineTo(208, 170);
            this.path.lineTo(208 - 3 * spacing, 170);
            this.path.lineTo(208 - 6 * spacing, 190.4f);
            this.path.lineTo(208 - 9 * spacing, 197.2f);
            this.path.lineTo(208 - 11 * spacing, 197.2f);
            this.path.lineTo(11 * spacing, 197.2f);
            this.path.lineTo(9 * spacing, 197.2f);
            this.path.lineTo(6 * spacing, 190.4f);
            this.path.lineTo(3 * spacing, 170);
            this.path.lineTo(0, 170);
            this.path.lineTo(0, 170);
            this.path.lineTo(0, 122.4f);
            canvas.drawPath(path, paint);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(spacing);
            // Both strokes lie off the canvas and only their shadows show: the top one at y -5
            // shifted 105 down to y 100, and the bottom one at y 345 shifted 155 up to y 190, each
            // from x 45 to 163, just inside the band's edges at 95.2 and 197.2.
            this.paint.setShadowLayer(2 * spacing, 0, 21 * spacing, palette[2]);
            this.path.reset();
            this.path.moveTo(9 * spacing, -spacing);
            this.path.lineTo(208 - 9 * spacing, -spacing);
            this.canvas.drawPath(path, paint);
            this.paint.setShadowLayer(2 * spacing, 0, -spacing * 31, palette[2]);
            this.path.reset();
            this.path.moveTo(9 * spacing, spacing + 340);
            this.path.lineTo(208 - 9 * spacing, spacing + 340);
            this.canvas.drawPath(path, paint);
        }
    }

    // Draws a circular icon badge; moves to the next page when it would not fit above the bottom margin.
    public final void addIconBadge(int top, int size, int centerX, int iconRes, String key, String id, LinkedHashMap map) {
        // top is the badge's centre y. The test adds a quarter of the size below it: for the
        // fourth classic row, top 270 and size 17 give 17 / 4 + 270 + 17 = 291, which overflows
        // only when margin is 49 or more. On overflow the badge is drawn at y margin on the new
        // page; nothing is returned, so the caller's textBoxY is unchanged.
        int bottom = size / 4 + (top + size);
        int badgeY = margin;
        if (bottom >= 340 - badgeY) {
            activePage++;
        } else {
            badgeY = top;
        }
        int half = size / 2;
        // A filled palette[1] circle of radius size / 2 (8 for 17) under the icon drawable, which
        // is drawn at (int)(17 × 0.37) = 6 in palette[2].
        addCircle(centerX, badgeY, half, palette[1], Paint.Style.FILL, 0.0f);
        addDrawable(centerX, badgeY, (int) (size * 0.37), iconRes, palette[2], Paint.Style.STROKE);
        if (id != null && !id.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = id;
            // page is read after the possible activePage++ above, so a badge that overflowed is recorded
            // on the new page.
            element.page = activePage;
            // Region from the circle's left and top edges: for a size-17 badge centred on x 37 it
            // starts at x 29 and y badgeY - 8, with width 17 and the height negated.
            element.x = centerX - half;
            element.y = badgeY - half;
            element.width = size;
            element.height = -size;
            map.put(key, element);
        }
    }

    /**
     * Pill-shaped outline around a contact row, plus a filled left cap. With spacing 5 both caps
     * are 20 × 20 arcs in the band from textBoxY - 4 to textBoxY + 16. The left cap spans x textBoxX
     * - 25 to textBoxX - 5, and the right cap is centred on textBoxX + textBoxWidth. bounds is reused
     * for every arc and must already exist, which renderCard ensures.
     */
    public final void drawRibbon(int textBoxX, int textBoxY, int textBoxWidth) {
        Path ribbonPath = TemplateHelpers.newPath();
        // Left cap bounds: x textBoxX - 25 to textBoxX - 5 and y textBoxY - 4 to textBoxY + 16.
        // Starting at 90° and sweeping 180° draws the left half of that circle, from its bottom
        // through its leftmost point to its top.
        bounds.set(textBoxX - 5 * spacing, textBoxY - 0.8f * spacing, textBoxX - 1 * spacing, textBoxY + 3.2f * spacing);
        ribbonPath.addArc(bounds, 90, 180);
        TemplateHelpers.lineToAbove(spacing, 0.8f, textBoxY, ribbonPath, textBoxX + textBoxWidth);
        bounds.set(textBoxX + textBoxWidth - 2 * spacing, textBoxY - 0.8f * spacing, textBoxX + textBoxWidth + 2 * spacing, textBoxY + 3.2f * spacing);
        // Starting at 270° and sweeping 180° draws the right half, from the top through the
        // rightmost point to the bottom. Path.addArc starts a new contour each time rather than
        // joining from the current point with a line.
        ribbonPath.addArc(bounds, 270, 180);
        TemplateHelpers.lineToBelow(spacing, 3.2f, textBoxY, ribbonPath, textBoxX - 3 * spacing);
        // The outline is stroked in palette[0] with width spacing / 4 = 1.25; ribbonPath is then
        // replaced by a fresh path for the filled cap.
        addPath(ribbonPath, palette[0], Paint.Style.STROKE, spacing / 4f, null, null, null);
        ribbonPath = TemplateHelpers.newPath();
        bounds.set(textBoxX - 5 * spacing, textBoxY - 0.8f * spacing, textBoxX - 1 * spacing, textBoxY + 3.2f * spacing);
        ribbonPath.addArc(bounds, 90, 180);
        // Filled cap: the same left arc, closed by a vertical edge at textBoxX - spacing / 2f
        // (2.5 in from textBoxX).
        TemplateHelpers.lineToAbove(spacing, 0.8f, textBoxY, ribbonPath, textBoxX - spacing / 2f);
        ribbonPath.lineTo(textBoxX - spacing / 2f, textBoxY + 3.2f * spacing);
        ribbonPath.close();
        // FILL_AND_STROKE with the same 1.25 width fills the cap and also strokes its edge, so its
        // curved side lines up with the outline drawn before.
        addPath(ribbonPath, palette[0], Paint.Style.FILL_AND_STROKE, spacing / 4f, null, null, null);
    }

    // Four corner brackets around the given vertical centre.
    public final void addStyledBand(int offset, int unit, int color) {
        // With unit 5 each bracket is an L: a bar 15 thick from x 20 to 89 between y offset - 80
        // and offset - 65, and a leg 15 wide at x 20 to 35 from offset - 65 down to offset - 15.
        // The other three mirror it about x 104 and y offset, so the frame spans x 20 to 188 and y
        // offset ± 80.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
        // paint is reset first so no earlier stroke or shadow applies. The corner radius uses the
        // spacing field rather than unit, so the two must agree for the rounding to scale with the
        // brackets.
        this.paint.setPathEffect(new CornerPathEffect(2 * spacing));
        this.path.reset();
        this.path.moveTo(4 * unit, offset - 16 * unit);
        this.path.lineTo(104 - 3 * unit, offset - 16 * unit);
        this.path.lineTo(104 - 3 * unit, offset - 16 * unit);
        this.path.lineTo(104 - 3 * unit, offset - 13 * unit);
        this.path.lineTo(104 - 3 * unit, offset - 13 * unit);
        this.path.lineTo(7 * unit, offset - 13 * unit);
        this.path.lineTo(7 * unit, offset - 13 * unit);
        this.path.lineTo(7 * unit, offset - 3 * unit);
        this.path.lineTo(7 * unit, offset - 3 * unit);
        this.path.lineTo(4 * unit, offset - 3 * unit);
        this.path.lineTo(4 * unit, offset - 3 * unit);
        this.path.close();
        canvas.drawPath(path, paint);
        this.path.reset();
        // Top-right bracket: the first one mirrored about x 104, with its bar from 119 to 188 and
        // its leg at x 173 to 188.
        this.path.moveTo(208 - 4 * unit, offset - 16 * unit);
        this.path.lineTo(104 + 3 * unit, offset - 16 * unit);
        this.path.lineTo(104 + 3 * unit, offset - 16 * unit);
        this.path.lineTo(104 + 3 * unit, offset - 13 * unit);
        this.path.lineTo(104 + 3 * unit, offset - 13 * unit);
        this.path.lineTo(208 - 7 * unit, offset - 13 * unit);
        this.path.lineTo(208 - 7 * unit, offset - 13 * unit);
        this.path.lineTo(208 - 7 * unit, offset - 3 * unit);
        this.path.lineTo(208 - 7 * unit, offset - 3 * unit);
        this.path.lineTo(208 - 4 * unit, offset - 3 * unit);
        this.path.lineTo(208 - 4 * unit, offset - 3 * unit);
        this.path.close();
        canvas.drawPath(path, paint);
        this.path.reset();
        this.path.moveTo(208 - 4 * unit, offset + 16 * unit);
        this.path.lineTo(104 + 3 * unit, offset + 16 * unit);
        this.path.lineTo(104 + 3 * unit, offset + 16 * unit);
        this.path.lineTo(104 + 3 * unit, offset + 13 * unit);
        this.path.lineTo(104 + 3 * unit, offset + 13 * unit);
        this.path.lineTo(208 - 7 * unit, offset + 13 * unit);
        this.path.lineTo(208 - 7 * unit, offset + 13 * unit);
        this.path.lineTo(208 - 7 * unit, offset + 3 * unit);
        this.path.lineTo(208 - 7 * unit, offset + 3 * unit);
        this.path.lineTo(208 - 4 * unit, offset + 3 * unit);
        this.path.lineTo(208 - 4 * unit, offset + 3 * unit);
        this.path.close();
        canvas.drawPath(path, paint);
        this.path.reset();
        this.path.moveTo(4 * unit, offset + 16 * unit);
        this.path.lineTo(104 - 3 * unit, offset + 16 * unit);
        this.path.lineTo(104 - 3 * unit, offset + 16 * unit);
        this.path.lineTo(104 - 3 * unit, offset + 13 * unit);
        this.path.lineTo(104 - 3 * unit, offset + 13 * unit);
        this.path.lineTo(7 * unit, offset + 13 * unit);
        this.path.lineTo(7 * unit, offset + 13 * unit);
        this.path.lineTo(7 * unit, offset + 3 * unit);
        this.path.lineTo(7 * unit, offset + 3 * unit);
        this.path.lineTo(4 * unit, offset + 3 * unit);
        this.path.lineTo(4 * unit, offset + 3 * unit);
        this.path.close();
        canvas.drawPath(path, paint);
    }

    // Draws a style-specific icon badge; moves to the next page when it would not fit above the bottom margin.
    public final void addStyledIcon(int iconY, int diameter, int centerX, int attr, int iconRes, LinkedHashMap map, String key, String link) {
        // iconY is the icon's y position, diameter is the full badge diameter (the circle radius is
        // diameter / 2 and the recorded width is diameter), and centerX is the icon's centre x.
        // iconRes is the drawable resource, key is the map key and link is the element id.
        switch (styleIndex) {
            case STYLE_MODERN: {
                // Page-overflow test shared by every case: the icon plus a quarter of its diameter
                // must end above 340 - margin. Example: diameter 17 at iconY 311 (the third modern
                // contact row) gives bottom 17 / 4 + 311 + 17 = 332, so the icon moves when margin
                // is 8 or more. On overflow, row advances and the icon is placed at margin on the
                // new page; otherwise it is placed at iconY.
                int bottom = diameter / 4 + (iconY + diameter);
                int iconTop = margin;
                if (bottom >= 340 - iconTop) {
                    activePage++;
                } else {
                    iconTop = iconY;
                }
                int half = diameter / 2;
                int centerY = iconTop + half;
                // Modern: a filled palette[2] circle with the icon in palette[1], at (int)(17 ×
                // 0.37) = 6 for the standard 17 diameter.
                addCircle(centerX, centerY, half, palette[2], Paint.Style.FILL, 0f);
                addDrawable(centerX, centerY, (int) (diameter * 0.37), iconRes, palette[1], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement iconElement = new CardElement();
                    iconElement.link = link;
                    iconElement.page = activePage;
                    iconElement.x = centerX - half;
                    iconElement.y = iconTop;
                    iconElement.width = diameter;
                    iconElement.height = -diameter;
                    map.put(key, iconElement);
                }
                return;
            }
            case STYLE_BOLD: {
                int bottom = diameter / 4 + (iconY + diameter);
                int iconTop = margin;
                if (bottom >= 340 - iconTop) {
                    activePage++;
                } else {
                    iconTop = iconY;
                }
                int half = diameter / 2;
                int centerY = iconTop + half;
                // Bold: an outline ring in palette[4] with stroke spacing / 6, about 0.83, and the
                // icon in palette[1].
                addCircle(centerX, centerY, half, palette[4], Paint.Style.STROKE, spacing / 6f);
                addDrawable(centerX, centerY, (int) (diameter * 0.37), iconRes, palette[1], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement iconElement = new CardElement();
                    iconElement.link = link;
                    iconElement.page = activePage;
                    iconElement.x = centerX - half;
                    iconElement.y = iconTop;
                    iconElement.width = diameter;
                    iconElement.height = -diameter;
                    map.put(key, iconElement);
                }
                return;
            }
            case STYLE_MINIMAL: {
                int bottom = diameter / 4 + (iconY + diameter);
                int iconTop = margin;
                if (bottom >= 340 - iconTop) {
                    activePage++;
                } else {
                    iconTop = iconY;
                }
                int half = diameter / 2;
                int centerY = iconTop + half;
                // Minimal: a filled palette[2] circle with the icon in palette[0].
                addCircle(centerX, centerY, half, palette[2], Paint.Style.FILL, 0f);
                addDrawable(centerX, centerY, (int) (diameter * 0.37), iconRes, palette[0], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement iconElement = new CardElement();
                    iconElement.link = link;
                    iconElement.page = activePage;
                    iconElement.x = centerX - half;
                    iconElement.y = iconTop;
                    iconElement.width = diameter;
                    iconElement.height = -diameter;
                    map.put(key, iconElement);
                }
                return;
            }
            // Used for STYLE_CLASSIC and any index outside 0–3; of the layouts, only the fallback
            // calls addStyledIcon with such an index. Here iconY is the circle's centre, not its
            // top, and the region's y is centerY - half.
            default: {
                int bottom = diameter / 4 + (iconY + diameter);
                int centerY = margin;
                if (bottom >= 340 - centerY) {
                    activePage++;
                } else {
                    centerY = iconY;
                }
                int half = diameter / 2;
                // A ring in palette[3] with stroke spacing / 5 = 1, and a smaller icon than the
                // other cases: (int)(17 × 0.3) = 5.
                addCircle(centerX, centerY, half, palette[3], Paint.Style.STROKE, spacing / 5f);
                addDrawable(centerX, centerY, (int) (diameter * 0.3), iconRes, palette[3], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement iconElement = new CardElement();
                    iconElement.link = link;
                    iconElement.page = activePage;
                    iconElement.x = centerX - half;
                    iconElement.y = centerY - half;
                    iconElement.width = diameter;
                    iconElement.height = -diameter;
                    map.put(key, iconElement);
                }
                return;
            }
        }
    }

    /**
     * Each named style has its own routine and every other value runs the inline fallback below.
     * All of them read cardData, palette, fonts and spacing, so this must run after renderCard has
     * set them, which renderCard does by calling it last.
     */
    public final void layoutByStyle(Context context) {
        switch (styleIndex) {
            case STYLE_CLASSIC:
                layoutClassic(context);
                break;
            case STYLE_MODERN:
                layoutModern(context);
                break;
            case STYLE_BOLD:
                layoutBold(context);
                break;
            case STYLE_MINIMAL:
                layoutMinimal(context);
                break;
            // Fallback layout: the logo at the top left with the company name beside it, a
            // right-aligned tagline ending at y 119, name and designation from y 163 followed by a
            // rule, and three icon rows joined by vertical connectors from y 244. The second side
            // has a centred logo, the company name and a centred website line.
            default:
                int startRow = activePage;
                LinkedHashMap map = new LinkedHashMap();
                logoRadius = 14;
                textBoxY = 13;
                textBoxX = 27;
                Bitmap bitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                // With radius 14 at x 27 and y 13, the logo spans x 13 to 41 and y 13 to 41.
                bitmapDrawable.setBounds(textBoxX - logoRadius, textBoxY, textBoxX + logoRadius, textBoxY + 2 * logoRadius);
                if (cardData.logoPhotoPath.equalsIgnoreCase("")) {
                    bitmapDrawable.setColorFilter(this.palette[2], PorterDuff.Mode.SRC_IN);
                }
                addBitmap(bitmapDrawable);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = textBoxX - logoRadius;
                    logoElement.y = textBoxY + (2 * logoRadius);
                    logoElement.width = (2 * logoRadius);
                    logoElement.height = (2 * logoRadius);
                    map.put("Logo_Page1", logoElement);
                }
                textBoxWidth = 95;
                // Company box from x 49 to 144, starting just right of the logo's edge at 41.
                textBoxX = 49;
                textHeight = 0;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    textHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
                }
                // textBoxY becomes 13 + 14 - textHeight / 2, centring the company name on the logo's
                // middle y of 27.
                textBoxY += logoRadius - (textHeight / 2);
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                            palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                                palette[2], Paint.Align.LEFT, textOffset + 1, this.boldFont, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = textBoxX;
                        companyElement.y = textBoxY + (maxY - textBoxY);
                        companyElement.width = textWidth;
                        companyElement.height = (maxY - textBoxY);
                        map.put("CompanyName_Page1", companyElement);
                    }
                }
                textBoxWidth = 137;
                textBoxX = 58;
                textHeight = 0;
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    textHeight = measureTextHeight(textBoxWidth, cardData.tagLine, palette[5], Paint.Align.RIGHT, textOffset - 1, this.regularFont, 2);
                }
                // The tagline is right-aligned in the box from x 58 to 195 and anchored at the
                // bottom: textBoxY = 119 - height, so the block ends at y 119 however many lines
                // it wraps to.
                textBoxY = 119 - textHeight;
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine,
                            palette[6], Paint.Align.RIGHT, textOffset - 1, this.regularFont, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.tagLine,
                                palette[5], Paint.Align.RIGHT, textOffset - 1, this.regularFont, textBoxWidth);
                        maxY = measureTextHeight(textBoxWidth, cardData.tagLine, palette[5], Paint.Align.RIGHT, textOffset - 1, this.regularFont, 2);
                        CardElement taglineElement = new CardElement();
                        taglineElement.link = cardData.tagLineLink;
                        taglineElement.page = activePage;
                        // For right-aligned text the region is anchored at the box's right edge,
                        // 58 + 137 = 195, with a negative width so it extends left by the text
                        // width.
                        taglineElement.x = textBoxX + textBoxWidth;
                        taglineElement.y = textBoxY;
                        taglineElement.width = -textWidth;
                        taglineElement.height = -maxY;
                        map.put("TagLine_Page1", taglineElement);
                    }
                }
                // Name box from x 24 to 182 at y 163, in palette[1] on the palette[2] lower panel
                // of the fallback background.
                textBoxWidth = 158;
                textBoxX = 24;
                textBoxY = 163;
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    int nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[1], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
                    addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(),
                            palette[1], Paint.Align.LEFT, textOffset + 1, this.boldFont, 2);
                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.fullName.toUpperCase(),
                                palette[1], Paint.Align.LEFT, textOffset + 1, this.boldFont, textBoxWidth);
                        CardElement nameElement = new CardElement();
                        nameElement.link = cardData.fullNameLink;
                        nameElement.page = activePage;
                        nameElement.x = textBoxX;
                        nameElement.y = textBoxY;
                        nameElement.width = textWidth;
                        nameElement.height = -nameHeight;
                        map.put("Name_Page1", nameElement);
                    }
                    textBoxY += nameHeight;
                }
                if (startRow != activePage) {
                    startRow = activePage;
                }
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    // The cursor moves below the designation through a TemplateHelpers formula on
                    // the returned y; without a designation it stays just under the name.
                    int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation,
                            palette[6], Paint.Align.LEFT, textOffset - 1, this.regularFont, 2);
                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.designation,
                                palette[2], Paint.Align.LEFT, textOffset - 1, this.regularFont, textBoxWidth);
                        CardElement designationElement = new CardElement();
                        designationElement.link = cardData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = textBoxX;
                        designationElement.y = textBoxY;
                        designationElement.width = textWidth;
                        designationElement.height = textBoxY - maxY;
                        map.put("Designation_Page1", designationElement);
                    }
                    textBoxY = TemplateHelpers.scaleThenOffset(spacing, 85, 100, maxY);
                }
                // Drawn whether or not a designation exists, at whatever y the block above left in
                // textBoxY. Stroke width spacing * 60 / 100f = 3.
                addLine(textBoxX, 208, textBoxY, textBoxY, palette[3], Paint.Style.STROKE, spacing * 60 / 100f);
                if (startRow != activePage) {
                    startRow = activePage;
                }
                // Rows at x 45 with width 137, at y 244, 269 and 294 when all three are present (5
                // × spacing apart). Icons are centred on x 32. For the last row the overflow sum
                // is 17 / 4 + 294 + 17 = 315, so it moves only when margin is 25 or more.
                textBoxX = 45;
                textBoxWidth = 137;
                textBoxY = 244;
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    addStyledIcon(textBoxY, (int) (spacing * 3.5), (int) (textBoxX - spacing * 2.5), 1, R.drawable.new_phone, map,
                            "Contact_icon_Page1", cardData.contactNumberLink);
                    int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
                    // The text is raised by half its height, so its middle sits on textBoxY, which
                    // the default addStyledIcon case uses as the icon's centre.
                    addText(textBoxX, textBoxY - phoneHeight / 2, textBoxWidth,
                            cardData.contactNumber, palette[1], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.contactNumber,
                                palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                        CardElement phoneElement = new CardElement();
                        phoneElement.link = cardData.contactNumberLink;
                        phoneElement.page = activePage;
                        phoneElement.x = textBoxX;
                        phoneElement.y = textBoxY - phoneHeight / 2;
                        phoneElement.width = textWidth;
                        phoneElement.height = -phoneHeight;
                        map.put("Contact_Page1", phoneElement);
                    }
                    // Vertical connector between icons. lineX is (int)(45 - 12.5) = 32, the icon
                    // centre x. Icons here are centred on textBoxY with radius 17 / 2 = 8. The line
                    // runs from textBoxY + 8, this circle's bottom, to (int)(textBoxY + 17.5) = textBoxY
                    // + 17, the top of the next row's circle at textBoxY + 25 - 8.
                    int lineX = (int) (textBoxX - spacing * 2.5);
                    addLine(lineX, lineX, (int) (spacing * 1.6 + textBoxY), (int) (spacing * 3.5 + textBoxY), palette[4], Paint.Style.STROKE, spacing / 2f);
                    textBoxY += 5 * spacing;
                }
                if (startRow != activePage) {
                    startRow = activePage;
                }
                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    addStyledIcon(textBoxY, (int) (spacing * 3.5), (int) (textBoxX - spacing * 2.5), 1, R.drawable.new_email, map,
                            "Email_icon_Page1", cardData.emailLink);
                    int emailHeight = measureTextHeight(textBoxWidth, cardData.email, palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
                    addText(textBoxX, textBoxY - emailHeight / 2, textBoxWidth,
                            cardData.email, palette[1], Paint.Align.LEFT, textOffset - 3, this.regularFont, 2);
                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.email,
                                palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, textBoxWidth);
                        CardElement emailElement = new CardElement();
                        emailElement.link = cardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX;
                        emailElement.y = textBoxY - emailHeight / 2;
                        emailElement.width = textWidth;
                        emailElement.height = -emailHeight;
                        map.put("Email_Page1", emailElement);
                    }
                    int lineX = (int) (textBoxX - spacing * 2.5);
                    addLine(lineX, lineX, (int) (1.6 * spacing + textBoxY), (int) (spacing * 3.5 + textBoxY), palette[4], Paint.Style.STROKE, spacing / 2f);
                    textBoxY += 5 * spacing;
                }
                if (startRow != activePage) {
                    startRow = activePage;
                }
                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    addStyledIcon(textBoxY, (int) (spacing * 3.5), (int) (textBoxX - spacing * 2.5), 1, R.drawable.new_location, map,
                            "Address_icon_Page1", cardData.addressLink);
                    int addressHeight = measureTextHeight(textBoxWidth, cardData.address, palette[4], Paint.Align.LEFT, textOffset - 3, this.regularFont, 3);
                    addText(textBoxX, textBoxY - addressHeight / 2, textBoxWidth,
                            cardData.address, palette[1], Paint.Align.LEFT, textOffset - 3, this.regularFont, 3);
                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.address,
                                palette[4], Paint.Align.LEFT, textOffset - 3, this.boldFont, textBoxWidth);
                        CardElement addressElement = new CardElement();
                        addressElement.link = cardData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = textBoxX;
                        addressElement.y = textBoxY - addressHeight / 2;
                        addressElement.width = textWidth;
                        addressElement.height = -addressHeight;
                        map.put("Address_Page1", addressElement);
                    }
                }
                if (startRow == activePage) {
                    activePage++;
                }
                // Second side. Example: company height 13 gives textHeight 28 + 18 - 5 = 41 and
                // textBoxY (int)(66.3 - 20) = 46, so the logo spans 46 to 74 and the company name
                // starts at 79, centre-aligned on x 103.
                textBoxWidth = 95;
                textBoxX = 104;
                textHeight = 0;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    textHeight = measureTextHeight(textBoxWidth, cardData.companyName, palette[1], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2) + spacing;
                }
                logoRadius = 14;
                textHeight = 28 + textHeight - spacing;
                textBoxY = (int) (66.3 - textHeight / 2);
                bitmap = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                bitmapDrawable.setBounds(textBoxX - logoRadius, textBoxY, textBoxX + logoRadius, textBoxY + 2 * logoRadius);
                if (cardData.logoPhotoPath.equalsIgnoreCase("")) {
                    bitmapDrawable.setColorFilter(this.palette[1], PorterDuff.Mode.SRC_IN);
                }
                addBitmap(bitmapDrawable);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    CardElement logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = textBoxX - logoRadius;
                    logoElement.y = textBoxY + (2 * logoRadius);
                    logoElement.width = (2 * logoRadius);
                    logoElement.height = (2 * logoRadius);
                    map.put("Logo_Page2", logoElement);
                }
                textBoxY += 2 * logoRadius + spacing;
                textBoxX = 56;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    int maxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(),
                            palette[1], Paint.Align.CENTER, textOffset + 1, this.boldFont, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(cardData.companyName.toUpperCase(),
                                palette[0], Paint.Align.CENTER, textOffset + 1, this.boldFont, textBoxWidth);
                        CardElement companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                        companyElement.y = textBoxY + (maxY - textBoxY);
                        companyElement.width = textWidth;
                        companyElement.height = (maxY - textBoxY);
                        map.put("CompanyName_Page2", companyElement);
                    }
                }
                // The website line is centre-aligned in a box from x 20 to 186. Example: height 9
                // makes textHeight 14 and textBoxY 234 - 7 = 227; the cursor then becomes 237 and
                // the text top 237 - 4 = 233.
                textBoxWidth = 166;
                textBoxX = 20;
                textHeight = 0;
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    textHeight = measureTextHeight(textBoxWidth, cardData.website, palette[0], Paint.Align.CENTER, textOffset - 3, this.regularFont, 2) + spacing;
                }
                textBoxY = 234 - textHeight / 2;
                if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
                    int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, palette[5], Paint.Align.CENTER, textOffset - 3, this.regularFont, 2);
                    int textWidth = measureTextWidth(cardData.website,
                            palette[5], Paint.Align.CENTER, textOffset - 3, this.regularFont, textBoxWidth);
                    textBoxY += 2 * spacing;
                    addText(textBoxX, textBoxY - websiteHeight / 2, textBoxWidth,
                            cardData.website, palette[6], Paint.Align.CENTER, textOffset - 3, this.regularFont, 2);
                    if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                        CardElement websiteElement = new CardElement();
                        websiteElement.link = cardData.websiteLink;
                        websiteElement.page = activePage;
                        // The region is centred on 20 + 166 / 2 = 103, matching the centre
                        // alignment of the drawn text.
                        websiteElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                        websiteElement.y = textBoxY - websiteHeight / 2;
                        websiteElement.width = textWidth;
                        websiteElement.height = -websiteHeight;
                        map.put("Website_Page2", websiteElement);
                    }
                }
                String key = "Vertical";
                export(key, map);
                break;
        }
    }

    /**
     * Every case creates the 208 × 340 page with init. It then sets cardData, spacing 5,
     * textOffset 10, both fonts, bounds and palette before calling layoutByStyle. The layouts,
     * drawRibbon and the icon helpers read all of these, so this order must hold. request.data
     * must be a CardData or the cast throws ClassCastException. A second call overwrites all of
     * this state.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean isTextMode, boolean isLandscape, RenderRequest request) {
        // The five cases differ only in their palettes. Each one calls init with the 208 × 340
        // size first and returns the bitmap that init produced once the layout has run.
        switch (styleIndex) {
            case STYLE_CLASSIC:
                Bitmap previewBitmap = init(context, isTextMode, isLandscape, 208, 340);
                this.cardData = (CardData) request.data;
                spacing = 5;
                textOffset = 10;
                // The font asset is loaded again on every call, and boldFont is derived from the
                // new regular typeface.
                this.regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.boldFont = Typeface.create(regularFont, Typeface.BOLD);
                bounds = new RectF();
                palette = new int[]{
                        Color.parseColor("#36474f"),      // 0 Dark slate
                        Color.parseColor("#fb8c00"),      // 1 Orange
                        Color.parseColor("#ffffff"),      // 2 White
                        Color.parseColor("#EDfb8c00"),    // 3 Mostly opaque orange
                        Color.parseColor("#fff5cc"),      // 4 Light cream
                        Color.parseColor("#999999")       // 5 Gray
                };
                // layoutByStyle switches on the same styleIndex, so the palette set in this case
                // always reaches the matching layout.
                layoutByStyle(context);
                return previewBitmap;
            case STYLE_MODERN:
                previewBitmap = init(context, isTextMode, isLandscape, 208, 340);
                this.cardData = (CardData) request.data;
                spacing = 5;
                textOffset = 10;
                this.regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.boldFont = Typeface.create(regularFont, Typeface.BOLD);
                bounds = new RectF();
                palette = new int[]{
                        Color.parseColor("#273238"),      // 0 Dark
                        Color.parseColor("#ffffff"),      // 1 White
                        Color.parseColor("#5597d1"),      // 2 Blue
                        Color.parseColor("#a9cbe7"),      // 3 Light blue
                        Color.parseColor("#80275e8b"),    // 4 Semi-transparent blue
                        Color.parseColor("#999999")       // 5 Gray
                };
                layoutByStyle(context);
                return previewBitmap;
            case STYLE_BOLD:
                previewBitmap = init(context, isTextMode, isLandscape, 208, 340);
                this.cardData = (CardData) request.data;
                spacing = 5;
                textOffset = 10;
                this.regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.boldFont = Typeface.create(regularFont, Typeface.BOLD);
                bounds = new RectF();
                palette = new int[]{
                        Color.parseColor("#ee534f"),      // 0 Red
                        Color.parseColor("#f7f7f7"),      // 1 Light gray
                        Color.parseColor("#273238"),      // 2 Dark
                        Color.parseColor("#cccccc"),      // 3 Gray
                        Color.parseColor("#ffe0cc"),      // 4 Light orange
                        Color.parseColor("#ffb380"),      // 5 Orange
                        Color.parseColor("#99ee534f")     // 6 Semi-transparent red
                };
                layoutByStyle(context);
                return previewBitmap;
            case STYLE_MINIMAL:
                previewBitmap = init(context, isTextMode, isLandscape, 208, 340);
                this.cardData = (CardData) request.data;
                spacing = 5;
                textOffset = 10;
                this.regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.boldFont = Typeface.create(regularFont, Typeface.BOLD);
                bounds = new RectF();
                palette = new int[]{
                        Color.parseColor("#ffffff"),      // 0 White
                        Color.parseColor("#fb8c00"),      // 1 Orange
                        Color.parseColor("#feca26"),      // 2 Yellow
                        Color.parseColor("#273238"),      // 3 Dark
                        Color.parseColor("#f2f2f2"),      // 4 Light gray
                        Color.parseColor("#999999")       // 5 Gray
                };
                layoutByStyle(context);
                return previewBitmap;
            // Any other styleIndex: this palette has seven entries, and the fallback layout reads
            // palette[6] for its tagline, designation and website.
            default:
                previewBitmap = init(context, isTextMode, isLandscape, 208, 340);
                this.cardData = (CardData) request.data;
                spacing = 5;
                textOffset = 10;
                this.regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
                this.boldFont = Typeface.create(regularFont, Typeface.BOLD);
                bounds = new RectF();
                palette = new int[]{
                        Color.parseColor("#3c474b"),      // 0 Dark gray
                        Color.parseColor("#273238"),      // 1 Darker gray
                        Color.parseColor("#ffffff"),      // 2 White
                        Color.parseColor("#feb101"),      // 3 Yellow
                        Color.parseColor("#ef6b02"),      // 4 Orange
                        Color.parseColor("#F2ffffff"),    // 5 Mostly white
                        Color.parseColor("#a6a6a6")       // 6 Gray
                };
                layoutByStyle(context);
                return previewBitmap;
        }
    }

    /**
     * Paints one side's background; page must be 1 or 2, and any other value draws nothing in
     * every branch. It uses the inherited canvas, paint and path and reads palette and spacing, so
     * a renderCard call must come first.
     */
    @Override
    public final void drawPage(int page) {
        switch (styleIndex) {
            case STYLE_CLASSIC:
                drawClassicBackground(page);
                break;
            case STYLE_MODERN:
                // Modern page 1: a dark palette[0] area from 0 to 183.6 with rounded corners, a
                // white palette[1] area from 183.6 to 340, and the blue bracket frame around the
                // logo stack.
                if (page == 1) {
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(palette[0]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setPathEffect(new CornerPathEffect(2 * spacing));
                    this.path.reset();
                    this.path.moveTo(0, 0);
                    this.path.lineTo(208, 0);
                    this.path.lineTo(208, 183.6f);
                    this.path.lineTo(208, 183.6f);
                    this.path.lineTo(0, 183.6f);
                    this.path.lineTo(0, 183.6f);
                    this.path.close();
                    canvas.drawPath(this.path, paint);
                    this.paint.setColor(palette[1]);
                    this.path.reset();
                    this.path.moveTo(0, 183.6f);
                    this.path.lineTo(208, 183.6f);
                    this.path.lineTo(208, 183.6f);
                    this.path.lineTo(208, 340);
                    this.path.lineTo(0, 340);
                    this.path.lineTo(0, 183.6f);
                    canvas.drawPath(this.path, this.paint);
                    // With offset 92 and unit 5 the frame spans y 12 to 172, around the first
                    // side's stack centred on y 91.
                    addStyledBand(92, spacing, palette[2]);
                }
                // Modern page 2: the whole card in palette[2], with a palette[3] frame at offset
                // 170 spanning y 90 to 250 around the second side's stack.
                if (page == 2) {
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(palette[2]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawRoundRect(0, 0, 208, 340, 2 * spacing, 2 * spacing, paint);
                    addStyledBand(170, spacing, palette[3]);
                }
                break;
            case STYLE_BOLD:
                drawMapBackground(page);
                break;
            case STYLE_MINIMAL:
                // Minimal page 1: a dark palette[3] base, a white top area with an angled lower
                // edge, an orange band coming in from the right edge and a yellow accent reaching
                // to the left edge.
                if (page == 1) {
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(palette[3]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawRoundRect(0, 0, 208, 340, 2 * spacing, 2 * spacing, paint);

                    // cornerRadius is just spacing, 5; every coordinate below is written as a
                    // multiple of it around the centre (104, 170).
                    int cornerRadius = spacing;
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(palette[0]);

                    float largeCorner = 8 * cornerRadius;
                    this.paint.setPathEffect(new CornerPathEffect(largeCorner));
                    this.path.reset();
                    float unit = cornerRadius;
                    // With spacing 5: rightTopY 57.5, rightX5 129, leftX1 99, leftX6 74, leftX10
                    // 54 and leftEdgeY 80. The white shape runs from the right edge at y 57.5
                    // through points near the middle to the left edge at y 80, rounded with
                    // 40-unit corners.
                    float rightTopY = unit * 11.5f;
                    this.path.moveTo(208, rightTopY);
                    float rightX5 = 104 + 5 * cornerRadius;
                    float centerY = 170;
                    TemplateHelpers.lineToAbove(unit, 9.1f, centerY, path, rightX5);
                    float leftX1 = 104 - cornerRadius;
                    TemplateHelpers.lineToAbove(unit, 5.8f, centerY, path, leftX1);
                    float leftX6 = 104 - 6 * cornerRadius;
                    this.path.lineTo(leftX6, 170 - 5 * cornerRadius);
                    float leftX10 = 104 - 10 * cornerRadius;
                    TemplateHelpers.lineToAbove(unit, 6.5f, centerY, path, leftX10);
                    float leftEdgeY = 170 - 18 * cornerRadius;
                    this.path.lineTo(0, leftEdgeY);
                    this.path.lineTo(0, leftEdgeY);
                    this.path.lineTo(208, rightTopY);
                    canvas.drawPath(this.path, paint);

                    // The second white path fills the whole top down to the line from (208, 57.5)
                    // to (0, 80.5) (leftTopY 16.1 × 5), with smaller 10-unit corners so the card's
                    // top corners stay tight.
                    this.paint.setPathEffect(new CornerPathEffect(2 * cornerRadius));
                    this.path.reset();
                    this.path.moveTo(208, rightTopY);
                    float leftTopY = unit * 16.1f;
                    this.path.lineTo(0, leftTopY);
                    this.path.lineTo(0, leftTopY);
                    this.path.lineTo(0, 0);
                    this.path.lineTo(208, 0);
                    this.path.lineTo(208, rightTopY);
                    this.canvas.drawPath(this.path, paint);

                    TemplateHelpers.setCornerRadius(largeCorner, paint);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(palette[1]);
                    this.path.reset();
                    // Orange palette[1] band from the right edge between y 20 and 55, reaching
                    // left through (114, 100) and (94, 105) to a point at (49, 95) and returning
                    // along y 120 to (134, 120).
                    float bandTopY = 4 * cornerRadius;
                    this.path.moveTo(208, bandTopY);
                    this.path.lineTo(104 + 2 * cornerRadius, 170 - 14 * cornerRadius);
                    float y13 = 170 - 13 * cornerRadius;
                    this.path.lineTo(104 - 2 * cornerRadius, y13);
                    this.path.lineTo(leftX6, y13);
                    float leftX11 = 104 - 11 * cornerRadius;
                    float y15 = 170 - 15 * cornerRadius;
                    this.path.lineTo(leftX11, y15);
                    this.path.lineTo(leftX11, y15);
                    float y10 = 170 - 10 * cornerRadius;
                    this.path.lineTo(leftX6, y10);
                    TemplateHelpers.lineToAbove(unit, 8.5f, centerY, path, leftX1);
                    this.path.lineTo(104 + 6 * cornerRadius, y10);
                    float bandBottomY = 11 * cornerRadius;
                    this.path.lineTo(208, bandBottomY);
                    this.path.lineTo(208, bandBottomY);
                    this.path.lineTo(208, bandTopY);
                    this.canvas.drawPath(this.path, paint);

                    // Yellow palette[2] accent from (49, 96.5) out to (129, 121.5), back through
                    // (99, 140), and closed along the left edge between y 77.5 and 45.
                    this.paint.setColor(palette[2]);
                    this.path.reset();
                    float startY = centerY - unit * 14.7f;
                    this.path.moveTo(leftX11, startY);
                    TemplateHelpers.lineToAbove(unit, 9.6f, centerY, path, leftX6);
                    TemplateHelpers.lineToAbove(unit, 8.1f, centerY, path, leftX1);
                    float rightY = centerY - unit * 9.7f;
                    this.path.lineTo(rightX5, rightY);
                    this.path.lineTo(rightX5, rightY);
                    this.path.lineTo(leftX1, 170 - 6 * cornerRadius);
                    TemplateHelpers.lineToAbove(unit, 5.3f, centerY, path, leftX6);
                    TemplateHelpers.lineToAbove(unit, 6.9f, centerY, path, leftX10);
                    float edgeY = centerY - unit * 18.5f;
                    this.path.lineTo(0, edgeY);
                    this.path.lineTo(0, edgeY);
                    float edgeTopY = 170 - 25 * cornerRadius;
                    this.path.lineTo(0, edgeTopY);
                    this.path.lineTo(0, edgeTopY);
                    this.path.lineTo(leftX11, startY);
                    canvas.drawPath(this.path, paint);
                }

                // Page 2 mirrors page 1: the same dark base, a white shape at the bottom instead
                // of the top, and the top bands reflected about x 104 with orange and yellow
                // swapped.
                if (page == 2) {
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setColor(palette[3]);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.canvas.drawRoundRect(0, 0, 208, 340, 2 * spacing, 2 * spacing, paint);

                    int cornerRadius = spacing;
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(palette[0]);

                    int largeCornerRadius = 8 * cornerRadius;
                    float largeCorner = largeCornerRadius;
                    this.paint.setPathEffect(new CornerPathEffect(largeCorner));
                    this.path.reset();
                    // With spacing 5 the white shape runs from (0, 300) through (94, 220), (119,
                    // 210), (144, 211) and (159, 220) to (208, 260), rounded with 40-unit corners.
                    float leftStartY = 340 - largeCornerRadius;
                    this.path.moveTo(0, leftStartY);
                    float leftX2 = 104 - 2 * cornerRadius;
                    float lowerY10 = 170 + 10 * cornerRadius;
                    this.path.lineTo(leftX2, lowerY10);
                    float rightX3 = 3 * cornerRadius + 104;
                    float lowerY8 = 170 + largeCornerRadius;
                    this.path.lineTo(rightX3, lowerY8);
                    float rightX8 = largeCornerRadius + 104;
                    float centerY = 170;
                    float unit = cornerRadius;
                    float lowerY82 = 8.2f * unit + centerY;
                    this.path.lineTo(rightX8, lowerY82);
                    float rightX11 = 104 + 11 * cornerRadius;
                    this.path.lineTo(rightX11, lowerY10);
                    float rightEdgeY = 340 - 16 * cornerRadius;
                    this.path.lineTo(208, rightEdgeY);
                    this.path.lineTo(208, rightEdgeY);
                    this.path.lineTo(0, leftStartY);
                    this.canvas.drawPath(this.path, paint);

                    // White bottom cap below the line from (0, 299.5) to (208, 259.5), down to the
                    // card's bottom edge at 340.
                    this.paint.setPathEffect(new CornerPathEffect(2 * cornerRadius));
                    this.path.reset();
                    float offset81 = 8.1f * unit;
                    float leftBottomY = 340f - offset81;
                    this.path.moveTo(0, leftBottomY);
                    float rightBottomY = 340f - 16.1f * unit;
                    this.path.lineTo(208, rightBottomY);
                    this.path.lineTo(208, rightBottomY);
                    this.path.lineTo(208, 340);
                    this.path.lineTo(0, 340);
                    this.path.lineTo(0, leftBottomY);
                    this.canvas.drawPath(this.path, paint);

                    // Yellow strip filled and stroked with width 5 / 3, about 1.67. It follows the
                    // white shape's upper edge and returns along a parallel path a few units lower
                    // (for example y 227.5 at x 94 and 159), so it lies along the top of the white
                    // shape.
                    this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    this.paint.setStrokeWidth(unit / 3f);
                    this.paint.setColor(palette[2]);
                    TemplateHelpers.setCornerRadius(largeCorner, paint);
                    this.path.reset();
                    this.path.moveTo(0, leftStartY);
                    this.path.lineTo(leftX2, lowerY10);
                    this.path.lineTo(rightX3, lowerY8);
                    this.path.lineTo(rightX8, lowerY82);
                    this.path.lineTo(rightX11, lowerY10);
                    this.path.lineTo(208, rightEdgeY);
                    this.path.lineTo(208, rightEdgeY);
                    float rightEdgeY2 = 340f - 14.5f * unit;
                    this.path.lineTo(208, rightEdgeY2);
                    this.path.lineTo(208, rightEdgeY2);
                    float lowerY115 = 11.5f * unit + centerY;
                    this.path.lineTo(rightX11, lowerY115);
                    float offset97 = unit * 9.7f;
                    this.path.lineTo(rightX8, centerY + offset97);
                    TemplateHelpers.lineToBelow(unit, 9.5f, centerY, path, rightX3);
                    this.path.lineTo(leftX2, lowerY115);
                    int sixUnits = 6 * cornerRadius;
                    float leftX6 = 104 - sixUnits;
                    float lowerY137 = 13.7f * unit + centerY;
                    this.path.lineTo(leftX6, lowerY137);
                    this.path.lineTo(leftX6, lowerY137);
                    TemplateHelpers.lineToAbove(unit, 7.8f, 340f, path, 0);
                    this.path.lineTo(0, leftStartY);
                    this.canvas.drawPath(this.path, paint);

                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(palette[2]);
                    this.path.reset();
                    // Yellow top band, the mirror of page 1's orange band: from the left edge
                    // between y 20 and 55, reaching right to (159, 95) and back along y 120.
                    float bandTopY = 4 * cornerRadius;
                    this.path.moveTo(0, bandTopY);
                    this.path.lineTo(leftX2, 170 - 14 * cornerRadius);
                    float upperY13 = 170 - 13 * cornerRadius;
                    this.path.lineTo(104 + 2 * cornerRadius, upperY13);
                    float rightX6 = 104 + sixUnits;
                    this.path.lineTo(rightX6, upperY13);
                    float upperY15 = 170 - 15 * cornerRadius;
                    this.path.lineTo(rightX11, upperY15);
                    this.path.lineTo(rightX11, upperY15);
                    float upperY10 = 170 - 10 * cornerRadius;
                    this.path.lineTo(rightX6, upperY10);
                    float rightX1 = 104 + cornerRadius;
                    TemplateHelpers.lineToAbove(unit, 8.5f, centerY, path, rightX1);
                    this.path.lineTo(leftX6, upperY10);
                    float bandBottomY = 11 * cornerRadius;
                    this.path.lineTo(0, bandBottomY);
                    this.path.lineTo(0, bandBottomY);
                    this.path.lineTo(0, bandTopY);
                    this.canvas.drawPath(this.path, paint);

                    // Orange accent, the mirror of page 1's yellow one: from (159, 96.5) toward
                    // the middle and closed along the right edge between y 77.5 and 45.
                    this.paint.setColor(palette[1]);
                    this.path.reset();
                    float startY = centerY - 14.7f * unit;
                    this.path.moveTo(rightX11, startY);
                    TemplateHelpers.lineToAbove(unit, 9.6f, centerY, path, rightX6);
                    this.path.lineTo(rightX1, centerY - offset81);
                    float leftX5 = 104 - 5 * cornerRadius;
                    float upperY97 = centerY - offset97;
                    this.path.lineTo(leftX5, upperY97);
                    this.path.lineTo(leftX5, upperY97);
                    this.path.lineTo(rightX1, 170 - sixUnits);
                    TemplateHelpers.lineToAbove(unit, 5.3f, centerY, path, rightX6);
                    TemplateHelpers.lineToAbove(unit, 6.9f, centerY, path, 104 + 10 * cornerRadius);
                    float edgeY = centerY - unit * 18.5f;
                    this.path.lineTo(208, edgeY);
                    this.path.lineTo(208, edgeY);
                    float edgeTopY = 170 - 25 * cornerRadius;
                    this.path.lineTo(208, edgeTopY);
                    this.path.lineTo(208, edgeTopY);
                    this.path.lineTo(rightX11, startY);
                    this.canvas.drawPath(this.path, paint);
                }
                break;
            default:
                // Fallback page 1: a palette[0] panel from 0 to 136 and a palette[2] panel from
                // 132.6 to 340, both with 10-unit corners; the lower panel is drawn second and
                // overlaps the upper one by 3.4 at the seam.
                if (page == 1) {
                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(palette[0]);
                    this.canvas.drawRoundRect(0, 0, 208, 136, 2 * spacing, 2 * spacing, paint);

                    this.paint.setColor(palette[2]);
                    this.canvas.drawRoundRect(0, 132.6f, 208, 340, 2 * spacing, 2 * spacing, paint);

                    this.paint.setColor(palette[1]);
                    this.paint.setPathEffect(new CornerPathEffect(2 * spacing));
                    this.path.reset();
                    // spacing × 80 / 100f is 4, so the palette[1] shape runs from (204, 2.5) and
                    // (208, 5) down the right edge to 132.6 and across to (0, 132.6), covering the
                    // top panel below the diagonal from near its top-right corner to its
                    // bottom-left.
                    this.path.moveTo(208 - spacing * 80 / 100f, spacing / 2f);
                    this.path.lineTo(208, spacing);
                    this.path.lineTo(208, 132.6f);
                    this.path.lineTo(208, 132.6f);
                    this.path.lineTo(0, 132.6f);
                    this.path.lineTo(0, 132.6f);
                    this.path.lineTo(208 - spacing * 80 / 100f, spacing / 2f);
                    this.canvas.drawPath(this.path, paint);
                    this.paint.setPathEffect(null);

                    // Four small shapes on the 132.6 seam, two at each side edge, alternate
                    // palette[3] and palette[4]. Their extents come from TemplateHelpers calls
                    // with 1.6 and 1.8 × spacing, and the left ones reach x 12.5 (2.5 × spacing).
                    this.paint.setColor(palette[3]);
                    this.path.reset();
                    TemplateHelpers.moveToAbove(spacing, 1.6f, 132.6f, this.path, 208);
                    this.path.lineTo(208, 132.6f);
                    TemplateHelpers.lineToReversed(spacing, 2.5f, 208, this.path, 132.6f);
                    TemplateHelpers.lineToReversed(spacing, 2.5f, 208, this.path, 132.6f);
                    TemplateHelpers.lineToAbove(spacing, 1.6f, 132.6f, this.path, 208 - 2 * spacing);
                    this.path.close();
                    canvas.drawPath(this.path, paint);

                    this.paint.setColor(palette[4]);
                    this.path.reset();
                    TemplateHelpers.moveToBelow(spacing, 1.8f, 132.6f, this.path, 208);
                    this.path.lineTo(208, 132.6f);
                    TemplateHelpers.lineToReversed(spacing, 2.5f, 208, this.path, 132.6f);
                    TemplateHelpers.lineToReversed(spacing, 2.5f, 208, this.path, 132.6f);
                    TemplateHelpers.lineToBelow(spacing, 1.8f, 132.6f, this.path, 208 - 2 * spacing);
                    this.path.close();
                    canvas.drawPath(this.path, paint);

                    this.paint.setColor(palette[3]);
                    this.path.reset();
                    TemplateHelpers.moveToAbove(spacing, 1.6f, 132.6f, this.path, 0);
                    this.path.lineTo(0, 132.6f);
                    this.path.lineTo(2.5f * spacing, 132.6f);
                    this.path.lineTo(2.5f * spacing, 132.6f);
                    TemplateHelpers.lineToAbove(spacing, 1.6f, 132.6f, this.path, 2 * spacing);
                    this.path.close();
                    canvas.drawPath(this.path, paint);

                    this.paint.setColor(palette[4]);
                    this.path.reset();
                    TemplateHelpers.moveToBelow(spacing, 1.8f, 132.6f, this.path, 0);
                    this.path.lineTo(0, 132.6f);
                    this.path.lineTo(2.5f * spacing, 132.6f);
                    this.path.lineTo(2.5f * spacing, 132.6f);
                    TemplateHelpers.lineToBelow(spacing, 1.8f, 132.6f, this.path, 2 * spacing);
                    this.path.close();
                    canvas.drawPath(this.path, paint);
                }
                if (page == 2) {
                    // paint is not reset before this round rectangle, so it uses the state left by
                    // earlier drawing. The map is then drawn over 15 to 136, and the palette[5]
                    // overlay, which has partial alpha, lets it show through.
                    this.canvas.drawRoundRect(0, 0, 208, 136, 2 * spacing, 2 * spacing, paint);

                    Drawable worldMap = this.context.getResources().getDrawable(R.drawable.world_map_horizontal);
                    worldMap.setBounds(0, 3 * spacing, 208, 136);
                    worldMap.draw(canvas);

                    this.paint.reset();
                    this.paint.setAntiAlias(true);
                    this.paint.setStyle(Paint.Style.FILL);
                    this.paint.setColor(palette[5]);
                    this.canvas.drawRoundRect(0, 0, 208, 132.6f, 2 * spacing, 2 * spacing, paint);

                    this.paint.setColor(palette[1]);
                    this.canvas.drawRoundRect(0, 132.6f, 208, 340, 2 * spacing, 2 * spacing, paint);

                    // The seam shapes repeat page 1's but are wider, using 4.5 × spacing (22.5)
                    // instead of 2.5 × spacing.
                    this.paint.setColor(palette[3]);
                    this.path.reset();
                    TemplateHelpers.moveToAbove(spacing, 1.6f, 132.6f, this.path, 208);
                    this.path.lineTo(208, 132.6f);
                    TemplateHelpers.lineToReversed(spacing, 4.5f, 208, this.path, 132.6f);
                    TemplateHelpers.lineToReversed(spacing, 4.5f, 208, this.path, 132.6f);
                    TemplateHelpers.lineToAbove(spacing, 1.6f, 132.6f, this.path, 208 - 4 * spacing);
                    this.path.close();
                    canvas.drawPath(this.path, paint);

                    this.paint.setColor(palette[4]);
                    this.path.reset();
                    TemplateHelpers.moveToBelow(spacing, 1.8f, 132.6f, this.path, 208);
                    this.path.lineTo(208, 132.6f);
                    TemplateHelpers.lineToReversed(spacing, 4.5f, 208, this.path, 132.6f);
                    TemplateHelpers.lineToReversed(spacing, 4.5f, 208, this.path, 132.6f);
                    TemplateHelpers.lineToBelow(spacing, 1.8f, 132.6f, this.path, 208 - 4 * spacing);
                    this.path.close();
                    canvas.drawPath(this.path, paint);

                    this.paint.setColor(palette[3]);
                    this.path.reset();
                    TemplateHelpers.moveToAbove(spacing, 1.6f, 132.6f, this.path, 0);
                    this.path.lineTo(0, 132.6f);
                    this.path.lineTo(4.5f * spacing, 132.6f);
                    this.path.lineTo(4.5f * spacing, 132.6f);
                    TemplateHelpers.lineToAbove(spacing, 1.6f, 132.6f, this.path, 4 * spacing);
                    this.path.close();
                    canvas.drawPath(this.path, paint);

                    this.paint.setColor(palette[4]);
                    this.path.reset();
                    TemplateHelpers.moveToBelow(spacing, 1.8f, 132.6f, this.path, 0);
                    this.path.lineTo(0, 132.6f);
                    this.path.lineTo(4.5f * spacing, 132.6f);
                    this.path.lineTo(4.5f * spacing, 132.6f);
                    TemplateHelpers.lineToBelow(spacing, 1.8f, 132.6f, this.path, 4 * spacing);
                    this.path.close();
                    canvas.drawPath(this.path, paint);

                    // A 5-wide palette[3] rule from x 69 to 139 just under the seam at y 135.1,
                    // then a 15-wide bar at y 335 from x 69 to 136 in palette[3], finished by a
                    // short palette[4] piece from 136 to 139. The bar's stroke spans y 327.5 to
                    // 342.5, past the card's 340 edge.
                    this.paint.setColor(palette[3]);
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(spacing);
                    this.canvas.drawLine(104 - 7 * spacing, 132.6f + spacing / 2f, 104 + 7 * spacing, 132.6f + spacing / 2f, paint);

                    this.paint.setStrokeWidth(3 * spacing);
                    this.canvas.drawLine(104 - 7 * spacing, 340 - spacing, 104 + 6.4f * spacing, 340 - spacing, paint);

                    this.paint.setColor(palette[4]);
                    this.canvas.drawLine(104 + 6.4f * spacing, 340 - spacing, 104 + 7 * spacing, 340 - spacing, paint);
                }
                break;
        }
    }
}
