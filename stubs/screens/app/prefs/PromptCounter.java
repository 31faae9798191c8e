package app.prefs;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for app.prefs.PromptCounter (the settings part's tap counter of the VERSION row) with
 * only the members that app.menu.MenuClickListener uses. Delete this file when the real one
 * exists.
 */
public final class PromptCounter {
    public int count;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable resetTask = () -> count = 0;
}
