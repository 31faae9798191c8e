package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose holders are made from the owning RecyclerView alone.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public abstract ItemViewHolder onCreateViewHolder(RecyclerView recyclerView);

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = onCreateViewHolder((RecyclerView) parent);
        holder.ownerRecyclerView = (RecyclerView) parent;
        return holder;
    }
}
