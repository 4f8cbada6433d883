// Stand-in for the kernel's SVG document: a page of text runs (position, size, text in page pixels)
// over an optional page image, behind a native handle. It loads and saves its own plain SVG. The
// document-writer engine reads SVG pages through it, and the OCR engine makes its pages with it.
package belvira.svg;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import belvira.ISvgDocument;
import belvira.internal.Bitmap;
import belvira.internal.HandleTable;

public class SvgDocument implements ISvgDocument {
	/** One run of text: the top-left corner and size of its box, in page pixels. */
	public static final class TextRun {
		public final double x, y, width, height;
		public final String text;

		public TextRun(double x, double y, double width, double height, String text) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.text = text;
		}
	}

	private final double _width, _height;
	private final int _resolution;
	private final List<TextRun> _runs = new ArrayList<>();
	private Bitmap _image;
	private long _handle;

	/** A page of width x height pixels at the given resolution (dots per inch). */
	public SvgDocument(double width, double height, int resolution) {
		_width = width;
		_height = height;
		_resolution = resolution > 0 ? resolution : 96;
	}

	/** The document behind a handle that getHandle gave, or null. */
	public static SvgDocument createFromHandle(long handle) {
		return HandleTable.get(handle, SvgDocument.class);
	}

	@Override
	public synchronized long getHandle() {
		if (_handle == 0)
			_handle = HandleTable.add(this);
		return _handle;
	}

	/** Drops the native handle. */
	public synchronized void dispose() {
		HandleTable.remove(_handle);
		_handle = 0;
	}

	public double getWidth() { return _width; }
	public double getHeight() { return _height; }
	public int getResolution() { return _resolution; }

	public void addText(double x, double y, double width, double height, String text) {
		_runs.add(new TextRun(x, y, width, height, text));
	}

	public List<TextRun> getTextRuns() { return Collections.unmodifiableList(_runs); }

	/** The page image drawn under the text (the document keeps its own copy), or null. */
	public Bitmap getImage() { return _image; }
	public void setImage(Bitmap image) { _image = image == null ? null : image.copy(); }

	public String toSvg() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append(String.format(java.util.Locale.ROOT, "<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" width=\"%sin\" height=\"%sin\" viewBox=\"0 0 %s %s\" data-resolution=\"%d\">\n",
				num(_width / _resolution), num(_height / _resolution), num(_width), num(_height), _resolution));
		if (_image != null)
			sb.append("<image x=\"0\" y=\"0\" width=\"").append(num(_width)).append("\" height=\"").append(num(_height))
					.append("\" preserveAspectRatio=\"none\" xlink:href=\"data:image/png;base64,").append(Base64.getEncoder().encodeToString(toPng(_image))).append("\"/>\n");
		for (TextRun r : _runs)
			sb.append("<text x=\"").append(num(r.x)).append("\" y=\"").append(num(r.y + r.height * 0.8)).append("\" font-size=\"").append(num(r.height))
					.append("\" textLength=\"").append(num(r.width)).append("\" data-top=\"").append(num(r.y)).append("\">").append(escape(r.text)).append("</text>\n");
		return sb.append("</svg>\n").toString();
	}

	/** Reads an SVG file that save wrote (text elements and the page image). */
	public static SvgDocument load(String fileName) throws IOException {
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Element root = f.newDocumentBuilder().parse(new File(fileName)).getDocumentElement();
			String[] box = root.getAttribute("viewBox").trim().split("\\s+");
			String res = root.getAttribute("data-resolution");
			SvgDocument svg = new SvgDocument(Double.parseDouble(box[2]), Double.parseDouble(box[3]), res.isEmpty() ? 96 : Integer.parseInt(res));
			NodeList texts = root.getElementsByTagNameNS("*", "text");
			for (int i = 0; i < texts.getLength(); i++) {
				Element t = (Element) texts.item(i);
				double h = dbl(t, "font-size"), top = t.hasAttribute("data-top") ? dbl(t, "data-top") : dbl(t, "y") - h * 0.8;
				svg.addText(dbl(t, "x"), top, dbl(t, "textLength"), h, t.getTextContent());
			}
			NodeList images = root.getElementsByTagNameNS("*", "image");
			if (images.getLength() > 0) {
				Element im = (Element) images.item(0);
				String href = im.getAttributeNS("http://www.w3.org/1999/xlink", "href");
				if (href.isEmpty())
					href = im.getAttribute("href");
				int comma = href.indexOf(',');
				if (href.startsWith("data:") && comma > 0)
					svg._image = fromPng(Base64.getDecoder().decode(href.substring(comma + 1)), svg._resolution);
			}
			return svg;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private static double dbl(Element e, String name) {
		String v = e.getAttribute(name);
		return v.isEmpty() ? 0 : Double.parseDouble(v);
	}

	static String num(double v) {
		return v == Math.rint(v) ? Long.toString((long) v) : Double.toString(v);
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** The bitmap as PNG bytes. */
	public static byte[] toPng(Bitmap b) {
		BufferedImage img = new BufferedImage(b.width, b.height, BufferedImage.TYPE_INT_ARGB);
		img.setRGB(0, 0, b.width, b.height, b.pixels, 0, b.width);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/** A bitmap read from PNG (or any javax.imageio format) bytes. */
	public static Bitmap fromPng(byte[] data, int resolution) throws IOException {
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
		if (img == null)
			throw new IOException("unreadable image");
		int w = img.getWidth(), h = img.getHeight();
		return new Bitmap(w, h, img.getColorModel().hasAlpha() ? 32 : 24, resolution, resolution, img.getRGB(0, 0, w, h, null, 0, w));
	}
}
