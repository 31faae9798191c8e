/*
 * Robolectric test of the interstitial ad cycle: the first layout starts the ads SDK once and
 * loads an ad, a dismissed ad is replaced by a new one, and with loads made to fail a show failure
 * leaves no ad.
 */
package com.lwsipl.businesscardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import adsetup.AdInitializer;
import com.google.android.gms.internal.ads.on;
import interstitial.FullScreenAd;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @After
    public void loadAgain() {
        FullScreenAd.failLoads = false;
    }

    @Test
    public void firstLayoutStartsSdkOnceAndDismissLoadsTheNextAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.rootLayout.requestLayout();
        // The starts counter shows that the layout pass started the SDK exactly once.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((AdInitializer) activity.adSdkManager.adBridge).starts);
        on first = (on) activity.adManager;
        assertNotNull(first);

        first.c.dismiss();
        assertNotNull(activity.adManager);
        assertNotSame(first, activity.adManager);

        FullScreenAd.failLoads = true;
        ((on) activity.adManager).c.showFailed();
        assertNull(activity.adManager);
    }
}
