// Stand-in for the host's PdfRenderer.Page (see ShadowPdfRenderer): pdfbox-android renders the
// page, scaled to fill the destination bitmap. pdfbox-android fills image bitmaps with RGBA bytes,
// which the host's desktop Skia reads as BGRA; where it does, red and blue are swapped back here
// (the stand-in's pages are one image each).
package host.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Looks pages up in the PDDocument that ShadowPdfRenderer stored for the renderer.
 */
@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private PDDocument document;
    private int index;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        this.document = ShadowPdfRenderer.documents.get(renderer);
        this.index = index;
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    @Implementation
    protected int getWidth() {
        PDRectangle box = document.getPage(index).getMediaBox();
        return (int) box.getWidth();
    }

    @Implementation
    protected int getHeight() {
        PDRectangle box = document.getPage(index).getMediaBox();
        return (int) box.getHeight();
    }

    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        try {
            Bitmap rendered = new PDFRenderer(document).renderImage(index, (float) destination.getWidth() / getWidth());
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            if (hostSwapsRedAndBlue()) {
                paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0})));
            }
            Canvas canvas = new Canvas(destination);
            canvas.drawBitmap(rendered, null, new Rect(0, 0, destination.getWidth(), destination.getHeight()), paint);
            rendered.recycle();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean hostSwapsRedAndBlue() {
        Bitmap probe = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        probe.copyPixelsFromBuffer(ByteBuffer.wrap(new byte[]{(byte) 255, 0, 0, (byte) 255}));
        return probe.getPixel(0, 0) != 0xFFFF0000;
    }

    /**
     * Does nothing, unlike Android, where a closed page throws IllegalStateException on later use.
     */
    @Implementation
    protected void close() {
    }
}
