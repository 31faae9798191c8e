package drawing;

/**
 * One queued drawing operation: its page, its type code and the shape it draws.
 */
public class DrawOp {
    public int pageNumber;
    public int type;
    public Object shape;
}
