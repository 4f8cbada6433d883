package belvira.micrdemo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import belvira.LeadRect;
import belvira.LeadSize;

//////////////////////////////////////////////////////////////////////////////////////////////////
//Class:   OverlayView
//Purpose: Draws, over the camera preview, the guide band in which the cheque's MICR line is read
//
//////////////////////////////////////////////////////////////////////////////////////////////////
public class OverlayView extends View {
	// The band spans this share of the view's width and height, centred.
	private static final float BAND_WIDTH = 0.9f;
	private static final float BAND_HEIGHT = 1f / 3f;

	private final Paint mDimPaint = new Paint();
	private final Paint mBorderPaint = new Paint();
	private final RectF mBand = new RectF();

	public OverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	private void initPaints() {
		mDimPaint.setColor(Color.argb(128, 0, 0, 0));
		mDimPaint.setStyle(Paint.Style.FILL);
		mBorderPaint.setColor(Color.GREEN);
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setStrokeWidth(4);
	}

	/**
	 * Places the guide band in the view and returns it in the pixels of the frame as the app reads
	 * it. The preview fills the view (centre crop), and the frame covers the whole preview. A frame
	 * or preview whose orientation differs from the view's is turned upright by the app before it is
	 * read, so its sides are swapped here. Gives an empty rect (the whole frame) when a size is
	 * unknown; never null.
	 */
	public LeadRect updateArea(LeadSize viewSize, LeadSize previewSize, LeadSize frameSize) {
		int viewWidth = viewSize.getWidth();
		int viewHeight = viewSize.getHeight();

		float bandWidth = viewWidth * BAND_WIDTH;
		float bandHeight = viewHeight * BAND_HEIGHT;
		mBand.set((viewWidth - bandWidth) / 2, (viewHeight - bandHeight) / 2, (viewWidth + bandWidth) / 2, (viewHeight + bandHeight) / 2);

		if (viewWidth <= 0 || viewHeight <= 0 || previewSize == null || frameSize == null)
			return LeadRect.getEmpty();

		boolean viewPortrait = viewHeight > viewWidth;
		int previewWidth = previewSize.getWidth(), previewHeight = previewSize.getHeight();
		if ((previewHeight > previewWidth) != viewPortrait) {
			previewWidth = previewSize.getHeight();
			previewHeight = previewSize.getWidth();
		}
		int frameWidth = frameSize.getWidth(), frameHeight = frameSize.getHeight();
		if ((frameHeight > frameWidth) != viewPortrait) {
			frameWidth = frameSize.getHeight();
			frameHeight = frameSize.getWidth();
		}
		if (previewWidth <= 0 || previewHeight <= 0 || frameWidth <= 0 || frameHeight <= 0)
			return LeadRect.getEmpty();

		// View to preview: undo the centre-crop scale and offset.
		float scale = Math.max((float)viewWidth / previewWidth, (float)viewHeight / previewHeight);
		float offsetX = (viewWidth - previewWidth * scale) / 2;
		float offsetY = (viewHeight - previewHeight * scale) / 2;
		// Preview to frame: scale each side.
		float toFrameX = (float)frameWidth / previewWidth;
		float toFrameY = (float)frameHeight / previewHeight;

		int left = clip((int)((mBand.left - offsetX) / scale * toFrameX), frameWidth);
		int top = clip((int)((mBand.top - offsetY) / scale * toFrameY), frameHeight);
		int right = clip((int)Math.ceil((mBand.right - offsetX) / scale * toFrameX), frameWidth);
		int bottom = clip((int)Math.ceil((mBand.bottom - offsetY) / scale * toFrameY), frameHeight);

		return new LeadRect(left, top, right - left, bottom - top);
	}

	private static int clip(int value, int max) {
		return Math.max(0, Math.min(value, max));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (mBand.isEmpty())
			return;

		// Dim what lies outside the band, then frame the band.
		int width = getWidth(), height = getHeight();
		canvas.drawRect(0, 0, width, mBand.top, mDimPaint);
		canvas.drawRect(0, mBand.bottom, width, height, mDimPaint);
		canvas.drawRect(0, mBand.top, mBand.left, mBand.bottom, mDimPaint);
		canvas.drawRect(mBand.right, mBand.top, width, mBand.bottom, mDimPaint);
		canvas.drawRect(mBand, mBorderPaint);
	}
}
