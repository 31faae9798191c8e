/*
 * Reacts to full-screen ad events. When an ad is dismissed or fails to show, it clears the
 * activity's current ad and asks for a new one; it ignores all other events.
 */
package app.cardui;

import rating.RatingViewHolder;

import com.lwsipl.businesscardmaker.MainActivity;

public final class InterstitialCallback extends RatingViewHolder {

    public final InterstitialLoadHandler adLoader;

    public InterstitialCallback(InterstitialLoadHandler loader) {
        this.adLoader = loader;
    }

    @Override public final void onAdClicked() { }

    @Override
    public final void onAdDismissed() {
        MainActivity mainActivity = adLoader.activity;
        // Clearing adManager drops the used ad; the load handler sets it again only when a new ad
        // arrives.
        mainActivity.adManager = null;
        mainActivity.loadInterstitialAd();
    }

    @Override
    public final void onAdShowFailed() {
        MainActivity mainActivity = adLoader.activity;
        mainActivity.adManager = null;
        mainActivity.loadInterstitialAd();
    }

    @Override public final void onAdImpression() { }
    @Override public final void onAdShown() { }
}
