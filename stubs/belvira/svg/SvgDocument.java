// Stand-in for the kernel's SVG document: a page of text runs (position, size, text in page pixels)
// over an optional page image, behind a native handle. It writes its own plain SVG. The
// document-writer engine reads SVG pages through it, and the OCR engine makes its pages with it.
package belvira.svg;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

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
