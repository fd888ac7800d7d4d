/*
 * Adds a letter index, drawn and hit-tested by a SectionIndexHelper, on top of a pinned-section
 * list. The helper exists only while fast scroll is enabled; it receives the adapter, paints after
 * the list in draw, gets first refusal on touches and tracks size changes.
 */
package com.brabevel.mobile.client.citylist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;

import com.brabevel.mobile.client.citylist.SectionIndexHelper;

/**
 * Pinned-section list that, once fast scroll is enabled, draws a letter index on its right edge
 * (SectionIndexHelper); touching a letter jumps to that section.
 */
public class IndexableListView extends PinnedSectionListView {

	private SectionIndexHelper indexHelper;

	public IndexableListView(Context context) {
		super(context);
	}

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setFastScrollEnabled(boolean enabled) {
		if (!enabled) {
			indexHelper = null;
		} else if (indexHelper == null) {
			indexHelper = new SectionIndexHelper(getContext(), this);
			// Uses the current size, which is 0 before the first layout; onSizeChanged corrects it
			// later.
			indexHelper.updateBounds(getWidth(), getHeight(), 0, 0);
			indexHelper.show();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// The adapter is bound only if the helper already exists, so fast scroll must be enabled
		// before setAdapter.
		if (indexHelper != null) {
			indexHelper.bindAdapter(adapter);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (indexHelper != null) {
			indexHelper.drawIndex(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Touches that the index consumes never reach the list's scrolling.
		if (indexHelper != null && indexHelper.handleTouch(ev)) {
			return true;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (indexHelper != null) {
			indexHelper.updateBounds(w, h, oldw, oldh);
		}
	}
}
