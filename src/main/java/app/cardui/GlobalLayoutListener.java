/*
 * Watches layout passes on the activity's view tree and starts the ad initializer from the
 * activity's ad manager once.
 */
package app.cardui;

import android.view.ViewTreeObserver;

import adsetup.AdInitializer;

import com.lwsipl.businesscardmaker.MainActivity;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MainActivity activity;

    public GlobalLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * getAndSet returns the old flag and sets it in one atomic step, so repeated layout passes
     * cannot start the initializer twice.
     */
    @Override
    public final void onGlobalLayout() {
        // Starts the initializer only on the first layout pass
        if (!activity.adRequested.getAndSet(true)) {
            ((AdInitializer) activity.adSdkManager.adBridge).start();
        }
    }
}
