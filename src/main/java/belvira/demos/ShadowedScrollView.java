package belvira.demos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroller that shows its left shadow view while it can scroll to the left and its
 * right one while it can scroll to the right.
 */
public class ShadowedScrollView extends HorizontalScrollView
{
	private View mLeftShadow;
	private View mRightShadow;

	public ShadowedScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setShadowViews(View left, View right)
	{
		mLeftShadow = left;
		mRightShadow = right;
		updateShadows();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		updateShadows();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		updateShadows();
	}

	private void updateShadows()
	{
		if (mLeftShadow != null)
			mLeftShadow.setVisibility(canScrollHorizontally(-1) ? View.VISIBLE : View.INVISIBLE);
		if (mRightShadow != null)
			mRightShadow.setVisibility(canScrollHorizontally(1) ? View.VISIBLE : View.INVISIBLE);
	}
}
