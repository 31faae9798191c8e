package base;

/**
 * The root of the iterables helper classes; it declares nothing of its own.
 */
public abstract class ContactViewFactory {

    public ContactViewFactory() {
    }
}
