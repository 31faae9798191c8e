/*
 * Draws the two page backgrounds of a photo card: a framed square photo on page 1, and a larger
 * photo with a vertical guide line on page 2. addPhotoItem places circled icons on that line.
 * drawPage reads colors, spacing and photo, which this class never assigns, and skips the photo
 * when it is null.
 */
package app.card.template;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import model.CardData;
import model.CardElement;
import app.render.CardRenderer;

import java.util.LinkedHashMap;

public final class PhotoTemplate extends CardRenderer {

    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public Drawable photo;
    public int fontSize;
    public int[] colors;
    public CardData cardData;

    public long startTime;
    public long elapsedTime;

    public int logoRadius;

    /**
     * Photo centre of the page drawn last: (74, 104) on page 1, (261, 145) on page 2, where the
     * bounds 200–322 by 84–206 are centred on it.
     */
    public int photoX;
    public int photoY;

    @Override
    public final void drawPage(int pageNo)
    {
        startTime = System.currentTimeMillis();//DEBUG Timer Start

        if(pageNo==1) {
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.FILL);
            // Corner radius is 8·spacing, so it follows whatever spacing holds.
            canvas.drawRoundRect(0, 0, 340, 208, 8 * spacing, 8 * spacing, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colors[0]);
            paint.setStrokeWidth(2);

            photoX=74;
            photoY=104;
            // An 88-pixel square outline centred on (74, 104).
            canvas.drawRect(30,60,118,148,paint);

            paint.setStrokeWidth(5);
            // A frame 5 wide at ±37 from the centre; its inner edge at ±34.5 sits just outside the
            // photo at ±34.
            canvas.drawRect(photoX-(36+1),photoY-(36+1),photoX+(36+1),photoY+(36+1),paint);
            if (photo != null) {
                photo.setBounds(photoX-(32+2),photoY-(32+2),photoX+(32+2),photoY+(32+2));
                // DARKEN keeps, per channel, the darker of the photo and colors[2].
                photo.setColorFilter(colors[2], PorterDuff.Mode.DARKEN);
                photo.draw(canvas);
            }

            paint.reset();
            paint.setAntiAlias(true);
        }

        if(pageNo==2)
        {
            paint.reset();
            paint.setAntiAlias(true);

            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(0, 0, 340, 208, 8*spacing, 8*spacing, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(colors[0]);
            // Guide line at x 23.8, under the icon circles that addPhotoItem centres at x 24.
            canvas.drawLine(23.8f, 0, 23.8f, 208, paint);

            photoX=261;
            photoY=145;
            if(photo!=null) {
                photo.setBounds(200,84,322,206);
                photo.setColorFilter(colors[2], PorterDuff.Mode.DARKEN);
                photo.draw(canvas);
            }

            paint.reset();
            paint.setAntiAlias(true);
        }

        elapsedTime = System.currentTimeMillis() - startTime;//DEBUG Timer End
        TemplateHelpers.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }

    /**
     * Places a circled icon on the guide line and, when data is non-empty, a 10 by 10 tap area
     * under tag.
     */
    public final void addPhotoItem(int x,int y,int height,int drawable,LinkedHashMap map,String tag,String data, int color)
    {
        // Falls back to the margin and moves to the next row when the icon would overflow
        int pos=margin;
        // Once y+12 reaches 208−margin, activePage advances and the icon is drawn at y = margin.
        if(y+12>=208-margin){activePage++;}else{pos=y;}

        // The filled circle goes first so it hides the guide line behind the icon before the ring
        // and drawable are drawn over it.
        addCircle(24,pos,10,colors[2],Paint.Style.FILL,0);
        addCircle(24,pos,10,color,Paint.Style.STROKE,2);
        addDrawable(24,pos,7,drawable,color, Paint.Style.STROKE);

        if(data!=null && !data.equalsIgnoreCase(""))
        {
            CardElement option=new CardElement();
            option.link=data;
            option.page=activePage;
            option.x=24-5;
            // y holds the bottom edge, pos+5, and x runs from 19 to 29.
            option.y=pos+5;
            option.width=10;
            option.height=10;

            map.put(tag,option);
        }
    }
}
