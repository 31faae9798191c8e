package app.cardui;

/**
 * The back handler of the screen shown on top (MainActivity.currentOverlay).
 */
public interface BackPressListener {
    void onBackPressed();
}
