/*
 * Gives Java code three groups of native calls: document writer and builder lifecycle, option and
 * bookmark structures, and drawing primitives. The Init and Create variants hand a long[] to
 * native code, which can write into it, while the writer calls after them take the handle as a
 * plain long. Option, bookmark and metadata-string methods read and write fields of the native
 * struct behind a proxy rather than Java fields. The drawing methods take a writer pointer and a
 * state pointer as raw longs, plus pen, brush and font proxies. The class declares no fields, so
 * any shared state lives behind those handles and pointers.
 */
package zenvitec;

import ltkrn.L_POINT;
import ltkrn.L_RECT;

/**
 * Stateless static layer over zenvitecJNI. Each method turns enum arguments into their swigValue()
 * integers and proxy objects into native pointers via getCPtr, then returns the native int status
 * unchanged. Nothing here checks or translates that status, so callers must test it themselves. A
 * null enum argument throws NullPointerException from swigValue() before any native code runs.
 */
public class zenvitec_2 implements zenvitecConstants{
    /**
     * Java arrays are passed by reference, so native code can store into docWriterHandle and the
     * caller sees the change after the call returns. The callback is passed twice, as its native
     * pointer and as the proxy itself, which keeps the proxy reachable while the call runs.
     * optionsPtr is a raw address, not a proxy, so nothing on the Java side ties it to any
     * DOCWRTOPTIONS object or keeps that object alive.
     */
    public static int L_DocWriterInitA(long[] docWriterHandle, String outputFileName, DOCWRTFORMAT outputFormat, long optionsPtr, STATUSCALLBACK_jni statusCallback, long userData) {
        return zenvitecJNI.L_DocWriterInitA(docWriterHandle, outputFileName, outputFormat.swigValue(), optionsPtr, STATUSCALLBACK_jni.getCPtr(statusCallback), statusCallback, userData);
    }

    /**
     * The handle is a plain long, so the caller's variable keeps its value whatever native code
     * does with the writer. Clearing or discarding it afterwards is up to the caller.
     */
    public static int L_DocWriterFinishA(long docWriterHandle) {
        return zenvitecJNI.L_DocWriterFinishA(docWriterHandle);
    }

    /**
     * Works from two file names and takes no writer handle, so it needs none of the Init, AddPage
     * or Finish calls. The callback and userData go through exactly as they do in
     * L_DocWriterInitA.
     */
    public static int L_DocWriterConvertA(String srcFileName, String dstFileName, DOCWRTFORMAT targetFormat, long optionsPtr, STATUSCALLBACK_jni statusCallback, long userData) {
        return zenvitecJNI.L_DocWriterConvertA(srcFileName, dstFileName, targetFormat.swigValue(), optionsPtr, STATUSCALLBACK_jni.getCPtr(statusCallback), statusCallback, userData);
    }

    /**
     * data is forwarded as a bare long, so Java cannot check that it fits pageType. insIndex is
     * likewise passed unchecked, so a negative or too-large index is left for native code to
     * judge.
     */
    public static int L_DocWriterInsertPage(long docWriterHandle, DOCWRTPAGETYPE pageType, long insIndex, long data) {
        return zenvitecJNI.L_DocWriterInsertPage(docWriterHandle, pageType.swigValue(), insIndex, data);
    }

    /**
     * The destination comes first and the source second, the reverse of L_DocWriterConvertA. Both
     * are String, so swapping them still compiles.
     */
    public static int L_DocWriterAppendLtdA(String dstFileName, String srcFileName) {
        return zenvitecJNI.L_DocWriterAppendLtdA(dstFileName, srcFileName);
    }

    public static int L_DocWriterAddPageA(long docWriterHandle, DOCWRTPAGETYPE pageType, long data) {
        return zenvitecJNI.L_DocWriterAddPageA(docWriterHandle, pageType.swigValue(), data);
    }

    /**
     * The caller supplies the ltdInfo proxy. Native code receives its pointer, so anything
     * recorded there lands in the native struct behind that proxy.
     */
    public static int L_DocWriterGetLtdFileInfo(String srcFileName, LTDINFO ltdInfo) {
        return zenvitecJNI.L_DocWriterGetLtdFileInfo(srcFileName, LTDINFO.getCPtr(ltdInfo), ltdInfo);
    }

    /**
     * Each of GetDefaultOptions, FreeOptions and CopyOptions passes format next to the options
     * pointer. Pass the same format for a given options object on every one of these calls.
     */
    public static int L_DocWriterGetDefaultOptions(DOCWRTFORMAT format, DOCWRTOPTIONS options) {
        return zenvitecJNI.L_DocWriterGetDefaultOptions(format.swigValue(), DOCWRTOPTIONS.getCPtr(options), options);
    }

    /**
     * Only the pointer and the format cross over. The Java proxy object stays in the caller's
     * hands after the call, whatever native code does with the memory behind it.
     */
    public static int L_DocWriterFreeOptions(DOCWRTFORMAT format, DOCWRTOPTIONS options) {
        return zenvitecJNI.L_DocWriterFreeOptions(format.swigValue(), DOCWRTOPTIONS.getCPtr(options), options);
    }

    /**
     * One format is given for both structs, so source and destination are treated as the same
     * format. Both proxies are passed alongside their pointers and stay reachable during the call.
     */
    public static int L_DocWriterCopyOptions(DOCWRTFORMAT format, DOCWRTOPTIONS srcDocwrtOptions, DOCWRTOPTIONS dstDocwrtOptions) {
        return zenvitecJNI.L_DocWriterCopyOptions(format.swigValue(), DOCWRTOPTIONS.getCPtr(srcDocwrtOptions), srcDocwrtOptions, DOCWRTOPTIONS.getCPtr(dstDocwrtOptions), dstDocwrtOptions);
    }

    /**
     * Takes the same arguments as L_DocWriterInitA and marshals them the same way, but calls a
     * separate native entry point. Nothing in this class chooses between the two; the caller picks
     * one.
     */
    public static int L_DocWriterInit(long[] docWriterHandle, String outputFileName, DOCWRTFORMAT outputFormat, long optionsPtr, STATUSCALLBACK_jni statusCallback, long userData) {
        return zenvitecJNI.L_DocWriterInit(docWriterHandle, outputFileName, outputFormat.swigValue(), optionsPtr, STATUSCALLBACK_jni.getCPtr(statusCallback), statusCallback, userData);
    }

    public static int L_DocWriterFinish(long docWriterHandle) {
        return zenvitecJNI.L_DocWriterFinish(docWriterHandle);
    }

    /**
     * Mirrors L_DocWriterConvertA argument for argument, with a different native target.
     */
    public static int L_DocWriterConvert(String srcFileName, String dstFileName, DOCWRTFORMAT targetFormat, long optionsPtr, STATUSCALLBACK_jni statusCallback, long userData) {
        return zenvitecJNI.L_DocWriterConvert(srcFileName, dstFileName, targetFormat.swigValue(), optionsPtr, STATUSCALLBACK_jni.getCPtr(statusCallback), statusCallback, userData);
    }

    public static int L_DocWriterAppendLtd(String dstFileName, String srcFileName) {
        return zenvitecJNI.L_DocWriterAppendLtd(dstFileName, srcFileName);
    }

    /**
     * Unlike L_DocWriterInsertPage, there is no index, so the position of the page is not chosen
     * from Java.
     */
    public static int L_DocWriterAddPage(long docWriterHandle, DOCWRTPAGETYPE pageType, long data) {
        return zenvitecJNI.L_DocWriterAddPage(docWriterHandle, pageType.swigValue(), data);
    }

    /**
     * Both resolutions are ints passed without range checks. metaFileData is a long[] that native
     * code can write into, so its contents may differ after the call.
     */
    public static int L_DocWriterUpdateMetaFileResolution(long docWriterHandle, int xResolution, int yResolution, long[] metaFileData) {
        return zenvitecJNI.L_DocWriterUpdateMetaFileResolution(docWriterHandle, xResolution, yResolution, metaFileData);
    }

    /**
     * pOutBuilder is the only route by which a builder value can come back.
     * L_DocumentBuilder_Destroy later takes a builder as a plain long, the element type of this
     * array. path, rsrcPath and flags are forwarded untouched.
     */
    public static int L_DocumentBuilder_CreateA(long[] pOutBuilder, String path, String rsrcPath, long flags) {
        return zenvitecJNI.L_DocumentBuilder_CreateA(pOutBuilder, path, rsrcPath, flags);
    }

    public static int L_DocumentBuilder_Create(long[] pOutBuilder, String path, String rsrcPath, long flags) {
        return zenvitecJNI.L_DocumentBuilder_Create(pOutBuilder, path, rsrcPath, flags);
    }

    /**
     * The builder is passed by value, so the caller's copy is left as it was after the call.
     */
    public static int L_DocumentBuilder_Destroy(long builder) {
        return zenvitecJNI.L_DocumentBuilder_Destroy(builder);
    }

    /**
     * Index i and element proxy x are forwarded as given. No bounds check against the count passed
     * to DOCWRTPDFBOOKMARK_New_pCustomBookmark happens here, so the range of i is judged only in
     * native code.
     */
    public static void DOCWRTPDFBOOKMARK_Get_pCustomBookmark(DOCWRTPDFBOOKMARK self, long i, DOCWRTPDFCUSTOMBOOKMARK x) {
        zenvitecJNI.DOCWRTPDFBOOKMARK_Get_pCustomBookmark(DOCWRTPDFBOOKMARK.getCPtr(self), self, i, DOCWRTPDFCUSTOMBOOKMARK.getCPtr(x), x);
    }

    public static void DOCWRTPDFBOOKMARK_Set_pCustomBookmark(DOCWRTPDFBOOKMARK self, long i, DOCWRTPDFCUSTOMBOOKMARK x) {
        zenvitecJNI.DOCWRTPDFBOOKMARK_Set_pCustomBookmark(DOCWRTPDFBOOKMARK.getCPtr(self), self, i, DOCWRTPDFCUSTOMBOOKMARK.getCPtr(x), x);
    }

    /**
     * The int comes straight from native code, and this layer attaches no meaning to its values.
     */
    public static int DOCWRTPDFBOOKMARK_Check_pCustomBookmark(DOCWRTPDFBOOKMARK self) {
        return zenvitecJNI.DOCWRTPDFBOOKMARK_Check_pCustomBookmark(DOCWRTPDFBOOKMARK.getCPtr(self), self);
    }

    /**
     * nElements is an int, while Get and Set take the index as a long. Get and Set can therefore
     * receive indexes above 2147483647, even though no count that large can be passed here.
     */
    public static int DOCWRTPDFBOOKMARK_New_pCustomBookmark(DOCWRTPDFBOOKMARK self, int nElements) {
        return zenvitecJNI.DOCWRTPDFBOOKMARK_New_pCustomBookmark(DOCWRTPDFBOOKMARK.getCPtr(self), self, nElements);
    }

    /**
     * The method returns void, so Java cannot see whether the release worked. The self proxy
     * remains a usable Java reference afterwards.
     */
    public static void DOCWRTPDFBOOKMARK_Delete_pCustomBookmark(DOCWRTPDFBOOKMARK self) {
        zenvitecJNI.DOCWRTPDFBOOKMARK_Delete_pCustomBookmark(DOCWRTPDFBOOKMARK.getCPtr(self), self);
    }

    /**
     * Same shape as the custom-bookmark accessors, but with DOCWRTPDFAUTOBOOKMARK elements. The
     * two groups share no argument other than self.
     */
    public static void DOCWRTPDFBOOKMARK_Get_pAutoBookmark(DOCWRTPDFBOOKMARK self, long i, DOCWRTPDFAUTOBOOKMARK x) {
        zenvitecJNI.DOCWRTPDFBOOKMARK_Get_pAutoBookmark(DOCWRTPDFBOOKMARK.getCPtr(self), self, i, DOCWRTPDFAUTOBOOKMARK.getCPtr(x), x);
    }

    public static void DOCWRTPDFBOOKMARK_Set_pAutoBookmark(DOCWRTPDFBOOKMARK self, long i, DOCWRTPDFAUTOBOOKMARK x) {
        zenvitecJNI.DOCWRTPDFBOOKMARK_Set_pAutoBookmark(DOCWRTPDFBOOKMARK.getCPtr(self), self, i, DOCWRTPDFAUTOBOOKMARK.getCPtr(x), x);
    }

    public static int DOCWRTPDFBOOKMARK_Check_pAutoBookmark(DOCWRTPDFBOOKMARK self) {
        return zenvitecJNI.DOCWRTPDFBOOKMARK_Check_pAutoBookmark(DOCWRTPDFBOOKMARK.getCPtr(self), self);
    }

    /**
     * The auto-bookmark count is an int for the same reason as in New_pCustomBookmark. The status
     * returned is native and left unchecked.
     */
    public static int DOCWRTPDFBOOKMARK_New_pAutoBookmark(DOCWRTPDFBOOKMARK self, int nElements) {
        return zenvitecJNI.DOCWRTPDFBOOKMARK_New_pAutoBookmark(DOCWRTPDFBOOKMARK.getCPtr(self), self, nElements);
    }

    public static void DOCWRTPDFBOOKMARK_Delete_pAutoBookmark(DOCWRTPDFBOOKMARK self) {
        zenvitecJNI.DOCWRTPDFBOOKMARK_Delete_pAutoBookmark(DOCWRTPDFBOOKMARK.getCPtr(self), self);
    }

    /**
     * count travels apart from fontPaths, and the two are never compared here. If fontPaths holds
     * three paths and count is 2, native code receives the full three-element array and the number
     * 2, and it decides which entries to read.
     */
    public static int L_DocWriterSetFonts2(long docWriterHandle, String[] fontPaths, long count) {
        return zenvitecJNI.L_DocWriterSetFonts2(docWriterHandle, fontPaths, count);
    }

    /**
     * Sets a callback on a writer that already exists, rather than at init. The class keeps no
     * reference to statusCallback once the call returns, so any longer lifetime is up to the
     * caller.
     */
    public static int L_DocWriterSetCallBack2(long docWriterHandle, STATUSCALLBACK_jni statusCallback, long userData) {
        return zenvitecJNI.L_DocWriterSetCallBack2(docWriterHandle, STATUSCALLBACK_jni.getCPtr(statusCallback), statusCallback, userData);
    }

    /**
     * pageNumber is a long forwarded unchanged. emptyPage and pageProp each go over as pointer
     * plus proxy, so both stay reachable for the duration of the call.
     */
    public static int L_DocWriterAddEmptyPage2(long docWriterHandle, long pageNumber, DOCWRTEMPTYPAGE emptyPage, DOCWRTPAGEPROP pageProp) {
        return zenvitecJNI.L_DocWriterAddEmptyPage2(docWriterHandle, pageNumber, DOCWRTEMPTYPAGE.getCPtr(emptyPage), emptyPage, DOCWRTPAGEPROP.getCPtr(pageProp), pageProp);
    }

    /**
     * Same argument pattern as L_DocWriterAddEmptyPage2, with a DOCWRTRASTERPAGE in place of the
     * empty-page struct.
     */
    public static int L_DocWriterAddRasterPage2(long docWriterHandle, long pageNumber, DOCWRTRASTERPAGE rasterPage, DOCWRTPAGEPROP pageProp) {
        return zenvitecJNI.L_DocWriterAddRasterPage2(docWriterHandle, pageNumber, DOCWRTRASTERPAGE.getCPtr(rasterPage), rasterPage, DOCWRTPAGEPROP.getCPtr(pageProp), pageProp);
    }

    public static int L_DocWriterInsertPage2(long docWriterHandle, DOCWRTPAGETYPE pageType, long insIndex, long data) {
        return zenvitecJNI.L_DocWriterInsertPage2(docWriterHandle, pageType.swigValue(), insIndex, data);
    }

    /**
     * Same inputs as L_DocWriterConvertA plus docWriterFlags, appended last. It is the only
     * conversion call here that accepts flags.
     */
    public static int L_DocWriterConvertInternal2(String srcFileName, String dstFileName, DOCWRTFORMAT targetFormat, long optionsPtr, STATUSCALLBACK_jni statusCallback, long userData, long docWriterFlags) {
        return zenvitecJNI.L_DocWriterConvertInternal2(srcFileName, dstFileName, targetFormat.swigValue(), optionsPtr, STATUSCALLBACK_jni.getCPtr(statusCallback), statusCallback, userData, docWriterFlags);
    }

    /**
     * The only add-page call here with no page number and no page properties; everything it passes
     * travels inside emfPage.
     */
    public static int L_DocWriterAddEmfPage2(long docWriterHandle, DOCWRTEMFPAGE emfPage) {
        return zenvitecJNI.L_DocWriterAddEmfPage2(docWriterHandle, DOCWRTEMFPAGE.getCPtr(emfPage), emfPage);
    }

    /**
     * pPoints goes over as a Java array of L_POINT proxies, not through getCPtr, and there is no
     * count argument. The array's own length is the only point count the call carries: a
     * three-element array is three points.
     */
    public static int L_IDocWriter_pWriterPolyline(long pObjDocWriter, long pStateObject, L_POINT[] pPoints, LOGPEN pLogPen) {
        return zenvitecJNI.L_IDocWriter_pWriterPolyline(pObjDocWriter, pStateObject, pPoints, LOGPEN.getCPtr(pLogPen), pLogPen);
    }

    /**
     * atFillMode is a raw int, not an enum, so it skips swigValue(), and any int value reaches
     * native code.
     */
    public static int L_IDocWriter_pWriterPolygon(long pObjDocWriter, long pStateObject, L_POINT[] pPoints, LOGPEN pLogPen, LOGBRUSH pLogBrush, int atFillMode) {
        return zenvitecJNI.L_IDocWriter_pWriterPolygon(pObjDocWriter, pStateObject, pPoints, LOGPEN.getCPtr(pLogPen), pLogPen, LOGBRUSH.getCPtr(pLogBrush), pLogBrush, atFillMode);
    }

    /**
     * The two endpoints are separate L_POINT proxies passed by pointer, unlike the point array in
     * L_IDocWriter_pWriterPolyline.
     */
    public static int L_IDocWriter_pWriterLine(long pObjDocWriter, long pStateObject, L_POINT x0, L_POINT x1, LOGPEN pLogPen) {
        return zenvitecJNI.L_IDocWriter_pWriterLine(pObjDocWriter, pStateObject, L_POINT.getCPtr(x0), x0, L_POINT.getCPtr(x1), x1, LOGPEN.getCPtr(pLogPen), pLogPen);
    }

    /**
     * Only x0 is a point proxy; x1 is a long. dfStart and dfEnd are doubles forwarded without
     * normalising, so values outside one turn arrive as given.
     */
    public static int L_IDocWriter_pWriterArc(long pObjDocWriter, long pStateObject, L_POINT x0, long x1, double dfStart, double dfEnd, LOGPEN pLogPen) {
        return zenvitecJNI.L_IDocWriter_pWriterArc(pObjDocWriter, pStateObject, L_POINT.getCPtr(x0), x0, x1, dfStart, dfEnd, LOGPEN.getCPtr(pLogPen), pLogPen);
    }

    /**
     * dwWidth and dwHeight are longs and are not checked, so zero or negative values reach native
     * code unchanged.
     */
    public static int L_IDocWriter_pWriterEllipse(long pObjDocWriter, long pStateObject, L_POINT xy, long dwWidth, long dwHeight, LOGPEN pLogPen, LOGBRUSH pLogBrush) {
        return zenvitecJNI.L_IDocWriter_pWriterEllipse(pObjDocWriter, pStateObject, L_POINT.getCPtr(xy), xy, dwWidth, dwHeight, LOGPEN.getCPtr(pLogPen), pLogPen, LOGBRUSH.getCPtr(pLogBrush), pLogBrush);
    }

    public static int L_IDocWriter_pWriterRectangle(long pObjDocWriter, long pStateObject, L_POINT x0, L_POINT x1, LOGPEN pLogPen, LOGBRUSH pLogBrush) {
        return zenvitecJNI.L_IDocWriter_pWriterRectangle(pObjDocWriter, pStateObject, L_POINT.getCPtr(x0), x0, L_POINT.getCPtr(x1), x1, LOGPEN.getCPtr(pLogPen), pLogPen, LOGBRUSH.getCPtr(pLogBrush), pLogBrush);
    }

    /**
     * Shares the single-centre layout of L_IDocWriter_pWriterEllipse but takes one radius and
     * start and end angles. Pen and brush both go as pointer plus proxy.
     */
    public static int L_IDocWriter_pWriterPie(long pObjDocWriter, long pStateObject, L_POINT xy, long dwRadius, double dfStart, double dfEnd, LOGPEN pLogPen, LOGBRUSH pLogBrush) {
        return zenvitecJNI.L_IDocWriter_pWriterPie(pObjDocWriter, pStateObject, L_POINT.getCPtr(xy), xy, dwRadius, dfStart, dfEnd, LOGPEN.getCPtr(pLogPen), pLogPen, LOGBRUSH.getCPtr(pLogBrush), pLogBrush);
    }

    /**
     * pCharOffsets and its count dwCharOffsets are passed separately and are not compared with
     * each other or with pText. An array of four offsets with dwCharOffsets 2 reaches native code
     * as exactly that pair. atTextAlign is a raw int, and the widths, ascent and orientation are
     * doubles, all forwarded unchanged.
     */
    public static int L_IDocWriter_pWriterText(long pObjDocWriter, long pStateObject, String pText, double xBounds, double yBounds, LOGFONT pLogFont, String pFontMapName, LOGPEN pLogPen, LOGBRUSH pLogBrush, double[] pCharOffsets, long dwCharOffsets, double dwTextWidth, double xBoundsAscent, int atTextAlign, double dfTextOrientation) {
        return zenvitecJNI.L_IDocWriter_pWriterText(pObjDocWriter, pStateObject, pText, xBounds, yBounds, LOGFONT.getCPtr(pLogFont), pLogFont, pFontMapName, LOGPEN.getCPtr(pLogPen), pLogPen, LOGBRUSH.getCPtr(pLogBrush), pLogBrush, pCharOffsets, dwCharOffsets, dwTextWidth, xBoundsAscent, atTextAlign, dfTextOrientation);
    }

    /**
     * pLinkUrl and pLinkText are ordinary Java Strings handed to the JNI layer. The position is
     * one L_POINT proxy, and dwFlags is a long forwarded as given.
     */
    public static int L_IDocWriter_pWriterHyperlink(long pObjDocWriter, long pStateObject, String pLinkUrl, String pLinkText, L_POINT xy, LOGFONT pLogFont, LOGPEN pLogPen, LOGBRUSH pLogBrush, long dwFlags) {
        return zenvitecJNI.L_IDocWriter_pWriterHyperlink(pObjDocWriter, pStateObject, pLinkUrl, pLinkText, L_POINT.getCPtr(xy), xy, LOGFONT.getCPtr(pLogFont), pLogFont, LOGPEN.getCPtr(pLogPen), pLogPen, LOGBRUSH.getCPtr(pLogBrush), pLogBrush, dwFlags);
    }

    /**
     * Unlike L_IDocWriter_pWriterPolyline, this takes one L_POINT proxy plus an int count
     * dwPoints, with a separate byte[] types. types.length is not compared with dwPoints here, so
     * any mismatch goes through to native code.
     */
    public static int L_IDocWriter_pWriterPolydraw(long pObjDocWriter, long pStateObject, byte[] types, L_POINT xy, int dwPoints, LOGPEN pLogPen, LOGBRUSH pLogBrush) {
        return zenvitecJNI.L_IDocWriter_pWriterPolydraw(pObjDocWriter, pStateObject, types, L_POINT.getCPtr(xy), xy, dwPoints, LOGPEN.getCPtr(pLogPen), pLogPen, LOGBRUSH.getCPtr(pLogBrush), pLogBrush);
    }

    /**
     * pTargetRect is the only L_RECT in this class and crosses as the proxy itself, with no
     * getCPtr call. hBitmap is a raw long, and the float scale factor is forwarded unchanged.
     */
    public static int L_IDocWriter_pWriterBitmap(long pObjDocWriter, long pStateObject, L_RECT pTargetRect, long hBitmap, float recFontScaleFactHeight) {
        return zenvitecJNI.L_IDocWriter_pWriterBitmap(pObjDocWriter, pStateObject, pTargetRect, hBitmap, recFontScaleFactHeight);
    }

    /**
     * Reads the native field at each call. The returned String is a snapshot, because Java strings
     * are immutable, so later native changes do not show up in it.
     */
    public static String DOCWRTPDFOPTIONS_Get_pwszTitle(DOCWRTPDFOPTIONS self) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_Get_pwszTitle(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    /**
     * Of the three title calls, only this one returns a status, so setting is the only step that
     * can report failure to Java.
     */
    public static int DOCWRTPDFOPTIONS_AllocAndSet_pwszTitle(DOCWRTPDFOPTIONS self, String pwszTitle) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_AllocAndSet_pwszTitle(DOCWRTPDFOPTIONS.getCPtr(self), self, pwszTitle);
    }

    /**
     * Returns void, so a failed release cannot be detected from Java. Every string field in this
     * class follows the same Get, AllocAndSet, Delete pattern.
     */
    public static void DOCWRTPDFOPTIONS_Delete_pwszTitle(DOCWRTPDFOPTIONS self) {
        zenvitecJNI.DOCWRTPDFOPTIONS_Delete_pwszTitle(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTPDFOPTIONS_Get_pwszSubject(DOCWRTPDFOPTIONS self) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_Get_pwszSubject(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    public static int DOCWRTPDFOPTIONS_AllocAndSet_pwszSubject(DOCWRTPDFOPTIONS self, String pwszSubject) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_AllocAndSet_pwszSubject(DOCWRTPDFOPTIONS.getCPtr(self), self, pwszSubject);
    }

    public static void DOCWRTPDFOPTIONS_Delete_pwszSubject(DOCWRTPDFOPTIONS self) {
        zenvitecJNI.DOCWRTPDFOPTIONS_Delete_pwszSubject(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTPDFOPTIONS_Get_pwszKeywords(DOCWRTPDFOPTIONS self) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_Get_pwszKeywords(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    public static int DOCWRTPDFOPTIONS_AllocAndSet_pwszKeywords(DOCWRTPDFOPTIONS self, String pwszKeywords) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_AllocAndSet_pwszKeywords(DOCWRTPDFOPTIONS.getCPtr(self), self, pwszKeywords);
    }

    public static void DOCWRTPDFOPTIONS_Delete_pwszKeywords(DOCWRTPDFOPTIONS self) {
        zenvitecJNI.DOCWRTPDFOPTIONS_Delete_pwszKeywords(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTPDFOPTIONS_Get_pwszAuthor(DOCWRTPDFOPTIONS self) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_Get_pwszAuthor(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    public static int DOCWRTPDFOPTIONS_AllocAndSet_pwszAuthor(DOCWRTPDFOPTIONS self, String pwszAuthor) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_AllocAndSet_pwszAuthor(DOCWRTPDFOPTIONS.getCPtr(self), self, pwszAuthor);
    }

    public static void DOCWRTPDFOPTIONS_Delete_pwszAuthor(DOCWRTPDFOPTIONS self) {
        zenvitecJNI.DOCWRTPDFOPTIONS_Delete_pwszAuthor(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    /**
     * The password comes back as an ordinary immutable String, which Java code cannot overwrite in
     * place. The two password fields have their own native entries, as every other field does.
     */
    public static String DOCWRTPDFOPTIONS_Get_pszUserPassword(DOCWRTPDFOPTIONS self) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_Get_pszUserPassword(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    /**
     * As with the other setters, the int status is the only sign of whether the native copy was
     * stored.
     */
    public static int DOCWRTPDFOPTIONS_AllocAndSet_pszUserPassword(DOCWRTPDFOPTIONS self, String pszUserPassword) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_AllocAndSet_pszUserPassword(DOCWRTPDFOPTIONS.getCPtr(self), self, pszUserPassword);
    }

    public static void DOCWRTPDFOPTIONS_Delete_pszUserPassword(DOCWRTPDFOPTIONS self) {
        zenvitecJNI.DOCWRTPDFOPTIONS_Delete_pszUserPassword(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTPDFOPTIONS_Get_pszOwnerPassword(DOCWRTPDFOPTIONS self) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_Get_pszOwnerPassword(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    /**
     * The owner password is set through its own entry, separate from the user password. Setting
     * one does not touch the other from this layer.
     */
    public static int DOCWRTPDFOPTIONS_AllocAndSet_pszOwnerPassword(DOCWRTPDFOPTIONS self, String pszOwnerPassword) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_AllocAndSet_pszOwnerPassword(DOCWRTPDFOPTIONS.getCPtr(self), self, pszOwnerPassword);
    }

    public static void DOCWRTPDFOPTIONS_Delete_pszOwnerPassword(DOCWRTPDFOPTIONS self) {
        zenvitecJNI.DOCWRTPDFOPTIONS_Delete_pszOwnerPassword(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTPDFOPTIONS_Get_pwszCreator(DOCWRTPDFOPTIONS self) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_Get_pwszCreator(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    public static int DOCWRTPDFOPTIONS_AllocAndSet_pwszCreator(DOCWRTPDFOPTIONS self, String pwszCreator) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_AllocAndSet_pwszCreator(DOCWRTPDFOPTIONS.getCPtr(self), self, pwszCreator);
    }

    public static void DOCWRTPDFOPTIONS_Delete_pwszCreator(DOCWRTPDFOPTIONS self) {
        zenvitecJNI.DOCWRTPDFOPTIONS_Delete_pwszCreator(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTPDFOPTIONS_Get_pwszProducer(DOCWRTPDFOPTIONS self) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_Get_pwszProducer(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    public static int DOCWRTPDFOPTIONS_AllocAndSet_pwszProducer(DOCWRTPDFOPTIONS self, String pwszProducer) {
        return zenvitecJNI.DOCWRTPDFOPTIONS_AllocAndSet_pwszProducer(DOCWRTPDFOPTIONS.getCPtr(self), self, pwszProducer);
    }

    public static void DOCWRTPDFOPTIONS_Delete_pwszProducer(DOCWRTPDFOPTIONS self) {
        zenvitecJNI.DOCWRTPDFOPTIONS_Delete_pwszProducer(DOCWRTPDFOPTIONS.getCPtr(self), self);
    }

    /**
     * DOCWRTALTOXMLOPTIONS fields use the same three-call pattern as DOCWRTPDFOPTIONS but take
     * their own proxy type. The compiler therefore rejects a PDF options object here.
     */
    public static String DOCWRTALTOXMLOPTIONS_Get_FileName(DOCWRTALTOXMLOPTIONS self) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_Get_FileName(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    public static int DOCWRTALTOXMLOPTIONS_AllocAndSet_FileName(DOCWRTALTOXMLOPTIONS self, String FileName) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_AllocAndSet_FileName(DOCWRTALTOXMLOPTIONS.getCPtr(self), self, FileName);
    }

    public static void DOCWRTALTOXMLOPTIONS_Delete_FileName(DOCWRTALTOXMLOPTIONS self) {
        zenvitecJNI.DOCWRTALTOXMLOPTIONS_Delete_FileName(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTALTOXMLOPTIONS_Get_ProcessingDateTime(DOCWRTALTOXMLOPTIONS self) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_Get_ProcessingDateTime(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    /**
     * The date-time is a plain String that nothing in Java parses or formats, so its layout is
     * whatever the caller supplies.
     */
    public static int DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingDateTime(DOCWRTALTOXMLOPTIONS self, String ProcessingDateTime) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingDateTime(DOCWRTALTOXMLOPTIONS.getCPtr(self), self, ProcessingDateTime);
    }

    public static void DOCWRTALTOXMLOPTIONS_Delete_ProcessingDateTime(DOCWRTALTOXMLOPTIONS self) {
        zenvitecJNI.DOCWRTALTOXMLOPTIONS_Delete_ProcessingDateTime(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTALTOXMLOPTIONS_Get_ProcessingAgency(DOCWRTALTOXMLOPTIONS self) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_Get_ProcessingAgency(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    /**
     * Returns the native status unchanged, like every AllocAndSet method in this class.
     */
    public static int DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingAgency(DOCWRTALTOXMLOPTIONS self, String ProcessingAgency) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingAgency(DOCWRTALTOXMLOPTIONS.getCPtr(self), self, ProcessingAgency);
    }

    public static void DOCWRTALTOXMLOPTIONS_Delete_ProcessingAgency(DOCWRTALTOXMLOPTIONS self) {
        zenvitecJNI.DOCWRTALTOXMLOPTIONS_Delete_ProcessingAgency(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTALTOXMLOPTIONS_Get_ProcessingStepDescription(DOCWRTALTOXMLOPTIONS self) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_Get_ProcessingStepDescription(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    public static int DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingStepDescription(DOCWRTALTOXMLOPTIONS self, String ProcessingStepDescription) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingStepDescription(DOCWRTALTOXMLOPTIONS.getCPtr(self), self, ProcessingStepDescription);
    }

    public static void DOCWRTALTOXMLOPTIONS_Delete_ProcessingStepDescription(DOCWRTALTOXMLOPTIONS self) {
        zenvitecJNI.DOCWRTALTOXMLOPTIONS_Delete_ProcessingStepDescription(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTALTOXMLOPTIONS_Get_ProcessingStepSettings(DOCWRTALTOXMLOPTIONS self) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_Get_ProcessingStepSettings(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    /**
     * The settings text is forwarded as one String, with no splitting or escaping done in Java.
     */
    public static int DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingStepSettings(DOCWRTALTOXMLOPTIONS self, String ProcessingStepSettings) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_AllocAndSet_ProcessingStepSettings(DOCWRTALTOXMLOPTIONS.getCPtr(self), self, ProcessingStepSettings);
    }

    public static void DOCWRTALTOXMLOPTIONS_Delete_ProcessingStepSettings(DOCWRTALTOXMLOPTIONS self) {
        zenvitecJNI.DOCWRTALTOXMLOPTIONS_Delete_ProcessingStepSettings(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTALTOXMLOPTIONS_Get_SoftwareCreator(DOCWRTALTOXMLOPTIONS self) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_Get_SoftwareCreator(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    /**
     * Needs a non-null self proxy like every other accessor. The string value itself is forwarded
     * untouched.
     */
    public static int DOCWRTALTOXMLOPTIONS_AllocAndSet_SoftwareCreator(DOCWRTALTOXMLOPTIONS self, String SoftwareCreator) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_AllocAndSet_SoftwareCreator(DOCWRTALTOXMLOPTIONS.getCPtr(self), self, SoftwareCreator);
    }

    public static void DOCWRTALTOXMLOPTIONS_Delete_SoftwareCreator(DOCWRTALTOXMLOPTIONS self) {
        zenvitecJNI.DOCWRTALTOXMLOPTIONS_Delete_SoftwareCreator(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTALTOXMLOPTIONS_Get_SoftwareName(DOCWRTALTOXMLOPTIONS self) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_Get_SoftwareName(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    public static int DOCWRTALTOXMLOPTIONS_AllocAndSet_SoftwareName(DOCWRTALTOXMLOPTIONS self, String SoftwareName) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_AllocAndSet_SoftwareName(DOCWRTALTOXMLOPTIONS.getCPtr(self), self, SoftwareName);
    }

    public static void DOCWRTALTOXMLOPTIONS_Delete_SoftwareName(DOCWRTALTOXMLOPTIONS self) {
        zenvitecJNI.DOCWRTALTOXMLOPTIONS_Delete_SoftwareName(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTALTOXMLOPTIONS_Get_SoftwareVersion(DOCWRTALTOXMLOPTIONS self) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_Get_SoftwareVersion(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    /**
     * The version text is set the same way as the other software fields, each through its own
     * native entry, so setting one leaves the others unchanged from this layer.
     */
    public static int DOCWRTALTOXMLOPTIONS_AllocAndSet_SoftwareVersion(DOCWRTALTOXMLOPTIONS self, String SoftwareVersion) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_AllocAndSet_SoftwareVersion(DOCWRTALTOXMLOPTIONS.getCPtr(self), self, SoftwareVersion);
    }

    public static void DOCWRTALTOXMLOPTIONS_Delete_SoftwareVersion(DOCWRTALTOXMLOPTIONS self) {
        zenvitecJNI.DOCWRTALTOXMLOPTIONS_Delete_SoftwareVersion(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    public static String DOCWRTALTOXMLOPTIONS_Get_ApplicationDescription(DOCWRTALTOXMLOPTIONS self) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_Get_ApplicationDescription(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

    /**
     * Returns the native int status, while the matching Get returns a String and Delete returns
     * nothing.
     */
    public static int DOCWRTALTOXMLOPTIONS_AllocAndSet_ApplicationDescription(DOCWRTALTOXMLOPTIONS self, String ApplicationDescription) {
        return zenvitecJNI.DOCWRTALTOXMLOPTIONS_AllocAndSet_ApplicationDescription(DOCWRTALTOXMLOPTIONS.getCPtr(self), self, ApplicationDescription);
    }

    /**
     * The final Delete in the class; like the others, it reports no result to Java.
     */
    public static void DOCWRTALTOXMLOPTIONS_Delete_ApplicationDescription(DOCWRTALTOXMLOPTIONS self) {
        zenvitecJNI.DOCWRTALTOXMLOPTIONS_Delete_ApplicationDescription(DOCWRTALTOXMLOPTIONS.getCPtr(self), self);
    }

}
