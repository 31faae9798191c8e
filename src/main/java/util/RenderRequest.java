package util;

import model.CardData;

/**
 * What a template renders: the card, carried as data.
 */
public class RenderRequest {
    public final int kind;
    public CardData data;

    public RenderRequest(int kind) {
        this.kind = kind;
    }
}
