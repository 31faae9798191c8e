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

        // part 6: app/card/template BusinessCardTemplate*, *Renderer

        h("app.card.template.CardTemplateRenderer4", 0, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer4().renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate2", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate2().renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate().renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate3", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate3().renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplateTwo", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplateTwo().renderCard(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer2", 0, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer2().renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate6", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate6().renderDetails(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer3", 0, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer3().buildCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate8", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate8(0).createTemplate(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate8", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate8(1).createTemplate(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate22", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate22(0).renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate22", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate22(1).renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate7", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate7(0).renderBitmap(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate7", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate7(1).renderBitmap(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate5", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate5(0).render(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate5", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate5(1).render(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate5", 2, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate5(2).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer", 0, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer", 1, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer", 2, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer(2).render(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplateRenderer", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplateRenderer(0).renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplateRenderer", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplateRenderer(1).renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplateRenderer", 2, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplateRenderer(2).renderCard(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer5", 0, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer5(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer5", 1, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer5(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer5", 2, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer5(2).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer5", 3, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer5(3).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer5", 4, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer5(4).render(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate4", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate4(0).init(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate4", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate4(1).init(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate9", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate9(0).init(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate9", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate9(1).init(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate9", 2, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate9(2).init(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate9", 3, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate9(3).init(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate9", 4, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate9(4).init(c, a, u, s, r));

        // part 7: other app/card/template designs

        // part 8: app/template BadgeTemplate, BusinessCardDrawer, Vertical*

        // part 9: app/template BusinessCardTemplate*, CardTemplate*

        Comparator<Entry> order = Comparator.<Entry, String>comparing(e -> e.file).thenComparingInt(e -> e.variant);
        HORIZONTAL.sort(order);
        VERTICAL.sort(order);
    }
}
