/*
 * Holds a set of bookmark settings: whether to use styles, bold and italic flags, a font face name
 * and a font height. writeXml stores each as a keyed value element, and readXml reads the same
 * five keys back into the fields.
 */
package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PdfAutoBookmark {
   /**
    * Fields start at Java defaults, false for the flags, null for the name and 0.0 for the height,
    * until set or read.
    */
   private boolean _useStyles;

   public boolean getUseStyles() {
      return _useStyles;
   }

   public void setUseStyles(boolean value) {
      _useStyles = value;
   }

   private boolean _boldStyle;

   public boolean getBoldStyle() {
      return _boldStyle;
   }

   public void setBoldStyle(boolean value) {
      _boldStyle = value;
   }

   private boolean _italicStyle;

   public boolean getItalicStyle() {
      return _italicStyle;
   }

   public void setItalicStyle(boolean value) {
      _italicStyle = value;
   }

   private String _fontFaceName;

   public String getFontFaceName() {
      return _fontFaceName;
   }

   public void setFontFaceName(String value) {
      _fontFaceName = value;
   }

   private double _fontHeight;

   public double getFontHeight() {
      return _fontHeight;
   }

   public void setFontHeight(double value) {
      _fontHeight = value;
   }

   void writeXml(Document document, Element root) {
      // Appends one element per field under root in a fixed order, using the keys that readXml
      // matches.
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "use_styles", DocumentWriterHelper.stringFromBoolean(_useStyles)));
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "bold_style", DocumentWriterHelper.stringFromBoolean(_boldStyle)));
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "italic_style", DocumentWriterHelper.stringFromBoolean(_italicStyle)));
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "font_face_name", DocumentWriterHelper.stringFromString(_fontFaceName)));
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "font_height", DocumentWriterHelper.stringFromDouble(_fontHeight)));
   }

   void readXml(Node root, List<AbstractMap.SimpleEntry<String, String>> data) {
      // Walks the key/value pairs in order; unknown keys are ignored, a missing key leaves its
      // field unchanged, and a repeated key lets its last value win.
      for (AbstractMap.SimpleEntry<String, String> node : data) {
         if ("use_styles".equals(node.getKey())) {
            _useStyles = DocumentWriterHelper.stringToBoolean(node.getValue());
         } else if ("bold_style".equals(node.getKey())) {
            _boldStyle = DocumentWriterHelper.stringToBoolean(node.getValue());
         } else if ("italic_style".equals(node.getKey())) {
            _italicStyle = DocumentWriterHelper.stringToBoolean(node.getValue());
         } else if ("font_face_name".equals(node.getKey())) {
            // The name text goes through stringToString, the counterpart of stringFromString used
            // when writing.
            _fontFaceName = DocumentWriterHelper.stringToString(node.getValue());
         } else if ("font_height".equals(node.getKey())) {
            _fontHeight = DocumentWriterHelper.stringToDouble(node.getValue());
         }
      }
   }
}
