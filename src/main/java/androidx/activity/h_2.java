package androidx.activity;

/**
 * The app's own string helper that the HTTP body sources call for their messages.
 */
public final class h_2 {

    private h_2() {
    }

    public static String o(String text, long value) {
        return text + value;
    }
}
