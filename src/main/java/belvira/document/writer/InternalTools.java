/*
 * Gathers small helpers for the document writer: a platform gate, the formats that can be written
 * on the current platform, and conversions of colors and booleans between Java and native integer
 * forms.
 */
package belvira.document.writer;

import java.util.ArrayList;
import java.util.List;

import belvira.Platform;
import belvira.RasterColor;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.codecs.RasterCodecs;

class InternalTools {

   /**
    * Windows always passes; elsewhere this returns false or, when asked, throws RasterException
    * with FEATURE_NOT_SUPPORTED.
    */
   public static boolean checkPlatformSupport(boolean throwIfUnsupported) {
      if (Platform.isWindows()) {
         return true;
      } else {
         if (throwIfUnsupported) {
            throw new RasterException(RasterExceptionCode.FEATURE_NOT_SUPPORTED);
         }

         return false;
      }
   }

   /**
    * Builds a new list on each call: on Windows every DocumentFormat constant except USER,
    * elsewhere a fixed set of ten formats.
    */
   public static List<DocumentFormat> getSupportedDocumentFormats() {
      List<DocumentFormat> formats = new ArrayList<DocumentFormat>();

      if (checkPlatformSupport(false)) {
         for (DocumentFormat item : DocumentFormat.class.getEnumConstants()) {
            if (item != DocumentFormat.USER) {
               formats.add(item);
            }
         }

      } else {
         formats.add(DocumentFormat.LTD);
         formats.add(DocumentFormat.PDF);
         formats.add(DocumentFormat.RTF);
         formats.add(DocumentFormat.HTML);
         formats.add(DocumentFormat.TEXT);
         formats.add(DocumentFormat.DOCX);
         formats.add(DocumentFormat.PUB);
         formats.add(DocumentFormat.MOB);
         formats.add(DocumentFormat.SVG);
         formats.add(DocumentFormat.ALTO_XML);
      }

      return formats;
   }

   /**
    * Rebuilds the whole list on each call, so the answer follows the current platform check.
    */
   public static boolean checkFormatSupport(DocumentFormat format) {
      return getSupportedDocumentFormats().contains(format);
   }

   public static void useRasterCodecs() {
      // The instance is discarded; the call matters only for what the RasterCodecs constructor
      // does.
      new RasterCodecs();
   }

   public static String toColorString(RasterColor clr) {
      return clr.toString();
   }

   public static int convertClrValFromString(String strClr) {
      return RasterColor.fromHtml(strClr).toArgb();
   }

   public static int LM_M2UM_BOOL(boolean b) {
      return b ? 1 : 0;
   }

   /**
    * Any nonzero value counts as true, so both 1 and -1 give true.
    */
   public static boolean LM_UM2M_BOOL(int b) {
      return b == 0 ? false : true;
   }
}
