package textlayout;

import android.graphics.text.LineBreaker;
import android.text.StaticLayout;

public final class LayoutCompat {
    private LayoutCompat() {
    }

    /** Sets inter-word justification on the builder and hands it back. */
    public static StaticLayout.Builder justify(StaticLayout.Builder builder) {
        return builder.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
    }

    /** Gives the builder the plain settings of a single paragraph and hands it back. */
    public static StaticLayout.Builder configure(StaticLayout.Builder builder) {
        return builder.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_NONE);
    }
}
