// Stand-in for the ads SDK (an ad service: not rebuilt, not served here). Holds the SDK's entry point.
package adsetup;

public class AdSdkManager {
    public final Object adBridge;

    public AdSdkManager(Object adBridge) {
        this.adBridge = adBridge;
    }
}
