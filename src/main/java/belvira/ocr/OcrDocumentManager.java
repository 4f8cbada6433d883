package belvira.ocr;

import java.util.ArrayList;
import java.util.List;

import belvira.InvalidOperationException;
import belvira.L_ERROR;

public class OcrDocumentManager
{

	static String _missingSymbolXmlName = "missing_symbol";

	static String _rejectionSymbolXmlName = "rejection_symbol";

	static String _valueXmlName = "value";

	static String _valuesXmlName = "values";

	private long _ocrDocumentManagerHandle;

	/**
	 * The handle stays 0 until initialize has run.
	 */
	long getOcrDocumentManagerHandle()
	{
		return _ocrDocumentManagerHandle;
	}

	OcrEngine _engine;

	public OcrDocumentManager(OcrEngine engine)
	{
		_engine = engine;
	}

	/**
	 * Creates a new in-memory OcrDocument object.
	 * 
	 * @return In-memory OcrDocument
	 */
	public OcrDocument createDocument()
	{
		// A null file name combined with IN_MEMORY creates a document that is not backed by a
		// file.
		return createDocument(null, OcrCreateDocumentOptions.IN_MEMORY.getValue());
	}

	/**
	 * Create new in-memory or file based OcrDocument.
	 * 
	 * @param fileName
	 *            path and name of the file for the new document (optional) 
	 * @param createOptions see {@link belvira.ocr.OcrCreateDocumentOptions}
	 * @return file based or in-memory OcrDocument
	 * @see OcrDocument
	 */
	public OcrDocument createDocument(String fileName, int createOptions)
	{
		checkIfOk();

		// Each document receives this manager's native handle, which it uses when it is created.
		return new OcrDocument(_engine, fileName, createOptions, _ocrDocumentManagerHandle);
	}

	/**
	 * Get the font names using to display text and save documents in.
	 * 
	 * @param language The language name of the font. Can be “English”, “French”, etc. Look at the “Language Name” column in the Supported Languages section in the main introduction.
	 * @return Arraylist of font names. L_OcrDocumentFontType index is used to get a font name form it
	 */ 
	public ArrayList<String> getFontNames(String language)
	{
		checkIfOk();

		// The language name is mapped to its native constant before any font lookup.
		L_OcrLanguage languageConstant = L_OcrLanguage.forValue(Helper.getLanguageValue(language));

		// get the fonts
		ArrayList<String> fonts = new ArrayList<String>(L_OcrDocumentFontType.Last.getValue() + 1);

		int ret = L_ERROR.SUCCESS.getValue();

		for (int i = 0; i <= L_OcrDocumentFontType.Last.getValue() && ret==L_ERROR.SUCCESS.getValue(); i++)
		{
			fonts.add(Ltocr.OcrDocumentManagerGetFontName(_ocrDocumentManagerHandle, languageConstant.getValue(), i));
		}

		return fonts;
	}

	/**
	 * Set the font names using to display text and save documents in. 
	 * You can only set the whole fonts arraylist and not individual fonts.
	 * To modify individual font(s) see {@link #getFontNames}
	 * 
	 * @param language The language name of the fonts. Can be “English”, “French”, etc. Look at the “Language Name” column in the Supported Languages section in the main introduction.
	 * @param fontNames Arraylist of font names. L_OcrDocumentFontType index is used to get a font name form it
	 */
	public void setFontNames(String language, ArrayList<String> fontNames)
	{
		checkIfOk();

		L_OcrLanguage languageConstant = L_OcrLanguage.forValue(Helper.getLanguageValue(language));

		int ret = L_ERROR.SUCCESS.getValue();

		int fontCount = fontNames.size();

		// Only the first fontNames.size() font types are sent, in index order. A null list throws
		// before anything is sent.
		for (int i = 0; i < fontCount && ret == L_ERROR.SUCCESS.getValue(); i++)
		{
			ret = Ltocr.OcrDocumentManagerSetFontName(_ocrDocumentManagerHandle, languageConstant.getValue(), i, fontNames.get(i));
			ExceptionHelper.check(ret);
		}
	}


	/**
	 * Get the font name used to display text and save documents in for a given font type.
	 * 
	 * @param language The language name of the font. Can be “English”, “French”, etc. Look at the “Language Name” column in the Supported Languages section in the main introduction.
	 * @param fontType the type of the font to get
	 * @return the font name for the given font type
	 */ 
	public String getFontName(String language,OcrDocumentFontType fontType) 
	{
		checkIfOk();

		ArrayList<String > fonts = getFontNames(language);
		
		if (fonts != null)
		{
			
			// The font type's value is used directly as the list index.
			return fonts.get(fontType.getValue());
		}
		
		return null;
	}

	/**
	 * Set the font name used to display text and save documents in for a given font type.
	 * The whole fonts arraylist is read, updated and written back.
	 * 
	 * @param language The language name of the fonts. Can be “English”, “French”, etc. Look at the “Language Name” column in the Supported Languages section in the main introduction.
	 * @param fontType the type of the font to set
	 * @param fontName the new font name
	 */
	public void setFontName(String language,OcrDocumentFontType fontType,String fontName) 
	{
		
		// The setter only accepts the whole list, so one name is changed by reading all of them,
		// replacing one entry and writing them all back.
		ArrayList<String > fonts = getFontNames(language);
		
		if (fonts != null)
		{
			fonts.set(fontType.getValue(),fontName);
			setFontNames(language,fonts);
		}
	}

	void initialize()
	{
		long[] manager = new long[1];

		// The manager handle is obtained from the started engine, and a failure is reported before
		// the field is set.
		int ret = Ltocr.OcrEngineGetDocumentManager(_engine.getOcrEngineHandle(), manager);
		ExceptionHelper.check(ret);

		_ocrDocumentManagerHandle = manager[0];
	}

	private void checkIfOk()
	{
		_engine.checkStarted(false);
	}

	ArrayList<String> getFonts(OcrDocument document)
	{
		// The fonts returned are those of the engine's main language.
		return getFontNames(_engine.getMainLanguage());
	}

	void deInitialize()
	{

	}

	/**
	 * Get a list of the extended formats supported by the engine.
	 * <p>
	 * This engine supports no extended formats, so the list is always empty.
	 * </p>
	 * 
	 * @return formats arraylist
	 */
	public List<String> getSupportedEngineFormats()
	{
		checkIfOk();
		return new ArrayList<String>();
	}

	/**
	 * 
	 * @return formats
	 */
	public List<String> getAdditionalEngineFormats()
	{
		checkIfOk();
		return new ArrayList<String>();
	}

	public boolean isEngineFormatSupported(String format)
	{
		checkIfOk();
		return false;
	}

	public String getEngineFormatFileExtension(String format)
	{
		checkIfOk();
		// This always throws, because the supported engine format list is always empty.
		throw new InvalidOperationException("Unsupported engine format: " + format);
	}

	/**
	 * Always throws, since no engine formats are supported.
	 */
	public String getEngineFormatFriendlyName(String format)
	{
		checkIfOk();
		throw new InvalidOperationException("Unsupported engine format: " + format);
	}

	public String getEngineFormat()
	{
		checkIfOk();
		// The engine format is always null.
		return null;
	}

	public void setEngineFormat(String engineFormat)
	{
		checkIfOk();
		// Setting an engine format always throws, since none are supported.
		throw new InvalidOperationException("Unsupported engine format: " + engineFormat);
	}

	/**
	 * Get the missing symbol.
	 * <p>
	 * This is always a space character.
	 * </p>
	 */
	public char getMissingSymbol()
	{
		checkIfOk();
		return ' ';
	}

	/**
	 * @param value the missing symbol
	 */
	public void setMissingSymbol(char value)
	{
		checkIfOk();
	}

	/**
	 * Return a value that determines how portions of the page that are not recognized with sufficient
	 * confidence are expressed.
	 * <p>
	 * This is always the '~' character.
	 * </p>
	 * 
	 * @return the rejection symbol
	 */
	public char getRejectionSymbol()
	{
		checkIfOk();
		return '~';
	}

	/**
	 * @param value the value to set
	 */
	public void setRejectionSymbol(char value)
	{

	}

}
