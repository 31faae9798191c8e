package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import data.CardData;
import data.CardElement;
import app.render.CardRenderer;
import util.PathHelper;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Lays out a two-page horizontal business card in one of two variants. It places the logo, text
 * and icons, and records a CardElement for each tagged item. The inherited lineCount, column and
 * unusedX are reused as the x, top y and width of the next block.
 */
public final class HorizontalTemplate2 extends CardRenderer {

    public final int variant;
    public int logoSize, textHeight;
    public Typeface typeface;
    public Object secondaryTypeface;
    public int[] colors;
    public CardData cardData;

    public long startTime, elapsedTime;
    public int baseFontSize;

    public HorizontalTemplate2(int variant) {
        super();
        this.variant = variant;
    }

    /**
     * First variant: page 1 has the logo, company name, name, designation and a gradient strip
     * with contact rows. Page 2 repeats the logo and company name.
     */
    private void layoutFirstVariant(Context context) {
        startTime = System.currentTimeMillis();

        int tmpRow = row, tmpLeft, tmpRight;
        int nextY = 20;
        LinkedHashMap<String, CardElement> stringLinkedHashMap = new LinkedHashMap<>();
        logoSize = 30;
        lineCount = 68;
        column = 20;
        unusedX = 170;
        Bitmap logo = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logo), 0);
        BitmapDrawable dLogo = new BitmapDrawable(context.getResources(), logo);
        // Square of side logoSize*2 centred on (lineCount, 79). With 68 and 30 the bounds are
        // 38..98 by 49..109.
        dLogo.setBounds(lineCount - logoSize, 79 - logoSize, lineCount + logoSize, 79 + logoSize);
        addBitmap(dLogo);
        // Each item is drawn only when its value is non-null and non-empty. It gets a CardElement
        // only when its tag is also non-empty.
        if (cardData.logoTag != null && !cardData.logoTag.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.tag = cardData.logoTag;
            cardElement.row = row;
            cardElement.x = lineCount - logoSize;
            // The logo element's y is its bottom edge, the same convention as the text elements.
            cardElement.y = 79 + logoSize;
            cardElement.width = logoSize * 2;
            cardElement.height = logoSize * 2;
            // Keys are distinct per page; reusing a key would overwrite the earlier element. The
            // LinkedHashMap keeps insertion order for export.
            stringLinkedHashMap.put("Logo_Page1", cardElement);
        }
        //Company name
        lineCount = 3;
        // The company name starts below the logo's bottom edge at 79 + 30 = 109, plus spacing.
        column = 79 + logoSize + spacing;
        // Block width is 129 after integer division, so the text is centred within 3..132.
        unusedX = 258 / 2;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Upper-casing with Locale.ROOT keeps the text independent of the device locale. The
            // same string is measured below, so the width matches what is drawn.
            nextY = addText(lineCount, column, unusedX, cardData.companyName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER, baseFontSize + 8, (Typeface) secondaryTypeface, 2);
            tmpLeft = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, baseFontSize + 8, (Typeface) secondaryTypeface, unusedX);
            if (cardData.companyNameTag != null && !cardData.companyNameTag.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.companyNameTag;
                cardElement.row = row;
                // Centred box: x is the block centre minus half the measured text width. Example
                // with integer division: 3 + 129/2 - 80/2 = 3 + 64 - 40 = 27.
                cardElement.x = lineCount + unusedX / 2 - tmpLeft / 2;
                // y holds the bottom of the text as returned by addText, and height is measured
                // upwards from it.
                cardElement.y = nextY;
                cardElement.width = tmpLeft;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("CompanyName_page1", cardElement);
            }
        }

        lineCount = 170;
        column = 20 + 10 + 1;
        unusedX = 163;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            nextY = addText(lineCount, column, unusedX, cardData.name.toUpperCase(Locale.ROOT), colors[8], Paint.Align.RIGHT, baseFontSize + 6, (Typeface) secondaryTypeface, 2);
            if (cardData.nameTag != null && !cardData.nameTag.equalsIgnoreCase("")) {
                tmpRight = measureTextWidth(cardData.name.toUpperCase(Locale.ROOT), colors[0], Paint.Align.RIGHT, baseFontSize + 6, (Typeface) secondaryTypeface, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.nameTag;
                cardElement.row = row;
                // Right-aligned elements store the right edge as x and a negative width, so the
                // box extends leftwards. Here x = 170 + 163 = 333.
                cardElement.x = lineCount + unusedX;
                cardElement.y = nextY;
                cardElement.width = -tmpRight;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("Name_Page1", cardElement);
            }
        }
        // Resync tmpRow whenever row has moved during the calls above, so the check before page 2
        // compares against the latest value.
        if (tmpRow != row) {
            tmpRow = row;
        }
        // With an empty name, nextY is still 20, so the designation starts at 20 + spacing.
        column = nextY + spacing;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            nextY = addText(lineCount, column, unusedX, cardData.designation, colors[5], Paint.Align.RIGHT, baseFontSize - 2, typeface, 2);
            if (cardData.designationTag != null && !cardData.designationTag.equalsIgnoreCase("")) {
                tmpRight = measureTextWidth(cardData.designation, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.designationTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX;
                cardElement.y = nextY;
                cardElement.width = -tmpRight;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("Designation_page1", cardElement);
            }
        }
        column = 31;
        unusedX = 125;
        if (tmpRow != row) {
            tmpRow = row;
        }
        int[] mPqColors = new int[5];
        mPqColors[0] = colors[8];
        mPqColors[1] = colors[5];
        mPqColors[2] = colors[8];
        mPqColors[3] = colors[5];
        mPqColors[4] = colors[8];
        float[] mPqPosition = new float[]{0.2f, 0.3f, 0.4f, 0.6f, 0.7f};

        // Vertical gradient from y 104 to 208 along x 306, alternating colors[8] and colors[5].
        // Before 0.2 and after 0.7, the end colours extend to the ends of the span.
        LinearGradient mLinearGradient = new LinearGradient(306, 104, 306f, 208f, mPqColors, mPqPosition, Shader.TileMode.CLAMP);
        Path mPq = new Path();
        mPq.moveTo(306f, 104);
        mPq.lineTo(326.4f, 104);
        // The strip spans x 306..326.4 at the top and closes with a curve back to (306, 208). The
        // icons at x 316 sit roughly on its centre.
        PathHelper.drawCurve(mPq, 326.4f, 208, 306f, 208);
        addPath(mPq, colors[5], Paint.Style.FILL, 0, null, null, mLinearGradient);
        //Contact details
        lineCount += 3;
        // Contact rows start at the top of the strip.
        column = 104 + spacing;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            // Measured before drawing so the icon is centred vertically on the text block it
            // labels.
            int mHHeight = measureTextHeight(unusedX, cardData.address, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            drawIconFrame(316, column + mHHeight / 2, 14, R.drawable.new_location, stringLinkedHashMap, "Address_icon_page1", cardData.addressTag, colors[5]);
            nextY = addText(lineCount, column, unusedX, cardData.address, colors[5], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.addressTag != null && !cardData.addressTag.equalsIgnoreCase("")) {
                tmpRight = measureTextWidth(cardData.address, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, unusedX);

                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.addressTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX;
                cardElement.y = nextY;
                cardElement.width = -tmpRight;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("Address_page1", cardElement);
            }
            column = LayoutUtils.nextOffset(spacing, 3, 2, nextY);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(unusedX, cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            drawIconFrame(316, column + emailHeight / 2, 14, R.drawable.new_email, stringLinkedHashMap, "Email_icon_page1", cardData.emailTag, colors[5]);
            nextY = addText(lineCount, column, unusedX, cardData.email, colors[5], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.emailTag != null && !cardData.emailTag.equalsIgnoreCase("")) {
                tmpRight = measureTextWidth(cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.emailTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX;
                cardElement.y = nextY;
                cardElement.width = -tmpRight;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("Email_page1", cardElement);
            }
            column = LayoutUtils.nextOffset(spacing, 3, 2, nextY);
        }
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(unusedX, cardData.phone, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            drawIconFrame(316, column + phoneHeight / 2, 14, R.drawable.new_phone, stringLinkedHashMap, "Contact_icon_page1", cardData.phoneTag, colors[5]);
            nextY = addText(lineCount, column, unusedX, cardData.phone, colors[5], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.phoneTag != null && !cardData.phoneTag.equalsIgnoreCase("")) {
                tmpRight = measureTextWidth(cardData.phone, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.phoneTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX;
                cardElement.y = nextY;
                cardElement.width = -tmpRight;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("Number_page1", cardElement);
            }
            column = LayoutUtils.nextOffset(spacing, 3, 2, nextY);
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int websiteHeight = measureTextHeight(unusedX, cardData.website, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            drawIconFrame(316, column + websiteHeight / 2, 14, R.drawable.new_website, stringLinkedHashMap, "Website_icon_page1", cardData.websiteTag, colors[5]);
            nextY = addText(lineCount, column, unusedX, cardData.website, colors[5], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.websiteTag != null && !cardData.websiteTag.equalsIgnoreCase("")) {
                tmpRight = measureTextWidth(cardData.website, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.websiteTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX;
                cardElement.y = nextY;
                cardElement.width = -tmpRight;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("Website_page1", cardElement);
            }
        }

        // Advance row only if nothing changed it since the last resync, so page-2 elements get a
        // row of their own. Every element is stamped with row.
        if (tmpRow == row) {
            row++;
        }

        //========= PAGE 2 ===========//
        Bitmap logo2 = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logo), 0);
        BitmapDrawable dLogo2 = new BitmapDrawable(context.getResources(), logo2);
        // lineCount still holds 173 from the contact block, so the page-2 logo is centred at x
        // 173, y 79. Changing lineCount above moves this logo.
        dLogo2.setBounds(lineCount - logoSize, 79 - logoSize, lineCount + logoSize, 79 + logoSize);
        addBitmap(dLogo2);
        if (cardData.logoTag != null && !cardData.logoTag.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.tag = cardData.logoTag;
            cardElement.row = row;
            cardElement.x = lineCount - logoSize;
            cardElement.y = 79 + logoSize;
            cardElement.width = logoSize * 2;
            cardElement.height = logoSize * 2;
            stringLinkedHashMap.put("Logo_Page2", cardElement);
        }
        //Company name
        lineCount = 102;
        column = 79 + logoSize + spacing;
        unusedX = 272 / 2;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            nextY = addText(lineCount, column, unusedX, cardData.companyName.toUpperCase(Locale.ROOT), colors[3], Paint.Align.CENTER, baseFontSize + 8, (Typeface) secondaryTypeface, 2);
            tmpLeft = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[1], Paint.Align.CENTER, baseFontSize + 8, (Typeface) secondaryTypeface, unusedX);
            if (cardData.companyNameTag != null && !cardData.companyNameTag.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.companyNameTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX / 2 - tmpLeft / 2;
                cardElement.y = nextY;
                cardElement.width = tmpLeft;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("CompanyName_page2", cardElement);
            }
        }
        // Exported once, after both pages, so the map holds the elements of both rows.
        export("Horizontal", stringLinkedHashMap);
        // Wall-clock duration of this layout in milliseconds.
        elapsedTime = System.currentTimeMillis() - startTime;
        PathHelper.appendTiming(new StringBuilder(), elapsedTime, "", "Template________Details");
    }

    /**
     * Second variant: page 1 has the logo, company name and tag line. Page 2 has the name,
     * designation and a bottom-anchored contact block.
     */
    private void layoutSecondVariant(Context context) {
        startTime = System.currentTimeMillis();

        int tmpRow = row, tmpLeft, tmpRight;
        LinkedHashMap<String, CardElement> stringLinkedHashMap = new LinkedHashMap<>();
        logoSize = 27;
        lineCount = 91;
        Bitmap logo = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logo), 0);
        BitmapDrawable dLogo = new BitmapDrawable(context.getResources(), logo);
        dLogo.setBounds(lineCount - logoSize, 93 - logoSize, lineCount + logoSize, 93 + logoSize);
        addBitmap(dLogo);
        if (cardData.logoTag != null && !cardData.logoTag.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.tag = cardData.logoTag;
            cardElement.row = row;
            cardElement.x = lineCount - logoSize;
            cardElement.y = 93 + logoSize;
            cardElement.width = logoSize * 2;
            cardElement.height = logoSize * 2;
            stringLinkedHashMap.put("Logo_Page1", cardElement);
        }
        int pageRow = row;
        if (tmpRow == pageRow) {
            pageRow = tmpRow;
        }
        // Used as the designation start, plus spacing, if no page-1 text and no name is drawn.
        int nextY = spacing * 6;
        //Company name
        lineCount = 10;
        // The company name starts below the logo bottom at 93 + 27 = 120, plus spacing.
        column = logoSize + 93 + spacing;
        unusedX = 163;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            nextY = addText(lineCount, column, unusedX, cardData.companyName.toUpperCase(Locale.ROOT), colors[0], Paint.Align.CENTER, baseFontSize + 6, (Typeface) secondaryTypeface, 2);
            tmpLeft = measureTextWidth(cardData.companyName.toUpperCase(Locale.ROOT), colors[0], Paint.Align.CENTER, baseFontSize + 6, (Typeface) secondaryTypeface, unusedX);
            if (cardData.companyNameTag != null && !cardData.companyNameTag.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.companyNameTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX / 2 - tmpLeft / 2;
                cardElement.y = nextY;
                cardElement.width = tmpLeft;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("CompanyName_page1", cardElement);
            }
            // The tag line starts spacing*2 below the company name. With no company name, it
            // starts where the company name would have.
            column = spacing * 2 + nextY;
        }
        //Tag line
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            nextY = addText(lineCount, column, unusedX, cardData.tagLine, colors[3], Paint.Align.CENTER, baseFontSize - 2, typeface, 2);
            tmpLeft = measureTextWidth(cardData.tagLine, colors[3], Paint.Align.CENTER, baseFontSize - 2, typeface, unusedX);
            if (cardData.tagLineTag != null && !cardData.tagLineTag.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.tagLineTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX / 2 - tmpLeft / 2;
                cardElement.y = nextY;
                cardElement.width = tmpLeft;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("TagLine_page1", cardElement);
            }
        }
        // row advances for page 2 only if it is unchanged since pageRow was taken.
        if (pageRow == row) {
            row = row + 1;
        }

        //========= PAGE 2 ===========//
        logoSize = 1;
        lineCount = 74;
        Bitmap logo2 = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logo), 0);
        BitmapDrawable dLogo2 = new BitmapDrawable(context.getResources(), logo2);
        dLogo2.setBounds(lineCount - logoSize, 93 - logoSize, lineCount + logoSize, 93 + logoSize);
        addBitmap(dLogo2);
        //Name
        lineCount = 136;
        column = 24;
        unusedX = 159;
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            nextY = addText(lineCount, column, unusedX, cardData.name.toUpperCase(Locale.ROOT), colors[0], Paint.Align.RIGHT, baseFontSize + 6, (Typeface) secondaryTypeface, 2);
            if (cardData.nameTag != null && !cardData.nameTag.equalsIgnoreCase("")) {
                tmpRight = measureTextWidth(cardData.name.toUpperCase(Locale.ROOT), colors[0], Paint.Align.RIGHT, baseFontSize + 6, (Typeface) secondaryTypeface, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.nameTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX;
                cardElement.y = nextY;
                cardElement.width = -tmpRight;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("Name_Page2", cardElement);
            }
        }
        // nextY still holds the bottom of the last page-1 text drawn. With an empty name, the
        // designation starts spacing below that, not below y 24.
        column = nextY + spacing;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            nextY = addText(lineCount, column, unusedX, cardData.designation, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, 2);
            if (cardData.designationTag != null && !cardData.designationTag.equalsIgnoreCase("")) {
                tmpRight = measureTextWidth(cardData.designation, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.designationTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX;
                cardElement.y = nextY;
                cardElement.width = -tmpRight;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("Designation_page1", cardElement);
            }
        }
        column = 31;
        unusedX = 125;
        // Contact rows are stacked so that the block ends at the bottom edge
        int blockHeight = spacing * 5;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            blockHeight = blockHeight + measureTextHeight(unusedX, cardData.address, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2) + spacing * 2;
        }
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            blockHeight = blockHeight + measureTextHeight(unusedX, cardData.phone, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2) + spacing * 2;
        }
        // Contact rows are bottom-anchored. The start y is 208 minus spacing*5, minus the measured
        // height plus spacing*2 for each non-empty field. Example with spacing 4 and heights 20,
        // 20 and 10: 208 - (20 + 28 + 28 + 18) = 114. With no contact fields it is 208 - spacing*5
        // and nothing is drawn.
        column = 208 - (cardData.email != null && !cardData.email.equalsIgnoreCase("")
                ? blockHeight + measureTextHeight(unusedX, cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2) + spacing * 2 : blockHeight);
        lineCount = 170;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int mHHeight = measureTextHeight(unusedX, cardData.address, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            drawIconFrame(306, column + mHHeight / 2, 14, R.drawable.new_location, stringLinkedHashMap, "Address_icon_page2", cardData.addressTag, colors[0]);
            nextY = addText(lineCount, column, unusedX, cardData.address, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.addressTag != null && !cardData.addressTag.equalsIgnoreCase("")) {
                tmpRight = measureTextWidth(cardData.address, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.addressTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX;
                cardElement.y = nextY;
                cardElement.width = -tmpRight;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("Address_page2", cardElement);
            }
            column = spacing * 2 + nextY;
        }
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(unusedX, cardData.phone, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            drawIconFrame(306, column + phoneHeight / 2, 14, R.drawable.new_phone, stringLinkedHashMap, "Contact_icon_page2", cardData.phoneTag, colors[0]);
            nextY = addText(lineCount, column, unusedX, cardData.phone, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.phoneTag != null && !cardData.phoneTag.equalsIgnoreCase("")) {
                tmpRight = measureTextWidth(cardData.phone, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.phoneTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX;
                cardElement.y = nextY;
                cardElement.width = -tmpRight;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("Number_page2", cardElement);
            }
            column = spacing * 2 + nextY;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(unusedX, cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            drawIconFrame(306, column + emailHeight / 2, 14, R.drawable.new_email, stringLinkedHashMap, "Email_icon_page2", cardData.emailTag, colors[0]);
            nextY = addText(lineCount, column, unusedX, cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 3, typeface, 2);
            if (cardData.emailTag != null && !cardData.emailTag.equalsIgnoreCase("")) {
                tmpRight = measureTextWidth(cardData.email, colors[3], Paint.Align.RIGHT, baseFontSize - 2, typeface, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.tag = cardData.emailTag;
                cardElement.row = row;
                cardElement.x = lineCount + unusedX;
                cardElement.y = nextY;
                cardElement.width = -tmpRight;
                cardElement.height = nextY - column;
                stringLinkedHashMap.put("Email_page2", cardElement);
            }
            column = spacing * 2 + nextY;
        }
        export("Horizontal", stringLinkedHashMap);
        elapsedTime = System.currentTimeMillis() - startTime;
        PathHelper.appendTiming(new StringBuilder(), elapsedTime, "", "Template________Details");
    }
}
