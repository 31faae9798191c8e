package app.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import app.render.TemplateTable;
import holder.RatingViewHolder;
import model.CardData;
import util.RenderRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Renders every design of part 9 (app/template BusinessCardTemplate*, CardTemplate*) as the preview
 * does, every page of it, from a card with every field set, and checks that each text field the
 * design draws shows: changing it changes some page.
 */
@RunWith(RobolectricTestRunner.class)
public class Part9TemplatesTest {
    static final List<String> FILES = Arrays.asList("BusinessCardTemplate", "BusinessCardTemplate2", "BusinessCardTemplate3",
            "BusinessCardTemplate4", "BusinessCardTemplate5", "BusinessCardTemplate6", "BusinessCardTemplate7", "CardTemplate",
            "CardTemplate2", "CardTemplate3", "CardTemplate4", "CardTemplate5", "CardTemplate6", "CardTemplate7", "CardTemplate8",
            "CardTemplate10", "CardTemplate11");

    static final String[] TEXT = {"fullName", "designation", "companyName", "tagLine", "contactNumber", "email", "address", "website"};

    /** Fields a design leaves out by its own layout ("file variant field"). */
    static final List<String> NOT_DRAWN = Arrays.asList("CardTemplate3 4 address", "CardTemplate4 1 website");

    static CardData card(String field, String value) throws Exception {
        CardData d = new CardData();
        for (Field f : CardData.class.getFields()) {
            if (f.getType() == String.class) {
                f.set(d, f.getName().endsWith("Path") ? "" : f.getName().endsWith("Link") ? "https://example.com/" + f.getName() : "Sample " + f.getName());
            }
        }
        if (field != null) {
            CardData.class.getField(field).set(d, value);
        }
        return d;
    }

    /** Renders as the preview does and returns every page. */
    static List<Bitmap> pages(TemplateTable.Entry e, CardData d) {
        RenderRequest r = new RenderRequest(0);
        r.data = d;
        e.design.render(RuntimeEnvironment.getApplication(), null, false, false, r);
        return new ArrayList<>(RatingViewHolder.pageBitmaps);
    }

    static boolean blank(Bitmap b) {
        int first = b.getPixel(0, 0);
        for (int y = 0; y < b.getHeight(); y += 2) {
            for (int x = 0; x < b.getWidth(); x += 2) {
                if (b.getPixel(x, y) != first) return false;
            }
        }
        return true;
    }

    static boolean same(List<Bitmap> a, List<Bitmap> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (!a.get(i).sameAs(b.get(i))) return false;
        }
        return true;
    }

    @Test
    public void everyDesignShowsTheCard() throws Exception {
        int n = 0;
        for (TemplateTable.Entry e : TemplateTable.VERTICAL) {
            String file = e.file.substring(e.file.lastIndexOf('.') + 1);
            if (!e.file.startsWith("app.template.") || !FILES.contains(file)) continue;
            n++;
            String id = file + " " + e.variant;
            List<Bitmap> base = pages(e, card(null, null));
            assertEquals(id + " pages", 2, base.size());
            assertFalse(id + " blank", blank(base.get(0)));
            for (String f : TEXT) {
                boolean shown = !same(base, pages(e, card(f, "Zq Wxyv Kjm 987")));
                assertEquals(id + " " + f, !NOT_DRAWN.contains(id + " " + f), shown);
            }
        }
        assertEquals(43, n);
    }
}
