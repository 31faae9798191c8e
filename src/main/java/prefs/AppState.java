package prefs;

/**
 * The settings screen's state. current is the state the settings screen takes when it is built;
 * nothing in the app sets one, so the screen gets null.
 */
public final class AppState {
    public static AppState current;
}
