// Stand-in for the imaging kernel's codecs: reads and writes PNG, JPEG, BMP, GIF and TIFF through
// javax.imageio. A stream is read from its current position, which is restored afterwards when the
// stream can seek, so the same stream can be asked for its information and then loaded page by page.
package belvira.codecs;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.Node;

import belvira.ArgumentNullException;
import belvira.ILeadStream;
import belvira.LeadFileStream;
import belvira.LeadSeekOrigin;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.RasterImageFormat;
import belvira.internal.Bitmap;
import belvira.internal.BitmapOps;

public class RasterCodecs {
	private static final int URI_OPERATION_BUFFER_SIZE = 16384;
	private static final int DEFAULT_RESOLUTION = 96;

	private CodecsOptions _options = new CodecsOptions();
	private final List<CodecsLoadAsyncCompletedListener> _loadAsyncCompletedListeners = new CopyOnWriteArrayList<>();

	public RasterCodecs() {
	}

	public void dispose() {
		_loadAsyncCompletedListeners.clear();
	}

	public CodecsOptions getOptions() {
		return _options;
	}

	public void setOptions(CodecsOptions options) {
		if (options == null)
			throw new ArgumentNullException("options");
		_options = options;
	}

	public int getUriOperationBufferSize() {
		return URI_OPERATION_BUFFER_SIZE;
	}

	// ---- information ----

	public CodecsImageInfo getInformation(String fileName, boolean totalPages) {
		return getInformation(fileName, totalPages, 1);
	}

	public CodecsImageInfo getInformation(String fileName, boolean totalPages, int pageNumber) {
		return information(readFile(fileName), totalPages, pageNumber);
	}

	public CodecsImageInfo getInformation(ILeadStream stream, boolean totalPages) {
		return getInformation(stream, totalPages, 1);
	}

	public CodecsImageInfo getInformation(ILeadStream stream, boolean totalPages, int pageNumber) {
		return information(readStream(stream), totalPages, pageNumber);
	}

	/** The page's information; an unknown format gives an UNKNOWN info rather than an error. */
	private CodecsImageInfo information(byte[] data, boolean totalPages, int pageNumber) {
		try (Decoder decoder = Decoder.open(data)) {
			if (decoder == null)
				return new CodecsImageInfo(RasterImageFormat.UNKNOWN, 0, 0, 0, 0, 0, 0);
			int count = decoder.pageCount();
			int index = checkPage(pageNumber, count) - 1;
			ImageReader reader = decoder.reader;
			int bpp = bitsPerPixel(reader.getRawImageType(index), null);
			int[] resolution = fixResolution(decoder.resolution(index));
			return new CodecsImageInfo(decoder.format, reader.getWidth(index), reader.getHeight(index), bpp, resolution[0], resolution[1],
					totalPages ? count : 1);
		} catch (IOException e) {
			throw new RasterException(RasterExceptionCode.FILE_READ);
		}
	}

	// ---- load ----

	public RasterImage load(String fileName) {
		return load(fileName, 0, CodecsLoadByteOrder.BGR_OR_GRAY, 1, -1);
	}

	public RasterImage load(ILeadStream stream) {
		return load(stream, 0, CodecsLoadByteOrder.BGR_OR_GRAY, 1, -1);
	}

	public RasterImage load(String fileName, int bitsPerPixel, CodecsLoadByteOrder order, int firstPage, int lastPage) {
		return decode(readFile(fileName), bitsPerPixel, firstPage, lastPage);
	}

	/** Pages firstPage to lastPage (1-based; -1 is the last page) as one image, at bitsPerPixel (0 keeps the file's). */
	public RasterImage load(ILeadStream stream, int bitsPerPixel, CodecsLoadByteOrder order, int firstPage, int lastPage) {
		// The order argument is ignored in this stub, where pixels are kept as ARGB words; the
		// library lays out the loaded pixel data by it.
		return decode(readStream(stream), bitsPerPixel, firstPage, lastPage);
	}

	private RasterImage decode(byte[] data, int bitsPerPixel, int firstPage, int lastPage) {
		try (Decoder decoder = Decoder.open(data)) {
			if (decoder == null)
				throw new RasterException(RasterExceptionCode.FILE_FORMAT);
			int count = decoder.pageCount();
			int first = checkPage(firstPage, count);
			int last = lastPage == -1 ? count : checkPage(lastPage, count);
			if (last < first)
				throw new RasterException(RasterExceptionCode.INVALID_RANGE);
			RasterImage image = null;
			for (int page = first; page <= last; page++) {
				RasterImage pageImage = new RasterImage(decoder.bitmap(page - 1, bitsPerPixel, this));
				if (image == null) {
					image = pageImage;
				} else {
					image.addPage(pageImage);
					pageImage.dispose();
				}
			}
			return image;
		} catch (IOException e) {
			throw new RasterException(RasterExceptionCode.FILE_READ);
		}
	}

	// ---- asynchronous load ----

	public void addLoadAsyncCompletedListener(CodecsLoadAsyncCompletedListener listener) {
		if (listener != null)
			_loadAsyncCompletedListeners.add(listener);
	}

	/** Loads the stream, then raises the completed event on the calling thread with the image or the error. */
	public void loadAsync(ILeadStream stream, Object userState) {
		// Unlike the library, which loads on another thread and returns at once, this stub
		// finishes the load and has already raised the event when it returns, and the event is
		// never marked cancelled.
		RasterImage image = null;
		Exception error = null;
		try {
			image = load(stream);
		} catch (Exception e) {
			error = e;
		}
		CodecsLoadAsyncCompletedEvent event = new CodecsLoadAsyncCompletedEvent(this, image, error, false);
		for (CodecsLoadAsyncCompletedListener listener : _loadAsyncCompletedListeners)
			listener.onLoadAsyncCompleted(event);
	}

	// ---- save ----

	public void save(RasterImage image, String fileName, RasterImageFormat format, int bitsPerPixel) {
		if (fileName == null)
			throw new ArgumentNullException("fileName");
		save(image, new LeadFileStream(fileName), format, bitsPerPixel, 1, -1, 1, CodecsSavePageMode.OVERWRITE);
	}

	/**
	 * Saves pages firstPage to lastPage (-1: the last) of the image. TIFF keeps every page; the other
	 * formats hold one page, the first. APPEND adds the pages after those already in a TIFF file.
	 */
	public void save(RasterImage image, ILeadStream stream, RasterImageFormat format, int bitsPerPixel, int firstPage, int lastPage,
			int firstSavePageNumber, CodecsSavePageMode savePageMode) {
		// firstSavePageNumber is ignored in this stub. Pages go where the page mode puts them: at
		// the start of a new file, or after the pages a TIFF file already holds. The library uses
		// it as the page number in the file where saving begins.
		if (image == null)
			throw new ArgumentNullException("image");
		if (stream == null)
			throw new ArgumentNullException("stream");
		String formatName = formatName(format);
		int count = image.getPageCount();
		int first = checkPage(firstPage, count);
		int last = lastPage == -1 ? count : checkPage(lastPage, count);
		if (last < first)
			throw new RasterException(RasterExceptionCode.INVALID_RANGE);
		boolean multiPage = format == RasterImageFormat.TIF;
		if (!multiPage)
			last = first;

		List<BufferedImage> pages = new ArrayList<>();
		List<int[]> resolutions = new ArrayList<>();
		if (savePageMode == CodecsSavePageMode.APPEND) {
			if (!multiPage)
				throw new RasterException(RasterExceptionCode.FEATURE_NOT_SUPPORTED);
			readExistingPages(stream, pages, resolutions);
		}
		int currentPage = image.getPage();
		try {
			for (int page = first; page <= last; page++) {
				image.setPage(page);
				Bitmap bitmap = belvira.internal.HandleTable.get(image.getCurrentBitmapHandle(), Bitmap.class);
				pages.add(toBufferedImage(bitmap, bitsPerPixel, format));
				resolutions.add(new int[] { bitmap.xResolution, bitmap.yResolution });
			}
		} finally {
			image.setPage(currentPage);
		}

		byte[] encoded = encode(pages, resolutions, formatName);
		if (stream instanceof LeadFileStream) {
			try {
				Files.write(new File(stream.getFileName()).toPath(), encoded);
			} catch (IOException e) {
				throw new RasterException(RasterExceptionCode.FILE_WRITE);
			}
		} else {
			if (savePageMode == CodecsSavePageMode.APPEND && stream.canSeek())
				stream.seek(LeadSeekOrigin.BEGIN, 0);
			stream.write(encoded, encoded.length);
		}
	}

	private void readExistingPages(ILeadStream stream, List<BufferedImage> pages, List<int[]> resolutions) {
		byte[] data;
		if (stream instanceof LeadFileStream) {
			File file = new File(stream.getFileName());
			if (!file.exists() || file.length() == 0)
				return;
			data = readFile(file.getPath());
		} else {
			if (!stream.canRead() || !stream.canSeek())
				return;
			stream.seek(LeadSeekOrigin.BEGIN, 0);
			data = readStream(stream);
			if (data.length == 0)
				return;
		}
		try (Decoder decoder = Decoder.open(data)) {
			if (decoder == null || decoder.format != RasterImageFormat.TIF)
				throw new RasterException(RasterExceptionCode.FILE_FORMAT);
			for (int i = 0; i < decoder.pageCount(); i++) {
				pages.add(decoder.reader.read(i));
				resolutions.add(decoder.resolution(i));
			}
		} catch (IOException e) {
			throw new RasterException(RasterExceptionCode.FILE_READ);
		}
	}

	private static byte[] encode(List<BufferedImage> pages, List<int[]> resolutions, String formatName) {
		Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(formatName);
		if (!writers.hasNext())
			throw new RasterException(RasterExceptionCode.FEATURE_NOT_SUPPORTED);
		ImageWriter writer = writers.next();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
			writer.setOutput(ios);
			ImageWriteParam param = writer.getDefaultWriteParam();
			if (pages.size() > 1)
				writer.prepareWriteSequence(null);
			for (int i = 0; i < pages.size(); i++) {
				BufferedImage page = pages.get(i);
				IIOMetadata metadata = resolutionMetadata(writer, param, page, resolutions.get(i));
				IIOImage iioImage = new IIOImage(page, null, metadata);
				if (pages.size() > 1)
					writer.writeToSequence(iioImage, param);
				else
					writer.write(null, iioImage, param);
			}
			if (pages.size() > 1)
				writer.endWriteSequence();
		} catch (IOException e) {
			throw new RasterException(RasterExceptionCode.FILE_WRITE);
		} finally {
			writer.dispose();
		}
		return out.toByteArray();
	}

	/** The writer's metadata carrying the resolution, where the format can hold it. */
	private static IIOMetadata resolutionMetadata(ImageWriter writer, ImageWriteParam param, BufferedImage page, int[] resolution) {
		IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(page), param);
		if (metadata == null || metadata.isReadOnly() || resolution[0] <= 0 || resolution[1] <= 0)
			return metadata;
		try {
			String nativeName = metadata.getNativeMetadataFormatName();
			if (PNG_METADATA.equals(nativeName)) {
				IIOMetadataNode root = new IIOMetadataNode(PNG_METADATA);
				IIOMetadataNode phys = new IIOMetadataNode("pHYs");
				phys.setAttribute("pixelsPerUnitXAxis", Long.toString(Math.round(resolution[0] / 0.0254)));
				phys.setAttribute("pixelsPerUnitYAxis", Long.toString(Math.round(resolution[1] / 0.0254)));
				phys.setAttribute("unitSpecifier", "meter");
				root.appendChild(phys);
				metadata.mergeTree(PNG_METADATA, root);
			} else if (JPEG_METADATA.equals(nativeName)) {
				Node root = metadata.getAsTree(JPEG_METADATA);
				IIOMetadataNode jfif = (IIOMetadataNode) find(root, "app0JFIF");
				if (jfif != null) {
					jfif.setAttribute("resUnits", "1");
					jfif.setAttribute("Xdensity", Integer.toString(resolution[0]));
					jfif.setAttribute("Ydensity", Integer.toString(resolution[1]));
					metadata.setFromTree(JPEG_METADATA, root);
				}
			} else if (metadata.isStandardMetadataFormatSupported()) {
				IIOMetadataNode root = new IIOMetadataNode(STANDARD_METADATA);
				IIOMetadataNode dimension = new IIOMetadataNode("Dimension");
				IIOMetadataNode horizontal = new IIOMetadataNode("HorizontalPixelSize");
				horizontal.setAttribute("value", Double.toString(25.4 / resolution[0]));
				IIOMetadataNode vertical = new IIOMetadataNode("VerticalPixelSize");
				vertical.setAttribute("value", Double.toString(25.4 / resolution[1]));
				dimension.appendChild(horizontal);
				dimension.appendChild(vertical);
				root.appendChild(dimension);
				metadata.mergeTree(STANDARD_METADATA, root);
			}
		} catch (Exception e) {
			// The format keeps no resolution (e.g. GIF); the pixels are written all the same.
		}
		return metadata;
	}

	private static final String STANDARD_METADATA = "javax_imageio_1.0";
	private static final String PNG_METADATA = "javax_imageio_png_1.0";
	private static final String JPEG_METADATA = "javax_imageio_jpeg_image_1.0";

	/** The first node of that name in the tree, or null. */
	private static Node find(Node node, String name) {
		if (name.equals(node.getNodeName()))
			return node;
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			Node found = find(child, name);
			if (found != null)
				return found;
		}
		return null;
	}

	private static int attribute(Node node, String name) {
		Node value = node.getAttributes().getNamedItem(name);
		return value == null ? 0 : (int) Math.round(Double.parseDouble(value.getNodeValue()));
	}

	private static BufferedImage toBufferedImage(Bitmap bitmap, int bitsPerPixel, RasterImageFormat format) {
		if (bitmap == null || bitmap.pixels == null)
			throw new RasterException(RasterExceptionCode.NO_BITMAP);
		int bpp = bitsPerPixel <= 0 ? bitmap.bitsPerPixel : bitsPerPixel;
		if (bpp == 32 && (format == RasterImageFormat.JPEG || format == RasterImageFormat.BMP))
			bpp = 24;
		if (bpp == 1 && format == RasterImageFormat.JPEG)
			bpp = 8;
		int type;
		if (bpp == 1)
			type = BufferedImage.TYPE_BYTE_BINARY;
		else if (bpp <= 8)
			type = format == RasterImageFormat.GIF ? BufferedImage.TYPE_BYTE_INDEXED : BufferedImage.TYPE_BYTE_GRAY;
		else if (bpp == 32)
			type = BufferedImage.TYPE_INT_ARGB;
		else
			type = BufferedImage.TYPE_INT_RGB;
		int[] pixels = bitmap.pixels;
		if (bpp <= 8) {
			pixels = pixels.clone();
			BitmapOps.reduceTo(pixels, bpp == 1 ? 1 : 8);
		}
		BufferedImage result;
		if (type == BufferedImage.TYPE_BYTE_INDEXED) {
			byte[] levels = new byte[256];
			for (int i = 0; i < 256; i++)
				levels[i] = (byte) i;
			result = new BufferedImage(bitmap.width, bitmap.height, type, new IndexColorModel(8, 256, levels, levels, levels));
		} else {
			result = new BufferedImage(bitmap.width, bitmap.height, type);
		}
		result.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width);
		return result;
	}

	// ---- helpers ----

	private static int checkPage(int page, int count) {
		if (page < 1 || page > count)
			throw new RasterException(RasterExceptionCode.INVALID_RANGE);
		return page;
	}

	private int[] fixResolution(int[] resolution) {
		if (_options.getLoad().getAutoFixImageResolution()) {
			if (resolution[0] <= 0)
				resolution[0] = resolution[1] > 0 ? resolution[1] : DEFAULT_RESOLUTION;
			if (resolution[1] <= 0)
				resolution[1] = resolution[0];
		}
		return resolution;
	}

	private static String formatName(RasterImageFormat format) {
		if (format == null)
			throw new ArgumentNullException("format");
		switch (format) {
		case PNG:
			return "png";
		case JPEG:
			return "jpeg";
		case BMP:
			return "bmp";
		case GIF:
			return "gif";
		case TIF:
			return "tiff";
		default:
			throw new RasterException(RasterExceptionCode.FEATURE_NOT_SUPPORTED);
		}
	}

	private static RasterImageFormat formatOf(String formatName) {
		switch (formatName.toLowerCase(Locale.ROOT)) {
		case "png":
			return RasterImageFormat.PNG;
		case "jpeg":
		case "jpg":
			return RasterImageFormat.JPEG;
		case "bmp":
			return RasterImageFormat.BMP;
		case "gif":
			return RasterImageFormat.GIF;
		case "tif":
		case "tiff":
			return RasterImageFormat.TIF;
		default:
			return RasterImageFormat.UNKNOWN;
		}
	}

	/** Bits per pixel of a page: gray and gray-palette pages keep their depth, colour pages are 24 (32 with alpha). */
	private static int bitsPerPixel(ImageTypeSpecifier type, BufferedImage image) {
		ColorModel model = type != null ? type.getColorModel() : image != null ? image.getColorModel() : null;
		if (model == null)
			return 24;
		int size = model.getPixelSize();
		if (model instanceof IndexColorModel) {
			IndexColorModel index = (IndexColorModel) model;
			for (int i = 0; i < index.getMapSize(); i++) {
				int r = index.getRed(i), g = index.getGreen(i), b = index.getBlue(i);
				if (r != g || g != b)
					return index.hasAlpha() ? 32 : 24;
			}
			return size <= 1 ? 1 : size <= 4 ? 4 : 8;
		}
		if (model.getColorSpace().getType() == java.awt.color.ColorSpace.TYPE_GRAY)
			return size <= 1 ? 1 : 8;
		return model.hasAlpha() ? 32 : 24;
	}

	private static byte[] readFile(String fileName) {
		if (fileName == null)
			throw new ArgumentNullException("fileName");
		File file = new File(fileName);
		if (!file.exists())
			throw new RasterException(RasterExceptionCode.FILE_NOT_FOUND);
		try {
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			throw new RasterException(RasterExceptionCode.FILE_OPEN);
		}
	}

	/** The stream's bytes from its position on; a seekable stream is put back where it was. */
	private static byte[] readStream(ILeadStream stream) {
		if (stream == null)
			throw new ArgumentNullException("stream");
		if (stream instanceof LeadFileStream)
			return readFile(stream.getFileName());
		if (!stream.canRead())
			throw new RasterException(RasterExceptionCode.INVALID_STREAM);
		long position = stream.canSeek() ? stream.seek(LeadSeekOrigin.CURRENT, 0) : -1;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[65536];
		int n;
		while ((n = stream.read(buffer, buffer.length)) > 0)
			out.write(buffer, 0, n);
		if (position >= 0)
			stream.seek(LeadSeekOrigin.BEGIN, position);
		return out.toByteArray();
	}

	/** An image reader over the bytes, with the format it recognized. */
	private static final class Decoder implements AutoCloseable {
		final ImageReader reader;
		final RasterImageFormat format;
		private final ImageInputStream _input;

		private Decoder(ImageReader reader, RasterImageFormat format, ImageInputStream input) {
			this.reader = reader;
			this.format = format;
			_input = input;
		}

		/** null when no reader knows the data. */
		static Decoder open(byte[] data) throws IOException {
			ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(data));
			Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
			while (readers.hasNext()) {
				ImageReader reader = readers.next();
				RasterImageFormat format = formatOf(reader.getOriginatingProvider().getFormatNames()[0]);
				if (format == RasterImageFormat.UNKNOWN)
					format = formatOf(reader.getFormatName());
				if (format != RasterImageFormat.UNKNOWN) {
					reader.setInput(input, false, false);
					return new Decoder(reader, format, input);
				}
			}
			input.close();
			return null;
		}

		int pageCount() throws IOException {
			return reader.getNumImages(true);
		}

		/** The page's {x, y} resolution in dpi, 0 where the file stores none. */
		int[] resolution(int index) {
			int[] result = new int[2];
			try {
				IIOMetadata metadata = reader.getImageMetadata(index);
				if (metadata == null)
					return result;
				String nativeName = metadata.getNativeMetadataFormatName();
				if (PNG_METADATA.equals(nativeName)) {
					Node phys = find(metadata.getAsTree(PNG_METADATA), "pHYs");
					Node unit = phys == null ? null : phys.getAttributes().getNamedItem("unitSpecifier");
					if (unit != null && "meter".equals(unit.getNodeValue())) {
						result[0] = (int) Math.round(attribute(phys, "pixelsPerUnitXAxis") * 0.0254);
						result[1] = (int) Math.round(attribute(phys, "pixelsPerUnitYAxis") * 0.0254);
					}
				} else if (JPEG_METADATA.equals(nativeName)) {
					Node jfif = find(metadata.getAsTree(JPEG_METADATA), "app0JFIF");
					int units = jfif == null ? 0 : attribute(jfif, "resUnits");
					if (units == 1 || units == 2) {
						double factor = units == 1 ? 1 : 2.54;
						result[0] = (int) Math.round(attribute(jfif, "Xdensity") * factor);
						result[1] = (int) Math.round(attribute(jfif, "Ydensity") * factor);
					}
				} else if (metadata.isStandardMetadataFormatSupported()) {
					Node dimension = find(metadata.getAsTree(STANDARD_METADATA), "Dimension");
					for (Node d = dimension == null ? null : dimension.getFirstChild(); d != null; d = d.getNextSibling()) {
						int axis = "HorizontalPixelSize".equals(d.getNodeName()) ? 0 : "VerticalPixelSize".equals(d.getNodeName()) ? 1 : -1;
						Node value = axis < 0 ? null : d.getAttributes().getNamedItem("value");
						double mmPerPixel = value == null ? 0 : Double.parseDouble(value.getNodeValue());
						if (mmPerPixel > 0)
							result[axis] = (int) Math.round(25.4 / mmPerPixel);
					}
				}
			} catch (IOException | RuntimeException e) {
				// No readable metadata: the resolution is unknown.
			}
			return result;
		}

		Bitmap bitmap(int index, int bitsPerPixel, RasterCodecs codecs) throws IOException {
			BufferedImage image = reader.read(index);
			int width = image.getWidth(), height = image.getHeight();
			int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
			int bpp = bitsPerPixel > 0 ? bitsPerPixel : bitsPerPixel(null, image);
			BitmapOps.reduceTo(pixels, bpp);
			if (bpp == 24) {
				for (int i = 0; i < pixels.length; i++)
					pixels[i] |= 0xFF000000;
			}
			int[] resolution = codecs.fixResolution(resolution(index));
			Bitmap bitmap = new Bitmap(width, height, bpp, resolution[0], resolution[1], pixels);
			bitmap.originalFormat = format;
			return bitmap;
		}

		@Override
		public void close() throws IOException {
			reader.dispose();
			_input.close();
		}
	}
}
