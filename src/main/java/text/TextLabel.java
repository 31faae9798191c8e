package text;

/**
 * A piece of text that a label shows.
 */
public final class TextLabel {
    public final String text;

    public TextLabel(String text) {
        this.text = text;
    }
}
