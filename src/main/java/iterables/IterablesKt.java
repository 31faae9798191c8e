/*
 * Copies the elements of an IterableSource into a list, choosing the list type by element count.
 */
package iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import collections.CollectionDefaults;

public abstract class IterablesKt extends CollectionBase {

    public IterablesKt() {
    }

    /**
     * Drains the source's iterator completely. Zero elements return the shared
     * CollectionDefaults.EMPTY, one returns an immutable singletonList, and three return the
     * filled ArrayList itself, so callers should not expect to modify the result.
     */
    public static List toList(IterableSource source) {
        List items = new ArrayList();
        Iterator iterator = source.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            items.add(item);
        }
        int size = items.size();
        List result;
        switch (size) {
            case 0:
                result = CollectionDefaults.EMPTY;
                break;
            case 1:
                result = Collections.singletonList(items.get(0));
                break;
            default:
                result = items;
        }

        return result;
    }

}
