package app.codec;

/**
 * Stand-in for the app's string decoder, whose code is not in the first commit: it decodes
 * nothing and hands the text back as it is (the encoded links stay encoded).
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
