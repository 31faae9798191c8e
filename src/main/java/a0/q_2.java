package a0;

/**
 * The per-thread scratch slot that resource lookups share (CardTemplate reads it before loading
 * its overlay drawable).
 */
public final class q_2 {
    public static final ThreadLocal a = new ThreadLocal();

    private q_2() {
    }
}
