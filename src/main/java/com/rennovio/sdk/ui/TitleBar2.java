/*
 * A 44 dp title bar built in code: a one-pixel line along the bottom, a 44 dp back button at the
 * left holding a tinted arrow, and a centered single-line title. Both constructors run initView,
 * which tags the back button and the title so that getTitleView and setTitle find them later by
 * tag instead of through a stored field.
 */
package com.rennovio.sdk.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TitleBar2 extends RelativeLayout {
	public TitleBar2(Context context) {
		super(context);
		initView(context);
	}
	public TitleBar2(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initView(context);
	}
	private void initView(Context context) {
		// Height is fixed at 44 dp and width fills the parent, given as LinearLayout params.
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, UiHelper.dpToPx(44)));
		setBackgroundResource(UiConfig.titleBackground);

		LinearLayout spl = new LinearLayout(context);
		spl.setBackgroundColor(Color.argb(255, 70, 105, 150));
		RelativeLayout.LayoutParams splLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 1);
		splLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		spl.setLayoutParams(splLp);
		
		LinearLayout backButton = new LinearLayout(context);
		backButton.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(44), UiHelper.dpToPx(44)));
		backButton.setGravity(Gravity.CENTER);
		backButton.setOrientation(LinearLayout.HORIZONTAL);
		ImageView back = new ImageView(context);
		back.setLayoutParams(new LinearLayout.LayoutParams(UiHelper.dpToPx(7), UiHelper.dpToPx(15)));
		ImageLoader.getInstance().displayTinted(
				back, BitmapFactory.decodeResource(getResources(),
						ResourceIds.drawableId(context, "vtime_title_back")),
				UiConfig.titleColor, "vtime_title_back");
		backButton.addView(back);
		backButton.setTag("leftView");
		backButton.setOnClickListener(new TitleBarBackListener(this));

		TextView title = new TextView(context);
		RelativeLayout.LayoutParams titleLP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleLP.addRule(RelativeLayout.CENTER_IN_PARENT);
		title.setLayoutParams(titleLP);
		title.setTextColor(UiConfig.titleColor);
		title.setSingleLine();
		title.setTextSize(14);
		// This tag must match the string used in getTitleView and setTitle; changing one without
		// the others makes the lookups return null.
		title.setTag("titleTextView");

		addView(spl);
		addView(backButton);
		addView(title);
	}
	public final TextView getTitleView() {
		return (TextView) findViewWithTag("titleTextView");
	}
	/**
	 * Throws NullPointerException if no child carries the title tag.
	 */
	public final void setTitle(final String title) {
		((TextView) findViewWithTag("titleTextView")).setText(title);
	}
}
