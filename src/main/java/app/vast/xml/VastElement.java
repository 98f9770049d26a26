/*
 * Base wrapper that holds one DOM node for the typed VAST element classes.
 */
package app.vast.xml;

import org.w3c.dom.Node;

public class VastElement {
    public final Node node;

    public VastElement(Node node) {
        this.node = node;
    }
}
