package thumbnail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.util.List;

import app.render.TemplateTable;
import app.work.ImageCache;
import recycler.ItemAdapter;
import util.RenderRequest;

/**
 * Renders the thumbnail of one picker cell off the main thread: the key "N_Template" + type names
 * the design (number N of the horizontal or vertical list), drawn from the request's card into a
 * bitmap through TemplateTable, then put in ImageCache under the key and shown in the cell. A
 * number the table doesn't hold yet gets no thumbnail.
 */
public final class ThumbnailTask extends AsyncTask<String, Void, Bitmap> {
    public final ItemAdapter adapter;
    public final Context context;
    public final Activity activity;
    public final RenderRequest request;
    public final ImageView imageView;
    public final String templateType;
    public String cacheKey;

    public ThumbnailTask(ItemAdapter adapter, Context context, Activity activity, RenderRequest request, ImageView imageView, String templateType) {
        this.adapter = adapter;
        this.context = context;
        this.activity = activity;
        this.request = request;
        this.imageView = imageView;
        this.templateType = templateType;
    }

    @Override
    protected Bitmap doInBackground(String... keys) {
        cacheKey = keys[0];
        int number = Integer.parseInt(cacheKey.substring(0, cacheKey.indexOf("_Template")));
        List<TemplateTable.Entry> table = "VERTICAL_TEMPLATE_LV".equals(templateType) ? TemplateTable.VERTICAL : TemplateTable.HORIZONTAL;
        if (number > table.size()) {
            return null;
        }
        return table.get(number - 1).design.render(context, activity, true, false, request);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            ImageCache.instance.lruCache.put(cacheKey, bitmap);
            imageView.setImageBitmap(bitmap);
        }
    }
}
