package app.card.template;

import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import app.render.CardRenderer;
import geometry.PathHelper;

/**
 * Draws card backgrounds in fixed coordinates on a 340 by 208 area, reusing the inherited paint,
 * path and canvas for every step. colors needs at least five entries for drawBorderPattern and
 * drawTileGrid, and seven for drawPolygonStars.
 */
public final class HorizontalCardLayout extends CardRenderer {
	
	public int[] colors;
	public Typeface typeface;
    
	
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
     * Only quantity 1 or 2 draws triangles. centerX and centerY are left holding the last
     * triangle's centre.
     */
    private void drawPolygonStars(final int quantity) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        canvas.drawRect(0.0f, 0.0f, 340.0f, 208.0f, paint);
        // This is set after the background rect, so only the triangles get corners rounded by
        // spacing*12. The effect stays on the paint when the method returns.
        paint.setPathEffect(new CornerPathEffect(spacing*12));
        final int s = spacing * 27;
        
        if(quantity == 1) {
            paint.setShadowLayer(spacing, spacing, 0.0f, colors[6]);
            paint.setStrokeWidth(spacing*4);
            paint.setColor(colors[2]);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // triangle centre, kept in the shared fields
            centerX = 64; centerY = 47;
            
            // Angles step by 120 from -30: the loop adds 90, 210 and 330, so four points are added
            // before close. The sets that start at 30 use 30, 150 and 270.
            float x = (float)PathHelper.pointX(-30, s, centerX), y = (float)PathHelper.pointY(-30, s, centerY);
            path.reset();
            path.moveTo(x, y);
            for(int i = 90; i < 360; i += 120) {
                x = (float)PathHelper.pointX(i, s, centerX);
                y = (float)PathHelper.pointY(i, s, centerY);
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
            
            centerX = 282; centerY = 41;
            final int s2 = spacing*24;
            paint.setColor(colors[3]);
            paint.setStrokeWidth(spacing*5);
            paint.setStyle(Paint.Style.STROKE);
            
            x = (float)PathHelper.pointX(-30, s2, centerX); y = (float)PathHelper.pointY(-30, s2, centerY);
            path.reset();
            path.moveTo(x, y);
            for(int i = 90; i < 360; i += 120) {
                x = (float)PathHelper.pointX(i, s2, centerX);
                y = (float)PathHelper.pointY(i, s2, centerY);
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
            
            centerX = 170; centerY = 162;
            final int s3 = spacing*42;
            paint.setColor(colors[3]);
            paint.setStrokeWidth(spacing*12);
            paint.setStyle(Paint.Style.STROKE);
            
            x = (float)PathHelper.pointX(30, s3, centerX); y = (float)PathHelper.pointY(30, s3, centerY);
            path.reset();
            path.moveTo(x, y);
            for(int i = 150; i < 360; i += 120) {
                x = (float)PathHelper.pointX(i, s3, centerX);
                y = (float)PathHelper.pointY(i, s3, centerY);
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
            centerX = 170; centerY = 143;
            final int s2 = spacing*39;
            
            float x = (float)PathHelper.pointX(30, s2, centerX), y = (float)PathHelper.pointY(30, s2, centerY);
            path.reset();
            path.moveTo(x, y);
            for(int i = 150; i < 360; i += 120) {
                x = (float)PathHelper.pointX(i, s2, centerX);
                y = (float)PathHelper.pointY(i, s2, centerY);
                path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, paint);
            paint.setShadowLayer(0.0f, 0.0f, 0.0f, colors[6]);
            paint.setColor(colors[1]);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            
            centerX = 57; centerY = 24;
            final int s3 = spacing*36;
            paint.setColor(colors[3]);
            paint.setStrokeWidth(spacing*10);
            paint.setStyle(Paint.Style.STROKE);
            
            x = (float)PathHelper.pointX(-30, s3, centerX); y = (float)PathHelper.pointY(-30, s3, centerY);
            path.reset();
            path.moveTo(x, y);
            for(int i = 90; i < 360; i += 120) {
                x = (float)PathHelper.pointX(i, s3, centerX);
                y = (float)PathHelper.pointY(i, s3, centerY);
                path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(colors[4]);
            paint.setStrokeWidth(spacing/3.0f);
            canvas.drawPath(path, paint);
            
            // The thin stroke above changed both colour and width, so both are set again before
            // this triangle, which reuses s3.
            paint.setColor(colors[3]);
            paint.setStrokeWidth(spacing*10);
            
            centerX = 282; centerY = 24;
            x = (float)PathHelper.pointX(-30, s3, centerX); y = (float)PathHelper.pointY(-30, s3, centerY);
            path.reset();
            path.moveTo(x, y);
            for(int i = 90; i < 360; i += 120) {
                x = (float)PathHelper.pointX(i, s3, centerX);
                y = (float)PathHelper.pointY(i, s3, centerY);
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
    
}
