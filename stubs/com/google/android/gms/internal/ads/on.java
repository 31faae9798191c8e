// Stand-in for the ads SDK (an ad service: not rebuilt, not served here). The loaded interstitial; c is its remote side.
package com.google.android.gms.internal.ads;

import adremote.RemoteAdProxy;
import interstitial.FullScreenAd;

public class on extends FullScreenAd {
    public RemoteAdProxy c = new RemoteAdProxy();
}
