// Stand-in for the ads SDK (an ad service: not rebuilt, not served here). A full-screen ad; load() hands the caller a loaded ad at once, with no network.
package interstitial;

import android.content.Context;

import com.google.android.gms.internal.ads.on;

public abstract class FullScreenAd {
    /** Set by a test to make the next loads fail. */
    public static boolean failLoads;

    public static void load(Context context, LoadCallback callback) {
        if (failLoads) {
            callback.onLoadFailed(new aderrors.LoadError(3, "No fill."));
        } else {
            callback.onLoaded(new on());
        }
    }
}
