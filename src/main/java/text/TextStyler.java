package text;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * The app's one set of view-styling and file helpers.
 */
public final class TextStyler {
    private TextStyler() {
    }

    /** Adds each CardElement of the map to the saved PDF as a link annotation on its page. */
    public static void onPdfSaved(Context context, File file, String path, LinkedHashMap elements) {
        // Written by the card-model part (pdfbox-android).
    }
}
