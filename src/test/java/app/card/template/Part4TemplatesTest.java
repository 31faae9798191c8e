package app.card.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.render.TemplateTable;
import model.CardData;
import util.RenderRequest;

/**
 * Renders every design of HorizontalCardLayout and HorizontalTemplate2 (page 1, into a bitmap) and
 * checks which text fields show on it: each listed field changes pixels when its text changes.
 */
@RunWith(RobolectricTestRunner.class)
public class Part4TemplatesTest {
    // Text fields a design shows on page 1: n name, d designation, c company, t tag line,
    // p phone, e email, a address, w website.
    private static final Map<String, String> SHOWN = new LinkedHashMap<>();
    static {
        String[] rows = {
            "HorizontalCardLayout#0 ndpew", "HorizontalCardLayout#1 ndpea", "HorizontalCardLayout#2 ndctpaw",
            "HorizontalCardLayout#3 ndpeaw", "HorizontalCardLayout#4 ctpea", "HorizontalCardLayout#5 ndpaw",
            "HorizontalCardLayout#6 nd", "HorizontalCardLayout#7 ndctpeaw", "HorizontalCardLayout#8 ndpeaw",
            "HorizontalCardLayout#9 ndpeaw", "HorizontalCardLayout#10 ndpeaw", "HorizontalCardLayout#11 ndpeaw",
            "HorizontalCardLayout#12 ndctpea", "HorizontalCardLayout#13 ndpea", "HorizontalCardLayout#14 ndpeaw",
            "HorizontalCardLayout#15 ndpeaw", "HorizontalCardLayout#16 ndpaw", "HorizontalCardLayout#17 ndctpea",
            "HorizontalCardLayout#18 ndctpeaw", "HorizontalCardLayout#19 ndctpaw", "HorizontalCardLayout#20 ndcpeaw",
            "HorizontalCardLayout#21 ndpeaw", "HorizontalCardLayout#22 ndpa", "HorizontalCardLayout#23 ndpea",
            "HorizontalCardLayout#24 ndcpeaw", "HorizontalCardLayout#25 nd",
            "HorizontalTemplate2#0 ndcpeaw", "HorizontalTemplate2#1 ct", "HorizontalTemplate2#2 c",
            "HorizontalTemplate2#3 ndctpeaw", "HorizontalTemplate2#4 ndctpea", "HorizontalTemplate2#5 ndctpew",
            "HorizontalTemplate2#6 ndpew", "HorizontalTemplate2#7 ndpeaw", "HorizontalTemplate2#8 ndctpea",
        };
        for (String row : rows) {
            SHOWN.put(row.split(" ")[0], row.split(" ")[1]);
        }
    }

    private static final String KEYS = "ndctpeaw";

    private static CardData card(int changed) {
        CardData d = new CardData();
        String[] text = {"John Smith", "Manager", "Acme Ltd", "Quality First", "+1 555 0100", "john@acme.com", "1 Main St", "www.acme.com"};
        if (changed >= 0) {
            text[changed] = "QXZ";
        }
        d.fullName = text[0];
        d.designation = text[1];
        d.companyName = text[2];
        d.tagLine = text[3];
        d.contactNumber = text[4];
        d.email = text[5];
        d.address = text[6];
        d.website = text[7];
        d.fullNameLink = d.designationLink = d.companyNameLink = d.tagLineLink = "https://example.com";
        d.contactNumberLink = d.emailLink = d.addressLink = d.websiteLink = "https://example.com";
        d.logoPhotoPathLink = d.profilePhotoPathLink = "https://example.com";
        d.logoPhotoPath = d.profilePhotoPath = "";
        d.id = "1";
        return d;
    }

    private static Bitmap render(TemplateTable.Entry e, int changed) {
        Context c = RuntimeEnvironment.getApplication();
        RenderRequest r = new RenderRequest(0);
        r.data = card(changed);
        return e.design.render(c, null, true, false, r);
    }

    @Test
    public void everyDesignRendersItsFields() {
        StringBuilder wrong = new StringBuilder();
        int count = 0;
        java.util.List<TemplateTable.Entry> all = new java.util.ArrayList<>(TemplateTable.HORIZONTAL);
        all.addAll(TemplateTable.VERTICAL);
        for (TemplateTable.Entry e : all) {
            String name = e.file.substring(e.file.lastIndexOf('.') + 1);
            if (!name.equals("HorizontalCardLayout") && !name.equals("HorizontalTemplate2")) {
                continue;
            }
            count++;
            String key = name + "#" + e.variant;
            Bitmap base = render(e, -1);
            int first = base.getPixel(0, 0);
            boolean blank = true;
            for (int y = 0; y < base.getHeight() && blank; y += 2) {
                for (int x = 0; x < base.getWidth() && blank; x += 2) {
                    blank = base.getPixel(x, y) == first;
                }
            }
            assertTrue(key + " is blank", !blank);
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < KEYS.length(); i++) {
                if (!render(e, i).sameAs(base)) {
                    shown.append(KEYS.charAt(i));
                }
            }
            String expected = SHOWN.get(key);
            if (expected == null || !sorted(expected).equals(sorted(shown.toString()))) {
                wrong.append(key).append(" shows ").append(shown).append(" expected ").append(expected).append('\n');
            }
        }
        assertEquals("", wrong.toString());
        assertEquals(SHOWN.size(), count);
    }

    private static String sorted(String s) {
        char[] c = s.toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }
}
