/*
 * Abstract ContactViewFactory subclass that declares nothing beyond its empty constructor.
 */
package iterables;

import base.ContactViewFactory;

public abstract class CollectionBase extends ContactViewFactory {

    public CollectionBase() {
    }
}
