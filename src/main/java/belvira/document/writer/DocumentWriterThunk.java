package belvira.document.writer;

import zenvitec.STATUSCALLBACK_jni;

/**
 * The native status callback of one DocumentWriter call: each status report goes to the
 * writer's DocumentProgressCallback with the data given here, and its answer (SUCCESS or
 * ERROR_USER_ABORT) goes back to the native side.
 */
class DocumentWriterThunk extends STATUSCALLBACK_jni {
	private DocumentWriter _writer;
	private Object _callbackData;

	DocumentWriterThunk(DocumentWriter writer, Object callbackData) {
		super();
		_writer = writer;
		_callbackData = callbackData;
	}

	@Override
	public int statusCallBack(int nPercent, long pUserData) {
		return _writer.DocumentProgressCallback(nPercent, _callbackData);
	}
}
