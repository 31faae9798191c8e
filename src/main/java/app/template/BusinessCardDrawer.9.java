package app.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import model.CardData;
import model.CardElement;
import com.lwsipl.businesscardmaker.R;
import app.card.template.TemplateHelpers;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

// Business card template; the variant selects which layout is drawn.
public final class BusinessCardDrawer extends CardRenderer {

    public int[] textSizes;
    public Typeface typeface;
    public int cx, cy;
    public CardData cardData;
    public final int variant;

    /**
     * Variants 0 to 8 hand off to their own builders. Any other value falls through to the
     * vertical layout below, whose contact icons come from the default branch of drawIconRow.
     */
    public final void drawCard(Context context) {
        switch (variant) {
            case 0: buildEntries(context); return;
            case 1: buildVerticalLayout(context); return;
            case 2: buildHorizontalLayout(context); return;
            case 3: layoutPages(context); return;
            case 4: layoutPages2(context); return;
            case 5: buildCard(context); return;
            case 6: buildFrontPage(context); return;
            case 7: layoutElements(context); return;
            case 8: buildCardElements(context); return;
        }

        // This is the row where the front page starts, so later checks can tell whether
        // drawIconRow has moved drawing to a new row.
        int startRow = row;
        LinkedHashMap<String, CardElement> items = new LinkedHashMap<>();

        // Front page: profile photo, name, designation and contact rows
        textLeft = 16;
        textWidth = 174;
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");

        column = spacing * 2;
        // cy is half the photo size. With spacing 4, column is 8, cy is 26 and the photo is 52
        // square, spanning 8 to 60 on both axes.
        cy = 34 - column;

        Bitmap photo = loadImage(R.drawable.default_profile_pic, cardData.photoPath);
        BitmapDrawable photoDrawable = new BitmapDrawable(context.getResources(), CardRenderer.cropRect(photo, 0));
        int photoSize = cy * 2;
        photoDrawable.setBounds(8, column, photoSize + 8, column + photoSize);
        addBitmap(photoDrawable);
        // The link box covers the photo's bounds, so it uses the same left, top and size.
        if (cardData.profileLink != null && !cardData.profileLink.equalsIgnoreCase("")) {
            CardElement e = new CardElement();
            e.value = cardData.profileLink;
            e.page = row;
            e.left = 8;
            e.top = column;
            e.width = cy * 2;
            // Element heights in this layout are stored as negative values, measured upward from
            // top.
            e.height = -cy * 2;
            items.put("Profile_Page1", e);
        }

        photoSize = cy * 2;
        // This sets the name's baseline area to 2 * spacing above the photo's bottom: 8 + 52 - 8 =
        // 52 with spacing 4. The name is drawn upward from there using column - nameHeight.
        column += photoSize - spacing * 2;
        // textLeft + textWidth always equals 199, so right-aligned front-page text ends at x =
        // 199. Label boxes therefore start at 199 - labelWidth.
        textLeft = photoSize + 16;
        textWidth = 183 - photoSize;

        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            // The name is measured before it is drawn so the label box can reuse its height. Both
            // calls must get the same uppercased text and arguments, or the box will not match the
            // drawn text.
            int nameHeight = measureTextHeight(textWidth, cardData.name.toUpperCase(), textSizes[2], Paint.Align.RIGHT, cx, typeface, 2);
            addText(textLeft, column - nameHeight, textWidth, cardData.name.toUpperCase(), textSizes[2], Paint.Align.RIGHT, cx, typeface, 2);
            if (cardData.nameLabel != null && !cardData.nameLabel.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.name.toUpperCase(), textSizes[2], Paint.Align.RIGHT, cx, typeface, textWidth);
                CardElement e = new CardElement();
                e.value = cardData.nameLabel;
                e.page = row;
                e.left = 199 - labelWidth;
                e.top = column - nameHeight;
                e.width = labelWidth;
                e.height = -nameHeight;
                items.put("Name_Page1", e);
            }
        }

        column += spacing;
        // This keeps startRow equal to row after each block, so the check before the back page
        // only sees a row change made by the last, website, block.
        if (startRow != row) {
            startRow = row;
        }

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        if (cardData.title != null && !cardData.title.equalsIgnoreCase("")) {
            int titleHeight = measureTextHeight(textWidth, cardData.title, textSizes[2], Paint.Align.RIGHT, this.cx - 2, typeface, 2);
            addText(textLeft, column, textWidth, cardData.title, textSizes[2], Paint.Align.RIGHT, this.cx - 2, typeface, 2);
            if (cardData.titleLabel != null && !cardData.titleLabel.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.title, textSizes[2], Paint.Align.RIGHT, this.cx - 2, typeface, textWidth);
                CardElement e = new CardElement();
                e.value = cardData.titleLabel;
                e.page = row;
                e.left = 199 - labelWidth;
                e.top = column;
                e.width = labelWidth;
                e.height = -titleHeight;
                items.put("Designation_Page1", e);
            }
            column = PathHelper.advance(spacing, 2, column, titleHeight);
        }

        column += spacing * 4;
        // Because cy * 2 equals 68 - 4 * spacing, this width is 123 for any spacing. textLeft
        // stays at photoSize + 16.
        textWidth = 191 - cy * 2 - spacing * 4;
        if (startRow != row) {
            startRow = row;
        }
        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            // The icon spans column to column + 2 * spacing. The column += spacing below moves to
            // the icon's centre, and the text is drawn half its height above that centre so it
            // sits level with the icon.
            drawIconRow(column, spacing * 2, R.drawable.new_phone, items, "Contact_icon_Page1", cardData.phoneLabel);
            int phoneSize = measureTextHeight(textWidth, cardData.phone, textSizes[2], Paint.Align.RIGHT, this.cx - 4, typeface, 2);
            column += spacing;
            addText(textLeft, column - phoneSize / 2, textWidth, cardData.phone, textSizes[2], Paint.Align.RIGHT, this.cx - 4, typeface, 2);
            if (cardData.phoneLabel != null && !cardData.phoneLabel.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.phone, textSizes[2], Paint.Align.RIGHT, this.cx - 4, typeface, textWidth);
                CardElement e2 = new CardElement();
                e2.value = cardData.phoneLabel;
                e2.page = row;
                // This places the label box's left edge 2.5 * spacing plus labelWidth left of 199,
                // matching the right-aligned text that ends short of the icon.
                e2.left = spacing / 2 + (199 - spacing * 3 - labelWidth);
                e2.top = column - phoneSize / 2;
                e2.width = labelWidth;
                e2.height = -phoneSize;
                items.put("Contact", e2);
            }
            // Each contact row starts 5 * spacing below the previous one. Empty fields add no
            // space.
            column += spacing * 4;
        }
        if (startRow != row) {
            startRow = row;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            drawIconRow(column, spacing * 2, R.drawable.new_location, items, "Address_icon_Page1", cardData.addressLabel);
            int addrSize = measureTextHeight(textWidth, cardData.address, textSizes[2], Paint.Align.RIGHT, this.cx - 4, typeface, 2);
            column += spacing;
            addText(textLeft, column - addrSize / 2, textWidth, cardData.address, textSizes[2], Paint.Align.RIGHT, this.cx - 4, typeface, 2);
            if (cardData.addressLabel != null && !cardData.addressLabel.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.address, textSizes[2], Paint.Align.RIGHT, this.cx - 4, typeface, textWidth);
                CardElement e3 = new CardElement();
                e3.value = cardData.addressLabel;
                e3.page = row;
                e3.left = spacing / 2 + (199 - spacing * 3 - labelWidth);
                e3.top = column - addrSize / 2;
                e3.width = labelWidth;
                e3.height = -addrSize;
                items.put("Address", e3);
            }
            column += spacing * 4;
        }
        if (startRow != row) {
            startRow = row;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            drawIconRow(column, spacing * 2, R.drawable.new_email, items, "Email_icon_Page1", cardData.emailLabel);
            int emailSize = measureTextHeight(textWidth, cardData.email, textSizes[2], Paint.Align.RIGHT, this.cx - 4, typeface, 2);
            column += spacing;
            addText(textLeft, column - emailSize / 2, textWidth, cardData.email, textSizes[2], Paint.Align.RIGHT, this.cx - 4, typeface, 2);
            if (cardData.emailLabel != null && !cardData.emailLabel.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.email, textSizes[2], Paint.Align.RIGHT, this.cx - 4, typeface, textWidth);
                CardElement e4 = new CardElement();
                e4.value = cardData.emailLabel;
                e4.page = row;
                e4.left = spacing / 2 + (199 - spacing * 3 - labelWidth);
                e4.top = column - emailSize / 2;
                e4.width = labelWidth;
                e4.height = -emailSize;
                items.put("Email", e4);
            }
            column += spacing * 4;
        }
        if (startRow != row) {
            startRow = row;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            drawIconRow(column, spacing * 2, R.drawable.new_website, items, "Website_icon_Page1", cardData.websiteLabel);
            int webSize = measureTextHeight(textWidth, cardData.website, textSizes[2], Paint.Align.RIGHT, this.cx - 4, typeface, 2);
            column += spacing;
            addText(textLeft, column - webSize / 2, textWidth, cardData.website, textSizes[2], Paint.Align.RIGHT, this.cx - 4, typeface, 2);
            if (cardData.websiteLabel != null && !cardData.websiteLabel.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.website, textSizes[2], Paint.Align.RIGHT, this.cx - 4, typeface, textWidth);
                CardElement e5 = new CardElement();
                e5.value = cardData.websiteLabel;
                e5.page = row;
                e5.left = spacing / 2 + (199 - spacing * 3 - labelWidth);
                e5.top = column - webSize / 2;
                e5.width = labelWidth;
                e5.height = -webSize;
                items.put("Website", e5);
            }
        }
        // The back page always starts on a new row unless the contact rows already moved on
        if (startRow == row) {
            ++row;
        }

        // Back page: logo, company name and tag line
        cy = 34 - spacing;
        column = 68;

        Bitmap logo = loadImage(R.drawable.default_logo_pic, cardData.logoPath);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), CardRenderer.cropRect(logo, 0));
        // The logo is centred on x = 104, the same centre the back-page text uses: 8 + 191 / 2 and
        // 29 + 149 / 2 both round to about 104. With spacing 4, cy is 30 and the logo spans 74 to
        // 134 across and 68 to 128 down.
        logoDrawable.setBounds(104 - cy, column, cy + 104, cy * 2 + column);
        // logoPath is dereferenced without a null check here, unlike the other fields. An empty
        // path means the default logo is in use, and SRC_IN recolours it with textSizes[1] while
        // keeping its alpha.
        if (cardData.logoPath.equalsIgnoreCase("")) {
            logoDrawable.setColorFilter(textSizes[1], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(logoDrawable);
        if (cardData.logoLabel != null && !cardData.logoLabel.equalsIgnoreCase("")) {
            CardElement e6 = new CardElement();
            e6.value = cardData.logoLabel;
            e6.page = row;
            e6.left = 104 - cy;
            e6.top = column;
            e6.width = cy * 2;
            e6.height = -cy * 2;
            items.put("Logo_Page2", e6);
        }

        // The company name starts at a fixed y of 170, below the logo whatever its size.
        column = 170;
        textLeft = 8;
        textWidth = 191;

        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyHeight = measureTextHeight(textWidth, cardData.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, cx, typeface, 3);
            addText(textLeft, column, textWidth, cardData.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, cx, typeface, 3);
            if (cardData.companyLabel != null && !cardData.companyLabel.equalsIgnoreCase("")) {
                int labelWidth = measureTextWidth(cardData.companyName.toUpperCase(), textSizes[2], Paint.Align.CENTER, cx, typeface, textWidth);
                CardElement e7 = new CardElement();
                e7.value = cardData.companyLabel;
                e7.page = row;
                // The label box is centred on x = 104 to match the CENTER-aligned text.
                e7.left = 104 - labelWidth / 2;
                e7.top = column;
                e7.width = labelWidth;
                e7.height = -companyHeight;
                items.put("CompanyName_Page2", e7);
            }
            column = LayoutHelper.advanceScaled(spacing, 3, 4, column + companyHeight);
        }
        typeface = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

        textLeft = 29;
        textWidth = 149;

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int tagLineHeight = measureTextHeight(textWidth, cardData.tagLine, textSizes[2], Paint.Align.CENTER, cx - 2, typeface, 3);
            int tagLineWidth = measureTextWidth(cardData.tagLine, textSizes[2], Paint.Align.CENTER, cx - 2, typeface, textWidth);
            addText(textLeft, column, textWidth, cardData.tagLine, textSizes[2], Paint.Align.CENTER, cx - 2, typeface, 3);
            if (cardData.tagLineLabel != null && !cardData.tagLineLabel.equalsIgnoreCase("")) {
                CardElement e8 = new CardElement();
                e8.value = cardData.tagLineLabel;
                e8.page = row;
                e8.left = 104 - tagLineWidth / 2;
                e8.top = column;
                e8.width = tagLineWidth;
                e8.height = -tagLineHeight;
                items.put("TagLine_Page2", e8);
            }
        }

        // LinkedHashMap keeps entries in insertion order. A repeated key replaces the earlier
        // element but keeps its original position.
        export("Vertical", items);
    }

    // Draws a contact icon inside a circle or square badge centred at centerX; styleType 2 selects the alternate look.
    public final void drawIconBadge(int y, int rowH, int centerX, int styleType, int iconRes, LinkedHashMap items, String key, String displayValue) {
        switch (variant) {
            case 0: {
                // Page break: the badge plus a quarter of its height must end above 340 - margin,
                // or drawing moves to the next row at y = margin. With rowH 8 the break happens
                // once y + 10 reaches 340 - margin.
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++row;
                    y = margin;
                }
                // styleType 2 only swaps the fill colour of the circle. The icon is always stroked
                // in textSizes[5].
                int contactColor = styleType == 2 ? textSizes[2] : textSizes[3];
                int half = rowH / 2;
                int centerY = y + half;
                addCircle(centerX, centerY, half, contactColor, Paint.Style.FILL, 0);
                addDrawable(centerX, centerY, (int) (rowH * 0.4), iconRes, textSizes[5], Paint.Style.STROKE);
                if (displayValue != null && !displayValue.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.value = displayValue;
                    element.page = this.row;
                    element.left = centerX - half;
                    element.top = y;
                    element.width = rowH;
                    element.height = -rowH;
                    items.put(key, element);
                }
                return;
            }
            default: {
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++row;
                    y = margin;
                }
                Paint.Style style = Paint.Style.FILL;
                int iconColor = textSizes[3];
                // styleType 2 draws the square as an outline and recolours the icon. Otherwise the
                // square is filled.
                if (styleType == 2) {
                    style = Paint.Style.STROKE;
                    iconColor = textSizes[2];
                }
                int half = rowH / 2;
                int left = centerX - half;
                // The square is rowH wide and centred on centerX, and the element box below uses
                // the same bounds.
                addRect(left, y, centerX + half, y + rowH, textSizes[0], style, 1.0f);
                addDrawable(centerX, y + half, rowH / 3, iconRes, iconColor, Paint.Style.STROKE);
                if (displayValue != null && !displayValue.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.value = displayValue;
                    element.page = this.row;
                    element.left = left;
                    element.top = y;
                    element.width = rowH;
                    element.height = -rowH;
                    items.put(key, element);
                }
                return;
            }
        }
    }

    public final void drawIconRow(int y, int rowH, int iconRes, LinkedHashMap items, String key, String displayValue) {

        switch (variant) {
            case 5:
                // Same page-break rule as every other case: the row advances when the icon plus a
                // quarter of its height would reach 340 - margin.
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++row;
                    y = margin;
                }
                addDrawable(12 + spacing, y + rowH / 2, rowH, iconRes, textSizes[1], Paint.Style.STROKE);
                if (displayValue != null && !displayValue.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.value = displayValue;
                    element.page = this.row;
                    // The box is rowH * 2 wide, centred on the icon's x of 12 + spacing.
                    element.left = (12 + spacing) - rowH;
                    element.top = y + rowH;
                    element.width = rowH * 2;
                    element.height = rowH * 2;
                    items.put(key, element);
                }
                return;
            case 6:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++row;
                    y = margin;
                }
                addDrawable(12 + spacing, y + rowH / 2, rowH, iconRes, textSizes[1], Paint.Style.STROKE);
                if (displayValue != null && !displayValue.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.value = displayValue;
                    element.page = this.row;
                    element.left = (12 + spacing) - rowH;
                    element.top = y - rowH / 2;
                    element.width = rowH * 2;
                    element.height = -(rowH * 2);
                    items.put(key, element);
                }
                return;
            case 7:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++row;
                    y = margin;
                }
                addDrawable(20 + spacing, y + rowH / 2, rowH, iconRes, textSizes[1], Paint.Style.STROKE);
                if (displayValue != null && !displayValue.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.value = displayValue;
                    element.page = this.row;
                    element.left = (20 + spacing) - rowH;
                    element.top = y - rowH / 2;
                    element.width = rowH * 2;
                    element.height = -(rowH * 2);
                    items.put(key, element);
                }
                return;
            case 4:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++row;
                    y = margin;
                }
                addCircle(27, y + (rowH / 2), rowH / 2, textSizes[4], Paint.Style.FILL, 0);
                addDrawable(27, y + (rowH / 2), (int) (rowH * 0.4), iconRes, textSizes[3], Paint.Style.STROKE);
                if (displayValue != null && !displayValue.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.value = displayValue;
                    element.page = this.row;
                    element.left = 27 - rowH / 2;
                    element.top = y;
                    element.width = rowH;
                    element.height = -rowH;
                    items.put(key, element);
                }
                return;
            case 3:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++row;
                    y = margin;
                }
                // The path starts mid-way along the top edge and ends past it, so all four corners
                // are interior joins that CornerPathEffect rounds with radius spacing * 1.5; a
                // path starting on a corner would leave that corner sharp. FILL closes the open
                // path for filling.
                CornerPathEffect cornerPathEffect = new CornerPathEffect(spacing * 3 / 2.0f);
                Path path = new Path();
                path.moveTo(191, y);
                path.lineTo(191 + rowH / 2.0f, y);
                path.lineTo(191 + rowH / 2.0f, y + rowH);
                path.lineTo(191 - rowH / 2.0f, y + rowH);
                path.lineTo(191 - rowH / 2.0f, y);
                path.lineTo(rowH / 4.0f + 191, y);
                addPath(path, textSizes[3], Paint.Style.FILL, 0, cornerPathEffect, null, null);
                addDrawable(191, y + (rowH / 2), (int) (rowH * 0.4), iconRes, textSizes[2], Paint.Style.STROKE);
                if (displayValue != null && !displayValue.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.value = displayValue;
                    element.page = this.row;
                    element.left = 191 - rowH / 2;
                    element.top = y;
                    element.width = rowH;
                    element.height = -rowH;
                    items.put(key, element);
                }
                return;
            case 8:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++row;
                    y = margin;
                }
                int radius = rowH / 2;
                // A pointy-top hexagon centred on (62, y) with circumradius rowH: each side vertex
                // lies sqrt(3) * radius across and radius up or down, and t² + radius² = rowH².
                // For example, rowH 8 gives radius 4 and t ≈ 6.93.
                float t = (float) (Math.sqrt(3.0) * radius);
                Path hexagonPath = new Path();
                hexagonPath.moveTo(62, y + rowH);
                hexagonPath.lineTo(62 - t, y + radius);
                hexagonPath.lineTo(62 - t, y - radius);
                hexagonPath.lineTo(62, y - rowH);
                hexagonPath.lineTo(62 + t, y - radius);
                hexagonPath.lineTo(62 + t, y + radius);
                hexagonPath.close();
                addPath(hexagonPath, textSizes[1], Paint.Style.STROKE, 1.5f, null, null, null);
                // The icon is centred on y itself, not y + rowH / 2, because the hexagon is
                // centred on y too.
                addDrawable(62, y, (int) (rowH * 0.8), iconRes, textSizes[6], Paint.Style.STROKE);
                if (displayValue != null && !displayValue.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.value = displayValue;
                    element.page = this.row;
                    element.left = 62 - rowH;
                    element.top = y - rowH;
                    element.width = rowH * 2;
                    element.height = -(rowH * 2);
                    items.put(key, element);
                }
                return;
            default:
                if (rowH / 4 + (y + rowH) >= 340 - margin) {
                    ++row;
                    y = margin;
                }
                int half = rowH / 2;
                // The circle sits flush against the right edge at x = 199.
                int centerX = 199 - half;
                addCircle(centerX, y + half, half, textSizes[2], Paint.Style.FILL, 0);
                addDrawable(centerX, y + half, (int) (rowH * 0.4), iconRes, textSizes[4], Paint.Style.STROKE);
                if (displayValue != null && !displayValue.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.value = displayValue;
                    element.page = this.row;
                    element.left = centerX - half;
                    element.top = y;
                    element.width = rowH;
                    element.height = -rowH;
                    items.put(key, element);
                }
                return;
        }
    }

    // Draws a square-wave line from left to right along top.
    public final void drawGrid(int left, int right, int top) {
        // right must be at least 60, or step is 0 and left never advances. Step comes from right,
        // not from right - left: right 180 gives step 3, one period per 6 units. The last period
        // may extend up to 2 * step past right, because only its start is checked.
        int step = right / 60;
        while (left <= right) {
            canvas.drawLine(left, top + step, left, top, paint);
            canvas.drawLine(left, top, left + step, top, paint);
            canvas.drawLine(left + step, top, left + step, top + step, paint);
            canvas.drawLine(left + step, top + step, left + step * 2, top + step, paint);
            left += step * 2;
        }
    }
}
