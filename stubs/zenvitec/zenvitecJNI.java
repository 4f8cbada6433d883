// Stand-in for the native document-writer engine behind the zenvitec SWIG layer (the static
// methods the zenvitec proxies and zenvitec_2 call). Native memory is kept in the shared
// HandleTable: each struct is a Struct (a field map by field name) under its own handle; an
// embedded struct (Options, Page, PdfBookmark) has its own handle and knows its outer struct, so a
// pointer to the general header reaches the whole options or page struct. The options side (default
// options per format, copy, free, the copy a call takes) and the status callback are done here; the
// document calls, marked "document engine: see DocEngine", go to DocEngine.
package zenvitec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belvira.L_ERROR;
import belvira.internal.HandleTable;
import ltkrn.L_POINT;
import ltkrn.L_RECT;

/**
 * Every method here has a Java body, unlike the SWIG-generated JNI class it imitates, whose
 * methods are declared native and run in the engine's library. A pointer is a HandleTable key, and
 * a field that was never set reads as 0 or null. An array field is kept under its name plus "[]"
 * as a list of element handles, while the bare name holds the first element's handle, or 0 when
 * there is none. Struct copies, including the Options_set, Page_set and PdfBookmark_set setters,
 * go through copyFields. It fills the embedded structs that already exist and rebuilds each array
 * from fresh copies of its elements.
 */
public class zenvitecJNI {

  /** A native struct: its type name, its fields by name, and the struct it is embedded in (or null). */
  public static final class Struct {
    public final String type;
    public final Struct outer;
    public final HashMap<String, Object> fields = new HashMap<String, Object>();

    Struct(String type, Struct outer) {
      this.type = type;
      this.outer = outer;
    }

    public int getInt(String field) {
      Object v = fields.get(field);
      return v == null ? 0 : ((Number) v).intValue();
    }

    public long getLong(String field) {
      Object v = fields.get(field);
      return v == null ? 0 : ((Number) v).longValue();
    }

    public double getDouble(String field) {
      Object v = fields.get(field);
      return v == null ? 0 : ((Number) v).doubleValue();
    }

    public String getString(String field) {
      return (String) fields.get(field);
    }

    /** The struct embedded in or pointed to by the field, or null. */
    public Struct getStruct(String field) {
      Object v = fields.get(field);
      return v instanceof Long ? HandleTable.get((Long) v, Struct.class) : null;
    }

    /** The elements of an array field (the bookmark arrays), or an empty list. */
    public List<Struct> getArray(String field) {
      List<Struct> list = new ArrayList<Struct>();
      long[] handles = (long[]) fields.get(field + "[]");
      if (handles != null)
        for (long h : handles)
          list.add(HandleTable.get(h, Struct.class));
      return list;
    }
  }

  private static int SUCCESS() {
    return L_ERROR.SUCCESS.getValue();
  }

  private static int INV_PARAMETER() {
    return L_ERROR.ERROR_INV_PARAMETER.getValue();
  }

  // ---- struct memory ----

  private static final Map<String, String[]> EMBEDDED = new HashMap<String, String[]>();
  static {
    for (String t : new String[] { "ALTOXML", "DOC", "DOCX", "EMF", "EPUB", "HTM", "LTD", "MOBI", "RTF", "SVG", "TXT", "XLS", "XPS" })
      EMBEDDED.put("DOCWRT" + t + "OPTIONS", new String[] { "Options", "DOCWRTOPTIONS" });
    EMBEDDED.put("DOCWRTPDFOPTIONS", new String[] { "Options", "DOCWRTOPTIONS", "PdfBookmark", "DOCWRTPDFBOOKMARK" });
    for (String t : new String[] { "EMPTY", "RASTER", "SVG", "EMF" })
      EMBEDDED.put("DOCWRT" + t + "PAGE", new String[] { "Page", "DOCWRTPAGE" });
  }

  private static Struct make(String type, Struct outer) {
    Struct s = new Struct(type, outer);
    String[] embedded = EMBEDDED.get(type);
    for (int i = 0; embedded != null && i < embedded.length; i += 2)
      s.fields.put(embedded[i], HandleTable.add(make(embedded[i + 1], s)));
    if (type.equals("LOGPEN"))
      s.fields.put("lopnWidth", new L_POINT());
    return s;
  }

  static long alloc(String type) {
    return HandleTable.add(make(type, null));
  }

  static void free(long handle) {
    Object s = HandleTable.remove(handle);
    if (s instanceof Struct)
      freeInner((Struct) s);
  }

  /** Frees what the struct owns: its embedded structs and its arrays. */
  public static void freeInner(Struct s) {
    for (Map.Entry<String, Object> e : new ArrayList<Map.Entry<String, Object>>(s.fields.entrySet())) {
      Struct child = s.getStruct(e.getKey());
      if (child != null && child.outer == s)
        free((Long) e.getValue());
      else if (e.getKey().endsWith("[]"))
        deleteArray(s, e.getKey().substring(0, e.getKey().length() - 2));
    }
  }

  /** The struct behind a pointer; a bad pointer fails as it would in native code. */
  public static Struct struct(long ptr) {
    Struct s = HandleTable.get(ptr, Struct.class);
    if (s == null)
      throw new IllegalStateException("Invalid native pointer " + ptr);
    return s;
  }

  private static void set(long ptr, String field, Object value) {
    struct(ptr).fields.put(field, value);
  }

  private static int geti(long ptr, String field) {
    return struct(ptr).getInt(field);
  }

  private static long getl(long ptr, String field) {
    return struct(ptr).getLong(field);
  }

  private static double getd(long ptr, String field) {
    return struct(ptr).getDouble(field);
  }

  private static String gets(long ptr, String field) {
    return struct(ptr).getString(field);
  }

  private static short getsh(long ptr, String field) {
    return (short) struct(ptr).getInt(field);
  }

  private static double[] getda(long ptr, String field) {
    return (double[]) struct(ptr).fields.get(field);
  }

  private static L_RECT getr(long ptr, String field) {
    return (L_RECT) struct(ptr).fields.get(field);
  }

  private static L_POINT point(long ptr, String field) {
    return (L_POINT) struct(ptr).fields.get(field);
  }

  private static void copyPoint(L_POINT from, L_POINT to) {
    to.setX(from.getX());
    to.setY(from.getY());
  }

  /**
   * Copies src into dst by value, as a native struct assignment with deep-copied strings and
   * arrays: embedded structs field by field, arrays as new arrays of copies.
   */
  public static void copyFields(Struct src, Struct dst) {
    for (Map.Entry<String, Object> e : src.fields.entrySet()) {
      String f = e.getKey();
      Struct child = src.getStruct(f);
      if (child != null && child.outer == src)
        copyFields(child, dst.getStruct(f));
      else if (f.endsWith("[]")) {
        String name = f.substring(0, f.length() - 2);
        List<Struct> from = src.getArray(name);
        deleteArray(dst, name);
        long[] handles = new long[from.size()];
        for (int i = 0; i < handles.length; i++) {
          Struct copy = make(from.get(i).type, null);
          copyFields(from.get(i), copy);
          handles[i] = HandleTable.add(copy);
        }
        dst.fields.put(f, handles);
        dst.fields.put(name, handles.length > 0 ? handles[0] : 0L);
      } else if (e.getValue() instanceof L_POINT)
        copyPoint((L_POINT) e.getValue(), (L_POINT) dst.fields.get(f));
      else if (!src.fields.containsKey(f + "[]"))
        dst.fields.put(f, e.getValue() instanceof double[] ? ((double[]) e.getValue()).clone() : e.getValue());
    }
  }

  /** A new struct of the same type holding a copy of src; free it with freeStruct. */
  public static Struct copyOf(Struct src) {
    Struct copy = make(src.type, null);
    copyFields(src, copy);
    return copy;
  }

  public static void freeStruct(Struct s) {
    if (s != null)
      freeInner(s);
  }

  private static int newArray(long ptr, String field, String elementType, int count) {
    Struct s = struct(ptr);
    deleteArray(s, field);
    long[] handles = new long[Math.max(count, 0)];
    for (int i = 0; i < handles.length; i++)
      handles[i] = alloc(elementType);
    s.fields.put(field + "[]", handles);
    s.fields.put(field, handles.length > 0 ? handles[0] : 0L);
    return handles.length > 0 ? 1 : 0;
  }

  private static Struct element(long ptr, String field, long index) {
    long[] handles = (long[]) struct(ptr).fields.get(field + "[]");
    if (handles == null || index < 0 || index >= handles.length)
      throw new IndexOutOfBoundsException(field + "[" + index + "]");
    return struct(handles[(int) index]);
  }

  private static void deleteArray(long ptr, String field) {
    deleteArray(struct(ptr), field);
  }

  private static void deleteArray(Struct s, String field) {
    long[] handles = (long[]) s.fields.remove(field + "[]");
    if (handles != null) {
      for (long h : handles)
        free(h);
      s.fields.put(field, 0L);
    }
  }

  // ---- options per format ----

  private static final String[] FORMAT_OPTIONS = { "LTD", "LTD", "PDF", "PDF", "DOC", "DOC", "RTF", "RTF", "HTM", "HTM", "TXT", "TXT", "EMF", "EMF", "XPS", "XPS", "DOCX", "DOCX", "XLS", "XLS", "EPUB", "EPUB", "MOBI", "MOBI", "SVG", "SVG", "ALTOXML", "ALTOXML" };

  /** The options struct type of a DOCWRTFORMAT value, or null for USER or an unknown value. */
  public static String optionsType(int format) {
    try {
      String name = DOCWRTFORMAT.swigToEnum(format).toString();
      for (int i = 0; i < FORMAT_OPTIONS.length; i += 2)
        if (name.equals("DOCUMENTFORMAT_" + FORMAT_OPTIONS[i]))
          return "DOCWRT" + FORMAT_OPTIONS[i + 1] + "OPTIONS";
    } catch (IllegalArgumentException ex) {
    }
    return null;
  }

  /** The byte size the managed side puts in uStructSize for a struct type. */
  public static long structSize(String type) {
    try {
      return zenvitecConstants.class.getField("SIZEOF_" + type).getInt(null);
    } catch (ReflectiveOperationException ex) {
      return 0;
    }
  }

  /** The options struct whose general header is at optionsPtr, if it is the one of the format. */
  public static Struct optionsStruct(int format, long optionsPtr) {
    Struct header = HandleTable.get(optionsPtr, Struct.class);
    String type = optionsType(format);
    if (type == null || header == null || header.outer == null || !header.outer.type.equals(type) || header.getLong("uStructSize") != structSize(type))
      return null;
    return header.outer;
  }

  /**
   * The options a call runs with, as the engine's own copy: a copy of those at optionsPtr, or the
   * format's defaults when optionsPtr is 0; null when they don't fit the format.
   */
  public static Struct takeOptions(int format, long optionsPtr) {
    if (optionsPtr == 0) {
      String type = optionsType(format);
      if (type == null)
        return null;
      Struct s = make(type, null);
      defaults(s);
      return s;
    }
    Struct s = optionsStruct(format, optionsPtr);
    return s == null ? null : copyOf(s);
  }

  private static void put(Struct s, Object... pairs) {
    for (int i = 0; i < pairs.length; i += 2)
      s.fields.put((String) pairs[i], pairs[i + 1]);
  }

  private static void defaults(Struct s) {
    put(s.getStruct("Options"), "uStructSize", structSize(s.type));
    if (s.type.equals("DOCWRTPDFOPTIONS")) {
      put(s, "PdfProfile", DOCWRTPDFPROFILE.DOCWRTPDFPROFILE_PDF.swigValue(), "FontEmbed", DOCWRTFONTEMBED.DOCWRTFONTEMBED_AUTO.swigValue(),
          "EncryptionMode", DOCWRTPDFENCRYPTIONMODE.DOCWRTPDFENCRYPTIONMODE_RC128BIT.swigValue(), "bPrintEnabled", 1, "bHighQualityPrintEnabled", 1,
          "bCopyEnabled", 1, "bEditEnabled", 1, "bAnnotationsEnabled", 1, "OneBitCompression", DOCWRT1BITIMGCOMP.DOCWRT1BITIMGCOMP_JBIG2.swigValue(),
          "ColorImgCompression", DOCWRTCOLORIMGCOMP.DOCWRTCOLORIMGCOMP_FLATE_JPEG.swigValue(), "nQualityFactor", 80,
          "PageModeType", DOCWRTPAGEMODETYPE.DOCWRTPAGEMODETYPE_PAGEONLY.swigValue(), "PageLayoutType", DOCWRTPAGELAYOUTTYPE.DOCWRTPAGELAYOUTTYPE_SINGLEPAGEDISPLAY.swigValue(),
          "PageFitType", DOCWRTPAGEFITTYPE.DOCWRTPAGEFITTYPE_DEFAULT.swigValue(), "nInitialPage", 1, "uFlags", (long) zenvitecConstants.DOCWRT_IMAGEOVERTEXT_MODE_STRICT);
      put(s.getStruct("PdfBookmark"), "nLevelsCount", -1);
    } else if (s.type.equals("DOCWRTHTMOPTIONS"))
      put(s, "FontEmbed", DOCWRTFONTEMBED.DOCWRTFONTEMBED_NOEMBED.swigValue(), "Type", DOCWRTHTMTYPE.DOCWRTHTMTYPE_IECOMPATIBLE.swigValue(), "bEmbedCSS", 1,
          "bEmbedImages", 1, "rgbBackground", 0xFFFFFFL, "uFontFlags", (long) zenvitecConstants.DOCWRT_FONT_FLAGS_WOFF1);
    else if (s.type.equals("DOCWRTTXTOPTIONS"))
      put(s, "Type", DOCWRTTXTTYPE.DOCWRTTXTTYPE_ANSI.swigValue());
    else if (s.type.equals("DOCWRTDOCOPTIONS") || s.type.equals("DOCWRTDOCXOPTIONS") || s.type.equals("DOCWRTRTFOPTIONS"))
      put(s, "TextMode", DOCWRTTEXTMODE.DOCWRTTEXTMODE_AUTO.swigValue());
    else if (s.type.equals("DOCWRTALTOXMLOPTIONS"))
      put(s, "MeasurementUnit", DOCWRTALTOXMLMEASUREMENTUNIT.DOCWRTALTOXMLMEASUREMENTUNIT_MM10.swigValue(), "FirstPhysicalPageNumber", 1, "Indentation", "  ", "nDesiredVersion", 4);
  }

  public final static int L_DocWriterGetDefaultOptions(int format, long optionsPtr, DOCWRTOPTIONS options) {
    Struct header = HandleTable.get(optionsPtr, Struct.class);
    if (header == null || header.outer == null || !header.outer.type.equals(optionsType(format)))
      return INV_PARAMETER();
    clear(header.outer);
    defaults(header.outer);
    return SUCCESS();
  }

  /** Empties a struct in place, keeping its embedded structs (emptied too). */
  private static void clear(final Struct s) {
    for (String f : new ArrayList<String>(s.fields.keySet()))
      if (f.endsWith("[]"))
        deleteArray(s, f.substring(0, f.length() - 2));
    s.fields.entrySet().removeIf(e -> {
      Struct child = s.getStruct(e.getKey());
      if (child == null || child.outer != s)
        return true;
      clear(child);
      return false;
    });
  }

  public final static int L_DocWriterFreeOptions(int format, long optionsPtr, DOCWRTOPTIONS options) {
    Struct s = optionsStruct(format, optionsPtr);
    if (s == null)
      return INV_PARAMETER();
    for (Map.Entry<String, Object> e : s.fields.entrySet())
      if (e.getValue() instanceof String)
        e.setValue(null);
    Struct bookmark = s.getStruct("PdfBookmark");
    if (bookmark != null) {
      deleteArray(bookmark, "pAutoBookmark");
      deleteArray(bookmark, "pCustomBookmark");
    }
    return SUCCESS();
  }

  public final static int L_DocWriterCopyOptions(int format, long srcPtr, DOCWRTOPTIONS src, long dstPtr, DOCWRTOPTIONS dst) {
    Struct from = optionsStruct(format, srcPtr);
    Struct header = HandleTable.get(dstPtr, Struct.class);
    if (from == null || header == null || header.outer == null || !header.outer.type.equals(from.type))
      return INV_PARAMETER();
    copyFields(from, header.outer);
    return SUCCESS();
  }

  // ---- status callback ----

  public final static long new_STATUSCALLBACK_jni() {
    return HandleTable.add(new Object());
  }

  public final static void STATUSCALLBACK_jni_director_connect(STATUSCALLBACK_jni self, long ptr) {
    HandleTable.replace(ptr, self);
  }

  /** Calls the status callback behind the pointer while it is alive; SUCCESS when there is none. */
  public static int progress(long callback, int percent, long userData) {
    STATUSCALLBACK_jni cb = HandleTable.get(callback, STATUSCALLBACK_jni.class);
    return cb == null ? SUCCESS() : cb.statusCallBack(percent, userData);
  }

  // ---- documents ----

  /** The page struct type of a DOCWRTPAGETYPE value, or null. */
  public static String pageType(int type) {
    try {
      return DOCWRTPAGETYPE.swigToEnum(type).toString().replace("DOCWRTPAGETYPE_", "DOCWRT") + "PAGE";
    } catch (IllegalArgumentException ex) {
      return null;
    }
  }

  // document engine: see DocEngine
  public final static int L_DocWriterInit(long[] handle, String fileName, int format, long optionsPtr, long cbPtr, STATUSCALLBACK_jni cb, long userData) {
    return DocEngine.L_DocWriterInit(handle, fileName, format, optionsPtr, cbPtr, cb, userData);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterInitA(long[] handle, String fileName, int format, long optionsPtr, long cbPtr, STATUSCALLBACK_jni cb, long userData) {
    return DocEngine.L_DocWriterInitA(handle, fileName, format, optionsPtr, cbPtr, cb, userData);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterFinish(long handle) {
    return DocEngine.L_DocWriterFinish(handle);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterFinishA(long handle) {
    return DocEngine.L_DocWriterFinishA(handle);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterAddPage(long handle, int pageType, long pagePtr) {
    return DocEngine.L_DocWriterAddPage(handle, pageType, pagePtr);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterAddPageA(long handle, int pageType, long pagePtr) {
    return DocEngine.L_DocWriterAddPageA(handle, pageType, pagePtr);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterInsertPage(long handle, int pageType, long pageNumber, long pagePtr) {
    return DocEngine.L_DocWriterInsertPage(handle, pageType, pageNumber, pagePtr);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterInsertPage2(long handle, int pageType, long pageNumber, long pagePtr) {
    return DocEngine.L_DocWriterInsertPage2(handle, pageType, pageNumber, pagePtr);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterAddEmptyPage2(long handle, long pageNumber, long pagePtr, DOCWRTEMPTYPAGE page, long propPtr, DOCWRTPAGEPROP prop) {
    return DocEngine.L_DocWriterAddEmptyPage2(handle, pageNumber, pagePtr, page, propPtr, prop);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterAddRasterPage2(long handle, long pageNumber, long pagePtr, DOCWRTRASTERPAGE page, long propPtr, DOCWRTPAGEPROP prop) {
    return DocEngine.L_DocWriterAddRasterPage2(handle, pageNumber, pagePtr, page, propPtr, prop);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterAddEmfPage2(long handle, long pagePtr, DOCWRTEMFPAGE page) {
    return DocEngine.L_DocWriterAddEmfPage2(handle, pagePtr, page);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterSetCallBack2(long handle, long cbPtr, STATUSCALLBACK_jni cb, long userData) {
    return DocEngine.L_DocWriterSetCallBack2(handle, cbPtr, cb, userData);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterSetFonts2(long handle, String[] fontPaths, long count) {
    return DocEngine.L_DocWriterSetFonts2(handle, fontPaths, count);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterUpdateMetaFileResolution(long handle, int xResolution, int yResolution, long[] metaFileData) {
    return DocEngine.L_DocWriterUpdateMetaFileResolution(handle, xResolution, yResolution, metaFileData);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterConvert(String srcFileName, String dstFileName, int format, long optionsPtr, long cbPtr, STATUSCALLBACK_jni cb, long userData) {
    return DocEngine.L_DocWriterConvert(srcFileName, dstFileName, format, optionsPtr, cbPtr, cb, userData);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterConvertA(String srcFileName, String dstFileName, int format, long optionsPtr, long cbPtr, STATUSCALLBACK_jni cb, long userData) {
    return DocEngine.L_DocWriterConvertA(srcFileName, dstFileName, format, optionsPtr, cbPtr, cb, userData);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterConvertInternal2(String srcFileName, String dstFileName, int format, long optionsPtr, long cbPtr, STATUSCALLBACK_jni cb, long userData, long docWriterFlags) {
    return DocEngine.L_DocWriterConvertInternal2(srcFileName, dstFileName, format, optionsPtr, cbPtr, cb, userData, docWriterFlags);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterAppendLtd(String dstFileName, String srcFileName) {
    return DocEngine.L_DocWriterAppendLtd(dstFileName, srcFileName);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterAppendLtdA(String dstFileName, String srcFileName) {
    return DocEngine.L_DocWriterAppendLtdA(dstFileName, srcFileName);
  }

  // document engine: see DocEngine
  public final static int L_DocWriterGetLtdFileInfo(String srcFileName, long ltdInfoPtr, LTDINFO ltdInfo) {
    return DocEngine.L_DocWriterGetLtdFileInfo(srcFileName, ltdInfoPtr, ltdInfo);
  }

  // document engine: see DocEngine
  public final static int L_DocumentBuilder_Create(long[] builder, String inputFile, String outputFile, long format) {
    return DocEngine.L_DocumentBuilder_Create(builder, inputFile, outputFile, format);
  }

  // document engine: see DocEngine
  public final static int L_DocumentBuilder_CreateA(long[] builder, String inputFile, String outputFile, long format) {
    return DocEngine.L_DocumentBuilder_CreateA(builder, inputFile, outputFile, format);
  }

  // document engine: see DocEngine
  public final static int L_DocumentBuilder_Destroy(long builder) {
    return DocEngine.L_DocumentBuilder_Destroy(builder);
  }

  // ---- the writer interface (L_IDocWriter_*): the document handle is the writer ----

  // document engine: see DocEngine
  public final static int L_IDocWriter_pWriterPolyline(long writer, long state, L_POINT[] points, long penPtr, LOGPEN pen) {
    return DocEngine.L_IDocWriter_pWriterPolyline(writer, state, points, penPtr, pen);
  }

  // document engine: see DocEngine
  public final static int L_IDocWriter_pWriterPolygon(long writer, long state, L_POINT[] points, long penPtr, LOGPEN pen, long brushPtr, LOGBRUSH brush, int fillMode) {
    return DocEngine.L_IDocWriter_pWriterPolygon(writer, state, points, penPtr, pen, brushPtr, brush, fillMode);
  }

  // document engine: see DocEngine
  public final static int L_IDocWriter_pWriterLine(long writer, long state, long p0Ptr, L_POINT p0, long p1Ptr, L_POINT p1, long penPtr, LOGPEN pen) {
    return DocEngine.L_IDocWriter_pWriterLine(writer, state, p0Ptr, p0, p1Ptr, p1, penPtr, pen);
  }

  // document engine: see DocEngine
  public final static int L_IDocWriter_pWriterArc(long writer, long state, long centerPtr, L_POINT center, long radius, double start, double sweep, long penPtr, LOGPEN pen) {
    return DocEngine.L_IDocWriter_pWriterArc(writer, state, centerPtr, center, radius, start, sweep, penPtr, pen);
  }

  // document engine: see DocEngine
  public final static int L_IDocWriter_pWriterEllipse(long writer, long state, long centerPtr, L_POINT center, long radiusX, long radiusY, long penPtr, LOGPEN pen, long brushPtr, LOGBRUSH brush) {
    return DocEngine.L_IDocWriter_pWriterEllipse(writer, state, centerPtr, center, radiusX, radiusY, penPtr, pen, brushPtr, brush);
  }

  // document engine: see DocEngine
  public final static int L_IDocWriter_pWriterRectangle(long writer, long state, long p0Ptr, L_POINT p0, long p1Ptr, L_POINT p1, long penPtr, LOGPEN pen, long brushPtr, LOGBRUSH brush) {
    return DocEngine.L_IDocWriter_pWriterRectangle(writer, state, p0Ptr, p0, p1Ptr, p1, penPtr, pen, brushPtr, brush);
  }

  // document engine: see DocEngine
  public final static int L_IDocWriter_pWriterPie(long writer, long state, long centerPtr, L_POINT center, long radius, double start, double sweep, long penPtr, LOGPEN pen, long brushPtr, LOGBRUSH brush) {
    return DocEngine.L_IDocWriter_pWriterPie(writer, state, centerPtr, center, radius, start, sweep, penPtr, pen, brushPtr, brush);
  }

  // document engine: see DocEngine
  public final static int L_IDocWriter_pWriterText(long writer, long state, String text, double x, double y, long fontPtr, LOGFONT font, String fontMapName, long penPtr, LOGPEN pen, long brushPtr, LOGBRUSH brush, double[] charOffsets, long charOffsetCount, double textWidth, double ascent, int textAlign, double orientation) {
    return DocEngine.L_IDocWriter_pWriterText(writer, state, text, x, y, fontPtr, font, fontMapName, penPtr, pen, brushPtr, brush, charOffsets, charOffsetCount, textWidth, ascent, textAlign, orientation);
  }

  // document engine: see DocEngine
  public final static int L_IDocWriter_pWriterHyperlink(long writer, long state, String url, String text, long xyPtr, L_POINT xy, long fontPtr, LOGFONT font, long penPtr, LOGPEN pen, long brushPtr, LOGBRUSH brush, long flags) {
    return DocEngine.L_IDocWriter_pWriterHyperlink(writer, state, url, text, xyPtr, xy, fontPtr, font, penPtr, pen, brushPtr, brush, flags);
  }

  // document engine: see DocEngine
  public final static int L_IDocWriter_pWriterPolydraw(long writer, long state, byte[] types, long xyPtr, L_POINT xy, int count, long penPtr, LOGPEN pen, long brushPtr, LOGBRUSH brush) {
    return DocEngine.L_IDocWriter_pWriterPolydraw(writer, state, types, xyPtr, xy, count, penPtr, pen, brushPtr, brush);
  }

  // document engine: see DocEngine
  public final static int L_IDocWriter_pWriterBitmap(long writer, long state, L_RECT target, long hBitmap, float angle) {
    return DocEngine.L_IDocWriter_pWriterBitmap(writer, state, target, hBitmap, angle);
  }

  // ---- struct accessors ----

  public final static int DOCUMENTFORMAT_LTD_get() { return 0; }
  public final static int DOCUMENTFORMAT_PDF_get() { return 1; }
  public final static int DOCUMENTFORMAT_USER_get() { return -1; }
  public final static int DOCWRT1BITIMGCOMP_FLATE_get() { return 0; }
  public final static int DOCWRTALTOXMLMEASUREMENTUNIT_MM10_get() { return 0; }
  public final static int DOCWRTALTOXMLOPTIONS_AllocAndSet_ApplicationDescription(long a0, DOCWRTALTOXMLOPTIONS a1, String a2) { set(a0, "ApplicationDescription", a2); return SUCCESS(); }
  public final static int DOCWRTALTOXMLOPTIONS_AllocAndSet_FileName(long a0, DOCWRTALTOXMLOPTIONS a1, String a2) { set(a0, "FileName", a2); return SUCCESS(); }
  public final static int DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingAgency(long a0, DOCWRTALTOXMLOPTIONS a1, String a2) { set(a0, "ProcessingAgency", a2); return SUCCESS(); }
  public final static int DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingDateTime(long a0, DOCWRTALTOXMLOPTIONS a1, String a2) { set(a0, "ProcessingDateTime", a2); return SUCCESS(); }
  public final static int DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingStepDescription(long a0, DOCWRTALTOXMLOPTIONS a1, String a2) { set(a0, "ProcessingStepDescription", a2); return SUCCESS(); }
  public final static int DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingStepSettings(long a0, DOCWRTALTOXMLOPTIONS a1, String a2) { set(a0, "ProcessingStepSettings", a2); return SUCCESS(); }
  public final static int DOCWRTALTOXMLOPTIONS_AllocAndSet_SoftwareCreator(long a0, DOCWRTALTOXMLOPTIONS a1, String a2) { set(a0, "SoftwareCreator", a2); return SUCCESS(); }
  public final static int DOCWRTALTOXMLOPTIONS_AllocAndSet_SoftwareName(long a0, DOCWRTALTOXMLOPTIONS a1, String a2) { set(a0, "SoftwareName", a2); return SUCCESS(); }
  public final static int DOCWRTALTOXMLOPTIONS_AllocAndSet_SoftwareVersion(long a0, DOCWRTALTOXMLOPTIONS a1, String a2) { set(a0, "SoftwareVersion", a2); return SUCCESS(); }
  public final static void DOCWRTALTOXMLOPTIONS_Delete_ApplicationDescription(long a0, DOCWRTALTOXMLOPTIONS a1) { set(a0, "ApplicationDescription", null); }
  public final static void DOCWRTALTOXMLOPTIONS_Delete_FileName(long a0, DOCWRTALTOXMLOPTIONS a1) { set(a0, "FileName", null); }
  public final static void DOCWRTALTOXMLOPTIONS_Delete_ProcessingAgency(long a0, DOCWRTALTOXMLOPTIONS a1) { set(a0, "ProcessingAgency", null); }
  public final static void DOCWRTALTOXMLOPTIONS_Delete_ProcessingDateTime(long a0, DOCWRTALTOXMLOPTIONS a1) { set(a0, "ProcessingDateTime", null); }
  public final static void DOCWRTALTOXMLOPTIONS_Delete_ProcessingStepDescription(long a0, DOCWRTALTOXMLOPTIONS a1) { set(a0, "ProcessingStepDescription", null); }
  public final static void DOCWRTALTOXMLOPTIONS_Delete_ProcessingStepSettings(long a0, DOCWRTALTOXMLOPTIONS a1) { set(a0, "ProcessingStepSettings", null); }
  public final static void DOCWRTALTOXMLOPTIONS_Delete_SoftwareCreator(long a0, DOCWRTALTOXMLOPTIONS a1) { set(a0, "SoftwareCreator", null); }
  public final static void DOCWRTALTOXMLOPTIONS_Delete_SoftwareName(long a0, DOCWRTALTOXMLOPTIONS a1) { set(a0, "SoftwareName", null); }
  public final static void DOCWRTALTOXMLOPTIONS_Delete_SoftwareVersion(long a0, DOCWRTALTOXMLOPTIONS a1) { set(a0, "SoftwareVersion", null); }
  public final static int DOCWRTALTOXMLOPTIONS_FirstPhysicalPageNumber_get(long a0, DOCWRTALTOXMLOPTIONS a1) { return geti(a0, "FirstPhysicalPageNumber"); }
  public final static void DOCWRTALTOXMLOPTIONS_FirstPhysicalPageNumber_set(long a0, DOCWRTALTOXMLOPTIONS a1, int a2) { set(a0, "FirstPhysicalPageNumber", a2); }
  public final static int DOCWRTALTOXMLOPTIONS_Formatted_get(long a0, DOCWRTALTOXMLOPTIONS a1) { return geti(a0, "Formatted"); }
  public final static void DOCWRTALTOXMLOPTIONS_Formatted_set(long a0, DOCWRTALTOXMLOPTIONS a1, int a2) { set(a0, "Formatted", a2); }
  public final static String DOCWRTALTOXMLOPTIONS_Get_ApplicationDescription(long a0, DOCWRTALTOXMLOPTIONS a1) { return gets(a0, "ApplicationDescription"); }
  public final static String DOCWRTALTOXMLOPTIONS_Get_FileName(long a0, DOCWRTALTOXMLOPTIONS a1) { return gets(a0, "FileName"); }
  public final static String DOCWRTALTOXMLOPTIONS_Get_ProcessingAgency(long a0, DOCWRTALTOXMLOPTIONS a1) { return gets(a0, "ProcessingAgency"); }
  public final static String DOCWRTALTOXMLOPTIONS_Get_ProcessingDateTime(long a0, DOCWRTALTOXMLOPTIONS a1) { return gets(a0, "ProcessingDateTime"); }
  public final static String DOCWRTALTOXMLOPTIONS_Get_ProcessingStepDescription(long a0, DOCWRTALTOXMLOPTIONS a1) { return gets(a0, "ProcessingStepDescription"); }
  public final static String DOCWRTALTOXMLOPTIONS_Get_ProcessingStepSettings(long a0, DOCWRTALTOXMLOPTIONS a1) { return gets(a0, "ProcessingStepSettings"); }
  public final static String DOCWRTALTOXMLOPTIONS_Get_SoftwareCreator(long a0, DOCWRTALTOXMLOPTIONS a1) { return gets(a0, "SoftwareCreator"); }
  public final static String DOCWRTALTOXMLOPTIONS_Get_SoftwareName(long a0, DOCWRTALTOXMLOPTIONS a1) { return gets(a0, "SoftwareName"); }
  public final static String DOCWRTALTOXMLOPTIONS_Get_SoftwareVersion(long a0, DOCWRTALTOXMLOPTIONS a1) { return gets(a0, "SoftwareVersion"); }
  public final static String DOCWRTALTOXMLOPTIONS_Indentation_get(long a0, DOCWRTALTOXMLOPTIONS a1) { return gets(a0, "Indentation"); }
  public final static void DOCWRTALTOXMLOPTIONS_Indentation_set(long a0, DOCWRTALTOXMLOPTIONS a1, String a2) { set(a0, "Indentation", a2); }
  public final static int DOCWRTALTOXMLOPTIONS_MeasurementUnit_get(long a0, DOCWRTALTOXMLOPTIONS a1) { return geti(a0, "MeasurementUnit"); }
  public final static void DOCWRTALTOXMLOPTIONS_MeasurementUnit_set(long a0, DOCWRTALTOXMLOPTIONS a1, int a2) { set(a0, "MeasurementUnit", a2); }
  public final static long DOCWRTALTOXMLOPTIONS_Options_get(long a0, DOCWRTALTOXMLOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTALTOXMLOPTIONS_Options_set(long a0, DOCWRTALTOXMLOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static int DOCWRTALTOXMLOPTIONS_nDesiredVersion_get(long a0, DOCWRTALTOXMLOPTIONS a1) { return geti(a0, "nDesiredVersion"); }
  public final static void DOCWRTALTOXMLOPTIONS_nDesiredVersion_set(long a0, DOCWRTALTOXMLOPTIONS a1, int a2) { set(a0, "nDesiredVersion", a2); }
  public final static long DOCWRTALTOXMLOPTIONS_uFlags_get(long a0, DOCWRTALTOXMLOPTIONS a1) { return getl(a0, "uFlags"); }
  public final static void DOCWRTALTOXMLOPTIONS_uFlags_set(long a0, DOCWRTALTOXMLOPTIONS a1, long a2) { set(a0, "uFlags", a2); }
  public final static void delete_DOCWRTALTOXMLOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTALTOXMLOPTIONS() { return alloc("DOCWRTALTOXMLOPTIONS"); }
  public final static int DOCWRTCOLORIMGCOMP_FLATE_JPEG_get() { return 0; }
  public final static long DOCWRTDOCOPTIONS_Options_get(long a0, DOCWRTDOCOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTDOCOPTIONS_Options_set(long a0, DOCWRTDOCOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static int DOCWRTDOCOPTIONS_TextMode_get(long a0, DOCWRTDOCOPTIONS a1) { return geti(a0, "TextMode"); }
  public final static void DOCWRTDOCOPTIONS_TextMode_set(long a0, DOCWRTDOCOPTIONS a1, int a2) { set(a0, "TextMode", a2); }
  public final static long DOCWRTDOCOPTIONS_uFlags_get(long a0, DOCWRTDOCOPTIONS a1) { return getl(a0, "uFlags"); }
  public final static void DOCWRTDOCOPTIONS_uFlags_set(long a0, DOCWRTDOCOPTIONS a1, long a2) { set(a0, "uFlags", a2); }
  public final static void delete_DOCWRTDOCOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTDOCOPTIONS() { return alloc("DOCWRTDOCOPTIONS"); }
  public final static long DOCWRTDOCXOPTIONS_Options_get(long a0, DOCWRTDOCXOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTDOCXOPTIONS_Options_set(long a0, DOCWRTDOCXOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static int DOCWRTDOCXOPTIONS_TextMode_get(long a0, DOCWRTDOCXOPTIONS a1) { return geti(a0, "TextMode"); }
  public final static void DOCWRTDOCXOPTIONS_TextMode_set(long a0, DOCWRTDOCXOPTIONS a1, int a2) { set(a0, "TextMode", a2); }
  public final static long DOCWRTDOCXOPTIONS_uFlags_get(long a0, DOCWRTDOCXOPTIONS a1) { return getl(a0, "uFlags"); }
  public final static void DOCWRTDOCXOPTIONS_uFlags_set(long a0, DOCWRTDOCXOPTIONS a1, long a2) { set(a0, "uFlags", a2); }
  public final static void delete_DOCWRTDOCXOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTDOCXOPTIONS() { return alloc("DOCWRTDOCXOPTIONS"); }
  public final static long DOCWRTEMFOPTIONS_Options_get(long a0, DOCWRTEMFOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTEMFOPTIONS_Options_set(long a0, DOCWRTEMFOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static long DOCWRTEMFOPTIONS_pReserved_get(long a0, DOCWRTEMFOPTIONS a1) { return getl(a0, "pReserved"); }
  public final static void DOCWRTEMFOPTIONS_pReserved_set(long a0, DOCWRTEMFOPTIONS a1, long a2) { set(a0, "pReserved", a2); }
  public final static void delete_DOCWRTEMFOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTEMFOPTIONS() { return alloc("DOCWRTEMFOPTIONS"); }
  public final static long DOCWRTEMFPAGE_Page_get(long a0, DOCWRTEMFPAGE a1) { return getl(a0, "Page"); }
  public final static void DOCWRTEMFPAGE_Page_set(long a0, DOCWRTEMFPAGE a1, long a2, DOCWRTPAGE a3) { copyFields(struct(a2), struct(getl(a0, "Page"))); }
  public final static long DOCWRTEMFPAGE_hAnnObject_get(long a0, DOCWRTEMFPAGE a1) { return getl(a0, "hAnnObject"); }
  public final static void DOCWRTEMFPAGE_hAnnObject_set(long a0, DOCWRTEMFPAGE a1, long a2) { set(a0, "hAnnObject", a2); }
  public final static long DOCWRTEMFPAGE_hEmf_get(long a0, DOCWRTEMFPAGE a1) { return getl(a0, "hEmf"); }
  public final static void DOCWRTEMFPAGE_hEmf_set(long a0, DOCWRTEMFPAGE a1, long a2) { set(a0, "hEmf", a2); }
  public final static long DOCWRTEMFPAGE_pData_get(long a0, DOCWRTEMFPAGE a1) { return getl(a0, "pData"); }
  public final static void DOCWRTEMFPAGE_pData_set(long a0, DOCWRTEMFPAGE a1, long a2) { set(a0, "pData", a2); }
  public final static long DOCWRTEMFPAGE_pOverlayBitmap_get(long a0, DOCWRTEMFPAGE a1) { return getl(a0, "pOverlayBitmap"); }
  public final static void DOCWRTEMFPAGE_pOverlayBitmap_set(long a0, DOCWRTEMFPAGE a1, long a2) { set(a0, "pOverlayBitmap", a2); }
  public final static double[] DOCWRTEMFPAGE_pdwTextScale_get(long a0, DOCWRTEMFPAGE a1) { return getda(a0, "pdwTextScale"); }
  public final static void DOCWRTEMFPAGE_pdwTextScale_set(long a0, DOCWRTEMFPAGE a1, double[] a2) { set(a0, "pdwTextScale", a2); }
  public final static void delete_DOCWRTEMFPAGE(long a0) { free(a0); }
  public final static long new_DOCWRTEMFPAGE() { return alloc("DOCWRTEMFPAGE"); }
  public final static long DOCWRTEMPTYPAGE_Page_get(long a0, DOCWRTEMPTYPAGE a1) { return getl(a0, "Page"); }
  public final static void DOCWRTEMPTYPAGE_Page_set(long a0, DOCWRTEMPTYPAGE a1, long a2, DOCWRTPAGE a3) { copyFields(struct(a2), struct(getl(a0, "Page"))); }
  public final static double DOCWRTEMPTYPAGE_dPageHeight_get(long a0, DOCWRTEMPTYPAGE a1) { return getd(a0, "dPageHeight"); }
  public final static void DOCWRTEMPTYPAGE_dPageHeight_set(long a0, DOCWRTEMPTYPAGE a1, double a2) { set(a0, "dPageHeight", a2); }
  public final static double DOCWRTEMPTYPAGE_dPageWidth_get(long a0, DOCWRTEMPTYPAGE a1) { return getd(a0, "dPageWidth"); }
  public final static void DOCWRTEMPTYPAGE_dPageWidth_set(long a0, DOCWRTEMPTYPAGE a1, double a2) { set(a0, "dPageWidth", a2); }
  public final static int DOCWRTEMPTYPAGE_nXResolution_get(long a0, DOCWRTEMPTYPAGE a1) { return geti(a0, "nXResolution"); }
  public final static void DOCWRTEMPTYPAGE_nXResolution_set(long a0, DOCWRTEMPTYPAGE a1, int a2) { set(a0, "nXResolution", a2); }
  public final static int DOCWRTEMPTYPAGE_nYResolution_get(long a0, DOCWRTEMPTYPAGE a1) { return geti(a0, "nYResolution"); }
  public final static void DOCWRTEMPTYPAGE_nYResolution_set(long a0, DOCWRTEMPTYPAGE a1, int a2) { set(a0, "nYResolution", a2); }
  public final static void delete_DOCWRTEMPTYPAGE(long a0) { free(a0); }
  public final static long new_DOCWRTEMPTYPAGE() { return alloc("DOCWRTEMPTYPAGE"); }
  public final static long DOCWRTEPUBOPTIONS_Options_get(long a0, DOCWRTEPUBOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTEPUBOPTIONS_Options_set(long a0, DOCWRTEPUBOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static long DOCWRTEPUBOPTIONS_pReserved_get(long a0, DOCWRTEPUBOPTIONS a1) { return getl(a0, "pReserved"); }
  public final static void DOCWRTEPUBOPTIONS_pReserved_set(long a0, DOCWRTEPUBOPTIONS a1, long a2) { set(a0, "pReserved", a2); }
  public final static void delete_DOCWRTEPUBOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTEPUBOPTIONS() { return alloc("DOCWRTEPUBOPTIONS"); }
  public final static int DOCWRTFONTEMBED_NOEMBED_get() { return 0; }
  public final static int DOCWRTHTMOPTIONS_FontEmbed_get(long a0, DOCWRTHTMOPTIONS a1) { return geti(a0, "FontEmbed"); }
  public final static void DOCWRTHTMOPTIONS_FontEmbed_set(long a0, DOCWRTHTMOPTIONS a1, int a2) { set(a0, "FontEmbed", a2); }
  public final static long DOCWRTHTMOPTIONS_Options_get(long a0, DOCWRTHTMOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTHTMOPTIONS_Options_set(long a0, DOCWRTHTMOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static int DOCWRTHTMOPTIONS_Type_get(long a0, DOCWRTHTMOPTIONS a1) { return geti(a0, "Type"); }
  public final static void DOCWRTHTMOPTIONS_Type_set(long a0, DOCWRTHTMOPTIONS a1, int a2) { set(a0, "Type", a2); }
  public final static int DOCWRTHTMOPTIONS_bEmbedCSS_get(long a0, DOCWRTHTMOPTIONS a1) { return geti(a0, "bEmbedCSS"); }
  public final static void DOCWRTHTMOPTIONS_bEmbedCSS_set(long a0, DOCWRTHTMOPTIONS a1, int a2) { set(a0, "bEmbedCSS", a2); }
  public final static int DOCWRTHTMOPTIONS_bEmbedFonts_get(long a0, DOCWRTHTMOPTIONS a1) { return geti(a0, "bEmbedFonts"); }
  public final static void DOCWRTHTMOPTIONS_bEmbedFonts_set(long a0, DOCWRTHTMOPTIONS a1, int a2) { set(a0, "bEmbedFonts", a2); }
  public final static int DOCWRTHTMOPTIONS_bEmbedImages_get(long a0, DOCWRTHTMOPTIONS a1) { return geti(a0, "bEmbedImages"); }
  public final static void DOCWRTHTMOPTIONS_bEmbedImages_set(long a0, DOCWRTHTMOPTIONS a1, int a2) { set(a0, "bEmbedImages", a2); }
  public final static int DOCWRTHTMOPTIONS_bUseBackgroundColor_get(long a0, DOCWRTHTMOPTIONS a1) { return geti(a0, "bUseBackgroundColor"); }
  public final static void DOCWRTHTMOPTIONS_bUseBackgroundColor_set(long a0, DOCWRTHTMOPTIONS a1, int a2) { set(a0, "bUseBackgroundColor", a2); }
  public final static int DOCWRTHTMOPTIONS_nImageFormat_get(long a0, DOCWRTHTMOPTIONS a1) { return geti(a0, "nImageFormat"); }
  public final static void DOCWRTHTMOPTIONS_nImageFormat_set(long a0, DOCWRTHTMOPTIONS a1, int a2) { set(a0, "nImageFormat", a2); }
  public final static long DOCWRTHTMOPTIONS_rgbBackground_get(long a0, DOCWRTHTMOPTIONS a1) { return getl(a0, "rgbBackground"); }
  public final static void DOCWRTHTMOPTIONS_rgbBackground_set(long a0, DOCWRTHTMOPTIONS a1, long a2) { set(a0, "rgbBackground", a2); }
  public final static long DOCWRTHTMOPTIONS_uFlags_get(long a0, DOCWRTHTMOPTIONS a1) { return getl(a0, "uFlags"); }
  public final static void DOCWRTHTMOPTIONS_uFlags_set(long a0, DOCWRTHTMOPTIONS a1, long a2) { set(a0, "uFlags", a2); }
  public final static long DOCWRTHTMOPTIONS_uFontFlags_get(long a0, DOCWRTHTMOPTIONS a1) { return getl(a0, "uFontFlags"); }
  public final static void DOCWRTHTMOPTIONS_uFontFlags_set(long a0, DOCWRTHTMOPTIONS a1, long a2) { set(a0, "uFontFlags", a2); }
  public final static void delete_DOCWRTHTMOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTHTMOPTIONS() { return alloc("DOCWRTHTMOPTIONS"); }
  public final static int DOCWRTHTMTYPE_IECOMPATIBLE_get() { return 0; }
  public final static long DOCWRTLTDOPTIONS_Options_get(long a0, DOCWRTLTDOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTLTDOPTIONS_Options_set(long a0, DOCWRTLTDOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static long DOCWRTLTDOPTIONS_pReserved_get(long a0, DOCWRTLTDOPTIONS a1) { return getl(a0, "pReserved"); }
  public final static void DOCWRTLTDOPTIONS_pReserved_set(long a0, DOCWRTLTDOPTIONS a1, long a2) { set(a0, "pReserved", a2); }
  public final static void delete_DOCWRTLTDOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTLTDOPTIONS() { return alloc("DOCWRTLTDOPTIONS"); }
  public final static long DOCWRTMOBIOPTIONS_Options_get(long a0, DOCWRTMOBIOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTMOBIOPTIONS_Options_set(long a0, DOCWRTMOBIOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static long DOCWRTMOBIOPTIONS_pReserved_get(long a0, DOCWRTMOBIOPTIONS a1) { return getl(a0, "pReserved"); }
  public final static void DOCWRTMOBIOPTIONS_pReserved_set(long a0, DOCWRTMOBIOPTIONS a1, long a2) { set(a0, "pReserved", a2); }
  public final static void delete_DOCWRTMOBIOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTMOBIOPTIONS() { return alloc("DOCWRTMOBIOPTIONS"); }
  public final static long DOCWRTOPTIONS_uStructSize_get(long a0, DOCWRTOPTIONS a1) { return getl(a0, "uStructSize"); }
  public final static void DOCWRTOPTIONS_uStructSize_set(long a0, DOCWRTOPTIONS a1, long a2) { set(a0, "uStructSize", a2); }
  public final static void delete_DOCWRTOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTOPTIONS() { return alloc("DOCWRTOPTIONS"); }
  public final static long DOCWRTPAGE_uFlags_get(long a0, DOCWRTPAGE a1) { return getl(a0, "uFlags"); }
  public final static void DOCWRTPAGE_uFlags_set(long a0, DOCWRTPAGE a1, long a2) { set(a0, "uFlags", a2); }
  public final static long DOCWRTPAGE_uStructSize_get(long a0, DOCWRTPAGE a1) { return getl(a0, "uStructSize"); }
  public final static void DOCWRTPAGE_uStructSize_set(long a0, DOCWRTPAGE a1, long a2) { set(a0, "uStructSize", a2); }
  public final static void delete_DOCWRTPAGE(long a0) { free(a0); }
  public final static long new_DOCWRTPAGE() { return alloc("DOCWRTPAGE"); }
  public final static int DOCWRTPAGEFITTYPE_DEFAULT_get() { return 0; }
  public final static int DOCWRTPAGELAYOUTTYPE_SINGLEPAGEDISPLAY_get() { return 0; }
  public final static int DOCWRTPAGEMODETYPE_PAGEONLY_get() { return 0; }
  public final static long DOCWRTPAGEPROP_BackgroundColor_get(long a0, DOCWRTPAGEPROP a1) { return getl(a0, "BackgroundColor"); }
  public final static void DOCWRTPAGEPROP_BackgroundColor_set(long a0, DOCWRTPAGEPROP a1, long a2) { set(a0, "BackgroundColor", a2); }
  public final static L_RECT DOCWRTPAGEPROP_PageDimensions_get(long a0, DOCWRTPAGEPROP a1) { return getr(a0, "PageDimensions"); }
  public final static void DOCWRTPAGEPROP_PageDimensions_set(long a0, DOCWRTPAGEPROP a1, L_RECT a2) { set(a0, "PageDimensions", a2); }
  public final static long DOCWRTPAGEPROP_uBottomMargin_get(long a0, DOCWRTPAGEPROP a1) { return getl(a0, "uBottomMargin"); }
  public final static void DOCWRTPAGEPROP_uBottomMargin_set(long a0, DOCWRTPAGEPROP a1, long a2) { set(a0, "uBottomMargin", a2); }
  public final static long DOCWRTPAGEPROP_uLeftMargin_get(long a0, DOCWRTPAGEPROP a1) { return getl(a0, "uLeftMargin"); }
  public final static void DOCWRTPAGEPROP_uLeftMargin_set(long a0, DOCWRTPAGEPROP a1, long a2) { set(a0, "uLeftMargin", a2); }
  public final static long DOCWRTPAGEPROP_uRightMargin_get(long a0, DOCWRTPAGEPROP a1) { return getl(a0, "uRightMargin"); }
  public final static void DOCWRTPAGEPROP_uRightMargin_set(long a0, DOCWRTPAGEPROP a1, long a2) { set(a0, "uRightMargin", a2); }
  public final static long DOCWRTPAGEPROP_uStructSize_get(long a0, DOCWRTPAGEPROP a1) { return getl(a0, "uStructSize"); }
  public final static void DOCWRTPAGEPROP_uStructSize_set(long a0, DOCWRTPAGEPROP a1, long a2) { set(a0, "uStructSize", a2); }
  public final static long DOCWRTPAGEPROP_uTopMargin_get(long a0, DOCWRTPAGEPROP a1) { return getl(a0, "uTopMargin"); }
  public final static void DOCWRTPAGEPROP_uTopMargin_set(long a0, DOCWRTPAGEPROP a1, long a2) { set(a0, "uTopMargin", a2); }
  public final static void delete_DOCWRTPAGEPROP(long a0) { free(a0); }
  public final static long new_DOCWRTPAGEPROP() { return alloc("DOCWRTPAGEPROP"); }
  public final static int DOCWRTPAGERESTRICTION_DEFAULT_get() { return 0; }
  public final static int DOCWRTPDFAUTOBOOKMARK_bBold_get(long a0, DOCWRTPDFAUTOBOOKMARK a1) { return geti(a0, "bBold"); }
  public final static void DOCWRTPDFAUTOBOOKMARK_bBold_set(long a0, DOCWRTPDFAUTOBOOKMARK a1, int a2) { set(a0, "bBold", a2); }
  public final static int DOCWRTPDFAUTOBOOKMARK_bItalic_get(long a0, DOCWRTPDFAUTOBOOKMARK a1) { return geti(a0, "bItalic"); }
  public final static void DOCWRTPDFAUTOBOOKMARK_bItalic_set(long a0, DOCWRTPDFAUTOBOOKMARK a1, int a2) { set(a0, "bItalic", a2); }
  public final static int DOCWRTPDFAUTOBOOKMARK_bUseStyles_get(long a0, DOCWRTPDFAUTOBOOKMARK a1) { return geti(a0, "bUseStyles"); }
  public final static void DOCWRTPDFAUTOBOOKMARK_bUseStyles_set(long a0, DOCWRTPDFAUTOBOOKMARK a1, int a2) { set(a0, "bUseStyles", a2); }
  public final static double DOCWRTPDFAUTOBOOKMARK_dFontHeight_get(long a0, DOCWRTPDFAUTOBOOKMARK a1) { return getd(a0, "dFontHeight"); }
  public final static void DOCWRTPDFAUTOBOOKMARK_dFontHeight_set(long a0, DOCWRTPDFAUTOBOOKMARK a1, double a2) { set(a0, "dFontHeight", a2); }
  public final static String DOCWRTPDFAUTOBOOKMARK_szFaceName_get(long a0, DOCWRTPDFAUTOBOOKMARK a1) { return gets(a0, "szFaceName"); }
  public final static void DOCWRTPDFAUTOBOOKMARK_szFaceName_set(long a0, DOCWRTPDFAUTOBOOKMARK a1, String a2) { set(a0, "szFaceName", a2); }
  public final static long DOCWRTPDFAUTOBOOKMARK_uStructSize_get(long a0, DOCWRTPDFAUTOBOOKMARK a1) { return getl(a0, "uStructSize"); }
  public final static void DOCWRTPDFAUTOBOOKMARK_uStructSize_set(long a0, DOCWRTPDFAUTOBOOKMARK a1, long a2) { set(a0, "uStructSize", a2); }
  public final static void delete_DOCWRTPDFAUTOBOOKMARK(long a0) { free(a0); }
  public final static long new_DOCWRTPDFAUTOBOOKMARK() { return alloc("DOCWRTPDFAUTOBOOKMARK"); }
  public final static int DOCWRTPDFBOOKMARK_Check_pAutoBookmark(long a0, DOCWRTPDFBOOKMARK a1) { return struct(a0).fields.get("pAutoBookmark[]") != null ? 1 : 0; }
  public final static int DOCWRTPDFBOOKMARK_Check_pCustomBookmark(long a0, DOCWRTPDFBOOKMARK a1) { return struct(a0).fields.get("pCustomBookmark[]") != null ? 1 : 0; }
  public final static void DOCWRTPDFBOOKMARK_Delete_pAutoBookmark(long a0, DOCWRTPDFBOOKMARK a1) { deleteArray(a0, "pAutoBookmark"); }
  public final static void DOCWRTPDFBOOKMARK_Delete_pCustomBookmark(long a0, DOCWRTPDFBOOKMARK a1) { deleteArray(a0, "pCustomBookmark"); }
  public final static void DOCWRTPDFBOOKMARK_Get_pAutoBookmark(long a0, DOCWRTPDFBOOKMARK a1, long a2, long a3, DOCWRTPDFAUTOBOOKMARK a4) { copyFields(element(a0, "pAutoBookmark", a2), struct(a3)); }
  public final static void DOCWRTPDFBOOKMARK_Get_pCustomBookmark(long a0, DOCWRTPDFBOOKMARK a1, long a2, long a3, DOCWRTPDFCUSTOMBOOKMARK a4) { copyFields(element(a0, "pCustomBookmark", a2), struct(a3)); }
  public final static int DOCWRTPDFBOOKMARK_New_pAutoBookmark(long a0, DOCWRTPDFBOOKMARK a1, int a2) { return newArray(a0, "pAutoBookmark", "DOCWRTPDFAUTOBOOKMARK", a2); }
  public final static int DOCWRTPDFBOOKMARK_New_pCustomBookmark(long a0, DOCWRTPDFBOOKMARK a1, int a2) { return newArray(a0, "pCustomBookmark", "DOCWRTPDFCUSTOMBOOKMARK", a2); }
  public final static void DOCWRTPDFBOOKMARK_Set_pAutoBookmark(long a0, DOCWRTPDFBOOKMARK a1, long a2, long a3, DOCWRTPDFAUTOBOOKMARK a4) { copyFields(struct(a3), element(a0, "pAutoBookmark", a2)); }
  public final static void DOCWRTPDFBOOKMARK_Set_pCustomBookmark(long a0, DOCWRTPDFBOOKMARK a1, long a2, long a3, DOCWRTPDFCUSTOMBOOKMARK a4) { copyFields(struct(a3), element(a0, "pCustomBookmark", a2)); }
  public final static int DOCWRTPDFBOOKMARK_bAutoBookmark_get(long a0, DOCWRTPDFBOOKMARK a1) { return geti(a0, "bAutoBookmark"); }
  public final static void DOCWRTPDFBOOKMARK_bAutoBookmark_set(long a0, DOCWRTPDFBOOKMARK a1, int a2) { set(a0, "bAutoBookmark", a2); }
  public final static int DOCWRTPDFBOOKMARK_nCustomBookmarksCount_get(long a0, DOCWRTPDFBOOKMARK a1) { return geti(a0, "nCustomBookmarksCount"); }
  public final static void DOCWRTPDFBOOKMARK_nCustomBookmarksCount_set(long a0, DOCWRTPDFBOOKMARK a1, int a2) { set(a0, "nCustomBookmarksCount", a2); }
  public final static int DOCWRTPDFBOOKMARK_nLevelsCount_get(long a0, DOCWRTPDFBOOKMARK a1) { return geti(a0, "nLevelsCount"); }
  public final static void DOCWRTPDFBOOKMARK_nLevelsCount_set(long a0, DOCWRTPDFBOOKMARK a1, int a2) { set(a0, "nLevelsCount", a2); }
  public final static long DOCWRTPDFBOOKMARK_pAutoBookmark_get(long a0, DOCWRTPDFBOOKMARK a1) { return getl(a0, "pAutoBookmark"); }
  public final static void DOCWRTPDFBOOKMARK_pAutoBookmark_set(long a0, DOCWRTPDFBOOKMARK a1, long a2, DOCWRTPDFAUTOBOOKMARK a3) { set(a0, "pAutoBookmark", a2); }
  public final static long DOCWRTPDFBOOKMARK_pCustomBookmark_get(long a0, DOCWRTPDFBOOKMARK a1) { return getl(a0, "pCustomBookmark"); }
  public final static void DOCWRTPDFBOOKMARK_pCustomBookmark_set(long a0, DOCWRTPDFBOOKMARK a1, long a2, DOCWRTPDFCUSTOMBOOKMARK a3) { set(a0, "pCustomBookmark", a2); }
  public final static long DOCWRTPDFBOOKMARK_uStructSize_get(long a0, DOCWRTPDFBOOKMARK a1) { return getl(a0, "uStructSize"); }
  public final static void DOCWRTPDFBOOKMARK_uStructSize_set(long a0, DOCWRTPDFBOOKMARK a1, long a2) { set(a0, "uStructSize", a2); }
  public final static void delete_DOCWRTPDFBOOKMARK(long a0) { free(a0); }
  public final static long new_DOCWRTPDFBOOKMARK() { return alloc("DOCWRTPDFBOOKMARK"); }
  public final static double DOCWRTPDFCUSTOMBOOKMARK_dXCoordinate_get(long a0, DOCWRTPDFCUSTOMBOOKMARK a1) { return getd(a0, "dXCoordinate"); }
  public final static void DOCWRTPDFCUSTOMBOOKMARK_dXCoordinate_set(long a0, DOCWRTPDFCUSTOMBOOKMARK a1, double a2) { set(a0, "dXCoordinate", a2); }
  public final static double DOCWRTPDFCUSTOMBOOKMARK_dYCoordinate_get(long a0, DOCWRTPDFCUSTOMBOOKMARK a1) { return getd(a0, "dYCoordinate"); }
  public final static void DOCWRTPDFCUSTOMBOOKMARK_dYCoordinate_set(long a0, DOCWRTPDFCUSTOMBOOKMARK a1, double a2) { set(a0, "dYCoordinate", a2); }
  public final static int DOCWRTPDFCUSTOMBOOKMARK_nLevelNumber_get(long a0, DOCWRTPDFCUSTOMBOOKMARK a1) { return geti(a0, "nLevelNumber"); }
  public final static void DOCWRTPDFCUSTOMBOOKMARK_nLevelNumber_set(long a0, DOCWRTPDFCUSTOMBOOKMARK a1, int a2) { set(a0, "nLevelNumber", a2); }
  public final static int DOCWRTPDFCUSTOMBOOKMARK_nPageNumber_get(long a0, DOCWRTPDFCUSTOMBOOKMARK a1) { return geti(a0, "nPageNumber"); }
  public final static void DOCWRTPDFCUSTOMBOOKMARK_nPageNumber_set(long a0, DOCWRTPDFCUSTOMBOOKMARK a1, int a2) { set(a0, "nPageNumber", a2); }
  public final static String DOCWRTPDFCUSTOMBOOKMARK_szBookmarkName_get(long a0, DOCWRTPDFCUSTOMBOOKMARK a1) { return gets(a0, "szBookmarkName"); }
  public final static void DOCWRTPDFCUSTOMBOOKMARK_szBookmarkName_set(long a0, DOCWRTPDFCUSTOMBOOKMARK a1, String a2) { set(a0, "szBookmarkName", a2); }
  public final static long DOCWRTPDFCUSTOMBOOKMARK_uStructSize_get(long a0, DOCWRTPDFCUSTOMBOOKMARK a1) { return getl(a0, "uStructSize"); }
  public final static void DOCWRTPDFCUSTOMBOOKMARK_uStructSize_set(long a0, DOCWRTPDFCUSTOMBOOKMARK a1, long a2) { set(a0, "uStructSize", a2); }
  public final static void delete_DOCWRTPDFCUSTOMBOOKMARK(long a0) { free(a0); }
  public final static long new_DOCWRTPDFCUSTOMBOOKMARK() { return alloc("DOCWRTPDFCUSTOMBOOKMARK"); }
  public final static int DOCWRTPDFENCRYPTIONMODE_RC40BIT_get() { return 0; }
  public final static int DOCWRTPDFOPTIONS_AllocAndSet_pszOwnerPassword(long a0, DOCWRTPDFOPTIONS a1, String a2) { set(a0, "pszOwnerPassword", a2); return SUCCESS(); }
  public final static int DOCWRTPDFOPTIONS_AllocAndSet_pszUserPassword(long a0, DOCWRTPDFOPTIONS a1, String a2) { set(a0, "pszUserPassword", a2); return SUCCESS(); }
  public final static int DOCWRTPDFOPTIONS_AllocAndSet_pwszAuthor(long a0, DOCWRTPDFOPTIONS a1, String a2) { set(a0, "pwszAuthor", a2); return SUCCESS(); }
  public final static int DOCWRTPDFOPTIONS_AllocAndSet_pwszCreator(long a0, DOCWRTPDFOPTIONS a1, String a2) { set(a0, "pwszCreator", a2); return SUCCESS(); }
  public final static int DOCWRTPDFOPTIONS_AllocAndSet_pwszKeywords(long a0, DOCWRTPDFOPTIONS a1, String a2) { set(a0, "pwszKeywords", a2); return SUCCESS(); }
  public final static int DOCWRTPDFOPTIONS_AllocAndSet_pwszProducer(long a0, DOCWRTPDFOPTIONS a1, String a2) { set(a0, "pwszProducer", a2); return SUCCESS(); }
  public final static int DOCWRTPDFOPTIONS_AllocAndSet_pwszSubject(long a0, DOCWRTPDFOPTIONS a1, String a2) { set(a0, "pwszSubject", a2); return SUCCESS(); }
  public final static int DOCWRTPDFOPTIONS_AllocAndSet_pwszTitle(long a0, DOCWRTPDFOPTIONS a1, String a2) { set(a0, "pwszTitle", a2); return SUCCESS(); }
  public final static int DOCWRTPDFOPTIONS_ColorImgCompression_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "ColorImgCompression"); }
  public final static void DOCWRTPDFOPTIONS_ColorImgCompression_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "ColorImgCompression", a2); }
  public final static void DOCWRTPDFOPTIONS_Delete_pszOwnerPassword(long a0, DOCWRTPDFOPTIONS a1) { set(a0, "pszOwnerPassword", null); }
  public final static void DOCWRTPDFOPTIONS_Delete_pszUserPassword(long a0, DOCWRTPDFOPTIONS a1) { set(a0, "pszUserPassword", null); }
  public final static void DOCWRTPDFOPTIONS_Delete_pwszAuthor(long a0, DOCWRTPDFOPTIONS a1) { set(a0, "pwszAuthor", null); }
  public final static void DOCWRTPDFOPTIONS_Delete_pwszCreator(long a0, DOCWRTPDFOPTIONS a1) { set(a0, "pwszCreator", null); }
  public final static void DOCWRTPDFOPTIONS_Delete_pwszKeywords(long a0, DOCWRTPDFOPTIONS a1) { set(a0, "pwszKeywords", null); }
  public final static void DOCWRTPDFOPTIONS_Delete_pwszProducer(long a0, DOCWRTPDFOPTIONS a1) { set(a0, "pwszProducer", null); }
  public final static void DOCWRTPDFOPTIONS_Delete_pwszSubject(long a0, DOCWRTPDFOPTIONS a1) { set(a0, "pwszSubject", null); }
  public final static void DOCWRTPDFOPTIONS_Delete_pwszTitle(long a0, DOCWRTPDFOPTIONS a1) { set(a0, "pwszTitle", null); }
  public final static int DOCWRTPDFOPTIONS_EncryptionMode_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "EncryptionMode"); }
  public final static void DOCWRTPDFOPTIONS_EncryptionMode_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "EncryptionMode", a2); }
  public final static int DOCWRTPDFOPTIONS_FontEmbed_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "FontEmbed"); }
  public final static void DOCWRTPDFOPTIONS_FontEmbed_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "FontEmbed", a2); }
  public final static String DOCWRTPDFOPTIONS_Get_pszOwnerPassword(long a0, DOCWRTPDFOPTIONS a1) { return gets(a0, "pszOwnerPassword"); }
  public final static String DOCWRTPDFOPTIONS_Get_pszUserPassword(long a0, DOCWRTPDFOPTIONS a1) { return gets(a0, "pszUserPassword"); }
  public final static String DOCWRTPDFOPTIONS_Get_pwszAuthor(long a0, DOCWRTPDFOPTIONS a1) { return gets(a0, "pwszAuthor"); }
  public final static String DOCWRTPDFOPTIONS_Get_pwszCreator(long a0, DOCWRTPDFOPTIONS a1) { return gets(a0, "pwszCreator"); }
  public final static String DOCWRTPDFOPTIONS_Get_pwszKeywords(long a0, DOCWRTPDFOPTIONS a1) { return gets(a0, "pwszKeywords"); }
  public final static String DOCWRTPDFOPTIONS_Get_pwszProducer(long a0, DOCWRTPDFOPTIONS a1) { return gets(a0, "pwszProducer"); }
  public final static String DOCWRTPDFOPTIONS_Get_pwszSubject(long a0, DOCWRTPDFOPTIONS a1) { return gets(a0, "pwszSubject"); }
  public final static String DOCWRTPDFOPTIONS_Get_pwszTitle(long a0, DOCWRTPDFOPTIONS a1) { return gets(a0, "pwszTitle"); }
  public final static int DOCWRTPDFOPTIONS_OneBitCompression_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "OneBitCompression"); }
  public final static void DOCWRTPDFOPTIONS_OneBitCompression_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "OneBitCompression", a2); }
  public final static long DOCWRTPDFOPTIONS_Options_get(long a0, DOCWRTPDFOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTPDFOPTIONS_Options_set(long a0, DOCWRTPDFOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static int DOCWRTPDFOPTIONS_PageFitType_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "PageFitType"); }
  public final static void DOCWRTPDFOPTIONS_PageFitType_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "PageFitType", a2); }
  public final static int DOCWRTPDFOPTIONS_PageLayoutType_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "PageLayoutType"); }
  public final static void DOCWRTPDFOPTIONS_PageLayoutType_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "PageLayoutType", a2); }
  public final static int DOCWRTPDFOPTIONS_PageModeType_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "PageModeType"); }
  public final static void DOCWRTPDFOPTIONS_PageModeType_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "PageModeType", a2); }
  public final static long DOCWRTPDFOPTIONS_PdfBookmark_get(long a0, DOCWRTPDFOPTIONS a1) { return getl(a0, "PdfBookmark"); }
  public final static void DOCWRTPDFOPTIONS_PdfBookmark_set(long a0, DOCWRTPDFOPTIONS a1, long a2, DOCWRTPDFBOOKMARK a3) { copyFields(struct(a2), struct(getl(a0, "PdfBookmark"))); }
  public final static int DOCWRTPDFOPTIONS_PdfProfile_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "PdfProfile"); }
  public final static void DOCWRTPDFOPTIONS_PdfProfile_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "PdfProfile", a2); }
  public final static int DOCWRTPDFOPTIONS_bAnnotationsEnabled_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bAnnotationsEnabled"); }
  public final static void DOCWRTPDFOPTIONS_bAnnotationsEnabled_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bAnnotationsEnabled", a2); }
  public final static int DOCWRTPDFOPTIONS_bAssemblyEnabled_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bAssemblyEnabled"); }
  public final static void DOCWRTPDFOPTIONS_bAssemblyEnabled_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bAssemblyEnabled", a2); }
  public final static int DOCWRTPDFOPTIONS_bCenterWindow_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bCenterWindow"); }
  public final static void DOCWRTPDFOPTIONS_bCenterWindow_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bCenterWindow", a2); }
  public final static int DOCWRTPDFOPTIONS_bCopyEnabled_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bCopyEnabled"); }
  public final static void DOCWRTPDFOPTIONS_bCopyEnabled_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bCopyEnabled", a2); }
  public final static int DOCWRTPDFOPTIONS_bDisplayDocTitle_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bDisplayDocTitle"); }
  public final static void DOCWRTPDFOPTIONS_bDisplayDocTitle_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bDisplayDocTitle", a2); }
  public final static int DOCWRTPDFOPTIONS_bEditEnabled_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bEditEnabled"); }
  public final static void DOCWRTPDFOPTIONS_bEditEnabled_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bEditEnabled", a2); }
  public final static int DOCWRTPDFOPTIONS_bFitWindow_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bFitWindow"); }
  public final static void DOCWRTPDFOPTIONS_bFitWindow_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bFitWindow", a2); }
  public final static int DOCWRTPDFOPTIONS_bHideMenubar_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bHideMenubar"); }
  public final static void DOCWRTPDFOPTIONS_bHideMenubar_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bHideMenubar", a2); }
  public final static int DOCWRTPDFOPTIONS_bHideToolbar_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bHideToolbar"); }
  public final static void DOCWRTPDFOPTIONS_bHideToolbar_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bHideToolbar", a2); }
  public final static int DOCWRTPDFOPTIONS_bHideWindowUI_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bHideWindowUI"); }
  public final static void DOCWRTPDFOPTIONS_bHideWindowUI_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bHideWindowUI", a2); }
  public final static int DOCWRTPDFOPTIONS_bHighQualityPrintEnabled_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bHighQualityPrintEnabled"); }
  public final static void DOCWRTPDFOPTIONS_bHighQualityPrintEnabled_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bHighQualityPrintEnabled", a2); }
  public final static int DOCWRTPDFOPTIONS_bImageOverText_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bImageOverText"); }
  public final static void DOCWRTPDFOPTIONS_bImageOverText_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bImageOverText", a2); }
  public final static int DOCWRTPDFOPTIONS_bLinearized_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bLinearized"); }
  public final static void DOCWRTPDFOPTIONS_bLinearized_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bLinearized", a2); }
  public final static int DOCWRTPDFOPTIONS_bPrintEnabled_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bPrintEnabled"); }
  public final static void DOCWRTPDFOPTIONS_bPrintEnabled_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bPrintEnabled", a2); }
  public final static int DOCWRTPDFOPTIONS_bProtected_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "bProtected"); }
  public final static void DOCWRTPDFOPTIONS_bProtected_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "bProtected", a2); }
  public final static double DOCWRTPDFOPTIONS_dXCoordinate_get(long a0, DOCWRTPDFOPTIONS a1) { return getd(a0, "dXCoordinate"); }
  public final static void DOCWRTPDFOPTIONS_dXCoordinate_set(long a0, DOCWRTPDFOPTIONS a1, double a2) { set(a0, "dXCoordinate", a2); }
  public final static double DOCWRTPDFOPTIONS_dYCoordinate_get(long a0, DOCWRTPDFOPTIONS a1) { return getd(a0, "dYCoordinate"); }
  public final static void DOCWRTPDFOPTIONS_dYCoordinate_set(long a0, DOCWRTPDFOPTIONS a1, double a2) { set(a0, "dYCoordinate", a2); }
  public final static double DOCWRTPDFOPTIONS_dZoomPercent_get(long a0, DOCWRTPDFOPTIONS a1) { return getd(a0, "dZoomPercent"); }
  public final static void DOCWRTPDFOPTIONS_dZoomPercent_set(long a0, DOCWRTPDFOPTIONS a1, double a2) { set(a0, "dZoomPercent", a2); }
  public final static int DOCWRTPDFOPTIONS_nInitialPage_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "nInitialPage"); }
  public final static void DOCWRTPDFOPTIONS_nInitialPage_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "nInitialPage", a2); }
  public final static int DOCWRTPDFOPTIONS_nQualityFactor_get(long a0, DOCWRTPDFOPTIONS a1) { return geti(a0, "nQualityFactor"); }
  public final static void DOCWRTPDFOPTIONS_nQualityFactor_set(long a0, DOCWRTPDFOPTIONS a1, int a2) { set(a0, "nQualityFactor", a2); }
  public final static long DOCWRTPDFOPTIONS_uFlags_get(long a0, DOCWRTPDFOPTIONS a1) { return getl(a0, "uFlags"); }
  public final static void DOCWRTPDFOPTIONS_uFlags_set(long a0, DOCWRTPDFOPTIONS a1, long a2) { set(a0, "uFlags", a2); }
  public final static void delete_DOCWRTPDFOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTPDFOPTIONS() { return alloc("DOCWRTPDFOPTIONS"); }
  public final static int DOCWRTPDFPROFILE_PDF_get() { return 0; }
  public final static long DOCWRTRASTERPAGE_Page_get(long a0, DOCWRTRASTERPAGE a1) { return getl(a0, "Page"); }
  public final static void DOCWRTRASTERPAGE_Page_set(long a0, DOCWRTRASTERPAGE a1, long a2, DOCWRTPAGE a3) { copyFields(struct(a2), struct(getl(a0, "Page"))); }
  public final static long DOCWRTRASTERPAGE_pOverlayBitmap_get(long a0, DOCWRTRASTERPAGE a1) { return getl(a0, "pOverlayBitmap"); }
  public final static void DOCWRTRASTERPAGE_pOverlayBitmap_set(long a0, DOCWRTRASTERPAGE a1, long a2) { set(a0, "pOverlayBitmap", a2); }
  public final static void delete_DOCWRTRASTERPAGE(long a0) { free(a0); }
  public final static long new_DOCWRTRASTERPAGE() { return alloc("DOCWRTRASTERPAGE"); }
  public final static long DOCWRTRTFOPTIONS_Options_get(long a0, DOCWRTRTFOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTRTFOPTIONS_Options_set(long a0, DOCWRTRTFOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static int DOCWRTRTFOPTIONS_TextMode_get(long a0, DOCWRTRTFOPTIONS a1) { return geti(a0, "TextMode"); }
  public final static void DOCWRTRTFOPTIONS_TextMode_set(long a0, DOCWRTRTFOPTIONS a1, int a2) { set(a0, "TextMode", a2); }
  public final static long DOCWRTRTFOPTIONS_uFlags_get(long a0, DOCWRTRTFOPTIONS a1) { return getl(a0, "uFlags"); }
  public final static void DOCWRTRTFOPTIONS_uFlags_set(long a0, DOCWRTRTFOPTIONS a1, long a2) { set(a0, "uFlags", a2); }
  public final static void delete_DOCWRTRTFOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTRTFOPTIONS() { return alloc("DOCWRTRTFOPTIONS"); }
  public final static long DOCWRTSVGOPTIONS_Options_get(long a0, DOCWRTSVGOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTSVGOPTIONS_Options_set(long a0, DOCWRTSVGOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static long DOCWRTSVGOPTIONS_pReserved_get(long a0, DOCWRTSVGOPTIONS a1) { return getl(a0, "pReserved"); }
  public final static void DOCWRTSVGOPTIONS_pReserved_set(long a0, DOCWRTSVGOPTIONS a1, long a2) { set(a0, "pReserved", a2); }
  public final static void delete_DOCWRTSVGOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTSVGOPTIONS() { return alloc("DOCWRTSVGOPTIONS"); }
  public final static long DOCWRTSVGPAGE_Page_get(long a0, DOCWRTSVGPAGE a1) { return getl(a0, "Page"); }
  public final static void DOCWRTSVGPAGE_Page_set(long a0, DOCWRTSVGPAGE a1, long a2, DOCWRTPAGE a3) { copyFields(struct(a2), struct(getl(a0, "Page"))); }
  public final static double DOCWRTSVGPAGE_dPageHeight_get(long a0, DOCWRTSVGPAGE a1) { return getd(a0, "dPageHeight"); }
  public final static void DOCWRTSVGPAGE_dPageHeight_set(long a0, DOCWRTSVGPAGE a1, double a2) { set(a0, "dPageHeight", a2); }
  public final static double DOCWRTSVGPAGE_dPageWidth_get(long a0, DOCWRTSVGPAGE a1) { return getd(a0, "dPageWidth"); }
  public final static void DOCWRTSVGPAGE_dPageWidth_set(long a0, DOCWRTSVGPAGE a1, double a2) { set(a0, "dPageWidth", a2); }
  public final static long DOCWRTSVGPAGE_hAnnObject_get(long a0, DOCWRTSVGPAGE a1) { return getl(a0, "hAnnObject"); }
  public final static void DOCWRTSVGPAGE_hAnnObject_set(long a0, DOCWRTSVGPAGE a1, long a2) { set(a0, "hAnnObject", a2); }
  public final static long DOCWRTSVGPAGE_hSvgHandle_get(long a0, DOCWRTSVGPAGE a1) { return getl(a0, "hSvgHandle"); }
  public final static void DOCWRTSVGPAGE_hSvgHandle_set(long a0, DOCWRTSVGPAGE a1, long a2) { set(a0, "hSvgHandle", a2); }
  public final static long DOCWRTSVGPAGE_pOverlayBitmap_get(long a0, DOCWRTSVGPAGE a1) { return getl(a0, "pOverlayBitmap"); }
  public final static void DOCWRTSVGPAGE_pOverlayBitmap_set(long a0, DOCWRTSVGPAGE a1, long a2) { set(a0, "pOverlayBitmap", a2); }
  public final static void delete_DOCWRTSVGPAGE(long a0) { free(a0); }
  public final static long new_DOCWRTSVGPAGE() { return alloc("DOCWRTSVGPAGE"); }
  public final static long DOCWRTTXTOPTIONS_Options_get(long a0, DOCWRTTXTOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTTXTOPTIONS_Options_set(long a0, DOCWRTTXTOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static int DOCWRTTXTOPTIONS_Type_get(long a0, DOCWRTTXTOPTIONS a1) { return geti(a0, "Type"); }
  public final static void DOCWRTTXTOPTIONS_Type_set(long a0, DOCWRTTXTOPTIONS a1, int a2) { set(a0, "Type", a2); }
  public final static int DOCWRTTXTOPTIONS_bAddPageBreak_get(long a0, DOCWRTTXTOPTIONS a1) { return geti(a0, "bAddPageBreak"); }
  public final static void DOCWRTTXTOPTIONS_bAddPageBreak_set(long a0, DOCWRTTXTOPTIONS a1, int a2) { set(a0, "bAddPageBreak", a2); }
  public final static int DOCWRTTXTOPTIONS_bAddPageNumber_get(long a0, DOCWRTTXTOPTIONS a1) { return geti(a0, "bAddPageNumber"); }
  public final static void DOCWRTTXTOPTIONS_bAddPageNumber_set(long a0, DOCWRTTXTOPTIONS a1, int a2) { set(a0, "bAddPageNumber", a2); }
  public final static int DOCWRTTXTOPTIONS_bFormatted_get(long a0, DOCWRTTXTOPTIONS a1) { return geti(a0, "bFormatted"); }
  public final static void DOCWRTTXTOPTIONS_bFormatted_set(long a0, DOCWRTTXTOPTIONS a1, int a2) { set(a0, "bFormatted", a2); }
  public final static long DOCWRTTXTOPTIONS_uFlags_get(long a0, DOCWRTTXTOPTIONS a1) { return getl(a0, "uFlags"); }
  public final static void DOCWRTTXTOPTIONS_uFlags_set(long a0, DOCWRTTXTOPTIONS a1, long a2) { set(a0, "uFlags", a2); }
  public final static void delete_DOCWRTTXTOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTTXTOPTIONS() { return alloc("DOCWRTTXTOPTIONS"); }
  public final static int DOCWRTTXTTYPE_ANSI_get() { return 0; }
  public final static long DOCWRTXLSOPTIONS_Options_get(long a0, DOCWRTXLSOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTXLSOPTIONS_Options_set(long a0, DOCWRTXLSOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static long DOCWRTXLSOPTIONS_pReserved_get(long a0, DOCWRTXLSOPTIONS a1) { return getl(a0, "pReserved"); }
  public final static void DOCWRTXLSOPTIONS_pReserved_set(long a0, DOCWRTXLSOPTIONS a1, long a2) { set(a0, "pReserved", a2); }
  public final static long DOCWRTXLSOPTIONS_uFlags_get(long a0, DOCWRTXLSOPTIONS a1) { return getl(a0, "uFlags"); }
  public final static void DOCWRTXLSOPTIONS_uFlags_set(long a0, DOCWRTXLSOPTIONS a1, long a2) { set(a0, "uFlags", a2); }
  public final static void delete_DOCWRTXLSOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTXLSOPTIONS() { return alloc("DOCWRTXLSOPTIONS"); }
  public final static long DOCWRTXPSOPTIONS_Options_get(long a0, DOCWRTXPSOPTIONS a1) { return getl(a0, "Options"); }
  public final static void DOCWRTXPSOPTIONS_Options_set(long a0, DOCWRTXPSOPTIONS a1, long a2, DOCWRTOPTIONS a3) { copyFields(struct(a2), struct(getl(a0, "Options"))); }
  public final static long DOCWRTXPSOPTIONS_pReserved_get(long a0, DOCWRTXPSOPTIONS a1) { return getl(a0, "pReserved"); }
  public final static void DOCWRTXPSOPTIONS_pReserved_set(long a0, DOCWRTXPSOPTIONS a1, long a2) { set(a0, "pReserved", a2); }
  public final static long DOCWRTXPSOPTIONS_uFlags_get(long a0, DOCWRTXPSOPTIONS a1) { return getl(a0, "uFlags"); }
  public final static void DOCWRTXPSOPTIONS_uFlags_set(long a0, DOCWRTXPSOPTIONS a1, long a2) { set(a0, "uFlags", a2); }
  public final static void delete_DOCWRTXPSOPTIONS(long a0) { free(a0); }
  public final static long new_DOCWRTXPSOPTIONS() { return alloc("DOCWRTXPSOPTIONS"); }
  public final static long LOGBRUSH_lbColor_get(long a0, LOGBRUSH a1) { return getl(a0, "lbColor"); }
  public final static void LOGBRUSH_lbColor_set(long a0, LOGBRUSH a1, long a2) { set(a0, "lbColor", a2); }
  public final static int LOGBRUSH_lbHatch_get(long a0, LOGBRUSH a1) { return geti(a0, "lbHatch"); }
  public final static void LOGBRUSH_lbHatch_set(long a0, LOGBRUSH a1, int a2) { set(a0, "lbHatch", a2); }
  public final static long LOGBRUSH_lbStyle_get(long a0, LOGBRUSH a1) { return getl(a0, "lbStyle"); }
  public final static void LOGBRUSH_lbStyle_set(long a0, LOGBRUSH a1, long a2) { set(a0, "lbStyle", a2); }
  public final static void delete_LOGBRUSH(long a0) { free(a0); }
  public final static long new_LOGBRUSH() { return alloc("LOGBRUSH"); }
  public final static String LOGFONT_lfFaceName_get(long a0, LOGFONT a1) { return gets(a0, "lfFaceName"); }
  public final static void LOGFONT_lfFaceName_set(long a0, LOGFONT a1, String a2) { set(a0, "lfFaceName", a2); }
  public final static int LOGFONT_lfHeight_get(long a0, LOGFONT a1) { return geti(a0, "lfHeight"); }
  public final static void LOGFONT_lfHeight_set(long a0, LOGFONT a1, int a2) { set(a0, "lfHeight", a2); }
  public final static short LOGFONT_lfItalic_get(long a0, LOGFONT a1) { return getsh(a0, "lfItalic"); }
  public final static void LOGFONT_lfItalic_set(long a0, LOGFONT a1, short a2) { set(a0, "lfItalic", a2); }
  public final static short LOGFONT_lfStrikeOut_get(long a0, LOGFONT a1) { return getsh(a0, "lfStrikeOut"); }
  public final static void LOGFONT_lfStrikeOut_set(long a0, LOGFONT a1, short a2) { set(a0, "lfStrikeOut", a2); }
  public final static short LOGFONT_lfUnderline_get(long a0, LOGFONT a1) { return getsh(a0, "lfUnderline"); }
  public final static void LOGFONT_lfUnderline_set(long a0, LOGFONT a1, short a2) { set(a0, "lfUnderline", a2); }
  public final static int LOGFONT_lfWeight_get(long a0, LOGFONT a1) { return geti(a0, "lfWeight"); }
  public final static void LOGFONT_lfWeight_set(long a0, LOGFONT a1, int a2) { set(a0, "lfWeight", a2); }
  public final static void delete_LOGFONT(long a0) { free(a0); }
  public final static long new_LOGFONT() { return alloc("LOGFONT"); }
  public final static long LOGPEN_lopnColor_get(long a0, LOGPEN a1) { return getl(a0, "lopnColor"); }
  public final static void LOGPEN_lopnColor_set(long a0, LOGPEN a1, long a2) { set(a0, "lopnColor", a2); }
  public final static long LOGPEN_lopnStyle_get(long a0, LOGPEN a1) { return getl(a0, "lopnStyle"); }
  public final static void LOGPEN_lopnStyle_set(long a0, LOGPEN a1, long a2) { set(a0, "lopnStyle", a2); }
  public final static long LOGPEN_lopnWidth_get(long a0, LOGPEN a1) { return L_POINT.getCPtr(point(a0, "lopnWidth")); }
  public final static void delete_LOGPEN(long a0) { free(a0); }
  public final static long new_LOGPEN() { return alloc("LOGPEN"); }
  public final static void delete_LTDINFO(long a0) { free(a0); }
  public final static long new_LTDINFO() { return alloc("LTDINFO"); }
  public final static void delete_STATUSCALLBACK_jni(long a0) { free(a0); }
}
