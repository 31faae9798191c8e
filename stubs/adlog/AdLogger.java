// Stand-in for the ads SDK (an ad service: not rebuilt, not served here). Logs the SDK's warnings.
package adlog;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
