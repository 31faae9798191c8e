package app.template2;

import android.view.View;

import com.lwsipl.businesscardmaker.R;

import java.util.ArrayList;

import app.template4.TemplateView;
import prefs.AppPreferences;
import recycler.ItemAdapter;
import text.TextStyler;

/**
 * A tap on a picker cell: stores the template number and opens the preview, mode 1 for the
 * horizontal list (variant 0, 340x208) and 2 for the vertical one (variant 1, 208x340).
 */
public final class TemplateClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;
    public final int mode;

    public TemplateClickListener(ItemAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        ArrayList items = mode == 1 ? ((HorizontalTemplateAdapter) adapter).items : ((VerticalTemplateAdapter) adapter).items;
        AppPreferences.getInstance().putInt(R.string.pref_template_number, (Integer) items.get(position));
        TextStyler.showScreen(new TemplateView(mode == 1 ? 0 : 1).createView(), "TEMPLATE_VIEW");
    }
}
