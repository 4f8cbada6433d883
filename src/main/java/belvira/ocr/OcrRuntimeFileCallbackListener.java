package belvira.ocr;

import belvira.RasterExceptionCode;

/**
 * Serves the runtime files of the engine, for example from an application's own resources.
 */
public interface OcrRuntimeFileCallbackListener
{
	/**
	 * The listener should implement this function that is called when the engine looks for,
	 * opens or closes one of its runtime files.
	 * @param engine The engine asking for the file.
	 * @param runtimeFile The file asked for; on OPEN the listener sets its full path or stream.
	 * @return RasterExceptionCode.SUCCESS when the file is there.
	 */
	public RasterExceptionCode onCallback(OcrEngine engine, OcrRuntimeFile runtimeFile);
}
