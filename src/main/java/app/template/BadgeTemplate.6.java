package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import model.CardData;
import model.CardElement;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class BadgeTemplate extends CardRenderer {

    public float scale;
    public Typeface primaryFont;
    public Typeface bodyFont;
    public CardData cardData;
    public int[] palette;
    public int borderWidth;
    public int iconSize;
    public float bitmapHeight;
    public final int variant;

    /**
     * Lays out both sides of the card and records each editable element in a map that is passed to
     * export. The title and subtitle are upper-cased before any null check, and logoImage is
     * compared without one, so all three must be non-null. palette needs at least ten entries.
     */
    private void layoutElements(Context ctx){
        borderWidth = 12;
        // Records the starting page so a later check can tell whether the name block already moved
        // to a new page. If it did, the second side starts on that same page rather than another
        // one.
        int startingRow = row;
        // Insertion order is kept, so export receives the elements in layout order. Each key is
        // put at most once.
        LinkedHashMap elementMap = new LinkedHashMap<>();
        lineCount = 20;
        contentWidth = 166;
        // Centre the profile picture above the stacked company name and tag line
        int textBottom = 51 - (measureTextHeight(contentWidth, cardData.title.toUpperCase(Locale.ROOT),
                palette[0], Paint.Align.CENTER, borderWidth, primaryFont, 2)
                + measureTextHeight(contentWidth, cardData.subtitle.toUpperCase(Locale.ROOT),
                palette[2], Paint.Align.CENTER, borderWidth - 5, bodyFont, 2)) / 2;
        // The icon centre sits at 51 minus half the combined title and subtitle height. With
        // heights 20 and 10 it is 51 - 15 = 36, and integer division drops an odd half.
        column = textBottom;
        iconSize = 24;
        // 104 is half of the 208 width used below, so the icon is centred horizontally.
        lineCount = 104;
        Bitmap bitmap = loadImage(R.drawable.default_profile_pic, cardData.profileImage);
        bitmap = cropTriangle(bitmap, 0);
        BitmapDrawable drawable = new BitmapDrawable(ctx.getResources(), bitmap);
        // The bounds form a square of side 2 * iconSize, which is 48, centred on (lineCount,
        // column).
        drawable.setBounds(lineCount - iconSize, column - iconSize, lineCount + iconSize, column + iconSize);
        addBitmap(drawable);
        if(cardData.profileImageUrl != null && !cardData.profileImageUrl.equalsIgnoreCase("")) {
            CardElement imageElement = new CardElement();
            imageElement.text = cardData.profileImageUrl;
            imageElement.page = row;
            imageElement.left = lineCount - iconSize;
            // Elements here store their bottom edge in top and count a positive height upward. The
            // contact rows below store the top edge with a negative height, which spans the same
            // rows.
            imageElement.top = column + iconSize;
            imageElement.height = imageElement.width = iconSize * 2;
            elementMap.put("Profile_pic_Page1", imageElement);
        }
        lineCount = 20;
        // Text starts below the lower edge of the icon.
        column += iconSize;
        contentWidth = 166;
        if (cardData.title != null && !cardData.title.equalsIgnoreCase(""))
        {
            textBottom = addText(lineCount, column, contentWidth, cardData.title.toUpperCase(Locale.ROOT), palette[9], Paint.Align.CENTER, borderWidth
                    , bodyFont, 2);
            if(cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.title.toUpperCase(Locale.ROOT), palette[9], Paint.Align.CENTER, borderWidth, bodyFont, contentWidth);
                CardElement textElement = new CardElement();
                textElement.text = cardData.companyName;
                textElement.page = row;
                // Centres the element on x 104. A 60-wide title gives a left of 74.
                textElement.left = 104 - textWidth / 2;
                int textHeight = textBottom - column;
                textElement.top = column + textHeight;
                textElement.width = textWidth;
                textElement.height = textHeight;
                elementMap.put("CompanyName_Page1", textElement);
            }
        }
        // With no title, textBottom still holds the centring value computed above, so the subtitle
        // starts there rather than below the icon.
        column = textBottom;
        if (cardData.subtitle != null && !cardData.subtitle.equalsIgnoreCase(""))
        {
            int subtitleBottom = addText(lineCount, column, contentWidth, cardData.subtitle.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, borderWidth - 5
                    , primaryFont, 2);
            if(cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.subtitle.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, borderWidth - 5, bodyFont, contentWidth);
                CardElement textElement = new CardElement();
                textElement.text = cardData.tagLine;
                textElement.page = row;
                textElement.left = 104 - textWidth / 2;
                int textHeight = subtitleBottom - column;
                textElement.top = column + textHeight;
                textElement.width = textWidth;
                textElement.height = textHeight;
                elementMap.put("TagLine_Page1", textElement);
            }
        }

        column = 105;
        // Sets the text column for the detail rows. With spacing 8 it starts at x 96 and is 208 -
        // 96 - 16 = 96 wide.
        lineCount = spacing*12;
        contentWidth =  208 - lineCount - spacing*2;
        int nameHeight = measureTextHeight(contentWidth, cardData.nameLabel, palette[6],
                Paint.Align.LEFT, borderWidth, bodyFont, 2);
        int designationHeight = measureTextHeight(contentWidth, cardData.designationLabel, palette[6],
                Paint.Align.LEFT, borderWidth - 4, bodyFont, 2);
        int blockHeight = nameHeight + designationHeight;
        int iconX = spacing*10;

        // The row icon is placed at y 105 before the overflow check. It keeps that position even
        // when the text block moves to the next page.
        drawRow(105, iconX, R.drawable.new_aboutme, palette[1], palette[2], palette[3], "AboutMe_icon_Page1", cardData.nameValue, elementMap);

        // The name block moves to the next page when it would run past the bottom
        int blockTop;
        // Overflow happens once blockHeight reaches 235. The block then restarts at margin on the
        // next page.
        if ((105 + blockHeight) >= 340)
        {
            row++;
            blockTop = margin;
        }
        else
        {
            blockTop = 105;
        }

        // The name and designation block is centred on rowCenter and starts half its height above
        // it.
        int rowCenter = spacing*5 + blockTop;

        int nameBottom;
        if ((cardData.nameLabel != null) && (!cardData.nameLabel.equalsIgnoreCase("")))
        {
            nameBottom = addText(lineCount, (rowCenter - blockHeight /2), contentWidth, cardData.nameLabel.toUpperCase(Locale.ROOT), palette[2], Paint.Align.LEFT, borderWidth
                    , bodyFont, 2);
            if(cardData.nameValue != null && !cardData.nameValue.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.nameLabel.toUpperCase(Locale.ROOT), palette[6], Paint.Align.LEFT, borderWidth, bodyFont, contentWidth);
                CardElement textElement = new CardElement();
                textElement.text = cardData.nameValue;
                textElement.page = row;
                textElement.left = lineCount;
                textElement.top = nameBottom;
                textElement.width = textWidth;
                textElement.height = nameHeight;
                elementMap.put("Name_Page1", textElement);
            }
        }
        else
        {
            // Without a name label, the designation starts at the row centre instead of under the
            // name.
            nameBottom = rowCenter;
        }

        if ((cardData.designationLabel != null) && (!cardData.designationLabel.equalsIgnoreCase("")))
        {
            int designationBottom = addText(lineCount, nameBottom, contentWidth, cardData.designationLabel, palette[2], Paint.Align.LEFT, borderWidth - 4
                    , bodyFont, 2);
            if(cardData.designationValue != null && !cardData.designationValue.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.designationLabel, palette[3], Paint.Align.LEFT, borderWidth - 4, bodyFont, contentWidth);
                CardElement textElement = new CardElement();
                textElement.text = cardData.designationValue;
                textElement.page = row;
                textElement.left = lineCount;
                textElement.top = designationBottom;
                textElement.width = textWidth;
                textElement.height = designationHeight;
                elementMap.put("Designation_Page1", textElement);
            }
        }

        // Contact rows start spacing*6 below the centre of the first row, whatever height the name
        // and designation text took.
        int rowTop = spacing*6 + rowCenter;
        column = rowTop;
        int contactIconX = spacing*10;
        lineCount = spacing*12;
        contentWidth =  208 - lineCount - spacing*2;
        // This replaces the field. The subtitle and website on the second side, and any later call
        // of this method, also draw with this face.
        primaryFont = Typeface.createFromAsset(this.context.getAssets(),"Fonts/new/Lato-Regular.ttf");
        if(cardData.phoneLabel != null && !cardData.phoneLabel.equalsIgnoreCase(""))
        {
            int h = measureTextHeight(contentWidth, cardData.phoneLabel, palette[2],
                    Paint.Align.LEFT, borderWidth - 1, primaryFont, 2);

            drawRow(rowTop, contactIconX, R.drawable.new_phone, palette[4], palette[2], palette[5], "Contact_icon_Page1", cardData.phoneValue, elementMap);

            int lineCenter = rowTop + spacing*5;
            int textTop = lineCenter - h /2;

            addText(lineCount, textTop, contentWidth, cardData.phoneLabel, palette[2], Paint.Align.LEFT, borderWidth - 1
                    , primaryFont, 2);
            if(cardData.phoneValue != null && !cardData.phoneValue.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.phoneLabel, palette[2], Paint.Align.LEFT, borderWidth - 1, primaryFont, contentWidth);
                CardElement textElement = new CardElement();
                textElement.text = cardData.phoneValue;
                textElement.page = row;
                textElement.left = lineCount;
                textElement.top = textTop;
                textElement.width = textWidth;
                textElement.height = -h;
                elementMap.put("Contact", textElement);
            }

            // Each drawn row moves the next one down by spacing*11. With spacing 8, a rowTop of
            // 200 gives a centre of 240 and a next rowTop of 288. A row with an empty label draws
            // nothing, its icon included, and takes no space.
            rowTop = spacing*6 + lineCenter;
        }

        if(cardData.emailLabel != null && !cardData.emailLabel.equalsIgnoreCase(""))
        {
            int h = measureTextHeight(contentWidth, cardData.emailLabel, palette[2],
                    Paint.Align.LEFT, borderWidth - 1, primaryFont, 2);

            drawRow(rowTop, contactIconX, R.drawable.new_email, palette[7], palette[2], palette[6], "Email_icon_Page1", cardData.emailValue, elementMap);

            int lineCenter = rowTop + spacing*5;
            int textTop = lineCenter - h /2;

            addText(lineCount, textTop, contentWidth, cardData.emailLabel, palette[2], Paint.Align.LEFT, borderWidth - 1
                    , primaryFont, 2);
            if(cardData.emailValue != null && !cardData.emailValue.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.emailLabel, palette[2], Paint.Align.RIGHT, borderWidth - 1, primaryFont, contentWidth);
                CardElement textElement = new CardElement();
                textElement.text = cardData.emailValue;
                textElement.page = row;
                textElement.left = lineCount;
                textElement.top = textTop;
                textElement.width = textWidth;
                textElement.height = -h;
                elementMap.put("Email", textElement);
            }
            rowTop = spacing*6 + lineCenter;
        }

        if(cardData.addressLabel != null && !cardData.addressLabel.equalsIgnoreCase(""))
        {
            int h = measureTextHeight(contentWidth, cardData.addressLabel, palette[2],
                    Paint.Align.LEFT, borderWidth - 1, primaryFont, 2);

            drawRow(rowTop, contactIconX, R.drawable.new_location, palette[8], palette[2], palette[9], "Address_icon_Page1", cardData.addressValue, elementMap);

            int lineCenter = spacing*5 + rowTop;
            int textTop = lineCenter - h /2;

            addText(lineCount, textTop, contentWidth, cardData.addressLabel, palette[2], Paint.Align.LEFT, borderWidth - 1, primaryFont, 2);
            if(cardData.addressValue != null && !cardData.addressValue.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.addressLabel, palette[3], Paint.Align.LEFT, borderWidth - 1, primaryFont, contentWidth);
                CardElement textElement = new CardElement();
                textElement.text = cardData.addressValue;
                textElement.page = row;
                textElement.left = lineCount;
                textElement.top = textTop;
                textElement.width = textWidth;
                textElement.height = -h;
                elementMap.put("Address", textElement);
            }
        }

        // The second side always starts on a new page
        if (startingRow == row) row++;

        lineCount = 62;
        contentWidth = 124;
        int titleHeight = measureTextHeight(contentWidth, cardData.title.toUpperCase(),
                palette[2], Paint.Align.CENTER, borderWidth, bodyFont, 2)
                + measureTextHeight(contentWidth, cardData.subtitle,
                palette[2], Paint.Align.CENTER, borderWidth - 5, bodyFont, 2);
        // halfBlock is half of the second-side title and subtitle height plus spacing*3/4. With
        // spacing 8 and a height of 40, it is (6 + 40) / 2 = 23 and the title starts at 130.
        int halfBlock = (spacing*3/4 + titleHeight) / 2;
        int titleBottom = 153 - halfBlock;
        column = titleBottom;
        lineCount = 62;
        contentWidth = 124;
        if (cardData.title != null && !cardData.title.equalsIgnoreCase(""))
        {
            titleBottom = addText(lineCount, column, contentWidth, cardData.title.toUpperCase(Locale.ROOT), palette[9], Paint.Align.CENTER, borderWidth
                    , bodyFont, 2);
            if(cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.title.toUpperCase(Locale.ROOT), palette[9], Paint.Align.CENTER, borderWidth, bodyFont, contentWidth);
                CardElement textElement = new CardElement();
                textElement.text = cardData.companyName;
                textElement.page = row;
                // 124 is the centre of the text column that starts at x 62 and is 124 wide.
                textElement.left = 124 - textWidth / 2;
                int textHeight = titleBottom - column;
                textElement.top = column + textHeight;
                textElement.width = textWidth;
                textElement.height = textHeight;
                elementMap.put("CompanyName_Page2", textElement);
            }
        }

        iconSize = 24;
        // The logo is centred on x 34, so its bounds run from 10 to 58.
        lineCount = 34;
        // At this point column still holds 153 - halfBlock, so the last argument is always 153,
        // the centre line of the second-side title block.
        column = TemplateHelpers.scaleThenOffset(spacing, 37, 100, column + halfBlock);
        bitmap = loadImage(R.drawable.default_logo_pic, cardData.logoImage);
        bitmap = cropTriangle(bitmap, 0);
        drawable = new BitmapDrawable(ctx.getResources(), bitmap);
        drawable.setBounds(lineCount - iconSize, column - iconSize, lineCount + iconSize, column + iconSize);
        // Tint the placeholder logo when no logo was chosen
        if (cardData.logoImage.equalsIgnoreCase("")) {
            drawable.setColorFilter(palette[2], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(drawable);
        if(cardData.logoImageUrl != null && !cardData.logoImageUrl.equalsIgnoreCase("")) {
            CardElement imageElement = new CardElement();
            imageElement.text = cardData.logoImageUrl;
            imageElement.page = row;
            imageElement.left = lineCount - iconSize;
            imageElement.top = column + iconSize;
            imageElement.height = imageElement.width = iconSize * 2;
            elementMap.put("Profile_pic_Page2", imageElement);
        }

        lineCount = 62;
        contentWidth = 124;
        // titleBottom is the bottom of the drawn title, or the centred start value when there is
        // no title.
        column = TemplateHelpers.scaleThenOffset(spacing, 3, 4, titleBottom);

        if (cardData.subtitle != null && !cardData.subtitle.equalsIgnoreCase(""))
        {
            int subtitleBottom = addText(lineCount, column, contentWidth, cardData.subtitle.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, borderWidth - 5
                    , primaryFont, 2);
            if(cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.subtitle.toUpperCase(Locale.ROOT), palette[2], Paint.Align.CENTER, borderWidth - 5, bodyFont, contentWidth);
                CardElement textElement = new CardElement();
                textElement.text = cardData.tagLine;
                textElement.page = row;
                textElement.left = 124 - textWidth / 2;
                int textHeight = subtitleBottom - column;
                textElement.top = column + textHeight;
                textElement.width = textWidth;
                textElement.height = textHeight;
                elementMap.put("TagLine_Page2", textElement);
            }
        }

        // The website line sits at a fixed y of 306 and is centred on x 104, like the first side.
        column = 306;
        lineCount = 20;
        contentWidth = 166;
        if (cardData.websiteLabel != null && !cardData.websiteLabel.equalsIgnoreCase(""))
        {
            int websiteBottom = addText(lineCount, column, contentWidth, cardData.websiteLabel, palette[2], Paint.Align.CENTER, borderWidth - 6
                    , primaryFont, 2);
            if(cardData.website != null && !cardData.website.equalsIgnoreCase(""))
            {
                int textWidth = measureTextWidth(cardData.websiteLabel, palette[2], Paint.Align.CENTER, borderWidth - 6, primaryFont, contentWidth);
                CardElement textElement = new CardElement();
                textElement.text = cardData.website;
                textElement.page = row;
                textElement.left = 104 - textWidth / 2;
                int textHeight = websiteBottom - column;
                textElement.top = column + textHeight;
                textElement.width = textWidth;
                textElement.height = textHeight;
                elementMap.put("Website_Page2", textElement);
            }
        }

        export("Vertical", elementMap);
    }

    /**
     * Page type 1 draws the front decorations and type 2 the back. Any other value draws only the
     * background and the top band.
     */
    private void drawDecorations(int pageType) {
        paint.setAntiAlias(true);

        paint.setColor(palette[2]);
        canvas.drawRect(0, 0, scale, bitmapHeight, paint);

        paint.setColor(palette[1]);
        paint.setStyle(Paint.Style.FILL);
        // This draws a top band 2.5% of the height, so a 400-pixel-high bitmap gives 10 pixels.
        canvas.drawRect(0, 0, scale, bitmapHeight*(float)2.5/100, paint);

        if (pageType == 1) {
            paint.setColor(palette[0]);
            path.reset();
            TemplateHelpers.moveToDivided(scale, 15, 100, path, 0);
            TemplateHelpers.lineToDivided(scale, 85, 100, path, 0);
            CurveHelper.lineToScaledY(bitmapHeight, 5, 100, path, scale*80/100);
            CurveHelper.lineToScaledY(bitmapHeight, 5, 100, path, scale*20/100);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(palette[4]);
            path.reset();
            TemplateHelpers.moveToDivided(scale, 10, 100, path, 0);
            CurveHelper.lineToScaledY(bitmapHeight, 5, 100, path, scale*14/100);
            CurveHelper.lineToScaledY(bitmapHeight, 5, 100, path, scale*10/100);
            TemplateHelpers.lineToDivided(scale, 6, 100, path, 0);
            // This path is left open, and filling it closes it implicitly.
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToDivided(scale, 90, 100, path, 0);
            CurveHelper.lineToScaledY(bitmapHeight, 5, 100, path, scale*86/100);
            CurveHelper.lineToScaledY(bitmapHeight, 5, 100, path, scale*90/100);
            TemplateHelpers.lineToDivided(scale, 94, 100, path, 0);
            canvas.drawPath(path, paint);


            paint.setColor(palette[7]);
            // The lower half is filled before the bottom ribbons so that they paint over it.
            canvas.drawRect(0, bitmapHeight * (float) 50 / 100, scale, bitmapHeight, paint);

            // Mirror of the top ribbon along the bottom edge
            paint.setColor(palette[0]);
            path.reset();
            // The wide edge lies on the bottom from 15% to 85% of the width. It narrows to 20%–80%
            // at 5% of the height above the bottom.
            path.moveTo((float) scale * 15 / 100, bitmapHeight);
            path.lineTo((float) scale * 85 / 100, bitmapHeight);
            path.lineTo((float) scale * 80 / 100, bitmapHeight - (bitmapHeight * 5 / 100));
            path.lineTo((float) scale * 20 / 100, bitmapHeight - (bitmapHeight * 5 / 100));
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(palette[4]);
            path.reset();
            path.moveTo((float) scale * 10 / 100, bitmapHeight);
            path.lineTo((float) scale * 14 / 100, bitmapHeight - (bitmapHeight * 5 / 100));
            path.lineTo((float)scale*10/100, bitmapHeight - bitmapHeight * 5 / 100);
            path.lineTo((float)scale*6/100, bitmapHeight);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo((float) scale * 90 / 100, bitmapHeight);
            path.lineTo((float) scale * 86 / 100, bitmapHeight - (bitmapHeight * 5 / 100));
            path.lineTo((float)scale*90/100, bitmapHeight - 5 * bitmapHeight / 100);
            path.lineTo((float)scale*94/100, bitmapHeight);
            canvas.drawPath(path, paint);

            drawIcon(170, spacing);

        }
        if (pageType == 2) {
            paint.setColor(palette[0]);
            path.reset();
            TemplateHelpers.moveToDivided(scale, 10, 100, path, 0);
            TemplateHelpers.lineToDivided(scale, 90, 100, path, 0);
            CurveHelper.lineToScaledY(bitmapHeight, 7, 100, path, (float)scale*85/100);
            CurveHelper.lineToScaledY(bitmapHeight, 7, 100, path, (float)scale*15/100);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(palette[4]);
            path.reset();
            TemplateHelpers.moveToDivided(scale, 4, 100, path, 0);
            CurveHelper.lineToScaledY(bitmapHeight, 7, 100, path, (float)scale*9/100);
            CurveHelper.lineToScaledY(bitmapHeight, 7, 100, path, scale*4/100);
            path.lineTo(0 - (float)scale/100, 0);
            canvas.drawPath(path, paint);

            path.reset();
            TemplateHelpers.moveToDivided(scale, 96, 100, path, 0);
            CurveHelper.lineToScaledY(bitmapHeight, 7, 100, path, (float)scale*91/100);
            CurveHelper.lineToScaledY(bitmapHeight, 7, 100, path, scale*96/100);
            path.lineTo(scale + 2.2666667F, 0);
            canvas.drawPath(path, paint);

            paint.setColor(palette[7]);
            // The back fills only its bottom 20% in this colour.
            canvas.drawRect(0, bitmapHeight * (float) 80 / 100, scale, bitmapHeight, paint);

            paint.setStrokeWidth(1.0F);
            paint.setStyle(Paint.Style.FILL);
            drawIcon(272, spacing);

        }
    }

}
