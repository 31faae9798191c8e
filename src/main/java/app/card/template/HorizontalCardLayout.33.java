package app.card.template;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.render.CardRenderer;

public final class HorizontalCardLayout extends CardRenderer{
    public int[] colors;
    public int index;
    public Typeface typeface;
    public final int size;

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
        float yl0 = PathSteps.toLine0(S, 14.3f, dx, path, 33.16667f);
        path.lineTo(yl0, 44.5f);
        canvas.drawPath(path, paint);
        path.reset();
        // A negative y starts this trace above the origin.
        path.moveTo(dx + 2.5f * S, -3.6666641f);
        PathSteps.toLine(S, 4.5f, dx, path, 9.366669f);
        float sp0 = PathSteps.toLine0(S, 11.5f, dx, path, 9.366669f);
        path.lineTo(x0, 27.5f);
        path.lineTo(x0, 53);
        canvas.drawPath(path, paint);
        path.reset();
        float xs0 = 9.5f * S + dx;
        path.moveTo(xs0, 16.166672f);
        // yd0 is reused by several later paths and dots, so its arguments tie all of those points
        // together.
        float yd0 = PathSteps.toLine0(S, 12.5f, dx, path, 44.5f);
        path.lineTo(yd0, 61.5f);
        float xc0 = PathSteps.toLine0(S, 18, dx, path, 101.166664f);
        canvas.drawPath(path, paint);
        path.reset();
        float dc0 = 7.8f * S + dx;
        path.moveTo(dc0, 21.833336f);
        float xs1 = PathSteps.toLine0(S, 9, dx, path, 21.833336f);
        float h0 = PathSteps.toLine0(S, 11.1f, dx, path, 41.666668f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xs0, 41.666668f);
        path.lineTo(11.3f * S + dx, 55.833336f);
        path.lineTo(11.3f * S + dx, 67.16667f);
        float yl1 = PathSteps.toLine0(S, 14.5f, dx, path, 89.833336f);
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
        float yl2 = PathSteps.toLine0(S, 8.5f, dx, path, 61.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 1.7f * S, 4.833336f);
        path.lineTo(1.3f * S + dx, 24.666672f);
        path.lineTo(1.3f * S + dx, 33.16667f);
        float yl3 = PathSteps.toLine0(S, 4.6f, dx, path, 53);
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
        float yd1 = PathSteps.toLine0(S, 12.6f, dx, path, 92.666664f);
        path.lineTo(yd1, 98.333336f);
        float xl0 = PathSteps.toLine0(S, 13.1f, dx, path, 101.166664f);
        path.lineTo(xl0, 132.33333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 5.7f * S, 47.333336f);
        PathSteps.toLineReversed(S, 2.7f, dx, path, 64.333336f);
        path.lineTo(dx, 65.46667f);
        float yd2 = PathSteps.toLine0(S, 2, dx, path, 76.8f);
        PathSteps.toLine(S, 6, dx, path, 76.8f);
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
        PathSteps.toLine(S, 13, dx, path, 200.33333f);
        float ds0 = PathSteps.toLine0(S, 16, dx, path, 177.66666f);
        PathSteps.toLine(S, 20, dx, path, 177.66666f);
        PathSteps.toLine(S, 23, dx, path, 200.33333f);
        float dc2 = PathSteps.toLine0(S, 27, dx, path, 200.33333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xc0, 186.16666f);
        PathSteps.toLine(S, 20.5f, dx, path, 204.58333f);
        PathSteps.toLine(S, 24, dx, path, 204.58333f);
        PathSteps.toLine(S, 25, dx, path, 210.25f);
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
        float xl1 = PathSteps.toLine0(S, 6.8f, dx, path, 61.5f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx, -3.6666641f);
        path.lineTo(dx + S, 7.6666718f);
        float xl2 = PathSteps.toLine0(S, 1.8f, dx, path, 10.5f);
        path.lineTo(xl2, 19);
        PathSteps.toLine(S, 4.8f, dx, path, 36);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx - 5.7f * S, 36);
        PathSteps.toLineReversed(S, 3.2f, dx, path, 50.166668f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx + S / 2, 50.166668f);
        path.lineTo(3.5f * S + dx, 68.3f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(yd0, 118.166664f);
        PathSteps.toLine(S, 10, dx, path, 101.166664f);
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
        PathSteps.toLineReversed(S, 10.3f, dx, path, 19);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(yd0, 191.83333f);
        path.lineTo(ds0, 166.33333f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xs1, 189.0f);
        PathSteps.toLine(S, 10.5f, dx, path, 189.0f);
        PathSteps.toLine(S, 11.75f, dx, path, 180.5f);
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
        float yd4 = PathSteps.toLine0(S, 11.2f, dx, path, 92.1f);
        path.lineTo(yd4, 103.433334f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx + 10.9f * S, 100.03333f);
        path.lineTo(dx + 10.9f * S, 88.7f);
        float u2 = PathSteps.toLine0(S, 10.4f, dx, path, 85.86667f);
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
        float xl3 = PathSteps.toLine0(S, 15.8f, dx, path, -3.6666641f);
        path.lineTo(xl3, 2.5666733f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(dx + 15.4f * S, 2);
        path.lineTo(dx + 15.4f * S, -3.6666641f);
        float xl4 = PathSteps.toLine0(S, 14.8f, dx, path, -3.6666641f);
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
    public final void drawDiamonds(int x, int y, int s, int nsquares) {
        // nsquares is the step between centres and must be positive, otherwise x never passes the
        // bound and the loop does not end. Each diamond is 2s wide, so a step below 2s makes
        // neighbours overlap. For x = 0, s = 20, nsquares = 50, centres fall at 0, 50 … 350,
        // giving eight diamonds, and the loop stops at 400 > 360.
        for (; x <= s + 340; x += nsquares) {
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
