package prefs;

/**
 * Stand-in for the settings screen's state (prefs.AppState, missing from the first commit; the
 * settings part writes it): only AppState.current, which MenuClickListener code 2 reads.
 */
public final class AppState {
    public static AppState current;
}
