// Stand-in for the ads SDK (an ad service: not rebuilt, not served here). Callback of an interstitial load.
package interstitial;

import aderrors.LoadError;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadError error);
}
