/*
 * Reads the VASTAdTagURI child text from the wrapper node held by the VastElement base class.
 */
package app.vast.xml;

import org.w3c.dom.Node;

import app.vast.util.VastXmlUtil;

public class VastWrapper extends VastElement {

    public VastWrapper(Node node) {
        super(node);
    }

    public String getVastAdTagUri() {
        return VastXmlUtil.getText(VastXmlUtil.findChild(node, "VASTAdTagURI"));
    }
}
