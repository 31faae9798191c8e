/*
 * Paints a two-sided 340 by 208 card. drawPage fills a page with rows of coloured triangles and
 * then lays a palette[3] shape over part of them. renderCard sets the layout fields and palette,
 * places right-aligned page-one text and icons, then places the page-two logo and centred text,
 * and passes the collected tap regions to export. Both methods share spacing, palette and the
 * inherited paint, canvas and path; drawPage reads palette on every page, so palette must hold
 * five colours, as renderCard sets it, before any page is drawn. Each linked item adds a
 * CardElement with its page, left x, bottom y and size to a LinkedHashMap under a fixed key, and
 * addIcon draws an icon and adds its region the same way.
 */
package app.card.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.lwsipl.businesscardmaker.R;

import model.CardData;
import model.CardElement;
import util.RenderRequest;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Render state lives in public fields. renderCard reassigns them on every call, except logoSize,
 * which is read before it is set, so its value carries over between calls on the same instance.
 */
public final class HexPatternCard extends CardRenderer {
    /**
     * regularFont is the Lato asset in bold style and is used for the four contact lines. boldFont
     * is used for the company, the names and the designations.
     */
    public Typeface regularFont, boldFont;
    /**
     * textSize is the base size of 10, and headings add 8 or 2 to it. logoSize is half the logo's
     * side, since the logo bounds span posX ± logoSize across and logoY ± logoSize down.
     */
    public int textSize, logoSize;
    /**
     * Replaced from request.data at the start of each renderCard. Every text field read from it is
     * checked for null and for being empty before it is measured, drawn or linked.
     */
    public CardData cardData;
    /**
     * Five colours. Index 0 is for headline text and the logo outline, 1 for icons and each page's
     * first triangle, 2 for designations and page-two names, 3 for the background and cover
     * shapes, and 4 for contact text.
     */
    public int[] palette;

    @Override
    public final void drawPage(final int pageNo) {
        // paint is an inherited field, so reset clears any stroke width, colour or style an
        // earlier draw left on it before anti-aliasing and fill style are set again.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Style.FILL);

        paint.setColor(palette[3]);
        // Covers the whole card, the same 340 by 208 that renderCard passes to init, before any
        // triangle is drawn. Parts not later hidden by triangles or covers show this colour.
        canvas.drawRect(0, 0, 340, 208, paint);
        // Integer arithmetic. With spacing 3, rowStep = 2880 / 100 = 28 and columnStep = 3240 / 100 = 32.
        // rowStep is the vertical distance between rows and columnStep the horizontal distance between
        // triangles in a row.
        int rowStep = spacing * 960 / 100, columnStep = spacing * 1080 / 100;
        // With spacing 3, h = 18, giving x1 = -9, y1 ≈ 15.59, x2 = 9 and y2 ≈ 15.59. x1 and x2
        // hold sine products and are added to y, while y1 and y2 hold cosine products and are
        // added to x. So a first-family start vertex lies about 15.59 right of and 9 above (x,
        // rowY), and a second-family one 15.59 right of and 9 below.
        double h = 6 * spacing;
        double x1 = h * Math.sin(Math.toRadians(-30));
        double y1 = h * Math.cos(Math.toRadians(-30));
        double x2 = h * Math.sin(Math.toRadians(30));
        double y2 = h * Math.cos(Math.toRadians(30));
        // Page 1 draws eight rows with the first start point (x + y1, y + x1) and eight rows with
        // the second one (x + y2, y + x2). Each row keeps one y value rowY for the whole row.
        if (pageNo == 1) {
            // DRAW BACKGROUND
            paint.setStrokeWidth(spacing / 3f);
            // This colour fills the page's very first triangle, because every row applies its
            // array entries only after drawing a triangle.
            paint.setColor(palette[1]);
            // FILL_AND_STROKE, with the stroke width of spacing / 3 (1 for spacing 3), paints each
            // triangle half a stroke width past its outline on every side.
            paint.setStyle(Style.FILL_AND_STROKE);
            // Worked cycle for this five-entry array. Triangle 0 uses palette[1] and triangles 1
            // to 5 use entries 0 to 4. Triangle 6 repeats entry 4 while index resets to 0, and
            // triangle 7 starts over at entry 0.
            int[] polyColor1 = new int[]{Color.parseColor("#3783b2"), Color.parseColor("#6abcdc"), Color.parseColor("#6bbedb"), Color.parseColor("#2a86b2"), Color.parseColor("#114880")};
            // index points at the next array entry to apply. Each row below resets it, but the
            // paint colour carries over.
            int index = 0;
            // With spacing 3, rowY = 104 + 7 + 1 = 112. The following rows step up by rowStep to 84,
            // 56, 28 and 0.
            int rowY = 104 + rowStep / 4;
            rowY += spacing / 3;
            // With columnStep 32, x takes -32, 0, 32 … 352, which is 13 triangles. Starting one
            // step left of 0 and running to the last x below 372 lets the row extend past both
            // card edges.
            for (int x = -columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                // path is one inherited object reused for every triangle. It must be reset first,
                // or each drawPath would repaint all earlier triangles in the new colour.
                path.reset();
                // Start vertex. The loop below adds a point for each angle, computed by
                // TemplateHelpers from the angle, h and x or y.
                path.moveTo((float) (x + y1), (float) (y + x1));
                // angle takes 90, 210 and 330 and stops at 450, so this family gets three lineTo
                // calls after the start vertex.
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                // close joins the last point back to the start vertex, so the fill covers the
                // whole shape.
                path.close();
                canvas.drawPath(path, paint);
                // The else branch only resets index and leaves the colour as it was. So each cycle
                // shows the last entry twice, and a row's colour cycle is one longer than its
                // array.
                if (index < polyColor1.length) {
                    paint.setColor(polyColor1[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            // Four entries, so the cycle in this row is entries 0 to 3 followed by a repeat of
            // entry 3.
            int[] polyColor2 = new int[]{Color.parseColor("#67bfe5"), Color.parseColor("#2a88b4"), Color.parseColor("#2b88b4"), Color.parseColor("#37a0c7")};
            // Each further row moves up by rowStep. With spacing 3 the second row sits at rowY = 84.
            rowY = rowY - rowStep;
            // Resetting index does not reset the colour, so this row's first triangle takes the
            // last colour set by the row below it.
            index = 0;
            // Alternate rows start half a step later, so their triangles fall between those of the
            // row above and below. With columnStep 32 this start is -16.
            for (int x = -columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor2.length) {
                    paint.setColor(polyColor2[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            // Third row going up, at 56 with spacing 3. It uses the same x positions as the first
            // row.
            int[] polyColor3 = new int[]{Color.parseColor("#275980"), Color.parseColor("#3ca6d2"), Color.parseColor("#6abfda"), Color.parseColor("#69beda")};
            rowY = rowY - rowStep;
            index = 0;
            for (int x = -columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor3.length) {
                    paint.setColor(polyColor3[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            // Fourth row going up, at 28. It is offset by half a step like the second row, and its
            // three entries give a four-triangle cycle.
            int[] polyColor6 = new int[]{Color.parseColor("#69c0e0"), Color.parseColor("#216b9d"), Color.parseColor("#38a6d0")};
            rowY = rowY - rowStep;
            index = 0;
            for (int x = -columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor6.length) {
                    paint.setColor(polyColor6[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            // Top row of this upward run, at 0 with spacing 3. Its start vertices sit at y = -9,
            // above the card's top edge.
            int[] polyColor4 = new int[]{Color.parseColor("#69beda"), Color.parseColor("#3ca6d2"), Color.parseColor("#275980"), Color.parseColor("#6abfda")};
            rowY = rowY - rowStep;
            index = 0;
            for (int x = -columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor4.length) {
                    paint.setColor(polyColor4[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor5 = new int[]{Color.parseColor("#34a8d7"), Color.parseColor("#22689b"), Color.parseColor("#104c85"), Color.parseColor("#247ca6")};
            // Restarts below the first row instead of continuing upward. With spacing 3, rowY = 104 +
            // 7 + 28 + 1 = 140, followed by 168 and 196.
            rowY = 104 + rowStep / 4 + rowStep;
            rowY += spacing / 3;
            // From here the rows step down by rowStep instead of up. They keep alternating, with
            // this row offset, the next aligned and the last offset.
            index = 0;
            for (int x = -columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor5.length) {
                    paint.setColor(polyColor5[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor7 = new int[]{Color.parseColor("#3382b0"), Color.parseColor("#114d84"), Color.parseColor("#3ba7d0"), Color.parseColor("#21618d")};
            // Moves down to 168 with spacing 3.
            rowY = rowY + rowStep;
            index = 0;
            for (int x = -columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor7.length) {
                    paint.setColor(polyColor7[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor8 = new int[]{Color.parseColor("#36a9d2"), Color.parseColor("#226797"), Color.parseColor("#6bb8d9")};
            // Moves down to 196 with spacing 3. This is the last first-family row, and its start
            // vertices sit 9 higher, at 187.
            rowY = rowY + rowStep;
            index = 0;
            for (int x = -columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor8.length) {
                    paint.setColor(polyColor8[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            // Second-family rows sit 10 lower than the matching first-family rows with spacing 3
            // (122 against 112, 94 against 84, and so on). They start from the x + y2, y + x2
            // vertex instead.
            int[] polyColor9 = new int[]{Color.parseColor("#2169a1"), Color.parseColor("#0f4d86"), Color.parseColor("#38a8d2"), Color.parseColor("#206a9c")};
            // The second triangle family starts here. With spacing 3, rowY = 104 + 14 + 3 + 1 = 122,
            // and rows then move up to 94, 66, 38 and 10.
            rowY = 104 + (rowStep / 2) + (rowStep / 9);
            rowY += spacing / 3;
            index = 0;
            for (int x = -columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                // The start vertex lies below the row's y, which is the mirror of the first
                // family's vertex above it.
                path.moveTo((float) (x + y2), (float) (y + x2));
                // angle takes only 150 and 270 before 390 ends the loop. So these triangles get
                // two lineTo calls, and close draws the third side back to the start vertex.
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor9.length) {
                    paint.setColor(polyColor9[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            // Row at 94 with spacing 3, at the aligned x positions. Its five entries give a
            // six-triangle cycle.
            int[] polyColor10 = new int[]{Color.parseColor("#105584"), Color.parseColor("#216b9d"), Color.parseColor("#0b5180"), Color.parseColor("#1e689a"), Color.parseColor("#1b618e")};
            rowY = rowY - rowStep;
            index = 0;
            for (int x = -columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor10.length) {
                    paint.setColor(polyColor10[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            // Row at 66 with spacing 3. Its start is written as -columnStep / 2, which the comment
            // below compares with the other offset form.
            int[] polyColor11 = new int[]{Color.parseColor("#2c87b4"), Color.parseColor("#1f699b"), Color.parseColor("#124e88"), Color.parseColor("#2877a4")};
            rowY = rowY - rowStep;
            index = 0;
            // -columnStep / 2 truncates toward zero. It equals -columnStep + columnStep / 2 only for even columnStep:
            // with 32 both give -16, but with 33 they give -16 and -17.
            for (int x = -columnStep / 2; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor11.length) {
                    paint.setColor(polyColor11[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            // Same four entries as polyColor11, on the aligned row at 38 with spacing 3.
            int[] polyColor12 = new int[]{Color.parseColor("#2c87b4"), Color.parseColor("#1f699b"), Color.parseColor("#124e88"), Color.parseColor("#2877a4")};
            rowY = rowY - rowStep;
            index = 0;
            for (int x = -columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor12.length) {
                    paint.setColor(polyColor12[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            // Top second-family row, at 10 with spacing 3. Entries 2 and 3 are equal and the wrap
            // repeats entry 3, so that colour fills three triangles in a row each cycle.
            int[] polyColor13 = new int[]{Color.parseColor("#2169a1"), Color.parseColor("#0f4d86"), Color.parseColor("#206a9c"), Color.parseColor("#206a9c")};
            rowY = rowY - rowStep;
            index = 0;
            for (int x = -columnStep / 2; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor13.length) {
                    paint.setColor(polyColor13[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor14 = new int[]{Color.parseColor("#68c2e7"), Color.parseColor("#2b88b6"), Color.parseColor("#2886b1"), Color.parseColor("#39a1c7")};
            // With spacing 3, rowY = 104 + 14 + 28 + 3 + 1 = 150. The rows below follow at 178 and
            // 206.
            rowY = 104 + rowStep / 2 + rowStep + (rowStep / 8);
            rowY += spacing / 3;
            // The rows after this one step down to 178 and 206. At 206 the start vertices sit at
            // 215, below the card's 208 edge.
            index = 0;
            for (int x = -columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor14.length) {
                    paint.setColor(polyColor14[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor15 = new int[]{Color.parseColor("#2168a0"), Color.parseColor("#2a86b2"), Color.parseColor("#0c4e83"), Color.parseColor("#39a1c7")};
            // Offset row at 178 with spacing 3.
            rowY = rowY + rowStep;
            index = 0;
            for (int x = -columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor15.length) {
                    paint.setColor(polyColor15[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            // Bottom row, at 206 with spacing 3.
            int[] polyColor16 = new int[]{Color.parseColor("#0e4c80"), Color.parseColor("#2c87b2"), Color.parseColor("#39a1c7")};
            rowY = rowY + rowStep;
            // index starts at 1, so entry 0 is applied only after the first wrap. Colours run:
            // previous, 1, 2, 2, 0, 1, 2, 2, 0.
            index = 1;
            for (int x = -columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor16.length) {
                    paint.setColor(polyColor16[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            // DRAW BACKGROUND
            paint.setStrokeWidth(spacing / 2f);
            // The cover is a rectangle from x 85 to 340, but its left side is a V reaching right
            // to (142.8, 104). Triangles stay visible only left of x 85 and inside that V.
            // Page-one text in renderCard starts at textBoxX 142, beside the V's point.
            paint.setColor(palette[3]);
            paint.setStyle(Style.FILL);
            path.reset();
            path.moveTo(85, 0);
            path.lineTo(340, 0);
            path.lineTo(340, 208);
            path.lineTo(85, 208);
            path.lineTo(142.8f, 104);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Page 2 mirrors page 1: the pattern stays on the right and the left is covered. Rows here
        // start at columnStep instead of -columnStep, and rowY leaves out the spacing / 3 term, so the first
        // row sits at 111 with spacing 3.
        if (pageNo == 2) {
            // Same stroke and starting colour as page 1, so the first triangle drawn on this page
            // is palette[1].
            paint.setStrokeWidth(spacing / 3f);
            paint.setColor(palette[1]);
            paint.setStyle(Style.FILL_AND_STROKE);
            int[] polyColor1 = new int[]{Color.parseColor("#6bbfdc"), Color.parseColor("#2c85b3"), Color.parseColor("#0e4e86"), Color.parseColor("#2c85b3")};
            // index starts at 3 in a four-entry array. Colours run: palette[1], entry 3, entry 3
            // again at the wrap, then 0, 1, 2, 3, 3.
            int index = 3;
            // Page 2 leaves out the spacing / 3 term, so every row here sits 1 higher than the
            // matching page-1 row.
            int rowY = 104 + rowStep / 4;
            // Aligned rows start at columnStep, so x takes 32 to 352, which is 11 triangles. The
            // page-2 cover drawn last paints over the area left of x 214.2.
            for (int x = columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor1.length) {
                    paint.setColor(polyColor1[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor2 = new int[]{Color.parseColor("#2e7eb0"), Color.parseColor("#2d87b2"), Color.parseColor("#39a7d1"), Color.parseColor("#2c85b3")};
            rowY = rowY - rowStep;
            index = 0;
            // Offset rows start at 48 and run to 368, which is also 11 triangles.
            for (int x = columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor2.length) {
                    paint.setColor(polyColor2[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor3 = new int[]{Color.parseColor("#38a2cd"), Color.parseColor("#6bc1da"), Color.parseColor("#6bbfd7"), Color.parseColor("#3aa6cc")};
            rowY = rowY - rowStep;
            // With index starting at 2 and this else branch resetting to 1, entry 0 is never
            // applied in this row. Colours run: previous, 2, 3, 3, 1, 2, 3, 3, 1.
            index = 2;
            for (int x = columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor3.length) {
                    paint.setColor(polyColor3[index]);
                    index++;
                } else {
                    index = 1;
                }
            }

            int[] polyColor6 = new int[]{Color.parseColor("#5eb1cc"), Color.parseColor("#22689d"), Color.parseColor("#38a8d1"), Color.parseColor("#3ba5d1")};
            rowY = rowY - rowStep;
            index = 0;
            for (int x = columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor6.length) {
                    paint.setColor(polyColor6[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor4 = new int[]{Color.parseColor("#3e88a9"), Color.parseColor("#1f6b9a"), Color.parseColor("#6eb9d5"), Color.parseColor("#80b6cf")};
            rowY = rowY - rowStep;
            index = 0;
            for (int x = columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor4.length) {
                    paint.setColor(polyColor4[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor5 = new int[]{Color.parseColor("#22689d"), Color.parseColor("#0d4e83"), Color.parseColor("#2e87b8")};
            // Lower rows without the spacing / 3 term. With spacing 3 they sit at 139, 167 and
            // 195.
            rowY = 104 + rowStep / 4 + rowStep;
            // index 2 in a three-entry array wraps right after entry 2. The sequence is previous,
            // 2, 2, 0, 1, 2, 2.
            index = 2;
            for (int x = columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor5.length) {
                    paint.setColor(polyColor5[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor7 = new int[]{Color.parseColor("#0f4e82"), Color.parseColor("#34a7d2"), Color.parseColor("#21699b"), Color.parseColor("#0d4f85")};
            rowY = rowY + rowStep;
            // Starting at 1 skips entry 0 until the first wrap, as in page 1's last row.
            index = 1;
            for (int x = columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor7.length) {
                    paint.setColor(polyColor7[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor8 = new int[]{Color.parseColor("#3da5d1"), Color.parseColor("#1d6998"), Color.parseColor("#66bedd"), Color.parseColor("#34a7d2")};
            rowY = rowY + rowStep;
            index = 0;
            for (int x = columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y1), (float) (y + x1));
                for (int angle = 90; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor8.length) {
                    paint.setColor(polyColor8[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor9 = new int[]{Color.parseColor("#104983"), Color.parseColor("#37a8cf"), Color.parseColor("#216a9b")};
            // The second family on page 2 starts at 121 with spacing 3 and rises to 93, 65, 37 and
            // 9. Every offset row here uses columnStep + columnStep / 2.
            rowY = 104 + (rowStep / 2) + (rowStep / 9);
            index = 2;
            for (int x = columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor9.length) {
                    paint.setColor(polyColor9[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor10 = new int[]{Color.parseColor("#124c86"), Color.parseColor("#236a9d"), Color.parseColor("#2267a2"), Color.parseColor("#37a7d0")};
            rowY = rowY - rowStep;
            // index 3 with four entries gives: previous, 3, 3, 0, 1, 2, 3, 3.
            index = 3;
            for (int x = columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor10.length) {
                    paint.setColor(polyColor10[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor11 = new int[]{Color.parseColor("#23679b"), Color.parseColor("#124f83"), Color.parseColor("#2c87b8"), Color.parseColor("#3aa2d0")};
            rowY = rowY - rowStep;
            index = 0;
            for (int x = columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor11.length) {
                    paint.setColor(polyColor11[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor12 = new int[]{Color.parseColor("#124c87"), Color.parseColor("#2a87b2"), Color.parseColor("#1d6a9d"), Color.parseColor("#68bfe0")};
            rowY = rowY - rowStep;
            index = 3;
            for (int x = columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor12.length) {
                    paint.setColor(polyColor12[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor13 = new int[]{Color.parseColor("#2886b4"), Color.parseColor("#40a6cd"), Color.parseColor("#2c85b6"), Color.parseColor("#0e4e88")};
            rowY = rowY - rowStep;
            index = 0;
            for (int x = columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor13.length) {
                    paint.setColor(polyColor13[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor14 = new int[]{Color.parseColor("#339cc0"), Color.parseColor("#2c87b6"), Color.parseColor("#3aa4d0"), Color.parseColor("#3da6d1")};
            // Lower second-family rows at 149, 177 and 205 with spacing 3, 1 above page 1's 150,
            // 178 and 206.
            rowY = 104 + rowStep / 2 + rowStep + (rowStep / 8);
            index = 0;
            for (int x = columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor14.length) {
                    paint.setColor(polyColor14[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor15 = new int[]{Color.parseColor("#206290"), Color.parseColor("#2b88b4"), Color.parseColor("#104f84"), Color.parseColor("#6cbbdc")};
            rowY = rowY + rowStep;
            index = 3;
            for (int x = columnStep + (columnStep / 2); x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor15.length) {
                    paint.setColor(polyColor15[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            int[] polyColor16 = new int[]{Color.parseColor("#10406c"), Color.parseColor("#0d4e81"), Color.parseColor("#3680ae"), Color.parseColor("#174973")};
            rowY = rowY + rowStep;
            index = 0;
            for (int x = columnStep; x < 340 + columnStep; x += columnStep) {
                double y = rowY;
                path.reset();
                path.moveTo((float) (x + y2), (float) (y + x2));
                for (int angle = 90 + 60; angle < 360; angle += 120) {
                    path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, h, x), (float) TemplateHelpers.sineOffsetDegrees(angle, h, y));
                }
                path.close();
                canvas.drawPath(path, paint);
                if (index < polyColor16.length) {
                    paint.setColor(polyColor16[index]);
                    index++;
                } else {
                    index = 0;
                }
            }

            // DRAW BACKGROUND
            paint.setStrokeWidth(spacing / 2f);
            // Cover for page 2 is a rectangle from x 0 to 214.2 with a point reaching right to
            // (274.74747, 104). Triangles stay visible only right of x 214.2, outside that point.
            paint.setColor(palette[3]);
            paint.setStyle(Style.FILL);
            path.reset();
            path.moveTo(214.2f, 0);
            path.lineTo(0, 0);
            path.lineTo(0, 208);
            path.lineTo(214.2f, 208);
            path.lineTo(274.74747f, 104);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Builds the card for request: init yields the bitmap, layout fields and palette are set,
     * page-one and page-two content are added through addText, addIcon, addBitmap and addPath, and
     * export gets the tap regions. Null or empty text fields are skipped wherever they are read,
     * so such a field adds no text, icon or region. The logo is added in every case.
     */
    public final Bitmap renderCard(Context context, Activity activity, boolean asBitmap, boolean toFile, RenderRequest request) {
        // These are reused across all blocks. posY mostly holds the bottom returned by the latest
        // addText, which the next line is placed under.
        int textHeight, textWidth, posY;

        // The 340 by 208 passed here matches the literals used in drawPage and in the layout maths
        // below.
        Bitmap bitmap = init(context, asBitmap, toFile, 340, 208);
        cardData = request.data;

        // spacing is the unit for most gaps. With 3, spacing / 3 is 1, spacing * 3 is 9 and
        // spacing * 6 is 18.
        spacing = 3;
        left = 12;
        margin = 1;
        textBoxY = 1;

        textBoxX = 12;
        textBoxWidth = 0;
        // Base text size. Page-one names use textSize + 8, page-two names textSize + 2, and
        // designations and contact lines the base size.
        textSize = 10;

        palette = new int[]{Color.parseColor("#dadede"), Color.parseColor("#5b97b6"), Color.parseColor("#47527a"),
                Color.parseColor("#000126"), Color.parseColor("#9091ad")};

        // Loads Lato Regular from the app's assets, then derives its bold style, so the contact
        // lines are drawn in that bold face.
        regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");
        regularFont = Typeface.create(regularFont, Typeface.BOLD);
        int fontIndex = 0;
        // The family name passed is the text of fontIndex, with bold style.
        boldFont = Typeface.create(fontIndex + "", Typeface.BOLD);

        System.currentTimeMillis();

        // startRow records row. Before page-two elements are added, row is advanced once if it still
        // equals startRow.
        int startRow = activePage;
        // Holds whichever contact field is currently being measured or drawn.
        String data;
        // PAGE 1
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        if (startRow != activePage) {
            startRow = activePage;
        }
        // With spacing 3, posY = 18. Page-one text starts 18 below the top, the same margin the
        // contact block keeps above the bottom edge.
        posY = spacing * 6;
        textBoxY = posY;
        // The page-one column spans x 142 to 322 and starts beside the point of the page-1 cover
        // at x 142.8.
        textBoxX = 142;
        textBoxWidth = 180;

        if (startRow != activePage) {
            startRow = activePage;
        }
        // Name: right-aligned, size 18, bold, palette[0]. posY becomes its bottom, and the
        // designation is placed under it.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textBoxY = posY;
            posY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[0], Align.RIGHT, textSize + 8, boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[0], Align.RIGHT, textSize + 8, boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // Tap regions store the left x, the bottom y, the width and the height.
                // Right-aligned text begins at textBoxX + textBoxWidth - textWidth.
                nameElement.x = textBoxX + textBoxWidth - textWidth;
                // y is the bottom returned by addText, so height is that bottom minus the line's
                // top, textBoxY.
                nameElement.y = posY;
                nameElement.width = textWidth;
                nameElement.height = posY - textBoxY;
                // Each key is fixed, so each field adds at most one name region for this page.
                elements.put("Name_Page1", nameElement);
            }
        }

        if (startRow != activePage) {
            startRow = activePage;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // One unit below the name's bottom. With no name, posY is still 18, so the designation
            // starts at 19.
            textBoxY = posY + (spacing / 3);
            // The bottom goes into a local, so posY keeps the name's bottom. The contact block
            // below resets posY from its own measurement and does not depend on this value.
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[2], Align.RIGHT, textSize, boldFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[2], Align.RIGHT, textSize, boldFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX + textBoxWidth - textWidth;
                designationElement.y = bottom;
                designationElement.width = textWidth;
                designationElement.height = bottom - textBoxY;
                elements.put("Designation_Page1", designationElement);
            }
        }

        // First pass: only measures the contact block, so it can be anchored to the bottom edge.
        // The width of 166 puts the text between x 142 and 308, leaving room on the right for the
        // icons.
        data = cardData.address;
        textBoxWidth = 166;
        // Starts at 0, so with every contact field empty the anchor is 208 - 18 = 190 and nothing
        // is drawn.
        textHeight = 0;
        if (data != null && !data.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, data, palette[4], Align.RIGHT, textSize, regularFont, 2);
        }

        data = cardData.email;
        if (data != null && !data.equalsIgnoreCase("")) {
            // A gap is added before every item after the address, even when no earlier item
            // exists. The drawing pass adds spacing before the same three items, so the passes
            // agree. With only an email 12 high, textHeight = 15, posY = 175, and the email runs
            // from 178 to 190.
            textHeight = textHeight + spacing;
            textHeight = measureTextHeight(textBoxWidth, data, palette[4], Align.RIGHT, textSize, regularFont, 2) + textHeight;
        }

        // Measured in the order address, email, phone, website, while drawing goes address, phone,
        // email, website. The summed height does not depend on order.
        data = cardData.contactNumber;
        if (data != null && !data.equalsIgnoreCase("")) {
            textHeight = textHeight + spacing;
            textHeight = measureTextHeight(textBoxWidth, data, palette[4], Align.RIGHT, textSize, regularFont, 2) + textHeight;
        }

        data = cardData.website;
        if (data != null && !data.equalsIgnoreCase("")) {
            textHeight = textHeight + spacing;
            textHeight = measureTextHeight(textBoxWidth, data, palette[4], Align.RIGHT, textSize, regularFont, 2) + textHeight;
        }

        if (startRow != activePage) {
            startRow = activePage;
        }

        textBoxX = 142;
        // Anchors the block so its bottom lands at 208 - 18 = 190. For address, phone and email
        // each 12 high, textHeight = 12 + 3 + 12 + 3 + 12 = 42, so posY = 148.
        posY = 208 - spacing * 6 - textHeight;
        // The address, if present, is drawn from this top. Later lines start spacing below the
        // previous bottom.
        textBoxY = posY;

        // Second pass: draws each contact line with its icon and tap region, moving down from the
        // anchor.
        data = cardData.address;
        if (data != null && !data.equalsIgnoreCase("")) {
            // textHeight is reused as the height of the single line being drawn. After this block it holds
            // the height of the last contact line measured.
            textHeight = measureTextHeight(textBoxWidth, data, palette[4], Align.RIGHT, textSize, regularFont, 2);
            // The icon sits at textBoxX + textBoxWidth + spacing * 3, which is 317 with spacing 3. It is
            // vertically centred on its line by textHeight / 2.
            addIcon(spacing * 3 + (textBoxX + textBoxWidth), textHeight / 2 + textBoxY, spacing * 2, R.drawable.new_location, "Address_Icons_Page1", cardData.addressLink, elements);
            // posY becomes the address bottom, and the next contact line starts spacing below it.
            posY = addText(textBoxX, textBoxY, textBoxWidth, data, palette[4], Align.RIGHT, textSize, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                // Measured on the address as given, not upper-cased, which matches the drawn text.
                textWidth = measureTextWidth(cardData.address, palette[4], Align.RIGHT, textSize, regularFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX + textBoxWidth - textWidth;
                addressElement.y = posY;
                addressElement.width = textWidth;
                addressElement.height = posY - textBoxY;
                elements.put("Address_Page1", addressElement);
            }
        }

        if (startRow != activePage) {
            startRow = activePage;
        }

        data = cardData.contactNumber;
        if (data != null && !data.equalsIgnoreCase("")) {
            // When there is no address, posY is still the anchor, so the phone starts spacing
            // below it. This matches the gap counted before the phone in the first pass.
            textBoxY = posY + spacing;
            textHeight = measureTextHeight(textBoxWidth, data, palette[4], Align.LEFT, textSize, regularFont, 2);
            // addIcon draws the icon whether or not contactNumberLink is set. Only the icon's tap
            // region depends on the link.
            addIcon(spacing * 3 + (textBoxX + textBoxWidth), textHeight / 2 + textBoxY, spacing * 2, R.drawable.new_phone, "Phone_Icons_Page1", cardData.contactNumberLink, elements);
            posY = addText(textBoxX, textBoxY, textBoxWidth, data, palette[4], Align.RIGHT, textSize, regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth(cardData.contactNumber, palette[4], Align.RIGHT, textSize, regularFont, textBoxWidth);
                CardElement contactElement = new CardElement();
                contactElement.link = cardData.contactNumberLink;
                contactElement.page = activePage;
                contactElement.x = textBoxX + textBoxWidth - textWidth;
                contactElement.y = posY;
                contactElement.width = textWidth;
                contactElement.height = posY - textBoxY;
                elements.put("Contact_Page1", contactElement);
            }
        }

        if (startRow != activePage) {
            startRow = activePage;
        }

        data = cardData.email;
        if (data != null && !data.equalsIgnoreCase("")) {
            // Placed spacing below whichever line was drawn last, or below the anchor if neither
            // the address nor the phone is set.
            textBoxY = posY + spacing;
            textHeight = measureTextHeight(textBoxWidth, data, palette[4], Align.RIGHT, textSize, regularFont, 2);
            addIcon(spacing * 3 + (textBoxX + textBoxWidth), textHeight / 2 + textBoxY, spacing * 2, R.drawable.new_email, "Email_Icons_Page1", cardData.emailLink, elements);
            posY = addText(textBoxX, textBoxY, textBoxWidth, data, palette[4], Align.RIGHT, textSize, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth(cardData.email, palette[4], Align.RIGHT, textSize, regularFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX + textBoxWidth - textWidth;
                emailElement.y = posY;
                emailElement.width = textWidth;
                emailElement.height = posY - textBoxY;
                elements.put("Email_Page1", emailElement);
            }
        }

        if (startRow != activePage) {
            startRow = activePage;
        }

        data = cardData.website;
        if (data != null && !data.equalsIgnoreCase("")) {
            textBoxY = posY + spacing;
            textHeight = measureTextHeight(textBoxWidth, data, palette[4], Align.RIGHT, textSize, regularFont, 2);
            // Same icon column as the other lines, x 317 with spacing 3, and vertically centred on
            // this line by textHeight / 2.
            addIcon(spacing * 3 + (textBoxX + textBoxWidth), textHeight / 2 + textBoxY, spacing * 2, R.drawable.new_website, "Website_Icons_Page1", cardData.websiteLink, elements);
            // The website is the last line, so its bottom is kept in a local instead of posY.
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, data, palette[4], Align.RIGHT, textSize, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth(cardData.website, palette[4], Align.RIGHT, textSize, regularFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + textBoxWidth - textWidth;
                websiteElement.y = bottom;
                websiteElement.width = textWidth;
                websiteElement.height = bottom - textBoxY;
                elements.put("Website_Page1", websiteElement);
            }
        }

        // Elements created before this point carry the starting activePage, and the logo and
        // page-two text after it carry the next page. addIcon reads activePage as each icon is
        // added, so every icon belongs to page one.
        if (startRow == activePage) {
            activePage = activePage + 1;
        }

        // Page-two column width. With textBoxX = 119 - 187 / 2 = 26 it spans x 26 to 213 and is
        // centred near 119.5, below the logo.
        textBoxWidth = 187;
        // stackHeight is the height of the text stack under the logo. It starts from zero and is replaced by
        // the company height when a company is shown.
        int stackHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Measured at size 18 in palette[0], matching how the company is drawn further down.
            stackHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), palette[0], Align.CENTER, textSize + 8, boldFont, 2);
        }

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // Name measured at size 12 in palette[2], the same settings used to draw it further
            // down.
            int lineHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), palette[2], Align.CENTER, textSize + 2, boldFont, 2);
            stackHeight = TemplateHelpers.addSpacedHeight(spacing, 3, lineHeight, stackHeight);
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int lineHeight = measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(), palette[2], Align.CENTER, textSize, boldFont, 2);
            stackHeight = TemplateHelpers.addSpacedHeight(spacing, 3, lineHeight, stackHeight);
        }

        // the block height still uses the logo size left from the previous render
        int logoY = 104 - (spacing * 3 + (logoSize * 2 + stackHeight)) / 2;
        // Worked case: with logoSize 15 left by an earlier render and stackHeight 50, logoY = 104
        // - (9 + 30 + 50) / 2 = 104 - 44 = 60. On a new instance logoSize is 0, giving 104 - 59 /
        // 2 = 75.
        textBoxY = logoY;
        // The logo half-size is 15 for spacing 3, so the logo square is 30 by 30, centred at (119,
        // logoY).
        logoSize = spacing * 5;
        int posX = 119;
        // The default drawable id and logoPhotoPath both go to loadImage. The result passes
        // through cropRect with 0 and is wrapped in a BitmapDrawable with the app's resources.
        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoBitmap = cropRect(logoBitmap, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // Bounds are posX ± logoSize by logoY ± logoSize. With logoY 60 the square runs from (104,
        // 45) to (134, 75).
        logoDrawable.setBounds(posX - logoSize, logoY - logoSize, posX + logoSize, logoY + logoSize);
        addBitmap(logoDrawable);

        // The path goes from the top vertex through the right vertex to the bottom vertex. It then
        // hands the square's bottom-right and top-right corners to TemplateHelpers.finishShape. It is
        // filled in palette[3] after the logo is added, over the logo's right-hand corners.
        Path path = new Path();
        // logoHalf equals logoSize, so the diamond's vertices fall on the midpoints of the logo
        // square's sides.
        int logoHalf = logoSize;
        path.moveTo(posX, logoY - logoHalf);
        path.lineTo(posX + logoHalf, logoY);
        path.lineTo(posX, logoY + logoHalf);
        TemplateHelpers.finishShape(path, posX + logoHalf, logoY + logoHalf, posX + logoHalf, logoY - logoHalf);
        addPath(path, palette[3], Style.FILL_AND_STROKE, 1f, null, null, null);

        // Mirror of the previous shape on the left half. It fills the logo's two left corners
        // outside the diamond in palette[3].
        path = new Path();
        path.moveTo(posX, logoY - logoHalf);
        path.lineTo(posX - logoHalf, logoY);
        path.lineTo(posX, logoY + logoHalf);
        TemplateHelpers.finishShape(path, posX - logoHalf, logoY + logoHalf, posX - logoHalf, logoY - logoHalf);
        addPath(path, palette[3], Style.FILL_AND_STROKE, 1f, null, null, null);

        path = new Path();
        // gap pushes each outline vertex 3 beyond the logo diamond. With posX 119 and logoY 60 the
        // vertices are (119, 42), (101, 60), (119, 78) and (137, 60).
        int gap = spacing;
        path.moveTo(posX, (logoY - logoHalf) - gap);
        path.lineTo((posX - logoHalf) - gap, logoY);
        path.lineTo(posX, (logoY + logoHalf) + gap);
        path.lineTo(gap + (posX + logoHalf), logoY);
        // Returns to the top vertex before close. The stroke therefore covers all four sides of
        // the outline diamond.
        path.lineTo(posX, (logoY - logoHalf) - gap);
        path.close();
        // Stroked only, in palette[0] at width 1, around the filled corners, so the outline stays
        // separate from the logo itself.
        addPath(path, palette[0], Style.STROKE, 1f, null, null, null);

        // The region is the whole 30 by 30 logo square, with left x posX - 15 and bottom y logoY +
        // 15.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = posX - logoSize;
            logoElement.y = logoY + logoSize;
            logoElement.height = logoElement.width = logoSize * 2;
            elements.put("Logo_Page2", logoElement);
        }

        // Integer division gives textBoxX = 119 - 93 = 26.
        textBoxX = posX - textBoxWidth / 2;
        // Text starts spacing * 3 = 9 below the logo's bottom edge. With logoY 60 that is 60 + 15
        // + 9 = 84.
        posY = logoY + logoSize + (spacing * 3);
        textBoxY = posY;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Company: centred, size 18, bold, palette[0]. posY becomes its bottom.
            posY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), palette[0], Align.CENTER, textSize + 8, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth(cardData.companyName.toUpperCase(), palette[0], Align.CENTER, textSize + 8, boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // Centred text begins at x + width / 2 - textWidth / 2.
                companyElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                companyElement.y = posY;
                companyElement.width = textWidth;
                companyElement.height = posY - textBoxY;
                elements.put("Company_Page2", companyElement);
            }
        }

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // One unit below the company. With no company, posY is still logoY + 24, so the name
            // starts at logoY + 25.
            textBoxY = posY + (spacing / 3);
            // Page-two name: centred, size 12, palette[2], smaller than the page-one name at size
            // 18.
            posY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), palette[2], Align.CENTER, textSize + 2, boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth(cardData.fullName.toUpperCase(), palette[2], Align.CENTER, textSize + 2, boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                nameElement.y = posY;
                nameElement.width = textWidth;
                nameElement.height = posY - textBoxY;
                elements.put("Name_Page2", nameElement);
            }
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textBoxY = posY + (spacing / 3);
            // Last page-two line, so its bottom stays in a local.
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), palette[2], Align.CENTER, textSize, boldFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                textWidth = measureTextWidth(cardData.designation.toUpperCase(), palette[2], Align.CENTER, textSize, boldFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                designationElement.y = bottom;
                designationElement.width = textWidth;
                designationElement.height = bottom - textBoxY;
                elements.put("Designation_Page2", designationElement);
            }
        }
        // The LinkedHashMap yields regions in insertion order: page-one name and designation, then
        // each contact line's icon before its text, then the logo, the company, and the page-two
        // name and designation.
        export("Horizontal", elements);


        // bitmap is the object init returned. This method draws only through the inherited helpers
        // and never reassigns it.
        return bitmap;
    }

    /**
     * Draws a stroked icon in palette[1] and, when link is non-empty, records a square tap region
     * under the given key. A later put with the same key replaces the earlier region.
     */
    public final void addIcon(int posX, int posY, final int size, final int resourceId, final String prefix, final String link, final LinkedHashMap elements) {
        // The drawable is added whether or not link is set. STROKE in palette[1] matches the
        // colour of each page's first triangle.
        addDrawable(posX, posY, size, resourceId, palette[1], Style.STROKE);
        // The tap region's side is 2.5 times size in integer maths, so size 6 (spacing * 2) gives
        // 15.
        int width = (size * 250) / 100;
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement iconElement = new CardElement();
            iconElement.link = link;
            // page is read when the icon is added, so icons added before renderCard advances
            // activePage stay on page one.
            iconElement.page = activePage;
            // posX and posY act as the region's centre. For width 15 it runs from posX - 7 to posX
            // + 8 across, with its bottom at posY + 7 and its top at posY - 8.
            iconElement.x = posX - (width / 2);
            iconElement.y = posY + (width / 2);
            iconElement.width = width;
            iconElement.height = width;
            String key = prefix;
            elements.put(key, iconElement);
        }
    }

}
