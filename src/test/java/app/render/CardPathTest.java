/*
 * Checks one design, the horizontal templates.DetailCardTemplate, through
 * TemplateTable.Design.render. As a bitmap it must change with the card's text. When saving, it
 * must write a PDF in the app's files whose link annotations carry the card's links. For the
 * stored sample card it must add two preview pages.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import app.template4.TemplateLoader;
import cards.db.BusinessCardDbHelper;
import holder.RatingViewHolder;
import model.CardData;
import prefs.AppPreferences;
import util.RenderRequest;

@RunWith(RobolectricTestRunner.class)
public class CardPathTest {
    private static RenderRequest card(String text) throws Exception {
        CardData data = new CardData();
        for (Field f : CardData.class.getFields()) {
            String name = f.getName();
            // Every public CardData field is set as a string. Path fields get "" so no image
            // loads, Link fields get a URL that ends in the field name, and the rest get the text
            // plus the name, so text T makes fullName "T fullName".
            f.set(data, name.endsWith("Path") ? "" : name.endsWith("Link") ? "https://example.com/" + name : text + " " + name);
        }
        RenderRequest request = new RenderRequest(24);
        request.data = data;
        return request;
    }

    private static TemplateTable.Design detailCard() {
        // Takes the first horizontal entry for that file; get() throws if there is none.
        return TemplateTable.HORIZONTAL.stream().filter(e -> e.file.equals("templates.DetailCardTemplate")).findFirst().get().design;
    }

    @Test
    public void cardTextReachesBitmapAndLinksReachSavedPdf() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TemplateTable.Design design = detailCard();
        // Flags true,false return a bitmap; two cards with different text must give different
        // bitmaps.
        Bitmap first = design.render(context, null, true, false, card("Ann"));
        Bitmap other = design.render(context, null, true, false, card("Bob Other"));
        assertFalse(first.sameAs(other));

        design.render(context, null, false, true, card("Ann"));
        // Flags false,true save instead. The save stores the PDF path in preferences, and that
        // path must lie in the mypdf folder under the app's files.
        String path = AppPreferences.getInstance().preferences.getString(context.getString(com.lwsipl.businesscardmaker.R.string.pref_download_pdf_path), "");
        assertTrue(path.startsWith(context.getFilesDir() + "/mypdf/"));
        Set<String> uris = new HashSet<>();
        try (PDDocument pdf = PDDocument.load(new File(path))) {
            for (PDPage page : pdf.getPages()) {
                for (PDAnnotation annotation : page.getAnnotations()) {
                    // Every annotation is cast to a link with a URI action, so any other kind of
                    // annotation fails the test.
                    uris.add(((PDActionURI) ((PDAnnotationLink) annotation).getAction()).getURI());
                }
            }
        }
        assertTrue(uris.contains("https://example.com/fullNameLink"));
        assertTrue(uris.contains("https://example.com/tagLineLink"));
    }

    @Test
    public void previewPagesOfTheSampleCard() {
        // The helper is static, so it is cleared before findCard looks up the sample card 456101.
        BusinessCardDbHelper.instance = null;
        RenderRequest request = new RenderRequest(24);
        request.data = TemplateLoader.findCard("456101");
        assertNotNull(request.data);
        // pageBitmaps is static and gathers the pages a preview render adds, so it is emptied
        // first. The sample must give two pages, the first at least 340 pixels wide.
        RatingViewHolder.pageBitmaps.clear();
        detailCard().render(RuntimeEnvironment.getApplication(), null, false, false, request);
        assertEquals(2, RatingViewHolder.pageBitmaps.size());
        Bitmap page = RatingViewHolder.pageBitmaps.get(0);
        assertTrue(page.getWidth() >= 340);
    }
}
