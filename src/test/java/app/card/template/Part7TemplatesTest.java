package app.card.template;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import app.render.TemplateTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.CardData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.RenderRequest;

/** Renders every design of part 7 through the table and checks the page-1 fields show. */
@RunWith(RobolectricTestRunner.class)
public class Part7TemplatesTest {
    // The text fields each design draws on page 1 (the bitmap holds page 1 only).
    private static final Map<String, String[]> PAGE1 = new HashMap<>();

    static {
        PAGE1.put("DetailedCardTemplate", new String[]{"fullName", "designation", "address", "contactNumber", "email", "website"});
        PAGE1.put("HorizontalCardTemplate5", new String[]{"fullName", "designation", "address", "contactNumber", "email", "website"});
        PAGE1.put("HorizontalCardTemplate6", new String[]{"companyName", "fullName", "designation", "address", "contactNumber", "email"});
        PAGE1.put("GradientCardTemplate", new String[]{"fullName", "designation", "address", "contactNumber", "email", "website"});
        PAGE1.put("HorizontalCard", new String[]{"fullName", "designation", "address", "contactNumber", "email"});
        PAGE1.put("ColorBlockCardTemplate", new String[]{"companyName", "tagLine", "website"});
        PAGE1.put("HorizontalTemplate3", new String[]{"companyName"});
        PAGE1.put("HorizontalCardTemplate", new String[]{"fullName", "designation", "address", "contactNumber", "email", "website"});
        PAGE1.put("DetailTemplate", new String[]{"fullName", "designation", "address", "contactNumber", "email", "website"});
        PAGE1.put("BuildingsCardTemplate", new String[]{"fullName", "designation"});
        PAGE1.put("HorizontalCardRenderer", new String[]{"fullName", "designation", "address", "contactNumber", "email"});
        PAGE1.put("HorizontalTemplate", new String[]{"fullName", "contactNumber", "email", "website"});
        PAGE1.put("WaveCardTemplate", new String[]{"companyName", "fullName", "designation", "address", "contactNumber", "email"});
        PAGE1.put("PatternCardRenderer", new String[]{"companyName", "tagLine", "fullName", "designation"});
        PAGE1.put("HorizontalCardTemplate4", new String[]{"fullName", "designation", "address", "contactNumber", "email", "website"});
        PAGE1.put("HorizontalCardTemplate2", new String[]{"fullName", "designation", "address", "contactNumber", "email", "website"});
        PAGE1.put("HorizontalCardTemplate8", new String[]{"companyName", "tagLine", "fullName", "designation", "contactNumber", "email", "website"});
        PAGE1.put("LeafCardTemplate", new String[]{"fullName", "designation", "address", "contactNumber", "email"});
        PAGE1.put("HorizontalCardTemplate3", new String[]{"companyName", "fullName", "designation", "address", "contactNumber", "email"});
        PAGE1.put("HorizontalCardTemplate7", new String[]{"fullName", "address", "contactNumber", "email"});
        PAGE1.put("HorizontalCardTemplate9", new String[]{"fullName", "designation", "address", "contactNumber", "email"});
        PAGE1.put("HexPatternCard", new String[]{"fullName", "designation", "address", "contactNumber", "email", "website"});
        PAGE1.put("Template2Renderer", new String[]{"fullName", "designation", "address", "contactNumber", "email"});
        PAGE1.put("ModernCardTemplate", new String[]{"fullName", "designation", "address", "contactNumber", "email", "website"});
    }

    private static CardData card() {
        CardData d = new CardData();
        d.id = "1";
        d.fullName = "Alex Morgan";
        d.designation = "Designer";
        d.companyName = "Acme Works";
        d.tagLine = "We build";
        d.contactNumber = "555 0100";
        d.email = "a@acme.test";
        d.address = "1 Main St";
        d.website = "acme.test";
        d.fullNameLink = d.designationLink = d.companyNameLink = d.tagLineLink = "https://acme.test/";
        d.contactNumberLink = d.emailLink = d.addressLink = d.websiteLink = "https://acme.test/";
        d.logoPhotoPathLink = d.profilePhotoPathLink = "https://acme.test/";
        d.logoPhotoPath = "";
        d.profilePhotoPath = "";
        return d;
    }

    private static Bitmap render(TemplateTable.Entry e, CardData d) {
        Context c = RuntimeEnvironment.getApplication();
        Activity a = Robolectric.buildActivity(Activity.class).get();
        RenderRequest r = new RenderRequest(0);
        r.data = d;
        return e.design.render(c, a, true, false, r);
    }

    private static boolean differ(Bitmap x, Bitmap y) {
        for (int i = 0; i < x.getWidth(); i++) {
            for (int j = 0; j < x.getHeight(); j++) {
                if (x.getPixel(i, j) != y.getPixel(i, j)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void everyDesignRendersItsFields() throws Exception {
        List<TemplateTable.Entry> mine = new ArrayList<>();
        for (TemplateTable.Entry e : TemplateTable.HORIZONTAL) {
            if (PAGE1.containsKey(e.file.substring(e.file.lastIndexOf('.') + 1))) {
                mine.add(e);
            }
        }
        for (TemplateTable.Entry e : TemplateTable.VERTICAL) {
            if (PAGE1.containsKey(e.file.substring(e.file.lastIndexOf('.') + 1))) {
                mine.add(e);
            }
        }
        assertFalse(mine.isEmpty());
        for (TemplateTable.Entry e : mine) {
            String name = e.file + "#" + e.variant;
            Bitmap base = render(e, card());
            assertNotNull(name, base);
            boolean blank = true;
            int first = base.getPixel(0, 0);
            for (int i = 0; i < base.getWidth() && blank; i++) {
                for (int j = 0; j < base.getHeight() && blank; j++) {
                    blank = base.getPixel(i, j) == first;
                }
            }
            assertFalse(name + " is blank", blank);
            for (String field : PAGE1.get(e.file.substring(e.file.lastIndexOf('.') + 1))) {
                CardData d = card();
                CardData.class.getField(field).set(d, "Wq Zx Mw");
                assertTrue(name + " does not show " + field, differ(base, render(e, d)));
            }
        }
    }
}
