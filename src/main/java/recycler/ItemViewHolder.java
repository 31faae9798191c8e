package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder that knows the RecyclerView it was made for (set by ItemAdapter).
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView ownerRecyclerView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
