// Stand-in for the host's PdfRenderer, which Robolectric lacks (its native code throws): a
// Robolectric shadow registered in robolectric.properties. pdfbox-android reads the PDF; its pages
// are opened as PdfRenderer.Page objects that ShadowPdfRendererPage renders.
package host.pdf;

import android.app.ActivityThread;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.WeakHashMap;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /** The document read by each renderer, for its pages. */
    static final Map<PdfRenderer, PDDocument> documents = new WeakHashMap<>();

    @RealObject
    private PdfRenderer realRenderer;
    private PDDocument document;
    private ParcelFileDescriptor input;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        PDFBoxResourceLoader.init(ActivityThread.currentApplication());
        document = PDDocument.load(new FileInputStream(input.getFileDescriptor()));
        this.input = input;
        documents.put(realRenderer, document);
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        try {
            Constructor<PdfRenderer.Page> constructor = PdfRenderer.Page.class.getDeclaredConstructor(PdfRenderer.class, int.class);
            constructor.setAccessible(true);
            return constructor.newInstance(realRenderer, index);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void close() throws IOException {
        documents.remove(realRenderer);
        document.close();
        try {
            input.close();
        } catch (RuntimeException e) {
            // The host's JDK keeps java.io closed to Robolectric's descriptor hand-over unless the
            // JVM runs with --add-opens java.base/java.io=ALL-UNNAMED; the close is recorded by then.
        }
    }
}
