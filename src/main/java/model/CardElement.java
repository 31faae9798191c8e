package model;

/**
 * One tap area of a card: the link it opens and where it lies on its page. The area spans x to
 * x + width and y to y - height.
 */
public class CardElement {
    public String link;
    public int page;
    public int x;
    public int y;
    public int width;
    public int height;
}
