/*
 * Reads and writes typed values in one private SharedPreferences file named after the package.
 * Each key is looked up by its string resource, and the defaults table is the fallback.
 * getInstance keeps one shared instance and rebuilds it when its context is no longer the same
 * object as MyApplication.context. Each put opens an editor if none is open, writes one value,
 * commits synchronously and then clears the editor.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lwsipl.businesscardmaker.R;
import com.lwsipl.businesscardmaker.util.MyApplication;

import java.util.HashMap;

/**
 * The app's shared preferences, keyed by string resource. The editor is made on demand and
 * dropped after each commit.
 */
public final class AppPreferences {
    private static AppPreferences instance;

    /** The default of each key, by its string resource id. */
    public static final HashMap<Integer, Object> defaults = new HashMap<>();

    static {
        // Each key read through getInt or getBoolean needs an entry here of the matching type. A
        // missing entry unboxes null and throws, and a wrong type fails the cast.
        defaults.put(R.string.pref_app_rater_target_index, 0);
        defaults.put(R.string.pref_download_pdf_path, "");
        defaults.put(R.string.pref_is_rating_done, false);
        defaults.put(R.string.pref_is_select_template, false);
        defaults.put(R.string.pref_pdf_ascending, false);
        defaults.put(R.string.pref_template_number, 1);
    }

    public final Context context;
    public final SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    private AppPreferences(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance() {
        // This must run after MyApplication.onCreate, because a null context makes the constructor
        // fail.
        if (instance == null || instance.context != MyApplication.context) {
            instance = new AppPreferences(MyApplication.context);
        }
        return instance;
    }

    public int getInt(int keyRes) {
        return preferences.getInt(context.getString(keyRes), (Integer) defaults.get(keyRes));
    }

    public boolean getBoolean(int keyRes) {
        return preferences.getBoolean(context.getString(keyRes), (Boolean) defaults.get(keyRes));
    }

    public void putInt(int keyRes, int value) {
        edit().putInt(context.getString(keyRes), value);
        commit();
    }

    public void putBoolean(int keyRes, boolean value) {
        edit().putBoolean(context.getString(keyRes), value);
        commit();
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    private void commit() {
        // commit writes to disk on the calling thread. Clearing the editor makes the next put
        // start a fresh one.
        editor.commit();
        editor = null;
    }
}
