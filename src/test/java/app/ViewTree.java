package app;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** Looks up views below a screen's root, for the tests that tap through the app. */
public final class ViewTree {
    private ViewTree() {
    }

    /** Every view of this type at or below view, parents before their children. */
    public static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(view, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The card pages a preview shows: its images stretched to fit (FIT_XY). */
    public static List<Bitmap> previewPages(View root) {
        List<Bitmap> pages = new ArrayList<>();
        for (ImageView image : find(root, ImageView.class)) {
            if (image.getScaleType() == ImageView.ScaleType.FIT_XY) {
                pages.add(((BitmapDrawable) image.getDrawable()).getBitmap());
            }
        }
        return pages;
    }
}
