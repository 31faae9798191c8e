package app.render;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import util.RenderRequest;

/**
 * Maps each picker number to one design (a template class and its variant): horizontal cards
 * (340x208) 1..n and vertical cards (208x340) 1..m, numbered in a fixed order by package, file and
 * variant. Thumbnails, the preview and the PDF export all render through it.
 */
public final class TemplateTable {

    /** Calls a template's own entry method: useBitmap draws to the returned bitmap, saveToFile saves the PDF. */
    public interface Design {
        Bitmap render(Context context, Activity activity, boolean useBitmap, boolean saveToFile, RenderRequest request);
    }

    public static final class Entry {
        public final String file;
        public final int variant;
        public final Design design;

        Entry(String file, int variant, Design design) {
            this.file = file;
            this.variant = variant;
            this.design = design;
        }
    }

    public static final List<Entry> HORIZONTAL = new ArrayList<>();
    public static final List<Entry> VERTICAL = new ArrayList<>();

    private TemplateTable() {
    }

    private static void h(String file, int variant, Design design) {
        HORIZONTAL.add(new Entry(file, variant, design));
    }

    private static void v(String file, int variant, Design design) {
        VERTICAL.add(new Entry(file, variant, design));
    }

    /** The design of a horizontal picker number, from 1. */
    public static Entry horizontal(int number) {
        return HORIZONTAL.get(number - 1);
    }

    /** The design of a vertical picker number, from 1. */
    public static Entry vertical(int number) {
        return VERTICAL.get(number - 1);
    }

    static {
        // part 3: templates/

        // part 4: HorizontalCardLayout, HorizontalTemplate2

        // part 5: app/card/template CardTemplate*
        h("app.card.template.CardTemplate12", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate12().buildDetails(c, a, u, s, r));
        h("app.card.template.CardTemplate10", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate10().createCard(c, a, u, s, r));
        h("app.card.template.CardTemplate9", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate9().render(c, a, u, s, r));
        h("app.card.template.CardTemplate15", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate15().renderCard(c, a, u, s, r));
        h("app.card.template.CardTemplate3", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate3().renderDetails(c, a, u, s, r));
        h("app.card.template.CardTemplate6", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate6(0).renderBitmap(c, a, u, s, r));
        v("app.card.template.CardTemplate6", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate6(1).renderBitmap(c, a, u, s, r));
        h("app.card.template.CardTemplate7", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate7(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplate7", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate7(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplate", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate(0).createTemplate(c, a, u, s, r));
        h("app.card.template.CardTemplate", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate(1).createTemplate(c, a, u, s, r));
        h("app.card.template.CardTemplate17", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate17(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplate17", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate17(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplate5", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate5(0).createTemplate(c, a, u, s, r));
        h("app.card.template.CardTemplate5", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate5(1).createTemplate(c, a, u, s, r));
        v("app.card.template.CardTemplate5", 2, (c, a, u, s, r) -> new app.card.template.CardTemplate5(2).createTemplate(c, a, u, s, r));
        h("app.card.template.CardTemplate5", 3, (c, a, u, s, r) -> new app.card.template.CardTemplate5(3).createTemplate(c, a, u, s, r));
        h("app.card.template.CardTemplate22", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate22(0).render(c, a, u, s, r));
        v("app.card.template.CardTemplate22", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate22(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplate4", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate4(0).createCardBitmap(c, a, u, s, r));
        h("app.card.template.CardTemplate4", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate4(1).createCardBitmap(c, a, u, s, r));
        h("app.card.template.CardTemplate4", 2, (c, a, u, s, r) -> new app.card.template.CardTemplate4(2).createCardBitmap(c, a, u, s, r));
        h("app.card.template.CardTemplate13", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate13(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplate13", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate13(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplate13", 2, (c, a, u, s, r) -> new app.card.template.CardTemplate13(2).render(c, a, u, s, r));
        h("app.card.template.CardTemplate14", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate14(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplate14", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate14(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplate14", 2, (c, a, u, s, r) -> new app.card.template.CardTemplate14(2).render(c, a, u, s, r));
        h("app.card.template.CardTemplate8", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate8(0).createBitmap(c, a, u, s, r));
        h("app.card.template.CardTemplate8", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate8(1).createBitmap(c, a, u, s, r));
        h("app.card.template.CardTemplate8", 2, (c, a, u, s, r) -> new app.card.template.CardTemplate8(2).createBitmap(c, a, u, s, r));
        h("app.card.template.CardTemplate18", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate18(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplate18", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate18(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplate18", 2, (c, a, u, s, r) -> new app.card.template.CardTemplate18(2).render(c, a, u, s, r));
        h("app.card.template.CardTemplate2", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate2(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplate2", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate2(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplate2", 2, (c, a, u, s, r) -> new app.card.template.CardTemplate2(2).render(c, a, u, s, r));
        h("app.card.template.CardTemplate2", 3, (c, a, u, s, r) -> new app.card.template.CardTemplate2(3).render(c, a, u, s, r));
        h("app.card.template.CardTemplate2", 4, (c, a, u, s, r) -> new app.card.template.CardTemplate2(4).render(c, a, u, s, r));
        h("app.card.template.CardTemplate16", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate16(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplate16", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate16(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplate16", 2, (c, a, u, s, r) -> new app.card.template.CardTemplate16(2).render(c, a, u, s, r));
        h("app.card.template.CardTemplate16", 3, (c, a, u, s, r) -> new app.card.template.CardTemplate16(3).render(c, a, u, s, r));
        h("app.card.template.CardTemplate16", 4, (c, a, u, s, r) -> new app.card.template.CardTemplate16(4).render(c, a, u, s, r));
        h("app.card.template.CardTemplate16", 5, (c, a, u, s, r) -> new app.card.template.CardTemplate16(5).render(c, a, u, s, r));

        // part 6: app/card/template BusinessCardTemplate*, *Renderer

        // part 7: other app/card/template designs

        // part 8: app/template BadgeTemplate, BusinessCardDrawer, Vertical*

        // part 9: app/template BusinessCardTemplate*, CardTemplate*

        Comparator<Entry> order = Comparator.<Entry, String>comparing(e -> e.file).thenComparingInt(e -> e.variant);
        HORIZONTAL.sort(order);
        VERTICAL.sort(order);
    }
}
