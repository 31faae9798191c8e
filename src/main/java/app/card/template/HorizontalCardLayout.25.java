package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import graphics.PathHelper;

import model.CardData;
import model.CardElement;

import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * The colors array must hold at least three entries, since indices 0 to 2 are read. The fonts,
 * cardData and xOffset must be set before building.
 */
public final class HorizontalCardLayout extends CardRenderer {
    public int[] colors;
    public CardData cardData;
    public int xOffset;
    public Typeface regularFont;
    public Typeface boldFont;

    // Builds the two-page vertical card: a jagged header band with logo, company name and tagline,
    // then name, designation and contact rows; the second page repeats logo, company name, tagline and website.
    private void buildLayout7(Context context) {
        // Insertion order is kept, so exported entries follow drawing order. Each key is put at
        // most once per call, and an empty field simply leaves its key out.
        final LinkedHashMap<String, CardElement> data = new LinkedHashMap<>();
        // Page entry value, so the advance to the next page happens only if nothing during layout
        // has already moved pageNumber past it.
        int startPage = pageNumber;
        left = 20;
        width = 166;
        top = 27;

        // Header height starts at 34. A name replaces it with the name's height + 34, and a title
        // adds its own height on top. For example, name 12 and title 10 give 56, while both empty
        // leave 34.
        int headerHeight = 34;
        // Null and empty strings both skip the element. A whitespace-only string is still drawn.
        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            headerHeight = measureTextHeight(width, cardData.name.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset, regularFont, 2) + 34;
        }
        if (cardData.title != null && !cardData.title.equalsIgnoreCase("")) {
            headerHeight = headerHeight + measureTextHeight(width, cardData.title.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, 2);
        }

        // Jagged lower edge of the header band, placed below the header text.
        final Path path = new Path();
        path.moveTo(0.0F, 0.0F);
        // Every y on the jagged edge is base plus a constant, so taller header text moves the
        // whole band down without changing its shape. The points step 6.24 apart in x, from 0 to
        // 212.16.
        float base = headerHeight;
        float startY = base + 20.4F;
        path.lineTo(0.0F, startY);
        path.lineTo(0.0F, startY);
        float edge1 = PathHelper.zigzagEdge(path, 6.24F, base + 17.0F, 12.48F, startY, base, 54.4F);
        path.lineTo(12.48F, edge1);
        float deepY = base + 57.8F;
        float edge2 = PathHelper.zigzagEdge(path, 18.72F, deepY, 24.96F, edge1, base, 10.2F);
        path.lineTo(24.96F, edge2);
        float shallowY = base + 6.8F;
        float edge3 = PathHelper.zigzagEdge(path, 31.2F, shallowY, 37.44F, edge2, base, 71.4F);
        path.lineTo(37.44F, edge3);
        float edge4 = PathHelper.zigzagEdge(path, 43.68F, base + 74.8F, 49.92F, edge3, base, 51.0F);
        path.lineTo(49.92F, edge4);
        float midY = base + 47.6F;
        float edge5 = PathHelper.zigzagEdge(path, 56.16F, midY, 62.4F, edge4, base, 64.6F);
        path.lineTo(62.4F, edge5);
        path.lineTo(68.64F, 68.0F + base);
        path.lineTo(74.88F, edge5);
        path.lineTo(74.88F, edge2);
        float edge6 = PathHelper.zigzagEdge(path, 81.12F, shallowY, 87.36F, edge2, base, 27.2F);
        path.lineTo(87.36F, edge6);
        float upperY = base + 30.6F;
        float edge7 = PathHelper.zigzagEdge(path, 93.6F, upperY, 99.84F, edge6, base, 3.4F);
        path.lineTo(99.84F, edge7);
        float edge8 = PathHelper.zigzagEdge(path, 106.08F, base, 112.32F, edge7, base, 37.4F);
        path.lineTo(112.32F, edge8);
        path.lineTo(118.56F, 40.8F + base);
        path.lineTo(131.04F, PathHelper.zigzagEdge(path, 124.8F, edge8, 124.8F, edge6, base, 23.8F));
        path.lineTo(137.28F, edge6);
        path.lineTo(137.28F, midY);
        path.lineTo(143.52F, edge4);
        path.lineTo(149.76F, midY);
        path.lineTo(149.76F, edge7);
        path.lineTo(156.0F, base);
        float edge9 = PathHelper.zigzagEdge(path, 162.24F, edge7, 162.24F, upperY, base, 34.0F);
        path.lineTo(168.48F, edge9);
        path.lineTo(174.72F, upperY);
        path.lineTo(174.72F, edge2);
        path.lineTo(180.96F, shallowY);
        path.lineTo(187.2F, edge2);
        path.lineTo(187.2F, edge1);
        path.lineTo(193.44F, deepY);
        path.lineTo(199.68F, edge1);
        path.lineTo(199.68F, edge8);
        path.lineTo(205.92F, edge9);
        path.lineTo(212.16F, edge8);
        path.lineTo(208.0F, 0.0F);
        path.lineTo(208.0F, 0.0F);
        PathHelper.initPath(path, 0.0F, 0.0F, 0.0F, 0.0F);
        Paint.Style style = Paint.Style.FILL;
        // Fills the band with colors[1]. The 5-unit corner effect rounds every zigzag vertex.
        addPath(path, colors[1], style, 0.0F, new CornerPathEffect(5.0F), null, null);
        // One cropped bitmap serves both pages' logos, at 20x20 here and 36x36 on the second page.
        final Bitmap bitmap1 = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoImage), 0);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap1);
        // The element's top is 27, which is the lower edge of these bounds (7 + 20). Text entries
        // below likewise store top + textHeight, the bottom of the drawn line.
        bitmapDrawable.setBounds(94, 7, 114, 27);
        addBitmap(bitmapDrawable);

        if (cardData.logo != null && !cardData.logo.equalsIgnoreCase("")) {
            final CardElement obj = new CardElement();

            obj.value = cardData.logo;
            obj.page = pageNumber;
            obj.left = 94;
            obj.top = 27;
            obj.width = 20;
            obj.height = 20;

            data.put("Logo_Page1", obj);
        }

        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            int bottom = addText(left, top, width, cardData.name.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset, regularFont, 2);
            if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.name.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset, regularFont, width);
                final CardElement obj = new CardElement();

                obj.value = cardData.companyName;
                obj.page = pageNumber;
                // Horizontal centring with integer division. For example, left 20, width 166 and
                // textWidth 60 give 83 + 20 - 30 = 73.
                obj.left = width / 2 + left - textWidth / 2;
                int textHeight = bottom - top;
                obj.top = top + textHeight;
                obj.width = textWidth;
                obj.height = textHeight;

                data.put("CompanyName_page1", obj);
            }
            top = bottom;
            // Each header line advances top by half the spacing below its bottom.
            top = spacing / 2 + bottom;
        }
        if (cardData.title != null && !cardData.title.equalsIgnoreCase("")) {
            int bottom = addText(left, top, width, cardData.title.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, 2);
            if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.title.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, width);
                final CardElement obj = new CardElement();

                obj.value = cardData.tagline;
                obj.page = pageNumber;
                obj.left = width / 2 + left - textWidth / 2;
                int textHeight = bottom - top;
                obj.top = top + textHeight;
                obj.width = textWidth;
                obj.height = textHeight;

                data.put("TagLine_page1", obj);
            }
            top = bottom;
            top = spacing / 2 + bottom;
        }
        left = 20;
        // The body starts 85 below the header text, clearing the band, whose deepest point lies
        // base + 74.8.
        top += 85;
        width = 166;

        if (cardData.firstName != null && !cardData.firstName.equalsIgnoreCase("")) {
            top = LayoutMath.addScaled(spacing, 3, 4, top);
            int bottom = addText(left, top, width, cardData.firstName, colors[2], Paint.Align.CENTER, xOffset + 1, boldFont, 2);

            if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.firstName, colors[2], Paint.Align.CENTER, xOffset + 1, boldFont, width);
                final CardElement obj = new CardElement();

                obj.value = cardData.fullName;
                obj.page = pageNumber;
                obj.left = width / 2 + left - textWidth / 2;
                int textHeight = bottom - top;
                obj.top = top + textHeight;
                obj.width = textWidth;
                obj.height = textHeight;

                data.put("FullName_page2", obj);
            }
            top = bottom;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            top = LayoutMath.addScaled(spacing, 3, 4, top);
            int bottom = addText(left, top, width, cardData.designation, colors[1], Paint.Align.CENTER, xOffset - 4, boldFont, 2);

            if (cardData.designationLabel != null && !cardData.designationLabel.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation, colors[1], Paint.Align.CENTER, xOffset - 4, boldFont, width);
                final CardElement obj = new CardElement();

                obj.value = cardData.designationLabel;
                obj.page = pageNumber;
                obj.left = width / 2 + left - textWidth / 2;
                int textHeight = bottom - top;
                obj.top = top + textHeight;
                obj.width = textWidth;
                obj.height = textHeight;

                data.put("Designation_page1", obj);
            }
            top = bottom;
        }
        // Icon sizes scale with spacing. With spacing 10, the circle radius is 20, the drawn glyph
        // size is 18, and the icon element box is 40, the full diameter.
        final int gap = spacing;
        top = top + gap;
        // The text column starts at x 66, to the right of the icon circles centred at x 37.
        width = 114;
        left = 66;
        final int iconRadius = gap * 2;

        if (cardData.phone != null && !cardData.phone.equalsIgnoreCase("")) {
            // Each row's icon centre is five spacings below the current top. The text is then
            // raised by half its measured height so it sits centred on the icon.
            int centerY = spacing * 5 + top;
            addCircle(37, centerY, iconRadius, colors[1], style, 0.0F);
            addDrawable(37, centerY, gap * 18 / 10, R.drawable.new_phone, colors[2], Paint.Style.STROKE);

            top = centerY - measureTextHeight(width, cardData.phone, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            int bottom = addText(left, top, width, cardData.phone, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            if (cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.phone, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, width);
                final CardElement obj = new CardElement();

                obj.value = cardData.contact;
                obj.page = pageNumber;
                obj.left = left;
                obj.top = bottom;
                obj.width = textWidth;
                obj.height = bottom - top;

                data.put("Contact", obj);
            }
            // The same value gets a second entry covering the icon circle: left edge 37 - radius,
            // top at the circle's bottom, square side 4 * gap.
            if (cardData.contact != null && !cardData.contact.equalsIgnoreCase("")) {

                CardElement obj = new CardElement();

                obj.value = cardData.contact;
                obj.page = pageNumber;
                obj.left = 37 - iconRadius;
                obj.top = centerY + iconRadius;
                obj.height = obj.width = gap * 4;

                data.put("ContactIcon", obj);
            }

            // The next row is measured from the bottom of this circle, not from the text bottom.
            top = centerY + iconRadius;

        }

        if (cardData.location != null && !cardData.location.equalsIgnoreCase("")) {
            int centerY = spacing * 5 + top;
            addCircle(37, centerY, iconRadius, colors[1], style, 0.0F);
            addDrawable(37, centerY, gap * 18 / 10, R.drawable.new_location, colors[2], Paint.Style.STROKE);

            top = centerY - measureTextHeight(width, cardData.location, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            int bottom = addText(left, top, width, cardData.location, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);


            if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.location, colors[2], Paint.Align.CENTER, xOffset - 3, boldFont, width);
                final CardElement obj = new CardElement();

                obj.value = cardData.address;
                obj.page = pageNumber;
                obj.left = left;
                obj.top = bottom;
                obj.width = textWidth;
                obj.height = bottom - top;

                data.put("Address", obj);
            }
            if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

                CardElement obj = new CardElement();

                obj.value = cardData.address;
                obj.page = pageNumber;
                obj.left = 37 - iconRadius;
                obj.top = centerY + iconRadius;
                obj.height = obj.width = gap * 4;

                data.put("AddressIcon", obj);
            }
            top = centerY + iconRadius;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int centerY = spacing * 5 + top;
            addCircle(37, centerY, iconRadius, colors[1], style, 0.0F);
            addDrawable(37, centerY, gap * 18 / 10, R.drawable.new_website, colors[2], Paint.Style.STROKE);

            top = centerY - measureTextHeight(width, cardData.website, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            int bottom = addText(left, top, width, cardData.website, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);


            if (cardData.websiteUrl != null && !cardData.websiteUrl.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, colors[2], Paint.Align.CENTER, xOffset - 3, boldFont, width);
                final CardElement obj = new CardElement();

                obj.value = cardData.websiteUrl;
                obj.page = pageNumber;
                obj.left = left;
                obj.top = bottom;
                obj.width = textWidth;
                obj.height = bottom - top;

                data.put("Website", obj);
            }

            if (cardData.websiteUrl != null && !cardData.websiteUrl.equalsIgnoreCase("")) {

                CardElement obj = new CardElement();

                obj.value = cardData.websiteUrl;
                obj.page = pageNumber;
                obj.left = 37 - iconRadius;
                obj.top = centerY + iconRadius;
                obj.height = obj.width = gap * 4;

                data.put("WebsiteIcon", obj);
            }

            // The website row ends at its text bottom, unlike the phone and location rows.
            top = bottom;
        }

        // Everything below goes on the next page.
        int currentPage = pageNumber;
        // The second page gets at most one increment, however many rows were drawn above.
        if (startPage == currentPage) {
            pageNumber = currentPage + 1;
        }
        BitmapDrawable bitmapDrawable1 = new BitmapDrawable(context.getResources(), bitmap1);
        bitmapDrawable1.setBounds(86, 33, 122, 69);
        addBitmap(bitmapDrawable1);

        if (cardData.logo != null && !cardData.logo.equalsIgnoreCase("")) {
            final CardElement obj = new CardElement();

            obj.value = cardData.logo;
            obj.page = pageNumber;
            obj.left = 86;
            obj.top = 69;
            obj.width = 36;
            obj.height = 36;

            data.put("Logo_Page2", obj);
        }
        left = 20;
        width = 166;
        // The second page's text starts at 74, just below the logo bounds, which end at 69.
        top = 74;

        if (cardData.name != null && !cardData.name.equalsIgnoreCase("")) {
            int bottom = addText(left, top, width, cardData.name.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 2, regularFont, 2);
            if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.name.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 2, regularFont, width);

                final CardElement obj = new CardElement();

                obj.value = cardData.companyName;
                obj.page = pageNumber;
                obj.left = width / 2 + left - textWidth / 2;
                obj.top = bottom - top + top;
                obj.width = textWidth;
                obj.height = bottom - top;

                data.put("CompanyName_page2", obj);
            }
            top = bottom;
            top = spacing / 2 + bottom;
        }
        if (cardData.title != null && !cardData.title.equalsIgnoreCase("")) {
            int bottom = addText(left, top, width, cardData.title.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 3, regularFont, 2);

            if (cardData.tagline != null && !cardData.tagline.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.title.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 3, regularFont, width);

                final CardElement obj = new CardElement();

                obj.value = cardData.tagline;
                obj.page = pageNumber;
                obj.left = width / 2 + left - textWidth / 2;
                obj.top = bottom - top + top;
                obj.width = textWidth;
                obj.height = bottom - top;

                data.put("TagLine_page2", obj);
            }
            top = bottom;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            left = 20;
            width = 166;
            // The website line is vertically centred on y 323, regardless of how much text
            // precedes it.
            top = 323 - measureTextHeight(166, cardData.website.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, 2) / 2;

            int bottom = addText(left, top, width, cardData.website.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, 2);

            if (cardData.websiteUrl != null && !cardData.websiteUrl.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 4, regularFont, width);
                final CardElement obj = new CardElement();

                obj.value = cardData.websiteUrl;
                obj.page = pageNumber;
                obj.left = width / 2 + left - textWidth / 2;
                obj.top = bottom - top + top;
                obj.width = textWidth;
                obj.height = bottom - top;

                data.put("Website_page2", obj);
            }
        }

        // Hands every collected element to export in one call, after both pages are drawn.
        export("Vertical", data);
    }

}
