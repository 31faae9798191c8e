/*
 * Supplies a RecyclerView with cards for horizontal templates, each a vertical layout holding a
 * thumbnail above a caption, sized from the given width. Binding builds a cache key from the item
 * and the "HORIZONTAL_TEMPLATE_LV" type. It shows the matching bitmap from the shared ImageCache
 * LRU, or starts a ThumbnailTask for that key on a miss. The caption is the localized template
 * string followed by the item, and a tap goes to TemplateClickListener with mode 1.
 */
package app.template2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.LruCache;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.work.ImageCache;

import com.lwsipl.businesscardmaker.R;

import util.RenderRequest;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import java.util.ArrayList;

import text.TextStyler;

import thumbnail.ThumbnailTask;

public final class HorizontalTemplateAdapter extends ItemAdapter {
    public final Context context;
    public final Activity activity;
    public final ArrayList items;
    /**
     * The reference width in pixels; the card, margin and thumbnail sizes are all percentages of
     * it.
     */
    public final int width;
    public final String templateType;
    public final RenderRequest listener;
    public final ImageCache imageCache;

    public HorizontalTemplateAdapter(Context context, Activity activity, ArrayList arrayList, int width, RenderRequest renderRequest) {
        this.context = context;
        this.activity = activity;
        this.items = arrayList;
        this.width = width;
        this.templateType = "HORIZONTAL_TEMPLATE_LV";
        this.listener = renderRequest;
        // Creates the process-wide ImageCache only when none exists, so every adapter reads the
        // same LRU; prepare() still runs on each construction.
        if (ImageCache.instance == null) {
            ImageCache.instance = new ImageCache(0);
        }
        this.imageCache = ImageCache.instance;
        imageCache.prepare();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        RecyclerView recyclerView = ((HorizontalViewHolder) itemViewHolder).ownerRecyclerView;
        // Uses the holder's absolute adapter position rather than the position argument, and uses
        // -1 when ownerRecyclerView is null, so a detached holder fails the check below.
        int adapterPosition = recyclerView == null ? -1 : itemViewHolder.getAbsoluteAdapterPosition();
        ArrayList arrayList = this.items;
        // A null list or out-of-range position leaves the card as it was.
        if (arrayList == null || adapterPosition < 0 || adapterPosition >= arrayList.size()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(arrayList.get(adapterPosition));
        sb.append("_Template");
        String str = this.templateType;
        sb.append(str);
        // Item "5" gives "5_TemplateHORIZONTAL_TEMPLATE_LV"; the type suffix keeps horizontal and
        // vertical thumbnails of the same item apart in the shared cache.
        String cacheKey = sb.toString();
        ImageCache imageCache = this.imageCache;
        Object cached = cacheKey != null ? (Bitmap) ((LruCache) imageCache.lruCache).get(cacheKey) : null;
        if (cached != null) {
            ((HorizontalViewHolder) itemViewHolder).thumbnail.setImageBitmap((Bitmap) cached);
        } else {
            // On a miss, the task gets this adapter, the target ImageView and the type, with the
            // cache key as its only argument.
            new ThumbnailTask(this, this.context, this.activity, this.listener, ((HorizontalViewHolder) itemViewHolder).thumbnail, str).execute(new String[]{cacheKey});
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append(this.context.getResources().getString(R.string.template));
        sb3.append(arrayList.get(adapterPosition));
        ((HorizontalViewHolder) itemViewHolder).title.setText(sb3.toString());
        ((HorizontalViewHolder) itemViewHolder).itemView.setOnClickListener(new TemplateClickListener(this, adapterPosition, 1));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        LinearLayout linearLayout = new LinearLayout(context);
        // With width 1000: the card is 480 wide with a 40 top margin, and the thumbnail is 440 by
        // 268, since 440 / 1.64 = 268.29 is truncated.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((width * 48) / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, (width * 4) / 100, 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundColor(Color.parseColor("#d6d6d6"));
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams((width * 44) / 100, (int) (((width * 44) / 100) / 1.64d)));
        linearLayout.addView(imageView);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams((width * 44) / 100, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setPadding(0, 5, 0, 20);
        TextStyler.applyStyle(textView, 0, 12, "000000", 0);
        linearLayout.addView(textView);
        HorizontalViewHolder horizontalViewHolder = new HorizontalViewHolder(linearLayout);
        // Children are read back by index, so the addView order above, image first and then text,
        // must stay as it is.
        horizontalViewHolder.thumbnail = (ImageView) linearLayout.getChildAt(0);
        horizontalViewHolder.title = (TextView) linearLayout.getChildAt(1);
        return horizontalViewHolder;
    }
}
