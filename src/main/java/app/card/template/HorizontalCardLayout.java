package app.card.template;

import static android.graphics.Paint.Align.CENTER;
import static android.graphics.Paint.Align.LEFT;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import java.util.LinkedHashMap;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;
import util.RenderRequest;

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

    private void collectElements(Context context) {
        // Linked areas of the card, keyed by element name.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // Row is captured before any first-page drawing so the page break below can tell whether
        // it already moved.
        int startRow = activePage;
        // The first page logo is prepared but not drawn.
        Bitmap firstLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable firstLogoDrawable = new BitmapDrawable(context.getResources(), firstLogo);
        firstLogoDrawable.setBounds(88, 24, 88 + 32, 24 + 32);
        // logoPath is dereferenced without a null check here and again for the second logo, so it
        // must be non-null; an empty path means the default logo, which SRC_IN tints to colors[1]
        // while keeping its alpha.
        if (cardData.logoPhotoPath.equalsIgnoreCase("")) {
            firstLogoDrawable.setColorFilter(colors[1], PorterDuff.Mode.SRC_IN);
        }

        // The white disc and ring share the photo's centre (104, 125). The photo bounds 67..141 by
        // 88..162 give a radius of 37, the same as the disc.
        addCircle(104, 125, 37, Color.WHITE, Paint.Style.FILL, 1);
        addCircle(104, 125, 35, colors[0], Paint.Style.STROKE, 1);

        Bitmap profilePhoto = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 3);
        BitmapDrawable firstProfileDrawable = new BitmapDrawable(context.getResources(), profilePhoto);
        firstProfileDrawable.setBounds(67, 88, 67 + 74, 88 + 74);
        addBitmap(firstProfileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.profilePhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = 67;
            // Hit areas are anchored at the bottom: 88 + 74 = 162.
            cardElement.y = 88 + 74;
            cardElement.width = 74;
            cardElement.height = 74;
            elements.put("Profile_photo_page1", cardElement);
        }

        // Draw the person's name and designation on the first page.
        textBoxY = 187;
        textBoxX = 10;
        textBoxWidth = 187;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 3, regularFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // Width is measured with the same upper-cased text, font and size offset as the
                // draw call, so the hit box matches the drawn text.
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 3, regularFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.fullNameLink;
                cardElement.page = activePage;
                // Centred text box: left is the middle of the textBoxX..textBoxX + textBoxWidth span
                // minus half the measured width. For example, 10 + 187 / 2 - 80 / 2 = 10 + 93 - 40
                // = 63, using integer division.
                cardElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                // This equals nameBottom; areas store their bottom edge and height, not their top.
                cardElement.y = textBoxY + (nameBottom - textBoxY);
                cardElement.width = textWidth;
                cardElement.height = nameBottom - textBoxY;
                elements.put("FullName_page1", cardElement);
            }
            textBoxY = nameBottom;
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textBoxY = textBoxY + spacing / 2;
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[3], Paint.Align.CENTER, xOffset - 18 + 16, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.CENTER, xOffset - 18 + 16, regularFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                cardElement.y = textBoxY + (designationBottom - textBoxY);
                cardElement.width = textWidth;
                cardElement.height = designationBottom - textBoxY;
                elements.put("Designation_page1", cardElement);
            }
            textBoxY = designationBottom;
        }

        // Draw the first page phone and address lines.
        textBoxY = textBoxY + spacing * 4;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textBoxX = 31;
            textBoxWidth = 37;
            // The label's end textBoxY is discarded; only the value's end textBoxY advances the
            // layout.
            addText(textBoxX, textBoxY, textBoxWidth, "Phone :", colors[2], Paint.Align.LEFT, xOffset - 18 + 15, regularFont, 2);
            textBoxX = 72;
            textBoxWidth = 104;
            int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[0], Paint.Align.LEFT, xOffset - 18 + 15, boldFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, colors[0], Paint.Align.LEFT, xOffset - 18 + 15, boldFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = phoneBottom;
                cardElement.width = textWidth;
                cardElement.height = phoneBottom - textBoxY;
                elements.put("Contact", cardElement);
            }
            textBoxY = phoneBottom;
        }

        textBoxY = textBoxY + spacing * 2;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBoxX = 31;
            textBoxWidth = 37;
            addText(textBoxX, textBoxY, textBoxWidth, "Address :", colors[2], Paint.Align.LEFT, xOffset - 18 + 15, regularFont, 1);
            textBoxX = 72;
            textBoxWidth = 104;
            int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[0], Paint.Align.LEFT, xOffset - 18 + 15, boldFont, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, colors[0], Paint.Align.LEFT, xOffset - 18 + 15, boldFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = addressBottom;
                cardElement.width = textWidth;
                cardElement.height = addressBottom - textBoxY;
                elements.put("Address", cardElement);
            }
            textBoxY = addressBottom;
        }

        // Row is advanced only if drawing the first page left it unchanged, so every second-page
        // element records the next page index and is never moved two pages ahead.
        if (startRow == activePage) {
            activePage = activePage + 1;
        }

        // Draw the second page logo, company name and tagline.
        Bitmap secondLogo = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable secondLogoDrawable = new BitmapDrawable(context.getResources(), secondLogo);
        secondLogoDrawable.setBounds(88, 24, 88 + 32, 24 + 32);
        if (cardData.logoPhotoPath.equalsIgnoreCase("")) {
            secondLogoDrawable.setColorFilter(colors[1], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(secondLogoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = 88;
            cardElement.y = 24 + 32;
            cardElement.width = 32;
            cardElement.height = 32;
            elements.put("Logo_Page2", cardElement);
        }

        // Second-page positions restart from absolute values and do not depend on where the first
        // page ended.
        textBoxX = 20;
        textBoxWidth = 166;
        textBoxY = 136;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[1], Paint.Align.CENTER, xOffset + 20 - 17, regularFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName, colors[1], Paint.Align.CENTER, xOffset + 20 - 17, regularFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.companyNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                cardElement.y = textBoxY + (companyBottom - textBoxY);
                cardElement.width = textWidth;
                cardElement.height = companyBottom - textBoxY;
                elements.put("CompanyName_page2", cardElement);
            }
            textBoxY = companyBottom;
            // The half-spacing gap before the tagline is added only when a company name was drawn.
            textBoxY = textBoxY + spacing / 2;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[3], Paint.Align.CENTER, xOffset - 18 + 16, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine, colors[3], Paint.Align.CENTER, xOffset - 18 + 16, regularFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX + textBoxWidth / 2 - textWidth / 2;
                cardElement.y = textBoxY + (taglineBottom - textBoxY);
                cardElement.width = textWidth;
                cardElement.height = taglineBottom - textBoxY;
                elements.put("TagLine_page2", cardElement);
            }
        }

        // Draw the second page contact heading, email and website.
        textBoxY = 221;
        textBoxX = 41;
        textBoxWidth = 104;
        // The heading is drawn only if an email or website exists, and textBoxY moves to its end so
        // the first icon row starts below it.
        if ((cardData.email != null && !cardData.email.equalsIgnoreCase("")) || (cardData.website != null && !cardData.website.equalsIgnoreCase(""))) {
            textBoxY = addText(textBoxX, textBoxY, textBoxWidth, "Contact Us", colors[1], Paint.Align.LEFT, xOffset - 19 + 18, regularFont, 2);
        }

        // The icon radius follows spacing, and iconX puts the circle's left edge at 41, the same x
        // as the "Contact Us" heading.
        int iconRadius = spacing;
        int iconX = iconRadius + 41;
        textBoxX = 56;
        textBoxWidth = 124;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // The icon centre is computed before textBoxY moves, so it sits spacing * 3 below the
            // previous line while the text starts spacing * 2 + spacing / 5 below it. With spacing
            // 10 the icon centre is 30 below and the text 22 below.
            int iconY = textBoxY + spacing * 3;
            addCircle(iconX, iconY, iconRadius, colors[2], Paint.Style.FILL, 0);
            // Integer division: with spacing 10 the glyph radius is 9 inside a circle of radius
            // 10.
            addDrawable(iconX, iconY, iconRadius * 9 / 10, R.drawable.new_email, Color.WHITE, Paint.Style.STROKE);
            textBoxY = textBoxY + spacing * 2 + (spacing / 5);
            int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = emailBottom;
                cardElement.width = textWidth;
                cardElement.height = emailBottom - textBoxY;
                elements.put("Email", cardElement);
            }
            // The icon gets its own hit area under a separate key with the same link, so tapping
            // either the text or the circle opens it.
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.page = activePage;
                cardElement.x = iconX - iconRadius;
                cardElement.y = iconY + iconRadius;
                cardElement.width = iconRadius * 2;
                cardElement.height = iconRadius * 2;
                elements.put("EmailIcon", cardElement);
            }
            textBoxY = emailBottom;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int iconY = textBoxY + spacing * 3;
            addCircle(iconX, iconY, iconRadius, colors[2], Paint.Style.FILL, 0);
            addDrawable(iconX, iconY, iconRadius * 9 / 10, R.drawable.new_website, Color.WHITE, Paint.Style.STROKE);
            textBoxY = textBoxY + spacing * 2 + (spacing / 5);
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.websiteLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = websiteBottom;
                cardElement.width = textWidth;
                cardElement.height = websiteBottom - textBoxY;
                elements.put("Website", cardElement);
            }
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.websiteLink;
                cardElement.page = activePage;
                cardElement.x = iconX - iconRadius;
                cardElement.y = iconY + iconRadius;
                cardElement.width = iconRadius * 2;
                cardElement.height = iconRadius * 2;
                elements.put("WebsiteIcon", cardElement);
            }
            textBoxY = websiteBottom;
        }

        // The LinkedHashMap keeps insertion order, so hit areas are exported in drawing order;
        // each key is used once, so no area replaces another.
        export("Vertical", elements);
    }

    /**
     * Only layoutCode 1 or 2 adds decorations; any other value draws just the background, hexagon
     * pattern and borders.
     */
    private void drawFrame(int layoutCode) {
        float unitSize = 17.0f;
        float cornerRadius = unitSize;
        // A 17-unit corner radius rounds the corners of the full 340 x 208 card background and of
        // the later border bands.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(cornerRadius);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        paint.setPathEffect(cornerPathEffect);

        path.reset();
        path.moveTo(0, 0);
        path.lineTo(340.0f, 0);
        path.lineTo(340.0f, 208.0f);
        path.lineTo(0, 208.0f);
        path.close();
        canvas.drawPath(path, paint);

        // The reset also drops the corner path effect and antialiasing, so the hexagons are
        // stroked with sharp corners and antialiasing is set again.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.2f);
        paint.setColor(colors[2]);

        // Hexagon pattern; every second row is shifted by half a cell.
        float hexRadius = 3.4f;
        float checkerAngle = 30;
        float rowNumber = 1;
        int angle;
        float x;
        // Rows run from 17 to 191 in steps of 4.08, which gives 43 rows (17 + 42 * 4.08 = 188.36).
        for (float rowY = unitSize; rowY <= 191.0f; rowY = rowY + 4.0800004f) {
            // Columns step by 14.28 up to 346.8, giving 25 cells. The last one, at 342.72, lies
            // past the 340 edge so the pattern reaches the right side.
            for (x = 0; x <= 346.8f; x = x + 14.28f) {
                // rowNumber starts at 1, so the first row is unshifted and every even row moves left by
                // 7.14, half a cell width.
                float adjustedX = (rowNumber % 2 == 0) ? (x - 7.14f) : x;

                paint.setStyle(Paint.Style.STROKE);

                float currentX = (float) TemplateHelpers.cosineOffsetDegrees(-checkerAngle, hexRadius, adjustedX);
                float currentY = (float) TemplateHelpers.sineOffsetDegrees(-checkerAngle, hexRadius, rowY);

                path.reset();
                path.moveTo(currentX, currentY);

                // Six vertices 60 apart close the hexagon that starts at -30.
                for (angle = 30; angle <= 360; angle = angle + 60) {
                    currentX = (float) TemplateHelpers.cosineOffsetDegrees(angle, hexRadius, adjustedX);
                    currentY = (float) TemplateHelpers.sineOffsetDegrees(angle, hexRadius, rowY);
                    path.lineTo(currentX, currentY);
                }
                path.close();
                canvas.drawPath(path, paint);
            }
            rowNumber = rowNumber + 1;
        }

        // The top and bottom bands are filled after the pattern and cover its overflow: 0..14.17
        // at the top and 193.83..208 at the bottom.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        paint.setPathEffect(cornerPathEffect);

        // top border
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(340.0f, 0);
        path.lineTo(340.0f, 208.0f);
        path.lineTo(340.0f, 208.0f);
        path.lineTo(340.0f, 14.166666f);
        path.lineTo(340.0f, 14.166666f);
        path.lineTo(0, 14.166666f);
        path.lineTo(0, 14.166666f);
        path.lineTo(0, 208.0f);
        path.close();
        canvas.drawPath(path, paint);

        // bottom border
        path.reset();
        path.moveTo(0, 208.0f);
        path.lineTo(340.0f, 208.0f);
        path.lineTo(340.0f, 0);
        path.lineTo(340.0f, 0);
        path.lineTo(340.0f, 193.83333f);
        path.lineTo(340.0f, 193.83333f);
        path.lineTo(0, 193.83333f);
        path.lineTo(0, 193.83333f);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);

        // layout 1 decorations
        if (layoutCode == 1) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2.8333333f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colors[1]);

            canvas.drawLine(170.0f, 9.916666f, 339.03665f, 9.916666f, paint);
            canvas.drawLine(170.0f, 198.08333f, 339.03665f, 198.08333f, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(0, 14.166666f);
            path.lineTo(171.13333f, 14.166666f);
            path.lineTo(171.13333f, 19.833332f);
            path.lineTo(0, 19.833332f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(0, 193.83333f);
            path.lineTo(171.13333f, 193.83333f);
            path.lineTo(171.13333f, 188.16667f);
            path.lineTo(0, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(0, 19.833332f);
            path.lineTo(137.13333f, 19.833332f);
            path.lineTo(119.0f, 104.0f);
            path.lineTo(137.13333f, 188.16667f);
            path.lineTo(0, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(178.5f, 8.5f);
            path.lineTo(168.86667f, 8.5f);
            path.lineTo(161.5f, 19.833332f);
            path.lineTo(171.13333f, 19.833332f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(178.5f, 199.5f);
            path.lineTo(168.86667f, 199.5f);
            path.lineTo(161.5f, 188.16667f);
            path.lineTo(171.13333f, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);

            // This is a colors[1] strip about 7.37 wide that runs along the panel's chevron edge.
            path.reset();
            path.moveTo(144.5f, 19.833332f);
            path.lineTo(137.13333f, 19.833332f);
            path.lineTo(119.0f, 104.0f);
            path.lineTo(137.13333f, 188.16667f);
            path.lineTo(144.5f, 188.16667f);
            path.lineTo(126.36667f, 104.0f);
            path.close();
            canvas.drawPath(path, paint);

            // Each rectangle, 22.67 wide, and the circle of radius 11.33 centred on its left edge
            // form a tab with a rounded left end on the right edge.
            canvas.drawRect(317.33334f, 162.66667f, 340.0f, 185.33333f, paint);
            canvas.drawCircle(317.33334f, 174.0f, 11.333333f, paint);

            canvas.drawRect(317.33334f, 128.66667f, 340.0f, 151.33334f, paint);
            canvas.drawCircle(317.33334f, 140.0f, 11.333333f, paint);

            canvas.drawRect(317.33334f, 94.66667f, 340.0f, 117.333336f, paint);
            canvas.drawCircle(317.33334f, 106.0f, 11.333333f, paint);

            canvas.drawRect(317.33334f, 22.666666f, 340.0f, 45.333332f, paint);
            canvas.drawCircle(317.33334f, 34.0f, 11.333333f, paint);
        }
        // layout 2 decorations
        if (layoutCode == 2) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2.8333333f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colors[1]);

            // Layout 2 uses accent lines from 28.33 to 311.67, symmetric about x 170, with
            // matching end pieces in all four corners.
            canvas.drawLine(28.333332f, 9.916666f, 311.66666f, 9.916666f, paint);
            canvas.drawLine(28.333332f, 198.08333f, 311.66666f, 198.08333f, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(0, 14.166666f);
            path.lineTo(22.666666f, 14.166666f);
            path.lineTo(22.666666f, 19.833332f);
            path.lineTo(0, 19.833332f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(340.0f, 14.166666f);
            path.lineTo(317.33334f, 14.166666f);
            path.lineTo(317.33334f, 19.833332f);
            path.lineTo(340.0f, 19.833332f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(0, 193.83333f);
            path.lineTo(22.666666f, 193.83333f);
            path.lineTo(22.666666f, 188.16667f);
            path.lineTo(0, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(340.0f, 193.83333f);
            path.lineTo(317.33334f, 193.83333f);
            path.lineTo(317.33334f, 188.16667f);
            path.lineTo(340.0f, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(31.166666f, 8.5f);
            path.lineTo(21.533333f, 8.5f);
            path.lineTo(14.166666f, 19.833332f);
            path.lineTo(23.799997f, 19.833332f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(308.83334f, 8.5f);
            path.lineTo(318.46667f, 8.5f);
            path.lineTo(325.83334f, 19.833332f);
            path.lineTo(316.2f, 19.833332f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(31.166666f, 199.5f);
            path.lineTo(21.533333f, 199.5f);
            path.lineTo(14.166666f, 188.16667f);
            path.lineTo(23.799997f, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(308.83334f, 199.5f);
            path.lineTo(318.46667f, 199.5f);
            path.lineTo(325.83334f, 188.16667f);
            path.lineTo(316.2f, 188.16667f);
            path.close();
            canvas.drawPath(path, paint);
        }
        // The shared paint is reset so later drawing does not inherit the last fill colour or the
        // corner path effect.
        paint.reset();
        paint.setAntiAlias(true);
    }


    private void buildVerticalCard(Context con) {
        LinkedHashMap<String, CardElement> cardNodes = new LinkedHashMap<>();
        int beforeRow = activePage;
        textBoxX = 62;
        textBoxY = 17;
        textBoxWidth = 83;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth,
                    (cardData.fullName).toUpperCase(), (Color.WHITE),
                    Paint.Align.CENTER, xOffset + 2, regularFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth((cardData.fullName).toUpperCase(),
                        (Color.WHITE), (Paint.Align.CENTER), xOffset + 2, regularFont,
                        textBoxWidth);
                CardElement fullName = new CardElement();
                fullName.link = cardData.fullNameLink;
                fullName.page = activePage;
                // Centres the box in the text textBoxY. With textBoxX 62, textBoxWidth 83 and a 40-pixel
                // text, left is 62 + (41 - 20) = 83.
                fullName.x = textBoxX + ((textBoxWidth / 2) - (textWidth / 2));
                // This equals nameBottom, the bottom returned by addText. The height is taken
                // against textBoxY before textBoxY is advanced below.
                fullName.y = textBoxY + (nameBottom - textBoxY);
                fullName.width = (textWidth);
                fullName.height = nameBottom - textBoxY;
                cardNodes.put("FullName_page1", fullName);
            }
            // Half a spacing separates the name from the designation.
            textBoxY = nameBottom + spacing / 2;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[0],
                    Paint.Align.CENTER, xOffset-3, regularFont, 2);
            int textWidth = measureTextWidth((cardData.designation), colors[0],
                    (Paint.Align.CENTER), xOffset-3, regularFont,
                    textBoxWidth);
            // Underline two pixels below the designation, spanning the full textBoxY width from x 62
            // to 145.
            addLine(textBoxX, textBoxX + textBoxWidth, designationBottom + 2,
                    designationBottom + 2, colors[0], Paint.Style.STROKE, 1);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                CardElement designation = new CardElement();
                designation.link = cardData.designationLink;
                designation.page = activePage;
                designation.x = textBoxX + ((textBoxWidth / 2) - (textWidth / 2));
                designation.y = textBoxY + (designationBottom - textBoxY);
                designation.width = (textWidth);
                designation.height = designationBottom - textBoxY;
                cardNodes.put("Designation_page1", designation);
            }
            textBoxY = designationBottom;
        }

        Path profilePhoto = new Path();
        int photoCenterX = 104;
        int extraRotation=0;
        profilePhoto.moveTo((float) TemplateHelpers.cosineOffsetDegrees(extraRotation,
                52 + spacing,
                photoCenterX),
                (float) TemplateHelpers.sineOffsetDegrees(extraRotation,
                        (52 + spacing),
                        125));
        for (int i = 90; i < 360; i += 90) {
            profilePhoto.lineTo(
                    (float) TemplateHelpers.cosineOffsetDegrees(i, 52 + spacing,
                            photoCenterX),
                    (float) TemplateHelpers.sineOffsetDegrees(i, (52 + spacing),
                           125));
        }
        profilePhoto.close();
        addPath(profilePhoto, (Color.WHITE), Paint.Style.FILL,
                0,
                new CornerPathEffect(10), null, null);
        Bitmap profileBitmap = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        // Crop the picture to a square and mask it with the same four-point shape
        int minSide = Math.min(profileBitmap.getWidth(), profileBitmap.getHeight());
        // ARGB_8888 keeps an alpha channel, so the area outside the mask stays transparent.
        Bitmap shapedProfile = Bitmap.createBitmap(minSide, minSide, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(shapedProfile);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        TemplateHelpers.setCornerRadius(10.0F, maskPaint);
        float half = minSide / 2.0F;
        Path maskPath = new Path();
        maskPath.moveTo((float) TemplateHelpers.cosineOffsetDegrees(0, half, half),
                (float) TemplateHelpers.sineOffsetDegrees(0, half, half));
        for (int i = 90; i < 360; i += 90) {
            maskPath.lineTo((float) TemplateHelpers.cosineOffsetDegrees(i, half, half),
                    (float) TemplateHelpers.sineOffsetDegrees(i, half, half));
        }
        maskPath.close();
        maskCanvas.drawPath(maskPath, maskPaint);
        // Order matters here. The mask shape is drawn first in the default mode, then SRC_IN keeps
        // the photo only where the mask has alpha. Drawing the photo before the mask would leave
        // the whole square visible.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // These offsets centre the source on the square and crop the longer side evenly. A 400x300
        // photo gives minSide 300 and is drawn at x -50, y 0.
        maskCanvas.drawBitmap(profileBitmap, (minSide - profileBitmap.getWidth()) / 2.0F,
                (minSide - profileBitmap.getHeight()) / 2.0F, maskPaint);
        // Only the source is recycled. shapedProfile must stay alive because profileDrawable draws it
        // on both pages.
        profileBitmap.recycle();
        BitmapDrawable profileDrawable = new BitmapDrawable(con.getResources(), shapedProfile);
        // These bounds are a 104-pixel square centred on (104, 125), the same values passed to
        // pointX/pointY for the white shape. That shape's radius is larger by spacing, so it shows
        // as a border around the photo.
        profileDrawable.setBounds(52, 73, 156, 177);
        addBitmap(profileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement photo = new CardElement();
            photo.link = cardData.profilePhotoPathLink;
            photo.page = activePage;
            photo.x = 52;
            photo.y = 177;
            photo.width = 104;
            photo.height = 104;
            cardNodes.put("Profile_photo_page1", photo);
        }

        // Switches the cursor to the contact list. Text starts at x 66 with a width of 114, to the
        // right of the icons centred at x 37.
        textBoxY = 187;
        textBoxWidth = 114;
        textBoxX = 66;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // Each contact row is a 4*spacing square icon centred at x 37 and y textBoxY +
            // 5*spacing. With textBoxY 187 and spacing 4, the icon spans y 199 to 215 and iconBottom
            // is 215.
            int iconBottom = (textBoxY + (5 * spacing)) + (2 * spacing);
            Path iconShape = new Path();
            iconShape.moveTo(37 - (2 * spacing), (textBoxY + (5 * spacing)) - 2 * spacing);
            iconShape.lineTo(37 + (2 * spacing), (textBoxY + (5 * spacing)) - 2 * spacing);
            TemplateHelpers.finishShape(iconShape,
                    37 + 2 * spacing, (textBoxY + (5 * spacing)) + (2 * spacing),
                    37 - 2 * spacing, (textBoxY + (5 * spacing)) + (2 * spacing));
            addPath(iconShape, colors[0],
                    Paint.Style.FILL, 0, new CornerPathEffect(3), null, null);
            addDrawable(37, textBoxY + (5 * spacing), spacing * 18 / 10,
                    R.drawable.new_phone, (Color.WHITE), Paint.Style.STROKE);
            textBoxY += 5 * spacing;
            // Moves the text top up by half its height so the text is vertically centred on the
            // icon's centre line.
            textBoxY = textBoxY - (measureTextHeight(textBoxWidth, cardData.contactNumber, colors[0],
                    Paint.Align.LEFT, xOffset - 3, regularFont, 2) / 2);
            int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber,
                    colors[2], Paint.Align.LEFT, xOffset - 3, regularFont, 2);


            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth((cardData.contactNumber), colors[0],
                        (Paint.Align.CENTER), xOffset - 3, regularFont,
                        textBoxWidth);
                CardElement phone = new CardElement();
                phone.link = cardData.contactNumberLink;
                phone.page = activePage;
                phone.x = (textBoxX);
                phone.y = phoneBottom;
                phone.width = textWidth;
                phone.height =  (phoneBottom - textBoxY);
                cardNodes.put("Contact", phone);
            }
            // The icon gets its own node under the same label, so both the text box and the icon
            // box are exported for the contact field.
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                CardElement phoneIcon = new CardElement();
                phoneIcon.link = cardData.contactNumberLink;
                phoneIcon.page = activePage;
                phoneIcon.x = 37 - 2 * spacing;
                phoneIcon.y = iconBottom;
                phoneIcon.width = (4 * spacing);
                phoneIcon.height = (4 * spacing);
                cardNodes.put("ContactIcon", phoneIcon);
            }

            // The next row starts from the icon bottom, not the text bottom, so rows keep a fixed
            // pitch of 7*spacing.
            textBoxY = iconBottom;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int iconBottom = (textBoxY + (5 * spacing)) + (2 * spacing);
            Path iconShape = new Path();
            iconShape.moveTo(37 - (2 * spacing), (textBoxY + (5 * spacing)) - 2 * spacing);
            iconShape.lineTo(37 + (2 * spacing), (textBoxY + (5 * spacing)) - 2 * spacing);
            TemplateHelpers.finishShape(iconShape, 37 + (2 * spacing), (textBoxY + (5 * spacing)) + (2 * spacing), 37 - (2 * spacing), (textBoxY + (5 * spacing)) + (2 * spacing));
            addPath(iconShape, colors[1],
                    Paint.Style.FILL, 0, new CornerPathEffect(3), null, null);
            addDrawable(37, textBoxY + (5 * spacing), spacing * 18 / 10,
                    R.drawable.new_location, (Color.WHITE), Paint.Style.STROKE);
            textBoxY += 5 * spacing;
            textBoxY = textBoxY - (measureTextHeight(textBoxWidth, cardData.address, colors[2],
                    Paint.Align.LEFT, xOffset - 3, regularFont, 2) / 2);
            int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address,
                    colors[2], Paint.Align.LEFT, xOffset - 3, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth((cardData.address), colors[2],
                        (Paint.Align.CENTER), xOffset - 3, regularFont,
                        textBoxWidth);
                CardElement address = new CardElement();
                address.link = cardData.addressLink;
                address.page = activePage;
                address.x = textBoxX;
                address.y = addressBottom;
                address.width = textWidth;
                address.height = addressBottom - textBoxY;
                cardNodes.put("Address", address);
            }
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                CardElement addressIcon = new CardElement();
                addressIcon.link = cardData.addressLink;
                addressIcon.page = activePage;
                addressIcon.x = 37 - 2 * spacing;
                addressIcon.y = iconBottom;
                addressIcon.width = (4 * spacing);
                addressIcon.height = (4 * spacing);
                cardNodes.put("AddressIcon", addressIcon);
            }

            textBoxY = iconBottom;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int iconBottom = (textBoxY + (5 * spacing)) + (2 * spacing);
            Path iconShape = new Path();
            iconShape.moveTo(37 - (2 * spacing), (textBoxY + (5 * spacing)) - 2 * spacing);
            iconShape.lineTo(37 + (2 * spacing), (textBoxY + (5 * spacing)) - 2 * spacing);
            TemplateHelpers.finishShape(iconShape, 37 + (2 * spacing), (textBoxY + (5 * spacing)) + (2 * spacing), 37 - (2 * spacing), (textBoxY + (5 * spacing)) + (2 * spacing));
            addPath(iconShape, colors[0],
                    Paint.Style.FILL, 0, new CornerPathEffect(3), null, null);
            addDrawable(37, textBoxY + (5 * spacing), spacing * 18 / 10,
                    R.drawable.new_email, (Color.WHITE), Paint.Style.STROKE);
            textBoxY += 5 * spacing;
            textBoxY = textBoxY - (measureTextHeight(textBoxWidth, cardData.email, colors[2],
                    Paint.Align.LEFT, xOffset - 3, regularFont, 2) / 2);
            int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email,
                    colors[2], Paint.Align.LEFT, xOffset - 3, regularFont, 2);


            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth((cardData.email), colors[2],
                        (Paint.Align.CENTER), xOffset - 3, regularFont,
                        textBoxWidth);
                CardElement email = new CardElement();
                email.link = cardData.emailLink;
                email.page = activePage;
                email.x = textBoxX;
                email.y = emailBottom;
                email.width = textWidth;
                email.height = emailBottom - textBoxY;
                cardNodes.put("Email", email);
            }
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                CardElement emailIcon = new CardElement();
                emailIcon.link = cardData.emailLink;
                emailIcon.page = activePage;
                emailIcon.x = 37 - 2 * spacing;
                emailIcon.y = iconBottom;
                emailIcon.width = (4 * spacing);
                emailIcon.height = (4 * spacing);
                cardNodes.put("EmailIcon", emailIcon);
            }

            // Unlike the two rows above, this row leaves the cursor at the text bottom.
            textBoxY = emailBottom;
        }

        // Page 2 elements must carry a different page number from page 1. row is advanced here
        // only if nothing since the start of this method has already moved it, so it is never
        // incremented twice.
        if (beforeRow == activePage) {
            activePage++;
        }
        // The same white shape and photo drawable are added again, now after row has advanced, so
        // they belong to page 2.
        addPath(profilePhoto, (Color.WHITE), Paint.Style.FILL,
                0,
                new CornerPathEffect(10), null, null);
                addBitmap(profileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement photo = new CardElement();
            photo.link = cardData.profilePhotoPathLink;
            photo.page = activePage;
            photo.x = 52;
            photo.y = 177;
            photo.width = 104;
            photo.height = 104;
            // A distinct key per page keeps the page 1 photo node from being overwritten.
            // LinkedHashMap keeps insertion order for export.
            cardNodes.put("Profile_photo_page2", photo);
        }
        Bitmap logoImage = loadImage(R.drawable.default_logo_pic,
                cardData.logoPhotoPath);
        int logoPosX = 88;
        int logoPosY = 211;
        int logoBgPosX = 104;
        int logoBgPosY = 227;
        int logoWidth = 32;
        int logoHeight = (logoWidth);
        int logoRadius = 16;
        // The outline circle has centre (104, 227) and radius 16, matching the 32-pixel logo
        // bounds 88..120 by 211..243.
        addCircle(logoBgPosX, logoBgPosY, logoRadius, colors[0], Paint.Style.STROKE, 1);
        Bitmap croppedLogo = CardRenderer.cropOval(logoImage, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(con.getResources(), croppedLogo);
        logoDrawable.setBounds(logoPosX, logoPosY, logoPosX + logoWidth, logoPosY + logoHeight);
        // SRC_IN replaces the colour of every drawn pixel with colors[0] while keeping the logo's
        // alpha. An empty logo string therefore gives a flat single-colour logo.
        if (cardData.logoPhotoPath.equalsIgnoreCase("")) {
            logoDrawable.setColorFilter(colors[0], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logo = new CardElement();
            logo.link = cardData.logoPhotoPathLink;
            logo.page = activePage;
            logo.x = logoPosX;
            logo.y = logoPosY + logoHeight;
            logo.width = logoWidth;
            logo.height = logoHeight;
            cardNodes.put("Logo_Page2", logo);
        }

        textBoxX = 20;
        textBoxWidth = 166;
        textBoxY = 248;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int yOfCompanyName = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[1],
                    Paint.Align.CENTER, xOffset + 3, regularFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth((cardData.companyName),
                        colors[1], (Paint.Align.CENTER), xOffset + 3, regularFont,
                        textBoxWidth);
                CardElement company = new CardElement();
                company.link = cardData.companyNameLink;
                company.page = activePage;
                // Centred in the full 166-pixel width starting at x 20.
                company.x = textBoxX + ((textBoxWidth / 2) - (textWidth / 2));
                company.y = textBoxY + (yOfCompanyName - textBoxY);
                company.width = (textWidth);
                company.height = yOfCompanyName - textBoxY;
                cardNodes.put("CompanyName_page2", company);
            }
            textBoxY = yOfCompanyName;
            textBoxY = textBoxY + spacing / 2;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int yOfTagLine = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[2],
                    Paint.Align.CENTER, xOffset - 2, boldFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth((cardData.tagLine),
                        colors[2], (Paint.Align.CENTER), xOffset - 2, boldFont,
                        textBoxWidth);
                CardElement tagline = new CardElement();
                tagline.link = cardData.tagLineLink;
                tagline.page = activePage;
                tagline.x = textBoxX + ((textBoxWidth / 2) - (textWidth / 2));
                tagline.y = textBoxY + (yOfTagLine - textBoxY);
                tagline.width = (textWidth);
                tagline.height = yOfTagLine - textBoxY;
                cardNodes.put("TagLine_page2", tagline);
            }
        }
        textBoxY = 208+3+10;
        textBoxX = 25+16;
        textBoxWidth = 104;

        // Commit the vertical card's node map.
        export("Vertical", cardNodes);
    }

    /**
     * Paints the 340x208 card background using the shared canvas, paint and path. Only shape types
     * 1 and 2 add decoration; any other value leaves the flat colors[0] fill.
     */
    private void drawTemplateShape(int shapeTypeNumber) {
        CornerPathEffect cornerPathEffect = new CornerPathEffect(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        paint.setPathEffect(cornerPathEffect);
        canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);

        if (shapeTypeNumber == 1) {
            // Figure 1
            CornerPathEffect cornerPathForQuad = new CornerPathEffect(19.833332F);
            // Vertical gradient from colors[2] at the top to colors[3] at the bottom of the
            // 208-pixel card.
            LinearGradient panelGradient = new LinearGradient(170.0F, 0.0F, 170.0F, 208.0F,
                    colors[2], colors[3], Shader.TileMode.CLAMP);
            paint.setPathEffect(cornerPathForQuad);
            // With a shader set, the gradient supplies the colour and setColor only contributes
            // alpha.
            paint.setShader(panelGradient);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(255.0F, 0.0F);
            path.lineTo(340.0F, 0.0F);
            path.lineTo(340.0F, 208.0F);
            path.lineTo(255.0F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);

            // reset clears the shader and path effect but also drops anti-aliasing, so
            // anti-aliasing is set again after every reset.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setPathEffect(cornerPathForQuad);
            paint.setColor(colors[0]);
            // This colors[0] panel covers the gradient strip's left part. The strip stays visible
            // right of x 306 at the top and bottom, and right of x 323 between y 42.5 and 176.83.
            path.reset();
            path.moveTo(0.0F, 0.0F);
            path.lineTo(306.0F, 0.0F);
            path.lineTo(306.0F, 0.0F);
            path.lineTo(306.0F, 25.5F);
            path.lineTo(306.0F, 25.5F);
            path.lineTo(323.0F, 42.5F);
            path.lineTo(323.0F, 42.5F);
            path.lineTo(323.0F, 176.83333F);
            path.lineTo(323.0F, 176.83333F);
            path.lineTo(306.0F, 193.83333F);
            path.lineTo(306.0F, 193.83333F);
            path.lineTo(306.0F, 208.0F);
            path.lineTo(306.0F, 208.0F);
            path.lineTo(0.0F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);

            // The gradient spans only y 0 to 17; CLAMP holds colors[3] for everything below.
            LinearGradient accentGradient = new LinearGradient(170.0F, 0.0F, 170.0F, 17.0F,
                    colors[2], colors[3], Shader.TileMode.CLAMP);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setShader(accentGradient);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(300.33334F, 0.0F);
            path.lineTo(300.33334F, 25.5F);
            path.lineTo(291.83334F, 19.833332F);
            path.lineTo(291.83334F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(184.16667F, 0.0F);
            path.lineTo(161.5F, 22.666666F);
            path.lineTo(161.5F, 48.166664F);
            path.lineTo(141.66667F, 70.83333F);
            path.lineTo(141.66667F, 188.16667F);
            path.lineTo(147.33333F, 193.83333F);
            path.lineTo(147.33333F, 208.0F);
            path.lineTo(124.66667F, 208.0F);
            path.lineTo(124.66667F, 162.66667F);
            path.lineTo(130.33334F, 157.0F);
            path.lineTo(130.33334F, 14.166666F);
            path.lineTo(116.16667F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(144.5F, 73.666664F);
            path.lineTo(144.5F, 185.33333F);
            path.lineTo(149.6F, 190.43333F);
            path.lineTo(149.6F, 66.86667F);
            path.close();
            canvas.drawPath(path, paint);

        }


        if (shapeTypeNumber == 2) {
            CornerPathEffect cornerPathForQuad = new CornerPathEffect(19.833332F);
            // Horizontal gradient across the full 340-pixel width.
            LinearGradient panelGradient = new LinearGradient(0.0F, 104.0F, 340.0F, 104.0F,
                    colors[2], colors[3], Shader.TileMode.CLAMP);
            paint.setShader(panelGradient);
            paint.setPathEffect(cornerPathForQuad);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(0.0F, 0.0F);
            path.lineTo(340.0F, 0.0F);
            path.lineTo(340.0F, 85.0F);
            path.lineTo(340.0F, 19.833332F);
            path.lineTo(340.0F, 19.833332F);
            path.lineTo(257.83334F, 19.833332F);
            path.lineTo(257.83334F, 19.833332F);
            path.lineTo(252.16667F, 11.333333F);
            path.lineTo(252.16667F, 11.333333F);
            path.lineTo(93.5F, 11.333333F);
            path.lineTo(93.5F, 11.333333F);
            path.lineTo(76.5F, 34.0F);
            path.lineTo(76.5F, 34.0F);
            path.lineTo(0.0F, 34.0F);
            path.lineTo(0.0F, 34.0F);
            path.lineTo(0.0F, 85.0F);
            path.close();
            canvas.drawPath(path, paint);

            LinearGradient accentGradient = new LinearGradient(209.66666F, 104.0F, 340.0F, 104.0F,
                    colors[2], colors[3], Shader.TileMode.CLAMP);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setShader(accentGradient);
            path.reset();
            path.moveTo(340.0F, 22.666666F);
            path.lineTo(209.66666F, 22.666666F);
            path.lineTo(218.16666F, 31.166666F);
            path.lineTo(306.0F, 31.166666F);
            path.lineTo(314.5F, 39.666664F);
            path.lineTo(340.0F, 39.666664F);
            // The path is left open; the FILL style that reset restores fills it as though it were
            // closed.
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(0.0F, 188.16667F);
            path.lineTo(99.166664F, 188.16667F);
            path.lineTo(96.333336F, 185.33333F);
            path.lineTo(0.0F, 185.33333F);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(17.0F, 174.0F);
            path.lineTo(119.0F, 174.0F);
            path.lineTo(130.33333F, 185.33333F);
            path.lineTo(249.33333F, 185.33333F);
            path.lineTo(272.0F, 157.0F);
            path.lineTo(340.0F, 157.0F);
            path.lineTo(340.0F, 185.33333F);
            path.lineTo(328.66666F, 174.0F);
            path.lineTo(283.33334F, 174.0F);
            path.lineTo(266.3333F, 196.66667F);
            path.lineTo(198.33333F, 196.66667F);
            path.lineTo(192.66667F, 202.33333F);
            path.lineTo(121.833336F, 202.33333F);
            path.lineTo(100.583336F, 181.08333F);
            path.lineTo(22.666666F, 181.08333F);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(170.0F, 182.5F);
            path.lineTo(247.91666F, 182.5F);
            path.lineTo(252.73334F, 176.83333F);
            path.lineTo(175.66667F, 176.83333F);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Leaves the shared paint without the last shader or path effect for whatever draws next.
        paint.reset();
        paint.setAntiAlias(true);

    }



  /**
   * Each optional field is skipped when null or empty, and the next field starts where the last
   * drawn one ended. uiBoxes is a LinkedHashMap, so export receives boxes in drawing order. Every
   * key must be unique, because a repeated key would replace the earlier box.
   */
  private void buildLayout(Context context) {
    LinkedHashMap<String, CardElement> uiBoxes = new LinkedHashMap<>();
    // Captured before page one so the row can be compared once page one is finished.
    int startRow = this.activePage;
    // Rounded diamond behind the profile photo
    Path emblem = new Path();
    double hexCenterX = 104;
    double hexCenterY = 96;
    emblem.moveTo((float)TemplateHelpers.cosineOffsetDegrees(0.0D, this.spacing / 2 + 62, hexCenterX), (float)TemplateHelpers.sineOffsetDegrees(0.0D, this.spacing / 2 + 62, hexCenterY));

    for(int angle = 90; angle < 360; angle += 90) {
      emblem.lineTo((float)TemplateHelpers.cosineOffsetDegrees(angle, this.spacing / 2 + 62, hexCenterX), (float)TemplateHelpers.sineOffsetDegrees(angle, this.spacing / 2 + 62, hexCenterY));
    }

    emblem.close();
    this.addPath(emblem, Color.WHITE, Paint.Style.FILL, 0.0F, new CornerPathEffect(15.0F), null, null);
    // Puts the shared paint back to defaults plus anti-aliasing before the photo and text are
    // drawn.
    this.paint.reset();
    this.paint.setAntiAlias(true);

    Bitmap croppedImage;
    BitmapDrawable drawable;
    croppedImage = cropToCircle(loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath));
    drawable = new BitmapDrawable(context.getResources(), croppedImage);
    // The photo square is 124 px wide, from 42 to 166, and from 34 to 158 vertically.
    drawable.setBounds(42, 34, 166, 158);
    this.addBitmap(drawable);
    if(this.cardData.profilePhotoPathLink != null && !this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
      CardElement profileBox = new CardElement();
      profileBox.link = this.cardData.profilePhotoPathLink;
      profileBox.page = this.activePage;
      profileBox.x = 42;
      // Boxes are anchored at their bottom edge: y is the bottom and height reaches back up to the
      // top.
      profileBox.y = 158;
      profileBox.width = 124;
      profileBox.height = 124;
      uiBoxes.put("Profile_photo_page1", profileBox);
    }

    this.textBoxX = 20;
    this.textBoxWidth = 166;
    this.textBoxY = 324;
    if(this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
      // Moves the title's top down by half its measured height, so a 30 px title starts at 339.
      int titleHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[0], Paint.Align.CENTER, this.xOffset - 3, this.boldFont, 1);
      this.textBoxY += titleHeight / 2;
    }

    if(this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
      int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website, this.colors[0], Paint.Align.CENTER, this.xOffset - 3, this.boldFont, 1);
      if(this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
        // Measured with the same text, alignment, font and width as the drawn title, so the box
        // matches what is on the card.
        int width = this.measureTextWidth(this.cardData.website, this.colors[0], Paint.Align.CENTER, this.xOffset - 3, this.boldFont, this.textBoxWidth);
        CardElement websiteBox = new CardElement();
        websiteBox.link = this.cardData.websiteLink;
        websiteBox.page = this.activePage;
        // Centres the box in the textBoxY: with textBoxX 20, text 166 and width 100, x = 20 + 83 -
        // 50 = 53.
        websiteBox.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
        websiteBox.y = bottom;
        websiteBox.width = width;
        // With textBoxY 200 and bottom 230, the box has y 230 and height 30.
        websiteBox.height = bottom - this.textBoxY;
        uiBoxes.put("Website", websiteBox);
      }
    }

    this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, 158);
    if(this.cardData.fullName != null && !this.cardData.fullName.equalsIgnoreCase("")) {
      // The width below is measured on the upper-cased string too; measuring the raw headline
      // would size the box for text that is not drawn.
      int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset + 3, this.regularFont, 2);
      if(this.cardData.fullNameLink != null && !this.cardData.fullNameLink.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(this.cardData.fullName.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset + 3, this.regularFont, this.textBoxWidth);
        CardElement nameBox = new CardElement();
        nameBox.link = this.cardData.fullNameLink;
        nameBox.page = this.activePage;
        nameBox.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
        nameBox.y = this.textBoxY + bottom - this.textBoxY;
        nameBox.width = width;
        nameBox.height = bottom - this.textBoxY;
        uiBoxes.put("FullName_page1", nameBox);
      }

      this.textBoxY = bottom;
    }

    if(this.cardData.designation != null && !this.cardData.designation.equalsIgnoreCase("")) {
      this.textBoxY += this.spacing / 2;
      int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation, this.colors[3], Paint.Align.CENTER, this.xOffset + 1, this.boldFont, 2);
      if(this.cardData.designationLink != null && !this.cardData.designationLink.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(this.cardData.designation, this.colors[3], Paint.Align.CENTER, this.xOffset + 1, this.boldFont, this.textBoxWidth);
        CardElement designationBox = new CardElement();
        designationBox.link = this.cardData.designationLink;
        designationBox.page = this.activePage;
        designationBox.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
        designationBox.y = this.textBoxY + bottom - this.textBoxY;
        designationBox.width = width;
        designationBox.height = bottom - this.textBoxY;
        uiBoxes.put("Designation_page1", designationBox);
      }

      this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 5, 2, bottom);
    }

    if(this.cardData.contactNumber != null && !this.cardData.contactNumber.equalsIgnoreCase("")) {
      this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, this.textBoxY);
      this.textBoxX = 20;
      // Contact rows use a 41 px label textBoxY at x 20 and a 114 px value textBoxY at x 72. The
      // fields are assigned as well as passed because measureTextWidth and the box x read
      // this.text and this.textBoxX.
      this.textBoxWidth = 41;
      this.addText(20, this.textBoxY, 41, "Phone No", this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.regularFont, 2);
      this.textBoxX = 72;
      this.textBoxWidth = 114;
      int bottom = this.addText(72, this.textBoxY, 114, ":" + this.cardData.contactNumber, this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
      if(this.cardData.contactNumberLink != null && !this.cardData.contactNumberLink.equalsIgnoreCase("")) {
        // The ":" prefix is part of the drawn value, so it is included in the measured width.
        int width = this.measureTextWidth(":" + this.cardData.contactNumber, this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.textBoxWidth);
        CardElement phoneBox = new CardElement();
        phoneBox.link = this.cardData.contactNumberLink;
        phoneBox.page = this.activePage;
        phoneBox.x = this.textBoxX;
        phoneBox.y = bottom;
        phoneBox.width = width;
        phoneBox.height = bottom - this.textBoxY;
        uiBoxes.put("Contact", phoneBox);
      }

      this.textBoxY = bottom;
    }

    if(this.cardData.email != null && !this.cardData.email.equalsIgnoreCase("")) {
      this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, this.textBoxY);
      this.textBoxX = 20;
      this.textBoxWidth = 41;
      this.addText(20, this.textBoxY, 41, "Email Id", this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.regularFont, 2);
      this.textBoxX = 72;
      this.textBoxWidth = 114;
      int bottom = this.addText(72, this.textBoxY, 114, ":" + this.cardData.email, this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
      if(this.cardData.emailLink != null && !this.cardData.emailLink.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(":" + this.cardData.email, this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.textBoxWidth);
        CardElement emailBox = new CardElement();
        emailBox.link = this.cardData.emailLink;
        emailBox.page = this.activePage;
        emailBox.x = this.textBoxX;
        emailBox.y = bottom;
        emailBox.width = width;
        emailBox.height = bottom - this.textBoxY;
        uiBoxes.put("Email", emailBox);
      }

      this.textBoxY = bottom;
    }

    if(this.cardData.address != null && !this.cardData.address.equalsIgnoreCase("")) {
      this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, this.textBoxY);
      this.textBoxX = 20;
      this.textBoxWidth = 41;
      this.addText(20, this.textBoxY, 41, "Address", this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.regularFont, 2);
      this.textBoxX = 72;
      this.textBoxWidth = 114;
      int bottom = this.addText(72, this.textBoxY, 114, ":" + this.cardData.address, this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
      if(this.cardData.addressLink != null && !this.cardData.addressLink.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(":" + this.cardData.address, this.colors[3], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.textBoxWidth);
        CardElement addressBox = new CardElement();
        addressBox.link = this.cardData.addressLink;
        addressBox.page = this.activePage;
        addressBox.x = this.textBoxX;
        addressBox.y = bottom;
        addressBox.width = width;
        addressBox.height = bottom - this.textBoxY;
        uiBoxes.put("Address", addressBox);
      }

      this.textBoxY = bottom;
    }

    // The company name goes at the top of page one. That is why the cursor resets to textBoxY 10
    // after the contact rows.
    this.textBoxX = 20;
    this.textBoxY = 10;
    this.textBoxWidth = 166;
    if(this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
      int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName, this.colors[0], Paint.Align.CENTER, this.xOffset - 2, this.boldFont, 2);
      if(this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(this.cardData.companyName, this.colors[0], Paint.Align.CENTER, this.xOffset - 2, this.boldFont, this.textBoxWidth);
        CardElement companyBox = new CardElement();
        companyBox.link = this.cardData.companyNameLink;
        companyBox.page = this.activePage;
        companyBox.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
        companyBox.y = this.textBoxY + bottom - this.textBoxY;
        companyBox.width = width;
        companyBox.height = bottom - this.textBoxY;
        uiBoxes.put("CompanyName_Page1", companyBox);
      }
    }

    // The second page starts on a new row
    if(startRow == this.activePage) {
      ++this.activePage;
    }

    croppedImage = cropToCircle(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath));
    drawable = new BitmapDrawable(context.getResources(), croppedImage);
    // A 34 x 34 logo at (87, 2). Its box below uses the bottom edge, 36, as y.
    drawable.setBounds(87, 2, 87 + 34, 2 + 34);
    this.addBitmap(drawable);
    if(this.cardData.logoPhotoPathLink != null && !this.cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
      CardElement logoBox = new CardElement();
      logoBox.link = this.cardData.logoPhotoPathLink;
      logoBox.page = this.activePage;
      logoBox.x = 87;
      logoBox.y = 2 + 34;
      logoBox.width = 34;
      logoBox.height = 34;
      uiBoxes.put("Logo_photo_page2", logoBox);
    }

    Path emblem2 = new Path();
    emblem2.moveTo((float)TemplateHelpers.cosineOffsetDegrees(0.0D, this.spacing / 2 + 62, hexCenterX), (float)TemplateHelpers.sineOffsetDegrees(0.0D, this.spacing / 2 + 62, hexCenterY));

    for(int angle = 90; angle < 360; angle += 90) {
      emblem2.lineTo((float)TemplateHelpers.cosineOffsetDegrees(angle, this.spacing / 2 + 62, hexCenterX), (float)TemplateHelpers.sineOffsetDegrees(angle, this.spacing / 2 + 62, hexCenterY));
    }

    emblem2.close();
    this.addPath(emblem2, Color.WHITE, Paint.Style.FILL, 0.0F, new CornerPathEffect(15.0F), null, null);
    this.paint.reset();
    this.paint.setAntiAlias(true);
    croppedImage = cropToCircle(loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath));
    drawable = new BitmapDrawable(context.getResources(), croppedImage);
    drawable.setBounds(42, 34, 166, 158);
    this.addBitmap(drawable);
    if(this.cardData.profilePhotoPathLink != null && !this.cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
      CardElement profileBox2 = new CardElement();
      profileBox2.link = this.cardData.profilePhotoPathLink;
      profileBox2.page = this.activePage;
      // This box is inset 4 px on every side of the 42..166 photo: x 46, bottom 154, 116 px
      // square.
      profileBox2.x = 46;
      profileBox2.y = 154;
      profileBox2.width = 124 - 8;
      profileBox2.height = 124 - 8;
      uiBoxes.put("Profile_photo_page2", profileBox2);
    }

    this.textBoxX = 20;
    this.textBoxWidth = 166;
    this.textBoxY = 324;
    if(this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
      int titleHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[0], Paint.Align.CENTER, this.xOffset - 3, this.boldFont, 1);
      this.textBoxY += titleHeight / 2;
    }

    if(this.cardData.website != null && !this.cardData.website.equalsIgnoreCase("")) {
      int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website, this.colors[0], Paint.Align.CENTER, this.xOffset - 3, this.boldFont, 1);
      if(this.cardData.websiteLink != null && !this.cardData.websiteLink.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(this.cardData.website, this.colors[0], Paint.Align.CENTER, this.xOffset - 3, this.boldFont, this.textBoxWidth);
        CardElement websiteBox2 = new CardElement();
        websiteBox2.link = this.cardData.websiteLink;
        websiteBox2.page = this.activePage;
        websiteBox2.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
        websiteBox2.y = bottom;
        websiteBox2.width = width;
        websiteBox2.height = bottom - this.textBoxY;
        uiBoxes.put("Website2", websiteBox2);
      }
    }

    this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 2, 154);
    if(this.cardData.companyName != null && !this.cardData.companyName.equalsIgnoreCase("")) {
      int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset + 3, this.regularFont, 2);
      if(this.cardData.companyNameLink != null && !this.cardData.companyNameLink.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(this.cardData.companyName.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset + 3, this.regularFont, this.textBoxWidth);
        CardElement companyBox2 = new CardElement();
        companyBox2.link = this.cardData.companyNameLink;
        companyBox2.page = this.activePage;
        companyBox2.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
        companyBox2.y = this.textBoxY + bottom - this.textBoxY;
        companyBox2.width = width;
        companyBox2.height = bottom - this.textBoxY;
        uiBoxes.put("CompanyName_page2", companyBox2);
      }

      this.textBoxY = bottom;
    }

    if(this.cardData.tagLine != null && !this.cardData.tagLine.equalsIgnoreCase("")) {
      this.textBoxY += this.spacing / 2;
      int bottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine, this.colors[3], Paint.Align.CENTER, this.xOffset + 1, this.boldFont, 2);
      if(this.cardData.tagLineLink != null && !this.cardData.tagLineLink.equalsIgnoreCase("")) {
        int width = this.measureTextWidth(this.cardData.tagLine, this.colors[3], Paint.Align.CENTER, this.xOffset + 1, this.boldFont, this.textBoxWidth);
        CardElement taglineBox = new CardElement();
        taglineBox.link = this.cardData.tagLineLink;
        taglineBox.page = this.activePage;
        taglineBox.x = this.textBoxX + this.textBoxWidth / 2 - width / 2;
        taglineBox.y = this.textBoxY + bottom - this.textBoxY;
        taglineBox.width = width;
        taglineBox.height = bottom - this.textBoxY;
        uiBoxes.put("Tag_page2", taglineBox);
      }

      this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 5, 2, bottom);
    }

    export("Vertical", uiBoxes);
  }

  private void drawBackdrop(int side) {
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setColor(this.colors[1]);
    // Base fill of the whole 340 x 208 card.
    this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, this.paint);
    this.paint.setColor(this.colors[2]);
    // Cell size: 11.333333 is 340 / 30.
    float cellSize = 11.333333F;
    float y = 0.0F;

    // Checkerboard on the right half, every other row shifted by one cell
    for(float count = 1.0F; y <= 208.0F; ++count) {
      // Cells start at x 170, so the last ones run past 340 and are clipped by the canvas.
      for(float x = 0.0F; x <= 208.0F; x += cellSize * 2.0F) {
        float leftOffset = (count % 2.0F == 0.0F? x - cellSize:x);
        this.canvas.drawRect(leftOffset + 170.0F, y, leftOffset + 170.0F + cellSize, y + cellSize, this.paint);
      }

      y += cellSize;
    }

    Drawable buildings = this.context.getDrawable(R.drawable.buildings);
    // The int casts truncate toward zero, giving bounds (-58, -25, 174, 213).
    buildings.setBounds((int) -58.666664F, (int) -25.499996F, (int) 174.83333F, (int) 213.66666F);
    buildings.draw(this.canvas);
    this.paint.setStyle(Paint.Style.STROKE);
    // Stroke width 0 draws a hairline, one pixel wide at any scale.
    this.paint.setStrokeWidth(0.0F);
    this.paint.setColor(this.colors[0]);
    this.path.reset();
    this.path.moveTo(0.0F, 0.0F);
    this.path.lineTo(172.83333F, 0.0F);
    this.path.lineTo(189.83333F, 208.0F);
    this.path.lineTo(0.0F, 208.0F);
    this.path.close();
    this.canvas.drawPath(this.path, this.paint);
    this.paint.setStyle(Paint.Style.FILL);
    // Path.reset() keeps the fill type, so EVEN_ODD also applies to every later hex path drawn
    // through this.path.
    this.path.setFillType(Path.FillType.EVEN_ODD);
    // Hex centres form a grid 33.54667 apart horizontally (153 - 119.45333) and 38.78833 apart
    // vertically. Neighbouring columns are offset by half a step, 19.39417.
    this.drawHexPath(153.0F, 191.22667F);
    this.drawHexPath(153.0F, 152.43834F);
    this.drawHexPath(153.0F, 113.65F);
    this.drawHexPath(119.45333F, 171.8325F);
    this.drawHexPath(119.45333F, 133.04416F);
    this.drawHexPath(119.45333F, 94.25584F);
    this.drawHexPath(119.45333F, 55.4675F);
    this.drawHexPath(85.90666F, 152.43834F);
    this.drawHexPath(85.90666F, 113.65F);
    this.drawHexPath(85.90666F, 74.861664F);
    this.drawHexPath(85.90666F, 36.073334F);
    this.drawHexPath(52.359993F, 133.04416F);
    this.drawHexPath(52.359993F, 94.25584F);
    this.drawHexPath(52.359993F, 55.4675F);
    this.drawHexPath(52.359993F, 16.679169F);
    this.drawHexPath(18.813324F, 36.073334F);
    // All the hexes above are collected into one path and filled in a single draw call.
    this.canvas.drawPath(this.path, this.paint);
    // A second pass refills a subset of the same cells with a translucent colour (alpha 0x4D) on
    // top of the first fill.
    this.paint.setColor(Color.parseColor("#4De6a91d"));
    this.path.reset();
    this.drawHexPath(153.0F, 152.43834F);
    this.drawHexPath(119.45333F, 171.8325F);
    this.drawHexPath(119.45333F, 94.25584F);
    this.drawHexPath(85.90666F, 152.43834F);
    this.drawHexPath(85.90666F, 36.073334F);
    this.drawHexPath(18.813324F, 36.073334F);
    this.canvas.drawPath(this.path, this.paint);
    this.paint.setColor(this.colors[7]);
    this.path.reset();
    this.drawHexPath(18.813324F, 74.861664F);
    this.canvas.drawPath(this.path, this.paint);
    this.paint.setColor(this.colors[8]);
    this.path.reset();
    // A centre above the top edge leaves only the lower part of this hex visible.
    this.drawHexPath(18.813324F, -2.7149963F);
    this.canvas.drawPath(this.path, this.paint);
    this.paint.setColor(this.colors[1]);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(2.8333333F);
    // This shadow stays on the paint until the reset below. Without that reset, every later draw
    // with this paint would also get a shadow.
    this.paint.setShadowLayer(1.8888888F, -2.2666667F, 0.0F, Color.parseColor("#CCe6a91d"));
    this.path.reset();
    // The line runs about one stroke width past both the top and bottom edges, so its flat ends
    // fall outside the canvas. It follows the same slant as the outline's right edge: 17 px across
    // over 208 px down.
    this.path.moveTo(172.83333F, -2.8333333F);
    this.path.lineTo(189.83333F, 210.83333F);
    this.canvas.drawPath(this.path, this.paint);
    if(side == 1) {
      // Clears the divider's shadow and stroke settings before the band is filled.
      this.paint.reset();
      this.paint.setAntiAlias(true);
      this.paint.setColor(this.colors[3]);
      this.path.reset();
      // The band is 19.83 px wide and shifts 17 px right from top to bottom, so it runs parallel
      // to the divider.
      this.path.moveTo(171.41667F, 0.0F);
      this.path.lineTo(191.25F, 0.0F);
      this.path.lineTo(208.25F, 208.0F);
      this.path.lineTo(188.41667F, 208.0F);
      this.path.close();
      this.canvas.drawPath(this.path, this.paint);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth(1.4166666F);
      this.paint.setColor(this.colors[0]);
      this.path.reset();
      this.path.moveTo(191.25F, -2.8333333F);
      this.path.lineTo(208.25F, 210.83333F);
      this.canvas.drawPath(this.path, this.paint);
      this.path.reset();
      // The three ticks move right the lower they sit, so they follow the band's slant.
      this.path.moveTo(176.8F, 69.85F);
      this.path.lineTo(197.2F, 69.85F);
      this.canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo(180.76666F, 116.75F);
      this.path.lineTo(201.16667F, 116.75F);
      this.canvas.drawPath(this.path, this.paint);
      this.path.reset();
      this.path.moveTo(183.03333F, 148.48334F);
      this.path.lineTo(202.86667F, 148.48334F);
      this.canvas.drawPath(this.path, this.paint);
    }

    // Leaves the shared paint plain and anti-aliased for whatever is drawn next.
    this.paint.reset();
    this.paint.setAntiAlias(true);
  }

  /**
   * Returns a square bitmap of the input's shorter side, masked to a rounded four-point shape. The
   * input is recycled here, so callers must not use or pass in a bitmap they still need.
   */
  public static Bitmap cropToCircle(Bitmap input) {
    int size = Math.min(input.getWidth(), input.getHeight());
    Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    // This setting is made before the mask is drawn, so it applies to the mask outline.
    TemplateHelpers.setCornerRadius(25.0F, paint);
    float center = size / 2.0F;
    Path maskPath = new Path();
    // Keeps the shape 15 px inside the square. For a 200 px side, center = 100 and radius = 85.
    double radius = (double)(center - 15.0F);
    // Rounded diamond mask; the input is then drawn into it with SRC_IN
    maskPath.moveTo((float)TemplateHelpers.cosineOffsetDegrees(0.0D, radius, (double)center), (float)TemplateHelpers.sineOffsetDegrees(0.0D, radius, (double)center));

    for(int i = 90; i < 360; i += 90) {
      maskPath.lineTo((float)TemplateHelpers.cosineOffsetDegrees((double)i, radius, (double)center), (float)TemplateHelpers.sineOffsetDegrees((double)i, radius, (double)center));
    }

    maskPath.close();
    // The mask has to be drawn before the transfer mode is set. SRC_IN keeps only the input pixels
    // that land where the mask is already opaque.
    canvas.drawPath(maskPath, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    // Centres the input over the square. A 200 x 300 input is drawn at (0, -50), so the longer
    // side is cropped evenly.
    canvas.drawBitmap(input, (float)(size - input.getWidth()) / 2.0F, (float)(size - input.getHeight()) / 2.0F, paint);
    input.recycle();
    return output;
  }

    // Draws the card background, then the scene of the given variant (1 or 2) on top of it.
    private void drawVariant(int sceneVariant) {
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
                float tileLeft;
                // row is a float, but it only holds small whole numbers, so % 2 is exact.
                if (row % 2.0f == 0.0f) {
                    // The half-step shift puts even-row tiles under the gaps of odd rows, which
                    // gives a checkerboard. The first shifted tile starts at -22.67 and is clipped
                    // by the canvas.
                    tileLeft = x - 22.666666f;
                } else {
                    tileLeft = x;
                }
                canvas.drawRect(tileLeft, 145.6f + rowOffset, tileLeft + 22.666666f, 0.4f * rowHeightBase + 145.6f + rowOffset, paint);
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
        switch (sceneVariant) {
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

    private void drawBorderPattern(final int pattern) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        canvas.drawRect(0, 0, 340.0f, 208.0f, paint);
        
        // Only patterns 1 and 2 add bands; any other value leaves the plain colors[0] fill.
        if(pattern == 1){
            paint.setColor(colors[1]);
            // The bands are fixed fractions of the card. 231.2 is 0.68 of 340, 52 is a quarter of
            // 208 and 141.44 is 0.68 of 208. The outline below traces the band edges.
            canvas.drawRect(0, 0, 231.2f,52.0f, paint);
            canvas.drawRect(231.2f, 141.44f, 340.0f, 208.0f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.4166666f);
            paint.setColor(colors[4]);
            path.reset();
            path.moveTo(0, 52);
            path.lineTo(231.2f, 52);
            path.lineTo(231.2f, 141.44f);
            path.lineTo(340.0f, 141.44f);
            canvas.drawPath(path, paint);
            canvas.drawLine(20.4f, 0.0f, 20.4f, 52.0f, paint);
        }
        
        if(pattern == 2){
            paint.setColor(colors[1]);
            // 47.6 is 0.14 of 340 and 156 is three quarters of 208. The lines at 47.6 and 142.8
            // run the full height, across both bands.
            canvas.drawRect(0, 0, 47.6f, 156.0f, paint);
            canvas.drawRect(142.8f, 0.0f, 340.0f, 52.0f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.4166666f);
            paint.setColor(colors[4]);
            path.reset();
            path.moveTo(0, 156.0f);
            path.lineTo(95.2f, 156.0f);
            path.lineTo(95.2f, 52.0f);
            path.lineTo(340.0f, 52.0f);
            canvas.drawPath(path, paint);
            canvas.drawLine(47.6f, 0.0f, 47.6f, 208.0f, paint);
            canvas.drawLine(142.8f, 0.0f, 142.8f, 208.0f, paint);
        }
        // reset drops the stroke style, width and colour set above, and anti-aliasing is switched
        // on again after it.
        paint.reset();
        paint.setAntiAlias(true);
    }
    
    /**
     * Shapes are filled and stroked with a soft shadow. Each shape drawn later covers the shadows
     * of earlier ones, so the draw order decides which edges look raised. Styles other than 1 or 2
     * give only the background. Nothing in this method clears the shadow layer, so it stays on the
     * paint afterwards.
     */
    private void drawTriangleShadows(final int style) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        canvas.drawRect(0.0f, 0.0f, 340.0f, 208.0f, paint);
        
        // The first two paths each cover the area right of one diagonal: from (0,0) to (208,208),
        // and from (208,0) to (0,208).
        if(style == 1) {
            paint.setStrokeWidth(spacing/4.0f);
            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setShadowLayer(spacing*5, -spacing/2.0f, 0.0f, colors[3]);
            path.reset();
            path.moveTo(0.0f, 0.0f);
            path.lineTo(208.0f, 208.0f);
            path.lineTo(340.0f, 208.0f);
            path.lineTo(340.0f, 0.0f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(208.0f, 0.0f);
            path.lineTo(0.0f, 208.0f);
            path.lineTo(340.0f, 208.0f);
            path.lineTo(340.0f, 0.0f);
            path.close();
            canvas.drawPath(path, paint);
            paint.setShadowLayer(spacing*5, -spacing, 0.0f, colors[2]);
            path.reset();
            path.moveTo(0.0f, 0.0f);
            path.lineTo(136.0f, 83.2f);
            path.lineTo(85.0f, 208.0f);
            path.lineTo(340.0f, 208.0f);
            path.lineTo(340.0f, 0.0f);
            path.close();
            paint.setShadowLayer(spacing*5, -spacing, spacing, colors[2]);
            canvas.drawPath(path, paint);
        }
        
        if(style == 2) {
            paint.setStrokeWidth(spacing/4.0f);
            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setShadowLayer(spacing*5, 0.0f, 0.0f, colors[3]);
            // The four corner triangles form half-turn pairs about (170, 104): the first with the
            // third, and the second with the fourth. For example, 159.8 maps to 180.2 and 58.24 to
            // 149.76. The x values are fractions of the width: 159.8 is 0.47 of 340.
            path.reset();
            path.moveTo(159.8f, 208.0f);
            path.lineTo(0.0f, 208.0f);
            path.lineTo(0.0f, 58.24f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(180.2f, 0.0f);
            path.lineTo(340.0f, 0.0f);
            path.lineTo(340.0f, 149.76f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(159.8f, 0.0f);
            path.lineTo(0.0f, 0.0f);
            path.lineTo(0.0f, 162.24f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(180.2f, 208.0f);
            path.lineTo(340.0f, 208.0f);
            path.lineTo(340.0f, 45.76f);
            path.close();
            canvas.drawPath(path, paint);
            
            paint.setShadowLayer(spacing*5, 0.0f, 0.0f, colors[2]);
            path.reset();
            path.moveTo(0.0f, 0.0f);
            path.lineTo(78.2f, 0.0f);
            path.lineTo(23.8f, 124.8f);
            path.lineTo(159.8f, 208.0f);
            path.lineTo(0.0f, 208.0f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            // This outline is the previous one turned half a turn about the card centre. Each
            // point (x, y) maps to (340 - x, 208 - y), so 78.2 becomes 261.8 and (23.8, 124.8)
            // becomes (316.2, 83.2). Change both outlines together to keep the symmetry.
            path.moveTo(340.0f, 208.0f);
            path.lineTo(261.8f, 208.0f);
            path.lineTo(316.2f, 83.2f);
            path.lineTo(180.2f, 0.0f);
            path.lineTo(340.0f, 0.0f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
    
    /**
     * Only quantity 1 or 2 draws triangles. textBoxX and textBoxY are left holding the last
     * triangle's centre.
     */
    private void drawPolygonStars(final int quantity) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        canvas.drawRect(0.0f, 0.0f, 340.0f, 208.0f, paint);
        // This is set after the background rect, so only the triangles get corners rounded by
        // spacing*12. The effect stays on the paint when the method returns.
        paint.setPathEffect(new CornerPathEffect(spacing*12));
        final int filledRadius = spacing * 27;
        
        if(quantity == 1) {
            paint.setShadowLayer(spacing, spacing, 0.0f, colors[6]);
            paint.setStrokeWidth(spacing*4);
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // triangle centre, kept in the shared fields
            textBoxX = 64; textBoxY = 47;
            
            // Angles step by 120 from -30: the loop adds 90, 210 and 330, so four points are added
            // before close. The sets that start at 30 use 30, 150 and 270.
            float x = (float)TemplateHelpers.cosineOffsetDegrees(-30, filledRadius, textBoxX), y = (float)TemplateHelpers.sineOffsetDegrees(-30, filledRadius, textBoxY);
            path.reset();
            path.moveTo(x, y);
            for(int i = 90; i < 360; i += 120) {
                x = (float)TemplateHelpers.cosineOffsetDegrees(i, filledRadius, textBoxX);
                y = (float)TemplateHelpers.sineOffsetDegrees(i, filledRadius, textBoxY);
                path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, paint);
            // A zero radius removes the shadow layer, so the colors[1] outline casts no second
            // shadow.
            paint.setShadowLayer(0.0f, 0.0f, 0.0f, colors[6]);
            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            
            textBoxX = 282; textBoxY = 41;
            final int outlineRadius = spacing*24;
            paint.setColor(colors[3]);
            paint.setStrokeWidth(spacing*5);
            paint.setStyle(Paint.Style.STROKE);
            
            x = (float)TemplateHelpers.cosineOffsetDegrees(-30, outlineRadius, textBoxX); y = (float)TemplateHelpers.sineOffsetDegrees(-30, outlineRadius, textBoxY);
            path.reset();
            path.moveTo(x, y);
            for(int i = 90; i < 360; i += 120) {
                x = (float)TemplateHelpers.cosineOffsetDegrees(i, outlineRadius, textBoxX);
                y = (float)TemplateHelpers.sineOffsetDegrees(i, outlineRadius, textBoxY);
                path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colors[4]);
            // The thin colors[4] stroke goes over the thick colors[3] one on the same path,
            // leaving a fine line inside a wide band. In the reverse order the thin line would be
            // hidden.
            paint.setStrokeWidth(spacing/4.0f);
            canvas.drawPath(path, paint);
            
            textBoxX = 170; textBoxY = 162;
            final int bottomRadius = spacing*42;
            paint.setColor(colors[3]);
            paint.setStrokeWidth(spacing*12);
            paint.setStyle(Paint.Style.STROKE);
            
            x = (float)TemplateHelpers.cosineOffsetDegrees(30, bottomRadius, textBoxX); y = (float)TemplateHelpers.sineOffsetDegrees(30, bottomRadius, textBoxY);
            path.reset();
            path.moveTo(x, y);
            for(int i = 150; i < 360; i += 120) {
                x = (float)TemplateHelpers.cosineOffsetDegrees(i, bottomRadius, textBoxX);
                y = (float)TemplateHelpers.sineOffsetDegrees(i, bottomRadius, textBoxY);
                path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colors[4]);
            paint.setStrokeWidth(spacing/3.0f);
            canvas.drawPath(path, paint);
        }
        
        if(quantity == 2) {
            paint.setShadowLayer(spacing*2, 0.0f, 0.0f, colors[6]);
            paint.setStrokeWidth(spacing*5);
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            textBoxX = 170; textBoxY = 143;
            final int middleRadius = spacing*39;
            
            float x = (float)TemplateHelpers.cosineOffsetDegrees(30, middleRadius, textBoxX), y = (float)TemplateHelpers.sineOffsetDegrees(30, middleRadius, textBoxY);
            path.reset();
            path.moveTo(x, y);
            for(int i = 150; i < 360; i += 120) {
                x = (float)TemplateHelpers.cosineOffsetDegrees(i, middleRadius, textBoxX);
                y = (float)TemplateHelpers.sineOffsetDegrees(i, middleRadius, textBoxY);
                path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, paint);
            paint.setShadowLayer(0.0f, 0.0f, 0.0f, colors[6]);
            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            
            textBoxX = 57; textBoxY = 24;
            final int topRadius = spacing*36;
            paint.setColor(colors[3]);
            paint.setStrokeWidth(spacing*10);
            paint.setStyle(Paint.Style.STROKE);
            
            x = (float)TemplateHelpers.cosineOffsetDegrees(-30, topRadius, textBoxX); y = (float)TemplateHelpers.sineOffsetDegrees(-30, topRadius, textBoxY);
            path.reset();
            path.moveTo(x, y);
            for(int i = 90; i < 360; i += 120) {
                x = (float)TemplateHelpers.cosineOffsetDegrees(i, topRadius, textBoxX);
                y = (float)TemplateHelpers.sineOffsetDegrees(i, topRadius, textBoxY);
                path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colors[4]);
            paint.setStrokeWidth(spacing/3.0f);
            canvas.drawPath(path, paint);
            
            // The thin stroke above changed both colour and width, so both are set again before
            // this triangle, which reuses topRadius.
            paint.setColor(colors[3]);
            paint.setStrokeWidth(spacing*10);
            
            textBoxX = 282; textBoxY = 24;
            x = (float)TemplateHelpers.cosineOffsetDegrees(-30, topRadius, textBoxX); y = (float)TemplateHelpers.sineOffsetDegrees(-30, topRadius, textBoxY);
            path.reset();
            path.moveTo(x, y);
            for(int i = 90; i < 360; i += 120) {
                x = (float)TemplateHelpers.cosineOffsetDegrees(i, topRadius, textBoxX);
                y = (float)TemplateHelpers.sineOffsetDegrees(i, topRadius, textBoxY);
                path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colors[4]);
            paint.setStrokeWidth(spacing/3.0f);
            canvas.drawPath(path, paint);
        }
    }
    
    /**
     * Every shadow here uses colors[0], the background colour. Variants other than 1 or 2 give the
     * background only.
     */
    private void drawTileGrid(final int variant) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        canvas.drawRect(0, 0, 340.0f, 208.0f, paint);
        
        if(variant == 1) {
            paint.setStrokeWidth(spacing/4.0f);
            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // quarterD, dy and the offsets below use integer division and truncate. With spacing
            // 2: d is 18, quarterD 4, dy 40, sx1 20, sy1 120, sy2 80, sy3 100 and sy4 60.
            final int d = spacing * 9; final int quarterD = d/4; final int dy = spacing*18 + quarterD;
            final int sx1 = dy/2; final int sy1 = dy*3;
            paint.setShadowLayer(spacing*3, -spacing*5, -spacing*5, colors[0]);
            // Batches are drawn from the lowest start row upward (sy1 + sx1, sy1, sy3, sy2, sy4,
            // dy, sx1, 0), with x alternating between sx1 and 0. Each batch therefore paints over
            // the shadow of the one drawn before it.
            drawDiamonds(sx1, sy1 + sx1, d, dy);
            
            paint.setShadowLayer(spacing*3, -spacing*5, spacing*5, colors[0]);
            drawDiamonds(0, sy1, d, dy);
            
            final int sy2 = dy*2;
            final int sy3 = sy2 + sx1;
            paint.setShadowLayer(spacing*3, -spacing*5, spacing*5, colors[0]);
            drawDiamonds(sx1, sy3, d, dy);
            
            paint.setShadowLayer(spacing*5, -spacing*4, spacing*4, colors[0]);
            drawDiamonds(0, sy2, d, dy);
            
            final int sy4 = dy + sx1;
            paint.setShadowLayer(spacing*4, spacing*5, spacing*5, colors[0]);
            drawDiamonds(sx1, sy4, d, dy);
            
            paint.setShadowLayer(spacing*3, -spacing*5, spacing*5, colors[0]);
            drawDiamonds(0, dy, d, dy);
            
            paint.setShadowLayer(spacing*5, spacing*4, spacing*4, colors[0]);
            drawDiamonds(sx1, sx1, d, dy);
            
            paint.setShadowLayer(spacing*4, -spacing*5, spacing*5, colors[0]);
            drawDiamonds(0, 0, d, dy);
            
            // This diamond has its four points d away from (sx1, sx1). It is drawn in the
            // background colour and still carries the last shadow layer set above.
            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(sx1, sx1 - d);
            path.lineTo(sx1 + d, sx1);
            path.lineTo(sx1, sx1 + d);
            path.lineTo(sx1 - d, sx1);
            path.close();
            canvas.drawPath(path, paint);
            
            final int sx2 = dy*4 + sx1;
            path.reset();
            path.moveTo(sx2, sx1 - d);
            path.lineTo(sx2 + d, sx1);
            path.lineTo(sx2, sx1 + d);
            path.lineTo(sx2 - d, sx1);
            path.close();
            canvas.drawPath(path, paint);
            
            path.reset();
            path.moveTo(sx1, sy3 - d);
            path.lineTo(sx1 + d, sy3);
            path.lineTo(sx1, sy3 + d);
            path.lineTo(sx1 - d, sy3);
            path.close();
            canvas.drawPath(path, paint);
            
            paint.setColor(colors[3]);
            final int offset = dy/4;
            final int sx3 = sx1 + offset;
            drawDiamond(sx3, sx1, d);
            final int halfD = d/2;
            drawDiamond(sx3, sy1 - sx1, halfD);
            drawDiamond(sx1 + sx1, sy1 - offset, quarterD);
            
            paint.setColor(colors[2]);
            // A zero radius removes the shadow, so the right-hand polygon and the small diamonds
            // after it are flat. 78.2 is 0.23 of 340 and 104 is half of 208.
            paint.setShadowLayer(0.0f, 0.0f, 0.0f, colors[0]);
            path.reset();
            path.moveTo(78.2f, 0.0f);
            path.lineTo(78.2f+spacing*8, spacing*8);
            path.lineTo(spacing*7, 104.0f);
            path.lineTo(78.2f+spacing*12, 208.0f);
            path.lineTo(340.0f, 208.0f);
            path.lineTo(340.0f, 0.0f);
            path.close();
            canvas.drawPath(path, paint);
            
            paint.setColor(colors[0]);
            final int sx4 = offset + dy;
            final int sixth = dy/6;
            drawDiamond(sx4, dy + sixth, halfD);
            drawDiamond(sx1 + sixth, 104, halfD);
            final int thirdD = d/3;
            drawDiamond(sx4, sy2 + sixth, thirdD);
            final int eighth = dy/8;
            final int sx5 = dy - eighth;
            final int tenth = dy/10;
            drawDiamond(sx5, sy2 + tenth, thirdD);
            drawDiamond(dy/3 + dy, sy3, quarterD);
            final int fifthD = d/5;
            drawDiamond(dy - tenth, sy4 + tenth, fifthD);
            drawDiamond(sx5 - eighth, sy4 - eighth + tenth, fifthD);
            drawDiamond(sx4, sy4 + sixth, fifthD);
            drawDiamond(sy2 - sx1, sx3, d/6);
        }
        
        if(variant == 2) {
            paint.setStrokeWidth(spacing/4.0f);
            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // This lattice, up to the three background-colour diamonds, matches variant 1 step for
            // step. Edit both variants together if they are to stay alike.
            final int d = spacing * 9; final int quarterD = d/4; final int dy = spacing*18 + quarterD;
            final int sx1 = dy/2; final int sy1 = dy*3;
            paint.setShadowLayer(spacing*3, -spacing*5, -spacing*5, colors[0]);
            drawDiamonds(sx1, sy1 + sx1, d, dy);
            
            paint.setShadowLayer(spacing*3, -spacing*5, spacing*5, colors[0]);
            drawDiamonds(0, sy1, d, dy);
            
            final int sy2 = dy*2;
            final int sy3 = sy2 + sx1;
            paint.setShadowLayer(spacing*3, -spacing*5, spacing*5, colors[0]);
            drawDiamonds(sx1, sy3, d, dy);
            
            paint.setShadowLayer(spacing*5, -spacing*4, spacing*4, colors[0]);
            drawDiamonds(0, sy2, d, dy);
            
            final int sy4 = dy + sx1;
            paint.setShadowLayer(spacing*4, spacing*5, spacing*5, colors[0]);
            drawDiamonds(sx1, sy4, d, dy);
            
            paint.setShadowLayer(spacing*3, -spacing*5, spacing*5, colors[0]);
            drawDiamonds(0, dy, d, dy);
            
            paint.setShadowLayer(spacing*5, spacing*4, spacing*4, colors[0]);
            drawDiamonds(sx1, sx1, d, dy);
            
            paint.setShadowLayer(spacing*4, -spacing*5, spacing*5, colors[0]);
            drawDiamonds(0, 0, d, dy);
            
            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(sx1, sx1 - d);
            path.lineTo(sx1 + d, sx1);
            path.lineTo(sx1, sx1 + d);
            path.lineTo(sx1 - d, sx1);
            path.close();
            canvas.drawPath(path, paint);
            
            final int col4 = dy*4;
            final int sx2 = col4 + sx1;
            path.reset();
            path.moveTo(sx2, sx1 - d);
            path.lineTo(sx2 + d, sx1);
            path.lineTo(sx2, sx1 + d);
            path.lineTo(sx2 - d, sx1);
            path.close();
            canvas.drawPath(path, paint);
            
            path.reset();
            path.moveTo(sx1, sy3 - d);
            path.lineTo(sx1 + d, sy3);
            path.lineTo(sx1, sy3 + d);
            path.lineTo(sx1 - d, sy3);
            path.close();
            canvas.drawPath(path, paint);
            
            paint.setColor(colors[3]);
            final int offset = dy/4;
            final int sx3 = dy + offset;
            drawDiamond(sx3, dy, d);
            drawDiamond(offset, sy2, d);
            drawDiamond(sx2 + offset, sy3, d);
            
            final int offsetRow2 = sy2 + offset;
            final int halfD = d/2;
            drawDiamond(col4 + offset, offsetRow2, halfD);
            final int offsetHalf = sx1 + offset;
            drawDiamond(dy*5 + offset, offsetHalf, halfD);
            drawDiamond(sx2, offsetHalf, halfD);
            drawDiamond(sx3, offsetRow2, halfD);
            final int offsetRow2Half = sy3 + offset;
            drawDiamond(offsetHalf, offsetRow2Half, halfD);
            drawDiamond(offsetRow2, offsetHalf, halfD);
            
            drawDiamond(sx3, offsetRow2Half, quarterD);
            drawDiamond(offsetHalf, sy4 + offset, quarterD);
            drawDiamond(offset, dy, quarterD);
            
            // large centre diamond
            final int radius = spacing*30;
            paint.setColor(colors[0]);
            paint.setShadowLayer(spacing*6, 0.0f, spacing*8, colors[0]);
            // (170, 104) is the card centre, so this diamond with half-diagonal spacing*30 sits in
            // the middle. Its shadow falls spacing*8 below it and stays on the paint afterwards.
            final int sx5 = 170;
            path.reset();
            path.moveTo(sx5, 104 - radius);
            path.lineTo(radius + sx5, 104);
            path.lineTo(sx5, radius + 104);
            path.lineTo(sx5 - radius, 104);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
    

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
            Drawable worldMap = context.getDrawable(R.drawable.world_map_horizontal);
            worldMap.setBounds(0, 0, 340, 185);
            worldMap.mutate().setColorFilter(colors[0], PorterDuff.Mode.SRC_IN);
            worldMap.draw(canvas);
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
        CornerPathEffect smallCornerEffect = new CornerPathEffect(8.5f);
        CornerPathEffect largeCornerEffect = new CornerPathEffect(34f);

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
            paint.setPathEffect(smallCornerEffect);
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
            paint.setPathEffect(largeCornerEffect);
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


    // style selects the design variant (1 or 2)
    private void drawSwirlBackground(int style) {
        // The 340 by 208 base fill is always drawn. A style other than 1 or 2 leaves only this
        // rectangle.
        paint.setColor(colors[1]);
        canvas.drawRect(0f, 0f, 340f, 208f, paint);
        if(style==1) {
            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(34f, 0f);
            path.quadTo(39.666668f, 28.333332f, 30.6f, 63.666668f);
            path.quadTo(22.666666f, 104f, 30.6f, 144.33333f);
            path.quadTo(36.833332f, 166.4f, 34f, 208f);
            path.lineTo(0f, 208f);
            path.lineTo(0f, 0f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(232.33333f, 0f);
            path.quadTo(215.33333f, 11.333333f, 215.33333f, 28.333332f);
            path.quadTo(215.33333f, 57.733337f, 226.66667f, 114.4f);
            path.quadTo(232.33333f, 142.73334f, 255f, 148.4f);
            path.quadTo(311.66666f, 159.73334f, 340f, 114.4f);
            path.lineTo(340f, 80.4f);
            path.quadTo(345.66666f, 72.8f, 299.2f, 20.8f);
            path.quadTo(294.1f, 12.48f, 282.2f, 0f);
            path.close();
            canvas.drawPath(path, paint);

            // Stroke style is needed for the open curve below. drawLine ignores the style, so the
            // dash rows that follow draw the same either way.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.5f);
            paint.setColor(colors[5]);
            path.reset();
            // The curve starts above the top edge and ends past the right edge, so both ends fall
            // off the card and no cap shows at the border.
            path.moveTo(227.8f, -5.6666665f);
            path.quadTo(221.0f, 28.333332f, 226.66667f, 52f);
            path.quadTo(252.16667f, 139f, 317.33334f, 150.33333f);
            path.lineTo(345.66666f, 150.33333f);
            canvas.drawPath(path, paint);

            paint.setColor(colors[7]);
            paint.setStrokeWidth(2.8333333f);
            // Round caps give each short dash rounded ends. The cap stays set for the rest of this
            // branch, until the final reset.
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawLine(281.06665f, 11.333333f, 286.73334f, 11.333333f, paint);
            canvas.drawLine(297.5f, 10.2f, 306f, 10.2f, paint);
            canvas.drawLine(311.66666f, 9.066667f, 317.33334f, 9.066667f, paint);

            canvas.drawLine(291.26666f, 22.666666f, 296.93335f, 22.666666f, paint);
            canvas.drawLine(308.26666f, 22.666666f, 313.93335f, 22.666666f, paint);

            canvas.drawLine(274.26666f, 34f, 279.93335f, 34f, paint);
            canvas.drawLine(287.86667f, 35.13333f, 293.53336f, 35.13333f, paint);
            canvas.drawLine(308.26666f, 32.86667f, 313.93335f, 32.86667f, paint);
            canvas.drawLine(321.86667f, 32.86667f, 327.53336f, 32.86667f, paint);

            canvas.drawLine(260.66666f, 45.333332f, 266.33334f, 45.333332f, paint);
            canvas.drawLine(277.66666f, 45.333332f, 283.33334f, 45.333332f, paint);
            canvas.drawLine(294.66666f, 45.333332f, 300.33334f, 45.333332f, paint);

            canvas.drawLine(243.66667f, 56.666664f, 249.33333f, 56.666664f, paint);
            canvas.drawLine(260.66666f, 53.833332f, 266.33334f, 53.833332f, paint);
            canvas.drawLine(277.66666f, 59.5f, 283.33334f, 59.5f, paint);

            canvas.drawLine(240.26668f, 68f, 251.6f, 68f, paint);
            canvas.drawLine(264.06665f, 66.86667f, 269.73334f, 66.86667f, paint);

            // The remaining dashes switch to a second color. Their positions interleave with the
            // rows above.
            paint.setColor(colors[8]);

            canvas.drawLine(311.66666f, 45.333332f, 317.33334f, 45.333332f, paint);
            canvas.drawLine(328.66666f, 43.63333f, 337.73334f, 43.63333f, paint);

            canvas.drawLine(294.66666f, 56.666664f, 300.33334f, 56.666664f, paint);
            canvas.drawLine(311.66666f, 53.833332f, 317.33334f, 53.833332f, paint);

            canvas.drawLine(281.06665f, 66.86667f, 286.73334f, 66.86667f, paint);
            canvas.drawLine(298.06665f, 65.166664f, 303.73334f, 65.166664f, paint);
            canvas.drawLine(315.06665f, 62.333332f, 320.73334f, 62.333332f, paint);
            canvas.drawLine(328.66666f, 58.366665f, 334.33334f, 58.366665f, paint);

            canvas.drawLine(291.26666f, 78.2f, 296.93335f, 78.2f, paint);
            canvas.drawLine(311.66666f, 76.5f, 317.33334f, 76.5f, paint);

            canvas.drawLine(277.66666f, 90.666664f, 283.33334f, 90.666664f, paint);
            canvas.drawLine(294.66666f, 88.96666f, 300.33334f, 88.96666f, paint);
            canvas.drawLine(311.66666f, 87.26666f, 317.33334f, 87.26666f, paint);


            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.2f);
            paint.setColor(colors[3]);
            drawLeaf(153f, 182.5f, 5.6666665f, canvas);

        }
        if(style==2) {
            // Resetting first means this branch starts from default fill style, with no stroke
            // width or cap carried over.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[0]);
            path.reset();
            path.moveTo(119f, 0f);
            path.quadTo(112.2f, 11.333333f, 95.2f, 17f);
            path.quadTo(47.6f, 38.833336f, 37.4f, 115.333336f);
            path.quadTo(30.6f, 156f, 0f, 167.33333f);
            path.lineTo(0f, 0f);
            path.close();
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(340f, 72.8f);
            path.quadTo(328.66666f, 74.88f, 317.33334f, 89.8f);
            path.quadTo(289f, 145.6f, 215.33333f, 162.6f);
            path.quadTo(180.2f, 170.56f, 170f, 208f);
            path.lineTo(340f, 208f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            path.reset();
            // Both curves run a few units outside the card at each end, which hides their end
            // caps.
            path.moveTo(-5.6666665f, 87.36f);
            path.quadTo(28.333332f, 93.026665f, 51f, 87.36f);
            path.quadTo(73.666664f, 83.2f, 79.33333f, 62.4f);
            path.quadTo(85f, 28.333332f, 90.666664f, 17f);
            path.quadTo(96.33333f, 5.6666665f, 107.666664f, -5.6666665f);
            canvas.drawPath(path, paint);

            paint.setColor(colors[3]);
            path.reset();
            path.moveTo(238f, 213.66667f);
            path.quadTo(241.4f, 187.2f, 272f, 176.8f);
            path.quadTo(302.6f, 172.64f, 312.8f, 145.6f);
            path.quadTo(323f, 120.64f, 345.66666f, 108.16f);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.2f);
            paint.setColor(colors[5]);
            drawLeaf(56.666668f, 179.66667f, 7.083333f, canvas);

            // Rotating 180 degrees about the leaf's own anchor turns it upside down in place. The
            // restore must follow, or all later drawing would stay rotated.
            canvas.save();
            canvas.rotate(180, 320.16666f, 28.333332f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.2f);
            paint.setColor(colors[2]);
            drawLeaf(320.16666f, 28.333332f, 8.5f,canvas);
            canvas.restore();
        }
        // This leaves the shared paint at defaults plus anti-aliasing for whatever draws next.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Unlike the swirl background, these coordinates span 208 wide by 340 tall, with 170 as the
     * vertical midpoint.
     */
    private void drawSkylineBackground(int style) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setColor(colors[0]);
        TemplateHelpers.setCornerRadius(0,paint);
        paint.setColor(colors[2]);
        canvas.drawRect(0,0,208,170f,paint);
        if(style == 1) {
            path.reset();
            path.moveTo(0,170f);
            path.lineTo(0,170f);
            path.lineTo(208,170f);
            path.lineTo(208,170f);
            // 510/4f is 127.5, so this edge sits at 127.5 minus spacing. A larger spacing raises
            // the edge.
            path.lineTo(208,510/4f - spacing);
            path.lineTo(208,510/4f - spacing);
            path.lineTo(104,510/4f - spacing);
            path.lineTo(72.8f,510/4f - spacing);
            path.close();
            TemplateHelpers.setCornerRadius(30,paint);
            paint.setColor(colors[1]);
            canvas.drawPath(path,paint);

            drawCrownShape(0,4);
            drawCrownShape(16,6);
            drawCrownShape(40,10);
            drawCrownShape(80,8);
            drawCrownShape(112,2);

            canvas.drawRect(0,170,208,340,paint);

            path.reset();
            // The start point moves left as spacing grows, which widens the lower-right wedge.
            path.moveTo(120 - spacing,170);
            path.lineTo(120 - spacing,170);
            path.lineTo(208,170);
            path.lineTo(208,170);
            path.lineTo(208,510/4f - spacing);
            path.lineTo(208,510/4f - spacing);
            path.lineTo(166.4f,510/4f);
            path.close();
            TemplateHelpers.setCornerRadius(30,paint);
            paint.setColor(colors[0]);
            canvas.drawPath(path,paint);


        }
        if(style == 2) {
            path.reset();
            path.moveTo(0,170f);
            path.lineTo(0,170f);
            path.lineTo(208,170f);
            path.lineTo(208,170f);
            // 170/2f is 85. The top edge runs from 85 minus spacing at x 124.8 down to 85 plus
            // spacing at x 72.8, so its slope steepens as spacing grows.
            path.lineTo(208,170/2f - spacing);
            path.lineTo(208,170/2f - spacing);
            path.lineTo(124.8f,170/2f - spacing);
            path.lineTo(72.8f,170/2f + spacing);
            path.close();
            TemplateHelpers.setCornerRadius(30,paint);
            paint.setColor(colors[1]);
            canvas.drawPath(path,paint);

            drawCrownShape(0,4);
            drawCrownShape(16,6);
            drawCrownShape(40,10);
            drawCrownShape(80,8);
            drawCrownShape(112,2);

            canvas.drawRect(0,170,208,340,paint);

            path.reset();
            path.moveTo(120 - spacing,170);
            path.lineTo(120 - spacing,170);
            path.lineTo(208,170);
            path.lineTo(208,170);
            path.lineTo(208,510/4f - spacing);
            path.lineTo(208,510/4f - spacing);
            path.lineTo(166.4f,510/4f);
            path.close();
            TemplateHelpers.setCornerRadius(30,paint);
            paint.setColor(colors[0]);
            canvas.drawPath(path,paint);

        }

    }

    /**
     * Both variants use 208 by 340 coordinates. The edge x values are fractions of the 208 width:
     * 20.8 is 10%, 24.96 is 12% and 183.04 is 88%.
     */
    private void drawMapBackground2(int style) {
        if(style == 1) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1f);
            paint.setColor(colors[2]);
            canvas.drawRect(0,0,208,340,paint);
            paint.setColor(colors[1]);
            canvas.drawRect(0,0,208,170,paint);
            Drawable worldMap = context.getDrawable(R.drawable.world_map_horizontal);
            // The bounds are 457 by 340 and start left of and above the card, so only part of the
            // map is visible. SRC_IN replaces every opaque pixel with colors[3] while keeping the
            // drawable's alpha.
            worldMap.setBounds(-104,-102,353,238);
            worldMap.mutate().setColorFilter(colors[3], PorterDuff.Mode.SRC_IN);
            worldMap.draw(canvas);

            // The contour is left open. Filling still closes it from (0,340) back to the start.
            path.reset();
            path.moveTo(0,102);
            path.lineTo(0,102);
            path.lineTo(20.8f,102);
            path.lineTo(24.96f,85f);
            path.lineTo(183.04f,85f);
            path.lineTo(187.2f,102f);
            path.lineTo(208f,102f);
            path.lineTo(208f,102f);
            path.lineTo(208f,340f);
            path.lineTo(208f,340f);
            path.lineTo(0f,340f);
            path.lineTo(0f,340f);

            TemplateHelpers.setCornerRadius(15,paint);
            paint.setColor(colors[0]);
            canvas.drawPath(path,paint);
        }
        if(style==2) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1f);
            // The lower half is filled first so the panel and the map lie over it.
            canvas.drawRect(0,170,208,340,paint);

            paint.setColor(colors[0]);
            paint.setStyle(Paint.Style.FILL);
            TemplateHelpers.setCornerRadius(15,paint);
            path.reset();
            path.moveTo(0,78.2f);
            path.lineTo(0,78.2f);
            path.lineTo(20.8f,78.2f);
            path.lineTo(24.96f,61.2f);
            path.lineTo(183.04f,61.2f);
            path.lineTo(187.2f,78.2f);
            path.lineTo(208f,78.2f);
            path.lineTo(208f,78.2f);
            path.lineTo(208f,244.8f);
            path.lineTo(208f,244.8f);
            path.lineTo(187.2f,244.8f);
            path.lineTo(183.04f,261.8f);
            path.lineTo(24.96f,261.8f);
            path.lineTo(20.8f,244.8f);
            path.lineTo(0f,244.8f);
            path.lineTo(0f,244.8f);
            path.close();
            canvas.drawPath(path,paint);

            // The map is drawn after the panel and before the white cap. Swapping that order would
            // hide the map or leave its top uncovered.
            Drawable worldMap = context.getDrawable(R.drawable.world_map_horizontal);
            worldMap.setBounds(-83,68,353,408);
            worldMap.mutate().setColorFilter(colors[3], PorterDuff.Mode.SRC_IN);
            worldMap.draw(canvas);

            paint.setColor(Color.WHITE);

            // The white cap covers everything above the notched line at 68/85, hiding the map
            // there. That line sits 6.8 below the panel's 61.2/78.2 edge, so a 6.8-unit band of
            // colors[0] shows between them.
            path.reset();
            path.moveTo(0,85f);
            path.lineTo(0,85f);
            path.lineTo(20.8f,85f);
            path.lineTo(24.96f,68f);
            path.lineTo(183.04f,68f);
            path.lineTo(187.2f,85f);
            path.lineTo(208f,85f);
            path.lineTo(208f,85f);
            path.lineTo(208f,0f);
            path.lineTo(208f,0f);
            path.lineTo(0f,0f);
            path.lineTo(0f,0f);
            canvas.drawPath(path,paint);

        }
    }

    private void drawBuildingBackground(int style) {
        if(style == 1) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1f);
            paint.setColor(colors[0]);
            canvas.drawRect(0,0,208,340,paint);
            TemplateHelpers.setCornerRadius(4,paint);
            paint.setColor(colors[3]);
            path.reset();
            // The panel spans 10% to 90% of the width (20.8 to 187.2) and 108.8 to 329.8
            // vertically.
            path.moveTo(20.8f,108.8f);
            path.lineTo(187.2f,108.8f);
            path.lineTo(187.2f,329.8f);
            path.lineTo(20.8f,329.8f);
            path.close();
            canvas.drawPath(path,paint);

            paint.setColor(colors[1]);
            path.reset();
            path.moveTo(20.8f,193.8f);
            path.lineTo(20.8f,193.8f);
            path.lineTo(52f,193.8f);
            path.lineTo(52f,323f);
            path.lineTo(20.8f,323f);
            path.lineTo(20.8f,323f);
            path.close();
            canvas.drawPath(path,paint);

            // This block starts at 58.24, leaving a 6.24-unit gap after the left block, which ends
            // at 52; colors[3] shows through the gap. Both blocks stop at 323, 6.8 above the panel
            // bottom.
            paint.setColor(colors[2]);
            path.reset();
            path.moveTo(187.2f,193.8f);
            path.lineTo(187.2f,193.8f);
            path.lineTo(58.24f,193.8f);
            path.lineTo(58.24f,323f);
            path.lineTo(187.2f,323f);
            path.lineTo(187.2f,323f);
            path.close();
            canvas.drawPath(path,paint);

            // blurred shadow triangle in the top-left corner
            paint.setColor(Color.parseColor("#80000000"));
            paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
            path.reset();
            path.moveTo(0,0);
            path.lineTo(183.04f,0);
            path.lineTo(0,204);
            path.close();
            canvas.drawPath(path,paint);
            // A second pass strokes the same triangle 60 wide with a blur of 60. This spreads a
            // wider, softer falloff around the tight blur-5 fill.
            paint.setMaskFilter(new BlurMaskFilter(60, BlurMaskFilter.Blur.NORMAL));
            paint.setColor(Color.parseColor("#80000000"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(60f);
            canvas.drawPath(path,paint);

            // The reset clears the blur mask and stroke style so the top bar draws sharp and
            // filled. The bar comes after the shadow so it sits on top.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[1]);
            TemplateHelpers.setCornerRadius(4,paint);
            path.reset();
            path.moveTo(31.2f,0f);
            path.lineTo(31.2f,0f);
            path.lineTo(176.8f,0f);
            path.lineTo(176.8f,0f);
            path.lineTo(176.8f,13.6f);
            path.lineTo(31.2f,13.6f);
            path.close();
            canvas.drawPath(path,paint);
        }
        if(style == 2) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1f);
            paint.setColor(colors[0]);
            canvas.drawRect(0,0,208,340,paint);
            TemplateHelpers.setCornerRadius(6,paint);
            paint.setColor(colors[1]);
            path.reset();
            // The top panel ends in a point at (104,187), 17 below its sides at 170. The bottom
            // panel mirrors it, with a point at 272 and sides at 289.
            path.moveTo(20.8f,0f);
            path.lineTo(20.8f,0f);
            path.lineTo(187.2f,0f);
            path.lineTo(187.2f,0f);
            path.lineTo(187.2f,170);
            path.lineTo(104,187f);
            path.lineTo(20.8f,170f);
            path.lineTo(20.8f,0f);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(20.8f,340f);
            path.lineTo(20.8f,340f);
            path.lineTo(187.2f,340f);
            path.lineTo(187.2f,340f);
            path.lineTo(187.2f,289);
            path.lineTo(104,272f);
            path.lineTo(20.8f,289f);
            path.lineTo(20.8f,340f);
            canvas.drawPath(path, paint);

            // The image is drawn over the top panel and under the frame that follows.
            Drawable buildings = context.getDrawable(R.drawable.buildings);
            buildings.setBounds(20, 0, 187, 187);
            buildings.draw(canvas);

            paint.setColor(colors[0]);
            // One contour traces the pointed panel outline and then the outer 208 by 187 box. The
            // fill therefore covers the box except the panel shape, trimming the image's corners
            // below the slanted edges.
            path.reset();
            path.moveTo(20.8f,0f);
            path.lineTo(20.8f,0f);
            path.lineTo(20.8f,170f);
            path.lineTo(104,187f);
            path.lineTo(187.2f,170f);
            path.lineTo(187.2f,0f);
            path.lineTo(187.2f,0f);
            path.lineTo(208f,0f);
            path.lineTo(208f,187f);
            path.lineTo(0f,187f);
            path.lineTo(0f,0f);
            path.close();
            canvas.drawPath(path, paint);

            // A translucent overlay (alpha 0x4D) across the panel tints the image.
            paint.setColor( Color.parseColor("#4D765896"));
            path.reset();
            path.moveTo(20.8f,0f);
            path.lineTo(20.8f,0f);
            path.lineTo(187.2f,0f);
            path.lineTo(187.2f,0f);
            path.lineTo(187.2f,170);
            path.lineTo(104,187f);
            path.lineTo(20.8f,170f);
            path.lineTo(20.8f,0f);
            canvas.drawPath(path, paint);



            // This is the same two-pass shadow as variant 1. The paint is left with the blur and
            // stroke style still set.
            paint.setColor(Color.parseColor("#80000000"));
            paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));
            path.reset();
            path.moveTo(0,0);
            path.lineTo(183.04f,0);
            path.lineTo(0,204);
            path.close();
            canvas.drawPath(path,paint);
            paint.setMaskFilter(new BlurMaskFilter(60, BlurMaskFilter.Blur.NORMAL));
            paint.setColor(Color.parseColor("#80000000"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(60f);
            canvas.drawPath(path,paint);
        }
    }


        // Fills the card with the first color and adds a soft diagonal highlight (style 1)
        // or a jagged wave over the top half (style 2).
        private void drawRings(int colorType)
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
                float y1 = TemplateHelpers.zigzagTo(path, 6.24f, baseY + 17.0f, 12.48f, startY, baseY, 54.4f);
                path.lineTo(12.48f, y1);
                float peakY = baseY + 57.8f;
                float y2 = TemplateHelpers.zigzagTo(path, 18.72f, peakY, 24.96f, y1, baseY, 10.2f);
                path.lineTo(24.96f, y2);
                float lowY = baseY + 6.8f;
                float y3 = TemplateHelpers.zigzagTo(path, 31.2f, lowY, 37.44f, y2, baseY, 71.4f);
                path.lineTo(37.44f, y3);
                float y4 = TemplateHelpers.zigzagTo(path, 43.68f, baseY + 74.8f, 49.92f, y3, baseY, 51.0f);
                path.lineTo(49.92f, y4);
                float midY = baseY + 47.6f;
                float y5 = TemplateHelpers.zigzagTo(path, 56.16f, midY, 62.4f, y4, baseY, 64.6f);
                path.lineTo(62.4f, y5);
                path.lineTo(68.64f, 68.0f + baseY);
                path.lineTo(74.88f, y5);
                path.lineTo(74.88f, y2);
                float y6 = TemplateHelpers.zigzagTo(path, 81.12f, lowY, 87.36f, y2, baseY, 27.2f);
                path.lineTo(87.36f, y6);
                float upperY = baseY + 30.6f;
                float y7 = TemplateHelpers.zigzagTo(path, 93.6f, upperY, 99.84f, y6, baseY, 3.4f);
                path.lineTo(99.84f, y7);
                float y8 = TemplateHelpers.zigzagTo(path, 106.08f, baseY, 112.32f, y7, baseY, 37.4f);
                path.lineTo(112.32f, y8);
                path.lineTo(118.56f, 40.8f + baseY);
                // Java evaluates the argument first, so the curve is appended to the path before
                // this lineTo uses the y it returns.
                path.lineTo(131.04f, TemplateHelpers.zigzagTo(path, 124.8f, y8, 124.8f, y6, baseY, 23.8f));
                path.lineTo(137.28f, y6);
                path.lineTo(137.28f, midY);
                path.lineTo(143.52f, y4);
                path.lineTo(149.76f, midY);
                path.lineTo(149.76f, y7);
                path.lineTo(156.0f, baseY);
                float y9 = TemplateHelpers.zigzagTo(path, 162.24f, y7, 162.24f, upperY, baseY, 34.0f);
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
                TemplateHelpers.quadToAndClose(path, 0, 0, 0, 0);
                canvas.drawPath(path, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Style.FILL);
                paint.setColor(Color.parseColor("#26FFFFFF"));
                paint.setMaskFilter(new BlurMaskFilter(5, Blur.NORMAL));
                path.reset();
                path.moveTo(208, 340);
                path.lineTo(2.08f, 340);
                TemplateHelpers.quadToAndClose(path, 2.08f, 204, 208, 102);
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

    /**
     * Lays out layout one. A centered name block comes first, then email, phone and website in
     * three columns of equal width. The address follows in the next row, then the logo with the
     * company name and tagline beside it.
     */
    private void buildLayoutOne(Context context) {
        int previousRow = activePage;
        // LinkedHashMap keeps insertion order, so export receives the elements in the order they
        // were drawn. Each key is put at most once per build.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // Name and designation wrap inside 85..255, a band 170 wide centered on x = 170.
        textBoxX = 85;
        textBoxWidth = 170;
        int nameHeight = 0;
        // A null or empty string skips the element entirely. Text is always drawn when present,
        // but a CardElement is recorded only when the matching *Data string is non-empty.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colors[3], CENTER, xOffset + 4, boldFont, 2);
            // This adds the same spacing / 6 gap that is placed between name and designation when
            // they are drawn, so the measured block height matches the drawn one.
            nameHeight += spacing / 6;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            nameHeight += measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(), colors[3], CENTER, xOffset - 2, regularFont, 2);
        }
        // Name and designation are centered vertically as one block.
        textBoxY = 108 - (nameHeight / 2);
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[3], CENTER, xOffset + 4, boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[3], CENTER, xOffset + 4, boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // This centers the recorded area within the band. For example, with textWidth 100:
                // 85 + 85 - 50 = 120.
                nameElement.x = (textBoxX + (textBoxWidth / 2)) - (textWidth / 2);
                // This reduces to the bottom returned by addText. Height is the drawn text height.
                nameElement.y = textBoxY + (bottom - textBoxY);
                nameElement.width = textWidth;
                nameElement.height = bottom - textBoxY;
                elements.put("Name_Page1", nameElement);
            }
            textBoxY = bottom + (spacing / 6);
        }
        // If row changed during the calls above, previousRow catches up. The later check then
        // advances row only when nothing else has moved it since.
        if (previousRow != activePage) {
            previousRow = activePage;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[3], CENTER, xOffset - 2, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation.toUpperCase(), colors[3], CENTER, xOffset - 2, regularFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = (textBoxX + (textBoxWidth / 2)) - (textWidth / 2);
                designationElement.y = textBoxY + (bottom - textBoxY);
                designationElement.width = textWidth;
                designationElement.height = bottom - textBoxY;
                elements.put("Designation_Page1", designationElement);
            }
        }
        // Icons are squares of side spacing * 3; with spacing 4 that is 12.
        int iconSize = spacing * 3;
        // Email, phone and website use three columns 102 wide starting at x 6, 119 and 231. Their
        // centers are 57, 170 and 282. All three share the top at 176.
        textBoxX = 6;
        textBoxWidth = 102;
        textBoxY = 176;
        if (previousRow != activePage) {
            previousRow = activePage;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            measureTextHeight(textBoxWidth, cardData.email, colors[0], CENTER, xOffset, regularFont, 2);
            // The icon x is the textBoxY center, and its top sits one spacing gap plus its own size
            // above the text.
            addIcon(textBoxX + (textBoxWidth / 2), (textBoxY - spacing) - iconSize, iconSize, R.drawable.new_email, elements, "Email_Icons_Page1", cardData.emailLink, colors[1]);
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[0], CENTER, xOffset, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, colors[0], CENTER, xOffset, regularFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = (textBoxX + (textBoxWidth / 2)) - (textWidth / 2);
                emailElement.y = textBoxY + (bottom - textBoxY);
                emailElement.width = textWidth;
                emailElement.height = bottom - textBoxY;
                elements.put("Email_Page1", emailElement);
            }
        }
        if (previousRow != activePage) {
            previousRow = activePage;
        }
        // Only the textBoxY moves; textBoxY stays at 176, so phone lines up with email.
        textBoxX = 119;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            measureTextHeight(textBoxWidth, cardData.contactNumber, colors[0], CENTER, xOffset, regularFont, 2);
            addIcon(textBoxX + (textBoxWidth / 2), (textBoxY - spacing) - iconSize, iconSize, R.drawable.new_phone, elements, "Phone_Icons_Page1", cardData.contactNumberLink, colors[1]);
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[0], CENTER, xOffset, regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, colors[0], CENTER, xOffset, regularFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = (textBoxX + (textBoxWidth / 2)) - (textWidth / 2);
                phoneElement.y = textBoxY + (bottom - textBoxY);
                phoneElement.width = textWidth;
                phoneElement.height = bottom - textBoxY;
                elements.put("Contact_Page1", phoneElement);
            }
        }
        // The website textBoxY starts at 231. The top is still 176 because nothing in this branch
        // reassigns textBoxY.
        textBoxX = 231;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            measureTextHeight(textBoxWidth, cardData.website, colors[0], CENTER, xOffset, regularFont, 2);
            addIcon(textBoxX + (textBoxWidth / 2), (textBoxY - spacing) - iconSize, iconSize, R.drawable.new_website, elements, "Website_Icons_Page1", cardData.websiteLink, colors[1]);
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[0], CENTER, xOffset, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, colors[0], CENTER, xOffset, regularFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = (textBoxX + (textBoxWidth / 2)) - (textWidth / 2);
                websiteElement.y = textBoxY + (bottom - textBoxY);
                websiteElement.width = textWidth;
                websiteElement.height = bottom - textBoxY;
                elements.put("Website_Page1", websiteElement);
            }
        }
        // Elements after this point belong to the next row, unless it already advanced.
        if (previousRow == activePage) {
            activePage = activePage + 1;
        }
        textBoxWidth = 170;
        textBoxX = 85;
        // The address is centered vertically on y = 95 by starting half its measured height above
        // it.
        textBoxY = 95;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.address, colors[3], CENTER, xOffset + 1, regularFont, 2);
            int bottom = addText(textBoxX, textBoxY - (textHeight / 2), textBoxWidth, cardData.address, colors[3], CENTER, xOffset + 1, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, colors[3], CENTER, xOffset + 1, regularFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = (textBoxX + (textBoxWidth / 2)) - (textWidth / 2);
                // This also resolves to the bottom returned by addText.
                addressElement.y = (textBoxY - (textHeight / 2)) + (bottom - (textBoxY - (textHeight / 2)));
                addressElement.width = textWidth;
                addressElement.height = bottom - (textBoxY - (textHeight / 2));
                elements.put("Address_Page2", addressElement);
            }
        }
        if (previousRow == activePage) {
            activePage = activePage + 1;
        }
        // Company name and tagline are measured against a 272-wide limit to find the width of the
        // text block.
        textBoxWidth = 272;
        int companyWidth = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // This width is compared with the tagline width below.
            companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], LEFT, xOffset + 4, boldFont, textBoxWidth);
        }
        int taglineWidth = 0;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[3], LEFT, xOffset, regularFont, textBoxWidth);
        }
        // This is the wider of the two lines, or 0 when both are empty.
        int nameBlockWidth = Math.max(companyWidth, taglineWidth);
        textBoxY = 156;
        // logoSize is half the side of the logo square. With spacing 4 it is 36, so the logo is 72
        // square.
        int logoSize = spacing * 9;
        Bitmap croppedLogo = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), croppedLogo);
        // The logo and the text beside it are centered horizontally as one group.
        logoDrawable.setBounds(170 - (nameBlockWidth + (logoSize / 4)) / 2 - logoSize, textBoxY - logoSize, 170 - (nameBlockWidth + (logoSize / 4)) / 2 + logoSize, textBoxY + logoSize);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = (170 - (nameBlockWidth / 2) - (logoSize / 4)) - logoSize;
            logoElement.y = textBoxY + logoSize;
            logoElement.height = logoSize * 2;
            logoElement.width = logoSize * 2;
            elements.put("Logo_Page2", logoElement);
        }
        // The text starts at logoElement.left plus its width. With the same numbers: 170 - 50 - 9
        // + 36 = 147.
        textBoxX = (170 - (nameBlockWidth / 2) - (logoSize / 4)) + logoSize;
        // The text wraps at the width of its widest line.
        textBoxWidth = nameBlockWidth;
        int nameTotalHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            nameTotalHeight += measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[3], LEFT, xOffset + 4, boldFont, 2);
            // This subtracts the same spacing / 4 overlap used when the tagline is placed under
            // the company name, so the measured height matches the drawn one.
            nameTotalHeight -= spacing / 4;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            nameTotalHeight += measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[3], LEFT, xOffset, regularFont, 2);
        }
        // This centers the company name and tagline vertically on the logo center, y = 156.
        textBoxY -= nameTotalHeight / 2;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[3], LEFT, xOffset + 4, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], LEFT, xOffset + 4, boldFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY + (bottom - textBoxY);
                element.width = textWidth;
                element.height = bottom - textBoxY;
                elements.put("CompanyName_Page2", element);
            }
            // The tagline starts spacing / 4 above the company name's bottom, which pulls the two
            // lines together.
            textBoxY = bottom - (spacing / 4);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[3], LEFT, xOffset, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[3], LEFT, xOffset, regularFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = textBoxX;
                element.y = textBoxY + (bottom - textBoxY);
                element.width = textWidth;
                element.height = bottom - textBoxY;
                elements.put("TagLine_Page2", element);
            }
        }
        // Both layouts export under "Horizontal" with the same element keys.
        export("Horizontal", elements);
    }

    /**
     * Lays out layout two. A centered name block sits on the left, with phone, email and address
     * rows each led by an icon on the right. The next row holds a logo centered above the company
     * name and tagline.
     */
    private void buildLayoutTwo(Context context) {
        int previousRow = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // Name and designation wrap inside 20..156, centered on x = 88, and are centered
        // vertically on y = 104.
        textBoxX = 20;
        textBoxWidth = 136;
        int nameHeight = 0;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            nameHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colors[2], CENTER, xOffset + 4, boldFont, 2);
            // This matches the spacing / 2 gap placed between name and designation when they are
            // drawn.
            nameHeight += spacing / 2;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            nameHeight += measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(), colors[5], CENTER, xOffset - 2, regularFont, 2);
        }
        textBoxY = 104 - (nameHeight / 2);
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[2], CENTER, xOffset + 4, boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[2], CENTER, xOffset + 4, boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = (textBoxX + (textBoxWidth / 2)) - (textWidth / 2);
                nameElement.y = textBoxY + (bottom - textBoxY);
                nameElement.width = textWidth;
                nameElement.height = bottom - textBoxY;
                elements.put("Name_Page1", nameElement);
            }
            textBoxY = bottom + (spacing / 2);
        }
        if (previousRow != activePage) {
            previousRow = activePage;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[5], CENTER, xOffset - 2, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation.toUpperCase(), colors[5], CENTER, xOffset - 2, regularFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = (textBoxX + (textBoxWidth / 2)) - (textWidth / 2);
                designationElement.y = textBoxY + (bottom - textBoxY);
                designationElement.width = textWidth;
                designationElement.height = bottom - textBoxY;
                elements.put("Designation_Page1", designationElement);
            }
        }
        if (previousRow != activePage) {
            previousRow = activePage;
        }
        int iconSize = spacing * 3;
        // The contact text starts at x 217 and wraps at 115. Rows are placed at y 68, 104 and 139.
        textBoxX = 217;
        textBoxWidth = 115;
        textBoxY = 68;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[5], LEFT, xOffset - 1, regularFont, 2);
            // The icon sits left of the text with a gap of two spacings. With spacing 4 the icon x
            // is 217 - 12 - 8 = 197.
            addIcon((textBoxX - iconSize) - spacing * 2, textBoxY, iconSize, R.drawable.new_phone, elements, "Phone_Icons_Page1", cardData.contactNumberLink, colors[1]);
            // Each contact line is centered vertically on its row's y.
            int bottom = addText(textBoxX, textBoxY - (phoneHeight / 2), textBoxWidth, cardData.contactNumber, colors[5], LEFT, xOffset - 1, regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, colors[5], LEFT, xOffset - 1, regularFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = (textBoxY - (phoneHeight / 2)) + (bottom - (textBoxY - (phoneHeight / 2)));
                phoneElement.width = textWidth;
                phoneElement.height = bottom - (textBoxY - (phoneHeight / 2));
                elements.put("Contact_Page1", phoneElement);
            }
        }
        textBoxY = 104;
        if (previousRow != activePage) {
            previousRow = activePage;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, colors[5], LEFT, xOffset - 1, regularFont, 2);
            addIcon((textBoxX - iconSize) - spacing * 2, textBoxY, iconSize, R.drawable.new_email, elements, "Email_Icons_Page1", cardData.emailLink, colors[1]);
            int bottom = addText(textBoxX, textBoxY - (emailHeight / 2), textBoxWidth, cardData.email, colors[5], LEFT, xOffset - 1, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, colors[5], LEFT, xOffset - 1, regularFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = (textBoxY - (emailHeight / 2)) + (bottom - (textBoxY - (emailHeight / 2)));
                emailElement.width = textWidth;
                emailElement.height = bottom - (textBoxY - (emailHeight / 2));
                elements.put("Email_Page1", emailElement);
            }
        }
        textBoxY = 139;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, colors[5], LEFT, xOffset - 1, regularFont, 2);
            addIcon((textBoxX - iconSize) - spacing * 2, textBoxY, iconSize, R.drawable.new_location, elements, "Address_Icons_Page1", cardData.addressLink, colors[1]);
            int bottom = addText(textBoxX, textBoxY - (addressHeight / 2), textBoxWidth, cardData.address, colors[5], LEFT, xOffset - 1, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, colors[5], LEFT, xOffset - 1, regularFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = (textBoxY - (addressHeight / 2)) + (bottom - (textBoxY - (addressHeight / 2)));
                addressElement.width = textWidth;
                addressElement.height = bottom - (textBoxY - (addressHeight / 2));
                elements.put("Address_Page1", addressElement);
            }
        }
        // Elements after this point belong to the next row, unless it already advanced.
        if (previousRow == activePage) {
            activePage = activePage + 1;
        }
        textBoxWidth = 204;
        int textBlockHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Unlike layout one, this is a height: the company name plus a spacing * 2 allowance
            // plus the tagline.
            textBlockHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[2], CENTER, xOffset + 4, boldFont, 2);
            textBlockHeight += spacing * 2;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textBlockHeight += measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[5], CENTER, xOffset - 1, regularFont, 2);
        }
        // Centers the 48px logo together with the text below it.
        textBoxY = 128 - (textBlockHeight + 48) / 2 - spacing / 2;
        textBoxX = 170;
        Bitmap croppedLogo = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), croppedLogo);
        // Here textBoxY is the logo center, so the 48px square spans textBoxY ± 24 and x 146..194.
        logoDrawable.setBounds(textBoxX - 24, textBoxY - 24, textBoxX + 24, textBoxY + 24);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - 24;
            logoElement.y = textBoxY + 24;
            logoElement.height = 48;
            logoElement.width = 48;
            elements.put("Logo_Page2", logoElement);
        }
        // The text band runs 68..272, centered on x = 170 under the logo.
        textBoxX = 68;
        // The company name starts half a spacing below the logo's bottom edge.
        textBoxY = textBoxY + 24 + (spacing / 2);
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[2], CENTER, xOffset + 4, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], CENTER, xOffset + 4, boldFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                // This centers the recorded area in the band. For example, with textWidth 80: 68 -
                // 40 + 102 = 130.
                element.x = (textBoxX - (textWidth / 2)) + (textBoxWidth / 2);
                element.y = textBoxY + (bottom - textBoxY);
                element.width = textWidth;
                element.height = bottom - textBoxY;
                elements.put("CompanyName_Page2", element);
            }
            // The tagline starts one spacing below the company name.
            textBoxY = bottom + spacing;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[5], CENTER, xOffset - 1, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[5], CENTER, xOffset - 1, regularFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                element.x = (textBoxX - (textWidth / 2)) + (textBoxWidth / 2);
                element.y = textBoxY + (bottom - textBoxY);
                element.width = textWidth;
                element.height = bottom - textBoxY;
                elements.put("TagLine_Page2", element);
            }
        }
        export("Horizontal", elements);
    }

  /**
   * Draws the card on two pages and records an editable element only for fields whose key is
   * non-empty. Within this method textBoxX is the x coordinate and textBoxY is the y coordinate, as
   * the setBounds calls show.
   */
  private void buildCardLayout(Context context) {
    int currentRow = activePage;
    // A LinkedHashMap keeps elements in the order they were added for export. The _Page1 and
    // _Page2 suffixes keep the repeated logo, company and tag line entries from overwriting each
    // other.
    var elements = new LinkedHashMap<String, CardElement>();
    textBoxY = spacing * 2 + 24;
    textBoxX = 61;

    // Logo
    int logoSize = 24;
    // The logo is loaded and cropped again for page two rather than reusing this bitmap.
    Bitmap logoCirclePic = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
    BitmapDrawable logoPic = new BitmapDrawable(context.getResources(), logoCirclePic);
    // The logo is centred on (61, textBoxY), and its square side is logoSize * 2.
    logoPic.setBounds(textBoxX - logoSize, textBoxY - logoSize, textBoxX + logoSize,
        textBoxY + logoSize);
    addBitmap(logoPic);
    // The logo is drawn even without a key. Only its editable element depends on the key.
    if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
      CardElement logoElement = new CardElement();
      logoElement.link = cardData.logoPhotoPathLink;
      logoElement.page = activePage;
      logoElement.x = textBoxX - logoSize;
      logoElement.y = textBoxY + logoSize;
      logoElement.width = logoSize * 2;
      logoElement.height = logoSize * 2;
      elements.put("Logo_Page1", logoElement);
    }
    textBoxX = 6;
    textBoxWidth = 108;
    // Moves y below the logo plus half a spacing before the company name is drawn.
    textBoxY += logoSize + spacing / 2;

    // Company name and tag line
    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
      int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[3],
          Paint.Align.CENTER, xOffset + 3, boldFont, 2);
      if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
        int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER,
            xOffset + 3, boldFont, textBoxWidth);
        CardElement companyNameElement = new CardElement();
        companyNameElement.link = cardData.companyNameLink;
        companyNameElement.page = activePage;
        // Centres the box on x = textBoxX + textBoxWidth / 2. With textBoxX 6, textBoxWidth 108 and companyWidth 40 the
        // centre is 60 and left is 40.
        companyNameElement.x = textBoxX - companyWidth / 2 + textBoxWidth / 2;
        // This reduces to companyBottom, the y that addText returned after the text. height is the
        // difference from the start y.
        companyNameElement.y = textBoxY + (companyBottom - textBoxY);
        companyNameElement.width = companyWidth;
        companyNameElement.height = companyBottom - textBoxY;
        elements.put("CompanyName_Page1", companyNameElement);
      }
      // The company name and the tag line are separated by half a spacing here, and by a full
      // spacing on page two.
      textBoxY = companyBottom + spacing / 2;
    }

    if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
      int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[4],
          Paint.Align.CENTER, xOffset - 2, regularFont, 2);
      if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
        int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER,
            xOffset - 2, regularFont, textBoxWidth);
        CardElement taglineElement = new CardElement();
        taglineElement.link = cardData.tagLineLink;
        taglineElement.page = activePage;
        taglineElement.x = textBoxX - taglineWidth / 2 + textBoxWidth / 2;
        taglineElement.y = textBoxY + (taglineBottom - textBoxY);
        taglineElement.width = taglineWidth;
        taglineElement.height = taglineBottom - textBoxY;
        elements.put("TagLine_Page1", taglineElement);
      }
    }

    // Profile picture inside a ring
    int ringRadius = spacing * 8;
    // This equals 208 - 16 * spacing, the ring centre's y. With spacing 4 it is 144.
    textBoxY = 208 - spacing * 7 - ringRadius - spacing;
    textBoxX = 57;
    // The picture radius is one spacing less than the ring radius, which leaves a gap inside the
    // stroked ring.
    int radius = 7 * spacing;
    addRect(textBoxX - ringRadius, textBoxY - ringRadius, textBoxX + ringRadius,
        textBoxY + ringRadius, colors[6], Paint.Style.STROKE, 2.0F);
    Bitmap profileCirclePic = cropRect(loadImage(R.drawable.default_profile_pic,
        cardData.profilePhotoPath), 0);
    BitmapDrawable profilePic = new BitmapDrawable(context.getResources(), profileCirclePic);
    profilePic.setBounds(textBoxX - radius, textBoxY - radius, textBoxX + radius,
        textBoxY + radius);
    addBitmap(profilePic);
    if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
      CardElement profileElement = new CardElement();
      profileElement.link = cardData.profilePhotoPathLink;
      profileElement.page = activePage;
      profileElement.x = textBoxX - radius;
      profileElement.y = textBoxY + radius;
      // 14 * spacing is the picture's diameter (2 * radius).
      profileElement.width = 14 * spacing;
      profileElement.height = 14 * spacing;
      elements.put("Profile_Page1", profileElement);
    }

    // Name with the about-me icon
    textBoxX = 149;
    textBoxWidth = 149;
    textBoxY = 22;
    if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
      // Puts the icon 7 * spacing - 1 to the right of the text's right edge. With spacing 4 that
      // is 149 + 149 + 27 = 325.
      addIcon(spacing * 7 + textBoxX + textBoxWidth - 1, spacing * 4 + textBoxY, spacing * 3,
          R.drawable.new_aboutme, elements, "Profile_icon",
          cardData.fullNameLink, colors[5]);
      int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, colors[5], Paint.Align.RIGHT,
          xOffset + 2, boldFont, 2);
      if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
        int nameWidth = measureTextWidth(cardData.fullName, colors[5], Paint.Align.RIGHT, xOffset + 2, boldFont,
            textBoxWidth);
        CardElement nameElement = new CardElement();
        nameElement.link = cardData.fullNameLink;
        nameElement.page = activePage;
        nameElement.x = textBoxX + textBoxWidth;
        nameElement.y = textBoxY + (nameBottom - textBoxY);
        // A negative width marks a right-aligned box. left is the right edge (textBoxX + textBoxWidth =
        // 298) and the box extends nameWidth to its left.
        nameElement.width = -nameWidth;
        nameElement.height = nameBottom - textBoxY;
        elements.put("Name_Page1", nameElement);
      }
      textBoxY = nameBottom + spacing / 2;
    }

    // Resyncs currentRow with row. The page-two check below then compares only against changes
    // made after this point.
    if (currentRow != activePage) {
      currentRow = activePage;
    }

    // Designation with two lines underneath
    if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
      int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[4],
          Paint.Align.RIGHT, xOffset - 2, regularFont, 2);
      int designationWidth = measureTextWidth(cardData.designation, colors[4], Paint.Align.RIGHT, xOffset - 2,
          regularFont, textBoxWidth);
      if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
        CardElement designationElement = new CardElement();
        designationElement.link = cardData.designationLink;
        designationElement.page = activePage;
        designationElement.x = textBoxX + textBoxWidth;
        designationElement.y = textBoxY + (designationBottom - textBoxY);
        designationElement.width = -designationWidth;
        designationElement.height = designationBottom - textBoxY;
        elements.put("Designation_Page1", designationElement);
      }
      // Both lines run from the text's right edge leftward by the measured width, so they match
      // the designation's length.
      addLine(textBoxX + textBoxWidth, textBoxX + textBoxWidth - designationWidth, designationBottom + spacing,
          designationBottom + spacing, colors[1], Paint.Style.STROKE, (float) (17 / 10.0));
      int underlineY = TemplateHelpers.scaleThenOffset(spacing, 8, 3, designationBottom);
      addLine(textBoxX + textBoxWidth, textBoxX + textBoxWidth - designationWidth, underlineY, underlineY,
          colors[1], Paint.Style.STROKE, (float) (17 / 10.0));
    }

    if (currentRow != activePage) {
      currentRow = activePage;
    }

    // Phone
    int iconSize = spacing * 3;
    textBoxY = 106;
    if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
      int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.RIGHT, xOffset,
          regularFont, 2);
      addIcon(spacing * 7 + textBoxX + textBoxWidth - 1, textBoxY, iconSize, R.drawable.new_phone,
          elements, "Phone_Icons_Page1", cardData.contactNumberLink, colors[1]);
      // Starts the text half its height above textBoxY so it sits centred on the icon drawn at
      // textBoxY. With textBoxY 106 and a height of 20 it starts at 96.
      int phoneBottom = addText(textBoxX, textBoxY - phoneHeight / 2, textBoxWidth, cardData.contactNumber,
          colors[4], Paint.Align.RIGHT, xOffset, regularFont, 2);
      if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
        int phoneWidth = measureTextWidth(cardData.contactNumber, colors[4], Paint.Align.RIGHT, xOffset,
            regularFont, textBoxWidth);
        CardElement phoneElement = new CardElement();
        phoneElement.link = cardData.contactNumberLink;
        phoneElement.page = activePage;
        phoneElement.x = textBoxX + textBoxWidth;
        phoneElement.y = (textBoxY - phoneHeight / 2)
            + (phoneBottom - (textBoxY - phoneHeight / 2));
        phoneElement.width = -phoneWidth;
        phoneElement.height = phoneBottom - (textBoxY - phoneHeight / 2);
        elements.put("Contact_Page1", phoneElement);
      }
    }
    // Each contact row has a fixed y (106, 140, 174). An empty field leaves a gap instead of
    // moving the rows below it up.
    textBoxY = 140;

    if (currentRow != activePage) {
      currentRow = activePage;
    }

    // Website
    if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
      int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, colors[4], Paint.Align.RIGHT,
          xOffset, regularFont, 2);
      addIcon(spacing * 7 + textBoxX + textBoxWidth - 1, textBoxY, iconSize, R.drawable.new_website,
          elements, "Website_Icons_Page1", cardData.websiteLink, colors[1]);
      int websiteBottom = addText(textBoxX, textBoxY - websiteHeight / 2, textBoxWidth, cardData.website,
          colors[4], Paint.Align.RIGHT, xOffset, regularFont, 2);
      if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
        int websiteWidth = measureTextWidth(cardData.website, colors[4], Paint.Align.RIGHT, xOffset,
            regularFont, textBoxWidth);
        CardElement websiteElement = new CardElement();
        websiteElement.link = cardData.websiteLink;
        websiteElement.page = activePage;
        websiteElement.x = textBoxX + textBoxWidth;
        websiteElement.y = (textBoxY - websiteHeight / 2)
            + (websiteBottom - (textBoxY - websiteHeight / 2));
        websiteElement.width = -websiteWidth;
        websiteElement.height = websiteBottom - (textBoxY - websiteHeight / 2);
        elements.put("Website_Page1", websiteElement);
      }
    }

    // Address
    textBoxY = 174;
    if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
      int addressHeight = measureTextHeight(textBoxWidth, cardData.address, colors[4], Paint.Align.RIGHT,
          xOffset, regularFont, 2);
      addIcon(spacing * 7 + textBoxX + textBoxWidth - 1, textBoxY, iconSize, R.drawable.new_location,
          elements, "Address_Icons_Page1", cardData.addressLink, colors[1]);
      int addressBottom = addText(textBoxX, textBoxY - addressHeight / 2, textBoxWidth, cardData.address,
          colors[4], Paint.Align.RIGHT, xOffset, regularFont, 2);
      if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
        int addressWidth = measureTextWidth(cardData.address, colors[4], Paint.Align.RIGHT, xOffset,
            regularFont, textBoxWidth);
        CardElement addressElement = new CardElement();
        addressElement.link = cardData.addressLink;
        addressElement.page = activePage;
        addressElement.x = textBoxX + textBoxWidth;
        addressElement.y = (textBoxY - addressHeight / 2)
            + (addressBottom - (textBoxY - addressHeight / 2));
        addressElement.width = -addressWidth;
        addressElement.height = addressBottom - (textBoxY - addressHeight / 2);
        elements.put("Address_Page1", addressElement);
      }
    }

    // Elements below go on the next page
    if (currentRow == activePage) {
      activePage++;
    }

    int topHeight = 0;
    int bottomHeight = 0;
    // Text width on page two is 204, centred from x = 68.
    textBoxWidth = 68 * 3;
    // These heights must use the same text sizes as the page-two drawing below (xOffset + 4 and
    // xOffset - 1), or the block centring drifts.
    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
      int h = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER, xOffset + 4,
          boldFont, 2);
      topHeight += h + spacing * 2;
    }
    if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
      int h = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset - 1,
          regularFont, 2);
      topHeight += h;
    }
    if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
      bottomHeight = measureTextHeight(textBoxWidth, cardData.email, colors[4], Paint.Align.CENTER, xOffset - 1,
          regularFont, 2);
    }

    // Center the logo block vertically on the second page
    logoSize = 24;
    // Centres the logo, name and tag line block around y = 128, raised further by the email
    // height. With topHeight 30, spacing 4 and bottomHeight 10: 128 - 78/2 - 2 - 10 = 77.
    textBoxY = 128 - ((logoSize * 2) + topHeight) / 2 - spacing / 2 - bottomHeight;
    textBoxX = 170;
    logoCirclePic = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
    logoPic = new BitmapDrawable(context.getResources(), logoCirclePic);
    logoPic.setBounds(textBoxX - logoSize, textBoxY - logoSize, textBoxX + logoSize,
        textBoxY + logoSize);
    addBitmap(logoPic);
    if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
      CardElement logoElement = new CardElement();
      logoElement.link = cardData.logoPhotoPathLink;
      logoElement.page = activePage;
      logoElement.x = textBoxX - logoSize;
      logoElement.y = textBoxY + logoSize;
      logoElement.width = logoSize * 2;
      logoElement.height = logoSize * 2;
      elements.put("Logo_Page2", logoElement);
    }

    textBoxX = 68;
    textBoxY += logoSize + spacing / 2;
    if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
      int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[3],
          Paint.Align.CENTER, xOffset + 4, boldFont, 2);
      if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
        int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER,
            xOffset + 4, boldFont, textBoxWidth);
        CardElement companyNameElement = new CardElement();
        companyNameElement.link = cardData.companyNameLink;
        companyNameElement.page = activePage;
        companyNameElement.x = textBoxX - companyWidth / 2 + textBoxWidth / 2;
        companyNameElement.y = textBoxY + (companyBottom - textBoxY);
        companyNameElement.width = companyWidth;
        companyNameElement.height = companyBottom - textBoxY;
        elements.put("CompanyName_Page2", companyNameElement);
      }
      textBoxY = companyBottom + spacing;
    }
    if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
      int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[4],
          Paint.Align.CENTER, xOffset - 1, regularFont, 2);
      if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
        int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER,
            xOffset - 1, regularFont, textBoxWidth);
        CardElement taglineElement = new CardElement();
        taglineElement.link = cardData.tagLineLink;
        taglineElement.page = activePage;
        taglineElement.x = textBoxX - taglineWidth / 2 + textBoxWidth / 2;
        taglineElement.y = textBoxY + (taglineBottom - textBoxY);
        taglineElement.width = taglineWidth;
        taglineElement.height = taglineBottom - textBoxY;
        elements.put("TagLine_Page2", taglineElement);
      }
    }

    // Email, bottom-aligned
    textBoxY = 193;
    if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
      int textHeight = measureTextHeight(textBoxWidth, cardData.email, colors[4], Paint.Align.CENTER,
          xOffset - 1, regularFont, 2);
      // Bottom-aligns the email by starting it textHeight above y = 193.
      int emailBottom = addText(textBoxX, textBoxY - textHeight, textBoxWidth, cardData.email, colors[4],
          Paint.Align.CENTER, xOffset - 1, regularFont, 2);
      if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
        int emailWidth = measureTextWidth(cardData.email, colors[4], Paint.Align.CENTER, xOffset - 1,
            regularFont, textBoxWidth);
        CardElement emailElement = new CardElement();
        emailElement.link = cardData.emailLink;
        emailElement.page = activePage;
        emailElement.x = textBoxX + textBoxWidth / 2 - emailWidth / 2;
        // Reduces to emailBottom, so bottom is the y after the email text.
        emailElement.y = emailBottom - (textBoxY - textHeight) + (textBoxY - textHeight);
        emailElement.width = emailWidth;
        emailElement.height = emailBottom - (textBoxY - textHeight);
        elements.put("Email_Page2", emailElement);
      }
    }

    export("Horizontal", elements);
  }


    /**
     * Page 1 holds the profile image, name, designation and a two-by-two contact grid. Page 2
     * holds a larger profile image, the logo, company name and tagline. A map entry is added only
     * when the matching link field is non-empty, and every key is used once.
     */
    private void buildLayout2(Context context) {
        int initPage = activePage;
        LinkedHashMap<String, CardElement> map = new LinkedHashMap<>();
        int iconSize = spacing * 4;

        // draw profile
        textBoxY = 133;
        textBoxX = spacing / 3 + 309;
        Bitmap profileBitmap = cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        // The square is centred on (textBoxX, textBoxY) with half-size iconSize. With spacing 6,
        // iconSize is 24 and the centre x is 311, so the bounds run from x 287 to 335 and y 109 to
        // 157.
        profileDrawable.setBounds(textBoxX - iconSize, textBoxY - iconSize, textBoxX + iconSize, textBoxY + iconSize);
        addBitmap(profileDrawable);

        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("") ) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.profilePhotoPathLink;
            cardElement.page = activePage;
            cardElement.y = textBoxY + iconSize;
            // The element's c and d match the image's left and bottom edges, and e and f match its
            // full width and height.
            cardElement.x = textBoxX - iconSize;
            cardElement.width = iconSize * 2;
            cardElement.height = iconSize * 2;
            map.put("Profile_Page1", cardElement);
        }

        textBoxX = 61;
        textBoxWidth = 125;
        textBoxY = 22;

        // draw Name
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("") ) {
            int nameX = textBoxX;
            int nameY = textBoxY;
            String str = cardData.fullName;
            int textColor = colors[1];
            Paint.Align align = Paint.Align.LEFT;
            int textSize = xOffset + 2;
            Typeface typeface = boldFont;
            int maxLines = 2;
            int nameBottom = addText(nameX, nameY, textBoxWidth, str, textColor, align, textSize, typeface, maxLines);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("") ) {

                int nameWidth = measureTextWidth(cardData.fullName, colors[1], align, (xOffset + 2), boldFont, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardData.fullNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                // This is simply nameBottom, the value addText returned. f is the distance from the
                // starting row to that value.
                cardElement.y = textBoxY + (nameBottom - textBoxY);
                cardElement.width = nameWidth;
                cardElement.height = nameBottom - textBoxY;
                map.put("Name_Page1", cardElement);
            }

            // The designation starts half a spacing below where the name ended. Without a name, it
            // starts at row 22.
            textBoxY = nameBottom + (spacing / 2);
        }

        initPage = activePage;

        // draw Designation
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("") ) {
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[3], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);

            int designationWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.LEFT, (xOffset - 2), regularFont, textBoxWidth);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("") ) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBoxY + (designationBottom - textBoxY);
                cardElement.width = designationWidth;
                cardElement.height = designationBottom - textBoxY;
                map.put("Designation_Page1", cardElement);
            }
        }

        int iconSpacing = spacing * 3;
        initPage = activePage;
        // Phone and email share x 74 in rows 122 and 147. Website and address use x 183 in the
        // same rows.
        textBoxX = 74;
        textBoxY = 122;
        textBoxWidth = 85;

        // add phone
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase(""))  {
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);

            // draw icon
            addIcon(textBoxX - iconSpacing - spacing, textBoxY, iconSpacing, R.drawable.new_phone, map,  "Phone_Icons_Page1", cardData.contactNumberLink, colors[2]);

            // Shifting up by half the text height centres multi-line text on the row. The shift is
            // undone after the block.
            textBoxY = textBoxY - phoneHeight / 2;
            int phoneBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("") ) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBoxY + (phoneBottom - textBoxY);
                cardElement.width = phoneWidth;
                cardElement.height = phoneBottom - textBoxY;
                map.put("Contact_Page1", cardElement);
            }

            textBoxY += phoneHeight / 2;
        }

        textBoxY = 147;
        // draw email
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("") ) {
            int emailHeight = measureTextHeight(textBoxWidth, cardData.email, colors[2], Paint.Align.LEFT,(xOffset - 2), regularFont, 2);

            // draw icon
            addIcon(textBoxX - iconSpacing - spacing, textBoxY, iconSpacing, R.drawable.new_email,map, "Email_Icons_Page1", cardData.emailLink, colors[2]);
            textBoxY = textBoxY - emailHeight / 2;
            int emailBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("") ) {
                int emailWidth = measureTextWidth(cardData.email, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBoxY + (emailBottom - textBoxY);
                cardElement.width = emailWidth;
                cardElement.height = emailBottom - textBoxY;
                map.put("Email_Page1", cardElement);
            }

            textBoxY += emailHeight / 2;
        }

        initPage = activePage;
        textBoxX = 183;
        textBoxY = 122;

        // draw website
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("") ) {
            int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);
            addIcon(textBoxX - iconSpacing - spacing, textBoxY, iconSpacing, R.drawable.new_website,map,"Website_Icons_Page1",cardData.websiteLink,colors[2]);

            textBoxY = textBoxY - websiteHeight / 2;
            int websiteBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("") ) {
                int websiteWidth = measureTextWidth(cardData.website, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, textBoxWidth);

                CardElement cardElement = new CardElement();
                cardElement.link = cardData.websiteLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBoxY + (websiteBottom - textBoxY);
                cardElement.width = websiteWidth;
                cardElement.height = websiteBottom - textBoxY;
                map.put("Website_Page1", cardElement);
            }

            textBoxY += websiteHeight / 2;
        }

        textBoxY = 147;
        // draw address
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("") ) {
            int addressHeight = measureTextHeight(textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);
            addIcon(textBoxX - iconSpacing - spacing, textBoxY, iconSpacing, R.drawable.new_location, map, "Address_Icons_Page1", cardData.addressLink, colors[2]);

            textBoxY = textBoxY - addressHeight / 2;
            int addressBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, 2);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("") ) {
                int addressWidth = measureTextWidth(cardData.address, colors[2], Paint.Align.LEFT, (xOffset - 2), regularFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = textBoxY + (addressBottom - textBoxY);
                cardElement.width = addressWidth;
                cardElement.height = addressBottom - textBoxY;
                map.put("Address_Page1", cardElement);
            }

            textBoxY += addressHeight / 2;
        }

        // This compares page with the value taken just before the website block. If the calls
        // since then have already moved page on, it is not advanced a second time.
        if(initPage==activePage) {
            activePage++;
        }

        int pageTwoIconSize = (spacing * 5);

        // The profile is redrawn on page 2 with half-size 5 * spacing instead of 4 * spacing.
        textBoxY = spacing / 2 + 97;
        textBoxX = spacing / 3 + 282;

        // draw profile
        Bitmap largeProfileBitmap = cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable largeProfileDrawable = new BitmapDrawable(context.getResources(), largeProfileBitmap);
        largeProfileDrawable.setBounds(textBoxX - pageTwoIconSize, textBoxY - pageTwoIconSize, textBoxX + pageTwoIconSize, textBoxY + pageTwoIconSize);
        addBitmap(largeProfileDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("") ) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.profilePhotoPathLink;
            cardElement.page = activePage;
            cardElement.y = textBoxY + pageTwoIconSize;
            cardElement.x = textBoxX - pageTwoIconSize;
            cardElement.width = pageTwoIconSize * 2;
            cardElement.height = pageTwoIconSize * 2;
            map.put("Profile_Page2", cardElement);
        }

        textBoxWidth = 170;
        // The logo reuses pageTwoIconSize as a fixed half-size of 24. This assignment must come after
        // the page 2 profile is drawn, because that drawing used the larger value.
        pageTwoIconSize = 24;

        // total height of the text below the logo, used to center the block vertically
        int textBlockHeight = 0;
        if(cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textBlockHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, (xOffset + 4), boldFont, 2);
            // The gap under the company name is counted only when the name is present.
            textBlockHeight += spacing * 2;
        }
        if(cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textBlockHeight += measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, (xOffset - 1), regularFont, 2);
        }

        // This centres the logo-plus-text block on row 128. For example, with textBlockHeight at 40 and
        // spacing 6, textBoxY is 128 - (48 + 40) / 2 - 3 = 81.
        textBoxY = 128 - (((pageTwoIconSize * 2) + textBlockHeight) / 2) - spacing / 2;

        // draw logo
        textBoxX = 170;
        Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - pageTwoIconSize, textBoxY - pageTwoIconSize, textBoxX + pageTwoIconSize, textBoxY + pageTwoIconSize);
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("") ) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.y = textBoxY + pageTwoIconSize;
            cardElement.x = textBoxX - pageTwoIconSize;
            cardElement.width = pageTwoIconSize * 2;
            cardElement.height = pageTwoIconSize * 2;
            map.put("Logo_Page2", cardElement);
        }

        // With CENTER alignment and textBoxWidth 170, the text box runs from x 85 to 255. Its
        // centre, 170, lines up with the logo's x.
        textBoxX = 85;
        // Text starts half a spacing below the logo's bottom edge.
        textBoxY = textBoxY + pageTwoIconSize + spacing / 2;

        // draw company name
        if(cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, (xOffset + 4), boldFont, 2);

            // The width is measured on the same upper-cased string that was drawn, so the
            // element's box fits the drawn text.
            String str = cardData.companyName.toUpperCase();
            int textColor = colors[1];
            Paint.Align align = Paint.Align.CENTER;
            int textSize = xOffset + 4;
            Typeface typeface = boldFont;

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("") ) {
                int companyWidth = measureTextWidth(str, textColor, align, textSize, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.companyNameLink;
                cardElement.page = activePage;
                // This centres the element box horizontally on x 170. A width of 60 gives 85 - 30
                // + 85 = 140.
                cardElement.x = textBoxX - companyWidth / 2 + textBoxWidth / 2;
                cardElement.y = textBoxY + (companyBottom - textBoxY);
                cardElement.width = companyWidth;
                cardElement.height = companyBottom - textBoxY;
                map.put("CompanyName_Page2", cardElement);
            }

            // The tagline starts one spacing below the end of the company name.
            textBoxY = companyBottom + spacing;
        }

        // draw tagline
        if(cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[3], Paint.Align.CENTER, (xOffset - 1), regularFont, 2);
            String str = cardData.tagLine.toUpperCase();
            int textColor = colors[3];
            Paint.Align align = Paint.Align.CENTER;
            int textSize = xOffset - 1;
            Typeface typeface = regularFont;

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("") ) {
                int taglineWidth = measureTextWidth(str, textColor, align, textSize, typeface, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX - taglineWidth / 2 + textBoxWidth / 2;
                cardElement.y = textBoxY + (taglineBottom - textBoxY);
                cardElement.width = taglineWidth;
                cardElement.height = taglineBottom - textBoxY;
                map.put("TagLine_Page2", cardElement);
            }
        }

        // The insertion order of the LinkedHashMap is the order the entries are handed to export.
        export("Horizontal", map);
    }

    /**
     * Lays out both pages of the horizontal card and exports their editable regions.
     */
    private void layoutCard(Context mContext) {
        // savedRow records row before the contact rows so page 1 can tell whether row moved. If it
        // never moved, row is advanced once at the end of page 1.
        int savedRow = activePage;

        // One map collects the editable regions of both pages, told apart by the _Page1 and _Page2
        // key suffixes. It is exported once, at the end.
        LinkedHashMap elements = new LinkedHashMap<>();
        textBoxWidth = 115;
        int blockHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // These measurements must use the same text, size and font as the addText calls below.
            // Otherwise the centred block will not match what is drawn.
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[6], Paint.Align.CENTER, 4 + xOffset, boldFont, 2);
            blockHeight = blockHeight + spacing;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            blockHeight = blockHeight + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER, -1 + xOffset, regularFont, 2);
        }
        // The block height is the name height plus spacing, the title height, one more spacing and
        // the 48 px logo. For example, name 20, title 12 and spacing 4 give 88, so textBoxY becomes
        // 128 - 44 = 84.
        blockHeight = (blockHeight + spacing + 48);
        textBoxY = (128 - blockHeight / 2);

        textBoxX = 64;
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(mContext.getResources(), logoBitmap);
        // The logo is 48 x 48 and centred on (textBoxX, textBoxY), so the text starts just below textBoxY +
        // 24.
        logoDrawable.setBounds(textBoxX - 24, textBoxY - 24, textBoxX + 24, textBoxY + 24);
        addBitmap(logoDrawable);
        // A region is recorded only when there is an editable value. The logo image is drawn
        // either way.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            int elementPage = activePage;
            logoElement.page = elementPage;
            logoElement.x = (textBoxX - 24);
            // For regions, y is the bottom edge and height extends upward from it. Here y is the
            // logo's bottom edge, textBoxY + 24.
            logoElement.y = (textBoxY + 24);
            logoElement.width = 48;
            logoElement.height = 48;
            elements.put("Logo_Page1", logoElement);
        }//end of "if" condition

        textBoxX = 6;
        textBoxY += 24 + spacing;

        int yBeginText=0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            yBeginText = textBoxY;
            textBoxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[6], Paint.Align.CENTER, 4 + xOffset, boldFont, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                // The company region takes the drawn name's measured width and its height.
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[6], Paint.Align.CENTER, 4 + xOffset, boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                String strText = cardData.companyNameLink;
                companyElement.link = strText;
                int elementPage = activePage;
                companyElement.page = elementPage;
                // This centres the measured width inside textBoxWidth. With textBoxX 6, textBoxWidth
                // 115 and a width of 60, it gives 6 - 30 + 57 = 33.
                int pos = textBoxX - companyWidth / 2 + textBoxWidth / 2;
                companyElement.x = pos;
                int textY = textBoxY;
                int textHeight = textY - yBeginText;
                companyElement.y = (yBeginText + textHeight);
                companyElement.width = companyWidth;
                companyElement.height = textHeight;
                elements.put("CompanyName_Page1", companyElement);
            }//end of "if" condition
            // The gap is added only after a drawn name, matching the spacing counted in
            // blockHeight.
            textBoxY += spacing;
        }//end of "if" condition

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            yBeginText = textBoxY;
            // The title's bottom is not written back to textBoxY, because the contact block resets
            // textBoxY below.
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER, -1 + xOffset, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER, -1 + xOffset, regularFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                String strText = cardData.tagLineLink;
                taglineElement.link = strText;
                int elementPage = activePage;
                taglineElement.page = elementPage;
                int pos = textBoxX - taglineWidth / 2 + textBoxWidth / 2;
                taglineElement.x = pos;
                int textY = textBottom;
                int textHeight = textY - yBeginText;
                taglineElement.y = (yBeginText + textHeight);
                taglineElement.width = taglineWidth;
                taglineElement.height = textHeight;
                elements.put("TagLine_Page1", taglineElement);
            }//end of "if" condition
        }//end of "if" condition

        // This sums the contact block height: each label's height, plus spacing * 4 after phone
        // and after email but not after address. Labels 10 px each with spacing 4 give 62, so
        // textBoxY = 114 - 31 = 83.
        int contentHeight = 0;
        textBoxWidth = 122;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase(""))
            contentHeight += measureTextHeight(textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2) + spacing * 4;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase(""))
            contentHeight = contentHeight + measureTextHeight(textBoxWidth, cardData.email, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2) + spacing * 4;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase(""))
            contentHeight += measureTextHeight(textBoxWidth, cardData.address, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);

        // This resyncs savedRow, so the check before page 2 only sees row changes made after this
        // point.
        if (savedRow != activePage)
            savedRow = activePage;
        int iconSize = spacing * 3 - 1;
        textBoxX = 163;
        textBoxY = 114 - contentHeight / 2;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            contentHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);
            int circleX = TemplateHelpers.addSpacedHeight(spacing, 2, textBoxX + textBoxWidth + iconSize, 2);
            int circleY = textBoxY + contentHeight / 2;
            addCircle(circleX, circleY, iconSize, colors[1], Paint.Style.FILL, 0.0f);
            int iconX = TemplateHelpers.addSpacedHeight(spacing, 2, textBoxX + textBoxWidth + iconSize, 2);
            int iconY = textBoxY + contentHeight / 2;
            addIcon(iconX, iconY, iconSize, R.drawable.new_phone, elements, "Phone_Icons_Page1", cardData.contactNumberLink, colors[5]);
            yBeginText = textBoxY;
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                // Labels are right-aligned, so x is the right edge of the text box.
                phoneElement.x = textBoxX + textBoxWidth;
                // yBeginText cancels out, leaving y at the bottom of the drawn label.
                phoneElement.y = (yBeginText + textBottom - yBeginText);
                // The width is negative because the region spans leftward from the right-edge x.
                phoneElement.width = -phoneWidth;
                phoneElement.height = textBottom - yBeginText;

                elements.put("Contact_Page1", phoneElement);
            }
            textBoxY = TemplateHelpers.addSpacedHeight(spacing, 4, contentHeight, textBoxY);
        }//end of "if" condition

        // Email and address icons are larger than the phone icon: with spacing 4, 18 against 11.
        // Each is centred iconSize + spacing to the right of the text's right edge.
        iconSize = spacing * 5 - 2;
        if (savedRow != activePage)
            savedRow = activePage;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // contentHeight now holds this row's height. The block total has already been used for
            // textBoxY.
            contentHeight = measureTextHeight(textBoxWidth, cardData.email, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);
            int circleX = textBoxX + textBoxWidth + iconSize + spacing;
            int circleY = textBoxY + contentHeight / 2;
            yBeginText = textBoxY;
            addIcon(circleX, circleY, iconSize, R.drawable.new_email, elements, "Email_Icons_Page1", cardData.emailLink, colors[1]);
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX + textBoxWidth;
                emailElement.y = (yBeginText + textBottom - yBeginText);
                emailElement.width = -emailWidth;
                emailElement.height = textBottom - yBeginText;

                elements.put("Email_Page1", emailElement);
            }
            textBoxY = TemplateHelpers.addSpacedHeight(spacing, 4, contentHeight, textBoxY);
        }//end of "if" condition

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            contentHeight = measureTextHeight(textBoxWidth, cardData.address, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);
            int circleX = textBoxX + textBoxWidth + iconSize + spacing;
            int circleY = textBoxY + contentHeight / 2;
            addIcon(circleX, circleY, iconSize, R.drawable.new_location, elements, "Address_Icons_Page1", cardData.addressLink, colors[1]);
            yBeginText = textBoxY;
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, colors[4], Paint.Align.RIGHT, 2 + xOffset, boldFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX + textBoxWidth;
                addressElement.y = (yBeginText + textBottom - yBeginText);
                addressElement.width = -addressWidth;
                addressElement.height = textBottom - yBeginText;

                elements.put("Address_Page1", addressElement);
            }
        }//end of "if" condition

        // Row advances only if it is unchanged since the last resync.
        if (savedRow == activePage)
            ++activePage;
        //drawing page 2
        blockHeight = 0;

        // Page 2 uses a wider text textBoxY and centres its block on y = 107 instead of 128.
        textBoxWidth=204;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // The name uses colors[4] here, the same as the addText call on page 2, not colors[6]
            // as on page 1.
            blockHeight = blockHeight
                    + measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[4], Paint.Align.CENTER,
                    4 + xOffset, boldFont, 2);
            blockHeight = blockHeight + spacing;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            blockHeight = blockHeight
                    + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER,
                    -1 + xOffset, regularFont, 2);
        }
        blockHeight = (blockHeight + spacing + 48);
        textBoxY = (107 - blockHeight / 2);

        textBoxX = 170;
        logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        logoDrawable = new BitmapDrawable(mContext.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - 24, textBoxY - 24, textBoxX + 24, textBoxY + 24);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            int elementPage = activePage;
            logoElement.page = elementPage;
            logoElement.x = (textBoxX - 24);
            logoElement.y = (textBoxY + 24);
            logoElement.width = 48;
            logoElement.height = 48;

            elements.put("Logo_Page2", logoElement);
        }//end of "if" condition

        // With textBoxWidth 204, the text centre is 68 + 102 = 170, which lines up with the logo
        // centre at textBoxX 170.
        textBoxX = 68;
        textBoxY = textBoxY + 24 + spacing;

        yBeginText = 0;
        int textY = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            yBeginText = textBoxY;
            textBoxY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[4], Paint.Align.CENTER, 4 + xOffset, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[4], Paint.Align.CENTER, 4 + xOffset, boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                String strText = cardData.companyNameLink;
                companyElement.link = strText;
                int elementPage = activePage;
                companyElement.page = elementPage;
                int pos = textBoxX - companyWidth / 2 + textBoxWidth / 2;
                companyElement.x = pos;
                textY = textBoxY;
                int textHeight = textY - yBeginText;
                companyElement.y = (yBeginText + textHeight);
                companyElement.width = companyWidth;
                companyElement.height = textHeight;
                elements.put("CompanyName_Page2", companyElement);
            }//end of "if" condition
            textBoxY += spacing;
        }//end of "if" condition

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            yBeginText = textBoxY;
            int textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(),
                    colors[4], Paint.Align.CENTER, -1 + xOffset, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(),
                        colors[4], Paint.Align.CENTER, -1 + xOffset, regularFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                String strText = cardData.tagLineLink;
                taglineElement.link = strText;
                int elementPage = activePage;
                taglineElement.page = elementPage;
                int pos = textBoxX - taglineWidth / 2 + textBoxWidth / 2;
                taglineElement.x = pos;
                textY = textBottom;
                int textHeight = textY - yBeginText;
                taglineElement.y = (yBeginText + textHeight);
                taglineElement.width = taglineWidth;
                taglineElement.height = textHeight;
                elements.put("TagLine_Page2", taglineElement);
            }//end of "if" condition
        }//end of "if" condition

        // Integer division truncates: spacing 5 gives 12.
        iconSize = 5 * spacing / 2;

        textBoxX = 17;
        // The website line hangs from y = 168. It is drawn starting contentHeight above it and
        // ends at the returned bottom.
        textBoxY = 168;
        textBoxWidth = 227;
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            contentHeight = measureTextHeight(textBoxWidth, cardData.website,
                    colors[4], Paint.Align.RIGHT, xOffset, regularFont, 1);
            int circleX = textBoxX + textBoxWidth + iconSize + spacing;
            // The icon is centred on the text line that sits above textBoxY.
            int circleY = textBoxY - contentHeight / 2;
            addIcon(circleX, circleY, iconSize, R.drawable.new_website, elements,
                    "Website_Icons_Page2", cardData.websiteLink, colors[1]);
            int yPos = textBoxY - contentHeight;
            int xPos = textBoxX;
            // yBeginText is reused to hold the bottom returned by addText.
            yBeginText = addText(xPos, yPos, textBoxWidth, cardData.website,
                    colors[4], Paint.Align.RIGHT, xOffset, regularFont, 1);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[0],
                        Paint.Align.RIGHT, xOffset, regularFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX + textBoxWidth;
                int printY = textBoxY - contentHeight;
                int height = yBeginText - printY;
                // This reduces to the bottom returned by addText, matching the bottom-edge
                // convention of the other regions.
                websiteElement.y = (printY + height);
                websiteElement.width = -websiteWidth;
                websiteElement.height = height;
                elements.put("Website_Page2", websiteElement);
            }
        }//end of "if" condition

        // Both pages' regions go out under this single key.
        String strKey = "Horizontal";
        export(strKey, elements);
    }

    /**
     * Draws both sides of the left-aligned template and exports their link boxes. The front holds
     * name, designation, phone, website and address; the back holds logo, company, tag line and
     * email. Each link box is recorded only when its link text is non-empty.
     */
    private void layoutLeftAlignedCard(Context context) {
        int rowVar = activePage;
        // Insertion order is kept, so entries reach export in draw order. A repeated key would
        // replace the earlier box, which is why every key carries a _Page1 or _Page2 suffix.
        LinkedHashMap elements = new LinkedHashMap();
        textBoxX = 204;
        textBoxWidth = 129;
        // With spacing 4, inc is 10, so the name icon's x is 204 - 10 - 16 = 178.
        int inc = spacing * 3;
        inc = inc - 2;
        int textHeight = 0;
        // equalsIgnoreCase("") matches only the empty string, so a name of spaces is still
        // measured and drawn.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colors[4], Paint.Align.LEFT, xOffset + 3, boldFont, 2);
            textHeight = textHeight + (spacing / 2);
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textHeight += measureTextHeight(textBoxWidth, cardData.designation, colors[5], Paint.Align.LEFT, xOffset - 1, regularFont, 2);
        }
        // Halving the block height centres name plus designation on y = 54. For example, heights
        // 20 and 14 with spacing 4 give 36, so the name starts at 36 and the block ends at 72.
        textHeight /= 2;
        textBoxY = 54 - textHeight;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // textBoxY + textHeight is always 54 here, so the icon sits on the block's centre line
            // whatever the text heights.
            addIcon((textBoxX - inc) - (spacing * 4), textBoxY + textHeight, spacing * 3, R.drawable.new_aboutme, elements, "Profile_icon", cardData.fullNameLink, colors[0]);
            // addText returns the y just below the drawn text. The height is that value minus the
            // top, and the next line starts from it.
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[4], Paint.Align.LEFT, xOffset + 3, boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // Text, font, offset and size must match the addText call, or the box will not
                // cover the drawn text.
                int width = measureTextWidth(cardData.fullName.toUpperCase(), colors[4], Paint.Align.LEFT, xOffset + 3, boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                // This equals textHeight, the bottom of the drawn text.
                nameElement.y = textBoxY + (textHeight - textBoxY);
                nameElement.width = width;
                nameElement.height = textHeight - textBoxY;
                elements.put("Name_Page1", nameElement);
            }
            textBoxY = textHeight + (spacing / 2);
        }
        // rowVar follows row after each text block, so the bump before the back side compares
        // against the latest row.
        if (rowVar != activePage) {
            rowVar = activePage;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[5], Paint.Align.LEFT, xOffset - 1, regularFont, 2);
            int width = measureTextWidth(cardData.designation, colors[5], Paint.Align.LEFT, xOffset - 1, regularFont, textBoxWidth);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                designationElement.y = textBoxY + (textHeight - textBoxY);
                designationElement.width = width;
                designationElement.height = textHeight - textBoxY;
                elements.put("Designation_Page1", designationElement);
            }
        }
        if (rowVar != activePage) {
            rowVar = activePage;
        }
        textBoxX = 207;
        textBoxWidth = 125;
        textBoxY = 101;
        inc = spacing * 3;
        // 101, 133 and 164 are centre lines. The text top is lifted by half its measured height,
        // and the icon is placed on the line itself.
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[5], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon((textBoxX - inc) - (spacing * 3), textBoxY, spacing * 3, R.drawable.new_phone, elements, "Phone_Icons_Page1", cardData.contactNumberLink, colors[0]);
            int top = textBoxY - (textHeight / 2);
            textHeight = addText(textBoxX, top, textBoxWidth, cardData.contactNumber, colors[5], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.contactNumber, colors[5], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = top + (textHeight - top);
                phoneElement.width = width;
                phoneElement.height = textHeight - top;
                elements.put("Contact_Page1", phoneElement);
            }
        }
        textBoxX = 210;
        textBoxWidth = 122;
        textBoxY = 133;
        if (rowVar != activePage) {
            rowVar = activePage;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.website, colors[5], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon((textBoxX - inc) - (spacing * 3), textBoxY, spacing * 3, R.drawable.new_website, elements, "Website_Icons_Page1", cardData.websiteLink, colors[0]);
            int top = textBoxY - (textHeight / 2);
            textHeight = addText(textBoxX, top, textBoxWidth, cardData.website, colors[5], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.website, colors[5], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = top + (textHeight - top);
                websiteElement.width = width;
                websiteElement.height = textHeight - top;
                elements.put("Website_Page1", websiteElement);
            }
        }
        textBoxX = 214;
        textBoxWidth = 119;
        textBoxY = 164;
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.address, colors[5], Paint.Align.LEFT, xOffset, regularFont, 2);
            // The address icon sits 2 further left than the phone and website icons.
            addIcon(((textBoxX - inc) - (spacing * 3)) - 2, textBoxY, spacing * 3, R.drawable.new_location, elements, "Address_Icons_Page1", cardData.addressLink, colors[0]);
            int top = textBoxY - (textHeight / 2);
            textHeight = addText(textBoxX, top, textBoxWidth, cardData.address, colors[5], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.address, colors[5], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = top + (textHeight - top);
                addressElement.width = width;
                addressElement.height = textHeight - top;
                elements.put("Address_Page1", addressElement);
            }
        }
        // the second side is drawn on the next row
        if (rowVar == activePage) {
            // The back side moves down by exactly one row, and only when row is unchanged since
            // rowVar was last synced. Every CardElement created after this records the new row.
            activePage = rowVar + 1;
        }
        textHeight = 0;
        textBoxWidth = 142;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.companyName, colors[0], Paint.Align.CENTER, xOffset + 4, boldFont, 2);
            textHeight = textHeight + (spacing);
        }
        textBoxWidth = 136;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textHeight = textHeight + measureTextHeight(textBoxWidth, cardData.tagLine, colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            // The email is counted in this height even though it is drawn at a fixed place lower
            // down. Its height therefore shifts the logo and company block upward.
            textHeight = textHeight + measureTextHeight(textBoxWidth, cardData.email, colors[5], Paint.Align.CENTER, xOffset, regularFont, 2) + 4;
        }
        // 48 is the logo's side, since its bounds are ±24 around textBoxX and textBoxY.
        textBoxY = 128 - ((textHeight + 48 + spacing) / 2);
        textBoxX = 261;
        // Cropped to an oval, then framed in a 48 by 48 square centred on (261, textBoxY).
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(textBoxX - 24, textBoxY - 24, textBoxX + 24, textBoxY + 24);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - 24;
            logoElement.y = textBoxY + 24;
            logoElement.width = 48;
            logoElement.height = 48;
            elements.put("Logo_Page2", logoElement);
        }
        textBoxWidth = 142;
        // 261 - 71 = 190, and 190 + 142 / 2 = 261, so centred text at this size lines up under the
        // logo centre.
        textBoxX = textBoxX - 71;
        textBoxY = textBoxY + 24 + spacing;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[0], Paint.Align.CENTER, xOffset + 4, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.companyName, colors[0], Paint.Align.CENTER, xOffset + 4, boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // Centred text sits around textBoxX + size / 2, so the box starts half its width
                // left of that. A width of 60 gives 190 - 30 + 71 = 231.
                companyElement.x = textBoxX - (width / 2) + ((textBoxWidth / 2));
                companyElement.y = textBoxY + (textHeight - textBoxY);
                companyElement.width = width;
                companyElement.height = textHeight - textBoxY;
                elements.put("CompanyName_Page2", companyElement);
            }
            textBoxY = textHeight + (spacing);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.tagLine, colors[5], Paint.Align.CENTER, xOffset, regularFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX - (width / 2) + ((textBoxWidth / 2));
                taglineElement.y = textBoxY + (textHeight - textBoxY);
                taglineElement.width = width;
                taglineElement.height = textHeight - textBoxY;
                elements.put("TagLine_Page2", taglineElement);
            }
        }
        textBoxX = 197;
        textBoxWidth = 136;
        textBoxY = 203;
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.email, colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            // Subtracting the measured height makes the email end at 203 whatever its height.
            int top = textBoxY - textHeight;
            textHeight = addText(textBoxX, top, textBoxWidth, cardData.email, colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.email, colors[5], Paint.Align.CENTER, xOffset, regularFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                // Centre is 197 + 68 = 265, and the box extends half the measured width either
                // side.
                emailElement.x = textBoxX + (textBoxWidth / 2) - (width / 2);
                emailElement.y = top + (textHeight - top);
                emailElement.width = width;
                emailElement.height = textHeight - top;
                elements.put("Email_Page2", emailElement);
            }
        }
        // Both sides go out in one map, told apart by each entry's row.
        export("Horizontal", elements);
    }

    /**
     * Draws both sides of the centred template. The front holds name, designation and a profile
     * picture; the back holds logo, company and contact lines with icons.
     */
    private void layoutCenteredCard(Context context) {
        int rowVar = activePage;
        LinkedHashMap elements = new LinkedHashMap();
        textBoxX = 180;
        textBoxWidth = 153;
        int textHeight = 0;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colors[7], Paint.Align.CENTER, xOffset + 3, regularFont, 2);
            textHeight = textHeight + (spacing / 2);
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textHeight += measureTextHeight(textBoxWidth, cardData.designation, colors[5], Paint.Align.CENTER, xOffset + 1, regularFont, 2);
        }
        textHeight /= 2;
        // Centres the name and designation block on y = 39.
        textBoxY = 39 - textHeight;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[7], Paint.Align.CENTER, xOffset + 3, regularFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.fullName.toUpperCase(), colors[7], Paint.Align.CENTER, xOffset + 3, regularFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX - (width / 2) + ((textBoxWidth / 2));
                nameElement.y = textBoxY + (textHeight - textBoxY);
                nameElement.width = width;
                nameElement.height = textHeight - textBoxY;
                elements.put("Name_Page1", nameElement);
            }
            textBoxY = textHeight + (spacing / 2);
        }
        if (rowVar != activePage) {
            rowVar = activePage;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[5], Paint.Align.CENTER, xOffset + 1, regularFont, 2);
            int width = measureTextWidth(cardData.designation, colors[5], Paint.Align.CENTER, xOffset + 1, regularFont, textBoxWidth);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX - (width / 2) + ((textBoxWidth / 2));
                designationElement.y = textBoxY + (textHeight - textBoxY);
                designationElement.width = width;
                designationElement.height = textHeight - textBoxY;
                elements.put("Designation_Page1", designationElement);
            }
        }
        int iconSize = spacing * 9;
        textBoxY = 106;
        textBoxX = 282;
        Bitmap mainImage = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable imageDrawable = new BitmapDrawable(context.getResources(), mainImage);
        // With spacing 4, iconSize is 36, giving a 72-pixel square from x 246 to 318 and y 70 to
        // 142. The link box below uses the same 18 * spacing side.
        imageDrawable.setBounds(textBoxX - iconSize, textBoxY - iconSize, textBoxX + iconSize, textBoxY + iconSize);
        addBitmap(imageDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = textBoxX - iconSize;
            profileElement.y = textBoxY + iconSize;
            profileElement.height = profileElement.width = spacing * 18;
            elements.put("Profile_Page1", profileElement);
        }
        // the second side is drawn on the next row
        if (rowVar == activePage) {
            activePage = rowVar + 1;
        }
        textBoxX = 170;
        textBoxWidth = 163;
        int companyHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[5], Paint.Align.LEFT, xOffset, boldFont, 2);
            companyHeight = companyHeight + (spacing * 3);
        }
        textHeight = 0;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The phone is measured and drawn with 1 as the last argument, and the other lines
            // with 2. Each measure call must keep the value of its addText call.
            textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 1) + (spacing * 3);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textHeight = textHeight + measureTextHeight(textBoxWidth, cardData.email, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2) + (spacing * 3);
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textHeight = textHeight + measureTextHeight(textBoxWidth, cardData.website, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2) + (spacing * 3);
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textHeight = textHeight + measureTextHeight(textBoxWidth, cardData.address, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
        }
        // Half the whole back-side block. Company and contact lines are centred on y = 70 + 3 *
        // spacing / 4.
        int halfBlock = (textHeight + companyHeight) / 2;
        // companyHeight / 2 - 3 * spacing / 2 is half the company text height, so the logo is
        // centred on the company line. With height 20 and spacing 4 that is 16 - 6 = 10.
        textBoxY = companyHeight / 2 + ((spacing * 3 / 4 + 70) - halfBlock) - (spacing * 3) / 2;
        // The logo's right edge lands one spacing left of the text at 170. With spacing 4 its
        // bounds run from x 142 to 166.
        textBoxX = textBoxX - (spacing * 3 + spacing);
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        imageDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        imageDrawable.setBounds(textBoxX - (spacing * 3), textBoxY - (spacing * 3), textBoxX + (spacing * 3), textBoxY + (spacing * 3));
        addBitmap(imageDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - (spacing * 3);
            logoElement.y = textBoxY + (spacing * 3);
            logoElement.height = logoElement.width = spacing * 6;
            elements.put("Logo_Page2", logoElement);
        }
        textBoxX = 170;
        // Same top as used for the logo above, so the two stay aligned.
        textBoxY = spacing * 3 / 4 + 70 - halfBlock;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[5], Paint.Align.LEFT, xOffset, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.companyName.toUpperCase(), colors[5], Paint.Align.LEFT, xOffset, boldFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX;
                companyElement.y = textBoxY + (textHeight - textBoxY);
                companyElement.width = width;
                companyElement.height = textHeight - textBoxY;
                elements.put("CompanyName_Page2", companyElement);
            }
            textBoxY = textHeight + (spacing * 3);
        }
        int iconSizeFooter = spacing * 3;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 1);
            // The icon sits one spacing left of the text, centred on the line's vertical middle.
            // addIcon receives the link and the map for its own entry.
            addIcon((textBoxX - iconSizeFooter) - (spacing), textBoxY + (textHeight / 2), iconSizeFooter, R.drawable.new_phone, elements, "Phone_Icons_Page2", cardData.contactNumberLink, colors[5]);
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 1);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.contactNumber, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = textBoxY + (textHeight - textBoxY);
                phoneElement.width = width;
                phoneElement.height = textHeight - textBoxY;
                elements.put("Contact_Page2", phoneElement);
            }
            textBoxY = textHeight + (spacing * 3);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.email, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
            addIcon((textBoxX - iconSizeFooter) - (spacing), textBoxY + (textHeight / 2), iconSizeFooter, R.drawable.new_email, elements, "Email_Icons_Page2", cardData.emailLink, colors[5]);
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.email, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = textBoxY + (textHeight - textBoxY);
                emailElement.width = width;
                emailElement.height = textHeight - textBoxY;
                elements.put("Email_Page2", emailElement);
            }
            textBoxY = textHeight + (spacing * 3);
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.website, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
            addIcon((textBoxX - iconSizeFooter) - (spacing), textBoxY + (textHeight / 2), iconSizeFooter, R.drawable.new_website, elements, "Website_Icons_Page2", cardData.websiteLink, colors[5]);
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.website, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = textBoxY + (textHeight - textBoxY);
                websiteElement.width = width;
                websiteElement.height = textHeight - textBoxY;
                elements.put("Website_Page2", websiteElement);
            }
            textBoxY = textHeight + (spacing * 3);
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.address, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
            addIcon((textBoxX - iconSizeFooter) - (spacing), textBoxY + (textHeight / 2), iconSizeFooter, R.drawable.new_location, elements, "Address_Icons_Page2", cardData.addressLink, colors[5]);
            textHeight = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int width = measureTextWidth(cardData.address, colors[7], Paint.Align.LEFT, xOffset - 1, boldFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = textBoxY + (textHeight - textBoxY);
                addressElement.width = width;
                addressElement.height = textHeight - textBoxY;
                elements.put("Address_Page2", addressElement);
            }
        }
        export("Horizontal", elements);
    }

    /**
     * Lays out both pages of the horizontal card. Page one has the logo, company name and tagline
     * centred at x 285, and a left textBoxY with name, designation and contact lines. Page two has
     * the logo with the company name and tagline beside it. A field is drawn only when non-null
     * and non-empty. It gets an element entry only when its key is non-null and non-empty too.
     */
    private void buildHorizontalLayout(Context context) {

        int firstRow = activePage;

        // Insertion order is kept, so elements reach export in the order they were laid out.
        LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();

        // Page one: height of the centred company name and tagline block
        textBoxWidth = 102;
        int companyHeight = 0;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyHeight = measureTextHeight(textBoxWidth, cardData.companyName, colors[2], Paint.Align.CENTER, xOffset + 2, boldFont, 2) + spacing;
        }

        int leftPanelContentHeight = companyHeight;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            leftPanelContentHeight += measureTextHeight(textBoxWidth, cardData.tagLine, colors[2], Paint.Align.CENTER, xOffset - 1, regularFont, 2);
        }

        // The block is the 48 px logo (2 * logoSize), one spacing gap and the text height, and
        // half of it is taken off 94 to place the logo centre. With spacing 4 and text 40: 94 -
        // (4 + 48 + 40) / 2 = 48.
        textBoxY = 94 - (spacing + 48 + leftPanelContentHeight) / 2;
        textBoxX = 285;

        // Page one logo
        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoBitmap = cropOval(logoBitmap, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        final int logoSize = 24;
        logoDrawable.setBounds(textBoxX - logoSize, textBoxY - logoSize, textBoxX + logoSize, textBoxY + logoSize);
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - logoSize;
            // Every element in this method stores its bottom edge in top: here the logo's lower
            // edge, and textBottomY for text.
            logoElement.y = textBoxY + logoSize;
            logoElement.width = logoSize * 2;
            logoElement.height = logoSize * 2;
            elementMap.put("Logo_Page1", logoElement);
        }

        // Page one company name below the logo
        textBoxX = 234;
        // Text starts one spacing below the logo's bottom edge.
        textBoxY = logoSize + spacing + textBoxY;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int textBottomY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[2], Paint.Align.CENTER, xOffset + 2, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName, colors[2], Paint.Align.CENTER, xOffset + 2, boldFont, textBoxWidth);
                CardElement companyName = new CardElement();
                companyName.link = cardData.companyNameLink;
                companyName.page = activePage;
                // For centred text the element starts where the text begins inside the box. With
                // textBoxX 234, width 102 and textWidth 60: 234 + 51 - 30 = 255.
                companyName.x = textBoxWidth / 2 + (textBoxX - textWidth / 2);
                companyName.y = textBoxY + (textBottomY - textBoxY);
                companyName.width = textWidth;
                companyName.height = textBottomY - textBoxY;
                elementMap.put("CompanyName_Page1", companyName);
            }
            // This gap after the company name is the spacing already counted in companyHeight.
            textBoxY = textBottomY + spacing;
        }

        // Page one tagline
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int textBottomY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[2], Paint.Align.CENTER, xOffset - 1, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine, colors[2], Paint.Align.CENTER, xOffset - 1, regularFont, textBoxWidth);
                CardElement tagLine = new CardElement();
                tagLine.link = cardData.tagLineLink;
                tagLine.page = activePage;
                tagLine.x = textBoxWidth / 2 + (textBoxX - textWidth / 2);
                tagLine.y = textBoxY + (textBottomY - textBoxY);
                tagLine.width = textWidth;
                tagLine.height = textBottomY - textBoxY;
                elementMap.put("TagLine_Page1", tagLine);
            }
        }

        // Page one details: total height, used to centre them vertically
        textBoxX = 27;
        textBoxWidth = 190;
        int detailsHeight = 0;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // Each term must match the drawing pass below: same font, size and line limit, and the
            // same gap after the line. Otherwise the block is centred off true. Address adds no
            // gap because it is last.
            detailsHeight = measureTextHeight(textBoxWidth, cardData.fullName, colors[2], Paint.Align.LEFT, xOffset + 2, boldFont, 1) + spacing;
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            detailsHeight += measureTextHeight(textBoxWidth, cardData.designation, colors[3], Paint.Align.LEFT, xOffset, regularFont, 1) + spacing * 3;
        }

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            detailsHeight += measureTextHeight(textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT, xOffset, regularFont, 1) + spacing * 3;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            detailsHeight += measureTextHeight(textBoxWidth, cardData.email, colors[3], Paint.Align.LEFT, xOffset, regularFont, 2) + spacing * 3;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            detailsHeight += measureTextHeight(textBoxWidth, cardData.website, colors[3], Paint.Align.LEFT, xOffset, regularFont, 2) + spacing * 3;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            detailsHeight += measureTextHeight(textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT, xOffset, regularFont, 2);
        }

        // The details are centred on 128 + spacing / 2. With spacing 4 and detailsHeight
        // 100: 128 + 2 - 50 = 80.
        textBoxY = 128 + spacing / 2 - detailsHeight / 2;

        // Name and designation
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int textBottomY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, colors[2], Paint.Align.LEFT, xOffset + 2, boldFont, 1);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName, colors[2], Paint.Align.LEFT, xOffset + 2, boldFont, textBoxWidth);
                CardElement customerName = new CardElement();
                customerName.link = cardData.fullNameLink;
                customerName.page = activePage;
                customerName.x = textBoxX;
                customerName.y = textBoxY + (textBottomY - textBoxY);
                customerName.width = textWidth;
                customerName.height = textBottomY - textBoxY;
                elementMap.put("Name_Page1", customerName);
            }
            textBoxY = textBottomY + spacing;
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int textBottomY = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[3], Paint.Align.LEFT, xOffset, regularFont, 1);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation, colors[3], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement designationName = new CardElement();
                designationName.link = cardData.designationLink;
                designationName.page = activePage;
                designationName.x = textBoxX;
                designationName.y = textBoxY + (textBottomY - textBoxY);
                designationName.width = textWidth;
                designationName.height = textBottomY - textBoxY;
                elementMap.put("Designation_Page1", designationName);
            }
            // Contact lines are spaced three row gaps apart, matching the spacing * 3 terms
            // counted in detailsHeight.
            textBoxY = textBottomY + spacing * 3;
        }

        // Contact lines, each with an icon to its left
        int iconSize = spacing * 3;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT, xOffset, regularFont, 1);
            addIcon(textBoxX - iconSize - spacing, textBoxY + textHeight / 2, iconSize, R.drawable.new_phone, elementMap, "Phone_Icons_Page1", cardData.contactNumberLink, colors[2]);
            int textBottomY = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[3], Paint.Align.LEFT, xOffset, regularFont, 1);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, colors[2], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement phoneContact = new CardElement();
                phoneContact.link = cardData.contactNumberLink;
                phoneContact.page = activePage;
                phoneContact.x = textBoxX;
                phoneContact.y = textBoxY + (textBottomY - textBoxY);
                phoneContact.width = textWidth;
                phoneContact.height = textBottomY - textBoxY;
                elementMap.put("Contact_Page1", phoneContact);
            }
            textBoxY = textBottomY + spacing * 3;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.email, colors[3], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(textBoxX - iconSize - spacing, textBoxY + textHeight / 2, iconSize, R.drawable.new_email, elementMap, "Email_Icons_Page1", cardData.emailLink, colors[2]);
            int textBottomY = addText(textBoxX, textBoxY, textBoxWidth, cardData.email, colors[3], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.email, colors[3], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement emailContact = new CardElement();
                emailContact.link = cardData.emailLink;
                emailContact.page = activePage;
                emailContact.x = textBoxX;
                emailContact.y = textBoxY + (textBottomY - textBoxY);
                emailContact.width = textWidth;
                emailContact.height = textBottomY - textBoxY;
                elementMap.put("Email_Page1", emailContact);
            }
            textBoxY = textBottomY + spacing * 3;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.website, colors[3], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(textBoxX - iconSize - spacing, textBoxY + textHeight / 2, iconSize, R.drawable.new_website, elementMap, "Website_Icons_Page1", cardData.websiteLink, colors[2]);
            int textBottomY = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[3], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, colors[3], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement websiteContact = new CardElement();
                websiteContact.link = cardData.websiteLink;
                websiteContact.page = activePage;
                websiteContact.x = textBoxX;
                websiteContact.y = textBoxY + (textBottomY - textBoxY);
                websiteContact.width = textWidth;
                websiteContact.height = textBottomY - textBoxY;
                elementMap.put("Website_Page1", websiteContact);
            }
            textBoxY = textBottomY + spacing * 3;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int textHeight = measureTextHeight(textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(textBoxX - iconSize - spacing, textBoxY + textHeight / 2, iconSize, R.drawable.new_location, elementMap, "Address_Icons_Page1", cardData.addressLink, colors[2]);
            int textBottomY = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[3], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, colors[3], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement addressContact = new CardElement();
                addressContact.link = cardData.addressLink;
                addressContact.page = activePage;
                addressContact.x = textBoxX;
                addressContact.y = textBoxY + (textBottomY - textBoxY);
                addressContact.width = textWidth;
                addressContact.height = textBottomY - textBoxY;
                elementMap.put("Address_Page1", addressContact);
            }
        }

        // Page two starts on a new row
        if (firstRow == activePage) {
            activePage++;
        }

        textBoxWidth = 146 - spacing;

        // Widest of company name and tagline on page two
        int maxTextWidth = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            maxTextWidth = measureTextWidth(cardData.companyName, colors[2], Paint.Align.LEFT, xOffset + 4, boldFont, textBoxWidth);
        }

        int tempTextWidth = 0;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            tempTextWidth = measureTextWidth(cardData.tagLine, colors[2], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
        }

        // The wider of the two lines sets both the horizontal centring and, below, the wrap width
        // of the page-two text.
        tempTextWidth = Math.max(maxTextWidth, tempTextWidth);

        // Page two logo
        textBoxX = 168;
        // This centres the logo-plus-text group in the space right of 168 by moving it by half the
        // unused width. With spacing 4 (width 142) and tempTextWidth 100: 142 / 2 - 100 / 2 +
        // 168 = 189.
        textBoxX = textBoxWidth / 2 - tempTextWidth / 2 + 168;
        textBoxY = 128 + spacing / 2;

        logoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        logoBitmap = cropOval(logoBitmap, 0);
        logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // The page-two logo has a 22 px radius (44 px across), smaller than page one's 24.
        logoDrawable.setBounds(textBoxX - 22, textBoxY - 22, textBoxX + 22, textBoxY + 22);
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = textBoxX - 22;
            logoElement.y = textBoxY + 22;
            logoElement.width = 44;
            logoElement.height = 44;
            elementMap.put("Logo_Page2", logoElement);
        }

        // Page two company name and tagline, right of the logo
        textBoxX = spacing + 22 + textBoxX;
        // Wrap at the measured width so the text block is exactly as wide as used for centring. If
        // both fields are empty this is 0, but then nothing is drawn with it.
        textBoxWidth = tempTextWidth;
        int alignedHeight = 0;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Measured with xOffset + 4 and two lines, the same as the addText call below. Change
            // both together.
            alignedHeight = measureTextHeight(textBoxWidth, cardData.companyName, colors[2], Paint.Align.LEFT, xOffset + 4, boldFont, 2) + spacing;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            alignedHeight += measureTextHeight(textBoxWidth, cardData.tagLine, colors[2], Paint.Align.LEFT, xOffset, regularFont, 2);
        }

        // The text block is centred vertically on the logo centre.
        textBoxY -= alignedHeight / 2;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int textBottomY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName, colors[2], Paint.Align.LEFT, xOffset + 4, boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName, colors[2], Paint.Align.LEFT, xOffset + 4, boldFont, textBoxWidth);
                CardElement companyName = new CardElement();
                companyName.link = cardData.companyNameLink;
                companyName.page = activePage;
                companyName.x = textBoxX;
                companyName.y = textBottomY - textBoxY + textBoxY;
                companyName.width = textWidth;
                companyName.height = textBottomY - textBoxY;
                elementMap.put("CompanyName_Page2", companyName);
            }
            textBoxY = textBottomY + spacing;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int textBottomY = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine, colors[2], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine, colors[2], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement tagLine = new CardElement();
                tagLine.link = cardData.tagLineLink;
                tagLine.page = activePage;
                tagLine.x = textBoxX;
                tagLine.y = textBottomY - textBoxY + textBoxY;
                tagLine.width = textWidth;
                tagLine.height = textBottomY - textBoxY;
                elementMap.put("TagLine_Page2", tagLine);
            }
        }

        // The "_Page1" and "_Page2" suffixes keep the two pages' entries apart in one map.
        export("Horizontal", elementMap);
    }

    /**
     * Logo card: page 1 shows the logo on the left with the text block centered beside it, and
     * page 2 centers the logo over the company and tagline. Text is measured first so the block
     * can be centered before it is drawn. Each text field that is null or empty is skipped along
     * with its link box.
     */
    private void buildLogoCard(Context context) {
        // page 1
        int startPage = activePage;
        // Keys are unique per element and page, and the map keeps insertion order, so elements
        // reach export in drawing order.
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        int unit = spacing;
        int logoRadius = unit * 7;

        // add logo
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoBitmapDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // The logo is a square of side spacing * 14 centered on (40, 104). With spacing 2, its
        // bounds are 26..54 by 90..118, and the link box below uses the same side.
        int logoLeft = 40 - logoRadius;
        int logoBottom = logoRadius + 104;
        logoBitmapDrawable.setBounds(logoLeft, 104 - logoRadius, logoRadius + 40, logoBottom);
        addBitmap(logoBitmapDrawable);
        // A link box is added only for a non-empty link; the image is drawn either way.
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = logoLeft;
            logoElement.y = logoBottom;
            logoElement.width = unit * 14;
            logoElement.height = unit * 14;
            elements.put("Logo" + "_Page1", logoElement);
        }

        // measure the text block
        textBoxWidth = 176;
        textBoxX = 156;
        textBoxY = 20;
        int height;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // Measured with the same text, width, font and offset as the addText call that draws
            // the name, so the estimate matches the drawn height.
            height = measureTextHeight(textBoxWidth, cardData.fullName, colors[4], Paint.Align.LEFT, xOffset + 6, boldFont, 2);
        } else {
            height = 0;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationHeight = measureTextHeight(textBoxWidth, cardData.designation, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            height = TemplateHelpers.addSpacedHeight(spacing, 2, designationHeight, height);
        }
        int step = spacing;
        // Block height is the name and designation height, plus spacing * 5 of gaps, plus spacing
        // * 8 for each filled contact row. That is the same step the drawing loop adds to textBoxY
        // per row. With spacing 2 and three filled rows, this adds 10 + 48.
        int blockHeight = step * 5 + height;
        // Narrows the width only for the phone measurement below; it is reset to 176 before
        // anything is drawn.
        textBoxWidth -= step * 7;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            blockHeight = TemplateHelpers.addSpacedHeight(spacing, 2, phoneHeight, blockHeight);
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        int pageAfterMeasure = activePage;
        if (startPage != pageAfterMeasure) {
            startPage = pageAfterMeasure;
        }

        // page 1 - name & designation
        textBoxWidth = 176;
        // Centers the whole text block on y = 104, the same center as the page 1 logo. A block
        // height of 80 gives a top of 64. blockHeight must count every row drawn below, or the
        // block drifts off center.
        int top = 104 - blockHeight / 2;
        textBoxY = top;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, colors[4], Paint.Align.LEFT, xOffset + 6, boldFont, 2);
            int nameWidth;
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                nameWidth = measureTextWidth(cardData.fullName, colors[4], Paint.Align.LEFT, xOffset + 6, boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                int nameTop = textBoxY;
                int nameHeight = nameBottom - nameTop;
                // A link rectangle is stored as left, bottom, width and height. Here bottom works
                // out to nameBottom, the value addText returned.
                nameElement.y = nameTop + nameHeight;
                nameElement.width = nameWidth;
                nameElement.height = nameHeight;
                elements.put("Name" + "_Page1", nameElement);
            } else {
                nameWidth = 0;
            }
            // add border
            int lineLeft = textBoxX;
            int lineY = spacing / 2 + nameBottom;
            // The value addLine returns becomes the top the designation is placed under. Without a
            // name, top stays at the centered start.
            top = addLine(lineLeft, lineLeft + nameWidth, lineY, lineY, colors[4], Paint.Style.STROKE, 2.0F);
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationTop = textBoxY = top + spacing;
            top = addText(textBoxX, designationTop, textBoxWidth, cardData.designation, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                int elementTop = textBoxY;
                int designationHeight = top - elementTop;
                designationElement.y = elementTop + designationHeight;
                designationElement.width = designationWidth;
                designationElement.height = designationHeight;
                elements.put("Designation" + "_Page1", designationElement);
            }
        }
        int pageAfterTitle = activePage;
        if (startPage != pageAfterTitle) {
            startPage = pageAfterTitle;
        }

        // page 1 - phone, e-mail, address, website
        int rowStep = spacing;
        int iconSize = rowStep * 6;
        // Contact rows are indented by spacing * 9 and lose the same amount of width, so their
        // right edge stays put. With spacing 2, textBoxX goes from 156 to 174, and the icon is
        // placed one icon size (12) left of the text.
        int indent = rowStep * 18 / 2;
        textBoxWidth -= indent;
        textBoxX += indent;
        // Each row first advances textBoxY by spacing * 8, so textBoxY ends up as that row's vertical
        // center. This start value sets the gap under the designation.
        textBoxY = rowStep * 3 + top;

        // phone
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textBoxY += spacing * 8;
            int rowHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_phone, elements, "Phone_Icons" + "_Page1", cardData.contactNumberLink, colors[6]);
            // The measured height is split evenly around textBoxY. The measurement must use the same
            // text, width and font as the addText call below, or the row sits off center.
            int rowTop = textBoxY - rowHeight / 2;
            int rowBottom = addText(textBoxX, rowTop, textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.contactNumber, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                int rowSpan = rowBottom - rowTop;
                phoneElement.y = rowTop + rowSpan;
                phoneElement.width = rowWidth;
                phoneElement.height = rowSpan;
                elements.put("Contact" + "_Page1", phoneElement);
            }
        }
        int pageAfterPhone = activePage;
        if (startPage != pageAfterPhone) {
            startPage = pageAfterPhone;
        }

        // e-mail
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBoxY += spacing * 8;
            int rowHeight = measureTextHeight(textBoxWidth, cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_email, elements, "Email_Icons" + "_Page1", cardData.emailLink, colors[4]);
            int rowTop = textBoxY - rowHeight / 2;
            int rowBottom = addText(textBoxX, rowTop, textBoxWidth, cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                int rowSpan = rowBottom - rowTop;
                emailElement.y = rowTop + rowSpan;
                emailElement.width = rowWidth;
                emailElement.height = rowSpan;
                elements.put("Email" + "_Page1", emailElement);
            }
        }
        int pageAfterEmail = activePage;
        if (startPage != pageAfterEmail) {
            startPage = pageAfterEmail;
        }

        // address
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBoxY += spacing * 8;
            int rowHeight = measureTextHeight(textBoxWidth, cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_location, elements, "Address_Icons" + "_Page1", cardData.addressLink, colors[6]);
            int rowTop = textBoxY - rowHeight / 2;
            int rowBottom = addText(textBoxX, rowTop, textBoxWidth, cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                int rowSpan = rowBottom - rowTop;
                addressElement.y = rowTop + rowSpan;
                addressElement.width = rowWidth;
                addressElement.height = rowSpan;
                elements.put("Address" + "_Page1", addressElement);
            }
        }
        int pageAfterAddress = activePage;
        if (startPage != pageAfterAddress) {
            startPage = pageAfterAddress;
        }

        // website
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBoxY += spacing * 8;
            int rowHeight = measureTextHeight(textBoxWidth, cardData.website, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_website, elements, "Website_Icons" + "_Page1", cardData.websiteLink, colors[4]);
            int rowTop = textBoxY - rowHeight / 2;
            int rowBottom = addText(textBoxX, rowTop, textBoxWidth, cardData.website, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.website, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                int rowSpan = rowBottom - rowTop;
                websiteElement.y = rowTop + rowSpan;
                websiteElement.width = rowWidth;
                websiteElement.height = rowSpan;
                elements.put("Website" + "_Page1", websiteElement);
            }
        }

        // page 2
        int pageAfterWebsite = activePage;
        // Page 2 content moves to the next page, unless the page changed while the website row was
        // drawn. The page of every later element reads the updated value.
        if (startPage == pageAfterWebsite) {
            activePage = pageAfterWebsite + 1;
        }
        textBoxWidth = 159;
        int titleHeight;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Measured upper-cased, matching the upper-cased text drawn below, so the height fits
            // what is shown.
            titleHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 4, regularFont, 2);
        } else {
            titleHeight = 0;
        }
        textBoxWidth = 122;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            titleHeight = TemplateHelpers.addSpacedHeight(spacing, 3, taglineHeight, titleHeight);
        }
        int logoStep = spacing;
        // Centers the logo, company and tagline stack on y = 104. The logo center sits half the
        // text height and one spacing above that line. With spacing 2 and a text height of 30, the
        // center is 104 - 2 - 17 = 85.
        int logoCenterY = 104 - logoStep - (logoStep * 2 + titleHeight) / 2;
        textBoxY = logoCenterY;
        int logoHalf = logoStep * 6;

        // logo
        Bitmap secondLogoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable secondLogoDrawable = new BitmapDrawable(context.getResources(), secondLogoBitmap);
        // The logo is a square of side spacing * 12 centered on x = 170, the center of the company
        // and tagline text below.
        int secondLogoLeft = 170 - logoHalf;
        int secondLogoBottom = logoCenterY + logoHalf;
        secondLogoDrawable.setBounds(secondLogoLeft, logoCenterY - logoHalf, logoHalf + 170, secondLogoBottom);
        addBitmap(secondLogoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = secondLogoLeft;
            logoElement.y = secondLogoBottom;
            logoElement.width = logoStep * 12;
            logoElement.height = logoStep * 12;
            elements.put("Logo" + "_Page2", logoElement);
        }

        // add company
        textBoxWidth = 159;
        textBoxX = 91;
        // Company text starts spacing * 3 under the logo. Without a company, this value also sets
        // where the tagline starts.
        int textBottom = spacing * 3 + secondLogoBottom;
        textBoxY = textBottom;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 4, regularFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 4, regularFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // For centered text, textBoxX + textBoxWidth / 2 is the center x: 91 + 79 = 170, the
                // same x as the page 2 logo. The link box therefore starts half the measured width
                // left of 170, so a 100-wide company gives a left of 120.
                companyElement.x = textBoxWidth / 2 + textBoxX - companyWidth / 2;
                int companyTop = textBoxY;
                int companySpan = textBottom - companyTop;
                companyElement.y = companyTop + companySpan;
                companyElement.width = companyWidth;
                companyElement.height = companySpan;
                elements.put("Company" + "_Page2", companyElement);
            }
        }

        // add tagline
        textBoxWidth = 122;
        textBoxX = 109;
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // The tagline starts spacing / 3 below the company bottom, or below the logo gap when
            // no company is shown.
            int taglineTop = textBoxY = spacing / 3 + textBottom;
            int taglineBottom = addText(textBoxX, taglineTop, textBoxWidth, cardData.tagLine.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset, regularFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                // Same centering as the company: 109 + 61 = 170, so the tagline link box is also
                // centered under the logo.
                taglineElement.x = textBoxWidth / 2 + textBoxX - taglineWidth / 2;
                int elementTop = textBoxY;
                int taglineSpan = taglineBottom - elementTop;
                taglineElement.y = elementTop + taglineSpan;
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineSpan;
                elements.put("Tag" + "_Page2", taglineElement);
            }
        }

        export("Horizontal", elements);
    }

    /**
     * Profile card: page 1 shows the profile picture with the text block, and page 2 shows only a
     * larger logo.
     */
    private void buildProfileCard(Context context) {
        // page 1
        int startPage = activePage;
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        int unit = spacing;
        int profileRadius = unit * 10;

        // add profile
        Bitmap profileBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable profileBitmapDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        // The profile picture is a square of side spacing * 20 centered on (64, 47). With spacing
        // 2, its bounds are 44..84 by 27..67, matching the link box size.
        int profileLeft = 64 - profileRadius;
        int profileBottom = profileRadius + 47;
        profileBitmapDrawable.setBounds(profileLeft, 47 - profileRadius, profileRadius + 64, profileBottom);
        addBitmap(profileBitmapDrawable);
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = profileLeft;
            profileElement.y = profileBottom;
            profileElement.width = unit * 20;
            profileElement.height = unit * 20;
            elements.put("Profile" + "_Page1", profileElement);
        }

        // measure the text block
        textBoxWidth = 176;
        textBoxX = 156;
        textBoxY = 20;
        int height;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            height = measureTextHeight(textBoxWidth, cardData.fullName, colors[1], Paint.Align.LEFT, xOffset + 6, boldFont, 2);
        } else {
            height = 0;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationHeight = measureTextHeight(textBoxWidth, cardData.designation, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            height = TemplateHelpers.addSpacedHeight(spacing, 2, designationHeight, height);
        }
        int step = spacing;
        // Here each filled contact row, phone included, adds a flat spacing * 8, the step the
        // drawing loop uses per row.
        int blockHeight = step * 5 + height;
        textBoxWidth -= step * 7;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            blockHeight += spacing * 8;
        }
        int trackedPage = activePage;
        if (startPage == trackedPage) {
            trackedPage = startPage;
        }

        // page 1 - name & designation
        textBoxWidth = 176;
        int top = 104 - blockHeight / 2;
        textBoxY = top;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, colors[1], Paint.Align.LEFT, xOffset + 6, boldFont, 2);
            int nameWidth;
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                nameWidth = measureTextWidth(cardData.fullName, colors[1], Paint.Align.LEFT, xOffset + 6, boldFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxX;
                int nameTop = textBoxY;
                int nameHeight = nameBottom - nameTop;
                nameElement.y = nameTop + nameHeight;
                nameElement.width = nameWidth;
                nameElement.height = nameHeight;
                elements.put("Name" + "_Page1", nameElement);
            } else {
                nameWidth = 0;
            }
            // add border
            int lineLeft = textBoxX;
            int lineY = spacing / 2 + nameBottom;
            top = addLine(lineLeft, lineLeft + nameWidth, lineY, lineY, colors[7], Paint.Style.STROKE, 2.0F);
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationTop = textBoxY = top + spacing;
            top = addText(textBoxX, designationTop, textBoxWidth, cardData.designation, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[7], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX;
                int elementTop = textBoxY;
                int designationHeight = top - elementTop;
                designationElement.y = elementTop + designationHeight;
                designationElement.width = designationWidth;
                designationElement.height = designationHeight;
                elements.put("Designation" + "_Page1", designationElement);
            }
        }
        int pageAfterTitle = activePage;
        if (trackedPage != pageAfterTitle) {
            trackedPage = pageAfterTitle;
        }

        // page 1 - phone, e-mail, address, website
        int rowStep = spacing;
        int iconSize = rowStep * 6;
        int indent = rowStep * 18 / 2;
        textBoxWidth -= indent;
        textBoxX += indent;
        // Rows start spacing * 2 below the designation, one spacing closer than in the logo card.
        textBoxY = rowStep * 2 + top;

        // phone
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            textBoxY += spacing * 8;
            int rowHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_phone, elements, "Phone_Icons" + "_Page1", cardData.contactNumberLink, colors[5]);
            int rowTop = textBoxY - rowHeight / 2;
            int rowBottom = addText(textBoxX, rowTop, textBoxWidth, cardData.contactNumber, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.contactNumber, colors[7], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                int rowSpan = rowBottom - rowTop;
                phoneElement.y = rowTop + rowSpan;
                phoneElement.width = rowWidth;
                phoneElement.height = rowSpan;
                elements.put("Contact" + "_Page1", phoneElement);
            }
        }
        int pageAfterPhone = activePage;
        if (trackedPage != pageAfterPhone) {
            trackedPage = pageAfterPhone;
        }

        // e-mail
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            textBoxY += spacing * 8;
            int rowHeight = measureTextHeight(textBoxWidth, cardData.email, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_email, elements, "Email_Icons" + "_Page1", cardData.emailLink, colors[7]);
            int rowTop = textBoxY - rowHeight / 2;
            int rowBottom = addText(textBoxX, rowTop, textBoxWidth, cardData.email, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.email, colors[7], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                int rowSpan = rowBottom - rowTop;
                emailElement.y = rowTop + rowSpan;
                emailElement.width = rowWidth;
                emailElement.height = rowSpan;
                elements.put("Email" + "_Page1", emailElement);
            }
        }
        int pageAfterEmail = activePage;
        if (trackedPage != pageAfterEmail) {
            trackedPage = pageAfterEmail;
        }

        // address
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            textBoxY += spacing * 8;
            int rowHeight = measureTextHeight(textBoxWidth, cardData.address, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_location, elements, "Address_Icons" + "_Page1", cardData.addressLink, colors[5]);
            int rowTop = textBoxY - rowHeight / 2;
            int rowBottom = addText(textBoxX, rowTop, textBoxWidth, cardData.address, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.address, colors[7], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                int rowSpan = rowBottom - rowTop;
                addressElement.y = rowTop + rowSpan;
                addressElement.width = rowWidth;
                addressElement.height = rowSpan;
                elements.put("Address" + "_Page1", addressElement);
            }
        }
        int pageAfterAddress = activePage;
        if (trackedPage != pageAfterAddress) {
            trackedPage = pageAfterAddress;
        }

        // website
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBoxY += spacing * 8;
            int rowHeight = measureTextHeight(textBoxWidth, cardData.website, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            addIcon(textBoxX - iconSize, textBoxY, iconSize, R.drawable.new_website, elements, "Website_Icons" + "_Page1", cardData.websiteLink, colors[7]);
            int rowTop = textBoxY - rowHeight / 2;
            int rowBottom = addText(textBoxX, rowTop, textBoxWidth, cardData.website, colors[7], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int rowWidth = measureTextWidth(cardData.website, colors[7], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                int rowSpan = rowBottom - rowTop;
                websiteElement.y = rowTop + rowSpan;
                websiteElement.width = rowWidth;
                websiteElement.height = rowSpan;
                elements.put("Website" + "_Page1", websiteElement);
            }
        }

        // page 2
        int pageAfterWebsite = activePage;
        if (trackedPage == pageAfterWebsite) {
            activePage = pageAfterWebsite + 1;
        }

        // 143 is the vertical center of the page 2 logo below.
        textBoxY = 143;

        // logo
        int logoStep = spacing;
        int logoHalf = logoStep * 12;
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoBitmapDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        int logoLeft = 170 - logoHalf;
        // The page 2 logo is a square of side spacing * 24 centered on (170, 143). With spacing 2,
        // it spans 146..194 by 119..167.
        int logoBottom = 143 + logoHalf;
        logoBitmapDrawable.setBounds(logoLeft, 143 - logoHalf, logoHalf + 170, logoBottom);
        addBitmap(logoBitmapDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = logoLeft;
            logoElement.y = logoBottom;
            logoElement.width = logoStep * 24;
            logoElement.height = logoStep * 24;
            elements.put("Logo" + "_Page2", logoElement);
        }

        export("Horizontal", elements);
    }


    /**
     * Needs cardData, colors and both fonts set beforehand. Any field that is null or empty is
     * skipped entirely: nothing is measured, drawn or recorded for it.
     */
    private void layoutCard2(final Context context) {

        int startPage = activePage;

        final LinkedHashMap<String, CardElement> elems = new LinkedHashMap<String, CardElement>();

        // 1. circular profile pic

        final int unit = spacing;
        // Both pictures share centre x cx and radius r. With spacing 4: r = 24, edgeGap = 20, cx = 296
        // and profileY = 44. The logo row below gets logoRowY = 208 - 24 - 20 = 164.
        final int r  = unit * 6;
        final int edgeGap = unit * 5;
        final int cx = 340 - r - edgeGap;
        final int profileY  = edgeGap + r;
        final int pictureSize = unit * 12;

        Bitmap image;
        BitmapDrawable imageDrawable;

        image = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        image = cropRect(image, 0);

        imageDrawable = new BitmapDrawable(context.getResources(), image);
        // A square of side 2r centred on (cx, profileY). With spacing 4 that is 272..320 by 20..68.
        imageDrawable.setBounds(cx-r, profileY-r, cx+r, profileY+r);
        addBitmap(imageDrawable);

        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link   = cardData.profilePhotoPathLink;
            profileElement.page   = activePage;
            profileElement.x   = cx-r;
            profileElement.y = profileY+r;
            // pictureSize is 12 units, the picture's diameter 2r, so the label box matches the bitmap
            // bounds.
            profileElement.width  = profileElement.height = pictureSize;
            elems.put("Profile_Page1", profileElement);
        }

        // 2. circular logo pic

        final int logoRowY = 208 - r - this.spacing * 5;

        image = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        image = CardRenderer.cropRect(image, 0);

        imageDrawable = new BitmapDrawable(context.getResources(), image);
        imageDrawable.setBounds(cx-r, logoRowY-r, cx+r, logoRowY+r);
        addBitmap(imageDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link   = cardData.logoPhotoPathLink;
            logoElement.page   = activePage;
            logoElement.x   = cx-r;
            logoElement.y = logoRowY+r;
            logoElement.width  = logoElement.height = pictureSize;
            elems.put("Logo_Page1", logoElement);
        }

        // 3. Name, designation and contact lines, first measured to centre the block

        textBoxWidth = 170;
        // In this method textBoxX carries the left x of a text line and textBoxY its top y. Both
        // are reassigned before each line.
        this.textBoxX = 112;
        this.textBoxY = 20;

        int headerHeight = 0;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            headerHeight = measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colors[1], Paint.Align.LEFT, this.xOffset + 6, boldFont, 2);
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            final int designationHeight = measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(), colors[5], Paint.Align.LEFT, this.xOffset + 2, regularFont, 2);
            headerHeight = TemplateHelpers.addSpacedHeight(this.spacing, 2, designationHeight, headerHeight);
        }

        final int gap = this.spacing;
        int blockHeight = gap * 5 + headerHeight;
        // Contact lines are measured in a narrower textBoxY than the header lines.
        textBoxWidth -= gap * 7;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            final int phoneHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);
            blockHeight = TemplateHelpers.addSpacedHeight(this.spacing, 2, phoneHeight, blockHeight);
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            final int emailHeight = measureTextHeight(textBoxWidth, cardData.email, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);
            blockHeight = TemplateHelpers.addSpacedHeight(this.spacing, 2, emailHeight, blockHeight);
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            final int addressHeight = measureTextHeight(textBoxWidth, cardData.address, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);
            blockHeight = TemplateHelpers.addSpacedHeight(this.spacing, 2, addressHeight, blockHeight);
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            final int websiteHeight = measureTextHeight(textBoxWidth, cardData.website, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);
            blockHeight = TemplateHelpers.addSpacedHeight(this.spacing, 2, websiteHeight, blockHeight);
        }

        if (startPage != activePage) startPage = activePage;

        textBoxWidth = 170;
        // Puts the measured block's midpoint at 104, half of the 208 used for the logo row. With
        // blockHeight 60 the block starts at 74.
        int bottom = 104 - blockHeight / 2;

        this.textBoxY = bottom;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            // The returned value is the line's bottom. It becomes the starting point for the next
            // line.
            bottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[1], Paint.Align.LEFT, this.xOffset + 6, boldFont, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                // The label box spans the drawn line: it starts at the line's left x, is as wide
                // as the measured text, and is as tall as bottom minus the top.
                final int labelTextWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[1], Paint.Align.LEFT, this.xOffset + 6, boldFont, textBoxWidth);

                final CardElement nameElement = new CardElement();
                nameElement.link   = cardData.fullNameLink;
                nameElement.page   = activePage;
                nameElement.x   = this.textBoxX;
                nameElement.y = this.textBoxY + bottom - this.textBoxY;
                nameElement.width  = labelTextWidth;
                nameElement.height = bottom - this.textBoxY;
                elems.put("Name_Page1", nameElement);
            }
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // Integer division: with spacing 4 the gap is 1, and with spacing below 3 it is 0.
            this.textBoxY = this.spacing / 3 + bottom;
            bottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[5], Paint.Align.LEFT, this.xOffset + 2, regularFont, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.designation.toUpperCase(), colors[5], Paint.Align.LEFT, this.xOffset + 2, regularFont, textBoxWidth);

                final CardElement designationElement = new CardElement();
                designationElement.link   = cardData.designationLink;
                designationElement.page   = activePage;
                designationElement.x   = this.textBoxX;
                designationElement.y = this.textBoxY + bottom - this.textBoxY;
                designationElement.width  = labelTextWidth;
                designationElement.height = bottom - this.textBoxY;
                elems.put("Designation_Page1", designationElement);
            }
        }

        int currentPage = activePage;
        if (startPage == currentPage) currentPage = startPage;

        final int step = this.spacing;
        final int iconSize = step * 6;
        // Multiplying before dividing makes this exactly 9 * step. Contact text therefore starts
        // at 112 + 9 * step, which is 148 with step 4.
        final int indent = step * 18 / 2;

        textBoxWidth -= indent;
        this.textBoxX += indent;

        // The first contact line gets another 3 * spacing added below, so it starts six spacings
        // under the designation. Each later line starts three spacings under the previous one.
        int contactBottom = step * 3 + bottom;
        this.textBoxY = contactBottom;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {

            this.textBoxY = this.spacing * 3 + contactBottom;

            // Measured before drawing so the ring's y can sit at the middle of the text this line
            // will occupy.
            final int txtHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            // The ring's x is 112 + 3 * step, which is 124 with step 4, left of where the text
            // starts.
            drawLabeledRing(this.textBoxX - iconSize, this.textBoxY + txtHeight / 2, iconSize, R.drawable.new_phone, elems, "Phone_Icons_Page1", cardData.contactNumberLink, colors[0]);
            contactBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.contactNumber, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, textBoxWidth);

                final CardElement phoneElement = new CardElement();
                phoneElement.link   = cardData.contactNumberLink;
                phoneElement.page   = activePage;
                phoneElement.x   = this.textBoxX;
                phoneElement.y = this.textBoxY + contactBottom - this.textBoxY;
                phoneElement.width  = labelTextWidth;
                phoneElement.height = contactBottom - this.textBoxY;
                elems.put("Contact_Page1", phoneElement);
            }
        }

        if (currentPage != activePage) currentPage = activePage;

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {

            this.textBoxY = this.spacing * 3 + contactBottom;

            final int txtHeight = measureTextHeight(textBoxWidth, cardData.email, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            drawLabeledRing(this.textBoxX - iconSize, this.textBoxY + txtHeight / 2, iconSize, R.drawable.new_email, elems, "Email_Icons_Page1", cardData.emailLink, colors[0]);
            contactBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.email, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.email, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, textBoxWidth);

                final CardElement emailElement = new CardElement();
                emailElement.link   = cardData.emailLink;
                emailElement.page   = activePage;
                emailElement.x   = this.textBoxX;
                emailElement.y = this.textBoxY + contactBottom - this.textBoxY;
                emailElement.width  = labelTextWidth;
                emailElement.height = contactBottom - this.textBoxY;
                elems.put("Email_Page1", emailElement);
            }
        }

        if (currentPage != activePage) currentPage = activePage;

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

            this.textBoxY = this.spacing * 3 + contactBottom;

            final int txtHeight = measureTextHeight(textBoxWidth, cardData.address, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            drawLabeledRing(this.textBoxX - iconSize, this.textBoxY + txtHeight / 2, iconSize, R.drawable.new_location, elems, "Address_Icons_Page1", cardData.addressLink, colors[0]);
            contactBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.address, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.address, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, textBoxWidth);

                final CardElement addressElement = new CardElement();
                addressElement.link   = cardData.addressLink;
                addressElement.page   = activePage;
                addressElement.x   = this.textBoxX;
                addressElement.y = this.textBoxY + contactBottom - this.textBoxY;
                addressElement.width  = labelTextWidth;
                addressElement.height = contactBottom - this.textBoxY;
                elems.put("Address_Page1", addressElement);
            }
        }

        if (currentPage != activePage) currentPage = activePage;

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

            this.textBoxY = this.spacing * 3 + contactBottom;

            final int txtHeight = measureTextHeight(textBoxWidth, cardData.website, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            drawLabeledRing(this.textBoxX - iconSize, this.textBoxY + txtHeight / 2, iconSize, R.drawable.new_website, elems, "Website_Icons_Page1", cardData.websiteLink, colors[0]);
            // Kept separate from contactBottom because no contact line follows the website.
            final int websiteBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.website, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, 2);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.website, colors[4], Paint.Align.LEFT, this.xOffset, regularFont, textBoxWidth);

                final CardElement websiteElement = new CardElement();
                websiteElement.link   = cardData.websiteLink;
                websiteElement.page   = activePage;
                websiteElement.x   = this.textBoxX;
                websiteElement.y = this.textBoxY + websiteBottom - this.textBoxY;
                websiteElement.width  = labelTextWidth;
                websiteElement.height = websiteBottom - this.textBoxY;
                elems.put("Website_Page1", websiteElement);
            }
        }

        // When the page has not moved since the last check, the page counter is advanced. Every
        // element recorded after this then carries the following page.
        if (currentPage == activePage) activePage += 1;


        // 2nd page: logo with company and tag centred below it, first measured to centre the block

        textBoxWidth = 159;

        int titleHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            titleHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset + 4, regularFont, 2);
        }

        textBoxWidth = 122;

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            final int tagHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset, regularFont, 2);
            titleHeight = TemplateHelpers.addSpacedHeight(this.spacing, 3, tagHeight, titleHeight);
        }

        final int logoStep = this.spacing;
        // Centres the logo plus the title block on 104. With spacing 4 and titleHeight 30: 104 - 4
        // - (8 + 30) / 2 = 81.
        final int logoY = 104 - logoStep - (logoStep * 2 + titleHeight) / 2;
        this.textBoxY = logoY;
        final int logoRadius = logoStep * 6;

        image = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        image = CardRenderer.cropRect(image, 0);

        imageDrawable = new BitmapDrawable(context.getResources(), image);
        // Horizontally centred on 170, half of the 340 used for the picture textBoxY on page one.
        imageDrawable.setBounds(170 - logoRadius, logoY - logoRadius, logoRadius + 170, logoY + logoRadius);
        addBitmap(imageDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link   = cardData.logoPhotoPathLink;
            logoElement.page   = activePage;
            logoElement.x   = 170 - logoRadius;
            logoElement.y = logoY + logoRadius;
            logoElement.width  = logoElement.height = logoStep * 12;
            elems.put("Logo_Page2", logoElement);
        }

        textBoxWidth = 159;
        // 91 + 159 / 2 = 170, so centred text lines up under the logo. Change textBoxX and
        // textBoxWidth together to keep that centre.
        this.textBoxX = 91;

        int titleBottom = this.spacing * 3 + logoY + logoRadius;
        this.textBoxY = titleBottom;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            titleBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset + 4, regularFont, 2);

            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset + 4, regularFont, textBoxWidth);

                final CardElement companyElement = new CardElement();
                companyElement.link   = cardData.companyNameLink;
                companyElement.page   = activePage;
                // Centres the label box on the centred text: half the textBoxY width in, then back
                // by half the text width.
                companyElement.x   = this.textBoxX + textBoxWidth / 2 - labelTextWidth / 2;
                companyElement.y = this.textBoxY + titleBottom - this.textBoxY;
                companyElement.width  = labelTextWidth;
                companyElement.height = titleBottom - this.textBoxY;
                elems.put("Company_Page2", companyElement);
            }
        }

        textBoxWidth = 122;
        // 109 + 122 / 2 = 170, the same centre as the company line and the logo.
        this.textBoxX = 109;

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            // Same integer-divided gap as between name and designation.
            this.textBoxY = this.spacing / 3 + titleBottom;

            final int tagBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset, regularFont, 2);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                final int labelTextWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset, regularFont, textBoxWidth);

                final CardElement taglineElement = new CardElement();
                taglineElement.link   = cardData.tagLineLink;
                taglineElement.page   = activePage;
                taglineElement.x   = this.textBoxX + textBoxWidth / 2 - labelTextWidth / 2;
                taglineElement.y = this.textBoxY + tagBottom - this.textBoxY;
                taglineElement.width  = labelTextWidth;
                taglineElement.height = tagBottom - this.textBoxY;
                elems.put("Tag_Page2", taglineElement);
            }
        }

        // LinkedHashMap keeps insertion order, so elements are exported in drawing order. Each key
        // is used once, so no entry replaces another.
        export("Horizontal", elems);
    }

    /**
     * Draws every field whose text is non-null and non-empty. Only fields with a non-empty key
     * also get a CardElement. Elements are stored under fixed names and exported in insertion
     * order, because the map is a LinkedHashMap.
     */
    private void buildElements(final Context context) {

        int startRow, iconSize;
        // Snapshot of the row before any text is drawn.
        startRow = activePage;
        LinkedHashMap elements = new LinkedHashMap<>();
        // Profile picture centre, 17 * spacing left of 340 and 15 * spacing above 208. With
        // spacing 4 that is (272, 148).
        int profileX = 340 - (spacing * 12) - (spacing * 3) - spacing * 2;
        int profileY = 208 - (spacing * 12) - (spacing * 3);

        Bitmap image = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        Bitmap croppedImage = CardRenderer.cropRect(image, 0);
        Drawable imageDrawable = new BitmapDrawable(context.getResources(), croppedImage);
        // Square of side 12 * spacing centred on the profile point. The element below records the
        // same square.
        imageDrawable.setBounds(profileX - (spacing * 6), profileY - (spacing * 6), profileX + (spacing * 6), profileY + (spacing * 6));
        addBitmap((BitmapDrawable) imageDrawable);

        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.profilePhotoPathLink;
            element.page = activePage;
            element.x = profileX - (spacing * 6);
            element.y = profileY + (spacing * 6);
            element.width = spacing * 12;
            element.height = spacing * 12;
            elements.put("Profile_Page1", element);
        }

        // row seen after the last section, compared at the end to decide on the page switch
        int lastRow = activePage;
        if (startRow == lastRow) {
            lastRow = startRow;
        }

        //****************************************header*******************************//
        textBoxWidth = 289;
        textBoxX = 34;
        textBoxY = 16;

        int edgeY = 16;
        int width;
        int height;
        int bottom;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            edgeY = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[2], Paint.Align.RIGHT, (xOffset + 4), boldFont, 1);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = activePage;
                // The measured string, font, offset and width must match the preceding addText
                // call exactly. Otherwise the recorded element box no longer covers the drawn
                // text.
                width = measureTextWidth(cardData.fullName.toUpperCase(), colors[2], Paint.Align.RIGHT, xOffset + 4, boldFont, textBoxWidth);
                // Text is right aligned, so its right edge is textBoxX + textBoxWidth (34 + 289 = 323)
                // and the box starts one text width to its left.
                element.x = textBoxX + textBoxWidth - width;
                element.y = textBoxY + edgeY - textBoxY;
                element.width = width;
                element.height = edgeY - textBoxY;
                elements.put("Name_Page1", element);
            }
        }

        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // Designation starts spacing / 3 below the name's bottom. If the name is empty, edgeY
            // is still 16 and the designation starts from there.
            textBoxY = edgeY + spacing / 3;
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[2], Paint.Align.RIGHT, xOffset, regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = activePage;
                width = measureTextWidth(cardData.designation.toUpperCase(), colors[2], Paint.Align.RIGHT, xOffset, regularFont, textBoxWidth);
                element.x = textBoxX + textBoxWidth - width;
                element.y = textBoxY + bottom - textBoxY;
                element.width = width;
                element.height = bottom - textBoxY;
                elements.put("Designation_Page1", element);
            }
        }

        if (lastRow != activePage) {
            lastRow = activePage;
        }

        //****************************************leftside*******************************//

        iconSize = ((spacing * 3) - spacing / 3);
        textBoxWidth = 132;
        textBoxX = 37;
        textBoxY = 68;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {

            // Each present contact field moves down 9 * spacing from 68. With spacing 4 the rows
            // land at 104, 140, 176 and 212. Empty fields leave no gap.
            textBoxY = textBoxY + (spacing * 9);
            height = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);

            // Icon x is textBoxX - 2 * iconSize + iconSize / 3. With iconSize 11 that is 37 - 22
            // + 3 = 18, left of the text at x 37.
            addIcon(textBoxX - (iconSize * 2) + (iconSize / 3), textBoxY, iconSize, R.drawable.new_phone, elements, "Phone_Icons_Page1", cardData.contactNumberLink,
                    colors[4]);
            // Puts the text's top half its measured height above the row line, so the text is
            // vertically centred on the icon.
            edgeY = textBoxY - (height / 2);

            bottom = addText(textBoxX, edgeY, textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = activePage;
                width = measureTextWidth(cardData.contactNumber, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                element.x = textBoxX;
                element.y = edgeY + bottom - edgeY;
                element.width = width;
                element.height = bottom - edgeY;
                elements.put("Contact_Page1", element);
            }

            // Widens the text width handed to each later contact field by 6 * spacing, for example
            // 132 to 156 to 180 with spacing 4.
            textBoxWidth = textBoxWidth + spacing * 6;
        }

        if (lastRow != activePage) {
            lastRow = activePage;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {

            textBoxY = textBoxY + (spacing * 9);
            height = measureTextHeight(textBoxWidth, cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);

            addIcon(textBoxX - (iconSize * 2) + (iconSize / 3), textBoxY, iconSize, R.drawable.new_email, elements, "Email_Icons_Page1", cardData.emailLink,
                    colors[4]);
            edgeY = textBoxY - (height / 2);

            bottom = addText(textBoxX, edgeY, textBoxWidth, cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = activePage;
                width = measureTextWidth(cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                element.x = textBoxX;
                element.y = edgeY + bottom - edgeY;
                element.width = width;
                element.height = bottom - edgeY;
                elements.put("Email_Page1", element);
            }

            textBoxWidth = textBoxWidth + spacing * 6;
        }

        if (lastRow != activePage) {
            lastRow = activePage;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {

            textBoxY = textBoxY + (spacing * 9);
            height = measureTextHeight(textBoxWidth, cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);

            addIcon(textBoxX - (iconSize * 2) + (iconSize / 3), textBoxY, iconSize, R.drawable.new_location, elements, "Address_Icons_Page1", cardData.addressLink,
                    colors[4]);
            edgeY = textBoxY - (height / 2);

            bottom = addText(textBoxX, edgeY, textBoxWidth, cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = activePage;
                width = measureTextWidth(cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                element.x = textBoxX;
                element.y = edgeY + bottom - edgeY;
                element.width = width;
                element.height = bottom - edgeY;
                elements.put("Address_Page1", element);
            }

            textBoxWidth = textBoxWidth + spacing * 6;
        }

        if (lastRow != activePage) {
            lastRow = activePage;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {

            textBoxY = textBoxY + (spacing * 9);
            height = measureTextHeight(textBoxWidth, cardData.website, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);

            addIcon(textBoxX - (iconSize * 2) + (iconSize / 3), textBoxY, iconSize, R.drawable.new_website, elements, "Website_Icons_Page1", cardData.websiteLink,
                    colors[4]);
            edgeY = textBoxY - (height / 2);

            bottom = addText(textBoxX, edgeY, textBoxWidth, cardData.website, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = activePage;
                width = measureTextWidth(cardData.website, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                element.x = textBoxX;
                element.y = edgeY + bottom - edgeY;
                element.width = width;
                element.height = bottom - edgeY;
                elements.put("Website_Page1", element);
            }
        }

        //****************************************rightside*******************************//
        // the following elements belong to the next row
        if (lastRow == activePage) {
            activePage++;
        }
        textBoxWidth = 238;
        // Sums only the fields that will be drawn, so an empty company or tagline does not shift
        // the block.
        int heightOfContent = 0;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            heightOfContent += measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset + 4, boldFont, 2);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineHeight = measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            heightOfContent = TemplateHelpers.addSpacedHeight(spacing, 3, taglineHeight, heightOfContent);
        }

        // Centres the company and tagline block on y 104, with one extra spacing above. For
        // example, spacing 4 and heightOfContent 40 give 104 - 4 - (8 + 40) / 2 = 76.
        int rightStartPoint = 104 - spacing - (spacing * 2 + heightOfContent) / 2;

        textBoxY = rightStartPoint;

        // Logo square of side 14 * spacing centred on (170, rightStartPoint). Its element records
        // the same 14 * spacing size.
        int logoSize = spacing * 7;
        int logoX = 170;
        int logoY = rightStartPoint;

        image = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        croppedImage = CardRenderer.cropRect(image, 0);
        imageDrawable = new BitmapDrawable(context.getResources(), croppedImage);
        imageDrawable.setBounds(logoX - logoSize, logoY - logoSize, logoX + logoSize, logoY + logoSize);

        addBitmap((BitmapDrawable) imageDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = activePage;
            element.x = logoX - logoSize;
            element.y = logoY + logoSize;
            element.width = spacing * 14;
            element.height = spacing * 14;
            elements.put("Logo_Page2", element);
        }
        // Starts the centred text box at x 170 - 238 / 2 = 51, so company and tagline are centred
        // on x 170, the same axis as the logo.
        textBoxX = 170 - (textBoxWidth / 2);
        // Company text starts 3 * spacing below the logo's bottom edge.
        textBoxY = logoY + logoSize + spacing * 3;

        // Defaults to the company's top so the tagline still has a start position when the company
        // is empty.
        edgeY = textBoxY;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {

            edgeY = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[4], Paint.Align.CENTER, (xOffset + 4), boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = activePage;
                width = measureTextWidth(cardData.companyName.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset + 4, boldFont, textBoxWidth);
                // With centred text, the box starts half the text width left of the box centre.
                element.x = textBoxX + (textBoxWidth / 2) - width / 2;
                element.y = textBoxY + edgeY - textBoxY;
                element.width = width;
                element.height = edgeY - textBoxY;
                elements.put("Company_Page2", element);
            }
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textBoxY = edgeY + spacing / 3;
            bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = activePage;
                width = measureTextWidth(cardData.tagLine.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset, regularFont, textBoxWidth);
                element.x = textBoxX + (textBoxWidth / 2) - width / 2;
                element.y = textBoxY + bottom - textBoxY;
                element.width = width;
                element.height = bottom - textBoxY;
                elements.put("Tag_Page2", element);
            }
        }

        // Hands the collected elements over under the template name "Horizontal".
        export("Horizontal", elements);
    }

	/**
	 * Builds both pages into a single element map. Page 1 uses the current row. Page 2 uses the
	 * next row when row has not moved since the last resync. Every measureTextHeight call repeats
	 * the arguments of the addText call it sizes for, so the centring maths uses the height that
	 * is actually drawn. Change them together.
	 */
	private void buildLayout3(Context context) {
		int tempRow = activePage;
		LinkedHashMap<String, CardElement> cardElements = new LinkedHashMap<>();

		int textHeight = 0;
		// This is the wrap width for the page 1 logo textBoxY. It is set before measuring because
		// measured heights depend on it.
		textBoxWidth = 119;
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
			textHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER,
					xOffset + 3, boldFont, 2);

		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))
			textHeight = TemplateHelpers.addSpacedHeight(spacing, 3, measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER,
					xOffset, regularFont, 2), textHeight);

		int circleRadius = spacing * 7;
		// Centres the logo plus the company and tag block on y = 104, using integer division. For
		// example, with spacing 4 and textHeight 30: 104 - 4 - (8 + 30) / 2 = 81.
		textBoxY = 208 / 2 - spacing - (2 * spacing + textHeight) / 2;

		Path framePath = new Path();
		// The frame, outline circle, bitmap bounds and logo region all use the same centre (74,
		// textBoxY) and circleRadius. Keep them in step.
		framePath.addRoundRect(74 - circleRadius, textBoxY - circleRadius, 74 + circleRadius, textBoxY + circleRadius,
				circleRadius / 3.0f, circleRadius / 3.0f, Path.Direction.CW);
		addPath(framePath, colors[0], Paint.Style.FILL_AND_STROKE, 0, null,
                null, null);
		addCircle(74, textBoxY, circleRadius + 2, colors[3], Paint.Style.STROKE, 3);
		Bitmap imageBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
		imageBitmap = cropOval(imageBitmap,0);
		BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(),imageBitmap);
		logoDrawable.setBounds(74 - circleRadius, textBoxY - circleRadius, 74 + circleRadius, textBoxY + circleRadius);
		addBitmap(logoDrawable);
		CardElement cardElement;
		if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
			cardElement = new CardElement();
			cardElement.link = cardData.logoPhotoPathLink;
			cardElement.page = activePage;
			cardElement.x = 74 - circleRadius;
			cardElement.y = textBoxY + circleRadius;
			// This equals 2 * circleRadius, since the radius is spacing * 7. It must follow any
			// change to the radius.
			cardElement.width=spacing * 14;
			cardElement.height=spacing * 14;
			cardElements.put("Logo_Page1", cardElement);
		}

		// Sets the left edge so that 119-wide centred text sits under the logo centre: 74 - 59 =
		// 15.
		textBoxX = 74 - textBoxWidth / 2;
		textBoxY += 3 * spacing + circleRadius;
		int textBottom = textBoxY;
		// Resyncs tempRow whenever a drawing call has moved row. Only the check before page 2 acts
		// on the result.
		if (tempRow != activePage)
			tempRow = activePage;

		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER,
					xOffset + 3, boldFont, 2);
			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER,
						xOffset + 3, boldFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.companyNameLink;
				cardElement.page = activePage;
				// Centres the region over the drawn text rather than the full wrap width.
				cardElement.x = textBoxX + (textBoxWidth/2) - (textWidth / 2);
				// This reduces to textBottom. Height is how far addText advanced from textBoxY.
				cardElement.y = textBoxY + (textBottom) - (textBoxY);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textBoxY);
				cardElements.put("Company_Page1", cardElement);
			}
		}
		if (tempRow != activePage)
			tempRow = activePage;

		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			textBoxY = textBottom + spacing;
			textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset,
					regularFont, 2);

			if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset,
						regularFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.tagLineLink;
				cardElement.page = activePage;
				cardElement.x = textBoxX + (textBoxWidth/2) - (textWidth / 2);
				cardElement.y = textBoxY + (textBottom) - (textBoxY);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textBoxY);
				cardElements.put("Tag_Page1", cardElement);
			}
		}
		textBoxWidth = 163;
		textBoxX = 170;
		// Height of the name block, including the designation when one is shown
		int nameHeight = 0;
		textHeight = 0;
		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			nameHeight = measureTextHeight(textBoxWidth, cardData.fullName, colors[3], Paint.Align.LEFT, xOffset + 8, regularFont,
					2);
			textHeight = nameHeight;
		}
		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			textHeight += measureTextHeight(textBoxWidth, cardData.designation, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2)
					+ spacing;
			nameHeight = textHeight;
		}
		// Takes off one spacing. With neither name nor designation, the total starts at -spacing.
		textHeight = textHeight - spacing;
		// Each shown contact row adds 10 * spacing. This must match the 10 * spacing step taken
		// for each row below.
		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase(""))
			textHeight += spacing * 10;
		if (cardData.email != null && !cardData.email.equalsIgnoreCase(""))
			textHeight += spacing * 10;
		if (cardData.address != null && !cardData.address.equalsIgnoreCase(""))
			textHeight += spacing * 10;

		if (tempRow != activePage)
			tempRow = activePage;
		// Equals 3.5 spacing with integer division. For example, spacing 5 gives 15 + 2 = 17.
		circleRadius = spacing * 3 + spacing / 2;
		// Centres the name and contact block on y = 104.
		textBoxY = (208 / 2) - textHeight / 2;
		textBottom = textBoxY;

		if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
			// The icon is drawn even when nameKey is empty. Only the text region is skipped then.
			drawLabeledCircle(TemplateHelpers.scaleThenSubtract(circleRadius, 3, 2, textBoxX), textBoxY + nameHeight / 2, circleRadius,
					R.drawable.new_aboutme, "Contact_Icons_Page1", cardData.fullNameLink, cardElements);
			textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, colors[3], Paint.Align.LEFT, xOffset + 8, regularFont,
					2);
			if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
				int textWidth = measureTextWidth(cardData.fullName, colors[3], Paint.Align.LEFT, xOffset + 8, regularFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.fullNameLink;
				cardElement.page = activePage;
				cardElement.x = textBoxX;
				cardElement.y = textBoxY + (textBottom) - (textBoxY);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textBoxY);
				cardElements.put("Name_Page1", cardElement);
			}
		}
		if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
			textBoxY = textBottom + spacing / 3;
			textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[4], Paint.Align.LEFT, xOffset, regularFont,
					2);
			if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
				int textWidth = measureTextWidth(cardData.designation, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.designationLink;
				cardElement.page = activePage;
				cardElement.x = textBoxX;
				cardElement.y = textBoxY + (textBottom) - (textBoxY);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textBoxY);
				cardElements.put("Designation_Page1", cardElement);
			}
		}
		if (tempRow != activePage)
			tempRow = activePage;

		// Backs up 3 spacing so that the first contact row, after its 10 * spacing step, lands 7
		// spacing below the name block.
		textBoxY = textBottom - 3 * spacing;

		if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
			textBoxY += 10 * spacing;
			textHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
			drawLabeledCircle(TemplateHelpers.scaleThenSubtract(circleRadius, 3, 2, textBoxX), textBoxY, circleRadius,
					R.drawable.new_phone, "Phone_Icons_Page1", cardData.contactNumberLink, cardElements);
			// Starts the text half its height above the icon centre, so icon and text share a
			// midline.
			int textTop = textBoxY - textHeight / 2;
			textBottom = addText(textBoxX, textTop, textBoxWidth, cardData.contactNumber, colors[4], Paint.Align.LEFT, xOffset,
					regularFont, 2);

			if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.contactNumber, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.contactNumberLink;
				cardElement.page = activePage;
				cardElement.x = textBoxX;
				cardElement.y = textTop + (textBottom) - (textTop);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textTop);
				cardElements.put("Contact_Page1", cardElement);
			}
		}
		if (tempRow != activePage)
			tempRow = activePage;
		if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
			textBoxY += 10 * spacing;
			textHeight = measureTextHeight(textBoxWidth, cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
			drawLabeledCircle(TemplateHelpers.scaleThenSubtract(circleRadius, 3, 2, textBoxX), textBoxY, circleRadius,
					R.drawable.new_email, "Email_Icons_Page1", cardData.emailLink, cardElements);
			int textTop = textBoxY - textHeight / 2;
			textBottom = addText(textBoxX, textTop, textBoxWidth, cardData.email, colors[4], Paint.Align.LEFT,
					xOffset, regularFont, 2);

			if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.email, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.emailLink;
				cardElement.page = activePage;
				cardElement.x = textBoxX;
				cardElement.y = textTop + (textBottom) - (textTop);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textTop);
				cardElements.put("Email_Page1", cardElement);
			}
		}
		if (tempRow != activePage)
			tempRow = activePage;
		if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
			textBoxY += 10 * spacing;
			textHeight = measureTextHeight(textBoxWidth, cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, 2);
			drawLabeledCircle(TemplateHelpers.scaleThenSubtract(circleRadius, 3, 2, textBoxX), textBoxY, circleRadius,
					R.drawable.new_location, "Address_Icons_Page1", cardData.addressLink, cardElements);
			int textTop = textBoxY - textHeight / 2;
			textBottom = addText(textBoxX, textTop, textBoxWidth, cardData.address, colors[4], Paint.Align.LEFT,
					xOffset, regularFont, 2);
			if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.address, colors[4], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.addressLink;
				cardElement.page = activePage;
				cardElement.x = textBoxX;
				cardElement.y = textTop + (textBottom) - (textTop);
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textTop);
				cardElements.put("Address_Page1", cardElement);
			}
		}
		// Page 2 elements are tagged with this row.
		if (tempRow == activePage)
			activePage += 1;

		// Page 2 wraps at 238 and centres the logo at x = 170, so the text spans 51 to 289.
		textBoxWidth = 238;
		textHeight = 0;
		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(""))
			textHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER,
					xOffset + 4, boldFont, 2);

		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(""))
			textHeight = TemplateHelpers.addSpacedHeight(spacing, 3, measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER,
					xOffset, regularFont, 2), textHeight);

		circleRadius = spacing * 9;
		// Page 2 centres on y = 93 (186 / 2) instead of 104.
		textBoxY = 186 / 2 - spacing - (2 * spacing + textHeight) / 2;

		framePath = new Path();
		framePath.addRoundRect(170 - circleRadius, textBoxY - circleRadius, 170 + circleRadius, textBoxY + circleRadius,
				circleRadius / 3.0f, circleRadius / 3.0f, Path.Direction.CW);
		addPath(framePath, colors[0], Paint.Style.FILL_AND_STROKE, 0, null,
                null, null);
		addCircle(170, textBoxY, circleRadius + 2, colors[3], Paint.Style.STROKE, 3);
		imageBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
		imageBitmap = cropOval(imageBitmap,0);
		logoDrawable = new BitmapDrawable(context.getResources(),imageBitmap);
		logoDrawable.setBounds(170 - circleRadius, textBoxY - circleRadius, 170 + circleRadius, textBoxY + circleRadius);
		addBitmap(logoDrawable);
		if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
			cardElement = new CardElement();
			cardElement.link = cardData.logoPhotoPathLink;
			cardElement.page = activePage;
			cardElement.x = 170 - circleRadius;
			cardElement.y = textBoxY + circleRadius;
			// Equals 2 * circleRadius for the radius of spacing * 9.
			cardElement.width=spacing * 18;
			cardElement.height=spacing * 18;
			cardElements.put("Logo_Page2", cardElement);
		}

		textBoxX = 170 - textBoxWidth / 2;
		textBoxY += 3 * spacing + circleRadius;
		textBottom = textBoxY;

		if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
			textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER,
					xOffset + 4, boldFont, 2);
			if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.companyName.toUpperCase(), colors[3], Paint.Align.CENTER,
						xOffset + 4, boldFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.companyNameLink;
				cardElement.page = activePage;
				cardElement.x = textBoxX + (textBoxWidth/2) - (textWidth / 2);
				// This reduces to textBottom.
				cardElement.y = (textBottom) - (textBoxY) + textBoxY;
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textBoxY);
				cardElements.put("Company_Page2", cardElement);
			}
		}

		if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
			textBoxY = textBottom + spacing;
			textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset,
					regularFont, 2);
			if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.tagLine.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset,
						regularFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.tagLineLink;
				cardElement.page = activePage;
				cardElement.x = textBoxX + (textBoxWidth/2) - (textWidth / 2);
				cardElement.y = (textBottom) - (textBoxY) + textBoxY;
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textBoxY);
				cardElements.put("Tag_Page2", cardElement);
			}
		}

		// The span 34 to 306 is centred on x = 170, matching the page 2 logo.
		textBoxX = 34;
		textBoxWidth = 272;
		textBoxY = 192 - 1;
		textHeight = 0;
		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			textHeight = measureTextHeight(textBoxWidth, cardData.website, colors[1], Paint.Align.CENTER, xOffset, regularFont, 2);
		}
		// Centres the website text on y = 191. With no website, textHeight stays 0 and nothing is
		// drawn.
		textBoxY = textBoxY - textHeight / 2;
		if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
			textBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[1], Paint.Align.CENTER, xOffset, regularFont,
					2);
			if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
				int textWidth=measureTextWidth(cardData.website, colors[1], Paint.Align.CENTER, xOffset, regularFont, textBoxWidth);
				cardElement = new CardElement();
				cardElement.link = cardData.websiteLink;
				cardElement.page = activePage;
				cardElement.x = textBoxX + (textBoxWidth/2) - (textWidth / 2);
				cardElement.y = (textBottom) - (textBoxY) + textBoxY;
				cardElement.width = textWidth;
				cardElement.height = (textBottom) - (textBoxY);
				cardElements.put("Website_Page2", cardElement);
			}
		}
		// Region names come out in insertion order. Only fields with a non-empty key appear.
		export("Horizontal", cardElements);

	}

    /**
     * First page: name and designation at top left, the address anchored low at the left, and a
     * right-aligned contact textBoxY with icons past its right edge. Second page: oval logo at the
     * right, then company name, tagline and website. Positions are fixed numbers; only gaps and
     * icon sizes scale with spacing. A text that is null or zero length is skipped along with its
     * box, but text of only spaces still counts as present.
     */
    private void layoutPageOne(Context context) {
        int startRow = this.activePage;
        LinkedHashMap map = new LinkedHashMap<>();
        int currentRow = this.activePage;
        if (startRow == currentRow) {
            currentRow = startRow;
        }
        // Name
        this.textBoxWidth = 112;
        this.textBoxX = 27;
        int lastBottom = 35;
        this.textBoxY = 35;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            lastBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.colors[1], Paint.Align.LEFT, this.xOffset + 3, this.boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.fullName.toUpperCase(), this.colors[1], Paint.Align.LEFT, this.xOffset + 3, this.boldFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                // addText returns the bottom of the drawn text, so this is the drawn height and
                // element.bottom equals lastBottom.
                int height = lastBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("Name_Page1", element);
            }
        }
        // Move to Designation
        this.textBoxY += lastBottom;
        // Designation
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // spacing / 3 uses integer division, so spacing 6 gives a 2-pixel gap and spacing 2
            // gives none. If no name was drawn, lastBottom is still 35 and the title starts at the
            // name's position plus that gap.
            this.textBoxY = this.spacing / 3 + lastBottom;
            int titleBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation.toUpperCase(), this.colors[1], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.designation.toUpperCase(), this.colors[1], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int height = titleBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("Designation_Page1", element);
            }
        }
        // Shared by the address, phone and email icons; with spacing 6 it is 24.
        int iconSize = this.spacing * 4;
        // Move to Address
        this.textBoxWidth = 119;
        this.textBoxX = 44;
        // A fixed anchor for the bottom of the address block, independent of how tall the name and
        // title ran.
        this.textBoxY = 153;
        if (currentRow != this.activePage) {
            currentRow = this.activePage;
        }
        // Address
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.address, this.colors[1], Paint.Align.LEFT, this.xOffset - 1, this.regularFont, 3);
            // draw icon
            this.addIcon(this.textBoxX - iconSize, this.textBoxY - textHeight / 2, iconSize, R.drawable.new_location, map, "Address_Icons_Page1", cardData.addressLink, this.colors[2]);
            // The address is placed so its block ends near the fixed anchor at 153. The top moves
            // up by the measured height, and the icon above is centered on the block at 153 -
            // textHeight / 2.
            int top = this.textBoxY - textHeight;
            int addressBottom = this.addText(this.textBoxX, top, this.textBoxWidth, this.cardData.address, this.colors[1], Paint.Align.LEFT, this.xOffset - 1, this.regularFont, 3);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.address, this.colors[1], Paint.Align.LEFT, this.xOffset - 1, this.regularFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int height = addressBottom - top;
                element.y = top + height;
                element.width = textWidth;
                element.height = height;
                map.put("Address_Page1", element);
            }
        }
        // Heading Contact:-
        if ((cardData.contactNumber != null) && (!cardData.contactNumber.equalsIgnoreCase("")) || (cardData.email != null) && (!cardData.email.equalsIgnoreCase(""))) {
            this.textBoxX = 248;
            this.textBoxY = 37;
            this.textBoxWidth = 51;
            this.addText(248, 37, 51, "Contact:-", this.colors[0], Paint.Align.RIGHT, this.xOffset, this.boldFont, 1);
        }
        if (currentRow != this.activePage) {
            currentRow = this.activePage;
        }
        // Move to Phone
        this.textBoxX = 200;
        // Resetting lastBottom to 52 means that with no phone number the email takes the first
        // slot at 52 + 2 * spacing, the same y the phone would have used.
        lastBottom = 52;
        this.textBoxY = 52;
        this.textBoxWidth = 91;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            this.textBoxY = this.spacing * 2 + 52;
            int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.regularFont, 2);
            // Phone text is drawn downward from textBoxY, so the icon's y adds half the text height.
            // The address is placed above its anchor and subtracts it instead. With spacing 6 the
            // icon x is 200 + 91 + 24 = 315, past the right edge of the right-aligned text.
            this.addIcon(this.textBoxX + this.textBoxWidth + iconSize, this.textBoxY + textHeight / 2, iconSize, R.drawable.new_phone, map, "Phone_Icons_Page1", cardData.contactNumberLink, this.colors[2]);
            lastBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.contactNumber, this.colors[0], Paint.Align.RIGHT, this.xOffset - 2, this.regularFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.contactNumber, this.colors[0], Paint.Align.RIGHT, this.xOffset - 2, this.regularFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = this.activePage;
                // Right-aligned: the box's right edge stays at left + width = 291, so its left
                // edge is that minus the measured width.
                element.x = this.textBoxX + this.textBoxWidth - textWidth;
                int height = lastBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("Contact_Page1", element);
            }
        }
        if (currentRow != this.activePage) {
            currentRow = this.activePage;
        }
        // Move to Email
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            this.textBoxY = this.spacing * 2 + lastBottom;
            int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.email, this.colors[0], Paint.Align.RIGHT, this.xOffset - 2, this.regularFont, 2);
            // draw Email icon
            this.addIcon(this.textBoxX + this.textBoxWidth + iconSize, this.textBoxY + textHeight / 2, iconSize, R.drawable.new_email, map, "Email_Icons_Page1", cardData.emailLink, this.colors[2]);
            lastBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.email, this.colors[0], Paint.Align.RIGHT, this.xOffset - 2, this.regularFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.email, this.colors[0], Paint.Align.RIGHT, this.xOffset - 2, this.regularFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = this.activePage;
                element.x = this.textBoxX + this.textBoxWidth - textWidth;
                int height = lastBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("Email_Page1", element);
            }
        }
        // currentRow was synced to row after the phone block. So the page advances by exactly one
        // unless row changed during the email block, and then it is not advanced again. Everything
        // after this point is tagged with the new page number.
        if (currentRow == this.activePage) {
            this.activePage = this.activePage + 1;
        }
        // Logo
        int spacing = this.spacing;
        // With spacing 6 the radius is 48 and the center x is 292. The bounds are then 244..340
        // across and 51..147 down, a square whose right edge stays at 340 for any spacing.
        int logoRadius = spacing * 8;
        int logoCenterX = 340 - logoRadius;
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        int logoLeft = logoCenterX - logoRadius;
        int logoBottom = logoRadius + 99;
        logoDrawable.setBounds(logoLeft, 99 - logoRadius, logoCenterX + logoRadius, logoBottom);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = logoLeft;
            element.y = logoBottom;
            // Width and height are twice the radius, matching the drawable's bounds.
            element.height = element.width = spacing * 16;
            map.put("Logo_Page2", element);
        }
        // Company Name
        this.textBoxX = 51;
        this.textBoxY = 60;
        this.textBoxWidth = 180;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            lastBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.xOffset + 2, this.boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.companyName.toUpperCase(), this.colors[0], Paint.Align.CENTER, this.xOffset + 2, this.boldFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = this.activePage;
                // The span center is 51 + 180 / 2 = 141, so a 100-pixel line gets a left edge of
                // 91.
                element.x = this.textBoxWidth / 2 + this.textBoxX - textWidth / 2;
                int height = lastBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("CompanyName_Page2", element);
            }
        }
        this.textBoxY = this.spacing * 2 + lastBottom;
        // Tag Line
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            lastBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.tagLine, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.regularFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int height = lastBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("TagLine_Page2", element);
            }
        }
        // Move to Website
        int websiteIconSize = this.spacing * 3;
        this.textBoxX = 64;
        this.textBoxWidth = 166;
        // Here textBoxY is a bottom anchor for the website, seven spacings below the last bottom.
        this.textBoxY = this.spacing * 7 + lastBottom;
        // Website
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.regularFont, 2);
            this.addIcon(this.textBoxX - websiteIconSize, this.textBoxY - textHeight / 2, websiteIconSize, R.drawable.new_website, map, "Website_Icons_Page2", cardData.websiteLink, this.colors[0]);
            // Like the address, the website is placed above its anchor, so the bottom of the text
            // lands near textBoxY and the icon is centered on the text. websiteIconSize is one
            // spacing smaller than iconSize.
            int top = this.textBoxY - textHeight;
            int websiteBottom = this.addText(this.textBoxX, top, this.textBoxWidth, this.cardData.website, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.website, this.colors[0], Paint.Align.LEFT, this.xOffset - 2, this.regularFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int height = websiteBottom - top;
                element.y = top + height;
                element.width = textWidth;
                element.height = height;
                map.put("Website_Page2", element);
            }
        }
        // LinkedHashMap keeps the order in which boxes were added. A repeated key would replace
        // the earlier box.
        export("Horizontal", map);
    }

    /**
     * First page: name, designation and the icon rows are measured, then drawn as one block
     * centered vertically on 104. Second page: logo, company name and tagline, all centered
     * horizontally on x 170.
     */
    private void layoutPageTwo(Context context) {
        int startRow = this.activePage;
        LinkedHashMap map = new LinkedHashMap<>();
        // Measure the first page's text block to center it vertically
        this.textBoxWidth = 204;
        // Each measurement below must use the same text, case, font, offset and width as the
        // matching addText call further down. Each gap added here must match the gap used when
        // moving textBoxY. Otherwise the block sits off-center.
        int total;
        // Name
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            total = this.measureTextHeight(this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.xOffset + 3, this.boldFont, 2) + this.spacing;
        } else {
            total = 0;
        }
        //  Designation
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int withTitle = total + this.measureTextHeight(this.textBoxWidth, this.cardData.designation, this.colors[2], Paint.Align.LEFT, this.xOffset, this.regularFont, 2);
            total = this.spacing * 4 + withTitle;
        }
        int spacing = this.spacing;
        // Example with spacing 6: iconSize = 42 / 2 = 21, iconSpan = 42, textAreaWidth = 162 and
        // the text width is 156. Integer division makes spacing 5 give an iconSize of 17. The same
        // width is set again before the icon rows are drawn.
        int iconSize = spacing * 7 / 2;
        int iconSpan = iconSize * 2;
        int textAreaWidth = 204 - iconSpan;
        this.textBoxWidth = textAreaWidth - spacing;
        // Address
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int withAddress = total + this.measureTextHeight(this.textBoxWidth, cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            total = this.spacing * 4 + withAddress;
        }
        // Phone
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int withPhone = total + this.measureTextHeight(this.textBoxWidth, cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            total = this.spacing * 4 + withPhone;
        }
        // Email
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int withEmail = total + this.measureTextHeight(this.textBoxWidth, cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            total = this.spacing * 4 + withEmail;
        }
        // Website
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            // No spacing is added after the website because nothing is drawn below it.
            total += this.measureTextHeight(this.textBoxWidth, cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
        }
        // Centers the first page's text block on y = 104. Example: a total of 120 starts the name
        // at 104 - 60 = 44.
        this.textBoxY = 104 - total / 2;
        // Name
        this.textBoxX = 68;
        this.textBoxWidth = 204;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            int nameBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.xOffset + 3, this.boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.fullName.toUpperCase(), this.colors[2], Paint.Align.LEFT, this.xOffset + 3, this.boldFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int height = nameBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("Name_Page1", element);
            }
            // Move to Designation
            this.textBoxY = nameBottom + this.spacing;
        }
        // Designation
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            int designationBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation, this.colors[2], Paint.Align.LEFT, this.xOffset, this.regularFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.designation, this.colors[2], Paint.Align.LEFT, this.xOffset, this.regularFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int height = designationBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("Designation_Page1", element);
            }
            // Four spacings before the first icon row, matching the measurement above.
            this.textBoxY = this.spacing * 4 + designationBottom;
        }
        // Text right of the icons
        int currentSpacing = this.spacing;
        this.textBoxWidth = textAreaWidth - currentSpacing;
        // With spacing 6 the text starts at 42 + 6 + 68 = 116, and each icon at 116 - 21 - 6 = 89,
        // leaving one spacing between icon and text.
        this.textBoxX = iconSpan + currentSpacing + this.textBoxX;
        // Address
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.textBoxWidth, cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            this.addIcon(this.textBoxX - iconSize - this.spacing, this.textBoxY + textHeight / 2, iconSize, R.drawable.new_location, map, "Address_Icons_Page1", cardData.addressLink, this.colors[2]);
            int addressBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int height = addressBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("Address_Page1", element);
            }
            // Move To Phone
            this.textBoxY = this.spacing * 4 + addressBottom;
        }
        // Phone
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.textBoxWidth, cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            this.addIcon(this.textBoxX - iconSize - this.spacing, this.textBoxY + textHeight / 2, iconSize, R.drawable.new_phone, map, "Phone_Icons_Page1", cardData.contactNumberLink, this.colors[2]);
            int phoneBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int height = phoneBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("Contact_Page1", element);
            }
            // Move To Email
            this.textBoxY = this.spacing * 4 + phoneBottom;
        }
        // Email
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.textBoxWidth, cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            this.addIcon(this.textBoxX - iconSize - this.spacing, this.textBoxY + textHeight / 2, iconSize, R.drawable.new_email, map, "Email_Icons_Page1", cardData.emailLink, this.colors[2]);
            int emailBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int height = emailBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("Email_Page1", element);
            }
            // Move To Website
            this.textBoxY = this.spacing * 4 + emailBottom;
        }
        // Website
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int textHeight = this.measureTextHeight(this.textBoxWidth, cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            this.addIcon(this.textBoxX - iconSize - this.spacing, this.textBoxY + textHeight / 2, iconSize, R.drawable.new_website, map, "Website_Icons_Page1", cardData.websiteLink, this.colors[2]);
            int websiteBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset, this.boldFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                int height = websiteBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("Website_Page1", element);
            }
        }
        // increase the page
        int currentRow = this.activePage;
        // The second page is entered only once. If drawing the first page already moved row past
        // startRow, it is not advanced again.
        if (startRow == currentRow) {
            currentRow++;
            this.activePage = currentRow;
        }
        this.textBoxWidth = 204;
        // CompanyName
        int companyHeight;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            companyHeight = this.measureTextHeight(this.textBoxWidth, cardData.companyName.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset + 4, this.boldFont, 2) + this.spacing;
        } else {
            companyHeight = 0;
        }
        // Tag Line
        int blockHeight = cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")
                ? companyHeight + this.measureTextHeight(this.textBoxWidth, cardData.tagLine.toUpperCase(), this.colors[3], Paint.Align.CENTER, this.xOffset - 1, this.regularFont, 2) : companyHeight;
        // Logo
        this.textBoxY = 133 - (this.spacing + 58 + blockHeight) / 2;
        // x 170 is the center of the text span, 68 + 204 / 2, so the logo sits above the centered
        // company name and tagline.
        this.textBoxX = 170;
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(this.textBoxX - 29, this.textBoxY - 29, this.textBoxX + 29, this.textBoxY + 29);
        addBitmap(logoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = this.textBoxX - 29;
            element.y = this.textBoxY + 29;
            element.width = 58;
            element.height = 58;
            map.put("Logo_Page2", element);
        }
        // Company Name
        this.textBoxX = 68;
        // The company name starts one spacing below the logo's bottom edge, textBoxY + 29.
        this.textBoxY = 29 + this.spacing + this.textBoxY;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.xOffset + 4, this.boldFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.companyName.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.xOffset + 4, this.boldFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = this.activePage;
                // For centered text the box's left edge is the span center minus half the measured
                // width, e.g. 170 - 100 / 2 = 120 for a 100-pixel line.
                element.x = this.textBoxWidth / 2 + (this.textBoxX - textWidth / 2);
                int height = companyBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("CompanyName_Page2", element);
            }
            // One spacing between company name and tagline, matching the spacing added to
            // companyHeight when measuring.
            this.textBoxY = companyBottom + this.spacing;
        }
        // Tag Line
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = this.addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.xOffset - 1, this.regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = this.measureTextWidth(this.cardData.tagLine.toUpperCase(), this.colors[4], Paint.Align.CENTER, this.xOffset - 1, this.regularFont, this.textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = this.activePage;
                element.x = this.textBoxWidth / 2 + (this.textBoxX - textWidth / 2);
                int height = taglineBottom - this.textBoxY;
                element.y = this.textBoxY + height;
                element.width = textWidth;
                element.height = height;
                map.put("TagLine_Page2", element);
            }
        }
        export("Horizontal", map);
    }

    /**
     * Lays out both pages in two passes. The first pass only measures heights so the page-1 block
     * can be centred vertically, and the second pass draws. Every measure call must use the same
     * text, width, offset, font and spacing as its later addText call, or the centring drifts.
     * Null or empty fields are skipped in both passes, so they take no space.
     */
    private void buildLayout4(Context context) {
        // Remembers the starting page so that the page advance further down happens only if
        // nothing in between has already changed row.
        int startPage = this.activePage;
        LinkedHashMap elements = new LinkedHashMap<>();
        // Name and designation wrap within 204; the contact lines get a narrower width further
        // down.
        this.textBoxWidth = 204;
        int textBlockHeight = 0;
        int contactHeight = 0;
        if ((this.cardData.fullName != null) && (!this.cardData.fullName.equalsIgnoreCase(""))) {
            int nameHeight = measureTextHeight(this.textBoxWidth, this.cardData.fullName.toUpperCase(), colors[6],
                    Paint.Align.LEFT, this.xOffset + 5, boldFont, 2);
            // The added spacing matches the advance after drawing the name further down.
            textBlockHeight = nameHeight + this.spacing;
        }
        if ((this.cardData.designation != null) && (!this.cardData.designation.equalsIgnoreCase(""))) {
            int designationHeight = measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.designation,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.regularFont, 2);
            // The added spacing * 4 matches the advance after drawing the designation.
            textBlockHeight += designationHeight + this.spacing * 4;
        }
        int iconSize = TemplateHelpers.scaleThenOffset(this.spacing, 7, 2, 1);

        // The contact text loses two icon sizes plus one spacing of width, which leaves a textBoxY
        // for the icons on its left. For example, iconSize 10 and spacing 2 give 204 - 20 - 2 =
        // 182.
        this.textBoxWidth -= iconSize * 2;
        this.textBoxWidth = this.textBoxWidth - this.spacing;

        if ((this.cardData.contactNumber != null) && (!this.cardData.contactNumber.equalsIgnoreCase(""))) {
            int phoneHeight = measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.contactNumber,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            contactHeight += phoneHeight + this.spacing * 4;
        }
        if ((this.cardData.email != null) && (!this.cardData.email.equalsIgnoreCase(""))) {
            int emailHeight = measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.email,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            contactHeight += emailHeight + this.spacing * 4;
        }
        if ((this.cardData.address != null) && (!this.cardData.address.equalsIgnoreCase(""))) {
            int addressHeight = measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.address,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            contactHeight += addressHeight + this.spacing * 4;
        }
        if ((this.cardData.website != null) && (!this.cardData.website.equalsIgnoreCase(""))) {
            int websiteHeight = measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.website,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            // Website is the last line, so no trailing spacing is added, just as textBoxY is not
            // advanced after it is drawn.
            contactHeight += websiteHeight;
        }
        int nameBlockHeight = textBlockHeight;
        int contactBlockHeight = contactHeight;
        // Starting y that centres the measured block on 104. For example, a total of 80 gives 104
        // - 40 = 64. The division is integer, so odd totals round down.
        this.textBoxY = (104 - (nameBlockHeight + contactBlockHeight) / 2);

        // Left margin for name and designation.
        this.textBoxX = this.spacing * 2;
        // Restores the full width, which was narrowed only for measuring the contact lines.
        this.textBoxWidth = 204;
        if ((this.cardData.fullName != null) && (!this.cardData.fullName.equalsIgnoreCase(""))) {
            int nameBottom = addText(this.textBoxX, this.textBoxY,
                    this.textBoxWidth, this.cardData.fullName.toUpperCase(), colors[6],
                    Paint.Align.LEFT,
                    this.xOffset + 5, this.boldFont, 2);
            if ((this.cardData.fullNameLink != null) && (!this.cardData.fullNameLink.equalsIgnoreCase(""))) {
                int nameWidth = measureTextWidth(this.cardData.fullName.toUpperCase(), colors[6],
                        Paint.Align.LEFT, this.xOffset + 5, this.boldFont, this.textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = this.cardData.fullNameLink;
                nameElement.page = this.activePage;
                nameElement.x = this.textBoxX;
                // This reduces to nameBottom, the bottom y returned by addText, and the height is that
                // bottom minus the line's top.
                nameElement.y = (this.textBoxY + (nameBottom - this.textBoxY));
                nameElement.width = nameWidth;
                nameElement.height = (nameBottom - this.textBoxY);
                elements.put("Name_Page1", nameElement);
            }
            // Advances to the next line top; this matches the spacing counted during measurement.
            this.textBoxY = (nameBottom + this.spacing);
        }

        if ((this.cardData.designation != null) && (!this.cardData.designation.equalsIgnoreCase(""))) {
            int designationBottom = addText(this.textBoxX, this.textBoxY,
                    this.textBoxWidth, this.cardData.designation, colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.regularFont, 2);
            if ((this.cardData.designationLink != null) && (!this.cardData.designationLink.equalsIgnoreCase(""))) {
                int designationWidth = measureTextWidth(this.cardData.designation, colors[9],
                        Paint.Align.LEFT, this.xOffset, this.regularFont, this.textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = this.cardData.designationLink;
                designationElement.page = this.activePage;
                designationElement.x = this.textBoxX;
                designationElement.y = (this.textBoxY + (designationBottom - this.textBoxY));
                designationElement.width = designationWidth;
                designationElement.height = (designationBottom - this.textBoxY);
                elements.put("Designation_Page1", designationElement);
            }
            this.textBoxY = (designationBottom + this.spacing * 4);
        }

        // Contact text is drawn narrower and shifted right by the icon textBoxY, matching the
        // measuring pass.
        this.textBoxWidth = (204 - iconSize * 2 - this.spacing);
        this.textBoxX += iconSize * 2 + this.spacing;
        if ((this.cardData.contactNumber != null) && (!this.cardData.contactNumber.equalsIgnoreCase(""))) {
            // The height is measured before drawing so the icon can sit at half the text height
            // below the line top. temp1 is then reused for the bottom y returned by addText.
            int temp1 = measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.contactNumber,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            // The icon x falls inside the gap reserved to the left of the text. The map and key
            // are handed to addIcon along with the link.
            addIcon(this.textBoxX - iconSize - this.spacing, this.textBoxY + temp1 / 2,
                    iconSize, R.drawable.new_phone, elements, "Phone_Icons_Page1",
                    this.cardData.contactNumberLink, colors[9]);
            temp1 = addText(this.textBoxX, this.textBoxY, this.textBoxWidth,
                    this.cardData.contactNumber, colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            if ((this.cardData.contactNumberLink != null) && (!this.cardData.contactNumberLink.equalsIgnoreCase(""))) {
                int phoneWidth = measureTextWidth(this.cardData.contactNumber,
                        colors[9], Paint.Align.LEFT, this.xOffset,
                        this.boldFont, this.textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = this.cardData.contactNumberLink;
                phoneElement.page = this.activePage;
                phoneElement.x = this.textBoxX;
                phoneElement.y = (this.textBoxY + (temp1 - this.textBoxY));
                phoneElement.width = phoneWidth;
                phoneElement.height = (temp1 - this.textBoxY);
                elements.put("Contact_Page1", phoneElement);
            }
            this.textBoxY = (temp1 + this.spacing * 4);
        }

        if ((this.cardData.email != null) && (!this.cardData.email.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.email,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            addIcon(this.textBoxX - iconSize - this.spacing, this.textBoxY + temp1 / 2,
                    iconSize, R.drawable.new_email, elements, "Email_Icons_Page1",
                    this.cardData.emailLink, colors[9]);
            temp1 = addText(this.textBoxX, this.textBoxY, this.textBoxWidth,
                    this.cardData.email, colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            if ((this.cardData.emailLink != null) && (!this.cardData.emailLink.equalsIgnoreCase(""))) {
                int emailWidth;
                emailWidth = measureTextWidth(this.cardData.email,
                        colors[9], Paint.Align.LEFT, this.xOffset,
                        this.boldFont, this.textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = this.cardData.emailLink;
                emailElement.page = this.activePage;
                emailElement.x = this.textBoxX;
                emailElement.y = (this.textBoxY + (temp1 - this.textBoxY));
                emailElement.width = emailWidth;
                emailElement.height = (temp1 - this.textBoxY);
                elements.put("Email_Page1", emailElement);
            }
            this.textBoxY = (temp1 + this.spacing * 4);
        }

        if ((this.cardData.address != null) && (!this.cardData.address.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.address,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            addIcon(this.textBoxX - iconSize - this.spacing, this.textBoxY + temp1 / 2,
                    iconSize, R.drawable.new_location, elements, "Address_Icons_Page1",
                    this.cardData.addressLink, colors[9]);
            temp1 = addText(this.textBoxX, this.textBoxY, this.textBoxWidth,
                    this.cardData.address, colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            if ((this.cardData.addressLink != null) && (!this.cardData.addressLink.equalsIgnoreCase(""))) {
                int addressWidth = measureTextWidth(this.cardData.address,
                        colors[9], Paint.Align.LEFT, this.xOffset,
                        this.boldFont, this.textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = this.cardData.addressLink;
                addressElement.page = this.activePage;
                addressElement.x = this.textBoxX;
                addressElement.y = (this.textBoxY + (temp1 - this.textBoxY));
                addressElement.width = addressWidth;
                addressElement.height = (temp1 - this.textBoxY);
                elements.put("Address_Page1", addressElement);
            }
            this.textBoxY = (temp1 + this.spacing * 4);
        }
        if ((this.cardData.website != null) && (!this.cardData.website.equalsIgnoreCase(""))) {
            int temp1 = measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.website,
                    colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            addIcon(this.textBoxX - iconSize - this.spacing, this.textBoxY + temp1 / 2,
                    iconSize, R.drawable.new_website, elements, "Website_Icons_Page1",
                    this.cardData.websiteLink, colors[9]);
            temp1 = addText(this.textBoxX, this.textBoxY, this.textBoxWidth,
                    this.cardData.website, colors[9],
                    Paint.Align.LEFT,
                    this.xOffset, this.boldFont, 2);
            if ((this.cardData.websiteLink != null) && (!this.cardData.websiteLink.equalsIgnoreCase(""))) {
                int websiteWidth = measureTextWidth(this.cardData.website,
                        colors[9], Paint.Align.LEFT, this.xOffset,
                        this.boldFont, this.textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = this.cardData.websiteLink;
                websiteElement.page = this.activePage;
                websiteElement.x = this.textBoxX;
                websiteElement.y = (this.textBoxY + (temp1 - this.textBoxY));
                websiteElement.width = websiteWidth;
                websiteElement.height = (temp1 - this.textBoxY);
                elements.put("Website_Page1", websiteElement);
            }
        }
        // Page 2 elements are recorded with the next page number.
        if (startPage == this.activePage)
            this.activePage = (this.activePage + 1);

        // Page 2 starts at x 88 and uses a 190-wide area for centred text.
        this.textBoxX = 88;
        this.textBoxWidth = 190;
        textBlockHeight = 0;
        if ((this.cardData.companyName != null) && (!this.cardData.companyName.equalsIgnoreCase(""))) {
            int companyHeight = measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.companyName.toUpperCase(),
                    colors[6],
                    Paint.Align.CENTER,
                    this.xOffset + 6, this.boldFont, 2);
            // The added spacing * 2 matches the advance after drawing the company name.
            textBlockHeight = companyHeight + this.spacing * 2;
        }
        if ((this.cardData.tagLine != null) && (!this.cardData.tagLine.equalsIgnoreCase(""))) {
            int taglineHeight = measureTextHeight(
                    this.textBoxWidth,
                    this.cardData.tagLine.toUpperCase(),
                    colors[9],
                    Paint.Align.CENTER,
                    this.xOffset, this.boldFont, 2);

            textBlockHeight += taglineHeight;
        }
        int companyBlockHeight = textBlockHeight;
        // The logo is 104 high, and spacing is the gap below it. For example, spacing 2 and a text
        // height of 40 give 141 - (104 + 2 + 40) / 2 = 141 - 73 = 68. The logo is then drawn
        // centred on this y.
        this.textBoxY = (141 - (104 + this.spacing + companyBlockHeight) / 2);


        // Moves x temporarily to the middle of the 190-wide area (88 + 95 = 183) so the logo is
        // centred horizontally; the subtraction after the logo undoes it.
        this.textBoxX += this.textBoxWidth / 2;
        Bitmap logoBitmap = loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath);
        logoBitmap = cropOval(logoBitmap, 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // A 104 x 104 box centred on (textBoxX, textBoxY); the logo link bounds use the same box.
        logoDrawable.setBounds(this.textBoxX - 52, this.textBoxY - 52,
                this.textBoxX + 52, this.textBoxY + 52);
        addBitmap(logoDrawable);
        if ((this.cardData.logoPhotoPathLink != null) && (!this.cardData.logoPhotoPathLink.equalsIgnoreCase(""))) {
            CardElement logoElement = new CardElement();
            logoElement.link = this.cardData.logoPhotoPathLink;
            logoElement.page = this.activePage;
            logoElement.x = (this.textBoxX - 52);
            logoElement.y = (this.textBoxY + 52);
            logoElement.width = 104;
            logoElement.height = 104;
            elements.put("Logo_Page2", logoElement);
        }
        this.textBoxX -= this.textBoxWidth / 2;
        // The text starts one spacing below the logo's bottom edge.
        this.textBoxY += 52 + this.spacing;

        if ((this.cardData.companyName != null) && (!this.cardData.companyName.equalsIgnoreCase(""))) {
            int companyBottom = addText(this.textBoxX, this.textBoxY,
                    this.textBoxWidth, this.cardData.companyName.toUpperCase(),
                    colors[6], Paint.Align.CENTER,
                    this.xOffset + 6, this.boldFont, 2);
            if ((this.cardData.companyNameLink != null) && (!this.cardData.companyNameLink.equalsIgnoreCase(""))) {
                int companyWidth;
                companyWidth = measureTextWidth(this.cardData.companyName.toUpperCase(),
                        colors[6], Paint.Align.CENTER,
                        this.xOffset + 6, this.boldFont, this.textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = this.cardData.companyNameLink;
                companyElement.page = this.activePage;
                // Centred text starts half its width left of the area's middle. For example, width
                // 60 gives 88 - 30 + 95 = 153.
                companyElement.x = (this.textBoxX - companyWidth / 2 + this.textBoxWidth / 2);
                companyElement.y = (this.textBoxY + (companyBottom - this.textBoxY));
                companyElement.width = companyWidth;
                companyElement.height = (companyBottom - this.textBoxY);
                elements.put("CompanyName_Page2", companyElement);
            }
            this.textBoxY = (companyBottom + this.spacing * 2);
        }

        if ((this.cardData.tagLine != null) && (!this.cardData.tagLine.equalsIgnoreCase(""))) {
            int taglineBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth,
                    this.cardData.tagLine.toUpperCase(), colors[9],
                    Paint.Align.CENTER, this.xOffset, this.boldFont, 2);
            if ((this.cardData.tagLineLink != null) && (!this.cardData.tagLineLink.equalsIgnoreCase(""))) {
                int taglineWidth;
                taglineWidth = measureTextWidth(this.cardData.tagLine.toUpperCase(),
                        colors[9], Paint.Align.CENTER,
                        this.xOffset, this.boldFont, this.textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = this.cardData.tagLineLink;
                taglineElement.page = this.activePage;
                taglineElement.x = (this.textBoxX - taglineWidth / 2 + this.textBoxWidth / 2);
                taglineElement.y = (this.textBoxY + (taglineBottom - this.textBoxY));
                taglineElement.width = taglineWidth;
                taglineElement.height = (taglineBottom - this.textBoxY);
                elements.put("TagLine_Page2", taglineElement);
            }
        }
        // LinkedHashMap keeps insertion order, so the elements are exported in drawing order under
        // their fixed keys.
        export("Horizontal", elements);
    }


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
        int baseRow = activePage;   // remember which row we started on

        // ── profile photo ─────────────────────────────────────────────────────
        Bitmap profilePic = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 0);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profilePic);
        // This is a 54 by 54 square (131 - 77 = 54, 67 - 13 = 54). The recorded region repeats its
        // left edge, bottom edge and size.
        profileDrawable.setBounds(77, 13, 131, 67);
        addBitmap(profileDrawable);

        // The photo is drawn even when this is empty; only the region is skipped.
        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement profileElement = new CardElement();
            profileElement.link = cardData.profilePhotoPathLink;
            profileElement.page = activePage;
            profileElement.x = 77;
            profileElement.y = 67;
            profileElement.width = 54;
            profileElement.height = 54;
            map.put("Profile_Page1", profileElement);
        }

        // ── name & designation ────────────────────────────────────────────────
        textBoxX = 20;
        // textBoxY carries the running vertical position. Each text block returns where it ended,
        // and the next block starts there.
        textBoxY = 64;
        textBoxWidth = 166;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
            int nameBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 1, regularFont, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[3], Paint.Align.CENTER, xOffset + 1, regularFont, textBoxWidth);
                CardElement nameElement = new CardElement();
                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                // Centres the region horizontally in the text box. For example, 20 + 166 / 2 - 100
                // / 2 = 53 for a 100-wide name.
                nameElement.x = textBoxX + textBoxWidth / 2 - nameWidth / 2;
                nameElement.y = textBoxY + (nameBottom - textBoxY);   // top + height
                nameElement.width = nameWidth;
                // The height of the drawn text block.
                nameElement.height = nameBottom - textBoxY;
                map.put("FullName_page1", nameElement);
            }
            textBoxY = nameBottom;
        }

        textBoxX = 20;
        textBoxWidth   = 166;
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            // Adds a quarter-spacing gap below the name. Without a name, the designation starts
            // from 64.
            textBoxY += spacing / 4;
            int designationBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset - 4, regularFont, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation.toUpperCase(), colors[4], Paint.Align.CENTER, xOffset - 4, regularFont, textBoxWidth);
                CardElement designationElement = new CardElement();
                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxX + textBoxWidth / 2 - designationWidth / 2;
                designationElement.y = textBoxY + (designationBottom - textBoxY);
                designationElement.width = designationWidth;
                designationElement.height = designationBottom - textBoxY;
                map.put("Designation_page1", designationElement);
            }
        }

        // ── phone / website / address ─────────────────────────────────────────
        textBoxWidth = 131;
        // The contact textBoxY starts 56 from the left and is 131 wide, so it clears the icons at x
        // = 37.
        textBoxX       = 56;
        textBoxY     = 170;

        // Used as the icon circle's radius. The icon region below spans 37 - iconRadius to 37 + iconRadius, so
        // its width is spacing * 4 = 2 * iconRadius. With spacing 5 that is 27 to 47.
        int iconRadius = spacing * 2;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // The first entry sits spacing * 5 below the start; later entries use spacing * 6.
            int iconY = textBoxY + spacing * 5;
            addCircle(37, iconY, iconRadius, colors[1], Paint.Style.FILL, 0);
            addDrawable(37, iconY, spacing * 14 / 10, R.drawable.new_phone, colors[2], Paint.Style.STROKE);

            // Centres the text vertically on the icon and raises it a further quarter spacing. For
            // example, 200 - 20 / 2 - 8 / 4 = 188. The address block omits the quarter-spacing
            // shift.
            int textTop = iconY - measureTextHeight(textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2 - spacing / 4;
            textBoxY = textTop;
            int yEnd = addText(textBoxX, textTop, textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            // The separator runs from x = 83 to 124, twice the radius below the icon centre.
            int separatorY = iconY + spacing * 4;
            addLine(83, 83 + 41, separatorY, separatorY, colors[1], Paint.Style.STROKE, 1f);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                CardElement phoneElement = new CardElement();
                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = yEnd;
                phoneElement.width = phoneWidth;
                // textBoxY was just set to the text start, so this is the text height.
                phoneElement.height = yEnd - textBoxY;
                map.put("Contact", phoneElement);
            }
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                CardElement phoneIconElement = new CardElement();
                phoneIconElement.link = cardData.contactNumberLink;
                phoneIconElement.page = activePage;
                phoneIconElement.x = 37 - iconRadius;
                phoneIconElement.y = iconY + iconRadius;
                phoneIconElement.width = spacing * 4;
                phoneIconElement.height = spacing * 4;
                map.put("ContactIcon", phoneIconElement);
            }
            // The next entry is spaced from the circle's bottom edge, not from where the text
            // ended.
            textBoxY = iconY + iconRadius;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int iconY = spacing * 6 + textBoxY;
            addCircle(37, iconY, iconRadius, colors[1], Paint.Style.FILL, 0);
            addDrawable(37, iconY, spacing * 14 / 10, R.drawable.new_website, colors[2], Paint.Style.STROKE);

            int textTop = iconY - measureTextHeight(textBoxWidth, cardData.website, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2 - spacing / 4;
            textBoxY = textTop;
            int yEnd = addText(textBoxX, textTop, textBoxWidth, cardData.website, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            int separatorY = iconY + spacing * 4;
            addLine(83, 83 + 41, separatorY, separatorY, colors[1], Paint.Style.STROKE, 1f);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[2], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                CardElement websiteElement = new CardElement();
                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = yEnd;
                websiteElement.width = websiteWidth;
                websiteElement.height = yEnd - textBoxY;
                map.put("Website", websiteElement);
            }
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                CardElement websiteIconElement = new CardElement();
                websiteIconElement.link = cardData.websiteLink;
                websiteIconElement.page = activePage;
                websiteIconElement.x = 37 - iconRadius;
                websiteIconElement.y = iconY + iconRadius;
                websiteIconElement.width = spacing * 4;
                websiteIconElement.height = spacing * 4;
                map.put("WebsiteIcon", websiteIconElement);
            }
            textBoxY = iconY + iconRadius;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int iconY = spacing * 6 + textBoxY;
            addCircle(37, iconY, iconRadius, colors[1], Paint.Style.FILL, 0);
            addDrawable(37, iconY, spacing * 14 / 10, R.drawable.new_location, colors[2], Paint.Style.STROKE);

            int textTop = iconY - measureTextHeight(textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            textBoxY = textTop;
            int yEnd = addText(textBoxX, textTop, textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            int separatorY = iconY + spacing * 4;
            addLine(83, 83 + 41, separatorY, separatorY, colors[1], Paint.Style.STROKE, 1f);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, colors[2], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                CardElement addressElement = new CardElement();
                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = yEnd;
                addressElement.width = addressWidth;
                addressElement.height = yEnd - textBoxY;
                map.put("Address", addressElement);
            }
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                CardElement addressIconElement = new CardElement();
                addressIconElement.link = cardData.addressLink;
                addressIconElement.page = activePage;
                addressIconElement.x = 37 - iconRadius;
                addressIconElement.y = iconY + iconRadius;
                addressIconElement.width = spacing * 4;
                addressIconElement.height = spacing * 4;
                map.put("AddressIcon", addressIconElement);
            }
            textBoxY = iconY + iconRadius;
        }

        //  logo photo
        if (baseRow == activePage) { activePage++; }  // move on to the next page unless it already advanced
        // Same bounds as the profile photo, because this is drawn after the move to page two.
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(77, 13, 131, 67);
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement logoElement = new CardElement();
            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 77;
            logoElement.y = 67;
            logoElement.width = 54;
            logoElement.height = 54;
            map.put("Logo_Page2", logoElement);
        }

        // company name & tagline
        textBoxX = 20;
        // Page two restarts from fixed positions and ignores where page one ended.
        textBoxY    = 170;
        textBoxWidth = 166;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            // Uses a 9/4 factor here, compared with 3/4 for the name on page one.
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 9, 4, textBoxY);
            int companyBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 1, regularFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[1], Paint.Align.CENTER, xOffset + 1, regularFont, textBoxWidth);
                CardElement companyElement = new CardElement();
                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxX + textBoxWidth / 2 - companyWidth / 2;
                companyElement.y = textBoxY + (companyBottom - textBoxY);
                companyElement.width = companyWidth;
                companyElement.height = companyBottom - textBoxY;
                map.put("CompanyName_page2", companyElement);
            }
            textBoxY = companyBottom;
        }

        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textBoxY += spacing / 4;
            int taglineBottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset - 4, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[5], Paint.Align.CENTER, xOffset - 4, regularFont, textBoxWidth);
                CardElement taglineElement = new CardElement();
                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxX + textBoxWidth / 2 - taglineWidth / 2;
                taglineElement.y = textBoxY + (taglineBottom - textBoxY);
                taglineElement.width = taglineWidth;
                taglineElement.height = taglineBottom - textBoxY;
                map.put("TagLine_page2", taglineElement);
            }
        }

        // ── e-mail ────────────────────────────────────────────────────────────
        textBoxWidth = 135;
        // The e-mail block starts from a fixed 255 regardless of the tagline's height, and uses a
        // 135-wide text box.
        textBoxX       = 56;
        textBoxY     = 255;

        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int iconY = spacing * 6 + textBoxY;
            addCircle(37, iconY, iconRadius, colors[1], Paint.Style.FILL, 0);
            addDrawable(37, iconY, spacing * 14 / 10, R.drawable.new_email, colors[2], Paint.Style.STROKE);

            int textTop = iconY - measureTextHeight(textBoxWidth, cardData.email, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2 - spacing / 4;
            textBoxY = textTop;
            int yEnd = addText(textBoxX, textTop, textBoxWidth, cardData.email, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            int separatorY = iconY + spacing * 4;
            // This separator spans 62 to 145, wider than the page one separators.
            addLine(62, 62 + 83, separatorY, separatorY, colors[1], Paint.Style.STROKE, 1f);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[2], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                CardElement emailElement = new CardElement();
                emailElement.link = cardData.emailLink;
                emailElement.page = activePage;
                emailElement.x = textBoxX;
                emailElement.y = yEnd;
                emailElement.width = emailWidth;
                emailElement.height = yEnd - textBoxY;
                map.put("Website_Page2", emailElement);
            }
            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                CardElement emailIconElement = new CardElement();
                emailIconElement.link = cardData.emailLink;
                emailIconElement.page = activePage;
                emailIconElement.x = 37 - iconRadius;
                emailIconElement.y = iconY + iconRadius;
                emailIconElement.width = spacing * 4;
                emailIconElement.height = spacing * 4;
                map.put("WebsiteIcon_Page2", emailIconElement);
            }
            textBoxY = yEnd;
        }

        // Called once, after both pages' regions are in the map.
        export("Vertical", map);
    }

  /*
   * Vertical card: draws the logo, company, name and contact details of the second page, then
   * the logo, company and website of the first page, and exports the tappable elements as a map.
   */
  private void buildLayout6(Context context) {
    // Insertion order is kept, so export receives the elements in the order they were first put; a
    // repeated key replaces the value but keeps its first position.
    LinkedHashMap<String, CardElement> elementMap = new LinkedHashMap<>();
    // The row at entry is kept so the row is advanced only if nothing else changed it while the
    // second-page elements were being added.
    int currentRow = activePage;

    Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
    BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
    // A 36 by 36 square whose right edge is x = 80 and bottom is y = 58; the logo element below
    // uses the same box.
    logoDrawable.setBounds(44, 22, 80, 58);
    addBitmap(logoDrawable);
    String text = cardData.logoPhotoPathLink;
    if (text != null && !text.equalsIgnoreCase("")) {
      CardElement logoElement = new CardElement();
      logoElement.link = cardData.logoPhotoPathLink;
      logoElement.page = activePage;
      logoElement.x = 44;
      logoElement.y = 58;
      logoElement.width = 36;
      logoElement.height = 36;
      elementMap.put("Logo_Page2", logoElement);
    }

    // textBoxX is the left x and textBoxWidth the width of the text textBoxY, here x = 87 to 191.
    textBoxX = 87;
    textBoxWidth = 104;
    int topOffset;

    text = cardData.companyName;
    if (text != null && !text.equalsIgnoreCase("")) {
      // Name and title heights are measured before anything is drawn so the pair can be centred.
      // For example, a name 10 high with spacing 4 gives 12, and a title 8 high makes 20, so
      // textBoxY starts at 40 - 10 = 30.
      topOffset = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset + 1, regularFont, 2) + (spacing / 2);
    } else {
      topOffset = 0;
    }

    text = cardData.tagLine;
    if (text != null && !text.equalsIgnoreCase("")) {
      topOffset += measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset - 4, regularFont, 2);
    }

    // Centre the company block vertically around y = 40
    textBoxY = 40 - topOffset / 2;
    text = cardData.companyName;
    if (text != null && !text.equalsIgnoreCase("")) {
      int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset + 1, regularFont, 2);
      text = cardData.companyNameLink;

      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset + 1, regularFont, textBoxWidth);
        CardElement companyElement = new CardElement();
        companyElement.link = cardData.companyNameLink;
        companyElement.page = activePage;
        companyElement.x = textBoxX;
        // The box runs from the text's top (textBoxY) down to the bottom returned by addText. Its
        // width is measured from the line just drawn, with the same alignment, font and size, so
        // the box matches the drawn text.
        companyElement.y = bottom - textBoxY + textBoxY;
        companyElement.width = width;
        companyElement.height = bottom - textBoxY;
        elementMap.put("CompanyName_page2", companyElement);
      }
      textBoxY = bottom;
      // Leaves half a spacing between the name line and the title line.
      textBoxY += (spacing / 2);
    }

    text = cardData.tagLine;
    if (text != null && !text.equalsIgnoreCase("")) {
      int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset - 4, regularFont, 2);
      text = cardData.tagLineLink;

      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.tagLine.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 4, regularFont, textBoxWidth);
        CardElement taglineElement = new CardElement();
        taglineElement.link = cardData.tagLineLink;
        taglineElement.page = activePage;
        taglineElement.x = textBoxX;
        taglineElement.y = bottom - textBoxY + textBoxY;
        taglineElement.width = width;
        taglineElement.height = bottom - textBoxY;
        elementMap.put("TagLine_page2", taglineElement);
      }
    }

    // Centre-aligned block spanning x = 41 to 165, so the centre is x = 103.
    textBoxX = 41;
    int headerBottom = 85;
    textBoxY = 85;
    textBoxWidth = 124;

    text = cardData.fullName;
    if (text != null && !text.equalsIgnoreCase("")) {
      // The header's full height must be known before the filled rectangle below is added, because
      // that rectangle starts at headerBottom.
      headerBottom = 85 + measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colors[2],
          Paint.Align.CENTER, xOffset + 1, regularFont, 2) + spacing;
    }

    text = cardData.designation;
    if (text != null && !text.equalsIgnoreCase("")) {
      headerBottom += spacing + measureTextHeight(textBoxWidth, cardData.designation.toUpperCase(), colors[2],
          Paint.Align.CENTER, xOffset - 4, regularFont, 2);
    }

    addRect(0, headerBottom, 208, 340, colors[2], Paint.Style.FILL, 0.0F);

    text = cardData.fullName;
    if (text != null && !text.equalsIgnoreCase("")) {
      textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
      int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[2],
          Paint.Align.CENTER, xOffset + 1, regularFont, 2);
      text = cardData.fullNameLink;
      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.fullName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 1, regularFont, textBoxWidth);
        CardElement fullNameElement = new CardElement();
        fullNameElement.link = cardData.fullNameLink;
        fullNameElement.page = activePage;
        // Centre-aligned text starts at the textBoxY centre minus half its width. With textBoxX 41,
        // textBoxWidth 124 and width 40, left = 62 + 41 - 20 = 83.
        fullNameElement.x = (textBoxWidth / 2) + textBoxX - (width / 2);
        fullNameElement.y = bottom - textBoxY + textBoxY;
        fullNameElement.width = width;
        fullNameElement.height = bottom - textBoxY;
        elementMap.put("FullName_page2", fullNameElement);
      }
      textBoxY = bottom;
    }

    text = cardData.designation;
    if (text != null && !text.equalsIgnoreCase("")) {
      textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
      int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation.toUpperCase(), colors[2],
          Paint.Align.CENTER, xOffset - 4, regularFont, 2);
      text = cardData.designationLink;
      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.designation.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 4, regularFont, textBoxWidth);
        CardElement designationElement = new CardElement();
        designationElement.link = cardData.designationLink;
        designationElement.page = activePage;
        designationElement.x = (textBoxWidth / 2) + textBoxX - (width / 2);
        designationElement.y = bottom - textBoxY + textBoxY;
        designationElement.width = width;
        designationElement.height = bottom - textBoxY;
        elementMap.put("Designation_page2", designationElement);
      }
    }

    // Contact entries start three spacings below the header rectangle's top edge.
    textBoxY = (spacing * 3) + headerBottom;
    text = cardData.contactNumber;
    if (text != null && !text.equalsIgnoreCase("")) {
      int iconY = (spacing * 2) + textBoxY;
      // Integer halving: with spacing 5, half = 12, so the backing square is 24 wide, centred on
      // (104, iconY).
      int half = (spacing * 5) / 2;
      addRect(104 - half, iconY - half,
          half + 104, half + iconY, colors[0], Paint.Style.FILL, 0.0F);
      addDrawable(104, iconY, spacing * 2, R.drawable.new_phone,
          colors[2], Paint.Style.STROKE);
      // The text starts three spacings below the icon centre, which is below the square's bottom
      // edge at 2.5 spacings.
      textBoxY = (spacing * 3) + iconY;
      int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber,
          colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, 2);
      int lineHalf = spacing * 2;
      // A rule four spacings wide, centred on x = 104, one spacing below the text.
      int lineY = bottom + spacing;
      addLine(104 - lineHalf, lineHalf + 104, lineY,
          lineY, colors[0], Paint.Style.STROKE, 1.0F);
      text = cardData.contactNumberLink;
      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.contactNumber, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
        CardElement contactElement = new CardElement();
        contactElement.link = cardData.contactNumberLink;
        contactElement.page = activePage;
        contactElement.x = (textBoxWidth / 2) + textBoxX - (width / 2);
        contactElement.y = bottom;
        contactElement.width = width;
        // textBoxY already holds the text's top, so this is the drawn text's height.
        contactElement.height = bottom - textBoxY;
        elementMap.put("Contact", contactElement);
      }
      text = cardData.contactNumberLink;
      if (text != null && !text.equalsIgnoreCase("")) {
        CardElement contactIconElement = new CardElement();
        contactIconElement.link = cardData.contactNumberLink;
        contactIconElement.page = activePage;
        // The tap box for the icon is 6 spacings square around (104, iconY), a little larger than
        // the 5-spacing backing square.
        contactIconElement.x = 104 - (spacing * 3);
        contactIconElement.y = (spacing * 3) + iconY;
        contactIconElement.width = (spacing * 6);
        contactIconElement.height = (spacing * 6);
        elementMap.put("ContactIcon", contactIconElement);
      }
      // Later entries are laid out from the bottom of this text, so each entry depends on the ones
      // before it.
      textBoxY = bottom;
    }

    text = cardData.address;
    if (text != null && !text.equalsIgnoreCase("")) {
      // The four-spacing gap is added to whatever textBoxY holds: the previous entry's bottom, or
      // three spacings below the header when there is no phone.
      textBoxY += (spacing * 4);
      int iconY = (spacing * 2) + textBoxY;
      int half = (spacing * 5) / 2;
      addRect(104 - half, iconY - half,
          half + 104, half + iconY, colors[1], Paint.Style.FILL, 0.0F);
      addDrawable(104, iconY, spacing * 2, R.drawable.new_location,
          colors[2], Paint.Style.STROKE);
      textBoxY = (spacing * 3) + iconY;
      int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address,
          colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, 2);
      int lineHalf = spacing * 2;
      int lineY = bottom + spacing;
      addLine(104 - lineHalf, lineHalf + 104, lineY,
          lineY, colors[0], Paint.Style.STROKE, 1.0F);
      text = cardData.addressLink;
      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.address, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
        CardElement addressElement = new CardElement();
        addressElement.link = cardData.addressLink;
        addressElement.page = activePage;
        addressElement.x = (textBoxWidth / 2) + textBoxX - (width / 2);
        addressElement.y = bottom;
        addressElement.width = width;
        addressElement.height = bottom - textBoxY;
        elementMap.put("Address", addressElement);
      }
      text = cardData.addressLink;
      if (text != null && !text.equalsIgnoreCase("")) {
        CardElement addressIconElement = new CardElement();
        addressIconElement.link = cardData.addressLink;
        addressIconElement.page = activePage;
        addressIconElement.x = 104 - (spacing * 3);
        addressIconElement.y = (spacing * 3) + iconY;
        addressIconElement.width = (spacing * 6);
        addressIconElement.height = (spacing * 6);
        elementMap.put("AddressIcon", addressIconElement);
      }
      textBoxY = bottom;
    }

    text = cardData.email;
    if (text != null && !text.equalsIgnoreCase("")) {
      textBoxY += (spacing * 4);
      int iconY = (spacing * 2) + textBoxY;
      int half = (spacing * 5) / 2;
      addRect(104 - half, iconY - half,
          half + 104, half + iconY, colors[0], Paint.Style.FILL, 0.0F);
      addDrawable(104, iconY, spacing * 2, R.drawable.new_email,
          colors[2], Paint.Style.STROKE);
      textBoxY = (spacing * 3) + iconY;
      int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.email,
          colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, 2);
      int lineHalf = spacing * 2;
      int lineY = bottom + spacing;
      addLine(104 - lineHalf, lineHalf + 104, lineY,
          lineY, colors[0], Paint.Style.STROKE, 1.0F);
      text = cardData.emailLink;
      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.email, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
        CardElement emailElement = new CardElement();
        emailElement.link = cardData.emailLink;
        emailElement.page = activePage;
        emailElement.x = (textBoxWidth / 2) + textBoxX - (width / 2);
        emailElement.y = bottom;
        emailElement.width = width;
        emailElement.height = bottom - textBoxY;
        elementMap.put("Email", emailElement);
      }
      text = cardData.emailLink;
      if (text != null && !text.equalsIgnoreCase("")) {
        CardElement emailIconElement = new CardElement();
        emailIconElement.link = cardData.emailLink;
        emailIconElement.page = activePage;
        emailIconElement.x = 104 - (spacing * 3);
        emailIconElement.y = (spacing * 3) + iconY;
        emailIconElement.width = (spacing * 6);
        emailIconElement.height = (spacing * 6);
        elementMap.put("EmailIcon", emailIconElement);
      }
      textBoxY = bottom;
    }

    // Elements put after this point belong to the next row unless the row already changed.
    if (currentRow == activePage) {
      activePage += 1;
    }

    logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
    logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
    // The same 36-pixel logo as the first one, moved down by 113 pixels.
    logoDrawable.setBounds(44, 135, 80, 171);
    // logoPath is dereferenced directly here, so it must be non-null. An empty path tints the logo
    // with -1, which is opaque white, and SRC_IN keeps only the logo's shape.
    if (cardData.logoPhotoPath.equalsIgnoreCase("")) {
      logoDrawable.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
    }
    addBitmap(logoDrawable);
    text = cardData.logoPhotoPathLink;
    if (text != null && !text.equalsIgnoreCase("")) {
      CardElement logoPage1Element = new CardElement();
      logoPage1Element.link = cardData.logoPhotoPathLink;
      logoPage1Element.page = activePage;
      logoPage1Element.x = 44;
      logoPage1Element.y = 171;
      logoPage1Element.width = 36;
      logoPage1Element.height = 36;
      elementMap.put("Logo_Page1", logoPage1Element);
    }

    textBoxX = 87;
    textBoxY = 136;
    textBoxWidth = 104;

    text = cardData.companyName;
    if (text != null && !text.equalsIgnoreCase("")) {
      topOffset = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset + 1, regularFont, 2) + (spacing / 2);
    } else {
      topOffset = 0;
    }

    text = cardData.tagLine;
    if (text != null && !text.equalsIgnoreCase("")) {
      topOffset += measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset - 4, regularFont, 2);
    }

    // Centre the company block vertically around y = 153
    textBoxY = 153 - topOffset / 2;
    text = cardData.companyName;
    if (text != null && !text.equalsIgnoreCase("")) {
      int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset + 1, regularFont, 2);
      text = cardData.companyNameLink;

      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset + 1, regularFont, textBoxWidth);
        CardElement companyPage1Element = new CardElement();
        companyPage1Element.link = cardData.companyNameLink;
        companyPage1Element.page = activePage;
        companyPage1Element.x = textBoxX;
        companyPage1Element.y = bottom - textBoxY + textBoxY;
        companyPage1Element.width = width;
        companyPage1Element.height = bottom - textBoxY;
        elementMap.put("CompanyName_page1", companyPage1Element);
      }
      textBoxY = bottom;
      textBoxY += (spacing / 2);
    }

    text = cardData.tagLine;
    if (text != null && !text.equalsIgnoreCase("")) {
      int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[2],
          Paint.Align.LEFT, xOffset - 4, regularFont, 2);
      text = cardData.tagLineLink;

      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.tagLine.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 4, regularFont, textBoxWidth);
        CardElement taglinePage1Element = new CardElement();
        taglinePage1Element.link = cardData.tagLineLink;
        taglinePage1Element.page = activePage;
        taglinePage1Element.x = textBoxX;
        taglinePage1Element.y = bottom - textBoxY + textBoxY;
        taglinePage1Element.width = width;
        taglinePage1Element.height = bottom - textBoxY;
        elementMap.put("TagLine_page1", taglinePage1Element);
      }
      textBoxY = bottom;
    }

    text = cardData.website;
    if (text != null && !text.equalsIgnoreCase("")) {
      textBoxX = 20;
      textBoxWidth = 166;
      // The website is centred vertically on y = 295 using half its measured height, across x = 20
      // to 186.
      textBoxY = 295 - measureTextHeight(166, cardData.website.toUpperCase(), colors[2],
          Paint.Align.CENTER, xOffset - 5, boldFont, 2) / 2;
      int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website.toUpperCase(),
          colors[2], Paint.Align.CENTER, xOffset - 5, boldFont, 2);
      text = cardData.websiteLink;
      if (text != null && !text.equalsIgnoreCase("")) {
        int width = measureTextWidth(cardData.website.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, boldFont, textBoxWidth);
        CardElement websitePage1Element = new CardElement();
        websitePage1Element.link = cardData.websiteLink;
        websitePage1Element.page = activePage;
        websitePage1Element.x = (textBoxWidth / 2) + textBoxX - (width / 2);
        websitePage1Element.y = bottom - textBoxY + textBoxY;
        websitePage1Element.width = width;
        websitePage1Element.height = bottom - textBoxY;
        elementMap.put("Website_page1", websitePage1Element);
      }
    }

    // Export receives only the entries that had a non-empty label field; drawn items without one
    // have no element.
    export("Vertical", elementMap);
  }


    private void buildPages(Context context) {
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();
        // The page advances to startPage + 1 further down only if this.activePage still equals this snapshot, so
        // a row that already moved during the first-page calls is not advanced a second time.
        int startPage = this.activePage;
        Bitmap originalLogoBitmap = loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath);
        // The cropped bitmap is kept and wrapped again for the second-page logo, so both pages
        // show the same image.
        originalLogoBitmap = cropOval(originalLogoBitmap, 0);
        BitmapDrawable firstLogoDrawable = new BitmapDrawable(context.getResources(), originalLogoBitmap);
        // These bounds are 28x28 at left 42, bottom 65, which is exactly the logo element recorded
        // below. Keep the two in step.
        firstLogoDrawable.setBounds(42, 37, 70, 65);
        // The logo is drawn even when logoKey is empty; only its element entry depends on the key.
        addBitmap(firstLogoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = 42;
            element.y = 65;
            element.width = 28;
            element.height = 28;
            elements.put("Logo_Page1", element);
        }

        // textBoxX is passed as the x and stored as element.left; textBoxY is the running y.
        this.textBoxX = 76;
        textBoxWidth = 93;
        int textHeight = 0;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            textHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset, regularFont, 2);
            // Adds the same half-spacing gap that is put after the drawn company name, so the
            // measured height matches the drawn one.
            textHeight += spacing / 2;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            textHeight += measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 5, regularFont, 2);
        }
        // Centers the company name and tag line block on y = 51; a measured height of 20 gives a
        // starting y of 41. The measure calls must take the same arguments as the addText calls,
        // or the block drifts off center.
        this.textBoxY = 51 - textHeight / 2;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, this.textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset, regularFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset, regularFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = this.activePage;
                element.x = textBoxX;
                // This equals companyBottom. addText returns the y below the drawn text, and companyBottom -
                // textBoxY is the element's height.
                element.y = this.textBoxY + (companyBottom - textBoxY);
                element.width = companyWidth;
                element.height = companyBottom - textBoxY;
                elements.put("CompanyName_page1", element);
            }
            this.textBoxY = companyBottom;
            // The next line starts half a spacing below the company name.
            this.textBoxY = this.textBoxY + spacing / 2;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, this.textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 5, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 5, regularFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = this.activePage;
                element.x = textBoxX;
                element.y = this.textBoxY + (taglineBottom - textBoxY);
                element.width = taglineWidth;
                element.height = taglineBottom - textBoxY;
                elements.put("TagLine_page1", element);
            }
        }

        // The stroke circle at (104, 108), radius 20, matches the 40x40 photo bounds 84..124 by
        // 88..128, so it outlines the photo. Moving one means moving the other.
        addCircle(104, 108, 20, colors[2], Paint.Style.STROKE, 1.0F);
        Bitmap profilePhoto = loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath);
        profilePhoto = cropOval(profilePhoto, 3);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profilePhoto);
        profileDrawable.setBounds(84, 88, 124, 128);
        addBitmap(profileDrawable);

        if (cardData.profilePhotoPathLink != null && !cardData.profilePhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.profilePhotoPathLink;
            element.page = this.activePage;
            element.x = 84;
            element.y = 128;
            element.width = 40;
            element.height = 40;
            elements.put("Profile_photo_page1", element);
        }
        // Page-one header layout ends here. x, y and textBoxWidth are reset for the name block under
        // the photo.
        this.textBoxX = 41;
        this.textBoxY = 136;
        textBoxWidth = 124;
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
            int nameBottom = addText(textBoxX, this.textBoxY, textBoxWidth, cardData.fullName, colors[2], Paint.Align.CENTER, xOffset + 1, boldFont, 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int nameWidth = measureTextWidth(cardData.fullName, colors[2], Paint.Align.CENTER, xOffset + 1, boldFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = this.activePage;
                // Centered text spans textBoxWidth in x from textBoxX, so left = textBoxX +
                // textBoxWidth/2 - width/2; with 41, 124 and a width of 60, left = 41 + 62 - 30 = 73.
                // The center, 103, is about the photo's center x of 104.
                element.x = textBoxX + (textBoxWidth / 2) - (nameWidth / 2);
                element.y = this.textBoxY + (nameBottom - textBoxY);
                element.width = nameWidth;
                element.height = nameBottom - textBoxY;
                elements.put("FullName_page1", element);
            }
            this.textBoxY = nameBottom;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
            int designationBottom = addText(textBoxX, this.textBoxY, textBoxWidth, cardData.designation, colors[2], Paint.Align.CENTER, xOffset - 4, boldFont, 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[2], Paint.Align.CENTER, xOffset - 4, boldFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = this.activePage;
                element.x = textBoxX + (textBoxWidth / 2) - (designationWidth / 2);
                element.y = this.textBoxY + (designationBottom - textBoxY);
                element.width = designationWidth;
                element.height = designationBottom - textBoxY;
                elements.put("Designation_page1", element);
            }
        }
        // Contact rows start from a fixed y of 197, regardless of how far the name block reached.
        this.textBoxY = 197;
        textBoxWidth = 114;
        this.textBoxX = 66;
        // With spacing 4, iconRadius is 6, and the drawn icon uses 9/10 of it (5 after integer
        // division).
        int iconRadius = spacing * 3 / 2;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // Each contact row sits 4 * spacing below the previous row's bottom. With spacing 4,
            // iconY = textBoxY + 16.
            int iconY = 4 * spacing + textBoxY;

            // A translucent dark circle is drawn first as a backdrop, then the icon is drawn over
            // it at the same center.
            addCircle(37, iconY, iconRadius, Color.parseColor("#33000000"), Paint.Style.FILL, 0.0F);
            addDrawable(37, iconY, iconRadius * 9 / 10, R.drawable.new_phone, colors[2], Paint.Style.STROKE);

            // Half the text height is subtracted so the text is vertically centered on the icon's
            // center, iconY.
            int halfHeight = measureTextHeight(textBoxWidth, cardData.contactNumber, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            this.textBoxY = iconY - halfHeight;
            int phoneBottom = addText(textBoxX, this.textBoxY, textBoxWidth, cardData.contactNumber, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2);
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = this.activePage;
                element.x = textBoxX;
                element.y = phoneBottom;
                element.width = phoneWidth;
                element.height = phoneBottom - textBoxY;
                elements.put("Contact_page1", element);
            }

            // The icon gets its own element with the same key, so the icon square and the text
            // line both map to the same field. The square is 2 * iconRadius on a side and centered
            // on (37, iconY).
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.contactNumberLink;
                element.page = this.activePage;
                element.x = 37 - iconRadius;
                element.y = iconY + iconRadius;
                element.width = element.height = iconRadius * 2;
                elements.put("ContactIcon_page1", element);
            }
            // The next row starts below the icon circle, not below the text, so each row is spaced
            // from the icon's bottom edge.
            this.textBoxY = iconY + iconRadius;
        }
        if (cardData.email != null && !cardData.email.equalsIgnoreCase("")) {
            int iconY = 4 * spacing + textBoxY;

            addCircle(37, iconY, iconRadius, Color.parseColor("#33000000"), Paint.Style.FILL, 0.0F);
            addDrawable(37, iconY, iconRadius * 9 / 10, R.drawable.new_email, colors[2], Paint.Style.STROKE);

            int halfHeight = measureTextHeight(textBoxWidth, cardData.email, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            this.textBoxY = iconY - halfHeight;
            int emailBottom = addText(textBoxX, this.textBoxY, textBoxWidth, cardData.email, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = this.activePage;
                element.x = textBoxX;
                element.y = emailBottom;
                element.width = emailWidth;
                element.height = emailBottom - textBoxY;
                elements.put("Email_page1", element);
            }

            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = this.activePage;
                element.x = 37 - iconRadius;
                element.y = iconY + iconRadius;
                element.width = element.height = iconRadius * 2;
                elements.put("EmailIcon_page1", element);
            }
            this.textBoxY = iconY + iconRadius;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int iconY = 4 * spacing + textBoxY;
            addCircle(37, iconY, iconRadius, Color.parseColor("#33000000"), Paint.Style.FILL, 0.0F);
            addDrawable(37, iconY, iconRadius * 9 / 10, R.drawable.new_website, colors[2], Paint.Style.STROKE);
            int halfHeight = measureTextHeight(textBoxWidth, cardData.website, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            this.textBoxY = iconY - halfHeight;
            int websiteBottom = addText(textBoxX, this.textBoxY, textBoxWidth, cardData.website, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = this.activePage;
                element.x = textBoxX;
                element.y = websiteBottom;
                element.height = websiteBottom - textBoxY;
                element.width = websiteWidth;
                elements.put("Website_page1", element);
            }

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = this.activePage;
                element.x = 37 - iconRadius;
                element.y = iconY + iconRadius;
                element.height = element.width = iconRadius * 2;
                elements.put("WebsiteIcon_page1", element);
            }

            this.textBoxY = iconY + iconRadius;
        }
        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int iconY = 4 * spacing + textBoxY;

            addCircle(37, iconY, iconRadius, Color.parseColor("#33000000"), Paint.Style.FILL, 0.0F);
            addDrawable(37, iconY, iconRadius * 9 / 10, R.drawable.new_location, colors[2], Paint.Style.STROKE);
            int halfHeight = measureTextHeight(textBoxWidth, cardData.address, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            this.textBoxY = iconY - halfHeight;
            int addressBottom = addText(textBoxX, this.textBoxY, textBoxWidth, cardData.address, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = this.activePage;
                element.x = textBoxX;
                element.y = addressBottom;
                element.width = addressWidth;
                element.height = addressBottom - textBoxY;
                elements.put("Address_page1", element);
            }
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = this.activePage;
                element.x = 37 - iconRadius;
                element.y = iconY + iconRadius;

                element.height = element.width = iconRadius * 2;
                elements.put("AddressIcon_page1", element);
            }
            // For the last row the y is set from the text bottom; it is overwritten again at the
            // start of page two.
            this.textBoxY = addressBottom;
        }

        // Elements from here on belong to the second page
        if (activePage == startPage) {
            startPage++;
            this.activePage = startPage;
        }
        // A new drawable wraps the same bitmap with 40x40 bounds, matching the Logo_Page2 element.
        BitmapDrawable secondLogoDrawable = new BitmapDrawable(context.getResources(), originalLogoBitmap);
        secondLogoDrawable.setBounds(84, 54, 124, 94);
        addBitmap(secondLogoDrawable);
        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            element.page = this.activePage;
            element.x = 84;
            element.y = 94;
            element.width = 40;
            element.height = 40;
            elements.put("Logo_Page2", element);
        }
        this.textBoxX = 41;
        textBoxWidth = 124;
        this.textBoxY = 102;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int companyBottom = addText(textBoxX, this.textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 2, regularFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 2, regularFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = this.activePage;
                element.x = textBoxX + (textBoxWidth / 2) - (companyWidth / 2);
                // This equals companyBottom, which is the bottom of the drawn text.
                element.y = textBoxY + (companyBottom - textBoxY);
                element.width = companyWidth;
                element.height = companyBottom - textBoxY;
                elements.put("CompanyName_page2", element);
            }
            this.textBoxY = companyBottom;
            this.textBoxY = this.textBoxY + spacing / 2;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int taglineBottom = addText(textBoxX, this.textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 3, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 3, regularFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = this.activePage;
                element.x = textBoxX + (textBoxWidth / 2) - (taglineWidth / 2);
                element.y = textBoxY + (taglineBottom - textBoxY);
                element.width = taglineWidth;
                element.height = taglineBottom - textBoxY;
                elements.put("TagLine_page2", element);
            }
            this.textBoxY = taglineBottom;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            this.textBoxX = 20;
            textBoxWidth = 166;
            // The website line on page two is centered vertically on y = 323. A measured height of
            // 30 gives a top of 308.
            this.textBoxY = 323 - measureTextHeight(textBoxWidth, cardData.website.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, 2) / 2;
            int websiteBottom = addText(textBoxX, this.textBoxY, textBoxWidth, cardData.website.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, 2);
            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 5, regularFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = this.activePage;
                // The x center is 20 + 166/2 = 103, the same center as the name and company lines.
                element.x = textBoxX + (textBoxWidth / 2) - (websiteWidth / 2);
                element.y = textBoxY + (websiteBottom - textBoxY);
                element.width = websiteWidth;
                element.height = websiteBottom - textBoxY;
                elements.put("Website_page2", element);
            }
        }
        // export is called once with the entries of both pages. LinkedHashMap keeps them in
        // insertion order, and each entry name is fixed and distinct, so no entry replaces
        // another. Fields with an empty or null key get no entry.
        export("Vertical", elements);
    }

    // Builds the two-page vertical card: a jagged header band with logo, company name and tagline,
    // then name, designation and contact rows; the second page repeats logo, company name, tagline and website.
    private void buildLayout7(Context context) {
        // Insertion order is kept, so exported entries follow drawing order. Each key is put at
        // most once per call, and an empty field simply leaves its key out.
        final LinkedHashMap<String, CardElement> data = new LinkedHashMap<>();
        // Page entry value, so the advance to the next page happens only if nothing during layout
        // has already moved row past it.
        int startPage = activePage;
        textBoxX = 20;
        textBoxWidth = 166;
        textBoxY = 27;

        // Header height starts at 34. A name replaces it with the name's height + 34, and a title
        // adds its own height on top. For example, name 12 and title 10 give 56, while both empty
        // leave 34.
        int headerHeight = 34;
        // Null and empty strings both skip the element. A whitespace-only string is still drawn.
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            headerHeight = measureTextHeight(textBoxWidth, cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset, regularFont, 2) + 34;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            headerHeight = headerHeight + measureTextHeight(textBoxWidth, cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, 2);
        }

        // Jagged lower edge of the header band, placed below the header text.
        final Path bandPath = new Path();
        bandPath.moveTo(0.0F, 0.0F);
        // Every y on the jagged edge is base plus a constant, so taller header text moves the
        // whole band down without changing its shape. The points step 6.24 apart in x, from 0 to
        // 212.16.
        float base = headerHeight;
        float startY = base + 20.4F;
        bandPath.lineTo(0.0F, startY);
        bandPath.lineTo(0.0F, startY);
        float edge1 = TemplateHelpers.zigzagTo(bandPath, 6.24F, base + 17.0F, 12.48F, startY, base, 54.4F);
        bandPath.lineTo(12.48F, edge1);
        float deepY = base + 57.8F;
        float edge2 = TemplateHelpers.zigzagTo(bandPath, 18.72F, deepY, 24.96F, edge1, base, 10.2F);
        bandPath.lineTo(24.96F, edge2);
        float shallowY = base + 6.8F;
        float edge3 = TemplateHelpers.zigzagTo(bandPath, 31.2F, shallowY, 37.44F, edge2, base, 71.4F);
        bandPath.lineTo(37.44F, edge3);
        float edge4 = TemplateHelpers.zigzagTo(bandPath, 43.68F, base + 74.8F, 49.92F, edge3, base, 51.0F);
        bandPath.lineTo(49.92F, edge4);
        float midY = base + 47.6F;
        float edge5 = TemplateHelpers.zigzagTo(bandPath, 56.16F, midY, 62.4F, edge4, base, 64.6F);
        bandPath.lineTo(62.4F, edge5);
        bandPath.lineTo(68.64F, 68.0F + base);
        bandPath.lineTo(74.88F, edge5);
        bandPath.lineTo(74.88F, edge2);
        float edge6 = TemplateHelpers.zigzagTo(bandPath, 81.12F, shallowY, 87.36F, edge2, base, 27.2F);
        bandPath.lineTo(87.36F, edge6);
        float upperY = base + 30.6F;
        float edge7 = TemplateHelpers.zigzagTo(bandPath, 93.6F, upperY, 99.84F, edge6, base, 3.4F);
        bandPath.lineTo(99.84F, edge7);
        float edge8 = TemplateHelpers.zigzagTo(bandPath, 106.08F, base, 112.32F, edge7, base, 37.4F);
        bandPath.lineTo(112.32F, edge8);
        bandPath.lineTo(118.56F, 40.8F + base);
        bandPath.lineTo(131.04F, TemplateHelpers.zigzagTo(bandPath, 124.8F, edge8, 124.8F, edge6, base, 23.8F));
        bandPath.lineTo(137.28F, edge6);
        bandPath.lineTo(137.28F, midY);
        bandPath.lineTo(143.52F, edge4);
        bandPath.lineTo(149.76F, midY);
        bandPath.lineTo(149.76F, edge7);
        bandPath.lineTo(156.0F, base);
        float edge9 = TemplateHelpers.zigzagTo(bandPath, 162.24F, edge7, 162.24F, upperY, base, 34.0F);
        bandPath.lineTo(168.48F, edge9);
        bandPath.lineTo(174.72F, upperY);
        bandPath.lineTo(174.72F, edge2);
        bandPath.lineTo(180.96F, shallowY);
        bandPath.lineTo(187.2F, edge2);
        bandPath.lineTo(187.2F, edge1);
        bandPath.lineTo(193.44F, deepY);
        bandPath.lineTo(199.68F, edge1);
        bandPath.lineTo(199.68F, edge8);
        bandPath.lineTo(205.92F, edge9);
        bandPath.lineTo(212.16F, edge8);
        bandPath.lineTo(208.0F, 0.0F);
        bandPath.lineTo(208.0F, 0.0F);
        TemplateHelpers.quadToAndClose(bandPath, 0.0F, 0.0F, 0.0F, 0.0F);
        Paint.Style style = Paint.Style.FILL;
        // Fills the band with colors[1]. The 5-unit corner effect rounds every zigzag vertex.
        addPath(bandPath, colors[1], style, 0.0F, new CornerPathEffect(5.0F), null, null);
        // One cropped bitmap serves both pages' logos, at 20x20 here and 36x36 on the second page.
        final Bitmap logoBitmap = cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);

        BitmapDrawable firstLogoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        // The element's top is 27, which is the lower edge of these bounds (7 + 20). Text entries
        // below likewise store top + textHeight, the bottom of the drawn line.
        firstLogoDrawable.setBounds(94, 7, 114, 27);
        addBitmap(firstLogoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            final CardElement logoElement = new CardElement();

            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 94;
            logoElement.y = 27;
            logoElement.width = 20;
            logoElement.height = 20;

            data.put("Logo_Page1", logoElement);
        }

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset, regularFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset, regularFont, textBoxWidth);
                final CardElement companyElement = new CardElement();

                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                // Horizontal centring with integer division. For example, left 20, width 166 and
                // textWidth 60 give 83 + 20 - 30 = 73.
                companyElement.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                int textHeight = bottom - textBoxY;
                companyElement.y = textBoxY + textHeight;
                companyElement.width = textWidth;
                companyElement.height = textHeight;

                data.put("CompanyName_page1", companyElement);
            }
            textBoxY = bottom;
            // Each header line advances top by half the spacing below its bottom.
            textBoxY = spacing / 2 + bottom;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, textBoxWidth);
                final CardElement taglineElement = new CardElement();

                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                int textHeight = bottom - textBoxY;
                taglineElement.y = textBoxY + textHeight;
                taglineElement.width = textWidth;
                taglineElement.height = textHeight;

                data.put("TagLine_page1", taglineElement);
            }
            textBoxY = bottom;
            textBoxY = spacing / 2 + bottom;
        }
        textBoxX = 20;
        // The body starts 85 below the header text, clearing the band, whose deepest point lies
        // base + 74.8.
        textBoxY += 85;
        textBoxWidth = 166;

        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase("")) {
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.fullName, colors[2], Paint.Align.CENTER, xOffset + 1, boldFont, 2);

            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.fullName, colors[2], Paint.Align.CENTER, xOffset + 1, boldFont, textBoxWidth);
                final CardElement nameElement = new CardElement();

                nameElement.link = cardData.fullNameLink;
                nameElement.page = activePage;
                nameElement.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                int textHeight = bottom - textBoxY;
                nameElement.y = textBoxY + textHeight;
                nameElement.width = textWidth;
                nameElement.height = textHeight;

                data.put("FullName_page2", nameElement);
            }
            textBoxY = bottom;
        }
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase("")) {
            textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, textBoxY);
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.designation, colors[1], Paint.Align.CENTER, xOffset - 4, boldFont, 2);

            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.designation, colors[1], Paint.Align.CENTER, xOffset - 4, boldFont, textBoxWidth);
                final CardElement designationElement = new CardElement();

                designationElement.link = cardData.designationLink;
                designationElement.page = activePage;
                designationElement.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                int textHeight = bottom - textBoxY;
                designationElement.y = textBoxY + textHeight;
                designationElement.width = textWidth;
                designationElement.height = textHeight;

                data.put("Designation_page1", designationElement);
            }
            textBoxY = bottom;
        }
        // Icon sizes scale with spacing. With spacing 10, the circle radius is 20, the drawn glyph
        // size is 18, and the icon element box is 40, the full diameter.
        final int gap = spacing;
        textBoxY = textBoxY + gap;
        // The text textBoxY starts at x 66, to the right of the icon circles centred at x 37.
        textBoxWidth = 114;
        textBoxX = 66;
        final int iconRadius = gap * 2;

        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase("")) {
            // Each row's icon centre is five spacings below the current top. The text is then
            // raised by half its measured height so it sits centred on the icon.
            int centerY = spacing * 5 + textBoxY;
            addCircle(37, centerY, iconRadius, colors[1], style, 0.0F);
            addDrawable(37, centerY, gap * 18 / 10, R.drawable.new_phone, colors[2], Paint.Style.STROKE);

            textBoxY = centerY - measureTextHeight(textBoxWidth, cardData.contactNumber, colors[0], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.contactNumber, colors[0], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                final CardElement phoneElement = new CardElement();

                phoneElement.link = cardData.contactNumberLink;
                phoneElement.page = activePage;
                phoneElement.x = textBoxX;
                phoneElement.y = bottom;
                phoneElement.width = textWidth;
                phoneElement.height = bottom - textBoxY;

                data.put("Contact", phoneElement);
            }
            // The same value gets a second entry covering the icon circle: left edge 37 - radius,
            // top at the circle's bottom, square side 4 * gap.
            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase("")) {

                CardElement phoneIconElement = new CardElement();

                phoneIconElement.link = cardData.contactNumberLink;
                phoneIconElement.page = activePage;
                phoneIconElement.x = 37 - iconRadius;
                phoneIconElement.y = centerY + iconRadius;
                phoneIconElement.height = phoneIconElement.width = gap * 4;

                data.put("ContactIcon", phoneIconElement);
            }

            // The next row is measured from the bottom of this circle, not from the text bottom.
            textBoxY = centerY + iconRadius;

        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase("")) {
            int centerY = spacing * 5 + textBoxY;
            addCircle(37, centerY, iconRadius, colors[1], style, 0.0F);
            addDrawable(37, centerY, gap * 18 / 10, R.drawable.new_location, colors[2], Paint.Style.STROKE);

            textBoxY = centerY - measureTextHeight(textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);


            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.address, colors[2], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                final CardElement addressElement = new CardElement();

                addressElement.link = cardData.addressLink;
                addressElement.page = activePage;
                addressElement.x = textBoxX;
                addressElement.y = bottom;
                addressElement.width = textWidth;
                addressElement.height = bottom - textBoxY;

                data.put("Address", addressElement);
            }
            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase("")) {

                CardElement addressIconElement = new CardElement();

                addressIconElement.link = cardData.addressLink;
                addressIconElement.page = activePage;
                addressIconElement.x = 37 - iconRadius;
                addressIconElement.y = centerY + iconRadius;
                addressIconElement.height = addressIconElement.width = gap * 4;

                data.put("AddressIcon", addressIconElement);
            }
            textBoxY = centerY + iconRadius;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            int centerY = spacing * 5 + textBoxY;
            addCircle(37, centerY, iconRadius, colors[1], style, 0.0F);
            addDrawable(37, centerY, gap * 18 / 10, R.drawable.new_website, colors[2], Paint.Style.STROKE);

            textBoxY = centerY - measureTextHeight(textBoxWidth, cardData.website, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2) / 2;
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website, colors[2], Paint.Align.LEFT, xOffset - 3, boldFont, 2);


            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website, colors[2], Paint.Align.CENTER, xOffset - 3, boldFont, textBoxWidth);
                final CardElement websiteElement = new CardElement();

                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxX;
                websiteElement.y = bottom;
                websiteElement.width = textWidth;
                websiteElement.height = bottom - textBoxY;

                data.put("Website", websiteElement);
            }

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {

                CardElement websiteIconElement = new CardElement();

                websiteIconElement.link = cardData.websiteLink;
                websiteIconElement.page = activePage;
                websiteIconElement.x = 37 - iconRadius;
                websiteIconElement.y = centerY + iconRadius;
                websiteIconElement.height = websiteIconElement.width = gap * 4;

                data.put("WebsiteIcon", websiteIconElement);
            }

            // The website row ends at its text bottom, unlike the phone and location rows.
            textBoxY = bottom;
        }

        // Everything below goes on the next page.
        int currentPage = activePage;
        // The second page gets at most one increment, however many rows were drawn above.
        if (startPage == currentPage) {
            activePage = currentPage + 1;
        }
        BitmapDrawable secondLogoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        secondLogoDrawable.setBounds(86, 33, 122, 69);
        addBitmap(secondLogoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            final CardElement logoElement = new CardElement();

            logoElement.link = cardData.logoPhotoPathLink;
            logoElement.page = activePage;
            logoElement.x = 86;
            logoElement.y = 69;
            logoElement.width = 36;
            logoElement.height = 36;

            data.put("Logo_Page2", logoElement);
        }
        textBoxX = 20;
        textBoxWidth = 166;
        // The second page's text starts at 74, just below the logo bounds, which end at 69.
        textBoxY = 74;

        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase("")) {
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 2, regularFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.companyName.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset + 2, regularFont, textBoxWidth);

                final CardElement companyElement = new CardElement();

                companyElement.link = cardData.companyNameLink;
                companyElement.page = activePage;
                companyElement.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                companyElement.y = bottom - textBoxY + textBoxY;
                companyElement.width = textWidth;
                companyElement.height = bottom - textBoxY;

                data.put("CompanyName_page2", companyElement);
            }
            textBoxY = bottom;
            textBoxY = spacing / 2 + bottom;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase("")) {
            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 3, regularFont, 2);

            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.tagLine.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 3, regularFont, textBoxWidth);

                final CardElement taglineElement = new CardElement();

                taglineElement.link = cardData.tagLineLink;
                taglineElement.page = activePage;
                taglineElement.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                taglineElement.y = bottom - textBoxY + textBoxY;
                taglineElement.width = textWidth;
                taglineElement.height = bottom - textBoxY;

                data.put("TagLine_page2", taglineElement);
            }
            textBoxY = bottom;
        }
        if (cardData.website != null && !cardData.website.equalsIgnoreCase("")) {
            textBoxX = 20;
            textBoxWidth = 166;
            // The website line is vertically centred on y 323, regardless of how much text
            // precedes it.
            textBoxY = 323 - measureTextHeight(166, cardData.website.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, 2) / 2;

            int bottom = addText(textBoxX, textBoxY, textBoxWidth, cardData.website.toUpperCase(), colors[2], Paint.Align.CENTER, xOffset - 5, regularFont, 2);

            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase("")) {
                int textWidth = measureTextWidth(cardData.website.toUpperCase(), colors[2], Paint.Align.LEFT, xOffset - 5, regularFont, textBoxWidth);
                final CardElement websiteElement = new CardElement();

                websiteElement.link = cardData.websiteLink;
                websiteElement.page = activePage;
                websiteElement.x = textBoxWidth / 2 + textBoxX - textWidth / 2;
                websiteElement.y = bottom - textBoxY + textBoxY;
                websiteElement.width = textWidth;
                websiteElement.height = bottom - textBoxY;

                data.put("Website_page2", websiteElement);
            }
        }

        // Hands every collected element to export in one call, after both pages are drawn.
        export("Vertical", data);
    }


    /**
     * Lays out the first page (name, designation, contact rows, company name) and the second page
     * (company name, tag line, logo). Each tagged element's box is recorded by a fixed key. The
     * LinkedHashMap keeps insertion order, and a repeated key replaces the earlier box.
     */
    private void buildElements2(Context context) {
        LinkedHashMap<String, CardElement> elements = new LinkedHashMap<>();

        //Page 1
        int startPage = this.activePage;
        this.textBoxX = 10;
        this.textBoxY = 17;
        // textBoxWidth is passed as the text box width; the name lines span x 10..197.
        textBoxWidth = 187;
        String empty = "";
        // A field is drawn only when it is non-null and non-empty; whitespace-only text is still
        // drawn. The same test applies to every field and its tag.
        if (cardData.fullName != null && !cardData.fullName.equalsIgnoreCase(empty)) {
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, this.textBoxY);
            int nameBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.fullName.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset + 6, Typeface.create(boldFont, Typeface.BOLD), 2);
            if (cardData.fullNameLink != null && !cardData.fullNameLink.equalsIgnoreCase(empty)) {
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[2], Paint.Align.CENTER, this.xOffset + 6, Typeface.create(boldFont, Typeface.BOLD), textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.fullNameLink;
                element.page = this.activePage;
                // The element box is centred in the text box using integer halves. With textBoxX
                // 10, textBoxWidth 187 and nameWidth 100, left is 10 + 93 - 50 = 53.
                element.x = this.textBoxX + textBoxWidth / 2 - nameWidth / 2;
                element.width = nameWidth;
                // textBoxY still holds the text top here, so height is the drawn text height and
                // bottom equals nameBottom. textBoxY only moves to nameBottom after the element is recorded.
                element.y = this.textBoxY + (nameBottom - this.textBoxY);
                element.height = (nameBottom - this.textBoxY);
                elements.put("FullName_page1", element);

            }
            this.textBoxY = nameBottom;
        }
        // textBoxY is not moved past the designation because the contact rows start at a fixed y
        // below.
        if (cardData.designation != null && !cardData.designation.equalsIgnoreCase(empty)) {
            this.textBoxY = TemplateHelpers.scaleThenOffset(this.spacing, 3, 4, this.textBoxY);
            int designationBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.designation, colors[4], Paint.Align.CENTER, this.xOffset - 2, Typeface.create(boldFont, Typeface.BOLD), 2);
            if (cardData.designationLink != null && !cardData.designationLink.equalsIgnoreCase(empty)) {
                int designationWidth = measureTextWidth(cardData.designation, colors[2], Paint.Align.CENTER, this.xOffset - 2, Typeface.create(boldFont, Typeface.BOLD), textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.designationLink;
                element.page = this.activePage;
                element.x = this.textBoxX + textBoxWidth / 2 - designationWidth / 2;
                element.width = designationWidth;
                element.y = this.textBoxY + (designationBottom - this.textBoxY);
                element.height = (designationBottom - this.textBoxY);
                elements.put("Designation_page1", element);
            }
        }

        // Contact rows start at a fixed y. Their text textBoxY begins at x 66 and is 114 wide, to
        // the right of the badges at x 37.
        this.textBoxY = 119;
        textBoxWidth = 114;
        this.textBoxX = 47 + 19;

        int radius = this.spacing;
        if (cardData.contactNumber != null && !cardData.contactNumber.equalsIgnoreCase(empty)) {

            // circY is the vertical centre of this row's badge and text, five spacings below the
            // row top. With spacing 4 and textBoxY 119, circY is 139.
            int circY = this.textBoxY + 5 * this.spacing;

            // The badge spans x from 37 - 2*spacing to 37 + 2*spacing and y from circY - spacing
            // to circY + spacing, with a point at 37 + 3.5*spacing. With spacing 4 that is x
            // 29..45, point at 51, y 135..143. The 2f keeps the half pixel when spacing is odd.
            Path polygonPath = new Path();
            polygonPath.moveTo(37 - 2 * this.spacing, circY - this.spacing); // Top
            polygonPath.lineTo(37 + 2 * this.spacing, circY - this.spacing);
            TemplateHelpers.lineToVerticalReversed(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 7 * this.spacing / 2f, circY);
            TemplateHelpers.lineToVertical(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 2 * this.spacing, circY + this.spacing);
            polygonPath.lineTo(37 - 2 * this.spacing, circY + this.spacing);
            polygonPath.close();
            addPath(polygonPath, colors[1], Paint.Style.FILL,1,null,null,null);

            // The icon centre is offset half a spacing right of the badge centre. Its radius is
            // 90% of spacing in integer maths, so spacing 4 gives 3.
            addDrawable(37 + this.spacing/2, circY, radius*9/10, R.drawable.new_phone, colors[2], Paint.Style.STROKE);
            // This centres the text on circY by starting it half its measured height above. The
            // width, size and font match the addText call below, so the measured height is the
            // drawn height.
            this.textBoxY = circY - measureTextHeight(textBoxWidth, cardData.contactNumber, colors[0], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2) / 2;
            int phoneBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.contactNumber, colors[2], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2);


            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase(empty)) {
                    int phoneWidth = measureTextWidth(cardData.contactNumber, colors[0], Paint.Align.CENTER, this.xOffset - 3, boldFont, textBoxWidth);
                    CardElement element = new CardElement();
                    element.link = cardData.contactNumberLink;
                    element.page = this.activePage;
                    element.x = this.textBoxX;
                    element.y = phoneBottom;
                    element.width = phoneWidth;
                    // textBoxY holds the text top set just before addText, so height covers only
                    // the text lines.
                    element.height = (phoneBottom - this.textBoxY);
                    elements.put("Contact", element);
            }

            if (cardData.contactNumberLink != null && !cardData.contactNumberLink.equalsIgnoreCase(empty)) {
                    CardElement element = new CardElement();
                    element.link = cardData.contactNumberLink;
                    element.page = this.activePage;
                    // The icon gets its own square box of side 2*radius, ending at circY + radius.
                    // It shares the tag with the text element, under a separate key.
                    element.x = 37 - radius;
                    element.y = circY + radius;
                    element.width = element.height = radius * 2;
                    elements.put("ContactIcon", element);
            }

            // The next row starts one radius plus one spacing below this centre, so rows sit
            // 7*spacing apart whatever the text height. With spacing 4, circY goes 139, 167, 195.
            this.textBoxY = circY + radius;
            this.textBoxY += this.spacing;
        }

        if (cardData.email != null && !cardData.email.equalsIgnoreCase(empty)) {
            int circY = this.textBoxY + 5 * this.spacing;

            Path polygonPath = new Path();
            polygonPath.moveTo(37 - 2 * this.spacing, circY - this.spacing); // Top
            polygonPath.lineTo(37 + 2 * this.spacing, circY - this.spacing);
            TemplateHelpers.lineToVerticalReversed(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 7 * this.spacing / 2f, circY);
            TemplateHelpers.lineToVertical(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 2 * this.spacing, circY + this.spacing);
            polygonPath.lineTo(37 - 2 * this.spacing, circY + this.spacing);
            polygonPath.close();

            addPath(polygonPath, colors[1], Paint.Style.FILL,1,null,null,null);

            addDrawable(37 + this.spacing/2, circY, radius*9/10, R.drawable.new_email, colors[2], Paint.Style.STROKE);
            this.textBoxY = circY - measureTextHeight(textBoxWidth, cardData.email, colors[0], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2) / 2;
            int emailBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.email, colors[2], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2);


            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase(empty)) {
                int emailWidth = measureTextWidth(cardData.email, colors[0], Paint.Align.CENTER, this.xOffset - 3, boldFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = emailBottom;
                element.width = emailWidth;
                element.height = (emailBottom - this.textBoxY);
                elements.put("Email", element);
            }


            if (cardData.emailLink != null && !cardData.emailLink.equalsIgnoreCase(empty)) {
                CardElement element = new CardElement();
                element.link = cardData.emailLink;
                element.page = this.activePage;
                element.x = 37 - radius;
                element.y = circY + radius;
                element.width = element.height = radius * 2;
                elements.put("EmailIcon", element);
            }

            this.textBoxY = circY + radius;
            this.textBoxY += this.spacing;
        }

        if (cardData.address != null && !cardData.address.equalsIgnoreCase(empty)) {
            int circY = this.textBoxY + 5 * this.spacing;
            Path polygonPath = new Path();
            polygonPath.moveTo(37 - 2 * this.spacing, circY - this.spacing); // Top
            polygonPath.lineTo(37 + 2 * this.spacing, circY - this.spacing);
            TemplateHelpers.lineToVerticalReversed(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 7 * this.spacing / 2f, circY);
            TemplateHelpers.lineToVertical(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 2 * this.spacing, circY + this.spacing);
            polygonPath.lineTo(37 - 2 * this.spacing, circY + this.spacing);
            polygonPath.close();

            addPath(polygonPath, colors[1], Paint.Style.FILL,1,null,null,null);

            addDrawable(37 + this.spacing/2, circY, radius*9/10, R.drawable.new_location, colors[2], Paint.Style.STROKE);
            this.textBoxY = circY - measureTextHeight(textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2) / 2;
            int addressBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.address, colors[2], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2);


            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase(empty)) {
                int addressWidth = measureTextWidth(cardData.address, colors[2], Paint.Align.CENTER, this.xOffset - 3, boldFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = addressBottom;
                element.width = addressWidth;
                element.height = (addressBottom - this.textBoxY);
                elements.put("Address", element);
            }


            if (cardData.addressLink != null && !cardData.addressLink.equalsIgnoreCase(empty)) {
                CardElement element = new CardElement();
                element.link = cardData.addressLink;
                element.page = this.activePage;
                element.x = 37 - radius;
                element.y = circY + radius;
                element.width = element.height = radius * 2;
                elements.put("AddressIcon", element);
            }

            this.textBoxY = circY + radius;
            this.textBoxY += this.spacing;
        }

        if (cardData.website != null && !cardData.website.equalsIgnoreCase(empty)) {
            int circY = this.textBoxY + 5 * this.spacing;
            Path polygonPath = new Path();
            polygonPath.moveTo(37 - 2 * this.spacing, circY - this.spacing); // Top
            polygonPath.lineTo(37 + 2 * this.spacing, circY - this.spacing);
            TemplateHelpers.lineToVerticalReversed(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 7 * this.spacing / 2f, circY);
            TemplateHelpers.lineToVertical(this.spacing, 2, circY, polygonPath, 37 + 2 * this.spacing);
            polygonPath.lineTo(37 + 2 * this.spacing, circY + this.spacing);
            polygonPath.lineTo(37 - 2 * this.spacing, circY + this.spacing);
            polygonPath.close();

            addPath(polygonPath, colors[1], Paint.Style.FILL,1,null,null,null);

            addDrawable(37 + this.spacing/2, circY, radius*9/10, R.drawable.new_website, colors[2], Paint.Style.STROKE);
            this.textBoxY = circY - measureTextHeight(textBoxWidth, cardData.website, colors[2], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2) / 2;
            int websiteBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.website, colors[2], Paint.Align.LEFT, this.xOffset - 3, boldFont, 2);


            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase(empty)) {
                int websiteWidth = measureTextWidth(cardData.website, colors[2], Paint.Align.CENTER, this.xOffset - 3, boldFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = this.activePage;
                element.x = this.textBoxX;
                element.y = websiteBottom;
                element.width = websiteWidth;
                element.height = (websiteBottom - this.textBoxY);
                elements.put("Website", element);
            }


            if (cardData.websiteLink != null && !cardData.websiteLink.equalsIgnoreCase(empty)) {
                CardElement element = new CardElement();
                element.link = cardData.websiteLink;
                element.page = this.activePage;
                element.x = 37 - radius;
                element.y = circY + radius;
                element.width = element.height = radius * 2;
                elements.put("WebsiteIcon", element);
            }
        }
        // The full-width box is restored for the centred company name.
        this.textBoxX = 10;
        textBoxWidth = 187;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(empty)) {
            // The company name is anchored by its bottom edge, so it ends at y 323 however many
            // lines it wraps to.
            this.textBoxY = 323 - measureTextHeight(textBoxWidth, cardData.companyName, colors[1], Paint.Align.CENTER, this.xOffset + 3, regularFont, 2);
            int companyBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.companyName, colors[1], Paint.Align.CENTER, this.xOffset + 3, regularFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase(empty)) {
                int companyWidth = measureTextWidth(cardData.companyName, colors[1], Paint.Align.CENTER, this.xOffset + 3, regularFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX + textBoxWidth / 2 - companyWidth / 2;
                element.width = companyWidth;
                element.y = this.textBoxY + (companyBottom - this.textBoxY);
                element.height = (companyBottom - this.textBoxY);
                elements.put("CompanyName_page1", element);
            }
        }

        // Second page: company name and tag line are centred above y = 255
        int textBlockHeight = 0;
        // The page number is bumped only if it is still the one captured at the start, so the
        // second-page elements below get the next page number.
        if (this.activePage == startPage) {
            this.activePage++;
        }
        // textBlockHeight is the total height of the second-page texts that are present, so the block is lifted
        // to end near y 255. With heights 20 and 12, textBlockHeight is 32 and drawing starts at 223. The
        // spacing/2 gap added after the company name is not counted in textBlockHeight.
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(empty)) {
            textBlockHeight += measureTextHeight(textBoxWidth, cardData.companyName, colors[1], Paint.Align.CENTER, this.xOffset + 4, regularFont, 2);
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(empty)) {
            textBlockHeight += measureTextHeight(textBoxWidth, cardData.tagLine, colors[2], Paint.Align.CENTER, this.xOffset - 2, regularFont, 2);
        }
        int blockTop = 255 - textBlockHeight;
        this.textBoxX = 10;
        textBoxWidth = 187;
        this.textBoxY = blockTop;
        if (cardData.companyName != null && !cardData.companyName.equalsIgnoreCase(empty)) {
            int companyBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.companyName, colors[1], Paint.Align.CENTER, this.xOffset + 4, regularFont, 2);
            if (cardData.companyNameLink != null && !cardData.companyNameLink.equalsIgnoreCase(empty)) {
                int companyWidth = measureTextWidth(cardData.companyName, colors[1], Paint.Align.CENTER, this.xOffset + 4, regularFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.companyNameLink;
                element.page = this.activePage;
                element.x = this.textBoxX + textBoxWidth / 2 - companyWidth / 2;
                element.width = companyWidth;
                element.y = this.textBoxY + (companyBottom - this.textBoxY);
                element.height = (companyBottom - this.textBoxY);
                elements.put("CompanyName_page2", element);
            }
            // The tag line starts half a spacing below the company name.
            this.textBoxY = companyBottom;
            this.textBoxY += this.spacing / 2;
        }
        if (cardData.tagLine != null && !cardData.tagLine.equalsIgnoreCase(empty)) {
            int taglineBottom = addText(this.textBoxX, this.textBoxY, textBoxWidth, cardData.tagLine, colors[4], Paint.Align.CENTER, this.xOffset - 2, regularFont, 2);
            if (cardData.tagLineLink != null && !cardData.tagLineLink.equalsIgnoreCase(empty)) {
                int taglineWidth = measureTextWidth(cardData.tagLine, colors[2], Paint.Align.CENTER, this.xOffset - 2, regularFont, textBoxWidth);
                CardElement element = new CardElement();
                element.link = cardData.tagLineLink;
                element.page = this.activePage;
                element.x = this.textBoxX + textBoxWidth / 2 - taglineWidth / 2;
                element.width = taglineWidth;
                element.y = this.textBoxY + (taglineBottom - this.textBoxY);
                element.height = (taglineBottom - this.textBoxY);
                elements.put("TagLine_page2", element);
            }
            this.textBoxY = taglineBottom;
        }


        // The logo is a 48-pixel square at x 80..128 and y 271..319. Its centre x of 104 sits near
        // the middle of the 10..197 text box.
        int width = 48;

        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(80, 271, 80 + width, 271 + width);
        // The default logo is tinted with the card colour
        if (cardData.logoPhotoPath.equalsIgnoreCase("")) {
            logoDrawable.setColorFilter(colors[1], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(logoDrawable);

        if (cardData.logoPhotoPathLink != null && !cardData.logoPhotoPathLink.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = cardData.logoPhotoPathLink;
            // row has already been advanced to the second page at this point.
            element.page = this.activePage;
            element.x = 80;
            element.y = 271 + width;
            element.height = element.width = width;
            elements.put("Logo_Page1", element);
        }


        // All recorded element boxes are handed over together once both pages are drawn.
        export("Vertical", elements);
    }


    // Paints the card background, the outlined pattern with its dots, and the panels for state 1 or 2
    private void drawState(int state) {
        // The 17 radius is for the card's outer and lower-panel corners. The 5.67 radius is for
        // the bends of the notched band.
        CornerPathEffect largeCornerEffect = new CornerPathEffect(17.0f);
        CornerPathEffect smallCornerEffect = new CornerPathEffect(5.6666665f);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        // The path effect rounds the background's corners. The reset() after drawing clears it, so
        // the straight pattern lines below are not rounded.
        paint.setPathEffect(largeCornerEffect);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(340.0f, 0);
        path.lineTo(340.0f, 208.0f);
        path.lineTo(0, 208.0f);
        path.close();
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);

        float columnOffset;
        // Alpha 0x99 (153 of 255, about 60 percent) lets the background show through the lower
        // tick halves and the pattern lines.
        paint.setColor(Color.parseColor("#99d0c8ad"));
        paint.setStrokeWidth(1.8888888f);
        paint.setStyle(Paint.Style.STROKE);
        // The bound of 180.2 gives 24 columns, at x = 81.6 + n * 7.6896663 for n = 0..23, so the
        // last is near 258.46. The step is added as a float, so a bound close to a multiple of the
        // step could add or drop a textBoxY. The path start points below sit on these same columns.
        for (columnOffset = 0; columnOffset <= 180.2f; columnOffset = columnOffset + 7.6896663f) {
            // Stroke width and colour are set again on every pass because the second half of the
            // loop changes both.
            paint.setStrokeWidth(1.8888888f);
            paint.setColor(Color.parseColor("#99d0c8ad"));
            canvas.drawLine(81.6f + columnOffset, 76.96f, 81.6f + columnOffset, 68.46f, paint);

            paint.setStrokeWidth(2.8333333f);
            paint.setColor(colors[3]);
            canvas.drawLine(81.6f + columnOffset, 68.46f, 81.6f + columnOffset, 59.96f, paint);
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
            paint.setPathEffect(largeCornerEffect);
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
            paint.setPathEffect(smallCornerEffect);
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
            paint.setPathEffect(largeCornerEffect);
            paint.setColor(colors[5]);
            path.reset();
            path.moveTo(0, 108.16f);
            path.lineTo(340.0f, 108.16f);
            path.lineTo(340.0f, 108.16f);
            path.lineTo(340.0f, 208.0f);
            path.lineTo(0, 208.0f);
            path.lineTo(0, 108.16f);
            canvas.drawPath(path, paint);
            paint.setPathEffect(smallCornerEffect);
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

            // The stroke keeps smallCornerEffect from the fill, so the outline's corners match the filled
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


    /**
     * Draws one card face and collects every tappable region in textElementMap. textBoxX, textBoxY
     * and textBoxWidth act as a shared cursor, so the sections must run in this order. Each optional
     * field and each link is skipped when null or empty.
     */
    private void buildElements3(Context context) {
        LinkedHashMap<String, CardElement> textElementMap = new LinkedHashMap<>();
        int startPage = activePage;
        int outlineColor = colors[3];
        Paint.Style style = Paint.Style.STROKE;
        // The outline circle and the photo bounds share centre (104, 68) and radius 31, giving
        // 73..135 across and 37..99 down. The photo link uses the same 62 by 62 box.
        addCircle(104, 68, 31, outlineColor, style, 1.0F);
        Bitmap profileBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_profile_pic, cardData.profilePhotoPath), 3);
        BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
        profileDrawable.setBounds(73, 37, 135, 99);
        addBitmap(profileDrawable);
        String profilePhotoLink = cardData.profilePhotoPathLink;
        if (profilePhotoLink != null && !profilePhotoLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.profilePhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = 73;
            cardElement.y = 99;
            cardElement.width = 62;
            cardElement.height = 62;
            textElementMap.put("Profile_photo_page1", cardElement);
        }
        // In this method textBoxX holds the left x, textBoxY the running y and textBoxWidth the wrap
        // width. Every addText and link below reads them, so each section sets them before
        // drawing.
        textBoxX = 52;
        textBoxY = 125;
        textBoxWidth = 145;
        int baseSpacing = spacing;
        int iconPadding = baseSpacing * 2;
        // Divider at y 125 across the text textBoxY, from 52 to 197 (52 + textBoxWidth 145).
        addLine(52, 197, 125, 125, colors[3], style, 0.5F);
        // Integer arithmetic: spacing 10 gives an icon size of 18, and spacing 7 gives 12.
        int iconSize = baseSpacing * 18 / 10;
        addDrawable(24, 146, iconSize, R.drawable.new_aboutme, colors[2], style);

        String fullName = cardData.fullName;
        int nameHeight;
        if (fullName != null && !fullName.equalsIgnoreCase("")) {
            nameHeight = spacing * 3 / 4 + measureTextHeight(textBoxWidth, cardData.fullName.toUpperCase(), colors[0],
                    Paint.Align.LEFT, xOffset + 1, Typeface.create(boldFont, Typeface.BOLD), 2);
        } else {
            nameHeight = 0;
        }
        String designation = cardData.designation;
        // Centres the name and designation block on y = 149. The sum counts the same gaps used
        // when drawing: spacing * 3 / 4 before the name and spacing / 2 before the designation.
        // With spacing 8, a name 20 high and a designation 12 high, the block is 6 + 20 + 4 + 12 =
        // 42 high, so textBoxY starts at 149 - 21 = 128.
        textBoxY = 149 - (designation != null && !designation.equalsIgnoreCase("")
                ? spacing / 2 + nameHeight + measureTextHeight(textBoxWidth, cardData.designation, colors[0], Paint.Align.LEFT,
                xOffset - 3, Typeface.create(boldFont, Typeface.BOLD), 2) : nameHeight) / 2;

        String nameText = cardData.fullName;
        if (nameText != null && !nameText.equalsIgnoreCase("")) {
            int previousY = textBoxY;
            // Passes the same 3 and 4 factors as the spacing * 3 / 4 gap counted in the centring
            // sum above.
            int top = textBoxY = TemplateHelpers.scaleThenOffset(spacing, 3, 4, previousY);
            int left = textBoxX;
            int width = textBoxWidth;
            String text = cardData.fullName.toUpperCase();
            int color = colors[0];
            Paint.Align align = Paint.Align.LEFT;
            // addText returns the y just below the drawn text. The code uses it as the text
            // bottom, so bottom - top is the drawn height.
            int bottom = addText(left, top, width, text, color, align, xOffset + 1, Typeface.create(boldFont, Typeface.BOLD), 2);
            String fullNameLink = cardData.fullNameLink;
            if (fullNameLink != null && !fullNameLink.equalsIgnoreCase("")) {
                // nameWidth holds the measured text width, used as the link width; the link
                // height comes from the drawn height.
                int nameWidth = measureTextWidth(cardData.fullName.toUpperCase(), colors[0], align, xOffset + 1,
                        Typeface.create(boldFont, Typeface.BOLD), textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.fullNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int textTop = textBoxY;
                int textHeight = bottom - textTop;
                cardElement.y = textTop + textHeight;
                cardElement.width = nameWidth;
                cardElement.height = textHeight;
                textElementMap.put("FullName_page1", cardElement);
            }
            textBoxY = bottom;
        }

        String designationText = cardData.designation;
        if (designationText != null && !designationText.equalsIgnoreCase("")) {
            int previousY = textBoxY;
            // This spacing / 2 gap is also counted in the centring sum, so the two must change
            // together.
            int top = textBoxY = spacing / 2 + previousY;
            int left = textBoxX;
            int width = textBoxWidth;
            String text = cardData.designation;
            int color = colors[3];
            Paint.Align align = Paint.Align.LEFT;
            int bottom = addText(left, top, width, text, color, align, xOffset - 3, Typeface.create(boldFont, Typeface.BOLD), 2);
            String designationLink = cardData.designationLink;
            if (designationLink != null && !designationLink.equalsIgnoreCase("")) {
                int designationWidth = measureTextWidth(cardData.designation, colors[3], align, xOffset - 3,
                        Typeface.create(boldFont, Typeface.BOLD), textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.designationLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int textTop = textBoxY;
                int textHeight = bottom - textTop;
                cardElement.y = textTop + textHeight;
                cardElement.width = designationWidth;
                cardElement.height = textHeight;
                textElementMap.put("Designation_page1", cardElement);
            }
        }

        // Contact rows start at a fixed y of 173, independent of how tall the name block turned
        // out.
        textBoxY = 173;

        String contactNumber = cardData.contactNumber;
        if (contactNumber != null && !contactNumber.equalsIgnoreCase("")) {
            int left = textBoxX;
            int lineEnd = left + textBoxWidth;
            int previousY = textBoxY;
            int lineY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, previousY);
            addLine(left, lineEnd, lineY, lineY, colors[3], style, 0.5F);
            int rowTop = textBoxY;
            // Each contact row puts its icon 5 * spacing below the running y, then moves the
            // running y to 2 * spacing below the icon. Rows are therefore a fixed 7 * spacing
            // apart whatever the text height, and a skipped field takes no space. With spacing 8
            // and a start of 173, the icons sit at 213, 269, 325 and 381.
            int iconY = spacing * 5 + rowTop;
            addDrawable(24, iconY, iconSize, R.drawable.new_phone, colors[2], style);
            int width = textBoxWidth;
            String text = cardData.contactNumber;
            int color = colors[3];
            Paint.Align align = Paint.Align.LEFT;
            // Centres the text vertically on the icon. textBoxY now holds the text top, and the link
            // height below relies on it, so textBoxY must not advance until the end of this block.
            int top = textBoxY = iconY - measureTextHeight(width, text, color, align, xOffset - 3, boldFont, 2) / 2;
            int bottom = addText(textBoxX, top, textBoxWidth, cardData.contactNumber, colors[3], align, xOffset - 3, boldFont, 2);
            String contactLink = cardData.contactNumberLink;
            if (contactLink != null && !contactLink.equalsIgnoreCase("")) {
                int phoneWidth = measureTextWidth(cardData.contactNumber, colors[3], align, xOffset - 3, boldFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.contactNumberLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = bottom;
                cardElement.width = phoneWidth;
                cardElement.height = bottom - textBoxY;
                textElementMap.put("Contact", cardElement);
            }
            // The same link is registered twice, once over the text and once over the icon, under
            // separate keys.
            String contactIconLink = cardData.contactNumberLink;
            if (contactIconLink != null && !contactIconLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.contactNumberLink;
                cardElement.page = activePage;
                // The icon tap area is a square of side 4 * spacing centred on (24, iconY). It
                // spans 24 ± 2 * spacing across and iconY ± 2 * spacing down.
                cardElement.x = 24 - iconPadding;
                cardElement.y = iconY + iconPadding;
                cardElement.height = cardElement.width = baseSpacing * 4;
                textElementMap.put("ContactIcon", cardElement);
            }
            textBoxY = iconY + iconPadding;
        }

        String email = cardData.email;
        if (email != null && !email.equalsIgnoreCase("")) {
            int left = textBoxX;
            int lineEnd = left + textBoxWidth;
            int previousY = textBoxY;
            int lineY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, previousY);
            addLine(left, lineEnd, lineY, lineY, colors[3], style, 0.5F);
            int rowTop = textBoxY;
            int iconY = spacing * 5 + rowTop;
            addDrawable(24, iconY, iconSize, R.drawable.new_email, colors[2], style);
            int width = textBoxWidth;
            String text = cardData.email;
            int color = colors[3];
            Paint.Align align = Paint.Align.LEFT;
            int top = textBoxY = iconY - measureTextHeight(width, text, color, align, xOffset - 3, boldFont, 2) / 2;
            int bottom = addText(textBoxX, top, textBoxWidth, cardData.email, colors[3], align, xOffset - 3, boldFont, 2);
            String emailLink = cardData.emailLink;
            if (emailLink != null && !emailLink.equalsIgnoreCase("")) {
                int emailWidth = measureTextWidth(cardData.email, colors[3], align, xOffset - 3, boldFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = bottom;
                cardElement.width = emailWidth;
                cardElement.height = bottom - textBoxY;
                textElementMap.put("Email", cardElement);
            }
            String emailIconLink = cardData.emailLink;
            if (emailIconLink != null && !emailIconLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.emailLink;
                cardElement.page = activePage;
                cardElement.x = 24 - iconPadding;
                cardElement.y = iconY + iconPadding;
                cardElement.height = cardElement.width = baseSpacing * 4;
                textElementMap.put("EmailIcon", cardElement);
            }
            textBoxY = iconY + iconPadding;
        }

        String website = cardData.website;
        if (website != null && !website.equalsIgnoreCase("")) {
            int left = textBoxX;
            int lineEnd = left + textBoxWidth;
            int previousY = textBoxY;
            int lineY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, previousY);
            addLine(left, lineEnd, lineY, lineY, colors[3], style, 0.5F);
            int rowTop = textBoxY;
            int iconY = spacing * 5 + rowTop;
            addDrawable(24, iconY, iconSize, R.drawable.new_website, colors[2], style);
            int width = textBoxWidth;
            String text = cardData.website;
            int color = colors[3];
            Paint.Align align = Paint.Align.LEFT;
            int top = textBoxY = iconY - measureTextHeight(width, text, color, align, xOffset - 3, boldFont, 2) / 2;
            int bottom = addText(textBoxX, top, textBoxWidth, cardData.website, colors[3], align, xOffset - 3, boldFont, 2);
            String websiteLink = cardData.websiteLink;
            if (websiteLink != null && !websiteLink.equalsIgnoreCase("")) {
                int websiteWidth = measureTextWidth(cardData.website, colors[3], align, xOffset - 3, boldFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.websiteLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = bottom;
                cardElement.width = websiteWidth;
                cardElement.height = bottom - textBoxY;
                textElementMap.put("Website", cardElement);
            }
            String websiteIconLink = cardData.websiteLink;
            if (websiteIconLink != null && !websiteIconLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.websiteLink;
                cardElement.page = activePage;
                cardElement.x = 24 - iconPadding;
                cardElement.y = iconY + iconPadding;
                cardElement.height = cardElement.width = baseSpacing * 4;
                textElementMap.put("WebsiteIcon", cardElement);
            }
            textBoxY = iconY + iconPadding;
        }

        String address = cardData.address;
        if (address != null && !address.equalsIgnoreCase("")) {
            int left = textBoxX;
            int lineEnd = left + textBoxWidth;
            int previousY = textBoxY;
            int lineY = TemplateHelpers.scaleThenOffset(spacing, 3, 2, previousY);
            addLine(left, lineEnd, lineY, lineY, colors[3], style, 0.5F);
            int rowTop = textBoxY;
            int iconY = spacing * 5 + rowTop;
            addDrawable(24, iconY, iconSize, R.drawable.new_location, colors[2], style);
            int width = textBoxWidth;
            String text = cardData.address;
            int color = colors[3];
            Paint.Align align = Paint.Align.LEFT;
            int top = textBoxY = iconY - measureTextHeight(width, text, color, align, xOffset - 3, boldFont, 2) / 2;
            int bottom = addText(textBoxX, top, textBoxWidth, cardData.address, colors[3], align, xOffset - 3, boldFont, 2);
            String addressLink = cardData.addressLink;
            if (addressLink != null && !addressLink.equalsIgnoreCase("")) {
                int addressWidth = measureTextWidth(cardData.address, colors[3], align, xOffset - 3, boldFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.addressLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                cardElement.y = bottom;
                cardElement.width = addressWidth;
                cardElement.height = bottom - textBoxY;
                textElementMap.put("Address", cardElement);
            }
            String addressIconLink = cardData.addressLink;
            if (addressIconLink != null && !addressIconLink.equalsIgnoreCase("")) {
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.addressLink;
                cardElement.page = activePage;
                cardElement.x = 24 - iconPadding;
                cardElement.y = iconY + iconPadding;
                cardElement.height = cardElement.width = baseSpacing * 4;
                textElementMap.put("AddressIcon", cardElement);
            }
            textBoxY = iconY + iconPadding;
        }

        int currentRow = activePage;
        // Makes row move on by at least one after the upper section. Links recorded before this
        // point carry row as it was then; the logo and company links below carry the row after
        // this step.
        if (startPage == currentRow) {
            activePage = currentRow + 1;
        }

        // The outline circle and the logo bounds share centre (76, 153) and radius 41. 76 ± 41
        // gives 35..117 across and 153 ± 41 gives 112..194 down, the same box the logo link uses.
        addCircle(76, 153, 41, Color.BLACK, style, 1.0F);
        Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, cardData.logoPhotoPath), 0);
        BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
        logoDrawable.setBounds(35, 112, 117, 194);
        // logo is read here without a null check, so it must be non-null. When it is empty, the
        // default logo is tinted with colors[1]: SRC_IN keeps the image's alpha and replaces its
        // colour.
        if (cardData.logoPhotoPath.equalsIgnoreCase("")) {
            logoDrawable.setColorFilter(colors[1], PorterDuff.Mode.SRC_IN);
        }
        addBitmap(logoDrawable);
        String logoLink = cardData.logoPhotoPathLink;
        if (logoLink != null && !logoLink.equalsIgnoreCase("")) {
            CardElement cardElement = new CardElement();
            cardElement.link = cardData.logoPhotoPathLink;
            cardElement.page = activePage;
            cardElement.x = 35;
            cardElement.y = 194;
            cardElement.width = 82;
            cardElement.height = 82;
            textElementMap.put("Logo_Page1", cardElement);
        }

        // The company block uses a narrower textBoxY starting at y 204, 10 below the logo's bottom
        // edge at 194.
        textBoxX = 37;
        textBoxWidth = 104;
        textBoxY = 204;

        String companyName = cardData.companyName;
        if (companyName != null && !companyName.equalsIgnoreCase("")) {
            int left = textBoxX;
            int top = textBoxY;
            int width = textBoxWidth;
            String text = cardData.companyName;
            int color = colors[1];
            Paint.Align align = Paint.Align.LEFT;
            int bottom = addText(left, top, width, text, color, align, xOffset + 2, regularFont, 2);
            String companyNameLink = cardData.companyNameLink;
            if (companyNameLink != null && !companyNameLink.equalsIgnoreCase("")) {
                int companyWidth = measureTextWidth(cardData.companyName, colors[1], align, xOffset + 2, regularFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.companyNameLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int textTop = textBoxY;
                int textHeight = bottom - textTop;
                cardElement.y = textTop + textHeight;
                cardElement.width = companyWidth;
                cardElement.height = textHeight;
                textElementMap.put("CompanyName_page2", cardElement);
            }
            textBoxY = bottom;
            // The tagline starts spacing / 2 below the company name.
            textBoxY = spacing / 2 + bottom;
        }

        String tagLine = cardData.tagLine;
        if (tagLine != null && !tagLine.equalsIgnoreCase("")) {
            int left = textBoxX;
            int top = textBoxY;
            int width = textBoxWidth;
            String text = cardData.tagLine;
            int color = colors[2];
            Paint.Align align = Paint.Align.LEFT;
            int bottom = addText(left, top, width, text, color, align, xOffset - 2, regularFont, 2);
            String tagLineLink = cardData.tagLineLink;
            if (tagLineLink != null && !tagLineLink.equalsIgnoreCase("")) {
                int taglineWidth = measureTextWidth(cardData.tagLine, colors[2], align, xOffset - 2, regularFont, textBoxWidth);
                CardElement cardElement = new CardElement();
                cardElement.link = cardData.tagLineLink;
                cardElement.page = activePage;
                cardElement.x = textBoxX;
                int textTop = textBoxY;
                int textHeight = bottom - textTop;
                cardElement.y = textTop + textHeight;
                cardElement.width = taglineWidth;
                cardElement.height = textHeight;
                textElementMap.put("TagLine_page2", cardElement);
            }
            textBoxY = bottom;
        }

        // Vertical rule at x 35 from y 204 to the end of the company block. With neither company
        // name nor tagline it has zero length. Without a tagline it still includes the spacing / 2
        // gap after the company name.
        addLine(35, 35, 204, textBoxY, Color.BLACK, style, 1.0F);
        // LinkedHashMap keeps insertion order, so links are exported in drawing order. Each key is
        // a fixed string, so it appears at most once.
        export("Vertical", textElementMap);
    }

    /**
     * Every case returns, so no case falls through into the next. A new case needs its own return,
     * or it will run the settings of the case below it. The order in each case is the same: create
     * the bitmap, copy the data, set layout numbers, palette and fonts, and call drawPage last.
     * drawPage takes only the context, so everything it draws from must already be in fields. A
     * null request throws NullPointerException. request.data of another type throws
     * ClassCastException.
     */
    public final Bitmap renderThemeBitmap(Context context, Activity ui, boolean saveBitmap, boolean saveFile, RenderRequest request) {

        Bitmap bitmap;

        // Variants 0–15 are 340×208 (landscape). Variants 16–24 and the fallback after the switch
        // are 208×340 (portrait).
        switch (variant) {
            case 0: {

                int w = 340;
                int h = 208;

                // The bitmap from init is the one returned after drawPage has drawn on it. saveBitmap and saveFile
                // are passed through unchanged.
                bitmap = init(context, saveBitmap, saveFile, w, h);

                // This runs after init, so a cast failure throws only after the bitmap has been
                // created.
                cardData = (CardData) request.data;

                // Landscape cases share spacing 3, left 12 and textBoxX 12. Only cases 8–10
                // change margin and textBoxY, setting both to 1.
                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                // Only this case's drawing reads these slots. Keep each index's role when
                // reordering.
                int[] palette = new int[8];

                // Color.parseColor throws IllegalArgumentException on a malformed string. Six hex
                // digits are opaque RGB, and eight are AARRGGBB with a leading alpha byte.
                palette[0] = Color.parseColor("#007764");
                palette[1] = Color.parseColor("#f5f5f5");
                palette[2] = Color.parseColor("#353533");
                palette[3] = Color.parseColor("#d0c8ad");
                palette[4] = Color.parseColor("#c6f5f1");
                palette[5] = Color.parseColor("#434343");
                palette[6] = Color.parseColor("#494949");
                palette[7] = Color.parseColor("#0d2a2a");

                colors = palette;

                {
                    // Although the field is named regularFont, it gets the BOLD style of the
                    // Roboto asset. createFromAsset throws if the asset path is missing. The font
                    // is loaded again on every render.
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    // String.valueOf(0) is "0", so "0" is the family name passed to
                    // Typeface.create below.
                    String familyName = String.valueOf(0);

                    boldFont = Typeface.create(familyName, Typeface.BOLD);


                    // drawPage runs only after every field above is set. Moving it earlier would
                    // draw with the previous render's values.
                    drawPage(context);

                    return bitmap;
                }
            }
            case 1: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[6];

                palette[0] = Color.parseColor("#0557a2");
                palette[1] = Color.parseColor("#000000");
                palette[2] = Color.parseColor("#ffffff");
                palette[3] = Color.parseColor("#028dca");
                palette[4] = Color.parseColor("#89c2d9");
                palette[5] = Color.parseColor("#cccccc");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String familyName = String.valueOf(0);

                    boldFont = Typeface.create(familyName, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 2: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[7];

                palette[0] = Color.parseColor("#171818");
                palette[1] = Color.parseColor("#01a6dd");
                // An alpha byte of 0x33 is 51/255, about 20% opacity.
                palette[2] = Color.parseColor("#33949494");
                palette[3] = Color.parseColor("#3fbbd3");
                palette[4] = Color.parseColor("#bfbfbf");
                palette[5] = Color.parseColor("#f5f5f5");
                palette[6] = Color.parseColor("#408287");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String familyName = String.valueOf(0);

                    boldFont = Typeface.create(familyName, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }

            case 3: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[4];

                palette[0] = Color.parseColor("#f5f5f5");
                palette[1] = Color.parseColor("#4480bb");
                palette[2] = Color.parseColor("#958d83");
                palette[3] = Color.parseColor("#b9b2b3");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String familyName = String.valueOf(0);

                    boldFont = Typeface.create(familyName, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 4: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[7];

                palette[0] = Color.parseColor("#0f3043");
                palette[1] = Color.parseColor("#00f5f1");
                palette[2] = Color.parseColor("#0b5c74");
                palette[3] = Color.parseColor("#000000");
                palette[4] = Color.parseColor("#dfe7eb");
                palette[5] = Color.parseColor("#00294b");
                palette[6] = Color.parseColor("#678391");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String familyName = String.valueOf(0);

                    boldFont = Typeface.create(familyName, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 5: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[9];

                palette[0] = Color.parseColor("#f5f5f5");
                palette[1] = Color.parseColor("#10151b");
                palette[2] = Color.parseColor("#282d33");
                palette[3] = Color.parseColor("#141e12");
                palette[4] = Color.parseColor("#e6a91d");
                palette[5] = Color.parseColor("#b5b8c0");
                palette[6] = Color.parseColor("#e0bb87");
                palette[7] = Color.parseColor("#565f65");
                palette[8] = Color.parseColor("#505a5b");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String familyName = String.valueOf(0);

                    boldFont = Typeface.create(familyName, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 6: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[9];

                palette[0] = Color.parseColor("#f2f2f2");
                palette[1] = Color.parseColor("#e5e5e6");
                palette[2] = Color.parseColor("#281812");
                palette[3] = Color.parseColor("#202020");
                palette[4] = Color.parseColor("#e8e8e9");
                palette[5] = Color.parseColor("#97b533");
                palette[6] = Color.parseColor("#FFFFFF");
                palette[7] = Color.parseColor("#a2a2a2");
                palette[8] = Color.parseColor("#6f645f");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String familyName = String.valueOf(0);

                    boldFont = Typeface.create(familyName, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 7: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[5];

                palette[0] = Color.parseColor("#4f5d3f");
                palette[1] = Color.parseColor("#647056");
                palette[2] = Color.parseColor("#e9e0cf");
                palette[3] = Color.parseColor("#a9b39c");
                palette[4] = Color.parseColor("#bbc8af");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String familyName = String.valueOf(0);

                    boldFont = Typeface.create(familyName, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 8: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                // Cases 8–10 are the only landscape variants with margin and textBoxY set to 1. They
                // also take boldFont from the Roboto asset instead of the family name "0".
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[7];

                palette[0] = Color.parseColor("#025669");
                palette[1] = Color.parseColor("#ededed");
                palette[2] = Color.parseColor("#828280");
                palette[3] = Color.parseColor("#000000");
                palette[4] = Color.parseColor("#505050");
                palette[5] = Color.parseColor("#92bbc2");
                // An alpha of 0x60 is 96/255, about 38% opaque black.
                palette[6] = Color.parseColor("#60000000");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    // The inner assignment to boldFont is replaced right away by the outer one.
                    // Only the BOLD-style typeface stays in the field.
                    boldFont = Typeface.create(boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 9: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[8];

                palette[0] = Color.parseColor("#f5f5f3");
                palette[1] = Color.parseColor("#17284f");
                palette[2] = Color.parseColor("#143261");
                palette[3] = Color.parseColor("#eaebed");
                palette[4] = Color.parseColor("#d8d8da");
                // An alpha of 0x80 is 128/255, about 50% opaque black.
                palette[5] = Color.parseColor("#80000000");
                palette[6] = Color.parseColor("#000000");
                palette[7] = Color.parseColor("#505b68");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    boldFont = Typeface.create(boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 10: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 1;
                textBoxY = 1;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[6];

                palette[0] = Color.parseColor("#1b2632");
                palette[1] = Color.parseColor("#29333e");
                palette[2] = Color.parseColor("#f5f5f5");
                // An alpha of 0x15 is 21/255, about 8% opaque white.
                palette[3] = Color.parseColor("#15ffffff");
                palette[4] = Color.parseColor("#30393c");
                palette[5] = Color.parseColor("#8c8c8c");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    boldFont = Typeface.create(boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 11: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[6];

                palette[0] = Color.parseColor("#f4f5f3");
                palette[1] = Color.parseColor("#e6e8e3");
                palette[2] = Color.parseColor("#0a2c4b");
                palette[3] = Color.parseColor("#001d3b");
                palette[4] = Color.parseColor("#d0e1eb");
                palette[5] = Color.parseColor("#5f7889");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    // This is the only case where boldFont is a non-bold serif face.
                    boldFont = Typeface.create(Typeface.SERIF, Typeface.NORMAL);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 12: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[5];

                palette[0] = Color.parseColor("#000000");
                palette[1] = Color.parseColor("#132433");
                palette[2] = Color.parseColor("#f1e897");
                palette[3] = Color.parseColor("#e3dbac");
                palette[4] = Color.parseColor("#AFAA8D");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    // boldFont comes from the Lato asset here, while regularFont stays bold
                    // Roboto.
                    boldFont = Typeface.create(boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf"), Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 13: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[7];

                palette[0] = Color.parseColor("#d8d1b4");
                palette[1] = Color.parseColor("#9a1818");
                palette[2] = Color.parseColor("#353535");
                palette[3] = Color.parseColor("#000000");
                palette[4] = Color.parseColor("#f8e3dc");
                palette[5] = Color.parseColor("#3a3a3a");
                palette[6] = Color.parseColor("#494949");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String familyName = String.valueOf(0);

                    boldFont = Typeface.create(familyName, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 14: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[6];

                palette[0] = Color.parseColor("#d3af3d");
                palette[1] = Color.parseColor("#3c3638");
                palette[2] = Color.parseColor("#4d4d4f");
                palette[3] = Color.parseColor("#866641");
                palette[4] = Color.parseColor("#f2f3f2");
                palette[5] = Color.parseColor("#000000");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String familyName = String.valueOf(0);

                    boldFont = Typeface.create(familyName, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }
            case 15: {

                int w = 340;
                int h = 208;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 3;
                left = 12;
                margin = 0;
                textBoxY = 0;
                textBoxX = 12;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[10];

                palette[0] = Color.parseColor("#f0e1cd");
                palette[1] = Color.parseColor("#f1f1ef");
                palette[2] = Color.parseColor("#3a7280");
                palette[3] = Color.parseColor("#70b0ad");
                palette[4] = Color.parseColor("#3f737f");
                palette[5] = Color.parseColor("#2a4d60");
                palette[6] = Color.parseColor("#251f0c");
                palette[7] = Color.parseColor("#e2ddab");
                palette[8] = Color.parseColor("#c1f3ee");
                palette[9] = Color.parseColor("#595957");

                colors = palette;

                {
                    regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                    String familyName = String.valueOf(0);

                    boldFont = Typeface.create(familyName, Typeface.BOLD);


                    drawPage(context);

                    return bitmap;
                }
            }

            case 16:
            {

                // Width and height are swapped relative to the landscape cases.
                int w = 208;
                int h = 340;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                // Portrait cases share spacing 5, left 20 and textBoxX 20.
                spacing = 5;
                left = 20;
                margin = 0;
                textBoxY = 0;
                textBoxX = 20;
                textBoxWidth = 0;
                // xOffset is 12 only in this case. Every other case uses 10.
                xOffset = 12;

                int[] palette = new int[6];

                // This must come before the next line, because regularFont is built from boldFont.
                // Swapping them would pass null or the previous render's font.
                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

                // Here regularFont ends up bold, and boldFont stays the plain Lato face.
                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                palette[0] = Color.parseColor("#062745");
                palette[1] = Color.parseColor("#c82c32");
                palette[2] = Color.parseColor("#FFFFFF");
                palette[3] = Color.parseColor("#455a63");
                palette[4] = Color.parseColor("#666666");
                palette[5] = Color.parseColor("#cccccc");

                colors = palette;

                drawPage(context);
                return bitmap;

            }

            case 17: {

                int w = 208;
                int h = 340;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 5;
                left = 20;
                margin = 0;
                textBoxY = 0;
                textBoxX = 20;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[4];

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                palette[0] = Color.parseColor("#333431");
                palette[1] = Color.parseColor("#01aaee");
                palette[2] = Color.parseColor("#FFFFFF");
                // An alpha of 0x33 over a dark grey gives about 20% opacity.
                palette[3] = Color.parseColor("#33454545");

                colors = palette;

                drawPage(context);
                return bitmap;

            }

            case 18: {

                int w = 208;
                int h = 340;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 5;
                left = 20;
                margin = 0;
                textBoxY = 0;
                textBoxX = 20;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[5];

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                palette[0] = Color.parseColor("#222222");
                palette[1] = Color.parseColor("#ee4a62");
                palette[2] = Color.parseColor("#FFFFFF");
                palette[3] = Color.parseColor("#515151");
                palette[4] = Color.parseColor("#513589");

                colors = palette;

                drawPage(context);
                return bitmap;

            }

            case 19:
             {

               int w = 208;
               int h = 340;

               bitmap = init(context, saveBitmap, saveFile, w, h);

               cardData = (CardData) request.data;

               spacing = 5;
               left = 20;
               margin = 0;
               textBoxY = 0;
               textBoxX = 20;
               textBoxWidth = 0;
               xOffset = 10;

               int[] palette = new int[5];

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Lato-Regular.ttf");

                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                palette[0] = Color.parseColor("#1b1c31");
               palette[1] = Color.parseColor("#d01c4b");
               palette[2] = Color.parseColor("#f4f3f7");
               palette[3] = Color.parseColor("#515151");
               palette[4] = Color.parseColor("#513589");

               colors = palette;

               drawPage(context);
               return bitmap;

           }

            case 20:
            {

               int w = 208;
               int h = 340;

               bitmap = init(context, saveBitmap, saveFile, w, h);

               cardData = (CardData) request.data;

               spacing = 5;
               left = 20;
               margin = 0;
               textBoxY = 0;
               textBoxX = 20;
               textBoxWidth = 0;
               xOffset = 10;

                int[] palette = new int[5];

                // Only this case loads a different bold asset directly instead of deriving bold
                // with Typeface.create.
                regularFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Ubuntu-Bold.ttf");

               boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");


               palette[0] = Color.parseColor("#263248");
               palette[1] = Color.parseColor("#bb353c");
               palette[2] =  Color.parseColor("#f4f3f7");
               palette[3] =  Color.parseColor("#cb4044");
               palette[4] =  Color.parseColor("#d4d4d4");

               colors = palette;

               drawPage(context);
               return bitmap;

           }
            case 21: {

                int w = 208;
                int h = 340;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 5;
                left = 20;
                margin = 0;
                textBoxY = 0;
                textBoxX = 20;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[4];

                // Unlike cases 22–24, regularFont is created from its own asset load rather than
                // from boldFont, so the two lines can be reordered.
                regularFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf"), Typeface.BOLD);

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");


                palette[0] = Color.parseColor("#df9733");
                palette[1] = Color.parseColor("#bb353c");
                palette[2] =  Color.parseColor("#FFFFFF");
                palette[3] =  Color.parseColor("#87897b");

                colors = palette;

                drawPage(context);
                return bitmap;

            }
            case 22: {

                int w = 208;
                int h = 340;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 5;
                left = 20;
                margin = 0;
                textBoxY = 0;
                textBoxX = 20;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[4];

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");


                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                palette[0] = Color.parseColor("#353535");
                palette[1] = Color.parseColor("#ffae00");
                palette[2] =  Color.parseColor("#fad007");
                palette[3] =  Color.parseColor("#868686");


                colors = palette;

                drawPage(context);
                return bitmap;

            }
            case 23:
            {
                int w = 208;
                int h = 340;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 5;
                left = 20;
                margin = 0;
                textBoxY = 0;
                textBoxX = 20;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[4];

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");


                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                palette[0] = Color.parseColor("#f15a25");
                palette[1] = Color.parseColor("#203040");
                // 0xCC is 204/255, about 80% opaque black. 0x99 in the next entry is 153/255,
                // about 60%.
                palette[2] =  Color.parseColor("#CC000000");
                palette[3] =  Color.parseColor("#99f15125");

                colors = palette;

                drawPage(context);
                return bitmap;

            }

            case 24:
            {
                int w = 208;
                int h = 340;

                bitmap = init(context, saveBitmap, saveFile, w, h);

                cardData = (CardData) request.data;

                spacing = 5;
                left = 20;
                margin = 0;
                textBoxY = 0;
                textBoxX = 20;
                textBoxWidth = 0;
                xOffset = 10;

                int[] palette = new int[4];

                boldFont = Typeface.createFromAsset(context.getAssets(), "Fonts/new/Roboto-Regular.ttf");


                regularFont = Typeface.create(boldFont, Typeface.BOLD);

                palette[0] = Color.parseColor("#FFFFFF");
                palette[1] = Color.parseColor("#8a2728");
                palette[2] =  Color.parseColor("#8a2728");
                palette[3] =  Color.parseColor("#000000");

                colors = palette;

                drawPage(context);
                return bitmap;

            }

        }

        // Reached only when variant is outside 0–24.
        int w = 208;
        int h = 340;

        bitmap = init(context, saveBitmap, saveFile, w, h);

        // left, margin, textBoxY, textBoxX and textBoxWidth are not set on this path. They keep what a
        // previous render on this instance left, or their initial values.
        cardData = (CardData) request.data;

        // With h = 340, 340 / 60F is about 5.67, which truncates to 5. That matches the portrait
        // cases.
        spacing = ((int) (h / 60F));
        xOffset = 10;

        // The fallback uses no assets, so it cannot fail on a missing font file.
        boldFont = (Typeface.DEFAULT);

        regularFont = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

        int[] palette = new int[4];

        palette[0] = Color.parseColor("#e5e5e7");
        palette[1] = Color.parseColor("#e9a100");
        palette[2] =  Color.parseColor("#171717");
        palette[3] =  Color.parseColor("#383838");

        colors = palette;

        drawPage(context);

        return bitmap;
    }

    // Traces a closed hexagon around (x, y) into the shared path.
    public final void drawHexPath(float x, float y) {
        // The radius is passed unchanged to both TemplateHelpers calls for every vertex.
        float hexRad = 20.966667F;
        float x1, y1;
        int i;

        // The contour starts at angle -30, which is not one of the loop's angles.
        x1 = (float) TemplateHelpers.cosineOffsetDegrees(-30D, hexRad, x);
        y1 = (float) TemplateHelpers.sineOffsetDegrees(-30D, hexRad, y);


        // moveTo begins a new contour on the shared path without resetting it, so repeated calls
        // add more shapes to the same path.
        path.moveTo(x1, y1);
        // The bound is inclusive, so there are seven lineTo calls at 0, 60, …, 360. Both 0 and 360
        // are visited.
        for (i = 0; i <= 360; i += 60) {
            x1 = (float) TemplateHelpers.cosineOffsetDegrees(i, hexRad, x);
            y1 = (float) TemplateHelpers.sineOffsetDegrees(i, hexRad, y);

            path.lineTo(x1, y1);
        }
        // close() adds the final segment back to the -30 starting point.
        path.close();
    }



    /**
     * Draws a closed square with corners on the 0, 90, 180 and 270 degree directions at distance
     * radius from (x0, y0), then an open spiked edge around one half. Both are drawn with the
     * paint exactly as the caller left it.
     */
    public final void drawQuadShape(int x0, int y0, int radius) {
        double centerX = x0;
        double centerY = y0;
        float startX = (float) TemplateHelpers.cosineOffsetDegrees(0.0, radius, centerX);
        float startY = (float) TemplateHelpers.sineOffsetDegrees(0.0, radius, centerY);
        path.reset();
        path.moveTo(startX, startY);

        // Angles 90, 180, 270 and 360 are visited. 360 lands back on the 0-degree start, so the
        // outline already ends where it began before close().
        for (int angle = 90; angle <= 360; angle += 90) {
            float px = (float) TemplateHelpers.cosineOffsetDegrees(angle, radius, centerX);
            float py = (float) TemplateHelpers.sineOffsetDegrees(angle, radius, centerY);
            path.lineTo(px, py);
        }

        path.close();
        canvas.drawPath(path, paint);
        // The cosine of 90 degrees in double is about 6e-17 rather than 0, so edgeStartX equals x0 to
        // within float precision.
        float edgeStartX = (float) (radius * Math.cos(Math.toRadians(90.0)) + centerX);
        float edgeStartY = (float) TemplateHelpers.sineOffsetDegrees(90.0, radius, centerY);
        path.reset();
        path.moveTo(edgeStartX, edgeStartY);

        // Two passes, at 180 and 270. Each pass adds points at angle - 68, angle - 45, angle - 22
        // and angle, so the spiked edge runs from the 90-degree start through 112, 135, 158, 180,
        // then 202, 225, 248, 270. This path is not closed before drawing.
        for (int angle = 180; angle <= 270; angle += 90) {
            // shoulderRadius and tipRadius use integer division before widening to double, so they step in whole
            // pixels. Radius 12 gives shoulderRadius = 12 + 6 + 4 = 22 and tipRadius = 24 + 6 = 30; radius 5
            // gives 8 and 12.
            double shoulderRadius = (radius + radius / 2) + radius / 3;
            float ox1 = (float) TemplateHelpers.cosineOffsetDegrees(angle - 68, shoulderRadius, centerX);
            float oy1 = (float) TemplateHelpers.sineOffsetDegrees(angle - 68, shoulderRadius, centerY);
            path.lineTo(ox1, oy1);
            double tipRadius = radius * 2 + radius / 2;
            float tx1 = (float) TemplateHelpers.cosineOffsetDegrees(angle - 45, tipRadius, centerX);
            float ty1 = (float) TemplateHelpers.sineOffsetDegrees(angle - 45, tipRadius, centerY);
            path.lineTo(tx1, ty1);
            float ox2 = (float) TemplateHelpers.cosineOffsetDegrees(angle - 22, shoulderRadius, centerX);
            float oy2 = (float) TemplateHelpers.sineOffsetDegrees(angle - 22, shoulderRadius, centerY);
            path.lineTo(ox2, oy2);
            float tx2 = (float) TemplateHelpers.cosineOffsetDegrees(angle, radius, centerX);
            float ty2 = (float) TemplateHelpers.sineOffsetDegrees(angle, radius, centerY);
            path.lineTo(tx2, ty2);
        }

        canvas.drawPath(path, paint);
    }

    public final void drawQuadShapeAlt(int x0, int y0, int radius) {
        double centerX = x0;
        double centerY = y0;
        float startX = (float) TemplateHelpers.cosineOffsetDegrees(0.0, radius, centerX);
        float startY = (float) TemplateHelpers.sineOffsetDegrees(0.0, radius, centerY);
        path.reset();
        path.moveTo(startX, startY);

        for (int angle = 90; angle <= 360; angle += 90) {
            float px = (float) TemplateHelpers.cosineOffsetDegrees(angle, radius, centerX);
            float py = (float) TemplateHelpers.sineOffsetDegrees(angle, radius, centerY);
            path.lineTo(px, py);
        }

        path.close();
        canvas.drawPath(path, paint);
        float edgeStartX = (float) (radius * Math.cos(Math.toRadians(270.0)) + centerX);
        float edgeStartY = (float) TemplateHelpers.sineOffsetDegrees(270.0, radius, centerY);
        path.reset();
        path.moveTo(edgeStartX, edgeStartY);

        // This mirrors drawQuadShape on the other side. It starts at 270, and passes at 360 and
        // 450 cover 292 through 360 and then 382 through 450, where 450 is the same direction as
        // 90.
        for (int angle = 360; angle <= 450; angle += 90) {
            double shoulderRadius = (radius + radius / 2) + radius / 3;
            float ox1 = (float) TemplateHelpers.cosineOffsetDegrees(angle - 68, shoulderRadius, centerX);
            float oy1 = (float) TemplateHelpers.sineOffsetDegrees(angle - 68, shoulderRadius, centerY);
            path.lineTo(ox1, oy1);
            double tipRadius = radius * 2 + radius / 2;
            float tx1 = (float) TemplateHelpers.cosineOffsetDegrees(angle - 45, tipRadius, centerX);
            float ty1 = (float) TemplateHelpers.sineOffsetDegrees(angle - 45, tipRadius, centerY);
            path.lineTo(tx1, ty1);
            float ox2 = (float) TemplateHelpers.cosineOffsetDegrees(angle - 22, shoulderRadius, centerX);
            float oy2 = (float) TemplateHelpers.sineOffsetDegrees(angle - 22, shoulderRadius, centerY);
            path.lineTo(ox2, oy2);
            float tx2 = (float) TemplateHelpers.cosineOffsetDegrees(angle, radius, centerX);
            float ty2 = (float) TemplateHelpers.sineOffsetDegrees(angle, radius, centerY);
            path.lineTo(tx2, ty2);
        }

        canvas.drawPath(path, paint);
    }

    /**
     * Vertical segment at x, running from startY down by spacing pixels; the first
     * parameter serves as the x coordinate.
     */
    public final void drawDropLine(int x, int startY) {
        path.reset();
        path.moveTo(x, startY);
        path.lineTo(x, startY + spacing);
        // Two strokes go over the same path: a blurred 1 px white pass first, then a 1.5 px
        // colors[1] pass on top. The white therefore shows only as a soft edge around the coloured
        // line, and swapping the order would cover the colour with white. -1 is opaque white as an
        // ARGB int.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(1.0F, BlurMaskFilter.Blur.NORMAL));
        paint.setColor(-1);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0F);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(colors[1]);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5F);
        canvas.drawPath(path, paint);
        // The shared paint is reset on exit, so no paint setting made before this call survives
        // it. colors must hold at least two entries.
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Crown outline standing on a fixed baseline at y = 170, with y as the step unit. It spans x
     * to x + 4y and rises 7y above the baseline, symmetric about x + 2y. With x = 0 and y = 10 it
     * covers 0..40 horizontally and 100..170 vertically.
     */
    public final void drawCrownShape(int x, int y) {
        path.reset();
        path.moveTo(x, 170.0F);
        path.lineTo(x, 170 - y * 2);
        float leftShoulderX = x + y;
        path.lineTo(leftShoulderX, 170 - y * 3);
        path.lineTo(leftShoulderX, 170 - y * 5);
        float leftInnerX = x + (float) y * 3 / 2.0F;
        path.lineTo(leftInnerX, 170 - y * 5);
        path.lineTo(leftInnerX, 170 - y * 6);
        // The tip is always 2 px wide (x + 2y - 1 to x + 2y + 1), whatever y is.
        float tipLeftX = x + y * 2 - 1;
        path.lineTo(tipLeftX, 170 - y * 6);
        path.lineTo(tipLeftX, 170 - y * 7);
        float tipRightX = x + y * 2 + 1;
        path.lineTo(tipRightX, 170 - y * 7);
        path.lineTo(tipRightX, 170 - y * 6);
        float rightInnerX = x + (float) y * 5 / 2.0F;
        path.lineTo(rightInnerX, 170 - y * 6);
        path.lineTo(rightInnerX, 170 - y * 5);
        float rightShoulderX = x + y * 3;
        path.lineTo(rightShoulderX, 170 - y * 5);
        path.lineTo(rightShoulderX, 170 - y * 3);
        float rightEdgeX = x + y * 4;
        path.lineTo(rightEdgeX, 170 - y * 2);
        path.lineTo(rightEdgeX, 170.0F);
        path.close();
        TemplateHelpers.setCornerRadius(0.0F, paint);
        paint.setColor(colors[0]);
        canvas.drawPath(path, paint);
    }

    /**
     * colors must have at least three entries. A null or empty link records no element. Otherwise
     * the element is a square of side radius around (centerX, centerY), with bottom below the centre
     * since y grows downward. An odd radius such as 9 gives left = centerX - 4, so the box sits one
     * pixel right. Putting an existing key replaces its element but keeps the key's original
     * position in the LinkedHashMap.
     */
    public final void drawLabeledCircle(int centerX, int centerY, int radius, int iconId, String key, String link, LinkedHashMap<String, CardElement> labelMap) {
        addCircle(centerX, centerY, radius, colors[2], Paint.Style.FILL_AND_STROKE, 0.0F);
        addDrawable(centerX, centerY, radius - radius / 4, iconId, colors[0], Paint.Style.STROKE);
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = link;
            element.page = activePage;
            element.x = centerX - radius / 2;
            element.y = centerY + radius / 2;
            element.width = radius;
            element.height = radius;
            labelMap.put(key, element);
        }
    }

    /**
     * halfSize is used as the half-size of the icon. Apart from variants 8 and 9, every branch
     * calls addDrawable with halfSize - halfSize / 4 (20 gives 15, 7 gives 6). For a non-empty
     * link, each of those branches records a square 2 * halfSize wide centred on (centerX, centerY).
     * Variants 10 and 12, and any unlisted value, take the default branch. Every branch returns,
     * so none falls through.
     */
    public final void addIcon(int centerX, int centerY, int halfSize, int iconId, LinkedHashMap<String, CardElement> labelMap, String key, String link, int iconColor) {
        // The background drawn behind the icon depends on the layout variant
        switch (variant) {
            case 0: {
                addCircle(centerX, centerY, halfSize, Color.parseColor("#125e4b"), Paint.Style.FILL, 0.0F);
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, Paint.Style.STROKE);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 1: {
                // A fresh Path is built on each call, so the inherited path field is untouched.
                // The CornerPathEffect rounds the square's corners with radius 1.5 * spacing.
                Path shape = new Path();
                float left = centerX - halfSize;
                float top = centerY - halfSize;
                shape.moveTo(left, top);
                float bottom = centerY + halfSize;
                shape.lineTo(left, bottom);
                float right = centerX + halfSize;
                TemplateHelpers.lineToTwice(shape, right, bottom, right, top);
                addPath(shape, Color.parseColor("#ffffff"), Paint.Style.FILL, 0.0F, new CornerPathEffect(spacing * 1.5F), null, null);
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, Paint.Style.STROKE);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 2: {
                addCircle(centerX, centerY, halfSize, Color.parseColor("#1c1914"), Paint.Style.FILL, 0.0F);
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, Paint.Style.STROKE);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 3: {
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, Paint.Style.STROKE);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 4: {
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, Paint.Style.STROKE);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 5: {
                addCircle(centerX, centerY, halfSize, Color.parseColor("#e6a91d"), Paint.Style.FILL, 0.0F);
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, Paint.Style.STROKE);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 6: {
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, Paint.Style.STROKE);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 7: {
                addRect(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize, Color.parseColor("#647056"), Paint.Style.FILL, 0.0F);
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, Paint.Style.STROKE);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            // Variants 8 and 9 halve the size: addDrawable gets halfSize / 2 and the recorded
            // box is halfSize wide. For an odd halfSize such as 7, the box starts at centerX - 3 and
            // is 7 wide, so it sits one pixel right of centre.
            case 8: {
                int halfOffset = halfSize / 2;
                addDrawable(centerX, centerY, halfOffset, iconId, iconColor, Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    element.x = centerX - halfOffset;
                    element.y = centerY + halfOffset;
                    element.width = halfSize;
                    element.height = halfSize;
                    labelMap.put(key, element);
                }
                return;
            }
            case 9: {
                int halfOffset = halfSize / 2;
                addDrawable(centerX, centerY, halfOffset, iconId, iconColor, Paint.Style.STROKE);
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    element.x = centerX - halfOffset;
                    element.y = centerY + halfOffset;
                    element.width = halfSize;
                    element.height = halfSize;
                    labelMap.put(key, element);
                }
                return;
            }
            // The background circle is a stroke in iconColor, the same colour and style passed on to
            // addDrawable.
            case 11: {
                Paint.Style style = Paint.Style.STROKE;
                addCircle(centerX, centerY, halfSize, iconColor, style, 1.0F);
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, style);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 13: {
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, Paint.Style.STROKE);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 14: {
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, Paint.Style.STROKE);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            case 15: {
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, Paint.Style.STROKE);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
            default: {
                addDrawable(centerX, centerY, halfSize - halfSize / 4, iconId, iconColor, Paint.Style.STROKE);
                int extent = halfSize * 2;
                if (link != null && !link.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = link;
                    element.page = activePage;
                    int half = extent / 2;
                    element.x = centerX - half;
                    element.y = centerY + half;
                    element.width = extent;
                    element.height = extent;
                    labelMap.put(key, element);
                }
                return;
            }
        }
    }

    /**
     * link is the text stored as iconName, and iconColor is passed on to addDrawable. A null or
     * empty link records nothing. An odd diameter truncates the radius: 9 gives radius 4,
     * so the box spans centerX - 4 to centerX + 5.
     */
    public final void drawLabeledRing(int centerX, int centerY, int diameter, int iconId, LinkedHashMap<String, CardElement> labelMap, String key, String link, int iconColor) {
        int radius = diameter / 2;
        addDrawable(centerX, centerY, radius, iconId, iconColor, Paint.Style.STROKE);
        if (link != null && !link.equalsIgnoreCase("")) {
            CardElement element = new CardElement();
            element.link = link;
            element.page = activePage;
            element.x = centerX - radius;
            element.y = centerY + radius;
            element.width = diameter;
            element.height = diameter;
            labelMap.put(key, element);
        }
    }

    /**
     * Rhombus with vertices halfDiagonal pixels above, right of, below and left of (centerX, centerY), drawn with the
     * current paint.
     */
    public final void drawDiamond(int centerX, int centerY, int halfDiagonal) {
        path.reset();
        path.moveTo(centerX, centerY - halfDiagonal);
        path.lineTo(centerX + halfDiagonal, centerY);
        path.lineTo(centerX, centerY + halfDiagonal);
        path.lineTo(centerX - halfDiagonal, centerY);
        path.close();
        canvas.drawPath(path, paint);
    }

    public final void drawRotatedFigure(float originX, float originY, float degrees) {
        // save and restore bracket the rotation about (originX, originY), so drawing after this method is
        // not rotated. Keep every exit paired with the restore at the end.
        canvas.save();
        canvas.rotate(degrees, originX, originY);
        paint.reset();
        paint.setAntiAlias(true);
        Paint.Style style = Paint.Style.STROKE;
        paint.setStyle(style);
        paint.setStrokeWidth(2.0F);
        paint.setColor(colors[3]);
        // This local Path shadows the inherited field, so the shared path keeps its content.
        Path path = new Path();
        path.reset();
        // Every offset in this figure is a multiple of 4.16, from 4.16 up to 95.68 = 23 * 4.16, so
        // resizing the figure means scaling that unit everywhere.
        float f3 = originX + 4.16F;
        float f4 = 54.079998F + originY;
        path.moveTo(f3, f4);
        float f5 = 20.8F + originX;
        float f6 = originY + 12.48F;
        path.lineTo(f5, f6);
        float f7 = originX - 4.16F;
        float c1 = TemplateHelpers.zigzagTo(path, f7, f6, originX, originY, originX, 41.6F);
        path.lineTo(c1, originY);
        float f8 = 24.96F + originX;
        float f9 = originY + 41.6F;
        path.lineTo(f8, f9);
        float f10 = originY + 33.28F;
        path.lineTo(f3, f10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(c1, originY);
        float f11 = 8.32F + originX;
        float f12 = 83.2F + originY;
        path.lineTo(f11, f12);
        float f13 = 33.28F + originX;
        path.lineTo(f13, f12);
        float f14 = 29.119999F + originX;
        float f15 = 95.67999F + originY;
        path.lineTo(f14, f15);
        float f16 = originX - 12.48F;
        float c2 = TemplateHelpers.zigzagTo(path, f16, f15, f3, f4, 62.399998F, originY);
        path.lineTo(f8, c2);
        TemplateHelpers.drawAndMoveTo(canvas, path, paint, f3, f10);
        path.lineTo(f8, f9);
        TemplateHelpers.lineToTwice(path, f8, c2, f3, f4);
        // The first outline is followed by a colors[0] fill, and the style is then switched back
        // to stroke so the second outline lands on top of the fill. colors needs at least four
        // entries here. The shared paint is left in stroke style.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        canvas.drawPath(path, paint);
        paint.setStyle(style);
        TemplateHelpers.startColorPath(paint, colors[3], path, f5, f6);
        path.lineTo(f7, f6);
        path.lineTo(originX, originY);
        path.lineTo(c1, originY);
        path.lineTo(f8, f9);
        path.lineTo(f3, f10);
        TemplateHelpers.drawAndMoveTo(canvas, path, paint, f11, f12);
        path.lineTo(f13, f12);
        path.lineTo(f14, f15);
        path.lineTo(f16, f15);
        path.lineTo(f3, f4);
        path.lineTo(f8, c2);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * Two four-pointed stars share tips at distance radius on the 90-degree directions. The first
     * pass dips to radius / 2 between tips and the second pushes out to radius * 3. Radius 10
     * gives 5 and 30; radius 1 gives an inner distance of 0, which collapses the notches into the
     * centre.
     */
    public final void drawStarBurst(int x, int y, int radius) {
        double cx = x;
        double r = radius;
        float startX = (float) TemplateHelpers.cosineOffsetDegrees(0.0, r, cx);
        // sin(0) is exactly 0, so startY equals y.
        double offsetY = Math.sin(Math.toRadians(0.0)) * r;
        double cy = y;
        float startY = (float) (offsetY + cy);
        path.reset();
        path.moveTo(startX, startY);

        for (int angle = 90; angle <= 360; angle += 90) {
            double inner = radius / 2;
            double mid = angle - 45;
            float ix = (float) TemplateHelpers.cosineOffsetDegrees(mid, inner, cx);
            float iy = (float) TemplateHelpers.sineOffsetDegrees(mid, inner, cy);
            path.lineTo(ix, iy);
            float px = (float) TemplateHelpers.cosineOffsetDegrees(angle, r, cx);
            float py = (float) TemplateHelpers.sineOffsetDegrees(angle, r, cy);
            path.lineTo(px, py);
        }

        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(startX, startY);

        for (int angle = 90; angle <= 360; angle += 90) {
            double outer = radius * 3;
            double mid = angle - 45;
            float ox = (float) TemplateHelpers.cosineOffsetDegrees(mid, outer, cx);
            float oy = (float) TemplateHelpers.sineOffsetDegrees(mid, outer, cy);
            path.lineTo(ox, oy);
            float px = (float) TemplateHelpers.cosineOffsetDegrees(angle, r, cx);
            float py = (float) TemplateHelpers.sineOffsetDegrees(angle, r, cy);
            path.lineTo(px, py);
        }

        path.close();
        canvas.drawPath(path, paint);
    }

    // Draws a square through four points of the given radius, then a spiked outline around the same center.
    public final void drawPattern(int centerX, int centerY, int radius) {
        // The start point is worked out directly at 0°. Both loops end at 360°, which lands back
        // on that point, so each outline closes where it began.
        double outerRadius = radius;
        float startX = (float) ((Math.cos(Math.toRadians(0.0d)) * outerRadius) + centerX);
        float startY = (float) ((Math.sin(Math.toRadians(0.0d)) * outerRadius) + centerY);
        // path is a shared field, so it is reset before each shape. Without this the square's
        // segments would stay in the path and be drawn again with the spikes.
        this.path.reset();
        this.path.moveTo(startX, startY);
        // Angles 90, 180, 270 and 360 give the remaining three corners plus the return to the
        // start, so the square's corners sit on the axes.
        for (int angle = 90; angle <= 360; angle += 90) {
            double degrees = angle;
            this.path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(degrees, outerRadius, centerX), (float) TemplateHelpers.sineOffsetDegrees(degrees, outerRadius, centerY));
        }
        Path path = this.path;
        path.close();
        this.canvas.drawPath(path, this.paint);
        this.path.reset();
        this.path.moveTo(startX, startY);
        for (int angle = 90; angle <= 360; angle += 90) {
            // Integer division. For radius 60: half is 30, innerRadius is 20 + 60 + 30 = 110, and
            // the spike tip sits at 120 + 30 = 150.
            int half = radius / 2;
            int innerRadius = (radius / 3) + radius + half;
            // The shoulders at angle−68 and angle−22 are each 22° inside the quarter, symmetric
            // about the tip at angle−45. Each spike therefore points midway between two square
            // corners.
            double leadAngle = angle - 68;
            this.path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(leadAngle, innerRadius, centerX), (float) TemplateHelpers.sineOffsetDegrees(leadAngle, innerRadius, centerY));
            int doubled = radius * 2;
            double tipAngle = angle - 45;
            this.path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(tipAngle, doubled + half, centerX), (float) TemplateHelpers.sineOffsetDegrees(tipAngle, doubled + half, centerY));
            double trailAngle = angle - 22;
            this.path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(trailAngle, innerRadius, centerX), (float) TemplateHelpers.sineOffsetDegrees(trailAngle, innerRadius, centerY));
            // Each quarter ends back on a square corner at outerRadius, so the spiked outline
            // meets the square at its four corners.
            double degrees = angle;
            this.path.lineTo((float) TemplateHelpers.cosineOffsetDegrees(degrees, outerRadius, centerX), (float) TemplateHelpers.sineOffsetDegrees(degrees, outerRadius, centerY));
        }
        Path spikePath = this.path;
        spikePath.close();
        this.canvas.drawPath(spikePath, this.paint);
    }

    public final void drawPage(Context context) {
        switch (this.variant) {
            case 0:
                buildLayoutOne(context);
                return;
            case 1:
                buildLayoutTwo(context);
                return;
            case 2:
                buildCardLayout(context);
                return;
            case 3:
                buildLayout2(context);
                return;
            case 4:
                layoutCard(context);
                return;
            case 5:
                layoutLeftAlignedCard(context);
                return;
            case 6:
                layoutCenteredCard(context);
                return;
            case 7:
                buildHorizontalLayout(context);
                return;
            case 8:
                buildLogoCard(context);
                return;
            case 9:
                buildProfileCard(context);
                return;
            case 10:
                layoutCard2(context);
                return;
            case 11:
                buildElements(context);
                return;
            case 12:
                buildLayout3(context);
                return;
            case 13:
                layoutPageOne(context);
                return;
            case 14:
                layoutPageTwo(context);
                return;
            case 15:
                buildLayout4(context);
                return;
            case 16:
                buildLayout5(context);
                return;
            case 17:
                buildLayout6(context);
                return;
            case 18:
                buildPages(context);
                return;
            case 19:
                buildLayout7(context);
                return;
            case 20:
                buildElements2(context);
                return;
            case 21:
                buildElements3(context);
                return;
            case 22:
                collectElements(context);
                return;
            case 23:
                buildVerticalCard(context);
                return;
            case 24:
                buildLayout(context);
                return;
            default:
                int startRow = this.activePage;
                LinkedHashMap elements = new LinkedHashMap();
                // textBoxX and textBoxY act as the x and y of the current anchor. (104, 155) is the
                // centre of the 208×208 profile image, whose bounds run from 0..208 and 51..259.
                this.textBoxX = 104;
                this.textBoxY = 155;
                Bitmap profileBitmap = CardRenderer.cropRect(loadImage(R.drawable.default_profile_pic, this.cardData.profilePhotoPath), 0);
                BitmapDrawable profileDrawable = new BitmapDrawable(context.getResources(), profileBitmap);
                profileDrawable.setBounds(0, 51, 208, 259);
                addBitmap(profileDrawable);
                String profileId = this.cardData.profilePhotoPathLink;
                // A null or empty id only skips the element entry. The image itself is always
                // drawn.
                if (profileId != null && !profileId.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = this.cardData.profilePhotoPathLink;
                    element.page = this.activePage;
                    // For images the entry stores the left edge and the bottom edge: 104 − 104 = 0
                    // and 155 + 104 = 259.
                    element.x = this.textBoxX - 104;
                    element.y = this.textBoxY + 104;
                    element.width = 208;
                    element.height = 208;
                    elements.put("Profile_Page1", element);
                }
                // The leading byte of these colour strings is alpha. The strips drawn over the
                // photo therefore tint it rather than cover it.
                int accentColor = Color.parseColor("#B3ff9900");
                Paint.Style style = Paint.Style.FILL;
                addRect(0, 51, 66, 259, accentColor, style, 0.0f);
                addRect(156, 51, 208, 259, Color.parseColor("#26ffffff"), style, 0.0f);
                addRect(0, 259, 66, 325, this.colors[2], style, 0.0f);
                // The logo is centred at (33, 292), which gives bounds 0..66 by 259..325. This
                // sits directly under the left accent strip.
                this.textBoxX = 33;
                this.textBoxY = 292;
                Bitmap logoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
                BitmapDrawable logoDrawable = new BitmapDrawable(context.getResources(), logoBitmap);
                int logoCenterX = this.textBoxX;
                int logoCenterY = this.textBoxY;
                logoDrawable.setBounds(logoCenterX - 33, logoCenterY - 33, logoCenterX + 33, logoCenterY + 33);
                addBitmap(logoDrawable);
                String logoId = this.cardData.logoPhotoPathLink;
                if (logoId != null && !logoId.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = this.cardData.logoPhotoPathLink;
                    element.page = this.activePage;
                    element.x = this.textBoxX - 33;
                    element.y = this.textBoxY + 33;
                    element.width = 66;
                    element.height = 66;
                    elements.put("Profile_pic_Page1", element);
                }
                // Text on both pages goes into a box that starts at x 72 and is 124 wide.
                // Right-aligned text therefore ends at x 196.
                this.textBoxWidth = 124;
                this.textBoxX = 72;
                String measuredName = this.cardData.fullName;
                // The measuring calls use the same text, alignment, font, size offset and final
                // argument as the addText calls below. They also count the same spacing/4 gap
                // after the name. If the two drift apart, the block will no longer centre
                // properly.
                int pageOneTextHeight = (measuredName == null || measuredName.equalsIgnoreCase("")) ? 0 : this.spacing / 4 + measureTextHeight(this.textBoxWidth, this.cardData.fullName, this.colors[3], Paint.Align.RIGHT, this.xOffset + 2, this.regularFont, 2);
                String measuredDesignation = this.cardData.designation;
                if (measuredDesignation != null && !measuredDesignation.equalsIgnoreCase("")) {
                    pageOneTextHeight += measureTextHeight(this.textBoxWidth, this.cardData.designation, this.colors[3], Paint.Align.RIGHT, this.xOffset - 2, this.boldFont, 2);
                }
                // This moves the start up by half the block height, so the name and designation
                // are centred vertically on y 292, the logo's centre line.
                this.textBoxY -= pageOneTextHeight / 2;
                String name = this.cardData.fullName;
                if (name != null && !name.equalsIgnoreCase("")) {
                    int textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.fullName, this.colors[2], Paint.Align.RIGHT, this.xOffset + 2, this.regularFont, 2);
                    String nameId = this.cardData.fullNameLink;
                    if (nameId != null && !nameId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.fullName, this.colors[2], Paint.Align.RIGHT, this.xOffset + 2, this.regularFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.fullNameLink;
                        element.page = this.activePage;
                        // Right-aligned, so the element's left edge is the box's right edge minus
                        // the measured width.
                        element.x = (this.textBoxX + this.textBoxWidth) - textWidth;
                        element.y = this.textBoxY;
                        element.width = textWidth;
                        element.height = this.textBoxY - textBottom;
                        elements.put("Name_Page1", element);
                    }
                    // This gap only follows the name. The designation is last in the block and
                    // adds none, which matches the measurement above.
                    this.textBoxY = textBottom + (this.spacing / 4);
                }
                // startRow now holds the row as it stood after the name. The check below then only
                // asks whether drawing the designation advanced it.
                int rowAfterName = this.activePage;
                if (startRow != rowAfterName) {
                    startRow = rowAfterName;
                }
                String designation = this.cardData.designation;
                if (designation != null && !designation.equalsIgnoreCase("")) {
                    int textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.designation, this.colors[3], Paint.Align.RIGHT, this.xOffset - 2, this.boldFont, 2);
                    String designationId = this.cardData.designationLink;
                    if (designationId != null && !designationId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.designation, this.colors[3], Paint.Align.RIGHT, this.xOffset - 2, this.boldFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.designationLink;
                        element.page = this.activePage;
                        element.x = (this.textBoxX + this.textBoxWidth) - textWidth;
                        element.y = this.textBoxY;
                        element.width = textWidth;
                        element.height = this.textBoxY - textBottom;
                        elements.put("Designation_Page1", element);
                    }
                }
                int rowAfterDesignation = this.activePage;
                // Page two's elements must carry a later row than page one's. If the designation
                // step did not already move it on, the row is advanced by one here.
                if (startRow == rowAfterDesignation) {
                    rowAfterDesignation++;
                    this.activePage = rowAfterDesignation;
                }
                // The strips and logo are drawn again for page two at the same coordinates as on
                // page one. Only the map keys end in _Page2.
                addRect(0, 51, 66, 259, Color.parseColor("#B3ff9900"), style, 0.0f);
                addRect(156, 51, 208, 259, Color.parseColor("#26ffffff"), style, 0.0f);
                addRect(0, 259, 66, 325, this.colors[2], style, 0.0f);
                this.textBoxX = 33;
                this.textBoxY = 292;
                Bitmap pageTwoLogoBitmap = CardRenderer.cropOval(loadImage(R.drawable.default_logo_pic, this.cardData.logoPhotoPath), 0);
                BitmapDrawable pageTwoLogoDrawable = new BitmapDrawable(context.getResources(), pageTwoLogoBitmap);
                int pageTwoCenterX = this.textBoxX;
                int pageTwoCenterY = this.textBoxY;
                pageTwoLogoDrawable.setBounds(pageTwoCenterX - 33, pageTwoCenterY - 33, pageTwoCenterX + 33, pageTwoCenterY + 33);
                addBitmap(pageTwoLogoDrawable);
                String pageTwoLogoId = this.cardData.logoPhotoPathLink;
                if (pageTwoLogoId != null && !pageTwoLogoId.equalsIgnoreCase("")) {
                    CardElement element = new CardElement();
                    element.link = this.cardData.logoPhotoPathLink;
                    element.page = this.activePage;
                    element.x = this.textBoxX - 33;
                    element.y = this.textBoxY + 33;
                    element.width = 66;
                    element.height = 66;
                    elements.put("Profile_pic_Page2", element);
                }
                this.textBoxWidth = 124;
                this.textBoxX = 72;
                String measuredCompanyName = this.cardData.companyName;
                int pageTwoTextHeight = 0 + ((measuredCompanyName == null || measuredCompanyName.equalsIgnoreCase("")) ? 0 : this.spacing / 4 + measureTextHeight(this.textBoxWidth, this.cardData.companyName, this.colors[2], Paint.Align.RIGHT, this.xOffset + 2, this.regularFont, 2));
                String measuredTagLine = this.cardData.tagLine;
                if (measuredTagLine != null && !measuredTagLine.equalsIgnoreCase("")) {
                    pageTwoTextHeight += measureTextHeight(this.textBoxWidth, this.cardData.tagLine, this.colors[3], Paint.Align.RIGHT, this.xOffset - 2, this.boldFont, 2);
                }
                // Company name and tag line are centred on y 292 in the same way as page one's
                // block.
                this.textBoxY -= pageTwoTextHeight / 2;
                String companyName = this.cardData.companyName;
                if (companyName != null && !companyName.equalsIgnoreCase("")) {
                    int textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.companyName, this.colors[2], Paint.Align.RIGHT, this.xOffset + 2, this.regularFont, 2);
                    String companyNameId = this.cardData.companyNameLink;
                    if (companyNameId != null && !companyNameId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.companyName, this.colors[2], Paint.Align.RIGHT, this.xOffset + 2, this.regularFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.companyNameLink;
                        element.page = this.activePage;
                        element.x = (this.textBoxX + this.textBoxWidth) - textWidth;
                        int top = this.textBoxY;
                        // This equals textBottom, so page two text entries store the bottom edge
                        // of the text. This matches how the image entries store their bottom.
                        element.y = top + (textBottom - top);
                        element.width = textWidth;
                        element.height = textBottom - top;
                        elements.put("CompanyName_Page2", element);
                    }
                    this.textBoxY = textBottom + (this.spacing / 4);
                }
                String tagLine = this.cardData.tagLine;
                if (tagLine != null && !tagLine.equalsIgnoreCase("")) {
                    int textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.tagLine, this.colors[3], Paint.Align.RIGHT, this.xOffset - 2, this.boldFont, 2);
                    String tagLineId = this.cardData.tagLineLink;
                    if (tagLineId != null && !tagLineId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.tagLine, this.colors[3], Paint.Align.RIGHT, this.xOffset - 2, this.boldFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.tagLineLink;
                        element.page = this.activePage;
                        element.x = (this.textBoxX + this.textBoxWidth) - textWidth;
                        int top = this.textBoxY;
                        element.y = top + (textBottom - top);
                        element.width = textWidth;
                        element.height = textBottom - top;
                        elements.put("TagLine_Page2", element);
                    }
                }
                String measuredPhone = this.cardData.contactNumber;
                // Phone, email and website each add 2 × spacing after their text, matching the
                // advance after each one below. The address is measured with a final argument of
                // 3, like its addText call, and adds no trailing gap.
                int contactsHeight = 0 + ((measuredPhone == null || measuredPhone.equalsIgnoreCase("")) ? 0 : (this.spacing * 2) + measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2));
                String measuredEmail = this.cardData.email;
                if (measuredEmail != null && !measuredEmail.equalsIgnoreCase("")) {
                    contactsHeight += measureTextHeight(this.textBoxWidth, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2) + (this.spacing * 2);
                }
                String measuredWebsite = this.cardData.website;
                if (measuredWebsite != null && !measuredWebsite.equalsIgnoreCase("")) {
                    contactsHeight += measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2) + (this.spacing * 2);
                }
                String measuredAddress = this.cardData.address;
                if (measuredAddress != null && !measuredAddress.equalsIgnoreCase("")) {
                    contactsHeight += measureTextHeight(this.textBoxWidth, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 3);
                }
                // 155 is the vertical centre of the profile area (51..259), so the contact block
                // is centred on it.
                this.textBoxY = 155 - (contactsHeight / 2);
                // One icon size serves all four contact lines, so their icons line up in a single
                // textBoxY left of x 72.
                int iconSize = this.spacing * 2;
                String phone = this.cardData.contactNumber;
                if (phone != null && !phone.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(this.textBoxWidth, this.cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
                    int iconLeft = this.textBoxX - iconSize;
                    int iconX = TemplateHelpers.scaleThenSubtract(this.spacing, 3, 2, iconLeft);
                    // The icon's y is the middle of the text's measured height, so it sits level
                    // with the text block rather than its top line. The icon is drawn whether or
                    // not an element entry is recorded for the text.
                    addIcon(iconX, this.textBoxY + textHeight / 2, iconSize, R.drawable.new_phone, elements, "Phone_Icons_Page2", this.cardData.contactNumberLink, this.colors[2]);
                    int textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
                    String phoneId = this.cardData.contactNumberLink;
                    if (phoneId != null && !phoneId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.contactNumber, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.contactNumberLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int top = this.textBoxY;
                        element.y = top + (textBottom - top);
                        element.width = textWidth;
                        element.height = textBottom - top;
                        elements.put("Contact_Page2", element);
                    }
                    // This advance must stay equal to the gap counted in contactsHeight. Otherwise
                    // the block is no longer centred on 155.
                    this.textBoxY = textBottom + (this.spacing * 2);
                }
                String email = this.cardData.email;
                if (email != null && !email.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(this.textBoxWidth, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
                    int iconLeft = this.textBoxX - iconSize;
                    int iconX = TemplateHelpers.scaleThenSubtract(this.spacing, 3, 2, iconLeft);
                    addIcon(iconX, this.textBoxY + textHeight / 2, iconSize, R.drawable.new_email, elements, "Email_Icons_Page2", this.cardData.emailLink, this.colors[2]);
                    int textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
                    String emailId = this.cardData.emailLink;
                    if (emailId != null && !emailId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.email, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.emailLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int top = this.textBoxY;
                        element.y = top + (textBottom - top);
                        element.width = textWidth;
                        element.height = textBottom - top;
                        elements.put("Email_Page2", element);
                    }
                    this.textBoxY = textBottom + (this.spacing * 2);
                }
                String website = this.cardData.website;
                if (website != null && !website.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(this.textBoxWidth, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
                    int iconLeft = this.textBoxX - iconSize;
                    int iconX = TemplateHelpers.scaleThenSubtract(this.spacing, 3, 2, iconLeft);
                    addIcon(iconX, this.textBoxY + textHeight / 2, iconSize, R.drawable.new_website, elements, "Website_Icons_Page2", this.cardData.websiteLink, this.colors[2]);
                    int textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 2);
                    String websiteId = this.cardData.websiteLink;
                    if (websiteId != null && !websiteId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.website, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.websiteLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int top = this.textBoxY;
                        element.y = top + (textBottom - top);
                        element.width = textWidth;
                        element.height = textBottom - top;
                        elements.put("Website_Page2", element);
                    }
                    this.textBoxY = textBottom + (this.spacing * 2);
                }
                String address = this.cardData.address;
                if (address != null && !address.equalsIgnoreCase("")) {
                    int textHeight = measureTextHeight(this.textBoxWidth, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 3);
                    int iconX = TemplateHelpers.scaleThenSubtract(this.spacing, 3, 2, this.textBoxX - iconSize);
                    addIcon(iconX, this.textBoxY + textHeight / 2, iconSize, R.drawable.new_location, elements, "Address_Icons_Page2", this.cardData.addressLink, this.colors[2]);
                    int textBottom = addText(this.textBoxX, this.textBoxY, this.textBoxWidth, this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, 3);
                    String addressId = this.cardData.addressLink;
                    if (addressId != null && !addressId.equalsIgnoreCase("")) {
                        int textWidth = measureTextWidth(this.cardData.address, this.colors[2], Paint.Align.LEFT, this.xOffset - 1, this.boldFont, this.textBoxWidth);
                        CardElement element = new CardElement();
                        element.link = this.cardData.addressLink;
                        element.page = this.activePage;
                        element.x = this.textBoxX;
                        int top = this.textBoxY;
                        element.y = top + (textBottom - top);
                        element.width = textWidth;
                        element.height = textBottom - top;
                        elements.put("Address_Page2", element);
                    }
                }
                // The map is a LinkedHashMap, so entries are exported in drawing order. Every key
                // is distinct, so no put replaces an earlier entry.
                export("Vertical", elements);
                return;
        }
    }


    /**
     * pageNumber 1 and 2 select the two sides. Cases 22 and 23 draw nothing for any other number
     * but still reset the paint.
     */
    @Override
    public final void drawPage(int pageNumber) {
        switch (variant) {
            case 1:
                drawScene(pageNumber);
                break;
            case 2:
                drawFrame(pageNumber);
                break;
            case 3:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors[0]);
                // Unlike the other variants, this one fills a 340 wide by 208 tall area, while the
                // default fill covers 208 by 340.
                canvas.drawRect(0, 0, 340, 208, paint);

                drawOutline(255.0f, 5.6666665f);
                drawOutline(-56.666668f, 7.3666663f);

                if (pageNumber == 1) {
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                if (pageNumber == 2) {
                    paint.reset();
                    paint.setAntiAlias(true);
                }
                paint.reset();
                paint.setAntiAlias(true);
                break;
            case 4:
                drawTemplateShape(pageNumber);
                break;
            case 5:
                drawBackdrop(pageNumber);
                break;
            case 6:
                drawVariant(pageNumber);
                break;
            case 7:
                drawBorderPattern(pageNumber);
                break;
            case 8:
                drawTriangleShadows(pageNumber);
                break;
            case 10:
                drawTileGrid(pageNumber);
                break;
            case 11:
                drawGeometricPattern(pageNumber);
                break;
            case 12:
                drawMapBackground(pageNumber);
                break;
            case 13:
                drawOrnateBackground(pageNumber);
                break;
            case 14:
                drawFrameBorders(pageNumber);
                break;
            case 15:
                drawSwirlBackground(pageNumber);
                break;
            case 16:
                drawSkylineBackground(pageNumber);
                break;
            case 17:
                drawMapBackground2(pageNumber);
                break;
            case 18:
                drawBuildingBackground(pageNumber);
                break;
            case 19:
                drawRings(pageNumber);
                break;
            case 20:
                drawDots(pageNumber);
                break;
            case 21:
                drawFrames(pageNumber);
                break;
            // The order of case labels has no effect on the result; case 9 works the same here as
            // it would in numeric order.
            case 9:
                drawPolygonStars(pageNumber);
                break;
            case 22:
                if (pageNumber == 1) {

                    canvas.drawColor(colors[0]);

                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1);

                    paint.setColor(Color.DKGRAY);
                    TemplateHelpers.setCornerRadius(100, paint);
                    // j runs from -6 to 18 in steps of 2, giving 13 polylines. Starting below zero
                    // matters because each line spans offsets j to j+8. For j = -6 the line runs
                    // from y = -6 spacings to y = 2 spacings, so the top edge is still covered.
                    for (int j = -6; j < 20; j = j + 2) {
                        path.reset();
                        // The x values are 208 minus the offsets used on page 2, so these lines
                        // mirror page 2's lines across the vertical centre.
                        path.moveTo(208.0f, spacing * (j + 1));
                        path.lineTo(208.0f - 41.6f, spacing * (j));
                        path.lineTo(208.0f - 83.2f, spacing * (j + 3));
                        path.lineTo(208.0f - 166.4f, spacing * (j + 8));
                        path.lineTo(208.0f - 187.2f, spacing * (j + 8));
                        path.lineTo(208.0f - 208.0f, spacing * (j + 7));
                        canvas.drawPath(path, paint);
                    }
                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(93.6f, 136);
                    path.lineTo(114.4f, 136 - 27.2f);
                    path.lineTo(162.24f, 88.40f);
                    path.lineTo(187.2f, 85.00f);
                    path.lineTo(208.0f, 85.00f);
                    path.lineTo(208.0f, 170.00f);
                    path.lineTo(93.6f, 170.00f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(0, 102);
                    path.lineTo(41.6f, 98.6f);
                    path.lineTo(104.0f, 136);
                    path.lineTo(166.4f, 136);
                    path.lineTo(208.0f, 68);
                    path.lineTo(208.0f, 68);
                    // 68 + 272 is 340, the bottom edge of the 208 x 340 page, so the white fill
                    // reaches the bottom.
                    path.lineTo(208.0f, 68 + 272);
                    path.lineTo(208.0f, 68 + 272);
                    path.lineTo(0, 68 + 272);
                    path.lineTo(0, 68 + 272);
                    path.lineTo(0, 102);
                    path.lineTo(0, 102);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    // The white circles are drawn first and are larger than the colors[2] circles
                    // drawn on the same centres, which leaves a white ring. Here 2.5 minus 2.0
                    // spacings gives a ring of 0.5 spacing; at 166.4, 91.8 it is 2.0 minus 1.7, or
                    // 0.3 spacing.
                    canvas.drawCircle(27.04f, 102, spacing * 5 / 2.0f, paint);
                    canvas.drawCircle(166.4f, 91.8f, spacing * 2, paint);

                    paint.setColor(colors[2]);
                    canvas.drawCircle(16.64f, 136, spacing * 13 / 10.0f, paint);
                    canvas.drawCircle(27.04f, 102, spacing * 2.0f, paint);
                    canvas.drawCircle(16.64f, 68, spacing, paint);
                    canvas.drawCircle(195.52f, 125.8f, spacing, paint);
                    canvas.drawCircle(166.4f, 91.8f, spacing * 17 / 10.0f, paint);
                    canvas.drawCircle(183.04f, 68, spacing, paint);
                    // colors[2] is still the current colour, so the bottom band matches the small
                    // circles.
                    TemplateHelpers.setCornerRadius(10, paint);
                    path.reset();
                    // The band covers y 316.2 to 340. Between x 31.2 and 176.8 its top drops to
                    // 333.2, which leaves a notch 17 units deep.
                    path.moveTo(0, 316.2f);
                    path.lineTo(31.2f, 316.2f);
                    path.lineTo(31.2f, 333.2f);
                    path.lineTo(176.8f, 333.2f);
                    path.lineTo(176.8f, 316.2f);
                    path.lineTo(208.0f, 316.2f);
                    path.lineTo(208.0f, 316.2f);
                    path.lineTo(208.0f, 272 + 68);
                    path.lineTo(208.0f, 272 + 68);
                    path.lineTo(0, 272 + 68);
                    path.lineTo(0, 272 + 68);
                    path.lineTo(0, 316.2f);
                    path.lineTo(0, 316.2f);
                    path.close();
                    canvas.drawPath(path, paint);


                }
                if (pageNumber == 2) {

                    canvas.drawColor(colors[0]);

                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(1);

                    paint.setColor(Color.DKGRAY);
                    TemplateHelpers.setCornerRadius(100, paint);
                    for (int j = -6; j < 20; j = j + 2) {
                        path.reset();
                        // These lines use the unmirrored offsets, matching the lines on page 1
                        // reflected across x = 104.
                        path.moveTo(0, spacing * (j + 1));
                        path.lineTo(41.6f, spacing * (j));
                        path.lineTo(83.2f, spacing * (j + 3));
                        path.lineTo(166.4f, spacing * (j + 8));
                        path.lineTo(187.2f, spacing * (j + 8));
                        path.lineTo(208.0f, spacing * (j + 7));
                        canvas.drawPath(path, paint);
                    }

                    path.reset();
                    path.moveTo(0 , spacing);
                    path.lineTo(41.6f, 0);
                    path.lineTo(83.2f, spacing * (3));
                    path.lineTo(166.4f, spacing * (8));
                    path.lineTo(187.2f, spacing * (8));
                    path.lineTo(208.0f,  spacing * (7));
                    canvas.drawPath(path, paint);


                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    // This colors[1] area is drawn before the white shape, which then covers its
                    // lower part.
                    path.moveTo(145.6f, 119);
                    path.lineTo(135.2f, 115.6f);
                    path.lineTo(93.6f, 91.8f);
                    path.lineTo(45.76f, 71.4f);
                    path.lineTo(20.8f, 71.4f);
                    path.lineTo(0, 71.4f);
                    path.lineTo(0, 71.4f);
                    path.lineTo(0, 153);
                    path.lineTo(114.4f, 153);
                    path.close();
                    canvas.drawPath(path, paint);


                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(208.0f, 68+17 );
                    path.lineTo(166.4f, 81.6f);
                    path.lineTo(104.0f, 119 );
                    path.lineTo(41.6f, 119 );
                    path.lineTo(0, 51);
                    path.lineTo(0, 51);
                    path.lineTo(0, 68+272 );
                    path.lineTo(0, 68+272 );
                    path.lineTo(208.0f, 68+272 );
                    path.lineTo(208.0f, 68+272 );
                    path.lineTo(208.0f, 85 );
                    path.lineTo(208.0f, 85 );
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(166.4f, 68+17, spacing * 5 / 2.0f, paint);
                    canvas.drawCircle(31.2f, 51+20.4f, spacing * 2, paint);

                    paint.setColor(colors[2]);
                    canvas.drawCircle(195.52f, 119, spacing * 13 / 10.0f, paint);
                    canvas.drawCircle(166.4f, 68+17 , spacing * 2.0f, paint);
                    canvas.drawCircle(183.04f, 51+0 , spacing, paint);
                    canvas.drawCircle(10.4f, 40.8f+51+17 , spacing, paint);
                    canvas.drawCircle(31.2f, 20.4f+51 , spacing * 17 / 10.0f, paint);
                    canvas.drawCircle(16.64f, 47.6f, spacing, paint);
                    TemplateHelpers.setCornerRadius(10, paint);
                    path.reset();
                    path.moveTo(0, 316.2f);
                    path.lineTo(31.2f, 316.2f);
                    path.lineTo(31.2f, 333.2f);
                    path.lineTo(176.8f, 333.2f);
                    path.lineTo(176.8f, 316.2f);
                    path.lineTo(208.0f, 316.2f);
                    path.lineTo(208.0f, 316.2f);
                    path.lineTo(208.0f, 272 + 68);
                    path.lineTo(208.0f, 272 + 68);
                    path.lineTo(0, 272 + 68);
                    path.lineTo(0, 272 + 68);
                    path.lineTo(0, 316.2f);
                    path.lineTo(0, 316.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                }
                // Paint is a shared field, and reset() clears the style, colour, stroke width and
                // anything the helper placed on it. This keeps the next page or template from
                // inheriting this template's settings. The same holds for the resets that end
                // cases 3 and 23.
                paint.reset();
                paint.setAntiAlias(true);
                break;
            case 23:
                if (pageNumber == 1) {

                    canvas.drawColor(Color.WHITE);

                    // The white fill underneath shows through any transparent parts of the
                    // drawable. The bounds run from y -68 to 187, so the top 68 units of the image
                    // fall outside the page.
                    Drawable drawable = context.getDrawable(R.drawable.buildings);
                    drawable.setBounds(0, -68, 208, 187);
                    drawable.draw(canvas);

                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors[3]);
                    // This rectangle covers exactly the visible part of the drawable (y 0 to 187).
                    // The image shows through only as far as the alpha of colors[3] allows.
                    canvas.drawRect(0, 0, 208, 187, paint);

                    paint.setStrokeWidth(1);
                    paint.setColor(colors[2]);
                    path.reset();
                    path.moveTo(58.24f, 0);
                    path.lineTo(149.76f, 0);
                    path.lineTo(149.76f, 78.2f);
                    path.lineTo(208, 136);
                    path.lineTo(208, 187);
                    path.lineTo(0, 187);
                    path.lineTo(0, 136);
                    path.lineTo(58.24f, 78.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                    // This shape is drawn after the colors[2] shape and overlaps it. Its V runs
                    // from y 78.2 at both edges down to 173.4 at the centre and fills down to the
                    // bottom edge at 340.
                    paint.setColor(colors[0]);
                    path.reset();
                    path.moveTo(0, 78.2f);
                    path.lineTo(104, 173.4f);
                    path.lineTo(208, 78.2f);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    path.lineTo(0, 78.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                    // The style is still FILL from the earlier setting, so this closed outline is
                    // filled white from y 153 down to 340.
                    paint.setColor(Color.WHITE);
                    paint.setStrokeWidth(2);
                    TemplateHelpers.setCornerRadius(10, paint);
                    path.reset();
                    path.moveTo(0, 153);
                    path.lineTo(39.52f, 122.4f);
                    path.lineTo(39.52f, 122.4f);
                    path.lineTo(104, 187);
                    path.lineTo(168.48f, 122.4f);
                    path.lineTo(168.48f, 122.4f);
                    path.lineTo(208, 153);
                    path.lineTo(208, 153);
                    path.lineTo(208, 340);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    path.lineTo(0, 340);
                    path.lineTo(0, 153);
                    path.lineTo(0, 153);
                    path.close();
                    canvas.drawPath(path, paint);


                    // This reset clears what the helper set on the paint before the plain bottom
                    // band is drawn.
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.FILL);
                    // Filling closes an open contour, so this band covers y 319.6 to 340 even
                    // without close().
                    path.reset();
                    path.moveTo(0 , 320-0.4f);
                    path.lineTo(208, 320-0.4f);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(colors[0]);
                    // The stroke width of 1.7 spacings applies to both outlines below.
                    paint.setStrokeWidth(spacing * 17 / 10.0f);

                    // The loop adds only angles 90 and 180, so with the start at angle 0 each
                    // closed outline has three vertices. Both outlines share the centre (104,
                    // 289), with radii of 18 and 23 spacings.
                    double radius = 18 * spacing;
                    double centerX = 104;
                    double centerY = 289;

                    float startX = (float) TemplateHelpers.cosineOffsetDegrees(0.0, radius, centerX);
                    float startY = (float) TemplateHelpers.sineOffsetDegrees(0.0, radius, centerY);
                    path.reset();
                    path.moveTo(startX, startY);
                    for (int a = 90; a < 270; a += 90) {
                        double angle = a;
                        float x = (float) TemplateHelpers.cosineOffsetDegrees(angle, radius, centerX);
                        float y = (float) TemplateHelpers.sineOffsetDegrees(angle, radius, centerY);
                        path.lineTo(x, y);
                    }
                    path.close();
                    canvas.drawPath(path, paint);


                    path.reset();
                    radius = 23 * spacing;
                    startX = (float) TemplateHelpers.cosineOffsetDegrees(0.0, radius, centerX);
                    startY = (float) TemplateHelpers.sineOffsetDegrees(0.0, radius, centerY);
                    path.moveTo(startX, startY);
                    for (int a = 90; a < 270; a += 90) {
                        double angle = a;
                        float x = (float) TemplateHelpers.cosineOffsetDegrees(angle, radius, centerX);
                        float y = (float) TemplateHelpers.sineOffsetDegrees(angle, radius, centerY);
                        path.lineTo(x, y);
                    }
                    path.close();
                    canvas.drawPath(path, paint);

                    // This band is drawn after both outlines and covers them from one spacing
                    // above their centre down to y 319.6, where the colors[1] band starts, so no
                    // gap is left between the two.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.WHITE);
                    path.reset();
                    path.moveTo(0, 289.0f - spacing);
                    path.lineTo(208, 289.0f - spacing);
                    path.lineTo(208, 320 - 0.4f);
                    path.lineTo(0, 320 - 0.4f);
                    path.close();
                    canvas.drawPath(path, paint);

                }

                if (pageNumber == 2) {

                    canvas.drawColor(Color.WHITE);

                    Drawable drawable = context.getDrawable(R.drawable.buildings);
                    drawable.setBounds(0, -68, 208, 187);
                    drawable.draw(canvas);

                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors[3]);
                    canvas.drawRect(0, 0, 208, 187, paint);

                    paint.setStrokeWidth(1);
                    paint.setColor(colors[2]);
                    path.reset();
                    path.moveTo(58.24f, 0);
                    path.lineTo(149.76f, 0);
                    path.lineTo(149.76f, 78.2f);
                    path.lineTo(208, 136);
                    path.lineTo(208, 187);
                    path.lineTo(0, 187);
                    path.lineTo(0, 136);
                    path.lineTo(58.24f, 78.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(colors[0]);
                    path.reset();
                    path.moveTo(0, 78.2f);
                    path.lineTo(104, 173.4f);
                    path.lineTo(208, 78.2f);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    path.lineTo(0, 78.2f);
                    path.close();
                    canvas.drawPath(path, paint);

                    paint.setColor(Color.WHITE);
                    paint.setStrokeWidth(2);
                    TemplateHelpers.setCornerRadius(10, paint);
                    path.reset();
                    path.moveTo(0, 153);
                    path.lineTo(39.52f, 122.4f);
                    path.lineTo(39.52f, 122.4f);
                    path.lineTo(104, 187);
                    path.lineTo(168.48f, 122.4f);
                    path.lineTo(168.48f, 122.4f);
                    path.lineTo(208, 153);
                    path.lineTo(208, 153);
                    path.lineTo(208, 340);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    path.lineTo(0, 340);
                    path.lineTo(0, 153);
                    path.lineTo(0, 153);
                    path.close();
                    canvas.drawPath(path, paint);


                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    path.moveTo(0 , 320-0.4f);
                    path.lineTo(208, 320-0.4f);
                    path.lineTo(208, 340);
                    path.lineTo(0, 340);
                    canvas.drawPath(path, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(colors[0]);
                    paint.setStrokeWidth(spacing * 17 / 10.0f);

                    // This page builds its shapes on a local Path instead of the shared path
                    // field, so the shared field keeps whatever it held before.
                    Path shapePath = new Path();
                    double radius = 18 * spacing;
                    double centerX = 104;
                    double centerY = 289;

                    shapePath.moveTo((float) TemplateHelpers.cosineOffsetDegrees(0.0, radius, centerX), (float) TemplateHelpers.sineOffsetDegrees(0.0, radius, centerY));
                    for (int a = 90; a < 270; a += 90) {
                        double angle = a;
                        shapePath.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, radius, centerX), (float) TemplateHelpers.sineOffsetDegrees(angle, radius, centerY));
                    }
                    shapePath.close();
                    canvas.drawPath(shapePath, paint);

                    shapePath.reset();
                    double secondRadius = 23 * spacing;
                    shapePath.moveTo((float) TemplateHelpers.cosineOffsetDegrees(0.0, secondRadius, centerX), (float) TemplateHelpers.sineOffsetDegrees(0.0, secondRadius, centerY));
                    for (int a = 90; a < 270; a += 90) {
                        double angle = a;
                        shapePath.lineTo((float) TemplateHelpers.cosineOffsetDegrees(angle, secondRadius, centerX), (float) TemplateHelpers.sineOffsetDegrees(angle, secondRadius, centerY));
                    }
                    shapePath.close();
                    canvas.drawPath(shapePath, paint);

                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.WHITE);
                    shapePath.reset();
                    shapePath.moveTo(0, 289.0f - spacing);
                    shapePath.lineTo(208, 289.0f - spacing);
                    TemplateHelpers.finishShape(shapePath, 208, 320 - 0.4f, 0, 320 - 0.4f);
                    canvas.drawPath(shapePath, paint);

                }
                paint.reset();
                paint.setAntiAlias(true);

                break;
            case 24:
                // This variant ignores pageNumber, so both pages draw the same design.
                canvas.drawColor(colors[0]);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(0.25f);

                // Alpha 0x4D is 77 of 255, which is about 30% opaque black, so the lines only
                // darken colors[0] slightly.
                paint.setColor(Color.parseColor("#4D000000"));
                TemplateHelpers.setCornerRadius(100, paint);
                // j runs from -6 to 339, giving 346 polylines. How many of them land on the page
                // depends on spacing.
                for (int j = -6; j < 340; j++) {
                    path.reset();
                    path.moveTo(208.0f, spacing * (j + 1));
                    path.lineTo(208.0f - 41.6f, spacing * (j));
                    path.lineTo(208.0f - 83.2f, spacing * (j + 3));
                    path.lineTo(208.0f - 166.4f, spacing * (j + 8));
                    path.lineTo(208.0f - 187.2f, spacing * (j + 8));
                    path.lineTo(208.0f - 208.0f, spacing * (j + 7));
                    canvas.drawPath(path, paint);
                }


                // Both line sets are drawn in 208 x 340 page space. This set is rotated 100
                // degrees about the page centre (104, 170). Its x span of -41.6 to 312 is wider
                // than the page so that the rotated lines still reach the corners.
                canvas.save();
                canvas.rotate(100, 104, 170);
                for (int j = -6; j < 340; j++) {
                    path.reset();
                    path.moveTo(312.0f, spacing * (j + 1));
                    path.lineTo(249.6f, spacing * (j));
                    path.lineTo(187.2f, spacing * (j + 3));
                    path.lineTo(124.8f, spacing * (j + 8));
                    path.lineTo(41.6f, spacing * (j + 8));
                    path.lineTo(-41.6f, spacing * (j + 7));
                    canvas.drawPath(path, paint);
                }
                // restore() must come before the fills below, otherwise the bands and diamonds
                // would be drawn rotated.
                canvas.restore();

                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(colors[2]);
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                path.moveTo(0, 299.2f);
                path.lineTo(0, 340);
                path.lineTo(208.0f, 340);
                path.lineTo(208.0f, 299.2f);
                path.lineTo(187.2f, 323);
                path.lineTo(20.8f, 323);
                path.close();
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(0, 40.8f);
                path.lineTo(0, 0);
                path.lineTo(208.0f, 0);
                path.lineTo(208.0f, 40.8f);
                path.lineTo(208.0f - 52, 85);
                path.lineTo(52, 85);
                path.close();
                canvas.drawPath(path, paint);

                TemplateHelpers.setCornerRadius(15, paint);
                // x takes the values 72 and 134; the next value, 196, fails the 135.2 limit, so
                // exactly two diamonds are drawn. Each diamond is 104 wide and 104 tall, with its
                // top at y 40.8.
                for (float x = 72; x <= 135.2f; x += 62f) {
                    path.reset();
                    path.moveTo(x, 40.8f);
                    path.lineTo(x - 52, 40.8f + 52);
                    path.lineTo(x, 40.8f + 104);
                    path.lineTo(x + 52, 40.8f + 52);
                    path.lineTo(x, 40.8f);
                    canvas.drawPath(path, paint);
                }
                break;
            case 0:
                drawState(pageNumber);
                break;
            default:
                // The default case does not reset the paint, so the FILL style and colors[0]
                // remain on it afterwards.
                paint.setColor(colors[0]);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(0, 0, 208, 340, paint);
                break;
        }
    }


    /**
     * Only x is scaled by S and shifted by dx; every y is a fixed value, so a larger S widens the
     * pattern without making it taller. Needs colors to hold at least two entries, and it uses the
     * inherited path, paint and canvas rather than taking a canvas argument.
     */
    public final void drawOutline(float dx, float S) {
        paint.setColor(colors[1]);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is 30% of S, so S = 10 gives 3 px; it drops to half this at the second
        // width change.
        paint.setStrokeWidth(30 * S / 100);
        this.path.reset();
        float x0 = 13.5f * S + dx;
        path.moveTo(x0, 4.833336f);
        path.lineTo(15 * S + dx, 19);
        path.lineTo(15 * S + dx, 27.5f);
        // The value returned by toLine0 is kept and reused as an x coordinate for later segments
        // and dots, so changing these arguments also moves every point that reuses the value.
        float yl0 = TemplateHelpers.lineToScaledReturn(S, 14.3f, dx, path, 33.16667f);
        path.lineTo(yl0, 44.5f);
        canvas.drawPath(path, paint);
        path.reset();
        // A negative y starts this trace above the origin.
        path.moveTo(dx + 2.5f * S, -3.6666641f);
        TemplateHelpers.lineToScaled(S, 4.5f, dx, path, 9.366669f);
        float sp0 = TemplateHelpers.lineToScaledReturn(S, 11.5f, dx, path, 9.366669f);
        path.lineTo(x0, 27.5f);
        path.lineTo(x0, 53);
        canvas.drawPath(path, paint);
        path.reset();
        float xs0 = 9.5f * S + dx;
        path.moveTo(xs0, 16.166672f);
        // yd0 is reused by several later paths and dots, so its arguments tie all of those points
        // together.
        float yd0 = TemplateHelpers.lineToScaledReturn(S, 12.5f, dx, path, 44.5f);
        path.lineTo(yd0, 61.5f);
        float xc0 = TemplateHelpers.lineToScaledReturn(S, 18, dx, path, 101.166664f);
        canvas.drawPath(path, paint);
        path.reset();
        float dc0 = 7.8f * S + dx;
        path.moveTo(dc0, 21.833336f);
        float xs1 = TemplateHelpers.lineToScaledReturn(S, 9, dx, path, 21.833336f);
        float h0 = TemplateHelpers.lineToScaledReturn(S, 11.1f, dx, path, 41.666668f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xs0, 41.666668f);
        path.lineTo(11.3f * S + dx, 55.833336f);
        path.lineTo(11.3f * S + dx, 67.16667f);
        float yl1 = TemplateHelpers.lineToScaledReturn(S, 14.5f, dx, path, 89.833336f);
        path.lineTo(yl1, 109.666664f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(8 * S + dx, 41.666668f);
        path.lineTo(9.8f * S + dx, 55.833336f);
        path.lineTo(9.8f * S + dx, 67.16667f);
        path.lineTo(x0, 92.666664f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(3.5f * S + dx, 15.03334f);
        path.lineTo(6.5f * S + dx, 33.16667f);
        path.lineTo(6.5f * S + dx, 47.333336f);
        float yl2 = TemplateHelpers.lineToScaledReturn(S, 8.5f, dx, path, 61.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 1.7f * S, 4.833336f);
        path.lineTo(1.3f * S + dx, 24.666672f);
        path.lineTo(1.3f * S + dx, 33.16667f);
        float yl3 = TemplateHelpers.lineToScaledReturn(S, 4.6f, dx, path, 53);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 3.5f * S, 13.333336f);
        path.lineTo(dx - 3.5f * S, 33.16667f);
        path.lineTo(dx - 2.5f * S, 39.4f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 3.0f * S, -3.6666641f);
        path.lineTo(dx - 4.7f * S, 7.6666718f);
        path.lineTo(dx - 4.7f * S, 27.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - S / 2, 50.166668f);
        path.lineTo(dx + 2.5f * S, 68.3f);
        path.lineTo(xs1, 68.3f);
        float yd1 = TemplateHelpers.lineToScaledReturn(S, 12.6f, dx, path, 92.666664f);
        path.lineTo(yd1, 98.333336f);
        float xl0 = TemplateHelpers.lineToScaledReturn(S, 13.1f, dx, path, 101.166664f);
        path.lineTo(xl0, 132.33333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 5.7f * S, 47.333336f);
        TemplateHelpers.lineToReversed(S, 2.7f, dx, path, 64.333336f);
        path.lineTo(dx, 65.46667f);
        float yd2 = TemplateHelpers.lineToScaledReturn(S, 2, dx, path, 76.8f);
        TemplateHelpers.lineToScaled(S, 6, dx, path, 76.8f);
        path.lineTo(xs1, 93.8f);
        path.lineTo(xs1, 105.13333f);
        path.lineTo(yd0, 129.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 6.5f * S, 58.666668f);
        path.lineTo(dx - 4.0f * S, 72.833336f);
        path.lineTo(dx - 4.0f * S, 81.333336f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 6.5f * S, 70.0f);
        path.lineTo(dx - 4.0f * S, 81.333336f);
        path.lineTo(dx - 2.5f * S, 81.333336f);
        path.lineTo(sp0, 166.33333f);
        path.lineTo(yd0, 166.33333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xs1, 200.33333f);
        TemplateHelpers.lineToScaled(S, 13, dx, path, 200.33333f);
        float ds0 = TemplateHelpers.lineToScaledReturn(S, 16, dx, path, 177.66666f);
        TemplateHelpers.lineToScaled(S, 20, dx, path, 177.66666f);
        TemplateHelpers.lineToScaled(S, 23, dx, path, 200.33333f);
        float dc2 = TemplateHelpers.lineToScaledReturn(S, 27, dx, path, 200.33333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xc0, 186.16666f);
        TemplateHelpers.lineToScaled(S, 20.5f, dx, path, 204.58333f);
        TemplateHelpers.lineToScaled(S, 24, dx, path, 204.58333f);
        TemplateHelpers.lineToScaled(S, 25, dx, path, 210.25f);
        canvas.drawPath(path, paint);
        // These three circles are drawn while the style is still STROKE at the thick width, so
        // they appear as rings, unlike the solid dots drawn after the switch to FILL.
        canvas.drawCircle(dx - 1.3f * S, 30.333336f, S / 2, paint);
        canvas.drawCircle(dx - 0.3f * S, 36.566673f, S / 2, paint);
        canvas.drawCircle(dx + 0.7f * S, 42.8f, S / 2, paint);
        // The remaining traces are drawn at half the earlier width, 15% of S.
        paint.setStrokeWidth(15 * S / 100);
        path.reset();
        path.moveTo(yl1, -3.6666641f);
        path.lineTo(ds0, 10.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx + 5.6f * S, 53);
        float xl1 = TemplateHelpers.lineToScaledReturn(S, 6.8f, dx, path, 61.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx, -3.6666641f);
        path.lineTo(dx + S, 7.6666718f);
        float xl2 = TemplateHelpers.lineToScaledReturn(S, 1.8f, dx, path, 10.5f);
        path.lineTo(xl2, 19);
        TemplateHelpers.lineToScaled(S, 4.8f, dx, path, 36);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 5.7f * S, 36);
        TemplateHelpers.lineToReversed(S, 3.2f, dx, path, 50.166668f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx + S / 2, 50.166668f);
        path.lineTo(3.5f * S + dx, 68.3f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(yd0, 118.166664f);
        TemplateHelpers.lineToScaled(S, 10, dx, path, 101.166664f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(8.3f * S + dx, 78.5f);
        path.lineTo(dx + 9.3f * S, 84.16667f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 7.5f * S, 49.033337f);
        path.lineTo(dx - 11.3f * S, 23.53334f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 12.0f * S, 7.6666718f);
        TemplateHelpers.lineToReversed(S, 10.3f, dx, path, 19);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(yd0, 191.83333f);
        path.lineTo(ds0, 166.33333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xs1, 189.0f);
        TemplateHelpers.lineToScaled(S, 10.5f, dx, path, 189.0f);
        TemplateHelpers.lineToScaled(S, 11.75f, dx, path, 180.5f);
        canvas.drawPath(path, paint);
        // Everything from here on is filled, so the dots become solid and the four-point paths
        // below become filled shapes; the paint is left in FILL at the thinner width when this
        // method returns.
        paint.setStyle(Paint.Style.FILL);
        // Each dot has radius S / 2 and sits at the end point of a trace drawn above, so its
        // coordinates must change together with that trace.
        canvas.drawCircle(x0, 4.833336f, S / 2, paint);
        canvas.drawCircle(yl0, 44.5f, S / 2, paint);
        canvas.drawCircle(x0, 53, S / 2, paint);
        canvas.drawCircle(xs0, 16.166672f, S / 2, paint);
        canvas.drawCircle(dc0, 21.833336f, S / 2, paint);
        canvas.drawCircle(h0, 41.666668f, S / 2, paint);
        canvas.drawCircle(xs0, 41.666668f, S / 2, paint);
        canvas.drawCircle(yl1, 109.666664f, S / 2, paint);
        canvas.drawCircle(8 * S + dx, 41.666668f, S / 2, paint);
        canvas.drawCircle(x0, 92.666664f, S / 2, paint);
        canvas.drawCircle(3.5f * S + dx, 15.03334f, S / 2, paint);
        canvas.drawCircle(yd2, 10.5f, S / 2, paint);
        canvas.drawCircle(60 * S / 100 + dx, 6.533333f, S / 2, paint);
        canvas.drawCircle(yl2, 61.5f, S / 2, paint);
        canvas.drawCircle(xl1, 61.5f, S / 2, paint);
        canvas.drawCircle(dx - 1.7f * S, 4.833336f, S / 2, paint);
        canvas.drawCircle(yl3, 53, S / 2, paint);
        canvas.drawCircle(dx - 3.5f * S, 13.333336f, S / 2, paint);
        canvas.drawCircle(dx - 2.5f * S, 39.4f, S / 2, paint);
        canvas.drawCircle(dx - 4.7f * S, 27.5f, S / 2, paint);
        canvas.drawCircle(dx - 5.7f * S, 36, S / 2, paint);
        canvas.drawCircle(xl0, 132.33333f, S / 2, paint);
        canvas.drawCircle(dx + 12.1f * S, 149.33333f, S / 2, paint);
        canvas.drawCircle(dx - 5.7f * S, 47.333336f, S / 2, paint);
        canvas.drawCircle(yd0, 118.166664f, S / 2, paint);
        canvas.drawCircle(8.3f * S + dx, 78.5f, S / 2, paint);
        canvas.drawCircle(dx - 7.5f * S, 49.033337f, S / 2, paint);
        canvas.drawCircle(dx - 12 * S, 7.6666718f, S / 2, paint);
        canvas.drawCircle(dx - 6.5f * S, 58.666668f, S / 2, paint);
        canvas.drawCircle(dx - 6.5f * S, 70.0f, S / 2, paint);
        canvas.drawCircle(yd0, 166.33333f, S / 2, paint);
        canvas.drawCircle(xs1, 200.33333f, S / 2, paint);
        canvas.drawCircle(xs1, 189.0f, S / 2, paint);
        canvas.drawCircle(xc0, 101.166664f, S / 2, paint);
        canvas.drawCircle(ds0, 166.33333f, S / 2, paint);
        canvas.drawCircle(dc2, 200.33333f, S / 2, paint);
        canvas.drawCircle(xc0, 186.16666f, S / 2, paint);
        canvas.drawCircle(ds0, 10.5f, S / 2, paint);
        path.reset();
        path.moveTo(yd0, 112.5f);
        path.lineTo(yd0, 101.166664f);
        float yd3 = dx + 12 * S;
        path.lineTo(yd3, 98.333336f);
        path.lineTo(yd3, 109.666664f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx + 11.7f * S, 106.26667f);
        path.lineTo(dx + 11.7f * S, 94.933334f);
        float yd4 = TemplateHelpers.lineToScaledReturn(S, 11.2f, dx, path, 92.1f);
        path.lineTo(yd4, 103.433334f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx + 10.9f * S, 100.03333f);
        path.lineTo(dx + 10.9f * S, 88.7f);
        float u2 = TemplateHelpers.lineToScaledReturn(S, 10.4f, dx, path, 85.86667f);
        path.lineTo(u2, 97.2f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 7.5f * S, 44.5f);
        path.lineTo(dx - 7.5f * S, 33.16667f);
        path.lineTo(dx - 8 * S, 30.333336f);
        path.lineTo(dx - 8 * S, 41.666668f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 8.4f * S, 37.700005f);
        path.lineTo(dx - 8.4f * S, 26.366669f);
        path.lineTo(dx - 8.9f * S, 23.53334f);
        path.lineTo(dx - 8.9f * S, 34.86667f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 9.3f * S, 30.900002f);
        path.lineTo(dx - 9.3f * S, 19.566673f);
        path.lineTo(dx - 9.8f * S, 16.733337f);
        path.lineTo(dx - 9.8f * S, 28.066673f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // These two paths are not closed, but with FILL style Android fills them as if the last
        // point joined the first.
        path.moveTo(dx + 16.4f * S, 6.533333f);
        path.lineTo(dx + 16.4f * S, -3.6666641f);
        float xl3 = TemplateHelpers.lineToScaledReturn(S, 15.8f, dx, path, -3.6666641f);
        path.lineTo(xl3, 2.5666733f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx + 15.4f * S, 2);
        path.lineTo(dx + 15.4f * S, -3.6666641f);
        float xl4 = TemplateHelpers.lineToScaledReturn(S, 14.8f, dx, path, -3.6666641f);
        path.lineTo(xl4, -1.9666672f);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws on the canvas passed in, but with the inherited path and paint. The first stroke uses
     * whatever width and style the caller left set; after that the paint is switched to a 1 px
     * FILL_AND_STROKE and is not restored.
     */
    public final void drawLeaf(float x, float y, float S, Canvas canvas) {
        path.reset();
        float s2 = S * 2.0f;
        float x0 = x - s2;
        float s5 = 5.0f * S;
        path.moveTo(x0, y + s5);
        float s25 = 2.5f * S;
        float x1 = x + s25;
        float y1 = y - s5;
        // Stem from (x - 2S, y + 5S) to (x + 2.5S, y - 5S). With S = 2 at (100, 100) it runs from
        // (96, 110) to (105, 90).
        path.quadTo(x - 2.3f * S, y + S, x1, y1);
        canvas.drawPath(path, paint);
        // From here each closed outline is filled. Open quad paths are also filled, as if closed
        // back to their start.
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        path.moveTo(x1, y1);
        float s3 = 3.0f * S;
        float x2 = x + s3;
        float s4 = S * 4.0f;
        float x3 = x + s4;
        float y2 = y - 6.0f * S;
        path.quadTo(x2, y - 4.8f * S, x3, y2);
        // Control points stay between x - 3.5S and x + 4.5S and between y - 6.8S and y + 5S, which
        // bounds the space the leaf needs.
        path.quadTo(4.3f * S + x, y - 6.5f * S, x3, y - 6.7f * S);
        path.quadTo(x2, y - 6.8f * S, x1, y1);
        canvas.drawPath(path, paint);
        path.reset();
        float s17 = 1.7f * S;
        float x4 = x + s17;
        float y4 = y - s4;
        path.moveTo(x4, y4);
        float s45 = 4.5f * S;
        float y3 = y - s45;
        path.quadTo(x2, y3, x3, y4);
        path.quadTo(s45 + x, y - 3.7f * S, x3, y - 3.6f * S);
        path.quadTo(x2, y - 3.2f * S, x4, y4);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x4, y4);
        float half = S / 2.0f;
        float x5 = x + half;
        // This is three quarters of S.
        float s075 = s3 / 4.0f;
        float y5 = y - 5.5f * S;
        path.quadTo(x5, y3, x + s075, y5);
        path.quadTo(x + S, y2, 1.4f * S + x, y5);
        float x6 = x + s2;
        path.quadTo(x6, y3, x4, y4);
        canvas.drawPath(path, paint);
        path.reset();
        float x7 = 0.2f * S + x;
        float s15 = 1.5f * S;
        float y7 = y - s15;
        path.moveTo(x7, y7);
        float x8 = x - S;
        float y8 = y - s2;
        path.quadTo(x8, y8, x - s075, y4);
        path.quadTo(x - half, y1, x - 0.1f * S, y4);
        path.quadTo(x5, y8, x7, y7);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x7, y7);
        float s125 = 1.25f * S;
        float s35 = 3.5f * S;
        float x9 = x + s35;
        path.quadTo(x1, y - s125, x9, y8);
        float y9 = y - s25;
        path.quadTo(x3, y - 2.25f * S, x9, y9);
        path.quadTo(x2, y - 2.7f * S, x7, y - 1.8f * S);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        float y10 = y + half;
        path.moveTo(x8, y10);
        path.quadTo(x8, y7, x - s17, y9);
        float x10 = x - s25;
        path.quadTo(x10, y - s35, x10, y9);
        float y11 = y - S;
        path.quadTo(x10, y11, x8, y10);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x8, y10);
        path.quadTo(x + s15, y11, x1, y - half);
        path.quadTo(x1, y10, x8, y10);
        canvas.drawPath(path, paint);
        path.reset();
        float y12 = y + s35;
        path.moveTo(x0, y12);
        float y13 = y + s15;
        path.quadTo(x0, y13, x10, y10);
        float x11 = x - s35;
        path.quadTo(x11, y7, x11, y10);
        float y14 = y + s2;
        path.quadTo(x11, y14, x0, y12);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x0, y12);
        path.quadTo(x, y12, x6, y14);
        path.quadTo(x1, y13, x6, 1.3f * S + y);
        path.quadTo(x5, y + s125, x0, y12);
        canvas.drawPath(path, paint);
    }

    // Draws a row of diamonds centred on y, stepping x until it passes s + 340.
    public final void drawDiamonds(int x, int y, int s, int step) {
        // step, the distance between centres, must be positive, otherwise x never passes the
        // bound and the loop does not end. Each diamond is 2s wide, so a step below 2s makes
        // neighbours overlap. For x = 0, s = 20, step = 50, centres fall at 0, 50 … 350,
        // giving eight diamonds, and the loop stops at 400 > 360.
        for (; x <= s + 340; x += step) {
            path.reset();
            // Points are top, right, bottom and left of the centre, each s away.
            path.moveTo(x, y - s);
            path.lineTo(x + s, y);
            path.lineTo(x, y + s);
            path.lineTo(x - s, y);
            path.close();
            this.canvas.drawPath(this.path, paint);
        }
    }
}
