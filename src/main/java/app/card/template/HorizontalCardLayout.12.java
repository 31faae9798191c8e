package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import app.card.data.CardData;
import app.card.data.CardElement;
import app.render.CardRenderer;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

/**
 * Renders a two-sided horizontal card. lineCount is used as the x coordinate and column as the y
 * coordinate, as the setBounds calls (left, top, right, bottom) show.
 */
public final class HorizontalCardLayout extends CardRenderer {

    public CardData cardData;
    public int xOffset;

    public Typeface boldFont;
    public Typeface regularFont;
    public int[] colors;

    /**
     * Page 1 holds the profile image, name, designation and a two-by-two contact grid. Page 2
     * holds a larger profile image, the logo, company name and tagline. A map entry is added only
     * when the matching link field is non-empty, and every key is used once.
     */
    private void buildLayout2(Context context) {
        int initPage = page;
        LinkedHashMap<String, CardElement> map = new LinkedHashMap<>();
        int iconSize = spacing * 4;

        // draw profile
        column = 133;
        lineCount = spacing / 3 + 309;
        Bitmap bitmap = cropOval(loadImage(R.drawable.default_profile_pic, cardData.t), 0);
        BitmapDrawable ob = new BitmapDrawable(context.getResources(), bitmap);
        // The square is centred on (lineCount, column) with half-size iconSize. With spacing 6,
        // iconSize is 24 and the centre x is 311, so the bounds run from x 287 to 335 and y 109 to
        // 157.
        ob.setBounds(lineCount - iconSize, column - iconSize, lineCount + iconSize, column + iconSize);
        addBitmap(ob);

        if (cardData.u != null && !cardData.u.equalsIgnoreCase("") ) {
            CardElement cardElement = new CardElement();
            cardElement.a = cardData.u;
            cardElement.b = page;
            cardElement.d = column + iconSize;
            // The element's c and d match the image's left and bottom edges, and e and f match its
            // full width and height.
            cardElement.c = lineCount - iconSize;
            cardElement.e = iconSize * 2;
            cardElement.f = iconSize * 2;
            map.put("Profile_Page1", cardElement);
        }

        lineCount = 61;
        textMaxWidth = 125;
        column = 22;

        // draw Name
        if (cardData.b != null && !cardData.b.equalsIgnoreCase("") ) {
            int lcy3 = lineCount;
            int lcx3 = column;
            String str = cardData.b;
            int textColor = colors[1];
            Paint.Align align = Paint.Align.LEFT;
            int textsize1 = xOffset + 2;
            Typeface typeface = boldFont;
            int textstyle1 = 2;
            int lcy4 = addText(lcy3, lcx3, textMaxWidth, str, textColor, align, textsize1, typeface, textstyle1);

            if (cardData.c != null && !cardData.c.equalsIgnoreCase("") ) {

                int height = measureTextWidth(cardData.b, colors[1], align, (xOffset + 2), boldFont, textMaxWidth);

                CardElement cardElement = new CardElement();
                cardElement.a = cardData.c;
                cardElement.b = page;
                cardElement.c = lineCount;
                // This is simply lcy4, the value addText returned. f is the distance from the
                // starting row to that value.
                cardElement.d = column + (lcy4 - column);
                cardElement.e = height;
                cardElement.f = lcy4 - column;
                map.put("Name_Page1", cardElement);
            }

            // The designation starts half a spacing below where the name ended. Without a name, it
            // starts at row 22.
            column = lcy4 + (spacing / 2);
        }

        initPage = page;

        // draw Designation
        if (cardData.h != null && !cardData.h.equalsIgnoreCase("") ) {
            int lcy4 = addText(lineCount, column, textMaxWidth, cardData.h, colors[3], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);

            int height = measureTextWidth(cardData.h, colors[3], Paint.Align.LEFT, (xOffset - 2), regularFont, textMaxWidth);

            if (cardData.i != null && !cardData.i.equalsIgnoreCase("") ) {
                CardElement cardElement = new CardElement();
                cardElement.a = cardData.i;
                cardElement.b = page;
                cardElement.c = lineCount;
                cardElement.d = column + (lcy4 - column);
                cardElement.e = height;
                cardElement.f = lcy4 - column;
                map.put("Designation_Page1", cardElement);
            }
        }

        int iconSpacing = spacing * 3;
        initPage = page;
        // Phone and email share x 74 in rows 122 and 147. Website and address use x 183 in the
        // same rows.
        lineCount = 74;
        column = 122;
        textMaxWidth = 85;

        // add phone
        if (cardData.f != null && !cardData.f.equalsIgnoreCase(""))  {
            int textheight = measureTextHeight(textMaxWidth, cardData.f, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);

            // draw icon
            addIcon(lineCount - iconSpacing - spacing, column, iconSpacing, R.drawable.new_phone, map,  "Phone_Icons_Page1", cardData.g, colors[2]);

            // Shifting up by half the text height centres multi-line text on the row. The shift is
            // undone after the block.
            column = column - textheight / 2;
            int lcy4 = addText(lineCount, column, textMaxWidth, cardData.f, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);

            if (cardData.g != null && !cardData.g.equalsIgnoreCase("") ) {
                int height = measureTextWidth(cardData.f, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, textMaxWidth);
                CardElement cardElement = new CardElement();
                cardElement.a = cardData.g;
                cardElement.b = page;
                cardElement.c = lineCount;
                cardElement.d = column + (lcy4 - column);
                cardElement.e = height;
                cardElement.f = lcy4 - column;
                map.put("Contact_Page1", cardElement);
            }

            column += textheight / 2;
        }

        column = 147;
        // draw email
        if (cardData.d != null && !cardData.d.equalsIgnoreCase("") ) {
            int textheight = measureTextHeight(textMaxWidth, cardData.d, colors[2], Paint.Align.LEFT,(xOffset - 2), regularFont, 2);

            // draw icon
            addIcon(lineCount - iconSpacing - spacing, column, iconSpacing, R.drawable.new_email,map, "Email_Icons_Page1", cardData.e, colors[2]);
            column = column - textheight / 2;
            int lcy4 = addText(lineCount, column, textMaxWidth, cardData.d, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);

            if (cardData.e != null && !cardData.e.equalsIgnoreCase("") ) {
                int height = measureTextWidth(cardData.d, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, textMaxWidth);

                CardElement cardElement = new CardElement();
                cardElement.a = cardData.e;
                cardElement.b = page;
                cardElement.c = lineCount;
                cardElement.d = column + (lcy4 - column);
                cardElement.e = height;
                cardElement.f = lcy4 - column;
                map.put("Email_Page1", cardElement);
            }

            column += textheight / 2;
        }

        initPage = page;
        lineCount = 183;
        column = 122;

        // draw website
        if (cardData.p != null && !cardData.p.equalsIgnoreCase("") ) {
            int textheight = measureTextHeight(textMaxWidth, cardData.p, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);
            addIcon(lineCount - iconSpacing - spacing, column, iconSpacing, R.drawable.new_website,map,"Website_Icons_Page1",cardData.q,colors[2]);

            column = column - textheight / 2;
            int lcy4 = addText(lineCount, column, textMaxWidth, cardData.p, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);

            if (cardData.q != null && !cardData.q.equalsIgnoreCase("") ) {
                int height = measureTextWidth(cardData.p, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, textMaxWidth);

                CardElement cardElement = new CardElement();
                cardElement.a = cardData.q;
                cardElement.b = page;
                cardElement.c = lineCount;
                cardElement.d = column + (lcy4 - column);
                cardElement.e = height;
                cardElement.f = lcy4 - column;
                map.put("Website_Page1", cardElement);
            }

            column += textheight / 2;
        }

        column = 147;
        // draw address
        if (cardData.n != null && !cardData.n.equalsIgnoreCase("") ) {
            int textheight = measureTextHeight(textMaxWidth, cardData.n, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);
            addIcon(lineCount - iconSpacing - spacing, column, iconSpacing, R.drawable.new_location, map, "Address_Icons_Page1", cardData.o, colors[2]);

            column = column - textheight / 2;
            int lcy4 = addText(lineCount, column, textMaxWidth, cardData.n, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);

            if (cardData.o != null && !cardData.o.equalsIgnoreCase("") ) {
                int height = measureTextWidth(cardData.n, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, textMaxWidth);
                CardElement cardElement = new CardElement();
                cardElement.a = cardData.o;
                cardElement.b = page;
                cardElement.c = lineCount;
                cardElement.d = column + (lcy4 - column);
                cardElement.e = height;
                cardElement.f = lcy4 - column;
                map.put("Address_Page1", cardElement);
            }

            column += textheight / 2;
        }

        // This compares page with the value taken just before the website block. If the calls
        // since then have already moved page on, it is not advanced a second time.
        if(initPage==page) {
            page++;
        }

        int iconSize2 = (spacing * 5);

        // The profile is redrawn on page 2 with half-size 5 * spacing instead of 4 * spacing.
        column = spacing / 2 + 97;
        lineCount = spacing / 3 + 282;

        // draw profile
        Bitmap bitmap2 = cropOval(loadImage(R.drawable.default_profile_pic, cardData.t), 0);
        BitmapDrawable ob2 = new BitmapDrawable(context.getResources(), bitmap2);
        ob2.setBounds(lineCount - iconSize2, column - iconSize2, lineCount + iconSize2, column + iconSize2);
        addBitmap(ob2);
        if (cardData.u != null && !cardData.u.equalsIgnoreCase("") ) {
            CardElement cardElement = new CardElement();
            cardElement.a = cardData.u;
            cardElement.b = page;
            cardElement.d = column + iconSize2;
            cardElement.c = lineCount - iconSize2;
            cardElement.e = iconSize2 * 2;
            cardElement.f = iconSize2 * 2;
            map.put("Profile_Page2", cardElement);
        }

        textMaxWidth = 170;
        // The logo reuses iconSize2 as a fixed half-size of 24. This assignment must come after
        // the page 2 profile is drawn, because that drawing used the larger value.
        iconSize2 = 24;

        // total height of the text below the logo, used to center the block vertically
        int lcy7 = 0;
        if(cardData.j != null && !cardData.j.equalsIgnoreCase("")) {
            lcy7 = measureTextHeight(textMaxWidth, cardData.j, colors[1], Paint.Align.CENTER, (xOffset + 4), boldFont, 2);
            // The gap under the company name is counted only when the name is present.
            lcy7 += spacing * 2;
        }
        if(cardData.l != null && !cardData.l.equalsIgnoreCase("")) {
            lcy7 += measureTextHeight(textMaxWidth, cardData.l, colors[3], Paint.Align.CENTER, (xOffset - 1), regularFont, 2);
        }

        // This centres the logo-plus-text block on row 128. For example, with lcy7 at 40 and
        // spacing 6, column is 128 - (48 + 40) / 2 - 3 = 81.
        column = 128 - (((iconSize2 * 2) + lcy7) / 2) - spacing / 2;

        // draw logo
        lineCount = 170;
        Bitmap bitmap1 = cropOval(loadImage(R.drawable.default_logo_pic, cardData.r), 0);
        BitmapDrawable ob1 = new BitmapDrawable(context.getResources(), bitmap1);
        ob1.setBounds(lineCount - iconSize2, column - iconSize2, lineCount + iconSize2, column + iconSize2);
        addBitmap(ob1);

        if (cardData.s != null && !cardData.s.equalsIgnoreCase("") ) {
            CardElement cardElement = new CardElement();
            cardElement.a = cardData.s;
            cardElement.b = page;
            cardElement.d = column + iconSize2;
            cardElement.c = lineCount - iconSize2;
            cardElement.e = iconSize2 * 2;
            cardElement.f = iconSize2 * 2;
            map.put("Logo_Page2", cardElement);
        }

        // With CENTER alignment and textMaxWidth 170, the text box runs from x 85 to 255. Its
        // centre, 170, lines up with the logo's x.
        lineCount = 85;
        // Text starts half a spacing below the logo's bottom edge.
        column = column + iconSize2 + spacing / 2;

        // draw company name
        if(cardData.j != null && !cardData.j.equalsIgnoreCase("")) {
            int lcy8 = addText(lineCount, column, textMaxWidth, cardData.j.toUpperCase(), colors[1], Paint.Align.CENTER, (xOffset + 4), boldFont, 2);

            // The width is measured on the same upper-cased string that was drawn, so the
            // element's box fits the drawn text.
            String str = cardData.j.toUpperCase();
            int textColor = colors[1];
            Paint.Align align = Paint.Align.CENTER;
            int textsize1 = xOffset + 4;
            Typeface typeface = boldFont;

            if (cardData.k != null && !cardData.k.equalsIgnoreCase("") ) {
                int height = measureTextWidth(str, textColor, align, textsize1, typeface, textMaxWidth);
                CardElement cardElement = new CardElement();
                cardElement.a = cardData.k;
                cardElement.b = page;
                // This centres the element box horizontally on x 170. A width of 60 gives 85 - 30
                // + 85 = 140.
                cardElement.c = lineCount - height / 2 + textMaxWidth / 2;
                cardElement.d = column + (lcy8 - column);
                cardElement.e = height;
                cardElement.f = lcy8 - column;
                map.put("CompanyName_Page2", cardElement);
            }

            // The tagline starts one spacing below the end of the company name.
            column = lcy8 + spacing;
        }

        // draw tagline
        if(cardData.l != null && !cardData.l.equalsIgnoreCase("")) {
            int lcy8 = addText(lineCount, column, textMaxWidth, cardData.l.toUpperCase(), colors[3], Paint.Align.CENTER, (xOffset - 1), regularFont, 2);
            String str = cardData.l.toUpperCase();
            int textColor = colors[3];
            Paint.Align align = Paint.Align.CENTER;
            int textsize1 = xOffset - 1;
            Typeface typeface = regularFont;

            if (cardData.m != null && !cardData.m.equalsIgnoreCase("") ) {
                int height = measureTextWidth(str, textColor, align, textsize1, typeface, textMaxWidth);
                CardElement cardElement = new CardElement();
                cardElement.a = cardData.m;
                cardElement.b = page;
                cardElement.c = lineCount - height / 2 + textMaxWidth / 2;
                cardElement.d = column + (lcy8 - column);
                cardElement.e = height;
                cardElement.f = lcy8 - column;
                map.put("TagLine_Page2", cardElement);
            }
        }

        // The insertion order of the LinkedHashMap is the order the entries are handed to export.
        export("Horizontal", map);
    }
}
