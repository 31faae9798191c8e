/*
 * Holds a card's thumbnail and title views, which VerticalTemplateAdapter assigns right after
 * construction by reading the layout's two children.
 */
package app.template2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemViewHolder;

public final class VerticalViewHolder extends ItemViewHolder {
    public ImageView thumbnail;
    public TextView title;

    public VerticalViewHolder(View view) {
        super(view);
    }
}
