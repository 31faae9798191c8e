package app.card.template;

import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.render.CardRenderer;

/**
 * Draws a card in a fixed 340 by 208 coordinate space using the inherited paint, path and canvas.
 */
public final class HorizontalCardLayout extends CardRenderer {

    /**
     * Indices 0 to 5 and 7 are read during drawing, so the array needs at least eight entries.
     */
    public int[] colors;

    public Typeface boldFont;

    // Paints the card background, the outlined pattern with its dots, and the panels for state 1 or 2
    private void drawState(int state) {
        // The 17 radius is for the card's outer and lower-panel corners. The 5.67 radius is for
        // the bends of the notched band.
        CornerPathEffect corEff = new CornerPathEffect(17.0f);
        CornerPathEffect corEff2 = new CornerPathEffect(5.6666665f);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        // The path effect rounds the background's corners. The reset() after drawing clears it, so
        // the straight pattern lines below are not rounded.
        paint.setPathEffect(corEff);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(340.0f, 0);
        path.lineTo(340.0f, 208.0f);
        path.lineTo(0, 208.0f);
        path.close();
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);

        float deg;
        // Alpha 0x99 (153 of 255, about 60 percent) lets the background show through the lower
        // tick halves and the pattern lines.
        paint.setColor(Color.parseColor("#99d0c8ad"));
        paint.setStrokeWidth(1.8888888f);
        paint.setStyle(Paint.Style.STROKE);
        // The bound of 180.2 gives 24 columns, at x = 81.6 + n * 7.6896663 for n = 0..23, so the
        // last is near 258.46. The step is added as a float, so a bound close to a multiple of the
        // step could add or drop a column. The path start points below sit on these same columns.
        for (deg = 0; deg <= 180.2f; deg = deg + 7.6896663f) {
            // Stroke width and colour are set again on every pass because the second half of the
            // loop changes both.
            paint.setStrokeWidth(1.8888888f);
            paint.setColor(Color.parseColor("#99d0c8ad"));
            canvas.drawLine(81.6f + deg, 76.96f, 81.6f + deg, 68.46f, paint);

            paint.setStrokeWidth(2.8333333f);
            paint.setColor(colors[3]);
            canvas.drawLine(81.6f + deg, 68.46f, 81.6f + deg, 59.96f, paint);
        }

        paint.setStrokeWidth(1.8888888f);
        paint.setColor(Color.parseColor("#99d0c8ad"));
        // Each open path starts at y 61.09, inside the upper tick segment (59.96 to 68.46), so the
        // line seems to grow out of its tick. The right-hand group mirrors the left around x =
        // 170; for example, 81.6 pairs with 258.4 and 89.29 with 250.71. Move both sides together.
        path.reset();
        path.moveTo(81.6f, 61.093334f);
        path.lineTo(81.6f, 51.46f);
        path.lineTo(74.8f, 51.46f);
        path.lineTo(62.9f, 62.793335f);
        path.lineTo(40.800003f, 62.793335f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(89.289665f, 61.093334f);
        path.lineTo(89.289665f, 48.626667f);
        path.lineTo(85.88966f, 45.793335f);
        path.lineTo(73.98967f, 45.793335f);
        path.lineTo(62.08967f, 57.126667f);
        path.lineTo(50.189667f, 57.126667f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(96.97933f, 61.093334f);
        path.lineTo(96.97933f, 54.293335f);
        path.lineTo(93.57933f, 51.46f);
        path.lineTo(93.57933f, 41.826668f);
        path.lineTo(71.47933f, 41.826668f);
        path.lineTo(60.599335f, 52.026665f);
        path.lineTo(54.47934f, 52.026665f);
        path.lineTo(49.379333f, 42.96f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(70.62933f, 41.826668f);
        path.lineTo(64.67934f, 41.826668f);
        path.lineTo(59.57933f, 45.793335f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(104.669f, 61.093334f);
        path.lineTo(104.669f, 51.46f);
        path.lineTo(101.269f, 48.626667f);
        path.lineTo(101.269f, 40.126667f);
        path.lineTo(96.169f, 37.293335f);
        path.lineTo(58.089005f, 37.293335f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(112.358665f, 61.093334f);
        path.lineTo(112.358665f, 53.160004f);
        path.lineTo(107.25867f, 45.793335f);
        path.lineTo(107.25867f, 38.426666f);
        path.lineTo(100.458664f, 31.626667f);
        path.lineTo(63.05867f, 31.626667f);
        path.lineTo(57.958664f, 23.126667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(120.048325f, 61.093334f);
        path.lineTo(120.048325f, 53.160004f);
        path.lineTo(116.64833f, 46.926666f);
        path.lineTo(116.64833f, 37.293335f);
        path.lineTo(110.86833f, 31.626667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(127.73799f, 61.093334f);
        path.lineTo(127.73799f, 51.46f);
        path.lineTo(122.638f, 46.926666f);
        path.lineTo(122.638f, 37.293335f);
        path.lineTo(118.558f, 31.626667f);
        path.lineTo(118.558f, 20.293335f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(135.42766f, 61.093334f);
        path.lineTo(135.42766f, 53.160004f);
        path.lineTo(127.607666f, 44.09333f);
        path.lineTo(127.607666f, 28.793335f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(143.11732f, 61.093334f);
        path.lineTo(143.11732f, 54.293335f);
        path.lineTo(135.29733f, 44.66f);
        path.lineTo(135.29733f, 36.16f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(150.80699f, 61.093334f);
        path.lineTo(150.80699f, 54.293335f);
        path.lineTo(142.987f, 44.66f);
        path.lineTo(142.987f, 25.96f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(158.49666f, 61.093334f);
        path.lineTo(158.49666f, 54.293335f);
        path.lineTo(152.37666f, 47.493332f);
        path.lineTo(152.37666f, 34.46f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(166.18633f, 61.093334f);
        path.lineTo(166.18633f, 48.626667f);
        path.lineTo(162.78632f, 45.793335f);
        path.lineTo(162.78632f, 25.393333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(258.4f, 61.093334f);
        path.lineTo(258.4f, 51.46f);
        path.lineTo(265.2f, 51.46f);
        path.lineTo(277.1f, 62.793335f);
        path.lineTo(299.2f, 62.793335f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(250.71033f, 61.093334f);
        path.lineTo(250.71033f, 48.626667f);
        path.lineTo(254.11032f, 45.793335f);
        path.lineTo(266.01035f, 45.793335f);
        path.lineTo(277.91034f, 57.126667f);
        path.lineTo(289.81033f, 57.126667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(243.02066f, 61.093334f);
        path.lineTo(243.02066f, 54.293335f);
        path.lineTo(246.42065f, 51.46f);
        path.lineTo(246.42065f, 41.826668f);
        path.lineTo(268.52066f, 41.826668f);
        path.lineTo(279.40067f, 52.026665f);
        path.lineTo(285.52066f, 52.026665f);
        path.lineTo(290.62067f, 42.96f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(269.37067f, 41.826668f);
        path.lineTo(275.32068f, 41.826668f);
        path.lineTo(280.42065f, 45.793335f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(235.331f, 61.093334f);
        path.lineTo(235.331f, 51.46f);
        path.lineTo(238.73099f, 48.626667f);
        path.lineTo(238.73099f, 40.126667f);
        path.lineTo(243.831f, 37.293335f);
        path.lineTo(281.91098f, 37.293335f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(227.64133f, 61.093334f);
        path.lineTo(227.64133f, 53.160004f);
        path.lineTo(232.74133f, 45.793335f);
        path.lineTo(232.74133f, 38.426666f);
        path.lineTo(239.54132f, 31.626667f);
        path.lineTo(276.94135f, 31.626667f);
        path.lineTo(282.04132f, 23.126667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(219.95166f, 61.093334f);
        path.lineTo(219.95166f, 53.160004f);
        path.lineTo(223.35165f, 46.926666f);
        path.lineTo(223.35165f, 37.293335f);
        path.lineTo(229.13168f, 31.626667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(212.262f, 61.093334f);
        path.lineTo(212.262f, 51.46f);
        path.lineTo(217.362f, 46.926666f);
        path.lineTo(217.362f, 37.293335f);
        path.lineTo(221.44202f, 31.626667f);
        path.lineTo(221.44202f, 20.293335f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(204.57233f, 61.093334f);
        path.lineTo(204.57233f, 53.160004f);
        path.lineTo(212.39233f, 44.09333f);
        path.lineTo(212.39233f, 28.793335f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(196.88266f, 61.093334f);
        path.lineTo(196.88266f, 54.293335f);
        path.lineTo(204.70267f, 44.66f);
        path.lineTo(204.70267f, 36.16f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(189.193f, 61.093334f);
        path.lineTo(189.193f, 54.293335f);
        path.lineTo(197.013f, 44.66f);
        path.lineTo(197.013f, 25.96f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(181.50333f, 61.093334f);
        path.lineTo(181.50333f, 54.293335f);
        path.lineTo(187.62332f, 47.493332f);
        path.lineTo(187.62332f, 34.46f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(173.81366f, 61.093334f);
        path.lineTo(173.81366f, 34.46f);
        canvas.drawPath(path, paint);

        // Dot outlines at the line ends
        paint.setColor(colors[4]);
        // The style is still STROKE from the pattern setup. This stroke is centred on the circle's
        // edge, so a 3.68 width reaches about 1.84 past the radius. A large dot's ring therefore
        // ends near radius 4.11.
        paint.setStrokeWidth(3.6833332f);
        canvas.drawCircle(40.800003f, 62.793335f, 2.2666667f, paint);

        canvas.drawCircle(50.189667f, 57.126667f, 2.2666667f, paint);

        canvas.drawCircle(49.379333f, 42.96f, 2.2666667f, paint);

        // This is the only dot on a path's midpoint rather than at a line end, so it is drawn at
        // half radius.
        canvas.drawCircle(59.57933f, 45.793335f, 1.1333333f, paint);
        canvas.drawCircle(58.089005f, 37.293335f, 2.2666667f, paint);
        canvas.drawCircle(57.958664f, 23.126667f, 2.2666667f, paint);

        canvas.drawCircle(110.86833f, 31.626667f, 2.2666667f, paint);
        canvas.drawCircle(118.558f, 20.293335f, 2.2666667f, paint);
        canvas.drawCircle(127.607666f, 28.793335f, 2.2666667f, paint);
        canvas.drawCircle(135.29733f, 36.16f, 2.2666667f, paint);
        canvas.drawCircle(142.987f, 25.96f, 2.2666667f, paint);
        canvas.drawCircle(152.37666f, 34.46f, 2.2666667f, paint);
        canvas.drawCircle(162.78632f, 25.393333f, 2.2666667f, paint);
        //----------------------
        canvas.drawCircle(299.2f, 62.793335f, 2.2666667f, paint);

        canvas.drawCircle(289.81033f, 57.126667f, 2.2666667f, paint);

        canvas.drawCircle(290.62067f, 42.96f, 2.2666667f, paint);

        canvas.drawCircle(280.42065f, 45.793335f, 1.1333333f, paint);
        canvas.drawCircle(281.91098f, 37.293335f, 2.2666667f, paint);
        canvas.drawCircle(282.04132f, 23.126667f, 2.2666667f, paint);

        canvas.drawCircle(229.13168f, 31.626667f, 2.2666667f, paint);
        canvas.drawCircle(221.44202f, 20.293335f, 2.2666667f, paint);
        canvas.drawCircle(212.39233f, 28.793335f, 2.2666667f, paint);
        canvas.drawCircle(204.70267f, 36.16f, 2.2666667f, paint);
        canvas.drawCircle(197.013f, 25.96f, 2.2666667f, paint);
        canvas.drawCircle(187.62332f, 34.46f, 2.2666667f, paint);
        canvas.drawCircle(173.81366f, 34.46f, 2.2666667f, paint);

        // The fill pass must come after the outline pass. It paints over the inner half of each
        // stroke and leaves a thin ring. Its centres and radii must stay identical to the outline
        // list and to the path end points.
        paint.setColor(colors[7]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(40.800003f, 62.793335f, 2.2666667f, paint);
        canvas.drawCircle(50.189667f, 57.126667f, 2.2666667f, paint);
        canvas.drawCircle(49.379333f, 42.96f, 2.2666667f, paint);
        canvas.drawCircle(59.57933f, 45.793335f, 1.1333333f, paint);
        canvas.drawCircle(58.089005f, 37.293335f, 2.2666667f, paint);
        canvas.drawCircle(57.958664f, 23.126667f, 2.2666667f, paint);
        canvas.drawCircle(110.86833f, 31.626667f, 2.2666667f, paint);
        canvas.drawCircle(118.558f, 20.293335f, 2.2666667f, paint);
        canvas.drawCircle(127.607666f, 28.793335f, 2.2666667f, paint);
        canvas.drawCircle(135.29733f, 36.16f, 2.2666667f, paint);
        canvas.drawCircle(142.987f, 25.96f, 2.2666667f, paint);
        canvas.drawCircle(152.37666f, 34.46f, 2.2666667f, paint);
        canvas.drawCircle(162.78632f, 25.393333f, 2.2666667f, paint);
        //----------------------
        canvas.drawCircle(299.2f, 62.793335f, 2.2666667f, paint);
        canvas.drawCircle(289.81033f, 57.126667f, 2.2666667f, paint);
        canvas.drawCircle(290.62067f, 42.96f, 2.2666667f, paint);
        canvas.drawCircle(280.42065f, 45.793335f, 1.1333333f, paint);
        canvas.drawCircle(281.91098f, 37.293335f, 2.2666667f, paint);
        canvas.drawCircle(282.04132f, 23.126667f, 2.2666667f, paint);
        canvas.drawCircle(229.13168f, 31.626667f, 2.2666667f, paint);
        canvas.drawCircle(221.44202f, 20.293335f, 2.2666667f, paint);
        canvas.drawCircle(212.39233f, 28.793335f, 2.2666667f, paint);
        canvas.drawCircle(204.70267f, 36.16f, 2.2666667f, paint);
        canvas.drawCircle(197.013f, 25.96f, 2.2666667f, paint);
        canvas.drawCircle(187.62332f, 34.46f, 2.2666667f, paint);
        canvas.drawCircle(173.81366f, 34.46f, 2.2666667f, paint);


        // Any state other than 1 or 2 leaves only the background and pattern.
        if (state == 1) {
            // reset() clears the STROKE style and stroke width, so the panels below fill. It also
            // clears anti-aliasing, which is why that is set again.
            paint.reset();
            paint.setAntiAlias(true);
            // The 17 radius rounds the lower panel's bottom corners to match the background's
            // corners.
            paint.setPathEffect(corEff);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(0, 108.16f);
            path.lineTo(340.0f, 108.16f);
            path.lineTo(340.0f, 108.16f);
            path.lineTo(340.0f, 208.0f);
            path.lineTo(0, 208.0f);
            path.lineTo(0, 108.16f);
            canvas.drawPath(path, paint);
            // The colour from colors[1] carries over, so the notched band fills in the same colour
            // as the lower panel. Its bottom edge at 112.32 overlaps the panel's top at 108.16,
            // which leaves no seam.
            paint.setPathEffect(corEff2);
            path.reset();
            // The top edge dips from y 76.96 to 104 between x 51 and 289, with 17-unit slopes on
            // each side. The shape is symmetric about x = 170.
            path.moveTo(0, 76.96f);
            path.lineTo(51.0f, 76.96f);
            path.lineTo(68.0f, 104.0f);
            path.lineTo(272.0f, 104.0f);
            path.lineTo(289.0f, 76.96f);
            path.lineTo(340.0f, 76.96f);
            path.lineTo(340.0f, 76.96f);
            path.lineTo(340.0f, 112.32f);
            path.lineTo(0, 112.32f);
            path.lineTo(0, 76.96f);
            canvas.drawPath(path, paint);
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[2]);
            // This rectangle spans x 78.2 to 261.8, centred on the card. It is drawn last so it
            // sits over both panels.
            canvas.drawRect(78.2f, 76.96f, 261.8f, 139.36f, paint);



        }
        if (state == 2) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setPathEffect(corEff);
            paint.setColor(colors[5]);
            path.reset();
            path.moveTo(0, 108.16f);
            path.lineTo(340.0f, 108.16f);
            path.lineTo(340.0f, 108.16f);
            path.lineTo(340.0f, 208.0f);
            path.lineTo(0, 208.0f);
            path.lineTo(0, 108.16f);
            canvas.drawPath(path, paint);
            paint.setPathEffect(corEff2);
            path.reset();
            path.moveTo(0, 76.96f);
            path.lineTo(51.0f, 76.96f);
            path.lineTo(68.0f, 104.0f);
            path.lineTo(272.0f, 104.0f);
            path.lineTo(289.0f, 76.96f);
            path.lineTo(340.0f, 76.96f);
            path.lineTo(340.0f, 76.96f);
            path.lineTo(340.0f, 112.32f);
            path.lineTo(0, 112.32f);
            path.lineTo(0, 76.96f);
            canvas.drawPath(path, paint);

            // The stroke keeps corEff2 from the fill, so the outline's corners match the filled
            // band. The path is left open, so only the notched top edge is outlined.
            paint.setStrokeWidth(2.8333333f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(0, 76.96f);
            path.lineTo(51.0f, 76.96f);
            path.lineTo(68.0f, 104.0f);
            path.lineTo(272.0f, 104.0f);
            path.lineTo(289.0f, 76.96f);
            path.lineTo(340.0f, 76.96f);
            canvas.drawPath(path, paint);


            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[2]);
            // Same centred rectangle as in state 1, but it stops at 114.4 instead of 139.36.
            canvas.drawRect(78.2f, 76.96f, 261.8f, 114.4f, paint);

        }



        // Leaves the paint in its default state, with only anti-aliasing on, whichever state
        // branch ran.
        paint.reset();
        paint.setAntiAlias(true);


    }

}
