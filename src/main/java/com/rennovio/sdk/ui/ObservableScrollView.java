/*
 * A ScrollView that passes every scroll position change to at most one listener: onScrollChanged
 * first lets the base class update, then hands the listener this view and the new vertical offset
 * t.
 */
package com.rennovio.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
	private OnScrollListener listener = null;
	protected interface OnScrollListener {
		void onScrolled(ScrollView v, int top);
	}
	public final void setListener(final OnScrollListener l) { listener = l; }
	public ObservableScrollView(Context context) {
		super(context);
	}
	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	protected int computeVerticalScrollRange() { return super.computeVerticalScrollRange(); }
	@Override
	protected void onScrollChanged (int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// With no listener set the view acts as a plain ScrollView, and setting null again stops
		// the reports.
		if (listener != null)
			listener.onScrolled(this, t);
	}
}
