/*
 * Shows a lottery web page inside a fragment, under a small toolbar whose back and refresh labels
 * act on that page's web view. onCreateView builds the whole view tree in code, keeps the web view
 * in a package-visible field, and wires the two toolbar listeners and a web view listener to this
 * fragment. It then loads a URL built from the session's app id.
 */
package com.rennovio.sdk.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public final class LotteryFragment extends Fragment {
	/**
	 * Assigned only in onCreateView, so it is null until the view has been built;
	 * BackClickListener and ReloadClickListener read it through this field and check it for null
	 * first.
	 */
	VTimeWebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		LinearLayout layout = new LinearLayout(getActivity());

		layout.setOrientation(LinearLayout.VERTICAL);// 线性布局，纵向摆放
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		// The toolbar row is a fixed 30dp tall; each label inside it is 60dp wide and pinned to
		// the left or right edge and centred vertically.
		RelativeLayout toolbarLayout = new RelativeLayout(getActivity());

		toolbarLayout
				.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						UiHelper.dpToPx(30)));

		RelativeLayout.LayoutParams btnLeftLayoutParams = new RelativeLayout.LayoutParams(
				UiHelper.dpToPx(60), LinearLayout.LayoutParams.MATCH_PARENT);
		btnLeftLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);// 靠左边放
		btnLeftLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);// 设置垂属性 CENTER_VERTICAL 垂直居中显示

		TextView txtBack = new TextView(getActivity());
		txtBack.setLayoutParams(btnLeftLayoutParams);
		txtBack.setGravity(Gravity.CENTER);// 内容居中显示
		txtBack.setTextSize(14);// 文字大小
		txtBack.setTextColor(UiConfig.accentColor);// 文字颜色
		txtBack.setText("后退");
		txtBack.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 设置下划线
		txtBack.setOnClickListener(new BackClickListener(this));

		RelativeLayout.LayoutParams btnRightLayoutParams = new RelativeLayout.LayoutParams(
				UiHelper.dpToPx(60), LinearLayout.LayoutParams.MATCH_PARENT);
		btnRightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		btnRightLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

		TextView txtRefresh = new TextView(getActivity());
		txtRefresh.setLayoutParams(btnRightLayoutParams);
		txtRefresh.setGravity(Gravity.CENTER);// 内容居中显示
		txtRefresh.setTextSize(14);// 文字大小
		txtRefresh.setTextColor(UiConfig.accentColor);// 文字颜色
		txtRefresh.setText("刷新");
		txtRefresh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 设置下划线
		txtRefresh.setOnClickListener(new ReloadClickListener(this));

		// Weight 1 in the vertical layout lets the web view take all the height left below the
		// 30dp toolbar.
		this.webView = new VTimeWebView(getActivity());
		this.webView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1));
		// The listener forwards page events to the hosting activity, so the title area can follow
		// what happens in the page.
		this.webView.setListener(new LotteryWebViewListener(this));

		toolbarLayout.addView(txtBack);
		toolbarLayout.addView(txtRefresh);

		layout.addView(toolbarLayout);
		layout.addView(this.webView);

		// The appid argument comes from the shared UserSession; it goes with the base address to
		// the API client's buildUrl, and the resulting string is what the web view loads.
		HashMap<String, String> args = new HashMap<String, String>();
		args.put("appid", UserSession.getInstance().appId);
		String url = VTimeSDKManager.getIntence(getActivity()).apiClient
				.buildUrl(
						"https://track.sdk-host.example/lottery/index.php",
						args);

		this.webView.loadUrl(url);

		return layout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

}
