package app.card.template;

import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Paint.Style;

import geometry.PathHelper;
import app.render.CardRenderer;

public final class HorizontalCardLayout extends CardRenderer
{
        /**
         * Indexed directly: colors[0] is used by every style, backdrop style 2 reads colors[1] and
         * dots style 2 reads colors[3]. Those styles need at least four entries or they throw
         * ArrayIndexOutOfBoundsException.
         */
        public int[] colors;

        // Fills the card with the first color and adds a soft diagonal highlight (style 1)
        // or a jagged wave over the top half (style 2).
        private void drawBackdrop(int colorType)
        {
            // A colorType other than 1 or 2 draws nothing. Neither branch resets the paint at the
            // end, so its blur and stroke settings stay on the shared paint for the next drawing.
            if (colorType == 1)
            {
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(1);
                paint.setColor(colors[0]);
                // 208 by 340 is the card area every style fills, and all fixed coordinates below
                // are laid out against it.
                canvas.drawRect(0, 0, 208, 340, paint);

                paint.setColor(Color.parseColor("#12FFFFFF"));
                paint.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
                path.reset();
                // 2.08 is 1% of the 208 width and 136 is 40% of the 340 height.
                path.moveTo(208, 340);
                path.lineTo(2.08f, 340);
                path.lineTo(208, 136);
                path.close();
                canvas.drawPath(path, paint);

                // The same triangle is drawn again as a 60-wide blurred stroke, spreading faint
                // dark shade around its edges.
                paint.setMaskFilter(new BlurMaskFilter(60, Blur.NORMAL));
                paint.setColor(Color.parseColor("#12000000"));
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(60);
                canvas.drawPath(path, paint);
            }

            if (colorType == 2)
            {
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(1);
                paint.setColor(colors[0]);
                canvas.drawRect(0, 0, 208, 340, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Style.FILL);
                TemplateHelpers.setCornerRadius(5, paint);
                paint.setColor(colors[1]);
                paint.setStrokeWidth(1);
                // This local shadows the path field, so every path call in the rest of this branch
                // works on this new Path and leaves the field untouched. That includes the later
                // reset for the highlight.
                Path path = new Path();
                path.moveTo(0, 0);
                // baseY 204 is 60% of the 340 height. x advances in steps of 6.24, which is 3% of
                // 208, so 34 steps reach 212.16.
                float baseY = 204;
                float startY = baseY + 20.4f;
                path.lineTo(0, startY);
                path.lineTo(0, startY);
                // Each curve step returns the y at which the next segment continues.
                float y1 = PathHelper.curveToNextY(path, 6.24f, baseY + 17.0f, 12.48f, startY, baseY, 54.4f);
                path.lineTo(12.48f, y1);
                float peakY = baseY + 57.8f;
                float y2 = PathHelper.curveToNextY(path, 18.72f, peakY, 24.96f, y1, baseY, 10.2f);
                path.lineTo(24.96f, y2);
                float lowY = baseY + 6.8f;
                float y3 = PathHelper.curveToNextY(path, 31.2f, lowY, 37.44f, y2, baseY, 71.4f);
                path.lineTo(37.44f, y3);
                float y4 = PathHelper.curveToNextY(path, 43.68f, baseY + 74.8f, 49.92f, y3, baseY, 51.0f);
                path.lineTo(49.92f, y4);
                float midY = baseY + 47.6f;
                float y5 = PathHelper.curveToNextY(path, 56.16f, midY, 62.4f, y4, baseY, 64.6f);
                path.lineTo(62.4f, y5);
                path.lineTo(68.64f, 68.0f + baseY);
                path.lineTo(74.88f, y5);
                path.lineTo(74.88f, y2);
                float y6 = PathHelper.curveToNextY(path, 81.12f, lowY, 87.36f, y2, baseY, 27.2f);
                path.lineTo(87.36f, y6);
                float upperY = baseY + 30.6f;
                float y7 = PathHelper.curveToNextY(path, 93.6f, upperY, 99.84f, y6, baseY, 3.4f);
                path.lineTo(99.84f, y7);
                float y8 = PathHelper.curveToNextY(path, 106.08f, baseY, 112.32f, y7, baseY, 37.4f);
                path.lineTo(112.32f, y8);
                path.lineTo(118.56f, 40.8f + baseY);
                // Java evaluates the argument first, so the curve is appended to the path before
                // this lineTo uses the y it returns.
                path.lineTo(131.04f, PathHelper.curveToNextY(path, 124.8f, y8, 124.8f, y6, baseY, 23.8f));
                path.lineTo(137.28f, y6);
                path.lineTo(137.28f, midY);
                path.lineTo(143.52f, y4);
                path.lineTo(149.76f, midY);
                path.lineTo(149.76f, y7);
                path.lineTo(156.0f, baseY);
                float y9 = PathHelper.curveToNextY(path, 162.24f, y7, 162.24f, upperY, baseY, 34.0f);
                path.lineTo(168.48f, y9);
                path.lineTo(174.72f, upperY);
                path.lineTo(174.72f, y2);
                path.lineTo(180.96f, lowY);
                path.lineTo(187.2f, y2);
                path.lineTo(187.2f, y1);
                path.lineTo(193.44f, peakY);
                path.lineTo(199.68f, y1);
                path.lineTo(199.68f, y8);
                path.lineTo(205.92f, y9);
                // 212.16 lies 4.16 past the 208-wide edge before the outline returns to (208, 0).
                path.lineTo(212.16f, y8);
                path.lineTo(208.0f, 0);
                path.lineTo(208.0f, 0);
                PathHelper.curveAndClose(path, 0, 0, 0, 0);
                canvas.drawPath(path, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Style.FILL);
                paint.setColor(Color.parseColor("#26FFFFFF"));
                paint.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
                path.reset();
                path.moveTo(208, 340);
                path.lineTo(2.08f, 340);
                PathHelper.curveAndClose(path, 2.08f, 204, 208, 102);
                canvas.drawPath(path, paint);
                // The same outline is drawn again, still filled, with a wide blur and a dark tint
                // over the white highlight.
                paint.setMaskFilter(new BlurMaskFilter(60, Blur.NORMAL));
                paint.setColor(Color.parseColor("#12000000"));
                canvas.drawPath(path, paint);
            }
        }

        // Scatters drop lines over the card; style 2 adds two rotated figures and a circle.
        private void drawDots(int colorType)
        {
            // drawColor ignores the paint, so unlike style 2 this style never resets the paint
            // before the drop lines.
            if (colorType == 1)
            {
                canvas.drawColor(colors[0]);

                drawDropLine(spacing * 5, spacing * 3);
                drawDropLine(spacing * 20, spacing * 2);
                drawDropLine(spacing * 34, spacing * 5 / 2);
                drawDropLine(spacing * 7, spacing * 8);
                drawDropLine(spacing * 15, spacing * 9);
                drawDropLine(spacing * 34, spacing * 8);
                drawDropLine(spacing * 10, spacing * 13);
                drawDropLine(spacing * 20, spacing * 11);
                drawDropLine(spacing * 30, spacing * 13);
                drawDropLine(spacing * 24, spacing * 20);
                drawDropLine(spacing * 12, spacing * 24);
                drawDropLine(spacing * 33, spacing * 29);
                drawDropLine(spacing * 10, spacing * 33);
                drawDropLine(spacing * 20, spacing * 38);
                drawDropLine(spacing * 30, spacing * 43);
                drawDropLine(spacing * 8, spacing * 47);
                drawDropLine(spacing * 22, spacing * 50);
                drawDropLine(spacing * 6, spacing * 55);
                drawDropLine(spacing * 35, spacing * 58);
            }
            
            if (colorType == 2)
            {
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(1);
                paint.setColor(colors[0]);
                canvas.drawRect(0, 0, 208, 340, paint);

                drawDropLine(spacing * 15, spacing * 5);
                drawDropLine(spacing * 20, spacing * 3);
                drawDropLine(spacing * 25, spacing * 5);
                drawDropLine(spacing * 25, spacing * 20);
                drawDropLine(spacing * 21, spacing * 23);
                drawDropLine(spacing * 30, spacing * 27);

                drawRotatedFigure(166.4f, 0, 0f);
                drawRotatedFigure(0f, 41.6f, -90f);

                // Only width and color are set here, so style and mask filter carry over from
                // whatever the paint holds after the figures.
                paint.setStrokeWidth(1);
                paint.setColor(colors[3]);
                canvas.drawCircle(145.6f, 102f, 34f, paint);
            }
        }

        // Draws framed panels on a white card; always leaves the paint reset.
        private void drawFrames(int colorType)
        {
            if (colorType == 1)
            {
                canvas.drawColor(Color.WHITE);
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(1);
                paint.setColor(Color.BLACK);
                path.reset();
                path.moveTo(0, 0);
                path.lineTo(spacing * 2, 0);
                path.lineTo(spacing * 2, 340);
                path.lineTo(0, 340);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(spacing * 2, 340);
                path.lineTo(41.6f, 340);
                path.lineTo(41.6f, 238);
                path.lineTo(spacing * 2, 238);
                path.close();
                paint.setColor(colors[0]);
                canvas.drawPath(path, paint);

                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(1);
                paint.setColor(colors[0]);
                TemplateHelpers.setCornerRadius(5, paint);
                path.reset();
                path.moveTo(spacing * 2, 0);
                path.lineTo(spacing * 2, 0);
                path.lineTo(spacing * 2, 108.8f);
                path.lineTo(spacing * 2, 108.8f);
                path.lineTo(41.6f, 125.8f);
                path.lineTo(41.6f, 176.8f);
                path.lineTo(spacing * 2, 159.8f);
                path.lineTo(spacing * 2, 159.8f);
                path.lineTo(spacing, 159.8f);
                path.lineTo(spacing, 159.8f);
                path.lineTo(spacing, 0);
                path.lineTo(spacing, 0);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(37.44f, 329.8f);
                path.lineTo(spacing, 312.8f);
                paint.setColor(Color.BLACK);
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(25);
                // This blurred stroke is a shadow along the panel's lower slanted edge. It is
                // drawn before the panel so the panel covers its inner half.
                paint.setMaskFilter(new BlurMaskFilter(25, Blur.NORMAL));
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(spacing * 2, 0);
                path.lineTo(spacing * 2, 0);
                path.lineTo(spacing * 2, 163.2f);
                path.lineTo(spacing * 2, 163.2f);
                path.lineTo(41.6f, 180.2f);
                path.lineTo(41.6f, 329.8f);
                path.lineTo(spacing, 312.8f);
                path.lineTo(spacing, 0);
                path.lineTo(spacing, 0);
                path.close();

                // The reset drops the blur mask before the panel fill; without it the panel would
                // be blurred too.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(colors[0]);
                TemplateHelpers.setCornerRadius(5, paint);
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(1);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(41.6f, 340);
                path.lineTo(41.6f, 340);
                path.lineTo(41.6f, 204);
                path.lineTo(41.6f, 204);
                path.lineTo(104, 204);
                path.lineTo(104, 204);
                path.lineTo(104, 340);
                path.lineTo(104, 340);
                path.close();
                // The paint still carries the corner radius set above, so this white block is
                // rounded like the panel.
                paint.setColor(Color.WHITE);
                canvas.drawPath(path, paint);
            }

            if (colorType == 2)
            {
                // This branch does not reset the paint first, so anti-aliasing and other state
                // come from the previous drawing.
                canvas.drawColor(Color.WHITE);
                // Corner radius 20 is set here and again after the reset below, so the panel, its
                // shadow shape and the white cover share the same rounded outline.
                TemplateHelpers.setCornerRadius(20, paint);
                paint.setStyle(Style.FILL);
                paint.setStrokeWidth(1);
                paint.setColor(colors[0]);
                path.reset();
                path.moveTo(0, 0);
                path.lineTo(0, 0);
                path.lineTo(156, 51);
                path.lineTo(156, 289);
                path.lineTo(0, 340);
                path.lineTo(0, 340);
                path.close();

                canvas.drawPath(path, paint);
                paint.setStyle(Style.FILL);
                paint.setColor(Color.BLACK);
                // OUTER draws only the blur outside the shape. This shape matches the panel except
                // that its bottom-left corner rises to (0, 255).
                paint.setMaskFilter(new BlurMaskFilter(100, Blur.OUTER));

                path.reset();
                path.moveTo(0, 0);
                path.lineTo(0, 0);
                path.lineTo(156, 51);
                path.lineTo(156, 289);
                path.lineTo(0, 255);
                path.lineTo(0, 255);
                path.close();

                canvas.drawPath(path, paint);
                paint.reset();
                paint.setAntiAlias(true);
                TemplateHelpers.setCornerRadius(20, paint);
                paint.setStyle(Style.FILL);
                paint.setColor(Color.WHITE);

                // Fills the whole card except the panel, hiding the outer shadow wherever it falls
                // outside the panel. The shadow stays visible only inside the panel, below the
                // edge from (156, 289) to (0, 255).
                path.reset();
                path.moveTo(0, 0);
                path.lineTo(0, 0);
                path.lineTo(156, 51);
                path.lineTo(156, 289);
                path.lineTo(0, 340);
                path.lineTo(0, 340);
                path.lineTo(208, 340);
                path.lineTo(208, 340);
                path.lineTo(208, 0);
                path.lineTo(208, 0);
                path.close();

                canvas.drawPath(path, paint);
            }
            paint.reset();
            paint.setAntiAlias(true);
        }
    }
