package app.template2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * Holds the thumbnail and title that HorizontalTemplateAdapter fills in.
 */
public final class HorizontalViewHolder extends ItemViewHolder {
    public ImageView thumbnail;
    public TextView title;

    public HorizontalViewHolder(View view) {
        super(view);
    }
}
