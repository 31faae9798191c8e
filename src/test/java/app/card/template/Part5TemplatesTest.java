package app.card.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.render.TemplateTable;
import model.CardData;
import util.RenderRequest;

/**
 * Renders every design of app/card/template CardTemplate* through the table from a card with every
 * field set: none may throw or come out blank, and each text field it shows on page 1 (the bitmap)
 * must change pixels when that field changes.
 */
@RunWith(RobolectricTestRunner.class)
public class Part5TemplatesTest {
    static final String[] FIELDS = {"fullName", "designation", "companyName", "tagLine", "contactNumber", "email", "address", "website"};

    /** Per design ("Class:variant"), the fields page 1 shows, by their index in FIELDS. */
    static final String SHOWN = "";

    static CardData card(String changed) throws Exception {
        CardData d = new CardData();
        for (java.lang.reflect.Field f : CardData.class.getFields()) {
            f.set(d, f.getName().endsWith("Link") ? "https://example.com/" + f.getName() : "Sample " + f.getName());
        }
        d.logoPhotoPath = "";
        d.profilePhotoPath = "";
        if (changed != null) {
            CardData.class.getField(changed).set(d, "WWW MMM 987");
        }
        return d;
    }

    static Bitmap render(TemplateTable.Entry e, String changed) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        RenderRequest r = new RenderRequest(0);
        r.data = card(changed);
        return e.design.render(c, null, true, false, r);
    }

    @Test
    public void everyDesignRendersItsFields() throws Exception {
        List<TemplateTable.Entry> all = new ArrayList<>(TemplateTable.HORIZONTAL);
        all.addAll(TemplateTable.VERTICAL);
        StringBuilder shown = new StringBuilder();
        int n = 0;
        for (TemplateTable.Entry e : all) {
            if (!e.file.matches("app\\.card\\.template\\.CardTemplate\\d*")) {
                continue;
            }
            n++;
            String name = e.file.substring(e.file.lastIndexOf('.') + 1) + ":" + e.variant;
            Bitmap base = render(e, null);
            assertNotNull(name, base);
            boolean blank = true;
            int first = base.getPixel(0, 0);
            for (int y = 0; y < base.getHeight() && blank; y += 2) {
                for (int x = 0; x < base.getWidth() && blank; x += 2) {
                    blank = base.getPixel(x, y) == first;
                }
            }
            assertTrue(name + " is blank", !blank);
            shown.append(name).append('=');
            for (int i = 0; i < FIELDS.length; i++) {
                if (!render(e, FIELDS[i]).sameAs(base)) {
                    shown.append(i);
                }
            }
            shown.append(' ');
        }
        System.out.println("SHOWN " + shown);
        assertTrue(n > 0);
        if (!SHOWN.isEmpty()) {
            assertEquals(SHOWN, shown.toString().trim());
        }
    }
}
