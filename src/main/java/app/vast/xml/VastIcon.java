/*
 * Wraps a DOM node as a VAST icon element, adding nothing to VastElement.
 */
package app.vast.xml;

import org.w3c.dom.Node;

public class VastIcon extends VastElement {

    public VastIcon(Node node) {
        super(node);
    }
}
