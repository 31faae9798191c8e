/*
 * Builds two ordered lists of card designs once, when the class is first used, and hands out one
 * design by its 1-based position in a list. The static block registers each design through h or v,
 * which wrap the template class name, its variant and a rendering lambda into an Entry. It then
 * sorts both lists by class name and variant, so a design's picker number comes from its list
 * position after that sort, not from the order of the h and v calls. Callers such as the PDF
 * export in ScreenClickListener read a stored number, fetch the Entry through horizontal or
 * vertical and call its design's render, which builds a new template object on each call.
 */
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
        /**
         * Each Design registered in this table is a lambda that constructs a template and forwards
         * all five arguments unchanged to that template's own method. The export path in
         * ScreenClickListener passes useBitmap false and saveToFile true and does not use the
         * returned bitmap.
         */
        Bitmap render(Context context, Activity activity, boolean useBitmap, boolean saveToFile, RenderRequest request);
    }

    /**
     * One registered design. Within this class, file is the primary sort key and variant the
     * secondary one; neither is read by horizontal or vertical, which go by position alone.
     */
    public static final class Entry {
        /**
         * Compared as a String, character by character, so "CardTemplate10" sorts before
         * "CardTemplate2" because '1' is less than '2'. A name that is a prefix of another, such
         * as "CardTemplate", sorts before the longer name.
         */
        public final String file;
        /**
         * The number handed to the template's constructor in the design lambda, or 0 for templates
         * built without one. Entries with the same file are ordered by this int, so variant 10
         * follows variant 9 even though "10" would sort before "9" as text.
         */
        public final int variant;
        /**
         * Holds no template instance. Each render call constructs a fresh template, so nothing set
         * on a template object during one render is there for the next.
         */
        public final Design design;

        /**
         * Package-private, so code outside app.render cannot construct an Entry.
         */
        Entry(String file, int variant, Design design) {
            this.file = file;
            this.variant = variant;
            this.design = design;
        }
    }

    /**
     * Horizontal designs in picker order once the static block has run; index 0 is picker number
     * 1. Static initializers run in textual order, so this list exists before the static block
     * below calls h. With the static block placed above this declaration, the first h call would
     * meet a null list.
     */
    public static final List<Entry> HORIZONTAL = new ArrayList<>();
    /**
     * Filled and sorted the same way as HORIZONTAL, but numbered on its own, so picker number 1
     * exists once in each list and names different designs.
     */
    public static final List<Entry> VERTICAL = new ArrayList<>();

    /**
     * No instances: the whole table is static state built during class initialization.
     */
    private TemplateTable() {
    }

    /**
     * Appends to HORIZONTAL during static initialization. Where the entry lands at this point does
     * not matter, because the list is sorted once every call has run.
     */
    private static void h(String file, int variant, Design design) {
        HORIZONTAL.add(new Entry(file, variant, design));
    }

    /**
     * Same as h for VERTICAL. The list is chosen per call, not per class, so one template class
     * can supply entries to both lists.
     */
    private static void v(String file, int variant, Design design) {
        VERTICAL.add(new Entry(file, variant, design));
    }

    /** The design of a horizontal picker number, from 1; null past the designs there are. */
    public static Entry horizontal(int number) {
        // Turns the 1-based picker number into a list index by subtracting one. With n entries, n
        // returns the last entry and n + 1 returns null, which ScreenClickListener takes as
        // nothing to export. Numbers must be at least 1: 0 would reach get(-1), which throws
        // IndexOutOfBoundsException.
        return number <= HORIZONTAL.size() ? HORIZONTAL.get(number - 1) : null;
    }

    /** The design of a vertical picker number, from 1; null past the designs there are. */
    public static Entry vertical(int number) {
        // Same lookup on VERTICAL. After the sort, vertical number 1 is
        // app.card.template.CardTemplate11 variant 3, because that file name sorts first among the
        // vertical entries, and numbers 2 and 3 are its variants 4 and 5.
        return number <= VERTICAL.size() ? VERTICAL.get(number - 1) : null;
    }

    static {
        // templates/
        h("templates.CardTemplate", 0, (c, a, u, s, r) -> new templates.CardTemplate(0).init(c, a, u, s, r));
        // templates.CardTemplate is registered in both orientations: variants 0 and 3 go to
        // HORIZONTAL, 1 and 2 to VERTICAL. "templates." sorts after every "app." name, so variants
        // 1 and 2 become the last two vertical numbers.
        v("templates.CardTemplate", 1, (c, a, u, s, r) -> new templates.CardTemplate(1).init(c, a, u, s, r));
        v("templates.CardTemplate", 2, (c, a, u, s, r) -> new templates.CardTemplate(2).init(c, a, u, s, r));
        // Registered after the two vertical entries, yet after sorting it sits right behind
        // variant 0 in HORIZONTAL and is the second-to-last horizontal number.
        h("templates.CardTemplate", 3, (c, a, u, s, r) -> new templates.CardTemplate(3).init(c, a, u, s, r));
        // Built without a variant argument and registered as variant 0.
        // "templates.DetailCardTemplate" sorts after "templates.CardTemplate", so it becomes the
        // last horizontal number.
        h("templates.DetailCardTemplate", 0, (c, a, u, s, r) -> new templates.DetailCardTemplate().buildCard(c, a, u, s, r));

        // HorizontalCardLayout, HorizontalTemplate2
        h("app.card.template.HorizontalCardLayout", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(0).renderThemeBitmap(c, a, u, s, r));
        // HorizontalCardLayout draws through renderThemeBitmap for 26 variants. 0 to 15 go through
        // h and 16 to 25 through v, so the class name does not decide the list.
        h("app.card.template.HorizontalCardLayout", 1, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(1).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 2, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(2).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 3, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(3).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 4, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(4).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 5, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(5).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 6, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(6).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 7, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(7).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 8, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(8).renderThemeBitmap(c, a, u, s, r));
        // Variants 9, 10 and 11 of this file stay in numeric order after sorting, because variant
        // is compared as an int.
        h("app.card.template.HorizontalCardLayout", 9, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(9).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 10, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(10).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 11, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(11).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 12, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(12).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 13, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(13).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 14, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(14).renderThemeBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalCardLayout", 15, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(15).renderThemeBitmap(c, a, u, s, r));
        // First vertical variant of HorizontalCardLayout. Ahead of it in VERTICAL come
        // CardTemplate11 variants 3 to 5, CardTemplate22 variant 1, CardTemplate5 variant 2 and
        // CardTemplate6 variant 1, which fill numbers 1 to 6. Variant 16 is therefore vertical
        // number 7 and variant 25 is number 16.
        v("app.card.template.HorizontalCardLayout", 16, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(16).renderThemeBitmap(c, a, u, s, r));
        v("app.card.template.HorizontalCardLayout", 17, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(17).renderThemeBitmap(c, a, u, s, r));
        v("app.card.template.HorizontalCardLayout", 18, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(18).renderThemeBitmap(c, a, u, s, r));
        v("app.card.template.HorizontalCardLayout", 19, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(19).renderThemeBitmap(c, a, u, s, r));
        v("app.card.template.HorizontalCardLayout", 20, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(20).renderThemeBitmap(c, a, u, s, r));
        v("app.card.template.HorizontalCardLayout", 21, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(21).renderThemeBitmap(c, a, u, s, r));
        v("app.card.template.HorizontalCardLayout", 22, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(22).renderThemeBitmap(c, a, u, s, r));
        v("app.card.template.HorizontalCardLayout", 23, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(23).renderThemeBitmap(c, a, u, s, r));
        // 'C' sorts before 'H', so these ten vertical entries come after the CardTemplate entries
        // of this package and before every app.template design.
        v("app.card.template.HorizontalCardLayout", 24, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(24).renderThemeBitmap(c, a, u, s, r));
        v("app.card.template.HorizontalCardLayout", 25, (c, a, u, s, r) -> new app.card.template.HorizontalCardLayout(25).renderThemeBitmap(c, a, u, s, r));
        // HorizontalTemplate2 variants 0 to 8 are all horizontal. After sorting they sit between
        // app.card.template.HorizontalTemplate and HorizontalTemplate3, since "HorizontalTemplate"
        // is a prefix of both and '2' is less than '3'.
        h("app.card.template.HorizontalTemplate2", 0, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate2(0).renderBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalTemplate2", 1, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate2(1).renderBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalTemplate2", 2, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate2(2).renderBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalTemplate2", 3, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate2(3).renderBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalTemplate2", 4, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate2(4).renderBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalTemplate2", 5, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate2(5).renderBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalTemplate2", 6, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate2(6).renderBitmap(c, a, u, s, r));
        h("app.card.template.HorizontalTemplate2", 7, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate2(7).renderBitmap(c, a, u, s, r));
        // A new horizontal design that sorts ahead of others shifts every later horizontal number
        // up by one. A number already stored in pref_template_number would then fetch a different
        // design.
        h("app.card.template.HorizontalTemplate2", 8, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate2(8).renderBitmap(c, a, u, s, r));

        // app/card/template CardTemplate*
        h("app.card.template.CardTemplate12", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate12().buildDetails(c, a, u, s, r));
        // Like CardTemplate12 just above, CardTemplate10, 9, 15 and 3 are built without an
        // argument and registered as variant 0. After sorting, CardTemplate10 comes before
        // CardTemplate12, and CardTemplate9 comes after CardTemplate8.
        h("app.card.template.CardTemplate10", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate10().createCard(c, a, u, s, r));
        // The template methods differ per class (render, renderCard, createCard, buildDetails and
        // others). The Design lambda gives them all the same render signature, so callers never
        // name the class or its method.
        h("app.card.template.CardTemplate9", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate9().render(c, a, u, s, r));
        h("app.card.template.CardTemplate15", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate15().renderCard(c, a, u, s, r));
        h("app.card.template.CardTemplate3", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate3().renderDetails(c, a, u, s, r));
        // CardTemplate6 variant 0 is the only CardTemplate6 entry in HORIZONTAL. Variant 1, on the
        // next call, goes to VERTICAL as vertical number 6.
        h("app.card.template.CardTemplate6", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate6(0).renderBitmap(c, a, u, s, r));
        v("app.card.template.CardTemplate6", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate6(1).renderBitmap(c, a, u, s, r));
        h("app.card.template.CardTemplate7", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate7(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplate7", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate7(1).render(c, a, u, s, r));
        // "app.card.template.CardTemplate" is a prefix of every numbered CardTemplate name in this
        // package. Its variants 0 and 1 therefore take the first CardTemplate numbers in
        // HORIZONTAL, ahead of CardTemplate10.
        h("app.card.template.CardTemplate", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate(0).createTemplate(c, a, u, s, r));
        h("app.card.template.CardTemplate", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate(1).createTemplate(c, a, u, s, r));
        h("app.card.template.CardTemplate17", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate17(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplate17", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate17(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplate5", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate5(0).createTemplate(c, a, u, s, r));
        h("app.card.template.CardTemplate5", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate5(1).createTemplate(c, a, u, s, r));
        // Variant 2 goes to VERTICAL while 0, 1 and 3 stay horizontal. The three horizontal
        // variants therefore take three consecutive numbers, with no gap where 2 would be.
        v("app.card.template.CardTemplate5", 2, (c, a, u, s, r) -> new app.card.template.CardTemplate5(2).createTemplate(c, a, u, s, r));
        h("app.card.template.CardTemplate5", 3, (c, a, u, s, r) -> new app.card.template.CardTemplate5(3).createTemplate(c, a, u, s, r));
        // CardTemplate22 sorts right after CardTemplate2 in both lists because "CardTemplate2" is
        // its prefix. Variant 0 is horizontal; variant 1, on the next call, is vertical number 4.
        h("app.card.template.CardTemplate22", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate22(0).render(c, a, u, s, r));
        v("app.card.template.CardTemplate22", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate22(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplate4", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate4(0).createCardBitmap(c, a, u, s, r));
        h("app.card.template.CardTemplate4", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate4(1).createCardBitmap(c, a, u, s, r));
        h("app.card.template.CardTemplate4", 2, (c, a, u, s, r) -> new app.card.template.CardTemplate4(2).createCardBitmap(c, a, u, s, r));
        // CardTemplate13 and CardTemplate14 sort between CardTemplate12 and CardTemplate15,
        // whatever their place among these calls.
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
        // CardTemplate2 variants 0 to 4 sort after CardTemplate18, because the names differ first
        // at the digit after "CardTemplate", where '1' is less than '2'.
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
        h("app.card.template.CardTemplate11", 0, (c, a, u, s, r) -> new app.card.template.CardTemplate11(0).createBitmap(c, a, u, s, r));
        h("app.card.template.CardTemplate11", 1, (c, a, u, s, r) -> new app.card.template.CardTemplate11(1).createBitmap(c, a, u, s, r));
        h("app.card.template.CardTemplate11", 2, (c, a, u, s, r) -> new app.card.template.CardTemplate11(2).createBitmap(c, a, u, s, r));
        // Variants 3 to 5 of CardTemplate11 are vertical while 0 to 2 are horizontal.
        // "app.card.template.CardTemplate11" is the smallest vertical file name, so these three
        // are vertical numbers 1 to 3.
        v("app.card.template.CardTemplate11", 3, (c, a, u, s, r) -> new app.card.template.CardTemplate11(3).createBitmap(c, a, u, s, r));
        v("app.card.template.CardTemplate11", 4, (c, a, u, s, r) -> new app.card.template.CardTemplate11(4).createBitmap(c, a, u, s, r));
        v("app.card.template.CardTemplate11", 5, (c, a, u, s, r) -> new app.card.template.CardTemplate11(5).createBitmap(c, a, u, s, r));

        // app/card/template BusinessCardTemplate*, *Renderer

        h("app.card.template.CardTemplateRenderer4", 0, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer4().renderCard(c, a, u, s, r));
        // CardTemplateRenderer4 above and the BusinessCardTemplate classes built without an
        // argument are registered as variant 0, one picker number each. BusinessCardTemplate2
        // becomes horizontal number 3, right before the two BusinessCardTemplate22 entries at 4
        // and 5.
        h("app.card.template.BusinessCardTemplate2", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate2().renderCard(c, a, u, s, r));
        // After sorting, app.card.template.BusinessCardTemplate is horizontal number 2. Only
        // BuildingsCardTemplate sorts before it, because "Bui" is less than "Bus".
        h("app.card.template.BusinessCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate().renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate3", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate3().renderCard(c, a, u, s, r));
        // BusinessCardTemplateTwo sorts after BusinessCardTemplateRenderer because 'R' precedes
        // 'T'. Both sort after the digit-suffixed BusinessCardTemplate names, because digits
        // precede uppercase letters in character order.
        h("app.card.template.BusinessCardTemplateTwo", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplateTwo().renderCard(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer2", 0, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer2().renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate6", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate6().renderDetails(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer3", 0, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer3().buildCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate8", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate8(0).createTemplate(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate8", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate8(1).createTemplate(c, a, u, s, r));
        // Both BusinessCardTemplate22 variants go to HORIZONTAL, so they take two consecutive
        // numbers, 0 before 1.
        h("app.card.template.BusinessCardTemplate22", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate22(0).renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate22", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate22(1).renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate7", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate7(0).renderBitmap(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate7", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate7(1).renderBitmap(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate5", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate5(0).render(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate5", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate5(1).render(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate5", 2, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate5(2).render(c, a, u, s, r));
        // CardTemplateRenderer sorts after CardTemplate9, since '9' precedes 'R', and before
        // CardTemplateRenderer2 to 5, which carry it as a prefix.
        h("app.card.template.CardTemplateRenderer", 0, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer", 1, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer", 2, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer(2).render(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplateRenderer", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplateRenderer(0).renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplateRenderer", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplateRenderer(1).renderCard(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplateRenderer", 2, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplateRenderer(2).renderCard(c, a, u, s, r));
        // CardTemplateRenderer5 variants 0 to 4 close the CardTemplateRenderer run, after
        // Renderer2, 3 and 4, each of which has one variant.
        h("app.card.template.CardTemplateRenderer5", 0, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer5(0).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer5", 1, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer5(1).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer5", 2, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer5(2).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer5", 3, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer5(3).render(c, a, u, s, r));
        h("app.card.template.CardTemplateRenderer5", 4, (c, a, u, s, r) -> new app.card.template.CardTemplateRenderer5(4).render(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate4", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate4(0).init(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate4", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate4(1).init(c, a, u, s, r));
        // BusinessCardTemplate9 supplies five horizontal variants through init. It is the last
        // digit-suffixed BusinessCardTemplate name and sorts just before
        // BusinessCardTemplateRenderer.
        h("app.card.template.BusinessCardTemplate9", 0, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate9(0).init(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate9", 1, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate9(1).init(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate9", 2, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate9(2).init(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate9", 3, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate9(3).init(c, a, u, s, r));
        h("app.card.template.BusinessCardTemplate9", 4, (c, a, u, s, r) -> new app.card.template.BusinessCardTemplate9(4).init(c, a, u, s, r));

        // other app/card/template designs
        h("app.card.template.DetailedCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.DetailedCardTemplate().renderCard(c, a, u, s, r));

        h("app.card.template.ModernCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.ModernCardTemplate().createCardBitmap(c, a, u, s, r));

        // HorizontalCardTemplate5 is registered before 2, 3, 4, 6, 7, 8 and 9, but sorts between
        // HorizontalCardTemplate4 and HorizontalCardTemplate6.
        h("app.card.template.HorizontalCardTemplate5", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate5().renderCard(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate6", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate6().renderCard(c, a, u, s, r));

        h("app.card.template.GradientCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.GradientCardTemplate().buildCardBitmap(c, a, u, s, r));

        // "HorizontalCard" is a prefix of HorizontalCardLayout, HorizontalCardRenderer and every
        // HorizontalCardTemplate name, so it sorts before all of them.
        h("app.card.template.HorizontalCard", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCard().renderCard(c, a, u, s, r));

        h("app.card.template.ColorBlockCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.ColorBlockCardTemplate().buildCard(c, a, u, s, r));

        h("app.card.template.HorizontalTemplate3", 0, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate3().renderCard(c, a, u, s, r));

        // With no suffix, HorizontalCardTemplate sorts before HorizontalCardTemplate2 to 9.
        h("app.card.template.HorizontalCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate().renderCard(c, a, u, s, r));

        h("app.card.template.DetailTemplate", 0, (c, a, u, s, r) -> new app.card.template.DetailTemplate().renderCard(c, a, u, s, r));

        // Registered among the last designs of this package, yet after sorting it is horizontal
        // number 1, because "BuildingsCardTemplate" is the smallest horizontal file name.
        h("app.card.template.BuildingsCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.BuildingsCardTemplate().createDetailsBitmap(c, a, u, s, r));

        h("app.card.template.HorizontalCardRenderer", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardRenderer().drawPage(c, a, u, s, r));

        // HorizontalTemplate sorts before HorizontalTemplate2's nine variants and
        // HorizontalTemplate3, for which its name is a prefix.
        h("app.card.template.HorizontalTemplate", 0, (c, a, u, s, r) -> new app.card.template.HorizontalTemplate().renderCard(c, a, u, s, r));

        h("app.card.template.WaveCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.WaveCardTemplate().renderCard(c, a, u, s, r));

        h("app.card.template.PatternCardRenderer", 0, (c, a, u, s, r) -> new app.card.template.PatternCardRenderer().createCardBitmap(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate4", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate4().render(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate2", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate2().render(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate8", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate8().render(c, a, u, s, r));

        h("app.card.template.LeafCardTemplate", 0, (c, a, u, s, r) -> new app.card.template.LeafCardTemplate().renderCard(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate3", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate3().render(c, a, u, s, r));

        // HorizontalCardTemplate7 is the only class in this group built with a variant, so it
        // alone takes two numbers here.
        h("app.card.template.HorizontalCardTemplate7", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate7(0).renderCard(c, a, u, s, r));
        h("app.card.template.HorizontalCardTemplate7", 1, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate7(1).renderCard(c, a, u, s, r));

        h("app.card.template.HorizontalCardTemplate9", 0, (c, a, u, s, r) -> new app.card.template.HorizontalCardTemplate9().createCardBitmap(c, a, u, s, r));

        h("app.card.template.HexPatternCard", 0, (c, a, u, s, r) -> new app.card.template.HexPatternCard().renderCard(c, a, u, s, r));

        // Template2Renderer sorts just before WaveCardTemplate, the last app.card.template name in
        // HORIZONTAL. The templates.CardTemplate and templates.DetailCardTemplate entries follow
        // after them.
        h("app.card.template.Template2Renderer", 0, (c, a, u, s, r) -> new app.card.template.Template2Renderer().renderCard(c, a, u, s, r));

        // app/template BadgeTemplate, BusinessCardDrawer, Vertical*
        v("app.template.VerticalCardRenderer", 0, (c, a, u, s, r) -> new app.template.VerticalCardRenderer().createCardBitmap(c, a, u, s, r));
        // Every app.template design goes through v, so this package adds only vertical numbers.
        // They all follow the 16 vertical app.card.template entries, because at the fifth
        // character 'c' sorts before 't'.
        v("app.template.VerticalTemplate", 0, (c, a, u, s, r) -> new app.template.VerticalTemplate().buildCard(c, a, u, s, r));
        v("app.template.VerticalCardTemplate6", 0, (c, a, u, s, r) -> new app.template.VerticalCardTemplate6().createCard(c, a, u, s, r));
        v("app.template.VerticalCard", 0, (c, a, u, s, r) -> new app.template.VerticalCard().renderCard(c, a, u, s, r));
        v("app.template.VerticalCardTemplate", 0, (c, a, u, s, r) -> new app.template.VerticalCardTemplate().render(c, a, u, s, r));
        v("app.template.VerticalCardTemplate2", 0, (c, a, u, s, r) -> new app.template.VerticalCardTemplate2().renderCard(c, a, u, s, r));
        v("app.template.VerticalCardTemplate7", 0, (c, a, u, s, r) -> new app.template.VerticalCardTemplate7().buildCard(c, a, u, s, r));
        v("app.template.VerticalCardRenderer2", 0, (c, a, u, s, r) -> new app.template.VerticalCardRenderer2().buildCard(c, a, u, s, r));
        // ContactCardTemplate sorts after the BadgeTemplate, BusinessCardDrawer and
        // BusinessCardTemplate names and before TwoPageCardTemplate and the V names.
        v("app.template.ContactCardTemplate", 0, (c, a, u, s, r) -> new app.template.ContactCardTemplate().renderCard(c, a, u, s, r));
        v("app.template.VerticalCardTemplate3", 0, (c, a, u, s, r) -> new app.template.VerticalCardTemplate3().renderCard(c, a, u, s, r));
        v("app.template.VerticalCardTemplate5", 0, (c, a, u, s, r) -> new app.template.VerticalCardTemplate5().createCardBitmap(c, a, u, s, r));
        v("app.template.VerticalCardTemplate8", 0, (c, a, u, s, r) -> new app.template.VerticalCardTemplate8().generate(c, a, u, s, r));
        v("app.template.TwoPageCardTemplate", 0, (c, a, u, s, r) -> new app.template.TwoPageCardTemplate().createCard(c, a, u, s, r));
        v("app.template.VerticalCardTemplate4", 0, (c, a, u, s, r) -> new app.template.VerticalCardTemplate4(0).renderCard(c, a, u, s, r));
        v("app.template.VerticalCardTemplate4", 1, (c, a, u, s, r) -> new app.template.VerticalCardTemplate4(1).renderCard(c, a, u, s, r));
        v("app.template.VerticalCardTemplate4", 2, (c, a, u, s, r) -> new app.template.VerticalCardTemplate4(2).renderCard(c, a, u, s, r));
        // VariantCardTemplate sorts before every VerticalCard name, because 'a' precedes 'e' at
        // the second letter.
        v("app.template.VariantCardTemplate", 0, (c, a, u, s, r) -> new app.template.VariantCardTemplate(0).render(c, a, u, s, r));
        v("app.template.VariantCardTemplate", 1, (c, a, u, s, r) -> new app.template.VariantCardTemplate(1).render(c, a, u, s, r));
        v("app.template.VariantCardTemplate", 2, (c, a, u, s, r) -> new app.template.VariantCardTemplate(2).render(c, a, u, s, r));
        v("app.template.VariantCardTemplate", 3, (c, a, u, s, r) -> new app.template.VariantCardTemplate(3).render(c, a, u, s, r));
        // BadgeTemplate is the smallest app.template name, since 'a' precedes 'u' against
        // BusinessCardDrawer. Its variants 0 to 7 are therefore vertical numbers 17 to 24.
        v("app.template.BadgeTemplate", 0, (c, a, u, s, r) -> new app.template.BadgeTemplate(0).createBadgeBitmap(c, a, u, s, r));
        v("app.template.BadgeTemplate", 1, (c, a, u, s, r) -> new app.template.BadgeTemplate(1).createBadgeBitmap(c, a, u, s, r));
        v("app.template.BadgeTemplate", 2, (c, a, u, s, r) -> new app.template.BadgeTemplate(2).createBadgeBitmap(c, a, u, s, r));
        v("app.template.BadgeTemplate", 3, (c, a, u, s, r) -> new app.template.BadgeTemplate(3).createBadgeBitmap(c, a, u, s, r));
        v("app.template.BadgeTemplate", 4, (c, a, u, s, r) -> new app.template.BadgeTemplate(4).createBadgeBitmap(c, a, u, s, r));
        v("app.template.BadgeTemplate", 5, (c, a, u, s, r) -> new app.template.BadgeTemplate(5).createBadgeBitmap(c, a, u, s, r));
        v("app.template.BadgeTemplate", 6, (c, a, u, s, r) -> new app.template.BadgeTemplate(6).createBadgeBitmap(c, a, u, s, r));
        v("app.template.BadgeTemplate", 7, (c, a, u, s, r) -> new app.template.BadgeTemplate(7).createBadgeBitmap(c, a, u, s, r));
        // BusinessCardDrawer draws through renderTheme. "Drawer" sorts before "Template", so
        // variants 0 to 9 follow BadgeTemplate as vertical numbers 25 to 34.
        v("app.template.BusinessCardDrawer", 0, (c, a, u, s, r) -> new app.template.BusinessCardDrawer(0).renderTheme(c, a, u, s, r));
        v("app.template.BusinessCardDrawer", 1, (c, a, u, s, r) -> new app.template.BusinessCardDrawer(1).renderTheme(c, a, u, s, r));
        v("app.template.BusinessCardDrawer", 2, (c, a, u, s, r) -> new app.template.BusinessCardDrawer(2).renderTheme(c, a, u, s, r));
        v("app.template.BusinessCardDrawer", 3, (c, a, u, s, r) -> new app.template.BusinessCardDrawer(3).renderTheme(c, a, u, s, r));
        v("app.template.BusinessCardDrawer", 4, (c, a, u, s, r) -> new app.template.BusinessCardDrawer(4).renderTheme(c, a, u, s, r));
        v("app.template.BusinessCardDrawer", 5, (c, a, u, s, r) -> new app.template.BusinessCardDrawer(5).renderTheme(c, a, u, s, r));
        v("app.template.BusinessCardDrawer", 6, (c, a, u, s, r) -> new app.template.BusinessCardDrawer(6).renderTheme(c, a, u, s, r));
        v("app.template.BusinessCardDrawer", 7, (c, a, u, s, r) -> new app.template.BusinessCardDrawer(7).renderTheme(c, a, u, s, r));
        v("app.template.BusinessCardDrawer", 8, (c, a, u, s, r) -> new app.template.BusinessCardDrawer(8).renderTheme(c, a, u, s, r));
        v("app.template.BusinessCardDrawer", 9, (c, a, u, s, r) -> new app.template.BusinessCardDrawer(9).renderTheme(c, a, u, s, r));

        // app/template BusinessCardTemplate*, CardTemplate*
        v("app.template.CardTemplate7", 0, (c, a, u, s, r) -> new app.template.CardTemplate7().createCardBitmap(c, a, u, s, r));
        // app.template.BusinessCardTemplate7 and app.card.template.BusinessCardTemplate7 are
        // separate keys because file holds the full package name. This one is only in VERTICAL.
        v("app.template.BusinessCardTemplate7", 0, (c, a, u, s, r) -> new app.template.BusinessCardTemplate7().renderCard(c, a, u, s, r));
        v("app.template.BusinessCardTemplate6", 0, (c, a, u, s, r) -> new app.template.BusinessCardTemplate6().buildCard(c, a, u, s, r));
        // Built without an argument and registered as variant 0, like app.template.CardTemplate7,
        // CardTemplate8 and CardTemplate9 around it.
        v("app.template.CardTemplate11", 0, (c, a, u, s, r) -> new app.template.CardTemplate11().renderCard(c, a, u, s, r));
        v("app.template.BusinessCardTemplate2", 0, (c, a, u, s, r) -> new app.template.BusinessCardTemplate2().renderCard(c, a, u, s, r));
        v("app.template.CardTemplate8", 0, (c, a, u, s, r) -> new app.template.CardTemplate8().renderCard(c, a, u, s, r));
        v("app.template.CardTemplate9", 0, (c, a, u, s, r) -> new app.template.CardTemplate9().renderCard(c, a, u, s, r));
        // With BusinessCardDrawer variants at 25 to 34, app.template.BusinessCardTemplate becomes
        // vertical number 35.
        v("app.template.BusinessCardTemplate", 0, (c, a, u, s, r) -> new app.template.BusinessCardTemplate().renderCard(c, a, u, s, r));
        v("app.template.CardTemplate2", 0, (c, a, u, s, r) -> new app.template.CardTemplate2(0).renderCard(c, a, u, s, r));
        v("app.template.CardTemplate2", 1, (c, a, u, s, r) -> new app.template.CardTemplate2(1).renderCard(c, a, u, s, r));
        v("app.template.BusinessCardTemplate4", 0, (c, a, u, s, r) -> new app.template.BusinessCardTemplate4().renderCard(c, a, u, s, r));
        v("app.template.CardTemplate6", 0, (c, a, u, s, r) -> new app.template.CardTemplate6(0).createBitmap(c, a, u, s, r));
        v("app.template.CardTemplate6", 1, (c, a, u, s, r) -> new app.template.CardTemplate6(1).createBitmap(c, a, u, s, r));
        // BusinessCardTemplate3 variants 0 to 3 take consecutive vertical numbers through render.
        v("app.template.BusinessCardTemplate3", 0, (c, a, u, s, r) -> new app.template.BusinessCardTemplate3(0).render(c, a, u, s, r));
        v("app.template.BusinessCardTemplate3", 1, (c, a, u, s, r) -> new app.template.BusinessCardTemplate3(1).render(c, a, u, s, r));
        v("app.template.BusinessCardTemplate3", 2, (c, a, u, s, r) -> new app.template.BusinessCardTemplate3(2).render(c, a, u, s, r));
        v("app.template.BusinessCardTemplate3", 3, (c, a, u, s, r) -> new app.template.BusinessCardTemplate3(3).render(c, a, u, s, r));
        v("app.template.CardTemplate5", 0, (c, a, u, s, r) -> new app.template.CardTemplate5(0).createBitmap(c, a, u, s, r));
        v("app.template.CardTemplate5", 1, (c, a, u, s, r) -> new app.template.CardTemplate5(1).createBitmap(c, a, u, s, r));
        v("app.template.CardTemplate5", 2, (c, a, u, s, r) -> new app.template.CardTemplate5(2).createBitmap(c, a, u, s, r));
        v("app.template.CardTemplate10", 0, (c, a, u, s, r) -> new app.template.CardTemplate10(0).render(c, a, u, s, r));
        v("app.template.CardTemplate10", 1, (c, a, u, s, r) -> new app.template.CardTemplate10(1).render(c, a, u, s, r));
        v("app.template.CardTemplate10", 2, (c, a, u, s, r) -> new app.template.CardTemplate10(2).render(c, a, u, s, r));
        // app.template.CardTemplate variants 0 to 2 sort before CardTemplate10 and every other
        // numbered CardTemplate of this package.
        v("app.template.CardTemplate", 0, (c, a, u, s, r) -> new app.template.CardTemplate(0).createCardBitmap(c, a, u, s, r));
        v("app.template.CardTemplate", 1, (c, a, u, s, r) -> new app.template.CardTemplate(1).createCardBitmap(c, a, u, s, r));
        v("app.template.CardTemplate", 2, (c, a, u, s, r) -> new app.template.CardTemplate(2).createCardBitmap(c, a, u, s, r));
        // BusinessCardTemplate5 registers six vertical variants, 0 to 5, each drawn through
        // renderCard.
        v("app.template.BusinessCardTemplate5", 0, (c, a, u, s, r) -> new app.template.BusinessCardTemplate5(0).renderCard(c, a, u, s, r));
        v("app.template.BusinessCardTemplate5", 1, (c, a, u, s, r) -> new app.template.BusinessCardTemplate5(1).renderCard(c, a, u, s, r));
        v("app.template.BusinessCardTemplate5", 2, (c, a, u, s, r) -> new app.template.BusinessCardTemplate5(2).renderCard(c, a, u, s, r));
        v("app.template.BusinessCardTemplate5", 3, (c, a, u, s, r) -> new app.template.BusinessCardTemplate5(3).renderCard(c, a, u, s, r));
        v("app.template.BusinessCardTemplate5", 4, (c, a, u, s, r) -> new app.template.BusinessCardTemplate5(4).renderCard(c, a, u, s, r));
        v("app.template.BusinessCardTemplate5", 5, (c, a, u, s, r) -> new app.template.BusinessCardTemplate5(5).renderCard(c, a, u, s, r));
        v("app.template.CardTemplate4", 0, (c, a, u, s, r) -> new app.template.CardTemplate4(0).renderCard(c, a, u, s, r));
        v("app.template.CardTemplate4", 1, (c, a, u, s, r) -> new app.template.CardTemplate4(1).renderCard(c, a, u, s, r));
        v("app.template.CardTemplate4", 2, (c, a, u, s, r) -> new app.template.CardTemplate4(2).renderCard(c, a, u, s, r));
        v("app.template.CardTemplate4", 3, (c, a, u, s, r) -> new app.template.CardTemplate4(3).renderCard(c, a, u, s, r));
        v("app.template.CardTemplate4", 4, (c, a, u, s, r) -> new app.template.CardTemplate4(4).renderCard(c, a, u, s, r));
        // CardTemplate3 variants 0 to 6 keep numeric order after sorting because variant is
        // compared as an int.
        v("app.template.CardTemplate3", 0, (c, a, u, s, r) -> new app.template.CardTemplate3(0).render(c, a, u, s, r));
        v("app.template.CardTemplate3", 1, (c, a, u, s, r) -> new app.template.CardTemplate3(1).render(c, a, u, s, r));
        v("app.template.CardTemplate3", 2, (c, a, u, s, r) -> new app.template.CardTemplate3(2).render(c, a, u, s, r));
        v("app.template.CardTemplate3", 3, (c, a, u, s, r) -> new app.template.CardTemplate3(3).render(c, a, u, s, r));
        v("app.template.CardTemplate3", 4, (c, a, u, s, r) -> new app.template.CardTemplate3(4).render(c, a, u, s, r));
        v("app.template.CardTemplate3", 5, (c, a, u, s, r) -> new app.template.CardTemplate3(5).render(c, a, u, s, r));
        // Last registration. A design added after it still takes the place the sort below gives
        // it, not the last number.
        v("app.template.CardTemplate3", 6, (c, a, u, s, r) -> new app.template.CardTemplate3(6).render(c, a, u, s, r));

        // Compares file with String.compareTo and, for equal files, variant as an int. Traced:
        // "app.card.template.X" precedes "app.template.Y" because 'c' is less than 't' at the
        // fifth character, and both precede names starting with "templates.".
        Comparator<Entry> order = Comparator.<Entry, String>comparing(e -> e.file).thenComparingInt(e -> e.variant);
        // List.sort is stable, so entries with the same file and variant would keep their
        // registration order. The sort runs once, inside class initialization, so horizontal and
        // vertical always see sorted lists.
        HORIZONTAL.sort(order);
        // The same comparator, so both lists follow the same numbering rules.
        VERTICAL.sort(order);
    }
}
