package app.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.render.TemplateTable;
import holder.RatingViewHolder;
import model.CardData;
import util.RenderRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Renders every design of part 8 (app/template Badge*, BusinessCardDrawer, Vertical* and others). */
@RunWith(RobolectricTestRunner.class)
public class Part8TemplatesTest {
    static final List<String> FILES = Arrays.asList("BadgeTemplate", "BusinessCardDrawer", "VerticalCard",
            "VerticalCardRenderer", "VerticalCardRenderer2", "VerticalCardTemplate", "VerticalCardTemplate2",
            "VerticalCardTemplate3", "VerticalCardTemplate4", "VerticalCardTemplate5", "VerticalCardTemplate6",
            "VerticalCardTemplate7", "VerticalCardTemplate8", "VerticalTemplate", "ContactCardTemplate",
            "TwoPageCardTemplate", "VariantCardTemplate");
    static final String[] FIELDS = {"fullName", "email", "contactNumber", "designation", "companyName", "tagLine",
            "address", "website", "logoPhotoPath", "profilePhotoPath"};
    /** Fields a design does not draw at all. */
    static final List<String> NOT_DRAWN = Arrays.asList("VerticalCardTemplate7 0 designation",
            "BadgeTemplate 0 profilePhotoPath", "BadgeTemplate 3 profilePhotoPath", "BadgeTemplate 7 profilePhotoPath",
            "BusinessCardDrawer 3 profilePhotoPath", "BusinessCardDrawer 7 profilePhotoPath",
            "VerticalCardRenderer2 0 logoPhotoPath");

    static CardData card() throws Exception {
        CardData d = new CardData();
        for (Field f : CardData.class.getFields()) {
            f.set(d, f.getName().endsWith("Path") ? "" : f.getName().endsWith("Link") ? "https://example.com/" + f.getName() : "Sample " + f.getName());
        }
        return d;
    }

    static RenderRequest request(CardData d) {
        RenderRequest r = new RenderRequest(0);
        r.data = d;
        return r;
    }

    /** Every page, as the preview renders them from the PDF. */
    static List<Bitmap> pages(TemplateTable.Entry e, CardData d) {
        e.design.render(RuntimeEnvironment.getApplication(), null, false, false, request(d));
        return new ArrayList<>(RatingViewHolder.pageBitmaps);
    }

    static boolean same(List<Bitmap> a, List<Bitmap> b) {
        for (int i = 0; i < a.size(); i++) {
            if (i >= b.size() || !a.get(i).sameAs(b.get(i))) return false;
        }
        return a.size() == b.size();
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
        Context c = RuntimeEnvironment.getApplication();
        File image = new File(c.getFilesDir(), "photo.png");
        Bitmap green = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.rgb(10, 200, 30));
        try (FileOutputStream out = new FileOutputStream(image)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int designs = 0;
        List<String> unshown = new ArrayList<>();
        for (TemplateTable.Entry e : TemplateTable.VERTICAL) {
            String file = e.file.substring(e.file.lastIndexOf('.') + 1);
            if (!e.file.startsWith("app.template.") || !FILES.contains(file)) continue;
            designs++;
            String id = file + " " + e.variant;
            assertFalse(id + " blank", blank(e.design.render(c, null, true, false, request(card()))));
            List<Bitmap> base = pages(e, card());
            for (String field : FIELDS) {
                CardData d = card();
                Field f = CardData.class.getField(field);
                f.set(d, field.endsWith("Path") ? image.getPath() : "Zq " + f.get(d) + " Wx");
                if (same(base, pages(e, d)) && !NOT_DRAWN.contains(id + " " + field)) unshown.add(id + " " + field);
            }
        }
        assertEquals(38, designs);
        assertEquals("fields not shown", new ArrayList<String>(), unshown);
    }
}
