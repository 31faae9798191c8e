package app.card.template;

import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.render.CardRenderer;
import com.lwsipl.businesscardmaker.R;

public final class HorizontalCardLayout extends CardRenderer {
    /**
     * Indexed without bounds checks. Ornate style 2 reads up to colors[6], and the frame borders
     * read up to colors[5].
     */
    public int[] colors;

    /**
     * The whole card is filled with colors[0] first, so any other style value still gives a plain
     * card.
     */
    private void drawGeometricPattern(int style) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        canvas.drawRect(0, 0, 340, 208, paint);

        if (style == 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[0]);
            canvas.drawRect(0, 0, 340, 208, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(spacing);
            paint.setColor(colors[1]);

            // r is three times spacing. With spacing 4, r is 12, so pattern columns sit 108 apart
            // at -46, 62, 170, 278 and 386, the outer ones running past the card edges. Rows sit
            // at 104 and 104 ± 84.
            int w = spacing * 4;
            int r = w - spacing;
            drawPattern(170, 104, r);
            drawPattern(170 + r * 9, 104, r);
            drawPattern(170 + r * 18, 104, r);
            drawPattern(170 - r * 9, 104, r);
            drawPattern(170 - r * 18, 104, r);

            // Quad pairs sit halfway between pattern columns and rows. With r 12 the pair centre
            // is x 224, the shapes are at 212 and 236, and y is 62. r / 2 is integer division, so
            // an odd r drops half a unit.
            drawQuadShape((170 + r * 4 + r / 2) - r, (104 - r * 3 - r / 2), r);
            drawQuadShapeAlt((170 + r * 4 + r / 2) + r, (104 - r * 3 - r / 2), r);

            drawQuadShape((170 - r * 4 - r / 2) - r, (104 - r * 3 - r / 2), r);
            drawQuadShapeAlt((170 - r * 4 - r / 2) + r, (104 - r * 3 - r / 2), r);

            drawQuadShape((170 + r * 9 + r * 4 + r / 2) - r, (104 - r * 3 - r / 2), r);
            drawQuadShapeAlt((170 + r * 9 + r * 4 + r / 2) + r, (104 - r * 3 - r / 2), r);

            drawQuadShape((170 - r * 9 - r * 4 - r / 2) - r, (104 - r * 3 - r / 2), r);
            drawQuadShapeAlt((170 - r * 9 - r * 4 - r / 2) + r, (104 - r * 3 - r / 2), r);

            drawPattern(170, 104 - r * 7, r);
            drawPattern(170 + r * 9, 104 - r * 7, r);
            drawPattern(170 + r * 18, 104 - r * 7, r);
            drawPattern(170 - r * 9, 104 - r * 7, r);
            drawPattern(170 - r * 18, 104 - r * 7, r);

            drawQuadShape((170 + r * 4 + r / 2) - r, (104 - r * 3 - r / 2) - r * 7, r);
            drawQuadShapeAlt((170 + r * 4 + r / 2) + r, (104 - r * 3 - r / 2) - r * 7, r);

            drawQuadShape((170 - r * 4 - r / 2) - r, (104 - r * 3 - r / 2) - r * 7, r);
            drawQuadShapeAlt((170 - r * 4 - r / 2) + r, (104 - r * 3 - r / 2) - r * 7, r);

            drawQuadShape((170 + r * 9 + r * 4 + r / 2) - r, (104 - r * 3 - r / 2) - r * 7, r);
            drawQuadShapeAlt((170 + r * 9 + r * 4 + r / 2) + r, (104 - r * 3 - r / 2) - r * 7, r);

            drawQuadShape((170 - r * 9 - r * 4 - r / 2) - r, (104 - r * 3 - r / 2) - r * 7, r);
            drawQuadShapeAlt((170 - r * 9 - r * 4 - r / 2) + r, (104 - r * 3 - r / 2) - r * 7, r);

            drawPattern(170, 104 + r * 7, r);
            drawPattern(170 + r * 9, 104 + r * 7, r);
            drawPattern(170 + r * 18, 104 + r * 7, r);
            drawPattern(170 - r * 9, 104 + r * 7, r);
            drawPattern(170 - r * 18, 104 + r * 7, r);

            drawQuadShape((170 + r * 4 + r / 2) - r, (104 - r * 3 - r / 2) + r * 7, r);
            drawQuadShapeAlt((170 + r * 4 + r / 2) + r, (104 - r * 3 - r / 2) + r * 7, r);

            drawQuadShape((170 - r * 4 - r / 2) - r, (104 - r * 3 - r / 2) + r * 7, r);
            drawQuadShapeAlt((170 - r * 4 - r / 2) + r, (104 - r * 3 - r / 2) + r * 7, r);

            drawQuadShape((170 + r * 9 + r * 4 + r / 2) - r, (104 - r * 3 - r / 2) + r * 7, r);
            drawQuadShapeAlt((170 + r * 9 + r * 4 + r / 2) + r, (104 - r * 3 - r / 2) + r * 7, r);

            drawQuadShape((170 - r * 9 - r * 4 - r / 2) - r, (104 - r * 3 - r / 2) + r * 7, r);
            drawQuadShapeAlt((170 - r * 9 - r * 4 - r / 2) + r, (104 - r * 3 - r / 2) + r * 7, r);

            // The four quad rows sit at 104 - 10.5r, -3.5r, +3.5r and +10.5r, which is symmetric
            // about the card's middle.
            drawQuadShape((170 + r * 4 + r / 2) - r, (104 - r * 3 - r / 2) + r * 14, r);
            drawQuadShapeAlt((170 + r * 4 + r / 2) + r, (104 - r * 3 - r / 2) + r * 14, r);

            drawQuadShape((170 - r * 4 - r / 2) - r, (104 - r * 3 - r / 2) + r * 14, r);
            drawQuadShapeAlt((170 - r * 4 - r / 2) + r, (104 - r * 3 - r / 2) + r * 14, r);

            drawQuadShape((170 + r * 9 + r * 4 + r / 2) - r, (104 - r * 3 - r / 2) + r * 14, r);
            drawQuadShapeAlt((170 + r * 9 + r * 4 + r / 2) + r, (104 - r * 3 - r / 2) + r * 14, r);

            drawQuadShape((170 - r * 9 - r * 4 - r / 2) - r, (104 - r * 3 - r / 2) + r * 14, r);
            drawQuadShapeAlt((170 - r * 9 - r * 4 - r / 2) + r, (104 - r * 3 - r / 2) + r * 14, r);

            // The bands are drawn after the pattern so they cover it, and colors[2] comes last so
            // it lies on top. The stroke widens each band edge by spacing / 8.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(spacing / 4f);
            paint.setColor(colors[3]);
            path.reset();
            path.moveTo(0, 135.2f);
            path.lineTo(312.8f, 135.2f);
            path.lineTo(340F, 168.48f);
            path.lineTo(340F, 208f);
            path.lineTo(0, 208f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(0, 62.4f);
            path.lineTo(153, 62.4f);
            path.lineTo(272, 208f);
            path.lineTo(0, 208f);
            path.close();
            canvas.drawPath(path, paint);
        }

        if (style == 2) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[2]);
            canvas.drawRect(0, 0, 340, 208, paint);

            // The stroke is a fifth of the star size, for example 5.6 for spacing 4. The float
            // divisor keeps the fraction.
            paint.setStrokeWidth((spacing * 7) / 5f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colors[3]);

            // This is a 5 by 3 grid with a step of 31 * spacing. With spacing 4, columns fall at
            // -78, 46, 170, 294 and 418, and rows at -20, 104 and 228.
            drawStarBurst(170, 104, spacing * 7);
            drawStarBurst(170 - spacing * 31, 104, spacing * 7);
            drawStarBurst(170 - spacing * 62, 104, spacing * 7);
            drawStarBurst(170 + spacing * 31, 104, spacing * 7);
            drawStarBurst(170 + spacing * 62, 104, spacing * 7);

            drawStarBurst(170, 104 - spacing * 31, spacing * 7);
            drawStarBurst(170 - spacing * 31, 104 - spacing * 31, spacing * 7);
            drawStarBurst(170 - spacing * 62, 104 - spacing * 31, spacing * 7);
            drawStarBurst(170 + spacing * 31, 104 - spacing * 31, spacing * 7);
            drawStarBurst(170 + spacing * 62, 104 - spacing * 31, spacing * 7);

            drawStarBurst(170, 104 + spacing * 31, spacing * 7);
            drawStarBurst(170 - spacing * 31, 104 + spacing * 31, spacing * 7);
            drawStarBurst(170 - spacing * 62, 104 + spacing * 31, spacing * 7);
            drawStarBurst(170 + spacing * 31, 104 + spacing * 31, spacing * 7);
            drawStarBurst(170 + spacing * 62, 104 + spacing * 31, spacing * 7);
        }
    }

    private void drawMapBackground(int style) {

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[1]);
        canvas.drawRect(0, 0, 340, 208, paint);

        if (style == 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[0]);
        }

        if (style == 2) {
            paint.setStyle(Paint.Style.FILL);
            // SRC_IN tints the map with colors[0] while keeping the map's own alpha. The map ends
            // at 185, and the bar drawn next from 176.8 covers its lower 8.2 units.
            Drawable draw = context.getDrawable(R.drawable.world_map_horizontal);
            draw.setBounds(0, 0, 340, 185);
            draw.setColorFilter(colors[0], PorterDuff.Mode.SRC_IN);
            draw.draw(canvas);
            paint.setColor(colors[2]);
            canvas.drawRoundRect(0, 176.8f, 340, 208, 0, 0, paint);
        }
    }

    /**
     * The colors[3] rect starts 8.32 lower and ends 10.2 short of the panel drawn over it, so it
     * shows only as strips along the left and bottom edges.
     */
    private void drawOrnateBackground(int style) {

        RectF rectF = new RectF();
        CornerPathEffect cornerPathEffect1 = new CornerPathEffect(8.5f);
        CornerPathEffect cornerPathEffect2 = new CornerPathEffect(34f);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[3]);
        canvas.drawRect(0, 8.32f, 329.8f, 208, paint);

        if (style == 1) {

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[0]);
            canvas.drawRect(10.2f, 0, 340, 199.68f, paint);

            paint.setColor(colors[1]);
            canvas.drawRect(170, 17.68f, 340, 182, paint);

            // rows of shrinking dots, row length repeating every seven rows
            float rowCount = 0;
            float shrink = 0;
            // Alpha 0x33 draws the dots at about 20% opacity.
            paint.setColor(Color.parseColor("#339a1818"));
            // j accumulates in float, so whether the last row at 22 * 7.28 = 160.16 is drawn
            // depends on rounding.
            for (float j = 0; j <= 160.16f; j = j + 7.28f) {
                if (rowCount > 6) {
                    rowCount = 0;
                    shrink = 0;
                }
                rowCount++;
                float half = 2.38f;
                // The first row of each group of seven holds 21 dots (2.38 + 20 * 7.28 = 147.98 <=
                // 153). Each later row loses 18.72 of length (3 * 6.24), so the seventh row holds
                // 6.
                for (float k = 2.38f; k <= 153f - shrink * 3; k = k + 7.28f) {
                    canvas.drawRect(10.2f - half + k, 20.8f - half + j, 10.2f + half + k, 20.8f + half + j, paint);
                    half = half - .102f;
                }
                shrink = shrink + 6.24f;
            }

            rowCount = 0;
            shrink = 0;
            paint.setColor(Color.parseColor("#33353535"));
            for (float j = 0; j <= 160.16f; j = j + 7.28f) {
                if (rowCount > 6) {
                    rowCount = 0;
                    shrink = 0;
                }
                rowCount++;
                float half = 2.38f;
                // Dots shrink by .102 per step from 2.38. This limit allows at most 24 dots,
                // leaving the last half-size at 2.38 - 23 * .102 = 0.034, so one more dot would
                // make half negative and the rect inverted.
                for (float k = 2.38f; k <= 170f - shrink * 3; k = k + 7.28f) {
                    canvas.drawRect(340 - half - k, 20.8f - half + j, 340 + half - k, 20.8f + half + j, paint);
                    half = half - .102f;
                }
                shrink = shrink + 6.24f;
            }

            paint.setColor(colors[2]);
            canvas.drawRect(10.2f, 2.288f, 170, 18.928001f, paint);
            canvas.drawRect(10.2f, 180.752f, 170, 197.392f, paint);

            paint.setColor(colors[0]);
            canvas.drawRect(170, 2.288f, 340, 18.928001f, paint);
            canvas.drawRect(170, 180.752f, 340, 197.392f, paint);

            paint.setColor(colors[0]);
            // The cap is centred on x 10.2, the panel's left edge. arcTo joins the two arcs with a
            // straight segment.
            rectF.set(5.44f, 4.368f, 14.96f, 16.848f);
            path.reset();
            path.addArc(rectF, -80, 45);
            path.arcTo(rectF, 35, 45);
            path.lineTo(rectF.centerX(), rectF.bottom);
            path.lineTo(rectF.centerX(), rectF.top);
            path.close();
            canvas.drawPath(path, paint);

            rectF.set(5.44f, 182.832f, 14.96f, 195.312f);
            path.reset();
            path.addArc(rectF, -80, 45);
            path.arcTo(rectF, 35, 45);
            path.lineTo(rectF.centerX(), rectF.bottom);
            path.lineTo(rectF.centerX(), rectF.top);
            path.close();
            canvas.drawPath(path, paint);

            // Eight beads; the last spans 176.8 to 186.32, past the middle at 170.
            for (float j = 16.66f; j < 170; j = j + 21.42f) {
                canvas.drawRoundRect(10.2f + j, 182.832f, 19.720001f + j, 195.312f, 3.74f, 3.74f, paint);
                canvas.drawRoundRect(10.2f + j, 4.368f, 19.720001f + j, 16.848f, 3.74f, 3.74f, paint);
            }

            paint.setColor(colors[2]);
            rectF.set(335.24f, 4.368f, 344.76f, 16.848f);
            path.reset();
            path.addArc(rectF, 100, 45);
            path.arcTo(rectF, 215, 45);
            path.lineTo(rectF.centerX(), rectF.top);
            path.lineTo(rectF.centerX(), rectF.bottom);
            path.close();
            canvas.drawPath(path, paint);

            rectF.set(335.24f, 182.832f, 344.76f, 195.312f);
            path.reset();
            path.addArc(rectF, 100, 45);
            path.arcTo(rectF, 215, 45);
            path.lineTo(rectF.centerX(), rectF.top);
            path.lineTo(rectF.centerX(), rectF.bottom);
            path.close();
            canvas.drawPath(path, paint);

            // The wider step of 23.12 gives seven beads on this side.
            for (float j = 16.66f; j < 170; j = j + 23.12f) {
                canvas.drawRoundRect(340 - j, 182.832f, 330.48f - j, 195.312f, 3.74f, 3.74f, paint);
                canvas.drawRoundRect(340 - j, 4.368f, 330.48f - j, 16.848f, 3.74f, 3.74f, paint);
            }

            // The central figure is mirrored about x 170: each right-hand x is 340 minus the
            // matching left one, so edits must be made on both sides.
            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(170, 180.95999f);
            path.lineTo(170, 66.56f);
            path.lineTo(166.6f, 66.56f);
            path.lineTo(164.9f, 180.95999f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(105.4f, 180.95999f);
            path.lineTo(164.9f, 66.56f);
            path.lineTo(158.1f, 66.56f);
            path.lineTo(93.5f, 180.95999f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(170, 180.95999f);
            path.lineTo(170, 66.56f);
            path.lineTo(173.4f, 66.56f);
            path.lineTo(175.1f, 180.95999f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(234.6f, 180.95999f);
            path.lineTo(175.1f, 66.56f);
            path.lineTo(181.9f, 66.56f);
            path.lineTo(246.5f, 180.95999f);
            path.close();
            canvas.drawPath(path, paint);

            // The corner effect stays on the paint until paint.reset() below. Open paths are
            // closed implicitly when filled.
            paint.setPathEffect(cornerPathEffect1);
            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(170, 18.72f);
            path.lineTo(166.6f, 18.72f);
            path.lineTo(166.6f, 18.72f);
            path.lineTo(161.5f, 21.84f);
            path.lineTo(161.5f, 29.12f);
            path.lineTo(161.5f, 29.12f);
            path.lineTo(142.8f, 29.12f);
            path.lineTo(142.8f, 64.48f);
            path.lineTo(170, 64.48f);
            path.lineTo(170, 64.48f);
            path.lineTo(170, 18.72f);
            canvas.drawPath(path, paint);

            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(170, 18.72f);
            path.lineTo(173.4f, 18.72f);
            path.lineTo(173.4f, 18.72f);
            path.lineTo(178.5f, 21.84f);
            path.lineTo(178.5f, 29.12f);
            path.lineTo(178.5f, 29.12f);
            path.lineTo(197.2f, 29.12f);
            path.lineTo(197.2f, 64.48f);
            path.lineTo(170, 64.48f);
            path.lineTo(170, 64.48f);
            path.lineTo(170, 18.72f);
            canvas.drawPath(path, paint);

            paint.setColor(colors[0]);
            paint.setStrokeWidth(2.72f);
            paint.setStyle(Paint.Style.STROKE);
            rectF.set(159.6f, 36.4f, 180.4f, 57.199997f);
            // Each half of the ring takes the colour of the opposite half of the figure.
            canvas.drawArc(rectF, 90, 180, false, paint);

            paint.setColor(colors[2]);
            canvas.drawArc(rectF, 270, 180, false, paint);

            // This clears the stroke style, width and corner effect along with anti-aliasing,
            // which is why anti-aliasing is set again.
            paint.reset();
            paint.setAntiAlias(true);

            // The two brackets are point-symmetric about (170, 104): 340 - 24.48 = 315.52 and 208
            // - 52 = 156.
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(24.479996f, 52);
            path.lineTo(20.399994f, 52);
            path.lineTo(20.399994f, 156);
            path.lineTo(102, 156);
            path.lineTo(102, 154.95999f);
            path.lineTo(24.479996f, 154.95999f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(315.52002f, 156);
            path.lineTo(319.6f, 156);
            path.lineTo(319.6f, 52);
            path.lineTo(238, 52);
            path.lineTo(238, 53.04f);
            path.lineTo(315.52002f, 53.04f);
            path.close();
            canvas.drawPath(path, paint);

        }

        if (style == 2) {

            paint.reset();
            paint.setAntiAlias(true);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[1]);
            canvas.drawRect(10.2f, 0, 340, 199.68f, paint);

            float rowCount = 0;
            float shrink = 0;
            paint.setColor(Color.parseColor("#44353535"));
            // There are up to 25 rows. The first row of each group holds 23 dots, the last with
            // half-size 2.38 - 22 * .102 = 0.136.
            for (float j = 0; j <= 199.68f; j = j + 8.32f) {
                if (rowCount > 6) {
                    rowCount = 0;
                    shrink = 0;
                }
                rowCount++;
                float half = 2.38f;
                for (float k = 2.38f; k <= 187f - shrink * 3; k = k + 8.32f) {
                    canvas.drawRect(10.2f - half + k, 4.16f - half + j, 10.2f + half + k, 4.16f + half + j, paint);
                    half = half - .102f;
                }
                shrink = shrink + 6.24f;
            }

            paint.setColor(colors[0]);
            paint.setPathEffect(cornerPathEffect2);
            path.reset();
            path.moveTo(340, 0);
            path.lineTo(163.2f, 0);
            path.lineTo(163.2f, 199.68f);
            path.lineTo(340, 199.68f);
            path.lineTo(340, 199.68f);
            path.lineTo(340, 0);
            canvas.drawPath(path, paint);

            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(16.64f);
            // The box is centred on x 340 and y 99.84, so only the left half, the part on the
            // card, is drawn.
            rectF.set(273.44f, 33.28f, 406.56f, 166.4f);
            canvas.drawArc(rectF, 90, 180, false, paint);

            paint.reset();
            paint.setAntiAlias(true);

            paint.setColor(colors[2]);
            canvas.drawRect(44.199997f, 47.839996f, 234.59999f, 151.84f, paint);

            // Both brackets and the colors[2] rect are centred on (139.4, 99.84). For example,
            // 39.44 + 239.36 = 2 * 139.4.
            paint.setColor(colors[4]);
            path.reset();
            path.moveTo(39.440002f, 58.239998f);
            path.lineTo(34.679993f, 58.239998f);
            path.lineTo(34.679993f, 158.08f);
            path.lineTo(115.59999f, 158.08f);
            path.lineTo(115.59999f, 156f);
            path.lineTo(39.440002f, 156f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(239.35999f, 141.44f);
            path.lineTo(244.12f, 141.44f);
            path.lineTo(244.12f, 41.599995f);
            path.lineTo(163.2f, 41.599995f);
            path.lineTo(163.2f, 43.679996f);
            path.lineTo(239.35999f, 43.679996f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[5]);
            canvas.drawRoundRect(118.99999f, 52.399994f, 159.79999f, 93.2f, 11.9f, 11.9f, paint);

            canvas.drawRoundRect(78.2f, 65.28f, 200.59999f, 146.87999f, 13.6f, 13.6f, paint);

            paint.setColor(colors[6]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6.8f);
            canvas.drawCircle(139.4f, 106.079994f, 23.8f, paint);

        }
        // Both styles leave a reset, anti-aliased paint for whatever draws next.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Styles other than 1 and 2 draw the strips over whatever is already on the canvas. The fills
     * here use the paint style left by the caller, which is FILL after paint.reset().
     */
    private void drawFrameBorders(int style) {
        //drawing card background
        if (style == 1) {
            paint.setColor(colors[0]);
            canvas.drawRect(0, 0, 340, 208, paint);
        }
        if (style == 2) {
            paint.setColor(colors[1]);
            canvas.drawRect(0, 0, 340, 208, paint);
        }

        //making card side border
        paint.setColor(colors[3]);
        canvas.drawRect(0, 0, 39.666664f, 208, paint);
        canvas.drawRect(340, 0, 300.33334f, 208, paint);

        // The shadow falls left and down, and it applies to the bracket strokes until
        // paint.reset() below.
        paint.setShadowLayer(5.6666665f, -3.6833332f, 3.6833332f, colors[5]);
        //making borders
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7.933333f);
        paint.setColor(colors[2]);
        // Left unchanged here so the right-hand square loop starts from the same first row.
        float start = 11.333333f;
        // i takes five values: 11.33, 52.13, 92.93, 133.73 and 174.53. The square loops below use
        // the same start, step and limit, so all three headers must change together.
        for (float i = 11.333333f; i <= 185.33333f; i = i + 40.8f) {
            path.reset();
            // top sits half a stroke width (7.933 / 2 = 3.967) above i, so the stroke's lower edge
            // meets the top of the square added later at the same i. Likewise 32.3 = 28.333 +
            // 3.967 puts the vertical stroke against the square's right side.
            float top = i - 3.9666665f;
            path.moveTo(11.333333f, top);
            path.lineTo(32.3f, top);
            float bottom = 22.666666f + i;
            path.lineTo(32.3f, bottom);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(311.66666f, top);
            path.lineTo(332.63333f, top);
            path.lineTo(332.63333f, bottom);
            canvas.drawPath(path, paint);
        }


        paint.reset();
        paint.setAntiAlias(true);


        //drawing side borders
        paint.setStyle(Paint.Style.STROKE);
        // A stroke width of 0 draws a one-pixel hairline whatever the canvas scale.
        paint.setStrokeWidth(0);
        paint.setColor(colors[2]);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(39.666664f, 0);
        path.lineTo(39.666664f, 208);
        path.lineTo(0, 208);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        // No path.reset() comes before this loop, so the strip outline traced above stays in the
        // path. With even-odd filling, each square added here becomes a hole in the colors[2]
        // fill, and the colors[3] strip shows through. Path.reset() keeps the fill type, so path
        // stays even-odd after this method.
        path.setFillType(Path.FillType.EVEN_ODD);
        for (float i = 11.333333f; i <= 185.33333f; i = i + 40.8f) {
            path.moveTo(11.333333f, i);
            path.lineTo(28.333332f, i);
            float bottom = i + 22.666666f;
            path.lineTo(28.333332f, bottom);
            path.lineTo(11.333333f, bottom);
            path.close();
        }
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0);
        paint.setColor(colors[2]);
        path.reset();
        path.moveTo(340, 0);
        path.lineTo(300.33334f, 0);
        path.lineTo(300.33334f, 208);
        path.lineTo(340, 208);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        path.setFillType(Path.FillType.EVEN_ODD);
        for (; start <= 185.33333f; start = start + 40.8f) {
            path.moveTo(328.66666f, start);
            path.lineTo(311.66666f, start);
            float bottom = start + 22.666666f;
            path.lineTo(311.66666f, bottom);
            path.lineTo(328.66666f, bottom);
            path.close();
        }
        canvas.drawPath(path, paint);


        paint.reset();
        paint.setAntiAlias(true);
    }

}
