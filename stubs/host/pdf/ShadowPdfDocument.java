// Stand-in for the host's PdfDocument, which Robolectric lacks (its native code throws): a
// Robolectric shadow registered in robolectric.properties. Each page is drawn on a bitmap canvas;
// writeTo hands the pages to pdfbox-android, which writes them as a real PDF, one image a page.
package host.pdf;

import android.app.ActivityThread;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PdfDocument.PageInfo> pageInfos = new ArrayList<>();
    private final List<Bitmap> pageBitmaps = new ArrayList<>();

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        Bitmap bitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        try {
            Constructor<PdfDocument.Page> constructor = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
            constructor.setAccessible(true);
            PdfDocument.Page page = constructor.newInstance(new Canvas(bitmap), pageInfo);
            pageInfos.add(pageInfo);
            pageBitmaps.add(bitmap);
            return page;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Does nothing here, while the platform PdfDocument throws IllegalStateException when the page
     * is not the one currently started.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return new ArrayList<>(pageInfos);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        PDFBoxResourceLoader.init(ActivityThread.currentApplication());
        PDDocument document = new PDDocument();
        try {
            for (Bitmap bitmap : pageBitmaps) {
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                document.addPage(page);
                PDImageXObject image = LosslessFactory.createFromImage(document, bitmap);
                PDPageContentStream stream = new PDPageContentStream(document, page);
                stream.drawImage(image, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                stream.close();
            }
            document.save(out);
        } finally {
            document.close();
        }
    }

    /**
     * Only drops the bitmaps; the platform PdfDocument marks itself closed so later calls throw
     * IllegalStateException, and its startPage throws while a page is unfinished, checks this stub
     * skips.
     */
    @Implementation
    protected void close() {
        pageBitmaps.clear();
    }
}
