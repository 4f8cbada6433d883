package belvira.document.writer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import belvira.ArgumentNullException;
import belvira.RasterException;

import zenvitec.DOCWRTOPTIONS;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The base of the options of each document format. Each subclass holds its format's defaults,
 * converts itself to its native options structure, and saves or loads its values as XML: one
 * "options" element per format, named by its "format" attribute, holding a "values" element.
 */
public abstract class DocumentOptions {

	protected DocumentOptions() {
	}

	public abstract DocumentFormat getFormat();

	@Override
	public abstract DocumentOptions clone();

	public abstract Object internalToUnmanagedObj(int flags);

	public abstract DOCWRTOPTIONS internalGetUnmanagedOptions(Object unmanagedObj);

	public abstract void internalFreeUnmanaged(Object unmanagedObj);

	abstract void writeXml(Document doc, Element parentElement);

	abstract void readXml(Node optionsNode, List<AbstractMap.SimpleEntry<String, String>> values);

	/**
	 * The general options hold no value of their own, so there is nothing to copy.
	 */
	void copyGeneralTo(DocumentOptions target) {
	}

	/**
	 * The general header carries the size of the whole options structure, so the native side can
	 * tell which structure it was given.
	 */
	void fillUnmanaged(DOCWRTOPTIONS options, long structSize) {
		options.setUStructSize(structSize);
	}

	/**
	 * A new options object holding the defaults of the format. USER has no options.
	 */
	static DocumentOptions getDefault(DocumentFormat format) {
		if (format == null)
			throw new ArgumentNullException("format");

		switch (format) {
		case LTD:
			return new LtdDocumentOptions();
		case PDF:
			return new PdfDocumentOptions();
		case DOC:
			return new DocDocumentOptions();
		case RTF:
			return new RtfDocumentOptions();
		case HTML:
			return new HtmlDocumentOptions();
		case TEXT:
			return new TextDocumentOptions();
		case EMF:
			return new EmfDocumentOptions();
		case XPS:
			return new XpsDocumentOptions();
		case DOCX:
			return new DocxDocumentOptions();
		case XLS:
			return new XlsDocumentOptions();
		case PUB:
			return new PubDocumentOptions();
		case MOB:
			return new MobDocumentOptions();
		case SVG:
			return new SvgDocumentOptions();
		case ALTO_XML:
			return new AltoXmlDocumentOptions();
		default:
			throw new IllegalArgumentException("Invalid format: " + format.toString());
		}
	}

	/**
	 * The options must be given and be those of the format.
	 */
	static void checkOptions(DocumentFormat format, DocumentOptions options) {
		if (format == null)
			throw new ArgumentNullException("format");
		if (options == null)
			throw new ArgumentNullException("options");
		if (options.getFormat() != format)
			throw new IllegalArgumentException("The options are for " + options.getFormat().getName() + ", not for " + format.getName());
	}

	/**
	 * Reads the options saved by save, from the file or else from the stream. The list holds one
	 * entry per "options" element, in document order.
	 */
	static List<DocumentOptions> load(String fileName, InputStream stream) {
		List<DocumentOptions> list = new ArrayList<DocumentOptions>();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			Document doc = fileName != null ? factory.newDocumentBuilder().parse(new File(fileName)) : factory.newDocumentBuilder().parse(stream);
			NodeList nodes = DocumentWriterHelper.selectNodes(doc, "/documentwriter_options/options");
			for (int i = 0; nodes != null && i < nodes.getLength(); i++) {
				Node optionsNode = nodes.item(i);
				DocumentOptions options = getDefault(DocumentFormat.forValue(((Element) optionsNode).getAttribute("format")));
				options.readXml(optionsNode, DocumentWriterHelper.readValues(optionsNode, "values", "value"));
				list.add(options);
			}
		} catch (ParserConfigurationException | SAXException | IOException ex) {
			throw RasterException.fromThrowable(ex);
		}
		return list;
	}

	static void save(String fileName, List<DocumentOptions> list) {
		save(new StreamResult(new File(fileName)), list);
	}

	static void save(OutputStream stream, List<DocumentOptions> list) {
		save(new StreamResult(stream), list);
	}

	private static void save(StreamResult result, List<DocumentOptions> list) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("documentwriter_options");
			doc.appendChild(root);
			for (DocumentOptions options : list) {
				Element optionsElement = doc.createElement("options");
				optionsElement.setAttribute("format", options.getFormat().getName());
				Element valuesElement = doc.createElement("values");
				options.writeXml(doc, valuesElement);
				optionsElement.appendChild(valuesElement);
				root.appendChild(optionsElement);
			}

			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), result);
		} catch (ParserConfigurationException | TransformerException ex) {
			throw RasterException.fromThrowable(ex);
		}
	}
}
