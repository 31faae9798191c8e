// Stand-in for the ads SDK (an ad service: not rebuilt, not served here). Starts the SDK; once started it runs the given action (the app then loads its ad).
package adsetup;

public class AdInitializer {
    private final Runnable onStarted;
    public int starts;

    public AdInitializer(Runnable onStarted) {
        this.onStarted = onStarted;
    }

    public void start() {
        starts++;
        onStarted.run();
    }
}
