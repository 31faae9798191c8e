package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import geometry.PathHelper;
import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

// Lays out the text, photos and contact icons of a business card template and draws its
// background and frame.
public final class HorizontalCardLayout extends CardRenderer {
    public int[] colors;
    public CardData cardData;
    public int xOffset;
    public Typeface regularFont;
    public Typeface boldFont;

    private void collectElements(Context context) {
        // Linked areas of the card, keyed by element name.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // Row is captured before any first-page drawing so the page break below can tell whether
        // it already moved.
        int startRow = row;
        // The first page logo is prepared but not drawn.
        Bitmap firstLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPath), 0);
        BitmapDrawable firstLogoDrawable = new BitmapDrawable(context.getResources(), firstLogo);
        firstLogoDrawable.setBounds(88, 24, 88 + 32, 24 + 32);
        // logoPath is dereferenced without a null check here and again for the second logo, so it
        // must be non-null; an empty path means the default logo, which SRC_IN tints to colors[1]
        // while keeping its alpha.
        if (cardData.logoPath.equalsIgnoreCase("")) {
            firstLogoDrawable.setColorFilter(colors[1], PorterDuff.Mode.SRC_IN);
        }

        // The white disc and ring share the photo's centre (104, 125). The photo bounds 67..141 by
        // 88..162 give a radius of 37, the same as the disc.
        addCircle(104, 125, 37, Color.WHITE, Paint.Style.FILL, 1);
        addCircle(104, 125, 35, colors[0], Paint.Style.STROKE, 1);

        Bitmap profilePhoto = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 3);
        BitmapDrawable firstProfileDrawable = new BitmapDrawable(context.getResources(), profilePhoto);
        firstProfileDrawable.setBounds(67, 88, 67 + 74, 88 + 74);
        addBitmap(firstProfileDrawable);
        if (cardData.profilePhotoLink != null && !cardData.profilePhotoLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.profilePhotoLink;
            cardElement.page = row;
            cardElement.left = 67;
            // Hit areas are anchored at the bottom: 88 + 74 = 162.
            cardElement.bottom = 88 + 74;
            cardElement.width = 74;
            cardElement.height = 74;
            elements.put("Profile_photo_page1", cardElement);
        }

        // Draw the person's name and designation on the first page.
        column = 187;
        lineCount = 10;
        unusedX = 187;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            column = LayoutUtils.advance(spacing, 3, 4, column);
            int endColumn = addText(lineCount, column, unusedX, cardData.fullName.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 3, regularFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // Width is measured with the same upper-cased text, font and size offset as the
                // draw call, so the hit box matches the drawn text.
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 3, regularFont, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.fullNameLink;
                cardElement.page = row;
                // Centred text box: left is the middle of the lineCount..lineCount + unusedX span
                // minus half the measured width. For example, 10 + 187 / 2 - 80 / 2 = 10 + 93 - 40
                // = 63, using integer division.
                cardElement.left = lineCount + unusedX / 2 - textWidth / 2;
                // This equals endColumn; areas store their bottom edge and height, not their top.
                cardElement.bottom = column + (endColumn - column);
                cardElement.width = textWidth;
                cardElement.height = endColumn - column;
                elements.put("FullName_page1", cardElement);
            }
            column = endColumn;
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            column = column + spacing / 2;
            int endColumn = addText(lineCount, column, unusedX, cardData.designation, colors[3], Paint.Align.CENTER, xOffset - 18 + 16, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.CENTER, xOffset - 18 + 16, regularFont, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.designationLink;
                cardElement.page = row;
                cardElement.left = lineCount + unusedX / 2 - textWidth / 2;
                cardElement.bottom = column + (endColumn - column);
                cardElement.width = textWidth;
                cardElement.height = endColumn - column;
                elements.put("Designation_page1", cardElement);
            }
            column = endColumn;
        }

        // Draw the first page phone and address lines.
        column = column + spacing * 4;
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            lineCount = 31;
            unusedX = 37;
            // The label's end column is discarded; only the value's end column advances the
            // layout.
            addText(lineCount, column, unusedX, "Phone :", colors[2], Paint.Align.LEFT, xOffset - 18 + 15, regularFont, 2);
            lineCount = 72;
            unusedX = 104;
            int endColumn = addText(lineCount, column, unusedX, cardData.phone, colors[0], Paint.Align.LEFT, xOffset - 18 + 15, boldFont, 2);
            if (cardData.phoneLink != null && !cardData.phoneLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.phone, colors[0], Paint.Align.LEFT, xOffset - 18 + 15, boldFont, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.phoneLink;
                cardElement.page = row;
                cardElement.left = lineCount;
                cardElement.bottom = endColumn;
                cardElement.width = textWidth;
                cardElement.height = endColumn - column;
                elements.put("Contact", cardElement);
            }
            column = endColumn;
        }

        column = column + spacing * 2;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            lineCount = 31;
            unusedX = 37;
            addText(lineCount, column, unusedX, "Address :", colors[2], Paint.Align.LEFT, xOffset - 18 + 15, regularFont, 1);
            lineCount = 72;
            unusedX = 104;
            int endColumn = addText(lineCount, column, unusedX, cardData.address, colors[0], Paint.Align.LEFT, xOffset - 18 + 15, boldFont, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, colors[0], Paint.Align.LEFT, xOffset - 18 + 15, boldFont, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.addressLink;
                cardElement.page = row;
                cardElement.left = lineCount;
                cardElement.bottom = endColumn;
                cardElement.width = textWidth;
                cardElement.height = endColumn - column;
                elements.put("Address", cardElement);
            }
            column = endColumn;
        }

        // Row is advanced only if drawing the first page left it unchanged, so every second-page
        // element records the next page index and is never moved two pages ahead.
        if (startRow == row) {
            row = row + 1;
        }

        // Draw the second page logo, company name and tagline.
        Bitmap secondLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPath), 0);
        BitmapDrawable secondLogoDrawable = new BitmapDrawable(context.getResources(), secondLogo);
        secondLogoDrawable.setBounds(88, 24, 88 + 32, 24 + 32);
        if (cardData.logoPath.equalsIgnoreCase("")) {
            secondLogoDrawable.setColorFilter(colors[1], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(secondLogoDrawable);
        if (cardData.logoLink != null && !cardData.logoLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.logoLink;
            cardElement.page = row;
            cardElement.left = 88;
            cardElement.bottom = 24 + 32;
            cardElement.width = 32;
            cardElement.height = 32;
            elements.put("Logo_Page2", cardElement);
        }

        // Second-page positions restart from absolute values and do not depend on where the first
        // page ended.
        lineCount = 20;
        unusedX = 166;
        column = 136;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int endColumn = addText(lineCount, column, unusedX, cardData.companyName, colors[1], Paint.Align.CENTER, xOffset + 20 - 17, regularFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName, colors[1], Paint.Align.CENTER, xOffset + 20 - 17, regularFont, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.companyNameLink;
                cardElement.page = row;
                cardElement.left = lineCount + unusedX / 2 - textWidth / 2;
                cardElement.bottom = column + (endColumn - column);
                cardElement.width = textWidth;
                cardElement.height = endColumn - column;
                elements.put("CompanyName_page2", cardElement);
            }
            column = endColumn;
            // The half-spacing gap before the tagline is added only when a company name was drawn.
            column = column + spacing / 2;
        }

        if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
            int endColumn = addText(lineCount, column, unusedX, cardData.tagline, colors[3], Paint.Align.CENTER, xOffset - 18 + 16, regularFont, 2);
            if (cardData.taglineLink != null && !cardData.taglineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagline, colors[3], Paint.Align.CENTER, xOffset - 18 + 16, regularFont, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.taglineLink;
                cardElement.page = row;
                cardElement.left = lineCount + unusedX / 2 - textWidth / 2;
                cardElement.bottom = column + (endColumn - column);
                cardElement.width = textWidth;
                cardElement.height = endColumn - column;
                elements.put("TagLine_page2", cardElement);
            }
        }

        // Draw the second page contact heading, email and website.
        column = 221;
        lineCount = 41;
        unusedX = 104;
        // The heading is drawn only if an email or website exists, and column moves to its end so
        // the first icon row starts below it.
        if ((cardData.email != null && !cardData.email.equalsIgnoreCase("")) || (cardData.website != null && !cardData.website.equalsIgnoreCase(""))) {
            column = addText(lineCount, column, unusedX, "Contact Us", colors[1], Paint.Align.LEFT, xOffset - 19 + 18, regularFont, 2);
        }

        // The icon radius follows spacing, and iconX puts the circle's left edge at 41, the same x
        // as the "Contact Us" heading.
        int iconRadius = spacing;
        int iconX = iconRadius + 41;
        lineCount = 56;
        unusedX = 124;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // The icon centre is computed before column moves, so it sits spacing * 3 below the
            // previous line while the text starts spacing * 2 + spacing / 5 below it. With spacing
            // 10 the icon centre is 30 below and the text 22 below.
            int iconY = column + spacing * 3;
            addCircle(iconX, iconY, iconRadius, colors[2], Paint.Style.FILL, 0);
            // Integer division: with spacing 10 the glyph radius is 9 inside a circle of radius
            // 10.
            addDrawable(iconX, iconY, iconRadius * 9 / 10, R.drawable.new_email, Color.WHITE, Paint.Style.STROKE);
            column = column + spacing * 2 + (spacing / 5);
            int endColumn = addText(lineCount, column, unusedX, cardData.email, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.page = row;
                cardElement.left = lineCount;
                cardElement.bottom = endColumn;
                cardElement.width = textWidth;
                cardElement.height = endColumn - column;
                elements.put("Email", cardElement);
            }
            // The icon gets its own hit area under a separate key with the same link, so tapping
            // either the text or the circle opens it.
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.page = row;
                cardElement.left = iconX - iconRadius;
                cardElement.bottom = iconY + iconRadius;
                cardElement.width = iconRadius * 2;
                cardElement.height = iconRadius * 2;
                elements.put("EmailIcon", cardElement);
            }
            column = endColumn;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int iconY = column + spacing * 3;
            addCircle(iconX, iconY, iconRadius, colors[2], Paint.Style.FILL, 0);
            addDrawable(iconX, iconY, iconRadius * 9 / 10, R.drawable.new_website, Color.WHITE, Paint.Style.STROKE);
            column = column + spacing * 2 + (spacing / 5);
            int endColumn = addText(lineCount, column, unusedX, cardData.website, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, unusedX);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.websiteLink;
                cardElement.page = row;
                cardElement.left = lineCount;
                cardElement.bottom = endColumn;
                cardElement.width = textWidth;
                cardElement.height = endColumn - column;
                elements.put("Website", cardElement);
            }
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.websiteLink;
                cardElement.page = row;
                cardElement.left = iconX - iconRadius;
                cardElement.bottom = iconY + iconRadius;
                cardElement.width = iconRadius * 2;
                cardElement.height = iconRadius * 2;
                elements.put("WebsiteIcon", cardElement);
            }
            column = endColumn;
        }

        // The LinkedHashMap keeps insertion order, so hit areas are exported in drawing order;
        // each key is used once, so no area replaces another.
        export("Vertical", elements);
    }

    /**
     * Only layoutCode 1 or 2 adds decorations; any other value draws just the background, hexagon
     * pattern and borders.
     */
    private void drawFrame(int layoutCode) {
        float unitSize = 17.0f;
        float cornerRadius = unitSize;
        // A 17-unit corner radius rounds the corners of the full 340 x 208 card background and of
        // the later border bands.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(cornerRadius);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        paint.setPathEffect(cornerPathEffect);

        path.reset();
        path.moveTo(0, 0);
        path.lineTo(340.0f, 0);
        path.lineTo(340.0f, 208.0f);
        path.lineTo(0, 208.0f);
        path.close();
        canvas.drawPath(path, paint);

        // The reset also drops the corner path effect and antialiasing, so the hexagons are
        // stroked with sharp corners and antialiasing is set again.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.2f);
        paint.setColor(colors[2]);

        // Hexagon pattern; every second row is shifted by half a cell.
        float hexRadius = 3.4f;
        float checkerAngle = 30;
        float y = 1;
        int i;
        float x;
        // Rows run from 17 to 191 in steps of 4.08, which gives 43 rows (17 + 42 * 4.08 = 188.36).
        for (float radius = unitSize; radius <= 191.0f; radius = radius + 4.0800004f) {
            // Columns step by 14.28 up to 346.8, giving 25 cells. The last one, at 342.72, lies
            // past the 340 edge so the pattern reaches the right side.
            for (x = 0; x <= 346.8f; x = x + 14.28f) {
                // Y starts at 1, so the first row is unshifted and every even row moves left by
                // 7.14, half a cell width.
                float adjustedX = (y % 2 == 0) ? (x - 7.14f) : x;

                paint.setStyle(Paint.Style.STROKE);

                float currentX = (float) PathHelper.pointX(-checkerAngle, hexRadius, adjustedX);
                float currentY = (float) PathHelper.pointY(-checkerAngle, hexRadius, radius);

                path.reset();
                path.moveTo(currentX, currentY);

                // Six vertices 60 apart close the hexagon that starts at -30.
                for (i = 30; i <= 360; i = i + 60) {
                    currentX = (float) PathHelper.pointX(i, hexRadius, adjustedX);
                    currentY = (float) PathHelper.pointY(i, hexRadius, radius);
                    path.lineTo(currentX, currentY);
                }
                path.close();
                canvas.drawPath(path, paint);
            }
            y = y + 1;
        }

        // The top and bottom bands are filled after the pattern and cover its overflow: 0..14.17
        // at the top and 193.83..208 at the bottom.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        paint.setPathEffect(cornerPathEffect);

        // top border
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(340.0f, 0);
        path.lineTo(340.0f, 208.0f);
        path.lineTo(340.0f, 208.0f);
        path.lineTo(340.0f, 14.166666f);
        path.lineTo(340.0f, 14.166666f);
        path.lineTo(0, 14.166666f);
        path.lineTo(0, 14.166666f);
        path.lineTo(0, 208.0f);
        path.close();
        canvas.drawPath(path, paint);

        // bottom border
        path.reset();
        path.moveTo(0, 208.0f);
        path.lineTo(340.0f, 208.0f);
        path.lineTo(340.0f, 0);
        path.lineTo(340.0f, 0);
        path.lineTo(340.0f, 193.83333f);
        path.lineTo(340.0f, 193.83333f);
        path.lineTo(0, 193.83333f);
        path.lineTo(0, 193.83333f);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);

        // layout 1 decorations
        if (layoutCode == 1) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2.8333333f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colors[1]);

            canvas.drawLine(170.0f, 9.916666f, 339.03665f, 9.916666f, paint);
            canvas.drawLine(170.0f, 198.08333f, 339.03665f, 198.08333f, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(0, 14.166666f);
            path.lineTo(171.13333f, 14.166666f);
            path.lineTo(171.13333f, 19.833332f);
            path.lineTo(0, 19.833332f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(0, 193.83333f);
            path.lineTo(171.13333f, 193.83333f);
            path.lineTo(171.13333f, 188.16667f);
            path.lineTo(0, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(0, 19.833332f);
            path.lineTo(137.13333f, 19.833332f);
            path.lineTo(119.0f, 104.0f);
            path.lineTo(137.13333f, 188.16667f);
            path.lineTo(0, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(178.5f, 8.5f);
            path.lineTo(168.86667f, 8.5f);
            path.lineTo(161.5f, 19.833332f);
            path.lineTo(171.13333f, 19.833332f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(178.5f, 199.5f);
            path.lineTo(168.86667f, 199.5f);
            path.lineTo(161.5f, 188.16667f);
            path.lineTo(171.13333f, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);

            // This is a colors[1] strip about 7.37 wide that runs along the panel's chevron edge.
            path.reset();
            path.moveTo(144.5f, 19.833332f);
            path.lineTo(137.13333f, 19.833332f);
            path.lineTo(119.0f, 104.0f);
            path.lineTo(137.13333f, 188.16667f);
            path.lineTo(144.5f, 188.16667f);
            path.lineTo(126.36667f, 104.0f);
            path.close();
            canvas.drawPath(path, paint);

            // Each rectangle, 22.67 wide, and the circle of radius 11.33 centred on its left edge
            // form a tab with a rounded left end on the right edge.
            canvas.drawRect(317.33334f, 162.66667f, 340.0f, 185.33333f, paint);
            canvas.drawCircle(317.33334f, 174.0f, 11.333333f, paint);

            canvas.drawRect(317.33334f, 128.66667f, 340.0f, 151.33334f, paint);
            canvas.drawCircle(317.33334f, 140.0f, 11.333333f, paint);

            canvas.drawRect(317.33334f, 94.66667f, 340.0f, 117.333336f, paint);
            canvas.drawCircle(317.33334f, 106.0f, 11.333333f, paint);

            canvas.drawRect(317.33334f, 22.666666f, 340.0f, 45.333332f, paint);
            canvas.drawCircle(317.33334f, 34.0f, 11.333333f, paint);
        }
        // layout 2 decorations
        if (layoutCode == 2) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2.8333333f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colors[1]);

            // Layout 2 uses accent lines from 28.33 to 311.67, symmetric about x 170, with
            // matching end pieces in all four corners.
            canvas.drawLine(28.333332f, 9.916666f, 311.66666f, 9.916666f, paint);
            canvas.drawLine(28.333332f, 198.08333f, 311.66666f, 198.08333f, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(0, 14.166666f);
            path.lineTo(22.666666f, 14.166666f);
            path.lineTo(22.666666f, 19.833332f);
            path.lineTo(0, 19.833332f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(340.0f, 14.166666f);
            path.lineTo(317.33334f, 14.166666f);
            path.lineTo(317.33334f, 19.833332f);
            path.lineTo(340.0f, 19.833332f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(0, 193.83333f);
            path.lineTo(22.666666f, 193.83333f);
            path.lineTo(22.666666f, 188.16667f);
            path.lineTo(0, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(340.0f, 193.83333f);
            path.lineTo(317.33334f, 193.83333f);
            path.lineTo(317.33334f, 188.16667f);
            path.lineTo(340.0f, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(31.166666f, 8.5f);
            path.lineTo(21.533333f, 8.5f);
            path.lineTo(14.166666f, 19.833332f);
            path.lineTo(23.799997f, 19.833332f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(308.83334f, 8.5f);
            path.lineTo(318.46667f, 8.5f);
            path.lineTo(325.83334f, 19.833332f);
            path.lineTo(316.2f, 19.833332f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(31.166666f, 199.5f);
            path.lineTo(21.533333f, 199.5f);
            path.lineTo(14.166666f, 188.16667f);
            path.lineTo(23.799997f, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(308.83334f, 199.5f);
            path.lineTo(318.46667f, 199.5f);
            path.lineTo(325.83334f, 188.16667f);
            path.lineTo(316.2f, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);
        }
        // The shared paint is reset so later drawing does not inherit the last fill colour or the
        // corner path effect.
        paint.reset();
        paint.setAntiAlias(true);
    }

}
