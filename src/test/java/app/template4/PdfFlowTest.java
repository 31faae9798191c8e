/*
 * Robolectric tests that drive the card-to-PDF screens end to end: the preview of a saved card,
 * the download that writes a PDF into the mypdf folder and opens it, and the list of saved PDFs
 * with its sorting, opening and deleting. Each test saves cards through saveCard or makes files
 * through showList before it builds the views under test. Most assertions read static fields of
 * TemplateView and PdfListFragment, so start resets the shared singletons and makes AsyncTask work
 * run inline before every test.
 */
package app.template4;

import static app.ViewTree.find;
import static app.ViewTree.previewPages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lwsipl.businesscardmaker.MainActivity;
import com.lwsipl.businesscardmaker.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.pdfmenu.PdfListFragment;
import app.render.TemplateTable;
import cards.db.BusinessCardDbHelper;
import model.CardData;
import prefs.AppPreferences;
import text.TextStyler;

@RunWith(RobolectricTestRunner.class)
public class PdfFlowTest {
    private MainActivity activity;
    private File folder;

    @Before
    public void start() throws Exception {
        // Drops the helper left by the previous test; saveCard calls
        // BusinessCardDbHelper.instance.save, so the activity built below has to set it again.
        BusinessCardDbHelper.instance = null;
        // FileProvider keeps the roots of the first files folder; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Runs AsyncTask work inline on the calling thread, so background work ends within the
        // call and the test does not wait on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        folder = new File(activity.getFilesDir(), "mypdf");
        // Counts up from 1 to the first horizontal template whose file is DetailCardTemplate, and
        // stores that number as the selected template before any test builds a view.
        int number = 1;
        while (!TemplateTable.horizontal(number).file.equals("templates.DetailCardTemplate")) {
            number++;
        }
        AppPreferences.getInstance().putInt(R.string.pref_template_number, number);
    }

    /** Saves the card 456201 with the text on every text field and only these links. */
    private static void saveCard(String text, String... links) throws Exception {
        // Fills every public field: names ending in Path or Link get an empty string, and the rest
        // get the text, a space and the field name, so text Ann on a field named title gives "Ann
        // title".
        CardData data = new CardData();
        for (Field f : CardData.class.getFields()) {
            String name = f.getName();
            f.set(data, name.endsWith("Path") || name.endsWith("Link") ? "" : text + " " + name);
        }
        // Only the link fields named here are then set, each to the example.com prefix plus its
        // own field name, which the download test later looks for in the PDF.
        for (String link : links) {
            CardData.class.getField(link).set(data, "https://example.com/" + link);
        }
        data.id = "456201";
        BusinessCardDbHelper.instance.save(data);
    }

    /**
     * Makes one empty file per age, named f0.pdf, f1.pdf and so on, with that age as its
     * last-modified time in milliseconds, then shows the list as the GENERATED_PDF_VIEW screen;
     * idling lets posted work run before the caller inspects it.
     */
    private View showList(long... ages) throws Exception {
        folder.mkdirs();
        for (int i = 0; i < ages.length; i++) {
            File file = new File(folder, "f" + i + ".pdf");
            file.createNewFile();
            file.setLastModified(ages[i]);
        }
        View list = new PdfListFragment().buildLayout();
        TextStyler.showScreen(list, "GENERATED_PDF_VIEW");
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void previewShowsThePagesWithTheCardsText() throws Exception {
        saveCard("Ann");
        View first = new TemplateView(0).createView();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, TemplateView.portraitLoading.getVisibility());
        List<Bitmap> pages = previewPages(first);
        assertEquals(2, pages.size());
        saveCard("Bob Other");
        View other = new TemplateView(0).createView();
        ShadowLooper.idleMainLooper();
        // The second card has other text, so its first page must differ pixel for pixel from the
        // first card's, which shows the preview is drawn from the saved card.
        assertFalse(pages.get(0).sameAs(previewPages(other).get(0)));
    }

    @Test
    public void downloadSavesThePdfWithItsLinksAndOpensIt() throws Exception {
        saveCard("Ann", "fullNameLink", "designationLink", "tagLineLink");
        View preview = new TemplateView(0).createView();
        TextStyler.showScreen(preview, "TEMPLATE_VIEW");
        ShadowLooper.idleMainLooper();
        // The first Button in the preview is the download control.
        find(preview, Button.class).get(0).performClick();

        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // Horizontal_Card_, then six two-digit groups joined by underscores, then .pdf.
        assertTrue(saved[0].getName().matches("Horizontal_Card_\\d\\d_\\d\\d_\\d\\d_\\d\\d_\\d\\d_\\d\\d\\.pdf"));
        String path = AppPreferences.getInstance().preferences.getString(activity.getString(R.string.pref_download_pdf_path), "");
        assertEquals(saved[0].getPath(), path);
        Set<String> uris = new HashSet<>();
        int annotations = 0;
        // The casts throw ClassCastException for any annotation that is not a link with a URI
        // action, so the loop also checks that every annotation is such a link.
        try (PDDocument pdf = PDDocument.load(saved[0])) {
            assertEquals(2, pdf.getNumberOfPages());
            for (PDPage page : pdf.getPages()) {
                for (PDAnnotation annotation : page.getAnnotations()) {
                    uris.add(((PDActionURI) ((PDAnnotationLink) annotation).getAction()).getURI());
                    annotations++;
                }
            }
        }
        // Three annotations and three distinct URIs means each link set in saveCard appears once
        // and the empty link fields add none.
        assertEquals(3, annotations);
        assertTrue(uris.contains("https://example.com/fullNameLink"));
        assertTrue(uris.contains("https://example.com/designationLink"));
        assertTrue(uris.contains("https://example.com/tagLineLink"));

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith("/" + saved[0].getName()));
        assertEquals(View.GONE, TemplateView.portraitOverlay.getVisibility());
    }

    @Test
    public void listIsSortedBothWays() throws Exception {
        // f0, f1 and f2 are 2000, 3000 and 1000 seconds after the epoch, so the default
        // newest-first order is f1, f0, f2.
        showList(2000000L, 3000000L, 1000000L);
        assertEquals("[f1.pdf, f0.pdf, f2.pdf]", names());
        // Each tap flips the order and stores it in pref_pdf_ascending; the first gives oldest
        // first, the second restores newest first.
        PdfListFragment.sortArrow.performClick();
        assertTrue(AppPreferences.getInstance().getBoolean(R.string.pref_pdf_ascending));
        assertEquals("[f2.pdf, f0.pdf, f1.pdf]", names());
        PdfListFragment.sortArrow.performClick();
        assertEquals("[f1.pdf, f0.pdf, f2.pdf]", names());
    }

    /**
     * The adapter's files in display order, formatted by List.toString, such as [f0.pdf].
     */
    private static String names() {
        List<String> names = new ArrayList<>();
        for (File file : PdfListFragment.fileAdapter.files) {
            names.add(file.getName());
        }
        return names.toString();
    }

    @Test
    public void tappingASavedPdfOpensIt() throws Exception {
        View list = showList(1000000L);
        RecyclerView recycler = find(list, RecyclerView.class).get(0);
        assertEquals("f0.pdf", find(recycler.getChildAt(0), TextView.class).get(0).getText().toString());
        recycler.getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().endsWith("/mypdf/f0.pdf"));
    }

    @Test
    public void deleteRemovesTheFileAndShowsTheEmptyState() throws Exception {
        View list = showList(1000000L);
        assertEquals(View.GONE, PdfListFragment.emptyView.getVisibility());
        RecyclerView recycler = find(list, RecyclerView.class).get(0);
        // The row's first ImageView opens the delete overlay, and the last TextView in that
        // overlay is the confirm action.
        find(recycler.getChildAt(0), ImageView.class).get(0).performClick();
        assertEquals(View.VISIBLE, PdfListFragment.overlayView.getVisibility());
        List<TextView> buttons = find(PdfListFragment.overlayView, TextView.class);
        buttons.get(buttons.size() - 1).performClick();
        assertFalse(new File(folder, "f0.pdf").exists());
        assertEquals(0, PdfListFragment.fileAdapter.getItemCount());
        assertEquals(View.VISIBLE, PdfListFragment.emptyView.getVisibility());
        assertEquals(View.GONE, PdfListFragment.overlayView.getVisibility());
    }
}
