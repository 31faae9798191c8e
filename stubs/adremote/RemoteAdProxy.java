// Stand-in for the ads SDK (an ad service: not rebuilt, not served here). The loaded ad's remote side; it keeps the content callback and reports the ad's end to it.
package adremote;

import android.os.RemoteException;

public class RemoteAdProxy {
    public ContentCallbackAdapter callback;

    public void setContentCallback(ContentCallbackAdapter callback) throws RemoteException {
        this.callback = callback;
    }

    /** The user closed the ad. */
    public void dismiss() {
        if (callback != null) {
            callback.callback.onAdDismissed();
        }
    }

    /** The ad could not be shown. */
    public void showFailed() {
        if (callback != null) {
            callback.callback.onAdShowFailed();
        }
    }
}
