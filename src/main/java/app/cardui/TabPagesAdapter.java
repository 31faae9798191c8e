package app.cardui;

import com.lwsipl.businesscardmaker.MainActivity;

import pager.PageAdapter;
import app.template3.PresetPickerView;
import app.template3.TemplatePickerView;

public final class TabPagesAdapter extends PageAdapter {

    public final MainActivity activity;

    /**
     * The page list is rebuilt from scratch, and clearing first keeps repeated construction from
     * adding duplicates. The loop bound i < 2 gives two pages, one for each tab.
     */
    public TabPagesAdapter(MainActivity activity) {
        this.activity = activity;
        activity.pendingItems.clear();
        // First page shows templates, the second presets
        for (int i = 0; i < 2; i++) {
            activity.pendingItems.add(i == 0
                    ? new TemplatePickerView(this.activity.activity).createLayout()
                    : new PresetPickerView(this.activity.activity).createLayout());
        }
    }
}
