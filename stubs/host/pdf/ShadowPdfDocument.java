// Stand-in for the host's PdfDocument, which Robolectric lacks (its native code throws): a
// Robolectric shadow registered in robolectric.properties. The card-model part completes it.
package host.pdf;

import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    @Implementation
    protected void __constructor__() {
    }
}
