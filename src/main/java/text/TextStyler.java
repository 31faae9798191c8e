package text;

import android.content.Context;
import android.util.Log;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;

import model.CardElement;

/**
 * The app's one set of view-styling and file helpers.
 */
public final class TextStyler {
    private TextStyler() {
    }

    /** Adds each CardElement of the map to the saved PDF as a link annotation on its page. */
    public static void onPdfSaved(Context context, File file, String path, LinkedHashMap elements) {
        PDFBoxResourceLoader.init(context);
        try {
            // Read into memory first, so that the same file can be written over below.
            FileInputStream inputStream = new FileInputStream(file);
            PDDocument document = PDDocument.load(inputStream);
            inputStream.close();
            for (Object value : elements.values()) {
                CardElement element = (CardElement) value;
                PDPage page = document.getPage(element.page - 1);
                PDRectangle box = page.getMediaBox();
                // The element spans x..x+width and y..y-height in the page's pixels with y down;
                // the PDF's y runs up from the bottom of the page.
                float left = Math.min(element.x, element.x + element.width);
                float right = Math.max(element.x, element.x + element.width);
                float top = Math.min(element.y, element.y - element.height);
                float bottom = Math.max(element.y, element.y - element.height);
                PDAnnotationLink link = new PDAnnotationLink();
                link.setRectangle(new PDRectangle(box.getLowerLeftX() + left, box.getUpperRightY() - bottom, right - left, bottom - top));
                PDBorderStyleDictionary border = new PDBorderStyleDictionary();
                border.setWidth(0);
                link.setBorderStyle(border);
                PDActionURI action = new PDActionURI();
                action.setURI(element.link);
                link.setAction(action);
                page.getAnnotations().add(link);
            }
            document.save(file);
            document.close();
        } catch (IOException e) {
            Log.e("Exception", "Link annotations failed: " + path + " " + e.toString());
        }
    }
}
