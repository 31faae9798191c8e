package app.card.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import app.card.model.CardData;
import app.card.model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

// Builds the vertical card: profile photo, name, designation and contact details on the
// first page, logo, company name, tagline and e-mail on the second page.
public final class HorizontalCardLayout extends CardRenderer {

    public CardData cardData;
    /**
     * Indices 0 to 5 are read below, so the array needs at least six entries.
     */
    public int[] colors;

    public Typeface regularFont;
    public Typeface boldFont;

    /**
     * Each text call shifts this value: +1 for name and company, -4 for designation and tagline,
     * -3 for the contact and e-mail lines.
     */
    public int xOffset;


    // ─────────────────────────────────────────────────────────────────────────
    // VERTICAL / PORTRAIT layout
    // ─────────────────────────────────────────────────────────────────────────


    // ─── Page 1 ───────────────────────────────────────────────────────────────
    private void buildLayout5(Context context) {
        // Draws both pages of the card and records an editable region for each element that has a
        // non-empty companion value. The regions are exported under "Vertical" in insertion order,
        // and a repeated key would replace the earlier entry.
        LinkedHashMap<String, CardElement> map = new LinkedHashMap<>();

        // Page two is drawn only after this is compared with row. If the drawing calls already
        // advanced row, page two reuses it; otherwise row is incremented exactly once.
        int baseRow = row;   // remember which row we started on

        // ── profile photo ─────────────────────────────────────────────────────
        Bitmap profilePic = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.t), 0);
        BitmapDrawable bit = new BitmapDrawable(context.getResources(), profilePic);
        // This is a 54 by 54 square (131 - 77 = 54, 67 - 13 = 54). The recorded region repeats its
        // left edge, bottom edge and size.
        bit.setBounds(77, 13, 131, 67);
        addBitmap(bit);

        // The photo is drawn even when this is empty; only the region is skipped.
        if (cardData.u != null && !cardData.u.equalsIgnoreCase("")) {
            CardElement el = new CardElement();
            el.a = cardData.u;
            el.b = row;
            el.c = 77;
            el.d = 67;
            el.e = 54;
            el.f = 54;
            map.put("Profile_Page1", el);
        }

        // ── name & designation ────────────────────────────────────────────────
        lineCount = 20;
        // column carries the running vertical position. Each text block returns where it ended,
        // and the next block starts there.
        column = 64;
        unusedX = 166;

        if (cardData.b != null && !cardData.b.equalsIgnoreCase("")) {
            column = TemplateHelpers.scaleThenOffset(spacing, 3, 4, column);
            int endX = addText(lineCount, column, unusedX, cardData.b.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 1, regularFont, 2);

            if (cardData.c != null && !cardData.c.equalsIgnoreCase("")) {
                int h = measureTextWidth(cardData.b.toUpperCase(), colors[3], Paint.Align.CENTER, xOffset + 1, regularFont, unusedX);
                CardElement el = new CardElement();
                el.a = cardData.c;
                el.b = row;
                // Centres the region horizontally in the text box. For example, 20 + 166 / 2 - 100
                // / 2 = 53 for a 100-wide name.
                el.c = lineCount + unusedX / 2 - h / 2;
                el.d = column + (endX - column);   // top + height
                el.e = h;
                // The height of the drawn text block.
                el.f = endX - column;
                map.put("FullName_page1", el);
            }
            column = endX;
        }

        lineCount = 20;
        unusedX   = 166;
        if (cardData.h != null && !cardData.h.equalsIgnoreCase("")) {
            // Adds a quarter-spacing gap below the name. Without a name, the designation starts
            // from 64.
            column += spacing / 4;
            int endX = addText(lineCount, column, unusedX, cardData.h.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset - 4, regularFont, 2);

            if (cardData.i != null && !cardData.i.equalsIgnoreCase("")) {
                int h = measureTextWidth(cardData.h.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset - 4, regularFont, unusedX);
                CardElement el = new CardElement();
                el.a = cardData.i;
                el.b = row;
                el.c = lineCount + unusedX / 2 - h / 2;
                el.d = column + (endX - column);
                el.e = h;
                el.f = endX - column;
                map.put("Designation_page1", el);
            }
        }

        // ── phone / website / address ─────────────────────────────────────────
        unusedX = 131;
        // The contact column starts 56 from the left and is 131 wide, so it clears the icons at x
        // = 37.
        lineCount       = 56;
        column     = 170;

        // Used as the icon circle's radius. The icon region below spans 37 - tint to 37 + tint, so
        // its width is spacing * 4 = 2 * tint. With spacing 5 that is 27 to 47.
        int tint = spacing * 2;

        if (cardData.f != null && !cardData.f.equalsIgnoreCase("")) {
            // The first entry sits spacing * 5 below the start; later entries use spacing * 6.
            int iconY = column + spacing * 5;
            addCircle(37, iconY, tint, colors[1], Paint.Style.FILL, 0);
            addDrawable(37, iconY, spacing * 14 / 10, R.drawable.new_phone, colors[2], Paint.Style.STROKE);

            // Centres the text vertically on the icon and raises it a further quarter spacing. For
            // example, 200 - 20 / 2 - 8 / 4 = 188. The address block omits the quarter-spacing
            // shift.
            int contentStartX = iconY - measureTextHeight(unusedX, cardData.f, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2 - spacing / 4;
            column = contentStartX;
            int yEnd = addText(lineCount, contentStartX, unusedX, cardData.f, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            // The separator runs from x = 83 to 124, twice the radius below the icon centre.
            int midY = iconY + spacing * 4;
            addLine(83, 83 + 41, midY, midY, colors[1], Paint.Style.STROKE, 1f);

            if (cardData.g != null && !cardData.g.equalsIgnoreCase("")) {
                int h = measureTextWidth(cardData.f, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, unusedX);
                CardElement el = new CardElement();
                el.a = cardData.g;
                el.b = row;
                el.c = lineCount;
                el.d = yEnd;
                el.e = h;
                // column was just set to the text start, so this is the text height.
                el.f = yEnd - column;
                map.put("Contact", el);
            }
            if (cardData.g != null && !cardData.g.equalsIgnoreCase("")) {
                CardElement el = new CardElement();
                el.a = cardData.g;
                el.b = row;
                el.c = 37 - tint;
                el.d = iconY + tint;
                el.e = spacing * 4;
                el.f = spacing * 4;
                map.put("ContactIcon", el);
            }
            // The next entry is spaced from the circle's bottom edge, not from where the text
            // ended.
            column = iconY + tint;
        }

        if (cardData.p != null && !cardData.p.equalsIgnoreCase("")) {
            int iconY = spacing * 6 + column;
            addCircle(37, iconY, tint, colors[1], Paint.Style.FILL, 0);
            addDrawable(37, iconY, spacing * 14 / 10, R.drawable.new_website, colors[2], Paint.Style.STROKE);

            int contentStartX = iconY - measureTextHeight(unusedX, cardData.p, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2 - spacing / 4;
            column = contentStartX;
            int yEnd = addText(lineCount, contentStartX, unusedX, cardData.p, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            int midY = iconY + spacing * 4;
            addLine(83, 83 + 41, midY, midY, colors[1], Paint.Style.STROKE, 1f);

            if (cardData.q != null && !cardData.q.equalsIgnoreCase("")) {
                int h = measureTextWidth(cardData.p, colors[2], Paint.Align.CENTER, xOffset - 3, boldFont, unusedX);
                CardElement el = new CardElement();
                el.a = cardData.q;
                el.b = row;
                el.c = lineCount;
                el.d = yEnd;
                el.e = h;
                el.f = yEnd - column;
                map.put("Website", el);
            }
            if (cardData.q != null && !cardData.q.equalsIgnoreCase("")) {
                CardElement el = new CardElement();
                el.a = cardData.q;
                el.b = row;
                el.c = 37 - tint;
                el.d = iconY + tint;
                el.e = spacing * 4;
                el.f = spacing * 4;
                map.put("WebsiteIcon", el);
            }
            column = iconY + tint;
        }

        if (cardData.n != null && !cardData.n.equalsIgnoreCase("")) {
            int iconY = spacing * 6 + column;
            addCircle(37, iconY, tint, colors[1], Paint.Style.FILL, 0);
            addDrawable(37, iconY, spacing * 14 / 10, R.drawable.new_location, colors[2], Paint.Style.STROKE);

            int contentStartX = iconY - measureTextHeight(unusedX, cardData.n, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            column = contentStartX;
            int yEnd = addText(lineCount, contentStartX, unusedX, cardData.n, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            int midY = iconY + spacing * 4;
            addLine(83, 83 + 41, midY, midY, colors[1], Paint.Style.STROKE, 1f);

            if (cardData.o != null && !cardData.o.equalsIgnoreCase("")) {
                int h = measureTextWidth(cardData.n, colors[2], Paint.Align.CENTER, xOffset - 3, boldFont, unusedX);
                CardElement el = new CardElement();
                el.a = cardData.o;
                el.b = row;
                el.c = lineCount;
                el.d = yEnd;
                el.e = h;
                el.f = yEnd - column;
                map.put("Address", el);
            }
            if (cardData.o != null && !cardData.o.equalsIgnoreCase("")) {
                CardElement el = new CardElement();
                el.a = cardData.o;
                el.b = row;
                el.c = 37 - tint;
                el.d = iconY + tint;
                el.e = spacing * 4;
                el.f = spacing * 4;
                map.put("AddressIcon", el);
            }
            column = iconY + tint;
        }

        //  logo photo
        if (baseRow == row) { row++; }  // move on to the next page unless it already advanced
        // Same bounds as the profile photo, because this is drawn after the move to page two.
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.r), 0);
        BitmapDrawable bit2 = new BitmapDrawable(context.getResources(), logoBitmap);
        bit2.setBounds(77, 13, 131, 67);
        addBitmap(bit2);

        if (cardData.s != null && !cardData.s.equalsIgnoreCase("")) {
            CardElement el = new CardElement();
            el.a = cardData.s;
            el.b = row;
            el.c = 77;
            el.d = 67;
            el.e = 54;
            el.f = 54;
            map.put("Logo_Page2", el);
        }

        // company name & tagline
        lineCount = 20;
        // Page two restarts from fixed positions and ignores where page one ended.
        column    = 170;
        unusedX = 166;
        if (cardData.j != null && !cardData.j.equalsIgnoreCase("")) {
            // Uses a 9/4 factor here, compared with 3/4 for the name on page one.
            column = TemplateHelpers.scaleThenOffset(spacing, 9, 4, column);
            int endX = addText(lineCount, column, unusedX, cardData.j.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 1, regularFont, 2);
            if (cardData.k != null && !cardData.k.equalsIgnoreCase("")) {
                int h = measureTextWidth(cardData.j.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 1, regularFont, unusedX);
                CardElement el = new CardElement();
                el.a = cardData.k;
                el.b = row;
                el.c = lineCount + unusedX / 2 - h / 2;
                el.d = column + (endX - column);
                el.e = h;
                el.f = endX - column;
                map.put("CompanyName_page2", el);
            }
            column = endX;
        }

        if (cardData.l != null && !cardData.l.equalsIgnoreCase("")) {
            column += spacing / 4;
            int endX = addText(lineCount, column, unusedX, cardData.l.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset - 4, regularFont, 2);
            if (cardData.m != null && !cardData.m.equalsIgnoreCase("")) {
                int h = measureTextWidth(cardData.l.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset - 4, regularFont, unusedX);
                CardElement el = new CardElement();
                el.a = cardData.m;
                el.b = row;
                el.c = lineCount + unusedX / 2 - h / 2;
                el.d = column + (endX - column);
                el.e = h;
                el.f = endX - column;
                map.put("TagLine_page2", el);
            }
        }

        // ── e-mail ────────────────────────────────────────────────────────────
        unusedX = 135;
        // The e-mail block starts from a fixed 255 regardless of the tagline's height, and uses a
        // 135-wide text box.
        lineCount       = 56;
        column     = 255;

        if (cardData.d != null && !cardData.d.equalsIgnoreCase("")) {
            int iconY = spacing * 6 + column;
            addCircle(37, iconY, tint, colors[1], Paint.Style.FILL, 0);
            addDrawable(37, iconY, spacing * 14 / 10, R.drawable.new_email, colors[2], Paint.Style.STROKE);

            int contentStartX = iconY - measureTextHeight(unusedX, cardData.d, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2 - spacing / 4;
            column = contentStartX;
            int yEnd = addText(lineCount, contentStartX, unusedX, cardData.d, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            int midY = iconY + spacing * 4;
            // This separator spans 62 to 145, wider than the page one separators.
            addLine(62, 62 + 83, midY, midY, colors[1], Paint.Style.STROKE, 1f);

            if (cardData.e != null && !cardData.e.equalsIgnoreCase("")) {
                int h = measureTextWidth(cardData.d, colors[2], Paint.Align.CENTER, xOffset - 3, boldFont, unusedX);
                CardElement el = new CardElement();
                el.a = cardData.e;
                el.b = row;
                el.c = lineCount;
                el.d = yEnd;
                el.e = h;
                el.f = yEnd - column;
                map.put("Website_Page2", el);
            }
            if (cardData.e != null && !cardData.e.equalsIgnoreCase("")) {
                CardElement el = new CardElement();
                el.a = cardData.e;
                el.b = row;
                el.c = 37 - tint;
                el.d = iconY + tint;
                el.e = spacing * 4;
                el.f = spacing * 4;
                map.put("WebsiteIcon_Page2", el);
            }
            column = yEnd;
        }

        // Called once, after both pages' regions are in the map.
        export("Vertical", map);
    }
}
