package app.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;
import app.render.CardRenderer;
import app.card.template.TemplateHelpers;
import model.CardData;

/**
 * This draws background art for one card template, chosen by variant, on page 1 or page 2.
 * Coordinates assume a page 208 wide and 340 tall.
 */
public final class BusinessCardDrawer extends CardRenderer {

    public final int variant;
    public int[] textSizes;
    public int centerX;
    public CardData cardData;
    public int iconHalfSize;

    @Override
    public final void drawPage(int pageIndex) {
        // Every variant not listed, including negative values, falls to the default layout.
        switch (variant) {
            case 0:
                drawLeafEmblem(pageIndex);
                break;
            case 1:
                drawHillsAndSun(pageIndex);
                break;
            case 2:
                drawBuildings(pageIndex);
                break;
            case 3:
                // Entries of textSizes are passed to drawColor and setColor here, so they are read
                // as ARGB colour ints. This fill runs before the page check, so any pageIndex gets
                // the background.
                canvas.drawColor(textSizes[2]);

                if (pageIndex == 1) {
                    paint.setColor(textSizes[0]);
                    paint.setStyle(Paint.Style.FILL);
                    // This shape's lower edge is the same curve as the upper edge of the strip
                    // drawn next. Change both together or a gap or overlap appears.
                    path.reset();
                    path.moveTo(0f, 0f);
                    path.lineTo(0f, 268.6f);
                    path.quadTo(83.2f, 166.6f,
                            208f, 183.6f);

                    path.lineTo(208f, 0f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(textSizes[3]);
                    // Both curves of this strip use control point (83.2, 166.6). The strip is 6.8
                    // units thick at the left edge (268.6..275.4) and 27.2 at the right
                    // (183.6..210.8).
                    path.reset();
                    path.moveTo(0f, 275.4f);
                    path.quadTo(83.2f, 166.6f,
                            208f, 210.8f);
                    path.lineTo(208f, 183.6f);
                    path.quadTo(83.2f, 166.6f,
                            0f, 268.6f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[1]);
                    int extraX = 0;
                    // Each row narrows by 8 on both sides. Row 0 draws x 0, 16, ..., 96; row 1
                    // starts at 8 and draws up to 88. Once extraX passes 52, the inner loop draws
                    // nothing.
                    for (int y = spacing * 3 / 4; y <= spacing * 10; y = TemplateHelpers.scaleThenOffset(spacing, 3, 2, y)) {
                        for (int xpos = extraX; xpos <= 104 - extraX; xpos += 16) {
                            canvas.drawCircle(xpos, y, 1, paint);
                        }
                        extraX += 8;
                    }

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textSizes[1]);
                    paint.setStrokeWidth(1f);
                    // This row sits at x 197, 187 and 177. The next row, at 187, 177 and 167, is
                    // shifted left by 10 to stagger them.
                    for (int x = 197; x >= 176; x -= 10) {
                        canvas.drawCircle(x, spacing * 2, 1.5f, paint);
                    }
                    for (int x = 187; x >= 166; x -= 10) {
                        canvas.drawCircle(x, (float) (spacing * 3.5), 1.5f, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[3]);
                    canvas.drawCircle(187.2f, spacing * 5, 1.5f, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textSizes[1]);
                    paint.setStrokeWidth(1f);
                    canvas.drawCircle(166.4f, spacing * 16, spacing * 5, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[3]);
                    canvas.drawCircle(20.8f, (float) (170 - spacing * 2), 1.5f, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textSizes[1]);
                    paint.setStrokeWidth(1f);
                    // This row is at x 20, 30 and 40, and the row below at 10, 20 and 30.
                    for (int x = 20; x <= 41; x += 10) {
                        canvas.drawCircle(x, (float) (170 - (spacing * .5)), 1.5f, paint);
                    }
                    for (int x = 10; x <= 31; x += 10) {
                        canvas.drawCircle(x, (float) (170 + spacing), 1.5f, paint);
                    }

                    int y = 170 - spacing * 2;
                    paint.setStyle(Paint.Style.FILL);
                    // Triangles start at x 160, 174 and 188. Only the third (i == 2) takes
                    // textSizes[3].
                    int i = 0;
                    for (int x = 160; x <= 197; x += 14) {
                        paint.setColor(textSizes[2]);
                        if (i == 2)
                            paint.setColor(textSizes[3]);

                        path.reset();
                        path.moveTo(x, y);
                        float size = spacing * 3;
                        TemplateHelpers.addPathLine(size, 4f, y, path, size / 2f + x);
                        TemplateHelpers.addPathLine(spacing * 3, 2f, y, path, x);
                        path.close();
                        canvas.drawPath(path, paint);
                        i++;
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2f);
                    i = 0;
                    // Crosses start at x 153, 167 and 181. The middle one (i == 1) takes the
                    // accent colour.
                    for (int x = 153; x <= 191; x += 14) {
                        if (i == 1)
                            paint.setColor(textSizes[3]);
                        else
                            paint.setColor(textSizes[5]);

                        // Each cross is the two diagonals of a spacing-by-spacing square whose top
                        // edge is at y 214.
                        canvas.drawLine(x, 214, x + spacing, 214 + spacing, paint);
                        canvas.drawLine(x + spacing, 214, x, 214 + spacing, paint);
                        i++;
                    }

                    paint.setStyle(Paint.Style.FILL);
                    i = 0;
                    // Triangles start at x 16, 30 and 44, and the third takes the accent colour.
                    for (int x = 16; x <= 52; x += 14) {
                        paint.setColor(textSizes[5]);
                        if (i == 2)
                            paint.setColor(textSizes[3]);

                        path.reset();
                        path.moveTo(x, 265);
                        float size = spacing * 3;
                        TemplateHelpers.addPathLine(size, 4f, 265, path, size / 2f + x);
                        TemplateHelpers.addPathLine(spacing * 3, 2f, 265, path, x);
                        path.close();
                        canvas.drawPath(path, paint);

                        i++;
                    }

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[1]);
                    int starty = 319;
                    // Because of the truncation below, rows land at 319, 325 and 331. The next
                    // value, 337, passes 333.2 and ends the loop.
                    while (starty <= 333.2f) {
                        for (int xpos = 6; xpos <= 18; xpos += 6) {
                            canvas.drawCircle(xpos, starty, 1, paint);
                        }
                        // the row position is truncated to whole pixels on each step
                        starty = (int) (starty + 6.8f);
                    }

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textSizes[0]);
                    paint.setStrokeWidth(2f);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    // Round caps extend each line by half the stroke width, 1 unit, past both
                    // ends.
                    canvas.drawLine(197.6f, 333.2f, 187.2f, 333.2f, paint);
                    paint.setColor(textSizes[3]);
                    canvas.drawLine(183.04f, 333.2f, 162.24f, 333.2f, paint);

                    // This clears the round cap, stroke style and widths set above before the next
                    // page is drawn.
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                if (pageIndex == 2) {
                    // This repaints the whole page, covering the background drawn at the top of
                    // this case.
                    canvas.drawColor(textSizes[0]);
                    paint.setColor(textSizes[3]);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(spacing / 4f);

                    // Both curves share control point (83.2, 85), so this is a thin curved ribbon.
                    // It meets the top edge between x 124.8 and 128.96 and the left edge between y
                    // 68 and 81.6.
                    path.reset();
                    path.moveTo(0f, 68f);
                    path.quadTo(83.2f, 85f,
                            124.8f, 0f);

                    path.lineTo(128.96f, 0f);
                    path.quadTo(83.2f, 85f,
                            0f, 81.6f);
                    path.close();
                    canvas.drawPath(path, paint);

                    // This is the ribbon above turned half a turn about (104, 170). For example,
                    // (0, 68) maps to (208, 272) and control (83.2, 85) maps to (124.8, 255). Keep
                    // the two in step when editing.
                    path.reset();
                    path.moveTo(208f, 272f);
                    path.quadTo(124.8f, 255f,
                            83.2f, 340f);

                    path.lineTo(79.04f, 340f);
                    path.quadTo(124.8f, 255f,
                            208f, 258.4f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2f);
                    int i = 0;
                    // Crosses start at x 8, 22 and 36, with the middle one in textSizes[3].
                    for (int x = 8; x <= 45; x += 14) {
                        if (i == 1)
                            paint.setColor(textSizes[3]);
                        else
                            paint.setColor(textSizes[2]);

                        canvas.drawLine(x, 17, x + spacing, 17 + spacing, paint);
                        canvas.drawLine(x + spacing, 17, x, 17 + spacing, paint);
                        i++;
                    }

                    int y = 323 - spacing;
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2f);
                    i = 0;
                    // Crosses start at x 170, 184 and 198. The last one reaches 198 + spacing,
                    // beyond the page width.
                    for (int x = 170; x <= 208; x += 14) {
                        if (i == 1)
                            paint.setColor(textSizes[3]);
                        else
                            paint.setColor(textSizes[2]);

                        canvas.drawLine(x, y, x + spacing, y + spacing, paint);
                        canvas.drawLine(x + spacing, y, x, y + spacing, paint);
                        i++;
                    }

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textSizes[2]);
                    paint.setStrokeWidth(1f);
                    // Here the loop variable is a vertical position, so the circles form a column
                    // at x 189.28.
                    for (int x = 17 - spacing; x <= 37 - spacing; x += 10) {
                        canvas.drawCircle(189.28f, x, 1.5f, paint);
                    }

                    for (int x = 23 - spacing / 4; x <= 43 - spacing / 4; x += 10) {
                        canvas.drawCircle(199.68f, x, 1.5f, paint);
                    }

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[3]);
                    canvas.drawCircle(178.88f, 23 - spacing / 4, 1.5f, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(textSizes[2]);
                    paint.setStrokeWidth(1f);
                    for (int x = 306 - spacing; x <= 326 - spacing; x += 10) {
                        canvas.drawCircle(10.4f, x, 1.5f, paint);
                    }

                    for (int x = 312 - spacing / 4; x <= 332 - spacing / 4; x += 10) {
                        canvas.drawCircle(20.8f, x, 1.5f, paint);
                    }

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[3]);
                    canvas.drawCircle(31.2f, 312 - spacing / 4, 1.5f, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(textSizes[1]);
                    paint.setStrokeWidth(1f);
                    // Each column trims 8 from both ends of the previous one. Columns run at x
                    // 208, 200, ..., 168, and at 168 the range is 159..153, so it is empty. The
                    // dot drawn just after the loop marks that tip.
                    int extraY = 0;
                    for (int xpos = 208; xpos >= 162; xpos -= 8) {
                        for (int ypos = 119 + extraY; ypos <= 193 - extraY; ypos += 8) {
                            canvas.drawCircle(xpos, ypos, 1, paint);
                        }
                        extraY += 8;
                    }
                    canvas.drawCircle(168.48f, 154.7f, 1, paint);

                    // Same narrowing as above, mirrored. Columns run at x 0, 8, ..., 40, and the
                    // x=40 column (203..198) is empty, so the separate dot after the loop marks
                    // the tip.
                    extraY = 0;
                    for (int xpos = 0; xpos <= 45; xpos += 8) {
                        for (int ypos = 163 + extraY; ypos <= 238 - extraY; ypos += 8) {
                            canvas.drawCircle(xpos, ypos, 1, paint);
                        }
                        extraY += 8;
                    }
                    canvas.drawCircle(39.52f, 198.9f, 1, paint);
                }
                break;
            case 4:
                // Paint state from earlier drawing is cleared before this template fills its
                // bands.
                paint.reset();
                paint.setAntiAlias(true);
                canvas.drawColor(textSizes[1]);
                paint.setStyle(Paint.Style.FILL);
                if (pageIndex == 1) {
                    paint.setColor(textSizes[0]);
                    canvas.drawRect(0, 0, 208, 85, paint);

                    paint.setColor(textSizes[2]);
                    canvas.drawRect(0, 289, 208,
                            340, paint);
                }
                if (pageIndex == 2) {
                    paint.setColor(textSizes[2]);
                    canvas.drawRect(0, 102, 208,
                            108.8f, paint);
                    paint.setColor(textSizes[0]);
                    canvas.drawRect(0, 108.8f, 208,
                            272, paint);
                }
                break;
            case 5:
                // The drawable is fetched once and reused for both pages, each with its own
                // bounds.
                Drawable backImage = context.getDrawable(R.drawable.vertical_16);
                paint.setStyle(Paint.Style.FILL);
                if (pageIndex == 1) {
                    // The image is 260 units wide starting at x 166, so it runs past the 208-wide
                    // page. Only its left part lands on the page.
                    backImage.setBounds(166, 0, 426,
                            340);
                    backImage.draw(canvas);

                    paint.setColor(textSizes[2]);
                    canvas.drawRect(0, 0, 166.4f, 340, paint);

                    paint.setColor(textSizes[1]);
                    // The corner effect rounds the tab's corners with radius spacing/2. Filling
                    // closes the open path along the top edge. The paint reset below stops the
                    // effect from carrying into later drawing.
                    paint.setPathEffect(new CornerPathEffect(spacing / 2f));
                    // This local path hides the shared path field for this page.
                    Path path = new Path();
                    path.reset();
                    path.moveTo(66.56f, 0);
                    path.lineTo(66.56f, 20.4f);
                    path.lineTo(99.84f, 20.4f);
                    path.lineTo(99.84f, 0);
                    canvas.drawPath(path, paint);

                    paint.reset();
                    paint.setAntiAlias(true);
                }
                if (pageIndex == 2) {
                    backImage.setBounds(0, 0, 208, 340);
                    backImage.draw(canvas);

                    paint.setColor(textSizes[2]);
                    canvas.drawRect(31.2f, 0, 176.8f, 238f, paint);
                }
                break;
            case 6:
                canvas.drawColor(textSizes[0]);
                paint.setStyle(Paint.Style.FILL);
                if (pageIndex == 1) {
                    backImage = context.getDrawable(R.drawable.vertical_17_1);
                    backImage.setBounds(0, 0, 208, 340);
                    backImage.draw(canvas);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(.5f);
                    paint.setColor(textSizes[1]);
                    drawGrid(24, 135, 316);
                    drawGrid(37, 104, 321);
                    drawGrid(0, 135, 326);
                    drawGrid(10, 104, 331);
                }
                if (pageIndex == 2) {
                    backImage = context.getDrawable(R.drawable.vertical_17_2);
                    backImage.setBounds(0, 0, 208, 340);
                    backImage.draw(canvas);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(.5f);
                    paint.setColor(textSizes[1]);
                    drawGrid(24, 135, 173);
                    drawGrid(37, 104, 178);
                    drawGrid(10, 135, 187);
                    drawGrid(0, 104, 192);
                    drawGrid(10, 135, 197);
                    drawGrid(0, 104, 202);

                    drawGrid(52, 62, 197);
                    drawGrid(72, 62, 202);
                    drawGrid(93, 62, 197);
                    drawGrid(114, 62, 202);

                    drawGrid(10, 62, 210);
                    drawGrid(20, 62, 215);
                    drawGrid(93, 62, 210);
                    drawGrid(104, 62, 215);

                    drawGrid(135, 62, 224);
                    drawGrid(145, 62, 229);
                }
                break;
            case 7:
                canvas.drawColor(textSizes[0]);
                paint.setStyle(Paint.Style.FILL);
                if (pageIndex == 1) {
                    backImage = context.getDrawable(R.drawable.vertical_18_1);
                    backImage.setBounds(0, 0, 208, 340);
                    backImage.draw(canvas);
                }
                if (pageIndex == 2) {
                    backImage = context.getDrawable(R.drawable.vertical_18_2);
                    backImage.setBounds(0, 0, 208, 340);
                    backImage.draw(canvas);
                }
                break;
            case 8:
                if (pageIndex == 1) {
                    backImage = context.getDrawable(R.drawable.buildings2);
                    // The image overhangs the left, top and right by spacing * 10.
                    backImage.setBounds(-spacing * 10, -spacing * 10, 208 + spacing * 10,
                            170);
                    backImage.draw(canvas);

                    paint.setColor(textSizes[0]);
                    paint.setStyle(Paint.Style.FILL);
                    // This rectangle covers the whole page after the image. The image therefore
                    // shows only as far as textSizes[0] is translucent.
                    canvas.drawRect(0, 0, 208, 340, paint);
                    paint.setColor(textSizes[1]);

                    Path path = new Path();
                    path.reset();
                    // This is a V-shaped band 17 units thick, from y 40.8 at the sides to 85..102
                    // at the centre x 104.
                    path.moveTo(0, 40.8f);
                    path.lineTo(104, 85f);
                    path.lineTo(208, 40.8f);
                    path.lineTo(208, 57.8f);
                    path.lineTo(104, 102f);
                    path.lineTo(0, 57.8f);
                    path.lineTo(0, 40.8f);
                    canvas.drawPath(path, paint);


                    PathHelper.startPath(paint, textSizes[2], path, 0f, 57.8f);
                    path.lineTo(208, 146.2f);
                    path.lineTo(208, 340f);
                    path.lineTo(0, 340f);
                    path.lineTo(0, 57.8f);
                    canvas.drawPath(path, paint);

                    PathHelper.startPath(paint, textSizes[1], path, 68.64f, 340f);
                    path.lineTo(72.8f, 326.4f);
                    path.lineTo(135.2f, 326.4f);
                    path.lineTo(141.44f, 340f);
                    canvas.drawPath(path, paint);
                }
                if (pageIndex == 2) {
                    canvas.drawColor(textSizes[5]);
                    Path path = new Path();
                    paint.setStyle(Paint.Style.FILL);
                    PathHelper.startPath(paint, textSizes[1], path, 208, 221f);
                    path.lineTo(83.2f, 272f);
                    path.lineTo(83.2f, 340f);
                    path.lineTo(197.6f, 340f);
                    path.lineTo(197.6f, 289f);
                    path.lineTo(208, 285.6f);
                    canvas.drawPath(path, paint);

                    PathHelper.startPath(paint, textSizes[4], path, 0, 170f);
                    path.lineTo(124.8f, 238f);
                    path.lineTo(124.8f, 340f);
                    path.lineTo(10.4f, 340f);
                    path.lineTo(10.4f, 255f);
                    path.lineTo(0, 251.6f);
                    canvas.drawPath(path, paint);

                    PathHelper.startPath(paint, textSizes[6], path, 52f, 306f);
                    path.lineTo(170.56f, 306f);
                    path.lineTo(156f, 323f);
                    path.lineTo(37.44f, 323f);
                    path.lineTo(52f, 306f);
                    canvas.drawPath(path, paint);
                }
                break;
            default:
                canvas.drawColor(textSizes[0]);
                if (pageIndex == 1) {
                    drawToggleIcon(TemplateHelpers.scaleThenOffset(spacing, 25, 2, 208), spacing * 48, spacing * 5 / 2, 20);
                    drawToggleIcon(-spacing, spacing * 25, spacing * 3 / 2, -20);
                    drawTripleOval(104 + spacing * 17, 170 + spacing * 15, spacing * 3 / 2);
                    drawTouchIcon(spacing * 3, 170 + spacing * 10, spacing + spacing / 4);

                    paint.setColor(textSizes[1]);
                    paint.setStyle(Paint.Style.FILL);
                    float l = spacing * 12;
                    // This is the half-width of a pointy-top regular hexagon whose corners lie l
                    // from its centre. With l = 24 it is about 20.78, and the side corners sit l/2
                    // = 12 above and below centre.
                    float sqrt3_4 = (float) (l / 2 * Math.sqrt(3));

                    canvas.save();
                    // The rotation is about the canvas origin, not the hexagon centre, so the
                    // shape shifts as well as tilts. save/restore keeps the rotation from reaching
                    // later drawing.
                    canvas.rotate(10f);
                    path.reset();
                    path.moveTo(124, 261 + l);
                    float lQ = l / 2;
                    path.lineTo(124 - sqrt3_4, 261 + lQ);
                    path.lineTo(124 - sqrt3_4, 261 - lQ);
                    path.lineTo(124, 261 - l);
                    path.lineTo(124 + sqrt3_4, 261 - lQ);
                    path.lineTo(124 + sqrt3_4, 261 + lQ);
                    path.close();
                    canvas.drawPath(path, paint);
                    canvas.restore();

                    // A new bitmap is decoded every time this page is drawn.
                    Bitmap source = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_tea);
                    Bitmap cropped = cropTriangle(source, 0);
                    Drawable front = new BitmapDrawable(context.getResources(), cropped);

                    // This is a square of side 2l centred at (110, 261), while the hexagon is
                    // centred at (124, 261). The image is drawn under the same 10 degree rotation.
                    front.setBounds(110 - (int) l, 261 - (int) l, 110 + (int) l, 261 + (int) l);

                    canvas.save();
                    canvas.rotate(10f);
                    front.draw(canvas);
                    canvas.restore();

                    paint.setColor(textSizes[2]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 2f);

                    canvas.save();
                    canvas.rotate(10f);
                    path.reset();
                    // This outline is the same hexagon moved by (+7, -6), so it sits offset from
                    // the filled one.
                    path.moveTo(131, 255 + l);
                    path.lineTo(131 - sqrt3_4, 255 + lQ);
                    path.lineTo(131 - sqrt3_4, 255 - lQ);
                    path.lineTo(131, 255 - l);
                    path.lineTo(131 + sqrt3_4, 255 - lQ);
                    path.lineTo(131 + sqrt3_4, 255 + lQ);
                    path.close();
                    canvas.drawPath(path, paint);
                    canvas.restore();
                }
                if (pageIndex == 2) {
                    paint.setStrokeWidth(spacing / 4f);
                    paint.setColor(textSizes[1]);
                    paint.setStyle(Paint.Style.FILL);

                    // The centre is on the top edge, so only the lower half of the circle falls on
                    // the page.
                    canvas.drawCircle(spacing * 4, 0, spacing * 14, paint);

                    paint.setColor(textSizes[2]);
                    // The top is at -52, so the upper corners lie off the page. The corner radius
                    // is 156 / 2.5 = 62.4.
                    canvas.drawRoundRect(52, -52, 156, 153, 156f / 2.5f, 156f / 2.5f, paint);

                    paint.setColor(textSizes[1]);
                    path.reset();
                    path.moveTo(72.8f, 340);
                    path.quadTo(104, 306, 145.6f, 306);
                    path.quadTo(187.2f, 312.8f, 208, 299.2f);
                    path.lineTo(208, 340);
                    path.close();
                    canvas.drawPath(path, paint);

                    int r = 3;
                    drawTripleOval(104 + spacing * 13, 170 - spacing * 8, spacing * r);
                    drawTouchIcon(spacing, 170 + spacing * 10, spacing * 3);
                    drawToggleIcon(spacing * 15 + spacing * 12, spacing * 60, spacing * 3 / 2, 20);
                }
                break;
        }
    }
}
