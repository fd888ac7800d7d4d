package com.brabevel.mobile.client.citylist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose adapter marks some rows as section headers. The header of the section at the top
 * stays pinned there, and the next header pushes it up as it arrives.
 */
public class PinnedSectionListView extends ListView {

	public interface PinnedSectionListAdapter extends ListAdapter {
		boolean isItemViewTypePinned(int viewType);

		/** Position of the header row of the section holding position, or -1. */
		int getSectionPosition(int position);

		/** Position of the first header row after position, or -1. */
		int getNextSectionPosition(int position);
	}

	private PinnedSectionListAdapter pinnedAdapter;
	private View pinnedView;

	public PinnedSectionListView(Context context) {
		super(context);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		pinnedAdapter = adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int first = getFirstVisiblePosition() - getHeaderViewsCount();
		if (pinnedAdapter == null || first < 0 || first >= pinnedAdapter.getCount()) {
			return;
		}
		int section = pinnedAdapter.getSectionPosition(first);
		if (section < 0 || !pinnedAdapter.isItemViewTypePinned(pinnedAdapter.getItemViewType(section))) {
			return;
		}
		pinnedView = pinnedAdapter.getView(section, pinnedView, this);
		ViewGroup.LayoutParams lp = pinnedView.getLayoutParams();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int heightSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());

		int top = getPaddingTop();
		int next = pinnedAdapter.getNextSectionPosition(first);
		View nextView = next < 0 ? null : getChildAt(next + getHeaderViewsCount() - getFirstVisiblePosition());
		if (nextView != null && nextView.getTop() < top + pinnedView.getHeight()) {
			top = nextView.getTop() - pinnedView.getHeight();
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), top);
		pinnedView.draw(canvas);
		canvas.restore();
	}
}
