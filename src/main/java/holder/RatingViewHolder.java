package holder;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;

/**
 * The statics shared between screens: the preview's page bitmaps, the home screen's rating/exit
 * overlay (MainActivity builds it; ratingView names the same view) and the details form's image
 * view that the picked image goes to.
 */
public final class RatingViewHolder {
    public static ArrayList<Bitmap> pageBitmaps = new ArrayList<>();
    public static View ratingOverlay;
    public static View ratingView;
    public static String pendingTarget;

    private RatingViewHolder() {
    }
}
