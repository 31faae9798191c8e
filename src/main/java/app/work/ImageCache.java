package app.work;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The picker thumbnails by key, in an LruCache of an eighth of the heap (in KB) unless a size is
 * given.
 */
public final class ImageCache {
    public static ImageCache instance;
    public final int maxSizeKb;
    public LruCache<String, Bitmap> lruCache;

    public ImageCache(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
    }

    /** Makes the cache once. */
    public final void prepare() {
        if (lruCache == null) {
            int size = maxSizeKb > 0 ? maxSizeKb : (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
            lruCache = new LruCache<String, Bitmap>(size) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount() / 1024;
                }
            };
        }
    }
}
