package oids;

import layout.LayoutNode;

public interface ObjectIds {

    /**
     * Dotted identifier strings wrapped in LayoutNode. Interface fields are implicitly public
     * static final.
     */
    LayoutNode firstOid = new LayoutNode("0.4.0.127.0.15.1.1.13.0");
    LayoutNode secondOid = new LayoutNode("0.4.0.127.0.15.1.1.14.0");

}
