/*
 * Wraps a DOM node as a VAST ad element, adding nothing to VastElement.
 */
package app.vast.xml;

import org.w3c.dom.Node;

public class VastAdNode extends VastElement {

    public VastAdNode(Node node) {
        super(node);
    }
}
