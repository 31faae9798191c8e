package app.card.template;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.lwsipl.businesscardmaker.R;

import app.render.CardRenderer;

/**
 * Every draw method writes into the inherited canvas, paint and path, so each one sets the paint
 * state it needs rather than relying on what the last call left. Index use sets the minimum length
 * of colors: swirl variant 1 reads up to colors[8], so it needs nine entries. Swirl variant 2
 * reads up to colors[5], and the other methods up to colors[3].
 */
public final class HorizontalCardLayout extends CardRenderer {

    public int[] colors;
    public int variant;

    // startX selects the design variant (1 or 2)
    private void drawSwirlBackground(int startX) {
        // The 340 by 208 base fill is always drawn. A startX other than 1 or 2 leaves only this
        // rectangle.
        paint.setColor(colors[1]);
        canvas.drawRect(0f, 0f, 340f, 208f, paint);
        if(startX==1) {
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
        if(startX==2) {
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
    private void drawSkylineBackground(int startX) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setColor(colors[0]);
        TemplateHelpers.setCornerRadius(0,paint);
        paint.setColor(colors[2]);
        canvas.drawRect(0,0,208,170f,paint);
        if(startX == 1) {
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
        if(startX == 2) {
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
    private void drawMapBackground2(int startX) {
        if(startX == 1) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1f);
            paint.setColor(colors[2]);
            canvas.drawRect(0,0,208,340,paint);
            paint.setColor(colors[1]);
            canvas.drawRect(0,0,208,170,paint);
            Drawable dr = context.getDrawable(R.drawable.world_map_horizontal);
            // The bounds are 457 by 340 and start left of and above the card, so only part of the
            // map is visible. SRC_IN replaces every opaque pixel with colors[3] while keeping the
            // drawable's alpha.
            dr.setBounds(-104,-102,353,238);
            dr.setColorFilter(colors[3], PorterDuff.Mode.SRC_IN);
            dr.draw(canvas);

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
        if(startX==2) {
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
            Drawable dr = context.getDrawable(R.drawable.world_map_horizontal);
            dr.setBounds(-83,68,353,408);
            dr.setColorFilter(colors[3], PorterDuff.Mode.SRC_IN);
            dr.draw(canvas);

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

    private void drawBuildingBackground(int startX) {
        if(startX == 1) {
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
        if(startX == 2) {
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
            Drawable dr = context.getDrawable(R.drawable.buildings);
            dr.setBounds(20, 0, 187, 187);
            dr.draw(canvas);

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

}
