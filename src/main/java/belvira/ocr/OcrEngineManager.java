package belvira.ocr;

/**
 * Creates OCR engines.
 */
public class OcrEngineManager
{
	private OcrEngineManager()
	{
	}

	/**
	 * This method is used to create a new OcrEngine object of the given type. The native engine
	 * itself is created when the new object is started up.
	 * @param engineType a value that indicates the type of engine to create.
	 * @return the new OcrEngine object.
	 */
	public static OcrEngine createEngine(OcrEngineType engineType)
	{
		return new OcrEngine();
	}
}
