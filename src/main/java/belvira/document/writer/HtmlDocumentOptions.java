package belvira.document.writer;

import java.util.AbstractMap;
import java.util.List;

import belvira.Platform;
import belvira.RasterColor;
import belvira.RasterImageFormat;

import zenvitec.DOCWRTHTMOPTIONS;
import zenvitec.DOCWRTOPTIONS;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * HTML writer options. Each field added here must also go into clone, writeXml, readXml and
 * internalToUnmanagedObj, or it is lost on copy, on the XML round trip or on the native call.
 */
public class HtmlDocumentOptions extends DocumentOptions {

   @Override
   public DocumentFormat getFormat() {
      return DocumentFormat.HTML;
   }

   @Override
   public DocumentOptions clone() {
      HtmlDocumentOptions copy = new HtmlDocumentOptions();

      // The base class copies the general options first, so only the HTML-specific fields are
      // assigned below.
      super.copyGeneralTo(copy);

      copy._fontEmbedMode = _fontEmbedMode;
      copy._useBackgroundColor = _useBackgroundColor;
      copy._backgroundColor = _backgroundColor;
      copy._dropObjects = _dropObjects;
      copy._embedImages = _embedImages;
      copy._embedFonts = _embedFonts;
      copy._embedCSS = _embedCSS;
      copy._imageType = _imageType;
      copy._fontTypes = _fontTypes;

      return copy;
   }

   @Override
   public Object internalToUnmanagedObj(int flags) {
      DOCWRTHTMOPTIONS docwrthtmoptions = new DOCWRTHTMOPTIONS();
      // The base options are filled with the size of the HTML structure, so the native side can
      // tell which options structure it was given.
      super.fillUnmanaged(docwrthtmoptions.getOptions(), zenvitec_2.SIZEOF_DOCWRTHTMOPTIONS);

      docwrthtmoptions.setFontEmbed(_fontEmbedMode.value());
      docwrthtmoptions.setBUseBackgroundColor(InternalTools.LM_M2UM_BOOL(_useBackgroundColor));
      docwrthtmoptions.setRgbBackground(_backgroundColor.getColorRef());

      // The caller's flags are set first and the drop-object bits are ORed in after. Setting
      // uFlags from _dropObjects alone would lose the caller's flags. For example, flags 0x1 with
      // _dropObjects 0x4 gives 0x5.
      docwrthtmoptions.setUFlags(flags);

      docwrthtmoptions.setUFlags(docwrthtmoptions.getUFlags() | _dropObjects);

      // Native booleans are passed as 1 or 0.
      docwrthtmoptions.setBEmbedFonts(InternalTools.LM_M2UM_BOOL(_embedFonts));
      docwrthtmoptions.setBEmbedCSS(InternalTools.LM_M2UM_BOOL(_embedCSS));
      docwrthtmoptions.setBEmbedImages(InternalTools.LM_M2UM_BOOL(_embedImages));
      docwrthtmoptions.setNImageFormat(_imageType);
      docwrthtmoptions.setUFontFlags(_fontTypes);

      return docwrthtmoptions;
   }

   @Override
   public DOCWRTOPTIONS internalGetUnmanagedOptions(Object unmanagedObj) {
      // Any other options structure, or null, gives null.
      if (unmanagedObj != null && unmanagedObj instanceof DOCWRTHTMOPTIONS) {
         return ((DOCWRTHTMOPTIONS) unmanagedObj).getOptions();
      }
      return null;
   }

   @Override
   public void internalFreeUnmanaged(Object unmanagedObj) {
      // Only an HTML structure is released; anything else is ignored.
      if (unmanagedObj != null && unmanagedObj instanceof DOCWRTHTMOPTIONS) {
         ((DOCWRTHTMOPTIONS) unmanagedObj).delete();
      }
   }

   @Override
   void writeXml(Document document, Element root) {
      // Each key written here must match a key in readXml. document_type is not written.
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "font_embed_mode", _fontEmbedMode.getName()));
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "use_background_color", DocumentWriterHelper.stringFromBoolean(_useBackgroundColor)));
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "background_color", DocumentWriterHelper.stringFromColor(_backgroundColor)));
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "drop_objects", DocumentDropObjects.getName(_dropObjects)));
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "embed_fonts", DocumentWriterHelper.stringFromBoolean(_embedFonts)));
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "embed_css", DocumentWriterHelper.stringFromBoolean(_embedCSS)));
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "embed_images", DocumentWriterHelper.stringFromBoolean(_embedImages)));
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "image_type", Integer.toString(_imageType)));
      root.appendChild(DocumentWriterHelper.createValueElement(document, "value", "font_types", DocumentFontTypes.getName(_fontTypes)));
   }

   @Override
   void readXml(Node root, List<AbstractMap.SimpleEntry<String, String>> data) {
      // Unknown keys are ignored, and fields whose keys are absent keep their current values. If a
      // key repeats, the last one wins. document_type is skipped because the document type setting
      // has no effect.
      for (AbstractMap.SimpleEntry<String, String> node : data) {
         if ("document_type".equals(node.getKey())) {
            continue;
         } else if ("font_embed_mode".equals(node.getKey())) {
            _fontEmbedMode = DocumentFontEmbedMode.forValue(node.getValue());
         } else if ("use_background_color".equals(node.getKey())) {
            _useBackgroundColor = DocumentWriterHelper.stringToBoolean(node.getValue());
         } else if ("background_color".equals(node.getKey())) {
            _backgroundColor = DocumentWriterHelper.stringToColor(node.getValue());
         } else if ("drop_objects".equals(node.getKey())) {
            _dropObjects = DocumentDropObjects.forValue(node.getValue());
         } else if ("embed_fonts".equals(node.getKey())) {
            _embedFonts = DocumentWriterHelper.stringToBoolean(node.getValue());
         } else if ("embed_css".equals(node.getKey())) {
            _embedCSS = DocumentWriterHelper.stringToBoolean(node.getValue());
         } else if ("embed_images".equals(node.getKey())) {
            _embedImages = DocumentWriterHelper.stringToBoolean(node.getValue());
         } else if ("image_type".equals(node.getKey())) {
            // image_type is stored as the numeric format value, written with Integer.toString, and
            // mapped back through RasterImageFormat.
            _imageType = RasterImageFormat.internalForValue(node.getValue()).getValue();
         } else if ("font_types".equals(node.getKey())) {
            _fontTypes = DocumentFontTypes.forValue(node.getValue());
         }

      }
   }

   public HtmlDocumentOptions() {
      // The default for embedding images depends on the platform: off on Windows, on elsewhere.
      if (Platform.isWindows()) {
         _embedImages = false;
      } else {
         _embedImages = true;
      }

      _embedFonts = false;
      _embedCSS = true;

      // Defaults are PNG images and WOFF1 fonts.
      _imageType = RasterImageFormat.PNG.getValue();
      _fontTypes = DocumentFontTypes.WOFF1.getValue();
   }

   private HtmlDocumentType _documentType;

   /**
    * Gets the type of the document.
    */
   @Deprecated
   public HtmlDocumentType getDocumentType() {
      // Always IE, whatever was passed to setDocumentType.
      return HtmlDocumentType.IE;
   }

   /**
    * Sets the type of the document. Has no effect.
    */
   @Deprecated
   public void setDocumentType(HtmlDocumentType value) {
   }

   private DocumentFontEmbedMode _fontEmbedMode = DocumentFontEmbedMode.NONE;

   /**
    * Gets a value indicating whether to embed the fonts in the output HTML.
    */
   public DocumentFontEmbedMode getFontEmbedMode() {
      return _fontEmbedMode;
   }

   /**
    * Sets a value indicating whether to embed the fonts in the output HTML.
    */
   public void setFontEmbedMode(DocumentFontEmbedMode value) {
      _fontEmbedMode = value;
   }

   private boolean _useBackgroundColor = false;

   /**
    * Gets a value indicating whether to use a color as the background of the transparent areas of the page.
    */
   public boolean getUseBackgroundColor() {
      return _useBackgroundColor;
   }

   /**
    * Sets a value indicating whether to use a color as the background of the transparent areas of the page.
    */
   public void setUseBackgroundColor(boolean value) {
      _useBackgroundColor = value;
   }

   /**
    * Opaque white. It is passed to the native side even when _useBackgroundColor is false.
    */
   private RasterColor _backgroundColor = RasterColor.fromArgb(0xFFFFFFFF);

   /**
    * Gets the background color to be used in the output document
    */
   public RasterColor getBackgroundColor() {
      return _backgroundColor;
   }

   /**
    * Sets the background color to be used in the output document
    */
   public void setBackgroundColor(RasterColor value) {
      _backgroundColor = value;
   }

   /**
    * Bit flags from DocumentDropObjects, ORed into the native uFlags.
    */
   private int _dropObjects = DocumentDropObjects.NONE.getValue();

   /**
    * Gets a value determining you can drop a class of non-text objects such as lines, images, etc. from the output file
    */
   public int getDropObjects() {
      return _dropObjects;
   }

   /**
    * Sets a value determining you can drop a class of non-text objects such as lines, images, etc. from the output file
    */
   public void setDropObjects(int value) {
      _dropObjects = value;
   }

   private boolean _embedImages;

   /**
    * Gets a value indicating whether to embed any images that are found directly into output file or save them into separate files
    */
   public boolean getEmbedImages() {
      return _embedImages;
   }

   /**
    * Sets a value indicating whether to embed any images that are found directly into output file or save them into separate files
    */
   public void setEmbedImages(boolean value) {
      _embedImages = value;
   }

   private boolean _embedFonts;

   /**
    * Gets the embedding of fonts in the output document
    */
   public boolean getEmbedFonts() {
      return _embedFonts;
   }

   /**
    * Sets the embedding of fonts in the output document
    */
   public void setEmbedFonts(boolean value) {
      _embedFonts = value;
   }

   private boolean _embedCSS;

   /**
    * Gets the embedding of the CSS information in the output file
    */
   public boolean getEmbedCSS() {
      return _embedCSS;
   }

   /**
    * Sets the embedding of the CSS information in the output file
    */
   public void setEmbedCSS(boolean value) {
      _embedCSS = value;
   }

   private int _imageType;

   /**
    * Gets the image file format for the embedded images
    */
   public RasterImageFormat getImageType() {
      // The format is kept as an int, so this converts back on each call.
      return RasterImageFormat.forValue(_imageType);
   }

   /**
    * Sets the image file format for the embedded images
    */
   public void setImageType(RasterImageFormat value) {
      // A null value throws NullPointerException.
      _imageType = value.getValue();
   }

   /**
    * Bit flags from DocumentFontTypes, passed as the native font flags.
    */
   private int _fontTypes;

   /**
    * Gets a flag of the type of embedded fonts in the output to be embedded in the output HTML file
    */
   public int getFontTypes() {
      return _fontTypes;
   }

   /**
    * Sets a flag of the type of embedded fonts in the output to be embedded in the output HTML file
    */
   public void setFontTypes(int value) {
      _fontTypes = value;
   }
}
