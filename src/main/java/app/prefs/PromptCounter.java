package app.prefs;

import android.os.Handler;
import android.os.Looper;

/**
 * The tap counter of the settings screen's VERSION row. Each tap re-posts resetTask on handler two
 * seconds ahead, so a pause of two seconds sets count back to zero.
 */
public final class PromptCounter {
    public int count;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable resetTask = () -> count = 0;
}
