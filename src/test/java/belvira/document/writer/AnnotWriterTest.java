/*
 * Tests that annotations attached to an SVG page are written into SVG, PDF and text output at
 * positions scaled from container units to page points, and that a picture that fails to load
 * surfaces as an error. Helpers build containers, add points, write a single page and read the
 * result back: svgShapes flattens SVG elements into strings, pdfPaths records the bounding box of
 * each painted path through a PDFBox graphics engine, and pdfTexts records where each text run
 * starts. The assertions compare these strings, so changing a helper's output format changes every
 * expected value.
 */
package belvira.document.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.PDFGraphicsStreamEngine;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import belvira.LeadPointD;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.annotations.engine.AnnContainer;
import belvira.annotations.engine.AnnContainerMapper;
import belvira.annotations.engine.AnnEllipseObject;
import belvira.annotations.engine.AnnImageObject;
import belvira.annotations.engine.AnnObject;
import belvira.annotations.engine.AnnPicture;
import belvira.annotations.engine.AnnPolyRulerObject;
import belvira.annotations.engine.AnnPolylineObject;
import belvira.annotations.engine.AnnRectangleObject;
import belvira.annotations.engine.AnnStampObject;
import belvira.annotations.engine.AnnTextObject;
import belvira.svg.SvgDocument;

public class AnnotWriterTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Container units at 720 dpi on a page at 72 dpi: every coordinate maps to a tenth. */
	private static AnnContainer container(AnnObject... objects) {
		AnnContainer container = new AnnContainer();
		container.setMapper(new AnnContainerMapper(720, 720, 72, 72));
		for (AnnObject obj : objects) {
			container.getChildren().add(obj);
		}
		return container;
	}

	/**
	 * Reads xy as x,y pairs in order; an odd count throws ArrayIndexOutOfBoundsException at the
	 * last x, because xy[i + 1] does not exist.
	 */
	private static <T extends AnnObject> T at(T obj, double... xy) {
		for (int i = 0; i < xy.length; i += 2) {
			obj.getPoints().add(new LeadPointD(xy[i], xy[i + 1]));
		}
		return obj;
	}

	private static <T extends AnnObject> T box(T obj, double l, double t, double r, double b) {
		// Corners go top-left, top-right, bottom-right, bottom-left, the order the SVG polygon
		// checks expect; for example box 1000,1000,2000,1500 becomes 100,100 200,100 200,150
		// 100,150.
		return at(obj, l, t, r, t, r, b, l, b);
	}

	/** Writes one 612 x 792 SVG page at 72 dpi carrying the container; the document is ended even when adding fails. */
	private File write(DocumentFormat format, AnnContainer container) throws IOException {
		// The count of files already in the temporary folder gives each output a distinct name, so
		// one container can be written in several formats within a test.
		File file = new File(tmp.getRoot(), "page" + tmp.getRoot().list().length + "." + DocumentWriter.getFormatFileExtension(format));
		DocumentWriterSvgPage page = new DocumentWriterSvgPage();
		page.setSvgDocument(new SvgDocument(612, 792, 72));
		page.setAnnotationContainer(container);
		DocumentWriter writer = new DocumentWriter();
		writer.beginDocument(file.getPath(), format);
		try {
			writer.addPage(page);
		} finally {
			writer.endDocument();
		}
		return file;
	}

	private static String num(String s) {
		// Strips trailing zeros so that "200.0" and "200" compare equal; for example "250.00"
		// becomes "250".
		return new BigDecimal(s).stripTrailingZeros().toPlainString();
	}

	/** The shapes and texts of an SVG file: "polygon x,y ...", "polyline x,y ...", "ellipse cx cy rx ry", "image x y w h", "text x y text". */
	private static List<String> svgShapes(File svg) throws Exception {
		List<String> out = new ArrayList<>();
		NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(svg).getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element)all.item(i);
			String tag = e.getTagName();
			if (tag.equals("polygon") || tag.equals("polyline")) {
				out.add(tag + " " + e.getAttribute("points"));
			} else if (tag.equals("ellipse")) {
				out.add("ellipse " + num(e.getAttribute("cx")) + " " + num(e.getAttribute("cy")) + " " + num(e.getAttribute("rx")) + " " + num(e.getAttribute("ry")));
			} else if (tag.equals("image")) {
				out.add("image " + e.getAttribute("x") + " " + e.getAttribute("y") + " " + e.getAttribute("width") + " " + e.getAttribute("height"));
			} else if (tag.equals("text")) {
				// y is cut to its integer part because the tests check the text baseline only
				// against a range.
				out.add("text " + num(e.getAttribute("x")) + " " + (int)Double.parseDouble(e.getAttribute("y")) + " " + e.getTextContent());
			}
		}
		return out;
	}

	/** The bounds (left, top, right, bottom; y down from the page top) of each path painted on the first page of a PDF. */
	private static List<String> pdfPaths(PDDocument doc) throws IOException {
		PDPage page = doc.getPage(0);
		// PDF y grows upward from the bottom; subtracting it from the media-box height gives y
		// down from the top, matching the container coordinates.
		float height = page.getMediaBox().getHeight();
		List<String> out = new ArrayList<>();
		new PDFGraphicsStreamEngine(page) {
			// Running bounds of the path being built; endPath resets them, so each painted path
			// reports only its own points.
			float l = Float.MAX_VALUE, t = Float.MAX_VALUE, r = -Float.MAX_VALUE, b = -Float.MAX_VALUE;
			Point2D current;

			void add(float x, float y) {
				current = new Point2D.Float(x, y);
				l = Math.min(l, x);
				r = Math.max(r, x);
				t = Math.min(t, height - y);
				b = Math.max(b, height - y);
			}

			void paint() {
				// Each edge is rounded to whole points; for example a rectangle spanning 99.6 to
				// 200.4 reports 100 and 200.
				out.add(Math.round(l) + "," + Math.round(t) + "," + Math.round(r) + "," + Math.round(b));
				endPath();
			}

			// Rectangles arrive as four corners instead of moveTo and lineTo calls, so they are
			// fed through add as well.
			@Override public void appendRectangle(Point2D p0, Point2D p1, Point2D p2, Point2D p3) {
				for (Point2D p : new Point2D[] {p0, p1, p2, p3}) add((float)p.getX(), (float)p.getY());
			}
			@Override public void moveTo(float x, float y) { add(x, y); }
			@Override public void lineTo(float x, float y) { add(x, y); }
			// Control points count toward the bounds, so a curve's box is the box of its control
			// points, not of its drawn outline.
			@Override public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { add(x1, y1); add(x2, y2); add(x3, y3); }
			@Override public Point2D getCurrentPoint() { return current; }
			@Override public void closePath() { }
			// paint also calls this after recording, and a path that is ended without being
			// painted leaves no entry.
			@Override public void endPath() { l = t = Float.MAX_VALUE; r = b = -Float.MAX_VALUE; }
			@Override public void strokePath() { paint(); }
			@Override public void fillPath(int windingRule) { paint(); }
			@Override public void fillAndStrokePath(int windingRule) { paint(); }
			// Images, clips and shadings add no entry, so the list holds only stroked or filled
			// paths.
			@Override public void drawImage(PDImage pdImage) { }
			@Override public void clip(int windingRule) { }
			@Override public void shadingFill(COSName shadingName) { }
		}.processPage(page);
		return out;
	}

	/** Each text run of a PDF as "x y text", with y the baseline down from the page top. */
	private static List<String> pdfTexts(PDDocument doc) throws IOException {
		List<String> out = new ArrayList<>();
		new PDFTextStripper() {
			@Override
			protected void writeString(String text, List<TextPosition> positions) {
				// The first glyph's position stands for the whole run, and the baseline is
				// truncated to an int like the SVG y.
				out.add(Math.round(positions.get(0).getXDirAdj()) + " " + (int)positions.get(0).getYDirAdj() + " " + text);
			}
		}.getText(doc);
		return out;
	}

	@Test
	public void writesVisibleShapesAndTextAtTheirMappedPlaces() throws Exception {
		// Box 3000,4000 to 5000,4500 maps to 300,400 to 500,450, the frame expected below.
		AnnTextObject text = box(new AnnTextObject(), 3000, 4000, 5000, 4500);
		text.setText("Annotated");
		// This hidden rectangle would map to 600,600 to 700,700; both outputs are checked not to
		// contain it.
		AnnRectangleObject hidden = box(new AnnRectangleObject(), 6000, 6000, 7000, 7000);
		hidden.setVisible(false);
		AnnContainer container = container(box(new AnnRectangleObject(), 1000, 1000, 2000, 1500), at(new AnnPolylineObject(), 3000, 1000, 5000, 3000),
				box(new AnnEllipseObject(), 1000, 2000, 3000, 3000), text, hidden);

		List<String> svg = svgShapes(write(DocumentFormat.SVG, container));
		assertTrue(svg.toString(), svg.contains("polygon 100,100 200,100 200,150 100,150"));
		assertTrue(svg.toString(), svg.contains("polyline 300,100 500,300"));
		assertTrue(svg.toString(), svg.contains("ellipse 200 250 100 50"));
		assertTrue(svg.toString(), svg.contains("polygon 300,400 500,400 500,450 300,450"));
		// The second part fails if any polyline runs diagonally from the text frame's top-left
		// corner to its bottom-right corner.
		assertTrue(svg.toString(), svg.contains("polyline 500,400 500,450") && !svg.contains("polyline 300,400 500,450"));
		// The pattern accepts any baseline from 400 to 449, inside the mapped 400 to 450 frame.
		assertTrue(svg.toString(), svg.stream().anyMatch(s -> s.matches("text 300 4[0-4]\\d Annotated")));
		assertFalse(svg.toString(), svg.toString().contains("600,600"));

		try (PDDocument pdf = Loader.loadPDF(write(DocumentFormat.PDF, container))) {
			List<String> paths = pdfPaths(pdf);
			// Bounds of the rectangle, polyline, ellipse and text frame in that order; the ellipse
			// box 100,200,300,300 is its centre 200,250 with radii 100 and 50.
			for (String bounds : new String[] {"100,100,200,150", "300,100,500,300", "100,200,300,300", "300,400,500,450"}) {
				assertTrue(paths.toString(), paths.contains(bounds));
			}
			assertFalse(paths.toString(), paths.contains("600,600,700,700"));
			assertTrue(pdfTexts(pdf).toString(), pdfTexts(pdf).stream().anyMatch(s -> s.matches("300 4[0-4]\\d Annotated")));
		}

		// For TEXT output only the presence of the annotation text is checked.
		assertTrue(new String(Files.readAllBytes(write(DocumentFormat.TEXT, container).toPath()), StandardCharsets.UTF_8).contains("Annotated"));
	}

	@Test
	public void aStampsEmbeddedPictureAndARulerWithoutTickStrokeAreDrawn() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 4 x 4 all-black PNG, base64-encoded to serve as the stamp's picture data.
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
		AnnPicture picture = new AnnPicture();
		picture.setPictureData(Base64.getEncoder().encodeToString(png.toByteArray()));
		AnnStampObject stamp = box(new AnnStampObject(), 1000, 1000, 2000, 1500);
		stamp.setPicture(picture);
		AnnPolyRulerObject ruler = at(new AnnPolyRulerObject(), 1000, 3000, 3000, 3000);
		AnnPolyRulerObject tickless = at(new AnnPolyRulerObject(), 1000, 5000, 3000, 5000);
		// A null tick stroke is the case under test; the other ruler keeps its default tick
		// stroke.
		tickless.setTickMarksStroke(null);

		List<String> svg = svgShapes(write(DocumentFormat.SVG, container(stamp, ruler, tickless)));
		// The stamp's picture is placed at the stamp's mapped box: origin 100,100, size 100 x 50.
		assertTrue(svg.toString(), svg.contains("image 100 100 100 50"));
		// The ruler without a tick-mark stroke draws its gauges and ticks (lines about y 300 and 500) with its own stroke.
		assertEquals(svg.toString(), svg.stream().filter(s -> s.contains(",29")).count(), svg.stream().filter(s -> s.contains(",49")).count());
	}

	@Test
	public void aPictureThatDoesNotLoadReachesTheCaller() throws Exception {
		AnnPicture picture = new AnnPicture();
		// Valid base64 that is not an image, so decoding succeeds but loading the picture fails.
		picture.setPictureData(Base64.getEncoder().encodeToString("not a picture".getBytes(StandardCharsets.US_ASCII)));
		AnnImageObject image = box(new AnnImageObject(), 0, 0, 1000, 1000);
		image.setPicture(picture);
		// The RasterException must escape write, whose finally still ends the document, and must
		// carry FILE_FORMAT.
		assertEquals(RasterExceptionCode.FILE_FORMAT, assertThrows(RasterException.class, () -> write(DocumentFormat.SVG, container(image))).getCode());
	}
}
