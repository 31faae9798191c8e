package holder;

/**
 * A holder that TemplateHelpers.throwClassCast refuses whatever it holds.
 */
public class Holder {
}
