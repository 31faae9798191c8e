/*
 * Paints one of two decorative card backgrounds onto the inherited canvas and times the work.
 * drawPage first fills the whole width by height area with colors[0]. Page 1 then adds a colors[1]
 * quadrilateral edged by two gradient lines, and page 2 adds a gradient corner triangle crossed by
 * diagonal bands. Both pages end by resetting the shared paint and logging the elapsed
 * milliseconds. addTextEntry draws an icon at a layout position, moving to the top of the next
 * page when the entry would pass the 340-unit page height, and records a square link area for any
 * non-empty value.
 */
package app.template;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.card.template.TemplateHelpers;

import model.CardData;
import model.CardElement;

import app.render.CardRenderer;

import java.util.LinkedHashMap;

public final class BackgroundTemplate extends CardRenderer
{
    /**
     * Shaders set from outside and read only by drawPage: A and B on page 1, FillA, B, C, D and E
     * on page 2.
     */
    public LinearGradient gradientFillA, gradientStrokeA, gradientStrokeB, gradientStrokeC, gradientStrokeD, gradientStrokeE;
    /**
     * Page 1 reads indices 0 and 1, and page 2 reads 0, 2 and 4, so page 2 needs at least five
     * entries.
     */
    public int[] colors;
    public CardData cardData;
    public Typeface typeface;
    public long startTime, elapsedTime;
    public int originX, originY;
    public float width, height;
    public int marginLeft, marginTop;

    @Override
    public final void drawPage(int id)
    {
        startTime = System.currentTimeMillis();

        paint.setStyle(Paint.Style.FILL);

        paint.setColor(colors[0]);
        canvas.drawRect(0, 0, width, height, paint);

        if (id == 1)
        {
            paint.setStyle(Paint.Style.FILL);

            paint.setColor(colors[1]);

            path.reset();
            path.moveTo(0, 0);
            path.lineTo(0, 340f);
            path.lineTo(41.6f, 340f);
            path.lineTo(208f, 136f);
            path.lineTo(208f, 0);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            // Stroke widths scale with the inherited spacing; with spacing 5 these two lines are
            // 2.5 and 10 units wide.
            paint.setStrokeWidth(spacing / 2f);
            paint.setShader(gradientStrokeA);
            canvas.drawLine(210.08f, 138.55f, 43.16f, 343.4f, paint);
            paint.setStrokeWidth(spacing * 2f);
            paint.setShader(gradientStrokeB);
            canvas.drawLine(212.16f, 149.6f, 49.92f, 346.8f, paint);

            // The paint is shared, so the reset clears the gradient shader and stroke settings
            // before any later drawing uses it.
            paint.reset();
            paint.setAntiAlias(true);
        }

        if (id == 2)
        {
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(gradientFillA);

            path.reset();
            path.moveTo(0, 0);
            path.lineTo(62.4f, 0);
            path.lineTo(0, 102f);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);

            paint.setStrokeWidth(spacing * 10f);
            // These two bands are still shaded by gradientFillA from the triangle, because no
            // other shader has been set yet. Their negative end points lie off the canvas, so each
            // band runs past the top and left edges.
            canvas.drawLine(126.88f, -17f, -10.4f, 207.4f, paint);
            paint.setStrokeWidth(spacing * 14f);
            canvas.drawLine(276.64f, -17f, -10.4f, 452.2f, paint);

            paint.setShader(gradientStrokeD);
            paint.setStrokeWidth(spacing * 9f);
            canvas.drawLine(203.84f, -17f, -10.4f, 333.2f, paint);

            paint.setShader(gradientStrokeC);
            paint.setStrokeWidth(spacing * 2.2f);
            canvas.drawLine(79.04f, -6.8f, -4.16f, 129.2f, paint);
            paint.setStrokeWidth(spacing * 1.5f);
            canvas.drawLine(167.44f, -17f, -10.4f, 273.7f, paint);

            paint.setStrokeWidth(spacing * 2f);
            paint.setShader(gradientStrokeE);
            canvas.drawLine(220.48f, -17f, -10.4f, 360.4f, paint);

            paint.setColor(colors[2]);
            paint.setShader(gradientStrokeB);

            paint.reset();
            paint.setAntiAlias(true);

            paint.setColor(colors[4]);
            paint.setStrokeWidth(spacing * 2f);
            canvas.drawLine(58.24f, -6.8f, -4.16f, 95.2f, paint);
        }

        paint.reset();
        paint.setAntiAlias(true);

        elapsedTime = (System.currentTimeMillis() - startTime);
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    public final void addTextEntry(int x, int y, int height, int scaleFactor, String key, String value, LinkedHashMap<String, CardElement> elementMap)
    {
        // Wraps when the entry plus a quarter of its height reaches the page bottom. With height
        // 20 and margin 0, y 305 gives 330 and stays, while y 320 gives 345 and moves to y =
        // margin on the next page.
        if ((y + height) + (height / 4) >= (340 - margin))
        {
            y = margin;
            ++activePage; //Create new page.
        }

        // Draw icon
        addDrawable(x, y, height, scaleFactor, colors[0], Paint.Style.STROKE);

        // Record the element's bounds under the given key.
        if ((value != null) && (!(value.equalsIgnoreCase(""))))
        {
            // The square is centred on (x, y) with half-side height, and its y is the bottom edge.
            // For x 37, y 195 and height 10, that gives x 27, y 205, and a 20 by 20 box.
            CardElement cardElement = new CardElement();
            cardElement.link = value;
            cardElement.page = activePage;
            cardElement.x = (x - height);
            cardElement.y = (y + height);
            cardElement.height = (cardElement.width = (2 * height));
            elementMap.put(key, cardElement);
        }
    }
}
