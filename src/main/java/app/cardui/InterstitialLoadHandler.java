/*
 * Receives the result of an interstitial load. A failure leaves the activity with no ad. A success
 * stores the ad in the activity and attaches an InterstitialCallback, so that later dismiss and
 * show-failure events reach the same activity.
 */
package app.cardui;

import android.os.RemoteException;

import adlog.AdLogger;
import aderrors.LoadError;
import adremote.ContentCallbackAdapter;
import adremote.RemoteAdProxy;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;

import com.google.android.gms.internal.ads.on;
import com.lwsipl.businesscardmaker.MainActivity;

public final class InterstitialLoadHandler extends LoadCallback {

    public final MainActivity activity;

    public InterstitialLoadHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        activity.adManager = null;
    }

    @Override
    public final void onLoaded(Object ad) {
        FullScreenAd admob = (FullScreenAd) ad;
        activity.adManager = admob;
        InterstitialCallback callback = new InterstitialCallback(this);
        on adImpl = (on) admob;
        // A RemoteException here is logged as a warning and not thrown, so the ad stays stored
        // even without its content callback.
        try {
            RemoteAdProxy remote = adImpl.c;
            // If the proxy is null, the ad is still kept, but no content callback is attached.
            if (remote != null) {
                remote.setContentCallback(new ContentCallbackAdapter(callback));
            }
        } catch (RemoteException e) {
            AdLogger.warn("#007 Could not call remote method.", e);
        }
    }
}
