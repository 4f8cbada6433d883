/*
 * Event payload carrying a progress percentage fixed at construction and a cancel flag that a
 * listener may set and the raiser can read back.
 */
package belvira.ocr;

import java.util.EventObject;

public class DocumentProgressEventArgs extends EventObject {
	private static final long serialVersionUID = 1L;

	private int _percentage;
	private boolean _cancel;

	public int getPercentage() {
		return _percentage;
	}

	public boolean getCancel() {
		return _cancel;
	}

	public void setCancel(boolean value) {
		_cancel = value;
	}

	public DocumentProgressEventArgs(Object source, int percentage) {
		super(source);

		_percentage = percentage;
	}
}
