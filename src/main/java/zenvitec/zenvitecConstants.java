/*
 * Integer constants passed to the native writer as flags, format codes and struct sizes. Values
 * from separate flag groups combine with bitwise OR into one word, as the options test does with
 * image-over-text, font-optimising and drop-text bits.
 */
package zenvitec;

/**
 * Constants of the native document-writer library. The flag groups that share one uFlags word
 * (writer modes, dropped objects, image-over-text size and mode) use bits that do not overlap.
 */
public interface zenvitecConstants {
  /**
   * The two writer-mode bits sit below the drop-object bits; for example SIZE_HALF | MODE_RELAXED
   * | FORCE_OPTIMIZEDFONTS | DROPTEXT is 0x0100 | 0x4000 | 0x0002 | 0x0010 = 0x4112.
   */
  public final static int DOCWRT_MODE_LEADOCR = 0x0001;
  public final static int DOCWRT_FORCE_OPTIMIZEDFONTS = 0x0002;
  /**
   * NONE is 0, so ORing it in changes nothing; dropping no objects means setting none of the three
   * drop bits.
   */
  public final static int DOCWRTDROPOBJECTSMODE_NONE = 0;
  public final static int DOCWRTDROPOBJECTSMODE_DROPTEXT = 0x0010;
  public final static int DOCWRTDROPOBJECTSMODE_DROPIMAGES = 0x0020;
  public final static int DOCWRTDROPOBJECTSMODE_DROPSHAPES = 0x0040;
  public final static int DOCWRT_IMAGEOVERTEXT_SIZE_HALF = 0x0100;
  public final static int DOCWRT_IMAGEOVERTEXT_SIZE_QUARTER = 0x0200;
  public final static int DOCWRT_IMAGEOVERTEXT_MODE_NONE = 0x1000;
  public final static int DOCWRT_IMAGEOVERTEXT_MODE_STRICT = 0x2000;
  public final static int DOCWRT_IMAGEOVERTEXT_MODE_RELAXED = 0x4000;
  /**
   * The font flags reuse bits 0x0001 to 0x0008, the same bits as DOCWRT_MODE_LEADOCR and
   * DOCWRT_FORCE_OPTIMIZEDFONTS and the ALTO XML flags, so ORing them into one word with those
   * would make them indistinguishable.
   */
  public final static int DOCWRT_FONT_FLAGS_DEFAULT = 0;
  public final static int DOCWRT_FONT_FLAGS_WOFF1 = 0x0001;
  public final static int DOCWRT_FONT_FLAGS_EOT = 0x0002;
  public final static int DOCWRT_FONT_FLAGS_TTF = 0x0004;
  public final static int DOCWRT_FONT_FLAGS_WOFF2 = 0x0008;
  public final static int DOCWRT_ALTOXML_Sort = 0x0001;
  public final static int DOCWRT_ALTOXML_PlainText = 0x0002;
  public final static int DOCWRT_ALTOXML_ShowGlyphInfo = 0x0004;
  public final static int DOCWRT_ALTOXML_ShowGlyphVariants = 0x0008;
  public final static int DOCUMENTBUILDER_RTF = 1;
  public final static int DOCUMENTBUILDER_TEXT = 2;
  public final static int DOCUMENTBUILDER_DOCX = 3;
  /**
   * Fixed byte sizes of the native option and page structs, one constant per struct.
   */
  public final static int SIZEOF_DOCWRTPDFOPTIONS = 232;
  public final static int SIZEOF_DOCWRTALTOXMLOPTIONS = 120;
  public final static int SIZEOF_DOCWRTHTMOPTIONS = 52;
  public final static int SIZEOF_DOCWRTTXTOPTIONS = 28;
  public final static int SIZEOF_DOCWRTDOCOPTIONS = 16;
  public final static int SIZEOF_DOCWRTDOCXOPTIONS = 20;
  public final static int SIZEOF_DOCWRTRTFOPTIONS = 24;
  public final static int SIZEOF_DOCWRTEMFOPTIONS = 12;
  public final static int SIZEOF_DOCWRTXPSOPTIONS = 32;
  public final static int SIZEOF_DOCWRTXLSOPTIONS = 36;
  public final static int SIZEOF_DOCWRTSVGOPTIONS = 40;
  public final static int SIZEOF_DOCWRTEPUBOPTIONS = 44;
  public final static int SIZEOF_DOCWRTMOBIOPTIONS = 48;
  public final static int SIZEOF_DOCWRTLTDOPTIONS = 56;
  public final static int SIZEOF_DOCWRTEMPTYPAGE = 40;
  public final static int SIZEOF_DOCWRTRASTERPAGE = 24;
  public final static int SIZEOF_DOCWRTSVGPAGE = 64;
  public final static int ALTERNATE = 1;
  public final static int WINDING = 2;
  public final static int ANNOT_WRITER_PDF_MODE = 0x0100;
  public final static int TA_TOP = 0;
  public final static int BS_NULL = 1;
  public final static int PS_SOLID = 0;
  public final static int PS_DASH = 1;
  public final static int PS_DOT = 2;
  public final static int PS_DASHDOTDOT = 4;
  public final static int PS_NULL = 5;
  public final static int FW_THIN = 100;
  public final static int FW_EXTRALIGHT = 200;
  public final static int FW_LIGHT = 300;
  public final static int FW_NORMAL = 400;
  public final static int FW_MEDIUM = 500;
  public final static int FW_SEMIBOLD = 600;
  public final static int FW_BOLD = 700;
  public final static int FW_EXTRABOLD = 800;
  /**
   * FW_HEAVY and FW_BLACK share 900, so a weight of 900 cannot be mapped back to a single name.
   */
  public final static int FW_HEAVY = 900;
  public final static int FW_BLACK = 900;
}
