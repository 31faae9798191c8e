package app.card.template;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.card.CardData;
import app.render.CardRenderer;

/**
 * Draws a card scene in a fixed 340 by 208 coordinate area, using the canvas, paint and path
 * inherited from CardRenderer. colors must be set before drawing and hold at least four entries,
 * since indices 0 to 3 are read.
 */
public final class HorizontalCardLayout extends CardRenderer {

    public int[] colors;
    public CardData cardData;
    public int xOffset;
    public Typeface boldFont;
    public Typeface regularFont;
    public final int variant;

    /**
     * The layout type is stored once in the final variant field. drawScene does not read it.
     */
    public HorizontalCardLayout(int layoutType) {
        super();
        this.variant = layoutType;
    }

    // Draws the card background: mirrored trace lines with pads and glowing nodes,
    // then an optional grid overlay selected by sceneType (1 or 2).
    private void drawScene(int sceneType) {
        // colors[0] fills the whole 340 by 208 area that every later coordinate assumes. It is
        // reused later to blank out the pad centres.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        canvas.drawRect(0f, 0f, 340f, 208f, paint);
        // Traces use colors[3] with a 2.833 stroke. Both stay in force through the pad outlines
        // until the paint is reset at the glow dots.
        paint.setColor(colors[3]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.8333333f);
        // The path is reset before each segment so that each drawPath strokes only the new
        // polyline. Without the reset, earlier segments would be stroked again.
        path.reset();
        path.moveTo(4.25f, 0f);
        path.lineTo(4.25f, 23.11111f);
        path.lineTo(8.5f, 25.944445f);
        path.lineTo(8.5f, 41.6f);
        path.lineTo(11.333333f, 52.93333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(0f, 63.333332f);
        path.lineTo(8.5f, 63.333332f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(0f, 71.83333f);
        path.lineTo(17f, 71.83333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(11.333333f, 0f);
        path.lineTo(11.333333f, 18.90909f);
        path.lineTo(17f, 32.13333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(63.775757f, 0f);
        path.lineTo(63.775757f, 11.333333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(102.40476f, 0f);
        path.lineTo(93.90476f, 14.166666f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(25.5f, 52f);
        path.lineTo(25.5f, 156f);
        canvas.drawPath(path, paint);
        // the int counter truncates each step, so rows are 4 units apart
        for (int row = 0; row <= 47.84f; row += 4.25f) {
            path.reset();
            path.moveTo(0f, 81.12f + row);
            path.lineTo(25.5f, 81.12f + row);
            canvas.drawPath(path, paint);
        }
        // offset is an int, so offset += 4.25f truncates to 4 on each pass. The six lines start at
        // x 25.5, 29.5, 33.5, 37.5, 41.5 and 45.5, not 4.25 apart.
        int offset = 0;
        for (int line = 1; line <= 6; line++) {
            path.reset();
            float posX = 25.5f + offset;
            path.moveTo(posX, 0f);
            path.lineTo(posX, 20.800003f);
            float innerX = 34f + offset;
            path.lineTo(innerX, 49.92f);
            path.lineTo(innerX, 158.08f);
            path.lineTo(posX, 187.2f);
            path.lineTo(posX, 208f);
            canvas.drawPath(path, paint);
            offset += 4.25f;
        }
        path.reset();
        path.moveTo(53.594738f, 16.64f);
        path.lineTo(58.694736f, 49.92f);
        path.lineTo(58.694736f, 158.08f);
        path.lineTo(53.594738f, 191.36f);
        canvas.drawPath(path, paint);
        // offset is set back to 0 before every loop so each bundle starts at its own base x. The
        // int truncation still makes the spacing 4 here: 79.33, 83.33, 87.33, 91.33.
        offset = 0;
        for (int line = 1; line <= 4; line++) {
            path.reset();
            float posX = 79.33333f + offset;
            path.moveTo(posX, 0f);
            float innerX = 63.466667f + offset;
            path.lineTo(innerX, 31.199997f);
            path.lineTo(innerX, 176.8f);
            path.lineTo(posX, 208f);
            canvas.drawPath(path, paint);
            offset += 4.25f;
        }
        path.reset();
        path.moveTo(85.40476f, 27.5f);
        path.lineTo(79.7381f, 36f);
        path.lineTo(79.7381f, 172f);
        path.lineTo(85.40476f, 180.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(86.53809f, 41.666668f);
        path.lineTo(86.53809f, 166.33333f);
        canvas.drawPath(path, paint);
        offset = 0;
        for (int line = 1; line <= 6; line++) {
            path.reset();
            float posX = 108.97436f + offset;
            path.moveTo(posX, 0f);
            path.lineTo(posX, 11.333333f);
            float innerX = 93.1077f + offset;
            path.lineTo(innerX, 28.333332f);
            path.lineTo(innerX, 179.66667f);
            path.lineTo(posX, 196.66667f);
            path.lineTo(posX, 208f);
            canvas.drawPath(path, paint);
            offset += 4.25f;
        }
        path.reset();
        path.moveTo(124.666664f, 28.333332f);
        path.lineTo(124.666664f, 38.533333f);
        path.lineTo(119f, 45.333332f);
        path.lineTo(119f, 162.66667f);
        path.lineTo(124.666664f, 169.46667f);
        path.lineTo(124.666664f, 179.66667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(127.5f, 48.166664f);
        path.lineTo(123.53333f, 56.666664f);
        path.lineTo(123.53333f, 151.33334f);
        path.lineTo(127.5f, 159.83334f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(130.9f, 62.333332f);
        path.lineTo(130.9f, 145.66667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(136f, 48.166664f);
        path.lineTo(136f, 53.833332f);
        path.lineTo(138.83333f, 59.5f);
        path.lineTo(138.83333f, 148.5f);
        path.lineTo(136f, 154.16667f);
        path.lineTo(136f, 159.83334f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(143.36667f, 54.966663f);
        path.lineTo(143.36667f, 153.03334f);
        canvas.drawPath(path, paint);
        offset = 0;
        for (int line = 1; line <= 4; line++) {
            path.reset();
            float posX = 143.84615f + offset;
            path.moveTo(posX, 0f);
            float innerX = 132.51282f + offset;
            path.lineTo(innerX, 11.333333f);
            path.lineTo(innerX, 34f);
            float outerX = 149.51282f + offset;
            path.lineTo(outerX, 51f);
            path.lineTo(outerX, 157f);
            path.lineTo(innerX, 174f);
            path.lineTo(innerX, 196.66667f);
            path.lineTo(posX, 208f);
            canvas.drawPath(path, paint);
            offset += 4.25f;
        }
        // The bottom-left traces mirror the top-left ones vertically around y = 208 - y. For
        // example, 23.11111 becomes 184.88889 and 52.93333 becomes 155.06667.
        path.reset();
        path.moveTo(4.25f, 208f);
        path.lineTo(4.25f, 184.88889f);
        path.lineTo(8.5f, 182.05556f);
        path.lineTo(8.5f, 166.4f);
        path.lineTo(11.333333f, 155.06667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(0f, 144.66667f);
        path.lineTo(8.5f, 144.66667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(0f, 136.16667f);
        path.lineTo(17f, 136.16667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(11.333333f, 208f);
        path.lineTo(11.333333f, 189.09091f);
        path.lineTo(17f, 175.86667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(63.775757f, 208f);
        path.lineTo(63.775757f, 196.66667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(102.40476f, 208f);
        path.lineTo(93.90476f, 193.83333f);
        canvas.drawPath(path, paint);
        // Pads are drawn as a background-coloured fill followed by a colors[3] outline. The fill
        // must come first so it hides the trace ends under each pad before the ring is drawn on
        // top.
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        // Every pad that sits on a trace end needs an entry in this fill list. A pad that is only
        // outlined lets the trace show through its centre.
        canvas.drawCircle(11.333333f, 52.93333f, 3.6833332f, paint);
        canvas.drawCircle(8.5f, 63.333332f, 3.6833332f, paint);
        canvas.drawCircle(17f, 71.83333f, 3.6833332f, paint);
        canvas.drawCircle(17f, 32.13333f, 3.6833332f, paint);
        canvas.drawCircle(25.5f, 52f, 3.6833332f, paint);
        canvas.drawCircle(53.594738f, 16.64f, 3.6833332f, paint);
        canvas.drawCircle(63.775757f, 11.333333f, 3.6833332f, paint);
        canvas.drawCircle(85.40476f, 27.5f, 3.6833332f, paint);
        canvas.drawCircle(93.90476f, 14.166666f, 3.6833332f, paint);
        canvas.drawCircle(86.53809f, 41.666668f, 3.6833332f, paint);
        canvas.drawCircle(124.666664f, 28.333332f, 3.6833332f, paint);
        // Radius 2.7625 marks the smaller pads. The fill and outline lists must use the same
        // radius for a given centre, or a rim of trace stays visible.
        canvas.drawCircle(127.5f, 48.166664f, 2.7624998f, paint);
        canvas.drawCircle(130.9f, 62.333332f, 3.6833332f, paint);
        canvas.drawCircle(136f, 48.166664f, 2.7624998f, paint);
        canvas.drawCircle(143.36667f, 54.966663f, 2.7624998f, paint);
        canvas.drawCircle(11.333333f, 155.06667f, 3.6833332f, paint);
        canvas.drawCircle(8.5f, 144.66667f, 3.6833332f, paint);
        canvas.drawCircle(17f, 136.16667f, 3.6833332f, paint);
        canvas.drawCircle(17f, 175.86667f, 3.6833332f, paint);
        canvas.drawCircle(25.5f, 156f, 3.6833332f, paint);
        canvas.drawCircle(53.594738f, 191.36f, 3.6833332f, paint);
        canvas.drawCircle(63.775757f, 196.66667f, 3.6833332f, paint);
        canvas.drawCircle(85.40476f, 180.5f, 3.6833332f, paint);
        canvas.drawCircle(93.90476f, 193.83333f, 3.6833332f, paint);
        canvas.drawCircle(86.53809f, 166.33333f, 3.6833332f, paint);
        canvas.drawCircle(124.666664f, 179.66667f, 3.6833332f, paint);
        canvas.drawCircle(127.5f, 159.83334f, 2.7624998f, paint);
        canvas.drawCircle(130.9f, 145.66667f, 3.6833332f, paint);
        canvas.drawCircle(136f, 159.83334f, 2.7624998f, paint);
        canvas.drawCircle(143.36667f, 153.03334f, 2.7624998f, paint);
        paint.setColor(colors[3]);
        paint.setStyle(Paint.Style.STROKE);
        // Outlines still use the 2.833 stroke width set for the traces, centred on the 3.683
        // radius.
        canvas.drawCircle(11.333333f, 52.93333f, 3.6833332f, paint);
        canvas.drawCircle(8.5f, 63.333332f, 3.6833332f, paint);
        canvas.drawCircle(17f, 71.83333f, 3.6833332f, paint);
        canvas.drawCircle(17f, 32.13333f, 3.6833332f, paint);
        // These rings have no matching fill because no trace ends there. They are centred at x
        // 0.71 and x 0, so part of each ring lies left of the drawn area.
        canvas.drawCircle(0.7083333f, 34.666668f, 3.6833332f, paint);
        canvas.drawCircle(0f, 48.833336f, 3.6833332f, paint);
        canvas.drawCircle(25.5f, 52f, 3.6833332f, paint);
        canvas.drawCircle(53.594738f, 16.64f, 3.6833332f, paint);
        canvas.drawCircle(53.594738f, 5.199997f, 3.6833332f, paint);
        canvas.drawCircle(63.775757f, 11.333333f, 3.6833332f, paint);
        canvas.drawCircle(85.40476f, 27.5f, 3.6833332f, paint);
        canvas.drawCircle(93.90476f, 14.166666f, 3.6833332f, paint);
        canvas.drawCircle(86.53809f, 41.666668f, 3.6833332f, paint);
        canvas.drawCircle(124.666664f, 28.333332f, 3.6833332f, paint);
        canvas.drawCircle(127.5f, 48.166664f, 2.7624998f, paint);
        canvas.drawCircle(130.9f, 62.333332f, 3.6833332f, paint);
        canvas.drawCircle(136f, 48.166664f, 2.7624998f, paint);
        canvas.drawCircle(143.36667f, 54.966663f, 2.7624998f, paint);
        canvas.drawCircle(11.333333f, 155.06667f, 3.6833332f, paint);
        canvas.drawCircle(8.5f, 144.66667f, 3.6833332f, paint);
        canvas.drawCircle(17f, 136.16667f, 3.6833332f, paint);
        canvas.drawCircle(17f, 175.86667f, 3.6833332f, paint);
        canvas.drawCircle(0.7083333f, 173.33333f, 3.6833332f, paint);
        canvas.drawCircle(0f, 159.16666f, 3.6833332f, paint);
        canvas.drawCircle(25.5f, 156f, 3.6833332f, paint);
        canvas.drawCircle(53.594738f, 191.36f, 3.6833332f, paint);
        canvas.drawCircle(53.594738f, 202.8f, 3.6833332f, paint);
        canvas.drawCircle(63.775757f, 196.66667f, 3.6833332f, paint);
        canvas.drawCircle(85.40476f, 180.5f, 3.6833332f, paint);
        canvas.drawCircle(93.90476f, 193.83333f, 3.6833332f, paint);
        canvas.drawCircle(86.53809f, 166.33333f, 3.6833332f, paint);
        canvas.drawCircle(124.666664f, 179.66667f, 3.6833332f, paint);
        canvas.drawCircle(127.5f, 159.83334f, 2.7624998f, paint);
        canvas.drawCircle(130.9f, 145.66667f, 3.6833332f, paint);
        canvas.drawCircle(136f, 159.83334f, 2.7624998f, paint);
        canvas.drawCircle(143.36667f, 153.03334f, 2.7624998f, paint);

        // The centre traces are drawn after the left pads but before the right-half pad pass.
        // Their ends are covered by the fills at 160.08/17, 168.58/8.5 and the other centre pads
        // in the second fill list.
        path.reset();
        path.moveTo(164.33333f, 0f);
        path.lineTo(160.08333f, 5.6666665f);
        path.lineTo(160.08333f, 17f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(175.66667f, 0f);
        path.lineTo(168.58333f, 8.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(190.96667f, 17f);
        path.lineTo(181.33333f, 31.166666f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(149.03333f, 17f);
        path.lineTo(158.66667f, 31.166666f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(181.33333f, 11.333333f);
        path.lineTo(170f, 22.666666f);
        path.lineTo(170f, 185.33333f);
        path.lineTo(181.33333f, 196.66667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(164.33333f, 208f);
        path.lineTo(160.08333f, 202.33333f);
        path.lineTo(160.08333f, 191f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(175.66667f, 208f);
        path.lineTo(168.58333f, 199.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(190.96667f, 191f);
        path.lineTo(181.33333f, 176.83333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(149.03333f, 191f);
        path.lineTo(158.66667f, 176.83333f);
        canvas.drawPath(path, paint);

        // right half, mirrored
        path.reset();
        // The right half repeats the left with x mirrored as 340 - x. For example, 4.25 becomes
        // 335.75 and 63.775757 becomes 276.22424. Any edit to one side needs the matching edit on
        // the other.
        path.moveTo(335.75f, 0f);
        path.lineTo(335.75f, 23.11111f);
        path.lineTo(331.5f, 25.944445f);
        path.lineTo(331.5f, 41.6f);
        path.lineTo(328.66666f, 52.93333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(340f, 63.333332f);
        path.lineTo(331.5f, 63.333332f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(340f, 71.83333f);
        path.lineTo(323f, 71.83333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(328.66666f, 0f);
        path.lineTo(328.66666f, 18.90909f);
        path.lineTo(323f, 32.13333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(276.22424f, 0f);
        path.lineTo(276.22424f, 11.333333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(237.59523f, 0f);
        path.lineTo(246.09523f, 14.166666f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(314.5f, 52f);
        path.lineTo(314.5f, 156f);
        canvas.drawPath(path, paint);
        // The int counter truncates in the same way as on the left. This draws 12 rows at y 81.12,
        // 85.12 and so on up to 125.12, from x 340 in to 314.5.
        for (int row = 0; row <= 47.84f; row += 4.25f) {
            path.reset();
            path.moveTo(340f, 81.12f + row);
            path.lineTo(314.5f, 81.12f + row);
            canvas.drawPath(path, paint);
        }
        offset = 0;
        // Mirror of the first left bundle. posX = 340 - (25.5 + offset) and innerX = 340 - (34 +
        // offset), with the same truncated offsets 0, 4, 8 and so on.
        for (int line = 1; line <= 6; line++) {
            path.reset();
            float posX = 314.5f - offset;
            path.moveTo(posX, 0f);
            path.lineTo(posX, 20.800003f);
            float innerX = 306f - offset;
            path.lineTo(innerX, 49.92f);
            path.lineTo(innerX, 158.08f);
            path.lineTo(posX, 187.2f);
            path.lineTo(posX, 208f);
            canvas.drawPath(path, paint);
            offset += 4.25f;
        }
        path.reset();
        path.moveTo(286.40524f, 16.64f);
        path.lineTo(281.30527f, 49.92f);
        path.lineTo(281.30527f, 158.08f);
        path.lineTo(286.40524f, 191.36f);
        canvas.drawPath(path, paint);
        offset = 0;
        for (int line = 1; line <= 4; line++) {
            path.reset();
            float posX = 260.6667f - offset;
            path.moveTo(posX, 0f);
            float innerX = 276.53336f - offset;
            path.lineTo(innerX, 31.199997f);
            path.lineTo(innerX, 176.8f);
            path.lineTo(posX, 208f);
            canvas.drawPath(path, paint);
            offset += 4.25f;
        }
        path.reset();
        path.moveTo(254.59523f, 27.5f);
        path.lineTo(260.2619f, 36f);
        path.lineTo(260.2619f, 172f);
        path.lineTo(254.59523f, 180.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(253.4619f, 41.666668f);
        path.lineTo(253.4619f, 166.33333f);
        canvas.drawPath(path, paint);
        offset = 0;
        for (int line = 1; line <= 6; line++) {
            path.reset();
            float posX = 231.02567f - offset;
            path.moveTo(posX, 0f);
            path.lineTo(posX, 11.333333f);
            float innerX = 246.89232f - offset;
            path.lineTo(innerX, 28.333332f);
            path.lineTo(innerX, 179.66667f);
            path.lineTo(posX, 196.66667f);
            path.lineTo(posX, 208f);
            canvas.drawPath(path, paint);
            offset += 4.25f;
        }
        path.reset();
        path.moveTo(215.33334f, 28.333332f);
        path.lineTo(215.33334f, 38.533333f);
        path.lineTo(221f, 45.333332f);
        path.lineTo(221f, 162.66667f);
        path.lineTo(215.33334f, 169.46667f);
        path.lineTo(215.33334f, 179.66667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(212.5f, 48.166664f);
        path.lineTo(216.46667f, 56.666664f);
        path.lineTo(216.46667f, 151.33334f);
        path.lineTo(212.5f, 159.83334f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(209.1f, 62.333332f);
        path.lineTo(209.1f, 145.66667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(204f, 48.166664f);
        path.lineTo(204f, 53.833332f);
        path.lineTo(201.16667f, 59.5f);
        path.lineTo(201.16667f, 148.5f);
        path.lineTo(204f, 154.16667f);
        path.lineTo(204f, 159.83334f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(196.63333f, 54.966663f);
        path.lineTo(196.63333f, 153.03334f);
        canvas.drawPath(path, paint);
        offset = 0;
        for (int line = 1; line <= 4; line++) {
            path.reset();
            float posX = 196.15387f - offset;
            path.moveTo(posX, 0f);
            float innerX = 207.4872f - offset;
            path.lineTo(innerX, 11.333333f);
            path.lineTo(innerX, 34f);
            float outerX = 190.4872f - offset;
            path.lineTo(outerX, 51f);
            path.lineTo(outerX, 157f);
            path.lineTo(innerX, 174f);
            path.lineTo(innerX, 196.66667f);
            path.lineTo(posX, 208f);
            canvas.drawPath(path, paint);
            offset += 4.25f;
        }
        path.reset();
        path.moveTo(335.75f, 208f);
        path.lineTo(335.75f, 184.88889f);
        path.lineTo(331.5f, 182.05556f);
        path.lineTo(331.5f, 166.4f);
        path.lineTo(328.66666f, 155.06667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(340f, 144.66667f);
        path.lineTo(331.5f, 144.66667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(340f, 136.16667f);
        path.lineTo(323f, 136.16667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(328.66666f, 208f);
        path.lineTo(328.66666f, 189.09091f);
        path.lineTo(323f, 175.86667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(276.22424f, 208f);
        path.lineTo(276.22424f, 196.66667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(237.59523f, 208f);
        path.lineTo(246.09523f, 193.83333f);
        canvas.drawPath(path, paint);
        // The second fill list covers the right-half pads and also the centre pads. The centre
        // traces drawn earlier therefore end under a blank disc as well.
        paint.setColor(colors[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(328.66666f, 52.93333f, 3.6833332f, paint);
        canvas.drawCircle(331.5f, 63.333332f, 3.6833332f, paint);
        canvas.drawCircle(323f, 71.83333f, 3.6833332f, paint);
        canvas.drawCircle(323f, 32.13333f, 3.6833332f, paint);
        canvas.drawCircle(314.5f, 52f, 3.6833332f, paint);
        canvas.drawCircle(286.40524f, 16.64f, 3.6833332f, paint);
        canvas.drawCircle(276.22424f, 11.333333f, 3.6833332f, paint);
        canvas.drawCircle(254.59523f, 27.5f, 3.6833332f, paint);
        canvas.drawCircle(246.09523f, 14.166666f, 3.6833332f, paint);
        canvas.drawCircle(253.4619f, 41.666668f, 3.6833332f, paint);
        canvas.drawCircle(215.33334f, 28.333332f, 3.6833332f, paint);
        canvas.drawCircle(212.5f, 48.166664f, 2.7624998f, paint);
        canvas.drawCircle(209.1f, 62.333332f, 3.6833332f, paint);
        canvas.drawCircle(204f, 48.166664f, 2.7624998f, paint);
        canvas.drawCircle(196.63333f, 54.966663f, 2.7624998f, paint);
        canvas.drawCircle(160.08333f, 17f, 3.6833332f, paint);
        canvas.drawCircle(168.58333f, 8.5f, 3.6833332f, paint);
        canvas.drawCircle(181.33333f, 11.333333f, 3.6833332f, paint);
        canvas.drawCircle(181.33333f, 31.166666f, 3.6833332f, paint);
        canvas.drawCircle(158.66667f, 31.166666f, 3.6833332f, paint);
        canvas.drawCircle(328.66666f, 155.06667f, 3.6833332f, paint);
        canvas.drawCircle(331.5f, 144.66667f, 3.6833332f, paint);
        canvas.drawCircle(323f, 136.16667f, 3.6833332f, paint);
        canvas.drawCircle(323f, 175.86667f, 3.6833332f, paint);
        canvas.drawCircle(314.5f, 156f, 3.6833332f, paint);
        canvas.drawCircle(286.40524f, 191.36f, 3.6833332f, paint);
        canvas.drawCircle(276.22424f, 196.66667f, 3.6833332f, paint);
        canvas.drawCircle(254.59523f, 180.5f, 3.6833332f, paint);
        canvas.drawCircle(246.09523f, 193.83333f, 3.6833332f, paint);
        canvas.drawCircle(253.4619f, 166.33333f, 3.6833332f, paint);
        canvas.drawCircle(215.33334f, 179.66667f, 3.6833332f, paint);
        canvas.drawCircle(212.5f, 159.83334f, 2.7624998f, paint);
        canvas.drawCircle(209.1f, 145.66667f, 3.6833332f, paint);
        canvas.drawCircle(204f, 159.83334f, 2.7624998f, paint);
        canvas.drawCircle(196.63333f, 153.03334f, 2.7624998f, paint);
        canvas.drawCircle(160.08333f, 191f, 3.6833332f, paint);
        canvas.drawCircle(168.58333f, 199.5f, 3.6833332f, paint);
        canvas.drawCircle(181.33333f, 196.66667f, 3.6833332f, paint);
        canvas.drawCircle(181.33333f, 176.83333f, 3.6833332f, paint);
        canvas.drawCircle(158.66667f, 176.83333f, 3.6833332f, paint);
        paint.setColor(colors[3]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(328.66666f, 52.93333f, 3.6833332f, paint);
        canvas.drawCircle(331.5f, 63.333332f, 3.6833332f, paint);
        canvas.drawCircle(323f, 71.83333f, 3.6833332f, paint);
        canvas.drawCircle(323f, 32.13333f, 3.6833332f, paint);
        // These edge rings mirror the left ones at x 339.29 and 340, so part of each falls outside
        // the right edge.
        canvas.drawCircle(339.29166f, 34.666668f, 3.6833332f, paint);
        canvas.drawCircle(340f, 48.833336f, 3.6833332f, paint);
        canvas.drawCircle(314.5f, 52f, 3.6833332f, paint);
        canvas.drawCircle(286.40524f, 16.64f, 3.6833332f, paint);
        canvas.drawCircle(286.40524f, 5.199997f, 3.6833332f, paint);
        canvas.drawCircle(276.22424f, 11.333333f, 3.6833332f, paint);
        canvas.drawCircle(254.59523f, 27.5f, 3.6833332f, paint);
        canvas.drawCircle(246.09523f, 14.166666f, 3.6833332f, paint);
        canvas.drawCircle(253.4619f, 41.666668f, 3.6833332f, paint);
        canvas.drawCircle(215.33334f, 28.333332f, 3.6833332f, paint);
        canvas.drawCircle(212.5f, 48.166664f, 2.7624998f, paint);
        canvas.drawCircle(209.1f, 62.333332f, 3.6833332f, paint);
        canvas.drawCircle(204f, 48.166664f, 2.7624998f, paint);
        canvas.drawCircle(196.63333f, 54.966663f, 2.7624998f, paint);
        canvas.drawCircle(160.08333f, 17f, 3.6833332f, paint);
        canvas.drawCircle(168.58333f, 8.5f, 3.6833332f, paint);
        canvas.drawCircle(181.33333f, 11.333333f, 3.6833332f, paint);
        canvas.drawCircle(181.33333f, 31.166666f, 3.6833332f, paint);
        canvas.drawCircle(158.66667f, 31.166666f, 3.6833332f, paint);
        canvas.drawCircle(328.66666f, 155.06667f, 3.6833332f, paint);
        canvas.drawCircle(331.5f, 144.66667f, 3.6833332f, paint);
        canvas.drawCircle(323f, 136.16667f, 3.6833332f, paint);
        canvas.drawCircle(323f, 175.86667f, 3.6833332f, paint);
        canvas.drawCircle(339.29166f, 173.33333f, 3.6833332f, paint);
        canvas.drawCircle(340f, 159.16666f, 3.6833332f, paint);
        canvas.drawCircle(314.5f, 156f, 3.6833332f, paint);
        canvas.drawCircle(286.40524f, 191.36f, 3.6833332f, paint);
        canvas.drawCircle(286.40524f, 202.8f, 3.6833332f, paint);
        canvas.drawCircle(276.22424f, 196.66667f, 3.6833332f, paint);
        canvas.drawCircle(254.59523f, 180.5f, 3.6833332f, paint);
        canvas.drawCircle(246.09523f, 193.83333f, 3.6833332f, paint);
        canvas.drawCircle(253.4619f, 166.33333f, 3.6833332f, paint);
        canvas.drawCircle(215.33334f, 179.66667f, 3.6833332f, paint);
        canvas.drawCircle(212.5f, 159.83334f, 2.7624998f, paint);
        canvas.drawCircle(209.1f, 145.66667f, 3.6833332f, paint);
        canvas.drawCircle(204f, 159.83334f, 2.7624998f, paint);
        canvas.drawCircle(196.63333f, 153.03334f, 2.7624998f, paint);
        canvas.drawCircle(160.08333f, 191f, 3.6833332f, paint);
        canvas.drawCircle(168.58333f, 199.5f, 3.6833332f, paint);
        canvas.drawCircle(181.33333f, 196.66667f, 3.6833332f, paint);
        canvas.drawCircle(181.33333f, 176.83333f, 3.6833332f, paint);
        canvas.drawCircle(158.66667f, 176.83333f, 3.6833332f, paint);

        // glowing nodes
        paint.setStyle(Paint.Style.FILL);
        // The "#AARRGGBB" fill has alpha 00, so the circle body is invisible. Only the half-alpha
        // shadow layer shows, which produces the glow around each node.
        paint.setColor(Color.parseColor("#004d97ff"));
        paint.setShadowLayer(5.6666665f, 0f, 0f, Color.parseColor("#804d97ff"));
        // The glow centres must match the dot centres drawn just below. Each node is a glow with a
        // small dot in colors[2] at the same point.
        canvas.drawCircle(323f, 175.98334f, 11.333333f, paint);
        canvas.drawCircle(323f, 32.016666f, 11.333333f, paint);
        canvas.drawCircle(323f, 71.96667f, 11.333333f, paint);
        canvas.drawCircle(323f, 136.03333f, 11.333333f, paint);
        canvas.drawCircle(17f, 175.98334f, 11.333333f, paint);
        canvas.drawCircle(17f, 32.016666f, 11.333333f, paint);
        canvas.drawCircle(17f, 71.96667f, 11.333333f, paint);
        canvas.drawCircle(17f, 136.03333f, 11.333333f, paint);
        canvas.drawCircle(53.833332f, 191.56667f, 11.333333f, paint);
        canvas.drawCircle(53.833332f, 16.433334f, 11.333333f, paint);
        canvas.drawCircle(160.36667f, 17f, 11.333333f, paint);
        canvas.drawCircle(160.36667f, 191f, 11.333333f, paint);
        canvas.drawCircle(286.16666f, 191.56667f, 11.333333f, paint);
        canvas.drawCircle(286.16666f, 16.433334f, 11.333333f, paint);
        canvas.drawCircle(131.46666f, 62.333332f, 11.333333f, paint);
        canvas.drawCircle(131.46666f, 145.66667f, 11.333333f, paint);
        canvas.drawCircle(86.7f, 41.649998f, 11.333333f, paint);
        canvas.drawCircle(86.7f, 166.35f, 11.333333f, paint);
        // The reset clears the shadow layer. Without it, the dots and the grid overlay would also
        // cast a glow. Reset also drops anti-aliasing, which is why it is turned back on.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(colors[2]);
        // The dots are filled because reset restores the default FILL style.
        canvas.drawCircle(323f, 175.98334f, 1.8416666f, paint);
        canvas.drawCircle(323f, 32.016666f, 1.8416666f, paint);
        canvas.drawCircle(323f, 71.96667f, 1.8416666f, paint);
        canvas.drawCircle(323f, 136.03333f, 1.8416666f, paint);
        canvas.drawCircle(17f, 175.98334f, 1.8416666f, paint);
        canvas.drawCircle(17f, 32.016666f, 1.8416666f, paint);
        canvas.drawCircle(17f, 71.96667f, 1.8416666f, paint);
        canvas.drawCircle(17f, 136.03333f, 1.8416666f, paint);
        canvas.drawCircle(53.833332f, 191.56667f, 1.8416666f, paint);
        canvas.drawCircle(53.833332f, 16.433334f, 1.8416666f, paint);
        canvas.drawCircle(160.36667f, 17f, 1.8416666f, paint);
        canvas.drawCircle(160.36667f, 191f, 1.8416666f, paint);
        canvas.drawCircle(286.16666f, 191.56667f, 1.8416666f, paint);
        canvas.drawCircle(286.16666f, 16.433334f, 1.8416666f, paint);
        canvas.drawCircle(131.46666f, 62.333332f, 1.8416666f, paint);
        canvas.drawCircle(131.46666f, 145.66667f, 1.8416666f, paint);
        canvas.drawCircle(86.7f, 41.649998f, 1.8416666f, paint);
        canvas.drawCircle(86.7f, 166.35f, 1.8416666f, paint);

        // Overlay selection: 1 draws two separate blocks, 2 draws one wide block. Any other value
        // leaves only the traces and nodes.
        if (sceneType == 1) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            // Grid lines and the covering rectangles share colors[1] and this 7.083 stroke. After
            // reset the stroke cap is the default butt cap, so lines end flush at their endpoints.
            paint.setStrokeWidth(7.083333f);
            paint.setColor(colors[1]);
            // The float step gives six rows: i = 0, 11.73, 23.46, 35.19, 46.92 and 58.65. This
            // puts y between 74.53 and 133.18. The next step, 70.38, passes 68.
            for (float i = 0f; i <= 68f; i += 11.73f) {
                float posY = 74.53333f + i;
                canvas.drawLine(9.916666f, posY, 165.75f, posY, paint);
            }
            // Twelve columns, i from 0 to 129.34, so x runs from 22.67 to 152.01.
            for (float i = 0f; i <= 136f; i += 11.758333f) {
                float posX = 22.666666f + i;
                canvas.drawLine(posX, 60.083336f, posX, 147.91666f, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            // The rectangle is drawn after the lines in the same colour and hides their inner
            // parts. Only about 7 units of each line stay visible beyond its edges, as pins around
            // a block.
            canvas.drawRect(17f, 67.16667f, 158.66667f, 140.83333f, paint);
            paint.setStyle(Paint.Style.STROKE);
            // Thirteen steps, i from 0 to 140.76. The same i drives short rows at y 34 to 174.76
            // and columns at x 192.67 to 333.43.
            for (float i = 0f; i <= 147.33333f; i += 11.73f) {
                float posY = 34f + i;
                canvas.drawLine(174.25f, posY, 187f, posY, paint);
                float posX = 192.66667f + i;
                canvas.drawLine(posX, 15.583333f, posX, 192.41667f, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            // This block runs to x 340, the right edge of the area, so its right side has no
            // visible pins.
            canvas.drawRect(181.33333f, 22.666666f, 340f, 185.33333f, paint);
        }

        if (sceneType == 2) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(7.083333f);
            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.STROKE);
            // Thirteen rows at y 34 to 174.76, each spanning x 55.25 to 284.75.
            for (float i = 0f; i <= 147.33333f; i += 11.73f) {
                float posY = 34f + i;
                canvas.drawLine(55.25f, posY, 284.75f, posY, paint);
            }
            // Seventeen columns at x 73.67 to 266.79, since 198.33 / 12.07 is about 16.4.
            for (float i = 0f; i <= 198.33333f; i += 12.070001f) {
                float posX = 73.666664f + i;
                canvas.drawLine(posX, 15.583333f, posX, 192.41667f, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            // As in scene 1, the rectangle hides the grid inside it and leaves only pins outside.
            // Its edges sit about 7 units inside the line ends on every side.
            canvas.drawRect(62.333336f, 22.666666f, 277.66666f, 185.33333f, paint);
        }

        // The paint is left plain with anti-aliasing on, so whatever draws next does not inherit
        // the grid colour, stroke width or style.
        paint.reset();
        paint.setAntiAlias(true);
    }
}
