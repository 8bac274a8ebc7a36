/*
 * Stacks a title bar, a 30 dp toolbar with back and refresh links, and a VTimeWebView that takes
 * the rest of the height. The links call into webView through their listeners.
 * WebViewTitleListener gets the page's events so it can update titleText.
 */
package com.rennovio.sdk.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows the page named by the "url" extra under a title bar. The optional "title" extra is shown
 * until the page sends its own title.
 */
public class WebActivity extends VTimeBaseActivity {
	VTimeWebView webView;
	TextView titleText;

	/**
	 * Makes a 60 dp wide, full-height underlined link, pinned to one side of the toolbar by the
	 * given rule.
	 */
	private TextView createLink(String text, int rule) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UiHelper.dpToPx(60),
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.addRule(rule);
		TextView link = new TextView(this);
		link.setLayoutParams(params);
		link.setGravity(Gravity.CENTER);
		link.setTextSize(14);
		link.setTextColor(UiConfig.accentColor);
		link.setText(text);
		// setFlags replaces the whole flag set, so after this the paint keeps only the underline
		// flag.
		link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		return link;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		TitleBar2 titleBar = new TitleBar2(this);
		titleText = titleBar.getTitleView();
		String title = getIntent().getStringExtra("title");
		// Without a title extra, the bar keeps whatever title TitleBar2 gives it.
		if (title != null)
			titleText.setText(title);

		RelativeLayout toolbarLayout = new RelativeLayout(this);
		toolbarLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(30)));
		TextView backLink = createLink("后退", RelativeLayout.ALIGN_PARENT_LEFT);
		backLink.setOnClickListener(new WebBackClickListener(this));
		TextView reloadLink = createLink("刷新", RelativeLayout.ALIGN_PARENT_RIGHT);
		reloadLink.setOnClickListener(new WebReloadClickListener(this));
		toolbarLayout.addView(backLink);
		toolbarLayout.addView(reloadLink);

		webView = new VTimeWebView(this);
		webView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		webView.setListener(new WebViewTitleListener(this));

		layout.addView(titleBar);
		layout.addView(toolbarLayout);
		layout.addView(webView);
		setContentView(layout);
		// The page is loaded last, after the listener is set, so the page's first title reaches
		// titleText.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
