package app.card.template;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.Log;

import data.CardData;
import data.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

/**
 * Draws onto a fixed 340 x 208 card with hard-coded coordinates, so nothing here scales with the
 * canvas size. The colors array needs at least six entries for drawBackdrop and ten for drawItem
 * with variant 6.
 */
public final class HorizontalTemplate2 extends CardRenderer  {
    public CardData cardData;
    public int logoSize, baseFontSize, textHeight;

    public Typeface typeface;
    public long startTime,elapsedTime;
    public int[] colors;

    public final int variant;

    /**
     * Only var 1 and var 2 draw anything. Any other value leaves the canvas untouched but still
     * logs the timing.
     */
    private void drawFigure(int var)
    {
        startTime =System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);

        if(var==1)
        {
            // drawColor repaints the whole canvas, so calling drawFigure after drawBackdrop wipes
            // the backdrop.
            canvas.drawColor(colors[1]);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);


            path.reset();

            path.moveTo(278f, 0f); // Top middle
            path.lineTo(278f, 52f); // Point 1
            path.lineTo(276.3f, 54.08f); // Point 2

            path.lineTo(276.3f, 70.72f); // Start of the left side

            // The outline runs down the left side, across the bottom at 131.04 and back up the
            // right side, so the closed shape fills as one piece.
            path.cubicTo(276.3f, 74.88f, 261f, 70.72f, 261f, 99.84f);

            path.quadTo(240.6f, 104.0f, 240.6f, 131.04f);
            path.cubicTo(250.8f, 127.92f, 308.6f, 127.92f, 318.8f, 131.04f);
            path.quadTo(318.8f, 104.0f, 298.4f, 99.84f);
            path.cubicTo(298.4f, 70.72f, 283.1f, 74.88f, 283.1f, 70.72f);


            path.lineTo(283.1f, 54.08f); // Point 5
            path.lineTo(281.4f, 52.0f);


            path.lineTo(281.4f, 0f); // Top right corner
            path.close();

            canvas.drawPath(path, paint);


            paint.setStrokeWidth(1f);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            path.reset();
            // This lower edge bulges to 134.16, below the filled outline, and is only stroked,
            // never filled.
            path.moveTo(240.6f, 131.04f);
            path.cubicTo(250.8f, 134.16f, 308.6f, 134.16f, 318.8f, 131.04f);
            canvas.drawPath(path,paint);


            path.reset();

            // Every x is an offset from 95, so the shape is symmetric about x = 95. Moving it
            // means changing every 95.
            path.moveTo(95- 17f, 108.16f); // Start
            path.quadTo(95, 106.08f, 95+17f, 108.16f); // Top curve
            path.lineTo(95+17f , 133.12f); // Right body
            path.quadTo(95+10.2f, 135.2f, 95+1.7f, 135.2f); // Right body
            path.lineTo(95+3.4f , 189.28f); // Bottom right
            path.cubicTo(95 + 40.8f, 201.76f, 95 - 40.8f, 201.76f, 95 - 3.4f, 189.28f); // Bottom curve
            path.lineTo(95 - 1.7f, 135.2f); // Bottom left
            path.quadTo(95-10.2f, 135.2f, 95-17f, 133.12f); // Left body

            path.close();

// Paint options
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawPath(path, paint);

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            path.reset();

            path.moveTo(35.7f, 20.8f);
            path.quadTo(20.4f, 27.04f, 6.8f, 35.36f);   // Left edge
            path.quadTo(30.6f, 62.4f, 40.8f, 104.0f);
            path.lineTo(44.2f, 101.92f);
            path.quadTo(37.4f, 79.04f, 34f, 72.8f);
            path.quadTo(57.8f, 68.64f, 68f, 58.24f);
            path.quadTo(74.8f, 72.8f, 78.2f, 85.28f);
            path.lineTo(81.6f, 83.2f);
            path.quadTo(78.2f, 72.8f, 68f, 52.0f);
            path.quadTo(54.4f, 64.48f, 32.640003f, 68.64f);
            path.lineTo(30.6f, 66.56f);
            path.quadTo(44.2f, 54.08f, 66.3f, 49.92f);
            path.lineTo(68f, 52.0f);

            // Each moveTo starts a separate open subpath for detail lines. These are only stroked,
            // so none of them gets filled.
            path.moveTo(35.7f, 20.8f);
            path.lineTo(37.4f, 24.96f);
            path.quadTo(20.4f, 31.2f, 9.18f, 39.52f);

            path.moveTo(30.6f, 66.56f);
            path.quadTo(20.4f, 41.6f, 10.2f, 33.28f);

            path.moveTo(15.979999f, 47.84f);
            path.quadTo(27.2f, 39.52f, 40.8f, 33.28f);
            path.lineTo(43.18f, 37.44f);
            path.quadTo(27.2f, 43.68f, 19.38f, 52.0f);

            path.moveTo(32.3f, 22.671999f);
            path.lineTo(48.62f, 56.16f);
            path.moveTo(44.88f, 58.24f);
            path.lineTo(28.9f, 24.335999f);

            path.moveTo(51.0f, 68.64f);
            path.lineTo(58.819996f, 85.28f);
            path.lineTo(62.219994f, 83.2f);
            path.lineTo(54.4f, 66.56f);

            path.moveTo(40.8f, 66.56f);
            path.lineTo(52.02f, 93.6f);
            path.lineTo(55.419994f, 91.52f);
            path.lineTo(44.2f, 64.48f);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#683300"));
            paint.setStrokeWidth(1f);

// Draw only the stroke
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(171.7f,104.0f);

            path.quadTo(183.6f, 110.24f, 197.2f, 118.56f); // Rightward curve
            path.quadTo(180.2f, 145.6f, 176.8f, 187.2f);
            path.lineTo(173.4f, 185.12f);
            path.quadTo(173.4f, 166.4f, 177.82f, 156f);
            path.quadTo(159.8f, 151.84f, 144.5f, 141.44f);
            path.quadTo(136f, 156f, 136f, 168.48f);
            path.lineTo(132.6f, 166.4f);
            path.quadTo(132.6f, 156f, 142.8f, 135.2f);

            path.quadTo(159.8f, 147.68f, 177.82f, 151.84f);
            path.lineTo(180.2f, 147.68f);

            path.quadTo(163.2f, 135.2f, 144.5f, 131.04f);
            path.lineTo(142.8f, 135.2f);

            path.moveTo(171.7f,104.0f);
            path.lineTo(170f, 108.16f);
            path.quadTo(187f, 114.4f, 195.5f, 122.72f);

            path.moveTo(180.2f, 147.68f);
            path.quadTo(187f, 124.8f, 193.8f, 116.48f);

            path.moveTo(191.08f, 131.04f);
            path.quadTo(176.8f, 120.64f, 165.58f, 116.48f);
            path.lineTo(163.2f, 120.64f);
            path.quadTo(180.2f, 126.88f, 189.38f, 135.2f);

            path.moveTo(175.1f, 105.872f);
            path.lineTo(159.12f, 135.2f);

            path.moveTo(161.84f, 137.28f);
            path.lineTo(178.5f, 107.536f);

            path.moveTo(153f, 147.056f);
            path.lineTo(144.5f, 164.32f);
            path.lineTo(147.22f, 166.4f);
            path.lineTo(156.4f, 147.68f);

            path.moveTo(163.2f, 145.6f);
            path.lineTo(149.6f,172.64f);
            path.lineTo(154.02f,174.72f);
            path.lineTo(166.6f,147.68f);
             canvas.drawPath(path, paint);
            // reset drops the brown stroke so later draws don't inherit it. It also clears
            // anti-aliasing, which is why that is turned back on.
            paint.reset();
            paint.setAntiAlias(true);

        }

        if(var==2)
        {
            canvas.drawColor(colors[2]);
            paint.reset();

            paint.setAntiAlias(true);


            path.reset();
            path.moveTo(146f, 193.44f);
            path.lineTo(146f, 166.4f);

            // This path stays open and is only stroked, so no closing edge is drawn.
            path.quadTo(146f - 6.8f, 16.64f, 146f + 119f ,20.8f);

            path.lineTo(146f + 119f, 56.16f);
            paint.setStyle(Paint.Style.STROKE);  // Set to stroke (outline)
            paint.setStrokeWidth(1f);  // Set the thickness of the stroke
            canvas.drawPath(path, paint);

            path.reset();

            path.moveTo(146f+91.8f, 76.96f);
            path.cubicTo(146f+91.8f, 37.44f, 146f+146.2f, 37.44f, 146f+146.2f, 76.96f);
            path.quadTo(146f+119f, 83.2f, 146f+91.8f, 76.96f);
            path.close();


            // A second closed subpath in the same path, so both shapes are stroked and filled by
            // the same two calls.
            path.moveTo(146f-6.8f, 197.6f); // Left side
            path.lineTo(146f-6.8f, 193.44f); // Vertical line
            path.quadTo(146f+10.2f, 187.2f, 146f+27.2f, 193.44f); // Top curve
            path.lineTo(146f+27.2f, 197.6f); // Bottom right
            path.quadTo(146f+10.2f, 203.84f, 146f-6.8f, 197.6f); // Bottom curve
            path.close();

            canvas.drawPath(path, paint);
            // The fill comes after the stroke, so it covers the inner half of the 1px outline.
            // Swapping the order would show the full outline.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[1]);
            canvas.drawPath(path, paint);


            paint.reset();

            paint.setAntiAlias(true);





        }


        elapsedTime=System.currentTimeMillis()-startTime;
        Log.v(elapsedTime+"","Template________Background");

    }

    /**
     * Only type 1 and type 2 draw anything. Both cover the full 340 x 208 area first.
     */
    private void drawBackdrop(int type) {
        startTime = System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);

        if (type==1){

            paint.reset();
            paint.setColor(colors[4]);
            paint.setStyle(Paint.Style.FILL);
            // Splits the card at x = 170: colors[4] on the left half, colors[0] on the right half.
            canvas.drawRect(0, 0, 170, 208, paint);
            paint.setColor(colors[0]);
            canvas.drawRect(170,0, 340, 208, paint);



            // === Horizontal grid lines ===
            for (int y = 0; y < 208; y += spacing * 2) {
                paint.setColor(colors[1]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing / 4f);
                canvas.drawLine(170, y, 340, y, paint); // single line only

            }

            // === Vertical grid lines ===
            for (int x = 0; x < 340; x += spacing * 2) {
                paint.setColor(colors[1]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing / 4f);
                canvas.drawLine(170 + x, 0, 170 + x, 208, paint);
            }

            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(spacing / 4f);


            // === First V shape ===
            path.reset();

            // Both curves use the control point (170, 24.96), so the sides mirror about x = 170
            // and meet at the tip (170, 52).
            path.moveTo(204, 0);          // Start from top
            path.lineTo(136, 0);        // Go to top-left corner
            path.quadTo(170, 24.96f, 170, 52f);         // Go down to the V tip
            path.quadTo(170, 24.96f, 204, 0);        // Back to the top right

            path.close();                 // Close the shape
            canvas.drawPath(path, paint);

            // === Second V shape (inverted) ===
            path.reset();

            path.moveTo(204, 208);        // Start from bottom right
            path.lineTo(136, 208);        // Go to bottom left
            // Mirror of the top shape: 156 = 208 - 52 and 183.04 = 208 - 24.96.
            path.quadTo(170, 183.04f, 170, 156f);
            path.quadTo(170, 183.04f, 204, 208);

            path.close();                 // Close the shape
            canvas.drawPath(path, paint);



            // The step is applied inside the body, spacing * 16 per pass. spacing must be at least
            // 1, or this loop and the grid loops never end. With spacing 2, dashes 12 long start
            // at y 58.24 and 90.24.
            for (int i = 0; i < 52f; i += 0) {
                paint.setColor(colors[2]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing); // thickness of line
                canvas.drawLine(170, 58.24f+i, 170, 58.24f+i + (spacing * 6), paint); // 6 = line length
                i += spacing * 16; // 16 = gap between lines
            }


            // These dashes start at 83.2, so with spacing 2 they fall at 83.2 and 115.2, between
            // the colors[2] dashes.
            for (int i = 0; i < 52f; i += 0) {
                paint.setColor(colors[3]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing); // thickness of line
                canvas.drawLine(170, 83.2f+i, 170, 83.2f+i + (spacing * 6), paint); // 6 = line length
                i += spacing * 16; // 16 = gap between lines
            }






        }

        if (type==2) {
            paint.reset();
            paint.setColor(colors[0]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0,0 ,340, 208, paint);

                // === Horizontal grid lines ===
                for (int y = 0; y < 208; y += spacing*2) {
                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 2f);
                    canvas.drawLine(0, y, 340, y, paint); // single line only

                }

                // === Vertical grid lines ===
                for (int x = 0; x < 340; x += spacing*2) {
                    paint.setColor(colors[1]);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(spacing / 2f);
                    canvas.drawLine(x, 0, x, 208, paint);
                }

            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.FILL);




            path.reset();
            path.moveTo(0,166.4f);
            path.lineTo(0,41.6f);

            // The open path is filled as if closed back to (0, 166.4).
            path.quadTo(23.8f, 81.12f, 51f, 89.44f);
            path.quadTo(17f,120.64f , 44.2f,124.8f);
            path.quadTo(13.6f, 145.6f, 0f, 166.4f);
            canvas.drawPath(path,paint);


            path.reset();
            path.moveTo(340,166.4f);
            path.lineTo(340,41.6f);

            path.quadTo(316.2f, 81.12f, 295.8f,83.2f);
            path.quadTo(323f,91.52f , 289f,118.56f);
            path.quadTo(326.4f, 145.6f, 340f, 166.4f);
            canvas.drawPath(path,paint);

            // The corner effect stays on the paint through the blurred rect and is cleared only by
            // the reset below.
            paint.setPathEffect(new CornerPathEffect(spacing));
            path.reset();
            path.moveTo(34+30.6f,85.28f);

            path.lineTo(285.6f ,85.28f);
            path.quadTo(34+289f ,89.44f, 34+248.2f,120.64f);
            path.lineTo(278.8f, 122.72f);
            path.lineTo(34+10.2f, 122.72f);
            path.quadTo(27.2f, 114.4f, 34+27.2f,87.36f);

            path.lineTo(34+30.6f,85.28f);

            path.close();


            canvas.drawPath(path,paint);

            // The blur radius is spacing * 2, so the rect's edges soften more as spacing grows.
            paint.setMaskFilter(new BlurMaskFilter(spacing*2, BlurMaskFilter.Blur.NORMAL));
                paint.setColor(colors[5]);

                canvas.drawRect(34+40.8f, 89.44f, 34+153, 114.4f, paint);



            // Clears both the path effect and the blur so the dashes below draw sharp.
            paint.reset();


            // With spacing 2, x takes the values 0, 32 and 64. That gives three colors[3] dashes
            // at 125.8, 157.8 and 189.8. The colors[2] loop below fills the gaps at 149.6, 181.6
            // and 213.6.
            for (int x = 0; x < 68f; x += 0) {
                paint.setColor(colors[3]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing); // thickness of line
                canvas.drawLine(34+91.8f+x,   128.96f, 34+91.8f+x + (spacing * 6), 128.96f, paint); // 6 = line length
                x += spacing * 16; // 16 = gap between lines

            }





            for (int x = 0; x < 68f; x += 0) {
                paint.setColor(colors[2]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(spacing); // thickness of line
                canvas.drawLine(34+115.6f+x,   128.96f, 34+115.6f+x + (spacing * 6), 128.96f, paint); // 6 = line length
                x += spacing * 16; // 16 = gap between lines
            }




        }

        elapsedTime=System.currentTimeMillis()-startTime;
        Log.v(elapsedTime+"","Template________Background");

    }

    /**
     * Wrapping resets only this call's copy of y. The caller's value is unchanged, but row stays
     * incremented for later calls. A duplicate key replaces the earlier element and keeps its
     * original position in the map. Null or empty text adds no label, but whitespace-only text
     * does.
     */
    public final void drawItem(int x, int y, int width, int height, String key, String text, LinkedHashMap<String,CardElement> elements) {
        int p;
        // start a new row at the margin when the item would run past the edge
        if (y + width + width / 4 >= 340 - margin) {
            y = margin;
            row++;
        }
        switch (variant)
        {

            case 5: {
                int centerY = width / 2 + y;
                // Integer math: spacing 3 gives size 12, a label width of 26 (12 * 22 / 10
                // truncates 26.4) and a height of 24.
                int size = spacing * 40 / 10;

                addRect(x - spacing * 2, centerY - size, LayoutUtils.offset(spacing, 65, 10, x), size + centerY, colors[0], Paint.Style.FILL, 0f);
                addDrawable(spacing * 2 + x, centerY, (int) (spacing * 2.5f), height, colors[4], Paint.Style.STROKE);
                if (text != null && !text.equalsIgnoreCase("")) {


                    CardElement cardElement = new CardElement();
                    cardElement.text = text;
                    cardElement.row = row;
                    cardElement.x = x - spacing * 2;
                    cardElement.y = centerY + size;
                    cardElement.width = size * 22 / 10;
                    cardElement.height = size * 2;
                   elements.put(key, cardElement);

                }

                break;
            }

            case 6:

                addCircle(x,y,width/2,colors[8],Paint.Style.FILL,0f);
                // For example, width 40 gives a drawable size of 12.
                p=width*3/10;
                addDrawable(x,y,p,height,colors[9], Paint.Style.STROKE);
                if (text != null && !text.equalsIgnoreCase("")) {


                    CardElement cardElement = new CardElement();
                    cardElement.text = text;
                    cardElement.row = row;
                    // The label box is width x width, centered on x and starting at the circle's
                    // bottom edge.
                    cardElement.x = x - width / 2;
                    cardElement.y = y + width / 2;
                    cardElement.width = width;
                    cardElement.height = width;
                   elements.put(key, cardElement);

                }

                break;

            default:
                // A local Path, so the shared path field used by drawFigure and drawBackdrop stays
                // untouched.
                Path path = new Path();

                path.moveTo(x-width*13/10f,y);
                LayoutUtils.extendPath(width*70,100,y,path,x-width*13/10f);

                addPath(path,colors[1],Paint.Style.FILL_AND_STROKE,2.f,null,null,null);
                // Multiplying before dividing keeps precision: width 7 gives 7 * 70 / 100 = 4,
                // whereas dividing first would give 0.
                p=width*40/100;
                addDrawable(x-(width*70/100), y+(width*3/10),p,height,colors[1], Paint.Style.STROKE);
                if (text != null && !text.equalsIgnoreCase("")) {


                    CardElement cardElement = new CardElement();
                    cardElement.text = text;
                    cardElement.row = row;
                    cardElement.x = x - width*3/2;
                    cardElement.y = y + width;
                    cardElement.width = width*3/2;
                    cardElement.height = width;
                   elements.put(key, cardElement);

                }
        }
    }

    /**
     * x is ignored and the panel always sits at x = 187 - spacing * 2. cardData must be non-null.
     * Unlike drawItem, the label is added even when it is null or empty.
     */
    public final void drawPanel(int x,int y,int width,int height,LinkedHashMap<String,CardElement> elements,String key) {
        // start a new row at the margin when the panel would run past the edge
        if (y + width + width / 4 >= 340 - margin) {
            y = margin;
            row++;
        }



        paint.reset();
        Path path1 = new Path();

        int x1 = 187 - spacing * 2;
        int centerY = width / 2 + y;
        // The cast truncates. For example, spacing 4 gives a box from x 179 to 211, 28 tall, whose
        // bottom is 14 below centerY.
        int y1 = (int) (spacing * 3.5f + centerY);

        CornerPathEffect filter = new CornerPathEffect(spacing * 1.5f);
        path1.reset();

        path1.moveTo(x1, y1);
        path1.lineTo(x1, y1 - spacing * 7);
        path1.lineTo(x1 + spacing * 8, y1 - spacing * 7);
        path1.lineTo(x1 + spacing * 8, y1);
        path1.close();
        addPath(path1, colors[1], Paint.Style.FILL, (spacing / 2.0f), filter, null, null);

        addDrawable(spacing * 2 + 187, centerY, (int) (spacing * 2.5f), height, colors[3], Paint.Style.STROKE);


        int size = spacing * 40 / 10;
        CardElement cardElement = new CardElement();
        cardElement.text = cardData.label;
        cardElement.row = row;
        cardElement.x = 187 - spacing * 2;
        cardElement.y = centerY + size;
        cardElement.width = size * 22 / 10;
        cardElement.height = size * 2;
       elements.put(key, cardElement);

    }
    /**
     * color needs at least three entries. The paint is left in stroke style with width spacing /
     * 4, so a later fill must set its style again.
     */
    public final void drawCircles(int x,int y,int width,int[] color){
        paint.setColor(color[0]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x,y,width,paint);
        paint.setColor(color[1]);
        canvas.drawCircle(x,y+(spacing),width/2f,paint);
        paint.setColor(color[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(spacing/4f);
        canvas.drawCircle(x-(spacing),y,width,paint);
    }


}
