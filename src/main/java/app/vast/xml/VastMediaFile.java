/*
 * Wraps a MediaFile node and reads its size, type, text and bitrate attributes on each call,
 * keeping no state beyond the node.
 */
package app.vast.xml;

import org.w3c.dom.Node;

import app.vast.util.VastXmlUtil;

public class VastMediaFile {
    public final Node node;

    public VastMediaFile(Node node) {
        this.node = node;
    }

    public Integer getWidth() {
        return VastXmlUtil.getIntAttribute(node, "width");
    }

    public Integer getHeight() {
        return VastXmlUtil.getIntAttribute(node, "height");
    }

    public String getText() {
        return VastXmlUtil.getText(node);
    }

    public String getType() {
        return VastXmlUtil.getAttribute(node, "type");
    }

    /**
     * Tries bitrate first, then the integer mean of minBitrate and maxBitrate (500 and 1001 give
     * 750), then whichever bound exists; if none exists it returns null.
     */
    public Integer getBitrate() {
        Integer bitrate = VastXmlUtil.getIntAttribute(node, "bitrate");
        if (null != bitrate) {
            return bitrate;
        }
        Integer minBitrate = VastXmlUtil.getIntAttribute(node, "minBitrate");
        Integer maxBitrate = VastXmlUtil.getIntAttribute(node, "maxBitrate");
        if (null != minBitrate && null != maxBitrate) {
            return (minBitrate + maxBitrate) / 2;
        }
        if (null != minBitrate) {
            return minBitrate;
        }
        return maxBitrate;
    }
}
