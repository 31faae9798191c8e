package app.template4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.render.TemplateTable;
import holder.RatingViewHolder;
import util.RenderRequest;

/**
 * Renders the chosen design's pages for the preview off the main thread, then shows them in the
 * given layout, one card-sized image a page, and hides the screen's loading panel. Orientation 0
 * picks from the 340x208 designs and TemplateView's portrait statics, any other value from the
 * 208x340 designs and its landscape statics.
 */
public class TemplateLoadTask extends AsyncTask<String, Void, ArrayList<Bitmap>> {
    public final Context context;
    public final Activity activity;
    public final RenderRequest request;
    public final int templateNumber;
    public final int cardWidth;
    public final int cardHeight;
    public final LinearLayout layout;
    public final int orientation;

    public TemplateLoadTask(Context context, Activity activity, RenderRequest request, int templateNumber,
                            int cardWidth, int cardHeight, LinearLayout layout, int orientation) {
        this.context = context;
        this.activity = activity;
        this.request = request;
        this.templateNumber = templateNumber;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.layout = layout;
        this.orientation = orientation;
    }

    @Override
    protected ArrayList<Bitmap> doInBackground(String... params) {
        TemplateTable.Entry entry = orientation == 0 ? TemplateTable.horizontal(templateNumber) : TemplateTable.vertical(templateNumber);
        if (entry == null) {
            return new ArrayList<>();
        }
        // Neither a bitmap nor a saved file: the pages go to RatingViewHolder.pageBitmaps.
        entry.design.render(context, activity, false, false, request);
        return new ArrayList<>(RatingViewHolder.pageBitmaps);
    }

    @Override
    protected void onPostExecute(ArrayList<Bitmap> pages) {
        for (Bitmap page : pages) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            params.setMargins(0, 20, 0, 20);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(page);
            layout.addView(imageView);
        }
        LinearLayout loading = orientation == 0 ? TemplateView.portraitLoading : TemplateView.landscapeLoading;
        loading.setVisibility(View.GONE);
    }
}
