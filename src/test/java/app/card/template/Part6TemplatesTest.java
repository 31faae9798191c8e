package app.card.template;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.render.TemplateTable;
import model.CardData;
import util.RenderRequest;

/** Renders every design of part 6 (BusinessCardTemplate*, *Renderer) to page 1 from a full card. */
@RunWith(RobolectricTestRunner.class)
public class Part6TemplatesTest {
    private static final String[] TEXT = {"fullName", "designation", "contactNumber", "email", "address", "website", "companyName", "tagLine"};

    /** The text fields each design draws on page 1 (the bitmap), by class name and variant. */
    private static final Map<String, String> PAGE1 = new HashMap<>();

    static {
        PAGE1.put("BusinessCardTemplate/0", "fullName designation contactNumber email address");
        PAGE1.put("BusinessCardTemplate2/0", "fullName designation contactNumber email address");
        PAGE1.put("BusinessCardTemplate22/0", "companyName tagLine");
        PAGE1.put("BusinessCardTemplate22/1", "fullName designation contactNumber email address website");
        PAGE1.put("BusinessCardTemplate3/0", "fullName designation contactNumber email address");
        PAGE1.put("BusinessCardTemplate4/0", "fullName designation contactNumber email address website");
        PAGE1.put("BusinessCardTemplate4/1", "fullName designation contactNumber email address");
        PAGE1.put("BusinessCardTemplate5/0", "fullName designation contactNumber email address website");
        PAGE1.put("BusinessCardTemplate5/1", "fullName designation contactNumber email address website");
        PAGE1.put("BusinessCardTemplate5/2", "fullName designation contactNumber email address website");
        PAGE1.put("BusinessCardTemplate6/0", "fullName designation contactNumber email address companyName tagLine");
        PAGE1.put("BusinessCardTemplate7/0", "fullName contactNumber email companyName tagLine");
        PAGE1.put("BusinessCardTemplate7/1", "fullName designation contactNumber email address website");
        PAGE1.put("BusinessCardTemplate8/0", "fullName designation contactNumber email address website companyName tagLine");
        PAGE1.put("BusinessCardTemplate8/1", "fullName designation contactNumber email address companyName tagLine");
        PAGE1.put("BusinessCardTemplate9/0", "fullName designation contactNumber email address website");
        PAGE1.put("BusinessCardTemplate9/1", "fullName designation contactNumber email address website");
        PAGE1.put("BusinessCardTemplate9/2", "fullName designation contactNumber email address website");
        PAGE1.put("BusinessCardTemplate9/3", "fullName designation contactNumber email address companyName tagLine");
        PAGE1.put("BusinessCardTemplate9/4", "fullName designation contactNumber email website companyName");
        PAGE1.put("BusinessCardTemplateRenderer/0", "fullName designation contactNumber email address companyName tagLine");
        PAGE1.put("BusinessCardTemplateRenderer/1", "fullName designation contactNumber email address");
        PAGE1.put("BusinessCardTemplateRenderer/2", "fullName designation contactNumber email address website");
        PAGE1.put("BusinessCardTemplateTwo/0", "fullName designation contactNumber email address");
        PAGE1.put("CardTemplateRenderer/0", "fullName designation contactNumber email address companyName");
        PAGE1.put("CardTemplateRenderer/1", "fullName designation contactNumber email address");
        PAGE1.put("CardTemplateRenderer/2", "fullName contactNumber email address");
        PAGE1.put("CardTemplateRenderer2/0", "fullName designation contactNumber email address website companyName");
        PAGE1.put("CardTemplateRenderer3/0", "fullName designation contactNumber email address website");
        PAGE1.put("CardTemplateRenderer4/0", "fullName designation contactNumber email address website");
        PAGE1.put("CardTemplateRenderer5/0", "fullName designation contactNumber email address companyName tagLine");
        PAGE1.put("CardTemplateRenderer5/1", "fullName designation contactNumber email address website");
        PAGE1.put("CardTemplateRenderer5/2", "fullName designation contactNumber email address");
        PAGE1.put("CardTemplateRenderer5/3", "fullName designation contactNumber email");
        PAGE1.put("CardTemplateRenderer5/4", "fullName designation contactNumber email address website");
    }

    private static CardData card() throws Exception {
        CardData d = new CardData();
        for (Field f : CardData.class.getFields()) {
            String n = f.getName();
            f.set(d, n.endsWith("Path") ? "" : n.endsWith("Link") ? "https://example.com/" + n : "Text " + n);
        }
        return d;
    }

    private static Bitmap render(TemplateTable.Entry e, CardData d) {
        RenderRequest r = new RenderRequest(0);
        r.data = d;
        Context c = RuntimeEnvironment.getApplication();
        return e.design.render(c, (Activity) null, true, false, r);
    }

    @Test
    public void everyDesignDrawsItsFields() throws Exception {
        List<TemplateTable.Entry> mine = new ArrayList<>();
        for (List<TemplateTable.Entry> l : Arrays.asList(TemplateTable.HORIZONTAL, TemplateTable.VERTICAL)) {
            for (TemplateTable.Entry e : l) {
                if (e.file.startsWith("app.card.template.BusinessCardTemplate") || e.file.startsWith("app.card.template.CardTemplateRenderer")) {
                    mine.add(e);
                }
            }
        }
        assertTrue(mine.size() == PAGE1.size());
        for (TemplateTable.Entry e : mine) {
            String n = e.file.substring(e.file.lastIndexOf('.') + 1);
            String id = n + "/" + e.variant;
            Bitmap base = render(e, card());
            int first = base.getPixel(0, 0);
            boolean blank = true;
            for (int y = 0; y < base.getHeight() && blank; y += 2) {
                for (int x = 0; x < base.getWidth() && blank; x += 2) {
                    blank = base.getPixel(x, y) == first;
                }
            }
            assertFalse(id + " is blank", blank);
            StringBuilder shown = new StringBuilder();
            for (String t : TEXT) {
                CardData d = card();
                CardData.class.getField(t).set(d, "Changed WWW " + t);
                if (!render(e, d).sameAs(base)) {
                    shown.append(shown.length() == 0 ? "" : " ").append(t);
                }
            }
            String want = PAGE1.get(id);
            assertTrue(id + " has no expectation", want != null);
            for (String t : want.split(" ")) {
                assertTrue(id + " does not show " + t, (" " + shown + " ").contains(" " + t + " "));
            }
        }
    }
}
