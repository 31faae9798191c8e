package app.card.template;

import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import app.render.CardRenderer;

/**
 * Draws a fixed 340 × 208 card scene in absolute coordinates, with no scaling here, through the
 * canvas, paint and path inherited from CardRenderer. Paint state carries over from one draw call
 * to the next, so the order of the setters below matters.
 */
public final class HorizontalCardLayout extends CardRenderer {

    /**
     * Palette read by index. Entries 0, 1, 2, 5, 6, 7 and 8 are used, so variant 1 needs at least
     * 9 entries and variant 2 at least 8. A null or shorter array throws before anything past the
     * failing index is drawn.
     */
    public int[] colors;

    // Draws the card background, then the scene of the given variant (1 or 2) on top of it.
    private void drawVariant(int i) {
        // One corner effect, radius 11.33, shared by every rounded shape below. It is attached
        // only while a paint.reset() has not cleared it.
        CornerPathEffect effect = new CornerPathEffect(11.333333f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[6]);
        canvas.drawRect(0.0f, 0.0f, 340.0f, 208.0f, paint);
        // The negative dy casts this translucent shadow upward, above the band drawn next.
        paint.setShadowLayer(17.0f, 0.0f, -5.6666665f, Color.parseColor("#44000000"));
        canvas.drawRect(22.666666f, 143.52f, 317.33334f, 153.92f, paint);
        // The reset drops the shadow, so the tiles draw without one. It also drops anti-aliasing
        // and colour, which is why both are set again. The style falls back to FILL.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(colors[1]);

        // Rows of tiles below the floor line; each row is taller than the last and
        // every even row is shifted left by half a tile.
        float rowHeightBase = 22.666666f;
        float rowOffset = 0.0f;
        float row = 1.0f;
        // Row heights are 0.4 × rowHeightBase: 9.07, 10.77, 12.47, 14.17, 15.87. Rows start at
        // offsets 0, 9.07, 19.83, 32.30 and 46.47, so the fifth row ends at about 207.93, just
        // inside the 208 card. The next offset, 62.33, exceeds 52 and ends the loop. Changing 52,
        // 0.4 or 4.25 moves that last edge.
        while (rowOffset <= 52.0f) {
            // x takes 0, 45.33, … 317.33, giving 8 tiles per row. Each tile is half the step wide,
            // so the gaps are as wide as the tiles.
            for (float x = 0.0f; x <= 340.0f; x += 45.333332f) {
                float left;
                // row is a float, but it only holds small whole numbers, so % 2 is exact.
                if (row % 2.0f == 0.0f) {
                    // The half-step shift puts even-row tiles under the gaps of odd rows, which
                    // gives a checkerboard. The first shifted tile starts at -22.67 and is clipped
                    // by the canvas.
                    left = x - 22.666666f;
                } else {
                    left = x;
                }
                canvas.drawRect(left, 145.6f + rowOffset, left + 22.666666f, 0.4f * rowHeightBase + 145.6f + rowOffset, paint);
            }
            // Advancing by exactly the tile height makes each row touch the one above.
            rowOffset = 0.4f * rowHeightBase + rowOffset;
            row += 1.0f;
            rowHeightBase += 4.25f;
        }
        paint.setColor(colors[6]);
        // This spans the same x range as the shadowed band but covers only the strip above the
        // first tile row, since tiles start at y 145.6. It is drawn without a shadow.
        canvas.drawRect(22.666666f, 143.52f, 317.33334f, 145.6f, paint);

        // There is no default branch. Any other value leaves only the background, band and tiles,
        // and then resets the paint.
        switch (i) {
            case 1:
                // Variant 1 is laid out symmetrically about x = 136: 65.17↔206.83, 73.67↔198.33,
                // 87.83↔184.17. An edit on one side needs the mirrored edit on the other.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(colors[7]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.1333333f);

                path.reset();
                path.moveTo(22.666672f, 92.216675f);
                path.lineTo(225.25f, 92.216675f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(31.166672f, 153.13333f);
                path.lineTo(225.25f, 153.13333f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(189.83333f, 102.13334f);
                path.lineTo(225.25f, 102.13334f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(82.16667f, 102.13334f);
                path.lineTo(36.833336f, 102.13334f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(60.916664f, 80.88334f);
                path.lineTo(60.916664f, 168.71667f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(211.08334f, 80.88334f);
                path.lineTo(211.08334f, 165.88333f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(51.0f, 11.466675f);
                path.lineTo(51.0f, 168.71667f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(59.5f, 163.05f);
                path.lineTo(39.66667f, 163.05f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(93.5f, 92.216675f);
                path.lineTo(93.5f, 11.466675f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(136.0f, 92.216675f);
                path.lineTo(136.0f, 53.966675f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(161.5f, 92.216675f);
                path.lineTo(161.5f, 11.466675f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(25.5f, 53.966675f);
                path.lineTo(170.0f, 53.966675f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(28.333336f, 22.80001f);
                path.lineTo(170.0f, 22.80001f);
                canvas.drawPath(path, paint);

                paint.setColor(colors[2]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2.8333333f);
                canvas.drawRect(93.5f, 22.80001f, 130.33333f, 53.966675f, paint);
                paint.setStrokeWidth(2.2666667f);
                canvas.drawRect(161.5f, 34.13334f, 136.85f, 53.966675f, paint);

                paint.reset();
                paint.setAntiAlias(true);
                // From here, joints of the following paths are rounded with radius 11.33, and
                // shapes glow evenly in colors[1] because dx and dy are 0.
                paint.setPathEffect(effect);
                paint.setShadowLayer(5.6666665f, 0.0f, 0.0f, colors[1]);
                paint.setColor(colors[0]);

                path.reset();
                path.moveTo(65.16667f, 144.63333f);
                path.lineTo(206.83333f, 144.63333f);
                path.lineTo(206.83333f, 144.63333f);
                path.lineTo(206.83333f, 141.8f);
                path.lineTo(206.83333f, 141.8f);
                path.lineTo(198.33333f, 141.8f);
                path.lineTo(198.33333f, 141.8f);
                path.lineTo(187.0f, 124.8f);
                path.lineTo(85.0f, 124.8f);
                path.lineTo(73.66667f, 141.8f);
                path.lineTo(73.66667f, 141.8f);
                path.lineTo(65.16667f, 141.8f);
                path.lineTo(65.16667f, 141.8f);
                path.lineTo(65.16667f, 144.63333f);
                path.lineTo(65.16667f, 144.63333f);
                // The contour is not closed, but a FILL paint still fills it as if it were.
                canvas.drawPath(path, paint);

                paint.setColor(colors[6]);
                // A wider glow for the band. Nothing resets the paint before the next stroke, so
                // the stroke also keeps this shadow and the corner effect.
                paint.setShadowLayer(11.333333f, 0.0f, 0.0f, colors[1]);

                path.reset();
                path.moveTo(73.66667f, 144.63333f);
                path.lineTo(198.33333f, 144.63333f);
                path.lineTo(198.33333f, 144.63333f);
                path.lineTo(198.33333f, 137.55f);
                path.lineTo(73.66667f, 137.55f);
                path.lineTo(73.66667f, 144.63333f);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.8888888f);
                paint.setColor(colors[6]);

                path.reset();
                path.moveTo(195.5f, 137.55f);
                path.lineTo(76.5f, 137.55f);
                canvas.drawPath(path, paint);

                // The colour is still colors[6] from the stroke above.
                paint.setShadowLayer(5.6666665f, 0.0f, 0.0f, colors[1]);
                paint.setStyle(Paint.Style.FILL);

                // This panel and the next are mirror images about x = 136 (134.58↔137.42,
                // 87.83↔184.17).
                path.reset();
                path.moveTo(134.58333f, 117.71667f);
                path.lineTo(87.833336f, 119.13334f);
                path.lineTo(87.833336f, 102.13334f);
                path.lineTo(87.833336f, 102.13334f);
                path.lineTo(82.16667f, 102.13334f);
                path.lineTo(82.16667f, 102.13334f);
                path.lineTo(82.16667f, 96.466675f);
                path.lineTo(82.16667f, 96.466675f);
                path.lineTo(134.58333f, 96.466675f);
                path.lineTo(134.58333f, 96.466675f);
                path.lineTo(134.58333f, 117.71667f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(137.41667f, 117.71667f);
                path.lineTo(184.16666f, 119.13334f);
                path.lineTo(184.16666f, 102.13334f);
                path.lineTo(184.16666f, 102.13334f);
                path.lineTo(189.83333f, 102.13334f);
                path.lineTo(189.83333f, 102.13334f);
                path.lineTo(189.83333f, 96.466675f);
                path.lineTo(189.83333f, 96.466675f);
                path.lineTo(137.41667f, 96.466675f);
                path.lineTo(137.41667f, 96.466675f);
                path.lineTo(137.41667f, 117.71667f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(206.83333f, 144.63333f);
                path.lineTo(206.83333f, 107.8f);
                path.lineTo(184.16666f, 100.716675f);
                path.lineTo(184.16666f, 100.716675f);
                path.lineTo(184.16666f, 117.71667f);
                path.lineTo(198.33333f, 144.63333f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(65.16667f, 144.63333f);
                path.lineTo(65.16667f, 107.8f);
                path.lineTo(87.833336f, 100.716675f);
                path.lineTo(87.833336f, 100.716675f);
                path.lineTo(87.833336f, 117.71667f);
                path.lineTo(73.66667f, 144.63333f);
                path.close();
                canvas.drawPath(path, paint);

                // These colors[0] shapes sit inside the colors[6] ones drawn just before, so they
                // must keep coming after them to stay visible.
                paint.setColor(colors[0]);

                path.reset();
                path.moveTo(198.33333f, 144.63333f);
                path.lineTo(198.33333f, 107.8f);
                path.lineTo(184.16666f, 103.55f);
                path.lineTo(184.16666f, 103.55f);
                path.lineTo(184.16666f, 117.71667f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(73.66667f, 144.63333f);
                path.lineTo(73.66667f, 107.8f);
                path.lineTo(87.833336f, 103.55f);
                path.lineTo(87.833336f, 103.55f);
                path.lineTo(87.833336f, 117.71667f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(192.66666f, 136.13333f);
                path.lineTo(184.16666f, 120.55f);
                path.lineTo(87.833336f, 120.55f);
                path.lineTo(79.333336f, 136.13333f);
                path.lineTo(79.333336f, 136.13333f);
                path.lineTo(192.66666f, 136.13333f);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.8888888f);
                paint.setColor(colors[6]);

                path.reset();
                path.moveTo(192.66666f, 137.55f);
                path.lineTo(79.333336f, 137.55f);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.FILL);
                // This fill uses a fixed light grey, not a palette entry, so it does not follow
                // changes to colors.
                paint.setColor(Color.parseColor("#f5f5f5"));
                paint.setShadowLayer(11.333333f, 0.0f, 0.0f, colors[1]);

                path.reset();
                path.moveTo(65.16667f, 147.46667f);
                path.lineTo(206.83333f, 147.46667f);
                path.lineTo(206.83333f, 147.46667f);
                path.lineTo(206.83333f, 138.96667f);
                path.lineTo(65.16667f, 138.96667f);
                path.lineTo(65.16667f, 147.46667f);
                canvas.drawPath(path, paint);

                // The reset removes the corner effect, so this strip keeps square corners. Its
                // shadow falls downward in translucent black.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(colors[2]);
                paint.setShadowLayer(5.6666665f, 0.0f, 5.6666665f, Color.parseColor("#66000000"));

                path.reset();
                path.moveTo(68.0f, 144.63333f);
                path.lineTo(204.0f, 144.63333f);
                path.lineTo(204.0f, 153.13333f);
                path.lineTo(68.0f, 153.13333f);
                canvas.drawPath(path, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colors[8]);
                paint.setStrokeWidth(2.8333333f);

                // The two posts sit at 136 ∓ 25.5, which keeps them on the scene's axis.
                path.reset();
                path.moveTo(110.5f, 136.13333f);
                path.lineTo(110.5f, 164.46667f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(161.5f, 136.13333f);
                path.lineTo(161.5f, 164.46667f);
                canvas.drawPath(path, paint);

                // The crossbar is drawn after the posts so it covers their top ends.
                paint.setStrokeWidth(3.6833332f);
                paint.setColor(colors[2]);

                path.reset();
                path.moveTo(104.833336f, 136.13333f);
                path.lineTo(167.16667f, 136.13333f);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors[8]);

                // This path is also left open and is filled as closed.
                path.reset();
                path.moveTo(104.833336f, 134.43333f);
                path.lineTo(110.5f, 127.63334f);
                path.lineTo(161.5f, 127.63334f);
                path.lineTo(167.16667f, 134.43333f);
                canvas.drawPath(path, paint);

                paint.setColor(colors[2]);

                path.reset();
                // This shape is centred on x = 48.875, which is where the stroke and triangle
                // below sit.
                path.moveTo(45.333336f, 162.76666f);
                path.lineTo(52.41667f, 162.76666f);
                path.lineTo(55.250008f, 148.88333f);
                path.lineTo(42.500008f, 148.88333f);
                path.close();
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.0f);
                paint.setColor(colors[1]);

                path.reset();
                path.moveTo(48.875f, 159.93333f);
                path.lineTo(48.875f, 151.71667f);
                path.close();
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.FILL);

                path.reset();
                path.moveTo(46.75f, 151.15f);
                path.lineTo(51.0f, 151.15f);
                path.lineTo(48.875f, 157.38333f);
                path.close();
                canvas.drawPath(path, paint);

                // The corner effect was dropped by the last reset and has to be set again before
                // the stalk and branches.
                paint.setPathEffect(effect);
                paint.setColor(colors[5]);

                path.reset();
                path.moveTo(48.16667f, 153.13333f);
                path.lineTo(51.0f, 121.96667f);
                path.lineTo(53.833336f, 82.3f);
                path.lineTo(70.833336f, 59.63334f);
                path.lineTo(70.833336f, 59.63334f);
                path.lineTo(69.41667f, 55.38334f);
                path.lineTo(72.25f, 49.716667f);
                path.lineTo(72.25f, 49.716667f);
                path.lineTo(71.683334f, 55.38334f);
                path.lineTo(72.25f, 59.63334f);
                path.lineTo(55.250008f, 82.3f);
                path.lineTo(52.41667f, 121.96667f);
                path.lineTo(49.583336f, 153.13333f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(70.833336f, 59.63334f);
                path.lineTo(73.66667f, 56.800003f);
                path.lineTo(82.16667f, 53.966675f);
                path.lineTo(69.41667f, 62.46667f);
                path.close();
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.STROKE);
                // The colour (colors[5]) and corner effect stay set. Only the style and width
                // change for the branch lines.
                paint.setStrokeWidth(1.5f);

                path.reset();
                path.moveTo(65.16667f, 68.13334f);
                path.lineTo(70.833336f, 67.56667f);
                path.lineTo(76.5f, 62.46667f);
                path.lineTo(82.16667f, 61.050007f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(70.833336f, 67.56667f);
                path.lineTo(76.5f, 71.81667f);
                path.lineTo(79.333336f, 71.81667f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(62.333336f, 71.81667f);
                path.lineTo(60.916664f, 65.3f);
                path.lineTo(56.66667f, 63.883335f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(60.916664f, 65.3f);
                path.lineTo(65.16667f, 61.050007f);
                canvas.drawPath(path, paint);

                paint.setStrokeWidth(1.0f);

                path.reset();
                path.moveTo(53.833336f, 93.63334f);
                path.lineTo(65.16667f, 82.3f);
                path.lineTo(87.833336f, 79.466675f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(65.16667f, 83.716675f);
                path.lineTo(68.0f, 76.63334f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(73.66667f, 81.450005f);
                path.lineTo(82.16667f, 75.216675f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(83.583336f, 80.03334f);
                path.lineTo(92.083336f, 73.8f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(52.700005f, 107.8f);
                path.lineTo(48.16667f, 87.966675f);
                path.lineTo(42.500008f, 85.13334f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(49.300003f, 93.63334f);
                path.lineTo(45.333336f, 89.38334f);
                path.lineTo(38.25f, 90.8f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(51.0f, 136.13333f);
                path.lineTo(59.5f, 121.96667f);
                path.lineTo(62.333336f, 119.13334f);
                path.lineTo(63.750008f, 117.71667f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(58.083336f, 124.8f);
                path.lineTo(63.750008f, 121.96667f);
                path.lineTo(66.583336f, 123.38334f);
                canvas.drawPath(path, paint);
                break;
            // Variant 2 is centred on x = 81.6 (42.64 + 120.56 = 2 × 81.6). The clock and the
            // vertical guide share that centre.
            case 2:
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(colors[7]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.1333333f);

                path.reset();
                path.moveTo(27.837498f, 92.216675f);
                path.lineTo(135.3625f, 92.216675f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(27.837498f, 153.13333f);
                path.lineTo(135.3625f, 153.13333f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(40.304165f, 83.716675f);
                path.lineTo(40.304165f, 161.63333f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(122.89583f, 83.716675f);
                path.lineTo(122.89583f, 161.63333f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(81.6f, 92.216675f);
                path.lineTo(81.6f, 25.633339f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(53.55f, 53.966675f);
                path.lineTo(109.649994f, 53.966675f);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(53.55f, 25.633339f);
                path.lineTo(109.649994f, 25.633339f);
                canvas.drawPath(path, paint);

                // Dashed clock face: 12 short arcs, then the centre ring
                RectF rectf = new RectF();
                // This is a 28.33 square centred at (81.6, 39.8), which gives a radius of 14.17.
                rectf.set(67.433334f, 25.633339f, 95.76666f, 53.966675f);
                // Angles are in degrees, with 0 at three o'clock going clockwise. Twelve 15°
                // dashes every 30° leave 15° gaps. useCenter false strokes only the arcs, in the
                // colors[7] stroke paint still set.
                for (int angle = 0; angle < 360; angle += 30) {
                    canvas.drawArc(rectf, angle, 15.0f, false, paint);
                }
                canvas.drawCircle(81.6f, 39.800003f, 4.722222f, paint);

                paint.setColor(colors[2]);
                paint.setStrokeWidth(1.4166666f);

                path.reset();
                // The hand runs from the centre 5.67 left and 8.5 down.
                path.moveTo(81.6f, 39.800003f);
                path.lineTo(75.933334f, 48.300003f);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.FILL);
                // This filled dot, drawn after the hand, covers the hand's starting end.
                canvas.drawCircle(81.6f, 39.800003f, 1.574074f, paint);

                // The reset also restores FILL style for the shapes below.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setPathEffect(effect);
                paint.setShadowLayer(5.6666665f, 0.0f, 0.0f, colors[1]);
                paint.setColor(colors[0]);

                // The outline is variant 1's width scaled by 0.55 around x = 81.6. For example,
                // 136 + 70.83 = 206.83 becomes 81.6 + 0.55 × 70.83 ≈ 120.56. The y values are
                // unchanged.
                path.reset();
                path.moveTo(42.641666f, 144.63333f);
                path.lineTo(120.558334f, 144.63333f);
                path.lineTo(120.558334f, 144.63333f);
                path.lineTo(120.558334f, 141.8f);
                path.lineTo(120.558334f, 141.8f);
                path.lineTo(115.88333f, 141.8f);
                path.lineTo(115.88333f, 141.8f);
                path.lineTo(109.649994f, 124.8f);
                path.lineTo(53.55f, 124.8f);
                path.lineTo(47.316666f, 141.8f);
                path.lineTo(47.316666f, 141.8f);
                path.lineTo(42.641666f, 141.8f);
                path.lineTo(42.641666f, 141.8f);
                path.lineTo(42.641666f, 144.63333f);
                path.lineTo(42.641666f, 144.63333f);
                canvas.drawPath(path, paint);

                paint.setColor(colors[6]);
                paint.setShadowLayer(11.333333f, 0.0f, 0.0f, colors[1]);

                path.reset();
                path.moveTo(47.316666f, 144.63333f);
                path.lineTo(115.88333f, 144.63333f);
                path.lineTo(115.88333f, 144.63333f);
                path.lineTo(115.88333f, 137.55f);
                path.lineTo(47.316666f, 137.55f);
                path.lineTo(47.316666f, 144.63333f);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.8888888f);
                paint.setColor(colors[6]);

                path.reset();
                path.moveTo(114.325f, 137.55f);
                path.lineTo(48.875f, 137.55f);
                canvas.drawPath(path, paint);

                paint.setShadowLayer(5.6666665f, 0.0f, 0.0f, colors[1]);
                paint.setStyle(Paint.Style.FILL);

                path.reset();
                path.moveTo(55.10833f, 119.13334f);
                path.lineTo(55.10833f, 102.13334f);
                path.lineTo(55.10833f, 102.13334f);
                path.lineTo(51.99167f, 102.13334f);
                path.lineTo(51.99167f, 102.13334f);
                path.lineTo(51.99167f, 96.466675f);
                path.lineTo(51.99167f, 96.466675f);
                path.lineTo(111.20833f, 96.466675f);
                path.lineTo(111.20833f, 96.466675f);
                path.lineTo(111.20833f, 102.13334f);
                path.lineTo(111.20833f, 102.13334f);
                path.lineTo(108.09167f, 102.13334f);
                path.lineTo(108.09167f, 102.13334f);
                path.lineTo(108.09167f, 119.13334f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(120.558334f, 144.63333f);
                path.lineTo(120.558334f, 107.8f);
                path.lineTo(108.09167f, 100.716675f);
                path.lineTo(108.09167f, 100.716675f);
                path.lineTo(108.09167f, 117.71667f);
                path.lineTo(115.88333f, 144.63333f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(42.641666f, 144.63333f);
                path.lineTo(42.641666f, 107.8f);
                path.lineTo(55.10833f, 100.716675f);
                path.lineTo(55.10833f, 100.716675f);
                path.lineTo(55.10833f, 117.71667f);
                path.lineTo(47.316666f, 144.63333f);
                path.close();
                canvas.drawPath(path, paint);

                paint.setColor(colors[0]);

                path.reset();
                path.moveTo(112.76666f, 144.63333f);
                path.lineTo(112.76666f, 107.8f);
                path.lineTo(108.09167f, 106.38334f);
                path.lineTo(108.09167f, 106.38334f);
                path.lineTo(108.09167f, 114.88334f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(50.433334f, 144.63333f);
                path.lineTo(50.433334f, 107.8f);
                path.lineTo(55.10833f, 106.38334f);
                path.lineTo(55.10833f, 106.38334f);
                path.lineTo(55.10833f, 114.88334f);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(112.76666f, 136.13333f);
                path.lineTo(108.09167f, 120.55f);
                path.lineTo(55.10833f, 120.55f);
                path.lineTo(50.433334f, 136.13333f);
                path.lineTo(50.433334f, 136.13333f);
                path.lineTo(112.76666f, 136.13333f);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.8888888f);
                paint.setColor(colors[6]);

                path.reset();
                path.moveTo(112.76666f, 137.55f);
                path.lineTo(50.433334f, 137.55f);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.FILL);
                // This is the same fixed grey as in variant 1, independent of colors.
                paint.setColor(Color.parseColor("#f5f5f5"));
                paint.setShadowLayer(11.333333f, 0.0f, 0.0f, colors[1]);

                path.reset();
                path.moveTo(42.641666f, 147.46667f);
                path.lineTo(120.558334f, 147.46667f);
                path.lineTo(120.558334f, 147.46667f);
                path.lineTo(120.558334f, 138.96667f);
                path.lineTo(42.641666f, 138.96667f);
                path.lineTo(42.641666f, 147.46667f);
                canvas.drawPath(path, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(colors[2]);
                paint.setShadowLayer(5.6666665f, 0.0f, 5.6666665f, Color.parseColor("#66000000"));

                path.reset();
                path.moveTo(44.199997f, 144.63333f);
                path.lineTo(119.0f, 144.63333f);
                path.lineTo(119.0f, 153.13333f);
                path.lineTo(44.199997f, 153.13333f);
                canvas.drawPath(path, paint);
                break;
        }
        // The paint is always left reset with anti-aliasing, whatever the variant, so later
        // drawing starts from a known state.
        paint.reset();
        paint.setAntiAlias(true);
    }
}
