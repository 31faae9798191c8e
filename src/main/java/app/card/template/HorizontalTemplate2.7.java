package app.card.template;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.render.CardRenderer;
import util.PathHelper;

import com.lwsipl.businesscardmaker.R;

/**
 * Draws card backgrounds on a 340 by 208 canvas. Every layout reads colors up to index 7, so the
 * array needs at least eight entries.
 */
public final class HorizontalTemplate2 extends CardRenderer {

    public final int variant;

    public long startTime;
    public long elapsedTime;

    public int[] colors;

    private void drawGradientLayout(int layout){
        startTime=System.currentTimeMillis();
        LinearGradient shader1,shader2,shader3,shader4,shader5,shader6,shader7;
        paint.setStyle(Paint.Style.FILL);
        // The base colour fills the whole canvas first, so any part no shape covers shows
        // colors[4].
        canvas.drawColor(this.colors[4]);
        Path path;
        if(layout==1) {
            path=new Path();
            // Each gradient's end points span the shape it paints, here the diamond from -49.04 to
            // 171.44, so the colour stops fall across that shape. The positions array must match
            // the colours array in length, or LinearGradient throws.
            shader1 = new LinearGradient(-49.04F, 104.0F, 171.43999F, 104.0F,
                    new int[] { this.colors[7], this.colors[4], this.colors[7], this.colors[4] },
                    new float[] { 0.1F, 0.4F, 0.6F, 0.9F }, Shader.TileMode.CLAMP);
            shader2 = new LinearGradient(-49.04F, 104.0F, 171.43999F, 104.0F,
                    new int[] { this.colors[5], this.colors[6], this.colors[5], this.colors[6] },
                    new float[] { 0.1F, 0.4F, 0.6F, 0.9F }, Shader.TileMode.CLAMP);
            shader3= new LinearGradient(-49.04F, 104.0F, 171.43999F, 104.0F,
                    Color.parseColor("#19272a"), Color.parseColor("#384045"),
                    Shader.TileMode.CLAMP);
            shader4 = new LinearGradient(-98.600006F, 104.0F, 220.99998F, 104.0F, new int[] { this.colors[5], this.colors[6], this.colors[5], this.colors[6], this.colors[5], this.colors[6] }, new float[] { 0.1F, 0.3F, 0.5F, 0.6F, 0.7F, 0.9F }, Shader.TileMode.CLAMP);
            shader5 = new LinearGradient(-33.0F, 104.0F, 155.40001F, 104.0F, new int[] { this.colors[5], this.colors[6], this.colors[5], this.colors[6], this.colors[5], this.colors[6] }, new float[] { 0.1F, 0.3F, 0.5F, 0.6F, 0.7F, 0.9F }, Shader.TileMode.CLAMP);
            shader6 =new LinearGradient(-98.600006F, 0.0F, 220.99998F, 0.0F,
                    Color.parseColor("#19272a"), Color.parseColor("#384045"),
                    Shader.TileMode.CLAMP);
            shader7 = new LinearGradient(-46.600002F, 0.0F, 273.0F, 0.0F, Color.parseColor("#19272a"), Color.parseColor("#384045"), Shader.TileMode.CLAMP);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);//再画内实心
            paint.setColor(this.colors[1]);
            paint.setDither(true);
            // The top triangle's shadow is offset 2.08 down and the bottom one's 2.08 up, so both
            // shadows fall toward the middle band.
            paint.setShadowLayer(10.4f, 0, 2.08f, Color.parseColor("#000000"));
            path.reset();
            path.moveTo(-98.600006F, 0.0F);
            // With tips at 114.4 and 93.6, the two outer triangles overlap by 20.8 around the
            // vertical centre 104.
            path.lineTo(61.199997F, 114.4F);
            path.lineTo(220.99998F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setShadowLayer(10.4f, 0, -2.08f, Color.parseColor("#000000"));

            path.reset();
            path.moveTo(-98.600006F, 208.0F);
            path.lineTo(61.199997F, 93.6F);
            path.lineTo(220.99998F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);
            // Nothing resets the paint before this overlay, so the upward shadow layer set for the
            // bottom triangle still applies to it. Layout 2 resets the paint at this point.
            ShaderPathHelper.beginShaderPath(paint, shader6, path, -98.600006F, 0.0F);
            PathHelper.addSegments(path, 61.199997F, 114.4F, 220.99998F, 0.0F);
            // This starts a second contour without closing the first. A fill closes each contour
            // implicitly, so both triangles get filled.
            path.moveTo(-98.600006F, 208.0F);
            PathHelper.addSegments(path, 61.199997F, 93.6F, 220.99998F, 208.0F);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);//再画内实心
            paint.setColor(this.colors[1]);
            paint.setShadowLayer(10.4f, 0, 2.08f, Color.parseColor("#000000"));
            path.reset();
            path.moveTo(-46.600002F, 0.0F);
            path.lineTo(61.199997F, 74.88F);
            path.lineTo(168.99998F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setShadowLayer(10.4f, 0, -2.08f, Color.parseColor("#000000"));
            path.reset();
            path.moveTo(-46.600002F, 208.0F);
            path.lineTo(61.199997F, 133.12F);
            path.lineTo(168.99998F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);
            ShaderPathHelper.beginShaderPath(paint, shader7, path, -46.600002F, 0.0F);
            PathHelper.addSegments(path, 61.199997F, 74.88F, 168.99998F, 0.0F);
            path.moveTo(-46.600002F, 208.0F);
            PathHelper.addSegments(path, 61.199997F, 133.12F, 168.99998F, 208.0F);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);

            ShaderPathHelper.beginShaderPath(paint, shader4, path, -85.0F, 0.0F);
            path.lineTo(61.199997F, 100.8F);
            path.lineTo(207.40001F, 0.0F);
            path.moveTo(-85.0F, 208.0F);
            path.lineTo(61.199997F, 107.2F);
            path.lineTo(207.40001F, 208.0F);
            canvas.drawPath(path, paint);

            // The path is not reset here, so the two lines stroked above are stroked again under
            // shader5, along with the new pair.
            paint.setShader(shader5);
            path.moveTo(155.40001F, 0.0F);
            path.lineTo(61.199997F, 61.28F);
            path.lineTo(-33.0F, 0.0F);
            path.moveTo(155.40001F, 208.0F);
            path.lineTo(61.199997F, 146.72F);
            path.lineTo(-33.0F, 208.0F);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(this.colors[1]);
            paint.setStyle(Paint.Style.FILL);
            // The diamond is centred on (61.2, 104) with half-diagonals of 110.24, so its top and
            // bottom points reach 6.24 past the card edges.
            ShaderPathHelper.beginShaderPath(paint, shader3, path, -49.04F, 104.0F);
            path.lineTo(61.199997F, -6.239998F);
            PathHelper.addSegments(path, 171.43999F, 104.0F, 61.199997F, 214.23999F);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float)4);
            // Once a shader is set, only the alpha of colors[7] applies. shader1 gives the colour
            // of this 4-wide outline, drawn over the same diamond.
            paint.setColor(colors[7]);
            paint.setShader(shader1);
            canvas.drawPath(path, paint);
            paint.setShader(shader2);
            paint.setStrokeWidth((float)1);
            path.reset();
            // Each corner is shifted 6.24 vertically or 10.2 horizontally from the diamond's
            // corners, which gives a skewed second outline.
            path.moveTo(-49.04F, 110.24F);
            path.lineTo(51.0F, -6.239998F);
            PathHelper.addSegments(path, 171.43999F, 97.76F, 71.399994F, 214.23999F);
            canvas.drawPath(path, paint);


            paint.reset();
            paint.setAntiAlias(true);

        }

        // Layout 2 is layout 1 moved right by 108.8. This puts the centre line at x 170, the
        // card's middle, instead of 61.2; for example, -98.6 + 108.8 = 10.2.
        if(layout==2) {
            path=new Path();
            shader1 = new LinearGradient(59.760002F, 104.0F, 280.24F, 104.0F, new int[] { this.colors[7], this.colors[4], this.colors[7], this.colors[4] }, new float[] { 0.1F, 0.4F, 0.6F, 0.9F }, Shader.TileMode.CLAMP);
            shader2 = new LinearGradient(59.760002F, 104.0F, 280.24F, 104.0F, new int[] { this.colors[5], this.colors[6], this.colors[5], this.colors[6] }, new float[] { 0.1F, 0.4F, 0.6F, 0.9F }, Shader.TileMode.CLAMP);
            shader3= new LinearGradient(59.760002F, 104.0F, 280.24F, 104.0F,
                    Color.parseColor("#19272a"), Color.parseColor("#384045"), Shader.TileMode.CLAMP);shader6=new LinearGradient(10.2F, 0.0F, 329.8F, 0.0F, Color.parseColor("#19272a"), Color.parseColor("#384045"), Shader.TileMode.CLAMP);
            shader7=new LinearGradient(62.2F, 0.0F, 277.8F, 0.0F, Color.parseColor("#19272a"), Color.parseColor("#384045"), Shader.TileMode.CLAMP);
            shader4 = new LinearGradient(10.2F, 104.0F, 329.8F, 104.0F, new int[] { this.colors[5], this.colors[6], this.colors[5], this.colors[6], this.colors[5], this.colors[6] }, new float[] { 0.1F, 0.3F, 0.5F, 0.6F, 0.7F, 0.9F }, Shader.TileMode.CLAMP);
            shader5 = new LinearGradient(75.8F, 104.0F, 264.2F, 104.0F, new int[] { this.colors[5], this.colors[6], this.colors[5], this.colors[6], this.colors[5], this.colors[6] }, new float[] { 0.1F, 0.3F, 0.5F, 0.6F, 0.7F, 0.9F }, Shader.TileMode.CLAMP);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);//再画内实心
            paint.setColor(this.colors[1]);
            paint.setDither(true);
            paint.setShadowLayer(10.4f, 0, 2.08f, Color.parseColor("#000000"));
            path.reset();
            path.moveTo(10.2F, 0.0F);
            path.lineTo(170.0F, 114.4F);
            path.lineTo(329.8F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setShadowLayer(10.4f, 0, -2.08f, Color.parseColor("#000000"));
            path.reset();
            path.moveTo(10.2F, 208.0F);
            path.lineTo(170.0F, 93.6F);
            path.lineTo(329.8F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            ShaderPathHelper.beginShaderPath(paint, shader6, path, 10.2F, 0.0F);
            PathHelper.addSegments(path, 170.0F, 114.4F, 329.8F, 0.0F);
            PathHelper.drawAndMoveTo(canvas, path, paint, 10.2F, 208.0F);
            PathHelper.addSegments(path, 170.0F, 93.6F, 329.8F, 208.0F);
            canvas.drawPath(path, paint);


            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);//再画内实心
            paint.setColor(this.colors[1]);
            paint.setShadowLayer(10.4f, 0, 2.08f, Color.parseColor("#000000"));
            path.reset();
            path.moveTo(62.2F, 0.0F);
            path.lineTo(170.0F, 74.88F);
            path.lineTo(277.8F, 0.0F);
            path.close();
            canvas.drawPath(path, paint);
            paint.setShadowLayer(10.4f, 0, -2.08f, Color.parseColor("#000000"));
            path.reset();
            path.moveTo(62.2F, 208.0F);
            path.lineTo(170.0F, 133.12F);
            path.lineTo(277.8F, 208.0F);
            path.close();
            canvas.drawPath(path, paint);
            ShaderPathHelper.beginShaderPath(paint, shader7, path, 62.2F, 0.0F);
            PathHelper.addSegments(path, 170.0F, 74.88F, 277.8F, 0.0F);
            PathHelper.drawAndMoveTo(canvas, path, paint, 62.2F, 208.0F);
            PathHelper.addSegments(path, 170.0F, 133.12F, 277.8F, 208.0F);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);

            ShaderPathHelper.beginShaderPath(paint, shader4, path, 23.8F, 0.0F);
            path.lineTo(170.0F, 100.8F);
            path.lineTo(316.2F, 0.0F);
            path.moveTo(23.8F, 208.0F);
            path.lineTo(170.0F, 107.2F);
            path.lineTo(316.2F, 208.0F);
            canvas.drawPath(path, paint);

            paint.setShader(shader5);
            path.moveTo(264.2F, 0.0F);
            path.lineTo(170.0F, 61.28F);
            path.lineTo(75.8F, 0.0F);
            path.moveTo(264.2F, 208.0F);
            path.lineTo(170.0F, 146.72F);
            path.lineTo(75.8F, 208.0F);
            canvas.drawPath(path, paint);

            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(this.colors[1]);
            paint.setStyle(Paint.Style.FILL);
            ShaderPathHelper.beginShaderPath(paint, shader3, path, 59.760002F, 104.0F);
            path.lineTo(170.0F, -6.239998F);
            PathHelper.addSegments(path, 280.24F, 104.0F, 170.0F, 214.23999F);
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float)4);
            paint.setColor(colors[7]);
            paint.setShader(shader1);
            canvas.drawPath(path, paint);
            paint.setShader(shader2);
            paint.setStrokeWidth((float)1);
            path.reset();
            path.moveTo(59.760002F, 110.24F);
            path.lineTo(159.8F, -6.239998F);
            PathHelper.addSegments(path, 280.24F, 97.76F, 180.2F, 214.23999F);
            canvas.drawPath(path, paint);


            paint.reset();
            paint.setAntiAlias(true);
        }


        // Timing uses wall-clock milliseconds, and startTime and elapsedTime are overwritten on
        // every call. A layout other than 1 or 2 draws only the base colour and is still timed.
        long endTime = System.currentTimeMillis();
        elapsedTime=endTime - startTime;
        // reports how long the background took to draw
        PathHelper.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }


    private void drawBuildingsLayout(int layout){
        startTime=System.currentTimeMillis();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawColor(this.colors[2]);
        Path path;
        if(layout==1) {
            path=new Path();
            // This rectangle uses whatever colour the paint holds on entry. The drawable drawn
            // next is bounded to the same 340 by 208 area.
            this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
            Drawable d2 = context.getResources().getDrawable(R.drawable.buildings2);
            d2.setBounds(0, 0, 340, 208);
            d2.draw(canvas);
            paint.setStyle(Paint.Style.FILL);
            // Fills everything except a stepped opening between x 187 and 306, so the building
            // picture shows only through that opening.
            PathHelper.beginColorPath(paint, this.colors[2], path, 0.0F, 0.0F);
            path.lineTo(0.0F, 208.0F);
            path.lineTo(187.0F, 208.0F);
            path.lineTo(187.0F, 62.4F);
            path.lineTo(221.0F, 62.4F);
            path.lineTo(221.0F, 20.8F);
            path.lineTo(306.0F, 20.8F);
            path.lineTo(306.0F, 176.8F);
            path.lineTo(231.2F, 176.8F);
            path.lineTo(231.2F, 208.0F);
            PathHelper.addSegments(path, 340.0F, 208.0F, 340.0F, 0.0F);
            canvas.drawPath(path, paint);
            // A strip 10.2 wide down the left edge, in colors[0].
            PathHelper.beginColorPath(paint, this.colors[0], path, 0.0F, 0.0F);
            path.lineTo(10.2F, 0.0F);
            PathHelper.addSegments(path, 10.2F, 208.0F, 0.0F, 208.0F);
            this.canvas.drawPath(path, paint);
            paint.setColor(this.colors[1]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 5);
            path.reset();
            path.moveTo(197.2F, 62.4F);
            path.lineTo(231.2F, 62.4F);
            path.lineTo(231.2F, 208.0F);
            path.moveTo(306.0F, 20.8F);
            path.lineTo(306.0F, 176.8F);
            path.lineTo(231.2F, 176.8F);
            canvas.drawPath(path, paint);
            paint.setColor(this.colors[0]);
            paint.setStrokeWidth((float) 10);
            path.reset();
            // Short 10-wide marks are centred on the opening's corners, 6.24 either side; for
            // example, 20.8 ± 6.24 gives 14.56 to 29.12.
            path.moveTo(306.0F, 14.56F);
            path.lineTo(306.0F, 29.12F);
            path.moveTo(187.0F, 56.16F);
            path.lineTo(187.0F, 68.64F);
            canvas.drawPath(path, paint);
            paint.setStrokeWidth((float) 4);
            path.reset();
            path.moveTo(151.0F, 54.08F);
            path.lineTo(151.0F, 66.56F);
            canvas.drawPath(path, paint);
            // A 14-wide bar along the opening's right edge, from 114.4 down to the bottom of the
            // card.
            paint.setStrokeWidth((float) 14);
            path.reset();
            path.moveTo(306.0F, 114.4F);
            path.lineTo(306.0F, 208.0F);
            canvas.drawPath(path, paint);
            PathHelper.beginColorPath(paint, this.colors[1], path, 146.2F, 0.0F);
            path.lineTo(146.2F, 56.16F);
            this.canvas.drawPath(path, paint);
            paint.reset();
            paint.setAntiAlias(true);




        }

        if(layout==2) {
            this.canvas.drawRect(0.0F, 0.0F, 340.0F, 208.0F, paint);
            Drawable d2 = context.getResources().getDrawable(R.drawable.buildings2);
            d2.setBounds(0, 0, 340, 208);
            d2.draw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.colors[2]);

            // Mirrors layout 1, with the opening on the left between x 23.8 and 153. It draws into
            // the shapePath field instead of a local path.
            shapePath.reset();
            shapePath.moveTo(0.0F, 0.0F);
            shapePath.lineTo(0.0F, 208.0F);
            shapePath.lineTo(108.8F, 208.0F);
            shapePath.lineTo(108.8F, 176.8F);
            shapePath.lineTo(23.8F, 176.8F);
            shapePath.lineTo(23.8F, 20.8F);
            shapePath.lineTo(119.0F, 20.8F);
            shapePath.lineTo(119.0F, 114.4F);
            shapePath.lineTo(153.0F, 114.4F);
            shapePath.lineTo(153.0F, 208.0F);
            shapePath.lineTo(340.0F, 208.0F);
            shapePath.lineTo(340.0F, 0.0F);
            shapePath.close();
            canvas.drawPath(shapePath,paint);
            paint.setColor(this.colors[1]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) 5);
            shapePath.reset();
            shapePath.moveTo(23.8F, 20.8F);
            shapePath.lineTo(23.8F, 176.8F);
            shapePath.lineTo(108.8F, 176.8F);
            shapePath.moveTo(108.8F, 208.0F);
            shapePath.lineTo(108.8F, 114.4F);
            shapePath.lineTo(142.8F, 114.4F);
            canvas.drawPath(shapePath, paint);
            paint.setStrokeWidth((float) 14);
            shapePath.reset();
            shapePath.moveTo(119.0F, 0.0F);
            shapePath.lineTo(119.0F, 72.8F);
            canvas.drawPath(shapePath, paint);
            paint.setColor(this.colors[0]);
            paint.setStrokeWidth((float) 10);
            shapePath.reset();
            // 20.8 ± 6.24 gives 14.56 to 27.04. The mark at x 153 spans 114.4 ± 4.16.
            shapePath.moveTo(23.8F, 14.56F);
            shapePath.lineTo(23.8F, 27.04F);
            shapePath.moveTo(153.0F, 110.24F);
            shapePath.lineTo(153.0F, 120.64F);
            canvas.drawPath(shapePath, paint);
            paint.setStyle(Paint.Style.FILL);
            // A strip 10.2 wide down the right edge, in the colors[0] set above; layout 1 puts
            // this strip on the left.
            shapePath.reset();
            shapePath.moveTo(340.0F, 0.0F);
            shapePath.lineTo(329.8F, 0.0F);
            shapePath.lineTo(329.8F, 208.0F);
            shapePath.lineTo(340.0F, 208.0F);
            shapePath.close();
            canvas.drawPath(shapePath,paint);

            paint.reset();
            paint.setAntiAlias(true);
        }

        long endTime = System.currentTimeMillis();
        elapsedTime=endTime - startTime;
        // reports how long the background took to draw
        PathHelper.logElapsed(new StringBuilder(), elapsedTime, "", "Template________Background");
    }


}
