/*
 * Static helpers for saving and loading writer settings as DOM XML. They build attributes and
 * single-attribute elements, run XPath queries, and flatten matched nodes into name/value pairs.
 * They also convert typed values to and from strings.
 */
package belvira.document.writer;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import belvira.RasterColor;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class DocumentWriterHelper {
	public static Attr createAttribute(Document doc, String name, String value) {
		Attr attr = doc.createAttribute(name);
		// A null value leaves the attribute's value at its DOM default.
		if (value != null) 
			attr.setValue(value);
		return attr;
	}
	
	/**
	 * For name "value", key "k" and value "v" this builds <value k="v"/>, the one-attribute shape
	 * that readValues flattens back into pairs.
	 */
	public static Node createValueElement(Document doc, String name, String key, String value) {
		Element node = doc.createElement(name);
		node.setAttributeNode(createAttribute(doc, key, value));
		return node;
	}
	
	/**
	 * A fresh XPath is compiled on every call; any failure, including a malformed expression, is
	 * caught and returns null.
	 */
	public static NodeList selectNodes(Node parent, String expression) {
		try {
			return (NodeList)XPathFactory.newInstance().newXPath().compile(expression).evaluate(parent, XPathConstants.NODESET);
		} catch (Throwable ex) {
			return null;
		}
	}
	
	public static Node selectSingleNode(Node parent, String expression) {
		try {
			return (Node)XPathFactory.newInstance().newXPath().compile(expression).evaluate(parent, XPathConstants.NODE);
		} catch (Throwable ex) {
			return null;
		}
	}
	
	/**
	 * Returns an empty list when path matches nothing. For each node that xPath matches under it,
	 * adds the node's own name and value, then one pair per attribute. For an element <value
	 * k="A"/> that gives ("value", null) and then ("k", "A"), so a caller can scan the pairs by
	 * key.
	 */
	public static List<AbstractMap.SimpleEntry<String, String>> readValues(Node parent, String path, String xPath) {
		List<AbstractMap.SimpleEntry<String, String>> list = new ArrayList<AbstractMap.SimpleEntry<String, String>>();
		Node node = selectSingleNode(parent, path);
		if (node != null) {
			NodeList nodes = selectNodes(node, xPath);
			for (int i = 0; i < nodes.getLength(); i++) {
				Node child = nodes.item(i);
			
				list.add(new AbstractMap.SimpleEntry<String, String>(child.getNodeName(), child.getNodeValue()));
			
				NamedNodeMap namedMap = child.getAttributes();
				for (int j = 0; j < namedMap.getLength(); j++) {
					Node n = namedMap.item(j);
					list.add(new AbstractMap.SimpleEntry<String, String>(n.getNodeName(), n.getNodeValue()));
				}
			}
		}
		return list;
	}
	
	public static String stringFromBoolean(boolean value) {
		return String.valueOf(value);
	}
	
	/**
	 * Any string other than "true", ignoring case, yields false, and so does null.
	 */
	public static boolean stringToBoolean(String value) {
		return Boolean.parseBoolean(value);
	}
	
	public static String stringFromColor(RasterColor color) {
		return color.toString();
	}
	
	public static RasterColor stringToColor(String value) {
		return RasterColor.fromHtml(value);
	}
	
	public static String stringFromDouble(double value) {
		return String.valueOf(value);
	}
	
	/**
	 * Throws NumberFormatException for text that is not a number.
	 */
	public static double stringToDouble(String value) {
		return Double.parseDouble(value);
	}
	
	public static String stringFromInt32(int value) {
		return String.valueOf(value);
	}
	
	/**
	 * Throws NumberFormatException for text that is not a decimal integer or is outside the int
	 * range.
	 */
	public static int stringToInt32(String value) {
		return Integer.parseInt(value);
	}
	
	public static String stringFromString(String value) {
		return value;
	}
	
	public static String stringToString(String value) {
		return value;
	}
}
