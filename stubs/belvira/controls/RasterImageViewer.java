// Stand-in for the imaging toolkit's image viewer control. It holds a RasterImage (linked or copied,
// as the convert options say), draws it fitted to the control and centred, converts rectangles
// between control and image coordinates for that fit, and hands touch events to its interactive mode.
package belvira.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import belvira.LeadRectD;
import belvira.RasterImage;
import belvira.converters.ConvertToImageOptions;
import belvira.internal.HandleTable;

public class RasterImageViewer extends View
{
	private RasterImage _image;
	private Bitmap _bitmap;
	private int _convertToImageOptions;
	private ImageViewerRubberBandInteractiveMode _touchMode;

	public RasterImageViewer(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setConvertToImageOptions(int value)
	{
		_convertToImageOptions = value;
	}

	/** A new image resets nothing here, which is the NONE the app asks for. */
	public void setNewImageResetOptions(int value)
	{
	}

	/** The image is always fitted, which is the FIT the app asks for. */
	public void setSizeMode(ImageViewerSizeMode value)
	{
	}

	public void setTouchInteractiveMode(ImageViewerRubberBandInteractiveMode mode)
	{
		_touchMode = mode;
		invalidate();
	}

	public RasterImage getImage()
	{
		return _image;
	}

	/** Links the image under LINK_IMAGE, else keeps a copy; the viewer never disposes it. Null clears the viewer. */
	public void setImage(RasterImage image)
	{
		if (image != null && _convertToImageOptions != ConvertToImageOptions.LINK_IMAGE.getValue())
			image = image.clone();
		_image = image;
		_bitmap = null;
		invalidate();
	}

	public LeadRectD convertRect(CoordinateType sourceType, CoordinateType destType, LeadRectD rect)
	{
		RectF bounds = getImageBounds();
		if (sourceType == destType || bounds == null)
			return LeadRectD.fromLTRB(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());

		double scale = bounds.width() / _image.getWidth();
		if (sourceType == CoordinateType.CONTROL)
			return LeadRectD.fromLTRB((rect.getLeft() - bounds.left) / scale, (rect.getTop() - bounds.top) / scale,
				(rect.getRight() - bounds.left) / scale, (rect.getBottom() - bounds.top) / scale);
		return LeadRectD.fromLTRB(rect.getLeft() * scale + bounds.left, rect.getTop() * scale + bounds.top,
			rect.getRight() * scale + bounds.left, rect.getBottom() * scale + bounds.top);
	}

	/** Where the image lies in the control: fitted (aspect kept) and centred; null without an image or size. */
	RectF getImageBounds()
	{
		int width = getWidth(), height = getHeight();
		if (_image == null || width <= 0 || height <= 0 || _image.getWidth() <= 0 || _image.getHeight() <= 0)
			return null;

		float scale = Math.min((float)width / _image.getWidth(), (float)height / _image.getHeight());
		float imageWidth = _image.getWidth() * scale, imageHeight = _image.getHeight() * scale;
		float left = (width - imageWidth) / 2, top = (height - imageHeight) / 2;
		return new RectF(left, top, left + imageWidth, top + imageHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (_touchMode != null && _touchMode.onTouchEvent(this, event))
			return true;
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		RectF bounds = getImageBounds();
		if (bounds != null) {
			if (_bitmap == null)
				_bitmap = toBitmap(_image);
			canvas.drawBitmap(_bitmap, null, bounds, null);
		}

		if (_touchMode != null)
			_touchMode.draw(canvas);
	}

	private static Bitmap toBitmap(RasterImage image)
	{
		belvira.internal.Bitmap data = HandleTable.get(image.getCurrentBitmapHandle(), belvira.internal.Bitmap.class);
		return Bitmap.createBitmap(data.pixels, data.width, data.height, Bitmap.Config.ARGB_8888);
	}
}
