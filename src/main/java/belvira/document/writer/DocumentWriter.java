package belvira.document.writer;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import belvira.ArgumentNullException;
import belvira.ArgumentOutOfRangeException;
import belvira.ILeadStream;
import belvira.InvalidOperationException;
import belvira.L_ERROR;
import belvira.LeadFileStream;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.annotations.engine.AnnContainer;
import belvira.internal.RasterStreamRedirects;

import zenvitec.DOCWRTEMPTYPAGE;
import zenvitec.DOCWRTOPTIONS;
import zenvitec.DOCWRTPAGE;
import zenvitec.DOCWRTPAGEPROP;
import zenvitec.DOCWRTRASTERPAGE;
import zenvitec.zenvitec_2;

/**
 * Provides methods to make document files according to the supplied elements.
 */
public class DocumentWriter {

   /**
    * Number of entries in _fontNames; kept equal to its length, or 0 when no names are set.
    */
   private int _fontCount;
   private java.lang.String[] _fontNames;
   private java.util.ArrayList<ProgressListener> _progress = new java.util.ArrayList<ProgressListener>();
   /**
    * Native document handle; 0 means no document is open. beginDocument sets it and endDocument
    * resets it, and page and font calls require it to be non-zero.
    */
   long _hDocument;
   private RasterStreamRedirects  _streamRedirects;
   /**
    * True while a stream redirection started by beginDocument is active, so endDocument knows it
    * must stop it.
    */
   private boolean _streamRedirectActive;
   /**
    * One options entry per format. getOptions and setOptions only find formats that have an entry
    * here.
    */
   private List<DocumentOptions> _options;
   
   void freeFontNames()
   {
	   _fontCount = 0;
   	   _fontNames = null;
   }
   
   
   
   /**
    * A null options value falls back to the format defaults and is validated before conversion.
    * Callers must release the returned object with internalFreeUnmanaged, as beginDocument and
    * convert2 do in their finally blocks.
    */
   private Object getDocumentWriterOptions(DocumentFormat format, DocumentOptions options, int flags)
   {
	   if (options == null) {
			 options = DocumentOptions.getDefault(format);
	   }
	   
	   DocumentOptions.checkOptions(format, options);
	   return options.internalToUnmanagedObj(flags);
   }
   
   /**
    * Native progress callback. With no listeners no event is built and SUCCESS is returned. When a
    * listener sets cancel, ERROR_USER_ABORT is returned, and every caller treats that code as a
    * normal return rather than an error.
    */
   int DocumentProgressCallback(int percent, Object callbackData) {
	    if (_progress.size() > 0) 
	    {
			  DocumentProgressEvent evt = new DocumentProgressEvent(this, percent);
			  raiseProgressListener(evt);
			  if (evt.getCancel()) {
				  return L_ERROR.ERROR_USER_ABORT.getValue();
			  }
		}
	    return L_ERROR.SUCCESS.getValue();
	    
	}
   
   
   /**
	 * Sets the specified fonts in the document file to the specified value,it must be passed after {@link DocumentWriter#beginDocument(belvira.ILeadStream, DocumentFormat, DocumentWriterFlags)} 
    * is called.
	 * 
	 * <p>
	 * Sets the available fonts by providing an array of font names, the order of those names indicates the internal index that the codec uses. 
	 * Only special fonts that have a certain type of characters in( like Chinese ,Korean ,Japanese) need to call this method because the encoder converts these fonts to images instead of using the actual font, all other fonts do not need this method.
	 * 
	 * </p>
	 * 
	 * @param fontNames The array of font names to set in the document file. An empty array keeps the fonts that were set before.
	 */
   void setFonts(java.lang.String[] fontNames)
   {
	   if (_hDocument == 0) {
		      throw new InvalidOperationException("You must call DocumentWriter.BeginDocument before calling this method");
		    }
	   
	   if (fontNames == null) {
		      throw new ArgumentNullException("fontNames");
		    }

	   // An empty array keeps the previously stored names, and they are still passed to the native
	   // call below.
	   if (fontNames.length != 0) {
		   freeFontNames();
		   
		   _fontNames = new java.lang.String[fontNames.length];
		   _fontCount = fontNames.length;

		   // empty names are stored as null
		   for (int i = 0; i < _fontCount; i++) {
		      // Null and empty names become null entries so every name keeps its index. For
		      // example {"A", "", "B"} is stored as {"A", null, "B"} with a count of 3.
		      if (fontNames[i]!=null && fontNames[i].length() > 0) {
		    	 _fontNames[i]=fontNames[i];
		      }
		      else {
		    	  _fontNames[i]=null;
		      }
		     
		   }
	   }
	   
	   DocumentWriterThunk docWriterThunk = new DocumentWriterThunk(this, null);
	   // The callback is registered only when listeners exist, so no progress events are raised
	   // otherwise.
	   if (_progress.size() > 0) 
	   {
		   zenvitec_2.L_DocWriterSetCallBack2(_hDocument, docWriterThunk, 0l);
	   }
	   int ret = zenvitec_2.L_DocWriterSetFonts2(_hDocument, _fontNames, _fontCount);  
	   docWriterThunk.delete();   
	   
       // A user abort returns normally; every other non-success code goes to checkErrorCode.
       if ((ret != L_ERROR.SUCCESS.getValue()) && (L_ERROR.ERROR_USER_ABORT.getValue() != ret)) {
    	  RasterException.checkErrorCode(ret); 
	  }
   }
   
   /**
	 * Return the supported formats.
	 * 
	 * <p>
	 * Returns the supported document formats.
	 * 
	 * 
	 * @return DocumentFormat[] object with the supported format.
	 */
   public static DocumentFormat[] getSupportedFormats() {
	   return InternalTools.getSupportedDocumentFormats().toArray(new DocumentFormat[0]);
	}
   
   
   /**
	 * Return the associated file extension for the specified DocumentFormat .
	 * 
	 * <p>
	 * Returns the associated file extension for specified format.
	 * 
	 * 
	 * @param format Document format to get the file extension for.
	 * @return File extension without the leading period.
	 */
   public static String getFormatFileExtension(DocumentFormat format) {
		   // Formats not listed, such as USER, have no extension and throw.
		   switch (format) {
	        case ALTO_XML:                  
	            return "xml";
	            
	        case SVG:                           
	            return "svg";
	            
	        case PUB:                           
	            return "epub";
	            
	        case MOB:                           
	            return "mob";
	                
	        case LTD:
	            return "ltd";
	            
	        case EMF:
	            return "emf";
	            
	        case PDF:
	            return "pdf";
	            
	        case DOC:
	            return "doc";

	        case DOCX:
	            return "docx";

	        case RTF:
	            return "rtf";

	        case HTML:
	            return "htm";
	            
	        case TEXT:
	            return "txt";

	        case XLS:
	            return "xls";

	        case XPS:
	            return "xps";
	      
	        default:
	         throw new IllegalArgumentException("Invalid format: " + format.toString());
		    } 
	   
	 }
   
   /**
	 * Return the friendly name for the specified DocumentFormat .
	 * 
	 * @param format Document format to get the friendly name for.
	 * @return Friendly name of the document format.
	 */
   public static String getFormatFriendlyName(DocumentFormat format) {
		   // Covers the same formats as getFormatFileExtension; any other format throws.
		   switch (format) {
	        case ALTO_XML:                  
	            return "Analyzed Layout and Text Object";
	            
	        case SVG:                           
	            return "Scalable Vector Graphics";
	            
	        case PUB:                           
	            return "Electronic Publication e-book";
	            
	        case MOB:                           
	            return "Mobipocket";
	                
	        case LTD:
	            return "LEAD Temporary Document";
	            
	        case EMF:
	            return "Windows Enhanced Metafile";
	            
	        case PDF:
	            return "Adobe Portable Document Format";
	            
	        case DOC:
	            return "Microsoft Word (97-2003)";

	        case DOCX:
	            return "Microsoft Word";

	        case RTF:
	            return "Rich Text Format";

	        case HTML:
	            return "Hyper Text Markup Language";
	            
	        case TEXT:
	            return "Text";

	        case XLS:
	            return "Microsoft Excel (97-2003)";

	        case XPS:
	        	return "Microsoft Open XML Paper Specification";
	      
	        default:
	         throw new IllegalArgumentException("Invalid format: " + format.toString());
		    } 
	   
	 }
   
   public DocumentWriter() {
      InternalTools.useRasterCodecs();
      
      _hDocument = 0;
      _streamRedirects = new RasterStreamRedirects();
      _streamRedirectActive = false;
      
      _options = new ArrayList<DocumentOptions>();
       // Builds one default entry per supported format, except USER, which has no options entry.
       for (DocumentFormat format : getSupportedFormats()) 
	  {
    	 if (format != DocumentFormat.USER) 
    	 {
    		 DocumentOptions options = DocumentOptions.getDefault(format);
    		 _options.add(options);
    	 }
	  }
   }
   
   
   
   /**
	 * Gets the options for a specified document format.
	 * 
	 *
	 * @param format Document format to retrieve the options from.
	 * 
	 * 
	 * @return DocumentOptions object used to define the options of the specified document format.
	 */
   public DocumentOptions getOptions(DocumentFormat format)
   {
	   for (DocumentOptions options : _options) 
	   {
		   if (options.getFormat() == format) 
		   {
			   return options;
		   }
	   }
	   
	   // No entry for the format is reported as FEATURE_NOT_SUPPORTED.
	   RasterException.checkErrorCode(RasterExceptionCode.FEATURE_NOT_SUPPORTED);
	   return null;
	       
   }
	   
   
   
   /**
	 * Sets the {@link DocumentOptions} for a specified document format.
	 *
	 *
	 * @param format Document format to set the {@link DocumentOptions} for.
	 * @param options DocumentOptions object used to define the options of the specified document format.
	 * 
	 */
   public void setOptions(DocumentFormat format, DocumentOptions options)
   {
	   // A null value resets the format to its defaults. Validation runs before the list is
	   // touched, so an invalid value leaves the stored options unchanged.
	   if (options == null) {
			 options = DocumentOptions.getDefault(format);
		}
	   DocumentOptions.checkOptions(format, options);    

	   // Replaces the entry in place. When the list holds no entry for the format, the call
	   // changes nothing.
	   for (int i = 0; i < _options.size(); i++) 
	   {
		   if (_options.get(i).getFormat() == format) 
		   {
			   _options.set(i, options);
			   return;
		   }
	   }
   }
   
   /**
	 * Loads the options from a file.
	 *
	 *
	 * @param fileName The name of the file to load from
	 * 
	 */
   public void loadOptions(String fileName)
   {
	   if (fileName == null) {
			 throw new ArgumentNullException("fileName");
	   }
	   
	   // Replaces the whole list. Formats missing from the loaded data then fail in getOptions
	   // until options are set again.
	   _options = DocumentOptions.load(fileName,null);
   }
   
   /**
	 * Loads the options from an {@link InputStream}
	 *
	 *
	 * @param stream The {@link InputStream} where the options are stored to load from
	 * 
	 */
   public void loadOptions(InputStream stream)
   {
	   if (stream == null) {
			 throw new ArgumentNullException("stream");
	   }
	   _options = DocumentOptions.load(null,stream);
   }
  
   
   
   /**
	 * Saves the options to a file.
	 *
	 *
	 * @param fileName The name of the file to save the options to.
	 * 
	 */
   public void saveOptions(String fileName)
   {
	   if (fileName == null) {
			 throw new ArgumentNullException("fileName");
	   }
	   
	   DocumentOptions.save(fileName, _options);
   }
   
   /**
	 * Saves the options to an OutputStream.
	 *
	 *
	 *@param stream The OutputStream where the options must be saved
	 * 
	 */
   public void saveOptions(OutputStream stream)
   {
	   if (stream == null) {
			 throw new ArgumentNullException("stream");
	   }
	   
	   DocumentOptions.save(stream, _options);
   }

   /**
	 * Initializes a new document file and writes the document header according to the specified document format.
	 * 
	 * <p>
	 * This method must be called before any pages are added. The options set for the specified format with {@link #setOptions(DocumentFormat, DocumentOptions)} are used.
	 * </p>
	 * 
	 * @param fileName The path and name of the file to be written.
	 * @param documentFormat The type of document to be created.
	 * 
	 * 
	 */
   public void beginDocument(java.lang.String fileName, DocumentFormat documentFormat) {
	   if (fileName == null) {
			 throw new ArgumentNullException("fileName");
		}
	   
	   beginDocument(fileName, null, documentFormat, DocumentWriterFlags.NONE.getValue());
	}
   
   
   
   /**
	 * Initializes a new document file and writes the document header according to the specified document format.
	 * 
	 * <p>
	 * This method must be called before any pages are added. The options set for the specified format with {@link #setOptions(DocumentFormat, DocumentOptions)} are used.
	 * </p>
	 * 
	 * @param leadStream The stream to be written.
	 * @param documentFormat The type of document to be created.
	 * 
	 * 
	 */
   public void beginDocument(ILeadStream leadStream, DocumentFormat documentFormat) {
	   if (leadStream == null) {
			 throw new ArgumentNullException("leadStream");
		}
	   
	   beginDocument(null, leadStream, documentFormat, DocumentWriterFlags.NONE.getValue());
	}
   
   
   /**
	 * Initializes a new document file and writes the document header according to the specified document format.
	 * 
	 * <p>
	 * This method must be called before any pages are added. The options set for the specified format with {@link #setOptions(DocumentFormat, DocumentOptions)} are used.
	 * </p>
	 * 
	 * @param fileName The path and name of the file to be written.
	 * @param documentFormat The type of document to be created.
	 * @param flags Document creation flags
	 * 
	 * 
	 */
   public void beginDocument(java.lang.String fileName, DocumentFormat documentFormat, DocumentWriterFlags flags) {
	   if (fileName == null) {
			 throw new ArgumentNullException("fileName");
		}
	   
	   beginDocument(fileName, null, documentFormat, flags.getValue());
	   
	   
	}
   
   
   /**
	 * Initializes a new document file and writes the document header according to the specified document format.
	 * 
	 * <p>
	 * This method must be called before any pages are added. The options set for the specified format with {@link #setOptions(DocumentFormat, DocumentOptions)} are used.
	 * </p>
	 * 
	 * @param leadStream The stream to be written.
	 * @param documentFormat The type of document to be created.
	 * @param flags Document creation flags
	 * 
	 * 
	 */
   public void beginDocument(ILeadStream leadStream, DocumentFormat documentFormat, DocumentWriterFlags flags) {
	   if (leadStream == null) {
			 throw new ArgumentNullException("leadStream");
		}
	   
	   beginDocument(null, leadStream, documentFormat, flags.getValue());
	   
	   
	}
   

   
   /**
    * Shared by the public overloads, which pass exactly one of fileName or leadStream. Only one
    * document can be open per writer.
    */
   void beginDocument(java.lang.String fileName, ILeadStream leadStream,  DocumentFormat documentFormat, int creationMode) {
	   if (_hDocument != 0) {
		      throw new InvalidOperationException("You cannot begin adding a document before ending the current one");
		}

	   
	   int result = L_ERROR.SUCCESS.getValue();
	   
	   // USER is rejected before getOptions, since the constructor never adds an options entry for
	   // it.
	   if (documentFormat== DocumentFormat.USER)
		   throw new IllegalArgumentException("USER is not supported in this implementation");
  
 	  DocumentOptions options = getOptions(documentFormat);
	   
	   Object unmanagedOptions = getDocumentWriterOptions(documentFormat, options, creationMode);

	   DOCWRTOPTIONS docWrtOptions =  options.internalGetUnmanagedOptions(unmanagedOptions);

	   ILeadStream stream;
	   String streamFileName;
	   
	   // A LeadFileStream with no explicit name is written through its own file name, and no
	   // stream is redirected.
	   if (fileName == null && leadStream instanceof LeadFileStream) 
	   {
		   streamFileName = leadStream.getFileName();
		   stream = null;
	   }
	   else
	   {
		   stream = leadStream;
		   streamFileName = fileName;
	   }
	   
	   // set once the redirection has started, so it is stopped again on failure
	   boolean redirectStarted = false;
	   // Holds the native handle locally, so the catch block can finish it even when the failure
	   // happens before _hDocument is assigned.
	   long hDocument = 0;
	   
	   DocumentWriterThunk docWriterThunk = null;
	   
	   try
	   {
		   _streamRedirectActive = true;
		   // The last argument is false for output redirection; convert passes true for its input
		   // side.
		   result = _streamRedirects.start3(streamFileName, stream, false);
		   
		   if (result != L_ERROR.SUCCESS.getValue())
		   {
			   RasterException.checkErrorCode(result);
		   }
		   
		   redirectStarted = true;
			   
		   long[] h = new long [1];
		   docWriterThunk = new DocumentWriterThunk(this, null);
		   
		   // Pass the string that may have been allocated to hold a temporary filename
		   streamFileName = _streamRedirects.getFileName();
				   
		   h[0] = 0;
		   
		   // The callback is passed only when listeners exist.
		   result = zenvitec_2.L_DocWriterInitA(h, streamFileName, documentFormat.value(), DOCWRTOPTIONS.getCPtr(docWrtOptions), (_progress.size() > 0) ? docWriterThunk : null, 0);
		   hDocument = h[0];
		   
		   // On a user abort the returned handle is still stored, so the document stays open and
		   // endDocument must be called.
		   if ((result != L_ERROR.SUCCESS.getValue()) && (L_ERROR.ERROR_USER_ABORT.getValue() != result))
			   RasterException.checkErrorCode(result); 
	   
		   _hDocument = h[0];
	   }
	   catch (Throwable t)
	   {
		   // Cleanup failures are swallowed so the original error is the one rethrown. The handle
		   // is finished before the redirection is stopped.
		   if (hDocument != 0)
		   {
			   try
			   {
				   zenvitec_2.L_DocWriterFinishA(hDocument);
			   }
			   catch (Throwable t1)
			   {
			   }
		   }
	   
		   if (redirectStarted)
		   {
			   try
			   {
				   _streamRedirects.stop3(false);
			   }
			   catch (Throwable t1)
			   {
			   }
		   }
		   
		   // Clears the flag so a later endDocument does not stop the redirection a second time.
		   _streamRedirectActive = false;
		   throw RasterException.fromThrowable(t);
	   }
	   finally
	   {
		   // Runs on success and on failure; the unmanaged options are needed only for the
		   // duration of the init call.
		   options.internalFreeUnmanaged(unmanagedOptions);
		   
		   if (docWriterThunk != null) docWriterThunk.delete();
	   }	   
	}
   
   
  
   /**
	 * Completes the current document and resets the document handle.
	 * 
	 * <p>
	 * Terminates the current document and performs needed internal maintenance tasks. The document handle is reset and can be used for creating another document file.
	 * </p>
	 */
   public void endDocument() {
	   endDocument(true,true);
   }
   
   
   /**
    * Without an open document this returns immediately. With finishDocument false the native
    * finish call is skipped, but the handle is still reset and the redirection stopped. With
    * throwExceptionIfFails false, finish error codes are ignored.
    */
   void endDocument(boolean finishDocument, boolean throwExceptionIfFails) {
	   if (_hDocument == 0) {
		      return;
		}
	   
	   DocumentWriterThunk docWriterThunk = null;
	   
	   try
	   {
		   docWriterThunk = new DocumentWriterThunk(this, null);  
		   if (_progress.size() > 0) 
		   {
			   // Re-registers this writer's callback so progress during finishing reaches the
			   // current listeners.
			   zenvitec_2.L_DocWriterSetCallBack2(_hDocument, docWriterThunk, 0l);
		   }

		   if (finishDocument)
		   {
			   int result = zenvitec_2.L_DocWriterFinishA(_hDocument);
			   
			   if (throwExceptionIfFails && (result != L_ERROR.SUCCESS.getValue()) && (L_ERROR.ERROR_USER_ABORT.getValue() != result))
				   RasterException.checkErrorCode(result);
		   }
	   }
	   catch(Throwable t)
	   {
		   // The handle is cleared even when finishing fails, so beginDocument can be called again
		   // afterwards.
		   _hDocument = 0;
		   
		   if (docWriterThunk != null) docWriterThunk.delete();
		   
		   if (_streamRedirectActive)
		   {
			   // The redirection is stopped after the native finish, on both the failure and the
			   // success path.
			   _streamRedirects.stop3(true);
			   _streamRedirectActive = false;
		   }
		   throw t;
	   }
	   
	   _hDocument = 0;
	   docWriterThunk.delete();
	   
	   if (_streamRedirectActive)
	   {
		   _streamRedirects.stop3(true);
		   _streamRedirectActive = false;
	   }
   }
   
   
   
   /**
	 * Converts an LTD document to a document in the specified format.
	 * 
	 * @param inputDocumentStream The stream of the LTD document to convert.
	 * @param outputDocumentStream The stream of the new document to create.
	 * @param outputDocumentFormat The format of the document to create.
	 * 
	 * 
	 */
   public void convert(ILeadStream inputDocumentStream, ILeadStream outputDocumentStream, DocumentFormat outputDocumentFormat) {
	   convert(null, inputDocumentStream, null, outputDocumentStream, outputDocumentFormat);
}
   
   
	    
   /**
    * Returns the raw native code; callers decide which codes count as errors.
    */
   int convert2(java.lang.String inputDocument, java.lang.String outputDocument, DocumentFormat outputFormat)
	   {
		   if (outputFormat== DocumentFormat.USER)
			   throw new IllegalArgumentException("USER is not supported in this implementation");
	  	  
	 	  DocumentOptions options = getOptions(outputFormat);
		   
	 	  Object unmanagedOptions = getDocumentWriterOptions(outputFormat, options, DocumentWriterFlags.NONE.getValue());
		   
		   DOCWRTOPTIONS docWrtOptions = options.internalGetUnmanagedOptions(unmanagedOptions);

		   DocumentWriterThunk docWriterThunk = null;
		   
		   try
		   {
			   docWriterThunk = new DocumentWriterThunk(this, null);
			   // The callback is passed only when listeners exist; a user abort comes back as
			   // ERROR_USER_ABORT.
			   return zenvitec_2.L_DocWriterConvertInternal2(inputDocument, outputDocument, outputFormat.value(), DOCWRTOPTIONS.getCPtr(docWrtOptions), _progress.size() > 0 ? docWriterThunk : null, 0l, 0l);
		   }
		   finally
		   {
			   options.internalFreeUnmanaged(unmanagedOptions);
			   
			   if (docWriterThunk != null) docWriterThunk.delete();
		   }
		   
		   
	   }
   
   
   /**
	 * Converts an LTD document file to a document file in the specified format.
	 * 
	 * @param inputDocument The path and name of the LTD file to convert.
	 * @param outputDocument The path and name of the new document file to create.
	 * @param outputFormat The format of the document file to create.
	 * 
	 * 
	 */
   public void convert(java.lang.String inputDocument, java.lang.String outputDocument, DocumentFormat outputFormat) {
	   
	   // The parameter names in these messages differ from this method's parameter names.
	   if (inputDocument == null)
	   {
		   throw new ArgumentNullException("ltdFileName");
	   }
	   
	   if (outputDocument == null)
	   {
		   throw new ArgumentNullException("outputFileName");
	   }
	   
	   int result = convert2(inputDocument, outputDocument, outputFormat);
	   
	   if ((result != L_ERROR.SUCCESS.getValue()) && (L_ERROR.ERROR_USER_ABORT.getValue() != result))
	   {
		   RasterException.checkErrorCode(result);
	   }
   }
   
   
   
   /**
	 * Converts an LTD document to a document in the specified format.
	 * 
	 * @param inputDocument The path and name of the LTD file to convert, used when no input stream is given.
	 * @param inputDocumentStream The stream of the LTD document to convert.
	 * @param outputDocument The path and name of the new document file to create, used when no output stream is given.
	 * @param outputDocumentStream The stream of the new document to create.
	 * @param outputFormat The format of the document to create.
	 * 
	 * 
	 */
   public void convert(java.lang.String inputDocument, ILeadStream inputDocumentStream, java.lang.String outputDocument, ILeadStream outputDocumentStream, DocumentFormat outputFormat) {
	   // With no streams at all, this falls back to the path overload, which rejects null paths.
	   if (inputDocumentStream == null && outputDocumentStream == null) {
		      convert(inputDocument, outputDocument, outputFormat);
		      return;
		 }

	   // Each side needs either a path or a stream.
	   if (inputDocument == null && inputDocumentStream == null) {
		      throw new ArgumentNullException("ltdStream");
		  }

	   if (outputDocument == null && outputDocumentStream == null) {
		      throw new ArgumentNullException("outputStream");
		  }

	   RasterStreamRedirects inputRedir = new RasterStreamRedirects();
	   RasterStreamRedirects outputRedir = new RasterStreamRedirects();
	      
	   int result = L_ERROR.SUCCESS.getValue();
	   
	   try {
	    	if (result == L_ERROR.SUCCESS.getValue())
	    		result = inputRedir.start3(inputDocument, inputDocumentStream, true);
	      
	      // The output redirection is attempted only if the input one succeeded, and the
	      // conversion only if both did.
	      if (result == L_ERROR.SUCCESS.getValue())
	    	  result = outputRedir.start3(outputDocument, outputDocumentStream, false);
	      
	      if (result == L_ERROR.SUCCESS.getValue()) 
	      {
	    	  // Pass the strings that may have been allocated to hold a temporary filename
	    	  result = convert2(inputRedir.getFileName(), outputRedir.getFileName(), outputFormat);
	      }

	      if ((result != L_ERROR.SUCCESS.getValue()) && (L_ERROR.ERROR_USER_ABORT.getValue() != result))
	    	  RasterException.checkErrorCode(result);
	   }
	   finally
	   {
		   // Both redirections are stopped whatever the outcome, in reverse order of starting.
		   outputRedir.stop3(true);
		   inputRedir.stop3(true);
	   }
   }

   
   /**
	 * Adds a listener to receive {@link ProgressListener#onProgress(DocumentProgressEvent)} events during {@link DocumentWriter} methods.
	 * 
	 * @param listener The listener to add.
	 */
   public void addProgressListener(ProgressListener listener) {
	   // Duplicates are ignored, so a listener receives each event once.
	   if (!_progress.contains(listener)) {
		  _progress.add(listener);
	   }
	}
   
   
   /**
	 * Removes a listener that was added by calling {@link #addProgressListener(ProgressListener)}.
	 * 
	 * @param listener The listener to remove.
	 */
   public void removeProgressListener(ProgressListener listener) {
	   if (_progress.contains(listener)) {
		   _progress.remove(listener);
	   }
	}
   
   
   private void raiseProgressListener(DocumentProgressEvent evt) {
		// Every listener receives the same event object, and cancel is read only after all of them
		// have run.
		for (ProgressListener listener : _progress) {
	        	listener.onProgress(evt);
	     }
   }
   

   /**
	 * Adds a page to the end of the document file.
	 * 
	 * @param page The object that contains all the information about the page.
	 * 
	 * 
	 */
   public void addPage(DocumentWriterPage page) {
	  // Page number 0 tells insertPage to append.
	  insertPage(page, 0);
   }
   
   
   /**
	 * Inserts a page into the document file.
	 * 
	 * @param page The object that contains all the information about the page.
	 * @param pageNumber The page number to insert the page at. 0 means add to the end.
	 * 
	 * 
	 */
   public void insertPage(DocumentWriterPage page, int pageNumber) {
	   // 0 appends to the end; a positive value is passed to the native insert as the target
	   // position.
	   if (pageNumber < 0)
	   {
		   throw new ArgumentOutOfRangeException("pageNumber", pageNumber, "Must be a value equal to or greater than 0");
	   }
	   
	   if (page == null)
	   {
		   throw new ArgumentNullException("page");
	   }
	   
	   if (_hDocument == 0)
	   {
		   throw new InvalidOperationException("You must call DocumentWriter.BeginDocument before calling this method");
	   }
	   
	   int result;
	   // The unmanaged page must be released with freeUnmanagedObj after the native call below.
	   Object unmanagedPageObj = page.toUnmanagedObj();
	   DOCWRTPAGE docWrtPage = page.getUnmanagedPage(unmanagedPageObj);
	   
	   DocumentWriterThunk docWriterThunk = new DocumentWriterThunk(this, null);
	      
	   if (_progress.size() > 0) 
	   {
		   zenvitec_2.L_DocWriterSetCallBack2(_hDocument, docWriterThunk, 0l);
	   }
		   
	   if (pageNumber == 0)
	   {
		   result = zenvitec_2.L_DocWriterAddPageA(_hDocument, page.getType().value(), DOCWRTPAGE.getCPtr(docWrtPage));
	   }
	   else
	   {
		   result = zenvitec_2.L_DocWriterInsertPage2(_hDocument, page.getType().value(), pageNumber, DOCWRTPAGE.getCPtr(docWrtPage));
	   }
	   
	   // The page and callback are released before the result is checked, so they are freed on
	   // error codes too.
	   page.freeUnmanagedObj(unmanagedPageObj);
	   docWriterThunk.delete();
	   // The annotations of an SVG page are drawn over the page just added, and their result is checked below.
	   if (result == L_ERROR.SUCCESS.getValue() && page instanceof DocumentWriterSvgPage && ((DocumentWriterSvgPage)page).getAnnotationContainer() instanceof AnnContainer)
		   result = new AnnotWriter(_hDocument, (AnnContainer)((DocumentWriterSvgPage)page).getAnnotationContainer()).convertAnnotations();
	      
	   if ((result != L_ERROR.SUCCESS.getValue()) && (L_ERROR.ERROR_USER_ABORT.getValue() != result))
	   {
		   RasterException.checkErrorCode(result);
	   }
   }
   
   
   /**
	 * Appends an existing LTD file to another LTD file.
	 * 
	 * @param ltdFileNameToAppend The path and name of the LTD file to append.
	 * @param ltdFileName The path and name of the LTD file to append to.
	 * 
	 * 
	 */
   public void appendLtd(java.lang.String ltdFileNameToAppend, java.lang.String ltdFileName) {
	   if (ltdFileNameToAppend == null)
       {
           throw new ArgumentNullException("sourceFileName");
       }
       if (ltdFileName == null)
       {
           throw new ArgumentNullException("destFileName");
       }

       int result = zenvitec_2.L_DocWriterAppendLtdA(ltdFileName, ltdFileNameToAppend);

       if (result != L_ERROR.SUCCESS.getValue() && L_ERROR.ERROR_USER_ABORT.getValue() != result)
       {
           RasterException.checkErrorCode(result);
       }
   }
   
   
   /**
    * A zero hBitmap adds an empty page sized from the pixel dimensions and resolution instead of a
    * raster page.
    */
   void addPage(long hBitmap, int pageNumber, int widthPix, int heightPix, DOCWRTPAGEPROP docWriterPageProps, int dpiX, int dpiY) 
	{
	   int result;
	   
	   if (_hDocument == 0)
		{
			throw new InvalidOperationException("You must call DocumentWriter.BeginDocument before calling this method");
		}
		
		DocumentWriterThunk docWriterThunk = new DocumentWriterThunk(this, null);
		if (_progress.size() > 0) 
		{
			zenvitec_2.L_DocWriterSetCallBack2(_hDocument, docWriterThunk, 0l);
		}
		
		if (hBitmap != 0) 
		{
			DOCWRTRASTERPAGE docWrtRasterPage= new DOCWRTRASTERPAGE();
			// The structure size is set before the call, as for every page structure passed to the
			// native side.
			docWrtRasterPage.getPage().setUStructSize(zenvitec_2.SIZEOF_DOCWRTRASTERPAGE);
			
			/* Add the image */
			docWrtRasterPage.setPOverlayBitmap(hBitmap);
			
			result = zenvitec_2.L_DocWriterAddRasterPage2(_hDocument, pageNumber, docWrtRasterPage, docWriterPageProps);
		}
		else
		{
			/* No image, add an empty page of the same size */
			DOCWRTEMPTYPAGE docWrtEmptyPage =  new DOCWRTEMPTYPAGE();
			docWrtEmptyPage.getPage().setUStructSize(zenvitec_2.SIZEOF_DOCWRTEMPTYPAGE);
			
			// Page size in inches is pixels divided by dpi; 2550 x 3300 pixels at 300 dpi gives
			// 8.5 x 11. A dpi of 0 is not rejected, and the double division then yields infinity
			// or NaN instead of throwing.
			docWrtEmptyPage.setDPageHeight( (double)(heightPix) / (double)(dpiY));
			docWrtEmptyPage.setDPageWidth(	(double)(widthPix) / (double)(dpiX));
			// Both resolutions use the larger dpi; 300 x 200 becomes 300 x 300.
			docWrtEmptyPage.setNXResolution(Math.max(dpiX, dpiY));
			docWrtEmptyPage.setNYResolution(docWrtEmptyPage.getNXResolution());
			
			result = zenvitec_2.L_DocWriterAddEmptyPage2(_hDocument, pageNumber, docWrtEmptyPage, docWriterPageProps);
		}
		
		docWriterThunk.delete();
		
		/* Check the result */
		if ((result != L_ERROR.SUCCESS.getValue()) && (L_ERROR.ERROR_USER_ABORT.getValue() != result))
			 RasterException.checkErrorCode(result);
	}
   
   
   /**
    * Only RTF, TEXT and DOCX map to builder formats; any other format throws
    * InvalidOperationException.
    */
   private static int toDocumentBuilderFormat(DocumentFormat documentFormat) {
      int nFormat;

      switch (documentFormat) {
         case RTF:
            nFormat =  zenvitec_2.DOCUMENTBUILDER_RTF;
            break;

         case TEXT:
             nFormat = zenvitec_2.DOCUMENTBUILDER_TEXT;
             break;
             
         case DOCX:
             nFormat = zenvitec_2.DOCUMENTBUILDER_DOCX;
             break;

         default:
            throw new InvalidOperationException("Invalid format: " + documentFormat.toString()); 
            
      } 
      
      return nFormat;
   }
   
   /**
    * Converts an editable document file from one format to another editable document file format.
    * 
    * @param inputDocument The path and name of the document file to convert.
    * @param outputDocument The path and name of the new document file to create. The output format is specified by the {@code documentFormat} parameter.
    * @param documentFormat The type of document to create.
    * 
    */
   public static void internalConvertEditableDocument(java.lang.String inputDocument, java.lang.String outputDocument, DocumentFormat documentFormat) {
      if (inputDocument == null) {
         throw new ArgumentNullException("sourceFileName");
      }

      if (outputDocument == null) {
           throw new ArgumentNullException("destFileName");
      }

      int nFormat = toDocumentBuilderFormat(documentFormat);

      long[] hHandle = new long [1];
      // Create performs the conversion. Destroy runs only after checkErrorCode returns for the
      // Create result.
      RasterException.checkErrorCode(zenvitec_2.L_DocumentBuilder_Create(hHandle, inputDocument, outputDocument, nFormat));
      zenvitec_2.L_DocumentBuilder_Destroy(hHandle[0]);
   }

   /**
    * Converts an editable document from one format to another editable document format.
    * 
    * @param inputDocumentStream The stream of the document to convert.
    * @param outputDocumentStream The stream of the new document to create. The output format is specified by the {@code documentFormat} parameter.
    * @param documentFormat The type of document to create.
    * 
    */
   public static void internalConvertEditableDocument(ILeadStream inputDocumentStream, ILeadStream outputDocumentStream, DocumentFormat documentFormat) {
      if (inputDocumentStream == null) {
    	  throw new ArgumentNullException("sourceStream");
      }

      if (outputDocumentStream == null) {
    	  throw new ArgumentNullException("destStream");
      }

      int nFormat = toDocumentBuilderFormat(documentFormat);

      RasterStreamRedirects inRedir = new RasterStreamRedirects();
      RasterStreamRedirects outRedir = new RasterStreamRedirects();

      int nResult = L_ERROR.SUCCESS.getValue();

      long[] hHandle = new long [1];

      try {
         // A null file name means the data comes from the stream. Input uses true and output uses
         // false, as in convert.
         nResult = inRedir.start3(null, inputDocumentStream, true);

         if (nResult == L_ERROR.SUCCESS.getValue())
            nResult = outRedir.start3(null, outputDocumentStream, false);

         if (nResult == L_ERROR.SUCCESS.getValue()) 
         {
            // Pass the strings that may have been allocated to hold a temporary filename
        	nResult = zenvitec_2.L_DocumentBuilder_Create(hHandle, inRedir.getFileName(), outRedir.getFileName(), nFormat);

            // The handle is destroyed only when Create succeeded; the result is then checked.
            if (nResult == L_ERROR.SUCCESS.getValue())
            	zenvitec_2.L_DocumentBuilder_Destroy(hHandle[0]);
         }

         RasterException.checkErrorCode(nResult);
      }
      finally
      {
    	  outRedir.stop3(true);
    	  inRedir.stop3(true);
      }
   }
}
