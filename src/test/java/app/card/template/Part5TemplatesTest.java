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

    /**
     * Per design ("Class:variant"), the fields page 1 shows, by their index in FIELDS. Variants 2
     * and 3 of CardTemplate5 draw no card text; the rest of a design's fields are on page 2, which
     * a bitmap render does not draw.
     */
    static final String SHOWN = "CardTemplate:0=014567 CardTemplate:1=01456 CardTemplate10:0=014567 "
            + "CardTemplate11:0=014567 CardTemplate11:1=014567 CardTemplate11:2=01456 "
            + "CardTemplate12:0=0123456 CardTemplate13:0=01234567 CardTemplate13:1=014567 "
            + "CardTemplate13:2=0123456 CardTemplate14:0=012456 CardTemplate14:1=014567 "
            + "CardTemplate14:2=014567 CardTemplate15:0=014567 CardTemplate16:0=0123456 "
            + "CardTemplate16:1=01456 CardTemplate16:2=014567 CardTemplate16:3=01234567 "
            + "CardTemplate16:4=014567 CardTemplate16:5=014567 CardTemplate17:0=0124567 "
            + "CardTemplate17:1=01234567 CardTemplate18:0=01234567 CardTemplate18:1=014567 "
            + "CardTemplate18:2=01467 CardTemplate2:0=01456 CardTemplate2:1=01456 "
            + "CardTemplate2:2=01456 CardTemplate2:3=0123456 CardTemplate2:4=014567 "
            + "CardTemplate22:0=01457 CardTemplate3:0=01456 CardTemplate4:0=0123456 "
            + "CardTemplate4:1=014567 CardTemplate4:2=01234567 CardTemplate5:0=04567 "
            + "CardTemplate5:1=014567 CardTemplate5:3= CardTemplate6:0=23 "
            + "CardTemplate7:0=014567 CardTemplate7:1=01234567 CardTemplate8:0=014567 "
            + "CardTemplate8:1=27 CardTemplate8:2=014567 CardTemplate9:0=01456 "
            + "CardTemplate11:3=014567 CardTemplate11:4=01456 CardTemplate11:5=01456 "
            + "CardTemplate22:1=0146 CardTemplate5:2= CardTemplate6:1=014567";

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
        assertTrue(n > 0);
        assertEquals(SHOWN, shown.toString().trim());
    }
}
