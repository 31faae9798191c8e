/*
 * Lazily creates a single shared instance over one fixed, named preferences file, built from the
 * application context, and reads string values from that file while holding a per-instance lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import androidx.core.util.Preconditions;

/**
 * Holds the sign-in shared preferences and guards access to them with locks.
 */
public final class SignInPrefsCache {

    public static SignInPrefsCache instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final SharedPreferences preferences;
    public final ReentrantLock lock = new ReentrantLock();

    public SignInPrefsCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences(
                "com.google.android.gms.signin", 0);
    }

    public static SignInPrefsCache getInstance(Context context) {
        // A null context fails here, before the instance lock is taken.
        Preconditions.checkNotNull(context);
        ReentrantLock lock = instanceLock;
        lock.lock();
        try {
            if (instance == null) {
                // Using the application context keeps the singleton from holding on to whichever
                // activity called first.
                instance = new SignInPrefsCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }

    public final String getValue(String key) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Returns null when the key is absent.
            return this.preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
