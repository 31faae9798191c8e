// Stand-in for the ads SDK (an ad service: not rebuilt, not served here). The full-screen content callback of an ad.
package rating;

public abstract class RatingViewHolder {
    public abstract void onAdClicked();

    public abstract void onAdDismissed();

    public abstract void onAdShowFailed();

    public abstract void onAdImpression();

    public abstract void onAdShown();
}
