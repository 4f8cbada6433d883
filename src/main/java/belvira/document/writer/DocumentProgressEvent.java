package belvira.document.writer;

import java.util.EventObject;

/**
 * The progress of a {@link DocumentWriter} operation. The percentage is fixed when the event is
 * built; a listener sets cancel to stop the operation.
 */
public class DocumentProgressEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private int _percentage;
	private boolean _cancel;

	public DocumentProgressEvent(Object source, int percentage) {
		super(source);

		_percentage = percentage;
	}

	public int getPercentage() {
		return _percentage;
	}

	public boolean getCancel() {
		return _cancel;
	}

	public void setCancel(boolean value) {
		_cancel = value;
	}
}
