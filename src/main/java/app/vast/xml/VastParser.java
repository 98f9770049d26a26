/*
 * Parses a VAST XML string into a DOM Document held in a public field, then reads the Error text
 * and the Ad elements from it. parse2 has to complete first; until then getError returns null and
 * getAds returns an empty list.
 */
package app.vast.xml;

import android.text.TextUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import app.vast.tracker.EventTracker;
import app.vast.util.VastXmlUtil;

public class VastParser {
    /**
     * Stays null until parse2 completes; a skipped or failed parse leaves whatever document was
     * there before.
     */
    public Document document;

    /**
     * A DOM document allows only one root element, and a declaration only at its start, which is
     * why the content is rewritten before parsing. replaceFirst removes only the first match, and
     * "." does not match line breaks.
     */
    public void parse2(String vast) throws ParserConfigurationException, IOException, SAXException {
        if (TextUtils.isEmpty(vast)) return;
        //去掉 XML 声明并包一层根节点
        String root = "<PangleVastXMLDocRoot>" + vast.replaceFirst("<\\?.*\\?>", "") + "</PangleVastXMLDocRoot>";
        //VAST 解析
        //创建文档构造工厂
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        //将 CDATA 节点转换为文本节点并合并相邻文本
        factory.setCoalescing(true);
        //不展开实体引用
        factory.setExpandEntityReferences(false);
        //通过DocumentBuilderFactory获得DocumentBuilder
        DocumentBuilder builder = factory.newDocumentBuilder();
        //通过DocumentBuilder的parse方法将InputSource转换为Document
        document = builder.parse(new InputSource(new StringReader(root)));
    }

    public EventTracker getError() {
        if(null==document) return null;
        // A non-empty Error text becomes an EventTracker; empty or missing text gives null.
        String error = VastXmlUtil.getChildText(document, "Error");
        return TextUtils.isEmpty(error)?null:new EventTracker.Builder(error).build();
    }

    public List<VastAdNode> getAds() {
        List<VastAdNode> vastAds = new ArrayList<>();
        if(null==document) return vastAds;
        // getElementsByTagName matches Ad elements at any depth, in document order, so nested Ad
        // elements are included as well.
        NodeList vasts = document.getElementsByTagName("Ad");
        for (int i = 0; i < vasts.getLength(); i++) {
            vastAds.add(new VastAdNode(vasts.item(i)));
        }
        return vastAds;
    }
}
