package app.template4;

import cards.db.BusinessCardDbHelper;

import com.lwsipl.businesscardmaker.util.MyApplication;

import model.CardData;

/**
 * Reads a saved card record by id through the shared database helper, which is created on first
 * use with the application context.
 */
public final class TemplateLoader {
    private TemplateLoader() {
    }

    /** The card saved under this id, or null when there is none. */
    public static CardData findCard(String id) {
        if (BusinessCardDbHelper.instance == null) {
            BusinessCardDbHelper.instance = new BusinessCardDbHelper(MyApplication.context);
        }
        return BusinessCardDbHelper.instance.findById(id);
    }

    /** Same as findCard. */
    public static CardData load(String id) {
        return findCard(id);
    }
}
