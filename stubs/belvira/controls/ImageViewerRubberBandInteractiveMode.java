// Stand-in for the imaging toolkit's viewer control: the rubber-band touch mode. It follows one
// finger from down to up, draws the band in its border colour and reports started, working and
// completed with the down point and the current point.
package belvira.controls;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import belvira.LeadPointD;

public class ImageViewerRubberBandInteractiveMode
{
	private final List<ImageViewerRubberBandListener> _listeners = new CopyOnWriteArrayList<ImageViewerRubberBandListener>();
	private final Paint _paint = new Paint();
	private boolean _workOnImageRectangle = true;
	private boolean _working;
	private float _x1, _y1, _x2, _y2;

	public ImageViewerRubberBandInteractiveMode()
	{
		_paint.setStyle(Paint.Style.STROKE);
		_paint.setStrokeWidth(2);
		_paint.setColor(Color.BLUE);
	}

	public void addImageViewerRubberBandListener(ImageViewerRubberBandListener listener)
	{
		_listeners.add(listener);
	}

	public void setBorderColor(int color)
	{
		_paint.setColor(color);
	}

	/** True keeps the band inside the image's rectangle in the control; false lets it leave it. */
	public void setWorkOnImageRectangle(boolean value)
	{
		_workOnImageRectangle = value;
	}

	boolean onTouchEvent(RasterImageViewer viewer, MotionEvent event)
	{
		RectF bounds = _workOnImageRectangle ? viewer.getImageBounds() : null;
		float x = event.getX(), y = event.getY();
		if (bounds != null) {
			x = Math.max(bounds.left, Math.min(x, bounds.right));
			y = Math.max(bounds.top, Math.min(y, bounds.bottom));
		}

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (bounds != null && !bounds.contains(event.getX(), event.getY()))
				return false;
			_working = true;
			_x1 = _x2 = x;
			_y1 = _y2 = y;
			fire(0);
			break;

		case MotionEvent.ACTION_MOVE:
			if (!_working)
				return false;
			_x2 = x;
			_y2 = y;
			fire(1);
			break;

		case MotionEvent.ACTION_UP:
			if (!_working)
				return false;
			_x2 = x;
			_y2 = y;
			_working = false;
			fire(2);
			break;

		case MotionEvent.ACTION_CANCEL:
			_working = false;
			break;

		default:
			return false;
		}

		viewer.invalidate();
		return true;
	}

	void draw(Canvas canvas)
	{
		if (_working)
			canvas.drawRect(Math.min(_x1, _x2), Math.min(_y1, _y2), Math.max(_x1, _x2), Math.max(_y1, _y2), _paint);
	}

	private void fire(int what)
	{
		ImageViewerRubberBandEvent event = new ImageViewerRubberBandEvent(new LeadPointD(_x1, _y1), new LeadPointD(_x2, _y2));
		for (ImageViewerRubberBandListener listener : _listeners) {
			if (what == 0)
				listener.onRubberBandStarted(event);
			else if (what == 1)
				listener.onRubberBandWorking(event);
			else
				listener.onRubberBandCompleted(event);
		}
	}
}
