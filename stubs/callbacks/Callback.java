// Stand-in for the ads SDK (an ad service: not rebuilt, not served here). A callback whose methods all have a default that does nothing.
package callbacks;

public interface Callback {
    default void onEvent(String name) {
    }
}
