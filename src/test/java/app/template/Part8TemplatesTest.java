package app.template;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import app.render.TemplateTable;
import model.CardData;
import util.RenderRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Renders every design of part 8 (app/template Badge*, BusinessCardDrawer, Vertical* and others). */
@RunWith(RobolectricTestRunner.class)
public class Part8TemplatesTest {
    static final String[] FILES = {"BadgeTemplate", "BusinessCardDrawer", "VerticalCard", "VerticalCardRenderer",
            "VerticalCardRenderer2", "VerticalCardTemplate", "VerticalCardTemplate2", "VerticalCardTemplate3",
            "VerticalCardTemplate4", "VerticalCardTemplate5", "VerticalCardTemplate6", "VerticalCardTemplate7",
            "VerticalCardTemplate8", "VerticalTemplate", "ContactCardTemplate", "TwoPageCardTemplate", "VariantCardTemplate"};

    static CardData card(String name) throws Exception {
        CardData d = new CardData();
        for (Field f : CardData.class.getFields()) {
            if (f.getType() == String.class) {
                f.set(d, f.getName().endsWith("Path") ? "" : f.getName().endsWith("Link") ? "https://example.com/" + f.getName() : "Sample " + f.getName());
            }
        }
        d.fullName = name;
        return d;
    }

    static Bitmap render(TemplateTable.Entry e, CardData d) {
        RenderRequest r = new RenderRequest(0);
        r.data = d;
        Context c = RuntimeEnvironment.getApplication();
        return e.design.render(c, null, true, false, r);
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

    @Test
    public void everyDesignRendersTheCard() throws Exception {
        List<String> files = new ArrayList<>();
        for (String f : FILES) files.add("app.template." + f);
        List<TemplateTable.Entry> all = new ArrayList<>(TemplateTable.VERTICAL);
        all.addAll(TemplateTable.HORIZONTAL);
        int n = 0;
        for (TemplateTable.Entry e : all) {
            if (!files.contains(e.file)) continue;
            n++;
            String id = e.file + " " + e.variant;
            Bitmap a = render(e, card("Alexandra Quinn"));
            assertFalse(id + " blank", blank(a));
            Bitmap b = render(e, card("Bob"));
            assertFalse(id + " name not shown", a.sameAs(b));
        }
        assertTrue(n > 0);
    }
}
