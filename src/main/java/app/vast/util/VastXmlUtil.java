/*
 * Null-tolerant DOM lookups for VAST XML: the text of an element, direct children filtered by name
 * and optionally by an attribute value, and attribute reads as a string or an integer. A missing
 * node, name or attribute gives null or an empty list instead of an exception.
 */
package app.vast.util;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

public class VastXmlUtil {

    /**
     * Trimmed text of the first element of that name anywhere in the document, or null.
     */
    public static String getChildText(Document document, String name) {
        if (document == null) return null;
        NodeList list = document.getElementsByTagName(name);
        return list.getLength() == 0 ? null : getText(list.item(0));
    }

    public static String getText(Node node) {
        // getTextContent() joins the text of all descendants, so nested text is included before
        // trimming.
        if (node == null || node.getTextContent() == null) return null;
        return node.getTextContent().trim();
    }

    public static Node findChild(Node node, String name) {
        // Collects every matching child and keeps only the first, or null when none match.
        List<Node> children = findChildren(node, name, null, null);
        return children.isEmpty() ? null : children.get(0);
    }

    public static List<Node> findChildren(Node node, String name) {
        return findChildren(node, name, null, null);
    }

    /**
     * Direct children named name; with an attribute given, only those whose value is in values.
     */
    public static List<Node> findChildren(Node node, String name, String attribute, List<String> values) {
        List<Node> result = new ArrayList<>();
        if (node == null || name == null) return result;
        NodeList children = node.getChildNodes();
        // Only direct children are scanned. Text and comment nodes carry names such as #text, so
        // they fail the name check.
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (!name.equals(child.getNodeName())) continue;
            // Filtering applies only when both attribute and values are given; if either is null,
            // every name match is kept. A child lacking the attribute is dropped when filtering.
            if (attribute != null && values != null) {
                String value = getAttribute(child, attribute);
                if (value == null || !values.contains(value)) continue;
            }
            result.add(child);
        }
        return result;
    }

    public static String getAttribute(Node node, String name) {
        if (node == null || node.getAttributes() == null) return null;
        Node attr = node.getAttributes().getNamedItem(name);
        return attr == null ? null : attr.getNodeValue();
    }

    public static Integer getIntAttribute(Node node, String name) {
        String value = getAttribute(node, name);
        if (value == null) return null;
        try {
            // Trims first, so " 30 " gives 30. Non-numeric text, or text outside the int range,
            // gives null.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
