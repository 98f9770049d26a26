/*
 * Wraps a resource node and reads the text of its StaticResource, HTMLResource or IFrameResource
 * child, plus the creativeType attribute of the static resource.
 */
package app.vast.xml;

import org.w3c.dom.Node;

import app.vast.util.VastXmlUtil;

public class VastResource {
    public final Node node;

    public VastResource(Node node) {
        this.node = node;
    }

    public String getStaticResourceUrl() {
        return VastXmlUtil.getText(VastXmlUtil.findChild(node, "StaticResource"));
    }

    /**
     * The value is lowercased with the default locale, so "Image/PNG" becomes "image/png"; it is
     * null when the attribute is absent.
     */
    public String getCreativeType() {
        Node staticResource = VastXmlUtil.findChild(node, "StaticResource");
        String creativeType = VastXmlUtil.getAttribute(staticResource, "creativeType");
        if (null == creativeType) {
            return null;
        }

        return creativeType.toLowerCase();
    }

    public String getHtmlResourceUrl() {
        return VastXmlUtil.getText(VastXmlUtil.findChild(node, "HTMLResource"));
    }

    public String getIframeResourceUrl() {
        return VastXmlUtil.getText(VastXmlUtil.findChild(node, "IFrameResource"));
    }
}
