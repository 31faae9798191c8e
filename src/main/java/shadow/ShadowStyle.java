package shadow;

/**
 * A shadow layer for a path: blur radius, offset and colour.
 */
public class ShadowStyle {
    public float radius;
    public float dx;
    public float dy;
    public int color;
}
