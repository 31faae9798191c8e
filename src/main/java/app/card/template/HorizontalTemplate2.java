/*
 * Renders a 340 by 208 two-sided business card in one of eight numbered styles, or in a default
 * style for any other variant value. renderBitmap creates the bitmap through init, stores the
 * CardData, and sets spacing, margin, fonts and a per-variant palette before calling renderCard.
 * renderCard then runs the matching layout method, and drawPage dispatches on the same variant to
 * that style's background painter. Every layout draws both card sides through inherited helpers
 * and moves the shared textBoxX, textBoxY and textBoxWidth fields like a cursor. activePage
 * advances after the first side, or earlier when a row helper finds an item past its fit limit.
 * Each layout collects link rects in a LinkedHashMap, passes it to export, and then logs its
 * elapsed time.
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
import android.util.Log;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import shadow.ShadowStyle;
import util.RenderRequest;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Lays out a two-page horizontal business card in one of two variants. It places the logo, text
 * and icons, and records a CardElement for each tagged item. The inherited textBoxX, textBoxY and
 * textBoxWidth are reused as the x, top y and width of the next block.
 */
public final class HorizontalTemplate2 extends CardRenderer {

    /**
     * Fixed at construction. renderBitmap, renderCard, drawPage and the row helpers drawItem and
     * drawIconFrame all switch on it, so one instance always pairs the same palette, fonts, layout
     * and background. Values 0 to 7 select a numbered style. Any other value reaches every default
     * branch, including the one that stores a ShadowStyle in secondaryTypeface and the layout that
     * casts it back.
     */
    public final int variant;
    /**
     * logoSize is half the side of the square image bounds, and each layout resets it before every
     * image: bounds run from centre minus logoSize to centre plus logoSize, so 30 gives a 60-pixel
     * square. textHeight is scratch space for the last measured text height. renderBitmap seeds it
     * with 61 for some variants, and layoutVertical reads it as an x coordinate without assigning
     * it.
     */
    public int logoSize, textHeight;
    /**
     * Main text face. renderBitmap assigns it per variant before renderCard runs. layoutVertical
     * overwrites the field during layout, first with a bold copy and later with a bold face loaded
     * from the Lato asset, so after that layout the field no longer holds what renderBitmap set.
     */
    public Typeface typeface;
    /**
     * Read through a cast at every use. The numbered layouts cast it to Typeface and the default
     * layout casts it to ShadowStyle. Because renderBitmap and renderCard both switch on the final
     * variant, the value stored always matches the cast the chosen layout performs.
     */
    public Object secondaryTypeface;
    /**
     * Palette built by renderBitmap for the variant. Its length ranges from 4 to 14 entries
     * depending on the variant, and every index read by that variant's layout, background painter
     * and helpers must stay below that length, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public int[] colors;
    /**
     * Source of every text, photo path and link. renderBitmap assigns it by casting
     * renderRequest.data before calling renderCard. Each layout tests a field for null and for the
     * empty string before drawing it, so a missing field is skipped together with its CardElement.
     */
    public CardData cardData;

    /**
     * Timing shared by every layout and background method. Each one sets startTime on entry and
     * stores the difference in elapsedTime just before logging, so both values always describe
     * only the most recent call.
     */
    public long startTime, elapsedTime;
    /**
     * Base text size that every text call offsets, for example baseFontSize + 8 for a company name
     * or baseFontSize - 5 for a tag line. renderBitmap sets it to 12 in every branch, so those two
     * examples give 20 and 7.
     */
    public int baseFontSize;

    /**
     * Only the variant is stored here. colors and cardData stay null until renderBitmap assigns
     * them, and the layout and background methods index colors and read cardData directly without
     * checking.
     */
    public HorizontalTemplate2(int variant) {
        super();
        this.variant = variant;
    }

    /**
     * Variant 0 layout. Page one stacks a round logo at (68, 79) with the company name beneath it
     * on the left, a right-aligned name and designation at the top right, a vertical gradient
     * strip near x 306, and contact rows each led by an icon at x 316. Page two repeats the logo
     * and the company name. Right-aligned links are recorded with x at the box's right edge and a
     * negative width, so each such rect extends left from where the text ends.
     */
    private void layoutFirstVariant(Context context) {
        startTime = System.currentTimeMillis();

        // tmpRow is a snapshot of activePage. It is re-synced after the name block and again
        // before the strip. At the end of page one, activePage advances only if it still equals
        // the last snapshot, so a drawIconFrame call that already moved to a new page prevents a
        // second advance.
        int tmpRow = activePage, centeredWidth, rightAlignedWidth;
        // Bottom of the last drawn text. Each addText result is stored here and serves both as the
        // start of the next block and as a CardElement's y, which in this layout always holds the
        // bottom edge of the rect.
        int nextY = 20;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        logoSize = 30;
        textBoxX = 68;
        textBoxY = 20;
        textBoxWidth = 170;
        Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // Square of side logoSize*2 centred on (textBoxX, 79). With 68 and 30 the bounds are
        // 38..98 by 49..109.
        logoDrawable.setBounds(textBoxX - logoSize, 79 - logoSize, textBoxX + logoSize, 79 + logoSize);
        addBitmap(logoDrawable);
        // The logo gets a clickable rect only when a link is set. Its y is the bottom edge, 79 +
        // 30 = 109, and it spans 60 by 60 from x 38, matching the drawable bounds set just above.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX - logoSize;
            cardElement.y = 79 + logoSize;
            cardElement.width = logoSize * 2;
            cardElement.height = logoSize * 2;
            elements.put("Logo_Page1", cardElement);
        }
        //Company name
        textBoxX = 3;
        // The company name starts spacing below the logo's bottom edge: with logoSize 30 and
        // spacing 3 that is y 112.
        textBoxY = 79 + logoSize + spacing;
        textBoxWidth = 258 / 2;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // The text is uppercased with Locale.ROOT so the case mapping does not depend on the
            // device locale. The same uppercased string is measured next, so the rect width
            // matches the drawn text.
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER, baseFontSize + 8, (Typeface) secondaryTypeface, 2);
            centeredWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, baseFontSize + 8, (Typeface) secondaryTypeface, textBoxWidth);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.companyNameLink;
                cardElement.page = activePage;
                // The box from x 3, 129 wide (258 / 2), centres the text on x 67 (3 + 64). The
                // rect centres the measured width on that point, so a width of 80 gives x 27.
                cardElement.x = textBoxX + textBoxWidth / 2 - centeredWidth / 2;
                cardElement.y = nextY;
                cardElement.width = centeredWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("CompanyName_page1", cardElement);
            }
        }

        // The name and designation share a right-aligned box from x 170, 163 wide, so the text
        // ends at x 333. nextY is reset to 20, so with no name the designation starts at 20 +
        // spacing, which is 23.
        textBoxX = 170;
        textBoxY = 20 + 10 + 1;
        nextY = 20;
        textBoxWidth = 163;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[8], Paint.Align.RIGHT, baseFontSize + 6, (Typeface) secondaryTypeface, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                rightAlignedWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), colors[0], Paint.Align.RIGHT, baseFontSize + 6, (Typeface) secondaryTypeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.fullNameLink;
                cardElement.page = activePage;
                // For right-aligned text the rect is anchored at the box's right edge, 333. The
                // negative width -rightAlignedWidth records that the rect runs left from there,
                // and its height is the drawn block's height from the start y to nextY.
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = nextY;
                cardElement.width = -rightAlignedWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("Name_Page1", cardElement);
            }
        }
        // Re-syncing here absorbs any page change made while the name was drawn, so only later
        // changes can stop the closing advance.
        if (tmpRow != activePage) {
            tmpRow = activePage;
        }
        textBoxY = nextY + spacing;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[5], Paint.Align.RIGHT, baseFontSize - 2, typeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                rightAlignedWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = nextY;
                cardElement.width = -rightAlignedWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("Designation_page1", cardElement);
            }
        }
        // The contact block keeps textBoxX 170 until the += 3 below. That gives a right-aligned
        // box from x 173, 125 wide, ending at x 298 and leaving room for the icons at x 316.
        textBoxY = 31;
        textBoxWidth = 125;
        if (tmpRow != activePage) {
            tmpRow = activePage;
        }
        // The strip gradient alternates colors[8] and colors[5] at stops 0.2 to 0.7 between y 104
        // and y 208, and CLAMP holds the end colours beyond those stops. LinearGradient requires
        // the colour and position arrays to be the same length, five here, or its constructor
        // throws IllegalArgumentException.
        int[] stripColors = new int[5];
        stripColors[0] = colors[8];
        stripColors[1] = colors[5];
        stripColors[2] = colors[8];
        stripColors[3] = colors[5];
        stripColors[4] = colors[8];
        float[] stripPositions = new float[]{0.2f, 0.3f, 0.4f, 0.6f, 0.7f};

        LinearGradient stripGradient = new LinearGradient(306, 104, 306f, 208f, stripColors, stripPositions, Shader.TileMode.CLAMP);
        // The strip starts as a 20.4-wide top edge at y 104, from x 306 to 326.4.
        // TemplateHelpers.quadToAndClose completes it using the points (326.4, 208) and (306,
        // 208), and addPath fills it with the gradient passed as the last argument.
        Path stripPath = new Path();
        stripPath.moveTo(306f, 104);
        stripPath.lineTo(326.4f, 104);
        TemplateHelpers.quadToAndClose(stripPath, 326.4f, 208, 306f, 208);
        addPath(stripPath, colors[5], Paint.Style.FILL, 0, null, null, stripGradient);
        //Contact details
        textBoxX += 3;
        // Contact rows begin spacing below the strip's top, at 107 with spacing 3. Each row that
        // is present pushes textBoxY below its text through TemplateHelpers.scaleThenOffset, so a
        // missing row leaves no gap.
        textBoxY = 104 + spacing;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // The height is measured before drawing so the icon can be centred on the text block.
            // For example, a two-line address 20 high starting at 107 puts the icon's y at 107 +
            // 20 / 2 = 117.
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            // drawIconFrame may advance activePage and draw the icon at the margin when the icon
            // fails its fit test. The address rect built below reads activePage after that call,
            // so it carries the advanced page number.
            drawIconFrame(316, textBoxY + addressHeight / 2, 14, R.drawable.new_location, elements, "Address_icon_page1", cardData.addressLink, colors[5]);
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[5], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                rightAlignedWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardData.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = nextY;
                cardElement.width = -rightAlignedWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("Address_page1", cardElement);
            }
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, nextY);
        }
        // The email row repeats the sequence measure, icon, draw, link, advance, under the keys
        // Email_icon_page1 and Email_page1. Keys must stay unique within the map, because a
        // repeated key replaces the earlier rect.
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            drawIconFrame(316, textBoxY + emailHeight / 2, 14, R.drawable.new_email, elements, "Email_icon_page1", cardData.emailLink, colors[5]);
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[5], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                rightAlignedWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = nextY;
                cardElement.width = -rightAlignedWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("Email_page1", cardElement);
            }
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, nextY);
        }
        // Phone row. Its text rect is stored under Number_page1 while its icon rect uses
        // Contact_icon_page1, so the two key families differ for this field.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            drawIconFrame(316, textBoxY + phoneHeight / 2, 14, R.drawable.new_phone, elements, "Contact_icon_page1", cardData.contactNumberLink, colors[5]);
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[5], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                rightAlignedWidth = measureTextWidth(cardData.contactNumber, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = nextY;
                cardElement.width = -rightAlignedWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("Number_page1", cardElement);
            }
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, nextY);
        }
        // The website is the last row, so textBoxY is not advanced after it.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            drawIconFrame(316, textBoxY + websiteHeight / 2, 14, R.drawable.new_website, elements, "Website_icon_page1", cardData.websiteLink, colors[5]);
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[5], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                rightAlignedWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.websiteLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = nextY;
                cardElement.width = -rightAlignedWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("Website_page1", cardElement);
            }
        }

        // Ends page one. activePage moves on unless drawIconFrame already moved it after the last
        // tmpRow snapshot, so the page-two items below carry the next page number.
        if (tmpRow == activePage) {
            activePage++;
        }

        //========= PAGE 2 ===========//
        Bitmap page2LogoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        // Page two loads and crops the logo again instead of reusing logoBitmap, and keeps
        // logoSize 30.
        BitmapDrawable page2LogoDrawable = new BitmapDrawable(context.getResources(), page2LogoBitmap);
        // textBoxX still holds 173 from the contact block, so the page-2 logo is centred at x
        // 173, y 79. Changing textBoxX above moves this logo.
        page2LogoDrawable.setBounds(textBoxX - logoSize, 79 - logoSize, textBoxX + logoSize, 79 + logoSize);
        addBitmap(page2LogoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX - logoSize;
            cardElement.y = 79 + logoSize;
            cardElement.width = logoSize * 2;
            cardElement.height = logoSize * 2;
            elements.put("Logo_Page2", cardElement);
        }
        //Company name
        textBoxX = 102;
        // The page-two company name uses a box from x 102, 136 wide, centred on x 170, and starts
        // at 79 + 30 + 3 = 112 as on page one.
        textBoxY = 79 + logoSize + spacing;
        textBoxWidth = 272 / 2;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER, baseFontSize + 8, (Typeface) secondaryTypeface, 2);
            centeredWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, baseFontSize + 8, (Typeface) secondaryTypeface, textBoxWidth);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.companyNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth / 2 - centeredWidth / 2;
                cardElement.y = nextY;
                cardElement.width = centeredWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("CompanyName_page2", cardElement);
            }
        }
        // Rects from both pages go out in a single export call. Each one carries the page number
        // that was current when it was built.
        export("Horizontal", elements);
        // Only the layout is timed here. The background is timed separately by the drawPage
        // painters.
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Variant 1 layout. Page one has a round logo centred at (91, 93) with the company name and
     * tag line centred beneath it. Page two has a right-aligned name and designation at the top
     * and a contact block anchored to the bottom edge, with each row led by an icon at x 306.
     */
    private void layoutSecondVariant(Context context) {
        startTime = System.currentTimeMillis();

        int tmpRow = activePage, centeredWidth, rightAlignedWidth;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // With logoSize 27 the logo bounds are 64 to 118 by 66 to 120, and the rect's y is the
        // bottom edge, 120.
        logoSize = 27;
        textBoxX = 91;
        Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - logoSize, 93 - logoSize, textBoxX + logoSize, 93 + logoSize);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX - logoSize;
            cardElement.y = 93 + logoSize;
            cardElement.width = logoSize * 2;
            cardElement.height = logoSize * 2;
            elements.put("Logo_Page1", cardElement);
        }
        // pageRow is a snapshot of activePage taken after the logo. The end-of-page check advances
        // activePage only if nothing drawn while the company name and tag line were laid out
        // already did.
        int pageRow = activePage;
        if (tmpRow == pageRow) {
            pageRow = tmpRow;
        }
        int nextY = spacing * 6;
        //Company name
        textBoxX = 10;
        // The company box runs from x 10, 163 wide, and is centred on x 91 (10 + 81), the logo's
        // x. It starts at 93 + 27 + 3 = 123.
        textBoxY = logoSize + 93 + spacing;
        textBoxWidth = 163;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colors[0], Paint.Align.CENTER, baseFontSize + 6, (Typeface) secondaryTypeface, 2);
            centeredWidth = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[0], Paint.Align.CENTER, baseFontSize + 6, (Typeface) secondaryTypeface, textBoxWidth);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.companyNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth / 2 - centeredWidth / 2;
                cardElement.y = nextY;
                cardElement.width = centeredWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("CompanyName_page1", cardElement);
            }
            // The tag line gap is added only after a company name. Without one, the tag line
            // starts at 123, where the company name would have been.
            textBoxY = spacing * 2 + nextY;
        }
        //Tag line
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[3], Paint.Align.CENTER, baseFontSize - 2, typeface, 2);
            centeredWidth = measureTextWidth(cardData.tagLine, colors[3], Paint.Align.CENTER, baseFontSize - 2, typeface, textBoxWidth);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth / 2 - centeredWidth / 2;
                cardElement.y = nextY;
                cardElement.width = centeredWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("TagLine_page1", cardElement);
            }
        }
        if (pageRow == activePage) {
            activePage = activePage + 1;
        }

        //========= PAGE 2 ===========//
        logoSize = 1;
        // Page two draws the logo with logoSize 1, giving bounds from 73 to 75 by 92 to 94, and
        // records no link rect for it.
        textBoxX = 74;
        Bitmap page2LogoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable page2LogoDrawable = new BitmapDrawable(context.getResources(), page2LogoBitmap);
        page2LogoDrawable.setBounds(textBoxX - logoSize, 93 - logoSize, textBoxX + logoSize, 93 + logoSize);
        addBitmap(page2LogoDrawable);
        //Name
        textBoxX = 136;
        // The name box is right-aligned from x 136, 159 wide, and ends at x 295. That matches the
        // right edge of the contact box, 170 + 125.
        textBoxY = 24;
        nextY = 24;
        textBoxWidth = 159;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[0], Paint.Align.RIGHT, baseFontSize + 6, (Typeface) secondaryTypeface, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                rightAlignedWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), colors[0], Paint.Align.RIGHT, baseFontSize + 6, (Typeface) secondaryTypeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.fullNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = nextY;
                cardElement.width = -rightAlignedWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("Name_Page2", cardElement);
            }
        }
        // With an empty name, nextY is still 24, so the designation starts at 24 + spacing.
        textBoxY = nextY + spacing;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                rightAlignedWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = nextY;
                cardElement.width = -rightAlignedWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("Designation_page1", cardElement);
            }
        }
        textBoxY = 31;
        textBoxWidth = 125;
        // Contact rows are stacked so that the block ends at the bottom edge
        int blockHeight = spacing * 5;
        // blockHeight starts at spacing * 5, which remains as the bottom margin. Each present row
        // adds its measured height plus spacing * 2, the gap the drawing code adds after every
        // row.
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, cardData.address, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2) + spacing * 2;
        }
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2) + spacing * 2;
        }
        // Email's share is folded in here, so textBoxY = 208 - blockHeight. With spacing 3, an
        // address 20 high and a phone and an email 10 high each give 15 + 26 + 16 + 16 = 73, so
        // the block starts at 135. If each addText bottom equals its start plus the measured
        // height, textBoxY ends at 193, leaving 15 above the edge. The measurements use the same
        // text, width, size and face as the drawing calls below.
        textBoxY = 208 - (cardData.email != null && !cardData.email.equalsIgnoreCase("")
                ? blockHeight + measureTextHeight(textBoxWidth, cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2) + spacing * 2 : blockHeight);
        // Contact text is right-aligned from x 170 in the 125-wide box and ends at x 295, with the
        // icons at x 306 to its right.
        textBoxX = 170;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            // In variant 1, drawIconFrame colours the icon with the colors[0] passed here and
            // draws it at 40 percent of 14, which is 5 pixels.
            drawIconFrame(306, textBoxY + addressHeight / 2, 14, R.drawable.new_location, elements, "Address_icon_page2", cardData.addressLink, colors[0]);
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                rightAlignedWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = nextY;
                cardElement.width = -rightAlignedWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("Address_page2", cardElement);
            }
            textBoxY = spacing * 2 + nextY;
        }
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            drawIconFrame(306, textBoxY + phoneHeight / 2, 14, R.drawable.new_phone, elements, "Contact_icon_page2", cardData.contactNumberLink, colors[0]);
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                rightAlignedWidth = measureTextWidth(cardData.contactNumber, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = nextY;
                cardElement.width = -rightAlignedWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("Number_page2", cardElement);
            }
            textBoxY = spacing * 2 + nextY;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            drawIconFrame(306, textBoxY + emailHeight / 2, 14, R.drawable.new_email, elements, "Email_icon_page2", cardData.emailLink, colors[0]);
            nextY = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                rightAlignedWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth;
                cardElement.y = nextY;
                cardElement.width = -rightAlignedWidth;
                cardElement.height = nextY - textBoxY;
                elements.put("Email_page2", cardElement);
            }
            textBoxY = spacing * 2 + nextY;
        }
        export("Horizontal", elements);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Variant 2 layout. Page one centres a round logo at (170, 24) over the company name and
     * encloses both in an open plate drawn from the top edge. Page two shows a rectangular profile
     * photo at x 74 with the name and designation centred beneath it, and left-aligned contact
     * rows from x 210 with icons at x 193.
     */
    private void buildLayout(Context context) {
        startTime = System.currentTimeMillis();
        int startRow = activePage;
        LinkedHashMap<String, CardElement> details = new LinkedHashMap<>();

        // --- HEADER SECTION ---
        logoSize = 20;
        textBoxX = 170;
        // logoY is the logo's centre. With logoSize 20 the logo spans y 4 to 44, and the profile
        // photo on page two also places itself relative to logoY.
        int logoY = 24;

        // Draw Logo Image
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - logoSize, logoY - logoSize, textBoxX + logoSize, logoY + logoSize);
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = textBoxX - logoSize;
            cardElement.y = logoY + logoSize;
            cardElement.width = logoSize * 2;
            cardElement.height = logoSize * 2;
            details.put("Logo_Page1", cardElement);
        }

        // --- COMPANY NAME ---
        int headerRow = (startRow != activePage) ? activePage : startRow;
        textBoxX = 102;
        // The company name starts spacing below the logo, at 24 + 20 + 3 = 47. Its box from 102 to
        // 238 is centred on x 170, the logo's x.
        textBoxY = logoY + logoSize + spacing;
        textBoxWidth = 136;
        int companyNameTextSize = 6;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyNameY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[2], Paint.Align.CENTER, baseFontSize + companyNameTextSize, typeface, 2);
            int companyNameWidth = measureTextWidth(cardData.companyName, colors[0], Paint.Align.CENTER, baseFontSize + companyNameTextSize, typeface, textBoxWidth);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.companyNameLink;
                cardElement.page = activePage;
                // This centres the measured width in the textBoxY. For example, width 80 gives 102 +
                // 68 - 40 = 130.
                cardElement.x = textBoxX + (textBoxWidth / 2) - (companyNameWidth / 2);
                // textBoxY + (companyNameY - textBoxY) reduces to companyNameY, the text's bottom,
                // matching the bottom-edge y of the other rects.
                cardElement.y = textBoxY + (companyNameY - textBoxY);
                cardElement.width = companyNameWidth;
                cardElement.height = companyNameY - textBoxY;
                details.put("CompanyName_page1", cardElement);
            }
            // This advance of spacing * 2 past the name also sets the bottom of the plate drawn
            // next, so the plate clears the text by that margin.
            textBoxY = companyNameY + spacing * 2;
        }

        // Open three-sided plate from the top edge (y = 0) down to textBoxY. It is 2 * spacing wider
        // than the text textBoxY on each side: x from 102 - 2s to 238 + 2s. If there is no company
        // name, it ends at 44 + spacing, just under the logo.
        Path companyPlatePath = TemplateHelpers.newPath();
        companyPlatePath.moveTo(textBoxX - spacing * 2, 0);
        companyPlatePath.lineTo(textBoxX - spacing * 2, textBoxY);
        companyPlatePath.lineTo(textBoxX + textBoxWidth + spacing * 2, textBoxY);
        companyPlatePath.lineTo(textBoxX + textBoxWidth + spacing * 2, 0);
        addPath(companyPlatePath, Color.BLACK, Paint.Style.STROKE, 1.0f, null, null, null);

        // Move on to the next row unless drawing the header already did
        if (headerRow == activePage) {
            activePage = activePage + 1;
        }

        // Profile Picture
        logoSize = 30;
        // logoSize is reused as the profile photo's half width. A value of 30 gives x 44 to 104
        // and y 31 to 91: a 60-pixel square placed 7 below logoY rather than centred on it.
        Bitmap headerBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable headerDrawable = new BitmapDrawable(context.getResources(), headerBitmap);
        headerDrawable.setBounds(74 - logoSize, logoY + 7, 74 + logoSize, logoY + logoSize * 2 + 7);
        addBitmap(headerDrawable);

        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.profilePhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = 74 - logoSize;
            // The rect's y is the photo's bottom edge, 91, and it spans the full 60 by 60.
            cardElement.y = logoY + logoSize * 2 + 7;
            cardElement.width = logoSize * 2;
            cardElement.height = logoSize * 2;
            details.put("Profile_page2", cardElement);
        }

        // --- NAME AND DESIGNATION ---
        textBoxX = 13;
        // The name box from x 13, 122 wide, is centred on x 74, the profile photo's centre. It
        // starts at y 101, 10 below the photo's bottom.
        textBoxY = 101;
        textBoxWidth = 122;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, baseFontSize + 6, (Typeface) secondaryTypeface, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameTextWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), colors[0], Paint.Align.CENTER, baseFontSize + 6, (Typeface) secondaryTypeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.fullNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + (textBoxWidth / 2) - (nameTextWidth / 2);
                cardElement.y = textBoxY + (nameBottom - textBoxY);
                cardElement.width = nameTextWidth;
                cardElement.height = nameBottom - textBoxY;
                details.put("Name_Page2", cardElement);
            }
            // The designation then starts below the name through TemplateHelpers.scaleThenOffset.
            // Without a name it starts at 101.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, nameBottom);
        }

        // Designation is last in the left textBoxY, so textBoxY is not advanced after it.
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[3], Paint.Align.CENTER, baseFontSize - 2, typeface, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.CENTER, baseFontSize - 2, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + (textBoxWidth / 2) - (designationWidth / 2);
                cardElement.y = textBoxY + (designationY - textBoxY);
                cardElement.width = designationWidth;
                cardElement.height = designationY - textBoxY;
                details.put("Designation_page1", cardElement);
            }
        }

        // --- CONTACT INFORMATION SECTION ---
        textBoxX = 210;
        // The contact textBoxY starts at a fixed y, whatever the height of the left textBoxY. Icons
        // sit at x 193, left of the text at x 210.
        textBoxY = 99;
        textBoxWidth = 108;
        // Icon size 10 is passed to drawIconFrame. Variant 2 reaches that helper's default branch,
        // so the icon is drawn at 60 percent, 6 pixels, while a link rect is the full 10 pixels
        // square.
        int contactIconSize = 10;

        // A size offset shared by all four contact rows, giving baseFontSize - 3, which is 9 with
        // the usual 12.
        int addressTextSize = -3;
        int iconX = 193;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // The text height is measured before drawing so the icon can be centred on the text
            // block: its y is textBoxY + height / 2.
            int addrLinesHeight = measureTextHeight(textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            drawIconFrame(iconX, textBoxY + addrLinesHeight / 2, contactIconSize, R.drawable.new_location, details, "Address_icon_page2", cardData.addressLink, colors[5]);

            int addressY = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[5], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBoxY + (addressY - textBoxY);
                cardElement.width = addressWidth;
                cardElement.height = addressY - textBoxY;
                details.put("Address_page2", cardElement);
            }
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, addressY);
        }

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int phoneLinesHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            drawIconFrame(iconX, textBoxY + phoneLinesHeight / 2, contactIconSize, R.drawable.new_phone, details, "Contact_icon_page2", cardData.contactNumberLink, colors[5]);

            int phoneY = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[5], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, colors[3], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBoxY + (phoneY - textBoxY);
                cardElement.width = phoneWidth;
                cardElement.height = phoneY - textBoxY;
                details.put("Number_page2", cardElement);
            }
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, phoneY);
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailLinesHeight = measureTextHeight(textBoxWidth, cardData.email, colors[3], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            drawIconFrame(iconX, textBoxY + emailLinesHeight / 2, contactIconSize, R.drawable.new_email, details, "Email_icon_page2", cardData.emailLink, colors[5]);

            int emailY = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[5], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBoxY + (emailY - textBoxY);
                cardElement.width = emailWidth;
                cardElement.height = emailY - textBoxY;
                details.put("Email_page2", cardElement);
            }

            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, emailY);
        }

        // Website is the last contact line, so textBoxY is not advanced after it. Empty fields before
        // it leave no gap.
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int webLinesHeight = measureTextHeight(textBoxWidth, cardData.website, colors[3], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            drawIconFrame(iconX, textBoxY + webLinesHeight / 2, contactIconSize, R.drawable.new_website, details, "Website_icon_page2", cardData.websiteLink, colors[5]);
            int websiteY = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[5], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, 2);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.LEFT, baseFontSize + addressTextSize, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.websiteLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBoxY + (websiteY - textBoxY);
                cardElement.width = websiteWidth;
                cardElement.height = websiteY - textBoxY;
                details.put("Website_page2", cardElement);
            }
        }

        export("Horizontal", details);

        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Variant 3 layout. Page one puts a square-cropped logo at (81, 62) over a centred company
     * name and tag line, a right-aligned name and designation at the top right, and contact rows
     * whose rounded panels drawPanel places at x 181. Page two has the logo at (248, 83) with its
     * company name and tag line, and the website anchored so it ends at y 197.
     */
    private void buildLayout2(Context context) {
        startTime = System.currentTimeMillis();

        // pageNo is a snapshot of activePage and is re-synced after the name. Page one ends by
        // moving activePage to pageNo + 1 only if no contact panel advanced it in between.
        int pageNo=activePage;
        LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<String, CardElement>();

        //logo
        logoSize = 30;
        // cropRect is used here, whereas variants 0 to 2 crop their logos with cropOval.
        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoBitmap = cropRect(logoBitmap,0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // The bounds are 51 to 111 by 32 to 92, a 60-pixel square centred on (81, 62).
        logoDrawable.setBounds(81-logoSize, 62-logoSize, 81+logoSize, 62+logoSize);
        addBitmap(logoDrawable);// header logo

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = 81-logoSize;
            element.y = 62+logoSize;
            element.height = element.width = logoSize*2;
            cardElements.put("Logo_Page1", element);
        }

        //company name
        textBoxX = 10;
        int bottom = 62+logoSize + spacing;
        textBoxY = bottom;
        // The company box from 10 to 152 is centred on x 81, the logo's x, with a half width of
        // 71.
        textBoxWidth = 142;
        if (cardData.companyName != null&& !cardData.companyName.equalsIgnoreCase("")) {
            // The returned bottom minus the start textBoxY gives the drawn block height. The sub
            // region below reuses that height.
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[0], Paint.Align.CENTER, baseFontSize + 1, (Typeface) secondaryTypeface, 2);
            if (cardData.companyNameLink != null&& !cardData.companyNameLink.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.companyName, colors[0], Paint.Align.CENTER, baseFontSize + 1, (Typeface) secondaryTypeface,textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                element.x = textBoxX+textBoxWidth/2 - spotWidth/2 ;
                // The prefix equals textBoxY, so this is the drawn text's bottom edge.
                element.y = 62+logoSize + spacing + (bottom-textBoxY);
                element.width = spotWidth;
                element.height = bottom-textBoxY;
                cardElements.put("CompanyName_Page1", element);
            }
        }

        // tag line
        textBoxX = 17;
        textBoxWidth = 129;
        // spacing / 2 is integer division and gives 1 with spacing 3. Without a company name,
        // bottom still holds 62 + 30 + 3 = 95, so the tag line starts at 96. Its box from 17 to
        // 146 is centred on x 81.5.
        textBoxY = spacing / 2 + bottom;
        if (cardData.tagLine != null&& !cardData.tagLine.equalsIgnoreCase("")) {
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[0], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, 2);
            if (cardData.tagLineLink != null&& !cardData.tagLineLink.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.tagLine, colors[0], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface,textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = textBoxX+textBoxWidth/2 - spotWidth/2 ;
                // The tag line rect's y adds spacing / 2 to the text's bottom, so it sits one
                // pixel below the text's bottom edge with spacing 3.
                element.y = spacing/2 + textBoxY + (bottom-textBoxY);
                element.width = spotWidth;
                element.height = bottom-textBoxY;
                cardElements.put("TagLine_Page1", element);
            }
        }

        // name
        textBoxX = 176;
        // The name box from 176 to 322 is right-aligned. Here right-aligned rects store x as the
        // right edge minus the width and keep a positive width, unlike variants 0 and 1, which
        // store the right edge with a negative width.
        textBoxWidth = 146;
        textBoxY = 10;
        bottom = textBoxY;
        if (cardData.fullName != null&& !cardData.fullName.equalsIgnoreCase("")) {

            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName,colors[3], Paint.Align.RIGHT, baseFontSize + 2, (Typeface) secondaryTypeface, 2);
            if (cardData.fullNameLink != null&& !cardData.fullNameLink.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.fullName, colors[3], Paint.Align.RIGHT, baseFontSize + 2, (Typeface) secondaryTypeface,textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                element.x = textBoxX+textBoxWidth-spotWidth;
                element.y = textBoxY + (bottom-textBoxY);
                element.width = spotWidth;
                element.height = bottom-textBoxY;
                cardElements.put("Name_Page1", element);
            }
        }

        // designation
        if(pageNo!=activePage){
            pageNo=activePage;
        }
        // The designation starts half a spacing below the name, or at y 11 without a name, because
        // bottom was reset to 10.
        textBoxY = spacing/2 + bottom;
        if (cardData.designation != null&& !cardData.designation.equalsIgnoreCase("")) {
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[3], Paint.Align.RIGHT, baseFontSize - 4, (Typeface) secondaryTypeface, 2);
            if (cardData.designationLink != null&& !cardData.designationLink.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.RIGHT, baseFontSize - 4, (Typeface) secondaryTypeface,textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = textBoxX+textBoxWidth-spotWidth;
                element.y = textBoxY + (textBottom-textBoxY);
                element.width = spotWidth;
                element.height = textBottom-textBoxY;
                cardElements.put("Designation_Page1", element);
            }
        }

        // email
        textBoxX = 214;
        // The contact text box starts at x 214 and is 119 wide. The first present row is centred
        // around y 79.
        textBoxWidth = 119;
        textBoxY = 79;
        textHeight = 0;
        if (cardData.email != null&& !cardData.email.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth,cardData.email,colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            // drawPanel receives width spacing * 2, so its centre is textBoxY + 3. With textBoxY
            // 79 that centre is 82, and the panel spans y 71 to 92.
            drawPanel(187, textBoxY, spacing*2, R.drawable.new_email, cardElements, "Email_icon", cardData.emailLink);
            // Vertically centres the text on textBoxY, the same y the icon is drawn at, then shifts
            // it down by spacing. Measuring first is needed because the height depends on wrapping
            // within textBoxWidth.
            int textBottom = addText(textBoxX, textBoxY-textHeight/2+spacing, textBoxWidth, cardData.email,colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.emailLink != null&& !cardData.emailLink.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface,textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = activePage;
                // Same x as textBoxX (214), where the contact text starts.
                element.x = 214;
                // textTop repeats the start y passed to addText, so the rect's y reduces to
                // textBottom and its height is the drawn block's height.
                int textTop = textBoxY-textHeight/2+spacing;
                element.y = textTop + (textBottom-textTop);
                element.width = spotWidth;
                element.height = textBottom-textTop;
                cardElements.put("Email_Page1", element);
            }
        }

        // contact
        if (cardData.contactNumber != null&& !cardData.contactNumber.equalsIgnoreCase("")) {
            // Each later row steps spacing * 10 (30 with spacing 3) from the previous row's y
            // rather than from the text bottom, so rows fall at 79, 109, 139 and 169 no matter how
            // far the text wraps. A skipped row leaves no gap.
            textBoxY += spacing*10;
            textHeight = measureTextHeight(textBoxWidth,cardData.contactNumber,colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawPanel(187, textBoxY, spacing*2, R.drawable.new_phone, cardElements, "Contact_icon", cardData.contactNumberLink);
            int textBottom = addText(textBoxX, textBoxY-textHeight/2+spacing, textBoxWidth, cardData.contactNumber,colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.contactNumberLink != null&& !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.contactNumber, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface,textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = activePage;
                element.x = 214;
                int textTop = textBoxY-textHeight/2+spacing;
                element.y = textTop + (textBottom-textTop);
                element.width = spotWidth;
                element.height = textBottom-textTop;
                cardElements.put("Contact_Page1", element);
            }
        }

        // address
        if (cardData.address != null&& !cardData.address.equalsIgnoreCase("")) {
            textBoxY += spacing*10;
            // The address passes 3 as the last argument to both measureTextHeight and addText,
            // where the other rows pass 2. Using the same value in both calls keeps the centring
            // offset matched to the drawn text.
            textHeight = measureTextHeight(textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 3);
            drawPanel(187, textBoxY, spacing*2, R.drawable.new_location, cardElements, "Address_icon", cardData.addressLink);
            int textBottom = addText(textBoxX, textBoxY-textHeight/2+spacing, textBoxWidth, cardData.address,colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 3);
            if (cardData.addressLink != null&& !cardData.addressLink.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface,textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = activePage;
                element.x = 214;
                int textTop = textBoxY-textHeight/2+spacing;
                element.y = textTop + (textBottom-textTop);
                element.width = spotWidth;
                element.height = textBottom-textTop;
                cardElements.put("Address_Page1", element);
            }
        }

        // website
        if (cardData.website != null&& !cardData.website.equalsIgnoreCase("")) {
            textBoxY += spacing*10;
            textHeight = measureTextHeight(textBoxWidth,cardData.website,colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawPanel(187, textBoxY, spacing*2, R.drawable.new_website, cardElements, "Website_icon", cardData.websiteLink);
            int textBottom = addText(textBoxX, textBoxY-textHeight/2+spacing, textBoxWidth, cardData.website,colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.websiteLink != null&& !cardData.websiteLink.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface,textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = activePage;
                element.x = 214;
                int textTop = textBoxY-textHeight/2+spacing;
                element.y = textTop + (textBottom-textTop);
                element.width = spotWidth;
                element.height = textBottom-textTop;
                cardElements.put("Website_Page1", element);
            }
        }

        // Page one ends by incrementing pageNo and copying it into activePage, which produces the
        // same single advance as the other layouts.
        if(pageNo==activePage){
            pageNo++;
            activePage=pageNo;
        }


        //logo
        logoSize = 23;
        // Page-two logo: a half width of 23 gives bounds 225 to 271 by 60 to 106.
        logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoBitmap = cropRect(logoBitmap,0);
        logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(248-logoSize, 83-logoSize, 248+logoSize, 83+logoSize);
        addBitmap(logoDrawable);// header logo

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = 248-logoSize;
            element.y = 83+logoSize;
            element.height = element.width = logoSize*2;
            cardElements.put("Logo_Page2", element);
        }

        //company name
        textBoxX = 170;
        // textBoxY mirrors this value, so bottom - textBoxY below is the company name's drawn height.
        bottom = 83+logoSize + spacing;
        textBoxY = bottom;
        // The box from 170 to 323 centres the company name on x 246.5, close to the logo's x of
        // 248.
        textBoxWidth = 153;
        if (cardData.companyName != null&& !cardData.companyName.equalsIgnoreCase("")) {
            // The company name is drawn and measured with the same toUpperCase() call, so the
            // measured width matches the drawn text.
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, baseFontSize + 1, (Typeface) secondaryTypeface, 2);
            if (cardData.companyNameLink != null&& !cardData.companyNameLink.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, baseFontSize + 1, (Typeface) secondaryTypeface,textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                // 246.5 is textBoxX + textBoxWidth/2 = 170 + 153/2, kept as a float to avoid losing
                // the half. The cast truncates the result.
                element.x = (int) (246.5f - spotWidth/2);
                element.y = 83+logoSize + spacing + (bottom-textBoxY);
                element.width = spotWidth;
                element.height = bottom-textBoxY;
                cardElements.put("CompanyName_Page2", element);
            }
        }

        // tag line
        textBoxY = spacing / 2 + bottom;
        // The tag line follows the company name by half a spacing. Without a company name, bottom
        // is still 83 + 23 + 3 = 109, so the tag line starts at 110.
        if (cardData.tagLine != null&& !cardData.tagLine.equalsIgnoreCase("")) {
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[1], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, 2);
            if (cardData.tagLineLink != null&& !cardData.tagLineLink.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[1], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface,textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = (int) (246.5f - spotWidth/2);
                element.y = spacing/2 + textBoxY + (textBottom-textBoxY);
                element.width = spotWidth;
                element.height = textBottom-textBoxY;
                cardElements.put("TagLine_Page2", element);
            }
        }

        // website
        textBoxX = 17;
        // The website spans almost the full width, x 17 to 323, and is anchored so its text ends
        // at y 197: the measured height is subtracted from 197 before drawing.
        textBoxWidth = 306;
        textBoxY = 197;
        textHeight =0;
        if (cardData.website != null&& !cardData.website.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth,cardData.website.toUpperCase(),colors[1], Paint.Align.LEFT, baseFontSize - 4, (Typeface) secondaryTypeface, 2);
            textBoxY -= textHeight;
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website,colors[1], Paint.Align.LEFT, baseFontSize - 4, (Typeface) secondaryTypeface, 2);
            if (cardData.websiteLink != null&& !cardData.websiteLink.equalsIgnoreCase("")) {
                int spotWidth = measureTextWidth(cardData.website, colors[1], Paint.Align.LEFT, baseFontSize - 4, (Typeface) secondaryTypeface,textBoxWidth);

                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = activePage;
                // Left-aligned text starts at textBoxX, so the region starts there too.
                element.x = textBoxX;
                element.y = textBoxY + (textBottom-textBoxY);
                element.width = spotWidth;
                element.height = textBottom-textBoxY;
                cardElements.put("Website_Page2", element);
            }
        }


        export("Horizontal", cardElements);

        elapsedTime = System.currentTimeMillis()-startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details_Time");
    }





    /**
     * Variant 4 layout. Page one has an underlined, left-aligned name and designation at the top
     * left, a square profile photo at (85, 110) with the company name and tag line centred beneath
     * it, and contact rows on split banners that drawSplitBanner draws near x 187. Page two
     * centres a logo at (170, 58) and centres the company name, tag line and website on x 170.
     */
    private void buildLayout3(final Context context) {
        startTime = System.currentTimeMillis();
        // defaultRow is re-synced after the name. Page one advances at the end only if no banner
        // moved activePage in the meantime.
        int defaultRow = activePage;
        final LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        textBoxX = 17;
        textBoxWidth = 153;
        // bottom defaults to 24 so that, without a name, the designation still starts at 24 +
        // spacing.
        int bottom = 24;
        textBoxY = 24;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[3], Paint.Align.LEFT, baseFontSize + 2, typeface, 2);
            // nameWidth is measured in both branches because the underline needs it even when
            // there is no link. The line runs from x 17 to 17 + nameWidth / 2, half the name's
            // width, at spacing / 2 below the text, with a stroke width of spacing / 2, which is
            // 1.5 with spacing 3.
            int nameWidth;
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[3], Paint.Align.LEFT, baseFontSize + 2, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                element.x = 17;
                element.y = bottom;
                element.width = nameWidth;
                element.height = bottom - textBoxY;
                elements.put("Name_Page1", element);
            } else {
                nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[3], Paint.Align.LEFT, baseFontSize + 2, typeface, textBoxWidth);
            }
            // underline below the name
            addLine(textBoxX, nameWidth / 2 + textBoxX, spacing / 2 + bottom, spacing / 2 + bottom, colors[2], Paint.Style.STROKE, spacing / 2.0F);
        }
        if (defaultRow != activePage) {
            defaultRow = activePage;
        }
        textBoxY = spacing + bottom;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = 17;
                element.y = bottom;
                element.width = designationWidth;
                element.height = bottom - textBoxY;
                elements.put("Designation_Page1", element);
            }
        }
        // Profile photo: a 40-pixel square from 65 to 105 by 90 to 130, centred on (85, 110).
        // logoSize is reused as its half width.
        logoSize = 20;
        Bitmap profileBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(85 - logoSize, 110 - logoSize, logoSize + 85, logoSize + 110);
        addBitmap(profileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.profilePhotoPathLink;
            element.page = activePage;
            element.x = 85 - logoSize;
            element.y = logoSize + 110;
            element.width = logoSize * 2;
            element.height = logoSize * 2;
            elements.put("Profile_Photo_Page1", element);
        }
        // The company box from 23 to 148 is centred on x 85.5, while the rect is centred on 85,
        // the photo's x. The text starts at y 156, 26 below the photo's bottom edge.
        textBoxX = 23;
        textBoxY = 156;
        textBoxWidth = 125;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize, typeface, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyNameWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                element.x = 85 - companyNameWidth / 2;
                element.y = bottom;
                element.width = companyNameWidth;
                element.height = bottom - textBoxY;
                elements.put("CompanyName_Page1", element);
            }
        }
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, bottom);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, 1);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = 85 - taglineWidth / 2;
                // Unlike the other fields, the tagline box's y is rebuilt as textBoxY plus height
                // plus half a spacing instead of using the returned bottom directly.
                element.height = taglineBottom - textBoxY;
                // element.height is assigned first because this y is built from it.
                element.y = spacing / 2 + textBoxY + element.height;
                element.width = taglineWidth;
                elements.put("TagLine_Page1", element);
            }
        }
        // Contact text is aligned at x 214 in a 119-wide box, and the first banner centres near y
        // 72.
        textBoxX = 214;
        textBoxWidth = 119;
        textBoxY = 72;

        // rounded background behind the contact details, drawn only when all three are present
        if ((cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) && (cardData.email != null && !cardData.email.equalsIgnoreCase("")) && (cardData.address != null && !cardData.address.equalsIgnoreCase("")))
        {
            // With spacing 3 the background spans 180.86 to 206.06 by 46.24 to 157.6, with a
            // corner radius of 12. x extends spacing * 4.2 either side of 193.46, and y reaches
            // spacing * 4 beyond 58.24 and 145.6.
            Path subRect = new Path();
            float halfWidth = spacing * 4.2F;
            float inset = spacing * 4;
            subRect.addRoundRect(193.46F - halfWidth, 58.24F - inset, halfWidth + 193.46F, inset + 145.6F, inset, inset, Path.Direction.CW);
            addPath(subRect, colors[5], Paint.Style.FILL_AND_STROKE, 0.0F, null, null, null);
        }
        /**PHONE*/
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            // drawSplitBanner gets its own fixed colour triple for each row, so the bands and icon
            // here do not come from the palette. The text itself still uses colors[3].
            drawSplitBanner(textBoxY, spacing, R.drawable.new_phone, elements, "Contact_icon", new int[]{Color.parseColor("#ef8b1d"), Color.parseColor("#50504e"), Color.parseColor("#ffffff")}, cardData.contactNumberLink);
            // textHeight is overwritten per row and only used here to centre the text on the
            // banner row by subtracting half its height from textBoxY.
            int textTop = TemplateHelpers.scaleThenOffset(spacing, 5, 10, textBoxY - textHeight / 2);
            int contactBottom = addText(textBoxX, textTop, textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contactNumber, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = activePage;
                element.x = 214;
                element.y = contactBottom;
                element.width = contactWidth;
                element.height = contactBottom - textTop;
                elements.put("Contact_Page1", element);
            }
        }
        /**EMAIL*/
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // Each row steps from the previous textBoxY, even when the row above was skipped, so a
            // missing email moves the address up by one step.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 102, 10, textBoxY);
            textHeight = measureTextHeight(textBoxWidth, cardData.email, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawSplitBanner(textBoxY, spacing, R.drawable.new_email, elements, "Email_icon", new int[]{Color.parseColor("#e5d9e6"), Color.parseColor("#e96e1c"), Color.parseColor("#000000")},

                    cardData.emailLink);

            int textTop = TemplateHelpers.scaleThenOffset(spacing, 5, 10, textBoxY - textHeight / 2);
            int emailBottom = addText(textBoxX, textTop, textBoxWidth, cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = activePage;
                element.x = 214;
                element.y = emailBottom;
                element.width = emailWidth;
                element.height = emailBottom - textTop;
                elements.put("Email_Page1", element);
            }
        }
        /**ADDRESS*/
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 102, 10, textBoxY);
            textHeight = measureTextHeight(textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawSplitBanner(textBoxY, spacing, R.drawable.new_location, elements, "Address_icon", new int[]{Color.parseColor("#ef8b1d"), Color.parseColor("#6e8084"), Color.parseColor("#ffffff")}, cardData.addressLink);

            int textTop = TemplateHelpers.scaleThenOffset(spacing, 5, 10, textBoxY - textHeight / 2);
            int addressBottom = addText(textBoxX, textTop, textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = activePage;
                element.x = 214;
                element.y = addressBottom;
                element.width = addressWidth;
                element.height = addressBottom - textTop;
                elements.put("Address_Page1", element);
            }
        }
        if (defaultRow == activePage) {
            activePage = activePage + 1;
        }
        /**DRAW 2ND*/

        logoSize = 17;
        // Page two: logoSize 17 gives logo bounds 153 to 187 by 41 to 75.
        Bitmap logoImage = CardRenderer.cropRect(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoImage);
        logoDrawable.setBounds(170 - logoSize, 58 - logoSize, logoSize + 170, logoSize + 58);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = 170 - logoSize;
            element.y = logoSize + 58;
            element.width = logoSize * 2;
            element.height = logoSize * 2;
            elements.put("Logo_Page2", element);
        }
        // The company box from 51 to 289 is centred on x 170, the logo's x. bottom starts at 89,
        // so without a company name the tag line is placed from 89.
        textBoxX = 51;
        bottom = 89;
        textBoxY = 89;
        textBoxWidth = 238;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize + 2, typeface, 1);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyNameWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize + 2, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                element.x = 170 - companyNameWidth / 2;
                element.y = bottom;
                element.width = companyNameWidth;
                element.height = bottom - textBoxY;
                elements.put("CompanyName_Page2", element);
            }
        }
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, bottom);
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, 1);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = 170 - taglineWidth / 2;
                element.height = taglineBottom - textBoxY;
                element.y = spacing / 2 + textBoxY + element.height;
                element.width = taglineWidth;
                elements.put("TagLine_Page2", element);
            }
        }
        // The website text starts at y 172 and its icon sits just above it: addDrawable gets y 172
        // - spacing * 3 = 163 and size 9.
        textBoxY = 172;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int iconSize = spacing * 3;
            addDrawable(170, textBoxY - iconSize, iconSize, R.drawable.new_website, colors[2], Paint.Style.STROKE);
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[3], Paint.Align.CENTER, baseFontSize - 4, typeface, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.CENTER, baseFontSize - 4, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = activePage;
                element.x = 170 - websiteWidth / 2;
                element.y = websiteBottom;
                element.width = websiteWidth;
                element.height = websiteBottom - textBoxY;
                elements.put("Website_Page2", element);
            }
        }
        export("Horizontal", elements);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details_Time");
    }


    /**
     * Variant 5 layout. Page one centres a logo at (88, 83) with the company name and tag line
     * beneath it, and places a profile badge at x 163 beside the name and designation. Contact
     * rows start at y 104 with icons drawn by drawItem at x 156, and a divider follows each of the
     * first two rows. Page two has the logo at (204, 104), a company block to its right centred
     * vertically on y 104, and a right-aligned address on the left.
     */
    private void buildContent(Context context) {

        startTime = System.currentTimeMillis();

        int startRow = activePage;

        LinkedHashMap<String, CardElement> data = new LinkedHashMap<>();

        //Logo Start 1
        logoSize = 13;

        // logoSize 13 gives a 26-pixel square from 75 to 101 by 70 to 96.
        Bitmap logoImage = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap logoBitmap = cropRect(logoImage, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(88 - logoSize, 83 - logoSize, logoSize + 88, logoSize + 83);
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 88 - logoSize;
            logoElement.y = logoSize + 83;
            logoElement.height = logoElement.width = logoSize * 2;
            data.put("Logo_Page1", logoElement);
        }
        //LOGO END 1//

        //Company name Start 1
        textBoxX = 37;
        // The company name starts spacing * 6 below y 83, at 101 with spacing 3, just under the
        // logo's bottom edge at 96. Its box from 37 to 139 is centred on x 88.
        int companyBottom = spacing * 6 + 83;
        textBoxY = companyBottom;
        textBoxWidth = 102;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {

            companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize, typeface, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize, typeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 88 - companyWidth / 2;
                int business_name_Height = companyBottom - textBoxY;
                companyElement.y = textBoxY + business_name_Height;
                companyElement.width = companyWidth;
                companyElement.height = business_name_Height;
                data.put("CompanyName_Page1", companyElement);
            }
        }
        // spacing / 2 is 1 with spacing 3, so without a company name the tag line starts at 102.
        textBoxY = spacing / 2 + companyBottom;
        //Company name END 1//

        // tagline start 1
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {

            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[7], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, 2);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, baseFontSize - 5, (Typeface) secondaryTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = 88 - taglineWidth / 2;
                int tagline_height = taglineBottom - textBoxY;
                taglineElement.y = spacing / 2 + textBoxY + tagline_height;
                taglineElement.width = taglineWidth;
                taglineElement.height = tagline_height;
                data.put("TagLine_Page1", taglineElement);
            }
        }
        //Tagline END 1//

        //Name Start 1
        textBoxX = 187;
        textBoxWidth = 146;
        // nameBottom defaults to 47 so that, without a name, the designation falls back to 47 +
        // spacing / 2.
        int nameBottom = 47;
        textBoxY = 47;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {

            textHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colors[3], Paint.Align.LEFT, baseFontSize + 3, typeface, 2);

            // The badge is sized from spacing. profileSize 15 gives two stacked rects from x 148
            // to 178: colors[0] from y 32 to 62 and colors[6] from 62 to 69, with the about-me
            // icon at (163, 47). The fit check compares 3 + 47 + 15 = 65 against 340 - margin =
            // 339, so the badge stays on this page at y 47.
            int profileSize = spacing * 5;
            int profileY = margin;
            // the profile block moves to the next page when it does not fit on this one
            if (profileSize / 4 + (textBoxY + profileSize) >= 340 - profileY) {
                activePage++;
            } else {
                profileY = textBoxY;
            }
            int profileLeft = 163 - profileSize;
            int profileMiddle = profileY + profileSize;
            int profileRight = 163 + profileSize;
            addRect(profileLeft, profileMiddle, profileRight, profileSize / 2 + profileMiddle, colors[6], Paint.Style.FILL, 0.0F);
            addRect(profileLeft, profileY - profileSize, profileRight, profileMiddle, colors[0], Paint.Style.FILL, 0.0F);
            addDrawable(163, profileY, profileSize - profileSize / 3, R.drawable.new_aboutme, colors[4], Paint.Style.STROKE);

            if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
                CardElement profileElement = new CardElement();
                profileElement.link = cardData.profilePhotoPathLink;
                profileElement.page = activePage;
                profileElement.x = profileLeft;
                profileElement.y = profileMiddle;
                // The rect's width and height are spacing * 10, 30, twice profileSize. It is
                // anchored at the badge's middle line, x 148 and y 62.
                profileElement.height = profileElement.width = spacing * 10;
                data.put("Profile_icon", profileElement);
            }

            // The name is centred vertically on textBoxY, the badge's centre, by subtracting half
            // its measured height, and is then shifted by TemplateHelpers.scaleThenOffset.
            nameBottom = addText(textBoxX, TemplateHelpers.scaleThenOffset(spacing, 5, 10, textBoxY - textHeight / 2), textBoxWidth, cardData.fullName.toUpperCase(), colors[3], Paint.Align.LEFT, baseFontSize + 3, typeface, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[3], Paint.Align.LEFT, baseFontSize + 3, typeface, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = 187;
                int nameTop = TemplateHelpers.scaleThenOffset(spacing, 5, 10, textBoxY - textHeight / 2);
                int name_Height = nameBottom - nameTop;
                nameElement.y = nameTop + name_Height;
                nameElement.width = nameWidth;
                nameElement.height = name_Height;
                data.put("Name_Page1", nameElement);
            }
        }
        // startRow is re-synced after the badge, which may itself have advanced activePage. Page
        // one's closing check then responds only to drawItem calls in the contact rows.
        if (startRow != activePage) {
            startRow = activePage;
        }
        textBoxY = spacing / 2 + nameBottom;
        //Name END 1//

        //Designation Start 1
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {

            textHeight = measureTextHeight(textBoxWidth, cardData.designation, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[7], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[7], Paint.Align.LEFT, baseFontSize - 4, typeface, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = 187;
                int designation_Height = designationBottom - textBoxY;
                designationElement.y = textBoxY + designation_Height;
                designationElement.width = designationWidth;
                designationElement.height = designation_Height;
                data.put("Designation_Page1", designationElement);
            }
        }
        //Designation END 1//

        //Contact Start 1
        textBoxX = 187;
        textBoxWidth = 146;
        // Contact rows start at y 104. The phone icon and its text are centred on that y.
        textBoxY = 104;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {

            textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawItem(156, textBoxY, spacing, R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink, data);
            // Subtracting half the text height centres the text on the icon at y = textBoxY.
            int contactBottom = addText(textBoxX, TemplateHelpers.scaleThenOffset(spacing, 5, 10, textBoxY - textHeight / 2), textBoxWidth, cardData.contactNumber, colors[7], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = 187;
                int contactTop = TemplateHelpers.scaleThenOffset(spacing, 5, 10, textBoxY - textHeight / 2);
                // contactBottom - contactTop + contactTop reduces to contactBottom, the text's
                // bottom edge.
                phoneElement.y = contactBottom - contactTop + contactTop;
                phoneElement.width = phoneWidth;
                phoneElement.height = contactBottom - (spacing * 5 / 10 + (textBoxY - textHeight / 2));
                data.put("Contact_Page1", phoneElement);
            }

            //Line start 1
            int lineY = spacing * 5 + textBoxY;
            // Divider under the phone row, from x 187 to 217 at y textBoxY + 15, with a stroke of
            // 1.5 at spacing 3. It is drawn only when the phone row exists.
            addLine(textBoxX, spacing * 10 + textBoxX, lineY, lineY, colors[0], Paint.Style.STROKE, spacing / 2.0F);
            //Line END //1
        }
        //Contact END 1//

        //Email Start 1
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {

            // Each later row steps from the previous row's y through
            // TemplateHelpers.scaleThenOffset, not from the text bottom, so wrapped text does not
            // move the following row.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 102, 10, textBoxY);

            textHeight = measureTextHeight(textBoxWidth, cardData.email, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawItem(156, textBoxY, spacing, R.drawable.new_email, "Email_icon", cardData.emailLink, data);
            int emailBottom = addText(textBoxX, TemplateHelpers.scaleThenOffset(spacing, 5, 10, textBoxY - textHeight / 2), textBoxWidth, cardData.email, colors[7], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = 187;
                int emailTop = TemplateHelpers.scaleThenOffset(spacing, 5, 10, textBoxY - textHeight / 2);
                emailElement.y = emailBottom - emailTop + emailTop;
                emailElement.width = emailWidth;
                emailElement.height = emailBottom - (spacing * 5 / 10 + (textBoxY - textHeight / 2));
                data.put("Email_Page1", emailElement);
            }

            //Line start 1
            int lineY = spacing * 5 + textBoxY;
            addLine(textBoxX, spacing * 10 + textBoxX, lineY, lineY, colors[0], Paint.Style.STROKE, spacing / 2.0F);
            //Line END //1
        }
        //Email END 1//

        //WEBSITE Start 1/
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

            // The website row adds no divider after it.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 102, 10, textBoxY);

            textHeight = measureTextHeight(textBoxWidth, cardData.website, colors[2], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);
            drawItem(156, textBoxY, spacing, R.drawable.new_website, "Website_icon", cardData.websiteLink, data);
            int websiteBottom = addText(textBoxX, TemplateHelpers.scaleThenOffset(spacing, 5, 10, textBoxY - textHeight / 2), textBoxWidth, cardData.website, colors[7], Paint.Align.LEFT, baseFontSize - 4, typeface, 2);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.LEFT, baseFontSize - 4, typeface, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = 187;
                int websiteTop = TemplateHelpers.scaleThenOffset(spacing, 5, 10, textBoxY - textHeight / 2);
                websiteElement.y = websiteBottom - websiteTop + websiteTop;
                websiteElement.width = websiteWidth;
                websiteElement.height = websiteBottom - (spacing * 5 / 10 + (textBoxY - textHeight / 2));
                data.put("Website_Page1", websiteElement);
            }
        }
        //Website END 1//

        if (startRow == activePage) {
            activePage++;
        }

        //Logo Start 2
        logoSize = 13;
        // Page-two logo from 191 to 217 by 91 to 117, centred on (204, 104), the same y on which
        // the company block and the address are centred.
        Bitmap page2LogoImage = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap page2LogoBitmap = CardRenderer.cropRect(page2LogoImage, 0);
        BitmapDrawable page2LogoDrawable = new BitmapDrawable(context.getResources(), page2LogoBitmap);
        page2LogoDrawable.setBounds(204 - logoSize, 104 - logoSize, logoSize + 204, logoSize + 104);
        addBitmap(page2LogoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 204 - logoSize;
            logoElement.y = logoSize + 104;
            logoElement.width = logoSize * 2;
            logoElement.height = logoSize * 2;
            data.put("Logo_Page2", logoElement);
        }
        //LOGO END 2//

        //Company name Start 2
        textBoxX = 221;
        textBoxWidth = 102;
        // textHeight first collects the height of the whole company and tag line block, including
        // the gap that TemplateHelpers.scaleThenOffset adds between them, so the block can be
        // centred on y 104.
        textHeight = 0;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[4], Paint.Align.LEFT, baseFontSize, typeface, 2);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textHeight = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textHeight)
                    + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[4], Paint.Align.LEFT, baseFontSize - 5, (Typeface) secondaryTypeface, 2);
        }
        // The top is 104 minus half the block height, so a 40-pixel block starts at 84.
        // page2CompanyBottom doubles as that start, so without a company name the tag line is
        // still placed from the centred top.
        int page2CompanyBottom = 104 - textHeight / 2;
        textBoxY = page2CompanyBottom;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {

            page2CompanyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[4], Paint.Align.LEFT, baseFontSize, typeface, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[4], Paint.Align.LEFT, baseFontSize, typeface, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = 221;
                companyElement.y = page2CompanyBottom - textBoxY + textBoxY;
                companyElement.width = companyWidth;
                companyElement.height = page2CompanyBottom - textBoxY;
                data.put("CompanyName_Page2", companyElement);
            }
        }
        textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, page2CompanyBottom);
        //Company name END 2//

        // tagline start 2
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {

            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[4], Paint.Align.LEFT, baseFontSize - 5, (Typeface) secondaryTypeface, 2);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[4], Paint.Align.LEFT, baseFontSize - 5, (Typeface) secondaryTypeface, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = 221;
                taglineElement.y = taglineBottom - textBoxY + (spacing / 2 + textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                data.put("TagLine_Page2", taglineElement);
            }
        }
        //Tagline END 2//

        //Address START 2/
        textBoxX = 27;
        // The address box from 27 to 146 is right-aligned, so the rect x is 146 minus the measured
        // width. The text is centred on y 104 without the scaleThenOffset shift used by page one's
        // rows, and the icon at x 156 sits just right of the box.
        textBoxWidth = 119;
        textBoxY = 104;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

            // As on other address rows, 3 is passed as the last argument to both the measure and
            // the draw call, where the other fields pass 2.
            textHeight = measureTextHeight(textBoxWidth, cardData.address, colors[4], Paint.Align.RIGHT, baseFontSize - 4, typeface, 3);
            drawItem(156, textBoxY, spacing, R.drawable.new_location, "Address_icon", cardData.addressLink, data);
            int addressBottom = addText(textBoxX, textBoxY - textHeight / 2, textBoxWidth, cardData.address, colors[4], Paint.Align.RIGHT, baseFontSize - 4, typeface, 3);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int address_Width = measureTextWidth(cardData.address, colors[4], Paint.Align.RIGHT, baseFontSize - 4, typeface, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = 146 - address_Width;
                int addressTop = textBoxY - textHeight / 2;
                addressElement.y = addressBottom - addressTop + addressTop;
                addressElement.width = address_Width;
                addressElement.height = addressBottom - (textBoxY - textHeight / 2);
                data.put("Address_Page2", addressElement);
            }
        }
        //Address END2//

        export("Horizontal", data);

        elapsedTime = System.currentTimeMillis() - startTime;

        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details_Time");

    }


    /**
     * Variant 6 layout. Page one stacks a large bold name and a designation from (37, 20), then
     * contact rows from x 64 with circular icons that drawItem places 18 to their left. Page two
     * has a square logo at (255, 52) with the company name centred beneath it.
     */
    private void layoutHorizontal(Context ctx) {

        startTime = System.currentTimeMillis();

        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        int tempPage = activePage;
        textHeight = 0;
        textBoxX = 37;
        // The name box is 272 wide (37 to 309). The designation box below it narrows to 221.
        textBoxWidth = 220 + 52;
        // If there is no name, nameYEnd stays equal to textBoxY (20), so the title starts at the top
        // instead.
        int nameYEnd = 20;
        textBoxY = 20;

        //NAME
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {

            //ADDING TEXTS....
            nameYEnd = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, colors[7], Paint.Align.LEFT, baseFontSize + 12, Typeface.create(typeface,Typeface.BOLD), 1);

            //ADDING SUB TEXTS.....
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // Typeface.create returns a bold version of typeface on each call. Drawing and
                // measuring use the same call, so the width matches the drawn bold text.
                int nameWidth = measureTextWidth(cardData.fullName, colors[3], Paint.Align.LEFT, baseFontSize + 12, Typeface.create(typeface,Typeface.BOLD), textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY + (nameYEnd - textBoxY);
                element.width = nameWidth;
                element.height = nameYEnd - textBoxY;
                elementMap.put("Name_Page1", element);
            }
        }

        if (tempPage != activePage) {
            tempPage = activePage;
        }
        // The designation starts right at the name's bottom, with no added gap.
        textBoxWidth = 220 + 1;
        textBoxY = nameYEnd;
        int designationYEnd = nameYEnd;
        //DESIGNATION
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            //ADDING TEXTS....
            designationYEnd = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[4], Paint.Align.LEFT, baseFontSize - 1, Typeface.create(typeface,Typeface.BOLD), 1);

            //ADDING SUB TEXTS.....
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[4], Paint.Align.LEFT, baseFontSize - 1, Typeface.create(typeface,Typeface.BOLD), textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY + (designationYEnd - textBoxY);
                element.width = designationWidth;
                element.height = designationYEnd - textBoxY;
                elementMap.put("Designation_Page1", element);
            }
        }
        textBoxX = 64;
        textBoxWidth = 166;
        // Contact rows start spacing * 7, 21, below the designation. Each row's icon is a circle
        // of radius 9 at x 64 - 18 = 46, centred on textBoxY.
        textBoxY = designationYEnd + spacing * 7;
        //CONTACT
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), 2);
            // drawItem receives width 6 * spacing, 18. Variant 6's branch uses it as the circle's
            // diameter and scales it by 3/10 to a 5-pixel icon, and its rect is the circle's
            // 18-pixel bounding square.
            drawItem(textBoxX - spacing * 6, textBoxY, 6 * spacing, R.drawable.new_phone, "Contact_icon", cardData.contactNumberLink, elementMap);
            // Shifting up by textHeight / 2 + spacing / 2 centres the text block around textBoxY,
            // the y the icon is drawn at.
            int contactTextYEnd = addText(textBoxX, textBoxY - textHeight / 2 - spacing / 2, textBoxWidth, cardData.contactNumber, colors[7], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), 2);
            //ADDING SUB TEXTS.....

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contactNumber, colors[3], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = activePage;
                element.x = textBoxX;
                // The long expression reduces to contactTextYEnd, the text's bottom, because the
                // shifted start is added and then subtracted again.
                element.y = (textBoxY - textHeight / 2 - spacing / 2) + (contactTextYEnd - (textBoxY - textHeight / 2 - spacing / 2));
                element.width = contactWidth;
                element.height = contactTextYEnd - (textBoxY - textHeight / 2 - spacing / 2);
                elementMap.put("Contact_Page1", element);
            }
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // The email steps from the current textBoxY whether or not the phone row was drawn, so
            // a missing phone leaves an empty slot above the email. A missing email, by contrast,
            // moves the website up one step.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing,90,10,textBoxY);
            textHeight = measureTextHeight(textBoxWidth, cardData.email, colors[2], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), 2);
            drawItem(textBoxX - spacing * 6, textBoxY, 6 * spacing, R.drawable.new_email, "Email_icon", cardData.emailLink, elementMap);
            int emailTextYEnd = addText(textBoxX, textBoxY - textHeight / 2 - spacing / 2, textBoxWidth, cardData.email, colors[7], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), 2);
            //ADDING SUB TEXTS.....
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = (textBoxY - textHeight / 2 - spacing / 2) + (emailTextYEnd - (textBoxY - textHeight / 2 - spacing / 2));
                element.width = emailWidth;
                element.height = emailTextYEnd - (textBoxY - textHeight / 2 - spacing / 2);
                elementMap.put("Email_Page1", element);
            }
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBoxY = TemplateHelpers.scaleThenOffset(spacing,90,10,textBoxY);
            textHeight = measureTextHeight(textBoxWidth, cardData.website, colors[2], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), 2);
            drawItem(textBoxX - spacing * 6, textBoxY, 6 * spacing, R.drawable.new_website, "Website_icon", cardData.websiteLink, elementMap);
            int websiteTextYEnd = addText(textBoxX, textBoxY - textHeight / 2 - spacing / 2, textBoxWidth, cardData.website, colors[7], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), 2);
            //ADDING SUB TEXTS.....
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.LEFT, baseFontSize - 2, Typeface.create(typeface,Typeface.BOLD), textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = (textBoxY - textHeight / 2 - spacing / 2) + (websiteTextYEnd - (textBoxY - textHeight / 2 - spacing / 2));
                element.width = websiteWidth;
                element.height = websiteTextYEnd - (textBoxY - textHeight / 2 - spacing / 2);
                elementMap.put("Website_Page1", element);
            }
        }

        if (tempPage == activePage) {
            activePage = activePage + 1;
        }

        //LOGO IMAGE
        logoSize = 27; // = width/2
        // Logo bounds are 228 to 282 by 25 to 79. The company name below starts at 52 + 27 + 6 =
        // 85 in a box from 187 to 323, centred on x 255.
        Bitmap logoImageBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap croppedLogoImage = cropRect(logoImageBitmap, 0);
        BitmapDrawable logoDraw = new BitmapDrawable(ctx.getResources(), croppedLogoImage);
        logoDraw.setBounds(255 - logoSize, 52 - logoSize, 255 + logoSize, 52 + logoSize);
        addBitmap(logoDraw);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = 255 - logoSize;
            element.y = 52 + logoSize;
            element.height = logoSize * 2;
            element.width = logoSize * 2;
            elementMap.put("Logo_Page2", element);
        }

        //COMPANY
        textBoxX = 187;
        textBoxWidth = 136;
        textBoxY = 52 + logoSize + spacing * 2;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            //ADDING TEXTS....
            int companyTextYEnd = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[7], Paint.Align.CENTER, baseFontSize + 6, Typeface.create(typeface,Typeface.BOLD), 2);

            //ADDING SUB TEXTS.....
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName, colors[7], Paint.Align.CENTER, baseFontSize + 6, Typeface.create(typeface,Typeface.BOLD), textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                element.x = 255 - companyWidth / 2;
                element.y = textBoxY + (companyTextYEnd - textBoxY);
                element.width = companyWidth;
                element.height = companyTextYEnd - textBoxY;
                elementMap.put("CompanyName_Page2", element);
            }
        }

        export("Horizontal", elementMap);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details_Time");
    }


    /**
     * Variant 7 layout. Page one has an oval profile photo inside a filled circle at (255, 62),
     * with the name and designation centred beneath it, and a contact block on the left centred
     * vertically on the card, with icons drawn by drawItem at x 146. Page two has a framed square
     * logo at (306, 41), a centred block holding the company name and tag line, and a
     * right-aligned website near the bottom.
     */
    private void layoutVertical(Context ctx) {

        startTime = System.currentTimeMillis();
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
        int tempPage = activePage;

        //PROFILE
        logoSize = 27; // = width/2
        // The backing circle's radius is logoSize + spacing, 30, so it shows as a 3-pixel ring
        // around the 54-pixel photo.
        addCircle(255, 62, logoSize + spacing, colors[3], Paint.Style.FILL, 0f);
        //ADDING CROPPED IMAGE
        Bitmap profileImageBitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        Bitmap croppedImage = cropOval(profileImageBitmap, 0);
        BitmapDrawable profileDraw = new BitmapDrawable(ctx.getResources(), croppedImage);
        profileDraw.setBounds(255 - logoSize, 62 - logoSize, 255 + logoSize, 62 + logoSize);
        addBitmap(profileDraw);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.profilePhotoPathLink;
            element.page = activePage;
            element.x = 255 - logoSize;
            element.y = 62 + logoSize;
            element.height = logoSize * 2;
            element.width = logoSize * 2;
            elementMap.put("Profile_page1", element);
        }

        if (tempPage != activePage) {
            tempPage = activePage;
        }
        textBoxX = 187;
        textBoxWidth = 136;
        // The name starts at 62 + 27 + 9 = 98, below the circle's bottom edge at 92.
        textBoxY = 62 + logoSize + spacing * 3;
        int nameTextYEnd = textBoxY;

        // This replaces the typeface field itself with a bold copy, so every later call in this
        // method, and anything that reads the field afterwards, gets the bold face.
        typeface = Typeface.create(typeface,Typeface.BOLD);
        //NAME
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            //ADDING TEXTS....
            nameTextYEnd = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER, baseFontSize + 10, typeface, 3);
            //ADDING SUB TEXTS.....
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER, baseFontSize + 10, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                element.x = 255 - nameWidth / 2;
                element.y = textBoxY + (nameTextYEnd - textBoxY);
                element.width = nameWidth;
                element.height = nameTextYEnd - textBoxY;
                elementMap.put("Name_Page1", element);
            }
        }

        if (tempPage != activePage) {
            tempPage = activePage;
        }
        textBoxY = TemplateHelpers.scaleThenOffset(spacing,3,4,nameTextYEnd);
        //DESIGNATION
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            //ADDING TEXTS....
            int designationTextYEnd = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[3], Paint.Align.CENTER, baseFontSize - 3, typeface, 2);
            //ADDING SUB TEXTS.....
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.CENTER, baseFontSize - 3, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                element.x = 255 - designationWidth / 2;
                element.y = textBoxY + (designationTextYEnd - textBoxY);
                element.width = designationWidth;
                element.height = designationTextYEnd - textBoxY;
                elementMap.put("Designation_page1", element);
            }
        }

        textBoxX = 10;
        textBoxWidth = 108;
        // contactHeight sums, for each present row, its measured height plus 4 * spacing, which is
        // 12 with spacing 3. The heights are measured with the same 108 width, size and face as
        // the addText calls below, and the address uses 3 as its last argument, as its draw call
        // does.
        int contactHeight = 0, totalHeight = 0;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            contactHeight = 4 * spacing + measureTextHeight(textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface,2);

        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            contactHeight = contactHeight + 4 * spacing + measureTextHeight(textBoxWidth, cardData.website, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface,2);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            contactHeight = contactHeight + measureTextHeight(textBoxWidth, cardData.email, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface,2);
            contactHeight = 4 * spacing + contactHeight;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            contactHeight = contactHeight + measureTextHeight(textBoxWidth, cardData.address, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface,3);
            contactHeight = contactHeight + 4 * spacing;
        }

        totalHeight = totalHeight + contactHeight;
        textBoxX = 10;
        // Centres the block in a height of 208. Example: totalHeight 100 gives textBoxY 54. A block
        // taller than 208 gives a negative start.
        textBoxY = (208 - totalHeight) / 2;
        textBoxWidth = 108;
        // bottom of the last drawn contact line, or the block start if none was drawn
        int textYEnd = textBoxY;
        // Rows are drawn in the order phone, email, website, address. Each starts 4 * spacing
        // below the previous row's bottom, and its icon at x 146 is aligned to the row's start y.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {

            // drawItem takes variant 7 into its default branch. With width 16 the icon is 6 pixels
            // at (135, y + 4), and the rect spans x 122 to 146 and y to y + 16.
            drawItem(2 * 73, textBoxY, 2 * 8, R.drawable.new_phone, "Contact_icon_page1", cardData.contactNumberLink, elementMap);
            textYEnd = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, 2);
            //ADDING SUB TEXTS.....
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int contactWidth = measureTextWidth(cardData.contactNumber, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = activePage;
                // The right-aligned box runs from 10 to 118. The rect starts at 119 minus the
                // measured width.
                element.x = 119 - contactWidth;
                element.y = textBoxY + (textYEnd - textBoxY);
                element.width = contactWidth;
                element.height = textYEnd - textBoxY;
                elementMap.put("Contact_page1", element);
            }
        }
        // If the phone row was skipped, textYEnd still equals textBoxY, so a missing row only adds a
        // 4 * spacing gap.
        textBoxY = textYEnd + 4 * spacing;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {

            drawItem(2 * 73, textBoxY, 2 * 8, R.drawable.new_email, "Email_icon_page1", cardData.emailLink, elementMap);
            textYEnd = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, 2);
            //ADDING SUB TEXTS.....
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[1], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = activePage;
                element.x = 119 - emailWidth;
                element.y = textBoxY + (textYEnd - textBoxY);
                element.width = emailWidth;
                element.height = textYEnd - textBoxY;
                elementMap.put("Email_page1", element);
            }
        }
        textBoxY = textYEnd + 4 * spacing;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            drawItem(2 * 73, textBoxY, 2 * 8, R.drawable.new_website, "Website_icon_page1", cardData.websiteLink, elementMap);
            textYEnd = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, 2);
            //ADDING SUB TEXTS.....
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = activePage;
                element.x = 119 - websiteWidth;
                element.y = textBoxY + (textYEnd - textBoxY);
                element.width = websiteWidth;
                element.height = textYEnd - textBoxY;
                elementMap.put("Website_page1", element);
            }
        }
        textBoxY = textYEnd + 4 * spacing;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

            drawItem(2 * 73, textBoxY, 2 * 8, R.drawable.new_location, "Address_icon_page1", cardData.addressLink, elementMap);
            int addressTextYEnd = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[4], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, 3);
            //ADDING SUB TEXTS.....
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, colors[1], Paint.Align.RIGHT, baseFontSize - 4, (Typeface)secondaryTypeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = activePage;
                element.x = 119 - addressWidth;
                element.y = textBoxY + (addressTextYEnd - textBoxY);
                element.width = addressWidth;
                element.height = addressTextYEnd - textBoxY;
                elementMap.put("Address_page1", element);
            }
        }

        if (tempPage == activePage) {
            activePage = activePage + 1;
        }

        //LOGO IMAGE
        logoSize = logoSize * 8 / 10; // = width/2
        // logoSize 27 scales to 21 through integer arithmetic (216 / 10). The frame uses 21 * 12 /
        // 10 = 25, so it spans 281 to 331 by 16 to 66, 4 pixels outside the logo's bounds of 285
        // to 327 by 20 to 62.
        addRect(306 - logoSize * 12 / 10, 41 - logoSize * 12 / 10, 306 + logoSize * 12 / 10, 41 + logoSize * 12 / 10, colors[1], Paint.Style.STROKE, 2f);
        Bitmap logoImageBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        Bitmap croppedLogoImage = cropRect(logoImageBitmap, 0);
        BitmapDrawable logoDraw = new BitmapDrawable(ctx.getResources(), croppedLogoImage);
        logoDraw.setBounds(306 - logoSize, 41 - logoSize, 306 + logoSize, 41 + logoSize);
        addBitmap(logoDraw);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = 306 - logoSize;
            element.y = 41 + logoSize;
            element.height = logoSize * 2;
            element.width = logoSize * 2;
            elementMap.put("Logo_page2", element);
        }

        //COMPANY
        int companyHeight = 0, taglineHeight = 0;
        totalHeight = 0;
        textBoxWidth = 170;
        // The typeface field is replaced with a bold face loaded from the Lato asset, which the
        // company block and the website then use. A missing asset makes createFromAsset throw.
        typeface = Typeface.createFromAsset(ctx.getAssets(), "Fonts/new/Lato-Regular.ttf");
        typeface = Typeface.create(typeface,Typeface.BOLD);

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // totalHeight holds only the company and tag line heights.
            companyHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, baseFontSize + 8, typeface, 2);
            totalHeight = companyHeight;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            taglineHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, baseFontSize - 1, typeface, 2);
            totalHeight = totalHeight + taglineHeight;
        }
        textBoxX = 85;
        // The block starts at (208 - totalHeight) / 2, so two 20-pixel texts start at 84. The box
        // from 85 to 255 centres the text on x 170.
        textBoxY = (208 - totalHeight) / 2;

        // Defaults to textBoxY, so the tagline starts at the block's top when there is no company.
        int companyTextYEnd = textBoxY;
        //COMPANYNAME
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            //ADDING TEXTS....
            companyTextYEnd = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, baseFontSize + 8, typeface, 2);
            int width = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, baseFontSize + 8, typeface, textBoxWidth);
            // The three rings are centred at x textHeight, which renderBitmap sets to 61 for
            // variant 7 and this method never changes, and at y textBoxY + 7 * spacing, 21 below
            // the block's top. Their radii are 6, 12 and 18 with spacing 3.
            addCircle(textHeight, textBoxY + 7 * spacing, spacing * 2, colors[0], Paint.Style.FILL, 0f);
            addCircle(textHeight, textBoxY + 7 * spacing, spacing * 4, colors[0], Paint.Style.STROKE, 3f);
            addCircle(textHeight, textBoxY + 7 * spacing, spacing * 6, colors[0], Paint.Style.STROKE, 3f);
            //ADDING SUB TEXTS.....
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                // 170 is the centre of the box from 85 to 255.
                element.x = 170 - width / 2;
                element.y = textBoxY + (companyTextYEnd - textBoxY);
                element.width = width;
                element.height = companyTextYEnd - textBoxY;
                elementMap.put("CompanyName_page2", element);
            }
        }
        textBoxY = TemplateHelpers.scaleThenOffset(spacing,3,4,companyTextYEnd);
        //TAGLINE
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            //ADDING TEXTS....
            int tagLineTextYEnd = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(Locale.ROOT), colors[4], Paint.Align.CENTER, baseFontSize - 1, typeface, 2);
            //ADDING SUB TEXTS.....
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int tagLineWidth = measureTextWidth(cardData.tagLine.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, baseFontSize - 1, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = 170 - tagLineWidth / 2;
                element.y = textBoxY + (tagLineTextYEnd - textBoxY);
                element.width = tagLineWidth;
                element.height = tagLineTextYEnd - textBoxY;
                elementMap.put("TagLine_page2", element);
            }
        }

        // The website is right-aligned in the box from 153 to 323 at y 187, so its rect x is 323
        // minus the measured width.
        textBoxX = 153;
        textBoxY = 187;
        textBoxWidth = 170;
        typeface = Typeface.create(typeface,Typeface.BOLD);

        //ADDING TEXTS....
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int websiteTextYEnd = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[3], Paint.Align.RIGHT, baseFontSize - 1, typeface, 1);
            //ADDING SUB TEXTS.....
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[4], Paint.Align.RIGHT, baseFontSize - 1, typeface, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = activePage;
                element.x = 323 - websiteWidth;
                element.y = textBoxY + (websiteTextYEnd - textBoxY);
                element.width = websiteWidth;
                element.height = websiteTextYEnd - textBoxY;
                elementMap.put("Website_page2", element);
            }
        }

        export("Horizontal", elementMap);
        elapsedTime = System.currentTimeMillis() - startTime;
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
    }



    /**
     * Variant 0 background. It fills the card with colors[4]. Layout 1 then draws two mirrored
     * sets of shadowed triangles meeting near x 61.2, gradient-filled copies of them, thin
     * gradient outlines, and a gradient diamond centred on (61.2, 104). Layout 2 draws the same
     * figure shifted 108.8 to the right, centred on x 170. Any other layout value leaves only the
     * fill.
     */
    private void drawGradientLayout(int layout){
        startTime=System.currentTimeMillis();
        LinearGradient shader1,shader2,shader3,shader4,shader5,shader6,shader7;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawColor(this.colors[4]);
        Path path;
        if(layout==1) {
            path=new Path();
            // Each gradient's colour array must match its position array in length: four for
            // shader1 and shader2, six for shader4 and shader5. Otherwise LinearGradient throws
            // IllegalArgumentException. shader3, shader6 and shader7 use the two-colour
            // constructor, which takes no positions.
            shader1 = new LinearGradient(-49.04F, 104.0F, 171.43999F, 104.0F,
                    new int[] { this.colors[7], this.colors[4], this.colors[7], this.colors[4] },
                    new float[] { 0.1F, 0.4F, 0.6F, 0.9F }, Shader.TileMode.CLAMP);
            shader2 = new LinearGradient(-49.04F, 104.0F, 171.43999F, 104.0F,
                    new int[] { this.colors[5], this.colors[6], this.colors[5], this.colors[6] },
                    new float[] { 0.1F, 0.4F, 0.6F, 0.9F }, Shader.TileMode.CLAMP);
            shader3= new LinearGradient(-49.04F, 104.0F, 171.43999F, 104.0F,
                    Color.parseColor("#19272a"), Color.parseColor("#384045"),
                    Shader.TileMode.CLAMP);
            shader4 = new LinearGradient(-98.600006F, 104.0F, 220.99998F, 104.0F, new int[] { this.colors[5], this.colors[6], this.colors[5], this.colors[6], this.colors[5], this.colors[6] }, new float[] { 0.1F, 0.3F, 0.5F, 0.6F, 0.7F, 0.9F }, Shader.TileMode.CLAMP);
            shader5 = new LinearGradient(-33.0F, 104.0F, 155.40001F, 104.0F, new int[] { this.colors[5], this.colors[6], this.colors[5], this.colors[6], this.colors[5], this.colors[6] }, new float[] { 0.1F, 0.3F, 0.5F, 0.6F, 0.7F, 0.9F }, Shader.TileMode.CLAMP);
            shader6 =new LinearGradient(-98.600006F, 0.0F, 220.99998F, 0.0F,
                    Color.parseColor("#19272a"), Color.parseColor("#384045"),
                    Shader.TileMode.CLAMP);
            shader7 = new LinearGradient(-46.600002F, 0.0F, 273.0F, 0.0F, Color.parseColor("#19272a"), Color.parseColor("#384045"), Shader.TileMode.CLAMP);

            // paint is an inherited field shared with every other drawing method, so each block
            // starts with reset to clear any shader, shadow or style left over from an earlier
            // draw.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);//再画内实心
            paint.setColor(this.colors[1]);
            paint.setDither(true);
            // Shadow layer with radius 10.4 and a black offset of 2.08 downward for the top
            // triangle. The bottom triangle below switches the offset to upward, so both shadows
            // fall toward the card's middle.
            paint.setShadowLayer(10.4f, 0, 2.08f, Color.parseColor("#000000"));
            path.reset();
            // Top triangle: its base lies along y 0 from x -98.6 to 221 and its apex is at (61.2,
            // 114.4). The bottom one mirrors it about y 104 with its apex at 93.6, so the two
            // apexes overlap by 20.8.
            path.moveTo(-98.600006F, 0.0F);
            path.lineTo(61.199997F, 114.4F);
            path.lineTo(220.99998F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setShadowLayer(10.4f, 0, -2.08f, Color.parseColor("#000000"));

            path.reset();
            path.moveTo(-98.600006F, 208.0F);
            path.lineTo(61.199997F, 93.6F);
            path.lineTo(220.99998F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);
            // The same two triangles are drawn again with shader6 through
            // TemplateHelpers.startShaderPath and lineToTwice. The shadow layer set above is still
            // on paint for this draw, because paint is not reset in between.
            TemplateHelpers.startShaderPath(paint, shader6, path, -98.600006F, 0.0F);
            TemplateHelpers.lineToTwice(path, 61.199997F, 114.4F, 220.99998F, 0.0F);
            path.moveTo(-98.600006F, 208.0F);
            TemplateHelpers.lineToTwice(path, 61.199997F, 93.6F, 220.99998F, 208.0F);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);//再画内实心
            paint.setColor(this.colors[1]);
            paint.setShadowLayer(10.4f, 0, 2.08f, Color.parseColor("#000000"));
            path.reset();
            // The second, narrower pair has bases reaching 107.8 either side of x 61.2 (from -46.6
            // to 169) and apexes at 74.88 and 133.12, each 29.12 from the middle line.
            path.moveTo(-46.600002F, 0.0F);
            path.lineTo(61.199997F, 74.88F);
            path.lineTo(168.99998F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setShadowLayer(10.4f, 0, -2.08f, Color.parseColor("#000000"));
            path.reset();
            path.moveTo(-46.600002F, 208.0F);
            path.lineTo(61.199997F, 133.12F);
            path.lineTo(168.99998F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);
            TemplateHelpers.startShaderPath(paint, shader7, path, -46.600002F, 0.0F);
            TemplateHelpers.lineToTwice(path, 61.199997F, 74.88F, 168.99998F, 0.0F);
            path.moveTo(-46.600002F, 208.0F);
            TemplateHelpers.lineToTwice(path, 61.199997F, 133.12F, 168.99998F, 208.0F);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);

            // Thin 1-pixel outlines in shader4 form two chevrons with tips at y 100.8 and 107.2.
            // shader5 is then set on the same paint and another pair is added to the same path, so
            // the second drawPath strokes both pairs again, this time with shader5.
            TemplateHelpers.startShaderPath(paint, shader4, path, -85.0F, 0.0F);
            path.lineTo(61.199997F, 100.8F);
            path.lineTo(207.40001F, 0.0F);
            path.moveTo(-85.0F, 208.0F);
            path.lineTo(61.199997F, 107.2F);
            path.lineTo(207.40001F, 208.0F);
            canvas.drawPath(path, paint);

            paint.setShader(shader5);
            path.moveTo(155.40001F, 0.0F);
            path.lineTo(61.199997F, 61.28F);
            path.lineTo(-33.0F, 0.0F);
            path.moveTo(155.40001F, 208.0F);
            path.lineTo(61.199997F, 146.72F);
            path.lineTo(-33.0F, 208.0F);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(this.colors[1]);
            paint.setStyle(Paint.Style.FILL);
            // The diamond's vertices are (-49.04, 104), (61.2, -6.24), (171.44, 104) and (61.2,
            // 214.24), so its top and bottom points lie 6.24 beyond the card. It is filled with
            // shader3, stroked 4 wide with shader1 supplying the colour, and then a second
            // outline, offset 6.24 vertically and 10.2 horizontally, is stroked 1 wide with
            // shader2.
            TemplateHelpers.startShaderPath(paint, shader3, path, -49.04F, 104.0F);
            path.lineTo(61.199997F, -6.239998F);
            TemplateHelpers.lineToTwice(path, 171.43999F, 104.0F, 61.199997F, 214.23999F);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float)4);
            paint.setColor(colors[7]);
            paint.setShader(shader1);
            canvas.drawPath(path, paint);
            paint.setShader(shader2);
            paint.setStrokeWidth((float)1);
            path.reset();
            path.moveTo(-49.04F, 110.24F);
            path.lineTo(51.0F, -6.239998F);
            TemplateHelpers.lineToTwice(path, 171.43999F, 97.76F, 71.399994F, 214.23999F);
            canvas.drawPath(path, paint);


            paint.reset();
            paint.setAntiAlias(true);

        }

        // Layout 2 is layout 1 shifted 108.8 to the right. It also resets paint before the shader6
        // fill and uses TemplateHelpers.drawAndMoveTo between the top and bottom triangles.
        if(layout==2) {
            path=new Path();
            shader1 = new LinearGradient(59.760002F, 104.0F, 280.24F, 104.0F, new int[] { this.colors[7], this.colors[4], this.colors[7], this.colors[4] }, new float[] { 0.1F, 0.4F, 0.6F, 0.9F }, Shader.TileMode.CLAMP);
            shader2 = new LinearGradient(59.760002F, 104.0F, 280.24F, 104.0F, new int[] { this.colors[5], this.colors[6], this.colors[5], this.colors[6] }, new float[] { 0.1F, 0.4F, 0.6F, 0.9F }, Shader.TileMode.CLAMP);
            shader3= new LinearGradient(59.760002F, 104.0F, 280.24F, 104.0F,
                    Color.parseColor("#19272a"), Color.parseColor("#384045"), Shader.TileMode.CLAMP);shader6=new LinearGradient(10.2F, 0.0F, 329.8F, 0.0F, Color.parseColor("#19272a"), Color.parseColor("#384045"), Shader.TileMode.CLAMP);
            shader7=new LinearGradient(62.2F, 0.0F, 277.8F, 0.0F, Color.parseColor("#19272a"), Color.parseColor("#384045"), Shader.TileMode.CLAMP);
            shader4 = new LinearGradient(10.2F, 104.0F, 329.8F, 104.0F, new int[] { this.colors[5], this.colors[6], this.colors[5], this.colors[6], this.colors[5], this.colors[6] }, new float[] { 0.1F, 0.3F, 0.5F, 0.6F, 0.7F, 0.9F }, Shader.TileMode.CLAMP);
            shader5 = new LinearGradient(75.8F, 104.0F, 264.2F, 104.0F, new int[] { this.colors[5], this.colors[6], this.colors[5], this.colors[6], this.colors[5], this.colors[6] }, new float[] { 0.1F, 0.3F, 0.5F, 0.6F, 0.7F, 0.9F }, Shader.TileMode.CLAMP);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);//再画内实心
            paint.setColor(this.colors[1]);
            paint.setDither(true);
            paint.setShadowLayer(10.4f, 0, 2.08f, Color.parseColor("#000000"));
            path.reset();
            path.moveTo(10.2F, 0.0F);
            path.lineTo(170.0F, 114.4F);
            path.lineTo(329.8F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setShadowLayer(10.4f, 0, -2.08f, Color.parseColor("#000000"));
            path.reset();
            path.moveTo(10.2F, 208.0F);
            path.lineTo(170.0F, 93.6F);
            path.lineTo(329.8F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            TemplateHelpers.startShaderPath(paint, shader6, path, 10.2F, 0.0F);
            TemplateHelpers.lineToTwice(path, 170.0F, 114.4F, 329.8F, 0.0F);
            TemplateHelpers.drawAndMoveTo(canvas, path, paint, 10.2F, 208.0F);
            TemplateHelpers.lineToTwice(path, 170.0F, 93.6F, 329.8F, 208.0F);
            canvas.drawPath(path, paint);


            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);//再画内实心
            paint.setColor(this.colors[1]);
            paint.setShadowLayer(10.4f, 0, 2.08f, Color.parseColor("#000000"));
            path.reset();
            path.moveTo(62.2F, 0.0F);
            path.lineTo(170.0F, 74.88F);
            path.lineTo(277.8F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setShadowLayer(10.4f, 0, -2.08f, Color.parseColor("#000000"));
            path.reset();
            path.moveTo(62.2F, 208.0F);
            path.lineTo(170.0F, 133.12F);
            path.lineTo(277.8F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);
            TemplateHelpers.startShaderPath(paint, shader7, path, 62.2F, 0.0F);
            TemplateHelpers.lineToTwice(path, 170.0F, 74.88F, 277.8F, 0.0F);
            TemplateHelpers.drawAndMoveTo(canvas, path, paint, 62.2F, 208.0F);
            TemplateHelpers.lineToTwice(path, 170.0F, 133.12F, 277.8F, 208.0F);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);

            TemplateHelpers.startShaderPath(paint, shader4, path, 23.8F, 0.0F);
            path.lineTo(170.0F, 100.8F);
            path.lineTo(316.2F, 0.0F);
            path.moveTo(23.8F, 208.0F);
            path.lineTo(170.0F, 107.2F);
            path.lineTo(316.2F, 208.0F);
            canvas.drawPath(path, paint);

            paint.setShader(shader5);
            path.moveTo(264.2F, 0.0F);
            path.lineTo(170.0F, 61.28F);
            path.lineTo(75.8F, 0.0F);
            path.moveTo(264.2F, 208.0F);
            path.lineTo(170.0F, 146.72F);
            path.lineTo(75.8F, 208.0F);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(this.colors[1]);
            paint.setStyle(Paint.Style.FILL);
            TemplateHelpers.startShaderPath(paint, shader3, path, 59.760002F, 104.0F);
            path.lineTo(170.0F, -6.239998F);
            TemplateHelpers.lineToTwice(path, 280.24F, 104.0F, 170.0F, 214.23999F);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float)4);
            paint.setColor(colors[7]);
            paint.setShader(shader1);
            canvas.drawPath(path, paint);
            paint.setShader(shader2);
            paint.setStrokeWidth((float)1);
            path.reset();
            path.moveTo(59.760002F, 110.24F);
            path.lineTo(159.8F, -6.239998F);
            TemplateHelpers.lineToTwice(path, 280.24F, 97.76F, 180.2F, 214.23999F);
            canvas.drawPath(path, paint);


            paint.reset();
            paint.setAntiAlias(true);
        }


        long endTime = System.currentTimeMillis();
        elapsedTime=endTime - startTime;
        // reports how long the background took to draw
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }


    /**
     * Variant 2 background. Both layouts fill the card, draw the buildings2 drawable stretched to
     * 340 by 208, and cover it with a colors[2] polygon that leaves only a stepped window open,
     * then add borders and tabs. Layout 1 puts the window on the right and layout 2 mirrors it to
     * the left. Any other value leaves only the colors[2] fill.
     */
    private void drawBuildingsLayout(int layout){
        startTime=System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawColor(this.colors[2]);
        Path path;
        if(layout==1) {
            path=new Path();
            this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
            // context is the inherited field, because this method takes no Context parameter.
            Drawable buildingsDrawable = context.getResources().getDrawable(R.drawable.buildings2);
            buildingsDrawable.setBounds(0, 0, 340, 208);
            buildingsDrawable.draw(canvas);
            paint.setStyle(Paint.Style.FILL);
            // The mask polygon runs down the left edge and along the bottom to x 187, traces the
            // window up to y 20.8 and across to x 306, comes back down to 176.8, and then runs
            // along the bottom to the right edge. Its fill covers everything outside the stepped
            // window between x 187 and 306, so the buildings show only there.
            TemplateHelpers.startColorPath(paint, this.colors[2], path, 0.0F, 0.0F);
            path.lineTo(0.0F, 208.0F);
            path.lineTo(187.0F, 208.0F);
            path.lineTo(187.0F, 62.4F);
            path.lineTo(221.0F, 62.4F);
            path.lineTo(221.0F, 20.8F);
            path.lineTo(306.0F, 20.8F);
            path.lineTo(306.0F, 176.8F);
            path.lineTo(231.2F, 176.8F);
            path.lineTo(231.2F, 208.0F);
            TemplateHelpers.lineToTwice(path, 340.0F, 208.0F, 340.0F, 0.0F);
            canvas.drawPath(path, paint);
            // A 10.2-wide colors[0] band is then drawn down the left edge.
            TemplateHelpers.startColorPath(paint, this.colors[0], path, 0.0F, 0.0F);
            path.lineTo(10.2F, 0.0F);
            TemplateHelpers.lineToTwice(path, 10.2F, 208.0F, 0.0F, 208.0F);
            this.canvas.drawPath(path, paint);
            // Border strokes 5 wide in colors[1] trace the window's inner edges: along y 62.4 to x
            // 231.2 and down to the bottom, and down x 306 to 176.8 and back to 231.2.
            paint.setColor(this.colors[1]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 5);
            path.reset();
            path.moveTo(197.2F, 62.4F);
            path.lineTo(231.2F, 62.4F);
            path.lineTo(231.2F, 208.0F);
            path.moveTo(306.0F, 20.8F);
            path.lineTo(306.0F, 176.8F);
            path.lineTo(231.2F, 176.8F);
            canvas.drawPath(path, paint);
            // Short colors[0] tabs, 10 wide, at x 306 from 14.56 to 29.12 and at x 187 from 56.16
            // to 68.64. A 4-wide stroke at x 151 and a 14-wide bar from (306, 114.4) to the bottom
            // edge follow, still in colors[0].
            paint.setColor(this.colors[0]);
            paint.setStrokeWidth((float) 10);
            path.reset();
            path.moveTo(306.0F, 14.56F);
            path.lineTo(306.0F, 29.12F);
            path.moveTo(187.0F, 56.16F);
            path.lineTo(187.0F, 68.64F);
            canvas.drawPath(path, paint);
            paint.setStrokeWidth((float) 4);
            path.reset();
            path.moveTo(151.0F, 54.08F);
            path.lineTo(151.0F, 66.56F);
            canvas.drawPath(path, paint);
            paint.setStrokeWidth((float) 14);
            path.reset();
            path.moveTo(306.0F, 114.4F);
            path.lineTo(306.0F, 208.0F);
            canvas.drawPath(path, paint);
            TemplateHelpers.startColorPath(paint, this.colors[1], path, 146.2F, 0.0F);
            path.lineTo(146.2F, 56.16F);
            this.canvas.drawPath(path, paint);
            paint.reset();
            paint.setAntiAlias(true);




        }

        if(layout==2) {
            this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
            Drawable buildingsDrawable = context.getResources().getDrawable(R.drawable.buildings2);
            buildingsDrawable.setBounds(0, 0, 340, 208);
            buildingsDrawable.draw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.colors[2]);

            // Mirrors layout 1, with the opening on the left between x 23.8 and 153. It draws into
            // the path field instead of a local path.
            this.path.reset();
            this.path.moveTo(0.0F, 0.0F);
            this.path.lineTo(0.0F, 208.0F);
            this.path.lineTo(108.8F, 208.0F);
            this.path.lineTo(108.8F, 176.8F);
            this.path.lineTo(23.8F, 176.8F);
            this.path.lineTo(23.8F, 20.8F);
            this.path.lineTo(119.0F, 20.8F);
            this.path.lineTo(119.0F, 114.4F);
            this.path.lineTo(153.0F, 114.4F);
            this.path.lineTo(153.0F, 208.0F);
            this.path.lineTo(340.0F, 208.0F);
            this.path.lineTo(340.0F, 0.0F);
            this.path.close();
            canvas.drawPath(this.path,paint);
            // The borders mirror layout 1: 5-wide colors[1] strokes along the window edges, then a
            // 14-wide bar at x 119 running from the top edge down to 72.8.
            paint.setColor(this.colors[1]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 5);
            this.path.reset();
            this.path.moveTo(23.8F, 20.8F);
            this.path.lineTo(23.8F, 176.8F);
            this.path.lineTo(108.8F, 176.8F);
            this.path.moveTo(108.8F, 208.0F);
            this.path.lineTo(108.8F, 114.4F);
            this.path.lineTo(142.8F, 114.4F);
            canvas.drawPath(this.path, paint);
            paint.setStrokeWidth((float) 14);
            this.path.reset();
            this.path.moveTo(119.0F, 0.0F);
            this.path.lineTo(119.0F, 72.8F);
            canvas.drawPath(this.path, paint);
            // colors[0] tabs at (23.8, 14.56 to 27.04) and (153, 110.24 to 120.64), then a
            // colors[0] band filling x 329.8 to 340 on the right edge.
            paint.setColor(this.colors[0]);
            paint.setStrokeWidth((float) 10);
            this.path.reset();
            this.path.moveTo(23.8F, 14.56F);
            this.path.lineTo(23.8F, 27.04F);
            this.path.moveTo(153.0F, 110.24F);
            this.path.lineTo(153.0F, 120.64F);
            canvas.drawPath(this.path, paint);
            paint.setStyle(Paint.Style.FILL);
            this.path.reset();
            this.path.moveTo(340.0F, 0.0F);
            this.path.lineTo(329.8F, 0.0F);
            this.path.lineTo(329.8F, 208.0F);
            this.path.lineTo(340.0F, 208.0F);
            this.path.close();
            canvas.drawPath(this.path,paint);

            paint.reset();
            paint.setAntiAlias(true);
        }

        long endTime = System.currentTimeMillis();
        elapsedTime=endTime - startTime;
        // reports how long the background took to draw
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }



    /**
     * Variant 1 background. Orientation 1 fills with colors[1], then draws a white shape hanging
     * from the top edge near x 278 to 281.4 with a black outline and lower rim curve, a white
     * shape around x 95 from y 106 to about 201, and two groups of stroked outlines near (44, 60)
     * and (165, 145). Orientation 2 fills with colors[2], strokes a long curve from (146, 193.44)
     * to (265, 56.16), and outlines and fills two closed shapes in colors[1].
     */
    private void drawFigure(int orientation)
    {
        startTime =System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);

        if(orientation==1)
        {
            canvas.drawColor(colors[1]);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);


            // The path field is shared, so it is reset before each figure to keep segments from an
            // earlier figure from being drawn again.
            path.reset();

            // The hanging shape runs as a narrow stem from y 0 to 70.72, widens through cubic and
            // quadratic curves to a rim at y 131.04 between x 240.6 and 318.8, and returns up the
            // right side to the top. close() joins the last point back to the start.
            path.moveTo(278f, 0f); // Top middle
            path.lineTo(278f, 52f); // Point 1
            path.lineTo(276.3f, 54.08f); // Point 2

            path.lineTo(276.3f, 70.72f); // Start of the left side

            path.cubicTo(276.3f, 74.88f, 261f, 70.72f, 261f, 99.84f);

            path.quadTo(240.6f, 104.0f, 240.6f, 131.04f);
            path.cubicTo(250.8f, 127.92f, 308.6f, 127.92f, 318.8f, 131.04f);
            path.quadTo(318.8f, 104.0f, 298.4f, 99.84f);
            path.cubicTo(298.4f, 70.72f, 283.1f, 74.88f, 283.1f, 70.72f);


            path.lineTo(283.1f, 54.08f); // Point 5
            path.lineTo(281.4f, 52.0f);


            path.lineTo(281.4f, 0f); // Top right corner
            path.close();

            canvas.drawPath(path, paint);


            paint.setStrokeWidth(1f);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            // The rim's lower edge is a separate open curve, drawn with the same black 1-pixel
            // stroke.
            path.reset();
            path.moveTo(240.6f, 131.04f);
            path.cubicTo(250.8f, 134.16f, 308.6f, 134.16f, 318.8f, 131.04f);
            canvas.drawPath(path,paint);


            path.reset();

            // This shape is symmetric about x 95: every right-hand point has a mirrored left-hand
            // point, for example 95 + 17 and 95 - 17 at y 108.16.
            path.moveTo(95- 17f, 108.16f); // Start
            path.quadTo(95, 106.08f, 95+17f, 108.16f); // Top curve
            path.lineTo(95+17f , 133.12f); // Right body
            path.quadTo(95+10.2f, 135.2f, 95+1.7f, 135.2f); // Right body
            path.lineTo(95+3.4f , 189.28f); // Bottom right
            path.cubicTo(95 + 40.8f, 201.76f, 95 - 40.8f, 201.76f, 95 - 3.4f, 189.28f); // Bottom curve
            path.lineTo(95 - 1.7f, 135.2f); // Bottom left
            path.quadTo(95-10.2f, 135.2f, 95-17f, 133.12f); // Left body

            path.close();

// Paint options
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawPath(path, paint);

            // The black outline keeps the stroke width of 1 set for the first figure, because
            // paint has not been reset in between.
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            path.reset();

            // These open subpaths are only stroked, never filled, at 1-pixel width in the colour
            // set below. Each moveTo begins a separate stroke.
            path.moveTo(35.7f, 20.8f);
            path.quadTo(20.4f, 27.04f, 6.8f, 35.36f);   // Left edge
            path.quadTo(30.6f, 62.4f, 40.8f, 104.0f);
            path.lineTo(44.2f, 101.92f);
            path.quadTo(37.4f, 79.04f, 34f, 72.8f);
            path.quadTo(57.8f, 68.64f, 68f, 58.24f);
            path.quadTo(74.8f, 72.8f, 78.2f, 85.28f);
            path.lineTo(81.6f, 83.2f);
            path.quadTo(78.2f, 72.8f, 68f, 52.0f);
            path.quadTo(54.4f, 64.48f, 32.640003f, 68.64f);
            path.lineTo(30.6f, 66.56f);
            path.quadTo(44.2f, 54.08f, 66.3f, 49.92f);
            path.lineTo(68f, 52.0f);

            path.moveTo(35.7f, 20.8f);
            path.lineTo(37.4f, 24.96f);
            path.quadTo(20.4f, 31.2f, 9.18f, 39.52f);

            path.moveTo(30.6f, 66.56f);
            path.quadTo(20.4f, 41.6f, 10.2f, 33.28f);

            path.moveTo(15.979999f, 47.84f);
            path.quadTo(27.2f, 39.52f, 40.8f, 33.28f);
            path.lineTo(43.18f, 37.44f);
            path.quadTo(27.2f, 43.68f, 19.38f, 52.0f);

            path.moveTo(32.3f, 22.671999f);
            path.lineTo(48.62f, 56.16f);
            path.moveTo(44.88f, 58.24f);
            path.lineTo(28.9f, 24.335999f);

            path.moveTo(51.0f, 68.64f);
            path.lineTo(58.819996f, 85.28f);
            path.lineTo(62.219994f, 83.2f);
            path.lineTo(54.4f, 66.56f);

            path.moveTo(40.8f, 66.56f);
            path.lineTo(52.02f, 93.6f);
            path.lineTo(55.419994f, 91.52f);
            path.lineTo(44.2f, 64.48f);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#683300"));
            paint.setStrokeWidth(1f);

// Draw only the stroke
            canvas.drawPath(path, paint);

            // A second stroked group with the same paint, made of one open outline and several
            // strokes separated by moveTo, roughly between x 132 and 197.
            path.reset();
            path.moveTo(171.7f,104.0f);

            path.quadTo(183.6f, 110.24f, 197.2f, 118.56f); // Rightward curve
            path.quadTo(180.2f, 145.6f, 176.8f, 187.2f);
            path.lineTo(173.4f, 185.12f);
            path.quadTo(173.4f, 166.4f, 177.82f, 156f);
            path.quadTo(159.8f, 151.84f, 144.5f, 141.44f);
            path.quadTo(136f, 156f, 136f, 168.48f);
            path.lineTo(132.6f, 166.4f);
            path.quadTo(132.6f, 156f, 142.8f, 135.2f);

            path.quadTo(159.8f, 147.68f, 177.82f, 151.84f);
            path.lineTo(180.2f, 147.68f);

            path.quadTo(163.2f, 135.2f, 144.5f, 131.04f);
            path.lineTo(142.8f, 135.2f);

            path.moveTo(171.7f,104.0f);
            path.lineTo(170f, 108.16f);
            path.quadTo(187f, 114.4f, 195.5f, 122.72f);

            path.moveTo(180.2f, 147.68f);
            path.quadTo(187f, 124.8f, 193.8f, 116.48f);

            path.moveTo(191.08f, 131.04f);
            path.quadTo(176.8f, 120.64f, 165.58f, 116.48f);
            path.lineTo(163.2f, 120.64f);
            path.quadTo(180.2f, 126.88f, 189.38f, 135.2f);

            path.moveTo(175.1f, 105.872f);
            path.lineTo(159.12f, 135.2f);

            path.moveTo(161.84f, 137.28f);
            path.lineTo(178.5f, 107.536f);

            path.moveTo(153f, 147.056f);
            path.lineTo(144.5f, 164.32f);
            path.lineTo(147.22f, 166.4f);
            path.lineTo(156.4f, 147.68f);

            path.moveTo(163.2f, 145.6f);
            path.lineTo(149.6f,172.64f);
            path.lineTo(154.02f,174.72f);
            path.lineTo(166.6f,147.68f);
             canvas.drawPath(path, paint);
            paint.reset();
            paint.setAntiAlias(true);

        }

        if(orientation==2)
        {
            canvas.drawColor(colors[2]);
            // This branch resets paint first, so the stroke is drawn in the default black until
            // colors[1] is set for the fill.
            paint.reset();

            paint.setAntiAlias(true);


            path.reset();
            // A quadratic curve from (146, 166.4) with control point (139.2, 16.64) to (265,
            // 20.8), extended by a straight line down to (265, 56.16).
            path.moveTo(146f, 193.44f);
            path.lineTo(146f, 166.4f);

            path.quadTo(146f - 6.8f, 16.64f, 146f + 119f ,20.8f);

            path.lineTo(146f + 119f, 56.16f);
            paint.setStyle(Paint.Style.STROKE);  // Set to stroke (outline)
            paint.setStrokeWidth(1f);  // Set the thickness of the stroke
            canvas.drawPath(path, paint);

            path.reset();

            // Two closed shapes share one path: a dome from x 237.8 to 292.2 with its base at y
            // 76.96, and a flat lens around y 187.2 to 203.84 from x 139.2 to 173.2. Both are
            // stroked in black and then filled with colors[1] over the stroke.
            path.moveTo(146f+91.8f, 76.96f);
            path.cubicTo(146f+91.8f, 37.44f, 146f+146.2f, 37.44f, 146f+146.2f, 76.96f);
            path.quadTo(146f+119f, 83.2f, 146f+91.8f, 76.96f);
            path.close();


            path.moveTo(146f-6.8f, 197.6f); // Left side
            path.lineTo(146f-6.8f, 193.44f); // Vertical line
            path.quadTo(146f+10.2f, 187.2f, 146f+27.2f, 193.44f); // Top curve
            path.lineTo(146f+27.2f, 197.6f); // Bottom right
            path.quadTo(146f+10.2f, 203.84f, 146f-6.8f, 197.6f); // Bottom curve
            path.close();

            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[1]);
            canvas.drawPath(path, paint);


            paint.reset();

            paint.setAntiAlias(true);





        }


        elapsedTime=System.currentTimeMillis()-startTime;
        // Log.v receives the elapsed time as the tag and the label as the message, so the tag is
        // the millisecond count, for example 12.
        Log.v(elapsedTime+"","Template________Background");

    }

    /**
     * Variant 4 background. Type 1 splits the card into a colors[4] left half and a colors[0]
     * right half with a colors[1] grid, then adds colors[2] notches at the top and bottom of the
     * centre line with short dashes between them. Type 2 fills with colors[0] under a full grid,
     * adds colors[2] bulges on both sides and a rounded central band with a blurred colors[5] bar,
     * and places dashes below the band. Any other value draws nothing.
     */
    private void drawBackdrop(int type) {
        startTime = System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);

        if (type==1){

            paint.reset();
            paint.setColor(colors[4]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, 0, 170, 208, paint);
            paint.setColor(colors[0]);
            canvas.drawRect(170,0, 340, 208, paint);



            // === Horizontal grid lines ===
            for (int y = 0; y < 208; y += spacing * 2) {
                // Horizontal lines every spacing * 2, 6 pixels with spacing 3, at y 0 to 204: 35
                // lines across the right half only. spacing must be positive for the loop to
                // advance.
                paint.setColor(colors[1]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing / 4f);
                canvas.drawLine(170, y, 340, y, paint); // single line only

            }

            // === Vertical grid lines ===
            for (int x = 0; x < 340; x += spacing * 2) {
                // x runs from 0 to 336 in steps of 6 and each line is drawn at 170 + x, so only
                // the first 29 values, x below 170, land on the 340-wide card.
                paint.setColor(colors[1]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing / 4f);
                canvas.drawLine(170 + x, 0, 170 + x, 208, paint);
            }

            // The notches are filled with colors[2]. The top one is a curved V from the top edge
            // between x 136 and 204 down to a tip at (170, 52), and the bottom one mirrors it with
            // its tip at 156.
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(spacing / 4f);


            // === First V shape ===
            path.reset();

            path.moveTo(204, 0);          // Start from top
            path.lineTo(136, 0);        // Go to top-left corner
            path.quadTo(170, 24.96f, 170, 52f);         // Go down to the V tip
            path.quadTo(170, 24.96f, 204, 0);        // Back to the top right

            path.close();                 // Close the shape
            canvas.drawPath(path, paint);

            // === Second V shape (inverted) ===
            path.reset();

            path.moveTo(204, 208);        // Start from bottom right
            path.lineTo(136, 208);        // Go to bottom left
            path.quadTo(170, 183.04f, 170, 156f);
            path.quadTo(170, 183.04f, 204, 208);

            path.close();                 // Close the shape
            canvas.drawPath(path, paint);



            // The loop header never advances i; the body adds spacing * 16, 48 with spacing 3. So
            // i takes 0 and 48, drawing two 18-pixel dashes on x 170, from 58.24 to 76.24 and from
            // 106.24 to 124.24. spacing must be positive or i never reaches 52.
            for (int i = 0; i < 52f; i += 0) {
                paint.setColor(colors[2]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing); // thickness of line
                canvas.drawLine(170, 58.24f+i, 170, 58.24f+i + (spacing * 6), paint); // 6 = line length
                i += spacing * 16; // 16 = gap between lines
            }


            // The second run is 24.96 lower and drawn in colors[3], giving dashes from 83.2 to
            // 101.2 and from 131.2 to 149.2 that alternate with the first run.
            for (int i = 0; i < 52f; i += 0) {
                paint.setColor(colors[3]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing); // thickness of line
                canvas.drawLine(170, 83.2f+i, 170, 83.2f+i + (spacing * 6), paint); // 6 = line length
                i += spacing * 16; // 16 = gap between lines
            }






        }

        if (type==2) {
            paint.reset();
            paint.setColor(colors[0]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0,0 ,340, 208, paint);

                // === Horizontal grid lines ===
                for (int y = 0; y < 208; y += spacing*2) {
                    // Type 2's grid covers the whole card: 35 horizontal and 57 vertical lines
                    // every 6 pixels with spacing 3, at a stroke width of spacing / 2, 1.5.
                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 2f);
                    canvas.drawLine(0, y, 340, y, paint); // single line only

                }

                // === Vertical grid lines ===
                for (int x = 0; x < 340; x += spacing*2) {
                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 2f);
                    canvas.drawLine(x, 0, x, 208, paint);
                }

            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.FILL);




            // Left bulge: an open path from (0, 166.4) up the edge to 41.6 and back through three
            // quadratic curves that reach x 51. A fill closes the open contour implicitly back to
            // its start.
            path.reset();
            path.moveTo(0,166.4f);
            path.lineTo(0,41.6f);

            path.quadTo(23.8f, 81.12f, 51f, 89.44f);
            path.quadTo(17f,120.64f , 44.2f,124.8f);
            path.quadTo(13.6f, 145.6f, 0f, 166.4f);
            canvas.drawPath(path,paint);


            path.reset();
            // The right bulge mirrors it, reaching in to x 289.
            path.moveTo(340,166.4f);
            path.lineTo(340,41.6f);

            path.quadTo(316.2f, 81.12f, 295.8f,83.2f);
            path.quadTo(323f,91.52f , 289f,118.56f);
            path.quadTo(326.4f, 145.6f, 340f, 166.4f);
            canvas.drawPath(path,paint);

            // CornerPathEffect rounds the central band's corners with radius spacing. The effect
            // stays on paint for the blurred bar drawn next and is cleared by the reset after it.
            paint.setPathEffect(new CornerPathEffect(spacing));
            path.reset();
            // The central band runs from y 85.28 to 122.72, roughly between x 44 and 323, with
            // curved left and right ends.
            path.moveTo(34+30.6f,85.28f);

            path.lineTo(285.6f ,85.28f);
            path.quadTo(34+289f ,89.44f, 34+248.2f,120.64f);
            path.lineTo(278.8f, 122.72f);
            path.lineTo(34+10.2f, 122.72f);
            path.quadTo(27.2f, 114.4f, 34+27.2f,87.36f);

            path.lineTo(34+30.6f,85.28f);

            path.close();


            canvas.drawPath(path,paint);

            // A blur mask of radius spacing * 2 softens the colors[5] bar from x 74.8 to 187 and y
            // 89.44 to 114.4 inside the band.
            paint.setMaskFilter(new BlurMaskFilter(spacing*2, BlurMaskFilter.Blur.NORMAL));
                paint.setColor(colors[5]);

                canvas.drawRect(34+40.8f, 89.44f, 34+153, 114.4f, paint);



            paint.reset();


            // As in type 1, the header leaves x unchanged and the body steps it by 48. This gives
            // two horizontal dashes at y 128.96, from x 125.8 to 143.8 and from 173.8 to 191.8.
            for (int x = 0; x < 68f; x += 0) {
                paint.setColor(colors[3]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing); // thickness of line
                canvas.drawLine(34+91.8f+x,   128.96f, 34+91.8f+x + (spacing * 6), 128.96f, paint); // 6 = line length
                x += spacing * 16; // 16 = gap between lines

            }





            // The second run is offset 23.8 to the right in colors[2]: dashes from 149.6 to 167.6
            // and from 197.6 to 215.6.
            for (int x = 0; x < 68f; x += 0) {
                paint.setColor(colors[2]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing); // thickness of line
                canvas.drawLine(34+115.6f+x,   128.96f, 34+115.6f+x + (spacing * 6), 128.96f, paint); // 6 = line length
                x += spacing * 16; // 16 = gap between lines
            }




        }

        elapsedTime=System.currentTimeMillis()-startTime;
        // Logged the same way as drawFigure, with the elapsed milliseconds as the log tag.
        Log.v(elapsedTime+"","Template________Background");

    }

    /**
     * Wrapping resets only this call's copy of y. The caller's value is unchanged, but row stays
     * incremented for later calls. A duplicate key replaces the earlier element and keeps its
     * original position in the map. Null or empty link adds no label, but whitespace-only link
     * does.
     */
    public final void drawItem(int x, int y, int width, int resId, String key, String link, LinkedHashMap<String,CardElement> elements) {
        // Each branch sizes its icon from width, so the drawn icon is smaller than the rect
        // recorded for it.
        int iconSize;
        // start a new row at the margin when the item would run past the edge
        if (y + width + width / 4 >= 340 - margin) {
            y = margin;
            activePage++;
        }
        // The branch depends on the instance's variant, not on a parameter: case 5 serves
        // buildContent, case 6 serves layoutHorizontal, and layoutVertical, variant 7, falls to
        // the default.
        switch (variant)
        {

            case 5: {
                // Case 5 draws a colors[0] block around centerY = width / 2 + y. buildContent
                // passes width = spacing, so with spacing 3 the centre is y + 1. size is spacing *
                // 40 / 10 = 12, so the block spans the centre ± 12, starting at x - 6, and the
                // icon sits at x + 6 with size (int) 7.5 = 7.
                int centerY = width / 2 + y;
                int size = spacing * 40 / 10;

                addRect(x - spacing * 2, centerY - size, TemplateHelpers.scaleThenOffset(spacing, 65, 10, x), size + centerY, colors[0], Paint.Style.FILL, 0f);
                addDrawable(spacing * 2 + x, centerY, (int) (spacing * 2.5f), resId, colors[4], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {


                    CardElement cardElement = new CardElement();
                    cardElement.link = link;
                    cardElement.page = activePage;
                    cardElement.x = x - spacing * 2;
                    cardElement.y = centerY + size;
                    // The rect's bottom is at centre + 12; it is 24 high and size * 22 / 10 = 26
                    // wide, starting from x - 6.
                    cardElement.width = size * 22 / 10;
                    cardElement.height = size * 2;
                   elements.put(key, cardElement);

                }

                break;
            }

            case 6:

                // Case 6 draws a colors[8] circle of radius width / 2 centred on (x, y) with a
                // colors[9] icon sized width * 3 / 10. layoutHorizontal's width of 18 gives radius
                // 9 and a 5-pixel icon, and the rect is the circle's bounding square with its
                // bottom at y + 9.
                addCircle(x,y,width/2,colors[8],Paint.Style.FILL,0f);
                iconSize=width*3/10;
                addDrawable(x,y,iconSize,resId,colors[9], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {


                    CardElement cardElement = new CardElement();
                    cardElement.link = link;
                    cardElement.page = activePage;
                    cardElement.x = x - width / 2;
                    cardElement.y = y + width / 2;
                    cardElement.width = width;
                    cardElement.height = width;
                   elements.put(key, cardElement);

                }

                break;

            default:
                // Default case: a colors[1] marker path starting at x - width * 13 / 10, which is
                // 125.2 for x 146 and width 16. TemplateHelpers.lineToOffsetRatio completes it,
                // and it is filled and stroked 2 wide. The icon is placed width * 70 / 100 left of
                // x and width * 3 / 10 below y.
                Path path = new Path();

                path.moveTo(x-width*13/10f,y);
                TemplateHelpers.lineToOffsetRatio(width*70,100,y,path,x-width*13/10f);

                addPath(path,colors[1],Paint.Style.FILL_AND_STROKE,2.f,null,null,null);
                iconSize=width*40/100;
                addDrawable(x-(width*70/100), y+(width*3/10),iconSize,resId,colors[1], Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {


                    CardElement cardElement = new CardElement();
                    cardElement.link = link;
                    cardElement.page = activePage;
                    // The rect spans x - width * 3 / 2 to x, with its bottom at y + width and a
                    // height of width, so x 146 and width 16 give 122 to 146 by y to y + 16.
                    cardElement.x = x - width*3/2;
                    cardElement.y = y + width;
                    cardElement.width = width*3/2;
                    cardElement.height = width;
                   elements.put(key, cardElement);

                }
        }
    }

    /**
     * x is ignored and the panel always sits at x = 187 - spacing * 2. link is the item's link.
     * As in drawItem, the label is added only when link is non-empty.
     */
    public final void drawPanel(int x,int y,int width,int resId,LinkedHashMap<String,CardElement> elements,String key,String link) {
        // start a new row at the margin when the panel would run past the edge
        if (y + width + width / 4 >= 340 - margin) {
            y = margin;
            activePage++;
        }



        // paint is reset before building the panel so that state left by the caller is cleared
        // first.
        paint.reset();
        Path panelPath = new Path();

        // x1 is fixed at 181 with spacing 3. centerY is y + width / 2, and y1 = (int) (spacing *
        // 3.5 + centerY) is the panel's bottom. With y 79 and width 6, centerY is 82 and y1 is 92,
        // so the panel spans 181 to 205 by 71 to 92, with corners rounded by spacing * 1.5.
        int x1 = 187 - spacing * 2;
        int centerY = width / 2 + y;
        int y1 = (int) (spacing * 3.5f + centerY);

        CornerPathEffect filter = new CornerPathEffect(spacing * 1.5f);
        panelPath.reset();

        panelPath.moveTo(x1, y1);
        panelPath.lineTo(x1, y1 - spacing * 7);
        panelPath.lineTo(x1 + spacing * 8, y1 - spacing * 7);
        panelPath.lineTo(x1 + spacing * 8, y1);
        panelPath.close();
        addPath(panelPath, colors[1], Paint.Style.FILL, (spacing / 2.0f), filter, null, null);

        // The icon sits at x 193 on centerY, with size (int) (spacing * 2.5), which is 7 with
        // spacing 3, in colors[3].
        addDrawable(spacing * 2 + 187, centerY, (int) (spacing * 2.5f), resId, colors[3], Paint.Style.STROKE);


        int size = spacing * 40 / 10;
        // The rect is built whether or not it is stored. It is 26 wide and 24 high, with its
        // bottom at centerY + 12.
        CardElement cardElement = new CardElement();
        cardElement.link = link;
        cardElement.page = activePage;
        cardElement.x = 187 - spacing * 2;
        cardElement.y = centerY + size;
        cardElement.width = size * 22 / 10;
        cardElement.height = size * 2;
        if (link != null && !link.equalsIgnoreCase("")) {
            elements.put(key, cardElement);
        }

    }
    /**
     * Draws three circles directly on the canvas with the shared paint instead of through
     * addCircle: a filled color[0] disc of radius width, a filled color[1] disc of half that
     * radius placed spacing lower, and a color[2] outline of radius width shifted spacing left,
     * stroked spacing / 4 wide. color needs at least three entries, and paint is left in stroke
     * style holding the last colour.
     */
    public final void drawCircles(int x,int y,int width,int[] color){
        paint.setColor(color[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x,y,width,paint);
        paint.setColor(color[1]);
        canvas.drawCircle(x,y+(spacing),width/2f,paint);
        paint.setColor(color[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(spacing/4f);
        canvas.drawCircle(x-(spacing),y,width,paint);
    }



    /**
     * Adds an icon and, when label is non-empty, an element rect stored under key in map. The
     * icon's colour and size depend on variant.
     */
    public final void drawIconFrame(int x, int y, int iconSize, int resId, LinkedHashMap<String, CardElement> map, String key, String label, int color) {
        // an element that does not fit moves to the top margin of the next page
        int drawY = margin;
        switch (variant) {
            case 0:
                // The fit test compares against 340 - margin, which is 339 with margin 1. An icon
                // of size 14 moves only when y + 14 + 3 reaches 339, that is, when y is 322 or
                // more. A moved icon is drawn at the margin of the next page, and its rect takes
                // the advanced activePage.
                if (y + iconSize + iconSize / 4 >= 340 - margin) {
                    activePage++;
                } else {
                    drawY = y;
                }
                // Variant 0 takes its colour from colors[4] and ignores color, so colors needs
                // at least five entries here. Kinds 0 and 1 size the icon at 40% of iconSize; the
                // default case uses 60%.
                addDrawable(x, drawY, iconSize * 40 / 100, resId, colors[4], Paint.Style.STROKE);
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement rect = new CardElement();
                    rect.link = label;
                    rect.page = activePage;
                    // The rect is iconSize square and centred on x, with its bottom at drawY +
                    // iconSize / 2. It covers the full iconSize even though the drawn icon is
                    // smaller.
                    rect.x = x - iconSize / 2;
                    rect.y = drawY + iconSize / 2;
                    rect.width = iconSize;
                    rect.height = iconSize;
                    map.put(key, rect);
                }
                break;
            case 1:
                if (y + iconSize + iconSize / 4 >= 340 - margin) {
                    activePage++;
                } else {
                    drawY = y;
                }
                // Variant 1 uses the caller's colour at the same 40 percent size.
                addDrawable(x, drawY, iconSize * 40 / 100, resId, color, Paint.Style.STROKE);
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement rect = new CardElement();
                    rect.link = label;
                    rect.page = activePage;
                    rect.x = x - iconSize / 2;
                    rect.y = drawY + iconSize / 2;
                    rect.width = iconSize;
                    rect.height = iconSize;
                    map.put(key, rect);
                }
                break;
            default:
                if (y + iconSize + iconSize / 4 >= 340 - margin) {
                    activePage++;
                } else {
                    drawY = y;
                }
                // Every other variant, which among the layouts here means buildLayout's variant 2,
                // draws the icon at 60 percent.
                addDrawable(x, drawY, iconSize * 60 / 100, resId, color, Paint.Style.STROKE);
                if (label != null && !label.equalsIgnoreCase("")) {
                    CardElement rect = new CardElement();
                    rect.link = label;
                    rect.page = activePage;
                    rect.x = x - iconSize / 2;
                    rect.y = drawY + iconSize / 2;
                    rect.width = iconSize;
                    rect.height = iconSize;
                    map.put(key, rect);
                }
                break;
        }
    }

    /**
     * Used by the default layout's contact rows. It strokes a square of side height centred on x
     * 13 with its top at drawTop, covering the top edge twice between 13 and 13 + height / 4, and
     * centres an icon of (int) (height * 0.4) inside it. Unlike the other helpers, the fit test
     * uses 208 - margin: with height 18 and margin 1, a tag moves to the next page once top + 22
     * reaches 207, that is, from top 185. Its rect stores y as the top with a negative height.
     */
    public final void drawTagIcon(int top, int height, int resId, LinkedHashMap<String, CardElement> map, String key, String label, int tagColor, int iconColor) {
        // an element that does not fit moves to the top margin of the next page
        int drawTop = margin;
        if (top + height + height / 4 >= 208 - margin) {
            activePage++;
        } else {
            drawTop = top;
        }
        Path tagPath = new Path();
        tagPath.moveTo(13.0f, drawTop);
        tagPath.lineTo(13.0f + height / 2.0f, drawTop);
        tagPath.lineTo(13.0f + height / 2.0f, drawTop + height);
        tagPath.lineTo(13.0f - height / 2.0f, drawTop + height);
        tagPath.lineTo(13.0f - height / 2.0f, drawTop);
        tagPath.lineTo(13.0f + height / 4.0f, drawTop);
        addPath(tagPath, tagColor, Paint.Style.STROKE, 2.0f, null, null, null);
        addDrawable(13, drawTop + height / 2, (int) (height * 0.4), resId, iconColor, Paint.Style.STROKE);
        if (label != null && !label.equalsIgnoreCase("")) {
            CardElement rect = new CardElement();
            rect.link = label;
            rect.page = activePage;
            rect.x = 13 - height / 2;
            rect.y = drawTop;
            rect.width = height;
            rect.height = -height;
            map.put(key, rect);
        }
    }

    /**
     * Draws a split horizontal band with an icon near x = 187, and records a rect for a non-empty
     * link.
     */
    public final void drawSplitBanner(int top, int height, int resId, LinkedHashMap<String, CardElement> map, String key, int[] colors, String link) {
        // an element that does not fit moves to the top margin of the next page
        int bannerTop = margin;
        // The fit test compares against 340 - margin, as in drawIconFrame. A moved banner is drawn
        // at the margin of the next page, and its rect takes the new page number.
        if (top + height + height / 4 >= 340 - margin) {
            activePage++;
        } else {
            bannerTop = top;
        }
        // Two filled bands, each spacing * 10 high, are centred on bannerTop + height / 2. They
        // meet at the x given by TemplateHelpers.scaleThenOffset, and the right band runs to x = 340. The
        // colors parameter hides the field of the same name.
        addRect(187 - spacing * 2, bannerTop + height / 2 - spacing * 50 / 10, TemplateHelpers.scaleThenOffset(spacing, 65, 10, 187), bannerTop + height / 2 + spacing * 50 / 10, colors[0], Paint.Style.FILL, 0.0f);
        addRect(TemplateHelpers.scaleThenOffset(spacing, 65, 10, 187), bannerTop + height / 2 - spacing * 50 / 10, 340, bannerTop + height / 2 + spacing * 50 / 10, colors[1], Paint.Style.FILL, 0.0f);
        // The icon sits at x 193 on the bands' centre line, sized spacing * 3, which is 9, in
        // colors[2] from the parameter array.
        addDrawable(187 + spacing * 2, bannerTop + height / 2, spacing * 3, resId, colors[2], Paint.Style.STROKE);
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement rect = new CardElement();
            rect.link = link;
            rect.page = activePage;
            rect.x = 187 - spacing * 2;
            // The rect starts at x 181 and is spacing * 40 * 22 / 100 = 26 wide and spacing * 40 *
            // 2 / 10 = 24 high, with its bottom at the centre + 12, so it covers the icon at x
            // 193.
            rect.y = bannerTop + height / 2 + spacing * 40 / 10;
            rect.width = spacing * 40 * 22 / 100;
            rect.height = spacing * 40 * 2 / 10;
            map.put(key, rect);
        }
    }

    /**
     * Builds the card's elements for the instance's variant. It must run after renderBitmap has
     * set cardData, colors, the fonts, spacing and margin, all of which the layouts read. Each
     * layout draws both sides and ends by exporting its rect map.
     */
    public final void renderCard(Context context) {
        // variant selects one layout. Any value outside 0 to 7 builds the default layout below, in
        // two sides, the second on a later page.
        switch (variant) {
            case 0:
                layoutFirstVariant(context);
                return;
            case 1:
                layoutSecondVariant(context);
                return;
            case 2:
                buildLayout(context);
                return;
            case 3:
                buildLayout2(context);
                return;
            case 4:
                buildLayout3(context);
                return;
            case 5:
                buildContent(context);
                return;
            case 6:
                layoutHorizontal(context);
                return;
            case 7:
                layoutVertical(context);
                return;
            default:
                // Default layout. Page one has a round logo at (289, 104) with the company name
                // and tag line centred beneath it on the right, a name and designation on
                // trapezoid plates at the top left, and contact rows with tag icons along x 13.
                // Page two centres the logo at (170, 52) above the company name and tag line.
                startTime = System.currentTimeMillis();
                int currentpage = activePage;
                LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
                Bitmap logoImage;
                BitmapDrawable logoDrawable;
                CardElement page2LogoElement, nameElement, designationElement, companyElement, taglineElement;
                CardElement phoneElement, emailElement, addressElement, logoElement;
                int textWidth, titleBottom, designationHeight;
                int rightheight, centerheight, leftheight, addressHeight;
                BitmapDrawable page2LogoDrawable;
                Bitmap page2LogoImage;
                // logoSize 20 gives bounds from 269 to 309 by 84 to 124, and the rect's bottom
                // edge is 124.
                logoSize = 20;
                logoImage = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                logoDrawable = new BitmapDrawable(context.getResources(), logoImage);
                logoDrawable.setBounds(289 - logoSize, 104 - logoSize, 289 + logoSize, 104 + logoSize);
                addBitmap(logoDrawable);
                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    logoElement = new CardElement();
                    logoElement.link = cardData.logoPhotoPathLink;
                    logoElement.page = activePage;
                    logoElement.x = 289 - logoSize;
                    logoElement.y = 104 + logoSize;
                    logoElement.height = logoElement.width = logoSize * 2;
                    elements.put("Logo_page1", logoElement);
                }
                // textBoxX feeds element x and textBoxY feeds element y, as the contact elements show.
                textBoxX = 244;
                textBoxY = 104 + logoSize + spacing * 2;
                // The box from 244 to 332 centres the text on x 288, while the rects are centred
                // on 289, the logo's x. Without a company name, titleBottom stays 130 and the tag
                // line starts from there.
                textBoxWidth = 88;
                titleBottom = textBoxY;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    // The result of addText serves as the y just below the drawn text. Result
                    // minus textBoxY is then the text block height used by the element rects.
                    titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER,
                            baseFontSize - 4, typeface, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        rightheight = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, baseFontSize - 4, typeface, textBoxWidth);
                        companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = 289 - rightheight / 2;
                        // Because textBoxY is 104 + logoSize + spacing * 2, this y works out to
                        // titleBottom, the bottom of the title.
                        companyElement.y = 104 + logoSize + titleBottom - textBoxY + spacing * 2;
                        companyElement.width = rightheight;
                        companyElement.height = titleBottom - textBoxY;
                        elements.put("CompanyName_Page1", companyElement);
                    }

                }

                if (currentpage != activePage) {
                    currentpage = activePage;
                }
                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, titleBottom);
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[3], Paint.Align.CENTER,
                            baseFontSize - 4, typeface, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        rightheight = measureTextWidth(cardData.tagLine, colors[1], Paint.Align.RIGHT, baseFontSize - 4, typeface, textBoxWidth);
                        taglineElement = new CardElement();
                        taglineElement.link = cardData.tagLineLink;
                        taglineElement.page = activePage;
                        taglineElement.x = 289 - rightheight / 2;
                        taglineElement.y = textBoxY + titleBottom - textBoxY;
                        taglineElement.width = rightheight;
                        taglineElement.height = titleBottom - textBoxY;
                        elements.put("TagLine_Page1", taglineElement);
                    }

                }


                // The name box starts at x spacing * 2, which is 6, and is 156 - 12 = 144 wide.
                // textHeight is reused below as the name's bottom, and it starts at textBoxY, so
                // without a name the designation begins at 27 + spacing * 2 = 33.
                textBoxX = spacing * 2;
                textBoxY = 27;
                textBoxWidth = 156 - spacing * 4;
                rightheight = 0;
                textHeight = textBoxY;
                if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                    rightheight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER,
                            baseFontSize, typeface, 2);
                    // The plate is a trapezoid reaching from spacing above to spacing below the
                    // measured name. With a name 14 high and spacing 3 it spans y 24 to 44, 170
                    // wide at the top and 153 at the bottom, and is filled with colors[2] and the
                    // ShadowStyle held in secondaryTypeface.
                    Path nameTrapezoid = new Path();
                    nameTrapezoid.moveTo(0, textBoxY - spacing);
                    nameTrapezoid.lineTo(17 * 10, textBoxY - spacing);
                    nameTrapezoid.lineTo(17 * 9, textBoxY + rightheight + spacing);
                    nameTrapezoid.lineTo(0, textBoxY + rightheight + spacing);
                    nameTrapezoid.close();
                    // secondaryTypeface must be null or a ShadowStyle, otherwise this cast throws
                    // ClassCastException.
                    addPath(nameTrapezoid, colors[2], Paint.Style.FILL, 0, null, (ShadowStyle) secondaryTypeface, null);
                    textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER,
                            baseFontSize, typeface, 2);

                    if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                        textWidth = measureTextWidth(cardData.fullName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.RIGHT, baseFontSize, typeface, textBoxWidth);
                        nameElement = new CardElement();
                        nameElement.link = cardData.fullNameLink;
                        nameElement.page = activePage;
                        // The rect is centred on x 79, close to the centre of the box from 6 to
                        // 150.
                        nameElement.x = 79 - textWidth / 2;
                        // textBoxY + textHeight - textBoxY reduces to textHeight, which here holds
                        // the name's bottom edge.
                        nameElement.y = textBoxY + textHeight - textBoxY;
                        nameElement.width = textWidth;
                        nameElement.height = textHeight - textBoxY;
                        elements.put("Name_Page1", nameElement);
                    }

                }
                if (currentpage != activePage) {
                    currentpage = activePage;
                }
                // The designation starts spacing * 2 below the name's bottom, or below y 27 when
                // there is no name.
                textBoxY = textHeight + spacing * 2;
                // The designation box widens to 185 (197 - 12). Its plate is 204 wide at the top
                // and 195.5 at the bottom (17 * 23 / 2.0f) and is filled with colors[1]. The rect
                // is centred on x 98.
                textBoxWidth = 197 - spacing * 4;
                designationHeight = 0;
                if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
                    designationHeight = measureTextHeight(textBoxWidth, cardData.designation, colors[3], Paint.Align.CENTER,
                            baseFontSize - 3, typeface, 2);

                    Path designationTrapezoid = new Path();
                    designationTrapezoid.moveTo(0, textBoxY - spacing);
                    designationTrapezoid.lineTo(17 * 12, textBoxY - spacing);
                    designationTrapezoid.lineTo(17 * 23 / 2.0f, textBoxY + designationHeight + spacing);
                    designationTrapezoid.lineTo(0, textBoxY + designationHeight + spacing);
                    designationTrapezoid.close();
                    addPath(designationTrapezoid, colors[1], Paint.Style.FILL, 0, null, (ShadowStyle) secondaryTypeface, null);

                    leftheight = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[3], Paint.Align.CENTER,
                            baseFontSize - 3, typeface, 2);
                    if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                        textWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.CENTER, baseFontSize - 3, typeface, textBoxWidth);
                        designationElement = new CardElement();
                        designationElement.link = cardData.designationLink;
                        designationElement.page = activePage;
                        designationElement.x = 98 - textWidth / 2;
                        designationElement.y = textBoxY + leftheight - textBoxY;
                        designationElement.width = textWidth;
                        designationElement.height = leftheight - textBoxY;
                        elements.put("Designation_Page1", designationElement);
                    }
                }

                textBoxX = 27;

                textBoxWidth = 108;
                // leftheight first collects the contact block's estimated height: the phone and
                // email each add spacing * 4 plus their measured height, and the address adds only
                // its height, measured with 3 as the last argument.
                leftheight = 0;
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    leftheight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT, baseFontSize - 3, typeface, 2);
                    leftheight = spacing * 4 + leftheight;
                }

                leftheight = leftheight + (cardData.email != null && !cardData.email.equalsIgnoreCase("") ?
                        spacing * 4 + measureTextHeight(textBoxWidth, cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 3, typeface, 2) : 0);
                int contactBlockHeight = cardData.address != null && !cardData.address.equalsIgnoreCase("") ?
                        leftheight + measureTextHeight(textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT, baseFontSize - 3, typeface, 3) : leftheight;

                // This places the contact block so that it ends at y = 145, then pushes it down by
                // the name and designation heights. Here rightheight holds the name height, or 0.
                // Example: contactBlockHeight 60, name 20 and designation 15 give 145 - 60 + 35 = 120.
                leftheight = 145 - contactBlockHeight + (rightheight + designationHeight);
                textBoxY = leftheight;

                // Each row's tag is spacing * 6, 18, high from the row's top, and the next row's
                // top is this top + spacing * 6 + spacing * 3, so rows are 27 apart with spacing
                // 3. leftheight is reused here for the phone text's height.
                if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
                    leftheight = measureTextHeight(159, cardData.contactNumber, colors[0], Paint.Align.LEFT, baseFontSize - 5, typeface, 2);
                    drawTagIcon(textBoxY, spacing * 6, R.drawable.new_phone, elements, "Contact_icon_Page1", cardData.contactNumberLink, colors[2], colors[2]);
                    // The text is centred vertically on the tag icon. The icon spans spacing * 6
                    // from textBoxY, so its midpoint is textBoxY + spacing * 3, and the text top sits
                    // half the text height above that.
                    addText(textBoxX, textBoxY + spacing * 3 - leftheight / 2, 159, cardData.contactNumber, colors[3], Paint.Align.LEFT, baseFontSize - 5, typeface, 2);

                    if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                        textWidth = measureTextWidth(cardData.contactNumber, colors[3], Paint.Align.LEFT, baseFontSize - 5, typeface, 159);
                        phoneElement = new CardElement();
                        phoneElement.link = cardData.contactNumberLink;
                        phoneElement.page = activePage;
                        phoneElement.x = textBoxX;
                        phoneElement.y = textBoxY + spacing * 3 - leftheight / 2;
                        phoneElement.width = textWidth;
                        // Like drawTagIcon, this rect stores y as the text's top with a negative
                        // height. The keys Contact, Email and Address carry no page suffix, unlike
                        // the icon keys.
                        phoneElement.height = -leftheight;
                        elements.put("Contact", phoneElement);
                    }

                    leftheight = textBoxY + spacing * 6 + spacing * 3;
                } else {
                    // Without a phone number, the email row takes the phone row's top, so a
                    // missing row leaves no gap.
                    leftheight = textBoxY;
                }

                if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
                    centerheight = measureTextHeight(159, cardData.email, colors[0], Paint.Align.LEFT, baseFontSize - 5, typeface, 2);
                    drawTagIcon(leftheight, spacing * 6, R.drawable.new_email, elements, "Email_icon_Page1", cardData.emailLink, colors[2], colors[2]);
                    addText(textBoxX, leftheight + spacing * 3 - centerheight / 2, 159, cardData.email, colors[3], Paint.Align.LEFT, baseFontSize - 5, typeface, 2);

                    if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                        textWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 5, typeface, 159);
                        emailElement = new CardElement();
                        emailElement.link = cardData.emailLink;
                        emailElement.page = activePage;
                        emailElement.x = textBoxX;
                        emailElement.y = leftheight + spacing * 3 - centerheight / 2;
                        emailElement.width = textWidth;
                        emailElement.height = -centerheight;
                        elements.put("Email", emailElement);
                    }

                    centerheight = leftheight + spacing * 6 + spacing * 3;
                } else {
                    centerheight = leftheight;
                }

                if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                    addressHeight = measureTextHeight(159, cardData.address, colors[0], Paint.Align.LEFT, baseFontSize - 5, typeface, 2);
                    drawTagIcon(centerheight, spacing * 6, R.drawable.new_location, elements, "Address_icon_Page1", cardData.addressLink, colors[2], colors[2]);
                    addText(textBoxX, centerheight + spacing * 3 - addressHeight / 2, 159, cardData.address, colors[3], Paint.Align.LEFT, baseFontSize - 5, typeface, 2);

                    if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                        textWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT, baseFontSize - 5, typeface, 159);
                        addressElement = new CardElement();
                        addressElement.link = cardData.addressLink;
                        addressElement.page = activePage;
                        addressElement.x = textBoxX;
                        addressElement.y = centerheight + spacing * 3 - addressHeight / 2;
                        addressElement.width = textWidth;
                        addressElement.height = -addressHeight;
                        elements.put("Address", addressElement);
                    }
                }
                // Page one ends by moving activePage past currentpage, but only if no tag icon
                // advanced it since currentpage was last synced.
                if (currentpage == activePage) {
                    activePage = currentpage + 1;
                }


                // Page two places a colors[0] disc of radius 20 behind an oval logo with the same
                // 40-pixel bounds, both centred on (170, 52).
                addCircle(170, 52, logoSize, colors[0], Paint.Style.FILL, 0);
                page2LogoImage = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
                page2LogoDrawable = new BitmapDrawable(context.getResources(), page2LogoImage);
                page2LogoDrawable.setBounds(170 - logoSize, 52 - logoSize, 170 + logoSize, 52 + logoSize);
                addBitmap(page2LogoDrawable);

                if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
                    page2LogoElement = new CardElement();
                    page2LogoElement.link = cardData.logoPhotoPathLink;
                    page2LogoElement.page = activePage;
                    page2LogoElement.x = 170 - logoSize;
                    page2LogoElement.y = logoSize + 52;
                    page2LogoElement.height = page2LogoElement.width = logoSize * 2;
                    elements.put("Logo_page2", page2LogoElement);
                }

                textBoxX = 85;
                // The company name starts at 52 + 20 + 9 = 81 in a box from 85 to 255, centred on
                // x 170, the logo's x.
                textBoxY = 52 + logoSize + spacing * 3;
                textBoxWidth = 170;
                titleBottom = textBoxY;
                if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                    titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER,
                            baseFontSize + 2, typeface, 2);
                    if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                        rightheight = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER, baseFontSize + 2, typeface, textBoxWidth);
                        companyElement = new CardElement();
                        companyElement.link = cardData.companyNameLink;
                        companyElement.page = activePage;
                        companyElement.x = 170 - rightheight / 2;
                        // 52 + logoSize + spacing * 3 equals textBoxY, so this y reduces to
                        // titleBottom, the text's bottom edge.
                        companyElement.y = 52 + logoSize + titleBottom - textBoxY + spacing * 3;
                        companyElement.width = rightheight;
                        companyElement.height = titleBottom - textBoxY;
                        elements.put("CompanyName_page2", companyElement);
                    }
                }

                textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, titleBottom);
                if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
                    titleBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[3], Paint.Align.CENTER,
                            baseFontSize - 3, typeface, 2);
                    if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                        rightheight = measureTextWidth(cardData.tagLine, colors[3], Paint.Align.CENTER, baseFontSize - 3, typeface, textBoxWidth);
                        taglineElement = new CardElement();
                        taglineElement.link = cardData.tagLineLink;
                        taglineElement.page = activePage;
                        taglineElement.x = 170 - rightheight / 2;
                        taglineElement.y = textBoxY + titleBottom - textBoxY;
                        taglineElement.width = rightheight;
                        taglineElement.height = titleBottom - textBoxY;
                        elements.put("TagLine_page2", taglineElement);
                    }

                }
                export("Horizontal", elements);
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Details");
        }
    }

	/**
	 * Creates the 340 by 208 bitmap through init, then configures this instance for its variant
	 * and lays out the card. Every branch casts renderRequest.data to CardData, sets spacing 3 and
	 * margin 1, picks fonts and a palette, and calls renderCard, whose switch lands on the
	 * matching case because both read the final variant. The bitmap returned is the one init
	 * produced; horizontal and facebook are passed only to init.
	 */
	public final Bitmap renderBitmap(Context context, Activity activity, boolean horizontal, boolean facebook, RenderRequest renderRequest)
	{ 
		Bitmap card;
		switch (variant)
		{		 
			case 0:{
				
				// init runs before cardData, colors and spacing are assigned for this call.
				card = init(context, horizontal, facebook, 340, 208);
				
				// The data is cast without a check, so any data other than CardData throws
				// ClassCastException here.
				cardData = (CardData) renderRequest.data; 
				
				// spacing 3 is the unit that most offsets scale by: gaps, icon sizes, grid steps
				// and dash loops all multiply or divide it, so changing it moves nearly every
				// element.
				this.spacing = 3;
				left = 12;
				margin = 1;
				textBoxY = 1;
				textBoxX = 12;
				textBoxWidth = 0;
				// Seeds the textHeight field. Among the layouts, only variant 7's reads the field
				// before assigning it, using it as the x of its rings.
				textHeight = 61;
				
				// Variants 0 to 2 use the platform's default faces, regular for typeface and bold
				// for secondaryTypeface, which their layouts cast back to Typeface.
				typeface = Typeface.DEFAULT;
				secondaryTypeface = Typeface.DEFAULT_BOLD;
				this.baseFontSize = 12;
				
				// Nine colours. layoutFirstVariant reads up to colors[8] and the gradient
				// background reads up to colors[7].
				colors = new int[]{	
				
 Color.parseColor("#525252"),
 Color.parseColor("#2a2f33"),
 Color.parseColor("#142024"),
 Color.parseColor("#FFFFFF"),
 Color.parseColor("#121f25"),
 Color.parseColor("#ced0c5"),
 Color.parseColor("#5f473c"),
 Color.parseColor("#2e393a"),
 Color.parseColor("#d0b17f")};
			
				
				renderCard(context);
				
			}
			break; 
			
			
			
			case 1:
				
				{
					card = init(context, horizontal, facebook, 340, 208);
					
					cardData = (CardData) renderRequest.data; 
					
					this.spacing = 3;
					left = 12;
					margin = 1;
					textBoxY = 1;
					textBoxX = 12;
					textBoxWidth = 0;
					textHeight = 61;
					
					typeface = Typeface.DEFAULT;
					secondaryTypeface = Typeface.DEFAULT_BOLD;
					this.baseFontSize = 12;
					
					// Four colours, enough for layoutSecondVariant, which reads colors[0] and
					// colors[3], and for drawFigure, which reads colors[1] and colors[2].
					colors = new int[]{
					
	 Color.parseColor("#ebb217"),
	 Color.parseColor("#c4c4c4"),
	 Color.parseColor("#2c2b30"),
	 Color.parseColor("#FFFFFF")};
				
					
					renderCard(context);
					
				}
				break; 
				
			case 2:
				
				{
					card = init(context, horizontal, facebook, 340, 208);
					
					cardData = (CardData) renderRequest.data; 
					
					this.spacing = 3;
					left = 12;
					margin = 1;
					textBoxY = 1;
					textBoxX = 12;
					textBoxWidth = 0;
					textHeight = 61;
					
					typeface = Typeface.DEFAULT;
					secondaryTypeface = Typeface.DEFAULT_BOLD;
					this.baseFontSize = 12;
					
					// Seven colours. buildLayout reads up to colors[5], and drawBuildingsLayout
					// reads indexes 0 to 2.
					colors = new int[]{
					
	 Color.parseColor("#2f3e5a"),
	 Color.parseColor("#ec8b1b"),
	 Color.parseColor("#FFFFFF"),
	 Color.parseColor("#3e5076"),
	 Color.parseColor("#2b3c5a"),
	 Color.parseColor("#000000"),
	 Color.parseColor("#b8b5b6")};
				
					
					renderCard(context);
					
				}
				
				break;
				
			case 3:
				{
					card = init(context, horizontal, facebook, 340, 208);
					cardData = (CardData) renderRequest.data;
					this.spacing = 3;
					left = 12;
					margin = 1;
					textBoxY = 1;
					textBoxX = 12;
					textBoxWidth = 0;
					this.baseFontSize = 12;
	
					// Variants 3 to 5 load Lato from the assets: the regular face goes to
					// secondaryTypeface and a bold copy to typeface, so the calls that cast
					// secondaryTypeface draw in the regular weight. A missing asset file makes
					// createFromAsset throw.
					Typeface dt=Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
					secondaryTypeface = dt;
					typeface=Typeface.create(dt , Typeface.BOLD);
	 
					// Four colours, read at indexes 0 to 3 by buildLayout2, drawPanel and the
					// variant 3 background.
					colors = new int[]{
		 Color.parseColor("#181818"),
		 Color.parseColor("#50aeb1"),
		 Color.parseColor("#397270"),
		 Color.parseColor("#ffffff")
		 
	 };
					
					renderCard(context);
				}				
				
				break;

			case 4:
				{
					card = init(context, horizontal, facebook, 340, 208);
					cardData = (CardData) renderRequest.data;
					this.spacing = 3;
					left = 12;
					margin = 1;
					textBoxY = 1;
					textBoxX = 12;
					textBoxWidth = 0;
					this.baseFontSize = 12;
	
					Typeface dt=Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
					secondaryTypeface = dt;
					typeface=Typeface.create(dt , Typeface.BOLD);
	
					// Six colours. buildLayout3 reads colors[2], colors[3] and colors[5], and
					// drawBackdrop reads indexes 0 to 5.
					colors = new int[]{
		 Color.parseColor("#1e1e1e"),
		 Color.parseColor("#272727"),
		 Color.parseColor("#ed792f"),
		 Color.parseColor("#ffffff"),
		 Color.parseColor("#303030"),
		 Color.parseColor("#ef8b1d")
		 
	 };
					
					renderCard(context);
				}
				
				break;
				
				case 5:
			
				{
					card = init(context, horizontal, facebook, 340, 208);
					cardData = (CardData) renderRequest.data;
					this.spacing = 3;
					left = 12;
					margin = 1;
					textBoxY = 1;
					textBoxX = 12;
					textBoxWidth = 0;
					this.baseFontSize = 12;
	
					Typeface dt=Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
					secondaryTypeface = dt;
					typeface=Typeface.create(dt , Typeface.BOLD);
	
					// Eight colours. Some are eight-digit #AARRGGBB strings, which
					// Color.parseColor reads with an alpha component. buildContent reads up to
					// colors[7].
					colors = new int[]{
		 Color.parseColor("#d01f26"),
		 Color.parseColor("#373933"),
		 Color.parseColor("#858585"),
		 Color.parseColor("#232726"),
		 Color.parseColor("#ffffff"),
		 Color.parseColor("#30858585"),
		 Color.parseColor("#D98e2d28"),
		 Color.parseColor("#6e6e6e")
		 
	 };
					
					renderCard(context);
				}
				
				break;
			case 6:
			{
				card = init(context, horizontal, facebook, 340, 208);
				cardData = (CardData) renderRequest.data;
				this.spacing = 3;
				left = 12;
				margin = 1;
				textBoxY = 1;
				textBoxX = 12;
				textBoxWidth = 0;
				this.baseFontSize = 12;

				// This variant pairs two different font files: Alata for typeface and a bold
				// GreatVibes for secondaryTypeface.
				typeface=Typeface.createFromAsset(context.getAssets(), "Fonts/new/Alata-Regular.ttf");
				Typeface dt=Typeface.createFromAsset(context.getAssets(), "Fonts/new/GreatVibes-Regular.ttf");
				secondaryTypeface = dt;
				secondaryTypeface=Typeface.create(dt , Typeface.BOLD);

				// Fourteen colours, the most of any variant. drawItem's case 6 reads colors[8] and
				// colors[9], and the variant 6 background reads up to colors[13].
				colors = new int[]{

					Color.parseColor("#f5f5f5"),
					Color.parseColor("#db60bb"),
					Color.parseColor("#e475c7"),
					Color.parseColor("#90f3f3f3"),
					Color.parseColor("#979a2b8c"),
					Color.parseColor("#99b260bc"),
					Color.parseColor("#90d3d3d3"),
					Color.parseColor("#808080"),
					Color.parseColor("#9a2b8c"),
					Color.parseColor("#ffffff"),
					Color.parseColor("#f3b7e9"),
					Color.parseColor("#97db60bb"),
					Color.parseColor("#97e475c7"),
					Color.parseColor("#806b3174")


				};


				renderCard(context);
			}
			break;
			
			case 7:
			{
				
				card = init(context, horizontal, facebook, 340, 208);
				cardData = (CardData) renderRequest.data;
				this.spacing = 3;
				left = 12;
				margin = 1;
				textBoxY = 1;
				textBoxX = 12;
				textBoxWidth = 0;
				textHeight = 61;
				
				// typeface ends up as bold Lato and secondaryTypeface as regular Roboto.
				// layoutVertical later replaces the typeface field itself.
				typeface=Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
				typeface=Typeface.create(typeface , Typeface.BOLD);
				secondaryTypeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");
				this.baseFontSize = 12;

				colors = new int[]{
					Color.parseColor("#df6123"),
					Color.parseColor("#e75d1f"),
					Color.parseColor("#c4c6c5"),
					Color.parseColor("#ffffff"),
					Color.parseColor("#000000")
					
				};

				renderCard(context);
			}
			break;

		default: 
			{
				// Any variant outside 0 to 7 lands here and in renderCard's default branch, which
				// casts secondaryTypeface to ShadowStyle, so this is the only branch that can
				// supply that value.
				card = init(context, horizontal, facebook, 340, 208);

				cardData = (CardData) renderRequest.data;  

				// Only typeface is loaded here. Every text call in the default layout uses
				// typeface, while secondaryTypeface carries the shadow style.
				typeface = Typeface.createFromAsset(context.getAssets(),"Fonts/new/Lato-Regular.ttf");

				this.spacing = 3;
				left = 12;
				margin = 1;
				textBoxY = 1;
				textBoxX = 12;
				textBoxWidth = 0;
				this.baseFontSize = 12;
				
					// palette and colors refer to the same array, so palette[4] below is the same
					// colour that drawPage's default branch uses as colors[4] for its shadow.
					int[] palette = colors = new int[]{
						Color.parseColor("#757575"),	 
						Color.parseColor("#353535"),
						Color.parseColor("#ab1123"),
						Color.parseColor("#ffffff"),
						Color.parseColor("#000000")
					};
				
					// text shadow derived from the border width
					ShadowStyle style = new ShadowStyle();
					// secondaryTypeface is an Object because this branch stores a ShadowStyle in it, while
					// every numbered variant stores a Typeface.
					secondaryTypeface = style;
					style.color = palette[4];
					int border = this.spacing;
					// Integer division: the border of 3 gives a shadow offset of 1 px on each
					// axis, and the next line gives a radius of 15. Both read this.spacing, so it
					// must be assigned above this point.
					style.dy = style.dx = border / 2;
					style.radius = border * 5;
				
				renderCard(context);
				
			}	
				
				break;
		
		}

		return card;

	}
	

/**
 * Background painter for the card's two sides: orientation 1 and 2 select the decoration, and any
 * other value draws at most the base fill. Numbered variants delegate to a private painter or
 * paint inline, and the default branch paints shapes under a shadow layer.
 */
@Override
public final void drawPage(int orientation) {
    switch (variant) {
        case 0:
            drawGradientLayout(orientation);
            return;
        case 1:
            drawFigure(orientation);
            return;
        case 2:
            drawBuildingsLayout(orientation);
            return;
        case 3:
            {
                startTime = System.currentTimeMillis();
                Paint.Style style = Paint.Style.FILL;
                paint.setStyle(style);
                // colors[0] fills the card, and a colors[1] rect from 0 to 170 by 0 to 187.2 is
                // drawn with corner radius spacing * 25, 75. paint keeps this path effect after
                // the branch ends.
                if (orientation == 1) {
                    paint.setColor(colors[0]);
                    paint.setStyle(style);
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    // rounded left half
                    paint.setColor(colors[1]);
                    paint.setStyle(style);
                    paint.setPathEffect(new CornerPathEffect(spacing * 25));
                    path.reset();
                    path.moveTo(0.0F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.lineTo(170.0F, 0.0F);
                    path.lineTo(170.0F, 0.0F);
                    path.lineTo(170.0F, 187.2F);
                    path.lineTo(0.0F, 187.2F);
                    path.lineTo(0.0F, 187.2F);
                    path.close();
                    canvas.drawPath(path, paint);
                }
                // Orientation 2 resets paint, fills with colors[0], and draws a 68 by 72.8 block
                // from the corner with corner radius spacing * 8, 24, followed by four small
                // rounded squares alternating between colors[1] and colors[2].
                if (orientation == 2) {
                    paint.reset();
                    paint.setColor(colors[0]);
                    paint.setStyle(style);
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    paint.setColor(colors[1]);
                    paint.setStyle(style);
                    paint.setPathEffect(new CornerPathEffect(spacing * 8));
                    path.reset();
                    path.moveTo(0.0F, 0.0F);
                    path.lineTo(0.0F, 0.0F);
                    path.lineTo(68.0F, 0.0F);
                    path.lineTo(68.0F, 0.0F);
                    path.lineTo(68.0F, 72.8F);
                    path.lineTo(0.0F, 72.8F);
                    path.lineTo(0.0F, 72.8F);
                    path.close();
                    canvas.drawPath(path, paint);
                    // small rounded squares
                    paint.reset();
                    paint.setColor(colors[1]);
                    paint.setStyle(style);
                    float radius = spacing * 2;
                    canvas.drawRoundRect(78.2F, 37.44F, 112.2F, 72.8F, radius, radius, paint);
                    paint.setColor(colors[2]);
                    float radius1 = spacing * 2;
                    canvas.drawRoundRect(27.2F, 81.12F, 61.2F, 116.48F, radius1, radius1, paint);
                    paint.setColor(colors[1]);
                    float radius2 = spacing;
                    canvas.drawRoundRect(74.8F, 110.24F, 88.4F, 122.72F, radius2, radius2, paint);
                    paint.setColor(colors[2]);
                    float radius3 = spacing * 1.5F;
                    canvas.drawRoundRect(105.4F, 8.32F, 125.8F, 29.12F, radius3, radius3, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
        case 4:
            drawBackdrop(orientation);
            return;
        case 5:
            startTime = System.currentTimeMillis();
            paint.setStyle(Paint.Style.FILL);
            if (orientation == 1) {
                // diagonal hatching
                int x1 = 0;
                // Diagonals step by spacing * 5, 15 with spacing 3. Each pass draws one line
                // sloping down-right from (x1, 0) and a copy shifted left by x1, so together they
                // cover the card. spacing must be positive for these loops to end.
                for (; x1 < 340; x1 += spacing * 5) {
                    paint.setColor(colors[5]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 4.0F);
                    canvas.drawLine(x1, 0.0F, x1 + 340, 208.0F, paint);
                    canvas.drawLine(-x1, 0.0F, 340 - x1, 208.0F, paint);
                }
                // The second loop draws the opposite diagonals, sloping down-left, stepping x2
                // down from 340 by the same 15.
                for (int x2 = 340; x2 > 0; x2 -= spacing * 5) {
                    paint.setColor(colors[5]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 4.0F);
                    canvas.drawLine(x2 + 340, 0.0F, x2, 208.0F, paint);
                    canvas.drawLine(340 - x2, 0.0F, -x2, 208.0F, paint);
                }
                // frame around the hatched area
                paint.setColor(colors[4]);
                paint.setStyle(Paint.Style.FILL);
                // Four colors[4] rects cover everything except the area from 20.4 to 166.6 by
                // 16.64 to 191.36, so the hatching shows only in that left panel.
                canvas.drawRect(166.6F, 0.0F, 340.0F, 208.0F, paint);
                canvas.drawRect(0.0F, 0.0F, 166.6F, 16.64F, paint);
                canvas.drawRect(0.0F, 191.36F, 166.6F, 208.0F, paint);
                canvas.drawRect(0.0F, 0.0F, 20.4F, 208.0F, paint);
                // Two short colors[3] ticks, 9 wide, sit at x 88.4 on the top and bottom edges. A
                // colors[3] outline 9 wide then surrounds the panel, with its corners rounded by a
                // CornerPathEffect of radius 9.
                paint.setColor(colors[3]);
                Paint.Style style = Paint.Style.STROKE;
                paint.setStyle(style);
                paint.setStrokeWidth(spacing * 3);
                canvas.drawLine(88.4F, 195.52F, 88.4F, 208.0F, paint);
                canvas.drawLine(88.4F, 0.0F, 88.4F, 12.48F, paint);
                paint.setColor(colors[3]);
                paint.setStyle(style);
                paint.setStrokeWidth(spacing * 3);
                paint.setPathEffect(new CornerPathEffect(spacing * 3));
                canvas.drawRect(20.4F, 16.64F, 163.2F, 191.36F, paint);
            }
            if (orientation == 2) {
                paint.reset();
                paint.setColor(colors[0]);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                paint.setColor(colors[3]);
                // Orientation 2 fills with colors[0], adds a colors[3] band over x 166.6 to 340
                // reaching 45 above and below y 104, so 59 to 149 with spacing 3, and repeats
                // orientation 1's rounded outline in colors[1].
                float halfHeight = spacing * 15;
                canvas.drawRect(166.6F, 104.0F - halfHeight, 340.0F, halfHeight + 104.0F, paint);
                paint.setColor(colors[1]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing * 3);
                paint.setPathEffect(new CornerPathEffect(spacing * 3));
                canvas.drawRect(20.4F, 16.64F, 163.2F, 191.36F, paint);
            }
            elapsedTime = System.currentTimeMillis() - startTime;
            TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
            return;
        case 6:
            {
                startTime = System.currentTimeMillis();
                Paint.Style style = Paint.Style.FILL;
                paint.setStyle(style);
                if (orientation == 1) {
                    paint.reset();
                    paint.setColor(colors[0]);
                    paint.setStyle(style);
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    // circles
                    float s = spacing * 25;
                    paint.setColor(colors[1]);
                    paint.setStyle(style);
                    canvas.drawCircle(306.0F, 176.8F, s, paint);
                    paint.setColor(colors[2]);
                    canvas.drawCircle(306.0F, spacing * 4 + 176.8F, s * 7.0F / 10.0F, paint);
                    paint.setColor(colors[3]);
                    Paint.Style strokeStyle = Paint.Style.STROKE;
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset = spacing;
                    canvas.drawCircle(306.0F + offset, offset + 176.8F, s, paint);
                    // middle
                    float s1 = spacing * 10;
                    // In the blurred cluster, the circle is first drawn in colors[13] with a
                    // spacing * 2 blur mask and then drawn sharp in colors[4] after paint.reset()
                    // clears the mask, so only the first draw is blurred.
                    paint.setColor(colors[13]);
                    paint.setStyle(style);
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2.0F, BlurMaskFilter.Blur.NORMAL));
                    canvas.drawCircle(323.0F, 93.6F, s1, paint);
                    paint.reset();
                    paint.setColor(colors[4]);
                    paint.setStyle(style);
                    canvas.drawCircle(323.0F, 93.6F, s1, paint);
                    paint.setColor(colors[5]);
                    canvas.drawCircle(spacing * 2 + 323.0F, 93.6F - spacing, s1 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[6]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset1 = spacing;
                    canvas.drawCircle(323.0F + offset1, 93.6F - offset1, s1, paint);
                    // drawCircles adds a small three-circle motif in fixed colours at (272, 93),
                    // with radius spacing * 3 = 9.
                    drawCircles(272, 93, spacing * 3,
                            new int[]{Color.parseColor("#d848b6"), Color.parseColor("#e47cca"),
                            Color.parseColor("#c34bb5")});
                }
                if (orientation == 2) {
                    paint.reset();
                    paint.setColor(colors[0]);
                    paint.setStyle(style);
                    canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
                    // circles
                    float s = spacing * 25;
                    // Orientation 2 repeats the same circle recipe for seven clusters of
                    // decreasing size plus a drawCircles motif. colors[11] and colors[12] fill the
                    // unblurred clusters, and colors[13] provides the blurred halos.
                    paint.setColor(colors[11]);
                    paint.setStyle(style);
                    canvas.drawCircle(34.0F, 176.8F, s, paint);
                    paint.setColor(colors[12]);
                    canvas.drawCircle(34.0F, spacing * 4 + 176.8F, s * 7.0F / 10.0F, paint);
                    paint.setColor(colors[3]);
                    Paint.Style strokeStyle = Paint.Style.STROKE;
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset = spacing;
                    canvas.drawCircle(34.0F - offset, offset + 176.8F, s, paint);
                    // top left
                    float s1 = spacing * 20;
                    paint.setColor(colors[13]);
                    paint.setStyle(style);
                    BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.NORMAL;
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2.0F, blur));
                    canvas.drawCircle(136.0F, 195.52F, s1, paint);
                    paint.reset();
                    paint.setColor(colors[4]);
                    paint.setStyle(style);
                    canvas.drawCircle(136.0F, 195.52F, s1, paint);
                    paint.setColor(colors[5]);
                    canvas.drawCircle(136.0F, spacing * 4 + 195.52F, s1 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[6]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset1 = spacing;
                    canvas.drawCircle(136.0F - offset1, offset1 + 195.52F, s1, paint);
                    // bottom left
                    float s2 = spacing * 18;
                    paint.setColor(colors[13]);
                    paint.setStyle(style);
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2.0F, blur));
                    canvas.drawCircle(17.0F, 79.04F, s2, paint);
                    paint.reset();
                    paint.setColor(colors[4]);
                    paint.setStyle(style);
                    canvas.drawCircle(17.0F, 79.04F, s2, paint);
                    paint.setColor(colors[5]);
                    canvas.drawCircle(17.0F, spacing * 4 + 79.04F, s2 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[6]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset2 = spacing;
                    canvas.drawCircle(17.0F - offset2, offset2 + 79.04F, s2, paint);
                    // top left 2
                    float s3 = spacing * 10;
                    paint.setColor(colors[13]);
                    paint.setStyle(style);
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2.0F, blur));
                    canvas.drawCircle(20.4F, 4.16F, s3, paint);
                    paint.reset();
                    paint.setColor(colors[4]);
                    paint.setStyle(style);
                    canvas.drawCircle(20.4F, 4.16F, s3, paint);
                    paint.setColor(colors[5]);
                    canvas.drawCircle(20.4F, 4.16F - spacing * 2, s3 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[6]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset3 = spacing;
                    canvas.drawCircle(20.4F - offset3, 4.16F - offset3, s3, paint);
                    // top
                    float s4 = spacing * 8;
                    paint.setColor(colors[13]);
                    paint.setStyle(style);
                    paint.setMaskFilter(new BlurMaskFilter(spacing * 2.0F, blur));
                    canvas.drawCircle(95.2F, 114.4F, s4, paint);
                    paint.reset();
                    paint.setColor(colors[4]);
                    paint.setStyle(style);
                    canvas.drawCircle(95.2F, 114.4F, s4, paint);
                    paint.setColor(colors[5]);
                    canvas.drawCircle(95.2F, 114.4F, s4 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[6]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    float offset4 = spacing;
                    canvas.drawCircle(95.2F - offset4, 114.4F - offset4, s4, paint);
                    // middle left
                    float s5 = spacing * 5;
                    paint.setColor(colors[11]);
                    paint.setStyle(style);
                    canvas.drawCircle(57.8F, 16.64F, s5, paint);
                    paint.setColor(colors[12]);
                    canvas.drawCircle(57.8F, 16.64F, s5 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[3]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    canvas.drawCircle(spacing + 57.8F, 16.64F, s5 * 8.0F / 10.0F, paint);
                    drawCircles(146, 114, spacing * 5 / 2,
                            new int[]{Color.parseColor("#d848b6"), Color.parseColor("#e47cca"),
                            Color.parseColor("#c34bb5")});
                    // bottom right
                    float s6 = spacing * 6;
                    paint.setColor(colors[11]);
                    paint.setStyle(style);
                    canvas.drawCircle(204.0F, 201.76F, s6, paint);
                    paint.setColor(colors[12]);
                    canvas.drawCircle(204.0F, 201.76F, s6 * 7.0F / 10.0F, paint);
                    paint.setColor(colors[3]);
                    paint.setStyle(strokeStyle);
                    paint.setStrokeWidth(spacing / 4.0F);
                    canvas.drawCircle(spacing + 204.0F, 201.76F, s6 * 8.0F / 10.0F, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
        case 7:
            {
                startTime = System.currentTimeMillis();
                Paint.Style style = Paint.Style.FILL;
                paint.setStyle(style);
                // colors[3] fills the card first. Orientation 1 then fills, in colors[0], the area
                // right of a curve from (136, 208) bowing through control point (210.8, 104) to
                // (170, 0). It strokes a 6-wide colors[1] copy extended spacing * 2 past both
                // edges and fills two thin slivers in colors[2].
                canvas.drawColor(colors[3]);
                if (orientation == 1) {
                    Path curve = new Path();
                    curve.reset();
                    curve.moveTo(136.0F, 208.0F);
                    curve.quadTo(210.8F, 104.0F, 170.0F, 0.0F);
                    TemplateHelpers.lineToTwice(curve, 340.0F, 0.0F, 340.0F, 208.0F);
                    paint.setColor(colors[0]);
                    canvas.drawPath(curve, paint);
                    // second
                    curve.reset();
                    curve.moveTo(136.0F, spacing * 2 + 208);
                    curve.quadTo(210.8F, 104.0F, 170.0F, -spacing * 2);
                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(6.0F);
                    canvas.drawPath(curve, paint);
                    // middle
                    paint.setStyle(style);
                    curve.reset();
                    curve.moveTo(142.8F, 0.0F);
                    curve.quadTo(159.8F, 16.64F, 166.6F, 54.08F);
                    curve.quadTo(163.2F, 16.64F, 156.4F, 0.0F);
                    paint.setColor(colors[2]);
                    TemplateHelpers.drawAndMoveTo(canvas, curve, paint, 85.0F, 208.0F);
                    curve.quadTo(173.4F, 145.6F, 170.0F, 83.2F);
                    curve.quadTo(173.4F, 145.6F, 119.0F, 208.0F);
                    canvas.drawPath(curve, paint);
                }
                // Orientation 2 draws into the shared path field: colors[1] fills in the
                // bottom-left corner and along the bottom right, with colors[2] slivers between
                // them.
                if (orientation == 2) {
                    // left
                    path.reset();
                    path.moveTo(0.0F, 135.2F);
                    path.quadTo(34.0F, 156.0F, 68.0F, 208.0F);
                    path.lineTo(0.0F, 208.0F);
                    path.close();
                    paint.setColor(colors[1]);
                    canvas.drawPath(path, paint);
                    path.reset();
                    path.moveTo(85.0F, 208.0F);
                    path.quadTo(51.0F, 145.6F, 6.8F, 141.44F);
                    path.quadTo(51.0F, 145.6F, 108.8F, 208.0F);
                    paint.setColor(colors[2]);
                    canvas.drawPath(path, paint);
                    // right
                    path.reset();
                    path.moveTo(125.8F, 208.0F);
                    path.quadTo(71.4F, 145.6F, 23.8F, 135.2F);
                    path.quadTo(102.0F, 135.2F, 153.0F, 166.4F);
                    path.quadTo(212.5F, 195.52F, 340.0F, 156.0F);
                    path.lineTo(340.0F, 208.0F);
                    path.close();
                    paint.setColor(colors[1]);
                    canvas.drawPath(path, paint);
                    // right2
                    path.reset();
                    path.moveTo(340.0F, 145.6F);
                    path.quadTo(212.5F, 189.28F, 136.0F, 149.76F);
                    path.quadTo(212.5F, 185.12F, 340.0F, 120.64F);
                    paint.setColor(colors[2]);
                    canvas.drawPath(path, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
                return;
            }
        default:
            {
                startTime = System.currentTimeMillis();
                Paint.Style style = Paint.Style.FILL;
                // TemplateHelpers.styledRect supplies the RectF that is set to the whole card here
                // and drawn in colors[0].
                RectF rectF = TemplateHelpers.styledRect(paint, style);
                rectF.set(0.0F, 0.0F, 340.0F, 208.0F);
                paint.setColor(colors[0]);
                canvas.drawRect(rectF, paint);
                // The shadow layer has radius spacing * 5 (15), an offset of 1.5 on both axes and
                // colour colors[4]. It is set once and stays on paint for every shape drawn below.
                float shadowOffset = spacing / 2.0F;
                paint.setShadowLayer(spacing * 5, shadowOffset, shadowOffset, colors[4]);
                if (orientation == 1) { // figure
                    // The first outline runs from (170, 208) up to (238, 0), across the top and
                    // back down to (204, 208), and is coloured colors[2]. Later segments, a region
                    // under y 41.6 on the right and a triangle peaked at (170, 124.8), are added
                    // in colors[1].
                    Path figure = new Path();
                    figure.reset();
                    figure.moveTo(170.0F, 208.0F);
                    figure.lineTo(238.0F, 0.0F);
                    figure.lineTo(340.0F, 0.0F);
                    figure.lineTo(340.0F, 41.6F);
                    figure.lineTo(255.0F, 41.6F);
                    figure.lineTo(204.0F, 208.0F);
                    paint.setColor(colors[2]);
                    TemplateHelpers.drawAndMoveTo(canvas, figure, paint, 340.0F, 41.6F);
                    figure.lineTo(255.0F, 41.6F);
                    TemplateHelpers.lineToTwice(figure, 204.0F, 208.0F, 340.0F, 208.0F);
                    paint.setColor(colors[1]);
                    TemplateHelpers.drawAndMoveTo(canvas, figure, paint, 142.8F, 208.0F);
                    figure.lineTo(170.0F, 124.8F);
                    TemplateHelpers.lineToTwice(figure, 197.2F, 124.8F, 170.0F, 208.0F);
                    paint.setColor(colors[1]);
                    canvas.drawPath(figure, paint);
                }
                if (orientation == 2) { // background detail
                    // The detail is one path of several outlines joined through
                    // TemplateHelpers.drawAndMoveTo, alternating between colors[1] and colors[2]:
                    // bars between y 145.6 and 208 on the left, a band from (190.4, 208) to the
                    // top-right corner, and a triangle near the bottom right.
                    Path detail = new Path();
                    detail.reset();
                    detail.moveTo(0.0F, 166.4F);
                    detail.lineTo(159.8F, 166.4F);
                    TemplateHelpers.lineToTwice(detail, 132.6F, 208.0F, 0.0F, 208.0F);
                    paint.setColor(colors[1]);
                    TemplateHelpers.drawAndMoveTo(canvas, detail, paint, 190.4F, 166.4F);
                    detail.lineTo(340.0F, 166.4F);
                    TemplateHelpers.lineToTwice(detail, 340.0F, 208.0F, 163.2F, 208.0F);
                    paint.setColor(colors[1]);
                    TemplateHelpers.drawAndMoveTo(canvas, detail, paint, 0.0F, 145.6F);
                    detail.lineTo(176.8F, 145.6F);
                    TemplateHelpers.lineToTwice(detail, 166.6F, 166.4F, 0.0F, 166.4F);
                    paint.setColor(colors[2]);
                    TemplateHelpers.drawAndMoveTo(canvas, detail, paint, 190.4F, 208.0F);
                    detail.lineTo(340.0F, 0.0F);
                    TemplateHelpers.lineToTwice(detail, 340.0F, 29.12F, 210.8F, 208.0F);
                    paint.setColor(colors[2]);
                    TemplateHelpers.drawAndMoveTo(canvas, detail, paint, 255.0F, 166.4F);
                    TemplateHelpers.lineToTwice(detail, 340.0F, 49.92F, 340.0F, 166.4F);
                    paint.setColor(colors[1]);
                    canvas.drawPath(detail, paint);
                    // With FILL style, the 4-pixel stroke width set here does not change how this
                    // outline is filled.
                    paint.setStyle(style);
                    paint.setStrokeWidth(4.0F);
                    detail.reset();
                    detail.moveTo(261.8F, 166.4F);
                    TemplateHelpers.lineToTwice(detail, 340.0F, 60.32F, 340.0F, 166.4F);
                    paint.setColor(colors[2]);
                    canvas.drawPath(detail, paint);
                }
                elapsedTime = System.currentTimeMillis() - startTime;
                TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background__detail");
                return;
            }
    }
}
}
