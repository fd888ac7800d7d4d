/*
 * Draws a section index strip along the right edge of a ListView, plus a centered bubble naming
 * the touched section, and jumps the list to the section under the finger. The state moves through
 * unused, fading in, shown and fading out. setState starts or cancels the IndexFadeHandler ticks
 * that change alpha, and drawIndex reads alpha and selectedIndex on each redraw. Section names
 * come from an adapter that implements SectionIndexer. updateBounds must run before the strip is
 * drawn or touched, because bounds starts null.
 */
package com.brabevel.mobile.client.citylist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class SectionIndexHelper {
	/**
	 * Read and changed directly by IndexFadeHandler on each tick.
	 */
	int state = IDX_UNUSE;
	/**
	 * Opacity of the strip letters, from 0 (hidden) to 1 (opaque).
	 */
	float alpha;
	ListView listView = null;
	boolean autoHide;
	private SectionIndexer indexer = null;
	private String[] sections = null;
	private RectF bounds;
	private float density;
	private float scaledDensity;
	private float letterWidth;
	private float padding;
	private float bubblePadding;
	private int viewWidth, viewHeight;
	private static final int IDX_UNUSE = 0;
	private static final int IDX_FADEIN = 1;
	private static final int IDX_SHOW = 2;
	private static final int IDX_FADEOUT = 3;

	/**
	 * Section currently under the finger; -1 means no bubble is drawn.
	 */
	private int selectedIndex = -1;

	public SectionIndexHelper(Context context, ListView listView) {
		density = context.getResources().getDisplayMetrics().density;
		scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

		this.listView = listView;
		bindAdapter(this.listView.getAdapter());
		// Converts sizes given in dp to pixels for this screen.
		letterWidth = 28 * density;
		padding = 10 * density;
		bubblePadding = 5 * density;
	}

	private int getSectionForY(float y) {
		if (sections == null || sections.length == 0 || y < bounds.top + padding) {
			return 0;
		} else if (y >= bounds.top + bounds.height() - padding) {
			return sections.length - 1;
		} else {
			// Splits the strip's inner height evenly among the sections. Example: top 10, height
			// 500, padding 10 and 5 sections give 96 px slots, so y = 200 maps to (200 - 20) / 96
			// = 1.875, which gives section 1. Touches above or below the inner area clamp to the
			// first or last section.
			return (int) ((y - bounds.top - padding) / ((bounds.height() - 2.0F * padding) / sections.length));
		}
	}

	void setState(int state) {
		// Values outside the four known states are ignored.
		if (state < IDX_UNUSE || state > IDX_FADEOUT) {
			return;
		}
		this.state = state;
		switch (this.state) {
		case IDX_UNUSE:
			fadeHandler.removeMessages(0);
			break;
		case IDX_FADEIN:
			alpha = 0;
			// A delay of 0 makes the first fade-in tick run as soon as the looper reaches it.
			scheduleFade(0);
			break;
		case IDX_SHOW:
			fadeHandler.removeMessages(0);
			break;
		case IDX_FADEOUT:
			alpha = 1;
			// The fade-out starts from full opacity, with its first tick after 30 ms.
			scheduleFade(30);
			break;
		}
	}

	void scheduleFade(long delay) {
		// Dropping any pending tick first keeps at most one queued, so ticks never stack into a
		// faster fade.
		fadeHandler.removeMessages(0);
		fadeHandler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
	}

	/**
	 * Handler() binds to the looper of the thread that creates this helper, so the helper must be
	 * built on a thread with a Looper, such as the UI thread.
	 */
	private Handler fadeHandler = new IndexFadeHandler(this);

	private boolean isInIndexArea(float x, float y) {
		// Only the strip's left edge is checked, so the right padding beside the strip also counts
		// as inside.
		return x >= bounds.left && y >= bounds.top && y <= (bounds.top) + (bounds.height());
	}

	/**
	 * From unused it starts a fade-in. During a fade-out it resets alpha to 1 and restarts the
	 * fade-out.
	 */
	public void show() {
		if (state == IDX_UNUSE) {
			setState(IDX_FADEIN);
		} else if (state == IDX_FADEOUT) {
			setState(IDX_FADEOUT);
		}
	}

	public void updateBounds(int width, int height, int x, int y) {
		viewWidth = width;
		viewHeight = height;
		// The strip is letterWidth wide and is inset by padding from the right, top and bottom
		// edges of the view.
		bounds = new RectF(width - padding - letterWidth, padding, width - padding, height - padding);
	}

	public void drawIndex(Canvas canvas) {
		if (state != IDX_UNUSE && sections != null && sections.length > 0) {
			// The bubble appears only while a finger holds a section.
			if (selectedIndex >= 0) {
				Paint paint = new Paint();
				paint.setColor(0xff000000);
				paint.setAlpha(96);
				paint.setAntiAlias(true);
				paint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));

				Paint textPaint = new Paint();
				textPaint.setColor(0xffffffff);
				textPaint.setAntiAlias(true);
				textPaint.setTextSize(50 * scaledDensity);

				float textWidth = textPaint.measureText(sections[selectedIndex]);

				// The bubble is a square whose side is the text's line height plus bubblePadding
				// on each side, centered in the view.
				float recSize = bubblePadding * 2 + textPaint.descent() - textPaint.ascent();

				RectF rect = new RectF((viewWidth - recSize) / 2, (viewHeight - recSize) / 2, (viewWidth - recSize) / 2 + recSize,
						(viewHeight - recSize) / 2 + recSize);

				canvas.drawRoundRect(rect, 5 * density, 5 * density, paint);

				// Centers the text horizontally. ascent is negative, so subtracting it places the
				// baseline one text ascent below the padded top.
				canvas.drawText(sections[selectedIndex], rect.left + (recSize - textWidth) / 2 - 1, rect.top + bubblePadding
						- textPaint.ascent() + 1, textPaint);
			}
			Paint paint = new Paint();
			paint.setColor(Color.parseColor("#8f8f8f"));
			// Maps alpha from 0–1 onto the paint's 0–255 range.
			paint.setAlpha((int) (255 * alpha));
			paint.setAntiAlias(true);
			paint.setFakeBoldText(true);
			paint.setTextSize(14 * scaledDensity);

			float sectionHeight = (bounds.height() - 2 * padding) / sections.length;
			// The vertical offset that centers one line of text inside each section's slot.
			float paddingTop = (sectionHeight - (paint.descent() - paint.ascent())) / 2;
			for (int i = 0; i < sections.length; i++) {
				float paddingLeft = (letterWidth - paint.measureText(sections[i])) / 2;
				canvas.drawText(sections[i], paddingLeft + bounds.left, bounds.top + padding + sectionHeight * i + paddingTop - paint.ascent(),
						paint);
			}
		}
	}

	public void bindAdapter(Adapter adapter) {
		if (adapter instanceof SectionIndexer) {
			indexer = (SectionIndexer) adapter;
			// The cast requires getSections to return a String array. An adapter that is not a
			// SectionIndexer leaves the previous sections in place.
			sections = (String[]) indexer.getSections();
		}
	}

	/**
	 * Returns true only when the index consumes the event: a down inside the visible strip, or any
	 * move while touching. Otherwise it returns false so the caller can pass the event on.
	 */
	public boolean handleTouch(MotionEvent ev) {
		boolean handled = true;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (state != IDX_UNUSE && isInIndexArea(ev.getX(), ev.getY())) {
				// Entering the shown state cancels pending fade ticks, keeping the strip fully
				// visible while touched.
				setState(IDX_SHOW);
				touching = true;
				selectedIndex = getSectionForY(ev.getY());
				listView.setSelection(indexer.getPositionForSection(selectedIndex));
				return handled;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touching) {
				if (isInIndexArea(ev.getX(), ev.getY())) {
					selectedIndex = getSectionForY(ev.getY());
					listView.setSelection(indexer.getPositionForSection(selectedIndex));
				}
				// Moves outside the strip are still consumed but keep the last selection.
				return handled;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (touching) {
				touching = false;
				selectedIndex = -1;
			}
			// Lifting the finger clears the bubble. With autoHide set, a shown strip then starts
			// fading out.
			if (autoHide) {
				if (state == IDX_SHOW) {
					setState(IDX_FADEOUT);
				}
			}
			break;
		}

		return false;
	}

	private boolean touching = false;

	/**
	 * Acts only in the shown state, so a fade already in progress is left alone.
	 */
	public void hide() {
		if (state == IDX_SHOW) {
			setState(IDX_FADEOUT);
		}
	}
}
