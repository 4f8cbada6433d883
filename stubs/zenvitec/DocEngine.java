// Stand-in for the document side of the native document-writer engine (zenvitecJNI delegates its
// document calls here). It keeps each document's pages (empty, raster and SVG pages, plus what the
// L_IDocWriter_* calls draw on the page last added or inserted) and at finish writes the file in the
// format asked through DocFormats; Convert and AppendLtd read its own LTD page files back, and the
// document builder converts between the RTF, TEXT and DOCX files it writes.
package zenvitec;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import belvira.L_ERROR;
import belvira.RasterException;
import belvira.internal.Bitmap;
import belvira.internal.HandleTable;
import belvira.internal.RasterStreamRedirects;
import belvira.svg.SvgDocument;
import belvira.svg.SvgDocument.TextRun;
import ltkrn.L_POINT;
import ltkrn.L_RECT;

public final class DocEngine {
  private DocEngine() {
  }

  // ---------------------------------------------------------------- page model

  /** One drawing primitive recorded from an L_IDocWriter_* call, in page pixels. */
  public static final class Prim {
    public String kind; // LINE POLYLINE POLYGON RECT ELLIPSE ARC PIE TEXT BITMAP
    public int[] pts = new int[0]; // x0,y0,x1,y1,... (for ELLIPSE/ARC/PIE the centre)
    public Integer pen; // ARGB of the stroke, null for none
    public int penWidth = 1, penStyle;
    public Integer fill; // ARGB of the fill, null for none
    public int fillMode;
    public double a, b, c; // ELLIPSE: rx, ry; ARC/PIE: radius, start, sweep (degrees); BITMAP: angle
    public String text; // TEXT
    public String fontFace = "Helvetica";
    public int fontHeight = 12, fontWeight = 400;
    public boolean italic, underline, strike;
    public Bitmap bitmap; // BITMAP: drawn into the box pts[0..3] (left, top, right, bottom)
  }

  /** A page: its size in pixels at its resolution, its image (drawn over the whole page), text runs and primitives. */
  public static final class Page {
    public double width, height;
    public int dpi;
    public Bitmap image;
    public final List<TextRun> runs = new ArrayList<>();
    public final List<Prim> prims = new ArrayList<>();

    public Page(double width, double height, int dpi) {
      this.dpi = dpi > 0 ? dpi : 96;
      this.width = width;
      this.height = height;
    }

    public double widthPoints() {
      return width * 72.0 / dpi;
    }

    public double heightPoints() {
      return height * 72.0 / dpi;
    }

    /** The page's text in reading order: runs grouped into lines top to bottom, each line left to right, then the text primitives. */
    public List<String> lines() {
      List<String> out = new ArrayList<>();
      for (List<TextRun> line : runLines())
        out.add(joinRuns(line));
      for (Prim p : prims)
        if ("TEXT".equals(p.kind) && p.text != null)
          for (String s : p.text.split("\r?\n"))
            if (!s.isEmpty())
              out.add(s);
      return out;
    }

    /** The runs grouped into lines: a run whose vertical middle lies within a line's box joins it. */
    public List<List<TextRun>> runLines() {
      List<TextRun> sorted = new ArrayList<>();
      for (TextRun r : runs)
        if (r.text != null && !r.text.trim().isEmpty())
          sorted.add(r);
      sorted.sort((p, q) -> Double.compare(p.y, q.y) != 0 ? Double.compare(p.y, q.y) : Double.compare(p.x, q.x));
      List<List<TextRun>> lines = new ArrayList<>();
      double top = 0, bottom = -1;
      for (TextRun r : sorted) {
        double mid = r.y + r.height / 2;
        if (lines.isEmpty() || mid < top || mid > bottom) {
          lines.add(new ArrayList<>());
          top = r.y;
          bottom = r.y + r.height;
        }
        lines.get(lines.size() - 1).add(r);
      }
      for (List<TextRun> line : lines)
        line.sort((p, q) -> Double.compare(p.x, q.x));
      return lines;
    }

    private static String joinRuns(List<TextRun> line) {
      StringBuilder sb = new StringBuilder();
      for (TextRun r : line)
        sb.append(sb.length() > 0 ? " " : "").append(r.text.trim());
      return sb.toString();
    }

    /** The runs in reading order. */
    public List<TextRun> ordered() {
      List<TextRun> out = new ArrayList<>();
      for (List<TextRun> line : runLines())
        out.addAll(line);
      return out;
    }
  }

  /** An open document. */
  static final class Doc {
    String fileName;
    DOCWRTFORMAT format;
    Map<String, Object> options;
    long callback, userData; // the status callback's native pointer (see zenvitecJNI.progress)
    final List<Page> pages = new ArrayList<>();
    Page last; // the page last added or inserted: L_IDocWriter_* draws on it
  }

  private static int ok() {
    return L_ERROR.SUCCESS.getValue();
  }

  private static int invalid() {
    return L_ERROR.ERROR_INV_PARAMETER.getValue();
  }

  // ---------------------------------------------------------------- documents

  public static int L_DocWriterInitA(long[] docWriterHandle, String outputFileName, int outputFormat, long optionsPtr, long cbPtr, STATUSCALLBACK_jni cb, long userData) {
    // optionsPtr points at the options struct (its general header); it is freed as soon as this
    // returns, so its fields are copied here.
    if (docWriterHandle == null || docWriterHandle.length == 0 || outputFileName == null)
      return invalid();
    Doc d = new Doc();
    try {
      d.format = DOCWRTFORMAT.swigToEnum(outputFormat);
    } catch (IllegalArgumentException e) {
      return invalid();
    }
    if (d.format == DOCWRTFORMAT.DOCUMENTFORMAT_USER)
      return L_ERROR.ERROR_FEATURE_NOT_SUPPORTED.getValue();
    d.fileName = outputFileName;
    d.options = readOptions(outputFormat, optionsPtr);
    if (d.options == null)
      return invalid();
    d.callback = cbPtr;
    d.userData = userData;
    docWriterHandle[0] = HandleTable.add(d);
    return ok();
  }

  public static int L_DocWriterInit(long[] docWriterHandle, String outputFileName, int outputFormat, long optionsPtr, long cbPtr, STATUSCALLBACK_jni cb, long userData) {
    return L_DocWriterInitA(docWriterHandle, outputFileName, outputFormat, optionsPtr, cbPtr, cb, userData);
  }

  public static int L_DocWriterSetCallBack2(long docWriterHandle, long cbPtr, STATUSCALLBACK_jni cb, long userData) {
    Doc d = doc(docWriterHandle);
    if (d == null)
      return invalid();
    d.callback = cbPtr;
    d.userData = userData;
    return ok();
  }

  public static int L_DocWriterSetFonts2(long docWriterHandle, String[] fontPaths, long count) {
    Doc d = doc(docWriterHandle);
    if (d == null || (count > 0 && (fontPaths == null || fontPaths.length < count)))
      return invalid();
    return ok(); // the plain forms written here embed no fonts, so the paths are not kept
  }

  public static int L_DocWriterFinishA(long docWriterHandle) {
    Doc d = (Doc) HandleTable.get(docWriterHandle, Doc.class);
    if (d == null)
      return invalid();
    HandleTable.remove(docWriterHandle);
    return write(d.pages, d.fileName, d.format, d.options, d.callback, d.userData);
  }

  public static int L_DocWriterFinish(long docWriterHandle) {
    return L_DocWriterFinishA(docWriterHandle);
  }

  // ---------------------------------------------------------------- pages

  public static int L_DocWriterAddPageA(long docWriterHandle, int pageType, long data) {
    return insert(docWriterHandle, pageType, data, 0);
  }

  public static int L_DocWriterAddPage(long docWriterHandle, int pageType, long data) {
    return L_DocWriterAddPageA(docWriterHandle, pageType, data);
  }

  /** insIndex is the 1-based position the page takes (0 appends); data is the page struct's header. */
  public static int L_DocWriterInsertPage2(long docWriterHandle, int pageType, long insIndex, long data) {
    return insert(docWriterHandle, pageType, data, insIndex);
  }

  public static int L_DocWriterInsertPage(long docWriterHandle, int pageType, long insIndex, long data) {
    return L_DocWriterInsertPage2(docWriterHandle, pageType, insIndex, data);
  }

  public static int L_DocWriterAddEmptyPage2(long docWriterHandle, long pageNumber, long emptyPagePtr, DOCWRTEMPTYPAGE emptyPage, long pagePropPtr, DOCWRTPAGEPROP pageProp) {
    Doc d = doc(docWriterHandle);
    if (d == null || emptyPagePtr == 0)
      return invalid();
    zenvitecJNI.Struct s = HandleTable.get(emptyPagePtr, zenvitecJNI.Struct.class);
    return s == null ? invalid() : place(d, emptyPage(s), pageNumber);
  }

  public static int L_DocWriterAddRasterPage2(long docWriterHandle, long pageNumber, long rasterPagePtr, DOCWRTRASTERPAGE rasterPage, long pagePropPtr, DOCWRTPAGEPROP pageProp) {
    Doc d = doc(docWriterHandle);
    if (d == null || rasterPagePtr == 0)
      return invalid();
    zenvitecJNI.Struct s = HandleTable.get(rasterPagePtr, zenvitecJNI.Struct.class);
    Page p = s == null ? null : rasterPage(s);
    return p == null ? invalid() : place(d, p, pageNumber);
  }

  public static int L_DocWriterAddEmfPage2(long docWriterHandle, long emfPagePtr, DOCWRTEMFPAGE emfPage) {
    // EMF content is a Windows metafile this engine cannot draw; the page keeps its overlay image.
    Doc d = doc(docWriterHandle);
    if (d == null || emfPagePtr == 0)
      return invalid();
    zenvitecJNI.Struct s = HandleTable.get(emfPagePtr, zenvitecJNI.Struct.class);
    Bitmap b = s == null ? null : HandleTable.get(s.getLong("pOverlayBitmap"), Bitmap.class);
    if (b == null)
      return L_ERROR.ERROR_FEATURE_NOT_SUPPORTED.getValue();
    return place(d, imagePage(b), 0);
  }

  public static int L_DocWriterUpdateMetaFileResolution(long docWriterHandle, int xResolution, int yResolution, long[] metaFileData) {
    return doc(docWriterHandle) == null ? invalid() : L_ERROR.ERROR_FEATURE_NOT_SUPPORTED.getValue();
  }

  private static int insert(long docWriterHandle, int pageType, long data, long position) {
    Doc d = doc(docWriterHandle);
    // data is the page struct's general header, embedded in the struct of the page type.
    zenvitecJNI.Struct header = HandleTable.get(data, zenvitecJNI.Struct.class);
    zenvitecJNI.Struct s = header == null ? null : header.outer;
    String type = zenvitecJNI.pageType(pageType);
    if (d == null || s == null || position < 0 || !s.type.equals(type))
      return invalid();
    Page p;
    if (type.equals("DOCWRTEMPTYPAGE"))
      p = emptyPage(s);
    else if (type.equals("DOCWRTRASTERPAGE"))
      p = rasterPage(s);
    else if (type.equals("DOCWRTSVGPAGE"))
      p = svgPage(s);
    else {
      Bitmap b = HandleTable.get(s.getLong("pOverlayBitmap"), Bitmap.class);
      if (b == null)
        return L_ERROR.ERROR_FEATURE_NOT_SUPPORTED.getValue();
      p = imagePage(b);
    }
    return p == null ? invalid() : place(d, p, position);
  }

  private static int place(Doc d, Page p, long position) {
    if (position <= 0 || position > d.pages.size())
      d.pages.add(p);
    else
      d.pages.add((int) position - 1, p);
    d.last = p;
    return ok();
  }

  private static Page emptyPage(zenvitecJNI.Struct s) {
    int dpi = Math.max(s.getInt("nXResolution"), s.getInt("nYResolution"));
    if (dpi <= 0)
      dpi = 96;
    return new Page(s.getDouble("dPageWidth") * dpi, s.getDouble("dPageHeight") * dpi, dpi);
  }

  private static Page rasterPage(zenvitecJNI.Struct s) {
    Bitmap b = HandleTable.get(s.getLong("pOverlayBitmap"), Bitmap.class);
    return b == null ? null : imagePage(b);
  }

  private static Page imagePage(Bitmap b) {
    Page p = new Page(b.width, b.height, Math.max(b.xResolution, b.yResolution));
    p.image = b.copy();
    return p;
  }

  private static Page svgPage(zenvitecJNI.Struct s) {
    SvgDocument svg = SvgDocument.createFromHandle(s.getLong("hSvgHandle"));
    Bitmap overlay = HandleTable.get(s.getLong("pOverlayBitmap"), Bitmap.class);
    double width = s.getDouble("dPageWidth"), height = s.getDouble("dPageHeight");
    Page p;
    if (svg != null) {
      p = new Page(svg.getWidth(), svg.getHeight(), svg.getResolution());
      p.runs.addAll(svg.getTextRuns());
      p.image = svg.getImage() == null ? null : svg.getImage().copy();
    } else if (overlay != null) {
      p = new Page(overlay.width, overlay.height, Math.max(overlay.xResolution, overlay.yResolution));
    } else {
      p = new Page(8.5 * 96, 11 * 96, 96);
    }
    // A page size given in the struct (inches) wins over the SVG's own; the content scales with it.
    if (width > 0 && height > 0) {
      double sx = width * p.dpi / p.width, sy = height * p.dpi / p.height;
      List<TextRun> scaled = new ArrayList<>();
      for (TextRun r : p.runs)
        scaled.add(new TextRun(r.x * sx, r.y * sy, r.width * sx, r.height * sy, r.text));
      p.runs.clear();
      p.runs.addAll(scaled);
      p.width *= sx;
      p.height *= sy;
    }
    if (overlay != null)
      p.image = overlay.copy();
    return p;
  }

  private static Doc doc(long handle) {
    return HandleTable.get(handle, Doc.class);
  }

  // ---------------------------------------------------------------- options

  /**
   * A copy of the fields of the format's options struct whose general header is optionsPtr (the
   * format's defaults for 0), by field name ("bProtected", "Type", "pwszTitle" ...); null when the
   * struct is not the format's. Formats act on the fields their files can carry; the others are kept
   * with the document.
   */
  static Map<String, Object> readOptions(int format, long optionsPtr) {
    zenvitecJNI.Struct s = zenvitecJNI.takeOptions(format, optionsPtr);
    if (s == null)
      return null;
    Map<String, Object> out = new HashMap<>(s.fields);
    zenvitecJNI.freeStruct(s);
    return out;
  }

  // ---------------------------------------------------------------- writing

  /** Writes the pages in the format asked, reporting each page's percentage; a callback's ERROR_USER_ABORT stops it and leaves no file. */
  static int write(List<Page> pages, String fileName, DOCWRTFORMAT format, Map<String, Object> options, long callback, long userData) {
    // The name "Stream" stands for the active redirected stream: the file goes there.
    boolean toStream = RasterStreamRedirects.STREAM_FILE_NAME.equals(fileName);
    File file = null;
    try {
      file = toStream ? File.createTempFile("docwriter", ".tmp") : new File(fileName);
      int r = DocFormats.write(pages, file, format, options, percent -> zenvitecJNI.progress(callback, percent, userData));
      if (r == ok() && toStream)
        RasterStreamRedirects.writeActiveStream(Files.readAllBytes(file.toPath()));
      if (r != ok() || toStream)
        Files.deleteIfExists(file.toPath());
      return r;
    } catch (IOException e) {
      return L_ERROR.ERROR_FILE_WRITE.getValue();
    } catch (RasterException e) {
      return e.getCode().getValue();
    }
  }

  // ---------------------------------------------------------------- LTD files, convert, append

  private static final String LTD_MAGIC = "LTDPAGES1";

  static void writeLtd(List<Page> pages, File file) throws IOException {
    try (DataOutputStream o = new DataOutputStream(new java.io.BufferedOutputStream(new FileOutputStream(file)))) {
      o.writeUTF(LTD_MAGIC);
      o.writeInt(pages.size());
      for (Page p : pages) {
        o.writeDouble(p.width);
        o.writeDouble(p.height);
        o.writeInt(p.dpi);
        writeBitmap(o, p.image);
        o.writeInt(p.runs.size());
        for (TextRun r : p.runs) {
          o.writeDouble(r.x);
          o.writeDouble(r.y);
          o.writeDouble(r.width);
          o.writeDouble(r.height);
          writeString(o, r.text);
        }
        o.writeInt(p.prims.size());
        for (Prim q : p.prims) {
          writeString(o, q.kind);
          o.writeInt(q.pts.length);
          for (int v : q.pts)
            o.writeInt(v);
          o.writeBoolean(q.pen != null);
          o.writeInt(q.pen == null ? 0 : q.pen);
          o.writeInt(q.penWidth);
          o.writeInt(q.penStyle);
          o.writeBoolean(q.fill != null);
          o.writeInt(q.fill == null ? 0 : q.fill);
          o.writeInt(q.fillMode);
          o.writeDouble(q.a);
          o.writeDouble(q.b);
          o.writeDouble(q.c);
          writeString(o, q.text);
          writeString(o, q.fontFace);
          o.writeInt(q.fontHeight);
          o.writeInt(q.fontWeight);
          o.writeBoolean(q.italic);
          o.writeBoolean(q.underline);
          o.writeBoolean(q.strike);
          writeBitmap(o, q.bitmap);
        }
      }
    }
  }

  /** Reads an LTD file; null when the file is not one. */
  static List<Page> readLtd(File file) throws IOException {
    try (DataInputStream in = new DataInputStream(new java.io.BufferedInputStream(new FileInputStream(file)))) {
      try {
        if (!LTD_MAGIC.equals(in.readUTF()))
          return null;
      } catch (IOException e) {
        return null;
      }
      int n = in.readInt();
      List<Page> pages = new ArrayList<>();
      for (int i = 0; i < n; i++) {
        Page p = new Page(in.readDouble(), in.readDouble(), in.readInt());
        p.image = readBitmap(in, p.dpi);
        for (int k = in.readInt(); k > 0; k--)
          p.runs.add(new TextRun(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), readString(in)));
        for (int k = in.readInt(); k > 0; k--) {
          Prim q = new Prim();
          q.kind = readString(in);
          q.pts = new int[in.readInt()];
          for (int j = 0; j < q.pts.length; j++)
            q.pts[j] = in.readInt();
          boolean hasPen = in.readBoolean();
          int pen = in.readInt();
          q.pen = hasPen ? pen : null;
          q.penWidth = in.readInt();
          q.penStyle = in.readInt();
          boolean hasFill = in.readBoolean();
          int fill = in.readInt();
          q.fill = hasFill ? fill : null;
          q.fillMode = in.readInt();
          q.a = in.readDouble();
          q.b = in.readDouble();
          q.c = in.readDouble();
          q.text = readString(in);
          q.fontFace = readString(in);
          q.fontHeight = in.readInt();
          q.fontWeight = in.readInt();
          q.italic = in.readBoolean();
          q.underline = in.readBoolean();
          q.strike = in.readBoolean();
          q.bitmap = readBitmap(in, p.dpi);
          p.prims.add(q);
        }
        pages.add(p);
      }
      return pages;
    }
  }

  private static void writeString(DataOutputStream o, String s) throws IOException {
    o.writeBoolean(s != null);
    if (s != null) {
      byte[] b = s.getBytes(StandardCharsets.UTF_8);
      o.writeInt(b.length);
      o.write(b);
    }
  }

  private static String readString(DataInputStream in) throws IOException {
    if (!in.readBoolean())
      return null;
    byte[] b = new byte[in.readInt()];
    in.readFully(b);
    return new String(b, StandardCharsets.UTF_8);
  }

  private static void writeBitmap(DataOutputStream o, Bitmap b) throws IOException {
    byte[] png = b == null ? null : SvgDocument.toPng(b);
    o.writeInt(png == null ? -1 : png.length);
    if (png != null) {
      o.writeInt(b.xResolution);
      o.writeInt(b.bitsPerPixel);
      o.write(png);
    }
  }

  private static Bitmap readBitmap(DataInputStream in, int dpi) throws IOException {
    int n = in.readInt();
    if (n < 0)
      return null;
    int res = in.readInt(), bpp = in.readInt();
    byte[] png = new byte[n];
    in.readFully(png);
    Bitmap b = SvgDocument.fromPng(png, res > 0 ? res : dpi);
    b.bitsPerPixel = bpp;
    return b;
  }

  /** Reads the LTD file srcFileName and writes it to dstFileName in the format asked, with the options behind optionsPtr. */
  public static int L_DocWriterConvertInternal2(String srcFileName, String dstFileName, int targetFormat, long optionsPtr, long cbPtr, STATUSCALLBACK_jni cb, long userData, long docWriterFlags) {
    if (srcFileName == null || dstFileName == null)
      return invalid();
    DOCWRTFORMAT format;
    try {
      format = DOCWRTFORMAT.swigToEnum(targetFormat);
    } catch (IllegalArgumentException e) {
      return invalid();
    }
    if (format == DOCWRTFORMAT.DOCUMENTFORMAT_USER)
      return L_ERROR.ERROR_FEATURE_NOT_SUPPORTED.getValue();
    List<Page> pages;
    try {
      File src = new File(srcFileName);
      if (!src.isFile())
        return L_ERROR.ERROR_FILE_NOT_FOUND.getValue();
      pages = readLtd(src);
    } catch (IOException e) {
      return L_ERROR.ERROR_FILE_READ.getValue();
    }
    if (pages == null)
      return L_ERROR.ERROR_FILE_FORMAT.getValue();
    Map<String, Object> options = readOptions(targetFormat, optionsPtr);
    return options == null ? invalid() : write(pages, dstFileName, format, options, cbPtr, userData);
  }

  public static int L_DocWriterConvertA(String srcFileName, String dstFileName, int targetFormat, long optionsPtr, long cbPtr, STATUSCALLBACK_jni cb, long userData) {
    return L_DocWriterConvertInternal2(srcFileName, dstFileName, targetFormat, optionsPtr, cbPtr, cb, userData, 0);
  }

  public static int L_DocWriterConvert(String srcFileName, String dstFileName, int targetFormat, long optionsPtr, long cbPtr, STATUSCALLBACK_jni cb, long userData) {
    return L_DocWriterConvertInternal2(srcFileName, dstFileName, targetFormat, optionsPtr, cbPtr, cb, userData, 0);
  }

  /** Appends the pages of the LTD file srcFileName to the LTD file dstFileName (made when it does not exist). */
  public static int L_DocWriterAppendLtdA(String dstFileName, String srcFileName) {
    if (dstFileName == null || srcFileName == null)
      return invalid();
    try {
      File src = new File(srcFileName), dst = new File(dstFileName);
      if (!src.isFile())
        return L_ERROR.ERROR_FILE_NOT_FOUND.getValue();
      List<Page> add = readLtd(src);
      List<Page> pages = dst.isFile() ? readLtd(dst) : new ArrayList<>();
      if (add == null || pages == null)
        return L_ERROR.ERROR_FILE_FORMAT.getValue();
      pages.addAll(add);
      writeLtd(pages, dst);
      return ok();
    } catch (IOException e) {
      return L_ERROR.ERROR_FILE_WRITE.getValue();
    }
  }

  public static int L_DocWriterAppendLtd(String dstFileName, String srcFileName) {
    return L_DocWriterAppendLtdA(dstFileName, srcFileName);
  }

  /** Answers whether srcFileName is an LTD file this engine reads (LTDINFO carries no field here). */
  public static int L_DocWriterGetLtdFileInfo(String srcFileName, long ltdInfoPtr, LTDINFO ltdInfo) {
    if (srcFileName == null || ltdInfoPtr == 0)
      return invalid();
    try {
      File f = new File(srcFileName);
      if (!f.isFile())
        return L_ERROR.ERROR_FILE_NOT_FOUND.getValue();
      return readLtd(f) == null ? L_ERROR.ERROR_FILE_FORMAT.getValue() : ok();
    } catch (IOException e) {
      return L_ERROR.ERROR_FILE_READ.getValue();
    }
  }

  // ---------------------------------------------------------------- document builder

  /**
   * Converts the editable document inputDocument (RTF, TEXT or DOCX as this engine writes them) to
   * outputDocument in the builder format given in flags; the builder handle comes back in pOutBuilder.
   * (The callers pass the output file in the slot named rsrcPath and the format in flags.)
   */
  public static int L_DocumentBuilder_Create(long[] pOutBuilder, String path, String rsrcPath, long flags) {
    if (pOutBuilder == null || pOutBuilder.length == 0 || path == null || rsrcPath == null)
      return invalid();
    DOCWRTFORMAT format;
    if (flags == zenvitecConstants.DOCUMENTBUILDER_RTF)
      format = DOCWRTFORMAT.DOCUMENTFORMAT_RTF;
    else if (flags == zenvitecConstants.DOCUMENTBUILDER_TEXT)
      format = DOCWRTFORMAT.DOCUMENTFORMAT_TXT;
    else if (flags == zenvitecConstants.DOCUMENTBUILDER_DOCX)
      format = DOCWRTFORMAT.DOCUMENTFORMAT_DOCX;
    else
      return L_ERROR.ERROR_FEATURE_NOT_SUPPORTED.getValue();
    File in = new File(path);
    if (!in.isFile())
      return L_ERROR.ERROR_FILE_NOT_FOUND.getValue();
    List<Page> pages;
    try {
      pages = readEditable(in);
    } catch (IOException e) {
      return L_ERROR.ERROR_FILE_READ.getValue();
    }
    if (pages == null)
      return L_ERROR.ERROR_FILE_FORMAT.getValue();
    int r = write(pages, rsrcPath, format, readOptions(format.swigValue(), 0), 0, 0);
    if (r == ok())
      pOutBuilder[0] = HandleTable.add(pages);
    return r;
  }

  public static int L_DocumentBuilder_CreateA(long[] pOutBuilder, String path, String rsrcPath, long flags) {
    return L_DocumentBuilder_Create(pOutBuilder, path, rsrcPath, flags);
  }

  public static int L_DocumentBuilder_Destroy(long builder) {
    return HandleTable.remove(builder) == null ? invalid() : ok();
  }

  /** The pages of an RTF, DOCX or text file, one text run per line; null for none of these. */
  static List<Page> readEditable(File file) throws IOException {
    byte[] data = Files.readAllBytes(file.toPath());
    List<List<String>> pages;
    if (data.length > 2 && data[0] == 'P' && data[1] == 'K')
      pages = readDocx(file);
    else if (new String(data, 0, Math.min(data.length, 6), StandardCharsets.ISO_8859_1).startsWith("{\\rtf"))
      pages = readRtf(new String(data, StandardCharsets.ISO_8859_1));
    else
      pages = readText(data);
    if (pages == null)
      return null;
    List<Page> out = new ArrayList<>();
    for (List<String> lines : pages) {
      Page p = new Page(8.5 * 96, 11 * 96, 96);
      double y = 96;
      for (String line : lines) {
        p.runs.add(new TextRun(96, y, line.length() * 7.0, 16, line));
        y += 20;
      }
      out.add(p);
    }
    return out;
  }

  private static List<List<String>> readText(byte[] data) {
    String s;
    if (data.length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE)
      s = new String(data, 2, data.length - 2, StandardCharsets.UTF_16LE);
    else if (data.length >= 2 && (data[0] & 0xFF) == 0xFE && (data[1] & 0xFF) == 0xFF)
      s = new String(data, 2, data.length - 2, StandardCharsets.UTF_16BE);
    else if (data.length >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB && (data[2] & 0xFF) == 0xBF)
      s = new String(data, 3, data.length - 3, StandardCharsets.UTF_8);
    else
      s = ansiOrUtf8(data);
    List<List<String>> pages = new ArrayList<>();
    for (String page : s.split("\f", -1)) {
      List<String> lines = new ArrayList<>();
      for (String line : page.split("\r?\n"))
        if (!line.trim().isEmpty())
          lines.add(line);
      pages.add(lines);
    }
    return pages;
  }

  /** UTF-8 text when the bytes are valid UTF-8, else the ANSI code page the engine writes. */
  private static String ansiOrUtf8(byte[] data) {
    try {
      return StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(data)).toString();
    } catch (java.nio.charset.CharacterCodingException e) {
      return new String(data, java.nio.charset.Charset.isSupported("windows-1252") ? java.nio.charset.Charset.forName("windows-1252") : StandardCharsets.ISO_8859_1);
    }
  }

  private static final Pattern RTF_CONTROL = Pattern.compile("\\\\([a-z]+)(-?\\d+)? ?|\\\\'([0-9a-fA-F]{2})|\\\\(.)", Pattern.DOTALL);

  private static List<List<String>> readRtf(String rtf) {
    List<List<String>> pages = new ArrayList<>();
    List<String> lines = new ArrayList<>();
    StringBuilder line = new StringBuilder();
    int depth = 0, skipDepth = -1, uc = 1;
    for (int i = 0; i < rtf.length(); i++) {
      char c = rtf.charAt(i);
      if (c == '{') {
        depth++;
      } else if (c == '}') {
        if (depth == skipDepth)
          skipDepth = -1;
        depth--;
      } else if (c == '\\') {
        Matcher m = RTF_CONTROL.matcher(rtf).region(i, rtf.length());
        if (!m.lookingAt())
          continue;
        i = m.end() - 1;
        if (skipDepth >= 0)
          continue;
        String word = m.group(1);
        if (m.group(3) != null) {
          line.append((char) Integer.parseInt(m.group(3), 16));
        } else if (m.group(4) != null) {
          char s = m.group(4).charAt(0);
          if (s == '*' || s == '\n' || s == '\r')
            skipDepth = s == '*' ? depth : skipDepth;
          else
            line.append(s == '~' ? ' ' : s);
        } else if (word.equals("u")) {
          line.append((char) Integer.parseInt(m.group(2)));
          i += uc; // the replacement character that follows
        } else if (word.equals("uc")) {
          uc = Integer.parseInt(m.group(2));
        } else if (word.equals("par") || word.equals("line")) {
          lines.add(line.toString());
          line.setLength(0);
        } else if (word.equals("page")) {
          if (line.length() > 0)
            lines.add(line.toString());
          line.setLength(0);
          pages.add(lines);
          lines = new ArrayList<>();
        } else if (word.equals("tab")) {
          line.append('\t');
        } else if (word.equals("fonttbl") || word.equals("colortbl") || word.equals("info") || word.equals("pict") || word.equals("stylesheet")) {
          skipDepth = depth;
        }
      } else if (skipDepth < 0 && c != '\r' && c != '\n') {
        line.append(c);
      }
    }
    if (line.length() > 0)
      lines.add(line.toString());
    pages.add(lines);
    for (List<String> p : pages)
      p.removeIf(s -> s.trim().isEmpty());
    return pages;
  }

  private static List<List<String>> readDocx(File file) throws IOException {
    String xml;
    try (ZipFile zip = new ZipFile(file)) {
      ZipEntry e = zip.getEntry("word/document.xml");
      if (e == null)
        return null;
      try (InputStream in = zip.getInputStream(e)) {
        xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
    }
    List<List<String>> pages = new ArrayList<>();
    List<String> lines = new ArrayList<>();
    Matcher p = Pattern.compile("<w:p[ >].*?</w:p>|<w:p/>", Pattern.DOTALL).matcher(xml);
    Pattern t = Pattern.compile("<w:t(?: [^>]*)?>(.*?)</w:t>|<w:br w:type=\"page\"/>", Pattern.DOTALL);
    while (p.find()) {
      StringBuilder sb = new StringBuilder();
      Matcher m = t.matcher(p.group());
      while (m.find()) {
        if (m.group(1) == null) {
          pages.add(lines);
          lines = new ArrayList<>();
        } else {
          sb.append(DocFormats.unescapeXml(m.group(1)));
        }
      }
      if (sb.length() > 0)
        lines.add(sb.toString());
    }
    pages.add(lines);
    return pages;
  }

  // ---------------------------------------------------------------- L_IDocWriter_* primitives

  /** The page that primitives of the writer interface pObjDocWriter (the document handle) go on, or null. */
  private static Page target(long pObjDocWriter) {
    Doc d = doc(pObjDocWriter);
    return d == null ? null : d.last;
  }

  private static int record(long pObjDocWriter, Prim p, LOGPEN pen, LOGBRUSH brush) {
    Page page = target(pObjDocWriter);
    if (page == null)
      return invalid();
    if (pen != null && pen.getLopnStyle() != zenvitecConstants.PS_NULL) {
      int argb = (int) (pen.getLopnColor() & 0xFFFFFFFFL);
      p.pen = argb;
      p.penStyle = (int) pen.getLopnStyle();
      L_POINT w = pen.getLopnWidth();
      p.penWidth = w == null ? 1 : Math.max(1, w.getX());
    }
    if (brush != null) {
      int argb = (int) (brush.getLbColor() & 0xFFFFFFFFL);
      if ((argb >>> 24) != 0)
        p.fill = argb;
    }
    page.prims.add(p);
    return ok();
  }

  private static int[] points(L_POINT... pts) {
    int[] out = new int[pts.length * 2];
    for (int i = 0; i < pts.length; i++) {
      out[2 * i] = pts[i].getX();
      out[2 * i + 1] = pts[i].getY();
    }
    return out;
  }

  private static Prim prim(String kind) {
    Prim p = new Prim();
    p.kind = kind;
    return p;
  }

  public static int L_IDocWriter_pWriterPolyline(long pObjDocWriter, long pStateObject, L_POINT[] pPoints, long penPtr, LOGPEN pLogPen) {
    if (pPoints == null || pPoints.length < 2)
      return invalid();
    Prim p = prim("POLYLINE");
    p.pts = points(pPoints);
    return record(pObjDocWriter, p, pLogPen, null);
  }

  public static int L_IDocWriter_pWriterPolygon(long pObjDocWriter, long pStateObject, L_POINT[] pPoints, long penPtr, LOGPEN pLogPen, long brushPtr, LOGBRUSH pLogBrush, int atFillMode) {
    if (pPoints == null || pPoints.length < 2)
      return invalid();
    Prim p = prim("POLYGON");
    p.pts = points(pPoints);
    p.fillMode = atFillMode;
    return record(pObjDocWriter, p, pLogPen, pLogBrush);
  }

  public static int L_IDocWriter_pWriterLine(long pObjDocWriter, long pStateObject, long x0Ptr, L_POINT x0, long x1Ptr, L_POINT x1, long penPtr, LOGPEN pLogPen) {
    if (x0 == null || x1 == null)
      return invalid();
    Prim p = prim("LINE");
    p.pts = points(x0, x1);
    return record(pObjDocWriter, p, pLogPen, null);
  }

  /** An arc about the centre x0 of radius x1, from dfStart through the sweep dfEnd (degrees, counter-clockwise with y up). */
  public static int L_IDocWriter_pWriterArc(long pObjDocWriter, long pStateObject, long x0Ptr, L_POINT x0, long x1, double dfStart, double dfEnd, long penPtr, LOGPEN pLogPen) {
    if (x0 == null)
      return invalid();
    Prim p = prim("ARC");
    p.pts = points(x0);
    p.a = x1;
    p.b = dfStart;
    p.c = dfEnd;
    return record(pObjDocWriter, p, pLogPen, null);
  }

  /** An ellipse about the centre xy with the radii dwWidth and dwHeight. */
  public static int L_IDocWriter_pWriterEllipse(long pObjDocWriter, long pStateObject, long xyPtr, L_POINT xy, long dwWidth, long dwHeight, long penPtr, LOGPEN pLogPen, long brushPtr, LOGBRUSH pLogBrush) {
    if (xy == null)
      return invalid();
    Prim p = prim("ELLIPSE");
    p.pts = points(xy);
    p.a = dwWidth;
    p.b = dwHeight;
    return record(pObjDocWriter, p, pLogPen, pLogBrush);
  }

  /** A rectangle between the corners x0 and x1. */
  public static int L_IDocWriter_pWriterRectangle(long pObjDocWriter, long pStateObject, long x0Ptr, L_POINT x0, long x1Ptr, L_POINT x1, long penPtr, LOGPEN pLogPen, long brushPtr, LOGBRUSH pLogBrush) {
    if (x0 == null || x1 == null)
      return invalid();
    Prim p = prim("RECT");
    p.pts = new int[] { Math.min(x0.getX(), x1.getX()), Math.min(x0.getY(), x1.getY()), Math.max(x0.getX(), x1.getX()), Math.max(x0.getY(), x1.getY()) };
    return record(pObjDocWriter, p, pLogPen, pLogBrush);
  }

  /** A pie slice about the centre xy of radius dwRadius, from dfStart through the sweep dfEnd (degrees). */
  public static int L_IDocWriter_pWriterPie(long pObjDocWriter, long pStateObject, long xyPtr, L_POINT xy, long dwRadius, double dfStart, double dfEnd, long penPtr, LOGPEN pLogPen, long brushPtr, LOGBRUSH pLogBrush) {
    if (xy == null)
      return invalid();
    Prim p = prim("PIE");
    p.pts = points(xy);
    p.a = dwRadius;
    p.b = dfStart;
    p.c = dfEnd;
    return record(pObjDocWriter, p, pLogPen, pLogBrush);
  }

  /** Text whose top-left is (xBounds, yBounds), in the font given (its height in points); the pen colours it (the brush when there is no pen). */
  public static int L_IDocWriter_pWriterText(long pObjDocWriter, long pStateObject, String pText, double xBounds, double yBounds, long fontPtr, LOGFONT pLogFont, String pFontMapName, long penPtr, LOGPEN pLogPen, long brushPtr, LOGBRUSH pLogBrush, double[] pCharOffsets, long dwCharOffsets, double dwTextWidth, double xBoundsAscent, int atTextAlign, double dfTextOrientation) {
    Page page = target(pObjDocWriter);
    if (pText == null || page == null)
      return invalid();
    Prim p = prim("TEXT");
    p.pts = new int[] { (int) xBounds, (int) yBounds };
    p.text = pText;
    p.a = dfTextOrientation;
    if (pLogFont != null) {
      if (pLogFont.getLfFaceName() != null && !pLogFont.getLfFaceName().isEmpty())
        p.fontFace = pLogFont.getLfFaceName();
      p.fontHeight = Math.max(1, (int) Math.round(Math.abs(pLogFont.getLfHeight()) * page.dpi / 72.0));
      p.fontWeight = pLogFont.getLfWeight();
      p.italic = pLogFont.getLfItalic() != 0;
      p.underline = pLogFont.getLfUnderline() != 0;
      p.strike = pLogFont.getLfStrikeOut() != 0;
    }
    return record(pObjDocWriter, p, pLogPen, pLogBrush);
  }

  /** A link: recorded as its text. */
  public static int L_IDocWriter_pWriterHyperlink(long pObjDocWriter, long pStateObject, String pLinkUrl, String pLinkText, long xyPtr, L_POINT xy, long fontPtr, LOGFONT pLogFont, long penPtr, LOGPEN pLogPen, long brushPtr, LOGBRUSH pLogBrush, long dwFlags) {
    if (xy == null)
      return invalid();
    String text = pLinkText != null && !pLinkText.isEmpty() ? pLinkText : pLinkUrl;
    return L_IDocWriter_pWriterText(pObjDocWriter, pStateObject, text, xy.getX(), xy.getY(), fontPtr, pLogFont, null, penPtr, pLogPen, brushPtr, pLogBrush, null, 0, 0, 0, 0, 0);
  }

  /** Polydraw takes point types this engine does not draw (and a single point): not supported. */
  public static int L_IDocWriter_pWriterPolydraw(long pObjDocWriter, long pStateObject, byte[] types, long xyPtr, L_POINT xy, int dwPoints, long penPtr, LOGPEN pLogPen, long brushPtr, LOGBRUSH pLogBrush) {
    return L_ERROR.ERROR_FEATURE_NOT_SUPPORTED.getValue();
  }

  /** A bitmap drawn into the rectangle pTargetRect. */
  public static int L_IDocWriter_pWriterBitmap(long pObjDocWriter, long pStateObject, L_RECT pTargetRect, long hBitmap, float recFontScaleFactHeight) {
    Bitmap b = HandleTable.get(hBitmap, Bitmap.class);
    if (pTargetRect == null || b == null)
      return invalid();
    Prim p = prim("BITMAP");
    p.pts = new int[] { pTargetRect.getLeft(), pTargetRect.getTop(), pTargetRect.getRight(), pTargetRect.getBottom() };
    p.bitmap = b.copy();
    p.a = recFontScaleFactHeight;
    return record(pObjDocWriter, p, null, null);
  }

}
