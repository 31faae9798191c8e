package iterables;

import java.util.Iterator;

/**
 * Something that hands out an iterator over its items.
 */
public interface IterableSource {
    Iterator iterator();
}
