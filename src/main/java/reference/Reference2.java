package reference;

/**
 * A reference that TemplateHelpers.assertNull accepts only as null.
 */
public class Reference2 {
}
