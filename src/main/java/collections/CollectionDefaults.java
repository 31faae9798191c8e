package collections;

import java.util.Collections;
import java.util.List;

/**
 * Shared empty collections handed out instead of new empty ones.
 */
public final class CollectionDefaults {

    public static final List EMPTY = Collections.emptyList();

    private CollectionDefaults() {
    }
}
