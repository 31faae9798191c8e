/*
 * Wraps one Iterator as an IterableSource; each iterator() call returns that same instance, so the
 * elements can be traversed once.
 */
package iterables;

import java.util.Iterator;

public final class IteratorIterable implements IterableSource {
    public final Iterator source;

    public IteratorIterable(Iterator source) {

        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return this.source;
    }
}
