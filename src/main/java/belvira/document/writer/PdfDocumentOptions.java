package belvira.document.writer;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import belvira.internal.StringHelper;

import zenvitec.DOCWRTOPTIONS;
import zenvitec.DOCWRTPDFAUTOBOOKMARK;
import zenvitec.DOCWRTPDFBOOKMARK;
import zenvitec.DOCWRTPDFCUSTOMBOOKMARK;
import zenvitec.DOCWRTPDFOPTIONS;
import zenvitec.zenvitec_2;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The class for PDF document write options.
 */
public class PdfDocumentOptions extends DocumentOptions
{
   /**
    * Gets the target document files format.
    * @return The target document format.
    */
   public DocumentFormat getFormat()
   {
      return DocumentFormat.PDF;
   }

   /**
    * Creates a copy of all object properties.
    * @return The copy of the object.
    */
   public DocumentOptions clone()
   {
      // The general options are copied through the base class first, then each PDF field. A new
      // field needs a line here and matching handling in writeXml, readXml and
      // internalToUnmanagedObj.
      PdfDocumentOptions newPdfOptions = new PdfDocumentOptions();
      super.copyGeneralTo(newPdfOptions);

      newPdfOptions._documentType = _documentType;
      newPdfOptions._fontEmbedMode = _fontEmbedMode;
      newPdfOptions._imageOverText = _imageOverText;
      newPdfOptions._linearized = _linearized;
      newPdfOptions._protected = _protected;
      newPdfOptions._encryptionMode = _encryptionMode;
      newPdfOptions._printEnabled = _printEnabled;
      newPdfOptions._highQualityPrintEnabled = _highQualityPrintEnabled;
      newPdfOptions._copyEnabled = _copyEnabled;
      newPdfOptions._editEnabled = _editEnabled;
      newPdfOptions._annotationsEnabled = _annotationsEnabled;
      newPdfOptions._assemblyEnabled = _assemblyEnabled;

      // Strings are copied only when non-empty. An empty string in the source therefore becomes
      // null in the copy, which is the field default.
      if (!StringHelper.isNullOrEmpty(_userPassword))
         newPdfOptions._userPassword = _userPassword;

      if (!StringHelper.isNullOrEmpty(_ownerPassword))
         newPdfOptions._ownerPassword = _ownerPassword;

      if (!StringHelper.isNullOrEmpty(_title))
         newPdfOptions._title = _title;

      if (!StringHelper.isNullOrEmpty(_author))
         newPdfOptions._author = _author;

      if (!StringHelper.isNullOrEmpty(_keywords))
         newPdfOptions._keywords = _keywords;

      if (!StringHelper.isNullOrEmpty(_subject))
         newPdfOptions._subject = _subject;

      newPdfOptions._oneBitImageCompression = _oneBitImageCompression;
      newPdfOptions._coloredImageCompression = _coloredImageCompression;
      newPdfOptions._qualityFactor = _qualityFactor;

      newPdfOptions._autoBookmarksEnabled = _autoBookmarksEnabled;
      newPdfOptions._totalBookmarkLevels = _totalBookmarkLevels;

      // The copy gets its own list, but the list holds the same bookmark objects. Changing a
      // bookmark's properties through one options object shows in the other. Adding or removing
      // entries does not.
      for (PdfAutoBookmark pdfAutoBookmark : _autoBookmarks)
      {
         newPdfOptions._autoBookmarks.add(pdfAutoBookmark);
      }

      // Custom bookmarks are shared between the two objects in the same way as the auto bookmarks
      // above.
      for (PdfCustomBookmark pdfCustomBookmark : _customBookmarks)
      {
         newPdfOptions._customBookmarks.add(pdfCustomBookmark);
      }

      newPdfOptions._imageOverTextSize = _imageOverTextSize;
      newPdfOptions._imageOverTextMode = _imageOverTextMode;

      if (!StringHelper.isNullOrEmpty(_creator))
         newPdfOptions._creator = _creator;

      if (!StringHelper.isNullOrEmpty(_producer))
         newPdfOptions._producer = _producer;

      newPdfOptions._pageModeType = _pageModeType;
      newPdfOptions._pageLayoutType = _pageLayoutType;
      newPdfOptions._pageFitType = _pageFitType;
      newPdfOptions._initialPageNumber = _initialPageNumber;
      newPdfOptions._xCoordinate = _xCoordinate;
      newPdfOptions._yCoordinate = _yCoordinate;
      newPdfOptions._zoomPercent = _zoomPercent;
      newPdfOptions._hideToolbar = _hideToolbar;
      newPdfOptions._hideMenubar = _hideMenubar;
      newPdfOptions._hideWindowUI = _hideWindowUI;
      newPdfOptions._fitWindow = _fitWindow;
      newPdfOptions._centerWindow = _centerWindow;
      newPdfOptions._displayDocTitle = _displayDocTitle;
      // _dropObjects is copied as its raw flag value.
      newPdfOptions._dropObjects = _dropObjects;

      return newPdfOptions;
   }

   /**
    * For internal use only.
    * @return The unmanaged options.
    */
   public Object internalToUnmanagedObj(int extraFlags)
   {
      DOCWRTPDFOPTIONS unmPdfOptions = new DOCWRTPDFOPTIONS();
      // The general options are filled with the size of the whole PDF options structure, not the
      // size of the embedded general part.
      super.fillUnmanaged(unmPdfOptions.getOptions(), zenvitec_2.SIZEOF_DOCWRTPDFOPTIONS);

      unmPdfOptions.setPdfProfile(_documentType.value());
      unmPdfOptions.setFontEmbed(_fontEmbedMode.value());
      unmPdfOptions.setBImageOverText(InternalTools.LM_M2UM_BOOL(_imageOverText));
      // The flags start at zero. Every later flag step builds on this value.
      unmPdfOptions.setUFlags(0);
      unmPdfOptions.setBLinearized(InternalTools.LM_M2UM_BOOL(_linearized));
      unmPdfOptions.setBProtected(InternalTools.LM_M2UM_BOOL(_protected));
      unmPdfOptions.setEncryptionMode(_encryptionMode.value());
      unmPdfOptions.setBPrintEnabled(InternalTools.LM_M2UM_BOOL(_printEnabled));
      unmPdfOptions.setBHighQualityPrintEnabled(InternalTools.LM_M2UM_BOOL(_highQualityPrintEnabled));
      unmPdfOptions.setBCopyEnabled(InternalTools.LM_M2UM_BOOL(_copyEnabled));
      unmPdfOptions.setBEditEnabled(InternalTools.LM_M2UM_BOOL(_editEnabled));
      unmPdfOptions.setBAnnotationsEnabled(InternalTools.LM_M2UM_BOOL(_annotationsEnabled));
      unmPdfOptions.setBAssemblyEnabled(InternalTools.LM_M2UM_BOOL(_assemblyEnabled));

      // Each AllocAndSet call here has a matching Delete call in internalFreeUnmanaged. A new
      // string field needs both. The returned object is meant to be released through
      // internalFreeUnmanaged.
      zenvitec_2.DOCWRTPDFOPTIONS_AllocAndSet_pwszTitle(unmPdfOptions, _title);
      zenvitec_2.DOCWRTPDFOPTIONS_AllocAndSet_pwszSubject(unmPdfOptions, _subject);
      zenvitec_2.DOCWRTPDFOPTIONS_AllocAndSet_pwszKeywords(unmPdfOptions, _keywords);
      zenvitec_2.DOCWRTPDFOPTIONS_AllocAndSet_pwszAuthor(unmPdfOptions, _author);
      // A null or empty password is sent as null. Title, subject, keywords and author are passed
      // exactly as held, so an empty title goes out as an empty string, not as null.
      zenvitec_2.DOCWRTPDFOPTIONS_AllocAndSet_pszUserPassword(unmPdfOptions, !StringHelper.isNullOrEmpty(_userPassword) ? _userPassword : null);
      zenvitec_2.DOCWRTPDFOPTIONS_AllocAndSet_pszOwnerPassword(unmPdfOptions, !StringHelper.isNullOrEmpty(_ownerPassword) ? _ownerPassword : null);

      unmPdfOptions.setOneBitCompression(_oneBitImageCompression.value());
      unmPdfOptions.setColorImgCompression(_coloredImageCompression.value());
      unmPdfOptions.setNQualityFactor(_qualityFactor);

      unmPdfOptions.getPdfBookmark().setBAutoBookmark(InternalTools.LM_M2UM_BOOL(_autoBookmarksEnabled));
      unmPdfOptions.getPdfBookmark().setNLevelsCount(_totalBookmarkLevels);
      // The count starts at zero so that it becomes non-zero only when the custom branch below
      // allocates its array.
      unmPdfOptions.getPdfBookmark().setNCustomBookmarksCount(0);

      // Auto and custom bookmarks never go out together. Auto bookmarks are sent only when they
      // are enabled and the list has entries. If auto bookmarks are enabled but the list is empty,
      // the custom list is written instead. If the auto list is used, the custom list is not sent
      // at all.
      if (_autoBookmarksEnabled && _autoBookmarks.size() > 0)
      {
         //Save the managed auto bookmarks into the unmanaged structure
         DOCWRTPDFBOOKMARK pInternalBookmark = unmPdfOptions.getPdfBookmark();
         // The native array is sized to the list, and the loop fills slots 0 to size-1 by the same
         // index as the list.
         zenvitec_2.DOCWRTPDFBOOKMARK_New_pAutoBookmark(pInternalBookmark, _autoBookmarks.size());

         for (int i = 0; i < _autoBookmarks.size(); ++i)
         {
            // Get the previously allocated item from the unmanaged struct
            DOCWRTPDFAUTOBOOKMARK autoBookmark = new DOCWRTPDFAUTOBOOKMARK();

            // Each slot is read into a temporary, edited, and handed back through the Set call
            // below. Editing the temporary without that Set would not be enough.
            zenvitec_2.DOCWRTPDFBOOKMARK_Get_pAutoBookmark(pInternalBookmark, i, autoBookmark);

            // Copy the properties of the managed struct into the unmanaged one
            autoBookmark.setBUseStyles(InternalTools.LM_M2UM_BOOL(_autoBookmarks.get(i).getUseStyles()));
            autoBookmark.setBBold(InternalTools.LM_M2UM_BOOL(_autoBookmarks.get(i).getBoldStyle()));
            autoBookmark.setBItalic(InternalTools.LM_M2UM_BOOL(_autoBookmarks.get(i).getItalicStyle()));
            autoBookmark.setDFontHeight(_autoBookmarks.get(i).getFontHeight());
            autoBookmark.setSzFaceName(_autoBookmarks.get(i).getFontFaceName());

            // Update the value in the unmanaged struct
            zenvitec_2.DOCWRTPDFBOOKMARK_Set_pAutoBookmark(pInternalBookmark, i, autoBookmark);
            // The temporary is deleted only after Set has used it, so each pass of the loop works
            // on a fresh one.
            autoBookmark.delete();            
         }
      }
      else if (_customBookmarks.size() > 0)
      {
         //Save the managed custom bookmarks into the unmanaged structure
         DOCWRTPDFBOOKMARK pInternalBookmark = unmPdfOptions.getPdfBookmark();
         // The count is set before the array is allocated and always equals the list size, so the
         // two stay in step.
         pInternalBookmark.setNCustomBookmarksCount(_customBookmarks.size());
         zenvitec_2.DOCWRTPDFBOOKMARK_New_pCustomBookmark(pInternalBookmark, _customBookmarks.size());

         for (int i = 0; i < _customBookmarks.size(); i++)
         {
            DOCWRTPDFCUSTOMBOOKMARK pCustomBookmark = new DOCWRTPDFCUSTOMBOOKMARK();

            zenvitec_2.DOCWRTPDFBOOKMARK_Get_pCustomBookmark(pInternalBookmark, i, pCustomBookmark);

            pCustomBookmark.setDXCoordinate(_customBookmarks.get(i).getXCoordinate());
            pCustomBookmark.setDYCoordinate(_customBookmarks.get(i).getYCoordinate());
            pCustomBookmark.setNLevelNumber(_customBookmarks.get(i).getLevelNumber());
            pCustomBookmark.setNPageNumber(_customBookmarks.get(i).getPageNumber());
            // An empty or null bookmark name is sent as null, the same way the passwords are.
            pCustomBookmark.setSzBookmarkName(!StringHelper.isNullOrEmpty(_customBookmarks.get(i).getName()) ? _customBookmarks.get(i).getName() : null);

            zenvitec_2.DOCWRTPDFBOOKMARK_Set_pCustomBookmark(pInternalBookmark, i, pCustomBookmark);

            pCustomBookmark.delete();
         }
      }

      // This block assigns uFlags outright and replaces the zero set earlier, so it must run
      // before any of the OR steps below. ORIGINAL matches neither branch, so uFlags stays 0 until
      // the mode bits are added.
      if (DocumentImageOverTextSize.HALF == _imageOverTextSize)
         unmPdfOptions.setUFlags(zenvitec_2.DOCWRT_IMAGEOVERTEXT_SIZE_HALF);
      else if (DocumentImageOverTextSize.QUARTER == _imageOverTextSize)
         unmPdfOptions.setUFlags(zenvitec_2.DOCWRT_IMAGEOVERTEXT_SIZE_QUARTER);

      // The mode bits are OR-ed onto whatever the size block left. For example, HALF with RELAXED
      // sends both flags in one word, while ORIGINAL with NONE sends only the NONE bit.
      if (DocumentImageOverTextMode.NONE == _imageOverTextMode)
         unmPdfOptions.setUFlags(unmPdfOptions.getUFlags() | zenvitec_2.DOCWRT_IMAGEOVERTEXT_MODE_NONE);
      else if (DocumentImageOverTextMode.STRICT == _imageOverTextMode)
         unmPdfOptions.setUFlags(unmPdfOptions.getUFlags() | zenvitec_2.DOCWRT_IMAGEOVERTEXT_MODE_STRICT);
      else if (DocumentImageOverTextMode.RELAXED == _imageOverTextMode)
         unmPdfOptions.setUFlags(unmPdfOptions.getUFlags() | zenvitec_2.DOCWRT_IMAGEOVERTEXT_MODE_RELAXED);

      zenvitec_2.DOCWRTPDFOPTIONS_AllocAndSet_pwszCreator(unmPdfOptions, _creator);
      zenvitec_2.DOCWRTPDFOPTIONS_AllocAndSet_pwszProducer(unmPdfOptions, _producer);

      unmPdfOptions.setPageModeType((_pageModeType.value()));
      unmPdfOptions.setPageLayoutType((_pageLayoutType.value()));
      unmPdfOptions.setPageFitType((_pageFitType.value()));
      unmPdfOptions.setNInitialPage(_initialPageNumber);
      unmPdfOptions.setDXCoordinate(_xCoordinate);
      unmPdfOptions.setDYCoordinate(_yCoordinate);
      // The cast truncates toward zero. For example, 150.9 is sent as 150 and 0.5 is sent as 0.
      unmPdfOptions.setDZoomPercent((int)_zoomPercent);
      unmPdfOptions.setBHideToolbar(InternalTools.LM_M2UM_BOOL(_hideToolbar));
      unmPdfOptions.setBHideMenubar(InternalTools.LM_M2UM_BOOL(_hideMenubar));
      unmPdfOptions.setBHideWindowUI(InternalTools.LM_M2UM_BOOL(_hideWindowUI));
      unmPdfOptions.setBFitWindow(InternalTools.LM_M2UM_BOOL(_fitWindow));
      unmPdfOptions.setBCenterWindow(InternalTools.LM_M2UM_BOOL(_centerWindow));
      unmPdfOptions.setBDisplayDocTitle(InternalTools.LM_M2UM_BOOL(_displayDocTitle));
      // extraFlags and _dropObjects are OR-ed in last, after every step that assigns uFlags, so
      // their bits are kept. Moving these two lines above the image-over-text size block would lose
      // them, because that block replaces uFlags instead of adding to it.
      unmPdfOptions.setUFlags(unmPdfOptions.getUFlags() | extraFlags);
      unmPdfOptions.setUFlags(unmPdfOptions.getUFlags() | _dropObjects);

      return unmPdfOptions;
   }

   /**
    * For internal use only.
    * @param obj The unmanaged PDF options object.
    * @return The unmanaged options.
    */
   public DOCWRTOPTIONS internalGetUnmanagedOptions(Object obj)
   {
      // Null, or anything that is not a DOCWRTPDFOPTIONS, returns null.
      if ((obj != null) && (obj instanceof DOCWRTPDFOPTIONS))
         return ((DOCWRTPDFOPTIONS)obj).getOptions();
      else
         return null;
   }

   /**
    * For internal use only.
    * @param obj The unmanaged options.
    */
   public void internalFreeUnmanaged(Object obj)
   {
      // Null and objects of any other type are ignored and nothing is freed.
      if ((obj != null) && (obj instanceof DOCWRTPDFOPTIONS))
      {
         DOCWRTPDFOPTIONS unmPdfOptions = (DOCWRTPDFOPTIONS)obj;
         DOCWRTPDFBOOKMARK pInternalBookmark = unmPdfOptions.getPdfBookmark();

         // This mirrors the branch taken when the structure was filled. The auto array is freed
         // only when the flag is set and Check reports an array. Otherwise the custom array is
         // freed if there is one. When auto bookmarks were enabled with an empty list, the flag is
         // set but no auto array exists, so the custom branch is checked.
         if (InternalTools.LM_UM2M_BOOL(pInternalBookmark.getBAutoBookmark())
               && zenvitec_2.DOCWRTPDFBOOKMARK_Check_pAutoBookmark(pInternalBookmark) != 0)
         {
            //Delete the unmanaged auto bookmarks
            zenvitec_2.DOCWRTPDFBOOKMARK_Delete_pAutoBookmark(pInternalBookmark);
         }//if
         else if (zenvitec_2.DOCWRTPDFBOOKMARK_Check_pCustomBookmark(pInternalBookmark) != 0)
         {
            //Delete the unmanaged custom bookmarks
            zenvitec_2.DOCWRTPDFBOOKMARK_Delete_pCustomBookmark(pInternalBookmark);
         }//else

         // These calls run for every string field, whether or not a value was set when the
         // structure was filled.
         zenvitec_2.DOCWRTPDFOPTIONS_Delete_pwszTitle(unmPdfOptions);
         zenvitec_2.DOCWRTPDFOPTIONS_Delete_pwszSubject(unmPdfOptions);
         zenvitec_2.DOCWRTPDFOPTIONS_Delete_pwszKeywords(unmPdfOptions);
         zenvitec_2.DOCWRTPDFOPTIONS_Delete_pwszAuthor(unmPdfOptions);
         zenvitec_2.DOCWRTPDFOPTIONS_Delete_pszUserPassword(unmPdfOptions);
         zenvitec_2.DOCWRTPDFOPTIONS_Delete_pszOwnerPassword(unmPdfOptions);
         zenvitec_2.DOCWRTPDFOPTIONS_Delete_pwszCreator(unmPdfOptions);
         zenvitec_2.DOCWRTPDFOPTIONS_Delete_pwszProducer(unmPdfOptions);

         // The structure itself is deleted last, after the members that are reached through it.
         unmPdfOptions.delete();
      }//if
   }

   /**
    * For internal use only.
    */
   void writeXml(Document doc, Element parentElement)
   {
      // One value element is written per field. Each key name must match the one tested in
      // readXml, or that value is skipped when read back.
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "document_type", _documentType.getName()));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "font_embed_mode", _fontEmbedMode.getName()));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "image_over_text", DocumentWriterHelper.stringFromBoolean(_imageOverText)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "linearized", DocumentWriterHelper.stringFromBoolean(_linearized)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "title", DocumentWriterHelper.stringFromString(_title)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "subject", DocumentWriterHelper.stringFromString(_subject)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "keywords", DocumentWriterHelper.stringFromString(_keywords)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "author", DocumentWriterHelper.stringFromString(_author)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "protected", DocumentWriterHelper.stringFromBoolean(_protected)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "user_password", DocumentWriterHelper.stringFromString(_userPassword)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "owner_password", DocumentWriterHelper.stringFromString(_ownerPassword)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "encryption_mode", _encryptionMode.getName()));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "print_enabled", DocumentWriterHelper.stringFromBoolean(_printEnabled)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "high_quality_print_enabled", DocumentWriterHelper.stringFromBoolean(_highQualityPrintEnabled)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "copy_enabled", DocumentWriterHelper.stringFromBoolean(_copyEnabled)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "edit_enabled", DocumentWriterHelper.stringFromBoolean(_editEnabled)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "annotations_enabled", DocumentWriterHelper.stringFromBoolean(_annotationsEnabled)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "assembly_enabled", DocumentWriterHelper.stringFromBoolean(_assemblyEnabled)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "one_bit_image_compression_type", _oneBitImageCompression.getName()));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "colored_image_compression_type", _coloredImageCompression.getName()));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "quality_factor", DocumentWriterHelper.stringFromInt32(_qualityFactor)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "auto_bookmarks_enabled", DocumentWriterHelper.stringFromBoolean(_autoBookmarksEnabled)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "total_bookmark_levels", DocumentWriterHelper.stringFromInt32(_totalBookmarkLevels)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "image_over_text_size", _imageOverTextSize.getName()));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "image_over_text_mode", _imageOverTextMode.getName()));

      // The bookmark containers are written even when the lists are empty. readXml looks them up
      // as values/auto_bookmarks under the options node, so parentElement is expected to be that
      // node's "values" element.
      Element autoBookmarksElement = doc.createElement("auto_bookmarks");
      parentElement.appendChild(autoBookmarksElement);
      if (_autoBookmarks != null)
      {
         for (PdfAutoBookmark bookmark : _autoBookmarks)
         {
            Element autoBookmarkElement = doc.createElement("auto_bookmark");
            autoBookmarksElement.appendChild(autoBookmarkElement);

            Element autoBookmarkValuesElement = doc.createElement("values");
            // Each bookmark writes into its own "values" child. readXml reads it back with
            // readValues(node, "values", "value").
            bookmark.writeXml(doc, autoBookmarkValuesElement);
            autoBookmarkElement.appendChild(autoBookmarkValuesElement);
         }
      }

      // Custom bookmarks are written after the auto ones under a separate container. readXml looks
      // for them under values/custom_bookmarks.
      Element customBookmarksElement = doc.createElement("custom_bookmarks");
      parentElement.appendChild(customBookmarksElement);
      if (_customBookmarks != null)
      {
         for (PdfCustomBookmark bookmark : _customBookmarks)
         {
            Element customBookmarkElement = doc.createElement("custom_bookmark");
            customBookmarksElement.appendChild(customBookmarkElement);

            Element customBookmarkValuesElement = doc.createElement("values");
            bookmark.writeXml(doc, customBookmarkValuesElement);
            customBookmarkElement.appendChild(customBookmarkValuesElement);
         }
      }

      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "creator", DocumentWriterHelper.stringToString(_creator)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "producer", DocumentWriterHelper.stringToString(_producer)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "page_mode_type", _pageModeType.getName()));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "page_layout_type", _pageLayoutType.getName()));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "page_fit_type", _pageFitType.getName()));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "initial_page_number", DocumentWriterHelper.stringFromInt32(_initialPageNumber)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "x_coordinate", DocumentWriterHelper.stringFromDouble(_xCoordinate)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "y_coordinate", DocumentWriterHelper.stringFromDouble(_yCoordinate)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "zoom_percent", DocumentWriterHelper.stringFromDouble(_zoomPercent)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "hide_toolbar", DocumentWriterHelper.stringFromBoolean(_hideToolbar)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "hide_menubar", DocumentWriterHelper.stringFromBoolean(_hideMenubar)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "hide_windowUI", DocumentWriterHelper.stringFromBoolean(_hideWindowUI)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "fit_window", DocumentWriterHelper.stringFromBoolean(_fitWindow)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "center_window", DocumentWriterHelper.stringFromBoolean(_centerWindow)));
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "display_doc_title", DocumentWriterHelper.stringFromBoolean(_displayDocTitle)));
      // _dropObjects is stored by name through DocumentDropObjects.getName and read back with
      // DocumentDropObjects.forValue.
      parentElement.appendChild(DocumentWriterHelper.createValueElement(doc, "value", "drop_objects", DocumentDropObjects.getName(_dropObjects)));
   }

   /**
    * For internal use only.
    */
   void readXml(Node optionsNode, List<AbstractMap.SimpleEntry<String, String>> values)
   {
      // Keys not listed here are ignored. A field whose key is absent keeps its current value.
      // Only the two bookmark lists are reset by a read.
      for(AbstractMap.SimpleEntry<String, String> item : values)
      {
         if ("document_type".equals(item.getKey()))
            _documentType = PdfDocumentType.forValue(item.getValue());
         else if ("font_embed_mode".equals(item.getKey()))
            _fontEmbedMode = DocumentFontEmbedMode.forValue(item.getValue());
         else if ("image_over_text".equals(item.getKey()))
            _imageOverText = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("linearized".equals(item.getKey()))
            _linearized = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("title".equals(item.getKey()))
            _title = DocumentWriterHelper.stringToString(item.getValue());
         else if ("subject".equals(item.getKey()))
            _subject = DocumentWriterHelper.stringToString(item.getValue());
         else if ("keywords".equals(item.getKey()))
            _keywords = DocumentWriterHelper.stringToString(item.getValue());
         else if ("author".equals(item.getKey()))
            _author = DocumentWriterHelper.stringToString(item.getValue());
         else if ("protected".equals(item.getKey()))
            _protected = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("user_password".equals(item.getKey()))
            _userPassword = DocumentWriterHelper.stringToString(item.getValue());
         else if ("owner_password".equals(item.getKey()))
            _ownerPassword = DocumentWriterHelper.stringToString(item.getValue());
         else if ("encryption_mode".equals(item.getKey()))
            _encryptionMode = PdfDocumentEncryptionMode.forValue(item.getValue());
         else if ("print_enabled".equals(item.getKey()))
            _printEnabled = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("high_quality_print_enabled".equals(item.getKey()))
            _highQualityPrintEnabled = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("copy_enabled".equals(item.getKey()))
            _copyEnabled = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("edit_enabled".equals(item.getKey()))
            _editEnabled = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("annotations_enabled".equals(item.getKey()))
            _annotationsEnabled = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("assembly_enabled".equals(item.getKey()))
            _assemblyEnabled = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("one_bit_image_compression_type".equals(item.getKey()))
            _oneBitImageCompression = OneBitImageCompressionType.forValue(item.getValue());
         else if ("colored_image_compression_type".equals(item.getKey()))
            _coloredImageCompression = ColoredImageCompressionType.forValue(item.getValue());
         else if ("quality_factor".equals(item.getKey()))
            _qualityFactor = DocumentWriterHelper.stringToInt32(item.getValue());
         else if ("auto_bookmarks_enabled".equals(item.getKey()))
            _autoBookmarksEnabled = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("total_bookmark_levels".equals(item.getKey()))
            _totalBookmarkLevels = DocumentWriterHelper.stringToInt32(item.getValue());
         else if ("image_over_text_size".equals(item.getKey()))
            _imageOverTextSize = DocumentImageOverTextSize.forValue(item.getValue());
         else if ("image_over_text_mode".equals(item.getKey()))
            _imageOverTextMode = DocumentImageOverTextMode.forValue(item.getValue());
         else if ("creator".equals(item.getKey()))
            _creator = DocumentWriterHelper.stringToString(item.getValue());
         else if ("producer".equals(item.getKey()))
            _producer = DocumentWriterHelper.stringToString(item.getValue());
         else if ("page_mode_type".equals(item.getKey()))
            _pageModeType = PdfDocumentPageModeType.forValue(item.getValue());
         else if ("page_layout_type".equals(item.getKey()))
            _pageLayoutType = PdfDocumentPageLayoutType.forValue(item.getValue());
         else if ("page_fit_type".equals(item.getKey()))
            _pageFitType = PdfDocumentPageFitType.forValue(item.getValue());
         else if ("initial_page_number".equals(item.getKey()))
            _initialPageNumber = DocumentWriterHelper.stringToInt32(item.getValue());
         else if ("x_coordinate".equals(item.getKey()))
            _xCoordinate = DocumentWriterHelper.stringToDouble(item.getValue());
         else if ("y_coordinate".equals(item.getKey()))
            _yCoordinate = DocumentWriterHelper.stringToDouble(item.getValue());
         else if ("zoom_percent".equals(item.getKey()))
            _zoomPercent = DocumentWriterHelper.stringToDouble(item.getValue());
         else if ("hide_toolbar".equals(item.getKey()))
            _hideToolbar = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("hide_menubar".equals(item.getKey()))
            _hideMenubar = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("hide_windowUI".equals(item.getKey()))
            _hideWindowUI = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("fit_window".equals(item.getKey()))
            _fitWindow = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("center_window".equals(item.getKey()))
            _centerWindow = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("display_doc_title".equals(item.getKey()))
            _displayDocTitle = DocumentWriterHelper.stringToBoolean(item.getValue());
         else if ("drop_objects".equals(item.getKey()))
            _dropObjects = DocumentDropObjects.forValue(item.getValue());
      }

      // Both lists are cleared first, even if the XML has no bookmark nodes. A read therefore
      // replaces the lists rather than adding to them.
      _autoBookmarks.clear();
      NodeList autoBookmarksNodeList = DocumentWriterHelper.selectNodes(optionsNode, "values/auto_bookmarks/auto_bookmark");
      if ((autoBookmarksNodeList != null) && (autoBookmarksNodeList.getLength() > 0))
      {
         for(int i = 0; i < autoBookmarksNodeList.getLength(); i++)
         {
            Node pdfAutoBookmarkNode = autoBookmarksNodeList.item(i);
            // Each bookmark's values come from that bookmark node's own "values" child, not from
            // the top-level values list.
            List<AbstractMap.SimpleEntry<String, String>> bookmarkValues = DocumentWriterHelper.readValues(pdfAutoBookmarkNode, "values", "value");

            PdfAutoBookmark bookmark = new PdfAutoBookmark();
            // Each bookmark reads its own values, and the bookmarks are added in document order,
            // which sets their index when they are sent to the native structure.
            bookmark.readXml(pdfAutoBookmarkNode, bookmarkValues);
            _autoBookmarks.add(bookmark);
         }
      }

      _customBookmarks.clear();
      // The custom bookmarks are rebuilt in document order in the same way as the auto ones.
      NodeList customBookmarksNodeList = DocumentWriterHelper.selectNodes(optionsNode, "values/custom_bookmarks/custom_bookmark");
      if (customBookmarksNodeList != null)
      {
         for(int i = 0; i < customBookmarksNodeList.getLength(); i++)
         {
            Node pdfCustomBookmarkNode = customBookmarksNodeList.item(i);
            List<AbstractMap.SimpleEntry<String, String>> bookmarkValues = DocumentWriterHelper.readValues(pdfCustomBookmarkNode, "values", "value");

            PdfCustomBookmark bookmark = new PdfCustomBookmark();
            bookmark.readXml(pdfCustomBookmarkNode, bookmarkValues);
            _customBookmarks.add(bookmark);
         }
      }
   }

   /**
    * Gets the PDF document type.
    * @return The PDF document type. The default type is PdfDocumentType.PDF.
    */
   public PdfDocumentType getDocumentType()
   {
      return _documentType;
   }

   /**
    * Sets the PDF document type.
    * @param value The PDF document type.
    */
   public void setDocumentType(PdfDocumentType value)
   {
      _documentType = value;
   }
   private PdfDocumentType _documentType = PdfDocumentType.PDF;

   /**
    * Gets the font embed mode used to write text in the output file.
    * @return The font embed mode. The default font embed mode is DocumentFontEmbedMode.AUTO.
    */
   public DocumentFontEmbedMode getFontEmbedMode()
   {
      return _fontEmbedMode;
   }

   /**
    * Sets the font embed mode used to write text in the output file.
    * @param value The font embed mode.
    */
   public void setFontEmbedMode(DocumentFontEmbedMode value)
   {
      _fontEmbedMode = value;
   }
   private DocumentFontEmbedMode _fontEmbedMode = DocumentFontEmbedMode.AUTO;

   /**
    * Gets the flag indicates whether writer must draw images over text.
    * @return True if images are drawn over text, otherwise false. The default value is false.
    */
   public boolean getImageOverText()
   {
      return _imageOverText;
   }

   /**
    * Specifies the flag whether writer must draw images over text.
    * @param value True if images are drawn over text, otherwise false.
    */
   public void setImageOverText(boolean value)
   {
      _imageOverText = value;
   }
   private boolean _imageOverText = false;

   /**
    * Gets the flag indicates whether the PDF document is linearized or not.
    * @return True if the PDF document is linearized, otherwise false. The default value is false.
    */
   public boolean getLinearized()
   {
      return _linearized;
   }

   /**
    * Specifies the flag whether the PDF document is linearized or not.
    * @param value True to linearize the PDF document, otherwise false.
    */
   public void setLinearized(boolean value)
   {
      _linearized = value;
   }
   private boolean _linearized = false;

   /**
    * Gets the document title.
    * @return The document title. The default value is null.
    */
   public String getTitle()
   {
      return _title;
   }

   /**
    * Sets the document title.
    * @param value The document title.
    */
   public void setTitle(String value)
   {
      _title = value;
   }
   /**
    * The default is null. The title is sent unchanged, so null and an empty string reach the
    * native structure differently.
    */
   private String _title;

   /**
    * Gets the document subject.
    * @return The document subject. The default value is null.
    */
   public String getSubject()
   {
      return _subject;
   }

   /**
    * Sets the document subject.
    * @param value The document subject. 
    */
   public void setSubject(String value)
   {
      _subject = value;
   }
   private String _subject;

   /**
    * Gets the document keywords.
    * @return The document keywords. The default value is null.
    */
   public String getKeywords()
   {
      return _keywords;
   }

   /**
    * Sets the document keywords.
    * @param value The document keywords.
    */
   public void setKeywords(String value)
   {
      _keywords = value;
   }
   private String _keywords;

   /**
    * Gets the document author.
    * @return The document author. The default value is null.
    */
   public String getAuthor()
   {
      return _author;
   }

   /**
    * Sets the documemt author.
    * @param value The document author. 
    */
   public void setAuthor(String value)
   {
      _author = value;
   }
   private String _author;

   /**
    * Gets the flag indicates whether the PDF document is password protected or not.
    * @return True if the document is password protected, otherwise false. The default value is false.
    */
   public boolean getProtected()
   {
      return _protected;
   }

   /**
    * Sets a flag whether the PDF document should be password protected or not.
    * @param value True the document should be password protected, otherwise false.
    */
   public void setProtected(boolean value)
   {
      _protected = value;
   }

   /**
    * Gets the flag indicates whether the PDF document is password protected or not.
    * @return True if the document is password protected, otherwise false. The default value is false.
    */
   public boolean getIsProtected()
   {
      // getIsProtected and setIsProtected read and write the same field as getProtected and
      // setProtected.
      return _protected;
   }

   /**
    * Sets a flag whether the PDF document should be password protected or not.
    * @param value True the document should be password protected, otherwise false.
    */
   public void setIsProtected(boolean value)
   {
      _protected = value;
   }
   private boolean _protected = false;

   /**
    * Gets the user password for the PDF document.
    * @return The user password. The default value is null.
    */
   public String getUserPassword()
   {
      return _userPassword;
   }

   /**
    * Sets the user password for the PDF document.
    * @param value The password.
    */
   public void setUserPassword(String value)
   {
      _userPassword = value;
   }
   /**
    * The default is null. Both clone and internalToUnmanagedObj treat an empty password the same
    * as null.
    */
   private String _userPassword = null;

   /**
    * Gets the owner password for the PDF document.
    * @return The owner password. The default value is null.
    */
   public String getOwnerPassword()
   {
      return _ownerPassword;
   }

   /**
    * Sets the owner password for the PDF document.
    * @param value The owner password.
    */
   public void setOwnerPassword(String value)
   {
      _ownerPassword = value;
   }
   /**
    * An empty owner password is also turned into null when cloned and when sent.
    */
   private String _ownerPassword = null;

   /**
    * Gets the encryption mode for the PDF document.
    * @return The encryption mode. The default encryption mode is PdfDocumentEncryptionMode.RC128BIT.
    */
   public PdfDocumentEncryptionMode getEncryptionMode()
   {
      return _encryptionMode;
   }

   /**
    * Sets the encryption mode for the PDF document.
    * @param value The encryption mode.
    */
   public void setEncryptionMode(PdfDocumentEncryptionMode value)
   {
      _encryptionMode = value;
   }
   private PdfDocumentEncryptionMode _encryptionMode = PdfDocumentEncryptionMode.RC128BIT;

   /**
    * Gets the flag whether it is prohibited for user to print the document.
    * @return True if the user is allowed to print the document, otherwise false. The default value is true.
    */
   public boolean getPrintEnabled()
   {
      return _printEnabled;
   }

   /**
    * Sets the flag whether it is prohibited for user to print the document.
    * @param value true if the user is allowed to print the document, otherwise false.
    */
   public void setPrintEnabled(boolean value)
   {
      _printEnabled = value;
   }
   private boolean _printEnabled = true;

   /**
    * Gets the flag indicates whether "print high quality" is enabled or not.
    * @return True if "print high quality" is enabled, otherwise false. The default value is true.
    */
   public boolean getHighQualityPrintEnabled()
   {
      return _highQualityPrintEnabled;
   }

   /**
    * Specifies the flag whether "print high quality" is enabled or not.
    * @param value True to enable "print high quality", otherwise false.
    */
   public void setHighQualityPrintEnabled(boolean value)
   {
      _highQualityPrintEnabled = value;
   }
   private boolean _highQualityPrintEnabled = true;

   /**
    * Gets the flag whether it is prohibited for user to copy content from the document.
    * @return True if the user is allowed to copy content from the document, otherwise false. The default value is true.
    */
   public boolean getCopyEnabled()
   {
      return _copyEnabled;
   }

   /**
    * Sets the flag whether it is prohibited for user to copy content from the document.
    * @param value True if the user is allowed to copy content from the document, otherwise false.
    */
   public void setCopyEnabled(boolean value)
   {
      _copyEnabled = value;
   }
   private boolean _copyEnabled = true;

   /**
    * Gets the flag whether it is prohibited for user to edit the document.
    * @return True if the user is allowed to edit the document, otherwise false. The default value is true.
    */
   public boolean getEditEnabled()
   {
      return _editEnabled;
   }

   /**
    * Sets the flag whether it is prohibited for user to edit the document.
    * @param value True if the user is allowed to edit the document, otherwise false.
    */
   public void setEditEnabled(boolean value)
   {
      _editEnabled = value;
   }
   private boolean _editEnabled = true;

   /**
    * Gets the flag indicates whether annotations are enabled for the PDF document.
    * @return True if annotations enabled, otherwise false. The default value is true.
    */
   public boolean getAnnotationsEnabled()
   {
      return _annotationsEnabled;
   }

   /**
    * Specifies the flag whether annotations are enabled for the PDF document.
    * @param value True to enable annotations, otherwise false.
    */
   public void setAnnotationsEnabled(boolean value)
   {
      _annotationsEnabled = value;
   }
   private boolean _annotationsEnabled = true;

   /**
    * Gets the flag whether it is prohibited to user document assembly operations.
    * @return True if the user is allowed to use document assembly operations, otherwise false. The default value is false.
    */
   public boolean getAssemblyEnabled()
   {
      return _assemblyEnabled;
   }

   /**
    * Sets the flag whether it is prohibited to user document assembly operations.
    * @param value True if the user is allowed to use document assembly operations, otherwise false.
    */
   public void setAssemblyEnabled(boolean value)
   {
      _assemblyEnabled = value;
   }
   private boolean _assemblyEnabled = false;

   /**
    * Gets the compression type used to compress 1 BPP images.
    * @return The compression type for 1 BPP images. The default compression type is OneBitImageCompressionType.JBIG2.
    */
   public OneBitImageCompressionType getOneBitImageCompression()
   {
      return _oneBitImageCompression;
   }

   /**
    * Sets the compression type used to compress 1 BPP images.
    * @param value The compression type for 1 BPP images.
    */
   public void setOneBitImageCompression(OneBitImageCompressionType value)
   {
      _oneBitImageCompression = value;
   }
   private OneBitImageCompressionType _oneBitImageCompression = OneBitImageCompressionType.JBIG2;

   /**
    * Gets the compression type used to compress colored images.
    * @return The compression type for colored images. The default compression type is ColoredImageCompressionType.FLATE_JPEG.
    */
   public ColoredImageCompressionType getColoredImageCompression()
   {
      return _coloredImageCompression;
   }

   /**
    * Sets the compression type used to compress colored images.
    * @param value The compression type for colored images.
    */
   public void setColoredImageCompression(ColoredImageCompressionType value)
   {
      _coloredImageCompression = value;
   }
   private ColoredImageCompressionType _coloredImageCompression = ColoredImageCompressionType.FLATE_JPEG;

   /**
    * Gets the compression quality factor on which the PDF writer will use when compressing JPEG data.
    * @return The quality factor. The default quality factor is 80.
    */
   public int getQualityFactor()
   {
      return _qualityFactor;
   }

   /**
    * Sets the compression quality factor on which the PDF writer will use when compressing JPEG data.
    * @param value The quality factor.
    */
   public void setQualityFactor(int value)
   {
      _qualityFactor = value;
   }
   /**
    * The default of 80 is sent unchanged as nQualityFactor, and no range is enforced here.
    */
   private int _qualityFactor = 80;

   /**
    * Gets the flag indicates if auto bookmark option is enabled.
    * @return True if auto bookmark options is enabled, false otherwise. The default value is false.
    */
   public boolean getAutoBookmarksEnabled() 
   {
      return _autoBookmarksEnabled;
   }

   /**
    * Sets the flag if auto bookmark option is enabled.
    * @param value Auto bookmark flag.
    */
   public void setAutoBookmarksEnabled(boolean value)
   {
      _autoBookmarksEnabled = value;
   }
   private boolean _autoBookmarksEnabled = false;

   /**
    * Gets the total number of bookmark levels to be created in the PDF file.
    */
   public int getTotalBookmarkLevels()
   {
      return _totalBookmarkLevels;
   }

   /**
    * Sets the total number of bookmark levels to be created in the PDF file.
    */
   public void setTotalBookmarkLevels(int value)
   {
      _totalBookmarkLevels = value;
   }
   /**
    * The default of -1 is passed unchanged as nLevelsCount.
    */
   private int _totalBookmarkLevels = -1;

   /**
    * Gets the list of automatic bookmarks used to create bookmark items at various levels in the PDF file.
    */
   public List<PdfAutoBookmark> getAutoBookmarks()
   {
      return _autoBookmarks;
   }
   /**
    * There is no setter. Callers edit the returned list in place. readXml clears and refills this
    * same instance, and clone adds into the new object's own list.
    */
   private List<PdfAutoBookmark> _autoBookmarks = new ArrayList<PdfAutoBookmark>();

   /**
    * Gets the list of custom bookmarks used to make bookmark items at various levels in the PDF file.
    */
   public List<PdfCustomBookmark> getCustomBookmarks()
   {
      return _customBookmarks;
   }
   /**
    * Like the auto list, this list is edited in place through the getter. It is sent only when the
    * auto list is not used.
    */
   private List<PdfCustomBookmark> _customBookmarks = new ArrayList<PdfCustomBookmark>();

   /**
    * Gets the size of the image when the ImageOverText is activated.
    */
   public DocumentImageOverTextSize getImageOverTextSize()
   {
      return _imageOverTextSize;
   }

   /**
    * Sets the size of the image when the ImageOverText is activated.
    */
   public void setImageOverTextSize(DocumentImageOverTextSize value)
   {
      _imageOverTextSize = value;
   }
   /**
    * ORIGINAL leaves the size bits empty when the flags are built.
    */
   private DocumentImageOverTextSize _imageOverTextSize = DocumentImageOverTextSize.ORIGINAL;

   /**
    * Gets the mode using to place the image when the ImageOverText is activated.
    */
   public DocumentImageOverTextMode getImageOverTextMode()
   {
      return _imageOverTextMode;
   }

   /**
    * Sets the mode using to place the image when the ImageOverText is activated.
    */
   public void setImageOverTextMode(DocumentImageOverTextMode value)
   {
      _imageOverTextMode = value;
   }
   /**
    * STRICT is the default, so a mode bit is always OR-ed into the flags unless another mode is
    * chosen.
    */
   private DocumentImageOverTextMode _imageOverTextMode = DocumentImageOverTextMode.STRICT;

   /**
    * Gets the document creator.
    * @return The document creator. The default value is null.
    */
   public String getCreator()
   {
      return _creator;
   }

   /**
    * Sets the document creator.
    * @param value The document creator.
    */
   public void setCreator(String value)
   {
      _creator = value;
   }
   /**
    * The default is null. Like the title, the creator is sent as held.
    */
   private String _creator;

   /**
    * Gets the document producer.
    * @return The document producer. The default value is null.
    */
   public String getProducer()
   {
      return _producer;
   }

   /**
    * Sets the document producer.
    * @param value The document producer.
    */
   public void setProducer(String value)
   {
      _producer = value;
   }
   private String _producer;

   /**
    * Gets the PDF document page mode.
    * @return The page mode. The default option is PdfDocumentPageModeType.PAGE_ONLY.
    */
   public PdfDocumentPageModeType getPageModeType()
   {
      return _pageModeType;
   }

   /**
    * Sets the PDF document page mode.
    * @param value The page mode.
    */
   public void setPageModeType(PdfDocumentPageModeType value)
   {
      _pageModeType = value;
   }
   private PdfDocumentPageModeType _pageModeType = PdfDocumentPageModeType.PAGE_ONLY;

   /**
    * Gets how to display PDF pages in a viewer application.
    * @return The page layout. The default layout is PdfDocumentPageLayoutType.SINGLE_PAGE_DISPLAY.
    */
   public PdfDocumentPageLayoutType getPageLayoutType()
   {
      return _pageLayoutType;
   }

   /**
    * Sets how to display PDF pages in a viewer application.
    * If unspecified PdfDocumentPageLayoutType.SINGLE_PAGE_DISPLAY is used as default.
    * @param value The page layout.
    */
   public void setPageLayoutType(PdfDocumentPageLayoutType value)
   {
      _pageLayoutType = value;
   }
   private PdfDocumentPageLayoutType _pageLayoutType = PdfDocumentPageLayoutType.SINGLE_PAGE_DISPLAY;

   /**
    * Gets the page fit type. This type specifies how to display the document once it is opened.
    * @return The page fit type. The default fit type is PdfDocumentPageFitType.DEFAULT.
    */
   public PdfDocumentPageFitType getPageFitType()
   {
      return _pageFitType;
   }

   /**
    * Sets the page fit type. This type specifies how to display the document once it is opened.
    * @param value The page fit type.
    */
   public void setPageFitType(PdfDocumentPageFitType value)
   {
      _pageFitType = value;
   }
   private PdfDocumentPageFitType _pageFitType = PdfDocumentPageFitType.DEFAULT;

   /**
    * Gets the initial page that should display a PDF document.
    * @return The initial page number. The default value is 1.
    */
   public int getInitialPageNumber()
   {
      return _initialPageNumber;
   }

   /**
    * Sets the initial page that should display a PDF document.
    * @param value The initial page number.
    */
   public void setInitialPageNumber(int value)
   {
      _initialPageNumber = value;
   }
   /**
    * The default of 1 is sent unchanged as nInitialPage, and no range is enforced here.
    */
   private int _initialPageNumber = 1;

   /**
    * Gets the x-coordinate located at the top left corner of the document window after opening the document.
    * @return The x-coordinate. The default value is 0.
    */
   public double getXCoordinate()
   {
      return _xCoordinate;
   }

   /**
    * Sets the x-coordinate located at the top left corner of the document window after opening the document.
    * @param value The x-coordinate.
    */
   public void setXCoordinate(double value)
   {
      _xCoordinate = value;
   }
   private double _xCoordinate = 0;

   /**
    * Gets the y-coordinate located at the top left corner of the document window after opening the document.
    * @return The y-coordinate.  The default value is 0.
    */
   public double getYCoordinate()
   {
      return _yCoordinate;
   }

   /**
    * Sets the y-coordinate located at the top left corner of the document window after opening the document.
    * @param value The y-coordinate.
    */
   public void setYCoordinate(double value)
   {
      _yCoordinate = value;
   }
   private double _yCoordinate = 0;

   /**
    * Gets the zoom percentage defined for the document when it is first opened.
    * @return The zoom percentage. The default value is 0.
    */
   public double getZoomPercent()
   {
      return _zoomPercent;
   }

   /**
    * Sets the zoom percentage defined for the document when it is first opened.
    * @param value The zoom percentage.
    */
   public void setZoomPercent(double value)
   {
      _zoomPercent = value;
   }
   /**
    * The default of 0 is sent as 0 after the int cast.
    */
   private double _zoomPercent = 0;

   /**
    * Gets a flag specifies whether to hide tool bar or not.
    * @return true if the tool bars are hidden; otherwise, false. The default is false.
    */
   public boolean getHideToolbar()
   {
      return _hideToolbar;
   }

   /**
    * Sets a flag specifies whether to hide tool bar or not.
    * @param value The tool bar visibility value.
    */
   public void setHideToolbar(boolean value)
   {
      _hideToolbar = value;
   }
   private boolean _hideToolbar = false;

   /**
    * Gets a flag specifies whether to hide menu bar or not.
    * @return true if the menu bars are hidden; otherwise, false. The default is false.
    */
   public boolean getHideMenubar()
   {
      return _hideMenubar;
   }

   /**
    * Sets a flag specifies whether to hide menu bar or not.
    * @param value The menu bar visibility value.
    */
   public void setHideMenubar(boolean value)
   {
      _hideMenubar = value;
   }
   private boolean _hideMenubar = false;

   /**
    * Gets a flag specifies whether to hide window UI or not.
    * @return true if the window UI are hidden; otherwise, false. The default is false.
    */
   public boolean getHideWindowUI()
   {
      return _hideWindowUI;
   }

   /**
    * Sets a flag specifies whether to hide window UI or not.
    * @param value The window UI visibility value.
    */
   public void setHideWindowUI(boolean value)
   {
      _hideWindowUI = value;
   }
   private boolean _hideWindowUI = false;

   /**
    * Gets a flag specifies whether resize the document's window to fit the size of the first displayed page.
    * @return true if the document's window needs to fit the size; otherwise, false. The default is false.
    */
   public boolean getFitWindow()
   {
      return _fitWindow;
   }

   /**
    * Sets a flag specifies whether resize the document's window to fit the size of the first displayed page.
    * @param value The flag used by the document's window for fitting the size of the first displayed page.
    */
   public void setFitWindow(boolean value)
   {
      _fitWindow = value;
   }
   private boolean _fitWindow = false;

   /**
    * Gets a flag specifies whether position the document's window in the center of the screen.
    * @return true if the document's window is positioned in the center of the screen; otherwise, false. The default is false.
    */
   public boolean getCenterWindow()
   {
      return _centerWindow;
   }

   /**
    * Sets a flag specifies whether position the document's window in the center of the screen.
    * @param value The flag used by the document's window for positioning in the center of the screen.
    */
   public void setCenterWindow(boolean value)
   {
      _centerWindow = value;
   }
   private boolean _centerWindow = false;

   /**
    * Gets a flag specifies whether the window's title bar should display the document title taken from the document title entry of the document information dictionary.
    * @return true if the window's title bar should display the document title; otherwise, false. The default is false.
    */
   public boolean getDisplayDocTitle()
   {
      return _displayDocTitle;
   }

   /**
    * Sets a flag specifies whether the window's title bar should display the document title taken from the document title entry of the document information dictionary.
    * @param value The document title flag taken from the document title entry of the document information dictionary.
    */
   public void setDisplayDocTitle(boolean value)
   {
      _displayDocTitle = value;
   }
   private boolean _displayDocTitle = false;

   /**
    * Specifies whether objects other than vector graphics, text and images (e.g. annotations) should be processed or dropped.
    */
   public int getDropObjects()
   {
      return _dropObjects;
   }

   /**
    * Specifies whether objects other than vector graphics, text and images (e.g. annotations) should be processed or dropped.
    */
   public void setDropObjects(int value)
   {
      _dropObjects = value;
   }
   /**
    * The default is 0. The value is held as raw flag bits that are OR-ed straight into uFlags, so
    * 0 adds no bits.
    */
   private int _dropObjects;
}
