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

        // part 7: other app/card/template designs
        h("app.card.template.DetailedCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.DetailedCardTemplate().renderCard(c, a, u, s, r));

        h("app.card.template.ModernCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.ModernCardTemplate().createCardBitmap(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate5", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate5().renderCard(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate6", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate6().renderCard(c, a, u, s, r));

        h("app.card.template.GradientCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.GradientCardTemplate().buildCardBitmap(c, a, u, s, r));

        h("app.card.template.HorizontalCard", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCard().renderCard(c, a, u, s, r));

        h("app.card.template.ColorBlockCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.ColorBlockCardTemplate().buildCard(c, a, u, s, r));

        h("app.card.template.HorizontalTemplate3", 0, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate3().renderCard(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate().renderCard(c, a, u, s, r));

        h("app.card.template.DetailTemplate", 0, (c, a, u, s, r) -> new app.card.template.DetailTemplate().renderCard(c, a, u, s, r));

        h("app.card.template.BuildingsCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.BuildingsCardTemplate().createDetailsBitmap(c, a, u, s, r));

        h("app.card.template.HorizontalCardRenderer", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardRenderer().drawPage(c, a, u, s, r));

        h("app.card.template.HorizontalTemplate", 0, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate().renderCard(c, a, u, s, r));

        h("app.card.template.WaveCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.WaveCardTemplate().renderCard(c, a, u, s, r));

        h("app.card.template.PatternCardRenderer", 0, (c, a, u, s, r) -> new app.card.template.PatternCardRenderer().createCardBitmap(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate4", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate4().render(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate2", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate2().render(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate8", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate8().render(c, a, u, s, r));

        h("app.card.template.LeafCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.LeafCardTemplate().renderCard(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate3", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate3().render(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate7", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate7(0).renderCard(c, a, u, s, r));
        h("app.card.template.HorizontalCardTemplate7", 1, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate7(1).renderCard(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate9", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate9().createCardBitmap(c, a, u, s, r));

        h("app.card.template.HexPatternCard", 0, (c, a, u, s, r) -> new app.card.template.HexPatternCard().renderCard(c, a, u, s, r));

        h("app.card.template.Template2Renderer", 0, (c, a, u, s, r) -> new app.card.template.Template2Renderer().renderCard(c, a, u, s, r));

        // part 8: app/template BadgeTemplate, BusinessCardDrawer, Vertical*

        // part 9: app/template BusinessCardTemplate*, CardTemplate*

        Comparator<Entry> order = Comparator.<Entry, String>comparing(e -> e.file).thenComparingInt(e -> e.variant);
        HORIZONTAL.sort(order);
        VERTICAL.sort(order);
    }
}
