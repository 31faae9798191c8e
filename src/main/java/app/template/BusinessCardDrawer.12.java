package app.template;

import android.graphics.Canvas;
import android.graphics.Paint;
import app.render.CardRenderer;

public final class BusinessCardDrawer extends CardRenderer {

    public int[] textSizes;
    public final int variant;

    // Draws three filled and outlined ovals, each crossed by a line: one at (cx, cy),
    // one rotated by 120 degrees up and to the right, and a smaller one beside it.
    public final void drawTripleOval(int cx, int cy, int size) {
        paint.setStrokeWidth(size / 15f);
        // textSizes holds colours here: index 3 fills and index 2 outlines and crosses, so the
        // array needs at least four entries.
        paint.setColor(textSizes[3]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(cx - size / 2f, cy - size / 3f, 
                       cx + size / 2f, cy + size / 3f, paint);
        
        // Fill is drawn before the outline so the outline stays visible on top.
        paint.setColor(textSizes[2]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(cx - size / 2f, cy - size / 3f, 
                       cx + size / 2f, cy + size / 3f, paint);
        canvas.drawLine(cx - size / 3f, cy, cx + size / 3f, cy, paint);
        
        // Restoring confines the 120-degree rotation to this oval; without it the third oval would
        // be turned too.
        canvas.save();
        int rightCx = cx + size;
        // With size 30, this centre lands at (cx + 30, cy - 20).
        int rightCy = cy - size + size / 3;
        canvas.rotate(120, rightCx, rightCy);
        paint.setColor(textSizes[3]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(rightCx - size / 2f, rightCy - size / 3f, rightCx + size / 2f, rightCy + size / 3f, paint);
        paint.setColor(textSizes[2]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(rightCx - size / 2f, rightCy - size / 3f, rightCx + size / 2f, rightCy + size / 3f, paint);
        canvas.drawLine(rightCx - size / 3f, rightCy, rightCx + size / 3f, rightCy, paint);
        canvas.restore();
        
        // Integer division truncates: size 30 gives leftSize 22, leftCx = rightCx - 33 and leftCy
        // = rightCy - 5.
        int leftSize = size / 2 + size / 4;
        int leftCx = rightCx - leftSize - leftSize / 2;
        int leftCy = rightCy - leftSize / 4;
        paint.setColor(textSizes[3]);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(leftCx - leftSize / 2f, leftCy - leftSize / 3f, 
                leftCx + leftSize / 2f, leftCy + leftSize / 3f, paint);
        paint.setColor(textSizes[2]);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(leftCx - leftSize / 2f, leftCy - leftSize / 3f, 
                leftCx + leftSize / 2f, leftCy + leftSize / 3f, paint);
        canvas.drawLine(leftCx - leftSize / 3f, leftCy, leftCx + leftSize / 3f, leftCy, paint);
    }
}
