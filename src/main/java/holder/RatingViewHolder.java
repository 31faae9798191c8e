package holder;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The statics shared between screens: the preview's page bitmaps.
 */
public final class RatingViewHolder {
    public static ArrayList<Bitmap> pageBitmaps = new ArrayList<>();

    private RatingViewHolder() {
    }
}
